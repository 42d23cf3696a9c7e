/*
 * Holds the three-part key of a table R4007 row as a serializable, cloneable value object, and
 * also serves as a Comparator for such keys. Equality and hashing use all three parts, schl, bland
 * and jahrvon, while compare orders by schl alone through BasicFunktionBean.compareLowerCase.
 * R4007Object keeps one of these as its id and routes its own equals, hashCode and ordering
 * through it.
 */
package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Klasse fuer den Datentransfer: Id-Teil der Tabelle R4007.
 */
public class R4007IdObject implements Comparator, Serializable, java.lang.Cloneable {

    // -------------------------------------------------------------------------
    /**
     * The serial version UID of this class. Needed for serialization.
     */
    private static final long serialVersionUID = 831261119101066447L;

    // Konstanten zur Verwaltung der Objekt-Klassen-Namen im Datenbankzugriff
    /**
     * Bezeichnung des Entity-Objektes
     */
    public static final String CLASS_KEY = "R4007IdObject";

    // -- Instance Attribute --------------------------------------------------
    /**
     * Primaerschluessel des Datensatzes: Schluessel
     */
    private String schl = null;

    /**
     * Primaerschluessel des Datensatzes: bland
     */
    private String bland = null;

    /**
     * Primaerschluessel des Datensatzes: gueltig ab Jahr
     */
    private String jahrvon = null;

    // -------------------------------------------------------------------------

    /**
     * Konstruktor.
     */
    public R4007IdObject() {
        // Leaves all three parts null, the same state reset produces, so two keys built this way
        // are equal.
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
     * Getter fuer jahrvon
     * 
     * @return wert
     */
    public String getJahrvon() {
        return this.jahrvon;
    }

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
     *            Primaerschluessel des Datensatzes: Schluessel
     * @param neuBland
     *            Primaerschluessel des Datensatzes: bland
     * @param neuJahrvon
     *            Primaerschluessel des Datensatzes: gueltig ab Jahr
     */
    public R4007IdObject(final String neuSchl, final String neuBland, final String neuJahrvon) {
        // No part is checked; nulls are stored as given and count in equals and hashCode like any
        // other value.
        this.schl = neuSchl;
        this.bland = neuBland;
        this.jahrvon = neuJahrvon;
    }

    // -------------------------------------------------------------------------

    /**
     * Setzt alle Felder zurueck.
     */
    public void reset() {
        this.schl = null;
        this.bland = null;
        this.jahrvon = null;
    }

    // -------------------------------------------------------------------------

    /**
     * @see java.lang.Object#clone()
     */
    public R4007IdObject cloning() throws CloneNotSupportedException {
        // Object.clone copies the three references, and because strings are immutable the copy is
        // independent of the original. Implementing Cloneable keeps the call from throwing.
        return (R4007IdObject) clone();
    }

    // -------------------------------------------------------------------------

    /**
     * @see java.util.Comparator#compare(Object, Object)
     */
    public int compare(final Object arg0, final Object arg1) {
        // Arguments that are not R4007IdObject fail here with ClassCastException; the instance
        // this is called on is never consulted.
        R4007IdObject arg00 = (R4007IdObject) arg0;
        R4007IdObject arg01 = (R4007IdObject) arg1;
        // Only schl decides the result; bland and jahrvon are never read, so keys that share schl
        // compare as 0 whatever their other parts hold.
        return BasicFunktionBean.compareLowerCase(arg00.schl, arg01.schl);
    }

    // -------------------------------------------------------------------------

    /**
     * @see java.lang.Object#equals(Object)
     */
    public boolean equals(final Object obj) {
        if (!(obj instanceof R4007IdObject)) return false;
        // All three parts must match, and Objects.equals counts two nulls as equal, so two empty
        // keys are equal.
        return Objects.equals(this.schl, ((R4007IdObject) obj).schl) && Objects.equals(this.bland, ((R4007IdObject) obj).bland) && Objects.equals(this.jahrvon, ((R4007IdObject) obj).jahrvon);
    }

    public int hashCode() {
        // Hashes the same three fields that equals checks, so equal keys always hash alike;
        // changing a part through a setter moves a key already stored in a hash collection.
        return Objects.hash(this.schl, this.bland, this.jahrvon);
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Every instance returns the same text, with no key values in it.
        return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die R4007Id";
    }

}
