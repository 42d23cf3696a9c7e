package de.renrorel.bube.referenz.business;

import de.renrorel.bube.business.AbstractBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R2003IdObject;
import de.renrorel.bube.referenz.object.R2003Object;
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
 * Datenzugriff auf die Tabelle 'r2003'
 */
public class R2003Bean extends AbstractBean<R2003Object, Long> implements Serializable {

  /**
   * Every operation exists in two forms. The form without a Session opens its own session and
   * transaction, commits on success, rolls back on any exception and closes the session in every
   * case. The form taking a Session neither begins, commits nor closes anything, so a caller can
   * run several of them in one transaction and decide about the commit itself.
   */
  private static final long serialVersionUID = 4659385113597391362L;

  private static final Logger log = Logger.getLogger(R2003Bean.class);

  /**
   * Transaction begin and end, rollbacks and Hibernate errors go to this logger; parameter and
   * flow messages mostly go to log.
   */
  private static final Logger database = Logger.getLogger("database");

  /**
   * Datenbanktabelle
   */
  public final static String DATATABLE = "r2003";

  /**
   * lädt einen Eintrag in der Tabelle 'r2003'
   *
   * <code language="Java">
   * R2003Object item = null;
   * R2003Bean r2003Bean = new R2003Bean();
   * item = r2003Bean.loadEintrag(id, userObject);
   * </code>
   *
   * @param id
   *            R2003IdObject mit Daten
   * @param userObject
   *            Nutzerdaten
   * @return Daten
   * @throws ParameterException
   *             bei fehlerhaften Parametern
   * @throws HibernateException
   *             bei Fehlern in Hibernate
   * @throws Exception
   *             bei allen anderen Fehlern
   */
  public R2003Object loadEintrag(R2003IdObject id, UserObject userObject) throws ParameterException,
      HibernateException, Exception {
    // Beginn
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> id: " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Parameterüberprüfungen
    if (id == null || userObject == null) {
      // Fehler Parameter
      log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
      // Checked before a session is opened, so a null argument costs no database work and leaves
      // nothing to roll back.
      throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject
          + ") nicht korrekt");
    }

    // Variablen definieren
    Session sess = null;
    // Kept next to sess because CONFIG_HIBERNATE_SESSION_GETTRANSACTION decides whether commit and
    // rollback go through this handle or through sess.getTransaction().
    Transaction trx = null;
    // Returned after the finally block has closed the session, so the object is detached from
    // Hibernate by the time the caller sees it.
    R2003Object item = null;

