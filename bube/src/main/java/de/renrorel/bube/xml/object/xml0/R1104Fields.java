/*
 * Serializable bean holding eight text values and one change date, each in a private field with a
 * plain getter and setter. No setter checks or converts its input, so jahrvon and jahrbis stay
 * strings and any field may be null. Rules are checked only when validate or isValid is called;
 * both hand the whole object to Castor's Validator.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1104Fields.
 */
public class R1104Fields implements java.io.Serializable {

    private java.lang.String _schl;

    private java.lang.String _bland;

    private java.lang.String _jahrvon;

    /**
     * The nr-prefixed fields are strings too, so a value such as "007" keeps its leading zeros
     * exactly as set.
     */
    private java.lang.String _nrprtr;

    private java.lang.String _nrprtrgr;

    private java.lang.String _nrivu;

    private java.lang.String _nr4bv;

    private java.lang.String _jahrbis;

    /**
     * Stored by reference: the setter and getter share the caller's Date instance, so a later
     * change to that instance also changes this field.
     */
    private java.util.Date _aenddat;

    public R1104Fields() {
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

    public java.lang.String getNrprtr() {
        return this._nrprtr;
    }

    public java.lang.String getNrprtrgr() {
        return this._nrprtrgr;
    }

    public java.lang.String getNrivu() {
        return this._nrivu;
    }

    public java.lang.String getNr4bv() {
        return this._nr4bv;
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

    public void setNrprtr(final java.lang.String nrprtr) {
        this._nrprtr = nrprtr;
    }

    public void setNrprtrgr(final java.lang.String nrprtrgr) {
        this._nrprtrgr = nrprtrgr;
    }

    public void setNrivu(final java.lang.String nrivu) {
        this._nrivu = nrivu;
    }

    public void setNr4bv(final java.lang.String nr4bv) {
        this._nr4bv = nr4bv;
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
