/*
 * Loads, updates, inserts and deletes R2005Object rows in the "r2005" table through Hibernate
 * Criteria, and picks matching entries from a loaded array. Each database operation has two
 * overloads. The one without a Session opens its own session and transaction, calls the overload
 * that takes a Session, then commits or rolls back and always closes the session. The Session
 * overloads do the work inside the caller's transaction and never commit, so several of them can
 * share one transaction. Every Criteria read is narrowed by SQLBerechtigungBean.whereReferenzDaten
 * for the given user, and updates and deletes read through loadEintrag first. Constants flags
 * choose the commit style, flushing, clearing, result ordering and how the modification date is
 * set.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R2005IdObject;
import de.renrorel.bube.referenz.object.R2005Object;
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
 * Holds no instance state apart from the static loggers, so one instance can serve many calls.
 * Each call's session lives only in its own local variables.
 */
public class R2005Bean implements Serializable {

	private static final long serialVersionUID = -6676219027844226052L;

	private static final Logger log = Logger.getLogger(R2005Bean.class);
	/**
	 * Transaction start, end and rollback, and every Hibernate error, go to this named logger,
	 * while method flow and general errors go to the class logger.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Used only in log and exception texts. The queries address the mapped entity class
	 * R2005Object, so renaming this constant does not change which table is read.
	 */
	public static final String DATATABLE = "r2005";

