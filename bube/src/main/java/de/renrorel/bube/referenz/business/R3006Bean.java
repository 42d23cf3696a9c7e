package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R3006IdObject;
import de.renrorel.bube.referenz.object.R3006Object;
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
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * R3006Bean - Java-Bean fuer Transaktionen mit der Datenbank-Tabelle r3006;
 */
public class R3006Bean implements Serializable {
	/**
	 * The class has no instance fields. The public methods without a Session open, commit and
	 * close their own session and transaction. The methods taking a Session leave the transaction
	 * to the caller, so several operations can run as one unit.
	 */
	private static final long serialVersionUID = 6241037842408949390L;

	/** Logger log --- Logger mit Extension .log */
	private static final Logger log = Logger.getLogger(R3006Bean.class);

	/** Logger database --- Logger mit Extension .database */
	private static final Logger database = Logger
			.getLogger("database");

	/** Name der Datenbank-Tabelle */
	public static final String DATATABLE = "r3006";

	/**
	 * loadEintrag: Lade den Tabelleneintrag mit den uebergebenen Parametern;
	 * 
	 * Es wird eine neue Hibernate-Session geoeffnet, nach der Ausfuehrung wird
	 * die Hibernate-Session geschlossen;
	 * 
	 * @param id
	 *            - der Schluessel des Eintrags
	 * @param userObject
	 *            - UserObject des aktuellen Benutzers
	 * @return Der gesuchte Datenbank-Eintrag; Wenn kein Eintrag gefunden wird,
	 *         dann wird eine Exception geworfen;
	 * @throws ParameterException
	 *             --- Parameter-Prüfungen funktionieren nicht
	 * @throws HibernateException
	 *             --- Hibernate-Fehler
	 * @throws Exception
	 *             --- Sonstige Fehler
	 */
	public R3006Object loadEintrag(R3006IdObject id, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Pruefe Methodenparameter id und userObject
		if (id == null || userObject == null) {
			// Methodenparameter id oder userObject nicht korrekt
			log.warn("Methodenparameter id (" + id
					+ ") oder userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter id ("
					+ id + ") oder userObject ("
					+ userObject + ") nicht korrekt");
		}

		// Session und Transaction erzeugen
		// BUBE_GET_SESSION_TRX_BEGIN
		Session sess = null;
		Transaction trx = null;
		R3006Object item = null;
		// *****************************************
		// Session und Transaction oeffnen - BEGIN *
		// *****************************************
		try {
			database.info("Beginn der Datenbank-Transaktion");

			// Opening the session and beginning the transaction sit in their own try. A failure
			// here is logged and rethrown before anything needs a rollback.
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		// From here on, every exception leads to a rollback attempt, and the session is closed in
		// finally.
		try {
			// *****************************************
			// Session und Transaction oeffnen - ENDE *
			// *****************************************
			// Einzelnen Eintrag in der Tabelle r3006 laden
			item = loadEintrag(id, userObject, sess);

			// **********************************
			// Session und Transaction schliessen - BEGIN *
			// **********************************
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				// Both handles refer to the transaction begun above. The flag only picks which one
				// is used for commit and rollback.
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			// The original exception is rethrown after a successful rollback. If the rollback
			// itself throws, that exception leaves the method instead and the original is only in
			// the log.
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null && sess.getTransaction()!= null) {
						sess.getTransaction().rollback();
					}
				} else {
					if(trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception ex) {
				// Exception beim Rollback
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception e) {
			// The ApplicationException for a missing or hidden row arrives here, so a failed load
			// also rolls back.
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null && sess.getTransaction()!= null) {
						sess.getTransaction().rollback();
					}
				} else {
					if(trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception ex) {
				// Exception beim Rollback
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			// Runs after commit and after rollback alike. An exception from close replaces any
			// exception already propagating, including the one rethrown above.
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
		// *************************************
		// Session und Transaction schliessen - ENDE *
		// *************************************

		log.debug("R\u00fcckgabeparameter <- " + item);
		// Never null: the session-taking loadEintrag throws instead of returning null.
		return item;
	}

	/**
	 * saveEintrag: Uebernehme Benutzereingabe in die Datenbank;
	 * 
	 * Es wird eine neue Hibernate-Session geoeffnet, nach der Ausfuehrung wird
	 * die Hibernate-Session geschlossen;
	 * 
	 * @param item
	 *            --- Objekt, das gespeichert werden soll
	 * @param userObject
	 *            --- UserObject des aktuellen Benutzers
	 * @throws ParameterException
	 *             --- Parameter-Prüfungen funktionieren nicht
	 * @throws HibernateException
	 *             --- Hibernate-Fehler
	 * @throws Exception
	 *             --- Sonstige Fehler
	 */
	public void saveEintrag(R3006Object item, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Pruefe Methodenparameter item und userObject
		if (item == null || userObject == null) {
			// Methodenparameter item oder userObject nicht korrekt
			log.warn("Methodenparameter item (" + item
					+ ") oder userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("
					+ item + ") oder userObject ("
					+ userObject + ") nicht korrekt");
		}

		// Session und Transaction erzeugen
		// BUBE_GET_SESSION_TRX_BEGIN
		Session sess = null;
		Transaction trx = null;
		// *****************************************
		// Session und Transaction oeffnen - BEGIN *
		// *****************************************
		try {
			database.info("Beginn der Datenbank-Transaktion");

			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		// Same transaction handling as in loadEintrag: commit on success, rollback and rethrow on
		// any exception, and close in finally.
		try {
			// *****************************************
			// Session und Transaction oeffnen - ENDE *
			// *****************************************
			// Tabelle r3006 updaten
			saveEintrag(item, userObject, sess);

			// **********************************
			// Session und Transaction schliessen - BEGIN *
			// **********************************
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
					if(sess != null && sess.getTransaction()!= null) {
						sess.getTransaction().rollback();
					}
				} else {
					if(trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception ex) {
				// Exception beim Rollback
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null && sess.getTransaction()!= null) {
						sess.getTransaction().rollback();
					}
				} else {
					if(trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception ex) {
				// Exception beim Rollback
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
					database.error("Session konnte nicht geschlossen werden ("
							+ e + ")");
					throw e;
				}
			}
		}
		// *************************************
		// Session und Transaction schliessen - ENDE *
		// *************************************

		log.debug("Methodenende");
	}

	/**
	 * addEintrag: Fuege einen Eintrag in die Datenbank hinzu;
	 * 
	 * Es wird eine neue Hibernate-Session geoeffnet, nach der Ausfuehrung wird
	 * die Hibernate-Session geschlossen;
	 * 
	 * @param item
	 *            --- Objekt, das hinzugefuegt werden soll
	 * @param userObject
	 *            --- UserObject des aktuellen Benutzers
	 * @throws ParameterException
	 *             --- Parameter-Prüfungen funktionieren nicht
	 * @throws HibernateException
	 *             --- Hibernate-Fehler
	 * @throws Exception
	 *             --- Sonstige Fehler
	 */
	public void addEintrag(R3006Object item, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Pruefe Methodenparameter item und userObject
		if (item == null || userObject == null) {
			// Methodenparameter item oder userObject nicht korrekt
			log.warn("Methodenparameter item (" + item
					+ ") oder userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("
					+ item + ") oder userObject ("
					+ userObject + ") nicht korrekt");
		}

		// Session und Transaction erzeugen
		// BUBE_GET_SESSION_TRX_BEGIN
		Session sess = null;
		Transaction trx = null;
		// *****************************************
		// Session und Transaction oeffnen - BEGIN *
		// *****************************************
		try {
			database.info("Beginn der Datenbank-Transaktion");

			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		// Same transaction handling as in loadEintrag. A failing insert is rolled back and its
		// exception rethrown.
		try {
			// *****************************************
			// Session und Transaction oeffnen - ENDE *
			// *****************************************
			// Eintrag in Tabelle r3006 speichern
			addEintrag(item, userObject, sess);

			// **********************************
			// Session und Transaction schliessen - BEGIN *
			// **********************************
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
					if(sess != null && sess.getTransaction()!= null) {
						sess.getTransaction().rollback();
					}
				} else {
					if(trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception ex) {
				// Exception beim Rollback
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null && sess.getTransaction()!= null) {
						sess.getTransaction().rollback();
					}
				} else {
					if(trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception ex) {
				// Exception beim Rollback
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
					database.error("Session konnte nicht geschlossen werden ("
							+ e + ")");
					throw e;
				}
			}
		}
		// *************************************
		// Session und Transaction schliessen - ENDE *
		// *************************************

		log.debug("Methodenende");
	}

	/**
	 * deleteEintrag: Loesche einen Eintrag aus der Datenbank;
	 * 
	 * Es wird eine neue Hibernate-Session geoeffnet, nach der Ausfuehrung wird
	 * die Hibernate-Session geschlossen;
	 * 
	 * @param id
	 *            --- ID des Eintrags
	 * @param userObject
	 *            --- UserObject des aktuellen Benutzers
	 * @throws ParameterException
	 *             --- Parameter-Prüfungen funktionieren nicht
	 * @throws HibernateException
	 *             --- Hibernate-Fehler
	 * @throws Exception
	 *             --- Sonstige Fehler
	 */
	public void deleteEintrag(R3006IdObject id, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Pruefe Methodenparameter id und userObject
		if (id == null || userObject == null) {
			// Methodenparameter id oder userObject nicht korrekt
			log.warn("Methodenparameter id (" + id
					+ ") oder userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter id ("
					+ id + ") oder userObject ("
					+ userObject + ") nicht korrekt");
		}

		// Session und Transaction erzeugen
		// BUBE_GET_SESSION_TRX_BEGIN
		Session sess = null;
		Transaction trx = null;
		// *****************************************
		// Session und Transaction oeffnen - BEGIN *
		// *****************************************
		try {
			database.info("Beginn der Datenbank-Transaktion");

			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		// Same transaction handling as in loadEintrag. Deleting a missing or hidden row throws and
		// rolls back.
		try {
			// *****************************************
			// Session und Transaction oeffnen - ENDE *
			// *****************************************
			// Entsprechenden Eintrag in Tabelle r3006 loeschen
			deleteEintrag(id, userObject, sess);

			// **********************************
			// Session und Transaction schliessen - BEGIN *
			// **********************************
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
					if(sess != null && sess.getTransaction()!= null) {
						sess.getTransaction().rollback();
					}
				} else {
					if(trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception ex) {
				// Exception beim Rollback
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null && sess.getTransaction()!= null) {
						sess.getTransaction().rollback();
					}
				} else {
					if(trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception ex) {
				// Exception beim Rollback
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
					database.error("Session konnte nicht geschlossen werden ("
							+ e + ")");
					throw e;
				}
			}
		}
		// *************************************
		// Session und Transaction schliessen - ENDE *
		// *************************************

		log.debug("Methodenende");
	}

	/**
	 * loadEintraege: Lade alle Tabelleneintraege von r3006 mit Bundesland '00'
	 * bzw. dem Bundesland des aktuellen Benutzers;
	 * 
	 * Es wird eine neue Hibernate-Session geoeffnet, nach der Ausfuehrung wird
	 * die Hibernate-Session geschlossen;
	 * 
	 * @param bland00
	 *            --- Eintraege mit Bundesland '00'
	 * @param blandUser
	 *            --- Eintraege mit dem Bundesland des aktuellen Benutzers
	 * @param userObject
	 *            --- UserObject des aktuellen Benutzers
	 * @return List mit allen Tabelleneintraegen
	 * @throws ParameterException
	 *             --- Parameter-Prüfungen funktionieren nicht
	 * @throws HibernateException
	 *             --- Hibernate-Fehler
	 * @throws Exception
	 *             --- Sonstige Fehler
	 */
	public R3006Object[] loadEintraege(boolean bland00,
			boolean blandUser, UserObject userObject) throws ParameterException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Pruefe Methodenparameter userObject
		if (userObject == null) {
			// Methodenparameter userObject nicht korrekt
			log.warn("Methodenparameter userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") nicht korrekt");
		}

		// Session und Transaction erzeugen
		// BUBE_GET_SESSION_TRX_BEGIN
		Session sess = null;
		Transaction trx = null;
		R3006Object[] list = null;
		// *****************************************
		// Session und Transaction oeffnen - BEGIN *
		// *****************************************
		try {
			database.info("Beginn der Datenbank-Transaktion");

			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		// A transaction is begun and committed even though this path only reads.
		try {
			// *****************************************
			// Session und Transaction oeffnen - ENDE *
			// *****************************************
			// Eintraege in Tabelle r3006 laden
			list = loadEintraege(bland00, blandUser,
					userObject, sess);

			// **********************************
			// Session und Transaction schliessen - BEGIN *
			// **********************************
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
					if(sess != null && sess.getTransaction()!= null) {
						sess.getTransaction().rollback();
					}
				} else {
					if(trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception ex) {
				// Exception beim Rollback
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null && sess.getTransaction()!= null) {
						sess.getTransaction().rollback();
					}
				} else {
					if(trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception ex) {
				// Exception beim Rollback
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
					database.error("Session konnte nicht geschlossen werden ("
							+ e + ")");
					throw e;
				}
			}
		}
		// *************************************
		// Session und Transaction schliessen - ENDE *
		// *************************************

		log.debug("R\u00fcckgabeparameter <- " + list);
		return list;
	}

	/**
	 * deleteEintraege: Loescht alle Tabelleneintraege von r3006 anhand der
	 * uebergebenen Parameter;
	 * 
	 * Es wird eine neue Hibernate-Session geoeffnet, nach der Ausfuehrung wird
	 * die Hibernate-Session geschlossen;
	 * 
	 * @param bland00
	 *            --- Lösche auch Eintrag mit Bundesland = '00'
	 * @param blandUser
	 *            --- Lösche auch Eintrag mit Bundesland = 'Bundesland des
	 *            aktuellen Benutzers'
	 * @param userObject
	 *            --- UserObject des aktuellen Benutzers
	 * @throws ParameterException
	 *             --- Parameter-Prüfungen funktionieren nicht
	 * @throws HibernateException
	 *             --- Hibernate-Fehler
	 * @throws Exception
	 *             --- Sonstige Fehler
	 */
	public void deleteEintraege(boolean bland00,
			boolean blandUser, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Pruefe Methodenparameter userObject
		if (userObject == null) {
			// Methodenparameter userObject nicht korrekt
			log.warn("Methodenparameter userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") nicht korrekt");
		}

		// Session und Transaction erzeugen
		// BUBE_GET_SESSION_TRX_BEGIN
		Session sess = null;
		Transaction trx = null;
		// *****************************************
		// Session und Transaction oeffnen - BEGIN *
		// *****************************************
		try {
			database.info("Beginn der Datenbank-Transaktion");

			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		// All deletions run in this one transaction. Any failure rolls back every row deleted so
		// far in this call.
		try {
			// *****************************************
			// Session und Transaction oeffnen - ENDE *
			// *****************************************
			// Einträge in Tabelle r3006 löschen
			deleteEintraege(bland00, blandUser,
					userObject, sess);

			// **********************************
			// Session und Transaction schliessen - BEGIN *
			// **********************************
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
					if(sess != null && sess.getTransaction()!= null) {
						sess.getTransaction().rollback();
					}
				} else {
					if(trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception ex) {
				// Exception beim Rollback
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null && sess.getTransaction()!= null) {
						sess.getTransaction().rollback();
					}
				} else {
					if(trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception ex) {
				// Exception beim Rollback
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
					database.error("Session konnte nicht geschlossen werden ("
							+ e + ")");
					throw e;
				}
			}
		}
		// *************************************
		// Session und Transaction schliessen - ENDE *
		// *************************************

		log.debug("Methodenende");
	}

	/**
	 * loadEintraege: Lade alle Tabelleneintraege von r3006 mit den
	 * uebergebenen Parametern;
	 * 
	 * Es wird eine neue Hibernate-Session geoeffnet, nach der Ausfuehrung wird
	 * die Hibernate-Session geschlossen;
	 * 
	 * @param schl
	 *            --- Schluessel der Eintraege
	 * @param jahr
	 *            --- Jahr, in dem die Eintraege gueltig sind
	 * @param bland
	 *            --- Bundesland des aktuellen Benutzers
	 * @param userObject
	 *            --- UserObject des aktuellen Benutzers
	 * @return List mit allen Tabelleneintraegen
	 * @throws ParameterException
	 *             --- Parameter-Prüfungen funktionieren nicht
	 * @throws HibernateException
	 *             --- Hibernate-Fehler
	 * @throws Exception
	 *             --- Sonstige Fehler
	 */
	public R3006Object[] loadEintraege(String schl, String jahr,
			String bland, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Pruefe Methodenparameter userObject
		if (userObject == null) {
			// Methodenparameter userObject nicht korrekt
			log.warn("Methodenparameter userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject
					+ ") nicht korrekt");
		}

		// Session und Transaction erzeugen
		// BUBE_GET_SESSION_TRX_BEGIN
		Session sess = null;
		Transaction trx = null;
		R3006Object[] list = null;
		// *****************************************
		// Session und Transaction oeffnen - BEGIN *
		// *****************************************
		try {
			database.info("Beginn der Datenbank-Transaktion");

			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		// Same transaction handling as in loadEintrag. The list is returned only after a
		// successful commit.
		try {
			// *****************************************
			// Session und Transaction oeffnen - ENDE *
			// *****************************************
			// Eintraege in Tabelle r3006 laden
			list = loadEintraege(schl, jahr, bland,
					userObject, sess);

			// **********************************
			// Session und Transaction schliessen - BEGIN *
			// **********************************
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
					if(sess != null && sess.getTransaction()!= null) {
						sess.getTransaction().rollback();
					}
				} else {
					if(trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception ex) {
				// Exception beim Rollback
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null && sess.getTransaction()!= null) {
						sess.getTransaction().rollback();
					}
				} else {
					if(trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception ex) {
				// Exception beim Rollback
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
					database.error("Session konnte nicht geschlossen werden ("
							+ e + ")");
					throw e;
				}
			}
		}
		// *************************************
		// Session und Transaction schliessen - ENDE *
		// *************************************

		log.debug("R\u00fcckgabeparameter <- " + list);
		return list;
	}

	/**************************************************************************************
	 * 
	 * Parameterbehaftete Methoden
	 * 
	 **************************************************************************************/

	/**
	 * loadEintrag: Lade Eintrag aus der Tabelle r3006 mit den uebergebenen
	 * Parametern;
	 * 
	 * Die Session muss als Parameter uebergeben werden;
	 * 
	 * @param id
	 *            - ID des Eintrags
	 * @param userObject
	 *            - UserObject des aktuellen Benutzers
	 * @param sess
	 *            - Hibernate-Session
	 * @return Der gesuchte Datenbank-Eintrag; Wenn kein Eintrag gefunden wird,
	 *         dann wird eine Exception geworfen;
	 * @throws ParameterException
	 *             --- Parameter-Prüfungen funktionieren nicht
	 * @throws ApplicationException
	 *             --- Es existiert kein Eintrag mit der entsprechenden ID
	 * @throws HibernateException
	 *             --- Hibernate-Fehler
	 * @throws Exception
	 *             --- Sonstige Fehler
	 */
	public R3006Object loadEintrag(R3006IdObject id,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		R3006Object item = null;

		// Pruefe Methodenparameter id, userObject und sess
		if (id == null || userObject == null || sess == null) {
			// Methodenparameter id, userObject oder sess nicht korrekt
			log.warn("Methodenparameter id (" + id + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}

		Criteria criteria = null;

		try {
			log.debug("Daten aus Tabelle 'r3006' mit id " + id + " werden geladen");

			criteria = sess.createCriteria(R3006Object.class);

			// Nur Daten, die der Benutzer sehen darf
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria,
					userObject);

			// idEq compares the whole composite key, which includes schl, jahrvon and bland. It is
			// added after the permission restriction, so a row the user may not see is not found.
			criteria.add(Restrictions.idEq(id));

			// More than one matching row makes uniqueResult throw a HibernateException instead of
			// returning one of them.
			item = (R3006Object) criteria.uniqueResult();

			// This method never returns null. A missing row and a row hidden by the permission
			// filter both end in the same ApplicationException.
			if (item == null || !id.equals(item.getId())) {
				// Kein gueltiger Eintrag gefunden
				log
						.warn("Keine Daten in Tabelle 'r3006' zur id " + id
								+ " vorhanden");

				// The message is the same in both cases, so callers cannot tell a missing row from
				// a hidden one.
				throw new ApplicationException(
						"Keine Daten in Tabelle 'r3006' zur id " + id
								+ " vorhanden");
			} else {
				log
						.debug("Daten aus Tabelle 'r3006' mit id " + id
								+ " erfolgreich geladen");
			}
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		log.debug("R\u00fcckgabeparameter <- " + item);
		return item;
	}

	/**
	 * saveEintrag: Speichert den uebergebenen Tabelleneintrag in die Tabelle
	 * r3006;
	 * 
	 * Die Session muss als Parameter uebergeben werden;
	 * 
	 * @param item
	 *            --- Objekt, das gespeichert werden soll
	 * @param userObject
	 *            --- UserObject des aktuellen Benutzers
	 * @param sess
	 *            - Hibernate-Session
	 * @throws ParameterException
	 *             --- Parameter-Prüfungen funktionieren nicht
	 * @throws ApplicationException
	 *             --- Es existiert kein Eintrag mit der entsprechenden ID
	 * @throws HibernateException
	 *             --- Hibernate-Fehler
	 * @throws Exception
	 *             --- Sonstige Fehler
	 */
	public void saveEintrag(R3006Object item, UserObject userObject,
			Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Pruefe Methodenparameter item, userObject und sess
		if (item == null || userObject == null || sess == null) {
			// Methodenparameter item, userObject oder sess nicht korrekt
			log.warn("Methodenparameter item (" + item
					+ "), userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("
					+ item + "), userObject ("
					+ userObject + ") oder sess ("
					+ sess + ") nicht korrekt");
		}

		// Variablendeklarationen
		R3006Object itemValue = null;

		try {
			// The stored row is loaded first through the permission filter. Saving a row the user
			// may not see therefore fails with an ApplicationException, just like a missing row.
			log.info("Daten in Tabelle 'r3006' mit id " + item.getId()
					+ " werden gespeichert");

			// Lade den zu ueberschreibenden Eintrag
			itemValue = loadEintrag(item.getId(), userObject, sess);

			// Wenn ein Eintrag mit item.id nicht mehr vorhanden ist, dann
			// Fehlermeldung zurueckgeben
			if (itemValue == null) {
				log.warn("Daten in Tabelle 'r3006' mit id " + item.getId()
						+ " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'r3006' mit id "
						+ item.getId() + " nicht oder nicht mehr vorhanden");
			}

			// Schreibe die Daten aus dem uebergebenen Objekt in den geladenen Eintrag
			itemValue.setSortier(item.getSortier());
			// Together with sortier above, only these non-key fields are taken from item. schl,
			// jahrvon and bland stay as loaded, so changing a key needs deleteEintrag followed by
			// addEintrag.
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setMasse(item.getMasse());
			itemValue.setJahrbis(item.getJahrbis());

			// Setze Aenderungsdatum
			if (!Constants.CONFIG_SETSYSTEMAENDDAT
					&& item.getAenddat() != null) {
				// The caller's aenddat is kept only when CONFIG_SETSYSTEMAENDDAT is off and item
				// carries one.
				itemValue.setAenddat(item.getAenddat());
			} else {
				// In every other case the current system time is stored.
				itemValue.setAenddat(new Date());
			}

			// itemValue is already attached to sess by the load above. Its changes are written at
			// the latest by the flush below or by the commit.
			sess.update(itemValue);

			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				// Flushing here runs the SQL inside this try, so its errors are logged and
				// rethrown from this method.
				sess.flush();
			}

			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				// clear detaches every object in sess, including objects a caller loaded earlier
				// in the same session. Later changes to those objects are then no longer written.
				sess.clear();
			}

			log.info("Daten in Tabelle 'r3006' mit id " + item.getId()
					+ " erfolgreich gespeichert");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		log.debug("Methodenende");
	}

	/**
	 * addEintrag: Fuegt den uebergebenen Tabelleneintrag in die Tabelle r3006
	 * ein;
	 * 
	 * Die Session muss als Parameter uebergeben werden;
	 * 
	 * @param item
	 *            --- Objekt, das hinzugefuegt werden soll
	 * @param userObject
	 *            --- UserObject des aktuellen Benutzers
	 * @param sess
	 *            - Hibernate-Session
	 * @throws ParameterException
	 *             --- Parameter-Prüfungen funktionieren nicht
	 * @throws HibernateException
	 *             --- Hibernate-Fehler
	 * @throws Exception
	 *             --- Sonstige Fehler
	 */
	public void addEintrag(R3006Object item, UserObject userObject,
			Session sess) throws ParameterException, HibernateException,
			Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Pruefe Methodenparameter
		if (item == null || userObject == null || sess == null) {
			// Methodenparameter nicht korrekt
			log.warn("Methodenparameter item (" + item
					+ "), userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("
					+ item + "), userObject ("
					+ userObject + ") oder sess ("
					+ sess + ") nicht korrekt");
		}

		// Variablendeklarationen
		R3006Object itemValue = new R3006Object();

		try {
			log.info("Daten in Tabelle 'r3006' werden hinzugef\u00fcgt");

			// Schreibe die Daten aus dem uebergebenen Objekt in den neuen Eintrag
			itemValue.setId(item.getId());
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setMasse(item.getMasse());
			itemValue.setJahrbis(item.getJahrbis());

			// Setze Aenderungsdatum
			if (!Constants.CONFIG_SETSYSTEMAENDDAT
					&& item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}

			// The new copy is saved, not item itself, so item stays unattached to sess. Only id,
			// sortier, ktext, ltext, masse, jahrbis and aenddat reach the table.
			sess.save(itemValue);

			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}

			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				// Same effect as in saveEintrag: all objects of the shared session become
				// detached.
				sess.clear();
			}

