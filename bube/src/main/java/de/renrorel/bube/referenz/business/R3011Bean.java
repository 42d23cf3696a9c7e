/*
 * Reads and writes rows of the r3011 reference table through Hibernate, and every read is narrowed
 * by SQLBerechtigungBean.whereReferenzDaten for the calling user. Each operation comes as a pair:
 * the overload without a Session opens a session, begins a transaction, calls the overload that
 * takes a Session, commits, rolls back on an exception and closes the session. The Session
 * overloads do the query work and never commit or close, so a caller can chain several of them
 * inside one transaction it began itself. Save and delete first reload the row through
 * loadEintrag, so a row the user may not see fails the same way as a missing one. filterEintraege
 * works only in memory on an array that was loaded earlier.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R3011IdObject;
import de.renrorel.bube.referenz.object.R3011Object;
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
 * Keeps no per-instance state: every field is static, so an instance is only a handle for calling
 * the methods.
 */
public class R3011Bean implements Serializable {

    private static final long serialVersionUID = -1163525634265700811L;

    /**
     * General logger for method tracing, parameter checks and errors raised while a session is
     * being opened or queried.
     */
    private static final Logger log = Logger.getLogger(R3011Bean.class);

    /**
     * Separate logger named "database" for transaction begin, commit, rollback and close messages
     * and for most errors raised inside a transaction, so these can be routed apart from the
     * general log.
     */
    private static final Logger database = Logger.getLogger("database");

    /**
     * This class uses the table name only to build log and exception texts; the queried table
     * comes from the R3011Object mapping.
     */
    public static final String DATATABLE = "r3011";

    /**
     * Needs no setup, because every method works only from its arguments and from a session that
     * it receives or opens.
     */
    public R3011Bean() {
    }

    /*
     * Standard-Methoden
     */

