package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R4004IdObject;
import de.renrorel.bube.referenz.object.R4004Object;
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
 * Diese Klasse besitzt Methoden, um Schlüssel zu speichern, hinzuzufügen, laden oder zu löschen und um Schlüssel
 * nach der jeweiligen Schlüsselnummer, dem angegebenen Bundesland/Jahr sowie mit/ohne dem User-Bundesland zu laden
 * oder zu löschen.
 * Zusätzlich ist eine Filtermethode vorhanden, die in einer Liste von Schlüsseln gestattet, diese nach gewählten
 * Kriterien (Schlüsselnummer, Bundesland und Jahr) einzugrenzen.
 * <br>
 * Die Methoden ohne Session-Parameter öffnen eine eigene Session und Transaktion; die Methoden mit
 * Session-Parameter arbeiten in der übergebenen Session und können so in Transaktionen verwendet werden.
 * <br>
 * Die Methoden der Klasse "R4004Bean" greifen berechtigungstechnisch auf Referenzdaten zu und benötigen deshalb
 * stets ein UserObject.
 */
public class R4004Bean implements Serializable {

    /**  Variable zur Identifikation dieser Serializable-Klasse bei der (De)Serialisierung. */
    private static final long serialVersionUID = -3538033025404087826L;

    /**  Log fuer Meldungen Diese Klasse betreffend. */
    private static final Logger log = Logger.getLogger(R4004Bean.class);

    /**  Log fuer Meldungen betreffend die Datenbank. */
    private static final Logger database = Logger.getLogger("database");

    /**  Konstante fuer die Datentabelle. */
    public static final String DATATABLE = "r4004";

