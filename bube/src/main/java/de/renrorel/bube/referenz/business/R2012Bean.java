/*
 * Reads, updates, inserts and deletes R2012Object rows through Hibernate Criteria queries and
 * session operations. Each public operation comes in two forms. The form without a Session gets
 * one from HibernateSessionFactory and begins a transaction. It then calls the Session-taking
 * form, commits, rolls back and rethrows on an exception, and closes the session in a finally
 * block. The Session-taking forms do the work inside a transaction the caller owns, so several of
 * them can share one commit. Queries pass through SQLBerechtigungBean.whereReferenzDaten with the
 * userObject, and save and delete first look the row up through loadEintrag, while filterEintraege
 * repeats a Schl/Jahr/Bland match in memory on an array already loaded.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R2012IdObject;
import de.renrorel.bube.referenz.object.R2012Object;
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
 * A business implementation handling {@link R2012Object} instances
 * in the database, using Hibernate sessions.
 */
@SuppressWarnings({"unused","rawtypes"})
public class R2012Bean implements Serializable {
    
    /**
     * serialVersionUID carries the version-id of the class for runtime type checking while reading a serialized object
     */
    private static final long serialVersionUID = 17037681642914736L;

    /* interner Logger */
    private static final Logger log = Logger.getLogger(R2012Bean.class);
    // A second logger named "database" receives the transaction begin, end and rollback messages
    // and the Hibernate error messages, so log4j configuration can route them apart from the class
    // logger.
    private static final Logger database = Logger.getLogger("database");

    // The table name this class works on; the log messages below write 'r2012' literally instead
    // of using this constant.
    public static final String DATATABLE = "r2012";