    public R3011Object loadEintrag(R3011IdObject id, UserObject userObject)
            throws ParameterException, HibernateException, Exception {

        // Runs loadEintrag in its own transaction. The delegate throws ApplicationException when
        // no visible row exists, so a normal return always carries a non-null object.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Null arguments are rejected before any session is opened, so nothing needs to be closed
        // or rolled back on this path.
        if (id == null || userObject == null) {
            log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject +
                    ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject +
                    ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;
        R3011Object item = null;

        // Opening the session and beginning the transaction sit in their own try, so a failure
        // here is logged and rethrown without reaching the rollback handlers below.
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
            // The delegate runs in this method's session and transaction, so the row it returns
            // was loaded under the same transaction that is committed next.
            item = loadEintrag(id, userObject, sess);

            // The flag chooses whether to commit through the session's current transaction or
            // through the reference that beginTransaction returned. The rollback handlers make the
            // same choice, so commit and rollback always act on the same object.
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");

        } catch (HibernateException e) {
            // HibernateException extends RuntimeException, so it must be caught before the general
            // Exception clause. Both clauses roll back and then rethrow the original exception
            // unchanged.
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
                // If the rollback itself fails, its exception is thrown instead, and the original
                // one then survives only in the log line written just before.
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
            // Runs after a commit, after a rollback and during any rethrow. By Java finally rules,
            // an exception from close replaces whatever exception was already propagating.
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

    public void saveEintrag(R3011Object item, UserObject userObject)
            throws ParameterException, HibernateException, Exception {

        // Same transaction frame as the loading wrapper, built around the Session overload of
        // saveEintrag, and the change becomes durable only through the commit.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);

        if (item == null || userObject == null) {
            log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject +
                    ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject +
                    ") nicht korrekt");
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
            // Reload, field copy, update and the optional flush all happen in this one
            // transaction, so a rollback also discards a partly applied update.
            saveEintrag(item, userObject, sess);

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

        log.debug("Methodenende");

    }

    public void addEintrag(R3011Object item, UserObject userObject)
            throws ParameterException, HibernateException, Exception {

        // Transaction frame around the Session overload of addEintrag. When flushing is turned
        // off, the INSERT and any key conflict appear only at the commit below.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);

        if (item == null || userObject == null) {
            log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject +
                    ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject +
                    ") nicht korrekt");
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
            // A failure from the insert or from the flush inside the delegate lands in the
            // rollback handlers, so no partial row remains.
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

    public void deleteEintrag(R3011IdObject id, UserObject userObject)
            throws ParameterException, HibernateException, Exception {

        // Transaction frame for deleting a single row. A missing or invisible row raises
        // ApplicationException from the nested load, and that rolls the transaction back.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);

        if (id == null || userObject == null) {
            log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject +
                    ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject +
                    ") nicht korrekt");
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
            // The reload and the delete share this session, so the object that is deleted is the
            // one loaded under the user's permission restriction.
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

    /*
     * Business-Methoden
     */

    public R3011Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject)
            throws ParameterException, HibernateException, Exception {

        // Wrapper for the flag-based query. Even a pure read is committed, which ends the
        // transaction before the session is closed.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);

        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;
        R3011Object[] list = null;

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
            // The array comes back fully built from the delegate, so it stays usable after the
            // session closes in the finally block.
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

        log.debug("Rückgabeparameter <- " + list);

        return list;
    }

    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject)
            throws ParameterException, HibernateException, Exception {

        // Deletes every row that the flag-based query returns, all in one transaction. If any
        // single delete fails, the rollback undoes every deletion already made in this call.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);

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
            // The delegate only issues deletes; they become permanent with the commit that
            // follows.
            deleteEintraege(bland00, blandUser, userObject, sess);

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

        log.debug("Methodenende");

    }

    public R3011Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject)
            throws ParameterException, HibernateException, Exception {

        // Wrapper for the search by key, year and land. Empty filter strings are passed through
        // unchanged and add no restriction in the delegate.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);

        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;
        R3011Object[] list = null;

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
            // The result array is built inside the transaction and is returned after the session
            // is closed.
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

    /*
     * Implementierungen der Standard-Methoden
     */

    public R3011Object loadEintrag(R3011IdObject id, UserObject userObject, Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {

        // Works inside the caller's session and transaction and neither commits nor closes.
        // saveEintrag and deleteEintrag call it to reload a row before they change it.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // The session is checked as well, because callers of this overload supply it directly.
        if (id == null || userObject == null || sess == null) {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess +
                  ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess +
                  ") nicht korrekt");
        }

        Criteria criteria = null;
        R3011Object item = null;

        try {
            log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");

            criteria = sess.createCriteria(R3011Object.class);
            // The permission restriction is applied first and the id restriction is ANDed to it,
            // so a row outside the user's reference data stays hidden even when its id matches.
            criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
            criteria.add(Restrictions.idEq(id));

            // uniqueResult returns null when no row matches and raises a HibernateException when
            // several rows match. The id restriction lets at most one row through.
            item = (R3011Object) criteria.uniqueResult();

            // Berechtigungssituation ist standardmäßig in der Criteria Query
            // berücksichtigt. Es muss geprüft werden, ob überhaupt ein Objekt gefunden wurde.
            if (item == null || !id.equals(item.getId())) {
                // A null result and an id that differs by R3011IdObject.equals are both reported
                // as missing data through ApplicationException.
                log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
                throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id +
                        " vorhanden");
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

    public void saveEintrag(R3011Object item, UserObject userObject, Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {

        // Updates an existing row only. The persistent copy is reloaded in this session and only
        // non-key fields are copied onto it, so the key of item serves just to find the row.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if (item == null || userObject == null || sess == null) {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess +
                    ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess +
                    ") nicht korrekt");
        }

        R3011Object itemValue = null;

        try {
            log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");

            // Hilfsobjekt laden, um mögliche Konflikte aufzuzeigen
            itemValue = loadEintrag(item.getId(), userObject, sess);

            if (itemValue == null) {
                log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
                throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() +
                        " nicht oder nicht mehr vorhanden");
            }

            // sortier, ktext, ltext and jahrbis are taken from item unconditionally, so a caller
            // must pass the full set of values and not only the changed ones.
            itemValue.setSortier(item.getSortier());

            itemValue.setKtext(item.getKtext());

            itemValue.setLtext(item.getLtext());

            itemValue.setJahrbis(item.getJahrbis());

            // The change timestamp is the current time when CONFIG_SETSYSTEMAENDDAT is set or when
            // item carries none. Example: with the flag off and item holding a timestamp, the
            // caller's value is stored.
            if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
                itemValue.setAenddat(new Date());
            } else {
                itemValue.setAenddat(item.getAenddat());
            }

            // itemValue is already attached to this session through the load, so its changes are
            // written at the next flush or commit.
            sess.update(itemValue);

            // Flushing sends the SQL at once, so constraint or locking errors surface in this
            // method's handlers and not only at the caller's commit.
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            // Clearing detaches every object in the session, including ones a caller loaded
            // earlier in the same session. Later changes to those objects are no longer written.
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }

            log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");

        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        log.debug("Methodenende");

    }

    public void addEintrag(R3011Object item, UserObject userObject, Session sess)
            throws ParameterException, HibernateException, Exception {

        // Inserts a new row without querying the table first, so an existing key is reported by
        // the database, not by this method.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if (item == null || userObject == null || sess == null ) {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess +
                    ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess +
                    ") nicht korrekt");
        }

