package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R4007IdObject;
import de.renrorel.bube.referenz.object.R4007Object;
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
 * Data access for table r4007 through Hibernate Criteria. Each operation exists twice. The variant
 * without Session opens, commits and closes its own session. The variant with Session works inside
 * the caller's session and transaction and neither commits nor closes. Every read is restricted by
 * SQLBerechtigungBean.whereReferenzDaten for the given user.
 */
public class R4007Bean implements Serializable {

    /**
     * The class has no instance fields, so a serialized instance carries no state.
     */
    private static final long serialVersionUID = -2800180785964815755L;

    private static final Logger log = Logger.getLogger(R4007Bean.class);

    /**
     * Transaction steps and Hibernate errors go to the "database" logger; most other messages go
     * to the class logger.
     */
    private static final Logger database = Logger.getLogger("database");

	/**
     * Name der zugehï¿½rigen Datatable in der Datenbank
     */
    public static final String DATATABLE = "r4007";

    /**
     * Lï¿½dt ein Referenz-Objekt aus der Datatable 'r4007' mit der ï¿½bergebenen id
     * und dem ï¿½bergebenen userObject aus der Datenbank und gibt es im
     * ReferenzObjekt R4007Object zurï¿½ck.
     * 
     * @param id
     * Referenz-Id mit der Objekte aus der Datatable 'r4007' geladen
     * werden sollen
     * @param userObject 
     * User mit dem die Daten geladen werden
     * @return 
     * gefundenes Objekt aus der Datatable 'r4007' in
     * Objekt R4007Object
     * @throws ParameterException 
     * eine ï¿½bergebene ParameterException
     * @throws HibernateException 
     * einen ï¿½bergebenen HibernateException bzw. 
     * alle auftretenden Exceptions, die von Hibernate geworfen werden, 
     * di Hibernate betreffen bzw. von Hibernate ausgelï¿½st werden
     * @throws Exception 
     * jede ï¿½bergebene Exception
     */
    public R4007Object loadEintrag(R4007IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
        // Wraps the session variant in its own session and transaction: open, call, commit, roll
        // back on any exception, close. The session variants do none of this, so a caller can
        // chain several of them in one transaction.
        log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
        // Prï¿½fe, ob alle Methoden-Parameter korrekt sind
        if (id == null || userObject == null) {
            log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
        }
        // Deklariere Variablen
        Session sess = null;
        Transaction trx = null;
        R4007Object item = null;
        // Hole Session und erzeuge Transaction-Objekt
        try {
			database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
			// A failure while opening is only logged and rethrown; no transaction exists yet to
			// roll back.
			trx = sess.beginTransaction();
        } catch (HibernateException e) {
            // Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
		} catch (Exception ex) {
			// Fange alle Exceptions, die nicht von Hibernate geworfen werden
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		// Benutze Session
		try {
            // Rufe entsprechende Methode mit den ï¿½bergebenen Jabelle-Variablen
            // und Objekten auf
			item = loadEintrag(id, userObject, sess);
            // Commit der Transaktion bzw. Schreibe bei eventuellen Fehlern
            // wieder zurï¿½ck
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                // Both branches commit the transaction begun above. The flag only decides whether
                // it is reached through the session or through the kept handle.
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
            // Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            // Mache Transaktion rï¿½ckgï¿½ngig bzw. fange Exceptions beim Rollback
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
		} catch (Exception exc){
			// If the rollback itself fails, that exception is thrown instead of the original one,
			// which then remains only in the log.
			database.error("Rollbackfehler (" + exc + ")");
			throw exc;
		} 
			database.info("Rollback der Datenbank-Transaktion");
			// After a successful rollback the original exception is rethrown unchanged, so callers
			// see the same type as from the session variant.
			throw e;
        } catch (Exception ex) {
            // Fange alle Exceptions, die nicht von Hibernate geworfen werden
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Mache Transaktion rï¿½ckgï¿½ngig bzw. fange Exceptions beim Rollback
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
		} catch (Exception exc){
			database.error("Rollbackfehler (" + exc + ")");
			throw exc;
		}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
            // Schlieï¿½e Sessiony
            if (sess != null) {
                try {
                    // Runs on success and on failure. An exception from close is thrown out of
                    // finally and replaces both the return value and any exception already on its
                    // way.
                    sess.close();
                } catch ( Exception e ) {
					database.error("Session konnte nicht geschlossen werden ("+ e +")");
					throw e;
                }
            }
        }
		// Rï¿½ckgabe des gefundenen Objekts bzw. der ï¿½bergebenen Exception
		log.debug("Rückgabeparameter <- " + item);
		// item is never null here, since the session variant throws when no row is found.
		return item;
	}

    /**
     * Speichert die Daten aus dem übergebenen Objekt mit dem übergebenen
     * Benutzer in dem vorhandenen Eintrag der Datentabelle 'r4007'. Es wird
     * keine Rï¿½ckgabe vorgenommen.
     * 
     * @param item
     * Objekt, dessen Daten in die Datenbank-Tabelle geschrieben
     * werden sollen
     * @param userObject
     * User mit dem die Daten geladen werden
     * @throws ParameterException 
     * eine ï¿½bergebene ParameterException
     * @throws HibernateException 
     * einen ï¿½bergebenen HibernateException bzw. 
     * alle auftretenden Exceptions, die von Hibernate geworfen werden, 
     * di Hibernate betreffen bzw. von Hibernate ausgelï¿½st werden
     * @throws Exception 
     * jede ï¿½bergebene Exception
     */
    public void saveEintrag(R4007Object item,UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Same session and transaction handling as loadEintrag. The update is committed only when
		// both the session variant and the commit succeed; otherwise it is rolled back.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Prï¿½fe, ob alle Methoden-Parameter korrekt sind
        if (item == null || userObject == null) {
            log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
        }
        // Deklariere Variablen
        Session sess = null;
        Transaction trx = null;
        // Hole Session und erzeuge Transaction-Objekt
        try {
			database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
        } catch (HibernateException e) {
            // Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
		} catch (Exception ex) {
			// Fange alle Exceptions, die nicht von Hibernate geworfen werden
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		// Benutze Session
		try {
            // Rufe entsprechende Methode mit den ï¿½bergebenen Jabelle-Variablen
            // und Objekten auf
			saveEintrag(item, userObject, sess);
            // Commit der Transaktion bzw. Schreibe bei eventuellen Fehlern
            // wieder zurï¿½ck
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
            // Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            // Mache Transaktion rï¿½ckgï¿½ngig bzw. fange Exceptions beim Rollback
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
		} catch (Exception exc){
			database.error("Rollbackfehler (" + exc + ")");
			throw exc;
		} 
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
        } catch (Exception ex) {
            // Fange alle Exceptions, die nicht von Hibernate geworfen werden
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Mache Transaktion rï¿½ckgï¿½ngig bzw. fange Exceptions beim Rollback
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
		} catch (Exception exc){
			database.error("Rollbackfehler (" + exc + ")");
			throw exc;
		}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
        } finally {
            // Schlieï¿½e Sessiony
            if (sess != null) {
                try {
                    sess.close();
                } catch ( Exception e ) {
					database.error("Session konnte nicht geschlossen werden ("+ e +")");
					throw e;
                }
            }
        }
	log.debug("Methodenende");
	}

	
    /**
     * Fï¿½gt ein Objekt mit den ï¿½bergebenen Daten aus dem ï¿½bergebenen Objekt 
     * und ï¿½bergebenem Benutzer in der Datantabelle 'r4007' hinzu. Es wird
     * keine Rï¿½ckgabe vorgenommen.
     * 
     * @param item
     * Objekt, dessen Daten in die Datenbank-Tabelle geschrieben
     * werden sollen
     * @param userObject
     * User mit dem die Daten geladen werden
     * @throws ParameterException 
     * eine ï¿½bergebene ParameterException
     * @throws HibernateException 
     * einen ï¿½bergebenen HibernateException bzw. 
     * alle auftretenden Exceptions, die von Hibernate geworfen werden, 
     * di Hibernate betreffen bzw. von Hibernate ausgelï¿½st werden
     * @throws Exception 
     * jede ï¿½bergebene Exception
     */
    public void addEintrag(R4007Object item,UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Same session and transaction handling as loadEintrag. Errors raised at commit, such as
		// key violations not flushed earlier, take the same rollback path.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Prï¿½fe, ob alle Methoden-Parameter korrekt sind
        if (item == null || userObject == null) {
            log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
        }
        // Deklariere Variablen
        Session sess = null;
        Transaction trx = null;
        // Hole Session und erzeuge Transaction-Objekt
        try {
			database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
        } catch (HibernateException e) {
            // Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
		} catch (Exception ex) {
			// Fange alle Exceptions, die nicht von Hibernate geworfen werden
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		// Benutze Session
		try {
            // Rufe entsprechende Methode mit den ï¿½bergebenen Jabelle-Variablen
            // und Objekten auf
			addEintrag(item, userObject, sess);
            // Commit der Transaktion bzw. Schreibe bei eventuellen Fehlern
            // wieder zurï¿½ck
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
            // Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            // Mache Transaktion rï¿½ckgï¿½ngig bzw. fange Exceptions beim Rollback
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
		} catch (Exception exc){
			database.error("Rollbackfehler (" + exc + ")");
			throw exc;
		} 
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
        } catch (Exception ex) {
            // Fange alle Exceptions, die nicht von Hibernate geworfen werden
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Mache Transaktion rï¿½ckgï¿½ngig bzw. fange Exceptions beim Rollback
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
		} catch (Exception exc){
			database.error("Rollbackfehler (" + exc + ")");
			throw exc;
		}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
            // Schlieï¿½e Sessiony
            if (sess != null) {
                try {
                    sess.close();
                } catch ( Exception e ) {
					database.error("Session konnte nicht geschlossen werden ("+ e +")");
					throw e;
                }
            }
        }
	log.debug("Methodenende");
	}


    /**
     * Lï¿½scht einen Eintrag aus der Datentabelle 'r4007' mit der 
     * ï¿½bergebenen id und dem ï¿½bergebenen nutzer aus der Datenbank. Es wird
     * kein Objekt zurï¿½ckgegeben.
     * 
     * @param id
     * id, deren Daten in der Datenbank-Tabelle gelï¿½scht
     * werden sollen
     * @param userObject 
     * User, mit dem die Daten geladen werden
     * @throws ParameterException 
     * eine ï¿½bergebene ParameterException
     * @throws HibernateException 
     * einen ï¿½bergebenen HibernateException bzw. 
     * alle auftretenden Exceptions, die von Hibernate geworfen werden, 
     * di Hibernate betreffen bzw. von Hibernate ausgelï¿½st werden
     * @throws Exception 
     * jede ï¿½bergebene Exception
     */
    public void deleteEintrag(R4007IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Same session and transaction handling as loadEintrag. A missing or hidden row raises
		// ApplicationException in the session variant and leads to a rollback.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Prï¿½fe, ob alle Methoden-Parameter korrekt sind
        if (id == null || userObject == null) {
            log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
        }
        // Deklariere Variablen
        Session sess = null;
        Transaction trx = null;
        // Hole Session und erzeuge Transaction-Objekt
        try {
			database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
        } catch (HibernateException e) {
            // Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
		} catch (Exception ex) {
			// Fange alle Exceptions, die nicht von Hibernate geworfen werden
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		// Benutze Session
		try {
            // Rufe entsprechende Methode mit den ï¿½bergebenen Jabelle-Variablen
            // und Objekten auf
			deleteEintrag(id, userObject, sess);
            // Commit der Transaktion bzw. Schreibe bei eventuellen Fehlern
            // wieder zurï¿½ck
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
            // Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            // Mache Transaktion rï¿½ckgï¿½ngig bzw. fange Exceptions beim Rollback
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
		} catch (Exception exc){
			database.error("Rollbackfehler (" + exc + ")");
			throw exc;
		} 
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
        } catch (Exception ex) {
            // Fange alle Exceptions, die nicht von Hibernate geworfen werden
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Mache Transaktion rï¿½ckgï¿½ngig bzw. fange Exceptions beim Rollback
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
		} catch (Exception exc){
			database.error("Rollbackfehler (" + exc + ")");
			throw exc;
		}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
            // Schlieï¿½e Sessiony
            if (sess != null) {
                try {
                    sess.close();
                } catch ( Exception e ) {
					database.error("Session konnte nicht geschlossen werden ("+ e +")");
					throw e;
                }
            }
        }
		log.debug("Methodenende");
	}
	
    /**
     * Lï¿½dt alle Referenz-Objekte aus der Datatable 'r4007' mit dem
     * ï¿½bergebenen User aus der Datenbank und gibt sie im ReferenzObjekt 
     * R4007Object[] zurï¿½ck. Es werden nur die Daten zurï¿½ckgegeben, die dem 
     * ï¿½bergebenen Bundeland entsprechen.
     * 
     * @param bland00
     * Wird ein True uebergeben, so werden die Objekte mit
     * Land00 oder LandNull geladen
     * @param blandUser
     * Wird ein True uebergeben, so werden bei einem Mandanten
     * immer die Daten fuer diesen geholt
     * @param userObject
     * User mit dem die Daten geladen werden
     * @return Eintraege
     * Feld mit allen gefundenen Objekten aus der Datatable 'r4007' in ein
     * ReferenzObjekt R4007Object[]
     * @throws ParameterException
     * eine ï¿½bergebene ParameterException
     * @throws HibernateException
     * einen ï¿½bergebenen HibernateException bzw. alle auftretenden Exceptions,
     * die von Hibernate geworfen werden, die Hibernate betreffen bzw. von
     * Hibernate ausgelï¿½st werden
     * @throws Exception
     * jede ï¿½bergebene Exception
     */
    public R4007Object[] loadEintraege(boolean bland00,boolean blandUser,UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Same session and transaction handling as loadEintrag. The read runs in a transaction
		// that is committed afterwards.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Prï¿½fe, ob alle Methoden-Parameter korrekt sind
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }
        // Deklariere Variablen
        Session sess = null;
        Transaction trx = null;
        R4007Object[] list = null;
        // Hole Session und erzeuge Transaction-Objekt
        try {
			database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
        } catch (HibernateException e) {
            // Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
		} catch (Exception ex) {
			// Fange alle Exceptions, die nicht von Hibernate geworfen werden
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		// Benutze Session
		try {
            // Rufe entsprechende Methode mit den ï¿½bergebenen Jabelle-Variablen
            // und Objekten auf
			list = loadEintraege(bland00,blandUser,userObject, sess);
            // Commit der Transaktion bzw. Schreibe bei eventuellen Fehlern
            // wieder zurï¿½ck
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
            // Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            // Mache Transaktion rï¿½ckgï¿½ngig bzw. fange Exceptions beim Rollback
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
		} catch (Exception exc){
			database.error("Rollbackfehler (" + exc + ")");
			throw exc;
		} 
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
        } catch (Exception ex) {
            // Fange alle Exceptions, die nicht von Hibernate geworfen werden
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Mache Transaktion rï¿½ckgï¿½ngig bzw. fange Exceptions beim Rollback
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
		} catch (Exception exc){
			database.error("Rollbackfehler (" + exc + ")");
			throw exc;
		}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
        } finally {
            // Schlieï¿½e Sessiony
            if (sess != null) {
                try {
                    sess.close();
                } catch ( Exception e ) {
					database.error("Session konnte nicht geschlossen werden ("+ e +")");
					throw e;
                }
            }
        }
        // Rï¿½ckgabe der gefundenen Objekte bzw. der ï¿½bergebenen Exception
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

    /**
     * Lï¿½scht alle Referenz-Objekte aus der Datatable 'r4007' mit dem
     * ï¿½bergebenen User. Es werden nur die Daten gelöscht, die den
     * übergebenen Bundesland-Vorgaben entsprechen.
     * 
     * @param bland00
     * Wird ein True uebergeben, so werden die Objekte mit
     * Land00 oder LandNull geladen
     * @param blandUser
     * Wird ein True uebergeben, so werden bei einem Mandanten
     * immer die Daten fuer diesen geholt
     * @param userObject
     * User mit dem die Daten geladen werden
     * @throws ParameterException
     * eine ï¿½bergebene ParameterException
     * @throws HibernateException
     * einen ï¿½bergebenen HibernateException bzw. alle auftretenden Exceptions,
     * die von Hibernate geworfen werden, die Hibernate betreffen bzw. von
     * Hibernate ausgelï¿½st werden
     * @throws Exception
     * jede ï¿½bergebene Exception
     */
    public void deleteEintraege(boolean bland00,boolean blandUser,UserObject userObject) throws ParameterException, HibernateException, Exception {
		// All deletions of this call share one transaction, so a failure on any row rolls back
		// every deletion made by the call.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Prï¿½fe, ob alle Methoden-Parameter korrekt sind
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }
        // Deklariere Variablen
        Session sess = null;
        Transaction trx = null;
        // Hole Session und erzeuge Transaction-Objekt
        try {
			database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
        } catch (HibernateException e) {
            // Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
		} catch (Exception ex) {
			// Fange alle Exceptions, die nicht von Hibernate geworfen werden
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		// Benutze Session
		try {
            // Rufe entsprechende Methode mit den ï¿½bergebenen Jabelle-Variablen
            // und Objekten auf
			deleteEintraege(bland00,blandUser,userObject, sess);
            // Commit der Transaktion bzw. Schreibe bei eventuellen Fehlern
            // wieder zurï¿½ck
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
            // Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            // Mache Transaktion rï¿½ckgï¿½ngig bzw. fange Exceptions beim Rollback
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
		} catch (Exception exc){
			database.error("Rollbackfehler (" + exc + ")");
			throw exc;
		} 
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
        } catch (Exception ex) {
            // Fange alle Exceptions, die nicht von Hibernate geworfen werden
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Mache Transaktion rï¿½ckgï¿½ngig bzw. fange Exceptions beim Rollback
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
		} catch (Exception exc){
			database.error("Rollbackfehler (" + exc + ")");
			throw exc;
		}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
        } finally {
            // Schlieï¿½e Sessiony
            if (sess != null) {
                try {
                    sess.close();
                } catch ( Exception e ) {
					database.error("Session konnte nicht geschlossen werden ("+ e +")");
					throw e;
                }
            }
        }
		log.debug("Methodenende");
	}

    /**
     * Lï¿½dt alle Referenz-Objekte aus der Datatable 'r4007' mit dem
     * ï¿½bergebenen User aus der Datenbank und gibt sie im ReferenzObjekt 
     * R4007Object[] zurï¿½ck. Der Aufruf wird gefiltert nach
     * ï¿½bergebenem Schlüssel, ï¿½bergebenem Jahr und ï¿½bergebenem Bundesland
     * 
     * @param schl
     * Wird ein Wert uebergeben, so werden die Objekte mit
     * diesem Schlüssel geladen
     * @param jahr
     * Wird ein Wert uebergeben, so werden die Objekte mit diesem
     * Jahr oder Jahr leer geladen
     * @param bland
     * Wird ein Wert uebergeben, so werden die Objekte mit
     * diesem Bundesland oder Land00 bzw. LandNull geladen
     * @param userObject 
     * User mit dem die Daten geladen werden
     * @return
     * gefundene und gefilterte Objekte aus der Datatable 'r4007'
     * in ein ReferenzObjekt R4007Object[]
     * @throws ParameterException 
     * eine ï¿½bergebene ParameterException
     * @throws HibernateException 
     * einen ï¿½bergebenen HibernateException bzw. 
     * alle auftretenden Exceptions, die von Hibernate geworfen werden, 
     * di Hibernate betreffen bzw. von Hibernate ausgelï¿½st werden
     * @throws Exception 
     * jede ï¿½bergebene Exception
     */
    public R4007Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Same session and transaction handling as the flag-based variant. The filter rules are
		// described at the session variant.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Prï¿½fe, ob alle Methoden-Parameter korrekt sind
        if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }
        // Deklariere Variablen
        Session sess = null;
        Transaction trx = null;
        R4007Object[] list = null;
        // Hole Session und erzeuge Transaction-Objekt
        try {
			database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
        } catch (HibernateException e) {
            // Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
		} catch (Exception ex) {
			// Fange alle Exceptions, die nicht von Hibernate geworfen werden
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		// Benutze Session
		try {
            // Rufe entsprechende Methode mit den ï¿½bergebenen Jabelle-Variablen
            // und Objekten auf
			list = loadEintraege(schl, jahr, bland, userObject, sess);
            // Commit der Transaktion bzw. Schreibe bei eventuellen Fehlern
            // wieder zurï¿½ck
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
            // Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            // Mache Transaktion rï¿½ckgï¿½ngig bzw. fange Exceptions beim Rollback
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
		} catch (Exception exc){
			database.error("Rollbackfehler (" + exc + ")");
			throw exc;
		} 
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
        } catch (Exception ex) {
            // Fange alle Exceptions, die nicht von Hibernate geworfen werden
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Mache Transaktion rï¿½ckgï¿½ngig bzw. fange Exceptions beim Rollback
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
		} catch (Exception exc){
			database.error("Rollbackfehler (" + exc + ")");
			throw exc;
		}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
        } finally {
            // Schlieï¿½e Sessiony
            if (sess != null) {
                try {
                    sess.close();
                } catch ( Exception e ) {
					database.error("Session konnte nicht geschlossen werden ("+ e +")");
					throw e;
                }
            }
        }
        // Rï¿½ckgabe der gefundenen Objekte bzw. der ï¿½bergebenen Exception
		log.debug("Rückgabeparameter <- " + list);
		return list;
    }
    
    /**
     * Lädt ein Referenz-Objekt aus der Datatable 'r4007' mit der übergebenen id
     * und dem übergebenen userObject aus der Datenbank und gibt es im
     * ReferenzObjekt R4007Object zurück.
     * 
     * @param id 
     * Referenz-Id mit der Objekte aus der Datatable 'r4007' geladen
     * werden sollen
     * @param userObject 
     * User mit dem die Daten geladen werden
     * @param sess
     * Hibernate-Session, die zur Verbindung zur Datenbank genutzt wird
     * @return Eintrag
     * gefundenes Objekt aus der Datatable 'r4007' in ein
     * ReferenzObjekt R4007Object
     * @throws ParameterException
     * eine ï¿½bergebene ParameterException
     * @throws ApplicationException 
     * eine ApplicationException, wenn keine Daten zur id vorhanden sind
     * @throws HibernateException
     * einen ï¿½bergebenen HibernateException bzw. alle auftretenden Exceptions,
     * die von Hibernate geworfen werden, die Hibernate betreffen bzw. von
     * Hibernate ausgelï¿½st werden
     * @throws Exception 
     * jede ï¿½bergebene Exception
     */
	public R4007Object loadEintrag(R4007IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Fetches one row by its full id, under the same permission restriction as the list
		// queries. A missing row raises ApplicationException.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Prï¿½fe, ob alle Methoden-Parameter korrekt sind
        if (id == null || userObject == null || sess == null) {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        // Deklariere Variablen
        Criteria criteria = null;
        R4007Object item = null;
		try{
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");
            // Erzeuge Criteria-Objekt mit Daten zur entsprechenden Datatable
			criteria = sess.createCriteria(R4007Object.class);
            // Fï¿½ge an das Criteria-Objekt vorgegebene Berechtigungsdaten an
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
            // Setze id-Vorgaben an das Criteria-Objekt
            criteria.add(Restrictions.idEq(id));
            // Lade Daten mit uniqueResult
            item = (R4007Object) criteria.uniqueResult();
            // Prüfe, ob eine ApplicationException geworfen werden muss
            if (item == null || !id.equals(item.getId())) {
                log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
            }
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
		} catch (HibernateException e) {
			// Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// HibernateException is caught before Exception because it is a subclass of it. Both
			// branches only log and rethrow, so the caller's transaction stays open and the caller
			// decides on rollback.
			throw e;
		} catch (Exception ex) {
			// Fange alle Exceptions, die nicht von Hibernate geworfen werden
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
        // Rï¿½ckgabe des gefundenen Objekts bzw. der ï¿½bergebenen Exception
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}
	
    /**
     * Aktualisiert einen vorhandenen Eintrag in der Datatable 'r4007' der
     * Datenbank mit den übergebenen Daten und speichert das entsprechende
     * Objekt danach. Es erfolgt keine Rückgabe.
     * 
     * @param item 
     * Objekt, dessen Daten in die Datenbank-Tabelle geschrieben
     * werden sollen
     * @param userObject 
     * User, mit dem die Daten geladen werden
     * @param sess 
     * Hibernate-Session, die zur Verbindung zur Datenbank genutzt wird
     * @throws ParameterException 
     * eine ï¿½bergebene ParameterException
     * @throws ApplicationException 
     * eine ApplicationException, wenn keine Daten zur id vorhanden sind
     * @throws HibernateException
     * einen ï¿½bergebenen HibernateException bzw. alle auftretenden Exceptions,
     * die von Hibernate geworfen werden, die Hibernate betreffen bzw. von
     * Hibernate ausgelï¿½st werden
     * @throws Exception 
     * jede ï¿½bergebene Exception
     */
	public void saveEintrag(R4007Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Updates an existing row. The row must exist and be visible to the user. Only sortier,
		// ktext, ltext, jahrbis and aenddat are copied, and the id stays as stored. A changed key
		// therefore needs deleteEintrag followed by addEintrag.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
        // Prï¿½fe, ob alle Methoden-Parameter korrekt sind
        if (item == null || userObject == null || sess == null) {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        // Deklariere Variablen
        R4007Object itemValue = null;
		try{
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");
            // Lade Daten aus Datenbank
            itemValue = loadEintrag(item.getId(), userObject, sess);
            // Prï¿½fe, ob die geladenen Daten vorhanden sind
            if (itemValue == null) {
                log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
            }
            // Fï¿½ge geladenen Daten die neuen Werte hinzu bzw. ersetze diese
            itemValue.setSortier(item.getSortier());
            itemValue.setKtext(item.getKtext());
            itemValue.setLtext(item.getLtext());
            itemValue.setJahrbis(item.getJahrbis());

            // The passed aenddat is kept only when CONFIG_SETSYSTEMAENDDAT is off and a value is
            // given. Otherwise the current system time is stored.
            if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
                itemValue.setAenddat(item.getAenddat());
            } else {
                itemValue.setAenddat(new Date());
            }
			// Aktualisiere das entsprechende Objekt in der Datenbank
            sess.update(itemValue);
            // Flush und Clear Session nach konfiguration
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                // Flushing sends the SQL now, inside this try, so constraint errors are logged
                // here rather than only at commit.
                sess.flush();
            }
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                // Clearing detaches every object in the session, including objects the caller
                // loaded earlier through the same session.
                sess.clear();
            }
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");
		} catch (HibernateException e) {
			// Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			// Fange alle Exceptions, die nicht von Hibernate geworfen werden
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
	log.debug("Methodenende");
	}
	
	
    /**
     * Fügt ein Objekt mit den übergebenen Daten in der Datatable 
     * 'r4007' der Datenbank hinzu und persistiert das entsprechende Objekt
     * danach. Es erfolgt keine Rückgabe.
     * 
     * @param item 
     * Objekt, dessen Daten in die Datenbank-Tabelle geschrieben
     * werden sollen
     * @param userObject
     * User, mit dem die Daten geladen werden
     * @param sess 
     * Hibernate-Session, die zur Verbindung zur Datenbank genutzt wird
     * @throws ParameterException 
     * eine ï¿½bergebene ParameterException
     * @throws HibernateException 
     * einen ï¿½bergebenen HibernateException bzw. alle auftretenden Exceptions,
     * die von Hibernate geworfen werden, die Hibernate betreffen bzw. von
     * Hibernate ausgelï¿½st werden
     * @throws Exception 
     * jede ï¿½bergebene Exception
     */
	public void addEintrag(R4007Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		// Inserts a new row built from a fresh object, so the passed item never becomes bound to
		// the session. userObject is only checked for null: no permission restriction is applied
		// and no existing row is looked up. A duplicate key therefore surfaces from Hibernate or
		// the database at save, flush or commit.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
        // Prï¿½fe, ob alle Methoden-Parameter korrekt sind
        if (item == null || userObject == null || sess == null) {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        // Deklariere Variablen
        R4007Object itemValue = new R4007Object();
		try{
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
            // item-Daten in itemValue-Objekt eintragen
            itemValue.setId(item.getId());
            itemValue.setSortier(item.getSortier());
            itemValue.setKtext(item.getKtext());
            itemValue.setLtext(item.getLtext());
            itemValue.setJahrbis(item.getJahrbis());

            // Same aenddat rule as in saveEintrag.
            if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
                itemValue.setAenddat(item.getAenddat());
            } else {
                itemValue.setAenddat(new Date());
            }
			// Füge das neue Objekt in die Datenbank ein
			sess.save(itemValue);
            // Flush und Clear Session nach konfiguration
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }
			log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
		} catch (HibernateException e) {
			// Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			// Fange alle Exceptions, die nicht von Hibernate geworfen werden
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
	log.debug("Methodenende");
	}

    /**
     * Löscht einen Eintrag aus der Datatable 'r4007' mit der id und
     * dem User, die übergeben werden. Es erfolgt keine Rückgabe.
     * 
     * @param id 
     * id, deren Daten in der Datentabelle in der Datenbank gelï¿½scht
     * werden sollen
     * @param userObject 
     * User, mit dem die Daten geladen werden
     * @param sess 
     * Hibernate-Session, die zur Verbindung zur Datenbank genutzt wird
     * @throws ParameterException 
     * eine ï¿½bergebene ParameterException
     * @throws ApplicationException 
     * eine ApplicationException, wenn keine Daten zur id vorhanden sind
     * @throws HibernateException 
     * einen ï¿½bergebenen HibernateException bzw. alle auftretenden Exceptions,
     * die von Hibernate geworfen werden, die Hibernate betreffen bzw. von
     * Hibernate ausgelï¿½st werden
     * @throws Exception 
     * jede ï¿½bergebene Exception
     */
	public void deleteEintrag(R4007IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Deletes one row by id. The row must exist and be visible to the user, because
		// loadEintrag throws ApplicationException otherwise. A missing row is an error and not a
		// no-op.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
        // Prï¿½fe, ob alle Methoden-Parameter korrekt sind
        if (id == null || userObject == null || sess == null) {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        // Deklariere Variablen
        R4007Object itemValue = null;
		try{
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");
            // Deleting the loaded persistent instance, instead of one built from the id, lets the
            // permission check of loadEintrag guard the delete.
            itemValue = loadEintrag(id, userObject, sess);
			// Lösche das geladene Objekt aus der Datenbank
			sess.delete(itemValue);
            // Flush und Clear Session nach konfiguration
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich gelöscht");
		} catch (HibernateException e) {
			// Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			// Fange alle Exceptions, die nicht von Hibernate geworfen werden
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
	log.debug("Methodenende");
	}

    
    /**
     * Lädt alle Referenz-Objekte aus der Datatable 'r4007' mit dem
     * ï¿½bergebenen User aus der Datenbank und gibt sie im ReferenzObjekt 
     * R4007Object[] zurück. Es werden nur die Daten zurückgegeben, die den 
     * übergebenen Bundesland-Vorgaben entsprechen.
     * 
     * @param bland00
     * Wird ein True uebergeben, so werden die Objekte mit
     * Land00 oder LandNull geladen
     * @param blandUser
     * Wird ein True uebergeben, so werden bei einem Mandanten
     * immer die Daten fuer diesen geholt
     * @param userObject 
     * User, mit dem die Daten geladen werden
     * @param sess 
     * Hibernate-Session, die zur Verbindung zur Datenbank genutzt wird
     * @return Eintraege
     * Feld mit allen gefundenen Objekten aus der Datatable 'r4007' in ein
     * Feld ReferenzObjekt R4007Object[]
     * @throws ParameterException 
     * eine ï¿½bergebene ParameterException
     * @throws HibernateException 
     * einen ï¿½bergebenen HibernateException bzw. alle auftretenden Exceptions,
     * die von Hibernate geworfen werden, die Hibernate betreffen bzw. von
     * Hibernate ausgelï¿½st werden
     * @throws Exception 
     * jede ï¿½bergebene Exception
     */
	public R4007Object[] loadEintraege(boolean bland00,boolean blandUser,UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// With both flags false, every row the user may see is returned.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
        // Prï¿½fe, ob alle Methoden-Parameter korrekt sind
        if (userObject == null || sess == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        // Deklariere Variablen
        Criteria criteria = null;
        List result = null;
        R4007Object[] list = null;
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
            // Erzeuge Criteria-Objekt mit Daten zur entsprechenden Datatable
			criteria = sess.createCriteria(R4007Object.class);
            // Fï¿½ge an das Criteria-Objekt vorgegebene Berechtigungsdaten an
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			Disjunction blandOr = Restrictions.disjunction();
            // Filter nach Vorgaben
			if(bland00){
				// bland00 limits the result to general rows, those with bland "00" or null.
				blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"),Restrictions.isNull("id.bland")) );
			}
			// The flag restrictions are joined with OR, so with both flags set either condition may
			// hold. With user land "07" rows with "00", null or "07" are returned.
			if(blandUser){
				if(BasicFunktionBean.isNotEmpty(userObject.getLand())){
					// When the user has a land, only rows for that land are returned.
					blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
				} else {
					// When the user has no land, all land-specific rows are returned: bland is set
					// and is not "00".
					blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")),Restrictions.isNotNull("id.bland")) );
				}
			}
			if (bland00 || blandUser) criteria.add(blandOr);
            // Setze Order, wenn die Konfiguration das vorsieht
            if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                // Rows are sorted by id.schl only. Without the flag, and among rows with the same
                // schl, the order is whatever the database returns.
                criteria.addOrder(Order.asc("id.schl"));
            }
            // Lade Daten mit list
			result = criteria.list();
            // Wandle List-Objekte in Feld-Objekte um, wenn Daten geladen wurden
			if(result != null){
				// Turns the raw List into a typed array. When no row is found the result is an
				// empty array.
				list = (R4007Object[]) result.toArray(new R4007Object[result.size()]);
			}
		log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
		} catch (HibernateException e) {
			// Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			// Fange alle Exceptions, die nicht von Hibernate geworfen werden
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
        // Rückgabe der gefundenen Objekte bzw. der übergebenen Exception
        log.debug("Rückgabeparameter <- " + list);
		return list;
	}
  
    /**
     * Löscht alle Referenz-Objekte aus der Datatable 'r4007' mit dem
     * übergebenen User aus der Datenbank. Es werden nur die Daten gelöscht,
     * die den übergebenen Bundesland-Vorgaben entsprechen.
     * 
     * @param bland00
     * Wird ein True uebergeben, so werden die Objekte mit
     * Land00 oder LandNull geladen
     * @param blandUser
     * Wird ein True uebergeben, so werden bei einem Mandanten
     * immer die Daten fuer diesen geholt
     * @param userObject 
     * User, mit dem die Daten geladen werden
     * @param sess 
     * Hibernate-Session, die zur Verbindung zur Datenbank genutzt wird
     * @throws ParameterException 
     * eine ï¿½bergebene ParameterException
     * @throws HibernateException 
     * einen ï¿½bergebenen HibernateException bzw. alle auftretenden Exceptions,
     * die von Hibernate geworfen werden, die Hibernate betreffen bzw. von
     * Hibernate ausgelï¿½st werden
     * @throws Exception 
     * jede ï¿½bergebene Exception
     */
    public void deleteEintraege(boolean bland00,boolean blandUser,UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Deletes exactly the rows that loadEintraege returns for the same flags, one at a time
		// through deleteEintrag. With both flags false, every row the user may see is deleted. The
		// first failure stops the loop. Rows deleted before it stay pending in the caller's
		// transaction, so the caller decides whether to roll back.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
        // Prï¿½fe, ob alle Methoden-Parameter korrekt sind
        if (userObject == null || sess == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        // Deklariere Variablen
        R4007Object[] list = null;
		try {
            // Lade alle Daten vor dem Löschen, um diese dann zu löschen
			list = loadEintraege(bland00,blandUser,userObject, sess);
            // Wenn Daten geladen bzw. vorhanden sind, lösche diese aus der Datenbank
			if(list != null){
				// An empty result deletes nothing and is not an error.
				for(int i = 0 ; i < list.length ; i++) {
					// Entries without an id are skipped, since deleteEintrag needs one.
					if(list[i] != null && list[i].getId() != null){
						log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gelöscht");
						// deleteEintrag reloads each row by id. This keeps the loop working when
						// CONFIG_HIBERNATE_SESSION_CLEAR detaches the loaded array after each
						// delete.
						deleteEintrag(list[i].getId(),userObject, sess);
						log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " erfolgreich gelöscht");
					}
				}
			}
		} catch (HibernateException e) {
			// Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			// Fange alle Exceptions, die nicht von Hibernate geworfen werden
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
	log.debug("Methodenende");
	}
	
    /**
     * Lädt alle Referenz-Objekte aus der Datatable 'r4007' mit dem
     * ï¿½bergebenen User aus der Datenbank und gibt sie im ReferenzObjekt 
     * R4007Object[] zurück. Es werden nur die Daten zurückgegeben, die dem
     * übergebenen Schlüssel, Jahr und Bundesland entsprechen.
     * 
     * @param schl
     * Wird ein Wert uebergeben, so werden die Objekte mit
     * diesem Schlüssel geladen
     * @param jahr
     * Wird ein Wert uebergeben, so werden die Objekte mit diesem
     * Jahr oder Jahr leer geladen
     * @param bland
     * Wird ein Wert uebergeben, so werden die Objekte mit
     * diesem Bundesland oder Land00 bzw. LandNull geladen
     * @param userObject
     * User, mit dem die Daten geladen werden
     * @param sess
     * Hibernate-Session, die zur Verbindung zur Datenbank genutzt wird
     * @return Eintraege
     * gefundene und gefilterte Objekte aus der Datatable 'r4007'
     * in ein ReferenzObjekt R4007Object[]
     * @throws ParameterException
     * eine ï¿½bergebene ParameterException
     * @throws HibernateException
     * einen ï¿½bergebenen HibernateException bzw. alle auftretenden Exceptions,
     * die von Hibernate geworfen werden, die Hibernate betreffen bzw. von
     * Hibernate ausgelï¿½st werden
     * @throws Exception
     * jede ï¿½bergebene Exception
     */
    public R4007Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Each empty filter value is skipped. With all three empty, every row the user may see is
		// returned.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
        // Prï¿½fe, ob alle Methoden-Parameter korrekt sind
        if (userObject == null || sess == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        // Deklariere Variablen
        Criteria criteria = null;
        List result = null;
        R4007Object[] list = null;
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
            // Erzeuge Criteria-Objekt mit Daten zur entsprechenden Datatable
			criteria = sess.createCriteria(R4007Object.class);
            // Fï¿½ge an das Criteria-Objekt vorgegebene Berechtigungsdaten an
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
            // Filter nach Vorgaben
			if(BasicFunktionBean.isNotEmpty(schl)){
				// Uses like without added wildcards, so this is an exact match unless schl itself
				// holds % or _.
				criteria.add(Restrictions.like("id.schl", schl));
			}
			if(BasicFunktionBean.isNotEmpty(jahr)){
				// A row matches a year when jahrvon is at most jahr or null, and jahrbis is at
				// least jahr or null, so a missing bound counts as unlimited. jahrvon belongs to
				// the id and jahrbis is a plain property, hence the different paths. The database
				// compares the columns with the string jahr, whereas filterEintraege converts both
				// sides to int.
				criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr),Restrictions.isNull("id.jahrvon")),Restrictions.or(Restrictions.ge("jahrbis", jahr),Restrictions.isNull("jahrbis"))) );
			}
			if(BasicFunktionBean.isNotEmpty(bland)){
					// Rows with bland "00" or null are returned together with the rows for the
					// requested bland.
					criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland),Restrictions.like("id.bland", "00")),Restrictions.isNull("id.bland")) );
			}
            // Setze Order, wenn die Konfiguration das vorsieht
            if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                // Same ordering rule as in the flag-based loadEintraege.
                criteria.addOrder(Order.asc("id.schl"));
            }
            // Lade Daten mit list
			result = criteria.list();
            // Wandle List-Objekte in Feld-Objekte um, wenn Daten geladen wurden
			if(result != null){
				list = (R4007Object[]) result.toArray(new R4007Object[result.size()]);
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
		} catch (HibernateException e) {
			// Fange HibernateExceptions
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			// Fange alle Exceptions, die nicht von Hibernate geworfen werden
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
        // Rückgabe der gefundenen Objekte bzw. der übergebenen Exception
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

    /**
     * Filtert das übergebene Feld (R4007Object[]) nach Schlüssel, Jahr und
     * Bundesland und gibt das erste passende Objekt zurück.
     *
     * @param list
     * Feld mit allen zu filternden Objekten aus der Datatable 'r4007' in ein
     * R4007Object[]
     * @param schl
     * Wird ein Wert uebergeben, so werden die Objekte mit
     * diesem Schlüssel geladen
     * @param jahr
     * Wird ein Wert uebergeben, so werden die Objekte mit diesem
     * Jahr oder Jahr leer geladen
     * @param bland
     * Wird ein Wert uebergeben, so werden die Objekte mit
     * diesem Bundesland oder Land00 bzw. LandNull geladen
     * @return Eintrag
     * erstes passendes Objekt R4007Object oder null, wenn keines passt
     * bzw. keine Filterwerte übergeben wurden
     * @throws ParameterException
     * eine ï¿½bergebene ParameterException
     * @throws ApplicationException
     * eine übergebene ApplicationException
     * @throws Exception
     * jede ï¿½bergebene Exception
     */
	public R4007Object filterEintraege(R4007Object[] list,
			String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {
		// Works in memory on the passed array and touches no session. Only a null array is
		// rejected; null elements are skipped.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		// Prï¿½fe, ob alle Methoden-Parameter korrekt sind
        if (list == null) {
            log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
        }
        R4007Object item = null;
        boolean isCorrect = false;
		for (int i = 0; i < list.length; i++) {
			if (list[i] != null && list[i].getId() != null) {
				// Without any filter value no entry qualifies and the method returns null. An
				// empty array, or one holding only null entries or entries without id, also gives
				// null.
				if (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland)) {
                    // The filters below can only clear this flag. An entry is taken only if it
                    // passes every filter that was given.
                    isCorrect = true;

                    if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
                        // The entry must have a schl, and it must be equal to the requested one.
                        // Here schl is compared with equals, so % or _ in schl are plain
                        // characters and not patterns as in the query.
                        if (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl())) {
                            isCorrect = false;
                        }
                    }
                    if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
                        // An entry is rejected when jahr lies before its jahrvon or after its
                        // jahrbis. Because && binds tighter than ||, each bound is tested only
                        // when that bound is not empty, so an empty jahrvon or jahrbis leaves that
                        // side open. The years are compared as numbers through convertInt.
                        // Example: with jahrvon "3" and jahrbis "7", jahr "5" passes and jahr "8"
                        // fails; with jahrbis empty, jahr "8" passes.
                        if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())
                                || (!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis())) {
                            isCorrect = false;
                        }
                    }
                    if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
                        // Keeps an entry whose bland equals the requested one, is "00", or is
                        // empty, so general entries match every land as in the database query.
                        // Unlike that query the comparison uses equals, so the value must match
                        // exactly.
                        if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || !bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland())) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
                            isCorrect = false;
                        }
                    }

                    if (isCorrect) {
						item = list[i];
                        // The first match in array order wins. Callers that need a definite choice
                        // must pass the array in a known order, for example sorted by id.schl as
                        // loadEintraege returns it when CONFIG_HIBERNATE_ORDER_LIST is set.
                        break;
                    }
                }
            }
        }
		log.debug("Rückgabeparameter <- "+item);
        return item;
	}
}
