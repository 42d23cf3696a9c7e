/*
 * Holds the key of a table R4008 row, made of schl, bland and jahrvon, as a serializable,
 * cloneable value object that also serves as a Comparator for such keys. equals and hashCode cover
 * all three parts, while ordering looks only at schl, through BasicFunktionBean.compareLowerCase.
 * R4008Object stores one of these as its id and routes its identity and ordering through it.
 */
package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Klasse fuer den Datentransfer: Id-Teil der Tabelle R4008.
 */
public class R4008IdObject implements Comparator, Serializable, java.lang.Cloneable {

    // -------------------------------------------------------------------------
    /**
     * The serial version UID of this class. Needed for serialization.
     */
    private static final long serialVersionUID = 8760414307289217507L;

    // Konstanten zur Verwaltung der Objekt-Klassen-Namen im Datenbankzugriff
    /**
     * Bezeichnung des Entity-Objektes
     */
    public static final String CLASS_KEY = "R4008IdObject";

    // -- Instance Attribute --------------------------------------------------
    
    /**
     * Primaerschluessel des Datensatzes
     */
    private String schl = null;

    /**
     * Primaerschluessel des Datensatzes
     */
    private String bland = null;
    
    /**
     * Primaerschluessel des Datensatzes
     */
    private String jahrvon = null;

    // -------------------------------------------------------------------------

    /**
     * Konstruktor.
     */
    public R4008IdObject() {
        // The fields start as null from their initializers, so this call leaves the key in the
        // same state reset produces.
        reset();
    }

    // -------------------------------------------------------------------------

    /**
     * Getter fuer schl
     * 
     * @return wert
     */
    public String getSchl() {
        return this.schl;
    }

    /**
     * Getter fuer bland.
     * 
     * @return wert
     */
    public String getBland() {
        return this.bland;
    }

    /**
     * Getter fuer jahrvon.
     * 
     * @return wert
     */
    public String getJahrvon() {
        return this.jahrvon;
    }

    // -------------------------------------------------------------------------

    /**
     * Setter fuer schl.
     * 
     * @param neu
     *            neuer Wert
     */
    public void setSchl(final String neu) {
        this.schl = neu;
    }

    /**
     * Setter fuer bland.
     * 
     * @param neu
     *            neuer Wert
     */
    public void setBland(final String neu) {
        this.bland = neu;
    }

    /**
     * Setter fuer jahrvon.
     * 
     * @param neu
     *            neuer Wert
     */
    public void setJahrvon(final String neu) {
        this.jahrvon = neu;
    }

    // -------------------------------------------------------------------------

    /**
     * Standardkonstruktor mit Uebergabe aller Einzelfelder.
     * 
     * @param neuSchl
     *            Primaerschluessel des Datensatzes
     * @param neuBland
     *            Primaerschluessel des Datensatzes
     * @param neuJahrvon
     *            Primaerschluessel des Datensatzes
     */
    public R4008IdObject(final String neuSchl, String neuBland, String neuJahrvon) {
        // Values are taken as given, nulls included, and every part counts in equals and hashCode.
        this.schl = neuSchl;
        this.bland = neuBland;
        this.jahrvon = neuJahrvon;
    }

    // -------------------------------------------------------------------------

    /**
     * Setzt alle Felder zurueck.
     */
    public void reset() {
        // After reset all three parts are null, so any two reset keys are equal and share one
        // hash.
        this.schl = null;
        this.bland = null;
        this.jahrvon = null;
    }

    // -------------------------------------------------------------------------

    /**
     * @see java.lang.Object#clone()
     */
    public R4008IdObject cloning() throws CloneNotSupportedException {
        // Object.clone copies the three string references; strings are immutable, so the copy
        // cannot affect the original. Cloneable is implemented, so the declared exception does not
        // arise here.
        return (R4008IdObject) clone();
    }

    // -------------------------------------------------------------------------

    /**
     * @see java.util.Comparator#compare(Object, Object)
     */
    public int compare(final Object arg0, final Object arg1) {
        // A non-R4008IdObject argument throws ClassCastException here; the receiving instance is
        // not used.
        R4008IdObject arg00 = (R4008IdObject) arg0;
        R4008IdObject arg01 = (R4008IdObject) arg1;
        // Only schl is compared, so bland and jahrvon play no part, and keys with equal schl give
        // 0 even when their other parts differ.
        return BasicFunktionBean.compareLowerCase(arg00.schl, arg01.schl);
    }

    // -------------------------------------------------------------------------

    /**
     * @see java.lang.Object#equals(Object)
     */
    public boolean equals(final Object obj) {
        // null and objects of other types are never equal; subclasses pass this check.
        if (!(obj instanceof R4008IdObject)) return false;
        // Each pair is compared with Objects.equals, so null matches only null, and a key is equal
        // only when all three parts match.
        return (Objects.equals(this.schl, ((R4008IdObject) obj).schl) && 
                Objects.equals(this.bland, ((R4008IdObject) obj).bland) && 
                Objects.equals(this.jahrvon, ((R4008IdObject) obj).jahrvon));
    }

    public int hashCode() {
        // Built from the same three fields as equals, so equal keys hash alike; changing a part of
        // a key already stored in a hash collection makes it unreachable there.
        return Objects.hash(this.schl, this.bland, this.jahrvon);
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Every instance returns the same text, with no key values in it.
        return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die R4008Id";
    }

}
