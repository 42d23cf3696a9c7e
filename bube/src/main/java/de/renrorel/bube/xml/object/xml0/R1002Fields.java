package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1002Fields.
 */
public class R1002Fields implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _schl;

    /**
     * Every field starts as null and stays null until its setter runs. No setter checks, trims or
     * copies the value it is given.
     */
    private java.lang.String _sortier;

    private java.lang.String _ktext;

    private java.lang.String _ltext;

    private java.lang.String _bland;

    /**
     * _jahrvon and _jahrbis are plain Strings. Nothing here checks that they hold years or that
     * one is not after the other.
     */
    private java.lang.String _jahrvon;

    private java.lang.String _jahrbis;

    /**
     * Field _aenddat
     */
    private java.util.Date _aenddat;

    /**
     * These String fields follow the same rule: each may be null, and no format is checked when it
     * is set.
     */
    private java.lang.String _behplz;

    private java.lang.String _behort;

    private java.lang.String _behstr;

    private java.lang.String _behnr;

    private java.lang.String _behtel;

    private java.lang.String _behfax;

    private java.lang.String _behemail;


      //----------------/
     //- Constructors -/
    //----------------/

    public R1002Fields() {
        // Nothing is set here, so every getter returns null until the matching setter runs.
        super();
    } //-- de.renrorel.bube.xml.object.xml0.R1002Fields()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'aenddat'.
     * 
     * @return the value of field 'Aenddat'.
     */
    public java.util.Date getAenddat() {
        // Returns the stored Date itself, not a copy. Date is mutable, so a caller that changes it
        // changes this object too.
        return this._aenddat;
    } //-- java.util.Date getAenddat() 

    /**
     * Returns the value of field 'behemail'.
     * 
     * @return the value of field 'Behemail'.
     */
    public java.lang.String getBehemail() {
        return this._behemail;
    } //-- java.lang.String getBehemail() 

    /**
     * Returns the value of field 'behfax'.
     * 
     * @return the value of field 'Behfax'.
     */
    public java.lang.String getBehfax() {
        return this._behfax;
    } //-- java.lang.String getBehfax() 

    /**
     * Returns the value of field 'behnr'.
     * 
     * @return the value of field 'Behnr'.
     */
    public java.lang.String getBehnr() {
        return this._behnr;
    } //-- java.lang.String getBehnr() 

    /**
     * Returns the value of field 'behort'.
     * 
     * @return the value of field 'Behort'.
     */
    public java.lang.String getBehort() {
        return this._behort;
    } //-- java.lang.String getBehort() 

    /**
     * Returns the value of field 'behplz'.
     * 
     * @return the value of field 'Behplz'.
     */
    public java.lang.String getBehplz() {
        return this._behplz;
    } //-- java.lang.String getBehplz() 

    /**
     * Returns the value of field 'behstr'.
     * 
     * @return the value of field 'Behstr'.
     */
    public java.lang.String getBehstr() {
        return this._behstr;
    } //-- java.lang.String getBehstr() 

    /**
     * Returns the value of field 'behtel'.
     * 
     * @return the value of field 'Behtel'.
     */
    public java.lang.String getBehtel() {
        return this._behtel;
    } //-- java.lang.String getBehtel() 

    /**
     * Returns the value of field 'bland'.
     * 
     * @return the value of field 'Bland'.
     */
    public java.lang.String getBland() {
        return this._bland;
    } //-- java.lang.String getBland() 

    /**
     * Returns the value of field 'jahrbis'.
     * 
     * @return the value of field 'Jahrbis'.
     */
    public java.lang.String getJahrbis() {
        return this._jahrbis;
    } //-- java.lang.String getJahrbis() 

    /**
     * Returns the value of field 'jahrvon'.
     * 
     * @return the value of field 'Jahrvon'.
     */
    public java.lang.String getJahrvon() {
        return this._jahrvon;
    } //-- java.lang.String getJahrvon() 

    /**
     * Returns the value of field 'ktext'.
     * 
     * @return the value of field 'Ktext'.
     */
    public java.lang.String getKtext() {
        return this._ktext;
    } //-- java.lang.String getKtext() 

    /**
     * Returns the value of field 'ltext'.
     * 
     * @return the value of field 'Ltext'.
     */
    public java.lang.String getLtext() {
        return this._ltext;
    } //-- java.lang.String getLtext() 

    /**
     * Returns the value of field 'schl'.
     * 
     * @return the value of field 'Schl'.
     */
    public java.lang.String getSchl() {
        // May return null, since neither the constructor nor any setter gives a default.
        return this._schl;
    } //-- java.lang.String getSchl() 

    /**
     * Returns the value of field 'sortier'.
     * 
     * @return the value of field 'Sortier'.
     */
    public java.lang.String getSortier() {
        return this._sortier;
    } //-- java.lang.String getSortier() 

    /**
     * Method isValid
     */
    public boolean isValid() {
        // A ValidationException becomes false and its message is lost; call validate to see the
        // reason. Other runtime exceptions still propagate.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Writes this object as XML through Castor. The declared ValidationException lets invalid
        // content stop the output.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Sends the same content as SAX events to the handler instead of text, so IOException is
        // declared here as well.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'aenddat'.
     * 
     * @param aenddat the value of field 'aenddat'.
     */
    public void setAenddat(java.util.Date aenddat) {
        // Keeps the caller's Date reference, so later changes to that Date show up here. Passing
        // null clears the value.
        this._aenddat = aenddat;
    } //-- void setAenddat(java.util.Date) 

    /**
     * Sets the value of field 'behemail'.
     * 
     * @param behemail the value of field 'behemail'.
     */
    public void setBehemail(java.lang.String behemail) {
        this._behemail = behemail;
    } //-- void setBehemail(java.lang.String) 

    /**
     * Sets the value of field 'behfax'.
     * 
     * @param behfax the value of field 'behfax'.
     */
    public void setBehfax(java.lang.String behfax) {
        this._behfax = behfax;
    } //-- void setBehfax(java.lang.String) 

    /**
     * Sets the value of field 'behnr'.
     * 
     * @param behnr the value of field 'behnr'.
     */
    public void setBehnr(java.lang.String behnr) {
        this._behnr = behnr;
    } //-- void setBehnr(java.lang.String) 

    /**
     * Sets the value of field 'behort'.
     * 
     * @param behort the value of field 'behort'.
     */
    public void setBehort(java.lang.String behort) {
        this._behort = behort;
    } //-- void setBehort(java.lang.String) 

    /**
     * Sets the value of field 'behplz'.
     * 
     * @param behplz the value of field 'behplz'.
     */
    public void setBehplz(java.lang.String behplz) {
        this._behplz = behplz;
    } //-- void setBehplz(java.lang.String) 

    /**
     * Sets the value of field 'behstr'.
     * 
     * @param behstr the value of field 'behstr'.
     */
    public void setBehstr(java.lang.String behstr) {
        this._behstr = behstr;
    } //-- void setBehstr(java.lang.String) 

    /**
     * Sets the value of field 'behtel'.
     * 
     * @param behtel the value of field 'behtel'.
     */
    public void setBehtel(java.lang.String behtel) {
        this._behtel = behtel;
    } //-- void setBehtel(java.lang.String) 

    /**
     * Sets the value of field 'bland'.
     * 
     * @param bland the value of field 'bland'.
     */
    public void setBland(java.lang.String bland) {
        this._bland = bland;
    } //-- void setBland(java.lang.String) 

    /**
     * Sets the value of field 'jahrbis'.
     * 
     * @param jahrbis the value of field 'jahrbis'.
     */
    public void setJahrbis(java.lang.String jahrbis) {
        this._jahrbis = jahrbis;
    } //-- void setJahrbis(java.lang.String) 

    /**
     * Sets the value of field 'jahrvon'.
     * 
     * @param jahrvon the value of field 'jahrvon'.
     */
    public void setJahrvon(java.lang.String jahrvon) {
        this._jahrvon = jahrvon;
    } //-- void setJahrvon(java.lang.String) 

    /**
     * Sets the value of field 'ktext'.
     * 
     * @param ktext the value of field 'ktext'.
     */
    public void setKtext(java.lang.String ktext) {
        this._ktext = ktext;
    } //-- void setKtext(java.lang.String) 

    /**
     * Sets the value of field 'ltext'.
     * 
     * @param ltext the value of field 'ltext'.
     */
    public void setLtext(java.lang.String ltext) {
        this._ltext = ltext;
    } //-- void setLtext(java.lang.String) 

    /**
     * Sets the value of field 'schl'.
     * 
     * @param schl the value of field 'schl'.
     */
    public void setSchl(java.lang.String schl) {
        this._schl = schl;
    } //-- void setSchl(java.lang.String) 

    /**
     * Sets the value of field 'sortier'.
     * 
     * @param sortier the value of field 'sortier'.
     */
    public void setSortier(java.lang.String sortier) {
        this._sortier = sortier;
    } //-- void setSortier(java.lang.String) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static de.renrorel.bube.xml.object.xml0.R1002Fields unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new R1002Fields from the reader's XML. The cast matches the class passed
        // in.
        return (de.renrorel.bube.xml.object.xml0.R1002Fields) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1002Fields.class, reader);
    } //-- de.renrorel.bube.xml.object.xml0.R1002Fields unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is made on each call, so no state carries over between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
