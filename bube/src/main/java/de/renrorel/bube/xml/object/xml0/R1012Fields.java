/*
 * Carries one record's values as unchecked properties of mixed types: four strings, a Long, two
 * BigDecimals and a Date. All of them are object types, so each starts as null, and null stays
 * distinct from zero. The getters and setters do no conversion or range checks. Validation runs
 * only when asked for: validate passes the object to Castor's Validator and throws on failure, and
 * isValid turns that into a boolean.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1012Fields.
 */
public class R1012Fields implements java.io.Serializable {

    private java.lang.String _gkz;

    /**
     * Because this is a Long and not a long, an unset value reads back as null, and unboxing it
     * would throw a NullPointerException.
     */
    private java.lang.Long _lfdnr;

    private java.lang.String _bland;

    private java.lang.String _jahrvon;

    /**
     * Stored exactly as passed, with no rounding or scale change. The same holds for _hoch.
     */
    private java.math.BigDecimal _rechts;

    private java.math.BigDecimal _hoch;

    private java.lang.String _jahrbis;

    /**
     * setAenddat keeps the caller's Date reference, so that Date object is shared rather than
     * copied.
     */
    private java.util.Date _aenddat;

    public R1012Fields() {
        super();
    }

    public java.lang.String getGkz() {
        return this._gkz;
    }

    public java.lang.Long getLfdnr() {
        return this._lfdnr;
    }

    public java.lang.String getBland() {
        return this._bland;
    }

    public java.lang.String getJahrvon() {
        return this._jahrvon;
    }

    public java.math.BigDecimal getRechts() {
        return this._rechts;
    }

    public java.math.BigDecimal getHoch() {
        return this._hoch;
    }

    public java.lang.String getJahrbis() {
        return this._jahrbis;
    }

    public java.util.Date getAenddat() {
        return this._aenddat;
    }

    /**
     * Returns false only for a ValidationException. Other exceptions propagate.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void setGkz(final java.lang.String gkz) {
        this._gkz = gkz;
    }

    public void setLfdnr(final java.lang.Long lfdnr) {
        this._lfdnr = lfdnr;
    }

    public void setBland(final java.lang.String bland) {
        this._bland = bland;
    }

    public void setJahrvon(final java.lang.String jahrvon) {
        this._jahrvon = jahrvon;
    }

    public void setRechts(final java.math.BigDecimal rechts) {
        this._rechts = rechts;
    }

    public void setHoch(final java.math.BigDecimal hoch) {
        this._hoch = hoch;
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
