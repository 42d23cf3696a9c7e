package de.renrorel.bube.xml.object.xml1;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound data holder. No setter checks its argument, so any field may be null, and only
 * validate() and the marshalling mapping decide whether a value is acceptable. Java serialisation
 * also writes whatever the two relation fields hold, and it fails at runtime if that object is not
 * Serializable.
 */
public class S_arb_Type
implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _REFKAT
     */
    private java.lang.String _REFKAT;

    /**
     * Field _LAND
     */
    private java.lang.String _LAND;

    /**
     * Field _BEHNR
     */
    private java.lang.String _BEHNR;

    /**
     * Field _ASTNR
     */
    private java.lang.String _ASTNR;

    /**
     * Field _AKZ
     */
    private java.lang.String _AKZ;

    /**
     * Field _BNAME1
     */
    private java.lang.String _BNAME1;

    /**
     * Field _BNAME2
     */
    private java.lang.String _BNAME2;

    /**
     * Field _BSTRASSE
     */
    private java.lang.String _BSTRASSE;

    /**
     * Field _BNR
     */
    private java.lang.String _BNR;

    /**
     * Field _BPLZSTR
     */
    private java.lang.String _BPLZSTR;

    /**
     * Field _BORT
     */
    private java.lang.String _BORT;

    /**
     * Field _BORTST
     */
    private java.lang.String _BORTST;

    /**
     * Field _BPLZF
     */
    private java.lang.String _BPLZF;

    /**
     * Field _BPFACH
     */
    private java.lang.String _BPFACH;

    /**
     * Field _BGEHEIMK
     */
    private java.lang.String _BGEHEIMK;

    /**
     * Field _NAME1
     */
    private java.lang.String _NAME1;

    /**
     * Field _NAME2
     */
    private java.lang.String _NAME2;

    /**
     * Field _STRASSE
     */
    private java.lang.String _STRASSE;

    /**
     * Field _NR
     */
    private java.lang.String _NR;

    /**
     * Field _PLZSTR
     */
    private java.lang.String _PLZSTR;

    /**
     * Field _ORT
     */
    private java.lang.String _ORT;

    /**
     * Field _GEMDE
     */
    private java.lang.String _GEMDE;

    /**
     * Field _ORTST
     */
    private java.lang.String _ORTST;

    /**
     * Field _PLZF
     */
    private java.lang.String _PLZF;

    /**
     * Field _PFACH
     */
    private java.lang.String _PFACH;

    /**
     * Field _EMAIL
     */
    private java.lang.String _EMAIL;

    /**
     * Field _GEHEIMH
     */
    private java.lang.String _GEHEIMH;

    /**
     * Field _RECHTSW
     */
    private java.lang.Integer _RECHTSW;

    /**
     * Field _HOCHW
     */
    private java.lang.Integer _HOCHW;

    /**
     * Field _GREFSYS
     */
    private java.lang.String _GREFSYS;

    /**
     * Field _NACE
     */
    private java.lang.String _NACE;

    /**
     * Field _FLEZGEB
     */
    private java.lang.String _FLEZGEB;

    /**
     * Field _GEWAES
     */
    private java.lang.String _GEWAES;

    /**
     * Field _KENNNR
     */
    private java.lang.String _KENNNR;

    /**
     * Field _EINLEITNR
     */
    private java.lang.String _EINLEITNR;

    /**
     * Field _ERZEUGNR
     */
    private java.lang.String _ERZEUGNR;

    /**
     * Field _BEMERK
     */
    private java.lang.String _BEMERK;

    /**
     * Field _AEND
     */
    private java.lang.String _AEND;

    /**
     * Field _AASTNR
     */
    private java.lang.String _AASTNR;

    /**
     * Field _ABEHNR
     */
    private java.lang.String _ABEHNR;

    /**
     * Field _AKENNNR
     */
    private java.lang.String _AKENNNR;

    /**
     * Field _JAHR
     */
    private java.lang.String _JAHR;

    /**
     * Field _AENDDAT
     */
    private java.lang.String _AENDDAT;

    /**
     * Field _s_anl_Relation
     */
    private de.renrorel.bube.xml.object.xml1.S_anl_Relation _s_anl_Relation;

    /**
     * Field _s_que_Relation
     */
    private de.renrorel.bube.xml.object.xml1.S_que_Relation _s_que_Relation;


      //----------------/
     //- Constructors -/
    //----------------/

    public S_arb_Type() {
        // No field is initialised. A new instance has every value null and both relations absent,
        // not empty.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAASTNR
     */
    public java.lang.String getAASTNR()
    {
        // Every String getter returns the stored reference and yields null when the field was
        // never set. Null and an empty string are distinct values here.
        return this._AASTNR;
    }

    /**
     * Method getABEHNR
     */
    public java.lang.String getABEHNR()
    {
        return this._ABEHNR;
    }

    /**
     * Method getAEND
     */
    public java.lang.String getAEND()
    {
        return this._AEND;
    }

    /**
     * Method getAENDDAT
     */
    public java.lang.String getAENDDAT()
    {
        return this._AENDDAT;
    }

    /**
     * Method getAKENNNR
     */
    public java.lang.String getAKENNNR()
    {
        return this._AKENNNR;
    }

    /**
     * Method getAKZ
     */
    public java.lang.String getAKZ()
    {
        return this._AKZ;
    }

    /**
     * Method getASTNR
     */
    public java.lang.String getASTNR()
    {
        return this._ASTNR;
    }

    /**
     * Method getBEHNR
     */
    public java.lang.String getBEHNR()
    {
        return this._BEHNR;
    }

    /**
     * Method getBEMERK
     */
    public java.lang.String getBEMERK()
    {
        return this._BEMERK;
    }

    /**
     * Method getBGEHEIMK
     */
    public java.lang.String getBGEHEIMK()
    {
        return this._BGEHEIMK;
    }

    /**
     * Method getBNAME1
     */
    public java.lang.String getBNAME1()
    {
        return this._BNAME1;
    }

    /**
     * Method getBNAME2
     */
    public java.lang.String getBNAME2()
    {
        return this._BNAME2;
    }

    /**
     * Method getBNR
     */
    public java.lang.String getBNR()
    {
        return this._BNR;
    }

    /**
     * Method getBORT
     */
    public java.lang.String getBORT()
    {
        return this._BORT;
    }

    /**
     * Method getBORTST
     */
    public java.lang.String getBORTST()
    {
        return this._BORTST;
    }

    /**
     * Method getBPFACH
     */
    public java.lang.String getBPFACH()
    {
        return this._BPFACH;
    }

    /**
     * Method getBPLZF
     */
    public java.lang.String getBPLZF()
    {
        return this._BPLZF;
    }

    /**
     * Method getBPLZSTR
     */
    public java.lang.String getBPLZSTR()
    {
        return this._BPLZSTR;
    }

    /**
     * Method getBSTRASSE
     */
    public java.lang.String getBSTRASSE()
    {
        return this._BSTRASSE;
    }

    /**
     * Method getEINLEITNR
     */
    public java.lang.String getEINLEITNR()
    {
        return this._EINLEITNR;
    }

    /**
     * Method getEMAIL
     */
    public java.lang.String getEMAIL()
    {
        return this._EMAIL;
    }

    /**
     * Method getERZEUGNR
     */
    public java.lang.String getERZEUGNR()
    {
        return this._ERZEUGNR;
    }

    /**
     * Method getFLEZGEB
     */
    public java.lang.String getFLEZGEB()
    {
        return this._FLEZGEB;
    }

    /**
     * Method getGEHEIMH
     */
    public java.lang.String getGEHEIMH()
    {
        return this._GEHEIMH;
    }

    /**
     * Method getGEMDE
     */
    public java.lang.String getGEMDE()
    {
        return this._GEMDE;
    }

    /**
     * Method getGEWAES
     */
    public java.lang.String getGEWAES()
    {
        return this._GEWAES;
    }

    /**
     * Method getGREFSYS
     */
    public java.lang.String getGREFSYS()
    {
        return this._GREFSYS;
    }

    /**
     * Method getHOCHW
     */
    public java.lang.Integer getHOCHW()
    {
        // Boxed Integer that stays null until set. Unboxing it to int without a check throws
        // NullPointerException.
        return this._HOCHW;
    }

    /**
     * Method getJAHR
     */
    public java.lang.String getJAHR()
    {
        return this._JAHR;
    }

    /**
     * Method getKENNNR
     */
    public java.lang.String getKENNNR()
    {
        return this._KENNNR;
    }

    /**
     * Method getLAND
     */
    public java.lang.String getLAND()
    {
        return this._LAND;
    }

    /**
     * Method getNACE
     */
    public java.lang.String getNACE()
    {
        return this._NACE;
    }

    /**
     * Method getNAME1
     */
    public java.lang.String getNAME1()
    {
        return this._NAME1;
    }

    /**
     * Method getNAME2
     */
    public java.lang.String getNAME2()
    {
        return this._NAME2;
    }

    /**
     * Method getNR
     */
    public java.lang.String getNR()
    {
        return this._NR;
    }

    /**
     * Method getORT
     */
    public java.lang.String getORT()
    {
        return this._ORT;
    }

    /**
     * Method getORTST
     */
    public java.lang.String getORTST()
    {
        return this._ORTST;
    }

    /**
     * Method getPFACH
     */
    public java.lang.String getPFACH()
    {
        return this._PFACH;
    }

    /**
     * Method getPLZF
     */
    public java.lang.String getPLZF()
    {
        return this._PLZF;
    }

    /**
     * Method getPLZSTR
     */
    public java.lang.String getPLZSTR()
    {
        return this._PLZSTR;
    }

    /**
     * Method getRECHTSW
     */
    public java.lang.Integer getRECHTSW()
    {
        // As with getHOCHW, the value is null until set, so check it before unboxing.
        return this._RECHTSW;
    }

    /**
     * Method getREFKAT
     */
    public java.lang.String getREFKAT()
    {
        return this._REFKAT;
    }

    /**
     * Method getSTRASSE
     */
    public java.lang.String getSTRASSE()
    {
        return this._STRASSE;
    }

    /**
     * Returns the value of field 's_anl_Relation'.
     * 
     * @return the value of field 's_anl_Relation'.
     */
    public de.renrorel.bube.xml.object.xml1.S_anl_Relation getS_anl_Relation()
    {
        // Returns the held object itself, not a copy, so changes made through it are part of this
        // object's state. The result is null until setS_anl_Relation is called.
        return this._s_anl_Relation;
    }

    /**
     * Returns the value of field 's_que_Relation'.
     * 
     * @return the value of field 's_que_Relation'.
     */
    public de.renrorel.bube.xml.object.xml1.S_que_Relation getS_que_Relation()
    {
        // Returns the held S_que_Relation itself, so adding or removing S_que entries through it
        // changes what this object marshals. It is null until set, so check before calling
        // addS_que on it.
        return this._s_que_Relation;
    }

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        // Failure is reported as false and the exception message is dropped. Call validate()
        // directly to see which rule failed. Only ValidationException is caught here.
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor looks up the mapping by this object's runtime class, so a subclass instance is
        // written with the subclass mapping. The ValidationException in the throws clause means
        // marshalling itself can reject an object that fails validation.
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Same as the Writer form, but the output goes to the SAX handler as events instead of
        // text. This overload also declares IOException.
        Marshaller.marshal(this, handler);
    }

    /**
     * Method setAASTNR
     * 
     * @param AASTNR
     */
    public void setAASTNR(java.lang.String AASTNR)
    {
        // Like every String setter in this class, this does no trimming, length or null check. The
        // value is stored as passed and replaces any earlier one, and passing null clears it.
        this._AASTNR = AASTNR;
    }

    /**
     * Method setABEHNR
     * 
     * @param ABEHNR
     */
    public void setABEHNR(java.lang.String ABEHNR)
    {
        this._ABEHNR = ABEHNR;
    }

    /**
     * Method setAEND
     * 
     * @param AEND
     */
    public void setAEND(java.lang.String AEND)
    {
        this._AEND = AEND;
    }

    /**
     * Method setAENDDAT
     * 
     * @param AENDDAT
     */
    public void setAENDDAT(java.lang.String AENDDAT)
    {
        this._AENDDAT = AENDDAT;
    }

    /**
     * Method setAKENNNR
     * 
     * @param AKENNNR
     */
    public void setAKENNNR(java.lang.String AKENNNR)
    {
        this._AKENNNR = AKENNNR;
    }

    /**
     * Method setAKZ
     * 
     * @param AKZ
     */
    public void setAKZ(java.lang.String AKZ)
    {
        this._AKZ = AKZ;
    }

    /**
     * Method setASTNR
     * 
     * @param ASTNR
     */
    public void setASTNR(java.lang.String ASTNR)
    {
        this._ASTNR = ASTNR;
    }

    /**
     * Method setBEHNR
     * 
     * @param BEHNR
     */
    public void setBEHNR(java.lang.String BEHNR)
    {
        this._BEHNR = BEHNR;
    }

    /**
     * Method setBEMERK
     * 
     * @param BEMERK
     */
    public void setBEMERK(java.lang.String BEMERK)
    {
        this._BEMERK = BEMERK;
    }

    /**
     * Method setBGEHEIMK
     * 
     * @param BGEHEIMK
     */
    public void setBGEHEIMK(java.lang.String BGEHEIMK)
    {
        this._BGEHEIMK = BGEHEIMK;
    }

    /**
     * Method setBNAME1
     * 
     * @param BNAME1
     */
    public void setBNAME1(java.lang.String BNAME1)
    {
        this._BNAME1 = BNAME1;
    }

    /**
     * Method setBNAME2
     * 
     * @param BNAME2
     */
    public void setBNAME2(java.lang.String BNAME2)
    {
        this._BNAME2 = BNAME2;
    }

    /**
     * Method setBNR
     * 
     * @param BNR
     */
    public void setBNR(java.lang.String BNR)
    {
        this._BNR = BNR;
    }

    /**
     * Method setBORT
     * 
     * @param BORT
     */
    public void setBORT(java.lang.String BORT)
    {
        this._BORT = BORT;
    }

    /**
     * Method setBORTST
     * 
     * @param BORTST
     */
    public void setBORTST(java.lang.String BORTST)
    {
        this._BORTST = BORTST;
    }

    /**
     * Method setBPFACH
     * 
     * @param BPFACH
     */
    public void setBPFACH(java.lang.String BPFACH)
    {
        this._BPFACH = BPFACH;
    }

    /**
     * Method setBPLZF
     * 
     * @param BPLZF
     */
    public void setBPLZF(java.lang.String BPLZF)
    {
        this._BPLZF = BPLZF;
    }

    /**
     * Method setBPLZSTR
     * 
     * @param BPLZSTR
     */
    public void setBPLZSTR(java.lang.String BPLZSTR)
    {
        this._BPLZSTR = BPLZSTR;
    }

    /**
     * Method setBSTRASSE
     * 
     * @param BSTRASSE
     */
    public void setBSTRASSE(java.lang.String BSTRASSE)
    {
        this._BSTRASSE = BSTRASSE;
    }

    /**
     * Method setEINLEITNR
     * 
     * @param EINLEITNR
     */
    public void setEINLEITNR(java.lang.String EINLEITNR)
    {
        this._EINLEITNR = EINLEITNR;
    }

    /**
     * Method setEMAIL
     * 
     * @param EMAIL
     */
    public void setEMAIL(java.lang.String EMAIL)
    {
        this._EMAIL = EMAIL;
    }

    /**
     * Method setERZEUGNR
     * 
     * @param ERZEUGNR
     */
    public void setERZEUGNR(java.lang.String ERZEUGNR)
    {
        this._ERZEUGNR = ERZEUGNR;
    }

    /**
     * Method setFLEZGEB
     * 
     * @param FLEZGEB
     */
    public void setFLEZGEB(java.lang.String FLEZGEB)
    {
        this._FLEZGEB = FLEZGEB;
    }

    /**
     * Method setGEHEIMH
     * 
     * @param GEHEIMH
     */
    public void setGEHEIMH(java.lang.String GEHEIMH)
    {
        this._GEHEIMH = GEHEIMH;
    }

    /**
     * Method setGEMDE
     * 
     * @param GEMDE
     */
    public void setGEMDE(java.lang.String GEMDE)
    {
        this._GEMDE = GEMDE;
    }

    /**
     * Method setGEWAES
     * 
     * @param GEWAES
     */
    public void setGEWAES(java.lang.String GEWAES)
    {
        this._GEWAES = GEWAES;
    }

    /**
     * Method setGREFSYS
     * 
     * @param GREFSYS
     */
    public void setGREFSYS(java.lang.String GREFSYS)
    {
        this._GREFSYS = GREFSYS;
    }

    /**
     * Method setHOCHW
     * 
     * @param HOCHW
     */
    public void setHOCHW(java.lang.Integer HOCHW)
    {
        // Accepts null, which clears the value. No range check is made, so any int is stored.
        this._HOCHW = HOCHW;
    }

    /**
     * Method setJAHR
     * 
     * @param JAHR
     */
    public void setJAHR(java.lang.String JAHR)
    {
        // Stored as text exactly as given, with no parsing or format check here. A malformed value
        // can only be rejected by validate().
        this._JAHR = JAHR;
    }

    /**
     * Method setKENNNR
     * 
     * @param KENNNR
     */
    public void setKENNNR(java.lang.String KENNNR)
    {
        this._KENNNR = KENNNR;
    }

    /**
     * Method setLAND
     * 
     * @param LAND
     */
    public void setLAND(java.lang.String LAND)
    {
        this._LAND = LAND;
    }

    /**
     * Method setNACE
     * 
     * @param NACE
     */
    public void setNACE(java.lang.String NACE)
    {
        this._NACE = NACE;
    }

    /**
     * Method setNAME1
     * 
     * @param NAME1
     */
    public void setNAME1(java.lang.String NAME1)
    {
        this._NAME1 = NAME1;
    }

    /**
     * Method setNAME2
     * 
     * @param NAME2
     */
    public void setNAME2(java.lang.String NAME2)
    {
        this._NAME2 = NAME2;
    }

    /**
     * Method setNR
     * 
     * @param NR
     */
    public void setNR(java.lang.String NR)
    {
        this._NR = NR;
    }

    /**
     * Method setORT
     * 
     * @param ORT
     */
    public void setORT(java.lang.String ORT)
    {
        this._ORT = ORT;
    }

    /**
     * Method setORTST
     * 
     * @param ORTST
     */
    public void setORTST(java.lang.String ORTST)
    {
        this._ORTST = ORTST;
    }

    /**
     * Method setPFACH
     * 
     * @param PFACH
     */
    public void setPFACH(java.lang.String PFACH)
    {
        this._PFACH = PFACH;
    }

    /**
     * Method setPLZF
     * 
     * @param PLZF
     */
    public void setPLZF(java.lang.String PLZF)
    {
        this._PLZF = PLZF;
    }

    /**
     * Method setPLZSTR
     * 
     * @param PLZSTR
     */
    public void setPLZSTR(java.lang.String PLZSTR)
    {
        this._PLZSTR = PLZSTR;
    }

    /**
     * Method setRECHTSW
     * 
     * @param RECHTSW
     */
    public void setRECHTSW(java.lang.Integer RECHTSW)
    {
        // Accepts null, which clears the value. No range check is made, so any int is stored.
        this._RECHTSW = RECHTSW;
    }

    /**
     * Method setREFKAT
     * 
     * @param REFKAT
     */
    public void setREFKAT(java.lang.String REFKAT)
    {
        this._REFKAT = REFKAT;
    }

    /**
     * Method setSTRASSE
     * 
     * @param STRASSE
     */
    public void setSTRASSE(java.lang.String STRASSE)
    {
        this._STRASSE = STRASSE;
    }

    /**
     * Sets the value of field 's_anl_Relation'.
     * 
     * @param s_anl_Relation the value of field 's_anl_Relation'.
     */
    public void setS_anl_Relation(de.renrorel.bube.xml.object.xml1.S_anl_Relation s_anl_Relation)
    {
        // Stores the caller's object by reference, so later changes the caller makes to it show up
        // here too. Passing null removes the relation.
        this._s_anl_Relation = s_anl_Relation;
    }

    /**
     * Sets the value of field 's_que_Relation'.
     * 
     * @param s_que_Relation the value of field 's_que_Relation'.
     */
    public void setS_que_Relation(de.renrorel.bube.xml.object.xml1.S_que_Relation s_que_Relation)
    {
        // Stores the caller's S_que_Relation by reference, and both sides then share one S_que
        // list. Passing null removes the relation.
        this._s_que_Relation = s_que_Relation;
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static de.renrorel.bube.xml.object.xml1.S_arb_Type unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // This method is static, and S_arb.unmarshal hides it rather than overriding it. It passes
        // S_arb_Type.class as the root class while S_arb.unmarshal passes S_arb.class, so call the
        // one that matches the class you need.
        return (de.renrorel.bube.xml.object.xml1.S_arb_Type) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.S_arb_Type.class, reader);
    }

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator is created on every call. No validation state carries over between
        // calls, and concurrent calls on different objects never share one validator.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
