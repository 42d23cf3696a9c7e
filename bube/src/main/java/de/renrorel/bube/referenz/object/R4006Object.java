/*
 * Holds one full row of table R4006 as a serializable, cloneable transfer object: an R4006IdObject
 * key plus seven plain value fields. Identity lives entirely in the id, since equals, hashCode and
 * compare all look only at it and ignore texts, flags and dates. An instance is filled either
 * field by field through the setters after the no-argument constructor, or in one step through the
 * all-fields constructor. No method checks or converts a value, so nulls and empty strings pass
 * through unchanged. The class is also its own Comparator and leaves the ordering to the id's
 * compare.
 */
package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Klasse fuer den Datentransfer: gesamter Datenbestand der Tabelle R4006
 * includi. Id-Teil.
 */
public class R4006Object implements Comparator, Serializable, java.lang.Cloneable {

    // -------------------------------------------------------------------------
    /**
     * The serial version UID of this class. Needed for serialization.
     */
    private static final long serialVersionUID = 255267210753671165L;

    // Konstanten zur Verwaltung der Objekt-Klassen-Namen im Datenbankzugriff
    /**
     * Bezeichnung des Entity-Objektes
     */
    public static final String CLASS_KEY = "R4006Object";

    // -- Instance Attribute --------------------------------------------------
    /**
     * Primaerschluessel des Datensatzes
     */
    private R4006IdObject id = null;

    /**
     * Sortierfolge
     */
    private String sortier = null;

    /**
     * Kurztext
     */
    private String ktext = null;

    /**
     * Langtext
     */
    private String ltext = null;

    /**
     * verbindlicher Referenzdatenkatalog
     */
    private String refbrkat = null;

    /**
     * Ausnahme
     */
    private String ausn = null;

    /**
     * gueltig bis Jahr
     */
    private String jahrbis = null;

    /**
     * Aenderungsdatum
     */
    private Date aenddat = null;

    // -------------------------------------------------------------------------

    /**
     * Konstruktor.
     */
    public R4006Object() {
        // Every field is already null from its initializer, so this call leaves a new instance in
        // exactly the state reset produces.
        reset();
    }

    // -------------------------------------------------------------------------

    /**
     * Getter fuer die Id.
     * 
     * @return wert
     */
    public R4006IdObject getId() {
        // Returns the stored key object itself rather than a copy, so changing it through its
        // setters also changes this record's equals, hashCode and sort position.
        return this.id;
    }

    /**
     * Getter fuer sortier
     * 
     * @return Returns the sortier.
     */
    public String getSortier() {
        return this.sortier;
    }
    /**
     * Getter fuer ktext
     * 
     * @return Returns the ktext.
     */
    public String getKtext() {
        return this.ktext;
    }
    /**
     * Getter fuer ltext
     * 
     * @return Returns the ltext.
     */
    public String getLtext() {
        return this.ltext;
    }
    /**
     * Getter fuer refbrkat
     * 
     * @return Returns the refbrkat.
     */
    public String getRefbrkat() {
        return this.refbrkat;
    }
    /**
     * Getter fuer ausn
     * 
     * @return Returns the ausn.
     */
    public String getAusn() {
        return this.ausn;
    }

    /**
     * Getter fuer jahrbis
     * 
     * @return Returns the jahrbis.
     */
    public String getJahrbis() {
        return this.jahrbis;
    }

    /**
     * Getter fuer aenddat
     * 
     * @return Returns the aenddat.
     */
    public Date getAenddat() {
        // Hands out the Date instance held here, so mutating it alters this record and any copy
        // made by cloning, because the copy shares the same instance.
        return this.aenddat;
    }

    // -------------------------------------------------------------------------

    /**
     * Setter fuer die Id.
     * 
     * @param neu
     *            neuer Wert
     */
    public void setId(final R4006IdObject neu) {
        // Replacing the id changes equals and hashCode at once, so a record already held in a
        // HashSet, or used as a HashMap key, under the old id is no longer found.
        this.id = neu;
    }

