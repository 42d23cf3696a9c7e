package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3004Fields.
 * 
 */
public class R3004Fields implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Internal field storage
     */
    private java.lang.String _schl;

    /**
     * Internal field storage
     */
    private java.lang.String _sortier;

    /**
     * Internal field storage
     */
    private java.lang.String _ktext;

    /**
     * Internal field storage
     */
    private java.lang.String _ltext;

    /**
     * Internal field storage
     */
    private java.lang.String _bland;

    /**
     * Internal field storage
     */
    private java.lang.String _jahrvon;

    /**
     * Internal field storage
     */
    private java.lang.String _jahrbis;

    /**
     * Internal field storage
     */
    private java.util.Date _aenddat;


      //----------------/
     //- Constructors -/
    //----------------/

    public R3004Fields() {
        // Every field starts null. Nothing here fills a default, so each getter may return null
        // until its setter has run.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'aenddat'.
     * 
     * @return the value of field 'Aenddat'.
     */
    public java.util.Date getAenddat(
    ) {
        // Returns the stored Date itself, not a copy; changing it changes this object.
        return this._aenddat;
    }

    /**
     * Returns the value of field 'bland'.
     * 
     * @return the value of field 'Bland'.
     */
    public java.lang.String getBland(
    ) {
        return this._bland;
    }

    /**
     * Returns the value of field 'jahrbis'.
     * 
     * @return the value of field 'Jahrbis'.
     */
    public java.lang.String getJahrbis(
    ) {
        // Held as text. Nothing here parses it or checks it against jahrvon.
        return this._jahrbis;
    }

    /**
     * Returns the value of field 'jahrvon'.
     * 
     * @return the value of field 'Jahrvon'.
     */
    public java.lang.String getJahrvon(
    ) {
        // Held as text. Nothing here checks that it comes before jahrbis.
        return this._jahrvon;
    }

    /**
     * Returns the value of field 'ktext'.
     * 
     * @return the value of field 'Ktext'.
     */
    public java.lang.String getKtext(
    ) {
        return this._ktext;
    }

    /**
     * Returns the value of field 'ltext'.
     * 
     * @return the value of field 'Ltext'.
     */
    public java.lang.String getLtext(
    ) {
        return this._ltext;
    }

    /**
     * Returns the value of field 'schl'.
     * 
     * @return the value of field 'Schl'.
     */
    public java.lang.String getSchl(
    ) {
        return this._schl;
    }

    /**
     * Returns the value of field 'sortier'.
     * 
     * @return the value of field 'Sortier'.
     */
    public java.lang.String getSortier(
    ) {
        return this._sortier;
    }

    /**
     * 
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid(
    ) {
        // Only ValidationException turns into false; other exceptions from validate() propagate.
        try {
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

        // Can throw ValidationException as well as MarshalException, so an object that does not
        // pass validation can stop the output.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'aenddat'.
     * 
     * @param aenddat
     * the value of field 'aenddat'.
     */
    public void setAenddat(
            final java.util.Date aenddat) {
        // Keeps the caller's Date instance. Later changes the caller makes to it show up here and
        // in the marshalled output.
        this._aenddat = aenddat;
    }

    /**
     * Sets the value of field 'bland'.
     * 
     * @param bland
     * the value of field 'bland'.
     */
    public void setBland(
            final java.lang.String bland) {
        // Like the other setters, this stores the value as given, null included, without checks.
        this._bland = bland;
    }

    /**
     * Sets the value of field 'jahrbis'.
     * 
     * @param jahrbis
     * the value of field 'jahrbis'.
     */
    public void setJahrbis(
            final java.lang.String jahrbis) {
        this._jahrbis = jahrbis;
    }

    /**
     * Sets the value of field 'jahrvon'.
     * 
     * @param jahrvon
     * the value of field 'jahrvon'.
     */
    public void setJahrvon(
            final java.lang.String jahrvon) {
        this._jahrvon = jahrvon;
    }

    /**
     * Sets the value of field 'ktext'.
     * 
     * @param ktext
     * the value of field 'ktext'.
     */
    public void setKtext(
            final java.lang.String ktext) {
        this._ktext = ktext;
    }

    /**
     * Sets the value of field 'ltext'.
     * 
     * @param ltext
     * the value of field 'ltext'.
     */
    public void setLtext(
            final java.lang.String ltext) {
        this._ltext = ltext;
    }

    /**
     * Sets the value of field 'schl'.
     * 
     * @param schl
     * the value of field 'schl'.
     */
    public void setSchl(
            final java.lang.String schl) {
        this._schl = schl;
    }

    /**
     * Sets the value of field 'sortier'.
     * 
     * @param sortier
     * the value of field 'sortier'.
     */
    public void setSortier(
            final java.lang.String sortier) {
        this._sortier = sortier;
    }

    /**
     * 
     * 
     * @param reader
     * @return the unmarshaled R3004Fields
     */
    public static de.renrorel.bube.xml.object.xml0.R3004Fields unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

        // Returns a new object; fields missing from the input stay null.
        return (de.renrorel.bube.xml.object.xml0.R3004Fields) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R3004Fields.class, reader);
    }

    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {

        // A fresh Validator on each call, so no state carries over between validations.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }


}
