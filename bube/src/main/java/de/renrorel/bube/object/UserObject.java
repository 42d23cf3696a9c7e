package de.renrorel.bube.object;

import de.renrorel.bube.commons.objectinterface.CheckInterface;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;

/**
 * Userobjekt (für die Benutzer)
 */
public class UserObject  implements Comparator, Serializable, Cloneable, CheckInterface
{
   /**
    * Serial Number
    */
   private static final long serialVersionUID = -5909355850388482441L;

   /**
    * Anlegen eines (Software)-Loggers.
    */
   private static final Logger log = Logger.getLogger(UserObject.class);

   /**
    * Klassenkey für das Objekt.
    */
   public static final String CLASS_KEY = "UserObject";

   // Parameter und Getter/Setter-Funktionen in Kurzform
   private Long intkey = null; //!< Objekt-Key
   private String benkenn = null; //!< Kennung für den Benutzer
   private String land = null; //!< Land
   private String behnr = null; //!< Behoerdennummer
   private String akz = null; //!< Benutzerakuerzel
   private Integer benutzgr = null; //!< Benutzergruppe (Rolle)
   private String statusid = null; //!< Statusidentifier
   private String gueltig = null; //!< Gueltigkeit des Nutzers
   private String readonly = null; //!< Readonlystatus des Nutzers
   private String passwort = null; //!< Password des Nutzers
   private String bemail = null; //!< E-Mail-Account
   /**
    * Both arrays are stored and handed out by reference, never copied.
    */
   private String[] sAstnrs = null; //!< Stammdatennummern der Anlagen, die der User sehen darf
   private String[] sGkznrs = null; //!< Kreisschluessel (GKZ), die der User sehen darf
   /**
    * landDB and benutzgrDB are caches that the DB accessors below fill lazily. Neither constructor
    * sets them.
    */
   private String landDB = null; //!< DB-Kuerzel des Bundeslandhandles
   private String benutzgrDB = null; //!< DB-Kuerzel der Benutzergruppe (Rolle)
   /**
    * Starts as true, and reset() sets it back to true, not false. The all-argument constructor
    * leaves it at this initial value.
    */
   private boolean extendedNavTree = true; //!< Anzeige des erweiterten Navigationsbaums

   /**
    * Liefert einen default-Konstruktor. 
    */
   public UserObject() 
   {
      // Default-Konstruktor
      this.reset();
   }

   /**
    * Liefert den Objekt-Key.
    *
    * @return the USER_AINTKEY
    */
   public Long getIntkey()
   {
      return this.intkey;
   }

   /**
    * Liefert die Kennung für den Benutzer.
    *
    * @return the USER_ABENKENN
    */
   public String getBenkenn()
   {
      return this.benkenn;
   }

   /**
    * Liefert das Land.
    *
    * @return the USER_ALAND
    */
   public String getLand()
   {
      return this.land;
   }

   /**
    * Liefert die Behoerdennummer.
    *
    * @return the USER_ABEHNR
    */
   public String getBehnr()
   {
      return this.behnr;
   }

   /**
    * Liefert das Benutzerakuerzel.
    *
    * @return the USER_AAKZ
    */
   public String getAkz()
   {
      return this.akz;
   }

   /**
    * Liefert die Benutzergruppe (Rolle).
    *
    * @return the USER_ABENUTZGR
    */
   public Integer getBenutzgr()
   {
      return this.benutzgr;
   }

   /**
    * Liefert den Statusidentifier.
    *
    * @return the USER_ASTATUSID
    */
   public String getStatusid()
   {
      return this.statusid;
   }

   /**
    * Liefert die Gueltigkeit des Nutzers. [ Y = gültig ]
    *
    * @return the USER_AGUELTIG
    */
   public String getGueltig()
   {
      return this.gueltig;
   }

   /**
    * Liefert den Readonlystatus des Nutzers. [ Y = nur ansehende Statusliste ]
    *
    * @return the USER_AREADONLY
    */
   public String getReadonly()
   {
      return this.readonly;
   }

   /**
    * Liefert das Password des Nutzers.
    *
    * @return the USER_APASSWORT
    */
   public String getPasswort()
   {
      return this.passwort;
   }

   /**
    * Liefert den E-Mail-Account.
    *
    * @return the USER_ABEMAIL
    */
   public String getBemail()
   {
      return this.bemail;
   }

