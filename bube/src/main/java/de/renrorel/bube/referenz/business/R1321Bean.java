/*
 * Reads and writes rows of the table named in DATATABLE through Hibernate Criteria queries, keyed
 * by the composite id held in R1321IdObject. Each public method without a Session parameter opens
 * a session from HibernateSessionFactory and begins a transaction. It then hands off to the
 * same-named overload that takes a Session, commits, rolls back when an exception escapes, and
 * closes the session in a finally block. The Session overloads open no transaction of their own,
 * so a caller can chain several of them inside one transaction: saveEintrag and deleteEintrag
 * first call loadEintrag with the same session, and deleteEintraege calls loadEintraege and then
 * deleteEintrag for each row. Every query is first narrowed by
 * SQLBerechtigungBean.whereReferenzDaten for the given user, so rows outside that scope behave
 * exactly like missing rows. filterEintraege needs no session; it searches an array already in
 * memory.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1321IdObject;
import de.renrorel.bube.referenz.object.R1321Object;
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
 * Holds no instance state, only static loggers and a constant, so one instance can serve any
 * number of calls; each call gets its own session or uses the one passed in.
 */
public class R1321Bean implements Serializable {
	private static final long serialVersionUID = 5505105999724553662L;

	/**
	 * log traces method entry, parameters and results; database records transaction boundaries,
	 * rollbacks and Hibernate errors.
	 */
	private static final Logger log      = Logger.getLogger(R1321Bean.class);
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Used only to build log and exception messages; the queries select by the mapped class
	 * R1321Object, not by this name.
	 */
	public final static String DATATABLE = "r1321";

