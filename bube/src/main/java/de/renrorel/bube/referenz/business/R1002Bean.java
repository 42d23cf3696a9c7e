package de.renrorel.bube.referenz.business;

import de.renrorel.bube.business.AbstractBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1002IdObject;
import de.renrorel.bube.referenz.object.R1002Object;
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
 * Data access for table r1002. Each operation comes in two forms: one that opens, commits and
 * closes its own session, and one that works in a session supplied by the caller and neither
 * commits nor closes it.
 */
public class R1002Bean extends AbstractBean<R1002Object, Long> implements Serializable 
{
	/**
	 * Changing this value makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = -2561156850059034109L;
	/**
	 * System-Logger
	 */
	private static final Logger log = Logger.getLogger(R1002Bean.class);
	/**
	 * Datenbank-Logger
	 */
	private static final Logger database; 
	
	/**
	 * Database events go to the separate logger named "database", so they can be configured apart
	 * from the class logger.
	 */
	static 
	{
	    database = Logger.getLogger("database");
	}

	/**
	 * Name der Datentabelle.
	 */
	public static final String DATATABLE = "r1002";

	/**
	 * Konstruktor der Klasse.
	 */
	public R1002Bean() 
	{
		super();
	}

	/**
	 * Laedt einen R-1002-Datensatz.<br>
	 * @param id R-1002-ID des Datensatzes
	 * @param userObject BUBE-User
	 * @return R1002Object
	 * @throws ParameterException Fehler wenn die Methodenparameter Fehler aufweisen
	 * @throws HibernateException Fehler wenn mit der Datenbank (Hibernate) Probleme auftreten
	 * @throws Exception Fehler wenn ein generischer Fehler vorliegt
	 */
	public R1002Object loadEintrag(R1002IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Opens its own session and transaction, delegates to the session overload, commits, and
		// closes the session. Code that already holds an open session calls the overload instead.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}
		// Session and transaction are obtained in a separate try, so a failure here is rethrown
		// without any rollback attempt.
		Session sess = null;
		Transaction trx = null;
		R1002Object item = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			item = loadEintrag(id, userObject, sess);
			// CONFIG_HIBERNATE_SESSION_GETTRANSACTION selects whether commit goes through the
			// session's current transaction or through the one returned by beginTransaction.
			// Rollback below follows the same switch.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// Rollback runs before the original exception is rethrown. If the rollback itself
			// fails, its exception is thrown instead and the original is only logged.
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
			// An exception from close replaces any exception already propagating. It also turns a
			// call that has already committed into a failure.
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		// item is never null here, because the session overload throws when nothing is found.
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * Speichert einen R-1002-Datensatz.<br>
	 * @param item R-1002-Objekt
	 * @param userObject BUBE-User
	 * @throws ParameterException Fehler wenn die Methodenparameter Fehler aufweisen
	 * @throws HibernateException Fehler wenn mit der Datenbank (Hibernate) Probleme auftreten
	 * @throws Exception Fehler wenn ein generischer Fehler vorliegt
	 */
	public void saveEintrag(R1002Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Same session and transaction handling as loadEintrag. The update is committed only if
		// the session overload completes without an exception.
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
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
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
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}

	/**
	 * Fuegt einen R-1002-Datensatz hinzu.<br>
	 * @param item R-1002-Objekt
	 * @param userObject BUBE-User
	 * @throws ParameterException Fehler wenn die Methodenparameter Fehler aufweisen
	 * @throws HibernateException Fehler wenn mit der Datenbank (Hibernate) Probleme auftreten
	 * @throws Exception Fehler wenn ein generischer Fehler vorliegt
	 */
	public void addEintrag(R1002Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Same session and transaction handling as loadEintrag, committing a single insert.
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
		} catch (Exception ex) {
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
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}

	/**
	 * Loescht einen R-1002-Datensatz.<br>
	 * @param id R-1002-ID des Datensatzes
	 * @param userObject BUBE-User
	 * @throws ParameterException Fehler wenn die Methodenparameter Fehler aufweisen
	 * @throws HibernateException Fehler wenn mit der Datenbank (Hibernate) Probleme auftreten
	 * @throws Exception Fehler wenn ein generischer Fehler vorliegt
	 */
	public void deleteEintrag(R1002IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Same session and transaction handling as loadEintrag. Deleting an id that is missing or
		// not visible fails with ApplicationException and rolls back.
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
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}
	/**
	 * Laedt R-1002-Datensaetze.<br>
	 * @param bland00 Filter Bland 00 (allgemeine R-Datensaetze)
	 * @param blandUser Filter Bland des User (spezifische R-Datensaetze)
	 * @param userObject BUBE-User
	 * @return R1002Object[]
	 * @throws ParameterException Fehler wenn die Methodenparameter Fehler aufweisen
	 * @throws HibernateException Fehler wenn mit der Datenbank (Hibernate) Probleme auftreten
	 * @throws Exception Fehler wenn ein generischer Fehler vorliegt
	 */
	public R1002Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Same session and transaction handling as loadEintrag. Only userObject is required, since
		// the flags are primitives.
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
		R1002Object[] list = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}
	/**
	 * Loescht R-1002-Datensaetze.<br>
	 * @param bland00 Filter Bland 00 (allgemeine R-Datensaetze)
	 * @param blandUser Filter Bland des User (spezifische R-Datensaetze)
	 * @param userObject BUBE-User
	 * @throws ParameterException Fehler wenn die Methodenparameter Fehler aufweisen
	 * @throws HibernateException Fehler wenn mit der Datenbank (Hibernate) Probleme auftreten
	 * @throws Exception Fehler wenn ein generischer Fehler vorliegt
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Same session and transaction handling as loadEintrag. All deletions of one call are
		// committed or rolled back together.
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
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}
	/**
	 * Laedt R-1002-Datensaetze.<br>
	 * @param schl Filter Schluessel
	 * @param jahr Filter Jahr
	 * @param bland Filter Bland
	 * @param userObject BUBE-User
	 * @return R1002Object[]
	 * @throws ParameterException Fehler wenn die Methodenparameter Fehler aufweisen
	 * @throws HibernateException Fehler wenn mit der Datenbank (Hibernate) Probleme auftreten
	 * @throws Exception Fehler wenn ein generischer Fehler vorliegt
	 */
	public R1002Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Null or empty filters are passed through unchanged, and the session overload ignores
		// them.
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
		R1002Object[] list = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * Laedt einen R-1002-Datensatz. INNERE sess sollte NUR verwendet
	 * werden, wenn eine kompatible Hibernate-Session offen ist (MUSS
	 * am Methodenaufruf erkennbar sein)<br>
	 * @param id R-1002-ID des Datensatzes
	 * @param userObject BUBE-User
	 * @param sess Hibernate-Session
	 * @return R1002Object
	 * @throws ParameterException Fehler wenn die Methodenparameter Fehler aufweisen
	 * @throws HibernateException Fehler wenn mit der Datenbank (Hibernate) Probleme auftreten
	 * @throws Exception Fehler wenn ein generischer Fehler vorliegt
	 */
	public R1002Object loadEintrag(R1002IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// The caller owns the session and its transaction; this method only queries.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		Criteria criteria = null;
		R1002Object item = null;
		try {
			log.debug("Daten aus Tabelle 'r1002' mit id " + id + " werden geladen");
			criteria = sess.createCriteria(R1002Object.class);
			// Every query starts from the restriction that SQLBerechtigungBean.whereReferenzDaten
			// builds from userObject, so a record outside it is treated exactly like a missing
			// one.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			criteria.add(Restrictions.idEq(id));		
			item = (R1002Object)criteria.uniqueResult();
			// uniqueResult throws if more than one row matches. A missing row, or one whose id
			// differs from the requested id, raises ApplicationException, so this method never
			// returns null.
			if (item == null || !id.equals(item.getId())) {
				log.warn("Keine Daten in Tabelle 'r1002' zur id " + id + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle 'r1002' zur id " + id + " vorhanden");	
			}
			log.debug("Daten aus Tabelle 'r1002' mit id " + id + " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}
	
	/**
	 * Speichert einen R-1002-Datensatz. INNERE sess sollte NUR verwendet
	 * werden, wenn eine kompatible Hibernate-Session offen ist (MUSS
	 * am Methodenaufruf erkennbar sein)<br>
	 * @param item R-1002-Objekt
	 * @param userObject BUBE-User
	 * @param sess Hibernate-Session
	 * @throws ParameterException Fehler wenn die Methodenparameter Fehler aufweisen
	 * @throws HibernateException Fehler wenn mit der Datenbank (Hibernate) Probleme auftreten
	 * @throws Exception Fehler wenn ein generischer Fehler vorliegt
	 */
	public void saveEintrag(R1002Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Updates an existing record in the caller's session. Commit is left to the caller.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		R1002Object itemValue = null;
		try {
			log.info("Daten in Tabelle 'r1002' mit id " + item.getId() + " werden gespeichert");
			// The stored record is reloaded through the same restricted query. A null id fails
			// there with ParameterException and an unknown id with ApplicationException, both
			// before any field is copied.
			itemValue = loadEintrag(item.getId(), userObject, sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle 'r1002' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'r1002' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
			}
			// Only the fields below are copied onto the persistent record. The id and any field
			// not listed keep their stored values.
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext()); 
			itemValue.setLtext(item.getLtext()); 
			itemValue.setJahrbis(item.getJahrbis()); 
			// The caller's aenddat is kept only when CONFIG_SETSYSTEMAENDDAT is false and a date
			// is given; otherwise the current time is stored.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}	 
			itemValue.setBehplz(item.getBehplz()); 
			itemValue.setBehort(item.getBehort()); 
			itemValue.setBehstr(item.getBehstr()); 
			itemValue.setBehnr(item.getBehnr()); 
			itemValue.setBehtel(item.getBehtel()); 
			itemValue.setBehfax(item.getBehfax()); 
			itemValue.setBehemail(item.getBehemail()); 
			sess.update(itemValue);
			// Flush must stay before clear, since clear drops pending saves, updates and deletes
			// that have not been flushed yet.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				sess.clear();
			log.info("Daten in Tabelle 'r1002' mit id " + item.getId() + " erfolgreich gespeichert");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Fuegt einen R-1002-Datensatz hinzu. INNERE sess sollte NUR verwendet
	 * werden, wenn eine kompatible Hibernate-Session offen ist (MUSS
	 * am Methodenaufruf erkennbar sein)<br>
	 * @param item R-1002-Objekt
	 * @param userObject BUBE-User
	 * @param sess Hibernate-Session
	 * @throws ParameterException Fehler wenn die Methodenparameter Fehler aufweisen
	 * @throws HibernateException Fehler wenn mit der Datenbank (Hibernate) Probleme auftreten
	 * @throws Exception Fehler wenn ein generischer Fehler vorliegt
	 */
	public void addEintrag(R1002Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		// Inserts a new record in the caller's session. userObject is only checked for null and
		// does not enter the insert.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		// The record is built as a new object from the caller's fields, so the caller's own
		// instance is not attached to the session.
		R1002Object itemValue = new R1002Object();
		try {
			log.info("Daten in Tabelle 'r1002' werden hinzugefügt");
			itemValue.setId(item.getId());
			itemValue.setSortier(item.getSortier()); 
			itemValue.setKtext(item.getKtext()); 
			itemValue.setLtext(item.getLtext()); 
			itemValue.setJahrbis(item.getJahrbis()); 
			// Same aenddat rule as in saveEintrag.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}
			itemValue.setBehplz(item.getBehplz()); 
			itemValue.setBehort(item.getBehort()); 
			itemValue.setBehstr(item.getBehstr()); 
			itemValue.setBehnr(item.getBehnr()); 
			itemValue.setBehtel(item.getBehtel()); 
			itemValue.setBehfax(item.getBehfax()); 
			itemValue.setBehemail(item.getBehemail()); 
			// A duplicate id fails with a HibernateException at save, flush or commit, and the
			// outer addEintrag then rolls back.
			sess.save(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				sess.clear();
			log.info("Daten in Tabelle 'r1002' erfolgreich hinzugefügt");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
	}
	/**
	 * Loescht einen R-1002-Datensatz. INNERE sess sollte NUR verwendet
	 * werden, wenn eine kompatible Hibernate-Session offen ist (MUSS
	 * am Methodenaufruf erkennbar sein)<br>
	 * @param id R-1002-ID des Datensatzes
	 * @param userObject BUBE-User
	 * @param sess Hibernate-Session
	 * @throws ParameterException Fehler wenn die Methodenparameter Fehler aufweisen
	 * @throws HibernateException Fehler wenn mit der Datenbank (Hibernate) Probleme auftreten
	 * @throws Exception Fehler wenn ein generischer Fehler vorliegt
	 */
	public void deleteEintrag(R1002IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Deletes one record in the caller's session after reloading it under the user's
		// restriction. Commit is left to the caller.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		R1002Object itemValue = null;
		try {
			log.info("Daten aus Tabelle 'r1002' mit id " + id + " werden gelöscht");
			// loadEintrag throws for a missing or not visible id, so delete is never called with
			// null.
			itemValue = loadEintrag(id, userObject, sess);
			sess.delete(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				sess.clear();
			log.info("Daten aus Tabelle 'r1002' mit id " + id + " erfolgreich gelöscht");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
	}
	/**
	 * Laedt R-1002-Datensaetze. INNERE sess sollte NUR verwendet
	 * werden, wenn eine kompatible Hibernate-Session offen ist (MUSS
	 * am Methodenaufruf erkennbar sein)<br>
	 * @param bland00 Filter Bland 00 (allgemeine R-Datensaetze)
	 * @param blandUser Filter Bland des User (spezifische R-Datensaetze)
	 * @param userObject BUBE-User
	 * @param sess Hibernate-Session
	 * @return R1002Object[]
	 * @throws ParameterException Fehler wenn die Methodenparameter Fehler aufweisen
	 * @throws HibernateException Fehler wenn mit der Datenbank (Hibernate) Probleme auftreten
	 * @throws Exception Fehler wenn ein generischer Fehler vorliegt
	 */
	@SuppressWarnings("unchecked")
	public R1002Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// With both flags false only the userObject restriction applies, and every visible record
		// is returned.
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
		R1002Object[] list = null;
		try {
			log.debug("Daten aus Tabelle 'r1002' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
			criteria = sess.createCriteria(R1002Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			Disjunction blandOr = Restrictions.disjunction();
			// bland00 keeps rows whose bland is "00" or null.
			if (bland00) {
				blandOr.add(Restrictions.or(
						Restrictions.like("id.bland", "00"),
						Restrictions.isNull("id.bland")));
			}
			// blandUser keeps the rows of the user's land. When the user has no land, it keeps
			// every row whose bland is neither "00" nor null. Both flags together are combined with
			// OR, so with a user land of "05" the "00"/null and "05" rows are returned.
			if (blandUser) {
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					// like without wildcards acts as equality, but % or _ inside the value act as
					// SQL wildcards.
					blandOr.add(Restrictions.like("id.bland", userObject.getLand()));						
				} else {
					blandOr.add(Restrictions.and(
							Restrictions.not(Restrictions.like("id.bland", "00")),
							Restrictions.isNotNull("id.bland")));
				}
			}
			if (bland00 || blandUser) criteria.add(blandOr);
			// Without CONFIG_HIBERNATE_ORDER_LIST the result comes back in whatever order the
			// database returns it.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
				criteria.addOrder(Order.asc("id.schl"));
			result = criteria.list();
			// An empty result gives an empty array; list stays null only if criteria.list()
			// returned null.
			if (result != null)
				list = (R1002Object[])result.toArray(new R1002Object[result.size()]);
			log.debug("Daten aus Tabelle 'r1002' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}
	/**
	 * Loescht R-1002-Datensaetze. INNERE sess sollte NUR verwendet
	 * werden, wenn eine kompatible Hibernate-Session offen ist (MUSS
	 * am Methodenaufruf erkennbar sein)<br>
	 * @param bland00 Filter Bland 00 (allgemeine R-Datensaetze)
	 * @param blandUser Filter Bland des User (spezifische R-Datensaetze)
	 * @param userObject BUBE-User
	 * @param sess Hibernate-Session
	 * @throws ParameterException Fehler wenn die Methodenparameter Fehler aufweisen
	 * @throws HibernateException Fehler wenn mit der Datenbank (Hibernate) Probleme auftreten
	 * @throws Exception Fehler wenn ein generischer Fehler vorliegt
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		R1002Object[] list = null;
		try {
			// Each matching record is deleted through deleteEintrag in the same session, which
			// reloads it by id. The first failure stops the loop and propagates, so the outer
			// deleteEintraege rolls back every deletion of this call.
			list = loadEintraege(bland00, blandUser, userObject, sess);
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					// Entries without an id are skipped.
					if (list[i] != null && list[i].getId() != null) {
						log.info("Daten aus Tabelle 'r1002' mit id " + list[i].getId() + " werden gelöscht" );
						deleteEintrag(list[i].getId(), userObject, sess);
						log.info("Daten aus Tabelle 'r1002' mit id " + list[i].getId() + " erfolgreich gelöscht" );
					}
				}
			}
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Laedt R-1002-Datensaetze. INNERE sess sollte NUR verwendet
	 * werden, wenn eine kompatible Hibernate-Session offen ist (MUSS
	 * am Methodenaufruf erkennbar sein)<br>
	 * @param schl Filter Schluessel
	 * @param jahr Filter Jahr
	 * @param bland Filter Bland
	 * @param userObject BUBE-User
	 * @param sess Hibernate-Session
	 * @return R1002Object[]
	 * @throws ParameterException Fehler wenn die Methodenparameter Fehler aufweisen
	 * @throws HibernateException Fehler wenn mit der Datenbank (Hibernate) Probleme auftreten
	 * @throws Exception Fehler wenn ein generischer Fehler vorliegt
	 */
	@SuppressWarnings("unchecked")
	public R1002Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Each filter is applied only when it is not empty. With all three empty, every record
		// visible under the user's restriction is returned.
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
		R1002Object[] list = null;
		try {
			log.debug("Daten aus Tabelle 'r1002' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen" );
			criteria = sess.createCriteria(R1002Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			if (BasicFunktionBean.isNotEmpty(schl)) {
				// As with bland, % or _ inside schl act as wildcards.
				criteria.add(Restrictions.like("id.schl", schl));
			}
			if (BasicFunktionBean.isNotEmpty(jahr)) {
				// A row matches a year when jahrvon is null or not greater and jahrbis is null or
				// not smaller, so null bounds are open. Example: jahr "2005" matches jahrvon
				// "2000" with jahrbis null, but not jahrbis "2004".
				criteria.add(Restrictions.and(
						Restrictions.or(
								Restrictions.le("id.jahrvon", jahr),
								Restrictions.isNull("id.jahrvon")),
						Restrictions.or(
								Restrictions.ge("jahrbis", jahr),
								Restrictions.isNull("jahrbis"))));
			}
			if (BasicFunktionBean.isNotEmpty(bland)) {
				// Rows of the given bland are returned together with rows of "00" and rows without
				// a bland.
				criteria.add(Restrictions.or(
						Restrictions.or(
								Restrictions.like("id.bland", bland),
								Restrictions.like("id.bland", "00")),
						Restrictions.isNull("id.bland")));
			}
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
				criteria.addOrder(Order.asc("id.schl"));
			result = criteria.list();
			if (result != null)
				list = (R1002Object[])result.toArray(new R1002Object[result.size()]);
			log.debug("Daten aus Tabelle 'r1002' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}
	/**
	 * Hilfsmethode zur Filterung von R1002Objekten.<br>
	 * @param list Liste von R-1002-Objekten
	 * @param schl Filter Schluessel
	 * @param jahr Filter Jahr
	 * @param bland Filter Bland
	 * @return R1002Object
	 * @throws ParameterException Fehler wenn die Methodenparameter Fehler aufweisen
	 * @throws Exception Fehler wenn ein generischer Fehler vorliegt
	 */
	public R1002Object filterEintraege(R1002Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {
		// Filters an already loaded array in memory, without database access, and returns one
		// matching record or null. A null array is rejected, while null elements are skipped.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}
		R1002Object item = null;
		boolean isCorrect = false;
		for (int i = 0; i < list.length; i++) {
			// A record is considered only if it has an id and at least one filter is set. With all
			// three filters empty no record can match, and null is returned.
			if (list[i] != null && list[i].getId() != null &&
					(BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
				// isCorrect starts true for each record, and each check below can only clear it.
				isCorrect = true;
				// A record is rejected on the key when the filter key is set and the record's key
				// is empty or differs. This is an exact String.equals comparison with no
				// wildcards, unlike the like restriction used in the queries.
				if (isCorrect && 
						BasicFunktionBean.isNotEmpty(schl) &&
						(!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || 
								!schl.equals(list[i].getId().getSchl()))) {
					isCorrect = false;
				}
				// The year check rejects a record only when a bound is present and the year lies
				// outside it. The trailing isEmpty tests keep an empty jahrvon or jahrbis from
				// rejecting, and years are compared as numbers through convertInt. Example: jahr
				// "2005" with jahrvon "2000" and jahrbis "2004" is rejected; with jahrbis empty it
				// passes.
				if (isCorrect && 
						BasicFunktionBean.isNotEmpty(jahr) &&
						(((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) ||
								BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) &&
								!BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())) ||
								((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) ||
								BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) &&
								!BasicFunktionBean.isEmpty(list[i].getJahrbis())))) {
					isCorrect = false;
				}
				// A record passes the bland check when its bland equals the filter, is "00", or is
				// empty. Example: filter "05" accepts "05", "00" and an empty bland, and rejects
				// "07".
				if (isCorrect && 
						BasicFunktionBean.isNotEmpty(bland) &&
						(!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) ||
						(!bland.equals(list[i].getId().getBland()) &&
								!"00".equals(list[i].getId().getBland()))) &&
						!BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
					isCorrect = false;
				}
				// The first record in array order that passes every set filter wins, and later
				// matches are ignored.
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
