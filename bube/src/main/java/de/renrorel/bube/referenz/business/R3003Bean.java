/*
 * Reads, updates, inserts and deletes rows of the r3003 reference table through Hibernate
 * Criteria, narrowing each read by whatever SQLBerechtigungBean.whereReferenzDaten adds for the
 * given UserObject. Each operation except filterEintraege comes in two forms. The form without a
 * Session gets one from HibernateSessionFactory, begins a transaction, delegates to the same-named
 * overload that takes a Session, then commits, or rolls back and rethrows, and closes the session
 * in a finally block. The Session overloads work inside whatever transaction the caller holds, so
 * several can share one commit, as saveEintrag, deleteEintrag and deleteEintraege do by calling
 * loadEintrag and loadEintraege on the same session. Flags in Constants decide the commit path,
 * flushing and clearing after writes, list ordering and the source of the change date, while
 * filterEintraege only searches an array already loaded.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R3003IdObject;
import de.renrorel.bube.referenz.object.R3003Object;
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
 * Diese Klasse übernimmt alle Kommunikationen mit der Tabelle <code>r3003</code>
 * der BUBE-Referenztabellen.
 */
public class R3003Bean implements Serializable {

    /** serialVersionUID */
    private static final long serialVersionUID = -24079670584170014L;

    /** Log-Element für diese Klasse */
    private static final Logger log = Logger.getLogger(R3003Bean.class);

    /** Log-Element für Datenbanktransaktionen */
    private static final Logger database = Logger.getLogger("database");
    
    /** Name der Tabelle */
    public static final String DATATABLE = "r3003";    

