/*
 * Loads, saves, adds and deletes R1009Object rows through Hibernate. Each operation has two forms.
 * The form without a Session opens its own session and transaction, calls the matching Session
 * form, and commits. On failure it rolls back and rethrows, and it closes the session in every
 * case. The Session forms work on a session the caller supplies and leave commit and close to the
 * caller, so several of them can share one transaction. Every query first passes its Criteria
 * through SQLBerechtigungBean.whereReferenzDaten with the user, and save and delete reach rows
 * only through these queries, while filterEintraege searches an already loaded array in memory.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1009IdObject;
import de.renrorel.bube.referenz.object.R1009Object;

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

public class R1009Bean implements java.io.Serializable {

	private static final long serialVersionUID = 7147958771211180868L;
	
	/**
	 * Klassen-Logger für Messages
	 */
	private static final Logger log = Logger.getLogger(R1009Bean.class);
	/**
	 * Separate logger named "database": it takes the transaction start, commit, rollback and
	 * Hibernate error messages, while the class logger takes parameter tracing and general errors.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Within this class the table name only appears in log and exception texts; the queries
	 * themselves are built on R1009Object.class.
	 */
	public static final String DATATABLE = "r1009";

	/**
	 * Lädt einen bestimmten Datensatz, der durch den id beschrieben wird, aus
	 * der Datenbank <br>
	 * 
	 * 
	 * 
	 * @param id {@link R1009IdObject}
	 * @param userObject {@link UserObject}
	 * @return {@link R1009Object}
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1009Object loadEintrag(R1009IdObject id, UserObject userObject)
			throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Both arguments must be non-null; otherwise no session is opened and a ParameterException
		// is thrown from the else branch.
		if (id != null && userObject != null) {

			Session sess = null;
			Transaction trx = null;
			R1009Object item = null;

			try {
				database.info("Beginn der Datenbank-Transaktion");
				// Opening the session and beginning the transaction are in their own try, so a
				// failure here is only logged and rethrown: there is no transaction to roll back
				// yet and the finally that closes the session belongs to the next try.
				sess = de.renrorel.bube.commons.hibernate.HibernateSessionFactory
						.getSession();
				trx = sess.beginTransaction();
			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				throw ex;
			}

			try {
				// The delegate runs inside the transaction just begun. The commit is in the same
				// try, so a commit failure is handled by the rollback branches below just like a
				// failed query.
				item = loadEintrag(id, userObject, sess);

				// The configuration flag only chooses how the transaction is reached: through the
				// session's current transaction or through the trx reference kept from
				// beginTransaction above.
				if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				// A rollback that itself throws is rethrown at once, so the caller then sees the
				// rollback exception and not the original e.
				try {
					if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				// After a successful rollback the original exception is rethrown unchanged, so
				// callers can still tell Hibernate failures from an ApplicationException raised by
				// the delegate.
				throw e;
			} catch (Exception ex) {
				database.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				try {
					if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				// The session is closed on success and failure alike. An exception from close is
				// thrown out of finally and so replaces any exception already leaving the method.
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden ("
								+ e + ")");
						throw e;
					}
				}
			}
			// The item is returned after its session has closed, so the caller gets a detached
			// object.
			log.debug("Rückgabeparameter <- " + item);
			return item;
		} else {
			// Reached when id or userObject is null; the warning and the exception carry both
			// values so the missing one can be seen.
			log.warn("Methodenparameter id (" + id + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Speichert einen bestimmten Datensatz in der Datenbank <br>
	 * 
	 * 
	 * 
	 * @param item
	 *            {@link R1009Object}
	 * @param userObject {@link UserObject}
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(R1009Object item, UserObject userObject)
			throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Uses the same open, commit, rollback and close sequence as loadEintrag(id, userObject);
		// only the delegate and the missing return value differ.
		if (item != null && userObject != null) {

			Session sess = null;
			Transaction trx = null;

			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = de.renrorel.bube.commons.hibernate.HibernateSessionFactory
						.getSession();
				trx = sess.beginTransaction();
			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				throw ex;
			}

			try {
				// The update and any configured flush happen inside this transaction, so a
				// database error from the update is rolled back here before it reaches the caller.
				saveEintrag(item, userObject, sess);

				if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				try {
					if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex) {
				database.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				try {
					if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden ("
								+ e + ")");
						throw e;
					}
				}
			}
			log.debug("Methodenende");
		} else {
			// Reached when item or userObject is null; nothing has been opened at that point.
			log.warn("Methodenparameter item (" + item + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Fügt einen bestimmten Datensatz in die Datenbank hinzu <br>
	 * 
	 * 
	 * 
	 * @param item
	 *            {@link R1009Object}
	 * @param userObject {@link UserObject}
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void addEintrag(R1009Object item, UserObject userObject)
			throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Uses the same transaction handling as saveEintrag(item, userObject), with addEintrag as
		// the delegate.
		if (item != null && userObject != null) {

			Session sess = null;
			Transaction trx = null;

			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = de.renrorel.bube.commons.hibernate.HibernateSessionFactory
						.getSession();
				trx = sess.beginTransaction();
			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				throw ex;
			}

			try {
				// The insert commits only together with the transaction below; on any failure the
				// new row is rolled back.
				addEintrag(item, userObject, sess);

				if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				try {
					if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex) {
				database.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				try {
					if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden ("
								+ e + ")");
						throw e;
					}
				}
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter item (" + item + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Löscht einen bestimmten Datensatz, der durch den id beschrieben wird, aus
	 * der Datenbank <br>
	 * 
	 * 
	 * 
	 * @param id {@link R1009IdObject}
	 * @param userObject {@link UserObject}
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(R1009IdObject id, UserObject userObject)
			throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Uses the same transaction handling as the other wrappers; the id selects a single row to
		// delete.
		if (id != null && userObject != null) {

			Session sess = null;
			Transaction trx = null;

			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = de.renrorel.bube.commons.hibernate.HibernateSessionFactory
						.getSession();
				trx = sess.beginTransaction();
			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				throw ex;
			}

			try {
				// The delegate loads the row before deleting it, so an unknown id ends in an
				// ApplicationException, which leads to a rollback and is rethrown here.
				deleteEintrag(id, userObject, sess);

				if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				try {
					if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex) {
				database.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				try {
					if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden ("
								+ e + ")");
						throw e;
					}
				}
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter id (" + id + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Lädt ein bestimmtes Array, das durch die Bland00 bzw. BlandUser
	 * beschrieben wird, aus der Datenbank <br>
	 * 
	 * 
	 * 
	 * @param bland00
	 *            boolean
	 * @param blandUser
	 *            boolean
	 * @param userObject {@link UserObject}
	 * @return {@link R1009Object}[]
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1009Object[] loadEintraege(boolean bland00, boolean blandUser,
			UserObject userObject) throws ParameterException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Only userObject is checked here; the two boolean flags always have a value, and the
		// filter they build is described at the Session form.
		if (userObject != null) {

			Session sess = null;
			Transaction trx = null;
			R1009Object[] list = null;

			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = de.renrorel.bube.commons.hibernate.HibernateSessionFactory
						.getSession();
				trx = sess.beginTransaction();
			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				throw ex;
			}

			try {
				// The read still runs inside a transaction that is committed, using the same
				// commit and rollback handling as the writing methods.
				list = loadEintraege(bland00, blandUser, userObject, sess);

				if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				try {
					if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex) {
				database.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				try {
					if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden ("
								+ e + ")");
						throw e;
					}
				}
			}
			log.debug("Rückgabeparameter <- " + list);
			// The array holds objects that are detached once the session has closed in finally.
			return list;
		} else {
			log.warn("Methodenparameter userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") nicht korrekt");
		}
	}

	/**
	 * Löscht alle Datensätze, die durch Bland00 bzw. BlandUser beschrieben
	 * werden, aus der Datenbank <br>
	 * 
	 * 
	 * 
	 * @param bland00
	 *            boolean
	 * @param blandUser
	 *            boolean
	 * @param userObject {@link UserObject}
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser,
			UserObject userObject) throws ParameterException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Only userObject must be non-null. With both flags false the Session form deletes every
		// row visible to the user.
		if (userObject != null) {

			Session sess = null;
			Transaction trx = null;

			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = de.renrorel.bube.commons.hibernate.HibernateSessionFactory
						.getSession();
				trx = sess.beginTransaction();
			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				throw ex;
			}

			try {
				// All deletions of the loop run in this one transaction, so a failure on any row
				// rolls back the rows already deleted before it.
				deleteEintraege(bland00, blandUser, userObject, sess);

				if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				try {
					if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex) {
				database.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				try {
					if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden ("
								+ e + ")");
						throw e;
					}
				}
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") nicht korrekt");
		}
	}

	/**
	 * Lädt ein bestimmtes Array, das durch die Schl beschrieben wird, aus der
	 * Datenbank <br>
	 * 
	 * 
	 * 
	 * @param schl
	 *            String
	 * @param jahr
	 *            String
	 * @param bland
	 *            String
	 * @param userObject {@link UserObject}
	 * @return {@link R1009Object}[]
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1009Object[] loadEintraege(String schl, String jahr, String bland,
			UserObject userObject) throws ParameterException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Any of schl, jahr and bland may be null or empty; each such value just adds no
		// restriction in the Session form.
		if (userObject != null) {

			Session sess = null;
			Transaction trx = null;
			R1009Object[] list = null;

			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = de.renrorel.bube.commons.hibernate.HibernateSessionFactory
						.getSession();
				trx = sess.beginTransaction();
			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				throw ex;
			}

			try {
				// Same transaction wrapping as the flag-based loadEintraege; only the filter
				// arguments differ.
				list = loadEintraege(schl, jahr, bland, userObject, sess);

				if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				try {
					if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex) {
				database.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				try {
					if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden ("
								+ e + ")");
						throw e;
					}
				}
			}
			log.debug("Rückgabeparameter <- " + list);
			return list;
		} else {
			log.warn("Methodenparameter userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") nicht korrekt");
		}
	}

	/**
	 * Lädt einen bestimmten Datensatz, der durch die id beschrieben wird, aus
	 * der Datenbank unter Verwendung einer bestehenden Session <br>
	 * 
	 * 
	 * 
	 * @param id {@link R1009IdObject}
	 * @param userObject {@link UserObject}
	 * @param sess {@link Session}
	 * @return {@link R1009Object}
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1009Object loadEintrag(R1009IdObject id, UserObject userObject,
			Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// All three arguments must be non-null. The session must already be open; this method
		// neither begins nor commits a transaction.
		if (id != null && userObject != null && sess != null) {

			Criteria criteria = null;
			R1009Object item = null;

			try {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id
						+ " werden geladen");
				// The user restriction is applied before the id restriction, so a row that exists
				// but that whereReferenzDaten leaves out is reported as not found. The returned
				// Criteria is used from then on.
				criteria = sess.createCriteria(R1009Object.class);
				criteria = de.renrorel.bube.util.SQLBerechtigungBean
						.whereReferenzDaten(criteria, userObject);
				criteria.add(Restrictions.idEq(id));

				// uniqueResult throws a HibernateException if more than one row matches, and it
				// returns null if no row matches.
				item = (R1009Object) criteria.uniqueResult();

				// The method therefore either returns a non-null item whose id equals the
				// requested one or throws. saveEintrag and deleteEintrag rely on this to reach
				// only existing, visible rows.
				if (item == null || !id.equals(item.getId())) {
					log.warn("Keine Daten in Tabelle '" + DATATABLE
							+ "' zur id " + id + " vorhanden");
					// The ApplicationException is thrown inside the try, so the generic catch
					// below logs it a second time at error level and then rethrows it unchanged.
					throw new ApplicationException("Keine Daten in Tabelle '"
							+ DATATABLE + "' zur id " + id + " vorhanden");
				} else {
					log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id "
							+ id + " erfolgreich geladen");
				}

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				throw ex;
			}
			log.debug("Rückgabeparameter <- " + item);
			return item;
		} else {
			log.warn("Methodenparameter id (" + id + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Speichert einen bestimmten Datensatz in der Datenbank unter Verwendung
	 * einer bestehenden Session <br>
	 * 
	 * 
	 * 
	 * @param item
	 *            {@link R1009Object}
	 * @param userObject {@link UserObject}
	 * @param sess {@link Session}
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(R1009Object item, UserObject userObject,
			Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Precondition: item, userObject and sess are non-null. item.getId() is not checked here,
		// but loadEintrag below rejects a null id with a ParameterException.
		if (item != null && userObject != null && sess != null) {

			R1009Object itemValue = null;

			try {
				log.info("Daten in Tabelle '" + DATATABLE + "' mit id "
						+ item.getId() + " werden gespeichert");
				// The persistent row is loaded through loadEintrag in the same session, which
				// applies the user restriction. The changes are then copied onto that loaded
				// object rather than attaching the caller's item.
				itemValue = loadEintrag(item.getId(), userObject, sess);
				if (itemValue == null) {
					log.warn("Daten in Tabelle '" + DATATABLE + "' mit id "
							+ item.getId()
							+ " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle '"
							+ DATATABLE + "' mit id " + item.getId()
							+ " nicht oder nicht mehr vorhanden");
				}

				// Only these four fields are taken from item. The key fields in the id and any
				// other column keep their stored values.
				itemValue.setSortier(item.getSortier());
				itemValue.setKtext(item.getKtext());
				itemValue.setLtext(item.getLtext());
				itemValue.setJahrbis(item.getJahrbis());

				// The change date comes from the system clock when CONFIG_SETSYSTEMAENDDAT is set
				// or item has no date; otherwise the caller's date is kept. For example, with the
				// flag off and item.getAenddat() set to a given date, that date is stored.
				if (de.renrorel.bube.util.Constants.CONFIG_SETSYSTEMAENDDAT
						|| item.getAenddat() == null) {
					itemValue.setAenddat(new Date());
				} else {
					itemValue.setAenddat(item.getAenddat());
				}

				// itemValue is already in this session from the load above, so update only marks
				// it; the SQL is sent at flush or commit.
				sess.update(itemValue);

				// Flushing here makes database errors from the update show up inside this method,
				// and so in its error logging, rather than only at commit.
				if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				// Clearing detaches every object in the session, including any the caller loaded
				// earlier with the same session, so those objects are no longer tracked
				// afterwards.
				if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten in Tabelle '" + DATATABLE + "' mit id "
						+ item.getId() + " erfolgreich gespeichert");

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				throw ex;
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter item (" + item + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Fügt einen bestimmten Datensatz in der Datenbank unter Verwendung einer
	 * bestehenden Session hinzu <br>
	 * 
	 * 
	 * 
	 * @param item
	 *            {@link R1009Object}
	 * @param userObject {@link UserObject}
	 * @param sess {@link Session}
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void addEintrag(R1009Object item, UserObject userObject, Session sess)
			throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item != null && userObject != null && sess != null) {

			// A new object is filled from item, so the caller's item is never attached to the
			// session; only this copy is saved.
			R1009Object itemValue = new R1009Object();

			try {
				log.info("Daten in Tabelle '" + DATATABLE
						+ "' werden hinzugefügt");

				// The id is copied as given. Whether that key already exists is not checked here;
				// the insert reaches the database at flush or commit, and any error is raised
				// there.
				itemValue.setId(item.getId());
				itemValue.setSortier(item.getSortier());
				itemValue.setKtext(item.getKtext());
				itemValue.setLtext(item.getLtext());
				itemValue.setJahrbis(item.getJahrbis());
				// Uses the same change-date rule as saveEintrag: the system time when the flag is
				// set or no date is given, otherwise the caller's date.
				if (de.renrorel.bube.util.Constants.CONFIG_SETSYSTEMAENDDAT
						|| item.getAenddat() == null) {
					itemValue.setAenddat(new Date());
				} else {
					itemValue.setAenddat(item.getAenddat());
				}

				// No whereReferenzDaten check is made for inserts, unlike save and delete, which
				// go through loadEintrag first.
				sess.save(itemValue);

				if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten in Tabelle '" + DATATABLE
						+ "' erfolgreich hinzugefügt");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				throw ex;
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter item (" + item + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Löscht einen bestimmten Datensatz, der durch die id beschrieben wird, aus
	 * Datenbank unter Verwendung einer bestehenden Session <br>
	 * 
	 * 
	 * 
	 * @param id {@link R1009IdObject}
	 * @param userObject {@link UserObject}
	 * @param sess {@link Session}
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(R1009IdObject id, UserObject userObject,
			Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Precondition: id, userObject and sess are non-null; otherwise a ParameterException is
		// thrown and nothing is deleted.
		if (id != null && userObject != null && sess != null) {

			R1009Object itemValue = null;

			try {
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id
						+ " werden gelöscht");
				// The row is loaded first. An unknown or invisible id makes loadEintrag throw, so
				// sess.delete below only ever receives a loaded object.
				itemValue = loadEintrag(id, userObject, sess);

				sess.delete(itemValue);

				// The flush and clear flags work as in saveEintrag. With flush on, the DELETE
				// reaches the database here, although the deletion still depends on the caller's
				// commit.
				if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id
						+ " erfolgreich gelöscht");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				throw ex;
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter id (" + id + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Lädt ein bestimmtes Array, das durch die Bland00 bzw. BlandUser
	 * beschrieben wird, aus der Datenbank unter Verwendung einer bestehenden
	 * Session <br>
	 * 
	 * 
	 * 
	 * @param bland00
	 *            boolean
	 * @param blandUser
	 *            boolean
	 * @param userObject {@link UserObject}
	 * @param sess {@link Session}
	 * @return {@link R1009Object}[]
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1009Object[] loadEintraege(boolean bland00, boolean blandUser,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Precondition: userObject and sess are non-null. Both flags may be false, which leaves
		// out the bland restriction entirely.
		if (userObject != null && sess != null) {

			Criteria criteria = null;
			List result = null;
			R1009Object[] list = null;

			try {
				log.debug("Daten aus Tabelle '" + DATATABLE
						+ "' mit Bland00 " + bland00 + " bzw. BlandUser "
						+ blandUser + " werden geladen");
				criteria = sess.createCriteria(R1009Object.class);
				criteria = de.renrorel.bube.util.SQLBerechtigungBean
						.whereReferenzDaten(criteria, userObject);

				Disjunction blandOr = Restrictions.disjunction();
				// The two flags combine with OR. bland00 keeps rows with "00" or null. blandUser
				// keeps rows with the user's land, or, if the user has none, rows that are neither
				// "00" nor null. With both flags set, the rows of both are returned. With neither
				// flag set, every visible row is returned.
				if (bland00) {
					// The like pattern "00" has no wildcard, so it matches only the value "00".
					// Together with isNull it keeps rows without a specific land.
					blandOr.add(Restrictions.or(Restrictions.like("id.bland",
							"00"), Restrictions.isNull("id.bland")));
				}
				if (blandUser) {
					if (de.renrorel.bube.commons.util.BasicFunktionBean
							.isNotEmpty(userObject.getLand())) {
						// The user's land is used as a like pattern; without wildcard characters
						// in it, this matches exactly that value.
						blandOr.add(Restrictions.like("id.bland", userObject
								.getLand()));
					} else {
						// For a user without a land, every row with a specific land is kept. For
						// example, rows with bland "05" or "07" are kept, but rows with "00" or
						// null are not.
						blandOr.add(Restrictions.and(
								Restrictions.not(Restrictions.like("id.bland",
										"00")),
								Restrictions.isNotNull("id.bland")));
					}
				}
				// The disjunction is added only when a flag is set, so an empty disjunction never
				// reaches the query.
				if (bland00 || blandUser) criteria.add(blandOr);

				// Sorting by schl is optional. Without the flag the order is whatever the database
				// returns, which also decides which entry filterEintraege finds first.
				if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}

				result = criteria.list();
				// Converting to a typed array means an empty result gives an array of length 0,
				// not null. list stays null only if Hibernate returned no list at all.
				if (result != null) {
					list = (R1009Object[]) result
							.toArray(new R1009Object[result.size()]);
				}
				log.debug("Daten aus Tabelle '" + DATATABLE
						+ "' mit Bland00 " + bland00 + " bzw. BlandUser "
						+ blandUser + " erfolgreich geladen");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				throw ex;
			}
			log.debug("Rückgabeparameter <- " + list);
			return list;
		} else {
			log.warn("Methodenparameter userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Löscht alle Datensätze, die durch Bland00 bzw. BlandUser beschrieben
	 * werden, aus der Datenbank unter Verwendung einer bestehenden Session <br>
	 * 
	 * 
	 * 
	 * @param bland00
	 *            boolean
	 * @param blandUser
	 *            boolean
	 * @param userObject {@link UserObject}
	 * @param sess {@link Session}
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Precondition: userObject and sess are non-null; the session supplies both the query and
		// the deletions.
		if (userObject != null && sess != null) {

			R1009Object[] list = null;

			try {
				// This uses the same filter as loadEintraege. With neither flag set there is no
				// bland restriction, so every row that passes whereReferenzDaten is deleted. With
				// both flags set the rows of both flags are deleted.
				list = loadEintraege(bland00, blandUser, userObject, sess);
				// Entries without an id are skipped, because deleteEintrag would reject a null id
				// with a ParameterException and stop the loop.
				if (list != null) {
					for (int i = 0; i < list.length; i++) {
						if (list[i] != null && list[i].getId() != null) {
							log.info("Daten aus Tabelle '" + DATATABLE
									+ "' mit id " + list[i].getId()
									+ " werden gelöscht");
							// Each call looks the row up again by id and may flush and clear the
							// session. This does not disturb the loop, because only the ids of the
							// already loaded array are used.
							deleteEintrag(list[i].getId(), userObject, sess);
							log.info("Daten aus Tabelle '" + DATATABLE
									+ "' mit id " + list[i].getId()
									+ " erfolgreich gelöscht");
						}
					}
				}
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				throw ex;
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Lädt ein bestimmtes Array, das durch die Schl beschrieben wird, aus der
	 * Datenbank unter Verwendung einer bestehenden Session <br>
	 * 
	 * 
	 * 
	 * @param schl
	 *            String
	 * @param jahr
	 *            String
	 * @param bland
	 *            String
	 * @param userObject {@link UserObject}
	 * @param sess {@link Session}
	 * @return {@link R1009Object}[]
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1009Object[] loadEintraege(String schl, String jahr, String bland,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Precondition: userObject and sess are non-null. Each of the three filters is added only
		// when isNotEmpty holds for its value.
		if (userObject != null && sess != null) {

			Criteria criteria = null;
			List result = null;
			R1009Object[] list = null;

			try {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl "
						+ schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland
						+ " werden geladen");
				criteria = sess.createCriteria(R1009Object.class);
				criteria = de.renrorel.bube.util.SQLBerechtigungBean
						.whereReferenzDaten(criteria, userObject);

				if (de.renrorel.bube.commons.util.BasicFunktionBean.isNotEmpty(schl)) {
					// schl is a like pattern. Without wildcards it matches only equal keys, and
					// with wildcards it can return several keys.
					criteria.add(Restrictions.like("id.schl", schl));
				}
				if (de.renrorel.bube.commons.util.BasicFunktionBean.isNotEmpty(jahr)) {
					// A row matches when jahr lies within its range, and a null bound is open. The
					// database compares jahr with the stored values. For example, jahr "2005"
					// matches jahrvon "2000" with jahrbis null, but not jahrvon "2006".
					criteria.add(Restrictions.and(
							Restrictions.or(Restrictions.le("id.jahrvon", jahr),
									Restrictions.isNull("id.jahrvon")),
							Restrictions.or(Restrictions.ge("jahrbis", jahr),
									Restrictions.isNull("jahrbis"))));
				}
				if (de.renrorel.bube.commons.util.BasicFunktionBean.isNotEmpty(bland)) {
					// Rows for the requested land are returned together with the general rows
					// stored as "00" or null. For example, bland "05" returns the rows with "05",
					// "00" and null.
					criteria.add(Restrictions.or(Restrictions.or(Restrictions
							.like("id.bland", bland), Restrictions.like(
							"id.bland", "00")), Restrictions.isNull("id.bland")));
				}

				if (de.renrorel.bube.util.Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}

				// The list is turned into an array as in the flag-based loadEintraege: an empty
				// result gives an empty array.
				result = criteria.list();
				if (result != null) {
					list = (R1009Object[]) result
							.toArray(new R1009Object[result.size()]);
				}
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl "
						+ schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland
						+ " erfolgreich geladen");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ de.renrorel.bube.commons.util.BasicFunktionBean
								.getExceptionString(ex));
				throw ex;
			}
			log.debug("Rückgabeparameter <- " + list);
			return list;
		} else {
			log.warn("Methodenparameter userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Liefert den ersten Eintrag der Liste, der die durch schl, jahr und bland
	 * beschriebenen Filter erfüllt, sonst null <br>
	 * 
	 * 
	 * 
	 * @param list {@link R1009Object}[]
	 * @param schl
	 *            String
	 * @param jahr
	 *            String
	 * @param bland
	 *            String
	 * @return {@link R1009Object}
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws Exception
	 */
	public R1009Object filterEintraege(R1009Object[] list, String schl,
			String jahr, String bland) throws ParameterException,
			ApplicationException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);

		// Only list must be non-null; null entries inside it are skipped by the loop. No session
		// is needed, since the search runs in memory.
		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list
					+ ") nicht korrekt");
		}

		R1009Object item = null;
		boolean isCorrect = false;
		// The array is searched in order and the first entry passing every check wins. An entry is
		// only looked at if at least one of schl, jahr and bland is non-empty, so with all three
		// empty the method returns null.
		for (int i = 0; i < list.length; i++) {
			if (list[i] != null && list[i].getId() != null
					&& (de.renrorel.bube.commons.util.BasicFunktionBean.isNotEmpty(schl)
							|| de.renrorel.bube.commons.util.BasicFunktionBean
									.isNotEmpty(jahr) || de.renrorel.bube.commons.util.BasicFunktionBean
							.isNotEmpty(bland))) {
				isCorrect = true;
				// Unlike the like in the query, schl is compared with String.equals, so the match
				// is exact and case-sensitive. An entry whose schl is empty is rejected as soon as
				// schl is given.
				if (isCorrect
						&& de.renrorel.bube.commons.util.BasicFunktionBean
								.isNotEmpty(schl)
						&& (!de.renrorel.bube.commons.util.BasicFunktionBean
								.isNotEmpty(list[i].getId().getSchl()) || !schl
								.equals(list[i].getId().getSchl()))) {
					isCorrect = false;
				}
				// A bound is only checked where isEmpty reports it as not empty. The entry is then
				// rejected when convertInt(jahr) is below jahrvon or above jahrbis. For example,
				// jahr "2005" with jahrvon "2000" and jahrbis "2003" gives 2005 > 2003, so the
				// entry is skipped.
				if (isCorrect
						&& de.renrorel.bube.commons.util.BasicFunktionBean
								.isNotEmpty(jahr)
						&& ((!de.renrorel.bube.commons.util.BasicFunktionBean
								.isNotEmpty(list[i].getId().getJahrvon()) || de.renrorel.bube.commons.util.BasicFunktionBean
								.convertInt(jahr) < de.renrorel.bube.commons.util.BasicFunktionBean
								.convertInt(list[i].getId().getJahrvon()))
								&& !de.renrorel.bube.commons.util.BasicFunktionBean
										.isEmpty(list[i].getId().getJahrvon()) || (!de.renrorel.bube.commons.util.BasicFunktionBean
								.isNotEmpty(list[i].getJahrbis()) || de.renrorel.bube.commons.util.BasicFunktionBean
								.convertInt(jahr) > de.renrorel.bube.commons.util.BasicFunktionBean
								.convertInt(list[i].getJahrbis()))
								&& !de.renrorel.bube.commons.util.BasicFunktionBean
										.isEmpty(list[i].getJahrbis()))) {
					isCorrect = false;
				}
				// This follows the query's bland filter: an entry is rejected only when it has a
				// non-empty land that is neither bland nor "00". For example, bland "05" keeps
				// entries with "05", "00" or no land, and skips "07".
				if (isCorrect
						&& de.renrorel.bube.commons.util.BasicFunktionBean
								.isNotEmpty(bland)
						&& (!de.renrorel.bube.commons.util.BasicFunktionBean
								.isNotEmpty(list[i].getId().getBland()) || !bland
								.equals(list[i].getId().getBland())
								&& !"00".equals(list[i].getId().getBland()))
						&& !de.renrorel.bube.commons.util.BasicFunktionBean
								.isEmpty(list[i].getId().getBland())) {
					isCorrect = false;
				}
				// The loop stops at the first entry still marked correct, so with overlapping year
				// ranges the order of the array, such as the schl order from loadEintraege,
				// decides the result.
				if (isCorrect) {
					item = list[i];
					break;
				}
			}
		}

		log.debug("Rückgabeparameter <- " + item);
		// The result is null when no entry passed all checks; callers must handle that, since no
		// exception is thrown in that case.
		return item;
	}

}
