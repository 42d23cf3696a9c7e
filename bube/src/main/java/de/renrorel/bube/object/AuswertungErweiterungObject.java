/*
 * Holds one evaluation extension's filter settings, plus the creating user, a creation time and a
 * kind value, as a serializable, cloneable bean. Plain getters and setters store and return values
 * as given. Each getter overload taking a Hibernate Session turns stored codes into "code - short
 * text" display strings. It reads column ktext from a per-filter reference table, matching on key
 * column schl, with the where clause extended by SQLBerechtigungBean using the user's Land. So
 * setUserObject must be called before any Session overload. Lookup failures never propagate and
 * come back as an error marker string.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Date;

import org.hibernate.Hibernate;
import org.hibernate.Session;

/**
 * Eintrags-Objekt zur Verwaltung aller Daten der Auswertungserweiterung
 */
public class AuswertungErweiterungObject implements Serializable, Cloneable {

  /**
   * Fixed version id for Java serialization; changing it makes instances serialized with the old
   * value unreadable by deserialization.
   */
  private static final long serialVersionUID = 7779659452885035147L;

  /**
   * Constant equal to the simple class name, available to callers as a string key for this type.
   */
  public static final String CLASS_KEY = "AuswertungErweiterungObject";

   private Date erzeugungAm = null;
   /**
    * User whose Land and whose object are handed to every permission-aware where clause in the
    * Session overloads; while null, each such overload that has a value to resolve ends in its
    * error marker.
    */
   private UserObject userObject = null;
   private String art = null;

   /**
    * Single year filter kept as a string; it has no Session overload and is never resolved against
    * a reference table.
    */
   private String filterJahr = null;

   /**
    * Multi-select code filters: each array entry is resolved on its own by the matching Session
    * overload, and null or empty entries are skipped.
    */
   private String[] filterBehnr = null;
   private String[] filterNrprtr = null;
   /**
    * Single-select code filter, resolved against table f_auswertungabfrart by
    * getFilterAbfrart(Session).
    */
   private String filterAbfrart = null;
   private String[] filterMedium = null;
   private String[] filterStoffnr = null;
   private String[] filterJfracht = null;
   /**
    * Stored and returned as is; unlike filterGeheimk it has no Session overload.
    */
   private String filterIsGeheimk = null;
   private String[] filterGeheimk = null;
   private String[] filterBearb = null;
   /**
    * Date range bounds kept as given; no code in this class checks that Von is not after Bis.
    */
   private Date filterAbgabeleVon = null;
   private Date filterAbgabeleBis = null;
   /**
    * Single-select code filters; Freisl, Verbw, Freisw, Verba, Freisb and Verbang are all resolved
    * against the same table r2001 that filterJfracht uses.
    */
   private String filterFreisl = null;
   private String filterVerbw = null;
   private String filterFreisw = null;
   private String filterVerba = null;
   private String filterFreisb = null;
   private String filterVerbang = null;

   /**
    * Default-Konstruktor
    */
   public AuswertungErweiterungObject() {
      // Leaves every field null, the same state reset() produces later.
      this.reset();
   }

   public Date getErzeugungAm() {
    return erzeugungAm;
  }

  public UserObject getUserObject() {
    return userObject;
  }

  public String getArt() {
    return art;
  }

  public String getFilterJahr() {
    return filterJahr;
  }

  /**
   * Returns the stored array reference itself, so changes the caller makes to its entries also
   * change this object's filter.
   */
  public String[] getFilterBehnr() {
    return filterBehnr;
  }

  public String[] getFilterNrprtr() {
    return filterNrprtr;
  }

  public String getFilterAbfrart() {
    return filterAbfrart;
  }

  public String[] getFilterMedium() {
    return filterMedium;
  }

  public String[] getFilterStoffnr() {
    return filterStoffnr;
  }

  public String[] getFilterJfracht() {
    return filterJfracht;
  }

  public String getFilterIsGeheimk() {
    return filterIsGeheimk;
  }

  public String[] getFilterGeheimk() {
    return filterGeheimk;
  }

  public String[] getFilterBearb() {
    return filterBearb;
  }

  public Date getFilterAbgabeleVon() {
    return filterAbgabeleVon;
  }

