/*
 * Reads and writes rows of the p_taet table, each tied to a header record through refkey, and
 * keeps the dependent secrecy codes, calculation rows and header status in step. Each public
 * operation comes in two forms. A wrapper opens its own Hibernate session and transaction,
 * delegates to the overload that takes a Session, then commits or rolls back and closes the
 * session. The session overload does the work, so callers can join several steps in one
 * transaction. Writes honour per-group rights from a RechteBean unless checkRechte is false, and
 * adds and saves also update the header through PBetriebBean. The check methods run criteria from
 * ZPruefBean against the rows of one header and accumulate errors, warnings and report text in a
 * PruefObject.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PBerechObject;
import de.renrorel.bube.object.PFreisObject;
import de.renrorel.bube.object.PTaetObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.SAnObject;
import de.renrorel.bube.object.SAnlObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Declares only static fields; every helper bean a method needs (ZGeheimkBean, PBetriebBean,
 * PBerechBean and others) is created locally per call rather than held by the instance.
 */
public class PTaetBean extends AbstractBean<PTaetObject, Long> implements Serializable {
	private static final long serialVersionUID = 3512119929322652978L;
	/**
	 * Two loggers are kept apart. log takes method tracing and general errors. database is looked
	 * up by the plain name "database" rather than by class, and takes transaction begin, end and
	 * rollback messages and Hibernate failures, so its output can be configured separately.
	 */
	private static final Logger log = Logger.getLogger(PTaetBean.class);
	private static final Logger database = Logger.getLogger("database");
	
    /**
     * Passed as the module name to ZPruefBean.modulKriterien in pruefeEintraege, which selects the
     * criteria run against this table.
     */
    public static final String DATATABLE = "p_taet";
    /**
     * Prefix of the rights keys queried in RechteBean. The suffixes "_weiss", "_blau" and "_gruen"
     * name three field groups whose write rights are checked separately in addEintrag and
     * saveEintrag.
     */
    private static final String ROLEOBJECTNAME = "p_taet";
    
    /**
	 * Methode lädt Daten aus Tabelle 'p_taet'
	 * @param intkey Schlüssel
	 * @param refkey Referenzschlüssel
	 * @return PTaetObject Betriebszeile
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */

	public PTaetObject loadEintrag(Long intkey, Long refkey) throws ParameterException, HibernateException, Exception {
		
		// Both keys are checked before any session is opened. Null or negative values raise
		// ParameterException, while zero passes the check.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "+intkey);
		log.debug("Methodenparameter -> refkey: "+refkey);
		
		// Parameter prüfen
		
		if (intkey == null || intkey < 0 || refkey == null || refkey < 0) {	
			log.warn("Methodenparameter intkey ("+intkey+") oder refkey ("+refkey+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+") oder refkey ("+refkey+") nicht korrekt");
		}
		
		// Both are declared outside the try blocks so the rollback and finally code can still
		// reach them. sess stays null if getSession fails, which is why rollback and close test it
		// for null.
		Session sess = null; 
		Transaction trx = null; 
		
		// Daten aus Tabelle 'p_taet' mit intkey laden
		
		PTaetObject item = null;	// Methodenrückgabeparameter
		
		// Datenbanktransaktion beginnen
		
		try {
			
			database.info("Beginn der Datenbank-Transaktion");
			
			// Hibernate 
			
			sess = HibernateSessionFactory.getSession();
			
			// Opening the session and starting the transaction sit in their own try. A failure
			// here is logged and rethrown without entering the rollback and close logic of the
			// following block. The Transaction handle is kept for the configuration in which
			// commit and rollback go through trx rather than sess.getTransaction().
			trx=sess.beginTransaction();
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
			
		} catch (Exception e) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		// The work runs in the session overload with this session, so the row lookup and the
		// code-list load share one transaction. Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION
		// decides whether commit and rollback use the session's current transaction or the handle
		// from beginTransaction.
		try {
			
			item = this.loadEintrag(intkey, refkey, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
			else trx.commit();
			
			database.info("Ende der Datenbank-Transaktion");
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			
			// Rollback is attempted before the original exception is rethrown. If the rollback
			// itself throws, that exception is rethrown instead, and the original failure survives
			// only in the log line written just above.
			try {
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
				
			} catch (Exception e1) {
				
				database.error("Rollbackfehler ("+e1+")");
				throw e1;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
			
		} catch (Exception e) {
			
			// Non-Hibernate failures go through the same path: they are logged to the database
			// logger, rolled back, then rethrown unchanged. This includes the ApplicationException
			// raised when no row matches both keys.
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			
			try {
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
				
			} catch (Exception e1) {
				
				database.error("Rollbackfehler ("+e1+")");
				throw e1;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
			
		} finally {
			
			// The session is closed on every path out of the second try. By Java finally
			// semantics, an exception thrown by close here replaces any exception already on its
			// way out of the method.
			if (sess != null) {
				
				try {
					
					sess.close();
					
				} catch (Exception e) {
					
					database.error("Session konnte nicht geschlossen werden ("+e+")");			
					throw e;
				}
			}
		}
		
		// item is not null on this path, because the session overload throws ApplicationException
		// when no row matches both keys.
		log.debug("Rückgabeparameter <- "+item);
		
		return item;
	}
	
	/**
	 * Methode speichert Daten in Tabelle 'p_taet'
	 * @param item PTaetObject mit Daten
	 * @param refkey Referenzschlüssel
	 * @param userObject User
	 * @param rechteBean RechteBean
	 * @param checkRechte Rechte prüfen
	 * @param saveDisableFields true: disablede Felder mitspeichern, false: disablede Felder NICHT mitspeichern
	 * @throws ParameterException Parameterfehler
	 * @throws ApplicationException Programmfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */

	public void saveEintrag(PTaetObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) throws ParameterException, ApplicationException, HibernateException, Exception {
		
		// The item's own intkey is not part of this check. It is validated only inside the session
		// overload, when the stored row is loaded with it. All other references must be non-null
		// and refkey non-negative.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> rechteBean: "+rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
		
		// Parameter prüfen
		
		if (item == null || refkey == null || refkey < 0 || userObject == null || rechteBean == null) {	
			log.warn("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
		}
		
		Session sess = null; 
		Transaction trx = null; 
		
		// Daten in Tabelle 'p_taet' speichern
		
		// Datenbanktransaktion beginnen
		
		try {
			
			database.info("Beginn der Datenbank-Transaktion");
			
			// Hibernate 
			
			sess = HibernateSessionFactory.getSession();
			
			trx=sess.beginTransaction();
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
			
		} catch (Exception e) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		try {
			
			// Everything the session overload changes is committed together here or rolled back
			// together by the catch blocks below. That covers the row update, removed calculation
			// rows, secrecy codes and header updates.
			this.saveEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
			else trx.commit();
			
			database.info("Ende der Datenbank-Transaktion");
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			
			try {
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
				
			} catch (Exception e1) {
				
				database.error("Rollbackfehler ("+e1+")");
				throw e1;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
			
		} catch (Exception e) {
			
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			
			try {
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
				
			} catch (Exception e1) {
				
				database.error("Rollbackfehler ("+e1+")");
				throw e1;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
			
		} finally {
			
			if (sess != null) {
				
				try {
					
					sess.close();
					
				} catch (Exception e) {
					
					database.error("Session konnte nicht geschlossen werden ("+e+")");			
					throw e;
				}
			}
		}
		
		log.debug("Methodenende");
		
		return;
	}
	
	/**
	 * Methode fügt Daten in Tabelle 'p_taet' an
	 * @param item PTaetObject mit Daten
	 * @param refkey Referenzschlüssel
	 * @param userObject User
	 * @param rechteBean RechteBean
	 * @param checkRechte Rechte prüfen
	 * @param saveDisableFields true: disablede Felder mitspeichern, false: disablede Felder NICHT mitspeichern
	 * @return intkey Schlüssel neuer Datensatz in Tabelle 'p_taet'
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */

	public Long addEintrag(PTaetObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
		
		// Uses the same transaction frame as saveEintrag, but hands back the key generated for the
		// new row.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> rechteBean: "+rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
		
		// Parameter prüfen
		
		if (item == null || refkey == null || refkey < 0 || userObject == null || rechteBean == null) {	
			log.warn("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
		}
		
		Session sess = null; 
		Transaction trx = null; 
		
		// Daten in Tabelle 'p_taet' speichern
		
		Long intkey = null;		// Methodenrückgabeparameter
		
		// Datenbanktransaktion beginnen
		
		try {
			
			database.info("Beginn der Datenbank-Transaktion");
			
			// Hibernate 
			
			sess = HibernateSessionFactory.getSession();
			
			trx=sess.beginTransaction();
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
			
		} catch (Exception e) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		try {
			
			// intkey is assigned before the commit, from the identifier Hibernate gave the new
			// object on save. If the commit then fails, the exception propagates and the key is
			// never returned.
			intkey = this.addEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
			else trx.commit();
			
			database.info("Ende der Datenbank-Transaktion");
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			
			try {
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
				
			} catch (Exception e1) {
				
				database.error("Rollbackfehler ("+e1+")");
				throw e1;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
			
		} catch (Exception e) {
			
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			
			try {
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
				
			} catch (Exception e1) {
				
				database.error("Rollbackfehler ("+e1+")");
				throw e1;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
			
		} finally {
			
			if (sess != null) {
				
				try {
					
					sess.close();
					
				} catch (Exception e) {
					
					database.error("Session konnte nicht geschlossen werden ("+e+")");			
					throw e;
				}
			}
		}
		
		log.debug("Rückgabeparameter <- "+intkey);
		
		return intkey;
	}
	
	/**
	 * Methode löscht Daten aus Tabelle 'p_taet'
	 * @param intkey Schlüssel
	 * @param refkey Referenzschlüssel
	 * @param userObject User
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */

	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject) throws ParameterException, HibernateException, Exception {
		
		// userObject is not part of the parameter check. It is only passed on to the header status
		// reset inside the session overload.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey "+intkey);
		log.debug("Methodenparameter -> refkey: "+refkey);
		
		// Parameter prüfen
		
		if (intkey == null || intkey < 0 || refkey == null || refkey < 0) {	
			log.warn("Methodenparameter intkey ("+intkey+") oder refkey ("+refkey+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+") oder refkey ("+refkey+") nicht korrekt");
		}
		
		Session sess = null; 
		Transaction trx = null; 
		
		// Daten aus Tabelle 'p_taet' mit intkey löschen
		
		// Datenbanktransaktion beginnen
		
		try {
			
			database.info("Beginn der Datenbank-Transaktion");
			
			// Hibernate 
			
			sess = HibernateSessionFactory.getSession();
			
			trx=sess.beginTransaction();
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
			
		} catch (Exception e) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		try {
			
			// Secrecy codes, calculation rows and the p_taet row are all deleted inside this one
			// transaction. An exception that reaches this method rolls back the deletions made so
			// far.
			this.deleteEintrag(intkey, refkey, userObject,sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
			else trx.commit();
			
			database.info("Ende der Datenbank-Transaktion");
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			
			try {
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
				
			} catch (Exception e1) {
				
				database.error("Rollbackfehler ("+e1+")");
				throw e1;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
			
		} catch (Exception e) {
			
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			
			try {
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
				
			} catch (Exception e1) {
				
				database.error("Rollbackfehler ("+e1+")");
				throw e1;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
			
		} finally {
			
			if (sess != null) {
				
				try {
					
					sess.close();
					
				} catch (Exception e) {
					
					database.error("Session konnte nicht geschlossen werden ("+e+")");			
					throw e;
				}
			}
		}
		
		log.debug("Methodenende");
		
		return;
	}
	
	/**
	 * Methode lädt Daten aus Tabelle 'p_taet'
	 * @param refkey Referenzschlüssel
	 * @return PTaetObject[] Betriebszeile
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */

	public PTaetObject[] loadEintraege(Long refkey) throws ParameterException, HibernateException, Exception {
		
		// Rows are read inside a transaction even though nothing is written, so reads go through
		// the same commit and rollback frame as the write methods.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: "+refkey);
		
		// Parameter prüfen
		
		if (refkey == null || refkey < 0) {	
			log.warn("Methodenparameter refkey ("+refkey+") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey ("+refkey+") nicht korrekt");
		}
		
		Session sess = null; 
		Transaction trx = null; 
		
		// Daten aus Tabelle 'p_taet' mit refkey laden
		
		PTaetObject[] list = null;	// Methodenrückgabeparameter
		
		// Datenbanktransaktion beginnen
		
		try {
			
			database.info("Beginn der Datenbank-Transaktion");
			
			// Hibernate 
			
			sess = HibernateSessionFactory.getSession();
			
			trx=sess.beginTransaction();
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
			
		} catch (Exception e) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		try {
			
			list = this.loadEintraege(refkey, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
			else trx.commit();
			
			database.info("Ende der Datenbank-Transaktion");
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			
			try {
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
				
			} catch (Exception e1) {
				
				database.error("Rollbackfehler ("+e1+")");
				throw e1;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
			
		} catch (Exception e) {
			
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			
			try {
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
				
			} catch (Exception e1) {
				
				database.error("Rollbackfehler ("+e1+")");
				throw e1;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
			
		} finally {
			
			if (sess != null) {
				
				try {
					
					sess.close();
					
				} catch (Exception e) {
					
					database.error("Session konnte nicht geschlossen werden ("+e+")");			
					throw e;
				}
			}
		}
		
		log.debug("Rückgabeparameter <- "+list);
		
		// The array holds the rows under refkey, with each row's secrecy code list already
		// attached by the session overload.
		return list;
	}
	
	/**
	 * Methode löscht Daten aus Tabelle 'p_taet'
	 * @param intkeys Schlüssel
	 * @param refkey Referenzschlüssel
	 * @param userObject User
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */

	public void deleteEintraege(Long[] intkeys, Long refkey, UserObject userObject) throws ParameterException, HibernateException, Exception {
		
		// The array must be non-null, but its elements are not checked here. Null and non-positive
		// keys are skipped later by the session overload.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys "+intkeys);
		log.debug("Methodenparameter -> refkey: "+refkey);
		
		// Parameter prüfen
		
		if (intkeys == null || refkey == null || refkey < 0) {	
			log.warn("Methodenparameter intkeys ("+intkeys+") oder refkey ("+refkey+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("+intkeys+") oder refkey ("+refkey+") nicht korrekt");
		}
		
		Session sess = null; 
		Transaction trx = null; 
		
		// Daten aus Tabelle 'p_taet' mit intkey löschen
		
		// Datenbanktransaktion beginnen
		
		try {
			
			database.info("Beginn der Datenbank-Transaktion");
			
			// Hibernate 
			
			sess = HibernateSessionFactory.getSession();
			
			trx=sess.beginTransaction();
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
			
		} catch (Exception e) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		try {
			
			// All keys are deleted in one transaction. If one deletion fails, the commit is
			// skipped and the deletions already made for earlier keys of the batch are rolled back
			// with it.
			this.deleteEintraege(intkeys, refkey, userObject, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
			else trx.commit();
			
			database.info("Ende der Datenbank-Transaktion");
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			
			try {
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
				
			} catch (Exception e1) {
				
				database.error("Rollbackfehler ("+e1+")");
				throw e1;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
			
		} catch (Exception e) {
			
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			
			try {
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
				
			} catch (Exception e1) {
				
				database.error("Rollbackfehler ("+e1+")");
				throw e1;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
			
		} finally {
			
			if (sess != null) {
				
				try {
					
					sess.close();
					
				} catch (Exception e) {
					
					database.error("Session konnte nicht geschlossen werden ("+e+")");			
					throw e;
				}
			}
		}
		
		log.debug("Methodenende");
		
		return;
	}
	
	/**
	 * Methode fügt Daten in Tabelle 'p_taet' an vorhandene Datensätze in Tabelle 's_arb' an
	 * @param sArbIntkey Schlüssel Kopfdatensatz
	 * @param refkey Referenzschlüssel
	 * @param userObject User
	 * @param rechteBean RechteBean
	 * @param checkRechte Rechte prüfen
	 * @param saveDisableFields true: disablede Felder mitspeichern, false: disablede Felder NICHT mitspeichern
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */

	public void addSArbEintraege(Long sArbIntkey, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
		
		// sArbIntkey names the s_arb record whose s_anl and s_an entries are merged. refkey is the
		// header that the created or updated p_taet rows belong to.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> sArbIntkey "+sArbIntkey);
		log.debug("Methodenparameter -> refkey "+refkey);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> rechteBean: "+rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
		
		// Parameter prüfen
		
		if (sArbIntkey == null || sArbIntkey < 0 || refkey == null || refkey < 0 || userObject == null || rechteBean == null) {	
			log.warn("Methodenparameter sArbIntkey ("+sArbIntkey+"), refkey ("+refkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter sArbIntkey ("+sArbIntkey+"), refkey ("+refkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
		}
		
		Session sess = null; 
		Transaction trx = null; 
		
		// Daten in Tabelle 'p_taet' an vorhandene Datensätze in Tabelle 's_arb' anfügen
		
		// Datenbanktransaktion beginnen
		
		try {
			
			database.info("Beginn der Datenbank-Transaktion");
			
			// Hibernate 
			
			sess = HibernateSessionFactory.getSession();
			
			trx=sess.beginTransaction();
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
			
		} catch (Exception e) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		try {
			
			// Every row added or updated while walking the s_anl and s_an entries shares this
			// transaction, so a failure part way leaves none of them stored.
			this.addSArbEintraege(sArbIntkey, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
			else trx.commit();
			
			database.info("Ende der Datenbank-Transaktion");
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			
			try {
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
				
			} catch (Exception e1) {
				
				database.error("Rollbackfehler ("+e1+")");
				throw e1;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
			
		} catch (Exception e) {
			
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			
			try {
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
				
			} catch (Exception e1) {
				
				database.error("Rollbackfehler ("+e1+")");
				throw e1;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
			
		} finally {
			
			if (sess != null) {
				
				try {
					
					sess.close();
					
				} catch (Exception e) {
					
					database.error("Session konnte nicht geschlossen werden ("+e+")");			
					throw e;
				}
			}
		}
		
		log.debug("Methodenende");
		
		return;
	}

	/**
	 * Methode kopiert vorhandene Datensätze in Tabelle 'p_taet'
	 * @param intkeys Schlüssel
	 * @param refkey Referenzschlüssel alter Kopfdatensatz
	 * @param newRefkey Referenzschlüssel neuer Kopfdatensatz
	 * @param newJahr Jahr
	 * @param userObject User
	 * @param rechteBean RechteBean
	 * @param checkRechte Rechte prüfen
	 * @param saveDisableFields true: disablede Felder mitspeichern, false: disablede Felder NICHT mitspeichern
	 * @param setUnique Unique-Prüfkriterium setzen (true) oder nicht setzen (false)
	 * @param isCopyYear Kopie der Betriebsdaten in ein anderes Berichtsjahr
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */

	public void copyEintraege(Long[] intkeys, Long refkey, Long newRefkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setUnique, boolean isCopyYear) throws ParameterException, HibernateException, Exception {
		
		// intkeys are rows under refkey, and the copies are attached to newRefkey. newJahr may be
		// null or empty, in which case each copy keeps its source year.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys "+intkeys);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> newRefkey: "+newRefkey);
		log.debug("Methodenparameter -> newJahr: "+newJahr);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> rechteBean: "+rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
		log.debug("Methodenparameter -> setUnique: "+setUnique);
		log.debug("Methodenparameter -> isCopyYear: "+isCopyYear);
		
		// Parameter prüfen
		
		if (intkeys == null || refkey == null || refkey < 0 || newRefkey == null || newRefkey < 0 || userObject == null || rechteBean == null) {	
			log.warn("Methodenparameter intkeys ("+intkeys+"), refkey ("+refkey+"), newRefkey ("+newRefkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("+intkeys+"), refkey ("+refkey+"), newRefkey ("+newRefkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
		}
		
		Session sess = null; 
		Transaction trx = null; 
		
		// Daten in Tabelle 'p_taet' kopieren
		
		// Datenbanktransaktion beginnen
		
		try {
			
			database.info("Beginn der Datenbank-Transaktion");
			
			// Hibernate 
			
			sess = HibernateSessionFactory.getSession();
			
			trx=sess.beginTransaction();
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
			
		} catch (Exception e) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		try {
			
			// All copies of the batch are committed together, so a failure while copying any key
			// discards the copies made for earlier keys.
			this.copyEintraege(intkeys, refkey, newRefkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, setUnique, isCopyYear, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
			else trx.commit();
			
			database.info("Ende der Datenbank-Transaktion");
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			
			try {
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
				
			} catch (Exception e1) {
				
				database.error("Rollbackfehler ("+e1+")");
				throw e1;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
			
		} catch (Exception e) {
			
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			
			try {
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
				
			} catch (Exception e1) {
				
				database.error("Rollbackfehler ("+e1+")");
				throw e1;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
			
		} finally {
			
			if (sess != null) {
				
				try {
					
					sess.close();
					
				} catch (Exception e) {
					
					database.error("Session konnte nicht geschlossen werden ("+e+")");			
					throw e;
				}
			}
		}
		
		log.debug("Methodenende");
		
		return;
	}
	
	/**
	 * Methode lädt Daten aus Tabelle 'p_taet'
	 * @param intkey Schlüssel
	 * @param refkey Referenzschlüssel
	 * @param sess Session
	 * @return PTaetObject Betriebszeile
	 * @throws ParameterException Parameterfehler
	 * @throws ApplicationException Programmfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */

	public PTaetObject loadEintrag(Long intkey, Long refkey, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
		// Both the id and refkey filter the query, so a row that exists but belongs to another
		// header is treated exactly like a missing row.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "+intkey);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> sess: "+sess);
		
		// Parameter prüfen
		
		if (intkey == null || intkey < 0 || refkey == null || refkey < 0 || sess == null) {	
			log.warn("Methodenparameter intkey ("+intkey+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
		}
		
		// Klassenobjekte deklarieren
		
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();	// ZGeheimkBean
		
		// Klassenvariablen deklarieren
	
		Criteria criteria = null;		// Criteria
		
		// Daten aus Tabelle 'p_taet' mit intkey laden
		
		PTaetObject item = null;	// Methodenrückgabeparameter
		String[] sGeheimk = null;	// String-Array Geheimhaltungscodes
		
		try {
			
			log.debug("Daten aus Tabelle 'p_taet' mit intkey "+intkey+" werden geladen");
			
			// PTaetObject mit intkey laden
			
			criteria = sess.createCriteria(PTaetObject.class);
			
			criteria.add(Restrictions.eq("refkey", refkey));
			// idEq combined with the refkey restriction can match at most one row, which is why
			// uniqueResult is used; it yields null when nothing matches.
			criteria.add(Restrictions.idEq(intkey));
			
			item = (PTaetObject)criteria.uniqueResult();	// Daten übertragen
			
			// A missing match raises ApplicationException instead of returning null. Callers such
			// as saveEintrag, deleteEintrag and setGeheimk therefore fail with an exception when
			// the row is absent or under a different header.
			if (item == null || !item.getIntkey().equals(intkey)) {
				
				log.warn("Keine Daten in Tabelle 'p_taet' zur intkey "+intkey+" vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle 'p_taet' zur intkey "+intkey+" vorhanden");
			}
			
			log.debug("Daten aus Tabelle 'p_taet' mit intkey "+intkey+" erfolgreich geladen");
			
			// Zusatzdaten laden
			
			if (item != null) {
				
				// ZGeheimkBean
			
				sGeheimk = zgeheimkBean.loadListe("p_taet", intkey, sess);	
				// Secrecy codes are kept in a separate table addressed by the table name "p_taet"
				// and the row's intkey. Here they are attached to the loaded object, so callers
				// read them through SGeheimk.
				item.setSGeheimk(sGeheimk);
				
			}
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
			
		} catch (Exception e) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		log.debug("Rückgabeparameter <- "+item);
		
		return item;
	}
	
	/**
	 * Methode speichert Daten in Tabelle 'p_taet'
	 * @param item PTaetObject mit Daten
	 * @param refkey Referenzschlüssel
	 * @param userObject User
	 * @param rechteBean RechteBean
	 * @param checkRechte Rechte prüfen
	 * @param saveDisableFields true: disablede Felder mitspeichern, false: disablede Felder NICHT mitspeichern
	 * @param sess Session
	 * @throws ParameterException Parameterfehler
	 * @throws ApplicationException Programmfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */

	public void saveEintrag(PTaetObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
		// Copies permitted fields from item onto the stored row and updates that stored object,
		// not item. item only has to supply its intkey and the new values. Its intkey is validated
		// here by the load, which throws if the row is missing or belongs to another header.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> rechteBean: "+rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
		log.debug("Methodenparameter -> sess: "+sess);
		
		// Parameter prüfen
		
		if (item == null || refkey == null || refkey < 0 || userObject == null || rechteBean == null || sess == null) {	
			log.warn("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
		}
		
		// Klassenobjekte deklarieren
		
		PBetriebBean pBetriebBean = new PBetriebBean();	// PBetriebBean
		
		// Klassenvariablen deklarieren
		
		PTaetObject itemValue = null;	// PTaetObject zum Kopieren der Daten
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();	// ZGeheimkBean
		PBerechBean pBerechBean = new PBerechBean();
		PBerechObject[] pBerechObjects;
		PFreisBean pFreisBean = new PFreisBean();
		// Set when nrprtr changes. The p_berech rows of this p_taet row, together with their
		// p_freis rows, are then removed after the update.
		boolean deleteBerechnungen = false;	// Berechnungen löschen, wenn sich nrprtr geändert hat
		
		// One timestamp is taken up front. When the system date applies, this single value goes to
		// the row's aenddat and to the header's last-change date, so the two match.
		Date datum = new Date();		// Änderungsdatum
		
		// Daten in Tabelle 'p_taet' speichern
		
		try {
			
			log.info("Daten in Tabelle 'p_taet' mit intkey "+item.getIntkey()+" werden gespeichert");
			
			// PTaetObject mit intkey laden
			
			itemValue = this.loadEintrag(item.getIntkey(), refkey, sess);
			
			if (itemValue == null) {
				
				log.warn("Daten in Tabelle 'p_taet' mit intkey "+item.getIntkey()+" nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'p_taet' mit intkey "+item.getIntkey()+" nicht oder nicht mehr vorhanden");
			}
			
			// Daten kopieren
			
			String geheim = (item.getSGeheimk() == null ? "N" : "J");	// Geheim
			// Together with geheim, this flag is derived from whether item carries a code array. A
			// non-null SGeheimk gives geheim "J" and geheimk "N"; a null one gives geheim "N" and
			// geheimk "J". These derived values, not item's own geheim and geheimk fields, are
			// compared and stored below.
			String geheimk = (item.getSGeheimk() != null ? "N" : "J"); // Geheimk
			// The stored code list is read before anything is written, so the comparison compares
			// the old codes with item's new array.
			String[] sgeheimk = zgeheimkBean.loadListe("p_taet", item.getIntkey(), sess);
			
			// Becomes true when any secrecy attribute differs from the stored row: geheim,
			// geheimk, geheimd or the code list. Only then is the header's check status reset at
			// the end.
			boolean resetPruefstatusG = false; // Prüfstatus zurücksetzen
			
			// Prüfstatus zurücksetzen, wenn sich Geheimhaltungsangaben geändert haben
			
			if (CommonUtils.isNotEqual(itemValue.getGeheim(), geheim) || 
					CommonUtils.isNotEqual(itemValue.getGeheimk(), geheimk) || 
					CommonUtils.isNotEqual(itemValue.getGeheimd(), item.getGeheimd()) || 
					CommonUtils.isNotEqualList(sgeheimk, item.getSGeheimk())) {
				
				resetPruefstatusG = true;
				
			}
			
			// refkat, and jahr further down, are overwritten only when saveDisableFields is true.
			// Otherwise the stored values stay, even if item holds different ones.
			if (saveDisableFields) itemValue.setRefkat(item.getRefkat());
			
			// With checkRechte false, all three field groups are written. With it true, each group
			// is written only when RechteBean reports "RW" for its page key, here "p_taet_weiss",
			// which guards nrprtr, htprtr and nrivu.
			if (checkRechte == false || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME + "_weiss", false, null))) {
				// Worked cases for deleteBerechnungen. Old "A" and new "B" give true. Old "A" and
				// new null take the else branch, where "A".equals(null) is false, so the result is
				// true. Both null give false, and equal values give false. The flag is only
				// evaluated when this group may be written.
				if (item.getNrprtr() != null) {
					deleteBerechnungen = !(item.getNrprtr().equals(itemValue.getNrprtr()));
				} else {
					if (itemValue.getNrprtr() != null) {
						deleteBerechnungen = !(itemValue.getNrprtr().equals(item.getNrprtr()));
					}
				}
				itemValue.setNrprtr(item.getNrprtr());
				itemValue.setHtprtr(item.getHtprtr());
				itemValue.setNrivu(item.getNrivu());
			}
			
			// The "_blau" group covers geheim, geheimk and geheimd. The code list is written later
			// under the same right, so the flags and the codes change together or not at all.
			if (checkRechte == false || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME + "_blau", false, null))) {
				itemValue.setGeheim(geheim);
				itemValue.setGeheimk(geheimk);
				itemValue.setGeheimd(item.getGeheimd());
			}
			
			// The "_gruen" group covers only bgeheimb.
			if (checkRechte == false || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME + "_gruen", false, null))) {
				itemValue.setBgeheimb(item.getBgeheimb());
			}
			
			if (saveDisableFields) itemValue.setJahr(item.getJahr());
			
			// item's aenddat is kept only when Constants.CONFIG_SETSYSTEMAENDDAT is false and item
			// actually has one. In every other case the timestamp taken at the start is stored.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(datum);
			}
			
			// Update
			
			(sess).update(itemValue);
			
			// Berechnungen löschen
			
			if (deleteBerechnungen) {
				
				// Calculation rows are loaded by this p_taet row's intkey. For each one, its
				// p_freis rows are removed first and then the p_berech row itself, so no p_freis
				// row is left pointing at a removed p_berech row.
				pBerechObjects = pBerechBean.loadEintraege(item.getIntkey(), sess);
				
				for (PBerechObject pBerechObject : pBerechObjects) {
					
					// Sub-Tabelle 'p_freis' von 'p_berech' löschen
					
					PFreisObject[] pBerechEintraege;
					pBerechEintraege = pFreisBean.loadPBerechEintraege(pBerechObject.getIntkey(), sess);
					
					for (PFreisObject pFreisObject : pBerechEintraege) {
						// Each p_freis deletion receives a freshly constructed UserObject and
						// false as its fourth argument, not the caller's userObject.
						pFreisBean.deleteEintrag(pFreisObject.getIntkey(), pFreisObject.getRefkey(), new UserObject(), false, sess);
					}

					// p_berech-Datensatz löschen
					
					try {
						// Any exception from deleting a p_berech row is caught and dropped. The
						// loop continues with the next row and the save goes on.
						pBerechBean.deleteEintrag(pBerechObject.getIntkey(), sess);
					} catch (Exception e) {}
						
				}
			}
			
			// Flush and clear are both controlled by configuration flags. When flushing is
			// enabled, the update and deletions reach the database before the follow-up writes on
			// codes and header.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
			
			log.info("Daten in Tabelle 'p_taet' mit intkey "+item.getIntkey()+" erfolgreich gespeichert");
			
			// Zusatzdaten speichern
			
			// ZGeheimkBean
			
			if (checkRechte == false || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME + "_blau", false, null))) {
				// The codes are stored under item's intkey, which is the stored row's key because
				// the row was loaded with it. saveDisableFields is passed through to ZGeheimkBean.
				zgeheimkBean.addEintraege("p_taet", item.getIntkey(), item.getSGeheimk(), saveDisableFields, sess);
			}
			
			// Freigabe p_betrieb
	
			if (saveDisableFields == false) pBetriebBean.saveFreigabeEintrag(refkey, false, userObject, rechteBean, sess);
			
			// Änderungsdatum in p_betrieb speichern
			
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				
				// The header's last-change date follows the same rule as the row's aenddat: item's
				// date when the system date is not enforced and item has one, otherwise the
				// timestamp from the start.
				pBetriebBean.saveLAenddatEintrag(refkey, item.getAenddat(), userObject, saveDisableFields, sess);
				
			} else {
				
				pBetriebBean.saveLAenddatEintrag(refkey, datum, userObject, saveDisableFields, sess);
			}
			
			// Prüfstatus zurücksetzen
			
			if (resetPruefstatusG) {
				
				// Only the first status flag is passed as true, and only when a secrecy attribute
				// changed. Edits to other fields leave the header's check status untouched.
				pBetriebBean.resetPruefstatus(refkey, resetPruefstatusG, false, false, false, false, userObject, sess, false);
				
			}
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
			
		} catch (Exception e) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		log.debug("Methodenende");
		
		return;
	}
	
	/**
	 * Methode fügt Daten in Tabelle 'p_taet' an
	 * @param item PTaetObject mit Daten
	 * @param refkey Referenzschlüssel
	 * @param userObject User
	 * @param rechteBean RechteBean
	 * @param checkRechte Rechte prüfen
	 * @param saveDisableFields true: disablede Felder mitspeichern, false: disablede Felder NICHT mitspeichern
	 * @param sess Session
	 * @return Long intkey Schlüssel neuer Datensatz in Tabelle 'p_taet'
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */

	public Long addEintrag(PTaetObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, HibernateException, Exception {
		
		// Builds a fresh PTaetObject instead of saving item, so only the fields copied below reach
		// the table. refkey always comes from the parameter; any refkey or intkey set on item is
		// ignored.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> rechteBean: "+rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
		log.debug("Methodenparameter -> sess: "+sess);
		
		// Parameter prüfen
		
		if (item == null || refkey == null || refkey < 0 || userObject == null || rechteBean == null || sess == null) {	
			log.warn("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
		}
		
		// Klassenobjekte deklarieren
		
		PBetriebBean pBetriebBean = new PBetriebBean();	// PBetriebBean
		
		// Klassenvariablen deklarieren
		
		PTaetObject itemValue = new PTaetObject();	// PTaetObject zum Speichern der Daten
		Long intkey = null;				// intkey
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();	// ZGeheimkBean
		Date datum = new Date();		// Änderungsdatum
		
		// Daten in Tabelle 'p_taet' anfügen
		
		try {
			
			log.info("Daten in Tabelle 'p_taet' werden hinzugefügt");
		
			// Daten kopieren
			
			itemValue.setRefkey(refkey);
			
			// refkat and jahr are copied unconditionally here, whereas saveEintrag writes them
			// only with saveDisableFields.
			itemValue.setRefkat(item.getRefkat());
			
			// The rights groups work as in saveEintrag. A field whose group is not writable stays
			// null on the new row.
			if (checkRechte == false || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME + "_weiss", false, null))) {
				itemValue.setNrprtr(item.getNrprtr());
				itemValue.setHtprtr(item.getHtprtr());
				itemValue.setNrivu(item.getNrivu());
			}
			
			if (checkRechte == false || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME + "_blau", false, null))) {
				// The derived flags follow the same rule as in saveEintrag: with a non-null code
				// array geheim is "J" and geheimk "N", otherwise geheim is "N" and geheimk "J".
				itemValue.setGeheim(item.getSGeheimk() == null ? "N" : "J");
				itemValue.setGeheimk(item.getSGeheimk() != null ? "N" : "J");
				itemValue.setGeheimd(item.getGeheimd());
			}
			
			if (checkRechte == false || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME + "_gruen", false, null))) {
				itemValue.setBgeheimb(item.getBgeheimb());
			}
			
			itemValue.setJahr(item.getJahr());
			
			// The row's aenddat follows the same choice as in saveEintrag, between item's date and
			// the current time, depending on CONFIG_SETSYSTEMAENDDAT.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(datum);
			}
			
			// Save
			
			sess.save(itemValue);
			
			// Flushing is optional here. The key read just below comes from the object itself, on
			// which Hibernate's save has already set the generated identifier.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
			
			// This key is also used for the code list and is the method's return value.
			intkey = itemValue.getIntkey();
			
			log.info("Daten in Tabelle 'p_taet' erfolgreich hinzugefügt");
			
			// Zusatzdaten speichern
			
			// ZGeheimkBean
			
			if (checkRechte == false || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME + "_blau", false, null))) {
				// The codes can only be stored after save, because before that the new row has no
				// key to attach them to.
				zgeheimkBean.addEintraege("p_taet", intkey, item.getSGeheimk(), saveDisableFields, sess);
			}
		
			// Änderungsdatum in p_betrieb speichern
			
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				
				// The header's date and check status are updated on every add. Unlike saveEintrag,
				// the first status flag passed to resetPruefstatus is always true, whatever the
				// secrecy fields hold.
				pBetriebBean.saveLAenddatEintrag(refkey, item.getAenddat(), userObject, saveDisableFields, sess);
				
			} else {
				
				pBetriebBean.saveLAenddatEintrag(refkey, datum, userObject, saveDisableFields, sess);
			}
			
			// Prüfstatus zurücksetzen
			
			pBetriebBean.resetPruefstatus(refkey, true, false, false, false, false, userObject, sess, false);
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
			
		} catch (Exception e) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		log.debug("Rückgabeparameter <- "+intkey);
		
		return intkey;
	}

	/**
	 * Methode löscht Daten aus Tabelle 'p_taet'
	 * @param intkey Schlüssel
	 * @param refkey Referenzschlüssel
	 * @param userObject User
	 * @param sess Session
	 * @throws ParameterException Parameterfehler
	 * @throws ApplicationException Programmfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */

	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
		// Removes dependents before the row itself: first the secrecy codes, then each p_freis row
		// under each p_berech row, then those p_berech rows, and last the p_taet row.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "+intkey);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> sess: "+sess);
		
		// Parameter prüfen
		
		if (intkey == null || intkey < 0 || refkey == null || refkey < 0 || sess == null) {	
			log.warn("Methodenparameter intkey ("+intkey+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
		}	
		
		// Klassenobjekte deklarieren
		
		PBetriebBean pBetriebBean = new PBetriebBean();			// PBetriebBean
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();			// ZGeheimkBean
		
		// Klassenvariablen deklarieren
		
		PTaetObject itemValue = null;		// PTaetObject
		
		PBerechObject[] pBerechObjects;
		PBerechBean pBerechBean = new PBerechBean();
		PFreisBean pFreisBean = new PFreisBean();
		
		// Daten aus Tabelle 'p_taet' mit id löschen
		
		try {
			
			log.info("Daten aus Tabelle 'p_taet' mit intkey "+intkey+" werden gelöscht");
		
			// ZGeheimkBean
		
			zgeheimkBean.deleteEintraege("p_taet", intkey, sess);
			
			// Sub-Tabelle 'p_freis' von 'p_berech' löschen und 'p_berech' löschen
			
			pBerechObjects = pBerechBean.loadEintraege(intkey, sess);
			
			// A null array from PBerechBean is treated as having no calculation rows to remove.
			if (pBerechObjects != null) {
				
				for (PBerechObject pBerechObject : pBerechObjects) {

					PFreisObject[] pBerechEintraege;
					pBerechEintraege = pFreisBean.loadPBerechEintraege(pBerechObject.getIntkey(), sess);
						
					for (PFreisObject pFreisObject : pBerechEintraege) {
						pFreisBean.deleteEintrag(pFreisObject.getIntkey(), pFreisObject.getRefkey(), new UserObject(), false, sess);
					}

					// As in saveEintrag, an exception from deleting a p_berech row is swallowed
					// and the deletion continues with the next one.
					try {
						pBerechBean.deleteEintrag(pBerechObject.getIntkey(), sess);
					} catch (Exception e) {}

				}
			}
			
			// PTaetObject mit intkey laden
			
			itemValue = this.loadEintrag(intkey, refkey, sess);
			
			// Delete
			
			sess.delete(itemValue);
			
			// The row is loaded only after its dependents are gone. When it is missing or under
			// another header, the load above throws ApplicationException; in the wrapper, that
			// rolls back the dependent deletions as well.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
			
			// Prüfstatus zurücksetzen, wenn der gelöschte Datensatz geheim war
			
			boolean resetPruefstatusG = CommonUtils.isEqual(itemValue.getGeheim(), "J");
			
			// geheim is read from the object still held in memory after the delete. The header's
			// check status is reset only when the removed row had geheim "J". Here the last
			// argument is true, while saveEintrag and addEintrag pass false.
			if (resetPruefstatusG) {
				
				pBetriebBean.resetPruefstatus(refkey, resetPruefstatusG, false, false, false, false, userObject, sess, true);
			
			}
			
			log.info("Daten aus Tabelle 'p_taet' mit intkey "+intkey+" erfolgreich gelöscht");
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
			
		} catch (Exception e) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		log.debug("Methodenende");
		
		return;
	}
	
	/**
	 * Methode lädt Daten aus Tabelle 'p_taet'
	 * @param refkey Referenzschlüssel
	 * @param sess Session
	 * @return PTaetObject[] Betriebszeilen
	 * @throws ParameterException Parameterfehler
	 * @throws ApplicationException Programmfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */

	public PTaetObject[] loadEintraege(Long refkey, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
		// Returns every row of one header with its code list attached, optionally sorted by
		// intkey.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> sess: "+sess);
		
		// Parameter prüfen
		
		if (refkey == null || refkey < 0 || sess == null) {	
			log.warn("Methodenparameter refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
		}
		
		// Klassenobjekte deklarieren
		
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();	// ZGeheimkBean
		
		// Klassenvariablen deklarieren
		
		Criteria criteria = null;		// Criteria
		List result = null;				// List
		
		// Daten aus Tabelle 'p_taet' mit refkey laden
		
		PTaetObject[] list = null;		// Methodenrückgabeparameter
		String[] sGeheimk = null;		// String-Array Geheimhaltungscodes
		
		try {
			
			log.debug("Daten aus Tabelle 'p_taet' mit refkey "+refkey+" werden geladen");
			
			// PTaetObjects mit refkey laden
			
			criteria = sess.createCriteria(PTaetObject.class);
			
			criteria.add(Restrictions.eq("refkey", refkey));
			
			// Rows are sorted by ascending intkey only when CONFIG_HIBERNATE_ORDER_LIST is set;
			// otherwise the database's order is returned.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) criteria.addOrder(Order.asc("intkey"));
			
			result = criteria.list();	// Daten übertragen
			
			// Criteria.list returns an empty list when nothing matches, so an unknown refkey
			// yields an empty array and the loop below does nothing.
			if (result != null) {
				
				list = (PTaetObject[])result.toArray(new PTaetObject[result.size()]);
			}
			
			log.debug("Daten aus Tabelle 'p_taet' mit refkey "+refkey+" erfolgreich geladen");
			
			// Zusatzdaten laden
			
			if (list != null) {
			
				for (int i = 0; i < list.length; i++) {
				
					// Each row triggers its own code-list query, so loading n rows costs n
					// additional lookups in the same session.
					if (list[i] != null) {
					
						// ZGeheimkBean
						
						sGeheimk = zgeheimkBean.loadListe("p_taet", list[i].getIntkey(), sess);	
						list[i].setSGeheimk(sGeheimk);
					}
				}
			}
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
			
		} catch (Exception e) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		log.debug("Rückgabeparameter <- "+list);
		
		return list;
	}
	
	/**
	 * Methode löscht Daten aus Tabelle 'p_taet'
	 * @param intkeys Schlüssel
	 * @param refkey Referenzschlüssel
	 * @param userObject User
	 * @param sess Session
	 * @throws ParameterException Parameterfehler
	 * @throws ApplicationException Programmfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */

	public void deleteEintraege(Long[] intkeys, Long refkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: "+intkeys);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> sess: "+sess);
		
		// Parameter prüfen
		
		if (intkeys == null || refkey == null || refkey < 0 || sess == null) {	
			log.warn("Methodenparameter intkeys ("+intkeys+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("+intkeys+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
		}
	
		// Daten aus Tabelle 'p_taet' mit intkey löschen
		
		try {
			
			// Deletion stops at the first key that fails. Rows deleted for earlier keys remain
			// deleted in the session until the caller rolls back.
			for (int i = 0; i < intkeys.length; i++) {
			
				// Null entries and keys of zero or below are skipped silently, although
				// deleteEintrag itself accepts zero. For example {5, null, 0, 7} deletes only 5
				// and 7.
				if (intkeys[i] != null && intkeys[i] > 0) {
					
					log.info("Daten aus Tabelle 'p_taet' mit intkey "+intkeys[i]+" werden gelöscht");
					
					// Delete
					
					deleteEintrag(intkeys[i], refkey, userObject, sess);
					
					log.info("Daten aus Tabelle 'p_taet' mit intkey "+intkeys[i]+" erfolgreich gelöscht");
				}
			}
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
			
		} catch (Exception e) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		log.debug("Methodenende");
		
		return;
	}
	
	/**
	 * Methode fügt Daten in Tabelle 'p_taet' an vorhandene Datensätze in Tabelle 's_arb' an
	 * @param sArbIntkey Schlüssel Kopfdatensatz
	 * @param refkey Referenzschlüssel
	 * @param userObject User
	 * @param rechteBean RechteBean
	 * @param checkRechte Rechte prüfen
	 * @param saveDisableFields true: disablede Felder mitspeichern, false: disablede Felder NICHT mitspeichern
	 * @param sess Session
	 * @throws ParameterException Parameterfehler
	 * @throws ApplicationException Programmfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */

	public void addSArbEintraege(Long sArbIntkey, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
		// Merges the s_anl entries under sArbIntkey, and the s_an entries under each of them, into
		// p_taet under refkey. The result is one p_taet row per distinct nrprtr; new rows go
		// through addEintrag and existing rows through saveEintrag.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> sArbIntkey: "+sArbIntkey);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> rechteBean: "+rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
		log.debug("Methodenparameter -> sess: "+sess);
		
		// Parameter prüfen
		
		if (sArbIntkey == null || sArbIntkey < 0 || refkey == null || refkey < 0 || userObject == null || rechteBean == null || sess == null) {	
			log.warn("Methodenparameter sArbIntkey ("+sArbIntkey+"), refkey ("+refkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter sArbIntkey ("+sArbIntkey+"), refkey ("+refkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
		}
		
		// Klassenobjekte deklarieren
		
		SAnlBean sAnlBean = new SAnlBean();		// SAnlBean
		SAnBean sAnBean = new SAnBean();		// SAnBean
		
		// Klassenvariablen deklarieren
		
		PTaetObject itemValue = null;			// PTaetObject zum Kopieren der Daten
		SAnlObject[] sAnlObject = null;			// SAnlObject
		SAnObject[] sAnObject = null;			// SAnObject
		Long intkey = null;						// Schlüssel Datensatz 'p_taet'
		
		String where = null;
		// where2 asks whether any row of this header already has htprtr 'J'. An existing "J" row
		// stops this method from giving "J" to another row.
		String where2 = null;  // Hilfsvariable, um zu prüfen, ob schon p_taet mit htprtr gesetzt vorhanden
		
		// Daten in Tabelle 'p_taet' anfügen
		
		try {
			
			// Zeilen aus 's_anl' übernehmen
			
			sAnlObject = sAnlBean.loadEintraege(sArbIntkey, null, sess);
			
			if (sAnlObject != null) {
			
				for (int i = 0; i < sAnlObject.length; i++) {
					
					// Entries without a positive intkey are skipped along with their s_an entries.
					// The s_an entries of a valid s_anl entry are read inside this branch even
					// when that s_anl entry is not merged itself.
					if (sAnlObject[i] != null && sAnlObject[i].getIntkey() != null && sAnlObject[i].getIntkey() > 0) {
						
						// An entry is merged when at least one of nrprtr, htprtr and nrivu is
						// non-empty and nrprtr is not "999".
						if ((BasicFunktionBean.isNotEmpty(sAnlObject[i].getNrprtr()) || BasicFunktionBean.isNotEmpty(sAnlObject[i].getHtprtr()) || BasicFunktionBean.isNotEmpty(sAnlObject[i].getNrivu())) && !"999".equals(sAnlObject[i].getNrprtr())) {
							
							// Prüfen, ob Tabelle 'p_taet' mit PRTR-Tätigkeit vorhanden
							
							where = "refkey="+refkey+" AND nrprtr='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sAnlObject[i].getNrprtr()))+"'";
							
						    // No p_taet row of this header has this nrprtr yet, so a new one is
						    // created through addEintrag. That applies the rights groups, the
						    // secrecy code handling and the header updates.
						    if (SQLBasicFunktionBean.checkDataset("intkey", "p_taet", where, Hibernate.LONG, sess) == false) {
						    	
						    	// Tabelle 'p_taet' anfügen
						    	
						    	itemValue = new PTaetObject();
								
						    	itemValue.setRefkey(refkey);
						    	itemValue.setNrprtr(sAnlObject[i].getNrprtr());
						    	
						    	// Prüfen, ob htprtr bereits gesetzt
						    	
						    	if ("J".equals(sAnlObject[i].getHtprtr())) {
						    		// Example: the first source entry with htprtr "J" finds no "J"
						    		// row under refkey and keeps "J". A later entry with "J",
						    		// checked once the first row is in the table, gets "N".
						    		where2 = "refkey=" + refkey + " AND htprtr='" + "J" + "'";
									if (SQLBasicFunktionBean.checkDataset("intkey", "p_taet", where2, Hibernate.LONG, sess) == false) {
										itemValue.setHtprtr(sAnlObject[i].getHtprtr());
									} else {
										itemValue.setHtprtr("N");
									}
						    	} else {
						    		// Any htprtr value other than "J", including null, is copied
						    		// as it is.
						    		itemValue.setHtprtr(sAnlObject[i].getHtprtr());
						    	}
						    	
							    itemValue.setNrivu(sAnlObject[i].getNrivu());
							    itemValue.setJahr(sAnlObject[i].getJahr());
							    
								// Anfügen
								
							    intkey = this.addEintrag(itemValue, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
						    	
						    } else {
						    	
						    	// Tabelle 'p_taet' ist mit PRTR-Tätigkeit schon vorhanden
						    	
						    	// intkey ermitteln
								
								intkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "p_taet", where, Hibernate.LONG, sess);
								
								// findDBValue supplies the intkey of the existing row with this
								// nrprtr. loadEintrag then re-reads the full row, with its code
								// list, so saveEintrag can write the merged values back.
								if (intkey != null) {
								
									// Tabelle 'p_taet' laden
									
									itemValue = this.loadEintrag(intkey, refkey, sess);
									
									if (itemValue != null) {
									
										// Tabelle 'p_taet' aktualisieren
									
										if (!"999".equals(sAnlObject[i].getNrivu()) && (BasicFunktionBean.isEmpty(itemValue.getNrivu()) || "999".equals(itemValue.getNrivu()))) {
											
											// nrivu is replaced only when the source value is not
											// "999" and the stored value is empty or "999". A
											// stored value other than "999" is kept.
											itemValue.setNrivu(sAnlObject[i].getNrivu());
										}
										// htprtr is only raised here, never lowered. A stored "J"
										// stays, and a stored "N" or empty value becomes "J" only
										// when no row of the header holds "J" yet.
										if ("J".equals(sAnlObject[i].getHtprtr()) && (BasicFunktionBean.isEmpty(itemValue.getHtprtr()) || "N".equals(itemValue.getHtprtr()))) {
											where2 = "refkey=" + refkey + " AND htprtr='" + "J" + "'";
											if (SQLBasicFunktionBean.checkDataset("intkey", "p_taet", where2, Hibernate.LONG, sess) == false) {
												itemValue.setHtprtr(sAnlObject[i].getHtprtr());
											} 
										}
										// jahr is always taken from the source entry, but
										// saveEintrag stores it only when saveDisableFields is
										// true.
										itemValue.setJahr(sAnlObject[i].getJahr());
										
										// Update
										
										this.saveEintrag(itemValue, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
									}
								}
						    }
						}
						
						// Zeilen aus 's_an' übernehmen
							
						sAnObject = sAnBean.loadEintraege(sAnlObject[i].getIntkey(), null, sess);
						
						if (sAnObject != null) {
								
							for (int j = 0; j < sAnObject.length; j++) {
									
								// s_an entries follow the same merge rule as s_anl entries; the
								// validity test and the content test are combined into this one
								// condition.
								if (sAnObject[j] != null && sAnObject[j].getIntkey() != null && sAnObject[j].getIntkey() > 0 && (BasicFunktionBean.isNotEmpty(sAnObject[j].getNrprtr()) || BasicFunktionBean.isNotEmpty(sAnObject[j].getHtprtr()) || BasicFunktionBean.isNotEmpty(sAnObject[j].getNrivu())) && !"999".equals(sAnObject[j].getNrprtr())) {
									
									// Prüfen, ob Tabelle 'p_taet' mit PRTR-Tätigkeit vorhanden
									
									where = "refkey="+refkey+" AND nrprtr='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sAnObject[j].getNrprtr()))+"'";
									
								    if (SQLBasicFunktionBean.checkDataset("intkey", "p_taet", where, Hibernate.LONG, sess) == false) {
								    	
								    	// Tabelle 'p_taet' anfügen
								    	
								    	itemValue = new PTaetObject();
										
								    	itemValue.setRefkey(refkey);
								    	itemValue.setNrprtr(sAnObject[j].getNrprtr());
								    	if ("J".equals(sAnObject[j].getHtprtr())) {
								    		where2 = "refkey=" + refkey + " AND htprtr='" + "J" + "'";
											if (SQLBasicFunktionBean.checkDataset("intkey", "p_taet", where2, Hibernate.LONG, sess) == false) {
												itemValue.setHtprtr(sAnObject[j].getHtprtr());
											} else {
												itemValue.setHtprtr("N");
											}
								    	} else {
								    		itemValue.setHtprtr(sAnObject[j].getHtprtr());
								    	}
									    itemValue.setNrivu(sAnObject[j].getNrivu());
									    itemValue.setJahr(sAnObject[j].getJahr());
									    
										// Anfügen
										
									    intkey = this.addEintrag(itemValue, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
								    	
								    } else {
								    	
								    	// Tabelle 'p_taet' ist mit PRTR-Tätigkeit schon vorhanden
								    	
								    	// intkey ermitteln
										
										intkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "p_taet", where, Hibernate.LONG, sess);
										
										// As for s_anl entries, the existing row is found by
										// refkey and nrprtr, merged and saved back through
										// saveEintrag.
										if (intkey != null) {
										
											// Tabelle 'p_taet' laden
											
											itemValue = this.loadEintrag(intkey, refkey, sess);
											
											if (itemValue != null) {
											
												// Tabelle 'p_taet' aktualisieren
											
												if (!"999".equals(sAnObject[j].getNrivu()) && (BasicFunktionBean.isEmpty(itemValue.getNrivu()) || "999".equals(itemValue.getNrivu()))) {
													
													itemValue.setNrivu(sAnObject[j].getNrivu());
												}
												if ("J".equals(sAnObject[j].getHtprtr()) && (BasicFunktionBean.isEmpty(itemValue.getHtprtr()) || "N".equals(itemValue.getHtprtr()))) {
													where2 = "refkey=" + refkey + " AND htprtr='" + "J" + "'";
													if (SQLBasicFunktionBean.checkDataset("intkey", "p_taet", where2, Hibernate.LONG, sess) == false) {
														itemValue.setHtprtr(sAnObject[j].getHtprtr());
													} 
												}
												itemValue.setJahr(sAnObject[j].getJahr());
												
												// Update
												
												this.saveEintrag(itemValue, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
											}
										}
								    }
								}
							}
						}
					}
				}
			}
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
			
		} catch (Exception e) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		log.debug("Methodenende");
		
		return;
	}

	/**
	 * Methode kopiert vorhandene Datensätze in Tabelle 'p_taet'
	 * @param intkeys Schlüssel
	 * @param refkey Referenzschlüssel alter Kopfdatensatz
	 * @param newRefkey Referenzschlüssel neuer Kopfdatensatz
	 * @param newJahr Jahr
	 * @param userObject User
	 * @param rechteBean RechteBean
	 * @param checkRechte Rechte prüfen
	 * @param saveDisableFields true: disablede Felder mitspeichern, false: disablede Felder NICHT mitspeichern
	 * @param setUnique Unique-Prüfkriterium setzen (true) oder nicht setzen (false)
	 * @param isCopyYear Kopie der Betriebsdaten in ein anderes Berichtsjahr
	 * @param sess Session
	 * @throws ParameterException Parameterfehler
	 * @throws ApplicationException Programmfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */

	public void copyEintraege(Long[] intkeys, Long refkey, Long newRefkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setUnique, boolean isCopyYear, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: "+intkeys);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> newRefkey: "+newRefkey);
		log.debug("Methodenparameter -> newJahr: "+newJahr);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> rechteBean: "+rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
		log.debug("Methodenparameter -> setUnique: "+setUnique);
		log.debug("Methodenparameter -> isCopyYear: "+isCopyYear);
		log.debug("Methodenparameter -> sess: "+sess);
		
		// Parameter prüfen
		
		if (intkeys == null || refkey == null || refkey < 0 || newRefkey == null || newRefkey < 0 || userObject == null || rechteBean == null || sess == null) {	
			log.warn("Methodenparameter intkeys ("+intkeys+"), refkey ("+refkey+"), newRefkey ("+newRefkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("+intkeys+"), refkey ("+refkey+"), newRefkey ("+newRefkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
		}
		
		// Klassenvariablen deklarieren
		
		PTaetObject itemValue = null;			// PTaetObject
		PTaetObject itemCloneValue = null;		// zum Kopieren der Daten
		Long newIntkey = null;					// Schlüssel neuer Datensatz
		
		try {
			
			for (int i = 0; i < intkeys.length; i++) {
			
				// Null and non-positive keys are skipped, as in deleteEintraege.
				if (intkeys[i] != null && intkeys[i] > 0) {
					
					// With isCopyYear true, the body is skipped for every key, so the call copies
					// nothing.
					if (!isCopyYear) {
						
						log.info("Daten aus Tabelle 'p_taet' mit intkey "+intkeys[i]+" werden kopiert");
						
						// PTaetObject mit intkey laden
						
						itemValue = this.loadEintrag(intkeys[i], refkey, sess);
						
						// Daten kopieren
						
						itemCloneValue = itemValue.cloning();
						
						// Korrekturen
						
						// Jahr setzen
						
						if (BasicFunktionBean.isNotEmpty(newJahr)) itemCloneValue.setJahr(newJahr);
						
						// Geheimhaltungsangaben zurücksetzen
						
						itemCloneValue.setBgeheimb(null);
						// With SGeheimk cleared to null, addEintrag derives geheim "N" and geheimk
						// "J" for the copy when the "_blau" group may be written, and stores no
						// codes. bgeheimb and geheimd end up null.
						itemCloneValue.setGeheim(null);
						itemCloneValue.setGeheimd(null);
						itemCloneValue.setGeheimk(null);
						itemCloneValue.setSGeheimk(null);
						
						// Insert
						
						newIntkey = this.addEintrag(itemCloneValue, newRefkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
						
						// addEintrag builds a new object from the clone's fields under newRefkey,
						// so the copy receives a newly generated key and the source row is left
						// unchanged.
						log.info("Daten aus Tabelle 'p_taet' mit intkey "+intkeys[i]+" erfolgreich kopiert");
					}
				}
			}
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
			
		} catch (Exception e) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		log.debug("Methodenende");
		
		return;
	}
	
	/**
	 * Methode führt Plausibilitätsprüfungen aus
	 * @param intkey Schlüssel
     * @param bland BundesLand
     * @param jahr Jahr
     * @param oPruef PruefObject
	 * @param userObject Userobjekt
	 * @param sess Session
	 * @return PruefObject PruefObject mit Daten
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */
	
	public PruefObject pruefeEintraege(Long intkey, String bland, String jahr, PruefObject oPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		
		// intkey is a header key here. It is passed to loadEintraege as refkey, so every p_taet
		// row of that header is checked.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "+intkey);
		log.debug("Methodenparameter -> bland: "+bland);
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> oPruef: "+oPruef);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		// Parameter prüfen
		
		if (intkey == null || intkey <= 0 || BasicFunktionBean.isEmpty(bland) || BasicFunktionBean.isEmpty(jahr) || oPruef == null || userObject == null || sess == null) {
			
			log.warn("Methodenparameter intkey ("+intkey+"), bland ("+bland+"), jahr ("+jahr+"), oPruef ("+oPruef+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
	        throw new ParameterException("Methodenparameter intkey ("+intkey+"), bland ("+bland+"), jahr ("+jahr+"), oPruef ("+oPruef+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
	    }	
		
	    // Klassenobjekte deklarieren
		
		ZPruefBean zPruefBean = new ZPruefBean();		// ZPruefBean
		
		// Klassenvariablen deklarieren
		
		PTaetObject[] list = null;		// PTaetObject
		ZPruefObject[] qry = null;		// ZPruefObject
		
		// ZPruefBean
		
		qry = zPruefBean.modulKriterien(DATATABLE, bland, jahr, userObject, sess);
		
		// PTaetObject laden mit intkey
		
		list = this.loadEintraege(intkey, sess);
		
		// Plausibilitätsprüfungen durchführen
		
		if (list != null) {
		
			// Every row is checked against the same criteria array. oPruef is passed along from
			// row to row, so counts and text accumulate across the whole header.
			for (int i = 0; i < list.length; i++) {
				
				// Prüfung durchführen
				
				oPruef = this.pruefeEintrag(list[i], qry, oPruef, userObject, sess);
			}
		}
		
		log.debug("Rückgabeparameter <- "+oPruef);
		
		return oPruef;
	}
	
	/**
	 * Methode führt Plausibilitätsprüfungen aus
	 * @param item PTaetObject Daten
	 * @param qry Feld mit ZPruefObject-Daten
	 * @param oPruef PruefObject
	 * @param userObject Userobjekt
	 * @param sess Session
	 * @return PruefObject PruefObject mit Daten
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */
	
	public PruefObject pruefeEintrag(PTaetObject item, ZPruefObject[] qry, PruefObject oPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		
		// Runs every criterion in qry against one row. A criterion hits when its query finds this
		// row, and each hit adds a formatted message line to the report text.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> qry: "+qry);
		log.debug("Methodenparameter -> oPruef: "+oPruef);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		// Parameter prüfen
		
		if (item == null || qry == null || oPruef == null || userObject == null || sess == null) {	
			log.warn("Methodenparameter item ("+item+"), qry ("+qry+"), oPruef ("+oPruef+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), qry ("+qry+"), oPruef ("+oPruef+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
	    // Klassenvariablen deklarieren
		
		ZPruefObject zpruef = null;		// ZPruefObject
		
		String modulWhere = "";			// modulWhere
		String modulJoin = "";			// modulJoin
		String modulFields = "";		// modulFields
		String text = "";				// Text
		int iAnf = 0;					// Textposition Anfang
		int iEnd = 0;					// Textpostion Ende
		// Indent width for the report. The module line is indented by ebene - 2 = 7 spaces; ebene
		// then becomes 14 for the activity line and for every message line.
		int ebene = 9;					// Leveltiefe
		
		Long intkey = null;				// intkey
		// Holds the result of each criterion query; a non-null value means the criterion hit this
		// row.
		Long refkey = null;				// Ergebnis der Prüfabfrage
	
	    // Counts every criterion evaluated, hit or not, and is added to oPruef's record count.
	    int i = 0;						// Zähler
	    int errors = 0;					// Anzahl Fehler
	    int warns = 0;					// Anzahl Warnungen
	
		String sField = "";				// sField
	    String sVal = "";				// sVal    
	    
	    // intkey
		
		intkey = item.getIntkey();
		
		try {
			
			log.debug("Gesamt-Eintragsmenge aus Tabelle 'p_taet' wird geladen");
			
			// Prüfungen durchführen und auswerten

			if (qry != null) {
				
				if (qry.length > 0) {
					
					// The module and activity lines are built even when nothing hits, but they
					// reach oPruef only if at least one hit counts as an error or a warning.
					text += "\n" + "" + BasicFunktionBean.replicate(" ", ebene - 2);
					text += "+++ ";
					text += "Modul: " + qry[0].getModul();
			
					ebene = ebene + 5;
			
					text += "\n" + BasicFunktionBean.replicate(" ", ebene);
					text += "Tätigkeit: = " + item.getNrprtr();
					text += " / " + item.getHtprtr();
			
					for (int j = 0; j < qry.length; j++) {
				        
				        i++;
			            // The criterion's where fragment is ANDed onto a filter on this row's key.
			            // For example, xwhere "nrprtr IS NULL" for intkey 42 gives " p_taet.intkey
			            // = 42 AND nrprtr IS NULL".
			            zpruef = qry[j];
			            
			            // Whereklausel
			            
			            if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere())) modulWhere = " p_taet.intkey = " + intkey + " AND " + zpruef.getXwhere();
			            else modulWhere = " p_taet.intkey = " + intkey;

			            // Joinklausel
			
			            if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin())) modulJoin = " " + zpruef.getXjoin();
			            else modulJoin = "";
			
			            // Select
			            
			            if ("$".equals(zpruef.getXwhere())) {
			            
			            	// An xwhere of exactly "$" sends the criterion to pruefeSpecial
			            	// instead of the generic query.
			            	refkey = pruefeSpecial(intkey, oPruef, zpruef, userObject, sess);
					              
					            } else {
					              // Otherwise the hit test selects distinct p_taet.intkey over
					              // p_taet plus the criterion's join, filtered by modulWhere; a
					              // null result means no hit.
					              refkey = (Long)SQLBasicFunktionBean.findDBValue("distinct p_taet.intkey", 
					            		  										   "p_taet" + modulJoin, 
					                                                               modulWhere,
					                                                               Hibernate.LONG,
					                                                               sess);
					            }
			
			            // Fehleranzeige
			
			            if (refkey != null) {
			              
					              // Message lines read "Fehler" for type "e" and "Hinweis" for
					              // every other type, followed by the criterion number and its
					              // description.
					              text += "\n" + BasicFunktionBean.replicate(" ", ebene);
					              text += ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
					              text += " " + zpruef.getNr();
					              text += " - " + zpruef.getBeschreibung();
					
					              // xfields is a ';'-separated list of columns used as
					              // placeholders, e.g. "p_taet.nrprtr;p_taet.htprtr". Each column
					              // is looked up with the same join and filter, and "$nrprtr" and
					              // "$htprtr" in the text are replaced by the values found.
					              modulFields = zpruef.getXfields() ;
					
					              while (!BasicFunktionBean.isEmpty(modulFields)) {
					                sField = "";
			
					                iAnf = 0;
					                // Each pass takes the part before the next ';' and keeps the
					                // rest for the next pass. Without a ';', the remainder is
					                // taken whole and the loop ends.
					                iEnd = modulFields.indexOf(";", iAnf);
					
					                if (iEnd == -1) {
					                  sField = modulFields.substring(iAnf);
					                  modulFields = "";
					                } else {
					                  sField = modulFields.substring(iAnf, iEnd);
					                  modulFields = modulFields.substring(iEnd + 1);
					                }
					
					                if (BasicFunktionBean.isNotEmpty(sField)) {
					                  sVal = (String)SQLBasicFunktionBean.findDBValue("distinct " + sField,
			                                                                             "p_taet" + modulJoin,
			                                                                             modulWhere,
			                                                                             Hibernate.STRING, sess);
					
					                  if (BasicFunktionBean.isEmpty(sVal)) sVal = BasicFunktionBean.defaultString(sVal);
					
					                  // Only the part after the first '.' names the placeholder. A
					                  // name without '.' is used whole, because indexOf returns -1
					                  // and substring(0) keeps everything.
					                  sField = sField.substring(sField.indexOf(".") + 1);
					                  // Replacement runs over the whole text built so far for this
					                  // row, not only over the current message line.
					                  text = BasicFunktionBean.replaceAll(text, "$" + sField, BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(sVal)));
					                }
					              }
					
					              // Only types "e" and "w" are counted. A hit of another type adds
					              // its line to text but to neither count, and text is handed to
					              // oPruef only when the two counts sum above zero.
					              if ("e".equals(zpruef.getTyp())) errors++;
					              else if ("w".equals(zpruef.getTyp())) warns++;
					        }
					      }
				}
			}
	
			// Text PruefObject uebergeben
	
			if ((errors + warns) > 0) oPruef.setText(oPruef.getText() + text);
			
			log.debug("Gesamt-Eintragsmenge aus Tabelle 'p_taet' erfolgreich geladen");
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
			
		} catch (Exception e) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		// PruefObject
		
		oPruef.setErrors(oPruef.getErrors() + errors);
		// Counts are added to oPruef even when no text was. records grows by the number of
		// criteria for every row checked.
		oPruef.setWarns(oPruef.getWarns() + warns);
	    oPruef.setRecords(oPruef.getRecords() + i);
		
		log.debug("Rückgabeparameter <- "+oPruef);
		
		return oPruef;
	}
	
	/**
	 * Methode führt Spezial-Plausibilitätsprüfungen aus
	 * @param intkey Schlüssel
	 * @param oPruef PruefObject PruefObject mit Daten
	 * @param zpruef ZPruefObject Prüfdefinition
	 * @param userObject Userobjekt
	 * @param sess Session
	 * @return Long intkey intkey
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */
	
	public Long pruefeSpecial(Long intkey, PruefObject oPruef, ZPruefObject zpruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		
		// Returns intkey when a special criterion hits and null otherwise. A criterion matched by
		// none of the branches below gives null.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "+intkey);
		log.debug("Methodenparameter -> oPruef: "+oPruef);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		// Parameter prüfen
		
		if (intkey == null || intkey <= 0 || oPruef == null || userObject == null || sess == null) {	
			log.warn("Methodenparameter intkey ("+intkey+"), oPruef ("+oPruef+"), userObject ("+userObject+") oder sess ("+sess+")  nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+"), oPruef ("+oPruef+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		// Spezialprüfung durchführen
		
		Query qry = null;				// SQL-Query
		String query = "";				// SQL-Anweisung
		Long lRet = null;				// Rückgabewert
		
		int iCnt = 0;
		
		try {
		    
			log.info("Daten in Tabelle 'p_taet' mit intkey "+intkey+" werden gespeichert");
			
			// The three p_betrieb checks named by ZPruefBean constants never produce a hit on a
			// p_taet row.
			if ("p_betrieb".equals(zpruef.getModul()) && zpruef.getNr().intValue() == ZPruefBean.RECHTECKPRUEFUNG) lRet = null;
			
			if ("p_betrieb".equals(zpruef.getModul()) && zpruef.getNr().intValue() == ZPruefBean.MITTELPUNKTPRUEFUNG) lRet = null;
			
			if ("p_betrieb".equals(zpruef.getModul()) && zpruef.getNr().intValue() == ZPruefBean.GEMEINDEPOLYGONPRUEFUNG) lRet = null;
			
			// Check 60 of module p_taet counts the rows of the same header with the same nrprtr as
			// this row. More than one, such as two rows sharing nrprtr under one header, is a hit.
			// A null nrprtr matches nothing under SQL equality, so it never hits.
			if ("p_taet".equals(zpruef.getModul()) && zpruef.getNr().intValue() == 60) {
				
				query = "SELECT intkey FROM p_taet WHERE refkey = (SELECT refkey FROM p_taet WHERE intkey = " + intkey + ")"
						+ " AND nrprtr = (SELECT nrprtr FROM p_taet WHERE intkey = " + intkey + ")";
				
				qry = sess.createSQLQuery(query);
				iCnt = qry.list().size();
				if (iCnt > 1) {
					lRet = intkey;
				}
			}
			
			// Check 90 of module p_betrieb reaches s_arb, s_anl and s_an from the row's header.
			// The row hits when no combination has htprtr 'J' with matching s_anl and s_an nrprtr
			// and an s_arb year equal to its jahr. Because of the WHERE conditions, every row
			// whose htprtr is not 'J' hits.
			if ("p_betrieb".equals(zpruef.getModul()) && zpruef.getNr().intValue() == 90) {
				
				query = "SELECT p_taet.intkey FROM p_taet LEFT OUTER JOIN p_betrieb ON p_betrieb.intkey = p_taet.refkey " + 
						"LEFT OUTER JOIN s_arb ON s_arb.intkey = p_betrieb.refkey LEFT OUTER JOIN s_anl ON s_anl.refkey = s_arb.intkey " +  
						"LEFT OUTER JOIN s_an ON s_an.refkey = s_anl.intkey " + 
						"WHERE p_taet.htprtr = 'J' AND s_anl.nrprtr = p_taet.nrprtr AND " + 
						"s_an.nrprtr = p_taet.nrprtr AND s_arb.jahr = p_taet.jahr AND p_taet.intkey = " + intkey;
				
				qry = sess.createSQLQuery(query);
				iCnt = qry.list().size();
				if (iCnt == 0) {
					lRet = intkey;
				}
			}
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
			
		} catch (Exception e) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		log.debug("Rückgabeparameter <- "+lRet);
		
		return lRet;
	}
	
	/**
	 * Methode setzt Geheimhaltungcodes mit intkey
	 * @param intkey Schlüssel
	 * @param userObject UserObject
	 * @param sess Session
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */
	
	public void setGeheimks(Long intkey, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		
		// intkey is used as refkey for loadEintraege, so every p_taet row of that header is passed
		// through setGeheimk.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "+intkey);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		// Parameter prüfen
		
		if (intkey == null || intkey <= 0 || userObject == null || sess == null) {	
			log.warn("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+") oder sess ("+sess+")  nicht korrekt");
		}
		
		// Klassenvariablen deklarieren
		
		PTaetObject[] list = null;		// PTaetObject
		
		try {
			
			log.info("Daten in Tabelle 'p_taet' mit intkey "+intkey+" werden geladen");
			
			// PTaetObject laden mit intkey
			
			list = this.loadEintraege(intkey, sess);
			
			// Geheimhaltungscodes setzen
			
			if (list != null) {
			
				// Each row is updated in the caller's session. A failure on one row stops the loop
				// and propagates to the caller.
				for (int i = 0; i < list.length; i++) {
				
					// Daten speichern
					
					setGeheimk(list[i], userObject, sess);
				}
			}
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
			
		} catch (Exception e) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		log.debug("Methodenende");
		
		return;
	}
	
	/**
	 * Methode setzt Geheimhaltungcodes für einen Datensatz
	 * @param item PTaetObject PTaetObject
	 * @param userObject UserObject
	 * @param sess Session
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException Hibernatefehler
	 * @throws Exception Programmfehler
	 */
	
	public void setGeheimk(PTaetObject item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
		// Makes no rights check. The row is forced to geheimk "J", geheim "N" and no geheimd, its
		// code list is deleted, and aenddat takes the current time regardless of
		// CONFIG_SETSYSTEMAENDDAT.
		log.debug("Methodenbeginn");
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		// Parameter prüfen
		
		if (item == null || userObject == null || sess == null) {	
			log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		// Klassenobjekte deklarieren
		
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();	// ZGeheimkBean
		PBetriebBean pBetriebBean = new PBetriebBean();	// PBetriebBean
		
		// Klassenvariablen deklarieren
		
		PTaetObject itemValue = null;	// PTaetObject zum Kopieren der Daten
		Long intkey = null;				// intkey
		Date datum = new Date();		// Änderungsdatum
		
		// Daten in Tabelle 'p_taet' speichern
		
		// intkey
		
		intkey = item.getIntkey();
		
		try {
			
			log.info("Daten in Tabelle 'p_taet' mit intkey "+intkey+" werden gespeichert");
			
			// PTaetObject mit intkey laden
			
			itemValue = this.loadEintrag(item.getIntkey(), item.getRefkey(), sess);
			
			// The row is located with item's own intkey and refkey, so item must carry both. A
			// null refkey makes loadEintrag throw ParameterException.
			if (itemValue == null) {
				
				log.warn("Daten in Tabelle 'p_taet' mit intkey "+intkey+" nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'p_taet' mit intkey "+intkey+" nicht oder nicht mehr vorhanden");
			}
			
			// Daten kopieren		
			
			itemValue.setGeheimk("J");
			itemValue.setGeheim("N");
			itemValue.setGeheimd(null);
			
			// Unlike saveEintrag, no date supplied on item is honoured here; the timestamp taken
			// at method start is always used.
			itemValue.setAenddat(datum);
			
			// Update
			
			sess.update(itemValue);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
			
			log.info("Daten in Tabelle 'p_taet' mit intkey "+intkey+" erfolgreich gespeichert");
			
			// Zusatztabellen löschen
			
			zgeheimkBean.deleteEintraege("p_taet", intkey, sess);
		
			// The header's last-change date is set with false for saveDisableFields. The header's
			// check status is not reset here, unlike in saveEintrag when secrecy attributes
			// change.
			pBetriebBean.saveLAenddatEintrag(item.getRefkey(), datum, userObject, false, sess);
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
			
		} catch (Exception e) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		log.debug("Methodenende");
		
		return;
	}
}
