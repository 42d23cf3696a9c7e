package de.renrorel.bube.xml.object.xml1;

/**
 * Elementverknüpfung Emissionsverhalten
**/
public class E_ev_Type implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private String _REFKATA;

    /**
     * The String fields are held exactly as given. This class parses and range-checks none of
     * them.
     */
    private String _QUELLNR;

    private String _EBVNR;

    private String _EBVART;

    private String _EBVBEZ;

    private String _GDAUER;

    private String _ABGASVOL;

    /**
     * The numeric fields use wrapper types, so null means the value is absent and stays distinct
     * from zero.
     */
    private Long _FEUCHTE;

    /**
     * TEMP is an Integer while FEUCHTE and HEIZWERT are Long, so TEMP cannot hold values beyond
     * the int range.
     */
    private Integer _TEMP;

    private String _AGRNR1;

    private String _AGRNR2;

    private String _AGRNR3;

    private String _AGRZ;

    private String _ISTGEN;

    private String _STOFFNR;

    private String _TMENGE;

    private String _NRBEART;

    private String _NRBETYP;

    private Long _HEIZWERT;

    private String _SGEHALT;

    private String _KGEHALT;

    private String _ZUSTAND;

    private String _GEHEIM;

    private String _GEHEIMB;

    private String _DATENHHT;

    private String _AENDDAT;

    /**
     * Stays null until setE_emis_Relation is called. No relation is created on demand.
     */
    private de.renrorel.bube.xml.object.xml1.E_emis_Relation _e_emis_Relation;


      //----------------/
     //- Constructors -/
    //----------------/

    public E_ev_Type() {
        // Assigns nothing, so every field, the relation included, starts as null.
        super();
    } //-- de.renrorel.bube.xml.object.xml1.E_ev_Type()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Getter for property _REFKATA
     * 
     * 
     * 
     * @return the value of field 'REFKATA'.
     */
    public String getREFKATA()
    {
        // Each getter returns the stored value as is, null when it was never set.
        return this._REFKATA;
    } //-- String getREFKATA() 

    /**
     * Getter for property _QUELLNR
     * 
     * 
     * 
     * @return the value of field 'QUELLNR'.
     */
    public String getQUELLNR()
    {
        return this._QUELLNR;
    } //-- String getQUELLNR() 

    /**
     * Getter for property _EBVNR
     * 
     * 
     * 
     * @return the value of field 'EBVNR'.
     */
    public String getEBVNR()
    {
        return this._EBVNR;
    } //-- String getEBVNR() 

    /**
     * Getter for property _EBVART
     * 
     * 
     * 
     * @return the value of field 'EBVART'.
     */
    public String getEBVART()
    {
        return this._EBVART;
    } //-- String getEBVART() 

    /**
     * Getter for property _EBVBEZ
     * 
     * 
     * 
     * @return the value of field 'EBVBEZ'.
     */
    public String getEBVBEZ()
    {
        return this._EBVBEZ;
    } //-- String getEBVBEZ() 

    /**
     * Getter for property _GDAUER
     * 
     * 
     * 
     * @return the value of field 'GDAUER'.
     */
    public String getGDAUER()
    {
        return this._GDAUER;
    } //-- String getGDAUER() 

    /**
     * Getter for property _ABGASVOL
     * 
     * 
     * 
     * @return the value of field 'ABGASVOL'.
     */
    public String getABGASVOL()
    {
        return this._ABGASVOL;
    } //-- String getABGASVOL() 

    /**
     * Getter for property _FEUCHTE
     * 
     * 
     * 
     * @return the value of field 'FEUCHTE'.
     */
    public Long getFEUCHTE()
    {
        // May return null. Unboxing the result without a check throws NullPointerException.
        return this._FEUCHTE;
    } //-- Long getFEUCHTE() 

    /**
     * Getter for property _TEMP
     * 
     * 
     * 
     * @return the value of field 'TEMP'.
     */
    public Integer getTEMP()
    {
        // May return null, like getFEUCHTE.
        return this._TEMP;
    } //-- Integer getTEMP() 

    /**
     * Getter for property _AGRNR1
     * 
     * 
     * 
     * @return the value of field 'AGRNR1'.
     */
    public String getAGRNR1()
    {
        return this._AGRNR1;
    } //-- String getAGRNR1() 

    /**
     * Getter for property _AGRNR2
     * 
     * 
     * 
     * @return the value of field 'AGRNR2'.
     */
    public String getAGRNR2()
    {
        return this._AGRNR2;
    } //-- String getAGRNR2() 

    /**
     * Getter for property _AGRNR3
     * 
     * 
     * 
     * @return the value of field 'AGRNR3'.
     */
    public String getAGRNR3()
    {
        return this._AGRNR3;
    } //-- String getAGRNR3() 

    /**
     * Getter for property _AGRZ
     * 
     * 
     * 
     * @return the value of field 'AGRZ'.
     */
    public String getAGRZ()
    {
        return this._AGRZ;
    } //-- String getAGRZ() 

    /**
     * Getter for property _ISTGEN
     * 
     * 
     * 
     * @return the value of field 'ISTGEN'.
     */
    public String getISTGEN()
    {
        return this._ISTGEN;
    } //-- String getISTGEN() 

    /**
     * Getter for property _STOFFNR
     * 
     * 
     * 
     * @return the value of field 'STOFFNR'.
     */
    public String getSTOFFNR()
    {
        return this._STOFFNR;
    } //-- String getSTOFFNR() 

    /**
     * Getter for property _TMENGE
     * 
     * 
     * 
     * @return the value of field 'TMENGE'.
     */
    public String getTMENGE()
    {
        return this._TMENGE;
    } //-- String getTMENGE() 

    /**
     * Getter for property _NRBEART
     * 
     * 
     * 
     * @return the value of field 'NRBEART'.
     */
    public String getNRBEART()
    {
        return this._NRBEART;
    } //-- String getNRBEART() 

    /**
     * Getter for property _NRBETYP
     * 
     * 
     * 
     * @return the value of field 'NRBETYP'.
     */
    public String getNRBETYP()
    {
        return this._NRBETYP;
    } //-- String getNRBETYP() 

    /**
     * Getter for property _HEIZWERT
     * 
     * 
     * 
     * @return the value of field 'HEIZWERT'.
     */
    public Long getHEIZWERT()
    {
        // May return null. Callers doing arithmetic must check first.
        return this._HEIZWERT;
    } //-- Long getHEIZWERT() 

    /**
     * Getter for property _SGEHALT
     * 
     * 
     * 
     * @return the value of field 'SGEHALT'.
     */
    public String getSGEHALT()
    {
        return this._SGEHALT;
    } //-- String getSGEHALT() 

    /**
     * Getter for property _KGEHALT
     * 
     * 
     * 
     * @return the value of field 'KGEHALT'.
     */
    public String getKGEHALT()
    {
        return this._KGEHALT;
    } //-- String getKGEHALT() 

    /**
     * Getter for property _ZUSTAND
     * 
     * 
     * 
     * @return the value of field 'ZUSTAND'.
     */
    public String getZUSTAND()
    {
        return this._ZUSTAND;
    } //-- String getZUSTAND() 

    /**
     * Getter for property _GEHEIM
     * 
     * 
     * 
     * @return the value of field 'GEHEIM'.
     */
    public String getGEHEIM()
    {
        return this._GEHEIM;
    } //-- String getGEHEIM() 

    /**
     * Getter for property _GEHEIMB
     * 
     * 
     * 
     * @return the value of field 'GEHEIMB'.
     */
    public String getGEHEIMB()
    {
        return this._GEHEIMB;
    } //-- String getGEHEIMB() 

    /**
     * Getter for property _DATENHHT
     * 
     * 
     * 
     * @return the value of field 'DATENHHT'.
     */
    public String getDATENHHT()
    {
        return this._DATENHHT;
    } //-- String getDATENHHT() 

    /**
     * Getter for property _AENDDAT
     * 
     * 
     * 
     * @return the value of field 'AENDDAT'.
     */
    public String getAENDDAT()
    {
        return this._AENDDAT;
    } //-- String getAENDDAT() 

    /**
     * Getter for property _e_emis_Relation
     * 
     * 
     * 
     * @return the value of field 'E_emis_Relation'.
     */
    public de.renrorel.bube.xml.object.xml1.E_emis_Relation getE_emis_Relation()
    {
        // Returns the held instance itself, not a copy. Entries added through it change this
        // object.
        return this._e_emis_Relation;
    } //-- de.renrorel.bube.xml.object.xml1.E_emis_Relation getE_emis_Relation() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            // Only a ValidationException becomes false. Other exceptions from validation
            // propagate.
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Besides MarshalException, this call declares ValidationException, so content that breaks
        // the rules can stop the write.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     * @throws java.io.IOException
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Setter for property _ABGASVOL
     * 
     * 
     * 
     * @param ABGASVOL the value of field 'ABGASVOL'.
     */
    public void setABGASVOL(String ABGASVOL)
    {
        // Each setter stores its argument as given, null included. No rule is checked until
        // validate or marshal runs.
        this._ABGASVOL = ABGASVOL;
    } //-- void setABGASVOL(String) 

    /**
     * Setter for property _AENDDAT
     * 
     * 
     * 
     * @param AENDDAT the value of field 'AENDDAT'.
     */
    public void setAENDDAT(String AENDDAT)
    {
        this._AENDDAT = AENDDAT;
    } //-- void setAENDDAT(String) 

    /**
     * Setter for property _AGRNR1
     * 
     * 
     * 
     * @param AGRNR1 the value of field 'AGRNR1'.
     */
    public void setAGRNR1(String AGRNR1)
    {
        this._AGRNR1 = AGRNR1;
    } //-- void setAGRNR1(String) 

    /**
     * Setter for property _AGRNR2
     * 
     * 
     * 
     * @param AGRNR2 the value of field 'AGRNR2'.
     */
    public void setAGRNR2(String AGRNR2)
    {
        this._AGRNR2 = AGRNR2;
    } //-- void setAGRNR2(String) 

    /**
     * Setter for property _AGRNR3
     * 
     * 
     * 
     * @param AGRNR3 the value of field 'AGRNR3'.
     */
    public void setAGRNR3(String AGRNR3)
    {
        this._AGRNR3 = AGRNR3;
    } //-- void setAGRNR3(String) 

    /**
     * Setter for property _AGRZ
     * 
     * 
     * 
     * @param AGRZ the value of field 'AGRZ'.
     */
    public void setAGRZ(String AGRZ)
    {
        this._AGRZ = AGRZ;
    } //-- void setAGRZ(String) 

    /**
     * Setter for property _DATENHHT
     * 
     * 
     * 
     * @param DATENHHT the value of field 'DATENHHT'.
     */
    public void setDATENHHT(String DATENHHT)
    {
        this._DATENHHT = DATENHHT;
    } //-- void setDATENHHT(String) 

    /**
     * Setter for property _EBVART
     * 
     * 
     * 
     * @param EBVART the value of field 'EBVART'.
     */
    public void setEBVART(String EBVART)
    {
        this._EBVART = EBVART;
    } //-- void setEBVART(String) 

    /**
     * Setter for property _EBVBEZ
     * 
     * 
     * 
     * @param EBVBEZ the value of field 'EBVBEZ'.
     */
    public void setEBVBEZ(String EBVBEZ)
    {
        this._EBVBEZ = EBVBEZ;
    } //-- void setEBVBEZ(String) 

    /**
     * Setter for property _EBVNR
     * 
     * 
     * 
     * @param EBVNR the value of field 'EBVNR'.
     */
    public void setEBVNR(String EBVNR)
    {
        this._EBVNR = EBVNR;
    } //-- void setEBVNR(String) 

    /**
     * Setter for property _e_emis_Relation
     * 
     * 
     * 
     * @param _e_emis_Relation the value of field _e_emis_Relation.
     */
    public void setE_emis_Relation(de.renrorel.bube.xml.object.xml1.E_emis_Relation _e_emis_Relation)
    {
        // Keeps the caller's instance. Setting the same instance on two parents makes both share
        // and write the same entries.
        this._e_emis_Relation = _e_emis_Relation;
    } //-- void setE_emis_Relation(de.renrorel.bube.xml.object.xml1.E_emis_Relation) 

    /**
     * Setter for property _FEUCHTE
     * 
     * 
     * 
     * @param FEUCHTE the value of field 'FEUCHTE'.
     */
    public void setFEUCHTE(Long FEUCHTE)
    {
        // Passing null clears the value.
        this._FEUCHTE = FEUCHTE;
    } //-- void setFEUCHTE(Long) 

    /**
     * Setter for property _GDAUER
     * 
     * 
     * 
     * @param GDAUER the value of field 'GDAUER'.
     */
    public void setGDAUER(String GDAUER)
    {
        this._GDAUER = GDAUER;
    } //-- void setGDAUER(String) 

    /**
     * Setter for property _GEHEIM
     * 
     * 
     * 
     * @param GEHEIM the value of field 'GEHEIM'.
     */
    public void setGEHEIM(String GEHEIM)
    {
        this._GEHEIM = GEHEIM;
    } //-- void setGEHEIM(String) 

    /**
     * Setter for property _GEHEIMB
     * 
     * 
     * 
     * @param GEHEIMB the value of field 'GEHEIMB'.
     */
    public void setGEHEIMB(String GEHEIMB)
    {
        this._GEHEIMB = GEHEIMB;
    } //-- void setGEHEIMB(String) 

    /**
     * Setter for property _HEIZWERT
     * 
     * 
     * 
     * @param HEIZWERT the value of field 'HEIZWERT'.
     */
    public void setHEIZWERT(Long HEIZWERT)
    {
        // Passing null clears the value. The value is not compared with any stored in other
        // objects.
        this._HEIZWERT = HEIZWERT;
    } //-- void setHEIZWERT(Long) 

    /**
     * Setter for property _ISTGEN
     * 
     * 
     * 
     * @param ISTGEN the value of field 'ISTGEN'.
     */
    public void setISTGEN(String ISTGEN)
    {
        this._ISTGEN = ISTGEN;
    } //-- void setISTGEN(String) 

    /**
     * Setter for property _KGEHALT
     * 
     * 
     * 
     * @param KGEHALT the value of field 'KGEHALT'.
     */
    public void setKGEHALT(String KGEHALT)
    {
        this._KGEHALT = KGEHALT;
    } //-- void setKGEHALT(String) 

    /**
     * Setter for property _NRBEART
     * 
     * 
     * 
     * @param NRBEART the value of field 'NRBEART'.
     */
    public void setNRBEART(String NRBEART)
    {
        this._NRBEART = NRBEART;
    } //-- void setNRBEART(String) 

    /**
     * Setter for property _NRBETYP
     * 
     * 
     * 
     * @param NRBETYP the value of field 'NRBETYP'.
     */
    public void setNRBETYP(String NRBETYP)
    {
        this._NRBETYP = NRBETYP;
    } //-- void setNRBETYP(String) 

    /**
     * Setter for property _QUELLNR
     * 
     * 
     * 
     * @param QUELLNR the value of field 'QUELLNR'.
     */
    public void setQUELLNR(String QUELLNR)
    {
        this._QUELLNR = QUELLNR;
    } //-- void setQUELLNR(String) 

    /**
     * Setter for property _REFKATA
     * 
     * 
     * 
     * @param REFKATA the value of field 'REFKATA'.
     */
    public void setREFKATA(String REFKATA)
    {
        this._REFKATA = REFKATA;
    } //-- void setREFKATA(String) 

    /**
     * Setter for property _SGEHALT
     * 
     * 
     * 
     * @param SGEHALT the value of field 'SGEHALT'.
     */
    public void setSGEHALT(String SGEHALT)
    {
        this._SGEHALT = SGEHALT;
    } //-- void setSGEHALT(String) 

    /**
     * Setter for property _STOFFNR
     * 
     * 
     * 
     * @param STOFFNR the value of field 'STOFFNR'.
     */
    public void setSTOFFNR(String STOFFNR)
    {
        this._STOFFNR = STOFFNR;
    } //-- void setSTOFFNR(String) 

    /**
     * Setter for property _TEMP
     * 
     * 
     * 
     * @param TEMP the value of field 'TEMP'.
     */
    public void setTEMP(Integer TEMP)
    {
        // Passing null clears the value.
        this._TEMP = TEMP;
    } //-- void setTEMP(Integer) 

    /**
     * Setter for property _TMENGE
     * 
     * 
     * 
     * @param TMENGE the value of field 'TMENGE'.
     */
    public void setTMENGE(String TMENGE)
    {
        this._TMENGE = TMENGE;
    } //-- void setTMENGE(String) 

    /**
     * Setter for property _ZUSTAND
     * 
     * 
     * 
     * @param ZUSTAND the value of field 'ZUSTAND'.
     */
    public void setZUSTAND(String ZUSTAND)
    {
        this._ZUSTAND = ZUSTAND;
    } //-- void setZUSTAND(String) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     * @return E_ev_Type
     */
    public static de.renrorel.bube.xml.object.xml1.E_ev_Type unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds an E_ev_Type, not an E_ev. Call E_ev.unmarshal when the subclass is wanted.
        return (de.renrorel.bube.xml.object.xml1.E_ev_Type) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.E_ev_Type.class, reader);
    } //-- E_ev_Type unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator is made on every call, so nothing carries over between validations.
        validator.validate(this);
    } //-- void validate() 

}
