/*
 * Reads and writes rows of table r1322 through Hibernate Criteria queries and save, update and
 * delete calls. The rows are mapped to R1322Object, with key R1322IdObject. Most operations come
 * as a pair. The overload without a Session gets a session from HibernateSessionFactory, begins a
 * transaction and calls the overload that takes the Session; it then commits, rolls back on any
 * exception and closes the session in finally. The Session overloads neither commit nor close, so
 * a caller can chain them in one transaction: saveEintrag and deleteEintrag call loadEintrag, and
 * deleteEintraege calls loadEintraege and deleteEintrag. Every Criteria query first passes through
 * SQLBerechtigungBean.whereReferenzDaten with the user object, while filterEintraege matches an
 * already loaded array in memory.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1322IdObject;
import de.renrorel.bube.referenz.object.R1322Object;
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
 * Keeps no instance fields, only static loggers and a constant, so an instance carries no state
 * between calls and each call works on its own local Session.
 */
public class R1322Bean implements Serializable {

	private static final long serialVersionUID = -1104115976213585290L;

	// Log4j Konfiguration
	private static final Logger log = Logger.getLogger(R1322Bean.class);

	/**
	 * Transaction begin, end and rollback and Hibernate errors go to the separately named logger
	 * "database", while method tracing goes to the class logger, so the log4j configuration can
	 * route the two apart.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Konstante für den Tabellennamen
	 */
	public static final String DATATABLE = "r1322";

