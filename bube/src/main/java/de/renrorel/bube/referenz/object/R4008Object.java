/*
 * Carries one full row of table R4008: an R4008IdObject key plus sort order, short and long text,
 * an end year and a change date. Identity is the key alone: equals, hashCode and compare go
 * through the id and ignore all other fields. An instance is built empty and filled through the
 * setters, or built in one step with the all-fields constructor, and no value is checked. Records
 * sort through R4008IdObject.compare and therefore by the key's schl part only.
 */
package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Klasse fuer den Datentransfer: gesamter Datenbestand der Tabelle R4008
 * includi. Id-Teil.
 */
public class R4008Object implements Comparator, Serializable, java.lang.Cloneable {

    // -------------------------------------------------------------------------
    /**
     * The serial version UID of this class. Needed for serialization.
     */
    private static final long serialVersionUID = 7936228852610128982L;

    // Konstanten zur Verwaltung der Objekt-Klassen-Namen im Datenbankzugriff
    /**
     * Bezeichnung des Entity-Objektes
     */
    public static final String CLASS_KEY = "R4008Object";

    // -- Instance Attribute --------------------------------------------------
    /**
     * Primaerschluessel des Datensatzes
     */
    private R4008IdObject id = null;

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
    public R4008Object() {
        // The field initializers already set everything to null, so this matches the state after
        // reset.
        reset();
    }

    // -------------------------------------------------------------------------

    /**
     * Getter fuer die Id.
     * 
     * @return wert
     */
    public R4008IdObject getId() {
        // Returns the stored key itself, not a copy; changing it through its setters changes this
        // record's equality, hash and position in a sort.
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
        // The returned Date is the stored instance, and it is also shared with any copy made by
        // cloning.
        return this.aenddat;
    }

    // -------------------------------------------------------------------------

    /**
     * Setter fuer die Id.
     * 
     * @param neu
     *            neuer Wert
     */
    public void setId(final R4008IdObject neu) {
        // Replacing the id changes equals and hashCode at once, so a record held under the old id
        // in a hash collection can no longer be found.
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
        // Stores the caller's Date reference, so changes the caller later makes to it are visible
        // here.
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
     * @param neuJahrbis
     *            gueltig bis Jahr
     * @param neuAenddat
     *            Aenderungsdatum
     */
    public R4008Object(final R4008IdObject neuId, final String neuSortier, final String neuKtext, final String neuLtext, final String neuJahrbis,
            final Date neuAenddat) {
        // No argument is checked; with a null id, compare throws NullPointerException when this
        // record is the first argument.
        this.id = neuId;
        this.sortier = neuSortier;
        this.ktext = neuKtext;
        this.ltext = neuLtext;
        this.jahrbis = neuJahrbis;
        this.aenddat = neuAenddat;
    }

    // -------------------------------------------------------------------------

    /**
     * Setzt alle Felder zurueck.
     */
    public void reset() {
        // The id is cleared along with the data fields, so every reset record is equal to every
        // other and hashes to 0.
        this.id = null;
        this.sortier = null;
        this.ktext = null;
        this.ltext = null;
        this.jahrbis = null;
        this.aenddat = null;
    }

    // -------------------------------------------------------------------------

    /**
     * @see java.lang.Object#clone()
     */
    public R4008Object cloning() throws CloneNotSupportedException {
        // The shallow copy shares both the key object and the Date, so changing the copy's key
        // through getId() changes the original's key as well. Cloneable is implemented, so the
        // exception does not occur.
        return (R4008Object) clone();
    }

    // -------------------------------------------------------------------------

    /**
     * @see java.util.Comparator#compare(Object, Object)
     */
    public int compare(final Object arg0, final Object arg1) {
        // Arguments that are not R4008Object instances throw ClassCastException at these casts.
        R4008Object arg00 = (R4008Object) arg0;
        R4008Object arg01 = (R4008Object) arg1;
        // Delegates to the first argument's id, which reads only schl; the receiving instance is
        // unused, and a null first id throws NullPointerException.
        return arg00.id.compare(arg00.id, arg01.id);
    }

    // -------------------------------------------------------------------------

    /**
     * @see java.lang.Object#equals(Object)
     */
    public boolean equals(final Object obj) {
        // Returns false for null and other types, while subclasses pass.
        if (!(obj instanceof R4008Object)) return false;
        // Records count as equal when their ids are equal, including when both ids are null.
        return (Objects.equals(this.id, ((R4008Object) obj).id));
    }

    public int hashCode() {
        // Uses the id's hash, which covers all three key parts, and gives 0 for a null id.
        return Objects.hashCode(this.id);
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Every instance returns the same text, with no field values in it.
        return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die R4008";
    }

}
