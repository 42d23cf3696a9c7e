/*
 * Holds one record of eight strings, one BigDecimal and one Date, each read and written through
 * plain accessors that store what they get, null included, with no checks or conversion. Checking
 * is left to validate, which hands the whole object to Castor's Validator; isValid wraps that call
 * and turns a ValidationException into false.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1312Fields.
 */
public class R1312Fields implements java.io.Serializable {

    private java.lang.String _schl;

    private java.lang.String _bland;

    /**
     * Kept as raw text, as _jahrbis is; no setter parses either value or compares the two, so a
     * caller may store any string or null.
     */
    private java.lang.String _jahrvon;

    private java.lang.String _efspektr;

    private java.lang.String _stoffnr;

    private java.lang.String _aggrnr;

    /**
     * BigDecimal carries the decimal value exactly, with no binary floating-point rounding; the
     * setter accepts any scale or sign unchanged.
     */
    private java.math.BigDecimal _efaktor;

    private java.lang.String _ermartkm;

    private java.lang.String _jahrbis;

    /**
     * A mutable Date held by reference, so the setter, the getter and the caller all share one
     * instance.
     */
    private java.util.Date _aenddat;

    public R1312Fields() {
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

    public java.lang.String getEfspektr() {
        return this._efspektr;
    }

    public java.lang.String getStoffnr() {
        return this._stoffnr;
    }

    public java.lang.String getAggrnr() {
        return this._aggrnr;
    }

    public java.math.BigDecimal getEfaktor() {
        return this._efaktor;
    }

    public java.lang.String getErmartkm() {
        return this._ermartkm;
    }

    public java.lang.String getJahrbis() {
        return this._jahrbis;
    }

    public java.util.Date getAenddat() {
        return this._aenddat;
    }

    /**
     * Returns true only when validate finishes without throwing; only ValidationException is
     * caught, so any other exception still propagates to the caller.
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

    public void setEfspektr(final java.lang.String efspektr) {
        this._efspektr = efspektr;
    }

    public void setStoffnr(final java.lang.String stoffnr) {
        this._stoffnr = stoffnr;
    }

    public void setAggrnr(final java.lang.String aggrnr) {
        this._aggrnr = aggrnr;
    }

    public void setEfaktor(final java.math.BigDecimal efaktor) {
        this._efaktor = efaktor;
    }

    public void setErmartkm(final java.lang.String ermartkm) {
        this._ermartkm = ermartkm;
    }

    public void setJahrbis(final java.lang.String jahrbis) {
        this._jahrbis = jahrbis;
    }

    public void setAenddat(final java.util.Date aenddat) {
        this._aenddat = aenddat;
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is built on every call, so this object keeps no validator state between
        // checks.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
