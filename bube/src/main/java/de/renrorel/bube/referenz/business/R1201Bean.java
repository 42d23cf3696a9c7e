package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1201IdObject;
import de.renrorel.bube.referenz.object.R1201Object;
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
 * Dieser Bean stellt die Methoden für R1201Object bereit. Es werden die Methoden 'loadEintrag(R1201IdObject id)',
 * 'deleteEintrag(R1201IdObject id)', 'saveEintrag(R1201Object item)', 'addEintrag(R1201Object item)' und
 * 'loadEintraege(boolean bland00, boolean blandUser)' bereitgestellt. Desweiteren gibt es noch weitere Methoden, die
 * die Funktionen noch individueller bereitstellen.
 */
public class R1201Bean implements Serializable {

	/** Konstante, um Serialisierung zu gewaehrleisten. */
	private static final long serialVersionUID = 7571970031743503475L;

	/** Logging Funktion. */
	private static final Logger log = Logger.getLogger(R1201Bean.class);
	/** Logging Funktion, für Datenbankzugriffe. */
	private static final Logger database = Logger.getLogger("database");

	/** Datentabellenname. */
	public static final String DATATABLE = "r1201";

	/**
	 * Holt den Datensatz aus der Tabelle 'r1201' zum Primary Key 'id'.
	 * 
	 * @param id
	 *            Primay Key für die Tabelle. (R1201IdObject)
	 * @param userObject
	 *            Speichert Informationen über den Nutzer.
	 * @return Objekt, in dem die einzelnen Datenfelder als Attribute vorhanden sind. (R1201Object)
	 */
	public R1201Object loadEintrag(R1201IdObject id, UserObject userObject) throws ParameterException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Ueberpruefung der Parameter
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject
					+ ") nicht korrekt");
		}

		// Variablen
		Session sess = null; // Standard Session
		Transaction trx = null; // aktuelle Transaktion
		R1201Object item = null; // Rueckgabeobjekt

		// Session und Transactionobjekt besorgen
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// Every public method without a Session follows the same pattern. It opens a session,
			// begins a transaction, calls the variant that takes sess, commits, and closes the
			// session in finally. The session variants therefore must not commit themselves.
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw (e);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}

		// Methodenaufruf
		try {
			// Aufruf der uebergeordneten Methode mit Parametern Anbindung an die Datenbank
			item = loadEintrag(id, userObject, sess);

			// Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				// Reads are committed too, which ends the transaction before the session is
				// closed. The flag only chooses which handle commits: the session's current
				// transaction, or trx from beginTransaction.
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// Rollback bei der Datenbank
			try {
				// The original exception is rethrown only after a successful rollback. If the
				// rollback itself fails, its exception is thrown instead, and the original is then
				// only in the log.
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
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (e);
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			// Rollback bei der Datenbank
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
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (ex);
		}

		// Aufraeumarbeiten
		finally {
			// An exception from close thrown here replaces any exception already propagating from
			// the catch blocks above.
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw (e);
				}
			}
		}

		log.debug("Rückgabeparameter <- " + item);

		// Rueckgabe des Ergebnis
		return item;
	}

	/**
	 * Speichert die Daten in der Tabelle 'r1201' mit dem Wert 'item'.
	 * 
	 * @param item
	 *            Objekt, in dem die einzelnen Datenfelder als Attribute vorhanden sind. (R1201Object)
	 * @param userObject
	 *            Speichert Informationen über den Nutzer.
	 */
	public void saveEintrag(R1201Object item, UserObject userObject) throws ParameterException, HibernateException,
			Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Ueberpruefung der Parameter
		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject
					+ ") nicht korrekt");
		}

		// Variablen
		Session sess = null; // Standard Session
		Transaction trx = null; // aktuelle Transaktion

		// Session und Transactionobjekt besorgen
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// Same transaction pattern as loadEintrag(id, userObject): commit on success, rollback
			// and rethrow on failure, close in finally.
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw (e);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}

		// Methodenaufruf
		try {
			// Aufruf der uebergeordneten Methode mit Parametern Anbindung an die Datenbank
			saveEintrag(item, userObject, sess);

			// Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// Rollback bei der Datenbank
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
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (e);
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			// Rollback bei der Datenbank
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
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (ex);
		}

		// Aufraeumarbeiten
		finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw (e);
				}
			}
		}
		log.debug("Methodenende");
	}

	/**
	 * Fuegt einen neuen Datensatz 'item' in die Tabelle 'r1201' ein.
	 * 
	 * @param item
	 *            Objekt, in dem die einzelnen Datenfelder als Attribute vorhanden sind. (R1201Object)
	 * @param userObject
	 *            Speichert Informationen über den Nutzer.
	 */
	public void addEintrag(R1201Object item, UserObject userObject) throws ParameterException, HibernateException,
			Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Ueberpruefung der Parameter
		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject
					+ ") nicht korrekt");
		}

		// Variablen
		Session sess = null; // Standard Session
		Transaction trx = null; // aktuelle Transaktion

		// Session und Transactionobjekt besorgen
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// Same transaction pattern as loadEintrag(id, userObject). A failed add is rolled
			// back, so no partial row remains.
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw (e);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}

		// Methodenaufruf
		try {
			// Aufruf der uebergeordneten Methode mit Parametern Anbindung an die Datenbank
			addEintrag(item, userObject, sess);

			// Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// Rollback bei der Datenbank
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
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (e);
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			// Rollback bei der Datenbank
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
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (ex);
		}

		// Aufraeumarbeiten
		finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw (e);
				}
			}
		}
		log.debug("Methodenende");
	}

	/**
	 * Loescht den Datensatz aus der Tabelle 'r1201' mit dem Primary Key 'id'.
	 * 
	 * @param id
	 *            Primay Key für die Tabelle. (R1201IdObject)
	 * @param userObject
	 *            Speichert Informationen über den Nutzer.
	 */
	public void deleteEintrag(R1201IdObject id, UserObject userObject) throws ParameterException, HibernateException,
			Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Ueberpruefung der Parameter
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject
					+ ") nicht korrekt");
		}

		// Variablen
		Session sess = null; // Standard Session
		Transaction trx = null; // aktuelle Transaktion

		// Session und Transactionobjekt besorgen
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// Same transaction pattern as loadEintrag(id, userObject). A missing row leads to a
			// rollback and an ApplicationException.
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw (e);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}

		// Methodenaufruf
		try {
			// Aufruf der uebergeordneten Methode mit Parametern Anbindung an die Datenbank
			deleteEintrag(id, userObject, sess);

			// Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// Rollback bei der Datenbank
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
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (e);
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			// Rollback bei der Datenbank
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
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (ex);
		}

		// Aufraeumarbeiten
		finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw (e);
				}
			}
		}

		log.debug("Methodenende");
	}

	/**
	 * Holt alle Datensaetze aus der Tabelle 'r1201'. Dabei wird auch ueber den Wert für Bland00 und dem für die
	 * BlandUser gefiltert.
	 * 
	 * @param bland00
	 *            Flag, ob land mit 00 mit in die Auswahl gehören.
	 * @param blandUser
	 *            Flag, ob land für Nutzer mit in die Auswahl gehören.
	 * @param userObject
	 *            Speichert Informationen über den Nutzer.
	 * @return Liste von Objekten, in dem die einzelnen Datenfelder als Attribute vorhanden sind. (R1201Object[])
	 */
	public R1201Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Ueberpruefung der Parameter und Rueckgabeobjekt erzeugen
		R1201Object[] list = null;
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}

		// Variablen
		Session sess = null; // Standard Session
		Transaction trx = null; // aktuelle Transaktion

		// Session und Transactionobjekt besorgen
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// Same transaction pattern as loadEintrag(id, userObject). The result array is built
			// inside the transaction and returned after close.
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw (e);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}

		// Methodenaufruf
		try {
			// Aufruf der uebergeordneten Methode mit Parametern Anbindung an die Datenbank
			list = loadEintraege(bland00, blandUser, userObject, sess);

			// Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// Rollback bei der Datenbank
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
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (e);
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			// Rollback bei der Datenbank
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
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (ex);
		}

		// Aufraeumarbeiten
		finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw (e);
				}
			}
		}

		log.debug("Rückgabeparameter <- " + list);

		// Rueckgabe des Ergebnis
		return list;
	}

	/**
	 * Loescht die Datensaetze aus der Tabelle 'r1201', wenn die Werte schon vorhanden sind.
	 * 
	 * @param bland00
	 *            Flag, ob land mit 00 mit in die Auswahl gehören.
	 * @param blandUser
	 *            Flag, ob land für Nutzer mit in die Auswahl gehören.
	 * @param userObject
	 *            Speichert Informationen über den Nutzer.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Ueberpruefung der Parameter
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}

		// Variablen
		Session sess = null; // Standard Session
		Transaction trx = null; // aktuelle Transaktion

		// Session und Transactionobjekt besorgen
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// Same transaction pattern as loadEintrag(id, userObject). All matching rows are
			// deleted in this one transaction, so a failure on any row rolls back the earlier
			// deletes as well.
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw (e);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}

		// Methodenaufruf
		try {
			// Aufruf der uebergeordneten Methode mit Parametern Anbindung an die Datenbank
			deleteEintraege(bland00, blandUser, userObject, sess);

			// Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// Rollback bei der Datenbank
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
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (e);
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			// Rollback bei der Datenbank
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
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (ex);
		}

		// Aufraeumarbeiten
		finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw (e);
				}
			}
		}

		log.debug("Methodenende");
	}

	/**
	 * Holt alle Datensaetze aus der Tabelle 'r1201', wenn die Vorgabewerte schon belegt sind.
	 * 
	 * @param schl
	 *            Primary Key für die Tabelle.
	 * @param jahr
	 *            Primary Key für die Tabelle.
	 * @param bland
	 *            Primary Key für die Tabelle.
	 * @param userObject
	 *            Speichert Informationen über den Nutzer.
	 * @return Liste von Objekten, in dem die einzelnen Datenfelder als Attribute vorhanden sind. (R1201Object[])
	 */
	public R1201Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Ueberpruefung der Parameter und Rueckgabeobjekt erzeugen
		R1201Object[] list = null;
		// schl, jahr and bland may be null or empty; they then add no restriction.
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}

		// Variablen
		Session sess = null; // Standard Session
		Transaction trx = null; // aktuelle Transaktion

		// Session und Transactionobjekt besorgen
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// Same transaction pattern as loadEintrag(id, userObject).
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw (e);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}

		// Methodenaufruf
		try {
			// Aufruf der uebergeordneten Methode mit Parametern Anbindung an die Datenbank
			list = loadEintraege(schl, jahr, bland, userObject, sess);

			// Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// Rollback bei der Datenbank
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
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (e);
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			// Rollback bei der Datenbank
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
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (ex);
		}

		// Aufraeumarbeiten
		finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw (e);
				}
			}
		}

		log.debug("Rückgabeparameter <- " + list);

		// Rueckgabe des Ergebnis
		return list;
	}

	/**
	 * Holt den Datensatz aus der Tabelle 'r1201' zum Primary Key 'id' und der Session 'sess'.
	 * 
	 * @param id
	 *            Primay Key für die Tabelle. (R1201IdObject)
	 * @param userObject
	 *            Speichert Informationen über den Nutzer.
	 * @param sess
	 *            Hibernate Session Objekt.
	 * @return Objekt, in dem die einzelnen Datenfelder als Attribute vorhanden sind. (R1201Object)
	 */
	public R1201Object loadEintrag(R1201IdObject id, UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		// This variant neither commits nor closes sess. The caller owns both session and
		// transaction, so several calls can share one transaction and commit or roll back
		// together.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Ueberpruefung der Parameter
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
		}

		// Variablen
		Criteria criteria = null; // Hibernate Criteria Objekt
		R1201Object item = null; // Rueckgabeobjekt

		// Auslesen der Daten
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");

			criteria = sess.createCriteria(R1201Object.class);
			// Every read passes the user through whereReferenzDaten before the id restriction is
			// added. The returned criteria replaces the local one.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			// idEq combined with uniqueResult expects at most one row. More than one row would
			// make uniqueResult throw a HibernateException.
			criteria.add(Restrictions.idEq(id));

			// Criteria wird genutzt zum Erzeugen des Rueckgabeobjektes
			item = (R1201Object) criteria.uniqueResult();

			// Pruefen auf korrektes Ergebnis
			if (item == null || !id.equals(item.getId())) {
				// A row that is missing and a row that whereReferenzDaten filters out both end
				// here. So this method never returns null, and saveEintrag and deleteEintrag
				// receive an ApplicationException instead. The id check relies on
				// R1201IdObject.equals.
				log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id
						+ " vorhanden");
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			throw (e);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			throw (ex);
		}

		log.debug("Rückgabeparameter <- " + item);

		// Rueckgabe des Ergebnis
		return item;
	}

	/**
	 * Speichert die Daten in der Tabelle 'r1201' mit dem Wert 'item' und der Session 'sess'.
	 * 
	 * @param item
	 *            Objekt, in dem die einzelnen Datenfelder als Attribute vorhanden sind. (R1201Object)
	 * @param userObject
	 *            Speichert Informationen über den Nutzer.
	 * @param sess
	 *            Hibernate Session Objekt.
	 */
	public void saveEintrag(R1201Object item, UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		// Like the other session variants, this neither commits nor closes sess.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Ueberpruefung der Parameter
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
		}

		// Variablen
		R1201Object itemValue = null; // vorhandenes Objekt, welches veraendert wird

		// Speichern der Daten
		try {
			// Only sortier, ktext, ltext, jahrbis and aenddat are taken from item. The key in
			// item.getId() only selects the row, so changing schl, jahrvon or bland needs
			// deleteEintrag followed by addEintrag. A missing row makes loadEintrag throw before
			// anything is changed.
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");

			// Vorhandenen Datensatz laden
			itemValue = loadEintrag(item.getId(), userObject, sess);

			// Nicht vorhandener Datensatz -> Keine korrekten Eingabedaten
			if (itemValue == null) {
				log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht"
						+ " oder nicht mehr vorhanden");
			}

			// Hier aenderbare Datenfelder
			itemValue.setSortier(item.getSortier()); // Sortierung, wenn es sich um eine Datenliste handelt
			itemValue.setKtext(item.getKtext()); // Kurztext
			itemValue.setLtext(item.getLtext()); // Langtext
			itemValue.setJahrbis(item.getJahrbis()); // Gueltigkeitsjahr (bis)

			// festlegen des Systemdatums
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				// The date carried by item is kept only when CONFIG_SETSYSTEMAENDDAT is false and
				// item has one. Otherwise the current time is stored.
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}

			// itemValue was loaded in this same session and is already persistent. The changed
			// fields are written at the next flush or commit.
			sess.update(itemValue);

			// Flush und Clear, wenn es in der Konfigurationsdatei angegeben ist
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				// Flushing sends the statement now, so a database error surfaces inside this try
				// and not only at commit.
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				// Session.clear evicts every loaded instance and cancels pending saves, updates
				// and deletions. With CONFIG_HIBERNATE_SESSION_CLEAR on and
				// CONFIG_HIBERNATE_SESSION_FLUSH off, the change above is dropped before commit.
				// Objects the caller loaded earlier in this session become detached.
				sess.clear();
			}
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			throw (e);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			throw (ex);
		}
		log.debug("Methodenende");
	}

	/**
	 * Fuegt einen neuen Datensatz 'item' in die Tabelle 'r1201' ein.
	 * 
	 * @param item
	 *            Objekt, in dem die einzelnen Datenfelder als Attribute vorhanden sind. (R1201Object)
	 * @param userObject
	 *            Speichert Informationen über den Nutzer.
	 * @param sess
	 *            Hibernate Session Objekt.
	 */
	public void addEintrag(R1201Object item, UserObject userObject, Session sess) throws ParameterException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Ueberpruefung der Parameter
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
		}

		// Variablen
		R1201Object itemValue = new R1201Object(); // neu anzulegendes Objekt

		// Speichern der Daten
		try {
			// The values are copied into a new object, so the caller's item is not attached to the
			// session. No check for an existing row with the same id is made here; a duplicate key
			// is left to Hibernate and the database at flush or commit.
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");

			// Hier zu befuellende Felder
			itemValue.setId(item.getId()); // Primary Key komplett
			itemValue.setSortier(item.getSortier()); // Sortierung
			itemValue.setKtext(item.getKtext()); // Kurztext
			itemValue.setLtext(item.getLtext()); // Langtext
			itemValue.setJahrbis(item.getJahrbis());

			// festlegen des Systemdatums
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}

			sess.save(itemValue);

			// Flush und Clear, wenn es in der Konfigurationsdatei angegeben ist
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				// The same flush and clear rules as in saveEintrag apply: clearing without
				// flushing cancels the save.
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			throw (e);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			throw (ex);
		}
		log.debug("Methodenende");
	}

	/**
	 * Loescht den Datensatz aus der Tabelle 'r1201' mit dem Primary Key 'id' und der Session 'sess'.
	 * 
	 * @param id
	 *            Primay Key für die Tabelle. (R1201IdObject)
	 * @param userObject
	 *            Speichert Informationen über den Nutzer.
	 * @param sess
	 *            Hibernate Session Objekt.
	 */
	public void deleteEintrag(R1201IdObject id, UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Ueberpruefung der Parameter
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
		}

		// Variablen
		R1201Object itemValue = null; // zu loeschendes Objekt

		// Loeschen der alten Daten
		try {
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");

			// loadEintrag throws when the row is missing or filtered out by whereReferenzDaten, so
			// sess.delete never receives null.
			itemValue = loadEintrag(id, userObject, sess);

			sess.delete(itemValue);

			// Flush und Clear, wenn es in der Konfigurationsdatei angegeben ist
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				// The same flush and clear rules as in saveEintrag apply: clearing without
				// flushing cancels the delete.
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich gelöscht");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			throw (e);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			throw (ex);
		}
		log.debug("Methodenende");
	}

	/**
	 * Holt alle Datensaetze aus der Tabelle 'r1201' und der Session 'sess'. Es wird auch nach den Vorgaben für bland00
	 * und blandUser gefiltert.
	 * 
	 * @param bland00
	 *            Flag, ob land mit 00 mit in die Auswahl gehören.
	 * @param blandUser
	 *            Flag, ob land für Nutzer mit in die Auswahl gehören.
	 * @param userObject
	 *            Speichert Informationen über den Nutzer.
	 * @param sess
	 *            Hibernate Session Objekt.
	 * @return Liste von Objekten, in dem die einzelnen Datenfelder als Attribute vorhanden sind. (R1201Object[])
	 */
	public R1201Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Ueberpruefung der Parameter und Rueckgabeobjekt erzeugen
		R1201Object[] list = null;
		// The flags need no check; only userObject and sess must be present.
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}

		// Variablen
		Criteria criteria = null; // Hibernate Criteria Objekt
		List result = null; // Ergebnis der Criteria

		// Auslesen der Daten
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser
					+ " werden geladen");

			criteria = sess.createCriteria(R1201Object.class);

			// Einschraenkungen der Datensaetze
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			Disjunction blandOr = Restrictions.disjunction();
			// The restrictions from the two flags are ORed, and the result is ANDed onto whatever
			// whereReferenzDaten returned. With both flags false, only that filter applies. bland00
			// keeps rows whose bland is "00" or null.
			if (bland00) {
				blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
			}
			if (blandUser) {
				// If the user has a Land such as "05", the rows with that bland are taken. Without
				// one, every row with a bland that is neither "00" nor null is taken. With both
				// flags set, a row must meet one of the two conditions.
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					// Restrictions.like uses the value as a LIKE pattern, so a % or _ in the
					// user's Land acts as a wildcard.
					blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
				} else {
					blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions
							.isNotNull("id.bland")));
				}
			}
			if (bland00 || blandUser) criteria.add(blandOr);
			// Without CONFIG_HIBERNATE_ORDER_LIST, the rows come back in whatever order the
			// database returns them.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			result = criteria.list();

			// Umwandeln
			if (result != null) {
				// toArray with a presized typed array returns that array, so the cast holds. An
				// empty result gives an empty array. list stays null only if criteria.list()
				// returned null.
				list = (R1201Object[]) result.toArray(new R1201Object[result.size()]);
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser "
					+ blandUser + " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			throw (e);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			throw (ex);
		}

		log.debug("Rückgabeparameter <- " + list);

		// Rueckgabe des Ergebnis
		return list;
	}

	/**
	 * Loescht alle Datensaetze aus der Tabelle 'r1201' und der Session 'sess', wenn die Werte schon vorhanden sind.
	 * 
	 * @param bland00
	 *            Flag, ob land mit 00 mit in die Auswahl gehören.
	 * @param blandUser
	 *            Flag, ob land für Nutzer mit in die Auswahl gehören.
	 * @param userObject
	 *            Speichert Informationen über den Nutzer.
	 * @param sess
	 *            Hibernate Session Objekt.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Ueberpruefung der Parameter
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}

		// Variablen
		R1201Object[] list = null; // vorhandene Objekte, welche zu loeschen sind

		// Loeschen der Daten
		try {
			// The same flags as in loadEintraege select the rows. With both flags false, every row
			// admitted by whereReferenzDaten is deleted. Each row is deleted by id through
			// deleteEintrag, which loads it again, so clearing the session after one delete does
			// not affect the next. All deletes share sess, so the calling wrapper commits or rolls
			// them back together.
			list = loadEintraege(bland00, blandUser, userObject, sess);

			// An empty or null list deletes nothing.
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					// Rows without an id are skipped because deleteEintrag would refuse a null id.
					if (list[i] != null && list[i].getId() != null) {
						log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId()
								+ " werden gelöscht");
						deleteEintrag(list[i].getId(), userObject, sess);
						log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId()
								+ " erfolgreich gelöscht");
					}
				}
			}
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			throw (e);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			throw (ex);
		}
		log.debug("Methodenende");
	}

	/**
	 * Holt alle Datensaetze aus der Tabelle 'r1201' und der Session 'sess', wenn die Vorgabewerte schon belegt sind.
	 * 
	 * @param schl
	 *            Primary Key für die Tabelle.
	 * @param jahr
	 *            Primary Key für die Tabelle.
	 * @param bland
	 *            Primary Key für die Tabelle.
	 * @param userObject
	 *            Speichert Informationen über den Nutzer.
	 * @param sess
	 *            Hibernate Session Objekt.
	 * @return Liste von Objekten, in dem die einzelnen Datenfelder als Attribute vorhanden sind. (R1201Object[])
	 */
	public R1201Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Ueberpruefung der Parameter und Rueckgabeobjekt erzeugen
		R1201Object[] list = null;
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}

		// Variablen
		Criteria criteria = null; // Hibernate Criteria Objekt
		List result = null; // Ergebnis der Criteria

		// Auslesen der Daten
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland "
					+ bland + " werden geladen");

			criteria = sess.createCriteria(R1201Object.class);
			// whereReferenzDaten returns the criteria to work on from here, and the restrictions
			// below are added to that object.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

			// Nur wenn entsprechender Wert gesetzt ist, dann nachberuecksichtigen
			if (BasicFunktionBean.isNotEmpty(schl)) {
				criteria.add(Restrictions.like("id.schl", schl));
			}
			// Nur wenn entsprechender Wert gesetzt ist, dann nachberuecksichtigen
			if (BasicFunktionBean.isNotEmpty(jahr)) {
				// Null bounds count as open. A row without jahrvon matches every year up to its
				// jahrbis, and a row without jahrbis matches every year from its jahrvon on.
				// jahrvon belongs to the key and is addressed as id.jahrvon, while jahrbis is a
				// plain property. jahr is bound as a String, so the comparison follows the column
				// type in the database, whereas filterEintraege compares through convertInt. For
				// four-digit years such as "2005" and "2010" both agree.
				criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions
						.isNull("id.jahrvon")), Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions
						.isNull("jahrbis"))));
			}
			// Nur wenn entsprechender Wert gesetzt ist, dann nachberuecksichtigen
			if (BasicFunktionBean.isNotEmpty(bland)) {
				// Rows whose bland is "00" or null are returned together with the requested bland,
				// the same rule that filterEintraege applies.
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like(
						"id.bland", "00")), Restrictions.isNull("id.bland")));
			}
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			result = criteria.list();

			// Umwandeln
			if (result != null) {
				list = (R1201Object[]) result.toArray(new R1201Object[result.size()]);
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland "
					+ bland + " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			throw (e);
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			throw (ex);
		}

		log.debug("Rückgabeparameter <- " + list);

		// Rueckgabe des Ergebnis
		return list;
	}

	/**
	 * Filtert einen Wert von 'list' mit folgenden von Methode eingelesenen Werten (wenn alle 0 oder "", dann wird kein
	 * korrekter Eintrag zurück gegeben).
	 * 
	 * @param list
	 *            Liste von Objekten, in dem die einzelnen Datenfelder als Attribute vorhanden sind.
	 * @param schl
	 *            Primary Key für die Tabelle.
	 * @param jahr
	 *            Primary Key für die Tabelle.
	 * @param bland
	 *            Primary Key für die Tabelle.
	 * @return Objekt, in dem die einzelnen Datenfelder als Attribute vorhanden sind. (R1201Object)
	 */
	public R1201Object filterEintraege(R1201Object[] list, String schl, String jahr, String bland)
			throws ParameterException, ApplicationException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);

		// Ueberpruefung der Parameter
		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}

		// Variablen
		R1201Object item = null; // Ergebnisobjekt
		boolean isCorrect = false; // Flag, ob das aktuelle Objekt i der uebergebenen Liste 'list' gewollt ist

		for (int i = 0; i < list.length; i++) {
			// Null entries and entries without an id are skipped rather than raising a
			// NullPointerException in the checks below.
			if (list[i] != null && list[i].getId() != null) {
				// If schl, jahr and bland are all empty, isCorrect is never set. The method then
				// returns null even for a non-empty list. Otherwise isCorrect starts as true for
				// each entry, and each given value can only clear it again.
				if (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr)
						|| BasicFunktionBean.isNotEmpty(bland)) {
					isCorrect = true;
					// schl must match exactly and case-sensitively through String.equals. An entry
					// without schl is dropped whenever schl is given.
					if (isCorrect && BasicFunktionBean.isNotEmpty(schl)
							&& (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i]
									.getId().getSchl()))) {
						isCorrect = false;
					}
					// Because && binds tighter than ||, the two year bounds are tested separately.
					// The entry is dropped when jahr lies below jahrvon or above jahrbis. Each
					// side only counts when BasicFunktionBean.isEmpty reports that bound as
					// filled. Years are compared as numbers through convertInt. With jahr "2005",
					// an entry with jahrvon "2007" is dropped. An entry with jahrvon "2001" and
					// jahrbis "2010" is kept.
					if (isCorrect
							&& BasicFunktionBean.isNotEmpty(jahr)
							&& ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean
									.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon()))
									&& !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()) || (!BasicFunktionBean
									.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean
									.convertInt(list[i].getJahrbis()))
									&& !BasicFunktionBean.isEmpty(list[i].getJahrbis()))) {
						isCorrect = false;
					}
					// An entry whose bland is "00" matches any requested bland, just as the query
					// in loadEintraege(schl, jahr, bland, ...) also returns "00" rows. With bland
					// "05", entries with "05" or "00" are kept and "07" is dropped. An entry for
					// which isEmpty reports no bland is never dropped by this check.
					if (isCorrect
							&& BasicFunktionBean.isNotEmpty(bland)
							&& (!BasicFunktionBean.isNotEmpty(list[i].getId().getBland())
									|| !bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId()
									.getBland())) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
						isCorrect = false;
					}

					// Gueltiger Eintrag
					if (isCorrect) {
						item = list[i];
						break;
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- " + item);

		// Rueckgabe des Ergebnisses
		return item;
	}

}