	/**
	 * Self-contained read of one row in its own transaction. A null id or user fails with
	 * ParameterException before any session is opened. The inner loadEintrag throws when no row is
	 * found, so a normal return always carries a loaded object.
	 */
	public R2005Object loadEintrag(R2005IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (id != null && userObject != null) {
			// zunächst muß Datenbanksession erzeugt werden
			Session sess = null;
			Transaction trx = null;
			R2005Object item = null;

			try {
				database.info("Beginn der Datenbank-Transaktion");
				// Both steps sit in their own try, so a failure here is logged and rethrown before
				// the commit/rollback block and its finally are reached.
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
				item = this.loadEintrag(id, userObject, sess);

				// commit Datenbankschreibprozess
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
					// rollback Datenbankschreibprozess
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
					// rollback Datenbankschreibprozess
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
			log.debug("Rückgabeparameter <- " + item);
			return item;

		}
		else {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Updates an existing row in its own transaction. The inner call loads the row first, so a
	 * missing row, or one the user restriction hides, ends in a rollback and an
	 * ApplicationException.
	 */
	public void saveEintrag(R2005Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (item != null && userObject != null) {
			// zunächst muß Datenbanksession erzeugt werden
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
				// Commit happens only after the inner update has returned, so a failure inside it
				// never leaves a half-written change committed.
				this.saveEintrag(item, userObject, sess);

				// commit Datenbankschreibprozess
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
					// rollback Datenbankschreibprozess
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
					// rollback Datenbankschreibprozess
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
		else {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Inserts a new row in its own transaction. Setup, commit, rollback and close follow the same
	 * sequence as the other wrappers.
	 */
	public void addEintrag(R2005Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (item != null && userObject != null) {
			// zunächst muß Datenbanksession erzeugt werden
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
				// A duplicate key may only show up when the insert reaches the database, at the
				// flush inside the call or at this commit. Either way it lands in the rollback
				// branches below.
				this.addEintrag(item, userObject, sess);

				// commit Datenbankschreibprozess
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
					// rollback Datenbankschreibprozess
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
					// rollback Datenbankschreibprozess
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
		else {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Deletes one row by key in its own transaction. The inner call throws ApplicationException if
	 * loadEintrag finds nothing, and that leads to a rollback.
	 */
	public void deleteEintrag(R2005IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (id != null && userObject != null) {
			// zunächst muß Datenbanksession erzeugt werden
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
				this.deleteEintrag(id, userObject, sess);

				// commit Datenbankschreibprozess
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
					// rollback Datenbankschreibprozess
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
					// rollback Datenbankschreibprozess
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
		else {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Read-only query wrapped in a transaction like the writes. The commit here only ends that
	 * transaction. It returns the array built by the Session overload with the same flags.
	 */
	public R2005Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (userObject != null) {
			// zunächst muß Datenbanksession erzeugt werden
			Session sess = null;
			Transaction trx = null;
			R2005Object[] list = null;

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
				list = this.loadEintraege(bland00, blandUser, userObject, sess);

				// commit Datenbankschreibprozess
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
					// rollback Datenbankschreibprozess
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
					// rollback Datenbankschreibprozess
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
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Deletes every row matched by the two flags in one transaction. If any single delete fails,
	 * all deletes already done in this call are rolled back together.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (userObject != null) {
			// zunächst muß Datenbanksession erzeugt werden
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
				this.deleteEintraege(bland00, blandUser, userObject, sess);

				// commit Datenbankschreibprozess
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
					// rollback Datenbankschreibprozess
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
					// rollback Datenbankschreibprozess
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
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Query by key parts and year in its own transaction. Null or empty arguments add no
	 * restriction, so passing all three as null returns every row that the user restriction
	 * admits.
	 */
	public R2005Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (userObject != null) {
			// zunächst muß Datenbanksession erzeugt werden
			Session sess = null;
			Transaction trx = null;
			R2005Object[] list = null;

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
				list = this.loadEintraege(schl, jahr, bland, userObject, sess);

				// commit Datenbankschreibprozess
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
					// rollback Datenbankschreibprozess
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
					// rollback Datenbankschreibprozess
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
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Works inside the caller's session and never commits. It builds a Criteria on the entity,
	 * narrows it with the user restriction, adds the primary-key condition and expects at most one
	 * row back.
	 */
	public R2005Object loadEintrag(R2005IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (id != null && userObject != null && sess != null) {
			Criteria criteria = null;
			R2005Object item = null;

			try {
				// laden des Uniqueobjects
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");
				criteria = sess.createCriteria(R2005Object.class);
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				// idEq compares the whole composite key object, so every key part must be set in
				// id for a match.
				criteria.add(Restrictions.idEq(id));
				item = (R2005Object) criteria.uniqueResult();
				// A row that exists but is excluded by whereReferenzDaten looks the same here as a
				// missing row, and both raise ApplicationException.
				if (item == null || !id.equals(item.getId())) {	// zusätzliche Überprüfung kann unter Umständen weggelassen werden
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
		else {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Updates by loading the persistent row in this session and copying the non-key fields onto
	 * it. The key parts are never copied, so changing a key needs a delete followed by an add.
	 */
	public void saveEintrag(R2005Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (item != null && userObject != null && sess != null) {
			R2005Object itemValue = null;

			try {
				log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");

				// laden des Uniqueobjects, damit dieses mit Updatebefehl behandelt
				// werden kann
				itemValue = this.loadEintrag(item.getId(), userObject, sess);
				// loadEintrag already throws when nothing is found, so this check guards only
				// against a null return.
				if (itemValue == null) {
					log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				}
				// The fields copied here are refpstf, refmed, schwellw, jahrbis, aenddat and
				// maxwert. A field added to R2005Object stays unchanged on update until a setter
				// call for it is added here.
				itemValue.setRefpstf(item.getRefpstf());
				itemValue.setRefmed(item.getRefmed());
				itemValue.setSchwellw(item.getSchwellw());
				itemValue.setJahrbis(item.getJahrbis());
				// The system time wins when the flag is set or the caller gave no date. For
				// example, with the flag off and a date given, that date is stored; with the flag
				// off and null, the current time is stored.
				if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
					itemValue.setAenddat(new Date());
				}
				else {
					itemValue.setAenddat(item.getAenddat());
				}
				itemValue.setMaxwert(item.getMaxwert());
				// itemValue already belongs to this session through the load above, so update
				// works on that same instance and does not attach a second copy with the same key.
				sess.update(itemValue);

				// Flushing sends the SQL now, so a database error surfaces inside this try and is
				// logged here rather than at commit. Clearing detaches every object in the
				// session, including objects loaded earlier by the caller in the same session.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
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
		else {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Inserts a copy of item, taking its key and fields. Unlike update and delete, it does no
	 * existence check and does not apply the user restriction.
	 */
	public void addEintrag(R2005Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (item != null && userObject != null && sess != null) {
			// A new instance is built and saved, so the caller's item itself is never attached to
			// the session.
			R2005Object itemValue = new R2005Object();

			try {
				log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
				itemValue.setId(item.getId());
				itemValue.setRefpstf(item.getRefpstf());
				itemValue.setRefmed(item.getRefmed());
				itemValue.setSchwellw(item.getSchwellw());
				itemValue.setJahrbis(item.getJahrbis());
				if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
					itemValue.setAenddat(new Date());
				}
				else {
					itemValue.setAenddat(item.getAenddat());
				}
				itemValue.setMaxwert(item.getMaxwert());
				// save takes the key that was copied from item. If item's id is null, the outcome
				// depends on the entity's id mapping, which this method does not handle.
				sess.save(itemValue);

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
		else {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Deleting needs the persistent instance, so the row is loaded first. That load applies the
	 * user restriction and throws ApplicationException before any delete happens if the row is
	 * missing.
	 */
	public void deleteEintrag(R2005IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (id != null && userObject != null && sess != null) {
			R2005Object itemValue = null;

			try {
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");

				// laden des Uniqueobjects, damit dieses mit Deletebefehl behandelt
				// werden kann
				itemValue = this.loadEintrag(id, userObject, sess);
				sess.delete(itemValue);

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
		else {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Works inside the caller's session and never commits. On top of the user restriction it
	 * builds an OR group over the bland key part, selected by the two flags.
	 */
	public R2005Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (userObject != null && sess != null) {
			Criteria criteria = null;
			List result = null;
			R2005Object[] list = null;

			try {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
				criteria = sess.createCriteria(R2005Object.class);
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				// Example: with both flags set and user land "05", the group reads (bland like
				// "00" or bland is null) or bland like "05". Like on these plain values works as
				// an exact match.
				Disjunction blandOr = Restrictions.disjunction();
				// Both flags add alternatives that are combined with OR, so setting both widens the
				// result. With neither flag only the permission restriction from whereReferenzDaten
				// applies.
				if (bland00) {
					blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
				}
				if (blandUser) {
					if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
						blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
					}
					else {
						blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
					}
				}
				// The group is added only when at least one flag has put an alternative into it,
				// so it is never attached empty.
				if (bland00 || blandUser) criteria.add(blandOr);
				// Without the flag, the order of the results depends on the database.
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}
				// An empty result gives a zero-length array, not null. The array stays null only
				// if list() itself returns null.
				result = criteria.list();
				if (result != null) {
					list = (R2005Object[]) result.toArray(new R2005Object[result.size()]);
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
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Loads the rows matching the same flags, then deletes them one by one in the caller's
	 * session. Entries with a null id are skipped.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (userObject != null && sess != null) {
			R2005Object[] list = null;

			try {
				list = this.loadEintraege(bland00, blandUser, userObject, sess);
				if (list != null) {
					for (int i = 0; i < list.length; i++) {
						if (list[i] != null && list[i].getId() != null) {
							log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gelöscht");
							// Each delete reloads its row by id, so it still works when the clear
							// flag has detached the loaded array entries after an earlier delete.
							// The first failure stops the loop and is rethrown, leaving the
							// earlier deletes to the caller's rollback.
							this.deleteEintrag(list[i].getId(), userObject, sess);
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
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Works inside the caller's session and never commits. Each non-empty argument adds one
	 * condition joined by AND to the user restriction. Null or empty arguments are skipped.
	 */
	public R2005Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (userObject != null && sess != null) {
			Criteria criteria = null;
			List result = null;
			R2005Object[] list = null;

			try {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
				criteria = sess.createCriteria(R2005Object.class);
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				if (BasicFunktionBean.isNotEmpty(schl)) {
					// A like on schl treats any wildcard characters in the argument as a pattern.
					// Without wildcards it is an exact match.
					criteria.add(Restrictions.like("id.schl", schl));
				}
				if (BasicFunktionBean.isNotEmpty(jahr)) {
					// A row matches when jahrvon <= jahr or jahrvon is null, and jahrbis >= jahr
					// or jahrbis is null. For example, jahr "2010" with jahrvon "2005" and jahrbis
					// null matches.
					criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")), Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
				}
				if (BasicFunktionBean.isNotEmpty(bland)) {
					// The given state, the value "00" and null all match. For example, bland "05"
					// returns rows with "05", "00" or no bland, but not rows with "07".
					criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
				}
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}
				result = criteria.list();
				if (result != null) {
					list = (R2005Object[]) result.toArray(new R2005Object[result.size()]);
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
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Searches an already loaded array in memory, with no database access, and returns the first
	 * entry that fits all non-empty criteria. It returns null when nothing fits or when all three
	 * criteria are empty. A null array fails with ParameterException. Because the first fit wins,
	 * the order of the input array decides between several candidates.
	 */
	public R2005Object filterEintraege(R2005Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		if (list != null) {
			R2005Object item = null;

			boolean isCorrect = false;
			for (int i = 0; i < list.length; i++) {
				if (list[i] != null && list[i].getId() != null) {
					// If no criterion is given, no entry can be chosen, so the loop ends without a
					// result. Otherwise isCorrect is reset to true for each entry and each set
					// criterion can clear it.
					if (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland)) {
						isCorrect = true;
						// schl must be non-empty on the entry and equal the argument exactly.
						// Unlike the Criteria query, an empty schl on the entry never counts as a
						// wildcard.
						if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
							if (!(BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) && schl.equals(list[i].getId().getSchl()))) {
								isCorrect = false;
							}
						}
						if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
							// Since && binds tighter than ||, the entry fails when a non-empty
							// jahrvon is greater than jahr, or a non-empty jahrbis is less than
							// jahr. Years are compared as integers from convertInt. Example: jahr
							// "2008" with jahrvon "2010" fails; with jahrvon "2005" and empty
							// jahrbis it passes.
							if ((!(BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) && BasicFunktionBean.convertInt(jahr) >= BasicFunktionBean.convertInt(list[i].getId().getJahrvon()))) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())
									|| (!(BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) && BasicFunktionBean.convertInt(jahr) <= BasicFunktionBean.convertInt(list[i].getJahrbis()))) && !BasicFunktionBean.isEmpty(list[i].getJahrbis())) {
								isCorrect = false;
							}
						}
						if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
							// The entry passes when its bland is empty, equals the argument, or is
							// "00". For example, the argument "05" accepts "05", "00" and empty,
							// and rejects "07".
							if (!(BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) && (bland.equals(list[i].getId().getBland()) || "00".equals(list[i].getId().getBland()))) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
								isCorrect = false;
							}
						}
						// An entry reaches this point only if every criterion that was given left
						// isCorrect true. The break keeps the first such entry, and later entries
						// are not checked.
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
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}
	}

}
