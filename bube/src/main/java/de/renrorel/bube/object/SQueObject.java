package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;

/**
 * <b>SQueObject</b> (SQue-Object)<br>
 * Eintrags-Objekt zur Verwaltung aller Daten für die SQue.
 */
public class SQueObject  implements Comparator, Serializable, Cloneable
{
   /**
    * Serial Number
    */
   private static final long serialVersionUID = 68408486626690663L;
   
   /**
    * Klassenkey für das Objekt.
    */
   public static final String CLASS_KEY = "SQueObject";

   // Parameter und Getter/Setter-Funktionen
   private Long intkey = null; //!< Objekt-Key
   private String refkat = null; //!< Referenzkategorie
   private Long refkey = null; //!< Referenzkey
   /**
    * Long here, while SQueListObject keeps a field of the same name as String.
    */
   private Long refanl = null; //!< Referenz Anlage Objekt
   private String quellnr = null; //!< Quellnummer
   private String quellbez = null; //!< Bezeichnung der Quelle
   private Integer rechts = null; //!< rechtswert
   private Integer hoch = null; //!< hochwert
   private Integer grefsys = null; //!< global referenzsystem
   private BigDecimal flaeche = null; //!< Fläche
   private BigDecimal geomhoeh = null; //!< Geom Höheneiggabe
   private String aend = null; //!< Änderer
   /**
    * The year is stored as text, separate from aenddat; nothing in this class keeps the two in
    * step.
    */
   private String jahr = null; //!< Jahr der Änderung
   /**
    * java.util.Date is mutable, and getAenddat and setAenddat pass the same instance in and out. A
    * change a caller makes to that Date therefore shows in this object.
    */
   private Date aenddat = null; //!< Änderungsdatum

   /**
    * Liefert einen default-Konstruktor. 
    */
   public SQueObject() 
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
    * Liefert die Referenzkategorie.
    *
    * @return the SQUELLEV_AREFKAT
    */
   public String getRefkat()
   {
      return this.refkat;
   }

   /**
    * Liefert den Referenzkey.
    *
    * @return the SQUELLEV_AREFKEY
    */
   public Long getRefkey()
   {
      return this.refkey;
   }