    /**
     * Laden eines Eintrags der <code>r3003</code> (ggf. wird hier die Transaction verwaltet).
     * 
     * @see de.renrorel.bube.referenz.business.R3003Bean#loadEintrag(R3003IdObject, UserObject, Session)
     */
    public R3003Object loadEintrag(R3003IdObject id, UserObject userObject)
            throws ParameterException, HibernateException, Exception {

        // Transactional wrapper around the Session overload of loadEintrag: the null checks run
        // before any session is opened, and the inner method repeats them and adds its own check
        // on sess.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Überprüfung der Parameter
        if (id == null || userObject == null) {
            log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
            // Thrown before the session is fetched, so a ParameterException reaches the caller
            // without any database access and without passing through the rollback branches below.
            throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
        }

        // Initialisierung
        Session sess = null;
        // Both handles are declared outside the try blocks so the rollback branches and the
        // finally block further down can reach them.
        Transaction trx = null;
        R3003Object item = null;

        // Starten der Datenbank-Transaktion und Beschaffung der benötigten Session
        try {
            database.info("Beginn der Datenbank-Transaktion");
            // getSession must come before beginTransaction; if either throws, the exception is
            // logged and rethrown from this first try, so no commit, rollback or close is
            // attempted for this stage.
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        // Datenbanktransaktionen und Abschluss
        try {
            // The inner method throws ApplicationException when no row with this id is visible to
            // the user; that lands in the generic catch below and rolls back this transaction,
            // which only read.
            item = this.loadEintrag(id, userObject, sess);
            // With CONFIG_HIBERNATE_SESSION_GETTRANSACTION set, the commit goes through the
            // session's current transaction; otherwise it goes through the handle kept from
            // beginTransaction. The rollback branches make the same choice.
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
                    // Each rollback path checks its handle for null before calling it, so an
                    // absent transaction is skipped instead of raising a NullPointerException
                    // inside the catch block.
                    if (sess != null && sess.getTransaction() != null) {
                        sess.getTransaction().rollback();
                    }
                } else {
                    if (trx != null) {
                        trx.rollback();
                    }
                }
            } catch (Exception exc) {
                // A failing rollback is logged and its own exception is thrown in place of the one
                // that caused the rollback, so the caller then sees the rollback error.
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            // Reached only when the rollback call returned normally or there was no transaction to
            // roll back.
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
            // Runs after success and after every exception from the second try; if close itself
            // throws, that exception propagates in place of any exception already on its way out.
            if (sess != null) {
                try {
                    sess.close();
                } catch (Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }

        // item is not null here: when no row is found the inner method throws, and the exception
        // leaves the method before this line.
        log.debug("Rückgabeparameter <- " + item);
        return item;

    }

    /**
     * Speichern eines Eintrags in der <code>r3003</code> (ggf. wird hier die
     * Transaction verwaltet).
     * 
     * @see de.renrorel.bube.referenz.business.R3003Bean#saveEintrag(R3003Object,
     *      UserObject, Session)
     */
    public void saveEintrag(R3003Object item, UserObject userObject)
            throws ParameterException, HibernateException, Exception {

        // Same transaction frame as the loading wrapper above: the reload of the row, the update,
        // any flush and the commit all happen in this one transaction, so a failure at any step
        // rolls the change back.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Überprüfung der Parameter
        if (item == null || userObject == null) {
            log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
        }

        // Initialisierung
        Session sess = null;
        // No result variable is needed here; the outcome is visible only as the absence of an
        // exception.
        Transaction trx = null;

        // Starten der Datenbank-Transaktion und Beschaffung der benötigten Session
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

        // Datenbanktransaktionen und Abschluss
        try {
            // With CONFIG_HIBERNATE_SESSION_FLUSH off, the SQL update may first reach the database
            // at the commit below, so database errors can surface from the commit rather than from
            // the inner call; both end in the same rollback branches.
            this.saveEintrag(item, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            // An ApplicationException for a missing row is not a HibernateException and goes to
            // the generic branch below, with the same rollback.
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
            // The session is closed here whether the save succeeded or not; sess is not null at
            // this point because a failed getSession already left the method in the first try.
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
     * Hinzufügen eines Eintrags in die <code>r3003</code> (ggf. wird hier die
     * Transaction verwaltet).
     * 
     * @see de.renrorel.bube.referenz.business.R3003Bean#addEintrag(R3003Object,
     *      UserObject, Session)
     */
    public void addEintrag(R3003Object item, UserObject userObject)
            throws ParameterException, HibernateException, Exception {

        // Inserts one row in its own transaction; the key is not looked up beforehand, so a
        // duplicate shows up as whatever exception Hibernate or the database raises at save, flush
        // or commit, followed by rollback.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Überprüfung der Parameter
        if (item == null || userObject == null) {
            log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
        }

        // Initialisierung
        Session sess = null;
        Transaction trx = null;

        // Starten der Datenbank-Transaktion und Beschaffung der benötigten Session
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

        // Datenbanktransaktionen und Abschluss
        try {
            // The inner call copies item into a new object before saving it, so the caller's item
            // is not attached to this session, which is closed in the finally block.
            this.addEintrag(item, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            // Logged only after the commit returned, so this line means the insert reached the
            // database.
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

    /**
     * Löschen eines Eintrags der <code>r3003</code> (ggf. wird hier die
     * Transaction verwaltet).
     * 
     * @see de.renrorel.bube.referenz.business.R3003Bean#deleteEintrag(R3003IdObject, UserObject,
     *      Session)
     */
    public void deleteEintrag(R3003IdObject id, UserObject userObject)
            throws ParameterException, HibernateException, Exception {

        // Deletes one row in its own transaction; the inner call loads the row first, so an id
        // that does not exist or is not visible to the user ends as ApplicationException and a
        // rollback, with nothing deleted.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Überprüfung der Parameter
        if (id == null || userObject == null) {
            log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
        }

        // Initialisierung
        Session sess = null;
        Transaction trx = null;

        // Starten der Datenbank-Transaktion und Beschaffung der benötigten Session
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

        // Datenbanktransaktionen und Abschluss
        try {
            // The deleted object belongs to this session; after the close in the finally block it
            // is no longer attached to any session.
            this.deleteEintrag(id, userObject, sess);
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

    /**
     * Laden aller gewünschten Einträge der <code>r3003</code> (ggf. wird hier die Transaction
     * verwaltet).
     *
     * @see de.renrorel.bube.referenz.business.R3003Bean#loadEintraege(boolean,
     *      boolean, UserObject, Session)
     */
    public R3003Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject)
            throws ParameterException, HibernateException, Exception {

        // Wraps the flag-based list query in a transaction of its own; the two flags are passed
        // through unchecked, and with both false the only restrictions are those from
        // whereReferenzDaten.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Überprüfung der Parameter
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }

        // Initialisierung
        Session sess = null;
        Transaction trx = null;
        R3003Object[] list = null;

        // Starten der Datenbank-Transaktion und Beschaffung der benötigten Session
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

        // Datenbanktransaktionen und Abschluss
        try {
            // When the query finds nothing, the inner method returns a zero-length array, because
            // Criteria.list gives an empty list rather than null.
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

    /**
     * Löschen aller gewünschten Einträge der <code>r3003</code> (ggf. wird hier die
     * Transaction verwaltet).
     * 
     * @see de.renrorel.bube.referenz.business.R3003Bean#deleteEintraege(boolean,
     *      boolean, UserObject, Session)
     */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject)
            throws ParameterException, HibernateException, Exception {

        // All matching rows are deleted inside this one transaction: if the deletion of any row
        // fails, the rollback also undoes the rows already deleted by this call.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Überprüfung der Parameter
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }

        // Initialisierung
        Session sess = null;
        Transaction trx = null;

        // Starten der Datenbank-Transaktion und Beschaffung der benötigten Session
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

        // Datenbanktransaktionen und Abschluss
        try {
            // The inner method selects with the same flag rules as loadEintraege and then deletes
            // row by row; the commit below makes all of those deletions permanent together.
            this.deleteEintraege(bland00, blandUser, userObject, sess);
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

    /**
     * Laden aller gewünschten Einträge der <code>r3003</code> (ggf. wird hier die Transaction
     * verwaltet).
     *
     * @see de.renrorel.bube.referenz.business.R3003Bean#loadEintraege(String, String, String, UserObject,
     *      Session)
     */
    public R3003Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject)
            throws ParameterException, HibernateException, Exception {

        // Each of the three string filters is optional: the inner method applies a filter only
        // when BasicFunktionBean.isNotEmpty accepts its value, so null or empty strings drop that
        // filter.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Überprüfung der Parameter
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }

        // Initialisierung
        Session sess = null;
        Transaction trx = null;
        R3003Object[] list = null;

        // Starten der Datenbank-Transaktion und Beschaffung der benötigten Session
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

        // Datenbanktransaktionen und Abschluss
        try {
            // The result comes from a session closed in the finally block below, so the returned
            // objects are detached when the caller receives them.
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


    /**
     * Laden eines gewünschten Eintrags der <code>r3003</code> (ohne öffnen einer neuen Transaction).
     *
     * @param id PK der <code>r3003</code>
     * @param userObject Benutzerobjekt
     * @param sess Sessionobjekt
     * @return R3003Object gewünschter Eintrag der r3003
     * @throws ParameterException falls einer der Parameter ungültig ist
     * @throws ApplicationException falls keine Daten in der Tabelle vorhanden sind
     * @throws HibernateException
     * @throws Exception
     */
    public R3003Object loadEintrag(R3003IdObject id, UserObject userObject, Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {

        // Works in the session supplied by the caller and leaves commit, rollback and close to the
        // caller; saveEintrag and deleteEintrag call it on their own session to get an attached
        // object.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // Überprüfung der Parameter
        if (id == null || userObject == null || sess == null) {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess ("
                     + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject
                                         + ") oder sess (" + sess + ") nicht korrekt");
        }

        // Initialisierung
        Criteria criteria = null;

        // Stays null unless uniqueResult finds a row; a null after the query leads to the
        // ApplicationException below.
        R3003Object item = null;

        // Beginn der Datenbanktransaktionen
        try {
            log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");
            // The query is built on the mapped class and narrowed first by whatever
            // whereReferenzDaten adds for userObject, so a row that exists but falls outside those
            // restrictions is treated the same as a missing row.
            criteria = sess.createCriteria(R3003Object.class);
            criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
            // idEq compares the whole composite key, whose parts are addressed elsewhere in this
            // class as id.schl, id.jahrvon and id.bland; uniqueResult returns null for no match
            // and throws a HibernateException if more than one row matches.
            criteria.add(Restrictions.idEq(id));
            item = (R3003Object) criteria.uniqueResult();
            // Falls keine Daten vorhanden sind
            if (item == null || !id.equals(item.getId())) {
                // The row is also rejected when its id is not equal to the requested one under
                // R3003IdObject.equals, which gives the same ApplicationException as a missing
                // row.
                log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
                // The ApplicationException is caught by the generic catch just below, logged again
                // through the class logger and rethrown unchanged.
                throw new ApplicationException("Keine Daten in Tabelle '"+DATATABLE+"' zur id " + id + " vorhanden");
            }
            log.debug("Daten aus Tabelle '"+DATATABLE+"' mit id " + id + " erfolgreich geladen");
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
     * Speichern eines Eintrags in der <code>r3003</code> (ohne öffnen einer neuen
     * Transaction).
     * 
     * @param item gewünschter Eintrag der r3003
     * @param userObject Benutzerobjekt
     * @param sess Sessionobjekt
     * @throws ParameterException falls einer der Parameter ungültig ist
     * @throws ApplicationException falls keine Daten in der Tabelle vorhanden sind
     * @throws HibernateException
     * @throws Exception
     */
    public void saveEintrag(R3003Object item, UserObject userObject, Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {

        // Updates an existing row: the key in item only selects which row is changed, and the
        // stored key parts stay as loaded; only sortier, ktext, ltext, jahrbis and the change date
        // are written.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // Überprüfung der Parameter
        if (item == null || userObject == null || sess == null) {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess ("
                     + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject
                                         + ") oder sess (" + sess + ") nicht korrekt");
        }

        // Initialisierung
        R3003Object itemValue = null;

        // Beginn der Datenbanktransaktionen
        try {
            log.info("Daten in Tabelle '"+DATATABLE+"' mit id " + item.getId() + " werden gespeichert");
            // loadEintrag throws ApplicationException itself when the row is absent or hidden by
            // the user restrictions, so the update below runs only on a row this user can see.
            itemValue = loadEintrag(item.getId(), userObject, sess);
            // Falls keine Daten vorhanden sind
            if (itemValue == null) {
                log.warn("Daten in Tabelle '"+DATATABLE+"' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
                throw new ApplicationException("Daten in Tabelle '"+DATATABLE+"' mit id "
                                                                + item.getId() + " nicht oder nicht mehr vorhanden");
            }
            // Aktualisierung der Daten
            itemValue.setSortier(item.getSortier());
            // Each copied value replaces the stored one as is; a null in item overwrites the
            // stored value with null.
            itemValue.setKtext(item.getKtext());
            itemValue.setLtext(item.getLtext());
            itemValue.setJahrbis(item.getJahrbis());
            // The caller's change date is kept only when CONFIG_SETSYSTEMAENDDAT is false and item
            // carries a date; in every other case the current time is used. Example: flag false
            // and aenddat null gives new Date(), and flag true ignores any aenddat in item.
            if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
                itemValue.setAenddat(item.getAenddat());
            } else {
                itemValue.setAenddat(new Date());
            }
            
            // itemValue was loaded into this same session, so update is called on an object the
            // session already holds; the SQL itself is issued at the flush below or at the
            // caller's commit.
            sess.update(itemValue);
            // With CONFIG_HIBERNATE_SESSION_FLUSH the SQL runs now, so constraint and database
            // errors are raised inside this method and pass through its catch blocks; without it
            // they appear later at the caller's flush or commit.
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            // Session.clear detaches every object in the session, including objects the caller
            // loaded earlier, and cancels changes not yet flushed, so this step has to stay after
            // the flush.
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }
            log.info("Daten in Tabelle '"+DATATABLE+"' mit id " + item.getId() + " erfolgreich gespeichert");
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
     * Hinzufügen eines Eintrags in die <code>r3003</code> (ohne öffnen einer neuen
     * Transaction).
     * 
     * @param item gewünschter Eintrag der r3003
     * @param userObject Benutzerobjekt
     * @param sess Sessionobjekt
     * @throws ParameterException falls einer der Parameter ungültig ist
     * @throws HibernateException
     * @throws Exception
     */
    public void addEintrag(R3003Object item, UserObject userObject, Session sess)
            throws ParameterException, HibernateException, Exception {

        // Builds a fresh R3003Object instead of saving item, so the caller's object stays outside
        // the session and only the fields copied below, including the id, reach the new row.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // Überprüfung der Parameter
        if (item == null || userObject == null || sess == null) {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess ("
                     + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject
                                         + ") oder sess (" + sess + ") nicht korrekt");
        }

        // Initialisierung
        R3003Object itemValue = new R3003Object();

        // Beginn der Datenbanktransaktionen
        try {
            // No check for an existing row happens before the insert; the ParameterException above
            // covers only null arguments.
            log.info("Daten in Tabelle '"+DATATABLE+"' werden hinzugefügt");
            // The id is copied here, unlike in saveEintrag, because it forms the key of the new
            // row.
            itemValue.setId(item.getId());
            itemValue.setSortier(item.getSortier());
            itemValue.setKtext(item.getKtext());
            itemValue.setLtext(item.getLtext());
            itemValue.setJahrbis(item.getJahrbis());
            // Same change-date rule as in saveEintrag: the caller's date counts only when
            // CONFIG_SETSYSTEMAENDDAT is false and the date is set.
            if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
                itemValue.setAenddat(item.getAenddat());
            } else {
                itemValue.setAenddat(new Date());
            }

            // save schedules the insert with the copied key; a duplicate key is reported by
            // Hibernate or the database at the latest when the session is flushed or committed.
            sess.save(itemValue);
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }
            log.info("Daten in Tabelle '"+DATATABLE+"' erfolgreich hinzugefügt");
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
     * Löschen eines gewünschten Eintrags der <code>r3003</code> (ohne öffnen einer neuen
     * Transaction).
     * 
     * @param id PK zum löschen eines Eintrags der r3003
     * @param userObject Benutzerobjekt
     * @param sess Sessionobjekt
     * @throws ParameterException falls einer der Parameter ungültig ist
     * @throws ApplicationException falls keine Daten in der Tabelle vorhanden sind
     * @throws HibernateException
     * @throws Exception
     */
    public void deleteEintrag(R3003IdObject id, UserObject userObject, Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {

        // Deletes exactly one row identified by its full composite key, within the caller's
        // session and transaction.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // Überprüfung der Parameter
        if (id == null || userObject == null || sess == null) {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess ("
                     + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject
                                         + ") oder sess (" + sess + ") nicht korrekt");
        }

        // Initialisierung
        R3003Object itemValue = null;

        // Beginn der Datenbanktransaktionen
        try {
            log.info("Daten aus Tabelle '"+DATATABLE+"' mit id " + id + " werden gelöscht");
            // Loading first applies the same visibility as loadEintrag and gives delete an object
            // attached to this session; a missing or hidden row throws ApplicationException before
            // anything is deleted.
            itemValue = loadEintrag(id, userObject, sess);
            // The delete is scheduled on the loaded object; the SQL runs at the flush below or at
            // the caller's commit.
            sess.delete(itemValue);
            // As in saveEintrag, the flush has to come before the clear, because clearing cancels
            // a delete that has not yet been flushed.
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

    /**
     * Laden aller gewünschten Einträge der <code>r3003</code> (ohne öffnen einer neuen
     * Transaction).
     *
     * @param bland00 Filter für bland = 00
     * @param blandUser Filter für bland des Nutzers
     * @param userObject Benutzerobjekt
     * @param sess Sessionobjekt
     * @return R3003Object[] alle gewünschten Einträge der r3003
     * @throws ParameterException falls einer der Parameter ungültig ist
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public R3003Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject,
                                       Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

        // Selects rows by land only: bland00 asks for the general land "00" or rows without a
        // land, blandUser for the user's own land, and a row qualifies when any requested
        // alternative matches.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // Überprüfung der Parameter
        if (userObject == null || sess == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
                     + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess ("
                                         + sess + ") nicht korrekt");
        }

        // Initialisierung
        Criteria criteria = null;
        // Raw list from Criteria.list, converted into a typed array below.
        List result = null;
        R3003Object[] list = null;

        // Beginn der Datenbanktransaktionen
        try {
            log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser "
                      + blandUser + " werden geladen");
            criteria = sess.createCriteria(R3003Object.class);
            // The user restrictions are added before the land filter, so both apply together: a
            // row must pass whereReferenzDaten and the land alternatives.
            criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
            // Collects the land alternatives as an OR; it is added to the criteria below only when
            // at least one flag is set.
            Disjunction blandOr = Restrictions.disjunction();
            // Filter bland = 00 oder leer hinzufügen
            if (bland00) {
                // Restrictions.like without wildcards matches "00" exactly. The restrictions from
                // bland00 and blandUser combine with OR. With both flags set and a user land of
                // "05", the "00"/null and "05" rows remain.
                blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
            }
            // Filter bland des Nutzers hinzufügen
            if (blandUser) {
                // The user's land is passed to like unchanged, so a value without % or _ matches
                // exactly, while any % or _ in it act as SQL wildcards.
                if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
                    blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
                } else {
                    // Without a land on the user, the flag instead selects every row whose land is
                    // set and is not "00". Example: rows with "00", null, "03" and "07" give "03"
                    // and "07".
                    blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")),
                                                  Restrictions.isNotNull("id.bland")));
                }
            }
            // With both flags false no land restriction is added at all, and every row allowed by
            // whereReferenzDaten is returned.
            if (bland00 || blandUser) criteria.add(blandOr);
            // Ordering is ascending by the key part schl only; rows with equal schl come back in
            // whatever order the database chooses.
            if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                criteria.addOrder(Order.asc("id.schl"));
            }
            // Criteria.list gives an empty list for no match, so the method then returns a
            // zero-length array, not null.
            result = criteria.list();
            if (result != null) {
                list = (R3003Object[]) result.toArray(new R3003Object[result.size()]);
            }
            log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser "
                      + blandUser + " erfolgreich geladen");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        log.debug("Rückgabeparameter <- " + list);
        // The array holds objects of the caller's session; if that session is cleared or closed,
        // they are detached from it.
        return list;

    }

    /**
     * Löschen aller gewünschten Einträge der <code>r3003</code> (ohne öffnen einer neuen
     * Transaction).
     * 
     * @param bland00 Filter für bland = 00
     * @param blandUser Filter für bland des Nutzers
     * @param userObject Benutzerobjekt
     * @param sess Sessionobjekt
     * @throws ParameterException falls einer der Parameter ungültig ist
     * @throws ApplicationException falls ein zu löschender Eintrag nicht vorhanden ist
     * @throws HibernateException
     * @throws Exception
     */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {

        // Deletes every row that loadEintraege would return for the same flags and user, one by
        // one, in the caller's session.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // Überprüfung der Parameter
        if (userObject == null || sess == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
                     + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess ("
                                         + sess + ") nicht korrekt");
        }

        // Initialisierung
        R3003Object[] list = null;

        // Beginn der Datenbanktransaktionen
        try {
            // With both flags false every row visible under whereReferenzDaten is selected and
            // then deleted.
            list = loadEintraege(bland00, blandUser, userObject, sess);
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    // Entries without an id are skipped, since deleteEintrag needs one and would
                    // throw ParameterException for null.
                    if (list[i] != null && list[i].getId() != null) {
                        log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gelöscht");
                        // deleteEintrag reloads each row by its id, so the loop still works when
                        // CONFIG_HIBERNATE_SESSION_CLEAR detaches the loaded array after each
                        // delete. Any exception stops the loop; earlier deletions are undone only
                        // if the caller rolls back.
                        deleteEintrag(list[i].getId(), userObject, sess);
                        log.info("Daten aus Tabelle '"+DATATABLE+"' mit id " + list[i].getId() + " erfolgreich gelöscht");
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
     * Laden aller gewünschten Einträge der <code>r3003</code> (ohne öffnen einer neuen Transaction).
     *
     * @param schl Filter für PK schl
     * @param jahr Filter für das Jahr (zwischen jahrvon und jahrbis)
     * @param bland Filter für bland (bland, 00 oder leer)
     * @param userObject Benutzerobjekt
     * @param sess Sessionobjekt
     * @return R3003Object[] alle gewünschten Einträge der r3003
     * @throws ParameterException falls einer der Parameter ungültig ist
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public R3003Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject,
                                       Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

        // Unlike the flag-based overload, the land filter here is the value passed in, not the
        // user's land, and it always admits "00" and rows without a land as well.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // Überprüfung der Parameter
        if (userObject == null || sess == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
                     + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess ("
                                         + sess + ") nicht korrekt");
        }

        // Initialisierung
        Criteria criteria = null;
        List result = null;
        R3003Object[] list = null;

        // Beginn der Datenbanktransaktionen
        try {
            log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr
                      + " bzw. Bland " + bland + " werden geladen");
            // Each filter below is added with criteria.add, so the active filters combine with
            // AND, on top of the user restrictions.
            criteria = sess.createCriteria(R3003Object.class);
            criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
            // Filter Schlüssel hinzufügen
            if (BasicFunktionBean.isNotEmpty(schl)) {
                // schl goes to like unchanged: without % or _ it matches the key exactly, and with
                // them it matches a pattern, e.g. "A%" selects every key starting with A.
                criteria.add(Restrictions.like("id.schl", schl));
            }
            // Filter Jahr hinzufügen
            if (BasicFunktionBean.isNotEmpty(jahr)) {
                // Keeps rows whose validity range contains jahr, with a null jahrvon or jahrbis
                // counting as open. jahrvon is part of the key while jahrbis is a plain property.
                // Example with jahr "2010": jahrvon "2005" with a null jahrbis matches, and
                // jahrbis "2009" does not.
                criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr),
                                                              Restrictions.isNull("id.jahrvon")),
                                              Restrictions.or(Restrictions.ge("jahrbis", jahr),
                                                              Restrictions.isNull("jahrbis"))));
            }
            // Filter Bundesland hinzufügen
            if (BasicFunktionBean.isNotEmpty(bland)) {
                // Keeps rows for the given land, the general land "00" and rows without a land.
                // Example: bland "05" returns rows with "05", "00" or null, and not "07".
                criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland),
                                                             Restrictions.like("id.bland", "00")),
                                             Restrictions.isNull("id.bland")));
            }
            if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                criteria.addOrder(Order.asc("id.schl"));
            }
            // An empty result again gives a zero-length array rather than null.
            result = criteria.list();
            if (result != null) {
                list = (R3003Object[]) result.toArray(new R3003Object[result.size()]);
            }
            log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr
                      + " bzw. Bland " + bland + " erfolgreich geladen");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        // The returned objects belong to the caller's session, in the order set above when
        // CONFIG_HIBERNATE_ORDER_LIST is on.
        log.debug("Rückgabeparameter <- " + list);
        return list;

    }

    /**
     * Findet den ersten Eintrag in einer Liste von R3003-Objekten, der zu den gesetzten
     * Filterwerten passt. Die Parameter werden konjunktiv verknüpft, d.h. es wird ein Eintrag
     * gesucht, dessen Schlüssel gleich "schl" ist, bei dem "jahr" zwischen "jahrvon" und "jahrbis"
     * liegt und dessen Bundesland gleich "bland" oder "00" ist. Falls ein Parameter nicht gefüllt
     * ist, wird der entsprechende Tabellenwert nicht verwendet. Sind alle Parameter leer, wird
     * null zurückgegeben.
     * 
     * @param list Liste von R3003-Objekten.
     * @param schl Schlüssel.
     * @param jahr Jahr.
     * @param bland Bundesland.
     * @return Der erste passende R3003-Eintrag oder null falls kein Eintrag passt
     * @throws ParameterException falls die Liste null ist
     * @throws ApplicationException
     * @throws Exception
     */
    public R3003Object filterEintraege(R3003Object[] list, String schl, String jahr, String bland)
            throws ParameterException, ApplicationException, Exception {

        // Searches the array only and touches no session; unlike the query overload it compares
        // schl with equals and converts years with convertInt, so no wildcards apply.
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

        // Remains null when no entry passes, which the caller must handle as "no match".
        R3003Object item = null;
        boolean isCorrect = false;
        for (int i = 0; i < list.length; i++) {
            // Entries without an id cannot be tested on schl, jahrvon or bland and are passed
            // over.
            if (list[i] == null || list[i].getId() == null) {
                continue;
            }
            // This test does not depend on the entry, so with all three filters empty every entry
            // is skipped and the method returns null rather than the first entry.
            if (!(BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean
                    .isNotEmpty(bland))) {
                continue;
            }

            // Each entry starts as a match; the checks below can only clear the flag, and each
            // check is skipped once the flag is already false.
            isCorrect = true;
            // Filter Schlüssel prüfen
            if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
                // The entry's schl must be filled and equal to the filter exactly, case included.
                // Example: filter "A1" rejects entries with "a1" or with an empty schl.
                if (!(BasicFunktionBean.isNotEmpty(list[i].getId().getSchl())
                      && schl.equals(list[i].getId().getSchl()))) {
                    isCorrect = false;
                }
            }
            // Filter Jahr prüfen
            if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
                // Read with && binding tighter than ||, and taking isEmpty as the opposite of
                // isNotEmpty: the entry is rejected when jahrvon is set and jahr lies below it, or
                // when jahrbis is set and jahr lies above it. Example with jahr "2010": jahrvon
                // "2012" rejects, and jahrvon "2005" with an empty jahrbis passes.
                if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon())
                     || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId()
                             .getJahrvon()))
                    && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())
                    || (!BasicFunktionBean.isNotEmpty(list[i].getJahrbis())
                        || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis()))
                    && !BasicFunktionBean.isEmpty(list[i].getJahrbis())) {
                    isCorrect = false;
                }
            }
            // Filter Bundesland prüfen
            if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
                // An entry passes when its land equals bland or is "00", and also when its land is
                // empty by isEmpty. Example with bland "05": "05" and "00" pass, and "07" is
                // rejected.
                if (!(BasicFunktionBean.isNotEmpty(list[i].getId().getBland())
                      && (bland.equals(list[i].getId().getBland()) || "00".equals(list[i].getId().getBland())))
                    && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
                    isCorrect = false;
                }
            }
            // Wenn Eintrag gefunden, dann nicht weitersuchen
            if (isCorrect) {
                // The first passing entry wins, so the array's order decides among several
                // matches, e.g. the schl order from loadEintraege when CONFIG_HIBERNATE_ORDER_LIST
                // is set.
                item = list[i];
                break;
            }
        }

        log.debug("Rückgabeparameter <- " + item);
        // item is the array element itself, not a copy, so changes the caller makes to it also
        // show in the array.
        return item;

    }
}
