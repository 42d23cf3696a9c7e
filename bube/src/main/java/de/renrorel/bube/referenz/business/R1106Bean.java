/*
 * Reads and changes rows of reference table r1106 through Hibernate Criteria queries, with each
 * access narrowed by SQLBerechtigungBean.whereReferenzDaten for the given user. Each operation
 * exists twice. The overload without a Session opens its own session and transaction and delegates
 * to the overload that takes a Session. It then commits, or rolls back and rethrows, and in every
 * case closes the session. The Session overloads neither commit nor close, so a caller can run
 * several of them in one transaction. saveEintrag and deleteEintrag first fetch the row through
 * loadEintrag, deleteEintraege deletes row by row whatever loadEintraege returns, and
 * filterEintraege works only in memory on an already loaded array.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1106IdObject;
import de.renrorel.bube.referenz.object.R1106Object;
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
 * Geschäftslogik um auf den Datenbestand der Referenztabelle R1106 zuzugreifen.
 * <p>
 * Die Methoden ohne Session-Parameter öffnen eine eigene Session und Transaktion und delegieren an die gleichnamigen
 * Methoden mit Session-Parameter.
 */
public class R1106Bean implements Serializable {

	private static final long serialVersionUID = 1498800009924053945L;

	/**
	 * Logger for method tracing, parameter warnings and some error messages; transaction begin,
	 * end, rollback, session close and Hibernate errors go to the separate logger below.
	 */
	private static final Logger log = Logger.getLogger(R1106Bean.class);

	/**
	 * Looked up by the name "database" rather than by class, so its output can be configured in
	 * log4j apart from the class logger; it receives the transaction messages and Hibernate errors
	 * of every method here.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Name der Datentabelle
	 */
	public static final String DATATABLE = "r1106";

