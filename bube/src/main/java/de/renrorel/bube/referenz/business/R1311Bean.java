/*
 * Loads, updates, inserts and deletes r1311 reference entries through Hibernate, and filters an
 * already loaded array in memory. The load, save, add and delete operations each come in two
 * forms: the form without a Session opens a session from HibernateSessionFactory, begins a
 * transaction, calls the Session overload of the same name, then commits, or rolls back and
 * rethrows on any exception, and finally closes the session. The Session overloads do the actual
 * work and leave commit and close to their caller, so several of them can share one transaction.
 * Each of their Criteria queries first passes through SQLBerechtigungBean.whereReferenzDaten for
 * the given user, and update and delete reload the row by id through loadEintrag, so a row the
 * user may not see counts as missing. Flags in Constants decide how commits are issued, whether
 * sessions are flushed and cleared after writes, whether lists are ordered by key and how the
 * change date is set.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Holds no mutable state beyond the static loggers; every call either obtains its own session or
 * works on the one passed in.
 */
public class R1311Bean implements Serializable {

	private static final long serialVersionUID = -5546028291961134558L;

	/**
	 * Parameter tracing and general errors go to this class logger, while transaction boundaries,
	 * Hibernate errors and rollback or close failures go to the logger named database below.
	 */
	private static final Logger log = Logger.getLogger(R1311Bean.class);

	private static final Logger database = Logger.getLogger("database");

	/**
	 * Name of the table as text; the log messages in this class write the same name literally.
	 */
	public static final String DATATABLE = "r1311";

