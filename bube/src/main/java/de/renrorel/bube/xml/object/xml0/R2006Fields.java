/*
 * Holds one record of thirteen strings and one Date, each behind a getter and setter that store
 * the value as given, null included, with no parsing or cross-field check. Because the setters
 * accept anything, validity is decided only when validate runs: it hands the whole object to
 * Castor's Validator, which throws a ValidationException on failure, and isValid turns that into
 * false so callers can test a record without handling the exception.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2006Fields.
 */
public class R2006Fields implements java.io.Serializable {

    private java.lang.String _schl;

    private java.lang.String _bland;

    private java.lang.String _jahrvon;

    /**
     * Kept as text; this class neither sorts by it nor parses it.
     */
    private java.lang.String _sortier;

    private java.lang.String _ktext;

    /**
     * Independent of _ktext; the setters impose no length limit or link between the two.
     */
    private java.lang.String _ltext;

    private java.lang.String _refbstm;

    private java.lang.String _jahrbis;

    /**
     * Stored by reference, so the caller's Date and this field are one mutable object.
     */
    private java.util.Date _aenddat;

    /**
     * The fields from here on are plain Strings like the rest; no setter checks their format or
     * links them to each other.
     */
    private java.lang.String _reffreisl;

    private java.lang.String _reffreisw;

    private java.lang.String _reffreisb;

    private java.lang.String _refverbw;

    /**
     * A separate field from _schl with its own accessors; setting one never changes the other, and
     * nothing keeps them equal.
     */
    private java.lang.String _schl1;

    public R2006Fields() {
        super();
    }

    public java.lang.String getSchl() {
        return this._schl;
    }

    public java.lang.String getBland() {
        return this._bland;
    }

    public java.lang.String getJahrvon() {
        return this._jahrvon;
    }

    public java.lang.String getSortier() {
        return this._sortier;
    }

    public java.lang.String getKtext() {
        return this._ktext;
    }

    public java.lang.String getLtext() {
        return this._ltext;
    }

    public java.lang.String getRefbstm() {
        return this._refbstm;
    }

    public java.lang.String getJahrbis() {
        return this._jahrbis;
    }

    public java.util.Date getAenddat() {
        return this._aenddat;
    }

    public java.lang.String getReffreisl() {
        return this._reffreisl;
    }

    public java.lang.String getReffreisw() {
        return this._reffreisw;
    }

    public java.lang.String getReffreisb() {
        return this._reffreisb;
    }

    public java.lang.String getRefverbw() {
        return this._refverbw;
    }

    public java.lang.String getSchl1() {
        return this._schl1;
    }

    /**
     * true only when validate returns normally; a ValidationException becomes false, and any other
     * exception still propagates.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void setSchl(final java.lang.String schl) {
        this._schl = schl;
    }

    public void setBland(final java.lang.String bland) {
        this._bland = bland;
    }

    public void setJahrvon(final java.lang.String jahrvon) {
        this._jahrvon = jahrvon;
    }

    public void setSortier(final java.lang.String sortier) {
        this._sortier = sortier;
    }

    public void setKtext(final java.lang.String ktext) {
        this._ktext = ktext;
    }

    public void setLtext(final java.lang.String ltext) {
        this._ltext = ltext;
    }

    public void setRefbstm(final java.lang.String refbstm) {
        this._refbstm = refbstm;
    }

    public void setJahrbis(final java.lang.String jahrbis) {
        this._jahrbis = jahrbis;
    }

    public void setAenddat(final java.util.Date aenddat) {
        this._aenddat = aenddat;
    }

    public void setReffreisl(final java.lang.String reffreisl) {
        this._reffreisl = reffreisl;
    }

    public void setReffreisw(final java.lang.String reffreisw) {
        this._reffreisw = reffreisw;
    }

    public void setReffreisb(final java.lang.String reffreisb) {
        this._reffreisb = reffreisb;
    }

    public void setRefverbw(final java.lang.String refverbw) {
        this._refverbw = refverbw;
    }

    public void setSchl1(final java.lang.String schl1) {
        this._schl1 = schl1;
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator per call, so the check covers the fields as they stand at that moment
        // and leaves no validator state on this object.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
