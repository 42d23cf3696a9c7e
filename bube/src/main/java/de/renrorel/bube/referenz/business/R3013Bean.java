/*
 * Reads, updates, inserts and deletes rows of the r3013 reference table through Hibernate, and
 * searches an already loaded array of rows in memory. Methods come in two layers. The overloads
 * without a Session open their own session and transaction, delegate to the same-named overload
 * that takes a Session, then commit or roll back and close the session in a finally block. The
 * Session overloads do the Criteria, update, save or delete work and never commit, so several of
 * them can be combined inside one caller-owned transaction. Every query starts from
 * SQLBerechtigungBean.whereReferenzDaten with the user object, and updates and deletes reach a row
 * only through loadEintrag, so they act only on rows that query lets through. Flags in Constants
 * choose how the transaction is committed, whether the session is flushed and cleared, whether
 * lists are sorted, and whether the change date comes from the system clock.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R3013IdObject;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Date;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;

/**
 * Holds no instance fields, so all state lives in the Hibernate session that is passed in or
 * opened per call, and one instance can serve any number of calls.
 */
public class R3013Bean implements Serializable {

    private static final long serialVersionUID = 2200672177826541280L;

    /**
     * Class logger for entry and exit tracing, parameter dumps and errors that are not from
     * Hibernate.
     */
    private static final Logger log = Logger.getLogger(R3013Bean.class);

    /**
     * Separate category named database that receives transaction begin and end, rollback and
     * Hibernate error messages, so the log4j configuration can route or filter them apart from
     * ordinary tracing.
     */
    private static final Logger database = Logger.getLogger("database");

    /**
     * Datatable name: r3013
     */
    public final static String DATATABLE = "r3013";

