/*
 * Loads, updates, inserts and deletes R3004Object records through Hibernate, selecting rows with
 * Criteria queries that first pass through SQLBerechtigungBean.whereReferenzDaten for the given
 * UserObject. Apart from filterEintraege, each operation comes in two forms. The public form opens
 * its own session and transaction, calls the session-taking form, commits, rolls back when that
 * work or the commit fails, and closes the session. The session-taking form does the work and
 * leaves commit and close to its caller. These session-taking methods build on each other:
 * saveEintrag and deleteEintrag fetch the row with loadEintrag first, and deleteEintraege deletes
 * what loadEintraege returns. filterEintraege needs no session and picks one entry from an already
 * loaded array.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.business.AbstractBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R3004IdObject;
import de.renrorel.bube.referenz.object.R3004Object;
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
 * Bean-Klasse zur Verwaltung von r3004-Daten
 *
 */
public class R3004Bean extends AbstractBean<R3004Object,Long> implements Serializable {

	private static final long serialVersionUID = -3492268158592133901L;

	/**
	 * Class logger for method entry, parameter and result tracing and for non-Hibernate errors.
	 */
	private static final Logger log = Logger.getLogger(R3004Bean.class);

	/**
	 * Logger named "database" that receives transaction begin, end and rollback notes and
	 * Hibernate error texts, so log4j configuration can route them apart from the class log.
	 */
	private static final Logger database = Logger.getLogger("database");
	
	/**
	 * Table name matching the 'r3004' literal used in this class's log and exception texts.
	 */
	public static final String DATATABLE = "r3004";
	