    // Erstelle Hibernate-Session
    try {
      // Debug
      database.info("Beginn der Datenbank-Transaktion");
      // erstelle Session
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // weitergeben
      throw ex;
    }
    // Hibernate-Transaktion
    try {
      // Eintrag laden
      item = loadEintrag(id, userObject, sess);
      // Transaktion bestätigen
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        // The commit sits inside the try, so a failing commit is handled like a failing load: it
        // is logged, rolled back and rethrown. A pure read also ends its transaction here before
        // the session is closed.
        sess.getTransaction().commit();
      } else {
        trx.commit();
      }
      // Debug
      database.info("Ende der Datenbank-Transaktion");
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // Rollback der Transaktion
      try {
        // If the rollback itself throws, that exception is rethrown instead of e, and e then
        // survives only in the database log.
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        // Fehler
        database.error("Rollbackfehler (" + exc + ")");
        // weitergeben
        throw exc;
      }
      // Debug
      database.info("Rollback der Datenbank-Transaktion");
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Rollback der Transaktion
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        // Fehler
        database.error("Rollbackfehler (" + exc + ")");
        // weitergeben
        throw exc;
      }
      // Debug
      database.info("Rollback der Datenbank-Transaktion");
      // weitergeben
      throw ex;
    } finally {
      // schließe Verbindung
      try {
        // Runs after commit or rollback, also when they threw. An exception from close replaces
        // whatever exception is already propagating, and it makes an already committed call fail
        // for the caller.
        if (sess != null) {
          sess.close();
        }
      } catch (Exception e) {
        database.error("Session konnte nicht geschlossen werden (" + e + ")");
        throw e;
      }
    }
    // Rückgabeparameter
    log.debug("Rückgabeparameter <- " + item);
    // Ende
    return item;
  }

  /**
   * speichert einen Eintrag in der Tabelle 'r2003'
   *
   * <code language="Java">
   * R2003Bean r2003Bean = new R2003Bean();
   * r2003Bean.saveEintrag(item, userObject);
   * </code>
   *
   * @param item
   *            R2003Object mit Daten
   * @param userObject
   *            Nutzerdaten
   * @throws ParameterException
   *             bei fehlerhaften Parametern
   * @throws HibernateException
   *             bei Fehlern in Hibernate
   * @throws Exception
   *             bei allen anderen Fehlern
   */
  public void saveEintrag(R2003Object item, UserObject userObject) throws ParameterException, HibernateException,
      Exception {
    // Beginn
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Parameterüberprüfungen
    if (item == null || userObject == null) {
      // Fehler Parameter
      log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject
          + ") nicht korrekt");
    } // Ende Parameterüberprüfungen

    // Variablen definieren
    Session sess = null;
    Transaction trx = null;

    // Erstelle Hibernate-Session
    try {
      // Debug
      database.info("Beginn der Datenbank-Transaktion");
      // erstelle Session
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // weitergeben
      throw ex;
    }
    // Hibernate-Transaktion
    try {
      // Eintrag speichern
      saveEintrag(item, userObject, sess);
      // Transaktion bestätigen
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        // The commit flushes the session, so without CONFIG_HIBERNATE_SESSION_FLUSH a database
        // error from the update first shows up here and leads to the rollback below.
        sess.getTransaction().commit();
      } else {
        trx.commit();
      }
      // Debug
      database.info("Ende der Datenbank-Transaktion");
      // ENDE
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // Rollback der Transaktion
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        // Fehler
        database.error("Rollbackfehler (" + exc + ")");
        // weitergeben
        throw exc;
      }
      // Debug
      database.info("Rollback der Datenbank-Transaktion");
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Rollback der Transaktion
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        // Fehler
        database.error("Rollbackfehler (" + exc + ")");
        // weitergeben
        throw exc;
      }
      // Debug
      database.info("Rollback der Datenbank-Transaktion");
      // weitergeben
      throw ex;
    } finally {
      // schließe Verbindung
      try {
        if (sess != null) {
          sess.close();
        }
      } catch (Exception e) {
        database.error("Session konnte nicht geschlossen werden (" + e + ")");
        throw e;
      }
    }
    // Ende
    log.debug("Methodenende");
  }

  /**
   * fügt einen Eintrag in der Tabelle 'r2003' hinzu
   *
   * <code language="Java">
   * R2003Bean r2003Bean = new R2003Bean();
   * r2003Bean.addEintrag(item, userObject);
   * </code>
   *
   * @param item
   *            R2003Object mit Daten
   * @param userObject
   *            Nutzerdaten
   * @throws ParameterException
   *             bei fehlerhaften Parametern
   * @throws HibernateException
   *             bei Fehlern in Hibernate
   * @throws Exception
   *             bei allen anderen Fehlern
   */
  public void addEintrag(R2003Object item, UserObject userObject) throws ParameterException, HibernateException,
      Exception {
    // Beginn
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Parameterüberprüfungen
    if (item == null || userObject == null) {
      // Fehler Parameter
      log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject
          + ") nicht korrekt");
    } // Ende Parameterüberprüfungen

    // Variablen definieren
    Session sess = null;
    Transaction trx = null;

    // Erstelle Hibernate-Session
    try {
      // Debug
      database.info("Beginn der Datenbank-Transaktion");
      // erstelle Session
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // weitergeben
      throw ex;
    }
    // Hibernate-Transaktion
    try {
      // Eintrag hinzufügen
      addEintrag(item, userObject, sess);
      // Transaktion bestätigen
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        // A duplicate key surfaces here at the latest, when the commit writes the insert, and the
        // transaction is then rolled back.
        sess.getTransaction().commit();
      } else {
        trx.commit();
      }
      // Debug
      database.info("Ende der Datenbank-Transaktion");
      // ENDE
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // Rollback der Transaktion
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        // Fehler
        database.error("Rollbackfehler (" + exc + ")");
        // weitergeben
        throw exc;
      }
      // Debug
      database.info("Rollback der Datenbank-Transaktion");
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Rollback der Transaktion
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        // Fehler
        database.error("Rollbackfehler (" + exc + ")");
        // weitergeben
        throw exc;
      }
      // Debug
      database.info("Rollback der Datenbank-Transaktion");
      // weitergeben
      throw ex;
    } finally {
      // schließe Verbindung
      try {
        if (sess != null) {
          sess.close();
        }
      } catch (Exception e) {
        database.error("Session konnte nicht geschlossen werden (" + e + ")");
        throw e;
      }
    }
    // Ende
    log.debug("Methodenende");
  }

  /**
   * löscht einen Eintrag in der Tabelle 'r2003'
   *
   * <code language="Java">
   * R2003Bean r2003Bean = new R2003Bean();
   * r2003Bean.deleteEintrag(id, userObject);
   * </code>
   *
   * @param id
   *            R2003IdObject mit Daten
   * @param userObject
   *            Nutzerdaten
   * @throws ParameterException
   *             bei fehlerhaften Parametern
   * @throws HibernateException
   *             bei Fehlern in Hibernate
   * @throws Exception
   *             bei allen anderen Fehlern
   */
  public void deleteEintrag(R2003IdObject id, UserObject userObject) throws ParameterException, HibernateException,
      Exception {
    // Beginn
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> id " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Parameterüberprüfungen
    if (id == null || userObject == null) {
      // Fehler Parameter
      log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject
          + ") nicht korrekt");
    } // Ende Parameterüberprüfungen

    // Variablen definieren
    Session sess = null;
    Transaction trx = null;

    // Erstelle Hibernate-Session
    try {
      // Debug
      database.info("Beginn der Datenbank-Transaktion");
      // erstelle Session
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // weitergeben
      throw ex;
    }
    // Hibernate-Transaktion
    try {
      // Eintrag löschen
      deleteEintrag(id, userObject, sess);
      // Transaktion bestätigen
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        // Without a matching row, deleteEintrag throws ApplicationException before this commit is
        // reached, and the transaction is rolled back.
        sess.getTransaction().commit();
      } else {
        trx.commit();
      }
      // Debug
      database.info("Ende der Datenbank-Transaktion");
      // ENDE
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // Rollback der Transaktion
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        // Fehler
        database.error("Rollbackfehler (" + exc + ")");
        // weitergeben
        throw exc;
      }
      // Debug
      database.info("Rollback der Datenbank-Transaktion");
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Rollback der Transaktion
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        // Fehler
        database.error("Rollbackfehler (" + exc + ")");
        // weitergeben
        throw exc;
      }
      // Debug
      database.info("Rollback der Datenbank-Transaktion");
      // weitergeben
      throw ex;
    } finally {
      // schließe Verbindung
      try {
        if (sess != null) {
          sess.close();
        }
      } catch (Exception e) {
        database.error("Session konnte nicht geschlossen werden (" + e + ")");
        throw e;
      }
    }
    // Ende
    log.debug("Methodenende");
  }

  /**
   * lädt alle Einträge in der Tabelle 'r2003'
   *
   * <code language="Java">
   * R2003Object[] rg = null;
   * R2003Bean r2003Bean = new R2003Bean();
   * rg = r2003Bean.loadEintraege(bland00, blandUser, userObject);
   * </code>
   *
   * @param bland00
   *            Blandnummer=00
   * @param blandUser
   *            Bundesland des Nutzers
   * @param userObject
   *            Nutzerdaten
   * @return Daten
   * @throws ParameterException
   *             bei fehlerhaften Parametern
   * @throws HibernateException
   *             bei Fehlern in Hibernate
   * @throws Exception
   *             bei allen anderen Fehlern
   */
  public R2003Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException,
      HibernateException, Exception {
    // Beginn
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Parameterüberprüfungen
    if (userObject == null) {
      // Fehler Parameter
      log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    }

    // Variablen definieren
    Session sess = null;
    Transaction trx = null;
    R2003Object[] list = null;

    // Erstelle Hibernate-Session
    try {
      // Debug
      database.info("Beginn der Datenbank-Transaktion");
      // erstelle Session
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // weitergeben
      throw ex;
    }
    // Hibernate-Transaktion
    try {
      // Daten laden
      list = loadEintraege(bland00, blandUser, userObject, sess);
      // Transaktion bestätigen
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        sess.getTransaction().commit();
      } else {
        trx.commit();
      }
      // Debug
      database.info("Ende der Datenbank-Transaktion");
      // ENDE
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // Rollback der Transaktion
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        // Fehler
        database.error("Rollbackfehler (" + exc + ")");
        // weitergeben
        throw exc;
      }
      // Debug
      database.info("Rollback der Datenbank-Transaktion");
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Rollback der Transaktion
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        // Fehler
        database.error("Rollbackfehler (" + exc + ")");
        // weitergeben
        throw exc;
      }
      // Debug
      database.info("Rollback der Datenbank-Transaktion");
      // weitergeben
      throw ex;
    } finally {
      // schließe Verbindung
      try {
        if (sess != null) {
          sess.close();
        }
      } catch (Exception e) {
        database.error("Session konnte nicht geschlossen werden (" + e + ")");
        throw e;
      }
    }
    // Rückgabeparameter
    log.debug("Rückgabeparameter <- " + list);
    // Ende
    return list;
  }

  /**
   * löscht alle Einträge in der Tabelle 'r2003'
   *
   * <code language="Java">
   * R2003Bean r2003Bean = new R2003Bean();
   * r2003Bean.deleteEintraege(bland00, blandUser, userObject);
   * </code>
   *
   * @param bland00
   *            Blandnummer=00
   * @param blandUser
   *            Bundesland des Nutzers
   * @param userObject
   *            Nutzerdaten
   * @throws ParameterException
   *             bei fehlerhaften Parametern
   * @throws HibernateException
   *             bei Fehlern in Hibernate
   * @throws Exception
   *             bei allen anderen Fehlern
   */
  public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException,
      HibernateException, Exception {
    // Beginn
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Parameterüberprüfungen
    if (userObject == null) {
      // Fehler Parameter
      log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    }

    // Variablen definieren
    Session sess = null;
    Transaction trx = null;

    // Erstelle Hibernate-Session
    try {
      // Debug
      database.info("Beginn der Datenbank-Transaktion");
      // erstelle Session
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // weitergeben
      throw ex;
    }
    // Hibernate-Transaktion
    try {
      // Daten löschen
      deleteEintraege(bland00, blandUser, userObject, sess);
      // Transaktion bestätigen
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        // Committed only when every selected row was deleted. A single failing row rolls back all
        // deletions of this call.
        sess.getTransaction().commit();
      } else {
        trx.commit();
      }
      // Debug
      database.info("Ende der Datenbank-Transaktion");
      // ENDE
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // Rollback der Transaktion
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        // Fehler
        database.error("Rollbackfehler (" + exc + ")");
        // weitergeben
        throw exc;
      }
      // Debug
      database.info("Rollback der Datenbank-Transaktion");
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Rollback der Transaktion
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        // Fehler
        database.error("Rollbackfehler (" + exc + ")");
        // weitergeben
        throw exc;
      }
      // Debug
      database.info("Rollback der Datenbank-Transaktion");
      // weitergeben
      throw ex;
    } finally {
      // schließe Verbindung
      try {
        if (sess != null) {
          sess.close();
        }
      } catch (Exception e) {
        database.error("Session konnte nicht geschlossen werden (" + e + ")");
        throw e;
      }
    }
    // Ende
    log.debug("Methodenende");
  }

  /**
   * lädt alle Einträge in der Tabelle 'r2003'
   *
   * <code language="Java">
   * R2003Object[] rg = null;
   * R2003Bean r2003Bean = new R2003Bean();
   * rg = r2003Bean.loadEintraege(schl, jahr, bland, userObject);
   * </code>
   *
   * @param schl
   *            Schlüssel
   * @param jahr
   *            Jahr
   * @param bland
   *            Bundesland
   * @param userObject
   *            Nutzerdaten
   * @return Daten
   * @throws ParameterException
   *             bei fehlerhaften Parametern
   * @throws HibernateException
   *             bei Fehlern in Hibernate
   * @throws Exception
   *             bei allen anderen Fehlern
   */
  public R2003Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject)
      throws ParameterException, HibernateException, Exception {
    // Beginn
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> schl: " + schl);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> bland: " + bland);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Parameterüberprüfungen
    if (userObject == null) {
      // Fehler Parameter
      log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    }

    // Variablen definieren
    Session sess = null;
    Transaction trx = null;
    R2003Object[] list = null;

    // Erstelle Hibernate-Session
    try {
      // Debug
      database.info("Beginn der Datenbank-Transaktion");
      // erstelle Session
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // weitergeben
      throw ex;
    }
    // Hibernate-Transaktion
    try {
      // Daten laden
      list = loadEintraege(schl, jahr, bland, userObject, sess);
      // Transaktion bestätigen
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        sess.getTransaction().commit();
      } else {
        trx.commit();
      }
      // Debug
      database.info("Ende der Datenbank-Transaktion");
      // ENDE
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // Rollback der Transaktion
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        // Fehler
        database.error("Rollbackfehler (" + exc + ")");
        // weitergeben
        throw exc;
      }
      // Debug
      database.info("Rollback der Datenbank-Transaktion");
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Rollback der Transaktion
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if ((sess != null) && (sess.getTransaction() != null)) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        // Fehler
        database.error("Rollbackfehler (" + exc + ")");
        // weitergeben
        throw exc;
      }
      // Debug
      database.info("Rollback der Datenbank-Transaktion");
      // weitergeben
      throw ex;
    } finally {
      // schließe Verbindung
      try {
        if (sess != null) {
          sess.close();
        }
      } catch (Exception e) {
        database.error("Session konnte nicht geschlossen werden (" + e + ")");
        throw e;
      }
    }
    // Rückgabeparameter
    log.debug("Rückgabeparameter <- " + list);
    // Ende
    return list;
  }

  /**
   * lädt einen Eintrag in der Tabelle 'r2003'
   *
   * <code language="Java">
   * R2003Object item = null;
   * R2003Bean r2003Bean = new R2003Bean();
   * Session sess = HibernateSessionFactory.getSession();
   * item = r2003Bean.loadEintrag(id, userObject, sess);
   * </code>
   *
   * @param id
   *            R2003IdObject mit Daten
   * @param userObject
   *            Nutzerdaten
   * @param sess
   *            Hibernate-Session
   * @return Daten
   * @throws ParameterException
   *             bei fehlerhaften Parametern
   * @throws HibernateException
   *             bei Fehlern in Hibernate
   * @throws Exception
   *             bei allen anderen Fehlern
   */
  public R2003Object loadEintrag(R2003IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
    // Beginn
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> id: " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Parameterüberprüfungen
    if (id == null || userObject == null || sess == null) {
      // Fehler Parameter
      log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess
          + ") nicht korrekt");
      throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess ("
          + sess + ") nicht korrekt");
    }

    // Variablen definieren
    Criteria criteria = null;
    R2003Object item = null;

    // Starte Suche
    try {
      // Debug
      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");

      // The criteria returned by SQLBerechtigungBean.whereReferenzDaten are combined with the id
      // restriction. A row they exclude is therefore reported as missing, exactly like a row that
      // does not exist.
      criteria = sess.createCriteria(R2003Object.class);
      // erstelle Suchkriterien für Berechtigungen
      criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
      // einzelner Eintrag
      criteria.add(Restrictions.idEq(id));
      // uniqueResult gives null when no row matches and throws a HibernateException when more than
      // one row matches.
      item = (R2003Object)criteria.uniqueResult();
      // The comparison relies on R2003IdObject.equals. Both failures raise ApplicationException,
      // so this method never returns null.
      if (item == null || !id.equals(item.getId())) {
        // Fehler
        log.warn("Keine Daten in Tabelle '" + DATATABLE + "'" + " zur id " + id + " vorhanden");
        throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "'" + " zur id " + id + " vorhanden");
      } // Ende keine Daten vorhanden
      // Debug
      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // weitergeben
      throw ex;
    }
    // Rückgabeparameter
    log.debug("Rückgabeparameter <- " + item);
    // Ende
    return item;
  }

  /**
   * speichert einen Eintrag in der Tabelle 'r2003'
   *
   * <code language="Java">
   * Session sess = HibernateSessionFactory.getSession();
   * R2003Bean r2003Bean = new R2003Bean();
   * r2003Bean.saveEintrag(item, userObject, sess);
   * </code>
   *
   * @param item
   *            R2003Object mit Daten
   * @param userObject
   *            Nutzerdaten
   * @param sess
   *            Hibernate-Session
   * @throws ParameterException
   *             bei fehlerhaften Parametern
   * @throws HibernateException
   *             bei Fehlern in Hibernate
   * @throws Exception
   *             bei allen anderen Fehlern
   */
  public void saveEintrag(R2003Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException,
      Exception {
    // Beginn
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Parameterüberprüfungen
    if (item == null || userObject == null || sess == null) {
      // Fehler Parameter
      log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
          + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess ("
          + sess + ") nicht korrekt");
    } // Ende Parameterüberprüfungen

    // Variablen definieren
    R2003Object itemValue = null;

    // Speichere Daten ab
    try {
      // Debug
      log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");

      // Loading through loadEintrag applies the same restrictions as a read. A missing or excluded
      // row ends the update with that method's ApplicationException.
      itemValue = loadEintrag(item.getId(), userObject, sess);
      if (itemValue == null) {
        // Fehler
        log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
        throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId()
            + " nicht oder nicht mehr vorhanden");
      }

      // Only these fields and the change date are copied onto the loaded instance. The key fields
      // inside the id are never changed by an update, and any further properties keep their stored
      // values.
      itemValue.setSortier(item.getSortier());
      itemValue.setKtext(item.getKtext());
      itemValue.setLtext(item.getLtext());
      itemValue.setAggrnr(item.getAggrnr());
      itemValue.setRefstfgr(item.getRefstfgr());
      itemValue.setJahrbis(item.getJahrbis());
      // aktualisiere Datum der letzten Änderung
      if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
        // With CONFIG_SETSYSTEMAENDDAT set, the date given in item is ignored. Otherwise it is
        // taken over, and only a null date is replaced by the current time.
        itemValue.setAenddat(new Date()); // aktuelles Datum
      } else {
        itemValue.setAenddat(item.getAenddat());
      }

      // itemValue is already persistent in sess, so the UPDATE is written at the flush below or at
      // the caller's commit.
      sess.update(itemValue);
      if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
        sess.flush();
      }
      // clear detaches every object in sess, including ones the caller loaded earlier in the same
      // session, and drops changes not yet flushed. The update is only kept if
      // CONFIG_HIBERNATE_SESSION_FLUSH is set as well.
      if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
        sess.clear();
      }
      // Debug
      log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // weitergeben
      throw ex;
    }
    // Ende
    log.debug("Methodenende");
  }

  /**
   * fügt einen Eintrag in der Tabelle 'r2003' hinzu
   *
   * <code language="Java">
   * R2003Bean r2003Bean = new R2003Bean();
   * r2003Bean.addEintrag(item, userObject, sess);
   * </code>
   *
   * @param item
   *            R2003Object mit Daten
   * @param userObject
   *            Nutzerdaten
   * @param sess
   *            Hibernate-Session
   * @throws ParameterException
   *             bei fehlerhaften Parametern
   * @throws HibernateException
   *             bei Fehlern in Hibernate
   * @throws Exception
   *             bei allen anderen Fehlern
   */
  public void addEintrag(R2003Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
    // Beginn
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Parameterüberprüfungen
    if (item == null || userObject == null || sess == null) {
      // Fehler Parameter
      log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
          + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess ("
          + sess + ") nicht korrekt");
    } // Ende Parameterüberprüfungen

    // Variablen definieren
    R2003Object itemValue = new R2003Object();

    // Speichere Daten ab
    try {
      // Debug
      log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");

      // A new instance is built instead of saving item itself, so item never becomes attached to
      // sess. The id is taken over from item as given.
      itemValue.setId(item.getId());
      itemValue.setSortier(item.getSortier());
      itemValue.setKtext(item.getKtext());
      itemValue.setLtext(item.getLtext());
      itemValue.setAggrnr(item.getAggrnr());
      itemValue.setRefstfgr(item.getRefstfgr());
      itemValue.setJahrbis(item.getJahrbis());
      // aktualisiere Datum der letzten Änderung
      if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
        // Same date rule as in saveEintrag.
        itemValue.setAenddat(new Date()); // aktuelles Datum
      } else {
        itemValue.setAenddat(item.getAenddat());
      }

      // No lookup for an existing key is made first. A duplicate fails at the latest when the
      // insert is written: here with CONFIG_HIBERNATE_SESSION_FLUSH, otherwise at the caller's
      // commit.
      sess.save(itemValue);
      if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
        sess.flush();
      }
      // Same rule as in saveEintrag: clearing without a preceding flush discards the scheduled
      // insert.
      if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
        sess.clear();
      }
      // Debug
      log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // weitergeben
      throw ex;
    }
    // Ende
    log.debug("Methodenende");
  }

  /**
   * löscht einen Eintrag in der Tabelle 'r2003'
   *
   * <code language="Java">
   * Session sess = HibernateSessionFactory.getSession();
   * R2003Bean r2003Bean = new R2003Bean();
   * r2003Bean.deleteEintrag(id, userObject, sess);
   * </code>
   *
   * @param id
   *            R2003IdObject mit Daten
   * @param userObject
   *            Nutzerdaten
   * @param sess
   *            Hibernate-Session
   * @throws ParameterException
   *             bei fehlerhaften Parametern
   * @throws HibernateException
   *             bei Fehlern in Hibernate
   * @throws Exception
   *             bei allen anderen Fehlern
   */
  public void deleteEintrag(R2003IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException,
      Exception {
    // Beginn
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> id: " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Parameterüberprüfungen
    if (id == null || userObject == null || sess == null) {
      // Fehler Parameter
      log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess
          + ") nicht korrekt");
      throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess ("
          + sess + ") nicht korrekt");
    } // Ende Parameterüberprüfungen

    // Variablen definieren
    R2003Object itemValue = null;

    // Lösche Daten
    try {
      // Debug
      log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");

      // The row is looked up with the same restrictions as in loadEintrag. A missing or excluded
      // row raises ApplicationException, so delete never receives null.
      itemValue = loadEintrag(id, userObject, sess);
      sess.delete(itemValue);
      if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
        sess.flush();
      }
      // Clearing without a preceding flush discards the scheduled delete.
      if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
        sess.clear();
      }

      // Debug
      log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich gelöscht");
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // weitergeben
      throw ex;
    }
    // Ende
    log.debug("Methodenende");
  }

  /**
   * lädt alle Einträge in der Tabelle 'r2003'
   *
   * <code language="Java">
   * Session sess = HibernateSessionFactory.getSession();
   * R2003Object[] rg = null;
   * R2003Bean r2003Bean = new R2003Bean();
   * rg = r2003Bean.loadEintraege(bland00, blandUser, userObject, sess);
   * </code>
   *
   * @param bland00
   *            Blandnummer=00
   * @param blandUser
   *            Bundesland des Nutzers
   * @param userObject
   *            Nutzerdaten
   * @param sess
   *            Hibernate-Session
   * @return Daten
   * @throws ParameterException
   *             bei fehlerhaften Parametern
   * @throws HibernateException
   *             bei Fehlern in Hibernate
   * @throws Exception
   *             bei allen anderen Fehlern
   */
  public R2003Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException,
      Exception {
    // Beginn
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Parameterüberprüfungen
    if (userObject == null || sess == null) {
      // Fehler Parameter
      log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
          + ") nicht korrekt");
    } // Ende Parameterüberprüfungen

    // Variablen definieren
    Criteria criteria = null;
    List result = null;
    R2003Object[] list = null;

    // Starte Suche
    try {
      // Debug
      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser
          + " werden geladen");

      // The bland adds below are ORed, and the result is ANDed with the criteria from
      // whereReferenzDaten. bland00 keeps rows whose bland is '00' or null.
      criteria = sess.createCriteria(R2003Object.class);
      // erstelle Suchkriterien für Berechtigungen
      criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
      Disjunction blandOr = Restrictions.disjunction();
      // Suchkriterien
      if (bland00) {
        // Blandnummer=00
        blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
      }
      // blandUser selects the user's land. Without a land it keeps all rows whose bland is neither
      // '00' nor null. With both flags set the two conditions are ORed, so the rows of both are
      // returned. With neither flag set there is no bland restriction at all.
      if (blandUser) {
        // LIKE without % or _ in the value acts as equality. If the user's land contains such a
        // character, it is matched as a pattern.
        if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
          // Bundesland des Nutzers
          blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
        } else {
          // ohne Land des Nutzers alle Bundesländer außer 00
          blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")),
                                        Restrictions.isNotNull("id.bland")));
        }
      }
      if (bland00 || blandUser) criteria.add(blandOr);
      // Without this setting the database order is unspecified. That order also decides which row
      // filterEintraege picks first.
      if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
        criteria.addOrder(Order.asc("id.schl"));
      }
      result = criteria.list();
      // The array length equals the number of rows found. No match gives an empty array, not null.
      if (result != null) {
        list = (R2003Object[])result.toArray(new R2003Object[result.size()]);
      }

      // Debug
      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser
          + " erfolgreich geladen");
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // weitergeben
      throw ex;
    }
    // Rückgabeparameter
    log.debug("Rückgabeparameter <- " + list);
    // Ende
    return list;
  }

  /**
   * löscht alle Einträge in der Tabelle 'r2003'
   *
   * <code language="Java">
   * Session sess = HibernateSessionFactory.getSession();
   * R2003Bean r2003Bean = new R2003Bean();
   * r2003Bean.deleteEintraege(bland00, blandUser, userObject, sess);
   * </code>
   *
   * @param bland00
   *            Blandnummer=00
   * @param blandUser
   *            Bundesland des Nutzers
   * @param userObject
   *            Nutzerdaten
   * @param sess
   *            Hibernate-Session
   * @throws ParameterException
   *             bei fehlerhaften Parametern
   * @throws HibernateException
   *             bei Fehlern in Hibernate
   * @throws Exception
   *             bei allen anderen Fehlern
   */
  public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException,
      Exception {
    // Beginn
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Parameterüberprüfungen
    if (userObject == null || sess == null) {
      // Fehler Parameter
      log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
          + ") nicht korrekt");
    } // Ende Parameterüberprüfungen

    // Variablen definieren
    R2003Object[] list = null;

    // Lösche Daten
    try {
      // lade Daten aus Tabelle mit Eintrag
      list = loadEintraege(bland00, blandUser, userObject, sess);
      // The selection is the same as in loadEintraege. With both flags false, this deletes every
      // row that whereReferenzDaten leaves visible.
      if (list != null) {
        // lösche Eintrag einzeln
        for (int i = 0; i < list.length; i++) {
          if (list[i] != null) {
            // A null id is skipped. Passed on, it would make deleteEintrag throw
            // ParameterException and end the loop.
            if (list[i].getId() != null) {
              // Debug
              log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gelöscht");
              // Each row is reloaded by id inside deleteEintrag. An exception on any row ends the
              // loop, and the deletions made so far stay in the session for the caller to commit
              // or roll back.
              deleteEintrag(list[i].getId(), userObject, sess);
              // Debug
              log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId()
                  + " erfolgreich gelöscht");
            } // Ende PK vorhanden
          } // Ende Eintrag vorhanden
        } // Ende for
      } // Ende Liste zurückgegeben
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // weitergeben
      throw ex;
    }
    // Ende
    log.debug("Methodenende");
  }

  /**
   * lädt alle Einträge in der Tabelle 'r2003'
   *
   * <code language="Java">
   * Session sess = HibernateSessionFactory.getSession();
   * R2003Object[] rg = null;
   * R2003Bean r2003Bean = new R2003Bean();
   * rg = r2003Bean.loadEintraege(schl, jahr, bland, userObject, sess);
   * </code>
   *
   * @param schl
   *            Schlüssel
   * @param jahr
   *            Jahr
   * @param bland
   *            Bundesland
   * @param userObject
   *            Nutzerdaten
   * @param sess
   *            Hibernate-Session
   * @return Daten
   * @throws ParameterException
   *             bei fehlerhaften Parametern
   * @throws HibernateException
   *             bei Fehlern in Hibernate
   * @throws Exception
   *             bei allen anderen Fehlern
   */
  public R2003Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException,
      ApplicationException, HibernateException, Exception {
    // Beginn
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> schl: " + schl);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> bland: " + bland);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Parameterüberprüfungen
    if (userObject == null || sess == null) {
      // Fehler Parameter
      log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
          + ") nicht korrekt");
    } // Ende Parameterüberprüfungen

    // Variablen erstellen
    Criteria criteria = null;
    List result = null;
    R2003Object[] list = null;

    // Starte Suche
    try {
      // Debug
      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland
          + " werden geladen");

      // An empty parameter leaves its restriction out. With schl, jahr and bland all empty, every
      // row visible under whereReferenzDaten is returned.
      criteria = sess.createCriteria(R2003Object.class);
      // erstelle Suchkriterien für Berechtigungen
      criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
      // Suchkriterien
      if (BasicFunktionBean.isNotEmpty(schl)) {
        // LIKE without wildcards acts as equality. A schl containing % or _ is treated as a
        // pattern here, while filterEintraege compares it exactly.
        criteria.add(Restrictions.like("id.schl", schl));
      }
      if (BasicFunktionBean.isNotEmpty(jahr)) {
        // A row matches when jahrvon <= jahr <= jahrbis, a null bound counting as open. Example:
        // jahr '2005' matches jahrvon 2000 with jahrbis 2010, and also jahrvon 2000 with jahrbis
        // null. jahrvon belongs to the id, jahrbis is a plain property.
        criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr),
                                                      Restrictions.isNull("id.jahrvon")),
                                      Restrictions.or(Restrictions.ge("jahrbis", jahr),
                                                      Restrictions.isNull("jahrbis"))));
      }
      if (BasicFunktionBean.isNotEmpty(bland)) {
        // Rows with the given bland, with '00' and without bland are all kept. The result can
        // therefore hold both a general row and a land-specific row for the same key, and
        // filterEintraege then takes whichever comes first.
        criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")),
                                     Restrictions.isNull("id.bland")));
      }
      // Same ordering switch as in the other loadEintraege. The order affects which row
      // filterEintraege returns.
      if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
        criteria.addOrder(Order.asc("id.schl"));
      }
      result = criteria.list();
      if (result != null) {
        list = (R2003Object[])result.toArray(new R2003Object[result.size()]);
      }

      // Debug
      log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland
          + " erfolgreich geladen");
    } catch (HibernateException e) {
      // Fehler
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      // weitergeben
      throw e;
    } catch (Exception ex) {
      // Fehler
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // weitergeben
      throw ex;
    }
    // Rückgabeparameter
    log.debug("Rückgabeparameter <- " + list);
    // Ende
    return list;
  }

  /**
   * filtert das Ergebnis der loadEintraege-Funktion
   *
   * <code language="Java">
   * R2003Object item = null;
   * R2003Bean r2003Bean = new R2003Bean();
   * item = r2003Bean.filterEintraege(list, schl, jahr, bland);
   * </code>
   *
   * @param list
   *            Liste mit Daten
   * @param schl
   *            Schlüssel
   * @param jahr
   *            Jahr
   * @param bland
   *            Bundesland
   * @return erster passender Eintrag oder null
   * @throws ParameterException
   *             bei fehlerhaften Parametern
   * @throws ApplicationException
   *             bei anderen Fehlern
   * @throws Exception
   *             bei allen anderen Fehlern
   */
  public R2003Object filterEintraege(R2003Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException,
      Exception {
    // Beginn
    log.debug("Methodenbeginn");
    // Applies in memory the same schl, jahr and bland tests as the query in loadEintraege and
    // returns the first matching element in array order. It touches no session and does not change
    // the array.
    log.debug("Methodenparameter -> list: " + list);
    log.debug("Methodenparameter -> schl: " + schl);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> bland: " + bland);

    // Parameterüberprüfungen
    if (list == null) {
      // Fehler Parameter
      log.warn("Methodenparameter list (" + list + ") nicht korrekt");
      // A null list is an error, while an empty list simply yields null.
      throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
    } // Ende Parameterüberprüfungen

    // Variablen definieren
    R2003Object item = null;
    // Set back to true for every candidate, so a rejection of one row never carries over to the
    // next.
    boolean isCorrect = false;

    for (int i = 0; i < list.length; i++) {
      // Null entries and entries without an id are passed over without notice.
      if (list[i] != null) {
        if (list[i].getId() != null) {
          // With schl, jahr and bland all empty, no row is ever taken and the result is null, even
          // for a non-empty list.
          if (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland)) {
            // starte Filterung
            isCorrect = true;

            // Exact, case-sensitive comparison. A row with an empty schl never matches a given
            // schl.
            if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
              // nach Schlüssel
              if (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl())) {
                isCorrect = false;
              }
            } // Ende schl
            // Rejects when jahr is below a non-empty jahrvon or above a non-empty jahrbis. The
            // trailing && !isEmpty parts keep an empty bound from rejecting a row, so an empty
            // bound is open. && binds tighter than ||, so each side of the middle || tests one
            // bound. The bounds are compared as numbers via convertInt. Example: jahr '2005'
            // passes for jahrvon 2000 and jahrbis 2010, but fails for jahrvon 2006 or for jahrbis
            // 2004.
            if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
              // nach Jahr
              if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()) || (!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis())) {
                isCorrect = false;
              }
            } // Ende jahr

            // Rejects only a row whose bland is non-empty and neither the given bland nor '00'.
            // Rows with bland '00' or an empty bland pass, as they do in the query of
            // loadEintraege.
            if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
              // nach Bundesland
              if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()))) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
                isCorrect = false;
              }
            } // Ende bland

            if (isCorrect) {
              // Ergebnis gefunden
              item = list[i];
              // The first hit wins and later rows are not looked at. If a '00' row comes before
              // the row for the given bland, the '00' row is returned.
              break;
            }
          } // Ende Filterung
        } // Ende PK vorhanden
      } // Ende Bean vorhanden
    } // Ende for

    // Rückgabeparameter
    log.debug("Rückgabeparameter <- " + item);
    // Ende
    return item;
  }
}
