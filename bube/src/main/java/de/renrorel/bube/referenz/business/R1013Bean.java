package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1013IdObject;
import de.renrorel.bube.referenz.object.R1013Object;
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
 * Die Bean zum Laden, Speichern und L&ouml;schen der Daten der Tabelle
 * r1013.
 * 
 */
public class R1013Bean implements Serializable {

    /**
     * Serial id.
     */
    private static final long serialVersionUID = -8005735452188917975L;

    /**
     * Der Logger.
     */
    private static final Logger log = Logger.getLogger(R1013Bean.class);

    /**
     * Der Datenbank-Logger.
     */
    private static final Logger database = Logger.getLogger("database");

    /**
     * Die verwendete Tabelle f&uuml;r die Operationen.
     */
    public static final String DATATABLE = "r1013";

    /**
     * L&auml;dt einen Eintrag mit der vorgegebenen id.
     * 
     * @param id
     *            Die id des gew&uuml;nschten Eintrags.
     * @param userObject
     *            Das Bube-User-Objekt.
     * @return Der Bube-R1013Object Eintrag mit der vorgegebenen id.
     * @throws ParameterException
     *             Eine fehlerhafte Parameter wurde &uuml;bergeben.
     * @throws HibernateException
     *             Es ist ein Hibernate-Fehler aufgetreten.
     * @throws Exception
     *             Es ist ein genereller Fehler aufgetreten.
     */
    public R1013Object loadEintrag(R1013IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Parameters are checked before any session is opened, so a ParameterException leaves
        // nothing to close.
        if (id == null || userObject == null) {
            log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;

        R1013Object item = null;

        // No transaction has begun yet when this fails, so the error is only logged and rethrown,
        // without a rollback.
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
        // The inner loadEintrag does the work inside this transaction. The commit runs even though
        // the method only reads.
        try {
            item = loadEintrag(id, userObject, sess);
            // With CONFIG_HIBERNATE_SESSION_GETTRANSACTION the session's current transaction is
            // committed instead of trx. The rollback branches below must follow the same switch.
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
            // HibernateException is caught before the general Exception, so Hibernate errors are
            // logged under the Hibernate message. Both branches roll back the same way.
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
                // If the rollback fails, its exception is thrown, and the original error appears
                // only in the log above.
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
            // The session is closed on every path after the transaction began. An exception from
            // close is thrown and takes the place of any exception already in flight.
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
     * Speichert einen Eintrag mit den vorgegebenen Daten.
     * 
     * @param item
     *            Der Bube-R1013Object Eintrag mit den zu speichernden Daten.
     * @param userObject
     *            Das Bube-UserObject.
     * @throws ParameterException
     *             Eine fehlerhafte Parameter wurde &uuml;bergeben.
     * @throws HibernateException
     *             Es ist ein Hibernate-Fehler aufgetreten.
     * @throws Exception
     *             Es ist ein genereller Fehler aufgetreten.
     */
    public void saveEintrag(R1013Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);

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
            // Same transaction handling as in loadEintrag: one transaction for the inner
            // saveEintrag, which is committed or rolled back, and the session is always closed.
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
     * F&uuml;gt den vorgegebenen Datensatz dem Datenbestand hinzu.
     * 
     * @param item
     *            Der Bube-R1013Object Eintrag, der hinzugef&uuml;gt werden soll.
     * @param userObject
     *            Das Bube-UserObject.
     * @throws ParameterException
     *             Eine fehlerhafte Parameter wurde &uuml;bergeben.
     * @throws HibernateException
     *             Es ist ein Hibernate-Fehler aufgetreten.
     * @throws Exception
     *             Es ist ein genereller Fehler aufgetreten.
     */
    public void addEintrag(R1013Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);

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
            // Same transaction handling as in loadEintrag. A duplicate id usually fails no later
            // than this commit and causes a rollback.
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
     * L&ouml;scht einen Datensatz mit dem vorgegebenen Schl&uuml;ssel.
     * 
     * @param id
     *            Die id des zu l&ouml;schenden Eintrags.
     * @param userObject
     *            Das Bube-User-Objekt.
     * @throws ParameterException
     *             Eine fehlerhafte Parameter wurde &uuml;bergeben.
     * @throws HibernateException
     *             Es ist ein Hibernate-Fehler aufgetreten.
     * @throws Exception
     *             Es ist ein genereller Fehler aufgetreten.
     */
    public void deleteEintrag(R1013IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);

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
            // Same transaction handling as in loadEintrag. An ApplicationException for an unknown
            // id also triggers the rollback.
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
     * L&auml;dt alle Eintr&auml;ge entsprechend dem Land.
     * 
     * @param bland00
     *            true - wenn nur Eintr&auml;ge mit dem Land 00 oder ohne Land
     *            geladen werden sollen, sonst false.
     * @param blandUser
     *            true - wenn nur Eintr&auml;ge mit dem Land des Benutzers (bzw.
     *            ohne Land 00, falls der Benutzer kein Land hat) geladen werden
     *            sollen, sonst false. <b>Hinweis:</b> Sind beide Parameter true,
     *            so m&uuml;ssen beide Bedingungen erf&uuml;llt sein. Sind beide
     *            false, so wird nicht nach dem Land eingeschr&auml;nkt.
     * @param userObject
     *            Das Bube-User-Objekt.
     * @return Die gefundenen Eintr&auml;ge.
     * @throws ParameterException
     *             Eine fehlerhafte Parameter wurde &uuml;bergeben.
     * @throws HibernateException
     *             Es ist ein Hibernate-Fehler aufgetreten.
     * @throws Exception
     *             Es ist ein genereller Fehler aufgetreten.
     */
    public R1013Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject)
            throws ParameterException, HibernateException, Exception {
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

        R1013Object[] list = null;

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
            // Same transaction handling as in loadEintrag. The returned objects belong to a
            // session that is closed when this method ends.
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
     * L&ouml;scht alle Datens&auml;tze entsprechend dem Land.
     * 
     * @param bland00
     *            true - wenn nur Eintr&auml;ge mit dem Land 00 oder ohne Land
     *            gel&ouml;scht werden sollen, sonst false.
     * @param blandUser
     *            true - wenn nur Eintr&auml;ge mit dem Land des Benutzers (bzw.
     *            ohne Land 00, falls der Benutzer kein Land hat) gel&ouml;scht
     *            werden sollen, sonst false. <b>Hinweis:</b> Sind beide Parameter
     *            true, so m&uuml;ssen beide Bedingungen erf&uuml;llt sein. Sind
     *            beide false, so wird nicht nach dem Land eingeschr&auml;nkt.
     * @param userObject
     *            Das Bube-User-Objekt.
     * @throws ParameterException
     *             Eine fehlerhafte Parameter wurde &uuml;bergeben.
     * @throws HibernateException
     *             Es ist ein Hibernate-Fehler aufgetreten.
     * @throws Exception
     *             Es ist ein genereller Fehler aufgetreten.
     */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject)
            throws ParameterException, HibernateException, Exception {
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
            // All deletions run inside this one transaction, which is committed only after the
            // last row is deleted.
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
     * L&auml;dt alle Eintr&auml;ge gem&auml;&szlig; den verschiedenen Parametern.
     * 
     * @param behnr
     *            Der Wert f&uuml;r id.behnr.
     * @param astnr
     *            Der Wert f&uuml;r id.astnr.
     * @param gemde
     *            Der Wert f&uuml;r id.gemde.
     * @param jahr
     *            Das Jahr, in dem der Eintrag g&uuml;ltig ist.
     * @param bland
     *            L&auml;ndercodierung.
     * @param userObject
     *            Das Bube-User-Objekt.
     * @return Die gefundenen Eintr&auml;ge.
     * @throws ParameterException
     *             Eine fehlerhafte Parameter wurde &uuml;bergeben.
     * @throws HibernateException
     *             Es ist ein Hibernate-Fehler aufgetreten.
     * @throws Exception
     *             Es ist ein genereller Fehler aufgetreten.
     */
    public R1013Object[] loadEintraege(String behnr, String astnr, String gemde, String jahr,
            String bland, UserObject userObject)
            throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> behnr: " + behnr);
        log.debug("Methodenparameter -> astnr: " + astnr);
        log.debug("Methodenparameter -> gemde: " + gemde);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);

        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;

        R1013Object[] list = null;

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
            // Same transaction handling as in loadEintrag.
            list = loadEintraege(behnr, astnr, gemde, jahr, bland, userObject, sess);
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
     * L&auml;dt einen Eintrag mit der vorgegebenen id.
     * 
     * @param id
     *            Die id des gew&uuml;nschten Eintrags.
     * @param userObject
     *            Das Bube-User-Objekt.
     * @param sess
     *            Die Hibernate-Session.
     * @return Der Bube-R1013Object Eintrag mit der vorgegebenen id.
     * @throws ParameterException
     *             Eine fehlerhafte Parameter wurde &uuml;bergeben.
     * @throws ApplicationException
     *             Zur id ist kein Eintrag vorhanden.
     * @throws HibernateException
     *             Es ist ein Hibernate-Fehler aufgetreten.
     * @throws Exception
     *             Es ist ein genereller Fehler aufgetreten.
     */
    public R1013Object loadEintrag(R1013IdObject id, UserObject userObject, Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if (id == null || userObject == null || sess == null) {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
        }

        Criteria criteria = null;
        R1013Object item = null;

        try {
            log.debug("Daten aus Tabelle 'r1013' mit id " + id + " werden geladen");
            criteria = sess.createCriteria(R1013Object.class);
            // The Criteria returned by whereReferenzDaten replaces the local one. Restrictions are
            // then added to that returned object.
            criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
            criteria.add(Restrictions.idEq(id));
            // uniqueResult throws a HibernateException if more than one row matches.
            item = (R1013Object) criteria.uniqueResult();
            // A row that does not exist, or that is excluded by the restriction from
            // whereReferenzDaten, ends here. So this method never returns null, and every caller
            // relying on a result gets an ApplicationException instead.
            if (item == null || !id.equals(item.getId())) {
                log.warn("Keine Daten in Tabelle 'r1013' zur id " + id + " vorhanden");
                throw new ApplicationException("Keine Daten in Tabelle 'r1013' zur id " + id + " vorhanden");
            }
            log.debug("Daten aus Tabelle 'r1013' mit id " + id + " erfolgreich geladen");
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
     * Speichert einen Eintrag mit den vorgegebenen Daten.
     * 
     * @param item
     *            Der Bube-R1013Object Eintrag mit den zu speichernden Daten.
     * @param userObject
     *            Das Bube-UserObject.
     * @param sess
     *            Die Hibernate-Session.
     * @throws ParameterException
     *             Eine fehlerhafte Parameter wurde &uuml;bergeben.
     * @throws ApplicationException
     *             Allgemeine Applikationsfehler.
     * @throws HibernateException
     *             Es ist ein Hibernate-Fehler aufgetreten.
     * @throws Exception
     *             Es ist ein genereller Fehler aufgetreten.
     */
    public void saveEintrag(R1013Object item, UserObject userObject, Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if (item == null || userObject == null || sess == null) {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
        }

        R1013Object itemValue = null;

        try {
            log.info("Daten in Tabelle 'r1013' mit id " + item.getId() + " werden gespeichert");
            // loadEintrag throws when the row is missing or not visible to userObject. The update
            // therefore never runs against an unknown id.
            itemValue = loadEintrag(item.getId(), userObject, sess);
            if (itemValue == null) {
                log.warn("Daten in Tabelle 'r1013' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
                throw new ApplicationException("Daten in Tabelle 'r1013' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
            }
            // Only jahrbis and aenddat are taken from item. Every other value of item is ignored,
            // and its id serves only to find the row. Changing a key part such as behnr, jahrvon
            // or bland therefore needs deleteEintrag followed by addEintrag.
            itemValue.setJahrbis(item.getJahrbis());
            // The system time is used when CONFIG_SETSYSTEMAENDDAT is set or item carries no
            // aenddat. Otherwise the caller's aenddat is kept.
            if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
                itemValue.setAenddat(new Date());
            }
            else {
                itemValue.setAenddat(item.getAenddat());
            }
            sess.update(itemValue);
            // With CONFIG_HIBERNATE_SESSION_FLUSH the SQL runs now, so constraint errors surface
            // here instead of at commit.
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            // After clear, itemValue is detached. Later reads in the same session query the
            // database again.
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }
            log.info("Daten in Tabelle 'r1013' mit id " + item.getId() + " erfolgreich gespeichert");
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
     * F&uuml;gt den vorgegebenen Datensatz dem Datenbestand hinzu.
     * 
     * @param item
     *            Der Bube-R1013Object Eintrag, der hinzugef&uuml;gt werden soll.
     * @param userObject
     *            Das Bube-UserObject.
     * @param sess
     *            Die Hibernate-Session.
     * @throws ParameterException
     *             Eine fehlerhafte Parameter wurde &uuml;bergeben.
     * @throws HibernateException
     *             Es ist ein Hibernate-Fehler aufgetreten.
     * @throws Exception
     *             Es ist ein genereller Fehler aufgetreten.
     */
    public void addEintrag(R1013Object item, UserObject userObject, Session sess)
            throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if (item == null || userObject == null || sess == null) {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
        }

        // A fresh object is saved, so the caller's item never becomes attached to the session.
        // Only id, jahrbis and aenddat are copied.
        R1013Object itemValue = new R1013Object();

        try {
            log.info("Daten in Tabelle 'r1013' werden hinzugef\u00fcgt");
            itemValue.setId(item.getId());
            itemValue.setJahrbis(item.getJahrbis());
            if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
                itemValue.setAenddat(new Date());
            }
            else {
                itemValue.setAenddat(item.getAenddat());
            }
            // An id that already exists fails either here or at flush or commit. In the public
            // addEintrag the whole transaction is then rolled back.
            sess.save(itemValue);
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }
            log.info("Daten in Tabelle 'r1013' erfolgreich hinzugef\u00fcgt");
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
     * L&ouml;scht einen Datensatz mit dem vorgegebenen Schl&uuml;ssel.
     * 
     * @param id
     *            Die id des zu l&ouml;schenden Eintrags.
     * @param userObject
     *            Das Bube-User-Objekt.
     * @param sess
     *            Die Hibernate-Session.
     * @throws ParameterException
     *             Eine fehlerhafte Parameter wurde &uuml;bergeben.
     * @throws ApplicationException
     *             Allgemeine Applikationsfehler.
     * @throws HibernateException
     *             Es ist ein Hibernate-Fehler aufgetreten.
     * @throws Exception
     *             Es ist ein genereller Fehler aufgetreten.
     */
    public void deleteEintrag(R1013IdObject id, UserObject userObject, Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if (id == null || userObject == null || sess == null) {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject
                    + ") oder sess (" + sess + ") nicht korrekt");
        }

        R1013Object itemValue = null;
        try {
            log.info("Daten aus Tabelle 'r1013' mit id " + id + " werden gelöscht");
            // A missing or not visible row raises an ApplicationException, so delete is never
            // given null.
            itemValue = loadEintrag(id, userObject, sess);
            // The entity that was just loaded is passed here, so Hibernate deletes the row with
            // exactly the id that was found.
            sess.delete(itemValue);
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }
            log.info("Daten aus Tabelle 'r1013' mit id " + id + " erfolgreich gelöscht");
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
     * L&auml;dt alle Eintr&auml;ge entsprechend dem Land.
     * 
     * @param bland00
     *            true - wenn nur Eintr&auml;ge mit dem Land 00 oder ohne Land
     *            geladen werden sollen, sonst false.
     * @param blandUser
     *            true - wenn nur Eintr&auml;ge mit dem Land des Benutzers (bzw.
     *            ohne Land 00, falls der Benutzer kein Land hat) geladen werden
     *            sollen, sonst false. Sind beide Parameter true, so m&uuml;ssen
     *            beide Bedingungen erf&uuml;llt sein. Sind beide false, so wird
     *            nicht nach dem Land eingeschr&auml;nkt.
     * @param userObject
     *            Das Bube-User-Objekt.
     * @param sess
     *            Die Hibernate-Session.
     * @return Die gefundenen Eintr&auml;ge.
     * @throws ParameterException
     *             Eine fehlerhafte Parameter wurde &uuml;bergeben.
     * @throws ApplicationException
     *             Allgemeine Applikationsfehler.
     * @throws HibernateException
     *             Es ist ein Hibernate-Fehler aufgetreten.
     * @throws Exception
     *             Es ist ein genereller Fehler aufgetreten.
     */
    public R1013Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {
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

        R1013Object[] list = null;

        try {
            log.debug("Daten aus Tabelle 'r1013' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
            criteria = sess.createCriteria(R1013Object.class);
            criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
            Disjunction blandOr = Restrictions.disjunction();
            // The restrictions added here and for blandUser are combined with OR, and ANDed with
            // the restriction added by whereReferenzDaten. With both flags false, only that
            // restriction limits the result.
            if (bland00) {
                blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland") ));
            }
            if (blandUser) {
                // like is given no wildcards here, so it acts as equality, unless the land value
                // itself contains % or _.
                if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
                    blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
                } else {
                    // If the user has no land, this selects every entry that has a bland other than
                    // "00". When bland00 is also true, the rows of both are returned.
                    blandOr.add(
                            Restrictions.and(
                                    Restrictions.not(
                                            Restrictions.like("id.bland", "00")
                                            ), 
                                    Restrictions.isNotNull("id.bland")
                                    )
                                );
                }
            }
            if (bland00 || blandUser) criteria.add(blandOr);
            // Without CONFIG_HIBERNATE_ORDER_LIST the row order is whatever the database returns.
            if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                criteria.addOrder(Order.asc("id.behnr"));
            }
            result = criteria.list();
            // The array is only built for a non-null result. A query without hits gives an empty
            // array.
            if (result != null) {
                list = (R1013Object[]) result.toArray(new R1013Object[result.size()]);
            }
            log.debug("Daten aus Tabelle 'r1013' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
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
     * L&ouml;scht alle Datens&auml;tze entsprechend dem Land.
     * 
     * @param bland00
     *            true - wenn nur Eintr&auml;ge mit dem Land 00 oder ohne Land
     *            gel&ouml;scht werden sollen, sonst false.
     * @param blandUser
     *            true - wenn nur Eintr&auml;ge mit dem Land des Benutzers (bzw.
     *            ohne Land 00, falls der Benutzer kein Land hat) gel&ouml;scht
     *            werden sollen, sonst false. Sind beide Parameter true, so
     *            m&uuml;ssen beide Bedingungen erf&uuml;llt sein. Sind beide
     *            false, so wird nicht nach dem Land eingeschr&auml;nkt.
     * @param userObject
     *            Das Bube-User-Objekt.
     * @param sess
     *            Die Hibernate-Session.
     * @throws ParameterException
     *             Eine fehlerhafte Parameter wurde &uuml;bergeben.
     * @throws ApplicationException
     *             Allgemeine Applikationsfehler.
     * @throws HibernateException
     *             Es ist ein Hibernate-Fehler aufgetreten.
     * @throws Exception
     *             Es ist ein genereller Fehler aufgetreten.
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
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        R1013Object[] list = null;

        try {
            // Both flags false deletes every entry visible under whereReferenzDaten. When this is
            // called from the public deleteEintraege, all deletions share one transaction, so one
            // failure rolls back the whole run.
            list = loadEintraege(bland00, blandUser, userObject, sess);
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    // Entries without an id are skipped, because deleteEintrag would reject a null
                    // id.
                    if (list[i] != null && list[i].getId() != null) {
                        log.info("Daten aus Tabelle 'r1013' mit id " + list[i].getId() + " werden gelöscht");
                        // deleteEintrag loads each row again by its id, which costs one extra
                        // query per row.
                        deleteEintrag(list[i].getId(), userObject, sess);
                        log.info("Daten aus Tabelle 'r1013' mit id " + list[i].getId() + " erfolgreich gelöscht");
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
     * L&auml;dt alle Eintr&auml;ge gem&auml;&szlig; den verschiedenen Parametern.
     * 
     * @param behnr
     *            Der Wert f&uuml;r id.behnr.
     * @param astnr
     *            Der Wert f&uuml;r id.astnr.
     * @param gemde
     *            Der Wert f&uuml;r id.gemde.
     * @param jahr
     *            Das Jahr, in dem der Eintrag g&uuml;ltig ist.
     * @param bland
     *            L&auml;ndercodierung.
     * @param userObject
     *            Das Bube-User-Objekt.
     * @param sess
     *            Die Hibernate-Session.
     * @return Die gefundenen Eintr&auml;ge.
     * @throws ParameterException
     *             Eine fehlerhafte Parameter wurde &uuml;bergeben.
     * @throws ApplicationException
     *             Allgemeine Applikationsfehler.
     * @throws HibernateException
     *             Es ist ein Hibernate-Fehler aufgetreten.
     * @throws Exception
     *             Es ist ein genereller Fehler aufgetreten.
     */
    public R1013Object[] loadEintraege(String behnr, String astnr, String gemde, String jahr, String bland, UserObject userObject, Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> behnr: " + behnr);
        log.debug("Methodenparameter -> astnr: " + astnr);
        log.debug("Methodenparameter -> gemde: " + gemde);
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

        R1013Object[] list = null;

        try {
            log.debug("Daten aus Tabelle 'r1013' mit Behnr " + behnr + " bzw. Astnr " + astnr
                    + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
            criteria = sess.createCriteria(R1013Object.class);
            criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
            // behnr is matched with like, so % or _ in the value act as wildcards.
            if (BasicFunktionBean.isNotEmpty(behnr)) {
                criteria.add(Restrictions.like("id.behnr", behnr));
            }
            // Only null skips this filter. An empty string restricts to rows whose astnr equals
            // "", unlike behnr, which is skipped when empty. The same applies to gemde.
            if (astnr != null) {
                criteria.add(Restrictions.eq("id.astnr", astnr));
            }
            if (gemde != null) {
                criteria.add(Restrictions.eq("id.gemde", gemde));
            }
            if (BasicFunktionBean.isNotEmpty(jahr)) {
                // An entry is valid in jahr when jahrvon <= jahr <= jahrbis, and a null bound
                // counts as open. Example: jahr "2010" matches jahrvon "2005" or null together
                // with jahrbis "2012" or null. jahrvon is part of the id, while jahrbis is a plain
                // property.
                criteria.add(Restrictions.and(
                        Restrictions.or(
                                Restrictions.le("id.jahrvon", jahr),
                                Restrictions.isNull("id.jahrvon")
                                ), 
                            Restrictions.or(
                                    Restrictions.ge("jahrbis", jahr),
                                    Restrictions.isNull("jahrbis")
                                    )
                            )
                );
            }
            if (BasicFunktionBean.isNotEmpty(bland)) {
                // Besides the requested bland, entries with "00" and entries without bland are
                // always included. An empty or null bland adds no restriction.
                criteria.add(Restrictions.or(
                        Restrictions.or(
                                Restrictions.like("id.bland", bland),
                                Restrictions.like("id.bland", "00")),
                                Restrictions.isNull("id.bland"))
                        );
            }
            if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                criteria.addOrder(Order.asc("id.behnr"));
            }
            result = criteria.list();
            // A null result from list leaves list null, and the method returns that.
            if (result != null) {
                list = (R1013Object[]) result.toArray(new R1013Object[result.size()]);
            }
            log.debug("Daten aus Tabelle 'r1013' mit Behnr " + behnr + " bzw. Astnr " + astnr 
                    + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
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
     * Filtert aus der vorgegebenen Liste von Eintr&auml;gen den entsprechenden
     * Datensatz heraus.
     * 
     * @param list
     *            Die Liste aller Eintr&auml;ge.
     * @param behnr
     *            Der Wert f&uuml;r id.behnr.
     * @param astnr
     *            Der Wert f&uuml;r id.astnr.
     * @param jahr
     *            Das Jahr, in dem der Eintrag g&uuml;ltig ist.
     * @param bland
     *            L&auml;ndercodierung.
     * @return Der gesuchte Datensatz.
     * @throws ParameterException
     *             Eine fehlerhafte Parameter wurde &uuml;bergeben.
     * @throws ApplicationException
     *             Allgemeine Applikationsfehler.
     * @throws Exception
     *             Es ist ein genereller Fehler aufgetreten.
     */
    public R1013Object filterEintraege(R1013Object[] list, String behnr, String astnr, String jahr, String bland)
        throws ParameterException, ApplicationException, Exception {
    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> list: " + list);
    	log.debug("Methodenparameter -> behnr: " + behnr);
    	log.debug("Methodenparameter -> astnr: " + astnr);
    	log.debug("Methodenparameter -> jahr: " + jahr);
    	log.debug("Methodenparameter -> bland: " + bland);
    	
    	// Only a null list is rejected. An empty list simply returns null.
    	if (list == null) {
    		log.warn("Methodenparameter list (" + list + ") nicht korrekt");
            throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
    	}
    	
    	R1013Object item = null;
    	boolean isCorrect = false;
    	for (int i = 0; i < list.length; i++) {
    		if (list[i] != null && list[i].getId() != null) {
    			// A row is only tested if at least one of behnr, astnr, jahr or bland is given.
    			// With none given, isCorrect never becomes true and the method returns null even
    			// for a non-empty list. astnr counts as given when it is an empty string, but
    			// behnr, jahr and bland do not.
    			if (BasicFunktionBean.isNotEmpty(behnr) || astnr != null || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland)) {
        			isCorrect = true;
        			
        			// Filtern wird nun so lange durchgef&uuml;hrt, wie wenigstens ein Parameter
        			// vorgegeben und damit ein Suchkriterium definiert wurde.
        			// Es wird jeweils nur der erste passende Datensatz herausgefiltert.
        			
        			// Suchkriterium behnr:
                	if (isCorrect && BasicFunktionBean.isNotEmpty(behnr)) {
                		// This is exact equality, while the database query matches behnr with
                		// like. A row without behnr never matches a given behnr.
                		if (!BasicFunktionBean.isNotEmpty(list[i].getId().getBehnr()) || !behnr.equals(list[i].getId().getBehnr())) {
                			isCorrect = false;
                		}
                	}
                	// Suchkriterium astnr:
                	if (isCorrect && astnr != null) {
                		// Any non-null astnr, including "", must equal the row's astnr exactly. A
                		// row with null astnr never matches.
                		if (list[i].getId().getAstnr() == null || !astnr.equals(list[i].getId().getAstnr())) {
                			isCorrect = false;
                		}
                	}
                	// Suchkriterium Jahr:
                	if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
                		// Since && binds tighter than ||, this reads as two halves: reject when
                		// jahrvon is set and jahr is below it, or when jahrbis is set and jahr is
                		// above it. Both bounds are inclusive and are compared as numbers via
                		// convertInt. A missing bound leaves that side open. Example: jahr "2010"
                		// with jahrvon "2012" is rejected. With jahrvon "2005" and jahrbis "2008"
                		// it is also rejected. With jahrvon "2005" and jahrbis empty it passes.
                		if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) 
                				|| BasicFunktionBean.convertInt(jahr)  < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) 
                				&& !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())
                				|| (!BasicFunktionBean.isNotEmpty(list[i].getJahrbis())
                						|| BasicFunktionBean.convertInt(jahr)  > BasicFunktionBean.convertInt(list[i].getJahrbis())) 
                						&& !BasicFunktionBean.isEmpty(list[i].getJahrbis())) {	
                			isCorrect = false;
                		}
                	}
                	// Suchkriterium Bland:
                	if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
                		// A row passes if its bland equals the requested one, is "00", or is
                		// empty. This mirrors the bland restriction in the database query of
                		// loadEintraege. Example: with bland "05", rows with "05", "00" or no
                		// bland pass, and a row with "07" is rejected.
                		if ( ( !BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) 
                				|| (!bland.equals(list[i].getId().getBland())
                				&& !"00".equals(list[i].getId().getBland())) 
                				) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {	
                			isCorrect = false;
                		}
                	}
                	
                	// The first row that meets all given criteria wins, so the result depends on
                	// the order of list. That order is only fixed by id.behnr when
                	// CONFIG_HIBERNATE_ORDER_LIST was set during loading. Rows with a null entry
                	// or null id are skipped. null is returned when nothing matches, including for
                	// an empty list.
                	if (isCorrect) {
                		item = list[i];
                		break;
                	}
                }
            }
        }
                    
        log.debug("R\u00fcckgabeparameter <- " + item);
        return item;
    }

}
