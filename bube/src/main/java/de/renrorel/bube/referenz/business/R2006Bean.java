/*
 * Reads, updates, inserts and deletes rows of the r2006 table through Hibernate, and every query
 * first passes through SQLBerechtigungBean.whereReferenzDaten with the calling user. Each database
 * operation comes in two forms. One opens its own session and transaction, delegates, then commits
 * or rolls back and closes the session. The other takes the caller's Session and leaves
 * transactions to the caller, so several calls can share one transaction. saveEintrag,
 * deleteEintrag and deleteEintraege reach rows only through loadEintrag or loadEintraege, while
 * addEintrag writes its copy directly. filterEintraege works only in memory on an already loaded
 * array.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R2006IdObject;
import de.renrorel.bube.referenz.object.R2006Object;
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
 * The bean keeps no instance state; every method works only on its arguments, the static loggers
 * and the Constants flags, so one instance can serve any number of calls.
 */
public class R2006Bean implements Serializable {

	private static final long serialVersionUID = -7589825369037711826L;

	/**
	 * Receives method tracing, parameter dumps and errors that are not Hibernate errors.
	 */
	private static final Logger log = Logger.getLogger(R2006Bean.class);

	/**
	 * Separate "database" logger for transaction begin, end and rollback messages and for every
	 * caught HibernateException, so database trouble can be routed apart from ordinary tracing.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * verwendete Tabelle r2006
	 */
	public static final String DATATABLE = "r2006";

	public R2006Bean() {
	}

