/*
 * Reads and writes rows of the r0001 table through Hibernate, as R0001Object entities keyed by
 * R0001IdObject. Each public operation comes in two forms. One takes only the user data: it gets a
 * session from HibernateSessionFactory, begins a transaction and calls the overload of the same
 * name with that session, then commits, rolls back on any exception and closes the session. The
 * other takes a Session, runs the query or change, and leaves commit, rollback and closing to its
 * caller. Every criteria query is passed through SQLBerechtigungBean.whereReferenzDaten with the
 * user data before its own restrictions are added, and the single-row save and delete reload their
 * row through the single-row load. Flags in Constants decide how the transaction is reached for
 * commit and rollback, whether sessions are flushed and cleared after changes, whether lists are
 * sorted by key and where the change date comes from, while filterEintraege works only on an array
 * already in memory.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R0001IdObject;
import de.renrorel.bube.referenz.object.R0001Object;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Has no instance fields, so one instance can serve any number of calls; all state lives in the
 * arguments and in the session each call opens or receives.
 */
public class R0001Bean implements Serializable  {
  private static final long serialVersionUID = 627517173051156080L;

  /** Logging */
  private static final Logger log = Logger.getLogger(R0001Bean.class);
  /**
   * A second logger under the fixed name "database" gets the transaction begin, end and rollback
   * messages and the Hibernate errors, so these can be routed apart from the class logger.
   */
  private static final Logger database = Logger.getLogger("database");


  /**
   * Datenbanktabelle: r0001
   */
  public final static String DATATABLE = "r0001";

