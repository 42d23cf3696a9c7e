/*
 * Reads and writes R1103Object rows through Hibernate, adding to each query the conditions that
 * SQLBerechtigungBean.whereReferenzDaten builds for the given user. Each database operation comes
 * in two forms. A public wrapper opens a session from HibernateSessionFactory, begins a
 * transaction and calls the overload of the same name that takes a Session; it then commits, rolls
 * back on any Exception, and closes the session. The Session overload runs the Criteria query,
 * update, save or delete inside the caller's transaction and never commits. Updates and deletes
 * reach their rows through loadEintrag, so a row those conditions exclude cannot be changed. Flags
 * in Constants switch flushing, clearing, ordering and where the change date comes from, while
 * filterEintraege only searches an array that is already loaded.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1103IdObject;
import de.renrorel.bube.referenz.object.R1103Object;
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
 * Holds no instance fields, so one instance can serve any number of calls; all state lives in the
 * Session that each call opens or receives.
 */
public class R1103Bean implements Serializable {

	/* **********************************************************************************
	 * Serialisierung
	 * **********************************************************************************/
	
	private static final long serialVersionUID = -3884393726699595879L;
	
	/* **********************************************************************************
	 * Klassenvariablen
	 * **********************************************************************************/
	
	/**
	 * Logger
	 */	
	private static final Logger log = Logger.getLogger(R1103Bean.class);
	
	/**
	 * Second logger, looked up by the name "database" rather than by class; transaction begin,
	 * commit and rollback messages and Hibernate errors go here, and the log4j configuration can
	 * route them apart from the class logger.
	 */
	private static final Logger database = Logger.getLogger("database");	
	
	/* **********************************************************************************
	 * Konstanten
	 * **********************************************************************************/
	
	public static final String DATATABLE = "r1103";
	
	/* **********************************************************************************
	 * Konstruktoren
	 * **********************************************************************************/
	
	public R1103Bean() {
		super();
	}
	
	/* **********************************************************************************
	 * Methoden
	 * **********************************************************************************/

