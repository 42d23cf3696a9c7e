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
import de.renrorel.bube.business.EBetrstBean;
import de.renrorel.bube.business.GGfaBean;
import de.renrorel.bube.business.PBetriebBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.business.SArbBean;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.XMLStatusObject;
import java.util.Vector;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.xml.object.xml1.Arb;
import de.renrorel.bube.xml.object.xml1.Bube_xml_1;
import de.renrorel.bube.xml.object.xml1.E_betrst;
import de.renrorel.bube.xml.object.xml1.G_gfa;
import de.renrorel.bube.xml.object.xml1.G_gfa_Relation;
import de.renrorel.bube.xml.object.xml1.P_betrieb;
import de.renrorel.bube.xml.object.xml1.S_arb;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.exolab.castor.xml.Marshaller;
import de.renrorel.bube.business.EAnBean;
import de.renrorel.bube.business.EAnlageBean;
import de.renrorel.bube.business.EBrennBean;
import de.renrorel.bube.business.EEmisBean;
import de.renrorel.bube.business.EEvBean;
import de.renrorel.bube.business.EGhsBean;
import de.renrorel.bube.business.EQuelleBean;
import de.renrorel.bube.business.ETierBean;
import de.renrorel.bube.business.GBrennBean;
import de.renrorel.bube.business.GBrennSBean;
import de.renrorel.bube.business.GFeuartBean;
import de.renrorel.bube.business.PBerechBean;
import de.renrorel.bube.business.PFreisBean;
import de.renrorel.bube.business.PTaetBean;
import de.renrorel.bube.business.PVabfBean;
import de.renrorel.bube.business.PVabwBean;
import de.renrorel.bube.business.SAnBean;
import de.renrorel.bube.business.SAnlBean;
import de.renrorel.bube.business.SQueBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EAnObject;
import de.renrorel.bube.object.EAnlageObject;
import de.renrorel.bube.object.EBrennObject;
import de.renrorel.bube.object.EEmisObject;
import de.renrorel.bube.object.EEvObject;
import de.renrorel.bube.object.EGhsObject;
import de.renrorel.bube.object.EQuelleObject;
import de.renrorel.bube.object.ETierObject;
import de.renrorel.bube.object.GBrennObject;
import de.renrorel.bube.object.GBrennSObject;
import de.renrorel.bube.object.GFeuartObject;
import de.renrorel.bube.object.PBerechObject;
import de.renrorel.bube.object.PFreisObject;
import de.renrorel.bube.object.PTaetObject;
import de.renrorel.bube.object.PVabfObject;
import de.renrorel.bube.object.PVabwObject;
import de.renrorel.bube.object.SAnObject;
import de.renrorel.bube.object.SAnlObject;
import de.renrorel.bube.object.SQueObject;
import de.renrorel.bube.referenz.business.R1106Bean;
import de.renrorel.bube.referenz.object.R1106Object;
import de.renrorel.bube.util.SQLBerechtigungBean;
import de.renrorel.bube.xml.object.xml1.E_an;
import de.renrorel.bube.xml.object.xml1.E_an_Relation;
import de.renrorel.bube.xml.object.xml1.E_anlage;
import de.renrorel.bube.xml.object.xml1.E_anlage_Relation;
import de.renrorel.bube.xml.object.xml1.E_brenn;
import de.renrorel.bube.xml.object.xml1.E_brenn_Relation;
import de.renrorel.bube.xml.object.xml1.E_emis;
import de.renrorel.bube.xml.object.xml1.E_emis_Relation;
import de.renrorel.bube.xml.object.xml1.E_ev;
import de.renrorel.bube.xml.object.xml1.E_ev_Relation;
import de.renrorel.bube.xml.object.xml1.E_ghs;
import de.renrorel.bube.xml.object.xml1.E_ghs_Relation;
import de.renrorel.bube.xml.object.xml1.E_quelle;
import de.renrorel.bube.xml.object.xml1.E_quelle_Relation;
import de.renrorel.bube.xml.object.xml1.E_tier;
import de.renrorel.bube.xml.object.xml1.E_tier_Relation;
import de.renrorel.bube.xml.object.xml1.G_gbrenn;
import de.renrorel.bube.xml.object.xml1.G_gbrenn_s;
import de.renrorel.bube.xml.object.xml1.G_gfeuart;
import de.renrorel.bube.xml.object.xml1.Ggfa_gbrenn_Relation;
import de.renrorel.bube.xml.object.xml1.Ggfa_gfeuart_Relation;
import de.renrorel.bube.xml.object.xml1.P_berech;
import de.renrorel.bube.xml.object.xml1.P_berech_Relation;
import de.renrorel.bube.xml.object.xml1.P_freis;
import de.renrorel.bube.xml.object.xml1.P_freis_Relation;
import de.renrorel.bube.xml.object.xml1.P_taet;
import de.renrorel.bube.xml.object.xml1.P_taet_Relation;
import de.renrorel.bube.xml.object.xml1.P_vabf;
import de.renrorel.bube.xml.object.xml1.P_vabf_Relation;
import de.renrorel.bube.xml.object.xml1.P_vabw;
import de.renrorel.bube.xml.object.xml1.P_vabw_Relation;
import de.renrorel.bube.xml.object.xml1.S_an;
import de.renrorel.bube.xml.object.xml1.S_an_Relation;
import de.renrorel.bube.xml.object.xml1.S_anl;
import de.renrorel.bube.xml.object.xml1.S_anl_Relation;
import de.renrorel.bube.xml.object.xml1.S_que;
import de.renrorel.bube.xml.object.xml1.S_que_Relation;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import org.hibernate.Hibernate;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.commons.util.SchemaValidation;
import de.renrorel.bube.object.PruefObject;
import org.exolab.castor.xml.Unmarshaller;
import java.util.Date;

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





    /**
     * Export von Kataster-Einträgen in XML
     * <p/>
     * @param jahr Jahr der Kataster-Einträge
     * @param modul Modulkennung
     * @return XML-Document
     * @throws ParameterException
     * @throws HibernateException
     * @throws MarshalException
     * @throws ValidationException
     * @throws Exception
     */
    public Document exportEintraege(String jahr, String modul,
            boolean exportStammdaten, boolean exportPRTR, boolean exportGFA,
            boolean exportPRTRPTaet, boolean exportPRTRPFreis, boolean exportPRTRPFreisL, boolean exportPRTRPFreisW, boolean exportPRTRPFreisB,
            boolean exportPRTRPVabw, boolean exportPRTRPVabf, boolean exportPRTRSchwellwerte, boolean exportE11,
            boolean checkGfaPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, MarshalException, ValidationException, Exception {
        // Callers must pass a non-empty jahr and modul and a non-null userObject and sess, or a
        // ParameterException is thrown. The session is neither opened nor closed here, so the
        // caller owns it and its transaction.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> jahr " + jahr);
        log.debug("Methodenparameter -> modul " + modul);
        log.debug("Methodenparameter -> exportStammdaten: " + exportStammdaten);
        log.debug("Methodenparameter -> exportPRTR: " + exportPRTR);
        log.debug("Methodenparameter -> exportGFA: " + exportGFA);
        log.debug("Methodenparameter -> exportPRTRPTaet: " + exportPRTRPTaet);
        log.debug("Methodenparameter -> exportPRTRPFreis: " + exportPRTRPFreis);
        log.debug("Methodenparameter -> exportPRTRPFreisL: " + exportPRTRPFreisL);
        log.debug("Methodenparameter -> exportPRTRPFreisW: " + exportPRTRPFreisW);
        log.debug("Methodenparameter -> exportPRTRPFreisB: " + exportPRTRPFreisB);
        log.debug("Methodenparameter -> exportPRTRPVabw: " + exportPRTRPVabw);
        log.debug("Methodenparameter -> exportPRTRPVabf: " + exportPRTRPVabf);
        log.debug("Methodenparameter -> exportPRTRSchwellwerte: " + exportPRTRSchwellwerte);
        log.debug("Methodenparameter -> exportE11: " + exportE11);
        log.debug("Methodenparameter -> checkGfaPruef: " + checkGfaPruef);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // The return value is null, not an exception, when modul is none of "Stammdaten", "PRTR",
        // "GFA" or "E11", or when the loaded entries yield no keys.
        if(!BasicFunktionBean.isEmpty(jahr) && !BasicFunktionBean.isEmpty(modul) && (userObject != null) && (sess != null)) {
            // This vector is shared by all branches, but only one branch runs per call, so the
            // keys of different modules never mix.
            Vector vec = new Vector(1, 1);
            SArbBean sArbBean = new SArbBean();
            PBetriebBean pBetriebBean = new PBetriebBean();
            GGfaBean gGfaBean = new GGfaBean();
            EBetrstBean eBetrstBean = new EBetrstBean();
            Document doc = null;
            SArbObject[] sArbObject = null;
            PBetriebObject[] pBetriebObject = null;
            GGfaObject[] gGfaObject = null;
            EBetrstObject[] eBetrstObject = null;
            Long[] intkeys = null;
            try {
                if("Stammdaten".equals(modul)) {
                    // Null array elements and entries without an intkey are skipped. Three loaded
                    // entries where one has a null key give two keys. Duplicate keys are kept as
                    // they come.
                    sArbObject = sArbBean.loadEintraege(jahr, userObject, sess);
                    if(sArbObject != null) {
                        for(int i = 0; i < sArbObject.length; i++) {
                            if((sArbObject[i] != null) && (sArbObject[i].getIntkey() != null)) {
                                vec.add(sArbObject[i].getIntkey());
                            }
                        }
                        if((vec != null) && (vec.size() > 0)) {
                            intkeys = (Long[])vec.toArray(new Long[vec.size()]);
                        } else {
                            // A null or all-keyless result leaves intkeys null, so the export
                            // below is skipped.
                            intkeys = null;
                        }
                    }
                } else if("PRTR".equals(modul)) {
                    pBetriebObject = pBetriebBean.loadEintraege(jahr, userObject, sess);
                    if(pBetriebObject != null) {
                        for(int i = 0; i < pBetriebObject.length; i++) {
                            if((pBetriebObject[i] != null) && (pBetriebObject[i].getIntkey() != null)) {
                                vec.add(pBetriebObject[i].getIntkey());
                            }
                        }
                        if((vec != null) && (vec.size() > 0)) {
                            intkeys = (Long[])vec.toArray(new Long[vec.size()]);
                        } else {
                            intkeys = null;
                        }
                    }
                } else if("GFA".equals(modul)) {
                    gGfaObject = gGfaBean.loadEintraege(jahr, userObject, sess);
                    if(gGfaObject != null) {
                        for(int i = 0; i < gGfaObject.length; i++) {
                            if((gGfaObject[i] != null) && (gGfaObject[i].getIntkey() != null)) {
                                vec.add(gGfaObject[i].getIntkey());
                            }
                        }
                        if((vec != null) && (vec.size() > 0)) {
                            intkeys = (Long[])vec.toArray(new Long[vec.size()]);
                        } else {
                            intkeys = null;
                        }
                    }
                } else if("E11".equals(modul)) {
                    eBetrstObject = eBetrstBean.loadEintraege(jahr, userObject, sess);
                    if(eBetrstObject != null) {
                        for(int i = 0; i < eBetrstObject.length; i++) {
                            if((eBetrstObject[i] != null) && (eBetrstObject[i].getIntkey() != null)) {
                                vec.add(eBetrstObject[i].getIntkey());
                            }
                        }
                        if((vec != null) && (vec.size() > 0)) {
                            intkeys = (Long[])vec.toArray(new Long[vec.size()]);
                        } else {
                            intkeys = null;
                        }
                    }
                }
                // Only here is the document built, by the key-based overload. Every path that
                // found no keys returns null.
                if(intkeys != null) {
                    doc = exportEintraege(intkeys, modul, exportStammdaten, exportPRTR, exportGFA, exportPRTRPTaet,
                            exportPRTRPFreis, exportPRTRPFreisL, exportPRTRPFreisW, exportPRTRPFreisB,
                            exportPRTRPVabw, exportPRTRPVabf, exportPRTRSchwellwerte, exportE11, checkGfaPruef, userObject, sess);
                }
            } catch(HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch(Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            log.debug("Rückgabeparameter <- " + doc);
            return doc;
        }
        log.warn("Methodenparameter jahr ("+jahr+"), modul ("+modul+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
        throw new ParameterException("Methodenparameter jahr ("+jahr+"), modul ("+modul+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    }

    /**
     * Import von Kataster-Einträgen im XML-Format
     * <p/>
     * @param doc XML-Document
     * @param xsdFile Pfad des XSD-Schemas
     * @param modul Modulkennung
     * @param checkRechte Prüfen der Rechte bei Import
     * @param userObject
     * @param rechteBean
     * @return XMLStatusObject
     * @throws ParameterException
     * @throws HibernateException
     * @throws MarshalException
     * @throws ValidationException
     * @throws Exception
     */
    public XMLStatusObject importEintraege(Document doc, String xsdFile, String modul,
            boolean importStammdaten, boolean importPRTR, boolean importGFA, boolean importE11, UserObject userObject, RechteBean rechteBean,
            boolean checkRechte, boolean saveDisableFields, boolean setDefaultBearb, boolean setSpecialValues,
            boolean updateOnly, Long updateIntkey, boolean setEmptyJahr, boolean calcGhs, boolean calcEmis)
            throws ParameterException, HibernateException, MarshalException, ValidationException, Exception {
        // Checks doc, modul, userObject and rechteBean only. xsdFile and updateIntkey may be null
        // and are passed on as they are.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> doc " + doc);
        log.debug("Methodenparameter -> xsdFile: " + xsdFile);
        log.debug("Methodenparameter -> modul " + modul);
        log.debug("Methodenparameter -> importStammdaten: " + importStammdaten);
        log.debug("Methodenparameter -> importPRTR: " + importPRTR);
        log.debug("Methodenparameter -> importGFA: " + importGFA);
        log.debug("Methodenparameter -> importE11: " + importE11);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> rechteBean: " + rechteBean);
        log.debug("Methodenparameter -> checkRechte: " + checkRechte);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
        log.debug("Methodenparameter -> setSpecialValues: " + setSpecialValues);
        log.debug("Methodenparameter -> updateOnly: " + updateOnly);
        log.debug("Methodenparameter -> updateIntkey: " + updateIntkey);
        log.debug("Methodenparameter -> setEmptyJahr: " + setEmptyJahr);
        log.debug("Methodenparameter -> calcGhs: " + calcGhs);
        log.debug("Methodenparameter -> calcEmis: " + calcEmis);
        if((doc != null) && !BasicFunktionBean.isEmpty(modul) && (userObject != null) && (rechteBean != null)) {
            XMLStatusObject xmlStatusObject = null;
            Session sess = null;
            Transaction trx = null;
            // The session is opened in its own try, so a failure here is rethrown before any
            // rollback or close logic runs.
            try {
                database.info("Beginn der Datenbank-Transaktion");
                sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
            } catch(HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch(Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            try {
                // All import work runs in this one transaction. Any exception from the
                // session-based overload rolls back everything imported in this call.
                xmlStatusObject = importEintraege(doc, xsdFile, modul, importStammdaten, importPRTR, importGFA,
                        importE11, userObject, rechteBean, checkRechte, saveDisableFields, setDefaultBearb,
                        setSpecialValues, updateOnly, updateIntkey, setEmptyJahr, calcGhs, calcEmis, sess);
                // The configuration flag decides whether the session's current transaction or the
                // handle kept from beginTransaction is committed. Rollback below follows the same
                // flag, so both handles must stay consistent.
                if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion");
            } catch(HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                // If the rollback itself fails, the rollback exception is thrown and the original
                // error survives only in the log.
                try {
                    if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        // The transaction may be missing when the failure happened before one was
                        // bound, so rollback is attempted only on a non-null transaction.
                        if ((sess != null) && (sess.getTransaction() != null)) {
                            sess.getTransaction().rollback();
                        }
                    } else {
                        if (trx != null) {
                            trx.rollback();
                        }
                    }
                } catch(Exception exc) {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                }
                database.info("Rollback der Datenbank-Transaktion");
                // After a successful rollback the original exception is rethrown, so callers see
                // the real cause rather than a wrapper.
                throw e;
            } catch(MarshalException mExc) {
                database.error("Marshal-Fehler: " + BasicFunktionBean.getExceptionString(mExc));
                try {
                    if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if ((sess != null) && (sess.getTransaction() != null)) {
                            sess.getTransaction().rollback();
                        }
                    } else {
                        if (trx != null) {
                            trx.rollback();
                        }
                    }
                } catch(Exception exc) {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                }
                database.info("Rollback der Datenbank-Transaktion");
                throw mExc;
            } catch(ValidationException vExc) {
                database.error("Validation-Fehler: " + BasicFunktionBean.getExceptionString(vExc));
                try {
                    if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if ((sess != null) && (sess.getTransaction() != null)) {
                            sess.getTransaction().rollback();
                        }
                    } else {
                        if (trx != null) {
                            trx.rollback();
                        }
                    }
                } catch(Exception exc) {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                }
                database.info("Rollback der Datenbank-Transaktion");
                throw vExc;
            } catch(Exception ex) {
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                try {
                    if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if ((sess != null) && (sess.getTransaction() != null)) {
                            sess.getTransaction().rollback();
                        }
                    } else {
                        if (trx != null) {
                            trx.rollback();
                        }
                    }
                } catch(Exception exc) {
                    database.error("Rollbackfehler (" + exc + ")");
                    throw exc;
                }
                database.info("Rollback der Datenbank-Transaktion");
                throw ex;
            } finally {
                // The session is closed on every path after it was opened, including after commit.
                // An exception from close replaces both the return value and any exception already
                // in flight.
                if(sess != null) {
                    try {
                        sess.close();
                    } catch(Exception e) {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")");
                        throw e;
                    }
                }
            }
            // The status object comes straight from the session-based overload and may be null if
            // that overload returns null.
            log.debug("Rückgabeparameter <- " + xmlStatusObject);
            return xmlStatusObject;
        }
        // Reached only when the parameter check above fails. The same message is logged and
        // thrown.
        log.warn("Methodenparameter doc ("+doc+"), modul ("+modul+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
        throw new ParameterException("Methodenparameter doc ("+doc+"), modul ("+modul+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
    }



	/**
	 * Exportiert die Einträge mit den übergebenen intkeys in ein XML-Dokument 
	 * 
	 * @param intkeys Array der intkeys, deren Einträge exportiert werden sollen
	 * @param modul der Bube-Bereich (Stammdaten, PRTR, GFA, E11), in welchem die Einträge enthalten sind
	 * @param exportStammdaten soll das Objekt Stammdaten exportiert werden?
	 * @param exportPRTR soll das Objekt PRTR-Betriebsstätte exportiert werden?
	 * @param exportGFA soll das Objekt GFA-Anlage exportiert werden?
	 * @param exportPRTRPTaet soll das Objekt PRTR-Tätigkeit exportiert werden?
	 * @param exportPRTRPFreis soll das Objekt PRTR-Freisetzung exportiert werden?
	 * @param exportPRTRPFreisL soll das Objekt PRTR-Freisetzung in die Luft exportiert werden?
	 * @param exportPRTRPFreisW soll das Objekt PRTR-Freisetzung ins Wasser exportiert werden?
	 * @param exportPRTRPFreisB soll das Objekt PRTR-Freisetzung in den Boden exportiert werden?
	 * @param exportPRTRPVabw soll das Objekt PRTR-Verbringung abwasser exportiert werden?
	 * @param exportPRTRPVabf soll das Objekt PRTR-Verbringung abfall exportiert werden?
	 * @param exportPRTRSchwellwerte sollen Infos zu den PRTR-Schwellwerten exportiert werden?
	 * @param exportE11 soll das Objekt E11-Betriebseinheit exportiert werden?
	 * @param checkGfaPruef Prüfkennzeichen, das an den Export der GFA-Einträge weitergereicht wird
	 * @param userObject enthält Userinformationen 
	 * @param sess Hibernate-Session
	 * 
	 * @return Document XML-Document
	 * 
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws MarshalException
	 * @throws ValidationException
	 * @throws Exception
	 */
	public Document exportEintraege(Long [] intkeys, String modul,
									boolean exportStammdaten,
									boolean exportPRTR,
									boolean exportGFA,
									boolean exportPRTRPTaet,
									boolean exportPRTRPFreis,
									boolean exportPRTRPFreisL,
									boolean exportPRTRPFreisW,
									boolean exportPRTRPFreisB,
									boolean exportPRTRPVabw,
									boolean exportPRTRPVabf,
									boolean exportPRTRSchwellwerte,
									boolean exportE11,
									boolean checkGfaPruef, 
									UserObject userObject, Session sess) throws ParameterException, HibernateException, MarshalException, ValidationException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: "  + intkeys);
		log.debug("Methodenparameter -> modul " + modul);
		log.debug("Methodenparameter -> exportStammdaten: " + exportStammdaten);
		log.debug("Methodenparameter -> exportPRTR: " + exportPRTR);
		log.debug("Methodenparameter -> exportGFA: " + exportGFA);
		log.debug("Methodenparameter -> exportPRTRPTaet: " + exportPRTRPTaet);
		log.debug("Methodenparameter -> exportPRTRPFreis: " + exportPRTRPFreis);
		log.debug("Methodenparameter -> exportPRTRPFreisL: " + exportPRTRPFreisL);
		log.debug("Methodenparameter -> exportPRTRPFreisW: " + exportPRTRPFreisW);
		log.debug("Methodenparameter -> exportPRTRPFreisB: " + exportPRTRPFreisB);
		log.debug("Methodenparameter -> exportPRTRPVabw: " + exportPRTRPVabw);
		log.debug("Methodenparameter -> exportPRTRPVabf: " + exportPRTRPVabf);
		log.debug("Methodenparameter -> exportPRTRSchwellwerte: " + exportPRTRSchwellwerte);
		log.debug("Methodenparameter -> exportE11: " + exportE11);
		log.debug("Methodenparameter -> checkGfaPruef: " + checkGfaPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// intkeys, modul, userObject and sess are required. An empty intkeys array passes and
		// yields a document without Arb entries.
		if ((intkeys != null) && 
			(!BasicFunktionBean.isEmpty(modul)) && 
			(userObject != null) && 
			(sess != null)) {

			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
	
			XMLBean xmlBean = new XMLBean();
			
			/* Das Haupt-JavaBeanobjekt fuer den Dokumentenexport */
			Bube_xml_1 xml = new Bube_xml_1();
			
			/* alle Bubebereiche für Suchaktionen */
			PBetriebBean pBetriebBean = new PBetriebBean();
			GGfaBean gGfaBean = new GGfaBean();
			EBetrstBean eBetrstBean = new EBetrstBean();
			
			/* Objekte fuer den w3c-Doc-Aufbau und fuer den JDOM-Doc-Export */
			org.w3c.dom.Document w3cDoc = null;
			Document doc = null;
			
			/* Objekt (JavaBeanobjekt) fuer einen ARB-Eintrag innerhalb des Haupt-JavaBeanobjekts */
			Arb arb = null;
			Object obj = null;

			/* Stammdaten */
			S_arb s_arb = null;

			/* Getrennte Objekte fuer jedes Einzelobjekt je nach Bube-Bereich */
			P_betrieb p_betrieb = null;
			G_gfa g_gfa = null;
			G_gfa_Relation g_gfa_Relation = null;
			E_betrst e_betrst = null;
	
			/* Objekte (hibernate-Objekte) fuer einen Bube-Bereich-Eintrag */
			PBetriebObject pBetriebObject = null;
			GGfaObject gGfaObject = null;
			GGfaObject [] gGfaObjectList = null;
			EBetrstObject eBetrstObject = null;
			
			/* Primärschlüssel der einzelnen Bereiche */
			Long sArbIntkey = null;
			Long pBetriebIntkey = null;
			Long [] gGfaIntkeys = null;
			Long eBetrstIntkey = null;
			Vector usedIntkeys =  null;
			Vector gGfaIntkeysVec =  null;
			try {
				// A modul matching none of the four names also passes the guard. It is marshalled
				// with no Arb entries instead of being rejected.
				if ("Stammdaten".equals(modul)) {
				for (int i = 0; i < intkeys.length; i++) {
					// Only these three are reset at the start of each key. The other holders are
					// reset inside the block that uses them.
					arb = null;
					s_arb = null;
					obj = null;
					// Null or non-positive keys are skipped silently. arb stays null, so they add
					// nothing to the document.
					if((intkeys[i] != null) && (intkeys[i] > 0)) {
						
						arb = new Arb();
						if (exportStammdaten) {
							// The single-key overload returns an Object whose type depends on
							// modul: S_arb for Stammdaten, P_betrieb for PRTR, G_gfa for GFA and
							// E_betrst for E11. Each cast below must match the modul passed.
							obj = exportEintraege(intkeys[i], modul, false, false, false, false, false, false, false, false, false, userObject, sess);
							if (obj != null) {
								s_arb = (S_arb) obj;
								if (s_arb != null) {
									arb.setS_arb(s_arb);
								}
							}
						}
						if (exportPRTR) {
							// Every holder is reset before it is used. Otherwise a value from the
							// previous key could be attached to this Arb when the lookup finds
							// nothing.
							pBetriebObject = null;
							pBetriebIntkey = null;
							p_betrieb = null;
							obj = null;
							// In this branch the selected key is itself the Stammdaten key, so
							// related records are looked up by it and no getRefkey step is needed.
							pBetriebObject = pBetriebBean.loadSArbRefEintrag(intkeys[i], userObject, sess);
							if (pBetriebObject != null) {
								pBetriebIntkey = pBetriebObject.getIntkey();
							}
							
							if ((pBetriebIntkey != null) && (pBetriebIntkey > 0)) {
								// The PRTR sub-flags (activities, releases, transfers, thresholds)
								// only reach the PRTR export. The other areas always get false.
								obj = exportEintraege(pBetriebIntkey, "PRTR", exportPRTRPTaet, exportPRTRPFreis, exportPRTRPFreisL, exportPRTRPFreisW, exportPRTRPFreisB, exportPRTRPVabw, exportPRTRPVabf, exportPRTRSchwellwerte, false, userObject, sess);
								if (obj != null) {
									p_betrieb = (P_betrieb) obj;
									if (p_betrieb != null) {
										arb.setP_betrieb(p_betrieb);
									}
								}
							}
						}
						if (exportGFA) {
							gGfaObjectList = null;
							gGfaIntkeys = null;
							g_gfa_Relation = null;
							obj = null;
							gGfaObjectList = gGfaBean.loadSArbRefEintraege(intkeys[i], userObject, sess);
							if (gGfaObjectList != null) {
								// The key array has the same length as the list. Slots for null
								// list entries stay null and are filtered out by the check in the
								// next loop.
								gGfaIntkeys = new Long[gGfaObjectList.length];
								for (int j = 0; j < gGfaObjectList.length; j++) {
									if (gGfaObjectList[j] != null) {
										gGfaIntkeys[j] = gGfaObjectList[j].getIntkey();
									}
								}
							}
							if ((gGfaIntkeys != null) && (gGfaIntkeys.length > 0)) {
								for (int j = 0; j < gGfaIntkeys.length; j++) {
									if ((gGfaIntkeys[j] != null) && (gGfaIntkeys[j] > 0)) {
										// checkGfaPruef is passed only to GFA exports. Every other
										// export gets false in that position.
										obj = exportEintraege(gGfaIntkeys[j], "GFA", false, false, false, false, false, false, false, false, checkGfaPruef, userObject, sess);
										if (obj != null) {
											g_gfa = (G_gfa) obj;
											if (g_gfa != null) {
												// The relation is created on the first exported
												// plant, so an Arb with no exportable GFA gets no
												// empty G_gfa_Relation.
												if (g_gfa_Relation == null) {
													g_gfa_Relation = new G_gfa_Relation();
												}
												g_gfa_Relation.addG_gfa(g_gfa);
											}
										}
									}
								}
								if (g_gfa_Relation != null) {
									arb.setG_gfa_Relation(g_gfa_Relation);
								}
							}
						}
						if (exportE11) {
							eBetrstObject = null;
							eBetrstIntkey = null;
							e_betrst = null;
							obj = null;
							eBetrstObject = eBetrstBean.loadSArbRefEintrag(intkeys[i], userObject, sess);
							if (eBetrstObject != null) {
								eBetrstIntkey = eBetrstObject.getIntkey();
							}
							
							if ((eBetrstIntkey != null) && (eBetrstIntkey > 0)) {
								obj = exportEintraege(eBetrstIntkey, "E11", false, false, false, false, false, false, false, false, false, userObject, sess);
								if (obj != null) {
									e_betrst = (E_betrst) obj;
									if (e_betrst != null) {
										arb.setE_betrst(e_betrst);
									}
								}
							}
						}
						
					}
					// Every valid key adds an Arb, even when none of its parts could be filled,
					// for example when all export flags are false.
					if (arb != null) {
						xml.addArb(arb);
					}
				}
					
				} else if ("PRTR".equals(modul)) {
					for (int i = 0; i < intkeys.length; i++) {
						pBetriebObject = null;
						sArbIntkey = null;
						arb = null;
						p_betrieb = null;
						obj = null;
						if((intkeys[i] != null) && (intkeys[i] > 0)) {
							
							arb = new Arb();
							// The selected record is loaded only to get its Stammdaten key via
							// getRefkey. If it is not found, Stammdaten, GFA and E11 are skipped,
							// but the PRTR export below is still tried with the selected key
							// itself.
							pBetriebObject = pBetriebBean.loadEintrag(intkeys[i], userObject, sess);
							if (pBetriebObject != null) {
								sArbIntkey = pBetriebObject.getRefkey();
							}
							
							if (exportStammdaten) {
								s_arb = null;
								obj = null;
								if ((sArbIntkey != null) && (sArbIntkey > 0)) {
									obj = exportEintraege(sArbIntkey, "Stammdaten", false, false, false, false, false, false, false, false, false, userObject, sess);
									if (obj != null) {
										s_arb = (S_arb) obj;
										if (s_arb != null) {
											arb.setS_arb(s_arb);
										}
									}
								}
							}
							if (exportPRTR) {
								// The own area is exported straight from the selected key. The
								// other areas are reached through sArbIntkey.
								obj = exportEintraege(intkeys[i], modul, exportPRTRPTaet, exportPRTRPFreis, exportPRTRPFreisL, exportPRTRPFreisW, exportPRTRPFreisB, exportPRTRPVabw, exportPRTRPVabf, exportPRTRSchwellwerte, false, userObject, sess);
								if (obj != null) {
									p_betrieb = (P_betrieb) obj;
									if (p_betrieb != null) {
										arb.setP_betrieb(p_betrieb);
									}
								}
							}
							if (exportGFA) {
								gGfaObjectList = null;
								gGfaIntkeys = null;
								g_gfa_Relation = null;
								obj = null;
								if ((sArbIntkey != null) && (sArbIntkey > 0)) {
									gGfaObjectList = gGfaBean.loadSArbRefEintraege(sArbIntkey, userObject, sess);
								}
								if (gGfaObjectList != null) {
									gGfaIntkeys = new Long[gGfaObjectList.length];
									for (int j = 0; j < gGfaObjectList.length; j++) {
										if (gGfaObjectList[j] != null) {
											gGfaIntkeys[j] = gGfaObjectList[j].getIntkey();
										}
									}
								}
								if ((gGfaIntkeys != null) && (gGfaIntkeys.length > 0)) {
									for (int j = 0; j < gGfaIntkeys.length; j++) {
										if ((gGfaIntkeys[j] != null) && (gGfaIntkeys[j] > 0)) {
											obj = exportEintraege(gGfaIntkeys[j], "GFA", false, false, false, false, false, false, false, false, checkGfaPruef, userObject, sess);
											if (obj != null) {
												g_gfa = (G_gfa) obj;
												if (g_gfa != null) {
													if (g_gfa_Relation == null) {
														g_gfa_Relation = new G_gfa_Relation();
													}
													g_gfa_Relation.addG_gfa(g_gfa);
												}
											}
										}
									}
									if (g_gfa_Relation != null) {
										arb.setG_gfa_Relation(g_gfa_Relation);
									}
								}
							}
							if (exportE11) {
								eBetrstObject = null;
								eBetrstIntkey = null;
								e_betrst = null;
								obj = null;
								if ((sArbIntkey != null) && (sArbIntkey > 0)) {
									eBetrstObject = eBetrstBean.loadSArbRefEintrag(sArbIntkey, userObject, sess);
									if (eBetrstObject != null) {
										eBetrstIntkey = eBetrstObject.getIntkey();
									}
									
									if ((eBetrstIntkey != null) && (eBetrstIntkey > 0)) {
										obj = exportEintraege(eBetrstIntkey, "E11", false, false, false, false, false, false, false, false, false, userObject, sess);
										if (obj != null) {
											e_betrst = (E_betrst) obj;
											if (e_betrst != null) {
												arb.setE_betrst(e_betrst);
											}
										}
									}
								}
							}
						}
						if (arb != null) {
							xml.addArb(arb);
						}
					}
				} else if ("GFA".equals(modul)) {
					/* bereits einem ARB-Eintrag zugeordnete GFA-intkeys, damit keine Anlage doppelt exportiert wird */
					usedIntkeys =  new Vector(1,1);
					for (int i = 0; i < intkeys.length; i++) {
						gGfaObject = null;
						sArbIntkey = null;
						arb = null;
						g_gfa = null;
						g_gfa_Relation = null;
						obj = null;
						if((intkeys[i] != null) && (intkeys[i] > 0)) {
							// A GFA key already in usedIntkeys is skipped, and no Arb is added for
							// it. Example: intkeys {5, 7, 9}, where 5 and 7 share one
							// Arbeitsstaette and 9 has another. At i=0, 5 and 7 go into one Arb
							// and both are marked as used. At i=1, key 7 is skipped. At i=2, key 9
							// gets its own Arb. A key given twice in intkeys is exported once.
							if (!CommonUtils.isIntkeyUsed(usedIntkeys, intkeys[i])) {
								arb = new Arb();
								gGfaObject = gGfaBean.loadEintrag(intkeys[i], userObject, sess);
								if (gGfaObject != null) {
									sArbIntkey = gGfaObject.getRefkey();
								}
								
								if (exportStammdaten) {
									s_arb = null;
									obj = null;
									if ((sArbIntkey != null) && (sArbIntkey > 0)) {
										obj = exportEintraege(sArbIntkey, "Stammdaten", false, false, false, false, false, false, false, false, false, userObject, sess);
										if (obj != null) {
											s_arb = (S_arb) obj;
											if (s_arb != null) {
												arb.setS_arb(s_arb);
											}
										}
									}
								}
								if (exportPRTR) {
									pBetriebObject = null;
									pBetriebIntkey = null;
									p_betrieb = null;
									obj = null;
									if ((sArbIntkey != null) && (sArbIntkey > 0)) {
										pBetriebObject = pBetriebBean.loadSArbRefEintrag(sArbIntkey, userObject, sess);
										if (pBetriebObject != null) {
											pBetriebIntkey = pBetriebObject.getIntkey();
										}
										
										if ((pBetriebIntkey != null) && (pBetriebIntkey > 0)) {
											obj = exportEintraege(pBetriebIntkey, "PRTR", exportPRTRPTaet, exportPRTRPFreis, exportPRTRPFreisL, exportPRTRPFreisW, exportPRTRPFreisB, exportPRTRPVabw, exportPRTRPVabf, exportPRTRSchwellwerte, false, userObject, sess);
											if (obj != null) {
												p_betrieb = (P_betrieb) obj;
												if (p_betrieb != null) {
													arb.setP_betrieb(p_betrieb);
												}
											}
										}
									}
								}
								// usedIntkeys is filled only inside this block. With exportGFA
								// false, nothing is marked as used, and every selected GFA key
								// yields its own Arb, even when several share one Arbeitsstaette.
								if (exportGFA) {
									gGfaObjectList = null;
									g_gfa_Relation = null;
									obj = null;
									gGfaIntkeys = null;
									// A fresh vector for each key, so only the plants of the
									// current Arbeitsstaette end up in this Arb.
									gGfaIntkeysVec =  new Vector(1,1);
									// Unlike the other blocks, this one has no check that
									// sArbIntkey is greater than 0 before loading the GFA list.
									if (sArbIntkey != null) {
										gGfaObjectList = gGfaBean.loadSArbRefEintraege(sArbIntkey, userObject, sess);
										if (gGfaObjectList != null) {
											/* nur ausgewaehlte und noch nicht verwendete GFA-Eintraege derselben Arbeitsstaette uebernehmen */
											for (int j = 0;j < gGfaObjectList.length; j++) {
												if ((gGfaObjectList[j] != null) && (gGfaObjectList[j].getIntkey() != null) && (gGfaObjectList[j].getIntkey() > 0)) {
													// Only GFA entries that are also in intkeys are
													// taken, so unselected plants of the same
													// Arbeitsstaette are left out. The current key is
													// always accepted, even if an earlier list entry
													// already marked it as used.
													if ((CommonUtils.isIntkeySelected(intkeys, gGfaObjectList[j].getIntkey())) && 
															((gGfaObjectList[j].getIntkey().longValue() == intkeys[i].longValue()) || (!CommonUtils.isIntkeyUsed(usedIntkeys, gGfaObjectList[j].getIntkey())))) {
														gGfaIntkeysVec.add(gGfaObjectList[j].getIntkey());
														usedIntkeys.add(gGfaObjectList[j].getIntkey());
													}
												}
											}
											if (gGfaIntkeysVec != null && gGfaIntkeysVec.size() > 0) {
												gGfaIntkeys = (Long[]) gGfaIntkeysVec.toArray(new Long[gGfaIntkeysVec.size()]);
											} else {
												gGfaIntkeys = null;
											}
										}
									}
									if ((gGfaIntkeys != null) && (gGfaIntkeys.length > 0)) {
										for (int j = 0; j < gGfaIntkeys.length; j++) {
											if ((gGfaIntkeys[j] != null) && (gGfaIntkeys[j] > 0)) {
												obj = exportEintraege(gGfaIntkeys[j], modul, false, false, false, false, false, false, false, false, checkGfaPruef, userObject, sess);
												if (obj != null) {
													g_gfa = (G_gfa) obj;
													if (g_gfa != null) {
														if (g_gfa_Relation == null) {
															g_gfa_Relation = new G_gfa_Relation();
														}
														g_gfa_Relation.addG_gfa(g_gfa);
													}
												}
											}
										}
									}
									if (g_gfa_Relation != null) {
										arb.setG_gfa_Relation(g_gfa_Relation);
									}
								}
								if (exportE11) {
									eBetrstObject = null;
									eBetrstIntkey = null;
									e_betrst = null;
									obj = null;
									if ((sArbIntkey != null) && (sArbIntkey > 0)) {
										eBetrstObject = eBetrstBean.loadSArbRefEintrag(sArbIntkey, userObject, sess);
										if (eBetrstObject != null) {
											eBetrstIntkey = eBetrstObject.getIntkey();
										}
										if ((eBetrstIntkey != null) && (eBetrstIntkey > 0)) {
											obj = exportEintraege(eBetrstIntkey, "E11", false, false, false, false, false, false, false, false, false, userObject, sess);
											if (obj != null) {
												e_betrst = (E_betrst) obj;
												if (e_betrst != null) {
													arb.setE_betrst(e_betrst);
												}
											}
										}
									}
								}
								
							}
						}
						if (arb != null) {
							xml.addArb(arb);
						}
					}
				} else if ("E11".equals(modul)) {
					
					for (int i = 0; i < intkeys.length; i++) {
						eBetrstObject = null;
						sArbIntkey = null;
						arb = null;
						e_betrst = null;
						obj = null;
						if((intkeys[i] != null) && (intkeys[i] > 0)) {
							
							arb = new Arb();
							// Same pattern as PRTR: the E11 record gives the Stammdaten key, and
							// the E11 export at the end uses intkeys[i] directly.
							eBetrstObject = eBetrstBean.loadEintrag(intkeys[i], userObject, sess);
							if (eBetrstObject != null) {
								sArbIntkey = eBetrstObject.getRefkey();
							}
							
							if (exportStammdaten) {
								s_arb = null;
								obj = null;
								if ((sArbIntkey != null) && (sArbIntkey > 0)) {
									obj = exportEintraege(sArbIntkey, "Stammdaten", false, false, false, false, false, false, false, false, false, userObject, sess);
									if (obj != null) {
										s_arb = (S_arb) obj;
										if (s_arb != null) {
											arb.setS_arb(s_arb);
										}
									}
								}
							}
							if (exportPRTR) {
								pBetriebObject = null;
								pBetriebIntkey = null;
								p_betrieb = null;
								obj = null;
								if ((sArbIntkey != null) && (sArbIntkey > 0)) {
									pBetriebObject = pBetriebBean.loadSArbRefEintrag(sArbIntkey, userObject, sess);
									if (pBetriebObject != null) {
										pBetriebIntkey = pBetriebObject.getIntkey();
									}
									
									if ((pBetriebIntkey != null) && (pBetriebIntkey > 0)) {
										obj = exportEintraege(pBetriebIntkey, "PRTR", exportPRTRPTaet, exportPRTRPFreis, exportPRTRPFreisL, exportPRTRPFreisW, exportPRTRPFreisB, exportPRTRPVabw, exportPRTRPVabf, exportPRTRSchwellwerte, false, userObject, sess);
										if (obj != null) {
											p_betrieb = (P_betrieb) obj;
											if (p_betrieb != null) {
												arb.setP_betrieb(p_betrieb);
											}
										}
									}
								}
							}
							if (exportGFA) {
								gGfaObjectList = null;
								gGfaIntkeys = null;
								g_gfa_Relation = null;
								obj = null;
								if ((sArbIntkey != null) && (sArbIntkey > 0)) {
									gGfaObjectList = gGfaBean.loadSArbRefEintraege(sArbIntkey, userObject, sess);
									if (gGfaObjectList != null) {
										gGfaIntkeys = new Long[gGfaObjectList.length];
										for (int j = 0; j < gGfaObjectList.length; j++) {
											if (gGfaObjectList[j] != null) {
												gGfaIntkeys[j] = gGfaObjectList[j].getIntkey();
											}
										}
									}
									if ((gGfaIntkeys != null) && (gGfaIntkeys.length > 0)) {
										for (int j = 0; j < gGfaIntkeys.length; j++) {
											if ((gGfaIntkeys[j] != null) && (gGfaIntkeys[j] > 0)) {
												obj = exportEintraege(gGfaIntkeys[j], "GFA", false, false, false, false, false, false, false, false, checkGfaPruef, userObject, sess);
												if (obj != null) {
													g_gfa = (G_gfa) obj;
													if (g_gfa != null) {
														if (g_gfa_Relation == null) {
															g_gfa_Relation = new G_gfa_Relation();
														}
														g_gfa_Relation.addG_gfa(g_gfa);
													}
												}
											}
										}
										if (g_gfa_Relation != null) {
											arb.setG_gfa_Relation(g_gfa_Relation);
										}
									}
								}
							}
							if (exportE11) {
								obj = exportEintraege(intkeys[i], modul, false, false, false, false, false, false, false, false, false, userObject, sess);
								if (obj != null) {
									e_betrst = (E_betrst) obj;
									if (e_betrst != null) {
										arb.setE_betrst(e_betrst);
									}
								}
							}
						}
						if (arb != null) {
							xml.addArb(arb);
						}
					}
				}
				// Castor marshals the bean tree into a new W3C DOM document, which is then
				// converted to JDOM for the return value.
				if (docBuilder != null) {
					w3cDoc = docBuilder.newDocument(); 
					Marshaller.marshal(xml, w3cDoc);
					if (w3cDoc != null) {
						doc = xmlBean.convertDOMtoJDOM(w3cDoc);
					}
				}
				// A missing document throws an ApplicationException. The catch-all below also
				// catches it, logs it a second time and rethrows it.
				if (doc == null) {
					log.warn("Keine XML-Datei erzeugbar");
					throw new ApplicationException("Keine XML-Datei erzeugbar");
				}
			} catch (HibernateException e) {
				// Hibernate errors go to the separate database log. All caught exceptions are
				// rethrown unchanged, so callers see the original type.
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (MarshalException mExc) {
				log.error("Marshal-Fehler: " + BasicFunktionBean.getExceptionString(mExc));
				throw mExc;
			} catch (ValidationException vExc) {
				log.error("Validation-Fehler: " + BasicFunktionBean.getExceptionString(vExc));
				throw vExc;
			} catch (Exception ex) {
				// This must stay last: placed earlier, it would swallow the Hibernate, marshal and
				// validation cases above.
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			log.debug("Rückgabeparameter <- " + doc);
			return doc;
		} else {
			// The array appears here only as its reference, not its contents.
			log.warn("Methodenparameter intkeys (" + intkeys + "), modul (" + modul + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), modul (" + modul + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}



	//
	// Exportmethoden
	//
	
	/**
	 * Exportiert einen Eintrag des angegebenen Moduls als XML-Objekt
	 *  
	 * @param intkey =	Physikalischer Schlüssel des Eintrages
	 * @param modul =	Kennzeichen der Objektklasse (Stammdaten, PRTR, GFA, E11)
	 * @param exportPRTRPTaet =	gibt an, ob die P_taet-Einträge exportiert werden
	 * @param exportPRTRPFreis =	gibt an, ob alle P_freis-Einträge exportiert werden
	 * @param exportPRTRPFreisL =	gibt an, ob die P_freis-Einträge mit Medium = L exportiert werden
	 * @param exportPRTRPFreisW =	gibt an, ob die P_freis-Einträge mit Medium = W exportiert werden
	 * @param exportPRTRPFreisB =	gibt an, ob die P_freis-Einträge mit Medium = B exportiert werden
	 * @param exportPRTRPVabw =	gibt an, ob die P_vabw-Einträge exportiert werden
	 * @param exportPRTRPVabf =	gibt an, ob die P_vabf-Einträge exportiert werden
	 * @param exportPRTRSchwellwerte =	gibt an, ob nur Betriebe mit Schwellwertüberschreitung exportiert werden
	 * @param checkGfaPruef =	gibt an, ob bei der GFA-Übernahme nur Datensätze ab Prüfstufe 1 übernommen werden sollen
	 * @param userObject =	Benutzerobjekt
	 * @param sess =	Hibernate-Session
	 * @return Gibt das passende XML-Objekt zurück oder null
	 */
	public Object exportEintraege(Long intkey, String modul, boolean exportPRTRPTaet, boolean exportPRTRPFreis, boolean exportPRTRPFreisL, boolean exportPRTRPFreisW, boolean exportPRTRPFreisB, boolean exportPRTRPVabw, boolean exportPRTRPVabf, boolean exportPRTRSchwellwerte, boolean checkGfaPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		// Exactly one module branch runs per call. The result is null when modul matches none of
		// "Stammdaten", "PRTR", "GFA" or "E11", when the root entry is not found, or when the
		// threshold or check-level filter drops it.
		log.debug("Methodenbeginn");
		if(log.isDebugEnabled()) {
			log.debug("Methodenparameter -> intkey: " + intkey);
			log.debug("Methodenparameter -> modul " + modul);
			log.debug("Methodenparameter -> exportPRTRPTaet: " + exportPRTRPTaet);
			log.debug("Methodenparameter -> exportPRTRPFreis: " + exportPRTRPFreis);
			log.debug("Methodenparameter -> exportPRTRPFreisL: " + exportPRTRPFreisL);
			log.debug("Methodenparameter -> exportPRTRPFreisW: " + exportPRTRPFreisW);
			log.debug("Methodenparameter -> exportPRTRPFreisB: " + exportPRTRPFreisB);
			log.debug("Methodenparameter -> exportPRTRPVabw: " + exportPRTRPVabw);
			log.debug("Methodenparameter -> exportPRTRPVabf: " + exportPRTRPVabf);
			log.debug("Methodenparameter -> exportPRTRSchwellwerte: " + exportPRTRSchwellwerte);
			log.debug("Methodenparameter -> checkGfaPruef: " + checkGfaPruef);
			log.debug("Methodenparameter -> userObject: " + userObject);
			log.debug("Methodenparameter -> sess: " + sess);
		}
		//Prüfung der Parameter
		if(intkey == null || intkey < 0l || BasicFunktionBean.isEmpty(modul) || userObject == null || sess == null) {
			// Only null or negative keys are rejected, so an intkey of 0 passes this check. modul
			// is tested for emptiness only; an unknown module name passes here and just gives a
			// null result.
			log.warn("Methodenparameter intkey (" + intkey + "), modul (" + modul + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), modul (" + modul + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		//Instanzierung der Beans
		SArbBean sArbBean						= new SArbBean();
		SAnlBean sAnlBean						= new SAnlBean();
		SAnBean sAnBean							= new SAnBean();
		SQueBean sQueBean						= new SQueBean();
		PBetriebBean pBetriebBean		= new PBetriebBean();
		PTaetBean pTaetBean					= new PTaetBean();
		PFreisBean pFreisBean				= new PFreisBean();
		PVabwBean pVabwBean					= new PVabwBean();
		PVabfBean pVabfBean					= new PVabfBean();
		PBerechBean pBerechBean					= new PBerechBean();
		GGfaBean gGfaBean						= new GGfaBean();
		GFeuartBean gFeuartBean			= new GFeuartBean();
		GBrennBean gBrennBean				= new GBrennBean();
		GBrennSBean gBrennSBean			= new GBrennSBean();
		EBetrstBean eBetrstBean			= new EBetrstBean();
		EAnlageBean eAnlageBean			= new EAnlageBean();
		EAnBean eAnBean							= new EAnBean();
		EQuelleBean eQuelleBean			= new EQuelleBean();
		EGhsBean eGhsBean						= new EGhsBean();
		EBrennBean eBrennBean				= new EBrennBean();
		ETierBean eTierBean					= new ETierBean();
		EEvBean eEvBean							= new EEvBean();
		EEmisBean eEmisBean					= new EEmisBean();
		//Initialisierung der Rückgabeobjekte
		Object obj								= null;
		//Initialisierung temporärer Found-Objekten
		String where							= null;
		String value							= null;
		//Initialisierung spezifischer Einträge und _Relationen
		S_arb s_arb								= null;
		S_anl_Relation s_anl_Relation			= null;
		S_anl s_anl								= null;
		S_an_Relation s_an_Relation				= null;
		S_an s_an								= null;
		S_que_Relation s_que_Relation			= null;
		S_que s_que								= null;
		P_betrieb p_betrieb						= null;
		P_taet_Relation p_taet_Relation			= null;
		P_taet p_taet							= null;
		P_freis_Relation p_freis_Relation		= null;
		P_freis p_freis							= null;
		P_vabw_Relation p_vabw_Relation			= null;
		P_vabw p_vabw							= null;
		P_vabf_Relation p_vabf_Relation			= null;
		P_vabf p_vabf							= null;
		P_berech_Relation p_berech_Relation			= null;
		P_berech p_berech						= null;
		G_gfa g_gfa								= null;
		G_gfeuart g_gfeuart						= null;
		G_gbrenn g_gbrenn						= null;
		G_gbrenn_s g_gbrenn_s					= null;
		E_betrst e_betrst						= null;
		E_anlage_Relation e_anlage_Relation		= null;
		E_anlage e_anlage						= null;
		E_an_Relation e_an_Relation				= null;
		E_an e_an								= null;
		E_quelle_Relation e_quelle_Relation		= null;
		E_quelle e_quelle						= null;
		E_ghs_Relation e_ghs_Relation			= null;
		E_ghs e_ghs								= null;
		E_brenn_Relation e_brenn_Relation		= null;
		E_brenn e_brenn							= null;
		E_tier_Relation e_tier_Relation			= null;
		E_tier e_tier							= null;
		E_ev_Relation e_ev_Relation				= null;
		E_ev e_ev								= null;
		E_emis_Relation e_emis_Relation			= null;
		E_emis e_emis							= null;
		//Initialisierung spezifischer Datenobjekte für das Kernmodul
		SArbObject sArbObject							= null;
		SAnlObject sAnlObjectList[]						= null;
		SAnObject sAnObjectList[]						= null;
		SQueObject sQueObjectList[]						= null;
		PBetriebObject pBetriebObject			= null;
		PTaetObject pTaetObjectList[]					= null;
		PFreisObject pFreisObjectList[]					= null;
		PVabwObject pVabwObjectList[]					= null;
		PVabfObject pVabfObjectList[]					= null;
		PBerechObject pBerechObjectList[]				= null;
		GGfaObject gGfaObject							= null;
		Ggfa_gfeuart_Relation ggfa_gfeuart_Relation		= null;
		Ggfa_gbrenn_Relation ggfa_gbrenn_Relation		= null;
		EBetrstObject eBetrstObject				= null;
		EAnlageObject eAnlageObjectList[]				= null;
		EAnObject eAnObjectList[]						= null;
		EQuelleObject eQuelleObjectList[]				= null;
		EGhsObject eGhsObjectList[]						= null;
		EBrennObject eBrennObjectList[]					= null;
		ETierObject eTierObjectList[]					= null;
		EEvObject eEvObjectList[]						= null;
		EEmisObject eEmisObjectList[]					= null;
		//Initialisierung von Elementen für die Behandlung der Geheimhaltungsschlüssel
		String sBgeheimh[]								= null;
		String sGeheimh[]								= null;
		String sGeheimk[]								= null;
		String sBgeheimhString							= "";
		String sGeheimhString							= "";
		String sGeheimkString							= "";
		//Initialisierung von Elementen für die interne Verwendung im Portal
		Map pBerechList									= null;
		int pBerechBerechNr						= 0;
		R1106Bean r1106Bean								= null;
		R1106Object r1106ObjectList[]					= null;			
		R1106Object r1106Object							= null;
		try {
			//Stammdaten
			if("Stammdaten".equals(modul)) {
				//Initialisierung von Elementen für die Behandlung der Geheimhaltungsschlüssel
				sBgeheimh								= null;
				sGeheimh								= null;
				sBgeheimhString							= "";
				sGeheimhString							= "";
				//Lesen des Objektes
				s_arb									= null;
				s_anl_Relation							= null;
				s_anl									= null;
				s_an_Relation							= null;
				s_an									= null;
				s_que_Relation							= null;
				s_que									= null;
				sArbObject = sArbBean.loadEintrag(intkey, userObject, sess);
				if(sArbObject != null) {
					//Bearbeitung der Werte des Objektes
					if(Constants.CONFIG_LOADREFERENCEOBJECT) {
						r1106Bean							= new R1106Bean();
						// When CONFIG_LOADREFERENCEOBJECT is on, all r1106 entries for the year
						// and Land of the Arbeitsstätte are loaded once here. The LEISTBEZ lookups
						// below then filter this list in memory instead of querying per row.
						// r1106Bean is only created under the same flag, and the in-memory filter
						// is only called under that flag, so the load has to come before the
						// loops.
						r1106ObjectList						= r1106Bean.loadEintraege(null, sArbObject.getJahr(), sArbObject.getLand(), userObject, sess);
					}
					s_arb					= new S_arb();
					s_arb.setLAND(sArbObject.getLand());
					s_arb.setGEMDE(sArbObject.getGemde());
					s_arb.setGREFSYS(BasicFunktionBean.changeIntegerToString(sArbObject.getGrefsys()));
					s_arb.setAEND(sArbObject.getAend());
					s_arb.setREFKAT(sArbObject.getRefkat());
					s_arb.setBEHNR(sArbObject.getBehnr());
					s_arb.setASTNR(sArbObject.getAstnr());
					s_arb.setAKZ(sArbObject.getAkz());
					s_arb.setBNAME1(sArbObject.getBname1());
					s_arb.setBNAME2(sArbObject.getBname2());
					s_arb.setBSTRASSE(sArbObject.getBstrasse());
					s_arb.setBNR(sArbObject.getBnr());
					s_arb.setBPLZSTR(sArbObject.getBplzstr());
					s_arb.setBORT(sArbObject.getBort());
					s_arb.setBORTST(sArbObject.getBortst());
					s_arb.setBPLZF(sArbObject.getBplzf());
					s_arb.setBPFACH(sArbObject.getBpfach());
					s_arb.setBGEHEIMK(sArbObject.getBgeheimh());
					s_arb.setNAME1(sArbObject.getName1());
					s_arb.setNAME2(sArbObject.getName2());
					s_arb.setSTRASSE(sArbObject.getStrasse());
					s_arb.setNR(sArbObject.getNr());
					s_arb.setPLZSTR(sArbObject.getPlzstr());
					s_arb.setORT(sArbObject.getOrt());
					s_arb.setORTST(sArbObject.getOrtst());
					s_arb.setPLZF(sArbObject.getPlzf());
					s_arb.setPFACH(sArbObject.getPfach());
					s_arb.setEMAIL(sArbObject.getEmail());
					s_arb.setGEHEIMH(sArbObject.getGeheimh());
					s_arb.setRECHTSW(sArbObject.getRechtsw());
					s_arb.setHOCHW(sArbObject.getHochw());
					s_arb.setNACE(sArbObject.getNace());
					s_arb.setFLEZGEB(sArbObject.getFlezgeb());
					s_arb.setGEWAES(sArbObject.getGewaes());
					s_arb.setKENNNR(sArbObject.getKennnr());
					s_arb.setEINLEITNR(sArbObject.getEinleitnr());
					s_arb.setERZEUGNR(sArbObject.getErzeugnr());
					s_arb.setBEMERK(sArbObject.getBemerk());
					s_arb.setAASTNR(sArbObject.getAastnr());
					s_arb.setABEHNR(sArbObject.getAbehnr());
					s_arb.setAKENNNR(sArbObject.getAkennnr());
					s_arb.setJAHR(sArbObject.getJahr());
					// All change and status dates in this method use the format "yyyyMMdd HH:mm":
					// an eight-digit date, a space and a 24-hour time.
					s_arb.setAENDDAT(BasicFunktionBean.datetoStringformat(sArbObject.getAenddat(), "yyyyMMdd HH:mm"));
					//Zusammenfassen der Geheimhaltungsschlüssel, getrennt durch ";"
					sBgeheimh = sArbObject.getSBgeheimh();
					sBgeheimhString = "";
					if(sBgeheimh != null) {
						// Keys are joined in array order, and empty or null keys are skipped. A
						// separator is added only once the result is already non-empty, so skipped
						// keys never give leading or doubled separators. For example, {"1", "",
						// "3"} becomes "1;3".
						for(int j = 0; j<sBgeheimh.length; j++) {
							if(BasicFunktionBean.isNotEmpty(sBgeheimh[j])) {
								if(BasicFunktionBean.isNotEmpty(sBgeheimhString)) {
									sBgeheimhString += ";";
								}
								sBgeheimhString += sBgeheimh[j];
							}
						}
					}
					// This replaces the BGEHEIMK value set earlier in the field list. What ends up
					// in the export is the joined key list.
					s_arb.setBGEHEIMK(BasicFunktionBean.changeStringNull(sBgeheimhString));

					//Zusammenfassen der Geheimhaltungsschlüssel, getrennt durch ";"
					sGeheimh = sArbObject.getSGeheimh();
					sGeheimhString = "";
					if(sGeheimh != null) {
						// Same joining rule for GEHEIMH; it overwrites the GEHEIMH value set from
						// getGeheimh above.
						for(int j = 0; j<sGeheimh.length; j++) {
							if(BasicFunktionBean.isNotEmpty(sGeheimh[j])) {
								if(BasicFunktionBean.isNotEmpty(sGeheimhString)) {
									sGeheimhString += ";";
								}
								sGeheimhString += sGeheimh[j];
							}
						}
					}
					s_arb.setGEHEIMH(BasicFunktionBean.changeStringNull(sGeheimhString));
					//Ermittlung der s_que
					if(sArbObject.getIntkey() != null && sArbObject.getIntkey() > 0l) {
						//Lesen der Quellen
						sQueObjectList			= sQueBean.loadEintraege(sArbObject.getIntkey(), false, null, sess);
						if(sQueObjectList != null && sQueObjectList.length > 0) {
							s_que_Relation		= new S_que_Relation();
							for(int j = 0; j < sQueObjectList.length; j++) {
								s_que			= null;
								if(sQueObjectList[j] != null) {
									s_que		= new S_que();
									s_que.setREFKAT(sQueObjectList[j].getRefkat());
									s_que.setQUELLNR(sQueObjectList[j].getQuellnr());
									s_que.setQUELLBEZ(sQueObjectList[j].getQuellbez());
									s_que.setRECHTS(sQueObjectList[j].getRechts());
									s_que.setHOCH(sQueObjectList[j].getHoch());
									s_que.setGREFSYS(BasicFunktionBean.changeIntegerToString(sQueObjectList[j].getGrefsys()));
									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
										s_que.setFLAECHE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(sQueObjectList[j].getFlaeche())));
									} else {
										// Without CONFIG_BIGDECIMAL_EXPONENT, the value is
										// formatted with a pattern that asks for at least one
										// digit before and after the decimal separator, with up to
										// twelve fraction digits. The result is then passed
										// through convertCommaToPoint. All the numeric fields in
										// this method that have the same flag switch follow the
										// same rule.
										s_que.setFLAECHE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(sQueObjectList[j].getFlaeche(), "###################0.0###########")));
									}
									// GEOMHOEH always uses the fixed pattern, whatever
									// CONFIG_BIGDECIMAL_EXPONENT says.
									s_que.setGEOMHOEH(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(sQueObjectList[j].getGeomhoeh(), "###################0.0###########")));
									s_que.setAEND(sQueObjectList[j].getAend());
									s_que.setJAHR(sQueObjectList[j].getJahr());
									s_que.setAENDDAT(BasicFunktionBean.datetoStringformat(sQueObjectList[j].getAenddat(), "yyyyMMdd HH:mm"));
									//Hinzufügen in die Beziehung
									if(s_que != null) {
										s_que_Relation.addS_que(s_que);
									}
								}
							}
							//Hinzufügen in die Teilbeziehung
							if(s_que_Relation != null) {
								s_arb.setS_que_Relation(s_que_Relation);
							}
						}
					}
					//Ermittlung der s_anl
					if(sArbObject.getIntkey() != null && sArbObject.getIntkey() > 0l) {
						//Lesen der Anlageteile
						sAnlObjectList			= sAnlBean.loadEintraege(sArbObject.getIntkey(), null, sess);
						if(sAnlObjectList != null && sAnlObjectList.length > 0) {
							s_anl_Relation		= new S_anl_Relation();
							for(int j = 0; j < sAnlObjectList.length; j++) {
								s_anl			= null;
								if(sAnlObjectList[j] != null) {
									s_anl		= new S_anl();
									s_anl.setREFKAT(sAnlObjectList[j].getRefkat());
									s_anl.setANLNR(sAnlObjectList[j].getAnlnr());
									s_anl.setU4BV(sAnlObjectList[j].getU4bv());
									s_anl.setANLBEZ(sAnlObjectList[j].getAnlbez());
									s_anl.setNR4BV(sAnlObjectList[j].getNr4bv());
									s_anl.setNRIVU(sAnlObjectList[j].getNrivu());
									s_anl.setNRPRTR(sAnlObjectList[j].getNrprtr());
									s_anl.setHPRTR(sAnlObjectList[j].getHtprtr());
									s_anl.setU11BV(sAnlObjectList[j].getU11bv());
									s_anl.setU13BV(sAnlObjectList[j].getU13bv());
									s_anl.setGFAIDNR(sAnlObjectList[j].getGfaidnr());
									s_anl.setAGFAIDNR(sAnlObjectList[j].getAgfaidnr());
									s_anl.setU17BV(sAnlObjectList[j].getU17bv());
									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
										s_anl.setLEISTUNG(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(sAnlObjectList[j].getLeistung())));
									} else {
										s_anl.setLEISTUNG(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(sAnlObjectList[j].getLeistung(), "###################0.0###########")));
									}
									s_anl.setLEISTEIN(sAnlObjectList[j].getLeistein());
									if(BasicFunktionBean.isNotEmpty(sAnlObjectList[j].getLeistbez())) {
										if(Constants.CONFIG_LOADREFERENCEOBJECT) {
											//Suche in den geladenen Referenzobjekten
											value					= null;
											if(r1106ObjectList != null) {
												// The stored LEISTBEZ key is used as a filter on the
												// preloaded r1106 list. If nothing matches, value
												// stays null, and the raw key is written further
												// down.
												r1106Object			= r1106Bean.filterEintraege(r1106ObjectList, BasicFunktionBean.changeStringNull(sAnlObjectList[j].getLeistbez()), null, null);
												if(r1106Object != null) {
													value			= r1106Object.getKtext();
												}
											}
										} else {
											where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sAnlObjectList[j].getLeistbez())) + "'";
											where = SQLBerechtigungBean.whereReferenzDefault(where, "r1106", sArbObject.getJahr(), sArbObject.getLand(), userObject);
											// Suche Wertebezeichnung
											value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
										}
										// If a description was found, it replaces the key.
										// Otherwise the original LEISTBEZ value is kept, so a
										// missing reference entry never blanks the field. For
										// example, a key without an r1106 entry is exported
										// unchanged.
										if(BasicFunktionBean.isNotEmpty(value)) {
											s_anl.setLEISTBEZ(value);
										} else {
											s_anl.setLEISTBEZ(sAnlObjectList[j].getLeistbez());
										}
									} else {
										s_anl.setLEISTBEZ(sAnlObjectList[j].getLeistbez());
									}
									s_anl.setAEND(sAnlObjectList[j].getAend());
									s_anl.setAANLNR(sAnlObjectList[j].getAanlnr());
									s_anl.setJAHR(sAnlObjectList[j].getJahr());
									s_anl.setAENDDAT(BasicFunktionBean.datetoStringformat(sAnlObjectList[j].getAenddat(), "yyyyMMdd HH:mm"));
									//Ermittlung der s_que
									if(sArbObject.getIntkey() != null && sArbObject.getIntkey() > 0l
										&&	sAnlObjectList[j].getIntkey() != null && sAnlObjectList[j].getIntkey() > 0l) {
										//Lesen der Quellen
										sQueObjectList			= sQueBean.loadEintraege(sArbObject.getIntkey(), false, sAnlObjectList[j].getIntkey(), sess);
										if(sQueObjectList != null && sQueObjectList.length > 0) {
											s_que_Relation		= new S_que_Relation();
											for(int k = 0; k < sQueObjectList.length; k++) {
												s_que			= null;
												if(sQueObjectList[k] != null) {
													s_que		= new S_que();
													s_que.setREFKAT(sQueObjectList[k].getRefkat());
													s_que.setQUELLNR(sQueObjectList[k].getQuellnr());
													s_que.setQUELLBEZ(sQueObjectList[k].getQuellbez());
													s_que.setRECHTS(sQueObjectList[k].getRechts());
													s_que.setHOCH(sQueObjectList[k].getHoch());
													s_que.setGREFSYS(BasicFunktionBean.changeIntegerToString(sQueObjectList[k].getGrefsys()));
													if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
														s_que.setFLAECHE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(sQueObjectList[k].getFlaeche())));
													} else {
														s_que.setFLAECHE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(sQueObjectList[k].getFlaeche(), "###################0.0###########")));
													}
													s_que.setGEOMHOEH(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(sQueObjectList[k].getGeomhoeh(), "###################0.0###########")));
													s_que.setAEND(sQueObjectList[k].getAend());
													s_que.setJAHR(sQueObjectList[k].getJahr());
													s_que.setAENDDAT(BasicFunktionBean.datetoStringformat(sQueObjectList[k].getAenddat(), "yyyyMMdd HH:mm"));
													//Hinzufügen in die Beziehung
													if(s_que != null) {
														s_que_Relation.addS_que(s_que);
													}
												}
											}
											//Hinzufügen in die Teilbeziehung
											if(s_que_Relation != null) {
												// Attached inside the non-empty branch for the same
												// reason: s_que_Relation is shared with the
												// top-level source list and with earlier Anlagen.
												s_anl.setS_que_Relation(s_que_Relation);
											}
										}
									}
									//Ermittlung der s_an
									if(sAnlObjectList[j].getIntkey() != null && sAnlObjectList[j].getIntkey() > 0l) {
										//Lesen der Anlagen
										sAnObjectList		= sAnBean.loadEintraege(sAnlObjectList[j].getIntkey(), null, sess);
										if(sAnObjectList != null && sAnObjectList.length > 0) {
											s_an_Relation	= new S_an_Relation();
											for(int k = 0; k < sAnObjectList.length; k++) {
												s_an		= null;
												if(sAnObjectList[k] != null) {
													s_an	= new S_an();
													s_an.setREFKAT(sAnObjectList[k].getRefkat());
													s_an.setANNR(sAnObjectList[k].getAnnr());
													s_an.setU4BV(sAnObjectList[k].getU4bv());
													s_an.setANBEZ(sAnObjectList[k].getAnbez());
													s_an.setNR4BV(sAnObjectList[k].getNr4bv());
													s_an.setNRIVU(sAnObjectList[k].getNrivu());
													s_an.setNRPRTR(sAnObjectList[k].getNrprtr());
													s_an.setHPRTR(sAnObjectList[k].getHtprtr());
													s_an.setU11BV(sAnObjectList[k].getU11bv());
													s_an.setU13BV(sAnObjectList[k].getU13bv());
													s_an.setGFAIDNR(sAnObjectList[k].getGfaidnr());
													s_an.setAGFAIDNR(sAnObjectList[k].getAgfaidnr());
													s_an.setU17BV(sAnObjectList[k].getU17bv());
													if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
														s_an.setLEISTUNG(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(sAnObjectList[k].getLeistung())));
													} else {
														s_an.setLEISTUNG(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(sAnObjectList[k].getLeistung(), "###################0.0###########")));
													}
													s_an.setLEISTEIN(sAnObjectList[k].getLeistein());
													if(BasicFunktionBean.isNotEmpty(sAnObjectList[k].getLeistbez())) {
														if(Constants.CONFIG_LOADREFERENCEOBJECT) {
															//Suche in den geladenen Referenzobjekten
															value					= null;
															if(r1106ObjectList != null) {
																r1106Object			= r1106Bean.filterEintraege(r1106ObjectList, BasicFunktionBean.changeStringNull(sAnObjectList[k].getLeistbez()), null, null);
																if(r1106Object != null) {
																	value			= r1106Object.getKtext();
																}
															}
														} else {
															where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sAnObjectList[k].getLeistbez())) + "'";
															where = SQLBerechtigungBean.whereReferenzDefault(where, "r1106", sArbObject.getJahr(), sArbObject.getLand(), userObject);
															// Suche Wertebezeichnung
															value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
														}
														// Same fallback as for S_anl: the r1106 description
														// if one is found, otherwise the raw LEISTBEZ.
														if(BasicFunktionBean.isNotEmpty(value)) {
															s_an.setLEISTBEZ(value);
														} else {
															s_an.setLEISTBEZ(sAnObjectList[k].getLeistbez());
														}
													} else {
														s_an.setLEISTBEZ(sAnObjectList[k].getLeistbez());
													}
													s_an.setAEND(sAnObjectList[k].getAend());
													s_an.setAANLNR(sAnObjectList[k].getAanlnr());
													s_an.setAANNR(sAnObjectList[k].getAannr());
													s_an.setJAHR(sAnObjectList[k].getJahr());
													s_an.setAENDDAT(BasicFunktionBean.datetoStringformat(sAnObjectList[k].getAenddat(), "yyyyMMdd HH:mm"));
													//Hinzufügen in die Beziehung
													if(s_an != null) {
														s_an_Relation.addS_an(s_an);
													}
												}
											}
											//Hinzufügen in die Teilbeziehung
											if(s_an_Relation != null) {
												// The child relation is attached only inside the
												// non-empty branch. s_an_Relation keeps the object
												// from the previous Anlage when the current one has
												// no An rows, and this placement keeps that stale
												// relation from being attached again. The same
												// pattern is used for every nested relation below.
												s_anl.setS_an_Relation(s_an_Relation);
											}
										}
									}
									//Hinzufügen in die Beziehung
									if(s_anl != null) {
										s_anl_Relation.addS_anl(s_anl);
									}
								}
							}
						}
						//Hinzufügen in die Teilbeziehung
						if(s_anl_Relation != null) {
							// s_anl_Relation stays null unless at least one Anlage row was loaded,
							// so an empty Anlage list leaves the relation out instead of attaching
							// an empty one.
							s_arb.setS_anl_Relation(s_anl_Relation);
						}
					}

					//Zuweisung des abzuliefernden Objektes
					if(s_arb != null) {
						// The finished S_arb tree with all nested relations becomes the return
						// value.
						obj								= s_arb;
					}
				}
			}
			//PRTR
			else if("PRTR".equals(modul)) {
				//Initialisierung von Elementen für die Behandlung der Geheimhaltungsschlüssel
				sGeheimk								= null;
				sGeheimkString							= "";
				//Lesen des Objektes
				p_betrieb								= null;
				p_taet_Relation							= null;
				p_taet									= null;
				p_freis_Relation						= null;
				p_freis									= null;
				p_vabw_Relation							= null;
				p_vabw									= null;
				p_vabf_Relation							= null;
				p_vabf									= null;
				// The counter starts at zero for each exported Betrieb, so the first P_berech
				// written is always number 1.
				pBerechBerechNr							= 0;
				pBetriebObject = pBetriebBean.loadEintrag(intkey, userObject, sess);
				//Schwellwertprüfung
				boolean hasSchwellwertueberschreitung	= false;
				// The six values are checked in this order and the first one for which
				// isThresholdExceeded returns true ends the chain. One exceeded value is enough.
				// If the flag is off, this check is skipped entirely.
				if(exportPRTRSchwellwerte && pBetriebObject != null) {
					if(isThresholdExceeded(pBetriebObject.getFreisl())) {
						hasSchwellwertueberschreitung = true;
					} else if(isThresholdExceeded(pBetriebObject.getVerbw())) {
						hasSchwellwertueberschreitung = true;
					} else if(isThresholdExceeded(pBetriebObject.getFreisw())) {
						hasSchwellwertueberschreitung = true;
					} else if(isThresholdExceeded(pBetriebObject.getVerba())) {
						hasSchwellwertueberschreitung = true;
					} else if(isThresholdExceeded(pBetriebObject.getFreisb())) {
						hasSchwellwertueberschreitung = true;
					} else if(isThresholdExceeded(pBetriebObject.getVerbang())) {
						hasSchwellwertueberschreitung = true;
					}
				}
				// Without exportPRTRSchwellwerte, every Betrieb that is loaded is exported. With
				// it, a Betrieb with none of the six values exceeded is dropped completely,
				// children included, and the method returns null.
				if(pBetriebObject != null && (!exportPRTRSchwellwerte || hasSchwellwertueberschreitung)) {
					//Bearbeitung der Werte des Objektes
					p_betrieb						= new P_betrieb();
					p_betrieb.setKENNNR(pBetriebObject.getKennnr());
					p_betrieb.setJAHR(pBetriebObject.getJahr());
					p_betrieb.setLAND(pBetriebObject.getLand());
					p_betrieb.setBEHNR(pBetriebObject.getBehnr());
					p_betrieb.setASTNR(pBetriebObject.getAstnr());
					p_betrieb.setEINLEITNR(pBetriebObject.getEinleitnr());
					p_betrieb.setERZEUGNR(pBetriebObject.getErzeuger());
					p_betrieb.setGREFSYS(BasicFunktionBean.changeIntegerToString(pBetriebObject.getGrefsys()));
					p_betrieb.setFREISL(pBetriebObject.getFreisl());
					p_betrieb.setVERBW(pBetriebObject.getVerbw());
					p_betrieb.setFREISW(pBetriebObject.getFreisw());
					p_betrieb.setVERBAG(pBetriebObject.getVerba());
					p_betrieb.setFREISB(pBetriebObject.getFreisb());
					p_betrieb.setVERBANG(pBetriebObject.getVerbang());
					p_betrieb.setFREIGABE(BasicFunktionBean.datetoStringformat(pBetriebObject.getFreigabe(), "yyyyMMdd HH:mm"));
					p_betrieb.setABGABEER(BasicFunktionBean.datetoStringformat(pBetriebObject.getAbgabeer(), "yyyyMMdd HH:mm"));
					p_betrieb.setABGABELE(BasicFunktionBean.datetoStringformat(pBetriebObject.getAbgabele(), "yyyyMMdd HH:mm"));
					p_betrieb.setBEARB(pBetriebObject.getBearb());
					p_betrieb.setPRUEFDB(BasicFunktionBean.datetoStringformat(pBetriebObject.getPruefdb(), "yyyyMMdd HH:mm"));
					p_betrieb.setAENDDAT(BasicFunktionBean.datetoStringformat(pBetriebObject.getAenddat(), "yyyyMMdd HH:mm"));
					p_betrieb.setLAENDDAT(BasicFunktionBean.datetoStringformat(pBetriebObject.getLaenddat(), "yyyyMMdd HH:mm"));
					p_betrieb.setREFKATBT(pBetriebObject.getRefkatbt());
					p_betrieb.setREFKATBS(pBetriebObject.getRefkatbs());
					p_betrieb.setBETNAME(pBetriebObject.getBetname());
					p_betrieb.setEIGNAME(pBetriebObject.getEigname());
					p_betrieb.setGEMDE(pBetriebObject.getGemde());
					p_betrieb.setBGEHEIM(pBetriebObject.getBgeheim());
					p_betrieb.setBNAME1(pBetriebObject.getBname1());
					p_betrieb.setBNAME2(pBetriebObject.getBname2());
					p_betrieb.setNAME1(pBetriebObject.getName1());
					p_betrieb.setNAME2(pBetriebObject.getName2());
					p_betrieb.setSTRASSE(pBetriebObject.getStrasse());
					p_betrieb.setNR(pBetriebObject.getNr());
					p_betrieb.setPLZSTR(pBetriebObject.getPlzstr());
					p_betrieb.setORT(pBetriebObject.getOrt());
					p_betrieb.setRECHTSW(pBetriebObject.getRechtsw());
					p_betrieb.setHOCHW(pBetriebObject.getHochw());
					p_betrieb.setFLEZGEB(pBetriebObject.getFlezgeb());
					p_betrieb.setNACE(pBetriebObject.getNace());
					p_betrieb.setEMAIL(pBetriebObject.getEmail());
					p_betrieb.setGEHEIMPD(pBetriebObject.getGeheimpd());
					p_betrieb.setGEHEIMGE(pBetriebObject.getGeheimge());
					p_betrieb.setGEHEIMBG(pBetriebObject.getGeheimbg());
					p_betrieb.setPRODVOL(pBetriebObject.getProdvol());
					p_betrieb.setVPRODVOL(pBetriebObject.getVprodvol());
					p_betrieb.setANLZAHL(pBetriebObject.getAnlzahl());
					p_betrieb.setVANLZAHL(pBetriebObject.getVanlzahl());
					p_betrieb.setBETRIEBH(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pBetriebObject.getBetriebh(), "###################0.0###########")));
					p_betrieb.setVBETRIEBH(pBetriebObject.getVbetriebh());
					// BESZAHL goes from Integer through text to a Short object for the XML setter.
					p_betrieb.setBESZAHL(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeIntegerToString(pBetriebObject.getBeszahl())));
					p_betrieb.setVBESZAHL(pBetriebObject.getVbeszahl());
					p_betrieb.setBEMERK(pBetriebObject.getBemerk());
					p_betrieb.setPRTRINFO(pBetriebObject.getPrtrinfo());
					p_betrieb.setSNAME(pBetriebObject.getSname());
					p_betrieb.setSTELEFON(pBetriebObject.getStelefon());
					p_betrieb.setSEMAIL(pBetriebObject.getSemail());
					p_betrieb.setGEHEIMK(pBetriebObject.getGeheimk());
					p_betrieb.setGEHEIMD(pBetriebObject.getGeheimd());
					p_betrieb.setPRUEFG(pBetriebObject.getPruefg());
					p_betrieb.setBGEHEIMB(pBetriebObject.getBgeheimb());
					p_betrieb.setBBEMERK(pBetriebObject.getBbemerk());
					p_betrieb.setPRUEFL(pBetriebObject.getPruefl());
					p_betrieb.setPRUEFB(pBetriebObject.getPruefb());
					p_betrieb.setPRUEFW(pBetriebObject.getPruefw());
					p_betrieb.setPRUEFA(pBetriebObject.getPruefa());
					//Zusammenfassen der Geheimhaltungsschlüssel, getrennt durch ";"
					sGeheimk = pBetriebObject.getSGeheimk();
					sGeheimkString = "";
					if(sGeheimk != null) {
						// Same joining rule for the Betrieb-level GEHEIMK; it overwrites the value
						// set from getGeheimk in the field list.
						for(int j = 0; j<sGeheimk.length; j++) {
							if(BasicFunktionBean.isNotEmpty(sGeheimk[j])) {
								if(BasicFunktionBean.isNotEmpty(sGeheimkString)) {
									sGeheimkString += ";";
								}
								sGeheimkString += sGeheimk[j];
							}
						}
					}
					p_betrieb.setGEHEIMK(BasicFunktionBean.changeStringNull(sGeheimkString));
					//Ermittlung der p_taets
					if(pBetriebObject.getIntkey() != null && pBetriebObject.getIntkey() > 0l) {
						//Lesen der Taetigkeiten
						pTaetObjectList			= pTaetBean.loadEintraege(pBetriebObject.getIntkey(), sess);
						// The P_taet rows are read from the database even when exportPRTRPTaet is
						// false; the flag only stops them being written. Because the P_berech
						// numbering lives inside this block, turning the flag off also leaves
						// pBerechList null, and then no P_freis gets a BERECHNR.
						if(pTaetObjectList != null && pTaetObjectList.length > 0 && exportPRTRPTaet) {
							p_taet_Relation		= new P_taet_Relation();
							for(int j = 0; j < pTaetObjectList.length; j++) {
								p_taet			= null;
								if(pTaetObjectList[j] != null) {
									p_taet		= new P_taet();
									p_taet.setREFKAT(pTaetObjectList[j].getRefkat());
									p_taet.setNRPRTR(pTaetObjectList[j].getNrprtr());
									p_taet.setHTPRTR(pTaetObjectList[j].getHtprtr());
									p_taet.setNRIVU(pTaetObjectList[j].getNrivu());
									p_taet.setGEHEIM(pTaetObjectList[j].getGeheim());
									p_taet.setGEHEIMK(pTaetObjectList[j].getGeheimk());
									p_taet.setGEHEIMD(pTaetObjectList[j].getGeheimd());
									p_taet.setBGEHEIMB(pTaetObjectList[j].getBgeheimb());
									p_taet.setJAHR(pTaetObjectList[j].getJahr());
									p_taet.setAENDDAT(BasicFunktionBean.datetoStringformat(pTaetObjectList[j].getAenddat(), "yyyyMMdd HH:mm"));
									//Zusammenfassen der Geheimhaltungsschlüssel, getrennt durch ";"
									sGeheimk = pTaetObjectList[j].getSGeheimk();
									sGeheimkString = "";
									if(sGeheimk != null) {
										// Per-P_taet join. sGeheimkString is reset right above for
										// each entry, so keys of one P_taet never leak into the
										// next.
										for(int k = 0; k<sGeheimk.length; k++) {
											if(BasicFunktionBean.isNotEmpty(sGeheimk[k])) {
												if(BasicFunktionBean.isNotEmpty(sGeheimkString)) {
													sGeheimkString += ";";
												}
												sGeheimkString += sGeheimk[k];
											}
										}
									}
									p_taet.setGEHEIMK(BasicFunktionBean.changeStringNull(sGeheimkString));
									//Ermittlung der p_berech
									pBerechObjectList			= pBerechBean.loadEintraege(pTaetObjectList[j].getIntkey(), sess);
									// P_berech rows are written for each P_taet that has them.
									// Their numbering feeds the later P_freis BERECHNR lookup.
									if(pBerechObjectList != null && pBerechObjectList.length > 0) {
										p_berech_Relation		= new P_berech_Relation();
										for(int k = 0; k < pBerechObjectList.length; k++) {
											p_berech			= null;
											if(pBerechObjectList[k] != null) {
												p_berech		= new P_berech();
												//Aufbereiten der laufenden Berechnungsnummer
												pBerechBerechNr++;
												if(pBerechList == null) {
													pBerechList = new HashMap();
												}
												// Maps the P_berech intkey to the number just
												// assigned, so that P_freis rows can later refer to
												// it by their refberech key. If the same intkey came
												// up twice, the later number would replace the
												// earlier one in the map.
												pBerechList.put(pBerechObjectList[k].getIntkey(), new Integer(pBerechBerechNr));
												//Befüllen der Hauptklasse
												p_berech.setBERECHNR(pBerechBerechNr);
												p_berech.setMEDIUM(pBerechObjectList[k].getMedium());
												p_berech.setVERFAH(pBerechObjectList[k].getVerfah());
												p_berech.setEINGSTOFF(pBerechObjectList[k].getEingstoff());
												if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
													p_berech.setMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(pBerechObjectList[k].getMenge())));
												} else {
													p_berech.setMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pBerechObjectList[k].getMenge(), "###################0.0###########")));
												}
												p_berech.setAGRNR1(pBerechObjectList[k].getAgrnr1());
												p_berech.setAGRNR2(pBerechObjectList[k].getAgrnr2());
												p_berech.setAGRNR(pBerechObjectList[k].getAgrnr());
												p_berech.setDICHTE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pBerechObjectList[k].getDichte(), "###################0.0###########")));
												p_berech.setPHASE(pBerechObjectList[k].getPhase());
												// HEIZWERT goes from Integer through text to Long,
												// because the XML setter takes a Long.
												p_berech.setHEIZWERT(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeIntegerToString(pBerechObjectList[k].getHeizwert())));
												p_berech.setBMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pBerechObjectList[k].getBmenge(), "###################0.0###########")));
												p_berech.setGJ(pBerechObjectList[k].getGj());
												p_berech.setSGEH(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pBerechObjectList[k].getSgeh(), "###################0.0###########")));
												p_berech.setKGEH(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pBerechObjectList[k].getKgeh(), "###################0.0###########")));
												p_berech.setTIERZAHL(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeIntegerToString(pBerechObjectList[k].getTierzahl())));
												p_berech.setMASSE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pBerechObjectList[k].getMasse(), "###################0.0###########")));
												p_berech.setVON(pBerechObjectList[k].getVon());
												p_berech.setBIS(pBerechObjectList[k].getBis());
												p_berech.setDOC(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pBerechObjectList[k].getDoc(), "###################0.0###########")));
												p_berech.setDANTEIL(pBerechObjectList[k].getDanteil());
												p_berech.setCGEH(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pBerechObjectList[k].getCgeh(), "###################0.0###########")));
												p_berech.setABLJAHR(pBerechObjectList[k].getAbljahr());
												p_berech.setJAHR(pBerechObjectList[k].getJahr());
												p_berech.setAENDDAT(BasicFunktionBean.datetoStringformat(pBerechObjectList[k].getAenddat(), "yyyyMMdd HH:mm"));
												//Hinzufügen in die Beziehung
												if(p_berech != null) {
													p_berech_Relation.addP_berech(p_berech);
												}
											}
										}
										//Hinzufügen in die Teilbeziehung
										if(p_berech_Relation != null) {
											p_taet.setP_berech_Relation(p_berech_Relation);
										}
									}
									//Hinzufügen in die Beziehung
									if(p_taet != null) {
										p_taet_Relation.addP_taet(p_taet);
									}
								}
							}
							//Hinzufügen in die Teilbeziehung
							if(p_taet_Relation != null) {
								p_betrieb.setP_taet_Relation(p_taet_Relation);
							}
						}
					}
					//Ermittlung der p_freis
					if(pBetriebObject.getIntkey() != null && pBetriebObject.getIntkey() > 0l) {
						//Lesen der Freisetzungen
						pFreisObjectList			= pFreisBean.loadEintraege(pBetriebObject.getIntkey(), sess);
						// The P_freis relation is built only when at least one of the four P_freis
						// flags is on. With all four off, the rows are still loaded but nothing is
						// written.
						if(pFreisObjectList != null && pFreisObjectList.length > 0 
									&& (exportPRTRPFreis || exportPRTRPFreisL || exportPRTRPFreisW || exportPRTRPFreisB)) {
							p_freis_Relation		= new P_freis_Relation();
							for(int j = 0; j < pFreisObjectList.length; j++) {
								p_freis				= null;
								// exportPRTRPFreis takes every non-null P_freis whatever its
								// medium. Without it, a row is taken only if its medium is exactly
								// "L", "W" or "B" (case-sensitive) and the matching flag is set.
								// For example, with only the L flag set, rows with medium L go
								// out, while rows with W, B, lower-case l or an empty medium are
								// left out.
								if(pFreisObjectList[j] != null
										&& (exportPRTRPFreis
												|| (BasicFunktionBean.isNotEmpty(pFreisObjectList[j].getMedium()) 
														&& ((exportPRTRPFreisL && "L".equals(pFreisObjectList[j].getMedium()))
																|| (exportPRTRPFreisW && "W".equals(pFreisObjectList[j].getMedium()))
																|| (exportPRTRPFreisB && "B".equals(pFreisObjectList[j].getMedium())))))) {
									p_freis		= new P_freis();
									p_freis.setREFKAT(pFreisObjectList[j].getRefkat());
									p_freis.setMEDIUM(pFreisObjectList[j].getMedium());
									p_freis.setSTOFFNR(pFreisObjectList[j].getStoffnr());
									// A missing BIOFRACHT is written as zero instead of being left
									// out. JFRACHT and VFRACHT get no such default.
									BigDecimal biofracht = pFreisObjectList[j].getBiofracht();
									if(biofracht == null) {
										biofracht = BigDecimal.ZERO;
									}
									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
										p_freis.setJFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(pFreisObjectList[j].getJfracht())));
										p_freis.setVFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(pFreisObjectList[j].getVfracht())));
										p_freis.setBIOFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(biofracht)));
									} else {
										p_freis.setJFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pFreisObjectList[j].getJfracht(), "###################0.0###########")));
										p_freis.setVFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pFreisObjectList[j].getVfracht(), "###################0.0###########")));
										p_freis.setBIOFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(biofracht, "###################0.0###########")));
									}
									p_freis.setVBIOFRACHT(pFreisObjectList[j].getVbiofracht());
									p_freis.setBESTIM(pFreisObjectList[j].getBestim());
									p_freis.setBVCODE(pFreisObjectList[j].getBvcode());
									p_freis.setMESSVERF(pFreisObjectList[j].getMessverf());
									p_freis.setBVMET(pFreisObjectList[j].getBvmet());
									p_freis.setGEHEIM(pFreisObjectList[j].getGeheim());
									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
										p_freis.setBAMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(pFreisObjectList[j].getBamenge())));
									} else {
										p_freis.setBAMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pFreisObjectList[j].getBamenge(), "###################0.0###########")));
									}
									p_freis.setGEHEIMK(pFreisObjectList[j].getGeheimk());
									p_freis.setGEHEIMD(pFreisObjectList[j].getGeheimd());
									p_freis.setBGEHEIMB(pFreisObjectList[j].getBgeheimb());
									p_freis.setJAHR(pFreisObjectList[j].getJahr());
									p_freis.setAENDDAT(BasicFunktionBean.datetoStringformat(pFreisObjectList[j].getAenddat(), "yyyyMMdd HH:mm"));
									//Lesen des Fremdschlüssel
									if(pBerechList != null) {
										// This lookup only finds a number because the P_taet block
										// above has already filled pBerechList, so the P_taet
										// block must stay before this one. If a P_freis refers to
										// a P_berech that was not numbered, get returns null and
										// BERECHNR is set to null. If no P_berech was numbered at
										// all, the map is still null and BERECHNR is not set.
										p_freis.setBERECHNR((Integer)pBerechList.get(pFreisObjectList[j].getRefberech()));
									}
									//Zusammenfassen der Geheimhaltungsschlüssel, getrennt durch ";"
									sGeheimk = pFreisObjectList[j].getSGeheimk();
									sGeheimkString = "";
									if(sGeheimk != null) {
										// Per-P_freis join with the same rule and reset; the
										// result replaces the GEHEIMK set from getGeheimk above.
										for(int k = 0; k<sGeheimk.length; k++) {
											if(BasicFunktionBean.isNotEmpty(sGeheimk[k])) {
												if(BasicFunktionBean.isNotEmpty(sGeheimkString)) {
													sGeheimkString += ";";
												}
												sGeheimkString += sGeheimk[k];
											}
										}
									}
									p_freis.setGEHEIMK(BasicFunktionBean.changeStringNull(sGeheimkString));
									//Hinzufügen in die Beziehung
									if(p_freis != null) {
										p_freis_Relation.addP_freis(p_freis);
									}
								}
							}
							//Hinzufügen in die Teilbeziehung
							if(p_freis_Relation != null && p_freis_Relation.getP_freisCount() > 0) {
								// Unlike the other relations, this one is attached only if at
								// least one row got through the medium filter. This is needed
								// because the relation is created before filtering, and it could
								// otherwise end up empty.
								p_betrieb.setP_freis_Relation(p_freis_Relation);
							}
						}
					}
					//Ermittlung der p_vabw
					if(pBetriebObject.getIntkey() != null && pBetriebObject.getIntkey() > 0l) {
						//Lesen der Verbringungen mit dem Abwasser
						pVabwObjectList			= pVabwBean.loadEintraege(pBetriebObject.getIntkey(), sess);
						// P_vabw rows are always read when the Betrieb has a positive key.
						// exportPRTRPVabw only decides whether they are written.
						if(pVabwObjectList != null && pVabwObjectList.length > 0 && exportPRTRPVabw) {
							p_vabw_Relation		= new P_vabw_Relation();
							for(int j = 0; j < pVabwObjectList.length; j++) {
								p_vabw			= null;
								if(pVabwObjectList[j] != null) {
									p_vabw		= new P_vabw();
									p_vabw.setREFKAT(pVabwObjectList[j].getRefkat());
									p_vabw.setSTOFFNR(pVabwObjectList[j].getStoffnr());
									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
										p_vabw.setJFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(pVabwObjectList[j].getJfracht())));
									} else {
										p_vabw.setJFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pVabwObjectList[j].getJfracht(), "###################0.0###########")));
									}
									p_vabw.setBESTIM(pVabwObjectList[j].getBestim());
									p_vabw.setBVCODE(pVabwObjectList[j].getBvcode());
									p_vabw.setMESSVERF(pVabwObjectList[j].getMessverf());
									p_vabw.setBVMET(pVabwObjectList[j].getBvmet());
									p_vabw.setGEHEIM(pVabwObjectList[j].getGeheim());
									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
										p_vabw.setBAMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(pVabwObjectList[j].getBamenge())));
									} else {
										p_vabw.setBAMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pVabwObjectList[j].getBamenge(), "###################0.0###########")));
									}
									p_vabw.setGEHEIMK(pVabwObjectList[j].getGeheimk());
									p_vabw.setGEHEIMD(pVabwObjectList[j].getGeheimd());
									p_vabw.setBGEHEIMB(pVabwObjectList[j].getBgeheimb());
									p_vabw.setJAHR(pVabwObjectList[j].getJahr());
									p_vabw.setAENDDAT(BasicFunktionBean.datetoStringformat(pVabwObjectList[j].getAenddat(), "yyyyMMdd HH:mm"));
									//Zusammenfassen der Geheimhaltungsschlüssel, getrennt durch ";"
									sGeheimk = pVabwObjectList[j].getSGeheimk();
									sGeheimkString = "";
									if(sGeheimk != null) {
										// Per-P_vabw join. It follows the same skip-empty,
										// separator-only-between rule.
										for(int k = 0; k<sGeheimk.length; k++) {
											if(BasicFunktionBean.isNotEmpty(sGeheimk[k])) {
												if(BasicFunktionBean.isNotEmpty(sGeheimkString)) {
													sGeheimkString += ";";
												}
												sGeheimkString += sGeheimk[k];
											}
										}
									}
									p_vabw.setGEHEIMK(BasicFunktionBean.changeStringNull(sGeheimkString));
									//Hinzufügen in die Beziehung
									if(p_vabw != null) {
										p_vabw_Relation.addP_vabw(p_vabw);
									}
								}
							}
							//Hinzufügen in die Teilbeziehung
							if(p_vabw_Relation != null) {
								p_betrieb.setP_vabw_Relation(p_vabw_Relation);
							}
						}
					}
					//Ermittlung der p_vabf
					if(pBetriebObject.getIntkey() != null && pBetriebObject.getIntkey() > 0l) {
						//Lesen der Abfallverbringungen
						pVabfObjectList			= pVabfBean.loadEintraege(pBetriebObject.getIntkey(), sess);
						// P_vabf rows are always read as well. exportPRTRPVabf controls only
						// whether they are written.
						if(pVabfObjectList != null && pVabfObjectList.length > 0 && exportPRTRPVabf) {
							p_vabf_Relation		= new P_vabf_Relation();
							for(int j = 0; j < pVabfObjectList.length; j++) {
								p_vabf			= null;
								if(pVabfObjectList[j] != null) {
									p_vabf		= new P_vabf();
									p_vabf.setREFKAT(pVabfObjectList[j].getRefkat());
									p_vabf.setABFART(pVabfObjectList[j].getAbfart());
									p_vabf.setALAND(pVabfObjectList[j].getAland());
									p_vabf.setVERBES(pVabfObjectList[j].getVerbes());
									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
										p_vabf.setMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(pVabfObjectList[j].getMenge())));
									} else {
										p_vabf.setMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pVabfObjectList[j].getMenge(), "###################0.0###########")));
									}
									p_vabf.setBESTIM(pVabfObjectList[j].getBestim());
									p_vabf.setBVCODE(pVabfObjectList[j].getBvcode());
									p_vabf.setBVMET(pVabfObjectList[j].getBvmet());
									p_vabf.setVVB(pVabfObjectList[j].getVvb());
									p_vabf.setVBNAME(pVabfObjectList[j].getVbname());
									p_vabf.setVBSTAAT(pVabfObjectList[j].getVbstaat());
									p_vabf.setVBORT(pVabfObjectList[j].getVbort());
									p_vabf.setVBPLZ(pVabfObjectList[j].getVbplz());
									p_vabf.setVBSTR(pVabfObjectList[j].getVbstr());
									p_vabf.setVBSTRNR(pVabfObjectList[j].getVbstrnr());
									p_vabf.setVVBSV(pVabfObjectList[j].getVvbsv());
									p_vabf.setVBSSTAAT(pVabfObjectList[j].getVbsstaat());
									p_vabf.setVBSORT(pVabfObjectList[j].getVbsort());
									p_vabf.setVBSPLZ(pVabfObjectList[j].getVbsplz());
									p_vabf.setVBSSTR(pVabfObjectList[j].getVbsstr());
									p_vabf.setVBSSTRNR(pVabfObjectList[j].getVbsstrnr());
									p_vabf.setGEHEIM(pVabfObjectList[j].getGeheim());
									p_vabf.setGEHEIMK(pVabfObjectList[j].getGeheimk());
									p_vabf.setGEHEIMD(pVabfObjectList[j].getGeheimd());
									p_vabf.setBGEHEIMP(pVabfObjectList[j].getBgeheimp());
									p_vabf.setBGEHEIMB(pVabfObjectList[j].getBgeheimb());
									p_vabf.setJAHR(pVabfObjectList[j].getJahr());
									p_vabf.setAENDDAT(BasicFunktionBean.datetoStringformat(pVabfObjectList[j].getAenddat(), "yyyyMMdd HH:mm"));
									//Zusammenfassen der Geheimhaltungsschlüssel, getrennt durch ";"
									sGeheimk = pVabfObjectList[j].getSGeheimk();
									sGeheimkString = "";
									if(sGeheimk != null) {
										// Per-P_vabf join. The result overwrites the plain GEHEIMK
										// taken over a few lines earlier.
										for(int k = 0; k<sGeheimk.length; k++) {
											if(BasicFunktionBean.isNotEmpty(sGeheimk[k])) {
												if(BasicFunktionBean.isNotEmpty(sGeheimkString)) {
													sGeheimkString += ";";
												}
												sGeheimkString += sGeheimk[k];
											}
										}
									}
									p_vabf.setGEHEIMK(BasicFunktionBean.changeStringNull(sGeheimkString));
									//Hinzufügen in die Beziehung
									if(p_vabf != null) {
										p_vabf_Relation.addP_vabf(p_vabf);
									}
								}
							}
							//Hinzufügen in die Teilbeziehung
							if(p_vabf_Relation != null) {
								p_betrieb.setP_vabf_Relation(p_vabf_Relation);
							}
						}
					}
					//Zuweisung des abzuliefernden Objektes
					if(p_betrieb != null) {
						// Reached only when the Betrieb passed the optional threshold filter.
						obj								= p_betrieb;
					}
				}
			}
			//GFA
			else if("GFA".equals(modul)) {
				//Lesen des Objektes
				g_gfa										= null;
				gGfaObject = gGfaBean.loadEintrag(intkey, userObject, sess);
				if(gGfaObject != null) {
					// If checkGfaPruef is set, an entry is exported only when PRUEFGFA is present
					// and converts to a number greater than zero. For example, "0" or an empty
					// value is skipped and "1" is exported. A skipped entry makes the method
					// return null.
					if(!checkGfaPruef
						|| (checkGfaPruef
							&& BasicFunktionBean.isNotEmpty(gGfaObject.getPruefgfa()) 
							&& BasicFunktionBean.convertInt(gGfaObject.getPruefgfa()) > 0)) {
						//Bearbeitung der Werte des Objektes
						g_gfa							 = new G_gfa();
						g_gfa.setREFKAT(gGfaObject.getRefkat());
						g_gfa.setJAHR(gGfaObject.getJahr());
						g_gfa.setLAND(gGfaObject.getLand());
						g_gfa.setBEHNR(gGfaObject.getBehnr());
						g_gfa.setASTNR(gGfaObject.getAstnr());
						g_gfa.setIDNR(gGfaObject.getIdnr());
						g_gfa.setNAME1(gGfaObject.getName1());
						g_gfa.setNAME2(gGfaObject.getName2());
						g_gfa.setSTRASSE(gGfaObject.getStrasse());
						g_gfa.setNR(gGfaObject.getNr());
						g_gfa.setPLZSTR(gGfaObject.getPlzstr());
						g_gfa.setORT(gGfaObject.getOrt());
						g_gfa.setGEMDE(gGfaObject.getGemde());
						g_gfa.setEMAIL(gGfaObject.getEmail());
						g_gfa.setANLNR(gGfaObject.getAnlnr());
						g_gfa.setANNR(gGfaObject.getAnnr());
						g_gfa.setANLNAME(gGfaObject.getAnlname());
						g_gfa.setTEILRAFF(gGfaObject.getTeilraff());
						g_gfa.setAUSWSOX(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(gGfaObject.getAuswsox(), "###################0.0###########")));
						g_gfa.setAUSWNOX(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(gGfaObject.getAuswnox(), "###################0.0###########")));
						g_gfa.setAUSWSTB(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(gGfaObject.getAuswstb(), "###################0.0###########")));
						g_gfa.setBEARB(gGfaObject.getBearb());
						g_gfa.setABGABEER(BasicFunktionBean.datetoStringformat(gGfaObject.getAbgabeer(), "yyyyMMdd HH:mm"));
						g_gfa.setABGABELE(BasicFunktionBean.datetoStringformat(gGfaObject.getAbgabele(), "yyyyMMdd HH:mm"));
						g_gfa.setFREIGABE(BasicFunktionBean.datetoStringformat(gGfaObject.getFreigabe(), "yyyyMMdd HH:mm"));
						g_gfa.setAENDDAT(BasicFunktionBean.datetoStringformat(gGfaObject.getAenddat(), "yyyyMMdd HH:mm"));
						g_gfa.setANLAGETYP(gGfaObject.getAnlagetyp());
						// FWLINST and FWLGEN use changeBigDecimalToString instead of the
						// comma-to-point route used for the AUSW fields.
						g_gfa.setFWLINST(BasicFunktionBean.changeBigDecimalToString(gGfaObject.getFwlinst()));
						g_gfa.setERMSOX(gGfaObject.getErmsox());
						g_gfa.setERMNOX(gGfaObject.getErmnox());
						g_gfa.setERMSTB(gGfaObject.getErmstb());
						g_gfa.setBEMERK(gGfaObject.getBemerk());
						g_gfa.setSNAME(gGfaObject.getSname());
						g_gfa.setSTELEFON(gGfaObject.getStelefon());
						g_gfa.setSFAX(gGfaObject.getSfax());
						g_gfa.setSEMAIL(gGfaObject.getSemail());
						g_gfa.setBERICHT(gGfaObject.getBericht());
						// A missing FEHLANZ value is written as "N". Only a stored value is
						// converted through booleanValueDB.
						g_gfa.setFEHLANZ(gGfaObject.getFehlanz() == null ? "N" : BasicFunktionBean.booleanValueDB(gGfaObject.getFehlanz().booleanValue()));
						g_gfa.setFWLGEN(BasicFunktionBean.changeBigDecimalToString(gGfaObject.getFwlgen()));
						g_gfa.setBETAUFDAT(BasicFunktionBean.datetoStringformat(gGfaObject.getBetaufdat(), "yyyyMMdd HH:mm"));
						g_gfa.setWAENDDAT(BasicFunktionBean.datetoStringformat(gGfaObject.getWaenddat(), "yyyyMMdd HH:mm"));
						g_gfa.setWAENDTXT(gGfaObject.getWaendtxt());
						g_gfa.setBETRIEBSTD(gGfaObject.getBetriebstd());
						g_gfa.setBSTDVORJ(gGfaObject.getBstdvorj());
						g_gfa.setBSTDVORJ1(gGfaObject.getBstdvorj1());
						g_gfa.setBSTDVORJ2(gGfaObject.getBstdvorj2());
						g_gfa.setBSTDVORJ3(gGfaObject.getBstdvorj3());
						g_gfa.setBSTDVORJ4(gGfaObject.getBstdvorj4());
						g_gfa.setAUSNAHME(gGfaObject.getAusnahme());
						g_gfa.setFWANT(gGfaObject.getFwant());
						g_gfa.setFWTXT(gGfaObject.getFwtxt());
						g_gfa.setVERZICHT(gGfaObject.getVerzicht());
						g_gfa.setVERZBSTD(gGfaObject.getVerzbstd());
						//Behördenfelder nur für Benutzer außerhalb der Benutzergruppen 9 und 10
						if(userObject.getBenutzgr().intValue() != 9 && userObject.getBenutzgr().intValue() != 10) {
							// These four fields are left unset for groups 9 and 10, so they do not
							// appear in that export at all. getBenutzgr is dereferenced here
							// without a null check, so the user object must carry a group.
							g_gfa.setBBEMERK(gGfaObject.getBbemerk());
							g_gfa.setPRUEFGFA(gGfaObject.getPruefgfa());
							g_gfa.setPRUEFDB(BasicFunktionBean.datetoStringformat(gGfaObject.getPruefdb(), "yyyyMMdd HH:mm"));
							g_gfa.setAENDDATB(BasicFunktionBean.datetoStringformat(gGfaObject.getAenddatb(), "yyyyMMdd HH:mm"));
						}
						//Behandlung der Beziehungen von Gg_Feuart
						if(gGfaObject.getIntkey() != null && gGfaObject.getIntkey() > 0l) {
							//Lese des entsprechenden DatenObjektes
							GFeuartObject[] gfeuartObjects = gFeuartBean.loadEintraege(gGfaObject.getIntkey(), sess);
							//Zugriff nur möglich, wenn Objekt zurückgeliefert wurde
							if(gfeuartObjects != null && gfeuartObjects.length > 0) {
								//Instanzieren der Beziehung
								ggfa_gfeuart_Relation = new Ggfa_gfeuart_Relation();
								//Behandlung jedes Untereintrags
								for(int k=0; k<gfeuartObjects.length; k++) {
									// Each G_gfeuart only carries FEUARTNR; no other fields of the
									// GFeuart object are exported.
									g_gfeuart			= null;
									//Gültigkeitsprüfung
									if(gfeuartObjects[k] != null) {
										//Initialisierung eines neuen Eintrages
										g_gfeuart		= new G_gfeuart();
										//Befüllen des Eintrages mit Daten
										g_gfeuart.setFEUARTNR(gfeuartObjects[k].getFeuartnr());
										//Zuweisen des Eintrages zur Beziehung
										if(g_gfeuart != null) {
											ggfa_gfeuart_Relation.addG_gfeuart(g_gfeuart);
										}
									}
								}
								//Hinzufügen in die Teilbeziehungen
								if(ggfa_gfeuart_Relation != null) {
									g_gfa.setGgfa_gfeuart_Relation(ggfa_gfeuart_Relation);
								}
							}
						}
						//Behandlung der Beziehungen von Gg_Brenn
						if(gGfaObject.getIntkey() != null && gGfaObject.getIntkey() > 0l) {
							//Lese des entsprechenden DatenObjektes
							GBrennObject[] gBrennObjects = gBrennBean.loadEintraege(gGfaObject.getIntkey(), sess);
							//Zugriff nur möglich, wenn Objekt zurückgeliefert wurde
							if(gBrennObjects != null && gBrennObjects.length > 0) {
								//Instanzieren der Beziehung
								ggfa_gbrenn_Relation = new Ggfa_gbrenn_Relation();
								//Behandlung jedes Untereintrags
								for(int k=0; k<gBrennObjects.length; k++) {
									g_gbrenn			= null;
									g_gbrenn_s			= null;
									//Gültigkeitsprüfung
									if(gBrennObjects[k] != null) {
										//Initialisierung eines neuen Eintrages
										g_gbrenn		= new G_gbrenn();
										//Befüllen des Eintrages mit Daten
										g_gbrenn.setBRKATNR(gBrennObjects[k].getBrkatnr());
										g_gbrenn.setBRSTOFFNR(gBrennObjects[k].getBrstoffnr());
										// GFA energy values always go through
										// convertBigDecimalToString. They ignore
										// CONFIG_BIGDECIMAL_EXPONENT, unlike most numeric fields
										// of the other modules.
										g_gbrenn.setENGEINS(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennObjects[k].getEngeins())));
										//Für das Objekt werden die Untereinträge des passenden SBrennEintrages zugewiesen
										GBrennSObject gBrennSObject	= gBrennSBean.loadEintragRef(gBrennObjects[k].getIntkey(), sess, false);
										if(gBrennSObject != null) {
											g_gbrenn_s					= new G_gbrenn_s();
											// All twelve SGEHALT and SABGRAD values use
											// convertBigDecimalToString regardless of
											// CONFIG_BIGDECIMAL_EXPONENT.
											g_gbrenn_s.setSGEHALT01(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt01())));
											g_gbrenn_s.setSGEHALT02(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt02())));
											g_gbrenn_s.setSGEHALT03(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt03())));
											g_gbrenn_s.setSGEHALT04(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt04())));
											g_gbrenn_s.setSGEHALT05(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt05())));
											g_gbrenn_s.setSGEHALT06(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt06())));
											g_gbrenn_s.setSGEHALT07(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt07())));
											g_gbrenn_s.setSGEHALT08(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt08())));
											g_gbrenn_s.setSGEHALT09(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt09())));
											g_gbrenn_s.setSGEHALT10(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt10())));
											g_gbrenn_s.setSGEHALT11(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt11())));
											g_gbrenn_s.setSGEHALT12(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt12())));
											g_gbrenn_s.setSABGRAD01(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad01())));
											g_gbrenn_s.setSABGRAD02(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad02())));
											g_gbrenn_s.setSABGRAD03(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad03())));
											g_gbrenn_s.setSABGRAD04(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad04())));
											g_gbrenn_s.setSABGRAD05(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad05())));
											g_gbrenn_s.setSABGRAD06(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad06())));
											g_gbrenn_s.setSABGRAD07(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad07())));
											g_gbrenn_s.setSABGRAD08(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad08())));
											g_gbrenn_s.setSABGRAD09(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad09())));
											g_gbrenn_s.setSABGRAD10(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad10())));
											g_gbrenn_s.setSABGRAD11(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad11())));
											g_gbrenn_s.setSABGRAD12(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad12())));
											g_gbrenn_s.setAUSNGRUND(gBrennSObject.getAusngrund());
											//Zuweisen des Untereintrages zum Hauptobjekt
											if(g_gbrenn != null) {
												g_gbrenn.setG_gbrenn_s(g_gbrenn_s);
											}
										}
										//Zuweisen des Eintrages zur Beziehung
										if(g_gbrenn != null) {
											ggfa_gbrenn_Relation.addG_gbrenn(g_gbrenn);
										}
									}
								}
								//Hinzufügen in die Teilbeziehungen
								if(ggfa_gbrenn_Relation != null) {
									g_gfa.setGgfa_gbrenn_Relation(ggfa_gbrenn_Relation);
								}
							}
						}
					}
					//Zuweisung des abzuliefernden Objektes
					if(g_gfa != null) {
						// g_gfa is still null here when the check-level filter dropped the entry,
						// so the result stays null.
						obj								= g_gfa;
					}
				}
			}
			//E11
			else if("E11".equals(modul)) {
				//Initialisierung spezifischer Einträge und _Relationen
				e_betrst								= null;
				e_anlage_Relation						= null;
				e_anlage								= null;
				e_an_Relation							= null;
				e_an									= null;
				e_quelle_Relation						= null;
				e_quelle								= null;
				e_ghs_Relation							= null;
				e_ghs									= null;
				e_brenn_Relation						= null;
				e_brenn									= null;
				e_tier_Relation							= null;
				e_tier									= null;
				e_ev_Relation							= null;
				e_ev									= null;
				e_emis_Relation							= null;
				e_emis									= null;
				eBetrstObject = eBetrstBean.loadEintrag(intkey, userObject, sess);
				if(eBetrstObject != null) {
					//Bearbeitung der Werte des Objektes
					if(Constants.CONFIG_LOADREFERENCEOBJECT) {
						r1106Bean							= new R1106Bean();
						// Same one-time r1106 load for E11, using the year and Land of the
						// Betriebsstätte. The E_anlage and E_an LEISTBEZ lookups depend on it when
						// the flag is on.
						r1106ObjectList						= r1106Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);
					}
					e_betrst						= new E_betrst();
					e_betrst.setREFKATBT(eBetrstObject.getRefkatbt());
					e_betrst.setREFKATBS(eBetrstObject.getRefkatbs());
					e_betrst.setLAND(eBetrstObject.getLand());
					e_betrst.setBEHNR(eBetrstObject.getBehnr());
					e_betrst.setASTNR(eBetrstObject.getAstnr());
					e_betrst.setJAHR(eBetrstObject.getJahr());
					e_betrst.setBNAME1(eBetrstObject.getBname1());
					e_betrst.setBNAME2(eBetrstObject.getBname2());
					e_betrst.setBSTRASSE(eBetrstObject.getBstrasse());
					e_betrst.setBNR(eBetrstObject.getBnr());
					e_betrst.setBPLZSTR(eBetrstObject.getBplzstr());
					e_betrst.setBORT(eBetrstObject.getBort());
					e_betrst.setBORTSTL(eBetrstObject.getBortstl());
					e_betrst.setBPFACH(eBetrstObject.getBpfach());
					e_betrst.setBPLZF(eBetrstObject.getBplzf());
					e_betrst.setNAME1(eBetrstObject.getName1());
					e_betrst.setNAME2(eBetrstObject.getName2());
					e_betrst.setSTRASSE(eBetrstObject.getStrasse());
					e_betrst.setNR(eBetrstObject.getNr());
					e_betrst.setPLZSTR(eBetrstObject.getPlzstr());
					e_betrst.setORT(eBetrstObject.getOrt());
					e_betrst.setGEMDE(eBetrstObject.getGemde());
					e_betrst.setORTSTL(eBetrstObject.getOrtstl());
					e_betrst.setPLZF(eBetrstObject.getPlzf());
					e_betrst.setPFACH(eBetrstObject.getPfach());
					e_betrst.setNACE(eBetrstObject.getNace());
					// GEHEIMPD and GEHEIMPDZ are passed through String.valueOf because the XML
					// setters take text.
					e_betrst.setGEHEIMPD(String.valueOf(eBetrstObject.getGeheimpd()));
					e_betrst.setGEHEIMPDZ(String.valueOf(eBetrstObject.getGeheimpdz()));
					e_betrst.setEMAIL(eBetrstObject.getEmail());
					e_betrst.setSNAME(eBetrstObject.getSname());
					e_betrst.setSTELEFON(eBetrstObject.getStelefon());
					e_betrst.setSFAX(eBetrstObject.getSfax());
					e_betrst.setSEMAIL(eBetrstObject.getSemail());
					e_betrst.setBEMERK(eBetrstObject.getBemerk());
					e_betrst.setBEARB(eBetrstObject.getBearb());
					e_betrst.setFREIGABE(BasicFunktionBean.datetoStringformat(eBetrstObject.getFreigabe(), "yyyyMMdd HH:mm"));
					e_betrst.setABGABE(BasicFunktionBean.datetoStringformat(eBetrstObject.getAbgabe(), "yyyyMMdd HH:mm"));
					e_betrst.setABGABEL(BasicFunktionBean.datetoStringformat(eBetrstObject.getAbgabel(), "yyyyMMdd HH:mm"));
					e_betrst.setPRUEFL(eBetrstObject.getPruefl());
					e_betrst.setPRUEFG(eBetrstObject.getPruefg());
					e_betrst.setBBEMERK(eBetrstObject.getBbemerk());
					e_betrst.setPRUEFDB(BasicFunktionBean.datetoStringformat(eBetrstObject.getPruefdb(), "yyyyMMdd HH:mm"));
					e_betrst.setLAENDDAT(BasicFunktionBean.datetoStringformat(eBetrstObject.getLaenddat(), "yyyyMMdd HH:mm"));
					e_betrst.setDATENHHT(eBetrstObject.getDatenhht());
					e_betrst.setAENDDAT(BasicFunktionBean.datetoStringformat(eBetrstObject.getAenddat(), "yyyyMMdd HH:mm"));
					//Ermittlung der e_quelle
					if(eBetrstObject.getIntkey() != null && eBetrstObject.getIntkey() > 0l) {
						//Lesen der Quellen
						eQuelleObjectList			= eQuelleBean.loadEintraege(eBetrstObject.getIntkey(), false, null, sess);
						// The Betriebsstätte-level source relation is created only if the list is
						// non-empty, so no empty element is produced.
						if(eQuelleObjectList != null && eQuelleObjectList.length > 0) {
							e_quelle_Relation		= new E_quelle_Relation();
							for(int j = 0; j < eQuelleObjectList.length; j++) {
								e_quelle			= null;
								if(eQuelleObjectList[j] != null) {
									e_quelle		= new E_quelle();
									e_quelle.setREFKATA(eQuelleObjectList[j].getRefkata());
									e_quelle.setQUELLNR(eQuelleObjectList[j].getQuellnr());
									e_quelle.setAUSLNR(eQuelleObjectList[j].getAuslnr());
									e_quelle.setQUELLBEZ(eQuelleObjectList[j].getQuellbez());
									e_quelle.setRECHTS(eQuelleObjectList[j].getRechts());
									e_quelle.setHOCH(eQuelleObjectList[j].getHoch());
									e_quelle.setGREFSYS(BasicFunktionBean.changeIntegerToString(eQuelleObjectList[j].getGrefsys()));
									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
										e_quelle.setFLAECHE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eQuelleObjectList[j].getFlaeche())));
									} else {
										e_quelle.setFLAECHE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eQuelleObjectList[j].getFlaeche(), "###################0.0###########")));
									}
									e_quelle.setGEOMHOEH(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eQuelleObjectList[j].getGeomhoeh(), "###################0.0###########")));
									e_quelle.setGEHEIM(eQuelleObjectList[j].getGeheim());
									e_quelle.setGEHEIMB(eQuelleObjectList[j].getGeheimb());
									e_quelle.setDATENHHT(eQuelleObjectList[j].getDatenhht());
									e_quelle.setAENDDAT(BasicFunktionBean.datetoStringformat(eQuelleObjectList[j].getAenddat(), "yyyyMMdd HH:mm"));
									//Hinzufügen in die Beziehung
									if(e_quelle != null) {
										e_quelle_Relation.addE_quelle(e_quelle);
									}
								}
							}
							//Hinzufügen in die Teilbeziehung
							if(e_quelle_Relation != null) {
								e_betrst.setE_quelle_Relation(e_quelle_Relation);
							}
						}
					}
					//Ermittlung der e_anlage
					if(eBetrstObject.getIntkey() != null && eBetrstObject.getIntkey() > 0l) {
						//Lesen der Anlageteile
						eAnlageObjectList			= eAnlageBean.loadEintraege(eBetrstObject.getIntkey(), sess);
						// An Anlage list that is present but empty leaves e_anlage_Relation null,
						// and no relation is attached to the Betriebsstätte.
						if(eAnlageObjectList != null && eAnlageObjectList.length > 0) {
							e_anlage_Relation		= new E_anlage_Relation();
							for(int j = 0; j < eAnlageObjectList.length; j++) {
								e_anlage			= null;
								if(eAnlageObjectList[j] != null) {
									e_anlage		= new E_anlage();
									e_anlage.setREFKATA(eAnlageObjectList[j].getRefkata());
									e_anlage.setNR(eAnlageObjectList[j].getNr());
									e_anlage.setNAME(eAnlageObjectList[j].getName());
									e_anlage.setNR4BV(eAnlageObjectList[j].getNr4bv());
									e_anlage.setNRIVU(eAnlageObjectList[j].getNrivu());
									e_anlage.setNRPRTR(eAnlageObjectList[j].getNrprtr());
									e_anlage.setHTPRTR(eAnlageObjectList[j].getHtprtr());
									e_anlage.setEPFLICHT(eAnlageObjectList[j].getEpflicht());
									e_anlage.setERKLART(eAnlageObjectList[j].getErklart());
									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
										e_anlage.setLEISTUNG(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eAnlageObjectList[j].getLeistung())));
									} else {
										e_anlage.setLEISTUNG(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eAnlageObjectList[j].getLeistung(), "###################0.0###########")));
									}
									e_anlage.setLEISTEIN(eAnlageObjectList[j].getLeistein());
									if(BasicFunktionBean.isNotEmpty(eAnlageObjectList[j].getLeistbez())) {
										if(Constants.CONFIG_LOADREFERENCEOBJECT) {
											//Suche in den geladenen Referenzobjekten
											value					= null;
											if(r1106ObjectList != null) {
												r1106Object			= r1106Bean.filterEintraege(r1106ObjectList, BasicFunktionBean.changeStringNull(eAnlageObjectList[j].getLeistbez()), null, null);
												if(r1106Object != null) {
													value			= r1106Object.getKtext();
												}
											}
										} else {
											where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnlageObjectList[j].getLeistbez())) + "'";
											where = SQLBerechtigungBean.whereReferenzDefault(where, "r1106", eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject);
											// Suche Wertebezeichnung
											value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
										}
										// Same fallback for E_anlage. The r1106 restriction here
										// uses the year and Land of the Betriebsstätte.
										if(BasicFunktionBean.isNotEmpty(value)) {
											e_anlage.setLEISTBEZ(value);
										} else {
											e_anlage.setLEISTBEZ(eAnlageObjectList[j].getLeistbez());
										}
									} else {
										e_anlage.setLEISTBEZ(eAnlageObjectList[j].getLeistbez());
									}
									e_anlage.setGEHEIM(eAnlageObjectList[j].getGeheim());
									e_anlage.setGEHEIMB(eAnlageObjectList[j].getGeheimb());
									e_anlage.setDATENHHT(eAnlageObjectList[j].getDatenhht());
									e_anlage.setAENDDAT(BasicFunktionBean.datetoStringformat(eAnlageObjectList[j].getAenddat(), "yyyyMMdd HH:mm"));
									//Ermittlung der e_quelle
									if(eBetrstObject.getIntkey() != null && eBetrstObject.getIntkey() > 0l
										&&	eAnlageObjectList[j].getIntkey() != null && eAnlageObjectList[j].getIntkey() > 0l) {
										//Lesen der Quellen
										eQuelleObjectList			= eQuelleBean.loadEintraege(eBetrstObject.getIntkey(), false, eAnlageObjectList[j].getIntkey(), sess);
										if(eQuelleObjectList != null && eQuelleObjectList.length > 0) {
											e_quelle_Relation		= new E_quelle_Relation();
											for(int k = 0; k < eQuelleObjectList.length; k++) {
												e_quelle			= null;
												if(eQuelleObjectList[k] != null) {
													e_quelle		= new E_quelle();
													e_quelle.setREFKATA(eQuelleObjectList[k].getRefkata());
													e_quelle.setQUELLNR(eQuelleObjectList[k].getQuellnr());
													e_quelle.setAUSLNR(eQuelleObjectList[k].getAuslnr());
													e_quelle.setQUELLBEZ(eQuelleObjectList[k].getQuellbez());
													e_quelle.setRECHTS(eQuelleObjectList[k].getRechts());
													e_quelle.setHOCH(eQuelleObjectList[k].getHoch());
													e_quelle.setGREFSYS(BasicFunktionBean.changeIntegerToString(eQuelleObjectList[k].getGrefsys()));
													if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
														e_quelle.setFLAECHE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eQuelleObjectList[k].getFlaeche())));
													} else {
														e_quelle.setFLAECHE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eQuelleObjectList[k].getFlaeche(), "###################0.0###########")));
													}
													e_quelle.setGEOMHOEH(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eQuelleObjectList[k].getGeomhoeh(), "###################0.0###########")));
													e_quelle.setGEHEIM(eQuelleObjectList[k].getGeheim());
													e_quelle.setGEHEIMB(eQuelleObjectList[k].getGeheimb());
													e_quelle.setDATENHHT(eQuelleObjectList[k].getDatenhht());
													e_quelle.setAENDDAT(BasicFunktionBean.datetoStringformat(eQuelleObjectList[k].getAenddat(), "yyyyMMdd HH:mm"));
													//Hinzufügen in die Beziehung
													if(e_quelle != null) {
														e_quelle_Relation.addE_quelle(e_quelle);
													}
												}
											}
											//Hinzufügen in die Teilbeziehung
											if(e_quelle_Relation != null) {
												e_anlage.setE_quelle_Relation(e_quelle_Relation);
											}
										}
									}
									//Ermittlung der e_an
									if(eAnlageObjectList[j].getIntkey() != null && eAnlageObjectList[j].getIntkey() > 0l) {
										//Lesen der Anlagen
										eAnObjectList		= eAnBean.loadEintraege(eAnlageObjectList[j].getIntkey(), sess);
										if(eAnObjectList != null && eAnObjectList.length > 0) {
											e_an_Relation	= new E_an_Relation();
											for(int k = 0; k < eAnObjectList.length; k++) {
												e_an		= null;
												if(eAnObjectList[k] != null) {
													e_an	= new E_an();
													e_an.setREFKATA(eAnObjectList[k].getRefkata());
													e_an.setNR(eAnObjectList[k].getNr());
													e_an.setNAME(eAnObjectList[k].getName());
													e_an.setNR4BV(eAnObjectList[k].getNr4bv());
													e_an.setNRIVU(eAnObjectList[k].getNrivu());
													e_an.setNRPRTR(eAnObjectList[k].getNrprtr());
													e_an.setHTPRTR(eAnObjectList[k].getHtprtr());
													e_an.setEPFLICHT(eAnObjectList[k].getEpflicht());
													e_an.setERKLART(eAnObjectList[k].getErklart());
													if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
														e_an.setLEISTUNG(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eAnObjectList[k].getLeistung())));
													} else {
														e_an.setLEISTUNG(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eAnObjectList[k].getLeistung(), "###################0.0###########")));
													}
													e_an.setLEISTEIN(eAnObjectList[k].getLeistein());
													if(BasicFunktionBean.isNotEmpty(eAnObjectList[k].getLeistbez())) {
														if(Constants.CONFIG_LOADREFERENCEOBJECT) {
															//Suche in den geladenen Referenzobjekten
															value					= null;
															if(r1106ObjectList != null) {
																r1106Object				= r1106Bean.filterEintraege(r1106ObjectList, BasicFunktionBean.changeStringNull(eAnObjectList[k].getLeistbez()), null, null);
																if(r1106Object != null) {
																	value			        = r1106Object.getKtext();
																}
															}
														} else {
															where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnObjectList[k].getLeistbez())) + "'";
															where = SQLBerechtigungBean.whereReferenzDefault(where, "r1106", eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject);
															// Suche Wertebezeichnung
															value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
														}
														// Same fallback for E_an: the description replaces
														// the key only when the lookup gave a non-empty
														// text.
														if(BasicFunktionBean.isNotEmpty(value)) {
															e_an.setLEISTBEZ(value);
														} else {
															e_an.setLEISTBEZ(eAnObjectList[k].getLeistbez());
														}
													} else {
														e_an.setLEISTBEZ(eAnObjectList[k].getLeistbez());
													}
													e_an.setGEHEIM(eAnObjectList[k].getGeheim());
													e_an.setGEHEIMB(eAnObjectList[k].getGeheimb());
													e_an.setDATENHHT(eAnObjectList[k].getDatenhht());
													e_an.setAENDDAT(BasicFunktionBean.datetoStringformat(eAnObjectList[k].getAenddat(), "yyyyMMdd HH:mm"));
													//Ermittlung der e_ghs
													if(eAnlageObjectList[j].getIntkey() != null && eAnlageObjectList[j].getIntkey() > 0l
														&&	eAnObjectList[k].getIntkey() != null && eAnObjectList[k].getIntkey() > 0l) {
														//Lesen der Gruppen/Stoffe der Anlage
														eGhsObjectList		= eGhsBean.loadEintraege(eAnlageObjectList[j].getIntkey(), false, eAnObjectList[k].getIntkey(), sess);
														if(eGhsObjectList != null && eGhsObjectList.length > 0) {
															e_ghs_Relation	= new E_ghs_Relation();
															for(int l = 0; l < eGhsObjectList.length; l++) {
																e_ghs		= null;
																if(eGhsObjectList[l] != null) {
																	e_ghs	= new E_ghs();
																	e_ghs.setREFKATA(eGhsObjectList[l].getRefkata());
																	e_ghs.setSTOFFNR(eGhsObjectList[l].getStoffnr());
																	e_ghs.setSTOFFBEZ(eGhsObjectList[l].getStoffbez());
																	e_ghs.setVERWEND(eGhsObjectList[l].getVerwend());
																	// The GHS HEIZWERT is converted from Integer to text
																	// and then to Long for the XML setter.
																	e_ghs.setHEIZWERT(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeIntegerToString(eGhsObjectList[l].getHeizwert())));
																	if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																		e_ghs.setEINSATZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eGhsObjectList[l].getEinsatz())));
																	} else {
																		e_ghs.setEINSATZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eGhsObjectList[l].getEinsatz(), "###################0.0###########")));
																	}
																	e_ghs.setGEHEIM(eGhsObjectList[l].getGeheim());
																	e_ghs.setGEHEIMB(eGhsObjectList[l].getGeheimb());
																	e_ghs.setDATENHHT(eGhsObjectList[l].getDatenhht());
																	e_ghs.setAENDDAT(BasicFunktionBean.datetoStringformat(eGhsObjectList[l].getAenddat(), "yyyyMMdd HH:mm"));
																	//Ermittlung der e_brennobjects
																	if(eGhsObjectList[l].getIntkey() != null && eGhsObjectList[l].getIntkey() > 0l) {
																		//Lesen der Brennstoffe
																		eBrennObjectList	= eBrennBean.loadEintraege(eGhsObjectList[l].getIntkey(), sess);
																		if(eBrennObjectList != null && eBrennObjectList.length > 0) {
																			e_brenn_Relation	= new E_brenn_Relation();
																			for(int m = 0; m < eBrennObjectList.length; m++) {
																				e_brenn	= null;
																				if(eBrennObjectList[m] != null) {
																					e_brenn	= new E_brenn();
																					e_brenn.setREFKATA(eBrennObjectList[m].getRefkata());
																					e_brenn.setPHASE(eBrennObjectList[m].getPhase());
																					e_brenn.setMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[m].getMenge(), "###################0.0###########")));
																					// E_brenn HEIZWERT is formatted as decimal text with
																					// the fixed pattern. This differs from the Long
																					// conversion used for HEIZWERT in E_ghs and E_ev.
																					e_brenn.setHEIZWERT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[m].getHeizwert(), "###################0.0###########")));
																					e_brenn.setDICHTE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[m].getDichte(), "###################0.0###########")));
																					e_brenn.setGJ(eBrennObjectList[m].getGj());
																					e_brenn.setSGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[m].getSgehalt(), "###################0.0###########")));
																					e_brenn.setKGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[m].getKgehalt(), "###################0.0###########")));
																					e_brenn.setDATENHHT(eBrennObjectList[m].getDatenhht());
																					e_brenn.setAENDDAT(BasicFunktionBean.datetoStringformat(eBrennObjectList[m].getAenddat(), "yyyyMMdd HH:mm"));
																					//Hinzufügen in die Beziehung
																					if(e_brenn != null) {
																						// The E_brenn elements are handed to the relation
																						// with setE_brenn, while most other relations in
																						// this method use an add method.
																						e_brenn_Relation.setE_brenn(e_brenn);
																					}
																				}
																			}
																			//Hinzufügen in die Teilbeziehung
																			if(e_brenn_Relation != null) {
																				e_ghs.setE_brenn_Relation(e_brenn_Relation);
																			}
																		}
																	}
																	//Ermittlung der e_tierobjects
																	if(eGhsObjectList[l].getIntkey() != null && eGhsObjectList[l].getIntkey() > 0l) {
																		//Lesen der Tierdaten
																		eTierObjectList		= eTierBean.loadEintraege(eGhsObjectList[l].getIntkey(), sess);
																		if(eTierObjectList != null && eTierObjectList.length > 0) {
																			e_tier_Relation	= new E_tier_Relation();
																			for(int m = 0; m < eTierObjectList.length; m++) {
																				e_tier	= null;
																				if(eTierObjectList[m] != null) {
																					e_tier	= new E_tier();
																					e_tier.setREFKATA(eTierObjectList[m].getRefkata());
																					e_tier.setTIERZAHL(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeIntegerToString(eTierObjectList[m].getTierzahl())));
																					// VON and BIS are written as day and month only,
																					// with a trailing dot and no year, for example
																					// "05.03.".
																					e_tier.setVON(BasicFunktionBean.datetoStringformat(eTierObjectList[m].getVon(), "dd.MM."));
																					e_tier.setBIS(BasicFunktionBean.datetoStringformat(eTierObjectList[m].getBis(), "dd.MM."));
																					e_tier.setMASSE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eTierObjectList[m].getMasse(), "###################0.0###########")));
																					e_tier.setDATENHHT(eTierObjectList[m].getDatenhht());
																					e_tier.setAENDDAT(BasicFunktionBean.datetoStringformat(eTierObjectList[m].getAenddat(), "yyyyMMdd HH:mm"));
																					//Hinzufügen in die Beziehung
																					if(e_tier != null) {
																						e_tier_Relation.setE_tier(e_tier);
																					}
																				}
																			}
																			//Hinzufügen in die Teilbeziehung
																			if(e_tier_Relation != null) {
																				e_ghs.setE_tier_Relation(e_tier_Relation);
																			}
																		}
																	}
																	//Ermittlung der e_ev's
																	if(eAnlageObjectList[j].getIntkey() != null && eAnlageObjectList[j].getIntkey() > 0l
																		&&	eAnObjectList[k].getIntkey() != null && eAnObjectList[k].getIntkey() > 0l
																		&& eGhsObjectList[l].getIntkey() != null && eGhsObjectList[l].getIntkey() > 0l) {
																		//Lesen der Emissionsverursacher
																		eEvObjectList		= eEvBean.loadGhsEintraege(eAnlageObjectList[j].getIntkey(), eAnObjectList[k].getIntkey(), eGhsObjectList[l].getIntkey(), sess);
																		if(eEvObjectList != null && eEvObjectList.length > 0) {
																			e_ev_Relation	= new E_ev_Relation();
																			for(int m = 0; m < eEvObjectList.length; m++) {
																				// e_ev and e_emis are reset at the top of each
																				// iteration, so a null slot in the array adds
																				// nothing to the relation.
																				e_ev	= null;
																				if(eEvObjectList[m] != null) {
																					e_ev	= new E_ev();
																					e_ev.setREFKATA(eEvObjectList[m].getRefkata());
																					//Behandlung des Quellnr-Fremdschlüssels
																					if(eEvObjectList[m].getRefque() != null) {
																						where = "intkey=" + eEvObjectList[m].getRefque() + " AND refkey=" + intkey;
																						value = (String) SQLBasicFunktionBean.findDBValue("quellnr", "e_quelle", where, Hibernate.STRING, sess);
																						e_ev.setQUELLNR(BasicFunktionBean.changeStringNull(value));
																					}
																					e_ev.setEBVNR(eEvObjectList[m].getEbvnr());
																					e_ev.setEBVART(eEvObjectList[m].getEbvart());
																					e_ev.setEBVBEZ(eEvObjectList[m].getEbvbez());
																					e_ev.setGDAUER(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[m].getGdauer(), "###################0.0###########")));
																					if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																						e_ev.setABGASVOL(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEvObjectList[m].getAbgasvol())));
																					} else {
																						e_ev.setABGASVOL(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[m].getAbgasvol(), "###################0.0###########")));
																					}
																					// FEUCHTE is converted from Short to text and then
																					// to Long, and TEMP from Short to text and then to
																					// Integer. The route through text only changes the
																					// type, not the number.
																					e_ev.setFEUCHTE(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeShortToString(eEvObjectList[m].getFeuchte())));
																					e_ev.setTEMP(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeShortToString(eEvObjectList[m].getTemp())));
																					e_ev.setAGRNR1(eEvObjectList[m].getAgrnr1());
																					e_ev.setAGRNR2(eEvObjectList[m].getAgrnr2());
																					e_ev.setAGRNR3(eEvObjectList[m].getAgrnr3());
																					e_ev.setAGRZ(eEvObjectList[m].getAgrz());
																					e_ev.setISTGEN(eEvObjectList[m].getIstgen());
																					e_ev.setSTOFFNR(eEvObjectList[m].getStoffnr());
																					if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																						e_ev.setTMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEvObjectList[m].getTmenge())));
																					} else {
																						e_ev.setTMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[m].getTmenge(), "###################0.0###########")));
																					}
																					e_ev.setNRBEART(eEvObjectList[m].getNrbeart());
																					e_ev.setNRBETYP(eEvObjectList[m].getNrbetyp());
																					e_ev.setZUSTAND(eEvObjectList[m].getZustand());
																					e_ev.setGEHEIM(eEvObjectList[m].getGeheim());
																					e_ev.setGEHEIMB(eEvObjectList[m].getGeheimb());
																					e_ev.setHEIZWERT(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeIntegerToString(eEvObjectList[m].getHeizwert())));
																					e_ev.setSGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[m].getSgehalt(), "###################0.0###########")));
																					e_ev.setKGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[m].getKgehalt(), "###################0.0###########")));
																					e_ev.setDATENHHT(eEvObjectList[m].getDatenhht());
																					e_ev.setAENDDAT(BasicFunktionBean.datetoStringformat(eEvObjectList[m].getAenddat(), "yyyyMMdd HH:mm"));
																					//Ermittlung der e_emis
																					if(eEvObjectList[m].getIntkey() != null && eEvObjectList[m].getIntkey() > 0l) {
																						//Lesen der Emissionen
																						eEmisObjectList		= eEmisBean.loadEintraege(eEvObjectList[m].getIntkey(), sess);
																						if(eEmisObjectList != null && eEmisObjectList.length > 0) {
																							e_emis_Relation	= new E_emis_Relation();
																							for(int n = 0; n < eEmisObjectList.length; n++) {
																								e_emis	= null;
																								if(eEmisObjectList[n] != null) {
																									e_emis	= new E_emis();
																									e_emis.setREFKATA(eEmisObjectList[n].getRefkata());
																									e_emis.setSTOFFNR(eEmisObjectList[n].getStoffnr());
																									e_emis.setAGGRNR(eEmisObjectList[n].getAggrnr());
																									// A missing BIOFRACHT is replaced by zero before
																									// formatting, so the field is always filled in both
																									// format modes.
																									BigDecimal biofracht = eEmisObjectList[n].getBiofracht();
																									if(biofracht == null) {
																										biofracht = BigDecimal.ZERO;
																									}
																									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																										e_emis.setKONZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[n].getKonz())));
																										e_emis.setMSTROM(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[n].getMstrom())));
																										e_emis.setGESAMT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[n].getGesamt())));
																										e_emis.setBIOFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(biofracht)));
																									} else {
																										e_emis.setKONZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[n].getKonz(), "###################0.0###########")));
																										e_emis.setMSTROM(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[n].getMstrom(), "###################0.0###########")));
																										e_emis.setGESAMT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[n].getGesamt(), "###################0.0###########")));
																										e_emis.setBIOFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(biofracht, "###################0.0###########")));
																									}
																									e_emis.setERMARTKM(eEmisObjectList[n].getErmartkm());
																									e_emis.setPM01ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[n].getPm01ant(), "###################0.0###########")));
																									e_emis.setPM10ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[n].getPm10ant(), "###################0.0###########")));
																									e_emis.setPM25ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[n].getPm25ant(), "###################0.0###########")));
																									e_emis.setPM01EA(eEmisObjectList[n].getPm01ea());
																									e_emis.setPM10EA(eEmisObjectList[n].getPm10ea());
																									e_emis.setPM25EA(eEmisObjectList[n].getPm25ea()); 
																									e_emis.setZUSTAND(eEmisObjectList[n].getZustand());
																									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																										e_emis.setEFAKTOR(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[n].getEfaktor())));
																									} else {
																										e_emis.setEFAKTOR(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[n].getEfaktor(), "###################0.0###########")));
																									}
																									e_emis.setABGRAD(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[n].getAbgrad(), "###################0.0###########")));
																									e_emis.setGEHEIM(eEmisObjectList[n].getGeheim());
																									e_emis.setGEHEIMB(eEmisObjectList[n].getGeheimb());
																									e_emis.setDATENHHT(eEmisObjectList[n].getDatenhht());
																									e_emis.setAENDDAT(BasicFunktionBean.datetoStringformat(eEmisObjectList[n].getAenddat(), "yyyyMMdd HH:mm"));
																									//Hinzufügen in die Beziehung
																									if(e_emis != null) {
																										e_emis_Relation.addE_emis(e_emis);
																									}
																								}
																							}
																							//Hinzufügen in die Teilbeziehung
																							if(e_emis_Relation != null) {
																								e_ev.setE_emis_Relation(e_emis_Relation);
																							}
																						}
																					}
																					//Hinzufügen in die Teilbeziehung
																					if(e_ev != null) {
																						e_ev_Relation.addE_ev(e_ev);
																					}
																				}
																			}
																			//Hinzufügen in die Teilbeziehung
																			if(e_ev_Relation != null) {
																				e_ghs.setE_ev_Relation(e_ev_Relation);
																			}
																		}
																	}
																	//Hinzufügen in die Teilbeziehung
																	if(e_ghs != null) {
																		e_ghs_Relation.addE_ghs(e_ghs);
																	}
																}
															}
															//Hinzufügen in die Teilbeziehung
															if(e_ghs_Relation != null) {
																e_an.setE_ghs_Relation(e_ghs_Relation);
															}
														}
													}
													//Ermittlung der e_ev's
													if(eAnlageObjectList[j].getIntkey() != null && eAnlageObjectList[j].getIntkey() > 0l
														&&	eAnObjectList[k].getIntkey() != null && eAnObjectList[k].getIntkey() > 0l) {
														//Lesen der Emissionsverursacher
														eEvObjectList		= eEvBean.loadGhsEintraege(eAnlageObjectList[j].getIntkey(), eAnObjectList[k].getIntkey(), null, sess);
														if(eEvObjectList != null && eEvObjectList.length > 0) {
															e_ev_Relation	= new E_ev_Relation();
															for(int l = 0; l < eEvObjectList.length; l++) {
																e_ev	= null;
																if(eEvObjectList[l] != null) {
																	e_ev	= new E_ev();
																	e_ev.setREFKATA(eEvObjectList[l].getRefkata());
																	//Behandlung des Quellnr-Fremdschlüssels
																	if(eEvObjectList[l].getRefque() != null) {
																		where = "intkey=" + eEvObjectList[l].getRefque() + " AND refkey=" + intkey;
																		value = (String) SQLBasicFunktionBean.findDBValue("quellnr", "e_quelle", where, Hibernate.STRING, sess);
																		e_ev.setQUELLNR(BasicFunktionBean.changeStringNull(value));
																	}
																	e_ev.setEBVNR(eEvObjectList[l].getEbvnr());
																	e_ev.setEBVART(eEvObjectList[l].getEbvart());
																	e_ev.setEBVBEZ(eEvObjectList[l].getEbvbez());
																	e_ev.setGDAUER(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getGdauer(), "###################0.0###########")));
																	if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																		e_ev.setABGASVOL(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEvObjectList[l].getAbgasvol())));
																	} else {
																		e_ev.setABGASVOL(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getAbgasvol(), "###################0.0###########")));
																	}
																	e_ev.setFEUCHTE(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeShortToString(eEvObjectList[l].getFeuchte())));
																	e_ev.setTEMP(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeShortToString(eEvObjectList[l].getTemp())));
																	e_ev.setAGRNR1(eEvObjectList[l].getAgrnr1());
																	e_ev.setAGRNR2(eEvObjectList[l].getAgrnr2());
																	e_ev.setAGRNR3(eEvObjectList[l].getAgrnr3());
																	e_ev.setAGRZ(eEvObjectList[l].getAgrz());
																	e_ev.setISTGEN(eEvObjectList[l].getIstgen());
																	e_ev.setSTOFFNR(eEvObjectList[l].getStoffnr());
																	if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																		e_ev.setTMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEvObjectList[l].getTmenge())));
																	} else {
																		e_ev.setTMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getTmenge(), "###################0.0###########")));
																	}
																	e_ev.setNRBEART(eEvObjectList[l].getNrbeart());
																	e_ev.setNRBETYP(eEvObjectList[l].getNrbetyp());
																	e_ev.setZUSTAND(eEvObjectList[l].getZustand());
																	e_ev.setGEHEIM(eEvObjectList[l].getGeheim());
																	e_ev.setGEHEIMB(eEvObjectList[l].getGeheimb());
																	e_ev.setHEIZWERT(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeIntegerToString(eEvObjectList[l].getHeizwert())));
																	e_ev.setSGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getSgehalt(), "###################0.0###########")));
																	e_ev.setKGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getKgehalt(), "###################0.0###########")));
																	e_ev.setDATENHHT(eEvObjectList[l].getDatenhht());
																	e_ev.setAENDDAT(BasicFunktionBean.datetoStringformat(eEvObjectList[l].getAenddat(), "yyyyMMdd HH:mm"));
																	//Ermittlung der e_emis
																	if(eEvObjectList[l].getIntkey() != null && eEvObjectList[l].getIntkey() > 0l) {
																		//Lesen der Emissionen
																		eEmisObjectList		= eEmisBean.loadEintraege(eEvObjectList[l].getIntkey(), sess);
																		if(eEmisObjectList != null && eEmisObjectList.length > 0) {
																			e_emis_Relation	= new E_emis_Relation();
																			for(int m = 0; m < eEmisObjectList.length; m++) {
																				e_emis	= null;
																				if(eEmisObjectList[m] != null) {
																					e_emis	= new E_emis();
																					e_emis.setREFKATA(eEmisObjectList[m].getRefkata());
																					e_emis.setSTOFFNR(eEmisObjectList[m].getStoffnr());
																					e_emis.setAGGRNR(eEmisObjectList[m].getAggrnr());
																					// Same zero default for BIOFRACHT in the E_emis list
																					// under E_ev at An level.
																					BigDecimal biofracht = eEmisObjectList[m].getBiofracht();
																					if(biofracht == null) {
																						biofracht = BigDecimal.ZERO;
																					}
																					if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																						e_emis.setKONZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getKonz())));
																						e_emis.setMSTROM(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getMstrom())));
																						e_emis.setGESAMT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getGesamt())));
																						e_emis.setBIOFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(biofracht)));
																					} else {
																						e_emis.setKONZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getKonz(), "###################0.0###########")));
																						e_emis.setMSTROM(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getMstrom(), "###################0.0###########")));
																						e_emis.setGESAMT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getGesamt(), "###################0.0###########")));
																						e_emis.setBIOFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(biofracht, "###################0.0###########")));
																					}
																					e_emis.setERMARTKM(eEmisObjectList[m].getErmartkm());
																					e_emis.setPM01ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getPm01ant(), "###################0.0###########")));
																					e_emis.setPM10ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getPm10ant(), "###################0.0###########")));
																					e_emis.setPM25ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getPm25ant(), "###################0.0###########")));
																					e_emis.setPM01EA(eEmisObjectList[m].getPm01ea());
																					e_emis.setPM10EA(eEmisObjectList[m].getPm10ea());
																					e_emis.setPM25EA(eEmisObjectList[m].getPm25ea()); 
																					e_emis.setZUSTAND(eEmisObjectList[m].getZustand());
																					if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																						e_emis.setEFAKTOR(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getEfaktor())));
																					} else {
																						e_emis.setEFAKTOR(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getEfaktor(), "###################0.0###########")));
																					}
																					e_emis.setABGRAD(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getAbgrad(), "###################0.0###########")));
																					e_emis.setGEHEIM(eEmisObjectList[m].getGeheim());
																					e_emis.setGEHEIMB(eEmisObjectList[m].getGeheimb());
																					e_emis.setDATENHHT(eEmisObjectList[m].getDatenhht());
																					e_emis.setAENDDAT(BasicFunktionBean.datetoStringformat(eEmisObjectList[m].getAenddat(), "yyyyMMdd HH:mm"));
																					//Hinzufügen in die Beziehung
																					if(e_emis != null) {
																						e_emis_Relation.addE_emis(e_emis);
																					}
																				}
																			}
																			//Hinzufügen in die Teilbeziehung
																			if(e_emis_Relation != null) {
																				e_ev.setE_emis_Relation(e_emis_Relation);
																			}
																		}
																	}
																	//Hinzufügen in die Teilbeziehung
																	if(e_ev != null) {
																		e_ev_Relation.addE_ev(e_ev);
																	}
																}
															}
															//Hinzufügen in die Teilbeziehung
															if(e_ev_Relation != null) {
																e_an.setE_ev_Relation(e_ev_Relation);
															}
														}
													}
													//Hinzufügen in die Teilbeziehung
													if(e_an != null) {
														e_an_Relation.addE_an(e_an);
													}
												}
											}
											//Hinzufügen in die Teilbeziehung
											if(e_an_Relation != null) {
												e_anlage.setE_an_Relation(e_an_Relation);
											}
										}
									}
									//Ermittlung der e_ghs
									if(eAnlageObjectList[j].getIntkey() != null && eAnlageObjectList[j].getIntkey() > 0l) {
										//Lesen der Gruppen/Stoffe der Anlage
										eGhsObjectList		= eGhsBean.loadEintraege(eAnlageObjectList[j].getIntkey(), false, null, sess);
										if(eGhsObjectList != null && eGhsObjectList.length > 0) {
											e_ghs_Relation	= new E_ghs_Relation();
											for(int k = 0; k < eGhsObjectList.length; k++) {
												e_ghs		= null;
												if(eGhsObjectList[k] != null) {
													e_ghs	= new E_ghs();
													e_ghs.setREFKATA(eGhsObjectList[k].getRefkata());
													e_ghs.setSTOFFNR(eGhsObjectList[k].getStoffnr());
													e_ghs.setSTOFFBEZ(eGhsObjectList[k].getStoffbez());
													e_ghs.setVERWEND(eGhsObjectList[k].getVerwend());
													e_ghs.setHEIZWERT(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeIntegerToString(eGhsObjectList[k].getHeizwert())));
													if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
														e_ghs.setEINSATZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eGhsObjectList[k].getEinsatz())));
													} else {
														e_ghs.setEINSATZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eGhsObjectList[k].getEinsatz(), "###################0.0###########")));
													}
													e_ghs.setGEHEIM(eGhsObjectList[k].getGeheim());
													e_ghs.setGEHEIMB(eGhsObjectList[k].getGeheimb());
													e_ghs.setDATENHHT(eGhsObjectList[k].getDatenhht());
													e_ghs.setAENDDAT(BasicFunktionBean.datetoStringformat(eGhsObjectList[k].getAenddat(), "yyyyMMdd HH:mm"));
													//Ermittlung der e_brennobjects
													if(eGhsObjectList[k].getIntkey() != null && eGhsObjectList[k].getIntkey() > 0l) {
														//Lesen der Brennstoffe
														eBrennObjectList	= eBrennBean.loadEintraege(eGhsObjectList[k].getIntkey(), sess);
														if(eBrennObjectList != null && eBrennObjectList.length > 0) {
															e_brenn_Relation	= new E_brenn_Relation();
															for(int l = 0; l < eBrennObjectList.length; l++) {
																e_brenn	= null;
																if(eBrennObjectList[l] != null) {
																	e_brenn	= new E_brenn();
																	e_brenn.setREFKATA(eBrennObjectList[l].getRefkata());
																	e_brenn.setPHASE(eBrennObjectList[l].getPhase());
																	e_brenn.setMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[l].getMenge(), "###################0.0###########")));
																	e_brenn.setHEIZWERT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[l].getHeizwert(), "###################0.0###########")));
																	e_brenn.setDICHTE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[l].getDichte(), "###################0.0###########")));
																	e_brenn.setGJ(eBrennObjectList[l].getGj());
																	e_brenn.setSGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[l].getSgehalt(), "###################0.0###########")));
																	e_brenn.setKGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[l].getKgehalt(), "###################0.0###########")));
																	e_brenn.setDATENHHT(eBrennObjectList[l].getDatenhht());
																	e_brenn.setAENDDAT(BasicFunktionBean.datetoStringformat(eBrennObjectList[l].getAenddat(), "yyyyMMdd HH:mm"));
																	//Hinzufügen in die Beziehung
																	if(e_brenn != null) {
																		e_brenn_Relation.setE_brenn(e_brenn);
																	}
																}
															}
															//Hinzufügen in die Teilbeziehung
															if(e_brenn_Relation != null) {
																e_ghs.setE_brenn_Relation(e_brenn_Relation);
															}
														}
													}
													//Ermittlung der e_tierobjects
													if(eGhsObjectList[k].getIntkey() != null && eGhsObjectList[k].getIntkey() > 0l) {
														//Lesen der Tierdaten
														eTierObjectList		= eTierBean.loadEintraege(eGhsObjectList[k].getIntkey(), sess);
														if(eTierObjectList != null && eTierObjectList.length > 0) {
															e_tier_Relation	= new E_tier_Relation();
															for(int l = 0; l < eTierObjectList.length; l++) {
																e_tier	= null;
																if(eTierObjectList[l] != null) {
																	e_tier	= new E_tier();
																	e_tier.setREFKATA(eTierObjectList[l].getRefkata());
																	e_tier.setTIERZAHL(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeIntegerToString(eTierObjectList[l].getTierzahl())));
																	// Same day-month format for VON and BIS as in the
																	// GHS-under-An branch.
																	e_tier.setVON(BasicFunktionBean.datetoStringformat(eTierObjectList[l].getVon(), "dd.MM."));
																	e_tier.setBIS(BasicFunktionBean.datetoStringformat(eTierObjectList[l].getBis(), "dd.MM."));
																	e_tier.setMASSE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eTierObjectList[l].getMasse(), "###################0.0###########")));
																	e_tier.setDATENHHT(eTierObjectList[l].getDatenhht());
																	e_tier.setAENDDAT(BasicFunktionBean.datetoStringformat(eTierObjectList[l].getAenddat(), "yyyyMMdd HH:mm"));
																	//Hinzufügen in die Beziehung
																	if(e_tier != null) {
																		e_tier_Relation.setE_tier(e_tier);
																	}
																}
															}
															//Hinzufügen in die Teilbeziehung
															if(e_tier_Relation != null) {
																e_ghs.setE_tier_Relation(e_tier_Relation);
															}
														}
													}
													//Ermittlung der e_ev's
													if(eAnlageObjectList[j].getIntkey() != null && eAnlageObjectList[j].getIntkey() > 0l
														&&	eGhsObjectList[k].getIntkey() != null && eGhsObjectList[k].getIntkey() > 0l) {
														//Lesen der Emissionsverursacher
														eEvObjectList		= eEvBean.loadGhsEintraege(eAnlageObjectList[j].getIntkey(), null, eGhsObjectList[k].getIntkey(), sess);
														if(eEvObjectList != null && eEvObjectList.length > 0) {
															e_ev_Relation	= new E_ev_Relation();
															for(int l = 0; l < eEvObjectList.length; l++) {
																e_ev	= null;
																if(eEvObjectList[l] != null) {
																	e_ev	= new E_ev();
																	e_ev.setREFKATA(eEvObjectList[l].getRefkata());
																	//Behandlung des Quellnr-Fremdschlüssels
																	if(eEvObjectList[l].getRefque() != null) {
																		where = "intkey=" + eEvObjectList[l].getRefque() + " AND refkey=" + intkey;
																		value = (String) SQLBasicFunktionBean.findDBValue("quellnr", "e_quelle", where, Hibernate.STRING, sess);
																		e_ev.setQUELLNR(BasicFunktionBean.changeStringNull(value));
																	}
																	e_ev.setEBVNR(eEvObjectList[l].getEbvnr());
																	e_ev.setEBVART(eEvObjectList[l].getEbvart());
																	e_ev.setEBVBEZ(eEvObjectList[l].getEbvbez());
																	e_ev.setGDAUER(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getGdauer(), "###################0.0###########")));
																	if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																		e_ev.setABGASVOL(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEvObjectList[l].getAbgasvol())));
																	} else {
																		e_ev.setABGASVOL(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getAbgasvol(), "###################0.0###########")));
																	}
																	e_ev.setFEUCHTE(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeShortToString(eEvObjectList[l].getFeuchte())));
																	e_ev.setTEMP(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeShortToString(eEvObjectList[l].getTemp())));
																	e_ev.setAGRNR1(eEvObjectList[l].getAgrnr1());
																	e_ev.setAGRNR2(eEvObjectList[l].getAgrnr2());
																	e_ev.setAGRNR3(eEvObjectList[l].getAgrnr3());
																	e_ev.setAGRZ(eEvObjectList[l].getAgrz());
																	e_ev.setISTGEN(eEvObjectList[l].getIstgen());
																	e_ev.setSTOFFNR(eEvObjectList[l].getStoffnr());
																	if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																		e_ev.setTMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEvObjectList[l].getTmenge())));
																	} else {
																		e_ev.setTMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getTmenge(), "###################0.0###########")));
																	}
																	e_ev.setNRBEART(eEvObjectList[l].getNrbeart());
																	e_ev.setNRBETYP(eEvObjectList[l].getNrbetyp());
																	e_ev.setZUSTAND(eEvObjectList[l].getZustand());
																	e_ev.setGEHEIM(eEvObjectList[l].getGeheim());
																	e_ev.setGEHEIMB(eEvObjectList[l].getGeheimb());
																	e_ev.setHEIZWERT(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeIntegerToString(eEvObjectList[l].getHeizwert())));
																	e_ev.setSGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getSgehalt(), "###################0.0###########")));
																	e_ev.setKGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getKgehalt(), "###################0.0###########")));
																	e_ev.setDATENHHT(eEvObjectList[l].getDatenhht());
																	e_ev.setAENDDAT(BasicFunktionBean.datetoStringformat(eEvObjectList[l].getAenddat(), "yyyyMMdd HH:mm"));
																	//Ermittlung der e_emis
																	if(eEvObjectList[l].getIntkey() != null && eEvObjectList[l].getIntkey() > 0l) {
																		//Lesen der Emissionen
																		eEmisObjectList		= eEmisBean.loadEintraege(eEvObjectList[l].getIntkey(), sess);
																		if(eEmisObjectList != null && eEmisObjectList.length > 0) {
																			e_emis_Relation	= new E_emis_Relation();
																			for(int m = 0; m < eEmisObjectList.length; m++) {
																				e_emis	= null;
																				if(eEmisObjectList[m] != null) {
																					e_emis	= new E_emis();
																					e_emis.setREFKATA(eEmisObjectList[m].getRefkata());
																					e_emis.setSTOFFNR(eEmisObjectList[m].getStoffnr());
																					e_emis.setAGGRNR(eEmisObjectList[m].getAggrnr());
																					BigDecimal biofracht = eEmisObjectList[m].getBiofracht();
																					if(biofracht == null) {
																						biofracht = BigDecimal.ZERO;
																					}
																					if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																						e_emis.setKONZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getKonz())));
																						e_emis.setMSTROM(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getMstrom())));
																						e_emis.setGESAMT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getGesamt())));
																						e_emis.setBIOFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(biofracht)));
																					} else {
																						e_emis.setKONZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getKonz(), "###################0.0###########")));
																						e_emis.setMSTROM(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getMstrom(), "###################0.0###########")));
																						e_emis.setGESAMT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getGesamt(), "###################0.0###########")));
																						e_emis.setBIOFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(biofracht, "###################0.0###########")));
																					}
																					e_emis.setERMARTKM(eEmisObjectList[m].getErmartkm());
																					e_emis.setPM01ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getPm01ant(), "###################0.0###########")));
																					e_emis.setPM10ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getPm10ant(), "###################0.0###########")));
																					e_emis.setPM25ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getPm25ant(), "###################0.0###########")));
																					e_emis.setPM01EA(eEmisObjectList[m].getPm01ea());
																					e_emis.setPM10EA(eEmisObjectList[m].getPm10ea());
																					e_emis.setPM25EA(eEmisObjectList[m].getPm25ea()); 
																					e_emis.setZUSTAND(eEmisObjectList[m].getZustand());
																					if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																						e_emis.setEFAKTOR(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getEfaktor())));
																					} else {
																						e_emis.setEFAKTOR(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getEfaktor(), "###################0.0###########")));
																					}
																					e_emis.setABGRAD(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getAbgrad(), "###################0.0###########")));
																					e_emis.setGEHEIM(eEmisObjectList[m].getGeheim());
																					e_emis.setGEHEIMB(eEmisObjectList[m].getGeheimb());
																					e_emis.setDATENHHT(eEmisObjectList[m].getDatenhht());
																					e_emis.setAENDDAT(BasicFunktionBean.datetoStringformat(eEmisObjectList[m].getAenddat(), "yyyyMMdd HH:mm"));
																					//Hinzufügen in die Beziehung
																					if(e_emis != null) {
																						e_emis_Relation.addE_emis(e_emis);
																					}
																				}
																			}
																			//Hinzufügen in die Teilbeziehung
																			if(e_emis_Relation != null) {
																				e_ev.setE_emis_Relation(e_emis_Relation);
																			}
																		}
																	}
																	//Hinzufügen in die Teilbeziehung
																	if(e_ev != null) {
																		e_ev_Relation.addE_ev(e_ev);
																	}
																}
															}
															//Hinzufügen in die Teilbeziehung
															if(e_ev_Relation != null) {
																e_ghs.setE_ev_Relation(e_ev_Relation);
															}
														}
													}
													//Hinzufügen in die Teilbeziehung
													if(e_ghs != null) {
														e_ghs_Relation.addE_ghs(e_ghs);
													}
												}
											}
											//Hinzufügen in die Teilbeziehung
											if(e_ghs_Relation != null) {
												e_anlage.setE_ghs_Relation(e_ghs_Relation);
											}
										}
									}
									//Ermittlung der e_ev's
									if(eAnlageObjectList[j].getIntkey() != null && eAnlageObjectList[j].getIntkey() > 0l) {
										//Lesen der Emissionsverursacher
										eEvObjectList		= eEvBean.loadGhsEintraege(eAnlageObjectList[j].getIntkey(), null, null, sess);
										// The E_ev relation for the Anlage level is built only
										// when rows exist, and it is attached inside that branch.
										if(eEvObjectList != null && eEvObjectList.length > 0) {
											e_ev_Relation	= new E_ev_Relation();
											for(int k = 0; k < eEvObjectList.length; k++) {
												e_ev	= null;
												if(eEvObjectList[k] != null) {
													e_ev	= new E_ev();
													e_ev.setREFKATA(eEvObjectList[k].getRefkata());
													//Behandlung des Quellnr-Fremdschlüssels
													if(eEvObjectList[k].getRefque() != null) {
														where = "intkey=" + eEvObjectList[k].getRefque() + " AND refkey=" + intkey;
														value = (String) SQLBasicFunktionBean.findDBValue("quellnr", "e_quelle", where, Hibernate.STRING, sess);
														e_ev.setQUELLNR(BasicFunktionBean.changeStringNull(value));
													}
													e_ev.setEBVNR(eEvObjectList[k].getEbvnr());
													e_ev.setEBVART(eEvObjectList[k].getEbvart());
													e_ev.setEBVBEZ(eEvObjectList[k].getEbvbez());
													e_ev.setGDAUER(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[k].getGdauer(), "###################0.0###########")));
													if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
														e_ev.setABGASVOL(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEvObjectList[k].getAbgasvol())));
													} else {
														e_ev.setABGASVOL(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[k].getAbgasvol(), "###################0.0###########")));
													}
													e_ev.setFEUCHTE(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeShortToString(eEvObjectList[k].getFeuchte())));
													e_ev.setTEMP(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeShortToString(eEvObjectList[k].getTemp())));
													e_ev.setAGRNR1(eEvObjectList[k].getAgrnr1());
													e_ev.setAGRNR2(eEvObjectList[k].getAgrnr2());
													e_ev.setAGRNR3(eEvObjectList[k].getAgrnr3());
													e_ev.setAGRZ(eEvObjectList[k].getAgrz());
													e_ev.setISTGEN(eEvObjectList[k].getIstgen());
													e_ev.setSTOFFNR(eEvObjectList[k].getStoffnr());
													if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
														e_ev.setTMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEvObjectList[k].getTmenge())));
													} else {
														e_ev.setTMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[k].getTmenge(), "###################0.0###########")));
													}
													e_ev.setNRBEART(eEvObjectList[k].getNrbeart());
													e_ev.setNRBETYP(eEvObjectList[k].getNrbetyp());
													e_ev.setZUSTAND(eEvObjectList[k].getZustand());
													e_ev.setGEHEIM(eEvObjectList[k].getGeheim());
													e_ev.setGEHEIMB(eEvObjectList[k].getGeheimb());
													e_ev.setHEIZWERT(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeIntegerToString(eEvObjectList[k].getHeizwert())));
													e_ev.setSGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[k].getSgehalt(), "###################0.0###########")));
													e_ev.setKGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[k].getKgehalt(), "###################0.0###########")));
													e_ev.setDATENHHT(eEvObjectList[k].getDatenhht());
													e_ev.setAENDDAT(BasicFunktionBean.datetoStringformat(eEvObjectList[k].getAenddat(), "yyyyMMdd HH:mm"));
													//Ermittlung der e_emis
													if(eEvObjectList[k].getIntkey() != null && eEvObjectList[k].getIntkey() > 0l) {
														//Lesen der Emissionen
														eEmisObjectList		= eEmisBean.loadEintraege(eEvObjectList[k].getIntkey(), sess);
														if(eEmisObjectList != null && eEmisObjectList.length > 0) {
															e_emis_Relation	= new E_emis_Relation();
															for(int l = 0; l < eEmisObjectList.length; l++) {
																e_emis	= null;
																if(eEmisObjectList[l] != null) {
																	e_emis	= new E_emis();
																	e_emis.setREFKATA(eEmisObjectList[l].getRefkata());
																	e_emis.setSTOFFNR(eEmisObjectList[l].getStoffnr());
																	e_emis.setAGGRNR(eEmisObjectList[l].getAggrnr());
																	// Same zero default for BIOFRACHT in the E_emis list
																	// under E_ev at Anlage level.
																	BigDecimal biofracht = eEmisObjectList[l].getBiofracht();
																	if(biofracht == null) {
																		biofracht = BigDecimal.ZERO;
																	}
																	if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																		e_emis.setKONZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[l].getKonz())));
																		e_emis.setMSTROM(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[l].getMstrom())));
																		e_emis.setGESAMT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[l].getGesamt())));
																		e_emis.setBIOFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(biofracht)));
																	} else {
																		e_emis.setKONZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getKonz(), "###################0.0###########")));
																		e_emis.setMSTROM(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getMstrom(), "###################0.0###########")));
																		e_emis.setGESAMT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getGesamt(), "###################0.0###########")));
																		e_emis.setBIOFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(biofracht, "###################0.0###########")));
																	}
																	e_emis.setERMARTKM(eEmisObjectList[l].getErmartkm());
																	e_emis.setPM01ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getPm01ant(), "###################0.0###########")));
																	e_emis.setPM10ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getPm10ant(), "###################0.0###########")));
																	e_emis.setPM25ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getPm25ant(), "###################0.0###########")));
																	e_emis.setPM01EA(eEmisObjectList[l].getPm01ea());
																	e_emis.setPM10EA(eEmisObjectList[l].getPm10ea());
																	e_emis.setPM25EA(eEmisObjectList[l].getPm25ea()); 
																	e_emis.setZUSTAND(eEmisObjectList[l].getZustand());
																	if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																		e_emis.setEFAKTOR(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[l].getEfaktor())));
																	} else {
																		e_emis.setEFAKTOR(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getEfaktor(), "###################0.0###########")));
																	}
																	e_emis.setABGRAD(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getAbgrad(), "###################0.0###########")));
																	e_emis.setGEHEIM(eEmisObjectList[l].getGeheim());
																	e_emis.setGEHEIMB(eEmisObjectList[l].getGeheimb());
																	e_emis.setDATENHHT(eEmisObjectList[l].getDatenhht());
																	e_emis.setAENDDAT(BasicFunktionBean.datetoStringformat(eEmisObjectList[l].getAenddat(), "yyyyMMdd HH:mm"));
																	//Hinzufügen in die Beziehung
																	if(e_emis != null) {
																		e_emis_Relation.addE_emis(e_emis);
																	}
																}
															}
															//Hinzufügen in die Teilbeziehung
															if(e_emis_Relation != null) {
																e_ev.setE_emis_Relation(e_emis_Relation);
															}
														}
													}
													//Hinzufügen in die Teilbeziehung
													if(e_ev != null) {
														e_ev_Relation.addE_ev(e_ev);
													}
												}
											}
											//Hinzufügen in die Teilbeziehung
											if(e_ev_Relation != null) {
												e_anlage.setE_ev_Relation(e_ev_Relation);
											}
										}
									}
									//Hinzufügen in die Teilbeziehung
									if(e_anlage != null) {
										e_anlage_Relation.addE_anlage(e_anlage);
									}
								}
							}
						}
						//Hinzufügen in die Teilbeziehung
						if(e_anlage_Relation != null) {
							// e_anlage_Relation stays null when no Anlage rows exist, so no empty
							// Anlage relation is attached.
							e_betrst.setE_anlage_Relation(e_anlage_Relation);
						}
					}
					//Zuweisung des abzuliefernden Objektes
					if(e_betrst != null) {
						// The E_betrst tree is complete at this point, with sources, Anlagen, An,
						// GHS, E_ev and E_emis.
						obj								= e_betrst;
					}
				}
			}
		}
		//Hibernate Exception werden geloggt (ERROR)
		catch(HibernateException e) {
			// Hibernate failures go to the separate "database" logger and are then rethrown
			// unchanged. This catch must stay above the general one, because HibernateException is
			// itself an Exception.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		//Fehlerzustand: Loggen dieser Exception (ERROR) Exception wird weitergeworfen
		catch(Exception ex) {
			// Every other failure is logged on the class logger and rethrown. Parameter errors
			// never get here, because they are thrown before the try block.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		//Rückgabe der Werte
		if(log.isDebugEnabled()) {
			log.debug("Rückgabeparameter <- " + obj); 
		}
		// obj is only set at the end of a module branch, so on any exception nothing partial is
		// returned; the exception propagates instead.
		return obj;
	}




  /**
   * Only the levels "2" and "3" count as exceeded. Null or any other string yields false.
   */
  private boolean isThresholdExceeded(String thresholdLevel) {
	return "2".equals(thresholdLevel) || "3".equals(thresholdLevel);
  }

  /**
   * Importiert die Eintragungen der angegebenen XML-Datei-Daten in eine Datenbank.
   */
  public XMLStatusObject importEintraege(org.jdom.Document doc, String xsdFile, String modul, boolean importStammdaten,
      boolean importPRTR, boolean importGFA, boolean importE11, UserObject userObject, RechteBean rechteBean, boolean checkRechte,
      boolean saveDisableFields, boolean setDefaultBearb, boolean setSpecialValues, boolean updateOnly, Long updateIntkey,
      boolean setEmptyJahr, boolean calcGhs, boolean calcEmis, Session sess) throws ParameterException, ApplicationException,
      HibernateException, MarshalException, ValidationException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> doc: " + doc);
    log.debug("Methodenparameter -> xsdFile: " + xsdFile);
    log.debug("Methodenparameter -> modul " + modul);
    log.debug("Methodenparameter -> importStammdaten: " + importStammdaten);
    log.debug("Methodenparameter -> importPRTR: " + importPRTR);
    log.debug("Methodenparameter -> importGFA: " + importGFA);
    log.debug("Methodenparameter -> importE11: " + importE11);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> rechteBean: " + rechteBean);
    log.debug("Methodenparameter -> checkRechte: " + checkRechte);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
    log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
    log.debug("Methodenparameter -> setSpecialValues: " + setSpecialValues);
    log.debug("Methodenparameter -> updateOnly: " + updateOnly);
    log.debug("Methodenparameter -> updateIntkey: " + updateIntkey);
    log.debug("Methodenparameter -> setEmptyJahr: " + setEmptyJahr);
    log.debug("Methodenparameter -> calcGhs: " + calcGhs);
    log.debug("Methodenparameter -> calcEmis: " + calcEmis);
    log.debug("Methodenparameter -> sess: " + sess);
    // xsdFile and updateIntkey may be null. Every other listed parameter is required and is
    // checked before any work starts.
    if (doc == null || BasicFunktionBean.isEmpty(modul) || userObject == null || rechteBean == null || sess == null) {
      log.warn("Methodenparameter doc (" + doc + "), modul (" + modul + "), userObject (" + userObject + "), rechteBean (" + rechteBean
          + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter doc (" + doc + "), modul (" + modul + "), userObject (" + userObject
          + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
    }
    // A single status object is created per call and is returned after all Arb entries are
    // processed.
    XMLStatusObject xmlStatusObject = new XMLStatusObject();
    XMLBean xmlBean = new XMLBean();
    SchemaValidation schemaValidation = new SchemaValidation();
    FileOpBean fileOpBean = new FileOpBean();
    SArbBean sArbBean = new SArbBean();
    PBetriebBean pBetriebBean = new PBetriebBean();
    GGfaBean gGfaBean = new GGfaBean();
    EBetrstBean eBetrstBean = new EBetrstBean();
    org.w3c.dom.Document w3cDoc = null;
    Bube_xml_1 xml = null;
    PBetriebObject pBetriebObject = null;
    GGfaObject gGfaObject = null;
    GGfaObject[] gGfaObjectList = null;
    EBetrstObject eBetrstObject = null;
    Long sArbIntkey = null;
    Long sArbNewIntkey = null;
    Long pBetriebNewIntkey = null;
    Long gGfaNewIntkey = null;
    Long gGfaIntkey = null;
    Long eBetrstNewIntkey = null;
    Long intkey = null;
    String where = null;
    PruefObject oPruef = null;
    try {
      // Schema validation runs only when an XSD path is given and the file exists. Otherwise the
      // document goes straight to unmarshalling.
      if (BasicFunktionBean.isNotEmpty(xsdFile) && fileOpBean.isFile(xsdFile)) {
        // A non-empty result means validation errors. They are raised as MarshalException, so
        // callers handle them like an unmarshalling failure.
        if (BasicFunktionBean.isNotEmpty(schemaValidation.validateXML(doc, xsdFile))) {
          throw new MarshalException(schemaValidation.getMessage());
        }
      }
      // Castor's Unmarshaller is given a W3C DOM, so the JDOM document is converted first.
      w3cDoc = xmlBean.convertJDOMtoDOM(doc);
      xml = (Bube_xml_1) Unmarshaller.unmarshal(Bube_xml_1.class, w3cDoc);
      // A document without any Arb element is rejected before anything is written.
      if (xml == null || xml.getArb() == null) {
        log.warn("Keine g\u00fcltige XML-Datei vorhanden");
        throw new ApplicationException("Keine g\u00fcltige XML-Datei vorhanden");
      }
      for (int i = 0; i < xml.getArb().length; i++) {
        // These are reset for every Arb entry so keys loaded for one entry are never reused for
        // the next. Within one entry they carry over from section to section.
        pBetriebObject = null;
        gGfaObject = null;
        gGfaObjectList = null;
        eBetrstObject = null;
        sArbIntkey = null;
        sArbNewIntkey = null;
        pBetriebNewIntkey = null;
        gGfaNewIntkey = null;
        gGfaIntkey = null;
        eBetrstNewIntkey = null;
        intkey = null;
        where = null;
        oPruef = null;
        // Null Arb entries are skipped without touching the database.
        if (xml.getArb()[i] != null) {
          if (importStammdaten && xml.getArb()[i].getS_arb() != null) {
            // updateIntkey is a key of the record type named by modul. Each section turns it into
            // the key of its own record type. For Stammdaten that is the refkey of the PRTR, GFA
            // or E11 record, or updateIntkey itself. Null or values of 0 and below skip this
            // lookup, and any modul other than the four names leaves intkey unchanged.
            if (updateIntkey != null && updateIntkey > 0) {
              if ("Stammdaten".equals(modul)) {
                intkey = updateIntkey;
              } else if ("PRTR".equals(modul)) {
                pBetriebObject = pBetriebBean.loadEintrag(updateIntkey, userObject, sess);
                if (pBetriebObject != null) {
                  intkey = pBetriebObject.getRefkey();
                }
              } else if ("GFA".equals(modul)) {
                gGfaObject = gGfaBean.loadEintrag(updateIntkey, userObject, sess);
                if (gGfaObject != null) {
                  intkey = gGfaObject.getRefkey();
                }
              } else if ("E11".equals(modul)) {
                eBetrstObject = eBetrstBean.loadEintrag(updateIntkey, userObject, sess);
                if (eBetrstObject != null) {
                  intkey = eBetrstObject.getRefkey();
                }
              }
            }
            // All sections share xmlStatusObject, so the status of every nested import ends up in
            // the one object returned.
            sArbNewIntkey = importEintraege(xml.getArb()[i].getS_arb(), "Stammdaten", null, userObject, rechteBean, checkRechte,
                saveDisableFields, setDefaultBearb, setSpecialValues, updateOnly, intkey, setEmptyJahr, calcGhs, calcEmis,
                xmlStatusObject, sess);
            // sArbIntkey is only overwritten when this import returned a key.
            if (sArbNewIntkey != null) {
              sArbIntkey = sArbNewIntkey;
            }
          }
          // If modul is Stammdaten, the p_betrieb row referencing that s_arb is looked up. For GFA
          // and E11 the path goes through their refkey to the s_arb and from there to its
          // p_betrieb.
          if (importPRTR && xml.getArb()[i].getP_betrieb() != null) {
            if (updateIntkey != null && updateIntkey > 0) {
              if ("Stammdaten".equals(modul)) {
                pBetriebObject = pBetriebBean.loadSArbRefEintrag(updateIntkey, userObject, sess);
                if (pBetriebObject != null) {
                  intkey = pBetriebObject.getIntkey();
                }
              } else if ("PRTR".equals(modul)) {
                intkey = updateIntkey;
              } else if ("GFA".equals(modul)) {
                gGfaObject = gGfaBean.loadEintrag(updateIntkey, userObject, sess);
                if (gGfaObject != null && gGfaObject.getRefkey() != null) {
                  pBetriebObject = pBetriebBean.loadSArbRefEintrag(gGfaObject.getRefkey(), userObject, sess);
                  if (pBetriebObject != null) {
                    intkey = pBetriebObject.getIntkey();
                  }
                }
              } else if ("E11".equals(modul)) {
                eBetrstObject = eBetrstBean.loadEintrag(updateIntkey, userObject, sess);
                if (eBetrstObject != null && eBetrstObject.getRefkey() != null) {
                  pBetriebObject = pBetriebBean.loadSArbRefEintrag(eBetrstObject.getRefkey(), userObject, sess);
                  if (pBetriebObject != null) {
                    intkey = pBetriebObject.getIntkey();
                  }
                }
              }
            }
            // The key returned by the Stammdaten import is passed on as parent key. It is null
            // when that section was not imported for this Arb.
            pBetriebNewIntkey = importEintraege(xml.getArb()[i].getP_betrieb(), "PRTR", sArbNewIntkey, userObject, rechteBean, checkRechte,
                saveDisableFields, setDefaultBearb, setSpecialValues, updateOnly, intkey, setEmptyJahr, calcGhs, calcEmis, xmlStatusObject,
                sess);
            if (pBetriebNewIntkey != null) {
              // The refkey of the p_betrieb row just written is read back, so the master-data
              // match at the end uses the s_arb row that record is actually linked to.
              sArbIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "p_betrieb", "intkey = " + pBetriebNewIntkey, Hibernate.LONG, sess);
            }
          }
          if (importGFA && xml.getArb()[i].getG_gfa_Relation() != null && xml.getArb()[i].getG_gfa_Relation().getG_gfa() != null) {
            for (int j = 0; j < xml.getArb()[i].getG_gfa_Relation().getG_gfa().length; j++) {
              if (xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j] != null) {
                if (updateIntkey != null && updateIntkey > 0) {
                  if ("Stammdaten".equals(modul)) {
                    // Several g_gfa records can hang off one s_arb, so the one to update is picked
                    // by the IDNR, JAHR and LAND of this XML entry, looked up only among rows the
                    // user's rights allow, and then searched for in the list loaded here.
                    gGfaObjectList = gGfaBean.loadSArbRefEintraege(updateIntkey, userObject, sess);
                    if (gGfaObjectList != null) {
                      where = "idnr='"
                          + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                            .changeStringNull(xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j].getIDNR()))
                          + "' AND "
                          + "jahr='"
                          + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                            .changeStringNull(xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j].getJAHR()))
                          + "' AND "
                          + "land='"
                          + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                            .changeStringNull(xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j].getLAND())) + "'";
                      where = SQLBerechtigungBean.whereG_GfaDatenList(where, "g_gfa", userObject);
                      gGfaIntkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "g_gfa", where, Hibernate.LONG, sess);
                      // The loop stops at the first list entry whose intkey equals the key found
                      // by the IDNR/JAHR/LAND lookup.
                      for (int k = 0; k < gGfaObjectList.length; k++) {
                        if (gGfaObjectList[k] != null) {
                          intkey = gGfaObjectList[k].getIntkey();
                          if (intkey != null && intkey.equals(gGfaIntkey)) {
                            break;
                          }
                        }
                      }
                    }
                  } else if ("PRTR".equals(modul)) {
                    pBetriebObject = pBetriebBean.loadEintrag(updateIntkey, userObject, sess);
                    if (pBetriebObject != null && pBetriebObject.getRefkey() != null) {
                      gGfaObjectList = gGfaBean.loadSArbRefEintraege(pBetriebObject.getRefkey(), userObject, sess);
                      if (gGfaObjectList != null) {
                        where = "idnr='"
                            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                              .changeStringNull(xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j].getIDNR()))
                            + "' AND "
                            + "jahr='"
                            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                              .changeStringNull(xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j].getJAHR()))
                            + "' AND "
                            + "land='"
                            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                              .changeStringNull(xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j].getLAND())) + "'";
                        where = SQLBerechtigungBean.whereG_GfaDatenList(where, "g_gfa", userObject);
                        gGfaIntkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "g_gfa", where, Hibernate.LONG, sess);
                        for (int k = 0; k < gGfaObjectList.length; k++) {
                          if (gGfaObjectList[k] != null) {
                            intkey = gGfaObjectList[k].getIntkey();
                            if (intkey != null && intkey.equals(gGfaIntkey)) {
                              break;
                            }
                          }
                        }
                      }
                    }
                  } else if ("GFA".equals(modul)) {
                    intkey = updateIntkey;
                  } else if ("E11".equals(modul)) {
                    eBetrstObject = eBetrstBean.loadEintrag(updateIntkey, userObject, sess);
                    if (eBetrstObject != null && eBetrstObject.getRefkey() != null) {
                      gGfaObjectList = gGfaBean.loadSArbRefEintraege(eBetrstObject.getRefkey(), userObject, sess);
                      if (gGfaObjectList != null) {
                        where = "idnr='"
                            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                              .changeStringNull(xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j].getIDNR()))
                            + "' AND " + "jahr='"
                            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j].getJAHR()))
                            + "' AND " + "land='"
                            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j].getLAND()))
                            + "'";
                        where = SQLBerechtigungBean.whereG_GfaDatenList(where, "g_gfa", userObject);
                        gGfaIntkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "g_gfa", where, Hibernate.LONG, sess);
                        for (int k = 0; k < gGfaObjectList.length; k++) {
                          if (gGfaObjectList[k] != null) {
                            intkey = gGfaObjectList[k].getIntkey();
                            if (intkey != null && intkey.equals(gGfaIntkey)) {
                              break;
                            }
                          }
                        }
                      }
                    }
                  }
                }
                // Every g_gfa entry is imported on its own, with the key chosen above for this
                // entry.
                gGfaNewIntkey = importEintraege(xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j], "GFA", sArbNewIntkey, userObject,
                    rechteBean, checkRechte, saveDisableFields, setDefaultBearb, setSpecialValues, updateOnly, intkey, setEmptyJahr, calcGhs,
                    calcEmis, xmlStatusObject, sess);
                if (gGfaNewIntkey != null) {
                  // As with PRTR, the refkey of the stored g_gfa row becomes the s_arb key for
                  // master-data matching.
                  sArbIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "g_gfa", "intkey = " + gGfaNewIntkey, Hibernate.LONG, sess);
                }
              }
            }
          }
          // E11 mirrors the PRTR step: there is at most one e_betrst per Arb, found through the
          // s_arb it references.
          if (importE11 && xml.getArb()[i].getE_betrst() != null) {
            if (updateIntkey != null && updateIntkey > 0) {
              if ("Stammdaten".equals(modul)) {
                eBetrstObject = eBetrstBean.loadSArbRefEintrag(updateIntkey, userObject, sess);
                if (eBetrstObject != null) {
                  intkey = eBetrstObject.getIntkey();
                }
              } else if ("PRTR".equals(modul)) {
                pBetriebObject = pBetriebBean.loadEintrag(updateIntkey, userObject, sess);
                if (pBetriebObject != null && pBetriebObject.getRefkey() != null) {
                  eBetrstObject = eBetrstBean.loadSArbRefEintrag(pBetriebObject.getRefkey(), userObject, sess);
                  if (eBetrstObject != null) {
                    intkey = eBetrstObject.getIntkey();
                  }
                }
              } else if ("GFA".equals(modul)) {
                gGfaObject = gGfaBean.loadEintrag(updateIntkey, userObject, sess);
                if (gGfaObject != null && gGfaObject.getRefkey() != null) {
                  eBetrstObject = eBetrstBean.loadSArbRefEintrag(gGfaObject.getRefkey(), userObject, sess);
                  if (eBetrstObject != null) {
                    intkey = eBetrstObject.getIntkey();
                  }
                }
              } else if ("E11".equals(modul)) {
                intkey = updateIntkey;
              }
            }
            eBetrstNewIntkey = importEintraege(xml.getArb()[i].getE_betrst(), "E11", sArbNewIntkey, userObject, rechteBean, checkRechte,
                saveDisableFields, setDefaultBearb, setSpecialValues, updateOnly, intkey, setEmptyJahr, calcGhs, calcEmis, xmlStatusObject,
                sess);
            if (eBetrstNewIntkey != null) {
              // As with PRTR, the refkey of the stored e_betrst row becomes the s_arb key for
              // master-data matching.
              sArbIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_betrst", "intkey = " + eBetrstNewIntkey, Hibernate.LONG, sess);
            }
          }
          // sArbIntkey holds the s_arb key from the last section of this Arb that returned a key,
          // in the order Stammdaten, PRTR, GFA, E11. Matching runs only when the config switch is
          // on and at least one section produced a key.
          if (Constants.CONFIG_STAMMDATENABGLEICH && sArbIntkey != null) {
            oPruef = new PruefObject();
            oPruef = sArbBean.matchMasterDatum(sArbIntkey, oPruef, userObject, sess);
          }
        }
      }
    } catch (HibernateException e) {
      // Hibernate errors are logged to the separate "database" logger. Every catch only logs and
      // rethrows the same exception.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (MarshalException mExc) {
      log.error("Marshal-Fehler: " + BasicFunktionBean.getExceptionString(mExc));
      throw mExc;
    } catch (ValidationException vExc) {
      log.error("Validation-Fehler: " + BasicFunktionBean.getExceptionString(vExc));
      throw vExc;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    log.debug("R\u00fcckgabeparameter <- " + xmlStatusObject);
    return xmlStatusObject;
  }



	/**
	 * Imports one parsed top-level record of the format named by modul ("Stammdaten", "PRTR",
	 * "GFA" or "E11") together with its child records, all through sess. obj must be the matching
	 * XML type; any other type fails the cast with ClassCastException, which is logged and
	 * rethrown. Returns the intkey of the stored top-level record. Returns null when modul is
	 * unknown, the permission check fails or the updateOnly filter skips the record. Outcomes are
	 * also counted in xmlStatusObject. Nothing is committed or rolled back here; the caller owns
	 * the session and its transaction.
	 */
	public Long importEintraege (Object obj, String modul, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setDefaultBearb, boolean setSpecialValues, boolean updateOnly, Long updateIntkey, boolean setEmptyJahr, boolean calcGhs, boolean calcEmis, XMLStatusObject xmlStatusObject, Session sess)  throws ParameterException, ApplicationException, HibernateException, Exception {
		Long							intkey = null;
		
		log.debug("Methodenbeginn");
		
		log.debug("Methodenparameter -> obj: " + obj);
		log.debug("Methodenparameter -> modul " + modul);
		log.debug("Methodenparameter -> refkey " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
		log.debug("Methodenparameter -> setSpecialValues: " + setSpecialValues);
		log.debug("Methodenparameter -> updateOnly: " + updateOnly);
		log.debug("Methodenparameter -> updateIntkey: " + updateIntkey);
		log.debug("Methodenparameter -> setEmptyJahr: " + setEmptyJahr);
		log.debug("Methodenparameter -> calcGhs: " + calcGhs);
		log.debug("Methodenparameter -> calcEmis: " + calcEmis);
		log.debug("Methodenparameter -> xmlStatusObject: " + xmlStatusObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// All of these are required. updateIntkey may be null, which means no restriction beyond
		// updateOnly.
		if (obj == null || BasicFunktionBean.isEmpty(modul) || userObject == null || rechteBean == null || xmlStatusObject == null || sess == null) {
			log.warn("Methodenparameter obj (" + obj + "), modul (" + modul + "), userObject (" + userObject + "), rechteBean (" + rechteBean + "), xmlStatusObject (" + xmlStatusObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter obj (" + obj + "), modul (" + modul + "), userObject (" + userObject + "), rechteBean (" + rechteBean + "), xmlStatusObject (" + xmlStatusObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		// New beans on every call, so nothing is cached between imports except the r1106 list
		// loaded within one call.
		SArbBean		sArbBean = new SArbBean();
		SAnlBean		sAnlBean = new SAnlBean();
		SAnBean			sAnBean = new SAnBean();
		SQueBean		sQueBean = new SQueBean();

		PBetriebBean	pBetriebBean = new PBetriebBean();
		PTaetBean		pTaetBean = new PTaetBean();
		PFreisBean		pFreisBean = new PFreisBean();
		PVabwBean		pVabwBean = new PVabwBean();
		PVabfBean		pVabfBean = new PVabfBean();
		PBerechBean		pBerechBean = new PBerechBean();

		GGfaBean		gGfaBean = new GGfaBean();
		GFeuartBean		gFeuartBean = new GFeuartBean();
		GBrennBean		gBrennBean = new GBrennBean();
		GBrennSBean		gBrennSBean = new GBrennSBean();

		EBetrstBean		eBetrstBean = new EBetrstBean();
		EAnlageBean		eAnlageBean = new EAnlageBean();
		EAnBean			eAnBean = new EAnBean();
		EQuelleBean		eQuelleBean = new EQuelleBean();
		EGhsBean		eGhsBean = new EGhsBean();
		EBrennBean		eBrennBean = new EBrennBean();
		ETierBean		eTierBean = new ETierBean();
		EEvBean			eEvBean = new EEvBean();
		EEmisBean		eEmisBean = new EEmisBean();

		String 			where = null;
		String			value = null;
		Long			valueLong = null;
		String			akz = null;

		Long			sArbNewIntkey = null;
		Long			sAnlNewIntkey = null;
		Long			sAnNewIntkey = null;
		Long			sQueNewIntkey = null;
		Long			pBetriebNewIntkey = null;
		Long			pTaetNewIntkey = null;
		Long			pFreisNewIntkey = null;
		Long			pVabwNewIntkey = null;
		Long			pVabfNewIntkey = null;
		Long			pBerechNewIntkey = null;
		Long			gGfaNewIntkey = null;
		Long			gFeuartNewIntkey = null;
		Long			gBrennNewIntkey = null;
		Long			gBrennSNewIntkey = null;
		Long			eBetrstNewIntkey = null;
		Long			eAnlageNewIntkey = null;
		Long			eAnNewIntkey = null;
		Long			eQuelleNewIntkey = null;
		Long			eGhsNewIntkey = null;
		Long			eBrennNewIntkey = null;
		Long			eTierNewIntkey = null;
		Long			eEvNewIntkey = null;
		Long			eEmisNewIntkey = null;

		Long			sArbIntkey = null;
		Long			sAnlIntkey = null;
		Long			sAnIntkey = null;
		Long			pTaetIntkey = null;
		Long[]			sAnlIntkeys = null;
		Long[]			sQueIntkeys = null;
		Long[]			pTaetIntkeys = null;
		Long[]			pFreisIntkeys = null;
		Long[]			pVabwIntkeys = null;
		Long[]			pVabfIntkeys = null;
		Long[]			gFeuartIntkeys = null;
		Long[]			gBrennIntkeys = null;
		Long[]			eAnlageIntkeys = null;
		Long[]			eQuelleIntkeys = null;

		String			jahr = null;
		String			land = null;
		String			bericht = null;
		String			nrprtr = null;

		SArbObject		sArbObject = null;
		SAnlObject		sAnlObject = null;
		SAnObject		sAnObject = null;
		SQueObject		sQueObject = null;
		PBetriebObject	pBetriebObject = null;
		PTaetObject		pTaetObject = null;
		PFreisObject	pFreisObject = null;
		PVabwObject		pVabwObject = null;
		PVabfObject		pVabfObject = null;
		PBerechObject	pBerechObject = null;
		GGfaObject		gGfaObject = null;
		EBetrstObject	eBetrstObject = null;
		EAnlageObject	eAnlageObject = null;
		EAnObject		eAnObject = null;
		EQuelleObject	eQuelleObject = null;
		EGhsObject		eGhsObject = null;
		EBrennObject	eBrennObject = null;
		ETierObject		eTierObject = null;
		EEvObject		eEvObject = null;
		EEmisObject		eEmisObject = null;

		SAnlObject[]	sAnlObjectList = null;
		SQueObject[]	sQueObjectList = null;
		PTaetObject[]	pTaetObjectList = null;
		PFreisObject[]	pFreisObjectList = null;
		PVabwObject[]	pVabwObjectList = null;
		PVabfObject[]	pVabfObjectList = null;
		EAnlageObject[]	eAnlageObjectList = null;
		EQuelleObject[]	eQuelleObjectList = null;
		EAnObject[]		eAnObjectList = null;
		GGfaObject[]	gGfaObjectList = null;
		GFeuartObject[]	gFeuartObjectList = null;
		GBrennObject[]	gBrennObjectList = null;

		S_arb			s_arb = null;
		S_anl[]			s_anl = null;
		S_an[]			s_an = null;
		S_que[]			s_que = null;
		P_betrieb		p_betrieb = null;
		P_taet[]		p_taet = null;
		P_freis[]		p_freis = null;
		P_vabw[]		p_vabw = null;
		P_vabf[]		p_vabf = null;
		P_berech[]		p_berech = null;
		G_gfa			g_gfa = null;
		G_gfeuart[]		g_gfeuart = null;
		G_gbrenn[]		g_gbrenn = null;
		G_gbrenn_s		g_gbrenn_s = null;
		E_betrst		e_betrst = null;
		E_anlage[]		e_anlage = null;
		E_an[]			e_an = null;
		E_quelle[]		e_quelle = null;
		E_ghs[]			e_ghs = null;
		E_brenn			e_brenn = null;
		E_tier			e_tier = null;
		E_ev[]			e_ev = null;
		E_emis[]		e_emis = null;

		String[]		sBgeheimh = null;
		String[]		sGeheimh = null;
		String[]		sGeheimk = null;

		String			von = null;
		String			bis = null;

		boolean			update = false;

		// Raw map from BERECHNR (String) to the new p_berech intkey (Long). It is reset per call,
		// so numbers never match across sites.
		@SuppressWarnings({ "rawtypes" })
		Map				pBerechList = null;

		R1106Bean 			r1106Bean = null;
		R1106Object[] 		r1106ObjectList = null;
		R1106Object 		r1106Object = null;

		//Eintrag importieren
		try {
			// Any other modul value falls through all branches: nothing is written, no counter
			// changes and null is returned.
			if ("Stammdaten".equals(modul)) {
				//Stammdaten-Eintrag importieren
				sArbNewIntkey = null;
				sAnlNewIntkey = null;
				sAnNewIntkey = null;
				sQueNewIntkey = null;
				jahr = null;
				land = null;
				s_arb = null;
				sBgeheimh = null;
				sGeheimh = null;

				// obj must be an S_arb here. Any other type throws ClassCastException, which ends
				// up in the generic catch below.
				s_arb = (S_arb)obj;
				if (s_arb != null) {
					jahr = s_arb.getJAHR();
					land = s_arb.getLAND();

					// The r1106 list is loaded once per call for the record's year and state, and
					// every LEISTBEZ lookup below is filtered in memory. Only the Stammdaten and
					// E11 branches resolve LEISTBEZ, so only they load it.
					if (Constants.CONFIG_LOADREFERENCEOBJECT) {
						r1106Bean = new R1106Bean();
						r1106ObjectList = r1106Bean.loadEintraege(null, jahr, land, userObject, sess);
					}

					where = "astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(s_arb.getASTNR())) + "'";
					where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(s_arb.getBEHNR())) + "'";
					where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'";
					where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";

					where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);

					// For master data the permission check uses the AKZ supplied in the file
					// itself. The other modules take AKZ from the stored workplace instead.
					if (SQLBerechtigungBean.checkDaten(land, s_arb.getBEHNR(), s_arb.getAKZ(), s_arb.getASTNR(), userObject)) {
						//Berechtigung OK

						if (!SQLBasicFunktionBean.checkDataset("intkey", "s_arb", where, Hibernate.LONG, sess)) {
							update = false;
							sArbNewIntkey = null;
						}
						else {
							update = true;
							sArbNewIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_arb", where, Hibernate.LONG, sess);
						}

						// Write filter. Without updateOnly every record is written: inserted when
						// not found, updated when found. With updateOnly only records already in
						// the database are written. If updateIntkey is also given, only the record
						// whose found intkey equals it is written. Example: updateOnly true,
						// updateIntkey 17, found intkey 42 writes nothing and raises the error
						// counter.
						if ((!updateOnly) || (updateOnly && update && updateIntkey == null) ||
								(updateOnly && update && updateIntkey != null && updateIntkey.equals(sArbNewIntkey))) {
							sArbObject = new SArbObject();
							sArbObject.setIntkey(sArbNewIntkey);
							sArbObject.setLand(s_arb.getLAND());
							sArbObject.setGemde(s_arb.getGEMDE());
							sArbObject.setGrefsys(BasicFunktionBean.convertIntegerObject(s_arb.getGREFSYS()));
							sArbObject.setAend(s_arb.getAEND());
							sArbObject.setRefkat(s_arb.getREFKAT());
							sArbObject.setBehnr(s_arb.getBEHNR());
							sArbObject.setAstnr(s_arb.getASTNR());
							sArbObject.setAkz(s_arb.getAKZ());
							sArbObject.setBname1(s_arb.getBNAME1());
							sArbObject.setBname2(s_arb.getBNAME2());
							sArbObject.setBstrasse(s_arb.getBSTRASSE());
							sArbObject.setBnr(s_arb.getBNR());
							sArbObject.setBplzstr(s_arb.getBPLZSTR());
							sArbObject.setBort(s_arb.getBORT());
							sArbObject.setBortst(s_arb.getBORTST());
							sArbObject.setBplzf(s_arb.getBPLZF());
							sArbObject.setBpfach(s_arb.getBPFACH());
							sArbObject.setName1(s_arb.getNAME1());
							sArbObject.setName2(s_arb.getNAME2());
							sArbObject.setStrasse(s_arb.getSTRASSE());
							sArbObject.setNr(s_arb.getNR());
							sArbObject.setPlzstr(s_arb.getPLZSTR());
							sArbObject.setOrt(s_arb.getORT());
							sArbObject.setOrtst(s_arb.getORTST());
							sArbObject.setPlzf(s_arb.getPLZF());
							sArbObject.setPfach(s_arb.getPFACH());
							sArbObject.setEmail(s_arb.getEMAIL());
							sArbObject.setRechtsw(s_arb.getRECHTSW());
							sArbObject.setHochw(s_arb.getHOCHW());
							sArbObject.setNace(s_arb.getNACE());
							sArbObject.setFlezgeb(s_arb.getFLEZGEB());
							sArbObject.setGewaes(s_arb.getGEWAES());
							sArbObject.setKennnr(s_arb.getKENNNR());
							sArbObject.setEinleitnr(s_arb.getEINLEITNR());
							sArbObject.setErzeugnr(s_arb.getERZEUGNR());
							sArbObject.setBemerk(s_arb.getBEMERK());
							sArbObject.setAastnr(s_arb.getAASTNR());
							sArbObject.setAbehnr(s_arb.getABEHNR());
							sArbObject.setAkennnr(s_arb.getAKENNNR());
							sArbObject.setJahr(s_arb.getJAHR());
							sArbObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(s_arb.getAENDDAT()), "yyyyMMdd HH:mm"));

							sBgeheimh = null;
							// BGEHEIMK is a semicolon list. split never returns null and drops
							// trailing empty parts: "a;b;" gives two entries, while ";a" gives an
							// empty first entry. A blank value leaves the field unset.
							if (BasicFunktionBean.isNotEmpty(s_arb.getBGEHEIMK())) {
								sBgeheimh = s_arb.getBGEHEIMK().split(";");
								if (sBgeheimh != null) {
									sArbObject.setSBgeheimh(sBgeheimh);
								}
							}

							sGeheimh = null;
							if (BasicFunktionBean.isNotEmpty(s_arb.getGEHEIMH())) {
								sGeheimh = s_arb.getGEHEIMH().split(";");
								if (sGeheimh != null) {
									sArbObject.setSGeheimh(sGeheimh);
								}
							}

							// An update replaces the children rather than merging them. Every
							// existing s_anl and s_que row of this workplace is deleted, then
							// rebuilt from the file below. Children missing from the file are gone
							// after the import, and rebuilt rows get new intkeys.
							if (update) {
								sAnlObjectList = null;
								sAnlIntkeys = null;
								sAnlObjectList = sAnlBean.loadEintraege(sArbNewIntkey, null, sess);
								if (sAnlObjectList != null) {
									// One slot per loaded row; a null row leaves its slot null,
									// and the array is handed to deleteEintraege as it is.
									sAnlIntkeys = new Long[sAnlObjectList.length];
									for (int k = 0; k < sAnlObjectList.length; k ++) {
										if (sAnlObjectList[k] != null) {
											sAnlIntkeys[k] = sAnlObjectList[k].getIntkey(); 
										}
									}
								}

								if (sAnlIntkeys != null) {
									sAnlBean.deleteEintraege(sAnlIntkeys, sArbNewIntkey, userObject, sess);
								}

								sQueObjectList = null;
								sQueIntkeys = null;
								sQueObjectList = sQueBean.loadEintraege(sArbNewIntkey, true, null, sess);
								if (sQueObjectList != null) {
									sQueIntkeys = new Long[sQueObjectList.length];
									for (int k = 0; k < sQueObjectList.length; k ++) {
										if (sQueObjectList[k] != null) {
											sQueIntkeys[k] = sQueObjectList[k].getIntkey(); 
										}
									}
								}

								if (sQueIntkeys != null) {
									sQueBean.deleteEintraege(sQueIntkeys, sArbNewIntkey, sess);
								}

								// The workplace is saved under its existing intkey only after its
								// old children are removed.
								sArbBean.saveEintrag(sArbObject, userObject, saveDisableFields, sess);
							}
							else {
								// On insert the new intkey is known only from addEintrag. Every
								// child below uses it as refkey, so this must stay ahead of the
								// child loops.
								sArbNewIntkey = sArbBean.addEintrag(sArbObject, userObject, saveDisableFields, sess);
							}
							intkey = sArbNewIntkey;
							// The intkey is reported before the children are imported. If a child
							// fails, xmlStatusObject already names the parent that was written to
							// the session.
							xmlStatusObject.setIntKey(intkey);

							if (s_arb.getS_que_Relation() != null) {
								s_que = s_arb.getS_que_Relation().getS_que();
								if (s_que != null)  {
									for (int j = 0; j < s_que.length; j++) {
										sQueNewIntkey = null;

										if (s_que[j] != null) {
											//S_que importieren
											sQueObject = new SQueObject();
											// A source at workplace level has no refanl. Sources
											// listed under an installation get refanl further
											// down.
											sQueObject.setRefkey(sArbNewIntkey);
											sQueObject.setRefkat(s_que[j].getREFKAT());
											sQueObject.setQuellnr(s_que[j].getQUELLNR());
											sQueObject.setQuellbez(s_que[j].getQUELLBEZ());
											sQueObject.setRechts(s_que[j].getRECHTS());
											sQueObject.setHoch(s_que[j].getHOCH());
											sQueObject.setGrefsys(BasicFunktionBean.convertIntegerObject(s_que[j].getGREFSYS()));
											sQueObject.setFlaeche(BasicFunktionBean.convertBigDecimalObject(s_que[j].getFLAECHE()));
											sQueObject.setGeomhoeh(BasicFunktionBean.convertBigDecimalObject(s_que[j].getGEOMHOEH()));
											sQueObject.setAend(s_que[j].getAEND());
											
											// Year rule for child rows. With
											// CONFIG_XML_IMPORT_SETMAIN_JAHR every child takes the
											// year of the top-level record. Otherwise setEmptyJahr
											// fills only a blank child year, and a year that is
											// set is kept even when it differs. With both off the
											// child year is stored as given, blank included.
											if (Constants.CONFIG_XML_IMPORT_SETMAIN_JAHR) {
												sQueObject.setJahr(jahr);
											}
											else {
												if (setEmptyJahr && BasicFunktionBean.isEmpty(s_que[j].getJAHR())) {
													sQueObject.setJahr(jahr);
												}
												else {
													sQueObject.setJahr(s_que[j].getJAHR());
												}
											}

											sQueObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(s_que[j].getAENDDAT()), "yyyyMMdd HH:mm"));

											sQueNewIntkey = sQueBean.addEintrag(sQueObject, sArbNewIntkey, saveDisableFields, sess);
										}
									}
								}
							}

							if (s_arb.getS_anl_Relation() != null) {
								s_anl = s_arb.getS_anl_Relation().getS_anl();
								if (s_anl != null) {
									for (int j = 0; j < s_anl.length; j++) {
										sAnlNewIntkey = null;

										if (s_anl[j] != null) {
											//S_anl importieren
											sAnlObject = new SAnlObject();
											sAnlObject.setRefkey(sArbNewIntkey);
											sAnlObject.setRefkat(s_anl[j].getREFKAT());
											sAnlObject.setAnlnr(s_anl[j].getANLNR());
											sAnlObject.setU4bv(s_anl[j].getU4BV());
											sAnlObject.setAnlbez(s_anl[j].getANLBEZ());
											sAnlObject.setNr4bv(s_anl[j].getNR4BV());
											sAnlObject.setNrivu(s_anl[j].getNRIVU());
											sAnlObject.setNrprtr(s_anl[j].getNRPRTR());
											sAnlObject.setHtprtr(s_anl[j].getHPRTR());
											sAnlObject.setU11bv(s_anl[j].getU11BV());
											sAnlObject.setU13bv(s_anl[j].getU13BV());
											sAnlObject.setGfaidnr(s_anl[j].getGFAIDNR());
											sAnlObject.setAgfaidnr(s_anl[j].getAGFAIDNR());
											sAnlObject.setU17bv(s_anl[j].getU17BV());
											sAnlObject.setLeistung(BasicFunktionBean.convertBigDecimalObject(s_anl[j].getLEISTUNG()));
											sAnlObject.setLeistein(s_anl[j].getLEISTEIN());
											
											// LEISTBEZ holds a key of reference table r1106. A
											// non-blank key is replaced by its ktext when one is
											// found. When the key is unknown or its text is blank,
											// the key itself is stored, so the value from the file
											// is never dropped.
											if (BasicFunktionBean.isNotEmpty(s_anl[j].getLEISTBEZ())) {
												// With CONFIG_LOADREFERENCEOBJECT the text comes
												// from the list preloaded once for this jahr and
												// land, instead of one query per row. If that list
												// is null, value stays null and the key is stored
												// unchanged.
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													value = null;
													if (r1106ObjectList != null) {
														r1106Object = r1106Bean.filterEintraege(r1106ObjectList, BasicFunktionBean.changeStringNull(s_anl[j].getLEISTBEZ()), null, null);
														if (r1106Object != null) {
															value = r1106Object.getKtext();
														}
													}
												}
												else {
													//Referenzwert ('r1106') mit Schlüssel 'leistbez' holen
													where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(s_anl[j].getLEISTBEZ())) + "'";
													where = SQLBerechtigungBean.whereReferenzDefault(where, "r1106", jahr, land, userObject);
													value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
												}

												if (BasicFunktionBean.isNotEmpty(value)) {
													sAnlObject.setLeistbez(value);
												}
												else {
													sAnlObject.setLeistbez(s_anl[j].getLEISTBEZ());
												}
											}
											else {
												sAnlObject.setLeistbez(s_anl[j].getLEISTBEZ());
											}
											sAnlObject.setAend(s_anl[j].getAEND());
											sAnlObject.setAanlnr(s_anl[j].getAANLNR());

											// Same year rule as for workplace-level sources.
											if (Constants.CONFIG_XML_IMPORT_SETMAIN_JAHR) {
												sAnlObject.setJahr(jahr);
											}
											else {
												if (setEmptyJahr && BasicFunktionBean.isEmpty(s_anl[j].getJAHR())) {
													sAnlObject.setJahr(jahr);
												}
												else {
													sAnlObject.setJahr(s_anl[j].getJAHR());
												}
											}

											sAnlObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(s_anl[j].getAENDDAT()), "yyyyMMdd HH:mm"));

											sAnlNewIntkey = sAnlBean.addEintrag(sAnlObject, sArbNewIntkey, saveDisableFields, sess);

											if (s_anl[j].getS_que_Relation() != null) {
												s_que = s_anl[j].getS_que_Relation().getS_que();
												if (s_que != null)  {
													for (int k = 0; k < s_que.length; k++) {
														sQueNewIntkey = null;

														if (s_que[k] != null) {
															//S_que importieren
															sQueObject = new SQueObject();
															// Sources under an installation still hang off the
															// workplace through refkey and are added with the
															// workplace as parent. refanl names the installation
															// they belong to.
															sQueObject.setRefkey(sArbNewIntkey);
															sQueObject.setRefkat(s_que[k].getREFKAT());
															// Needs the intkey from sAnlBean.addEintrag, so
															// sources are added only after their installation.
															sQueObject.setRefanl(sAnlNewIntkey);
															sQueObject.setQuellnr(s_que[k].getQUELLNR());
															sQueObject.setQuellbez(s_que[k].getQUELLBEZ());
															sQueObject.setRechts(s_que[k].getRECHTS());
															sQueObject.setHoch(s_que[k].getHOCH());
															sQueObject.setGrefsys(BasicFunktionBean.convertIntegerObject(s_que[k].getGREFSYS()));
															sQueObject.setFlaeche(BasicFunktionBean.convertBigDecimalObject(s_que[k].getFLAECHE()));
															sQueObject.setGeomhoeh(BasicFunktionBean.convertBigDecimalObject(s_que[k].getGEOMHOEH()));
															sQueObject.setAend(s_que[k].getAEND());

															if (Constants.CONFIG_XML_IMPORT_SETMAIN_JAHR) {
																sQueObject.setJahr(jahr);
															}
															else {
																if (setEmptyJahr && BasicFunktionBean.isEmpty(s_que[k].getJAHR())) {
																	sQueObject.setJahr(jahr);
																}
																else {
																	sQueObject.setJahr(s_que[k].getJAHR());
																}
															}

															sQueObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(s_que[k].getAENDDAT()), "yyyyMMdd HH:mm"));

															sQueNewIntkey = sQueBean.addEintrag(sQueObject, sArbNewIntkey, saveDisableFields, sess);
														}
													}
												}
											}

											if (s_anl[j].getS_an_Relation() != null) {
												s_an = s_anl[j].getS_an_Relation().getS_an();
												if (s_an != null) {
													for (int k = 0; k < s_an.length; k++) {
														sAnNewIntkey = null;

														if (s_an[k] != null) {
															//S_an importieren
															sAnObject = new SAnObject();
															// Installation parts hang off the installation just
															// added and depend on its new intkey.
															sAnObject.setRefkey(sAnlNewIntkey);
															sAnObject.setRefkat(s_an[k].getREFKAT());
															sAnObject.setAnnr(s_an[k].getANNR());
															sAnObject.setU4bv(s_an[k].getU4BV());
															sAnObject.setAnbez(s_an[k].getANBEZ());
															sAnObject.setNr4bv(s_an[k].getNR4BV());
															sAnObject.setNrprtr(s_an[k].getNRPRTR());
															sAnObject.setNrivu(s_an[k].getNRIVU());
															sAnObject.setHtprtr(s_an[k].getHPRTR());
															sAnObject.setU11bv(s_an[k].getU11BV());
															sAnObject.setU13bv(s_an[k].getU13BV());
															sAnObject.setGfaidnr(s_an[k].getGFAIDNR());
															sAnObject.setAgfaidnr(s_an[k].getAGFAIDNR());
															sAnObject.setU17bv(s_an[k].getU17BV());
															sAnObject.setLeistung(BasicFunktionBean.convertBigDecimalObject(s_an[k].getLEISTUNG()));
															sAnObject.setLeistein(s_an[k].getLEISTEIN());
															
															if (BasicFunktionBean.isNotEmpty(s_an[k].getLEISTBEZ())) {
																if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																	value = null;
																	if (r1106ObjectList != null) {
																		r1106Object = r1106Bean.filterEintraege(r1106ObjectList, BasicFunktionBean.changeStringNull(s_an[k].getLEISTBEZ()), null, null);
																		if (r1106Object != null) {
																			value = r1106Object.getKtext();
																		}
																	}
																}
																else {
																	//Referenzwert ('r1106') mit Schlüssel 'leistbez' holen
																	where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(s_an[k].getLEISTBEZ())) + "'";
																	where = SQLBerechtigungBean.whereReferenzDefault(where, "r1106", jahr, land, userObject);
																	value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
																}

																if (BasicFunktionBean.isNotEmpty(value)) {
																	sAnObject.setLeistbez(value);
																}
																else {
																	sAnObject.setLeistbez(s_an[k].getLEISTBEZ());
																}
															}
															else {
																sAnObject.setLeistbez(s_an[k].getLEISTBEZ());
															}
															sAnObject.setAend(s_an[k].getAEND());
															sAnObject.setAanlnr(s_an[k].getAANLNR());
															sAnObject.setAannr(s_an[k].getAANNR());

															// Same year rule as for sources and installations.
															if (Constants.CONFIG_XML_IMPORT_SETMAIN_JAHR) {
																sAnObject.setJahr(jahr);
															}
															else {
																if (setEmptyJahr && BasicFunktionBean.isEmpty(s_an[k].getJAHR())) {
																	sAnObject.setJahr(jahr);
																}
																else {
																	sAnObject.setJahr(s_an[k].getJAHR());
																}
															}

															sAnObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(s_an[k].getAENDDAT()), "yyyyMMdd HH:mm"));

															sAnNewIntkey = sAnBean.addEintrag(sAnObject, sAnlNewIntkey, saveDisableFields, sess);
														}
													}
												}
											}
										}
									}
								}
							}

							// Updating master data deletes every s_anl row of the workplace and
							// adds the rows again, so installations and their parts get new
							// intkeys. GFA and E11 records that still point at the old keys are
							// re-linked here by installation number and part number. This must run
							// after the s_anl and s_an loops above, or the lookups find nothing.
							if (Constants.CONFIG_XML1_IMPORT_SETNEWSTAMMDATENIDS) {
								if (sArbNewIntkey != null) {
									//Refkatan und Refkata updaten
									gGfaObjectList = gGfaBean.loadSArbRefEintraege(sArbNewIntkey, userObject, sess);
									// Each g_gfa tied to this workplace is re-linked. refkata is
									// searched by ANLNR under the g_gfa's own refkey, and refkatan
									// by ANNR under the installation found. When no installation
									// matches, both links become null rather than keeping the
									// stale keys.
									if (gGfaObjectList != null && gGfaObjectList.length > 0) {
										for (int i = 0; i < gGfaObjectList.length; i++) {
											if (gGfaObjectList[i] != null) {
												sAnlIntkey = null;
												sAnIntkey = null;

												//Anlage-IntKey holen
												if (gGfaObjectList[i].getRefkey() != null) {
													where = "anlnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(gGfaObjectList[i].getAnlnr())) + "'";
													where += " AND refkey=" + gGfaObjectList[i].getRefkey();
													sAnlIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_anl", where, Hibernate.LONG, sess);
												}

												//in das Objekt schreiben
												gGfaObjectList[i].setRefkata(sAnlIntkey);

												//Anlagenteil-IntKey holen
												if (sAnlIntkey != null) {
													where = "annr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(gGfaObjectList[i].getAnnr())) + "'";
													where += " AND refkey=" + sAnlIntkey;
													// Searched only when the installation was found.
													// Both keys are reset at the top of the loop, so a
													// link from the previous g_gfa is never carried
													// over.
													sAnIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_an", where, Hibernate.LONG, sess);
												}

												//in das Objekt schreiben
												gGfaObjectList[i].setRefkatan(sAnIntkey);

												// Writes the re-linked keys back one record at a
												// time. If a later record fails, the earlier ones
												// are already changed in the session.
												gGfaBean.setSArbRefEintrag(gGfaObjectList[i], userObject, saveDisableFields, sess);
											}
										}
									}

									// The same re-linking for E11. e_anlage.refanl is matched by
									// its NR against s_anl.anlnr, and each e_an.refan by its NR
									// against s_an.annr under that installation.
									eBetrstObject = eBetrstBean.loadSArbRefEintrag(sArbNewIntkey, userObject, sess);
									if (eBetrstObject != null && eBetrstObject.getIntkey() != null) {
										eAnlageObjectList = eAnlageBean.loadEintraege(eBetrstObject.getIntkey(), sess);
										if (eAnlageObjectList != null && eAnlageObjectList.length > 0) {
											for (int i = 0; i < eAnlageObjectList.length; i++) {
												if (eAnlageObjectList[i] != null) {
													sAnlIntkey = null;

													//Anlage-IntKey holen
													if (eBetrstObject.getRefkey() != null) {
														where = "anlnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnlageObjectList[i].getNr())) + "'";
														where += " AND refkey=" + eBetrstObject.getRefkey();
														// Scoped by the e_betrst's refkey, the workplace it
														// belongs to. If that refkey is null, the
														// installation link and every part link below it
														// become null.
														sAnlIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_anl", where, Hibernate.LONG, sess);
													}

													//in das Objekt schreiben
													eAnlageObjectList[i].setRefanl(sAnlIntkey);

													eAnlageBean.setSArbRefEintrag(eAnlageObjectList[i], eBetrstObject.getIntkey(), userObject, saveDisableFields, sess);

													if (eAnlageObjectList[i].getIntkey() != null) {
														eAnObjectList = eAnBean.loadEintraege(eAnlageObjectList[i].getIntkey(), sess);
														if (eAnObjectList != null && eAnObjectList.length > 0) {
															for (int j = 0; j < eAnObjectList.length; j++) {
																if (eAnObjectList[j] != null) {
																	// Reset for each part, so an unmatched NR stores
																	// null instead of the key found for the previous
																	// part.
																	sAnIntkey = null;

																	//Anlagenteil-IntKey holen
																	if (sAnlIntkey != null) {
																		where = "annr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnObjectList[j].getNr())) + "'";
																		where += " AND refkey=" + sAnlIntkey.longValue();
																		sAnIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_an", where, Hibernate.LONG, sess);
																	}

																	//in das Objekt schreiben
																	eAnObjectList[j].setRefan(sAnIntkey);

																	eAnBean.setSArbRefEintrag(eAnObjectList[j], eAnlageObjectList[i].getIntkey(), userObject, saveDisableFields, sess);
																}
															}
														}
													}
												}
											}
										}
									}

								}
							}

							// Counted once per top-level record. Failures in child rows are not
							// counted; they end the call with an exception.
							xmlStatusObject.setCountSArbCorrect(xmlStatusObject.getCountSArbCorrect() + 1);
						}
						else {
							// Reached when updateOnly excluded the record: it does not exist, or
							// its intkey differs from updateIntkey.
							xmlStatusObject.setCountSArbError(xmlStatusObject.getCountSArbError() + 1);
						}
					}
					else {
						//Berechtigung nicht OK
						xmlStatusObject.setCountSArbError(xmlStatusObject.getCountSArbError() + 1);
					}
				}
			}
			else if ("PRTR".equals(modul)) {
				//PRTR-Eintrag importieren
				akz = null;
				pBetriebNewIntkey = null;
				pTaetNewIntkey = null;
				pFreisNewIntkey = null;
				pVabwNewIntkey = null;
				pVabfNewIntkey = null;
				sArbIntkey = null;
				pTaetIntkey = null;
				jahr = null;
				land = null;
				nrprtr = null;
				p_betrieb = null;
				sGeheimk = null;
				pBerechList = null;

				//Betrieb importieren
				p_betrieb = (P_betrieb)obj;
				if (p_betrieb != null) {
					jahr = p_betrieb.getJAHR();
					land = p_betrieb.getLAND();

					where = "kennnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(p_betrieb.getKENNNR())) + "'";
					where += " AND astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(p_betrieb.getASTNR())) + "'";
					where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(p_betrieb.getBEHNR())) + "'";
					where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'";
					where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";

					where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);

					// The workplace is searched with the user's data restriction added, so a
					// workplace outside that scope is treated as missing.
					sArbIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_arb", where, Hibernate.LONG, sess);

					// With CONFIG_CHECKRECHTEAKZMODULE, AKZ is read from the stored s_arb under
					// the same key and scope as the lookup above. Otherwise the check runs with a
					// null AKZ, and the site is stored with a null AKZ.
					if (Constants.CONFIG_CHECKRECHTEAKZMODULE) {
						//Behörden-AKZ mit astnr holen
						where = "kennnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(p_betrieb.getKENNNR())) + "'";
						where += " AND astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(p_betrieb.getASTNR())) + "'";
						where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(p_betrieb.getBEHNR())) + "'";
						where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'";
						where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";

						where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);
						akz = (String)SQLBasicFunktionBean.findDBValue("akz", "s_arb", where, Hibernate.STRING, sess);
					}
					else {
						akz = null;
					}

					// A PRTR site is written only when the permission check passes and its
					// workplace already exists within the user's scope. A site whose workplace is
					// not found counts as an error even if the permission check alone passes.
					if (SQLBerechtigungBean.checkDaten(land, p_betrieb.getBEHNR(), akz, p_betrieb.getASTNR(), userObject) && sArbIntkey != null) {
						//Berechtigung OK

						where = "kennnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(p_betrieb.getKENNNR())) + "'";
						where += " AND astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(p_betrieb.getASTNR())) + "'";
						where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(p_betrieb.getBEHNR())) + "'";
						where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'";
						where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";

						where = SQLBerechtigungBean.whereP_BetriebDatenList(where, "p_betrieb", userObject);

						// An existing site is recognised by KENNNR, ASTNR, BEHNR, jahr and land
						// within the user's scope.
						if (!SQLBasicFunktionBean.checkDataset("intkey", "p_betrieb", where, Hibernate.LONG, sess)) {
							update = false;
							pBetriebNewIntkey = null;
						}
						else {
							update = true;
							pBetriebNewIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "p_betrieb", where, Hibernate.LONG, sess);
						}

						if ((!updateOnly) || (updateOnly && update && updateIntkey == null) ||
								(updateOnly && update && updateIntkey != null && updateIntkey.equals(pBetriebNewIntkey))) {

							pBetriebObject = new PBetriebObject();
							pBetriebObject.setIntkey(pBetriebNewIntkey);
							pBetriebObject.setRefkey(sArbIntkey);
							pBetriebObject.setKennnr(p_betrieb.getKENNNR());
							pBetriebObject.setJahr(p_betrieb.getJAHR());
							pBetriebObject.setLand(p_betrieb.getLAND());
							pBetriebObject.setBehnr(p_betrieb.getBEHNR());
							pBetriebObject.setAstnr(p_betrieb.getASTNR());
							pBetriebObject.setAkz(akz);
							pBetriebObject.setEinleitnr(p_betrieb.getEINLEITNR());
							pBetriebObject.setErzeuger(p_betrieb.getERZEUGNR());
							pBetriebObject.setGrefsys(BasicFunktionBean.convertIntegerObject(p_betrieb.getGREFSYS()));
							// setSpecialValues drops release, review and confidentiality values
							// from the file instead of carrying them over. The later
							// setSpecialValues blocks of this record do the same.
							if (setSpecialValues) {
								pBetriebObject.setFreisl(null);
								pBetriebObject.setVerbw(null);
								pBetriebObject.setFreisw(null);
								pBetriebObject.setVerba(null);
								pBetriebObject.setFreisb(null);
								pBetriebObject.setVerbang(null);
								pBetriebObject.setFreigabe(null);
							}
							else {
								pBetriebObject.setFreisl(p_betrieb.getFREISL());
								pBetriebObject.setVerbw(p_betrieb.getVERBW());
								pBetriebObject.setFreisw(p_betrieb.getFREISW());
								pBetriebObject.setVerba(p_betrieb.getVERBAG());
								pBetriebObject.setFreisb(p_betrieb.getFREISB());
								pBetriebObject.setVerbang(p_betrieb.getVERBANG());
								pBetriebObject.setFreigabe(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_betrieb.getFREIGABE()), "yyyyMMdd HH:mm"));
							}
							pBetriebObject.setAbgabeer(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_betrieb.getABGABEER()), "yyyyMMdd HH:mm"));
							if (setSpecialValues) {
								pBetriebObject.setAbgabele(null);
								// With setSpecialValues the processing code is forced to "02" and
								// the file's BEARB is ignored.
								pBetriebObject.setBearb("02");
								pBetriebObject.setPruefdb(null);
							}
							else {
								pBetriebObject.setAbgabele(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_betrieb.getABGABELE()), "yyyyMMdd HH:mm"));
								pBetriebObject.setBearb(p_betrieb.getBEARB());
								pBetriebObject.setPruefdb(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_betrieb.getPRUEFDB()), "yyyyMMdd HH:mm"));
							}
							pBetriebObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_betrieb.getAENDDAT()), "yyyyMMdd HH:mm"));
							if (setSpecialValues) {
								// With setSpecialValues laenddat becomes the current time instead
								// of the file's value.
								pBetriebObject.setLaenddat(new Date());
							}
							else {
								pBetriebObject.setLaenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_betrieb.getLAENDDAT()), "yyyyMMdd HH:mm"));
							}
							pBetriebObject.setRefkatbt(p_betrieb.getREFKATBT());
							pBetriebObject.setRefkatbs(p_betrieb.getREFKATBS());
							pBetriebObject.setBetname(p_betrieb.getBETNAME());
							pBetriebObject.setEigname(p_betrieb.getEIGNAME());
							pBetriebObject.setGemde(p_betrieb.getGEMDE());
							if (setSpecialValues) {
								pBetriebObject.setBgeheim(null);
							}
							else {
								pBetriebObject.setBgeheim(p_betrieb.getBGEHEIM());
							}
							pBetriebObject.setBname1(p_betrieb.getBNAME1());
							pBetriebObject.setBname2(p_betrieb.getBNAME2());
							pBetriebObject.setName1(p_betrieb.getNAME1());
							pBetriebObject.setName2(p_betrieb.getNAME2());
							pBetriebObject.setStrasse(p_betrieb.getSTRASSE());
							pBetriebObject.setNr(p_betrieb.getNR());
							pBetriebObject.setPlzstr(p_betrieb.getPLZSTR());
							pBetriebObject.setOrt(p_betrieb.getORT());
							pBetriebObject.setRechtsw(p_betrieb.getRECHTSW());
							pBetriebObject.setHochw(p_betrieb.getHOCHW());
							pBetriebObject.setFlezgeb(p_betrieb.getFLEZGEB());
							pBetriebObject.setNace(p_betrieb.getNACE());
							pBetriebObject.setEmail(p_betrieb.getEMAIL());
							pBetriebObject.setGeheimpd(p_betrieb.getGEHEIMPD());
							pBetriebObject.setGeheimge(p_betrieb.getGEHEIMGE());
							pBetriebObject.setGeheimbg(p_betrieb.getGEHEIMBG());
							pBetriebObject.setProdvol(p_betrieb.getPRODVOL());
							pBetriebObject.setVprodvol(p_betrieb.getVPRODVOL());
							pBetriebObject.setAnlzahl(p_betrieb.getANLZAHL());
							pBetriebObject.setVanlzahl(p_betrieb.getVANLZAHL());
							pBetriebObject.setBetriebh(BasicFunktionBean.convertBigDecimalObject(p_betrieb.getBETRIEBH()));
							pBetriebObject.setVbetriebh(p_betrieb.getVBETRIEBH());
							// BESZAHL arrives as a short and goes through its string form into an
							// Integer.
							pBetriebObject.setBeszahl(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeShortToString(p_betrieb.getBESZAHL())));
							pBetriebObject.setVbeszahl(p_betrieb.getVBESZAHL());
							pBetriebObject.setBemerk(p_betrieb.getBEMERK());
							pBetriebObject.setPrtrinfo(p_betrieb.getPRTRINFO());
							pBetriebObject.setSname(p_betrieb.getSNAME());
							pBetriebObject.setStelefon(p_betrieb.getSTELEFON());
							pBetriebObject.setSemail(p_betrieb.getSEMAIL());
							pBetriebObject.setGeheimd(p_betrieb.getGEHEIMD());
							if (setSpecialValues) {
								pBetriebObject.setPruefg(null);
								pBetriebObject.setBgeheimb(null);
								pBetriebObject.setBbemerk(null);
								pBetriebObject.setPruefl(null);
								pBetriebObject.setPruefb(null);
								pBetriebObject.setPruefw(null);
								pBetriebObject.setPruefa(null);
							}
							else {
								pBetriebObject.setPruefg(p_betrieb.getPRUEFG());
								pBetriebObject.setBgeheimb(p_betrieb.getBGEHEIMB());
								pBetriebObject.setBbemerk(p_betrieb.getBBEMERK());
								pBetriebObject.setPruefl(p_betrieb.getPRUEFL());
								pBetriebObject.setPruefb(p_betrieb.getPRUEFB());
								pBetriebObject.setPruefw(p_betrieb.getPRUEFW());
								pBetriebObject.setPruefa(p_betrieb.getPRUEFA());
							}

							sGeheimk = null;
							if (BasicFunktionBean.isNotEmpty(p_betrieb.getGEHEIMK())) {
								// Same semicolon split as for the master-data lists: "x;y" gives
								// two entries, and trailing empty parts are dropped.
								sGeheimk = p_betrieb.getGEHEIMK().split(";");
								if (sGeheimk != null) {
									pBetriebObject.setSGeheimk(sGeheimk);
								}
							}

							// Same replace strategy as for master data. p_taet, p_freis, p_vabw
							// and p_vabf of the existing site are deleted before the site is
							// saved, and the file's rows are added again below.
							if (update) {
								pTaetObjectList = null;
								pTaetIntkeys = null;
								pTaetObjectList = pTaetBean.loadEintraege(pBetriebNewIntkey, sess); 
								if (pTaetObjectList != null) {
									pTaetIntkeys = new Long[pTaetObjectList.length];
									for (int k = 0; k < pTaetObjectList.length; k ++) {
										if (pTaetObjectList[k] != null) {
											pTaetIntkeys[k] = pTaetObjectList[k].getIntkey(); 
										}
									}
								}

								if (pTaetIntkeys != null) {
									pTaetBean.deleteEintraege(pTaetIntkeys, pBetriebNewIntkey, userObject, sess);
								}

								pFreisObjectList = null;
								pFreisIntkeys = null;
								pFreisObjectList = pFreisBean.loadEintraege(pBetriebNewIntkey, sess); 
								if (pFreisObjectList != null)  {
									pFreisIntkeys = new Long[pFreisObjectList.length];
									for (int k = 0; k < pFreisObjectList.length; k ++) {
										if (pFreisObjectList[k] != null) {
											pFreisIntkeys[k] = pFreisObjectList[k].getIntkey(); 
										}
									}
								}

								if (pFreisIntkeys != null) {
									// The threshold flag given to deleteEintraege comes from the
									// same condition as the flag given to addEintrag further down
									// (setSpecialValues or CONFIG_XML0_IMPORT_SETSCHWELLWERTE).
									// Deleting and re-adding thus treat thresholds alike; change
									// both together.
									if (setSpecialValues || Constants.CONFIG_XML0_IMPORT_SETSCHWELLWERTE) {
										//Schwellwerte mit updaten
										pFreisBean.deleteEintraege(pFreisIntkeys, pBetriebNewIntkey, userObject, true, sess);
									}
									else {
										//Schwellwerte nicht mit updaten
										pFreisBean.deleteEintraege(pFreisIntkeys, pBetriebNewIntkey, userObject, false, sess);
									}
								}

								pVabwObjectList = null;
								pVabwIntkeys = null;
								pVabwObjectList = pVabwBean.loadEintraege(pBetriebNewIntkey, sess); 
								if (pVabwObjectList != null) {
									pVabwIntkeys = new Long[pVabwObjectList.length];
									for (int k = 0; k < pVabwObjectList.length; k ++) {
										if (pVabwObjectList[k] != null) {
											pVabwIntkeys[k] = pVabwObjectList[k].getIntkey(); 
										}
									}
								}

								if (pVabwIntkeys != null) {
									if (setSpecialValues || Constants.CONFIG_XML0_IMPORT_SETSCHWELLWERTE) {
										//Schwellwerte mit updaten
										pVabwBean.deleteEintraege(pVabwIntkeys, pBetriebNewIntkey, userObject, true, sess);
									}
									else {
										//Schwellwerte nicht mit updaten
										pVabwBean.deleteEintraege(pVabwIntkeys, pBetriebNewIntkey, userObject, false, sess);
									}
								}

								pVabfObjectList = null;
								pVabfIntkeys = null;
								pVabfObjectList = pVabfBean.loadEintraege(pBetriebNewIntkey, sess); 
								if (pVabfObjectList != null) {
									pVabfIntkeys = new Long[pVabfObjectList.length];
									for (int k = 0; k < pVabfObjectList.length; k ++) {
										if (pVabfObjectList[k] != null) {
											pVabfIntkeys[k] = pVabfObjectList[k].getIntkey(); 
										}
									}
								}

								if (pVabfIntkeys != null) {
									if (setSpecialValues || Constants.CONFIG_XML0_IMPORT_SETSCHWELLWERTE) {
										//Schwellwerte mit updaten
										pVabfBean.deleteEintraege(pVabfIntkeys, pBetriebNewIntkey, userObject, true, sess);
									}
									else {
										//Schwellwerte nicht mit updaten
										pVabfBean.deleteEintraege(pVabfIntkeys, pBetriebNewIntkey, userObject, false, sess);
									}
								}

								// Saved under the existing intkey after its children were removed.
								pBetriebBean.saveEintrag(pBetriebObject, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);
							}
							else {
								// For a new site the intkey comes from addEintrag. p_taet,
								// p_freis, p_vabw, p_vabf and saveSchwellw all depend on it.
								pBetriebNewIntkey = pBetriebBean.addEintrag(pBetriebObject, userObject, rechteBean, checkRechte, saveDisableFields, true, setDefaultBearb, sess);
							}

							// Runs after the site is saved or added, because on insert
							// pBetriebNewIntkey exists only from addEintrag on. It uses the same
							// condition as the threshold flag on the child deletes and adds.
							if (setSpecialValues || Constants.CONFIG_XML0_IMPORT_SETSCHWELLWERTE) {
								//Setzen der PRTR-Schwellwertberechnung
								pBetriebBean.saveSchwellw(pBetriebNewIntkey, "1", userObject, sess);
							}

							intkey = pBetriebNewIntkey;
							// Reported before the children are imported, as in the other modules.
							xmlStatusObject.setIntKey(intkey);

							if (p_betrieb.getP_taet_Relation() != null) {
								p_taet = p_betrieb.getP_taet_Relation().getP_taet();
								if (p_taet != null) {
									for (int j = 0; j < p_taet.length; j++) {
										pTaetNewIntkey = null;

										if (p_taet[j] != null) {
											//P_taet importieren
											pTaetObject = new PTaetObject();
											pTaetObject.setRefkey(pBetriebNewIntkey);
											pTaetObject.setRefkat(p_taet[j].getREFKAT());
											pTaetObject.setNrprtr(p_taet[j].getNRPRTR());
											pTaetObject.setHtprtr(p_taet[j].getHTPRTR());
											pTaetObject.setNrivu(p_taet[j].getNRIVU());
											if (setSpecialValues) {
												pTaetObject.setGeheim(null);
											}
											else {
												pTaetObject.setGeheim(p_taet[j].getGEHEIM());
											}
											pTaetObject.setGeheimd(p_taet[j].getGEHEIMD());
											if (setSpecialValues) {
												pTaetObject.setBgeheimb(null);
											}
											else {
												pTaetObject.setBgeheimb(p_taet[j].getBGEHEIMB());
											}
											// Same year rule as in master data.
											if (Constants.CONFIG_XML_IMPORT_SETMAIN_JAHR) {
												pTaetObject.setJahr(jahr);
											}
											else {
												if (setEmptyJahr && BasicFunktionBean.isEmpty(p_taet[j].getJAHR())) {
													pTaetObject.setJahr(jahr);
												}
												else {
													pTaetObject.setJahr(p_taet[j].getJAHR());
												}
											}
											pTaetObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_taet[j].getAENDDAT()), "yyyyMMdd HH:mm"));

											sGeheimk = null;
											if (BasicFunktionBean.isNotEmpty(p_taet[j].getGEHEIMK())) {
												sGeheimk = p_taet[j].getGEHEIMK().split(";");
												if (sGeheimk != null) {
													pTaetObject.setSGeheimk(sGeheimk);
												}
											}

											// The new activity intkey becomes reftaet of the
											// p_berech rows beneath it.
											pTaetNewIntkey = pTaetBean.addEintrag(pTaetObject, pBetriebNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);

											if (p_taet[j].getP_berech_Relation() != null) {
												p_berech = p_taet[j].getP_berech_Relation().getP_berech();
												if (p_berech != null) {
													for (int k = 0; k < p_berech.length; k++) {
														if (p_berech[k] != null) {
															//P_berech importieren
															pBerechNewIntkey = null;
															pBerechObject = new PBerechObject();
															pBerechObject.setReftaet(pTaetNewIntkey);
															pBerechObject.setMedium(p_berech[k].getMEDIUM());
															pBerechObject.setVerfah(p_berech[k].getVERFAH());
															pBerechObject.setEingstoff(p_berech[k].getEINGSTOFF());
															pBerechObject.setMenge(BasicFunktionBean.convertBigDecimalObject(p_berech[k].getMENGE()));
															pBerechObject.setAgrnr1(p_berech[k].getAGRNR1());
															pBerechObject.setAgrnr2(p_berech[k].getAGRNR2());
															pBerechObject.setAgrnr(p_berech[k].getAGRNR());
															pBerechObject.setDichte(BasicFunktionBean.convertBigDecimalObject(p_berech[k].getDICHTE()));
															pBerechObject.setPhase(p_berech[k].getPHASE());
															pBerechObject.setHeizwert(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeLongToString(p_berech[k].getHEIZWERT())));
															pBerechObject.setBmenge(BasicFunktionBean.convertBigDecimalObject(p_berech[k].getBMENGE()));
															pBerechObject.setGj(p_berech[k].getGJ());
															pBerechObject.setSgeh(BasicFunktionBean.convertBigDecimalObject(p_berech[k].getSGEH()));
															pBerechObject.setKgeh(BasicFunktionBean.convertBigDecimalObject(p_berech[k].getKGEH()));
															pBerechObject.setTierzahl(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeLongToString(p_berech[k].getTIERZAHL())));
															pBerechObject.setMasse(BasicFunktionBean.convertBigDecimalObject(p_berech[k].getMASSE()));
															pBerechObject.setVon(p_berech[k].getVON());
															pBerechObject.setBis(p_berech[k].getBIS());
															pBerechObject.setDoc(BasicFunktionBean.convertBigDecimalObject(p_berech[k].getDOC()));
															pBerechObject.setDanteil(p_berech[k].getDANTEIL());
															pBerechObject.setCgeh(BasicFunktionBean.convertBigDecimalObject(p_berech[k].getCGEH()));
															pBerechObject.setAbljahr(p_berech[k].getABLJAHR());

															// Same year rule; the fallback year is the site's
															// year, not the activity's.
															if (Constants.CONFIG_XML_IMPORT_SETMAIN_JAHR) {
																pBerechObject.setJahr(jahr);
															}
															else {
																if (setEmptyJahr && BasicFunktionBean.isEmpty(p_berech[k].getJAHR())) {
																	pBerechObject.setJahr(jahr);
																}
																else {
																	pBerechObject.setJahr(p_berech[k].getJAHR());
																}
															}
															pBerechObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_berech[k].getAENDDAT()), "yyyyMMdd HH:mm"));

															pBerechNewIntkey = pBerechBean.addEintrag(pBerechObject, pTaetNewIntkey, saveDisableFields, sess);

															// pBerechList maps each BERECHNR from the file to
															// the intkey its new p_berech row received. It is
															// filled across all activities of this site, so a
															// BERECHNR must be unique within the whole
															// p_betrieb. A repeat in a later activity replaces
															// the earlier mapping, and the last one wins.
															if (pBerechList == null) {
																pBerechList = new HashMap<String, Long>();
															}
															// A null BERECHNR is stored under a null key, which
															// HashMap allows. p_freis never looks that key up,
															// because a null BERECHNR skips the lookup.
															pBerechList.put(p_berech[k].getBERECHNR(), pBerechNewIntkey);
														}
													}
												}
											}
										}
									}
								}
							}

							if (p_betrieb.getP_freis_Relation() != null) {
								p_freis = p_betrieb.getP_freis_Relation().getP_freis();
								if (p_freis != null) {
									for (int j = 0; j < p_freis.length; j++) {
										pFreisNewIntkey = null;

										if (p_freis[j] != null) {
											//P_freis importieren
											pFreisObject = new PFreisObject();
											// Every emission row of the site hangs off the site's
											// intkey, whether it was just added or kept from an
											// update.
											pFreisObject.setRefkey(pBetriebNewIntkey);
											pFreisObject.setRefkat(p_freis[j].getREFKAT());
											pFreisObject.setMedium(p_freis[j].getMEDIUM());
											pFreisObject.setStoffnr(p_freis[j].getSTOFFNR());
											pFreisObject.setJfracht(BasicFunktionBean.convertBigDecimalObject(p_freis[j].getJFRACHT()));
											pFreisObject.setVfracht(BasicFunktionBean.convertBigDecimalObject(p_freis[j].getVFRACHT()));

											//leere BIOFRACHT als 0 übernehmen
											String biofracht = p_freis[j].getBIOFRACHT();
											if (BasicFunktionBean.isEmpty(biofracht)) {
												biofracht = "0";
											}
											pFreisObject.setBiofracht(BasicFunktionBean.convertBigDecimalObject(biofracht));

											pFreisObject.setVbiofracht(p_freis[j].getVBIOFRACHT());
											pFreisObject.setBestim(p_freis[j].getBESTIM());
											pFreisObject.setBvcode(p_freis[j].getBVCODE());
											pFreisObject.setMessverf(p_freis[j].getMESSVERF());
											pFreisObject.setBvmet(p_freis[j].getBVMET());
											if (setSpecialValues) {
												pFreisObject.setGeheim(null);
											}
											else {
												pFreisObject.setGeheim(p_freis[j].getGEHEIM());
											}
											pFreisObject.setBamenge(BasicFunktionBean.convertBigDecimalObject(p_freis[j].getBAMENGE()));
											pFreisObject.setGeheimd(p_freis[j].getGEHEIMD());
											if (setSpecialValues) {
												pFreisObject.setBgeheimb(null);
											}
											else {
												pFreisObject.setBgeheimb(p_freis[j].getBGEHEIMB());
											}
											if (Constants.CONFIG_XML_IMPORT_SETMAIN_JAHR) {
												pFreisObject.setJahr(jahr);
											}
											else {
												if (setEmptyJahr && BasicFunktionBean.isEmpty(p_freis[j].getJAHR())) {
													pFreisObject.setJahr(jahr);
												}
												else {
													pFreisObject.setJahr(p_freis[j].getJAHR());
												}
											}
											pFreisObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_freis[j].getAENDDAT()), "yyyyMMdd HH:mm"));

											pBerechNewIntkey = null;
											// The link from p_freis to its calculation goes
											// through the map built while importing p_taet, so the
											// p_taet loop has to run before this one. Three cases
											// give refberech null: no p_berech imported at all, a
											// null BERECHNR, or a number not in the map.
											if (pBerechList != null && p_freis[j].getBERECHNR() != null) {
												pBerechNewIntkey = (Long)pBerechList.get(p_freis[j].getBERECHNR());
											}
											pFreisObject.setRefberech(pBerechNewIntkey);

											sGeheimk = null;
											if (BasicFunktionBean.isNotEmpty(p_freis[j].getGEHEIMK())) {
												sGeheimk = p_freis[j].getGEHEIMK().split(";");
												if (sGeheimk != null) {
													pFreisObject.setSGeheimk(sGeheimk);
												}
											}

											// Same threshold condition as on the deletion above,
											// so re-added rows are handled the way the deleted
											// ones were.
											if (setSpecialValues || Constants.CONFIG_XML0_IMPORT_SETSCHWELLWERTE) {
												//Schwellwerte mit updaten
												pFreisNewIntkey = pFreisBean.addEintrag(pFreisObject, pBetriebNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);
											}
											else {
												//Schwellwerte nicht mit updaten
												pFreisNewIntkey = pFreisBean.addEintrag(pFreisObject, pBetriebNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);
											}
										}
									}
								}
							}

							if (p_betrieb.getP_vabw_Relation() != null) {
								p_vabw = p_betrieb.getP_vabw_Relation().getP_vabw();
								if (p_vabw != null)  {
									for (int j = 0; j < p_vabw.length; j++) {
										pVabwNewIntkey = null;

										if (p_vabw[j] != null) {
											//P_vabw importieren
											pVabwObject = new PVabwObject();
											pVabwObject.setRefkey(pBetriebNewIntkey);
											pVabwObject.setRefkat(p_vabw[j].getREFKAT());
											pVabwObject.setStoffnr(p_vabw[j].getSTOFFNR());
											pVabwObject.setJfracht(BasicFunktionBean.convertBigDecimalObject(p_vabw[j].getJFRACHT()));
											pVabwObject.setBestim(p_vabw[j].getBESTIM());
											pVabwObject.setBvcode(p_vabw[j].getBVCODE());
											pVabwObject.setMessverf(p_vabw[j].getMESSVERF());
											pVabwObject.setBvmet(p_vabw[j].getBVMET());
											if (setSpecialValues) {
												pVabwObject.setGeheim(null);
											}
											else {
												pVabwObject.setGeheim(p_vabw[j].getGEHEIM());
											}
											pVabwObject.setBamenge(BasicFunktionBean.convertBigDecimalObject(p_vabw[j].getBAMENGE()));
											pVabwObject.setGeheimd(p_vabw[j].getGEHEIMD());
											if (setSpecialValues) {
												pVabwObject.setBgeheimb(null);
											}
											else {
												pVabwObject.setBgeheimb(p_vabw[j].getBGEHEIMB());
											}
											if (Constants.CONFIG_XML_IMPORT_SETMAIN_JAHR) {
												pVabwObject.setJahr(jahr);
											}
											else {
												if (setEmptyJahr && BasicFunktionBean.isEmpty(p_vabw[j].getJAHR())) {
													pVabwObject.setJahr(jahr);
												}
												else {
													pVabwObject.setJahr(p_vabw[j].getJAHR());
												}
											}
											pVabwObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_vabw[j].getAENDDAT()), "yyyyMMdd HH:mm"));

											sGeheimk = null;
											if (BasicFunktionBean.isNotEmpty(p_vabw[j].getGEHEIMK())) {
												sGeheimk = p_vabw[j].getGEHEIMK().split(";");
												if (sGeheimk != null) {
													pVabwObject.setSGeheimk(sGeheimk);
												}
											}

											// Threshold flag as for p_freis; keep the condition in
											// step with the deletion of p_vabw.
											if (setSpecialValues || Constants.CONFIG_XML0_IMPORT_SETSCHWELLWERTE) {
												//Schwellwerte mit updaten
												pVabwNewIntkey = pVabwBean.addEintrag(pVabwObject, pBetriebNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);
											}
											else {
												//Schwellwerte nicht mit updaten
												pVabwNewIntkey = pVabwBean.addEintrag(pVabwObject, pBetriebNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);
											}
										}
									}
								}
							}

							if (p_betrieb.getP_vabf_Relation() != null) {
								p_vabf = p_betrieb.getP_vabf_Relation().getP_vabf();
								if (p_vabf != null) {
									for (int j = 0; j < p_vabf.length; j++) {
										pVabfNewIntkey = null;

										if (p_vabf[j] != null) {
											//P_vabf importieren
											pVabfObject = new PVabfObject();
											pVabfObject.setRefkey(pBetriebNewIntkey);
											pVabfObject.setRefkat(p_vabf[j].getREFKAT());
											pVabfObject.setAbfart(p_vabf[j].getABFART());
											pVabfObject.setAland(p_vabf[j].getALAND());
											pVabfObject.setVerbes(p_vabf[j].getVERBES());
											pVabfObject.setMenge(BasicFunktionBean.convertBigDecimalObject(p_vabf[j].getMENGE()));
											pVabfObject.setBestim(p_vabf[j].getBESTIM());
											pVabfObject.setBvcode(p_vabf[j].getBVCODE());
											pVabfObject.setBvmet(p_vabf[j].getBVMET());
											pVabfObject.setVvb(p_vabf[j].getVVB());
											pVabfObject.setVbname(p_vabf[j].getVBNAME());
											pVabfObject.setVbstaat(p_vabf[j].getVBSTAAT());
											pVabfObject.setVbort(p_vabf[j].getVBORT());
											pVabfObject.setVbplz(p_vabf[j].getVBPLZ());
											pVabfObject.setVbstr(p_vabf[j].getVBSTR());
											pVabfObject.setVbstrnr(p_vabf[j].getVBSTRNR());
											pVabfObject.setVvbsv(p_vabf[j].getVVBSV());
											pVabfObject.setVbsstaat(p_vabf[j].getVBSSTAAT());
											pVabfObject.setVbsort(p_vabf[j].getVBSORT());
											pVabfObject.setVbsplz(p_vabf[j].getVBSPLZ());
											pVabfObject.setVbsstr(p_vabf[j].getVBSSTR());
											pVabfObject.setVbsstrnr(p_vabf[j].getVBSSTRNR());
											if (setSpecialValues) {
												pVabfObject.setGeheim(null);
											}
											else {
												pVabfObject.setGeheim(p_vabf[j].getGEHEIM());
											}
											pVabfObject.setGeheimd(p_vabf[j].getGEHEIMD());
											pVabfObject.setBgeheimp(p_vabf[j].getBGEHEIMP());
											if (setSpecialValues) {
												pVabfObject.setBgeheimb(null);
											}
											else {
												pVabfObject.setBgeheimb(p_vabf[j].getBGEHEIMB());
											}
											if (Constants.CONFIG_XML_IMPORT_SETMAIN_JAHR) {
												pVabfObject.setJahr(jahr);
											}
											else {
												if (setEmptyJahr && BasicFunktionBean.isEmpty(p_vabf[j].getJAHR())) {
													pVabfObject.setJahr(jahr);
												}
												else {
													pVabfObject.setJahr(p_vabf[j].getJAHR());
												}
											}
											pVabfObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_vabf[j].getAENDDAT()), "yyyyMMdd HH:mm"));

											sGeheimk = null;
											if (BasicFunktionBean.isNotEmpty(p_vabf[j].getGEHEIMK())) {
												sGeheimk = p_vabf[j].getGEHEIMK().split(";");
												if (sGeheimk != null) {
													pVabfObject.setSGeheimk(sGeheimk);
												}
											}

											// Threshold flag as for p_freis and p_vabw; keep it in
											// step with the deletion of p_vabf.
											if (setSpecialValues || Constants.CONFIG_XML0_IMPORT_SETSCHWELLWERTE) {
												//Schwellwerte mit updaten
												pVabfNewIntkey = pVabfBean.addEintrag(pVabfObject, pBetriebNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);
											}
											else {
												//Schwellwerte nicht mit updaten
												pVabfNewIntkey = pVabfBean.addEintrag(pVabfObject, pBetriebNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);
											}
										}
									}
								}
							}

							// Counted once per site; child failures are not counted but abort the
							// call.
							xmlStatusObject.setCountPBetriebCorrect(xmlStatusObject.getCountPBetriebCorrect() + 1);
						}
						else {
							// Reached when updateOnly excluded the site.
							xmlStatusObject.setCountPBetriebError(xmlStatusObject.getCountPBetriebError() + 1);
						}
					}
					else {
						//Berechtigung nicht OK
						xmlStatusObject.setCountPBetriebError(xmlStatusObject.getCountPBetriebError() + 1);
					}
				}

			}

			else if ("GFA".equals(modul)) {
				//GFA-Eintrag importieren
				akz = null;
				gGfaNewIntkey = null;
				sArbIntkey = null;
				sAnlIntkey = null;
				sAnIntkey = null;
				jahr = null;
				land = null;
				bericht = null;
				g_gfa = null;

				g_gfa = (G_gfa)obj;
				if (g_gfa != null) {
					jahr = g_gfa.getJAHR();
					land = g_gfa.getLAND();
					bericht = g_gfa.getBERICHT();

					where = "astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(g_gfa.getASTNR())) + "'";
					where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(g_gfa.getBEHNR())) + "'";
					where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'";
					where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";

					where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);
					// Same scoped workplace lookup as for PRTR; a workplace outside the user's
					// scope counts as missing.
					sArbIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_arb", where, Hibernate.LONG, sess);

					if (Constants.CONFIG_CHECKRECHTEAKZMODULE) {
						//Behörden-AKZ mit astnr holen
						where = "astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(g_gfa.getASTNR())) + "'";
						where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(g_gfa.getBEHNR())) + "'";
						where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'";
						where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";

						where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);
						akz = (String)SQLBasicFunktionBean.findDBValue("akz", "s_arb", where, Hibernate.STRING, sess);
					}
					else {
						akz = null;
					}

					// As for PRTR, the record is written only if permission holds and the
					// workplace exists.
					if (SQLBerechtigungBean.checkDaten(land, g_gfa.getBEHNR(), akz, g_gfa.getASTNR(), userObject) && sArbIntkey != null) {
						//Berechtigung OK

						//bereits vorhandener Eintrag in der Datenbank suchen
						where = "idnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(g_gfa.getIDNR())) + "'";
						where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(g_gfa.getBEHNR())) + "'";
						where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'";
						where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";
						where += " AND bericht='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(bericht)) + "'";

						where = SQLBerechtigungBean.whereG_GfaDatenList(where, "g_gfa", userObject);

						// An existing GFA record is recognised by IDNR, BEHNR, jahr, land and
						// BERICHT within the user's scope. ASTNR is not part of this key, and the
						// same IDNR under another BERICHT is a separate record.
						if (!SQLBasicFunktionBean.checkDataset("intkey", "g_gfa", where, Hibernate.LONG, sess)) {
							update = false;
							gGfaNewIntkey = null;
						}
						else {
							update = true;
							gGfaNewIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "g_gfa", where, Hibernate.LONG, sess);
						}

						if ((!updateOnly) || (updateOnly && update && updateIntkey == null) ||
								(updateOnly && update && updateIntkey != null && updateIntkey.equals(gGfaNewIntkey))) {

							gGfaObject = new GGfaObject();
							gGfaObject.setIntkey(gGfaNewIntkey);
							gGfaObject.setRefkat(g_gfa.getREFKAT());
							gGfaObject.setRefkey(sArbIntkey);
							// sAnlIntkey is still null here from the reset at the start of the
							// branch. The looked-up value is set again after the searches below.
							gGfaObject.setRefkata(sAnlIntkey);

							// Installation and part are resolved from ANLNR and ANNR under the
							// workplace. The part is searched only when the installation was
							// found, so an unknown ANLNR leaves both links null.
							if (sArbIntkey != null) {
								//Anlage-IntKey anhand der Arbeitsstätte holen
								where = "anlnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(g_gfa.getANLNR())) + "'";
								where += " AND refkey=" + sArbIntkey;
								sAnlIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_anl", where, Hibernate.LONG, sess);
							}
							if (sAnlIntkey != null) {
								//Anlagenteil-IntKey anhand der Anlage holen
								where = "annr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(g_gfa.getANNR())) + "'";
								where += " AND refkey=" + sAnlIntkey;
								sAnIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_an", where, Hibernate.LONG, sess);
							}

							// Final links; null where no installation or part matched.
							gGfaObject.setRefkata(sAnlIntkey);
							gGfaObject.setRefkatan(sAnIntkey);

							gGfaObject.setJahr(g_gfa.getJAHR());
							gGfaObject.setLand(g_gfa.getLAND());
							gGfaObject.setBehnr(g_gfa.getBEHNR());
							gGfaObject.setAstnr(g_gfa.getASTNR());
							gGfaObject.setIdnr(g_gfa.getIDNR());
							gGfaObject.setName1(g_gfa.getNAME1());
							gGfaObject.setName2(g_gfa.getNAME2());
							gGfaObject.setStrasse(g_gfa.getSTRASSE());
							gGfaObject.setNr(g_gfa.getNR());
							gGfaObject.setPlzstr(g_gfa.getPLZSTR());
							gGfaObject.setOrt(g_gfa.getORT());
							gGfaObject.setGemde(g_gfa.getGEMDE());
							gGfaObject.setEmail(g_gfa.getEMAIL());
							gGfaObject.setAnlnr(g_gfa.getANLNR());
							gGfaObject.setAnnr(g_gfa.getANNR());
							gGfaObject.setAnlname(g_gfa.getANLNAME());
							gGfaObject.setTeilraff(g_gfa.getTEILRAFF());
							gGfaObject.setAuswsox(BasicFunktionBean.convertBigDecimalObject(g_gfa.getAUSWSOX()));
							gGfaObject.setAuswnox(BasicFunktionBean.convertBigDecimalObject(g_gfa.getAUSWNOX()));
							gGfaObject.setAuswstb(BasicFunktionBean.convertBigDecimalObject(g_gfa.getAUSWSTB()));
							if (setSpecialValues) {
								gGfaObject.setFreigabe(null);
							}
							else {
								gGfaObject.setFreigabe(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(g_gfa.getFREIGABE()), "yyyyMMdd HH:mm"));
							}
							gGfaObject.setAbgabeer(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(g_gfa.getABGABEER()), "yyyyMMdd HH:mm"));
							if (setSpecialValues) {
								gGfaObject.setAbgabele(null);
								gGfaObject.setBearb("02");
								gGfaObject.setPruefdb(null);
							}
							else {
								gGfaObject.setAbgabele(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(g_gfa.getABGABELE()), "yyyyMMdd HH:mm"));
								gGfaObject.setBearb(g_gfa.getBEARB());
								gGfaObject.setPruefdb(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(g_gfa.getPRUEFDB()), "yyyyMMdd HH:mm"));
							}
							gGfaObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(g_gfa.getAENDDAT()), "yyyyMMdd HH:mm"));
							if (setSpecialValues) {
								gGfaObject.setPruefgfa(null);
								gGfaObject.setBbemerk(null);
							}
							else {
								gGfaObject.setPruefgfa(g_gfa.getPRUEFGFA());
								gGfaObject.setBbemerk(g_gfa.getBBEMERK());
							}
							gGfaObject.setAkz(akz);
							gGfaObject.setAnlagetyp(g_gfa.getANLAGETYP());
							gGfaObject.setFwlinst(BasicFunktionBean.convertBigDecimalObject(g_gfa.getFWLINST()));
							gGfaObject.setErmsox(g_gfa.getERMSOX());
							gGfaObject.setErmnox(g_gfa.getERMNOX());
							gGfaObject.setErmstb(g_gfa.getERMSTB());
							gGfaObject.setBemerk(g_gfa.getBEMERK());
							gGfaObject.setSname(g_gfa.getSNAME());
							gGfaObject.setStelefon(g_gfa.getSTELEFON());
							gGfaObject.setSfax(g_gfa.getSFAX());
							gGfaObject.setSemail(g_gfa.getSEMAIL());
							gGfaObject.setBericht(g_gfa.getBERICHT());
							gGfaObject.setFehlanz(BasicFunktionBean.booleanValueDB(g_gfa.getFEHLANZ()));
							gGfaObject.setFwlgen(BasicFunktionBean.convertBigDecimalObject(g_gfa.getFWLGEN()));
							gGfaObject.setBetaufdat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(g_gfa.getBETAUFDAT()), "yyyyMMdd HH:mm"));
							gGfaObject.setWaenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(g_gfa.getWAENDDAT()), "yyyyMMdd HH:mm"));
							gGfaObject.setWaendtxt(g_gfa.getWAENDTXT());
							gGfaObject.setBetriebstd(g_gfa.getBETRIEBSTD());
							gGfaObject.setBstdvorj(g_gfa.getBSTDVORJ());
							gGfaObject.setBstdvorj1(g_gfa.getBSTDVORJ1());
							gGfaObject.setBstdvorj2(g_gfa.getBSTDVORJ2());
							gGfaObject.setBstdvorj3(g_gfa.getBSTDVORJ3());
							gGfaObject.setBstdvorj4(g_gfa.getBSTDVORJ4());
							gGfaObject.setAusnahme(g_gfa.getAUSNAHME());
							gGfaObject.setFwant(g_gfa.getFWANT());
							gGfaObject.setFwtxt(g_gfa.getFWTXT());
							gGfaObject.setVerzicht(g_gfa.getVERZICHT());
							gGfaObject.setVerzbstd(g_gfa.getVERZBSTD());
							gGfaObject.setAenddatb(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(g_gfa.getAENDDATB()), "yyyyMMdd HH:mm"));

							// On update the furnace types and fuels of the existing record are
							// removed first and rebuilt from the file, as in the other modules.
							if (update) {
								gFeuartObjectList = null;
								gFeuartIntkeys = null;
								gFeuartObjectList = gFeuartBean.loadEintraege(gGfaNewIntkey, sess);
								if (gFeuartObjectList != null) {
									gFeuartIntkeys = new Long[gFeuartObjectList.length];
									for (int k = 0; k < gFeuartObjectList.length; k ++) {
										if (gFeuartObjectList[k] != null) {
											gFeuartIntkeys[k] = gFeuartObjectList[k].getIntkey(); 
										}
									}
								}

								// Rows are deleted by parent key, not by the collected keys. The
								// array only gates the call, which therefore also runs when an
								// empty array was loaded.
								if (gFeuartIntkeys != null) {
									gFeuartBean.deleteEintraege(gGfaNewIntkey, sess);
								}

								gBrennObjectList = null;
								gBrennIntkeys = null;
								gBrennObjectList = gBrennBean.loadEintraege(gGfaNewIntkey, sess);

								if (gBrennObjectList != null) {
									gBrennIntkeys = new Long[gBrennObjectList.length];
									for (int k = 0; k < gBrennObjectList.length; k ++) {
										if (gBrennObjectList[k] != null) {
											gBrennIntkeys[k] = gBrennObjectList[k].getIntkey(); 
											// Fuel rows are deleted one at a time while their keys
											// are collected.
											gBrennBean.deleteEintrag(gBrennIntkeys[k], sess);
										}
									}
								}

								gGfaBean.saveEintrag(gGfaObject, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);
							}
							else {
								// The new GFA intkey is the refkey of every furnace type and fuel
								// added below.
								gGfaNewIntkey = gGfaBean.addEintrag(gGfaObject, userObject, rechteBean, checkRechte, saveDisableFields, true, setDefaultBearb, sess);
							}
							intkey = gGfaNewIntkey;
							xmlStatusObject.setIntKey(intkey);

							if (g_gfa.getGgfa_gfeuart_Relation() != null) {
								g_gfeuart = g_gfa.getGgfa_gfeuart_Relation().getG_gfeuart();
								if (g_gfeuart != null) {
									for (int j = 0; j < g_gfeuart.length; j++) {
										gFeuartNewIntkey = null;

										if (g_gfeuart[j] != null) {
											//GFeuart importieren
											GFeuartObject gFeuartObject = new GFeuartObject();
											gFeuartObject.setRefkey(gGfaNewIntkey);
											gFeuartObject.setFeuartnr(g_gfeuart[j].getFEUARTNR());
											// Each furnace type is added under the GFA record. The
											// boolean arguments are fixed here and do not follow
											// checkRechte or saveDisableFields.
											gFeuartNewIntkey = gFeuartBean.addEintrag(gFeuartObject, userObject, rechteBean, true, false, true, true, sess);
										}
									}
								}
							}

							if (g_gfa.getGgfa_gbrenn_Relation() != null) {
								g_gbrenn = g_gfa.getGgfa_gbrenn_Relation().getG_gbrenn();
								if (g_gbrenn != null) {
									for (int j = 0; j < g_gbrenn.length; j++) {
										gBrennNewIntkey = null;

										if (g_gbrenn[j] != null) {
											//GBrenn importieren
											GBrennObject gBrennObject = new GBrennObject();
											gBrennObject.setRefkey(gGfaNewIntkey);
											gBrennObject.setBrkatnr(g_gbrenn[j].getBRKATNR());
											gBrennObject.setBrstoffnr(g_gbrenn[j].getBRSTOFFNR());
											gBrennObject.setEngeins(BasicFunktionBean.convertBigDecimalObject(g_gbrenn[j].getENGEINS()));

											gBrennNewIntkey = gBrennBean.addEintrag(gBrennObject, userObject, rechteBean, true, false, true, true, sess);

											if (g_gbrenn[j].getG_gbrenn_s() != null) {
												g_gbrenn_s = g_gbrenn[j].getG_gbrenn_s();
												if (g_gbrenn_s != null) {
													//G_gbrenn_s importieren
													gBrennSNewIntkey = null;
													GBrennSObject gBrennSObject = new GBrennSObject();
													// gBrennS is a single object per fuel entry and
													// refers to the fuel row just added, so it must
													// follow that addEintrag.
													gBrennSObject.setRefkey(gBrennNewIntkey);
													gBrennSObject.setSgehalt01(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT01()));
													gBrennSObject.setSgehalt02(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT02()));
													gBrennSObject.setSgehalt03(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT03()));
													gBrennSObject.setSgehalt04(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT04()));
													gBrennSObject.setSgehalt05(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT05()));
													gBrennSObject.setSgehalt06(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT06()));
													gBrennSObject.setSgehalt07(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT07()));
													gBrennSObject.setSgehalt08(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT08()));
													gBrennSObject.setSgehalt09(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT09()));
													gBrennSObject.setSgehalt10(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT10()));
													gBrennSObject.setSgehalt11(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT11()));
													gBrennSObject.setSgehalt12(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT12()));
													gBrennSObject.setSabgrad01(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD01()));
													gBrennSObject.setSabgrad02(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD02()));
													gBrennSObject.setSabgrad03(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD03()));
													gBrennSObject.setSabgrad04(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD04()));
													gBrennSObject.setSabgrad05(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD05()));
													gBrennSObject.setSabgrad06(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD06()));
													gBrennSObject.setSabgrad07(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD07()));
													gBrennSObject.setSabgrad08(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD08()));
													gBrennSObject.setSabgrad09(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD09()));
													gBrennSObject.setSabgrad10(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD10()));
													gBrennSObject.setSabgrad11(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD11()));
													gBrennSObject.setSabgrad12(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD12()));

													gBrennSObject.setAusngrund(g_gbrenn_s.getAUSNGRUND());

													gBrennSNewIntkey = gBrennSBean.addEintrag(gBrennSObject, gBrennNewIntkey, true, sess);
												}
											}
										}
									}
								}
							}

							// Counted once per GFA record.
							xmlStatusObject.setCountGGfaCorrect(xmlStatusObject.getCountGGfaCorrect() + 1);
						}
						else {
							// Reached when updateOnly excluded the record.
							xmlStatusObject.setCountGGfaError(xmlStatusObject.getCountGGfaError() + 1);
						}
					}
					else {
						//Berechtigung nicht OK
						xmlStatusObject.setCountGGfaError(xmlStatusObject.getCountGGfaError() + 1);
					}
				}

			}
			else if ("E11".equals(modul)) {
				//E11-Eintrag importieren
				akz = null;
				eBetrstNewIntkey = null;
				eAnlageNewIntkey = null;
				eAnNewIntkey = null;
				eQuelleNewIntkey = null;
				eGhsNewIntkey = null;
				eBrennNewIntkey = null;
				eTierNewIntkey = null;
				eEvNewIntkey = null;
				eEmisNewIntkey = null;
				sArbIntkey = null;
				sAnlIntkey = null;
				sAnIntkey = null;
				jahr = null;
				land = null;
				e_betrst = null;

				von = null;
				bis = null;

				e_betrst = (E_betrst)obj;
				if (e_betrst != null) {
					jahr = e_betrst.getJAHR();
					land = e_betrst.getLAND();

					// Preloaded for the same reason as in the master-data branch: installations
					// and parts below resolve LEISTBEZ against r1106 for this jahr and land.
					if (Constants.CONFIG_LOADREFERENCEOBJECT) {
						r1106Bean = new R1106Bean();
						r1106ObjectList = r1106Bean.loadEintraege(null, jahr, land, userObject, sess);
					}

					where = "astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_betrst.getASTNR())) + "'";
					where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_betrst.getBEHNR())) + "'";
					where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'";
					where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";

					where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);

					// Same scoped workplace lookup as in the other modules.
					sArbIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_arb", where, Hibernate.LONG, sess);

					if (Constants.CONFIG_CHECKRECHTEAKZMODULE) {
						//Behörden-AKZ mit astnr holen
						where = "astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_betrst.getASTNR())) + "'";
						where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_betrst.getBEHNR())) + "'";
						where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'";
						where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";

						where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);
						akz = (String)SQLBasicFunktionBean.findDBValue("akz", "s_arb", where, Hibernate.STRING, sess);
					}
					else {
						akz = null;
					}

					// Written only when permission holds and the workplace exists in the user's
					// scope.
					if (SQLBerechtigungBean.checkDaten(land, e_betrst.getBEHNR(), akz, e_betrst.getASTNR(), userObject) && sArbIntkey != null) {
						//Berechtigung OK

						where = "astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_betrst.getASTNR())) + "'";
						where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_betrst.getBEHNR())) + "'";
						where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'";
						where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";

						where = SQLBerechtigungBean.whereE_BetrstDatenList(where, "e_betrst", userObject);

						// An existing e_betrst is recognised by ASTNR, BEHNR, jahr and land within
						// the user's scope.
						if (!SQLBasicFunktionBean.checkDataset("intkey", "e_betrst", where, Hibernate.LONG, sess)) {
							update = false;
							eBetrstNewIntkey = null;
						}
						else {
							update = true;
							eBetrstNewIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "e_betrst", where, Hibernate.LONG, sess);
						}

						if ((!updateOnly) || (updateOnly && update && updateIntkey == null) ||
								(updateOnly && update && updateIntkey != null && updateIntkey.equals(eBetrstNewIntkey))) {

							eBetrstObject = new EBetrstObject();
							eBetrstObject.setIntkey(eBetrstNewIntkey);
							eBetrstObject.setRefkatbt(e_betrst.getREFKATBT());
							eBetrstObject.setRefkatbs(e_betrst.getREFKATBS());
							eBetrstObject.setRefkey(sArbIntkey);
							eBetrstObject.setLand(e_betrst.getLAND());
							eBetrstObject.setBehnr(e_betrst.getBEHNR());
							eBetrstObject.setAstnr(e_betrst.getASTNR());
							eBetrstObject.setAkz(akz);
							eBetrstObject.setJahr(e_betrst.getJAHR());
							eBetrstObject.setBname1(e_betrst.getBNAME1());
							eBetrstObject.setBname2(e_betrst.getBNAME2());
							eBetrstObject.setBstrasse(e_betrst.getBSTRASSE());
							eBetrstObject.setBnr(e_betrst.getBNR());
							eBetrstObject.setBplzstr(e_betrst.getBPLZSTR());
							eBetrstObject.setBort(e_betrst.getBORT());
							eBetrstObject.setBortstl(e_betrst.getBORTSTL());
							eBetrstObject.setBpfach(e_betrst.getBPFACH());
							eBetrstObject.setBplzf(e_betrst.getBPLZF());
							eBetrstObject.setName1(e_betrst.getNAME1());
							eBetrstObject.setName2(e_betrst.getNAME2());
							eBetrstObject.setStrasse(e_betrst.getSTRASSE());
							eBetrstObject.setNr(e_betrst.getNR());
							eBetrstObject.setPlzstr(e_betrst.getPLZSTR());
							eBetrstObject.setOrt(e_betrst.getORT());
							eBetrstObject.setGemde(e_betrst.getGEMDE());
							eBetrstObject.setOrtstl(e_betrst.getORTSTL());
							eBetrstObject.setPlzf(e_betrst.getPLZF());
							eBetrstObject.setPfach(e_betrst.getPFACH());
							eBetrstObject.setNace(e_betrst.getNACE());
							eBetrstObject.setGeheimpd(Boolean.valueOf(e_betrst.getGEHEIMPD()));
							eBetrstObject.setGeheimpdz(Boolean.valueOf(e_betrst.getGEHEIMPDZ()));
							eBetrstObject.setNace(e_betrst.getNACE());
							eBetrstObject.setEmail(e_betrst.getEMAIL());
							eBetrstObject.setSname(e_betrst.getSNAME());
							eBetrstObject.setStelefon(e_betrst.getSTELEFON());
							eBetrstObject.setSfax(e_betrst.getSFAX());
							eBetrstObject.setSemail(e_betrst.getSEMAIL());
							eBetrstObject.setBemerk(e_betrst.getBEMERK());
							if (setSpecialValues) {
								eBetrstObject.setBearb("02");
							}
							else {
								eBetrstObject.setBearb(e_betrst.getBEARB());
							}
							eBetrstObject.setFreigabe(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_betrst.getFREIGABE()), "yyyyMMdd HH:mm"));
							eBetrstObject.setAbgabe(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_betrst.getABGABE()), "yyyyMMdd HH:mm"));
							if (setSpecialValues) {
								eBetrstObject.setAbgabel(null);
								eBetrstObject.setPruefl(null);
								eBetrstObject.setPruefg(null);
								eBetrstObject.setBbemerk(null);
							}
							else {
								eBetrstObject.setAbgabel(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_betrst.getABGABEL()), "yyyyMMdd HH:mm"));
								eBetrstObject.setPruefl(e_betrst.getPRUEFL());
								eBetrstObject.setPruefg(e_betrst.getPRUEFG());
								eBetrstObject.setBbemerk(e_betrst.getBBEMERK());
							}
							if (setSpecialValues) {
								eBetrstObject.setPruefdb(null);
							}
							else {
								eBetrstObject.setPruefdb(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_betrst.getPRUEFDB()), "yyyyMMdd HH:mm"));
							}
							if (setSpecialValues) {
								eBetrstObject.setLaenddat(new Date());
							}
							else {
								eBetrstObject.setLaenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_betrst.getLAENDDAT()), "yyyyMMdd HH:mm"));
							}
							eBetrstObject.setDatenhht(e_betrst.getDATENHHT());
							// ejahr is always the top-level year. The E11 rows below set ejahr the
							// same way, so setEmptyJahr and CONFIG_XML_IMPORT_SETMAIN_JAHR play no
							// part in this module.
							eBetrstObject.setEjahr(jahr);
							eBetrstObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_betrst.getAENDDAT()), "yyyyMMdd HH:mm"));

							// Replace strategy as elsewhere: installations and sources of the
							// existing e_betrst are deleted before it is saved, and the file's
							// rows are added again.
							if (update) {
								eAnlageObjectList = null;
								eAnlageIntkeys = null;
								eAnlageObjectList = eAnlageBean.loadEintraege(eBetrstNewIntkey, sess); 
								if (eAnlageObjectList != null) {
									eAnlageIntkeys = new Long[eAnlageObjectList.length];
									for (int k = 0; k < eAnlageObjectList.length; k ++) {
										if (eAnlageObjectList[k] != null) {
											eAnlageIntkeys[k] = eAnlageObjectList[k].getIntkey(); 
										}
									}
								}

								if (eAnlageIntkeys != null) {
									eAnlageBean.deleteEintraege(eAnlageIntkeys, eBetrstNewIntkey, userObject, sess);
								}

								eQuelleObjectList = null;
								eQuelleIntkeys = null;
								eQuelleObjectList = eQuelleBean.loadEintraege(eBetrstNewIntkey, false, null, sess);
								if (eQuelleObjectList != null) {
									eQuelleIntkeys = new Long[eQuelleObjectList.length];
									for (int k = 0; k < eQuelleObjectList.length; k ++) {
										if (eQuelleObjectList[k] != null) {
											eQuelleIntkeys[k] = eQuelleObjectList[k].getIntkey(); 
										}
									}
								}

								if (eQuelleIntkeys != null) {
									eQuelleBean.deleteEintraege(eQuelleIntkeys, eBetrstNewIntkey, userObject, sess);
								}

								// Saved under the existing intkey after its children were removed.
								eBetrstBean.saveEintrag(eBetrstObject, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);
							}
							else {
								// The new intkey from addEintrag is the refkey of every source and
								// installation below and the scope of the QUELLNR lookups.
								eBetrstNewIntkey = eBetrstBean.addEintrag(eBetrstObject, userObject, rechteBean, checkRechte, saveDisableFields, true, setDefaultBearb, sess);
							}
							intkey = eBetrstNewIntkey;
							// Reported before the children are imported.
							xmlStatusObject.setIntKey(intkey);

							// Site-level sources go in before the installations on purpose. The
							// e_ev rows further down look up their source by QUELLNR in e_quelle,
							// and that search has to find these rows.
							if (e_betrst.getE_quelle_Relation() != null) {
								e_quelle = e_betrst.getE_quelle_Relation().getE_quelle();
								if (e_quelle != null) {
									for (int j = 0; j < e_quelle.length; j++) {
										eQuelleNewIntkey = null;

										if (e_quelle[j] != null) {
											//E_quelle importieren
											eQuelleObject = new EQuelleObject();
											eQuelleObject.setRefkata(e_quelle[j].getREFKATA());
											eQuelleObject.setRefkey(eBetrstNewIntkey);
											eQuelleObject.setQuellnr(e_quelle[j].getQUELLNR());
											eQuelleObject.setAuslnr(e_quelle[j].getAUSLNR());
											eQuelleObject.setQuellbez(e_quelle[j].getQUELLBEZ());
											eQuelleObject.setRechts(e_quelle[j].getRECHTS());
											eQuelleObject.setHoch(e_quelle[j].getHOCH());
											eQuelleObject.setGrefsys(BasicFunktionBean.convertIntegerObject(e_quelle[j].getGREFSYS()));
											eQuelleObject.setFlaeche(BasicFunktionBean.convertBigDecimalObject(e_quelle[j].getFLAECHE()));
											eQuelleObject.setGeomhoeh(BasicFunktionBean.convertBigDecimalObject(e_quelle[j].getGEOMHOEH()));
											eQuelleObject.setGeheim(e_quelle[j].getGEHEIM());
											eQuelleObject.setGeheimb(e_quelle[j].getGEHEIMB());
											eQuelleObject.setDatenhht(e_quelle[j].getDATENHHT());
											eQuelleObject.setEjahr(jahr);
											eQuelleObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_quelle[j].getAENDDAT()), "yyyyMMdd HH:mm"));

											eQuelleNewIntkey = eQuelleBean.addEintrag(eQuelleObject, eBetrstNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);
										}
									}
								}
							}

							if (e_betrst.getE_anlage_Relation() != null) {
								e_anlage = e_betrst.getE_anlage_Relation().getE_anlage();
								if (e_anlage != null) {
									for (int j = 0; j < e_anlage.length; j++) {
										eAnlageNewIntkey = null;
										// Reset per installation. An installation whose NR has no
										// s_anl match gets a null refanl rather than the previous
										// installation's link, and its parts are then not
										// searched.
										sAnlIntkey = null;

										if (e_anlage[j] != null) {
											//Referenz auf s_anl
											if (sArbIntkey != null) {
												where = "anlnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_anlage[j].getNR())) + "'";
												where += " AND refkey=" + sArbIntkey.longValue();
												sAnlIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_anl", where, Hibernate.LONG, sess);
											}

											//E_anlage importieren
											eAnlageObject = new EAnlageObject();
											eAnlageObject.setRefkata(e_anlage[j].getREFKATA());
											eAnlageObject.setRefkey(eBetrstNewIntkey);
											// Links the E11 installation to the master-data
											// installation with the same number; null when none
											// was found.
											eAnlageObject.setRefanl(sAnlIntkey);
											eAnlageObject.setNr(e_anlage[j].getNR());
											eAnlageObject.setName(e_anlage[j].getNAME());
											eAnlageObject.setNr4bv(e_anlage[j].getNR4BV());
											eAnlageObject.setNrivu(e_anlage[j].getNRIVU());
											eAnlageObject.setNrprtr(e_anlage[j].getNRPRTR());
											eAnlageObject.setHtprtr(e_anlage[j].getHTPRTR());
											eAnlageObject.setEpflicht(e_anlage[j].getEPFLICHT());
											eAnlageObject.setErklart(e_anlage[j].getERKLART());
											eAnlageObject.setLeistung(BasicFunktionBean.convertBigDecimalObject(e_anlage[j].getLEISTUNG()));
											eAnlageObject.setLeistein(e_anlage[j].getLEISTEIN());
											if (BasicFunktionBean.isNotEmpty(e_anlage[j].getLEISTBEZ())) {
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													value = null;
													if (r1106ObjectList != null) {
														r1106Object = r1106Bean.filterEintraege(r1106ObjectList, BasicFunktionBean.changeStringNull(e_anlage[j].getLEISTBEZ()), null, null);
														if (r1106Object != null) {
															value = r1106Object.getKtext();
														}
													}
												}
												else {
													//Referenzwert ('r1106') mit Schlüssel 'leistbez' holen
													where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_anlage[j].getLEISTBEZ())) + "'";
													where = SQLBerechtigungBean.whereReferenzDefault(where, "r1106", jahr, land, userObject);
													value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
												}
												if (BasicFunktionBean.isNotEmpty(value)) {
													eAnlageObject.setLeistbez(value);
												}
												else {
													eAnlageObject.setLeistbez(e_anlage[j].getLEISTBEZ());
												}
											}
											else {
												eAnlageObject.setLeistbez(e_anlage[j].getLEISTBEZ());
											}
											eAnlageObject.setGeheim(e_anlage[j].getGEHEIM());
											eAnlageObject.setGeheimb(e_anlage[j].getGEHEIMB());
											eAnlageObject.setDatenhht(e_anlage[j].getDATENHHT());
											eAnlageObject.setEjahr(jahr);
											eAnlageObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_anlage[j].getAENDDAT()), "yyyyMMdd HH:mm"));
											eAnlageNewIntkey = eAnlageBean.addEintrag(eAnlageObject, eBetrstNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);

											// This installation's sources are added before its
											// parts, substances and e_ev rows for the same reason.
											// Their QUELLNR search accepts rows whose refanl is
											// this installation.
											if (e_anlage[j].getE_quelle_Relation() != null) {
												e_quelle = e_anlage[j].getE_quelle_Relation().getE_quelle();
												if (e_quelle != null) {
													for (int k = 0; k < e_quelle.length; k++) {
														eQuelleNewIntkey = null;

														if (e_quelle[k] != null) {
															//E_quelle importieren
															eQuelleObject = new EQuelleObject();
															eQuelleObject.setRefkata(e_quelle[k].getREFKATA());
															eQuelleObject.setRefkey(eBetrstNewIntkey);
															eQuelleObject.setRefanl(eAnlageNewIntkey);
															eQuelleObject.setQuellnr(e_quelle[k].getQUELLNR());
															eQuelleObject.setAuslnr(e_quelle[k].getAUSLNR());
															eQuelleObject.setQuellbez(e_quelle[k].getQUELLBEZ());
															eQuelleObject.setRechts(e_quelle[k].getRECHTS());
															eQuelleObject.setHoch(e_quelle[k].getHOCH());
															eQuelleObject.setGrefsys(BasicFunktionBean.convertIntegerObject(e_quelle[k].getGREFSYS()));
															eQuelleObject.setFlaeche(BasicFunktionBean.convertBigDecimalObject(e_quelle[k].getFLAECHE()));
															eQuelleObject.setGeomhoeh(BasicFunktionBean.convertBigDecimalObject(e_quelle[k].getGEOMHOEH()));
															eQuelleObject.setGeheim(e_quelle[k].getGEHEIM());
															eQuelleObject.setGeheimb(e_quelle[k].getGEHEIMB());
															eQuelleObject.setDatenhht(e_quelle[k].getDATENHHT());
															eQuelleObject.setEjahr(jahr);
															eQuelleObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_quelle[k].getAENDDAT()), "yyyyMMdd HH:mm"));

															eQuelleNewIntkey = eQuelleBean.addEintrag(eQuelleObject, eBetrstNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);
														}
													}
												}
											}

											if (e_anlage[j].getE_an_Relation() != null) {
												e_an = e_anlage[j].getE_an_Relation().getE_an();
												if (e_an != null) {
													for (int k = 0; k < e_an.length; k++) {
														eAnNewIntkey = null;
														// Reset per part. The s_an search runs only when the
														// installation was matched.
														sAnIntkey = null;

														if (e_an[k] != null) {
															//Referenz auf s_an
															if (sAnlIntkey != null) {
																where = "annr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_an[k].getNR())) + "'";
																where += " AND refkey=" + sAnlIntkey.longValue();
																sAnIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_an", where, Hibernate.LONG, sess);
															}

															//E_an importieren
															eAnObject = new EAnObject();
															eAnObject.setRefkata(e_an[k].getREFKATA());
															eAnObject.setRefkey(eAnlageNewIntkey);
															// Links the E11 part to the master-data part with
															// the same number under the matched installation.
															eAnObject.setRefan(sAnIntkey);
															eAnObject.setNr(e_an[k].getNR());
															eAnObject.setName(e_an[k].getNAME());
															eAnObject.setNr4bv(e_an[k].getNR4BV());
															eAnObject.setNrprtr(e_an[k].getNRPRTR());
															eAnObject.setNrivu(e_an[k].getNRIVU());
															eAnObject.setHtprtr(e_an[k].getHTPRTR());
															eAnObject.setEpflicht(e_an[k].getEPFLICHT());
															eAnObject.setErklart(e_an[k].getERKLART());
															eAnObject.setLeistung(BasicFunktionBean.convertBigDecimalObject(e_an[k].getLEISTUNG()));
															eAnObject.setLeistein(e_an[k].getLEISTEIN());
															
															if (BasicFunktionBean.isNotEmpty(e_an[k].getLEISTBEZ())) {
																if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																	value = null;
																	if (r1106ObjectList != null) {
																		r1106Object = r1106Bean.filterEintraege(r1106ObjectList, BasicFunktionBean.changeStringNull(e_an[k].getLEISTBEZ()), null, null);
																		if (r1106Object != null) {
																			value = r1106Object.getKtext();
																		}
																	}
																}
																else {
																	//Referenzwert ('r1106') mit Schlüssel 'leistbez' holen
																	where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_an[k].getLEISTBEZ())) + "'";
																	where = SQLBerechtigungBean.whereReferenzDefault(where, "r1106", jahr, land, userObject);
																	value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
																}

																if (BasicFunktionBean.isNotEmpty(value)) {
																	eAnObject.setLeistbez(value);
																}
																else {
																	eAnObject.setLeistbez(e_an[k].getLEISTBEZ());
																}
															}
															else {
																eAnObject.setLeistbez(e_an[k].getLEISTBEZ());
															}
															eAnObject.setGeheim(e_an[k].getGEHEIM());
															eAnObject.setGeheimb(e_an[k].getGEHEIMB());
															eAnObject.setDatenhht(e_an[k].getDATENHHT());
															eAnObject.setEjahr(jahr);
															eAnObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_an[k].getAENDDAT()), "yyyyMMdd HH:mm"));
															eAnNewIntkey = eAnBean.addEintrag(eAnObject, eAnlageNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);

															if (e_an[k].getE_ghs_Relation() != null) {
																e_ghs = e_an[k].getE_ghs_Relation().getE_ghs();
																if (e_ghs != null) {
																	for (int l = 0; l < e_ghs.length; l++) {
																		eGhsNewIntkey = null;

																		if (e_ghs[l] != null) {
																			//E_ghs importieren
																			eGhsObject = new EGhsObject();
																			eGhsObject.setRefkata(e_ghs[l].getREFKATA());
																			// A substance under a part is stored against the
																			// installation through refkey and the part through
																			// refan. Substances directly under the installation,
																			// further down, set only refkey.
																			eGhsObject.setRefkey(eAnlageNewIntkey);
																			eGhsObject.setRefan(eAnNewIntkey);
																			eGhsObject.setStoffnr(e_ghs[l].getSTOFFNR());
																			eGhsObject.setStoffbez(e_ghs[l].getSTOFFBEZ());
																			eGhsObject.setVerwend(e_ghs[l].getVERWEND());
																			eGhsObject.setHeizwert(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeLongToString(e_ghs[l].getHEIZWERT())));
																			eGhsObject.setEinsatz(BasicFunktionBean.convertBigDecimalObject(e_ghs[l].getEINSATZ()));
																			eGhsObject.setGeheim(e_ghs[l].getGEHEIM());
																			eGhsObject.setGeheimb(e_ghs[l].getGEHEIMB());
																			eGhsObject.setDatenhht(e_ghs[l].getDATENHHT());
																			eGhsObject.setEjahr(jahr);
																			eGhsObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_ghs[l].getAENDDAT()), "yyyyMMdd HH:mm"));

																			eGhsNewIntkey = eGhsBean.addEintrag(eGhsObject, eAnlageNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);

																			if (e_ghs[l].getE_brenn_Relation() != null) {
																				e_brenn = e_ghs[l].getE_brenn_Relation().getE_brenn();
																				if (e_brenn != null) {
																					//E_brenn importieren
																					eBrennNewIntkey = null;
																					eBrennObject = new EBrennObject();
																					eBrennObject.setRefkata(e_brenn.getREFKATA());
																					eBrennObject.setRefkey(eGhsNewIntkey);
																					// e_brenn and e_tier take STOFFNR and the
																					// confidentiality values from the enclosing e_ghs
																					// rather than from their own element.
																					eBrennObject.setStoffnr(e_ghs[l].getSTOFFNR());
																					eBrennObject.setPhase(e_brenn.getPHASE());
																					eBrennObject.setGhsGeheim(e_ghs[l].getGEHEIM());
																					eBrennObject.setGhsGeheimb(e_ghs[l].getGEHEIMB());
																					eBrennObject.setMenge(BasicFunktionBean.convertBigDecimalObject(e_brenn.getMENGE()));
																					eBrennObject.setHeizwert(BasicFunktionBean.convertBigDecimalObject(e_brenn.getHEIZWERT()));
																					eBrennObject.setDichte(BasicFunktionBean.convertBigDecimalObject(e_brenn.getDICHTE()));
																					eBrennObject.setGj(e_brenn.getGJ());
																					eBrennObject.setSgehalt(BasicFunktionBean.convertBigDecimalObject(e_brenn.getSGEHALT()));
																					eBrennObject.setKgehalt(BasicFunktionBean.convertBigDecimalObject(e_brenn.getKGEHALT()));
																					eBrennObject.setDatenhht(e_brenn.getDATENHHT());
																					eBrennObject.setEjahr(jahr);
																					eBrennObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_brenn.getAENDDAT()), "yyyyMMdd HH:mm"));

																					// calcGhs is passed on only to e_brenn and e_tier,
																					// calcEmis only to e_emis.
																					eBrennNewIntkey = eBrennBean.addEintrag(eBrennObject, eGhsNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, calcGhs, sess);
																				}
																			}

																			if (e_ghs[l].getE_tier_Relation() != null) {
																				e_tier = e_ghs[l].getE_tier_Relation().getE_tier();
																				if (e_tier != null) {
																					//E_tier importieren
																					eTierNewIntkey = null;
																					von = null;
																					bis = null;
																					eTierObject = new ETierObject();
																					eTierObject.setRefkata(e_tier.getREFKATA());
																					eTierObject.setRefkey(eGhsNewIntkey);
																					eTierObject.setStoffnr(e_ghs[l].getSTOFFNR());
																					eTierObject.setGhsGeheim(e_ghs[l].getGEHEIM());
																					eTierObject.setGhsGeheimb(e_ghs[l].getGEHEIMB());
																					eTierObject.setTierzahl(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeLongToString(e_tier.getTIERZAHL())));
																					// The file carries only day and month. The record's
																					// jahr is appended and the result parsed as
																					// dd.MM.yyyy, so VON must have the form dd.MM.
																					// including the trailing dot; VON plus a four-digit
																					// jahr then fits the pattern. A blank VON leaves von
																					// null and nothing is appended.
																					if (BasicFunktionBean.isNotEmpty(e_tier.getVON())) {
																						von = BasicFunktionBean.changeStringNull(e_tier.getVON()) + jahr;
																					}
																					eTierObject.setVon(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(von), "dd.MM.yyyy"));
																					// Same rule for BIS: day and month with the trailing
																					// dot, the year taken from jahr.
																					if (BasicFunktionBean.isNotEmpty(e_tier.getBIS())) {
																						bis = BasicFunktionBean.changeStringNull(e_tier.getBIS()) + jahr;
																					}
																					eTierObject.setBis(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(bis), "dd.MM.yyyy"));
																					eTierObject.setMasse(BasicFunktionBean.convertBigDecimalObject(e_tier.getMASSE()));
																					eTierObject.setDatenhht(e_tier.getDATENHHT());
																					eTierObject.setEjahr(jahr);
																					eTierObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_tier.getAENDDAT()), "yyyyMMdd HH:mm"));

																					eTierNewIntkey = eTierBean.addEintrag(eTierObject, eGhsNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, calcGhs, sess);
																				}
																			}

																			if (e_ghs[l].getE_ev_Relation() != null) {
																				e_ev = e_ghs[l].getE_ev_Relation().getE_ev();
																				if (e_ev != null) {
																					for (int m = 0; m < e_ev.length; m++) {
																						eEvNewIntkey = null;

																						if (e_ev[m] != null) {
																							//E_ev importieren
																							eEvObject = new EEvObject();
																							eEvObject.setRefkata(e_ev[m].getREFKATA());
																							eEvObject.setRefkey(eAnlageNewIntkey);
																							eEvObject.setRefan(eAnNewIntkey);

																							// The source is matched by QUELLNR within this
																							// e_betrst. It is either a site-level source (refanl
																							// null) or one belonging to the current
																							// installation. This works only because site-level
																							// sources and this installation's sources are
																							// inserted before any e_ev. Moving the e_ev import
																							// ahead of them would make these lookups miss. A
																							// blank QUELLNR skips the search entirely.
																							if (BasicFunktionBean.isNotEmpty(e_ev[m].getQUELLNR())) {
																								where = "quellnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_ev[m].getQUELLNR())) + "'";
																								where += " AND refkey=" + eBetrstNewIntkey;
																								where += " AND (refanl IS NULL OR refanl=" + eAnlageNewIntkey + ")";
																								valueLong = (Long)SQLBasicFunktionBean.findDBValue("intkey", "e_quelle", where, Hibernate.LONG, sess);

																								eEvObject.setRefque(valueLong);
																							}

																							eEvObject.setEbvnr(e_ev[m].getEBVNR());
																							eEvObject.setEbvart(e_ev[m].getEBVART());
																							eEvObject.setEbvbez(e_ev[m].getEBVBEZ());
																							eEvObject.setGdauer(BasicFunktionBean.convertBigDecimalObject(e_ev[m].getGDAUER()));
																							eEvObject.setAbgasvol(BasicFunktionBean.convertBigDecimalObject(e_ev[m].getABGASVOL()));
																							eEvObject.setFeuchte(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeLongToString(e_ev[m].getFEUCHTE())));
																							eEvObject.setTemp(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeIntegerToString(e_ev[m].getTEMP())));
																							eEvObject.setAgrnr1(e_ev[m].getAGRNR1());
																							eEvObject.setAgrnr2(e_ev[m].getAGRNR2());
																							eEvObject.setAgrnr3(e_ev[m].getAGRNR3());
																							eEvObject.setAgrz(e_ev[m].getAGRZ());

																							// With CONFIG_XML1_IMPORT_SETSPECIALEVVALUES a blank
																							// ISTGEN becomes "N" and a blank ZUSTAND becomes
																							// "1"; without it, blanks are stored as given. Every
																							// e_ev and e_emis follows this rule.
																							if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_ev[m].getISTGEN())) {
																								eEvObject.setIstgen("N");
																							}
																							else {
																								eEvObject.setIstgen(e_ev[m].getISTGEN());
																							}

																							// An e_ev below a substance keeps the link to it. An
																							// e_ev directly under a part or an installation has
																							// refghs null.
																							eEvObject.setRefghs(eGhsNewIntkey);
																							eEvObject.setStoffnr(e_ev[m].getSTOFFNR());
																							eEvObject.setTmenge(BasicFunktionBean.convertBigDecimalObject(e_ev[m].getTMENGE()));
																							eEvObject.setNrbeart(e_ev[m].getNRBEART());
																							eEvObject.setNrbetyp(e_ev[m].getNRBETYP());

																							if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_ev[m].getZUSTAND())) {
																								eEvObject.setZustand("1");
																							}
																							else {
																								eEvObject.setZustand(e_ev[m].getZUSTAND());
																							}

																							eEvObject.setGeheim(e_ev[m].getGEHEIM());
																							eEvObject.setGeheimb(e_ev[m].getGEHEIMB());
																							eEvObject.setHeizwert(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeLongToString(e_ev[m].getHEIZWERT())));
																							eEvObject.setSgehalt(BasicFunktionBean.convertBigDecimalObject(e_ev[m].getSGEHALT()));
																							eEvObject.setKgehalt(BasicFunktionBean.convertBigDecimalObject(e_ev[m].getKGEHALT()));
																							eEvObject.setDatenhht(e_ev[m].getDATENHHT());
																							eEvObject.setEjahr(jahr);
																							eEvObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_ev[m].getAENDDAT()), "yyyyMMdd HH:mm"));

																							eEvNewIntkey = eEvBean.addEintrag(eEvObject, eAnlageNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);

																							if (e_ev[m].getE_emis_Relation() != null) {
																								e_emis = e_ev[m].getE_emis_Relation().getE_emis();
																								if (e_emis != null) {
																									for (int n = 0; n < e_emis.length; n++) {
																										eEmisNewIntkey = null;

																										if (e_emis[n] != null) {
																											//E_emis importieren
																											eEmisObject = new EEmisObject();
																											eEmisObject.setRefkata(e_emis[n].getREFKATA());
																											// Emissions hang off the e_ev row just added and
																											// depend on its new intkey.
																											eEmisObject.setRefkey(eEvNewIntkey);
																											eEmisObject.setStoffnr(e_emis[n].getSTOFFNR());
																											eEmisObject.setAggrnr(e_emis[n].getAGGRNR());
																											eEmisObject.setKonz(BasicFunktionBean.convertBigDecimalObject(e_emis[n].getKONZ()));
																											eEmisObject.setMstrom(BasicFunktionBean.convertBigDecimalObject(e_emis[n].getMSTROM()));
																											eEmisObject.setGesamt(BasicFunktionBean.convertBigDecimalObject(e_emis[n].getGESAMT()));

																											//leere BIOFRACHT als 0 übernehmen
																											String biofracht = e_emis[n].getBIOFRACHT();
																											if (BasicFunktionBean.isEmpty(biofracht)) {
																												biofracht = "0";
																											}
																											eEmisObject.setBiofracht(BasicFunktionBean.convertBigDecimalObject(biofracht));

																											eEmisObject.setErmartkm(e_emis[n].getERMARTKM());
																											eEmisObject.setPm01ant(BasicFunktionBean.convertBigDecimalObject(e_emis[n].getPM01ANT()));
																											eEmisObject.setPm10ant(BasicFunktionBean.convertBigDecimalObject(e_emis[n].getPM10ANT()));
																											eEmisObject.setPm25ant(BasicFunktionBean.convertBigDecimalObject(e_emis[n].getPM25ANT()));
																											eEmisObject.setPm01ea(e_emis[n].getPM01EA());
																											eEmisObject.setPm10ea(e_emis[n].getPM10EA());
																											eEmisObject.setPm25ea(e_emis[n].getPM25EA());

																											if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_emis[n].getZUSTAND())) {
																												eEmisObject.setZustand("1");
																											}
																											else {
																												eEmisObject.setZustand(e_emis[n].getZUSTAND());
																											}

																											eEmisObject.setEfaktor(BasicFunktionBean.convertBigDecimalObject(e_emis[n].getEFAKTOR()));
																											eEmisObject.setAbgrad(BasicFunktionBean.convertBigDecimalObject(e_emis[n].getABGRAD()));
																											eEmisObject.setGeheim(e_emis[n].getGEHEIM());
																											eEmisObject.setGeheimb(e_emis[n].getGEHEIMB());
																											eEmisObject.setDatenhht(e_emis[n].getDATENHHT());
																											eEmisObject.setEjahr(jahr);
																											eEmisObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_emis[n].getAENDDAT()), "yyyyMMdd HH:mm"));

																											eEmisNewIntkey = eEmisBean.addEintrag(eEmisObject, eEvNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, calcEmis, sess);
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}

															if (e_an[k].getE_ev_Relation() != null) {
																e_ev = e_an[k].getE_ev_Relation().getE_ev();
																if (e_ev != null) {
																	for (int l = 0; l < e_ev.length; l++) {
																		eEvNewIntkey = null;

																		if (e_ev[l] != null) {
																			//E_ev importieren
																			eEvObject = new EEvObject();
																			eEvObject.setRefkata(e_ev[l].getREFKATA());
																			eEvObject.setRefkey(eAnlageNewIntkey);
																			eEvObject.setRefan(eAnNewIntkey);

																			if (BasicFunktionBean.isNotEmpty(e_ev[l].getQUELLNR())) {
																				where = "quellnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_ev[l].getQUELLNR())) + "'";
																				where += " AND refkey=" + eBetrstNewIntkey;
																				where += " AND (refanl IS NULL OR refanl=" + eAnlageNewIntkey + ")";
																				valueLong = (Long)SQLBasicFunktionBean.findDBValue("intkey", "e_quelle", where, Hibernate.LONG, sess);

																				eEvObject.setRefque(valueLong);
																			}

																			eEvObject.setEbvnr(e_ev[l].getEBVNR());
																			eEvObject.setEbvart(e_ev[l].getEBVART());
																			eEvObject.setEbvbez(e_ev[l].getEBVBEZ());
																			eEvObject.setGdauer(BasicFunktionBean.convertBigDecimalObject(e_ev[l].getGDAUER()));
																			eEvObject.setAbgasvol(BasicFunktionBean.convertBigDecimalObject(e_ev[l].getABGASVOL()));
																			eEvObject.setFeuchte(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeLongToString(e_ev[l].getFEUCHTE())));
																			eEvObject.setTemp(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeIntegerToString(e_ev[l].getTEMP())));
																			eEvObject.setAgrnr1(e_ev[l].getAGRNR1());
																			eEvObject.setAgrnr2(e_ev[l].getAGRNR2());
																			eEvObject.setAgrnr3(e_ev[l].getAGRNR3());
																			eEvObject.setAgrz(e_ev[l].getAGRZ());

																			if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_ev[l].getISTGEN())) {
																				eEvObject.setIstgen("N");
																			}
																			else {
																				eEvObject.setIstgen(e_ev[l].getISTGEN());
																			}

																			// There is no enclosing substance here, so refghs is
																			// null.
																			eEvObject.setRefghs(null);
																			eEvObject.setStoffnr(e_ev[l].getSTOFFNR());
																			eEvObject.setTmenge(BasicFunktionBean.convertBigDecimalObject(e_ev[l].getTMENGE()));
																			eEvObject.setNrbeart(e_ev[l].getNRBEART());
																			eEvObject.setNrbetyp(e_ev[l].getNRBETYP());

																			if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_ev[l].getZUSTAND())) {
																				eEvObject.setZustand("1");
																			}
																			else {
																				eEvObject.setZustand(e_ev[l].getZUSTAND());
																			}

																			eEvObject.setGeheim(e_ev[l].getGEHEIM());
																			eEvObject.setGeheimb(e_ev[l].getGEHEIMB());
																			eEvObject.setHeizwert(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeLongToString(e_ev[l].getHEIZWERT())));
																			eEvObject.setSgehalt(BasicFunktionBean.convertBigDecimalObject(e_ev[l].getSGEHALT()));
																			eEvObject.setKgehalt(BasicFunktionBean.convertBigDecimalObject(e_ev[l].getKGEHALT()));
																			eEvObject.setDatenhht(e_ev[l].getDATENHHT());
																			eEvObject.setEjahr(jahr);
																			eEvObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_ev[l].getAENDDAT()), "yyyyMMdd HH:mm"));

																			eEvNewIntkey = eEvBean.addEintrag(eEvObject, eAnlageNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);

																			if (e_ev[l].getE_emis_Relation() != null) {
																				e_emis = e_ev[l].getE_emis_Relation().getE_emis();
																				if (e_emis != null) {
																					for (int m = 0; m < e_emis.length; m++) {
																						eEmisNewIntkey = null;

																						if (e_emis[m] != null) {
																							//E_emis importieren
																							eEmisObject = new EEmisObject();
																							eEmisObject.setRefkata(e_emis[m].getREFKATA());
																							eEmisObject.setRefkey(eEvNewIntkey);
																							eEmisObject.setStoffnr(e_emis[m].getSTOFFNR());
																							eEmisObject.setAggrnr(e_emis[m].getAGGRNR());
																							eEmisObject.setKonz(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getKONZ()));
																							eEmisObject.setMstrom(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getMSTROM()));
																							eEmisObject.setGesamt(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getGESAMT()));

																							//leere BIOFRACHT als 0 übernehmen
																							String biofracht = e_emis[m].getBIOFRACHT();
																							if (BasicFunktionBean.isEmpty(biofracht)) {
																								biofracht = "0";
																							}
																							eEmisObject.setBiofracht(BasicFunktionBean.convertBigDecimalObject(biofracht));

																							eEmisObject.setErmartkm(e_emis[m].getERMARTKM());
																							eEmisObject.setPm01ant(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getPM01ANT()));
																							eEmisObject.setPm10ant(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getPM10ANT()));
																							eEmisObject.setPm25ant(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getPM25ANT()));
																							eEmisObject.setPm01ea(e_emis[m].getPM01EA());
																							eEmisObject.setPm10ea(e_emis[m].getPM10EA());
																							eEmisObject.setPm25ea(e_emis[m].getPM25EA());

																							if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_emis[m].getZUSTAND())) {
																								eEmisObject.setZustand("1");
																							}
																							else {
																								eEmisObject.setZustand(e_emis[m].getZUSTAND());
																							}

																							eEmisObject.setEfaktor(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getEFAKTOR()));
																							eEmisObject.setAbgrad(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getABGRAD()));
																							eEmisObject.setGeheim(e_emis[m].getGEHEIM());
																							eEmisObject.setGeheimb(e_emis[m].getGEHEIMB());
																							eEmisObject.setDatenhht(e_emis[m].getDATENHHT());
																							eEmisObject.setEjahr(jahr);
																							eEmisObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_emis[m].getAENDDAT()), "yyyyMMdd HH:mm"));

																							eEmisNewIntkey = eEmisBean.addEintrag(eEmisObject, eEvNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, calcEmis, sess);
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}

											if (e_anlage[j].getE_ghs_Relation() != null) {
												e_ghs = e_anlage[j].getE_ghs_Relation().getE_ghs();
												if (e_ghs != null) {
													for (int k = 0; k < e_ghs.length; k++) {
														eGhsNewIntkey = null;

														if (e_ghs[k] != null) {
															//E_ghs importieren
															eGhsObject = new EGhsObject();
															eGhsObject.setRefkata(e_ghs[k].getREFKATA());
															// A substance directly under the installation has no
															// part, so refan is not set.
															eGhsObject.setRefkey(eAnlageNewIntkey);
															eGhsObject.setStoffnr(e_ghs[k].getSTOFFNR());
															eGhsObject.setStoffbez(e_ghs[k].getSTOFFBEZ());
															eGhsObject.setVerwend(e_ghs[k].getVERWEND());
															eGhsObject.setHeizwert(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeLongToString(e_ghs[k].getHEIZWERT())));
															eGhsObject.setEinsatz(BasicFunktionBean.convertBigDecimalObject(e_ghs[k].getEINSATZ()));
															eGhsObject.setGeheim(e_ghs[k].getGEHEIM());
															eGhsObject.setGeheimb(e_ghs[k].getGEHEIMB());
															eGhsObject.setDatenhht(e_ghs[k].getDATENHHT());
															eGhsObject.setEjahr(jahr);
															eGhsObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_ghs[k].getAENDDAT()), "yyyyMMdd HH:mm"));

															eGhsNewIntkey = eGhsBean.addEintrag(eGhsObject, eAnlageNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);

															if (e_ghs[k].getE_brenn_Relation() != null) {
																e_brenn = e_ghs[k].getE_brenn_Relation().getE_brenn();
																if (e_brenn != null) {
																	//E_brenn importieren
																	eBrennNewIntkey = null;
																	eBrennObject = new EBrennObject();
																	eBrennObject.setRefkata(e_brenn.getREFKATA());
																	eBrennObject.setRefkey(eGhsNewIntkey);
																	eBrennObject.setStoffnr(e_ghs[k].getSTOFFNR());
																	eBrennObject.setPhase(e_brenn.getPHASE());
																	eBrennObject.setGhsGeheim(e_ghs[k].getGEHEIM());
																	eBrennObject.setGhsGeheimb(e_ghs[k].getGEHEIMB());
																	eBrennObject.setMenge(BasicFunktionBean.convertBigDecimalObject(e_brenn.getMENGE()));
																	eBrennObject.setHeizwert(BasicFunktionBean.convertBigDecimalObject(e_brenn.getHEIZWERT()));
																	eBrennObject.setDichte(BasicFunktionBean.convertBigDecimalObject(e_brenn.getDICHTE()));
																	eBrennObject.setGj(e_brenn.getGJ());
																	eBrennObject.setSgehalt(BasicFunktionBean.convertBigDecimalObject(e_brenn.getSGEHALT()));
																	eBrennObject.setKgehalt(BasicFunktionBean.convertBigDecimalObject(e_brenn.getKGEHALT()));
																	eBrennObject.setDatenhht(e_brenn.getDATENHHT());
																	eBrennObject.setEjahr(jahr);
																	eBrennObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_brenn.getAENDDAT()), "yyyyMMdd HH:mm"));

																	eBrennNewIntkey = eBrennBean.addEintrag(eBrennObject, eGhsNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, calcGhs, sess);
																}
															}

															if (e_ghs[k].getE_tier_Relation() != null) {
																e_tier = e_ghs[k].getE_tier_Relation().getE_tier();
																if (e_tier != null) {
																	//E_tier importieren
																	eTierNewIntkey = null;
																	von = null;
																	bis = null;
																	eTierObject = new ETierObject();
																	eTierObject.setRefkata(e_tier.getREFKATA());
																	eTierObject.setRefkey(eGhsNewIntkey);
																	eTierObject.setGhsGeheim(e_ghs[k].getGEHEIM());
																	eTierObject.setGhsGeheimb(e_ghs[k].getGEHEIMB());
																	eTierObject.setStoffnr(e_ghs[k].getSTOFFNR());
																	eTierObject.setTierzahl(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeLongToString(e_tier.getTIERZAHL())));
																	// As in the part branch above, VON and BIS are given
																	// as dd.MM. and completed with jahr before parsing
																	// as dd.MM.yyyy.
																	if (BasicFunktionBean.isNotEmpty(e_tier.getVON())) {
																		von = BasicFunktionBean.changeStringNull(e_tier.getVON()) + jahr;
																	}
																	eTierObject.setVon(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(von), "dd.MM.yyyy"));
																	if (BasicFunktionBean.isNotEmpty(e_tier.getBIS())) {
																		bis = BasicFunktionBean.changeStringNull(e_tier.getBIS()) + jahr;
																	}
																	eTierObject.setBis(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(bis), "dd.MM.yyyy"));
																	eTierObject.setMasse(BasicFunktionBean.convertBigDecimalObject(e_tier.getMASSE()));
																	eTierObject.setDatenhht(e_tier.getDATENHHT());
																	eTierObject.setEjahr(jahr);
																	eTierObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_tier.getAENDDAT()), "yyyyMMdd HH:mm"));

																	eTierNewIntkey = eTierBean.addEintrag(eTierObject, eGhsNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, calcGhs, sess);
																}
															}

															if (e_ghs[k].getE_ev_Relation() != null) {
																e_ev = e_ghs[k].getE_ev_Relation().getE_ev();
																if (e_ev != null) {
																	for (int l = 0; l < e_ev.length; l++) {
																		eEvNewIntkey = null;

																		if (e_ev[l] != null) {
																			//E_ev importieren
																			eEvObject = new EEvObject();
																			eEvObject.setRefkata(e_ev[l].getREFKATA());
																			// Under a substance that hangs directly off the
																			// installation there is no part. Only refkey and
																			// refghs are set, not refan.
																			eEvObject.setRefkey(eAnlageNewIntkey);

																			if (BasicFunktionBean.isNotEmpty(e_ev[l].getQUELLNR())) {
																				where = "quellnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_ev[l].getQUELLNR())) + "'";
																				where += " AND refkey=" + eBetrstNewIntkey;
																				where += " AND (refanl IS NULL OR refanl=" + eAnlageNewIntkey + ")";
																				valueLong = (Long)SQLBasicFunktionBean.findDBValue("intkey", "e_quelle", where, Hibernate.LONG, sess);

																				eEvObject.setRefque(valueLong);
																			}

																			eEvObject.setEbvnr(e_ev[l].getEBVNR());
																			eEvObject.setEbvart(e_ev[l].getEBVART());
																			eEvObject.setEbvbez(e_ev[l].getEBVBEZ());
																			eEvObject.setGdauer(BasicFunktionBean.convertBigDecimalObject(e_ev[l].getGDAUER()));
																			eEvObject.setAbgasvol(BasicFunktionBean.convertBigDecimalObject(e_ev[l].getABGASVOL()));
																			eEvObject.setFeuchte(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeLongToString(e_ev[l].getFEUCHTE())));
																			eEvObject.setTemp(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeIntegerToString(e_ev[l].getTEMP())));
																			eEvObject.setAgrnr1(e_ev[l].getAGRNR1());
																			eEvObject.setAgrnr2(e_ev[l].getAGRNR2());
																			eEvObject.setAgrnr3(e_ev[l].getAGRNR3());
																			eEvObject.setAgrz(e_ev[l].getAGRZ());

																			if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_ev[l].getISTGEN())) {
																				eEvObject.setIstgen("N");
																			}
																			else {
																				eEvObject.setIstgen(e_ev[l].getISTGEN());
																			}

																			eEvObject.setRefghs(eGhsNewIntkey);
																			eEvObject.setStoffnr(e_ev[l].getSTOFFNR());
																			eEvObject.setTmenge(BasicFunktionBean.convertBigDecimalObject(e_ev[l].getTMENGE()));
																			eEvObject.setNrbeart(e_ev[l].getNRBEART());
																			eEvObject.setNrbetyp(e_ev[l].getNRBETYP());

																			if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_ev[l].getZUSTAND())) {
																				eEvObject.setZustand("1");
																			}
																			else {
																				eEvObject.setZustand(e_ev[l].getZUSTAND());
																			}

																			eEvObject.setGeheim(e_ev[l].getGEHEIM());
																			eEvObject.setGeheimb(e_ev[l].getGEHEIMB());
																			eEvObject.setHeizwert(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeLongToString(e_ev[l].getHEIZWERT())));
																			eEvObject.setSgehalt(BasicFunktionBean.convertBigDecimalObject(e_ev[l].getSGEHALT()));
																			eEvObject.setKgehalt(BasicFunktionBean.convertBigDecimalObject(e_ev[l].getKGEHALT()));
																			eEvObject.setDatenhht(e_ev[l].getDATENHHT());
																			eEvObject.setEjahr(jahr);
																			eEvObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_ev[l].getAENDDAT()), "yyyyMMdd HH:mm"));

																			eEvNewIntkey = eEvBean.addEintrag(eEvObject, eAnlageNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);

																			if (e_ev[l].getE_emis_Relation() != null) {
																				e_emis = e_ev[l].getE_emis_Relation().getE_emis();
																				if (e_emis != null)  {
																					for (int m = 0; m < e_emis.length; m++) {
																						eEmisNewIntkey = null;

																						if (e_emis[m] != null) {
																							//E_emis importieren
																							eEmisObject = new EEmisObject();
																							eEmisObject.setRefkata(e_emis[m].getREFKATA());
																							eEmisObject.setRefkey(eEvNewIntkey);
																							eEmisObject.setStoffnr(e_emis[m].getSTOFFNR());
																							eEmisObject.setAggrnr(e_emis[m].getAGGRNR());
																							eEmisObject.setKonz(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getKONZ()));
																							eEmisObject.setMstrom(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getMSTROM()));
																							eEmisObject.setGesamt(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getGESAMT()));

																							//leere BIOFRACHT als 0 übernehmen
																							String biofracht = e_emis[m].getBIOFRACHT();
																							if (BasicFunktionBean.isEmpty(biofracht)) {
																								biofracht = "0";
																							}
																							eEmisObject.setBiofracht(BasicFunktionBean.convertBigDecimalObject(biofracht));

																							eEmisObject.setErmartkm(e_emis[m].getERMARTKM());
																							eEmisObject.setPm01ant(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getPM01ANT()));
																							eEmisObject.setPm10ant(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getPM10ANT()));
																							eEmisObject.setPm25ant(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getPM25ANT()));
																							eEmisObject.setPm01ea(e_emis[m].getPM01EA());
																							eEmisObject.setPm10ea(e_emis[m].getPM10EA());
																							eEmisObject.setPm25ea(e_emis[m].getPM25EA());

																							if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_emis[m].getZUSTAND())) {
																								eEmisObject.setZustand("1");
																							}
																							else {
																								eEmisObject.setZustand(e_emis[m].getZUSTAND());
																							}

																							eEmisObject.setEfaktor(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getEFAKTOR()));
																							eEmisObject.setAbgrad(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getABGRAD()));
																							eEmisObject.setGeheim(e_emis[m].getGEHEIM());
																							eEmisObject.setGeheimb(e_emis[m].getGEHEIMB());
																							eEmisObject.setDatenhht(e_emis[m].getDATENHHT());
																							eEmisObject.setEjahr(jahr);
																							eEmisObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_emis[m].getAENDDAT()), "yyyyMMdd HH:mm"));

																							eEmisNewIntkey = eEmisBean.addEintrag(eEmisObject, eEvNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, calcEmis, sess);
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}

											if (e_anlage[j].getE_ev_Relation() != null) {
												e_ev = e_anlage[j].getE_ev_Relation().getE_ev();
												if (e_ev != null) {
													for (int k = 0; k < e_ev.length; k++) {
														eEvNewIntkey = null;

														if (e_ev[k] != null) {
															//E_ev importieren
															eEvObject = new EEvObject();
															eEvObject.setRefkata(e_ev[k].getREFKATA());
															// An e_ev directly under the installation gets
															// neither refan nor refghs.
															eEvObject.setRefkey(eAnlageNewIntkey);

															if (BasicFunktionBean.isNotEmpty(e_ev[k].getQUELLNR())) {
																where = "quellnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_ev[k].getQUELLNR())) + "'";
																where += " AND refkey=" + eBetrstNewIntkey;
																where += " AND (refanl IS NULL OR refanl=" + eAnlageNewIntkey + ")";
																valueLong = (Long)SQLBasicFunktionBean.findDBValue("intkey", "e_quelle", where, Hibernate.LONG, sess);

																eEvObject.setRefque(valueLong);
															}

															eEvObject.setEbvnr(e_ev[k].getEBVNR());
															eEvObject.setEbvart(e_ev[k].getEBVART());
															eEvObject.setEbvbez(e_ev[k].getEBVBEZ());
															eEvObject.setGdauer(BasicFunktionBean.convertBigDecimalObject(e_ev[k].getGDAUER()));
															eEvObject.setAbgasvol(BasicFunktionBean.convertBigDecimalObject(e_ev[k].getABGASVOL()));
															eEvObject.setFeuchte(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeLongToString(e_ev[k].getFEUCHTE())));
															eEvObject.setTemp(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeIntegerToString(e_ev[k].getTEMP())));
															eEvObject.setAgrnr1(e_ev[k].getAGRNR1());
															eEvObject.setAgrnr2(e_ev[k].getAGRNR2());
															eEvObject.setAgrnr3(e_ev[k].getAGRNR3());
															eEvObject.setAgrz(e_ev[k].getAGRZ());

															if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_ev[k].getISTGEN())) {
																eEvObject.setIstgen("N");
															}
															else {
																eEvObject.setIstgen(e_ev[k].getISTGEN());
															}

															eEvObject.setRefghs(null);
															eEvObject.setStoffnr(e_ev[k].getSTOFFNR());
															eEvObject.setTmenge(BasicFunktionBean.convertBigDecimalObject(e_ev[k].getTMENGE()));
															eEvObject.setNrbeart(e_ev[k].getNRBEART());
															eEvObject.setNrbetyp(e_ev[k].getNRBETYP());

															if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_ev[k].getZUSTAND())) {
																eEvObject.setZustand("1");
															}
															else {
																eEvObject.setZustand(e_ev[k].getZUSTAND());
															}

															eEvObject.setGeheim(e_ev[k].getGEHEIM());
															eEvObject.setGeheimb(e_ev[k].getGEHEIMB());
															eEvObject.setHeizwert(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeLongToString(e_ev[k].getHEIZWERT())));
															eEvObject.setSgehalt(BasicFunktionBean.convertBigDecimalObject(e_ev[k].getSGEHALT()));
															eEvObject.setKgehalt(BasicFunktionBean.convertBigDecimalObject(e_ev[k].getKGEHALT()));
															eEvObject.setDatenhht(e_ev[k].getDATENHHT());
															eEvObject.setEjahr(jahr);
															eEvObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_ev[k].getAENDDAT()), "yyyyMMdd HH:mm"));

															eEvNewIntkey = eEvBean.addEintrag(eEvObject, eAnlageNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);

															if (e_ev[k].getE_emis_Relation() != null) {
																e_emis = e_ev[k].getE_emis_Relation().getE_emis();
																if (e_emis != null) {
																	for (int l = 0; l < e_emis.length; l++) {
																		eEmisNewIntkey = null;

																		if (e_emis[l] != null) {
																			//E_emis importieren
																			eEmisObject = new EEmisObject();
																			eEmisObject.setRefkata(e_emis[l].getREFKATA());
																			eEmisObject.setRefkey(eEvNewIntkey);
																			eEmisObject.setStoffnr(e_emis[l].getSTOFFNR());
																			eEmisObject.setAggrnr(e_emis[l].getAGGRNR());
																			eEmisObject.setKonz(BasicFunktionBean.convertBigDecimalObject(e_emis[l].getKONZ()));
																			eEmisObject.setMstrom(BasicFunktionBean.convertBigDecimalObject(e_emis[l].getMSTROM()));
																			eEmisObject.setGesamt(BasicFunktionBean.convertBigDecimalObject(e_emis[l].getGESAMT()));

																			//leere BIOFRACHT als 0 übernehmen
																			String biofracht = e_emis[l].getBIOFRACHT();
																			if (BasicFunktionBean.isEmpty(biofracht)) {
																				biofracht = "0";
																			}
																			eEmisObject.setBiofracht(BasicFunktionBean.convertBigDecimalObject(biofracht));

																			eEmisObject.setErmartkm(e_emis[l].getERMARTKM());
																			eEmisObject.setPm01ant(BasicFunktionBean.convertBigDecimalObject(e_emis[l].getPM01ANT()));
																			eEmisObject.setPm10ant(BasicFunktionBean.convertBigDecimalObject(e_emis[l].getPM10ANT()));
																			eEmisObject.setPm25ant(BasicFunktionBean.convertBigDecimalObject(e_emis[l].getPM25ANT()));
																			eEmisObject.setPm01ea(e_emis[l].getPM01EA());
																			eEmisObject.setPm10ea(e_emis[l].getPM10EA());
																			eEmisObject.setPm25ea(e_emis[l].getPM25EA());

																			if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_emis[l].getZUSTAND())) {
																				eEmisObject.setZustand("1");
																			}
																			else {
																				eEmisObject.setZustand(e_emis[l].getZUSTAND());
																			}

																			eEmisObject.setEfaktor(BasicFunktionBean.convertBigDecimalObject(e_emis[l].getEFAKTOR()));
																			eEmisObject.setAbgrad(BasicFunktionBean.convertBigDecimalObject(e_emis[l].getABGRAD()));
																			eEmisObject.setGeheim(e_emis[l].getGEHEIM());
																			eEmisObject.setGeheimb(e_emis[l].getGEHEIMB());
																			eEmisObject.setDatenhht(e_emis[l].getDATENHHT());
																			eEmisObject.setEjahr(jahr);
																			eEmisObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_emis[l].getAENDDAT()), "yyyyMMdd HH:mm"));

																			eEmisNewIntkey = eEmisBean.addEintrag(eEmisObject, eEvNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, calcEmis, sess);
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}

							// Counted once per e_betrst; child failures abort the call instead.
							xmlStatusObject.setCountEBetrstCorrect(xmlStatusObject.getCountEBetrstCorrect() + 1);
						}
						else {
							// Reached when updateOnly excluded the record.
							xmlStatusObject.setCountEBetrstError(xmlStatusObject.getCountEBetrstError() + 1);
						}
					}
					else {
						//Berechtigung nicht OK
						xmlStatusObject.setCountEBetrstError(xmlStatusObject.getCountEBetrstError() + 1);
					}
				}
			}
		}
		catch (HibernateException ex) {
			// HibernateException must be caught before Exception because it is a subclass of it.
			// Both are logged and rethrown unchanged, so writes already made in the session are
			// not undone here.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		catch (Exception ex) {
			// Any other failure is logged here and rethrown. This includes a ClassCastException
			// from an obj that does not match modul.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		// null unless a top-level record was actually written.
		log.debug("Rückgabeparameter <- " + intkey);

		return intkey;
	}
}
