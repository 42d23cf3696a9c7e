/*
 * Reads and writes rows of the r3012 reference table through Hibernate, as R3012Object entities
 * keyed by R3012IdObject. Each public method without a Session argument opens its own session and
 * transaction, then delegates to the overload of the same name that takes a Session. It commits on
 * success; on failure it rolls back, logs and rethrows, and it closes the session in a finally
 * block. The Session overloads do the work inside the caller's transaction and never commit, so
 * they can be combined in one unit of work, as deleteEintraege does with loadEintraege and
 * deleteEintrag. Every query is first passed through SQLBerechtigungBean.whereReferenzDaten for
 * the given user. filterEintraege then picks one row from an already loaded array in memory.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R3012IdObject;
import de.renrorel.bube.referenz.object.R3012Object;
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
 * All fields are static, so an instance carries no state of its own and one instance can serve any
 * number of calls.
 */
public class R3012Bean implements Serializable {

	private static final long serialVersionUID = 1875420956059762323L;

	/**
	 * General logger for method tracing, parameter checks and errors that are not Hibernate
	 * errors.
	 */
	private static final Logger log = Logger.getLogger(R3012Bean.class);
	
	/**
	 * Separate logger named "database" that receives transaction begin, end and rollback messages
	 * as well as Hibernate errors, so the log4j configuration can route database activity on its
	 * own.
	 */
	private static final Logger database = Logger.getLogger("database");
	
	/**
	 * Table name used only to build log and exception texts in this class; the queries themselves
	 * go through the R3012Object mapping, not through this string.
	 */
	public static final String DATATABLE = "r3012";
	
