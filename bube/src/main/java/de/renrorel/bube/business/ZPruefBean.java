/*
 * Reads and writes rows of the z_pruef table, which hold check criteria per module, number and
 * state code, and runs record checks whose protocols are passed to ZTexteBean. Most public
 * operations come in pairs. The variant without a Session opens a session and transaction, calls
 * the variant that takes a Session, commits, rolls back on any exception and closes the session.
 * The Session variant does the actual work inside the caller's transaction. Batch checks reuse one
 * PruefObject across keys and join the protocol texts, and modulKriterien merges nationwide
 * criteria ("00") with state rows matched by nr.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class ZPruefBean implements Serializable {

    private static final long serialVersionUID = 3356613784369988204L;

    /**
     * Class logger for method tracing, parameter warnings and errors that are not reported as
     * database errors.
     */
    private static final Logger log = Logger.getLogger(ZPruefBean.class);

    /**
     * Looked up by the name "database" rather than by class, so transaction begin, commit and
     * rollback messages, Hibernate errors and the generated native SQL can be routed and leveled
     * apart from the class logger.
     */
    private static final Logger database = Logger.getLogger("database");

    public static final String CLASS_KEY = "ZPruefBean";
    /**
     * The native query built in getPruefQuery and all log texts write 'z_pruef' literally instead
     * of reading this constant, so the constant and those strings have to be kept in step by hand.
     */
    public static final String DATATABLE = "z_pruef";

    public static final int RECHTECKPRUEFUNG = 212;
    public static final int MITTELPUNKTPRUEFUNG = 213;
    public static final int GEMEINDEPOLYGONPRUEFUNG = 214;

    /**
     * Läd einen Eintrag in ein ZPruef-Objekt anhand seines Primärschlüssels und des Berechtigungsobjekts
     * des anfragenden Benutzers
     *
     * @param intkey Primärschlüssel
     * @param userObject Benutzerobjekt
     * @return Das geladene Objekt
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public ZPruefObject loadEintrag(Long intkey, UserObject userObject) throws ParameterException, HibernateException, Exception {
        // Every public method starts by logging its parameters at debug level; the actual
        // parameter test follows, so rejected calls still leave their input in the trace.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // A null key, a negative key or a missing user is rejected before any session is opened,
        // so nothing needs closing on this path; a key of 0 passes here and reaches the query.
        if (intkey == null || intkey < 0 || userObject == null) {
            log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
        }

        // Declared outside the try blocks because the second block assigns them and the finally
        // block must still see the session in order to close it.
        ZPruefObject item = null;
        Session sess = null;
        Transaction trx = null;

        // Session acquisition and transaction start sit in their own try block: a failure here is
        // logged and rethrown before the block with rollback and the finally that closes the
        // session is entered.
        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        // The result is only returned after the commit succeeds, so a caller never receives an
        // item from a transaction that failed to commit; any exception leaves the method through
        // the rollback path instead.
        try {
            item = loadEintrag(intkey, userObject, sess);
            // The flag decides whether the commit goes through the transaction currently bound to
            // the session or through the Transaction object kept from beginTransaction; both end
            // the unit of work started in the block above.
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } catch (final Exception e) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } finally {
            if (sess != null) {
                try {
                    sess.close();
                } catch (final Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }

        log.debug("Rückgabeparameter <- " + item);
        return item;
    }

    /**
     * Speichert ein ZPruefObjekt in der Datenbank
     *
     * @param item Das Objekt, das gespeichert werden soll
     * @param userObject Das Berechtigungsobjekt des anfragenden Benutzers
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public void saveEintrag(ZPruefObject item, UserObject userObject) throws ParameterException, HibernateException, Exception {
        // Only nullness is tested here; the key inside item is not looked at until the Session
        // variant reloads the stored row by item.getIntkey() and fails there if it is missing or
        // not visible.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);

        if (item == null || userObject == null) {
            log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;

        // Same split as in loadEintrag: opening errors are rethrown at once, and only after a
        // transaction exists does the rollback and close handling apply.
        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        try {
            // The update and the optional flush and clear run inside this transaction, so nothing
            // becomes durable before the commit below, and a failing update is undone by the
            // rollback.
            saveEintrag(item, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } catch (final Exception e) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } finally {
            if (sess != null) {
                try {
                    sess.close();
                } catch (final Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }

        log.debug("Methodenende");
    }

    /**
     * Fügt ein ZPruefObjekt der Datenbanktabelle hinzu
     *
     * @param item Das Objekt, das hinzugefügt werden soll
     * @param userObject Das Berechtigungsobjekt des anfragenden Benutzers
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public void addEintrag(ZPruefObject item, UserObject userObject) throws ParameterException, HibernateException, Exception {
        // Same transaction frame as saveEintrag; the difference lies in the Session variant, which
        // fills a new object and saves it instead of updating a row loaded beforehand.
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
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        try {
            // If the save succeeds but the commit fails, the new row is not kept: the commit
            // exception is handled by the rollback branches below like any other failure.
            addEintrag(item, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } catch (final Exception e) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } finally {
            if (sess != null) {
                try {
                    sess.close();
                } catch (final Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }

        log.debug("Methodenende");
    }

    /**
     * Löscht ein ZPruef-Objekt der Datenbank
     *
     * @param intkey Der Primärschlüssel des zu löschenden Objekts
     * @param userObject Der Berechtigungsobjekt des anfragenden Benutzers
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public void deleteEintrag(Long intkey, UserObject userObject) throws ParameterException, HibernateException, Exception {
        // A key of 0 passes; null and negative keys as well as a missing user are rejected before
        // any session is opened.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey " + intkey);
        log.debug("Methodenparameter -> userObject: " + userObject);

        if (intkey == null || intkey < 0 || userObject == null) {
            log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;

        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        try {
            // The Session variant loads the row through the user's permission restriction before
            // deleting it, so a key outside the user's visible data ends in ApplicationException
            // and a rollback here rather than a deletion.
            deleteEintrag(intkey, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } catch (final Exception e) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } finally {
            if (sess != null) {
                try {
                    sess.close();
                } catch (final Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }

        log.debug("Methodenende");
    }

    /**
     * Lädt eine Liste von Einträgen anhand der Länderkennzeichen "00" (Bundesweit) bzw. des
     * im Berechtigungsobjekt eingetragenen Landes
     *
     * @param bland00 Landeskennzeichen "00"
     * @param blandUser Landeskennzeichen des im Berechtigungsobjekt eingetragenen Landes
     * @param userObject Berechtigungsobjekt
     * @return Liste mit ZPruefobjekten
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public ZPruefObject[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
        // Both flags are forwarded unchanged; how their combination narrows the rows is decided
        // only in the Session variant.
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
        ZPruefObject[] list = null;

        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        try {
            // The returned objects outlive the session closed in the finally block and are
            // detached from it; later changes to them are stored only by passing them to
            // saveEintrag, which copies their fields onto a freshly loaded row.
            list = loadEintraege(bland00, blandUser, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } catch (final Exception e) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } finally {
            if (sess != null) {
                try {
                    sess.close();
                } catch (final Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }

        log.debug("Rückgabeparameter <- " + list);
        return list;
    }

    /**
     * Löscht alle Einträge anhand der Länderkennzeichen "00" (Bundesweit) bzw. des
     * im Berechtigungsobjekt eingetragenen Landes
     *
     * @param bland00 Landeskennzeichen "00"
     * @param blandUser Landeskennzeichen des im Berechtigungsobjekt eingetragenen Landes
     * @param userObject Berechtigungsobjekt
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
        // All deletions selected by the flags share this one transaction, so if any single delete
        // fails, the rollback below also undoes the deletions already done in this call.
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
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        try {
            // The Session variant loads the matching rows and deletes them one by one by key; with
            // many rows all of them are removed or none.
            deleteEintraege(bland00, blandUser, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } catch (final Exception e) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } finally {
            if (sess != null) {
                try {
                    sess.close();
                } catch (final Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }

        log.debug("Methodenende");
    }

    /**
     * Prüft die Daten der übergebenen E11-Einträge
     *
     * @param intkeys Primärschlüssel der zu prüfenden E11-Einträge
     * @param userObject Berechtigungsobjekt
     * @param rechteBean rechteBean der Stammdatendaten
     * @return Das Prüfprotokoll
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public PruefObject pruefe_e11s(Long[] intkeys, UserObject userObject, RechteBean rechteBean) throws ParameterException, HibernateException, Exception {
        // intkeys may contain null or non-positive entries; the Session variant skips them. An
        // empty array yields a PruefObject whose text is empty.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkeys: " + intkeys);
        log.debug("Methodenparameter -> userObject: " + userObject);

        if ((intkeys == null) || (userObject == null)) {
            log.warn("Methodenparameter intkeys (" + intkeys + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkeys (" + intkeys + ") oder userObject (" + userObject + ") nicht korrekt");
        }

        // Replaced by the Session variant's result on every path that returns; the initial object
        // only gives the variable a value.
        PruefObject oPruef = new PruefObject();
        Session sess = null;
        Transaction trx = null;

        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        try {
            // Each checked key hands its protocol to ZTexteBean.addEintrag with this same session,
            // so whatever that call writes is committed together for the whole batch, and a
            // failure on a later key rolls back the protocols of earlier keys as well.
            oPruef = pruefe_e11s(intkeys, userObject, rechteBean, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } catch (final Exception e) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } finally {
            if (sess != null) {
                try {
                    sess.close();
                } catch (final Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }

        log.debug("Rückgabeparameter <- " + oPruef);
        return oPruef;
    }

    /**
     * Prüft die Daten der übergebenen E11-Einträge
     *
     * @param intkeys Primärschlüssel der zu prüfenden E11-Einträge
     * @param userObject Berechtigungsobjekt
     * @param rechteBean rechteBean der Stammdatendaten
     * @param sess Hibernate-Session
     * @return Das Prüfprotokoll
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public PruefObject pruefe_e11s(Long[] intkeys, UserObject userObject, RechteBean rechteBean, Session sess) throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkeys: " + intkeys);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if ((intkeys == null) || (userObject == null) || (sess == null)) {
            log.warn("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        // gesProt collects the protocol texts of the checked keys in input order. oPruef is reused
        // and reset for every key, so at the end its error and warn counts belong to the last key
        // checked, while its text is replaced by the collected one.
        String gesProt = "";
        PruefObject oPruef = new PruefObject();

        for (int i = 0; i < intkeys.length; i++) {
            // Only keys greater than 0 are checked in this loop, although pruefe_e11 itself
            // accepts 0. Example: {5, null, 0, 7} checks 5 and then 7, and 0 is skipped silently.
            if ((intkeys[i] != null) && (intkeys[i] > 0)) {
                // Counters and text are cleared so each key's check starts from zero counts and an
                // empty text instead of carrying over the previous key's values.
                oPruef.setErrors(0);
                oPruef.setWarns(0);
                oPruef.setText("");
                // The reference is replaced by the returned object, which is the one reset and
                // reused for the next key.
                oPruef = pruefe_e11(intkeys[i], oPruef, userObject, rechteBean, sess);
                gesProt += oPruef.getText();
                // An error count of -1 ends the batch: keys after it are not checked, and the text
                // of the key that returned -1 has already been added to the collected protocol one
                // line earlier.
                if (oPruef.getErrors() == -1) {
                    break;
                }
            }
        }

        // The collected text replaces the last key's text, so callers see every protocol while the
        // counts still describe only the last key. Example: keys 5 and 7 with 2 and 0 errors
        // return the text of both and an error count of 0.
        oPruef.setText(gesProt);
        log.debug("Rückgabeparameter <- " + oPruef);
        return oPruef;
    }

    /**
     * Prüft die Daten des übergebenen E11-Eintrags
     *
     * @param intkey Primärschlüssel des zu prüfenden E11-Eintrags
     * @param userObject Berechtigungsobjekt
     * @param rechteBean rechteBean der Stammdatendaten
     * @return Das Prüfprotokoll
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public PruefObject pruefe_e11(Long intkey, UserObject userObject, RechteBean rechteBean) throws ParameterException, HibernateException, Exception {
        // Unlike the batch loop, a key of 0 is accepted here and passed on; only null and negative
        // keys are refused.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> userObject: " + userObject);

        if ((intkey == null) || (intkey < 0) || (userObject == null)) {
            log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
        }

        PruefObject oPruef = new PruefObject();
        Session sess = null;
        Transaction trx = null;

        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        try {
            // A fresh PruefObject is handed to the Session variant, so this single check does not
            // inherit counts or text from any earlier call.
            oPruef = pruefe_e11(intkey, oPruef, userObject, rechteBean, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } catch (final Exception e) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } finally {
            if (sess != null) {
                try {
                    sess.close();
                } catch (final Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }

        log.debug("Rückgabeparameter <- " + oPruef);
        return oPruef;
    }

    /**
     * Prüft die Daten des übergebenen E11-Eintrags
     *
     * @param intkey Primärschlüssel des zu prüfenden E11-Eintrags
     * @param oPruef Prüfobjekt
     * @param userObject Berechtigungsobjekt
     * @param rechteBean rechteBean des Stammdatums
     * @param sess Hibernate-Session
     * @return Das Prüfprotokoll
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public PruefObject pruefe_e11(Long intkey, PruefObject oPruef, UserObject userObject, RechteBean rechteBean, Session sess) throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> oPruef: " + oPruef);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // oPruef must be supplied by the caller because the check fills that object; both public
        // entry points pass one, either new or reset.
        if ((intkey == null) || (intkey < 0) || (oPruef == null) || (userObject == null) || (sess == null)) {
            log.warn("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        // Both helper beans are created per call and keep nothing between calls; all their
        // database work goes through the session passed in.
        final ZTexteBean zTexteBean = new ZTexteBean();
        final EBetrstBean eBetrstBean = new EBetrstBean();
        String text = "";
        // Taken once, so the date line and the time line of the header describe the same instant.
        final Date datum = new Date();

        // EBetrstBean performs the check of the record with this key and returns the object whose
        // counts and text are used below. Table names in its text are rewritten by
        // CommonUtils.replaceTableNames before the header is added, so the header itself is never
        // rewritten.
        oPruef = eBetrstBean.pruefeEintrag(intkey, oPruef, userObject, rechteBean, sess);
        oPruef.setText(CommonUtils.replaceTableNames(oPruef.getText()));
        // Only results with a count of 0 or more get a header and are stored; -1 skips both, and
        // the object comes back with the rewritten text alone. Example: 3 errors and 1 warning
        // give a header saying the routine found 3 Fehler and noted 1 Hinweise, followed by the
        // detail text.
        if (oPruef.getErrors() > -1) {
            text += "\n" + "Fehlerprüfprotokoll 11. BImSchV";
            // The formatted date and time are passed through changeStringEmpty before being joined
            // into the header.
            text += "\n" + "Datum: " + BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(datum, "dd.MM.yyyy"));
            text += "\n" + "Uhrzeit: " + BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(datum, "HH:mm:ss"));
            text += "\n" + "";
            text += "\n" + "Die Prüfroutine hat " + oPruef.getErrors() + " Fehler festgestellt!";
            text += "\n" + "Die Prüfroutine hat " + oPruef.getWarns() + " Hinweise notiert!";
            text += "\n";
            // The header is put in front of the detail text, and the combined text is passed to
            // ZTexteBean with the table name "e_betrst" and this key in the caller's session, so
            // it is committed or rolled back with the surrounding transaction.
            oPruef.setText(text + oPruef.getText());
            zTexteBean.addEintrag("e_betrst", intkey, oPruef.getText(), sess);
        }

        log.debug("Rückgabeparameter <- " + oPruef);
        return oPruef;
    }

    /**
     * Prüft die Daten der übergebenen Stammdaten-Einträge
     *
     * @param intkeys Primärschlüssel der zu prüfenden Stammdaten-Einträge
     * @param userObject Berechtigungsobjekt
     * @return Das Prüfprotokoll
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public PruefObject pruefe_stammdaten(Long[] intkeys, UserObject userObject) throws ParameterException, HibernateException, Exception {
        // No RechteBean is taken here, unlike the E11, PRTR and GFA checks; the Session variant
        // runs the check through SArbBean with user and session only.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkeys: " + intkeys);
        log.debug("Methodenparameter -> userObject: " + userObject);

        if ((intkeys == null) || (userObject == null)) {
            log.warn("Methodenparameter intkeys (" + intkeys + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkeys (" + intkeys + ") oder userObject (" + userObject + ") nicht korrekt");
        }

        PruefObject oPruef = new PruefObject();
        Session sess = null;
        Transaction trx = null;

        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        try {
            // The whole batch, including every stored protocol, runs in this single transaction
            // and is committed once at the end.
            oPruef = pruefe_stammdaten(intkeys, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } catch (final Exception e) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } finally {
            if (sess != null) {
                try {
                    sess.close();
                } catch (final Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }

        log.debug("Rückgabeparameter <- " + oPruef);
        return oPruef;
    }

    /**
     * Prüft die Daten des übergebenen Stammdaten-Eintrags
     *
     * @param intkey Primärschlüssel des zu prüfenden Stammdaten-Eintrags
     * @param userObject Berechtigungsobjekt
     * @return Das Prüfprotokoll
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public PruefObject pruefe_stammdatum(Long intkey, UserObject userObject) throws ParameterException, HibernateException, Exception {
        // Single-record check; a key of 0 is accepted, unlike in the batch loop of
        // pruefe_stammdaten.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> userObject: " + userObject);

        if ((intkey == null) || (intkey < 0) || (userObject == null)) {
            log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
        }

        PruefObject oPruef = new PruefObject();
        Session sess = null;
        Transaction trx = null;

        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        try {
            // The fresh PruefObject goes to the four-argument Session variant, the one with an
            // oPruef parameter, which fills it through SArbBean.
            oPruef = pruefe_stammdatum(intkey, oPruef, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } catch (final Exception e) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } finally {
            if (sess != null) {
                try {
                    sess.close();
                } catch (final Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }

        log.debug("Rückgabeparameter <- " + oPruef);
        return oPruef;
    }

    /**
     * Prüft die Daten der übergebenen PRTR-Einträge
     *
     * @param intkeys Primärschlüssel der zu prüfenden PRTR-Einträge
     * @param userObject Berechtigungsobjekt
     * @param rechteBean rechteBean der Stammdaten
     * @return Das Prüfprotokoll
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public PruefObject pruefe_prtrs(Long[] intkeys, UserObject userObject, RechteBean rechteBean) throws ParameterException, HibernateException, Exception {
        // Only the array and the user are tested here; the individual keys are filtered in the
        // loop of the Session variant.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkeys: " + intkeys);
        log.debug("Methodenparameter -> userObject: " + userObject);

        if ((intkeys == null) || (userObject == null)) {
            log.warn("Methodenparameter intkeys (" + intkeys + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkeys (" + intkeys + ") oder userObject (" + userObject + ") nicht korrekt");
        }

        PruefObject oPruef = new PruefObject();
        Session sess = null;
        Transaction trx = null;

        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        try {
            // All keys of the batch are checked and their protocols stored in this one
            // transaction, committed once after the loop.
            oPruef = pruefe_prtrs(intkeys, userObject, rechteBean, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } catch (final Exception e) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } finally {
            if (sess != null) {
                try {
                    sess.close();
                } catch (final Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }

        log.debug("Rückgabeparameter <- " + oPruef);
        return oPruef;
    }

    /**
     * Prüft die Daten des übergebenen PRTR-Eintrags
     *
     * @param intkey Primärschlüssel des zu prüfenden PRTR-Eintrags
     * @param userObject Berechtigungsobjekt
     * @param rechteBean rechteBean der Stammdaten
     * @return Das Prüfprotokoll
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public PruefObject pruefe_prtr(Long intkey, UserObject userObject, RechteBean rechteBean) throws ParameterException, HibernateException, Exception {
        // A key of 0 passes this test, while the PRTR batch loop only checks keys greater than 0.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> userObject: " + userObject);

        if ((intkey == null) || (intkey < 0) || (userObject == null)) {
            log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
        }

        PruefObject oPruef = new PruefObject();
        Session sess = null;
        Transaction trx = null;

        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        try {
            // The Session variant receives a new PruefObject, so counts and text start from the
            // state of a new object.
            oPruef = pruefe_prtr(intkey, oPruef, userObject, rechteBean, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } catch (final Exception e) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } finally {
            if (sess != null) {
                try {
                    sess.close();
                } catch (final Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }

        log.debug("Rückgabeparameter <- " + oPruef);
        return oPruef;
    }

    /**
     * Prüft die Daten der übergebenen GFA-Einträge
     *
     * @param intkeys Primärschlüssel der zu prüfenden GFA-Einträge
     * @param userObject Berechtigungsobjekt
     * @param rechteBean rechteBean der Stammdaten
     * @return Das Prüfprotokoll
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public PruefObject pruefe_gfas(Long[] intkeys, UserObject userObject, RechteBean rechteBean) throws ParameterException, HibernateException, Exception {
        // The GFA batch follows the same pattern as the E11 and PRTR batches, including the early
        // stop on an error count of -1 in the Session variant.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkeys: " + intkeys);
        log.debug("Methodenparameter -> userObject: " + userObject);

        if ((intkeys == null) || (userObject == null)) {
            log.warn("Methodenparameter intkeys (" + intkeys + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkeys (" + intkeys + ") oder userObject (" + userObject + ") nicht korrekt");
        }

        PruefObject oPruef = new PruefObject();
        Session sess = null;
        Transaction trx = null;

        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        try {
            // One transaction covers every GFA key of the batch and the protocol written for each.
            oPruef = pruefe_gfas(intkeys, userObject, rechteBean, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } catch (final Exception e) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } finally {
            if (sess != null) {
                try {
                    sess.close();
                } catch (final Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }

        log.debug("Rückgabeparameter <- " + oPruef);
        return oPruef;
    }

    /**
     * Prüft die Daten des übergebenen GFA-Eintrags
     *
     * @param intkey Primärschlüssel des zu prüfenden GFA-Eintrags
     * @param userObject Berechtigungsobjekt
     * @param rechteBean rechteBean der Stammdaten
     * @return Das Prüfprotokoll
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public PruefObject pruefe_gfa(Long intkey, UserObject userObject, RechteBean rechteBean) throws ParameterException, HibernateException, Exception {
        // A key of 0 is accepted here; only null and negative keys are refused before the session
        // is opened.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> userObject: " + userObject);

        if ((intkey == null) || (intkey < 0) || (userObject == null)) {
            log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
        }

        PruefObject oPruef = new PruefObject();
        Session sess = null;
        Transaction trx = null;

        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        try {
            // The check itself and the storing of its protocol run in the Session variant inside
            // this transaction.
            oPruef = pruefe_gfa(intkey, oPruef, userObject, rechteBean, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } catch (final Exception e) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if ((sess != null) && (sess.getTransaction() != null)) {
                        sess.getTransaction().rollback();
                    }
                } else if (trx != null) {
                    trx.rollback();
                }
            } catch (final Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } finally {
            if (sess != null) {
                try {
                    sess.close();
                } catch (final Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }

        log.debug("Rückgabeparameter <- " + oPruef);
        return oPruef;
    }

    /**
     * Läd einen Eintrag in ein ZPruef-Objekt anhand seines Primärschlüssels und des Berechtigungsobjekts
     * des anfragenden Benutzers
     *
     * @param intkey Primärschlüssel
     * @param userObject Benutzerobjekt
     * @param sess Hibernate-Session
     * @return Das geladene Objekt
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public ZPruefObject loadEintrag(Long intkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // The nested condition equals a flat OR over four tests: null key, negative key, null user
        // or null session.
        if ((intkey == null) || (intkey < 0) || ((userObject == null) || (sess == null))) {
            log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        Criteria criteria = null;
        ZPruefObject item = null;

        try {
            log.debug("Daten aus Tabelle 'z_pruef' mit intkey " + intkey + " werden geladen");
            // The Criteria query starts from all mapped ZPruefObject rows, and
            // SQLBerechtigungBean.whereZ_PruefDaten adds the user's restrictions before the key is
            // fixed, so a row that exists but lies outside those restrictions is reported exactly
            // like a missing row.
            criteria = sess.createCriteria(ZPruefObject.class);
            criteria = SQLBerechtigungBean.whereZ_PruefDaten(criteria, userObject);
            criteria.add(Restrictions.idEq(intkey));
            // uniqueResult returns null when nothing matches and throws a Hibernate exception when
            // more than one row matches; with idEq at most one row can match.
            item = (ZPruefObject) criteria.uniqueResult();
            // Besides null, a row whose key differs from the requested one is also refused, so
            // callers get either the exact row or ApplicationException, never null.
            if ((item == null) || (!intkey.equals(item.getIntkey()))) {
                log.warn("Keine Daten in Tabelle 'z_pruef' zur intkey " + intkey + " vorhanden");
                throw new ApplicationException("Keine Daten in Tabelle 'z_pruef' zur intkey " + intkey + " vorhanden");
            }
            log.debug("Daten aus Tabelle 'z_pruef' mit intkey " + intkey + " erfolgreich geladen");
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        log.debug("Rückgabeparameter <- " + item);
        return item;
    }

    /**
     * Speichert ein ZPruefObjekt in der Datenbank
     *
     * @param item Das Objekt, das gespeichert werden soll
     * @param userObject Das Berechtigungsobjekt des anfragenden Benutzers
     * @param sess Hibernate-Session
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public void saveEintrag(ZPruefObject item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if ((item == null) || (userObject == null) || (sess == null)) {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        ZPruefObject itemValue = null;
        final Date datum = new Date();

        try {
            log.info("Daten in Tabelle 'z_pruef' mit intkey " + item.getIntkey() + " werden gespeichert");
            // The stored row is reloaded through the same permission restriction, so saving fails
            // with ApplicationException for a key the user may not see. Changes are copied onto
            // this instance held by the session instead of updating item directly, so item itself
            // stays untouched.
            itemValue = loadEintrag(item.getIntkey(), userObject, sess);
            if (itemValue == null) {
                log.warn("Daten in Tabelle 'z_pruef' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
                throw new ApplicationException("Daten in Tabelle 'z_pruef' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
            }
            // Editable fields are copied one by one and intkey is not, so the loaded row keeps its
            // key. A field added to ZPruefObject must be copied here and in addEintrag to be
            // stored at all.
            itemValue.setModul(item.getModul());
            itemValue.setNr(item.getNr());
            itemValue.setTyp(item.getTyp());
            itemValue.setKriterium(item.getKriterium());
            itemValue.setBeschreibung(item.getBeschreibung());
            itemValue.setBland(item.getBland());
            itemValue.setJahrvon(item.getJahrvon());
            itemValue.setJahrbis(item.getJahrbis());
            // The caller's change date is kept only when the system is not configured to set it
            // and item carries one; otherwise the current time is used. Example: flag off and
            // aenddat null gives now; flag on always gives now, whatever item holds.
            if ((!Constants.CONFIG_SETSYSTEMAENDDAT) && (item.getAenddat() != null)) {
                itemValue.setAenddat(item.getAenddat());
            } else {
                itemValue.setAenddat(datum);
            }
            itemValue.setXwhere(item.getXwhere());
            itemValue.setXjoin(item.getXjoin());
            itemValue.setXfields(item.getXfields());
            // update is called on the instance that loadEintrag brought into this session, so
            // Hibernate writes the copied values to that same row.
            sess.update(itemValue);
            // Flushing sends the UPDATE now instead of at commit, so constraint errors surface
            // inside this method; clearing then detaches every object in the session, including
            // ones the caller loaded earlier with the same session.
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }
            log.info("Daten in Tabelle 'z_pruef' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        log.debug("Methodenende");
    }

    /**
     * Fügt ein ZPruefObjekt der Datenbanktabelle hinzu
     *
     * @param item Das Objekt, das hinzugefügt werden soll
     * @param userObject Das Berechtigungsobjekt des anfragenden Benutzers
     * @param sess Hibernate-Session
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public void addEintrag(ZPruefObject item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // The same three null tests as in saveEintrag; no key is needed because the row is new.
        if ((item == null) || (userObject == null) || (sess == null)) {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        // A new object is filled instead of saving item itself, so item stays untouched and its
        // intkey is not copied.
        ZPruefObject itemValue = new ZPruefObject();
        final Date datum = new Date();

        try {
            log.info("Daten in Tabelle 'z_pruef' werden hinzugefügt");
            itemValue.setModul(item.getModul());
            itemValue.setNr(item.getNr());
            itemValue.setTyp(item.getTyp());
            itemValue.setKriterium(item.getKriterium());
            itemValue.setBeschreibung(item.getBeschreibung());
            itemValue.setBland(item.getBland());
            itemValue.setJahrvon(item.getJahrvon());
            itemValue.setJahrbis(item.getJahrbis());
            // Same change-date rule as in saveEintrag: the caller's value is used only when the
            // system flag is off and a value is present.
            if ((!Constants.CONFIG_SETSYSTEMAENDDAT) && (item.getAenddat() != null)) {
                itemValue.setAenddat(item.getAenddat());
            } else {
                itemValue.setAenddat(datum);
            }
            itemValue.setXwhere(item.getXwhere());
            itemValue.setXjoin(item.getXjoin());
            itemValue.setXfields(item.getXfields());
            // save only schedules the insert; with the flush flag set it is executed here,
            // otherwise at the flush before commit.
            sess.save(itemValue);
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }
            log.info("Daten in Tabelle 'z_pruef' erfolgreich hinzugefügt");
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        log.debug("Methodenende");
    }

    /**
     * Löscht ein ZPruef-Objekt der Datenbank
     *
     * @param intkey Der Primärschlüssel des zu löschenden Objekts
     * @param userObject Der Berechtigungsobjekt des anfragenden Benutzers
     * @param sess Hibernate-Session
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public void deleteEintrag(Long intkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // Same key rule as loadEintrag: null and negative keys are refused, 0 is passed on to the
        // query.
        if ((intkey == null) || (intkey < 0) || ((userObject == null) || (sess == null))) {
            log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        ZPruefObject itemValue = null;

        try {
            log.info("Daten aus Tabelle 'z_pruef' mit intkey " + intkey + " werden gelöscht");
            // Loading first applies the permission restriction and turns a missing or hidden key
            // into ApplicationException, so delete only ever receives an existing row visible to
            // this user.
            itemValue = loadEintrag(intkey, userObject, sess);
            sess.delete(itemValue);
            // With the flush flag the DELETE reaches the database at once; with the clear flag
            // every object in the session is detached afterwards.
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }
            log.info("Daten aus Tabelle 'z_pruef' mit intkey " + intkey + " erfolgreich gelöscht");
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        log.debug("Methodenende");
    }

    /**
     * Lädt eine Liste von Einträgen anhand der Länderkennzeichen "00" (Bundesweit) bzw. des
     * im Berechtigungsobjekt eingetragenen Landes
     *
     * @param bland00 Landeskennzeichen "00"
     * @param blandUser Landeskennzeichen des im Berechtigungsobjekt eingetragenen Landes
     * @param userObject Berechtigungsobjekt
     * @param sess Hibernate-Session
     * @return Liste mit ZPruefobjekten
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    @SuppressWarnings("unchecked")
    public ZPruefObject[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // Both flags may be false; then only the permission restriction narrows the rows.
        if ((userObject == null) || (sess == null)) {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        Criteria criteria = null;
        List result = null;
        ZPruefObject[] list = null;

        try {
            log.debug("Daten aus Tabelle 'z_pruef' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
            // Every selection starts from the user's permission restriction, the same one
            // loadEintrag and deleteEintrag use, so the list shows only rows those methods would
            // accept.
            criteria = sess.createCriteria(ZPruefObject.class);
            criteria = SQLBerechtigungBean.whereZ_PruefDaten(criteria, userObject);
            // With bland00 only nationwide rows remain: bland equal to "00" or no bland at all.
            // like without wildcard characters in the pattern compares the whole value.
            if (bland00) {
                criteria.add(Restrictions.or(Restrictions.like("bland", "00"), Restrictions.isNull("bland")));
            }
            // With blandUser, rows of the user's land are selected, or, when the user has no land,
            // every row whose bland is set and is not "00". Restrictions from both flags are
            // combined with AND: with both flags and user land "05" a row would need bland "00" or
            // null and "05" at once, so the result is empty.
            if (blandUser) {
                if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
                    criteria.add(Restrictions.like("bland", userObject.getLand()));
                } else {
                    criteria.add(Restrictions.and(Restrictions.not(Restrictions.like("bland", "00")), Restrictions.isNotNull("bland")));
                }
            }
            // Without the ordering flag the order of the rows is whatever the database returns.
            if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                criteria.addOrder(Order.asc("intkey"));
            }
            result = criteria.list();
            // The list is copied into a typed array; an empty result gives an array of length 0.
            if (result != null) {
                list = (ZPruefObject[]) result.toArray(new ZPruefObject[result.size()]);
            }
            log.debug("Daten aus Tabelle 'z_pruef' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        log.debug("Rückgabeparameter <- " + list);
        return list;
    }

    /**
     * Löscht alle Einträge anhand der Länderkennzeichen "00" (Bundesweit) bzw. des
     * im Berechtigungsobjekt eingetragenen Landes
     *
     * @param bland00 Landeskennzeichen "00"
     * @param blandUser Landeskennzeichen des im Berechtigungsobjekt eingetragenen Landes
     * @param userObject Berechtigungsobjekt
     * @param sess Hibernate-Session
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if ((userObject == null) || (sess == null)) {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        ZPruefObject[] list = null;

        try {
            // Selection reuses loadEintraege, so the flags mean exactly the same here; each found
            // row is then deleted by key through deleteEintrag, which loads it again under the
            // same permission restriction.
            list = loadEintraege(bland00, blandUser, userObject, sess);
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    // Null entries and entries without a key are skipped instead of failing the
                    // loop.
                    if ((list[i] != null) && (list[i].getIntkey() != null)) {
                        log.info("Daten aus Tabelle 'z_pruef' mit intkey " + list[i].getIntkey() + " werden gelöscht");
                        // Only the key of each list entry is used, so the loop keeps working when
                        // deleteEintrag clears the session between deletions under the clear flag.
                        deleteEintrag(list[i].getIntkey(), userObject, sess);
                        log.info("Daten aus Tabelle 'z_pruef' mit intkey " + list[i].getIntkey() + " erfolgreich gelöscht");
                    }
                }
            }
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        log.debug("Methodenende");
    }

    /**
     * Liefert die Prüfkriterien eines Moduls: die bundesweiten Einträge ("00"), überschrieben durch
     * die Einträge des Landes mit gleicher Nr. Einträge ohne Typ oder Bedingung entfallen.
     *
     * @param modul Modul
     * @param bland Landeskennzeichen
     * @param jahr Berichtsjahr
     * @param userObject Berechtigungsobjekt
     * @param sess Hibernate-Session
     * @return Nach Nr sortierte Prüfkriterien
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public ZPruefObject[] modulKriterien(String modul, String bland, String jahr, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> modul: " + modul);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // Only modul, user and session are tested; bland and jahr go into the query texts as they
        // are.
        if (BasicFunktionBean.isEmpty(modul) || (userObject == null) || (sess == null)) {
            log.warn("Methodenparameter modul (" + modul + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter modul (" + modul + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        ZPruefObject[] zpruef = null;

        try {
            // Two native queries with the same module and year: one for the state code "00" and
            // one for the given state.
            String queryBund = getPruefQuery(modul, "00", jahr);
            String queryLand = getPruefQuery(modul, bland, jahr);
            // Both maps are keyed by nr; when a query returns several rows with the same nr, the
            // map keeps the last one in the query order.
            Map<Integer, ZPruefObject> mapBund = getZPruefMap(sess, queryBund);
            Map<Integer, ZPruefObject> mapLand = getZPruefMap(sess, queryLand);
            // The list holds the same objects as mapBund, so overrides applied below to objects
            // taken from the map also show in the list.
            List<ZPruefObject> zPruefList = new ArrayList<>(mapBund.values());
            for (Map.Entry<Integer, ZPruefObject> entry : mapLand.entrySet()) {
                Integer nr = entry.getKey();
                ZPruefObject land = entry.getValue();
                ZPruefObject bund = mapBund.get(nr);
                // A state row only counts when a nationwide row with the same nr exists; otherwise
                // it is logged and dropped.
                if (bund == null) {
                    log.error("Bundes-ZPruef-Eintrag mit Nr '" + nr + "' nicht gefunden. Prüfung wird ignoriert. " + land.getModul() + ", " + land.getTyp());
                    continue;
                }
                // Typ always comes from the state row, even when blank, while Kriterium and
                // Beschreibung are replaced only by non-blank values. Example: nationwide typ "W"
                // and kriterium "K1" with a state row of typ "" and kriterium "K2" give typ "" and
                // kriterium "K2", and the blank typ then removes the entry.
                bund.setTyp(land.getTyp());
                if (StringUtils.isNotBlank(land.getKriterium())) {
                    bund.setKriterium(land.getKriterium());
                }
                if (StringUtils.isNotBlank(land.getBeschreibung())) {
                    bund.setBeschreibung(land.getBeschreibung());
                }
            }
            // Entries whose typ or xwhere is blank after merging are removed from the list; xjoin
            // and xfields are not tested. Xwhere is never taken from the state row, so it always
            // stays the nationwide value.
            for (ZPruefObject bund : mapBund.values()) {
                if (!StringUtils.isBlank(bund.getTyp()) && !StringUtils.isBlank(bund.getXwhere())) {
                    continue;
                }
                zPruefList.remove(bund);
            }
            // Sorting by nr restores a stable order, because the values of a HashMap come in no
            // defined order.
            Collections.sort(zPruefList, new ZPruefObjectNrComparator());
            // An empty merge gives an empty array, never null, so callers can loop over the result
            // without a null test.
            if (zPruefList.size() > 0) {
                zpruef = zPruefList.toArray(new ZPruefObject[zPruefList.size()]);
            } else {
                zpruef = new ZPruefObject[0];
            }
            log.debug("Gesamt-Eintragsmenge aus Tabelle 'z_pruef' erfolgreich geladen");
        } catch (final HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (final Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        log.debug("Rückgabeparameter <- " + zpruef);
        return zpruef;
    }

    /**
     * Sortiert nach Nr; Einträge ohne Nr stehen am Ende.
     */
    private static class ZPruefObjectNrComparator implements Comparator<ZPruefObject> {

        @Override
        public int compare(ZPruefObject obj1, ZPruefObject obj2) {
            // Entries with an nr come before entries without one, and two numbered entries are
            // ordered by value. Example: 3, null, 1 sorts to 1, 3, null.
            Integer nr1 = obj1.getNr();
            Integer nr2 = obj2.getNr();
            if ((nr1 == null) || (nr2 == null)) {
                if (nr1 != null) {
                    return -1;
                }
                if (nr2 != null) {
                    return 1;
                }
            }
            return (nr1.compareTo(nr2));
        }
    }

    /**
     * Führt die Abfrage aus und liefert die Einträge nach Nr.
     */
    private Map<Integer, ZPruefObject> getZPruefMap(Session sess, String query) {
        List listItems = null;
        Object obj[] = null;

        // Keyed by nr as returned in column index 2; a null nr is allowed, since HashMap accepts
        // one null key.
        Map<Integer, ZPruefObject> map = new HashMap<>();

        // The complete native SQL text goes to the database logger at debug level, so the exact
        // query can be seen there.
        database.debug("Hibernate-Query: \"" + query + "\"");
        log.debug("Gesamt-Eintragsmenge aus Tabelle 'z_pruef' wird geladen");
        // Native SQL with every column declared as a scalar of a fixed Hibernate type; rows then
        // come back as Object arrays in the order of these declarations, which the constructor
        // call below depends on: index 0 is intkey, 2 is nr, 9 is aenddat.
        Query qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.LONG).addScalar("modul", Hibernate.STRING).addScalar("nr", Hibernate.INTEGER).addScalar("typ", Hibernate.STRING).addScalar("kriterium", Hibernate.STRING)
                .addScalar("beschreibung", Hibernate.STRING).addScalar("bland", Hibernate.STRING).addScalar("jahrvon", Hibernate.STRING).addScalar("jahrbis", Hibernate.STRING).addScalar("aenddat", Hibernate.DATE)
                .addScalar("xwhere", Hibernate.STRING).addScalar("xjoin", Hibernate.STRING).addScalar("xfields", Hibernate.STRING);
        listItems = qry.list();
        if (listItems != null) {
            Iterator iterSpecial = listItems.iterator();
            while (iterSpecial.hasNext()) {
                obj = (Object[]) iterSpecial.next();
                // Rows without intkey are skipped; a later row with the same nr replaces an
                // earlier one in the map.
                if ((obj != null) && (obj[0] != null)) {
                    map.put((Integer) obj[2], new ZPruefObject((Long) obj[0], (String) obj[1], (Integer) obj[2], (String) obj[3], (String) obj[4], (String) obj[5], (String) obj[6], (String) obj[7], (String) obj[8], (Date) obj[9],
                            (String) obj[10], (String) obj[11], (String) obj[12]));
                }
            }
        }

        return map;
    }

    /**
     * Baut die Abfrage der für Land, Modul und Jahr gültigen Einträge.
     */
    private String getPruefQuery(String modul, String bland, String jahr) {
        String query = null;
        // This column list must contain every name declared with addScalar in getZPruefMap,
        // because the values are read there by these names.
        String select = "intkey,modul,nr,typ,kriterium,beschreibung,bland,jahrvon,jahrbis,aenddat,xwhere,xjoin,xfields";
        String from = "z_pruef";
        String where = "", orderby = "";

        // where is empty at this point, so the clause starts with " WHERE ".
        if (BasicFunktionBean.isNotEmpty(where)) {
            where += " AND ";
        } else {
            where += " WHERE ";
        }
        where += " bland = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(bland)) + "'" + " AND " + "modul = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(modul)) + "'"
                + " AND (jahrvon <= '" + SQLBasicFunktionBean.maskInstrSQL(jahr) + "' OR jahrvon IS NULL)" + " AND (jahrbis >= '" + SQLBasicFunktionBean.maskInstrSQL(jahr) + "' OR jahrbis IS NULL)";

        // Example: modul "M", bland "05" and jahr "J", for values maskInstrSQL leaves as they are,
        // give SELECT with the column list FROM z_pruef WHERE bland = '05' AND modul = 'M' AND
        // (jahrvon <= 'J' OR jahrvon IS NULL) AND (jahrbis >= 'J' OR jahrbis IS NULL) ORDER BY
        // bland, modul, nr. A null jahrvon or jahrbis leaves the range open on that side.
        orderby = "bland, modul, nr";
        query = "SELECT " + select + " FROM " + from + where + " ORDER BY " + orderby;
        return query;
    }

    /**
     * Prüft die Daten der übergebenen Stammdaten-Einträge
     *
     * @param intkeys Primärschlüssel der zu prüfenden Stammdaten-Einträge
     * @param userObject Berechtigungsobjekt
     * @param sess Hibernate-Session
     * @return Das Prüfprotokoll
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public PruefObject pruefe_stammdaten(Long[] intkeys, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkeys: " + intkeys);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // The Session variant repeats the wrapper's tests and adds the session, so it can be
        // called directly inside an existing transaction.
        if ((intkeys == null) || (userObject == null) || (sess == null)) {
            log.warn("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        String gesProt = "";
        PruefObject oPruef = new PruefObject();

        // Unlike the E11, PRTR and GFA batches, this loop has no stop on an error count of -1:
        // every key greater than 0 is checked.
        for (int i = 0; i < intkeys.length; i++) {
            if ((intkeys[i] != null) && (intkeys[i] > 0)) {
                // The reset lets each key start from zero counts and an empty text; afterwards
                // only the text is kept in gesProt.
                oPruef.setErrors(0);
                oPruef.setWarns(0);
                oPruef.setText("");
                oPruef = pruefe_stammdatum(intkeys[i], oPruef, userObject, sess);
                gesProt += oPruef.getText();
            }
        }

        // The returned counts describe the last key checked, while the text holds the protocols of
        // all checked keys in input order.
        oPruef.setText(gesProt);
        log.debug("Rückgabeparameter <- " + oPruef);
        return oPruef;
    }

    /**
     * Prüft die Daten des übergebenen Stammdaten-Eintrag
     *
     * @param intkey Primärschlüssel des zu prüfenden Stammdaten-Eintrags
     * @param oPruef Prüfobjekt
     * @param userObject Berechtigungsobjekt
     * @param sess Hibernate-Session
     * @return Das Prüfprotokoll
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public PruefObject pruefe_stammdatum(Long intkey, PruefObject oPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> oPruef: " + oPruef);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if ((intkey == null) || (intkey < 0) || (oPruef == null) || (userObject == null) || (sess == null)) {
            log.warn("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        // Per-call helpers, as in pruefe_e11; SArbBean replaces EBetrstBean and takes no
        // RechteBean.
        final ZTexteBean zTexteBean = new ZTexteBean();
        final SArbBean sArbBean = new SArbBean();
        String text = "";
        final Date datum = new Date();

        // The check runs through SArbBean, and table names in its text are rewritten before the
        // header is added.
        oPruef = sArbBean.pruefeEintrag(intkey, oPruef, userObject, sess);
        oPruef.setText(CommonUtils.replaceTableNames(oPruef.getText()));
        // As in pruefe_e11, only counts of 0 or more get the "Stammdaten" header and are stored,
        // here under the table name "s_arb" and this key.
        if (oPruef.getErrors() > -1) {
            text += "\n" + "Fehlerprüfprotokoll Stammdaten";
            text += "\n" + "Datum: " + BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(datum, "dd.MM.yyyy"));
            text += "\n" + "Uhrzeit: " + BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(datum, "HH:mm:ss"));
            text += "\n" + "";
            text += "\n" + "Die Prüfroutine hat " + oPruef.getErrors() + " Fehler festgestellt!";
            text += "\n" + "Die Prüfroutine hat " + oPruef.getWarns() + " Hinweise notiert!";
            text += "\n";
            oPruef.setText(text + oPruef.getText());
            zTexteBean.addEintrag("s_arb", intkey, oPruef.getText(), sess);
        }

        log.debug("Rückgabeparameter <- " + oPruef);
        return oPruef;
    }

    /**
     * Prüft die Daten der übergebenen PRTR-Einträge
     *
     * @param intkeys Primärschlüssel der zu prüfenden PRTR-Einträge
     * @param userObject Berechtigungsobjekt
     * @param rechteBean rechteBean der Stammdaten
     * @param sess Hibernate-Session
     * @return Das Prüfprotokoll
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public PruefObject pruefe_prtrs(Long[] intkeys, UserObject userObject, RechteBean rechteBean, Session sess) throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkeys: " + intkeys);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // Same tests as the other Session batch variants; the individual keys are filtered in the
        // loop below.
        if ((intkeys == null) || (userObject == null) || (sess == null)) {
            log.warn("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        String gesProt = "";
        PruefObject oPruef = new PruefObject();

        // Only keys greater than 0 are checked; null entries and 0 are skipped without a message.
        for (int i = 0; i < intkeys.length; i++) {
            if ((intkeys[i] != null) && (intkeys[i] > 0)) {
                oPruef.setErrors(0);
                oPruef.setWarns(0);
                oPruef.setText("");
                oPruef = pruefe_prtr(intkeys[i], oPruef, userObject, rechteBean, sess);
                gesProt += oPruef.getText();
                // A count of -1 stops the batch after this key's text has been collected, so later
                // keys get no check and no stored protocol.
                if (oPruef.getErrors() == -1) {
                    break;
                }
            }
        }

        // The collected text replaces the last key's text; the counts left in oPruef are those of
        // the last key checked.
        oPruef.setText(gesProt);
        log.debug("Rückgabeparameter <- " + oPruef);
        return oPruef;
    }

    /**
     * Prüft die Daten des übergebenen PRTR-Eintrags
     *
     * @param intkey Primärschlüssel des zu prüfenden PRTR-Eintrags
     * @param oPruef Prüfobjekt
     * @param userObject Berechtigungsobjekt
     * @param rechteBean rechteBean des Stammdaten
     * @param sess Hibernate-Session
     * @return Das Prüfprotokoll
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public PruefObject pruefe_prtr(Long intkey, PruefObject oPruef, UserObject userObject, RechteBean rechteBean, Session sess) throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> oPruef: " + oPruef);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if ((intkey == null) || (intkey < 0) || (oPruef == null) || (userObject == null) || (sess == null)) {
            log.warn("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        // Per-call helpers; PBetriebBean runs the PRTR check in the caller's session.
        final ZTexteBean zTexteBean = new ZTexteBean();
        final PBetriebBean pBetriebeBean = new PBetriebBean();
        String text = "";
        final Date datum = new Date();

        // The check fills oPruef, and its text gets the table names rewritten before the header
        // goes in front of it.
        oPruef = pBetriebeBean.pruefeEintrag(intkey, oPruef, userObject, rechteBean, sess);
        oPruef.setText(CommonUtils.replaceTableNames(oPruef.getText()));
        // Counts of 0 or more add the "PRTR" header; a count of -1 returns the object without a
        // header and without storing.
        if (oPruef.getErrors() > -1) {
            text += "\n" + "Fehlerprüfprotokoll PRTR";
            text += "\n" + "Datum: " + BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(datum, "dd.MM.yyyy"));
            text += "\n" + "Uhrzeit: " + BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(datum, "HH:mm:ss"));
            text += "\n" + "";
            text += "\n" + "Die Prüfroutine hat " + oPruef.getErrors() + " Fehler festgestellt!";
            text += "\n" + "Die Prüfroutine hat " + oPruef.getWarns() + " Hinweise notiert!";
            text += "\n";
            oPruef.setText(text + oPruef.getText());
            // Stored under the table name "p_betrieb" and this key in the caller's session, so the
            // surrounding transaction commits or discards it.
            zTexteBean.addEintrag("p_betrieb", intkey, oPruef.getText(), sess);
        }

        log.debug("Rückgabeparameter <- " + oPruef);
        return oPruef;
    }

    /**
     * Prüft die Daten der übergebenen GFA-Einträge
     *
     * @param intkeys Primärschlüssel der zu prüfenden GFA-Einträge
     * @param userObject Berechtigungsobjekt
     * @param rechteBean rechteBean der Stammdaten
     * @param sess Hibernate-Session
     * @return Das Prüfprotokoll
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public PruefObject pruefe_gfas(Long[] intkeys, UserObject userObject, RechteBean rechteBean, Session sess) throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkeys: " + intkeys);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // Same tests as the other Session batch variants; the session must belong to an open
        // transaction owned by the caller.
        if ((intkeys == null) || (userObject == null) || (sess == null)) {
            log.warn("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        String gesProt = "";
        PruefObject oPruef = new PruefObject();

        // Keys must be greater than 0 to be checked, as in the E11 and PRTR batches.
        for (int i = 0; i < intkeys.length; i++) {
            if ((intkeys[i] != null) && (intkeys[i] > 0)) {
                oPruef.setErrors(0);
                oPruef.setWarns(0);
                oPruef.setText("");
                oPruef = pruefe_gfa(intkeys[i], oPruef, userObject, rechteBean, sess);
                gesProt += oPruef.getText();
                // A count of -1 ends the GFA batch; the text of that key is already part of
                // gesProt.
                if (oPruef.getErrors() == -1) {
                    break;
                }
            }
        }

        // The collected text of all checked keys replaces the last key's text before the object is
        // returned.
        oPruef.setText(gesProt);
        log.debug("Rückgabeparameter <- " + oPruef);
        return oPruef;
    }

    /**
     * Prüft die Daten des übergebenen GFA-Eintrags
     *
     * @param intkey Primärschlüssel des zu prüfenden GFA-Eintrags
     * @param oPruef Prüfobjekt
     * @param userObject Berechtigungsobjekt
     * @param rechteBean rechteBean des Stammdaten
     * @param sess Hibernate-Session
     * @return Das Prüfprotokoll
     * @throws ParameterException wenn ein Methodenautributwert nicht korrekt ist
     * @throws HibernateException wenn ein Datenbankfehler auftritt
     * @throws Exception für alle anderen Fehler
     */
    public PruefObject pruefe_gfa(Long intkey, PruefObject oPruef, UserObject userObject, RechteBean rechteBean, Session sess) throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> oPruef: " + oPruef);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if ((intkey == null) || (intkey < 0) || (oPruef == null) || (userObject == null) || (sess == null)) {
            log.warn("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        // Per-call helpers; GGfaBean runs the GFA check in the caller's session.
        final ZTexteBean zTexteBean = new ZTexteBean();
        final GGfaBean gGfaBean = new GGfaBean();
        String text = "";
        final Date datum = new Date();

        // The check fills oPruef, and table names in its text are rewritten before the header is
        // added.
        oPruef = gGfaBean.pruefeEintrag(intkey, oPruef, userObject, rechteBean, sess);
        oPruef.setText(CommonUtils.replaceTableNames(oPruef.getText()));
        // Counts of 0 or more add the "GFA" header with the same date, time and count lines as the
        // other checks; -1 skips header and storing.
        if (oPruef.getErrors() > -1) {
            text += "\n" + "Fehlerprüfprotokoll GFA";
            text += "\n" + "Datum: " + BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(datum, "dd.MM.yyyy"));
            text += "\n" + "Uhrzeit: " + BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(datum, "HH:mm:ss"));
            text += "\n" + "";
            text += "\n" + "Die Prüfroutine hat " + oPruef.getErrors() + " Fehler festgestellt!";
            text += "\n" + "Die Prüfroutine hat " + oPruef.getWarns() + " Hinweise notiert!";
            text += "\n";
            oPruef.setText(text + oPruef.getText());
            // Stored under the table name "g_gfa" and this key in the caller's session, so it is
            // committed or rolled back with the caller's transaction.
            zTexteBean.addEintrag("g_gfa", intkey, oPruef.getText(), sess);
        }

        log.debug("Rückgabeparameter <- " + oPruef);
        return oPruef;
    }
}
