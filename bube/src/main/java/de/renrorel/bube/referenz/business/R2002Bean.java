/*
 * Reads, updates, inserts and deletes rows of table r2002 through Hibernate. The rows are mapped
 * as R2002Object with the composite key R2002IdObject. Each database operation has two forms. The
 * form without a Session opens a session and a transaction, calls the same-named overload that
 * takes the Session, then commits or rolls back and closes the session. The Session overload
 * builds the Criteria query or does the save, update or delete, and leaves the commit to its
 * caller. Every query passes its Criteria through SQLBerechtigungBean.whereReferenzDaten with the
 * user before adding its own conditions. filterEintraege needs no session.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R2002IdObject;
import de.renrorel.bube.referenz.object.R2002Object;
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
 * Dieser Bean beinhaltet die Kernfunktionen in der DB-Tabelle
 * 'r2002'.
 */
public class R2002Bean implements Serializable {

  /**
   * The class has no instance fields, so a serialized instance carries no data. Every call gets
   * its session either as a parameter or from HibernateSessionFactory.
   */
  private static final long serialVersionUID = 5389317485612507023L;

  /**
   * Variable für das Loggen in das Logfile
   */
  private static final Logger log = Logger.getLogger(R2002Bean.class);

  /**
   * Variable für das Loggen bei Datenbankaktionen in das Logfile
   */
  private static final Logger database = Logger.getLogger("database");

  /**
   * Beinhaltet den Namen der Tabelle (Datentabelle).
   */
  public static final String DATATABLE = "r2002";

  /**
   * Liest einen einzelnen Eintrag aus der Datenbank.
   * 
   * @param id - R2002IdObject (not null)
   * @param userObject - UserObject (not null)
   * @return R2002Object
   * @throws ParameterException
   * @throws HibernateException
   * @throws Exception
   */
  public R2002Object loadEintrag(R2002IdObject id, UserObject userObject) throws ParameterException,
      HibernateException, Exception {
    // Runs the session-taking loadEintrag in a transaction of its own and returns its result. A
    // missing row never comes back as null: that overload throws ApplicationException, which here
    // leads to a rollback and is rethrown.
    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> id: " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Parameter prüfen
    if ((id == null) || (userObject == null)) {
      // Arguments are checked before any session is opened. A null argument therefore throws
      // ParameterException straight to the caller, without touching the database.
      log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");

      throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject
          + ") nicht korrekt");
    }

    // Declared outside the try blocks so that the commit, rollback and finally sections below all
    // reach the same session and transaction.
    Session sess = null;
    Transaction trx = null;
    R2002Object item = null;

    // Opening has its own try without a finally. If getSession or beginTransaction throws, the
    // exception is logged and rethrown, and neither the rollback nor the close further down runs.
    try {
      database.info("Beginn der Datenbank-Transaktion");

      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    }

