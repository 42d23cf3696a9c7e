package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1011IdObject;
import de.renrorel.bube.referenz.object.R1011Object;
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
 * Business-Bean-Klasse fuer die Tabelle r1011.
 */
public class R1011Bean implements Serializable {

	/**
	 * Fixed so that serialized instances stay compatible as long as the class shape is kept.
	 */
	private static final long serialVersionUID = -8005735452188917975L;

	private static final Logger log = Logger.getLogger(R1011Bean.class);

	/**
	 * Transaction and Hibernate errors are logged to the separate "database" category. General
	 * flow is logged under the class logger.
	 */
	private static final Logger database = Logger.getLogger("database");

	// Konstanten

	/** Angabe DATATABLE */
	public static final String DATATABLE = "r1011";

	/**
	 * Laden des Eintrags basierend auf der ID aus der Datenbank.
	 * 
	 * @param id
	 *            Schluessel
	 * @param userObject
	 *            User-Objekt
	 * @see R1011IdObject
	 * @see de.renrorel.bube.object.UserObject
	 * @return Eintrag (wenn ID vorhanden)
	 * @throws ParameterException
	 *             falls Methodenparameter nicht korrekt sind
	 * @throws HibernateException
	 *             falls ein Fehler bei der Kommunikation mit der Datenbank auftritt
	 * @throws Exception
	 *             falls ein Fehler bei der Ausfuehrung der Methode auftritt
	 */
	public R1011Object loadEintrag(R1011IdObject id, UserObject userObject) throws ParameterException,
			HibernateException, Exception {
		// Opens its own session and transaction for this one call and commits it, even though it
		// only reads. Callers that already hold a session use the overload with sess so that
		// everything runs in one transaction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") " + "oder userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") " + "oder userObject ("
					+ userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		R1011Object item = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");

			// Failures while opening the session or beginning the transaction are logged and
			// rethrown before any commit or rollback logic is reached.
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

			// CONFIG_HIBERNATE_SESSION_GETTRANSACTION selects whether the commit goes through the
			// session's current transaction or through the handle returned by beginTransaction.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// Rollback uses the same handle choice as the commit. The null tests guard against a
			// session or transaction that was never obtained.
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
			// The session is closed in every case, including after a successful commit. The
			// returned item is then detached from any session.
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		// The entry is returned only after commit and close have succeeded.
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * Daten update in der Datenbank.
	 * 
	 * @param item
	 *            Eintrag
	 * @param userObject
	 *            User-Objekt
	 * @see R1011Object
	 * @see de.renrorel.bube.object.UserObject
	 * @throws ParameterException
	 *             falls Methodenparameter nicht korrekt sind
	 * @throws HibernateException
	 *             falls ein Fehler bei der Kommunikation mit der Datenbank auftritt
	 * @throws Exception
	 *             falls ein Fehler bei der Ausfuehrung der Methode auftritt
	 */
	public void saveEintrag(R1011Object item, UserObject userObject) throws ParameterException, HibernateException,
			Exception {
		// Same session-per-call pattern as loadEintrag: saveEintrag with sess does the work, and
		// this method adds the transaction, commit, rollback and close around it.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder " + "userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder " + "userObject (" + userObject
					+ ") nicht korrekt");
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
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
	}

