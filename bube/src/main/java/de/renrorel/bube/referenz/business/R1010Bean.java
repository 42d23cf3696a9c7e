package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1010IdObject;
import de.renrorel.bube.referenz.object.R1010Object;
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
 * Business Objekt: Eintrag ermitteln, hinzufuegen, aendern, loeschen (Referenz-Tabelle 1010)
 * (Tabelle: <b>r1010</b>)
 */
public class R1010Bean implements Serializable {
	/**
	 * No instance state is kept, only static loggers. Every operation exists in two forms: one
	 * that opens, commits and closes its own session, and one that runs inside a session and
	 * transaction passed in by the caller. The second form lets several steps share one
	 * transaction.
	 */
	private static final long serialVersionUID = 6269481454973120854L;

	/** Logger */
	private static final Logger log = Logger.getLogger(R1010Bean.class);

	/** Datenbank-Logger */
	private static final Logger database = Logger.getLogger("database");

	/** Tabellenname */
	public static final String DATATABLE = "r1010";

	/**
	 * Methode zum Laden eines Eintrags (mit eigener Session- und Transaction-Behandlung)
	 *
	 * @param id ID des zu ermittelnden Eintrags
	 * @param userObject UserObject
	 *
	 * @exception ParameterException Parameter sind nicht korrekt
	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception Unerwarteter Fehler
	 *
	 * @return   R1010Object Gefundener Eintrag
	 */
	public R1010Object loadEintrag(R1010IdObject id, UserObject userObject)
	    throws ParameterException, HibernateException, Exception {
		// This checks id and userObject for null before any session is opened, so invalid
		// parameters never touch the database. It delegates to the session variant, commits on
		// success and rolls back on any exception.
		log.debug("Methodenbeginn");

		// Eingangsparameter protokollieren
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Parameter pruefen
		if (id != null && userObject != null) {
			// Session-Handling
			Session sess = null;
			Transaction trx = null;

			// R1010Object
			R1010Object item = null;

			// Session wird geoeffnet
			try {
				// Opening the session and beginning the transaction happen outside the main try. A
				// failure here is rethrown directly, without a rollback attempt.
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

			// ... jetzt erst wird die eigentliche Bean ausgefuehrt ...
			try {
				// Methode zum Laden des Eintrags wird ausgefuehrt
				item = loadEintrag(id, userObject, sess);

				// Transaction beenden
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					// Both branches commit the transaction begun above. The flag only chooses
					// whether it is reached through the session or through the handle kept in trx.
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}

				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				// The rollback runs before the finally closes the session. After a successful
				// rollback the original exception is rethrown unchanged.
				try {
					// Transaction abbrechen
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
					// Transaction abbrechen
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
				// Session wird geschlossen
				if (sess != null) {
					// The session is closed on success and on failure alike. The returned item
					// therefore belongs to no open session afterwards.
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}

			// Rueckgabe
			log.debug("Rückgabeparameter <- " + item);
		    return item;
		} else {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Methode zum Speichern eines Eintrags (mit eigener Session- und Transaction-Behandlung)
	 *
	 * @param item Zu speichernder Eintrag
	 * @param userObject UserObject
	 *
	 * @exception ParameterException Parameter sind nicht korrekt
	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception Unerwarteter Fehler
	 */
	public void saveEintrag(R1010Object item, UserObject userObject)
	    throws ParameterException, HibernateException, Exception {
		// This uses the same session and transaction handling as the loadEintrag wrapper: null
		// parameters raise ParameterException, then the work is delegated, committed or rolled
		// back, and the session is closed.
		log.debug("Methodenbeginn");

		// Eingangsparameter protokollieren
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Parameter pruefen
		if (item != null && userObject != null) {
			// Session-Handling
			Session sess = null;
			Transaction trx = null;

			// Session wird geoeffnet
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

			// ... jetzt erst wird die eigentliche Bean ausgefuehrt ...
			try {
				// Methode zum Speichern des Eintrags wird ausgefuehrt
				saveEintrag(item, userObject, sess);

				// Transaction beenden
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}

				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				try {
					// Transaction abbrechen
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
					// Transaction abbrechen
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
				// Session wird geschlossen
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
		} else {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}

		log.debug("Methodenende");
	}

	/**
	 * Methode zum Hinzufuegen eines Eintrags (mit eigener Session- und Transaction-Behandlung)
	 *
	 * @param item Zu speichernder Eintrag
	 * @param userObject UserObject
	 *
	 * @exception ParameterException Parameter sind nicht korrekt
	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception Unerwarteter Fehler
	 */
	public void addEintrag(R1010Object item, UserObject userObject)
	    throws ParameterException, HibernateException, Exception {
		// This uses the same session and transaction handling as the loadEintrag wrapper. Any key
		// conflict left by the INSERT surfaces no later than the commit here and leads to a
		// rollback.
		log.debug("Methodenbeginn");

		// Eingangsparameter protokollieren
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Parameter pruefen
		if (item != null && userObject != null) {
			// Session-Handling
			Session sess = null;
			Transaction trx = null;

			// Session wird geoeffnet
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

			// ... jetzt erst wird die eigentliche Bean ausgefuehrt ...
			try {
				// Methode zum Hinzufuegen des Eintrags wird ausgefuehrt
				addEintrag(item, userObject, sess);

				// Transaction beenden
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}

				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				try {
					// Transaction abbrechen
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
					// Transaction abbrechen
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
				// Session wird geschlossen
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
		} else {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}

		log.debug("Methodenende");
	}

	/**
	 * Methode zum Löschen eines Eintrags (mit eigener Session- und Transaction-Behandlung)
	 *
	 * @param id ID des zu loeschenden Eintrags
	 * @param userObject UserObject
	 *
	 * @exception ParameterException Parameter sind nicht korrekt
	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception Unerwarteter Fehler
	 */
	public void deleteEintrag(R1010IdObject id, UserObject userObject)
	    throws ParameterException, HibernateException, Exception {
		// This uses the same session and transaction handling as the loadEintrag wrapper. A
		// missing or invisible id rolls back and rethrows the ApplicationException.
		log.debug("Methodenbeginn");

		// Eingangsparameter protokollieren
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Parameter pruefen
		if (id != null && userObject != null) {
			// Session-Handling
			Session sess = null;
			Transaction trx = null;

			// Session wird geoeffnet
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

			// ... jetzt erst wird die eigentliche Bean ausgefuehrt ...
			try {
				// Methode zum Loeschen des Eintrags wird ausgefuehrt
				deleteEintrag(id, userObject, sess);

				// Transaction beenden
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}

				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				try {
					// Transaction abbrechen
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
					// Transaction abbrechen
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
				// Session wird geschlossen
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
		} else {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}

		log.debug("Methodenende");
	}

	/**
	 * Methode zum Laden der Schluesselnummern (die nach Bundesland, z.B. sinnvoll für Suche in Gruppe)
	 * (mit eigener Session- und Transaction-Behandlung)
	 *
	 * @param bland00 nur Eintraege mit Bundesland '00' oder ohne Bundesland
	 * @param blandUser nur Eintraege zum Bundesland des Users
	 * @param userObject UserObject
	 *
	 * @exception ParameterException Parameter sind nicht korrekt
	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception Unerwarteter Fehler
	 *
	 * @return   R1010Object[] Gefundene Eintraege
	 */
	public R1010Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject)
	    throws ParameterException, HibernateException, Exception {
		// This uses the same session and transaction handling as the loadEintrag wrapper. The read
		// runs in its own transaction, which is committed even though nothing is changed.
		log.debug("Methodenbeginn");

		// Eingangsparameter protokollieren
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Parameter pruefen
		if (userObject != null) {
			// Session-Handling
			Session sess = null;
			Transaction trx = null;

			// R1010Object-Liste allg.
			R1010Object[] list = null;

			// Session wird geoeffnet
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

			// ... jetzt erst wird die eigentliche Bean ausgefuehrt ...
			try {
				// Methode zum Laden der Daten wird ausgefuehrt
				list = loadEintraege(bland00, blandUser, userObject, sess);

				// Transaction beenden
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}

				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				try {
					// Transaction abbrechen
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
					// Transaction abbrechen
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
				// Session wird geschlossen
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}

			// Rueckgabe
			log.debug("Rückgabeparameter <- " + list);
		    return list;
		} else {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Methode zum Löschen der Eintraege (mit eigener Session- und Transaction-Behandlung)
	 *
	 * @param bland00 nur Eintraege mit Bundesland '00' oder ohne Bundesland
	 * @param blandUser nur Eintraege zum Bundesland des Users
	 * @param userObject UserObject
	 *
	 * @exception ParameterException Parameter sind nicht korrekt
	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception Unerwarteter Fehler
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject)
	    throws ParameterException, HibernateException, Exception {
		// This uses the same session and transaction handling as the loadEintrag wrapper. All
		// deletions for the given flags commit together or not at all.
		log.debug("Methodenbeginn");

		// Eingangsparameter protokollieren
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Parameter pruefen
		if (userObject != null) {
			// Session-Handling
			Session sess = null;
			Transaction trx = null;

			// Session wird geoeffnet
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

			// ... jetzt erst wird die eigentliche Bean ausgefuehrt ...
			try {
				// Methode zum Loeschen der Eintraege wird ausgefuehrt
				deleteEintraege(bland00, blandUser, userObject, sess);

				// Transaction beenden
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}

				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				try {
					// Transaction abbrechen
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
					// Transaction abbrechen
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
				// Session wird geschlossen
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
		} else {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}

		log.debug("Methodenende");
	}

	/**
	 * Methode zum Laden der Schlüsselnummern (die geltenden Einträge nach Bundesland, z.B. sinnvoll für Suche in Gruppe)
	 * (mit eigener Session- und Transaction-Behandlung)
	 *
	 * @param schl Schluessel
	 * @param jahr Jahr
	 * @param bland Bundesland
	 * @param userObject UserObject
	 *
	 * @exception ParameterException Parameter sind nicht korrekt
	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception Unerwarteter Fehler
	 *
	 * @return   R1010Object[] Gefundene Eintraege
	 */
	public R1010Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject)
	    throws ParameterException, HibernateException, Exception {
		// This uses the same session and transaction handling as the loadEintrag wrapper. The
		// returned entries belong to no open session once it is closed.
		log.debug("Methodenbeginn");

		// Eingangsparameter protokollieren
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Parameter pruefen
		if (userObject != null) {
			// Session-Handling
			Session sess = null;
			Transaction trx = null;

			// R1010Object-Liste allg.
			R1010Object[] list = null;

			// Session wird geoeffnet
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

			// ... jetzt erst wird die eigentliche Bean ausgefuehrt ...
			try {
				// Methode zum Laden der Daten wird ausgefuehrt
				list = loadEintraege(schl, jahr, bland, userObject, sess);

				// Transaction beenden
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}

				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				try {
					// Transaction abbrechen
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
					// Transaction abbrechen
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
				// Session wird geschlossen
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}

			// Rueckgabe
			log.debug("Rückgabeparameter <- " + list);
		    return list;
		} else {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
	}

	// -------------------------------------------------------------------------

	/**
	 * Methode zum Laden eines Eintrags (mit uebergebener Session)
	 *
	 * @param id ID des zu ermittelnden Eintrags
	 * @param userObject UserObject
	 * @param sess Session (mit aktueller Transaction)
	 *
	 * @exception ParameterException Parameter sind nicht korrekt
	 * @exception ApplicationException Anwendungsfehler (im wesentlichen nicht gefundener Datensatz)
	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception Unerwarteter Fehler
	 *
	 * @return   R1010Object Gefundener Eintrag
	 */
	public R1010Object loadEintrag(R1010IdObject id, UserObject userObject, Session sess)
	    throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");

		// Eingangsparameter protokollieren
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Parameter pruefen
		if (id != null && userObject != null && sess != null) {
			// Criteria
			Criteria criteria = null;

			// R1010Object
			R1010Object item = null;

			// ... jetzt erst wird die eigentliche Bean ausgefuehrt ...
			try {
				// Daten aus Datenbank laden
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");
				
				// Criteria fuer R1010Object aufbauen
				criteria = sess.createCriteria(R1010Object.class);

				// evtl. noetige Restrictions aufbauen
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				// The restriction is on the whole composite id. It is added after
				// whereReferenzDaten, so a row that those restrictions exclude is reported exactly
				// like a row that does not exist. If more than one row matches, uniqueResult
				// throws a HibernateException.
				criteria.add(Restrictions.idEq(id));

				// Datensatz
				item = (R1010Object)criteria.uniqueResult();

				// Ergebnis pruefen, evtl. Fehler ausloesen
				if (item == null || !id.equals(item.getId())) {
					// Because this throws, the method never returns a null item. saveEintrag and
					// deleteEintrag load through here, so they reject ids that are absent or not
					// visible under whereReferenzDaten.
					log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
					throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
				}
				
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			// Rueckgabe
			log.debug("Rückgabeparameter <- " + item);
		    return item;
		} else {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Methode zum Speichern eines Eintrags (mit uebergebener Session)
	 *
	 * @param item Zu speichernder Eintrag
	 * @param userObject UserObject
	 * @param sess Session (mit aktueller Transaction)
	 *
	 * @exception ParameterException Parameter sind nicht korrekt
	 * @exception ApplicationException Anwendungsfehler (im wesentlichen nicht gefundener Datensatz)
	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception Unerwarteter Fehler
	 */
	public void saveEintrag(R1010Object item, UserObject userObject, Session sess)
	    throws ParameterException, ApplicationException, HibernateException, Exception {
		// The existing row is loaded through loadEintrag, with its visibility restrictions, and
		// only Sortier, Ktext, Ltext, Jahrbis and Aenddat are copied onto it. The key fields of
		// item are used only to find the row, so a changed key cannot be saved this way and needs
		// a delete followed by an add. A missing row raises ApplicationException.
		log.debug("Methodenbeginn");

		// Eingangsparameter protokollieren
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Parameter pruefen
		if (item != null && userObject != null && sess != null) {
			// R1010Object-Object
			R1010Object itemValue = null;

			// ... jetzt erst wird die eigentliche Bean ausgefuehrt ...
			try {
				// Daten in Datenbank speichern
				log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");

				// R1010Object ermitteln/pruefen
				itemValue = loadEintrag(item.getId(), userObject, sess);

				if (itemValue == null) {
					log.warn("Daten in Tabelle '" + DATATABLE+ "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				}
				
				// Werte setzen

				// Spalte 'Sortier'
				itemValue.setSortier(item.getSortier());

				// Spalte 'Ktext'
				itemValue.setKtext(item.getKtext());

				// Spalte 'Ltext'
				itemValue.setLtext(item.getLtext());

				// Spalte 'Jahrbis'
				itemValue.setJahrbis(item.getJahrbis());

				// Spalte 'Aenddat'
				if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
					// The system time is stored when CONFIG_SETSYSTEMAENDDAT is set or the caller
					// gave no Aenddat. Only when the flag is off and a date was supplied is the
					// caller's value kept.
					itemValue.setAenddat(new Date());
				} else {
					itemValue.setAenddat(item.getAenddat());
				}

				// Speichern durchfuehren
				sess.update(itemValue);

				// Flushing sends the UPDATE now, so database errors arise inside this try and are
				// logged here. With the flag off, they only appear at commit, in whichever code
				// owns the transaction.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}

				// Clearing detaches every object in the session, including objects the caller
				// loaded earlier in the same session. Changes made to them afterwards are no
				// longer tracked.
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
		} else {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		log.debug("Methodenende");
	}

	/**
	 * Methode zum Hinzufuegen eines Eintrags (mit uebergebener Session)
	 *
	 * @param item Zu speichernder Eintrag
	 * @param userObject UserObject
	 * @param sess Session (mit aktueller Transaction)
	 *
	 * @exception ParameterException Parameter sind nicht korrekt
	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception Unerwarteter Fehler
	 */
	public void addEintrag(R1010Object item, UserObject userObject, Session sess)
	    throws ParameterException, HibernateException, Exception {
		// The fields are copied into a fresh object, so the caller's item itself never becomes
		// attached to the session. All columns, including the key, come from item. No existence
		// check is made, so an existing key is left for the database to reject when the INSERT is
		// flushed or committed.
		log.debug("Methodenbeginn");

		// Eingangsparameter protokollieren
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Parameter pruefen
		if (item != null && userObject != null && sess != null) {
			// R1010Object
			R1010Object itemValue = new R1010Object();

			// ... jetzt erst wird die eigentliche Bean ausgefuehrt ...
			try {
				// Daten in Datenbank speichern
				log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");

				// Werte setzen

				// Spalte 'Id'
				itemValue.setId(item.getId());

				// Spalte 'Sortier'
				itemValue.setSortier(item.getSortier());

				// Spalte 'Ktext'
				itemValue.setKtext(item.getKtext());

				// Spalte 'Ltext'
				itemValue.setLtext(item.getLtext());

				// Spalte 'Jahrbis'
				itemValue.setJahrbis(item.getJahrbis());

				// Spalte 'Aenddat'
				if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
					// This follows the same Aenddat rule as saveEintrag: the system time is used
					// unless the flag is off and a date was supplied.
					itemValue.setAenddat(new Date());
				} else {
					itemValue.setAenddat(item.getAenddat());
				}

				// Einfuegen durchfuehren
				sess.save(itemValue);

				// With flushing off, the INSERT and any key conflict surface only at commit, in
				// the wrapper or caller that owns the transaction.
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
		} else {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		log.debug("Methodenende");
	}

	/**
	 * Methode zum Löschen eines Eintrags (mit uebergebener Session)
	 *
	 * @param id ID des zu loeschenden Eintrags
	 * @param userObject UserObject
	 * @param sess Session (mit aktueller Transaction)
	 *
	 * @exception ParameterException Parameter sind nicht korrekt
	 * @exception ApplicationException Anwendungsfehler (im wesentlichen nicht gefundener Datensatz)
	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception Unerwarteter Fehler
	 */
	public void deleteEintrag(R1010IdObject id, UserObject userObject, Session sess)
	    throws ParameterException, ApplicationException, HibernateException, Exception {
		// The row is loaded first, so an id that is absent or excluded by whereReferenzDaten
		// raises ApplicationException rather than passing silently. sess.delete then receives an
		// instance that belongs to this session.
		log.debug("Methodenbeginn");

		// Eingangsparameter protokollieren
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Parameter pruefen
		if (id != null && userObject != null && sess != null) {
			// R1010Object-Object
			R1010Object itemValue = null;

			// ... jetzt erst wird die eigentliche Bean ausgefuehrt ...
			try {
				// Daten aus Datenbank loeschen
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");

				// R1010Object ermitteln/pruefen
				itemValue = loadEintrag(id, userObject, sess);

				// Loeschen durchfuehren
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
		} else {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		log.debug("Methodenende");
	}

	/**
	 * Methode zum Laden der Eintraege (mit uebergebener Session)
	 *
	 * @param bland00 nur Eintraege mit Bundesland '00' oder ohne Bundesland
	 * @param blandUser nur Eintraege zum Bundesland des Users
	 * @param userObject UserObject
	 * @param sess Session (mit aktueller Transaction)
	 *
	 * @exception ParameterException Parameter sind nicht korrekt
	 * @exception ApplicationException Anwendungsfehler (im wesentlichen nicht gefundener Datensatz)
	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception Unerwarteter Fehler
	 *
	 * @return   R1010Object[] Geladene Eintraege
	 */
	public R1010Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
	    throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");

		// Eingangsparameter protokollieren
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Parameter pruefen
		if (userObject != null && sess != null) {
			// Criteria
			Criteria criteria = null;
			List result = null;
			
			// R1010Object-Liste allg.
			R1010Object[] list = null;

			// ... jetzt erst wird die eigentliche Bean ausgefuehrt ...
			try {
				// Daten aus Datenbank laden
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");

				// Criteria fuer Object aufbauen
				criteria = sess.createCriteria(R1010Object.class);

				// evtl. noetige Restrictions aufbauen
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				
				Disjunction blandOr = Restrictions.disjunction();
				// A like without wildcards acts as equality here. Only rows whose bland is '00' or
				// null remain.
				if (bland00) {
					blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
				}
				
				// This is combined with the bland00 restriction by OR. If both flags are set, rows
				// meeting either condition are returned.
				if (blandUser) {
					if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
						// The user's land is used as a like pattern, so any '%' or '_' in it would
						// widen the match.
						blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
					} else {
						// With no land on the user, the restriction keeps every row tied to a
						// specific Bundesland, meaning bland is neither '00' nor null.
						blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
					}
				}
				if (bland00 || blandUser) criteria.add(blandOr);
				
				// Reihenfolge
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					// Without CONFIG_HIBERNATE_ORDER_LIST, rows come back in whatever order the
					// database returns them. That matters wherever the first matching entry is
					// taken, as in filterEintraege.
					criteria.addOrder(Order.asc("id.schl"));
				}

				// Datensaetze
				result = criteria.list();

				// Ergebnis in Liste uebertragen
				if (result != null) {
					// No rows produce an empty array, not null.
					list = (R1010Object[])result.toArray(new R1010Object[result.size()]);
				}
				
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			// Rueckgabe
			log.debug("Rückgabeparameter <- " + list);
		    return list;
		} else {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Methode zum Löschen der Eintraege (mit uebergebener Session)
	 *
	 * @param bland00 nur Eintraege mit Bundesland '00' oder ohne Bundesland
	 * @param blandUser nur Eintraege zum Bundesland des Users
	 * @param userObject UserObject
	 * @param sess Session (mit aktueller Transaction)
	 *
	 * @exception ParameterException Parameter sind nicht korrekt
	 * @exception ApplicationException Anwendungsfehler (im wesentlichen nicht gefundener Datensatz)
	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception Unerwarteter Fehler
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
	    throws ParameterException, ApplicationException, HibernateException, Exception {
		// This deletes, one by one, exactly the set loadEintraege returns for the same flags. With
		// both flags false, that is every row whereReferenzDaten allows. Called through the
		// own-session wrapper, a failure on any entry rolls back all deletions made so far.
		log.debug("Methodenbeginn");

		// Eingangsparameter protokollieren
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Parameter pruefen
		if (userObject != null && sess != null) {
			// R1010Object-Liste allg.
			R1010Object[] list = null;

			// ... jetzt erst wird die eigentliche Bean ausgefuehrt ...
			try {
				// Daten aus Datenbank laden
				list = loadEintraege(bland00, blandUser, userObject, sess);

				// Eintraege loeschen
				if (list != null) {
					for (int i = 0; i < list.length; i++) {
						// Entries without an id are skipped rather than passed to deleteEintrag,
						// which would reject a null id.
						if (list[i] != null && list[i].getId() != null) {
							log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gelöscht");

							// deleteEintrag reloads each entry by id. A session clear after an
							// earlier deletion therefore does not stop the remaining array entries
							// from being deleted.
							deleteEintrag(list[i].getId(), userObject, sess);

							log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " erfolgreich gelöscht");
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
		} else {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		log.debug("Methodenende");
	}

	/**
	 * Methode zum Laden der Schlüsselnummern (die geltenden Einträge nach Bundesland, z.B. sinnvoll für Suche in Gruppe)
	 * (mit uebergebener Session)
	 *
	 * @param schl Schluessel
	 * @param jahr Jahr
	 * @param bland Bundesland
	 * @param userObject UserObject
	 * @param sess Session (mit aktueller Transaction)
	 *
	 * @exception ParameterException Parameter sind nicht korrekt
	 * @exception ApplicationException Anwendungsfehler (im wesentlichen nicht gefundener Datensatz)
	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception Unerwarteter Fehler
	 *
	 * @return   R1010Object[] Geladene Eintraege
	 */
	public R1010Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess)
	    throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");

		// Eingangsparameter protokollieren
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Parameter pruefen
		if (userObject != null && sess != null) {
			// Criteria
			Criteria criteria = null;
			List result = null;
			
			// R1010Object-Liste allg.
			R1010Object[] list = null;

			// ... jetzt erst wird die eigentliche Bean ausgefuehrt ...
			try {
				// Daten aus Datenbank laden
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");

				// Criteria fuer R1010Object aufbauen
				criteria = sess.createCriteria(R1010Object.class);

				// evtl. noetige Restrictions aufbauen
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				
				// An empty schl adds no restriction. The same holds for jahr and bland below, so
				// with all three empty only the whereReferenzDaten restrictions apply.
				if (BasicFunktionBean.isNotEmpty(schl)) {
					criteria.add(Restrictions.like("id.schl", schl));
				}
				
				if (BasicFunktionBean.isNotEmpty(jahr)) {
					// A null jahrvon means no lower bound and a null jahrbis means no upper bound.
					// Example: jahr "2003" matches jahrvon "2000" with jahrbis "2005", and also a
					// row where both are null. jahr is bound as a String, so the database compares
					// it according to the column's type, unlike filterEintraege, which uses
					// convertInt.
					criteria.add(Restrictions.and(
									Restrictions.or(Restrictions.le("id.jahrvon", jahr),Restrictions.isNull("id.jahrvon")),
									Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))
								));
				}
				
				if (BasicFunktionBean.isNotEmpty(bland)) {
					// A row matches if its bland equals the given value, is '00', or is null. A
					// search for one Bundesland therefore also returns the general entries.
					criteria.add(Restrictions.or(
									Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")),
									Restrictions.isNull("id.bland")
								));
				}
				
				// Reihenfolge
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}

				// Datensaetze
				result = criteria.list();

				// Ergebnis in Liste uebertragen
				if (result != null) {
					list = (R1010Object[])result.toArray(new R1010Object[result.size()]);
				}
				
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			// Rueckgabe
			log.debug("Rückgabeparameter <- " + list);
		    return list;
		} else {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Filtert aus Liste von R1010 den zum Schluessel Gültigen
	 *
	 * @param list Liste der Eintraege
	 * @param schl Schluessel
	 * @param jahr Jahr
	 * @param bland Bundesland
	 *
	 * @exception ParameterException Parameter nicht korrekt
	 * @exception ApplicationException Anwendungsfehler
	 * @exception Exception Unerwarteter Fehler
	 *
	 * @return Eintrag fuer Schluessel
	 */
	public R1010Object filterEintraege(R1010Object[] list, String schl, String jahr, String bland)
	    throws ParameterException, ApplicationException, Exception {
		// This works purely in memory on an already loaded array, typically the result of
		// loadEintraege, and makes no database access. A null list raises ParameterException. Null
		// elements and elements without id are skipped, and null is returned when nothing matches.
		log.debug("Methodenbeginn");
		
		// Eingangsparameter protokollieren
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		
		// Parameter pruefen
		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}
		
		// Rueckgabeobjekt (Fundstelle)
		R1010Object item = null;
		boolean isCorrect = false;

		for (int i = 0; i < list.length; i++) {
			// An entry is only examined when at least one of schl, jahr and bland is non-empty.
			// With all three empty nothing can match and null is returned. Otherwise the first
			// entry in array order that passes every given check wins, so the order of list
			// decides between several valid entries.
			if (list[i] != null && list[i].getId() != null && (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
				isCorrect = true;
				
				// Vergleich Parameter - R1010Object
				if (isCorrect && BasicFunktionBean.isNotEmpty(schl) && (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl()))) {
					isCorrect = false;
				}

				// Years are converted with convertInt and compared as numbers. If isEmpty and
				// isNotEmpty are opposites, each half reduces to "bound present and jahr outside
				// it", so an empty jahrvon or jahrbis leaves that side open. Example: jahrvon
				// "2000" and jahrbis "2004" accept jahr "2000" through "2004" and reject "2005".
				if (isCorrect && BasicFunktionBean.isNotEmpty(jahr) && 
						( ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())) ||
						  ((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis()) )
						)
					) {
					isCorrect = false;
				}

				// Vergleich Bundesland (auch '00' gilt als passend)
				if (isCorrect && BasicFunktionBean.isNotEmpty(bland) && (!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()))) && !BasicFunktionBean.isEmpty(list[i].getId().getBland()) ) {
					isCorrect = false;
				}
				
				if (isCorrect) {
					item = list[i];
					break;
				}
			}
		}
		
		// Ergebnis
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}
}
