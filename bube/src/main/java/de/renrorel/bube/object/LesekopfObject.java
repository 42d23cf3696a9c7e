/*
 * Holds one flat header record of nullable values: a module string plus groups of fields, each
 * made of a Long key and String numbers, names or descriptions. Values come in through the setters
 * or the all-args constructor. They go out through three tiers of getters: raw getters that return
 * the stored value, "String" getters that pass it through BasicFunktionBean.defaultString, and
 * "CutString" getters. The no-arg constructor and reset leave every field null. An instance reused
 * for another record should be reset first, or it keeps values that the new record never set.
 * cloning returns a shallow copy made by Object.clone.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;

/**
 * Serializable lets instances be written with Java serialization, and Cloneable lets Object.clone
 * inside cloning succeed instead of throwing. Every field is a String or a Long, both immutable,
 * so a clone and its original cannot change each other's values through shared objects.
 */
public class LesekopfObject implements Serializable, Cloneable {
    /**
     * Fixed serialization version; changing it makes streams written with the old value fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -2043115758732310579L;

    /**
     * A literal copy of the simple class name rather than a value derived from the class, so
     * renaming the class leaves this key unchanged.
     */
    public static final String CLASS_KEY = "LesekopfObject";

    // Modul
    private String modul = null;

    /**
     * First of the prefixed field groups; each group starts with a Long intkey followed by its
     * String values, and null in any field means the value is unset.
     */
    private Long sarb_intkey = null;

    private String sarb_astnr = null;

    private String sarb_name1 = null;

    private String sarb_name2 = null;

    private String sanl_anlnr = null;

    private Long sanl_intkey = null;

    private String sanl_anlbez = null;

    private Long pbetrieb_intkey = null;

    private String pbetrieb_kennnr = null;

    private String pbetrieb_name1 = null;

    private String pbetrieb_name2 = null;

    private Long ptaet_intkey = null;

    private String ptaet_nrprtr = null;

    private String ptaet_bez = null;

    /**
     * The ggfa group has the most fields; anlnr and annr are the two that getGgfa_anlnr_annrString
     * joins into one display value.
     */
    private Long ggfa_intkey = null;

    private String ggfa_idnr = null;

    private String ggfa_name1 = null;

    private String ggfa_name2 = null;

    private String ggfa_anlnr = null;

    private String ggfa_annr = null;

    private String ggfa_anlname = null;

    private Long ebetrst_intkey = null;

    private String ebetrst_behnr = null;

    private String ebetrst_astnr = null;

    private String ebetrst_name1 = null;

    private String ebetrst_name2 = null;

    private Long eanlage_intkey = null;

    private String eanlage_nr = null;

    private String eanlage_name = null;

    private Long ean_intkey = null;

    private String ean_nr = null;

    private String ean_name = null;

    private Long equelle_intkey = null;

    private String equelle_quellnr = null;

    private String equelle_quellbez = null;

    private Long eev_intkey = null;

    private String eev_ebvnr = null;

    private String eev_ebvbez = null;
    
    /**
     * Konstruktor fuer das Objekt.
     * 
     */
    public LesekopfObject() {
        // After this call every field is null, the same state reset produces, so a new object and
        // a reset one cannot differ; a field added to the class needs a line in reset to keep that
        // true.
        reset();
    }

    /**
     * Raw getters return the stored reference unchanged, including null; no defaulting or
     * shortening happens on this path.
     */
    public String getModul() {
        return modul;
    }

    /**
     * Key getters return Long with no String or Cut variant, so an unset key reaches the caller as
     * null, and auto-unboxing it into a long throws a NullPointerException.
     */
    public Long getSarb_intkey() {
        return sarb_intkey;
    }

    public String getSarb_astnr() {
        return sarb_astnr;
    }

    public String getSarb_name1() {
        return sarb_name1;
    }

    public String getSarb_name2() {
        return sarb_name2;
    }

    public Long getSanl_intkey() {
        return sanl_intkey;
    }

    public String getSanl_anlnr() {
        return sanl_anlnr;
    }

    public String getSanl_anlbez() {
        return sanl_anlbez;
    }

    public Long getPbetrieb_intkey() {
        return pbetrieb_intkey;
    }

    public String getPbetrieb_kennnr() {
        return pbetrieb_kennnr;
    }

