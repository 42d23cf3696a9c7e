/*
 * Reads and writes R0002Object rows of table r0002 through Hibernate Criteria queries and Session
 * calls. Apart from filterEintraege, each operation has two forms. The form without a Session
 * opens one through HibernateSessionFactory, begins a transaction, hands over to the form with a
 * Session, commits, rolls back on any exception and closes the session. The form with a Session
 * works inside the caller's transaction and neither commits nor closes, and these forms call each
 * other on the same session: saveEintrag and deleteEintrag fetch the row through loadEintrag
 * first, and deleteEintraege loads a filtered list and deletes it row by row, all in one
 * transaction. Single-row and list reads are narrowed by SQLBerechtigungBean.whereReferenzDaten
 * for the given UserObject, filterEintraege repeats the key, year and state rules on an array in
 * memory, and flags in Constants decide commit style, sorting and flushing or clearing after
 * writes.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R0002IdObject;
import de.renrorel.bube.referenz.object.R0002Object;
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
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Bean-Klasse für die Tabelle 'r0002' (siehe R0002Object).
 */
public class R0002Bean implements Serializable
    {
    /** Serial Version UID */
    private static final long serialVersionUID = -3752703543809051409L;

    /** Logger für die Ausgabe */
    private static final Logger log = Logger.getLogger(R0002Bean.class);

    /** Logger für die Datenbankausgabe */
    private static final Logger database = Logger.getLogger("database");

    /** Name der Datentabelle */
    public static final String DATATABLE = "r0002";


    /**
     * Laden eines Eintrags der Tabelle anhand der ID.
     * @param id ID des gesuchten Eintrags (R0002IdObject).
     * @param userObject Informationen über die aktuelle Buchungssituation (UserObject).
     * @return Eintrag (R0002Object).
     * @throws ParameterException fehlender/inkorrekter Parameter id oder userObject
     * @throws HibernateException Hibernate-Fehler
     * @throws Exception sonstiger Fehler
     */
    public R0002Object loadEintrag(R0002IdObject id, UserObject userObject)
        throws ParameterException, HibernateException, Exception
        {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // Both arguments are required; a null id or userObject goes straight to the
        // ParameterException in the else branch, before any session is requested, so invalid input
        // causes no rollback and no close.
        if (id != null && userObject != null)
            {
            // sess and trx are declared outside the try blocks so that the commit, both rollback
            // branches and the finally block below can all reach them; item stays null until the
            // delegate returns.
            Session sess = null;
            Transaction trx = null;
            R0002Object item = null;
            try
                {
                database.info("Beginn der Datenbank-Transaktion");
                sess = HibernateSessionFactory.getSession();
                trx  = sess.beginTransaction();
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
                }
            catch (Exception ex)
                {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
                }
            // The second try is entered only once a transaction exists, so every path out of it
            // either commits or rolls back, and its finally block closes the session on success
            // and after each rethrow.
            try
                {
                // The session-taking loadEintrag throws ApplicationException instead of returning
                // null when no row with this id passes its query, so a normal return here always
                // carries a row.
                item = loadEintrag(id, userObject, sess);
                // With CONFIG_HIBERNATE_SESSION_GETTRANSACTION set, the commit goes to whatever
                // transaction the session reports at this moment instead of the handle kept from
                // beginTransaction. The rollback branches below use the same flag, so commit and
                // rollback address the same kind of handle.
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
                else trx.commit();
                database.info("Ende der Datenbank-Transaktion");
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                // A failure of the delegate or of the commit lands here or in the next catch, and
                // the transaction is rolled back before the original exception is rethrown to the
                // caller.
                try
                    {
                    // In the flag branch the session is asked for its current transaction again
                    // and rolled back only if it reports one; otherwise the trx handle from
                    // beginTransaction is used, as on the commit line.
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                        {
                        if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
                        }
                    else
                        {
                        if (trx != null) trx.rollback();
                        }
                    }
                catch (Exception exc)
                    {
                    // If the rollback itself throws, that exception is logged and rethrown in
                    // place of the original HibernateException, which then appears only in the log
                    // line written above.
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                    }
                database.info("Rollback der Datenbank-Transaktion");
                throw e;
                }
            catch (Exception ex)
                {
                // This branch also receives the ParameterException and ApplicationException thrown
                // by the delegate, so a missing row still rolls the transaction back and then
                // reaches the caller as the same ApplicationException.
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                try
                    {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                        {
                        if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
                        }
                    else
                        {
                        if (trx != null) trx.rollback();
                        }
                    }
                catch (Exception exc)
                    {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                    }
                database.info("Rollback der Datenbank-Transaktion");
                throw ex;
                }
            finally
                {
                if (sess != null)
                    {
                    try
                        {
                        sess.close();
                        }
                    catch (Exception e)
                        {
                        // A failing close is logged and rethrown; because it is thrown from a
                        // finally block, it replaces both the normal return and any exception
                        // already on its way to the caller.
                        database.error("Session konnte nicht geschlossen werden (" + e + ")");
                        throw e;
                        }
                    }
                } // finally
            log.debug("R\u00fcckgabeparameter <- " + item);
            return item;
            }
        else
            {
            log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
            }
        } // loadEintrag


    /**
     * Laden eines Eintrags der Tabelle anhand der ID.
     * @param id ID des gesuchten Eintrags (R0002IdObject).
     * @param userObject Informationen über die aktuelle Buchungssituation (UserObject).
     * @param sess Session der Datenbankverbindung.
     * @return Eintrag (R0002Object).
     * @throws ParameterException fehlender/inkorrekter Parameter id, userObject oder sess
     * @throws ApplicationException fehlende Daten
     * @throws HibernateException Hibernate-Fehler
     * @throws Exception sonstiger Fehler
     */
    public R0002Object loadEintrag(R0002IdObject id, UserObject userObject, Session sess)
        throws ParameterException, ApplicationException, HibernateException, Exception
        {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // All three arguments are required; the caller owns sess and its transaction, so this
        // method neither begins, commits nor closes anything and can be combined with other calls
        // on the same session.
        if (id != null && userObject != null && sess != null)
            {
            Criteria criteria = null;
            R0002Object item = null;
            try
                {
                log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");
                // A fresh Criteria for R0002Object is built on every call, so restrictions from
                // earlier calls never carry over.
                criteria = sess.createCriteria(R0002Object.class);
                // whereReferenzDaten receives the criteria and the userObject, and its return
                // value replaces the local reference, so the key condition below is added to
                // whatever criteria it hands back; a row its restrictions exclude is treated
                // exactly like a missing row.
                criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
                // idEq compares the complete R0002IdObject, whose parts are addressed elsewhere in
                // this class as id.schl, id.jahrvon and id.bland.
                criteria.add(Restrictions.idEq(id));
                // uniqueResult returns null when no row matches and throws a HibernateException
                // when more than one does; the latter ends in the Hibernate catch below.
                item = (R0002Object) criteria.uniqueResult();
                // A returned row is also rejected when its key is not equal to the requested one
                // by R0002IdObject.equals; in both cases ApplicationException is thrown, so this
                // method never returns null.
                if (item == null || !id.equals(item.getId()))
                    {
                    // Keine Daten mit id vorhanden
                    log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
                    // The ApplicationException is caught by the generic catch below, logged a
                    // second time at error level and rethrown unchanged.
                    throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
                    }
                log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
                }
            catch (Exception ex)
                {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
                }
            log.debug("R\u00fcckgabeparameter <- " + item);
            return item;
            }
        else
            {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            }
        } // loadEintrag


    /**
     * Speichern eines Eintrags der Tabelle.
     * @param item Eintrag (R0002Object).
     * @param userObject Informationen über die aktuelle Buchungssituation (UserObject).
     * @throws ParameterException fehlender/inkorrekter Parameter item oder userObject
     * @throws HibernateException Hibernate-Fehler
     * @throws Exception sonstiger Fehler
     */
    public void saveEintrag(R0002Object item, UserObject userObject)
        throws ParameterException, HibernateException, Exception
        {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // Only item and userObject are checked here, not item's id; a null id first reaches
        // loadEintrag inside the delegate, which raises ParameterException, and that is rolled
        // back like any other failure.
        if (item != null && userObject != null)
            {
            Session sess = null;
            Transaction trx = null;
            try
                {
                database.info("Beginn der Datenbank-Transaktion");
                // Session and transaction are requested before the item is touched; if either call
                // throws, the error is logged and rethrown here and the rollback code below is
                // never reached, since no transaction was begun.
                sess = HibernateSessionFactory.getSession();
                trx  = sess.beginTransaction();
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
                }
            catch (Exception ex)
                {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
                }
            try
                {
                // The delegate loads the stored row, copies the editable fields into it and
                // updates it; only the commit on the next line makes the change permanent, and a
                // failure in either step is rolled back below.
                saveEintrag(item, userObject, sess);
                // Whether the UPDATE was already sent depends on CONFIG_HIBERNATE_SESSION_FLUSH in
                // the delegate; if not, Hibernate by default flushes during commit, so a database
                // error can first appear here and still reach the rollback branches.
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
                else trx.commit();
                database.info("Ende der Datenbank-Transaktion");
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                try
                    {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                        {
                        if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
                        }
                    else
                        {
                        if (trx != null) trx.rollback();
                        }
                    }
                catch (Exception exc)
                    {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                    }
                database.info("Rollback der Datenbank-Transaktion");
                throw e;
                }
            catch (Exception ex)
                {
                // A missing or filtered-out row arrives here as ApplicationException from
                // loadEintrag; it is raised before sess.update, so the rollback has no change of
                // this call to undo.
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                try
                    {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                        {
                        if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
                        }
                    else
                        {
                        if (trx != null) trx.rollback();
                        }
                    }
                catch (Exception exc)
                    {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                    }
                database.info("Rollback der Datenbank-Transaktion");
                throw ex;
                }
            finally
                {
                // Closing the session ends its persistence context; the row object loaded inside
                // the delegate is never handed back, and the caller's item is only read from,
                // never modified.
                if (sess != null)
                    {
                    try
                        {
                        sess.close();
                        }
                    catch (Exception e)
                        {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")");
                        throw e;
                        }
                    }
                } // finally
            log.debug("Methodenende");
            }
        else
            {
            log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
            }
        } // saveEintrag


    /**
     * Hinzufügen eines Eintrags zur Tabelle.
     * @param item Eintrag (R0002Object).
     * @param userObject Informationen über die aktuelle Buchungssituation (UserObject).
     * @throws ParameterException fehlender/inkorrekter Parameter item oder userObject
     * @throws HibernateException Hibernate-Fehler
     * @throws Exception sonstiger Fehler
     */
    public void addEintrag(R0002Object item, UserObject userObject)
        throws ParameterException, HibernateException, Exception
        {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // item's id is not checked here or in the delegate; whatever id item carries is copied
        // into the new object and saved.
        if (item != null && userObject != null)
            {
            Session sess = null;
            Transaction trx = null;
            try
                {
                database.info("Beginn der Datenbank-Transaktion");
                sess = HibernateSessionFactory.getSession();
                trx  = sess.beginTransaction();
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
                }
            catch (Exception ex)
                {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
                }
            try
                {
                // The delegate only schedules the insert with sess.save; unless
                // CONFIG_HIBERNATE_SESSION_FLUSH is set, the INSERT is by default sent during the
                // commit on the next line, so an insert error can surface at commit time and is
                // rolled back by the catches below.
                addEintrag(item, userObject, sess);
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
                else trx.commit();
                database.info("Ende der Datenbank-Transaktion");
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                try
                    {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                        {
                        if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
                        }
                    else
                        {
                        if (trx != null) trx.rollback();
                        }
                    }
                catch (Exception exc)
                    {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                    }
                database.info("Rollback der Datenbank-Transaktion");
                throw e;
                }
            catch (Exception ex)
                {
                // Because the delegate does not look the id up first, this catch and the Hibernate
                // one above are the only places where a failed insert is seen; the transaction is
                // rolled back before the error is rethrown.
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                try
                    {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                        {
                        if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
                        }
                    else
                        {
                        if (trx != null) trx.rollback();
                        }
                    }
                catch (Exception exc)
                    {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                    }
                database.info("Rollback der Datenbank-Transaktion");
                throw ex;
                }
            finally
                {
                // The session is closed even after a successful insert; the new R0002Object built
                // in the delegate is never returned, so a caller that needs stored values such as
                // the aenddat chosen there must read the row again.
                if (sess != null)
                    {
                    try
                        {
                        sess.close();
                        }
                    catch (Exception e)
                        {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")");
                        throw e;
                        }
                    }
                } // finally
            log.debug("Methodenende");
            }
        else
            {
            log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
            }
        } // addEintrag


    /**
     * Löschen eines Eintrags.
     * @param id ID des gesuchten Eintrags (R0002IdObject).
     * @param userObject Informationen über die aktuelle Buchungssituation (UserObject).
     * @throws ParameterException  fehlender/inkorrekter Parameter id oder userObject
     * @throws HibernateException Hibernate-Fehler
     * @throws Exception sonstiger Fehler
     */
    public void deleteEintrag(R0002IdObject id, UserObject userObject)
        throws ParameterException, HibernateException, Exception
        {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // Only the key is needed; the delegate fetches the row through loadEintrag, so a key that
        // does not exist or is excluded by whereReferenzDaten ends in ApplicationException instead
        // of deleting nothing silently.
        if (id != null && userObject != null)
            {
            Session sess = null;
            Transaction trx = null;
            try
                {
                database.info("Beginn der Datenbank-Transaktion");
                sess = HibernateSessionFactory.getSession();
                trx  = sess.beginTransaction();
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
                }
            catch (Exception ex)
                {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
                }
            try
                {
                // The delegate loads and deletes inside this transaction; the DELETE becomes
                // permanent only with the commit below, and any failure before that, including the
                // ApplicationException for a missing row, rolls the transaction back.
                deleteEintrag(id, userObject, sess);
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
                else trx.commit();
                database.info("Ende der Datenbank-Transaktion");
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                try
                    {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                        {
                        if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
                        }
                    else
                        {
                        if (trx != null) trx.rollback();
                        }
                    }
                catch (Exception exc)
                    {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                    }
                database.info("Rollback der Datenbank-Transaktion");
                throw e;
                }
            catch (Exception ex)
                {
                // The rollback also undoes a DELETE already flushed inside the delegate under
                // CONFIG_HIBERNATE_SESSION_FLUSH, because a flush sends SQL without committing it.
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                try
                    {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                        {
                        if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
                        }
                    else
                        {
                        if (trx != null) trx.rollback();
                        }
                    }
                catch (Exception exc)
                    {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                    }
                database.info("Rollback der Datenbank-Transaktion");
                throw ex;
                }
            finally
                {
                if (sess != null)
                    {
                    try
                        {
                        sess.close();
                        }
                    catch (Exception e)
                        {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")");
                        throw e;
                        }
                    }
                } // finally
            log.debug("Methodenende");
            }
        else
            {
            log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
            }
        } // deleteEintrag


    /**
     * Laden der kompletten Tabelle anhand UserObject bzw. Parameterfilter.
     * @param bland00 Parameter: Einträge für Bundesland-Code = 00 berücksichtigen
     * @param blandUser Parameter: Einträge für Bundesland-Code des Anwenders berücksichtigen
     * @param userObject Informationen über die aktuelle Buchungssituation (UserObject).
     * @return Tabelleninhalt als Array, null-Objekt bei fehlenden Daten (R0002Object).
     * @throws ParameterException fehlender/inkorrekter Parameter userObject
     * @throws HibernateException Hibernate-Fehler
     * @throws Exception sonstiger Fehler
     */
    public R0002Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject)
        throws ParameterException, HibernateException, Exception
        {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // userObject is the only required argument; the two flags are passed on unchanged and
        // interpreted only by the delegate.
        if (userObject != null)
            {
            Session sess = null;
            Transaction trx = null;
            // list stays null if the delegate returns null; otherwise it is the array built there,
            // and it is returned only after the commit succeeded.
            R0002Object[] list = null;
            try
                {
                database.info("Beginn der Datenbank-Transaktion");
                sess = HibernateSessionFactory.getSession();
                trx  = sess.beginTransaction();
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
                }
            catch (Exception ex)
                {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
                }
            try
                {
                // Even this pure read runs inside a transaction that is committed afterwards, so
                // queries and writes go through the same commit, rollback and close sequence.
                list = loadEintraege(bland00, blandUser, userObject, sess);
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
                else trx.commit();
                database.info("Ende der Datenbank-Transaktion");
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                try
                    {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                        {
                        if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
                        }
                    else
                        {
                        if (trx != null) trx.rollback();
                        }
                    }
                catch (Exception exc)
                    {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                    }
                database.info("Rollback der Datenbank-Transaktion");
                throw e;
                }
            catch (Exception ex)
                {
                // A failure while reading still triggers a rollback here; the delegate writes
                // nothing, so the rollback only ends the transaction.
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                try
                    {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                        {
                        if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
                        }
                    else
                        {
                        if (trx != null) trx.rollback();
                        }
                    }
                catch (Exception exc)
                    {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                    }
                database.info("Rollback der Datenbank-Transaktion");
                throw ex;
                }
            finally
                {
                // After close, the returned R0002Object instances are detached: changes made to
                // them are not stored unless passed to saveEintrag, which copies the fields into a
                // freshly loaded row.
                if (sess != null)
                    {
                    try
                        {
                        sess.close();
                        }
                    catch (Exception e)
                        {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")");
                        throw e;
                        }
                    }
                } // finally
            log.debug("R\u00fcckgabeparameter <- " + list);
            return list;
            }
        else
            {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            }
        } // loadEintraege


    /**
     * Löschen der kompletten Tabelle anhand UserObject bzw. Parameterfilter.
     * @param bland00 Parameter: Einträge für Bundesland-Code = 00 berücksichtigen
     * @param blandUser Parameter: Einträge für Bundesland-Code des Anwenders berücksichtigen
     * @param userObject Informationen über die aktuelle Buchungssituation (UserObject).
     * @throws ParameterException fehlender/inkorrekter Parameter userObject
     * @throws HibernateException Hibernate-Fehler
     * @throws Exception sonstiger Fehler
     */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject)
        throws ParameterException, HibernateException, Exception
        {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // Only userObject is required. With both flags true and a userObject whose land is empty,
        // the delegate selects every row that whereReferenzDaten admits, coded "00", without code
        // or with any other code, so all of them are deleted.
        if (userObject != null)
            {
            Session sess = null;
            Transaction trx = null;
            try
                {
                database.info("Beginn der Datenbank-Transaktion");
                sess = HibernateSessionFactory.getSession();
                trx  = sess.beginTransaction();
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
                }
            catch (Exception ex)
                {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
                }
            try
                {
                // All deletes of the selected rows run in this one transaction: if deleteEintrag
                // fails for any row, the rollback below also restores the rows deleted before it
                // in the same call.
                deleteEintraege(bland00, blandUser, userObject, sess);
                // With CONFIG_HIBERNATE_SESSION_FLUSH off, the DELETE statements are by default
                // sent during this commit, so a database error for one row can appear here rather
                // than inside the loop.
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
                else trx.commit();
                database.info("Ende der Datenbank-Transaktion");
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                try
                    {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                        {
                        if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
                        }
                    else
                        {
                        if (trx != null) trx.rollback();
                        }
                    }
                catch (Exception exc)
                    {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                    }
                database.info("Rollback der Datenbank-Transaktion");
                throw e;
                }
            catch (Exception ex)
                {
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                try
                    {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                        {
                        if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
                        }
                    else
                        {
                        if (trx != null) trx.rollback();
                        }
                    }
                catch (Exception exc)
                    {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                    }
                database.info("Rollback der Datenbank-Transaktion");
                throw ex;
                }
            finally
                {
                // The session is closed whether the loop finished or not; nothing is returned, so
                // the per-id log lines written by the delegate record which rows were removed.
                if (sess != null)
                    {
                    try
                        {
                        sess.close();
                        }
                    catch (Exception e)
                        {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")");
                        throw e;
                        }
                    }
                } // finally
            log.debug("Methodenende");
            }
        else
            {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            }
        } // deleteEintraege


    /**
     * Laden der Einträge der Tabelle anhand Schlüssel, Jahr bzw. Bundesland.
     * @param schl Schlüssel (R0002IdObject), null oder Leerstring
     * @param jahr Jahr (R0002IdObject), null oder Leerstring
     * @param bland Bundesland-Code (R0002IdObject), null oder Leerstring
     * @param userObject Informationen über die aktuelle Buchungssituation (UserObject).
     * @return Einträge als Array, null-Objekt bei fehlenden Daten (R0002Object).
     * @throws ParameterException fehlender/inkorrekter Parameter userObject
     * @throws HibernateException Hibernate-Fehler
     * @throws Exception sonstiger Fehler
     */
    public R0002Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject)
        throws ParameterException, HibernateException, Exception
        {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // schl, jahr and bland may each be null or empty, which the delegate treats as no
        // condition for that part; only userObject is checked here.
        if (userObject != null)
            {
            Session sess = null;
            Transaction trx = null;
            R0002Object[] list = null;
            try
                {
                database.info("Beginn der Datenbank-Transaktion");
                sess = HibernateSessionFactory.getSession();
                trx  = sess.beginTransaction();
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
                }
            catch (Exception ex)
                {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
                }
            try
                {
                // The delegate builds the filtered query; its array is kept in list and returned
                // only if the commit succeeds, because a failing commit leaves through the catches
                // below without reaching the return.
                list = loadEintraege(schl, jahr, bland, userObject, sess);
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
                else trx.commit();
                database.info("Ende der Datenbank-Transaktion");
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                try
                    {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                        {
                        if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
                        }
                    else
                        {
                        if (trx != null) trx.rollback();
                        }
                    }
                catch (Exception exc)
                    {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                    }
                database.info("Rollback der Datenbank-Transaktion");
                throw e;
                }
            catch (Exception ex)
                {
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                try
                    {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                        {
                        if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
                        }
                    else
                        {
                        if (trx != null) trx.rollback();
                        }
                    }
                catch (Exception exc)
                    {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                    }
                database.info("Rollback der Datenbank-Transaktion");
                throw ex;
                }
            finally
                {
                if (sess != null)
                    {
                    try
                        {
                        sess.close();
                        }
                    catch (Exception e)
                        {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")");
                        throw e;
                        }
                    }
                } // finally
            log.debug("R\u00fcckgabeparameter <- " + list);
            return list;
            }
        else
            {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            }
        } // loadEintraege


    /**
     * Speichern eines Eintrags der Tabelle.
     * @param item Eintrag (R0002Object).
     * @param userObject Informationen über die aktuelle Buchungssituation (UserObject).
     * @param sess Session der Datenbankverbindung.
     * @throws ParameterException fehlender/inkorrekter Parameter item, userObject oder sess
     * @throws ApplicationException fehlende Daten
     * @throws HibernateException Hibernate-Fehler
     * @throws Exception sonstiger Fehler
     */
    public void saveEintrag(R0002Object item, UserObject userObject, Session sess)
        throws ParameterException, ApplicationException, HibernateException, Exception
        {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // item must also carry an id for the lookup below; a null id is rejected by loadEintrag
        // with ParameterException.
        if (item != null && userObject != null && sess != null)
            {
            R0002Object itemValue = null;
            try
                {
                log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");
                // The stored row is fetched in the same session and under the same
                // whereReferenzDaten restrictions as a plain read, so an id outside those
                // restrictions cannot be updated and ends in ApplicationException from
                // loadEintrag.
                itemValue = loadEintrag(item.getId(), userObject, sess);

                if (itemValue == null)
                    {
                    // Keine Daten vorhanden
                    log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
                    throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
                    }

                // Daten übernehmen
                itemValue.setSortier(item.getSortier());
                // Only sortier, ktext, ltext and jahrbis, plus aenddat below, are taken from item;
                // the key parts inside id, including jahrvon and bland, stay as stored. jahrbis is
                // a plain property and can change here, while jahrvon belongs to the key and
                // cannot.
                itemValue.setKtext(item.getKtext());
                itemValue.setLtext(item.getLtext());
                itemValue.setJahrbis(item.getJahrbis());

                // With CONFIG_SETSYSTEMAENDDAT set, the stored change date is always the current
                // time; otherwise item's aenddat is kept, and only a null value falls back to now.
                // Example: flag off and aenddat null gives new Date(); flag off and a date set
                // stores that date unchanged.
                if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null)
                    itemValue.setAenddat(new Date());
                else
                    itemValue.setAenddat(item.getAenddat());

                // Speichern
                sess.update(itemValue);

                // Flushing sends the UPDATE now, still inside the caller's transaction, so
                // constraint errors show up in this method's Hibernate catch rather than at
                // commit; the flush does not commit anything.
                if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();

                // Session.clear evicts every object of the session, not only itemValue, and
                // cancels changes not yet flushed, which is why the optional flush comes before
                // it. Objects the caller loaded through the same sess are detached afterwards and
                // must be reloaded before further changes are tracked.
                if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();

                log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
                }
            catch (Exception ex)
                {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
                }
            log.debug("Methodenende");
            }
        else
            {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            }
        } // saveEintrag


    /**
     * Hinzufügen eines Eintrags zur Tabelle.
     * @param item Eintrag (R0002Object).
     * @param userObject Informationen über die aktuelle Buchungssituation (UserObject).
     * @param sess Session der Datenbankverbindung.
     * @throws ParameterException fehlender/inkorrekter Parameter item, userObject oder sess
     * @throws HibernateException Hibernate-Fehler
     * @throws Exception sonstiger Fehler
     */
    public void addEintrag(R0002Object item, UserObject userObject, Session sess)
        throws ParameterException, HibernateException, Exception
        {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // There is no id check and no existence lookup: unlike saveEintrag, this method never
        // calls loadEintrag, so whereReferenzDaten plays no part in inserts.
        if (item != null && userObject != null && sess != null)
            {
            // A new object is filled instead of saving item itself, so item stays outside the
            // session and only the fields copied below reach the table.
            R0002Object itemValue = new R0002Object();
            try
                {
                log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugef\u00fcgt");

                // Daten übernehmen
                itemValue.setId(item.getId());
                itemValue.setSortier(item.getSortier());
                itemValue.setKtext(item.getKtext());
                itemValue.setLtext(item.getLtext());
                itemValue.setJahrbis(item.getJahrbis());

                // aenddat follows the same rule as in saveEintrag; the chosen date is set only on
                // itemValue and is not written back to item.
                if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null)
                    itemValue.setAenddat(new Date());
                else
                    itemValue.setAenddat(item.getAenddat());

                // Speichern
                sess.save(itemValue);

                // Without this flush the INSERT is by default deferred until the owning
                // transaction commits, so an insert error then appears in the caller and not in
                // this method's catches.
                if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();

                // Clearing here also detaches any object the caller loaded through sess before
                // this call, so such objects must be reloaded before their changes are tracked
                // again.
                if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();

                log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugef\u00fcgt");
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
                }
            catch (Exception ex)
                {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
                }
            log.debug("Methodenende");
            }
        else
            {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            }
        } // addEintrag


    /**
     * Löschen eines Eintrags.
     * @param id ID des gesuchten Eintrags (R0002IdObject).
     * @param userObject Informationen über die aktuelle Buchungssituation (UserObject).
     * @param sess Session der Datenbankverbindung.
     * @throws ParameterException fehlender/inkorrekter Parameter id, userObject oder sess
     * @throws ApplicationException fehlende Daten
     * @throws HibernateException Hibernate-Fehler
     * @throws Exception sonstiger Fehler
     */
    public void deleteEintrag(R0002IdObject id, UserObject userObject, Session sess)
        throws ParameterException, ApplicationException, HibernateException, Exception
        {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // The row is looked up instead of being deleted by key directly, so a delete obeys the
        // same restrictions and existence check as loadEintrag.
        if (id != null && userObject != null && sess != null)
            {
            R0002Object itemValue = null;
            try
                {
                log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gel\u00f6scht");

                // loadEintrag throws ApplicationException when the row is missing or filtered out,
                // so sess.delete below always receives a loaded, persistent object.
                itemValue = loadEintrag(id, userObject, sess);

                // Löschen
                sess.delete(itemValue);

                // Flushing issues the DELETE immediately but still within the caller's
                // transaction; a later rollback by the caller restores the row.
                if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();

                if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();

                log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich gel\u00f6scht");
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
                }
            catch (Exception ex)
                {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
                }
            log.debug("Methodenende");
            }
        else
            {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            }
        } // deleteEintrag


    /**
     * Laden der kompletten Tabelle anhand UserObject bzw. Parameterfilter.
     * @param bland00 Parameter: Einträge für Bundesland-Code = 00 berücksichtigen
     * @param blandUser Parameter: Einträge für Bundesland-Code des Anwenders berücksichtigen
     * @param userObject Informationen über die aktuelle Buchungssituation (UserObject).
     * @param sess Session der Datenbankverbindung.
     * @return Tabelleninhalt als Array, null-Objekt bei fehlenden Daten (R0002Object).
     * @throws ParameterException fehlender/inkorrekter Parameter userObject oder sess
     * @throws ApplicationException fehlende Daten
     * @throws HibernateException Hibernate-Fehler
     * @throws Exception sonstiger Fehler
     */
    public R0002Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
        throws ParameterException, ApplicationException, HibernateException, Exception
        {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // Both flags may be false; only userObject and sess are required.
        if (userObject != null && sess != null)
            {
            Criteria criteria     = null;
            List<R0002Object> result = null;
            R0002Object[] list       = null;
            try
                {
                log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
                criteria = sess.createCriteria(R0002Object.class);

                // These are the same user restrictions as in loadEintrag; the state conditions
                // built below are added on top of them and can only narrow the result further.
                criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

                // Every condition added to the criteria must hold at the same time. With both
                // flags true, a row must satisfy either the "00"-or-null rule or the user-state
                // rule, so the result is the union of both. With neither flag true, no state
                // condition is added beyond whereReferenzDaten.
                Criterion crit00   = null;
                Criterion critUser = null;
                // bland00 selects the general rows: a state code equal to "00" or no state code at
                // all; a like pattern without % or _ matches equal values only.
                if (bland00)
                    crit00 = Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland"));
                if (blandUser)
                    {
                    // With a land on the userObject, only that code is matched, and the value goes
                    // to like as is, so a % or _ in it would act as a wildcard. Without a land,
                    // blandUser selects every row with a specific state, a non-null code other
                    // than "00". Example: land "05" selects rows coded "05"; an empty land selects
                    // "05", "07" and any other such code.
                    if (BasicFunktionBean.isNotEmpty(userObject.getLand()))
                        critUser = Restrictions.like("id.bland", userObject.getLand());
                    else
                        critUser = Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland"));
                    }
                // Worked case: bland00 true, blandUser true and land "05" add (bland like "00" or
                // bland is null) or bland like "05", so rows coded "00", "05" or without code are
                // returned and "07" is not.
                if (crit00 != null && critUser != null)
                    criteria.add(Restrictions.or(crit00, critUser));
                else if (crit00 != null)
                    criteria.add(crit00);
                else if (critUser != null)
                    criteria.add(critUser);

                // Sorting by id.schl depends on CONFIG_HIBERNATE_ORDER_LIST; without it the row
                // order is whatever the database returns, which matters for filterEintraege
                // because it returns the first match in array order.
                if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
                    criteria.addOrder(Order.asc("id.schl"));

                // Criteria.list() gives an empty list when nothing matches, so the caller then
                // receives an array of length zero; list remains null only if result is null.
                result = criteria.list();

                if (result != null)
                    list = result.toArray(new R0002Object[result.size()]);

                log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
                }
            catch (Exception ex)
                {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
                }
            log.debug("R\u00fcckgabeparameter <- " + list);
            return list;
            }
        else
            {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            }
        } // loadEintraege


    /**
     * Löschen der kompletten Tabelle anhand UserObject bzw. Parameterfilter.
     * @param bland00 Parameter: Einträge für Bundesland-Code = 00 berücksichtigen
     * @param blandUser Parameter: Einträge für Bundesland-Code des Anwenders berücksichtigen
     * @param userObject Informationen über die aktuelle Buchungssituation (UserObject).
     * @param sess Session der Datenbankverbindung.
     * @throws ParameterException fehlender/inkorrekter Parameter userObject oder sess
     * @throws ApplicationException fehlende Daten
     * @throws HibernateException Hibernate-Fehler
     * @throws Exception sonstiger Fehler
     */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
        throws ParameterException, ApplicationException, HibernateException, Exception
        {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // Both flags carry the same meaning as in loadEintraege, because this method deletes
        // exactly what that method returns for the same arguments.
        if (userObject != null && sess != null)
            {
            R0002Object[] list = null;
            try
                {
                // A null result means there is nothing to delete and the method ends without
                // error; an empty array likewise skips the loop.
                list = loadEintraege(bland00, blandUser, userObject, sess);
                if (list != null)
                    {
                    // Rows are deleted one at a time through deleteEintrag rather than by a bulk
                    // statement, so each is reloaded, checked and deleted on its own, and the loop
                    // stops at the first exception, leaving the remaining rows untouched.
                    for (int i = 0; i < list.length; i++)
                        {
                        // Entries without an object or a key are skipped, since deleteEintrag
                        // would reject a null id with ParameterException and abort the whole loop.
                        if (list[i] != null && list[i].getId() != null)
                            {
                            log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gel\u00f6scht");
                            // Only the id is passed so that deleteEintrag reloads the row; with
                            // CONFIG_HIBERNATE_SESSION_CLEAR set, the objects in list are detached
                            // by the clear of the previous iteration, and their ids remain usable.
                            deleteEintrag(list[i].getId(), userObject, sess);
                            log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " erfolgreich gel\u00f6scht");
                            }
                        }
                    } // if
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
                }
            catch (Exception ex)
                {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
                }
            log.debug("Methodenende");
            }
        else
            {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            }
        } // deleteEintraege


    /**
     * Laden der Einträge der Tabelle anhand Schlüssel, Jahr bzw. Bundesland.
     * @param schl Schlüssel (R0002IdObject), null oder Leerstring
     * @param jahr Jahr (R0002IdObject), null oder Leerstring
     * @param bland Bundesland-Code (R0002IdObject), null oder Leerstring
     * @param userObject Informationen über die aktuelle Buchungssituation (UserObject).
     * @param sess Session der Datenbankverbindung.
     * @return Einträge als Array, null-Objekt bei fehlenden Daten (R0002Object).
     * @throws ParameterException fehlender/inkorrekter Parameter userObject oder sess
     * @throws ApplicationException fehlende Daten
     * @throws HibernateException Hibernate-Fehler
     * @throws Exception sonstiger Fehler
     */
    public R0002Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess)
        throws ParameterException, ApplicationException, HibernateException, Exception
        {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // Only userObject and sess are required; schl, jahr and bland each narrow the result only
        // when BasicFunktionBean.isNotEmpty accepts them, so with all three empty every row
        // admitted by whereReferenzDaten is returned.
        if (userObject != null && sess != null)
            {
            Criteria criteria     = null;
            List<R0002Object> result = null;
            R0002Object[] list       = null;
            try
                {
                log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
                criteria = sess.createCriteria(R0002Object.class);

                criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

                if (BasicFunktionBean.isNotEmpty(schl))
                    {
                    // The key goes to like as a pattern: "A%" would select every key starting with
                    // A, while a value without % or _ needs an equal key.
                    criteria.add(Restrictions.like("id.schl", schl));
                    }

                // jahr selects rows whose validity span contains it: jahrvon, part of the key, at
                // or before jahr, and jahrbis, a plain property, at or after it, with a null bound
                // counting as open. Example: jahr "2010" matches jahrvon "2005" with jahrbis null,
                // but not jahrvon "2011".
                if (BasicFunktionBean.isNotEmpty(jahr))
                    {
                    criteria.add(Restrictions.and(
                                   Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")),
                                   Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
                    }

                // bland keeps the rows for that state together with the general rows coded "00" or
                // without code, so a lookup for "05" also returns rows valid in every state; the
                // three alternatives form one OR condition that is ANDed with the key and year
                // conditions.
                if (BasicFunktionBean.isNotEmpty(bland))
                    {
                    criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland),
                                                 Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
                    }

                // Ordering is again governed by CONFIG_HIBERNATE_ORDER_LIST and uses only id.schl,
                // so rows that share a key have no defined order among themselves.
                if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
                    criteria.addOrder(Order.asc("id.schl"));

                result = criteria.list();

                if (result != null)
                    list = result.toArray(new R0002Object[result.size()]);

                log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
                }
            catch (HibernateException e)
                {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
                }
            catch (Exception ex)
                {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
                }
            log.debug("R\u00fcckgabeparameter <- " + list);
            return list;
            }
        else
            {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            }
        } // loadEintraege


    /**
     * Filtern der übergebenen Liste nach Schlüssel, Jahr und Bundesland.
     * @param list Liste der übergebenen Einträge (R0002Object).
     * @param schl Schlüssel (R0002IdObject), null oder Leerstring
     * @param jahr Jahr (R0002IdObject), null oder Leerstring
     * @param bland Bundesland-Code (R0002IdObject), null oder Leerstring
     * @return erster passender Eintrag, sonst null (R0002Object).
     * @throws ParameterException fehlender/inkorrekter Parameter list
     * @throws ApplicationException fehlende Daten
     * @throws Exception sonstiger Fehler
     */
    public R0002Object filterEintraege(R0002Object[] list, String schl, String jahr, String bland)
        throws ParameterException, ApplicationException, Exception
        {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> list: " + list);
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);

        // No userObject or session is involved, only the array; an empty array passes this check
        // and simply yields null.
        if (list == null)
            {
            log.warn("Methodenparameter list (" + list + ") nicht korrekt");
            throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
            }

        // item stays null unless an entry passes every given check; isCorrect is reset to true for
        // each entry that is examined.
        R0002Object item = null;
        boolean isCorrect = false;
        // Entries are checked in array order and the loop stops at the first one that passes, so
        // with several candidates, such as a "00" entry and a "05" entry of the same key, the
        // earlier one is returned.
        for (int i = 0; i < list.length; i++)
            {
            // Null entries and entries without a key are skipped, and when schl, jahr and bland
            // are all empty no entry is examined at all, so the method returns null rather than
            // the first entry.
            if (list[i] != null && list[i].getId() != null && (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland)))
                {
                // Schlüssel, Jahr und Bundesland prüfen
                isCorrect = true;
                // The key must match exactly by equals; unlike the like condition of the query, %
                // or _ in schl carry no special meaning here, and an entry with an empty key never
                // matches a given schl.
                if (isCorrect && BasicFunktionBean.isNotEmpty(schl) && (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl())
                        || !schl.equals(list[i].getId().getSchl())))
                    {
                    isCorrect = false;
                    }
                // Years are compared as numbers through convertInt. Each half can reject only when
                // its bound is not isEmpty: the first when jahr lies before jahrvon, the second
                // when jahr lies after jahrbis, so a missing bound stays open as in the query.
                // Example: jahr "2012" with jahrvon "2005" and jahrbis "2010" fails since 2012 >
                // 2010; with jahrbis empty it passes.
                if (isCorrect && BasicFunktionBean.isNotEmpty(jahr) && (((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())) || ((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis()))))
                    {
                    isCorrect = false;
                    }
                // The state check mirrors the query: an entry passes when its bland equals bland
                // or is "00", and an entry whose bland is isEmpty is never rejected here. Example:
                // bland "05" accepts entries coded "05", "00" or without code and rejects "07".
                if (isCorrect && BasicFunktionBean.isNotEmpty(bland) && (!BasicFunktionBean.isNotEmpty(list[i].getId().getBland())
                        || (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()))) && !BasicFunktionBean.isEmpty(list[i].getId().getBland()))
                    {
                    isCorrect = false;
                    }
                // Checks run in the order key, year, state, and each later check is skipped once
                // isCorrect is false; the first entry still marked correct here becomes the
                // result.
                if (isCorrect)
                	{
                	item = list[i];
                    break;
                	}
                }
            }

        log.debug("R\u00fcckgabeparameter <- " + item);
        return item;
        } // filterEintraege

    } // class R0002Bean
