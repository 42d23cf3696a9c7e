/*
 * Reads and writes R1001Object rows through Hibernate Criteria queries and session operations.
 * Each public operation comes twice: one variant opens its own session and transaction, delegates,
 * commits or rolls back, and closes the session; the other takes a caller's Session and only does
 * the work, so several calls can share one transaction. Queries pass through
 * SQLBerechtigungBean.whereReferenzDaten with the user object. Updates and single deletes load the
 * row that way first, and the bulk delete is built from the list load and the single delete. Flags
 * in Constants decide flushing, clearing, list ordering and how the change date is set, and
 * filterEintraege picks an entry from an already loaded array in memory.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1001IdObject;
import de.renrorel.bube.referenz.object.R1001Object;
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
 * Has no instance fields, so an instance carries no state between calls; everything a call works
 * on lives in its arguments and in the Session it opens or receives.
 */
public class R1001Bean implements Serializable {
    private static final long serialVersionUID = 217752394722666157L;

    /**
     * General logger for method trace, parameter checks and errors that are not Hibernate
     * exceptions.
     */
    private static final Logger log = Logger
            .getLogger(R1001Bean.class);

    /**
     * Logger under the fixed name "database", separate from the class logger; transaction begin,
     * end and rollback messages and Hibernate errors go here, so a log4j configuration can route
     * them on their own.
     */
    private static final Logger database = Logger.getLogger("database");

    /**
     * Within this class it appears only in log and exception texts, naming the table the messages
     * refer to.
     */
    public static final String DATATABLE = "r1001";

    /**
     * Lesen eines aktuellen R1001Objects zu einer id.
     * 
     * @param id
     *            zu ladender Schlüssel
     * @param userObject
     *            aktuelles Userobjekt
     * @return R1001Object gesuchtes Object
     * @throws ParameterException
     * @throws HibernateException
     * @throws Exception
     */
    public R1001Object loadEintrag(R1001IdObject id,
            UserObject userObject) throws ParameterException,
            HibernateException, Exception {
        // Transaction frame used by every self-contained method: check the arguments, open a
        // session, begin a transaction, delegate to the Session variant, commit, and on failure
        // roll back and rethrow. Once the second try block is entered, its finally closes the
        // session in every path.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Checked before any session is opened, so wrong input never reaches the database; the
        // ParameterException leaves the method without any rollback or close being needed.
        if ((id == null) || (userObject == null)) {
            log.warn("Methodenparameter id (" + id
                    + ") oder userObject (" + userObject
                    + ") nicht korrekt");
            throw new ParameterException(
                    "Methodenparameter id (" + id + ") oder userObject ("
                            + userObject + ") nicht korrekt");
        }

        // Declared before the try blocks so the catch and finally blocks below can reach them.
        Session sess = null;
        Transaction trx = null;
        R1001Object item = null;

        // Opening and beginning sit in a try of their own, so a failure there is logged and
        // rethrown without running the rollback code below, which works on a begun transaction.
        try {
            database.info("Beginn der Datenbank-Transaktion");

            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        try {
            // A missing row, or one the access restriction hides, comes back from the delegate as
            // ApplicationException and ends in the generic catch with a rollback, even though only
            // a read took place.
            item = loadEintrag(id, userObject, sess);

            // The flag only selects which handle commits: the session's current transaction or the
            // one returned by beginTransaction. The rollback branches test the same flag, so
            // commit and rollback always go through the same handle.
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }

            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));

