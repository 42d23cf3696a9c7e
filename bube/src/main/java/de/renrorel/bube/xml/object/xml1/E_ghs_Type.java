package de.renrorel.bube.xml.object.xml1;

/**
 * Grundheiz- und Einsatzstoff
**/
public class E_ghs_Type implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private String _REFKATA;

    /**
     * The String fields are held exactly as given. This class parses and range-checks none of
     * them.
     */
    private String _STOFFNR;

    private String _STOFFBEZ;

    private String _VERWEND;

    /**
     * A Long rather than a long, so an absent value stays null and is distinct from zero.
     */
    private Long _HEIZWERT;

    private String _EINSATZ;

    private String _GEHEIM;

    private String _GEHEIMB;

    private String _DATENHHT;

    private String _AENDDAT;

    /**
     * The three relations start as null and are never created on demand. Callers must set one
     * before adding entries through its getter.
     */
    private de.renrorel.bube.xml.object.xml1.E_brenn_Relation _e_brenn_Relation;

    private de.renrorel.bube.xml.object.xml1.E_tier_Relation _e_tier_Relation;

    /**
     * Holds the E_ev_Relation whose entries are E_ev elements. It is null until setE_ev_Relation
     * is called.
     */
    private de.renrorel.bube.xml.object.xml1.E_ev_Relation _e_ev_Relation;


      //----------------/
     //- Constructors -/
    //----------------/

    public E_ghs_Type() {
        // Assigns nothing, so every field and all three relations start as null.
        super();
    } //-- de.renrorel.bube.xml.object.xml1.E_ghs_Type()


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
     * Getter for property _STOFFBEZ
     * 
     * 
     * 
     * @return the value of field 'STOFFBEZ'.
     */
    public String getSTOFFBEZ()
    {
        return this._STOFFBEZ;
    } //-- String getSTOFFBEZ() 

    /**
     * Getter for property _VERWEND
     * 
     * 
     * 
     * @return the value of field 'VERWEND'.
     */
    public String getVERWEND()
    {
        return this._VERWEND;
    } //-- String getVERWEND() 

    /**
     * Getter for property _HEIZWERT
     * 
     * 
     * 
     * @return the value of field 'HEIZWERT'.
     */
    public Long getHEIZWERT()
    {
        // May return null. Unboxing the result without a check throws NullPointerException.
        return this._HEIZWERT;
    } //-- Long getHEIZWERT() 

    /**
     * Getter for property _EINSATZ
     * 
     * 
     * 
     * @return the value of field 'EINSATZ'.
     */
    public String getEINSATZ()
    {
        return this._EINSATZ;
    } //-- String getEINSATZ() 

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
     * Getter for property _e_brenn_Relation
     * 
     * 
     * 
     * @return the value of field 'E_brenn_Relation'.
     */
    public de.renrorel.bube.xml.object.xml1.E_brenn_Relation getE_brenn_Relation()
    {
        // Returns the held relation itself, not a copy. Entries added through it change this
        // object.
        return this._e_brenn_Relation;
    } //-- de.renrorel.bube.xml.object.xml1.E_brenn_Relation getE_brenn_Relation() 

    /**
     * Getter for property _e_ev_Relation
     * 
     * 
     * 
     * @return the value of field 'E_ev_Relation'.
     */
    public de.renrorel.bube.xml.object.xml1.E_ev_Relation getE_ev_Relation()
    {
        // Returns the held relation itself, or null if none was set. Adding E_ev entries through
        // it changes this object.
        return this._e_ev_Relation;
    } //-- de.renrorel.bube.xml.object.xml1.E_ev_Relation getE_ev_Relation() 

    /**
     * Getter for property _e_tier_Relation
     * 
     * 
     * 
     * @return the value of field 'E_tier_Relation'.
     */
    public de.renrorel.bube.xml.object.xml1.E_tier_Relation getE_tier_Relation()
    {
        // Returns the held relation itself, or null if none was set.
        return this._e_tier_Relation;
    } //-- de.renrorel.bube.xml.object.xml1.E_tier_Relation getE_tier_Relation() 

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
     * Setter for property _AENDDAT
     * 
     * 
     * 
     * @param AENDDAT the value of field 'AENDDAT'.
     */
    public void setAENDDAT(String AENDDAT)
    {
        // Each setter stores its argument as given, null included. No rule is checked until
        // validate or marshal runs.
        this._AENDDAT = AENDDAT;
    } //-- void setAENDDAT(String) 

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
     * Setter for property _EINSATZ
     * 
     * 
     * 
     * @param EINSATZ the value of field 'EINSATZ'.
     */
    public void setEINSATZ(String EINSATZ)
    {
        this._EINSATZ = EINSATZ;
    } //-- void setEINSATZ(String) 

    /**
     * Setter for property _e_brenn_Relation
     * 
     * 
     * 
     * @param _e_brenn_Relation the value of field _e_brenn_Relation
     */
    public void setE_brenn_Relation(de.renrorel.bube.xml.object.xml1.E_brenn_Relation _e_brenn_Relation)
    {
        // Keeps the caller's instance. The same relation set on two parents is shared, and its
        // entries are written under both.
        this._e_brenn_Relation = _e_brenn_Relation;
    } //-- void setE_brenn_Relation(de.renrorel.bube.xml.object.xml1.E_brenn_Relation) 

    /**
     * Setter for property _e_ev_Relation
     * 
     * 
     * 
     * @param _e_ev_Relation the value of field _e_ev_Relation.
     */
    public void setE_ev_Relation(de.renrorel.bube.xml.object.xml1.E_ev_Relation _e_ev_Relation)
    {
        // Keeps the caller's instance, so later changes to that E_ev_Relation show up here.
        // Passing null detaches it.
        this._e_ev_Relation = _e_ev_Relation;
    } //-- void setE_ev_Relation(de.renrorel.bube.xml.object.xml1.E_ev_Relation) 

    /**
     * Setter for property _e_tier_Relation
     * 
     * 
     * 
     * @param _e_tier_Relation the value of field _e_tier_Relation.
     */
    public void setE_tier_Relation(de.renrorel.bube.xml.object.xml1.E_tier_Relation _e_tier_Relation)
    {
        // Keeps the caller's instance. Passing null detaches it.
        this._e_tier_Relation = _e_tier_Relation;
    } //-- void setE_tier_Relation(de.renrorel.bube.xml.object.xml1.E_tier_Relation) 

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
        // Passing null clears the value.
        this._HEIZWERT = HEIZWERT;
    } //-- void setHEIZWERT(Long) 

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
     * Setter for property _STOFFBEZ
     * 
     * 
     * 
     * @param STOFFBEZ the value of field 'STOFFBEZ'.
     */
    public void setSTOFFBEZ(String STOFFBEZ)
    {
        this._STOFFBEZ = STOFFBEZ;
    } //-- void setSTOFFBEZ(String) 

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
     * Setter for property _VERWEND
     * 
     * 
     * 
     * @param VERWEND the value of field 'VERWEND'.
     */
    public void setVERWEND(String VERWEND)
    {
        this._VERWEND = VERWEND;
    } //-- void setVERWEND(String) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     * @return E_ghs_Type
     */
    public static de.renrorel.bube.xml.object.xml1.E_ghs_Type unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds an E_ghs_Type, not an E_ghs. Call E_ghs.unmarshal when the subclass is wanted.
        return (de.renrorel.bube.xml.object.xml1.E_ghs_Type) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.E_ghs_Type.class, reader);
    } //-- E_ghs_Type unmarshal(java.io.Reader) 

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
