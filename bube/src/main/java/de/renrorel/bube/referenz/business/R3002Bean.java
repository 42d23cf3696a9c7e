package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R3002IdObject;
import de.renrorel.bube.referenz.object.R3002Object;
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
 * Transaktionen für DB-Tabelle R3002
 */
public class R3002Bean implements Serializable {

    // ---------------------------------------------------------------------------
    // STATIC VALUES
    // ---------------------------------------------------------------------------
    /**
     * long serialVersionUID
     */
    private static final long serialVersionUID = -2067187678539917862L;

    /**
     * Logger log
     */
    private static final Logger log = Logger.getLogger(R3002Bean.class);

    /**
     * Logger database
     */
    private static final Logger database = Logger.getLogger("database");

    /**
     * String DATATABLE
     */
    public final static String DATATABLE = "r3002";

    // ---------------------------------------------------------------------------
    // METHODEN
    // ---------------------------------------------------------------------------
    /**
     * Methode, um Daten der Tabelle auf id zu laden
     * 
     * @param id
     *            primary key
     * @param userObject
     *            Benutzerobjekt
     * @return der geladene Datensatz
     * @throws ParameterException
     *             ungültiger Wert eines übergebenen Parameters
     * @throws HibernateException
     *             Fehler vom Hibernate-Framework
     * @throws Exception
     *             weitere Exceptions wie z.B. ApplicationException
     */
    public R3002Object loadEintrag(R3002IdObject id, UserObject userObject) throws ParameterException,
            HibernateException, Exception {
        /* werden die benötigten Parameter übergeben? */
        log.debug("Methodenbeginn"); //$NON-NLS-1$
        // This method opens its own session and transaction, delegates to the overload that takes
        // a Session, commits, and closes the session on every path. To join a transaction that the
        // caller already owns, use the Session overload instead. Only a null id or a null
        // userObject is rejected.
        log.debug("Methodenparameter -> id: " + id); //$NON-NLS-1$
        log.debug("Methodenparameter -> userObject: " + userObject); //$NON-NLS-1$
        if (id != null && userObject != null) {
            Session sess = null;
            Transaction trx = null;
            R3002Object item = null;

            /* wird eine neue Session gestartet? */
            try {
                database.info("Beginn der Datenbank-Transaktion"); //$NON-NLS-1$
                // If getSession or beginTransaction fails, the exception is rethrown here before
                // the main try, so neither commit nor rollback is attempted.
                sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$
                throw ex;
            }

            /* Transaktion abhängig von der Konfiguration abschließen */
            try {
                item = loadEintrag(id, userObject, sess);

                // The flag chooses between the session's current transaction and the handle
                // returned by beginTransaction. The rollback below uses the same choice, so commit
                // and rollback always address the same handle.
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion"); //$NON-NLS-1$
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$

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
                    database.error("Rollbackfehler (" + exc + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                    throw exc;
                }

                database.info("Rollback der Datenbank-Transaktion"); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$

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
                    database.error("Rollbackfehler (" + exc + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                    throw exc;
                }

                database.info("Rollback der Datenbank-Transaktion"); //$NON-NLS-1$
                throw ex;
            } finally {
                // finally runs on success and on failure. An exception from close is thrown out of
                // finally and takes the place of the return value or of any exception already in
                // flight.
                if (sess != null) {
                    try {
                        sess.close();
                    } catch (Exception e) {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                        throw e;
                    }
                }
            }
            // item is never null here, because the Session overload throws ApplicationException
            // when no row matches.
            log.debug("Rückgabeparameter <- " + item); //$NON-NLS-1$
            return item;

        } else {
            log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    + ") nicht korrekt"); //$NON-NLS-1$
        }
    }

    /**
     * Methode, um Daten der Tabelle zu speichern
     * 
     * @param item
     *            zu speichernder Datensatz
     * @param userObject
     *            Benutzerobjekt
     * @throws ParameterException
     *             ungültiger Wert eines übergebenen Parameters
     * @throws HibernateException
     *             Fehler vom Hibernate-Framework
     * @throws Exception
     *             weitere Exceptions wie z.B. ApplicationException
     */
    public void saveEintrag(R3002Object item, UserObject userObject) throws ParameterException, HibernateException,
            Exception {
        /* werden die benötigten Parameter übergeben? */
        log.debug("Methodenbeginn"); //$NON-NLS-1$
        log.debug("Methodenparameter -> item: " + item); //$NON-NLS-1$
        log.debug("Methodenparameter -> userObject: " + userObject); //$NON-NLS-1$
        // This follows the same transaction pattern as loadEintrag(id, userObject). The update is
        // committed here, and any failure, including ApplicationException for a missing row, rolls
        // it back.
        if (item != null && userObject != null) {
            Session sess = null;
            Transaction trx = null;

            /* wird eine neue Session gestartet? */
            try {
                database.info("Beginn der Datenbank-Transaktion"); //$NON-NLS-1$
                sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$
                throw ex;
            }

            /* Transaktion abhängig von der Konfiguration abschließen */
            try {
                saveEintrag(item, userObject, sess);

                // The commit handle is chosen the same way as in loadEintrag, and the rollback
                // below matches it.
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion"); //$NON-NLS-1$
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$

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
                    database.error("Rollbackfehler (" + exc + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                    throw exc;
                }

                database.info("Rollback der Datenbank-Transaktion"); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$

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
                    database.error("Rollbackfehler (" + exc + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                    throw exc;
                }

                database.info("Rollback der Datenbank-Transaktion"); //$NON-NLS-1$
                throw ex;
            } finally {
                if (sess != null) {
                    try {
                        // As in loadEintrag, an exception from close replaces any exception
                        // already in flight.
                        sess.close();
                    } catch (Exception e) {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                        throw e;
                    }
                }
            }
            log.debug("Methodenende"); //$NON-NLS-1$
            return;

        } else {
            log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    + ") nicht korrekt"); //$NON-NLS-1$
        }
    }

    /**
     * Methode, um Daten der Tabelle hinzuzufügen
     * 
     * @param item
     *            hinzuzufügender Datensatz
     * @param userObject
     *            Benutzerobjekt
     * @throws ParameterException
     *             ungültiger Wert eines übergebenen Parameters
     * @throws HibernateException
     *             Fehler vom Hibernate-Framework
     * @throws Exception
     *             weitere Exceptions wie z.B. ApplicationException
     */
    public void addEintrag(R3002Object item, UserObject userObject) throws ParameterException, HibernateException,
            Exception {
        /* werden die benötigten Parameter übergeben? */
        log.debug("Methodenbeginn"); //$NON-NLS-1$
        log.debug("Methodenparameter -> item: " + item); //$NON-NLS-1$
        log.debug("Methodenparameter -> userObject: " + userObject); //$NON-NLS-1$
        // This follows the same transaction pattern. The insert becomes visible to other sessions
        // only after the commit here.
        if (item != null && userObject != null) {
            Session sess = null;
            Transaction trx = null;

            /* wird eine neue Session gestartet? */
            try {
                database.info("Beginn der Datenbank-Transaktion"); //$NON-NLS-1$
                sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$
                throw ex;
            }

            /* Transaktion abhängig von der Konfiguration abschließen */
            try {
                addEintrag(item, userObject, sess);

                // The commit handle is chosen the same way as in loadEintrag, and the rollback
                // below matches it.
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion"); //$NON-NLS-1$
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$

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
                    database.error("Rollbackfehler (" + exc + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                    throw exc;
                }

                database.info("Rollback der Datenbank-Transaktion"); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$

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
                    database.error("Rollbackfehler (" + exc + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                    throw exc;
                }

                database.info("Rollback der Datenbank-Transaktion"); //$NON-NLS-1$
                throw ex;
            } finally {
                if (sess != null) {
                    try {
                        sess.close();
                    } catch (Exception e) {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                        throw e;
                    }
                }
            }
            log.debug("Methodenende"); //$NON-NLS-1$
            return;

        } else {
            log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    + ") nicht korrekt"); //$NON-NLS-1$
        }
    }

    /**
     * Methode, um Daten der Tabelle zu löschen
     * 
     * @param id
     *            id
     * @param userObject
     *            Benutzerobjekt
     * @throws ParameterException
     *             ungültiger Wert eines übergebenen Parameters
     * @throws HibernateException
     *             Fehler vom Hibernate-Framework
     * @throws Exception
     *             weitere Exceptions wie z.B. ApplicationException
     */
    public void deleteEintrag(R3002IdObject id, UserObject userObject) throws ParameterException, HibernateException,
            Exception {
        /* werden die benötigten Parameter übergeben? */
        log.debug("Methodenbeginn"); //$NON-NLS-1$
        log.debug("Methodenparameter -> id " + id); //$NON-NLS-1$
        log.debug("Methodenparameter -> userObject: " + userObject); //$NON-NLS-1$
        // This follows the same transaction pattern. The row is reloaded and deleted inside this
        // single transaction.
        if (id != null && userObject != null) {
            Session sess = null;
            Transaction trx = null;

            /* wird eine neue Session gestartet? */
            try {
                database.info("Beginn der Datenbank-Transaktion"); //$NON-NLS-1$
                sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$
                throw ex;
            }

            /* Transaktion abhängig von der Konfiguration abschließen */
            try {
                deleteEintrag(id, userObject, sess);

                // The commit handle is chosen the same way as in loadEintrag, and the rollback
                // below matches it.
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion"); //$NON-NLS-1$
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$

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
                    database.error("Rollbackfehler (" + exc + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                    throw exc;
                }

                database.info("Rollback der Datenbank-Transaktion"); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$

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
                    database.error("Rollbackfehler (" + exc + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                    throw exc;
                }

                database.info("Rollback der Datenbank-Transaktion"); //$NON-NLS-1$
                throw ex;
            } finally {
                if (sess != null) {
                    try {
                        sess.close();
                    } catch (Exception e) {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                        throw e;
                    }
                }
            }
            log.debug("Methodenende"); //$NON-NLS-1$
            return;

        } else {
            log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    + ") nicht korrekt"); //$NON-NLS-1$
        }
    }

    /**
     * Methode, um Daten der Tabelle zu laden
     * 
     * @param bland00
     *            Bundesland 00 übernehmen
     * @param blandUser
     *            Bundesland den Benutzers
     * @param userObject
     *            Benutzerobjekt
     * @return Liste der geladene Datensätze
     * @throws ParameterException
     *             ungültiger Wert eines übergebenen Parameters
     * @throws HibernateException
     *             Fehler vom Hibernate-Framework
     * @throws Exception
     *             weitere Exceptions wie z.B. ApplicationException
     */
    public R3002Object[] loadEintraege(final boolean bland00, final boolean blandUser, final UserObject userObject)
            throws ParameterException, HibernateException, Exception {
        /* werden die benötigten Parameter übergeben? */
        log.debug("Methodenbeginn"); //$NON-NLS-1$
        log.debug("Methodenparameter -> bland00: " + bland00); //$NON-NLS-1$
        log.debug("Methodenparameter -> blandUser: " + blandUser); //$NON-NLS-1$
        log.debug("Methodenparameter -> userObject: " + userObject); //$NON-NLS-1$
        // The flags are primitives and can never be null, so only userObject is checked.
        if (userObject != null) {
            Session sess = null;
            Transaction trx = null;
            R3002Object[] list = null;

            /* wird eine neue Session gestartet? */
            try {
                database.info("Beginn der Datenbank-Transaktion"); //$NON-NLS-1$
                sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$
                throw ex;
            }

            /* Transaktion abhängig von der Konfiguration abschließen */
            try {
                list = loadEintraege(bland00, blandUser, userObject, sess);

                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion"); //$NON-NLS-1$
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$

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
                    database.error("Rollbackfehler (" + exc + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                    throw exc;
                }

                database.info("Rollback der Datenbank-Transaktion"); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$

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
                    database.error("Rollbackfehler (" + exc + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                    throw exc;
                }

                database.info("Rollback der Datenbank-Transaktion"); //$NON-NLS-1$
                throw ex;
            } finally {
                if (sess != null) {
                    try {
                        sess.close();
                    } catch (Exception e) {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                        throw e;
                    }
                }
            }
            log.debug("Rückgabeparameter <- " + list); //$NON-NLS-1$
            // list is a zero-length array when no row matches, not null.
            return list;

        } else {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt"); //$NON-NLS-1$
        }
    }

    /**
     * Methode, um Daten der Tabelle zu löschen
     * 
     * @param bland00
     *            Bundesland 00 übernehmen
     * @param blandUser
     *            Bundesland den Benutzers
     * @param userObject
     *            Benutzerobjekt
     * @throws ParameterException
     *             ungültiger Wert eines übergebenen Parameters
     * @throws HibernateException
     *             Fehler vom Hibernate-Framework
     * @throws Exception
     *             weitere Exceptions wie z.B. ApplicationException
     */
    public void deleteEintraege(final boolean bland00, final boolean blandUser, final UserObject userObject)
            throws ParameterException, HibernateException, Exception {
        /* werden die benötigten Parameter übergeben? */
        log.debug("Methodenbeginn"); //$NON-NLS-1$
        log.debug("Methodenparameter -> bland00: " + bland00); //$NON-NLS-1$
        log.debug("Methodenparameter -> blandUser: " + blandUser); //$NON-NLS-1$
        log.debug("Methodenparameter -> userObject: " + userObject); //$NON-NLS-1$
        // All matching rows are deleted within this one transaction, so they are committed or
        // rolled back together.
        if (userObject != null) {
            Session sess = null;
            Transaction trx = null;

            /* wird eine neue Session gestartet? */
            try {
                database.info("Beginn der Datenbank-Transaktion"); //$NON-NLS-1$
                sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$
                throw ex;
            }

            /* Transaktion abhängig von der Konfiguration abschließen */
            try {
                deleteEintraege(bland00, blandUser, userObject, sess);

                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion"); //$NON-NLS-1$
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$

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
                    database.error("Rollbackfehler (" + exc + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                    throw exc;
                }

                database.info("Rollback der Datenbank-Transaktion"); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$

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
                    database.error("Rollbackfehler (" + exc + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                    throw exc;
                }

                database.info("Rollback der Datenbank-Transaktion"); //$NON-NLS-1$
                throw ex;
            } finally {
                if (sess != null) {
                    try {
                        sess.close();
                    } catch (Exception e) {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                        throw e;
                    }
                }
            }
            log.debug("Methodenende"); //$NON-NLS-1$
            return;

        } else {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt"); //$NON-NLS-1$
        }
    }

    /**
     * Methode, um Daten der Tabelle zu laden
     * 
     * @param schl
     *            Schlüssel
     * @param jahr
     *            Jahr
     * @param bland
     *            Bundesland
     * @param userObject
     *            Benutzerobjekt
     * @return Liste der geladene Datensätze
     * @throws ParameterException
     *             ungültiger Wert eines übergebenen Parameters
     * @throws HibernateException
     *             Fehler vom Hibernate-Framework
     * @throws Exception
     *             weitere Exceptions wie z.B. ApplicationException
     */
    public R3002Object[] loadEintraege(final String schl, final String jahr, final String bland,
            final UserObject userObject) throws ParameterException, HibernateException, Exception {
        /* werden die benötigten Parameter übergeben? */
        log.debug("Methodenbeginn"); //$NON-NLS-1$
        log.debug("Methodenparameter -> schl: " + schl); //$NON-NLS-1$
        log.debug("Methodenparameter -> jahr: " + jahr); //$NON-NLS-1$
        log.debug("Methodenparameter -> bland: " + bland); //$NON-NLS-1$
        log.debug("Methodenparameter -> userObject: " + userObject); //$NON-NLS-1$
        // schl, jahr and bland may be null or empty, and each such argument only drops its filter.
        // Only userObject is required.
        if (userObject != null) {
            Session sess = null;
            Transaction trx = null;
            R3002Object[] list = null;

            /* wird eine neue Session gestartet? */
            try {
                database.info("Beginn der Datenbank-Transaktion"); //$NON-NLS-1$
                sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$
                throw ex;
            }

            /* Transaktion abhängig von der Konfiguration abschließen */
            try {
                list = loadEintraege(schl, jahr, bland, userObject, sess);

                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion"); //$NON-NLS-1$
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$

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
                    database.error("Rollbackfehler (" + exc + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                    throw exc;
                }

                database.info("Rollback der Datenbank-Transaktion"); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$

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
                    database.error("Rollbackfehler (" + exc + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                    throw exc;
                }

                database.info("Rollback der Datenbank-Transaktion"); //$NON-NLS-1$
                throw ex;
            } finally {
                if (sess != null) {
                    try {
                        sess.close();
                    } catch (Exception e) {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                        throw e;
                    }
                }
            }
            log.debug("Rückgabeparameter <- " + list); //$NON-NLS-1$
            return list;

        } else {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt"); //$NON-NLS-1$
        }
    }

    /**
     * Methode, um Daten der Tabelle auf id zu laden
     * 
     * @param id
     *            primary key
     * @param userObject
     *            Benutzerobjekt
     * @param sess
     *            Datenbanksession
     * @return der geladene Datensatz
     * @throws ParameterException
     *             ungültiger Wert eines übergebenen Parameters
     * @throws ApplicationException
     *             es werden keine Daten gefunden
     * @throws HibernateException
     *             Fehler vom Hibernate-Framework
     * @throws Exception
     *             weitere Exceptions wie z.B. ApplicationException
     */
    public R3002Object loadEintrag(final R3002IdObject id, final UserObject userObject, final Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {
        /* werden die benötigten Parameter übergeben? */
        log.debug("Methodenbeginn"); //$NON-NLS-1$
        log.debug("Methodenparameter -> id: " + id); //$NON-NLS-1$
        log.debug("Methodenparameter -> userObject: " + userObject); //$NON-NLS-1$
        log.debug("Methodenparameter -> sess: " + sess); //$NON-NLS-1$
        // sess belongs to the caller. This method neither commits nor closes it, so the caller
        // owns the transaction and decides on rollback.
        if (id != null && userObject != null && sess != null) {
            Criteria criteria = null;
            R3002Object item = null;

            /* es wird ein Datensatz der Tabelle geladen */
            try {
                log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

                criteria = sess.createCriteria(R3002Object.class);
                // whereReferenzDaten is applied to every query of this class before the caller's
                // own restrictions. Rows it excludes therefore behave as if they were absent, for
                // loading as well as for saveEintrag and deleteEintrag.
                criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
                criteria.add(Restrictions.idEq(id));
                item = (R3002Object) criteria.uniqueResult();

                // This method never returns null. No row, or a row whose id differs from the
                // requested one, raises ApplicationException. The id restriction means that more
                // than one row is not expected from uniqueResult.
                if (item != null && id.equals(item.getId())) {
                    log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                } else {
                    log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                            + " vorhanden"); //$NON-NLS-1$
                }
            } catch (HibernateException e) {
                // The Session overloads only log and rethrow. Rollback is left to whoever owns the
                // transaction.
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$
                throw ex;
            }
            log.debug("Rückgabeparameter <- " + item); //$NON-NLS-1$
            return item;

        } else {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                    + ") nicht korrekt"); //$NON-NLS-1$
            throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                    + sess + ") nicht korrekt"); //$NON-NLS-1$
        }
    }

    /**
     * Methode, um Daten der Tabelle zu speichern
     * 
     * @param item
     *            zu speichernder Datensatz
     * @param userObject
     *            Benutzerobjekt
     * @param sess
     *            Datenbanksession
     * @throws ParameterException
     *             ungültiger Wert eines übergebenen Parameters
     * @throws ApplicationException
     *             es werden keine Daten gefunden
     * @throws HibernateException
     *             Fehler vom Hibernate-Framework
     * @throws Exception
     *             weitere Exceptions wie z.B. ApplicationException
     */
    public void saveEintrag(final R3002Object item, final UserObject userObject, final Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {
        /* werden die benötigten Parameter übergeben? */
        log.debug("Methodenbeginn"); //$NON-NLS-1$
        log.debug("Methodenparameter -> item: " + item); //$NON-NLS-1$
        log.debug("Methodenparameter -> userObject: " + userObject); //$NON-NLS-1$
        log.debug("Methodenparameter -> sess: " + sess); //$NON-NLS-1$
        // All three arguments are required. The caller's transaction is used, and nothing is
        // committed here.
        if (item != null && userObject != null && sess != null) {
            R3002Object itemValue = null;

            /* es wird ein Datensatz der Tabelle geändert */
            try {
                // The row is reloaded by id in the same session, so the changes are applied to the
                // persistent instance and not to the caller's object. A row that is missing, or
                // that whereReferenzDaten excludes, raises ApplicationException from loadEintrag
                // before anything is written.
                log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

                /* nun werden die Daten zur Id geladen */
                itemValue = loadEintrag(item.getId(), userObject, sess);

                if (itemValue != null) {
                    // Only these non-key fields are copied. schl, jahrvon and bland belong to the
                    // id and are never changed here, so changing them takes deleteEintrag followed
                    // by addEintrag. jahrbis is a plain field and can be changed.
                    itemValue.setSortier(item.getSortier());
                    itemValue.setKtext(item.getKtext());
                    itemValue.setLtext(item.getLtext());
                    itemValue.setEepflich(item.getEepflich());
                    itemValue.setJahrbis(item.getJahrbis());

                    // The system time replaces the caller's aenddat whenever
                    // CONFIG_SETSYSTEMAENDDAT is set. The caller's value is kept only when that
                    // flag is off and the value is non-null.
                    if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
                        itemValue.setAenddat(new Date());
                    } else {
                        itemValue.setAenddat(item.getAenddat());
                    }
                    sess.update(itemValue);
                    // Flush has to run before clear. Session.clear evicts all instances and
                    // discards changes that have not yet been flushed. With
                    // CONFIG_HIBERNATE_SESSION_CLEAR set and CONFIG_HIBERNATE_SESSION_FLUSH unset,
                    // the update is therefore gone before the commit.
                    if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                        sess.flush();
                    }
                    // After clear, every object loaded earlier in this session is detached,
                    // including objects the caller still holds. Further changes to them are no
                    // longer tracked.
                    if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                        sess.clear();
                    }
                    log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                            + " erfolgreich gespeichert"); //$NON-NLS-1$
                } else {
                    log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                            + " nicht oder nicht mehr vorhanden"); //$NON-NLS-1$
                }
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$
                throw ex;
            }
            log.debug("Methodenende"); //$NON-NLS-1$
        } else {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                    + ") nicht korrekt"); //$NON-NLS-1$
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                    + ") oder sess (" + sess + ") nicht korrekt"); //$NON-NLS-1$
        }
    }

    /**
     * Methode, um Daten hinzuzufügen
     * 
     * @param item
     *            hinzuzufügender Datensatz
     * @param userObject
     *            Benutzerobjekt
     * @param sess
     *            Datenbanksession
     * @throws ParameterException
     *             ungültiger Wert eines übergebenen Parameters
     * @throws HibernateException
     *             Fehler vom Hibernate-Framework
     * @throws Exception
     *             weitere Exceptions wie z.B. ApplicationException
     */
    public void addEintrag(final R3002Object item, final UserObject userObject, final Session sess)
            throws ParameterException, HibernateException, Exception {
        /* werden die benötigten Parameter übergeben? */
        log.debug("Methodenbeginn"); //$NON-NLS-1$
        log.debug("Methodenparameter -> item: " + item); //$NON-NLS-1$
        log.debug("Methodenparameter -> userObject: " + userObject); //$NON-NLS-1$
        log.debug("Methodenparameter -> sess: " + sess); //$NON-NLS-1$
        // All three arguments are required. The caller's transaction is used, and nothing is
        // committed here.
        if (item != null && userObject != null && sess != null) {
            // A fresh instance is saved instead of item, so the caller's object never becomes
            // attached to the session. The id is copied unchanged. A key that already exists is
            // rejected by Hibernate or by the database no later than the commit. No
            // whereReferenzDaten restriction is applied on this path.
            R3002Object itemValue = new R3002Object();

            /* es wird ein Datensatz der Tabelle hinzugefügt */
            try {
                log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt"); //$NON-NLS-1$ //$NON-NLS-2$

                /* die übergebenen Daten werden dem Datensatz zugewiesen */
                itemValue.setId(item.getId());
                itemValue.setSortier(item.getSortier());
                itemValue.setKtext(item.getKtext());
                itemValue.setLtext(item.getLtext());
                itemValue.setEepflich(item.getEepflich());
                itemValue.setJahrbis(item.getJahrbis());

                if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
                    itemValue.setAenddat(new Date());
                } else {
                    itemValue.setAenddat(item.getAenddat());
                }

                sess.save(itemValue);
                // The same order rule holds as in saveEintrag. The insert must be flushed before
                // clear, or clear discards it before the commit.
                if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                    sess.flush();
                }
                if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                    sess.clear();
                }
                log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt"); //$NON-NLS-1$ //$NON-NLS-2$
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$
                throw ex;
            }
            log.debug("Methodenende"); //$NON-NLS-1$
        } else {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                    + ") nicht korrekt"); //$NON-NLS-1$
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                    + ") oder sess (" + sess + ") nicht korrekt"); //$NON-NLS-1$
        }
    }

    /**
     * Methode, um Daten zu löschen
     * 
     * @param id
     *            primary key
     * @param userObject
     *            Benutzerobjekt
     * @param sess
     *            Datenbanksession
     * @throws ParameterException
     *             ungültiger Wert eines übergebenen Parameters
     * @throws ApplicationException
     *             es werden keine Daten gefunden
     * @throws HibernateException
     *             Fehler vom Hibernate-Framework
     * @throws Exception
     *             weitere Exceptions wie z.B. ApplicationException
     */
    public void deleteEintrag(final R3002IdObject id, final UserObject userObject, final Session sess)
            throws ParameterException, ApplicationException, HibernateException, Exception {
        /* werden die benötigten Parameter übergeben? */
        log.debug("Methodenbeginn"); //$NON-NLS-1$
        log.debug("Methodenparameter -> id: " + id); //$NON-NLS-1$
        log.debug("Methodenparameter -> userObject: " + userObject); //$NON-NLS-1$
        log.debug("Methodenparameter -> sess: " + sess); //$NON-NLS-1$
        // All three arguments are required. The caller's transaction is used, and nothing is
        // committed here.
        if (id != null && userObject != null && sess != null) {
            R3002Object itemValue = null;

            /* es wird ein Datensatz der Tabelle gelöscht */
            try {
                log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                // delete needs the persistent instance, so the row is loaded first. A missing or
                // excluded row raises ApplicationException, and nothing is deleted.
                itemValue = loadEintrag(id, userObject, sess);

                sess.delete(itemValue);
                // The same order rule holds again. A delete that is not yet flushed is discarded
                // by clear.
                if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                    sess.flush();
                }
                if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                    sess.clear();
                }
                log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich gelöscht"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$
                throw ex;
            }
            log.debug("Methodenende"); //$NON-NLS-1$
        } else {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                    + ") nicht korrekt"); //$NON-NLS-1$
            throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                    + sess + ") nicht korrekt"); //$NON-NLS-1$
        }
    }

    /**
     * Methode, um Daten der Tabelle zu laden
     * 
     * @param bland00
     *            Bundesland 00 übernehmen
     * @param blandUser
     *            Bundesland den Benutzers
     * @param userObject
     *            Benutzerobjekt
     * @param sess
     *            Datenbanksession
     * @return Liste der geladene Datensätze
     * @throws ParameterException
     *             ungültiger Wert eines übergebenen Parameters
     * @throws ApplicationException
     *             es werden keine Daten gefunden
     * @throws HibernateException
     *             Fehler vom Hibernate-Framework
     * @throws Exception
     *             weitere Exceptions wie z.B. ApplicationException
     */
    public R3002Object[] loadEintraege(final boolean bland00, final boolean blandUser, final UserObject userObject,
            final Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        /* werden die benötigten Parameter übergeben? */
        log.debug("Methodenbeginn"); //$NON-NLS-1$
        log.debug("Methodenparameter -> bland00: " + bland00); //$NON-NLS-1$
        log.debug("Methodenparameter -> blandUser: " + blandUser); //$NON-NLS-1$
        log.debug("Methodenparameter -> userObject: " + userObject); //$NON-NLS-1$
        log.debug("Methodenparameter -> sess: " + sess); //$NON-NLS-1$
        // The flags cannot be null. userObject and sess are required, and the caller owns the
        // transaction.
        if (userObject != null && sess != null) {
            Criteria criteria = null;
            List result = null;
            R3002Object[] list = null;
            /* es werden Datensätze der Tabelle geladen */
            try {
                log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
                        + blandUser + " werden geladen"); //$NON-NLS-1$

                criteria = sess.createCriteria(R3002Object.class);
                criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

                Disjunction blandOr = Restrictions.disjunction();
                // The two flag restrictions are joined with OR. With both flags true and a user
                // land such as "05", rows with "00", null or "05" are returned. With both flags
                // false, every row allowed by whereReferenzDaten is returned.
                if (bland00) {
                    blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland"))); //$NON-NLS-1$ //$NON-NLS-2$
                }

                if (blandUser) {
                    // like with a plain value acts as equality unless the value contains % or _.
                    // When the user has no land, every row whose land is set and is not "00" is
                    // taken.
                    if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
                        blandOr.add(Restrictions.like("id.bland", userObject.getLand())); //$NON-NLS-1$
                    } else {
                        blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), //$NON-NLS-1$ //$NON-NLS-2$
                                Restrictions.isNotNull("id.bland"))); //$NON-NLS-1$
                    }
                }
                if (bland00 || blandUser) criteria.add(blandOr);

                // Without CONFIG_HIBERNATE_ORDER_LIST, the row order is left to the database. Even
                // with the flag set, the order is by id.schl only.
                if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                    criteria.addOrder(Order.asc("id.schl")); //$NON-NLS-1$
                }

                result = criteria.list();
                // Hibernate's list returns an empty list when nothing matches, so the result is
                // then a zero-length array and not null.
                if (result != null) {
                    list = (R3002Object[]) result.toArray(new R3002Object[result.size()]);
                }
                log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
                        + blandUser + " erfolgreich geladen"); //$NON-NLS-1$
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$
                throw ex;
            }
            log.debug("Rückgabeparameter <- " + list); //$NON-NLS-1$
            return list;
        } else {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    + ") nicht korrekt"); //$NON-NLS-1$
        }
    }

    /**
     * Methode, um Daten zu löschen
     * 
     * @param bland00
     *            Bundesland 00 übernehmen
     * @param blandUser
     *            Bundesland den Benutzers
     * @param userObject
     *            Benutzerobjekt
     * @param sess
     *            Datenbanksession
     * @throws ParameterException
     *             ungültiger Wert eines übergebenen Parameters
     * @throws ApplicationException
     *             es werden keine Daten gefunden
     * @throws HibernateException
     *             Fehler vom Hibernate-Framework
     * @throws Exception
     *             weitere Exceptions wie z.B. ApplicationException
     */
    public void deleteEintraege(final boolean bland00, final boolean blandUser, final UserObject userObject,
            final Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        /* werden die benötigten Parameter übergeben? */
        log.debug("Methodenbeginn"); //$NON-NLS-1$
        log.debug("Methodenparameter -> bland00: " + bland00); //$NON-NLS-1$
        log.debug("Methodenparameter -> blandUser: " + blandUser); //$NON-NLS-1$
        log.debug("Methodenparameter -> userObject: " + userObject); //$NON-NLS-1$
        log.debug("Methodenparameter -> sess: " + sess); //$NON-NLS-1$
        // The flags cannot be null. userObject and sess are required, and the caller owns the
        // transaction.
        if (userObject != null && sess != null) {
            R3002Object[] list = null;

            /* es werden Datensätze der Tabelle gelöscht */
            try {
                // The rows are deleted in the caller's session. Through the public
                // deleteEintraege, all deletions share one transaction, so a failure on any row
                // rolls back all of them. deleteEintrag reloads each row by id, so this still
                // works after a session clear between two deletions.
                list = loadEintraege(bland00, blandUser, userObject, sess);
                if (list != null) {
                    for (int i = 0; i < list.length; i++) {
                        // Entries without an id are skipped, because deleteEintrag needs the id to
                        // reload the row.
                        if (list[i] != null && list[i].getId() != null) {
                            log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                    + " werden gelöscht"); //$NON-NLS-1$

                            deleteEintrag(list[i].getId(), userObject, sess);
                            log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                    + " erfolgreich gelöscht"); //$NON-NLS-1$
                        }
                    }
                }
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$
                throw ex;
            }
            log.debug("Methodenende"); //$NON-NLS-1$
        } else {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    + ") nicht korrekt"); //$NON-NLS-1$
        }
    }

    /**
     * Methode, um Daten der Tabelle zu laden
     * 
     * @param schl
     *            Schlüssel
     * @param jahr
     *            Jahr
     * @param bland
     *            Bundesland
     * @param userObject
     *            Benutzerobjekt
     * @param sess
     *            Datenbanksession
     * @return Liste der geladene Datensätze
     * @throws ParameterException
     *             ungültiger Wert eines übergebenen Parameters
     * @throws ApplicationException
     *             es werden keine Daten gefunden
     * @throws HibernateException
     *             Fehler vom Hibernate-Framework
     * @throws Exception
     *             weitere Exceptions wie z.B. ApplicationException
     */
    public R3002Object[] loadEintraege(final String schl, final String jahr, final String bland,
            final UserObject userObject, final Session sess) throws ParameterException, ApplicationException,
            HibernateException, Exception {
        /* werden die benötigten Parameter übergeben? */
        log.debug("Methodenbeginn"); //$NON-NLS-1$
        log.debug("Methodenparameter -> schl: " + schl); //$NON-NLS-1$
        log.debug("Methodenparameter -> jahr: " + jahr); //$NON-NLS-1$
        log.debug("Methodenparameter -> bland: " + bland); //$NON-NLS-1$
        log.debug("Methodenparameter -> userObject: " + userObject); //$NON-NLS-1$
        log.debug("Methodenparameter -> sess: " + sess); //$NON-NLS-1$
        // The filters may be null. userObject and sess are required, and the caller owns the
        // transaction.
        if (userObject != null && sess != null) {
            Criteria criteria = null;
            List result = null;
            R3002Object[] list = null;
            /* es werden Datensätze der Tabelle geladen */
            try {
                log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
                        + " bzw. Bland " + bland + " werden geladen"); //$NON-NLS-1$ //$NON-NLS-2$

                criteria = sess.createCriteria(R3002Object.class);
                criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

                // Each empty argument leaves out its restriction. With all three empty, every row
                // allowed by whereReferenzDaten is returned.
                if (BasicFunktionBean.isNotEmpty(schl)) {
                    criteria.add(Restrictions.like("id.schl", schl)); //$NON-NLS-1$
                }
                if (BasicFunktionBean.isNotEmpty(jahr)) {
                    // jahr is compared with jahrvon, which is part of the key, and with jahrbis,
                    // which is a plain field. A null bound is open, and both ends are inclusive.
                    // The database compares on the mapped column type, while filterEintraege
                    // converts to int. For text columns the order is by characters, which matches
                    // numeric order only for years of equal length, such as "2009" against "2010".
                    criteria.add(Restrictions.and(
                            Restrictions
                                    .or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")), //$NON-NLS-1$ //$NON-NLS-2$
                            Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis")))); //$NON-NLS-1$ //$NON-NLS-2$
                }

                if (BasicFunktionBean.isNotEmpty(bland)) {
                    // Rows for the given land, for "00" and without a land are returned together,
                    // so one schl can yield several rows. filterEintraege then picks one of them.
                    criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), //$NON-NLS-1$
                            Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland"))); //$NON-NLS-1$ //$NON-NLS-2$
                }

                if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                    criteria.addOrder(Order.asc("id.schl")); //$NON-NLS-1$
                }

                result = criteria.list();
                if (result != null) {
                    list = (R3002Object[]) result.toArray(new R3002Object[result.size()]);
                }
                log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e)); //$NON-NLS-1$
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex)); //$NON-NLS-1$
                throw ex;
            }
            log.debug("Rückgabeparameter <- " + list); //$NON-NLS-1$
            return list;
        } else {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    + ") nicht korrekt"); //$NON-NLS-1$
        }
    }

    /**
     * Methode, um R3002 aus einer Liste zu filtern
     * 
     * @param list
     *            Liste von R3002
     * @param schl
     *            Schlüssel
     * @param jahr
     *            Jahr
     * @param bland
     *            Bundesland
     * @return R3002
     * @throws ParameterException
     *             ungültiger Wert eines übergebenen Parameters
     * @throws ApplicationException
     *             es werden keine Daten gefunden
     * @throws Exception
     *             weitere Exceptions wie z.B. ApplicationException
     */
    public R3002Object filterEintraege(final R3002Object[] list, final String schl, final String jahr,
            final String bland) throws ParameterException, ApplicationException, Exception {
        /* werden die benötigten Parameter übergeben? */
        log.debug("Methodenbeginn"); //$NON-NLS-1$
        log.debug("Methodenparameter -> list: " + list); //$NON-NLS-1$
        log.debug("Methodenparameter -> schl: " + schl); //$NON-NLS-1$
        log.debug("Methodenparameter -> jahr: " + jahr); //$NON-NLS-1$
        log.debug("Methodenparameter -> bland: " + bland); //$NON-NLS-1$
        // Only a null list is rejected. An empty array, or one without a matching entry, returns
        // null, so callers have to check the result.
        if (list == null) {
            log.warn("Methodenparameter list (" + list + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$
            throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        R3002Object item = null;

        boolean isCorrect = false;
        for (int i = 0; i < list.length; i++) {
            // Entries that are null or have no id are skipped, because every filter reads from the
            // id.
            if (list[i] == null || list[i].getId() == null) {
                continue;
            }
            // When schl, jahr and bland are all empty, no entry is accepted and null is returned,
            // not the first entry. isCorrect is set back to true for every entry, so a rejection
            // never carries over to the next one.
            if (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr)
                    || BasicFunktionBean.isNotEmpty(bland)) {
                isCorrect = true;

                if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
                    // schl must equal the entry's schl exactly, including case. An entry with an
                    // empty schl never matches a given schl.
                    if (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl())
                            || !schl.equals(list[i].getId().getSchl())) {
                        isCorrect = false;
                    }
                }

                if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
                    // Java binds && tighter than ||. So the entry is rejected only when jahrvon is
                    // set and jahr lies below it, or when jahrbis is set and jahr lies above it.
                    // An empty bound leaves that side open. Both bounds are inclusive and are
                    // compared as integers from convertInt. Example: with jahrvon "2005" and
                    // jahrbis "2010", jahr "2010" is kept and "2011" is rejected.
                    if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean
                            .convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon()))
                            && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()) || (!BasicFunktionBean
                            .isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean
                            .convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis())) {
                        isCorrect = false;
                    }
                }

                if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
                    // The same precedence applies here. The entry is rejected only when its bland
                    // is non-empty and differs both from the requested bland and from "00". An
                    // entry with "00" or with an empty bland therefore passes for every requested
                    // land, which matches the database filter in loadEintraege(schl, jahr, bland,
                    // ...).
                    if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || !bland.equals(list[i].getId()
                            .getBland())
                            && !"00".equals(list[i].getId().getBland())) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) { //$NON-NLS-1$
                        isCorrect = false;
                    }
                }

                // The first entry that passes every given filter wins, and the loop stops there.
                // An exact land match is not preferred over "00" or an empty land, so the order of
                // list decides. loadEintraege sorts only by id.schl, and only when
                // CONFIG_HIBERNATE_ORDER_LIST is set, so rows with the same schl come in no fixed
                // order.
                if (isCorrect) {
                    item = list[i];
                    break;
                }
            }
        }
        log.debug("Rückgabeparameter <- " + item); //$NON-NLS-1$
        return item;
    }
}