    /**
	 * Diese Methode besitzt die Aufgabe, einen bestimmten Schlüssel zur übergebenen Schlüssel-ID zu laden.<br>
	 *
	 * @param id
	 *            Schlüssel-ID.<br>
	 * @param userObject
	 *            UserObject.<br>
	 * @return Schlüssel mit der bestimmten "id".<br>
	 * @throws ParameterException
	 *             Es besteht ein Fehler in den Methodenparametern.<br>
	 * @throws ApplicationException
	 *             Es besteht ein Fehler im zugewiesen Schlüssel.<br>
	 * @throws HibernateException
	 *             Es besteht ein Fehler der technischen Verbindung mit der Datenbank.<br>
	 * @throws Exception
	 *             Ein allgemeiner Fehler ist aufgetreten.<br>
	 */
    public R4004Object loadEintrag(R4004IdObject id, UserObject userObject) throws ParameterException,
        HibernateException, Exception {
        log.debug("Methodenbeginn");
        // Parameterlog
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // Both id and userObject are required; otherwise a ParameterException is thrown without
        // opening a session.
        if (id != null && userObject != null) {
            // Session, Transaction und Rückgabeobjekt
            Session sess = null;
            Transaction trx = null;
            R4004Object item = null;
            // Session und Transaction initialisieren
            try {
                database.info("Beginn der Datenbank-Transaktion");
                sess = HibernateSessionFactory.getSession();
                // This method owns the session and the transaction. The session is closed in the
                // finally block below on success and on failure.
                trx = sess.beginTransaction();
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            // Eintrag laden
            try {
                // The session-based variant runs inside this transaction, so its flush, clear and
                // exceptions all take effect here.
                item = loadEintrag(id, userObject, sess);
                // Beenden der Transaktion
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion");
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                // RollBack der Transaktion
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
                // After a successful rollback, the original exception is rethrown unchanged.
                throw e;
            } catch (Exception ex) {
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                // RollBack der Transaktion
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
                // Session schliessen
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
            // item is detached once the session is closed, so only state that was already loaded
            // can be read from it.
            return item;
        }
        log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
        throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject
            + ") nicht korrekt");
    }

    /**
	 * Diese Methode besitzt die Aufgabe, den übergebenen Schlüssel zu speichern.<br>
	 * <br>
	 * Der Schlüssel muss als Objekt der Klasse "R4004Object" übergeben werden,
	 * wobei sein Schlüssel (bzw. die Schlüssel-ID) dabei nicht verändert wird.<br>
	 * <br>
	 * Gespeichert werden die Datenwerte sortier, ktext, ltext, jahrbis und aenddat.
	 *
	 * @param item
	 *            Schlüssel.<br>
	 * @param userObject
	 *            UserObject<br>
	 * @throws ParameterException
	 *             Es besteht ein Fehler in den Methodenparametern.<br>
	 * @throws ApplicationException
	 *             Es besteht ein Fehler im zugewiesen Schlüssel.<br>
	 * @throws HibernateException
	 *             Es besteht ein Fehler der technischen Verbindung mit der Datenbank.<br>
	 * @throws Exception
	 *             Ein allgemeiner Fehler ist aufgetreten.<br>
	 */
    public void saveEintrag(R4004Object item, UserObject userObject) throws ParameterException, HibernateException,
        Exception {
        log.debug("Methodenbeginn");
        // Parameterlog
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // Both item and userObject are required; otherwise a ParameterException is thrown without
        // opening a session.
        if (item != null && userObject != null) {
            // Session und Transaction anlegen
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
            // Eintrag speichern
            try {
                // Loading, copying and updating all happen in this one transaction, so a failure
                // leaves the stored entry unchanged.
                saveEintrag(item, userObject, sess);
                // Beenden der Transaktion
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion");
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                // RollBack der Transaktion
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
                // RollBack der Transaktion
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
                // Session schliessen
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
            return;
        }
        log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
        throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject
            + ") nicht korrekt");
    }

    /**
	 * Diese Methode besitzt die Aufgabe, den übergebenen Schlüssel neu anzulegen.<br>
	 * <br>
	 * Der Schlüssel muss als Objekt der Klasse "R4004Object" übergeben werden,
	 * wobei sein Schlüssel (bzw. die Schlüssel-ID) dabei ebenfalls benötigt
	 * wird.<br>
	 * <br>
	 * Übernommen werden die Datenwerte id, sortier, ktext, ltext, jahrbis und aenddat.
	 *
	 * @param item
	 *            Schlüssel.<br>
	 * @param userObject
	 *            UserObject<br>
	 * @throws ParameterException
	 *             Es besteht ein Fehler in den Methodenparametern.<br>
	 * @throws HibernateException
	 *             Es besteht ein Fehler der technischen Verbindung mit der Datenbank.<br>
	 * @throws Exception
	 *             Ein allgemeiner Fehler ist aufgetreten.<br>
	 */
    public void addEintrag(R4004Object item, UserObject userObject) throws ParameterException, HibernateException,
        Exception {
        log.debug("Methodenbeginn");
        // Parameterlog
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // Both item and userObject are required; otherwise a ParameterException is thrown without
        // opening a session.
        if (item != null && userObject != null) {
            // Session und Transaction anlegen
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
            // Eintrag hinzufügen
            try {
                // The insert is committed only if the whole session-based call succeeds; any
                // exception rolls it back.
                addEintrag(item, userObject, sess);
                // Beenden der Transaktion
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion");
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                // RollBack der Transaktion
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
                // RollBack der Transaktion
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
                // Session schliessen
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
            return;
        }
        log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
        throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject
            + ") nicht korrekt");
    }

    /**
	 * Diese Methode besitzt die Aufgabe, einen bestimmten Schlüssel zur übergebenen Schlüssel-ID zu löschen.<br>
	 *
	 * @param id
	 *            Schlüssel-ID.<br>
	 * @param userObject
	 *            UserObject.<br>
	 * @throws ParameterException
	 *             Es besteht ein Fehler in den Methodenparametern.<br>
	 * @throws ApplicationException
	 *             Es besteht ein Fehler im zugewiesen Schlüssel.<br>
	 * @throws HibernateException
	 *             Es besteht ein Fehler der technischen Verbindung mit der Datenbank.<br>
	 * @throws Exception
	 *             Ein allgemeiner Fehler ist aufgetreten.<br>
	 */
    public void deleteEintrag(R4004IdObject id, UserObject userObject) throws ParameterException, HibernateException,
        Exception {
        log.debug("Methodenbeginn");
        // Parameterlog
        log.debug("Methodenparameter -> id " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // Both id and userObject are required; otherwise a ParameterException is thrown without
        // opening a session.
        if (id != null && userObject != null) {
            // Session und Transaction anlegen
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
            // Eintrag löschen
            try {
                // The delete is committed only if the entry could be loaded and deleted; any
                // exception rolls it back.
                deleteEintrag(id, userObject, sess);
                // Beenden der Transaktion
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion");
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                // RollBack der Transaktion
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
                // RollBack der Transaktion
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
                // Session schliessen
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
            return;
        }
        log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
        throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject
            + ") nicht korrekt");
    }

    /**
	 * Diese Methode besitzt die Aufgabe, die Schlüssel im Bundesland 00 bzw. im Bundesland des Users
	 * zu laden.<br>
	 *
	 * @param bland00
	 *            Wenn "true" werden die Schlüssel im Bundesland 00 (oder ohne Bundesland) übergeben.<br>
	 * @param blandUser
	 *            Wenn "true" werden die Schlüssel im Bundesland des Users übergeben.<br>
	 * @param userObject
	 *            UserObject.<br>
	 * @return Array der Schlüssel mit den übergebenen Daten.<br>
	 * @throws ParameterException
	 *             Es besteht ein Fehler in den Methodenparametern.<br>
	 * @throws ApplicationException
	 *             Es besteht ein Fehler im zugewiesen Schlüssel.<br>
	 * @throws HibernateException
	 *             Es besteht ein Fehler der technischen Verbindung mit der Datenbank.<br>
	 * @throws Exception
	 *             Ein allgemeiner Fehler ist aufgetreten.<br>
	 */
    public R4004Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject)
        throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        // Parameterlog
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // Only userObject is checked, because the flags may take any combination.
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }
        // Session und Transaction anlegen
        Session sess = null;
        Transaction trx = null;
        R4004Object[] list = null;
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
        // Einträge laden
        try {
            // The returned objects are detached once the session is closed below.
            list = loadEintraege(bland00, blandUser, userObject, sess);
            // Beenden der Transaktion
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            // RollBack der Transaktion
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
            // RollBack der Transaktion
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
            // Session schliessen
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
	 * Diese Methode besitzt die Aufgabe, die Schlüssel im Bundesland 00 bzw. im Bundesland des Users
	 * zu löschen.
	 *
	 * @param bland00
	 *            Wenn "true" werden die Schlüssel im Bundesland 00 (oder ohne Bundesland) gelöscht.<br>
	 * @param blandUser
	 *            Wenn "true" werden die Schlüssel im Bundesland des Users gelöscht.<br>
	 * @param userObject
	 *            UserObject.<br>
	 * @throws ParameterException
	 *             Es besteht ein Fehler in den Methodenparametern.<br>
	 * @throws ApplicationException
	 *             Es besteht ein Fehler im zugewiesen Schlüssel.<br>
	 * @throws HibernateException
	 *             Es besteht ein Fehler der technischen Verbindung mit der Datenbank.<br>
	 * @throws Exception
	 *             Ein allgemeiner Fehler ist aufgetreten.<br>
	 */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException,
        HibernateException, Exception {
        log.debug("Methodenbeginn");
        // Parameterlog
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // Only userObject is checked. Both flags false is accepted and deletes every visible
        // entry.
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }
        // Session und Transaction anlegen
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
        // Einträge löschen
        try {
            // All deletes run in this one transaction and are committed together or rolled back
            // together.
            deleteEintraege(bland00, blandUser, userObject, sess);
            // Beenden der Transaktion
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            // RollBack der Transaktion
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
            // RollBack der Transaktion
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
            // Session schliessen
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
	 * Diese Methode besitzt die Aufgabe, die Schlüssel zur angegebenen Schlüsselnummer, zum angegebenen Jahr
	 * und zum angegebenen Bundesland (einschließlich Bundesland 00 und ohne Bundesland) zu laden.<br>
	 *
	 * @param schl
	 *            Schlüssel.<br>
	 * @param jahr
	 *            Abrechnungsjahr.<br>
	 * @param bland
	 *            Bundesland.<br>
	 * @param userObject
	 *            UserObject.<br>
	 * @return Array der Schlüssel mit den übergebenen Daten.<br>
	 * @throws ParameterException
	 *             Es besteht ein Fehler in den Methodenparametern.<br>
	 * @throws ApplicationException
	 *             Es besteht ein Fehler im zugewiesen Schlüssel.<br>
	 * @throws HibernateException
	 *             Es besteht ein Fehler der technischen Verbindung mit der Datenbank.<br>
	 * @throws Exception
	 *             Ein allgemeiner Fehler ist aufgetreten.<br>
	 */
    public R4004Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject)
        throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        // Parameterlog
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // Only userObject is checked. schl, jahr and bland may be null or empty, which leaves out
        // the matching restriction.
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }
        // Session und Transaction anlegen
        Session sess = null;
        Transaction trx = null;
        R4004Object[] list = null;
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
        // Einträge laden
        try {
            // The returned objects are detached once the session is closed below.
            list = loadEintraege(schl, jahr, bland, userObject, sess);
            // Beenden der Transaktion
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            // RollBack der Transaktion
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
            // RollBack der Transaktion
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
            // Session schliessen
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
	 * Diese Methode besitzt die Aufgabe, einen bestimmten Schlüssel zur übergebenen Schlüssel-ID in der
	 * übergebenen Session zu laden.<br>
	 *
	 * @param id
	 *            Schlüssel-ID.<br>
	 * @param userObject
	 *            UserObject.<br>
	 * @param sess
	 *            Hibernate-Session.<br>
	 * @return Schlüssel mit der bestimmten "id".<br>
	 * @throws ParameterException
	 *             Es besteht ein Fehler in den Methodenparametern.<br>
	 * @throws ApplicationException
	 *             Es besteht ein Fehler im zugewiesen Schlüssel.<br>
	 * @throws HibernateException
	 *             Es besteht ein Fehler der technischen Verbindung mit der Datenbank.<br>
	 * @throws Exception
	 *             Ein allgemeiner Fehler ist aufgetreten.<br>
	 */
    public R4004Object loadEintrag(R4004IdObject id, UserObject userObject, Session sess) throws ParameterException,
        ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        // Parameterlog
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // id, userObject and sess are all required; otherwise a ParameterException is thrown
        // before any query runs.
        if (id != null && userObject != null && sess != null) {
            Criteria criteria = null;
            R4004Object item = null;
            try {
                log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");
                criteria = sess.createCriteria(R4004Object.class);
                // The criteria returned by whereReferenzDaten is assigned back, and the id
                // restriction is added to that object.
                criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
                criteria.add(Restrictions.idEq(id));
                item = (R4004Object) criteria.uniqueResult();
                // uniqueResult raises a HibernateException when more than one row matches. A row
                // excluded by whereReferenzDaten is reported in the same way as a missing one. The
                // id check relies on R4004IdObject.equals. This method never returns null, so
                // callers can use the result directly.
                if (item == null || !id.equals(item.getId())) {
                    log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
                    throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id
                        + " vorhanden");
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
        log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess
            + ") nicht korrekt");
        throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject
            + ") oder sess (" + sess + ") nicht korrekt");
    }

