/*
 * Reads and writes rows of the r2013 table through Hibernate Criteria and session calls. Each
 * database operation comes in two forms. The public transaction method opens its own session and
 * transaction, calls the session-taking variant, then commits or rolls back and closes the
 * session. The session-taking variant does the actual query or persistence work inside a caller's
 * session, so several steps can share one transaction. Every query starts from
 * SQLBerechtigungBean.whereReferenzDaten for the current user, and save and delete go through
 * loadEintrag, so a row hidden by that restriction fails the same way as a missing one;
 * filterEintraege only scans an array already in memory.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R2013IdObject;
import de.renrorel.bube.referenz.object.R2013Object;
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
 * All fields are static, so instances hold no state of their own and one instance can serve any
 * number of calls or threads.
 */
public class R2013Bean implements Serializable {


	private static final long serialVersionUID = -745112715369189626L;

	/**
	 * logging
	 */
	private static final Logger log = Logger.getLogger(R2013Bean.class);
	/**
	 * Session and transaction lifecycle messages, Hibernate errors and commit-phase failures go to
	 * the separate "database" logger, while parameter and general failures go to the class logger.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * the table for database data
	 */
	public static final String DATATABLE = "r2013";
	
	
	
	/**
	 * =======================================================================================
	 * R2013 Bean - methods with database
	 * -----------------------------------------------------------------------------
	 * this methods work with any hibernate-exceptions and any exceptions
	 * =======================================================================================
	 */
	
	/**
	 * final method to load Eintrag
	 *
	 * @param id the primary key of the database object to load
	 * @param userObject the current user
	 * @return the R2013 object
	 *
	 * @throws Exception method failure
	 */
	public R2013Object loadEintrag(R2013IdObject id,
			                       UserObject userObject) throws ParameterException,
                                                                 HibernateException,
                                                                 Exception {
		// Wraps loadEintrag(id, userObject, sess) in its own session; the read is still committed
		// so the transaction is ended before the session is closed in the finally block.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// precondition
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		R2013Object item = null;

		// Opening the session and transaction has its own try so that a failure here is logged and
		// rethrown without any rollback attempt, because no transaction has begun yet.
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
			// main method
			item = loadEintrag(id, userObject, sess);

			// final commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				// CONFIG_HIBERNATE_SESSION_GETTRANSACTION chooses whether to commit through the
				// session's current transaction or through the trx handle from beginTransaction;
				// the rollback branches test the same flag, so commit and rollback always act
				// through the same path.
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			// HibernateException is caught before Exception because it is a RuntimeException that
			// the generic branch would otherwise take. Both branches roll back and rethrow the
			// caught exception, but if the rollback itself throws, that rollback exception is
			// rethrown instead.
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
			// Runs after commit and after rollback alike; an exception from close propagates from
			// here and replaces any exception that is already being thrown.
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

		// Reached only after a successful commit, so item is the row that loadEintrag found and
		// never null, because the session variant throws when nothing matches.
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}


