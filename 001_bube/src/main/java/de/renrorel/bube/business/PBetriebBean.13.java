package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;
import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * Loads and updates rows of table p_betrieb, copies data from the linked s_arb row and keeps the
 * refkey link between the two. Methods without a Session parameter open and close their own
 * session and transaction; the overloads taking a Session leave commit and close to the caller.
 */
public class PBetriebBean extends
   AbstractBean<PBetriebObject, Long> implements   
   Serializable {

   private static final Logger log = Logger.getLogger(PBetriebBean.class);

   /**
    * Transaction begin, commit, rollback and Hibernate errors go to this separate "database"
    * logger; other errors go to log.
    */
   private static final Logger database = Logger.getLogger("database");

   /**
    * Speichert die Daten-ETs aus der Tabelle "s_arb" uber das dazu
    * korrespondierende Objekt aus der Tabelle "p_betrieb".
    *
    * @param intkey
    *            Primarschlussel des Objekts in der Tabelle "p_betrieb"
    * @param userObject
    *            Informationen des Benutzers
    * @param rechteBean
    *            Seitenbezogene Benutzerrechte
    * @param checkRechte
    *            {@link boolean}-Flag, ob die Rechte gepruft werden sollen oder nicht
    * @param saveDisableFields
    *            {@link boolean}-Flag, ob deaktivierte Felder gespeichert werden sollen
    * @return Anzahl der gespeicherten Datensatze
    * @throws ParameterException
    * @throws HibernateException
    * @throws Exception
    */
   public int saveSArbEintrag(Long intkey, UserObject userObject,
      RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields)
      throws ParameterException, HibernateException, Exception {

      // Runs the session overload in its own transaction: commit on success, rollback on any
      // exception, session closed in every case. Returns 1 when the address block was copied,
      // otherwise 0.
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> intkey " + intkey);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> rechteBean: " + rechteBean);
      log.debug("Methodenparameter -> checkRechte: " + checkRechte);
      log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

      // A key of 0 passes this check; only null or negative keys are rejected.
      if (intkey == null || intkey.longValue() < 0 || userObject == null
         || rechteBean == null) {

         log.warn("Methodenparameter intkey (" + intkey + "), "
            + "userObject (" + userObject + ") oder " + "rechteBean ("
            + rechteBean + ") nicht korrekt");
         throw new ParameterException("Methodenparameter intkey (" + intkey
            + "), userObject (" + userObject + ") oder " + "rechteBean ("
            + rechteBean + ") nicht korrekt");
      }

      Session sess = null;

      Transaction trx = null;

      int iStatus = 0;

      try {
         database.info("Beginn der Datenbank-Transaktion");

         // Opening the session has its own try so that a failure here is rethrown without reaching
         // the rollback code, as no transaction exists yet.
         sess = HibernateSessionFactory.getSession();
         trx = sess.beginTransaction();

      }

      catch (HibernateException e) {
         database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));
         throw e;
      }

      catch (Exception ex) {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      try {
         iStatus = saveSArbEintrag(intkey, userObject, rechteBean,
            checkRechte, saveDisableFields, sess);

         // The flag only selects how the transaction is reached; both branches commit the
         // transaction begun on this session.
         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            sess.getTransaction().commit();
         }

         else {
            trx.commit();
         }

         database.info("Ende der Datenbank-Transaktion");
      }

      catch (HibernateException e) {
         database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));

         try {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {

               if (sess != null && sess.getTransaction() != null) {
                  sess.getTransaction().rollback();
               }
            }

            else {

               if (trx != null) {
                  trx.rollback();
               }
            }

         }

         catch (Exception exc) {
            // A failing rollback propagates its own exception; the original one has then only been
            // logged above.
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }

         database.info("Rollback der Datenbank-Transaktion");

         throw e;
      }

      catch (Exception ex) {
         database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

         try {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {

               if (sess != null && sess.getTransaction() != null) {
                  sess.getTransaction().rollback();
               }
            }

            else {

               if (trx != null) {
                  trx.rollback();
               }
            }

         }

         catch (Exception exc) {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }

         database.info("Rollback der Datenbank-Transaktion");

         throw ex;
      }

      finally {

         // The session is closed on success and on failure; an exception from close thrown here
         // replaces any exception already on its way out.
         if (sess != null) {

            try {
               sess.close();
            }

            catch (Exception e) {
               database
                  .error("Session konnte nicht geschlossen werden (" + e + ")");
               throw e;
            }
         }
      }

      log.debug("R\u00fcckgabeparameter <- " + iStatus);
      return iStatus;
   }

   /**
    * Speichert die Daten-ETs aus der Tabelle "s_arb" uber das dazu
    * korrespondierende Objekt aus der Tabelle "p_betrieb".
    *
    * @param intkey
    *            Primarschlussel des Objekts in der Tabelle "p_betrieb"
    * @param userObject
    *            Informationen des Benutzers
    * @param rechteBean
    *            Seitenbezogene Benutzerrechte
    * @param checkRechte
    *            {@link boolean}-Flag, ob die Rechte gepruft werden sollen oder nicht
    * @param saveDisableFields
    *            {@link boolean}-Flag, ob deaktivierte Felder gespeichert werden sollen
    * @param sess
    *            Hibernate-Session
    * @return Anzahl der gespeicherten Datensatze
    * @throws ParameterException
    * @throws ApplicationException
    * @throws HibernateException
    * @throws Exception
    */
   public int saveSArbEintrag(Long intkey, UserObject userObject,
      RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields,
      Session sess) throws ParameterException, ApplicationException,
      HibernateException, Exception {

      // Loads the p_betrieb row by intkey and, through its refkey, the s_arb row, then copies from
      // one to the other.
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> intkey: " + intkey);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> rechteBean: " + rechteBean);
      log.debug("Methodenparameter -> checkRechte: " + checkRechte);
      log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
      log.debug("Methodenparameter -> sess: " + sess);

      if (intkey == null || intkey.longValue() < 0 || userObject == null
         || rechteBean == null || sess == null) {

         log.warn("Methodenparameter intkey (" + intkey + "), "
            + "userObject (" + userObject + "), " + "rechteBean ("
            + rechteBean + ") oder " + "sess (" + sess + ") nicht korrekt");
         throw new ParameterException("Methodenparameter intkey (" + intkey
            + "), userObject (" + userObject + "), " + "rechteBean ("
            + rechteBean + ") oder " + "sess (" + sess + ") nicht korrekt");
      }

      PBetriebObject itemValue = null;

      SArbBean sArbBean = new SArbBean();

      SArbObject sArbObject = null;

      int iStatus = 0;

      Long sArbIntkey = null;

      try {
         itemValue = loadEintrag(intkey, userObject, sess);
         sArbIntkey = itemValue.getRefkey();

         // Only a positive refkey leads to the s_arb row; with a null or non-positive refkey
         // nothing is saved and 0 is returned.
         if (sArbIntkey != null && sArbIntkey.longValue() > 0) {
            sArbObject = sArbBean.loadEintrag(sArbIntkey, userObject, sess);

            if (sArbObject != null && intkey != null) {
               // checkRechte is passed as false and saveDisableFields as true whatever this method
               // received, so the address fields are copied whenever the user has RW on p_betrieb.
               iStatus = saveSArbEintrag(sArbObject, itemValue, userObject,
                  rechteBean, false, true, sess);
            }
         }
      }

      catch (HibernateException e) {
         database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));
         throw e;
      }

      catch (Exception ex) {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("R\u00fcckgabeparameter <- " + iStatus);
      return iStatus;
   }

   /**
    * Speichert die Daten-ETs aus der Tabelle "s_arb" uber das dazu
    * korrespondierende Objekt aus der Tabelle "p_betrieb".
    *
    * @param sArbObject
    *            Objekt aus der Tabelle "s_arb"
    * @param itemValue
    *            Objekt aus der Tabelle "p_betrieb"
    * @param userObject
    *            Informationen des Benutzers
    * @param rechteBean
    *            Seitenbezogene Benutzerrechte
    * @param checkRechte
    *            {@link boolean}-Flag, ob die Rechte gepruft werden sollen oder nicht
    * @param saveDisableFields
    *            {@link boolean}-Flag, ob deaktivierte Felder gespeichert werden sollen
    * @param sess
    *            Hibernate-Session
    * @return Anzahl der gespeicherten Datensatze
    * @throws ParameterException
    * @throws ApplicationException
    * @throws HibernateException
    * @throws Exception
    */
   public int saveSArbEintrag(SArbObject sArbObject,
      PBetriebObject itemValue, UserObject userObject, RechteBean rechteBean,
      boolean checkRechte, boolean saveDisableFields, Session sess)
      throws ParameterException, ApplicationException, HibernateException,
      Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> sArbObject: " + sArbObject);
      log.debug("Methodenparameter -> itemValue: " + itemValue);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> rechteBean: " + rechteBean);
      log.debug("Methodenparameter -> checkRechte: " + checkRechte);
      log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
      log.debug("Methodenparameter -> sess: " + sess);

      // sArbObject and itemValue may be null; a null sArbObject makes the method return 0 without
      // touching the session.
      if (userObject == null || rechteBean == null || sess == null) {
         log.warn("Methodenparameter userObject (" + userObject + "), "
            + "rechteBean (" + rechteBean + ") oder " + "sess (" + sess
            + ") nicht korrekt");
         throw new ParameterException("Methodenparameter userObject ("
            + userObject + "), " + "rechteBean (" + rechteBean + ") oder "
            + "sess (" + sess + ") nicht korrekt");
      }

      SArbBean sArbBean = new SArbBean();

      int iStatus = 0;

      PruefObject oPruef = null;

      try {

         if (sArbObject != null) {

            if (itemValue != null) {
               // These three fields are copied before any rights check, so they change on
               // itemValue even when the RW branch below is not taken.
               itemValue.setEinleitnr(sArbObject.getEinleitnr());
               itemValue.setErzeuger(sArbObject.getErzeugnr());
               itemValue.setAkz(sArbObject.getAkz());
               
               // Nothing is written unless the user holds RW on the page p_betrieb, asked with the
               // record's bearb value.
               if ("RW".equals(rechteBean.getRechtBySeite(
                  "p_betrieb", true, itemValue.getBearb()))) {

                  // With checkRechte false the p_betrieb_orange right is not consulted and the
                  // address block is always copied; iStatus then becomes 1, the only value other
                  // than 0 this method returns.
                  if (!checkRechte
                     || "RW".equals(rechteBean.getRechtBySeite(
                        "p_betrieb_orange", false, null))) {
                     iStatus++;
                     itemValue.setGemde(sArbObject.getGemde());
                     itemValue.setBname1(sArbObject.getBname1());
                     itemValue.setBname2(sArbObject.getBname2());
                     itemValue.setName1(sArbObject.getName1());
                     itemValue.setName2(sArbObject.getName2());
                     itemValue.setStrasse(sArbObject.getStrasse());
                     itemValue.setNr(sArbObject.getNr());
                     itemValue.setPlzstr(sArbObject.getPlzstr());
                     itemValue.setOrt(sArbObject.getOrt());
                     itemValue.setRechtsw(sArbObject.getRechtsw());
                     itemValue.setHochw(sArbObject.getHochw());
                     itemValue.setFlezgeb(sArbObject.getFlezgeb());
                     itemValue.setNace(sArbObject.getNace());
                     itemValue.setEmail(sArbObject.getEmail());
                  }
                  
                  // The update runs for every RW user, also when the address block was skipped, so
                  // the three fields copied above are written in either case.
                  sess.update(itemValue);
                  
                  if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                     sess.flush();
                  }

                  // Clearing detaches every object of the session, including itemValue and
                  // anything the caller loaded in it; later changes to them are not tracked.
                  if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                     sess.clear();
                  }
               }
            }

            // The master-data comparison runs whenever the configuration flag is set and a
            // reference exists, independent of the rights checked above.
            if (Constants.CONFIG_STAMMDATENABGLEICH && itemValue != null
               && itemValue.getRefkey() != null) {
               oPruef = new PruefObject();
               oPruef = sArbBean.matchMasterDatum(itemValue.getRefkey(),
                  oPruef, userObject, sess);
            }
         }
      }

      catch (HibernateException e) {
         database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));
         throw e;
      }

      catch (Exception ex) {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("R\u00fcckgabeparameter <- " + iStatus);
      return iStatus;
   }

   /**
    * Ermittelt in der Tabelle "p_betrieb" den Datensatz, der zu dem
    * angegebenen Objakt den ID-Bezug Verweis eintragen hat.
    *
    * @param item
    *            {@link SArbObject} Referenzobjekt
    *
    * @param userObject
    *            Informationen des Benutzers
    *
    * @param sess
    *            Hibernate-Session
    *
    * @return {@link PBetriebObject} p_betrieb Objekt
    *
    * @throws HibernateException
    *             Wird geworfen, wenn Datenbankfehler auftreten
    * @throws ParameterException
    *             Wird geworfen, wenn kein Betrieb geladen werden kann
    * @throws Exception
    *             Wird geworfen, wenn sonstige Fehler auftreten
    */
   public PBetriebObject loadTestRef(SArbObject item,
      UserObject userObject, Session sess) throws ParameterException,
      HibernateException, Exception {

      // Looks up the p_betrieb row linked to the given s_arb row. If none is linked yet, a row
      // with the same astnr, behnr, land and jahr is linked by setting its refkey. Returns null
      // when neither lookup finds a row.
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> SArbObject: " + item);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> sess: " + sess);

      PBetriebObject itemValue = null;

      Long intkey = null;

      String where = "";

      where = "refkey = " + item.getIntkey();

      // gibt es bereits einen Verweis auf das s_arb Objekt?
      intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "p_betrieb",
         where, Hibernate.LONG, sess);

      // wenn nein
      if (intkey == null) {
         // dann Daten uberprufen

         where = "astnr = '"
            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
               .changeStringNull(item.getAstnr()))
            + "'"
            + " AND behnr = '"
            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
               .changeStringNull(item.getBehnr()))
            + "'"
            + " AND land = '"
            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
               .changeStringNull(item.getLand()))
            + "'"
            + " AND jahr = '"
            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
               .changeStringNull(item.getJahr())) + "'";

         // Each of the four values was passed through changeStringNull and maskInstrSQL before
         // being placed between quotes in the condition.
         intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "p_betrieb",
            where, Hibernate.LONG, sess);

         if (intkey != null) {

            itemValue = loadEintrag(intkey, userObject, sess);
            // Storing the s_arb key lets later calls find this row directly by the first lookup on
            // refkey.
            itemValue.setRefkey(item.getIntkey());
            sess.update(itemValue);

            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
               sess.flush();
            }

            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
               sess.clear();
            }

            // intkey is reused here only for the log message below.
            intkey = itemValue.getIntkey();
            log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey
               + " mit " + itemValue.getRefkey() + " referenziert");
         }
      }

      else {
         // An existing link is returned as loaded; nothing is written in this path.
         itemValue = loadEintrag(intkey, userObject, sess);
      }

      if (itemValue != null) {
         log.debug("R\u00fcckgabeparameter <- " + itemValue.getIntkey());
      }

      else {
         log.debug("R\u00fcckgabeparameter <- " + "NULL");
      }

      return itemValue;
   }

   /**
    * Setzt den Verweis auf einen Betrieb in der Tabelle "s_arb" zum
    * "p_betrieb" Objekt.
    *
    * @param itemValue
    *            {@link PBetriebObject} p_betrieb Objekt
    *
    * @param userObject
    *            Informationen des Benutzers
    *
    * @param sess
    *            Hibernate-Session
    *
    * @return {@link PBetriebObject} bearbeitetes p_betrieb Objekt
    *
    * @throws HibernateException
    *             Wird geworfen, wenn Datenbankfehler auftreten
    * @throws ParameterException
    *             Wird geworfen, wenn kein Betrieb geladen werden kann
    * @throws Exception
    *             Wird geworfen, wenn sonstige Fehler auftreten
    */
   public PBetriebObject setSArbRef(PBetriebObject itemValue,
      UserObject userObject, Session sess) throws ParameterException,
      HibernateException, Exception {

      // Checks that the s_arb row named by refkey still exists; if it does, nothing is changed.
      // Otherwise the reference is re-matched on astnr, behnr, land and jahr, set to the match or
      // to null when none matches, and the row is updated. A null itemValue is returned unchanged.
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> EBetrstObject: " + itemValue);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> sess: " + sess);

      Long intkey = null;

      String where = "";

      try {

         // When refkey is null the condition reads "intkey = null", which SQL never treats as
         // true, so a missing reference takes the same re-matching path as a dangling one.
         if (itemValue != null) {
            where = "intkey = " + itemValue.getRefkey();

            // Uberpruefung, ob der Verweis weiter Gultigkeit hat
            intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "s_arb",
               where, Hibernate.LONG, sess);

            // ist der Verweis nicht mehr aktuell
            if (intkey == null) {
               // Daten uberprufen
               where = "astnr = '"
                  + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                     .changeStringNull(itemValue.getAstnr()))
                  + "'"
                  + " AND behnr = '"
                  + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                     .changeStringNull(itemValue.getBehnr()))
                  + "'"
                  + " AND land = '"
                  + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                     .changeStringNull(itemValue.getLand()))
                  + "'"
                  + " AND jahr = '"
                  + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                     .changeStringNull(itemValue.getJahr())) + "'";

               intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey",
                  "s_arb", where, Hibernate.LONG, sess);

               if (intkey != null) {
                  itemValue.setRefkey(intkey);
               }

               else {
                  // Clearing the reference keeps p_betrieb from pointing at an s_arb row that no
                  // longer exists.
                  itemValue.setRefkey(null);
               }

               sess.update(itemValue);

               if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                  sess.flush();
               }

               if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                  sess.clear();
               }

               intkey = itemValue.getIntkey();
               log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey
                  + " mit " + itemValue.getRefkey() + " referenziert");
            }
         }
      }

      catch (HibernateException e) {
         database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));
         throw e;
      }

      catch (Exception ex) {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      if (itemValue != null) {
         log.debug("R\u00fcckgabeparameter <- " + itemValue.getIntkey());
      }

      else {
         log.debug("R\u00fcckgabeparameter <- " + "NULL");
      }

      return itemValue;
   }

   /**
    * Ermittelt aus der Tabelle "p_betrieb" die Jahre bis einschliesslich des
    * angegebenen Jahres, zu denen offene Vorgange vorliegen.
    *
    * @param jahr
    *            Jahr, bis zu dem gesucht wird
    *
    * @param userObject
    *            Informationen des Benutzers
    *
    * @return String-Array mit den Jahren
    * @throws ParameterException
    * @throws HibernateException
    * @throws Exception
    */
   public String[] ermittleOffeneVorgaenge(String jahr,
      UserObject userObject) throws ParameterException, HibernateException,
      Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> jahr: " + jahr);
      log.debug("Methodenparameter -> userObject: " + userObject);

      // Only userObject is checked here; a null jahr is rejected by the session overload after the
      // transaction has begun, and that ParameterException goes through the rollback path.
      if (userObject == null) {
         log.warn("jahr (" + jahr + "), userObject ("
            + userObject + ") nicht korrekt");
         throw new ParameterException("Methodenparameter jahr (" + jahr
            + ") oder userObject (" + userObject + ") nicht korrekt");
      }

      // Same transaction handling as the first saveSArbEintrag: the read runs in its own
      // transaction, which is committed on success and rolled back on any exception.
      Session sess = null;

      Transaction trx = null;

      String[] result = null;

      try {
         database.info("Beginn der Datenbank-Transaktion");

         sess = HibernateSessionFactory.getSession();
         trx = sess.beginTransaction();

      }

      catch (HibernateException e) {
         database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));
         throw e;
      }

      catch (Exception ex) {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      try {
         result = ermittleOffeneVorgaenge(jahr, userObject, sess);

         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            sess.getTransaction().commit();
         }

         else {
            trx.commit();
         }

         database.info("Ende der Datenbank-Transaktion");
      }

      catch (HibernateException e) {
         database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));

         try {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {

               if (sess != null && sess.getTransaction() != null) {
                  sess.getTransaction().rollback();
               }
            }

            else {

               if (trx != null) {
                  trx.rollback();
               }
            }

         }

         catch (Exception exc) {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }

         database.info("Rollback der Datenbank-Transaktion");

         throw e;
      }

      catch (Exception ex) {
         database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

         try {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {

               if (sess != null && sess.getTransaction() != null) {
                  sess.getTransaction().rollback();
               }
            }

            else {

               if (trx != null) {
                  trx.rollback();
               }
            }

         }

         catch (Exception exc) {
            database.error("Rollbackfehler (" + exc + ")");
            throw exc;
         }

         database.info("Rollback der Datenbank-Transaktion");

         throw ex;
      }

      finally {

         if (sess != null) {

            try {
               sess.close();
            }

            catch (Exception e) {
               database
                  .error("Session konnte nicht geschlossen werden (" + e + ")");
               throw e;
            }
         }
      }

      log.debug("R\u00fcckgabeparameter <- " + result);
      return result;
   }

   /**
    * Ermittelt aus der Tabelle "p_betrieb" die Jahre bis einschliesslich des
    * angegebenen Jahres, zu denen offene Vorgange vorliegen.
    *
    * @param jahr
    *            Jahr, bis zu dem gesucht wird
    *
    * @param userObject
    *            Informationen des Benutzers
    *
    * @param sess
    *            Hibernate-Session
    *
    * @return String-Array mit den Jahren
    * @throws ParameterException
    * @throws ApplicationException
    * @throws HibernateException
    * @throws Exception
    */
   public String[] ermittleOffeneVorgaenge(String jahr,
      UserObject userObject, Session sess) throws ParameterException,
      ApplicationException, HibernateException, Exception {

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> jahr: " + jahr);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> sess: " + sess);

      if (jahr == null || userObject == null || sess == null) {
         log.warn("jahr (" + jahr + "), userObject (" + userObject + ") oder "
            + "sess (" + sess + ") nicht korrekt");
         throw new ParameterException("Methodenparameter jahr (" + jahr
            + "), userObject (" + userObject + ") oder " + "sess (" + sess
            + ") nicht korrekt");
      }

      Criteria criteria = null;

      String[] result = null;

      try {
         log.debug("Daten aus Tabelle 'p_betrieb' mit jahr " + jahr
            + " werden geladen");

         // Holen der Daten aus der Tabelle "p_betrieb"
         criteria = sess.createCriteria(PBetriebObject.class);

         // The rows are first narrowed by the user-dependent restrictions from
         // SQLBerechtigungBean, then by year and bearb.
         criteria = SQLBerechtigungBean.whereP_BetriebDaten(criteria,
            userObject);

         // jahr is compared as a string, so the bound is lexical; four-digit years order
         // correctly, but "999" sorts after "2010" and would be excluded by a bound of "2010".
         criteria.add(Restrictions.le("jahr", jahr));
         // Only rows with bearb "01" are counted.
         criteria.add(Restrictions.eq("bearb", "01"));

         ProjectionList projList = Projections.projectionList();
         // Each result row is an Object[] holding jahr twice; only the first column is read below.
         // No ordering is added, so the years come in whatever order the database returns them.
         projList.add(Projections.distinct(Projections.property("jahr")));
         projList.add(Projections.property("jahr"));
         criteria.setProjection(projList);

         @SuppressWarnings("rawtypes")
		List list2 = criteria.list();
         // The array is sized to the full row count; a null or empty row is skipped without
         // advancing index, so such rows leave null entries at the end of the array.
         result = new String[list2.size()];
         int index = 0;

         for (Object queryResult : list2) {
            if (queryResult != null)
            {
               Object[] currentRow = (Object[])queryResult;
               if(!ArrayUtils.isEmpty(currentRow))
               {
                  // The cast requires jahr to be mapped as a String property.
                  result[index++] =(String)currentRow[0];
               }
            }
         }
      }

      catch (HibernateException e) {
         database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));
         throw e;
      }

      catch (Exception ex) {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("R\u00fcckgabeparameter <- " + result);
      return result;
   }

   
}