            // If the rollback throws, that exception is rethrown in place of e, and the rollback
            // info message below is not written.
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null)
                            && (sess.getTransaction() != null)) {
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

            // The original HibernateException is rethrown unchanged, so callers can tell database
            // failures from application errors.
            throw e;
        } catch (Exception ex) {
            database.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));

            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null)
                            && (sess.getTransaction() != null)) {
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
            // Runs after commit as well as after rollback. An exception from close is rethrown,
            // and by Java rules it replaces any exception already leaving the method.
            if (sess != null) {
                try {
                    sess.close();
                } catch (Exception e) {
                    database
                            .error("Session konnte nicht geschlossen werden ("
                                    + e + ")");
                    throw e;
                }
            }
        }

        // item is not null when this point is reached, because the delegate throws instead of
        // returning null for a missing row.
        log.debug("R\u00fcckgabeparameter <- " + item);

        return item;
    }

    /**
     * Speicherung eines R1001Objects.
     * 
     * @param item
     *            R1001Object, das gespeichert werden soll.
     * @param userObject
     *            aktuelles Userobjekt
     * @throws ParameterException
     * @throws HibernateException
     * @throws Exception
     */
    public void saveEintrag(R1001Object item,
            UserObject userObject) throws ParameterException,
            HibernateException, Exception {
        // Update in its own transaction; saveEintrag(item, userObject, sess) loads the stored row
        // and copies the fields of item onto it.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Only item itself is checked here. A null id inside item reaches loadEintrag(id,
        // userObject, sess), which throws ParameterException, and that leads to the rollback
        // below.
        if ((item == null) || (userObject == null)) {
            log.warn("Methodenparameter item (" + item
                    + ") oder userObject (" + userObject
                    + ") nicht korrekt");
            throw new ParameterException(
                    "Methodenparameter item (" + item
                            + ") oder userObject (" + userObject
                            + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;

        try {
            database.info("Beginn der Datenbank-Transaktion");

            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        try {
            // The changes reach the database at the commit below at the latest. With
            // CONFIG_HIBERNATE_SESSION_FLUSH they are flushed inside the delegate already, so
            // constraint errors can surface there instead of at commit.
            saveEintrag(item, userObject, sess);

            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }

            // Written only after commit returned without an exception.
            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));

            // Undoes whatever the delegate already flushed; without the rollback, flushed but
            // uncommitted changes would remain in an open transaction until the session is closed.
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null)
                            && (sess.getTransaction() != null)) {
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

            // The rollback has run at this point; callers get the HibernateException itself, not a
            // wrapper.
            throw e;
        } catch (Exception ex) {
            database.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));

            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null)
                            && (sess.getTransaction() != null)) {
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

            // ApplicationException, for example when the row to update is not found, leaves the
            // method here after the rollback.
            throw ex;
        } finally {
            // The session is closed only after commit or rollback, so the transaction is finished
            // before the connection goes back.
            if (sess != null) {
                try {
                    sess.close();
                } catch (Exception e) {
                    database
                            .error("Session konnte nicht geschlossen werden ("
                                    + e + ")");
                    throw e;
                }
            }
        }

        log.debug("Methodenende");
    }

    /**
     * Hinzufuegen eines R1001Objects.
     * 
     * @param item
     *            R1001Object, das hinzugefuegt werden soll.
     * @param userObject
     *            aktuelles Userobjekt
     * @throws ParameterException
     * @throws HibernateException
     * @throws Exception
     */
    public void addEintrag(R1001Object item,
            UserObject userObject) throws ParameterException,
            HibernateException, Exception {
        // Insert in its own transaction; the Session variant builds a new object from item and
        // saves it under item's id.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Only null is rejected here; the content of item, including its id, is not checked before
        // the insert.
        if ((item == null) || (userObject == null)) {
            log.warn("Methodenparameter item (" + item
                    + ") oder userObject (" + userObject
                    + ") nicht korrekt");
            throw new ParameterException(
                    "Methodenparameter item (" + item
                            + ") oder userObject (" + userObject
                            + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;

        try {
            database.info("Beginn der Datenbank-Transaktion");

            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        try {
            // A key that already exists is not looked for beforehand, so any rejection comes from
            // Hibernate or the database, inside the delegate or at the commit below, and the catch
            // blocks roll back.
            addEintrag(item, userObject, sess);

            // Committing makes the new row visible to other sessions; until then it exists only in
            // this transaction.
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }

            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));

            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null)
                            && (sess.getTransaction() != null)) {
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

            // Rethrown after rollback; an insert that failed leaves nothing behind in the table.
            throw e;
        } catch (Exception ex) {
            database.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));

            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null)
                            && (sess.getTransaction() != null)) {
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
            // Close runs even when the rollback path already rethrew.
            if (sess != null) {
                try {
                    sess.close();
                } catch (Exception e) {
                    database
                            .error("Session konnte nicht geschlossen werden ("
                                    + e + ")");
                    throw e;
                }
            }
        }

        log.debug("Methodenende");
    }

    /**
     * Loeschen eines R1001Objects.
     * 
     * @param id
     *            Schlüssel des zu löschenden Objektes
     * @param userObject
     *            aktuelles Userobjekt
     * @throws ParameterException
     * @throws HibernateException
     * @throws Exception
     */
    public void deleteEintrag(R1001IdObject id,
            UserObject userObject) throws ParameterException,
            HibernateException, Exception {
        // Single delete in its own transaction; the Session variant loads the row first and
        // therefore fails with ApplicationException when it is missing or hidden by the access
        // restriction.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // id is checked only for null; what the key contains is left to the delegate's lookup.
        if ((id == null) || (userObject == null)) {
            log.warn("Methodenparameter id (" + id
                    + ") oder userObject (" + userObject
                    + ") nicht korrekt");
            throw new ParameterException(
                    "Methodenparameter id (" + id + ") oder userObject ("
                            + userObject + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;

        try {
            database.info("Beginn der Datenbank-Transaktion");

            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        try {
            // The delete is written at flush or commit; until the commit below, a failure can
            // still undo it through the rollback.
            deleteEintrag(id, userObject, sess);

            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }

            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));

            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null)
                            && (sess.getTransaction() != null)) {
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

            // A HibernateException from the delete, for example a database constraint violation,
            // leaves the method here after rollback.
            throw e;
        } catch (Exception ex) {
            database.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));

            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null)
                            && (sess.getTransaction() != null)) {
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
            // The session is closed whether or not the delete was committed.
            if (sess != null) {
                try {
                    sess.close();
                } catch (Exception e) {
                    database
                            .error("Session konnte nicht geschlossen werden ("
                                    + e + ")");
                    throw e;
                }
            }
        }

        log.debug("Methodenende");
    }

    /**
     * Lesen aller gueltigen R1001Object.
     * 
     * @param bland00
     *            = <TRUE> bzw. <FALSE> fuer Eintraege für Bland = 00
     *            aufnehmen bzw. nicht aufnehmen
     * @param blandUser
     *            = <TRUE> bzw. <FALSE> fuer Eintraege für Bland =
     *            userObject.getLand() aufnehmen bzw. nicht aufnehmen
     * @param userObject
     *            aktuelles Userobjekt
     * @return R1001Object[] Liste der gueltigen Referenzdaten
     * @throws ParameterException
     * @throws HibernateException
     * @throws Exception
     */
    public R1001Object[] loadEintraege(boolean bland00,
            boolean blandUser, UserObject userObject)
            throws ParameterException, HibernateException, Exception {
        // Read-only list query in its own transaction; both flags are passed through unchanged,
        // and the bland filtering they select is built in loadEintraege(bland00, blandUser,
        // userObject, sess).
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Only the user object is required; every combination of the two flags is accepted,
        // including both false.
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject
                    + ") nicht korrekt");
            throw new ParameterException(
                    "Methodenparameter userObject (" + userObject
                            + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;
        // Stays null only if the delegate throws or its query result is null; an empty result
        // gives a zero-length array instead.
        R1001Object[] list = null;

        try {
            database.info("Beginn der Datenbank-Transaktion");

            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        try {
            // The query runs inside the transaction begun above; the commit that follows only ends
            // the transaction, since nothing was changed.
            list = loadEintraege(bland00, blandUser, userObject,
                    sess);

            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }

            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));

            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null)
                            && (sess.getTransaction() != null)) {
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

            // Query errors are rethrown after rollback; a partially filled list is never returned.
            throw e;
        } catch (Exception ex) {
            database.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));

            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null)
                            && (sess.getTransaction() != null)) {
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
                    database
                            .error("Session konnte nicht geschlossen werden ("
                                    + e + ")");
                    throw e;
                }
            }
        }

        // Logs the array reference, not the individual entries.
        log.debug("R\u00fcckgabeparameter <- " + list);

        return list;
    }

    /**
     * Loeschen von R1001Objects fuer ein Land.
     * 
     * @param bland00
     *            = <TRUE> bzw. <FALSE> fuer Eintraege für Bland = 00
     *            aufnehmen bzw. nicht aufnehmen
     * @param blandUser
     *            = <TRUE> bzw. <FALSE> fuer Eintraege für Bland =
     *            userObject.getLand() aufnehmen bzw. nicht aufnehmen
     * @param userObject
     *            aktuelles Userobjekt
     * @throws ParameterException
     * @throws HibernateException
     * @throws Exception
     */
    public void deleteEintraege(boolean bland00, boolean blandUser,
            UserObject userObject) throws ParameterException,
            HibernateException, Exception {
        // Bulk delete in one transaction: if any single delete fails, the rollback also undoes the
        // deletes that ran before it in the loop of the Session variant.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Both flags false is accepted and, through the list query, selects every row the access
        // restriction lets through for deletion.
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject
                    + ") nicht korrekt");
            throw new ParameterException(
                    "Methodenparameter userObject (" + userObject
                            + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;

        try {
            database.info("Beginn der Datenbank-Transaktion");

            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        try {
            // Load and deletes share the one session, so the deletes see exactly the rows that
            // query returned.
            deleteEintraege(bland00, blandUser, userObject, sess);

            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                // The whole set of deletes becomes permanent only here; until then other sessions
                // still see the rows.
                trx.commit();
            }

            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));

            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null)
                            && (sess.getTransaction() != null)) {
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

            // A HibernateException from any single delete ends the whole bulk operation with a
            // rollback.
            throw e;
        } catch (Exception ex) {
            database.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));

            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null)
                            && (sess.getTransaction() != null)) {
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

            // An ApplicationException from a row that could not be reloaded ends the bulk delete
            // the same way.
            throw ex;
        } finally {
            if (sess != null) {
                try {
                    sess.close();
                } catch (Exception e) {
                    database
                            .error("Session konnte nicht geschlossen werden ("
                                    + e + ")");
                    throw e;
                }
            }
        }

        log.debug("Methodenende");
    }

    /**
     * Lesen der aktuellen R1001Object zu einem Schl/Jahr/Bland.
     * 
     * @param schl
     *            zu ladender Schlüssel
     * @param jahr
     *            zu ladendes Jahr
     * @param bland
     *            Bundesland
     * @param userObject
     *            aktuelles Userobjekt
     * @return R1001Object[] gesuchte Objecte
     * @throws ParameterException
     * @throws HibernateException
     * @throws Exception
     */
    public R1001Object[] loadEintraege(String schl, String jahr,
            String bland, UserObject userObject)
            throws ParameterException, HibernateException, Exception {
        // Search by key, year and land in its own transaction; every argument except userObject
        // may be empty, and an empty one only removes that criterion in the delegate.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // schl, jahr and bland are not checked here because the delegate treats each as optional.
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject
                    + ") nicht korrekt");
            throw new ParameterException(
                    "Methodenparameter userObject (" + userObject
                            + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;
        R1001Object[] list = null;

        try {
            database.info("Beginn der Datenbank-Transaktion");

            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        try {
            // Delegates the query; the commit below only ends the read transaction.
            list = loadEintraege(schl, jahr, bland, userObject,
                    sess);

            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }

            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));

            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null)
                            && (sess.getTransaction() != null)) {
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

            // A query error leaves the method without a result, after the rollback.
            throw e;
        } catch (Exception ex) {
            database.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));

            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null)
                            && (sess.getTransaction() != null)) {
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
                    database
                            .error("Session konnte nicht geschlossen werden ("
                                    + e + ")");
                    throw e;
                }
            }
        }

        // The result can be a zero-length array when no row matches.
        log.debug("R\u00fcckgabeparameter <- " + list);

        return list;
    }

    /**
     * Lesen eines R1001Objects zu einer id innerhalb einer
     * Session-Transaktion.
     * 
     * @param id
     *            zu ladender Schlüssel
     * @param userObject
     *            aktuelles Userobjekt
     * @param sess
     *            aktuelle Session
     * @return R1001Object gesuchtes Object
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public R1001Object loadEintrag(R1001IdObject id,
            UserObject userObject, Session sess)
            throws ParameterException, ApplicationException,
            HibernateException, Exception {
        // Works inside the caller's transaction: it neither commits, flushes nor closes sess, and
        // it never returns null.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // All three arguments are required; the session is not created here, so a null session is
        // rejected instead of replaced.
        if ((id == null) || (userObject == null) || (sess == null)) {
            log.warn("Methodenparameter id (" + id
                    + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id
                    + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
        }

        Criteria criteria = null;
        R1001Object item = null;

        try {
            log.debug("Daten aus Tabelle '"
                    + R1001Bean.DATATABLE + "' mit id " + id
                    + " werden geladen");

            // The query starts on the mapped R1001Object class; the table name comes from the
            // mapping, not from DATATABLE.
            criteria = sess.createCriteria(R1001Object.class);

            // whereReferenzDaten receives the criteria together with the user, and its returned
            // Criteria is used from here on. Rows it excludes are never found, so to callers a
            // hidden row looks the same as one that does not exist.
            criteria = SQLBerechtigungBean.whereReferenzDaten(
                    criteria, userObject);

            // idEq compares the whole key object, so every key part in id must match; the
            // restriction added above still applies.
            criteria.add(Restrictions.idEq(id));

            // uniqueResult returns null when no row matches and throws a HibernateException when
            // more than one row does, so at most one object comes back.
            item = (R1001Object) criteria.uniqueResult();

            // A missing row becomes an ApplicationException, and the result's key is compared once
            // more with id, so a returned object always carries the requested key.
            if ((item == null) || !id.equals(item.getId())) {
                log.warn("Keine Daten in Tabelle '"
                        + R1001Bean.DATATABLE
                        + "' zur id " + id + " vorhanden");
                throw new ApplicationException("Keine Daten in Tabelle '"
                        + R1001Bean.DATATABLE
                        + "' zur id " + id + " vorhanden");
            }

            log.debug("Daten aus Tabelle '"
                    + R1001Bean.DATATABLE + "' mit id " + id
                    + " erfolgreich geladen");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));

            throw e;
        } catch (Exception ex) {
            log.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        log.debug("R\u00fcckgabeparameter <- " + item);

        return item;
    }

    /**
     * Speicherung eines R1001Objects innerhalb einer
     * Session-Transaktion.
     * 
     * @param item
     *            R1001Object, das gespeichert werden soll.
     * @param userObject
     *            aktuelles Userobjekt
     * @param sess
     *            aktuelle Session
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public void saveEintrag(R1001Object item,
            UserObject userObject, Session sess)
            throws ParameterException, ApplicationException,
            HibernateException, Exception {
        // Updates the stored row inside the caller's transaction; the field values of item are
        // written onto the instance loaded from sess.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // sess must be supplied, because the row is loaded and updated within it.
        if ((item == null) || (userObject == null) || (sess == null)) {
            log.warn("Methodenparameter item (" + item
                    + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item
                    + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
        }

        // Receives the session-attached instance, not item, so item itself never becomes attached
        // to sess.
        R1001Object itemValue = null;

        try {
            log.info("Daten in Tabelle '"
                    + R1001Bean.DATATABLE + "' mit id "
                    + item.getId() + " werden gespeichert");

            // Loading through loadEintrag applies the same access restriction as reading; a
            // missing or hidden row fails here with ApplicationException before any field is
            // copied.
            itemValue = loadEintrag(item.getId(), userObject, sess);

            if (itemValue == null) {
                log.warn("Daten in Tabelle '"
                        + R1001Bean.DATATABLE + "' mit id "
                        + item.getId()
                        + " nicht oder nicht mehr vorhanden");
                throw new ApplicationException("Daten in Tabelle '"
                        + R1001Bean.DATATABLE + "' mit id "
                        + item.getId()
                        + " nicht oder nicht mehr vorhanden");
            }

            // From here every field except the key is taken over from item; the key in item only
            // selects which row is changed.
            itemValue.setSortier(item.getSortier());

            itemValue.setKtext(item.getKtext());

            itemValue.setLtext(item.getLtext());

            itemValue.setJahrbis(item.getJahrbis());

            // With CONFIG_SETSYSTEMAENDDAT false and a date in item, that date is kept. In every
            // other case the current time is set. Example: flag false and item without a date
            // gives the current time; flag true ignores any date in item.
            if (!Constants.CONFIG_SETSYSTEMAENDDAT
                    && (item.getAenddat() != null)) {
                itemValue.setAenddat(item.getAenddat());
            } else {
                itemValue.setAenddat(new Date());
            }

            itemValue.setPruefpoly(item.getPruefpoly());

            itemValue.setPruefmitte(item.getPruefmitte());

            itemValue.setPruefhoehe(item.getPruefhoehe());

            itemValue.setPruefabgg(item.getPruefabgg());

            itemValue.setLbehurl(item.getLbehurl());

            itemValue.setLbehname(item.getLbehname());

            itemValue.setLbehplz(item.getLbehplz());

            itemValue.setLbehort(item.getLbehort());

            itemValue.setLbehstr(item.getLbehstr());

            itemValue.setLbehnr(item.getLbehnr());

            itemValue.setLbehtel(item.getLbehtel());

            itemValue.setLbehfax(item.getLbehfax());

            itemValue.setLbehemail(item.getLbehemail());

            itemValue.setF1(item.getF1());

            itemValue.setF2(item.getF2());

            itemValue.setF3(item.getF3());

            itemValue.setN1(item.getN1());

            itemValue.setN2(item.getN2());

            itemValue.setN3(item.getN3());

            // The instance was loaded in this same session, so update only registers it there; the
            // SQL update is executed at flush or commit.
            sess.update(itemValue);

            // Flushing here makes database errors appear inside this method instead of at the
            // caller's commit.
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }

            // clear detaches every object in sess, including ones the caller loaded earlier in the
            // same transaction; later changes to those objects are no longer written unless they
            // are attached again.
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }

            log.info("Daten in Tabelle '"
                    + R1001Bean.DATATABLE + "' mit id "
                    + item.getId()
                    + " erfolgreich gespeichert");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));

            throw e;
        } catch (Exception ex) {
            log.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        log.debug("Methodenende");
    }

    /**
     * Hinzufuegen eines R1001Objects innerhalb einer
     * Session-Transaktion.
     * 
     * @param item
     *            R1001Object, das hinzugefuegt werden soll.
     * @param userObject
     *            aktuelles Userobjekt
     * @param sess
     *            aktuelle Session
     * @throws ParameterException
     * @throws HibernateException
     * @throws Exception
     */
    public void addEintrag(R1001Object item,
            UserObject userObject, Session sess)
            throws ParameterException, HibernateException, Exception {
        // Inserts a new row inside the caller's transaction, under the key carried by item.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // Same checks as for the update; the fields inside item are not validated.
        if ((item == null) || (userObject == null) || (sess == null)) {
            log.warn("Methodenparameter item (" + item
                    + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item
                    + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
        }

        // A fresh object is saved instead of item, which keeps item itself out of sess and leaves
        // it under the caller's control.
        R1001Object itemValue = new R1001Object();

        try {
            log.info("Daten in Tabelle '"
                    + R1001Bean.DATATABLE + "' werden hinzugef\u00fcgt");

            // The key is taken from item as it is. No lookup through loadEintrag comes first, so
            // neither an existing row with this key nor the access restriction is checked before
            // the insert.
            itemValue.setId(item.getId());

            itemValue.setSortier(item.getSortier());

            itemValue.setKtext(item.getKtext());

            itemValue.setLtext(item.getLtext());

            itemValue.setJahrbis(item.getJahrbis());

            // Same change-date rule as in saveEintrag: the date in item survives only when
            // CONFIG_SETSYSTEMAENDDAT is false and the date is set.
            if (!Constants.CONFIG_SETSYSTEMAENDDAT
                    && (item.getAenddat() != null)) {
                itemValue.setAenddat(item.getAenddat());
            } else {
                itemValue.setAenddat(new Date());
            }

            itemValue.setPruefpoly(item.getPruefpoly());

            itemValue.setPruefmitte(item.getPruefmitte());

            itemValue.setPruefhoehe(item.getPruefhoehe());

            itemValue.setPruefabgg(item.getPruefabgg());

            itemValue.setLbehurl(item.getLbehurl());

            itemValue.setLbehname(item.getLbehname());

            itemValue.setLbehplz(item.getLbehplz());

            itemValue.setLbehort(item.getLbehort());

            itemValue.setLbehstr(item.getLbehstr());

            itemValue.setLbehnr(item.getLbehnr());

            itemValue.setLbehtel(item.getLbehtel());

            itemValue.setLbehfax(item.getLbehfax());

            itemValue.setLbehemail(item.getLbehemail());

            itemValue.setF1(item.getF1());

            itemValue.setF2(item.getF2());

            itemValue.setF3(item.getF3());

            itemValue.setN1(item.getN1());

            itemValue.setN2(item.getN2());

            itemValue.setN3(item.getN3());

            // save registers the object in sess; when the insert actually reaches the database
            // depends on the flush below or the caller's commit.
            sess.save(itemValue);

            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }

            // After clear, itemValue is detached as well; later changes to it in the same
            // transaction are not written.
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }

            log.info("Daten in Tabelle '"
                    + R1001Bean.DATATABLE
                    + "' erfolgreich hinzugef\u00fcgt");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));

            throw e;
        } catch (Exception ex) {
            log.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        log.debug("Methodenende");
    }

    /**
     * Loeschen eines R1001Objects innerhalb einer
     * Session-Transaktion.
     * 
     * @param id
     *            Schlüssel des zu löschenden Objektes
     * @param userObject
     *            aktuelles Userobjekt
     * @param sess
     *            aktuelle Session
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public void deleteEintrag(R1001IdObject id,
            UserObject userObject, Session sess)
            throws ParameterException, ApplicationException,
            HibernateException, Exception {
        // Deletes one row inside the caller's transaction, after loading it under the user's
        // access restriction.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if ((id == null) || (userObject == null) || (sess == null)) {
            log.warn("Methodenparameter id (" + id
                    + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id
                    + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
        }

        R1001Object itemValue = null;

        try {
            log.info("Daten aus Tabelle '"
                    + R1001Bean.DATATABLE + "' mit id " + id
                    + " werden gel\u00f6scht");

            // The row is loaded first, so deleting a key that does not exist or is hidden fails
            // with ApplicationException and sess.delete receives an instance attached to this
            // session.
            itemValue = loadEintrag(id, userObject, sess);

            // loadEintrag never returns null, so delete always gets an object.
            sess.delete(itemValue);

            // With flushing on, a database constraint that blocks the delete is reported here
            // rather than at commit.
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }

            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }

            log.info("Daten aus Tabelle '"
                    + R1001Bean.DATATABLE + "' mit id " + id
                    + " erfolgreich gel\u00f6scht");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));

            throw e;
        } catch (Exception ex) {
            log.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        log.debug("Methodenende");
    }

    /**
     * Lesen aller R1001Object zu Bland innerhalb einer
     * Session-Transaktion.
     * 
     * @param bland00
     *            = <TRUE> bzw. <FALSE> fuer Eintraege für Bland = 00
     *            aufnehmen bzw. nicht aufnehmen
     * @param blandUser
     *            = <TRUE> bzw. <FALSE> fuer Eintraege für Bland =
     *            userObject.getLand() aufnehmen bzw. nicht aufnehmen
     * @param userObject
     *            aktuelles Userobjekt
     * @param sess
     *            aktuelle Session
     * @return R1001Object[] Liste der gueltigen Referenzdaten
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    @SuppressWarnings(value = "unchecked")
    public R1001Object[] loadEintraege(boolean bland00,
            boolean blandUser, UserObject userObject, Session sess)
            throws ParameterException, ApplicationException,
            HibernateException, Exception {
        // List query inside the caller's transaction; the access restriction always applies, and
        // the two flags add at most one grouped bland condition.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // The flags are primitives and need no check; both false simply means no bland condition.
        if ((userObject == null) || (sess == null)) {
            log.warn("Methodenparameter userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException(
                    "Methodenparameter userObject (" + userObject
                            + ") oder sess (" + sess + ") nicht korrekt");
        }

        Criteria criteria = null;
        List result = null;
        R1001Object[] list = null;

        try {
            log.debug("Daten aus Tabelle '"
                    + R1001Bean.DATATABLE
                    + "' mit Bland00 "
                    + bland00
                    + " bzw. BlandUser "
                    + blandUser
                    + " werden geladen");

            // The table name for the query comes from the R1001Object mapping.
            criteria = sess.createCriteria(R1001Object.class);

            // Every row returned below has passed whereReferenzDaten for this user; the bland
            // conditions can only narrow that set.
            criteria = SQLBerechtigungBean.whereReferenzDaten(
                    criteria, userObject);

            // The bland restrictions are ORed with each other and ANDed with the access
            // restriction. With bland00 alone, only rows with bland "00" or null are returned.
            // With both flags, those rows are returned together with the rows of the user land.
            // With neither flag, no bland restriction is added.
            Disjunction blandOr = Restrictions.disjunction();

            // like with "00" and no wildcard character matches exactly "00"; isNull is added so
            // rows without a land count as general rows too.
            if (bland00) {
                blandOr.add(Restrictions.or(Restrictions
                        .like("id.bland", "00"), Restrictions
                        .isNull("id.bland")));
            }

            if (blandUser) {
                // The user's land is used as a like pattern, so it matches exactly unless it
                // contains % or _ characters.
                if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
                    blandOr.add(Restrictions.like("id.bland", userObject
                            .getLand()));
                } else {
                    // When the user's land fails isNotEmpty, blandUser selects every row whose
                    // bland is set and is not "00". Example with both flags and such a user: "00",
                    // null and all other lands are ORed, so only the access restriction remains.
                    blandOr.add(Restrictions.and(Restrictions.not(Restrictions
                            .like("id.bland", "00")), Restrictions
                            .isNotNull("id.bland")));
                }
            }

            // The grouped condition is added only when at least one flag contributed to it.
            if (bland00 || blandUser) {
                criteria.add(blandOr);
            }

            // Sorts ascending by id.schl only; among rows with the same schl, this code sets no
            // order.
            if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                criteria.addOrder(Order.asc("id.schl"));
            }

            // Runs the query within sess; for no matching rows Hibernate returns an empty list.
            result = criteria.list();

            // An empty list gives a zero-length array, so callers get null only if list() itself
            // returned null.
            if (result != null) {
                // With an array of the right size, toArray fills it and returns it.
                list = (R1001Object[]) result
                        .toArray(new R1001Object[result.size()]);
            }

            log.debug("Daten aus Tabelle '"
                    + R1001Bean.DATATABLE
                    + "' mit Bland00 "
                    + bland00
                    + " bzw. BlandUser "
                    + blandUser
                    + " erfolgreich geladen");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));

            throw e;
        } catch (Exception ex) {
            log.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        log.debug("R\u00fcckgabeparameter <- " + list);

        return list;
    }

    /**
     * Loeschen der R1001Object zu Bland innerhalb einer
     * Session-Transaktion.
     * 
     * @param bland00
     *            = <TRUE> bzw. <FALSE> fuer Eintraege für Bland = 00
     *            aufnehmen bzw. nicht aufnehmen
     * @param blandUser
     *            = <TRUE> bzw. <FALSE> fuer Eintraege für Bland =
     *            userObject.getLand() aufnehmen bzw. nicht aufnehmen
     * @param userObject
     *            aktuelles Userobjekt
     * @param sess
     *            aktuelle Session
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public void deleteEintraege(boolean bland00, boolean blandUser,
            UserObject userObject, Session sess)
            throws ParameterException, ApplicationException,
            HibernateException, Exception {
        // Deletes, inside the caller's transaction, exactly the rows that loadEintraege returns
        // for the same flags and user.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if ((userObject == null) || (sess == null)) {
            log.warn("Methodenparameter userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException(
                    "Methodenparameter userObject (" + userObject
                            + ") oder sess (" + sess + ") nicht korrekt");
        }

        R1001Object[] list = null;

        try {
            // Same query as the list load, so the deleted set equals what a caller would see. With
            // both flags false there is no bland condition, and every row the access restriction
            // allows is deleted.
            list = loadEintraege(bland00, blandUser, userObject,
                    sess);

            if (list != null) {
                // Each row is deleted through deleteEintrag, which loads it again by key. That
                // keeps the loop working when CONFIG_HIBERNATE_SESSION_CLEAR has detached the
                // array's objects after the first delete, and the access restriction is applied
                // again for each row.
                for (int i = 0; i < list.length; i++) {
                    // Null entries or entries without a key are skipped, since deleteEintrag would
                    // reject them with ParameterException.
                    if ((list[i] != null)
                            && (list[i].getId() != null)) {
                        log.info("Daten aus Tabelle '"
                                + R1001Bean.DATATABLE + "' mit id "
                                + list[i].getId()
                                + " werden gel\u00f6scht");

                        // The first failing delete ends the loop. Deletes before it stay pending
                        // in sess and are undone only if the caller rolls back.
                        deleteEintrag(list[i].getId(), userObject, sess);

                        log.info("Daten aus Tabelle '"
                                + R1001Bean.DATATABLE + "' mit id "
                                + list[i].getId()
                                + " erfolgreich gel\u00f6scht");
                    }
                }
            }
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));

            throw e;
        } catch (Exception ex) {
            log.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        log.debug("Methodenende");
    }

    /**
     * Lesen aller R1001Object zu Schl/Jahr/Bland innerhalb einer
     * Session-Transaktion.
     * 
     * @param schl
     *            zu ladender Schlüssel
     * @param jahr
     *            zu ladendes Jahr
     * @param bland
     *            Bundesland
     * @param userObject
     *            aktuelles Userobjekt
     * @param sess
     *            aktuelle Session
     * @return R1001Object[] Liste der gueltigen Referenzdaten
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    @SuppressWarnings(value = "unchecked")
    public R1001Object[] loadEintraege(String schl, String jahr,
            String bland, UserObject userObject, Session sess)
            throws ParameterException, ApplicationException,
            HibernateException, Exception {
        // Search inside the caller's transaction; each of schl, jahr and bland adds a condition
        // only when it passes isNotEmpty, and the access restriction always applies.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // schl, jahr and bland may be null; only userObject and sess are required.
        if ((userObject == null) || (sess == null)) {
            log.warn("Methodenparameter userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException(
                    "Methodenparameter userObject (" + userObject
                            + ") oder sess (" + sess + ") nicht korrekt");
        }

        Criteria criteria = null;
        List result = null;
        R1001Object[] list = null;

        try {
            log.debug("Daten aus Tabelle '"
                    + R1001Bean.DATATABLE + "' mit Schl " + schl
                    + " bzw. Jahr " + jahr + " bzw. Bland " + bland
                    + " werden geladen");

            criteria = sess.createCriteria(R1001Object.class);

            criteria = SQLBerechtigungBean.whereReferenzDaten(
                    criteria, userObject);

            // schl is used as a like pattern, so it matches the key exactly unless it contains %
            // or _ characters.
            if (BasicFunktionBean.isNotEmpty(schl)) {
                criteria.add(Restrictions
                        .like("id.schl", schl));
            }

            if (BasicFunktionBean.isNotEmpty(jahr)) {
                // Keeps rows whose range contains jahr, comparing the values as the database
                // compares these columns; a null jahrvon or jahrbis leaves that side open.
                // Example: jahrvon 2005 and jahrbis 2010 match jahr 2007 but not 2011. jahrvon is
                // a key part (id.jahrvon), while jahrbis is a plain property.
                criteria.add(Restrictions.and(Restrictions.or(Restrictions
                        .le("id.jahrvon", jahr), Restrictions
                        .isNull("id.jahrvon")), Restrictions.or(Restrictions
                        .ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
            }

            // Besides the requested land, rows with "00" or no land always match, so general
            // entries come back next to the land-specific ones.
            if (BasicFunktionBean.isNotEmpty(bland)) {
                criteria
                        .add(Restrictions.or(
                                Restrictions.or(Restrictions.like(
                                        "id.bland", bland), Restrictions.like(
                                        "id.bland", "00")), Restrictions
                                        .isNull("id.bland")));
            }

            // Same ordering rule as the flag-based list: ascending by id.schl only, when
            // configured.
            if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                criteria.addOrder(Order.asc("id.schl"));
            }

            // No matching row gives an empty list and therefore a zero-length array below.
            result = criteria.list();

            if (result != null) {
                list = (R1001Object[]) result
                        .toArray(new R1001Object[result.size()]);
            }

            log.debug("Daten aus Tabelle '"
                    + R1001Bean.DATATABLE + "' mit Schl " + schl
                    + " bzw. Jahr " + jahr + " bzw. Bland " + bland
                    + " erfolgreich geladen");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: "
                    + BasicFunktionBean.getExceptionString(e));

            throw e;
        } catch (Exception ex) {
            log.error("Fehler: "
                    + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        log.debug("R\u00fcckgabeparameter <- " + list);

        return list;
    }

    /**
     * Filtern eines R1001Objects aus einem Feld von R1001Objects.
     * 
     * @param list
     *            R1001Object[], aus dem die Referenz gelesen werden
     *            soll.
     * @param schl
     *            selektierter Referenzschlüssel.
     * @param jahr
     *            selektiertes Referenzjahr.
     * @param bland
     *            selektiertes Bundesland.
     * @return item erstes R1001Object, das Schl, Jahr und Bland
     *         entspricht.
     * @throws ParameterException
     * @throws ApplicationException
     * @throws Exception
     */
    public R1001Object filterEintraege(R1001Object[] list,
            String schl, String jahr, String bland)
            throws ParameterException, ApplicationException, Exception {
        // Picks the first entry of list that meets every given criterion, in memory without a
        // session; no access restriction applies here, only to the query that filled list.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> list: " + list);
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);

        // Only a null array is rejected; an empty array runs the loop zero times and returns null.
        if (list == null) {
            log.warn("Methodenparameter list (" + list
                    + ") nicht korrekt");
            throw new ParameterException(
                    "Methodenparameter list (" + list + ") nicht korrekt");
        }

        // Stays null when no entry matches, which is a normal result and raises no exception.
        R1001Object item = null;
        boolean isCorrect = false;

        // Runs in array order, so the order of the query that built list decides which of several
        // matching entries is returned.
        for (int i = 0; i < list.length; i++) {
            // Skips null entries and entries without a key. If schl, jahr and bland all fail
            // isNotEmpty, the condition is false for every entry and null is returned, not the
            // first entry.
            if ((list[i] != null) && (list[i].getId() != null)
                    && (BasicFunktionBean.isNotEmpty(schl)
                            || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean
                            .isNotEmpty(bland))) {
                // Each entry starts as a candidate; the three checks below can only clear the
                // flag, so an entry must pass every criterion that was given.
                isCorrect = true;

                // schl is compared with equals, exactly and case-sensitively, unlike the like
                // pattern in the database query. An entry whose schl fails isNotEmpty is rejected
                // whenever schl is given.
                if (isCorrect
                        && BasicFunktionBean.isNotEmpty(schl)
                        && (!BasicFunktionBean.isNotEmpty(list[i].getId()
                                .getSchl()) || !schl.equals(list[i].getId()
                                .getSchl()))) {
                    isCorrect = false;
                }

                // Since && binds tighter than ||, the condition has a jahrvon half and a jahrbis
                // half. Each half needs its bound to fail isEmpty and then rejects when the bound
                // fails isNotEmpty, or when convertInt(jahr) is below jahrvon (first half) or
                // above jahrbis (second half). Example: with convertInt values 2005 and 2010 for
                // the bounds, 2004 and 2011 are rejected and 2007 passes.
                if (isCorrect
                        && BasicFunktionBean.isNotEmpty(jahr)
                        && (((!BasicFunktionBean.isNotEmpty(list[i].getId()
                                .getJahrvon()) || (BasicFunktionBean
                                .convertInt(jahr) < BasicFunktionBean
                                .convertInt(list[i].getId().getJahrvon())))) && !(BasicFunktionBean
                                .isEmpty(list[i].getId().getJahrvon()))

                                || (!BasicFunktionBean.isNotEmpty(list[i]
                                        .getJahrbis()) || (BasicFunktionBean
                                        .convertInt(jahr) > BasicFunktionBean
                                        .convertInt(list[i].getJahrbis())))

                                && !(BasicFunktionBean.isEmpty(list[i]
                                        .getJahrbis())))) {
                    isCorrect = false;
                }

                // Rejects only entries whose bland fails isEmpty and that either fail isNotEmpty
                // or differ from both bland and "00". Equal lands, "00" and empty lands pass,
                // matching the land condition of the database search.
                if (isCorrect
                        && BasicFunktionBean.isNotEmpty(bland)
                        && (((!BasicFunktionBean.isNotEmpty(list[i].getId()
                                .getBland()) || (!bland.equals(list[i]
                                .getId().getBland()) && !"00".equals(list[i]
                                .getId().getBland()))) && !(BasicFunktionBean
                                .isEmpty(list[i].getId().getBland()))))) {
                    isCorrect = false;
                }

                // Stops at the first entry that passed all given checks; later matches are not
                // looked at.
                if (isCorrect) {
                    item = list[i];
                    break;
                }
            }
        }

        log.debug("R\u00fcckgabeparameter <- " + item);

        // Either the first matching entry taken from list itself, or null when nothing matched.
        return item;
    }

}
