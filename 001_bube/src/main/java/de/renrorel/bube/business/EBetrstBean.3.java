package de.renrorel.bube.business;

import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.util.Date;
import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Each public method follows the same pattern. It checks its arguments, opens a session and a
 * transaction, and delegates to the overload of the same name that takes the session. It then
 * commits, rolls back on any error and closes the session in every case. The actual work lives in
 * those overloads; these methods only frame it in one transaction.
 */
public class EBetrstBean 
extends AbstractBean<EBetrstObject,Long> 
implements Serializable {

	/**
	 * Logger.
	 */
	private static final Logger log = Logger.getLogger(EBetrstBean.class);
	
	/**
	 * Datenbank-Logger.
	 */
	private static final Logger database = Logger.getLogger("database");


	
	/**
	 * Saves a check entry of the given type in its own transaction. item, userObject and
	 * rechteBean must be present and typ must be non-empty, otherwise ParameterException is
	 * thrown. rechteBean is required even when checkRechte is false.
	 */
	public void savePruefEintrag(EBetrstObject item, UserObject userObject, 
			RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, String typ)
	throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> typ: " + typ);
		
		// The check runs before any session exists, so a rejected call opens no transaction and
		// touches no database state.
		if((item != null) && (userObject != null) &&
				(rechteBean != null) &&	(!BasicFunktionBean.isEmpty(typ))){
			
			Session sess = null;
			Transaction trx = null;
			
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			try {
				// The overload receives this session, so all of its writes share the one
				// transaction committed below.
				savePruefEintrag(item,userObject,
						rechteBean, checkRechte, saveDisableFields, typ, sess);
				// Commit
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					// The flag decides whether the transaction is reached through the session or
					// through the handle kept from beginTransaction. The rollback branches below
					// follow the same flag, so commit and rollback always act on the same object.
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// Rollback
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc) {
					// If the rollback itself fails, its exception is thrown instead of the
					// original error. The original error then survives only in the log line above.
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				// Rethrown after the rollback so the caller sees the original exception type.
				throw e;
			} catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				// Rollback
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {		
				if(sess != null) {
					try {
						sess.close();
					} catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						// In Java an exception thrown here replaces whatever was already
						// propagating. A failing close therefore hides a commit or rollback error,
						// and on the success path it turns an already committed transaction into a
						// thrown exception.
						throw e;
					}
				}
			}		
			
			log.debug("Methodenende");
			return;
		} else {
			// The argument values reach both the log and the exception message through their
			// toString.
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder typ (" + typ + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder typ (" + typ + ") nicht korrekt");
		}
	}

	/**
	 * Verändert den Eintrag Bearbeitungs-Datum.
	 * 
	 * @param intkey Identifikation der Emittenten
	 * @param laenddat Das neue Bearbeitungs-Datum
	 * @param userObject Das aktuelle Benutzer-Objekt
	 * @throws ParameterException Falls ein Methodenparemeter nicht korrekt ist
	 * @throws HibernateException Es ist ein Hibernate-Fehler aufgetreten
	 * @throws Exception Es ist ein Fehler aufgetreten
	 */
	public void saveLAenddatEintrag(Long intkey, Date laenddat,
			UserObject userObject, boolean saveDisableFields) throws ParameterException,
	HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> laenddat: " + laenddat);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		
		// A key of zero is accepted; only a null or negative key is rejected. laenddat and
		// userObject must be present as well.
		if((intkey != null) && (intkey >= 0) && (laenddat != null) && (userObject != null)) {
			
			Session sess = null;
			Transaction trx = null;
			
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			try {
				// Same transaction frame as in savePruefEintrag; only the delegated overload
				// differs.
				saveLAenddatEintrag(intkey,laenddat,
						userObject, saveDisableFields, sess);
				
				// Commit
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				
				// Rollback
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				
				// Rollback
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {		
				if(sess != null) {
					try {
						sess.close();
					} catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}	

			log.debug("Methodenende");
			return;
		} else {
			log.warn("Methodenparameter intkey (" + intkey + "), laenddat (" + laenddat + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), laenddat (" + laenddat + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}
	
	/**
	 * Kopiert die Einträge eines Berichts-Jahres in ein neues Berichts-Jahr.
	 * 
	 * @param jahr Das alte Berichts-Jahr
	 * @param newJahr Das neue Berichts-Jahr
	 * @param userObject Das aktuelle Benutzer-Objekt
	 * @return Das Ergebnis des Kopiervorgangs
	 * @throws ParameterException Falls ein Methodenparemeter nicht korrekt ist
	 * @throws ApplicationException Es ist ein Anwendungsfehler aufgetreten
	 * @throws HibernateException Es ist ein Hibernate-Fehler aufgetreten
	 * @throws Exception Es ist ein Fehler aufgetreten
	 */
	public int copyJahrEintraege(String jahr, String newJahr,
			UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields,
			boolean setDefaultBearb, boolean setSpecialBearb) 
	throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr "  + jahr);
		log.debug("Methodenparameter -> newJahr "  + newJahr);
		log.debug("Methodenparameter -> userObject: "  + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
		log.debug("Methodenparameter -> setSpecialBearb: " + setSpecialBearb);
		
		// Both years only need to be non-empty strings. Their format and their order relative to
		// each other are not checked here.
		if((!BasicFunktionBean.isEmpty(jahr)) && (!BasicFunktionBean.isEmpty(newJahr)) 
				&& (userObject != null) && (rechteBean != null)) {
			Session sess = null;
			Transaction trx = null;
			// Stays 0 until the copy returns. It is handed back only after a successful commit;
			// any failure ends in an exception instead.
			int iStatus = 0;
			
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			try {
				iStatus = copyJahrEintraege(jahr,newJahr,
						userObject, rechteBean, checkRechte, saveDisableFields, setDefaultBearb, setSpecialBearb, sess);
				// Commit
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// Rollback
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				// Rollback
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {		
				if(sess != null) {
					try {
						sess.close();
					} catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}		
			
			log.debug("Rückgabeparameter <- " + iStatus);
			return iStatus;
		} else {
			log.warn("Methodenparameter jahr (" + jahr + "), newJahr (" + newJahr + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr + "), newJahr (" + newJahr + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
	}
	
	/**
	 * Abgabe des Eintrags.
	 * 
	 * @param intkey Identifikation der Emittenten
	 * @param berichtsjahr Das aktuelle Berichtsjahr
	 * @param bearb Der gewünschte Bearbeiter
	 * @param xmlConfigBean Der XML-Konfigurationsbean
	 * @param eMailHeader Der Mail-Header
	 * @param eMailBody Der Mail-Body
	 * @param userObject Das aktuelle Benutzer-Objekt
	 * @return Die gewünschte Meldung
	 * @throws ParameterException Falls ein Methodenparemeter nicht korrekt ist
	 * @throws HibernateException Es ist ein Hibernate-Fehler aufgetreten
	 * @throws Exception Es ist ein Fehler aufgetreten
	 */
	public String saveAbgabe(Long intkey, Integer berichtsjahr, String bearb,
			XMLConfigBean xmlConfigBean, String eMailHeader,
			String eMailBody, UserObject userObject, 
			RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) 
	throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "  + intkey);
		log.debug("Methodenparameter -> berichtsjahr: " + berichtsjahr);
		log.debug("Methodenparameter -> bearb: " + bearb);
		log.debug("Methodenparameter -> xmlConfigBean: " + xmlConfigBean);
		log.debug("Methodenparameter -> eMailHeader: " + eMailHeader);
		log.debug("Methodenparameter -> eMailBody: "  + eMailBody);
		log.debug("Methodenparameter -> userObject: "  + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		
		// bearb must be non-empty. berichtsjahr, eMailHeader and eMailBody are not checked and may
		// be null when passed on.
		if((intkey != null) && (intkey >= 0) && (!BasicFunktionBean.isEmpty(bearb)) 
				&& (xmlConfigBean != null) && (userObject != null) && (rechteBean != null)) {

			Session sess = null;
			Transaction trx = null;
			// Returned only after the commit has succeeded; on failure the caller gets an
			// exception, never this empty default.
			String text = "";
			
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			try {
				text = saveAbgabe(intkey,berichtsjahr,bearb,
						xmlConfigBean,eMailHeader,eMailBody,userObject, rechteBean, checkRechte, saveDisableFields, sess);
				// Commit
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// Rollback
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				// Rollback
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}	 finally {		
				if(sess != null) {
					try {
						sess.close();
					} catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}	
			
			log.debug("Rückgabeparameter <- " + text);
			return text;
		} else {
			log.warn("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), xmlConfigBean (" + xmlConfigBean + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), xmlConfigBean (" + xmlConfigBean + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
	}
	
	/**
	 * Generiert Default-Text für E-Mail.
	 * 
	 * @param intkey Identifikation der Emittenten
	 * @param msgText Der jeweilige Text der E-Mail
	 * @param userObject Das aktuelle Benutzer-Objekt
	 * @return Default-Text für E-Mail
	 * @throws ParameterException Falls ein Methodenparemeter nicht korrekt ist
	 * @throws HibernateException Es ist ein Hibernate-Fehler aufgetreten
	 * @throws Exception Es ist ein Fehler aufgetreten
	 */
	public String generateAbgabe(Long intkey, String msgText, UserObject userObject)
	throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "  + intkey);
		log.debug("Methodenparameter -> msgText: "  + msgText);
		log.debug("Methodenparameter -> userObject: "  + userObject);
		
		// Only the key and the user are required. msgText is not checked and may be null or empty.
		if((intkey != null) && (intkey >= 0) && (userObject != null)) {

			Session sess = null;
			Transaction trx = null;
			String text = "";
			
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			try {
				// Runs in its own transaction and is committed and rolled back exactly like the
				// writing methods.
				text = generateAbgabe(intkey,msgText,userObject, sess);
				// Commit
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// Rollback
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				// Rollback
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}	 finally {		
				if(sess != null) {
					try {
						sess.close();
					} catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}	
			
			log.debug("Rückgabeparameter <- " + text);
			return text;
		} else {
			log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}
}