    /**
     * Setter fuer sortier.
     * 
     * @param neu
     *            neuer Wert
     */
    public void setSortier(final String neu) {
        this.sortier = neu;
    }
    /**
     * Setter fuer ktext.
     * 
     * @param neu
     *            neuer Wert
     */
    public void setKtext(final String neu) {
        this.ktext = neu;
    }
    /**
     * Setter fuer ltext.
     * 
     * @param neu
     *            neuer Wert
     */
    public void setLtext(final String neu) {
        this.ltext = neu;
    }
    /**
     * Setter fuer refbrkat.
     * 
     * @param neu
     *            neuer Wert
     */
    public void setRefbrkat(final String neu) {
        this.refbrkat = neu;
    }

    /**
     * Setter fuer ausn.
     * 
     * @param neu
     *            neuer Wert
     */
    public void setAusn(final String neu) {
        this.ausn = neu;
    }

    /**
     * Setter fuer jahrbis.
     * 
     * @param neu
     *            neuer Wert
     */
    public void setJahrbis(final String neu) {
        this.jahrbis = neu;
    }

    /**
     * Setter fuer aenddat.
     * 
     * @param neu
     *            neuer Wert
     */
    public void setAenddat(final Date neu) {
        this.aenddat = neu;
    }

    // -------------------------------------------------------------------------

    /**
     * Standardkonstruktor mit Uebergabe aller Einzelfelder.
     * 
     * @param neuId
     *            Primaerschluessel des Datensatzes
     * @param neuSortier
     *            Sortierfolge
     * @param neuKtext
     *            Kurztext
     * @param neuLtext
     *            Langtext
     * @param neuRefbrkat
     *            verbindlicher Referenzdatenkatalog
     * @param neuAusn
     *            Ausnahme
     * @param neuJahrbis
     *            gueltig bis Jahr
     * @param neuAenddat
     *            Aenderungsdatum
     */
    public R4006Object(final R4006IdObject neuId, final String neuSortier, final String neuKtext, final String neuLtext, final String neuRefbrkat,
            final String neuAusn, final String neuJahrbis, final Date neuAenddat) {
        // Every argument is stored without checks and null is accepted for each, including the id;
        // a null id makes compare throw NullPointerException when this record is the first
        // argument.
        this.id = neuId;
        this.sortier = neuSortier;
        this.ktext = neuKtext;
        this.ltext = neuLtext;
        this.refbrkat = neuRefbrkat;
        this.ausn = neuAusn;
        this.jahrbis = neuJahrbis;
        this.aenddat = neuAenddat;
    }

    // -------------------------------------------------------------------------

    /**
     * Setzt alle Felder zurueck.
     */
    public void reset() {
        // Clears the id too, so after reset any two instances are equal and hash to 0.
        this.id = null;
        this.sortier = null;
        this.ktext = null;
        this.ltext = null;
        this.refbrkat = null;
        this.ausn = null;
        this.jahrbis = null;
        this.aenddat = null;
    }

    // -------------------------------------------------------------------------

    /**
     * @see java.lang.Object#clone()
     */
    public R4006Object cloning() throws CloneNotSupportedException {
        // Object.clone is not overridden, so this makes a shallow copy in which the id object and
        // the Date are shared with the original. Implementing Cloneable keeps the call from
        // actually throwing, despite the declared exception.
        return (R4006Object) clone();
    }

    // -------------------------------------------------------------------------

    /**
     * @see java.util.Comparator#compare(Object, Object)
     */
    public int compare(final Object arg0, final Object arg1) {
        // Both arguments must be R4006Object instances; anything else, such as a bare id, fails
        // here with ClassCastException.
        R4006Object arg00 = (R4006Object) arg0;
        R4006Object arg01 = (R4006Object) arg1;
        // The first argument's id acts as the comparator, so the instance this method is called on
        // plays no part, and a null id on the first argument throws NullPointerException.
        return arg00.id.compare(arg00.id, arg01.id);
    }

    // -------------------------------------------------------------------------

    /**
     * @see java.lang.Object#equals(Object)
     */
    public boolean equals(final Object obj) {
        // instanceof is false for null, so equals(null) returns false; subclasses still pass this
        // check.
        if (!(obj instanceof R4006Object)) return false;
        // Objects.equals treats two null ids as equal, so two fresh or reset instances are equal
        // even though nothing is set.
        return Objects.equals(this.id, ((R4006Object) obj).id);
    }

    public int hashCode() {
        // Hashes only the id, matching equals; a null id gives 0.
        return Objects.hashCode(this.id);
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Every instance returns the same text, with no field values in it.
        return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die R4006";
    }

}