	/**
	 * Methode l&auml;dt einen Eintrag der Tabelle 'r3012'
	 * 
	 * @param id Objekt zur Identifizierung eines Datensatzes in der Tabelle
	 * @param userObject angemeldeter Benutzer
	 * @see R3012Bean#loadEintrag(R3012IdObject id, UserObject userObject, Session sess)
	 * @see R3012IdObject
	 * @see R3012Object
	 * @see UserObject
	 * @return Eintrag aus der Tabelle 'r3012'
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R3012Object loadEintrag(R3012IdObject id, UserObject userObject)
	throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Both arguments are required, and the check runs before any session is opened, so a bad
		// call does no database work and throws ParameterException directly.
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}
		// Declared before the try blocks so the rollback and finally code can reach them; item
		// stays null only when an exception leaves the method.
		Session sess = null;
		Transaction trx = null;
		R3012Object item = null;
		// Getting the session and beginning the transaction have their own try block, so a failure
		// here is logged and rethrown without reaching the rollback and close handling of the
		// second block.
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		try {
			// The Session overload throws ApplicationException when no row is visible for this id,
			// so a normal return always carries a non-null entity.
			item = loadEintrag(id, userObject, sess);
			// CONFIG_HIBERNATE_SESSION_GETTRANSACTION chooses between committing the session's
			// current transaction and committing the handle returned by beginTransaction. The same
			// switch governs both rollback branches below, so commit and rollback always address
			// the same kind of handle.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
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
			} catch (Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			// The original exception is rethrown unchanged, so callers see the real cause and not
			// a wrapper.
			throw e;
		} catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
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
			} catch (Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}
	
	/**
	 * Methode speichert einen Eintrag in der Tabelle 'r3012'
	 * 
	 * @param item Eintrag in der Tabelle 'r3012'
	 * @param userObject angemeldeter Benutzer
	 * @see R3012Bean#saveEintrag(R3012Object item, UserObject userObject, Session sess)
	 * @see R3012Object
	 * @see UserObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(R3012Object item, UserObject userObject)
	throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Same null rule as in loadEintrag. The id inside item is also needed later, because the
		// Session overload uses it to find the stored row.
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
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		try {
			// The update and its commit share this one transaction. A null id in item makes the
			// inner loadEintrag throw ParameterException, which reaches the generic branch and is
			// rolled back.
			saveEintrag(item, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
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
			} catch (Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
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
			} catch (Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Methode f&uuml;gt einen Eintrag der Tabelle 'r3012' hinzu
	 * 
	 * @param item Eintrag in der Tabelle 'r3012'
	 * @param userObject angemeldeter Benutzer
	 * @see R3012Bean#addEintrag(R3012Object item, UserObject userObject, Session sess)
	 * @see R3012Object
	 * @see UserObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void addEintrag(R3012Object item, UserObject userObject)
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
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		try {
			// Errors raised by save, flush or commit, for example a key that already exists, are
			// HibernateExceptions and take the first rollback branch.
			addEintrag(item, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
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
			} catch (Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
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
			} catch (Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Methode l&ouml;scht einen Eintrag in der Tabelle 'r3012'
	 * 
	 * @param id Objekt zur Identifizierung eines Datensatzes in der Tabelle
	 * @param userObject angemeldeter Benutzer
	 * @see R3012Bean#deleteEintrag(R3012IdObject id, UserObject userObject, Session sess)
	 * @see R3012IdObject
	 * @see UserObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(R3012IdObject id, UserObject userObject)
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
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		try {
			// Deleting a row the user cannot see fails in the Session overload with
			// ApplicationException, which the generic branch rolls back and rethrows.
			deleteEintrag(id, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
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
			} catch (Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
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
			} catch (Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Methode l&auml;dt Eintr&auml;ge der Tabelle 'r3012'
	 * 
	 * @param bland00 Mit oder ohne 'bland' = '00'
	 * @param blandUser Mit oder ohne Landessicht des Benutzers
	 * @param userObject angemeldeter Benutzer
	 * @see R3012Bean#loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
	 * @see UserObject
	 * @see R3012Object
	 * @return Eintr&auml;ge der Tabelle 'r3012'
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R3012Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject)
	throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Only the user is checked; the flags are primitives, and both false is allowed, meaning
		// no bland restriction at all.
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		R3012Object[] list = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		try {
			// The array comes back as the Session overload built it: empty when nothing matches,
			// not null. The transaction is committed even though it only reads.
			list = loadEintraege(bland00, blandUser, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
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
			} catch (Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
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
			} catch (Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}
	
	/**
	 * Methode l&ouml;scht Eintr&auml;ge der Tabelle 'r3012'
	 * 
	 * @param bland00 Mit oder ohne 'bland' = '00'
	 * @param blandUser Mit oder ohne Landessicht des Benutzers
	 * @param userObject angemeldeter Benutzer
	 * @see R3012Bean#deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
	 * @see UserObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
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
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		try {
			// All matching rows are deleted inside this single transaction, so one failing delete
			// rolls back every delete done before it.
			deleteEintraege(bland00, blandUser, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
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
			} catch (Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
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
			} catch (Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Methode l&auml;dt Eintr&auml;ge der Tabelle 'r3012'
	 * 
	 * @param schl Schl &auml;hnliches Kriterium
	 * @param jahr Jahr g&uuml;ltig im Bereich Jahrvon und Jahrbis
	 * @param bland Bundesland Schl
	 * @param userObject angemeldeter Benutzer
	 * @see R3012Bean#loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess)
	 * @see UserObject
	 * @see R3012Object
	 * @return Eintr&auml;ge der Tabelle 'r3012'
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R3012Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject)
	throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Only userObject is required; schl, jahr and bland may each be null or empty, and the
		// Session overload then omits that filter.
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		R3012Object[] list = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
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
			} catch (Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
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
			} catch (Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}
	
	/**
	 * Methode l&auml;dt den Eintrag der Tabelle 'r3012'
	 * 
	 * @param id Objekt zur Identifizierung eines Datensatzes in der Tabelle
	 * @param userObject angemeldeter Benutzer
	 * @param sess Hibernate-Session
	 * @see R3012IdObject
	 * @see UserObject
	 * @see Session
	 * @see R3012Object
	 * @return Eintrag aus der Tabelle 'r3012'
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R3012Object loadEintrag(R3012IdObject id, UserObject userObject, Session sess)
	throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Unlike the wrappers, this overload also needs the caller's session; it neither begins
		// nor ends that session's transaction.
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		Criteria criteria = null;
		R3012Object item = null;
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");
			criteria = sess.createCriteria(R3012Object.class);
			// The criteria returned by whereReferenzDaten for this user replace the plain ones, so
			// whatever it adds applies before the id match. A row excluded by it is treated
			// exactly like a missing row.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			// idEq compares the whole composite key held in R3012IdObject, so at most one row can
			// match and uniqueResult is not given several to choose from.
			criteria.add(Restrictions.idEq(id));
			item = (R3012Object) criteria.uniqueResult();
			// A null result means no visible row for this key. The equals check also rejects an
			// entity whose id does not compare equal to the requested one, and both cases end in
			// ApplicationException rather than a null return.
			if (item == null || !id.equals(item.getId())) {
				log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}
	
	/**
	 * Methode speichert einen Eintrag in der Tabelle 'r3012'
	 * 
	 * @param item Eintrag in der Tabelle 'r3012'
	 * @param userObject angemeldeter Benutzer
	 * @param sess Hibernate-Session
	 * @see Session
	 * @see R3012Object
	 * @see UserObject
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(R3012Object item, UserObject userObject, Session sess)
	throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		R3012Object itemValue = null;
		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");
			// Loading through loadEintrag applies the same user restrictions as reads and throws
			// ApplicationException when the row is not visible, so only rows that exist and are
			// visible get updated. A null id in item makes it throw ParameterException.
			itemValue = loadEintrag(item.getId(), userObject, sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
			}
			// Only sortier, ktext, ltext, jahrbis and aenddat are copied onto the loaded row. The
			// key parts inside the id, such as schl, jahrvon and bland, are never changed by a
			// save.
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());
			// The caller's change date is kept only when CONFIG_SETSYSTEMAENDDAT is false and item
			// carries a date; otherwise the current time is set. Example: switch false with item
			// date null gives the current time, and switch true gives the current time whatever
			// item holds.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}
			// itemValue came from this session's own query, so update works on an instance this
			// session already holds rather than attaching a foreign one.
			sess.update(itemValue);
			// Flushing here is optional by configuration. Without it the SQL is sent when the
			// transaction commits, so constraint errors then show up in the wrapper's commit
			// instead of in this method.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			// clear detaches every entity the session holds, including objects the caller loaded
			// earlier in the same session, and it drops changes not yet flushed. Keep the flush
			// before the clear.
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Methode f&uuml;gt einen Eintrag der Tabelle 'r3012' hinzu
	 * 
	 * @param item Eintrag in der Tabelle 'r3012'
	 * @param userObject angemeldeter Benutzer
	 * @param sess Hibernate-Session
	 * @see Session
	 * @see R3012Object
	 * @see UserObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void addEintrag(R3012Object item, UserObject userObject, Session sess)
	throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		// A new entity is built instead of saving item itself, so the caller's object is not the
		// one the session stores and only the listed fields reach the new row.
		R3012Object itemValue = new R3012Object();
		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
			// The complete composite id is taken from item, so the caller decides every key part;
			// nothing is generated here.
			itemValue.setId(item.getId());
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());
			// Same change-date rule as in saveEintrag.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}
			// No load or visibility check runs before the insert. A clash with an existing key is
			// reported by Hibernate or the database as an exception.
			sess.save(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Methode l&ouml;scht einen Eintrag in der Tabelle 'r3012'
	 * 
	 * @param id Objekt zur Identifizierung eines Datensatzes in der Tabelle
	 * @param userObject angemeldeter Benutzer
	 * @param sess Hibernate-Session
	 * @see R3012IdObject
	 * @see UserObject
	 * @see Session
	 * @see R3012Object
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(R3012IdObject id, UserObject userObject, Session sess)
	throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		R3012Object itemValue = null;
		try {
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");
			// Loading first confirms the row is visible to the user, throwing ApplicationException
			// otherwise, and yields the persistent instance passed to delete.
			itemValue = loadEintrag(id, userObject, sess);
			sess.delete(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich gelöscht");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Methode l&auml;dt Eintr&auml;ge der Tabelle 'r3012'
	 * 
	 * @param bland00 Mit oder ohne 'bland' = '00'
	 * @param blandUser Mit oder ohne Landessicht des Benutzers
	 * @param userObject angemeldeter Benutzer
	 * @param sess Hibernate-Session
	 * @see UserObject
	 * @see Session
	 * @see R3012Object
	 * @see R3012Bean#loadEintrag(R3012IdObject id, UserObject userObject, Session sess)
	 * @return Eintr&auml;ge der Tabelle 'r3012'
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R3012Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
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
		R3012Object[] list = null;
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
			criteria = sess.createCriteria(R3012Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			// Each flag adds one alternative to this OR group, and the group is only added to the
			// criteria when at least one flag is set.
			Disjunction blandOr = Restrictions.disjunction();
			if (bland00) {
				// bland00 admits rows whose bland is '00' or null; '00' holds no wildcard, so the
				// LIKE acts as an equality test.
				blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
			}
			if (blandUser) {
				// A user with a land gets the rows of that land. Example: both flags true and land
				// '05' give bland = '00' OR bland IS NULL OR bland LIKE '05'.
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
				} else {
					// bland00 and blandUser combine with OR. With both true, the rows of this
					// branch and the bland00 rows are returned together.
					blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
				}
			}
			// With both flags false no bland restriction applies, so every row that passes the
			// user restrictions is returned.
			if (bland00 || blandUser) criteria.add(blandOr);
			// Sorting by schl depends on configuration; without it the order is whatever the
			// database returns. That order matters to filterEintraege, which keeps the first
			// match.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			result = criteria.list();
			if (result != null) {
				// toArray fills the presized typed array and returns it, so the cast holds. An
				// empty result gives a zero-length array.
				list = (R3012Object[]) result.toArray(new R3012Object[result.size()]);
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}
	
	/**
	 * Methode l&ouml;scht Eintr&auml;ge der Tabelle 'r3012'
	 * 
	 * @param bland00 Mit oder ohne 'bland' = '00'
	 * @param blandUser Mit oder ohne Landessicht des Benutzers
	 * @param userObject angemeldeter Benutzer
	 * @param sess Hibernate-Session
	 * @see Session
	 * @see R3012Object
	 * @see R3012Bean#loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
	 * @see R3012Bean#deleteEintrag(R3012IdObject id, UserObject userObject, Session sess)
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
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
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		R3012Object[] list = null;
		try {
			// Selection uses exactly the same flags and user restrictions as loadEintraege, so
			// whatever that call would list is what gets deleted.
			list = loadEintraege(bland00, blandUser, userObject, sess);
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					// Entries without an id are skipped. Each remaining row is reloaded by id
					// inside deleteEintrag, so the loaded array is only used for its ids, even
					// when the session is cleared between deletes.
					if (list[i] != null && list[i].getId() != null) {
						log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gelöscht");
						deleteEintrag(list[i].getId(), userObject, sess);
						log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " erfolgreich gelöscht");
					}
				}
			}
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Methode l&auml;dt Eintr&auml;ge der Tabelle 'r3012'
	 * 
	 * @param schl Schl &auml;hnliches Kriterium
	 * @param jahr Jahr g&uuml;ltig im Bereich Jahrvon und Jahrbis
	 * @param bland Bundesland Schl
	 * @param userObject angemeldeter Benutzer
	 * @param sess Hibernate-Session
	 * @see UserObject
	 * @see Session
	 * @see R3012Object
	 * @see R3012IdObject
	 * @return Eintr&auml;ge der Tabelle 'r3012'
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R3012Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess)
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
		R3012Object[] list = null;
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
			criteria = sess.createCriteria(R3012Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			// schl goes into a LIKE, so SQL wildcards such as % in it take effect; without
			// wildcards it matches the exact key.
			if (BasicFunktionBean.isNotEmpty(schl)) {
				criteria.add(Restrictions.like("id.schl", schl));
			}
			// A row qualifies when id.jahrvon is at most jahr or null, and jahrbis is at least
			// jahr or null; a null bound leaves that side open. Example: jahr '15' with jahrvon
			// '10' and jahrbis null matches.
			if (BasicFunktionBean.isNotEmpty(jahr)) {
				criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")),
						Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
			}
			// Rows of the given bland come back together with rows whose bland is '00' or null, so
			// the general rows always accompany the specific ones and filterEintraege can choose
			// among them.
			if (BasicFunktionBean.isNotEmpty(bland)) {
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
			}
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			result = criteria.list();
			if (result != null) {
				list = (R3012Object[]) result.toArray(new R3012Object[result.size()]);
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}
	
	/**
	 * Methode liefert aus einer Liste von Eintr&auml;gen der Tabelle 'r3012'
	 * den relevanten Eintrag bezogen auf die &uuml;bergebenen Kriterien zur&uuml;ck
	 * 
	 * @param list Liste der Eintr&auml;ge der Tabelle 'r3012'
	 * @param schl Schl &auml;hnliches Kriterium
	 * @param jahr Jahr g&uuml;ltig im Bereich Jahrvon und Jahrbis
	 * @param bland Bundesland Schl
	 * @see R3012Object
	 * @see R3012IdObject
	 * @return Relevanter Eintrag bezogen auf die &uuml;bergebenen Kriterien
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws Exception
	 */
	public R3012Object filterEintraege(R3012Object[] list, String schl, String jahr, String bland)
	throws ParameterException, ApplicationException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		// Only a null array is rejected; an empty array simply yields null.
		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}
		R3012Object item = null;
		boolean isCorrect = false;
		// Scans in array order and returns the first entry that passes every given criterion, or
		// null when none does.
		for (int i = 0; i < list.length; i++) {
			// Entries lacking an id are skipped. When schl, jahr and bland are all empty, no entry
			// is examined at all, so the result is null.
			if (list[i] != null && list[i].getId() != null
					&& (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
				isCorrect = true;
				if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
					// schl must match exactly here, unlike the LIKE in the query, so a wildcard
					// pattern only equals a stored key holding the same characters.
					if (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl())) {
						isCorrect = false;
					}
				}
				if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
					// && binds tighter than ||, so the entry is rejected when a jahrvon that is
					// not isEmpty lies above jahr, or a jahrbis that is not isEmpty lies below it.
					// Both comparisons use ints from convertInt. Example: jahr '15' with jahrvon
					// '10' and jahrbis '20' is kept; jahr '25' fails the jahrbis part.
					if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())
							|| (!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis())) {
						isCorrect = false;
					}
				}
				if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
					// The entry is kept when its bland equals the requested one, equals '00', or
					// is empty by isEmpty; any other bland rejects it. A '00' row placed before
					// the specific row therefore wins, so array order decides between them.
					if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || !bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland())) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
						isCorrect = false;
					}
				}
				// Stops at the first hit; later entries that would also match are ignored.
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
