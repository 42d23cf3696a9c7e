package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;

/**
 * Link row between a user (refiben) and one astnr that user may see.
 */
public class UserZAstnrObject implements Serializable, Cloneable
{
   /**
    * Serial Number
    */
   private static final long serialVersionUID = -1243059734590519191L;
   
   /**
    * Klassenkey für das Objekt.
    */
   public static final String CLASS_KEY = "UserZAstnrObject";

   // Parameter und Getter/Setter-Funktionen
   private Long refiben = null; //!< Referenz auf User
   /**
    * astnr takes no part in equals or compare.
    */
   private String astnr = null; //!< Referenz auf erlaubte AnlagenNr

   /**
    * Liefert einen default-Konstruktor. 
    */
   public UserZAstnrObject() 
   {
      // Parameter reseten
      this.reset();
   }

   /**
    * Liefert die Referenz auf User.
    *
    * @return the Z_STANDORT_USER_AREFIBEN
    */
   public Long getRefiben()
   {
      return this.refiben;
   }

   /**
    * Liefert die Referenz auf erlaubte AnlagenNr.
    *
    * @return the Z_STANDORT_USER_AASTNR
    */
   public String getAstnr()
   {
      return this.astnr;
   }

   /**
    * Setzt die Referenz auf User.
    *
    * @param p_refiben the Z_STANDORT_USER_AREFIBEN to set
    */
   public void setRefiben(Long p_refiben)
   {
      this.refiben = p_refiben;
   }

   /**
    * Setzt die Referenz auf erlaubte AnlagenNr.
    *
    * @param p_astnr the Z_STANDORT_USER_AASTNR to set
    */
   public void setAstnr(String p_astnr)
   {
      this.astnr = p_astnr;
   }

   /**
    * Liefert einen Konstruktor, der alle Parameter übernimmt.
    * 
    * @param p_refiben
    * @param p_astnr
    */
   public UserZAstnrObject(Long p_refiben, String p_astnr)
   {
      // Both fields are assigned directly; reset() is not needed because both are set.
      this.refiben = p_refiben;
      this.astnr = p_astnr;
   }

   /**
    * Setzt alle Parameter wieder auf ihren Anfangsstatus zurück. (null, wahr etc.)
    */
   public void reset() 
   {
      this.refiben = null;
      this.astnr = null;
   }

   /**
    * Wrapperfunktion für die Methode clone (). Hier erfolgt lediglich die
    * Verkapselung der clone ()-Methode in der Command-Pattern-Hülle
    * welche für das Transaction-Handling benötigt wird.
    *  
    * @return Clone-Objekt zurück an den Command-Pattern
    * @exception CloneNotSupportedException
    *               wenn die Cloning-Methode nicht klappt,
    *               wird eine Ausnahme zurückgeschmissen.
    */
   public UserZAstnrObject cloning() throws CloneNotSupportedException
   {
      // Object.clone makes a shallow copy of a Long and a String, both immutable, so the clone
      // shares nothing mutable. Because Cloneable is implemented, Object.clone does not throw
      // CloneNotSupportedException.
      return (UserZAstnrObject) this.clone();
   }

   /**
    * Vergleichsmethode für das Objekt. Zurückgeliefert wird ein
    * Integer, welcher folgende Ausprägungen haben kann:
    * (1) P1 > P2
    * (0) P1 = P2
    * (-1)P1 < P2
    * Für die Vergleichbarkeit werden im Folgenden die relevanten Parameter
    * herangezogen.<br>
    * Fuer die Methode wird die Klasse {@link BasicFunktionBean} benötigt.<br>
    * 
    * @param p_Object1 Parameter 1  
    * @param p_Object2 Parameter 2  
    *  
    * @return Ergäbnis des Vergleichs, wie oben näher beschrieben.
    */
   public int compare(Object p_Object1, Object p_Object2)
   {
      // Zurückgeliefertes Ergaebnis: (1) > | (0) == | (-1) <
      return(BasicFunktionBean.compareLongValue(((UserZAstnrObject)p_Object1).refiben, 
            ((UserZAstnrObject)p_Object2).refiben));
   }

   /**
    * Wenn die Tabelle auf einen eindeutigen Schluessel basiert (=), ist
    * equals darauf zu beschraenken. Ansonsten ist der Schluessel in den
    * Haupttabelle (entsprechend relevant) zu pruefen.
    * 
    * @param p_objekt Vergleichsobjekt
    * @return boolean-Wert (true = Gleich, false = Ungleich)
    */
   @Override
   public boolean equals(Object p_objekt)
   {
      // Only refiben counts, so (5, "A") and (5, "B") are equal. A null reference equals only
      // another null.
      if (!(p_objekt instanceof UserZAstnrObject)) return false;
      Long otherKey = ((UserZAstnrObject)p_objekt).refiben;
      return (this.refiben == null ? otherKey == null : this.refiben.equals(otherKey));
   }

   /**
    * @return Hashwert passend zu equals (nur refiben)
    */
   @Override
   public int hashCode()
   {
      return (this.refiben == null ? 0 : this.refiben.hashCode());
   }
   
   /**
    * @return Beschreibung des Objekts
    */
   @Override
   public String toString()
   {
      // Fixed text for every instance, without field values.
      return "Eintrags-Objekt zur Verwaltung aller Daten für die User-ZAstnr";
   }

}
