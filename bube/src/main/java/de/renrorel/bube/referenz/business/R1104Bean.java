package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1104IdObject;
import de.renrorel.bube.referenz.object.R1104Object;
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
 * BusinessBean der Tabelle <code>r1104</code>
 */
public class R1104Bean implements Serializable {

	/** UID der Klasse */
	private static final long serialVersionUID = 2035124552100201728L;

	/** Default-Logger */
	private static final Logger log = Logger.getLogger(R1104Bean.class);

	/** Datenbank-Logger */
	private static final Logger database = Logger.getLogger("database");

	/** Name der Datentabelle */
	public static final String DATATABLE = "r1104";

	/**
	 * Liefert einen <code>Eintrag</code> aus <code>r1104</code> zur ID
	 * <code>id</code>.
	 * 
	 * @param id
	 *            ID des gewünschten <code>Eintrags</code>
	 * @param userObject
	 *            <code>UserObject</code> mit den Berechtigungen der Benutzers
	 * @return <code>Eintrag</code> aus <code>r1104</code>
	 * @throws ParameterException
	 *             Fehler bei bei der Prüfung der Parameter
	 * @throws HibernateException
	 *             Spezieller Hibernate-Fehler
	 * @throws Exception
	 *             Fehler innerhalb einer Methode
	 */
	public R1104Object loadEintrag(R1104IdObject id, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// Opens its own session and transaction, runs the Session overload and commits. The
		// Session overloads never commit or close, so a caller that passes its own session owns
		// that session's transaction. The returned item is detached once the session is closed
		// below.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Null arguments are rejected before any session is opened, so nothing needs to be rolled
		// back or closed on this path.
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;

		R1104Object item = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// Failures while opening the session or beginning the transaction are rethrown without
			// a rollback attempt, because no work has been done yet.
			sess = HibernateSessionFactory.getSession();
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
			item = this.loadEintrag(id, userObject, sess);
			// Both paths commit the transaction begun above. The flag only chooses whether it is
			// taken from the session or from trx.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			// If the rollback itself fails, its exception is thrown instead of e, and e then only
			// appears in the log.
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
			// The session is closed after both commit and rollback. A failing close is rethrown
			// from finally and replaces any exception already in flight. On the success path that
			// exception reaches the caller after the commit has already taken effect.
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
		log.debug("Rückgabeparameter <- " + item);
		return item;		
	}