    /**
     * Loads an entry.
     *
     * @param id        the primary key to load
     * @param userObject the user-object to identify the user and to check his rights
     * @return the entry, if found
     * @throws ParameterException if parameters are invalid
     * @throws HibernateException if an error occurs during hibernate access
     * @throws Exception          if an error occurs
     */
    public R2012Object loadEintrag(R2012IdObject id, UserObject userObject) throws ParameterException,
            HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Invalid input is rejected before a session is opened, so a ParameterException from here
        // leaves no session or transaction to clean up.
        if (id == null || userObject == null) {
            log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject
                    + ") nicht korrekt");
        }
        // Declared outside the try blocks so that the rollback branches and the finally block
        // below can reach the session and transaction.
        Session sess = null;
        Transaction trx = null;
        R2012Object item = null;

        // Getting the session and beginning the transaction sit in their own try, so a failure
        // here is logged and rethrown without any rollback attempt, since no work has been done
        // yet.
        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        }
        catch (HibernateException e) {
            // HibernateException is caught ahead of Exception so it goes to the database logger
            // and is rethrown with its own type; both branches rethrow the same object unchanged.
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }
        catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        try {
            // The Session-taking overload adds the userObject restriction and throws
            // ApplicationException when no row is found; that exception reaches the generic catch
            // below and rolls the transaction back before it propagates.
            item = loadEintrag(id, userObject, sess);

            // The flag decides which handle commits: when set, the session's current transaction;
            // otherwise the trx returned by beginTransaction above. Every rollback branch in this
            // method follows the same flag, so commit and rollback always use the same handle.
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
                // The null checks let this block run even if the session or transaction was never
                // obtained; here both are set, because the first try rethrows on failure.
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
            catch (Exception exc) {
                // If the rollback itself fails, this exception propagates in place of e, and the
                // original Hibernate failure survives only in the log line written before the
                // rollback.
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        }
        catch (Exception ex) {
            // Any non-Hibernate failure, including ParameterException and ApplicationException
            // from the delegate, also causes a rollback before it is rethrown.
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
            catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw ex;
        }
        finally {
            // The finally block runs after a commit and after every rethrow; under Java rules an
            // exception thrown by close replaces any exception already propagating, and after a
            // successful commit it makes the method fail anyway.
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
        // item is never null here, because the delegate throws ApplicationException instead of
        // returning null.
        log.debug("Rückgabeparameter <- " + item);
        return (item);
    }

    /**
     * Saves/updates an entry.
     *
     * @param item      the entry to save/update
     * @param userObject the user-object to identify the user and to check his rights
     * @throws ParameterException if parameters are invalid
     * @throws HibernateException if an error occurs during hibernate access
     * @throws Exception          if an error occurs
     */
    public void saveEintrag(R2012Object item, UserObject userObject) throws ParameterException, HibernateException,
            Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Only the presence of item and userObject is checked here; whether the row exists, and
        // whether the userObject may see it, is decided later by the lookup inside the delegate.
        if (item == null || userObject == null) {
            log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject
                    + ") nicht korrekt");
        }
        Session sess = null;
        Transaction trx = null;

        // Same session and transaction setup as in loadEintrag; a failure in getSession or
        // beginTransaction is logged and rethrown without a rollback.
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

        try {
            // The delegate loads the stored row and copies the editable fields onto it. Even when
            // CONFIG_HIBERNATE_SESSION_FLUSH has already sent the SQL inside the delegate, the
            // change becomes permanent only with the commit below.
            saveEintrag(item, userObject, sess);

            // The commit handle follows the same flag as in the other wrappers.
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
            // A database error raised during flush or commit of the update ends here and undoes
            // the update before e is rethrown.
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
            catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        }
        catch (Exception ex) {
            // A row that is missing or excluded for this user reaches this branch as an
            // ApplicationException, so the transaction is rolled back even though nothing was
            // written.
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
            catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw ex;
        }
        finally {
            // Closing runs on both paths, so the session obtained above does not outlive this call
            // once the transaction was begun.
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
        // On success the update is committed and the session closed; nothing is returned, so a
        // caller must reload to see the stored Aenddat.
        log.debug("Methodenende");
    }

    /**
     * Saves a new entry.
     *
     * @param item      the entry to add
     * @param userObject the user-object to identify the user and to check his rights
     * @throws ParameterException if parameters are invalid
     * @throws HibernateException if an error occurs during hibernate access
     * @throws Exception          if an error occurs
     */
    public void addEintrag(R2012Object item, UserObject userObject) throws ParameterException, HibernateException,
            Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Null item or userObject fails fast; the fields of item are not checked here or in the
        // delegate.
        if (item == null || userObject == null) {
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
        }
        catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }
        catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        try {
            // The delegate inserts a fresh copy of item; with the session's flush mode left as it
            // is, the INSERT may run only at the commit below, so constraint errors can surface
            // from the commit rather than from the delegate.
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
            // Errors from save, flush or commit land here, and the pending insert is rolled back
            // before e is rethrown.
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
            catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        }
        catch (Exception ex) {
            // Other exceptions from the delegate also roll back the transaction, so a failed add
            // leaves no partial row.
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
            catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw ex;
        }
        finally {
            // The session is closed after the commit or rollback; the new row's object is not
            // handed back to the caller.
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
     * Deletes an entry.
     *
     * @param id        the primary key to load
     * @param userObject the user-object to identify the user and to check his rights
     * @throws ParameterException if parameters are invalid
     * @throws HibernateException if an error occurs during hibernate access
     * @throws Exception          if an error occurs
     */
    public void deleteEintrag(R2012IdObject id, UserObject userObject) throws ParameterException, HibernateException,
            Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Null id or userObject is rejected before a session is opened.
        if (id == null || userObject == null) {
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
        }
        catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }
        catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        try {
            // The delegate loads the row before deleting it, so an id that is missing or excluded
            // for this user fails with ApplicationException and no row is removed.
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
            // A Hibernate failure during delete, flush or commit rolls the deletion back before e
            // is rethrown.
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
            catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        }
        catch (Exception ex) {
            // ApplicationException for an unknown id is handled here: logged, rolled back and
            // rethrown to the caller.
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
            catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw ex;
        }
        finally {
            // The session is closed whether the delete was committed or rolled back.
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
     * Loads all entries which have Bland00 or BlandUser.
     *
     * @param bland00   restrict to Bland 00 or no Bland
     * @param blandUser use Bland of the user
     * @param userObject the user-object to identify the user and to check his rights
     * @return the entries, if found
     * @throws ParameterException if parameters are invalid
     * @throws HibernateException if an error occurs during hibernate access
     * @throws Exception          if an error occurs
     */
    public R2012Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject)
            throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Only userObject is required; the two boolean flags select the Bland restriction in the
        // delegate, and with both false every row the rights restriction passes is returned.
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }
        Session sess = null;
        Transaction trx = null;
        R2012Object[] list = null;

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

        try {
            // The delegate returns an array built from the query result, in schl order when
            // CONFIG_HIBERNATE_ORDER_LIST is set.
            list = loadEintraege(bland00, blandUser, userObject, sess);

            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            }
            else {
                // The query runs inside a transaction that is committed even though nothing was
                // changed; the read therefore uses the same commit and rollback handling as the
                // write methods.
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        }
        catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
            catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        }
        catch (Exception ex) {
            // Any exception from the query rolls back the read-only transaction and propagates; no
            // partial array is returned.
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
            catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw ex;
        }
        finally {
            // After the close the returned objects are detached, so lazy associations they may
            // have can no longer be loaded through this session.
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
        // An empty result yields a zero-length array rather than null.
        log.debug("Rückgabeparameter <- " + list);
        return (list);
    }

    /**
     * Deletes all entries which have Bland00 or BlandUser.
     *
     * @param bland00   restrict to Bland 00 or no Bland
     * @param blandUser use Bland of the user
     * @param userObject the user-object to identify the user and to check his rights
     * @throws ParameterException if parameters are invalid
     * @throws HibernateException if an error occurs during hibernate access
     * @throws Exception          if an error occurs
     */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException,
            HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Only userObject is checked; with both flags false the delegate deletes every row the
        // rights restriction lets through.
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
        }
        catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }
        catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        try {
            // All deletions of the selected set share this one transaction, so a failure on any
            // entry rolls back the ones already made.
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
            catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        }
        catch (Exception ex) {
            // An ApplicationException from deleting any single entry also undoes the whole set
            // here.
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
            catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw ex;
        }
        finally {
            // The session is closed after the bulk delete has been committed or rolled back.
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
     * Loads all entries which have Schl, Jahr or Bland.
     *
     * @param schl      the Schl to load
     * @param jahr      the Jahr to load
     * @param bland     the Bland to load
     * @param userObject the user-object to identify the user and to check his rights
     * @return the entries, if found
     * @throws ParameterException if parameters are invalid
     * @throws HibernateException if an error occurs during hibernate access
     * @throws Exception          if an error occurs
     */
    public R2012Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject)
            throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Only userObject is checked; a null or empty schl, jahr or bland is allowed and simply
        // leaves that restriction out of the query.
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }
        Session sess = null;
        Transaction trx = null;
        R2012Object[] list = null;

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

        try {
            // With all three criteria empty the delegate returns every row that the rights
            // restriction passes.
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
            catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        }
        catch (Exception ex) {
            // Any failure in the query rolls back the transaction and is rethrown.
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
            catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw ex;
        }
        finally {
            // The session is closed here, which detaches the objects in the returned array.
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
        // Returns the array from the delegate, which is empty rather than null when nothing
        // matches.
        log.debug("Rückgabeparameter <- " + list);
        return (list);
    }

    /**
     * Loads an entry.
     *
     * @param id        the primary key to load
     * @param userObject the user-object to identify the user and to check his rights
     * @param sess      the Session
     * @return the entry, if found
     * @throws ParameterException    if parameters are invalid
     * @throws ApplicationException if an application failure occurs
     * @throws HibernateException   if an error occurs during hibernate access
     * @throws Exception            if an error occurs
     */
    public R2012Object loadEintrag(R2012IdObject id, UserObject userObject, Session sess) throws ParameterException,
            ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // Unlike the wrapper, this form also needs a session, and it neither begins, commits nor
        // closes it; transaction and session handling stay with the caller.
        if (id == null || userObject == null || sess == null) {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess
                    + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
        }
        Criteria criteria = null;
        R2012Object item = null;

        try {
            log.debug("Daten aus Tabelle 'r2012' mit id " + id + " werden geladen");
            criteria = sess.createCriteria(R2012Object.class);
            // The criteria is passed through SQLBerechtigungBean.whereReferenzDaten with the
            // userObject before the key restriction is added, so rows that restriction excludes
            // count as not found.
            criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
            // idEq compares the complete composite key object and is combined with any restriction
            // added above by AND.
            criteria.add(Restrictions.idEq(id));
            // uniqueResult gives null when no row matches and throws a HibernateException if more
            // than one row matches.
            item = (R2012Object) criteria.uniqueResult();
            // The equals check also rejects a result whose key differs from the one requested.
            // Both cases become ApplicationException, so this method never returns null to its
            // callers.
            if (item == null || !id.equals(item.getId())) {
                log.warn("Keine Daten in Tabelle 'r2012' zur id " + id + " vorhanden");
                throw new ApplicationException("Keine Daten in Tabelle 'r2012' zur id " + id + " vorhanden");
            }
            log.debug("Daten aus Tabelle 'r2012' mit id " + id + " erfolgreich geladen");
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
        return (item);
    }

    /**
     * Saves/updates an entry.
     *
     * @param item      the entry to save/update
     * @param userObject the user-object to identify the user and to check his rights
     * @param sess      the Session
     * @throws ParameterException    if parameters are invalid
     * @throws ApplicationException if an application failure occurs
     * @throws HibernateException   if an error occurs during hibernate access
     * @throws Exception            if an error occurs
     */
    public void saveEintrag(R2012Object item, UserObject userObject, Session sess) throws ParameterException,
            ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if (item == null || userObject == null || sess == null) {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
                    + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
        }
        R2012Object itemValue = null;

        try {
            // The id of the incoming item selects the row; item itself is only read, never
            // attached to the session.
            log.info("Daten in Tabelle 'r2012' mit id " + item.getId() + " werden gespeichert");
            // Reloading through loadEintrag yields the instance attached to sess and applies the
            // userObject restriction; a missing or excluded row already ends the call here with
            // ApplicationException, before anything is copied.
            itemValue = loadEintrag(item.getId(), userObject, sess);
            if (itemValue == null) {
                log.warn("Daten in Tabelle 'r2012' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
                throw new ApplicationException("Daten in Tabelle 'r2012' mit id " + item.getId()
                        + " nicht oder nicht mehr vorhanden");
            }
            // Only these six fields and Aenddat are copied onto the loaded row; the key fields
            // stay as loaded, and since the lookup used item.getId() they match the caller's key
            // anyway.
            itemValue.setSortier(item.getSortier());
            itemValue.setKtext(item.getKtext());
            itemValue.setLtext(item.getLtext());
            itemValue.setAuswahl(item.getAuswahl());
            itemValue.setRefgeh(item.getRefgeh());
            itemValue.setJahrbis(item.getJahrbis());
            // Aenddat gets the current time when CONFIG_SETSYSTEMAENDDAT is on or the caller left
            // it null; only with the flag off and a value supplied does the caller's date survive.
            // For example, flag on and any item date gives the current time; flag off and a null
            // date gives the current time as well.
            if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
                itemValue.setAenddat(new Date());
            }
            else {
                itemValue.setAenddat(item.getAenddat());
            }
            // itemValue was loaded into this same session, so update works on an already attached
            // instance; the SQL UPDATE is issued at flush, here or at the caller's commit.
            sess.update(itemValue);

            // Flushing here makes constraint and mapping errors surface inside this method, where
            // they are logged, instead of at the caller's later commit.
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }

            // clear detaches every object held by sess, including ones the caller loaded earlier
            // in the same session; changes made to those objects afterwards are no longer written.
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }
            log.info("Daten in Tabelle 'r2012' mit id " + item.getId() + " erfolgreich gespeichert");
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
     * Saves a new entry.
     *
     * @param item      the entry to add
     * @param userObject the user-object to identify the user and to check his rights
     * @param sess      the Session
     * @throws ParameterException if parameters are invalid
     * @throws HibernateException if an error occurs during hibernate access
     * @throws Exception          if an error occurs
     */
    public void addEintrag(R2012Object item, UserObject userObject, Session sess) throws ParameterException,
            HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if (item == null || userObject == null || sess == null) {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
                    + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
        }
        // A new instance is filled instead of saving item itself, so the caller's object never
        // becomes attached to sess and can be reused after the call.
        R2012Object itemValue = new R2012Object();

        try {
            log.info("Daten in Tabelle 'r2012' werden hinzugefügt");
            // The key is copied from item as given, with no lookup for an existing row with the
            // same id; a duplicate is left to Hibernate and the database to reject.
            itemValue.setId(item.getId());
            itemValue.setSortier(item.getSortier());
            itemValue.setKtext(item.getKtext());
            itemValue.setLtext(item.getLtext());
            itemValue.setAuswahl(item.getAuswahl());
            itemValue.setRefgeh(item.getRefgeh());
            itemValue.setJahrbis(item.getJahrbis());
            // Same Aenddat rule as in saveEintrag: the current time unless CONFIG_SETSYSTEMAENDDAT
            // is off and item carries a date.
            if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
                itemValue.setAenddat(new Date());
            }
            else {
                itemValue.setAenddat(item.getAenddat());
            }
            // save makes itemValue persistent in sess; the INSERT is sent at the flush below when
            // that flag is set, otherwise no later than the caller's commit.
            sess.save(itemValue);

            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }

            // After this clear, itemValue and every other object of sess are detached; a later
            // saveEintrag on the same key reloads the row instead of reusing this instance.
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }
            log.info("Daten in Tabelle 'r2012' erfolgreich hinzugefügt");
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
     * Deletes an entry.
     *
     * @param id        the primary key to load
     * @param userObject the user-object to identify the user and to check his rights
     * @param sess      the Session
     * @throws ParameterException    if parameters are invalid
     * @throws ApplicationException if an application failure occurs
     * @throws HibernateException   if an error occurs during hibernate access
     * @throws Exception            if an error occurs
     */
    public void deleteEintrag(R2012IdObject id, UserObject userObject, Session sess) throws ParameterException,
            ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if (id == null || userObject == null || sess == null) {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess
                    + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
        }
        R2012Object itemValue = null;

        try {
            log.info("Daten aus Tabelle 'r2012' mit id " + id + " werden gelöscht");
            // The row is loaded first so that the rights restriction applies and an unknown id
            // fails with ApplicationException; delete then receives the attached instance instead
            // of a bare key.
            itemValue = loadEintrag(id, userObject, sess);
            // The DELETE is queued in sess and sent at the flush below or at the caller's commit;
            // until that commit a rollback can still undo it.
            sess.delete(itemValue);

            // Flushing makes a failing DELETE, for example one refused by the database, surface
            // inside this method rather than at the commit.
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }

            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }
            log.info("Daten aus Tabelle 'r2012' mit id " + id + " erfolgreich gelöscht");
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
     * Loads all entries which have Bland00 or BlandUser.
     *
     * @param bland00   restrict to Bland 00 or no Bland
     * @param blandUser use Bland of the user
     * @param userObject the user-object to identify the user and to check his rights
     * @param sess      the Session
     * @return the entries, if found
     * @throws ParameterException    if parameters are invalid
     * @throws ApplicationException if an application failure occurs
     * @throws HibernateException   if an error occurs during hibernate access
     * @throws Exception            if an error occurs
     */
    public R2012Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if (userObject == null || sess == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
                    + ") nicht korrekt");
        }
        Criteria criteria = null;
        List result = null;
        R2012Object[] list = null;

        try {
            log.debug("Daten aus Tabelle 'r2012' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
            criteria = sess.createCriteria(R2012Object.class);
            // Every query starts from the restriction that SQLBerechtigungBean.whereReferenzDaten
            // adds for the userObject; the Bland conditions below can only narrow it further.
            criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
            // The bland00 and blandUser restrictions are collected in one disjunction, so they
            // combine with OR. With both flags false, only the rights restriction applies.
            Disjunction blandRestriction = Restrictions.disjunction();
            if (bland00) {
                // like with "00" and no wildcard matches the value 00 only, and isNull adds the
                // entries that have no bland at all.
                blandRestriction.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
            }
            if (blandUser) {
                // When the user has a Land, blandUser matches the entries whose bland equals that
                // value.
                if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
                    blandRestriction.add(Restrictions.like("id.bland", userObject.getLand()));
                }
                else {
                    // Without a Land on the user, blandUser matches every entry whose bland is set
                    // and is not 00. Example: both flags true and an empty Land give (00 or null)
                    // OR (set and not 00), so every row the rights restriction passes is returned.
                    blandRestriction.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions
                            .isNotNull("id.bland")));
                }
            }
            // The disjunction is added only when at least one flag filled it, so with both flags
            // false the query carries no Bland condition.
            if (bland00 || blandUser) {
                criteria.add(blandRestriction);
            }
            // Without this flag the database decides the order of the returned array.
            if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                criteria.addOrder(Order.asc("id.schl"));
            }
            result = criteria.list();
            // Hibernate's list returns an empty list when nothing matches, so the caller gets a
            // zero-length array; list stays null only if result itself is null.
            if (result != null) {
                list = (R2012Object[]) result.toArray(new R2012Object[result.size()]);
            }
            log.debug("Daten aus Tabelle 'r2012' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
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
        return (list);
    }

    /**
     * Deletes all entries which have Bland00 or BlandUser.
     *
     * @param bland00   restrict to Bland 00 or no Bland
     * @param blandUser use Bland of the user
     * @param userObject the user-object to identify the user and to check his rights
     * @param sess      the Session
     * @throws ParameterException    if parameters are invalid
     * @throws ApplicationException if an application failure occurs
     * @throws HibernateException   if an error occurs during hibernate access
     * @throws Exception            if an error occurs
     */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if (userObject == null || sess == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
                    + ") nicht korrekt");
        }
        R2012Object[] list = null;

        try {
            // The rows to delete are selected by the same query as loadEintraege, so exactly the
            // rows it would return for these flags and this user are removed.
            list = loadEintraege(bland00, blandUser, userObject, sess);
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    // Entries without an id are skipped, since deleteEintrag would reject a null
                    // id with ParameterException.
                    if (list[i] != null && list[i].getId() != null) {
                        log.info("Daten aus Tabelle 'r2012' mit id " + list[i].getId() + " werden gelöscht");
                        // Each delete reloads its row by id through deleteEintrag. When
                        // CONFIG_HIBERNATE_SESSION_CLEAR is on, every delete clears sess and
                        // detaches the rest of the array, which works here because only the ids of
                        // the array are used afterwards. An ApplicationException on one entry
                        // stops the loop and leaves the earlier deletions to the caller's commit
                        // or rollback.
                        deleteEintrag(list[i].getId(), userObject, sess);
                        log.info("Daten aus Tabelle 'r2012' mit id " + list[i].getId() + " erfolgreich gelöscht");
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
     * Loads all entries which have Schl, Jahr or Bland.
     *
     * @param schl      the Schl to load
     * @param jahr      the Jahr to load
     * @param bland     the Bland to load
     * @param userObject the user-object to identify the user and to check his rights
     * @param sess      the Session
     * @return the entries, if found
     * @throws ParameterException    if parameters are invalid
     * @throws ApplicationException if an application failure occurs
     * @throws HibernateException   if an error occurs during hibernate access
     * @throws Exception            if an error occurs
     */
    public R2012Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if (userObject == null || sess == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
                    + ") nicht korrekt");
        }
        Criteria criteria = null;
        List result = null;
        R2012Object[] list = null;

        try {
            log.debug("Daten aus Tabelle 'r2012' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland
                    + " werden geladen");
            criteria = sess.createCriteria(R2012Object.class);
            criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
            // like without wildcards acts as an equality test, but a schl that contains the SQL
            // wildcard characters % or _ is matched as a pattern.
            if (BasicFunktionBean.isNotEmpty(schl)) {
                criteria.add(Restrictions.like("id.schl", schl));
            }
            // An entry matches jahr when jahrvon is at most jahr or null, and jahrbis is at least
            // jahr or null; jahrvon is part of the key, jahrbis a plain property. jahr is passed
            // as a String, so the comparison follows the mapped column type. Example with jahr
            // "2015": jahrvon "2010" and jahrbis null matches, jahrbis "2014" does not.
            if (BasicFunktionBean.isNotEmpty(jahr)) {
                criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions
                        .isNull("id.jahrvon")), Restrictions
                        .or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
            }
            // The requested bland, the value 00 and a missing bland all match, so general entries
            // are returned alongside the specific ones. Example with bland "05": rows with 05, 00
            // or no bland.
            if (BasicFunktionBean.isNotEmpty(bland)) {
                criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like(
                        "id.bland", "00")), Restrictions.isNull("id.bland")));
            }
            if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                criteria.addOrder(Order.asc("id.schl"));
            }
            result = criteria.list();
            // Same conversion as in the boolean overload: an empty result gives a zero-length
            // array.
            if (result != null) {
                list = (R2012Object[]) result.toArray(new R2012Object[result.size()]);
            }
            log.debug("Daten aus Tabelle 'r2012' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland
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
        return (list);
    }

    /**
     * Returns the first entry of the list which matches Schl, Jahr and Bland.
     *
     * @param list      the entries to filter
     * @param schl      the Schl to load
     * @param jahr      the Jahr to load
     * @param bland     the Bland to load
     * @return the entry, if found
     * @throws ParameterException    if parameters are invalid
     * @throws ApplicationException if an application failure occurs
     * @throws Exception            if an error occurs
     */
    public R2012Object filterEintraege(R2012Object[] list, String schl, String jahr, String bland)
            throws ParameterException, ApplicationException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> list: " + list);
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);

        // Only a null array is rejected; an empty array skips the loop and returns null.
        if (list == null) {
            log.warn("Methodenparameter list (" + list + ") nicht korrekt");
            throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
        }
        R2012Object item = null;
        boolean isCorrect = false;

        // Entries are checked in array order and the first accepted one is returned. With schl,
        // jahr and bland all empty, the condition below is never true, so the result is null even
        // for a non-empty list.
        for (int i = 0; i < list.length; i++) {
            if (list[i] != null && list[i].getId() != null) {
                if (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland)) {
                    // isCorrect starts as true for each entry; every non-empty criterion can set
                    // it false, and later checks run only while it is still true.
                    isCorrect = true;
                    if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
                        // The entry must have a non-empty schl that equals the requested one by
                        // String.equals, which is case-sensitive and knows no wildcards, unlike
                        // the like in the query.
                        if (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl())) {
                            isCorrect = false;
                        }
                    }
                    if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
                        // If isEmpty is the exact negation of isNotEmpty, an entry is rejected
                        // when jahrvon is set and jahr is numerically below it, or jahrbis is set
                        // and jahr is above it; an empty bound does not limit. Values go through
                        // convertInt, so the comparison is numeric. Example with jahr "2015":
                        // jahrvon "2010" and jahrbis "2014" rejects, because 2015 is greater than
                        // 2014.
                        if (((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean
                                .convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()))
                                || ((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean
                                        .convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis()))) {
                            isCorrect = false;
                        }
                    }
                    if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
                        // Read the same way, an entry is rejected only when its bland is set,
                        // differs from the requested bland and is not "00". Example with bland
                        // "05": entries with 05, 00 or no bland pass, and one with 07 is rejected.
                        if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (!bland.equals(list[i].getId()
                                .getBland()) && !"00".equals(list[i].getId().getBland()))) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
                            isCorrect = false;
                        }
                    }
                    if (isCorrect) {
                        // The break keeps the first accepted entry, so with several matches the
                        // order of the input array decides which one is returned.
                        item = list[i];
                        break;
                    }
                }
            }
        }
        // item is null when no entry passed all the non-empty criteria.
        log.debug("Rückgabeparameter <- " + item);
        return (item);
    }
}
