package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Objekt-Klasse fuer die Referenzdaten R1106
 */
public class R1106Object implements Comparator, Serializable, Cloneable {

    /**
     * Aus technischen Gruenden generierte Serial Version UID
     */
    private static final long serialVersionUID = -3036543648537485439L;

    /**
     * Klassen-Kennung
     */
    public static final String CLASS_KEY = "R1106Object";

    // ----- Attribute der R1106 -------------------------------------------------------------------
    private R1106IdObject id = null;
    /**
     * None of these fields enter equals or compare. Only id identifies the entry.
     */
    private String sortier = null;
    private String ktext = null;
    private String ltext = null;
    private String jahrbis = null;
    private Date aenddat = null;

    // ----- Konstruktoren -------------------------------------------------------------------------
    
    /**
     * Standard-Konstruktor
     */
    public R1106Object() {
        // Initialisierung aller Felder
        reset();
    }

    // ----- Standard-Getter fuer alle Attribute ---------------------------------------------------
    /**
     * Rueckgabe des Attributs id
     * 
     * @return id als R1106IdObject
     */
    public R1106IdObject getId() {
        return this.id;
    }

    /**
     * Rueckgabe des Attributs sortier
     * 
     * @return sortier
     */
    public String getSortier() {
        return this.sortier;
    }

    /**
     * Rueckgabe des Attributs ktext
     * 
     * @return ktext
     */
    public String getKtext() {
        return this.ktext;
    }

    /**
     * Rueckgabe des Attributs ltext
     * 
     * @return ltext
     */
    public String getLtext() {
        return this.ltext;
    }

    /**
     * Rueckgabe des Attributs jahrbis
     * 
     * @return jahrbis
     */
    public String getJahrbis() {
        return this.jahrbis;
    }

    /**
     * Rueckgabe des Attributs aenddat
     * 
     * @return aenddat
     */
    public Date getAenddat() {
        return this.aenddat;
    }

    // ----- Standard-Setter fuer alle Attribute ---------------------------------------------------
    /**
     * Setzen des Attributs id
     * 
     * @param id neues R1106IdObject
     */
    public void setId(R1106IdObject id) {
        this.id = id;
    }

    /**
     * Setzen des Attributs sortier
     * 
     * @param sortier neuer String
     */
    public void setSortier(String sortier) {
        this.sortier = sortier;
    }

    /**
     * Setzen des Attributs ktext
     * 
     * @param ktext neuer String
     */
    public void setKtext(String ktext) {
        this.ktext = ktext;
    }

    /**
     * Setzen des Attributs ltext
     * 
     * @param ltext neuer String
     */
    public void setLtext(String ltext) {
        this.ltext = ltext;
    }

    /**
     * Setzen des Attributs jahrbis
     * 
     * @param jahrbis neuer String
     */
    public void setJahrbis(String jahrbis) {
        this.jahrbis = jahrbis;
    }

    /**
     * Setzen des Attributs aenddat
     * 
     * @param aenddat neues Date
     */
    public void setAenddat(Date aenddat) {
        this.aenddat = aenddat;
    }

    
    /**
     * Stores id by reference, so later changes through the id's setters show up in this object.
     * Null values are taken as given.
     */
    public R1106Object(R1106IdObject id, String sortier, String ktext, String ltext,
    							String jahrbis, Date aenddat) {
    	super();
    	this.id = id;
    	this.sortier = sortier;
    	this.ktext = ktext;
    	this.ltext = ltext;
    	this.jahrbis = jahrbis;
    	this.aenddat = aenddat;
    }
    
    /**
     * Reset aller Attribute auf Null
     */
    public void reset() {
        this.id = null;
        this.sortier = null;
        this.ktext = null;
        this.ltext = null;
        this.jahrbis = null;
        this.aenddat = null;
    }

    /**
     * Erzeugen eines Klons des Objekts
     * 
     * @return neues geclontes R1106Object
     * @throws CloneNotSupportedException
     */
    public R1106Object cloning() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy. The clone shares the same id object and Date
        // instance, so changing either through its setters affects both entries.
        return (R1106Object) clone();
    }

    /**
     * Implementierung der Methode compare aus dem Comparator-Interface
     * 
     * @param o1 Objekt 1
     * @param o2 Objekt 2
     * @return int als Ergebnis für das Comparator-Interface
     */
    public int compare(Object o1, Object o2) {
    	// Delegates to the ids' compare, so the order rests on id.schl only. id must be non-null
    	// in both objects. Which id's compare gets called makes no difference, since it uses only
    	// its arguments.
    	return ((R1106Object)o1).id.compare(((R1106Object)o1).id, ((R1106Object)o2).id);
    }

    /**
     * equals-Methode, Ueberpruefung, ob alle IDs gleich sind
     * 
     * @param obj zu vergleichendes Objekt
     * @return true, wenn alle IDs des Objekts und des übergebenen Objekts gleich sind, sonst false 
     */
    public boolean equals(Object obj) {
        // Equality is the id's equality: all three id fields must match, and sortier, texts,
        // jahrbis and aenddat are ignored. null and other types give false.
        if (!(obj instanceof R1106Object)) return false;
        return Objects.equals(this.id, ((R1106Object)obj).id);
    }

    public int hashCode() {
        return Objects.hashCode(this.id);
    }

    /**
     * Rueckgabe des Bezeichners der Daten
     */
    public String toString() {
        // Fixed label, the same for every instance. It shows none of the field values.
        return "Eintrags-Objekt zur Verwaltung aller Daten für die R1106";
    }

}
