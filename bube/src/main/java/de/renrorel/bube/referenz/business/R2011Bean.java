/*
 * Reads, updates, inserts and deletes rows of the r2011 reference table through Hibernate, and
 * every Criteria query is restricted by the user's permissions via
 * SQLBerechtigungBean.whereReferenzDaten. Each operation exists twice. A public wrapper without a
 * Session opens a session, begins a transaction, delegates to the overload that takes a Session,
 * then commits or rolls back and closes the session. The Session overloads do the actual work and
 * leave transaction control to the caller, so several of them can share one transaction. Updates
 * and deletes first reload the row through loadEintrag(id, userObject, sess), and filterEintraege
 * applies a schl/jahr/bland selection like the query-based loadEintraege in memory, to an already
 * loaded array.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R2011IdObject;
import de.renrorel.bube.referenz.object.R2011Object;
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
 * Persistent Bean für Tabelle "r2011" (R2011Object[])
 */
public class R2011Bean implements Serializable {

  private static final long serialVersionUID = -5855810789943209039L;

  /**
   * Logger for this class's debug tracing, parameter warnings and errors that are not reported to
   * the database logger.
   */
  private static final Logger log = Logger.getLogger(R2011Bean.class);

  /**
   * Looked up by the fixed name "database", so any code requesting that name gets this same log4j
   * logger; this class sends transaction begin, end and rollback messages and Hibernate errors to
   * it.
   */
  private static final Logger database = Logger.getLogger("database");

  /** Datenbanktabelle */
  public static final String DATATABLE = "r2011";