	/**
	 * Loads one record by its id in a session of its own. The returned object comes from a session
	 * that is closed before return, so it is detached when the caller receives it.
	 */
	public R3004Object loadEintrag(R3004IdObject id, UserObject userObject) throws ParameterException, HibernateException,
		Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Both arguments must be non-null; nothing has been opened before this check, so a
		// ParameterException leaves no transaction behind.
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject
				+ ") nicht korrekt");
		}
		else {
			Session sess = null;
			Transaction trx = null;
			R3004Object item = null;
			
			// Opening happens in its own try, so a failure here is only logged and rethrown; no
			// transaction exists yet, so the rollback handling below is not reached.
			try {
				database.info("Beginn der Datenbank-Transaktion");
				// HibernateSessionFactory.getSession supplies the session, and the finally block
				// of the next try closes it in every outcome of the work.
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
			
			// The unit of work and the commit run inside this try; a failure in either lands in
			// one of the catches, which roll back before rethrowing.
			try {
				item = loadEintrag(id, userObject, sess);

				// The flag chooses which handle commits: the session's current transaction or the
				// trx reference kept from beginTransaction. The rollback code below follows the
				// same flag.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				}
				else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e) {
				// HibernateException is caught before Exception because it is a subclass and would
				// otherwise fall into the general clause; both clauses roll back the same way and
				// differ only in the log text.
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
					// If the rollback itself fails, that exception is rethrown instead of e, so
					// the caller sees the rollback error and the original cause appears only in
					// the log line above.
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				// Logged only after a successful rollback; then the original exception goes to the
				// caller unchanged.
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
				// Runs after commit and after rollback alike; if close fails, its exception is
				// rethrown and replaces any exception already propagating from the catches.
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
			// Reached only on success, and item is then non-null because the session variant
			// throws ApplicationException instead of returning null for a missing row.
			log.debug("Rückgabeparameter <- " + item);
			return item;
		}
	}
	
	/**
	 * Updates an existing record in a fresh session and transaction; a missing row or a failed
	 * update rolls everything back. Error handling and session cleanup follow the same pattern as
	 * loadEintrag above.
	 */
	public void saveEintrag(R3004Object item, UserObject userObject) throws ParameterException,
		HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject
				+ ") nicht korrekt");
		}
		else {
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
				// The session variant loads the current row and overwrites its editable fields;
				// the commit below writes the change if it was not already flushed.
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
	}
	
	/**
	 * Inserts a new record in its own session and transaction, with the same commit, rollback and
	 * close pattern as loadEintrag.
	 */
	public void addEintrag(R3004Object item, UserObject userObject) throws ParameterException,
		HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject
				+ ") nicht korrekt");
		}
		else {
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
				// When the flush flag is off, the INSERT may reach the database only during
				// commit, so a constraint error can come from the commit call and is still rolled
				// back by the catches.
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
	}
	
	/**
	 * Deletes one record by id in its own transaction; a row the user criteria hide ends in
	 * loadEintrag's ApplicationException, which rolls back and propagates.
	 */
	public void deleteEintrag(R3004IdObject id, UserObject userObject) throws ParameterException,
		HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject
				+ ") nicht korrekt");
		}
		else {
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
	}	
	
	/**
	 * Returns the records matching the two land flags in its own session. A query with no matches
	 * yields a zero-length array, and the entries are detached once the session closes.
	 */
	public R3004Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject)
		throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
		else {
			Session sess = null;
			Transaction trx = null;
			R3004Object[] list = null;
			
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
			log.debug("Rückgabeparameter <- " + list);
			return list;
		}
	}
	
	/**
	 * Deletes every record that loadEintraege selects for the same flags, all in this one
	 * transaction, so a failure on any single row also undoes the deletions already done.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException,
		HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
		else {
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
	}
	
	/**
	 * Searches by key, year and land in a session of its own. Filter strings for which
	 * BasicFunktionBean.isNotEmpty is false add no restriction, so three such strings return every
	 * row the user criteria allow.
	 */
	public R3004Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject)
		throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
		else {
			Session sess = null;
			Transaction trx = null;
			R3004Object[] list = null;
			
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
			log.debug("Rückgabeparameter <- " + list);
			return list;
		}
	}
	
	/**
	 * Fetches one row by id inside the caller's session and transaction. It never returns null,
	 * because an absent row raises ApplicationException.
	 */
	public R3004Object loadEintrag(R3004IdObject id, UserObject userObject, Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + 
				") oder sess (" + sess + ") nicht korrekt");
		}
		else {
			Criteria criteria = null;
			R3004Object item = null;
			try {
				log.debug("Daten aus Tabelle 'r3004' mit id " + id + " werden geladen");
				
				criteria = sess.createCriteria(R3004Object.class);
				
				// Whatever restrictions whereReferenzDaten adds for the userObject also limit this
				// lookup, so a row excluded by them is reported as missing just like a row that
				// does not exist.
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				
				criteria.add(Restrictions.idEq(id));
				// uniqueResult returns null when no row matches and throws a HibernateException if
				// more than one row does.
				item = (R3004Object) criteria.uniqueResult();
				
				// The second test relies on R3004IdObject.equals; a loaded row whose id is not
				// equal to the requested one is treated like a missing row.
				if (item == null || !id.equals(item.getId())) {
					log.warn("Keine Daten in Tabelle 'r3004' zur id " + id + " vorhanden");
					throw new ApplicationException("Keine Daten in Tabelle 'r3004' zur id " + id + " vorhanden");
				}
				else {
					log.debug("Daten aus Tabelle 'r3004' mit id " + id + " erfolgreich geladen");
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
	}
	
	/**
	 * Updates the persistent copy of an existing row rather than the passed object. It loads the
	 * row in sess, copies sortier, ktext, ltext, jahrbis and aenddat onto it, and calls update.
	 * The key in item.getId() only selects the row and is never written, so changing a key takes
	 * deleteEintrag plus addEintrag.
	 */
	public void saveEintrag(R3004Object item, UserObject userObject, Session sess) throws ParameterException,
		ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
				+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject
				+ ") oder sess (" + sess + ") nicht korrekt");
		}
		else {
			R3004Object itemValue = null;
			
			try {
				log.info("Daten in Tabelle 'r3004' mit id " + item.getId() + " werden gespeichert");
				
				// Loading through loadEintrag applies the same user criteria as reads, so a row
				// the user cannot load cannot be updated either. A missing row aborts with
				// ApplicationException before any field is touched.
				itemValue = loadEintrag(item.getId(), userObject, sess);
				if (itemValue == null) {
					log.warn("Daten in Tabelle 'r3004' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle 'r3004' mit id " + item.getId() +
						" nicht oder nicht mehr vorhanden");
				}

				itemValue.setSortier(item.getSortier());
				itemValue.setKtext(item.getKtext());
				itemValue.setLtext(item.getLtext());
				itemValue.setJahrbis(item.getJahrbis());
				// The caller's aenddat is kept only when CONFIG_SETSYSTEMAENDDAT is false and item
				// carries a value. For example, with the flag true and an aenddat in item, the
				// current time is still stored.
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null  ) {
					itemValue.setAenddat(item.getAenddat());
				}
				else {
					itemValue.setAenddat(new Date());
				}

				// itemValue was loaded in this same session, so Hibernate dirty checking writes
				// the changed fields at flush or at the caller's commit.
				sess.update(itemValue);

				// An optional flush sends the statement now, so database errors surface inside
				// this method's catches instead of at the caller's commit.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				// Clearing detaches every object in sess, including ones the caller loaded earlier
				// in the same session. It must come after the flush, because clear drops changes
				// that have not been flushed.
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				
				log.info("Daten in Tabelle 'r3004' mit id " + item.getId() + " erfolgreich gespeichert");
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
	}
	
	/**
	 * Inserts a row built from a fresh R3004Object rather than saving item itself, so item stays
	 * unattached to sess. userObject is only checked for null; neither whereReferenzDaten nor an
	 * existence check runs before the save, so rejecting a duplicate key is left to Hibernate and
	 * the database.
	 */
	public void addEintrag(R3004Object item, UserObject userObject, Session sess) throws ParameterException,
		HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
				+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject
				+ ") oder sess (" + sess + ") nicht korrekt");
		}
		else {
			R3004Object itemValue = new R3004Object();
			
			try {
				log.info("Daten in Tabelle 'r3004' werden hinzugefügt");
				
				
				// The full id, key parts included, comes from item. The other copied fields are
				// the same five that saveEintrag updates.
				itemValue.setId(item.getId());
				itemValue.setSortier(item.getSortier());
				itemValue.setKtext(item.getKtext());
				itemValue.setLtext(item.getLtext());
				itemValue.setJahrbis(item.getJahrbis());
				// Same aenddat rule as in saveEintrag: the caller's value is used only when the
				// system-date flag is off and a value is given.
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					itemValue.setAenddat(item.getAenddat());
				}
				else {
					itemValue.setAenddat(new Date());
				}

				// save attaches itemValue to sess; with an id set by the caller, the INSERT can
				// wait until flush or commit.
				sess.save(itemValue);

				// Same flush-then-clear order as in saveEintrag; after a clear, itemValue is
				// detached.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				
				log.info("Daten in Tabelle 'r3004' erfolgreich hinzugefügt");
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
	}
	
	/**
	 * Deletes one row by loading it first in sess, so the same user criteria apply and a missing
	 * row ends in ApplicationException rather than a silent no-op.
	 */
	public void deleteEintrag(R3004IdObject id, UserObject userObject, Session sess) throws ParameterException,
		ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess
				+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject
				+ ") oder sess (" + sess + ") nicht korrekt");
		}
		else {
			R3004Object itemValue = null;
			
			try {
				log.info("Daten aus Tabelle 'r3004' mit id " + id + " werden gelöscht");

				itemValue = loadEintrag(id, userObject, sess);
				// itemValue is non-null here because loadEintrag throws on a missing row.
				sess.delete(itemValue);

				// With the flush flag on, the DELETE executes now; otherwise it runs during the
				// caller's commit.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}

				log.info("Daten aus Tabelle 'r3004' mit id " + id + " erfolgreich gelöscht");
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
	}
	
	/**
	 * Builds a land filter on id.bland from two flags on top of the user criteria and returns the
	 * matches as an array, inside the caller's session.
	 */
	public R3004Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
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
		else {
			Criteria criteria = null;
			List result = null;
			R3004Object[] list = null;
			
			try {
				log.debug("Daten aus Tabelle 'r3004' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " "
					+ "werden geladen");
				
				criteria = sess.createCriteria(R3004Object.class);

				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				
				// Examples with user land "05": bland00 alone selects bland '00' or null,
				// blandUser alone selects bland '05', and both together select '00', null or '05'.
				Disjunction blandOr = Restrictions.disjunction();
				// With both flags set, the two restrictions are ORed. With neither flag set, no
				// land restriction is applied.
				if (bland00) {
					// like without wildcard characters acts as an equality test, so '00' matches
					// only that value. isNull is needed because a SQL comparison with a null
					// column is never true.
					blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
				}
				if (blandUser) {
					// Without a user land, blandUser widens to every row whose bland is set and is
					// not '00'. With bland00 also set, the two branches together then cover all
					// rows, null lands included.
					if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
						blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
					}
					else {
						blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")),
							Restrictions.isNotNull("id.bland")));
					}
				}
				if (bland00 || blandUser) criteria.add(blandOr);				
				// Sorting by id.schl is optional; without the flag the database returns rows in no
				// guaranteed order.
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}

				result = criteria.list();
				if (result != null) {
					// The raw List needs the cast. Because the target array is sized from
					// result.size(), an empty result gives a zero-length array rather than null.
					list = (R3004Object[]) result.toArray(new R3004Object[result.size()]);
				}
				
				log.debug("Daten aus Tabelle 'r3004' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " "
					+ "erfolgreich geladen");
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
	}
	
	/**
	 * Deletes the rows selected by the same flags as loadEintraege, one at a time through
	 * deleteEintrag, within the caller's session. The caller commits or rolls back the whole
	 * batch.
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
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") "
				+ "nicht korrekt");
		}
		else {
			R3004Object[] list = null;
			
			try {
				// Example: bland00 true and blandUser false deletes every row with land '00' or no
				// land that the user criteria allow.
				list = loadEintraege(bland00,blandUser,userObject,sess);

				// A null list and an empty list both delete nothing.
				if (list != null) {
					for (int i = 0; i < list.length; i++) {
						// null-check
						if (list[i] != null && list[i].getId() != null) {
							
							log.info("Daten aus Tabelle 'r3004' mit id " + list[i].getId() + " werden gelöscht");
							// deleteEintrag reloads each row by id, so list[i] is used only for
							// its id. This keeps the loop working even when
							// CONFIG_HIBERNATE_SESSION_CLEAR detaches the listed objects after
							// each delete.
							deleteEintrag(list[i].getId(), userObject, sess);
							log.info("Daten aus Tabelle 'r3004' mit id " + list[i].getId() + " erfolgreich gelöscht");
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
	}
	
	/**
	 * Searches inside the caller's session, adding one restriction for each filter string that
	 * isNotEmpty accepts on top of the user criteria. Hibernate combines all restrictions added to
	 * the criteria with AND.
	 */
	public R3004Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		else {
			Criteria criteria = null;
			List result = null;
			R3004Object[] list = null;
			
			try {
				log.debug("Daten aus Tabelle 'r3004' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland
					+ " werden geladen");
				
				criteria = sess.createCriteria(R3004Object.class);
				
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

				// like passes schl through as given, so % or _ inside it act as SQL wildcards,
				// while a plain value such as "A1" matches exactly.
				if (BasicFunktionBean.isNotEmpty(schl)) {
					criteria.add(Restrictions.like("id.schl", schl));
				}
				if (BasicFunktionBean.isNotEmpty(jahr)) {
					// A row fits jahr when its id.jahrvon is not after it and its jahrbis is not
					// before it, a null bound counting as open. For example, jahr "2015" matches
					// jahrvon "2010" with jahrbis null but not jahrvon "2016". jahrvon is part of
					// the id, while jahrbis is a plain property.
					criteria.add(Restrictions.and(
						Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")),
						Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
				}
				// Example: bland "05" keeps rows with land 05, 00 or null, so shared '00' entries
				// come back together with those of the given land.
				if (BasicFunktionBean.isNotEmpty(bland)) {
					// 00, Länderspezifisch oder null
					criteria.add(Restrictions.or(
							Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")),
								Restrictions.isNull("id.bland")
					));
				}
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}

				result = criteria.list();
				if (result != null) {
					list = (R3004Object[]) result.toArray(new R3004Object[result.size()]);
				}
				
				log.debug("Daten aus Tabelle 'r3004' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland
					+ " erfolgreich geladen");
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
	}
	
	/**
	 * Picks the first entry of an already loaded array that passes every given filter, checking in
	 * memory. It follows the year and land rules of the string variant of loadEintraege, but
	 * compares schl by exact equality. It returns null when nothing matches.
	 */
	public R3004Object filterEintraege(R3004Object[] list, String schl, String jahr, String bland) 
		throws ParameterException, ApplicationException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		
		R3004Object item = null;
		boolean isCorrect;
		
		// Only a null array is rejected; an empty array, or one holding only null entries, simply
		// yields null.
		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}
		
		for (int i = 0; i < list.length; i++) {
			// Entries without an id are skipped. If isNotEmpty accepts none of schl, jahr and
			// bland, the condition fails for every entry and the method returns null rather than
			// the first element.
			if (list[i] != null && list[i].getId() != null
				&& (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
				
				// isCorrect starts true for each entry, and the checks below can only turn it
				// false, so an entry passes when no check rejects it.
				isCorrect = true;

				// schl must equal the entry's key exactly, case included; an entry whose key
				// isNotEmpty rejects fails whenever schl is given.
				if (isCorrect && BasicFunktionBean.isNotEmpty(schl)
					&& (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl()))) {
					isCorrect = false;
				}
				
				if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
					// By Java precedence the test reads (jahrvon check && jahrvon not isEmpty) ||
					// (jahrbis check && jahrbis not isEmpty), so a bound that isEmpty reports as
					// empty never rejects. With both bounds filled, the years are compared as ints
					// from BasicFunktionBean.convertInt. For jahr "2015", jahrvon "2016" rejects
					// because 2015 < 2016, jahrbis "2014" rejects because 2015 > 2014, and jahrvon
					// "2010" with jahrbis "2020" passes.
					if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon()))
						&& !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())
						|| (!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis()))
						&& !BasicFunktionBean.isEmpty(list[i].getJahrbis())) {
						isCorrect = false;
					}
				}
				
				if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
					// An entry passes when its bland equals bland, equals "00", or is reported
					// empty by isEmpty. For example, bland "05" accepts 05 and 00 but rejects 07,
					// because "07" differs from both and is filled.
					if ( (!BasicFunktionBean.isNotEmpty(list[i].getId().getBland())
						|| (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland())))
						&& !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
						isCorrect = false;
					}
				}
				
				// The loop stops at the first passing entry, so with several matches the array
				// order decides which one is returned; a list sorted by id.schl yields the
				// smallest matching key.
				if (isCorrect) {
					item = list[i];
					break;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}
}