  /**
   * Eintrag ermitteln
   * @param id
   *         ID
   * @param userObject
   *         Benutzer-Daten
   * @return item
   *         Eintrag
   * @throws ParameterException
   *         Parameter nicht korrekt
   * @throws HibernateException
   *         Fehler bei Datenbankzugriff
   * @throws Exception
   *         Fehler
   */
  public R0001Object loadEintrag(R0001IdObject id,
                                 UserObject userObject)
    throws ParameterException, HibernateException, Exception {

    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> id: " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Both arguments are required, and the id later goes into idEq. A null is refused here, before
    // any session is opened, so nothing needs to be rolled back or closed.
    if (id == null || userObject == null) {
      log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
    }

    // Declared before the try blocks so that the rollback code and the finally below can reach
    // them; they stay null if getting the session or beginning the transaction fails.
    Session sess = null;
    Transaction trx = null;
    R0001Object item = null;

    /* ***** Session und Transaktion starten ***** */
    try {
      database.info("Beginn der Datenbank-Transaktion");
      // This session is the one handed to the session overload and closed in the finally further
      // down; the overload never closes it itself.
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();      
    }
    catch (HibernateException e) {
      // Hibernate failures go to the database logger and all others to the class logger; both are
      // rethrown as they are, so the caller sees the original exception type.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    }
    catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    /* ************************************************** */

    /* ******* 1. Prüfungen und SQL-Befehle ******* */
    try {
      // The lookup runs inside the open transaction. A missing row makes the overload throw
      // ApplicationException, which is caught by the general catch below and leads to a rollback.
      item = loadEintrag(id, userObject, sess);

      /* ******* SQL-Befehle ausführen und Session schließen ******* */
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        // With CONFIG_HIBERNATE_SESSION_GETTRANSACTION the commit goes through the transaction the
        // session reports, otherwise through the handle kept from beginTransaction; the same flag
        // picks the rollback target in both catches.
        sess.getTransaction().commit();
      }
      else {
        trx.commit();
      }

      database.info("Ende der Datenbank-Transaktion");
      /* ************************************************** */
    }
    catch (HibernateException e) {
      // Any Hibernate failure in the lookup or the commit lands here. A rollback is tried first,
      // and the original exception is rethrown only after it.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      /* ******* Transaktion rückgängig machen ******* */
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          // The rollback is attempted only when a session exists and reports a transaction, so
          // this block itself does not throw a NullPointerException.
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
      catch(Exception exc) {
        // An exception from rollback is rethrown from inside the catch, so it replaces the
        // original exception and the caller sees the rollback failure instead of the cause.
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      /* ************************************************** */

      throw e;
    }
    catch (Exception ex) {
      // Non-Hibernate failures, among them ParameterException and ApplicationException raised by
      // the session overload, take the same rollback path before being rethrown.
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      /* ******* Transaktion rückgängig machen ******* */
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
      catch(Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      /* ************************************************** */

      throw ex;
    }
    /* ******************************************** */
    finally {
      /* ******* Session schließen ******* */
      if (sess != null) {
        try {
          // Runs on success and on failure. An exception from close is thrown from the finally, so
          // it replaces any exception that was already on its way out of the method.
          sess.close();
        }
        catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
      /* ********************************* */
    }

    log.debug("Rückgabeparameter <- " + item);
    // item is not null here, because the session overload throws instead of returning null when no
    // row matches.
    return item;

  }


  /**
   * Eintrag speichern
   * @param item
   *       Eintrag
   * @param userObject
   *         Benutzer-Daten
   * @throws ParameterException
   *         Parameter nicht korrekt
   * @throws HibernateException
   *         Fehler bei Datenbankzugriff
   * @throws Exception
   *         Ein Fehler ist aufgetreten
   */
  public void saveEintrag(R0001Object item,
                          UserObject userObject)
    throws ParameterException, HibernateException, Exception {

    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // item must be set. Its id selects the row to change, and the session overload copies only
    // some of its fields onto the stored entity.
    if (item == null || userObject == null) {
      log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;

    /* ***** Session und Transaktion starten ***** */
    try {
      database.info("Beginn der Datenbank-Transaktion");
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();      
    }
    catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    }
    catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    /* ************************************************** */

    /* ******* 1. Prüfungen und SQL-Befehle ******* */
    try {
      // The reload and the change run in this one transaction, so the update is based on the row
      // as read in the same unit of work. If the row is missing, the overload throws and the
      // transaction is rolled back.
      saveEintrag(item, userObject, sess);

      /* ******* SQL-Befehle ausführen und Session schließen ******* */
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        // Unless the overload already flushed, this commit is the point where the UPDATE reaches
        // the database and where database errors appear.
        sess.getTransaction().commit();
      }
      else {
        trx.commit();
      }

      database.info("Ende der Datenbank-Transaktion");
      /* ************************************************** */
    }
    catch (HibernateException e) {
      // Also reached for database errors that Hibernate wraps in its own exceptions during flush
      // or commit.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      /* ******* Transaktion rückgängig machen ******* */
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
      catch(Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      /* ************************************************** */

      throw e;
    }
    catch (Exception ex) {
      // ParameterException and ApplicationException from the overload arrive here and cause the
      // same rollback as Hibernate errors.
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      /* ******* Transaktion rückgängig machen ******* */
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
      catch(Exception exc) {
        // As in the Hibernate catch, a failing rollback replaces the original exception.
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      /* ************************************************** */

      throw ex;
    }
    /* ******************************************** */
    finally {
      /* ******* Session schließen ******* */
      if (sess != null) {
        try {
          // The session is closed whether the change was committed or rolled back.
          sess.close();
        }
        catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
      /* ********************************* */
    }

    // Reaching this line means the change was committed.
    log.debug("Methodenende");

  }


  /**
   * Eintrag hinzufügen
   * @param item
   *         Eintrag
   * @param userObject
   *         Benutzer-Daten
   * @throws ParameterException
   *         Parameter nicht korrekt
   * @throws HibernateException
   *         Fehler bei Datenbankzugriff
   * @throws Exception
   *         Ein Fehler ist aufgetreten
   */
  public void addEintrag(R0001Object item,
                         UserObject userObject)
    throws ParameterException, HibernateException, Exception {

    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Only null is checked. Nothing here checks whether a row with the item's id already exists,
    // so a clash can only appear from the database at flush or commit.
    if (item == null || userObject == null) {
      log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;

    /* ***** Session und Transaktion starten ***** */
    try {
      database.info("Beginn der Datenbank-Transaktion");
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();      
    }
    catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    }
    catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    /* ************************************************** */

    /* ******* 1. Prüfungen und SQL-Befehle ******* */
    try {
      // The insert is done in this transaction and is committed below or undone by the catches.
      addEintrag(item, userObject, sess);

      /* ******* SQL-Befehle ausführen und Session schließen ******* */
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        // Commit through whichever transaction reference the configuration selects; both come from
        // the beginTransaction call above.
        sess.getTransaction().commit();
      }
      else {
        trx.commit();
      }

      database.info("Ende der Datenbank-Transaktion");
      /* ************************************************** */
    }
    catch (HibernateException e) {
      // A failed insert, for example one rejected by the database at flush or commit, is rolled
      // back before the exception is passed on.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      /* ******* Transaktion rückgängig machen ******* */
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
      catch(Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      /* ************************************************** */

      throw e;
    }
    catch (Exception ex) {
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      /* ******* Transaktion rückgängig machen ******* */
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if (sess != null && sess.getTransaction() != null) {
            // Same rollback choice as in the Hibernate catch, for all other exception types.
            sess.getTransaction().rollback();
          }
        }
        else {
          if (trx != null) {
            trx.rollback();
          }
        }
      }
      catch(Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      /* ************************************************** */

      throw ex;
    }
    /* ******************************************** */
    finally {
      /* ******* Session schließen ******* */
      if (sess != null) {
        try {
          // Closing also happens after a rollback, so the session from HibernateSessionFactory is
          // not left open on failure.
          sess.close();
        }
        catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
      /* ********************************* */
    }

    log.debug("Methodenende");

  }

  /**
   * Eintrag löschen
   * @param id
   *         ID
   * @param userObject
   *         Benutzer-Daten
   * @throws ParameterException
   *         Parameter nicht korrekt
   * @throws HibernateException
   *         Fehler bei Datenbankzugriff
   * @throws Exception
   *         Ein Fehler ist aufgetreten
   */
  public void deleteEintrag(R0001IdObject id,
                            UserObject userObject)
    throws ParameterException, HibernateException, Exception {

    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> id " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // The id is required because the overload reloads the row by it before deleting.
    if (id == null || userObject == null) {
      log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;

    /* ***** Session und Transaktion starten ***** */
    try {
      database.info("Beginn der Datenbank-Transaktion");
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();      
    }
    catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    }
    catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    /* ************************************************** */

    /* ******* 1. Prüfungen und SQL-Befehle ******* */
    try {
      // The overload reloads the row through loadEintrag first, so an id that this user's criteria
      // cannot load raises ApplicationException and nothing is deleted.
      deleteEintrag(id, userObject, sess);

      /* ******* SQL-Befehle ausführen und Session schließen ******* */
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        sess.getTransaction().commit();
      }
      else {
        // The DELETE is final only after this commit; before it, a failure still rolls it back.
        trx.commit();
      }

      database.info("Ende der Datenbank-Transaktion");
      /* ************************************************** */
    }
    catch (HibernateException e) {
      // A delete rejected by the database at flush or commit ends here and is rolled back.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      /* ******* Transaktion rückgängig machen ******* */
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
      catch(Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      /* ************************************************** */

      throw e;
    }
    catch (Exception ex) {
      // The ApplicationException for a row that cannot be loaded arrives here; the rollback then
      // finds nothing deleted.
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      /* ******* Transaktion rückgängig machen ******* */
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
      catch(Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      /* ************************************************** */

      throw ex;
    }
    /* ******************************************** */
    finally {
      /* ******* Session schließen ******* */
      if (sess != null) {
        try {
          // Closed on every path out of the method, after commit or rollback.
          sess.close();
        }
        catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
      /* ********************************* */
    }

    log.debug("Methodenende");

  }


  /**
   * Einträge ermitteln
   * @param bland00
   *         Lade Einträge für Bundesland 00
   * @param blandUser
   *         Lade Einträge für Bundesland aus Benutzeranmeldung
   * @param userObject
   *         Benutzer-Daten
   * @return list
   *         Liste der Einträge
   * @throws ParameterException
   *         Parameter nicht korrekt
   * @throws HibernateException
   *         Fehler bei Datenbankzugriff
   * @throws Exception
   *         Fehler
   */
  public R0001Object[] loadEintraege(boolean bland00,
                                     boolean blandUser,
                                     UserObject userObject)
    throws ParameterException, HibernateException, Exception {

    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Only the user is required; the two flags have no invalid values, and false for both is
    // allowed.
    if (userObject == null) {
      log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;
    R0001Object[] list = null;

    /* ***** Session und Transaktion starten ***** */
    try {
      database.info("Beginn der Datenbank-Transaktion");
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();      
    }
    catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    }
    catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    /* ************************************************** */

    /* ******* 1. Prüfungen und SQL-Befehle ******* */
    try {
      // A pure read, but it still runs in a transaction that is committed before the session is
      // closed, like the writes.
      list = loadEintraege(bland00, blandUser, userObject, sess);

      /* ******* SQL-Befehle ausführen und Session schließen ******* */
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        sess.getTransaction().commit();
      }
      else {
        // Commit of a read-only transaction; it only ends the transaction.
        trx.commit();
      }

      database.info("Ende der Datenbank-Transaktion");
      /* ************************************************** */
    }
    catch (HibernateException e) {
      // Query failures are rolled back and rethrown just like write failures.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      /* ******* Transaktion rückgängig machen ******* */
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
      catch(Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      /* ************************************************** */

      throw e;
    }
    catch (Exception ex) {
      // Other failures get the same handling; the list is then not returned.
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      /* ******* Transaktion rückgängig machen ******* */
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
      catch(Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      /* ************************************************** */

      throw ex;
    }
    /* ******************************************** */
    finally {
      /* ******* Session schließen ******* */
      if (sess != null) {
        try {
          // The returned array stays usable after closing, since it holds entities that are
          // already loaded.
          sess.close();
        }
        catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
      /* ********************************* */
    }

    log.debug("Rückgabeparameter <- " + list);
    // An array of the matching entities, empty when nothing matches; it is null only if the query
    // gave back no list at all.
    return list;

  }


  /**
   * Einträge löschen
   * @param bland00
   *         Lösche Einträge für Bundesland 00 
   * @param blandUser
   *         Lösche Einträge für Bundesland aus Benutzeranmeldung 
   * @param userObject
   *         Benutzer-Daten
   * @throws ParameterException
   *         Parameter nicht korrekt
   * @throws HibernateException
   *         Fehler bei Datenbankzugriff
   * @throws Exception
   *         Ein Fehler ist aufgetreten
   */
  public void deleteEintraege(boolean bland00,
                              boolean blandUser,
                              UserObject userObject)
    throws ParameterException, HibernateException, Exception {

    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // userObject is required because the loader in the session overload uses it both for
    // whereReferenzDaten and, with blandUser, for the user's land.
    if (userObject == null) {
      log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;

    /* ***** Session und Transaktion starten ***** */
    try {
      database.info("Beginn der Datenbank-Transaktion");
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();      
    }
    catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    }
    catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    /* ************************************************** */

    /* ******* 1. Prüfungen und SQL-Befehle ******* */
    try {
      // All deletions share this one transaction. If one row fails, the rollback also undoes the
      // rows already deleted earlier in the loop.
      deleteEintraege(bland00, blandUser, userObject, sess);

      /* ******* SQL-Befehle ausführen und Session schließen ******* */
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        sess.getTransaction().commit();
      }
      else {
        // Commits every deletion of the loop at once.
        trx.commit();
      }

      database.info("Ende der Datenbank-Transaktion");
      /* ************************************************** */
    }
    catch (HibernateException e) {
      // A failure on any single row rolls back the whole batch.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      /* ******* Transaktion rückgängig machen ******* */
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
      catch(Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      /* ************************************************** */

      throw e;
    }
    catch (Exception ex) {
      // An ApplicationException for one row that could not be reloaded also rolls back the whole
      // batch.
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      /* ******* Transaktion rückgängig machen ******* */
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
      catch(Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      /* ************************************************** */

      throw ex;
    }
    /* ******************************************** */
    finally {
      /* ******* Session schließen ******* */
      if (sess != null) {
        try {
          // The session is closed after the batch is committed or rolled back.
          sess.close();
        }
        catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
      /* ********************************* */
    }

    // Reaching this line means every matching row was deleted and committed.
    log.debug("Methodenende");

  }


  /**
   * Einträge ermitteln
   * @param schl
   *         Schlüsselfilter
   * @param jahr
   *         Jahrfilter
   * @param bland
   *         Bundeslandfilter
   * @param userObject
   *         Benutzer-Daten
   * @return list
   *         Liste der Einträge
   * @throws ParameterException
   *         Parameter nicht korrekt
   * @throws HibernateException
   *         Fehler bei Datenbankzugriff
   * @throws Exception
   *         Fehler
   */
  public R0001Object[] loadEintraege(String schl,
                                     String jahr,
                                     String bland,
                                     UserObject userObject)
    throws ParameterException, HibernateException, Exception {

    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> schl: " + schl);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> bland: " + bland);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // schl, jahr and bland may each be null or empty; the session overload then adds no
    // restriction for that filter.
    if (userObject == null) {
      log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;
    R0001Object[] list = null;

    /* ***** Session und Transaktion starten ***** */
    try {
      database.info("Beginn der Datenbank-Transaktion");
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();      
    }
    catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    }
    catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    /* ************************************************** */

    /* ******* 1. Prüfungen und SQL-Befehle ******* */
    try {
      // The filters are applied in the database query; filterEintraege is the in-memory
      // counterpart for a list that has already been loaded.
      list = loadEintraege(schl, jahr, bland, userObject, sess);

      /* ******* SQL-Befehle ausführen und Session schließen ******* */
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        sess.getTransaction().commit();
      }
      else {
        // Ends the read transaction before the session is closed.
        trx.commit();
      }

      database.info("Ende der Datenbank-Transaktion");
      /* ************************************************** */
    }
    catch (HibernateException e) {
      // Query failures are rolled back and rethrown.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      /* ******* Transaktion rückgängig machen ******* */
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
      catch(Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      /* ************************************************** */

      throw e;
    }
    catch (Exception ex) {
      // Non-Hibernate failures, such as a ParameterException from the overload, take the same
      // path.
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      /* ******* Transaktion rückgängig machen ******* */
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
      catch(Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      /* ************************************************** */

      throw ex;
    }
    /* ******************************************** */
    finally {
      /* ******* Session schließen ******* */
      if (sess != null) {
        try {
          // Closing does not affect the returned array of loaded entities.
          sess.close();
        }
        catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
      /* ********************************* */
    }

    log.debug("Rückgabeparameter <- " + list);
    // Empty array when no row matches the filters.
    return list;

  }


  /**
   * Loads one entry by its composite id in the caller's session and transaction. The criteria
   * first goes through whereReferenzDaten with the user data and then gets an idEq restriction, so
   * a row is found only if it has this id and passes whatever whereReferenzDaten adds. It never
   * returns null: a missing row raises ApplicationException, and saveEintrag and deleteEintrag
   * rely on this to stop before touching a row that does not exist.
   */
  public R0001Object loadEintrag(R0001IdObject id,
                                 UserObject userObject,
                                 Session sess)
  throws ParameterException, ApplicationException, HibernateException, Exception {

    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> id: " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // sess is required too, because these overloads never open a session of their own.
    if (id == null || userObject == null || sess == null) {
      log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }

    Criteria criteria = null;
    R0001Object item = null;

    /* ******* 1. SQL-Befehle ******* */
    try {
      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");

      /* ******* Eintrag ermitteln ******* */      
      criteria = sess.createCriteria(R0001Object.class);
      // The criteria returned by whereReferenzDaten is used from here on, so the id restriction is
      // added on top of whatever it set up.
      criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
      // idEq matches the whole R0001IdObject, so at most one row is expected. If more than one
      // comes back, uniqueResult throws a HibernateException.
      criteria.add(Restrictions.idEq(id));
      // uniqueResult gives null when no row matches; that case is turned into an exception just
      // below.
      item = (R0001Object)criteria.uniqueResult();
      /* ********************************* */
      

      /* ******* Prüfen, ob Eintrag gefunden wurde ******* */
      if (item == null || !id.equals(item.getId())) {
        // Reached when no row matched or when the loaded id is not equal to the requested one
        // under R0001IdObject.equals; either way the caller gets an ApplicationException, not
        // null.
        log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
        throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
      }
      /* ************************************************* */

      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");

      /* ******* SQL-Befehle ausführen und Session schließen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* *********************************************************** */
    }
    catch (HibernateException e) {
      // No rollback here: the session and transaction belong to the caller, who decides what to
      // undo.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      /* ******* Transaktion rückgängig machen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* ************************************************** */

      throw e;
    }
    catch (Exception ex) {
      // The ApplicationException thrown above for a missing row is logged here and rethrown
      // unchanged.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      /* ******* Transaktion rückgängig machen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* ************************************************** */

      throw ex;
    }
    /* ******************************** */
    finally {
      /* ******* Session schließen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* *********************************** */
    }

    log.debug("Rückgabeparameter <- " + item);
    // The entity belongs to the caller's session, so changes to it are tracked there until the
    // session is cleared or closed.
    return item;

  }


  /**
   * Changes an existing entry within the caller's transaction. The row is reloaded with the item's
   * id through loadEintrag, so it must exist and be visible to this user. Only sortier, ktext,
   * ltext, jahrbis and the change date are copied from item onto the loaded entity; its id fields
   * stay as stored, and item itself does not become part of the session.
   */
  public void saveEintrag(R0001Object item,
                          UserObject userObject,
                          Session sess)
  throws ParameterException, ApplicationException, HibernateException, Exception {

    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    if (item == null || userObject == null || sess == null) {
      log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }

    R0001Object itemValue = null;

    /* ******* 1. SQL-Befehle ******* */
    try {
      log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");

      /* ******* Eintrag laden ******* */
      itemValue = loadEintrag(item.getId(), userObject, sess);
      /* ***************************** */

      /* ******* Prüfen, ob Eintrag noch vorhanden ******* */
      if (itemValue == null) {
        log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
        throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
      }
      /* *********************************************** */

      itemValue.setSortier(item.getSortier());
      itemValue.setKtext(item.getKtext());
      itemValue.setLtext(item.getLtext());
      // These four are the only content fields taken from the caller; any other value in item is
      // ignored on save.
      itemValue.setJahrbis(item.getJahrbis());

      /* ******* Aenddat setzen ******* */
      if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
        // Used only when CONFIG_SETSYSTEMAENDDAT is false and item carries a date. Example: flag
        // false with an aenddat set keeps that date.
        itemValue.setAenddat(item.getAenddat());
      }
      else {
        // Reached when CONFIG_SETSYSTEMAENDDAT is true or item has no aenddat. Example: flag false
        // with aenddat null still gets the current time, and flag true always does.
        itemValue.setAenddat(new Date());
      }
      /* ***************************** */

      /* ******* Eintrag ändern ******* */
      sess.update(itemValue);
      /* ****************************** */

      if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
        // Flushing sends the UPDATE now, so database errors arise inside this try and are logged
        // here, not only at the caller's commit.
        sess.flush();
      }

      if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
        // clear detaches every entity in the session, including any the caller loaded earlier in
        // the same session; later changes to those objects are no longer tracked.
        sess.clear();
      }

      // Written after the flush, when one is configured, so with flushing on the database has
      // already accepted the statement.
      log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");

      /* ******* SQL-Befehle ausführen und Session schließen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* *********************************************************** */
    }
    catch (HibernateException e) {
      // The transaction stays open; the caller's catch does the rollback.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      /* ******* Transaktion rückgängig machen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* ************************************************** */

      throw e;
    }
    catch (Exception ex) {
      // Logged on the class logger and rethrown; the caller rolls back.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      /* ******* Transaktion rückgängig machen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* ************************************************** */

      throw ex;
    }
    /* ******************************** */
    finally {
      /* ******* Session schließen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* *********************************** */
    }

    // Without flushing, the UPDATE may still be pending and only reaches the database at the
    // caller's commit.
    log.debug("Methodenende");

  }


  /**
   * Inserts a new entry within the caller's transaction. A fresh R0001Object gets the id, sortier,
   * ktext, ltext and jahrbis of item plus a change date, and only that new object is passed to
   * save, so item itself stays outside the session. userObject is checked for null only; no
   * whereReferenzDaten lookup is made before the insert.
   */
  public void addEintrag(R0001Object item,
                         UserObject userObject,
                         Session sess)
  throws ParameterException, HibernateException, Exception {

    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    if (item == null || userObject == null || sess == null) {
      log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }

    // A new entity is built instead of saving item, so only the copied fields reach the database.
    R0001Object itemValue = new R0001Object();

    /* ******* 1. SQL-Befehle ******* */
    try {
      log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");      

      // The id is taken over from item, so the caller chooses the key of the new row.
      itemValue.setId(item.getId());
      itemValue.setSortier(item.getSortier());
      itemValue.setKtext(item.getKtext());
      itemValue.setLtext(item.getLtext());
      itemValue.setJahrbis(item.getJahrbis());

      /* ******* Aenddat setzen ******* */
      if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
        // Same rule as in saveEintrag: the caller's date is used only when CONFIG_SETSYSTEMAENDDAT
        // is false and item has one.
        itemValue.setAenddat(item.getAenddat());
      }
      else {
        // Otherwise the insert time becomes the change date.
        itemValue.setAenddat(new Date());
      }
      /* ***************************** */

      /* ******* Eintrag hinzufügen ******* */
      sess.save(itemValue);
      /* ********************************** */

      if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
        // With flushing on, the INSERT runs here, and a key clash or other database error is
        // raised inside this method.
        sess.flush();
      }

      if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
        // After clearing, the saved entity is detached; the caller cannot rely on it being managed
        // by the session.
        sess.clear();
      }

      // Without flushing, success here means only that the entity was handed to save; the INSERT
      // may still fail at commit.
      log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");

      /* ******* SQL-Befehle ausführen und Session schließen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* *********************************************************** */
    }
    catch (HibernateException e) {
      // The insert is rolled back by the caller, not here.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      /* ******* Transaktion rückgängig machen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* ************************************************** */

      throw e;
    }
    catch (Exception ex) {
      // Rethrown unchanged for the caller's rollback.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      /* ******* Transaktion rückgängig machen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* ************************************************** */

      throw ex;
    }
    /* ******************************** */
    finally {
      /* ******* Session schließen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* *********************************** */
    }

    // The new row is committed only by the caller.
    log.debug("Methodenende");

  }


  /**
   * Deletes one entry within the caller's transaction. The row is reloaded through loadEintrag,
   * which throws ApplicationException if it is missing or not visible under whereReferenzDaten, so
   * delete always gets a loaded entity, never null. deleteEintraege calls this once for each row
   * it finds.
   */
  public void deleteEintrag(R0001IdObject id,
                            UserObject userObject,
                            Session sess)
  throws ParameterException, ApplicationException, HibernateException, Exception {

    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> id: " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    if (id == null || userObject == null || sess == null) {
      log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }

    R0001Object itemValue = null;

    /* ******* 1. SQL-Befehle ******* */
    try {
      log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");

      /* ******* Eintrag laden ******* */
      itemValue = loadEintrag(id, userObject, sess);
      /* ***************************** */

      /* ******* Eintrag löschen ******* */
      sess.delete(itemValue);
      /* *********************************** */

      if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
        // With flushing on, the DELETE runs here; inside deleteEintraege this happens once per
        // row, so a database error stops the loop at that row.
        sess.flush();
      }

      if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
        // Clearing after each delete detaches the entities loaded before. deleteEintraege copes
        // with this because it passes only ids, and each row is reloaded here.
        sess.clear();
      }

      // With flushing on, the database has already run the DELETE by this point; the caller's
      // commit makes it permanent.
      log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich gelöscht");

      /* ******* SQL-Befehle ausführen und Session schließen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* *********************************************************** */
    }
    catch (HibernateException e) {
      // The delete is undone by the caller's rollback.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      /* ******* Transaktion rückgängig machen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* ************************************************** */

      throw e;
    }
    catch (Exception ex) {
      // This includes the ApplicationException from loadEintrag for a row that cannot be found.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      /* ******* Transaktion rückgängig machen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* ************************************************** */

      throw ex;
    }
    /* ******************************** */
    finally {
      /* ******* Session schließen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* *********************************** */
    }

    // The row is gone only once the caller commits.
    log.debug("Methodenende");

  }


  /**
   * Returns the entries picked by the two bland flags, after whereReferenzDaten. bland00 adds rows
   * whose bland is "00" or null, and blandUser adds the alternative described at that branch.
   * deleteEintraege uses this same loader to choose the rows it deletes, so a change to the filter
   * here also changes what is deleted.
   */
  public R0001Object[] loadEintraege(boolean bland00,
                                     boolean blandUser,
                                     UserObject userObject,
                                     Session sess)
  throws ParameterException, ApplicationException, HibernateException, Exception {

    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Both are needed: userObject for whereReferenzDaten and the user's land, sess because no
    // session is opened here.
    if (userObject == null || sess == null) {
      log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }

    Criteria criteria = null;
    List result = null;
    R0001Object[] list = null;

    /* ******* 1. SQL-Befehle ******* */
    try {
      // Logs the flags, not the land, so the blandUser filter value cannot be seen in this line.
      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");

      criteria = sess.createCriteria(R0001Object.class);
      criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

      // Collects one alternative per set flag; it is attached to the criteria further down only
      // when at least one flag is true.
      Disjunction blandOr = Restrictions.disjunction();
      if (bland00) {
        // like with "00" and no wildcard matches exactly "00"; isNull is added because like never
        // matches a null column.
        blandOr.add(Restrictions.or(Restrictions.like("id.bland","00"),Restrictions.isNull("id.bland")));
      }
      // With blandUser, the user's land selects the rows. If the user has one, the rows with that
      // land are taken. If not, every row with a set bland other than "00" is taken. The two flags
      // are combined with OR. Example, user land "05": bland00 alone gives "00"/null rows,
      // blandUser alone gives "05" rows, and both together give both. With neither flag there is no
      // bland restriction. The land is passed to like, so % or _ in it act as wildcards.
      if (blandUser) {
        if(BasicFunktionBean.isNotEmpty(userObject.getLand())) {
          blandOr.add(Restrictions.like("id.bland",userObject.getLand()));
        }
        else {
          // A null bland is not taken here; null rows come only through the bland00 alternative.
          blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland","00")),Restrictions.isNotNull("id.bland")));
        }
      }
      if (bland00 || blandUser) criteria.add(blandOr);
      
      if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
        // Sorted by id.schl only; with the flag off the rows come back in whatever order the
        // database returns them.
        criteria.addOrder(Order.asc("id.schl"));
      }

      result = criteria.list();
      if (result != null) {
        // A presized typed array gives an R0001Object[] of exactly the result size; an empty
        // result gives a zero-length array.
        list = (R0001Object[])result.toArray(new R0001Object[result.size()]);
      }

      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");

      /* ******* SQL-Befehle ausführen und Session schließen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* *********************************************************** */
    }
    catch (HibernateException e) {
      // The caller rolls back; here the error is only logged and rethrown.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      /* ******* Transaktion rückgängig machen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* ************************************************** */

      throw e;
    }
    catch (Exception ex) {
      // Logged on the class logger and rethrown unchanged.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      /* ******* Transaktion rückgängig machen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* ************************************************** */

      throw ex;
    }
    /* ******************************** */
    finally {
      /* ******* Session schließen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* *********************************** */
    }

    log.debug("Rückgabeparameter <- " + list);
    // The array holds entities managed by the caller's session.
    return list;

  }


  /**
   * Deletes every entry that loadEintraege returns for the same flags, one by one through
   * deleteEintrag in the caller's session. With both flags false, the loader adds no bland
   * restriction, so every row that whereReferenzDaten lets through is deleted.
   */
  public void deleteEintraege(boolean bland00,
                              boolean blandUser,
                              UserObject userObject,
                              Session sess)
  throws ParameterException, ApplicationException, HibernateException, Exception {

    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    if (userObject == null || sess == null) {
      log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }

    R0001Object[] list = null;

    /* ******* 1. SQL-Befehle ******* */
    try {
      // Loads the set to delete with the same flags and user; the rows actually deleted are
      // reloaded one by one below.
      list = loadEintraege(bland00, blandUser, userObject, sess);

      if (list != null) {
		    for (int i = 0; i < list.length; i++) {
		      // Entries without an id are skipped. Each other entry is deleted by id and reloaded
		      // through loadEintrag, so a row that disappeared after the list was loaded raises
		      // ApplicationException and stops the loop.
		      if (list[i] != null && list[i].getId() != null) {
		        /* ******* Eintrag löschen ******* */
		        log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gelöscht");
		        // Only the id is passed, so the detaching done by sess.clear in deleteEintrag does
		        // not affect the entries still to come.
		        deleteEintrag(list[i].getId(), userObject, sess);
		        log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " erfolgreich gelöscht");
		        /* ******************************** */
		      }
		    }
      }

      /* ******* SQL-Befehle ausführen und Session schließen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* *********************************************************** */
    }
    catch (HibernateException e) {
      // Rows deleted before the failing one stay pending until the caller rolls back.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      /* ******* Transaktion rückgängig machen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* ************************************************** */

      throw e;
    }
    catch (Exception ex) {
      // An ApplicationException for a vanished row ends the whole batch here.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      /* ******* Transaktion rückgängig machen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* ************************************************** */

      throw ex;
    }
    /* ******************************** */
    finally {
      /* ******* Session schließen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* *********************************** */
    }

    // Every row in the list has been handed to deleteEintrag; the caller's commit finishes the
    // batch.
    log.debug("Methodenende");

  }


  /**
   * Builds the database search behind the string-filter lookup. After whereReferenzDaten, each
   * non-empty filter adds one restriction, and the restrictions combine with AND; a null or empty
   * filter adds none, so with all three empty every row that whereReferenzDaten allows is
   * returned.
   */
  public R0001Object[] loadEintraege(String schl,
                                     String jahr,
                                     String bland,
                                     UserObject userObject,
                                     Session sess)
  throws ParameterException, ApplicationException, HibernateException, Exception {

    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> schl: " + schl);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> bland: " + bland);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Unlike the other lookups, this one needs no id or flags; the filters are optional.
    if (userObject == null || sess == null) {
      log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }

    Criteria criteria = null;
    List result = null;
    R0001Object[] list = null;

    /* ******* 1. SQL-Befehle ******* */
    try {
      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");

      criteria = sess.createCriteria(R0001Object.class);
      criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
      if(BasicFunktionBean.isNotEmpty(schl)) {
        // schl goes through like, so a plain key matches only itself while % and _ work as
        // wildcards; for example "12%" matches every key starting with 12.
        criteria.add(Restrictions.like("id.schl", schl));
      }
      if(BasicFunktionBean.isNotEmpty(jahr)) {
        // Keeps rows valid in year jahr: jahrvon must be at most jahr or null, and jahrbis at
        // least jahr or null. Example jahr "2003": jahrvon "2000" with jahrbis "2005" passes,
        // while jahrbis "2002" fails. The bounds are compared with le and ge against the string as
        // given.
        criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon",jahr),Restrictions.isNull("id.jahrvon")),Restrictions.or(Restrictions.ge("jahrbis",jahr),Restrictions.isNull("jahrbis"))));
      }
      if(BasicFunktionBean.isNotEmpty(bland)) {
        // Besides the requested bland, rows with "00" or a null bland are always kept. Example
        // bland "05": rows with "05", "00" and null pass, "07" does not. bland goes through like
        // as well, so wildcards in it are expanded.
        criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland",bland),Restrictions.like("id.bland","00")),Restrictions.isNull("id.bland")));
      }
      
      if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
        // Same key ordering as the flag-based lookup, under the same configuration flag.
        criteria.addOrder(Order.asc("id.schl"));
      }

      result = criteria.list();
      if (result != null) {
        // Zero-length array when no row passes the filters.
        list = (R0001Object[])result.toArray(new R0001Object[result.size()]);
      }

      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");

      /* ******* SQL-Befehle ausführen und Session schließen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* *********************************************************** */
    }
    catch (HibernateException e) {
      // The caller rolls back and closes the session.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      /* ******* Transaktion rückgängig machen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* ************************************************** */

      throw e;
    }
    catch (Exception ex) {
      // Logged and rethrown unchanged.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

      /* ******* Transaktion rückgängig machen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* ************************************************** */

      throw ex;
    }
    /* ******************************** */
    finally {
      /* ******* Session schließen ******* */
      /* Wird grundsätzlich von aufrufender Methode übernommen */
      /* *********************************** */
    }

