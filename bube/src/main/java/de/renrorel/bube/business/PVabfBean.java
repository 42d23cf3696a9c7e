/*
 * Business logic for rows of the p_vabf table, each attached to a parent refkey and handled
 * through Hibernate sessions. Every public operation has two forms: a wrapper that opens a session
 * and transaction, delegates, commits, and rolls back and rethrows on failure, and an overload
 * taking a Session that does the work so callers can combine several steps in one transaction.
 * Writes copy fields in three rights-gated groups, keep each row's ZGeheimk list in step, and
 * update the parent through PBetriebBean. A second part checks rows against ZPruefBean module
 * criteria and collects a text report and counters in a PruefObject.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PVabfObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Business-Bean 'PVabfBean'
 * 
 */
public class PVabfBean
			extends AbstractBean<PVabfObject, Long>
        	implements Serializable {
	
	private static final long serialVersionUID = 7079761496830804063L;
	private static final Logger log = Logger.getLogger(PVabfBean.class);
	/**
	 * Separate log4j category for the begin, end and rollback of transactions and for Hibernate
	 * errors. Other errors go to log, including begin failures that are not a HibernateException.
	 */
	private static final Logger database = Logger.getLogger("database");

	/** Name der Datentabelle */
	public static final String DATATABLE = "p_vabf";

	/**
	 * Prefix of the rights page names. Appending "_" and a colour gives "p_vabf_weiss",
	 * "p_vabf_blau" and "p_vabf_gruen". When checkRechte is true, each of these must read "RW" in
	 * RechteBean before its field group is written.
	 */
	private static final String ROLEOBJECTNAME = "p_vabf";

	/** Standard-Konstruktor der Klasse 'PVabfBean' */
	public PVabfBean() {
	}
	
	/**
	 * Laden eines Business-Bean-Objektes mit einer Transaktion
	 * 
	 */
	@Override
	public PVabfObject loadEintrag(Long intkey, Long refkey)
						throws ParameterException, HibernateException, Exception {
		// This wrapper pattern is shared by every transactional method below: validate the
		// parameters, open a session and begin a transaction, delegate to the Session overload,
		// commit, and close the session in finally. Here the loaded row is returned with its
		// ZGeheimk list. A missing row reaches the caller as the overload's ApplicationException,
		// after rollback.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		
		// Both keys must be non-null and zero or above. Anything else is rejected with a
		// ParameterException before a session is opened.
		if (intkey!=null && intkey>=0 && refkey!=null && refkey>=0) {
		
			// Variablendeklaration
			Session sess = null;
			Transaction trx = null;
			PVabfObject item = null;
			
			// Verbindung zur Datenbank
			try {
				database.info("Beginn der Datenbank-Transaktion");
				// If getting the session or beginning the transaction fails, there is no
				// transaction yet to roll back, so the exception is only logged and rethrown.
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
	
			// Datensatz aus der Datenbank laden
			try {
				// Runs inside the transaction just begun. The overload neither commits nor closes
				// the session; both are left to this method.
				item = this.loadEintrag(intkey, refkey, sess);

				// Transaktion abschliessen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					// Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION decides whether commit
					// goes through the session's current transaction or through the Transaction
					// kept from beginTransaction. The rollback blocks below use the same choice,
					// so both ends address the same handle.
					sess.getTransaction().commit();
				}
				else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			}

			catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// Rollback is attempted only on a handle that exists. If the rollback itself
				// fails, its exception is logged and thrown in place of the original one;
				// otherwise the original HibernateException is rethrown unchanged.
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					// The rollback failure is logged to the database category before being thrown,
					// so the original cause is known only from the error line logged just before.
					database.error("Rollbackfehler "+"("+exc+")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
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
				// The session is closed on every path once it was opened, whether the work
				// succeeded or failed. A failing close is logged and rethrown.
				if (sess!=null) {
					try {
						sess.close();
					}
					catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
	
			log.debug("Rückgabeparameter <- " + item);
			return item;
		}
		else {
			// Bad parameters are both logged as a warning and thrown, so callers receive a
			// ParameterException that names the rejected values.
			log.warn("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");
		}
	}
	
	/**
	 * Speichern eines Business-Bean-Objektes mit einer Transaktion
	 * 
	 */
	public void saveEintrag(PVabfObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setSchwellw)
						throws ParameterException, ApplicationException, HibernateException, Exception {
		
		// Transactional form of saveEintrag. The row update, its ZGeheimk list and all
		// PBetriebBean follow-up writes use the session opened here, so they commit together or
		// roll back together.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setSchwellw: " + setSchwellw);
		
		// item, userObject and rechteBean must be non-null and refkey zero or above. The item's
		// own intkey is checked only when the overload loads the stored row.
		if (item!=null && refkey!=null && refkey>=0 && userObject!=null && rechteBean!=null) {
		
			// Variablendeklaration
			Session sess = null;
			Transaction trx = null;
			
			// Verbindung zur Datenbank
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
	
			// Datensatz in die Datenbank speichern
			try {
				// Any exception from the overload reaches the catch blocks below and rolls back
				// the whole transaction. This includes the ApplicationException for a row that no
				// longer exists.
				this.saveEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, setSchwellw, sess);
				
				// Transaktion abschliessen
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
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler "+"("+exc+")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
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
				if (sess!=null) {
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
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
	}
	
	/**
	 * Hinzufügen eines Business-Bean-Objektes mit einer Transaktion
	 * 
	 */
	public Long addEintrag(PVabfObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setSchwellw)
						throws ParameterException, HibernateException, Exception {
		
		// Transactional form of addEintrag. It returns the intkey assigned to the new row.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setSchwellw: " + setSchwellw);

		// No intkey is required here. refkey names the parent that the new row is attached to.
		if (item!=null && refkey!=null && refkey>=0 && userObject!=null && rechteBean!=null) {
		
			// Variablendeklaration
			Session sess = null;
			Transaction trx = null;
			// Stays null until the overload returns. It is returned only after a successful
			// commit, because every failure path rethrows.
			Long intkey = null;
			
			// Verbindung zur Datenbank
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
	
			// Datensatz zur Datenbank hinzufügen
			try {
				intkey = this.addEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, setSchwellw, sess);

				// Transaktion abschliessen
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
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler "+"("+exc+")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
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
				if (sess!=null) {
					try {
						sess.close();
					}
					catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
	
			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;
		}
		else {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
	}

	/**
	 * Löschen eines Business-Bean-Objektes mit einer Transaktion
	 * 
	 */
	@Override
	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject, boolean setSchwellw)
						throws ParameterException, HibernateException, Exception {
		
		// Transactional form of deleteEintrag. The row, its ZGeheimk entries and the PBetriebBean
		// updates are removed or written in one transaction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> setSchwellw: " + setSchwellw);

		// intkey and refkey must be zero or above and userObject non-null. No RechteBean is taken,
		// because deletes are not rights-gated in this class.
		if (intkey!=null && intkey>=0 && refkey!=null && refkey>=0 && userObject!=null) {
		
			// Variablendeklaration
			Session sess = null;
			Transaction trx = null;
			
			// Verbindung zur Datenbank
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
	
			// Datensatz aus der Datenbank löschen
			try {
				this.deleteEintrag(intkey, refkey, userObject, setSchwellw, sess);

				// Transaktion abschliessen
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
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler "+"("+exc+")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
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
				if (sess!=null) {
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
			log.warn("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}
	
	/**
	 * Laden einer Liste von Objekten
	 * 
	 */
	@Override
	public PVabfObject[] loadEintraege(Long refkey)
					throws ParameterException, HibernateException, Exception {
		// Loads all rows of one refkey inside a transaction that only reads. The commit just ends
		// that transaction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		
		// A null or negative refkey is rejected before any session is opened.
		if (refkey!=null && refkey>=0) {
		
			// Variablendeklaration
			Session sess = null;
			Transaction trx = null;
			PVabfObject[] list = null;
			
			// Verbindung zur Datenbank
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
	
			// Liste aus der Datenbank laden
			try {
				// The array is fully built, ZGeheimk lists included, before the session is closed
				// in finally.
				list = this.loadEintraege(refkey, sess);

				// Transaktion abschliessen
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
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler "+"("+exc+")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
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
				if (sess!=null) {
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
			log.warn("Methodenparameter refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ") nicht korrekt");
		}
	}
	
	/**
	 * Löschen einer Liste von Business-Bean-Objekten mit einer Transaktion
	 * 
	 */
	@Override
	public void deleteEintraege(Long[] intkeys, Long refkey, UserObject userObject, boolean setSchwellw)
					throws ParameterException, HibernateException, Exception {
		
		// Deletes several rows in one transaction. If any single delete fails, the rollback also
		// undoes the deletes already done in this call.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> setSchwellw: " + setSchwellw);

		// Only the array itself must be non-null. Null or non-positive keys inside it are skipped
		// by the overload, and an empty array commits without changes.
		if (intkeys!=null && refkey!=null && refkey>=0 && userObject!=null) {
		
			// Variablendeklaration
			Session sess = null;
			Transaction trx = null;
			
			// Verbindung zur Datenbank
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
	
			// Liste aus der Datenbank löschen
			try {
				// Each key goes through the single-row delete of the overload, so parent updates
				// happen once per deleted row.
				this.deleteEintraege(intkeys, refkey, userObject, setSchwellw, sess);

				// Transaktion abschliessen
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
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler "+"("+exc+")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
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
				if (sess!=null) {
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
			log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Speichern der Prüffelder eines Business-Bean-Objektes mit einer Transaktion
	 * 
	 */
	public void savePruefEintrag(PVabfObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields)
							throws ParameterException, HibernateException, Exception {
		
		// Transactional form of savePruefEintrag, which writes only the two check fields bgeheimp
		// and bgeheimb plus the change date.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		
		// Same preconditions as saveEintrag, though only two rights groups are consulted
		// downstream.
		if (item!=null && refkey!=null && refkey>=0 && userObject!=null && rechteBean!=null) {
		
			// Variablendeklaration
			Session sess = null;
			Transaction trx = null;
			
			// Verbindung zur Datenbank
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
	
			// Datensatz in die Datenbank speichern
			try {
				this.savePruefEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
				
				// Transaktion abschliessen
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
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler "+"("+exc+")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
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
				if (sess!=null) {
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
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
	}

	/**
	 * Kopieren einer Liste von Business-Bean-Objekten mit einer Transaktion
	 * 
	 */
	public void copyEintraege(Long[] intkeys, Long refkey, Long newRefkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setUnique)
				throws ParameterException, HibernateException, Exception {
							
		// Copies rows from refkey to newRefkey in one transaction, so either every copy of this
		// call is stored or none is.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> newRefkey: " + newRefkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setUnique: " + setUnique);

		// Both the source refkey and newRefkey must be zero or above. newJahr may be null or
		// empty, in which case the copies keep their year.
		if (intkeys!=null && refkey!=null && refkey>=0 && newRefkey!=null && newRefkey>=0 && userObject!=null && rechteBean!=null) {
		
			// Variablendeklaration
			Session sess = null;
			Transaction trx = null;
			
			// Verbindung zur Datenbank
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
	
			// Liste in die Datenbank kopieren
			try {
				// All inserts, ZGeheimk writes and parent updates of the copies run in the session
				// opened above.
				this.copyEintraege(intkeys, refkey, newRefkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, setUnique, sess);

				// Transaktion abschliessen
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
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler "+"("+exc+")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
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
				if (sess!=null) {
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
			log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
	}

	
	/**
	 * Laden eines Business-Bean-Objektes ohne Transaktion
	 * 
	 */
	@Override
	public PVabfObject loadEintrag(Long intkey, Long refkey,  Session sess)
						throws ParameterException, ApplicationException, HibernateException, Exception {
		// Loads one row by primary key, restricted to the given refkey, then attaches its ZGeheimk
		// list. A key that exists under a different refkey counts as missing.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// sess must be an open session supplied by the caller, who owns its transaction and its
		// closing.
		if (intkey!=null && intkey>=0 && refkey!=null && refkey>=0 && sess!=null) {
		
			// Variablendeklaration
			ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
			Criteria criteria = null;
			PVabfObject item = null;
			String[] sGeheimk = null;
	
			// Datensatz aus der Datenbank laden
			try {
				// The criteria query runs in the caller's session, so the returned object is
				// persistent there and later changes to it are tracked by that session.
				criteria = sess.createCriteria(PVabfObject.class);
				criteria.add(Restrictions.eq("refkey", refkey));
				// Combining idEq with the refkey restriction yields at most one row, which
				// uniqueResult expects.
				criteria.add(Restrictions.idEq(intkey));
				item = (PVabfObject) criteria.uniqueResult();
				// A missing row raises an ApplicationException instead of returning null, so
				// callers of this overload either get an item or an exception.
				if (item==null || !item.getIntkey().equals(intkey)) {
					log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey + " vorhanden");
					throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey + " vorhanden");
				}
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich geladen");
				
				if (item!=null) {
					// Geheimk - Kriterien laden
					sGeheimk = zgeheimkBean.loadListe(PVabfBean.DATATABLE, intkey, sess);
					// The list comes from ZGeheimkBean, keyed by table name and intkey, and is set
					// on the item the same way loadEintraege does for each row.
					item.setSGeheimk(sGeheimk);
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
	
			log.debug("Rückgabeparameter <- " + item);
			return item;
		}
		else {
			log.warn("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}
	}
	
	/**
	 * Speichern eines Business-Bean-Objektes ohne Transaktion
	 * 
	 */
	public void saveEintrag(PVabfObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setSchwellw, Session sess)
						throws ParameterException, ApplicationException, HibernateException, Exception {
		
		// Updates an existing row from item. The stored row is loaded as itemValue, and only the
		// field groups the rights allow are copied onto it, so fields the user may not write keep
		// their stored values. Before copying, stored and submitted values are compared to decide
		// which parts of the parent's Prüfstatus to reset. The ZGeheimk list and the parent's
		// Freigabe, Schwellw and LAenddat are then updated in the same session.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setSchwellw: " + setSchwellw);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// Every reference argument and the session must be non-null and refkey zero or above, or a
		// ParameterException is thrown before anything is read.
		if (item!=null && refkey!=null && refkey>=0 && userObject!=null && rechteBean!=null && sess!=null) {
		
			// Variablendeklaration
			PBetriebBean	pBetriebBean	= new PBetriebBean();
			PVabfObject itemValue = null;
			ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
			// One timestamp is taken so that, when the system date applies, the row's aenddat and
			// the parent's LAenddat receive the same value.
			Date datum = new Date();
			
			// Datensatz in die Datenbank speichern
			try {
				log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " werden gespeichert");
				// Loading by item's intkey and the refkey parameter throws an ApplicationException
				// if the row is absent or belongs to another refkey.
				itemValue = this.loadEintrag(item.getIntkey(), refkey, sess);
				if (itemValue==null) {
					log.warn("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				}
				
				// Prüfen, ob der Prüfstatus zurückgesetzt werden muss
				String geheim = item.getSGeheimk()==null ? "N" : "J";
				// geheim and geheimk depend only on whether a ZGeheimk list is present, not on its
				// content. A null list gives geheim "N" and geheimk "J". Any non-null list, even
				// an empty one, gives geheim "J" and geheimk "N".
				String geheimk = item.getSGeheimk()!=null ? "N" : "J";
				// The list currently stored for this row is read before it is rewritten, so a
				// change in the ZGeheimk entries alone is enough to request the G reset.
				String[] sgeheimk = zgeheimkBean.loadListe("p_vabf", item.getIntkey(), sess);
				boolean resetPruefstatusG = false;
				// G reset: any difference in geheim, geheimk, geheimd, vvb, vvbsv or the ZGeheimk
				// list. The submitted values are compared whether or not the user may write them.
				if (CommonUtils.isNotEqual(itemValue.getGeheim(), geheim) 				||
					CommonUtils.isNotEqual(itemValue.getGeheimk(), geheimk)				||
					CommonUtils.isNotEqual(itemValue.getGeheimd(), item.getGeheimd()) 	||
					CommonUtils.isNotEqual(itemValue.getVvb(), item.getVvb())			||
					CommonUtils.isNotEqual(itemValue.getVvbsv(), item.getVvbsv())			||
					CommonUtils.isNotEqualList(sgeheimk, item.getSGeheimk())) {

					resetPruefstatusG = true;
				}
				boolean resetPruefstatusA = false;
				// A reset: any difference in the waste data fields, such as abfart, aland, menge,
				// bvcode or the addresses of both parties. This comparison runs before a null
				// menge is replaced by zero below.
				if (CommonUtils.isNotEqual(itemValue.getAbfart(), item.getAbfart()) 	||
					CommonUtils.isNotEqual(itemValue.getAland(), item.getAland())		||
					CommonUtils.isNotEqual(itemValue.getVbstaat(), item.getVbstaat())		||
					CommonUtils.isNotEqual(itemValue.getVerbes(), item.getVerbes()) 	||
					CommonUtils.isNotEqual(itemValue.getMenge(), item.getMenge()) 		||
					CommonUtils.isNotEqual(itemValue.getBestim(), item.getBestim())		||
					CommonUtils.isNotEqual(itemValue.getBvcode(), item.getBvcode())		||
					CommonUtils.isNotEqual(itemValue.getBvmet(), item.getBvmet())		||
					CommonUtils.isNotEqual(itemValue.getVbname(), item.getVbname())		||
					CommonUtils.isNotEqual(itemValue.getVbort(), item.getVbort())		||
					CommonUtils.isNotEqual(itemValue.getVbplz(), item.getVbplz())		||
					CommonUtils.isNotEqual(itemValue.getVbstr(), item.getVbstr())		||
					CommonUtils.isNotEqual(itemValue.getVbstrnr(), item.getVbstrnr())	||
					CommonUtils.isNotEqual(itemValue.getVbsort(), item.getVbsort())		||
					CommonUtils.isNotEqual(itemValue.getVbsplz(), item.getVbsplz())		||
					CommonUtils.isNotEqual(itemValue.getVbsstr(), item.getVbsstr())		||
					CommonUtils.isNotEqual(itemValue.getVbsstrnr(), item.getVbsstrnr())	||
					CommonUtils.isNotEqual(itemValue.getVbsstaat(), item.getVbsstaat())) {

					resetPruefstatusA = true;
				}

				// refkat, and jahr further down, are written only when saveDisableFields is true;
				// otherwise the stored values stay.
				if (saveDisableFields) {
					itemValue.setRefkat(item.getRefkat());
				}
				// With checkRechte false every group is written. Otherwise only a right of exactly
				// "RW" on page p_vabf_weiss allows the waste data group.
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME+"_"+"weiss", false, null))) {
					BigDecimal menge = item.getMenge();
					if (menge==null) {
						// A null quantity is stored as zero. This also changes the caller's item,
						// not only the values written to the database.
						item.setMenge(BigDecimal.ZERO);
					}
					itemValue.setAbfart(item.getAbfart());
					itemValue.setAland(item.getAland());
					itemValue.setVerbes(item.getVerbes());
					itemValue.setMenge(item.getMenge());
					itemValue.setBestim(item.getBestim());
					itemValue.setBvcode(item.getBvcode());
					itemValue.setBvmet(item.getBvmet());
					itemValue.setVvb(item.getVvb());
					itemValue.setVbname(item.getVbname());
					itemValue.setVbstaat(item.getVbstaat());
					itemValue.setVbort(item.getVbort());
					itemValue.setVbplz(item.getVbplz());
					itemValue.setVbstr(item.getVbstr());
					itemValue.setVbstrnr(item.getVbstrnr());
					itemValue.setVvbsv(item.getVvbsv());
					itemValue.setVbsstaat(item.getVbsstaat());
					itemValue.setVbsort(item.getVbsort());
					itemValue.setVbsplz(item.getVbsplz());
					itemValue.setVbsstr(item.getVbsstr());
					itemValue.setVbsstrnr(item.getVbsstrnr());
				}
				// The blau group carries the derived geheim and geheimk flags, geheimd and
				// bgeheimp. The same right decides below whether the ZGeheimk list is rewritten,
				// so flags and list change together.
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME+"_"+"blau", false, null))) {
					itemValue.setGeheim(geheim);
					itemValue.setGeheimk(geheimk);
					itemValue.setGeheimd(item.getGeheimd());
					itemValue.setBgeheimp(item.getBgeheimp());
				}
				// bgeheimb has its own right, p_vabf_gruen, separate from bgeheimp in the blau
				// group.
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME+"_"+"gruen", false, null))) {
					itemValue.setBgeheimb(item.getBgeheimb());
				}
				if (saveDisableFields) {
					itemValue.setJahr(item.getJahr());
				}
				// The system date is used when CONFIG_SETSYSTEMAENDDAT is set or item carries no
				// date; otherwise the submitted aenddat is kept. The same choice is repeated for
				// the parent's LAenddat below.
				if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat()==null) {
					itemValue.setAenddat(datum);
				}
				else {
					itemValue.setAenddat(item.getAenddat());
				}

				// itemValue was loaded in this session, so its changes are written on flush or, at
				// the latest, on commit.
				sess.update(itemValue);
	
				// Session flushen
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					// When CONFIG_HIBERNATE_SESSION_FLUSH is set, the row update is sent to the
					// database before the ZGeheimk and PBetriebBean calls that follow in the same
					// session.
					sess.flush();
				}
	
				// Session clearen
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					// Clearing detaches every loaded object, itemValue included. Nothing after
					// this point uses itemValue; the follow-up steps work from item and refkey.
					sess.clear();
				}
				log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
				
				// ZGeheimk-Eintraege speichern
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME+"_"+"blau", false, null))) {
					// The list is rewritten under the same blau right as the geheim flags, and
					// saveDisableFields is passed through to ZGeheimkBean.
					zgeheimkBean.addEintraege(DATATABLE, item.getIntkey(), item.getSGeheimk(), saveDisableFields, sess);
				}
				
				// PBetriebEintraege speichern
				if (!saveDisableFields) {
					// The parent's Freigabe is written with false only on normal saves. With
					// saveDisableFields true this step is left out.
					pBetriebBean.saveFreigabeEintrag(refkey, false, userObject, rechteBean, sess);
				}

				// Schwellwert zurücksetzen
				if (setSchwellw) {
					// Writes "0" as the parent's Schwellw through PBetriebBean, and only when the
					// caller asks for it.
					pBetriebBean.saveSchwellw(refkey, "0", userObject, sess);	
				}

				// PBetriebEintraege[LAenddat] speichern
				if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat()==null) {
					pBetriebBean.saveLAenddatEintrag(refkey, datum, userObject, saveDisableFields, sess);
				}
				else {
					pBetriebBean.saveLAenddatEintrag(refkey, item.getAenddat(), userObject, saveDisableFields, sess);
				}

				// Prüfstatus zurücksetzen
				if (resetPruefstatusG || resetPruefstatusA) {
					// Called only when at least one group changed. The second argument carries the
					// G decision and the sixth the A decision; the other flags are passed as
					// false.
					pBetriebBean.resetPruefstatus(refkey, resetPruefstatusG, false, false, false,
							resetPruefstatusA, userObject, sess, false);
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
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
	}
	
	/**
	 * Hinzufügen eines Business-Bean-Objektes ohne Transaktion
	 * 
	 */
	public Long addEintrag(PVabfObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setSchwellw, Session sess)
						throws ParameterException, HibernateException, Exception {
		
		// Inserts a new row under refkey, built from item. A field group the user may not write
		// stays unset on the new row, since there is no stored row to fall back on. After saving,
		// the ZGeheimk list and the parent's Schwellw and LAenddat are written. The parent's
		// Prüfstatus is then reset with both the G and A flags true on every insert.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setSchwellw: " + setSchwellw);
		log.debug("Methodenparameter -> sess: " + sess);

		// Same preconditions as saveEintrag. item.getIntkey() is ignored, because the key is
		// generated on save.
		if (item!=null && refkey!=null && refkey>=0 && userObject!=null && rechteBean!=null && sess!=null) {
		
			// Variablendeklaration
			PBetriebBean	pBetriebBean	= new PBetriebBean();
			PVabfObject itemValue = new PVabfObject();
			Long intkey = null;
			ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
			Date datum = new Date();

			// Datensatz zur Datenbank hinzufügen
			try {
				log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
				// refkey comes from the parameter, not from item, so copyEintraege can insert
				// under a new parent by passing newRefkey.
				itemValue.setRefkey(refkey);
				// refkey, refkat and later jahr are set regardless of rights and of
				// saveDisableFields, unlike in saveEintrag.
				itemValue.setRefkat(item.getRefkat());

				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME+"_"+"weiss", false, null))) {
					BigDecimal menge = item.getMenge();
					if (menge==null) {
						item.setMenge(BigDecimal.ZERO);
					}
					itemValue.setAbfart(item.getAbfart());
					itemValue.setAland(item.getAland());
					itemValue.setVerbes(item.getVerbes());
					itemValue.setMenge(item.getMenge());
					itemValue.setBestim(item.getBestim());
					itemValue.setBvcode(item.getBvcode());
					itemValue.setBvmet(item.getBvmet());
					itemValue.setVvb(item.getVvb());
					itemValue.setVbname(item.getVbname());
					itemValue.setVbstaat(item.getVbstaat());
					itemValue.setVbort(item.getVbort());
					itemValue.setVbplz(item.getVbplz());
					itemValue.setVbstr(item.getVbstr());
					itemValue.setVbstrnr(item.getVbstrnr());
					itemValue.setVvbsv(item.getVvbsv());
					itemValue.setVbsstaat(item.getVbsstaat());
					itemValue.setVbsort(item.getVbsort());
					itemValue.setVbsplz(item.getVbsplz());
					itemValue.setVbsstr(item.getVbsstr());
					itemValue.setVbsstrnr(item.getVbsstrnr());
				}
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME+"_"+"blau", false, null))) {
					// Same derivation as in saveEintrag: a null list gives geheim "N" and geheimk
					// "J", a non-null list gives geheim "J" and geheimk "N".
					itemValue.setGeheim(item.getSGeheimk()==null ? "N" : "J");
					itemValue.setGeheimk(item.getSGeheimk()!=null ? "N" : "J");
					itemValue.setGeheimd(item.getGeheimd());
					itemValue.setBgeheimp(item.getBgeheimp());
				}
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME+"_"+"gruen", false, null))) {
					itemValue.setBgeheimb(item.getBgeheimb());
				}
				itemValue.setJahr(item.getJahr());
				if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat()==null) {
					itemValue.setAenddat(datum);
				}
				else {
					itemValue.setAenddat(item.getAenddat());
				}

				// save assigns the generated intkey to itemValue. That key is read after flush and
				// clear; clearing detaches the object but leaves its key field set.
				sess.save(itemValue);
				
				// Session flushen
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
	
				// Session clearen
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				// The key is needed both for the ZGeheimk entries below and as the method's
				// result.
				intkey = itemValue.getIntkey();
				log.info("Daten in Tabelle 'p_vabf' erfolgreich hinzugefügt");
				
				// ZGeheimk-Eintraege speichern
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME+"_"+"blau", false, null))) {
					// The list is attached to the new intkey only under the blau right.
					// item.getSGeheimk() may be null, as it is for copies.
					zgeheimkBean.addEintraege(DATATABLE, intkey, item.getSGeheimk(), saveDisableFields, sess);
				}
				
				// Schwellwert zurücksetzen
				if (setSchwellw) {
					// There is no Freigabe step here, unlike in saveEintrag. Schwellw is reset
					// only on request, and copyEintraege passes false.
					pBetriebBean.saveSchwellw(refkey, "0", userObject, sess);
				}

				// PBetriebEintraege[LAenddat] speichern
				if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat()==null) {
					// Same date choice as for aenddat above, so the row and the parent receive the
					// same value.
					pBetriebBean.saveLAenddatEintrag(refkey, datum, userObject, saveDisableFields, sess);
				}
				else {
					pBetriebBean.saveLAenddatEintrag(refkey, item.getAenddat(),  userObject, saveDisableFields, sess);
				}

				// Prüfstatus zurücksetzen
				pBetriebBean.resetPruefstatus(refkey, true, false, false, false,
						true, userObject, sess, false);
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
	
			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;
		}
		else {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
	}
	
	/**
	 * Löschen eines Business-Bean-Objektes ohne Transaktion
	 * 
	 */
	@Override
	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject, boolean setSchwellw, Session sess)
						throws ParameterException, ApplicationException, HibernateException, Exception {
		
		// Deletes one row. Its ZGeheimk entries are removed first, then the row is loaded under
		// the given refkey and deleted, and finally the parent's Schwellw and Prüfstatus are
		// updated. If the row is not found under refkey, loadEintrag throws after the ZGeheimk
		// delete has already run, so that delete is undone only by rolling back the enclosing
		// transaction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> setSchwellw: " + setSchwellw);
		log.debug("Methodenparameter -> sess: " + sess);

		// Requires intkey and refkey zero or above, a user and an open session. No rights are
		// checked for deletes.
		if (intkey!=null && intkey>=0 && refkey!=null && refkey>=0 && userObject!=null && sess!=null) {
		
			// Variablendeklaration
			ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
			PBetriebBean pBetriebBean = new PBetriebBean();
			PVabfObject itemValue = null;
			
			// Datensatz aus der Datenbank löschen
			try {
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden gelöscht");
				// ZGeheimk-Eintraege löschen
				zgeheimkBean.deleteEintraege("p_vabf", intkey, sess);
				
				itemValue = this.loadEintrag(intkey, refkey, sess);
				// The object from loadEintrag is persistent in this session, so delete can remove
				// it directly.
				sess.delete(itemValue);
	
				// Session flushen
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
	
				// Session clearen
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich gelöscht");
				
				// Schwellwert zurücksetzen
				if (setSchwellw) {
					pBetriebBean.saveSchwellw(refkey, "0", userObject, sess);
				}
				
				// Prüfstatus zurücksetzen
				boolean resetPruefstatusG = CommonUtils.isEqual(itemValue.getGeheim(), "J");
				pBetriebBean.resetPruefstatus(refkey, resetPruefstatusG, false, false, false,
						true, userObject, sess, true);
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
			log.warn("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Löschen von PVABF-Eintraegen ohne Transaktion
	 * 
	 */
	public void deletePVabf(Long refkey, UserObject userObject, boolean setSchwellw, Session sess)
						throws ParameterException, ApplicationException, HibernateException, Exception {
		
		// Deletes every row of one refkey by collecting their keys and passing them to
		// deleteEintraege. Each row therefore goes through deleteEintrag with its ZGeheimk cleanup
		// and parent updates.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> setSchwellw: " + setSchwellw);
		log.debug("Methodenparameter -> sess: " + sess);

		// Needs refkey zero or above, a user and an open session; rights are not involved.
		if (refkey!=null && refkey>=0 && userObject!=null && sess!=null) {
		
			// Variablendeklaration			
			PVabfObject[] objectList = null;
			Long[] intkeys = null;
			
			// Datensätze aus der Datenbank löschen
			try {
				objectList = this.loadEintraege(refkey, sess);
				intkeys = null;
				if (objectList!=null) {
					// The key array has the same length as the loaded list. A null element would
					// leave a null key, which deleteEintraege skips.
					intkeys = new Long[objectList.length];
					for (int j=0; j<objectList.length; j++) {
						if (objectList[j]!=null) {
							intkeys[j] = objectList[j].getIntkey();
						}
					}
				}
				if (intkeys!=null) {
					// With no rows the array is empty and the loop in deleteEintraege does
					// nothing; the success message is logged either way.
					this.deleteEintraege(intkeys, refkey, userObject, setSchwellw, sess);
				}
				log.info("Daten aus Tabelle 'p_vabf' mit refkey " + refkey + " erfolgreich gelöscht");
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
			log.warn("Methodenparameter intkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Laden einer Liste von Objekten ohne Transaktion
	 * 
	 */
	@Override
	public PVabfObject[] loadEintraege(Long refkey,  Session sess)
						throws ParameterException, ApplicationException, HibernateException, Exception {
		// Loads all rows with the given refkey and attaches its ZGeheimk list to each, one extra
		// lookup per row.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// refkey must be zero or above and the session open; the caller owns the transaction.
		if (refkey!=null && refkey>=0 && sess!=null) {
		
			// Variablendeklaration
			ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
			Criteria criteria = null;
			List result = null;
			PVabfObject[] list = null;
			String[] sGeheimk = null;
			
			// Liste aus der Datenbank laden
			try {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " werden geladen");
				criteria = sess.createCriteria(PVabfObject.class);
				criteria.add(Restrictions.eq("refkey", refkey));
				// Ordering by intkey is optional. Without CONFIG_HIBERNATE_ORDER_LIST, the order
				// is whatever the database returns.
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("intkey"));
				}
				// Hibernate returns an empty list when nothing matches, so the result is then an
				// empty array rather than null.
				result = criteria.list();
				
				if (result!=null) {
					list = (PVabfObject[]) result.toArray(new PVabfObject[result.size()]);
				}
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " erfolgreich geladen");

				if (list!=null) {
					// Each element receives its own list. A row with no entries gets whatever
					// loadListe returns for that key.
					for (int i=0; i<list.length; i++) {
						if (list[i]!=null) {
							// Geheimk - Kriterien laden
							sGeheimk = zgeheimkBean.loadListe(PVabfBean.DATATABLE, list[i].getIntkey(), sess);
							list[i].setSGeheimk(sGeheimk);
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
	
			log.debug("Rückgabeparameter <- " + list);
			return list;
		}
		else {
			log.warn("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}
	}
	
	/**
	 * Löschen einer Liste von Business-Bean-Objekten ohne Transaktion
	 * 
	 */
	@Override
	public void deleteEintraege(Long[] intkeys, Long refkey, UserObject userObject, boolean setSchwellw, Session sess)
						throws ParameterException, ApplicationException, HibernateException, Exception {
		
		// Deletes each key through deleteEintrag in the caller's session. The first failure stops
		// the loop and is rethrown; undoing earlier deletes is left to the enclosing transaction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> setSchwellw: " + setSchwellw);
		log.debug("Methodenparameter -> sess: " + sess);

		// A null array, user or session, or a negative refkey, is rejected before any row is
		// touched.
		if (intkeys!=null && refkey!=null && refkey>=0 && userObject!=null && sess!=null) {
		
			// Löschen der einzelnen Datensätze
			try {
				for (int i=0; i<intkeys.length; i++) {
					// Only keys above zero are deleted. For {7, null, 0, 9}, rows 7 and 9 are
					// deleted, each with its own Schwellw and Prüfstatus update on the parent.
					if (intkeys[i]!=null && intkeys[i]>0) {
						log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " werden gelöscht");
						this.deleteEintrag(intkeys[i], refkey, userObject, setSchwellw, sess);
				
						log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " erfolgreich gelöscht");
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
			log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Speichern der Prüffelder eines Business-Bean-Objektes ohne Transaktion
	 * 
	 */
	public void savePruefEintrag(PVabfObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		
		// Writes only bgeheimp (blau right) and bgeheimb (gruen right) plus aenddat onto the
		// stored row, then records the same date as the parent's LAenddat. It resets no Prüfstatus
		// and leaves the ZGeheimk list alone.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item!=null && refkey!=null && refkey>=0 && userObject!=null && rechteBean!=null && sess!=null) {
			
			// Variablendeklaration
			PVabfObject itemValue = null;
			PBetriebBean	pBetriebBean	= new PBetriebBean();
			Date datum = new Date();
		
			// Datensatz in die Datenbank speichern
			try {
				log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " werden gespeichert");
				// The row is looked up with the refkey carried by item, whereas the LAenddat call
				// after the update uses the refkey parameter.
				itemValue = this.loadEintrag(item.getIntkey(), item.getRefkey(), sess);
				if (itemValue==null) {
					log.warn("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				}
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME+"_"+"blau", false, null))) {
					itemValue.setBgeheimp(item.getBgeheimp());
				}
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME+"_"+"gruen", false, null))) {
					itemValue.setBgeheimb(item.getBgeheimb());
				}
				// Always the system date here, without the CONFIG_SETSYSTEMAENDDAT check, and the
				// same datum goes to the parent's LAenddat.
				itemValue.setAenddat(datum);

				sess.update(itemValue);
	
				// Session flushen
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
	
				// Session clearen
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
				
				// PBetriebEintraege[LAenddat] speichern
				pBetriebBean.saveLAenddatEintrag(refkey, datum, userObject, saveDisableFields, sess);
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
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Kopieren einer Liste von Business-Bean-Objekten ohne Transaktion
	 * 
	 */
	public void copyEintraege(Long[] intkeys, Long refkey, Long newRefkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setUnique, Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {
	
	// Copies each listed row from refkey to newRefkey by loading it, cloning it, clearing its
	// secrecy and check fields, and inserting the clone through addEintrag. Each copy therefore
	// gets a new intkey, runs addEintrag's rights checks and resets the new parent's Prüfstatus.
	log.debug("Methodenbeginn");
	log.debug("Methodenparameter -> intkeys: " + intkeys);
	log.debug("Methodenparameter -> refkey: " + refkey);
	log.debug("Methodenparameter -> newRefkey: " + newRefkey);
	log.debug("Methodenparameter -> newJahr: " + newJahr);
	log.debug("Methodenparameter -> userObject: " + userObject);
	log.debug("Methodenparameter -> rechteBean: " + rechteBean);
	log.debug("Methodenparameter -> checkRechte: " + checkRechte);
	log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
	log.debug("Methodenparameter -> setUnique: " + setUnique);
	log.debug("Methodenparameter -> sess: " + sess);

	// All keys, users and the session must be present. Both parent keys must be zero or above, but
	// they may be equal.
	if (intkeys!=null && refkey!=null && refkey>=0 && newRefkey!=null && newRefkey>=0 && userObject!=null && rechteBean!=null && sess!=null) {
		
		// Variablendeklaration
		PVabfObject itemValue = null;
		PVabfObject itemCloneValue = null;
		Long newIntkey = null;

		try {
			for (int i=0; i<intkeys.length; i++) {
				// Null and non-positive keys are skipped. A key that does not exist under refkey
				// makes loadEintrag throw and stops the whole copy.
				if (intkeys[i]!=null && intkeys[i]>0) {
					log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " werden kopiert");
					itemValue = this.loadEintrag(intkeys[i], refkey, sess);
					itemCloneValue = itemValue.cloning();

					// jahr
					if (BasicFunktionBean.isNotEmpty(newJahr)) {
						itemCloneValue.setJahr(newJahr);
					}

					// Copies start without secrecy flags, check results or ZGeheimk list. Because
					// SGeheimk is null, addEintrag then derives geheim "N" and geheimk "J" for the
					// copy when the blau right allows.
					itemCloneValue.setBgeheimb(null);
					itemCloneValue.setBgeheimp(null);
					itemCloneValue.setGeheim(null);
					itemCloneValue.setGeheimd(null);
					itemCloneValue.setGeheimk(null);
					itemCloneValue.setSGeheimk(null);

					// vvb & vvbsv
					itemCloneValue.setVvb("N");
					itemCloneValue.setVvbsv("N");
					
					// setSchwellw is passed as false, so copying never writes Schwellw on the new
					// parent.
					newIntkey = addEintrag(itemCloneValue, newRefkey, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);

					log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " erfolgreich kopiert");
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
		log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
	}
	}

	
	/**
	 * Prüfen aller Einträge zu einem refkey gegen die Modul-Kriterien
	 * 
	 */
	public PruefObject pruefeEintraege(Long intkey, String bland, String jahr, PruefObject oPruef, UserObject userObject, Session sess)
						throws ParameterException, HibernateException, Exception {
		// Runs the module checks for every row of one parent. The criteria for table p_vabf, bland
		// and jahr are fetched once from ZPruefBean, and each row is passed with them to
		// pruefeEintrag. The same PruefObject is threaded through all calls and returned.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// The key must be above zero and bland and jahr non-empty. The key is used as the refkey
		// of the rows to check.
		if (intkey!=null && intkey>0 && !BasicFunktionBean.isEmpty(bland) && !BasicFunktionBean.isEmpty(jahr) && oPruef!=null && userObject!=null && sess!=null) {
		
			// Variablendeklaration
			ZPruefBean zPruefBean = new ZPruefBean();
			PVabfObject[] list = null;
			ZPruefObject[] qry = null;
	
			// Kriterienliste erzeugen
			qry = zPruefBean.modulKriterien(DATATABLE, bland, jahr, userObject, sess);
			list = this.loadEintraege(intkey, sess);
			
			if (list!=null) {
				for (int i=0; i<list.length; i++) {
					// Each call returns the PruefObject to use next, so counters and text
					// accumulate across rows.
					oPruef = this.pruefeEintrag(list[i], qry, oPruef, userObject, sess);
				}
			}
	
			log.debug("Rückgabeparameter <- " + oPruef);
			return oPruef;
		}
		else {
			log.warn("Methodenparameter intkey (" + intkey + "), bland (" + bland + "), jahr (" + jahr + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), bland (" + bland + "), jahr (" + jahr + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Prüfen eines Eintrags gegen die Modul-Kriterien
	 * 
	 */
	public PruefObject pruefeEintrag(PVabfObject item, ZPruefObject[] qry, PruefObject oPruef, UserObject userObject, Session sess)
							throws ParameterException, HibernateException, Exception {
		// Checks one row against each criterion with a small SQL lookup limited to the row's
		// intkey, the criterion's where clause and its join. For each hit, a line with type,
		// number and description is appended, its placeholders are filled from further lookups,
		// and the error or warning count rises. The text is added to oPruef only if there was at
		// least one error or warning, while the counters are always added.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> qry: " + qry);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (item!=null && qry!=null && oPruef!=null && userObject!=null && sess!=null) {
		
			// Variablendeklaration
			ZPruefObject zpruef = null;
			String modulWhere = "";
			String modulJoin = "";
			String modulFields = "";
			String text = "";
			int iAnf = 0;
			int iEnd = 0;
			// ebene is the indentation width of the report. The module header gets ebene-2 = 7
			// spaces, and after ebene += 5 every following line gets 14.
			int ebene = 9;
			Long intkey = null;
			Long refkey = null;
			// i counts the criteria examined and is added to the record count of oPruef, so a row
			// checked against 12 criteria adds 12.
			int i = 0;
			int errors = 0;
			int warns = 0;
			String sField = "";
			String sVal = "";
			
			intkey = item.getIntkey();
			
			// Kriterien prüfen
			try {
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + PVabfBean.DATATABLE + "' wird geladen");
				
				if (qry!=null && qry.length>0) {
					// The header shows the module of qry[0] only, prefixed by "+++".
					text += "\n" + BasicFunktionBean.replicate(" ", ebene-2);
					text += "+++ ";
					text += "Modul" + ": " + qry[0].getModul();
					
					ebene += 5;
					// Haupttext
					text += "\n" + BasicFunktionBean.replicate(" ", ebene);
					// The main line identifies the row by abfart, aland and vbstaat, separated by
					// slashes.
					text += "Abfall: = " + item.getAbfart();
					text += " / " + item.getAland() + " / " + item.getVbstaat();
	
					for (int j=0; j<qry.length; j++) {
						i ++;
						zpruef = qry[j];
						
						if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere())) {
							// For intkey 42 and xwhere "x = 1", the clause becomes " p_vabf.intkey
							// = 42 AND x = 1". Without xwhere it is just the key condition.
							modulWhere = " "+PVabfBean.DATATABLE+".intkey = "+intkey + 
										" AND "+zpruef.getXwhere();
						} else {	
							modulWhere = " "+PVabfBean.DATATABLE+".intkey = "+intkey;
						}
						// The join is reset for every criterion, so a join from the previous
						// criterion never carries over to the next.
						if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin())) {
							modulJoin = " "+zpruef.getXjoin();
						}
						else {
							modulJoin = "";
						}
						
						// A criterion whose xwhere is exactly "$" is not run as SQL but handed to
						// pruefeSpecial.
						if ("$".equals(zpruef.getXwhere())) {
							refkey = this.pruefeSpecial(intkey, oPruef, zpruef, userObject, sess);
						}
						else {
							// Selects distinct p_vabf.intkey from p_vabf plus the join under
							// modulWhere. A non-null result is treated as a hit; the variable
							// refkey here holds that marker, not a parent key.
							refkey = (Long) SQLBasicFunktionBean.findDBValue(
									"distinct "+PVabfBean.DATATABLE+".intkey", PVabfBean.DATATABLE + modulJoin,
									modulWhere, Hibernate.LONG, sess);
						}
						if (refkey!=null) {
							text += "\n" + BasicFunktionBean.replicate(" ", ebene);
							// Type "e" is labelled Fehler and every other type Hinweis, but only
							// "e" and "w" are counted below.
							text += "" + ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
							text += " " + zpruef.getNr();
							text += " - " + zpruef.getBeschreibung();
							modulFields = zpruef.getXfields();
							
							// Platzhalter $feld im Text durch die Feldwerte ersetzen
							while (!BasicFunktionBean.isEmpty(modulFields)) {
								sField = "";
								iAnf = 0;
								// xfields is a semicolon list of column names, cut one at a time.
								// For "p_vabf.menge;p_vabf.bestim", the first pass takes
								// "p_vabf.menge" and leaves "p_vabf.bestim"; the second finds no
								// ";", takes the rest and ends the loop.
								iEnd = modulFields.indexOf(";", iAnf);
								if (iEnd==-1) {
									sField = modulFields.substring(iAnf);
									modulFields = "";
								} else {
									sField = modulFields.substring(iAnf, iEnd);
									modulFields = modulFields.substring(iEnd+1);
								}
								if (BasicFunktionBean.isNotEmpty(sField)) {
									// Each field is read with the same join and where clause as
									// the hit test.
									sVal = (String) SQLBasicFunktionBean.findDBValue(
											"distinct "+sField, PVabfBean.DATATABLE + modulJoin, modulWhere,
											Hibernate.STRING, sess);
									if (BasicFunktionBean.isEmpty(sVal)) {
										sVal = BasicFunktionBean.defaultString(sVal);
									}
									// The table prefix up to the first dot is dropped, so
									// "p_vabf.menge" fills the placeholder "$menge". A name
									// without a dot stays whole, because indexOf returns -1 and
									// substring(0) follows.
									sField = sField.substring(sField.indexOf(".")+1);
									// The replacement runs over the whole text built so far,
									// header and earlier lines included. A null value passes
									// through changeStringNull and defaultString before it is
									// inserted.
									text = BasicFunktionBean.replaceAll(text, "$" + sField,
											BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(sVal)));
								}
							}
							if ("e".equals(zpruef.getTyp())) {
								errors ++;
							}
							else if ("w".equals(zpruef.getTyp())) {
								warns ++;
							}
						}
					}
				}
				// Only a row with at least one counted error or warning adds its block to the
				// report. Hits of other types alone leave the text unchanged.
				if (errors + warns > 0) {
					oPruef.setText(oPruef.getText() + text);
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + PVabfBean.DATATABLE + "' erfolgreich geladen");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			// Counters are added even when no text was appended. For example, a row with 0 errors
			// and 0 warnings still raises the record count by qry.length.
			oPruef.setErrors(oPruef.getErrors() + errors);
			oPruef.setWarns(oPruef.getWarns() + warns);
			oPruef.setRecords(oPruef.getRecords() + i);

			log.debug("Rückgabeparameter <- " + oPruef);
			return oPruef;
		}
		else {
			log.warn("Methodenparameter item (" + item + "), qry: (" + qry + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), qry (" + qry + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}
	
	/**
	 * Sonderprüfungen für Kriterien mit xwhere '$'
	 * 
	 */
	public Long pruefeSpecial(Long intkey, PruefObject oPruef, ZPruefObject zpruef, UserObject userObject, Session sess)
								throws ParameterException, HibernateException, Exception {
		// Handles criteria whose xwhere is "$". After validating its parameters it returns null,
		// which pruefeEintrag treats as no hit. Errors are logged and rethrown as elsewhere.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey!=null && intkey>0 && oPruef!=null && userObject!=null && sess!=null) {
		
			try {
				
				log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden gespeichert");
				
				if (PVabfBean.DATATABLE.equals(zpruef.getModul()) && "212".equals(zpruef.getNr())) {
				}
				if (PVabfBean.DATATABLE.equals(zpruef.getModul()) && "213".equals(zpruef.getNr())) {
				}
				if (PVabfBean.DATATABLE.equals(zpruef.getModul()) && "214".equals(zpruef.getNr())) {
				}
					
				return null;
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		}
		else {
			log.warn("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder " +
					"sess (" + sess + ")  nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	
	/**
	 * Setzen von 'geheim' und 'geheimk' ohne Transaktion
	 * 
	 */
	public void setGeheimks(Long intkey, UserObject userObject, Session sess)
						throws ParameterException, HibernateException, Exception {
		
		// Marks every row of one parent as having no ZGeheimk list. It loads all rows whose refkey
		// is the given key and passes each to setGeheimk in the caller's session.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey!=null && intkey>0 && userObject!=null && sess!=null) {
		
			// Variablendeklaration
			PVabfObject[] list = null;

			try {
				log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden geladen");
				// An intkey above zero is required, and it is used as the refkey of the rows to
				// load.
				list = this.loadEintraege(intkey, sess);
				
				if (list!=null) {
					for (int i=0; i<list.length; i++) {
						// Each call reloads its row, so the objects in list serve only to carry
						// intkey and refkey.
						this.setGeheimk(list[i], userObject, sess);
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
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ")  nicht korrekt");
		}
	}

	/**
	 * Setzen von 'geheim' und 'geheimk' ohne Transaktion
	 * 
	 */
	public void setGeheimk(PVabfObject item, UserObject userObject, Session sess)
						throws ParameterException, ApplicationException, HibernateException, Exception {
		// Puts one row into the no-list state: geheimk "J", geheim "N" and geheimd null, the same
		// flags saveEintrag derives for a null list. It then deletes the row's ZGeheimk entries
		// and writes the new change date to the row and to the parent's LAenddat. No Prüfstatus
		// reset happens here.
		log.debug("Methodenbeginn");
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (item!=null && userObject!=null && sess!=null) {
		
			// Variablendeklaration
			ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
			PBetriebBean pBetriebBean = new PBetriebBean();
			PVabfObject itemValue = null;
			Long intkey = null;
			Date datum = new Date();
			
			intkey = item.getIntkey();
			
			// Datensatz in die Datenbank speichern
			try {
				log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden gespeichert");
				// The row is loaded by item's intkey and refkey, so an item whose row is gone
				// raises an ApplicationException before anything is written.
				itemValue = this.loadEintrag(item.getIntkey(), item.getRefkey(), sess);
				if (itemValue==null) {
					log.warn("Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
				}

				itemValue.setGeheimk("J");
				itemValue.setGeheim("N");
				itemValue.setGeheimd(null);
				// The system date is used unconditionally, without the CONFIG_SETSYSTEMAENDDAT
				// check.
				itemValue.setAenddat(datum);

				// The row was loaded in this session, so the change is written on flush or commit,
				// like in saveEintrag.
				sess.update(itemValue);
	
				// Session flushen
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
	
				// Session clearen
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				// After the update, the entries are removed and the parent's LAenddat is written
				// with saveDisableFields false.
				log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich gespeichert");
				
				// ZGeheimk-Eintraege loeschen
				zgeheimkBean.deleteEintraege(PVabfBean.DATATABLE, intkey, sess);
				
				// PBetriebEintraege[LAenddat] speichern
				pBetriebBean.saveLAenddatEintrag(item.getRefkey(), datum, userObject, false, sess);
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
}
