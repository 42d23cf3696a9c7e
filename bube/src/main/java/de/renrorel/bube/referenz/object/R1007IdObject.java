package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Objekt, das die Zeile aus der Vergleichstablle 1007Schl aufnimmt.
 * Dies ist ein Wrapper-Wert-Objekt für eine einzelnte Zeile der DB-Tabelle.
 *
 */
public class R1007IdObject implements Comparator, Serializable, Cloneable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long	serialVersionUID	= -6014014794838875015L;

	/**
	 * Class-Key für den Objektnamen.
	 */
    public final static String CLASS_KEY = "R1007IdObject";
   
    /** Objeckt R1007Schl*/
    private String schl = null;
    /** Objeckt bland*/
    private String bland = null;
    /** Objeckt jahrvon*/
    private String jahrvon = null;

	 
	/**
	 * Default-Konstruktor.  Alle Instanz-Variablen werden auf null gesetzt.
	 */
    public R1007IdObject() {
        // The field initializers already leave all three fields null, so this call only keeps the
        // default constructor in step with reset().
        reset();
    }  // R1007IdObject
    
    /**
    * Getter-Method - liefert den Wert R1007Schl;
    * @return Wert R1007Schl
    */ 
    public String getSchl(){
        return this.schl;
    }; 

    /**
    * Getter-Method - liefert den Wert bland;
    * @return Wert bland
    */ 
    public String getBland(){
        return this.bland;
    }; 

    /**
    * Getter-Method - liefert den Wert jahrvon;
    * @return Wert jahrvon
    */ 
    public String getJahrvon(){
        return this.jahrvon;
    };

    /**
     * Setter-Method - schreibt den Wert R1007Schl;
     * @param val Wert R1007Schl
     */ 
    public void setSchl(String val){
        this.schl = val;
    }; 

    /**
     * Setter-Method - schreibt den Wert bland;
     * @param val Wert bland
     */ 
    public void setBland(String val){
        this.bland = val;
    }; 

    /**
     * Setter-Method - schreibt den Wert jahrvon;
     * @param val Wert jahrvon
     */ 
    public void setJahrvon(String val){
        this.jahrvon = val;
    };
    
    /**
	 * Standard-Konstruktor. Initialisiert alle Instanz-Variablen entsprechend
	 * der übergebenen Parameter.
	 * @param R1007Schl Schlüssel R1007
	 * @param bland Kennzeichen Region Bundesland
	 * @param jahrvon Jahr ab wann gültig
	 */
    public R1007IdObject(String R1007Schl, String bland, String jahrvon) {
        this.schl = R1007Schl;
        this.bland = bland;
        this.jahrvon = jahrvon;
    }  // R1007IdObject

    /**
     * Setzt alle Attribute des Value Objects auf null.
     */
    public void reset (){
        this.schl = null;
        this.bland = null;
        this.jahrvon = null;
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
    public R1007IdObject cloning() throws java.lang.CloneNotSupportedException {

        // Object.clone copies the three String references into the new instance. The class
        // implements Cloneable, so the declared CloneNotSupportedException does not occur here.
        return (R1007IdObject)clone();

    }// cloning
    
    /**
     * Vergleichsmethode 
     * Es wird die Komparatormethode von BasicFunktionBean verwendet, 
     */
   public int compare (Object source, Object target){
      // Ordering uses schl only. Two keys with the same schl but a different bland or jahrvon
      // compare as 0, although equals() treats them as different. Both arguments must be
      // R1007IdObject, or the cast throws ClassCastException.
      return BasicFunktionBean.compareLowerCase(((R1007IdObject)source).schl,
            				               ((R1007IdObject)target).schl);
   } // compare 

    /**
	 * Wenn das 'obj' mit dem 'this' identisch ist, wird true zurückgegeben.
	 * @param obj
	 * @return true/false
	 */
    public boolean equals(Object obj) {
        // null and other types give false. All three fields count, so
        // ("A","x","2000") and ("A","x","2001") are unequal.
        if(!(obj instanceof R1007IdObject)) return false;
        if((Objects.equals(this.schl, ((R1007IdObject)obj).schl))
            && (Objects.equals(this.bland, ((R1007IdObject)obj).bland))
            && (Objects.equals(this.jahrvon, ((R1007IdObject)obj).jahrvon))) {
            return true;
        } else {
            return false;
        }
    }  // equals

    /**
     * Liefert den Hashcode passend zu equals.
     * @return Hashcode
     */
    public int hashCode() {
        return java.util.Objects.hash(this.schl, this.bland, this.jahrvon);
    }  // hashCode
    
    /**
    * toString-Method - liefert eine feste Beschreibung des Objekts;
    * @return Beschreibung des Objekts
    */ 
    public String toString(){
        // Fixed text without field values, so it cannot tell two keys apart in logs.
        return "Eintrags-Objekt zur Verwaltung aller Daten für die R1007Id";
    }
}
