package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Describes one check: module, kind of check (nr), group (typ), criterion, description, list of
 * states, year range, and the extra where, join and field strings. Only intkey takes part in
 * equals and compare.
 */
public class ZPruefObject
        implements Comparator, Serializable, Cloneable {
    private static final long serialVersionUID = -1877180824640265214L;
    public ZPruefObject() {
        reset();
    }

    /**
     * Getter-Methode für die Eigenschaft intkey
     *
     * @return der Wert der Eigenschaft intkey
     */
    public Long getIntkey() {
        return intkey;
    }

    /**
     * Getter-Methode für die Eigenschaft modul
     *
     * @return der Wert der Eigenschaft modul
     */
    public String getModul() {
        return modul;
    }

    /**
     * Getter-Methode für die Eigenschaft nr
     *
     * @return der Wert der Eigenschaft nr
     */
    public Integer getNr() {
        return nr;
    }

    /**
     * Getter-Methode für die Eigenschaft typ
     *
     * @return der Wert der Eigenschaft typ
     */
    public String getTyp() {
        return typ;
    }

    /**
     * Getter-Methode für die Eigenschaft kriterium
     *
     * @return der Wert der Eigenschaft kriterium
     */
    public String getKriterium() {
        return kriterium;
    }

    /**
     * Getter-Methode für die Eigenschaft beschreibung
     *
     * @return der Wert der Eigenschaft beschreibung
     */
    public String getBeschreibung() {
        return beschreibung;
    }

    /**
     * Getter-Methode für die Eigenschaft bland
     *
     * @return der Wert der Eigenschaft bland
     */
    public String getBland() {
        return bland;
    }

    /**
     * Getter-Methode für die Eigenschaft jahrvon
     *
     * @return der Wert der Eigenschaft jahrvon
     */
    public String getJahrvon() {
        // Years are kept as strings; nothing here checks that jahrvon does not come after jahrbis.
        return jahrvon;
    }

    /**
     * Getter-Methode für die Eigenschaft jahrbis
     *
     * @return der Wert der Eigenschaft jahrbis
     */
    public String getJahrbis() {
        return jahrbis;
    }

    /**
     * Getter-Methode für die Eigenschaft aenddat
     *
     * @return der Wert der Eigenschaft aenddat
     */
    public Date getAenddat() {
        // Returns the stored Date itself, not a copy, so a caller that modifies it changes this
        // object.
        return aenddat;
    }

    /**
     * Getter-Methode für die Eigenschaft xwhere
     *
     * @return der Wert der Eigenschaft xwhere
     */
    public String getXwhere() {
        // Returned exactly as stored; this class neither checks nor changes the text.
        return xwhere;
    }

    /**
     * Getter-Methode für die Eigenschaft xjoin
     *
     * @return der Wert der Eigenschaft xjoin
     */
    public String getXjoin() {
        return xjoin;
    }

    /**
     * Getter-Methode für die Eigenschaft xfields
     *
     * @return der Wert der Eigenschaft xfields
     */
    public String getXfields() {
        return xfields;
    }

    /**
     * Setter-Methode für die Eigenschaft intkey
     *
     * @param intkeyNew der neue Wert der Eigenschaft
     */
    public void setIntkey(Long intkeyNew) {
        this.intkey = intkeyNew;
    }

    /**
     * Setter-Methode für die Eigenschaft modul
     *
     * @param modulNew der neue Wert der Eigenschaft
     */
    public void setModul(String modulNew) {
        this.modul = modulNew;
    }

    /**
     * Setter-Methode für die Eigenschaft nr
     *
     * @param nrNew der neue Wert der Eigenschaft
     */
    public void setNr(Integer nrNew) {
        this.nr = nrNew;
    }

    /**
     * Setter-Methode für die Eigenschaft typ
     *
     * @param typNew der neue Wert der Eigenschaft
     */
    public void setTyp(String typNew) {
        this.typ = typNew;
    }

    /**
     * Setter-Methode für die Eigenschaft kriterium
     *
     * @param kriteriumNew der neue Wert der Eigenschaft
     */
    public void setKriterium(String kriteriumNew) {
        this.kriterium = kriteriumNew;
    }

    /**
     * Setter-Methode für die Eigenschaft beschreibung
     *
     * @param beschreibungNew der neue Wert der Eigenschaft
     */
    public void setBeschreibung(String beschreibungNew) {
        this.beschreibung = beschreibungNew;
    }

    /**
     * Setter-Methode für die Eigenschaft bland
     *
     * @param blandNew der neue Wert der Eigenschaft
     */
    public void setBland(String blandNew) {
        this.bland = blandNew;
    }

    /**
     * Setter-Methode für die Eigenschaft jahrvon
     *
     * @param jahrvonNew der neue Wert der Eigenschaft
     */
    public void setJahrvon(String jahrvonNew) {
        this.jahrvon = jahrvonNew;
    }

    /**
     * Setter-Methode für die Eigenschaft jahrbis
     *
     * @param jahrbisNew der neue Wert der Eigenschaft
     */
    public void setJahrbis(String jahrbisNew) {
        this.jahrbis = jahrbisNew;
    }

    /**
     * Setter-Methode für die Eigenschaft aenddat
     *
     * @param aenddatNew der neue Wert der Eigenschaft
     */
    public void setAenddat(Date aenddatNew) {
        // Keeps the caller's Date reference, so later changes made by the caller show through
        // here.
        this.aenddat = aenddatNew;
    }

    /**
     * Setter-Methode für die Eigenschaft xwhere
     *
     * @param xwhereNew der neue Wert der Eigenschaft
     */
    public void setXwhere(String xwhereNew) {
        this.xwhere = xwhereNew;
    }

    /**
     * Setter-Methode für die Eigenschaft xjoin
     *
     * @param xjoinNew der neue Wert der Eigenschaft
     */
    public void setXjoin(String xjoinNew) {
        this.xjoin = xjoinNew;
    }

    /**
     * Setter-Methode für die Eigenschaft xfields
     *
     * @param xfieldsNew der neue Wert der Eigenschaft
     */
    public void setXfields(String xfieldsNew) {
        this.xfields = xfieldsNew;
    }

    /**
     * modellorientierter Konstruktor
     */
    public ZPruefObject(Long intkeyNew, String modulNew, Integer nrNew,
                        String typNew, String kriteriumNew,
                        String beschreibungNew, String blandNew,
                        String jahrvonNew, String jahrbisNew, Date aenddatNew,
                        String xwhereNew, String xjoinNew, String xfieldsNew) {
        // Values are stored as given, without checks; any reference argument may be null.
        intkey = intkeyNew;
        modul = modulNew;
        nr = nrNew;
        typ = typNew;
        kriterium = kriteriumNew;
        beschreibung = beschreibungNew;
        bland = blandNew;
        jahrvon = jahrvonNew;
        jahrbis = jahrbisNew;
        aenddat = aenddatNew;
        xwhere = xwhereNew;
        xjoin = xjoinNew;
        xfields = xfieldsNew;
    }

    /**
     * Methode zum Zurücksetzen aller Eigenschaften
     */
    public void reset() {
        intkey = null;
        modul = null;
        nr = null;
        typ = null;
        kriterium = null;
        beschreibung = null;
        bland = null;
        jahrvon = null;
        jahrbis = null;
        aenddat = null;
        xwhere = null;
        xjoin = null;
        // All fields, including intkey, become null, so a reset instance equals every other
        // instance whose intkey is null.
        xfields = null;
    }

    /**
     * cloning
     *
     * @return Clone
     * @exception CloneNotSupportedException wenn Klon nicht unterstützt wird.
     */
    public ZPruefObject cloning() throws CloneNotSupportedException {
        // Shallow copy: clone and original share the same aenddat Date instance, so modifying it
        // through one also changes the other. All other fields are immutable.
        return (ZPruefObject) clone();
    }

    /**
     * Vergleicht zwei Objekte anhand von intkey
     * @return das Vergleichsergebnis
     */
    public int compare(Object obj1, Object obj2) {
        // Orders by intkey only; nr, typ and the year range do not affect the order. Both
        // arguments must be ZPruefObject.
        return BasicFunktionBean.compareLongValue(((ZPruefObject) obj1).intkey,
                                                  ((ZPruefObject) obj2).intkey);
    }

    /**
     * Prüft auf Gleichheit anhand von intkey
     * @return true bei gleichem intkey
     */
    public boolean equals(Object obj) {
        // A null obj or an obj of another type gives false; two null intkeys count as equal.
        if (!(obj instanceof ZPruefObject)) {
            return false;
        }
        return Objects.equals(intkey, ((ZPruefObject) obj).intkey);
    }

    /**
     * Hashwert anhand von intkey
     * @return der Hashwert
     */
    public int hashCode() {
        return Objects.hashCode(intkey);
    }

    /**
     * Referenz-String auf das Objekt
     * @return der Referenzstring
     */
    public String toString() {
        return "Eintrags-Objekt zur Verwaltung aller Daten für die ZPruef";
    }

    // Anfang Attribute
    public static final String CLASS_KEY = "ZPruefObject";

    private Long intkey; // InternID
    private String modul; // i_Modul
    private Integer nr; // Art der Prüfung
    private String typ; // Gruppe
    private String kriterium;
    private String beschreibung; // Beschreibung der Prüfung
    private String bland; // Liste von Ländern bei Prüfung auf Länder
    private String jahrvon; // Beginn des zu prüfenden Zeitraums
    private String jahrbis; // Ende des zu prüfenden Zeitraums
    private Date aenddat; // Datum der letzten Änderung
    private String xwhere; // zusätzliche Bedingung für die Where-Klausel
    private String xjoin; // notwendige Joins
    private String xfields; // Liste mit zusätzlichen Spaltennamen

// Ende Attribute

} // end class de.renrorel.bube.object.ZPruefObject