    /**
	 * Diese Methode besitzt die Aufgabe, den übergebenen Schlüssel in der übergebenen Session zu speichern.<br>
	 * <br>
	 * Der Schlüssel muss als Objekt der Klasse "R4004Object" übergeben werden,
	 * wobei sein Schlüssel (bzw. die Schlüssel-ID) dabei nicht verändert wird.<br>
	 * <br>
	 * Gespeichert werden die Datenwerte sortier, ktext, ltext, jahrbis und aenddat.
	 *
	 * @param item
	 *            Schlüssel.<br>
	 * @param userObject
	 *            UserObject.<br>
	 * @param sess
	 *            Hibernate-Session.<br>
	 * @throws ParameterException
	 *             Es besteht ein Fehler in den Methodenparametern.<br>
	 * @throws ApplicationException
	 *             Es besteht ein Fehler im zugewiesen Schlüssel.<br>
	 * @throws HibernateException
	 *             Es besteht ein Fehler der technischen Verbindung mit der Datenbank.<br>
	 * @throws Exception
	 *             Ein allgemeiner Fehler ist aufgetreten.<br>
	 */
    public void saveEintrag(R4004Object item, UserObject userObject, Session sess) throws ParameterException,
        ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        // Parameterlog
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // item, userObject and sess are all required. The item's id must point to an existing
        // entry visible to the user.
        if (item != null && userObject != null && sess != null) {
            R4004Object itemValue = null;
            try {
                log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");
                itemValue = loadEintrag(item.getId(), userObject, sess);
                if (itemValue == null) {
                    log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId()
                        + " nicht oder nicht mehr vorhanden");
                    throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId()
                        + " nicht oder nicht mehr vorhanden");
                }
                // Only sortier, ktext, ltext and jahrbis are copied onto the loaded instance. The
                // id, including jahrvon and bland, and every other stored value stay as loaded. To
                // change an id field, the entry has to be deleted and added again.
                itemValue.setSortier(item.getSortier());
                itemValue.setKtext(item.getKtext());
                itemValue.setLtext(item.getLtext());
                itemValue.setJahrbis(item.getJahrbis());
                // The caller's aenddat is used only when CONFIG_SETSYSTEMAENDDAT is off and the
                // item carries a value; otherwise the current system time is stored.
                if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
                    itemValue.setAenddat(item.getAenddat());
                } else {
                    itemValue.setAenddat(new Date());
                }
                // The instance updated here is the one loaded in this session, not the item passed
                // in, so the caller's object stays unattached.
                sess.update(itemValue);
                // Flushing here runs the SQL at once, so database errors surface in this method's
                // catch blocks instead of at commit.
                if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                    sess.flush();
                }
                // clear drops every entity held by the session, including those a caller loaded
                // earlier in the same session; they become detached. It has to stay after the
                // flush, since clear discards changes that have not been flushed yet.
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
            return;
        }
        log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
            + ") nicht korrekt");
        throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject
            + ") oder sess (" + sess + ") nicht korrekt");
    }

    /**
	 * Diese Methode besitzt die Aufgabe, den übergebenen Schlüssel in der übergebenen Session neu anzulegen.<br>
	 * <br>
	 * Der Schlüssel muss als Objekt der Klasse "R4004Object" übergeben werden,
	 * wobei sein Schlüssel (bzw. die Schlüssel-ID) dabei ebenfalls benötigt
	 * wird.<br>
	 * <br>
	 * Übernommen werden die Datenwerte id, sortier, ktext, ltext, jahrbis und aenddat.
	 *
	 * @param item
	 *            Schlüssel.<br>
	 * @param userObject
	 *            UserObject.<br>
	 * @param sess
	 *            Hibernate-Session.<br>
	 * @throws ParameterException
	 *             Es besteht ein Fehler in den Methodenparametern.<br>
	 * @throws HibernateException
	 *             Es besteht ein Fehler der technischen Verbindung mit der Datenbank.<br>
	 * @throws Exception
	 *             Ein allgemeiner Fehler ist aufgetreten.<br>
	 */
    public void addEintrag(R4004Object item, UserObject userObject, Session sess) throws ParameterException,
        HibernateException, Exception {
        log.debug("Methodenbeginn");
        // Parameterlog
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // item, userObject and sess are all required. No existence check is made before saving.
        if (item != null && userObject != null && sess != null) {
            // A fresh instance is saved instead of the item, so the caller's object does not
            // become attached to the session.
            R4004Object itemValue = new R4004Object();
            try {
                log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
                // The id is taken over from the item unchanged and becomes the key of the new row.
                itemValue.setId(item.getId());
                itemValue.setSortier(item.getSortier());
                itemValue.setKtext(item.getKtext());
                itemValue.setLtext(item.getLtext());
                itemValue.setJahrbis(item.getJahrbis());
                // As in saveEintrag, the caller's aenddat is kept only when
                // CONFIG_SETSYSTEMAENDDAT is off and a value is given.
                if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
                    itemValue.setAenddat(item.getAenddat());
                } else {
                    itemValue.setAenddat(new Date());
                }
                sess.save(itemValue);
                // Flushing makes an insert failure show up here rather than at commit.
                if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                    sess.flush();
                }
                // Clearing after the flush detaches everything in the session, including the
                // instance just saved.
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
            return;
        }
        log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
            + ") nicht korrekt");
        throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject
            + ") oder sess (" + sess + ") nicht korrekt");
    }

    /**
	 * Diese Methode besitzt die Aufgabe, einen bestimmten Schlüssel zur übergebenen Schlüssel-ID in der
	 * übergebenen Session zu löschen.<br>
	 *
	 * @param id
	 *            Schlüssel-ID.<br>
	 * @param userObject
	 *            UserObject.<br>
	 * @param sess
	 *            Hibernate-Session.<br>
	 * @throws ParameterException
	 *             Es besteht ein Fehler in den Methodenparametern.<br>
	 * @throws ApplicationException
	 *             Es besteht ein Fehler im zugewiesen Schlüssel.<br>
	 * @throws HibernateException
	 *             Es besteht ein Fehler der technischen Verbindung mit der Datenbank.<br>
	 * @throws Exception
	 *             Ein allgemeiner Fehler ist aufgetreten.<br>
	 */
    public void deleteEintrag(R4004IdObject id, UserObject userObject, Session sess) throws ParameterException,
        ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        // Parameterlog
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (id != null && userObject != null && sess != null) {
            R4004Object itemValue = null;
            try {
                log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");
                // loadEintrag throws an ApplicationException for an id that is missing or not
                // visible, so deleting such an id fails instead of passing silently. The delete
                // then acts on the instance just loaded in this session.
                itemValue = loadEintrag(id, userObject, sess);
                sess.delete(itemValue);
                // Flushing runs the delete at once, so a failing delete is caught here.
                if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                    sess.flush();
                }
                // Clearing after each delete is harmless in deleteEintraege, because every id
                // there is loaded again before it is deleted.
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
            return;
        }
        log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess
            + ") nicht korrekt");
        throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject
            + ") oder sess (" + sess + ") nicht korrekt");
    }

    /**
	 * Diese Methode besitzt die Aufgabe, die Schlüssel im Bundesland 00 bzw. im Bundesland des Users
	 * in der übergebenen Session zu laden.<br>
	 *
	 * @param bland00
	 *            Wenn "true" werden die Schlüssel im Bundesland 00 (oder ohne Bundesland) übergeben.<br>
	 * @param blandUser
	 *            Wenn "true" werden die Schlüssel im Bundesland des Users übergeben.<br>
	 * @param userObject
	 *            UserObject.<br>
	 * @param sess
	 *            Hibernate-Session.<br>
	 * @return Array der Schlüssel mit den übergebenen Daten.<br>
	 * @throws ParameterException
	 *             Es besteht ein Fehler in den Methodenparametern.<br>
	 * @throws ApplicationException
	 *             Es besteht ein Fehler im zugewiesen Schlüssel.<br>
	 * @throws HibernateException
	 *             Es besteht ein Fehler der technischen Verbindung mit der Datenbank.<br>
	 * @throws Exception
	 *             Ein allgemeiner Fehler ist aufgetreten.<br>
	 */
    public R4004Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
        throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        // Parameterlog
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // Only userObject and sess are required; the two flags may take any combination.
        if (userObject != null && sess != null) {
            Criteria criteria = null;
            List result = null;
            R4004Object[] list = null;
            try {
                log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser "
                    + blandUser + " werden geladen");
                criteria = sess.createCriteria(R4004Object.class);
                criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
                Disjunction blandOr = Restrictions.disjunction();
                // bland00 and blandUser add restrictions that are combined with OR. With both true
                // and a user land of "05", entries with "00", null or "05" are returned. With both
                // false, only whereReferenzDaten limits the result, so every entry it leaves
                // visible is returned.
                if (bland00) {
                    blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
                }
                if (blandUser) {
                    if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
                        blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
                    } else {
                        // A user without a land who passes blandUser gets every entry that carries
                        // some bland other than "00".
                        blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions
                            .isNotNull("id.bland")));
                    }
                }
                if (bland00 || blandUser) criteria.add(blandOr);
                // Without this ordering the row order is whatever the database returns. That order
                // decides which entry filterEintraege picks as the first match.
                if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                    criteria.addOrder(Order.asc("id.schl"));
                }
                result = criteria.list();
                // An empty result gives an empty array rather than null.
                if (result != null) {
                    list = (R4004Object[]) result.toArray(new R4004Object[result.size()]);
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
            return list;
        }
        log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
            + ") nicht korrekt");
    }

    /**
	 * Diese Methode besitzt die Aufgabe, die Schlüssel im Bundesland 00 bzw. im Bundesland des Users
	 * in der übergebenen Session zu löschen.
	 *
	 * @param bland00
	 *            Wenn "true" werden die Schlüssel im Bundesland 00 (oder ohne Bundesland) gelöscht.<br>
	 * @param blandUser
	 *            Wenn "true" werden die Schlüssel im Bundesland des Users gelöscht.<br>
	 * @param userObject
	 *            UserObject.<br>
	 * @param sess
	 *            Hibernate-Session.<br>
	 * @throws ParameterException
	 *             Es besteht ein Fehler in den Methodenparametern.<br>
	 * @throws ApplicationException
	 *             Es besteht ein Fehler im zugewiesen Schlüssel.<br>
	 * @throws HibernateException
	 *             Es besteht ein Fehler der technischen Verbindung mit der Datenbank.<br>
	 * @throws Exception
	 *             Ein allgemeiner Fehler ist aufgetreten.<br>
	 */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
        throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        // Parameterlog
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (userObject != null && sess != null) {
            R4004Object[] list = null;
            try {
                // The flags go unchanged to loadEintraege. bland00 and blandUser both false deletes
                // every entry whereReferenzDaten leaves visible. Both true deletes the "00"/null
                // entries and those of the user land.
                list = loadEintraege(bland00, blandUser, userObject, sess);
                if (list != null) {
                    for (int i = 0; i < list.length; i++) {
                        if (list[i] != null && list[i].getId() != null) {
                            log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId()
                                + " werden gelöscht");
                            // Each id is reloaded and deleted on its own in the same session. A
                            // failure stops the loop and is rethrown. In the session-less wrapper
                            // the whole transaction is then rolled back, so no partial delete is
                            // committed. With a caller's session, earlier deletes stay pending in
                            // that caller's transaction.
                            deleteEintrag(list[i].getId(), userObject, sess);
                            log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId()
                                + " erfolgreich gelöscht");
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
            return;
        }
        log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
            + ") nicht korrekt");
    }

    /**
	 * Diese Methode besitzt die Aufgabe, die Schlüssel zur angegebenen Schlüsselnummer, zum angegebenen Jahr
	 * und zum angegebenen Bundesland (einschließlich Bundesland 00 und ohne Bundesland) in der übergebenen
	 * Session zu laden.<br>
	 *
	 * @param schl
	 *            Schlüssel.<br>
	 * @param jahr
	 *            Abrechnungsjahr.<br>
	 * @param bland
	 *            Bundesland.<br>
	 * @param userObject
	 *            UserObject.<br>
	 * @param sess
	 *            Hibernate-Session.<br>
	 * @return Array der Schlüssel mit den übergebenen Daten.<br>
	 * @throws ParameterException
	 *             Es besteht ein Fehler in den Methodenparametern.<br>
	 * @throws ApplicationException
	 *             Es besteht ein Fehler im zugewiesen Schlüssel.<br>
	 * @throws HibernateException
	 *             Es besteht ein Fehler der technischen Verbindung mit der Datenbank.<br>
	 * @throws Exception
	 *             Ein allgemeiner Fehler ist aufgetreten.<br>
	 */
    public R4004Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess)
        throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        // Parameterlog
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // schl, jahr and bland may be null or empty, which leaves out the matching restriction.
        // With all three empty, every visible entry is returned.
        if (userObject != null && sess != null) {
            Criteria criteria = null;
            List result = null;
            R4004Object[] list = null;
            try {
                log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr
                    + " bzw. Bland " + bland + " werden geladen");
                criteria = sess.createCriteria(R4004Object.class);
                criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
                if (BasicFunktionBean.isNotEmpty(schl)) {
                    // like is used here, so a schl holding % or _ acts as a pattern. Without such
                    // characters it matches exactly.
                    criteria.add(Restrictions.like("id.schl", schl));
                } 
                if (BasicFunktionBean.isNotEmpty(jahr)) {
                    // jahrvon is part of the id and jahrbis is not, which is why they are
                    // addressed as "id.jahrvon" and "jahrbis". A null on either side leaves that
                    // end open. An entry with jahrvon "2005" and no jahrbis matches any jahr not
                    // below "2005". The comparison runs in the database on the mapped column type.
                    criteria
                        .add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions
                            .isNull("id.jahrvon")), Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions
                            .isNull("jahrbis"))));
                } 
                if (BasicFunktionBean.isNotEmpty(bland)) {
                    // Entries with the requested bland, with "00" and without a bland all match. A
                    // given Bundesland therefore sees its own entries together with the general
                    // ones.
                    criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions
                        .like("id.bland", "00")), Restrictions.isNull("id.bland")));
                } 
                if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                    // Without this ordering the row order is whatever the database returns.
                    criteria.addOrder(Order.asc("id.schl"));
                }
                result = criteria.list();
                if (result != null) {
                    // An empty result gives an empty array rather than null.
                    list = (R4004Object[]) result.toArray(new R4004Object[result.size()]);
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
            log.debug("Rückgabeparameter <- " + list);
            return list;
        }
        log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
            + ") nicht korrekt");
    }

    /**
	 * Diese Methode besitzt die Aufgabe, aus einer übergebenen Schlüsselliste den ersten Schlüssel zu den
     * gewählten Kriterien (Schlüsselnummer, Bundesland und Jahr) zurückzugeben.<br>
     * <br>
     * Entweder wird ein einzelner Schlüssel zurückgegeben oder, falls kein Schlüssel passt bzw. kein
     * Kriterium angegeben ist, null.<br>
	 *
	 * @param list
	 *            Liste der Schlüssel.<br>
	 * @param schl
	 *            Schlüssel.<br>
	 * @param jahr
	 *            Jahr, der Bundesland-Jahr-Festlegung.<br>
	 * @param bland
     *            Bundesland, der Bundesland-Jahr-Festlegung.<br>
	 * @return der den Kriterien entsprechende Schlüssel.<br>
	 * @throws ParameterException
	 *             Es besteht ein Fehler in den Methodenparametern.<br>
	 * @throws ApplicationException
	 *             Es besteht ein Fehler im zugewiesen Schlüssel.<br>
	 * @throws Exception
	 *             Ein allgemeiner Fehler ist aufgetreten.<br>
	 */
    public R4004Object filterEintraege(R4004Object[] list, String schl, String jahr, String bland)
        throws ParameterException, ApplicationException, Exception {
        log.debug("Methodenbeginn");
        // Parameterlog
        log.debug("Methodenparameter -> list: " + list);
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        // A null list is a parameter error, while an empty array simply yields null.
        if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}
        // Schleife über die Einträge der Schlüsselliste
        R4004Object item = null;
        boolean isCorrect = false;
        for (int i = 0; i < list.length; i++) {
            // Null entries and entries without an id are skipped, since every check below reads
            // fields of the id.
            if (list[i] != null && list[i].getId() != null) {
                // With schl, jahr and bland all empty, no entry is taken, so the method returns
                // null even for a non-empty list.
                if (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr)
                    || BasicFunktionBean.isNotEmpty(bland)) {
                    // isCorrect is set again for every entry, and the three checks below can only
                    // clear it. The first entry that passes all given criteria is returned, so the
                    // array order decides which entry that is.
                    isCorrect = true;
                    // 1. Schlüsselkriterium
                    if (isCorrect && BasicFunktionBean.isNotEmpty(schl)
                        && (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl())
                        || !schl.equals(list[i].getId().getSchl()))) {
                        // Here schl must match exactly via equals, while the database query uses
                        // like. Once schl is given, an entry without a schl never matches.
                        isCorrect = false;
                    }
                    // 2. Jahr-Kriterium
                    if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)
                        && ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean
                            .convertInt(list[i].getId().getJahrvon()))
                        && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())
                        || (!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean
                            .convertInt(list[i].getJahrbis()))
                        && !BasicFunktionBean.isEmpty(list[i].getJahrbis()))) {
                        // Because && binds tighter than ||, this is reached when either half of
                        // the condition holds. The first half is jahrvon being set with jahr below
                        // it; the second is jahrbis being set with jahr above it. A bound for
                        // which isEmpty reports true leaves that side open. Both sides are
                        // compared as the ints convertInt yields. With jahrvon "2005" and jahrbis
                        // "2010", a jahr of "2004" or "2011" drops the entry, and "2005" through
                        // "2010" keep it.
                        isCorrect = false;
                    }
                    // 3. Bundeslandkriterium
                    if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
                        if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || !bland.equals(list[i].getId().getBland())
                            && !"00".equals(list[i].getId().getBland())) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
                            // The entry is dropped when its bland is neither the requested one nor
                            // "00", unless isEmpty reports its bland empty. A requested "05"
                            // therefore keeps entries with "05", with "00" or without a bland.
                            // These are the same three cases the bland restriction of the
                            // session-based loadEintraege admits.
                            isCorrect = false;
                        }
                    }
                    if (isCorrect) {
                        item = list[i];
                        break;
                    }
                }
            }
        }
        log.debug("Rückgabeparameter <- " + item);
        return item;
    }
}