    // When Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION is true, commit goes through
    // sess.getTransaction(); otherwise it goes through the handle returned by beginTransaction.
    // The same switch picks the handle for rollback, so commit and rollback always use the same
    // kind of handle.
    try {
      // Daten aus Datenbank lesen
      item = loadEintrag(id, userObject, sess);

      // Commit machen
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
        sess.getTransaction().commit();
      else
        trx.commit();
      database.info("Ende der Datenbank-Transaktion");
    } catch (HibernateException e) {
      // A failure in the read or in the commit arrives here or in the general catch below. Either
      // way the transaction is rolled back, the rollback is logged, and the original exception is
      // rethrown unchanged.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // If the rollback itself throws, e2 is logged and thrown in place of e. The caller then sees
      // the rollback failure rather than the original error.
      try {
        // Rollback machen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          // With the getTransaction switch on, the session and its transaction are checked for
          // null first; with it off, only trx is checked.
          if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
        } else {
          if (trx != null) trx.rollback();
        }
      } catch (Exception e2) {
        database.error("Rollbackfehler (" + e2 + ")");

        // Exception weiterwerfen
        throw e2;
      }
      // Logged only after a rollback that returned normally. A failed rollback leaves the method
      // through the inner catch above.
      database.info("Rollback der Datenbank-Transaktion");

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      try {
        // Rollback machen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
        } else {
          if (trx != null) trx.rollback();
        }
      } catch (Exception e2) {
        database.error("Rollbackfehler (" + e2 + ")");

        // Exception weiterwerfen
        throw e2;
      }
      database.info("Rollback der Datenbank-Transaktion");

      // Exception weiterwerfen
      throw e;
    } finally {
      // The session is closed on success and on failure alike. An exception from close is thrown
      // out of this finally block, and in Java that replaces both the pending return value and any
      // exception already on its way out.
      if (sess != null) {
        try {
          // Session schliessen
          sess.close();
        } catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");

          // Exception weiterwerfen
          throw e;
        }
      }
    }

    // Reached only after a successful commit, so item is the row read inside the committed
    // transaction.
    log.debug("Rückgabeparameter <- " + item);
    return item;
  }

  /**
   * Speichert einen einzelnen Eintrag in der Datenbank.
   * 
   * @param item - R2002Object (not null)
   * @param userObject - UserObject (not null)
   * @throws ParameterException
   * @throws HibernateException
   * @throws Exception
   */
  public void saveEintrag(R2002Object item, UserObject userObject) throws ParameterException, HibernateException,
      Exception {
    // Updates an existing row in a transaction of its own. The session overload reloads the stored
    // row by the item's id and copies the changeable fields onto it. A row that is missing, or
    // that the permission filter excludes, therefore ends in ApplicationException and a rollback.
    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Parameter prüfen
    if ((item == null) || (userObject == null)) {
      log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");

      throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject
          + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;

    try {
      database.info("Beginn der Datenbank-Transaktion");

      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    }

    // The update and its commit share one transaction, so a failing commit also undoes the update.
    try {
      // Daten in Datenbank speichern
      saveEintrag(item, userObject, sess);

      // Commit machen
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
        sess.getTransaction().commit();
      else
        trx.commit();
      database.info("Ende der Datenbank-Transaktion");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      try {
        // Rollback machen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
        } else {
          if (trx != null) trx.rollback();
        }
      } catch (Exception e2) {
        database.error("Rollbackfehler (" + e2 + ")");

        // Exception weiterwerfen
        throw e2;
      }
      database.info("Rollback der Datenbank-Transaktion");

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      try {
        // Rollback machen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
        } else {
          if (trx != null) trx.rollback();
        }
      } catch (Exception e2) {
        database.error("Rollbackfehler (" + e2 + ")");

        // Exception weiterwerfen
        throw e2;
      }
      database.info("Rollback der Datenbank-Transaktion");

      // Exception weiterwerfen
      throw e;
    } finally {
      if (sess != null) {
        try {
          // Session schliessen
          sess.close();
        } catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");

          // Exception weiterwerfen
          throw e;
        }
      }
    }

    log.debug("Methodenende");
  }

  /**
   * Fügt einen Eintrag zur Datenbank hinzu.
   * 
   * @param item - R2002Object (not null)
   * @param userObject - UserObject (not null)
   * @throws ParameterException
   * @throws HibernateException
   * @throws Exception
   */
  public void addEintrag(R2002Object item, UserObject userObject) throws ParameterException, HibernateException,
      Exception {
    // Inserts a new row in a transaction of its own. A database error raised by the save, an
    // optional flush or the commit leads to a rollback and is rethrown to the caller.
    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Parameter prüfen
    if ((item == null) || (userObject == null)) {
      log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");

      throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject
          + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;

    try {
      database.info("Beginn der Datenbank-Transaktion");

      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    }

    // The insert and the commit share this transaction, so a failed commit leaves no new row
    // behind.
    try {
      // Daten zur Datenbank hinzufügen
      addEintrag(item, userObject, sess);

      // Commit machen
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
        sess.getTransaction().commit();
      else
        trx.commit();
      database.info("Ende der Datenbank-Transaktion");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      try {
        // Rollback machen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
        } else {
          if (trx != null) trx.rollback();
        }
      } catch (Exception e2) {
        database.error("Rollbackfehler (" + e2 + ")");

        // Exception weiterwerfen
        throw e2;
      }
      database.info("Rollback der Datenbank-Transaktion");

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      try {
        // Rollback machen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
        } else {
          if (trx != null) trx.rollback();
        }
      } catch (Exception e2) {
        database.error("Rollbackfehler (" + e2 + ")");

        // Exception weiterwerfen
        throw e2;
      }
      database.info("Rollback der Datenbank-Transaktion");

      // Exception weiterwerfen
      throw e;
    } finally {
      if (sess != null) {
        try {
          // Session schliessen
          sess.close();
        } catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");

          // Exception weiterwerfen
          throw e;
        }
      }
    }

    log.debug("Methodenende");
  }

  /**
   * Löscht einen einzelnen Eintrag in der Datenbank.
   * 
   * @param id - R2002IdObject (not null)
   * @param userObject - UserObject (not null)
   * @throws ParameterException
   * @throws HibernateException
   * @throws Exception
   */
  public void deleteEintrag(R2002IdObject id, UserObject userObject) throws ParameterException, HibernateException,
      Exception {
    // Deletes one row in a transaction of its own. The row must first be found through the
    // permission-filtered read; if it is not, ApplicationException is thrown and the transaction
    // is rolled back.
    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> id " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Parameter prüfen
    if ((id == null) || (userObject == null)) {
      log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");

      throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject
          + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;

    try {
      database.info("Beginn der Datenbank-Transaktion");

      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    }

    // The load and the delete run in the same session and transaction as the commit below, so the
    // row removed is the one just read.
    try {
      // Daten aus Datenbank löschen
      deleteEintrag(id, userObject, sess);

      // Commit machen
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
        sess.getTransaction().commit();
      else
        trx.commit();
      database.info("Ende der Datenbank-Transaktion");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      try {
        // Rollback machen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
        } else {
          if (trx != null) trx.rollback();
        }
      } catch (Exception e2) {
        database.error("Rollbackfehler (" + e2 + ")");

        // Exception weiterwerfen
        throw e2;
      }
      database.info("Rollback der Datenbank-Transaktion");

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      try {
        // Rollback machen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
        } else {
          if (trx != null) trx.rollback();
        }
      } catch (Exception e2) {
        database.error("Rollbackfehler (" + e2 + ")");

        // Exception weiterwerfen
        throw e2;
      }
      database.info("Rollback der Datenbank-Transaktion");

      // Exception weiterwerfen
      throw e;
    } finally {
      if (sess != null) {
        try {
          // Session schliessen
          sess.close();
        } catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");

          // Exception weiterwerfen
          throw e;
        }
      }
    }

    log.debug("Methodenende");
  }

  /**
   * Liest mehrere Eintrage aus der Datenbank.
   * 
   * @param bland00 - boolean
   * @param blandUser - boolean
   * @param userObject - UserObject (not null)
   * @return R2002Object[]
   * @throws ParameterException
   * @throws HibernateException
   * @throws Exception
   */
  public R2002Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException,
      HibernateException, Exception {
    // Wraps the flag-based list query in a transaction of its own and returns the array from the
    // session overload. When no row matches, the result is an empty array, not null.
    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Parameter prüfen
    if (userObject == null) {
      log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");

      throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;
    R2002Object[] list = null;

    try {
      database.info("Beginn der Datenbank-Transaktion");

      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    }

    try {
      // Daten aus Datenbank lesen
      list = loadEintraege(bland00, blandUser, userObject, sess);

      // Commit machen
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
        sess.getTransaction().commit();
      else
        trx.commit();
      database.info("Ende der Datenbank-Transaktion");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      try {
        // Rollback machen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
        } else {
          if (trx != null) trx.rollback();
        }
      } catch (Exception e2) {
        database.error("Rollbackfehler (" + e2 + ")");

        // Exception weiterwerfen
        throw e2;
      }
      database.info("Rollback der Datenbank-Transaktion");

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      try {
        // Rollback machen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
        } else {
          if (trx != null) trx.rollback();
        }
      } catch (Exception e2) {
        database.error("Rollbackfehler (" + e2 + ")");

        // Exception weiterwerfen
        throw e2;
      }
      database.info("Rollback der Datenbank-Transaktion");

      // Exception weiterwerfen
      throw e;
    } finally {
      if (sess != null) {
        try {
          // Session schliessen
          sess.close();
        } catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");

          // Exception weiterwerfen
          throw e;
        }
      }
    }

    log.debug("Rückgabeparameter <- " + list);
    return list;
  }

  /**
   * Löscht mehrere Einträge in der Datenbank.
   * 
   * @param bland00 - boolean
   * @param blandUser - boolean
   * @param userObject - UserObject (not null)
   * @throws ParameterException
   * @throws HibernateException
   * @throws Exception
   */
  public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException,
      HibernateException, Exception {
    // All deletions of one call share this single transaction. If the list read, any single delete
    // or the commit fails, every delete done so far in the call is rolled back together.
    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Parameter prüfen
    if (userObject == null) {
      log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");

      throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;

    try {
      database.info("Beginn der Datenbank-Transaktion");

      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    }

    // For example, with bland00 true and blandUser false, every permitted row whose bland is "00"
    // or null is removed under one commit.
    try {
      // Daten aus Datenbank löschen
      deleteEintraege(bland00, blandUser, userObject, sess);

      // Commit machen
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
        sess.getTransaction().commit();
      else
        trx.commit();
      database.info("Ende der Datenbank-Transaktion");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      try {
        // Rollback machen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
        } else {
          if (trx != null) trx.rollback();
        }
      } catch (Exception e2) {
        database.error("Rollbackfehler (" + e2 + ")");

        // Exception weiterwerfen
        throw e2;
      }
      database.info("Rollback der Datenbank-Transaktion");

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      try {
        // Rollback machen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
        } else {
          if (trx != null) trx.rollback();
        }
      } catch (Exception e2) {
        database.error("Rollbackfehler (" + e2 + ")");

        // Exception weiterwerfen
        throw e2;
      }
      database.info("Rollback der Datenbank-Transaktion");

      // Exception weiterwerfen
      throw e;
    } finally {
      if (sess != null) {
        try {
          // Session schliessen
          sess.close();
        } catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");

          // Exception weiterwerfen
          throw e;
        }
      }
    }

    log.debug("Methodenende");
  }

  /**
   * Liest mehrere Einträge aus der Datenbank heraus.
   * 
   * @param schl - String
   * @param jahr - String
   * @param bland - String
   * @param userObject - UserObject (not null)
   * @return R2002Object[]
   * @throws ParameterException
   * @throws HibernateException
   * @throws Exception
   */
  public R2002Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject)
      throws ParameterException, HibernateException, Exception {
    // When schl, jahr or bland fails BasicFunktionBean.isNotEmpty, the session overload adds no
    // filter for it. Passing all three empty therefore returns every row that whereReferenzDaten
    // allows for the user.
    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> schl: " + schl);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> bland: " + bland);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Parameter prüfen
    if (userObject == null) {
      log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");

      throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;
    R2002Object[] list = null;

    try {
      database.info("Beginn der Datenbank-Transaktion");

      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    }

    try {
      // Daten aus Datenbank lesen
      list = loadEintraege(schl, jahr, bland, userObject, sess);

      // Commit machen
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
        sess.getTransaction().commit();
      else
        trx.commit();
      database.info("Ende der Datenbank-Transaktion");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      try {
        // Rollback machen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
        } else {
          if (trx != null) trx.rollback();
        }
      } catch (Exception e2) {
        database.error("Rollbackfehler (" + e2 + ")");

        // Exception weiterwerfen
        throw e2;
      }
      database.info("Rollback der Datenbank-Transaktion");

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      try {
        // Rollback machen
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
        } else {
          if (trx != null) trx.rollback();
        }
      } catch (Exception e2) {
        database.error("Rollbackfehler (" + e2 + ")");

        // Exception weiterwerfen
        throw e2;
      }
      database.info("Rollback der Datenbank-Transaktion");

      // Exception weiterwerfen
      throw e;
    } finally {
      if (sess != null) {
        try {
          // Session schliessen
          sess.close();
        } catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");

          // Exception weiterwerfen
          throw e;
        }
      }
    }

    log.debug("Rückgabeparameter <- " + list);
    return list;
  }

  /**
   * Liest einen einzelnen Eintrag aus der Datenbank.
   * 
   * @param id - R2002IdObject (not null)
   * @param userObject - UserObject (not null)
   * @param sess - Session (not null)
   * @return R2002Object
   * @throws ParameterException
   * @throws ApplicationException
   * @throws HibernateException
   * @throws Exception
   */
  public R2002Object loadEintrag(R2002IdObject id, UserObject userObject, Session sess) throws ParameterException,
      ApplicationException, HibernateException, Exception {
    // Uses the caller's session and neither commits nor closes it. The id restriction is added
    // after whereReferenzDaten has shaped the criteria, so both apply together, and a row the
    // filter hides is reported exactly like an absent row.
    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> id: " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Parameter prüfen
    if ((id == null) || (userObject == null) || (sess == null)) {
      log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess
          + ") nicht korrekt");

      throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess ("
          + sess + ") nicht korrekt");
    }

    Criteria criteria = null;
    R2002Object item = null;

    try {
      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");

      // in r2002 nach Schlüssel schauen
      criteria = sess.createCriteria(R2002Object.class);
      // Berechtigungsprüfung
      criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
      // idEq compares the whole composite key. uniqueResult throws if the query returns more than
      // one row and returns null if it returns none.
      criteria.add(Restrictions.idEq(id));

      // Datensatz laden
      item = (R2002Object) criteria.uniqueResult();

      // Test, ob Daten vorhanden
      if ((item == null) || (!id.equals(item.getId()))) {
        // A null result means no row passed both filters. The additional equals check rejects a
        // returned row whose id is not equal to the requested one. Both cases throw
        // ApplicationException, so this method never returns null.
        log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");

        throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
      }

      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
    } catch (HibernateException e) {
      // Both catch branches only log and rethrow. Rollback is left to whoever owns the
      // transaction.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    }

    log.debug("Rückgabeparameter <- " + item);
    return item;
  }

  /**
   * Speichert einen einzelnen Eintrag in der Datenbank.
   * 
   * @param item - R2002Object (not null)
   * @param userObject - UserObject (not null)
   * @param sess - Session (not null)
   * @throws ParameterException
   * @throws ApplicationException
   * @throws HibernateException
   * @throws Exception
   */
  public void saveEintrag(R2002Object item, UserObject userObject, Session sess) throws ParameterException,
      ApplicationException, HibernateException, Exception {
    // Changes the stored row in place rather than saving the caller's object. The row is reloaded
    // through loadEintrag, so its id must exist and pass the permission filter. Only sortier,
    // ktext, ltext, jahrbis and aenddat are taken from item; its id is used for the lookup only,
    // so this method cannot change a key.
    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Parameter prüfen
    if ((item == null) || (userObject == null) || (sess == null)) {
      log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
          + ") nicht korrekt");

      throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess ("
          + sess + ") nicht korrekt");
    }

    R2002Object itemValue = null;

    try {
      log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");

      // Daten laden
      itemValue = loadEintrag(item.getId(), userObject, sess);
      // Daten prüfen
      if (itemValue == null) {
        log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");

        throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId()
            + " nicht oder nicht mehr vorhanden");
      }

      // Zu speichernde Attribute setzen
      itemValue.setSortier(item.getSortier());
      itemValue.setKtext(item.getKtext());
      itemValue.setLtext(item.getLtext());
      // aenddat is set last. It gets the current time when Constants.CONFIG_SETSYSTEMAENDDAT is
      // true or item carries no aenddat, and item's own aenddat otherwise. For example, with the
      // switch false and item.getAenddat() set, that date is stored unchanged.
      itemValue.setJahrbis(item.getJahrbis());
      // Änderungsdatum setzen
      if (Constants.CONFIG_SETSYSTEMAENDDAT || (item.getAenddat() == null))
        itemValue.setAenddat(new Date());
      else
        itemValue.setAenddat(item.getAenddat());

      // Datensatz abspeichern
      sess.update(itemValue);
      // With CONFIG_HIBERNATE_SESSION_FLUSH, the update is sent to the database right away, so
      // database errors surface inside this try and reach the caller's rollback. With
      // CONFIG_HIBERNATE_SESSION_CLEAR, the session then detaches every object it holds, including
      // itemValue and anything the caller loaded earlier in this session.
      if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
      if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();

      log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    }

    log.debug("Methodenende");
  }

  /**
   * Fügt einen neuen Eintrag zur Datenbank hinzu.
   * 
   * @param item - R2002Object (not null)
   * @param userObject - UserObject (not null)
   * @param sess - Session (not null)
   * @throws ParameterException
   * @throws HibernateException
   * @throws Exception
   */
  public void addEintrag(R2002Object item, UserObject userObject, Session sess) throws ParameterException,
      HibernateException, Exception {
    // Builds a fresh R2002Object rather than handing item itself to the session. It copies the id
    // and the same fields that saveEintrag writes. No query runs before the insert, so
    // whereReferenzDaten takes no part here.
    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Parameter prüfen
    if ((item == null) || (userObject == null) || (sess == null)) {
      log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
          + ") nicht korrekt");

      throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess ("
          + sess + ") nicht korrekt");
    }

    R2002Object itemValue = new R2002Object();

    try {
      log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");

      // Daten setzen
      itemValue.setId(item.getId());
      itemValue.setSortier(item.getSortier());
      itemValue.setKtext(item.getKtext());
      itemValue.setLtext(item.getLtext());
      // aenddat follows the same rule as in saveEintrag: the current time when the system switch
      // is on or item has none, otherwise item's value.
      itemValue.setJahrbis(item.getJahrbis());
      // Änderungsdatum setzen
      if (Constants.CONFIG_SETSYSTEMAENDDAT || (item.getAenddat() == null))
        itemValue.setAenddat(new Date());
      else
        itemValue.setAenddat(item.getAenddat());

      // Datensatz speichern
      sess.save(itemValue);
      // sess.save makes itemValue persistent. Flushing here sends the insert at once, so database
      // errors appear before the caller commits.
      if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
      if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();

      log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    }

    log.debug("Methodenende");
  }

  /**
   * Löscht einen einzelnen Eintrag in der Datenbank.
   * @param id - R2002IdObject (not null)
   * @param userObject - UserObject (not null)
   * @param sess - Session (not null)
   * @throws ParameterException
   * @throws ApplicationException
   * @throws HibernateException
   * @throws Exception
   */
  public void deleteEintrag(R2002IdObject id, UserObject userObject, Session sess) throws ParameterException,
      ApplicationException, HibernateException, Exception {
    // Deletes the row as loaded through loadEintrag in this session, not by id alone. sess.delete
    // is reached only for a row the permission filter lets through; otherwise loadEintrag's
    // ApplicationException ends the method first.
    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> id: " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Parameter prüfen
    if ((id == null) || (userObject == null) || (sess == null)) {
      log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess
          + ") nicht korrekt");

      throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess ("
          + sess + ") nicht korrekt");
    }

    R2002Object itemValue = null;

    try {
      log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");

      // Daten laden
      itemValue = loadEintrag(id, userObject, sess);

      // Datensatz löschen
      sess.delete(itemValue);
      // After a clear, itemValue and every other object loaded in this session are detached.
      // deleteEintraege copes with that because each of its deletions reloads its row by id.
      if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
      if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();

      log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich gelöscht");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    }

    log.debug("Methodenende");
  }

  /**
   * Liest mehrere Einträge aus der Datenbank.
   * @param bland00 - boolean
   * @param blandUser - boolean
   * @param userObject - UserObject (not null)
   * @param sess - Session (not null)
   * @return R2002Object[]
   * @throws ParameterException
   * @throws ApplicationException
   * @throws HibernateException
   * @throws Exception
   */
  public R2002Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
      throws ParameterException, ApplicationException, HibernateException, Exception {
    // Builds one Criteria: the permission filter, then an OR group of flag conditions, added only
    // when at least one flag is set. Worked case: bland00 true, blandUser true and a user whose
    // land fails isNotEmpty give (bland "00" or null) OR (bland not "00" and not null). Together
    // these match every permitted row.
    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Parameter prüfen
    if ((userObject == null) || (sess == null)) {
      log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");

      throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
          + ") nicht korrekt");
    }

    Criteria criteria = null;
    List result = null;
    R2002Object[] list = null;

    try {
      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser
          + " werden geladen");

      criteria = sess.createCriteria(R2002Object.class);
      // Berechtigungsprüfung
      criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
      Disjunction blandOr = Restrictions.disjunction();
      // The flag conditions are joined with OR. With both flags false, every row the permission
      // filter allows is returned. With both true, a row must have bland "00" or null or the user's
      // land. Like without wildcards compares for equality.
      if (bland00) {
        // Rows with a null bland are selected together with the "00" rows.
        blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
      }
      if (blandUser) {
        // When userObject.getLand() passes isNotEmpty, only rows with exactly that bland are
        // added. Without a land, the condition matches every row whose bland is set and is not
        // "00".
        if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
          blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
        } else {
          blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")),
              Restrictions.isNotNull("id.bland")));
        }
      }
      // With neither flag set, the disjunction stays out of the query entirely, leaving only the
      // permission filter.
      if (bland00 || blandUser) criteria.add(blandOr);
      // Sortieren
      if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
        // Without CONFIG_HIBERNATE_ORDER_LIST, no ordering is added, and rows come back in
        // whatever order the database returns them.
        criteria.addOrder(Order.asc("id.schl"));
      }

      // Datensätze laden
      result = criteria.list();
      // The array is presized to the list and filled in result order. When nothing matches,
      // Hibernate returns an empty list, which gives a zero-length array.
      if (result != null) list = (R2002Object[]) result.toArray(new R2002Object[result.size()]);

      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser
          + " erfolgreich geladen");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    }

    log.debug("Rückgabeparameter <- " + list);
    return list;
  }

  /**
   * Löscht mehrere Einträge in der Datenbank.
   * 
   * @param bland00 - boolean
   * @param blandUser - boolean
   * @param userObject - UserObject (not null)
   * @param sess - Session (not null)
   * @throws ParameterException
   * @throws ApplicationException
   * @throws HibernateException
   * @throws Exception
   */
  public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
      throws ParameterException, ApplicationException, HibernateException, Exception {
    // Selects rows with exactly the flag logic of loadEintraege, then deletes them one by one
    // through deleteEintrag, which reloads each row by id. The first failed delete stops the loop
    // and propagates. Earlier deletes in the same session are then left to the caller's rollback
    // or commit.
    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Parameter prüfen
    if ((userObject == null) || (sess == null)) {
      log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");

      throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
          + ") nicht korrekt");
    }

    R2002Object[] list = null;

    try {
      // Einträge laden
      list = loadEintraege(bland00, blandUser, userObject, sess);

      if (list != null) {
        // alle Einträge löschen
        for (int i = 0; i < list.length; i++) {
          // Entries without an id are skipped, because deleteEintrag needs the id for its lookup
          // and throws ParameterException on null.
          if ((list[i] != null) && (list[i].getId() != null)) {
            // Eintrag löschen
            log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gelöscht");
            // For example, three selected rows mean three separate loads and deletes. If the
            // second row can no longer be found by then, loadEintrag throws ApplicationException
            // and the third is not attempted.
            deleteEintrag(list[i].getId(), userObject, sess);
            log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " erfolgreich gelöscht");
          }
        }
      }
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    }

    log.debug("Methodenende");
  }

  /**
   * Liest mehrere Einträge aus der Datenbank.
   * 
   * @param schl - String
   * @param jahr - String
   * @param bland - String
   * @param userObject - UserObject (not null)
   * @param sess - Session (not null)
   * @return R2002Object[]
   * @throws ParameterException
   * @throws ApplicationException
   * @throws HibernateException
   * @throws Exception
   */
  public R2002Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess)
      throws ParameterException, ApplicationException, HibernateException, Exception {
    // Each argument that passes isNotEmpty adds an AND condition after the permission filter; the
    // others add nothing. like is used without adding wildcards, so a plain value matches only
    // equal text, while % or _ inside schl or bland act as SQL wildcards.
    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> schl: " + schl);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> bland: " + bland);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Parameter prüfen
    if ((userObject == null) || (sess == null)) {
      log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");

      throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
          + ") nicht korrekt");
    }

    Criteria criteria = null;
    List result = null;
    R2002Object[] list = null;

    try {
      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland "
          + bland + " werden geladen");

      criteria = sess.createCriteria(R2002Object.class);
      // Berechtigungsprüfung
      criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
      if (BasicFunktionBean.isNotEmpty(schl)) criteria.add(Restrictions.like("id.schl", schl));
      if (BasicFunktionBean.isNotEmpty(jahr)) {
        // Keeps rows valid in year jahr: jahrvon at or before it or missing, and jahrbis at or
        // after it or missing. jahrvon is reached through the key as id.jahrvon, jahrbis as a
        // plain property, and both are compared with jahr by the database. For example, jahr
        // "2010" keeps a row with jahrvon "2005" and no jahrbis, and drops one with jahrbis
        // "2008".
        criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions
            .isNull("id.jahrvon")), Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
      }
      if (BasicFunktionBean.isNotEmpty(bland)) {
        // Keeps rows whose bland equals the given value, is "00", or is null. A query for one land
        // therefore also returns the "00" rows and the rows with no land. For example, bland "X"
        // matches rows with "X", "00" or null, but not "Y".
        criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland",
            "00")), Restrictions.isNull("id.bland")));
      }
      // Sortieren
      if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
        criteria.addOrder(Order.asc("id.schl"));
      }

      // Datensätze laden
      result = criteria.list();
      if (result != null) list = (R2002Object[]) result.toArray(new R2002Object[result.size()]);

      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland "
          + bland + " erfolgreich geladen");
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    } catch (Exception e) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Exception weiterwerfen
      throw e;
    }

    log.debug("Rückgabeparameter <- " + list);
    return list;
  }

  /**
   * Lässt die Liste mit Einträgen den richtigen rausfiltern
   * @param list - R2002Object[]
   * @param schl - String
   * @param jahr - String
   * @param bland - String
   * @return R2002Object
   * @throws ParameterException
   * @throws ApplicationException
   * @throws Exception
   */
  public R2002Object filterEintraege(R2002Object[] list, String schl, String jahr, String bland)
      throws ParameterException, ApplicationException, Exception {
    // Works only in memory on the given array and returns the first element that passes the check
    // for every argument that passes isNotEmpty. It returns null when no element passes.
    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> list: " + list);
    log.debug("Methodenparameter -> schl: " + schl);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> bland: " + bland);

    // Parameter prüfen
    if (list == null) {
      // Only a null array is rejected; an empty array simply yields null.
      log.warn("Methodenparameter list (" + list + ") nicht korrekt");

      throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
    }

    R2002Object item = null;
    boolean isCorrect;

    // Liste mit Einträgen durchgehen
    for (int i = 0; i < list.length; i++) {
      // Null elements and elements without an id are passed over, because every check reads fields
      // of the id.
      if ((list[i] != null) && (list[i].getId() != null)) {
        // The checks run only when at least one of schl, jahr and bland passes isNotEmpty.
        // Otherwise no element is ever taken and the method returns null.
        if (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr)
            || BasicFunktionBean.isNotEmpty(bland)) {
          // The checks run in the order schl, year, bland, each only while isCorrect is still
          // true. Schl rejects a record whose schl fails isNotEmpty or differs from schl by
          // String.equals, so here a record without the value does not pass. Bland rejects a
          // record whose bland fails isNotEmpty or is neither equal to bland nor "00", unless
          // isEmpty reports that bland as empty.
          isCorrect = true;

          // Schlüssel prüfen
          if (isCorrect && BasicFunktionBean.isNotEmpty(schl)
              && (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || (!schl.equals(list[i].getId().getSchl()))))
            isCorrect = false;

          // Jahr prüfen
          if (isCorrect
              && BasicFunktionBean.isNotEmpty(jahr)
              && ((((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon())) || (BasicFunktionBean
                  .convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon()))) && (!BasicFunktionBean
                  .isEmpty(list[i].getId().getJahrvon()))) || (((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis())) || (BasicFunktionBean
              .convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis()))) && (!BasicFunktionBean
              .isEmpty(list[i].getJahrbis()))))) isCorrect = false;

          // Bundesland prüfen
          if (isCorrect
              && BasicFunktionBean.isNotEmpty(bland)
              && ((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland())) || (!bland.equals(list[i].getId()
                  .getBland()) && (!"00".equals(list[i].getId().getBland()))))
              && (!BasicFunktionBean.isEmpty(list[i].getId().getBland()))) isCorrect = false;

          // Datensatz gefunden ?
          if (isCorrect) {
            // Reaching this point means all checks passed. In the year check, jahr and each bound
            // are converted with convertInt. A bound rejects the record when it fails isNotEmpty
            // or jahr lies beyond it, but only if isEmpty does not report that bound as empty. For
            // example, jahr "2010" is rejected by jahrvon "2012" and by jahrbis "2008", and
            // accepted with jahrvon "2005" and jahrbis "2015".
            item = list[i];
            // break keeps the first passing element, so among several candidates the array order
            // decides. For an array from loadEintraege with CONFIG_HIBERNATE_ORDER_LIST on, that
            // is the lowest schl in the database's ascending order.
            break;
          }
        }
      }
    }

    log.debug("Rückgabeparameter <- " + item);
    return item;
  }

}