    log.debug("Rückgabeparameter <- " + list);
    // Entities of the caller's session, possibly an empty array.
    return list;

  }

  
  /**
   * Schlüsselverzeichnis filtern
   * @param list
   *         Liste der Einträge
   * @param schl
   *         Schlüssel
   * @param jahr
   *         Jahr
   * @param bland
   *         Bundesland
   * @return item
   *         Eintrag
   * @throws ParameterException
   *         Parameter nicht korrekt
   * @throws ApplicationException
   *         Applikationsfehler
   * @throws Exception
   *         Fehler
   */
  public R0001Object filterEintraege(R0001Object[] list,
                                     String schl,
                                     String jahr,
                                     String bland)
    throws ParameterException, ApplicationException, Exception {

    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> list: " + list);
    log.debug("Methodenparameter -> schl: " + schl);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> bland: " + bland);

    // Only the array must be set; each filter may be null or empty.
    if (list == null) {
      log.warn("Methodenparameter list (" + list + ") nicht korrekt");
      throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
    }

    // item stays null unless an entry passes every given filter, so null comes back for an empty
    // array, when nothing matches, and when all three filters are empty.
    R0001Object item = null;
    boolean isCorrect = false;

    // Entries are checked in array order and the first that passes wins. When
    // CONFIG_HIBERNATE_ORDER_LIST sorted the list by id.schl, that is the match with the lowest
    // key.
    for (int i=0; i < list.length; i++) {
      if (list[i] != null && list[i].getId() != null) {
        // With no filter given at all, an entry is not accepted; it is skipped.
        if(BasicFunktionBean.isNotEmpty(schl)
        || BasicFunktionBean.isNotEmpty(jahr)
        || BasicFunktionBean.isNotEmpty(bland)) {
	        // Each entry starts out accepted, and each given filter can only set this back to
	        // false, so the filters combine with AND.
	        isCorrect = true;
	
	        // Unlike the like in the query overload, schl is compared with equals, so wildcards
	        // are not expanded and case matters. An entry with an empty key is rejected whenever
	        // schl is given.
	        if (isCorrect && BasicFunktionBean.isNotEmpty(schl) &&
	            (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl())
	             || !schl.equals(list[i].getId().getSchl()))) {
	          isCorrect = false;
	        }
	        
	        // The year must lie within jahrvon..jahrbis, compared as the ints that convertInt
	        // returns, and a bound rejects only when it is not isEmpty. Example jahr "2003",
	        // jahrvon "2000", jahrbis "2005": neither 2003 < 2000 nor 2003 > 2005 holds, so the
	        // entry stays; jahr "2007" is rejected by 2007 > 2005.
	        if (isCorrect && BasicFunktionBean.isNotEmpty(jahr) &&
	            (((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon())
	              || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()))
	              || ((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis())
	                   || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis())))) {
	          isCorrect = false;
	        }
	        
	        // An entry stays when its bland equals the filter or is "00", and a bland that isEmpty
	        // reports as empty never rejects. Example filter "05": "05" and "00" stay, "07" is
	        // rejected.
	        if (isCorrect && BasicFunktionBean.isNotEmpty(bland) &&
	            (!BasicFunktionBean.isNotEmpty(list[i].getId().getBland())
	             || (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()))) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
	          isCorrect = false;
	        }
	        
	        if (isCorrect) {
	          // The first entry that passes every given filter is returned as it is, not copied.
	          item=list[i];
	          // break ends the search, so later entries are not examined even if they also match.
	          break;
	        }
        }
      }
    }

    log.debug("Rückgabeparameter <- " + item);
    // null when no entry matched or no filter was given.
    return item;

  }

}
