/*
 * Serializable bean mixing six text values, one decimal, two short numbers and one change date,
 * each in a private field with a plain getter and setter. No setter checks, rounds or converts its
 * input, and any field may be null. Rules are checked only when validate or isValid is called;
 * both pass the whole object to Castor's Validator.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1311Fields.
 */
public class R1311Fields implements java.io.Serializable {

    private java.lang.String _schl;

    private java.lang.String _bland;

    private java.lang.String _jahrvon;

    private java.lang.String _evart;

    private java.lang.String _evbez;

    /**
     * BigDecimal keeps the scale it was given, so 1.50 and 1.5 are stored and compared by equals
     * as different values.
     */
    private java.math.BigDecimal _abgasvol;

    /**
     * Boxed Short allows null; a caller that unboxes a null feuchte or temp into a short gets a
     * NullPointerException.
     */
    private java.lang.Short _feuchte;

    private java.lang.Short _temp;

    private java.lang.String _jahrbis;

    /**
     * Stored by reference: the setter and getter share the caller's Date instance, so a later
     * change to that instance also changes this field.
     */
    private java.util.Date _aenddat;

    public R1311Fields() {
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

    public java.lang.String getEvart() {
        return this._evart;
    }

    public java.lang.String getEvbez() {
        return this._evbez;
    }

    public java.math.BigDecimal getAbgasvol() {
        return this._abgasvol;
    }

    public java.lang.Short getFeuchte() {
        return this._feuchte;
    }

    public java.lang.Short getTemp() {
        return this._temp;
    }

    public java.lang.String getJahrbis() {
        return this._jahrbis;
    }

    public java.util.Date getAenddat() {
        return this._aenddat;
    }

    /**
     * Turns a ValidationException from validate into false; any other exception still propagates.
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

    public void setEvart(final java.lang.String evart) {
        this._evart = evart;
    }

    public void setEvbez(final java.lang.String evbez) {
        this._evbez = evbez;
    }

    public void setAbgasvol(final java.math.BigDecimal abgasvol) {
        this._abgasvol = abgasvol;
    }

    public void setFeuchte(final java.lang.Short feuchte) {
        this._feuchte = feuchte;
    }

    public void setTemp(final java.lang.Short temp) {
        this._temp = temp;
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
