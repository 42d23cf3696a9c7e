package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EAnObject;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.SAnObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/*******************************************************************************
 * description...: Verwaltung von Anlagenteil/Nebeneinrichtung (s_an) (Business-Layer)
 ******************************************************************************/
public class SAnBean implements Serializable {
	/** Eindeutige ID dieser Klasse */
	private static final long serialVersionUID = 6942792387475520769L;
	/** log4j-Logger */
	private static final Logger log =
		Logger.getLogger(SAnBean.class);
	/** log4j-Database-Logger */
	private static final Logger database =
		Logger.getLogger("database");
	/** Name der Datentabelle */
	public static final String DATATABLE = "s_an";
	/***************************************************************************
	 * Variablen für Prüfungen
	 **************************************************************************/
	private ZPruefObject[] qry = null;
	
	/***************************************************************************
	 * Methoden mit eigener Datenbank-Transaktion
	 **************************************************************************/
	/**
	 * Laden von Anlagenteil/Nebeneinrichtung (s_an)
	 * @param intkey intKey in Tabelle 's_an'
	 * @param refkey refKey aus der Parentklasse
	 * @return ermittelte Tabellendaten in Objektform
	 * @throws ParameterException, HibernateException Exception
	 */
	public SAnObject loadEintrag(Long intkey, Long refkey) throws ParameterException, HibernateException, Exception {
		// deklarieren und initialisieren
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		// Parameterprüfung
		if(null == intkey
		|| intkey.longValue() < 0L
		|| null == refkey
		|| refkey.longValue() < 0L) {
			log.warn("Methodenparameter intkey ("
					+ intkey
					+ ") oder refkey ("
					+ refkey
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("
					+ intkey
					+ ") oder refkey ("
					+ refkey
					+ ") nicht korrekt");
		}
		// deklarieren und initialisieren
		Session sess = null;
		// Opens its own session and transaction around the Session overload: commit on success,
		// and on any exception rollback and rethrow of the original. If the rollback itself fails,
		// its exception is thrown instead. CONFIG_HIBERNATE_SESSION_GETTRANSACTION selects whether
		// commit and rollback go through sess.getTransaction() or through trx. The session is
		// closed in finally, and an exception from close replaces any exception already on its way
		// out.
		Transaction trx = null;
		SAnObject item = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// erzeuge eine Hibernate Session
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// lade einen Eintrag mit der intkey aus Tabelle 's_an'
			item = loadEintrag(intkey, refkey, sess);
			// Transaktion abschließen
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			// ein doRollback steht in einem try/catch-Block,
			// das doRollback kann eine unverschuldete Exceptionsmeldung werfen
			// die ursprüngliche Fehlermeldung geht dann verloren
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null
					&& sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else if(trx != null) {
					trx.rollback();
				}
			} catch(Exception exc) {
				database.error("Rollbackfehler ("
						+ exc
						+ ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception ex) {
			database.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null
					&& sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else if(trx != null) {
					trx.rollback();
				}
			} catch(Exception exc) {
				database.error("Rollbackfehler ("
						+ exc
						+ ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if(sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden ("
							+ e
							+ ")");
					throw e;
				}
			}
		}
		// gefundene geladene Daten zurückgeben
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * Speichern einer Anlagenteil/Nebeneinrichtung (s_an)
	 * @param item geladene Daten als Objekt
	 * @param refkey refKey aus der Parentklasse
	 * @param saveDisableFields disabled Felder sichern (refkat, jahr)
	 * @throws ParameterException, HibernateException Exception
	 */
	public void saveEintrag(SAnObject item, Long refkey, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
		// deklarieren und initialisieren
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		// Parameterprüfung
		if(null == item
		|| null == refkey
		|| refkey.longValue() < 0L) {
			log.warn("Methodenparameter item ("
					+ item
					+ ") oder refkey ("
					+ refkey
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("
					+ item
					+ ") oder refkey ("
					+ refkey
					+ ") nicht korrekt");
		}
		// deklarieren und initialisieren
		Session sess = null;
		// Same transaction handling as in loadEintrag(Long, Long).
		Transaction trx = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// erzeuge eine Hibernate Session
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}			
		try {
			// speichere einen Eintrag in Tabelle 's_an'
			saveEintrag(item, refkey, saveDisableFields, sess);
			// Transaktion abschließen
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			// ein doRollback steht in einem try/catch-Block,
			// das doRollback kann eine unverschuldete Exceptionsmeldung werfen
			// die ursprüngliche Fehlermeldung geht dann verloren
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null
					&& sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else if(trx != null) {
					trx.rollback();
				}
			} catch(Exception exc) {
				database.error("Rollbackfehler ("
						+ exc
						+ ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception ex) {
			database.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null
					&& sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else if(trx != null) {
					trx.rollback();
				}
			} catch(Exception exc) {
				database.error("Rollbackfehler ("
						+ exc
						+ ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if(sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden ("
							+ e
							+ ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Hinzufügen einer Anlagenteil/Nebeneinrichtung (s_an)
	 * @param item geladene Daten als Objekt
	 * @param refkey refKey aus der Parentklasse
	 * @param saveDisableFields disabled Felder sichern (refkat, jahr)
	 * @return ermittelte INTKEY
	 * @throws ParameterException, HibernateException Exception
	 */
	public Long addEintrag(SAnObject item, Long refkey, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
		// deklarieren und initialisieren
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		// Parameterprüfung
		if(null == item
		|| null == refkey
		|| refkey.longValue() < 0L) {
			log.warn("Methodenparameter item ("
					+ item
					+ ") oder refkey ("
					+ refkey
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("
					+ item
					+ ") oder refkey ("
					+ refkey
					+ ") nicht korrekt");
		}
		// deklarieren und initialisieren
		Session sess = null;
		// Same transaction handling as in loadEintrag(Long, Long). The key returned is the one
		// assigned by save inside the committed transaction.
		Transaction trx = null;
		Long intkey = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// erzeuge eine Hibernate Session
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// fügt einen Eintrag in Tabelle 's_an' hinzu
			intkey = addEintrag(item, refkey, saveDisableFields, sess);
			// Transaktion abschließen
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			// ein doRollback steht in einem try/catch-Block,
			// das doRollback kann eine unverschuldete Exceptionsmeldung werfen
			// die ursprüngliche Fehlermeldung geht dann verloren
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null
					&& sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else if(trx != null) {
					trx.rollback();
				}
			} catch(Exception exc) {
				database.error("Rollbackfehler ("
						+ exc
						+ ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception ex) {
			database.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null
					&& sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else if(trx != null) {
					trx.rollback();
				}
			} catch(Exception exc) {
				database.error("Rollbackfehler ("
						+ exc
						+ ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if(sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden ("
							+ e
							+ ")");
					throw e;
				}
			}
		}
		// die ermittelte INTKEY zurückgeben
		log.debug("Rückgabeparameter <- "+ intkey);
		return intkey;
	}
	
	/**
	 * Löschen von Anlagenteil/Nebeneinrichtung (s_an)
	 * @param intkey intKey in Tabelle 's_an'
	 * @param refkey refKey aus der Parentklasse
	 * @param userObject Objekt mit den Benutzerdaten
	 * @throws ParameterException, HibernateException Exception
	 */
	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// deklarieren und initialisieren
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey "+ intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Parameterprüfung
		if(null == intkey
		|| intkey.longValue() < 0L
		|| null == refkey
		|| refkey.longValue() < 0L
		|| null == userObject) {
			log.warn("Methodenparameter intkey ("
					+ intkey
					+ "), refkey ("
					+ refkey
					+ ") oder userObject ("
					+ userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("
					+ intkey
					+ "), refkey ("
					+ refkey
					+ ") oder userObject ("
					+ userObject
					+ ")  nicht korrekt");
		}
		// deklarieren und initialisieren
		Session sess = null;
		// Same transaction handling as in loadEintrag(Long, Long). With
		// CONFIG_DELETE_SARBREFVALUES, the unlinking of g_gfa and e_an rows is committed or rolled
		// back together with the delete.
		Transaction trx = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// erzeuge eine Hibernate Session
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// lösche einen Eintrag aus Tabelle 's_an'
			deleteEintrag(intkey, refkey, userObject, sess);
			// Transaktion abschließen
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			// ein doRollback steht in einem try/catch-Block,
			// das doRollback kann eine unverschuldete Exceptionsmeldung werfen
			// die ursprüngliche Fehlermeldung geht dann verloren
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null
					&& sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else if(trx != null) {
					trx.rollback();
				}
			} catch(Exception exc) {
				database.error("Rollbackfehler ("
						+ exc
						+ ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception ex) {
			database.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null
					&& sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else if(trx != null) {
					trx.rollback();
				}
			} catch(Exception exc) {
				database.error("Rollbackfehler ("
						+ exc
						+ ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if(sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden ("
							+ e
							+ ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Laden von Anlagenteil/Nebeneinrichtung (s_an)
	 * @param refkey refKey aus der Parentklasse
	 * @return ermittelte Tabellendaten in Objektform bzw. null, falls kein Eintrag vorhanden
	 * @throws ParameterException, HibernateException Exception
	 */
	public SAnObject[] loadEintraege(Long refkey) throws ParameterException, HibernateException, Exception {
		// deklarieren und initialisieren
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		// Parameterprüfung
		if(null == refkey
		|| refkey.longValue() < 0L) {
			log.warn("Methodenparameter refkey ("
					+ refkey
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey ("
					+ refkey
					+ ") nicht korrekt");
		}
		// deklarieren und initialisieren
		Session sess = null;
		Transaction trx = null;
		SAnObject[] list = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// erzeuge eine Hibernate Session
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		// A null gfaidnr loads every row of the parent without filtering by GFA IDNr.
		try {
			// lade alle Einträge mit der refkey aus Tabelle 's_an'
			list = loadEintraege(refkey, null, sess);
			// Transaktion abschließen
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			// ein doRollback steht in einem try/catch-Block,
			// das doRollback kann eine unverschuldete Exceptionsmeldung werfen
			// die ursprüngliche Fehlermeldung geht dann verloren
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null
					&& sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else if(trx != null) {
					trx.rollback();
				}
			} catch(Exception exc) {
				database.error("Rollbackfehler ("
						+ exc
						+ ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception ex) {
			database.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null
					&& sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else if(trx != null) {
					trx.rollback();
				}
			} catch(Exception exc) {
				database.error("Rollbackfehler ("
						+ exc
						+ ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if(sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden ("
							+ e
							+ ")");
					throw e;
				}
			}
		}
		// gefundene geladene Daten zurückgeben
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}
	
	/**
	 * Löschen von Anlagenteil/Nebeneinrichtung (s_an)
	 * @param intkeys intkeys in Tabelle 's_an'
	 * @param refkey refKey aus der Parentklasse
	 * @param userObject Objekt mit den Benutzerdaten
	 * @throws ParameterException, HibernateException Exception
	 */
	public void deleteEintraege(Long[] intkeys, Long refkey, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// deklarieren und initialisieren
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys "+ intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Parameterprüfung
		if(null == intkeys
		|| null == refkey
		|| refkey.longValue() < 0L) {
			// userObject is not part of this check. A null value is rejected by the Session
			// overload, after the transaction has begun, and is then rolled back like any other
			// failure.
			log.warn("Methodenparameter intkeys ("
					+ intkeys
					+ "), refkey ("
					+ refkey
					+ ") oder userObject ("
					+ userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("
					+ intkeys
					+ "), refkey ("
					+ refkey
					+ ") oder userObject ("
					+ userObject
					+ ") nicht korrekt");
		}
		// deklarieren und initialisieren
		Session sess = null;
		Transaction trx = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// erzeuge eine Hibernate Session
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// lösche mehrere Einträge aus Tabelle 's_an'
			deleteEintraege(intkeys, refkey, userObject, sess);
			// Transaktion abschließen
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			// ein doRollback steht in einem try/catch-Block,
			// das doRollback kann eine unverschuldete Exceptionsmeldung werfen
			// die ursprüngliche Fehlermeldung geht dann verloren
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null
					&& sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else if(trx != null) {
					trx.rollback();
				}
			} catch(Exception exc) {
				database.error("Rollbackfehler ("
						+ exc
						+ ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception ex) {
			database.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null
					&& sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else if(trx != null) {
					trx.rollback();
				}
			} catch(Exception exc) {
				database.error("Rollbackfehler ("
						+ exc
						+ ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if(sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden ("
							+ e
							+ ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Kopieren von Anlagenteil/Nebeneinrichtung (s_an)
	 * @param intkeys intKeys von Tabelle 's_an'
	 * @param refkey alte refKey aus der Parentklasse
	 * @param newRefkey neue refKey aus der Parentklasse
	 * @param newJahr neues Jahr
	 * @param saveDisableFields disabled Felder sichern (refkat, jahr)
	 * @param setUnique eindeutige Kurzbezeichnung
	 * @throws ParameterException, HibernateException Exception
	 */
	public void copyEintraege(Long[] intkeys, Long refkey, Long newRefkey, String newJahr, boolean saveDisableFields, boolean setUnique) throws ParameterException, HibernateException, Exception {
		// deklarieren und initialisieren
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys "+ intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> newRefkey: " + newRefkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		// Parameterprüfung
		if(null == intkeys
		|| null == refkey
		|| refkey.longValue() < 0L
		|| null == newRefkey
		|| newRefkey.longValue() < 0L) {
			log.warn("Methodenparameter intkeys ("
					+ intkeys
					+ "), refkey ("
					+ refkey
					+ ") oder newRefkey ("
					+ newRefkey
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("
					+ intkeys
					+ "), refkey ("
					+ refkey
					+ ") oder newRefkey ("
					+ newRefkey
					+ ") nicht korrekt");
		}
		// deklarieren und initialisieren
		Session sess = null;
		// All copies are made in one transaction, so a failure on any source row rolls back the
		// copies made before it.
		Transaction trx = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// erzeuge eine Hibernate Session
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// kopiere mehrere Einträge in Tabelle 's_an'
			copyEintraege(intkeys, refkey, newRefkey, newJahr, saveDisableFields, setUnique, sess);
			// Transaktion abschließen
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			// ein doRollback steht in einem try/catch-Block,
			// das doRollback kann eine unverschuldete Exceptionsmeldung werfen
			// die ursprüngliche Fehlermeldung geht dann verloren
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null
					&& sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else if(trx != null) {
					trx.rollback();
				}
			} catch(Exception exc) {
				database.error("Rollbackfehler ("
						+ exc
						+ ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception ex) {
			database.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null
					&& sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else if(trx != null) {
					trx.rollback();
				}
			} catch(Exception exc) {
				database.error("Rollbackfehler ("
						+ exc
						+ ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if(sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden ("
							+ e
							+ ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}

	/***************************************************************************
	 * allgemeine Methoden
	 **************************************************************************/
	/**
	 * Laden von Anlagenteil/Nebeneinrichtung (s_an)
	 * @param intkey intKey in Tabelle 's_an'
	 * @param refkey refKey aus der Parentklasse
	 * @param sess Hibernate Session
	 * @return ermittelte Tabellendaten in Objektform
	 * @throws ParameterException, ApplicationException, HibernateException Exception
	 */
	public SAnObject loadEintrag(Long intkey, Long refkey, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// deklarieren und initialisieren
		log.debug("Methodenbeginn");
		// Looks up by id and refkey together, so an intkey under a different parent counts as
		// missing. A missing row raises ApplicationException; null is never returned. Zero is
		// accepted for both keys.
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);
		// Parameterprüfung
		if(null == intkey
		|| intkey.longValue() < 0L
		|| null == refkey
		|| refkey.longValue() < 0L
		|| null == sess) {
			log.warn("Methodenparameter intkey ("
					+ intkey
					+ "), refkey ("
					+ refkey
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("
					+ intkey
					+ "), refkey ("
					+ refkey
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
		// deklarieren und initialisieren
		Criteria criteria = null;
		SAnObject item = null;
		try {
			log.debug("Daten aus Tabelle '"
					+ DATATABLE
					+ "' mit intkey "
					+ intkey
					+ " werden geladen");
			criteria = sess.createCriteria(SAnObject.class);
			criteria.add(Restrictions.eq("refkey", refkey));
			criteria.add(Restrictions.idEq(intkey));
			item = (SAnObject)criteria.uniqueResult();
			if(null == item
			|| !intkey.equals(item.getIntkey())) {
				log.warn("Keine Daten in Tabelle '"
						+ DATATABLE
						+ "' zur intkey "
						+ intkey
						+ " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '"
						+ DATATABLE
						+ "' zur intkey "
						+ intkey
						+ " vorhanden");
			}
			log.debug("Daten aus Tabelle '"
					+ DATATABLE
					+ "' mit intkey "
					+ intkey
					+ " erfolgreich geladen");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		// gefundene geladene Daten zurückgeben
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}
	
	/**
	 * Speichern einer Anlagenteil/Nebeneinrichtung (s_an)
	 * @param item geladene Daten als Objekt
	 * @param refkey refKey aus der Parentklasse
	 * @param saveDisableFields disabled Felder sichern (refkat, jahr)
	 * @param sess Hibernate Session
	 * @throws ParameterException, ApplicationException, HibernateException Exception
	 */
	public void saveEintrag(SAnObject item, Long refkey, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// deklarieren und initialisieren
		log.debug("Methodenbeginn");
		// Loads the stored row by intkey and refkey and copies the editable fields from item onto
		// it. A row under another parent is not found and fails with ApplicationException. refkat
		// and jahr are copied only when saveDisableFields is set, and intkey and refkey of the
		// stored row are never changed.
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		// Parameterprüfung
		if(null == item
		|| null == refkey
		|| refkey.longValue() < 0L
		|| null == sess) {
			log.warn("Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
		// deklarieren und initialisieren
		SAnObject itemValue = null;
		Date datum = new Date();
		try {
			log.info("Daten in Tabelle '"
					+ DATATABLE
					+ "' mit intkey "
					+ item.getIntkey()
					+ " werden gespeichert");
			// lade einen Eintrag mit der ID aus Tabelle 's_an'
			itemValue = loadEintrag(item.getIntkey(), refkey, sess);
			// wenn GFA IDNr. geändert wurde
			// prüfe erst, ob diese nicht in g_gfa verwendet wird
			if((itemValue.getGfaidnr() != null
			&& item.getGfaidnr() == null)
			|| (itemValue.getGfaidnr() != null
			&& item.getGfaidnr() != null
			&& !itemValue.getGfaidnr().equals(item.getGfaidnr()))) {
				// sind die Daten noch in Tabelle 'g_gfa', dann fehler
				if(null != SQLBasicFunktionBean.findDBValue("intkey",
					"g_gfa", 
					"refkatan" + "=" + item.getIntkey() + " AND "
					+ "idnr" + " = '"
					+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getGfaidnr()))
					+ "'",
					Hibernate.LONG,
					sess)) {
					// Changing or clearing a stored GFA IDNr. is refused while a g_gfa row still
					// links to this s_an (refkatan) with the old IDNr. Setting one where none was
					// stored is not checked. The old value goes through maskInstrSQL before it is
					// placed inside the quoted condition.
					throw new ApplicationException("GFA IDNr.: "
						+ itemValue.getGfaidnr()
						+ " wird in der 13. BImSchV benutzt und kann daher nicht geändert werden!");
				}
			}
			if(null == itemValue) {
				log.warn("Daten in Tabelle '"
						+ DATATABLE
						+ "' mit intkey "
						+ item.getIntkey()
						+ " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '"
						+ DATATABLE
						+ "' mit intkey "
						+ item.getIntkey()
						+ " nicht oder nicht mehr vorhanden");
			}
			// wenn disabled Felder gesichert werden sollen
			if(saveDisableFields) {
				// übertrage disabled Daten
				itemValue.setRefkat(item.getRefkat());
			}
			// übertrage die Daten
			itemValue.setAnnr(item.getAnnr());
			itemValue.setU4bv(item.getU4bv());
			itemValue.setAnbez(item.getAnbez());
			itemValue.setNr4bv(item.getNr4bv());
			itemValue.setNrivu(item.getNrivu());
			itemValue.setNrprtr(item.getNrprtr());
			itemValue.setHtprtr(item.getHtprtr());
			itemValue.setU11bv(item.getU11bv());
			itemValue.setU13bv(item.getU13bv());
			itemValue.setGfaidnr(item.getGfaidnr());
			itemValue.setAgfaidnr(item.getAgfaidnr());
			itemValue.setU17bv(item.getU17bv());
			itemValue.setLeistung(item.getLeistung());
			itemValue.setLeistein(item.getLeistein());
			itemValue.setLeistbez(item.getLeistbez());
			itemValue.setAend(item.getAend());
			itemValue.setAanlnr(item.getAanlnr());
			itemValue.setAannr(item.getAannr());
			// wenn disabled Felder gesichert werden sollen
			if(saveDisableFields) {
				// übertrage disabled Daten
				itemValue.setJahr(item.getJahr());
			}
			// wenn Systemdatum in Datum Stand gesetzt werden soll
			// wenn das aktuelle Datum gleich null ist
			if(Constants.CONFIG_SETSYSTEMAENDDAT
			|| item.getAenddat() == null) {
				// aenddat gets the current time when CONFIG_SETSYSTEMAENDDAT is on or the caller
				// sent none; otherwise the caller's value is kept.
				itemValue.setAenddat(datum);
			} else {
				itemValue.setAenddat(item.getAenddat());
			}
			// aktualisiere einen Eintrag in Tabelle 's_an'
			sess.update(itemValue);
			// With flush, the UPDATE is sent now, so a database error surfaces inside this method
			// and its catch blocks. With clear, every object of the session, itemValue included,
			// is detached afterwards.
			if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten in Tabelle '"
					+ DATATABLE
					+ "' mit intkey "
					+ item.getIntkey()
					+ " erfolgreich gespeichert");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Hinzufügen eines neuen Anlagenteil/Nebeneinrichtung (s_an) Datensatzes
	 * @param item geladene Daten als Objekt
	 * @param refkey refKey aus der Parentklasse
	 * @param saveDisableFields disabled Felder sichern (refkat, jahr)
	 * @param sess Hibernate Session
	 * @return erstellter INTKEY oder null, falls kein erzeugt wurde
	 * @throws ParameterException, HibernateException Exception
	 */
	public Long addEintrag(SAnObject item, Long refkey, boolean saveDisableFields, Session sess) throws ParameterException, HibernateException, Exception {
		// deklarieren und initialisieren
		log.debug("Methodenbeginn");
		// Builds a new row under refkey from the fields of item. item's intkey is not copied; the
		// key comes from save. refkat and jahr are copied in every case.
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		// Parameterprüfung
		if(null == item
		|| null == refkey
		|| refkey.longValue() < 0L
		|| null == sess) {
			log.warn("Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
		// deklarieren und initialisieren
		SAnObject itemValue = new SAnObject();
		Long intkey = null;
		Date datum = new Date();
		try {
			log.info("Daten in Tabelle '"
					+ DATATABLE
					+ "' werden hinzugefügt");
			// füge einen Eintrag mit der ID in Tabelle 's_an' hinzu
			// übertrage die Daten
			itemValue.setRefkey(refkey);
			itemValue.setRefkat(item.getRefkat());
			itemValue.setAnnr(item.getAnnr());
			itemValue.setU4bv(item.getU4bv());
			itemValue.setAnbez(item.getAnbez());
			itemValue.setNr4bv(item.getNr4bv());
			itemValue.setNrivu(item.getNrivu());
			itemValue.setNrprtr(item.getNrprtr());
			itemValue.setHtprtr(item.getHtprtr());
			itemValue.setU11bv(item.getU11bv());
			itemValue.setU13bv(item.getU13bv());
			itemValue.setGfaidnr(item.getGfaidnr());
			itemValue.setAgfaidnr(item.getAgfaidnr());
			itemValue.setU17bv(item.getU17bv());
			itemValue.setLeistung(item.getLeistung());
			itemValue.setLeistein(item.getLeistein());
			itemValue.setLeistbez(item.getLeistbez());
			itemValue.setAend(item.getAend());
			itemValue.setAanlnr(item.getAanlnr());
			itemValue.setAannr(item.getAannr());
			itemValue.setJahr(item.getJahr());
			// wenn Systemdatum in Datum Stand gesetzt werden soll
			// wenn das aktuelle Datum gleich null ist
			if(Constants.CONFIG_SETSYSTEMAENDDAT
			|| item.getAenddat() == null) {
				itemValue.setAenddat(datum);
			} else {
				itemValue.setAenddat(item.getAenddat());
			}
			// füge einen Eintrag in Tabelle 's_an'
			sess.save(itemValue);
			if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			// save assigns the identifier to itemValue, so the key is read from there. The object
			// keeps the key after clear.
			intkey = itemValue.getIntkey();
			log.info("Daten in Tabelle '"
					+ DATATABLE
					+ "' erfolgreich hinzugefügt");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		// gefundene geladene Daten zurückgeben
		log.debug("Rückgabeparameter <- "+ intkey);
		return intkey;
	}

	/**
	 * Löschen von Anlagenteil/Nebeneinrichtung (s_an)
	 * @param intkey intKey in Tabelle 's_an'
	 * @param refkey refKey aus der Parentklasse
	 * @param userObject Objekt mit Daten des Benutzers
	 * @param sess Hibernate Session
	 * @throws ParameterException, ApplicationException, HibernateException Exception
	 */
	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		//deklarieren und initialisieren
		log.debug("Methodenbeginn");
		// The row must exist under refkey, or loadEintrag throws ApplicationException. With
		// CONFIG_DELETE_SARBREFVALUES, the g_gfa rows linked by refkatan and the e_an rows linked
		// by refan lose that link and stay in place. All of this runs in sess, so the caller's
		// commit or rollback covers the delete and the unlinking together.
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Parameterprüfung
		if(null == intkey
		|| intkey.longValue() < 0L
		|| null == refkey
		|| refkey.longValue() < 0L
		|| null == userObject
		|| null == sess) {
			log.warn("Methodenparameter intkey ("
					+ intkey
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("
					+ intkey
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
		// deklarieren und initialisieren
		SAnObject itemValue = null;
		EAnBean eAnBean = new EAnBean();
		GGfaBean gGfaBean = new GGfaBean();
		EAnObject[] eAnObjectList = null;
		GGfaObject[] gGfaObjectList = null;
		try {
			log.info("Daten aus Tabelle '"
					+ DATATABLE
					+ "' mit intkey "
					+ intkey
					+ " werden gelöscht");
			// lade den zu löschenden Eintrag
			itemValue = loadEintrag(intkey, refkey, sess);
			// lösche einen Eintrag aus Tabelle 's_an'
			sess.delete(itemValue);
			if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			// Unlinking happens after the delete was issued. With CONFIG_HIBERNATE_SESSION_FLUSH
			// on, the DELETE has already reached the database by now.
			log.info("Daten aus Tabelle '"
					+ DATATABLE
					+ "' mit intkey "
					+ intkey
					+ " erfolgreich gelöscht");
			// wenn Referenzwerte gelöscht werden sollen
			if(Constants.CONFIG_DELETE_SARBREFVALUES) {
				// lade alle Einträge mit der intkey aus Tabelle 'g_gfa'
				gGfaObjectList = gGfaBean.loadRefkatanEintraege(intkey, userObject, sess);
				// wenn Einträge vorhanden sind
				if(gGfaObjectList != null
				&& gGfaObjectList.length > 0) {
					// ändere bei allen Einträgen die Parentreferenz
					for(int i = 0; i < gGfaObjectList.length; i++) {
						// wenn Eintrag vorhanden ist
						if(gGfaObjectList[i] != null) {
							gGfaObjectList[i].setRefkatan(null);
							// ändere Referenz in der Tabelle 'g_gfa'
							gGfaBean.setSArbRefEintrag(gGfaObjectList[i], userObject, true, sess);
						}
					}
				}
				// lade alle Einträge mit der intkey aus Tabelle 'e_an'
				eAnObjectList = eAnBean.loadRefanEintraege(intkey, sess);
				// wenn Einträge vorhanden sind
				if(eAnObjectList != null
				&& eAnObjectList.length > 0) {
					// ändere bei allen Einträgen die Parentreferenz
					for(int i = 0; i < eAnObjectList.length; i++) {
						// wenn Eintrag vorhanden ist
						if(eAnObjectList[i] != null) {
							// Each e_an row is rewritten under its own refkey, not under the
							// refkey of this s_an.
							eAnObjectList[i].setRefan(null);
							// ändere Referenz in der Tabelle 'e_an'
							eAnBean.setSArbRefEintrag(eAnObjectList[i], eAnObjectList[i].getRefkey(), userObject, true, sess);
						}
					}
				}
			}
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Laden von Anlagenteil/Nebeneinrichtung aus Tabelle s_an mit der refkey
	 * @param refkey refKey aus der Parentklasse
	 * @param gfaidnr es kann auch eine GFA IDNr. mitgegeben werden
	 * @param sess Hibernate Session
	 * @return ermittelte Tabellendaten in Objektform bzw. null, falls kein Eintrag vorhanden
	 * @throws ParameterException, ApplicationException, HibernateException Exception
	 */
	public SAnObject[] loadEintraege(Long refkey, String gfaidnr, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// deklarieren und initialisieren
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);
		// Parameterprüfung
		if(null == refkey
		|| refkey.longValue() < 0L
		|| null == sess) {
			log.warn("Methodenparameter refkey ("
					+ refkey
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey ("
					+ refkey
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
		// deklarieren und initialisieren
		Criteria criteria = null;
		List result = null;
		SAnObject[] list = null;
		try {
			log.debug("Daten aus Tabelle '"
					+ DATATABLE
					+ "' mit refkey "
					+ refkey
					+ " werden geladen");
			// A null gfaidnr leaves the GFA IDNr. unfiltered. Rows are sorted by intkey only when
			// CONFIG_HIBERNATE_ORDER_LIST is on. No matching row gives an array of length 0.
			criteria = sess.createCriteria(SAnObject.class);
			criteria.add(Restrictions.eq("refkey", refkey));
			if(gfaidnr != null) {
				criteria.add(Restrictions.eq("gfaidnr", gfaidnr));
			}
			if(Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("intkey"));
			}
			result = criteria.list();
			if(null != result) {
				list = (SAnObject[]) result.toArray(new SAnObject[result.size()]);
			}
			log.debug("Daten aus Tabelle '"
					+ DATATABLE
					+ "' mit refkey "
					+ refkey
					+ " erfolgreich geladen");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		// gefundene geladene Daten zurückgeben
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * Löschen von Anlagenteil/Nebeneinrichtung (s_an)
	 * @param intkeys intkeys in Tabelle 's_an'
	 * @param refkey refKey aus der Parentklasse
	 * @param userObject Objekt mit Daten des Benutzers
	 * @param sess Hibernate Session
	 * @throws ParameterException, ApplicationException, HibernateException Exception
	 */
	public void deleteEintraege(Long[] intkeys, Long refkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		//deklarieren und initialisieren
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Parameterprüfung
		if(null == intkeys
		|| null == refkey
		|| refkey.longValue() < 0L
		|| null == userObject
		|| null == sess) {
			log.warn("Methodenparameter intkeys ("
					+ intkeys
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("
					+ intkeys
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
		try {
			// Null and non-positive keys are skipped, and an empty array deletes nothing. All
			// deletes share sess, so when one fails the earlier ones are undone only by the
			// caller's rollback.
			for(int i = 0; i < intkeys.length; i++) {
				// wenn Eintrag vorhanden ist
				if(intkeys[i] != null
				&& intkeys[i].longValue() > 0L) {
					log.info("Daten aus Tabelle '"
							+ DATATABLE
							+ "' mit intkey "
							+ intkeys[i]
							+ " werden gelöscht");
					// lösche einen Eintrag aus Tabelle 's_an'
					deleteEintrag(intkeys[i], refkey, userObject, sess);
					log.info("Daten aus Tabelle '"
							+ DATATABLE
							+ "' mit intkey "
							+ intkeys[i]
							+ " erfolgreich gelöscht");
				}
			}
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Kopieren von Anlagenteil/Nebeneinrichtung (s_an)
	 * @param intkeys intKeys von Tabelle 's_an'
	 * @param refkey alte refKey aus der Parentklasse
	 * @param newRefkey neue refKey aus der Parentklasse
	 * @param newJahr neues Jahr
	 * @param saveDisableFields disabled Felder sichern (refkat, jahr)
	 * @param setUnique eindeutige Kurzbezeichnung
	 * @param sess Hibernate Session
	 * @throws ParameterException, ApplicationException, HibernateException Exception
	 */
	public void copyEintraege(Long[] intkeys, Long refkey, Long newRefkey, String newJahr, boolean saveDisableFields, boolean setUnique, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		//deklarieren und initialisieren
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: "+ intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> newRefkey: " + newRefkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		log.debug("Methodenparameter -> sess: " + sess);
		// Parameterprüfung
		if(null == intkeys
		|| null == refkey
		|| refkey.longValue() < 0L
		|| null == newRefkey
		|| newRefkey.longValue() < 0L
		|| null == sess) {
			log.warn("Methodenparameter intkeys ("
					+ intkeys
					+ "), refkey ("
					+ refkey
					+ "), newRefkey ("
					+ newRefkey
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("
					+ intkeys
					+ "), refkey ("
					+ refkey
					+ "), newRefkey ("
					+ newRefkey
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
		// deklarieren und initialisieren
		SAnObject itemValue = null;
		SAnObject itemCloneValue = null;
		Long newIntkey = null;
		try {
			for(int i = 0; i < intkeys.length; i++) {
				// wenn Eintrag vorhanden ist
				if(intkeys[i] != null
				&& intkeys[i].longValue() > 0L) {
					// Each source row must belong to refkey, or loadEintrag throws. The clone is
					// added under newRefkey through addEintrag, which copies refkat and jahr in
					// any case. newJahr replaces jahr only when it is not empty. With setUnique,
					// annr is rebuilt from the current time in format ddMMyyHHmmssSSS, '_' and
					// the source intkey, of which the last 4 characters are kept.
					log.info("Daten aus Tabelle '"
							+ DATATABLE
							+ "' mit intkey "
							+ intkeys[i]
							+ " werden kopiert");
					// lade einen Eintrag aus Tabelle 's_an'
					itemValue = loadEintrag(intkeys[i], refkey, sess);
					// erzeuge einen Datensatzklon
					itemCloneValue = itemValue.cloning();
					// wenn Feld gefüllt ist
					if(BasicFunktionBean.isNotEmpty(newJahr)) {
						// setze das neue Jahr
						itemCloneValue.setJahr(newJahr);
					}
					// wenn eine eindeutige Kurzbezeichnung gewünscht ist
					if(setUnique) {
						// generiere eine eindeutige Kurzbezeichnung
						itemCloneValue.setAnnr(StringUtils.right(
								BasicFunktionBean.datetoStringformat(new Date(), "ddMMyyHHmmssSSS")
								+ "_"
								+ intkeys[i],
								4));
					}
					// füge einen neuen Eintrag in Tabelle 's_an'
					newIntkey = addEintrag(itemCloneValue, newRefkey, saveDisableFields, sess);
					log.info("Daten aus Tabelle '"
							+ DATATABLE
							+ "' mit intkey "
							+ intkeys[i]
							+ " erfolgreich kopiert");
				}
			}
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
	}
	
	/***************************************************************************
	 * Methoden zur Qualitätsprüfung
	 **************************************************************************/
	public PruefObject pruefeEintraege(Long intkey, String bland, String jahr, PruefObject oPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		// deklarieren und initialisieren
		log.debug("Methodenbeginn");
		// Checks every s_an row whose refkey equals intkey; intkey is the parent key here and must
		// be positive, so 0 is rejected. The module checks for bland and jahr are kept in the
		// field qry. With CONFIG_MODULKRITERIEN off they are loaded only once per bean instance,
		// so later calls with another bland or jahr reuse the first set. oPruef must be non-null
		// once a row is checked, since results are appended to it.
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Parameterprüfung
		if(null == intkey
		|| 0 >= intkey
		|| BasicFunktionBean.isEmpty(bland)
		|| BasicFunktionBean.isEmpty(jahr)
		|| null == userObject
		|| null == sess) {
			log.warn("Methodenparameter intkey ("
					+ intkey
					+ "), bland ("
					+ bland
					+ "), jahr ("
					+ jahr
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("
					+ intkey
					+ "), bland ("
					+ bland
					+ "), jahr ("
					+ jahr
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
		// deklarieren und initialisieren
		ZPruefBean zPruefBean = new ZPruefBean();
		SAnObject[] list = null;
		// wenn immer die Prüfkriterien neu geladen werden sollen
		if(Constants.CONFIG_MODULKRITERIEN) {
			// lade alle Modulprüfungen aus Tabelle 'z_pruef'
			qry = zPruefBean.modulKriterien(DATATABLE, bland, jahr, userObject, sess);
		} else if(qry == null) {
			// lade alle Modulprüfungen aus Tabelle 'z_pruef'
			qry = zPruefBean.modulKriterien(DATATABLE, bland, jahr, userObject, sess);
		}
		// lade alle Einträge aus Tabelle 's_an'
		list = loadEintraege(intkey, null, sess);
		// wenn Einträge vorhanden sind
		if(list != null) {
			// oPruef is handed from row to row and returned, so the findings of all rows
			// accumulate in one object.
			for(int i = 0; i < list.length; i++) {
				oPruef = pruefeEintrag(list[i], qry, oPruef, userObject, sess);
			}
		}
		// gib alles erzeugte Prüfergebnisse aus die obere Methode zurück
		log.debug("Rückgabeparameter <- " + oPruef);
		return oPruef;
	}
		
	/**
	 * Runs every check in qry against one s_an row, appends the report text to oPruef and returns
	 * it. modulWhere always pins s_an.intkey to this row and adds Xwhere when present. errors
	 * counts hits of typ 'e' and warns counts hits of typ 'w'. A hit of any other typ is printed
	 * as 'Hinweis' but not counted. records grows by the number of checks run, not by one per row:
	 * e.g. 12 checks over 3 rows add 36.
	 */
	public PruefObject pruefeEintrag(SAnObject item, ZPruefObject[] qry, PruefObject oPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		// Parameterprüfung
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> qry: " + qry);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if(null == item
		|| null == qry
		|| null == userObject
		|| null == sess) {
			log.warn("Methodenparameter item ("
					+ item
					+ "), qry ("
					+ qry
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("
					+ item
					+ "), qry ("
					+ qry
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
		// deklarieren und initialisieren
		ZPruefObject zpruef = null;
		SAnObject oSAn = null;
		String modulWhere = "";
		String modulJoin = "";
		String modulFields = "";
		String text = "";
		int iAnf	= 0;
		int iEnd	= 0;
		Long intkey = null;
		Long refkey = null;
		// Indentation of the report: the module header is indented by ebene-2 = 14 spaces, and
		// every line after it by ebene+5 = 21 spaces.
		int ebene   = 16;
		int i = 0;
			int errors = 0;
			int warns  = 0;
		String sField = "";
		String sVal = "";
		intkey = item.getIntkey();
		try {
			log.debug("Gesamt-Eintragsmenge aus Tabelle '"
					+ DATATABLE
					+ "' wird geladen");
			// wenn das Modul Prüfungen enthält
			if(qry != null
			&& qry.length > 0) {
				text += "\n" + BasicFunktionBean.replicate(" ", ebene-2) + "";
				text += "+++ ";
				text += "Modul: " + qry[0].getModul();
				ebene += 5;
				text += "\n" + BasicFunktionBean.replicate(" ", ebene);
				text += "Anlagenteil/Nebeneinrichtung: = "
						 +   item.getAnnr() + " "
						 +   item.getAnbez();

					for(int j = 0; j < qry.length; j++) {
						i++;
						zpruef = qry[j];

						if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere()))
						{
							modulWhere = " s_an.intkey = "+ intkey + " AND " + zpruef.getXwhere();
						}
						else
						{
							modulWhere = " s_an.intkey = "+ intkey;
						}

						if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin()))
						{
							modulJoin = " " + zpruef.getXjoin();
						}
						else
						{
							modulJoin = "";
						}
						// An Xwhere of exactly '$' marks a coded check handled by pruefeSpecial.
						// The modulWhere built above then ends in '$' and is not used in that
						// branch.
						if ("$".equals(zpruef.getXwhere()))
						{
							refkey = pruefeSpecial (intkey, oPruef, zpruef, userObject, sess); // spezielle Prüfungen
						}
						else if (Constants.CONFIG_PRUEF_HQL)
						{
							// The HQL form uses the alias s_an, so Xwhere conditions written for
							// the SQL form apply here too. Xjoin is not added in this form.
							refkey = null;
							oSAn = (SAnObject)sess.createQuery("FROM SAnObject s_an WHERE " + modulWhere).uniqueResult();
							if(null != oSAn) {
								refkey = oSAn.getIntkey();
							}
						}
						else
						{
							// DISTINCT collapses the duplicate rows that a join from Xjoin can
							// produce, so a single key comes back.
							refkey = (Long)SQLBasicFunktionBean.findDBValue("distinct s_an.intkey",
									"s_an"
									+ modulJoin,
									modulWhere,
									Hibernate.LONG,
									sess);
						}
						// wenn ein Eintrag gefunden wurde
						if(null != refkey){
							// A non-null refkey is written to the report as a finding of this
							// check.
							text += "\n" + BasicFunktionBean.replicate(" ", ebene);
							text += (("e".equals(zpruef.getTyp())) ?
									 "Fehler" :
									 "Hinweis");
							text += " "   + zpruef.getNr();
							text += " - " + zpruef.getBeschreibung();
							// wenn die Projektdaten des fehlerhaften Eintrags ausgegeben werden sollen
							if (Constants.CONFIG_PRUEF_FIELDS)
							{
								// durch ';' getrennte Feldliste abarbeiten
								modulFields = zpruef.getXfields();
								while (! BasicFunktionBean.isEmpty(modulFields))
								{
									// Xfields is a ';'-separated list consumed from the front, and
									// iAnf is always 0. Example: 's_an.annr;s_an.anbez' yields
									// 's_an.annr', then 's_an.anbez', then the loop ends. Empty
									// items, as in 'a;;b', are skipped.
									sField = ""; iAnf = 0; iEnd = modulFields.indexOf(";", iAnf);
									if (iEnd == -1) // Ende des Wertetrings erreicht ?
									{
										sField = modulFields.substring(iAnf);
										modulFields = "";
									}
									else	// mehr Attribute vorhanden ?
									{
										sField = modulFields.substring(iAnf, iEnd);
										modulFields = modulFields.substring(iEnd+1);
									}
									if (BasicFunktionBean.isNotEmpty(sField))
									{
										sVal = (String)SQLBasicFunktionBean.findDBValue("distinct "
												+ sField,
												"s_an"
												+ modulJoin,
												modulWhere,
												Hibernate.STRING,
												sess);
										if(BasicFunktionBean.isEmpty(sVal)) {
											sVal = BasicFunktionBean.defaultString(sVal);
										}
										// The table prefix is cut, so 's_an.annr' becomes 'annr'.
										// Every '$annr' in all text collected so far for this row
										// is then replaced by the value read.
										sField = sField.substring(sField.indexOf(".")+1);
										text = BasicFunktionBean.replaceAll(text, ("$" + sField), BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(sVal)));
									}
								}
							}
							// Fehlerzähler erhöhen, wenn ein Fehler (= keine Warnung) gefunden wurde
							if      ("e".equals(zpruef.getTyp()))
							{
								errors++;
							}
							// Warnzähler erhöhen, wenn eine Warnung (= kein Fehler) gefunden wurde
							else if ("w".equals(zpruef.getTyp()))
							{
								warns++;
							}
						}
					}
					// When anything was counted, the header and findings are appended and text
					// starts again. Either way the header reaches oPruef, followed by the closing
					// line below.
					if((errors + warns) > 0) {
						oPruef.setText(oPruef.getText() + text);
						text = "";
					}
					text += "\n" + BasicFunktionBean.replicate(" ", ebene);
					text += "++++++++++ ";
					oPruef.setText(oPruef.getText() + text);
					oPruef.setErrors(oPruef.getErrors()   + errors);
					oPruef.setWarns(oPruef.getWarns()    + warns);
					oPruef.setRecords(oPruef.getRecords() + i);
			}
			log.debug("Gesamt-Eintragsmenge aus Tabelle '"
					+ DATATABLE
					+ "' erfolgreich geladen");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Rückgabeparameter <- "+ oPruef);
		return oPruef;
	}

	/**
	 * Runs the checks whose Xwhere is '$', which plain SQL cannot express. Returns intkey when the
	 * s_an row must be reported and null when it passes. Only checks 10 and 15 of module 's_an'
	 * are handled, so any other number returns null and never yields a finding. In every query
	 * below, a PRTR number counts only when it is not null, not blank after TRIM, and not '999'.
	 */
	public Long pruefeSpecial(Long intkey, PruefObject oPruef, ZPruefObject zpruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Parameterprüfung
		if(null == intkey
		|| 0 >= intkey
		|| null == oPruef
		|| null == userObject
		|| null == sess) {
			log.warn("Methodenparameter intkey ("
					+ intkey
					+ "), oPruef ("
					+ oPruef
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ")  nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("
					+ intkey
					+ "), oPruef ("
					+ oPruef
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
		// deklarieren und initialisieren
		Query qry = null;
		String query = "";
		String anlNrprtr = "";
		String anNrprtr = "";
		Long lRet = null;
		int iCnt = 0;
		int jCnt = 0;
		try {
			log.info("Daten in Tabelle '"
					+ DATATABLE
					+ "' mit intkey "
					+ intkey
					+ " werden gespeichert");
			// Anlagenteil oder Nebeneinrichtung darf nur einer PRTR-Anlage zugeteilt sein
			if (DATATABLE.equals(zpruef.getModul()) && (zpruef.getNr().intValue() == 10))
			{
				// PRTR-Nummern der Anlagenteile/Nebeneinrichtungen suchen
				query	= "SELECT DISTINCT nrprtr FROM s_an "
						+ "WHERE refkey "
						+ "IN (SELECT intkey FROM s_anl "
							+ "WHERE refkey "
							+ "= (SELECT distinct s_anl.refkey "
								+ "FROM s_an, s_anl "
								+ "WHERE s_an.intkey = "
								+ intkey
								+ " AND s_anl.intkey = s_an.refkey)) "
						+ "AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '"
						+ "999"
						+ "')";
				// Check 10, step 1: counts the distinct PRTR numbers on all sibling s_an rows.
				// Siblings are the s_an rows under any s_anl that shares the parent (refkey) of
				// this row's s_anl. Because of DISTINCT, two siblings with the same number count
				// once.
				qry = sess.createSQLQuery(query);
				iCnt = qry.list().size();
				// wenn PRTR-Nummern gefunden wurden, nur die Haupttätigkeiten zählen
				if (iCnt > 0)
				{
					// Step 2 runs only when step 1 found numbers. It overwrites iCnt with the
					// count among rows marked htprtr 'J'. If iCnt is now 0, either no sibling has
					// a number or none of the numbered ones is a main activity, and both cases
					// fall through to the s_anl level.
					query	= "SELECT DISTINCT nrprtr FROM s_an "
							+ "WHERE refkey "
							+ "IN (SELECT intkey FROM s_anl "
								+ "WHERE refkey "
								+ "= (SELECT distinct s_anl.refkey "
									+ "FROM s_an, s_anl "
									+ "WHERE s_an.intkey = "
									+ intkey
									+ " AND s_anl.intkey = s_an.refkey)) "
							+ "AND htprtr = '"
							+ "J"
							+ "'"
							+ " AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '"
							+ "999"
							+ "')";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
				}
				// wenn nichts gefunden wurde, die Anlagen betrachten
				if (iCnt == 0)
				{
					// Step 3 repeats the count on the s_anl rows of the same parent. When these
					// carry no number either, the row passes.
					query	= "SELECT DISTINCT s_anl.nrprtr FROM s_anl "
							+ "WHERE refkey "
							+ "in (SELECT refkey FROM s_anl "
								+ "WHERE refkey "
								+ "= (SELECT distinct s_anl.refkey "
									+ "FROM s_an, s_anl "
									+ "WHERE s_an.intkey = "
									+ intkey
									+ " AND s_anl.intkey = s_an.refkey))"
							+ " AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '"
							+ "999"
							+ "')";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					// wenn die Anlagen PRTR-Nummern haben, nur die Haupttätigkeiten zählen
					if (iCnt > 0)
					{
						// Step 4 reports the row only when the s_anl rows have numbers but none is
						// marked 'J'. Example: sibling s_an numbers all have htprtr 'N', and two
						// s_anl carry 'x' and 'y', both 'N'. Steps 2 and 4 both give 0, so intkey
						// is returned.
						query	= "SELECT DISTINCT s_anl.nrprtr FROM s_anl "
								+ "WHERE refkey "
								+ "in (SELECT refkey "
									+ "from s_anl "
									+ "WHERE refkey "
									+ "= (SELECT DISTINCT s_anl.refkey "
										+ "FROM s_an, s_anl "
										+ "WHERE s_an.intkey = "
										+ intkey
										+ " AND s_anl.intkey = s_an.refkey)"
									+ " )"
								+ " AND htprtr = '"
								+ "J"
								+ "'"
								+ " AND (NOT (nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '"
								+ "999"
								+ "')";
						qry = sess.createSQLQuery(query);
						iCnt = qry.list().size();
						// wenn keine PRTR-Haupttätigkeit gefunden wurde
						if (iCnt == 0)
						{
							lRet = intkey;	// merken
						}
					}
		}
			}
			// Anlage darf nur einer Anzahl von PRTR-Anlagen zugeteilt sein
			if (DATATABLE.equals(zpruef.getModul()) && (zpruef.getNr().intValue() == 15))
			{
				// PRTR-Haupttätigkeiten der Anlagen suchen
				query	= "SELECT DISTINCT nrprtr FROM s_anl "
						+ "WHERE refkey "
						+ "= (SELECT DISTINCT s_anl.refkey FROM s_an, s_anl"
							+ "\tWHERE s_an.intkey = "
							+ intkey
							+ " AND s_anl.intkey = s_an.refkey)"
						+ " AND htprtr = '"
						+ "J"
						+ "'"
						+ " AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '"
						+ "999"
						+ "')";
				// Check 15: iCnt is the number of distinct main PRTR numbers (htprtr 'J') on the
				// s_anl rows of the same parent.
				qry = sess.createSQLQuery(query);
				iCnt = qry.list().size();
				// The s_an side is counted only when that number is 0 or 1 and this row's own
				// htprtr is 'J'. Otherwise jCnt stays 0 and the row passes.
				if (iCnt < 2)
				{
					if (iCnt == 1)
					{
						// list() runs the query a second time. With one selected column each
						// element is the plain value, so toString gives the number itself.
						anlNrprtr = qry.list().get(0).toString();
					}
					// Calling equals on the literal makes a null htprtr count as not 'J'.
					if ("J".equals(SQLBasicFunktionBean.findDBValue("htprtr",
							DATATABLE,
							"intkey" + "=" + intkey,
							Hibernate.STRING,
							sess)))
					{
						// jCnt counts the distinct main PRTR numbers on the s_an rows under the
						// same parent. The inner subquery returns a parent only while this row is
						// itself marked 'J'.
						query	= "SELECT DISTINCT s_an.nrprtr FROM s_an "
								+ "WHERE refkey "
								+ "in (SELECT intkey FROM s_anl "
									+ "WHERE refkey "
									+ "= (SELECT distinct s_anl.refkey "
										+ "FROM s_an,s_anl "
										+ "WHERE s_an.intkey = "
										+ intkey
										+ " AND s_an.htprtr = '"
										+ "J"
										+ "'"
										+ " AND s_anl.intkey = s_an.refkey))"
								+ " AND htprtr = '"
								+ "J"
								+ "'"
								+ " AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '"
								+ "999"
								+ "')";
						qry = sess.createSQLQuery(query);
						jCnt = qry.list().size();
						if (jCnt == 1)
						{
							anNrprtr = qry.list().get(0).toString();
						}
					}
				}
				// The row is reported when the single main number on s_anl differs from the single
				// one on s_an, e.g. 'x' against 'y'. It is also reported when s_an carries two or
				// more distinct main numbers, e.g. 'x' and 'y'. Equal single numbers, or no main
				// number on the s_an side, pass.
				if (iCnt == 1 &&
					jCnt == 1 &&
					! anlNrprtr.equals(anNrprtr))
				{
					lRet = intkey;	// muss gemeldet werden
				}
				else
				if (jCnt > 1)
				{
					lRet = intkey;	// muss gemeldet werden
				}
				else
				if (jCnt > 0 &&
					iCnt > 1)
				{
					lRet = intkey;	// muss gemeldet werden
				}
			}
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		// eine Rückgabe des Eintrages bedeutet einen Fehler
		log.debug("Rückgabeparameter <- " + lRet);
		return lRet;
	}

}