	/**
	 * Speichert den übergebenen <code>Eintrag</code> <code>item</code> in
	 * <code>r1104</code>.
	 * 
	 * @param item
	 *            der übergebene <code>Eintrag</code>
	 * @param userObject
	 *            <code>UserObject</code> mit den Berechtigungen der Benutzers
	 * @throws ParameterException
	 *             Fehler bei bei der Prüfung der Parameter
	 * @throws HibernateException
	 *             Spezieller Hibernate-Fehler
	 * @throws Exception
	 *             Fehler innerhalb einer Methode
	 */
	public void saveEintrag(R1104Object item, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// Same session and transaction handling as loadEintrag(id, userObject): the work of the
		// Session overload is committed as one unit or rolled back.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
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
			this.saveEintrag(item, userObject, sess);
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
	 * Fügt den übergebenen <code>Eintrag</code> <code>item</code> in
	 * <code>r1104</code> hinzu.
	 * 
	 * @param item
	 *            der übergebene <code>Eintrag</code>
	 * @param userObject
	 *            <code>UserObject</code> mit den Berechtigungen der Benutzers
	 * @throws ParameterException
	 *             Fehler bei bei der Prüfung der Parameter
	 * @throws HibernateException
	 *             Spezieller Hibernate-Fehler
	 * @throws Exception
	 *             Fehler innerhalb einer Methode
	 */
	public void addEintrag(R1104Object item, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// Same session and transaction handling as loadEintrag(id, userObject).
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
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
			this.addEintrag(item, userObject, sess);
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
	 * Löscht den <code>Eintrag</code> mit der ID <code>id</code> aus
	 * <code>r1104</code>.
	 * 
	 * @param id
	 *            der ID des zu löschenden <code>Eintrags</code>
	 * @param userObject
	 *            <code>UserObject</code> mit den Berechtigungen der Benutzers
	 * @throws ParameterException
	 *             Fehler bei bei der Prüfung der Parameter
	 * @throws HibernateException
	 *             Spezieller Hibernate-Fehler
	 * @throws Exception
	 *             Fehler innerhalb einer Methode
	 */
	public void deleteEintrag(R1104IdObject id, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// Same session and transaction handling as loadEintrag(id, userObject).
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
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
			this.deleteEintrag(id, userObject, sess);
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
	 * @param bland00
	 *            Einträge werden auf "00"-Bundesländer beschränkt
	 * @param blandUser
	 *            Einträge werden auf Bundesländer zum Land des BenutzerObject
	 *            beschränkt
	 * @param userObject
	 *            <code>UserObject</code> mit den Berechtigungen der Benutzers
	 * @return Liefert alle <code>Einträge</code> aus <code>r1104</code> im Feld
	 *         <code>bland</code>
	 * @throws ParameterException
	 *             Fehler bei bei der Prüfung der Parameter
	 * @throws HibernateException
	 *             Spezieller Hibernate-Fehler
	 * @throws Exception
	 *             Fehler innerhalb einer Methode
	 */
	public R1104Object[] loadEintraege(boolean bland00, boolean blandUser,
			UserObject userObject) throws ParameterException,
			HibernateException, Exception {
		// Even this read runs inside a transaction that is committed, with the same handling as
		// the other wrappers.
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

		Session sess = null;
		Transaction trx = null;

		R1104Object[] list = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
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
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * Löscht alle <code>Einträge</code> aus <code>r1104</code> im Feld
	 * <code>bland</code>.
	 * 
	 * @param bland00
	 *            Einträge werden auf "00"-Bundesländer beschränkt
	 * @param blandUser
	 *            Einträge werden auf Bundesländer zum Land des BenutzerObject
	 *            beschränkt
	 * @param userObject
	 *            <code>UserObject</code> mit den Berechtigungen der Benutzers
	 * @throws ParameterException
	 *             Fehler bei bei der Prüfung der Parameter
	 * @throws HibernateException
	 *             Spezieller Hibernate-Fehler
	 * @throws Exception
	 *             Fehler innerhalb einer Methode
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser,
			UserObject userObject) throws ParameterException,
			HibernateException, Exception {
		// All deletions of the batch share the one transaction opened here. The commit happens
		// only after every matching entry has been removed.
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
		Session sess = null;
		Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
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
	 * Liefert alle <code>R1104Einträge</code> zum Schlüssel <code>schl</code>,
	 * Jahr <code>jahr</code> und zum Bundesland <code>bland</code>.
	 * 
	 * @param schl
	 *            gesuchter Schlüssel des <code>Eintrags</code>
	 * @param jahr
	 *            Jahr, in dem der <code>Eintrag</code> gültig ist
	 * @param bland
	 *            Bundesland des Objekts
	 * @param userObject
	 *            <code>UserObject</code> mit den Berechtigungen der Benutzers
	 * @return <code>R1104Einträge</code>
	 * @throws ParameterException
	 *             Fehler bei bei der Prüfung der Parameter
	 * @throws HibernateException
	 *             Spezieller Hibernate-Fehler
	 * @throws Exception
	 *             Fehler innerhalb einer Methode
	 */
	public R1104Object[] loadEintraege(String schl, String jahr, String bland,
			UserObject userObject) throws ParameterException,
			HibernateException, Exception {
		// Same session and transaction handling as loadEintrag(id, userObject).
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
		Session sess = null;
		Transaction trx = null;

		R1104Object[] list = null;

		/**
		 * Datenbank-SessionFactory beginnen
		 */
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		/**
		 * Datenbank-SessionFactory committen und rückgängig machen
		 */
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
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * Liefert einen <code>Eintrag</code> aus <code>r1104</code> zur ID
	 * <code>id</code>.
	 * 
	 * @param id
	 *            ID des gewünschten <code>Eintrags</code>
	 * @param userObject
	 *            <code>UserObject</code> mit den Berechtigungen der Benutzers
	 * @param sess
	 *            Session der Datenbank
	 * @return <code>Eintrag</code> aus <code>r1104</code>
	 * @throws ParameterException
	 *             Fehler bei bei der Prüfung der Parameter
	 * @throws ApplicationException
	 *             Fehler innerhalb der exisitierenden Anwendungsbedingungen
	 * @throws HibernateException
	 *             Spezieller Hibernate-Fehler
	 * @throws Exception
	 *             Fehler innerhalb einer Methode
	 */
	public R1104Object loadEintrag(R1104IdObject id, UserObject userObject,
			Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
		Criteria criteria = null;
		R1104Object item = null;
		/**
		 * Eintrag aus der Datenbank laden
		 */
		try {
			// DATATABLE only names the table in log text. The query itself goes through the mapped
			// class R1104Object.
			log.debug("Daten aus Tabelle '"
					+ R1104Bean.DATATABLE
					+ "' mit id " + id +" werden geladen" );
			/** Liefert Criteria Objekt */
			criteria = sess.createCriteria(R1104Object.class);
			/** Beschränkt Criteria Objekt auf die übergebenen Berechtigungen */
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria,
					userObject);
			/** Beschränkt Criteria Objekt auf den gesuchten Primärschlüssel */
			criteria.add(Restrictions.idEq(id));
			/** Liefert den einen gefundenen Eintrag */
			item = (R1104Object) criteria.uniqueResult();
			// uniqueResult throws a HibernateException when more than one row matches. No row,
			// including a row hidden by the rights restriction, ends in ApplicationException, so
			// this method never returns null. A row whose id does not equal the requested one is
			// also treated as missing.
			if (item == null || !id.equals(item.getId())) {
				log.warn("Keine Daten in Tabelle '"
						+ R1104Bean.DATATABLE
						+ "' zur id " + id + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '"
						+ R1104Bean.DATATABLE
								+ "' zur id " + id + " vorhanden");
			}
			log.debug("Daten aus Tabelle '"
					+ R1104Bean.DATATABLE
					+ "' mit id " + id +" erfolgreich geladen" );
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Rückgabeparameter <- " + item);
		return item;		
	}

	/**
	 * Speichert den übergebenen <code>Eintrag</code> <code>item</code> in
	 * <code>r1104</code>.
	 * 
	 * @param item
	 *            der übergebene <code>Eintrag</code>
	 * @param userObject
	 *            <code>UserObject</code> mit den Berechtigungen der Benutzers
	 * @param sess
	 *            Session der Datenbank
	 * @throws ParameterException
	 *             Fehler bei bei der Prüfung der Parameter
	 * @throws ApplicationException
	 *             Fehler innerhalb der exisitierenden Anwendungsbedingungen
	 * @throws HibernateException
	 *             Spezieller Hibernate-Fehler
	 * @throws Exception
	 *             Fehler innerhalb einer Methode
	 */
	public void saveEintrag(R1104Object item, UserObject userObject,
			Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		// Updates an existing entry. item supplies the id and the new values but is never itself
		// attached to sess.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}

		R1104Object itemValue = null;

		/**
		 * Eintrag an die Datenbank speichern
		 */
		try {
			log.info("Daten in Tabelle '"
					+ R1104Bean.DATATABLE + "' mit id "
					+ item.getId() + " werden gespeichert");
			// Loading through loadEintrag applies the same rights restriction. An entry that is
			// missing or outside the user's rights raises ApplicationException before anything is
			// changed. The loaded instance is attached to sess, and the changes below go to it
			// rather than to item.
			itemValue = this.loadEintrag(item.getId(), userObject, sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle '"
						+ R1104Bean.DATATABLE + "' mit id "
								+ item.getId() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '"
						+ R1104Bean.DATATABLE + "' mit id "
								+ item.getId()
						+ " nicht oder nicht mehr vorhanden");
			}
			// Only the fields outside the id are copied. The key parts under id (schl, jahrvon,
			// bland) keep their stored values, so this method cannot change a key.
			itemValue.setNrprtr(item.getNrprtr());
			itemValue.setNrprtrgr(item.getNrprtrgr());
			itemValue.setNrivu(item.getNrivu());
			itemValue.setNr4bv(item.getNr4bv());
			itemValue.setJahrbis(item.getJahrbis());
			// With CONFIG_SETSYSTEMAENDDAT off, a caller-supplied aenddat is kept and the current
			// time is only a fallback. With it on, aenddat is always the current time.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT) {
				if (item.getAenddat() != null) {
					itemValue.setAenddat(item.getAenddat());
				} else {
					itemValue.setAenddat(new Date());
				}
			} else {				
				itemValue.setAenddat(new Date());
			}
			// update is called on an instance already loaded in this session. Without
			// CONFIG_HIBERNATE_SESSION_FLUSH, the SQL is only sent at commit. Session.clear evicts
			// every entity in sess, including ones the caller loaded earlier in the same session,
			// and drops changes not yet flushed.
			sess.update(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {				
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten in Tabelle '"
					+ R1104Bean.DATATABLE + "' mit id "
							+ item.getId() + " erfolgreich gespeichert");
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
	 * Fügt den übergebenen <code>Eintrag</code> <code>item</code> in
	 * <code>r1104</code> hinzu.
	 * 
	 * @param item
	 *            der übergebene <code>Eintrag</code>
	 * @param userObject
	 *            <code>UserObject</code> mit den Berechtigungen der Benutzers
	 * @param sess
	 *            Session der Datenbank
	 * @throws ParameterException
	 *             Fehler bei bei der Prüfung der Parameter
	 * @throws HibernateException
	 *             Spezieller Hibernate-Fehler
	 * @throws Exception
	 *             Fehler innerhalb einer Methode
	 */
	public void addEintrag(R1104Object item, UserObject userObject, Session sess)
			throws ParameterException, HibernateException, Exception {
		// Inserts a new entry. The key comes entirely from item.getId().
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}

		// The values are copied into a fresh object, so item itself never becomes attached to
		// sess. No lookup precedes the save, so an id that already exists is only noticed by
		// Hibernate or the database at flush or commit.
		R1104Object itemValue = new R1104Object();

		/**
		 * Eintrag wird in der Datenbank hinzugefügt
		 */
		try {
			log.info("Daten in Tabelle '"
					+ R1104Bean.DATATABLE + "' werden hinzugefügt");
			itemValue.setId(item.getId());
			itemValue.setNrprtr(item.getNrprtr());
			itemValue.setNrprtrgr(item.getNrprtrgr());
			itemValue.setNrivu(item.getNrivu());
			itemValue.setNr4bv(item.getNr4bv());
			itemValue.setJahrbis(item.getJahrbis());
			// Same aenddat rule as in saveEintrag: the caller's value is kept only while
			// CONFIG_SETSYSTEMAENDDAT is off.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT) {
				if (item.getAenddat() != null) {
					itemValue.setAenddat(item.getAenddat());
				} else {
					itemValue.setAenddat(new Date());
				}
			} else {				
				itemValue.setAenddat(new Date());
			}
			// The same flush and clear rules as in saveEintrag apply to this save.
			sess.save(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {				
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten in Tabelle '"
					+ R1104Bean.DATATABLE	+ "' erfolgreich hinzugefügt");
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
	 * Löscht den <code>Eintrag</code> mit der ID <code>id</code> aus
	 * <code>r1104</code>.
	 * 
	 * @param id
	 *            der ID des zu löschenden <code>Eintrags</code>
	 * @param userObject
	 *            <code>UserObject</code> mit den Berechtigungen der Benutzers
	 * @param sess
	 *            Session der Datenbank
	 * @throws ParameterException
	 *             Fehler bei bei der Prüfung der Parameter
	 * @throws ApplicationException
	 *             Fehler innerhalb der exisitierenden Anwendungsbedingungen
	 * @throws HibernateException
	 *             Spezieller Hibernate-Fehler
	 * @throws Exception
	 *             Fehler innerhalb einer Methode
	 */
	public void deleteEintrag(R1104IdObject id, UserObject userObject,
			Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		// Deletes exactly one entry, identified by its full key.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}

		R1104Object itemValue = null;

		/**
		 * Eintrag wird aus der Datenbank gelöscht
		 */
		try {
			log.info("Daten aus Tabelle '" + R1104Bean.DATATABLE
					+ "' mit id " + id + " werden gelöscht");
			// The entry is loaded through the rights restriction first. A missing or hidden entry
			// raises ApplicationException, and nothing is deleted.
			itemValue = loadEintrag(id, userObject, sess);
			sess.delete(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {				
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten aus Tabelle '"
							+ R1104Bean.DATATABLE + "' mit id " + id
							+ " erfolgreich gelöscht");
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
	 * @param bland00
	 *            Einträge werden auf "00"-Bundesländer beschränkt
	 * @param blandUser
	 *            Einträge werden auf Bundesländer zum Land des BenutzerObject
	 *            beschränkt
	 * @param userObject
	 *            <code>UserObject</code> mit den Berechtigungen der Benutzers
	 * @param sess
	 *            Session der Datenbank
	 * @return Liefert alle <code>Einträge</code> aus <code>r1104</code> im Feld
	 *         <code>bland</code>
	 * @throws ParameterException
	 *             Fehler bei bei der Prüfung der Parameter
	 * @throws ApplicationException
	 *             Fehler innerhalb der exisitierenden Anwendungsbedingungen
	 * @throws HibernateException
	 *             Spezieller Hibernate-Fehler
	 * @throws Exception
	 *             Fehler innerhalb einer Methode
	 */
	public R1104Object[] loadEintraege(boolean bland00, boolean blandUser,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		// Returns the entries visible under the user's rights, narrowed by the two bland flags.
		// With neither flag set, every visible entry is returned.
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

		Criteria criteria = null;
		R1104Object[] list = null;
		List result = null;
		try {
			log.debug("Daten aus Tabelle '"
					+ R1104Bean.DATATABLE
					+ "' mit Bland00 " + bland00
					+ " bzw. BlandUser " + blandUser +" werden geladen" );
			/** Liefert Criteria Objekt */
			criteria = sess.createCriteria(R1104Object.class);
			/** Beschränkt Criteria Objekt auf die übergebenen Berechtigungen */
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria,
					userObject);
			Disjunction blandOr = Restrictions.disjunction();
			// bland00 and blandUser add alternatives, which are joined with OR. With both flags
			// set, the rows of both are returned.
			if (bland00) {
				// like gets the value without wildcards here, so it acts as an equality test. A
				// null bland has to be matched by isNull, because like never matches null.
				blandOr.add(Restrictions.or(Restrictions.like("id.bland",
						"00"), Restrictions.isNull("id.bland")));
			}
			if (blandUser) {
				// A user land limits the result to that bland. Without one, all entries carrying a
				// bland other than "00" are returned instead.
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					blandOr.add(Restrictions.like("id.bland", userObject
							.getLand()));
				} else {
					blandOr.add(Restrictions.and(Restrictions.not(Restrictions
							.like("id.bland", "00")), Restrictions
							.isNotNull("id.bland")));
				}
			}
			if (bland00 || blandUser) criteria.add(blandOr);
			/** Sortiert diese Criteria */
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				// Without CONFIG_HIBERNATE_ORDER_LIST, the row order is whatever the database
				// returns.
				criteria.addOrder(Order.asc("id.schl"));
			}
			/** Liefert R1104Einträge */
			result = criteria.list();
			// Criteria.list returns an empty list when nothing matches, so the caller gets a
			// zero-length array rather than null.
			if (result != null) {
				list = (R1104Object[]) result.toArray(new R1104Object[result
						.size()]);
			}
			log.debug("Daten aus Tabelle '"
							+ R1104Bean.DATATABLE
							+ "' mit Bland00 " + bland00
							+ " bzw. BlandUser " + blandUser
							+ " erfolgreich geladen" );
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * Löscht alle <code>Einträge</code> aus <code>r1104</code> im Feld
	 * <code>bland</code>.
	 * 
	 * @param bland00
	 *            Einträge werden auf "00"-Bundesländer beschränkt
	 * @param blandUser
	 *            Einträge werden auf Bundesländer zum Land des BenutzerObject
	 *            beschränkt
	 * @param userObject
	 *            <code>UserObject</code> mit den Berechtigungen der Benutzers
	 * @param sess
	 *            Session der Datenbank
	 * @throws ParameterException
	 *             Fehler bei bei der Prüfung der Parameter
	 * @throws ApplicationException
	 *             Fehler innerhalb der exisitierenden Anwendungsbedingungen
	 * @throws HibernateException
	 *             Spezieller Hibernate-Fehler
	 * @throws Exception
	 *             Fehler innerhalb einer Methode
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		// Deletes every entry that loadEintraege(bland00, blandUser, userObject, sess) returns for
		// this user. With neither flag set, that is every entry visible under the user's rights.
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

		R1104Object[] list = null;
		try {
			// The matching set is loaded once, and each entry is removed through deleteEintrag,
			// which loads it again by id. All deletes run in sess, so inside the public wrapper a
			// failure on any entry rolls back the whole batch.
			list = loadEintraege(bland00, blandUser, userObject, sess);
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					// Entries without an id are skipped, because deleteEintrag would reject a null
					// id.
					if (list[i] != null && list[i].getId() != null) {
						log.info("Daten aus Tabelle '" + R1104Bean.DATATABLE
										+ "' mit id " + list[i].getId()
										+ " werden gelöscht");
						deleteEintrag(list[i].getId(), userObject, sess);
						log.info("Daten aus Tabelle '"
								+ R1104Bean.DATATABLE
								+ "' mit id " + list[i].getId()
								+ " erfolgreich gelöscht");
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
	 * Liefert alle <code>R1104Einträge</code> zum Schlüssel <code>schl</code>,
	 * Jahr <code>jahr</code> und zum Bundesland <code>bland</code>.
	 * 
	 * @param schl
	 *            gesuchter Schlüssel des <code>Eintrags</code>
	 * @param jahr
	 *            Jahr, in dem der <code>Eintrag</code> gültig ist
	 * @param bland
	 *            Bundesland des Objekts
	 * @param userObject
	 *            <code>UserObject</code> mit den Berechtigungen der Benutzers
	 * @param sess
	 *            Session der Datenbank
	 * @return <code>R1104Einträge</code>
	 * @throws ParameterException
	 *             Fehler bei bei der Prüfung der Parameter
	 * @throws ApplicationException
	 *             Fehler innerhalb der exisitierenden Anwendungsbedingungen
	 * @throws HibernateException
	 *             Spezieller Hibernate-Fehler
	 * @throws Exception
	 *             Fehler innerhalb einer Methode
	 */
	public R1104Object[] loadEintraege(String schl, String jahr, String bland,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		// Each empty search value adds no restriction. With schl, jahr and bland all empty, every
		// entry visible under the user's rights is returned.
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

		Criteria criteria = null;
		R1104Object[] list = null;
		List result = null;
		try {
			log.debug("Daten aus Tabelle '"
					+ R1104Bean.DATATABLE
					+ "' mit Schl " + schl
					+ " bzw. Jahr " + jahr
					+ " bzw. Bland " + bland +" werden geladen" );
			/** Liefert Criteria Objekt */
			criteria = sess.createCriteria(R1104Object.class);
			/** Beschränkt Criteria Objekt auf die übergebenen Berechtigungen */
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria,
					userObject);
			if (BasicFunktionBean.isNotEmpty(schl)) {
				// schl reaches like unchanged, so % and _ in it act as SQL wildcards rather than
				// literal characters.
				criteria.add(Restrictions.like("id.schl", schl));
			}
			if (BasicFunktionBean.isNotEmpty(jahr)) {
				// An entry is valid in jahr if jahrvon is at most jahr and jahrbis is at least
				// jahr, with a null bound treated as open. Example: jahr "2010" matches jahrvon
				// "2005" with jahrbis null, but not an entry with jahrbis "2008".
				criteria.add(Restrictions.and(Restrictions.or(Restrictions.le(
						"id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")),
						Restrictions.or(Restrictions.ge("jahrbis", jahr),
								Restrictions.isNull("jahrbis"))));
			}
			if (BasicFunktionBean.isNotEmpty(bland)) {
			// For a requested bland, entries with that bland, with "00" or with no bland all
			// qualify.
			criteria.add(Restrictions.or(Restrictions.or(Restrictions.like(
					"id.bland", bland), Restrictions.like("id.bland", "00")),
					Restrictions.isNull("id.bland")));
			}
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			result = criteria.list();
			if (result != null) {
				list = (R1104Object[]) result.toArray(new R1104Object[result
						.size()]);
			}
			log.debug("Daten aus Tabelle '"
							+ R1104Bean.DATATABLE
							+ "' mit Schl " + schl + " bzw. Jahr " + jahr
							+ " bzw. Bland " + bland
							+ " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * Liefert den ersten <code>Eintrag</code> aus <code>list</code>, der zu
	 * <code>schl</code>, <code>jahr</code> und <code>bland</code> passt, oder
	 * <code>null</code>, wenn keiner passt oder kein Suchkriterium angegeben
	 * ist.
	 */
    public R1104Object filterEintraege(R1104Object[] list, String schl, String jahr, String bland)
			throws ParameterException, ApplicationException, Exception {
		// Works on an array already in memory and does not touch the database. It repeats the
		// matching rules of the schl, jahr and bland query for a single entry.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		// Only a null list is rejected. An empty array just yields null.
		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list
					+ ") nicht korrekt");
		}

        R1104Object item = null;
		boolean isCorrect = false;
		for (int i = 0; i < list.length; i++) {
			// An entry is only considered if it and its id are non-null and at least one criterion
			// is given. With schl, jahr and bland all empty, nothing matches and null is returned.
			// Criteria that are empty are not checked.
			if (list[i] != null
					&& list[i].getId() != null
					&& (BasicFunktionBean.isNotEmpty(schl)
							|| BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean
							.isNotEmpty(bland))) {
				// isCorrect is reset for every entry, and each later check runs only while it is
				// still true, so the first failing criterion decides the entry.
				isCorrect = true;
				// schl must match exactly via equals, whereas the query uses like. A search value
				// containing % or _ therefore matches patterns in the database but only literally
				// here.
				if (isCorrect
						&& BasicFunktionBean.isNotEmpty(schl)
						&& (!BasicFunktionBean
								.isNotEmpty(list[i].getId().getSchl()) || !schl
								.equals(list[i].getId().getSchl()))) {
					isCorrect = false;
				}
				// Rejects the entry when a year bound is out of range. && binds tighter than ||,
				// so jahrvon and jahrbis form two separate groups. A bound that isEmpty reports as
				// empty never rejects, so a missing jahrvon or jahrbis acts as an open end, like
				// the isNull alternatives in the query. Bounds are compared as numbers through
				// convertInt, not as strings. Example: with jahrvon "2005" and no jahrbis, jahr
				// "2010" keeps the entry, and jahr "2003" rejects it because 2003 < 2005.
				if (isCorrect
						&& BasicFunktionBean.isNotEmpty(jahr)
						&& ((!BasicFunktionBean.isNotEmpty(list[i].getId()
								.getJahrvon()) || BasicFunktionBean
								.convertInt(jahr) < BasicFunktionBean
								.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean
								.isEmpty(list[i].getId().getJahrvon())
								|| (!BasicFunktionBean.isNotEmpty(list[i]
										.getJahrbis()) || BasicFunktionBean
										.convertInt(jahr) > BasicFunktionBean
										.convertInt(list[i].getJahrbis())) && !BasicFunktionBean
								.isEmpty(list[i].getJahrbis()))) {
					isCorrect = false;
				}
				// An entry stays if its bland equals the requested one or is "00". A bland that
				// isEmpty reports as empty never rejects. Example for bland "05": entries with
				// "05", "00" or no bland stay, and "07" is rejected. This mirrors the bland
				// alternatives in the query.
				if (isCorrect
						&& BasicFunktionBean.isNotEmpty(bland)
						&& (!BasicFunktionBean.isNotEmpty(list[i].getId()
								.getBland())
								|| (!bland.equals(list[i].getId().getBland()) && !"00"
										.equals(list[i].getId().getBland())))
						&& !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
					isCorrect = false;
				}
				// The first matching entry wins, so the result depends on the order of list, for
				// instance the id.schl order of loadEintraege when CONFIG_HIBERNATE_ORDER_LIST is
				// set.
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
