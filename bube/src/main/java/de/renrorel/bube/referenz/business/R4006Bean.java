/*
 * Provides create, read, update and delete access to the r4006 reference table through Hibernate,
 * in two layers. Each method without a Session argument checks its parameters, opens its own
 * session and transaction, calls the overload of the same name that takes a Session, then commits,
 * or rolls back and rethrows, and closes the session in a finally block. The Session overloads do
 * the work inside a caller's transaction, so several of them can be combined, as the bulk delete
 * does with the list query and single deletes. The bean keeps no instance state, and every query
 * built here is first narrowed by SQLBerechtigungBean.whereReferenzDaten for the given user.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R4006IdObject;
import de.renrorel.bube.referenz.object.R4006Object;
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
 * Facade-Bean der Referenztabelle r4006.
 */
public class R4006Bean implements Serializable {

	private static final long serialVersionUID = -382890716999834697L;

	/** Logger fuer Fehlerausgaben. */
    static final private Logger log = Logger.getLogger(R4006Bean.class);

    /** Log-Appender fuer Datenbankausgaben. */
    static final private Logger database = Logger.getLogger("database");

    /**
     * Name der Tabelle.
     */
    public static final String DATATABLE = "r4006";

    /**
     * Laedt einen Eintrag aus der Datenbank anhand der uebergebenen id. Die Daten werden
     * zurueckgegeben.
     * 
     * @param R4006IdObject
     *            id
     * @param UserObject
     *            userObject
     * @return R4006Object
     * @throws ParameterException
     * @throws HibernateException
     * @throws Exception
     */
    public R4006Object loadEintrag(R4006IdObject id, UserObject userObject) 
                                    throws ParameterException, HibernateException, Exception {
        // Returns the row loaded by the Session overload, which throws ApplicationException
        // instead of returning null, so on success item is non-null; that exception also causes a
        // rollback before it reaches the caller.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // Both arguments are required, and the check runs before any session is opened, so a
        // ParameterException costs no database resources.
        if (id == null || userObject == null) {
            log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") " 
                        + "nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" 
                        + userObject + ") nicht korrekt");
        }
        // Declared outside the try blocks so that the commit, rollback and finally code further
        // down can reach them.
        Session sess = null;
        Transaction trx = null;
        R4006Object item = null;
        // Opening the session and starting the transaction sit in their own try block: a failure
        // here is only logged and rethrown, because no transaction exists yet that could be rolled
        // back.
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
            // The lookup runs in the session opened above, so it takes part in the same
            // transaction that is committed next.
            item = loadEintrag(id, userObject, sess);
            // The configuration flag selects which handle is committed: the session's current
            // transaction or the trx reference kept from beginTransaction. The rollback code below
            // follows the same flag, so commit and rollback always address the same handle.
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                sess.getTransaction().commit();
            else
                trx.commit();
            database.info("Ende der Datenbank-Transaktion");
        }
        catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    // The null checks keep the rollback from raising a NullPointerException on top
                    // of the original error.
                    if (sess != null && sess.getTransaction() != null) 
                        sess.getTransaction().rollback();
                }
                else {
                    if (trx != null) 
                        trx.rollback();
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
                    if (sess != null && sess.getTransaction() != null) 
                        sess.getTransaction().rollback();
                }
                else {
                    if (trx != null) 
                        trx.rollback();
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
            // Runs on success and on every failure path after the session was opened. An exception
            // from close propagates and, by Java's finally semantics, replaces a return value or
            // an exception already on its way out.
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
        log.debug("R\u00fcckgabeparameter <- " + item);
        return item;
    }

    /**
     * Speichert einen Eintrag in der Datenbank.
     * 
     * @param R4006Object
     *            item
     * @param UserObject
     *            userObject
     * @return void
     * @throws ParameterException
     * @throws HibernateException
     * @throws Exception
     */
    public void saveEintrag(R4006Object item, UserObject userObject) 
                                    throws ParameterException, HibernateException, Exception {
        // Updates an existing row in one transaction; the Session overload copies the editable
        // fields from item onto the stored row, so a row that is missing or hidden from the user
        // ends in ApplicationException and a rollback.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        if (item == null || userObject == null) {
            log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") " 
                        + "nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" 
                        + userObject + ") nicht korrekt");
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
            // The changes of the update, including any flush the delegate performs, become durable
            // only with the commit that follows; on failure they are rolled back as a whole.
            saveEintrag(item, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                sess.getTransaction().commit();
            else
                trx.commit();
            database.info("Ende der Datenbank-Transaktion");
        }
        catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if (sess != null && sess.getTransaction() != null) 
                        sess.getTransaction().rollback();
                }
                else {
                    if (trx != null) 
                        trx.rollback();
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
                    if (sess != null && sess.getTransaction() != null) 
                        sess.getTransaction().rollback();
                }
                else {
                    if (trx != null) 
                        trx.rollback();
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
     * Fuegt einen Eintrag der Datenbank hinzu.
     * 
     * @param R4006Object
     *            item
     * @param UserObject
     *            userObject
     * @return void
     * @throws ParameterException
     * @throws HibernateException
     * @throws Exception
     */
    public void addEintrag(R4006Object item, UserObject userObject) throws ParameterException, 
                                    HibernateException, Exception {
        // Inserts item as a new row in one transaction. Unlike update and delete, the insert path
        // does not load the row first, so no user restriction is applied and an already existing
        // key is reported by Hibernate or the database rather than by ApplicationException.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        if (item == null || userObject == null) {
            log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") " 
                        + "nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" 
                        + userObject + ") nicht korrekt");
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
            // When the delegate does not flush, the commit is what sends the insert to the
            // database, so a key violation may first appear at this point; it still ends in the
            // rollback branch.
            addEintrag(item, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                sess.getTransaction().commit();
            else
                trx.commit();
            database.info("Ende der Datenbank-Transaktion");
        }
        catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if (sess != null && sess.getTransaction() != null) 
                        sess.getTransaction().rollback();
                }
                else {
                    if (trx != null) 
                        trx.rollback();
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
                    if (sess != null && sess.getTransaction() != null) 
                        sess.getTransaction().rollback();
                }
                else {
                    if (trx != null) 
                        trx.rollback();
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
     * Loescht einen Eintrag aus der Datenbank.
     * 
     * @param R4006IdObject
     *            id
     * @param UserObject
     *            userObject
     * @return void
     * @throws ParameterException
     * @throws HibernateException
     * @throws Exception
     */
    public void deleteEintrag(R4006IdObject id, UserObject userObject) throws ParameterException, 
                                    HibernateException, Exception {
        // Deletes one row in its own transaction; the Session overload loads it through
        // loadEintrag first, so a missing or not permitted id leads to ApplicationException and
        // nothing is deleted.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        if (id == null || userObject == null) {
            log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") " 
                        + "nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" 
                        + userObject + ") nicht korrekt");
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
            deleteEintrag(id, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                sess.getTransaction().commit();
            else
                trx.commit();
            database.info("Ende der Datenbank-Transaktion");
        }
        catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if (sess != null && sess.getTransaction() != null) 
                        sess.getTransaction().rollback();
                }
                else {
                    if (trx != null) 
                        trx.rollback();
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
                    if (sess != null && sess.getTransaction() != null) 
                        sess.getTransaction().rollback();
                }
                else {
                    if (trx != null) 
                        trx.rollback();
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
     * Laedt mehrere Eintraege aus der Datenbank.
     * 
     * @param boolean
     *            bland00
     * @param boolean
     *            blandUser
     * @param UserObject
     *            userObject
     * @return R4006Object[]
     * @throws ParameterException
     * @throws HibernateException
     * @throws Exception
     */
    public R4006Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) 
                                throws ParameterException, HibernateException, Exception {
        // Returns the rows selected by the two land flags, read in a short transaction that is
        // committed although nothing is written. The array has one element per matching row and is
        // zero-length when none match.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // Only userObject is checked; the two flags are primitives and cannot be null.
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject 
                        + ") nicht korrekt");
        }
        Session sess = null;
        Transaction trx = null;
        R4006Object[] list = null;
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
            list = loadEintraege(bland00, blandUser, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                sess.getTransaction().commit();
            else
                trx.commit();
            database.info("Ende der Datenbank-Transaktion");
        }
        catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if (sess != null && sess.getTransaction() != null) 
                        sess.getTransaction().rollback();
                }
                else {
                    if (trx != null) 
                        trx.rollback();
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
                    if (sess != null && sess.getTransaction() != null) 
                        sess.getTransaction().rollback();
                }
                else {
                    if (trx != null) 
                        trx.rollback();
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
        log.debug("R\u00fcckgabeparameter <- " + list);
        return list;
    }

    /**
     * Loescht mehrere Eintraege aus der Datenbank.
     * 
     * @param boolean
     *            bland00
     * @param boolean
     *            blandUser
     * @param UserObject
     *            userObject
     * @return void
     * @throws ParameterException
     * @throws HibernateException
     * @throws Exception
     */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) 
                                        throws ParameterException, HibernateException, Exception {
        // Removes every row the flag query returns inside one transaction, so when any single
        // delete fails the rollback restores all rows deleted before it.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject 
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
            // The list query and all single deletes share this session, which is why the Session
            // overload is called instead of the wrapper variants.
            deleteEintraege(bland00, blandUser, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                sess.getTransaction().commit();
            else
                trx.commit();
            database.info("Ende der Datenbank-Transaktion");
        }
        catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if (sess != null && sess.getTransaction() != null) 
                        sess.getTransaction().rollback();
                }
                else {
                    if (trx != null) 
                        trx.rollback();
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
                    if (sess != null && sess.getTransaction() != null) 
                        sess.getTransaction().rollback();
                }
                else {
                    if (trx != null) 
                        trx.rollback();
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
     * Laedt Eintraege aus der Datenbank anhand der uebergebenen Parameter. Die Daten werden
     * zurueckgegeben.
     * 
     * @param String
     *            schl
     * @param String
     *            jahr
     * @param String
     *            bland
     * @param UserObject
     *            userObject
     * @return R4006Object[]
     * @throws ParameterException
     * @throws HibernateException
     * @throws Exception
     */
    public R4006Object[] loadEintraege(String schl, String jahr, String bland, 
                        UserObject userObject) throws ParameterException, HibernateException, 
                        Exception {
        // Returns rows matching key, year and land; each filter is optional, so with all three
        // empty the result holds every row the user restriction allows.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // schl, jahr and bland may be null; only the user is required at this level.
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject 
                        + ") nicht korrekt");
        }
        Session sess = null;
        Transaction trx = null;
        R4006Object[] list = null;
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
            list = loadEintraege(schl, jahr, bland, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                sess.getTransaction().commit();
            else
                trx.commit();
            database.info("Ende der Datenbank-Transaktion");
        }
        catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if (sess != null && sess.getTransaction() != null) 
                        sess.getTransaction().rollback();
                }
                else {
                    if (trx != null) 
                        trx.rollback();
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
                    if (sess != null && sess.getTransaction() != null) 
                        sess.getTransaction().rollback();
                }
                else {
                    if (trx != null) 
                        trx.rollback();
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
        log.debug("R\u00fcckgabeparameter <- " + list);
        return list;
    }

    /**
     * Laedt einen Eintrag aus der Datenbank anhand der uebergebenen id. Die Daten werden
     * zurueckgegeben.
     * 
     * @param R4006IdObject
     *            id
     * @param UserObject
     *            userObject
     * @param Session
     *            sess
     * @return R4006Object
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public R4006Object loadEintrag(R4006IdObject id, UserObject userObject, Session sess) throws 
                                ParameterException, ApplicationException, HibernateException, 
                                Exception {
        // Reads one row by its id object, whose fields schl, jahrvon and bland appear in the
        // queries below, using the caller's session and transaction; it neither commits nor closes
        // anything, which is left to the caller.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // The session is mandatory because this overload never opens one; callers without a
        // session use the two-argument variant.
        if (id == null || userObject == null || sess == null) {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") " 
                        + "oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + "), userObject (" 
                        + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        Criteria criteria = null;
        R4006Object item = null;
        try {
            log.debug("Daten aus Tabelle 'r4006' mit id " + id + " werden geladen");
            // The query is built in three steps: the entity criteria, the user-specific
            // restriction from SQLBerechtigungBean, and the key restriction. Restrictions added to
            // a Criteria are combined with AND, so a row must satisfy both.
            criteria = sess.createCriteria(R4006Object.class);
            criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
            criteria.add(Restrictions.idEq(id));
            // uniqueResult returns null for no match and throws for more than one; with idEq on
            // the key at most one row can match.
            item = (R4006Object)criteria.uniqueResult();
            // A missing row, or one excluded by the user restriction, becomes
            // ApplicationException, so callers never get null from this method. The second test
            // compares the loaded id with the requested one through the id object's equals.
            if (item == null || !id.equals(item.getId())) {
                log.warn("Keine Daten in Tabelle 'r4006' zur id " + id + " vorhanden");
                throw new ApplicationException("Keine Daten in Tabelle 'r4006' zur id " + id 
                        + " vorhanden");
            }
            log.debug("Daten aus Tabelle 'r4006' mit id " + id + " erfolgreich geladen");
        }
        catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }
        catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("R\u00fcckgabeparameter <- " + item);
        return item;
    }

    /**
     * Speichert einen Eintrag in der Datenbank.
     * 
     * @param R4006Object
     *            item
     * @param UserObject
     *            userObject
     * @param Session
     *            sess
     * @return void
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public void saveEintrag(R4006Object item, UserObject userObject, Session sess) throws 
                            ParameterException, ApplicationException, 
                            HibernateException, Exception {
        // Applies the editable values of item to the stored row identified by item's id, inside
        // the caller's transaction.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (item == null || userObject == null || sess == null) {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") " 
                        + "oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" 
                        + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        R4006Object itemValue = null;
        try {
            log.info("Daten in Tabelle 'r4006' mit id " + item.getId() 
                        + " werden gespeichert");
            // Loading the stored row first subjects the update to the same existence and user
            // checks as a read, and yields a persistent object whose key stays as loaded while the
            // other fields are overwritten.
            itemValue = loadEintrag(item.getId(), userObject, sess);
            if (itemValue == null) {
                log.warn("Daten in Tabelle 'r4006' mit id " + item.getId() + " nicht oder nicht " 
                        + "mehr vorhanden");
                throw new ApplicationException("Daten in Tabelle 'r4006' mit id " + item.getId() 
                        + " nicht oder nicht mehr vorhanden");
            }
            // Only these six fields and the change date are copied; the key of the stored row is
            // not touched, so this method cannot move a row to another key.
            itemValue.setSortier(item.getSortier());
            itemValue.setKtext(item.getKtext());
            itemValue.setLtext(item.getLtext());
            itemValue.setRefbrkat(item.getRefbrkat());
            itemValue.setAusn(item.getAusn());
            itemValue.setJahrbis(item.getJahrbis());
            // Change-date rule: when the configuration forces the system time, or the caller sent
            // no date, the current time is stored; otherwise the caller's value is kept. Example:
            // with the flag off and item.getAenddat() set, that date is stored unchanged.
            if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
                itemValue.setAenddat(new java.util.Date());
            }
            else {
                itemValue.setAenddat(item.getAenddat());
            }
            // update on the object loaded in this session schedules the write; without a flush the
            // SQL is issued at the latest when the caller commits.
            sess.update(itemValue);
            // Flushing here makes database errors such as constraint violations surface inside
            // this method instead of at the caller's commit.
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
                sess.flush();
            // Clearing detaches every object the session holds, including ones the caller loaded
            // earlier in the same transaction; later changes to them are no longer tracked by this
            // session.
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
                sess.clear();
            log.info("Daten in Tabelle 'r4006' mit id " + item.getId() + " erfolgreich gespeichert");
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
     * Fuegt einen Eintrag der Datenbank hinzu.
     * 
     * @param R4006Object
     *            item
     * @param UserObject
     *            userObject
     * @param Session
     *            sess
     * @return void
     * @throws ParameterException
     * @throws HibernateException
     * @throws Exception
     */
    public void addEintrag(R4006Object item, UserObject userObject, Session sess) throws 
                            ParameterException, HibernateException, Exception {
        // Creates a fresh entity from item's values and saves it; item itself is not handed to the
        // session by this call.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (item == null || userObject == null || sess == null) {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") " 
                        + "oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" 
                        + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        // A new instance is filled field by field rather than saving item directly; its id is
        // taken from item, so the caller decides the key of the new row.
        R4006Object itemValue = new R4006Object();
        try {
            log.info("Daten in Tabelle 'r4006' werden hinzugef\u00fcgt");
            itemValue.setId(item.getId());
            itemValue.setSortier(item.getSortier());
            itemValue.setKtext(item.getKtext());
            itemValue.setLtext(item.getLtext());
            itemValue.setRefbrkat(item.getRefbrkat());
            itemValue.setAusn(item.getAusn());
            itemValue.setJahrbis(item.getJahrbis());
            // Same change-date rule as in saveEintrag: for example, with the flag off and no date
            // in item, the current time is stored.
            if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
                itemValue.setAenddat(new java.util.Date());
            }
            else {
                itemValue.setAenddat(item.getAenddat());
            }
            // save makes the new instance persistent; without a flush the INSERT may be deferred
            // until the caller's commit.
            sess.save(itemValue);
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
                sess.flush();
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
                sess.clear();
            log.info("Daten in Tabelle 'r4006' erfolgreich hinzugef\u00fcgt");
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
     * Loescht einen Eintrag aus der Datenbank.
     * 
     * @param R4006IdObject
     *            id
     * @param UserObject
     *            userObject
     * @param Session
     *            sess
     * @return void
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public void deleteEintrag(R4006IdObject id, UserObject userObject, Session sess) throws 
                            ParameterException, ApplicationException, 
                            HibernateException, Exception {
        // Deletes one row in the caller's transaction; the row must exist and be visible to the
        // user.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (id == null || userObject == null || sess == null) {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") " 
                        + "oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + "), userObject (" 
                        + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        R4006Object itemValue = null;
        try {
            log.info("Daten aus Tabelle 'r4006' mit id " + id + " werden gel\u00f6scht");
            // Loading first ensures the row exists and passes the user restriction; if not,
            // ApplicationException is thrown before delete is called, so delete never receives
            // null from this path.
            itemValue = loadEintrag(id, userObject, sess);
            // Deletion is scheduled on the instance just loaded in this session; the DELETE
            // statement is issued at flush or commit.
            sess.delete(itemValue);
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) 
                sess.flush();
            // A clear here also detaches objects a looping caller may still hold; deleteEintraege
            // copes with that by passing only ids, which are reloaded for each delete.
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) 
                sess.clear();
            log.info("Daten aus Tabelle 'r4006' mit id " + id + " erfolgreich gel\u00f6scht");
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
     * Loescht mehrere Eintraege aus der Datenbank.
     * 
     * @param boolean
     *            bland00
     * @param boolean
     *            blandUser
     * @param UserObject
     *            userObject
     * @param Session
     *            sess
     * @return void
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, 
                            Session sess) throws ParameterException, 
                            ApplicationException, HibernateException, Exception {
        // Bulk delete built from the flag query and the single-row delete, all within the caller's
        // session, so the caller's commit or rollback covers every row.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (userObject == null || sess == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" 
                        + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject 
                        + ") oder sess (" + sess + ") nicht korrekt");
        }
        R4006Object[] list = null;
        try {
            // The rows to delete are chosen with the same flag semantics and user restriction as
            // loadEintraege.
            list = loadEintraege(bland00, blandUser, userObject, sess);
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    // Entries without an id are skipped, because deleteEintrag would reject a null
                    // id with ParameterException and abort the whole loop.
                    if (list[i] != null && list[i].getId() != null) {
                        log.info("Daten aus Tabelle 'r4006' mit id " + list[i].getId() 
                                + " werden gel\u00f6scht");
                        // Each delete reloads its row by id, one query per row, which keeps
                        // working after a session clear has detached the array's objects. A
                        // failure stops the loop; rows deleted before it stay pending until the
                        // caller commits or rolls back.
                        deleteEintrag(list[i].getId(), userObject, sess);
                        log.info("Daten aus Tabelle 'r4006' mit id " + list[i].getId() 
                                + " erfolgreich gel\u00f6scht");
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
     * Laedt mehrere Eintraege aus der Datenbank anhand der uebergebenen Parameter.
     * 
     * @param String
     *            schl
     * @param String
     *            jahr
     * @param String
     *            bland
     * @param UserObject
     *            userObject
     * @param Session
     *            sess
     * @return R4006Object[]
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public R4006Object[] loadEintraege(String schl, String jahr, String bland, 
                                UserObject userObject, Session sess) throws 
                                ParameterException, ApplicationException, 
                                HibernateException, Exception {
        // Builds a criteria query from up to three optional filters on top of the user restriction
        // and returns the matches as an array.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (userObject == null || sess == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" 
                        + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject 
                        + ") oder sess (" + sess + ") nicht korrekt");
        }
        Criteria criteria = null;
        java.util.List result = null;
        R4006Object[] list = null;
        try {
            log.debug("Daten aus Tabelle 'r4006' mit Schl " + schl + " bzw. Jahr " + jahr 
                        + " bzw. Bland " + bland + " werden geladen");
            criteria = sess.createCriteria(R4006Object.class);
            // The filters below are added to the criteria returned by whereReferenzDaten, and
            // Criteria combines added restrictions with AND, so they can only narrow what the user
            // may see.
            criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
            if (BasicFunktionBean.isNotEmpty(schl)) {
                // like without wildcard characters behaves as equality; a schl containing % or _
                // matches as a pattern, for example "A%" selects every key starting with A.
                criteria.add(Restrictions.like("id.schl", schl));
            }
            if (BasicFunktionBean.isNotEmpty(jahr)) {
                // Validity window: a row matches when jahrvon is at most jahr or null, and jahrbis
                // is at least jahr or null, compared by the database. Example with jahr "2010":
                // jahrvon "2005" with jahrbis "2015" is kept, jahrbis "2008" is dropped, and a row
                // with both bounds null is kept.
                criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), 
                        Restrictions.isNull("id.jahrvon")), Restrictions.or(
                        Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
            }
            if (BasicFunktionBean.isNotEmpty(bland)) {
                // Land filter: rows of the requested land, rows with the general code "00", and
                // rows without a land all pass. Example: bland "05" keeps "05", "00" and null, but
                // drops "07".
                criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), 
                        Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
            }
            // Sorting by key is switched by configuration; without it the row order is whatever
            // the database returns.
            if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                criteria.addOrder(Order.asc("id.schl"));
            }
            // An empty result yields a zero-length array, not null; list stays null only if
            // criteria.list() returned null.
            result = criteria.list();
            if (result != null) {
                // Passing a correctly sized typed array lets toArray fill and return it, giving an
                // R4006Object[] rather than an Object[].
                list = (R4006Object[])result.toArray(new R4006Object[result.size()]);
            }
            log.debug("Daten aus Tabelle 'r4006' mit Schl " + schl + " bzw. Jahr " + jahr 
                        + " bzw. Bland " + bland + " erfolgreich geladen");
        }
        catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }
        catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("R\u00fcckgabeparameter <- " + list);
        return list;
    }

    /**
     * Laedt mehrere Eintraege aus der Datenbank anhand der uebergebenen Parameter.
     * 
     * @param boolean
     *            bland00
     * @param boolean
     *            blandUser
     * @param UserObject
     *            userObject
     * @param Session
     *            sess
     * @return R4006Object[]
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public R4006Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, 
                                Session sess) throws ParameterException, 
                                ApplicationException, HibernateException, Exception {
        // Selects rows by land category, general rows, the user's land, or both, always within the
        // user restriction.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (userObject == null || sess == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" 
                        + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") " 
                        + "oder sess (" + sess + ") nicht korrekt");
        }
        Criteria criteria = null;
        java.util.List result = null;
        R4006Object[] list = null;
        try {
            log.debug("Daten aus Tabelle 'r4006' mit Bland00 " + bland00 + " bzw. BlandUser " 
                        + blandUser + " werden geladen");
            criteria = sess.createCriteria(R4006Object.class);
            criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
            Disjunction blandOr = Restrictions.disjunction();
            // The flag restrictions are ORed. With both flags set and a user land, rows whose bland
            // matches "00"-or-null or the user's land remain. With neither flag set, every row the
            // permission filter allows is returned.
            if (bland00) {
                blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), 
                        Restrictions.isNull("id.bland")));
            }
            if (blandUser) {
                // The user's land comes from userObject.getLand(); with land "05" this branch adds
                // rows whose land is "05" to the result.
                if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
                    blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
                }
                else {
                    // When the user has no land, blandUser widens to all land-specific rows, those
                    // whose land is neither "00" nor null. Example: with bland00 false, rows "05"
                    // and "07" are returned, while "00" and null rows are not.
                    blandOr.add(Restrictions.and(Restrictions.not(
                        Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
                }
            }
            // The disjunction is added only when at least one flag is set, so with both flags
            // false the query carries no land condition at all.
            if (bland00 || blandUser) criteria.add(blandOr);
            if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                criteria.addOrder(Order.asc("id.schl"));
            }
            // The result follows the same array conversion as the other list query: zero-length
            // when nothing matches.
            result = criteria.list();
            if (result != null) {
                list = (R4006Object[])result.toArray(new R4006Object[result.size()]);
            }
            log.debug("Daten aus Tabelle 'r4006' mit Bland00 " + bland00 + " bzw. BlandUser " 
                + blandUser + " erfolgreich geladen");
        }
        catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }
        catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("R\u00fcckgabeparameter <- " + list);
        return list;
    }
    
    /**
     * Filtert mehrere Eintraege anhand der uebergebenen Parameter.
     * 
     * @param R4006Object[]
     *            list
     * @param String
     *            schl
     * @param String
     *            jahr
     * @param String
     *            bland
     * @return R4006Object
     * @throws ParameterException
     * @throws ApplicationException
     * @throws Exception
     */
    public R4006Object filterEintraege(R4006Object[] list, String schl, String jahr, String bland) 
                                                throws ParameterException, ApplicationException, 
                                                Exception {
        // Searches an array already in memory, without a session, and returns the first element
        // that passes all non-empty filters, or null when none does.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> list: " + list);
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        // Only a null array is rejected; an empty array simply yields null.
        if (list == null) {
            log.warn("Methodenparameter list (" + list + ") nicht korrekt");
            throw new ParameterException("Methodenparameter list (" + list 
                        + ") nicht korrekt");
        }
        R4006Object item = null;
        boolean isCorrect;
        for (int i = 0; i < list.length; i++) {
            // Elements that are null or lack an id are skipped, and when schl, jahr and bland are
            // all empty no element is examined, so the result is null rather than the first
            // element.
            if (list[i] != null && list[i].getId() != null && (BasicFunktionBean.isNotEmpty(schl)
                    || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
                // isCorrect starts as true for each element and every filter runs only while it is
                // still true, so the first failing filter skips the rest.
                isCorrect = true;
                // Key filter: unlike the database query, this is an exact string comparison, so %
                // or _ in schl have no pattern meaning.
                if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
                    if (!(BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) && 
                            schl.equals(list[i].getId().getSchl()))) {
                        isCorrect = false;
                    }
                }
                if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
                    // Because && binds tighter than ||, the condition reads as two clauses joined
                    // by or, one testing jahr against jahrvon and one against jahrbis, each
                    // guarded by a !isEmpty test on its bound. Example for jahr "2010", when
                    // convertInt returns the numbers written: jahrvon "2012" or jahrbis "2008"
                    // rejects the element, while jahrvon "2005" with jahrbis "2015" keeps it.
                    if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) ||
                            (BasicFunktionBean.convertInt(jahr) < 
                            (BasicFunktionBean.convertInt(list[i].getId().getJahrvon())))) &&
                            !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()) ||
                            ((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || (BasicFunktionBean.convertInt(jahr) >
                                    (BasicFunktionBean.convertInt(list[i].getJahrbis())))) &&
                                    !BasicFunktionBean.isEmpty(list[i].getJahrbis()))) {
                        isCorrect = false;
                    }
                }
                if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
                    // Land filter: an element is rejected when its land is set and is neither
                    // bland nor "00"; the !isEmpty guard keeps elements with an empty land.
                    // Example for bland "05": "05" and "00" pass, "07" is rejected.
                    if (!(BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) &&
                            (bland.equals(list[i].getId().getBland()) || 
                            "00".equals(list[i].getId().getBland()))) &&
                            !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
                        isCorrect = false;
                    }
                }
                // The first element that survives all enabled filters wins and the loop stops, so
                // the input order, for example the key order from loadEintraege, decides between
                // several matches.
                if (isCorrect) {
                    item = list[i];
                    break;
                }
            }
        }
        log.debug("R\u00fcckgabeparameter <- " + item);
        return item;
    }
}
