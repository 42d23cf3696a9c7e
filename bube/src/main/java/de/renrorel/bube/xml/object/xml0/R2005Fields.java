/*
 * Holds one record of six strings, two BigDecimals and one Date behind accessors that store values
 * unchanged, null included. Nothing here relates the two BigDecimal values to each other; any such
 * rule would have to come from validate, which passes the object to Castor's Validator, with
 * isValid reporting the result as a boolean.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2005Fields.
 */
public class R2005Fields implements java.io.Serializable {

    private java.lang.String _schl;

    private java.lang.String _bland;

    private java.lang.String _jahrvon;

    private java.lang.String _refpstf;

    private java.lang.String _refmed;

    /**
     * BigDecimal keeps the caller's scale, so 2.0 and 2.00 stay distinct: equals is false between
     * them while compareTo returns 0, which matters when comparing stored values.
     */
    private java.math.BigDecimal _schwellw;

    private java.lang.String _jahrbis;

    /**
     * A mutable Date held by reference; changing the caller's instance later changes this record
     * too.
     */
    private java.util.Date _aenddat;

    /**
     * Set independently of _schwellw; no setter checks that one is above or below the other.
     */
    private java.math.BigDecimal _maxwert;

    public R2005Fields() {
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

    public java.lang.String getRefpstf() {
        return this._refpstf;
    }

    public java.lang.String getRefmed() {
        return this._refmed;
    }

    public java.math.BigDecimal getSchwellw() {
        return this._schwellw;
    }

    public java.lang.String getJahrbis() {
        return this._jahrbis;
    }

    public java.util.Date getAenddat() {
        return this._aenddat;
    }

    public java.math.BigDecimal getMaxwert() {
        return this._maxwert;
    }

    /**
     * Returns false when validate throws ValidationException and true when it returns; other
     * exceptions propagate.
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

    public void setRefpstf(final java.lang.String refpstf) {
        this._refpstf = refpstf;
    }

    public void setRefmed(final java.lang.String refmed) {
        this._refmed = refmed;
    }

    public void setSchwellw(final java.math.BigDecimal schwellw) {
        this._schwellw = schwellw;
    }

    public void setJahrbis(final java.lang.String jahrbis) {
        this._jahrbis = jahrbis;
    }

    public void setAenddat(final java.util.Date aenddat) {
        this._aenddat = aenddat;
    }

    public void setMaxwert(final java.math.BigDecimal maxwert) {
        this._maxwert = maxwert;
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator per call, so each check sees the current field values.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
