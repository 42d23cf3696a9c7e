package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Objekt, das die Zeile aus der Vergleichstablle 1011Schl aufnimmt.
 * Dies ist ein Wrapper-Wert-Objekt für eine einzelnte Zeile der DB-Tabelle.
 *
 */
public class R1011IdObject implements Comparator, Serializable, Cloneable {
	/**
	 * SerialNumber
	 */
	private static final long	serialVersionUID	= -1671247802968784369L;

	/**
	 * Class-Key für den Objektnamen.
	 */
    public final static String CLASS_KEY = "R1011IdObject";
       
    /** R1011Schl */
    private String schl = null;
    /** bland */
    private String bland = null;
    /** jahrvon */
    private String jahrvon = null;
    
	/**
	 * Default-Konstruktor.  Alle Instanz-Variablen werden auf null gesetzt.
	 */
    public R1011IdObject() {
        // The field initializers already leave all three fields null, so this call only keeps the
        // default constructor in step with reset().
        reset();
    }  // R1011IdObject
    
    /**
    * Getter-Method - liefert den Wert R1011Schl;
    * @return Wert R1011Schl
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
     * Setter-Method - schreibt den Wert R1011Schl;
     * @param val Wert R1011Schl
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
	 * @param R1011Schl Schlüssel R1011
	 * @param bland Bundesland
	 * @param jahrvon Jahr ab wann gültig
	 */
    public R1011IdObject(String R1011Schl, String bland, String jahrvon) {
        this.schl = R1011Schl;
        this.bland = bland;
        this.jahrvon = jahrvon;
    }  // R1011IdObject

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
    public R1011IdObject cloning() throws java.lang.CloneNotSupportedException {

        // Object.clone copies the three String references into the new instance. The class
        // implements Cloneable, so the declared CloneNotSupportedException does not occur here.
        return (R1011IdObject)clone();

    }// cloning
    
    /**
     * Vergleichsmethode 
     * Es wird die Komparatormethode von BasicFunktionBean verwendet, 
     */
   public int compare (Object source, Object target){
      // Ordering uses schl only. Two keys with the same schl but a different bland or jahrvon
      // compare as 0, although equals() treats them as different. Both arguments must be
      // R1011IdObject, or the cast throws ClassCastException.
      return BasicFunktionBean.compareLowerCase(((R1011IdObject)source).schl,
            				               ((R1011IdObject)target).schl);
   } // compare 

    /**
	 * Wenn das 'obj' mit dem 'this' identisch ist, wird true zurückgegeben.
	 * @param obj
	 * @return true/false
	 */
    public boolean equals(Object obj) {
        // null and other types give false. All three fields count, so
        // ("A","x","2000") and ("A","x","2001") are unequal.
        if(!(obj instanceof R1011IdObject)) return false;
        if((Objects.equals(this.schl, ((R1011IdObject)obj).schl))
            && (Objects.equals(this.bland, ((R1011IdObject)obj).bland))
            && (Objects.equals(this.jahrvon, ((R1011IdObject)obj).jahrvon))) {
            return true;
        } else {
            return false;
        }
    }  // equals

    /**
     * Liefert einen Hashcode passend zu equals() aus schl, bland und jahrvon.
     * @return Hashcode
     */
    public int hashCode() {
        int result = 17;
        result = 31 * result + (this.schl == null ? 0 : this.schl.hashCode());
        result = 31 * result + (this.bland == null ? 0 : this.bland.hashCode());
        result = 31 * result + (this.jahrvon == null ? 0 : this.jahrvon.hashCode());
        return result;
    }  // hashCode
    
    /**
    * toString-Method - liefert eine feste Beschreibung des Objekts;
    * @return Beschreibung des Objekts
    */ 
    public String toString(){
        // Fixed text without field values, so it cannot tell two keys apart in logs.
        return "Eintrags-Objekt zur Verwaltung aller Daten für die R1011Id";
    }
}
