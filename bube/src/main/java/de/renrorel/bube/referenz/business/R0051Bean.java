/*
 * Provides load, save, add and delete operations for R0051Object rows through Hibernate, with each
 * query filtered by the permission criteria that SQLBerechtigungBean.whereReferenzDaten adds for
 * the given UserObject. Each database operation comes in two forms. A public wrapper opens its own
 * session and transaction, delegates, then commits or rolls back and closes the session. An
 * overload taking a caller-owned Session does the work without committing, so several operations
 * can share one transaction. Updates and deletes first reload the row via loadEintrag, so rows
 * that are missing or not visible to the user end in ApplicationException. filterEintraege picks a
 * matching entry from an already loaded array in memory.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R0051IdObject;
import de.renrorel.bube.referenz.object.R0051Object;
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
 * Klasse R0051Bean zum Laden, Speichern, Hinzufügen und Löschen von R0051Object.
 * 
 */
public class R0051Bean implements Serializable {

	private static final long serialVersionUID = 6054508210661297370L;

	/**
	 * Receives method tracing and argument checks, while the "database" logger below gets
	 * transaction events, rollbacks and Hibernate errors.
	 */
	private static final Logger log = Logger.getLogger(R0051Bean.class);
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Name of the table these entries are read from and written to, matching the 'r0051' quoted in
	 * the log texts.
	 */
	public static final String DATATABLE = "r0051";

