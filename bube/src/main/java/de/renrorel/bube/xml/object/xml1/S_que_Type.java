package de.renrorel.bube.xml.object.xml1;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound data holder. Every field starts null and the setters store whatever they are given,
 * so rules are checked only through validate(), not in this class.
 */
public class S_que_Type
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
     * Field _QUELLNR
     */
    private java.lang.String _QUELLNR;

    /**
     * Field _QUELLBEZ
     */
    private java.lang.String _QUELLBEZ;

    /**
     * Field _RECHTS
     */
    private java.lang.Integer _RECHTS;

    /**
     * Field _HOCH
     */
    private java.lang.Integer _HOCH;

    /**
     * Field _GREFSYS
     */
    private java.lang.String _GREFSYS;

    /**
     * Field _FLAECHE
     */
    private java.lang.String _FLAECHE;

    /**
     * Field _GEOMHOEH
     */
    private java.lang.String _GEOMHOEH;

    /**
     * Field _AEND
     */
    private java.lang.String _AEND;

    /**
     * Field _JAHR
     */
    private java.lang.String _JAHR;

    /**
     * Field _AENDDAT
     */
    private java.lang.String _AENDDAT;


      //----------------/
     //- Constructors -/
    //----------------/

    public S_que_Type() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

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
     * Method getFLAECHE
     */
    public java.lang.String getFLAECHE()
    {
        return this._FLAECHE;
    }

    /**
     * Method getGEOMHOEH
     */
    public java.lang.String getGEOMHOEH()
    {
        return this._GEOMHOEH;
    }

    /**
     * Method getGREFSYS
     */
    public java.lang.String getGREFSYS()
    {
        return this._GREFSYS;
    }

    /**
     * Method getHOCH
     */
    public java.lang.Integer getHOCH()
    {
        // Boxed Integer that is null when unset. Unboxing it without a check throws
        // NullPointerException.
        return this._HOCH;
    }

    /**
     * Method getJAHR
     */
    public java.lang.String getJAHR()
    {
        return this._JAHR;
    }

    /**
     * Method getQUELLBEZ
     */
    public java.lang.String getQUELLBEZ()
    {
        return this._QUELLBEZ;
    }

    /**
     * Method getQUELLNR
     */
    public java.lang.String getQUELLNR()
    {
        return this._QUELLNR;
    }

    /**
     * Method getRECHTS
     */
    public java.lang.Integer getRECHTS()
    {
        // Boxed Integer that is null when unset, so check it before unboxing to int.
        return this._RECHTS;
    }

    /**
     * Method getREFKAT
     */
    public java.lang.String getREFKAT()
    {
        return this._REFKAT;
    }

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        // Only ValidationException becomes false, and its message is dropped. Other exceptions
        // propagate.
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
        // The mapping is chosen from the runtime class, so an S_que passed around as S_que_Type
        // still marshals with the S_que mapping.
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
        Marshaller.marshal(this, handler);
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
     * Method setFLAECHE
     * 
     * @param FLAECHE
     */
    public void setFLAECHE(java.lang.String FLAECHE)
    {
        // Held as text, not a number, and nothing here parses it. Arithmetic on it needs the
        // caller to parse it and handle a failed parse.
        this._FLAECHE = FLAECHE;
    }

    /**
     * Method setGEOMHOEH
     * 
     * @param GEOMHOEH
     */
    public void setGEOMHOEH(java.lang.String GEOMHOEH)
    {
        this._GEOMHOEH = GEOMHOEH;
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
     * Method setHOCH
     * 
     * @param HOCH
     */
    public void setHOCH(java.lang.Integer HOCH)
    {
        // Null clears the value. Any int is stored without a range check.
        this._HOCH = HOCH;
    }

    /**
     * Method setJAHR
     * 
     * @param JAHR
     */
    public void setJAHR(java.lang.String JAHR)
    {
        this._JAHR = JAHR;
    }

    /**
     * Method setQUELLBEZ
     * 
     * @param QUELLBEZ
     */
    public void setQUELLBEZ(java.lang.String QUELLBEZ)
    {
        this._QUELLBEZ = QUELLBEZ;
    }

    /**
     * Method setQUELLNR
     * 
     * @param QUELLNR
     */
    public void setQUELLNR(java.lang.String QUELLNR)
    {
        this._QUELLNR = QUELLNR;
    }

    /**
     * Method setRECHTS
     * 
     * @param RECHTS
     */
    public void setRECHTS(java.lang.Integer RECHTS)
    {
        this._RECHTS = RECHTS;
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
     * Method unmarshal
     * 
     * @param reader
     */
    public static de.renrorel.bube.xml.object.xml1.S_que_Type unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Names S_que_Type.class, while S_que.unmarshal names S_que.class. Only an S_que can be
        // stored in S_que_Relation.
        return (de.renrorel.bube.xml.object.xml1.S_que_Type) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.S_que_Type.class, reader);
    }

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is created per call, so no state is kept between validations.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
