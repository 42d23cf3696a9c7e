/*
 * Holds the counters and settings of one check run as a mutable, serializable bean: error, warning
 * and record counts, a status, a text, a change date, a val1 string, land and jahr, plus a map
 * from String keys to SArbBean.PolygonData arrays. Callers fill it through the setters or the
 * nine-argument constructor and read it back through the getters. reset returns every field, the
 * map included, to zero or null. cloning yields a shallow copy that shares the Date and the map
 * with the original.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.business.SArbBean;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 *
 * Diese Klasse nimmt alle Daten auf f&uuml;r das Pr&uuml;fmen&uuml;. <br> <br>
 *
 */
public class PruefObject implements Serializable, Cloneable
{
   /**
    * Fixed so that serialized instances stay readable while the field layout stays compatible;
    * changing it makes older serialized forms fail to deserialize.
    */
   private static final long serialVersionUID = -5155503380708476270L;
   public static final String CLASS_KEY = "PruefObject";

   // *********************************************************+++
   // Z&auml;hler und Anzeiger
   private int errors = 0;
   private int warns = 0;
   private int records = 0;
   // *********************************************************+++
   // Allgemeine Daten
   private String status   = null;
   private String text     = null;
   private Date aenddat    = null;
   // *********************************************************+++
   // Pflichtfeldaktivierung
   private String val1     = null;
   // *********************************************************+++
   // F&uuml;r den Vorbelegungszwang
   private String land     = null;
   private String jahr     = null;
   // *********************************************************+++
   // F&uuml;r die Polygon-Cache-Map
   private Map<String, SArbBean.PolygonData[]> polygonCacheMap = null;

   // *********************************************************+++
   // Getter Methode

   public int getErrors() {
      return this.errors;
   }

   public int getWarns() {
      return this.warns;
   }

   public int getRecords() {
      return this.records;
   }

   /**
    * @return String
    */
   public String getStatus() {
      return this.status;
   }

   /**
    * @return String
    */
   public String getText() {
      return this.text;
   }

   /**
    * @return Date
    */
   public Date getAenddat() {
      return this.aenddat;
   }
   
   /**
    * @return val1
    */
   public String getVal1() {
      return this.val1;
   }   
   
   /**
    * @return String
    */
   public String getLand() {
      return this.land;
   }

   /**
    * @return String
    */
   public String getJahr() {
      return this.jahr;
   }

   /**
    * @return Map<String, PolygonData[]>
    */
   public Map<String, SArbBean.PolygonData[]> getPolygonCacheMap() {
      // Returns the stored map itself, so changes a caller makes to it are seen by every holder of
      // this object and by any clone taken with cloning.
      return this.polygonCacheMap;
   }   
   
   // *********************************************************+++
   // Setter Methode

   /**
    * @param int
    */
   public void setErrors(int errors) {
      this.errors = errors;
   }

   /**
    * @param int
    */
   public void setWarns(int warns) {
      this.warns = warns;
   }

   /**
    * @param int
    */
   public void setRecords(int records) {
      this.records = records;
   }

   /**
    * @param String
    */
   public void setStatus(String status) {
      this.status = status;
   }

   /**
    * @param String
    */
   public void setText(String text) {
      this.text = text;
   }

   /**
    * @param Date
    */
   public void setAenddat(Date aenddat) {
      this.aenddat = aenddat;
   }
   
   /**
    * @param String
    */
   public void setVal1(String val1) {
      this.val1 = val1;
   }   

   /**
    * @param String
    */
   public void setLand(String land) {
      this.land = land;
   }

   /**
    * @param String
    */
   public void setJahr(String jahr) {
      this.jahr = jahr;
   }

   /**
    * @param Map<String, PolygonData[]>
    */
   public void setPolygonCacheMap(Map<String, SArbBean.PolygonData[]> polygonCacheMap) {
      // Stores the reference as given, without copying; null is accepted and is also what reset
      // restores.
      this.polygonCacheMap = polygonCacheMap;
   }

   // *********************************************************+++
   // Konstruktor und Schablone
   public PruefObject() {
      // reset assigns the same zero and null values the field initializers already set, so a new
      // object starts empty either way.
      this.reset();
   }

   /**
   * @param errors
   * @param warns
   * @param records
   * @param status
   * @param text
   * @param aenddat
   * @param val1
   * @param land
   * @param jahr
   */
   public PruefObject(
      int errors,
      int warns,
      int records,

      String status,
      String text,
      Date aenddat,
      String val1,
      
      String land,
      String jahr) {
      // polygonCacheMap is not a parameter here, so it keeps its initial null until
      // setPolygonCacheMap is called.
      this.errors    = errors;
      this.warns     = warns;
      this.records   = records;

      this.status    = status;
      this.text      = text;
      this.aenddat   = aenddat;
      this.val1      = val1;
      this.land      = land;
      this.jahr      = jahr;
   }

   /**
    * Bef&uuml;llt die Felder mit leere
    */   
   public void reset() {
      this.errors          = 0;
      this.warns           = 0;
      this.records         = 0;

      this.status          = null;
      this.text            = null;
      this.aenddat         = null;
      this.val1            = null;
      
      this.land            = null;
      this.jahr            = null;
      // Dropping the reference discards the map for this object only; a clone taken earlier still
      // holds it.
      this.polygonCacheMap = null;
   }
   /**
    * @return PruefObject
    */
    public PruefObject cloning()
      throws CloneNotSupportedException {
      // Object.clone copies field references, so the clone shares aenddat and polygonCacheMap with
      // this object; because the class implements Cloneable, the declared exception is not raised
      // by this call.
      return (PruefObject) clone();
      }

   public String toString() {
      // The text is fixed and contains no field values, so it cannot tell two instances apart in
      // logs.
      return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr das PruefObject";
   }
}