   /**
    * Liefert die Stammdatennummern der Anlagen, die der User sehen darf.
    *
    * @return the USER_ABEZAST
    */
   public String[] getSAstnrs()
   {
      // Returns the internal array itself, so writing into it changes this object.
      return this.sAstnrs;
   }

   /**
    * Liefert die Kreisschluessel (GKZ), die der User sehen darf.
    *
    * @return the USER_ABEZAST
    */
   public String[] getSGkznrs()
   {
      return this.sGkznrs;
   }

   /**
    * Liefert das DB-Kuerzel des Bundeslandhandles.
    *
    * @return the USER_ALAND-Text (DB)
    */
   public String getLandDB()
   {
      // Plain getter: returns the cached text as it is and never starts the lookup done by
      // getLandDBString.
      return this.landDB;
   }

   /**
    * Liefert das DB-Kuerzel der Benutzergruppe (Rolle).
    *
    * @return the USER_ABENUTZGR-Text (DB)
    */
   public String getBenutzgrDB()
   {
      // Plain getter: returns the cached text as it is and never starts the lookup done by
      // getBenutzgrDBString.
      return this.benutzgrDB;
   }


   /**
    * Bedingung fuer die Anzeige des erweiterten Navigationsbaums.
    *
    * @return boolean
    */
   public boolean getExtendedNavTree()
   {
      return this.extendedNavTree;
   }


