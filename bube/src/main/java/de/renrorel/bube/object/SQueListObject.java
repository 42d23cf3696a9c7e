package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;

/**
 * List row for a source (SQue) with plain fields and text accessors for display. Ordering and
 * equality both rest on intkey alone; the other fields never take part in compare or equals.
 */
public class SQueListObject implements Comparator, Serializable, Cloneable
{
   /**
    * Serial Number
    */
   private static final long serialVersionUID = -2295330946427485660L;
   
   /**
    * Klassenkey für das Objekt.
    */
   public static final String CLASS_KEY = "SQueListObject";

   // Parameter und Getter/Setter-Funktionen
   private Long intkey = null; //!< Objekt-Key
   private String quellnr = null; //!< Quellnummer
   private String quellbez = null; //!< Bezeichnung der Quelle
   private Integer rechts = null; //!< rechtswert
   private Integer hoch = null; //!< hochwert
   private BigDecimal flaeche = null; //!< Fläche
   private BigDecimal geomhoeh = null; //!< Geom Höheneiggabe
   /**
    * Kept as text here, while SQueObject holds a field of the same name as a Long.
    */
   private String refanl = null; //!< Referenz Anlage

   /**
    * Liefert einen default-Konstruktor. 
    */
   public SQueListObject() 
   {
      // Parameter reseten
      this.reset();
   }

   /**
    * Liefert den Objekt-Key.
    *
    * @return the SQUELLEV_AINTKEY
    */
   public Long getIntkey()
   {
      return this.intkey;
   }

   /**
    * Liefert die Quellnummer.
    *
    * @return the SQUELLE_QUELLNR
    */
   public String getQuellnr()
   {
      return this.quellnr;
   }

   /**
    * Liefert die Bezeichnung der Quelle.
    *
    * @return the SQUELLE_QUELLBEZ
    */
   public String getQuellbez()
   {
      return this.quellbez;
   }

   /**
    * Liefert den rechtswert.
    *
    * @return the SQUELLE_RECHTS
    */
   public Integer getRechts()
   {
      return this.rechts;
   }

   /**
    * Liefert den hochwert.
    *
    * @return the SQUELLE_HOCH
    */
   public Integer getHoch()
   {
      return this.hoch;
   }

   /**
    * Liefert die Fläche.
    *
    * @return the SQUELLE_FLAECHE
    */
   public BigDecimal getFlaeche()
   {
      return this.flaeche;
   }

   /**
    * Liefert die Geom Höheneiggabe.
    *
    * @return the SQUELLE_GEOMHOEH
    */
   public BigDecimal getGeomhoeh()
   {
      return this.geomhoeh;
   }

   /**
    * Liefert die Referenz Anlage.
    *
    * @return the SQUELLE_REFANL
    */
   public String getRefanl()
   {
      return this.refanl;
   }

