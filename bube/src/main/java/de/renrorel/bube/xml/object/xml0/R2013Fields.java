/*
 * Bean for one R2013Item with a different field set from the other Fields classes: schl, bland,
 * jahrvon and jahrbis plus name, ort, plz, strasse, nr, tel, fax and email, all Strings, and an
 * aenddat Date. Each accessor only stores or returns the reference. The values are checked only
 * when validate runs Castor's XML Validator over the object, which throws ValidationException on
 * failure, or when isValid turns that outcome into a boolean. Set all fields first, then validate.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2013Fields.
 */
public class R2013Fields implements java.io.Serializable {

    /**
     * All thirteen fields start null; an unset value is read back as null.
     */
    private java.lang.String _schl;

    private java.lang.String _bland;

    private java.lang.String _jahrvon;

    private java.lang.String _name;

    private java.lang.String _ort;

    /**
     * plz is a String, so no numeric parsing takes place and any leading characters are kept as
     * given.
     */
    private java.lang.String _plz;

    private java.lang.String _strasse;

    private java.lang.String _nr;

    private java.lang.String _tel;

    private java.lang.String _fax;

    /**
     * email, tel and fax take any String; no format check happens when they are set.
     */
    private java.lang.String _email;

    private java.lang.String _jahrbis;

    /**
     * The caller's Date instance is kept, so mutating it later changes this value.
     */
    private java.util.Date _aenddat;

    public R2013Fields() {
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

    public java.lang.String getName() {
        return this._name;
    }

    public java.lang.String getOrt() {
        return this._ort;
    }

    public java.lang.String getPlz() {
        return this._plz;
    }

    public java.lang.String getStrasse() {
        return this._strasse;
    }

    public java.lang.String getNr() {
        return this._nr;
    }

    public java.lang.String getTel() {
        return this._tel;
    }

    public java.lang.String getFax() {
        return this._fax;
    }

    public java.lang.String getEmail() {
        return this._email;
    }

    public java.lang.String getJahrbis() {
        return this._jahrbis;
    }

    public java.util.Date getAenddat() {
        return this._aenddat;
    }

    /**
     * Example: validate throwing ValidationException gives false, and a normal return gives true.
     * Any other exception reaches the caller.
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

    public void setName(final java.lang.String name) {
        this._name = name;
    }

    public void setOrt(final java.lang.String ort) {
        this._ort = ort;
    }

    public void setPlz(final java.lang.String plz) {
        this._plz = plz;
    }

    public void setStrasse(final java.lang.String strasse) {
        this._strasse = strasse;
    }

    public void setNr(final java.lang.String nr) {
        this._nr = nr;
    }

    public void setTel(final java.lang.String tel) {
        this._tel = tel;
    }

    public void setFax(final java.lang.String fax) {
        this._fax = fax;
    }

    public void setEmail(final java.lang.String email) {
        this._email = email;
    }

    public void setJahrbis(final java.lang.String jahrbis) {
        this._jahrbis = jahrbis;
    }

    public void setAenddat(final java.util.Date aenddat) {
        this._aenddat = aenddat;
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is created for every call, so each check sees the current field
        // values.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