   /**
    * Liefert die Referenz Anlage Objekt.
    *
    * @return the SQUELLEV_AREFANL
    */
   public Long getRefanl()
   {
      return this.refanl;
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
    * Liefert den global referenzsystem.
    *
    * @return the SQUELLE_GREFSYS
    */
   public Integer getGrefsys()
   {
      return this.grefsys;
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
    * Liefert den Änderer.
    *
    * @return the SQUELLE_AEND
    */
   public String getAend()
   {
      return this.aend;
   }

   /**
    * Liefert das Jahr der Änderung.
    *
    * @return the SQUELLE_JAHR
    */
   public String getJahr()
   {
      return this.jahr;
   }

   /**
    * Liefert das Änderungsdatum.
    *
    * @return the SQUELLE_AENDDAT
    */
   public Date getAenddat()
   {
      return this.aenddat;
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
    * Setzt die Referenzkategorie.
    *
    * @param p_refkat the SQUELLEV_AREFKAT to set
    */
   public void setRefkat(String p_refkat)
   {
      this.refkat = p_refkat;
   }

   /**
    * Setzt den Referenzkey.
    *
    * @param p_refkey the SQUELLEV_AREFKEY to set
    */
   public void setRefkey(Long p_refkey)
   {
      this.refkey = p_refkey;
   }

   /**
    * Setzt die Referenz Anlage Objekt.
    *
    * @param p_refanl the SQUELLEV_AREFANL to set
    */
   public void setRefanl(Long p_refanl)
   {
      this.refanl = p_refanl;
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
    * Setzt den global referenzsystem.
    *
    * @param p_grefsys the SQUELLE_GREFSYS to set
    */
   public void setGrefsys(Integer p_grefsys)
   {
      this.grefsys = p_grefsys;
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
    * Setzt den Änderer.
    *
    * @param p_aend the SQUELLE_AEND to set
    */
   public void setAend(String p_aend)
   {
      this.aend = p_aend;
   }

   /**
    * Setzt das Jahr der Änderung.
    *
    * @param p_jahr the SQUELLE_JAHR to set
    */
   public void setJahr(String p_jahr)
   {
      this.jahr = p_jahr;
   }

   /**
    * Setzt das Änderungsdatum.
    *
    * @param p_aenddat the SQUELLE_AENDDAT to set
    */
   public void setAenddat(Date p_aenddat)
   {
      this.aenddat = p_aenddat;
   }

   /**
    * Liefert einen Konstruktor, der alle Parameter übernimmt.
    * 
    * @param p_intkey
    * @param p_refkat
    * @param p_refkey
    * @param p_refanl
    * @param p_quellnr
    * @param p_quellbez
    * @param p_rechts
    * @param p_hoch
    * @param p_grefsys
    * @param p_flaeche
    * @param p_geomhoeh
    * @param p_aend
    * @param p_jahr
    * @param p_aenddat
    */
   public SQueObject(Long p_intkey,String p_refkat,Long p_refkey,Long p_refanl,String p_quellnr,String p_quellbez,
         Integer p_rechts,Integer p_hoch,Integer p_grefsys,BigDecimal p_flaeche,BigDecimal p_geomhoeh,
         String p_aend,String p_jahr,Date p_aenddat) 
   {
      // All fourteen fields are assigned directly without reset(). The Date argument is stored as
      // given, not copied.
      this.intkey = p_intkey;
      this.refkat = p_refkat;
      this.refkey = p_refkey;
      this.refanl = p_refanl;
      this.quellnr = p_quellnr;
      this.quellbez = p_quellbez;
      this.rechts = p_rechts;
      this.hoch = p_hoch;
      this.grefsys = p_grefsys;
      this.flaeche = p_flaeche;
      this.geomhoeh = p_geomhoeh;
      this.aend = p_aend;
      this.jahr = p_jahr;
      this.aenddat = p_aenddat;
   }

   /**
    * Setzt alle Parameter wieder auf ihren Anfangsstatus zurück. (null, wahr etc.)
    */
   public void reset() 
   {
      // The default constructor relies on this to start with every field null.
      this.intkey = null; //!< Objekt-Key
      this.refkat = null; //!< Referenzkategorie
      this.refkey = null; //!< Referenzkey
      this.refanl = null; //!< Referenz Anlage Objekt
      this.quellnr = null; //!< Quellnummer
      this.quellbez = null; //!< Bezeichnung der Quelle
      this.rechts = null; //!< rechtswert
      this.hoch = null; //!< hochwert
      this.grefsys = null; //!< global referenzsystem
      this.flaeche = null; //!< Fläche
      this.geomhoeh = null; //!< Geom Höheneiggabe
      this.aend = null; //!< Änderer
      this.jahr = null; //!< Jahr der Änderung
      this.aenddat = null; //!< Änderungsdatum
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
   public SQueObject cloning() throws CloneNotSupportedException
   {
      // Object.clone makes a shallow copy. The immutable fields are shared without effect, but
      // aenddat points to the same Date in original and clone, so mutating that Date in one shows
      // in the other. Cloneable is implemented, so Object.clone does not throw
      // CloneNotSupportedException.
      return (SQueObject) this.clone();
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
      return(BasicFunktionBean.compareLongValue(((SQueObject)p_Object1).intkey, 
            ((SQueObject)p_Object2).intkey));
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
      // Equality uses intkey only; refkat, refkey and all other fields are ignored. A null key
      // equals only another null key.
      if (!(p_objekt instanceof SQueObject)) return false;
      Long otherKey = ((SQueObject)p_objekt).intkey;
      return (this.intkey == null ? otherKey == null : this.intkey.equals(otherKey));
   }

   /**
    * @return Hashwert passend zu equals (nur Objekt-Key)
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
      // Fixed text for every instance, the same as in SQueListObject; field values are not shown.
      return "Eintrags-Objekt zur Verwaltung aller Daten für die SQue";
   }

}
