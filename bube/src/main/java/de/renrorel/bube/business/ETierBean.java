package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EGhsObject;
import de.renrorel.bube.object.ETierObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.CalcBean;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Bean fuer physische Tabelle e_tier.
 * 
 * @objekt	ETierObject, EGhsObject
 */

public class ETierBean 		implements Serializable {

	private static final long 	serialVersionUID			= -6784710950368744165L;

	private final static Logger log 						= Logger.getLogger(ETierBean.class); 		
	/**
	 * Transaction and Hibernate messages go to the separate logger named "database". Other
	 * messages use the class logger.
	 */
	private final static Logger database 					= Logger.getLogger("database");

	/**
	 * This name is built into the SQL fragments of the checks, for example "e_tier.intkey = ...",
	 * so it has to match the table name in the database.
	 */
	public static final String DATATABLE					= "e_tier"; 
	private static final String ROLEOBJECTNAME             = "e_tier";
	
	
	/**
	 * Ermittelt einen ausgewaehlten Eintrag der Tabelle e_tier.
	 * 
	 * Parameter werden auf Pflichtprüfung (<>null) getestet, führt zu ParameterException.
	 * 
	 * Delegiert loadEintrag() (mit sess)
	 *  		
	 * @param		Long intkey	: Schlüssel der Tabelle
	 * @param		Long refkey	: Schlüssel des Parents - hier e_ghs
	 * 
	 * @return		ETierObject, Werte Tabelle e_tier
	 * 
	 * @throws		ParameterException:		Fehler: Falsche Übergabeparameter
	 * 				Exception:    			Allgemeiner Programmfehler
	 * 				HibernateException:		Hibernate-Fehler
	 */
	public ETierObject loadEintrag(Long intkey, Long refkey)  throws ParameterException, HibernateException, Exception {
		// Each public method without a session argument opens its own session and transaction,
		// calls the session variant, and commits only if that call returns normally. Any exception
		// rolls back and is thrown again. The session is closed in every case.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);		
		log.debug("Methodenparameter -> refkey: " + refkey);		

		if (intkey == null || intkey < 0 || refkey == null || refkey < 0) {
			log.warn("Methodenparameter intkey ("+intkey+") oder refkey ("+refkey+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+") oder refkey ("+refkey+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		ETierObject item = null;

		// Start der Transaktion
        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
		}
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    throw e;
		}
        catch (Exception ex) {
		    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    throw ex;
		}

        // Einzelnen Eintrag ermitteln
        try {
			// Every database change made by the delegate belongs to the transaction begun above.
			// Nothing is committed unless the delegate returns normally.
			item = this.loadEintrag(intkey, refkey, sess);
	        // Commit der Transaktion
	        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
	        	sess.getTransaction().commit();
	        else
		        trx.commit();
            database.info("Ende der Datenbank-Transaktion");
		}
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    try {
		        // The CONFIG_HIBERNATE_SESSION_GETTRANSACTION flag decides between the session's
		        // current transaction and the handle kept from beginTransaction. The same flag
		        // chooses the commit path above, so commit and rollback always use the same
		        // source.
		        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		        	if (sess != null && sess.getTransaction() != null)
		        		sess.getTransaction().rollback();
		        }
		        else {
			        if (trx != null)
				        trx.rollback();
		        }
		    }
		    catch (Exception exc) {
				// If the rollback itself fails, its exception is thrown in place of the original
				// one. The original then appears only in the log line above.
				database.error("Rollbackfehler (" + exc + ")");
		    	throw exc;
		    }
			database.info("Rollback der Datenbank-Transaktion");
		    throw e;
		}
        catch (Exception ex) {
		    database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    try {
		        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		        	if (sess != null && sess.getTransaction() != null)
		        		sess.getTransaction().rollback();
		        }
		        else {
			        if (trx != null)
				        trx.rollback();
		        }
		    }
		    catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
		    	throw exc;
		    }
			database.info("Rollback der Datenbank-Transaktion");
		    throw ex;
		}
		finally {
			// Session schließen
			try {
				// An exception thrown by close() here replaces both a pending exception and the
				// value about to be returned.
				if (sess != null)
					sess.close();
			}
			catch (Exception e) {
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}

		log.debug("Rückgabeparameter <- "+item);		
		return item;
	}


	/**
	 * Speichert einen ausgewaehlten Eintrag der Tabelle e_tier.
	 * 
	 * Parameter werden auf Pflichtprüfung (<>null) getestet, führt zu ParameterException.

	 * Delegiert saveEintrag() (mit sess)
	 *  		
	 * @param		ETierObject item	: Objekt-Typ Eintrag der Tabelle e_tier
	 * @param		Long refkey	: Schlüssel des Parents - hier e_ghs
	 * @param		UserObject userObject	: Berechtigungen
	 * @param		RechteBean rechteBean	: Rechte
	 * @param		boolean checkRechte	: Prüfen Berechtigungen
	 * @param		boolean saveDisableFields	: Speichern der deaktivierten Felder
	 * @param		boolean calcGhs	: Berechnung e_ghs
	 * 
	 * @return		void
	 * 
	 * @throws		ParameterException:		Fehler: Falsche Übergabeparameter
	 * 				Exception:    			Allgemeiner Programmfehler
	 * 				HibernateException:		Hibernate-Fehler
	 */
	public void saveEintrag(ETierObject item, Long refkey, UserObject userObject, RechteBean rechteBean, 
			boolean checkRechte, boolean saveDisableFields, boolean calcGhs) throws ParameterException, ApplicationException, HibernateException, Exception {
		// The same single-transaction frame applies here. The e_tier update, the e_betrst change
		// date, the e_ghs calculation and the confidentiality write commit together or not at all.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);		
		log.debug("Methodenparameter -> refkey: " + refkey);		
		log.debug("Methodenparameter -> userObject: " + userObject);		
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);		
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);		

		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);		
		log.debug("Methodenparameter -> calcGhs: " + calcGhs);		

		
		if (item == null || refkey == null || refkey < 0 || userObject == null || rechteBean == null) {
			log.warn("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		// Start der Transaktion
        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
		}
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    throw e;
		}
        catch (Exception ex) {
		    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    throw ex;
		}

        // Einzelnen Eintrag sichern
        try {
			this.saveEintrag(item, refkey, userObject, rechteBean, 
					checkRechte, saveDisableFields, 
					calcGhs, sess);
	        // Commit der Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    try {
		        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		        	if (sess != null && sess.getTransaction() != null)
		        		sess.getTransaction().rollback();
		        }
		        else {
			        if (trx != null)
				        trx.rollback();
		        }
		    }
		    catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
		    	throw exc;
		    }
			database.info("Rollback der Datenbank-Transaktion");
		    throw e;
		}
        catch (Exception ex) {
		    database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    try {
		        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		        	if (sess != null && sess.getTransaction() != null)
		        		sess.getTransaction().rollback();
		        }
		        else {
			        if (trx != null)
				        trx.rollback();
		        }
		    }
		    catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
		    	throw exc;
		    }
			database.info("Rollback der Datenbank-Transaktion");
		    throw ex;
		}
		finally {
			// Session schließen
			try {
				if (sess != null)
					sess.close();
			}
			catch (Exception e) {
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}
		
		log.debug("Methodenende");		
	}


	
	/**
	 * Hinzufügen eines neuen Eintrags der Tabelle e_tier.
	 * 
	 * Parameter werden auf Pflichtprüfung (<>null) getestet, führt zu ParameterException.

	 * Delegiert addEintrag() (mit sess)
	 *  		
	 * @param		ETierObject item	: Objekt-Typ Eintrag der Tabelle e_tier
	 * @param		Long refkey	: Schlüssel des Parents - hier e_ghs
	 * @param		UserObject userObject	: Berechtigungen
	 * @param		RechteBean rechteBean	: Rechte
	 * @param		boolean checkRechte	: Prüfen Berechtigungen
	 * @param		boolean saveDisableFields	: Speichern der deaktivierten Felder
	 * @param		boolean calcGhs	: Berechnung e_ghs
	 * 
	 * @return		Long intkey	: Schlüssel des neuen Eintrags
	 * 
	 * @throws		ParameterException:		Fehler: Falsche Übergabeparameter
	 * 				Exception:    			Allgemeiner Programmfehler
	 * 				HibernateException:		Hibernate-Fehler
	 */
	public Long addEintrag(ETierObject item, Long refkey, UserObject userObject, RechteBean rechteBean, 
			boolean checkRechte, boolean saveDisableFields, boolean calcGhs) throws ParameterException, HibernateException, Exception {
		// The new row and its follow-up writes to e_betrst and e_ghs commit together. If any of
		// them fails, the insert is rolled back as well.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);		
		log.debug("Methodenparameter -> refkey: " + refkey);		
		log.debug("Methodenparameter -> userObject: " + userObject);		
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);		
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);		

		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);		
		log.debug("Methodenparameter -> calcGhs: " + calcGhs);		

		if (item == null || refkey == null || refkey < 0 || userObject == null || rechteBean == null) {
			log.warn("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		Long intkey = null;

		// Start der Transaktion
        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
		}
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    throw e;
		}
        catch (Exception ex) {
		    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    throw ex;
		}

        // Neuen Eintrag hinzufuegen
        try {
			intkey = this.addEintrag(item, refkey, userObject, rechteBean, 
					checkRechte, saveDisableFields, 
					calcGhs, sess);
	        // Commit der Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    try {
		        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		        	if (sess != null && sess.getTransaction() != null)
		        		sess.getTransaction().rollback();
		        }
		        else {
			        if (trx != null)
				        trx.rollback();
		        }
		    }
		    catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
		    	throw exc;
		    }
			database.info("Rollback der Datenbank-Transaktion");
		    throw e;
		}
        catch (Exception ex) {
		    database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    try {
		        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		        	if (sess != null && sess.getTransaction() != null)
		        		sess.getTransaction().rollback();
		        }
		        else {
			        if (trx != null)
				        trx.rollback();
		        }
		    }
		    catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
		    	throw exc;
		    }
			database.info("Rollback der Datenbank-Transaktion");
		    throw ex;
		}
		finally {
			// Session schließen
			try {
				if (sess != null)
					sess.close();
			}
			catch (Exception e) {
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}
		
		log.debug("Rückgabeparameter <- " + intkey);		
		return intkey;
	}


	/**
	 * Löscht einen vorhandenen ausgewaehlten Eintrag der Tabelle e_tier.
	 * 
	 * Parameter werden auf Pflichtprüfung (<>null) getestet, führt zu ParameterException.

	 * Delegiert deleteEintrag() (mit sess)
	 *  		
	 * @param		Long intkey	: Schlüssel der Tabelle
	 * @param		Long refkey	: Schlüssel des Parents - hier e_ghs
	 * @param		UserObject userObject	: Berechtigungen
	 * 
	 * @return		void
	 * 
	 * @throws		ParameterException:		Fehler: Falsche Übergabeparameter
	 * 				Exception:    			Allgemeiner Programmfehler
	 * 				HibernateException:		Hibernate-Fehler
	 */
	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// The delete and the e_betrst status reset commit together.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey "+intkey);		
		log.debug("Methodenparameter -> refkey: " + refkey);		

		if (intkey == null || intkey < 0 || refkey == null || refkey < 0) {
			log.warn("Methodenparameter intkey ("+intkey+") oder refkey ("+refkey+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+") oder refkey ("+refkey+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		// Start der Transaktion
        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
		}
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    throw e;
		}
        catch (Exception ex) {
		    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    throw ex;
		}

        // Einzelnen Eintrag loeschen
        try {
			deleteEintrag(intkey, refkey, userObject, sess);
	        // Commit der Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    try {
		        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		        	if (sess != null && sess.getTransaction() != null)
		        		sess.getTransaction().rollback();
		        }
		        else {
			        if (trx != null)
				        trx.rollback();
		        }
		    }
		    catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
		    	throw exc;
		    }
			database.info("Rollback der Datenbank-Transaktion");
		    throw e;
		}
        catch (Exception ex) {
		    database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    try {
		        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		        	if (sess != null && sess.getTransaction() != null)
		        		sess.getTransaction().rollback();
		        }
		        else {
			        if (trx != null)
				        trx.rollback();
		        }
		    }
		    catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
		    	throw exc;
		    }
			database.info("Rollback der Datenbank-Transaktion");
		    throw ex;
		}
		finally {
			// Session schließen
			try {
				if (sess != null)
					sess.close();
			}
			catch (Exception e) {
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}
		
		log.debug("Methodenende");		
	}

	/**
	 * Löscht n vorhandene ausgewaehlte Einträge der Tabelle e_tier.
	 * 
	 * Parameter werden auf Pflichtprüfung (<>null) getestet, führt zu ParameterException.

	 * Delegiert deleteEintraege() (mit sess)
	 *  		
	 * @param		Long[] intkeys	: Schlüssel der Tabelle
	 * @param		Long refkey	: Schlüssel des Parents - hier e_ghs
	 * @param		UserObject userObject	: Berechtigungen
	 * 
	 * @return		void
	 * 
	 * @throws		ParameterException:		Fehler: Falsche Übergabeparameter
	 * 				Exception:    			Allgemeiner Programmfehler
	 * 				HibernateException:		Hibernate-Fehler
	 */
	public void deleteEintraege(Long[] intkeys, Long refkey, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// All listed rows are deleted in one transaction, so one failing key keeps every other row
		// in place. An empty array passes the check and commits an empty transaction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys "+intkeys);		
		log.debug("Methodenparameter -> refkey: " + refkey);		

		if (intkeys == null || refkey == null || refkey < 0) {
			log.warn("Methodenparameter intkeys ("+intkeys+") oder refkey ("+refkey+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("+intkeys+") oder refkey ("+refkey+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		// Start der Transaktion
        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
		}
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    throw e;
		}
        catch (Exception ex) {
		    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    throw ex;
		}

        // Eintraege loeschen
        try {
			deleteEintraege(intkeys, refkey, userObject, sess);
	        // Commit der Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    try {
		        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		        	if (sess != null && sess.getTransaction() != null)
		        		sess.getTransaction().rollback();
		        }
		        else {
			        if (trx != null)
				        trx.rollback();
		        }
		    }
		    catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
		    	throw exc;
		    }
			database.info("Rollback der Datenbank-Transaktion");
		    throw e;
		}
        catch (Exception ex) {
		    database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    try {
		        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		        	if (sess != null && sess.getTransaction() != null)
		        		sess.getTransaction().rollback();
		        }
		        else {
			        if (trx != null)
				        trx.rollback();
		        }
		    }
		    catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
		    	throw exc;
		    }
			database.info("Rollback der Datenbank-Transaktion");
		    throw ex;
		}
		finally {
			// Session schließen
			try {
				if (sess != null)
					sess.close();
			}
			catch (Exception e) {
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}
		
		log.debug("Methodenende");		
	}


	/**
	 * Kopiert n vorhandene ausgewaehlte Einträge der Tabelle e_tier zu einem neuen Parent.
	 * 
	 * Parameter werden auf Pflichtprüfung (<>null) getestet, führt zu ParameterException.

	 * Delegiert copyEintraege() (mit sess)
	 *  		
	 * @param		Long[] intkeys	: Schlüssel der Tabelle
	 * @param		Long refkey	: Original-Schlüssel des Parents
	 * @param		Long newRefkey	: Neuer Schlüssel des Parents
	 * @param		String newJahr	: Bezugsjahr
	 * @param		UserObject userObject	: Berechtigungen
	 * @param		RechteBean rechteBean	: Rechte
	 * @param		boolean checkRechte	: Prüfen Berechtigungen
	 * @param		boolean saveDisableFields	: Speichern der deaktivierten Felder
	 * @param		boolean setUnique	: Behandlung Feld unique
	 * @param		boolean calcGhs	: Berechnung e_ghs
	 * 
	 * @return		void
	 * 
	 * @throws		ParameterException:		Fehler: Falsche Übergabeparameter
	 * 				Exception:    			Allgemeiner Programmfehler
	 * 				HibernateException:		Hibernate-Fehler
	 */
	public void copyEintraege(Long[] intkeys, Long refkey, Long newRefkey, String newJahr, UserObject userObject, RechteBean rechteBean, 
			boolean checkRechte, boolean saveDisableFields, boolean setUnique, boolean calcGhs) throws ParameterException, HibernateException, Exception {
		// All copies are made in one transaction, so one failing source key leaves no copies
		// behind.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys "+intkeys);		
		log.debug("Methodenparameter -> refkey: " + refkey);		

		log.debug("Methodenparameter -> newRefkey: " + newRefkey);		
		log.debug("Methodenparameter -> newJahr: " + newJahr);		

		log.debug("Methodenparameter -> userObject: " + userObject);		
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);		
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);		

		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);		
		log.debug("Methodenparameter -> setUnique: " + setUnique);		
		log.debug("Methodenparameter -> calcGhs: " + calcGhs);		

		if (intkeys == null || refkey == null || refkey < 0 || newRefkey == null || newRefkey < 0 || userObject == null || rechteBean == null) {
			log.warn("Methodenparameter intkeys ("+intkeys+"), refkey ("+refkey+"), newRefkey ("+newRefkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("+intkeys+"), refkey ("+refkey+"), newRefkey ("+newRefkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		// Start der Transaktion
        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
		}
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    throw e;
		}
        catch (Exception ex) {
		    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    throw ex;
		}

        // Eintraege kopieren
        try {
			copyEintraege(intkeys, refkey, newRefkey, newJahr, userObject, rechteBean, 
					checkRechte, saveDisableFields, setUnique, 
					calcGhs, sess);
			
	        // Commit der Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			
			database.info("Ende der Datenbank-Transaktion");
		}
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    try {
		        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		        	if (sess != null && sess.getTransaction() != null)
		        		sess.getTransaction().rollback();
		        }
		        else {
			        if (trx != null)
				        trx.rollback();
		        }
		    }
		    catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
		    	throw exc;
		    }
			database.info("Rollback der Datenbank-Transaktion");
		    throw e;
		}
        catch (Exception ex) {
		    database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    try {
		        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		        	if (sess != null && sess.getTransaction() != null)
		        		sess.getTransaction().rollback();
		        }
		        else {
			        if (trx != null)
				        trx.rollback();
		        }
		    }
		    catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
		    	throw exc;
		    }
			database.info("Rollback der Datenbank-Transaktion");
		    throw ex;
		}
		finally {
			// Session schließen
			try {
				if (sess != null)
					sess.close();
			}
			catch (Exception e) {
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}

		log.debug("Methodenende");		
	}

	
	/**
	 * Speichert einen ausgewaehlten Eintrag der Tabelle e_tier samt zugehörigem e_ghs-Eintrag.
	 *  		
	 * Parameter werden auf Pflichtprüfung (<>null) getestet, führt zu ParameterException.
	 * 
	 * @param		ETierObject item	: Objekt-Typ Eintrag der Tabelle e_tier
	 * @param		Long refkey	: Schlüssel des Parents - hier e_ghs
	 * @param		String jahr	: Bezugsjahr
	 * @param		String land	: Bezugsland
	 * @param		UserObject userObject	: Berechtigungen
	 * @param		RechteBean rechteBean	: Rechte
	 * @param		boolean checkRechte	: Prüfen Berechtigungen
	 * @param		boolean saveDisableFields	: Speichern der deaktivierten Felder
	 * @param		boolean calcGhs	: Berechnung e_ghs
	 * 
	 * @return		void
	 * 
	 * @throws		ParameterException:		Fehler: Falsche Übergabeparameter
	 * 				Exception:    			Allgemeiner Programmfehler
	 * 				HibernateException:		Hibernate-Fehler
	 */
	public void saveGhsEintrag(ETierObject item, Long refkey, String jahr, String land, UserObject userObject, 
			RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean calcGhs) 
					throws ParameterException, HibernateException, Exception {
		// The e_ghs update and the dependent e_tier save share one transaction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);		
		log.debug("Methodenparameter -> refkey: " + refkey);		
		log.debug("Methodenparameter -> userObject: " + userObject);		
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);		
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);		

		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);		
		log.debug("Methodenparameter -> calcGhs: " + calcGhs);		

		if (item == null || refkey == null || refkey < 0 || userObject == null || rechteBean == null) {
			log.warn("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		// Start der Transaktion
        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
		}
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    throw e;
		}
        catch (Exception ex) {
		    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    throw ex;
		}

        // Einzelnen Eintrag sichern
        try {
			this.saveGhsEintrag(item, refkey, jahr, land, userObject, rechteBean, checkRechte, saveDisableFields, calcGhs, sess);
	        // Commit der Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    try {
		        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		        	if (sess != null && sess.getTransaction() != null)
		        		sess.getTransaction().rollback();
		        }
		        else {
			        if (trx != null)
				        trx.rollback();
		        }
		    }
		    catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
		    	throw exc;
		    }
			database.info("Rollback der Datenbank-Transaktion");
		    throw e;
		}
        catch (Exception ex) {
		    database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    try {
		        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		        	if (sess != null && sess.getTransaction() != null)
		        		sess.getTransaction().rollback();
		        }
		        else {
			        if (trx != null)
				        trx.rollback();
		        }
		    }
		    catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
		    	throw exc;
		    }
			database.info("Rollback der Datenbank-Transaktion");
		    throw ex;
		}
		finally {
			// Session schließen
			try {
				if (sess != null)
					sess.close();
			}
			catch (Exception e) {
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}
	}


	
	/**
	 * Hinzufügen eines neuen Eintrags der Tabellen e_tier und e_ghs.
	 *  
	 * Parameter werden auf Pflichtprüfung (<>null) getestet, führt zu ParameterException.
	 * 
	 * @param		ETierObject item : Objekt-Typ Eintrag der Tabelle e_tier
	 * @param		Long refkey	: Schlüssel des Parents von e_ghs
	 * @param		Long refan	: Bezug des e_ghs-Eintrags
	 * @param		String jahr	: Bezugsjahr
	 * @param		String land	: Bezugsland
	 * @param		UserObject userObject	: Berechtigungen
	 * @param		RechteBean rechteBean	: Rechte
	 * @param		boolean checkRechte	: Prüfen Berechtigungen
	 * @param		boolean saveDisableFields	: Speichern der deaktivierten Felder
	 * @param		boolean calcGhs	: Berechnung e_ghs
	 * 
	 * @return		Map mit eGhsKey und eTierKey
	 * 
	 * @throws		ParameterException:		Fehler: Falsche Übergabeparameter
	 * 				Exception:    			Allgemeiner Programmfehler
	 * 				HibernateException:		Hibernate-Fehler
	 */
	public Map	addGhsEintrag(ETierObject item, Long refkey, Long refan, 
			String jahr, String land, UserObject userObject, RechteBean rechteBean, 
			boolean checkRechte, boolean saveDisableFields, boolean calcGhs) throws ParameterException, HibernateException, Exception {
		// The new e_ghs row and its e_tier child share one transaction. If the e_tier insert
		// fails, the new e_ghs row is rolled back too.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);		
		log.debug("Methodenparameter -> refkey: " + refkey);		
		log.debug("Methodenparameter -> refan: " + refan);		

		log.debug("Methodenparameter -> jahr: " + jahr);		
		log.debug("Methodenparameter -> land: " + land);		
		
		log.debug("Methodenparameter -> userObject: " + userObject);		
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);		
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);		

		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);		
		log.debug("Methodenparameter -> calcGhs: " + calcGhs);		

		if (item == null || refkey == null || refkey < 0 || userObject == null || rechteBean == null) {
			log.warn("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		Long intkey = null;
		Map keys = null;

		
		// Start der Transaktion
        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
		}
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    throw e;
		}
        catch (Exception ex) {
		    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    throw ex;
		}

        // Neuen Eintrag hinzufuegen
        try {
			keys = addGhsEintrag(item, 
					refkey, refan, jahr, land, 
					userObject, rechteBean, checkRechte, saveDisableFields, 
					calcGhs, sess);
			
	        // Commit der Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			
			database.info("Ende der Datenbank-Transaktion");
		}
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    try {
		        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		        	if (sess != null && sess.getTransaction() != null)
		        		sess.getTransaction().rollback();
		        }
		        else {
			        if (trx != null)
				        trx.rollback();
		        }
		    }
		    catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
		    	throw exc;
		    }
			database.info("Rollback der Datenbank-Transaktion");
		    throw e;
		}
        catch (Exception ex) {
		    database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    try {
		        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		        	if (sess != null && sess.getTransaction() != null)
		        		sess.getTransaction().rollback();
		        }
		        else {
			        if (trx != null)
				        trx.rollback();
		        }
		    }
		    catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
		    	throw exc;
		    }
			database.info("Rollback der Datenbank-Transaktion");
		    throw ex;
		}
		finally {
			// Session schließen
			try {
				if (sess != null)
					sess.close();
			}
			catch (Exception e) {
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}
		
		log.debug("Rückgabeparameter <- " + intkey);		
		return keys;
	}

	
	/*
	 * Für den Transaktionsrahmen vorgesehene Methoden
	 * mit Session-Übergabe
	 */

	/**
	 * Ermittelt einen ausgewaehlten Eintrag.
	 * Parameterpruefung (<>null), fuehrt zu ParameterException.
	 * 
	 * @param		Long intkey	: Schlüssel der Tabelle
	 * @param		Long refkey	: Schlüssel des Parents - hier e_ghs
	 * @param		Session sess	: Session
	 * @return		Eintrag der Tabelle e_tier
	 * @throws		ParameterException:		Fehler: Falsche Übergabeparameter
	 * 				ApplicationException:	Fehler: Eintragsmenge nicht vorhanden
	 * 				Exception:    			Allgemeiner Programmfehler
	 * 				HibernateException:		Hibernate-Fehler
	 */
	public ETierObject	loadEintrag(Long intkey, Long refkey, Session sess) 
					throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);		
		log.debug("Methodenparameter -> refkey: " + refkey);		

		log.debug("Methodenparameter -> sess: " + sess);		

		if (intkey == null || intkey < 0 || refkey == null || refkey < 0 || sess == null) {
			log.warn("Methodenparameter intkey ("+intkey+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
		}

		EGhsBean eGhsBean = new EGhsBean();
		
		Criteria criteria = null;
		ETierObject item = null;
		EGhsObject eGhsObject = null;
		Long eAnlageIntkey = null;
		
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden geladen");
			criteria = sess.createCriteria(ETierObject.class);
			criteria.add(Restrictions.eq("refkey", refkey));
			criteria.add(Restrictions.idEq(intkey));
			item = (ETierObject) criteria.uniqueResult();
			// Both refkey and the id restrict the query, so a row that exists under a different
			// parent is reported as missing. This method therefore returns a row or throws, and
			// never returns null.
			if (item == null || !(intkey.equals(item.getIntkey()))) {
				log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey+ " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey + " vorhanden");
			}
			
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey+ " erfolgreich geladen");

			// Schlüssel e_anlage ueber den Parent e_ghs ermitteln
			eAnlageIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_ghs", "intkey=" + refkey, Hibernate.LONG, sess);
			
			// Geheimhaltungsangaben aus e_ghs übernehmen
			if (eAnlageIntkey != null && refkey > 0) {
				// The confidentiality values geheim and geheimb are copied from the parent e_ghs
				// row onto the returned item. A refkey of 0 passes the parameter check but skips
				// this lookup, and the item then keeps whatever it was loaded with.
				eGhsObject = eGhsBean.loadEintrag(refkey, eAnlageIntkey, sess);
				if (eGhsObject != null) {
					item.setGhsGeheim(eGhsObject.getGeheim());
					item.setGhsGeheimb(eGhsObject.getGeheimb());
				}
			}
			
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    throw e;
		}
		catch (Exception ex) {
		    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    throw ex;
		}

		log.debug("Rückgabeparameter <- "+item);	
		return item;
	}


	/**
	 * Speichert einen ausgewaehlten Eintrag e_tier.
	 * Parameterpruefung (<>null), fuehrt zu ParameterException.
	 * 
	 * @param		ETierObject item	: Objekt-Typ Eintrag der Tabelle e_tier
	 * @param		Long refkey	: Schlüssel des Parents - e_ghs
	 * @param		UserObject userObject	: Berechtigungen
	 * @param		RechteBean rechteBean	: Rechte
	 * @param		boolean checkRechte	: Prüfen Berechtigungen
	 * @param		boolean saveDisableFields	: Speichern der deaktivierten Felder
	 * @param		boolean calcGhs	: Berechnung e_ghs
	 * @param		Session sess	: Session
	 * 
	 * @return		void
	 * @throws		ParameterException:		Fehler: Falsche Übergabeparameter
	 * 				ApplicationException:	Fehler: Eintragsmenge nicht vorhanden
	 * 				Exception:    			Allgemeiner Programmfehler
	 * 				HibernateException:		Hibernate-Fehler
	 */
	public void saveEintrag(ETierObject item, Long refkey, UserObject userObject, RechteBean rechteBean, 
			boolean checkRechte, boolean saveDisableFields, boolean calcGhs, Session sess) 
					throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);		
		log.debug("Methodenparameter -> refkey: " + refkey);		
		log.debug("Methodenparameter -> userObject: " + userObject);	
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);	
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);	

		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);	
		log.debug("Methodenparameter -> calcGhs: " + calcGhs);	

		log.debug("Methodenparameter -> sess: " + sess);		

		if (item == null || refkey == null || refkey < 0 || userObject == null || rechteBean == null || sess == null) {
			log.warn("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
		}

		EBetrstBean eBetrstBean = new EBetrstBean();
		EGhsBean eGhsBean = new EGhsBean();

		ETierObject itemValue = null;
		
		Long eAnlageIntkey	= null;
		Long eBetrstIntkey	= null;
		
		EGhsObject eGhsObject = null;

		
		// One timestamp is taken per call, so e_tier, e_betrst and e_ghs rows written here all
		// carry the same aenddat. The system time is used when CONFIG_SETSYSTEMAENDDAT is set or
		// when the caller supplies no aenddat. Otherwise the caller's date is kept.
		Date datum = new Date();
		
		// Eintrag sichern
		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " werden gespeichert");
			itemValue = loadEintrag(item.getIntkey(), refkey, sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
			}	
			
			// Prüfstatus zurücksetzen, wenn sich relevante Felder ändern
			boolean	resetPruefstatusL = false;
			// The stored row in itemValue is compared with the submitted item before any field is
			// copied across, because after the copy both would hold the same values. For example,
			// a stored tierzahl of 10 and a submitted tierzahl of 12 set the flag. A submitted
			// von, bis, stoffnr or masse that differs from the stored one sets it too. A masse of
			// 1.50 against 1.5 goes through isNotEqualBigDecimal rather than equals.
			if    (CommonUtils.isNotEqual		(itemValue.getStoffnr()	, item.getStoffnr())
				|| CommonUtils.isNotEqual 	(itemValue.getTierzahl()	, item.getTierzahl())
				|| CommonUtils.isNotEqual		(itemValue.getVon()			, item.getVon())
				|| CommonUtils.isNotEqual		(itemValue.getBis()			, item.getBis())
				|| CommonUtils.isNotEqualBigDecimal(itemValue.getMasse()	, item.getMasse())
				) 
			{
				resetPruefstatusL = true;
			}
			
			// Refkata, and further below datenhht and ejahr, are written only when
			// saveDisableFields is set. Otherwise the stored values stay as they are.
			if (saveDisableFields) {
				itemValue.setRefkata(item.getRefkata());
			}

			// Stoffnr, tierzahl, von, bis and masse are written only when rights are not checked,
			// or when the page right for "e_tier_weiss" is exactly "RW". Any other answer,
			// including null, leaves the stored values unchanged, and the update still goes
			// through.
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_tier_weiss", false, null))) {
				itemValue.setStoffnr(item.getStoffnr());
				itemValue.setTierzahl(item.getTierzahl());
				itemValue.setVon(item.getVon());
				itemValue.setBis(item.getBis());
				itemValue.setMasse(item.getMasse());
			}
			
			if (saveDisableFields) {
				itemValue.setDatenhht(item.getDatenhht());
				itemValue.setEjahr(item.getEjahr());
			}
			
			// Änderungsdatum
			if (Constants.CONFIG_SETSYSTEMAENDDAT
							|| (item.getAenddat() == null)) {
						itemValue.setAenddat(datum);

			} else {
						itemValue.setAenddat(item.getAenddat());
			}
			
			// ItemValue is the instance loaded in this session, so update writes the merged values
			// and not the caller's object. With CONFIG_HIBERNATE_SESSION_CLEAR set, itemValue is
			// detached after this point.
			sess.update(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				sess.clear();
			
			log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");

			// Schlüssel e_anlage ueber e_ghs, Schlüssel e_betrst ueber e_anlage ermitteln
			eAnlageIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_ghs", "intkey=" + refkey, Hibernate.LONG, sess);

			// The key chain runs from e_tier.refkey to e_ghs.intkey, from e_ghs.refkey to
			// e_anlage.intkey, and from e_anlage.refkey to e_betrst.intkey. If any link is null or
			// not positive, the later steps that depend on it are skipped without an error.
			if (eAnlageIntkey != null && eAnlageIntkey > 0) {
				eBetrstIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_anlage", "intkey=" + eAnlageIntkey, Hibernate.LONG, sess);
			}
			
			// The e_betrst row receives the same change date as the e_tier row, either this call's
			// timestamp or the one the caller supplied.
			if (eBetrstIntkey != null && eBetrstIntkey > 0) {
				if (Constants.CONFIG_SETSYSTEMAENDDAT
								|| (item.getAenddat() == null)) 
				{
					eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, datum, userObject, saveDisableFields, sess);
				} else {
					eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, item.getAenddat(), userObject, saveDisableFields, sess);
				}
			}

			// CalcGhs receives the submitted item, not the stored itemValue, so the calculation
			// works from the values that were passed in.
			if (calcGhs) {
				this.calcGhs(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
			}

			// Geheimhaltungsangaben in e_ghs sichern
			if (eAnlageIntkey != null && eAnlageIntkey > 0) {
				// A fresh EGhsObject is built that carries only the key, the parent key, geheim,
				// geheimb and aenddat. SaveGeheimEintrag receives only these values. This write
				// comes after calcGhs, which has already saved e_ghs once in this session.
				eGhsObject = new EGhsObject();
				eGhsObject.setIntkey(refkey);
				eGhsObject.setRefkey(eAnlageIntkey);
				eGhsObject.setGeheim(item.getGhsGeheim());
				eGhsObject.setGeheimb(item.getGhsGeheimb());
				
				if (Constants.CONFIG_SETSYSTEMAENDDAT
								|| (item.getAenddat() == null)) 
				{
					eGhsObject.setAenddat(datum);
				} else {
					eGhsObject.setAenddat(item.getAenddat());
				}
				eGhsBean.saveGeheimEintrag(eGhsObject, eAnlageIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
			}
			
			// The e_betrst key is looked up again from the stored row. The second flag passed on
			// is true only when one of the compared fields changed.
			Long ebetrstKey = eBetrstBean.getBetrstKeyOf(itemValue, sess); 
			eBetrstBean.resetPruefstatus(ebetrstKey, false, resetPruefstatusL, userObject, sess, false);

		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    throw e;
		}
		catch (Exception ex) {
		    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    throw ex;
		}
		log.debug("Methodenende");		
	}


	/**
	 * Fügt einen neuen Eintrag der Tabelle e_tier hinzu.
	 * Parameterpruefung (<>null), fuehrt zu ParameterException.
	 * 
	 * @param		ETierObject item	: Objekt-Typ Eintrag der Tabelle e_tier
	 * @param		Long refkey	: Schlüssel des Parents
	 * @param		UserObject userObject	: Berechtigungen
	 * @param		RechteBean rechteBean	: Rechte
	 * @param		boolean checkRechte	: Prüfen Berechtigungen
	 * @param		boolean saveDisableFields	: Speichern der deaktivierten Felder
	 * @param		boolean calcGhs	: Berechnung e_ghs
	 * @param		Session sess	: Session
	 * 
	 * @return		intkey	: Schlüssel des neuen Eintrags
	 * 
	 * @throws		ParameterException:		Fehler: Falsche Übergabeparameter
	 * 				Exception:    			Allgemeiner Programmfehler
	 * 				HibernateException:		Hibernate-Fehler
	 */
	public Long addEintrag(ETierObject item, Long refkey, UserObject userObject, RechteBean rechteBean, 
			boolean checkRechte, boolean saveDisableFields, boolean calcGhs, Session sess) 
					throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);		
		log.debug("Methodenparameter -> refkey: " + refkey);		
		log.debug("Methodenparameter -> userObject: " + userObject);	
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);	
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);	

		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);	
		log.debug("Methodenparameter -> calcGhs: " + calcGhs);	

		log.debug("Methodenparameter -> sess: " + sess);		

		if (item == null || refkey == null || refkey < 0 || userObject == null || rechteBean == null || sess == null) {
			log.warn("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
		}

		// A new object is persisted instead of the caller's item, so only the fields copied below
		// reach the table. Any intkey on the item, for example from a clone, is ignored.
		ETierObject itemValue = new ETierObject();
		EBetrstBean eBetrstBean = new EBetrstBean();
		EGhsBean eGhsBean = new EGhsBean();
		Long intkey = null;
		
		Long eAnlageIntkey	= null;
		Long eBetrstIntkey	= null;
		
		EGhsObject eGhsObject = null;
		
		
		Date datum = new Date();
		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
			
			itemValue.setRefkey(refkey);
			
			// Refkata, datenhht and ejahr are always copied when a row is added. SaveDisableFields
			// does not affect them and is only passed on to the e_betrst and e_ghs writes.
			itemValue.setRefkata(item.getRefkata());

			// If the rights check fails, stoffnr, tierzahl, von, bis and masse stay null on the
			// new row.
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_tier_weiss", false, null))) {
				itemValue.setStoffnr(item.getStoffnr());
				itemValue.setTierzahl(item.getTierzahl());
				itemValue.setVon(item.getVon());
				itemValue.setBis(item.getBis());
				itemValue.setMasse(item.getMasse());
			}
			
			itemValue.setDatenhht(item.getDatenhht());
			itemValue.setEjahr(item.getEjahr());
			
			// Änderungsdatum
			if (Constants.CONFIG_SETSYSTEMAENDDAT
							|| (item.getAenddat() == null)) {
						itemValue.setAenddat(datum);
			} else {
						itemValue.setAenddat(item.getAenddat());
			}

			
			sess.save(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				sess.clear();
			
			// Save assigns the identifier to itemValue, so the key can still be read after a clear
			// has detached the object.
			intkey = itemValue.getIntkey();
			
			log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
			
			// Schlüssel e_anlage ueber e_ghs, Schlüssel e_betrst ueber e_anlage ermitteln
			eAnlageIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_ghs", "intkey=" + refkey, Hibernate.LONG, sess);
			
			if (eAnlageIntkey != null && eAnlageIntkey > 0) {
				eBetrstIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_anlage", "intkey=" + eAnlageIntkey, Hibernate.LONG, sess);
			}
			
			if (eBetrstIntkey != null && eBetrstIntkey > 0) {
				if (Constants.CONFIG_SETSYSTEMAENDDAT
								|| (item.getAenddat() == null)) 
				{
					eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, datum, userObject, saveDisableFields, sess);
					
				} else {
					eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, item.getAenddat(), userObject, saveDisableFields, sess);
				}

				// For an insert the status is reset with both flags true. This happens only when
				// an e_betrst key was found through the chain, whereas saveEintrag always resolves
				// the key through getBetrstKeyOf.
				eBetrstBean.resetPruefstatus(eBetrstIntkey, true, true, userObject, sess, false);
			}
			
			if (calcGhs) {
				this.calcGhs(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
			}

			// Geheimhaltungsangaben in e_ghs sichern
			if (eAnlageIntkey != null && eAnlageIntkey > 0) {
				eGhsObject = new EGhsObject();
				eGhsObject.setIntkey(refkey);
				eGhsObject.setRefkey(eAnlageIntkey);
				
				eGhsObject.setGeheim(item.getGhsGeheim());
				eGhsObject.setGeheimb(item.getGhsGeheimb());
				
				if (Constants.CONFIG_SETSYSTEMAENDDAT
								|| (item.getAenddat() == null)) 
				{
					eGhsObject.setAenddat(datum);
				} else {
					eGhsObject.setAenddat(item.getAenddat());
				}
				eGhsBean.saveGeheimEintrag(eGhsObject, eAnlageIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
			}
				
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    throw e;
		}
		catch (Exception ex) {
		    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    throw ex;
		}
		log.debug("Rückgabeparameter <- " + intkey);		
		return intkey;
	}


	/**
	 * löscht einen ausgewählten Eintrag.
	 * 
	 * Parameterpruefung (<>null), fuehrt zu ParameterException.
	 *
	 * @param		Long intkey	: Schlüssel der Tabelle
	 * @param		Long refkey	: Schlüssel des Parents
	 * @param		UserObject userObject	: Berechtigungen
	 * @param		Session sess	: Session
	 * @return		void
	 * @throws		ParameterException:		Fehler: Falsche Übergabeparameter
	 * 				ApplicationException:	Fehler: Eintragsmenge nicht vorhanden
	 * 				HibernateException:    	Hibernate-Fehler
	 * 				Exception:				Allgemeiner Programmfehler
	 */
	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject, Session sess) 
					throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);		
		log.debug("Methodenparameter -> refkey: " + refkey);		

		log.debug("Methodenparameter -> sess: " + sess);		

		if (intkey == null || intkey < 0 || refkey == null || refkey < 0 || sess == null) {
			log.warn("Methodenparameter intkey ("+intkey+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
		}

		EBetrstBean eBetrstBean = new EBetrstBean();
		ETierObject itemValue = null;
		
		try {
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden gelöscht");
			// Loading first confirms that the row belongs to refkey. A key under a different
			// parent throws ApplicationException before anything is deleted.
			itemValue = loadEintrag(intkey, refkey, sess);
			
			sess.delete(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				sess.clear();
			
			// Prüfstatus auf e_betrst zurücksetzen
			Long ebetrstKey = eBetrstBean.getBetrstKeyOf(itemValue, sess); 
			// The status reset runs after the delete and receives the deleted object, which still
			// holds the field values it was loaded with.
			eBetrstBean.resetPruefstatus(ebetrstKey, false, true, userObject, sess, true);	
			
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich gelöscht");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    throw e;
		}
		catch (Exception ex) {
		    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    throw ex;
		}
		log.debug("Methodenende");		
	}


	/**
	 * Ermittelt alle Einträge der Tabelle zu einem Parent.
	 * 
	 * Parameterpruefung (<>null), fuehrt zu ParameterException.
	 * 
	 * @param		Long refkey	: Schlüssel des Parents
	 * @param		Session sess	: Session
	 * 
	 * @return		eine Liste der Einträge
	 * 
	 * @throws		ParameterException:		Fehler: Falsche Übergabeparameter
	 * 				ApplicationException:	Fehler: Eintragsmenge nicht vorhanden
	 * 				Exception:    			Allgemeiner Programmfehler
	 * 				HibernateException:		Hibernate-Fehler
	 */
	public ETierObject[] loadEintraege(Long refkey, Session sess) 
					throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);		

		log.debug("Methodenparameter -> sess: " + sess);		

		if (refkey == null || refkey < 0 || sess == null) {
			log.warn("Methodenparameter refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
		}
		
		Criteria criteria = null;
		List result = null;
		ETierObject[] list = null;

		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " werden geladen");
			criteria = sess.createCriteria(ETierObject.class);
			criteria.add(Restrictions.eq("refkey", refkey));							

			// Ordering by intkey is applied only when CONFIG_HIBERNATE_ORDER_LIST is set.
			// Otherwise the order is whatever the database returns.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
				criteria.addOrder(Order.asc("intkey"));
			result = criteria.list();
			// A parent without rows gives an empty array, not null.
			if (result != null)
				list = (ETierObject[]) result.toArray(new ETierObject[result.size()]);
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " erfolgreich geladen");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    throw e;
		}
		catch (Exception ex) {
		    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    throw ex;
		}

		log.debug("Rückgabeparameter <- "+list);
		return list;
	}

	
	/**
	 * Löscht n vorhandene ausgewaehlte Einträge.
	 * 
	 * Parameterpruefung (<>null), fuehrt zu ParameterException.
	 * 
	 * @param		Long[] intkeys	: Schlüssel der Tabelle
	 * @param		Long refkey	: Schlüssel des Parents
	 * @param		UserObject userObject	: Berechtigungen
	 * @param		Session sess	: Session
	 * @return		void
	 * @throws		ParameterException:		Fehler: Falsche Übergabeparameter
	 * 				ApplicationException:	Fehler: Eintragsmenge nicht vorhanden
	 * 				Exception:    			Allgemeiner Programmfehler
	 * 				HibernateException:    	Hibernate-Fehler
	 */
	public void deleteEintraege(Long[] intkeys, Long refkey, UserObject userObject, Session sess) 
					throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);		
		log.debug("Methodenparameter -> refkey: " + refkey);		

		log.debug("Methodenparameter -> sess: " + sess);		

		if (intkeys == null || refkey == null || refkey < 0 || sess == null) {
			log.warn("Methodenparameter intkeys ("+intkeys+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("+intkeys+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
		}

		try {
			for (int i=0;i<intkeys.length;i++) {
				// Null and non-positive keys are skipped without an error, so a 0 is ignored here
				// even though the single delete would accept it. If the same key appears twice,
				// the second delete finds no row and throws, which rolls back the whole batch in
				// the transactional wrapper.
				if (intkeys[i] != null && intkeys[i] > 0) {
					log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " werden gelöscht");
					// The first failure ends the loop. Rows deleted earlier in the same session
					// are undone only if the caller rolls back.
					this.deleteEintrag(intkeys[i], refkey, userObject, sess);
					log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " erfolgreich gelöscht");
				}
			}
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

		    throw e;
		}
		catch (Exception ex) {
		    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

		    throw ex;
		}

		log.debug("Methodenende");
	}


	/**
	 * Kopiert mehrere Einträge zu einem neuen Parent.
	 * Parameterpruefung (<>null), fuehrt zu ParameterException.
	 *
	 * @param		Long[] intkeys	: Schlüssel der Tabelle
	 * @param		Long refkey	: Schlüssel des Parents
	 * @param		Long newRefkey	: Schlüssel des neuen Parents
	 * @param		String newJahr	: Bezugsjahr
	 * @param		UserObject userObject	: Berechtigungen
	 * @param		RechteBean rechteBean	: Rechte
	 * @param		boolean checkRechte	: Prüfen Berechtigungen
	 * @param		boolean saveDisableFields	: Speichern der deaktivierten Felder
	 * @param		boolean setUnique	: Behandlung Feld unique
	 * @param		boolean calcGhs	: Berechnung e_ghs
	 * @param		Session sess	: Session

	 * @return		void
	 * @throws		ParameterException:		Fehler: Falsche Übergabeparameter
	 * 				ApplicationException:	Fehler: Eintragsmenge nicht vorhanden
	 * 				Exception:    			Allgemeiner Programmfehler
	 * 				HibernateException:		Hibernate-Fehler
	 */
	public void copyEintraege(Long[] intkeys, Long refkey, Long newRefkey, String newJahr, UserObject userObject, RechteBean rechteBean, 
			boolean checkRechte, boolean saveDisableFields, boolean setUnique, boolean calcGhs, Session sess) 
					throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);		
		log.debug("Methodenparameter -> refkey: " + refkey);		
		log.debug("Methodenparameter -> newRefkey: " + newRefkey);		
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);		
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);		
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);		

		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);		
		log.debug("Methodenparameter -> setUnique: " + setUnique);		
		log.debug("Methodenparameter -> calcGhs: " + calcGhs);		

		log.debug("Methodenparameter -> sess: " + sess);		

		if (intkeys == null || refkey == null || refkey < 0 || newRefkey == null || newRefkey < 0 || userObject == null || rechteBean == null || sess == null) {
			log.warn("Methodenparameter intkeys ("+intkeys+"), refkey ("+refkey+"), newRefkey ("+newRefkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("+intkeys+"), refkey ("+refkey+"), newRefkey ("+newRefkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
		}

		ETierObject itemValue = null; 
		ETierObject itemCloneValue = null;
		
		Long newIntkey = null;
		
		try {
			for (int i=0;i<intkeys.length;i++) {
				if (intkeys[i] != null && intkeys[i] > 0) {

					log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " werden kopiert");
					
					// Daten aus Quell-Eintrag holen
					itemValue = loadEintrag(intkeys[i], refkey, sess);
					
					// The clone comes from a row that loadEintrag has just given the source e_ghs
					// confidentiality values. Whatever the clone carries of them is written to the
					// target e_ghs by addEintrag.
					itemCloneValue = itemValue.cloning();

					// A non-empty newJahr replaces the copied ejahr. Otherwise the copy keeps the
					// source year.
					if (BasicFunktionBean.isNotEmpty(newJahr)) {
						itemCloneValue.setEjahr(newJahr);
					}

					// Every copy gets a new key under newRefkey. A key listed twice is copied
					// twice, and null or non-positive keys are skipped.
					newIntkey = addEintrag(itemCloneValue, newRefkey, userObject, rechteBean, 
							checkRechte, saveDisableFields, calcGhs, sess);
					
					log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " erfolgreich kopiert");

				}
			}
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    throw e;
		}
		catch (Exception ex) {
		    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    throw ex;
		}
		log.debug("Methodenende");		
	}
	
	/**
	 * Prüfungsmethode für alle Tabellen-Einträge zu einem Parent.
	 * 
	 * @param intkey
	 *            Long intkey : Schlüssel des Parent-Eintrags
	 * @param bland
	 *            String bland : Bezugsland
	 * @param jahr
	 *            String jahr : Bezugsjahr
	 * @param oPruef
	 *            PruefObject oPruef : Zusammenstellung der Prüfungselemente
	 * @param userObject
	 *            UserObject userObject: Berechtigungsobjekt
	 * @param sess
	 *            Session sess: Session DB-access
	 * 
	 * @return		PruefObject	: zusammengestelltes Prüfobjekt
	 * 
	 * @throws ParameterException	:	Fehler: Falsche Übergabeparameter
	 * @throws HibernateException	:	Hibernate-Fehler
	 * @throws Exception	:			Allgemeiner Programmfehler
	 */
	public PruefObject pruefeEintraege(Long intkey, String bland, String jahr, 
				PruefObject oPruef, 
				UserObject userObject, Session sess)
					throws ParameterException, HibernateException, Exception {
		
		// Intkey here is the parent e_ghs key, and every e_tier row with that refkey is checked.
		// Zero is rejected, unlike the load and save methods, which accept it.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);		
		log.debug("Methodenparameter -> bland: " + bland);		
		log.debug("Methodenparameter -> jahr: " + jahr);		
		log.debug("Methodenparameter -> oPruef: " + oPruef);		
		log.debug("Methodenparameter -> userObject: " + userObject);		
		log.debug("Methodenparameter -> sess: " + sess);		

		// Allgemeine Prüfung Eingabeparameter
				if (intkey == null || intkey <= 0 || BasicFunktionBean.isEmpty(bland) ||
						BasicFunktionBean.isEmpty(jahr) || userObject == null || sess == null)
				{
					log.warn("Methodenparameter intkey ("+intkey+"), bland ("+bland+"), jahr ("+jahr+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
					throw new ParameterException("Methodenparameter intkey ("+intkey+"), bland ("+bland+"), jahr ("+jahr+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
				}
		
				ZPruefBean zPruefBean = new ZPruefBean();
				ETierObject[] list = null;
				ZPruefObject[] qry = null;

				
		// Prüfkriterien des Moduls lesen
				qry = zPruefBean.modulKriterien(DATATABLE, bland, jahr, userObject, sess);

		// Einträge prüfen
				list = loadEintraege(intkey, sess);
				
				// The criteria are read once and reused for every row. OPruef is carried from row
				// to row, so text and counters accumulate onto what the caller passed in.
				if (list != null) {
					for (int i = 0; i < list.length; i++) {
						oPruef = this.pruefeEintrag(list[i], qry, oPruef, userObject, sess);
					}
				}

		log.debug("Rückgabeparameter <- "+oPruef);
		return oPruef;
	}

	/**
	 * Prüfungsmethode für einen Tabelleneintrag.
	 * 
	 * @param item
	 *            Objekt-Typ Eintrag der Tabelle
	 * @param qry
	 *            Prüfkriterien der Tabelle
	 * @param oPruef
	 *            Stack der Prüfungselemente
	 * @param userObject
	 *            Userobjekt f. Zugriffssteuerung
	 * @param sess
	 *            Session DB-access
	 * 
	 * @return		PruefObject	: zusammengestelltes Prüfobjekt
	 * 
	 * @throws ParameterException	:	Fehler: Falsche Übergabeparameter
	 * @throws HibernateException	:	Hibernate-Fehler
	 * @throws Exception	:			Allgemeiner Programmfehler
	 */
	public PruefObject pruefeEintrag(ETierObject item, ZPruefObject[] qry, 
					PruefObject oPruef, 
					UserObject userObject, Session sess)
						throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		// Übergebene Parameter
				log.debug("Methodenparameter -> item: " + item);		
				log.debug("Methodenparameter -> qry: " + qry);		
		
				log.debug("Methodenparameter -> oPruef: " + oPruef);		
				log.debug("Methodenparameter -> userObject: " + userObject);		
				log.debug("Methodenparameter -> sess: " + sess);		

		// Allgemeine Prüfung Eingabeparameter
					if (item == null || qry == null || userObject == null || sess == null) {
						log.warn("Methodenparameter item ("+item+"), qry ("+qry+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
						throw new ParameterException("Methodenparameter item ("+item+"), qry ("+qry+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
					}
				
					ZPruefObject zpruef = null;
		
					String modulWhere = "";
					String modulJoin = "";
					String modulFields = "";
					String text = "";
					
					int iAnf = 0;
					int iEnd = 0;
		
					Long intkey = null;
					Long refkey = null;
		
		// Einrückung des Prüftextes
					int ebene		= 18;
					
					int i = 0;
					int errors = 0;
					int warns = 0;
					
					String sField = "";
					String sVal = "";
					
					intkey 	= item.getIntkey();
		
					try {
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen"); 
				
				// The module name is taken from the first criterion, so all entries in qry are
				// expected to belong to one module. The header is indented by ebene minus 2, which
				// is 16 spaces. Detail lines are then indented by 20 spaces after ebene grows by
				// 2.
				if (qry != null && qry.length >0) {
					// Modulbeschreibung aus 1. Eintrag
					text = text + "\n" + BasicFunktionBean.replicate(" ", ebene - 2);

					text = text + "+++ ";
					text = text + "Modul: " + qry[0].getModul();

							ebene += 2;
							
					text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
					text = text + "Tierstoff: = " + item.getStoffnr();
					
					for (int j=0;j<qry.length;j++) {
						i++;
								
								zpruef = qry[j];
								
								// Val1 is cleared before each criterion so that text from a
								// previous special check does not suppress the message for this
								// one.
								oPruef.setVal1("");

								// Every criterion is limited to the single row being checked,
								// "e_tier.intkey = <intkey>". The module's xwhere is ANDed onto
								// that condition. For example, intkey 42 with xwhere "x > 0" gives
								// " e_tier.intkey = 42 AND x > 0". The xjoin is appended to the
								// table name in the from part.
								if ( BasicFunktionBean.isNotEmpty(zpruef.getXwhere()) ) {
									modulWhere = " " + DATATABLE + ".intkey = " + intkey + 
											" AND " + zpruef.getXwhere();
								} else {
									modulWhere = " " + DATATABLE + ".intkey = " + intkey;
								}
								
								if ( BasicFunktionBean.isNotEmpty(zpruef.getXjoin()) ) {
									modulJoin = " " + zpruef.getXjoin();
								} else {
									modulJoin = "";
								}
								
								// Sonderprüfung
								if  ("$".equals(zpruef.getXwhere())) {
									// An xwhere of exactly "$" hands the check over to
									// pruefeSpecial. Its return value is the hit marker, and any
									// text it leaves in val1 is appended as it is.
									refkey=pruefeSpecial(intkey, oPruef, zpruef, ebene, userObject, sess);
									text = text + oPruef.getVal1();
								} else {
									// A non-null result means that this row satisfies the
									// criterion. A null result means it passes. Refkey is reused
									// here as the hit marker and does not hold a parent key.
									refkey = (Long) SQLBasicFunktionBean.findDBValue("distinct " + DATATABLE + ".intkey", DATATABLE + modulJoin, modulWhere, Hibernate.LONG, sess);
								}
								// A message line is written only when the criterion matched and
								// the special check has left val1 empty. If pruefeSpecial filled
								// val1, its text was already appended above and the generic line
								// is left out.
								if (refkey != null && ( BasicFunktionBean.isEmpty(oPruef.getVal1()))) {
									text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
									text = text + ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
									text = text + " " + zpruef.getNr();
									text = text + " - " + zpruef.getBeschreibung();

									// Platzhalter $feld im Text durch Feldwerte ersetzen
									modulFields = zpruef.getXfields();
											// Xfields is a list split on ";". For each part, the
											// same join and where are used to query that column as
											// "distinct". Every "$" plus the column name after the
											// first dot is replaced in the accumulated text. For
											// example, "e_tier.stoffnr;e_tier.tierzahl" replaces
											// "$stoffnr" and "$tierzahl". An empty part, such as
											// the one after a trailing ";", is skipped. The
											// replacement applies to all text built so far for
											// this row, not only to the current message.
											while ( !BasicFunktionBean.isEmpty(modulFields) )  {								
												sField = "";
												iAnf = 0;
												iEnd = modulFields.indexOf(";", iAnf);

												if  (iEnd == -1) {
									sField = modulFields.substring(iAnf);
												modulFields = "";
												} else {
									sField = modulFields.substring(iAnf,iEnd);
									modulFields = modulFields.substring(iEnd+1);
												}
							
												if  ( BasicFunktionBean.isNotEmpty(sField) ) {
									sVal = (String) SQLBasicFunktionBean.findDBValue("distinct " + sField, DATATABLE + modulJoin, modulWhere, Hibernate.STRING, sess);
									if ( BasicFunktionBean.isEmpty(sVal) ) {
													sVal = BasicFunktionBean.defaultString(sVal);
												}
												sField = sField.substring(sField.indexOf(".")+1);
												text = BasicFunktionBean.replaceAll(text, "$" + sField, BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(sVal)));
											}
									}

								}

						// Only typ "e" counts as an error and only typ "w" counts as a warning. A
						// match of any other typ still writes a "Hinweis" line but adds to neither
						// counter. If no counted match occurs for this row, that line is dropped
						// together with the header.
						if (refkey != null) {
							if ("e".equals(zpruef.getTyp())) {
								errors++;
							}
							else if ("w".equals(zpruef.getTyp())) {
								warns++;
							}
						}
					}
					// The header and messages for this row reach oPruef only when at least one
					// counted match occurred. Otherwise the text built for the row is discarded.
					// The counters are added whatever happens. Records grows by qry.length for
					// every row checked, whether or not anything matched.
					if ((errors + warns) > 0) {
						text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
						text = text + "++++++++++ ";

						
						oPruef.setText(oPruef.getText() + text);
						text = "";
					}
					oPruef.setErrors(oPruef.getErrors()+errors);
					oPruef.setWarns(oPruef.getWarns()+warns);
					oPruef.setRecords(oPruef.getRecords()+i);
					
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + modulJoin + " WHERE " + modulWhere + " - " + BasicFunktionBean.getExceptionString(e));
			    throw e;
			}
			catch (Exception ex) {
			    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			    throw ex;
			}

		log.debug("Rückgabeparameter <- "+oPruef);
		return oPruef;
	}

	/**
	 * Sonderprüfung für einen Tabelleneintrag.
	 * 
	 * @param intkey
	 *            Long intkey : Primärschlüssel des Eintrags
	 * @param oPruef
	 *            Stack der Prüfungselemente
	 * @param zpruef
	 *            Prüfungsobjekt
	 * @param ebene
	 *            Einrückung des Prüftextes
	 * @param userObject
	 *            Userobjekt f. Zugriffssteuerung
	 * @param sess
	 *            Session DB-access
	 * 
	 * @return Long : Schlüssel des zu meldenden Eintrags, derzeit immer null
	 * 
	 * @throws ParameterException	:	Fehler: Falsche Übergabeparameter
	 * @throws HibernateException	:	Hibernate-Fehler
	 * @throws Exception	:			Allgemeiner Programmfehler
	 */
	public Long pruefeSpecial(Long intkey, PruefObject oPruef, ZPruefObject zpruef,
			int ebene, UserObject userObject, Session sess)
			throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey == null || intkey <= 0 || oPruef == null || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey ("+intkey+"), oPruef ("+oPruef+"), userObject ("+userObject+") oder sess ("+sess+")  nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+"), oPruef ("+oPruef+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}

		Long lRet = null;
		
		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey +
					" werden gespeichert");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    throw e;
		}
		catch (Exception ex) {
		    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    throw ex;
		}
		
		log.debug("Rückgabeparameter <- " + lRet);
		return lRet;
	}

	/**
	 * Speichert den zugehörigen Eintrag der Parent-Tabelle e_ghs und danach den Eintrag e_tier.
	 * 
	 * @param		ETierObject item	: Objekt-Typ Eintrag der Tabelle e_tier
	 * @param		Long refkey	: Schlüssel des Parents e_ghs
	 * @param		String jahr	: Bezugsjahr
	 * @param		String land	: Bezugsland 
	 * @param		UserObject userObject	: Berechtigungen
	 * @param		RechteBean rechteBean	: Rechte
	 * @param		boolean checkRechte	: Prüfen Berechtigungen
	 * @param		boolean saveDisableFields	: Speichern der deaktivierten Felder
	 * @param		boolean calcGhs	: Berechnung e_ghs
	 * @param		Session sess	: Session

	 * @return		void
	 * @throws		ParameterException:		Fehler: Falsche Übergabeparameter
	 * 				Exception:    			Allgemeiner Programmfehler
	 * 				HibernateException:		Hibernate-Fehler
	 */
	public void saveGhsEintrag(ETierObject item, Long refkey, String jahr, String land, UserObject userObject, 
			RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean calcGhs, Session sess) 
					throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);		
		log.debug("Methodenparameter -> refkey: " + refkey);		
		
		log.debug("Methodenparameter -> jahr: " + jahr);		
		log.debug("Methodenparameter -> land: " + land);		
		log.debug("Methodenparameter -> userObject: " + userObject);		
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);		
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);		

		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);		
		log.debug("Methodenparameter -> calcGhs: " + calcGhs);		

		log.debug("Methodenparameter -> sess: " + sess);		

		if (item == null || refkey == null || refkey < 0 || userObject == null || rechteBean == null 
						|| jahr == null || land == null) {
			log.warn("Methodenparameter item ("+item+"), refkey ("+refkey+"), jahr ("+jahr+"), land ("+land+"), userObject ("+userObject+")" +
					", oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), refkey ("+refkey+"), jahr ("+jahr+"), land ("+land+"), userObject ("+userObject+")" +
					", oder rechteBean ("+rechteBean+") nicht korrekt");
		}

		EGhsObject itemValue = new EGhsObject();
		
		EGhsBean eGhsBean = new EGhsBean();

		Long eAnlageIntkey 	= null;
		
		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' werden geändert");
			
			// The e_anlage key comes from the e_ghs row itself and is needed both to load that row
			// and to save it.
			eAnlageIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_ghs", "intkey=" + refkey, Hibernate.LONG, sess);
			
			// Parent e_ghs laden und aktualisieren
			itemValue = eGhsBean.loadEintrag(refkey, eAnlageIntkey, sess);
			itemValue.setStoffnr(item.getStoffnr());
			itemValue.setStoffbez(item.getGhsStoffbez());
			itemValue.setGeheim(item.getGhsGeheim());
			// Geheimb is kept only when geheim is exactly "J". Any other value, including null,
			// clears it on the parent.
			if ("J".equals(item.getGhsGeheim())) {
				itemValue.setGeheimb(item.getGhsGeheimb());
			} else {
				itemValue.setGeheimb(null);
			}
			eGhsBean.saveEintrag(itemValue, eAnlageIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
			
			// The e_tier save runs with fixed flags: rights are checked, disabled fields are not
			// written, and e_ghs is recalculated. The caller's checkRechte, saveDisableFields and
			// calcGhs affect only the e_ghs save above. Because the parent is saved first, the
			// recalculation and the confidentiality write inside saveEintrag update e_ghs again.
			this.saveEintrag(item, refkey, userObject, rechteBean, true, false, true, sess);
			
			log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich geändert");
			return;
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    throw e;
		}
		catch (Exception ex) {
		    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    throw ex;
		}
	}


	
	/**
	 * Hinzufügen eines neuen Eintrags der Tabelle e_ghs und eines zugehörigen Eintrags der Tabelle e_tier.
	 * Parameter werden auf Pflichtprüfung (<>null) getestet, führt zu ParameterException.
	 * 
	 * @param		ETierObject item	: Objekt-Typ Eintrag der Tabelle e_tier
	 * @param		Long refkey	: Schlüssel des Parents von e_ghs
	 * @param		Long refan	: Bezug des e_ghs-Eintrags
	 * @param		String jahr : Bezugsjahr
	 * @param		String land	: Bezugsland
	 * @param		UserObject userObject	: Berechtigungen
	 * @param		RechteBean rechteBean	: Rechte
	 * @param		boolean checkRechte	: Prüfen Berechtigungen
	 * @param		boolean saveDisableFields	: Speichern der deaktivierten Felder
	 * @param		boolean calcGhs	: Berechnung e_ghs
	 * @param		Session sess	: Session
	 * 
	 * @return		Map keys : eGhsKey und eTierKey
	 * 
	 * @throws		ParameterException:		Fehler: Falsche Übergabeparameter
	 * 				Exception:    			Allgemeiner Programmfehler
	 * 				HibernateException:		Hibernate-Fehler
	 */
	public Map addGhsEintrag(ETierObject item, Long refkey, Long refan, 
			String jahr, String land, UserObject userObject, RechteBean rechteBean, 
			boolean checkRechte, boolean saveDisableFields, boolean calcGhs, Session sess) 
					throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);		
		log.debug("Methodenparameter -> refkey: " + refkey);		
		log.debug("Methodenparameter -> refan: " + refan);		
		
		log.debug("Methodenparameter -> jahr: " + jahr);		
		log.debug("Methodenparameter -> land: " + land);		
		
		log.debug("Methodenparameter -> userObject: " + userObject);		
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);		

		log.debug("Methodenparameter -> checkRechte: " + checkRechte);		
		
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);		
		log.debug("Methodenparameter -> calcGhs: " + calcGhs);		

		log.debug("Methodenparameter -> sess: " + sess);		

		if (item == null || refkey == null || refkey < 0 || userObject == null || rechteBean == null 
						|| jahr == null || land == null) {
			log.warn("Methodenparameter item ("+item+"), refkey ("+refkey+"), jahr ("+jahr+"), land ("+land+"), userObject ("+userObject+")" +
					", oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), refkey ("+refkey+"), jahr ("+jahr+"), land ("+land+"), userObject ("+userObject+")" +
					", oder rechteBean ("+rechteBean+") nicht korrekt");
		}

		EGhsObject itemValue = new EGhsObject();

		EGhsBean eGhsBean = new EGhsBean();
		
		Long intkey = null;
		String where = "";
		
		Map keys 		= new HashMap();

		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
			
			itemValue.setRefkey(refkey);
			itemValue.setRefan(refan);

			itemValue.setStoffnr(item.getStoffnr());
			
			itemValue.setStoffbez(item.getGhsStoffbez());

			itemValue.setVerwend("03");

			// Stoffbezeichnung aus Referenztabelle r3006 ermitteln
			where = "r3006.schl = '"
								+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getStoffnr()))
								+ "'";

			where = SQLBerechtigungBean.whereReferenzDefaultListbox(where
							, "r3006"
							, BasicFunktionBean.changeStringNull(item.getEjahr())
							, BasicFunktionBean.changeStringNull(userObject.getLand())
							, userObject);
			
			// The stoffbez set from getGhsStoffbez() above is always overwritten with the r3006
			// ktext for this stoffnr. The lookup is narrowed by the item's ejahr and the user's
			// land, not by the land parameter. If no match is found, the value comes from
			// defaultString applied to a null.
			itemValue.setStoffbez(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull( 
					(String) SQLBasicFunktionBean.findDBValue("ktext", "r3006", where, Hibernate.STRING, sess))));

			itemValue.setEjahr(item.getEjahr());
			
			itemValue.setGeheim(item.getGhsGeheim());
			itemValue.setGeheimb(item.getGhsGeheimb());

			
			// Eintrag in e_ghs hinzufuegen
			intkey = eGhsBean.addEintrag(itemValue, refkey, userObject, rechteBean, 
					checkRechte, saveDisableFields, sess);

			// The new e_ghs key is stored here and then used as the parent refkey of the e_tier
			// row. The e_tier insert runs with fixed flags: rights are checked, disabled fields
			// are not written, and e_ghs is recalculated.
			keys.put("eGhsKey",	intkey);
			
			// Eintrag in e_tier zum neuen e_ghs hinzufuegen
			intkey = this.addEintrag(item, intkey, userObject, rechteBean, 
					true, false, true, sess);
			
			// The map always holds both keys when this method returns normally. Any failure raises
			// an exception instead of returning a partly filled map.
			keys.put("eTierKey",	intkey);
			
			log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    throw e;
		}
		catch (Exception ex) {
		    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    throw ex;
		}

		log.debug("Rückgabeparameter <- " + intkey);		
		return keys;
	}

	
	
	/**
	 * Berechnet die Einsatzmenge des zugehörigen e_ghs-Eintrags.
	 * 
	 * Parameter werden auf Pflichtprüfung (<>null) getestet, führt zu ParameterException.
	 * 
	 * @param		ETierObject item	: Objekt-Typ Eintrag der Tabelle e_tier
	 * @param		Long refkey	: Schlüssel des Parents
	 * @param		UserObject userObject	: Berechtigungen
	 * @param		RechteBean rechteBean	: Rechte
	 * @param		boolean checkRechte	: Prüfen Berechtigungen
	 * @param		boolean saveDisableFields	: Speichern der deaktivierten Felder
	 * @param		Session sess	: Session
	 * 
	 * @return		void
	 * 
	 * @throws		ParameterException:		Fehler: Falsche Übergabeparameter
	 * 				Exception:    			Allgemeiner Programmfehler
	 * 				HibernateException:		Hibernate-Fehler
	 * 
	 * @see			EGhsBean
	 */
	public void calcGhs(ETierObject item, Long refkey, UserObject userObject, RechteBean rechteBean, 
			boolean checkRechte, boolean saveDisableFields, Session sess) 
					throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);		
		log.debug("Methodenparameter -> refkey: " + refkey);		
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);		
		
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);		
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);		
		
		log.debug("Methodenparameter -> sess: " + sess);		

		if (item == null || refkey == null || refkey < 0 || userObject == null || rechteBean == null || sess == null) {
			log.warn("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+"), " +
					"rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+"), " +
					"rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
		}

		EGhsBean eGhsBean = new EGhsBean();

		Long eAnlageIntkey 	= null;
		
		EGhsObject eGhsItem = null;
		
		int 	calcTierzahl;
		double 	calcMasse;
		
		long 	calcTageGehalt,				// Anzahl Tage Haltungszeitraum
				calcTageJahr;				// Anzahl Tage Bezugsjahr
		
		String	calcJahrVon = null, calcJahrBis = null;
		Date	calcJahrVonDate, calcJahrBisDate;
			
		Date datum = new Date();
		
		// Berechnung
		try {
			log.info("Daten werden berechnet");
			
			// Nothing is calculated or saved when the e_ghs row or its e_anlage key cannot be
			// found. The method then returns without an error.
			eAnlageIntkey 	= (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_ghs", "intkey=" + refkey, Hibernate.LONG, sess);
			if (eAnlageIntkey != null && eAnlageIntkey > 0) {
				eGhsItem = eGhsBean.loadEintrag(refkey, eAnlageIntkey, sess);
				
				if (eGhsItem != null) {
					// A missing tierzahl or masse counts as 0 in the calculation and does not
					// cause an error.
					calcTierzahl = 0;
					if (item.getTierzahl() != null) calcTierzahl = item.getTierzahl();
					calcMasse = 0;
					if (item.getMasse() != null) calcMasse = item.getMasse().doubleValue();

					calcTageGehalt = 0;
					if (item.getVon() != null && item.getBis() != null) {
						// The whole days between von and bis are counted by dividing the local
						// millisecond difference, with each date's time zone offset added, by
						// 86,400,000, and the division truncates. For
						// example, von 01.03 and bis 31.03, both at midnight, give 30. A bis
						// earlier than von gives a negative count. If either date is missing, the
						// count stays 0.
						calcTageGehalt = ((item.getBis().getTime() + TimeZone.getDefault().getOffset(item.getBis().getTime()))
								- (item.getVon().getTime() + TimeZone.getDefault().getOffset(item.getVon().getTime()))) / (1000*60*60*24);
					}
					
					calcTageJahr = 0;
					if (BasicFunktionBean.isNotEmpty(item.getEjahr())) {
						// The year limits are built as dd.MM.yyyy strings from ejahr. For example,
						// "2023" gives "01.01.2023" and "31.12.2023".
						calcJahrVon	= "01.01."	+ item.getEjahr();
						calcJahrBis	= "31.12."	+ item.getEjahr();
					} 
					if (BasicFunktionBean.isNotEmpty(calcJahrVon) && BasicFunktionBean.isNotEmpty(calcJahrBis)
									&& BasicFunktionBean.isDate(calcJahrVon, "dd.MM.yyyy") 
									&& BasicFunktionBean.isDate(calcJahrBis, "dd.MM.yyyy")) {
						calcJahrVonDate = BasicFunktionBean.stringToDateformat(calcJahrVon, "dd.MM.yyyy");
						calcJahrBisDate = BasicFunktionBean.stringToDateformat(calcJahrBis, "dd.MM.yyyy");
						if (calcJahrVonDate != null && calcJahrBisDate != null) {
							// The difference from 01.01 to 31.12 is not inclusive. Ejahr "2023"
							// gives 364 days and ejahr "2024" gives 365. If ejahr is empty, or
							// does not form a valid dd.MM.yyyy date, calcTageJahr stays 0 and is
							// passed on as 0.
							calcTageJahr = (calcJahrBisDate.getTime() - calcJahrVonDate.getTime()) / (1000*60*60*24);
						}
					}

					// With CONFIG_BIGDECIMAL_EXPONENT the result is converted without rounding.
					// Otherwise it first goes through roundDouble with 10.
					if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
						eGhsItem.setEinsatz(BasicFunktionBean.convertDoubleToBigDecimal(CalcBean.calc04Einsatzmenge(calcTierzahl, calcMasse, calcTageGehalt, calcTageJahr)));
					} else {
						eGhsItem.setEinsatz(BasicFunktionBean.convertDoubleToBigDecimal(BasicFunktionBean.roundDouble(CalcBean.calc04Einsatzmenge(calcTierzahl, calcMasse, calcTageGehalt, calcTageJahr), 10)));

					}
					
					// The e_ghs row takes the same change-date rule as the e_tier row.
					if (Constants.CONFIG_SETSYSTEMAENDDAT
									|| (item.getAenddat() == null)) {
						eGhsItem.setAenddat(datum);
						
					} else {
						eGhsItem.setAenddat(item.getAenddat());
					}
					
					// Only einsatz and aenddat are set on the loaded e_ghs item before it is saved
					// through saveEBerechnungEintrag.
					eGhsBean.saveEBerechnungEintrag(eGhsItem, eAnlageIntkey, userObject, rechteBean, 
							checkRechte, saveDisableFields, sess);
					
				}
			}
			
			
			log.info("Daten erfolgreich berechnet");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    throw e;
		}
		catch (Exception ex) {
		    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    throw ex;
		}
		log.debug("Methodenende");		
	}

}
