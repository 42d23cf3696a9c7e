/*
 * Reads and writes R3010Object rows through Hibernate, applying the user's access rules from
 * SQLBerechtigungBean to every Criteria query. Each public method without a Session parameter
 * opens its own session, begins a transaction, delegates to the overload of the same name that
 * takes a Session, commits, and closes the session in a finally block. On failure it rolls back
 * and rethrows. The Session overloads do the actual work inside the caller's transaction and never
 * commit or close, so several can share one transaction, as deleteEintraege does with
 * loadEintraege and deleteEintrag. filterEintraege only searches an array already in memory and
 * uses no session.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R3010IdObject;
import de.renrorel.bube.referenz.object.R3010Object;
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
 * Holds no per-instance state, only static loggers and a constant, so one instance can serve any
 * number of calls. Each call gets its own session or uses the one passed in.
 */
public class R3010Bean implements Serializable {


	private static final long serialVersionUID = -3244548433295717250L;

	/**
	 * Traces method entry, parameters and results at debug level, and records parameter warnings
	 * and general errors.
	 */
	private static final Logger log = Logger.getLogger(R3010Bean.class);
	/**
	 * A separate named logger for transaction start, end and rollback, and for Hibernate errors,
	 * so database activity can be routed apart from the method trace.
	 */
	private static final Logger database = Logger.getLogger("database");
	/**
	 * Appears only in log and exception texts here; the queries address the mapped class
	 * R3010Object, not this name.
	 */
	public static final String DATATABLE = "r3010";