	/**
	 * Reads one entry by its composite id in a transaction of its own; the row must exist and be
	 * visible to userObject, otherwise the ApplicationException from the Session overload
	 * propagates after rollback.
	 */
	public de.renrorel.bube.referenz.object.R1311Object loadEintrag(
			de.renrorel.bube.referenz.object.R1311IdObject id,
			UserObject userObject) throws ParameterException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Null input is rejected before any session is opened, so nothing needs closing or rolling
		// back on this path.
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		}

		// Declared outside the try blocks so the commit, rollback and finally code can reach them;
		// sess stays null if getSession throws.
		org.hibernate.Session sess = null;
		org.hibernate.Transaction trx = null;

		de.renrorel.bube.referenz.object.R1311Object item = null;

		// Opening the session and the transaction is kept apart from the work: if either fails,
		// the exception is logged and rethrown here, before the work block, so no rollback or
		// close is attempted by this method.
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = de.renrorel.bube.commons.hibernate.HibernateSessionFactory
					.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// The Session overload runs on sess inside the transaction just begun; it neither
			// commits nor closes, which stays the job of this method.
			item = loadEintrag(id, userObject, sess);
			// With CONFIG_HIBERNATE_SESSION_GETTRANSACTION set, the commit goes through the
			// transaction the session currently reports instead of the reference trx kept from
			// beginTransaction; the same flag picks the target of the rollbacks below.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			// Rollback is attempted before the original exception is rethrown; if the rollback
			// itself throws, that exception is logged and thrown in place of the original one.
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

		// The session is closed by now, so the returned entity is detached from any session.
		log.debug("R\u00fcckgabeparameter <- " + item);

		return item;
	}

	/**
	 * Updates an existing entry in its own transaction; which fields are copied and how the change
	 * date is set are decided by the Session overload, and a missing or hidden id ends in
	 * rollback.
	 */
	public void saveEintrag(
			de.renrorel.bube.referenz.object.R1311Object item,
			UserObject userObject) throws ParameterException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		}

		org.hibernate.Session sess = null;
		org.hibernate.Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = de.renrorel.bube.commons.hibernate.HibernateSessionFactory
					.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// Lookup, field copy and update all run in this one transaction, so a failure in any
			// of them is rolled back as a whole.
			saveEintrag(item, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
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
	 * Inserts a new entry in its own transaction, with the same open, commit, rollback and close
	 * sequence as loadEintrag.
	 */
	public void addEintrag(
			de.renrorel.bube.referenz.object.R1311Object item,
			UserObject userObject) throws ParameterException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		}

		org.hibernate.Session sess = null;
		org.hibernate.Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = de.renrorel.bube.commons.hibernate.HibernateSessionFactory
					.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// The insert becomes permanent only with the commit that follows; with flushing
			// switched off, database errors for the insert can first appear at that commit and
			// still reach the rollback handler.
			addEintrag(item, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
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
	 * Deletes one entry by id in its own transaction; an id that is absent or hidden from
	 * userObject raises an ApplicationException and a rollback rather than doing nothing.
	 */
	public void deleteEintrag(
			de.renrorel.bube.referenz.object.R1311IdObject id,
			UserObject userObject) throws ParameterException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		}

		org.hibernate.Session sess = null;
		org.hibernate.Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = de.renrorel.bube.commons.hibernate.HibernateSessionFactory
					.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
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
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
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
	 * Returns the entries selected by the two land flags, read in a transaction of its own; the
	 * array is produced by the Session overload and returned after the session is closed.
	 */
	public de.renrorel.bube.referenz.object.R1311Object[] loadEintraege(
			boolean bland00, boolean blandUser, UserObject userObject)
			throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") nicht korrekt");
		}

		org.hibernate.Session sess = null;
		org.hibernate.Transaction trx = null;

		de.renrorel.bube.referenz.object.R1311Object[] list = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = de.renrorel.bube.commons.hibernate.HibernateSessionFactory
					.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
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
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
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

		log.debug("R\u00fcckgabeparameter <- " + list);

		return list;
	}

	/**
	 * Deletes every entry selected by the two land flags; because all deletes run in this single
	 * transaction, one failing delete rolls back those before it.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser,
			UserObject userObject) throws ParameterException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") nicht korrekt");
		}

		org.hibernate.Session sess = null;
		org.hibernate.Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = de.renrorel.bube.commons.hibernate.HibernateSessionFactory
					.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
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
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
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
	 * Searches entries by key, year and land in its own transaction; filter values that fail
	 * BasicFunktionBean.isNotEmpty are not applied by the Session overload, so three such values
	 * return every entry visible to userObject.
	 */
	public de.renrorel.bube.referenz.object.R1311Object[] loadEintraege(
			java.lang.String schl, java.lang.String jahr,
			java.lang.String bland, UserObject userObject)
			throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") nicht korrekt");
		}

		org.hibernate.Session sess = null;
		org.hibernate.Transaction trx = null;

		de.renrorel.bube.referenz.object.R1311Object[] list = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = de.renrorel.bube.commons.hibernate.HibernateSessionFactory
					.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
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
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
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

		log.debug("R\u00fcckgabeparameter <- " + list);

		return list;
	}

	/**
	 * Session overload: works inside the caller's transaction and neither commits nor closes sess.
	 * saveEintrag and deleteEintrag also use it to obtain the persistent instance they change.
	 */
	public de.renrorel.bube.referenz.object.R1311Object loadEintrag(
			de.renrorel.bube.referenz.object.R1311IdObject id,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Unlike the form without a session, a null session is rejected here as well.
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject ("
					+ userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}

		org.hibernate.Criteria criteria = null;

		de.renrorel.bube.referenz.object.R1311Object item = null;

		try {
			log.debug("Daten aus Tabelle 'r1311' mit id " + id
					+ " werden geladen");
			criteria = sess
					.createCriteria(de.renrorel.bube.referenz.object.R1311Object.class);
			// The authorization restriction is applied together with the id restriction, so a row
			// outside the user's reference data yields no result and is reported as missing, not
			// as forbidden.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria,
					userObject);
			// idEq matches the whole composite id; uniqueResult then returns null for no row and
			// throws a HibernateException when more than one row matches.
			criteria.add(Restrictions.idEq(id));
			item = (de.renrorel.bube.referenz.object.R1311Object) criteria
					.uniqueResult();
			// A null result or an entity carrying a different id is turned into an
			// ApplicationException, so callers of this method never receive null.
			if (item == null || !id.equals(item.getId())) {
				log.warn("Keine Daten in Tabelle 'r1311' zur id " + id
						+ " vorhanden");
				throw new ApplicationException(
						"Keine Daten in Tabelle 'r1311' zur id " + id
								+ " vorhanden");
			}
			log.debug("Daten aus Tabelle 'r1311' mit id " + id
					+ " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("R\u00fcckgabeparameter <- " + item);

		return item;
	}

	/**
	 * Copies the changeable values from item onto the instance loaded in sess and updates it; the
	 * key is never changed, since nothing from the id is copied.
	 */
	public void saveEintrag(
			de.renrorel.bube.referenz.object.R1311Object item,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject ("
					+ userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}

		de.renrorel.bube.referenz.object.R1311Object itemValue = null;

		try {
			log.info("Daten in Tabelle 'r1311' mit id " + item.getId()
					+ " werden gespeichert");
			// Reloading through loadEintrag applies the authorization check and yields the
			// instance held by sess; item itself is never attached to the session.
			itemValue = loadEintrag(item.getId(), userObject, sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle 'r1311' mit id "
						+ item.getId()
						+ " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'r1311' mit id "
						+ item.getId()
						+ " nicht oder nicht mehr vorhanden");
			}

			// Only these six values and the change date are taken from item; every other property
			// of the stored row keeps its database value.
			itemValue.setEvart(item.getEvart());
			itemValue.setEvbez(item.getEvbez());
			itemValue.setAbgasvol(item.getAbgasvol());
			itemValue.setFeuchte(item.getFeuchte());
			itemValue.setTemp(item.getTemp());
			itemValue.setJahrbis(item.getJahrbis());

			// Change date rule: with CONFIG_SETSYSTEMAENDDAT off, a non-null date from item is
			// kept; in every other case the current system time is set. Example: flag off and
			// item.getAenddat() null gives now; flag on gives now whatever item holds.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT
					&& item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new java.util.Date());
			}

			// itemValue was loaded in this session, so the copied values reach the database at the
			// flush below or, without CONFIG_HIBERNATE_SESSION_FLUSH, at commit.
			sess.update(itemValue);
			// Flushing here makes database errors surface inside this method's catch blocks;
			// clearing then detaches every entity in sess, including ones a caller loaded earlier
			// in the same session.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten in Tabelle 'r1311' mit id " + item.getId()
					+ " erfolgreich gespeichert");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Builds a fresh entity from item and saves that, so the caller's instance stays unattached to
	 * sess; unlike saveEintrag and deleteEintrag, no lookup and no authorization query run before
	 * the insert.
	 */
	public void addEintrag(
			de.renrorel.bube.referenz.object.R1311Object item,
			UserObject userObject, Session sess) throws ParameterException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject ("
					+ userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}

		de.renrorel.bube.referenz.object.R1311Object itemValue = new de.renrorel.bube.referenz.object.R1311Object();

		try {
			log.info("Daten in Tabelle 'r1311' werden hinzugef\u00fcgt");

			// The id is taken as given; the method does not look for a stored row with the same
			// key before save.
			itemValue.setId(item.getId());
			itemValue.setEvart(item.getEvart());
			itemValue.setEvbez(item.getEvbez());
			itemValue.setAbgasvol(item.getAbgasvol());
			itemValue.setFeuchte(item.getFeuchte());
			itemValue.setTemp(item.getTemp());
			itemValue.setJahrbis(item.getJahrbis());

			// Same change-date rule as in saveEintrag.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT
					&& item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new java.util.Date());
			}

			sess.save(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten in Tabelle 'r1311' erfolgreich hinzugef\u00fcgt");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Deletes the row for id inside the caller's transaction; the instance is looked up first
	 * because Session.delete takes an entity, not a bare id.
	 */
	public void deleteEintrag(
			de.renrorel.bube.referenz.object.R1311IdObject id,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject ("
					+ userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}

		de.renrorel.bube.referenz.object.R1311Object itemValue = null;

		try {
			log.info("Daten aus Tabelle 'r1311' mit id " + id
					+ " werden gel\u00f6scht");
			// loadEintrag throws when the row is absent or hidden, so delete is never called with
			// null.
			itemValue = loadEintrag(id, userObject, sess);
			sess.delete(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten aus Tabelle 'r1311' mit id " + id
					+ " erfolgreich gel\u00f6scht");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Session overload for the land-flag selection. Both flags feed one OR group: bland00 admits
	 * land "00" or no land, blandUser admits the user's land or, when the user has none, every
	 * land other than "00" and null. Example: both true with user land "05" gives rows with "00",
	 * null or "05". With both false no land restriction is added and every row that
	 * whereReferenzDaten lets through is returned.
	 */
	public de.renrorel.bube.referenz.object.R1311Object[] loadEintraege(
			boolean bland00, boolean blandUser, UserObject userObject,
			Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		org.hibernate.Criteria criteria = null;
		java.util.List result = null;

		de.renrorel.bube.referenz.object.R1311Object[] list = null;

		try {
			log.debug("Daten aus Tabelle 'r1311' mit Bland00 " + bland00
					+ " bzw. BlandUser " + blandUser + " werden geladen");
			criteria = sess
					.createCriteria(de.renrorel.bube.referenz.object.R1311Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria,
					userObject);
			Disjunction blandOr = Restrictions.disjunction();
			// "00" or no state: entries valid for all states
			if (bland00) {
				// like without wildcard characters in the pattern compares for equality, here with
				// the literal "00".
				blandOr.add(Restrictions.or(Restrictions.like("id.bland",
						"00"), Restrictions.isNull("id.bland")));
			}
			// This restriction is added to the bland00 one with OR. With both flags set, a row must
			// pass the "00"/null test or match the user land (without a user land: any other
			// bland).
			if (blandUser) {
				// When the user has a land, only that land is admitted by this branch; the
				// fallback applies only when getLand() fails isNotEmpty.
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					blandOr.add(Restrictions.like("id.bland",
							userObject.getLand()));
				} else {
					blandOr.add(Restrictions.and(Restrictions.not(Restrictions
							.like("id.bland", "00")), Restrictions
							.isNotNull("id.bland")));
				}
			}
			// The guard keeps an empty disjunction off the criteria, so with both flags false the
			// land column is not filtered at all.
			if (bland00 || blandUser) criteria.add(blandOr);
			// Ordering by key is optional; without CONFIG_HIBERNATE_ORDER_LIST the row order is
			// whatever the database returns.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			// The result is copied into a typed array of exactly its size, so an empty result
			// gives a zero-length array rather than null.
			result = criteria.list();
			if (result != null) {
				list = (de.renrorel.bube.referenz.object.R1311Object[]) result
						.toArray(new de.renrorel.bube.referenz.object.R1311Object[result
								.size()]);
			}
			log.debug("Daten aus Tabelle 'r1311' mit Bland00 " + bland00
					+ " bzw. BlandUser " + blandUser + " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("R\u00fcckgabeparameter <- " + list);

		return list;
	}

	/**
	 * Deletes the rows chosen by the same flag logic as loadEintraege, one at a time inside the
	 * caller's transaction.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		de.renrorel.bube.referenz.object.R1311Object[] list = null;

		try {
			// Selection and deletion use the same userObject, so only rows visible under
			// whereReferenzDaten are touched.
			list = loadEintraege(bland00, blandUser, userObject, sess);
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					// Null entries and entries without id are skipped; each remaining id goes
					// through deleteEintrag, which reloads the row, so a session clear after the
					// previous delete never leaves a detached instance to delete.
					if (list[i] != null) {
						if (list[i].getId() != null) {
							log.info("Daten aus Tabelle 'r1311' mit id "
									+ list[i].getId()
									+ " werden gel\u00f6scht");
							deleteEintrag(list[i].getId(), userObject, sess);
							log.info("Daten aus Tabelle 'r1311' mit id "
									+ list[i].getId()
									+ " erfolgreich gel\u00f6scht");
						}
					}
				}
			}
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Session overload for searching by key, year and land; each filter is added only when its
	 * value passes isNotEmpty, and all added filters must hold together. Example: schl "A1", jahr
	 * "2005", empty bland gives rows with key A1 whose validity range contains 2005, for every
	 * land.
	 */
	public de.renrorel.bube.referenz.object.R1311Object[] loadEintraege(
			java.lang.String schl, java.lang.String jahr,
			java.lang.String bland, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		org.hibernate.Criteria criteria = null;
		java.util.List result = null;

		de.renrorel.bube.referenz.object.R1311Object[] list = null;

		try {
			log.debug("Daten aus Tabelle 'r1311' mit Schl " + schl
					+ " bzw. Jahr " + jahr + " bzw. Bland " + bland
					+ " werden geladen");
			criteria = sess
					.createCriteria(de.renrorel.bube.referenz.object.R1311Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria,
					userObject);
			if (BasicFunktionBean.isNotEmpty(schl)) {
				// A like match on the key; when schl holds no wildcard characters this is an exact
				// key match.
				criteria.add(Restrictions.like("id.schl", schl));
			}
			// year must lie within jahrvon..jahrbis, open bounds allowed
			if (BasicFunktionBean.isNotEmpty(jahr)) {
				// jahrvon is part of the id while jahrbis is a plain property. Example: jahr
				// "2005" with jahrvon "2000" and jahrbis null matches; jahrvon "2010" does not.
				criteria.add(Restrictions.and(Restrictions.or(
						Restrictions.le("id.jahrvon", jahr), Restrictions
								.isNull("id.jahrvon")), Restrictions.or(
						Restrictions.ge("jahrbis", jahr), Restrictions
								.isNull("jahrbis"))));
			}
			if (BasicFunktionBean.isNotEmpty(bland)) {
				// Besides the requested land, rows for "00" and rows without land are always
				// included. Example: bland "05" returns rows with "05", "00" or null.
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like(
						"id.bland", bland), Restrictions.like("id.bland",
						"00")), Restrictions.isNull("id.bland")));
			}
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			result = criteria.list();
			if (result != null) {
				list = (de.renrorel.bube.referenz.object.R1311Object[]) result
						.toArray(new de.renrorel.bube.referenz.object.R1311Object[result
								.size()]);
			}
			log.debug("Daten aus Tabelle 'r1311' mit Schl " + schl
					+ " bzw. Jahr " + jahr + " bzw. Bland " + bland
					+ " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("R\u00fcckgabeparameter <- " + list);

		return list;
	}

	/**
	 * Picks the first entry in list that passes every given filter, in memory and without a
	 * session. If schl, jahr and bland all fail isNotEmpty, no entry is examined and null is
	 * returned; null is also returned when nothing matches.
	 */
	public de.renrorel.bube.referenz.object.R1311Object filterEintraege(
			de.renrorel.bube.referenz.object.R1311Object[] list,
			java.lang.String schl, java.lang.String jahr,
			java.lang.String bland) throws ParameterException,
			ApplicationException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);

		// Only a null array is rejected; null elements inside it are skipped by the loop.
		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list
					+ ") nicht korrekt");
		}

		de.renrorel.bube.referenz.object.R1311Object item = null;
		boolean isCorrect = false;

		// returns the first entry matching all given filter values
		for (int i = 0; i < list.length; i++) {
			// An entry is examined only when it and its id are non-null and at least one filter
			// value is set.
			if (list[i] != null && list[i].getId() != null
					&& (BasicFunktionBean.isNotEmpty(schl)
							|| BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean
							.isNotEmpty(bland))) {
				isCorrect = true;
				// The key must be set on the entry and equal schl exactly; unlike the query form
				// there is no pattern matching.
				if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
					if (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl())
							|| !schl.equals(list[i].getId().getSchl())) {
						isCorrect = false;
					}
				}
				if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
					// Year test: each half rejects the entry when its bound does not pass isEmpty
					// and either fails isNotEmpty or lies on the wrong side of jahr after
					// convertInt. Example: jahr "2005" with jahrvon "2010" is rejected since 2005
					// < 2010; jahrvon "2000" with jahrbis "2003" is rejected since 2005 > 2003; a
					// bound that passes isEmpty never rejects.
					if (((!BasicFunktionBean.isNotEmpty(list[i].getId()
							.getJahrvon())
							|| BasicFunktionBean.convertInt(jahr) < BasicFunktionBean
									.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean
							.isEmpty(list[i].getId().getJahrvon()))
							|| ((!BasicFunktionBean.isNotEmpty(list[i]
									.getJahrbis())
									|| BasicFunktionBean.convertInt(jahr) > BasicFunktionBean
											.convertInt(list[i].getJahrbis())) && !BasicFunktionBean
									.isEmpty(list[i].getJahrbis()))) {
						isCorrect = false;
					}
				}
				if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
					// Land test: an entry whose land passes isEmpty is kept; any other entry is
					// rejected unless its land passes isNotEmpty and equals bland or "00".
					// Example: bland "05" keeps "05" and "00" and rejects "07".
					if ((!BasicFunktionBean.isNotEmpty(list[i].getId()
							.getBland())
							|| (!bland.equals(list[i].getId().getBland()) && !"00"
									.equals(list[i].getId().getBland()))) && !BasicFunktionBean
							.isEmpty(list[i].getId().getBland())) {
						isCorrect = false;
					}
				}
				// The loop stops at the first surviving entry, so the order of list decides
				// between several matches, for example the key order set by
				// CONFIG_HIBERNATE_ORDER_LIST in loadEintraege.
				if (isCorrect) {
					item = list[i];
					break;
				}
			}
		}

		log.debug("R\u00fcckgabeparameter <- " + item);

		return item;
	}

}
