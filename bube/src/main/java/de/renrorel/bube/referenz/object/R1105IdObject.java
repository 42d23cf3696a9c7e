package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Objekt-Klasse fuer den ID-Anteil des Typs R1105
 */
public class R1105IdObject implements Comparator, Serializable, Cloneable {

    /**
     * Aus technischen Gruenden generierte Serial Version UID
     */
    private static final long serialVersionUID = -5620512271098197435L;

    /**
     * Klassen-Kennung
     */
    public static final String CLASS_KEY = "R1105IdObject";

    // ----- Attribute der R1105Id -----------------------------------------------------------------
    private String schl = null;
    /**
     * Together with schl and jahrvon this forms the key that equals checks, but only schl takes
     * part in ordering.
     */
    private String bland = null;
    private String jahrvon = null;

    // ----- Konstruktoren -------------------------------------------------------------------------
    
    /**
     * Standard-Konstruktor
     */
    public R1105IdObject() {
        // Initialisierung aller Felder
        reset();
    }

    // ----- Standard-Getter fuer alle Attribute ---------------------------------------------------
    /**
     * Rueckgabe des Attributs schl
     * 
     * @return schl
     */
    public String getSchl() {
        return this.schl;
    }

    /**
     * Rueckgabe des Attributs bland
     * 
     * @return bland
     */
    public String getBland() {
        return this.bland;
    }

    /**
     * Rueckgabe des Attributs jahrvon
     * 
     * @return jahrvon
     */
    public String getJahrvon() {
        return this.jahrvon;
    }

    // ----- Standard-Setter fuer alle Attribute ---------------------------------------------------
    /**
     * Setzen des Attributs schl
     * 
     * @param schl neuer String
     */
    public void setSchl(String schl) {
        this.schl = schl;
    }

    /**
     * Setzen des Attributs bland
     * 
     * @param bland neuer String
     */
    public void setBland(String bland) {
        this.bland = bland;
    }

    /**
     * Setzen des Attributs jahrvon
     * 
     * @param jahrvon neuer String
     */
    public void setJahrvon(String jahrvon) {
        this.jahrvon = jahrvon;
    }

    
    /**
     * Stores the values as given, null included, without going through reset or the setters.
     */
    public R1105IdObject(String schl, String bland, String jahrvon) {
    	super();
    	this.schl = schl;
    	this.bland = bland;
    	this.jahrvon = jahrvon;
    }
    
    /**
     * Reset aller Attribute auf Null
     */
    public void reset() {
        this.schl = null;
        this.bland = null;
        this.jahrvon = null;
    }

    /**
     * Erzeugen eines Klons des Objekts
     * 
     * @return neues geclontes R1105IdObject
     * @throws CloneNotSupportedException
     */
    public R1105IdObject cloning() throws CloneNotSupportedException {
        // Object.clone does not throw here because the class implements Cloneable. The copy shares
        // the same String instances.
        return (R1105IdObject) clone();
    }

    /**
     * Implementierung der Methode compare aus dem Comparator-Interface
     * 
     * @param o1 Objekt 1
     * @param o2 Objekt 2
     * @return int als Ergebnis für das Comparator-Interface
     */
    public int compare(Object o1, Object o2) {
    	// Orders by schl alone through BasicFunktionBean.compareLowerCase, so ids that differ only
    	// in bland or jahrvon compare as 0. Both arguments must be R1105IdObject instances. The
    	// instance this is called on plays no part.
    	return BasicFunktionBean.compareLowerCase(((R1105IdObject)o1).schl, ((R1105IdObject)o2).schl);
    }

    /**
     * equals-Methode, Ueberpruefung, ob alle IDs gleich sind
     * 
     * @param obj zu vergleichendes Objekt
     * @return true, wenn alle IDs des Objekts und des übergebenen Objekts gleich sind, sonst false 
     */
    public boolean equals(Object obj) {
        // schl, bland and jahrvon must all match. null and other types give false.
        if (!(obj instanceof R1105IdObject)) return false;
        return Objects.equals(this.schl, ((R1105IdObject)obj).schl) && 
        	Objects.equals(this.bland, ((R1105IdObject)obj).bland) &&
        	Objects.equals(this.jahrvon, ((R1105IdObject)obj).jahrvon);
    }

    public int hashCode() {
        return Objects.hash(this.schl, this.bland, this.jahrvon);
    }

    /**
     * Rueckgabe des Bezeichners der Daten
     */
    public String toString() {
        // Fixed label, the same for every instance. It shows none of the field values.
        return "Eintrags-Objekt zur Verwaltung aller Daten für die R1105Id";
    }

}
