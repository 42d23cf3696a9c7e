/*
 * Reads, updates, inserts and deletes rows of the r2004 reference table through Hibernate, as
 * R2004Object entities keyed by R2004IdObject. Each public method without a Session argument opens
 * its own session and transaction, delegates to the overload of the same name that takes a
 * Session, commits on success, rolls back on an exception and closes the session in a finally
 * block. The Session overloads run the Criteria queries and the save, update and delete calls but
 * never commit, so a caller can chain several of them in one transaction, as deleteEintraege does
 * with loadEintraege and deleteEintrag. Queries and the reloads done before update and delete pass
 * through SQLBerechtigungBean.whereReferenzDaten with the caller's UserObject, while
 * filterEintraege picks one matching entry from an array already in memory.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R2004IdObject;
import de.renrorel.bube.referenz.object.R2004Object;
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
 * Datenzugriff auf Tabelle: r2004
 */
public class R2004Bean implements Serializable {

    /**
     * Fixed serialization id for this Serializable bean; the class has no instance fields, only
     * static loggers and the table name, so an instance carries no state between calls.
     */
    private static final long serialVersionUID = -7576610997710988173L;
    /**
	 * Logger zur Ausgabe von Informationen auf der Konsole und in Log-Dateien
	 */
    private static final Logger log = Logger.getLogger(R2004Bean.class);

    /**
	 * Logger zur Ausgabe von Informationen aus dem Bereich der Datenbankzugriffe
	 * auf der Konsole und in Log-Dateien
	 */
    private static final Logger database = Logger.getLogger("database");

    /**
	 * Zugrundeliegende Datenbank-Tabelle
	 */
    public static final String DATATABLE = "r2004";