	/**
	 * Loads one row by id in its own short transaction. The ApplicationException thrown by the
	 * Session overload for a missing or out-of-scope row triggers the rollback path and reaches
	 * the caller. The returned object belongs to a session that is already closed.
	 */
	public R1321Object loadEintrag(R1321IdObject id, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// The parameters are checked before any session is opened, so a bad call leaves nothing to
		// close or roll back.
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		R1321Object item = null;

		// Opening the session and beginning the transaction sit outside the rollback block,
		// because at this point there is no transaction yet that could be rolled back.
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			item = loadEintrag(id, userObject, sess);
			
			// Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION chooses whether to commit through
			// sess.getTransaction() or through the trx handle returned by beginTransaction above;
			// the rollback branches below make the same choice.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// If the rollback itself fails, the rollback exception is rethrown in place of the
			// original one, and the original survives only in the log entry above.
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
			} catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception ex) {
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
			} catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Rückgabeparameter <- " + item);
		return item;
	}


	/**
	 * Updates an existing row in its own transaction. The Session overload loads the stored row
	 * first, so an id that does not exist or is outside the user's scope ends in an
	 * ApplicationException and a rollback, and nothing is written.
	 */
	public void saveEintrag(R1321Object item, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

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
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			// The update, together with any flush or clear the configuration asks for, runs inside
			// the transaction opened above, so the commit below makes it permanent.
			saveEintrag(item, userObject, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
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
			} catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception ex) {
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
			} catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
	}


	/**
	 * Inserts a new row in its own transaction. The fields are copied into a fresh object before
	 * the save, so the caller's item is not attached to the session that is closed here.
	 */
	public void addEintrag(R1321Object item, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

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
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			// Any error from the insert, including one raised when a configured flush runs, goes
			// to the rollback branches below.
			addEintrag(item, userObject, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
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
			} catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception ex) {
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
			} catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
	}


	/**
	 * Deletes one row by id in its own transaction. The row is loaded first under the user's
	 * scope, so a missing id fails with ApplicationException rather than doing nothing.
	 */
	public void deleteEintrag(R1321IdObject id, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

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
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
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
		} catch(HibernateException e) {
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
			} catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception ex) {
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
			} catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
	}


	/**
	 * Lists rows by the two land flags in a read transaction. The result array can be empty; it is
	 * null only if the Criteria list comes back null.
	 */
	@SuppressWarnings("deprecation")
	public R1321Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject)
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
		R1321Object[] list = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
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
		} catch(HibernateException e) {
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
			} catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception ex) {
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
			} catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Rückgabeparameter <- " + list);
		return list;
	}


	/**
	 * Deletes every row that loadEintraege with the same flags would return, all within one
	 * transaction. If one row fails, the deletions already made for earlier rows are rolled back
	 * with it.
	 */
	@SuppressWarnings("deprecation")
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject)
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
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			// If both flags are false, no land restriction is added, so this deletes every row
			// visible to the user.
			deleteEintraege(bland00, blandUser, userObject, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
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
			} catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception ex) {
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
			} catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
	}


	/**
	 * Lists rows by key, year and land in a read transaction. Any filter argument that is empty is
	 * ignored, so passing all three empty returns every row visible to the user.
	 */
	@SuppressWarnings("deprecation")
	public R1321Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject)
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

		Session sess = null;
		Transaction trx = null;
		R1321Object[] list = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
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
		} catch(HibernateException e) {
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
			} catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception ex) {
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
			} catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Rückgabeparameter <- " + list);
		return list;
	}


	/**
	 * Looks up one row by its composite id on the caller's session and never returns null: when no
	 * row matches, the method throws ApplicationException. If more than one row matched,
	 * Hibernate's uniqueResult would throw, and that exception would go to the HibernateException
	 * branch.
	 */
	public R1321Object loadEintrag(R1321IdObject id, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;
		R1321Object item = null;

		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");
			criteria = sess.createCriteria(R1321Object.class);
			// The user-scope restriction is applied before the id restriction, so a row that
			// exists but lies outside the user's scope is reported as not found.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

			criteria.add(Restrictions.idEq(id));

			item = (R1321Object) criteria.uniqueResult();
			// The id of the returned row is compared with the requested one as well. A null result
			// and a row with a different id both count as no data.
			if(item == null || !id.equals(item.getId())) {
				log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + item);
		return item;
	}


	/**
	 * Updates the row that was loaded on the same session, not the caller's object, so only the
	 * fields copied below can change and the stored key stays as it is.
	 */
	public void saveEintrag(R1321Object item, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		R1321Object itemValue = null;

		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");
			// Loading through loadEintrag applies the user scope and the not-found exception
			// before any field is touched.
			itemValue = loadEintrag(item.getId(), userObject, sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
			}
			// Eleven non-key fields are copied here, from nrprtr to jahrbis. The id is not copied,
			// so changing key values takes deleteEintrag followed by addEintrag.
			itemValue.setNrprtr(item.getNrprtr());
			itemValue.setEingabes(item.getEingabes());
			itemValue.setMedium(item.getMedium());
			itemValue.setNrverfah(item.getNrverfah());
			itemValue.setBverfah(item.getBverfah());
			itemValue.setReftabbt(item.getReftabbt());
			itemValue.setRefstoff(item.getRefstoff());
			itemValue.setStoffnam(item.getStoffnam());
			itemValue.setReftabe(item.getReftabe());
			itemValue.setRefspekt(item.getRefspekt());
			itemValue.setJahrbis(item.getJahrbis());
			// The caller's aenddat is kept only when CONFIG_SETSYSTEMAENDDAT is false and
			// item.getAenddat() is non-null; in every other case the current time is written. For
			// example, with the flag true, a supplied aenddat is ignored.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}

			// itemValue is already held by this session from the load above, so update only marks
			// it for writing; the SQL runs at the next flush or commit.
			sess.update(itemValue);

			// A configured flush sends the SQL now, so database errors are raised inside this
			// method's try block instead of at the caller's commit. A configured clear detaches
			// every object the session holds, including ones the caller loaded earlier on the same
			// session.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}


	/**
	 * Inserts a new row built from item. No check for an existing row with the same id is made
	 * before the save.
	 */
	public void addEintrag(R1321Object item, UserObject userObject, Session sess)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		// A fresh instance is saved, so the session makes itemValue persistent and item itself
		// stays unattached.
		R1321Object itemValue = new R1321Object();

		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
			// The composite id comes from the caller as it is; nothing here generates or changes
			// it.
			itemValue.setId(item.getId());
			itemValue.setNrprtr(item.getNrprtr());
			itemValue.setEingabes(item.getEingabes());
			itemValue.setMedium(item.getMedium());
			itemValue.setNrverfah(item.getNrverfah());
			itemValue.setBverfah(item.getBverfah());
			itemValue.setReftabbt(item.getReftabbt());
			itemValue.setRefstoff(item.getRefstoff());
			itemValue.setStoffnam(item.getStoffnam());
			itemValue.setReftabe(item.getReftabe());
			itemValue.setRefspekt(item.getRefspekt());
			itemValue.setJahrbis(item.getJahrbis());
			// Same aenddat rule as in saveEintrag: the caller's date is used only when the
			// system-date flag is off and a date is present.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}

			// The insert runs at the configured flush below, or else when the caller flushes or
			// commits.
			sess.save(itemValue);

			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}


	/**
	 * Removes a single row on the caller's session. The row is loaded first, so an unknown or
	 * out-of-scope id throws ApplicationException before any delete is issued.
	 */
	public void deleteEintrag(R1321IdObject id, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		R1321Object itemValue = null;

		try {
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");
			itemValue = loadEintrag(id, userObject, sess);
			// The instance passed to delete is the one just loaded on this session, which is why
			// the load has to come first.
			sess.delete(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			// With a configured clear, the session holds nothing after this call, and objects the
			// caller loaded earlier on this session become detached.
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich gelöscht");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}


	/**
	 * Lists the rows visible to the user, narrowed by land according to the two flags, and returns
	 * them as an array.
	 */
	@SuppressWarnings("unchecked")
	public R1321Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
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

		Criteria criteria = null;
		List result = null;
		R1321Object[] list = null;

		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
			criteria = sess.createCriteria(R1321Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

			Disjunction blandOr = Restrictions.disjunction();
			// The two flags are combined with OR. With both set and a user land such as "05", a row
			// must be "00" or null or be like "05". With neither set, every row visible under
			// whereReferenzDaten is returned.
			if (bland00) {
				blandOr.add(Restrictions.or(
						Restrictions.like("id.bland", "00"),
						Restrictions.isNull("id.bland")));
			}
			if (blandUser) {
				// When the user has a land value, blandUser matches only that value. When the user
				// has none, blandUser matches every row whose land is neither "00" nor null.
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
				} else {
					blandOr.add(Restrictions.and(
							Restrictions.not(Restrictions.like("id.bland", "00")),
							Restrictions.isNotNull("id.bland")));
				}
			}
			// The disjunction is added only when at least one flag has added something to it, so
			// it is never attached empty.
			if (bland00 || blandUser) criteria.add(blandOr);
			// Rows are sorted by id.schl only when CONFIG_HIBERNATE_ORDER_LIST is set; otherwise
			// the database decides the order.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}

			result = criteria.list();
			if (result != null) {
				// The raw List is copied into a typed array of the same size, so an empty result
				// becomes an empty array, not null.
				list = (R1321Object[]) result.toArray(new R1321Object[result.size()]);
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + list);
		return list;
	}


	/**
	 * Bulk delete on the caller's session. It runs the same flag query as loadEintraege and then
	 * deletes the rows one at a time through deleteEintrag, so each row is loaded again and
	 * checked against the user scope before it is removed.
	 */
	@SuppressWarnings("deprecation")
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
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

		R1321Object[] list = null;

		try {
			// A failure partway through the loop leaves earlier deletions pending in the session;
			// the surrounding transaction decides whether they are kept.
			list = loadEintraege(bland00, blandUser, userObject, sess);

			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					// Only the id is taken from each listed object. If deleteEintrag clears the
					// session, the remaining array entries become detached, yet each delete still
					// works because deleteEintrag loads its own copy by id.
					if (list[i] != null && list[i].getId() != null) {
						log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gelöscht");
						deleteEintrag(list[i].getId(), userObject, sess);
						log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " erfolgreich gelöscht");
					}
				}
			}
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}
	
	
	/**
	 * Builds the key, year and land query on the caller's session. Each filter is added only when
	 * its argument is not empty, and the filters that are added combine with AND.
	 */
	@SuppressWarnings("unchecked")
	public R1321Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess)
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

		Criteria criteria = null;
		List result = null;
		R1321Object[] list = null;

		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
			criteria = sess.createCriteria(R1321Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			if (BasicFunktionBean.isNotEmpty(schl)) {
				// like is applied without adding wildcards, so it matches exactly unless schl
				// itself contains % or _.
				criteria.add(Restrictions.like("id.schl", schl));
			}
			if (BasicFunktionBean.isNotEmpty(jahr)) {
				// A row matches when id.jahrvon <= jahr <= jahrbis, and a null bound counts as
				// open. A row with both bounds null therefore matches any jahr.
				criteria.add(Restrictions.and(
						Restrictions.or(
								Restrictions.le("id.jahrvon", jahr),
								Restrictions.isNull("id.jahrvon")),
						Restrictions.or(
								Restrictions.ge("jahrbis", jahr),
								Restrictions.isNull("jahrbis"))));
			}
			if (BasicFunktionBean.isNotEmpty(bland)) {
				// A row whose land is "00" or null is returned along with rows of the requested
				// land; for example, bland "05" yields rows with "05", "00" or null.
				criteria.add(Restrictions.or(
						Restrictions.or(
								Restrictions.like("id.bland", bland),
								Restrictions.like("id.bland", "00")),
						Restrictions.isNull("id.bland")));
			}
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}

			result = criteria.list();
			if (result != null) {
				list = (R1321Object[]) result.toArray(new R1321Object[result.size()]);
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + list);
		return list;
	}


	/**
	 * Searches an array in memory and returns the first element that passes every non-empty
	 * criterion among schl, jahr and bland. It returns null when nothing matches, when the array
	 * is empty, or when all three criteria are empty, because the check below is then never
	 * entered.
	 */
	public R1321Object filterEintraege(R1321Object[] list, String schl, String jahr, String bland)
			throws ParameterException, ApplicationException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);

		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}

		R1321Object item = null;
		boolean isCorrect = false;
		for (int i = 0; i < list.length; i++) {
			// Entries that are null or have a null id are skipped, never matched.
			if (list[i] != null && list[i].getId() != null) {
				if (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland)) {
					// isCorrect starts out true for each candidate, and every criterion that is
					// set can only switch it to false; the first element still true is the one
					// returned.
					isCorrect = true;

					// schl is compared with equals, so the match is exact and case-sensitive,
					// unlike the like used in the database query.
					if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
						if (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl())
								|| !schl.equals(list[i].getId().getSchl())) {
							isCorrect = false;
						}
					}
					if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
						// The row is rejected if either bound side rejects. A side rejects only
						// when its bound is not isEmpty and is either not isNotEmpty or, after
						// BasicFunktionBean.convertInt, has jahr below jahrvon or above jahrbis.
						// For example, jahr "5" with jahrvon "7" rejects the row.
						if (
								(
										(!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon())
												|| BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon()))
										&& !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())
								)
								||
								(
										(!BasicFunktionBean.isNotEmpty(list[i].getJahrbis())
												|| BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis()))
										&& !BasicFunktionBean.isEmpty(list[i].getJahrbis())
								)
								) {
							isCorrect = false;
						}
					}
					if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
						// The row is rejected only when its land is not isEmpty and is either not
						// isNotEmpty or different from both bland and "00". So a row with the
						// requested land or with "00" passes.
						if (
								(
										(!BasicFunktionBean.isNotEmpty(list[i].getId().getBland())
												|| (!bland.equals(list[i].getId().getBland())
												&& !"00".equals(list[i].getId().getBland())))
										&& !BasicFunktionBean.isEmpty(list[i].getId().getBland())
								)
								) {
							isCorrect = false;
						}
					}

					// The order of the array decides which match is returned; when loadEintraege
					// sorted by id.schl, the lowest key wins.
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

	
	/**
	 * Finds the rows visible to the user that match the given nrprtr, nrverfah and refstoff
	 * values, each applied only when not empty, and returns them as an array in no set order.
	 * Unlike the other Session overloads, this method checks no parameters, so a null sess ends in
	 * a NullPointerException at createCriteria.
	 */
	public R1321Object[] getEintrag(String nrprtr, String verfahren, String stoff, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> nrprtr: " + nrprtr);
		log.debug("Methodenparameter -> verfahren: " + verfahren);
		log.debug("Methodenparameter -> stoff: " + stoff);

		Criteria criteria = null;
		List result = null;
		R1321Object[] list = null;

		try {
			criteria = sess.createCriteria(R1321Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			if (BasicFunktionBean.isNotEmpty(nrprtr)) {
				// All three filters use like without adding wildcards, so they match exactly
				// unless the value itself contains % or _.
				criteria.add(Restrictions.like("nrprtr", nrprtr));
			}
			if (BasicFunktionBean.isNotEmpty(verfahren)) {
				criteria.add(Restrictions.like("nrverfah", verfahren));
			}
			if (BasicFunktionBean.isNotEmpty(stoff)) {
				criteria.add(Restrictions.like("refstoff", stoff));
			}

			result = criteria.list();
			if (result != null) {
				// As in loadEintraege, the list is copied into an array of the same size, so no
				// match gives an empty array.
				list = (R1321Object[]) result.toArray(new R1321Object[result.size()]);
			}
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + list);
		return list;
	}
}