	/**
	 * Loads one entry by its composite id in a transaction of its own, while the session overload
	 * runs the query. It throws ParameterException when id or userObject is null. When no visible
	 * row exists, the transaction is rolled back and the overload's ApplicationException is passed
	 * on.
	 */
	public R0051Object loadEintrag(R0051IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Both arguments are required, and a null one is rejected before any session is opened.
		if (id != null && userObject != null) {
			Session sess = null;
			Transaction trx = null;
			R0051Object item = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				// Session and transaction are opened in a separate try, so a failure here is
				// logged and rethrown without reaching the rollback blocks below.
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

				// The flag decides whether commit goes through the session's current transaction
				// or through the handle returned by beginTransaction. The rollback branches below
				// choose the same way, so both paths act on the same transaction.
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
				// A failing rollback is rethrown in place of e, so the caller then sees the
				// rollback exception, and the original one survives only in the log.
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else {
						if (trx != null)
							trx.rollback();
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
				// Non-Hibernate exceptions, including the ApplicationException for a missing row,
				// take the same rollback path before being rethrown unchanged.
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else {
						if (trx != null)
							trx.rollback();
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
				// The session is closed after both commit and rollback. An exception from close
				// propagates and replaces any pending exception or the return value.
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

			log.debug("Rückgabeparameter <- " + item);
			return item;
		}
		else {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Updates an existing entry within its own transaction. When the row does not exist or the
	 * user may not see it, the overload throws and the transaction is rolled back, so nothing is
	 * written.
	 */
	public void saveEintrag(R0051Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (item != null && userObject != null) {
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
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else {
						if (trx != null)
							trx.rollback();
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
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else {
						if (trx != null)
							trx.rollback();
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
		else {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Inserts the entry in a transaction of its own. Any exception from save, flush or commit
	 * leads to a rollback, so the row is either written completely or not at all.
	 */
	public void addEintrag(R0051Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (item != null && userObject != null) {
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
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else {
						if (trx != null)
							trx.rollback();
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
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else {
						if (trx != null)
							trx.rollback();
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
		else {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Deletes one entry in its own transaction. The overload looks the row up first, so an id that
	 * is missing or outside the user's permissions ends in ApplicationException and a rollback.
	 */
	public void deleteEintrag(R0051IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (id != null && userObject != null) {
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
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else {
						if (trx != null)
							trx.rollback();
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
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else {
						if (trx != null)
							trx.rollback();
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
		else {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Runs the Land-flag query inside a committed transaction and returns the array built by the
	 * overload, which is empty when no rows match.
	 */
	public R0051Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject != null) {
			Session sess = null;
			Transaction trx = null;
			R0051Object[] list = null;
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
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else {
						if (trx != null)
							trx.rollback();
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
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else {
						if (trx != null)
							trx.rollback();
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
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Deletes every entry the Land flags select inside one transaction. If deleting any single row
	 * fails, the rollback also undoes the deletes already made for the others.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject != null) {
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
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else {
						if (trx != null)
							trx.rollback();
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
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else {
						if (trx != null)
							trx.rollback();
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
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Runs the search by key, year and Land in a transaction of its own. The overload ignores
	 * empty or null filter strings, so only userObject must be given.
	 */
	public R0051Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject != null) {
			Session sess = null;
			Transaction trx = null;
			R0051Object[] list = null;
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
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else {
						if (trx != null)
							trx.rollback();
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
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else {
						if (trx != null)
							trx.rollback();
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
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Reads one row by id with the permission restriction added, so a row that exists but lies
	 * outside the user's rights behaves like a missing one. It never returns null, because both
	 * cases end in ApplicationException. The caller owns the session and its transaction; this
	 * method neither begins nor commits.
	 */
	public R0051Object loadEintrag(R0051IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (id != null && userObject != null && sess != null) {
			Criteria criteria = null;
			R0051Object item = null;
			try {
				log.debug("Daten aus Tabelle 'r0051' mit id " + id + " werden geladen");
				criteria = sess.createCriteria(R0051Object.class);
				// Further restrictions go onto the Criteria returned here, and Criteria.add
				// combines them with AND, so idEq only narrows the rows the permission filter
				// already allows.
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				criteria.add(Restrictions.idEq(id));
				// uniqueResult throws a HibernateException subclass if more than one row matches,
				// which idEq on the full id rules out.
				item = (R0051Object) criteria.uniqueResult();

				// Both a missing row and a result whose id does not equal the requested one are
				// reported as missing data.
				if (item == null || id.equals(item.getId()) == false) {
					log.warn("Keine Daten in Tabelle 'r0051' zur id " + id + " vorhanden");
					throw new ApplicationException("Keine Daten in Tabelle 'r0051' zur id " + id + " vorhanden");
				}
				log.debug("Daten aus Tabelle 'r0051' mit id " + id + " erfolgreich geladen");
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
	 * Updates the persistent row loaded through loadEintrag rather than the passed object. Only
	 * the copied fields change, and the id and every property not copied below keep their stored
	 * values.
	 */
	public void saveEintrag(R0051Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item != null && userObject != null && sess != null) {
			R0051Object itemValue = null;
			try {
				log.info("Daten in Tabelle 'r0051' mit id " + item.getId() + " werden gespeichert");
				// loadEintrag throws ApplicationException when the row is missing or not visible,
				// so in that case nothing reaches update.
				itemValue = loadEintrag(item.getId(), userObject, sess);

				if (itemValue != null) {
					itemValue.setSortier(item.getSortier());
					itemValue.setKtext(item.getKtext());
					itemValue.setLtext(item.getLtext());
					itemValue.setJahrbis(item.getJahrbis());
					// With CONFIG_SETSYSTEMAENDDAT false, a change date supplied by the caller is
					// kept. In every other case, including a null aenddat on item, the current
					// system time is stamped.
					if (Constants.CONFIG_SETSYSTEMAENDDAT == false && item.getAenddat() != null)
						itemValue.setAenddat(item.getAenddat());
					else
						itemValue.setAenddat(new Date());
					// itemValue is already attached to this session, so update only schedules the
					// changes, which reach the database at flush or commit.
					sess.update(itemValue);

					// An optional flush sends the SQL now, so constraint errors surface inside
					// this method. An optional clear then detaches every object of the session,
					// including ones the caller loaded earlier. Hibernate's clear also cancels
					// pending saves, updates and deletes, so with CLEAR set the change reaches the
					// database only if FLUSH is set too.
					if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
						sess.flush();
					if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
						sess.clear();

					log.info("Daten in Tabelle 'r0051' mit id " + item.getId() + " erfolgreich gespeichert");
				}
				else {
					log.warn("Daten in Tabelle 'r0051' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle 'r0051' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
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
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Builds a fresh R0051Object from the caller's values, copying the id as well, and saves that
	 * copy, so the passed item itself is not attached to the session. Unlike save and delete, it
	 * does not load the row first, so an already existing key is only noticed by the database at
	 * flush or commit.
	 */
	public void addEintrag(R0051Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item != null && userObject != null && sess != null) {
			R0051Object itemValue = new R0051Object();
			try {
				log.info("Daten in Tabelle 'r0051' werden hinzugefügt");
				itemValue.setId(item.getId());
				itemValue.setSortier(item.getSortier());
				itemValue.setKtext(item.getKtext());
				itemValue.setLtext(item.getLtext());
				itemValue.setJahrbis(item.getJahrbis());
				// Same change-date rule as in saveEintrag: a caller-supplied date is kept only
				// when the system-date flag is off.
				if (Constants.CONFIG_SETSYSTEMAENDDAT == false && item.getAenddat() != null)
					itemValue.setAenddat(item.getAenddat());
				else
					itemValue.setAenddat(new Date());
				sess.save(itemValue);

				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
					sess.flush();
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
					sess.clear();

				log.info("Daten in Tabelle 'r0051' erfolgreich hinzugefügt");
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
	 * Deletes through the loaded persistent instance, so the permission check of loadEintrag
	 * applies, and a missing id ends in ApplicationException before delete is reached.
	 */
	public void deleteEintrag(R0051IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (id != null && userObject != null && sess != null) {
			R0051Object itemValue = null;
			try {
				log.info("Daten aus Tabelle 'r0051' mit id " + id + " werden gelöscht");
				itemValue = loadEintrag(id, userObject, sess);
				sess.delete(itemValue);

				// Without flush the DELETE runs at commit. The clear/flush interplay described in
				// saveEintrag applies here as well.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
					sess.flush();
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
					sess.clear();

				log.info("Daten aus Tabelle 'r0051' mit id " + id + " erfolgreich gelöscht");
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
	 * Builds a Criteria with the permission filter, adds an OR group on the Land key chosen by the
	 * two flags, and optionally sorts by key. The result is returned as an array.
	 */
	public R0051Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (userObject != null && sess != null) {
			Criteria criteria = null;
			List result = null;
			R0051Object[] list = null;
			try {
				log.debug("Daten aus Tabelle 'r0051' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
				criteria = sess.createCriteria(R0051Object.class);
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				// The flag conditions are collected in one disjunction, so they are ORed with each
				// other but ANDed with the permission filter as a whole.
				Disjunction blandOr = Restrictions.disjunction();
				// A Land key of "00" or a null Land selects the general entries. like without
				// wildcards matches "00" exactly.
				if (bland00) {
					blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
				}
				// Restricts to the user's Land, or, when the user has none, to every row that has a
				// bland other than "00". Conditions from both flags are ORed, so with both true the
				// rows of both are returned. With both false, every row left by the permission
				// criteria is returned.
				if (blandUser) {
					// The user's Land value is used as a like pattern, so it matches exactly
					// unless it contains % or _.
					if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
						blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
					}
					else {
						blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
					}
				}
				if (bland00 || blandUser) criteria.add(blandOr);
				// With CONFIG_HIBERNATE_ORDER_LIST off, the row order is whatever the database
				// returns.
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}
				result = criteria.list();

				if (result != null) {
					// toArray with a presized array copies the rows in list order, and no rows
					// give an empty array rather than null.
					list = (R0051Object[]) result.toArray(new R0051Object[result.size()]);
				}
				log.debug("Daten aus Tabelle 'r0051' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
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
	 * Loads the selection with the same flag logic, then deletes the entries one by one through
	 * deleteEintrag, which reloads each by id under the permission filter. Entries without an id
	 * are skipped. The first failing delete stops the loop and propagates, leaving earlier deletes
	 * pending in the caller's transaction.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (userObject != null && sess != null) {
			R0051Object[] list = null;
			try {
				// Only ids are passed on from this list, so the loop still works if
				// CONFIG_HIBERNATE_SESSION_CLEAR detaches the loaded objects after the first
				// delete.
				list = loadEintraege(bland00, blandUser, userObject, sess);
				if (list != null) {
					for (int i = 0; i < list.length; i++) {
						if (list[i] != null && list[i].getId() != null) {
							log.info("Daten aus Tabelle 'r0051' mit id " + list[i].getId() + " werden gelöscht");
							deleteEintrag(list[i].getId(), userObject, sess);
							log.info("Daten aus Tabelle 'r0051' mit id " + list[i].getId() + " erfolgreich gelöscht");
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
	 * Each non-empty filter adds one ANDed restriction, and a null or empty string leaves that
	 * part unfiltered. With all three empty, every row the permission filter allows is returned.
	 */
	public R0051Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (userObject != null && sess != null) {
			Criteria criteria = null;
			List result = null;
			R0051Object[] list = null;
			try {
				log.debug("Daten aus Tabelle 'r0051' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
				criteria = sess.createCriteria(R0051Object.class);
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

				if (BasicFunktionBean.isNotEmpty(schl)) {
					// The key is used as a like pattern, so a plain key matches exactly, while %
					// or _ in schl act as wildcards.
					criteria.add(Restrictions.like("id.schl", schl));
				}
				if (BasicFunktionBean.isNotEmpty(jahr)) {
					// A row matches when jahrvon is null or not after jahr, and jahrbis is null or
					// not before it, so null bounds are open-ended. For example, jahr "2010"
					// matches jahrvon "2005" with a null jahrbis, but not jahrvon "2012". jahrvon
					// is part of the id while jahrbis is a plain property, hence the different
					// paths.
					criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")), Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
				}
				if (BasicFunktionBean.isNotEmpty(bland)) {
					// Accepts rows for the requested Land, the general Land "00" or no Land at
					// all, so Land-specific and general entries are returned together.
					criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
				}
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}
				result = criteria.list();

				if (result != null) {
					list = (R0051Object[]) result.toArray(new R0051Object[result.size()]);
				}
				log.debug("Daten aus Tabelle 'r0051' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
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
	 * Returns the first element of an already loaded array that passes the schl, jahr and bland
	 * tests, repeating the database search in memory, or null when none passes. Only a null array
	 * is rejected, and null elements or elements without an id are skipped.
	 */
	public R0051Object filterEintraege(R0051Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);

		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}

		R0051Object item = null;
		boolean isCorrect = false;
		for (int i = 0; i < list.length; i++) {
			// At least one filter must be non-empty. With all three empty, no element qualifies
			// and the method returns null, whereas the database search then returns everything.
			if (list[i] != null && list[i].getId() != null && (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
				isCorrect = true;

				// The key must equal schl exactly. Unlike the like in the query, % and _ have no
				// special meaning here, and an entry with an empty key fails.
				if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
					if (BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) == false || schl.equals(list[i].getId().getSchl()) == false) {
						isCorrect = false;
					}
				}

				if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
					// Taking isEmpty as the opposite of isNotEmpty, this rejects the element only
					// when jahrvon is set and jahr is below it, or jahrbis is set and jahr is
					// above it, with values compared as numbers via convertInt. Empty bounds stay
					// open. For example, jahr "2010" fails against jahrvon "2012", and passes with
					// jahrvon "2005" and an empty jahrbis.
					if ((BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) == false || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()) == false || (BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) == false || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) && BasicFunktionBean.isEmpty(list[i].getJahrbis()) == false)
						isCorrect = false;
				}
				if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
					// Read the same way, the element fails only when its Land is set and is
					// neither bland nor "00". An empty Land, "00" or the requested Land pass, as
					// in the query's Land condition.
					if ((BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) == false || bland.equals(list[i].getId().getBland()) == false && "00".equals(list[i].getId().getBland()) == false) && BasicFunktionBean.isEmpty(list[i].getId().getBland()) == false) {
						isCorrect = false;
					}
				}
				// break makes the result the first match in array order, so the order of the
				// loaded list decides which entry wins when several pass.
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