    public String getPbetrieb_name1() {
        return pbetrieb_name1;
    }

    public String getPbetrieb_name2() {
        return pbetrieb_name2;
    }

    public Long getPtaet_intkey() {
        return ptaet_intkey;
    }

    public String getPtaet_nrprtr() {
        return ptaet_nrprtr;
    }

    public String getPtaet_bez() {
        return ptaet_bez;
    }

    public Long getGgfa_intkey() {
        return ggfa_intkey;
    }

    public String getGgfa_idnr() {
        return ggfa_idnr;
    }

    public String getGgfa_name1() {
        return ggfa_name1;
    }

    public String getGgfa_name2() {
        return ggfa_name2;
    }

    public String getGgfa_anlnr() {
        return ggfa_anlnr;
    }

    public String getGgfa_annr() {
        return ggfa_annr;
    }

    public String getGgfa_anlname() {
        return ggfa_anlname;
    }

    public Long getEbetrst_intkey() {
        return ebetrst_intkey;
    }

    public String getEbetrst_behnr() {
        return ebetrst_behnr;
    }

    public String getEbetrst_astnr() {
        return ebetrst_astnr;
    }

    public String getEbetrst_name1() {
        return ebetrst_name1;
    }

    public String getEbetrst_name2() {
        return ebetrst_name2;
    }

    public Long getEanlage_intkey() {
        return eanlage_intkey;
    }

    public String getEanlage_nr() {
        return eanlage_nr;
    }

    public String getEanlage_name() {
        return eanlage_name;
    }

    public Long getEan_intkey() {
        return ean_intkey;
    }

    public String getEan_nr() {
        return ean_nr;
    }

    public String getEan_name() {
        return ean_name;
    }

    public Long getEquelle_intkey() {
        return equelle_intkey;
    }

    public String getEquelle_quellnr() {
        return equelle_quellnr;
    }

    public String getEquelle_quellbez() {
        return equelle_quellbez;
    }

    public Long getEev_intkey() {
        return eev_intkey;
    }

    public String getEev_ebvnr() {
        return eev_ebvnr;
    }

    public String getEev_ebvbez() {
        return eev_ebvbez;
    }

    // Getter mit defaultString
    public String getModulString() {
        // String getters read the field directly instead of going through the raw getter and hand
        // it to BasicFunktionBean.defaultString; only String fields have this variant.
        return BasicFunktionBean.defaultString(this.modul);
    }

    public String getSarb_astnrString() {
        return BasicFunktionBean.defaultString(this.sarb_astnr);
    }

    public String getSarb_name1String() {
        return BasicFunktionBean.defaultString(this.sarb_name1);
    }

    public String getSarb_name2String() {
        return BasicFunktionBean.defaultString(this.sarb_name2);
    }

    public String getSanl_anlnrString() {
        return BasicFunktionBean.defaultString(this.sanl_anlnr);
    }

    public String getSanl_anlbezString() {
        return BasicFunktionBean.defaultString(this.sanl_anlbez);
    }

    public String getPbetrieb_kennnrString() {
        return BasicFunktionBean.defaultString(this.pbetrieb_kennnr);
    }

    public String getPbetrieb_name1String() {
        return BasicFunktionBean.defaultString(this.pbetrieb_name1);
    }

    public String getPbetrieb_name2String() {
        return BasicFunktionBean.defaultString(this.pbetrieb_name2);
    }

    public String getPtaet_nrprtrString() {
        return BasicFunktionBean.defaultString(this.ptaet_nrprtr);
    }

    public String getPtaet_bezString() {
        return BasicFunktionBean.defaultString(this.ptaet_bez);
    }

    public String getGgfa_idnrString() {
        return BasicFunktionBean.defaultString(this.ggfa_idnr);
    }

    public String getGgfa_name1String() {
        return BasicFunktionBean.defaultString(this.ggfa_name1);
    }

    public String getGgfa_name2String() {
        return BasicFunktionBean.defaultString(this.ggfa_name2);
    }

    public String getGgfa_anlnrString() {
        return BasicFunktionBean.defaultString(this.ggfa_anlnr);
    }

    public String getGgfa_annrString() {
        return BasicFunktionBean.defaultString(this.ggfa_annr);
    }

    public String getGgfa_anlnameString() {
        return BasicFunktionBean.defaultString(this.ggfa_anlname);
    }

