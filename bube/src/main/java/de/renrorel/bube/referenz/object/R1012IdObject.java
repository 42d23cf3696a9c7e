package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Objekt, das die Zeile aus der Vergleichstablle 1012Schl aufnimmt.
 * Dies ist ein Wrapper-Wert-Objekt für eine einzelnte Zeile der DB-Tabelle.
 *
 */
public class R1012IdObject implements Comparator, Serializable, Cloneable {
	/**
	 * SerialNumber
	 */
	private static final long	serialVersionUID	= -1671247802968782349L;

	/**
	 * Class-Key für den Objektnamen.
	 */
    public final static String CLASS_KEY = "R1012IdObject";
    
    /** GKZ */
    private String gkz = null;
    /** LfdNr */
    private Long lfdnr = null;
    /** bland */
    private String bland = null;
    /** jahrvon */
    private String jahrvon = null;
    
	/**
	 * Default-Konstruktor.  Alle Instanz-Variablen werden auf null gesetzt.
	 */
    public R1012IdObject() {
        // The field initializers already leave all four fields null, so this call only keeps the
        // default constructor in step with reset().
        reset();
    }  // R1012IdObject
    
    /**
    * Getter-Method - liefert den Wert GKZ;
    * @return Wert GKZ
    */ 
    public String getGkz(){
        return this.gkz;
    }; 

    /**
    * Getter-Method - liefert den Wert LfdNr;
    * @return Wert LfdNr
    */
    public Long getLfdnr(){
        return this.lfdnr;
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
     * Setter-Method - schreibt den Wert GKZ;
     * @param val Wert GKZ
     */ 
    public void setGkz(String val){
        this.gkz = val;
    }; 

    /**
     * Setter-Method - schreibt den Wert LfdNr;
     * @param val Wert LfdNr
     */ 
    public void setLfdnr(Long val){
        this.lfdnr = val;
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
	 * @param gkz GKZ
	 * @param lfdnr LfdNr
	 * @param bland Bland
	 * @param jahrvon jahrvon
	 */
    public R1012IdObject(String gkz, Long lfdnr, String bland, String jahrvon) {
        this.gkz = gkz;
        this.lfdnr = lfdnr;
        this.bland = bland;
        this.jahrvon = jahrvon;
    }  // R1012IdObject

    /**
     * Setzt alle Attribute des Value Objects auf null.
     */
    public void reset (){
        this.gkz = null;
        this.lfdnr = null;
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
    public R1012IdObject cloning() throws java.lang.CloneNotSupportedException {

        // Object.clone copies the String and Long references into the new instance. The class
        // implements Cloneable, so the declared CloneNotSupportedException does not occur here.
        return (R1012IdObject)clone();

    }// cloning
    
    /**
     * Vergleichsmethode 
     * Es wird die Komparatormethode von BasicFunktionBean verwendet, 
     */
   public int compare (Object source, Object target){
      // Ordering uses gkz only. lfdnr, bland and jahrvon have no effect, so ("05", 1, "x", "2000")
      // and ("05", 2, "x", "2000") compare as 0, although equals() treats them as different. Both
      // arguments must be R1012IdObject, or the cast throws ClassCastException.
      return BasicFunktionBean.compareLowerCase(((R1012IdObject)source).gkz,
            				               ((R1012IdObject)target).gkz);
   } // compare 

    /**
	 * Wenn das 'obj' mit dem 'this' identisch ist, wird true zurückgegeben.
	 * @param obj
	 * @return true/false
	 */
    public boolean equals(Object obj) {
        // lfdnr is compared with Long.equals, which compares values, so two separate Long objects
        // both holding 1000 are equal even where == would be false. null and other types give false.
        if(!(obj instanceof R1012IdObject)) return false;
        if((Objects.equals(this.gkz, ((R1012IdObject)obj).gkz))
            && (Objects.equals(this.lfdnr, ((R1012IdObject)obj).lfdnr))
            && (Objects.equals(this.bland, ((R1012IdObject)obj).bland))
            && (Objects.equals(this.jahrvon, ((R1012IdObject)obj).jahrvon))) {
            return true;
        } else {
            return false;
        }
    }  // equals

    /**
     * Liefert einen Hashwert passend zu equals().
     * @return Hashwert
     */
    public int hashCode() {
        int result = 17;
        result = 31 * result + (this.gkz == null ? 0 : this.gkz.hashCode());
        result = 31 * result + (this.lfdnr == null ? 0 : this.lfdnr.hashCode());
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
        return "Eintrags-Objekt zur Verwaltung aller Daten für die R1012Id";
    }
}
