/*
 * Holds one record's values as plain properties: six strings and a Date, each null until its
 * setter runs. The getters and setters pass values through without checks or conversion.
 * Validation is separate and runs only on request: validate hands the object to Castor's Validator
 * and propagates a ValidationException, and isValid wraps that into true or false. Since nothing
 * re-validates on change, callers that need checked data must validate after the last setter call.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1013Fields.
 */
public class R1013Fields implements java.io.Serializable {

    private java.lang.String _behnr;

    private java.lang.String _astnr;

    private java.lang.String _gemde;

    private java.lang.String _bland;

    /**
     * Kept as a String next to _jahrbis. This class never compares or parses them.
     */
    private java.lang.String _jahrvon;

    private java.lang.String _jahrbis;

    /**
     * The setter stores the passed Date reference itself, so later changes made through the
     * caller's Date also show up here.
     */
    private java.util.Date _aenddat;

    public R1013Fields() {
        super();
    }

    public java.lang.String getBehnr() {
        return this._behnr;
    }

    public java.lang.String getAstnr() {
        return this._astnr;
    }

    public java.lang.String getGemde() {
        return this._gemde;
    }

    public java.lang.String getBland() {
        return this._bland;
    }

    public java.lang.String getJahrvon() {
        return this._jahrvon;
    }

    public java.lang.String getJahrbis() {
        return this._jahrbis;
    }

    public java.util.Date getAenddat() {
        return this._aenddat;
    }

    /**
     * A ValidationException gives false. Any other exception escapes to the caller.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void setBehnr(final java.lang.String behnr) {
        this._behnr = behnr;
    }

    public void setAstnr(final java.lang.String astnr) {
        this._astnr = astnr;
    }

    public void setGemde(final java.lang.String gemde) {
        this._gemde = gemde;
    }

    public void setBland(final java.lang.String bland) {
        this._bland = bland;
    }

    public void setJahrvon(final java.lang.String jahrvon) {
        this._jahrvon = jahrvon;
    }

    public void setJahrbis(final java.lang.String jahrbis) {
        this._jahrbis = jahrbis;
    }

    public void setAenddat(final java.util.Date aenddat) {
        this._aenddat = aenddat;
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