  public Date getFilterAbgabeleBis() {
    return filterAbgabeleBis;
  }

  public String getFilterFreisl() {
    return filterFreisl;
  }

  public String getFilterVerbw() {
    return filterVerbw;
  }

  public String getFilterFreisw() {
    return filterFreisw;
  }

  public String getFilterVerba() {
    return filterVerba;
  }

  public String getFilterFreisb() {
    return filterFreisb;
  }

  public String getFilterVerbang() {
    return filterVerbang;
  }

  /**
    * Holt den Filter zu [Behnr]
    * @param sess den aktuellen Hibernate-Session
    * @return Filter-Information zu [Behnr]
    */
   public String[] getFilterBehnr(Session sess) {
      // Stays null when the filter array is null or empty, which the caller receives as the
      // result.
      String[] valueOut = null;
      String where = null;
      try {
         // Guards the loop: a null or zero-length filter skips all lookups and returns null, not
         // an empty array.
         if ((filterBehnr != null) && (filterBehnr.length > 0)) {
            // Output has the same length as the input so index i of the result belongs to index i
            // of the filter; slots for empty entries stay null.
            valueOut = new String[filterBehnr.length];
            for (int i = 0; i < filterBehnr.length; i++) {
               // Empty entries are skipped without a lookup; for {"A", "", "B"} the result has
               // length 3 with a null at index 1.
               if (BasicFunktionBean.isNotEmpty(filterBehnr[i])) {
                  where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(filterBehnr[i]) + "'";
                  where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
                     "r1002", null, userObject.getLand(), userObject);
                  // Combines the raw code, " - " and the ktext value from r1002 whose schl equals
                  // the code under the permission-extended where clause; both halves pass through
                  // changeStringNull and defaultString before being joined.
                  valueOut[i] = BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(filterBehnr[i]))
                     + " - "
                     + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("ktext",
                           "r1002", where, Hibernate.STRING, sess)));
               }
            }
         }
         // Reached only when no entry threw, so every non-empty slot holds a resolved string.
         return valueOut;
      }
      catch (Exception ex) {
         // Any exception, including one from a null userObject or a failed query, discards the
         // partly filled result and returns a one-element array, so its length no longer matches
         // the filter array.
         valueOut = new String[] {"!!! FEHLER !!!"};
         return valueOut;
      }
   }

   /**
    * Holt den Filter zu [Nrprtr]
    * @param sess den aktuellen Hibernate-Session
    * @return Filter-Information zu [Nrprtr]
    */
   public String[] getFilterNrprtr(Session sess) {
      // Same flow as getFilterBehnr(Session), resolving each code against reference table r1103.
      String[] valueOut = null;
      String where = null;
      try {
         if ((filterNrprtr != null) && (filterNrprtr.length > 0)) {
            valueOut = new String[filterNrprtr.length];
            for (int i = 0; i < filterNrprtr.length; i++) {
               if (BasicFunktionBean.isNotEmpty(filterNrprtr[i])) {
                  where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(filterNrprtr[i]) + "'";
                  where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
                     "r1103", null, userObject.getLand(), userObject);
                  valueOut[i] = BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(filterNrprtr[i]))
                     + " - "
                     + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("ktext",
                           "r1103", where, Hibernate.STRING, sess)));
               }
            }
         }
         return valueOut;
      }
      catch (Exception ex) {
         valueOut = new String[] {"!!! FEHLER !!!"};
         return valueOut;
      }
   }

   /**
    * Holt den Filter zu [Medium]
    * @param sess den aktuellen Hibernate-Session
    * @return Filter-Information zu [Medium]
    */
   public String[] getFilterMedium(Session sess) {
      // Same flow as getFilterBehnr(Session), resolving each code against reference table r2002.
      String[] valueOut = null;
      String where = null;
      try {
         if ((filterMedium != null) && (filterMedium.length > 0)) {
            valueOut = new String[filterMedium.length];
            for (int i = 0; i < filterMedium.length; i++) {
               if (BasicFunktionBean.isNotEmpty(filterMedium[i])) {
                  where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(filterMedium[i]) + "'";
                  where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
                     "r2002", null, userObject.getLand(), userObject);
                  valueOut[i] = BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(filterMedium[i]))
                     + " - "
                     + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("ktext",
                           "r2002", where, Hibernate.STRING, sess)));
               }
            }
         }
         return valueOut;
      }
      catch (Exception ex) {
         valueOut = new String[] {"!!! FEHLER !!!"};
         return valueOut;
      }
   }

   /**
    * Holt den Filter zu [Stoffnummer]
    * @param sess den aktuellen Hibernate-Session
    * @return Filter-Information zu [Stoffnummer]
    */
   public String[] getFilterStoffnr(Session sess) {
      // Same flow as getFilterBehnr(Session), resolving each code against reference table r2003.
      String[] valueOut = null;
      String where = null;
      try {
         if ((filterStoffnr != null) && (filterStoffnr.length > 0)) {
            valueOut = new String[filterStoffnr.length];
            for (int i = 0; i < filterStoffnr.length; i++) {
               if (BasicFunktionBean.isNotEmpty(filterStoffnr[i])) {
                  where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(filterStoffnr[i]) + "'";
                  where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
                     "r2003", null, userObject.getLand(), userObject);
                  valueOut[i] = BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(filterStoffnr[i]))
                     + " - "
                     + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("ktext",
                           "r2003", where, Hibernate.STRING, sess)));
               }
            }
         }
         return valueOut;
      }
      catch (Exception ex) {
         valueOut = new String[] {"!!! FEHLER !!!"};
         return valueOut;
      }
   }

   /**
    * Holt den Filter zu [Jfracht]
    * @param sess den aktuellen Hibernate-Session
    * @return Filter-Information zu [Jfracht]
    */
   public String[] getFilterJfracht(Session sess) {
      // Same flow as getFilterBehnr(Session), resolving each code against reference table r2001,
      // the table the single-value Freis and Verb filters also use.
      String[] valueOut = null;
      String where = null;
      try {
         if ((filterJfracht != null) && (filterJfracht.length > 0)) {
            valueOut = new String[filterJfracht.length];
            for (int i = 0; i < filterJfracht.length; i++) {
               if (BasicFunktionBean.isNotEmpty(filterJfracht[i])) {
                  where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(filterJfracht[i]) + "'";
                  where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
                     "r2001", null, userObject.getLand(), userObject);
                  valueOut[i] = BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(filterJfracht[i]))
                     + " - "
                     + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("ktext",
                           "r2001", where, Hibernate.STRING, sess)));
               }
            }
         }
         return valueOut;
      }
      catch (Exception ex) {
         valueOut = new String[] {"!!! FEHLER !!!"};
         return valueOut;
      }
   }

   /**
    * Holt den Filter zu [Geheimk]
    * @param sess den aktuellen Hibernate-Session
    * @return Filter-Information zu [Geheimk]
    */
   public String[] getFilterGeheimk(Session sess) {
      // Same flow as getFilterBehnr(Session), resolving each code against reference table r2012;
      // filterIsGeheimk plays no part in this lookup.
      String[] valueOut = null;
      String where = null;
      try {
         if ((filterGeheimk != null) && (filterGeheimk.length > 0)) {
            valueOut = new String[filterGeheimk.length];
            for (int i = 0; i < filterGeheimk.length; i++) {
               if (BasicFunktionBean.isNotEmpty(filterGeheimk[i])) {
                  where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(filterGeheimk[i]) + "'";
                  where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
                     "r2012", null, userObject.getLand(), userObject);
                  valueOut[i] = BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(filterGeheimk[i]))
                     + " - "
                     + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("ktext",
                           "r2012", where, Hibernate.STRING, sess)));
               }
            }
         }
         return valueOut;
      }
      catch (Exception ex) {
         valueOut = new String[] {"!!! FEHLER !!!"};
         return valueOut;
      }
   }

   /**
    * Holt den Filter zu [Bearb]
    * @param sess den aktuellen Hibernate-Session
    * @return Filter-Information zu [Bearb]
    */
   public String[] getFilterBearb(Session sess) {
      // Same flow as getFilterBehnr(Session), resolving each code against reference table r0002.
      String[] valueOut = null;
      String where = null;
      try {
         if ((filterBearb != null) && (filterBearb.length > 0)) {
            valueOut = new String[filterBearb.length];
            for (int i = 0; i < filterBearb.length; i++) {
               if (BasicFunktionBean.isNotEmpty(filterBearb[i])) {
                  where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(filterBearb[i]) + "'";
                  where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
                     "r0002", null, userObject.getLand(), userObject);
                  valueOut[i] = BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(filterBearb[i]))
                     + " - "
                     + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("ktext",
                           "r0002", where, Hibernate.STRING, sess)));
               }
            }
         }
         return valueOut;
      }
      catch (Exception ex) {
         valueOut = new String[] {"!!! FEHLER !!!"};
         return valueOut;
      }
   }

   /**
    * Holt den Filter zu [Abfrageart]
    * @param sess den aktuellen Hibernate-Session
    * @return Filter-Information zu [Abfrageart]
    */
   public String getFilterAbfrart(Session sess) {
      // Null is returned when the filter is empty, so callers must handle a missing value as well
      // as the error marker.
      String valueOut = null;
      String where = null;
      try {
         // Only a non-empty code triggers a database lookup; otherwise the method returns null
         // without touching the session or userObject.
         if (BasicFunktionBean.isNotEmpty(filterAbfrart)) {
            where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(filterAbfrart) + "'";
            where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
               "f_auswertungabfrart", null, userObject.getLand(), userObject);
            // For code X the where clause starts as schl = 'X' with X passed through maskInstrSQL,
            // and the result is X, " - " and the ktext found in f_auswertungabfrart.
            valueOut = BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(filterAbfrart))
               + " - "
               + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("ktext",
                     "f_auswertungabfrart", where, Hibernate.STRING, sess)));
         }
         return valueOut;
      }
      catch (Exception ex) {
         // Unlike the array overloads, the error marker is returned as a plain string,
         // indistinguishable by type from a resolved value.
         valueOut = "!!! FEHLER !!!";
         return valueOut;
      }
   }

   /**
    * Holt den Filter zu [Freisl]
    * @param sess den aktuellen Hibernate-Session
    * @return Filter-Information zu [Freisl]
    */
   public String getFilterFreisl(Session sess) {
      // Same single-value flow as getFilterAbfrart(Session), looking the code up in r2001.
      String valueOut = null;
      String where = null;
      try {
         if (BasicFunktionBean.isNotEmpty(filterFreisl)) {
            where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(filterFreisl) + "'";
            where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
               "r2001", null, userObject.getLand(), userObject);
            valueOut = BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(filterFreisl))
               + " - "
               + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("ktext",
                     "r2001", where, Hibernate.STRING, sess)));
         }
         return valueOut;
      }
      catch (Exception ex) {
         valueOut = "!!! FEHLER !!!";
         return valueOut;
      }
   }

   /**
    * Holt den Filter zu [Verbw]
    * @param sess den aktuellen Hibernate-Session
    * @return Filter-Information zu [Verbw]
    */
   public String getFilterVerbw(Session sess) {
      // Same single-value flow as getFilterAbfrart(Session), looking the code up in r2001.
      String valueOut = null;
      String where = null;
      try {
         if (BasicFunktionBean.isNotEmpty(filterVerbw)) {
            where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(filterVerbw) + "'";
            where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
               "r2001", null, userObject.getLand(), userObject);
            valueOut = BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(filterVerbw))
               + " - "
               + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("ktext",
                     "r2001", where, Hibernate.STRING, sess)));
         }
         return valueOut;
      }
      catch (Exception ex) {
         valueOut = "!!! FEHLER !!!";
         return valueOut;
      }
   }

   /**
    * Holt den Filter zu [Freisw]
    * @param sess den aktuellen Hibernate-Session
    * @return Filter-Information zu [Freisw]
    */
   public String getFilterFreisw(Session sess) {
      // Same single-value flow as getFilterAbfrart(Session), looking the code up in r2001.
      String valueOut = null;
      String where = null;
      try {
         if (BasicFunktionBean.isNotEmpty(filterFreisw)) {
            where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(filterFreisw) + "'";
            where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
               "r2001", null, userObject.getLand(), userObject);
            valueOut = BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(filterFreisw))
               + " - "
               + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("ktext",
                     "r2001", where, Hibernate.STRING, sess)));
         }
         return valueOut;
      }
      catch (Exception ex) {
         valueOut = "!!! FEHLER !!!";
         return valueOut;
      }
   }

   /**
    * Holt den Filter zu [Verba]
    * @param sess den aktuellen Hibernate-Session
    * @return Filter-Information zu [Verba]
    */
   public String getFilterVerba(Session sess) {
      // Same single-value flow as getFilterAbfrart(Session), looking the code up in r2001.
      String valueOut = null;
      String where = null;
      try {
         if (BasicFunktionBean.isNotEmpty(filterVerba)) {
            where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(filterVerba) + "'";
            where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
               "r2001", null, userObject.getLand(), userObject);
            valueOut = BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(filterVerba))
               + " - "
               + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("ktext",
                     "r2001", where, Hibernate.STRING, sess)));
         }
         return valueOut;
      }
      catch (Exception ex) {
         valueOut = "!!! FEHLER !!!";
         return valueOut;
      }
   }

   /**
    * Holt den Filter zu [Freisb]
    * @param sess den aktuellen Hibernate-Session
    * @return Filter-Information zu [Freisb]
    */
   public String getFilterFreisb(Session sess) {
      // Same single-value flow as getFilterAbfrart(Session), looking the code up in r2001.
      String valueOut = null;
      String where = null;
      try {
         if (BasicFunktionBean.isNotEmpty(filterFreisb)) {
            where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(filterFreisb) + "'";
            where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
               "r2001", null, userObject.getLand(), userObject);
            valueOut = BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(filterFreisb))
               + " - "
               + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("ktext",
                     "r2001", where, Hibernate.STRING, sess)));
         }
         return valueOut;
      }
      catch (Exception ex) {
         valueOut = "!!! FEHLER !!!";
         return valueOut;
      }
   }

   /**
    * Holt den Filter zu [Verbang]
    * @param sess den aktuellen Hibernate-Session
    * @return Filter-Information zu [Verbang]
    */
   public String getFilterVerbang(Session sess) {
      // Same single-value flow as getFilterAbfrart(Session), looking the code up in r2001.
      String valueOut = null;
      String where = null;
      try {
         if (BasicFunktionBean.isNotEmpty(filterVerbang)) {
            where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(filterVerbang) + "'";
            where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
               "r2001", null, userObject.getLand(), userObject);
            valueOut = BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(filterVerbang))
               + " - "
               + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("ktext",
                     "r2001", where, Hibernate.STRING, sess)));
         }
         return valueOut;
      }
      catch (Exception ex) {
         valueOut = "!!! FEHLER !!!";
         return valueOut;
      }
   }

   public void setErzeugungAm(Date erzeugungAm) {
    this.erzeugungAm = erzeugungAm;
  }

  /**
   * Must be set before any Session overload is called, since those read the Land and pass this
   * object into the where clause.
   */
  public void setUserObject(UserObject userObject) {
    this.userObject = userObject;
  }

  public void setArt(String art) {
    this.art = art;
  }

  public void setFilterJahr(String filterJahr) {
    this.filterJahr = filterJahr;
  }

  /**
   * Keeps the caller's array reference; later edits to that array change the filter and what
   * getFilterBehnr(Session) resolves.
   */
  public void setFilterBehnr(String[] filterBehnr) {
    this.filterBehnr = filterBehnr;
  }

  public void setFilterNrprtr(String[] filterNrprtr) {
    this.filterNrprtr = filterNrprtr;
  }

  public void setFilterAbfrart(String filterAbfrart) {
    this.filterAbfrart = filterAbfrart;
  }

  public void setFilterMedium(String[] filterMedium) {
    this.filterMedium = filterMedium;
  }

  public void setFilterStoffnr(String[] filterStoffnr) {
    this.filterStoffnr = filterStoffnr;
  }

  public void setFilterJfracht(String[] filterJfracht) {
    this.filterJfracht = filterJfracht;
  }

  public void setFilterIsGeheimk(String filterIsGeheimk) {
    this.filterIsGeheimk = filterIsGeheimk;
  }

  public void setFilterGeheimk(String[] filterGeheimk) {
    this.filterGeheimk = filterGeheimk;
  }

  public void setFilterBearb(String[] filterBearb) {
    this.filterBearb = filterBearb;
  }

  public void setFilterAbgabeleVon(Date filterAbgabeleVon) {
    this.filterAbgabeleVon = filterAbgabeleVon;
  }

  public void setFilterAbgabeleBis(Date filterAbgabeleBis) {
    this.filterAbgabeleBis = filterAbgabeleBis;
  }

  public void setFilterFreisl(String filterFreisl) {
    this.filterFreisl = filterFreisl;
  }

  public void setFilterVerbw(String filterVerbw) {
    this.filterVerbw = filterVerbw;
  }

  public void setFilterFreisw(String filterFreisw) {
    this.filterFreisw = filterFreisw;
  }

  public void setFilterVerba(String filterVerba) {
    this.filterVerba = filterVerba;
  }

  public void setFilterFreisb(String filterFreisb) {
    this.filterFreisb = filterFreisb;
  }

  public void setFilterVerbang(String filterVerbang) {
    this.filterVerbang = filterVerbang;
  }

  /**
    * Konstruktor mit allen Feldern
    */
   public AuswertungErweiterungObject(Date erzeugungAm, UserObject userObject, String art,
      String filterJahr, String[] filterBehnr, String[] filterNrprtr, String filterAbfrart,
      String[] filterMedium, String[] filterStoffnr, String[] filterJfracht, String filterIsGeheimk,
      String[] filterGeheimk, String[] filterBearb, Date filterAbgabeleVon, Date filterAbgabeleBis,
      String filterFreisl, String filterVerbw, String filterFreisw, String filterVerba,
      String filterFreisb, String filterVerbang) {
      // Assigns all 21 fields straight from the arguments, storing array and Date references
      // without copying them.
      this.erzeugungAm = erzeugungAm;
      this.userObject = userObject;
      this.art = art;
      this.filterJahr = filterJahr;
      this.filterBehnr = filterBehnr;
      this.filterNrprtr = filterNrprtr;
      this.filterAbfrart = filterAbfrart;
      this.filterMedium = filterMedium;
      this.filterStoffnr = filterStoffnr;
      this.filterJfracht = filterJfracht;
      this.filterIsGeheimk = filterIsGeheimk;
      this.filterGeheimk = filterGeheimk;
      this.filterBearb = filterBearb;
      this.filterAbgabeleVon = filterAbgabeleVon;
      this.filterAbgabeleBis = filterAbgabeleBis;
      this.filterFreisl = filterFreisl;
      this.filterVerbw = filterVerbw;
      this.filterFreisw = filterFreisw;
      this.filterVerba = filterVerba;
      this.filterFreisb = filterFreisb;
      this.filterVerbang = filterVerbang;
   }

   /**
    * Setzt alle Felder dieses Objektes wieder auf den Default-Zustand zurück
    *
    */
   public void reset() {
      // Nulls all 21 fields, including userObject, so a Session overload called afterwards returns
      // null for empty filters and the error marker only if a value is set again without a user.
      this.erzeugungAm = null;
      this.userObject = null;
      this.art = null;
      this.filterJahr = null;
      this.filterBehnr = null;
      this.filterNrprtr = null;
      this.filterAbfrart = null;
      this.filterMedium = null;
      this.filterStoffnr = null;
      this.filterJfracht = null;
      this.filterIsGeheimk = null;
      this.filterGeheimk = null;
      this.filterBearb = null;
      this.filterAbgabeleVon = null;
      this.filterAbgabeleBis = null;
      this.filterFreisl = null;
      this.filterVerbw = null;
      this.filterFreisw = null;
      this.filterVerba = null;
      this.filterFreisb = null;
      this.filterVerbang = null;
   }

   /**
    * Erstellt eine flache Kopie dieses Objektes
    * @return flache Kopie des Objektes
    * @throws java.lang.CloneNotSupportedException
    */
   public AuswertungErweiterungObject cloning() throws CloneNotSupportedException {
      // Object.clone copies the field values only, so the copy shares the filter arrays, Date
      // instances and userObject with this object; since the class implements Cloneable, the
      // declared exception is not raised by Object.clone here.
      return (AuswertungErweiterungObject) this.clone();
   }

   @Override
   public String toString() {
      // Returns a fixed description rather than any field values, so logs show the same text for
      // every instance.
      return "Eintrags-Objekt zur Verwaltung aller Daten der Auswertungserweiterung";
   }
}
