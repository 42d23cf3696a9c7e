/*
 * Carries eight text values, twelve BigDecimal values and one change date behind plain getters and
 * setters, and checks the record with Castor on request. Setters store whatever they get, null
 * included, so every rule is applied only when validate runs; isValid runs the same check and
 * reports a boolean instead of throwing. R1003Item wraps one instance of this record.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1003Fields.
 */
public class R1003Fields implements java.io.Serializable {

    private java.lang.String _schl;

    private java.lang.String _bland;

    /**
     * Kept as text; no code here parses it or checks that it does not come after _jahrbis.
     */
    private java.lang.String _jahrvon;

    private java.lang.String _ktext;

    private java.lang.String _sortier;

    private java.lang.String _ltext;

    /**
     * The twelve BigDecimal fields form rechts/hoch pairs for the suffixes ol, ur and m, each with
     * and without a trailing 1. Nothing in this class ties a pair together, so one half can be set
     * while its partner stays null.
     */
    private java.math.BigDecimal _rechtsol;

    private java.math.BigDecimal _hochol;

    private java.math.BigDecimal _rechtsur;

    private java.math.BigDecimal _hochur;

    private java.math.BigDecimal _rechtsol1;

    private java.math.BigDecimal _hochol1;

    private java.math.BigDecimal _rechtsur1;

    private java.math.BigDecimal _hochur1;

    private java.math.BigDecimal _rechtsm;

    private java.math.BigDecimal _hochm;

    private java.math.BigDecimal _rechtsm1;

    private java.math.BigDecimal _hochm1;

    /**
     * A String, so any leading zeros in the value are kept exactly as written.
     */
    private java.lang.String _plz;

    private java.lang.String _jahrbis;

    /**
     * Stored as the caller's Date reference; unlike the immutable BigDecimal fields, this one
     * changes if the caller later mutates that Date.
     */
    private java.util.Date _aenddat;

    public R1003Fields() {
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

    public java.lang.String getKtext() {
        return this._ktext;
    }

    public java.lang.String getSortier() {
        return this._sortier;
    }

    public java.lang.String getLtext() {
        return this._ltext;
    }

    public java.math.BigDecimal getRechtsol() {
        return this._rechtsol;
    }

    public java.math.BigDecimal getHochol() {
        return this._hochol;
    }

    public java.math.BigDecimal getRechtsur() {
        return this._rechtsur;
    }

    public java.math.BigDecimal getHochur() {
        return this._hochur;
    }

    public java.math.BigDecimal getRechtsol1() {
        return this._rechtsol1;
    }

    public java.math.BigDecimal getHochol1() {
        return this._hochol1;
    }

    public java.math.BigDecimal getRechtsur1() {
        return this._rechtsur1;
    }

    public java.math.BigDecimal getHochur1() {
        return this._hochur1;
    }

    public java.math.BigDecimal getRechtsm() {
        return this._rechtsm;
    }

    public java.math.BigDecimal getHochm() {
        return this._hochm;
    }

    public java.math.BigDecimal getRechtsm1() {
        return this._rechtsm1;
    }

    public java.math.BigDecimal getHochm1() {
        return this._hochm1;
    }

    public java.lang.String getPlz() {
        return this._plz;
    }

    public java.lang.String getJahrbis() {
        return this._jahrbis;
    }

    public java.util.Date getAenddat() {
        return this._aenddat;
    }

    /**
     * Only ValidationException yields false; any other exception raised during validation escapes
     * to the caller.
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

    public void setKtext(final java.lang.String ktext) {
        this._ktext = ktext;
    }

    public void setSortier(final java.lang.String sortier) {
        this._sortier = sortier;
    }

    public void setLtext(final java.lang.String ltext) {
        this._ltext = ltext;
    }

    /**
     * No scale or range check happens here, and BigDecimal keeps the scale it arrives with: 1.0
     * and 1.00 stay distinct under equals, though compareTo treats them as equal.
     */
    public void setRechtsol(final java.math.BigDecimal rechtsol) {
        this._rechtsol = rechtsol;
    }

    public void setHochol(final java.math.BigDecimal hochol) {
        this._hochol = hochol;
    }

    public void setRechtsur(final java.math.BigDecimal rechtsur) {
        this._rechtsur = rechtsur;
    }

    public void setHochur(final java.math.BigDecimal hochur) {
        this._hochur = hochur;
    }

    public void setRechtsol1(final java.math.BigDecimal rechtsol1) {
        this._rechtsol1 = rechtsol1;
    }

    public void setHochol1(final java.math.BigDecimal hochol1) {
        this._hochol1 = hochol1;
    }

    public void setRechtsur1(final java.math.BigDecimal rechtsur1) {
        this._rechtsur1 = rechtsur1;
    }

    public void setHochur1(final java.math.BigDecimal hochur1) {
        this._hochur1 = hochur1;
    }

    public void setRechtsm(final java.math.BigDecimal rechtsm) {
        this._rechtsm = rechtsm;
    }

    public void setHochm(final java.math.BigDecimal hochm) {
        this._hochm = hochm;
    }

    public void setRechtsm1(final java.math.BigDecimal rechtsm1) {
        this._rechtsm1 = rechtsm1;
    }

    public void setHochm1(final java.math.BigDecimal hochm1) {
        this._hochm1 = hochm1;
    }

    public void setPlz(final java.lang.String plz) {
        this._plz = plz;
    }

    public void setJahrbis(final java.lang.String jahrbis) {
        this._jahrbis = jahrbis;
    }

    public void setAenddat(final java.util.Date aenddat) {
        this._aenddat = aenddat;
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created on each call, so no checking state survives between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
