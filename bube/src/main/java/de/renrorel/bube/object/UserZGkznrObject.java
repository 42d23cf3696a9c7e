package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;

/**
 * Link row between a user (refiben) and one gkznr that user may see.
 */
public class UserZGkznrObject implements Serializable, Cloneable
{
   /**
    * Serial Number
    */
   private static final long serialVersionUID = -1243059734590519191L;
   
   /**
    * Klassenkey für das Objekt.
    */
   public static final String CLASS_KEY = "UserZGkznrObject";

   // Parameter und Getter/Setter-Funktionen
   private Long refiben = null; //!< Referenz auf User
   /**
    * gkznr takes no part in equals or compare.
    */
   private String gkznr = null; //!< Referenz auf erlaubte GKZ-Nummer

   /**
    * Liefert einen default-Konstruktor. 
    */
   public UserZGkznrObject() 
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
    * Liefert die Referenz auf erlaubte GkzNummer.
    *
    * @return the Z_STANDORT_USER_AGKZNR
    */
   public String getGkznr()
   {
      return this.gkznr;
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
    * Setzt die Referenz auf erlaubte GkzNummer.
    *
    * @param p_gkznr the Z_STANDORT_USER_AGKZNR to set
    */
   public void setGkznr(String p_gkznr)
   {
      this.gkznr = p_gkznr;
   }

   /**
    * Liefert einen Konstruktor, der alle Parameter übernimmt.
    * 
    * @param p_refiben
    * @param p_gkznr
    */
   public UserZGkznrObject(Long p_refiben, String p_gkznr)
   {
      // Both fields are assigned directly; reset() is not needed because both are set.
      this.refiben = p_refiben;
      this.gkznr = p_gkznr;
   }

   /**
    * Setzt alle Parameter wieder auf ihren Anfangsstatus zurück. (null, wahr etc.)
    */
   public void reset() 
   {
      this.refiben = null;
      this.gkznr = null;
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
   public UserZGkznrObject cloning() throws CloneNotSupportedException
   {
      // Object.clone makes a shallow copy of a Long and a String, both immutable, so the clone
      // shares nothing mutable. Because Cloneable is implemented, Object.clone does not throw
      // CloneNotSupportedException.
      return (UserZGkznrObject) this.clone();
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
      return(BasicFunktionBean.compareLongValue(((UserZGkznrObject)p_Object1).refiben, 
            ((UserZGkznrObject)p_Object2).refiben));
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
      if (!(p_objekt instanceof UserZGkznrObject)) return false;
      Long otherKey = ((UserZGkznrObject)p_objekt).refiben;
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
