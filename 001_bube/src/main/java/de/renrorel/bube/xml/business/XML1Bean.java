package de.renrorel.bube.xml.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.jdom.Document;

/**
 * Exports entries to a JDOM document, selected either by entry keys or by year.
 * Each export runs inside its own Hibernate transaction and is rolled back on failure.
 */
public class XML1Bean implements Serializable {
	
	private static final long serialVersionUID = 8575971220855278163L;
	
	private static final Logger log = Logger.getLogger (XML1Bean.class);
// Logger für Datenbankoperationen
	private static final Logger database = Logger.getLogger ("database");

	/**
	 * Exports the entries with the given keys inside one transaction on a session from
	 * HibernateSessionFactory. On any failure the transaction is rolled back and the exception
	 * rethrown, and the session is closed in every case.
	 */
	public Document exportEintraege (Long [] intkeys, String modul, boolean exportStammdaten, boolean exportPRTR,
			boolean exportGFA, boolean exportPRTRPTaet, boolean exportPRTRPFreis, boolean exportPRTRPFreisL, 
			boolean exportPRTRPFreisW, boolean exportPRTRPFreisB, boolean exportPRTRPVabw, boolean exportPRTRPVabf, 
			boolean exportPRTRSchwellwerte, boolean exportE11 ,boolean checkGfaPruef, final UserObject userObject)	
				throws ParameterException, HibernateException, MarshalException, ValidationException, Exception {
		log.debug ("Methodenbeginn");
		log.debug ("Methodenparameter -> intkeys " + intkeys);
		log.debug ("Methodenparameter -> modul " + modul);
		log.debug ("Methodenparameter -> exportStammdaten: " + exportStammdaten);
		log.debug ("Methodenparameter -> exportPRTR: " + exportPRTR);
		log.debug ("Methodenparameter -> exportGFA: " + exportGFA);
		log.debug ("Methodenparameter -> exportPRTRPTaet: " + exportPRTRPTaet);
		log.debug ("Methodenparameter -> exportPRTRPFreis: " + exportPRTRPFreis);
		log.debug ("Methodenparameter -> exportPRTRPFreisL: " + exportPRTRPFreisL);
		log.debug ("Methodenparameter -> exportPRTRPFreisW: " + exportPRTRPFreisW);
		log.debug ("Methodenparameter -> exportPRTRPFreisB: " + exportPRTRPFreisB);
		log.debug ("Methodenparameter -> exportPRTRPVabw: " + exportPRTRPVabw);
		log.debug ("Methodenparameter -> exportPRTRPVabf: " + exportPRTRPVabf);
		log.debug ("Methodenparameter -> exportPRTRSchwellwerte: " + exportPRTRSchwellwerte);
		log.debug ("Methodenparameter -> exportE11: " + exportE11);
		log.debug ("Methodenparameter -> checkGfaPruef: " + checkGfaPruef);
		log.debug ("Methodenparameter -> userObject: " + userObject);

		// A null key array, an empty module or a missing user is rejected before any session is
		// opened. An empty key array passes this check.
		if (intkeys == null || BasicFunktionBean.isEmpty (modul) || userObject == null) {
			log.warn ("Methodenparameter intkeys (" + intkeys + "), modul (" + modul + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException ("Methodenparameter intkeys (" + intkeys + "), modul (" + modul + ") oder userObject (" + userObject + ") nicht korrekt");
		}
		
// Session mit Hibernate
		Session sess = null;
// Transaktion
		Transaction trx = null;
		
// Rueckgabe Dokument
		Document doc = null;
		// Opening the session and starting the transaction are kept apart from the export. A
		// failure here is only logged and rethrown, because no transaction exists yet to roll
		// back.
		try {
			database.info ("Beginn der Datenbank-Transaktion");
// holen der Session
			sess = HibernateSessionFactory.getSession();
// (re)beginnen einer Transaktion
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error ("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
// weiterwerfen des Fehlers
			throw e;
		} catch (Exception ex) {
			log.error ("Fehler: " + BasicFunktionBean.getExceptionString(ex));
// weiterwerfen des Fehlers
			throw ex;
		}
			
		try {
			// The session-taking overload does the export inside the transaction opened above. Any
			// exception from it or from the commit leads to the rollback handlers below.
			doc = this.exportEintraege (intkeys, modul, exportStammdaten, exportPRTR, exportGFA, exportPRTRPTaet,
					exportPRTRPFreis, exportPRTRPFreisL, exportPRTRPFreisW, exportPRTRPFreisB, exportPRTRPVabw, exportPRTRPVabf, 
					exportPRTRSchwellwerte, exportE11, checkGfaPruef, userObject, sess);
			// The same constant also decides the rollback branches below. This keeps commit and
			// rollback acting on the same handle: either the transaction the session currently
			// holds, or the one returned by beginTransaction. Keep all these branches in step.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
// Committen der letzten Operation
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info ("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			// The four handlers differ only in their log prefix. The subclass catches must stay
			// ahead of catch (Exception), or they become unreachable and the class no longer
			// compiles.
			database.error ("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
				// If the rollback itself fails, its exception is thrown instead of the original
				// one. The original error then survives only in the log entry written just above.
				database.error ("Rollbackfehler (" + exc + ")");
// weiterwerfen des Fehlers
				throw exc;
			}
			database.info ("Rollback der Datenbank-Transaktion");
// weiterwerfen des Fehlers
			throw e;
		} catch (MarshalException mExc) {
			database.error ("Marshal-Fehler: " + BasicFunktionBean.getExceptionString(mExc));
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
				database.error ("Rollbackfehler (" + exc + ")");
// weiterwerfen des Fehlers
				throw exc;
			}
			database.info ("Rollback der Datenbank-Transaktion");
// weiterwerfen des Fehlers
			throw mExc;
		} catch (ValidationException vExc) {
			database.error ("Validation-Fehler: " + BasicFunktionBean.getExceptionString(vExc));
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
				database.error ("Rollbackfehler (" + exc + ")");
// weiterwerfen des Fehlers
				throw exc;
			}
			database.info ("Rollback der Datenbank-Transaktion");
// weiterwerfen des Fehlers
			throw vExc;
		} catch (Exception ex) {
			database.error ("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
				database.error ("Rollbackfehler (" + exc + ")");
// weiterwerfen des Fehlers
				throw exc;
			}
			database.info ("Rollback der Datenbank-Transaktion");
// weiterwerfen des Fehlers
			throw ex;
		} finally {
			// The session is closed on every path. An exception from close() is thrown out of the
			// finally block. It replaces any exception already in flight, and on success the
			// document is never returned.
			if (sess != null) {
// schliessen der Session
				try {
					sess.close();
				} catch (Exception e) {
					database.error ("Session konnte nicht geschlossen werden (" + e + ")");
// weiterwerfen des Fehlers
					throw e;
				}
			}
		}
		
		
		log.debug ("R\u00fcckgabeparameter <- " + doc);
		return doc;
	}
	
	/**
	 * Same flow as the key-based variant, but it selects entries by year. jahr must be non-empty,
	 * but it is not parsed or range-checked here.
	 */
	public Document exportEintraege (String jahr, String modul, boolean exportStammdaten, boolean exportPRTR,
			boolean exportGFA, boolean exportPRTRPTaet, boolean exportPRTRPFreis, boolean exportPRTRPFreisL, 
			boolean exportPRTRPFreisW, boolean exportPRTRPFreisB, boolean exportPRTRPVabw, boolean exportPRTRPVabf,
			boolean exportPRTRSchwellwerte, boolean exportE11, boolean checkGfaPruef, final UserObject userObject)	
				throws ParameterException, HibernateException, MarshalException, ValidationException, Exception {
		log.debug ("Methodenbeginn");
		log.debug ("Methodenparameter -> jahr " + jahr);
		log.debug ("Methodenparameter -> modul " + modul);
		log.debug ("Methodenparameter -> exportStammdaten: " + exportStammdaten);
		log.debug ("Methodenparameter -> exportPRTR: " + exportPRTR);
		log.debug ("Methodenparameter -> exportGFA: " + exportGFA);
		log.debug ("Methodenparameter -> exportPRTRPTaet: " + exportPRTRPTaet);
		log.debug ("Methodenparameter -> exportPRTRPFreis: " + exportPRTRPFreis);
		log.debug ("Methodenparameter -> exportPRTRPFreisL: " + exportPRTRPFreisL);
		log.debug ("Methodenparameter -> exportPRTRPFreisW: " + exportPRTRPFreisW);
		log.debug ("Methodenparameter -> exportPRTRPFreisB: " + exportPRTRPFreisB);
		log.debug ("Methodenparameter -> exportPRTRPVabw: " + exportPRTRPVabw);
		log.debug ("Methodenparameter -> exportPRTRPVabf: " + exportPRTRPVabf);
		log.debug ("Methodenparameter -> exportPRTRSchwellwerte: " + exportPRTRSchwellwerte);
		log.debug ("Methodenparameter -> exportE11: " + exportE11);
		log.debug ("Methodenparameter -> checkGfaPruef: " + checkGfaPruef);
		log.debug ("Methodenparameter -> userObject: " + userObject);

		// As in the key variant, the parameters are checked before any session exists.
		if (BasicFunktionBean.isEmpty (jahr) || BasicFunktionBean.isEmpty (modul) || userObject == null) {
			log.warn ("Methodenparameter jahr (" + jahr + "), modul (" + modul + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException ("Methodenparameter jahr (" + jahr + "), modul (" + modul + ") oder userObject (" + userObject + ") nicht korrekt");
		}
		
// Session mit Hibernate
		Session sess = null;
// Transaktion
		Transaction trx = null;
		
// Rueckgabe Dokument
		Document doc = null;
		try {
			database.info ("Beginn der Datenbank-Transaktion");
// holen der Session
			sess = HibernateSessionFactory.getSession();
// (re)beginnen einer Transaktion
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error ("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
// weiterwerfen des Fehlers
			throw e;
		} catch (Exception ex) {
			log.error ("Fehler: " + BasicFunktionBean.getExceptionString(ex));
// weiterwerfen des Fehlers
			throw ex;
		}
			
		try {
			doc = this.exportEintraege (jahr, modul, exportStammdaten, exportPRTR, exportGFA, exportPRTRPTaet,
					exportPRTRPFreis, exportPRTRPFreisL, exportPRTRPFreisW, exportPRTRPFreisB, exportPRTRPVabw, exportPRTRPVabf, 
					exportPRTRSchwellwerte, exportE11, checkGfaPruef, userObject, sess);
			// Must match the rollback branches below, as in the key variant.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
// Committen der letzten Operation
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info ("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error ("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
				database.error ("Rollbackfehler (" + exc + ")");
// weiterwerfen des Fehlers
				throw exc;
			}
			database.info ("Rollback der Datenbank-Transaktion");
// weiterwerfen des Fehlers
			throw e;
		} catch (MarshalException mExc) {
			database.error ("Marshal-Fehler: " + BasicFunktionBean.getExceptionString(mExc));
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
				database.error ("Rollbackfehler (" + exc + ")");
// weiterwerfen des Fehlers
				throw exc;
			}
			database.info ("Rollback der Datenbank-Transaktion");
// weiterwerfen des Fehlers
			throw mExc;
		} catch (ValidationException vExc) {
			database.error ("Validation-Fehler: " + BasicFunktionBean.getExceptionString(vExc));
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
				database.error ("Rollbackfehler (" + exc + ")");
// weiterwerfen des Fehlers
				throw exc;
			}
			database.info ("Rollback der Datenbank-Transaktion");
// weiterwerfen des Fehlers
			throw vExc;
		} catch (Exception ex) {
			database.error ("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
				database.error ("Rollbackfehler (" + exc + ")");
// weiterwerfen des Fehlers
				throw exc;
			}
			database.info ("Rollback der Datenbank-Transaktion");
// weiterwerfen des Fehlers
			throw ex;
		} finally {
			if (sess != null) {
// schliessen der Session
				try {
					sess.close();
				} catch (Exception e) {
					database.error ("Session konnte nicht geschlossen werden (" + e + ")");
// weiterwerfen des Fehlers
					throw e;
				}
			}
		}
		
		
		log.debug ("R\u00fcckgabeparameter <- " + doc);
		return doc;
	}

}