	/**
	 * Daten addieren in der Datenbank.
	 * 
	 * @param item
	 *            Eintrag
	 * @param userObject
	 *            User-Objekt
	 * @see R1011Object
	 * @see de.renrorel.bube.object.UserObject
	 * @throws ParameterException
	 *             falls Methodenparameter nicht korrekt sind
	 * @throws HibernateException
	 *             falls ein Fehler bei der Kommunikation mit der Datenbank auftritt
	 * @throws Exception
	 *             falls ein Fehler bei der Ausfuehrung der Methode auftritt
	 */
	public void addEintrag(R1011Object item, UserObject userObject) throws ParameterException, HibernateException,
			Exception {
		// Same transaction frame as saveEintrag, around addEintrag with sess.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder " + "userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder " + "userObject (" + userObject
					+ ") nicht korrekt");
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
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
	}

	/**
	 * Daten loeschen aus der Datenbank.
	 * 
	 * @param id
	 *            Schluessel
	 * @param userObject
	 *            User-Objekt
	 * @see R1011IdObject
	 * @see de.renrorel.bube.object.UserObject
	 * @throws ParameterException
	 *             falls Methodenparameter nicht korrekt sind
	 * @throws HibernateException
	 *             falls ein Fehler bei der Kommunikation mit der Datenbank auftritt
	 * @throws Exception
	 *             falls ein Fehler bei der Ausfuehrung der Methode auftritt
	 */
	public void deleteEintrag(R1011IdObject id, UserObject userObject) throws ParameterException, HibernateException,
			Exception {
		// Same transaction frame, around deleteEintrag with sess. A missing id ends in rollback
		// and a rethrown ApplicationException.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder " + "userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder " + "userObject (" + userObject
					+ ") nicht korrekt");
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
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
	}

	/**
	 * Laden der Daten anhand von Bland00/BlandUser
	 * 
	 * @param bland00
	 *            Bland 00 einbinden?
	 * @param blandUser
	 *            User-Bundesland einbinden?
	 * @param userObject
	 *            User-Daten
	 * @return Liste von gefundenen Eintrag
	 * @throws ParameterException
	 *             falls Methodenparameter nicht korrekt sind
	 * @throws HibernateException
	 *             falls ein Fehler bei der Kommunikation mit der Datenbank auftritt
	 * @throws Exception
	 *             falls ein Fehler bei der Ausfuehrung der Methode auftritt
	 */
	public R1011Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Only userObject is required here, since both flags are primitives.
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") " + "nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") " + "nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		R1011Object[] list = null;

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
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * Loeschen der Daten anhand von Bland00/BlandUser
	 * 
	 * @param bland00
	 *            Bland 00 einbinden?
	 * @param blandUser
	 *            User-Bundesland einbinden?
	 * @param userObject
	 *            User-Daten
	 * @throws ParameterException
	 *             falls Methodenparameter nicht korrekt sind
	 * @throws HibernateException
	 *             falls ein Fehler bei der Kommunikation mit der Datenbank auftritt
	 * @throws Exception
	 *             falls ein Fehler bei der Ausfuehrung der Methode auftritt
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException,
			HibernateException, Exception {
		// All deletions of one call share one transaction, so either all selected rows are removed
		// or none.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") " + "nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") " + "nicht korrekt");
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
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
	}

	/**
	 * Laden der Daten anhand von Schluessel bzw. Jahr bzw. Bundesland
	 * 
	 * @param schl
	 *            Schluessel
	 * @param jahr
	 *            Jahr
	 * @param bland
	 *            Bundesland
	 * @param userObject
	 *            User-Daten
	 * @return Liste von gefundenen Eintrag
	 * @throws ParameterException
	 *             falls Methodenparameter nicht korrekt sind
	 * @throws HibernateException
	 *             falls ein Fehler bei der Kommunikation mit der Datenbank auftritt
	 * @throws Exception
	 *             falls ein Fehler bei der Ausfuehrung der Methode auftritt
	 */
	public R1011Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// schl, jahr and bland may be null or empty. Each one only adds a restriction when it is
		// filled.
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") " + "nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") " + "nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		R1011Object[] list = null;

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
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * Laden des Eintrags basierend auf der ID aus der Datenbank.
	 * 
	 * @param id
	 *            Schluessel
	 * @param userObject
	 *            User-Objekt
	 * @param sess
	 *            Hibernate-Session
	 * @see R1011IdObject
	 * @see de.renrorel.bube.object.UserObject
	 * @return Eintrag (wenn ID vorhanden)
	 * @throws ParameterException
	 *             falls Methodenparameter nicht korrekt sind
	 * @throws ApplicationException
	 *             falls kein Eintrag zur ID existiert
	 * @throws HibernateException
	 *             falls ein Fehler bei der Kommunikation mit der Datenbank auftritt
	 * @throws Exception
	 *             falls ein Fehler bei der Ausfuehrung der Methode auftritt
	 */
	public R1011Object loadEintrag(R1011IdObject id, UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// All three arguments are required. The session belongs to the caller, who also commits
		// and closes it.
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), " + "userObject (" + userObject + ") oder "
					+ "sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), " + "userObject (" + userObject
					+ ") oder " + "sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;
		R1011Object item = null;

		try {
			log.debug("Daten aus Tabelle 'r1011' mit id " + id + " werden geladen");

			// Vorbereitungen
			criteria = sess.createCriteria(R1011Object.class);
			// The criteria returned here is the one used further. Its conditions combine with the
			// id condition, so a row excluded by them is reported as not found.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			criteria.add(Restrictions.idEq(id));
			item = (R1011Object) criteria.uniqueResult();

			// Wurde Eintrag gefunden ??
			if (item == null || !id.equals(item.getId())) {
				log.warn("Keine Daten in Tabelle 'r1011' zur id " + id + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle 'r1011' zur id " + id + " vorhanden");
			}

			log.debug("Daten aus Tabelle 'r1011' mit id " + id + " erfolgreich geladen");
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
	 * Daten update in der Datenbank.
	 * 
	 * @param item
	 *            Eintrag
	 * @param userObject
	 *            User-Objekt
	 * @param sess
	 *            Hibernate-Session
	 * @see R1011Object
	 * @see de.renrorel.bube.object.UserObject
	 * @throws ParameterException
	 *             falls Methodenparameter nicht korrekt sind
	 * @throws ApplicationException
	 *             falls kein Eintrag zur ID existiert
	 * @throws HibernateException
	 *             falls ein Fehler bei der Kommunikation mit der Datenbank auftritt
	 * @throws Exception
	 *             falls ein Fehler bei der Ausfuehrung der Methode auftritt
	 */
	public void saveEintrag(R1011Object item, UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// The session and its transaction belong to the caller. Nothing is committed here.
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), " + "userObject (" + userObject + ") oder "
					+ "sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), " + "userObject (" + userObject
					+ ") oder " + "sess (" + sess + ") nicht korrekt");
		}

		R1011Object itemValue = null;

		try {
			log.info("Daten in Tabelle 'r1011' mit id " + item.getId() + " werden gespeichert");

			// Daten holen
			itemValue = loadEintrag(item.getId(), userObject, sess);

			// Wurde Eintrag gefunden ??
			if (itemValue == null) {
				log.warn("Daten in Tabelle 'r1011' mit id " + item.getId() + " nicht oder nicht mehr "
						+ "vorhanden");
				throw new ApplicationException("Daten in Tabelle 'r1011' mit id " + item.getId() + " "
						+ "nicht oder nicht mehr vorhanden");
			}

			// Daten setzen
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());

			// Aenddat ??
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				// The date from item is used only when CONFIG_SETSYSTEMAENDDAT is off and item
				// carries one. In every other case the current system time is stored.
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}

			// Only sortier, ktext, ltext, jahrbis and aenddat are copied from item. The key fields
			// in id (schl, jahrvon, bland) are those of the loaded row and cannot be changed here.
			// A key change needs deleteEintrag followed by addEintrag.
			sess.update(itemValue);

			// Flushing sends the SQL now, so constraint or database errors surface inside this
			// method's catch instead of at commit.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}

			// clear evicts every object in the session and cancels changes not yet flushed. It
			// must therefore stay after the flush. Objects the caller loaded earlier in the same
			// session are detached afterwards.
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten in Tabelle 'r1011' mit id " + item.getId() + " erfolgreich gespeichert");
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
	 * Daten addieren in der Datenbank.
	 * 
	 * @param item
	 *            Eintrag
	 * @param userObject
	 *            User-Objekt
	 * @param sess
	 *            Hibernate-Session
	 * @see R1011Object
	 * @see de.renrorel.bube.object.UserObject
	 * @throws ParameterException
	 *             falls Methodenparameter nicht korrekt sind
	 * @throws HibernateException
	 *             falls ein Fehler bei der Kommunikation mit der Datenbank auftritt
	 * @throws Exception
	 *             falls ein Fehler bei der Ausfuehrung der Methode auftritt
	 */
	public void addEintrag(R1011Object item, UserObject userObject, Session sess) throws ParameterException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// The session and its transaction belong to the caller. Nothing is committed here.
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), " + "userObject (" + userObject + ") oder "
					+ "sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), " + "userObject (" + userObject
					+ ") oder " + "sess (" + sess + ") nicht korrekt");
		}

		// A new instance is filled instead of saving item itself, so the caller's object never
		// becomes attached to the session.
		R1011Object itemValue = new R1011Object();

		try {
			log.info("Daten in Tabelle 'r1011' werden hinzugefügt");

			// Daten setzen
			itemValue.setId(item.getId());
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());

			// Aenddat ??
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				// Same aenddat rule as in saveEintrag.
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}

			// The id is taken from item as given. An id that already exists fails at flush or
			// commit with a HibernateException.
			sess.save(itemValue);

			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}

			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten in Tabelle 'r1011' erfolgreich hinzugefügt");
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
	 * Daten loeschen aus der Datenbank.
	 * 
	 * @param id
	 *            Schluessel
	 * @param userObject
	 *            User-Objekt
	 * @param sess
	 *            Hibernate-Session
	 * @see R1011IdObject
	 * @see de.renrorel.bube.object.UserObject
	 * @throws ParameterException
	 *             falls Methodenparameter nicht korrekt sind
	 * @throws ApplicationException
	 *             falls kein Eintrag zur ID existiert
	 * @throws HibernateException
	 *             falls ein Fehler bei der Kommunikation mit der Datenbank auftritt
	 * @throws Exception
	 *             falls ein Fehler bei der Ausfuehrung der Methode auftritt
	 */
	public void deleteEintrag(R1011IdObject id, UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), " + "userObject (" + userObject + ") oder "
					+ "sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), " + "userObject (" + userObject
					+ ") oder " + "sess (" + sess + ") nicht korrekt");
		}

		R1011Object itemValue = null;

		try {
			log.info("Daten aus Tabelle 'r1011' mit id " + id + " werden gelöscht");

			// loadEintrag throws ApplicationException if the id does not exist or is excluded by
			// whereReferenzDaten, so a missing row is never silently skipped.
			itemValue = loadEintrag(id, userObject, sess);
			sess.delete(itemValue);

			// Flush and clear follow the same rules as in saveEintrag.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}

			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten aus Tabelle 'r1011' mit id " + id + " erfolgreich gelöscht");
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
	 * Laden der Daten anhand von Bland00/BlandUser
	 * 
	 * @param bland00
	 *            Bland 00 einbinden?
	 * @param blandUser
	 *            User-Bundesland einbinden?
	 * @param userObject
	 *            User-Daten
	 * @param sess
	 *            Hibernate-Session
	 * @return Liste von gefundenen Eintrag (darf null sein)
	 * @throws ParameterException
	 *             falls Methodenparameter nicht korrekt sind
	 * @throws HibernateException
	 *             falls ein Fehler bei der Kommunikation mit der Datenbank auftritt
	 * @throws Exception
	 *             falls ein Fehler bei der Ausfuehrung der Methode auftritt
	 */
	public R1011Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// The session belongs to the caller. The flags need no check since they are primitives.
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder " + "sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder " + "sess ("
					+ sess + ") nicht korrekt");
		}

		Criteria criteria = null;
		List result = null;
		R1011Object[] list = null;

		try {
			log.debug("Daten aus Tabelle 'r1011' mit Bland00 " + bland00 + " bzw. " + "BlandUser "
					+ blandUser + " werden geladen");

			criteria = sess.createCriteria(R1011Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

			Disjunction blandOr = Restrictions.disjunction();
			// Auf Bland 00 pruefen ??
			if (bland00) {
				// The two flag restrictions are ORed. With both bland00 and blandUser true, a row
				// may be "00"/null or the user's state (or a non-"00" state). With both false,
				// every row that passes whereReferenzDaten is returned.
				blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions
						.isNull("id.bland")));
			}

			// Auf UserBland pruefen ??
			if (blandUser) {
				// With a state on the user object, only rows of exactly that state are selected.
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
				} else {
					// For a user without a state, blandUser selects every state-specific row,
					// meaning any bland that is neither "00" nor null.
					blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland",
							"00")), Restrictions.isNotNull("id.bland")));
				}
			}
			if (bland00 || blandUser) criteria.add(blandOr);

			// Sortierung
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				// Ordering is applied only when CONFIG_HIBERNATE_ORDER_LIST is set. Otherwise the
				// row order is whatever the database returns.
				criteria.addOrder(Order.asc("id.schl"));
			}

			// Ergebnisse ??
			result = criteria.list();

			if (result != null) {
				// A query without hits gives an empty array. null is returned only if
				// criteria.list() itself returns null.
				list = (R1011Object[]) result.toArray(new R1011Object[result.size()]);
			}

			log.debug("Daten aus Tabelle 'r1011' mit Bland00 " + bland00 + " bzw. " + "BlandUser "
					+ blandUser + " erfolgreich geladen");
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
	 * Loeschen der Daten anhand von Bland00/BlandUser
	 * 
	 * @param bland00
	 *            Bland 00 einbinden?
	 * @param blandUser
	 *            User-Bundesland einbinden?
	 * @param userObject
	 *            User-Daten
	 * @param sess
	 *            Hibernate-Session
	 * @throws ParameterException
	 *             falls Methodenparameter nicht korrekt sind
	 * @throws ApplicationException
	 *             falls kein Eintrag zur ID existiert
	 * @throws HibernateException
	 *             falls ein Fehler bei der Kommunikation mit der Datenbank auftritt
	 * @throws Exception
	 *             falls ein Fehler bei der Ausfuehrung der Methode auftritt
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder " + "sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder " + "sess ("
					+ sess + ") nicht korrekt");
		}

		R1011Object[] list = null;

		try {
			// Because the same loader is used, bland00/blandUser select exactly the rows
			// loadEintraege would show. With both false, every row passing whereReferenzDaten is
			// deleted.
			list = loadEintraege(bland00, blandUser, userObject, sess);

			// Daten gefunden ??
			if (list != null) {
				// Daten loeschen
				for (int i = 0; i < list.length; i++) {
					// Elements without an id are skipped rather than treated as an error.
					if (list[i] != null && list[i].getId() != null) {
						log.info("Daten aus Tabelle 'r1011' mit id " + list[i].getId() + " werden gelöscht");
						// Each delete reloads the row by id in the same session, so this still
						// works after a CONFIG_HIBERNATE_SESSION_CLEAR has detached the loaded
						// array. The first failure throws and ends the loop. Rows already deleted
						// stay pending in the caller's transaction and are rolled back with it by
						// the session-less wrapper.
						deleteEintrag(list[i].getId(), userObject, sess);
						log.info("Daten aus Tabelle 'r1011' mit id " + list[i].getId()
								+ " erfolgreich gelöscht");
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
	 * Laden der Daten anhand von Schluessel bzw. Jahr bzw. Bundesland
	 * 
	 * @param schl
	 *            Schluessel
	 * @param jahr
	 *            Jahr
	 * @param bland
	 *            Bundesland
	 * @param userObject
	 *            User-Daten
	 * @param sess
	 *            Hibernate-Session
	 * @return Liste von gefundenen Eintrag
	 * @throws ParameterException
	 *             falls Methodenparameter nicht korrekt sind
	 * @throws HibernateException
	 *             falls ein Fehler bei der Kommunikation mit der Datenbank auftritt
	 * @throws Exception
	 *             falls ein Fehler bei der Ausfuehrung der Methode auftritt
	 */
	public R1011Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// schl, jahr and bland are optional. Empty values add no restriction.
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder " + "sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder " + "sess ("
					+ sess + ") nicht korrekt");
		}

		Criteria criteria = null;
		List result = null;
		R1011Object[] list = null;

		try {
			log.debug("Daten aus Tabelle 'r1011' mit Schl " + schl + " bzw. Jahr " + jahr + " "
					+ "bzw. Bland " + bland + " werden geladen");

			criteria = sess.createCriteria(R1011Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

			// Auf Schl pruefen ??
			if (BasicFunktionBean.isNotEmpty(schl)) {
				// like is used with the value as given, so SQL wildcards in schl widen the match.
				// Without wildcards it acts like an equality test.
				criteria.add(Restrictions.like("id.schl", schl));
			}

			// Auf Jahr pruefen ??
			if (BasicFunktionBean.isNotEmpty(jahr)) {
				// The same year rule as in filterEintraege, but done in the query. jahr is bound
				// as a String against id.jahrvon and jahrbis, and a null bound counts as open. The
				// comparison follows the database type of these columns, not convertInt.
				criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr),
						Restrictions.isNull("id.jahrvon")), Restrictions.or(Restrictions.ge("jahrbis",
						jahr), Restrictions.isNull("jahrbis"))));
			}

			// Auf Bland pruefen ??
			if (BasicFunktionBean.isNotEmpty(bland)) {
				// Rows with the requested bland, with "00" or with no bland are all returned.
				// Callers that need one row per key can narrow the array afterwards with
				// filterEintraege.
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland),
						Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
			}

			// Sortierung
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}

			// Ergebnisse ??
			result = criteria.list();

			if (result != null) {
				list = (R1011Object[]) result.toArray(new R1011Object[result.size()]);
			}

			log.debug("Daten aus Tabelle 'r1011' mit Schl " + schl + " bzw. Jahr " + jahr + " "
					+ "bzw. Bland " + bland + " erfolgreich geladen");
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
	 * Filtern der uebergebenen Daten nach Schl, Jahr und Bundesland
	 * 
	 * @param list
	 *            Liste von Objekt
	 * @param schl
	 *            Schluessel
	 * @param jahr
	 *            Jahr
	 * @param bland
	 *            Bundesland
	 * @return gefiltertes Objekt (null, falls kein Objekt gefunden wurde)
	 * @throws ParameterException
	 *             falls Methodenparameter nicht korrekt sind
	 * @throws Exception
	 *             falls ein Fehler bei der Ausfuehrung der Methode auftritt
	 */
	public R1011Object filterEintraege(R1011Object[] list, String schl, String jahr, String bland)
			throws ParameterException, ApplicationException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);

		// Only the array itself must not be null. Null elements and elements without an id are
		// skipped, and an empty array returns null.
		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}

		R1011Object item = null;
		// isCorrect is reset to true for each candidate. Each following check can only turn it to
		// false, and a later check runs only while it is still true.
		boolean isCorrect = false;

		// Daten ueberpruefen
		for (int i = 0; i < list.length; i++) {
			// Daten auf Null pruefen
			if (list[i] != null && list[i].getId() != null
					&& (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean
							.isNotEmpty(bland))) {

				// Daten sind korrekt ??
				isCorrect = true;

				// Schluessel gefuellt ??
				if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
					// The key must match exactly and case-sensitively. An entry with an empty schl
					// never matches a filled schl.
					if (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl())
							|| !schl.equals(list[i].getId().getSchl())) {
						isCorrect = false;
					}
				}

				// Jahr gefuellt ??
				if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
					// The lower bound rejects only when the entry's jahrvon is filled and greater
					// than jahr. An empty jahrvon leaves the range open below, because the
					// trailing isEmpty test cancels the first alternative. Example: jahr "2005"
					// with jahrvon "2007" is rejected; with jahrvon empty it passes. Both sides go
					// through convertInt, so the years compare as numbers, not as strings.
					if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean
							.convertInt(jahr) < (BasicFunktionBean.convertInt(list[i].getId().getJahrvon())))
							&& !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())) {
						// The upper bound works the same way. jahr "2005" with jahrbis "2003" is
						// rejected, jahrbis "2005" passes (the bound is inclusive), and an empty
						// jahrbis leaves the range open above.
						isCorrect = false;
					} else if ((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean
							.convertInt(jahr) > (BasicFunktionBean.convertInt(list[i].getJahrbis())))
							&& !BasicFunktionBean.isEmpty(list[i].getJahrbis())) {
						isCorrect = false;
					}
				}

				// Bundesland gefuellt ??
				if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
					// An entry passes the state check if its bland is empty, equals the requested
					// bland exactly, or is "00". Example: bland "05" accepts entries with "05",
					// "00" or no bland, and rejects "06".
					if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (!bland.equals(list[i].getId()
							.getBland()) && !"00".equals(list[i].getId().getBland())))
							&& !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
						isCorrect = false;
					}
				}

				// Datensatz OK ??
				if (isCorrect) {
					// The first entry that passes all filled criteria wins, so with several
					// matches the order of list decides, for example the ascending schl order from
					// loadEintraege. If schl, jahr and bland are all empty, the outer condition
					// skips every entry and the result is null.
					item = list[i];
					break;
				}
			}
		}

		log.debug("Rückgabeparameter <- " + item);
		return item;
	}
}