    /**
	 * Aus der Tabelle r2004 wird der Eintrag zur id gelesen und als 
	 * R2004Object zurückgegeben (load).
	 *
	 * throws ParameterException
	 * throws HibernateException
	 * throws Exception
	 */
    public R2004Object loadEintrag(R2004IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // Both arguments are checked before any session is opened, so a null id or user fails with
        // ParameterException without touching the database.
        if (id == null || userObject == null) {
            log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
        }

        // Declared outside the try blocks so that the later catch and finally blocks can reach
        // them for commit, rollback and close.
        Session sess = null;
        Transaction trx = null;
        R2004Object item = null;

        // Opening the session and beginning the transaction sit in their own try: a failure here
        // is only logged and rethrown, and the rollback and close logic below applies only once
        // both calls have succeeded.
        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            // Non-Hibernate failures while opening are written to the class logger, whereas the
            // blocks below write them to the database logger.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        try {
            // Delegates to the Session overload, which applies the permission filter and throws
            // ApplicationException when no visible row has this id; that exception lands in one of
            // the catch blocks below and triggers a rollback.
            item = loadEintrag(id, userObject, sess);
            // Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION selects whether the commit goes
            // through sess.getTransaction() or through the trx reference kept from
            // beginTransaction; every rollback branch below follows the same flag.
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            // The rollback uses the same flag as the commit and checks for null handles first; if
            // the rollback itself fails, that failure is logged and thrown in place of the
            // exception caught above.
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
            // The finally block closes the session after a commit as well as after a rollback; a
            // failure while closing is logged and rethrown.
            if (sess != null) {
                try {
                    sess.close();
                } catch (Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }


        // The entity is returned after its session has been closed, so it is detached; edits made
        // to it reach the table only by passing it to saveEintrag, which copies its fields onto a
        // freshly loaded row.
        log.debug("Rückgabeparameter <- " + item);
        return item;
    }

    /**
	 * Der Eintrag in der Tabelle r2004 wird aktualisiert (update).
	 *
	 * throws ParameterException
	 * throws HibernateException
	 * throws Exception
	 */
    public void saveEintrag(R2004Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // Only null checks happen here; whether the row exists and is visible to the user is
        // decided later by the Session overload, which reloads the row by id.
        if (item == null || userObject == null) {
            log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;

        try {
            database.info("Beginn der Datenbank-Transaktion");
            // Each public method obtains its own session from HibernateSessionFactory, so an
            // update started here never shares a transaction with another call of this class.
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        try {
            // The update and any configured flush run inside this transaction; if the delegate
            // throws, for example because the row is no longer visible to the user, nothing is
            // committed.
            saveEintrag(item, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                // With Hibernate's default flush mode the commit writes any UPDATE the delegate
                // has not flushed yet, so database errors such as constraint violations can
                // surface at this point instead of inside saveEintrag(item, userObject, sess).
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
            // Closing in finally releases the session whether the update was committed or rolled
            // back.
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
	 * In der Tabelle r2004 wird ein Eintrag hinzugefügt (save).
	 *
	 * throws ParameterException
	 * throws HibernateException
	 * throws Exception
	 */
    public void addEintrag(R2004Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // As with the update, the wrapper itself checks only for nulls; the insert logic and the
        // aenddat rule live in the Session overload.
        if (item == null || userObject == null) {
            log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;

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

        try {
            // Inserts a new entity built from item; a duplicate key is normally reported by
            // Hibernate either inside the delegate, when CONFIG_HIBERNATE_SESSION_FLUSH forces the
            // INSERT early, or at the commit below.
            addEintrag(item, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
            // The session is closed here on success and on failure alike, so the entity saved by
            // the delegate is detached afterwards.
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
	 * Aus der Tabelle r2004 wird der Eintrag zur id gelöscht (delete).
	 *
	 * throws ParameterException
	 * throws HibernateException
	 * throws Exception
	 */
    public void deleteEintrag(R2004IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // A null id is rejected before the database is touched; an id that matches no visible row
        // is reported later by loadEintrag as ApplicationException.
        if (id == null || userObject == null) {
            log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;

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

        try {
            // Deletes exactly the row with this id after the delegate reloads it under the
            // permission filter; a missing or hidden row leads to ApplicationException and a
            // rollback.
            deleteEintrag(id, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
            // The session is closed in finally regardless of whether the delete was committed.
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
	 * Aus der Tabelle r2004 werden alle Elemente zur angegebenen Bedingung eingelesene
	 * und als Array mit Objekten vom Typ R2004Object zurückgegeben (load).
	 *
	 * throws ParameterException
	 * throws HibernateException
	 * throws Exception
	 */
    public R2004Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // Only userObject is required; the two flags have no null case and choose which bland
        // values are added to the query, as described in the Session overload.
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;
        R2004Object[] list = null;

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

        try {
            // Fetches the array inside a transaction; the commit below only ends that transaction,
            // since the query itself writes nothing.
            list = loadEintraege(bland00, blandUser, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
            if (sess != null) {
                try {
                    sess.close();
                } catch (Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }


        // An empty result comes back as a zero-length array rather than null, because the delegate
        // turns the Criteria list into an array of exactly its size.
        log.debug("Rückgabeparameter <- " + list);
        return list;
    }

    /**
	 * Aus der Tabelle r2004 werden alle Elemente zur angegebenen Bedingung eingelesen
	 * und gelöscht (delete).
	 *
	 * throws ParameterException
	 * throws HibernateException
	 * throws Exception
	 */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // Only userObject is checked; the flags are passed on to loadEintraege, which decides
        // which rows are deleted.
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
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        try {
            // All deletions of the batch share this single transaction, so a failure on any row
            // rolls back the rows already deleted in this call.
            deleteEintraege(bland00, blandUser, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            // A HibernateException from one of the per-row deletes or from the commit rolls back
            // the whole batch before it is rethrown.
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
            // Closing in finally ends the session even when the batch was rolled back halfway
            // through.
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
	 * Aus der Tabelle r2004 werden alle Elemente zur angegebenen Bedingung eingelesene
	 * und als Array mit Objekten vom Typ R2004Object zurückgegeben (load).
	 *
	 * Ist es ein Parameter = "", wird keine Filterung nach diesem Parameter durchgeführt
	 *
	 * throws ParameterException
	 * throws HibernateException
	 * throws Exception
	 */
    public R2004Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // schl, jahr and bland are not checked here; the Session overload skips each one that
        // BasicFunktionBean.isNotEmpty rejects.
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;
        R2004Object[] list = null;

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

        try {
            // The filtering by key, year and bland happens entirely in the database query built by
            // the delegate.
            list = loadEintraege(schl, jahr, bland, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
            // The finally block closes the session, so the returned entities are detached.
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
	 * Aus der Tabelle r2004 wird der Eintrag zur id gelesen und als 
	 * R2004Object zurückgegeben (load).
	 *
	 * throws ParameterException
	 * throws ApplicationException
	 * throws HibernateException
	 * throws Exception
	 */
    public R2004Object loadEintrag(R2004IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // sess is required because this overload neither opens nor commits; the caller owns the
        // session and its transaction.
        if (id == null || userObject == null || sess == null) {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        Criteria criteria = null;
        R2004Object item = null;

        try {
            log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");
            // Because the lookup is a Criteria query rather than a plain load by key, the
            // permission restrictions added next also apply to it, and a row the user may not see
            // is reported exactly like a missing one.
            criteria = sess.createCriteria(R2004Object.class);

            // Filterung nach Berechtigung
            criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

            // idEq matches the whole composite R2004IdObject key, whose parts appear elsewhere in
            // this class as id.schl, id.jahrvon and id.bland.
            criteria.add(Restrictions.idEq(id));

            // uniqueResult returns null when nothing matches, and Hibernate raises
            // NonUniqueResultException, a HibernateException, if several rows come back.
            item = (R2004Object) criteria.uniqueResult();
            // Besides the null case, a row whose id is not equal to the requested one under
            // R2004IdObject.equals is also treated as not found, so the returned entry always
            // equals the requested id.
            if (item == null || !id.equals(item.getId())) {
                log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
                // ApplicationException marks the entry as absent or not visible; deleteEintrag
                // depends on this throw, since it hands the result to sess.delete without its own
                // null check.
                throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
            }
            log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
        } catch (HibernateException e) {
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
	 * Der Eintrag in der Tabelle r2004 wird aktualisiert (update).
	 *
	 * throws ParameterException
	 * throws ApplicationException
	 * throws HibernateException
	 * throws Exception
	 */
    public void saveEintrag(R2004Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // All three arguments must be non-null; the row to change is identified solely by
        // item.getId().
        if (item == null || userObject == null || sess == null) {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        R2004Object itemValue = null;

        try {
            // The row is reloaded through loadEintrag, so the update only goes ahead if the same
            // id is still present and passes the permission filter.
            log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");

            // Objekt aus der Datenbank auslesen
            itemValue = loadEintrag(item.getId(), userObject, sess);
            if (itemValue == null) {
                log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
                throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
            }

            // Werte des Objektes an die zu speichernden Werte anpassen
            itemValue.setSortier(item.getSortier());
            itemValue.setKtext(item.getKtext());
            itemValue.setLtext(item.getLtext());
            // Only sortier, ktext, ltext, jahrbis and aenddat are taken from item; the key parts
            // schl, jahrvon and bland are never changed by an update, so moving an entry to
            // another key takes deleteEintrag followed by addEintrag.
            itemValue.setJahrbis(item.getJahrbis());

            // With CONFIG_SETSYSTEMAENDDAT off, a change date supplied in item is kept; otherwise,
            // or when item has none, the current time is stored. E.g. flag false with aenddat null
            // gives new Date(), and flag true always gives new Date().
            if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
                itemValue.setAenddat(item.getAenddat());
            } else {
                itemValue.setAenddat(new Date());
            }

            // Geänderten Eintrag in der Datenbank aktualisieren
            sess.update(itemValue);

            // Flushing sends the UPDATE at once so that database errors appear inside this method;
            // without it they surface when the caller flushes or commits. Both session flags come
            // from Constants and are applied the same way in every write method here.
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            // Clearing evicts every entity from the session, including ones the caller loaded
            // earlier in the same transaction; those objects are detached afterwards.
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }
            log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");

        } catch (HibernateException e) {
            // Errors are logged and rethrown without rollback, leaving that decision to whoever
            // owns the transaction.
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        log.debug("Methodenende");
    }

    /**
	 * In der Tabelle r2004 wird ein Eintrag hinzugefügt (save).
	 *
	 * throws ParameterException
	 * throws HibernateException
	 * throws Exception
	 */
    public void addEintrag(R2004Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // Unlike update and delete, no row is loaded first, so neither existence nor the
        // permission filter is consulted before the insert; userObject only has to be non-null.
        if (item == null || userObject == null || sess == null) {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        // A fresh entity is filled and saved, so the caller's item object itself is not handed to
        // sess.save and is not attached to the session by this call.
        R2004Object itemValue = new R2004Object();

        try {
            log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");

            // All key parts come from item.getId(), together with the same four data fields that
            // saveEintrag copies.
            itemValue.setId(item.getId());
            itemValue.setSortier(item.getSortier());
            itemValue.setKtext(item.getKtext());
            itemValue.setLtext(item.getLtext());
            itemValue.setJahrbis(item.getJahrbis());

            // Same aenddat rule as in saveEintrag: the caller's date survives only when
            // CONFIG_SETSYSTEMAENDDAT is false and the date is non-null.
            if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
                itemValue.setAenddat(item.getAenddat());
            } else {
                itemValue.setAenddat(new Date());
            }

            // Neuen Eintrag in die Datenbank speichern
            sess.save(itemValue);

            // With the flush, a duplicate key fails inside this method; without it the INSERT may
            // be deferred to the caller's flush or commit.
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                // After clearing, the saved itemValue is detached as well, so later changes to it
                // in the same session are not tracked.
                sess.clear();
            }
            log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");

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
	 * Aus der Tabelle r2004 wird der Eintrag zur id gelöscht (delete).
	 *
	 * throws ParameterException
	 * throws ApplicationException
	 * throws HibernateException
	 * throws Exception
	 */
    public void deleteEintrag(R2004IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // id, userObject and sess are all required; the row itself is located by loadEintrag
        // below.
        if (id == null || userObject == null || sess == null) {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        R2004Object itemValue = null;

        try {
            // The entity must be loaded into this session before sess.delete can remove it;
            // loadEintrag throws ApplicationException if the row is missing or hidden, so the
            // delete never receives null.
            log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");

            // Objekt aus der Datenbank  laden
            itemValue = loadEintrag(id, userObject, sess);
            // Objekt aus der Datenbank löschen
            sess.delete(itemValue);
            // The DELETE is flushed at once only if configured; otherwise it is written when the
            // caller flushes or commits.
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            // When CONFIG_HIBERNATE_SESSION_CLEAR is set, the session is emptied after each
            // deletion; in deleteEintraege this happens once per row.
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }
            log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich gelöscht");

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
	 * Aus der Tabelle r2004 werden alle Elemente zur angegebenen Bedingung eingelesene
	 * und als Array mit Objekten vom Typ R2004Object zurückgegeben (load).
	 *
	 * throws ParameterException
	 * throws ApplicationException
	 * throws HibernateException
	 * throws Exception
	 */
    public R2004Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // The flags have no invalid values; only userObject and sess are checked.
        if (userObject == null || sess == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        Criteria criteria = null;
        List result = null;
        R2004Object[] list = null;

        try {
            log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
            // The query starts from all R2004Object rows and is narrowed first by the permission
            // restrictions and then by the bland conditions.
            criteria = sess.createCriteria(R2004Object.class);

            // Filterung nach Berechtigung
            criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
            // Conditions added to this disjunction are ORed together; the whole group is then
            // ANDed with the permission restrictions through criteria.add.
            Disjunction blandOr = Restrictions.disjunction();
            //**************************************************************
            //* Abfragebedingungen definieren
            //**************************************************************
            if (bland00) {
                // bland00 and blandUser are combined with OR, so both together add rows rather than
                // narrowing each other. With neither set, only the permission filter applies.
                blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
            }
            // With blandUser and a user land such as 05, rows with bland 05 are added; a user
            // without a land instead gets every row whose bland is set and is not 00.
            if (blandUser) {
                // 00 und NULL wurden nicht schon über bland00 hinzugefuegt
                if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
                    // like without % or _ in the value acts as an equality test on id.bland; a
                    // land value containing those characters would work as a pattern.
                    blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
                } else {
                    // Together with bland00 this branch covers every bland value, namely 00, NULL
                    // and all others, so only the permission filter still limits the result.
                    blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
                }
            }
            if (bland00 || blandUser) criteria.add(blandOr);

            //**************************************************************
            //* Order-By-Parameter definieren
            //**************************************************************
            if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                // Sorting is by id.schl only; entries sharing a schl come back in no defined
                // order.
                criteria.addOrder(Order.asc("id.schl"));
            }
            result = criteria.list();
            if (result != null) {
                // toArray with an array sized to the result fills and returns that array; no rows
                // give a zero-length array.
                list = (R2004Object[]) result.toArray(new R2004Object[result.size()]);
            }
            log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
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
	 * Aus der Tabelle r2004 werden alle Elemente zur angegebenen Bedingung eingelesen
	 * und gelöscht (delete).
	 *
	 * throws ParameterException
	 * throws ApplicationException
	 * throws HibernateException
	 * throws Exception
	 */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // The flags are forwarded unchanged to loadEintraege; only userObject and sess are
        // checked.
        if (userObject == null || sess == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        R2004Object[] list = null;

        try {
            // Rows are selected with the same flag rules as loadEintraege, so its OR combination of
            // bland00 and blandUser applies here too.
            list = loadEintraege(bland00, blandUser, userObject, sess);

            // Each entry is deleted through deleteEintrag, which reloads it by id under the
            // permission filter; entries that are null or have a null id are skipped.
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    if (list[i] != null && list[i].getId() != null) {
                        log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gelöscht");
                        // If a row cannot be reloaded, deleteEintrag throws ApplicationException,
                        // which ends the loop and leaves the remaining rows untouched by this
                        // method; the caller's transaction decides whether the earlier deletions
                        // stay.
                        deleteEintrag(list[i].getId(), userObject, sess);
                        log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " erfolgreich gelöscht");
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
	 * Aus der Tabelle r2004 werden alle Elemente zur angegebenen Bedingung eingelesene
	 * und als Array mit Objekten vom Typ R2004Object zurückgegeben (load).
	 *
	 * Ist es ein Parameter = "", wird keine Filterung nach diesem Parameter durchgeführt
	 *
	 * throws ParameterException
	 * throws ApplicationException
	 * throws HibernateException
	 * throws Exception
	 */
    public R2004Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // Only userObject and sess must be set; each string filter is applied only when it passes
        // BasicFunktionBean.isNotEmpty.
        if (userObject == null || sess == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        Criteria criteria = null;
        List result = null;
        R2004Object[] list = null;

        try {
            log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
            // Every restriction below is ANDed with the permission restrictions, so a filter can
            // only narrow what the user may already see.
            criteria = sess.createCriteria(R2004Object.class);

            // Filterung nach Berechtigung
            criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
            //**************************************************************
            //* Abfragebedingungen definieren
            //**************************************************************
            if (BasicFunktionBean.isNotEmpty(schl)) {
                // like with the given schl: a value containing % or _ acts as a pattern, otherwise
                // it matches one key exactly.
                criteria.add(Restrictions.like("id.schl", schl));
            }
            if (BasicFunktionBean.isNotEmpty(jahr)) {
                // Keeps entries whose validity range covers jahr: jahrvon at or below it or unset,
                // and jahrbis at or above it or unset. E.g. jahr 2010 matches jahrvon 2005 with
                // jahrbis 2012, and jahrvon 2005 with no jahrbis, but not jahrbis 2009; the
                // database compares by the mapped property type.
                criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")), Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
            }
            if (BasicFunktionBean.isNotEmpty(bland)) {
                // For a bland such as 05, the result includes that bland's rows plus the rows with
                // bland 00 and with no bland at all, so the general entries always accompany the
                // specific ones.
                criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
            }

            //**************************************************************
            //* Order-By-Parameter definieren
            //**************************************************************
            if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                // Ordering matters to callers that pass this array to filterEintraege, since that
                // method returns the first match.
                criteria.addOrder(Order.asc("id.schl"));
            }
            result = criteria.list();
            if (result != null) {
                // A query with no matches yields a zero-length array, not null.
                list = (R2004Object[]) result.toArray(new R2004Object[result.size()]);
            }
            log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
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
	 * Aus einem Array mit Objekten vom Typ R2004Object werden die zur 
	 * angegebenen Bedingung passenden Elemente ausgefiltert
	 *
	 * Ist es ein Parameter = "", wird keine Filterung nach diesem Parameter durchgeführt
	 *
	 * throws ParameterException
	 * throws ApplicationException
	 * throws Exception
	 */
    public R2004Object filterEintraege(R2004Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> list: " + list);
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        // Only list is required; schl, jahr and bland may each be empty to skip that test.
        if (list == null) {
            log.warn("Methodenparameter list (" + list + ") nicht korrekt");
            throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
        }


        // item stays null unless an entry passes, and only the first matching entry is returned,
        // not all of them.
        R2004Object item = null;
        boolean isCorrect = false;
        for (int i = 0; i < list.length; i++) {
            // Entries that are null or have no id are passed over, since the key tests read fields
            // of the id.
            if (list[i] != null && list[i].getId() != null) {
                // If all three filters are empty, no entry is ever accepted and the result is
                // null, unlike loadEintraege, where empty filters match everything.
                if (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland)) {

                    // isCorrect is reset for each entry so that a failed test on an earlier entry
                    // does not carry over; the checks below can only clear it.
                    isCorrect = true;
                    if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
                        // schl must match exactly via String.equals, and an entry with an empty
                        // schl fails; unlike the query, no pattern matching applies here.
                        if (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl())) {
                            isCorrect = false;
                        }
                    }
                    if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
                        // Both sides go through convertInt, so years are compared as numbers. Read
                        // with isEmpty as the opposite of isNotEmpty, the entry fails only when
                        // its jahrvon is filled and greater than jahr; e.g. jahr 2004 against
                        // jahrvon 2006 fails, 2006 against 2006 passes.
                        if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())) {
                            isCorrect = false;
                        } else if ((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis())) {
                            isCorrect = false;
                        }
                    }
                    if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
                        // An entry passes the bland test when its bland equals the requested one
                        // or is 00, matching the OR used in the query; with the same reading of
                        // isEmpty, an entry without bland also passes. E.g. bland 05 accepts
                        // entries with 05, 00 or none, and rejects 07.
                        if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()))) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
                            isCorrect = false;
                        }
                    }
                    // break stops at the first match, so the order of list, for example sorted by
                    // schl when CONFIG_HIBERNATE_ORDER_LIST is on, decides which entry wins when
                    // several pass.
                    if (isCorrect) {
                        item = list[i];
                        break;
                    }
                }
            }
        }

        // The returned entry is an element of the given array, not a copy, so changes to it are
        // visible through list as well.
        log.debug("Rückgabeparameter <- " + item);
        return item;
    }
}