    /**
     * Joins the two ggfa numbers with a slash, both read through the String getters so
     * defaultString has run on each first; for example anlnr "4711" and annr "02" give "4711/02",
     * while anlnr "4711" with an annr that isEmpty reports as empty gives just "4711".
     */
    public String getGgfa_anlnr_annrString() {
        String anlnr = this.getGgfa_anlnrString();
        String annr = this.getGgfa_annrString();
        // The empty check on annr is what keeps a result such as "4711/" from appearing when there
        // is no second number.
        if (BasicFunktionBean.isEmpty(annr)) {
            return anlnr;
        } else {
            // The concatenation builds a new String in the local variable only, so the stored ggfa
            // fields stay as they were.
            anlnr += "/" + annr;
            return anlnr;
        }
    }

    public String getEbetrst_behnrString() {
        return BasicFunktionBean.defaultString(this.ebetrst_behnr);
    }

    public String getEbetrst_astnrString() {
        return BasicFunktionBean.defaultString(this.ebetrst_astnr);
    }

    public String getEbetrst_name1String() {
        return BasicFunktionBean.defaultString(this.ebetrst_name1);
    }

    public String getEbetrst_name2String() {
        return BasicFunktionBean.defaultString(this.ebetrst_name2);
    }

    public String getEanlage_nrString() {
        return BasicFunktionBean.defaultString(this.eanlage_nr);
    }

    public String getEanlage_nameString() {
        return BasicFunktionBean.defaultString(this.eanlage_name);
    }

    public String getEan_nrString() {
        return BasicFunktionBean.defaultString(this.ean_nr);
    }

    public String getEan_nameString() {
        return BasicFunktionBean.defaultString(this.ean_name);
    }

    public String getEquelle_quellnrString() {
        return BasicFunktionBean.defaultString(this.equelle_quellnr);
    }

    public String getEquelle_quellbezString() {
        return BasicFunktionBean.defaultString(this.equelle_quellbez);
    }

    public String getEev_ebvnrString() {
        return BasicFunktionBean.defaultString(this.eev_ebvnr);
    }

    public String getEev_ebvbezString() {
        return BasicFunktionBean.defaultString(this.eev_ebvbez);
    }

