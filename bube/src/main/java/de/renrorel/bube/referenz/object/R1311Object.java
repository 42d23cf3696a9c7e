package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Objekt-Klasse fuer die Referenzdaten R1311
 */
public class R1311Object implements Comparator, Serializable, Cloneable {

    /**
     * Aus technischen Gruenden generierte Serial Version UID
     */
    private static final long serialVersionUID = -7305239478082785181L;

    /**
     * Klassen-Kennung
     */
    public static final String CLASS_KEY = "R1311Object";

    // ----- Attribute der R1311 -------------------------------------------------------------------
    private R1311IdObject id = null;
    /**
     * None of these fields enter equals or compare. Only id identifies the entry.
     */
    private String evart = null;
    private String evbez = null;
    /**
     * abgasvol, feuchte and temp use nullable wrapper types rather than primitives. A missing
     * value stays null and is kept apart from zero.
     */
    private BigDecimal abgasvol = null;
    private Short feuchte = null;
    private Short temp = null;
    private String jahrbis = null;
    private Date aenddat = null;

    // ----- Konstruktoren -------------------------------------------------------------------------
    
    /**
     * Standard-Konstruktor
     */
    public R1311Object() {
        // Initialisierung aller Felder
        reset();
    }

    // ----- Standard-Getter fuer alle Attribute ---------------------------------------------------
    /**
     * Rueckgabe des Attributs id
     * 
     * @return id als R1311IdObject
     */
    public R1311IdObject getId() {
        return this.id;
    }

    /**
     * Rueckgabe des Attributs evart
     * 
     * @return evart
     */
    public String getEvart() {
        return this.evart;
    }

    /**
     * Rueckgabe des Attributs evbez
     * 
     * @return evbez
     */
    public String getEvbez() {
        return this.evbez;
    }

    /**
     * Rueckgabe des Attributs abgasvol
     * 
     * @return abgasvol
     */
    public BigDecimal getAbgasvol() {
        return this.abgasvol;
    }

    /**
     * Rueckgabe des Attributs feuchte
     * 
     * @return feuchte
     */
    public Short getFeuchte() {
        return this.feuchte;
    }

    /**
     * Rueckgabe des Attributs temp
     * 
     * @return temp
     */
    public Short getTemp() {
        return this.temp;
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
     * @param id neues R1311IdObject
     */
    public void setId(R1311IdObject id) {
        this.id = id;
    }

    /**
     * Setzen des Attributs evart
     * 
     * @param evart neuer String
     */
    public void setEvart(String evart) {
        this.evart = evart;
    }

    /**
     * Setzen des Attributs evbez
     * 
     * @param evbez neuer String
     */
    public void setEvbez(String evbez) {
        this.evbez = evbez;
    }

    /**
     * Setzen des Attributs abgasvol
     * 
     * @param abgasvol neuer BigDecimal
     */
    public void setAbgasvol(BigDecimal abgasvol) {
        this.abgasvol = abgasvol;
    }

    /**
     * Setzen des Attributs feuchte
     * 
     * @param feuchte neuer Short
     */
    public void setFeuchte(Short feuchte) {
        this.feuchte = feuchte;
    }

    /**
     * Setzen des Attributs temp
     * 
     * @param temp neuer Short
     */
    public void setTemp(Short temp) {
        this.temp = temp;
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
     * Null values, including for the numeric fields, are taken as given.
     */
    public R1311Object(R1311IdObject id, String evart, String evbez, BigDecimal abgasvol,
    							Short feuchte, Short temp, String jahrbis, Date aenddat) {
    	super();
    	this.id = id;
    	this.evart = evart;
    	this.evbez = evbez;
    	this.abgasvol = abgasvol;
    	this.feuchte = feuchte;
    	this.temp = temp;
    	this.jahrbis = jahrbis;
    	this.aenddat = aenddat;
    }
    
    /**
     * Reset aller Attribute auf Null
     */
    public void reset() {
        this.id = null;
        this.evart = null;
        this.evbez = null;
        this.abgasvol = null;
        // The numeric fields go back to null, not to zero.
        this.feuchte = null;
        this.temp = null;
        this.jahrbis = null;
        this.aenddat = null;
    }

    /**
     * Erzeugen eines Klons des Objekts
     * 
     * @return neues geclontes R1311Object
     * @throws CloneNotSupportedException
     */
    public R1311Object cloning() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy. The clone shares the same id object and Date
        // instance, so changing either through its setters affects both entries.
        return (R1311Object) clone();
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
    	return ((R1311Object)o1).id.compare(((R1311Object)o1).id, ((R1311Object)o2).id);
    }

    /**
     * equals-Methode, Ueberpruefung, ob alle IDs gleich sind
     * 
     * @param obj zu vergleichendes Objekt
     * @return true, wenn alle IDs des Objekts und des übergebenen Objekts gleich sind, sonst false 
     */
    public boolean equals(Object obj) {
        // Equality is the id's equality: all three id fields must match and every other field is
        // ignored. null and other types give false.
        if (!(obj instanceof R1311Object)) return false;
        return Objects.equals(this.id, ((R1311Object)obj).id);
    }

    public int hashCode() {
        return Objects.hashCode(this.id);
    }

    /**
     * Rueckgabe des Bezeichners der Daten
     */
    public String toString() {
        // Fixed label, the same for every instance. It shows none of the field values.
        return "Eintrags-Objekt zur Verwaltung aller Daten für die R1311";
    }

}