	/**
	 * Liefert EIN Objekt auf Basis von R1322IdObject
	 * 
	 * @param id, userObject
	 * @return R1322Object
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1322Object loadEintrag(R1322IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// A null id or user object throws ParameterException before any session is opened.
		if (id != null && userObject != null) {

			// Deklaration
			Session sess = null;
			Transaction trx = null;

			R1322Object item = null;

			// A failure while getting the session or beginning the transaction is logged and
			// rethrown straight away, before the work below starts.
			try {
				database.info("Beginn der Datenbank-Transaktion");

				// Session / Transaction starten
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
				// The work runs in the Session overload inside this transaction; it throws
				// ApplicationException when no row visible to this user has this id, which leads
				// into the rollback branches below.
				item = loadEintrag(id, userObject, sess);

				// CONFIG_HIBERNATE_SESSION_GETTRANSACTION picks whether the commit goes through
				// the session's current transaction or through the Transaction object kept from
				// beginTransaction; the rollback branches follow the same switch so both take the
				// same route.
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
				try {
					if (sess != null)
						sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}

			// item cannot be null here, since the Session overload throws instead of returning
			// null when nothing matches.
			log.debug("R\u00fcckgabeparameter <- " + item);
			return item;
		} else {
			log.warn("Methodenparameter id " + "(" + id + ")" + " oder userObject " + "(" + userObject + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter id " + "(" + id + ")" + " oder userObject " + "(" + userObject + ")" + " nicht korrekt");
		}
	}

	/**
	 * Diese Methode speichert die Werte eines R1322Objects (wenn ein Objekt mit der selben Id bereits in der Datenbank vorhanden ist)
	 * 
	 * @param item
	 * @param userObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(R1322Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// A null item or user object throws ParameterException without opening a session.
		if (item != null && userObject != null) {
			// Deklaration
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
				// Loading, copying and updating in the Session overload commit or roll back
				// together; a row that is missing or hidden from this user ends in rollback and
				// ApplicationException.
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
				try {
					if (sess != null)
						sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}

			// Reached only after a successful commit and session close.
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter item " + "(" + item + ")" + " oder userObject " + "(" + userObject + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter item " + "(" + item + ")" + " oder userObject " + "(" + userObject + ")" + " nicht korrekt");
		}
	}

	/**
	 * Diese Methode fügt ein neues R1322Object auf Basis der Werte eines anderen R1322Objects in die Datenbank ein (falls noch kein entsprechendes Objekt in der
	 * Tabelle vorhanden ist)
	 * 
	 * @param item
	 * @param userObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void addEintrag(R1322Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// A null item or user object throws ParameterException without touching the database.
		if (item != null && userObject != null) {

			// Deklaration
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
				// The insert becomes durable at the commit below; with session flushing switched
				// off, database errors from the insert surface at that commit and go through the
				// rollback branches.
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
				try {
					if (sess != null)
						sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}

			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter item " + "(" + item + ")" + " oder userObject " + "(" + userObject + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter item " + "(" + item + ")" + " oder userObject " + "(" + userObject + ")" + " nicht korrekt");
		}
	}

	/**
	 * Löscht das R1322Object mit der angegebenen id aus der Datenbank
	 * 
	 * @param id
	 * @param userObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(R1322IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// A null id or user object throws ParameterException before a session exists.
		if (id != null && userObject != null) {

			// Deklaration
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
				// A missing or hidden row makes the Session overload throw ApplicationException,
				// so nothing is deleted and the transaction rolls back.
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
				try {
					if (sess != null)
						sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}

			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter id " + "(" + id + ")" + " oder userObject " + "(" + userObject + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter id " + "(" + id + ")" + " oder userObject " + "(" + userObject + ")" + " nicht korrekt");
		}
	}

	/**
	 * Diese Methode lädt (je nach Parameter) alle Einträge der R1322IdObject, die fiktiv sind, oder der Einträge, die nicht fiktiv (= land) sind
	 * 
	 * @param bland00
	 * @param blandUser
	 * @param userObject
	 * @return list
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1322Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Only the user object needs a null check; the two flags are primitives.
		if (userObject == null) {
			log.warn("Methodenparameter userObject " + "(" + userObject + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter userObject " + "(" + userObject + ")" + " nicht korrekt");
		}

		// Deklaration
		Session sess = null;
		Transaction trx = null;

		R1322Object[] list = null;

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
			// The array comes from the Session overload and is returned after the commit, so its
			// objects are detached once the session is closed in finally.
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
			try {
				if (sess != null)
					sess.close();
			} catch (Exception e) {
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}

		log.debug("R\u00fcckgabeparameter <- " + list);
		return list;
	}

	/**
	 * Diese Methode löscht alle Einträge der R1322IdObject, die fiktiv sind, oder der Einträge, die nicht fiktiv (= land) sind
	 * 
	 * @param bland00
	 * @param blandUser
	 * @param userObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Without a user object nothing is opened and ParameterException is thrown.
		if (userObject == null) {
			log.warn("Methodenparameter userObject " + "(" + userObject + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter userObject " + "(" + userObject + ")" + " nicht korrekt");
		}

		// Deklaration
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
			// All matching rows are deleted within this one transaction, so a failure on any row
			// rolls back every deletion made before it in this call.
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
			try {
				if (sess != null)
					sess.close();
			} catch (Exception e) {
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}

		log.debug("Methodenende");
	}

	/**
	 * Diese Methode lädt eine Liste von R1322Objects, die dem Suchkriterium entsprechen
	 * 
	 * @param schl
	 * @param jahr
	 * @param bland
	 * @param userObject
	 * @return
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1322Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// schl, jahr and bland are not checked here; when one is null or empty the Session
		// overload simply leaves out its restriction.
		if (userObject == null) {
			log.warn("Methodenparameter userObject " + "(" + userObject + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter userObject " + "(" + userObject + ")" + " nicht korrekt");
		}

		// Deklaration
		Session sess = null;
		Transaction trx = null;

		R1322Object[] list = null;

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
			// An empty match gives an empty array rather than an exception, and the transaction is
			// still committed.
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
			try {
				if (sess != null)
					sess.close();
			} catch (Exception e) {
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}

		log.debug("R\u00fcckgabeparameter <- " + list);
		return list;
	}

	/**
	 * Liefert EIN Objekt auf Basis von R1322IdObject
	 * 
	 * @param id, userObject, sess
	 * @return R1322Object
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1322Object loadEintrag(R1322IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Needs a session already opened by the caller; this method does not begin, commit or
		// close anything, so its read belongs to the caller's transaction.
		if (id != null && userObject != null && sess != null) {
			Criteria criteria = null;
			R1322Object item = null;

			try {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");

				criteria = sess.createCriteria(R1322Object.class);

				// whereReferenzDaten adds the user-dependent restrictions and returns the criteria
				// to continue with, which is why the result is reassigned; a row filtered out by
				// it is reported the same way as a row that does not exist.
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

				criteria.add(Restrictions.idEq(id));

				// With idEq at most one row can match; uniqueResult yields null when none does.
				item = (R1322Object) criteria.uniqueResult();

				// R1322IdObject.equals decides the comparison with the requested id; a null result
				// leads to ApplicationException, so callers of this overload never get null back.
				if (item != null && id.equals(item.getId())) {
					log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
				} else {
					log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
					throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
				}
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				// The ApplicationException of the not-found case also passes through here and is
				// logged at error level before being rethrown unchanged.
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("R\u00fcckgabeparameter <- " + item);
			return item;
		} else {
			log.warn("Methodenparameter id " + "(" + id + ")" + ", userObject " + "(" + userObject + ")" + " oder sess " + "(" + sess + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter id " + "(" + id + ")" + ", userObject " + "(" + userObject + ")" + " oder sess " + "(" + sess + ")"
					+ " nicht korrekt");
		}
	}

	/**
	 * Diese Methode speichert die Werte eines R1322Objects (wenn ein Objekt mit der selben Id bereits in der Datenbank vorhanden ist)
	 * 
	 * @param item, userObject, sess
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(R1322Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item != null && userObject != null && sess != null) {
			R1322Object itemValue = null;

			try {
				log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");

				// The stored row is loaded through loadEintrag, which applies the same user
				// restrictions, and its fields are overwritten, so the object Hibernate updates is
				// the one managed by this session rather than item.
				itemValue = loadEintrag(item.getId(), userObject, sess);

				// Only the fields copied below and aenddat come from item; the key and any other
				// property of R1322Object keep the values loaded from the database.
				if (itemValue != null) {
					// Wert werden gesetzt.
					itemValue.setEfspektr(item.getEfspektr());
					itemValue.setStoffnr(item.getStoffnr());
					itemValue.setStoffnam(item.getStoffnam());
					itemValue.setEfaktor(item.getEfaktor());
					itemValue.setEinheit(item.getEinheit());
					itemValue.setUfaktor(item.getUfaktor());
					itemValue.setAggrnr(item.getAggrnr());
					itemValue.setBestim(item.getBestim());
					itemValue.setBvcode(item.getBvcode());
					itemValue.setEstoffnr(item.getEstoffnr());
					itemValue.setJahrbis(item.getJahrbis());
					// aenddat wird nur gesetzt, wenn systemaenddat nicht verwendet werden soll
					if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
						// Example: with CONFIG_SETSYSTEMAENDDAT false and item carrying an
						// aenddat, that value is stored; with the flag true, or with no aenddat on
						// item, the current time is stored.
						itemValue.setAenddat(new Date());
					} else {
						itemValue.setAenddat(item.getAenddat());
					}

					// Objekt wird aktualisiert.
					sess.update(itemValue);

					// Flushing sends the SQL now, so database errors come up inside this method
					// and its catch blocks; with the flag off they come up at the caller's commit
					// instead.
					if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
						sess.flush();
					}

					// Clearing detaches every object in the session, including objects the caller
					// loaded earlier in the same session, whose later changes are then no longer
					// tracked.
					if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
						sess.clear();
					}

					log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");
				} else {
					log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				}
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter item " + "(" + item + ")" + ", userObject " + "(" + userObject + ")" + " oder sess " + "(" + sess + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter item " + "(" + item + ")" + ", userObject " + "(" + userObject + ")" + " oder sess " + "(" + sess
					+ ")" + " nicht korrekt");
		}
	}

	/**
	 * Diese Methode fügt ein neues R1322Object auf Basis der Werte eines anderen R1322Objects in die Datenbank ein (falls noch kein entsprechendes Objekt in der
	 * Tabelle vorhanden ist)
	 * 
	 * @param item, userObject, sess
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void addEintrag(R1322Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item != null && userObject != null && sess != null) {
			// A new object is filled and saved, so item itself is not made persistent by this
			// session.
			R1322Object itemValue = new R1322Object();

			// This method runs no query before the insert and does not apply whereReferenzDaten;
			// the id is taken from item as given.
			try {
				log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugef\u00fcgt");

				// Werte werden gesetzt.
				itemValue.setId(item.getId());
				itemValue.setEfspektr(item.getEfspektr());
				itemValue.setStoffnr(item.getStoffnr());
				itemValue.setStoffnam(item.getStoffnam());
				itemValue.setEfaktor(item.getEfaktor());
				itemValue.setEinheit(item.getEinheit());
				itemValue.setUfaktor(item.getUfaktor());
				itemValue.setAggrnr(item.getAggrnr());
				itemValue.setBestim(item.getBestim());
				itemValue.setBvcode(item.getBvcode());
				itemValue.setEstoffnr(item.getEstoffnr());
				itemValue.setJahrbis(item.getJahrbis());
				// aenddat wird nur gesetzt, wenn systemaenddat nicht verwendet werden soll
				if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
					itemValue.setAenddat(new Date());
				} else {
					itemValue.setAenddat(item.getAenddat());
				}

				sess.save(itemValue);

				// As in saveEintrag, flushing makes database errors from the insert appear inside
				// this method rather than at the caller's commit.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}

				// Clearing also detaches itemValue right after it was saved.
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}

				log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugef\u00fcgt");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter item " + "(" + item + ")" + ", userObject " + "(" + userObject + ")" + " oder sess " + "(" + sess + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter item " + "(" + item + ")" + ", userObject " + "(" + userObject + ")" + " oder sess " + "(" + sess
					+ ")" + " nicht korrekt");
		}
	}

	/**
	 * Löscht das R1322Object mit der angegebenen id aus der Datenbank
	 * 
	 * @param id, userObject, sess
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(R1322IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (id != null && userObject != null && sess != null) {
			R1322Object itemValue = null;

			try {
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gel\u00f6scht");

				// Loading first applies the user restrictions and turns a missing row into
				// ApplicationException, so delete always receives a loaded object and only rows
				// visible to this user are removed.
				itemValue = loadEintrag(id, userObject, sess);

				sess.delete(itemValue);

				// The delete SQL is sent here when flushing is enabled, otherwise at the caller's
				// commit.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}

				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}

				log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich gel\u00f6scht");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter id " + "(" + id + ")" + ", userObject " + "(" + userObject + ")" + " oder sess " + "(" + sess + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter id " + "(" + id + ")" + ", userObject " + "(" + userObject + ")" + " oder sess " + "(" + sess + ")"
					+ " nicht korrekt");
		}
	}

	/**
	 * Diese Methode lädt (je nach Parameter) alle Einträge der R1322IdObject, die fiktiv sind, oder der Einträge, die nicht fiktiv (= land) sind
	 * 
	 * @param bland00, blandUser, userObject, sess
	 * @return R1322Object []
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public R1322Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Only the user object and session are required; no flag combination is rejected.
		if (userObject != null && sess != null) {
			Criteria criteria = null;
			List result = null;
			R1322Object[] list = null;

			try {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");

				criteria = sess.createCriteria(R1322Object.class);

				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

				Disjunction blandOr = Restrictions.disjunction();
				// like with "00" and no wildcard compares the exact text, so bland00 accepts rows
				// whose bland is "00" or null.
				if (bland00) {
					blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
				}

				// With a land on userObject, that land is taken; otherwise every row whose bland is
				// neither "00" nor null is taken. This restriction and the one for bland00 are
				// combined with OR. With both flags false, no bland restriction is applied.
				if (blandUser) {
					if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
						blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
					} else {
						blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
					}
				}
				// Example: both flags true and a user land "X" give bland "00", null or "X"; both
				// flags true without a user land accept every row, since "00" or null together
				// with neither "00" nor null covers all values.
				if (bland00 || blandUser) criteria.add(blandOr);

				// Rows are sorted by id.schl only when the config flag is set; otherwise the order
				// is whatever the database returns.
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}

				result = criteria.list();

				// criteria.list gives an empty list when nothing matches, so this yields an array
				// of length zero, not null.
				if (result != null) {
					list = (R1322Object[]) result.toArray(new R1322Object[result.size()]);
				}

				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("R\u00fcckgabeparameter <- " + list);
			return list;
		} else {
			log.warn("Methodenparameter userObject " + "(" + userObject + ")" + " oder sess " + "(" + sess + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter userObject " + "(" + userObject + ")" + " oder sess " + "(" + sess + ")" + " nicht korrekt");
		}
	}

	/**
	 * Diese Methode löscht alle Einträge der R1322IdObject, die fiktiv sind, oder der Einträge, die nicht fiktiv (= land) sind
	 * 
	 * @param bland00, blandUser, userObject sess
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Runs entirely in the caller's session: one query finds the rows, then each row is loaded
		// by id and deleted.
		if (userObject != null && sess != null) {
			R1322Object[] list = null;

			try {
				// The rows are chosen with the same flags and user restrictions as loadEintraege,
				// so with both flags false every row the user may see is deleted.
				list = loadEintraege(bland00, blandUser, userObject, sess);

				if (list != null) {
					for (int i = 0; i < list.length; i++) {
						// Entries that are null or lack an id are skipped without error.
						if (list[i] != null && list[i].getId() != null) {
							log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gel\u00f6scht");

							// deleteEintrag loads each row again by id before deleting it, so the
							// loop still works after a clear inside an earlier deletion has
							// detached the objects in list. An exception on one row stops the loop
							// and is rethrown to the caller.
							deleteEintrag(list[i].getId(), userObject, sess);

							log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " erfolgreich gel\u00f6scht");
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
		} else {
			log.warn("Methodenparameter userObject " + "(" + userObject + ")" + " oder sess " + "(" + sess + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter userObject " + "(" + userObject + ")" + " oder sess " + "(" + sess + ")" + " nicht korrekt");
		}
	}

	/**
	 * Diese Methode lädt eine Liste von R1322Objects, die dem Suchkriterium entsprechen
	 * 
	 * @param schl
	 * @param jahr
	 * @param bland
	 * @param userObject
	 * @param sess
	 * @return
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public R1322Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Each string criterion may be null; only the user object and session are required.
		if (userObject != null && sess != null) {
			Criteria criteria = null;
			List result = null;
			R1322Object[] list = null;

			try {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");

				criteria = sess.createCriteria(R1322Object.class);

				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

				// A schl containing the SQL wildcards % or _ matches as a pattern; otherwise like
				// compares the exact text.
				if (BasicFunktionBean.isNotEmpty(schl)) {

					criteria.add(Restrictions.like("id.schl", schl));
				}

				if (BasicFunktionBean.isNotEmpty(jahr)) {

					// A row matches when its jahrvon is at most jahr or null and its jahrbis is at
					// least jahr or null, so a null bound leaves that side open. The database does
					// this comparison on the stored values, while filterEintraege converts the
					// bounds with convertInt.
					criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")), Restrictions.or(Restrictions
							.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
				}

				if (BasicFunktionBean.isNotEmpty(bland)) {
					// Rows whose bland is "00" or null are returned alongside those of the
					// requested bland.
					criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")) );
				}

				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}

				result = criteria.list();

				// An empty match gives an array of length zero.
				if (result != null) {
					list = (R1322Object[]) result.toArray(new R1322Object[result.size()]);
				}

				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("R\u00fcckgabeparameter <- " + list);
			return list;
		} else {
			log.warn("Methodenparameter userObject " + "(" + userObject + ")" + " oder sess " + "(" + sess + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter userObject " + "(" + userObject + ")" + " oder sess " + "(" + sess + ")" + " nicht korrekt");
		}
	}

	/**
	 * Filtert den WertTabelle nach den gegebenen Parametern. Wenn jede Kriterien erfüllt werden, gibt es ein Objekt R1322Object zurück.
	 * 
	 * @param list
	 * @param schl
	 * @param jahr
	 * @param bland
	 * @return
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws Exception
	 */
	public R1322Object filterEintraege(R1322Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);