  /**
   * Lesen des gewünschten Eintrages und Rückgabe
   * 
   * @param id Identifizierungsobjekt
   * @param userObject Berechtigungsobjekt des Nutzers
   * @return R2011Object Objekt
   * @throws ParameterException
   * @throws HibernateException
   * @throws Exception
   */
  public R2011Object loadEintrag(R2011IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
    // Runs loadEintrag(id, userObject, sess) in a session and transaction of its own. The session
    // overload throws ApplicationException when no visible row matches, so on normal return item
    // is never null.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> id: " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Checked before any session is opened, so bad arguments cost no database work; sess is not an
    // argument here because this method creates it.
    if (id == null || userObject == null) {
      log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
    }

    // Declared outside the try blocks so the commit, rollback and finally code below can reach
    // them.
    Session sess = null;
    Transaction trx = null;

    R2011Object item = null;

    // Session beginnen
    try {
      database.info("Beginn der Datenbank-Transaktion");
      // Session acquisition and transaction start have their own try: a failure here is logged and
      // rethrown directly, because the rollback handlers and the finally block below belong only
      // to the second try.
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception ex) {
      // The generic handler logs to log instead of database, but it also rethrows the exception
      // unchanged.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }

    // Daten laden und auswerten
    try {
      // Daten lesen
      item = this.loadEintrag(id, userObject, sess);

      // Session commiten
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        // Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION chooses the handle that commits. True
        // asks the session for its current transaction, and false uses the trx returned by
        // beginTransaction above.
        sess.getTransaction().commit();
      } else {
        trx.commit();
      }
      database.info("Ende der Datenbank-Transaktion");

    } catch (HibernateException e) {
      // A Hibernate failure from the delegate or from commit lands here, and the transaction is
      // rolled back before the original exception is rethrown.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Session rollbacken
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          // The null checks guard only the rollback call. If rollback itself throws, that
          // exception is logged and thrown in place of the original e.
          if (sess != null && sess.getTransaction() != null) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        // Rethrowing exc here skips the rollback info message and the rethrow of e; the finally
        // block still closes the session.
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      throw e;
    } catch (Exception ex) {
      // Any exception that is not a HibernateException takes the same rollback path and is
      // rethrown with its own type.
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Session rollbacken
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if (sess != null && sess.getTransaction() != null) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      throw ex;
    } finally {
      // Session schließen
      if (sess != null) {
        try {
          sess.close();
        } catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
    }

    log.debug("Rückgabeparameter <- " + item);
    return item;
  }

  /**
   * Aktualisierung eines Eintrages
   * 
   * @param item zu speicherndes Objekt
   * @param userObject Berechtigungsobjekt des Nutzers
   * @throws ParameterException
   * @throws HibernateException
   * @throws Exception
   */
  public void saveEintrag(R2011Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
    // Commits the update made by saveEintrag(item, userObject, sess) in a transaction of its own.
    // If the row is missing or not visible to the user, the delegate throws and the transaction is
    // rolled back.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Only item itself is checked for null here. Its id is checked later by loadEintrag, which
    // throws ParameterException for a null id.
    if (item == null || userObject == null) {
      log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;

    // Session beginnen
    try {
      database.info("Beginn der Datenbank-Transaktion");
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }

    // Daten speichern und auswerten
    try {
      // Daten speichern
      this.saveEintrag(item, userObject, sess);

      // Session commiten
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        // The update is committed only when the delegate completed without throwing, including its
        // optional flush.
        sess.getTransaction().commit();
      } else {
        trx.commit();
      }
      database.info("Ende der Datenbank-Transaktion");

    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Session rollbacken
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if (sess != null && sess.getTransaction() != null) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        // A rollback failure is thrown instead of e, so the caller then sees the rollback error
        // rather than the update error.
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      throw e;
    } catch (Exception ex) {
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Session rollbacken
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if (sess != null && sess.getTransaction() != null) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      throw ex;
    } finally {
      // Session schließen
      if (sess != null) {
        try {
          sess.close();
        } catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
    }

    log.debug("Methodenende");
  }

  /**
   * Hinzufügen eines Eintrages
   * 
   * @param item zu speicherndes Objekt
   * @param userObject Berechtigungsobjekt des Nutzers
   * @throws ParameterException
   * @throws HibernateException
   * @throws Exception
   */
  public void addEintrag(R2011Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
    // Inserts item through addEintrag(item, userObject, sess) and commits. A duplicate key or
    // other database error surfaces from save, flush or commit as a HibernateException and
    // triggers the rollback.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Both arguments must be non-null; the session overload repeats this check and adds sess to
    // it.
    if (item == null || userObject == null) {
      log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;

    // Session beginnen
    try {
      database.info("Beginn der Datenbank-Transaktion");
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }

    // Daten hinzufügen und auswerten
    try {
      // Daten hinzufügen
      this.addEintrag(item, userObject, sess);

      // Session commiten
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        sess.getTransaction().commit();
      } else {
        // With the GETTRANSACTION switch off, the commit goes through trx, the handle obtained at
        // the start of this method.
        trx.commit();
      }
      database.info("Ende der Datenbank-Transaktion");

    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Session rollbacken
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if (sess != null && sess.getTransaction() != null) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      throw e;
    } catch (Exception ex) {
      // Rollback discards the pending insert whether or not the delegate had already flushed it.
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Session rollbacken
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if (sess != null && sess.getTransaction() != null) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      throw ex;
    } finally {
      // Session schließen
      if (sess != null) {
        try {
          sess.close();
        } catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
    }

    log.debug("Methodenende");
  }

  /**
   * Löschen des gewünschten Eintrages
   * 
   * @param id
   * @param userObject Berechtigungsobjekt des Nutzers
   * @throws ParameterException
   * @throws HibernateException
   * @throws Exception
   */
  public void deleteEintrag(R2011IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
    // Deletes one row by id in its own transaction. The delegate first reloads the row under the
    // user's permission restriction, so an id the user cannot see raises ApplicationException and
    // nothing is deleted.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> id " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // A null id is rejected here, before any session exists.
    if (id == null || userObject == null) {
      log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;

    // Session beginnen
    try {
      database.info("Beginn der Datenbank-Transaktion");
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }

    // Daten löschen und auswerten
    try {
      // Daten löschen
      this.deleteEintrag(id, userObject, sess);

      // Session commiten
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        // The delete is committed only when the delegate returned normally, including its optional
        // flush.
        sess.getTransaction().commit();
      } else {
        trx.commit();
      }
      database.info("Ende der Datenbank-Transaktion");

    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Session rollbacken
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if (sess != null && sess.getTransaction() != null) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      throw e;
    } catch (Exception ex) {
      // Rolling back ends the open transaction before the finally block closes the session, even
      // when the delegate failed before deleting anything.
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Session rollbacken
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if (sess != null && sess.getTransaction() != null) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      throw ex;
    } finally {
      // Session schließen
      if (sess != null) {
        try {
          sess.close();
        } catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
    }

    log.debug("Methodenende");
  }

  /**
   * Lesen der gewünschten Einträge und Rückgabe
   * 
   * @param bland00 false: Kein Bland 00 Berechtigung prüfen true: Bland 00 Berechtigung prüfen
   * @param blandUser false: Keine Bland Berechtigung prüfen true: Bland Berechtigung prüfen
   * @param userObject Berechtigungsobjekt des Nutzers
   * @return R2011Object[] Array von Objekten
   * @throws ParameterException
   * @throws HibernateException
   * @throws Exception
   */
  public R2011Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException,
      Exception {
    // Runs the flag-based query inside a transaction that is committed right away. The delegate
    // only queries, so the commit just ends the transaction before the session is closed.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // Only userObject is mandatory. The two flags have no invalid values, and when both are false
    // no bland condition is applied at all.
    if (userObject == null) {
      log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;

    // Assigned only inside the second try, so a value is returned only after a successful commit.
    R2011Object[] list = null;

    // Session beginnen
    try {
      database.info("Beginn der Datenbank-Transaktion");
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }

    // Daten laden und auswerten
    try {
      // Daten lesen
      list = this.loadEintraege(bland00, blandUser, userObject, sess);

      // Session commiten
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        sess.getTransaction().commit();
      } else {
        trx.commit();
      }
      database.info("Ende der Datenbank-Transaktion");

    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Session rollbacken
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if (sess != null && sess.getTransaction() != null) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      throw e;
    } catch (Exception ex) {
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Session rollbacken
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if (sess != null && sess.getTransaction() != null) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      throw ex;
    } finally {
      // Session schließen
      if (sess != null) {
        try {
          sess.close();
        } catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
    }

    log.debug("Rückgabeparameter <- " + list);
    return list;
  }

  /**
   * Löschen der gewünschten Einträge
   * 
   * @param bland00 false: Kein Bland 00 Berechtigung prüfen true: Bland 00 Berechtigung prüfen
   * @param blandUser false: Keine Bland Berechtigung prüfen true: Bland Berechtigung prüfen
   * @param userObject Berechtigungsobjekt des Nutzers
   * @throws ParameterException
   * @throws HibernateException
   * @throws Exception
   */
  public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
    // Deletes every row that loadEintraege(bland00, blandUser, userObject, sess) would return, all
    // in one transaction. If any single delete fails, the rollback undoes the deletes already made
    // in this call.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // With both flags false the selection is restricted only by the user's permissions, so this
    // call deletes every row the user may see.
    if (userObject == null) {
      log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;

    // Session beginnen
    try {
      database.info("Beginn der Datenbank-Transaktion");
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }

    // Alle Daten löschen und auswerten
    try {
      // Daten löschen
      this.deleteEintraege(bland00, blandUser, userObject, sess);

      // Session commiten
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        // The whole batch of deletes becomes visible at this single commit.
        sess.getTransaction().commit();
      } else {
        trx.commit();
      }
      database.info("Ende der Datenbank-Transaktion");

    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Session rollbacken
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if (sess != null && sess.getTransaction() != null) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      throw e;
    } catch (Exception ex) {
      // A non-Hibernate failure in the delete loop, such as ApplicationException from a reload,
      // also rolls back the entire batch.
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Session rollbacken
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if (sess != null && sess.getTransaction() != null) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      throw ex;
    } finally {
      // Session schließen
      if (sess != null) {
        try {
          sess.close();
        } catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
    }

    log.debug("Methodenende");
  }

  /**
   * Lesen der gewünschten Einträge und Rückgabe
   * 
   * @param schl Schlüssel
   * @param jahr
   * @param bland
   * @param userObject Berechtigungsobjekt des Nutzers
   * @return R2011Object[] Array von Objekten
   * @throws ParameterException
   * @throws HibernateException
   * @throws Exception
   */
  public R2011Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException,
      Exception {
    // Wraps the filtered query loadEintraege(schl, jahr, bland, userObject, sess) in its own
    // session. Empty or null filter strings are passed through and simply drop that condition.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> schl: " + schl);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> bland: " + bland);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // schl, jahr and bland may be null; only userObject is required.
    if (userObject == null) {
      log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    }

    Session sess = null;
    Transaction trx = null;

    R2011Object[] list = null;

    // Session beginnen
    try {
      database.info("Beginn der Datenbank-Transaktion");
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }

    // Daten laden und auswerten
    try {
      // Daten lesen
      list = this.loadEintraege(schl, jahr, bland, userObject, sess);

      // Session commiten
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
        sess.getTransaction().commit();
      } else {
        trx.commit();
      }
      database.info("Ende der Datenbank-Transaktion");

    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

      // Session rollbacken
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if (sess != null && sess.getTransaction() != null) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      throw e;
    } catch (Exception ex) {
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      // Session rollbacken
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          if (sess != null && sess.getTransaction() != null) {
            sess.getTransaction().rollback();
          }
        } else {
          if (trx != null) {
            trx.rollback();
          }
        }
      } catch (Exception exc) {
        database.error("Rollbackfehler (" + exc + ")");
        throw exc;
      }
      database.info("Rollback der Datenbank-Transaktion");
      throw ex;
    } finally {
      // Session schließen
      if (sess != null) {
        try {
          sess.close();
        } catch (Exception e) {
          database.error("Session konnte nicht geschlossen werden (" + e + ")");
          throw e;
        }
      }
    }

    log.debug("Rückgabeparameter <- " + list);
    return list;
  }


  /**
   * Lesen des gewünschten Eintrages und Rückgabe
   * 
   * @param id Identifizierungsobjekt
   * @param userObject Berechtigungsobjekt des Nutzers
   * @param sess Hibernatesession
   * @return R2011Object Objekt
   * @throws ParameterException
   * @throws ApplicationException
   * @throws HibernateException
   * @throws Exception
   */
  public R2011Object loadEintrag(R2011IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException,
      HibernateException, Exception {
    // Works in the caller's session and transaction. saveEintrag and deleteEintrag call it to
    // reload a row before changing it, so its permission restriction also governs those two
    // methods.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> id: " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // sess is checked too, because this overload cannot open a session of its own.
    if (id == null || userObject == null || sess == null) {
      log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }

    Criteria criteria = null;

    R2011Object item = null;

    // Daten lesen
    try {
      log.debug("Daten aus Tabelle '" + R2011Bean.DATATABLE + "' mit id " + id + " werden geladen");

      // Criteria on the mapped class. whereReferenzDaten returns the criteria to keep using, so
      // its result is assigned back rather than discarded.
      criteria = sess.createCriteria(R2011Object.class);

      // Berechtigung prüfen
      criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

      // uniqueResult below returns null when no row matches and throws a HibernateException if
      // more than one row matches.
      criteria.add(Restrictions.idEq(id));

      item = (R2011Object) criteria.uniqueResult();
      // A missing or non-matching row becomes an ApplicationException, so this method never
      // returns null. The second test compares the loaded id with the requested one through
      // R2011IdObject.equals.
      if (item == null || !id.equals(item.getId())) {
        log.warn("Keine Daten in Tabelle '" + R2011Bean.DATATABLE + "' zur id " + id + " vorhanden");
        throw new ApplicationException("Keine Daten in Tabelle '" + R2011Bean.DATATABLE + "' zur id " + id + " vorhanden");
      }

      log.debug("Daten aus Tabelle '" + R2011Bean.DATATABLE + "' mit id " + id + " erfolgreich geladen");

    } catch (HibernateException e) {
      // Both handlers log and rethrow without touching the transaction, leaving the rollback to
      // whoever owns the session.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }

    log.debug("Rückgabeparameter <- " + item);
    return item;
  }

  /**
   * Aktualisierung eines Eintrages
   * 
   * @param item zu speicherndes Objekt
   * @param userObject Berechtigungsobjekt des Nutzers
   * @param sess Hibernatesession
   * @throws ParameterException
   * @throws ApplicationException
   * @throws HibernateException
   * @throws Exception
   */
  public void saveEintrag(R2011Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException,
      Exception {
    // Updates an existing row in the caller's transaction by copying the editable fields onto a
    // freshly loaded instance, so any field not copied keeps its stored value.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    if (item == null || userObject == null || sess == null) {
      log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }

    R2011Object itemValue = null;

    // Daten speichern
    try {
      log.info("Daten in Tabelle '" + R2011Bean.DATATABLE + "' mit id " + item.getId() + " werden gespeichert");

      // Daten nochmals aus der Datenbank lesen
      itemValue = this.loadEintrag(item.getId(), userObject, sess);
      if (itemValue == null) {
        log.warn("Daten in Tabelle '" + R2011Bean.DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
        throw new ApplicationException("Daten in Tabelle '" + R2011Bean.DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
      }

      // Zu ändernde Werte überschreiben
      itemValue.setSortier(item.getSortier());
      // Only sortier, ktext, ltext, refbstm, jahrbis and aenddat are taken over. The reloaded
      // object keeps its own id, so the identifier parts cannot be changed through this method.
      itemValue.setKtext(item.getKtext());
      itemValue.setLtext(item.getLtext());
      itemValue.setRefbstm(item.getRefbstm());
      itemValue.setJahrbis(item.getJahrbis());
      // aenddat becomes the current time when CONFIG_SETSYSTEMAENDDAT is set or the caller
      // supplied none. For example, with the switch false and a null item.getAenddat(), new Date()
      // is used; with the switch false and a date given, that date is kept.
      if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
        itemValue.setAenddat(new Date());
      } else {
        itemValue.setAenddat(item.getAenddat());
      }

      // Daten speichern
      sess.update(itemValue);
      // With flushing enabled, the pending UPDATE is sent now, so database errors surface inside
      // this method rather than at the caller's commit.
      if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
        sess.flush();
      }
      // Clearing detaches every object in the session, including objects the caller loaded earlier
      // in the same session; later changes to them are no longer tracked.
      if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
        sess.clear();
      }

      log.info("Daten in Tabelle '" + R2011Bean.DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");

    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }

    log.debug("Methodenende");
  }

  /**
   * Hinzufügen eines Eintrages
   * 
   * @param item zu speicherndes Objekt
   * @param userObject Berechtigungsobjekt des Nutzers
   * @param sess Hibernatesession
   * @throws ParameterException
   * @throws HibernateException
   * @throws Exception
   */
  public void addEintrag(R2011Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
    // Inserts a new row in the caller's transaction. It does not query the table first, so an
    // existing id is detected only by Hibernate or the database.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    if (item == null || userObject == null || sess == null) {
      log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }

    // A new instance is built rather than saving item itself, so the caller's object is not
    // attached to the session and only the listed fields are taken over.
    R2011Object itemValue = new R2011Object();

    // Daten hinzufügen
    try {
      log.info("Daten in Tabelle '" + R2011Bean.DATATABLE + "' werden hinzugefügt");

      // Unlike saveEintrag, this method also copies the id, because the id forms the new row's
      // key.
      itemValue.setId(item.getId());
      itemValue.setSortier(item.getSortier());
      itemValue.setKtext(item.getKtext());
      itemValue.setLtext(item.getLtext());
      itemValue.setRefbstm(item.getRefbstm());
      itemValue.setJahrbis(item.getJahrbis());
      // aenddat follows the same rule as in saveEintrag: the current time is used unless the
      // switch is off and the caller gave a date.
      if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
        itemValue.setAenddat(new Date());
      } else {
        itemValue.setAenddat(item.getAenddat());
      }

      // Daten speichern
      sess.save(itemValue);
      // Without flushing, the INSERT may be deferred until commit, where a duplicate key would
      // fail in the caller's commit instead of here.
      if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
        sess.flush();
      }
      if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
        sess.clear();
      }

      log.info("Daten in Tabelle '" + R2011Bean.DATATABLE + "' erfolgreich hinzugefügt");

    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }

    log.debug("Methodenende");
  }

