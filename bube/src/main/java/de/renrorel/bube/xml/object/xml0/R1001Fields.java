package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1001Fields.
 */
public class R1001Fields implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _schl;

    /**
     * Every reference field starts as null and stays null until its setter runs. No setter checks,
     * trims or copies the value it is given.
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
     * BigDecimal keeps the scale it was given. So 1.0 and 1.00 are not equal by equals, though
     * compareTo finds them equal.
     */
    private java.math.BigDecimal _pruefpoly;

    private java.math.BigDecimal _pruefmitte;

    private java.math.BigDecimal _pruefhoehe;

    /**
     * An int cannot be null and defaults to 0, so 0 alone does not tell whether a value was set.
     * _has_pruefabgg records that.
     */
    private int _pruefabgg;

    /**
     * keeps track of state for field: _pruefabgg
     */
    private boolean _has_pruefabgg;

    /**
     * These String fields follow the same rule: each may be null, and no format is checked when it
     * is set.
     */
    private java.lang.String _lbehurl;

    private java.lang.String _lbehname;

    private java.lang.String _lbehplz;

    private java.lang.String _lbehort;

    private java.lang.String _lbehstr;

    private java.lang.String _lbehnr;

    private java.lang.String _lbehtel;

    private java.lang.String _lbehfax;

    private java.lang.String _lbehemail;

    private java.lang.String _f1;

    private java.lang.String _f2;

    private java.lang.String _f3;

    private java.math.BigDecimal _n1;

    private java.math.BigDecimal _n2;

    private java.math.BigDecimal _n3;


      //----------------/
     //- Constructors -/
    //----------------/

    public R1001Fields() {
        // Nothing is set here. All references are null, _pruefabgg is 0 and hasPruefabgg returns
        // false.
        super();
    } //-- de.renrorel.bube.xml.object.xml0.R1001Fields()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deletePruefabgg
     */
    public void deletePruefabgg() {
        // Only the flag is cleared. The old number stays in _pruefabgg and getPruefabgg still
        // returns it, so callers check hasPruefabgg first.
        this._has_pruefabgg= false;
    } //-- void deletePruefabgg() 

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
     * Returns the value of field 'bland'.
     * 
     * @return the value of field 'Bland'.
     */
    public java.lang.String getBland() {
        return this._bland;
    } //-- java.lang.String getBland() 

    /**
     * Returns the value of field 'f1'.
     * 
     * @return the value of field 'F1'.
     */
    public java.lang.String getF1() {
        return this._f1;
    } //-- java.lang.String getF1() 

    /**
     * Returns the value of field 'f2'.
     * 
     * @return the value of field 'F2'.
     */
    public java.lang.String getF2() {
        return this._f2;
    } //-- java.lang.String getF2() 

    /**
     * Returns the value of field 'f3'.
     * 
     * @return the value of field 'F3'.
     */
    public java.lang.String getF3() {
        return this._f3;
    } //-- java.lang.String getF3() 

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
     * Returns the value of field 'lbehemail'.
     * 
     * @return the value of field 'Lbehemail'.
     */
    public java.lang.String getLbehemail() {
        return this._lbehemail;
    } //-- java.lang.String getLbehemail() 

    /**
     * Returns the value of field 'lbehfax'.
     * 
     * @return the value of field 'Lbehfax'.
     */
    public java.lang.String getLbehfax() {
        return this._lbehfax;
    } //-- java.lang.String getLbehfax() 

    /**
     * Returns the value of field 'lbehname'.
     * 
     * @return the value of field 'Lbehname'.
     */
    public java.lang.String getLbehname() {
        return this._lbehname;
    } //-- java.lang.String getLbehname() 

    /**
     * Returns the value of field 'lbehnr'.
     * 
     * @return the value of field 'Lbehnr'.
     */
    public java.lang.String getLbehnr() {
        return this._lbehnr;
    } //-- java.lang.String getLbehnr() 

    /**
     * Returns the value of field 'lbehort'.
     * 
     * @return the value of field 'Lbehort'.
     */
    public java.lang.String getLbehort() {
        return this._lbehort;
    } //-- java.lang.String getLbehort() 

    /**
     * Returns the value of field 'lbehplz'.
     * 
     * @return the value of field 'Lbehplz'.
     */
    public java.lang.String getLbehplz() {
        return this._lbehplz;
    } //-- java.lang.String getLbehplz() 

    /**
     * Returns the value of field 'lbehstr'.
     * 
     * @return the value of field 'Lbehstr'.
     */
    public java.lang.String getLbehstr() {
        return this._lbehstr;
    } //-- java.lang.String getLbehstr() 

    /**
     * Returns the value of field 'lbehtel'.
     * 
     * @return the value of field 'Lbehtel'.
     */
    public java.lang.String getLbehtel() {
        return this._lbehtel;
    } //-- java.lang.String getLbehtel() 

    /**
     * Returns the value of field 'lbehurl'.
     * 
     * @return the value of field 'Lbehurl'.
     */
    public java.lang.String getLbehurl() {
        return this._lbehurl;
    } //-- java.lang.String getLbehurl() 

    /**
     * Returns the value of field 'ltext'.
     * 
     * @return the value of field 'Ltext'.
     */
    public java.lang.String getLtext() {
        return this._ltext;
    } //-- java.lang.String getLtext() 

    /**
     * Returns the value of field 'n1'.
     * 
     * @return the value of field 'N1'.
     */
    public java.math.BigDecimal getN1() {
        return this._n1;
    } //-- java.math.BigDecimal getN1() 

    /**
     * Returns the value of field 'n2'.
     * 
     * @return the value of field 'N2'.
     */
    public java.math.BigDecimal getN2() {
        return this._n2;
    } //-- java.math.BigDecimal getN2() 

    /**
     * Returns the value of field 'n3'.
     * 
     * @return the value of field 'N3'.
     */
    public java.math.BigDecimal getN3() {
        return this._n3;
    } //-- java.math.BigDecimal getN3() 

    /**
     * Returns the value of field 'pruefabgg'.
     * 
     * @return the value of field 'Pruefabgg'.
     */
    public int getPruefabgg() {
        // Returns 0 when never set, the same as a set 0. Only hasPruefabgg tells the two apart.
        return this._pruefabgg;
    } //-- int getPruefabgg() 

    /**
     * Returns the value of field 'pruefhoehe'.
     * 
     * @return the value of field 'Pruefhoehe'.
     */
    public java.math.BigDecimal getPruefhoehe() {
        return this._pruefhoehe;
    } //-- java.math.BigDecimal getPruefhoehe() 

    /**
     * Returns the value of field 'pruefmitte'.
     * 
     * @return the value of field 'Pruefmitte'.
     */
    public java.math.BigDecimal getPruefmitte() {
        return this._pruefmitte;
    } //-- java.math.BigDecimal getPruefmitte() 

    /**
     * Returns the value of field 'pruefpoly'.
     * 
     * @return the value of field 'Pruefpoly'.
     */
    public java.math.BigDecimal getPruefpoly() {
        // Returns null when never set. BigDecimal is immutable, so handing out the reference
        // cannot change this object.
        return this._pruefpoly;
    } //-- java.math.BigDecimal getPruefpoly() 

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
     * Method hasPruefabgg
     */
    public boolean hasPruefabgg() {
        // True only after setPruefabgg, and false after construction and after deletePruefabgg.
        return this._has_pruefabgg;
    } //-- boolean hasPruefabgg() 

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
     * Sets the value of field 'bland'.
     * 
     * @param bland the value of field 'bland'.
     */
    public void setBland(java.lang.String bland) {
        this._bland = bland;
    } //-- void setBland(java.lang.String) 

    /**
     * Sets the value of field 'f1'.
     * 
     * @param f1 the value of field 'f1'.
     */
    public void setF1(java.lang.String f1) {
        this._f1 = f1;
    } //-- void setF1(java.lang.String) 

    /**
     * Sets the value of field 'f2'.
     * 
     * @param f2 the value of field 'f2'.
     */
    public void setF2(java.lang.String f2) {
        this._f2 = f2;
    } //-- void setF2(java.lang.String) 

    /**
     * Sets the value of field 'f3'.
     * 
     * @param f3 the value of field 'f3'.
     */
    public void setF3(java.lang.String f3) {
        this._f3 = f3;
    } //-- void setF3(java.lang.String) 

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
     * Sets the value of field 'lbehemail'.
     * 
     * @param lbehemail the value of field 'lbehemail'.
     */
    public void setLbehemail(java.lang.String lbehemail) {
        this._lbehemail = lbehemail;
    } //-- void setLbehemail(java.lang.String) 

    /**
     * Sets the value of field 'lbehfax'.
     * 
     * @param lbehfax the value of field 'lbehfax'.
     */
    public void setLbehfax(java.lang.String lbehfax) {
        this._lbehfax = lbehfax;
    } //-- void setLbehfax(java.lang.String) 

    /**
     * Sets the value of field 'lbehname'.
     * 
     * @param lbehname the value of field 'lbehname'.
     */
    public void setLbehname(java.lang.String lbehname) {
        this._lbehname = lbehname;
    } //-- void setLbehname(java.lang.String) 

    /**
     * Sets the value of field 'lbehnr'.
     * 
     * @param lbehnr the value of field 'lbehnr'.
     */
    public void setLbehnr(java.lang.String lbehnr) {
        this._lbehnr = lbehnr;
    } //-- void setLbehnr(java.lang.String) 

    /**
     * Sets the value of field 'lbehort'.
     * 
     * @param lbehort the value of field 'lbehort'.
     */
    public void setLbehort(java.lang.String lbehort) {
        this._lbehort = lbehort;
    } //-- void setLbehort(java.lang.String) 

    /**
     * Sets the value of field 'lbehplz'.
     * 
     * @param lbehplz the value of field 'lbehplz'.
     */
    public void setLbehplz(java.lang.String lbehplz) {
        this._lbehplz = lbehplz;
    } //-- void setLbehplz(java.lang.String) 

    /**
     * Sets the value of field 'lbehstr'.
     * 
     * @param lbehstr the value of field 'lbehstr'.
     */
    public void setLbehstr(java.lang.String lbehstr) {
        this._lbehstr = lbehstr;
    } //-- void setLbehstr(java.lang.String) 

    /**
     * Sets the value of field 'lbehtel'.
     * 
     * @param lbehtel the value of field 'lbehtel'.
     */
    public void setLbehtel(java.lang.String lbehtel) {
        this._lbehtel = lbehtel;
    } //-- void setLbehtel(java.lang.String) 

    /**
     * Sets the value of field 'lbehurl'.
     * 
     * @param lbehurl the value of field 'lbehurl'.
     */
    public void setLbehurl(java.lang.String lbehurl) {
        this._lbehurl = lbehurl;
    } //-- void setLbehurl(java.lang.String) 

    /**
     * Sets the value of field 'ltext'.
     * 
     * @param ltext the value of field 'ltext'.
     */
    public void setLtext(java.lang.String ltext) {
        this._ltext = ltext;
    } //-- void setLtext(java.lang.String) 

    /**
     * Sets the value of field 'n1'.
     * 
     * @param n1 the value of field 'n1'.
     */
    public void setN1(java.math.BigDecimal n1) {
        this._n1 = n1;
    } //-- void setN1(java.math.BigDecimal) 

    /**
     * Sets the value of field 'n2'.
     * 
     * @param n2 the value of field 'n2'.
     */
    public void setN2(java.math.BigDecimal n2) {
        this._n2 = n2;
    } //-- void setN2(java.math.BigDecimal) 

    /**
     * Sets the value of field 'n3'.
     * 
     * @param n3 the value of field 'n3'.
     */
    public void setN3(java.math.BigDecimal n3) {
        this._n3 = n3;
    } //-- void setN3(java.math.BigDecimal) 

    /**
     * Sets the value of field 'pruefabgg'.
     * 
     * @param pruefabgg the value of field 'pruefabgg'.
     */
    public void setPruefabgg(int pruefabgg) {
        // A 0 passed here still counts as set, because the flag is raised whatever the value.
        this._pruefabgg = pruefabgg;
        // Value and flag are set together, and deletePruefabgg is the only way back to unset.
        this._has_pruefabgg = true;
    } //-- void setPruefabgg(int) 

    /**
     * Sets the value of field 'pruefhoehe'.
     * 
     * @param pruefhoehe the value of field 'pruefhoehe'.
     */
    public void setPruefhoehe(java.math.BigDecimal pruefhoehe) {
        this._pruefhoehe = pruefhoehe;
    } //-- void setPruefhoehe(java.math.BigDecimal) 

    /**
     * Sets the value of field 'pruefmitte'.
     * 
     * @param pruefmitte the value of field 'pruefmitte'.
     */
    public void setPruefmitte(java.math.BigDecimal pruefmitte) {
        this._pruefmitte = pruefmitte;
    } //-- void setPruefmitte(java.math.BigDecimal) 

    /**
     * Sets the value of field 'pruefpoly'.
     * 
     * @param pruefpoly the value of field 'pruefpoly'.
     */
    public void setPruefpoly(java.math.BigDecimal pruefpoly) {
        this._pruefpoly = pruefpoly;
    } //-- void setPruefpoly(java.math.BigDecimal) 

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
    public static de.renrorel.bube.xml.object.xml0.R1001Fields unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new R1001Fields from the reader's XML. The cast matches the class passed
        // in.
        return (de.renrorel.bube.xml.object.xml0.R1001Fields) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1001Fields.class, reader);
    } //-- de.renrorel.bube.xml.object.xml0.R1001Fields unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is made on each call, so no state carries over between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