	public R1103Object loadEintrag(R1103IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		
		// Protokolliere Übergabeparameter		
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		// Prüfe, ob die Methode korrekt parametriert ist
		if (id != null && userObject != null) {
			// Erzeuge Hibernate Session Objekt
			Session sess = null;
			Transaction trx = null;
			R1103Object item = null;	
			
			// Opening the session and beginning the transaction sit in their own try, so a failure
			// here is logged and rethrown before any commit or rollback is attempted.
			try {
				// Beginn einer Datenbanksitzung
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
				item = loadEintrag(id, userObject, sess);
				
				// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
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
					// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) trx.rollback();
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
					// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) trx.rollback();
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
				// Methodenende -> Schliessen der Session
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
			
			// The session is closed by now, so item is detached; later changes to it are stored
			// only by passing it back to saveEintrag.
			log.debug("Rückgabeparameter <- " + item);		
			return item;
		}
		else {
			// A null id or userObject is rejected before any session is opened, so no transaction
			// is begun for it.
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}
	
	/**
	 * Updates an existing entry in its own transaction. item.getId() picks the row, and only the
	 * fields copied by the Session overload are written.
	 */
	public void saveEintrag(R1103Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		
		// Protokolliere Übergabeparameter		
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		// Prüfe, ob die Methode korrekt parametriert ist
		if (item != null && userObject != null) {
			// Erzeuge Hibernate Session Objekt
			Session sess = null;
			Transaction trx = null;		
			
			try {
				// Beginn einer Datenbanksitzung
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
				saveEintrag(item, userObject, sess);
				
				// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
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
					// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) trx.rollback();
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
					// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) trx.rollback();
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
				// Methodenende -> Schliessen der Session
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
		else {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}
	
	/**
	 * Inserts item as a new row in its own transaction. A key already in the table makes the
	 * insert fail no later than the commit, and that failure then goes through the rollback
	 * branch.
	 */
	public void addEintrag(R1103Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		
		// Protokolliere Übergabeparameter		
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		// Prüfe, ob die Methode korrekt parametriert ist
		if (item != null && userObject != null) {
			// Erzeuge Hibernate Session Objekt
			Session sess = null;
			Transaction trx = null;		
			
			try {
				// Beginn einer Datenbanksitzung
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
				addEintrag(item, userObject, sess);
			
				// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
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
					// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) trx.rollback();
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
					// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) trx.rollback();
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
				// Methodenende -> Schliessen der Session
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
		else {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}
	
	/**
	 * Deletes one entry by id in its own transaction. An id that is missing, or excluded by the
	 * user's conditions, ends in ApplicationException and a rollback, and nothing is deleted.
	 */
	public void deleteEintrag(R1103IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		
		// Protokolliere Übergabeparameter		
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		// Prüfe, ob die Methode korrekt parametriert ist
		if (id != null && userObject != null) {
			// Erzeuge Hibernate Session Objekt
			Session sess = null;
			Transaction trx = null;		
			
			try {
				// Beginn einer Datenbanksitzung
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
				
				// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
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
					// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) trx.rollback();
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
					// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) trx.rollback();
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
				// Methodenende -> Schliessen der Session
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
		else {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}
	
	/**
	 * Lists entries by the two bland flags. The transaction is committed although the query writes
	 * nothing, and the session is closed before the array is returned, so every returned object is
	 * detached.
	 */
	public R1103Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		
		// Protokolliere Übergabeparameter		
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		// Prüfe, ob die Methode korrekt parametriert ist
		if (userObject != null) {
			// Erzeuge Hibernate Session Objekt
			Session sess = null;
			Transaction trx = null;		
			R1103Object[] list = null;
		
			try {
				// Beginn einer Datenbanksitzung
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
				
				// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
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
					// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) trx.rollback();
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
					// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) trx.rollback();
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
				// Methodenende -> Schliessen der Session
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
			
			log.debug("Rückgabeparameter <- " + list);
			return list;
		}
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
	}
	
	/**
	 * Deletes all entries that the bland flags select as a single transaction: if any one delete
	 * fails, the rollback also undoes the deletes already made in it.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		
		// Protokolliere Übergabeparameter		
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		// Prüfe, ob die Methode korrekt parametriert ist
		if (userObject != null) {
			// Erzeuge Hibernate Session Objekt
			Session sess = null;
			Transaction trx = null;		
			
			try {
				// Beginn einer Datenbanksitzung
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
				deleteEintraege(bland00, blandUser, userObject, sess);		
				
				// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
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
					// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) trx.rollback();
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
					// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) trx.rollback();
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
				// Methodenende -> Schliessen der Session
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
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
	}
	
	/**
	 * Lists entries by key, year and land in its own transaction; a parameter that isNotEmpty
	 * rejects leaves its condition out of the query.
	 */
	public R1103Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		
		// Protokolliere Übergabeparameter		
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		// Prüfe, ob die Methode korrekt parametriert ist
		if (userObject != null) {
			// Erzeuge Hibernate Session Objekt
			Session sess = null;
			Transaction trx = null;		
			R1103Object[] list = null;
		
			try {
				// Beginn einer Datenbanksitzung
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
				
				// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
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
					// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) trx.rollback();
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
					// Prüfe, ob in der HibernateSessionFactory getTransaction benutzt wird
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) trx.rollback();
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
				// Methodenende -> Schliessen der Session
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
			
			log.debug("Rückgabeparameter <- " + list);		
			return list;
		}
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
	}
	
	/**
	 * Works inside the caller's session and leaves commit, rollback and closing to the caller;
	 * exceptions are logged and rethrown unchanged.
	 */
	public R1103Object loadEintrag(R1103IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {		
		log.debug("Methodenbeginn");
		
		// Protokolliere Übergabeparameter
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// Prüfe, ob die Methode korrekt parametriert ist
		if (id != null && userObject != null && sess != null) {
			Criteria criteria = null;		
			R1103Object item = null;
		
			try {
				log.debug("Daten aus Tabelle '" + R1103Bean.DATATABLE + "' mit id " + id + " werden geladen");		
			
				// Erzeuge Criteria Objekt
				criteria = sess.createCriteria(R1103Object.class);		

				// Erzeuge WHERE-Bedingungen für die Abfrage der Referenzdaten
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			
				// Erzeuge WHERE-Bedingung für den id-Parameter
				criteria.add(Restrictions.idEq(id));
			
				// Lade das eindeutige Element
				item = (R1103Object) criteria.uniqueResult();
			
				// Prüfe, ob die Daten nicht gefunden wurden
				if (item == null || !id.equals(item.getId())) {
					log.warn("Keine Daten in Tabelle '" + R1103Bean.DATATABLE + "' zur id " + id + " vorhanden");
					throw new ApplicationException("Keine Daten in Tabelle '" + R1103Bean.DATATABLE + "' zur id " + id + " vorhanden");
				}
			
				log.debug("Daten aus Tabelle '" + R1103Bean.DATATABLE + "' mit id " + id + " erfolgreich geladen");				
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
			return item;
		}
		else {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}
	
	/**
	 * Copies the changeable fields of item onto the persistent copy loaded for item.getId() and
	 * updates that copy. The key fields inside the id are never copied, so a row's key cannot
	 * change here; a new key takes deleteEintrag followed by addEintrag.
	 */
	public void saveEintrag(R1103Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {		
		log.debug("Methodenbeginn");
		
		// Protokolliere Übergabeparameter
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// Prüfe, ob die Methode korrekt parametriert ist
		if (item != null && userObject != null && sess != null) {	
			R1103Object itemValue = null;				
			
			try {
				log.info("Daten in Tabelle '" + R1103Bean.DATATABLE + "' mit id " + item.getId() + " werden gespeichert");
			
				// Lade das Element, das aktualisiert werden soll
				itemValue = loadEintrag(item.getId(), userObject, sess);
				
				// Prüfe, ob die Daten nicht gefunden wurden
				if (itemValue == null) {
					log.warn("Daten in Tabelle '" + R1103Bean.DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle '" + R1103Bean.DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				}
				
				// Übertrage die übergebenen Daten auf das geladene Objekt
	            itemValue.setSortier(item.getSortier());
	            // Only sortier, ktext, ltext, jahrbis and aenddat are taken from item; any other
	            // value it carries is ignored.
	            itemValue.setKtext(item.getKtext());
	            itemValue.setLtext(item.getLtext());
	            itemValue.setJahrbis(item.getJahrbis());
				// The current time is stored when CONFIG_SETSYSTEMAENDDAT is set or item has no
				// aenddat. The caller's date is kept only with the flag off and a date given. For
				// example, flag off with aenddat set stores that date, while flag off with aenddat
				// null stores now.
				if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) itemValue.setAenddat(new Date());
				else itemValue.setAenddat(item.getAenddat());
				
				// Aktualisiere Objekt in Datenbank
				sess.update(itemValue);

				// Flushing here sends the pending SQL at once, so constraint or database errors
				// surface inside this method rather than at the caller's commit.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
	                // Sichere Session-Level in Datenbank
	                sess.flush();
				}
				
				// Clearing evicts every object in the session, including any the caller loaded
				// earlier in it; later changes to those objects are no longer tracked.
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					// Bereinige Session-Level
		    		sess.clear();
				}
				
				log.info("Daten in Tabelle '" + R1103Bean.DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");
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
		else {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}
	
	/**
	 * Builds a fresh R1103Object from item and saves that, so the caller's own object never
	 * becomes attached to the session. Unlike save and delete, no lookup runs first, and
	 * userObject is only checked for null.
	 */
	public void addEintrag(R1103Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {		
		log.debug("Methodenbeginn");
		
		// Protokolliere Übergabeparameter
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// Prüfe, ob die Methode korrekt parametriert ist
		if (item != null && userObject != null && sess != null) {	
			R1103Object itemValue = new R1103Object();				
			
			try {
				log.info("Daten in Tabelle '" + R1103Bean.DATATABLE + "' werden hinzugefügt");
				
				// Erzeuge neues Hibernate-Objekt aus den übergebenen Daten
				itemValue.setId(item.getId());
				itemValue.setSortier(item.getSortier());
	            itemValue.setKtext(item.getKtext());
	            itemValue.setLtext(item.getLtext());
	            itemValue.setJahrbis(item.getJahrbis());
				// Same change-date rule as in saveEintrag: now, unless the flag is off and item
				// carries a date.
				if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) itemValue.setAenddat(new Date());
				else itemValue.setAenddat(item.getAenddat());
				
				// Füge Objekt zur Datenbank hinzu
				sess.save(itemValue);

				// The INSERT reaches the database at this flush or, with the flag off, at the
				// caller's commit; a duplicate key shows up at whichever comes first.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                    // Sichere Session-Level in Datenbank
                    sess.flush();
				}
				
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					// Bereinige Session-Level
		    		sess.clear();
				}
				
				log.info("Daten in Tabelle '" + R1103Bean.DATATABLE + "' erfolgreich hinzugefügt");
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
		else {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}
	
	/**
	 * Deletes the persistent object that loadEintrag returns, so a missing or excluded id throws
	 * ApplicationException and nothing is removed.
	 */
	public void deleteEintrag(R1103IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		
		// Protokolliere Übergabeparameter
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// Prüfe, ob die Methode korrekt parametriert ist
		if (id != null && userObject != null && sess != null) {
			R1103Object itemValue = null;		
		
			try {
				log.info("Daten aus Tabelle '" + R1103Bean.DATATABLE + "' mit id " + id + " werden gelöscht");
			
				// Lade das Element, das gelöscht werden soll
				itemValue = loadEintrag(id, userObject, sess);
			
				// Lösche Objekt aus Datenbank
				sess.delete(itemValue);

				// The SQL DELETE is sent here when the flag is on, otherwise at the caller's
				// commit.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                    // Sichere Session-Level in Datenbank
                    sess.flush();
				}
				
				// After a clear, any other object the caller still holds from this session is
				// detached; deleteEintraege only reads ids from its list, so its loop is
				// unaffected.
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					// Bereinige Session-Level
		    		sess.clear();
				}
			
				log.info("Daten aus Tabelle '" + R1103Bean.DATATABLE + "' mit id " + id + " erfolgreich gelöscht");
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
		else {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}
	
	/**
	 * Loads the entries the user may see, optionally narrowed by bland, in the caller's session.
	 * The flags are combined with OR. bland00 alone keeps rows with bland "00" or none. blandUser
	 * alone keeps the user's land, or, when the user has no land, every other bland that is set.
	 * Both false keep everything. For example, with user land "05" and both flags true, the rows
	 * with "00", null or "05" are returned. The query itself never commits.
	 */
	public R1103Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		
		// Protokolliere Übergabeparameter
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// Prüfe, ob die Methode korrekt parametriert ist
		if (userObject != null && sess != null) {
			Criteria criteria = null;		
			List result = null;
			R1103Object[] list = null;
		
			try {
				log.debug("Daten aus Tabelle '" + R1103Bean.DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");		
			
				// Erzeuge Criteria Objekt
				criteria = sess.createCriteria(R1103Object.class);		
			
				// Erzeuge WHERE-Bedingungen für die Abfrage der Referenzdaten
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			
				// Collects the flag conditions as alternatives, so a row passes when it meets any
				// one of them.
				Disjunction blandOr = Restrictions.disjunction();
				// Erzeuge WHERE-Bedingungen für den bland00-Parameter (Einträge mit Bland 00 oder ohne Bland)
				if (bland00) blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
			
				// Erzeuge WHERE-Bedingungen für den blandUser-Parameter (Einträge des Nutzerlandes)
				if (blandUser) {
					// With a user land set, blandUser matches only that land; the "00" rows come
					// in only through bland00.
					if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
						blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
					}
					else {
						// With no land on the user, blandUser selects every set bland except "00",
						// the exact opposite of bland00. If both flags are true, the two conditions
						// are ORed and every row is returned.
						blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
					}
				}
				// The disjunction is attached only when a flag is set, so with both flags false no
				// bland condition reaches the query.
				if (bland00 || blandUser) criteria.add(blandOr);
			
				// Erzeuge SortierBedingungen
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					// Rows are sorted by schl only, so rows sharing a schl come back in an order
					// the database chooses.
					criteria.addOrder(Order.asc("id.schl"));
				}
				
				// Lade ResultSet aus Tabelle
				result = criteria.list();
				
				// Erzeuge R1103-Objekte aus dem ResultSet
				if (result != null) {
					// An empty result gives an empty array; list stays null only if result is
					// null.
					list = (R1103Object[]) result.toArray(new R1103Object[result.size()]);
				}
			
				log.debug("Daten aus Tabelle '" + R1103Bean.DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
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
			return list;
		}
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}
	
	/**
	 * Deletes, one by one, every entry the bland flags select, inside the caller's transaction.
	 * Each deletion reloads its row by id through deleteEintrag, which costs one more query per
	 * entry. A failure stops the loop and leaves the earlier deletions pending for the caller to
	 * commit or roll back.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		
		// Protokolliere Übergabeparameter
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// Prüfe, ob die Methode korrekt parametriert ist
		if (userObject != null && sess != null) {
			R1103Object[] list = null;
		
			try {
				// Lade die Liste der Einträge, die gelöscht werden sollen
				list = loadEintraege(bland00, blandUser, userObject, sess);
				
				if (list != null) {
					// Entries with a null id are skipped, because deleteEintrag would reject them
					// with ParameterException and abort the whole run.
					for (int i = 0; i < list.length; i++) {
						// Prüfe, ob Element vorhanden ist
						if (list[i] != null && list[i].getId() != null) {
							log.info("Daten aus Tabelle '" + R1103Bean.DATATABLE + "' mit id " + list[i].getId() + " werden gelöscht");
							
							// Lösche Objekt aus Datenbank
							deleteEintrag(list[i].getId(), userObject, sess);
							
							log.info("Daten aus Tabelle '" + R1103Bean.DATATABLE + "' mit id " + list[i].getId() + " erfolgreich gelöscht");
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
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}
	
	/**
	 * Narrows the user's entries by optional key, year and land. Each empty parameter leaves its
	 * condition out, so with all three empty every entry the user's conditions allow is returned.
	 */
	public R1103Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		
		// Protokolliere Übergabeparameter
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// Prüfe, ob die Methode korrekt parametriert ist
		if (userObject != null && sess != null) {
			Criteria criteria = null;		
			List result = null;
			R1103Object[] list = null;
		
			try {
				// schl is applied with like, so a caller may pass SQL wildcards such as % to match
				// a prefix. A year keeps rows whose jahrvon is at most that year and whose jahrbis
				// is at least that year, with a null bound counting as open. For example, jahr
				// "2010" keeps a row with jahrvon "2005" and jahrbis "2012", or with jahrbis null.
				// A land keeps its own rows plus those with "00" or no bland.
				log.debug("Daten aus Tabelle '" + R1103Bean.DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");		
			
				// Erzeuge Criteria Objekt
				criteria = sess.createCriteria(R1103Object.class);		
			
				// Erzeuge WHERE-Bedingungen für die Abfrage der Referenzdaten
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			
				// Erzeuge WHERE-Bedingungen für den schl-Parameter
				if (BasicFunktionBean.isNotEmpty(schl)) criteria.add(Restrictions.like("id.schl", schl));
			
				// Erzeuge WHERE-Bedingungen für den jahr-Parameter
				if (BasicFunktionBean.isNotEmpty(jahr)) 
					criteria.add(
							Restrictions.and(
									Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")),
										Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis")))
							);
			
				// Erzeuge WHERE-Bedingungen für den bland-Parameter
				if (BasicFunktionBean.isNotEmpty(bland)) criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
			
				// Erzeuge SortierBedingungen
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}
				
				// Lade ResultSet aus Tabelle
				result = criteria.list();
				
				// Erzeuge R1103-Objekte aus dem ResultSet
				if (result != null) {
					list = (R1103Object[]) result.toArray(new R1103Object[result.size()]);
				}
			
				log.debug("Daten aus Tabelle '" + R1103Bean.DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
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
			return list;
		}
		else {	
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}
	
	/**
	 * Picks from an already loaded array the first entry, in array order, that matches every
	 * non-empty parameter, without touching the database. It returns null when nothing matches,
	 * and also when all three parameters are empty, because an entry is only considered once at
	 * least one parameter is set. Unlike the query, schl is compared with equals, so wildcards are
	 * not expanded.
	 */
	public R1103Object filterEintraege(R1103Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {
		log.debug("Methodenbeginn");
		
		// Protokolliere Übergabeparameter
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		
		// Prüfe, ob die Methode korrekt parametriert ist
		if (list != null) {
			R1103Object item = null;
			boolean isCorrect = false;
			
			for (int i = 0; i < list.length; i++) {
				// Null entries and entries without an id are passed over, never matched.
				if (list[i] != null && list[i].getId() != null) {
					if (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland)) {
						// Each entry starts as accepted and every set parameter can only reject
						// it; once it is rejected, the remaining checks are skipped.
						isCorrect = true;
						
						// Prüfe schl-Parameter
						if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
							// An entry without schl is rejected as soon as schl is given.
							if (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl())) {
								isCorrect = false;
							}
						}
						
						// Prüfe jahr-Parameter
						if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
							// A bound that isEmpty treats as empty never rejects. Otherwise the
							// entry is rejected when isNotEmpty reports the bound missing, or when
							// the year read through convertInt lies outside it. For example, jahr
							// "2010" is rejected by jahrvon "2012" (2010 < 2012) or by jahrbis
							// "2008" (2010 > 2008), and is kept for the range "2005" to "2012".
							if (((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || (BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon()))) && 
									!BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())) || 
									((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || (BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis()))) && 
									!BasicFunktionBean.isEmpty(list[i].getJahrbis()))) {
								isCorrect = false;
							}
						}	

						// Prüfe bland-Parameter
						if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
							// Mirrors the query's land condition: the entry passes when its bland
							// equals the parameter or is "00", and a bland that isEmpty treats as
							// empty never rejects. For example, with bland "05", entries "05",
							// "00" and empty pass, while "07" is rejected.
							if (!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()))) {
								if (!BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
									isCorrect = false;
								}	
							}								
						}							
						
						// The loop stops at the first match, so the order of the array decides
						// which of several matching entries is returned.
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
		else {
			// A null array is an error, while an empty array simply yields null.
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}
	}
	
}