    /**
     * Loads one row by its composite key in a transaction of its own. Both arguments must be
     * non-null, otherwise a ParameterException is thrown before any session is opened. The result
     * is never null: the Session overload throws ApplicationException when no visible row matches,
     * and that exception reaches the caller after the rollback.
     */
    public de.renrorel.bube.referenz.object.R3013Object loadEintrag(R3013IdObject id, UserObject userObject)
            throws ParameterException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);

        de.renrorel.bube.referenz.object.R3013Object item = null;

        if (id != null && userObject != null) {

            org.hibernate.Session sess = null;
            org.hibernate.Transaction trx = null;
            // Opening the session and starting the transaction sit in their own try, so a failure
            // here is logged and rethrown without running the rollback code below, which would
            // find no transaction begun.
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
            // The work and the commit share one try, so a failure in either one leads to the
            // rollback below.
            try {
                item = this.loadEintrag(id, userObject, sess);
                // The flag selects between committing through the session's current transaction
                // and committing through the trx reference returned by beginTransaction; in both
                // cases the transaction is the one begun above.
                if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion");
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                try {
                    if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
                    if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
        } else {
            // The parameter check fails before any session exists, so there is nothing to clean
            // up.
            log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject
                    + ") nicht korrekt");
        }

        log.debug("Rückgabeparameter <- " + item);

        return item;
    }

    /**
     * Updates an existing row in a transaction of its own, with the same open, commit, rollback
     * and close sequence as loadEintrag above. The row must exist and be visible to this user
     * through the reference-data restriction; otherwise the ApplicationException from the lookup
     * aborts the call and rolls back the transaction.
     */
    public void saveEintrag(de.renrorel.bube.referenz.object.R3013Object item, UserObject userObject)
            throws ParameterException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);

        if (item != null && userObject != null) {

            org.hibernate.Session sess = null;
            org.hibernate.Transaction trx = null;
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
                // Changes made by the Session overload reach the database at the latest when this
                // commit flushes the session, so constraint violations may surface here rather
                // than inside saveEintrag.
                this.saveEintrag(item, userObject, sess);
                if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion");
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                try {
                    if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
                    if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
        } else {
            log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject
                    + ") nicht korrekt");
        }

        log.debug("Methodenende");
    }

    /**
     * Inserts a new row in a transaction of its own. Nothing here checks whether the key already
     * exists; a duplicate is reported by Hibernate or the database, at the latest on commit, and
     * is then rolled back.
     */
    public void addEintrag(de.renrorel.bube.referenz.object.R3013Object item, UserObject userObject)
            throws ParameterException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);

        if (item != null && userObject != null) {

            org.hibernate.Session sess = null;
            org.hibernate.Transaction trx = null;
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
                this.addEintrag(item, userObject, sess);
                if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion");
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                try {
                    if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
                    if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
        } else {
            log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject
                    + ") nicht korrekt");
        }

        log.debug("Methodenende");
    }

    /**
     * Deletes one row by key in its own transaction. The row is loaded first through the
     * restricted query, so a key that is missing or not visible to the user ends in an
     * ApplicationException and a rollback rather than in a silent no-op.
     */
    public void deleteEintrag(R3013IdObject id, UserObject userObject) throws ParameterException, HibernateException,
            Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);

        if (id != null && userObject != null) {

            org.hibernate.Session sess = null;
            org.hibernate.Transaction trx = null;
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
                // The ApplicationException for a missing row is not a HibernateException, so it is
                // handled by the generic catch further down, which also rolls back.
                this.deleteEintrag(id, userObject, sess);
                if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion");
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                try {
                    if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
                    if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
        } else {
            log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject
                    + ") nicht korrekt");
        }
        log.debug("Methodenende");
    }

    /**
     * A read-only query that still runs inside a transaction, which is committed. The two flags go
     * unchanged to the Session overload, where their combination is built.
     */
    public de.renrorel.bube.referenz.object.R3013Object[] loadEintraege(boolean bland00, boolean blandUser,
            UserObject userObject) throws ParameterException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        de.renrorel.bube.referenz.object.R3013Object[] list = null;

        if (userObject != null) {

            org.hibernate.Session sess = null;
            org.hibernate.Transaction trx = null;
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
                list = this.loadEintraege(bland00, blandUser, userObject, sess);
                if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion");
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                try {
                    if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
                    if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
        } else {
            // Only userObject is required here, because the flags are primitives and cannot be
            // null.
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }

        log.debug("Rückgabeparameter <- " + list);

        return list;
    }

    /**
     * Deletes every row that the matching loadEintraege call would return, all within one
     * transaction. For example, with 10 matching rows and a failure on the fourth, the rollback
     * also undoes the three deletes already done.
     */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException,
            HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);

        if (userObject != null) {

            org.hibernate.Session sess = null;
            org.hibernate.Transaction trx = null;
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
                this.deleteEintraege(bland00, blandUser, userObject, sess);
                if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion");
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                try {
                    if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
                    if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
        } else {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }
        log.debug("Methodenende");
    }

    /**
     * Filtered read by key, year and land in its own transaction. Empty filter strings are
     * skipped, so passing all three empty returns every row visible to the user.
     */
    public de.renrorel.bube.referenz.object.R3013Object[] loadEintraege(String schl, String jahr, String bland,
            UserObject userObject) throws ParameterException, HibernateException, Exception {

        log.debug("Methodenbeginn");

        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);
        de.renrorel.bube.referenz.object.R3013Object[] list = null;

        if (userObject != null) {

            org.hibernate.Session sess = null;
            org.hibernate.Transaction trx = null;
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
                list = this.loadEintraege(schl, jahr, bland, userObject, sess);
                if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion");
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                try {
                    if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
                    if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
        } else {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }

        log.debug("Rückgabeparameter <- " + list);

        return list;
    }

    /********************************************************************
     * Transaktionsbezogene Service-Methoden
     ********************************************************************/

    /**
     * Lädt einen R3013Object-Eintrag
     * 
     * @param id
     *            Objekt IdObject mit dem der Einträg ausgewählt werden kann
     * @param sess
     *            Hibernate-Session
     * @return R3013Object
     * @throws ParameterException
     */
    public de.renrorel.bube.referenz.object.R3013Object loadEintrag(R3013IdObject id, UserObject userObject,
            org.hibernate.Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

        // Neither commits nor closes sess, because the caller owns both. The query combines the
        // reference-data restriction for the user with a match on the composite key, so a row that
        // exists but is excluded by that restriction is treated exactly like a missing row.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        org.hibernate.Criteria criteria = null;
        de.renrorel.bube.referenz.object.R3013Object item = null;

        if (id != null && userObject != null && sess != null) {
            try {
                log.debug("Daten aus Tabelle 'r3013' mit id " + id + " werden geladen");

                criteria = sess.createCriteria(de.renrorel.bube.referenz.object.R3013Object.class);
                // From here on the query uses the criteria returned by whereReferenzDaten rather
                // than the one created above, so whatever that call adds stays part of the query.
                criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
                // Matches against the full composite key held in id.
                criteria.add(org.hibernate.criterion.Restrictions.idEq(id));

                // uniqueResult returns null when no row matches and throws a HibernateException
                // when several rows match.
                item = (de.renrorel.bube.referenz.object.R3013Object) criteria.uniqueResult();

                // A null result becomes an ApplicationException, so callers never receive null.
                // The equals check also rejects a returned row whose key differs from the
                // requested one.
                if (item == null || !id.equals(item.getId())) {
                    log.warn("Keine Daten in Tabelle 'r3013' zur id " + id + " vorhanden");
                    throw new ApplicationException("Keine Daten in Tabelle 'r3013' zur id " + id + " vorhanden");
                }
                log.debug("Daten aus Tabelle 'r3013' mit id " + id + " erfolgreich geladen");
            } catch (org.hibernate.HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
        } else {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess
                    + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
        }

        log.debug("Rückgabeparameter <- " + item);

        return item;
    }

    /**
     * Speichert einen R3013Object-Eintrag
     * 
     * @param item
     *            R3013Object
     * @param sess
     *            Hibernate-Session
     * @throws ParameterException
     */
    public void saveEintrag(de.renrorel.bube.referenz.object.R3013Object item, UserObject userObject,
            org.hibernate.Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

        // Loads the persistent row in the same session and copies the editable fields onto it,
        // instead of handing the caller's object to Hibernate. The id of item is used only to find
        // the row.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        de.renrorel.bube.referenz.object.R3013Object itemValue = null;

        if (item != null && userObject != null && sess != null) {
            try {
                log.info("Daten in Tabelle 'r3013' mit id " + item.getId() + " werden gespeichert");

                // Reuses the restricted lookup, so a row that this user cannot see cannot be
                // updated. If the row is missing, loadEintrag throws ApplicationException before
                // any field is touched.
                itemValue = this.loadEintrag(item.getId(), userObject, sess);// testet
                                                                                                                       // ob
                                                                                                                       // vorhanden
                if (itemValue == null) {
                    log.warn("Daten in Tabelle 'r3013' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
                    throw new ApplicationException("Daten in Tabelle 'r3013' mit id " + item.getId()
                            + " nicht oder nicht mehr vorhanden");
                }

                // Five data fields are copied and aenddat is handled separately below. The id is
                // not copied, so the key of an existing row cannot be changed through this method.
                itemValue.setRefestf(item.getRefestf());
                itemValue.setRefpstf(item.getRefpstf());
                itemValue.setAggrnr(item.getAggrnr());
                itemValue.setSfaktor(item.getSfaktor());
                itemValue.setJahrbis(item.getJahrbis());
                // The system time is used when CONFIG_SETSYSTEMAENDDAT is on or the caller sent no
                // date; otherwise the caller's date is kept. Example: with the flag off and
                // item.getAenddat() holding an earlier date, that date is stored; with the flag
                // on, the current time is stored in any case.
                if (de.renrorel.bube.util.Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
                    itemValue.setAenddat(new Date());
                } else {
                    itemValue.setAenddat(item.getAenddat());
                }

                // itemValue is already persistent in this session, so Hibernate writes its changes
                // at flush or commit through dirty checking.
                sess.update(itemValue);
                // Flushing here sends the SQL right away, so database errors surface inside this
                // method and are logged by its catch blocks.
                if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                    sess.flush();
                }
                // Session.clear evicts all instances and cancels pending unflushed work, which is
                // why it comes after the optional flush. Objects that the caller loaded earlier in
                // this session become detached.
                if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                    sess.clear();
                }

                log.info("Daten in Tabelle 'r3013' mit id " + item.getId() + " erfolgreich gespeichert");
            } catch (org.hibernate.HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
        } else {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
                    + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
        }
        log.debug("Methodenende");
    }

    /**
     * Hinzufügen eines R3013Object-Eintrages
     * 
     * @param item
     *            R3013Object
     * @param sess
     *            Hibernate-Session
     * @throws ParameterException
     */
    public void addEintrag(de.renrorel.bube.referenz.object.R3013Object item, UserObject userObject,
            org.hibernate.Session sess) throws ParameterException, HibernateException, Exception {

        // Builds a fresh entity from item instead of saving item itself, so the caller's object is
        // not attached to the session. Unlike saveEintrag there is no existence or visibility
        // lookup, and userObject is only checked for null; the key comes entirely from
        // item.getId().
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        de.renrorel.bube.referenz.object.R3013Object itemValue = new de.renrorel.bube.referenz.object.R3013Object();

        if (item != null && userObject != null && sess != null) {
            try {
                log.info("Daten in Tabelle 'r3013' werden hinzugefügt");

                itemValue.setId(item.getId());
                itemValue.setRefestf(item.getRefestf());
                itemValue.setRefpstf(item.getRefpstf());
                itemValue.setAggrnr(item.getAggrnr());
                itemValue.setSfaktor(item.getSfaktor());
                itemValue.setJahrbis(item.getJahrbis());

                // Uses the same change-date rule as saveEintrag: system time when the flag is on
                // or no date was given.
                if (de.renrorel.bube.util.Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
                    itemValue.setAenddat(new Date());
                } else {
                    itemValue.setAenddat(item.getAenddat());
                }

                // save schedules an INSERT and makes itemValue persistent. A duplicate key may
                // surface as an exception either here, at the flush, or at the caller's commit.
                sess.save(itemValue);
                if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                    sess.flush();
                }
                if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                    sess.clear();
                }

                log.info("Daten in Tabelle 'r3013' erfolgreich hinzugefügt");
            } catch (org.hibernate.HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
        } else {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
                    + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
        }

        log.debug("Methodenende");
    }

    /**
     * Löscht einen R3013Object-Eintrag
     * 
     * @param id
     *            Objekt IdObject mit dem der Einträg ausgewählt werden kann
     * @param sess
     *            Hibernate-Session
     * @throws ParameterException
     */
    public void deleteEintrag(R3013IdObject id, UserObject userObject, org.hibernate.Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {

        // Loads the row first through the restricted lookup. A missing or invisible key then
        // throws ApplicationException instead of deleting nothing, and delete receives an instance
        // that is persistent in this session.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        de.renrorel.bube.referenz.object.R3013Object itemValue = null;

        if (id != null && userObject != null && sess != null) {
            try {
                log.info("Daten aus Tabelle 'r3013' mit id " + id + " werden gelöscht");

                itemValue = this.loadEintrag(id, userObject, sess);

                // With the flush flag off, the DELETE runs only when the caller commits.
                sess.delete(itemValue);
                if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                    sess.flush();
                }
                if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                    sess.clear();
                }

                log.info("Daten aus Tabelle 'r3013' mit id " + id + " erfolgreich gelöscht");
            } catch (org.hibernate.HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
        } else {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess
                    + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
        }
        log.debug("Methodenende");
    }

    /**
     * Returns the visible rows filtered by land as built below, without committing. When nothing
     * matches, the result is an empty array. Requires userObject and sess.
     */
    public de.renrorel.bube.referenz.object.R3013Object[] loadEintraege(boolean bland00, boolean blandUser,
            UserObject userObject, org.hibernate.Session sess) throws ParameterException, ApplicationException,
            HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        org.hibernate.Criteria criteria = null;
        java.util.List result = null;
        de.renrorel.bube.referenz.object.R3013Object[] list = null;

        if (userObject != null && sess != null) {
            try {
                log.debug("Daten aus Tabelle 'r3013' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser
                        + " werden geladen");

                criteria = sess.createCriteria(de.renrorel.bube.referenz.object.R3013Object.class);
                criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

                // The disjunction collects the land alternatives as OR branches and is added to
                // the query only when at least one flag has contributed a branch.
                org.hibernate.criterion.Disjunction blandOr = org.hibernate.criterion.Restrictions.disjunction();
                if (bland00) {
                    // like with a literal that has no wildcards acts as equality here, matching
                    // land '00' or no land at all. Example: bland00 true, blandUser true and user
                    // land '05' give the rows with bland '00', null or '05'.
                    blandOr.add(org.hibernate.criterion.Restrictions.or(org.hibernate.criterion.Restrictions.like(
                            "id.bland", "00"), org.hibernate.criterion.Restrictions.isNull("id.bland")));
                }
                // With blandUser set and the user having a land, the rows of exactly that land are
                // taken. Without a land, every row with a real bland is taken, meaning neither "00"
                // nor null. Both flags add alternatives joined by OR. With neither flag set, only
                // the whereReferenzDaten restrictions apply.
                if (blandUser) {
                    if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
                        blandOr.add(org.hibernate.criterion.Restrictions.like("id.bland", userObject.getLand()));
                    } else {
                        blandOr.add(org.hibernate.criterion.Restrictions.and(
                                org.hibernate.criterion.Restrictions.not(org.hibernate.criterion.Restrictions.like(
                                        "id.bland", "00")), org.hibernate.criterion.Restrictions.isNotNull("id.bland")));
                    }
                }
                // Adding the disjunction only when a flag is set keeps an empty OR group out of
                // the query.
                if (bland00 || blandUser) criteria.add(blandOr);

                // Sorting by the key component schl is optional. Without it the row order is
                // whatever the database returns, and that order also decides which row
                // filterEintraege picks first from such an array.
                if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                    criteria.addOrder(org.hibernate.criterion.Order.asc("id.schl"));
                }

                result = criteria.list();

                // Converted to a typed array of the list's size, so an empty result gives a
                // zero-length array rather than null.
                if (result != null) {
                    list = (de.renrorel.bube.referenz.object.R3013Object[]) result
                            .toArray(new de.renrorel.bube.referenz.object.R3013Object[result.size()]);
                }
                log.debug("Daten aus Tabelle 'r3013' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser
                        + " erfolgreich geladen");
            } catch (org.hibernate.HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
        } else {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
                    + ") nicht korrekt");
        }

        log.debug("Rückgabeparameter <- " + list);

        return list;
    }

    /**
     * Deletes rows one at a time in the caller's session and transaction, so the caller decides
     * whether the whole batch commits or rolls back.
     */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, org.hibernate.Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        de.renrorel.bube.referenz.object.R3013Object[] list = null;

        if (userObject != null && sess != null) {
            try {

                // Uses the same filter as loadEintraege with these flags. The array is fixed
                // before the first delete, so the deletions do not change which rows the loop
                // visits.
                list = this.loadEintraege(bland00, blandUser, userObject, sess);

                if (list != null) {
                    for (int i = 0; i < list.length; i++) {
                        // Entries without a key are skipped, because deleteEintrag needs the id to
                        // reload the row.
                        if (list[i] != null && list[i].getId() != null) {
                            log.info("Daten aus Tabelle 'r3013' mit id " + list[i].getId() + " werden gelöscht");
                            // deleteEintrag reloads each row by id in this session. When
                            // CONFIG_HIBERNATE_SESSION_CLEAR is on, each delete clears the
                            // session, and the reload still gives the next delete a persistent
                            // instance rather than the detached array element.
                            this.deleteEintrag(list[i].getId(), userObject, sess);
                            log.info("Daten aus Tabelle 'r3013' mit id " + list[i].getId() + " erfolgreich gelöscht");
                        }
                    }
                }
            } catch (org.hibernate.HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
        } else {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
                    + ") nicht korrekt");
        }

        log.debug("Methodenende");
    }

    /**
     * Filters by key schl, a report year and a land, each only when it is given. All restrictions
     * are ANDed with the reference-data restriction, and sess is neither committed nor closed.
     */
    public de.renrorel.bube.referenz.object.R3013Object[] loadEintraege(String schl, String jahr, String bland,
            UserObject userObject, org.hibernate.Session sess) throws ParameterException, ApplicationException,
            HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        org.hibernate.Criteria criteria = null;
        java.util.List result = null;
        de.renrorel.bube.referenz.object.R3013Object[] list = null;

        if (userObject != null && sess != null) {
            try {
                log.debug("Daten aus Tabelle 'r3013' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland
                        + " werden geladen");

                criteria = sess.createCriteria(de.renrorel.bube.referenz.object.R3013Object.class);
                criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

                if (BasicFunktionBean.isNotEmpty(schl)) {
                    // like passes any SQL wildcards in schl through, so a value containing %
                    // matches as a pattern; without wildcards it is an exact match.
                    criteria.add(org.hibernate.criterion.Restrictions.like("id.schl", schl));
                }
                if (BasicFunktionBean.isNotEmpty(jahr)) {
                    // Keeps rows whose validity range contains jahr, with an open bound counting
                    // as unlimited: jahrvon must be at most jahr or null, and jahrbis at least
                    // jahr or null. jahrvon is a key component, while jahrbis is a plain property.
                    // Example: jahr '2010', jahrvon '2005' and jahrbis null keep the row, while
                    // jahrbis '2009' drops it.
                    criteria.add(org.hibernate.criterion.Restrictions.and(
                            org.hibernate.criterion.Restrictions.or(
                                    org.hibernate.criterion.Restrictions.le("id.jahrvon", jahr),
                                    org.hibernate.criterion.Restrictions.isNull("id.jahrvon")),
                            org.hibernate.criterion.Restrictions.or(
                                    org.hibernate.criterion.Restrictions.ge("jahrbis", jahr),
                                    org.hibernate.criterion.Restrictions.isNull("jahrbis"))));
                }
                if (BasicFunktionBean.isNotEmpty(bland)) {
                    // A land filter still admits the all-land value '00' and rows without a land,
                    // so rows common to every land come back together with the land's own.
                    // Example: bland '07' returns rows with bland '07', '00' or null.
                    criteria.add(org.hibernate.criterion.Restrictions.or(org.hibernate.criterion.Restrictions.or(
                            org.hibernate.criterion.Restrictions.like("id.bland", bland),
                            org.hibernate.criterion.Restrictions.like("id.bland", "00")),
                            org.hibernate.criterion.Restrictions.isNull("id.bland")));
                }

                if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                    criteria.addOrder(org.hibernate.criterion.Order.asc("id.schl"));
                }

                result = criteria.list();

                if (result != null) {
                    list = (de.renrorel.bube.referenz.object.R3013Object[]) result
                            .toArray(new de.renrorel.bube.referenz.object.R3013Object[result.size()]);
                }
                log.debug("Daten aus Tabelle 'r3013' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland
                        + " erfolgreich geladen");
            } catch (org.hibernate.HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
        } else {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
                    + ") nicht korrekt");
        }

        log.debug("Rückgabeparameter <- " + list);

        return list;
    }

    /******************************************************************************************
     * filtert nach Schlüssel, Berichtsjahr und Bundesland
     ******************************************************************************************/
    public de.renrorel.bube.referenz.object.R3013Object filterEintraege(de.renrorel.bube.referenz.object.R3013Object[] list,
            String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {

        // Searches an already loaded array in memory and returns the first entry that passes every
        // given filter. The rules follow the String overload of loadEintraege, except that schl is
        // compared with equals rather than like and the years are compared as integers. Returns
        // null when nothing matches, when the array is empty, or when all three filters are empty.
        // A null array throws ParameterException.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> list: " + list);
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);

        boolean isCorrect = false;
        de.renrorel.bube.referenz.object.R3013Object item = null;

        if (list != null) {
            for (int i = 0; i < list.length; i++) {
                // An entry is considered only when it has a key and at least one filter is given,
                // so with schl, jahr and bland all empty no entry can be selected.
                if (list[i] != null && list[i].getId() != null
                        && (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean
                                .isNotEmpty(bland))) {
                    isCorrect = true;
                    // Each check runs only while the entry is still a candidate, so the first
                    // filter that fails rejects the entry.
                    if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
                        if (!(BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) && schl
                                .equals(list[i].getId().getSchl()))) {

                            isCorrect = false;
                        }
                    }
                    if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
                        // convertInt is applied to both sides, so the comparison is numeric.
                        // Example: jahr '2012', jahrvon '2010' and jahrbis '2011' fail on 2012 <=
                        // 2011 and the entry is rejected; with jahrbis empty the entry is kept.
                        if (!((BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) && BasicFunktionBean
                                .convertInt(jahr) >= BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) || BasicFunktionBean
                                .isEmpty(list[i].getId().getJahrvon()))
                                || !((BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) && BasicFunktionBean
                                        .convertInt(jahr) <= BasicFunktionBean.convertInt(list[i].getJahrbis())) || BasicFunktionBean
                                        .isEmpty(list[i].getJahrbis()))) {

                            // das übergebene Berichtsjahr muss zwischen
                            // Gültigkeit-von und Gültigkeit-bis liegen,
                            // ansonsten ist die Bedinung nicht erfüllt!
                            isCorrect = false;
                        }
                    }
                    if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
                        // Operator precedence groups this as (land present and equal to bland or
                        // to '00') or land empty. Example: bland '05' accepts land '05', '00' or
                        // empty and rejects '07'.
                        if (!(BasicFunktionBean.isNotEmpty(list[i].getId().getBland())
                                && (bland.equals(list[i].getId().getBland()) || "00".equals(list[i].getId().getBland())) || BasicFunktionBean
                                    .isEmpty(list[i].getId().getBland()))) {

                            isCorrect = false;
                        }
                    }
                    // The first passing entry is returned and the loop stops, so the array order
                    // decides between several matching entries.
                    if (isCorrect == true) {
                        item = list[i];
                        break;
                    }
                }
            }
        } else {
            log.warn("Methodenparameter list (" + list + ") nicht korrekt");
            throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
        }

        log.debug("Rückgabeparameter <- " + item);

        return item;
    }

}