	/**
	 * final transaction method to save Eintrag
	 *
	 * @param item the object to modify
	 * @param userObject the current user
	 * @throws Exception method failure
	 */
	public void saveEintrag(R2013Object item,
			                UserObject userObject) throws ParameterException,
			                                              HibernateException,
			                                              Exception {
		// Opens a session and a transaction around saveEintrag(item, userObject, sess), which
		// reloads the stored row and copies the caller's values onto it, so the load and the
		// update commit or roll back together.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// precondition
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
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		// The session-taking variant may flush and clear the session itself, depending on
		// configuration, before the commit below is reached.
		try {
			// main method
			saveEintrag(item, userObject, sess);

			// final commit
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


	/**
	 * final transaction method to add Eintrag
	 *
	 * @param item the object to add
	 * @param userObject the current user
	 * @throws Exception method failure
	 */
	public void addEintrag(R2013Object item,
			               UserObject userObject) throws ParameterException,
                                                         HibernateException,
                                                         Exception {
		// Opens a session and a transaction around addEintrag(item, userObject, sess); a
		// constraint error is raised either at the flush in that method or at the commit here, and
		// in both cases the rollback branch handles it.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// precondition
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
			// main method
			addEintrag(item, userObject, sess);

			// final commit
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


	/**
	 * final transaction method to delete Eintrag
	 *
	 * @param id the primary key of the database object to delete
	 * @param userObject the current user
	 * @throws Exception method failure
	 */
	public void deleteEintrag(R2013IdObject id,
			                  UserObject userObject) throws ParameterException,
                                                            HibernateException,
                                                            Exception {
		// Opens a session and a transaction around deleteEintrag(id, userObject, sess); a missing
		// or restricted row raises ApplicationException there, which lands in the generic catch
		// and rolls back.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// precondition
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}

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
			// main method
			deleteEintrag(id, userObject, sess);

			// final commit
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


	/**
	 * final method to load Eintraege
	 *
	 * @param bland00 if true the Bland 00 objects are considered
	 * @param blandUser if true the Bland User objects are considered
	 * @param userObject the current user
	 *
	 * @return the Array of the R2013 Objects
	 *
	 * @throws Exception method failure
	 */
	public R2013Object[] loadEintraege(boolean bland00,
			                           boolean blandUser,
			                           UserObject userObject) throws ParameterException,
                                                                     HibernateException,
                                                                     Exception {
		// Opens a session and a transaction around the flag-based query; the result array comes
		// from the session variant and, once the commit succeeds, is returned as it was built.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// precondition
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		R2013Object[] list = null;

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
			// main method
			list = loadEintraege(bland00, blandUser, userObject, sess);

			// final commit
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


	/**
	 * final transaction method to delete Eintraege
	 *
	 * @param bland00 if true the Bland 00 objects are considered
	 * @param blandUser if true the Bland User objects are considered
	 * @param userObject the current user
	 * @throws Exception method failure
	 */
	public void deleteEintraege(boolean bland00,
			                    boolean blandUser,
			                    UserObject userObject) throws ParameterException,
                                                              HibernateException,
                                                              Exception {
		// All rows matched by the flags are deleted inside this single transaction, so a failure
		// on any one of them rolls back every deletion made so far.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// precondition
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
			// main method
			deleteEintraege(bland00, blandUser, userObject, sess);

			// final commit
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


	/**
	 * final method to load Eintraege
	 *
	 * @param schl the regional classification
	 * @param jahr the year from-bis
	 * @param bland the federal state
	 * @param userObject the current user
	 *
	 * @return the Array of the R2013 Objects
	 *
	 * @throws Exception method failure
	 */
	public R2013Object[] loadEintraege(String schl,
		  			                   String jahr,
		  			                   String bland,
			                           UserObject userObject) throws ParameterException,
                                                                     HibernateException,
                                                                     Exception {
		// Opens a session and a transaction around the schl/jahr/bland query; empty or null filter
		// strings only remove the matching restriction, so with all three empty every row the user
		// may see is returned.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// precondition
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		R2013Object[] list = null;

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
			// main method
			list = loadEintraege(schl, jahr, bland, userObject, sess);

			// final commit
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


	
	
	/**
	 * =======================================================================================
	 * Bean methods
	 * -----------------------------------------------------------------------------
	 * this methods work with the current hibernate session
	 * =======================================================================================
	 */
	
	/**
	 * final method to load Eintrag
	 *
	 * @param id the primary key of the database object to load
	 * @param userObject the current user
	 * @param sess the current hibernate session
	 * @return the R2013 object
	 *
	 * @throws Exception method failure
	 */
	public R2013Object loadEintrag(R2013IdObject id,
			                       UserObject userObject,
			                       Session sess) throws ParameterException,
                                                        ApplicationException,
                                                        HibernateException,
                                                        Exception {
		// Builds a Criteria on R2013Object narrowed first by the user's reference-data restriction
		// and then by primary key, so a row outside that restriction is treated exactly like a
		// missing row.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// precondition
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;
		R2013Object item = null;

		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");
			criteria = sess.createCriteria(R2013Object.class);
			// The criteria returned by whereReferenzDaten is kept and extended, so any restriction
			// it adds is combined with the id restriction below.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			criteria.add(Restrictions.idEq(id));

			// With an id restriction uniqueResult yields at most one row, or null when none
			// matches.
			item = (R2013Object)criteria.uniqueResult();

			// Throws instead of returning null, so callers such as saveEintrag and deleteEintrag
			// can rely on getting a loaded row; the id comparison also rejects a result whose key
			// does not equal the one asked for.
			if (item == null || !id.equals(item.getId())) {
				log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
			}

			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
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


	/**
	 * final method to modify Eintrag
	 *
	 * @param item the object to modify
	 * @param userObject the current user
	 * @param sess the current hibernate session
	 * @throws Exception method failure
	 */
	public void saveEintrag(R2013Object item,
			                UserObject userObject,
			                Session sess) throws ParameterException,
                                                     ApplicationException,
                                                     HibernateException,
                                                     Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// precondition
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		R2013Object itemValue = null;

		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");
			// Loads the persistent instance in the same session, so the values copied below are
			// written to the session's own object rather than to the caller's object.
			itemValue = loadEintrag(item.getId(), userObject, sess);

			// loadEintrag already throws when nothing is found, so this check is a second guard
			// that only matters if loadEintrag ever returns null.
			if (itemValue == null) {
				log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
			}
		
            // modify the object in this session (object itemValue) 
			itemValue.setName(item.getName());
			// Only these fields and aenddat are copied; the key is not, so a save can never move a
			// row to a different id.
			itemValue.setOrt(item.getOrt());
			itemValue.setPlz(item.getPlz());
			itemValue.setStrasse(item.getStrasse());
			itemValue.setNr(item.getNr());
			itemValue.setTel(item.getTel());
			itemValue.setFax(item.getFax());
			itemValue.setEmail(item.getEmail());
			itemValue.setJahrbis(item.getJahrbis());
		
			// The change date is the current system time when CONFIG_SETSYSTEMAENDDAT is set or
			// the caller sent no date; otherwise the caller's date is kept. For example, with the
			// flag false and a given aenddat, that value is stored unchanged.
			if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
				itemValue.setAenddat(new Date());
			}
			else {
				itemValue.setAenddat(item.getAenddat());
			}

			// itemValue is already attached to this session, so update only marks it for writing;
			// the SQL itself runs at flush or commit.
			sess.update(itemValue);

			// When flushing is configured, the SQL is executed now, so database errors are raised
			// inside this method and reach its catch blocks instead of surfacing first at commit.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			// Clearing detaches every object in the session, including objects the caller loaded
			// earlier in the same session, so they are no longer tracked afterwards.
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");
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


	/**
	 * final method to add Eintrag
	 *
	 * @param item the object to add
	 * @param userObject the current user
	 * @param sess the currenct hibernate session
	 * @throws Exception method failure
	 */
	public void addEintrag(R2013Object item,
			               UserObject userObject,
			               Session sess) throws ParameterException,
                                                HibernateException,
                                                Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// precondition
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
			
		// A fresh object is filled from item and saved, so the caller's own item is never attached
		// to the session.
		R2013Object itemValue = new R2013Object();

		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
			// The key is taken from the caller; nothing here generates one or checks that the key
			// is free.
			itemValue.setId(item.getId());
			itemValue.setName(item.getName());
			itemValue.setOrt(item.getOrt());
			itemValue.setPlz(item.getPlz());
			itemValue.setStrasse(item.getStrasse());
			itemValue.setNr(item.getNr());
			itemValue.setTel(item.getTel());
			itemValue.setFax(item.getFax());
			itemValue.setEmail(item.getEmail());
			itemValue.setJahrbis(item.getJahrbis());
			
			// Applies the same change-date rule as saveEintrag: the current system time if the
			// flag is set or no date was given, otherwise the caller's date.
			if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
				itemValue.setAenddat(new Date());
			}
			else {
				itemValue.setAenddat(item.getAenddat());
			}

			// Makes the new object persistent in this session; the insert is executed at the flush
			// below when configured, otherwise at commit.
			sess.save(itemValue);

			// Flushing here means a failing insert, for example a duplicate key, raises its error
			// inside this method and is rethrown through the catch blocks below.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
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


	/**
	 * final method to delete Eintrag
	 *
	 * @param id the primary key of the database object
	 * @param userObject the current user
	 * @param sess the current hibernate session
	 *
	 * @throws Exception method failure
	 */
	public void deleteEintrag(R2013IdObject id,
		                      UserObject userObject,
		                      Session sess) throws ParameterException,
                                                   ApplicationException,
                                                   HibernateException,
                                                   Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// precondition
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		R2013Object itemValue = null;

		try {
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");
			// Loading first applies the user restriction and throws ApplicationException for a
			// missing row, so nothing is deleted unless the row is both present and visible to the
			// user.
			itemValue = loadEintrag(id, userObject, sess);

			// Deletes the instance that loadEintrag attached to this session, which is why the row
			// is loaded in the same session first.
			sess.delete(itemValue);

			// Flushing executes the delete immediately, so a failure is raised here rather than
			// later when the caller commits.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich gelöscht");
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


	/**
	 * final method to load Eintraege
	 *
	 * @param bland00 if true the Bland 00 objects are considered
	 * @param blandUser if true the Bland User objects are considered
	 * @param userObject the current user
	 * @param sess the current hibernate session
	 * @return the Array of the R2013 Objects
	 *
	 * @throws Exception method failure
	 */
	@SuppressWarnings("unchecked")
	public R2013Object[] loadEintraege(boolean bland00,
			                           boolean blandUser,
			                           UserObject userObject,
			                           Session sess) throws ParameterException,
                                                            ApplicationException,
                                                            HibernateException,
                                                            Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// precondition
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;
		List result = null;
		R2013Object[] list = null;

		try {
			// Builds the same user-restricted Criteria as loadEintrag, then adds an optional
			// filter on id.bland that depends on the two flags.
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
			criteria = sess.createCriteria(R2013Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

			// Collects the bland alternatives, which are joined with OR, and is added to the
			// criteria only when at least one flag is set.
			Disjunction blandOr = Restrictions.disjunction();
			// Matches rows whose bland is "00" or null; like with a plain value and no wildcard
			// behaves as an equality test.
			if (bland00) {
			    // 00 oder null
                blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), 
                        Restrictions.isNull("id.bland")));
            }
            // The bland00 and blandUser conditions are combined with OR. If both flags are true and
            // the user's land is "05", the "00"/null and "05" rows are returned.
            if (blandUser) {
                // With a filled user land only that land's rows match; without one, every row with
                // a non-null bland other than "00" matches instead.
                if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
                    // gleiches Land wie der Nutzer
                    blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
                }
                else {
                    // nicht 00 und auch nicht null
                    blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), 
                            Restrictions.isNotNull("id.bland")));
                }
            }
			// With both flags false no bland restriction is added at all, so every row the user
			// restriction allows is returned.
			if (bland00 || blandUser) criteria.add(blandOr);
			
			// The order by id.schl is applied only when CONFIG_HIBERNATE_ORDER_LIST is set;
			// otherwise the row order is left to the database.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
			    criteria.addOrder(Order.asc("id.schl"));
			}

