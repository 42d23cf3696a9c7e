/*
 * Serializable bean holding twelve text values and one change date, each in a private field with a
 * plain getter and setter. No setter checks, trims or converts its input, and any field may be
 * null. Rules are checked only when validate or isValid is called; both pass the whole object to
 * Castor's Validator, and neither changes any field.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1310Fields.
 */
public class R1310Fields implements java.io.Serializable {

    private java.lang.String _schl;

    private java.lang.String _bland;

    private java.lang.String _jahrvon;

    private java.lang.String _refvorg;

    private java.lang.String _refspekt;

    /**
     * Number-like fields such as stoffnr, nr4bv and agrnr are strings, so text such as "0042"
     * keeps its leading zeros exactly as set.
     */
    private java.lang.String _stoffnr;

    private java.lang.String _verwend;

    private java.lang.String _nr4bv;

    private java.lang.String _nrbeart;

    private java.lang.String _nrbetyp;

    private java.lang.String _agrnr;

    /**
     * jahrvon and jahrbis are independent strings; nothing here checks that one comes before the
     * other or that either holds digits.
     */
    private java.lang.String _jahrbis;

    /**
     * Stored by reference: the setter and getter share the caller's Date instance, so a later
     * change to that instance also changes this field.
     */
    private java.util.Date _aenddat;

    public R1310Fields() {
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

    public java.lang.String getRefvorg() {
        return this._refvorg;
    }

    public java.lang.String getRefspekt() {
        return this._refspekt;
    }

    public java.lang.String getStoffnr() {
        return this._stoffnr;
    }

    public java.lang.String getVerwend() {
        return this._verwend;
    }

    public java.lang.String getNr4bv() {
        return this._nr4bv;
    }

    public java.lang.String getNrbeart() {
        return this._nrbeart;
    }

    public java.lang.String getNrbetyp() {
        return this._nrbetyp;
    }

    public java.lang.String getAgrnr() {
        return this._agrnr;
    }

    public java.lang.String getJahrbis() {
        return this._jahrbis;
    }

    public java.util.Date getAenddat() {
        return this._aenddat;
    }

    /**
     * Turns a ValidationException from validate into false; any other exception thrown by the
     * validator still propagates.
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

    public void setRefvorg(final java.lang.String refvorg) {
        this._refvorg = refvorg;
    }

    public void setRefspekt(final java.lang.String refspekt) {
        this._refspekt = refspekt;
    }

    public void setStoffnr(final java.lang.String stoffnr) {
        this._stoffnr = stoffnr;
    }

    public void setVerwend(final java.lang.String verwend) {
        this._verwend = verwend;
    }

    public void setNr4bv(final java.lang.String nr4bv) {
        this._nr4bv = nr4bv;
    }

    public void setNrbeart(final java.lang.String nrbeart) {
        this._nrbeart = nrbeart;
    }

    public void setNrbetyp(final java.lang.String nrbetyp) {
        this._nrbetyp = nrbetyp;
    }

    public void setAgrnr(final java.lang.String agrnr) {
        this._agrnr = agrnr;
    }

    public void setJahrbis(final java.lang.String jahrbis) {
        this._jahrbis = jahrbis;
    }

    public void setAenddat(final java.util.Date aenddat) {
        this._aenddat = aenddat;
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is built on each call, so no validation state carries over between
        // calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
