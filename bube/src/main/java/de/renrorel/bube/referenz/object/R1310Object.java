package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Objekt-Klasse fuer die Referenzdaten R1310
 */
public class R1310Object implements Comparator, Serializable, Cloneable {

    /**
     * Aus technischen Gruenden generierte Serial Version UID
     */
    private static final long serialVersionUID = 6895134903860642383L;

    /**
     * Klassen-Kennung
     */
    public static final String CLASS_KEY = "R1310Object";

    // ----- Attribute der R1310 -------------------------------------------------------------------
    private R1310IdObject id = null;
    /**
     * None of the fields from here through aenddat enter equals or compare. Only id identifies the
     * entry, so two entries with the same id but different data count as equal.
     */
    private String refvorg = null;
    private String refspekt = null;
    private String stoffnr = null;
    private String verwend = null;
    private String nr4bv = null;
    private String nrbeart = null;
    private String nrbetyp = null;
    private String agrnr = null;
    private String jahrbis = null;
    private Date aenddat = null;

    // ----- Konstruktoren -------------------------------------------------------------------------
    
    /**
     * Standard-Konstruktor
     */
    public R1310Object() {
        // Initialisierung aller Felder
        reset();
    }

    // ----- Standard-Getter fuer alle Attribute ---------------------------------------------------
    /**
     * Rueckgabe des Attributs id
     * 
     * @return id als R1310IdObject
     */
    public R1310IdObject getId() {
        return this.id;
    }

    /**
     * Rueckgabe des Attributs refvorg
     * 
     * @return refvorg
     */
    public String getRefvorg() {
        return this.refvorg;
    }

    /**
     * Rueckgabe des Attributs refspekt
     * 
     * @return refspekt
     */
    public String getRefspekt() {
        return this.refspekt;
    }

    /**
     * Rueckgabe des Attributs stoffnr
     * 
     * @return stoffnr
     */
    public String getStoffnr() {
        return this.stoffnr;
    }

    /**
     * Rueckgabe des Attributs verwend
     * 
     * @return verwend
     */
    public String getVerwend() {
        return this.verwend;
    }

    /**
     * Rueckgabe des Attributs nr4bv
     * 
     * @return nr4bv
     */
    public String getNr4bv() {
        return this.nr4bv;
    }

    /**
     * Rueckgabe des Attributs nrbeart
     * 
     * @return nrbeart
     */
    public String getNrbeart() {
        return this.nrbeart;
    }

    /**
     * Rueckgabe des Attributs nrbetyp
     * 
     * @return nrbetyp
     */
    public String getNrbetyp() {
        return this.nrbetyp;
    }

    /**
     * Rueckgabe des Attributs agrnr
     * 
     * @return agrnr
     */
    public String getAgrnr() {
        return this.agrnr;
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
     * @param id neues R1310IdObject
     */
    public void setId(R1310IdObject id) {
        this.id = id;
    }

    /**
     * Setzen des Attributs refvorg
     * 
     * @param refvorg neuer String
     */
    public void setRefvorg(String refvorg) {
        this.refvorg = refvorg;
    }

    /**
     * Setzen des Attributs refspekt
     * 
     * @param refspekt neuer String
     */
    public void setRefspekt(String refspekt) {
        this.refspekt = refspekt;
    }

    /**
     * Setzen des Attributs stoffnr
     * 
     * @param stoffnr neuer String
     */
    public void setStoffnr(String stoffnr) {
        this.stoffnr = stoffnr;
    }

    /**
     * Setzen des Attributs verwend
     * 
     * @param verwend neuer String
     */
    public void setVerwend(String verwend) {
        this.verwend = verwend;
    }

    /**
     * Setzen des Attributs nr4bv
     * 
     * @param nr4bv neuer String
     */
    public void setNr4bv(String nr4bv) {
        this.nr4bv = nr4bv;
    }

    /**
     * Setzen des Attributs nrbeart
     * 
     * @param nrbeart neuer String
     */
    public void setNrbeart(String nrbeart) {
        this.nrbeart = nrbeart;
    }

    /**
     * Setzen des Attributs nrbetyp
     * 
     * @param nrbetyp neuer String
     */
    public void setNrbetyp(String nrbetyp) {
        this.nrbetyp = nrbetyp;
    }

    /**
     * Setzen des Attributs agrnr
     * 
     * @param agrnr neuer String
     */
    public void setAgrnr(String agrnr) {
        this.agrnr = agrnr;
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
     * The parameters follow the field order, and eight of the ten after id are Strings, so
     * swapping two of them compiles without error. Values are stored as given, id by reference,
     * and nulls are accepted.
     */
    public R1310Object(R1310IdObject id, String refvorg, String refspekt, String stoffnr,
    							String verwend, String nr4bv, String nrbeart, String nrbetyp,
    							String agrnr, String jahrbis, Date aenddat) {
    	super();
    	this.id = id;
    	this.refvorg = refvorg;
    	this.refspekt = refspekt;
    	this.stoffnr = stoffnr;
    	this.verwend = verwend;
    	this.nr4bv = nr4bv;
    	this.nrbeart = nrbeart;
    	this.nrbetyp = nrbetyp;
    	this.agrnr = agrnr;
    	this.jahrbis = jahrbis;
    	this.aenddat = aenddat;
    }
    
    /**
     * Reset aller Attribute auf Null
     */
    public void reset() {
        // Every field goes back to null, including id, so compare cannot be used on
        // this object until a new id is set.
        this.id = null;
        this.refvorg = null;
        this.refspekt = null;
        this.stoffnr = null;
        this.verwend = null;
        this.nr4bv = null;
        this.nrbeart = null;
        this.nrbetyp = null;
        this.agrnr = null;
        this.jahrbis = null;
        this.aenddat = null;
    }

    /**
     * Erzeugen eines Klons des Objekts
     * 
     * @return neues geclontes R1310Object
     * @throws CloneNotSupportedException
     */
    public R1310Object cloning() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy. The clone shares the same id object and Date
        // instance, so changing either through its setters affects both entries.
        return (R1310Object) clone();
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
    	return ((R1310Object)o1).id.compare(((R1310Object)o1).id, ((R1310Object)o2).id);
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
        if (!(obj instanceof R1310Object)) return false;
        return Objects.equals(this.id, ((R1310Object)obj).id);
    }

    public int hashCode() {
        return Objects.hashCode(this.id);
    }

    /**
     * Rueckgabe des Bezeichners der Daten
     */
    public String toString() {
        // Fixed label, the same for every instance. It shows none of the field values.
        return "Eintrags-Objekt zur Verwaltung aller Daten für die R1310";
    }

}
