/*
 * Reads, updates, inserts and deletes R3007Object rows through Hibernate Criteria, and every query
 * is first narrowed by SQLBerechtigungBean.whereReferenzDaten for the given user. The public
 * methods come in two layers. The overloads without a Session open a session, begin a transaction,
 * delegate to the same-named overload that takes a Session, then commit or roll back, and always
 * close the session in finally. The Session overloads do the actual work and can be combined
 * inside a caller's transaction: saveEintrag and deleteEintrag first fetch the row through
 * loadEintrag, and deleteEintraege loads a list and deletes it row by row. filterEintraege only
 * scans an array in memory, while flags in Constants choose the commit path, flushing, clearing,
 * ordering and the change date.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R3007IdObject;
import de.renrorel.bube.referenz.object.R3007Object;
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
 * Instances hold no fields of their own, so every method works only on its arguments, the static
 * loggers and the Constants flags.
 */
public class R3007Bean implements Serializable {

	private static final long serialVersionUID = -3516639249326050753L;

	/**
	 * Method traces and non-Hibernate errors go to this class logger.
	 */
	private static final Logger log = Logger.getLogger(R3007Bean.class);
	/**
	 * Transaction start, end and rollback, plus Hibernate errors, go to the separate "database"
	 * category so they can be routed apart from the class log.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Used only in log and exception texts; the table a query actually hits comes from the
	 * Hibernate mapping of R3007Object.
	 */
	public static final String DATATABLE = "r3007";
	
	/**
	 * Result comes from the Session overload, which throws ApplicationException instead of
	 * returning null when no permitted row matches. That exception rolls back this read-only
	 * transaction and propagates to the caller.
	 */
	public R3007Object loadEintrag(R3007IdObject id, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Checked before any session is opened, so bad input costs no database resources.
		if ((id == null) || (userObject == null)) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		R3007Object item = null;

		// Öffnen der Datenbank-Session und starten der Transaktion
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// A failure while opening the session or starting the transaction is logged and
			// rethrown from this block, before the try below, so no rollback is attempted for it.
			sess = HibernateSessionFactory.getSession();

			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// HibernateException is caught ahead of the general Exception so it is logged to the
			// database category rather than the class log.
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			// Unlike the later catch blocks, other exceptions from opening are written to the
			// class log, not the database log.
			throw ex;
		}

