/*
 * Serializable value holder for one R3001 record: text fields, sixteen numbered verw slots, two
 * BigDecimal values and one Date, each reached through a plain getter and setter. Nothing is
 * converted or checked when a value is assigned. The only checking happens when validate() hands
 * the whole object to Castor's Validator, and isValid() turns that outcome into a boolean. An
 * R3001Item holds one instance of this class.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3001Fields.
 */
public class R3001Fields implements java.io.Serializable {

    /**
     * Every field starts null and stays null until its setter runs; getters return whatever was
     * stored, including null.
     */
    private java.lang.String _schl;

    private java.lang.String _bland;

    /**
     * Kept as a String, so this class does no year parsing or range checking.
     */
    private java.lang.String _jahrvon;

    private java.lang.String _sortier;

    private java.lang.String _ktext;

    private java.lang.String _ltext;

    private java.lang.String _suformel;

    private java.lang.String _casnr;

    private java.lang.String _synonym;

    /**
     * verw01 through verw16 are sixteen independent fields, each with its own accessors; there is
     * no indexed access, so code that handles all of them has to name each one.
     */
    private java.lang.String _verw01;

    private java.lang.String _verw02;

    private java.lang.String _verw03;

    private java.lang.String _verw04;

    private java.lang.String _verw05;

    private java.lang.String _verw06;

    private java.lang.String _verw07;

    private java.lang.String _verw08;

    private java.lang.String _verw09;

    private java.lang.String _verw10;

    private java.lang.String _verw11;

    private java.lang.String _verw12;

    private java.lang.String _verw13;

    private java.lang.String _verw14;

    private java.lang.String _verw15;

    private java.lang.String _verw16;

    private java.lang.String _phase;

    /**
     * konz and genau are BigDecimal and are stored by reference, so the scale a caller sets comes
     * back unchanged: a setKonz of 0.50 returns 0.50 from getKonz, not 0.5.
     */
    private java.math.BigDecimal _konz;

    private java.math.BigDecimal _genau;

    /**
     * jahrbis is a String like jahrvon, and nothing in this class compares the two.
     */
    private java.lang.String _jahrbis;

    /**
     * java.util.Date is mutable and is held by reference, so the caller and this object share the
     * same instance.
     */
    private java.util.Date _aenddat;

    /**
     * Sets no field, which leaves every value null.
     */
    public R3001Fields() {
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

    public java.lang.String getSuformel() {
        return this._suformel;
    }

    public java.lang.String getCasnr() {
        return this._casnr;
    }

    public java.lang.String getSynonym() {
        return this._synonym;
    }

    public java.lang.String getVerw01() {
        return this._verw01;
    }

    public java.lang.String getVerw02() {
        return this._verw02;
    }

    public java.lang.String getVerw03() {
        return this._verw03;
    }

    public java.lang.String getVerw04() {
        return this._verw04;
    }

    public java.lang.String getVerw05() {
        return this._verw05;
    }

    public java.lang.String getVerw06() {
        return this._verw06;
    }

    public java.lang.String getVerw07() {
        return this._verw07;
    }

    public java.lang.String getVerw08() {
        return this._verw08;
    }

    public java.lang.String getVerw09() {
        return this._verw09;
    }

    public java.lang.String getVerw10() {
        return this._verw10;
    }

    public java.lang.String getVerw11() {
        return this._verw11;
    }

    public java.lang.String getVerw12() {
        return this._verw12;
    }

    public java.lang.String getVerw13() {
        return this._verw13;
    }

    public java.lang.String getVerw14() {
        return this._verw14;
    }

    public java.lang.String getVerw15() {
        return this._verw15;
    }

    public java.lang.String getVerw16() {
        return this._verw16;
    }

    public java.lang.String getPhase() {
        return this._phase;
    }

    public java.math.BigDecimal getKonz() {
        return this._konz;
    }

    public java.math.BigDecimal getGenau() {
        return this._genau;
    }

    public java.lang.String getJahrbis() {
        return this._jahrbis;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result also changes this object's
     * value.
     */
    public java.util.Date getAenddat() {
        return this._aenddat;
    }

    /**
     * Runs validate() and reports the outcome: false when it throws ValidationException, true when
     * it completes; any other exception still propagates to the caller.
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

    public void setSuformel(final java.lang.String suformel) {
        this._suformel = suformel;
    }

    public void setCasnr(final java.lang.String casnr) {
        this._casnr = casnr;
    }

    public void setSynonym(final java.lang.String synonym) {
        this._synonym = synonym;
    }

    public void setVerw01(final java.lang.String verw01) {
        this._verw01 = verw01;
    }

    public void setVerw02(final java.lang.String verw02) {
        this._verw02 = verw02;
    }

    public void setVerw03(final java.lang.String verw03) {
        this._verw03 = verw03;
    }

    public void setVerw04(final java.lang.String verw04) {
        this._verw04 = verw04;
    }

    public void setVerw05(final java.lang.String verw05) {
        this._verw05 = verw05;
    }

    public void setVerw06(final java.lang.String verw06) {
        this._verw06 = verw06;
    }

    public void setVerw07(final java.lang.String verw07) {
        this._verw07 = verw07;
    }

    public void setVerw08(final java.lang.String verw08) {
        this._verw08 = verw08;
    }

    public void setVerw09(final java.lang.String verw09) {
        this._verw09 = verw09;
    }

    public void setVerw10(final java.lang.String verw10) {
        this._verw10 = verw10;
    }

    public void setVerw11(final java.lang.String verw11) {
        this._verw11 = verw11;
    }

    public void setVerw12(final java.lang.String verw12) {
        this._verw12 = verw12;
    }

    public void setVerw13(final java.lang.String verw13) {
        this._verw13 = verw13;
    }

    public void setVerw14(final java.lang.String verw14) {
        this._verw14 = verw14;
    }

    public void setVerw15(final java.lang.String verw15) {
        this._verw15 = verw15;
    }

    public void setVerw16(final java.lang.String verw16) {
        this._verw16 = verw16;
    }

    public void setPhase(final java.lang.String phase) {
        this._phase = phase;
    }

    public void setKonz(final java.math.BigDecimal konz) {
        this._konz = konz;
    }

    public void setGenau(final java.math.BigDecimal genau) {
        this._genau = genau;
    }

    public void setJahrbis(final java.lang.String jahrbis) {
        this._jahrbis = jahrbis;
    }

    public void setAenddat(final java.util.Date aenddat) {
        // Stores the caller's Date as is; later changes to that Date show up through getAenddat().
        this._aenddat = aenddat;
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created on every call, so no validator state carries over from one
        // check to the next.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Throws ValidationException when the object fails Castor's checks; returning normally
        // means it passed.
        validator.validate(this);
    }

}
