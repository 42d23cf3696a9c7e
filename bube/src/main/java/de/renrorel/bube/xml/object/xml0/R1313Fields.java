/*
 * Holds one record of seven strings, one BigDecimal and one Date behind plain getters and setters
 * that keep whatever they receive, null included. validate passes the object to Castor's
 * Validator, and isValid reports the outcome as a boolean instead of an exception.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1313Fields.
 */
public class R1313Fields implements java.io.Serializable {

    private java.lang.String _schl;

    private java.lang.String _bland;

    private java.lang.String _jahrvon;

    private java.lang.String _stoffnr;

    private java.lang.String _aggrnr;

    /**
     * Separate from _aggrnr despite the similar name; each has its own accessors, and setting one
     * never touches the other.
     */
    private java.lang.String _agrnr;

    /**
     * BigDecimal keeps the decimal value exact; the setter takes any scale or sign and does no
     * rounding.
     */
    private java.math.BigDecimal _abgrad;

    private java.lang.String _jahrbis;

    /**
     * Held by reference, so changing the caller's Date after the set also changes this record.
     */
    private java.util.Date _aenddat;

    public R1313Fields() {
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

    public java.lang.String getStoffnr() {
        return this._stoffnr;
    }

    public java.lang.String getAggrnr() {
        return this._aggrnr;
    }

    public java.lang.String getAgrnr() {
        return this._agrnr;
    }

    public java.math.BigDecimal getAbgrad() {
        return this._abgrad;
    }

    public java.lang.String getJahrbis() {
        return this._jahrbis;
    }

    public java.util.Date getAenddat() {
        return this._aenddat;
    }

    /**
     * A ValidationException from validate maps to false and a normal return maps to true; other
     * exceptions are not caught.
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

    public void setStoffnr(final java.lang.String stoffnr) {
        this._stoffnr = stoffnr;
    }

    public void setAggrnr(final java.lang.String aggrnr) {
        this._aggrnr = aggrnr;
    }

    public void setAgrnr(final java.lang.String agrnr) {
        this._agrnr = agrnr;
    }

    public void setAbgrad(final java.math.BigDecimal abgrad) {
        this._abgrad = abgrad;
    }

    public void setJahrbis(final java.lang.String jahrbis) {
        this._jahrbis = jahrbis;
    }

    public void setAenddat(final java.util.Date aenddat) {
        this._aenddat = aenddat;
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is made per call, and it checks the object as it stands when the call
        // is made.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
