package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1102IdObject;
import de.renrorel.bube.referenz.object.R1102Object;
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
 * Geschaeftslogik für die Tabelle "r1102".
 */
public class R1102Bean implements Serializable {

	/**
	 * Generation serialVersionUID
	 */
	private static final long serialVersionUID = 1612416822286402438L;

	/**
	 * Logger fuer Meldungen in Logdatei
	 */
	private final static Logger log = Logger.getLogger(R1102Bean.class);

	/**
	 * Logger fuer Datenbankzugriffe
	 */
	private final static Logger database = Logger.getLogger("database");

	/**
	 * Konstante mit dem Namen der Datentabelle
	 */
	public static final String DATATABLE = "r1102";

	/**
	 * Einzelnen Eintrag aus der Tabelle "r1102" suchen und aktuelles Objekt
	 * zurueckgeben.
	 * 
	 * @param id
	 *            Identifikationsobjekt
	 * @param userObject
	 *            Benutzer-Objekt
	 * @return R1102Object Objekt mit allen Daten
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1102Object loadEintrag(R1102IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {

		// Runs the session variant in a session and transaction of its own. To combine several
		// steps in one transaction, call the session variants with a shared session instead.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Pruefen der Eingabe-Parameter
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		R1102Object item = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			// Hibernate-Initialisierung und Transaktion-Beginn
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		// Both commit paths end the transaction begun above. Which one is used depends only on
		// CONFIG_HIBERNATE_SESSION_GETTRANSACTION.
		try {
			// Einzeldaten laden
			item = loadEintrag(id, userObject, sess);
			// Transaktions-Commit
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			// Transaktions-Rollback im Fehlerfall
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// If the rollback itself fails, that exception is thrown instead of the original one.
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
			// Transaktions-Rollback im Fehlerfall
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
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
			// Session muss immer geschlossen werden
			if (sess != null) {
				// An exception from close is thrown out of finally. It replaces any exception
				// already in flight and also discards a normal return value.
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("R\u00fcckgabeparameter <- " + item);

		return item;
	}

	/**
	 * Den Datensatz, der Datentabelle "r1102", in der Datenbank aktualisieren.<br>
	 * 
	 * @param item
	 *            Objekt mit aktualisierten Attributen
	 * @param userObject
	 *            Benutzer-Objekt
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(R1102Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {

		// Same session, commit, rollback and close handling as loadEintrag. Only the call to the
		// session variant differs.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Pruefen der Eingabe-Parameter
		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			// Hibernate-Initialisierung und Transaktion-Beginn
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
			// Einzeldaten speichern
			saveEintrag(item, userObject, sess);
			// Transaktions-Commit
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			// Transaktions-Rollback im Fehlerfall
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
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
			// Transaktions-Rollback im Fehlerfall
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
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
			// Session muss immer geschlossen werden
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
	 * Den Datensatz, der Datentabelle "r1102", in die Datenbank hinzufügen.<br>
	 * 
	 * @param item
	 *            Objekt mit hinzuzufügende Attributen
	 * @param userObject
	 *            Benutzer-Objekt
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void addEintrag(R1102Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {

		// Same session, commit, rollback and close handling as loadEintrag. The insert is
		// committed only if save and the optional flush succeed.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Pruefen der Eingabe-Parameter
		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			// Hibernate-Initialisierung und Transaktion-Beginn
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
			// Einzeldaten hinzufuegen
			addEintrag(item, userObject, sess);
			// Transaktions-Commit
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			// Transaktions-Rollback im Fehlerfall
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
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
			// Transaktions-Rollback im Fehlerfall
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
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
			// Session muss immer geschlossen werden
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
	 * Einzelnen Eintrag in der Tabelle "r1102" loeschen.
	 * 
	 * @param id
	 *            Identifikationsobjekt
	 * @param userObject
	 *            Benutzer-Objekt
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(R1102IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {

		// Same session, commit, rollback and close handling as loadEintrag. A missing or
		// unpermitted row makes the call fail and roll back.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Pruefen der Eingabe-Parameter
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			// Hibernate-Initialisierung und Transaktion-Beginn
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
			// Einzeldaten loeschen
			deleteEintrag(id, userObject, sess);
			// Transaktions-Commit
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			// Transaktions-Rollback im Fehlerfall
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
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
			// Transaktions-Rollback im Fehlerfall
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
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
			// Session muss immer geschlossen werden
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
	 * Alle Eintraege aus der Tabelle "r1102" suchen und liste zurueckgeben.
	 * 
	 * @param bland00
	 *            bland=00 mit einschliessen
	 * @param blandUser
	 *            mit User-Land einschliessen
	 * @param userObject
	 *            Benutzer-Objekt
	 * @return Array von R1102Object
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1102Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {

		// Same transaction handling as loadEintrag. The flags combine with OR as described in the
		// session variant.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Pruefen der Eingabe-Parameter
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		R1102Object[] list = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			// Hibernate-Initialisierung und Transaktion-Beginn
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
			// Alle Daten laden
			list = loadEintraege(bland00, blandUser, userObject, sess);
			// Transaktions-Commit
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			// Transaktions-Rollback im Fehlerfall
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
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
			// Transaktions-Rollback im Fehlerfall
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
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
			// Session muss immer geschlossen werden
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("R\u00fcckgabeparameter <- " + list);

		return list;
	}

	/**
	 * Alle Einträge aus der Tabelle "r1102" mit bestimmten Kriterien löschen.
	 * 
	 * @param bland00
	 *            bland=00 mit einschliessen
	 * @param blandUser
	 *            mit User-Land einschliessen
	 * @param userObject
	 *            Benutzer-Objekt
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {

		// With both flags false, this deletes every row the user's permission admits, in one
		// transaction. Any failure rolls back all deletes.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Pruefen der Eingabe-Parameter
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			// Hibernate-Initialisierung und Transaktion-Beginn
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

			// Any exception from a single delete aborts the loop and leads to a rollback below.
			deleteEintraege(bland00, blandUser, userObject, sess);

			// Transaktions-Commit
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			// Transaktions-Rollback im Fehlerfall
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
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
			// Transaktions-Rollback im Fehlerfall
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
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
			// Session muss immer geschlossen werden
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
	 * Alle Eintraege aus der Tabelle "r1102" suchen mit bestimmten Merkmale und Liste zurueckgeben.
	 * 
	 * @param schl
	 *            Schlüsselnummer
	 * @param jahr
	 *            Jahr
	 * @param bland
	 *            Bundesland
	 * @param userObject
	 *            Benutzer-Objekt
	 * @return Array von R1102Object
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1102Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {

		// Same transaction handling as loadEintrag. Empty filters are ignored by the session
		// variant.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Pruefen der Eingabe-Parameter
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		R1102Object[] list = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			// Hibernate-Initialisierung und Transaktion-Beginn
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
			// Alle Daten laden
			list = loadEintraege(schl, jahr, bland, userObject, sess);
			// Transaktions-Commit
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			// Transaktions-Rollback im Fehlerfall
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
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
			// Transaktions-Rollback im Fehlerfall
			// Abhaengig von der Konfiguration
			// mittels Session oder Transaktion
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
			// Session muss immer geschlossen werden
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("R\u00fcckgabeparameter <- " + list);

		return list;
	}

	/**
	 * Einzelnen Eintrag aus der Tabelle "r1102" suchen und aktuelles Objekt
	 * zurueckgeben.
	 * 
	 * @param id
	 *            Identifikationsobjekt
	 * @param userObject
	 *            Benutzer-Objekt
	 * @param sess
	 *            Hibernate-Session
	 * @return R1102Object Objekt mit allen Daten
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1102Object loadEintrag(R1102IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		// The reference-data permission is added before the id condition. A row outside the user's
		// rights is reported as missing, just like an absent row.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Pruefen der Eingabe-Parameter
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;

		R1102Object item = null;

		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");
			// Criteria-Suchanfrage
			criteria = sess.createCriteria(R1102Object.class);
			// Referenzdaten-Berechtigung
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			// WHERE-Bedingungen
			criteria.add(Restrictions.idEq(id));

			// uniqueResult raises a HibernateException if more than one row matches.
			item = (R1102Object) criteria.uniqueResult();
			// No row, or a row whose id does not equal the requested one, counts as not found and
			// raises ApplicationException. Callers therefore never get null back.
			if (item == null || !id.equals(item.getId())) {
				log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
			} else {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
			}
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("R\u00fcckgabeparameter <- " + item);

		return item;
	}

	/**
	 * Den Datensatz, der Datentabelle "r1102", in der Datenbank aktualisieren.<br>
	 * 
	 * Diese Methode funktioniert nur innerhalb einer bestehenden Transaktion.
	 * 
	 * @param item
	 *            Objekt mit aktualisierten Attributen
	 * @param userObject
	 *            Benutzer-Objekt
	 * @param sess
	 *            Hibernate-Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(R1102Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		// The update goes through the persistent row, not the passed object. Only sortier, ktext,
		// ltext, jahrbis and aenddat are taken over. The id, holding schl, jahrvon and bland,
		// cannot change here.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Pruefen der Eingabe-Parameter
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		R1102Object itemValue = null;

		try {
			// loadEintrag applies the permission criteria and throws ApplicationException for a
			// missing row or one the user may not see, so the update never reaches such rows.
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");
			// Aktuelle Daten laden
			itemValue = loadEintrag(item.getId(), userObject, sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId()
						+ " nicht oder nicht mehr vorhanden");
			}
			// Veraenderbare Daten in aktuelle Daten setzen
			// und zuletzt speichern
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());
			// The caller's aenddat is kept only when CONFIG_SETSYSTEMAENDDAT is false and the
			// value is not null. Otherwise the current server time is set.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}
			sess.update(itemValue);
			// Flushing sends the UPDATE now, so database errors are raised inside this try instead
			// of at commit.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			// clear detaches every object in the session, including objects the caller loaded
			// earlier in the same session. Later changes to them are no longer tracked.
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
	 * Den Datensatz, der Datentabelle "r1102", in die Datenbank hinzufügen.<br>
	 * 
	 * Diese Methode funktioniert nur innerhalb einer bestehenden Transaktion.
	 * 
	 * @param item
	 *            Objekt mit hinzuzufügende Attributen
	 * @param userObject
	 *            Benutzer-Objekt
	 * @param sess
	 *            Hibernate-Session
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void addEintrag(R1102Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {

		// A fresh object is built from item, so the passed instance itself is never attached to
		// the session. The id is taken as given, and no permission or existence check is made
		// before saving.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Pruefen der Eingabe-Parameter
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		R1102Object itemValue = new R1102Object();

		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugef\u00fcgt");
			// Daten in neues Objekt uebernehmen
			itemValue.setId(item.getId());
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());
			// Same aenddat rule as in saveEintrag: the system time applies unless the
			// configuration allows a caller value and one is given.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}
			sess.save(itemValue);
			// As in saveEintrag, flush makes save errors surface here. Any error is rethrown so
			// the surrounding transaction can be rolled back.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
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
	}

	/**
	 * Einzelnen Eintrag in der Tabelle "r1102" loeschen.
	 * 
	 * Diese Methode funktioniert nur innerhalb einer bestehenden Transaktion
	 * 
	 * @param id
	 *            Identifikationsobjekt
	 * @param userObject
	 *            Benutzer-Objekt
	 * @param sess
	 *            Hibernate-Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(R1102IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Pruefen der Eingabe-Parameter
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		R1102Object itemValue = null;

		try {
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gel\u00f6scht");
			// Aktuelle Daten laden
			itemValue = loadEintrag(id, userObject, sess);
			// itemValue comes from loadEintrag, which throws rather than returning null. delete
			// therefore always gets a persistent row the user may see.
			sess.delete(itemValue);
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
	}

	/**
	 * Alle Eintraege aus der Tabelle "r1102" suchen und liste zurueckgeben.
	 * 
	 * Diese Methode funktioniert nur innerhalb einer bestehenden Transaktion
	 * 
	 * @param bland00
	 *            bland=00 mit einschliessen
	 * @param blandUser
	 *            mit User-Land einschliessen
	 * @param userObject
	 *            Benutzer-Objekt
	 * @param sess
	 *            Hibernate-Session
	 * @return Array von R1102Object
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1102Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException,
			Exception {

		// Filters only on bland and the permission. No schl or year condition is applied.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Pruefen der Eingabe-Parameter
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;

		List result = null;
		R1102Object[] list = null;

		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
			// Criteria-Suchanfrage
			criteria = sess.createCriteria(R1102Object.class);
			// Referenzdaten-Berechtigung
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			Disjunction blandOr = Restrictions.disjunction();
			// WHERE-Bedingungen
			if (bland00) {
				// With bland00, only rows whose bland is "00" or null remain.
				blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
			}
			// The two flag restrictions are ORed. With bland00 and blandUser both true, the rows of
			// both are returned. Example: with user Land "05" rows with a bland of "00", null or
			// "05". With both flags false, no bland restriction applies.
			if (blandUser) {
				// like is given the user's Land as the pattern, so it matches exactly unless the
				// Land contains % or _.
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
				} else {
					// A user without a Land gets every row with a bland other than "00" and not
					// null.
					blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), 
							Restrictions.isNotNull("id.bland")));
				}
			}
			if (bland00 || blandUser) criteria.add(blandOr);
			// Rows are ordered by id.schl only when CONFIG_HIBERNATE_ORDER_LIST is set. Otherwise
			// the database decides the order, and that order also decides the first match in
			// filterEintraege.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			result = criteria.list();
			// The result is an array, empty when nothing matches. null is returned only if list()
			// yields null.
			if (result != null) {
				list = (R1102Object[]) result.toArray(new R1102Object[result.size()]);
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
	}

	/**
	 * Alle Einträge aus der Tabelle "r1102" mit bestimmten Kriterien löschen.
	 * 
	 * Diese Methode funktioniert nur innerhalb einer bestehenden Transaktion.
	 * 
	 * @param bland00
	 *            bland=00 mit einschliessen
	 * @param blandUser
	 *            mit User-Land einschliessen
	 * @param userObject
	 *            Benutzer-Objekt
	 * @param sess
	 *            Hibernate-Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		// Deletes every row that the boolean loadEintraege returns for the same flags. With both
		// flags false, that is every row the user's reference-data permission admits.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Pruefen der Eingabe-Parameter
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		R1102Object[] list = null;

		try {
			// Daten laden
			list = loadEintraege(bland00, blandUser, userObject, sess);
			// Each row is deleted through deleteEintrag, which reloads it by id and repeats the
			// permission check. This still works after a session clear has detached the rows
			// loaded above. A failure on any row is rethrown, and the outer method then rolls back
			// the whole transaction.
			if (list != null) {
				for (int i=0; i < list.length; i++) {
					// Rows that are null or have no id are skipped without notice.
					if (list[i] != null && list[i].getId()  != null) {
						log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gel\u00f6scht");
						// Einzeldaten loeschen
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
	}

	/**
	 * Alle Eintraege aus der Tabelle "r1102" mit besimmten Kriterien finden und liste zurueckgeben.
	 * 
	 * Diese Methode funktioniert nur innerhalb einer bestehenden Transaktion
	 * 
	 * @param schl
	 *            Schlüsselnummer
	 * @param jahr
	 *            Jahr
	 * @param bland
	 *            Bundesland
	 * @param userObject
	 *            Benutzer-Objekt
	 * @param sess
	 *            Hibernate-Session
	 * @return Array von R1102Object
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1102Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException,
			Exception {

		// Filters that isNotEmpty reports as empty are ignored. With all three empty, every row
		// the user's permission admits is returned.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Pruefen der Eingabe-Parameter
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;

		List result = null;
		R1102Object[] list = null;

		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
			// Criteria-Suchanfrage
			criteria = sess.createCriteria(R1102Object.class);
			// Referenzdaten-Berechtigung
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			// WHERE-Bedingungen
			if (BasicFunktionBean.isNotEmpty(schl)) {
				// schl is passed to LIKE as the pattern, so % or _ in it act as wildcards.
				criteria.add(Restrictions.like("id.schl", schl));
			}
			if (BasicFunktionBean.isNotEmpty(jahr)) {
				// The year must lie within jahrvon..jahrbis, and a null bound is open. The
				// comparison runs in the database in the columns' own type, while filterEintraege
				// converts to int.
				criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")), Restrictions.or(Restrictions
						.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
			}
			if (BasicFunktionBean.isNotEmpty(bland)) {
				// Example: bland "05" returns rows with bland "05", "00" or null.
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
			}
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			result = criteria.list();
			if (result != null) {
				list = (R1102Object[]) result.toArray(new R1102Object[result.size()]);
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
	}

	/**
	 * Sucht in der Liste <code>list</code> nach dem ersten Eintrag, der zu den
	 * angegebenen Werten fuer Schluesselnummer, Jahr und Bundesland passt. Ist ein
	 * solcher Eintrag vorhanden, wird dieser zurückgegeben, sonst <code>null</code>.
	 * Sind alle drei Werte leer, wird <code>null</code> zurueckgegeben.
	 * 
	 * @param list
	 *            Liste von R1102Objects
	 * @param schl
	 *            Schlüsselnummer
	 * @param jahr
	 *            Jahr
	 * @param bland
	 *            Bundesland
	 * @return das R1102Object oder <code>null</code>
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws Exception
	 */
	public R1102Object filterEintraege(R1102Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {
		// A null list throws ParameterException, and an empty array returns null. Unlike the
		// database search, schl and bland are compared with equals here, so pattern characters
		// have no special meaning.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		// Pruefen der Eingabe-Parameter
		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}
		
		R1102Object item = null;
		boolean isCorrect = false;
		for (int i=0; i < list.length; i++) {
			// Entries that are null or have no id are skipped. When schl, jahr and bland are all
			// empty, no entry can match, so null is returned. The first entry that passes wins, so
			// the order of list decides between several matches.
			if (list[i] != null && list[i].getId() != null && (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
				// isCorrect starts as true for each entry, and each test below can only clear it.
				isCorrect = true;
				if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
					// schl must be equal, not just LIKE. An entry with an empty schl never matches
					// a given schl.
					if (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl())) {
						isCorrect = false;
					}
				} 
				if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
					// An entry fails the year test only when a bound is present and the year lies
					// outside it. && binds tighter than ||, so each half pairs its comparison with
					// its own "bound not empty" check. Years are compared as numbers via
					// convertInt. Example: with jahrvon "2000" and jahrbis "2005", jahr "2003"
					// passes and "1999" and "2007" fail. If jahrbis is empty, "2007" passes.
					if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) 
							&& !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()) 
							|| (!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) 
							&& !BasicFunktionBean.isEmpty(list[i].getJahrbis())) {
						isCorrect = false;
					} 
				}
				if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
					// The Land test drops an entry only when its bland is not empty and differs
					// from both the given bland and "00". Example for bland "05": entries with
					// bland "05", "00" or an empty bland pass, and "07" fails.
					if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || !bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland())) 
							&& !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
						isCorrect = false;
					} 
				}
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
