package de.renrorel.bube.object;

import de.renrorel.bube.commons.objectinterface.CheckInterface;
import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

import org.apache.log4j.Logger;

/**
 *
 * Diese Klasse nimmt alle Daten auf f&uuml;r die Zugriffsverwaltung. <br> <br>
 *
 */
public class RechteObject
      implements Comparator, Serializable, Cloneable, CheckInterface {
   /**
    * Fixed serial version. Changing it makes previously serialized RechteObject instances
    * unreadable.
    */
   private static final long serialVersionUID = 6677487151946384697L;
   private static final Logger log =
	      Logger.getLogger(RechteObject.class);
   
   // *********************************************************+++
   // Allgemeine Daten
   private Integer intkey = null;
   private String seite     = null;
   private String recht   = null;
   // *********************************************************+++
   // Weitere Daten
   private String hilfe     = null;
   private String hilfe1   = null;
   private String hilfe2   = null;
   private String hilfe3   = null;
   private String hilfe4   = null;
   private String hilfe5   = null;

   // *********************************************************+++
   // Getter Methode

   /**
    * @return Integer
    */
   public Integer getIntkey() {
      return this.intkey;
   }

   /**
    * @return String
    */
   public String getSeite() {
      return this.seite;
   }

   /**
    * @return String
    */
   public String getRecht() {
      return this.recht;
   }

   /**
    * @return String
    */
   public String getHilfe() {
      return this.hilfe;
   }

   /**
    * @return String
    */
   public String getHilfe1() {
      return this.hilfe1;
   }

   /**
    * @return String
    */
   public String getHilfe2() {
      return this.hilfe2;
   }

   /**
    * @return String
    */
   public String getHilfe3() {
      return this.hilfe3;
   }

   /**
    * @return String
    */
   public String getHilfe4() {
      return this.hilfe4;
   }

   /**
    * @return String
    */
   public String getHilfe5() {
      return this.hilfe5;
   }
   // *********************************************************+++
   // Setter Methode

   /**
    * @param Integer
    */
   public void setIntkey(Integer intkey) {
      this.intkey = intkey;
   }

   /**
    * @param String
    */
   public void setSeite(String seite) {
      this.seite = seite;
   }

   /**
    * @param String
    */
   public void setRecht(String recht) {
      this.recht = recht;
   }

   /**
    * @param String
    */
   public void setHilfe(String hilfe) {
      this.hilfe = hilfe;
   }

   /**
    * @param String
    */
   public void setHilfe1(String hilfe1) {
	      this.hilfe1 = hilfe1;
   }

   /**
    * @param String
    */
   public void setHilfe2(String hilfe2) {
	      this.hilfe2 = hilfe2;
   }

   /**
    * @param String
    */
   public void setHilfe3(String hilfe3) {
	      this.hilfe3 = hilfe3;
   }

   /**
    * @param String
    */
   public void setHilfe4(String hilfe4) {
	      this.hilfe4 = hilfe4;
   }
   
   /**
    * @param String
    */
   public void setHilfe5(String hilfe5) {
	      this.hilfe5 = hilfe5;
   }
   // *********************************************************+++
   // Konstruktor und Schablone
   public RechteObject() {
      // Delegates to reset, so a new object starts with every field null, including intkey.
      this.reset();
   }
   /**
   * @param intkey
   * @param seite
   * @param recht
   * @param hilfe
   * @param hilfe1
   * @param hilfe2
   * @param hilfe3
   * @param hilfe4
   * @param hilfe5
   */
   public RechteObject(
      Integer intkey,
      String seite,
      String recht,

      String hilfe,
      String hilfe1,
      String hilfe2,
      String hilfe3,
      String hilfe4,
      String hilfe5) {
      this.intkey            = intkey;
      this.seite             = seite;
      this.recht             = recht;

      this.hilfe             = hilfe;
      this.hilfe1            = hilfe1;
      this.hilfe2            = hilfe2;
      this.hilfe3            = hilfe3;
      this.hilfe4            = hilfe4;
      this.hilfe5            = hilfe5;
   }
   /**
    * Bef&uuml;llt die Felder mit leere
    */   
   public void reset() {
      this.intkey         = null;
      this.seite          = null;
      this.recht          = null;

      this.hilfe          = null;
      this.hilfe1         = null;
      this.hilfe2         = null;
      this.hilfe3         = null;
      this.hilfe4         = null;
      this.hilfe5         = null;
   }
// *********************************************************+++
// public Methode

/**
 * Es wird gecheckt, ob alle Pflichtfelder ausgef&uuml;llt wurden
 * @return boolean
 */
public boolean checkRequired() {
   // The method start and the result are logged at debug level only.
   log.debug("Methodenbeginn");

   boolean check = true;

   // Only seite and recht are required. intkey and the hilfe fields may stay empty and the check
   // still passes.
   if (BasicFunktionBean.isEmpty(this.seite)
       || BasicFunktionBean.isEmpty(this.recht)) {
      check = false;
      }

   log.debug("R\u00fcckgabeparameter <- " + check);
   return check;
   }
/**
 * Erzeugt eine flache Kopie des Objekts.
 * @return RechteObject
 */
public RechteObject cloning() throws CloneNotSupportedException {
   // Shallow copy. All fields are immutable Integer or String values, so the copy shares no
   // mutable state with the original.
   return (RechteObject) clone();
   }

/**
 * Orders by intkey only. Both arguments must be RechteObject instances with a non-null intkey.
 * Otherwise the cast throws ClassCastException or intValue throws NullPointerException.
 */
public int compare(Object obj1, Object obj2) {
   return BasicFunktionBean.compareLongValue(
            ((RechteObject) obj1).intkey.intValue(),
            ((RechteObject) obj2).intkey.intValue());
   }

/**
 * Equality rests on intkey alone, and two null keys count as equal. Objects that differ only in
 * seite, recht or the hilfe fields are therefore equal. null and other types give false.
 */
public boolean equals(Object obj) {
   if (!(obj instanceof RechteObject)) return false;
   Integer other = ((RechteObject) obj).intkey;
   return (this.intkey == null ? other == null : this.intkey.equals(other));
   }

public int hashCode() {
   return Objects.hashCode(this.intkey);
   }

/**
 * Returns a fixed description rather than field values, so log output carries no rights data.
 */
public String toString() {
	return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die Zugriffsverwaltung";
}
}
