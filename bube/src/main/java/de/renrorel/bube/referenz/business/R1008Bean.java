/*
 * Reads, updates, inserts and deletes rows of the r1008 reference data through Hibernate, limiting
 * every query to the rows that SQLBerechtigungBean.whereReferenzDaten allows for the given user.
 * Each public method without a Session parameter opens a session from HibernateSessionFactory and
 * begins a transaction. It then delegates to the overload with the same name that takes a Session,
 * and commits. On any failure it rolls back and rethrows, and it closes the session whether the
 * work succeeded or failed. The Session overloads do the actual work inside the caller's
 * transaction; saveEintrag, deleteEintrag and deleteEintraege reuse loadEintrag and loadEintraege,
 * so changes see the same user-restricted rows as reads. filterEintraege works purely in memory on
 * an array that has already been loaded.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1008IdObject;
import de.renrorel.bube.referenz.object.R1008Object;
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

public class R1008Bean implements Serializable {
  private static final long serialVersionUID = -7288949206583337040L;
  private static final Logger log = Logger.getLogger(R1008Bean.class);
  /**
   * Separate logger named "database", used for transaction boundaries, rollbacks and Hibernate
   * errors, while log carries parameter tracing and general errors.
   */
  private static final Logger database = Logger.getLogger("database");
  /**
   * Used only inside log and exception messages; the table actually queried comes from the
   * Hibernate mapping of R1008Object.
   */
  public static final String DATATABLE = "r1008";

  public R1008Object loadEintrag(R1008IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    // Parameter
    log.debug("Methodenparameter -> id: " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);
    // The parameters are checked before any session is opened, so a bad call throws
    // ParameterException without touching the database.
    if ((id == null) || (userObject == null)) {
      log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
    }
    // Attribute
    // verwendete Klassen
    Session sess = null;
    Transaction trx = null;
    // Rückgabewert
    R1008Object item = null;
    // transaktionsstart
    try {
      // Beginn der Datenbank-Transaktion
      database.info("Beginn der Datenbank-Transaktion");
      // A failure in this try block happens before the second try is entered, so no rollback is
      // attempted and the finally block that closes the session does not run for it.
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
    // Datentransfer und transaktionsende
    try {
      // Runs in the session and transaction opened above; an ApplicationException for a missing or
      // hidden row is caught by the generic Exception branch below, so it also triggers a rollback
      // before being rethrown.
      item = loadEintrag(id, userObject, sess);
      // The flag decides whether to commit through the session's current transaction or through
      // the trx handle captured when the transaction began; the rollback branches below follow the
      // same choice.
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        sess.getTransaction().commit();
      }
      else {
        trx.commit();
      }
      database.info("Ende der Datenbank-Transaktion");
    }
    catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // If the rollback itself fails, that exception is thrown in place of e, so the original
      // error survives only in the log line written just before.
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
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
          if ((sess != null) && (sess.getTransaction() != null)) {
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
      // Runs after success and after every rethrow; an exception from close is thrown and replaces
      // both the pending exception and the return value.
      if (sess != null) {
        try {
          sess.close();
        }
        catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
    }
    // item cannot be null here, because the Session overload throws instead of returning null.
    log.debug("Rückgabeparameter <- " + item);
    return item;
  }

  public void saveEintrag(R1008Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    // Parameter
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);
    if ((item == null) || (userObject == null)) {
      log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
    }
    // Attribute
    // verwendete Klassen
    Session sess = null;
    Transaction trx = null;
    // transaktionsstart
    try {
      // Beginn der Datenbank-Transaktion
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
    // Datentransfer und transaktionsende
    try {
      // The update happens inside this transaction and is only made durable by the commit below;
      // when flushing is switched off, the SQL is sent at commit time.
      saveEintrag(item, userObject, sess);
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        sess.getTransaction().commit();
      }
      else {
        trx.commit();
      }
      database.info("Ende der Datenbank-Transaktion");
    }
    catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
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
          if ((sess != null) && (sess.getTransaction() != null)) {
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
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
    }
    log.debug("Methodenende");
  }

  /**
   * Wraps the insert in its own transaction; a duplicate key or other database error raised at
   * flush or commit lands in the HibernateException branch and is rolled back.
   */
  public void addEintrag(R1008Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    // Parameter
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);
    if ((item == null) || (userObject == null)) {
      log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
    }
    // Attribute
    // verwendete Klassen
    Session sess = null;
    Transaction trx = null;
    // transaktionsstart
    try {
      // Beginn der Datenbank-Transaktion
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
    // Datentransfer und transaktionsende
    try {
      // addEintrag with a Session does no permission or existence check, so this wrapper adds a
      // row with whatever id item carries.
      addEintrag(item, userObject, sess);
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        sess.getTransaction().commit();
      }
      else {
        trx.commit();
      }
      database.info("Ende der Datenbank-Transaktion");
    }
    catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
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
          if ((sess != null) && (sess.getTransaction() != null)) {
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
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
    }
    log.debug("Methodenende");
  }

  /**
   * Deleting an id that does not exist or is hidden from userObject fails with
   * ApplicationException and a rollback; it is not a silent no-op.
   */
  public void deleteEintrag(R1008IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    // Parameter
    log.debug("Methodenparameter -> id " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);
    if ((id == null) || (userObject == null)) {
      log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
    }
    // Attribute
    // verwendete Klassen
    Session sess = null;
    Transaction trx = null;
    // transaktionsstart
    try {
      // Beginn der Datenbank-Transaktion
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
    // Datentransfer und transaktionsende
    try {
      // The delete first reloads the row by id through loadEintrag, so reading and deleting share
      // one session and one transaction.
      deleteEintrag(id, userObject, sess);
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        sess.getTransaction().commit();
      }
      else {
        trx.commit();
      }
      database.info("Ende der Datenbank-Transaktion");
    }
    catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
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
          if ((sess != null) && (sess.getTransaction() != null)) {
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
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
    }
    log.debug("Methodenende");
  }

  /**
   * Read-only, yet it still runs in a transaction that is committed; the array is built before the
   * session is closed in the finally block.
   */
  public R1008Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException,
      Exception {
    log.debug("Methodenbeginn");
    // Parameter
    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);
    if (userObject == null) {
      log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    }
    // Attribute
    // verwendete Klassen
    Session sess = null;
    Transaction trx = null;
    // Rückgabewert
    R1008Object[] list = null;
    // transaktionsstart
    try {
      // Beginn der Datenbank-Transaktion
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
    // Datentransfer und transaktionsende
    try {
      // The returned entities come from a session that is closed before the method returns, so
      // callers receive detached objects.
      list = loadEintraege(bland00, blandUser, userObject, sess);
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        sess.getTransaction().commit();
      }
      else {
        trx.commit();
      }
      database.info("Ende der Datenbank-Transaktion");
    }
    catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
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
          if ((sess != null) && (sess.getTransaction() != null)) {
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
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
    }
    log.debug("Rückgabeparameter <- " + list);
    return list;
  }

  /**
   * Deletes every row selected by the same flag logic as loadEintraege(bland00, blandUser,
   * userObject).
   */
  public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException,
      Exception {
    log.debug("Methodenbeginn");
    // Parameter
    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);
    if (userObject == null) {
      log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    }
    // Attribute
    // verwendete Klassen
    Session sess = null;
    Transaction trx = null;
    // transaktionsstart
    try {
      // Beginn der Datenbank-Transaktion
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
    // Datentransfer und transaktionsende
    try {
      // All deletions run in this single transaction, so if one deletion fails, the rollback also
      // undoes the deletions that came before it.
      deleteEintraege(bland00, blandUser, userObject, sess);
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        sess.getTransaction().commit();
      }
      else {
        trx.commit();
      }
      database.info("Ende der Datenbank-Transaktion");
    }
    catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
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
          if ((sess != null) && (sess.getTransaction() != null)) {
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
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
    }
    log.debug("Methodenende");
  }

  /**
   * Returns all rows that pass the optional key, year and land filters, each in its own short
   * transaction.
   */
  public R1008Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException,
      Exception {
    log.debug("Methodenbeginn");
    // Parameter
    log.debug("Methodenparameter -> schl: " + schl);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> bland: " + bland);
    log.debug("Methodenparameter -> userObject: " + userObject);
    if (userObject == null) {
      log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    }
    // Attribute
    // verwendete Klassen
    Session sess = null;
    Transaction trx = null;
    // Rückgabewert
    R1008Object[] list = null;
    // transaktionsstart
    try {
      // Beginn der Datenbank-Transaktion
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
    // Datentransfer und transaktionsende
    try {
      // An empty result is returned as an empty array rather than as an exception.
      list = loadEintraege(schl, jahr, bland, userObject, sess);
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        sess.getTransaction().commit();
      }
      else {
        trx.commit();
      }
      database.info("Ende der Datenbank-Transaktion");
    }
    catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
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
          if ((sess != null) && (sess.getTransaction() != null)) {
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
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
    }
    log.debug("Rückgabeparameter <- " + list);
    return list;
  }

  /**
   * Unlike the public wrapper, this overload also requires sess, and it neither commits nor closes
   * it; the caller owns both the session and the transaction.
   */
  public R1008Object loadEintrag(R1008IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException,
      HibernateException, Exception {
    log.debug("Methodenbeginn");
    // Parameter
    log.debug("Methodenparameter -> id: " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);
    if ((id == null) || (userObject == null) || (sess == null)) {
      log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }
    // Attribute
    // verwendete Klassen
    Criteria criteria = null;
    // Rückgabewert
    R1008Object item = null;
    // holen von Datensatz
    try {
      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");
      criteria = sess.createCriteria(R1008Object.class);
      // The returned criteria is kept and used from here on, so the user-based restriction is
      // combined with the id restriction below and a row it excludes looks exactly like a missing
      // one.
      criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
      // idEq matches the whole composite key held in R1008IdObject, not just one of its fields.
      criteria.add(Restrictions.idEq(id));
      // Hibernate's uniqueResult returns null when no row matches and throws a HibernateException
      // when more than one row matches.
      item = (R1008Object) criteria.uniqueResult();
      // The method therefore never returns null: a missing row always ends in
      // ApplicationException.
      if ((item == null) || !id.equals(item.getId())) {
        log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
        throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
      }
      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
    }
    catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    }
    catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    log.debug("Rückgabeparameter <- " + item);
    return item;
  }

  public void saveEintrag(R1008Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException,
      HibernateException, Exception {
    log.debug("Methodenbeginn");
    // Parameter
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);
    if ((item == null) || (userObject == null) || (sess == null)) {
      log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }
    // Attribute
    // verwendete Klassen
    R1008Object itemValue = null;
    // speichern von Datensatz
    try {
      log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");
      // The row is fetched with the same user restriction as any read, so a row the user cannot
      // see cannot be saved either; a missing row already throws inside loadEintrag.
      itemValue = loadEintrag(item.getId(), userObject, sess);
      if (itemValue == null) {
        log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
        throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
      }
      // Only sortier, ktext, ltext, jahrbis and aenddat are copied; the key fields are left as
      // loaded, and item's id serves only to choose which row is changed.
      itemValue.setSortier(item.getSortier());
      itemValue.setKtext(item.getKtext());
      itemValue.setLtext(item.getLtext());
      itemValue.setJahrbis(item.getJahrbis());
      // Example: with CONFIG_SETSYSTEMAENDDAT false and item carrying a date, that date is stored;
      // if the flag is true or item's aenddat is null, the current time is stored instead.
      if (!Constants.CONFIG_SETSYSTEMAENDDAT && (item.getAenddat() != null)) {
        itemValue.setAenddat(item.getAenddat());
      }
      else {
        itemValue.setAenddat(new Date());
      }
      // itemValue was loaded in this same session and is therefore already persistent; update
      // marks it explicitly for writing.
      sess.update(itemValue);
      if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
        sess.flush();
      }
      // Session.clear detaches every entity in the session, including ones the caller loaded
      // earlier, and cancels any change not yet flushed; with CLEAR on and FLUSH off, the update
      // above would be discarded.
      if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
        sess.clear();
      }
      log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");
    }
    catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    }
    catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    log.debug("Methodenende");
  }

  /**
   * Builds a new entity instead of saving item itself, so the caller's object never becomes
   * attached to sess; no check is made for an existing row or for the user's rights.
   */
  public void addEintrag(R1008Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    // Parameter
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);
    if ((item == null) || (userObject == null) || (sess == null)) {
      log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }
    // Attribute
    // verwendete Klassen
    R1008Object itemValue = new R1008Object();
    // hinzufügen von Datensatz
    try {
      log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
      // The id is copied as given, so the caller must supply the complete composite key before the
      // save.
      itemValue.setId(item.getId());
      itemValue.setSortier(item.getSortier());
      itemValue.setKtext(item.getKtext());
      itemValue.setLtext(item.getLtext());
      itemValue.setJahrbis(item.getJahrbis());
      // Applies the same aenddat rule as saveEintrag: the caller's date is used only when
      // CONFIG_SETSYSTEMAENDDAT is false and a date is present.
      if (!Constants.CONFIG_SETSYSTEMAENDDAT && (item.getAenddat() != null)) {
        itemValue.setAenddat(item.getAenddat());
      }
      else {
        itemValue.setAenddat(new Date());
      }
      // save schedules an insert of the new entity; with flushing switched off, key conflicts only
      // appear when the transaction commits.
      sess.save(itemValue);
      if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
        sess.flush();
      }
      if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
        sess.clear();
      }
      log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
    }
    catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    }
    catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    log.debug("Methodenende");
  }

  public void deleteEintrag(R1008IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException,
      HibernateException, Exception {
    log.debug("Methodenbeginn");
    // Parameter
    log.debug("Methodenparameter -> id: " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);
    if ((id == null) || (userObject == null) || (sess == null)) {
      log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }
    // Attribute
    // verwendete Klassen
    R1008Object itemValue = null;
    // löschen von Datensatz
    try {
      log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");
      // loadEintrag throws when the row is absent or hidden, so sess.delete is never called with
      // null.
      itemValue = loadEintrag(id, userObject, sess);
      sess.delete(itemValue);
      if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
        sess.flush();
      }
      // Clearing after the delete detaches everything else held in sess, which matters when
      // deleteEintraege calls this method in a loop.
      if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
        sess.clear();
      }
      log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich gelöscht");
    }
    catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    }
    catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    log.debug("Methodenende");
  }

  /**
   * Selects rows by their bland value in the caller's session; the two flags add alternatives to
   * one OR group rather than narrowing the result.
   */
  public R1008Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException,
      ApplicationException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    // Parameter
    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);
    if ((userObject == null) || (sess == null)) {
      log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }
    // Attribute
    // verwendete Klassen
    Criteria criteria = null;
    List result = null;
    // Rückgabewert
    R1008Object[] list = null;
    // holen von Datensätzen
    try {
      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
      criteria = sess.createCriteria(R1008Object.class);
      criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
      // The disjunction starts empty and is attached to the query only when at least one flag
      // added a condition to it.
      Disjunction blandOr = Restrictions.disjunction();
      if (bland00) {
        // Rows belong to the "00" group when their bland equals "00" or is null; like without
        // wildcards acts as an equality test here.
        blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
      }
      // With a user land, that land's rows are taken. Without one, every row with a bland other
      // than "00" is taken. This condition and the bland00 one are combined with OR, so with both
      // flags the two sets are returned together.
      if (blandUser) {
        if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
          blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
        }
        else {
          blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
        }
      }
      // With both flags false, no bland condition is added, and every row allowed by the user
      // restriction is returned.
      if (bland00 || blandUser) criteria.add(blandOr);
      if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
        // Sorting is by schl only, so rows sharing a key come back in no defined order; this
        // affects which row filterEintraege picks first.
        criteria.addOrder(Order.asc("id.schl"));
      }
      result = criteria.list();
      if (result != null) {
        // Copies the Hibernate list into a typed array; an empty result gives a zero-length array.
        list = (R1008Object[]) result.toArray(new R1008Object[result.size()]);
      }
      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
    }
    catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    }
    catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    log.debug("Rückgabeparameter <- " + list);
    return list;
  }

  /**
   * Works in the caller's session, so the caller's transaction decides whether the deletions
   * become durable or are rolled back together.
   */
  public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException,
      ApplicationException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    // Parameter
    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);
    if ((userObject == null) || (sess == null)) {
      log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }
    // Attribute
    // verwendete Klassen
    R1008Object[] list = null;
    // löschen von Datensätzen
    try {
      // Uses exactly the selection of loadEintraege, so calling this with both flags false deletes
      // every row the user restriction allows.
      list = loadEintraege(bland00, blandUser, userObject, sess);
      if (list != null) {
        for (int i = 0; i < list.length; i++) {
          // Entries without an id are skipped because deleteEintrag would reject a null id with
          // ParameterException.
          if ((list[i] != null) && (list[i].getId() != null)) {
            log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gelöscht");
            // Each deletion reloads its row by id through loadEintrag, which also works after a
            // session clear done by the previous deletion.
            deleteEintrag(list[i].getId(), userObject, sess);
            log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " erfolgreich gelöscht");
          }
        }
      }
    }
    catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    }
    catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    log.debug("Methodenende");
  }

  /**
   * Each filter parameter is optional: an empty value adds no condition, so with all three empty
   * every row allowed for the user is returned.
   */
  public R1008Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException,
      ApplicationException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    // Parameter
    log.debug("Methodenparameter -> schl: " + schl);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> bland: " + bland);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);
    if ((userObject == null) || (sess == null)) {
      log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }
    // Attribute
    // verwendete Klassen
    Criteria criteria = null;
    List result = null;
    // Rückgabewert
    R1008Object[] list = null;
    // holen von Datensätzen
    try {
      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
      criteria = sess.createCriteria(R1008Object.class);
      criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
      if (BasicFunktionBean.isNotEmpty(schl)) {
        // like is used without added wildcards, so a plain key matches exactly, while a key
        // containing % or _ works as a pattern.
        criteria.add(Restrictions.like("id.schl", schl));
      }
      if (BasicFunktionBean.isNotEmpty(jahr)) {
        // A row is kept when jahr falls inside its range and a null bound counts as open; for jahr
        // "2010", a row from "2005" with a null jahrbis is kept, while a row starting at "2012" is
        // dropped.
        criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")), Restrictions.or(
            Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));

      }
      if (BasicFunktionBean.isNotEmpty(bland)) {
        // For bland "05", rows with bland "05", "00" or null are returned, so the general "00"
        // rows always accompany the land-specific ones.
        criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions
            .isNull("id.bland")));
      }

      if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
        criteria.addOrder(Order.asc("id.schl"));
      }
      result = criteria.list();
      if (result != null) {
        list = (R1008Object[]) result.toArray(new R1008Object[result.size()]);
      }
      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland
          + " erfolgreich geladen");
    }
    catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    }
    catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    log.debug("Rückgabeparameter <- " + list);
    return list;
  }

  /**
   * Picks the first entry in list that matches the given key, year and land, applying in memory
   * the same kind of test as the query above but with exact key equality and numeric year
   * comparison.
   */
  public R1008Object filterEintraege(R1008Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException,
      Exception {
    log.debug("Methodenbeginn");
    // Parameter
    log.debug("Methodenparameter -> list: " + list);
    log.debug("Methodenparameter -> schl: " + schl);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> bland: " + bland);
    // Only the array itself must be present; null elements and elements without an id are skipped
    // by the loop.
    if (list == null) {
      log.warn("Methodenparameter list (" + list + ") nicht korrekt");
      throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
    }
    // Attribute
    // verwendete Klassen
    // Rückgabewert
    R1008Object item = null;
    // holen des korrekten Eintrags
    boolean isCorrect = false;
    for (int i = 0; i < list.length; i++) {
      // If schl, jahr and bland are all empty, no entry qualifies and the method returns null
      // instead of the first entry.
      if ((list[i] != null) && (list[i].getId() != null)
          && (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
        isCorrect = true;
        if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
          // The entry's key must be present and equal to schl; unlike the like in the query, % in
          // schl has no special meaning here.
          if (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl())) {
            isCorrect = false;
          }
        }
        if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
          // Years are compared as numbers via convertInt; if isEmpty is the exact opposite of
          // isNotEmpty, a blank bound never excludes an entry, so for jahr "2010" an entry is
          // dropped only when its jahrvon is, say, "2012", or its jahrbis is, say, "2008".
          if (((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || (BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i]
              .getId().getJahrvon()))) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()))
              || ((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || (BasicFunktionBean.convertInt(jahr) > BasicFunktionBean
                  .convertInt(list[i].getJahrbis()))) && !BasicFunktionBean.isEmpty(list[i].getJahrbis()))) {
            isCorrect = false;
          }
        }
        if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
          // An entry passes when its bland equals the requested one or is "00"; on the same
          // reading of isEmpty, a blank bland passes too, matching the null case of the query.
          if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i]
              .getId().getBland())))
              && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
            isCorrect = false;
          }
        }
        // The first passing entry wins; for bland "05" with a "00" row listed ahead of a "05" row
        // for the same key, the "00" row is returned.
        if (isCorrect) {
          item = list[i];
          break;
        }
      }
    }
    log.debug("Rückgabeparameter <- " + item);
    // null means that no entry matched or that all three criteria were empty.
    return item;
  }

}