		// A null array throws ParameterException; an empty array just returns null.
		if (list == null) {
			log.warn("Methodenparameter list " + "(" + list + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter list " + "(" + list + ")" + " nicht korrekt");
		}

		R1322Object item = null;

		boolean isCorrect = false;

		// Returns the first element in array order that passes every non-empty criterion, or null
		// when none does. When schl, jahr and bland are all empty no element qualifies and null is
		// returned, whereas the query overload then applies no restriction.
		for (int i = 0; i < list.length; i++) {
			if (list[i] != null && list[i].getId() != null
					&& (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
				isCorrect = true;

				// schl must equal the element's schl exactly via String.equals, stricter than the
				// like used in the query.
				if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
					if (!(BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) && schl.equals(list[i].getId().getSchl()))) {
						isCorrect = false;
					}
				}

				// Both year bounds are converted with BasicFunktionBean.convertInt before
				// comparing, and an empty bound leaves that side open. Example: jahr "12" against
				// jahrvon "10" and jahrbis "11" fails on the upper bound; with jahrbis empty the
				// same element passes.
				if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
					if (!((BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) && BasicFunktionBean.convertInt(jahr) >= BasicFunktionBean.convertInt(list[i]
							.getId().getJahrvon())) || BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()))
							|| !((BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) && BasicFunktionBean.convertInt(jahr) <= BasicFunktionBean.convertInt(list[i]
									.getJahrbis())) || BasicFunktionBean.isEmpty(list[i].getJahrbis()))) {
						isCorrect = false;
					}
				}

				// An element passes when its bland equals the given bland, equals "00", or is
				// empty. Example: for bland "X", elements with "X", with "00" or with no bland
				// pass, and one with "Y" fails.
				if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
					if (!(BasicFunktionBean.isNotEmpty(list[i].getId().getBland())
							&& (bland.equals(list[i].getId().getBland())||"00".equals(list[i].getId().getBland()))) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
						isCorrect = false;
					}
				}

				// isCorrect is set to true again for each qualifying element, so a failed check on
				// one element does not carry over to the next.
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