			log.info("Daten in Tabelle 'r3006' erfolgreich hinzugef\u00fcgt");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		log.debug("Methodenende");
	}

	/**
	 * deleteEintrag: Loescht Eintrag mit der ID id aus der Tabelle r3006;
	 * 
	 * Die Session muss als Parameter uebergeben werden;
	 * 
	 * @param id
	 *            --- ID des Eintrags, das geloescht werden soll
	 * @param userObject
	 *            --- UserObject des aktuellen Benutzers
	 * @param sess
	 *            - Hibernate-Session
	 * @throws ParameterException
	 *             --- Parameter-Prüfungen funktionieren nicht
	 * @throws ApplicationException
	 *             --- Es existiert kein Eintrag mit der entsprechenden ID
	 * @throws HibernateException
	 *             --- Hibernate-Fehler
	 * @throws Exception
	 *             --- Sonstige Fehler
	 */
	public void deleteEintrag(R3006IdObject id, UserObject userObject,
			Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Pruefe Methodenparameter
		if (id == null || userObject == null || sess == null) {
			// Methodenparameter nicht korrekt
			log.warn("Methodenparameter id (" + id + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}

		// Variablendeklarationen
		R3006Object itemValue = null;

		try {
			// loadEintrag throws for a missing or hidden row, so sess.delete below never receives
			// null.
			log.info("Daten aus Tabelle 'r3006' mit id " + id + " werden gel\u00f6scht");

			// Lade zu loeschenden Eintrag
			itemValue = loadEintrag(id,
					userObject, sess);

			// Loesche Eintrag
			sess.delete(itemValue);

			// Flushing here makes a database error from the delete surface inside this try, not
			// first at commit.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}

			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten aus Tabelle 'r3006' mit id " + id
					+ " erfolgreich gel\u00f6scht");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		log.debug("Methodenende");
	}

	/**
	 * loadEintraege: Lade alle Tabelleneintraege von r3006 mit Bundesland '00'
	 * bzw. dem Bundesland des aktuellen Benutzers;
	 * 
	 * Die Session muss als Parameter uebergeben werden;
	 * 
	 * @param bland00
	 *            --- Eintraege mit Bundesland '00'
	 * @param blandUser
	 *            --- Eintraege mit dem Bundesland des aktuellen Benutzers
	 * @param userObject
	 *            --- UserObject des aktuellen Benutzers
	 * @param sess
	 *            - Hibernate-Session
	 * @return List mit allen Tabelleneintraegen
	 * @throws ParameterException
	 *             --- Parameter-Prüfungen funktionieren nicht
	 * @throws ApplicationException
	 *             --- Es existiert kein Eintrag mit der entsprechenden ID
	 * @throws HibernateException
	 *             --- Hibernate-Fehler
	 * @throws Exception
	 *             --- Sonstige Fehler
	 */
	public R3006Object[] loadEintraege(boolean bland00, boolean blandUser,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Pruefe Methodenparameter
		if (userObject == null || sess == null) {
			// Methodenparameter nicht korrekt
			log.warn("Methodenparameter userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;
		List result = null;
		R3006Object[] list = null;

		try {
			log.debug("Daten aus Tabelle 'r3006' mit Bland00 " + bland00
					+ " bzw. BlandUser " + blandUser + " werden geladen");

			criteria = sess.createCriteria(R3006Object.class);

			// Nur Daten, die der Benutzer sehen darf
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria,
					userObject);

			// Wenn bland00 == true, dann Eintraege mit Bundesland '00' oder ohne
			// Bundesland
			Criterion blandRestriction = null;
			if (bland00) {
				// Every restriction added to a Criteria is combined with AND. With neither flag
				// set only the permission filter applies. With both flags set a row has to satisfy
				// one of the two restrictions.
				blandRestriction = Restrictions.or(Restrictions.like("id.bland",
						"00"), Restrictions.isNull("id.bland"));
			}

			// Wenn blandUser == true, dann Eintraege mit dem Bundesland des
			// Benutzers; hat der Benutzer kein Bundesland, dann alle Eintraege
			// mit gesetztem Bundesland ausser '00'
			if (blandUser) {
				Criterion userRestriction = null;
				// A user with a land gets only the rows whose bland matches it through like.
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					userRestriction = Restrictions.like("id.bland", userObject
							.getLand());
				} else {
					// Without a land on the user, every row with a set bland other than "00" is
					// taken instead.
					userRestriction = Restrictions.and(Restrictions.not(
							Restrictions.like("id.bland",
									"00")),
							Restrictions.isNotNull("id.bland"));
				}
				blandRestriction = blandRestriction == null ? userRestriction
						: Restrictions.or(blandRestriction, userRestriction);
			}
			if (blandRestriction != null) {
				criteria.add(blandRestriction);
			}

			// Erstelle Order nach id.schl
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				// Without this flag the row order is whatever the database returns.
				criteria.addOrder(Order.asc("id.schl"));
			}

			result = criteria.list();

			if (result != null) {
				// criteria.list() yields an empty list for no rows, so the caller gets an empty
				// array here, not null.
				list = (R3006Object[]) result
						.toArray(new R3006Object[result.size()]);
			}

			log.debug("Daten aus Tabelle 'r3006' mit Bland00 " + bland00
					+ " bzw. BlandUser " + blandUser + " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		log.debug("R\u00fcckgabeparameter <- " + list);
		return list;
	}

	/**
	 * deleteEintraege: Loescht alle Tabelleneintraege von r3006 anhand der
	 * uebergebenen Parameter;
	 * 
	 * Die Session muss als Parameter uebergeben werden;
	 * 
	 * @param bland00
	 *            --- Lösche auch Eintrag mit Bundesland = '00'
	 * @param blandUser
	 *            --- Lösche auch Eintrag mit Bundesland = 'Bundesland des
	 *            aktuellen Benutzers'
	 * @param userObject
	 *            --- UserObject des aktuellen Benutzers
	 * @param sess
	 *            - Hibernate-Session
	 * @throws ParameterException
	 *             --- Parameter-Prüfungen funktionieren nicht
	 * @throws ApplicationException
	 *             --- Es existiert kein Eintrag mit der entsprechenden ID
	 * @throws HibernateException
	 *             --- Hibernate-Fehler
	 * @throws Exception
	 *             --- Sonstige Fehler
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Pruefe Methodenparameter
		if (userObject == null || sess == null) {
			// Methodenparameter nicht korrekt
			log.warn("Methodenparameter userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		// Variablendeklarationen
		R3006Object[] list = null;

		// With bland00 and blandUser both false, loadEintraege applies only the permission filter.
		// Every row the user may see is then deleted.
		try {
			// Lade die passenden Tabelleneintraege aus r3006 und loesche sie
			list = loadEintraege(bland00, blandUser, userObject, sess);

			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					if (list[i] != null && list[i].getId() != null) {
						log.info("Daten aus Tabelle 'r3006' mit id " + list[i].getId()
								+ " werden gel\u00f6scht");

						// Each row is reloaded and deleted on its own through deleteEintrag, using
						// only the id from the list. This keeps working after
						// CONFIG_HIBERNATE_SESSION_CLEAR has detached the listed objects. The
						// first failure stops the loop and propagates. Deletions already done stay
						// pending in the caller's transaction.
						deleteEintrag(list[i].getId(), userObject, sess);

						log.info("Daten aus Tabelle 'r3006' mit id " + list[i].getId()
								+ " erfolgreich gel\u00f6scht");
					}
				}
			}
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		log.debug("Methodenende");
	}

	/**
	 * loadEintraege: Lade alle Tabelleneintraege von r3006 mit den uebergebenen
	 * Parametern
	 * 
	 * Die Session muss als Parameter uebergeben werden
	 * 
	 * @param schl
	 *            --- Schluessel der Eintraege
	 * @param jahr
	 *            --- Jahr, in dem die Eintraege gueltig sind
	 * @param bland
	 *            --- Bundesland des aktuellen Benutzers
	 * @param userObject
	 *            --- UserObject des aktuellen Benutzers
	 * @param sess
	 *            --- Hibernate-Session
	 * @return List mit allen Tabelleneintraegen
	 * @throws ParameterException
	 *             --- Parameter-Prüfungen funktionieren nicht
	 * @throws ApplicationException
	 *             --- Es existiert kein Eintrag mit der entsprechenden ID
	 * @throws HibernateException
	 *             --- Hibernate-Fehler
	 * @throws Exception
	 *             --- Sonstige Fehler
	 */
	public R3006Object[] loadEintraege(String schl, String jahr, String bland,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Pruefe Methodenparameter userObject und sess
		if (userObject == null || sess == null) {
			// Methodenparameter nicht korrekt
			log.warn("Methodenparameter userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;
		List result = null;
		R3006Object[] list = null;

		try {
			log.debug("Daten aus Tabelle 'r3006' mit Schl " + schl
					+ " bzw. Jahr " + jahr + " bzw. Bland " + bland
					+ " werden geladen");

			criteria = sess.createCriteria(R3006Object.class);

			// Nur Daten, die der Benutzer sehen darf
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria,
					userObject);

			// Each empty parameter adds no restriction. With all three empty, every row the
			// permission filter lets through is returned.
			if (BasicFunktionBean.isNotEmpty(schl)) {
				// like without a MatchMode matches the value as given. A % or _ inside schl still
				// acts as an SQL wildcard.
				criteria.add(Restrictions.like("id.schl", schl));
			}

			if (BasicFunktionBean.isNotEmpty(jahr)) {
				// A row is in range when jahrvon <= jahr (or jahrvon is null) and jahrbis >= jahr
				// (or jahrbis is null). The database compares in the mapped column type.
				// filterEintraege compares the convertInt numbers instead.
				criteria.add(Restrictions.and(Restrictions.or(Restrictions.le(
						"id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")),
						Restrictions.or(Restrictions.ge("jahrbis", jahr),
								Restrictions.isNull("jahrbis"))));
			}

			if (BasicFunktionBean.isNotEmpty(bland)) {
				// The user's state rows are returned together with the general "00" rows and the
				// rows without a state.
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like(
						"id.bland", bland), Restrictions.like("id.bland",
						"00")), 
						Restrictions.isNull("id.bland")));
			}

			// Erstelle Order nach id.schl
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}

			result = criteria.list();

			if (result != null) {
				list = (R3006Object[]) result
						.toArray(new R3006Object[result.size()]);
			}

			log.debug("Daten aus Tabelle 'r3006' mit Schl " + schl
					+ " bzw. Jahr " + jahr + " bzw. Bland " + bland
					+ " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		log.debug("R\u00fcckgabeparameter <- " + list);
		return list;
	}

	/**
	 * filterEintraege: liefert den ersten Eintrag der Liste, der zu den
	 * uebergebenen Parametern passt
	 * 
	 * @param list
	 *            --- Liste mit den zu filternden Objekten
	 * @param schl
	 *            --- Schluessel
	 * @param jahr
	 *            --- Jahr
	 * @param bland
	 *            --- Bundesland
	 * @return gibt das erste passende Objekt zurück, sonst null
	 * @throws ParameterException
	 *             --- Parameter-Fehler
	 * @throws ApplicationException
	 *             --- Sonstiger Anwendungsfehler
	 * @throws Exception
	 *             --- Sonstige Fehler
	 */
	public R3006Object filterEintraege(R3006Object[] list,
			String schl, String jahr, String bland)
			throws ParameterException, ApplicationException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);

		// Pruefe Methodenparameter
		if (list == null) {
			// Methodenparameter nicht korrekt
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			// Only list is required. schl, jahr and bland may each be null or empty and then do
			// not restrict.
			throw new ParameterException("Methodenparameter list (" + list
					+ ") nicht korrekt");
		}

		// Variablendeklarationen
		R3006Object item = null;
		boolean isCorrect = false;

		// An empty array returns null, the same as when no entry matches.
		for (int i = 0; i < list.length; i++) {
			// Null entries and entries without an id are skipped. When schl, jahr and bland are
			// all empty no entry can match, so the method returns null even for a non-empty list.
			if (list[i] != null && list[i].getId() != null
					&& (BasicFunktionBean.isNotEmpty(schl)
							|| BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean
							.isNotEmpty(bland))) {
				// isCorrect starts true and each following check can only clear it. The order of
				// the three checks therefore does not change the result.
				isCorrect = true;

				// Wenn schl als Parameter uebergeben und (schl nicht identisch oder
				// empty), dann false
				if (isCorrect
						&& BasicFunktionBean.isNotEmpty(schl)
						&& (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl
								.equals(list[i].getId().getSchl()))) {
					// An entry with an empty schl never matches a given schl. The comparison is
					// exact and case-sensitive via equals.
					isCorrect = false;
				}

				// Wenn jahr als Parameter uebergeben und (jahr nicht innerhalb
				// Zeitspanne), dann false
				// Anmerkung: Wenn jahrbis als leer, dann offene Frist
				if (isCorrect
						&& BasicFunktionBean.isNotEmpty(jahr)
						&& (((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean
								.convertInt(jahr) < BasicFunktionBean
								.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean
								.isEmpty(list[i].getId().getJahrvon())) || ((!BasicFunktionBean
								.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean
								.convertInt(jahr) > BasicFunktionBean
								.convertInt(list[i].getJahrbis())) && !BasicFunktionBean
								.isEmpty(list[i].getJahrbis())))) {
					// Rejects on the year when a bound is set and jahr lies outside it, comparing
					// the convertInt values rather than the strings. A bound that is empty leaves
					// that side open. Example: jahrvon "2005" and jahrbis "2010" accept jahr
					// "2005" to "2010". They reject "2004" and "2011". With jahrbis empty, "2011"
					// is accepted.
					isCorrect = false;
				}

				// Wenn Bundesland als Parameter uebergeben und Bland nicht (empty,
				// identisch oder "00"), dann false
				if (isCorrect
						&& BasicFunktionBean.isNotEmpty(bland)
						&& (!BasicFunktionBean.isNotEmpty(list[i].getId().getBland())
								|| (!bland.equals(list[i].getId().getBland())
										&& !"00".equals(list[i]
												.getId().getBland())))
						&& !BasicFunktionBean
								.isEmpty(list[i].getId().getBland())) {
					// Rejects on the state only when the entry's bland is set, differs from the
					// given bland and is not "00". Example with bland "05": entries "05", "00" and
					// an empty bland pass, while "07" is rejected.
					isCorrect = false;
				}

				if (isCorrect) {
					// The first match in array order wins. With CONFIG_HIBERNATE_ORDER_LIST the
					// arrays from loadEintraege come sorted by id.schl, so reordering the list
					// changes which entry is returned.
					item = list[i];
					break;
				}
			}
		}

		log.debug("R\u00fcckgabeparameter <- " + item);
		return item;
	}
}
