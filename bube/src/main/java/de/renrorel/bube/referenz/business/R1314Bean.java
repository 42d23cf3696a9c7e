package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1314IdObject;
import de.renrorel.bube.referenz.object.R1314Object;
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

/** Zugriffsklasse für die Tabelle r1314 */
public class R1314Bean implements Serializable {

	/**
	 * All fields are static, so instances carry no state. Each operation exists twice: once with
	 * its own session and transaction, and once working in a caller's session, where several calls
	 * can share one transaction.
	 */
	private static final long serialVersionUID = 8202951610336716049L;

	
	/** Der Logger zu dieser Klasse */
	private static final Logger log = Logger.getLogger(R1314Bean.class);
	
	/** Der Datenbank-Logger */
	private static final Logger database = Logger.getLogger("database");
	

	/** Name der Datenbanktabelle */
	public static final String DATATABLE = "r1314";

	

	/**
	 * Laedt einen Datensatz aus der Tabelle r1314.
	 * Es wird eine einzelne Transaktion geoeffnet, so dass bei einem Fehler nur
	 * das Laden des übergebenen Objektes betroffen ist und kein anderes.
	 * @param id ID des gesuchten R1314-Objektes
	 * @param userObject Userobjekt, auf dessen Grundlage entschieden wird,
	 *                   ob das R1314-Objekt geladen werden darf
	 * @return R1314-Objekt zur angegebenen ID
	 * @exception ParameterException es wurde kein oder kein korrektes ID-Objekt angegeben 
	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception alle anderen Fehler  
	 */
	public R1314Object loadEintrag(R1314IdObject id, UserObject userObject) 
	throws ParameterException, HibernateException, Exception {
		// This opens its own session and transaction around the session-taking overload. It
		// commits on success, rolls back on any exception and always closes the session. The
		// overload itself never commits or closes.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		if (id == null || userObject == null) {

			log.warn("Methodenparameter id (" + id 
						+ ") oder userObject (" + userObject 
						+ ") nicht korrekt");
			
			throw new ParameterException("Methodenparameter id (" + id 
											+ ") oder userObject (" + userObject 
											+ ") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;

		R1314Object item = null;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();

		} catch (HibernateException e) {
			// HibernateException is caught before Exception because it is a subclass. Hibernate
			// errors go to the database logger and everything else to the class logger; both are
			// rethrown unchanged.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			item = loadEintrag(id, userObject, sess);

			// CONFIG_HIBERNATE_SESSION_GETTRANSACTION decides whether the transaction bound to the
			// session or the trx returned by beginTransaction is committed. The rollback branches
			// make the same choice, so the two must stay in step.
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
				// If the rollback itself throws, that exception propagates in place of the
				// original one. The original then remains only in the log line above.
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			// This is reached only after a rollback that did not throw, and the original exception
			// is rethrown.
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
			// The session is closed on every path. If close throws, that exception replaces the
			// return value or the exception already in flight.
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}
	

	/**
	 * Speichert Daten in der Tabelle r1314 ab.
	 * Es wird eine einzelne Transaktion geoeffnet, so dass bei einem Fehler nur
	 * das Speichern des übergebenen Objektes betroffen ist und kein anderes.
	 * @param item zu speicherndes R1314Object
	 * @param userObject Userobjekt, auf dessen Grundlage entschieden wird,
	 *                   ob das R1314-Objekt gespeichert werden darf
	 * @exception ParameterException es wurde kein oder kein 
	 *            korrektes R1314-Objekt angegeben 
	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception alle anderen Fehler  
	 */
	public void saveEintrag(R1314Object item, UserObject userObject) 
	throws ParameterException, HibernateException, Exception {
		// The same transaction pattern as loadEintrag(id, userObject): one transaction per call,
		// rolled back as a whole on failure.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (item == null || userObject == null) {
			
			log.warn("Methodenparameter item (" + item 
						+ ") oder userObject (" + userObject 
						+ ") nicht korrekt");	
			
			throw new ParameterException("Methodenparameter item (" + item 
											+ ") oder userObject (" + userObject 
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
	 * Fuegt Daten in der Tabelle r1314 ein.
	 * Es wird eine einzelne Transaktion geoeffnet, so dass bei einem Fehler nur
	 * das Hinzufuegen des übergebenen Objektes betroffen ist und kein anderes.
	 * @param item zu einzufuegendes R1314Object
	 * @param userObject Userobjekt, auf dessen Grundlage entschieden wird,
	 *                   ob das R1314-Objekt eingefügt werden darf
	 * @exception ParameterException es wurde kein oder kein 
	 *            korrektes R1314-Objekt angegeben 
	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception alle anderen Fehler  
	 */
	public void addEintrag(R1314Object item, UserObject userObject) 
	throws ParameterException, HibernateException, Exception {
		// The same transaction pattern as loadEintrag(id, userObject).
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (item == null || userObject == null) {
			
			log.warn("Methodenparameter item (" + item 
						+ ") oder userObject (" + userObject 
						+ ") nicht korrekt");

			throw new ParameterException("Methodenparameter item (" + item 
											+ ") oder userObject (" + userObject 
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
	 * Loescht einen Datensatz aus der Tabelle r1314.
	 * Es wird eine einzelne Transaktion geoeffnet, so dass bei einem Fehler nur
	 * das Löschen des übergebenen Objektes betroffen ist und kein anderes.
	 * @param id ID des zu löschenden R1314-Objektes
	 * @param userObject Userobjekt, auf dessen Grundlage entschieden wird,
	 *                   ob das R1314-Objekt gelöscht werden darf
	 * @exception ParameterException es wurde kein oder kein korrektes ID-Objekt angegeben
	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception alle anderen Fehler  
	 */
	public void deleteEintrag(R1314IdObject id, UserObject userObject) 
	throws ParameterException, HibernateException, Exception {
		// The same transaction pattern as loadEintrag(id, userObject).
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
	
		if (id == null || userObject == null) {
			
			log.warn("Methodenparameter id (" + id 
						+ ") oder userObject (" + userObject 
						+ ") nicht korrekt");

			throw new ParameterException("Methodenparameter id (" + id 
											+ ") oder userObject ("
											+ userObject 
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
	 * Laedt alle Datensaetze im Zusammenhang auf die Bundeslaender-Spalte
	 * aus der Tabelle r1314.
	 * Es wird eine einzelne Transaktion geoeffnet, so dass bei einem Fehler nur
	 * das Laden der übergebenen Objekte betroffen ist und kein anderes.
	 * @param bland00 die Bundeslaenderspalte darf "00" enthalten
	 * @param blandUser die Bundesländerspalte entspricht dem Land, das vom 
	 *        übergebenen UserObject gehalten wird
	 * @param userObject Userobjekt, auf dessen Grundlage entschieden wird,
	 *                   ob das R1314-Objekt geladen werden darf
	 * @return Array mit den R1314-Objekten im Zusammenhang auf die
	 *         Bundeslaender-Spalte,
	 *         wenn keine Daten vorhanden sind,
	 *         ein leeres Array
	 * @exception ParameterException falls userObject nicht gesetzt
	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception alle anderen Fehler  
	 */
	public R1314Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) 
	throws ParameterException, HibernateException, Exception {
		// The same transaction pattern as loadEintrag(id, userObject). The array is read inside
		// the transaction and returned after the session is closed.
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

		R1314Object[] list = null;
		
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
	 * Loescht alle Datensaetze im Zusammenhang auf die Bundeslaender-Spalte
	 * aus der Tabelle r1314.
	 * Es wird eine einzelne Transaktion geoeffnet, so dass bei einem Fehler nur
	 * das Löschen der übergebenen Objekte betroffen ist und kein anderes.
	 * @param bland00 die Bundeslaenderspalte darf "00" enthalten
	 * @param blandUser die Bundesländerspalte entspricht dem Land, das vom 
	 *        übergebenen UserObject gehalten wird
	 * @param userObject Userobjekt, auf dessen Grundlage entschieden wird,
	 *                   ob das R1314-Objekt gelöscht werden darf
	 * @exception ParameterException falls userObject nicht gesetzt
	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception alle anderen Fehler  
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) 
	throws ParameterException, HibernateException, Exception {
		// The same transaction pattern. Every row matched by the filter is deleted in one
		// transaction, so either all of them go or none.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject == null) {
			
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");

			throw new ParameterException("Methodenparameter userObject (" + userObject 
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
	 * Laedt alle Datensaetze im Zusammenhang auf Schluessel, 
	 * Jahresauswahl und Bundesland aus der Tabelle r1314.
	 * Es wird eine einzelne Transaktion geoeffnet, so dass bei einem Fehler nur
	 * das Laden der uebergebenen Objekte betroffen ist und kein anderes.
	 * @param schl Schluessel
	 * @param jahr Jahr zum Angeben, dass nur r1314-Objekte mit passenden
	 *             Jahr-Attributen geladen werden sollen;
	 *             ist es leer, wird die Spalte nicht beruecksichtigt
	 * @param bland Bundesland zum Angeben, dass nur r1314-Objekte mit passenden
	 *              bland-Attributen geladen werden sollen;
	 *              ist es leer, wird die Spalte nicht beruecksichtigt
	 * @param userObject Userobjekt, auf dessen Grundlage entschieden wird,
	 *                   ob das R1314-Objekt geladen werden darf
	 * @return Array mit den R1314-Objekten im Zusammenhang auf Schluessel
	 *         Jahresauswahl und Bundesland,
	 *         wenn keine Daten vorhanden sind,
	 *         ein leeres Array
	 * @exception ParameterException falls userObject nicht gesetzt
 	 * @exception HibernateException Hibernate-Fehler
	 * @exception Exception alle anderen Fehler
	 */
	public R1314Object[] loadEintraege(String schl, String jahr, String bland, 
										UserObject userObject) 
	throws ParameterException, HibernateException, Exception {
			
		// The same transaction pattern as loadEintrag(id, userObject).
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject == null) {
		
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			
			throw new ParameterException("Methodenparameter userObject (" + userObject 
											+ ") nicht korrekt");
		}
		
		Session sess = null; 
		Transaction trx = null;

		R1314Object[] list = null;
		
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
	 * Laedt einen Datensatz aus der Tabelle r1314.
	 * @param id ID des gesuchten R1314-Objektes
	 * @param userObject Userobjekt, auf dessen Grundlage entschieden wird,
	 *                   ob das R1314-Objekt geladen werden darf
	 * @param sess aktuelle Hibernatesession
	 * @return R1314-Objekt zur angegebenen ID
	 * @exception ParameterException fuer ID und Session wurde ein 
	 *                               unkorrektes Objekt uebergeben 
	 * @exception ApplicationException keine Daten zu Eintrag vorhanden
	 * @exception HibernateException Hibernate-Fehler 
	 * @exception Exception alle anderen Fehler  
	 */
	public R1314Object loadEintrag(R1314IdObject id, UserObject userObject, Session sess) 
	throws ParameterException, ApplicationException, HibernateException, Exception {
		// This works in the caller's session and neither commits nor closes it. It returns a
		// non-null object or throws.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (id == null || userObject == null || sess == null) {
		
			log.warn("Methodenparameter id (" + id 
						+ "), userObject (" + userObject 
						+ ") oder sess (" + sess 
						+ ") nicht korrekt");
			
			throw new ParameterException("Methodenparameter id (" + id 
											+ "), userObject (" + userObject 
											+ ") oder sess (" + sess
											+ ") nicht korrekt");
		}
		
		Criteria criteria = null;
		
		R1314Object item = null;
		
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");
			
			criteria = sess.createCriteria(R1314Object.class);
			
			// From here on the criteria returned by whereReferenzDaten is used, and idEq is added
			// to it. A row that criteria excludes therefore looks the same as a missing row.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			
			criteria.add(Restrictions.idEq(id));
			
			item = (R1314Object)criteria.uniqueResult();
			
			// uniqueResult gives null when nothing matches and throws a HibernateException when
			// more than one row does. This method never returns null: a null result, or a row
			// whose id does not equal the requested one, raises an ApplicationException.
			if (item == null || !id.equals(item.getId())) {
				
				log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
				
				throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE
												+ "' zur id " + id + " vorhanden");
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id 
						+ " erfolgreich geladen");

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
	 * Speichert Daten in der Tabelle r1314 ab.
	 * @param item zu speicherndes R1314Object
	 * @param userObject Userobjekt, auf dessen Grundlage entschieden wird,
	 *                   ob das R1314-Objekt gespeichert werden darf
	 * @param sess aktuelle Hibernatesession 
	 * @exception ParameterException fuer R1314-Objekt und Session wurde ein 
	 *                               unkorrektes Objekt uebergeben
	 * @exception ApplicationException keine Daten zu Eintrag vorhanden 
	 * @exception HibernateException Hibernate-Fehler 
	 * @exception Exception alle anderen Fehler  
	 */
	public void saveEintrag(R1314Object item, UserObject userObject, Session sess) 
	throws ParameterException, ApplicationException, HibernateException, Exception {
		
		// This updates the stored row from item instead of attaching item itself. It works in the
		// caller's session without committing.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item == null || userObject == null || sess == null) {
		
			log.warn("Methodenparameter item (" + item 
						+ "), userObject (" + userObject 
						+ ") oder sess (" + sess 
						+ ") nicht korrekt");	
			
			throw new ParameterException("Methodenparameter item (" + item 
											+ "), userObject (" + userObject 
											+ ") oder sess (" + sess 
											+ ") nicht korrekt");
		}
		
		R1314Object itemValue = null;
		
		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");
			
			// der gespeicherte Datensatz wird frisch geladen und mit den Werten
			// des uebergebenen Objektes aktualisiert
			itemValue = loadEintrag(item.getId(), userObject, sess);
			
			if (itemValue == null) {
				
				log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() 
								+ " nicht oder nicht mehr vorhanden");
				
				throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId()
												+ " nicht oder nicht mehr vorhanden");
			}
			
			// Only aggrnr, agrnr, abgrad, jahrbis and aenddat are copied. The id served as the
			// lookup key and stays as loaded; every other field of item is ignored. Because
			// loadEintrag has already thrown for a missing or excluded row, nothing is changed in
			// that case.
			itemValue.setAggrnr(item.getAggrnr());
			itemValue.setAgrnr(item.getAgrnr());
			itemValue.setAbgrad(item.getAbgrad());
			itemValue.setJahrbis(item.getJahrbis());
			// The caller's aenddat is kept only when CONFIG_SETSYSTEMAENDDAT is false and item
			// carries a date. In every other case the current system time is stored.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}
						
			// itemValue was loaded in this session and is already persistent. Its changes are
			// written to the table at the next flush or at commit.
			sess.update(itemValue);

			// Flushing here makes SQL and constraint errors surface inside this method, where they
			// are logged. Otherwise they appear only at commit in the caller.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			// clear detaches every object in the session, including objects the caller loaded
			// earlier in the same session. Later changes to those objects are no longer tracked.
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
	 * Fuegt Daten in der Tabelle r1314 ein.
	 * @param item zu einzufuegendes R1314Object
	 * @param userObject Userobjekt, auf dessen Grundlage entschieden wird,
	 *                   ob das R1314-Objekt eingefügt werden darf
	 * @param sess aktuelle Hibernatesession
	 * @exception ParameterException fuer R1314-Objekt und Session wurde ein
	 *                               unkorrektes Objekt uebergeben
	 * @exception HibernateException Hibernate-Fehler 
	 * @exception Exception alle anderen Fehler  
	 */
	public void addEintrag(R1314Object item, UserObject userObject, Session sess) 
	throws ParameterException, HibernateException, Exception {
		
		// This inserts a copy of item in the caller's session without committing.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item == null || userObject == null || sess == null) {
		
			log.warn("Methodenparameter item (" + item 
						+ "), userObject (" + userObject 
						+ ") oder sess (" + sess 
						+ ") nicht korrekt");
			
			throw new ParameterException("Methodenparameter item (" + item 
											+ "), userObject (" + userObject 
											+ ") oder sess (" + sess 
											+ ") nicht korrekt");
		}
		
		// A fresh object is filled and saved, so the caller's item never becomes attached to the
		// session.
		R1314Object itemValue = new R1314Object();
		
		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
			
			// The key is taken from the caller's item as given.
			itemValue.setId(item.getId());
			itemValue.setAggrnr(item.getAggrnr());
			itemValue.setAgrnr(item.getAgrnr());
			itemValue.setAbgrad(item.getAbgrad());
			itemValue.setJahrbis(item.getJahrbis());
			// The same aenddat rule as in saveEintrag: the caller's date only if
			// CONFIG_SETSYSTEMAENDDAT is false and a date is set, otherwise now.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}
			
			// A duplicate key is reported by the database when the insert is flushed. Without
			// CONFIG_HIBERNATE_SESSION_FLUSH it surfaces only at commit, in the outer addEintrag.
			sess.save(itemValue);
			
			// Same reason as in saveEintrag: errors surface here rather than at commit.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			// After clear, objects the caller loaded earlier in this session are detached.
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
	 * Loescht einen Datensatz aus der Tabelle r1314.
	 * @param id ID des zu löschenden R1314-Objektes
	 * @param userObject Userobjekt, auf dessen Grundlage entschieden wird,
	 *                   ob das R1314-Objekt gelöscht werden darf
	 * @param sess aktuelle Hibernatesession 
	 * @exception ParameterException fuer ID und Session wurde ein unkorrektes Objekt uebergeben
	 * @exception ApplicationException keine Daten zu Eintrag vorhanden
	 * @exception HibernateException Hibernate-Fehler 
	 * @exception Exception alle anderen Fehler  
	 */
	public void deleteEintrag(R1314IdObject id, UserObject userObject, Session sess) 
	throws ParameterException, ApplicationException, HibernateException, Exception {
		
		// This deletes one row in the caller's session without committing; the row must be
		// loadable through loadEintrag.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (id == null || userObject == null || sess == null) {

			log.warn("Methodenparameter id (" + id 
						+ "), userObject (" + userObject 
						+ ") oder sess (" + sess 
						+ ") nicht korrekt");

			throw new ParameterException("Methodenparameter id (" + id 
											+ "), userObject (" + userObject 
											+ ") oder sess (" + sess 
											+ ") nicht korrekt");
		}
		
		R1314Object itemValue = null;
		
		try {
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");

			// Loading first applies whereReferenzDaten. A missing row, or one the criteria
			// excludes, raises an ApplicationException instead of a delete that touches nothing.
			// sess.delete then receives the instance that is persistent in this session.
			itemValue = loadEintrag(id, userObject, sess);
			
			sess.delete(itemValue);

			// Same reason as in saveEintrag: the DELETE is sent now, so errors are logged here.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			// After clear, objects the caller loaded earlier in this session are detached.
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
	 * Laedt alle Datensaetze im Zusammenhang auf die Bundeslaender-Spalte
	 * aus der Tabelle r1314.
	 * @param bland00 die Bundeslaenderspalte darf "00" enthalten
	 * @param blandUser die Bundesländerspalte entspricht dem Land, das vom 
	 *        übergebenen UserObject gehalten wird
	 * @param userObject Userobjekt, auf dessen Grundlage entschieden wird,
	 *                   ob das R1314-Objekt geladen werden darf
	 * @param sess aktuelle Hibernatesession 
	 * @return Array mit den R1314-Objekten im Zusammenhang auf die
	 *         Bundeslaender-Spalte,
	 *         wenn keine Daten vorhanden sind,
	 *         ein leeres Array
	 * @exception ParameterException falls userObject oder Session nicht gesetzt
	 * @exception HibernateException Hibernate-Fehler 
	 * @exception Exception alle anderen Fehler  
	 */
	public R1314Object[] loadEintraege(boolean bland00, boolean blandUser, 
										UserObject userObject, Session sess) 
	throws ParameterException, ApplicationException, HibernateException, Exception {		
			
		// This works in the caller's session. Filters are added only for the flags that are set,
		// on top of whereReferenzDaten.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (userObject == null || sess == null) {
		
			log.warn("Methodenparameter userObject (" + userObject 
						+ ") oder sess (" + sess 
						+ ") nicht korrekt");				
			
			throw new ParameterException("Methodenparameter userObject (" + userObject 
											+ ") oder sess (" + sess 
											+ ") nicht korrekt");
		}
		
		Criteria criteria = null;
		List result = null;

		R1314Object[] list = null;
		
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 
						+ " bzw. BlandUser " + blandUser + " werden geladen");
					
			criteria = sess.createCriteria(R1314Object.class);
			
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			
			Disjunction blandOr = Restrictions.disjunction();
			// When both bland00 and blandUser are true, the two restrictions are joined with OR.
			// With a user land of "05", that asks for bland in ("00", null) or like "05". With both
			// flags false, whereReferenzDaten is the only restriction.
			if (bland00) {
				// Without % or _ in the pattern, like acts as an equality test. The null branch
				// also selects rows stored without a bland, which count the same as "00" here.
				blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
			}
			
			if (blandUser) {
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
				} else {
					// Without a land in the user object, blandUser selects every state-specific
					// row: bland is neither "00" nor null. Rows with a null bland would drop out
					// anyway, because a SQL "not like" on null is not true; isNotNull keeps that
					// explicit.
					blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
				}
			}
			if (bland00 || blandUser) criteria.add(blandOr);
			
			// Without CONFIG_HIBERNATE_ORDER_LIST, rows come in whatever order the database
			// returns.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			
			result = criteria.list();

			if (result != null) {
				// criteria.list() returns an empty list when nothing matches, so the no-rows case
				// gives a zero-length array. The array is sized to result.size(), so toArray fills
				// it and returns it.
				list = (R1314Object[])result.toArray(new R1314Object[result.size()]);
			} 
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 
						+ " bzw. BlandUser " + blandUser + " erfolgreich geladen");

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
	 * Loescht alle Datensaetze im Zusammenhang auf die Bundeslaender-Spalte
	 * aus der Tabelle r1314.
	 * @param bland00 die Bundeslaenderspalte darf "00" enthalten
	 * @param blandUser die Bundesländerspalte entspricht dem Land, das vom 
	 *        übergebenen UserObject gehalten wird
	 * @param userObject Userobjekt, auf dessen Grundlage entschieden wird,
	 *                   ob das R1314-Objekt gelöscht werden darf
	 * @param sess aktuelle Hibernatesession 
	 * @exception ParameterException fuer userObject und Session wurde ein unkorrektes Objekt uebergeben
	 * @exception ApplicationException keine Daten zu Eintrag vorhanden
	 * @exception HibernateException Hibernate-Fehler 
	 * @exception Exception alle anderen Fehler  
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, 
								UserObject userObject, Session sess)
	throws ParameterException, ApplicationException, HibernateException, Exception {		
			
		// This deletes, one by one, every row that loadEintraege returns for the same flags, in
		// the caller's session.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (userObject == null || sess == null) {
		
			log.warn("Methodenparameter userObject (" + userObject 
						+ ") oder sess (" + sess 
						+ ") nicht korrekt");				
			
			throw new ParameterException("Methodenparameter userObject (" + userObject 
											+ ") oder sess (" + sess 
											+ ") nicht korrekt");
		}
		
		R1314Object[] list = null;
		
		try {
			// This uses the same bland00/blandUser filter as loadEintraege, so any combination
			// that loads nothing also deletes nothing.
			list = loadEintraege(bland00, blandUser, userObject, sess);
			
			if (list != null) {
				
				for (int i = 0; i < list.length; i++) {
					
					// Entries that are null or have no id are skipped and do not stop the loop.
					if (list[i] != null && list[i].getId() != null) {
						log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gelöscht");
						
						// deleteEintrag reloads each row by id. The delete therefore still works
						// after CONFIG_HIBERNATE_SESSION_CLEAR has detached the loaded entries
						// following an earlier delete, and whereReferenzDaten is applied again to
						// every row. All deletions run in the caller's session. Through the outer
						// deleteEintraege, a failure on any row rolls back the rows already
						// deleted.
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
		log.debug("Methodenende");
	}	
	
	
	/** 
	 * Laedt alle Datensaetze im Zusammenhang auf Schluessel, 
	 * Jahresauswahl und Bundesland aus der Tabelle r1314.
	 * @param schl Schluessel
	 * @param jahr Jahr zum Angeben, dass nur r1314-Objekte mit passenden
	 *             Jahr-Attributen geladen werden sollen;
	 *             ist es leer, wird die Spalte nicht beruecksichtigt
	 * @param bland Bundesland zum Angeben, dass nur r1314-Objekte mit passenden
	 *              bland-Attributen geladen werden sollen;
	 *              ist es leer, wird die Spalte nicht beruecksichtigt
	 * @param userObject Userobjekt, auf dessen Grundlage entschieden wird,
	 *                   ob das R1314-Objekt geladen werden darf
	 * @param sess aktuelle Hibernatesession 
	 * @return Array mit den R1314-Objekten im Zusammenhang auf Schluessel
	 *         Jahresauswahl und Bundesland,
	 *         wenn keine Daten vorhanden sind,
	 *         ein leeres Array
	 * @exception ParameterException falls userObject oder session nicht gesetzt
	 * @exception HibernateException Hibernate-Fehler 
	 * @exception Exception alle anderen Fehler
	 */
	public R1314Object[] loadEintraege(String schl, String jahr, String bland, 
			                            UserObject userObject, Session sess) 
	throws ParameterException, ApplicationException, HibernateException, Exception {			
		
		// Each of schl, jahr and bland restricts the result only when it is not empty. With all
		// three empty, the result is every row whereReferenzDaten allows.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (userObject == null || sess == null) {
	
			log.warn("Methodenparameter userObject (" + userObject 
						+ ") oder sess (" + sess
						+ ") nicht korrekt");	
			
			throw new ParameterException("Methodenparameter userObject (" + userObject 
											+ ") oder sess (" + sess
											+ ") nicht korrekt");
		}
		
		Criteria criteria = null;
		List result = null;

		R1314Object [] list = null;
		
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl 
						+ " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
					
			criteria = sess.createCriteria(R1314Object.class);
			
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			
			if (BasicFunktionBean.isNotEmpty(schl)) {
				// Because like is used, % and _ in schl act as wildcards. A value without them
				// selects exactly that key.
				criteria.add(Restrictions.like("id.schl", schl));
			}
			if (BasicFunktionBean.isNotEmpty(jahr)) {
				// The year range is inclusive and open at either end when jahrvon or jahrbis is
				// null. With jahr "2005", a row with jahrvon "2000" and jahrbis null matches; a
				// row with jahrvon "2006" does not. jahrvon belongs to the id and jahrbis is a
				// plain property, which is why the paths differ.
				criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")),
											 Restrictions.or(Restrictions.ge("jahrbis",jahr), Restrictions.isNull("jahrbis"))));
			}
			if (BasicFunktionBean.isNotEmpty(bland)) {
				// Rows with "00" or null bland are returned together with the rows for bland, so
				// one schl can appear more than once. filterEintraege then picks one of them.
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")),Restrictions.isNull("id.bland")));
			}
			
			// Rows with the same schl keep the database's order even when sorting is on.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			
			result = criteria.list();

			if (result != null) {
				// As above: no rows give a zero-length array, not null.
				list = (R1314Object[])result.toArray(new R1314Object[result.size()]);
			} 
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl 
							+ " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");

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
	 * Filtert aus einem Array von R1314Objekten das relevante Element.
	 * @param list Array von R1314Objekten, aus der ein bestimmtes
	 *             Element herausgesucht werden soll
	 * @param schl Schluessel
	 * @param jahr Jahr
	 * @param bland Bundesland
	 * @return das erste R1314Objekt, das auf die moeglicherweise nicht gesetzten Parameter
	 *         schl, jahr und bland passt
	 *         oder null, wenn keines gewaehlt werden kann
	 * @exception ParameterException falls list nicht gesetzt
	 */
	public R1314Object filterEintraege(R1314Object[] list, String schl, String jahr, String bland) 
		throws ParameterException, ApplicationException, Exception {	
		
		// This is the in-memory counterpart of the schl/jahr/bland query. It reads only the array
		// and does not touch the database.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);

		// Only list itself must be set. Null entries and entries without id are skipped, and an
		// empty array returns null.
		if (list == null) {
			
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");	
		}
		
		R1314Object item = null; 

		boolean isCorrect = false;
		
		for (int i = 0; i < list.length; i++) {

			// When schl, jahr and bland are all empty, no row qualifies and null is returned, even
			// for a non-empty list.
			if (list[i] != null && list[i].getId() != null && 
				(BasicFunktionBean.isNotEmpty(schl) || 
				 BasicFunktionBean.isNotEmpty(jahr) || 
				 BasicFunktionBean.isNotEmpty(bland))) {
				
				isCorrect = true;
				// schl is compared with equals here, while the query uses like. A row whose schl
				// merely matches a pattern passed to the query is rejected here.
				if (isCorrect && BasicFunktionBean.isNotEmpty(schl) &&
					(!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) ||	
					 !schl.equals(list[i].getId().getSchl()))) {
					
					isCorrect = false;
				}
				// The operators group as (jahr before jahrvon) || (jahr after jahrbis). A row is
				// rejected when jahr is below a set jahrvon or above a set jahrbis; an empty bound
				// leaves that side open. Both bounds are inclusive. Example: with jahrvon "2000"
				// and jahrbis "2004", jahr "2004" is kept and "2005" is rejected. Here the years
				// are compared as numbers via convertInt, while the query compares them in the
				// database.
				if (isCorrect && BasicFunktionBean.isNotEmpty(jahr) &&
					((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) ||
					  BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) &&
					 !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()) ||
					 (!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) ||
					  BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) &&
					 !BasicFunktionBean.isEmpty(list[i].getJahrbis()))) {
					
					isCorrect= false;
				}
				// A row passes when its bland equals bland, is "00", or is empty. This mirrors the
				// like/"00"/null filter of the query.
				if (isCorrect && BasicFunktionBean.isNotEmpty(bland) &&
					(!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) ||
					 (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()))) &&
					!BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
					
					isCorrect = false;
				}
				// The first match in array order wins. If the list holds both a "00" row and a
				// land-specific row for the same schl, the order the query delivered decides which
				// one is returned. CONFIG_HIBERNATE_ORDER_LIST sorts by schl only.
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