		// Versuche die gewünschten Daten zu ermitteln und setze danach den Commit
		// oder im Fehlerfall den Rollback der Transaktion ab
		try {
			// Runs inside the transaction begun above, so any exception from the delegate,
			// including a missing row, reaches the rollback branches.
			item = loadEintrag(id, userObject, sess);

			// Commit der Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// If the rollback itself throws, that exception leaves the method instead of e, and e
			// survives only in the log line written above.
			try {
				// Setze Rollback für die Transaktion ab
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null) {
						if (sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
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

			// Logged only after the rollback call returned without error.
			database.info("Rollback der Datenbank-Transaktion");

			throw e;
		} catch (Exception ex) {
			// Catches everything the Hibernate branch did not, such as ParameterException or
			// ApplicationException from the delegate, and handles it with the same rollback steps.
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			try {
				// Setze Rollback für die Transaktion ab
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null) {
						if (sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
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
			// Schließe die Session wieder
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		// Reached only when commit and close both succeeded.
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * Updates one existing row in its own transaction. A missing row, or one outside the user's
	 * rights, surfaces as ApplicationException from loadEintrag inside the delegate and rolls the
	 * update back.
	 */
	public void saveEintrag(R3007Object item, UserObject userObject)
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

		// Öffnen der Datenbank-Session und starten der Transaktion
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

		// Versuche die gewünschten Daten zu ermitteln und setze danach den Commit
		// oder im Fehlerfall den Rollback der Transaktion ab
		try {
			// The commit that follows makes the update permanent; if
			// CONFIG_HIBERNATE_SESSION_FLUSH is off, the SQL is sent to the database only at that
			// commit.
			saveEintrag(item, userObject, sess);

			// Commit der Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			try {
				// Setze Rollback für die Transaktion ab
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null) {
						if (sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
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
				// Setze Rollback für die Transaktion ab
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null) {
						if (sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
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
			// Schließe die Session wieder
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		// Reached only after commit and session close succeeded.
		log.debug("Methodenende");
	}

	/**
	 * Inserts one new row in its own transaction. A conflict on the id surfaces from Hibernate or
	 * the database at flush or commit and triggers the rollback.
	 */
	public void addEintrag(R3007Object item, UserObject userObject)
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

		// Öffnen der Datenbank-Session und starten der Transaktion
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

		// Versuche die gewünschten Daten zu ermitteln und setze danach den Commit
		// oder im Fehlerfall den Rollback der Transaktion ab
		try {
			// Any database error from the insert that was held back until commit surfaces from the
			// commit call below, still inside this try, so it is rolled back as well.
			addEintrag(item, userObject, sess);

			// Commit der Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			try {
				// Setze Rollback für die Transaktion ab
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null) {
						if (sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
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
				// Setze Rollback für die Transaktion ab
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null) {
						if (sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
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
			// Schließe die Session wieder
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
	 * Deletes one row in its own transaction; the delegate first loads the row under the user's
	 * rights, so a row the user may not see cannot be deleted through here.
	 */
	public void deleteEintrag(R3007IdObject id, UserObject userObject)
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

		// Öffnen der Datenbank-Session und starten der Transaktion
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

		// Versuche die gewünschten Daten zu ermitteln und setze danach den Commit
		// oder im Fehlerfall den Rollback der Transaktion ab
		try {
			// Commit follows only after the delegate's load and delete both succeeded.
			deleteEintrag(id, userObject, sess);

			// Commit der Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			try {
				// Setze Rollback für die Transaktion ab
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null) {
						if (sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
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
				// Setze Rollback für die Transaktion ab
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null) {
						if (sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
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
			// Schließe die Session wieder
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
	 * Returns the rows matching the land flags in one read transaction. The array is empty, not
	 * null, when nothing matches, as long as Criteria.list returns a list.
	 */
	public R3007Object[] loadEintraege(boolean bland00,
			boolean blandUser, UserObject userObject)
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

		R3007Object[] list = null;

		// Öffnen der Datenbank-Session und starten der Transaktion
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

		// Versuche die gewünschten Daten zu ermitteln und setze danach den Commit
		// oder im Fehlerfall den Rollback der Transaktion ab
		try {
			// Commit on a read-only transaction changes nothing but ends the transaction before
			// the session is closed.
			list = loadEintraege(bland00, blandUser, userObject, sess);

			// Commit der Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			try {
				// Setze Rollback für die Transaktion ab
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null) {
						if (sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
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
				// Setze Rollback für die Transaktion ab
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null) {
						if (sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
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
			// Schließe die Session wieder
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
	 * All matching rows are deleted within this one transaction, so a failure on any row also
	 * undoes the deletes already done for earlier rows.
	 */
	public void deleteEintraege(boolean bland00,
			boolean blandUser, UserObject userObject)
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

		// Öffnen der Datenbank-Session und starten der Transaktion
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

		// Versuche die gewünschten Daten zu ermitteln und setze danach den Commit
		// oder im Fehlerfall den Rollback der Transaktion ab
		try {
			// The delegate loads and deletes every row first; nothing is committed until it has
			// processed the whole list.
			deleteEintraege(bland00, blandUser, userObject, sess);

			// Commit der Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			try {
				// Setze Rollback für die Transaktion ab
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null) {
						if (sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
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
				// Setze Rollback für die Transaktion ab
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null) {
						if (sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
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
			// Schließe die Session wieder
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
	 * Search by key, year and land in its own read transaction; empty arguments leave their filter
	 * out, so all three empty returns every row the user may see.
	 */
	public R3007Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject)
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

		R3007Object[] list = null;

		// Öffnen der Datenbank-Session und starten der Transaktion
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

		// Versuche die gewünschten Daten zu ermitteln und setze danach den Commit
		// oder im Fehlerfall den Rollback der Transaktion ab
		try {
			// Commit ends the read transaction before the session closes.
			list = loadEintraege(schl, jahr, bland, userObject, sess);

			// Commit der Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			try {
				// Setze Rollback für die Transaktion ab
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null) {
						if (sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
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
				// Setze Rollback für die Transaktion ab
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null) {
						if (sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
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
			// Schließe die Session wieder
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
	 * Builds a Criteria on R3007Object, applies the user's rights and then the id. uniqueResult
	 * yields the single match or null, and more than one match raises a HibernateException. A row
	 * that exists but falls outside the rights filter is treated the same as a missing one.
	 */
	public R3007Object loadEintrag(R3007IdObject id, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// The session is required here because this overload neither opens nor closes one; it only
		// uses the caller's.
		if ((id == null) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;

		R3007Object item = null;

		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");

			// Setze passende Selektion und beschränke je nach Benutzerrechte
			criteria = sess.createCriteria(R3007Object.class);
			// The returned Criteria is reassigned, so the id restriction below is added to
			// whatever object the rights helper hands back.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

			criteria.add(Restrictions.idEq(id));

			// Ermittle die Daten über die Id direkt
			item = (R3007Object) criteria.uniqueResult();

			// Prüfe, ob Daten gefunden wurden
			if ((item == null) || (!id.equals(item.getId()))) {
				log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '"
						+ DATATABLE + "' zur id " + id + " vorhanden");
			}

			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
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
	 * Loads the stored row through loadEintrag in the same session, which applies the rights
	 * filter and throws when the row is missing. It then copies the editable fields onto that row
	 * and updates it. The id is never changed, so this cannot move a row to another key; that
	 * needs deleteEintrag plus addEintrag.
	 */
	public void saveEintrag(R3007Object item, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((item == null) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		R3007Object itemValue = null;

		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");

			// Ermittle erst die Daten über die Id aus der Datenbank aus.
			itemValue = loadEintrag(item.getId(), userObject, sess);

			// Prüfe, ob Daten gefunden wurden
			if ((itemValue == null)) {
				log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '"
						+ DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
			}

			// Ändere die Daten
			itemValue.setSortier(item.getSortier());	// Sortierschlüssel
			itemValue.setKtext(item.getKtext());	// Kurztext
			itemValue.setLtext(item.getLtext());	// Langtext
			itemValue.setJahrbis(item.getJahrbis());	// Gültig bis (Jahr)
			// The caller's date is kept only when CONFIG_SETSYSTEMAENDDAT is false and the item
			// carries a date. With the flag true the current time is always used; with the flag
			// false and a null date, the current time is used too.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && (item.getAenddat() != null)) {
				itemValue.setAenddat(item.getAenddat());	// Änderungsdatum
			} else {
				itemValue.setAenddat(new Date());	// Änderungsdatum
			}

			// Speichere die geänderten Daten ab
			sess.update(itemValue);

			// Flushing sends the SQL now, so database errors are raised inside this try and logged
			// here rather than at the caller's commit.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			// Clearing detaches every object in the session, including objects the caller loaded
			// earlier in it; later changes to those are not tracked.
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");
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
	 * Inserts a copy of the given item: all fields, including the composite id, are copied onto a
	 * new object and saved. No check for an existing id is made here; a conflict comes from
	 * Hibernate or the database at flush or commit.
	 */
	public void addEintrag(R3007Object item, UserObject userObject, Session sess)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Unlike the load and delete overloads, this one does not apply the rights filter;
		// userObject is only checked for null.
		if ((item == null) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		// A fresh object is saved, not the caller's item, so the caller's instance does not become
		// attached to this session.
		R3007Object itemValue = new R3007Object();

		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");

			// Setze die Daten
			itemValue.setId(item.getId());	// Id (Land + Schlüssel + Gültig von)
			itemValue.setSortier(item.getSortier());	// Sortierschlüssel
			itemValue.setKtext(item.getKtext());	// Kurztext
			itemValue.setLtext(item.getLtext());	// Langtext
			itemValue.setJahrbis(item.getJahrbis());	// Gültig bis (Jahr)
			// Same date rule as in saveEintrag: the caller's date is used only when
			// CONFIG_SETSYSTEMAENDDAT is false and a date is given, otherwise the current time.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && (item.getAenddat() != null)) {
				itemValue.setAenddat(item.getAenddat());	// Änderungsdatum
			} else {
				itemValue.setAenddat(new Date());	// Änderungsdatum
			}

			// Füge die neuen Daten hinzu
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
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Loads the row under the user's rights and deletes that loaded instance. A missing or
	 * non-permitted row stops the method with ApplicationException before anything is deleted.
	 */
	public void deleteEintrag(R3007IdObject id, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((id == null) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		R3007Object itemValue = null;

		try {
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");

			// Ermittle erst die Daten über die Id aus der Datenbank aus.
			// Die Vorselektion wird in der Methode loadEintrag automatisch durchgeführt.
			itemValue = loadEintrag(id, userObject, sess);

			// Lösche die Daten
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
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Filters on the id's land code by two flags. With neither flag set there is no land
	 * restriction. bland00 keeps land "00" or null, and blandUser keeps the user's land, or, when
	 * the user has none, every land that is set and not "00".
	 */
	public R3007Object[] loadEintraege(boolean bland00,
			boolean blandUser, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((userObject == null) || (sess == null)) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;
		List result = null;

		R3007Object[] list = null;

		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 "
					+ bland00 + " bzw. BlandUser " + blandUser
					+ " werden geladen");

			// Setze passende Selektion und beschränke je nach Benutzerrechte
			criteria = sess.createCriteria(R3007Object.class);
			// The rights restriction is applied before the land conditions, and both must hold for
			// a row to be returned.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

			Disjunction blandOr = Restrictions.disjunction();
			// Bei Bland00 wird mit dem Land 00 vergleichen
			if (bland00) {
				// The pattern "00" has no wildcard, so this like acts as an equality test; the
				// isNull branch adds rows with no land at all.
				blandOr.add(Restrictions.or(
						Restrictions.like("id.bland", "00"),
						Restrictions.isNull("id.bland")));
			}

			// Added with OR to the bland00 restriction, so setting both flags keeps rows that
			// satisfy either. Example: with user land "05" the query asks for land like "00" (or
			// null) or like "05".
			if (blandUser) {
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					// The user's land is used directly as a like pattern, so any % or _ characters
					// in it act as SQL wildcards.
					blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
				} else {
					// A user without a land sees every land-specific row. Example: rows with "05"
					// and "07" match, rows with "00" or null do not.
					blandOr.add(Restrictions.and(
							Restrictions.not(Restrictions.like("id.bland", "00")),
							Restrictions.isNotNull("id.bland")));
				}
			}
			// With both flags false the disjunction is left out, so only the rights filter narrows
			// the result.
			if (bland00 || blandUser) criteria.add(blandOr);

			// Erzeuge Sortierung
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				// Ordered by key only when CONFIG_HIBERNATE_ORDER_LIST is set; otherwise the order
				// is whatever the database returns.
				criteria.addOrder(Order.asc("id.schl"));
			}

			// Führt die Suche durch
			result = criteria.list();

			// Prüfe, ob Daten gefunden wurden
			if (result != null) {
				// A presized array is passed to toArray, so an empty result gives a zero-length
				// array rather than null.
				list = (R3007Object[]) result
						.toArray(new R3007Object[result.size()]);
			}

			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 "
					+ bland00 + " bzw. BlandUser " + blandUser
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
	 * Uses the same filters as loadEintraege, then deletes row by row through deleteEintrag, which
	 * reloads each row by id under the rights filter. Because each deleteEintrag may clear the
	 * session, the loaded list entries are used only for their ids, not as attached objects.
	 */
	public void deleteEintraege(boolean bland00,
			boolean blandUser, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((userObject == null) || (sess == null)) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		R3007Object[] list = null;

		try {
			// Ermittle zuerst alle Einträge auf die das Suchkriterium zutrifft
			list = loadEintraege(bland00, blandUser, userObject, sess);

			// Lösche die einzelnen Einträge direkt aus der Datenbank
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					// Entries without an id are skipped because deleteEintrag needs the id to
					// reload the row.
					if ((list[i] != null) && (list[i].getId() != null)) {
						log.info("Daten aus Tabelle '" + DATATABLE
								+ "' mit id " + list[i].getId() + " werden gelöscht");

						// Each call may flush and clear the session, so a failure on one row
						// leaves earlier deletes pending in the caller's transaction until commit
						// or rollback.
						deleteEintrag(list[i].getId(), userObject, sess);

						log.info("Daten aus Tabelle '" + DATATABLE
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
	 * Each non-empty argument adds one restriction joined by AND, and empty ones are skipped. The
	 * key uses like, the year must fall between jahrvon and jahrbis with null meaning open-ended,
	 * and the land may be the given one, "00" or null.
	 */
	public R3007Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((userObject == null) || (sess == null)) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;
		List result = null;

		R3007Object[] list = null;

		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl "
					+ schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland
					+ " werden geladen");

			// Setze passende Selektion und beschränke je nach Benutzerrechte
			criteria = sess.createCriteria(R3007Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

			if (BasicFunktionBean.isNotEmpty(schl)) {
				// like without added wildcards matches the key exactly, unless schl itself
				// contains % or _.
				criteria.add(Restrictions.like("id.schl", schl));
			}

			if (BasicFunktionBean.isNotEmpty(jahr)) {
				// Example: jahr "2020" keeps a row with jahrvon "2018" and jahrbis "2021" or null,
				// and drops one with jahrbis "2019". The le and ge comparisons are done on the
				// values as given.
				criteria.add(Restrictions.and(Restrictions.or(
								Restrictions.le("id.jahrvon", jahr),
								Restrictions.isNull("id.jahrvon")),
						Restrictions.or(Restrictions.ge("jahrbis", jahr),
								Restrictions.isNull("jahrbis"))));
			}

			if (BasicFunktionBean.isNotEmpty(bland)) {
				// Example: bland "05" returns rows with land "05", "00" or none, so general rows
				// are always included alongside the specific land.
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland),
								Restrictions.like("id.bland", "00")),
						Restrictions.isNull("id.bland")));
			}

			// Erzeuge Sortierung
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				// Same optional ordering as the flag-based search, applied after all filters.
				criteria.addOrder(Order.asc("id.schl"));
			}

			// Führt die Suche durch
			result = criteria.list();

			// Prüfe, ob Daten gefunden wurden
			if (result != null) {
				// As above, an empty result becomes a zero-length array.
				list = (R3007Object[]) result
						.toArray(new R3007Object[result.size()]);
			}

			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl "
							+ schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland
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
	 * Works only on the given array, with no database access, and returns the first entry that
	 * passes every check for the non-empty filters, or null. When schl, jahr and bland are all
	 * empty, no entry is accepted and the result is null, and an empty array also gives null.
	 */
	public R3007Object filterEintraege(R3007Object[] list, String schl, String jahr, String bland)
			throws ParameterException, ApplicationException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);

		// Only a null array is rejected; null elements inside it are skipped below.
		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}

		R3007Object item = null;

		// Reset to true for each entry that is checked, so one entry's failed check does not carry
		// over to the next.
		boolean isCorrect = false;

		// Prüfe alle Einträge, ob wenigstens einer passt
		for (int i = 0; i < list.length; i++) {
			// Every check reads fields of the id, so entries without one are passed over.
			if ((list[i] != null) && (list[i].getId() != null)) {
				if (BasicFunktionBean.isNotEmpty(schl)
						|| BasicFunktionBean.isNotEmpty(jahr)
						|| BasicFunktionBean.isNotEmpty(bland)) {
					// Each check below may only turn this back to false, so the entry is taken
					// only when all checks for the given filters pass.
					isCorrect = true;

					// Prüfe das Schlüsselmerkmal
					if (isCorrect && BasicFunktionBean.isNotEmpty(schl)
							&& (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl())
							|| !schl.equals(list[i].getId().getSchl()))) {
						isCorrect = false;
					}

					// Prüfe das Gültigkeitsjahr
					if (isCorrect
							&& BasicFunktionBean.isNotEmpty(jahr)
							&& (((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()))
									|| (BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon()))) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())
									|| ((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()))
									|| (BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis()))) && !BasicFunktionBean.isEmpty(list[i].getJahrbis()))) {
						isCorrect = false;
					}

					// Prüfe das Bundesland
					if (isCorrect
							&& BasicFunktionBean.isNotEmpty(bland)
							&& ((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland())
							|| !(bland.equals(list[i].getId().getBland())
							|| "00".equals(list[i].getId().getBland()))) && !BasicFunktionBean.isEmpty(list[i].getId().getBland()))) {
						isCorrect = false;
					}

					// Wenn alle Prüfungen bestanden wurden, nehme den Eintrag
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

}