	/**
	 * Eintrag laden
	 * 
	 * @param r2006IdObject
	 *            id
	 * @param userObject
	 *            UserObject
	 * @return R2006Object
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R2006Object loadEintrag(R2006IdObject r2006IdObject,
			UserObject userObject) throws ParameterException,
			HibernateException, Exception {
		// Self-contained variant: opens a session and transaction, calls the Session overload of
		// loadEintrag, commits, and returns the entry. Any failure rolls back before it is
		// rethrown, and the session is closed in every case once it exists.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + r2006IdObject);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Null arguments are rejected before any session is opened, so no cleanup is needed on
		// that path.
		if (r2006IdObject != null && userObject != null) {
			Session sess = null;
			Transaction trx = null;
			R2006Object item = null;
			// Session creation and transaction start are kept apart from the work below. If either
			// fails, the error is only logged and rethrown, because the rollback and close logic
			// of the second try block is not reached yet.
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw (e);
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw (ex);
			}
			try {
				item = loadEintrag(r2006IdObject, userObject, sess);
				// The flag picks whether the commit goes through the session's current transaction
				// or through the Transaction object kept from beginTransaction. Either way the
				// loaded entry is only returned after a successful commit.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				// Rollback is guarded against a missing session or transaction. If the rollback
				// itself throws, that exception is logged and propagates in place of the original
				// one.
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw (exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				// After a successful rollback the original Hibernate error is rethrown unchanged
				// to the caller.
				throw (e);
			}
			catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw (exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw (ex);
			}
			finally {
				// Runs after success and after any failure of the work block, so the session
				// opened above is always closed. A failure while closing is logged and thrown,
				// which replaces the return value or any exception still in flight.
				if (sess != null)
					try {
						sess.close();
					}
					catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e
								+ ")");
						throw (e);
					}
			}
			// item is not null here, because the Session overload throws ApplicationException
			// instead of returning null when nothing is found.
			log.debug("Rückgabeparameter <- " + item);
			return (item);
		} else {
			log.warn("Methodenparameter id (" + r2006IdObject + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw (new ParameterException("Methodenparameter id (" + r2006IdObject
					+ ") oder userObject (" + userObject + ") nicht korrekt"));
		}
	}

	/**
	 * Eintrag speichern
	 * 
	 * @param r2006Object
	 *            R2006Object
	 * @param userObject
	 *            UserObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(R2006Object r2006Object, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// Same transaction frame as the wrapper loadEintrag, around the Session overload of
		// saveEintrag. The update is only permanent once the commit below succeeds.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + r2006Object);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (r2006Object != null && userObject != null) {
			Session sess = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw (e);
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw (ex);
			}
			try {
				// The copy onto the stored row, and any flush, happen inside this transaction, so
				// a failed update is rolled back before the exception reaches the caller.
				saveEintrag(r2006Object, userObject, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw (exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw (e);
			}
			catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw (exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw (ex);
			}
			finally {
				// The session is closed after commit or rollback, never before, so the transaction
				// is finished on the open session.
				if (sess != null)
					try {
						sess.close();
					}
					catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e
								+ ")");
						throw (e);
					}
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter item (" + r2006Object
					+ ") oder userObject (" + userObject + ") nicht korrekt");
			throw (new ParameterException("Methodenparameter item (" + r2006Object
					+ ") oder userObject (" + userObject + ") nicht korrekt"));
		}
	}

	/**
	 * Eintrag hinzufuegen
	 * 
	 * @param r2006Object
	 *            R2006Object
	 * @param userObject
	 *            UserObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void addEintrag(R2006Object r2006Object, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// Transaction frame around the Session overload of addEintrag. The new row becomes visible
		// to other sessions only after the commit below.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + r2006Object);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (r2006Object != null && userObject != null) {
			Session sess = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw (e);
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw (ex);
			}
			try {
				// A Hibernate error from the insert lands in the first catch and a checked error
				// in the second; both roll back before rethrowing.
				addEintrag(r2006Object, userObject, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw (exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw (e);
			}
			catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw (exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw (ex);
			}
			finally {
				if (sess != null)
					try {
						sess.close();
					}
					catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e
								+ ")");
						throw (e);
					}
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter item (" + r2006Object
					+ ") oder userObject (" + userObject + ") nicht korrekt");
			throw (new ParameterException("Methodenparameter item (" + r2006Object
					+ ") oder userObject (" + userObject + ") nicht korrekt"));
		}
	}

	/**
	 * Eintrag loeschen
	 * 
	 * @param r2006IdObject
	 *            id
	 * @param userObject
	 *            UserObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(R2006IdObject r2006IdObject, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// Transaction frame around the Session overload of deleteEintrag. An id the user cannot
		// see surfaces as ApplicationException from the load step, which is caught by the generic
		// handler, rolled back and rethrown.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + r2006IdObject);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (r2006IdObject != null && userObject != null) {
			Session sess = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw (e);
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw (ex);
			}
			try {
				deleteEintrag(r2006IdObject, userObject, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw (exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw (e);
			}
			catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw (exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw (ex);
			}
			finally {
				if (sess != null)
					try {
						sess.close();
					}
					catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e
								+ ")");
						throw (e);
					}
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter id (" + r2006IdObject
					+ ") oder userObject (" + userObject + ") nicht korrekt");
			throw (new ParameterException("Methodenparameter id (" + r2006IdObject
					+ ") oder userObject (" + userObject + ") nicht korrekt"));
		}
	}

	/**
	 * Eintraege laden
	 * 
	 * @param bland00
	 *            boolean
	 * @param blandUser
	 *            boolean
	 * @param userObject
	 *            UserObject
	 * @return R2006Object[]
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R2006Object[] loadEintraege(boolean bland00, boolean blandUser,
			UserObject userObject) throws ParameterException, HibernateException,
			Exception {
		// Transaction frame around the boolean overload of loadEintraege. Only userObject needs
		// checking here, because the two flags are primitives and cannot be null.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (userObject != null) {
			Session sess = null;
			Transaction trx = null;
			R2006Object[] list = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw (e);
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw (ex);
			}
			try {
				// The array is produced and committed inside the transaction. On success it is
				// returned as built by the Session overload, possibly empty.
				list = loadEintraege(bland00, blandUser, userObject, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw (exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw (e);
			}
			catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw (exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw (ex);
			}
			finally {
				if (sess != null)
					try {
						sess.close();
					}
					catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e
								+ ")");
						throw (e);
					}
			}
			log.debug("Rückgabeparameter <- " + list);
			return (list);
		} else {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw (new ParameterException("Methodenparameter userObject ("
					+ userObject + ") nicht korrekt"));
		}
	}

	/**
	 * Eintraege loeschen
	 * 
	 * @param bland00
	 *            boolean
	 * @param blandUser
	 *            boolean
	 * @param userObject
	 *            UserObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser,
			UserObject userObject) throws ParameterException, HibernateException,
			Exception {
		// Transaction frame around the boolean overload of deleteEintraege. All matching rows are
		// deleted within this one transaction, so an error on any of them rolls back every
		// deletion in the batch.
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
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw (e);
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw (ex);
			}
			try {
				// Loading the matching rows and deleting them one by one both happen inside this
				// call, before the single commit below.
				deleteEintraege(bland00, blandUser, userObject, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw (exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw (e);
			}
			catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw (exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw (ex);
			}
			finally {
				if (sess != null)
					try {
						sess.close();
					}
					catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e
								+ ")");
						throw (e);
					}
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw (new ParameterException("Methodenparameter userObject ("
					+ userObject + ") nicht korrekt"));
		}
	}

	/**
	 * Eintraege laden
	 * 
	 * @param schl
	 *            String
	 * @param jahr
	 *            String
	 * @param bland
	 *            String
	 * @param userObject
	 *            UserObject
	 * @return R2006Object[]
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R2006Object[] loadEintraege(String schl, String jahr, String bland,
			UserObject userObject) throws ParameterException, HibernateException,
			Exception {
		// Transaction frame around the String overload of loadEintraege. schl, jahr and bland may
		// be null or empty; each such value simply adds no restriction in the query.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (userObject != null) {
			Session sess = null;
			Transaction trx = null;
			R2006Object[] list = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw (e);
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw (ex);
			}
			try {
				list = loadEintraege(schl, jahr, bland, userObject, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw (exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw (e);
			}
			catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw (exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw (ex);
			}
			finally {
				if (sess != null)
					try {
						sess.close();
					}
					catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e
								+ ")");
						throw (e);
					}
			}
			log.debug("Rückgabeparameter <- " + list);
			// Returned only after commit, so the caller never receives rows from a transaction
			// that failed.
			return (list);
		} else {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw (new ParameterException("Methodenparameter userObject ("
					+ userObject + ") nicht korrekt"));
		}
	}

	/**
	 * Eintrag laden
	 * 
	 * @param r2006IdObject
	 *            R2006IdObject
	 * @param userObject
	 *            UserObject
	 * @param sess
	 *            Session
	 * @return R2006Object
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R2006Object loadEintrag(R2006IdObject r2006IdObject,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		// Builds a criteria query on R2006Object, lets SQLBerechtigungBean.whereReferenzDaten
		// adjust it for the user, restricts it to the given id and expects exactly one result. The
		// saveEintrag, deleteEintrag and self-contained loadEintrag paths all rely on this method
		// throwing rather than returning null.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + r2006IdObject);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// The session must come from the caller, who also owns its transaction; this overload
		// never commits or closes it.
		if (r2006IdObject != null && userObject != null && sess != null) {
			Criteria criteria = null;
			R2006Object item = null;
			try {
				log.debug("Daten aus Tabelle 'r2006' mit id " + r2006IdObject
						+ " werden geladen");
				criteria = sess.createCriteria(R2006Object.class);
				// The criteria returned by whereReferenzDaten is used from here on, so any
				// restriction it adds also applies to the id lookup below.
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				// idEq compares the whole identifier object, so every key component of
				// r2006IdObject must match.
				criteria.add(Restrictions.idEq(r2006IdObject));
				// uniqueResult returns null when no row matches and throws a Hibernate exception
				// when more than one does.
				item = (R2006Object) criteria.uniqueResult();
				// Both a missing row and a row whose id does not equal the requested one, as
				// judged by R2006IdObject.equals, end in ApplicationException.
				if (item == null || !r2006IdObject.equals(item.getId())) {
					log.warn("Keine Daten in Tabelle 'r2006' zur id " + r2006IdObject
							+ " vorhanden");
					throw (new ApplicationException(
							"Keine Daten in Tabelle 'r2006' zur id " + r2006IdObject
									+ " vorhanden"));
				}
				log.debug("Daten aus Tabelle 'r2006' mit id " + r2006IdObject
						+ " erfolgreich geladen");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw (e);
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw (ex);
			}
			log.debug("Rückgabeparameter <- " + item);
			return (item);
		} else {
			log.warn("Methodenparameter id (" + r2006IdObject + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw (new ParameterException("Methodenparameter id (" + r2006IdObject
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt"));
		}
	}

	/**
	 * Eintrag speichern
	 * 
	 * @param r2006Object
	 *            R2006Object
	 * @param userObject
	 *            UserObject
	 * @param sess
	 *            Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(R2006Object r2006Object, UserObject userObject,
			Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		// Updates an existing row: it reloads the stored entry through loadEintrag, copies the
		// editable fields from r2006Object onto it and updates it. The id of the stored entry is
		// left as loaded, so key values cannot be changed through this method.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + r2006Object);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (r2006Object != null && userObject != null && sess != null) {
			R2006Object itemValue = null;
			try {
				log.info("Daten in Tabelle 'r2006' mit id " + r2006Object.getId()
						+ " werden gespeichert");
				// Reloading through loadEintrag means an id that does not exist, or that the
				// user's criteria excludes, fails with ApplicationException before anything is
				// written.
				itemValue = loadEintrag(r2006Object.getId(), userObject, sess);
				if (itemValue == null) {
					log.warn("Daten in Tabelle 'r2006' mit id " + r2006Object.getId()
							+ " nicht oder nicht mehr vorhanden");
					throw (new ApplicationException(
							"Daten in Tabelle 'r2006' mit id " + r2006Object.getId()
									+ " nicht oder nicht mehr vorhanden"));
				}
				// Only the fields listed here are taken over from the caller's object. Any other
				// property of the stored entry keeps its database value.
				itemValue.setSortier(r2006Object.getSortier());
				itemValue.setKtext(r2006Object.getKtext());
				itemValue.setLtext(r2006Object.getLtext());
				itemValue.setRefbstm(r2006Object.getRefbstm());
				itemValue.setJahrbis(r2006Object.getJahrbis());
				// Example: with CONFIG_SETSYSTEMAENDDAT false and an incoming aenddat set, that
				// date is stored as given; with the flag true, or with aenddat null, the current
				// system time is stored instead.
				if (Constants.CONFIG_SETSYSTEMAENDDAT
						|| r2006Object.getAenddat() == null) {
					itemValue.setAenddat(new Date());
				} else {
					itemValue.setAenddat(r2006Object.getAenddat());
				}
				itemValue.setReffreisl(r2006Object.getReffreisl());
				itemValue.setReffreisw(r2006Object.getReffreisw());
				itemValue.setReffreisb(r2006Object.getReffreisb());
				itemValue.setRefverbw(r2006Object.getRefverbw());
				itemValue.setSchl1(r2006Object.getSchl1());
				// update is called on the instance loaded in this same session.
				sess.update(itemValue);
				// Flushing sends the SQL now instead of at commit, so database errors are raised
				// inside this method's try block and logged here.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
					sess.flush();
				// clear detaches every object held by the session, including entries loaded
				// earlier by the caller in the same session, so later changes to them are no
				// longer tracked.
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
					sess.clear();
				log.info("Daten in Tabelle 'r2006' mit id " + r2006Object.getId()
						+ " erfolgreich gespeichert");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw (e);
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw (ex);
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter item (" + r2006Object + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw (new ParameterException("Methodenparameter item (" + r2006Object + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt"));
		}
	}

	/**
	 * Eintrag hinzufuegen
	 * 
	 * @param r2006Object
	 *            R2006Object
	 * @param userObject
	 *            UserObject
	 * @param sess
	 *            Session
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void addEintrag(R2006Object r2006Object, UserObject userObject,
			Session sess) throws ParameterException, HibernateException, Exception {
		// Inserts a new row built from r2006Object. No existing row is loaded first and
		// whereReferenzDaten is not consulted on this path.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + r2006Object);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (r2006Object != null && userObject != null && sess != null) {
			// A fresh instance receives the copied values, so the caller's object itself is not
			// handed to the session.
			R2006Object itemValue = new R2006Object();
			try {
				log.info("Daten in Tabelle 'r2006' werden hinzugefügt");
				// Unlike saveEintrag, the id is copied as well. The new row's key is therefore
				// whatever the caller put into r2006Object.
				itemValue.setId(r2006Object.getId());
				itemValue.setSortier(r2006Object.getSortier());
				itemValue.setKtext(r2006Object.getKtext());
				itemValue.setLtext(r2006Object.getLtext());
				itemValue.setRefbstm(r2006Object.getRefbstm());
				itemValue.setJahrbis(r2006Object.getJahrbis());
				if (Constants.CONFIG_SETSYSTEMAENDDAT
						|| r2006Object.getAenddat() == null) {
					itemValue.setAenddat(new Date());
				} else {
					itemValue.setAenddat(r2006Object.getAenddat());
				}
				itemValue.setReffreisl(r2006Object.getReffreisl());
				itemValue.setReffreisw(r2006Object.getReffreisw());
				itemValue.setReffreisb(r2006Object.getReffreisb());
				itemValue.setRefverbw(r2006Object.getRefverbw());
				itemValue.setSchl1(r2006Object.getSchl1());
				// save registers the new instance with the session. The insert reaches the
				// database on flush, either below or at the caller's commit.
				sess.save(itemValue);
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
					sess.flush();
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
					sess.clear();
				log.info("Daten in Tabelle 'r2006' erfolgreich hinzugefügt");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw (e);
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw (ex);
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter item (" + r2006Object + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw (new ParameterException("Methodenparameter item (" + r2006Object + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt"));
		}
	}

	/**
	 * Eintrag loeschen
	 * 
	 * @param r2006IdObject
	 *            R2006IdObject
	 * @param userObject
	 *            UserObject
	 * @param sess
	 *            Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(R2006IdObject r2006IdObject, UserObject userObject,
			Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		// Deletes one row after loading it through loadEintrag. A row that does not exist, or that
		// the user's criteria excludes, is therefore reported as ApplicationException and nothing
		// is deleted.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + r2006IdObject);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (r2006IdObject != null && userObject != null && sess != null) {
			R2006Object itemValue = null;
			try {
				log.info("Daten aus Tabelle 'r2006' mit id " + r2006IdObject
						+ " werden gelöscht");
				// The entity passed to delete is the instance loaded in this session, not a newly
				// built object carrying only the id.
				itemValue = loadEintrag(r2006IdObject, userObject, sess);
				// With the flush flag off, the delete only reaches the database when the caller's
				// transaction is flushed or committed.
				sess.delete(itemValue);
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
					sess.flush();
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
					sess.clear();
				log.info("Daten aus Tabelle 'r2006' mit id " + r2006IdObject
						+ " erfolgreich gelöscht");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw (e);
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw (ex);
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter id (" + r2006IdObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw (new ParameterException("Methodenparameter id (" + r2006IdObject
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt"));
		}
	}

	/**
	 * Eintraege laden
	 * 
	 * @param bland00
	 *            boolean
	 * @param blandUser
	 *            boolean
	 * @param userObject
	 *            UserObject
	 * @param sess
	 *            Session
	 * @return R2006Object[]
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R2006Object[] loadEintraege(boolean bland00, boolean blandUser,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		// Loads all entries visible to the user and optionally narrows them by their bland key
		// component. The two flags build one OR group, and neither flag set means no bland
		// restriction at all.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (userObject != null && sess != null) {
			Criteria criteria = null;
			List result = null;
			R2006Object[] list = null;
			try {
				log.debug("Daten aus Tabelle 'r2006' mit Bland00 " + bland00
						+ " bzw. BlandUser " + blandUser + " werden geladen");
				criteria = sess.createCriteria(R2006Object.class);
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				// The disjunction collects alternative bland conditions. It is only attached to
				// the query when at least one flag is set, so an empty OR group is never added.
				Disjunction blandOr = Restrictions.disjunction();
				// Example: with bland00 true, a row with bland "00" or with no bland value passes
				// this alternative.
				if (bland00)
					blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"),
							Restrictions.isNull("id.bland")));
				// blandUser keeps rows of the user's land if one is set, otherwise every row with a
				// bland other than "00". The restrictions are combined with OR, so bland00 and
				// blandUser together return the rows of both.
				if (blandUser) {
					// The user's land is used in a LIKE comparison, so characters such as % or _
					// in it would act as SQL wildcards.
					if (BasicFunktionBean.isNotEmpty(userObject.getLand()))
						blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
					else
						blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
				}
				// Example: bland00 true, blandUser true and land "05" yield rows whose bland is
				// "00", "05" or null.
				if (bland00 || blandUser) criteria.add(blandOr);
				// Sorting by the schl key part is controlled by configuration. With the flag off,
				// the row order is whatever the database returns.
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
					criteria.addOrder(Order.asc("id.schl"));
				// The list holds no nulls as a result of the query itself. An empty result becomes
				// a zero-length array below, not null.
				result = criteria.list();
				if (result != null) {
					// toArray fills the array created with the exact result size, so its length
					// equals the number of rows found.
					list = (R2006Object[]) result.toArray(new R2006Object[result.size()]);
				}
				log.debug("Daten aus Tabelle 'r2006' mit Bland00 " + bland00
						+ " bzw. BlandUser " + blandUser + " erfolgreich geladen");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw (e);
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw (ex);
			}
			log.debug("Rückgabeparameter <- " + list);
			return (list);
		} else {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess ("
					+ sess + ") nicht korrekt");
			throw (new ParameterException("Methodenparameter userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt"));
		}
	}

	/**
	 * Eintraege loeschen
	 * 
	 * @param bland00
	 *            boolean
	 * @param blandUser
	 *            boolean
	 * @param userObject
	 *            UserObject
	 * @param sess
	 *            Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		// Finds the rows selected by the two flags and deletes each one through deleteEintrag in
		// the caller's session. The whole batch therefore runs in whatever transaction the caller
		// holds.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (userObject != null && sess != null) {
			R2006Object[] list = null;
			try {
				// The same flag semantics as loading apply: with both flags false, every row
				// visible to the user is selected for deletion.
				list = loadEintraege(bland00, blandUser, userObject, sess);
				if (list != null) {
					for (int i = 0; i < list.length; i++) {
						// Entries without an id are skipped, since deleteEintrag needs an id to
						// reload the row.
						if (list[i] != null && list[i].getId() != null) {
							log.info("Daten aus Tabelle 'r2006' mit id " + list[i].getId()
									+ " werden gelöscht");
							// Each deletion reloads its row through loadEintrag. If the clear flag
							// is set, the session is cleared after every single delete.
							deleteEintrag(list[i].getId(), userObject, sess);
							log.info("Daten aus Tabelle 'r2006' mit id " + list[i].getId()
									+ " erfolgreich gelöscht");
						}
					}
				}
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw (e);
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw (ex);
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess ("
					+ sess + ") nicht korrekt");
			throw (new ParameterException("Methodenparameter userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt"));
		}
	}

	/**
	 * Eintraege laden
	 * 
	 * @param schl
	 *            String
	 * @param jahr
	 *            String
	 * @param bland
	 *            String
	 * @param userObject
	 *            UserObject
	 * @param sess
	 *            Session
	 * @return R2006Object[]
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R2006Object[] loadEintraege(String schl, String jahr, String bland,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		// Loads the entries visible to the user, narrowed by key, year range and bland. Each
		// parameter adds a condition only when BasicFunktionBean.isNotEmpty accepts it, and all
		// added conditions are combined with AND.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (userObject != null && sess != null) {
			Criteria criteria = null;
			List result = null;
			R2006Object[] list = null;
			try {
				log.debug("Daten aus Tabelle 'r2006' mit Schl " + schl
						+ " bzw. Jahr " + jahr + " bzw. Bland " + bland
						+ " werden geladen");
				criteria = sess.createCriteria(R2006Object.class);
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				// LIKE without wildcards matches the exact schl value; a caller may pass % or _ to
				// match patterns.
				if (BasicFunktionBean.isNotEmpty(schl))
					criteria.add(Restrictions.like("id.schl", schl));
				// Keeps rows whose range contains jahr, with a missing bound treated as open.
				// Example: jahr "2010" keeps a row with jahrvon "2005" and jahrbis null, but drops
				// one with jahrbis "2008". Note that jahrvon belongs to the id and jahrbis does
				// not.
				if (BasicFunktionBean.isNotEmpty(jahr))
					criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")), Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
				// Example: bland "05" keeps rows with bland "05", with "00", or with no bland, so
				// the general "00" rows always accompany the requested land.
				if (BasicFunktionBean.isNotEmpty(bland))
					criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
					criteria.addOrder(Order.asc("id.schl"));
				// With no optional condition added, this returns every row that whereReferenzDaten
				// lets through.
				result = criteria.list();
				if (result != null) {
					list = (R2006Object[]) result.toArray(new R2006Object[result.size()]);
				}
				log.debug("Daten aus Tabelle 'r2006' mit Schl " + schl
						+ " bzw. Jahr " + jahr + " bzw. Bland " + bland
						+ " erfolgreich geladen");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw (e);
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw (ex);
			}
			log.debug("Rückgabeparameter <- " + list);
			return (list);
		} else {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess ("
					+ sess + ") nicht korrekt");
			throw (new ParameterException("Methodenparameter userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt"));
		}
	}

	/**
	 * Eintrag filtern
	 * 
	 * @param list
	 *            R2006Object[]
	 * @param schl
	 *            String
	 * @param jahr
	 *            String
	 * @param bland
	 *            String
	 * @return R2006Object
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws Exception
	 */
	public R2006Object filterEintraege(R2006Object[] list, String schl, String jahr,
			String bland) throws ParameterException, ApplicationException, Exception {
		// Scans an already loaded array in memory and returns the first entry matching every given
		// non-empty criterion, or null if none matches. Because the first hit wins, the order of
		// the array decides which of several matching entries is returned.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		// A null array is a parameter error, while an empty array simply yields null.
		if (list != null) {
			R2006Object item = null;
			boolean isCorrect = false;
			for (int i = 0; i < list.length; i++) {
				// If schl, jahr and bland are all empty, no entry enters this block, so the method
				// returns null rather than the first entry.
				if (list[i] != null
						&& list[i].getId() != null
						&& (BasicFunktionBean.isNotEmpty(schl)
								|| BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean
								.isNotEmpty(bland))) {
					isCorrect = true;
					// schl must match exactly through equals here, unlike the LIKE comparison used
					// in the database query.
					if (isCorrect
							&& BasicFunktionBean.isNotEmpty(schl)
							&& (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl
									.equals(list[i].getId().getSchl()))) {
						isCorrect = false;
					}
					// Years are compared as integers through convertInt. Example: jahr "2010"
					// against jahrvon "2005" and jahrbis "2008" passes the lower bound but fails
					// the upper one (2010 > 2008), so the entry is rejected.
					if (isCorrect
							&& BasicFunktionBean.isNotEmpty(jahr)
							&& (((!BasicFunktionBean.isNotEmpty(list[i].getId()
									.getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean
									.convertInt(list[i].getId().getJahrvon())) && (!BasicFunktionBean
									.isEmpty(list[i].getId().getJahrvon()))) || ((!BasicFunktionBean
									.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean
									.convertInt(jahr) > BasicFunktionBean
									.convertInt(list[i].getJahrbis())) && (!BasicFunktionBean
									.isEmpty(list[i].getJahrbis()))))) {
						isCorrect = false;
					}
					// An entry passes when its bland equals the requested one or is "00". Example:
					// bland "05" keeps entries with "05" or "00" and rejects one with "07".
					if (isCorrect
							&& BasicFunktionBean.isNotEmpty(bland)
							&& ((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland())
									|| (!bland.equals(list[i].getId().getBland()) && !"00"
											.equals(list[i].getId().getBland()))) && (!BasicFunktionBean
									.isEmpty(list[i].getId().getBland())))) {
						isCorrect = false;
					}
					// The loop stops at the first entry that survived all three checks.
					if (isCorrect) {
						item = list[i];
						break;
					}
				}
			}
			// null here means either that no entry matched or that every criterion was empty.
			log.debug("Rückgabeparameter <- " + item);
			return (item);
		} else {
			// Only a null array reaches this branch; null entries inside the array are skipped by
			// the loop instead.
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw (new ParameterException("Methodenparameter list (" + list
					+ ") nicht korrekt"));
		}
	}

}