    // Getter fuer gekuerzte Strings
    public String getModulCutString() {
        // Cut getters call cutLongString on the raw field first and apply defaultString to
        // whatever that returns, so for a null field defaultString receives cutLongString's result
        // for null, not the null itself.
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.modul));
    }

    public String getSarb_astnrCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.sarb_astnr));
    }

    public String getSarb_name1CutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.sarb_name1));
    }

    public String getSarb_name2CutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.sarb_name2));
    }

    public String getSanl_anlnrCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.sanl_anlnr));
    }

    public String getSanl_anlbezCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.sanl_anlbez));
    }

    public String getPbetrieb_kennnrCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.pbetrieb_kennnr));
    }

    public String getPbetrieb_name1CutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.pbetrieb_name1));
    }

    public String getPbetrieb_name2CutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.pbetrieb_name2));
    }

    public String getPtaet_nrprtrCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.ptaet_nrprtr));
    }

    public String getPtaet_bezCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.ptaet_bez));
    }

    public String getGgfa_idnrCutString() {
        return BasicFunktionBean.defaultString(this.ggfa_idnr);
    }

    public String getGgfa_name1CutString() {
        return BasicFunktionBean.defaultString(this.ggfa_name1);
    }

    public String getGgfa_name2CutString() {
        return BasicFunktionBean.defaultString(this.ggfa_name2);
    }

    public String getGgfa_anlnrCutString() {
        return BasicFunktionBean.defaultString(this.ggfa_anlnr);
    }

    public String getGgfa_annrCutString() {
        return BasicFunktionBean.defaultString(this.ggfa_annr);
    }

    public String getGgfa_anlnameCutString() {
        return BasicFunktionBean.defaultString(this.ggfa_anlname);
    }

    public String getEbetrst_behnrCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.ebetrst_behnr));
    }

    public String getEbetrst_astnrCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.ebetrst_astnr));
    }

    public String getEbetrst_name1CutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.ebetrst_name1));
    }

    public String getEbetrst_name2CutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.ebetrst_name2));
    }

    public String getEanlage_nrCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.eanlage_nr));
    }

    public String getEanlage_nameCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.eanlage_name));
    }

    public String getEan_nrCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.ean_nr));
    }

    public String getEan_nameCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.ean_name));
    }

    public String getEquelle_quellnrCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.equelle_quellnr));
    }

    public String getEquelle_quellbezCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.equelle_quellbez));
    }

    public String getEev_ebvnrCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.eev_ebvnr));
    }

    public String getEev_ebvbezCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.eev_ebvbez));
    }

    // Setzen der einzelnen Daten
    public void setModul(String modul) {
        // Setters store the argument exactly as given, with no validation, trimming or copying,
        // and accept null to mark a value unset; defaulting is left to the String getters at read
        // time, so the raw getters still see null.
        this.modul = modul;
    }

    /**
     * Key setters likewise accept any Long, including null, zero or negative values, without
     * checks.
     */
    public void setSarb_intkey(Long sarb_intkey) {
        this.sarb_intkey = sarb_intkey;
    }

    public void setSarb_astnr(String sarb_astnr) {
        this.sarb_astnr = sarb_astnr;
    }

    public void setSarb_name1(String sarb_name1) {
        this.sarb_name1 = sarb_name1;
    }

    public void setSarb_name2(String sarb_name2) {
        this.sarb_name2 = sarb_name2;
    }

    public void setSanl_intkey(Long sanl_intkey) {
        this.sanl_intkey = sanl_intkey;
    }

    public void setSanl_anlnr(String sanl_anlnr) {
        this.sanl_anlnr = sanl_anlnr;
    }

    public void setSanl_anlbez(String sanl_anlbez) {
        this.sanl_anlbez = sanl_anlbez;
    }

    public void setPbetrieb_intkey(Long pbetrieb_intkey) {
        this.pbetrieb_intkey = pbetrieb_intkey;
    }

    public void setPbetrieb_kennnr(String pbetrieb_kennnr) {
        this.pbetrieb_kennnr = pbetrieb_kennnr;
    }

    public void setPbetrieb_name1(String pbetrieb_name1) {
        this.pbetrieb_name1 = pbetrieb_name1;
    }

    public void setPbetrieb_name2(String pbetrieb_name2) {
        this.pbetrieb_name2 = pbetrieb_name2;
    }

    public void setPtaet_intkey(Long ptaet_intkey) {
        this.ptaet_intkey = ptaet_intkey;
    }

    public void setPtaet_nrprtr(String ptaet_nrprtr) {
        this.ptaet_nrprtr = ptaet_nrprtr;
    }

    public void setPtaet_bez(String ptaet_bez) {
        this.ptaet_bez = ptaet_bez;
    }

    public void setGgfa_intkey(Long ggfa_intkey) {
        this.ggfa_intkey = ggfa_intkey;
    }

    public void setGgfa_idnr(String ggfa_idnr) {
        this.ggfa_idnr = ggfa_idnr;
    }

    public void setGgfa_name1(String ggfa_name1) {
        this.ggfa_name1 = ggfa_name1;
    }

    public void setGgfa_name2(String ggfa_name2) {
        this.ggfa_name2 = ggfa_name2;
    }

    public void setGgfa_anlnr(String ggfa_anlnr) {
        this.ggfa_anlnr = ggfa_anlnr;
    }

    public void setGgfa_annr(String ggfa_annr) {
        this.ggfa_annr = ggfa_annr;
    }

    public void setGgfa_anlname(String ggfa_anlname) {
        this.ggfa_anlname = ggfa_anlname;
    }

    public void setEbetrst_intkey(Long ebetrst_intkey) {
        this.ebetrst_intkey = ebetrst_intkey;
    }

    public void setEbetrst_behnr(String ebetrst_behnr) {
        this.ebetrst_behnr = ebetrst_behnr;
    }

    public void setEbetrst_astnr(String ebetrst_astnr) {
        this.ebetrst_astnr = ebetrst_astnr;
    }

    public void setEbetrst_name1(String ebetrst_name1) {
        this.ebetrst_name1 = ebetrst_name1;
    }

    public void setEbetrst_name2(String ebetrst_name2) {
        this.ebetrst_name2 = ebetrst_name2;
    }

    public void setEanlage_intkey(Long eanlage_intkey) {
        this.eanlage_intkey = eanlage_intkey;
    }

    public void setEanlage_nr(String eanlage_nr) {
        this.eanlage_nr = eanlage_nr;
    }

    public void setEanlage_name(String eanlage_name) {
        this.eanlage_name = eanlage_name;
    }

    public void setEan_intkey(Long ean_intkey) {
        this.ean_intkey = ean_intkey;
    }

    public void setEan_nr(String ean_nr) {
        this.ean_nr = ean_nr;
    }

    public void setEan_name(String ean_name) {
        this.ean_name = ean_name;
    }

    public void setEquelle_intkey(Long equelle_intkey) {
        this.equelle_intkey = equelle_intkey;
    }

    public void setEquelle_quellnr(String equelle_quellnr) {
        this.equelle_quellnr = equelle_quellnr;
    }

    public void setEquelle_quellbez(String equelle_quellbez) {
        this.equelle_quellbez = equelle_quellbez;
    }

    public void setEev_intkey(Long eev_intkey) {
        this.eev_intkey = eev_intkey;
    }

    public void setEev_ebvnr(String eev_ebvnr) {
        this.eev_ebvnr = eev_ebvnr;
    }

    public void setEev_ebvbez(String eev_ebvbez) {
        this.eev_ebvbez = eev_ebvbez;
    }

    /**
     * Konstruktor fuer das Objekt.
     * 
     * @param modul
     * @param sarb_intkey
     * @param sarb_astnr
     * @param sarb_name1
     * @param sarb_name2
     * @param sanl_intkey
     * @param sanl_anlnr
     * @param sanl_anlbez
     * @param pbetrieb_intkey
     * @param pbetrieb_kennnr
     * @param pbetrieb_name1
     * @param pbetrieb_name2
     * @param ptaet_intkey
     * @param ptaet_nrprtr
     * @param ptaet_bez
     * @param ggfa_intkey
     * @param ggfa_idnr
     * @param ggfa_name1
     * @param ggfa_name2
     * @param ggfa_anlnr
     * @param ggfa_annr
     * @param ggfa_anlname
     * @param ebetrst_intkey
     * @param ebetrst_behnr
     * @param ebetrst_astnr
     * @param ebetrst_name1
     * @param ebetrst_name2
     * @param eanlage_intkey
     * @param eanlage_nr
     * @param eanlage_name
     * @param ean_intkey
     * @param ean_nr
     * @param ean_name
     * @param equelle_intkey
     * @param equelle_quellnr
     * @param equelle_quellbez
     * @param eev_intkey
     * @param eev_ebvnr
     * @param eev_ebvbez
     */
    public LesekopfObject(String modul, Long sarb_intkey, String sarb_astnr, String sarb_name1, String sarb_name2,
            Long sanl_intkey, String sanl_anlnr, String sanl_anlbez, Long pbetrieb_intkey, String pbetrieb_kennnr,
            String pbetrieb_name1, String pbetrieb_name2, Long ptaet_intkey, String ptaet_nrprtr, String ptaet_bez,
            Long ggfa_intkey, String ggfa_idnr, String ggfa_name1, String ggfa_name2, String ggfa_anlnr,
            String ggfa_annr, String ggfa_anlname, Long ebetrst_intkey, String ebetrst_behnr, String ebetrst_astnr,
            String ebetrst_name1, String ebetrst_name2, Long eanlage_intkey, String eanlage_nr, String eanlage_name,
            Long ean_intkey, String ean_nr, String ean_name, Long equelle_intkey, String equelle_quellnr,
            String equelle_quellbez, Long eev_intkey, String eev_ebvnr, String eev_ebvbez) {
        // The parameters are positional, and most share the type String, so two swapped arguments
        // compile without error and land in the wrong fields; pass them in the order of the field
        // declarations.
        super();

        // Each field is assigned directly from its parameter, nulls included, and reset is not
        // called here; because every field is assigned, none keeps an older value.
        this.modul = modul;
        this.sarb_intkey = sarb_intkey;
        this.sarb_astnr = sarb_astnr;
        this.sarb_name1 = sarb_name1;
        this.sarb_name2 = sarb_name2;
        this.sanl_intkey = sanl_intkey;
        this.sanl_anlnr = sanl_anlnr;
        this.sanl_anlbez = sanl_anlbez;
        this.pbetrieb_intkey = pbetrieb_intkey;
        this.pbetrieb_kennnr = pbetrieb_kennnr;
        this.pbetrieb_name1 = pbetrieb_name1;
        this.pbetrieb_name2 = pbetrieb_name2;
        this.ptaet_intkey = ptaet_intkey;
        this.ptaet_nrprtr = ptaet_nrprtr;
        this.ptaet_bez = ptaet_bez;
        this.ggfa_intkey = ggfa_intkey;
        this.ggfa_idnr = ggfa_idnr;
        this.ggfa_name1 = ggfa_name1;
        this.ggfa_name2 = ggfa_name2;
        this.ggfa_anlnr = ggfa_anlnr;
        this.ggfa_annr = ggfa_annr;
        this.ggfa_anlname = ggfa_anlname;
        this.ebetrst_intkey = ebetrst_intkey;
        this.ebetrst_behnr = ebetrst_behnr;
        this.ebetrst_astnr = ebetrst_astnr;
        this.ebetrst_name1 = ebetrst_name1;
        this.ebetrst_name2 = ebetrst_name2;
        this.eanlage_intkey = eanlage_intkey;
        this.eanlage_nr = eanlage_nr;
        this.eanlage_name = eanlage_name;
        this.ean_intkey = ean_intkey;
        this.ean_nr = ean_nr;
        this.ean_name = ean_name;
        this.equelle_intkey = equelle_intkey;
        this.equelle_quellnr = equelle_quellnr;
        this.equelle_quellbez = equelle_quellbez;
        this.eev_intkey = eev_intkey;
        this.eev_ebvnr = eev_ebvnr;
        this.eev_ebvbez = eev_ebvbez;
    }

    /**
     * Methode zum Zuruecksetzen aller gesetzten Objekte/Variablen zur Handhabung von unbeschriebenen und definierten
     * Daten.
     * 
     */
    public void reset() {
        // Sets every field back to null, the same state as a fresh no-arg instance. A new field
        // must be added here and to the all-args constructor, or reset will leave its previous
        // value in place.
        this.modul = null;
        this.sarb_intkey = null;
        this.sarb_astnr = null;
        this.sarb_name1 = null;
        this.sarb_name2 = null;
        this.sanl_intkey = null;
        this.sanl_anlnr = null;
        this.sanl_anlbez = null;
        this.pbetrieb_intkey = null;
        this.pbetrieb_kennnr = null;
        this.pbetrieb_name1 = null;
        this.pbetrieb_name2 = null;
        this.ptaet_intkey = null;
        this.ptaet_nrprtr = null;
        this.ptaet_bez = null;
        this.ggfa_intkey = null;
        this.ggfa_idnr = null;
        this.ggfa_name1 = null;
        this.ggfa_name2 = null;
        this.ggfa_anlnr = null;
        this.ggfa_annr = null;
        this.ggfa_anlname = null;
        this.ebetrst_intkey = null;
        this.ebetrst_behnr = null;
        this.ebetrst_astnr = null;
        this.ebetrst_name1 = null;
        this.ebetrst_name2 = null;
        this.eanlage_intkey = null;
        this.eanlage_nr = null;
        this.eanlage_name = null;
        this.ean_intkey = null;
        this.ean_nr = null;
        this.ean_name = null;
        this.equelle_intkey = null;
        this.equelle_quellnr = null;
        this.equelle_quellbez = null;
        this.eev_intkey = null;
        this.eev_ebvnr = null;
        this.eev_ebvbez = null;
    }

    /**
     * Methode zum Erzeugen des Clon-Objekts.
     * 
     * @return Clon-Objekt
     * @throws CloneNotSupportedException
     */
    public LesekopfObject cloning() throws CloneNotSupportedException {
        // Object.clone creates a new instance without running any constructor and copies each
        // field reference; the declared CloneNotSupportedException is thrown by Object.clone only
        // for classes that do not implement Cloneable. Setting a field on the copy afterwards does
        // not touch the original.
        return (LesekopfObject) this.clone();
    }

    /**
     * Methode zurueckgeben der Objektbeschreibung.
     * 
     * @see java.lang.Object#toString()
     * @return Objektname
     */
    public String toString() {
        // Returns the same fixed description for every instance rather than the field values, so
        // logging an object shows none of its data.
        return "Eintrags-Objekt zur Verwaltung aller Daten des Lesekopfes";
    }
}
