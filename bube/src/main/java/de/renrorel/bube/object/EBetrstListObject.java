/*
 * Holds one row of the EBetrst list as a mutable bean made of an intkey and nine text fields. Each
 * text field can be read in three ways: the raw getter, a ...String getter that passes the value
 * through BasicFunktionBean.defaultString, and a ...CutString getter that runs cutLongString first
 * and then defaultString. intkey is read as text by converting it with changeLongToString before
 * defaultString. As in EBerechnungObject, compare, equals and hashCode look only at intkey.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Eintrags-Objekt zur Verwaltung aller Daten für die EBetrst Liste
 */
public class EBetrstListObject implements Comparator, Serializable, Cloneable {
    /**
     * Fixed serialization version; changing it makes previously serialized rows unreadable with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = -7351599607950008817L;
    /**
     * Public constant equal to the simple class name; nothing in this class reads it.
     */
    public static final String CLASS_KEY = "EBetrstListObject";
    //Key
    private Long intkey = null;
    //Freie Felder für DB-Ausgabe
    private String behnr = null;
    private String astnr = null;
    private String name1 = null;
    private String name2 = null;
    private String plzstr = null;
    private String ort = null;
    private String strasse = null;
    private String nr = null;
    private String geheimktext = null;

    /**
     * *********************************************************************
     * GETTER-Methoden
     * **********************************************************************
     */
    public Long getIntkey() {
        return intkey;
    }

    public String getBehnr() {
        return behnr;
    }

    public String getAstnr() {
        return astnr;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public String getPlzstr() {
        return plzstr;
    }

    public String getOrt() {
        return ort;
    }

    public String getStrasse() {
        return strasse;
    }

    public String getNr() {
        return nr;
    }

    public String getGeheimktext() {
        return geheimktext;
    }

    /**
     * Runs two helper steps in order: changeLongToString turns the Long into text, and
     * defaultString then handles that text. The result for a null intkey is whatever those two
     * helpers return.
     */
    public String getIntkeyString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(this.intkey));
    }

    /**
     * Each ...String getter only reads its field and never writes back, so the raw getter still
     * returns the unchanged value.
     */
    public String getBehnrString() {
        return BasicFunktionBean.defaultString(this.behnr);
    }

    public String getAstnrString() {
        return BasicFunktionBean.defaultString(this.astnr);
    }

    public String getName1String() {
        return BasicFunktionBean.defaultString(this.name1);
    }

    public String getName2String() {
        return BasicFunktionBean.defaultString(this.name2);
    }

    public String getPlzstrString() {
        return BasicFunktionBean.defaultString(this.plzstr);
    }

    public String getOrtString() {
        return BasicFunktionBean.defaultString(this.ort);
    }

    public String getStrasseString() {
        return BasicFunktionBean.defaultString(this.strasse);
    }

    public String getNrString() {
        return BasicFunktionBean.defaultString(this.nr);
    }

    public String getGeheimktextString() {
        return BasicFunktionBean.defaultString(this.geheimktext);
    }

    /**
     * Applies cutLongString to the raw field and then defaultString to the shortened result. The
     * field itself is not shortened, so getBehnr and getBehnrString still see the full text.
     */
    public String getBehnrCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.behnr));
    }

    public String getAstnrCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.astnr));
    }

    public String getName1CutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.name1));
    }

    public String getName2CutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.name2));
    }

    public String getPlzstrCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.plzstr));
    }

    public String getOrtCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.ort));
    }

    public String getStrasseCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.strasse));
    }

    public String getNrCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.nr));
    }

    public String getGeheimktextCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.geheimktext));
    }

    /**
     * *********************************************************************
     * SETTER-Methoden
     * **********************************************************************
     */
    public void setIntkey(Long intkey) {
        // intkey decides hashing and equality, so changing it while the row is held in a hashed
        // collection leaves the row filed under its old hash.
        this.intkey = intkey;
    }

    public void setBehnr(String behnr) {
        this.behnr = behnr;
    }

    public void setAstnr(String astnr) {
        this.astnr = astnr;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public void setPlzstr(String plzstr) {
        this.plzstr = plzstr;
    }

    public void setOrt(String ort) {
        this.ort = ort;
    }

    public void setStrasse(String strasse) {
        this.strasse = strasse;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public void setGeheimktext(String geheimktext) {
        this.geheimktext = geheimktext;
    }

    /**
     * *********************************************************************
     * DEFAULT-Konstruktor
     * **********************************************************************
     */
    public EBetrstListObject() {
        // The field initializers already leave every field null, so calling reset() here does not
        // change the state.
        reset();
    }

    /**
     * *********************************************************************
     * Konstruktor
     * **********************************************************************
     */
    public EBetrstListObject(Long intkey, String behnr, String astnr, String name1,
                             String name2, String plzstr, String ort, String strasse, String nr,
                             String geheimktext) {
        // Stores the arguments as given, with no checks. The nine String parameters follow one
        // another, so swapping two of them, such as name1 and name2 or strasse and ort, compiles
        // and silently fills the wrong fields.
        this.intkey = intkey;
        this.behnr = behnr;
        this.astnr = astnr;
        this.name1 = name1;
        this.name2 = name2;
        this.plzstr = plzstr;
        this.ort = ort;
        this.strasse = strasse;
        this.nr = nr;
        this.geheimktext = geheimktext;
    }

    /**
     * *********************************************************************
     * Zuweisung von leeren Werten an alle Variablen
     * **********************************************************************
     */
    public void reset() {
        // Clears all ten fields; a newly added field must also be cleared here and set in the
        // constructor. Afterward intkey is null, so the row equals every other row without an
        // intkey.
        intkey = null;
        behnr = null;
        astnr = null;
        name1 = null;
        name2 = null;
        plzstr = null;
        ort = null;
        strasse = null;
        nr = null;
        geheimktext = null;
    }

    /**
     * *********************************************************************
     * Liefert ein Clone
     * **********************************************************************
     */
    public EBetrstListObject cloning() throws CloneNotSupportedException {
        // The class implements Cloneable, so Object.clone() does not throw here. Every field is a
        // Long or a String, and both are immutable, so the shallow copy cannot be changed through
        // the original.
        return (EBetrstListObject) clone();
    }

    /**
     * *********************************************************************
     * Basis-Vergleich von Daten
     * **********************************************************************
     */
    public int compare(Object o1, Object o2) {
        // Casts both arguments without a check, so a wrong type throws ClassCastException and a
        // null argument throws NullPointerException when its intkey is read. How null intkeys are
        // ordered depends on compareLongValue.
        return BasicFunktionBean.compareLongValue(((EBetrstListObject) o1).intkey,
                ((EBetrstListObject) o2).intkey);
    }

    /**
     * Only intkey decides equality, so two entries without an intkey are equal even if their names
     * and addresses differ. null and other types give false.
     */
    public boolean equals(Object o) {
        if (!(o instanceof EBetrstListObject)) return false;
        return Objects.equals(this.intkey, ((EBetrstListObject) o).intkey);
    }

    public int hashCode() {
        // Hashes only intkey to stay consistent with equals; a null intkey hashes to 0.
        return Objects.hashCode(this.intkey);
    }

    /**
     * *********************************************************************
     * Enthält mehr als 50 Zeichen
     * **********************************************************************
     */
    public String toString() {
        // Fixed text, the same for every instance, with no field values included.
        return "Eintrags-Objekt zur Verwaltung aller Daten für die EBetrst";
    }

}