        // A fresh object is filled from item, so the caller's instance never becomes attached to
        // this session and a later clear or rollback leaves it untouched.
        R3011Object itemValue = new R3011Object();

        try {
            log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");

            // The complete key comes from item, including the parts id.schl, id.jahrvon and
            // id.bland that the queries filter on. A duplicate key fails when the INSERT is sent
            // at flush or commit.
            itemValue.setId(item.getId());

            itemValue.setSortier(item.getSortier());

            itemValue.setKtext(item.getKtext());

            itemValue.setLtext(item.getLtext());

            itemValue.setJahrbis(item.getJahrbis());

            // Same timestamp rule as in saveEintrag: the current time, unless
            // CONFIG_SETSYSTEMAENDDAT is off and item supplies aenddat.
            if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
                itemValue.setAenddat(new Date());
            } else {
                itemValue.setAenddat(item.getAenddat());
            }

            // save only schedules the INSERT. With the flush flag off, it is sent when the
            // transaction commits.
            sess.save(itemValue);

            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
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

    public void deleteEintrag(R3011IdObject id, UserObject userObject, Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {

        // Deletes through a reloaded object rather than by raw id, so the row must be visible
        // under whereReferenzDaten. Otherwise loadEintrag throws ApplicationException and nothing
        // is deleted.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if (id == null || userObject == null || sess == null ) {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess +
                    ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess +
                    ") nicht korrekt");
        }

        R3011Object itemValue = null;

        try {
            log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");

            // Hilfsobjekt laden, um mögliche Konflikte aufzuzeigen
            itemValue = loadEintrag(id, userObject, sess);

            // itemValue cannot be null here, because loadEintrag throws instead of returning null.
            sess.delete(itemValue);

            // With flushing on, the DELETE is sent now, so a database constraint error surfaces in
            // this method's handlers.
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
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

    /*
     * Business-Methoden auf Basis von Standard-Methoden
     */

    public R3011Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {

        // Returns the visible rows filtered by the land code in id.bland, with the two flags
        // choosing which codes are allowed. No matching row gives a zero-length array.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if (userObject == null || sess == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess +
                    ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess +
                    ") nicht korrekt");
        }

        Criteria criteria = null;
        List result = null;
        R3011Object[] list = null;

        try {
            log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");

            criteria = sess.createCriteria(R3011Object.class);
            criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

            // Each enabled flag adds one alternative to this OR group. The group as a whole is
            // then ANDed with the permission restriction.
            Disjunction blandOr = Restrictions.disjunction();
            // bland00 and blandUser are combined with OR. Setting both with an empty user land
            // gives "00 or null" OR "neither 00 nor null", which matches every row. With neither
            // flag set, only whereReferenzDaten narrows the result.
            if (bland00) {
                // Example: with only bland00 set, the result holds rows whose bland is "00" or
                // null. like without wildcards acts as an equality test here.
                blandOr.add(Restrictions.or(
                        Restrictions.like("id.bland", "00"),
                        Restrictions.isNull("id.bland")
                ));
            }

            if (blandUser) {
                // Example: with both flags set and user land "07", the result holds rows whose
                // bland is "00", null or "07".
                if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
                    blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
                } else {
                    // Without a user land, blandUser widens to every row that has a land code
                    // other than "00".
                    blandOr.add(Restrictions.and(
                            Restrictions.not(Restrictions.like("id.bland", "00")),
                            Restrictions.isNotNull("id.bland")
                    ));
                }
            }
            // The group is added only when a flag contributed to it, so an empty OR group never
            // reaches the query.
            if (bland00 || blandUser) criteria.add(blandOr);

