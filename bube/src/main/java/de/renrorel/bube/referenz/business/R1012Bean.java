/*
 * Provides load, list, add, save and delete operations for R1012Object rows of table "r1012"
 * through Hibernate Criteria queries, plus an in-memory filter over an array that has already been
 * loaded. Most operations come in two forms. The form without a Session opens a session and
 * transaction from HibernateSessionFactory and delegates to the form that takes a Session. It then
 * commits, rolls back on any exception, and closes the session in finally. The Session forms do
 * the work and leave transaction control to the caller, so several of them can share one
 * transaction. Each query is first narrowed by SQLBerechtigungBean.whereReferenzDaten for the
 * given user. Flags in Constants choose the commit handle, flushing, clearing, ordering and how
 * the change date is set. The bean holds no instance state.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1012IdObject;
import de.renrorel.bube.referenz.object.R1012Object;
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

public class R1012Bean implements Serializable {

	private static final long serialVersionUID = -8005735452188917975L;

	private static final Logger log = Logger.getLogger(R1012Bean.class);
	/**
	 * log traces method entry, parameters and results, while the logger named "database" records
	 * transaction begin, end and rollback and Hibernate errors, so both channels must be read to
	 * follow one call.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Used here only in log and exception text; Hibernate finds the table through the mapping of
	 * R1012Object.class, not through this constant.
	 */
	public static final String DATATABLE = "r1012";

	public R1012Bean() { }

	/**
	 * Loads one entry by its composite id in a transaction of its own. The inner overload throws
	 * ApplicationException when no row matches or the row is excluded for this user, and the
	 * wrapper rolls back and rethrows it. The returned entity is detached once the session below
	 * is closed.
	 */
	public R1012Object loadEintrag(R1012IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: "  + id);
		log.debug("Methodenparameter -> userObject: "  + userObject);
		// Checked before any session exists, so a ParameterException here needs no rollback or
		// close.
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder " +
					"userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") " +
					"oder userObject (" + userObject + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		R1012Object item = null;
		// Session and transaction are opened in a separate try, so a failure here is logged and
		// rethrown without entering the rollback branches below.
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			// Non-Hibernate failures while opening go to the log channel, not the database logger.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// Delegates to the Session overload, which uses this session but never commits or
			// closes it; that stays the wrapper's job.
			item = loadEintrag(id, userObject, sess);
			// When CONFIG_HIBERNATE_SESSION_GETTRANSACTION is set, the commit goes through the
			// session's current transaction instead of the handle returned by beginTransaction;
			// the rollback branches use the same flag so commit and rollback always use the same
			// kind of handle.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
			// If the rollback itself fails, that exception is rethrown in place of e, which then
			// survives only in the log line above.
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
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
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
		// Never null here, because the inner overload throws instead of returning null when
		// nothing is found.
		log.debug("Rückgabeparameter <- " + item);
		return item;

	}

	/**
	 * Updates an existing entry in its own transaction, with the same session, commit, rollback
	 * and close handling as the single-entry load. An entry that is absent or hidden for this user
	 * ends in ApplicationException and a rollback. Only the non-key fields are written.
	 */
	public void saveEintrag(R1012Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "  + item);
		log.debug("Methodenparameter -> userObject: "  + userObject);
		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder " +
					"userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") " +
					"oder userObject (" + userObject + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// All changes made by the Session overload become permanent only with the commit right
			// after it.
			saveEintrag(item, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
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
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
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

	}

	/**
	 * Inserts a new entry in its own transaction, with the same session, commit, rollback and
	 * close handling as the single-entry load. A key that already exists is reported by Hibernate
	 * at flush or commit time and leads to a rollback.
	 */
	public void addEintrag(R1012Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "  + item);
		log.debug("Methodenparameter -> userObject: "  + userObject);
		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder " +
					"userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") " +
					"oder userObject (" + userObject + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// If CONFIG_HIBERNATE_SESSION_FLUSH is off, the INSERT is only sent at this commit, so
			// constraint errors show up at the commit call, still inside this try.
			addEintrag(item, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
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
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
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

	}

	/**
	 * Deletes one entry by id in its own transaction, with the same session, commit, rollback and
	 * close handling as the single-entry load. An id that does not exist or is hidden for this
	 * user causes ApplicationException rather than a silent no-op.
	 */
	public void deleteEintrag(R1012IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id "  + id);
		log.debug("Methodenparameter -> userObject: "  + userObject);
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder " +
					"userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") " +
					"oder userObject (" + userObject + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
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
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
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
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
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

	}

	/**
	 * Lists entries filtered by the two bland flags in a transaction of its own. The array comes
	 * from the Session overload and may be empty; a transaction is opened and committed even
	 * though only reads happen.
	 */
	public R1012Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "  + bland00);
		log.debug("Methodenparameter -> blandUser: "  + blandUser);
		log.debug("Methodenparameter -> userObject: "  + userObject);
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		R1012Object[] list = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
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
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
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
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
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

	}

	/**
	 * Deletes every entry matched by the two bland flags inside a single transaction, so a failure
	 * on any row rolls back the deletions already done in the same call.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "  + bland00);
		log.debug("Methodenparameter -> blandUser: "  + blandUser);
		log.debug("Methodenparameter -> userObject: "  + userObject);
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
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// Each row is deleted through the single-entry delete in this same session, so all of
			// them share the one commit below.
			deleteEintraege(bland00, blandUser, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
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
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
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

	}

	/**
	 * Lists entries matching the optional gkz, lfdnr, jahr and bland criteria in a transaction of
	 * its own. Null or empty criteria add no restriction, so passing all of them empty lists every
	 * entry the user may see.
	 */
	public R1012Object[] loadEintraege(String gkz, Long lfdnr, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> gkz: "  + gkz);
		log.debug("Methodenparameter -> lfdnr: "  + lfdnr);
		log.debug("Methodenparameter -> jahr: "  + jahr);
		log.debug("Methodenparameter -> bland: "  + bland);
		log.debug("Methodenparameter -> userObject: "  + userObject);
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		R1012Object[] list = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			list = loadEintraege(gkz, lfdnr, jahr, bland, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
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
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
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

	}

	/**
	 * Fetches exactly one entry inside the caller's session and transaction. The user restriction
	 * is combined with an id match, so a row that exists but is excluded for this user is reported
	 * the same way as a missing row. Callers cannot tell the two cases apart.
	 */
	public R1012Object loadEintrag(R1012IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: "  + id);
		log.debug("Methodenparameter -> userObject: "  + userObject);
		log.debug("Methodenparameter -> sess: "  + sess);
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), " +
					"userObject (" + userObject + ") oder " +
					"sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), " +
					"userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		Criteria criteria = null;
		R1012Object item = null;
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " " +
					"werden geladen");
			criteria = sess.createCriteria(R1012Object.class);
			// Must run before further restrictions are added, because the returned criteria object
			// is the one the id restriction is attached to.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			criteria.add(Restrictions.idEq(id));
			// uniqueResult returns null for no row and throws a HibernateException when more than
			// one row matches.
			item = (R1012Object) criteria.uniqueResult();
			// The second test compares ids with R1012IdObject.equals, so the found row counts only
			// if that equals agrees with the id match made by the query.
			if (item != null && id.equals(item.getId())) {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " " +
						"erfolgreich geladen");
			} else {
				log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '" +
						DATATABLE + "' zur id " + id + " vorhanden");
			}
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			// ApplicationException thrown just above also lands here, is logged as an error and is
			// rethrown unchanged to the caller.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Rückgabeparameter <- " + item);
		return item;

	}

	/**
	 * Updates an existing row inside the caller's session. The current row is read through
	 * loadEintrag, so the same user restriction applies and a missing row raises
	 * ApplicationException. Only rechts, hoch, jahrbis and aenddat are copied from item; the key
	 * fields of the stored row are never changed here.
	 */
	public void saveEintrag(R1012Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "  + item);
		log.debug("Methodenparameter -> userObject: "  + userObject);
		log.debug("Methodenparameter -> sess: "  + sess);
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), " +
					"userObject (" + userObject + ") oder " +
					"sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), " +
					"userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		R1012Object itemValue = null;
		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " " +
					"werden gespeichert");
			// Loading first both checks existence and the user restriction, and attaches the row
			// to sess so the field changes below are tracked.
			itemValue = loadEintrag(item.getId(), userObject, sess);
			if (itemValue != null) {
				itemValue.setRechts(item.getRechts());
				itemValue.setHoch(item.getHoch());
				itemValue.setJahrbis(item.getJahrbis());
				// The caller's aenddat is kept only when CONFIG_SETSYSTEMAENDDAT is false and a
				// date is given. For example, with the flag false and a date supplied, that date
				// is stored; with the flag false and no date, or with the flag true, the current
				// time is stored.
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					itemValue.setAenddat(item.getAenddat());
				} else {
					itemValue.setAenddat(new Date());
				}
				// itemValue is already attached to sess from loadEintrag, so its changed fields
				// are written at the next flush or commit.
				sess.update(itemValue);
				// Flushing sends the UPDATE now, so database errors surface inside this try
				// instead of at the caller's commit.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				// Clearing detaches every entity in sess, including ones the caller loaded earlier
				// in the same transaction; later changes to those objects are no longer tracked.
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " " +
						"erfolgreich gespeichert");
			} else {
				log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' " +
						"mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
			}
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");

	}

	/**
	 * Inserts a new row inside the caller's session without checking whether the key exists. The
	 * values are copied into a fresh R1012Object, and that copy is saved, so the caller's item
	 * object is not attached to the session. userObject is checked for null but not otherwise used
	 * for the insert.
	 */
	public void addEintrag(R1012Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "  + item);
		log.debug("Methodenparameter -> userObject: "  + userObject);
		log.debug("Methodenparameter -> sess: "  + sess);
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), " +
					"userObject (" + userObject + ") oder " +
					"sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), " +
					"userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		R1012Object itemValue = new R1012Object();
		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
			// The whole composite key, including any bland and jahrvon parts, comes from
			// item.getId(); a null id is passed on to sess.save unchecked.
			itemValue.setId(item.getId());
			itemValue.setRechts(item.getRechts());
			itemValue.setHoch(item.getHoch());
			itemValue.setJahrbis(item.getJahrbis());
			// Same date rule as in saveEintrag: the caller's aenddat is used only when
			// CONFIG_SETSYSTEMAENDDAT is false and a date is given; otherwise the current time is
			// stored.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}
			// With flushing disabled, the INSERT and any duplicate-key error are deferred until
			// the caller flushes or commits.
			sess.save(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten in Tabelle '" + DATATABLE + "' " +
					"erfolgreich hinzugefügt");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");

	}

	/**
	 * Deletes one row inside the caller's session after loading it through loadEintrag. A missing
	 * id, or one hidden by the user restriction, therefore throws ApplicationException before
	 * anything is deleted.
	 */
	public void deleteEintrag(R1012IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: "  + id);
		log.debug("Methodenparameter -> userObject: "  + userObject);
		log.debug("Methodenparameter -> sess: "  + sess);
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), " +
					"userObject (" + userObject + ") oder " +
					"sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), " +
					"userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		R1012Object itemValue = null;
		try {
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " " +
					"werden gelöscht");
			itemValue = loadEintrag(id, userObject, sess);
			// Deletes the loaded, attached instance; the statement runs at the flush below or at
			// the caller's commit.
			sess.delete(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				// Clearing here also detaches any other entities the caller holds in this session,
				// which matters when deleteEintraege calls this method in a loop.
				sess.clear();
			}
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " " +
					"erfolgreich gelöscht");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");

	}

	/**
	 * Builds one Criteria query: the user restriction, then an optional OR group for the two bland
	 * flags, then an optional order. The query result is turned into a typed array, so a query
	 * with no matching rows yields a zero-length array.
	 */
	public R1012Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "  + bland00);
		log.debug("Methodenparameter -> blandUser: "  + blandUser);
		log.debug("Methodenparameter -> userObject: "  + userObject);
		log.debug("Methodenparameter -> sess: "  + sess);
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") " +
					"oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") " +
					"oder sess (" + sess + ") nicht korrekt");
		}
		Criteria criteria = null;
		List result = null;
		R1012Object[] list = null;
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' " +
					"mit Bland00 " + bland00 + " bzw. " +
					"BlandUser " + blandUser + " werden geladen");
			criteria = sess.createCriteria(R1012Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			Disjunction blandOr = Restrictions.disjunction();
			// The two flag restrictions are ORed, and ANDed with the rest. bland00 keeps rows with
			// "00" or no bland. blandUser keeps the user's land if it is set, otherwise any non-
			// null bland other than "00". Both false add no bland restriction.
			if (bland00) {
				blandOr.add(Restrictions.or(
								Restrictions.like("id.bland", "00"),
								Restrictions.isNull("id.bland")
						)
				);
			}
			// Example: user land "05" with both flags true keeps rows with bland "00", null or
			// "05" and drops a row with "07". Values are passed to like unchanged, so a land
			// containing % or _ acts as a pattern.
			if (blandUser) {
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
				} else {
					blandOr.add(Restrictions.and(
									Restrictions.not(
											Restrictions.like("id.bland", "00")
									),
									Restrictions.isNotNull("id.bland")
							)
					);
				}
			}
			if (bland00 || blandUser) criteria.add(blandOr);
			// Only gkz is used as the sort key here, so rows with equal gkz come back in database
			// order.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.gkz"));
			}
			result = criteria.list();
			if (result != null) {
				// An empty result gives a zero-length array, not null.
				list = (R1012Object[]) result.toArray(new R1012Object[result.size()]);
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' " +
					"mit Bland00 " + bland00 + " bzw. " +
					"BlandUser " + blandUser + " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;

	}

	/**
	 * Reloads the flag-filtered list and deletes each row by id in the caller's session. With both
	 * flags false no bland restriction applies, so every row the user restriction admits is
	 * deleted. Entries without an id are skipped.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "  + bland00);
		log.debug("Methodenparameter -> blandUser: "  + blandUser);
		log.debug("Methodenparameter -> userObject: "  + userObject);
		log.debug("Methodenparameter -> sess: "  + sess);
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") " +
					"oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") " +
					"oder sess (" + sess + ") nicht korrekt");
		}
		R1012Object[] list = null;
		try {
			list = loadEintraege(bland00, blandUser, userObject, sess);
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					if (list[i] != null && list[i].getId() != null) {
						log.info("Daten aus Tabelle '" + DATATABLE + "' " +
								"mit id " + list[i].getId() + " werden gelöscht");
						// deleteEintrag loads each row again by id; this keeps the loop working
						// even when CONFIG_HIBERNATE_SESSION_CLEAR detaches the list entries after
						// each delete, since only their ids are used here.
						deleteEintrag(list[i].getId(), userObject, sess);
						log.info("Daten aus Tabelle '" + DATATABLE + "' " +
								"mit id " + list[i].getId() + " erfolgreich gelöscht");
					}
				}
			}
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");

	}

	/**
	 * Builds one Criteria query from the optional arguments on top of the user restriction; each
	 * non-empty argument adds one restriction and all of them are ANDed. The result is returned as
	 * an array ordered by gkz and lfdnr when CONFIG_HIBERNATE_ORDER_LIST is set, otherwise in
	 * database order.
	 */
	public R1012Object[] loadEintraege(String gkz, Long lfdnr, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> gkz: "  + gkz);
		log.debug("Methodenparameter -> lfdnr: "  + lfdnr);
		log.debug("Methodenparameter -> jahr: "  + jahr);
		log.debug("Methodenparameter -> bland: "  + bland);
		log.debug("Methodenparameter -> userObject: "  + userObject);
		log.debug("Methodenparameter -> sess: "  + sess);
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") " +
					"oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") " +
					"oder sess (" + sess + ") nicht korrekt");
		}
		Criteria criteria = null;
		List result = null;
		R1012Object[] list = null;
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' " +
					"mit Gkz " + gkz + " bzw. " +
					"LfdNr " + lfdnr + " bzw. " +
					"Jahr " + jahr + " bzw. " +
					"Bland " + bland + " werden geladen");
			criteria = sess.createCriteria(R1012Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			if (BasicFunktionBean.isNotEmpty(gkz)) {
				// Uses like with the value as given, so gkz "051%" matches every gkz starting with
				// 051, while a value without wildcards acts as equality.
				criteria.add(Restrictions.like("id.gkz", gkz));
			}
			if (lfdnr != null) {
				criteria.add(Restrictions.eq("id.lfdnr", lfdnr));
			}
			// Keeps rows valid in the given year: jahrvon (part of the key) not after jahr and
			// jahrbis (not part of the key) not before it, with null on either side meaning open.
			// Example: jahr "2015" keeps jahrvon "2010" with jahrbis null and drops jahrvon
			// "2016". The years are compared as strings by the database.
			if (BasicFunktionBean.isNotEmpty(jahr)) {
				criteria.add(Restrictions.and(
								Restrictions.or(
										Restrictions.le("id.jahrvon", jahr),
										Restrictions.isNull("id.jahrvon")
								),
								Restrictions.or(
										Restrictions.ge("jahrbis", jahr),
										Restrictions.isNull("jahrbis")
								)
						)
				);
			}
			// A row matches when its bland equals the given one, is "00" or is null, so "00" and
			// null rows come back for every bland requested.
			if (BasicFunktionBean.isNotEmpty(bland)) {
				criteria.add(Restrictions.or(
								Restrictions.or(
										Restrictions.like("id.bland", bland),
										Restrictions.like("id.bland", "00")
								),
								Restrictions.isNull("id.bland")
						)
				);
			}
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.gkz"));
				criteria.addOrder(Order.asc("id.lfdnr"));
			}
			result = criteria.list();
			if (result != null) {
				list = (R1012Object[]) result.toArray(new R1012Object[result.size()]);
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' " +
					"mit Gkz " + gkz + " bzw. " +
					"Lfdnr " + lfdnr + " bzw. " +
					"Jahr " + jahr + " bzw. " +
					"Bland " + bland + " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " +
					BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;

	}

	/**
	 * Picks one entry from an already loaded array in memory, with no database access, returning
	 * the first entry that passes every given criterion. Null entries and entries without an id
	 * are skipped. An empty array, or no entry passing, yields null.
	 */
	public R1012Object filterEintraege(R1012Object[] list, String gkz, Long lfdnr, String jahr, String bland) throws ParameterException, ApplicationException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: "  + list);
		log.debug("Methodenparameter -> gkz: "  + gkz);
		log.debug("Methodenparameter -> lfdnr: "  + lfdnr);
		log.debug("Methodenparameter -> jahr: "  + jahr);
		log.debug("Methodenparameter -> bland: "  + bland);
		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}
		R1012Object item = null;
		boolean isCorrect = false;
		// Returns the first entry matching all given criteria; empty fields in an entry match any value
		for (int i = 0; i < list.length; i++) {
			// When gkz, lfdnr, jahr and bland are all null or empty, no entry enters this block
			// and the method returns null rather than the first entry.
			if (list[i] != null && list[i].getId() != null &&
					(BasicFunktionBean.isNotEmpty(gkz) || lfdnr != null
							|| BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))
					) {
				// isCorrect starts true for each entry and each following check can only turn it
				// false, so the checks run in order and stop contributing once one fails.
				isCorrect = true;
				if (isCorrect) {
					// Exact string equality, unlike the like match in the query; when gkz is
					// given, an entry with an empty gkz fails.
					if (BasicFunktionBean.isNotEmpty(gkz) &&
							(!BasicFunktionBean.isNotEmpty(list[i].getId().getGkz()) ||
									!gkz.equals(list[i].getId().getGkz()))
							) {
						isCorrect = false;
					}
				}
				if (isCorrect) {
					// Compared with Long.equals; when lfdnr is given, an entry with a null lfdnr
					// fails.
					if (lfdnr != null &&
							(list[i].getId().getLfdnr() == null ||
									!lfdnr.equals(list[i].getId().getLfdnr()))
							) {
						isCorrect = false;
					}
				}
				if (isCorrect) {
					// If isEmpty and isNotEmpty are opposites, this rejects an entry whose jahrvon
					// is set and lies after jahr, or whose jahrbis is set and lies before it,
					// comparing the values as numbers via convertInt. Example: jahr "2015" rejects
					// jahrvon "2016" or jahrbis "2014", and keeps jahrvon "2010" with an empty
					// jahrbis.
					if (BasicFunktionBean.isNotEmpty(jahr) &&
							((
									(!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) ||
											BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.
													convertInt(list[i].getId().getJahrvon())
									) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())
											) ||
									(
											(!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) ||
													BasicFunktionBean.convertInt(jahr) >
															BasicFunktionBean.convertInt(list[i].getJahrbis())
											) && !BasicFunktionBean.isEmpty(list[i].getJahrbis())
									))
							) {
						isCorrect = false;
					}
				}
				if (isCorrect) {
					// Under the same reading of isEmpty, an entry fails only when its bland is set
					// and is neither the given bland nor "00"; an entry with an empty bland
					// passes, as with the null branch of the query.
					if (BasicFunktionBean.isNotEmpty(bland) &&
							(!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) ||
									(!bland.equals(list[i].getId().getBland()) &&
											!"00".equals(list[i].getId().getBland())))
									&& !BasicFunktionBean.isEmpty(list[i].getId().getBland())
							) {
						isCorrect = false;
					}
				}
				if (isCorrect) {
					// The first passing entry wins and the loop stops; later entries that would
					// also pass are never looked at.
					item = list[i];
					break;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + item);
		return item;

	}

}