	/**
	 * Wrapper that loads one row by id in its own transaction. A read still ends with a commit.
	 * When the inner method finds no permitted row, its ApplicationException goes through the
	 * general catch below, so the transaction is rolled back and that exception reaches the
	 * caller.
	 */
	public R3010Object loadEintrag(final R3010IdObject id, final UserObject userObject) throws ParameterException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Parameters are checked before any session is opened, so a null argument costs no
		// database resources.
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject
					+ ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		R3010Object item = null;
		// Only opening the session and starting the transaction happen here. Errors are logged and
		// rethrown unchanged, before the try block that holds the rollback and close handling.
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (final Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			item = loadEintrag(id, userObject, sess);
			// The configuration constant chooses between committing through sess.getTransaction()
			// and committing through the trx reference kept from beginTransaction. The rollback
			// branches below make the same choice, so commit and rollback always use the same
			// route.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
			} catch (final Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (final Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
			} catch (final Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (final Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		// Never null at this point, because the inner loadEintrag throws instead of returning
		// null.
		log.debug("Rückgabeparameter <- " + item);
		return item;

	}

	/**
	 * Wrapper that updates an existing row in its own transaction. Because the inner method loads
	 * the row first, a missing or hidden row ends in rollback and an ApplicationException.
	 */
	public void saveEintrag(final R3010Object item, final UserObject userObject) throws ParameterException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject
					+ ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (final Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// The update is flushed inside the inner call or at the latest by this commit, so
			// database errors can surface at either point.
			saveEintrag(item, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
			} catch (final Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (final Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
			} catch (final Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (final Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
		return;

	}

	/**
	 * Wrapper that inserts a new row in its own transaction, using the same open, delegate, commit
	 * or rollback, and close sequence as the other wrappers.
	 */
	public void addEintrag(final R3010Object item, final UserObject userObject) throws ParameterException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject
					+ ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (final Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			addEintrag(item, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
			} catch (final Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (final Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
			} catch (final Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (final Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
		return;

	}

	/**
	 * Wrapper that deletes one row by id in its own transaction. The inner method reloads the row
	 * under the user's access rules first.
	 */
	public void deleteEintrag(final R3010IdObject id, final UserObject userObject) throws ParameterException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject
					+ ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (final Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			deleteEintrag(id, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
			} catch (final Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (final Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
			} catch (final Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (final Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
		return;

	}

	/**
	 * Wrapper for the Land-flag query. The returned array is null only when the query result
	 * itself is null, and it is empty when no row matches.
	 */
	public R3010Object[] loadEintraege(final boolean bland00, final boolean blandUser, final UserObject userObject)
			throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		R3010Object[] list = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (final Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			list = loadEintraege(bland00, blandUser, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
			} catch (final Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (final Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
			} catch (final Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (final Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Rückgabeparameter <- " + list);
		return list;

	}

	/**
	 * Wrapper for bulk deletion. All matching rows are removed within one transaction, so a
	 * failure on any row rolls back every delete made earlier in the same call.
	 */
	public void deleteEintraege(final boolean bland00, final boolean blandUser, final UserObject userObject)
			throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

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
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (final Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			deleteEintraege(bland00, blandUser, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
			} catch (final Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (final Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
			} catch (final Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (final Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");

	}

	/**
	 * Wrapper for the query by key, year and Land. Empty or null criteria are ignored by the inner
	 * method, not rejected.
	 */
	public R3010Object[] loadEintraege(final String schl, final String jahr, final String bland,
			final UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		R3010Object[] list = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (final Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			list = loadEintraege(schl, jahr, bland, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
			} catch (final Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (final Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
			} catch (final Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (final Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Rückgabeparameter <- " + list);
		return list;

	}


	/**
	 * Runs inside the caller's transaction. The access filter is applied before the id
	 * restriction, so a row the user may not see is reported exactly like a row that does not
	 * exist.
	 */
	public R3010Object loadEintrag(final R3010IdObject id, final UserObject userObject, final Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {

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
		Criteria criteria = null;
		R3010Object item = null;
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");
			criteria = sess.createCriteria(R3010Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			criteria.add(Restrictions.idEq(id));
			// uniqueResult throws a HibernateException when more than one row matches, and returns
			// null when none does.
			item = (R3010Object) criteria.uniqueResult();
			// Rejects an absent result, and also a result whose id is not equal to the requested
			// one under R3010IdObject.equals. Callers can therefore rely on a non-null return.
			if (item == null || !id.equals(item.getId())) {
				log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (final Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + item);
		return item;

	}

	/**
	 * Updates an existing row by copying four editable fields onto the persistent copy loaded in
	 * the same session. The id, including jahrvon, is the key and is never copied. A missing row
	 * fails in loadEintrag with an ApplicationException before anything is changed.
	 */
	public void saveEintrag(final R3010Object item, final UserObject userObject, final Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {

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
		R3010Object itemValue = null;
		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");
			// Loading first enforces the access filter and existence check, and yields an object
			// attached to this session that update can write back.
			itemValue = loadEintrag(item.getId(), userObject, sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId()
						+ " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId()
						+ " nicht oder nicht mehr vorhanden");
			}
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());
			// The system time wins when CONFIG_SETSYSTEMAENDDAT is set or the caller supplied no
			// date. Example: with the flag off and aenddat given on item, that value is stored.
			// With the flag on, the given value is ignored.
			if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
				itemValue.setAenddat(new Date());
			} else {
				itemValue.setAenddat(item.getAenddat());
			}
			// Flushing, when configured, sends the SQL now, so constraint errors are caught and
			// logged in this method rather than at commit. Clearing detaches every object in the
			// session, including any the caller loaded earlier in the same transaction.
			sess.update(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (final Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
		return;

	}

	/**
	 * Inserts a copy built from item's id and fields, so the caller's object itself is never
	 * attached to the session. No lookup precedes the insert, so an id that already exists is only
	 * detected by Hibernate or the database on save, flush or commit.
	 */
	public void addEintrag(final R3010Object item, final UserObject userObject, final Session sess)
			throws ParameterException, HibernateException, Exception {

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
		R3010Object itemValue = new R3010Object();
		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
			itemValue.setId(item.getId());
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());
			// Same rule for the change date as in saveEintrag: system time unless the flag is off
			// and the caller gave a date.
			if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
				itemValue.setAenddat(new Date());
			} else {
				itemValue.setAenddat(item.getAenddat());
			}
			sess.save(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (final Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
		return;

	}

	/**
	 * Deletes by first reloading the row through loadEintrag. A row that is missing or hidden by
	 * the access filter raises an ApplicationException instead of silently deleting nothing.
	 */
	public void deleteEintrag(final R3010IdObject id, final UserObject userObject, final Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {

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
		R3010Object itemValue = null;
		try {
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");
			itemValue = loadEintrag(id, userObject, sess);
			// The delete runs on the object loaded in this session, so Hibernate removes exactly
			// the row the filter allowed.
			sess.delete(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich gelöscht");
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (final Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
		return;

	}

	/**
	 * Lists rows filtered by Land. bland00 admits the "00" and null rows, and blandUser admits the
	 * user's own Land or, when the user has none, every other concrete Land. Example: both flags
	 * true and an empty user Land give ("00" or null) OR (not "00" and not null), which matches
	 * every permitted row.
	 */
	public R3010Object[] loadEintraege(final boolean bland00, final boolean blandUser, final UserObject userObject,
			final Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
		Criteria criteria = null;
		List result = null;
		R3010Object[] list = null;
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser
					+ " werden geladen");
			criteria = sess.createCriteria(R3010Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			Disjunction blandOr = Restrictions.disjunction();
			// Both flags are combined with OR. With bland00 set and a user Land of "05", a row must
			// be "00" or null or "05". With both flags false, bland is not restricted at all.
			if (bland00) {
				blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions
						.isNull("id.bland")));
			}
			if (blandUser) {
				// With a non-empty user Land, like without wildcard characters acts as equality on
				// id.bland. Example: Land "05" adds id.bland = "05" to the OR.
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
				} else {
					// With no Land on the user, any non-null value other than "00" is admitted. A
					// row with "05" matches, while "00" and null do not.
					blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like(
							"id.bland", "00")), Restrictions
							.isNotNull("id.bland")));
				}
			}
			if (bland00 || blandUser) criteria.add(blandOr);
			// Sorting by id.schl is applied only when configured; otherwise row order is left to
			// the database.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			result = criteria.list();
			if (result != null) {
				// Copies into a typed array so callers get R3010Object[] instead of a raw List. An
				// empty result gives a zero-length array.
				list = (R3010Object[]) result.toArray(new R3010Object[result.size()]);
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser
					+ " erfolgreich geladen");
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (final Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + list);
		return list;

	}

	/**
	 * Selects rows with the same flags as loadEintraege, then deletes each one within the caller's
	 * session. Entries with a null id are skipped. The first failing delete stops the loop and
	 * propagates, leaving the remaining rows untouched in this call.
	 */
	public void deleteEintraege(final boolean bland00, final boolean blandUser, final UserObject userObject,
			final Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
		R3010Object[] list = null;
		try {
			list = loadEintraege(bland00, blandUser, userObject, sess);
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					if (list[i] != null && list[i].getId() != null) {
						log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId()
								+ " werden gelöscht");
						// deleteEintrag reloads the row by id instead of deleting list[i]
						// directly. Because of that, the session clear that may follow each delete
						// does not stop later iterations from finding their rows.
						deleteEintrag(list[i].getId(), userObject, sess);
						log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId()
								+ " erfolgreich gelöscht");
					}
				}
			}
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (final Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");

	}

	/**
	 * Each non-empty criterion adds an AND restriction, and an empty one adds none. With all three
	 * empty, every row the access filter allows is returned.
	 */
	public R3010Object[] loadEintraege(final String schl, final String jahr, final String bland,
			final UserObject userObject, final Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
		Criteria criteria = null;
		List result = null;
		R3010Object[] list = null;
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland "
					+ bland + " werden geladen");
			criteria = sess.createCriteria(R3010Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			if (BasicFunktionBean.isNotEmpty(schl)) {
				// like without wildcards in schl behaves as an exact match on id.schl.
				criteria.add(Restrictions.like("id.schl", schl));
			}
			if (BasicFunktionBean.isNotEmpty(jahr)) {
				// jahrvon is part of the id while jahrbis is a plain column, hence the different
				// property paths. A row matches when jahrvon is at most jahr or null, and jahrbis
				// is at least jahr or null. A missing bound therefore counts as open.
				criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon",
						jahr), Restrictions.isNull("id.jahrvon")), Restrictions.or(Restrictions
						.ge("jahrbis", jahr), Restrictions
						.isNull("jahrbis"))));
			}
			if (BasicFunktionBean.isNotEmpty(bland)) {
				// Rows for the given Land, rows for "00" and rows without a Land all match, so
				// common entries are always included alongside the Land-specific ones.
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland",
						bland), Restrictions.like("id.bland", "00")), Restrictions
						.isNull("id.bland")));
			}
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			result = criteria.list();
			if (result != null) {
				list = (R3010Object[]) result.toArray(new R3010Object[result.size()]);
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland "
					+ bland + " erfolgreich geladen");
		} catch (final HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (final Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + list);
		return list;

	}


	/**
	 * Searches an in-memory array and returns the first entry, in array order, that meets every
	 * non-empty criterion. It returns null when nothing matches or when all three criteria are
	 * empty. Unlike the query overload, it compares years as integers via convertInt and compares
	 * schl with exact equals.
	 */
	public R3010Object filterEintraege(final R3010Object[] list, final String schl, final String jahr,
			final String bland) throws ParameterException, ApplicationException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);

		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}
		R3010Object item = null;
		boolean isCorrect = false;
		for (int i = 0; i < list.length; i++) {
			// Entries that are null or have no id are skipped. When schl, jahr and bland are all
			// empty, no entry qualifies at all, so the result is null.
			if (list[i] != null && list[i].getId() != null
					&& (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
				isCorrect = true;
				if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
					// An entry with an empty schl never matches a non-empty schl criterion.
					if (!(BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) && schl.equals(list[i].getId().getSchl()))) {
						isCorrect = false;
					}
				}
				if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
					// An entry fails when it has a non-empty jahrvon above jahr, or a non-empty
					// jahrbis below jahr. Empty bounds count as open. Example: jahr "7" with
					// jahrvon "5" and jahrbis "10" passes, because 7 >= 5 and 7 <= 10. jahrbis "6"
					// would reject it.
					if ((!(BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) && BasicFunktionBean
							.convertInt(jahr) >= BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean
							.isEmpty(list[i].getId().getJahrvon()))
							|| (!(BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) && BasicFunktionBean.convertInt(jahr) <= BasicFunktionBean
									.convertInt(list[i].getJahrbis())) && !BasicFunktionBean
									.isEmpty(list[i].getJahrbis()))) {
						isCorrect = false;
					}
				}
				if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
					// The entry's bland must equal the requested one or be "00", unless it is
					// empty, in which case it is accepted. Example: bland "05" accepts "05", "00"
					// and empty, and rejects "07".
					if (!((BasicFunktionBean.isNotEmpty(list[i].getId().getBland())) && (bland.equals(list[i].getId()
							.getBland()) || "00".equals(list[i].getId().getBland())))
							&& !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
						isCorrect = false;
					}
				}
				// Stops at the first match, so with several candidates the order of the input
				// array, for example sorted by schl from loadEintraege, decides which one is
				// returned.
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