            // Sorting by id.schl is optional. Without it the row order is whatever the database
            // returns, and that matters to filterEintraege, which keeps the first match.
            if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                criteria.addOrder(Order.asc("id.schl"));
            }

            result = criteria.list();

            if (result != null) {
                // criteria.list returns an untyped List; toArray with a sized typed array gives
                // the R3011Object[] that the callers expect.
                list = (R3011Object[]) result.toArray(new R3011Object[result.size()]);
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

    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {

        // Loads the rows of the flag-based query and deletes them one by one in the caller's
        // session. Nothing is committed here.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if (userObject == null || sess == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess +
                    ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess +
                    ") nicht korrekt");
        }

        R3011Object[] list = null;

        try {

            // Uses the same flag rules as loadEintraege, so with both flags false every row the
            // user may see is deleted.
            list = loadEintraege(bland00, blandUser, userObject, sess);

            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    // Entries without an id are skipped, because deleteEintrag would reject a null
                    // id with ParameterException.
                    if (list[i] != null && list[i].getId() != null) {
                        log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gelöscht");
                        // Each call reloads its row by id, so n matched rows cost one list query
                        // plus n single-row loads. The first failure ends the loop and propagates,
                        // and rows deleted before it remain pending in the transaction.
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

    public R3011Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {

        // Searches visible rows by optional key, year and land. Each argument that
        // BasicFunktionBean.isNotEmpty rejects adds no restriction, so with all three rejected
        // every visible row is returned.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if (userObject == null || sess == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess +
                    ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess +
                    ") nicht korrekt");
        }

        Criteria criteria = null;
        List result = null;
        R3011Object[] list = null;

        try {
            log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");

            criteria = sess.createCriteria(R3011Object.class);
            criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

            if (BasicFunktionBean.isNotEmpty(schl)) {
                // like with a plain value matches exactly, but a % or _ inside schl would act as
                // an SQL wildcard.
                criteria.add(Restrictions.like("id.schl", schl));
            }

            if (BasicFunktionBean.isNotEmpty(jahr)) {
                // The row's range from id.jahrvon to jahrbis must contain jahr, and a null bound
                // leaves that side open. Example: a row with both bounds null matches any jahr.
                criteria.add(Restrictions.and(
                        Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")),
                        Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))
                ));
            }

            if (BasicFunktionBean.isNotEmpty(bland)) {
                // Example: bland "07" returns rows whose id.bland is "07", "00" or null, and
                // rejects a row with "05".
                criteria.add(Restrictions.or(
                        Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")),
                        Restrictions.isNull("id.bland")
                ));
            }

            // The same optional sort as in the flag-based query, and it likewise decides which
            // entry filterEintraege meets first.
            if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                criteria.addOrder(Order.asc("id.schl"));
            }

            result = criteria.list();

            if (result != null) {
                list = (R3011Object[]) result.toArray(new R3011Object[result.size()]);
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

    /*
     * Sonstige Methoden
     */

    public R3011Object filterEintraege(R3011Object[] list, String schl, String jahr, String bland)
            throws ParameterException, ApplicationException, Exception {

        // Picks the first entry of an already loaded array that passes every given filter, without
        // touching the database. Returns null when nothing matches or when schl, jahr and bland
        // are all empty.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> list: " + list);
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);

        // Only a null array is rejected; a zero-length array simply yields null.
        if (list == null) {
            log.warn("Methodenparameter list (" + list + ") nicht korrekt");
            throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
        }

        R3011Object item = null;
        boolean isCorrect = false;

        for (int i = 0; i < list.length; i++) {
            // isCorrect is set true again for each entry that has an id while at least one filter
            // is given. Entries failing this are skipped, and the checks below can only turn
            // isCorrect false.
            if (list[i] != null && list[i].getId() != null &&
                    (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
                isCorrect = true;
            } else {
                continue;
            }

            if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
                // The key is compared with String.equals, so the match is exact and
                // case-sensitive. An entry with an empty schl never passes when schl is given.
                if (!(BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) && schl.equals(list[i].getId().getSchl()))) {
                    isCorrect = false;
                }
            }

            if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
                // Rejects the entry when jahr, parsed by convertInt, lies before id.jahrvon or
                // after jahrbis. Each bound counts only when it is set, as judged by isNotEmpty
                // and isEmpty. Example: jahr 7, jahrvon 3 and jahrbis 5 give a rejection because 7
                // > 5.
                if (((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) ||
                        BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())) ||
                    ((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) ||
                        BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis()))) {
                    isCorrect = false;
                }
            }

            if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
                // Keeps the entry when its land equals bland, is "00" or is unset as judged by
                // isEmpty, which mirrors the land rule of the string-based loadEintraege. Example:
                // bland "07" keeps "07" and "00" and rejects "05".
                if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) ||
                    (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()))) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
                    isCorrect = false;
                }
            }

            // Only the first match is returned, so when several entries match, the array order
            // decides which one; loadEintraege sorts by id.schl only when
            // CONFIG_HIBERNATE_ORDER_LIST is set.
            if (isCorrect) {
                item = list[i];
                break;
            }
        }

        log.debug("Rückgabeparameter <- " + item);

        return item;
    }

}