   /**
    * Liefert den Objekt-Key als String.
    *
    * @return the SQUELLEV_AINTKEY
    */
   public String getIntkeyString()
   {
      // The key is turned into text by changeLongToString first, so defaultString receives a
      // String just as for the text fields.
      return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(this.intkey)) ;
   }

   /**
    * Liefert die Quellnummer als String.
    *
    * @return the SQUELLE_QUELLNR
    */
   public String getQuellnrString()
   {
      return BasicFunktionBean.defaultString(this.quellnr) ;
   }

   /**
    * Liefert die Bezeichnung der Quelle als String.
    *
    * @return the SQUELLE_QUELLBEZ
    */
   public String getQuellbezString()
   {
      return BasicFunktionBean.defaultString(this.quellbez) ;
   }

   /**
    * Liefert den rechtswert als String.
    *
    * @return the SQUELLE_RECHTS
    */
   public String getRechtsString()
   {
      return BasicFunktionBean.defaultString(this.rechts) ;
   }

   /**
    * Liefert den hochwert als String.
    *
    * @return the SQUELLE_HOCH
    */
   public String getHochString()
   {
      return BasicFunktionBean.defaultString(this.hoch) ;
   }

   /**
    * Liefert die Fläche als String.
    *
    * @return the SQUELLE_FLAECHE
    */
   public String getFlaecheString()
   {
      // Plain text of the BigDecimal with no pattern or flag applied; getFlaecheKommaString is the
      // formatted variant.
      return BasicFunktionBean.defaultString(this.flaeche) ;
   }

   /**
    * Liefert die Fläche mit Komma als String.
    *
    * @return the SQUELLE_FLAECHE
    */
   public String getFlaecheKommaString()
   {
      // The flag Constants.CONFIG_BIGDECIMAL_EXPONENT picks the path. When it is set, the value
      // goes through convertPointToCommaExponent and then digit grouping. Otherwise it uses the
      // same fixed pattern as getGeomhoehKommaString.
      if(Constants.CONFIG_BIGDECIMAL_EXPONENT)
         return BasicFunktionBean.defaultString(CommonUtils.formatNumberWithGrouping(CommonUtils.convertPointToCommaExponent(this.flaeche, true))) ;
      else
         return BasicFunktionBean.defaultString(BasicFunktionBean.convertPointToComma(this.flaeche,"###################0.0###########"));
   }

   /**
    * Liefert die Geom Höheneiggabe als String.
    *
    * @return the SQUELLE_GEOMHOEH
    */
   public String getGeomhoehString()
   {
      return BasicFunktionBean.defaultString(this.geomhoeh) ;
   }

   /**
    * Liefert die Geom Höheneiggabe mit Komma als String.
    *
    * @return the SQUELLE_GEOMHOEH
    */
   public String getGeomhoehKommaString()
   {
      // This accessor ignores CONFIG_BIGDECIMAL_EXPONENT and always uses the fixed pattern. In
      // DecimalFormat notation the pattern asks for at least one integer digit, one to twelve
      // fraction digits and no grouping. For example, 3 shows as 3.0 and 12.5 keeps one fraction
      // digit.
      return BasicFunktionBean.defaultString(BasicFunktionBean.convertPointToComma(this.geomhoeh,"###################0.0###########"));
   }

   /**
    * Liefert die Referenz Anlage als String.
    *
    * @return the SQUELLE_REFANL
    */
   public String getRefanlString()
   {
      return BasicFunktionBean.defaultString(this.refanl) ;
   }

   /**
    * Liefert die Quellnummer als String (nur Cut).
    *
    * @return the SQUELLE_QUELLNR
    */
   public String getQuellnrCutString()
   {
      // cutLongString receives the raw field, which may be null, and its result is then passed to
      // defaultString.
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.quellnr)) ;
   }

   /**
    * Liefert die Bezeichnung der Quelle als String (nur Cut).
    *
    * @return the SQUELLE_QUELLBEZ
    */
   public String getQuellbezCutString()
   {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.quellbez)) ;
   }

   /**
    * Liefert die Referenz Anlage als String (nur Cut).
    *
    * @return the SQUELLE_REFANL
    */
   public String getRefanlCutString()
   {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.refanl)) ;
   }

   /**
    * Setzt den Objekt-Key.
    *
    * @param p_intkey the SQUELLEV_AINTKEY to set
    */
   public void setIntkey(Long p_intkey)
   {
      this.intkey = p_intkey;
   }

   /**
    * Setzt die Quellnummer.
    *
    * @param p_quellnr the SQUELLE_QUELLNR to set
    */
   public void setQuellnr(String p_quellnr)
   {
      this.quellnr = p_quellnr;
   }

   /**
    * Setzt die Bezeichnung der Quelle.
    *
    * @param p_quellbez the SQUELLE_QUELLBEZ to set
    */
   public void setQuellbez(String p_quellbez)
   {
      this.quellbez = p_quellbez;
   }

   /**
    * Setzt den rechtswert.
    *
    * @param p_rechts the SQUELLE_RECHTS to set
    */
   public void setRechts(Integer p_rechts)
   {
      this.rechts = p_rechts;
   }

   /**
    * Setzt den hochwert.
    *
    * @param p_hoch the SQUELLE_HOCH to set
    */
   public void setHoch(Integer p_hoch)
   {
      this.hoch = p_hoch;
   }

   /**
    * Setzt die Fläche.
    *
    * @param p_flaeche the SQUELLE_FLAECHE to set
    */
   public void setFlaeche(BigDecimal p_flaeche)
   {
      this.flaeche = p_flaeche;
   }

   /**
    * Setzt die Geom Höheneiggabe.
    *
    * @param p_geomhoeh the SQUELLE_GEOMHOEH to set
    */
   public void setGeomhoeh(BigDecimal p_geomhoeh)
   {
      this.geomhoeh = p_geomhoeh;
   }

   /**
    * Setzt die Referenz Anlage.
    *
    * @param p_refanl the SQUELLE_REFANL to set
    */
   public void setRefanl(String p_refanl)
   {
      this.refanl = p_refanl;
   }

   /**
    * Liefert einen Konstruktor, der alle Parameter übernimmt.
    * 
    * @param p_intkey
    * @param p_quellnr
    * @param p_quellbez
    * @param p_rechts
    * @param p_hoch
    * @param p_flaeche
    * @param p_geomhoeh
    * @param p_refanl
    */
   public SQueListObject(Long p_intkey, String p_quellnr, String p_quellbez, Integer p_rechts, Integer p_hoch,
         BigDecimal p_flaeche, BigDecimal p_geomhoeh, String p_refanl)
   {
      // Every field is assigned directly, and reset() is not called because all eight fields are
      // set here.
      this.intkey = p_intkey;
      this.quellnr = p_quellnr;
      this.quellbez = p_quellbez;
      this.rechts = p_rechts;
      this.hoch = p_hoch;
      this.flaeche = p_flaeche;
      this.geomhoeh = p_geomhoeh;
      this.refanl = p_refanl;
   }

   /**
    * Setzt alle Parameter wieder auf ihren Anfangsstatus zurück. (null, wahr etc.)
    */
   public void reset() 
   {
      // The default constructor relies on this to start with every field null.
      this.intkey = null;
      this.quellnr = null;
      this.quellbez = null;
      this.rechts = null;
      this.hoch = null;
      this.flaeche = null;
      this.geomhoeh = null;
      this.refanl = null;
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
   public SQueListObject cloning() throws CloneNotSupportedException
   {
      // Object.clone makes a shallow field-by-field copy. All fields are Long, String, Integer or
      // BigDecimal, which are immutable, so sharing them between original and copy has no effect.
      // Because Cloneable is implemented, Object.clone does not throw CloneNotSupportedException
      // here.
      return (SQueListObject) this.clone();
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
      return(BasicFunktionBean.compareLongValue(((SQueListObject)p_Object1).intkey, 
            ((SQueListObject)p_Object2).intkey));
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
      // Only intkey is compared. Two objects with null keys are equal, and a null key never equals
      // a non-null one.
      if (!(p_objekt instanceof SQueListObject)) return false;
      Long otherKey = ((SQueListObject)p_objekt).intkey;
      return (this.intkey == null ? otherKey == null : this.intkey.equals(otherKey));
   }

   /**
    * @return Hashwert des Objekts, passend zu equals nur aus intkey gebildet
    */
   @Override
   public int hashCode()
   {
      return (this.intkey == null ? 0 : this.intkey.hashCode());
   }
   
   /**
    * @return Beschreibung des Objekts
    */
   @Override
   public String toString()
   {
      // Returns the same fixed text for every instance, without any field values.
      return "Eintrags-Objekt zur Verwaltung aller Daten für die SQue";
   }

}
