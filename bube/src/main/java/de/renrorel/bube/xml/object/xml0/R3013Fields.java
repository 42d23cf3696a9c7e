/*
 * Holds seven String fields, one BigDecimal and one Date, each with a getter and setter that store
 * and return the reference unchanged; all start null because the constructor sets nothing.
 * validate passes the whole object to a Castor Validator, which throws ValidationException when
 * the check fails. isValid wraps that call and reports the outcome as a boolean. Setters check
 * nothing, so a bad value is only caught when validate or isValid runs.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3013Fields.
 */
public class R3013Fields implements java.io.Serializable {

    private java.lang.String _schl;

    private java.lang.String _bland;

    private java.lang.String _jahrvon;

    private java.lang.String _refestf;

    private java.lang.String _refpstf;

    private java.lang.String _aggrnr;

    /**
     * BigDecimal keeps the exact decimal value given, for example 0.1 stays exactly 0.1 rather
     * than a binary approximation, and it is immutable, so sharing the reference is harmless.
     */
    private java.math.BigDecimal _sfaktor;

    private java.lang.String _jahrbis;

    /**
     * The getter hands back this same Date instance, so a caller who mutates it changes the stored
     * value too.
     */
    private java.util.Date _aenddat;

    public R3013Fields() {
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

    public java.lang.String getRefestf() {
        return this._refestf;
    }

    public java.lang.String getRefpstf() {
        return this._refpstf;
    }

    public java.lang.String getAggrnr() {
        return this._aggrnr;
    }

    public java.math.BigDecimal getSfaktor() {
        return this._sfaktor;
    }

    public java.lang.String getJahrbis() {
        return this._jahrbis;
    }

    public java.util.Date getAenddat() {
        return this._aenddat;
    }

    /**
     * Catches only ValidationException and returns true when validate finishes without throwing.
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

    public void setRefestf(final java.lang.String refestf) {
        this._refestf = refestf;
    }

    public void setRefpstf(final java.lang.String refpstf) {
        this._refpstf = refpstf;
    }

    public void setAggrnr(final java.lang.String aggrnr) {
        this._aggrnr = aggrnr;
    }

    public void setSfaktor(final java.math.BigDecimal sfaktor) {
        this._sfaktor = sfaktor;
    }

    public void setJahrbis(final java.lang.String jahrbis) {
        this._jahrbis = jahrbis;
    }

    public void setAenddat(final java.util.Date aenddat) {
        this._aenddat = aenddat;
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is built on every call, so no validator state carries over between
        // calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