	/**
	 * Lädt einen einzelnen Eintrag aus der Tabelle R1106, der per Primärschlüssel identifiziert wird, unter Berücksichtigung
	 * der Berechtigungen des Benutzers.
	 */
	public R1106Object loadEintrag(R1106IdObject id, UserObject userObject) throws ParameterException, HibernateException,
			Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Checked before any session is opened, so a null argument costs no database work and
		// surfaces directly as ParameterException.
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		R1106Object item = null;
		// Opening the session and beginning the transaction sit in their own try, so a failure
		// there is logged and rethrown without any rollback attempt, since no transaction exists
		// yet.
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
			// Runs the query inside this transaction; a row that is absent or excluded by the user
			// restriction makes the delegate throw ApplicationException, which takes the rollback
			// path below.
			item = loadEintrag(id, userObject, sess);
			// The flag only chooses whether the transaction is reached through the session or
			// through the trx reference from beginTransaction; both refer to the transaction begun
			// above.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// If the rollback itself throws, that rollback exception is rethrown instead of e, and
			// the rollback info line is not written.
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
			} catch (Exception e1) {
				database.error("Rollbackfehler (" + e1 + ")");
				throw e1;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception e) {
			// Any exception other than HibernateException from the delegate or the commit gets the
			// same rollback steps; only the log text differs from the branch above.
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
			} catch (Exception e1) {
				database.error("Rollbackfehler (" + e1 + ")");
				throw e1;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			// Runs on success and failure alike, so the session is closed after commit or
			// rollback; an exception from close propagates and replaces the return value or a
			// pending exception, and the returned item belongs to a closed session.
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e1) {
					database.error("Session konnte nicht geschlossen werden (" + e1 + ")");
					throw e1;
				}
			}
		}
		// item is never null here, because the delegate throws instead of returning null when no
		// row matches.
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * Speichert einen einzelnen Eintrag der Tabelle R1106 (dieser Eintrag muss bereits existieren).
	 */
	public void saveEintrag(R1106Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// The item must carry an id: the delegate looks it up under the user restriction, rejects
		// a null id with ParameterException and a missing row with ApplicationException, so this
		// method never inserts.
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
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		try {
			// The delegate's changes reach the database at commit at the latest, even when
			// CONFIG_HIBERNATE_SESSION_FLUSH is off.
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
			} catch (Exception e1) {
				database.error("Rollbackfehler (" + e1 + ")");
				throw e1;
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
			} catch (Exception e1) {
				database.error("Rollbackfehler (" + e1 + ")");
				throw e1;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e1) {
					database.error("Session konnte nicht geschlossen werden (" + e1 + ")");
					throw e1;
				}
			}
		}
		log.debug("Methodenende");
	}

	/**
	 * Fügt einen einzelnen Eintrag der Tabelle R1106 hinzu (dieser Eintrag darf noch nicht existieren).
	 */
	public void addEintrag(R1106Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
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
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		try {
			// A duplicate primary key may only be reported by the database when the insert is
			// flushed, either inside the delegate or at the commit below, and then takes the
			// rollback path like any other failure.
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
			} catch (Exception e1) {
				database.error("Rollbackfehler (" + e1 + ")");
				throw e1;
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
			} catch (Exception e1) {
				database.error("Rollbackfehler (" + e1 + ")");
				throw e1;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e1) {
					database.error("Session konnte nicht geschlossen werden (" + e1 + ")");
					throw e1;
				}
			}
		}
		log.debug("Methodenende");
	}

	/**
	 * Löscht einen einzelnen Eintrag der Tabelle R1106 (dieser Eintrag muss bereits existieren).
	 */
	public void deleteEintrag(R1106IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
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
			// The delegate reloads the row under the user restriction before deleting, so an id
			// the user cannot see ends in a rollback instead of a deletion.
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
			} catch (Exception e1) {
				database.error("Rollbackfehler (" + e1 + ")");
				throw e1;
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
			} catch (Exception e1) {
				database.error("Rollbackfehler (" + e1 + ")");
				throw e1;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e1) {
					database.error("Session konnte nicht geschlossen werden (" + e1 + ")");
					throw e1;
				}
			}
		}
		log.debug("Methodenende");
	}

	/**
	 * Lädt die Einträge der Tabelle R1106. Ist bland00 gesetzt, werden nur Einträge mit Bland 00 oder ohne Bland geladen;
	 * ist blandUser gesetzt, nur Einträge zum Land des Benutzers.
	 */
	public R1106Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Only userObject is checked; any combination of the two flags is valid, and with neither
		// set every row allowed for the user is returned.
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		R1106Object[] list = null;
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
			// The array is filled before commit and close, so its entities are detached once this
			// method returns.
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
			} catch (Exception e1) {
				database.error("Rollbackfehler (" + e1 + ")");
				throw e1;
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
			} catch (Exception e1) {
				database.error("Rollbackfehler (" + e1 + ")");
				throw e1;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e1) {
					database.error("Session konnte nicht geschlossen werden (" + e1 + ")");
					throw e1;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * Löscht die Einträge aus Tabelle R1106, die loadEintraege mit denselben Parametern bland00 und blandUser liefert.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException,
			HibernateException, Exception {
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
			// Every matching row is deleted in this single transaction, so a failure on any row
			// also rolls back the deletions already made for earlier rows.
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
			} catch (Exception e1) {
				database.error("Rollbackfehler (" + e1 + ")");
				throw e1;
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
			} catch (Exception e1) {
				database.error("Rollbackfehler (" + e1 + ")");
				throw e1;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e1) {
					database.error("Session konnte nicht geschlossen werden (" + e1 + ")");
					throw e1;
				}
			}
		}
		log.debug("Methodenende");
	}

	/**
	 * Lädt die Einträge der Tabelle R1106 nach bestimmten Kriterien. Je nach Parameter schl,jahr,bland leer, NULL bzw.
	 * gesetzt.
	 */
	public R1106Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// schl, jahr and bland may be null or empty; each of them only adds a restriction when
		// set.
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		R1106Object[] list = null;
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
			} catch (Exception e1) {
				database.error("Rollbackfehler (" + e1 + ")");
				throw e1;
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
			} catch (Exception e1) {
				database.error("Rollbackfehler (" + e1 + ")");
				throw e1;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e1) {
					database.error("Session konnte nicht geschlossen werden (" + e1 + ")");
					throw e1;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * Lädt einen einzelnen Eintrag der Tabelle R1106 (dieser Eintrag muss bereits existieren), der per Primärschlüssel
	 * identifiziert wird, unter Berücksichtigung der Berechtigungen des Benutzers.
	 */
	public R1106Object loadEintrag(R1106IdObject id, UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// This overload neither begins, commits nor closes anything; the caller owns sess and its
		// transaction.
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
		Criteria criteria = null;
		R1106Object item = null;
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");
			// whereReferenzDaten may hand back another Criteria object, so its result replaces
			// criteria before the id restriction is added.
			criteria = sess.createCriteria(R1106Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			// idEq on the id object matches at most one row, and uniqueResult then yields that row
			// or null.
			criteria.add(Restrictions.idEq(id));
			item = (R1106Object) criteria.uniqueResult();
			// No match, including a row left out by the user restriction, becomes
			// ApplicationException, so callers never receive null from this method; the equals
			// check also rejects a result whose id differs from the requested one.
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
	 * Speichert einen einzelnen Eintrag der Tabelle R1106 (dieser Eintrag muss bereits existieren).
	 */
	public void saveEintrag(R1106Object item, UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess ("
					+ sess + ") nicht korrekt");
		}
		R1106Object itemValue = null;
		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");
			// The row is fetched into this session first, so only its loaded state is changed and
			// written; fields of item not copied below, such as the key parts, have no effect.
			itemValue = loadEintrag(item.getId(), userObject, sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId()
						+ " nicht oder nicht mehr vorhanden");
			}
			// Only sortier, ktext, ltext, jahrbis and aenddat are taken over; the key fields stay
			// as loaded because they identify the row.
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());
			// The caller's change date is kept only if CONFIG_SETSYSTEMAENDDAT is false and item
			// has one; with the flag false and aenddat null, or with the flag true, the current
			// time is stored.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}
			sess.update(itemValue);
			// An immediate flush sends the SQL now, so database errors surface inside this try and
			// are logged here instead of at commit.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			// Clearing detaches every entity in the session, including ones the caller loaded
			// earlier in the same session, so the caller must not rely on them staying managed
			// afterwards.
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
	 * Fügt einen einzelnen Eintrag der Tabelle R1106 hinzu (dieser Eintrag darf noch nicht existieren).
	 */
	public void addEintrag(R1106Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException,
			Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess ("
					+ sess + ") nicht korrekt");
		}
		// A new object is filled from item and saved, so item itself never becomes attached to the
		// session; here the full id is copied along with the other fields.
		R1106Object itemValue = new R1106Object();
		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
			itemValue.setId(item.getId());
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());
			// Same change-date rule as in saveEintrag: the caller's aenddat survives only with the
			// flag false and a non-null value.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}
			// save inserts under the id taken from item; no lookup for an existing row is made
			// here, so a duplicate key is left to the database.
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
	 * Löscht einen einzelnen Eintrag der Tabelle R1106 (dieser Eintrag muss bereits existieren).
	 */
	public void deleteEintrag(R1106IdObject id, UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
		R1106Object itemValue = null;
		try {
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");
			// loadEintrag throws when the row is absent or not permitted, so delete is never
			// reached with null.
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
	 * Lädt die Einträge der Tabelle R1106. Ist bland00 gesetzt, werden nur Einträge mit Bland 00 oder ohne Bland geladen;
	 * ist blandUser gesetzt, nur Einträge zum Land des Benutzers bzw., falls dieser kein Land hat, alle Einträge mit einem
	 * Bland ungleich 00.
	 */
	public R1106Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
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
		R1106Object[] list = null;
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser
					+ " werden geladen");
			criteria = sess.createCriteria(R1106Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			Disjunction blandOr = Restrictions.disjunction();
			// The two flag restrictions are combined with OR. With both flags set, bland00 adds
			// "00" or null, and blandUser adds the user land such as "05", or without a land every
			// other bland.
			if (bland00) {
				blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
			}
			if (blandUser) {
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
				} else {
					// Without a land, the user option matches every row whose bland is not "00";
					// rows with null bland are excluded explicitly, because in SQL NOT LIKE alone
					// never matches NULL.
					blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")),
							Restrictions.isNotNull("id.bland")));
				}
			}
			// With neither flag set the disjunction stays unused and no bland restriction applies,
			// so all rows allowed by whereReferenzDaten are returned.
			if (bland00 || blandUser) criteria.add(blandOr);
			// Sorting by id.schl is optional; without it the order is whatever the database
			// returns.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			result = criteria.list();
			// criteria.list() yields an empty list when nothing matches, which gives a zero-length
			// array rather than null.
			if (result != null) {
				list = (R1106Object[]) result.toArray(new R1106Object[result.size()]);
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser
					+ " erfolgreich geladen");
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
	 * Löscht die Einträge aus Tabelle R1106, die loadEintraege mit denselben Parametern bland00 und blandUser liefert.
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
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
		R1106Object[] list = null;
		try {
			list = loadEintraege(bland00, blandUser, userObject, sess);
			if (list != null) {
				// Each row is deleted through deleteEintrag by id, which loads it again; this
				// keeps the per-row permission check and still works after an earlier sess.clear()
				// has detached the loaded array.
				for (int i = 0; i < list.length; i++) {
					// Null entries and entries without id are skipped without any message.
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
	 * Lädt die Einträge aus Tabelle R1106 nach bestimmten Kriterien. Je nach Parameter schl,jahr,bland leer, NULL bzw.
	 * gesetzt.
	 */
	public R1106Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Each set parameter adds an AND-ed restriction; for example, schl and bland both set give
		// rows with that schl and a matching or general bland.
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
		Criteria criteria = null;
		List result = null;
		R1106Object[] list = null;
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland
					+ " werden geladen");
			criteria = sess.createCriteria(R1106Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			// like uses the value as given, so without % or _ it matches exactly, and with them it
			// acts as a pattern.
			if (BasicFunktionBean.isNotEmpty(schl)) {
				criteria.add(Restrictions.like("id.schl", schl));
			}
			if (BasicFunktionBean.isNotEmpty(jahr)) {
				// A row fits jahr when it starts no later and ends no earlier, with a null bound
				// counting as open. For example, jahr "2015" keeps jahrvon "2010" with jahrbis
				// null but drops jahrvon "2016". jahrvon belongs to the id, while jahrbis is a
				// plain property.
				criteria.add(Restrictions.and(
						Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")),
						Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
			}
			// A set bland also keeps rows valid for all lands, meaning bland "00" or null. For
			// example, bland "05" returns rows with "05", "00" and null, but not "07".
			if (BasicFunktionBean.isNotEmpty(bland)) {
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland),
						Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
			}
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			result = criteria.list();
			if (result != null) {
				list = (R1106Object[]) result.toArray(new R1106Object[result.size()]);
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland
					+ " erfolgreich geladen");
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
	 * Gibt den ersten Eintrag der Liste zurück, der zu den gesetzten Filterkriterien schl, jahr und bland passt. Ist keines
	 * der Kriterien gesetzt oder passt kein Eintrag, wird null zurückgegeben.
	 */
	public R1106Object filterEintraege(R1106Object[] list, String schl, String jahr, String bland) throws ParameterException,
			ApplicationException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		// Only list is required; this method uses no session and never touches the database.
		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}
		R1106Object item = null;
		boolean isCorrect;
		for (int i = 0; i < list.length; i++) {
			// When schl, jahr and bland are all empty, no entry qualifies and the loop ends with
			// item still null; null entries and entries without id are skipped.
			if (list[i] != null && list[i].getId() != null && (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
				isCorrect = true;

				// schl must match exactly via equals, unlike the like query; an entry with empty
				// schl is rejected whenever schl is set.
				if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
					if (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl())) {
						isCorrect = false;
					}
				}

				if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
					// Years are compared as numbers through convertInt, and an entry whose jahrvon
					// satisfies isEmpty is never rejected by the lower bound because of the
					// trailing condition. For example, jahr "2010" with jahrvon "2012" is
					// rejected, while jahrvon "2008" moves on to the jahrbis check.
					if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon())
							|| BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon()))
							&& !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())) {
						isCorrect = false;
					} else {
						// Mirrors the lower bound. For example, jahr "2010" with jahrbis "2009" is
						// rejected, while jahrbis "2010" still fits because the test is strictly
						// greater.
						if ((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis())
								|| BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis()))
								&& !BasicFunktionBean.isEmpty(list[i].getJahrbis())) {
							isCorrect = false;
						}
					}
				}

				if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
					// && binds tighter than ||, so a different bland rejects the entry only if it
					// is also not "00", and an entry whose bland satisfies isEmpty is never
					// rejected. For example, for "05" the entries "05" and "00" pass and "07"
					// fails.
					if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland())
							|| !bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()))
							&& !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
						isCorrect = false;
					}
				}

				// The first fitting entry wins, so the order of list decides between several
				// matches, such as a land-specific row and a "00" row.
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