  /**
   * Löschen des gewünschten Eintrages
   * 
   * @param id
   * @param userObject Berechtigungsobjekt des Nutzers
   * @param sess Hibernatesession
   * @throws ParameterException
   * @throws ApplicationException
   * @throws HibernateException
   * @throws Exception
   */
  public void deleteEintrag(R2011IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException,
      Exception {
    // Removes one row in the caller's transaction after reloading it under the user's permission
    // restriction.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> id: " + id);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    if (id == null || userObject == null || sess == null) {
      log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }

    R2011Object itemValue = null;

    // Daten löschen
    try {
      log.info("Daten aus Tabelle '" + R2011Bean.DATATABLE + "' mit id " + id + " werden gelöscht");

      // Daten nochmals aus der Datenbank lesen
      itemValue = this.loadEintrag(id, userObject, sess);
      // loadEintrag throws rather than returning null, so delete always receives a loaded instance
      // that belongs to this session.
      sess.delete(itemValue);

      if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
        sess.flush();
      }
      // When clearing is enabled, the session cache is emptied after each single delete.
      // deleteEintraege calls this method in a loop, but each call reloads its row by id, so the
      // loop does not depend on the cache.
      if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
        sess.clear();
      }

      log.info("Daten aus Tabelle '" + R2011Bean.DATATABLE + "' mit id " + id + " erfolgreich gelöscht");

    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }

    log.debug("Methodenende");
  }

  /**
   * Lesen der gewünschten Einträge und Rückgabe
   * 
   * @param bland00 false: Kein Bland 00 Berechtigung prüfen true: Bland 00 Berechtigung prüfen
   * @param blandUser false: Keine Bland Berechtigung prüfen true: Bland Berechtigung prüfen
   * @param userObject Berechtigungsobjekt des Nutzers
   * @param sess Hibernatesession
   * @return R2011Object[] Array von Objekten
   * @throws ParameterException
   * @throws ApplicationException
   * @throws HibernateException
   * @throws Exception
   */
  public R2011Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException,
      ApplicationException, HibernateException, Exception {
    // Builds a permission-restricted query whose bland condition is an OR of up to two
    // alternatives chosen by the flags, then returns the rows as an array.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    if (userObject == null || sess == null) {
      log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }

    Criteria criteria = null;

    List result = null;

    R2011Object[] list = null;

    // Daten lesen
    try {
      log.debug("Daten aus Tabelle '" + R2011Bean.DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");

      criteria = sess.createCriteria(R2011Object.class);

      // Berechtigung prüfen
      criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

      // The disjunction is added to the criteria only when at least one flag is set, so an empty
      // disjunction never reaches the query.
      Disjunction blandOr = Restrictions.disjunction();
      // Auf Bland00 bzw. Bland des Nutzers einschränken
      if (bland00) {
        // The bland00 and blandUser conditions are OR-ed together. With both true, a row must match
        // "00"-or-null or the user's condition.
        blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
      }
      if (blandUser) {
        // like gets the user's land without added wildcards, so it acts as equality unless the
        // value itself contains SQL wildcard characters.
        if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
          blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
        } else {
          // Without a user land, this alternative covers every row whose bland is set and is not
          // "00". With both flags true and no land, it combines with the "00"-or-null alternative
          // into no bland restriction at all. With only blandUser true and no land, rows with "00"
          // or null are excluded.
          blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
        }
      }
      // Example with user land L: bland00 alone gives bland "00" or null, blandUser alone gives
      // bland L, both give "00", null or L, and neither gives no bland condition.
      if (bland00 || blandUser) criteria.add(blandOr);

      if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
        // CONFIG_HIBERNATE_ORDER_LIST switches sorting by schl on or off. Without it the database
        // decides the row order, which matters when the array is later passed to filterEintraege,
        // because that method returns the first match.
        criteria.addOrder(Order.asc("id.schl"));
      }

      result = criteria.list();
      // list stays null only if criteria.list() returns null; otherwise it is an array in result
      // order, possibly of length zero.
      if (result != null) {
        list = (R2011Object[]) result.toArray(new R2011Object[result.size()]);
      }

      log.debug("Daten aus Tabelle '" + R2011Bean.DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");

    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }

    log.debug("Rückgabeparameter <- " + list);
    return list;
  }

  /**
   * Löschen der gewünschten Einträge
   * 
   * @param bland00 false: Kein Bland 00 Berechtigung prüfen true: Bland 00 Berechtigung prüfen
   * @param blandUser false: Keine Bland Berechtigung prüfen true: Bland Berechtigung prüfen
   * @param userObject Berechtigungsobjekt des Nutzers
   * @param sess Hibernatesession
   * @throws ParameterException
   * @throws ApplicationException
   * @throws HibernateException
   * @throws Exception
   */
  public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException,
      HibernateException, Exception {
    // Deletes the selected rows one by one in the caller's transaction; nothing is committed here.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> bland00: " + bland00);
    log.debug("Methodenparameter -> blandUser: " + blandUser);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    if (userObject == null || sess == null) {
      log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }

    R2011Object[] list = null;

    // Daten löschen
    try {
      // Alle Daten lesen
      list = this.loadEintraege(bland00, blandUser, userObject, sess);

      if (list != null) {
        for (int i = 0; i < list.length; i++) {
          // Entries without an id are skipped. For each other entry, deleteEintrag reloads and
          // deletes it by id, and an entry that cannot be reloaded aborts the loop with
          // ApplicationException, leaving earlier deletes to the caller's rollback.
          if (list[i] != null && list[i].getId() != null) {

            log.info("Daten aus Tabelle '" + R2011Bean.DATATABLE + "' mit id " + list[i].getId() + " werden gelöscht");

            // Daten löschen
            this.deleteEintrag(list[i].getId(), userObject, sess);

            log.info("Daten aus Tabelle '" + R2011Bean.DATATABLE + "' mit id " + list[i].getId() + " erfolgreich gelöscht");

          }
        }
      }
    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }

    log.debug("Methodenende");
  }

  /**
   * Lesen der gewünschten Einträge und Rückgabe
   * 
   * @param schl Schlüssel
   * @param jahr
   * @param bland
   * @param userObject Berechtigungsobjekt des Nutzers
   * @param sess Hibernatesession
   * @return R2011Object[] Array von Objekten
   * @throws ParameterException
   * @throws ApplicationException
   * @throws HibernateException
   * @throws Exception
   */
  public R2011Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException,
      ApplicationException, HibernateException, Exception {
    // Builds a permission-restricted query from up to three optional filters. Each empty or null
    // filter is left out, so with all three empty the query returns every row the user may see.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> schl: " + schl);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> bland: " + bland);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);

    if (userObject == null || sess == null) {
      log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }

    Criteria criteria = null;

    List result = null;

    R2011Object[] list = null;

    // Daten lesen
    try {
      log.debug("Daten aus Tabelle '" + R2011Bean.DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");

      criteria = sess.createCriteria(R2011Object.class);

      // Berechtigung prüfen
      criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

      if (BasicFunktionBean.isNotEmpty(schl)) {
        // schl is matched with like using the value as given, without added wildcards.
        criteria.add(Restrictions.like("id.schl", schl));
      }
      if (BasicFunktionBean.isNotEmpty(jahr)) {
        // A row qualifies when jahrvon is at most jahr or unset, and jahrbis is at least jahr or
        // unset; jahrvon is an id property and jahrbis a plain one, hence the different paths.
        // Example with jahr "2012": jahrvon "2010" with jahrbis "2015" matches, jahrvon "2013"
        // does not, and both unset matches.
        criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")), Restrictions.or(
            Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
      }
      if (BasicFunktionBean.isNotEmpty(bland)) {
        // bland accepts the requested value, the value "00", or an unset bland, so rows with "00"
        // or null are returned for any non-empty bland. Example with bland L: rows with L, "00" or
        // null match, and rows with any other value do not.
        criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")),
            Restrictions.isNull("id.bland")));
      }

      if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
        criteria.addOrder(Order.asc("id.schl"));
      }

      result = criteria.list();
      if (result != null) {
        list = (R2011Object[]) result.toArray(new R2011Object[result.size()]);
      }

      log.debug("Daten aus Tabelle '" + R2011Bean.DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");

    } catch (HibernateException e) {
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }

    log.debug("Rückgabeparameter <- " + list);
    return list;
  }


  /**
   * Finden des genutzten Referenzeintrages mittels vorhandener Datenarrays
   * 
   * @param list Liste der Einträge der Tabelle
   * @param schl Schlüssel
   * @param jahr
   * @param bland
   * @return R2011Object passender Eintrag oder null
   * @throws ParameterException
   * @throws ApplicationException
   * @throws Exception
   */
  public R2011Object filterEintraege(R2011Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException,
      Exception {
    // Picks, in memory and without database access, the first entry of list that passes schl, jahr
    // and bland tests corresponding to the query in loadEintraege(schl, jahr, bland, ...). jahr is
    // compared through convertInt, and null is returned when no entry passes.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> list: " + list);
    log.debug("Methodenparameter -> schl: " + schl);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> bland: " + bland);

    // Parameterprüfung
    if (list == null) {
      // An empty array is allowed and yields null; only a null array is rejected.
      log.warn("Methodenparameter list (" + list + ") nicht korrekt");
      throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
    }

    // Referenzobjekt
    R2011Object item = null;

    // Hilfsvariable
    boolean isCorrect = false;

    // The scan stops at the first passing entry, so when several entries qualify the array order
    // decides which one is returned.
    for (int i = 0; i < list.length; i++) {

      // Über alle Einträge iterieren
      if (list[i] != null && list[i].getId() != null) {

        // Fall : schl oder jahr oder bland angegeben?
        if (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland)) {
          // Reset to true for each entry, and each check below runs only while the entry is still
          // passing. If schl, jahr and bland are all empty, this branch is skipped for every entry
          // and the method returns null.
          isCorrect = true;

          // Prüfung Schl
          if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
            // schl requires exact equality, and an entry whose own schl is empty fails whenever a
            // schl is requested.
            if (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl())) {
              isCorrect = false;
            }
          }

          // Prüfung Jahr
          if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
            // An entry fails when its jahrvon is set and jahr converts to a smaller number, or its
            // jahrbis is set and jahr converts to a larger number; an unset bound leaves that side
            // open. Example with jahr "2012": the range 2010 to 2015 passes, jahrvon 2013 fails,
            // jahrbis 2011 fails, and an entry with both bounds unset passes.
            if (((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean
                .convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()))
                || ((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i]
                    .getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis()))) {
              isCorrect = false;
            }
          }

          // Prüfung Bland
          if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
            // An entry passes when its bland equals the requested one, is "00", or is unset; any
            // other set value fails. Example with bland L: entries with L, "00" or an empty bland
            // pass, and an entry with M fails.
            if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId()
                .getBland())))
                && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
              isCorrect = false;
            }
          }

          // Hat alles gestimmt?
          if (isCorrect) {
            // The array's own element is returned, not a copy of it.
            item = list[i];
            break;
          }
        }
      }
    }

    log.debug("Rückgabeparameter <- " + item);
    return item;
  }
}
