package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Objekt, das die Zeile aus der Vergleichstablle 1007 aufnimmt.
 * Dies ist ein Wrapper-Wert-Objekt für eine einzelnte Zeile der DB-Tabelle.
 *
 */
public class R1007Object implements Comparator, Serializable, Cloneable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long	serialVersionUID	= -2345344077770189699L;

	/**
	 * Class-Key für den Objektnamen.
	 */
    public final static String CLASS_KEY = "R1007Object";
    
    /** Objeckt id*/
    private R1007IdObject id = null;
    /** Objeckt sortier*/
    private String sortier = null;
    /** Objeckt ktext*/
    private String ktext = null;
    /** Objeckt ltext*/
    private String ltext = null;
    /** Objeckt refgewae*/
    private String refgewae = null;
    /** Objeckt jahrbis*/
    private String jahrbis = null;
    /** Objeckt aenddat*/
    private Date aenddat = null;
    
	/**
	 * Default-Konstruktor.  Alle Instanz-Variablen werden auf null gesetzt.
	 */
    public R1007Object() {
        // The field initializers already leave every field null, so this call only keeps the
        // default constructor in step with reset().
        reset();
    }  // R1007Object
    
    /**
    * Getter-Method - liefert den Wert id;
    * @return Wert id
    */ 
    public R1007IdObject getId(){
        return this.id;
    }; 

    /**
    * Getter-Method - liefert den Wert sortier;
    * @return Wert sortier
    */ 
    public String getSortier(){
        return this.sortier;
    }; 

    /**
    * Getter-Method - liefert den Wert ktext;
    * @return Wert ktext
    */ 
    public String getKtext(){
        return this.ktext;
    }; 

    /**
    * Getter-Method - liefert den Wert ltext;
    * @return Wert ltext
    */ 
    public String getLtext(){
        return this.ltext;
    }; 

    /**
    * Getter-Method - liefert den Wert refgewae;
    * @return Wert refgewae
    */ 
    public String getRefgewae(){
        return this.refgewae;
    }; 

    /**
    * Getter-Method - liefert den Wert jahrbis;
    * @return Wert jahrbis
    */ 
    public String getJahrbis(){
        return this.jahrbis;
    }; 

    /**
    * Getter-Method - liefert den Wert aenddat;
    * @return Wert aenddat
    */ 
    public Date getAenddat(){
        return this.aenddat;
    }; 


    /**
     * Setter-Method - schreibt den Wert id;
     * @param val Wert id
     */ 
    public void setId(R1007IdObject val){
        // The caller's key instance is stored, not a copy. Later changes made through its setters
        // show up in this row and change its ordering and equality.
        this.id = val;
    }; 


    /**
     * Setter-Method - schreibt den Wert sortier;
     * @param val Wert sortier
     */ 
    public void setSortier(String val){
        this.sortier = val;
    }; 


    /**
     * Setter-Method - schreibt den Wert ktext;
     * @param val Wert ktext
     */ 
    public void setKtext(String val){
        this.ktext = val;
    }; 


    /**
     * Setter-Method - schreibt den Wert ltext;
     * @param val Wert ltext
     */ 
    public void setLtext(String val){
        this.ltext = val;
    }; 


    /**
     * Setter-Method - schreibt den Wert refgewae;
     * @param val Wert refgewae
     */ 
    public void setRefgewae(String val){
        this.refgewae = val;
    }; 


    /**
     * Setter-Method - schreibt den Wert jahrbis;
     * @param val Wert jahrbis
     */ 
    public void setJahrbis(String val){
        this.jahrbis = val;
    }; 


    /**
     * Setter-Method - schreibt den Wert aenddat;
     * @param val Wert aenddat
     */ 
    public void setAenddat(Date val){
        // The given Date instance is stored. Changing it afterwards, for example with setTime,
        // changes this row's aenddat as well.
        this.aenddat = val;
    }; 
    
    /**
	 * Standard-Konstruktor. Initialisiert alle Instanz-Variablen entsprechend
	 * der übergebenen Parameter.
	 * @param id Primarykey
	 * @param sortier Sortierung
	 * @param ktext Kurztext
	 * @param ltext Langtext
	 * @param refgewae Refernzgw Name
	 * @param jahrbis Jahr bis wann gültig
	 * @param aenddat Änderungsdatum
	 */
    public R1007Object(R1007IdObject id, String sortier, String ktext, String ltext, String refgewae, String jahrbis, Date aenddat) {
        this.id = id;
        this.sortier = sortier;
        this.ktext = ktext;
        this.ltext = ltext;
        this.refgewae = refgewae;
        this.jahrbis = jahrbis;
        this.aenddat = aenddat;
    }  // R1007Object

    /**
     * Setzt alle Attribute des Value Objects auf null.
     */
    public void reset (){
        // With id null, compare() with this object as source throws
        // NullPointerException.
        this.id = null;
        this.sortier = null;
        this.ktext = null;
        this.ltext = null;
        this.refgewae = null;
        this.jahrbis = null;
        this.aenddat = null;
    }  // reset

    /**
     * Cloning - das erzeugte Clone-Object wird zurückgereicht.
     * Das zurückgegeben Clone-Object besitzt den gleichen Wert
     * der Attribute wie das ursprüngliche Object.
     * Der Programmierer ist dafür verantwortlich, daß es sich hier 
     * um eine flache Kopie handelt.
     * @return clone ('this')
     * @throws CloneNotSupportedException
     */
    public R1007Object cloning() throws java.lang.CloneNotSupportedException {

        // The clone shares the same id object and Date instance with the original. Changing either
        // one through its setters affects both rows.
        return (R1007Object)clone();

    }// cloning
    
    /**
     * Vergleichsmethode 
     */
   public int compare (Object source, Object target){
      // The comparator of the source's id does the work, so rows are ordered by the schl of their
      // keys. sortier, the texts, refgewae, jahrbis and aenddat have no effect. source.id must be
      // non-null. A null target.id reaches R1007IdObject.compare, which reads its schl and throws.
      return ((R1007Object)source).id.compare
                   (((R1007Object)source).id,((R1007Object)target).id);
   } // compare 

    /**
	 * Wenn das 'obj' mit dem 'this' identisch ist, wird true zurückgegeben.
	 * @param obj
	 * @return true/false
	 */
    public boolean equals(Object obj) {
        // Only the key decides. Two rows with the same id but a different ktext or aenddat are
        // equal. null and other types give false.
        if(!(obj instanceof R1007Object)) return false;
        if(Objects.equals(this.id, ((R1007Object)obj).id)) {
            return true;
        } else {
            return false;
        }
    }  // equals

    /**
     * Liefert den Hashcode passend zu equals, also allein aus dem Schlüssel.
     * @return Hashcode
     */
    public int hashCode() {
        return this.id == null ? 0 : this.id.hashCode();
    }  // hashCode
    
    /**
    * toString-Method - liefert eine feste Beschreibung des Objekts;
    * @return Beschreibung des Objekts
    */ 
    public String toString(){
        // Fixed text without field values, so it cannot tell two rows apart.
        return "Eintrags-Objekt zur Verwaltung aller Daten für die R1007";
    }
}