   /**
    * Liefert den Objekt-Key als String.
    *
    * @return the USER_AINTKEY
    */
   public String getIntkeyString()
   {
      return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(this.intkey)) ;
   }

   /**
    * Liefert die Kennung für den Benutzer als String.
    *
    * @return the USER_ABENKENN
    */
   public String getBenkennString()
   {
      return BasicFunktionBean.defaultString(this.benkenn) ;
   }

   /**
    * Liefert das Land als String.
    *
    * @return the USER_ALAND
    */
   public String getLandString()
   {
      return BasicFunktionBean.defaultString(this.land) ;
   }

   /**
    * Liefert die Behoerdennummer als String.
    *
    * @return the USER_ABEHNR
    */
   public String getBehnrString()
   {
      return BasicFunktionBean.defaultString(this.behnr) ;
   }

   /**
    * Liefert das Benutzerakuerzel als String.
    *
    * @return the USER_AAKZ
    */
   public String getAkzString()
   {
      return BasicFunktionBean.defaultString(this.akz) ;
   }

   /**
    * Liefert die Benutzergruppe (Rolle) als String.
    *
    * @return the USER_ABENUTZGR
    */
   public String getBenutzgrString()
   {
      return BasicFunktionBean.defaultString(this.benutzgr) ;
   }

   /**
    * Liefert den Statusidentifier als String.
    *
    * @return the USER_ASTATUSID
    */
   public String getStatusidString()
   {
      return BasicFunktionBean.defaultString(this.statusid) ;
   }

   /**
    * Liefert die Gueltigkeit des Nutzers als String.
    *
    * @return the USER_AGUELTIG
    */
   public String getGueltigString()
   {
      return BasicFunktionBean.defaultString(this.gueltig) ;
   }

   /**
    * Liefert den Readonlystatus des Nutzers als String.
    *
    * @return the USER_AREADONLY
    */
   public String getReadonlyString()
   {
      return BasicFunktionBean.defaultString(this.readonly) ;
   }

   /**
    * Liefert das Password des Nutzers als String.
    *
    * @return the USER_APASSWORT
    */
   public String getPasswortString()
   {
      return BasicFunktionBean.defaultString(this.passwort) ;
   }

   /**
    * Liefert den E-Mail-Account als String.
    *
    * @return the USER_ABEMAIL
    */
   public String getBemailString()
   {
      return BasicFunktionBean.defaultString(this.bemail) ;
   }

   /**
    * Liefert das DB-Kuerzel des Bundeslandhandles als String.
    *
    * @return the USER_ALAND-Text (DB)
    */
   public String getLandDBString()
   {
      try
      {
         // The lookup runs only while landDB is empty and land is set. A found value is cached in
         // landDB, so later calls make no query. An empty result leaves landDB empty, and the
         // query runs again on the next call. setLand does not clear landDB, so after a change of
         // land the old text stays until setLandDB or reset() empties it.
         if(BasicFunktionBean.isEmpty(this.landDB) && BasicFunktionBean.isNotEmpty(this.land))
         {
            // Aktuelles Jahr fuer die Referenzabfrage
            String newAenddat = BasicFunktionBean.datetoStringformat(new Date(),"yyyy");

            // Tabelle mit Alias definieren
            String newRefTabelle = "r1001";
            // The ktext column of the reference table is read under the alias r1001.
            String newSearchspalte = "ktext";

            // Datenbankabfrage (nur 1001 MUSS ueber die 2-stellige Listbox gegangen werden)
            String newWhere = "schl = '"+SQLBasicFunktionBean.maskInstrSQL(this.land)+"'";
            // Extends the masked schl condition with the current year and the land code, and hands
            // over this user object.
            String newWhereSearch = SQLBerechtigungBean.whereReferenzDefaultListbox(newWhere,newRefTabelle,newAenddat,this.land,this);
            // If findDBValue throws, landDB keeps its previous value and the catch below answers
            // instead.
            this.landDB = (String)SQLHibernateFunktionBean.findDBValue(newSearchspalte,newRefTabelle,newWhereSearch,Hibernate.STRING);

            // Only the first two characters are kept and cached; for example, a result "ABCD" is
            // stored as "AB". The length check stops substring from failing on a one-character
            // result, which is stored unchanged.
            if(BasicFunktionBean.isNotEmpty(this.landDB) && this.landDB.length() >= 2)
            	// Aufgrund der bisherigen Speicherung des Landatributs in der DB ist nun auch fuer Abwaertskompatibility in der Sicht die 
            	// Rueckgabe des vorderen 2-stelligen Wertes aus eben diesem Attribut notwendig.
            	this.landDB = this.landDB.substring(0,2);
         }

         return BasicFunktionBean.defaultString(this.landDB) ;
      }
      catch (Exception exception)
      {
         // Any exception, whether from building the condition or from the database, becomes this
         // marker text instead of reaching the caller. The marker can therefore end up as the
         // displayed value.
         return "!!! FEHLER !!!";
      }
   }

   /**
    * Liefert das DB-Kuerzel der Benutzergruppe (Rolle) als String.
    *
    * @return the USER_ABENUTZGR-Text (DB)
    */
   public String getBenutzgrDBString()
   {
      try
      {
         // Queries r_rolle only while benutzgrDB is empty and then caches the result. setBenutzgr
         // does not clear the cache, so a new lookup after a role change needs reset() or
         // setBenutzgrDB.
         if(BasicFunktionBean.isEmpty(this.benutzgrDB))
         {
            // Zur Rolle keine Berechtigungsbeschraenkungen

            // Datenbankabfrage
            String newSearchspalte = "ktext";
            // The role number is appended as a number without quotes; for example, benutzgr 3
            // gives "intkey = 3".
            String newWhere = "intkey = "+this.benutzgr;
            this.benutzgrDB = (String)SQLHibernateFunktionBean.findDBValue(newSearchspalte,"r_rolle",newWhere,Hibernate.STRING);
         }

         return BasicFunktionBean.defaultString(this.benutzgrDB) ;
      }
      catch (Exception exception)
      {
         // On any exception this returns the same marker text as the land accessor.
         return "!!! FEHLER !!!";
      }
   }


   /**
    * Liefert die Kennung für den Benutzer als String (nur Cut).
    *
    * @return the USER_ABENKENN
    */
   public String getBenkennCutString()
   {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.benkenn)) ;
   }

   /**
    * Liefert das Land als String (nur Cut).
    *
    * @return the USER_ALAND
    */
   public String getLandCutString()
   {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.land)) ;
   }

   /**
    * Liefert die Behoerdennummer als String (nur Cut).
    *
    * @return the USER_ABEHNR
    */
   public String getBehnrCutString()
   {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.behnr)) ;
   }

   /**
    * Liefert das Benutzerakuerzel als String (nur Cut).
    *
    * @return the USER_AAKZ
    */
   public String getAkzCutString()
   {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.akz)) ;
   }

   /**
    * Liefert den Statusidentifier als String (nur Cut).
    *
    * @return the USER_ASTATUSID
    */
   public String getStatusidCutString()
   {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.statusid)) ;
   }

   /**
    * Liefert die Gueltigkeit des Nutzers als String (nur Cut).
    *
    * @return the USER_AGUELTIG
    */
   public String getGueltigCutString()
   {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.gueltig)) ;
   }

   /**
    * Liefert den Readonlystatus des Nutzers als String (nur Cut).
    *
    * @return the USER_AREADONLY
    */
   public String getReadonlyCutString()
   {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.readonly)) ;
   }

   /**
    * Liefert das Password des Nutzers als String (nur Cut).
    *
    * @return the USER_APASSWORT
    */
   public String getPasswortCutString()
   {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.passwort)) ;
   }

   /**
    * Liefert den E-Mail-Account als String (nur Cut).
    *
    * @return the USER_ABEMAIL
    */
   public String getBemailCutString()
   {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.bemail)) ;
   }

   /**
    * Liefert das DB-Kuerzel des Bundeslandhandles als String (nur Cut).
    *
    * @return the USER_ALAND-Text (DB)
    */
   public String getLandDBCutString()
   {
      try
      {
         // Same lazy lookup and caching as getLandDBString. Both write landDB, so whichever runs
         // first fills the cache for the other.
         if(BasicFunktionBean.isEmpty(this.landDB) && BasicFunktionBean.isNotEmpty(this.land))
         {
            // Aktuelles Jahr fuer die Referenzabfrage
            String newAenddat = BasicFunktionBean.datetoStringformat(new Date(),"yyyy");

            // Tabelle mit Alias definieren
            String newRefTabelle = "r1001";
            String newSearchspalte = "ktext";

            // Datenbankabfrage (nur 1001 MUSS ueber die 2-stellige Listbox gegangen werden)
            String newWhere = "schl = '"+SQLBasicFunktionBean.maskInstrSQL(this.land)+"'";
            String newWhereSearch = SQLBerechtigungBean.whereReferenzDefaultListbox(newWhere,newRefTabelle,newAenddat,this.land,this);
            this.landDB = (String)SQLHibernateFunktionBean.findDBValue(newSearchspalte,newRefTabelle,newWhereSearch,Hibernate.STRING);

            if(BasicFunktionBean.isNotEmpty(this.landDB) && this.landDB.length() >= 2)
            	// Aufgrund der bisherigen Speicherung des Landatributs in der DB ist nun auch fuer Abwaertskompatibility in der Sicht die 
            	// Rueckgabe des vorderen 2-stelligen Wertes aus eben diesem Attribut notwendig.
            	this.landDB = this.landDB.substring(0,2);
         }

         // Differs from getLandDBString only here: the cached two-character value is also passed
         // through cutLongString.
         return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.landDB)) ;
      }
      catch (Exception exception)
      {
         return "!!! FEHLER !!!";
      }
   }

   /**
    * Liefert das DB-Kuerzel der Benutzergruppe (Rolle) als String (nur Cut).
    *
    * @return the USER_ABENUTZGR-Text (DB)
    */
   public String getBenutzgrDBCutString()
   {
      try
      {
         // Same lookup and cache as getBenutzgrDBString; both write benutzgrDB.
         if(BasicFunktionBean.isEmpty(this.benutzgrDB))
         {
            // Zur Rolle keine Berechtigungsbeschraenkungen

            // Datenbankabfrage
            String newSearchspalte = "ktext";
            String newWhere = "intkey = "+this.benutzgr;
            this.benutzgrDB = (String)SQLHibernateFunktionBean.findDBValue(newSearchspalte,"r_rolle",newWhere,Hibernate.STRING);
         }

         return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.benutzgrDB)) ;
      }
      catch (Exception exception)
      {
         return "!!! FEHLER !!!";
      }
   }

   /**
    * Liefert das Land fuer die Anzeige.
    *
    * @return String
    */
   public String getLandVisible()
   {
      // Liefert Leerzeichen, wenn das Land nicht gefuellt wurde !!!
      return BasicFunktionBean.changeStringEmpty(this.land);
   }

   /**
    * Setzt den Objekt-Key.
    *
    * @param p_intkey the USER_AINTKEY to set
    */
   public void setIntkey(Long p_intkey)
   {
      this.intkey = p_intkey;
   }

   /**
    * Setzt die Kennung für den Benutzer.
    *
    * @param p_benkenn the USER_ABENKENN to set
    */
   public void setBenkenn(String p_benkenn)
   {
      this.benkenn = p_benkenn;
   }

   /**
    * Setzt das Land.
    *
    * @param p_land the USER_ALAND to set
    */
   public void setLand(String p_land)
   {
      this.land = p_land;
   }

   /**
    * Setzt die Behoerdennummer.
    *
    * @param p_behnr the USER_ABEHNR to set
    */
   public void setBehnr(String p_behnr)
   {
      this.behnr = p_behnr;
   }

   /**
    * Setzt das Benutzerakuerzel.
    *
    * @param p_akz the USER_AAKZ to set
    */
   public void setAkz(String p_akz)
   {
      this.akz = p_akz;
   }

   /**
    * Setzt die Benutzergruppe (Rolle).
    *
    * @param p_benutzgr the USER_ABENUTZGR to set
    */
   public void setBenutzgr(Integer p_benutzgr)
   {
      this.benutzgr = p_benutzgr;
   }

   /**
    * Setzt den Statusidentifier.
    *
    * @param p_statusid the USER_ASTATUSID to set
    */
   public void setStatusid(String p_statusid)
   {
      this.statusid = p_statusid;
   }

   /**
    * Setzt die Gueltigkeit des Nutzers. [ Y = gültig ]
    *
    * @param p_gueltig the USER_AGUELTIG to set
    */
   public void setGueltig(String p_gueltig)
   {
      this.gueltig = p_gueltig;
   }

   /**
    * Setzt den Readonlystatus des Nutzers. [ Y = nur ansehende Statusliste ]
    *
    * @param p_readonly the USER_AREADONLY to set
    */
   public void setReadonly(String p_readonly)
   {
      this.readonly = p_readonly;
   }

   /**
    * Setzt das Password des Nutzers.
    *
    * @param p_passwort the USER_APASSWORT to set
    */
   public void setPasswort(String p_passwort)
   {
      this.passwort = p_passwort;
   }

   /**
    * Setzt den E-Mail-Account.
    *
    * @param p_bemail the USER_ABEMAIL to set
    */
   public void setBemail(String p_bemail)
   {
      this.bemail = p_bemail;
   }

   /**
    * Setzt die Stammdatennummern der Anlagen, die der User sehen darf.
    *
    * @param p_bezast the USER_ABEZAST to set
    */
   public void setSAstnrs(String[] p_bezast)
   {
      this.sAstnrs = p_bezast;
   }

   /**
    * Setzt die Kreisschluessel (GKZ), die der User sehen darf.
    *
    * @param p_bezast the USER_ABEZAST to set
    */
   public void setSGkznrs(String[] p_bezast)
   {
      this.sGkznrs = p_bezast;
   }

   /**
    * Setzt das DB-Kuerzel des Bundeslandhandles.
    *
    * @param p_landDB the USER_ALAND-Text (DB) to set
    */
   public void setLandDB(String p_landDB)
   {
      this.landDB = p_landDB;
   }

   /**
    * Setzt das DB-Kuerzel der Benutzergruppe (Rolle).
    *
    * @param p_benutzgrDB the USER_ABENUTZGR-Text (DB) to set
    */
   public void setBenutzgrDB(String p_benutzgrDB)
   {
      this.benutzgrDB = p_benutzgrDB;
   }


   /**
    * Bedingung fuer die Anzeige des erweiterten Navigationsbaums.
    *
    * @param p_extendedNavTree is set
    */
   public void setExtendedNavTree(boolean p_extendedNavTree)
   {
      this.extendedNavTree = p_extendedNavTree;
   }


   /**
    * Liefert einen Konstruktor, der alle Parameter uebernimmt.
    * @param p_intkey
    * @param p_benkenn
    * @param p_land
    * @param p_behnr
    * @param p_akz
    * @param p_benutzgr
    * @param p_statusid
    * @param p_gueltig
    * @param p_readonly
    * @param p_passwort
    * @param p_bemail
    * @param p_sAstnrs
    * @param p_sGkznrs
    */
   public UserObject(Long p_intkey, String p_benkenn, String p_land, String p_behnr, String p_akz, Integer p_benutzgr,
         String p_statusid,String p_gueltig,String p_readonly, String p_passwort, String p_bemail, String[] p_sAstnrs,
         String[] p_sGkznrs)
   {
      // The arrays are stored as given. landDB and benutzgrDB stay null and extendedNavTree keeps
      // its initial true, so the DB accessors query on first use.
      this.intkey = p_intkey;
      this.benkenn = p_benkenn;
      this.land = p_land;
      this.behnr = p_behnr;
      this.akz = p_akz;
      this.benutzgr = p_benutzgr;
      this.statusid = p_statusid;
      this.gueltig = p_gueltig;
      this.readonly = p_readonly;
      this.passwort = p_passwort;
      this.bemail = p_bemail;
      this.sAstnrs = p_sAstnrs;
      this.sGkznrs = p_sGkznrs;
   }

   /**
    * Setzt alle Parameter wieder auf ihren Anfangsstatus zurueck. (null, wahr etc.)
    */
   public void reset() 
   {
      this.intkey = null; //!< Objekt-Key
      this.benkenn = null; //!< Kennung für den Benutzer
      this.land = null; //!< Land
      this.behnr = null; //!< Behoerdennummer
      this.akz = null; //!< Benutzerakuerzel
      this.benutzgr = null; //!< Benutzergruppe (Rolle)
      this.statusid = null; //!< Statusidentifier
      this.gueltig = null; //!< Gueltigkeit des Nutzers
      this.readonly = null; //!< Readonlystatus des Nutzers
      this.passwort = null; //!< Password des Nutzers
      this.bemail = null; //!< E-Mail-Account
      this.sAstnrs = null; //!< Stammdatennummern der Anlagen, die der User sehen darf
      this.sGkznrs = null; //!< Kreisschluessel (GKZ), die der User sehen darf
      // Emptying the two caches forces a new lookup on the next call of a DB accessor.
      this.landDB = null; //!< DB-Kuerzel des Bundeslandhandles
      this.benutzgrDB = null; //!< DB-Kuerzel der Benutzergruppe (Rolle)
      this.extendedNavTree = true; //!< Anzeige des erweiterten Navigationsbaums
   }

   /**
    * Wrapperfunktion fuer die Methode clone (). Hier erfolgt lediglich die
    * Verkapselung der clone ()-Methode in der Command-Pattern-Huelle
    * welche fuer das Transaction-Handling benoetigt wird.
    *  
    * @return Clone-Objekt zurueck an den Command-Pattern
    * @exception CloneNotSupportedException
    *               wenn die Cloning-Methode nicht klappt,
    *               wird eine Ausnahme zurueckgeschmissen.
    */
   public UserObject cloning() throws CloneNotSupportedException
   {
      // Object.clone makes a shallow copy. The clone shares the sAstnrs and sGkznrs arrays with
      // the original, so writing into an element affects both. The static logger is not part of
      // the copy. Because Cloneable is implemented, Object.clone does not throw
      // CloneNotSupportedException.
      return (UserObject) this.clone();
   }

   /**
    * Vergleichsmethode fuer das Objekt. Zurueckgeliefert wird ein
    * Integer, welcher folgende Auspraegungen haben kann:
    * (1) P1 > P2
    * (0) P1 = P2
    * (-1)P1 < P2
    * Fuer die Vergleichbarkeit werden im Folgenden die relevanten Parameter
    * herangezogen.<br>
    * Fuer die Methode wird die Klasse {@link BasicFunktionBean} benoetigt.<br>
    * 
    * @param p_Object1 Parameter 1  
    * @param p_Object2 Parameter 2  
    *  
    * @return Ergaebnis des Vergleichs, wie oben naeher beschrieben.
    */
   public int compare(Object p_Object1, Object p_Object2)
   {
      // Zurueckgeliefertes Ergaebnis: (1) > | (0) == | (-1) <
      return(BasicFunktionBean.compareLongValue(((UserObject)p_Object1).intkey, 
            ((UserObject)p_Object2).intkey));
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
      // Equality rests on intkey alone: two users with the same key are equal whatever their other
      // fields hold. A null key equals only another null key; null or another type is never equal.
      if (!(p_objekt instanceof UserObject)) return false;
      Long otherKey = ((UserObject)p_objekt).intkey;
      return (this.intkey == null ? otherKey == null : this.intkey.equals(otherKey));
   }
   
   /**
    * @return Hashwert auf Basis des Objekt-Keys (passend zu equals)
    */
   @Override
   public int hashCode()
   {
      return (this.intkey == null ? 0 : this.intkey.hashCode());
   }

   /**
    * @return Benutzerkennung mit Objekt-Key
    */
   @Override
   public String toString()
   {
      // String concatenation prints missing values as "null"; for example, benkenn "abc" and
      // intkey 7 give "abc (7)", and an empty object gives "null (null)".
      return this.getBenkenn()+" ("+this.getIntkey()+")";
   }

   /**
    * Prueft die Belegung aller (Pflicht)-Attribute fuer einen Benutzer.
    * (intkey braucht nicht untersucht werden, da er immer gesetzt sein muss)
    * @return boolean
    */
   public boolean checkRequired()
   {
      // Methodenbeginn
      log.debug("Methodenbeginn");
      // Stays true unless benkenn is empty; all other fields may be empty and the check still
      // passes.
      boolean checked = true;

      if(BasicFunktionBean.isEmpty(this.benkenn))
         checked = false;

      // Rueckgabeparameter
      log.debug("Rückgabeparameter <- "+checked);
      return checked;
   }

}