			result = criteria.list();

			// An empty result gives a zero-length array, so callers get null only if list itself
			// returned null.
			if (result != null) {
				// Passing a typed array of exactly the result's size makes toArray fill and return
				// that array as R2013Object[].
				list = (R2013Object[])result.toArray(new R2013Object[result.size()]);
			}

			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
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


	/**
	 * final method to delete Eintraege
	 *
	 * @param bland00 if true the Bland 00 objects are considered
	 * @param blandUser if true the Bland User objects are considered
	 * @param userObject the current user
	 * @param sess the current hibernate session
	 * @throws Exception method failure
	 */
	public void deleteEintraege(boolean bland00,
			                   boolean blandUser,
			                   UserObject userObject,
			                   Session sess) throws ParameterException,
                                                    ApplicationException,
                                                    HibernateException,
                                                    Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// precondition
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		R2013Object[] list = null;

		try {
			// Reuses the flag-based query, so exactly the rows loadEintraege would return for the
			// same flags and user are deleted.
			list = loadEintraege(bland00, blandUser, userObject, sess);

			if (list != null) {
			    for (int i = 0; i < list.length; i++) {
                    // Skips null entries and entries without a key; each remaining row is reloaded
                    // by id inside deleteEintrag, so a session clear after one delete does not
                    // affect the rows that follow.
                    if (list[i] != null && list[i].getId() != null) {
                        log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gelöscht");
                        deleteEintrag(list[i].getId(), userObject, sess);
                        log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " erfolgreich gelöscht");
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


	/**
	 * final method to load Eintraege
	 *
	 * @param schl the regional classification
	 * @param jahr the year from-bis
	 * @param bland the federal state
	 * @param userObject the current user
	 * @param sess the current hibernate session
	 * @return the Array of the R2013 Objects
	 *
	 * @throws Exception method failure
	 */
	@SuppressWarnings("unchecked")
	public R2013Object[] loadEintraege(String schl,
	                                   String jahr,
	                                   String bland,
			                           UserObject userObject,
			                           Session sess) throws ParameterException,
                                                            ApplicationException,
                                                            HibernateException,
                                                            Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// precondition
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;
		List result = null;
		R2013Object[] list = null;

		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
			criteria = sess.createCriteria(R2013Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

			// Each of the three filters is applied only when its string is not empty; LIKE means
			// that a % or _ in schl acts as a wildcard instead of being matched literally.
			if (BasicFunktionBean.isNotEmpty(schl)) {
                criteria.add(Restrictions.like("id.schl", schl));
            }
            if (BasicFunktionBean.isNotEmpty(jahr)) {
                // Keeps rows whose validity range contains jahr, where a null id.jahrvon or
                // jahrbis leaves that end of the range open. For example, jahr "2010" matches
                // jahrvon "2005" with jahrbis null, but not jahrvon "2012".
                criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), 
                        Restrictions.isNull("id.jahrvon")), Restrictions.or(Restrictions.ge("jahrbis", jahr), 
                                Restrictions.isNull("jahrbis"))));
            }
            if (BasicFunktionBean.isNotEmpty(bland)) {
                // Keeps rows of the given land together with rows whose bland is "00" or null. For
                // example, bland "05" returns the "05", "00" and null rows but not the "07" rows.
                criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), 
                            Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
            }
			
			// Same optional ordering by id.schl as the flag-based query.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
			    criteria.addOrder(Order.asc("id.schl"));
			}

			result = criteria.list();

			if (result != null) {
				list = (R2013Object[])result.toArray(new R2013Object[result.size()]);
			}

			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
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
	

	/**
     * filter method to load Eintraege, this method passes through a 
	 * list of R2013 objects - none hibernate or database action is made
	 *
	 * @param schl the regional classification
     * @param jahr the year from-bis
     * @param bland the federal state
	 *
	 * @return the first matching R2013Object
	 *
	 * @throws Exception method failure
	 */
    public R2013Object filterEintraege(R2013Object[] list,
                                       String schl,
                                       String jahr,
                                       String bland) throws ParameterException,
                                                            ApplicationException,
                                                            Exception {
        // Works only on the given array, with no database access, and returns the first entry that
        // passes every filter that is filled, or null if none passes.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> list: " + list);
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);

        // precondition
        if (list == null) {
            log.warn("Methodenparameter list (" + list + ") nicht korrekt");
            throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
        }

        R2013Object item = null;
        boolean isCorrect = false;

        for (int i = 0; i < list.length; i++) {
            // Entries are tested only when at least one of schl, jahr and bland is filled, so with
            // all three empty the loop never selects anything and null is returned.
            if (list[i] != null && list[i].getId() != null && (BasicFunktionBean.isNotEmpty(schl) ||
                    BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
                // Each entry starts as a match, and each of the following checks can clear the
                // flag; the isCorrect guard skips the later checks once one has failed.
                isCorrect = true;

                // Unlike the LIKE in the query, schl must equal the entry's schl exactly, and an
                // entry whose own schl fails isNotEmpty is dropped.
                if (isCorrect && BasicFunktionBean.isNotEmpty(schl) && (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || 
	                                !schl.equals(list[i].getId().getSchl()))) {
	                isCorrect = false;
	            }
	            // The entry is dropped when its jahrvon passes the isEmpty check and either fails
	            // isNotEmpty or converts through convertInt to more than jahr, or when the same
	            // applies to its jahrbis converting to less than jahr; so a jahrvon above jahr or
	            // a jahrbis below it excludes the entry.
	            if (isCorrect && BasicFunktionBean.isNotEmpty(jahr) &&
	                                (((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) ||
	                                    BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon()))) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()) ||
	                                (!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) ||
                                        BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis()))) {
	                isCorrect = false;
	            }
	            // The entry is dropped when its bland passes the isEmpty check and either fails
	            // isNotEmpty or is neither equal to bland nor "00". For example, with bland "05",
	            // entries "05" and "00" are kept and an entry "07" is dropped.
	            if (isCorrect && BasicFunktionBean.isNotEmpty(bland) && 
	            		(!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || 
	            				(!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()))) && 
	            				!BasicFunktionBean.isEmpty(list[i].getId().getBland())){
                    isCorrect = false;
                }

	            // Stops at the first entry that passes, so when several match, the order of the
	            // array decides which one is returned.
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
