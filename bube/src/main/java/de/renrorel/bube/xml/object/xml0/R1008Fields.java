/*
 * Stores one record as unchecked properties: seven strings and a Date, each with a getter and
 * setter that pass the value through unchanged. Every field begins as null. Checking happens only
 * when requested: validate runs Castor's Validator over the whole object and throws a
 * ValidationException on failure, and isValid reports the same result as a boolean. Because the
 * setters never validate, an object may hold invalid values until one of those two methods is
 * called.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1008Fields.
 */
public class R1008Fields implements java.io.Serializable {

    private java.lang.String _schl;

    private java.lang.String _bland;

    /**
     * Held as a String, as _jahrbis is. This class never compares the pair.
     */
    private java.lang.String _jahrvon;

    private java.lang.String _sortier;

    private java.lang.String _ktext;

    private java.lang.String _ltext;

    private java.lang.String _jahrbis;

    /**
     * setAenddat assigns the given Date reference directly, so a change made later through the
     * caller's Date also changes what getAenddat returns.
     */
    private java.util.Date _aenddat;

    public R1008Fields() {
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

    public java.lang.String getJahrbis() {
        return this._jahrbis;
    }

    public java.util.Date getAenddat() {
        return this._aenddat;
    }

    /**
     * Maps a ValidationException to false and a normal return to true. Runtime exceptions are not
     * caught.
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
