package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EBrennObject;
import de.renrorel.bube.object.EGhsObject;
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
 * Service bean for the table e_brenn. Most operations exist twice. One variant opens its own
 * session and transaction. The other takes the caller's Session and never commits, so nested calls
 * and combined GHS operations share one transaction.
 */
public class EBrennBean implements Serializable {

	private static final long serialVersionUID = 6272096674846739836L;

	private static final Logger log = Logger.getLogger(EBrennBean.class);
	/**
	 * Transaction and Hibernate messages go to the "database" logger, apart from the class logger.
	 */
	private static final Logger database = Logger.getLogger("database");	
	
	/**
	 * DATATABLE also names the module when criteria are looked up and compared, and it is the
	 * table name in the native SQL of the checks.
	 */
	public static final String DATATABLE = "e_brenn";
	private static final String ROLEOBJECTNAME = "e_brenn";
	
	/**
	 * Es wird das entsprechende Objekt geladen
	 * @param intkey ist der Schl&uuml;ssel des Objektes
	 * @param refkey ist der Fremdschl&uuml;ssel des Objektes
  	 * @return EBrennObject
	 * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 */
	public EBrennObject loadEintrag(Long intkey, Long refkey) 
		throws ParameterException, HibernateException, Exception 
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);

		// Negative keys are rejected, while 0 passes.
		if (((intkey == null) || (intkey < 0l)) || 
			((refkey == null) || (refkey < 0l))) 
		{
			log.warn("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");
		}  		
	
		Session sess = null;
		Transaction trx = null;
	
		EBrennObject item = null;
	
		try {
			// Datenbank-Connection initialisieren
			database.info("Beginn der Datenbank-Transaktion");
			// The session and transaction are opened in a separate try, so a failure here is
			// rethrown before any rollback is attempted.
			sess = HibernateSessionFactory.getSession();

			// Transaktion beginnen
			trx = sess.beginTransaction();
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
	
		// Even this read is committed, which ends the transaction before the session is closed.
		try {
			// Methode aufrufen
			item = this.loadEintrag(intkey, refkey, sess);
			
			// evtl. Transaktion commiten
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				// CONFIG_HIBERNATE_SESSION_GETTRANSACTION chooses between committing through the
				// session's current transaction and committing through the handle from
				// beginTransaction. The rollbacks below follow the same choice.
				sess.getTransaction().commit();
			}
			else trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			// HibernateException has to be caught before Exception because it is a subclass. Both
			// branches roll back and rethrow; they differ only in the log text.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				// evtl. Transaktion roll-backen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
			}
			catch (Exception f) {
				// If the rollback itself fails, that exception is thrown in place of the original
				// one.
				database.error("Rollbackfehler (" + f + ")");
				throw f;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				// evtl. Transaktion roll-backen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
			}
			catch (Exception f) {
				database.error("Rollbackfehler (" + f + ")");
				throw f;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		finally {
			// evtl. Session schliessen
			if (sess != null) {
				// The close runs on every path. An exception thrown from it here replaces any
				// exception already leaving the try block.
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}	
		}
	
		log.debug("Rückgabeparameter <- " + item);
		
		return item;
	}

	/**
	 * Es wird das entsprechende Objekt modifiziert
	 * @param item ist der Datensatz
	 * @param refkey ist der Fremdschl&uuml;ssel des Objektes
	 * @param userObject ist das aktuelle Nutzerobjekt
	 * @param rechteBean ist das aktuelle Rechteobjekt
	 * @param checkRechte legt die Wertepr&uuml;fungen fest
	 * @param saveDisableFields sperrt zus&auml;tzliche Felder
	 * @param calcGhs legt die Aktualisierung der GHS-Daten fest
	 * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 * @see de.renrorel.bube.util.Constants#CONFIG_SETSYSTEMAENDDAT
	 */
	public void saveEintrag(EBrennObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean calcGhs) 
		throws ParameterException, ApplicationException, HibernateException, Exception 
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> calcGhs: " + calcGhs);
		
		if (((item == null) || (refkey == null) || (refkey < 0l) || (userObject == null) || (rechteBean == null))) 
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
	
		Session sess = null;
		Transaction trx = null;
	
		try {
			// Datenbank-Connection initialisieren
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();

			// Transaktion beginnen
			trx = sess.beginTransaction();
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
	
		try {
			// Methode aufrufen
			this.saveEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, calcGhs, sess);
			
			// evtl. Transaktion commiten
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				// evtl. Transaktion roll-backen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
			}
			catch (Exception f) {
				database.error("Rollbackfehler (" + f + ")");
				throw f;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				// evtl. Transaktion roll-backen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
			}
			catch (Exception f) {
				database.error("Rollbackfehler (" + f + ")");
				throw f;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		finally {
			// evtl. Session schliessen
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}	
		}
	
		log.debug("Methodenende");
	}	

	/**
	 * Es wird ein neuer Eintrag aufgebaut 
	 * @param item ist der Datensatz
	 * @param refkey ist der Fremdschl&uuml;ssel des Objektes
	 * @param userObject ist das aktuelle Nutzerobjekt
	 * @param rechteBean ist das aktuelle Rechteobjekt
	 * @param checkRechte legt die Wertepr&uuml;fungen fest
	 * @param saveDisableFields sperrt zus&auml;tzliche Felder
	 * @param calcGhs legt die Aktualisierung der GHS-Daten fest
     * @return Long key
     * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 * @see de.renrorel.bube.util.Constants#CONFIG_SETSYSTEMAENDDAT
	 */
	public Long addEintrag(EBrennObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean calcGhs) 
		throws ParameterException, HibernateException, Exception 
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> calcGhs: " + calcGhs);
		
		if (((item == null) || (refkey == null) || (refkey < 0l) || (userObject == null) || (rechteBean == null))) 
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}  	
	
		Session sess = null;
		Transaction trx = null;
	
		Long intkey = null;
	
		try {
			// Datenbank-Connection initialisieren
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();

			// Transaktion beginnen
			trx = sess.beginTransaction();
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
	
		// The insert, the Betriebsstätte date, the Prüfstatus reset, the calculation and the GHS
		// write-back are all committed or rolled back together.
		try {
			// Methode aufrufen
			intkey = this.addEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, calcGhs, sess);
			
			// evtl. Transaktion commiten
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				// evtl. Transaktion roll-backen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
			}
			catch (Exception f) {
				database.error("Rollbackfehler (" + f + ")");
				throw f;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				// evtl. Transaktion roll-backen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
			}
			catch (Exception f) {
				database.error("Rollbackfehler (" + f + ")");
				throw f;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		finally {
			// evtl. Session schliessen
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}	
		}
	
		log.debug("Rückgabeparameter <- " + intkey);
		
    	return intkey;
	}

	/**
	 * Es wird das entsprechende Objekt gel&ouml;scht
	 * @param intkey ist der Schl&uuml;ssel des Objektes
	 * @param refkey ist der Fremdschl&uuml;ssel des Objektes
	 * @param userObject ist das aktuelle Nutzerobjekt
	 * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 */
	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject) 
		throws ParameterException, HibernateException, Exception 
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		
    	if (((intkey == null) || (intkey < 0l)) || 
			((refkey == null) || (refkey < 0l))) 
    	{
			log.warn("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");
		}  	
	
		Session sess = null;
		Transaction trx = null;
	
		try {
			// Datenbank-Connection initialisieren
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();

			// Transaktion beginnen
			trx = sess.beginTransaction();
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
	
		try {
			// Methode aufrufen
			this.deleteEintrag(intkey, refkey, userObject, sess);
			
			// evtl. Transaktion commiten
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				// evtl. Transaktion roll-backen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
			}
			catch (Exception f) {
				database.error("Rollbackfehler (" + f + ")");
				throw f;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				// evtl. Transaktion roll-backen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
			}
			catch (Exception f) {
				database.error("Rollbackfehler (" + f + ")");
				throw f;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		finally {
			// evtl. Session schliessen
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}	
		}
	
		log.debug("Methodenende");
	}	

	/**
	 * Es werden die entsprechenden Objekte gel&ouml;scht
	 * @param intkeys sind die Schl&uuml;ssel der Objekte
	 * @param refkey ist der Fremdschl&uuml;ssel des Objektes
	 * @param userObject ist das aktuelle Nutzerobjekt
	 * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 */
	public void deleteEintraege(Long[] intkeys, Long refkey, UserObject userObject)
		throws ParameterException, HibernateException, Exception 
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		
    	if (((intkeys == null)) || 
			((refkey == null) || (refkey < 0l))) 
    	{
			log.warn("Methodenparameter intkeys (" + intkeys + ") oder refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + ") oder refkey (" + refkey + ") nicht korrekt");
		}  	
	
		Session sess = null;
		Transaction trx = null;
	
		try {
			// Datenbank-Connection initialisieren
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();

			// Transaktion beginnen
			trx = sess.beginTransaction();
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
	
		// All keys are deleted in one transaction, so one failing key undoes the deletes done
		// before it.
		try {
			// Methode aufrufen
			this.deleteEintraege(intkeys, refkey, userObject, sess);
			
			// evtl. Transaktion commiten
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				// evtl. Transaktion roll-backen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
			}
			catch (Exception f) {
				database.error("Rollbackfehler (" + f + ")");
				throw f;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				// evtl. Transaktion roll-backen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
			}
			catch (Exception f) {
				database.error("Rollbackfehler (" + f + ")");
				throw f;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		finally {
			// evtl. Session schliessen
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}	
		}
	
		log.debug("Methodenende");
	}	

	/**
	 * Es werden die Objekte kopiert
	 * @param intkeys sind die Schl&uuml;ssel der Objekte
	 * @param refkey ist der Fremdschl&uuml;ssel des Objektes
	 * @param newRefkey ist der neue Fremdschl&uuml;ssel des Objektes
	 * @param newJahr ist das neue Berichtsjahr der Quelle
	 * @param userObject ist das aktuelle Nutzerobjekt
	 * @param rechteBean ist das aktuelle Rechteobjekt
	 * @param checkRechte ist die Rechtepr&uuml;fung
	 * @param saveDisableFields sperrt zus&auml;tzliche Felder
	 * @param setUnique erzwingt eindeutige Werte
	 * @param calcGhs legt die Aktualisierung der GHS-Daten fest
	 * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 */
	public void copyEintraege(Long[] intkeys, Long refkey, Long newRefkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setUnique, boolean calcGhs)
		throws ParameterException, HibernateException, Exception 
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> newRefkey: " + newRefkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		log.debug("Methodenparameter -> calcGhs: " + calcGhs);
		
    	if ((intkeys == null) || 
			((refkey == null) || (refkey < 0l)) || 
			((newRefkey == null) || (newRefkey < 0l)) || 
			(userObject == null) || 
			(rechteBean == null)) 
   		{
			log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}  
  	
		Session sess = null;
		Transaction trx = null;
	
		try {
			// Datenbank-Connection initialisieren
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();

			// Transaktion beginnen
			trx = sess.beginTransaction();
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
	
		// All copies are made in one transaction, so one failing key undoes every copy.
		try {
			// Methode aufrufen
			this.copyEintraege(intkeys, refkey, newRefkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, setUnique, calcGhs, sess);
			
			// evtl. Transaktion commiten
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				// evtl. Transaktion roll-backen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
			}
			catch (Exception f) {
				database.error("Rollbackfehler (" + f + ")");
				throw f;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				// evtl. Transaktion roll-backen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
			}
			catch (Exception f) {
				database.error("Rollbackfehler (" + f + ")");
				throw f;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		finally {
			// evtl. Session schliessen
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}	
		}
	
		log.debug("Methodenende");
	}
	
	/**
	 * Es wird das entsprechende Objekt mit GHS-Daten modifiziert
	 * @param item ist der Datensatz
	 * @param refkey ist der Fremdschl&uuml;ssel des Objektes
	 * @param jahr ist das Berichtsjahr fuer Referenztabellen
	 * @param land ist die Bundesland fuer Referenztabellen
	 * @param userObject ist das aktuelle Nutzerobjekt
	 * @param rechteBean ist das aktuelle Rechteobjekt
	 * @param checkRechte legt die Wertepr&uuml;fungen fest
	 * @param saveDisableFields sperrt zus&auml;tzliche Felder
	 * @param calcGhs legt die Aktualisierung der GHS-Daten fest
	 * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 */
	public void saveGhsEintrag(EBrennObject item, Long refkey, String jahr, String land, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean calcGhs) 
		throws ParameterException, HibernateException, Exception 
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> calcGhs: " + calcGhs);
		
		if (((item == null) || (refkey == null) || (refkey < 0l) || (userObject == null) || (rechteBean == null))) 
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
	
		Session sess = null;
		Transaction trx = null;
	
		try {
			// Datenbank-Connection initialisieren
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();

			// Transaktion beginnen
			trx = sess.beginTransaction();
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
	
		// The e_ghs change and the e_brenn save with its calculation are committed or rolled back
		// together.
		try {
			// Methode aufrufen
			this.saveGhsEintrag(item, refkey, jahr, land, userObject, rechteBean, checkRechte, saveDisableFields, calcGhs, sess);
			
			// evtl. Transaktion commiten
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				// evtl. Transaktion roll-backen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
			}
			catch (Exception f) {
				database.error("Rollbackfehler (" + f + ")");
				throw f;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				// evtl. Transaktion roll-backen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
			}
			catch (Exception f) {
				database.error("Rollbackfehler (" + f + ")");
				throw f;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		finally {
			// evtl. Session schliessen
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}	
		}
	}

	/**
	 * Es wird ein neuer Eintrag aufgebaut mit GHS-Daten
	 * @param item ist der Datensatz
	 * @param refkey ist der Fremdschl&uuml;ssel des Objektes
	 * @param refan ist der Fremdschl&uuml;ssel der Anlage
	 * @param jahr ist das Berichtsjahr fuer Referenztabellen
	 * @param land ist die Bundesland fuer Referenztabellen
	 * @param userObject ist das aktuelle Nutzerobjekt
	 * @param rechteBean ist das aktuelle Rechteobjekt
	 * @param checkRechte legt die Wertepr&uuml;fungen fest
	 * @param saveDisableFields sperrt zus&auml;tzliche Felder
	 * @param calcGhs legt die Aktualisierung der GHS-Daten fest
     * @return Map keys
     * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 */
	public Map addGhsEintrag(EBrennObject item, Long refkey, Long refan, String jahr, String land, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean calcGhs) 
		throws ParameterException, HibernateException, Exception 
	{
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
		
		if (((item == null) || (refkey == null) || (refkey < 0l) || (userObject == null) || (rechteBean == null))) 
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}  	
	
		Session sess = null;
		Transaction trx = null;
	
		Long intkey = null;
		Map keys	= null;
		
		try {
			// Datenbank-Connection initialisieren
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();

			// Transaktion beginnen
			trx = sess.beginTransaction();
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
	
		// Both inserts share this transaction, so a failure in the e_brenn insert also removes the
		// new e_ghs row.
		try {
			// Methode aufrufen
			keys = this.addGhsEintrag(item, refkey, refan, jahr, land, userObject, rechteBean, checkRechte, saveDisableFields, calcGhs, sess);
			
			// evtl. Transaktion commiten
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				// evtl. Transaktion roll-backen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
			}
			catch (Exception f) {
				database.error("Rollbackfehler (" + f + ")");
				throw f;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				// evtl. Transaktion roll-backen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) sess.getTransaction().rollback();
				}
				else {
					if (trx != null) trx.rollback();
				}
			}
			catch (Exception f) {
				database.error("Rollbackfehler (" + f + ")");
				throw f;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		finally {
			// evtl. Session schliessen
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}	
		}
	
		log.debug("Rückgabeparameter <- " + intkey);
		
    	return keys;
	}

	/**
	 * Es wird das entsprechende Objekt geladen
	 * @param intkey ist der Schl&uuml;ssel des Objektes
	 * @param refkey ist der Fremdschl&uuml;ssel des Objektes
	 * @param sess ist das aktuelle Session-Objekt
  	 * @return EBrennObject
	 * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 */
	public EBrennObject loadEintrag(Long intkey, Long refkey, Session sess) 
		throws ParameterException, ApplicationException, HibernateException, Exception 
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (((intkey == null) || (intkey < 0l)) || 
			((refkey == null) || (refkey < 0l)) || 
			(sess == null)) 
		{
			log.warn("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}  	

		EGhsBean eGhsBean = new EGhsBean();

		Criteria criteria = null;

		EBrennObject item = null;
		EGhsObject eGhsObject = null;

		Long eAnlageIntkey = null;
	
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden geladen");

			// Objekt mit Criteria laden
			criteria = sess.createCriteria(EBrennObject.class);
			// The refkey restriction makes a row that belongs to another parent look absent, which
			// leads to the ApplicationException below.
			criteria.add(Restrictions.eq("refkey", refkey));
			criteria.add(Restrictions.idEq(intkey));
			item = (EBrennObject)criteria.uniqueResult();
		
			// This method never returns null, because a missing row always throws.
			if ((item != null) && (intkey.equals(item.getIntkey()))) {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich geladen");
			}
			else {
				log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey + " vorhanden");
				throw new ApplicationException ("Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey + " vorhanden");
			}
			
			// GHS-Daten einlesen
			eAnlageIntkey = (Long)SQLBasicFunktionBean.findDBValue("refkey", "e_ghs", "intkey=" + refkey, Hibernate.LONG, sess);
			// The e_ghs refkey just read is passed as the parent key to load the GHS record, whose
			// confidentiality fields are copied onto the returned item. When no e_ghs row exists
			// or refkey is 0, those fields stay as loaded.
			if ((eAnlageIntkey != null) && (refkey > 0l)) {
				eGhsObject = eGhsBean.loadEintrag(refkey, eAnlageIntkey, sess);	
				if (eGhsObject != null) {
					item.setGhsGeheim (eGhsObject.getGeheim());
					item.setGhsGeheimb(eGhsObject.getGeheimb());
				}
			}
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		log.debug("Rückgabeparameter <- " + item);
		
		return item;
	}

	/**
	 * Es wird das entsprechende Objekt modifiziert
	 * @param item ist der Datensatz
	 * @param refkey ist der Fremdschl&uuml;ssel des Objektes
	 * @param userObject ist das aktuelle Nutzerobjekt
	 * @param rechteBean ist das aktuelle Rechteobjekt
	 * @param checkRechte legt die Wertepr&uuml;fungen fest
	 * @param saveDisableFields sperrt zus&auml;tzliche Felder
	 * @param calcGhs legt die Aktualisierung der GHS-Daten fest
	 * @param sess ist das aktuelle Session-Objekt
	 * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 * @see de.renrorel.bube.util.Constants#CONFIG_SETSYSTEMAENDDAT
	 */
	public void saveEintrag(EBrennObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean calcGhs, Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception 
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> calcGhs: " + calcGhs);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (((item == null) || (refkey == null) || (refkey < 0l) || (userObject == null) || (rechteBean == null) || (sess == null))) 
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}

		EBetrstBean eBetrstBean = new EBetrstBean();
		EGhsBean eGhsBean = new EGhsBean();
	
		EBrennObject itemValue = null;

		Long eAnlageIntkey = null;
		Long eBetrstIntkey = null;
	
		EGhsObject eGhsObject = null;
	
		Date datum = new Date();
	
		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " werden gespeichert");
        	
			// Ermittle aktuelles Objekt
			itemValue = this.loadEintrag(item.getIntkey(), refkey, sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
			}
			
			// Feldinhalte prüfen
			boolean resetPruefstatusL = false;
			
			// This comparison must run before the loaded record is overwritten below. Its result
			// decides the second flag of the Prüfstatus reset at the end of the method. It
			// compares the submitted values, even when the rights check below keeps them from
			// being stored.
			if (CommonUtils.isNotEqual(itemValue.getStoffnr(), item.getStoffnr()) || CommonUtils.isNotEqual(itemValue.getPhase(), item.getPhase()) || CommonUtils.isNotEqualBigDecimal(itemValue.getMenge(), item.getMenge()) || CommonUtils.isNotEqualBigDecimal(itemValue.getHeizwert(), item.getHeizwert()) || CommonUtils.isNotEqualBigDecimal(itemValue.getDichte(), item.getDichte()) || CommonUtils.isNotEqual(itemValue.getGj(), item.getGj()) || CommonUtils.isNotEqualBigDecimal(itemValue.getSgehalt(), item.getSgehalt()) || CommonUtils.isNotEqualBigDecimal(itemValue.getKgehalt(), item.getKgehalt())) {
				resetPruefstatusL = true;
			}
			
			// Feldinhalte aktualisieren
			if (saveDisableFields) {
				// refkata, datenhht and ejahr are taken over only when saveDisableFields is set.
				// Otherwise the stored values stay.
				itemValue.setRefkata(item.getRefkata());
			}
			// The eight value fields are taken over only when rights checking is off or the page
			// e_brenn_weiss grants "RW". Otherwise the stored values are kept without any
			// exception.
			if ((checkRechte == false) || ("RW".equals(rechteBean.getRechtBySeite("e_brenn_weiss", false, null)))) {
				itemValue.setStoffnr(item.getStoffnr());
				itemValue.setPhase(item.getPhase());
				itemValue.setMenge(item.getMenge());
				itemValue.setHeizwert(item.getHeizwert());
				itemValue.setDichte(item.getDichte());
				itemValue.setGj(item.getGj());
				itemValue.setSgehalt(item.getSgehalt());
				itemValue.setKgehalt(item.getKgehalt());
			}
			if (saveDisableFields) {
				itemValue.setDatenhht(item.getDatenhht());
				itemValue.setEjahr(item.getEjahr());
			}
			// This class uses one rule for the change date everywhere. The submitted aenddat is
			// kept only when CONFIG_SETSYSTEMAENDDAT is off and a date was given; otherwise the
			// current time is used. datum is taken once, so every record touched in this call gets
			// the same timestamp.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			}
			else {
				itemValue.setAenddat(datum);
			}

			// Update
			sess.update(itemValue);
			// The loaded itemValue was updated, not item, so fields left out above keep their
			// stored values.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
			// When clear is configured, itemValue becomes detached. After this point the method
			// only reads keys from it.
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();

			log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");

			// Refkey aus Tabelle e_ghs ermitteln
			eAnlageIntkey = (Long)SQLBasicFunktionBean.findDBValue("refkey", "e_ghs", "intkey=" + refkey, Hibernate.LONG, sess);
			// The chain of keys runs from e_brenn.refkey to an e_ghs intkey, then through
			// e_ghs.refkey to e_anlage, and then through e_anlage.refkey to the Betriebsstätte.
			// The Betriebsstätte date is written only when both lookups give a positive key.
			if ((eAnlageIntkey != null) && (eAnlageIntkey > 0l)) {
				// Refkey aus Tabelle e_anlage ermitteln
				eBetrstIntkey = (Long)SQLBasicFunktionBean.findDBValue("refkey", "e_anlage", "intkey=" + eAnlageIntkey, Hibernate.LONG, sess);
			}

			if ((eBetrstIntkey != null) && (eBetrstIntkey > 0l)) {
				// Änderungsdatum der Betriebsstätte speichern
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, item.getAenddat(), userObject, saveDisableFields, sess);
				}
				else {
					eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, datum, userObject, saveDisableFields, sess);
				}
			}

			// Berechnung der GHS-Daten
			if (calcGhs) this.calcGhs(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);

			// GHS-Daten zurückschreiben
			if ((eAnlageIntkey != null) && (eAnlageIntkey > 0l)) {
				// The write-back, like the calculation just before it, takes its values from the
				// submitted item, not from itemValue. It carries only the key, the parent key,
				// geheim, geheimb and the change date.
				eGhsObject = new EGhsObject();
				eGhsObject.setIntkey(refkey);
				eGhsObject.setRefkey(eAnlageIntkey);
				eGhsObject.setGeheim(item.getGhsGeheim ());
				eGhsObject.setGeheimb(item.getGhsGeheimb());
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					eGhsObject.setAenddat(item.getAenddat());
				}
				else {
					eGhsObject.setAenddat(datum);
				}

				// Aufruf Methode
				eGhsBean.saveGeheimEintrag(eGhsObject, eAnlageIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
			}
        	
			// Prüfstatus zurücksetzen
			Long ebetrstKey = eBetrstBean.getBetrstKeyOf(itemValue, sess);
			// The Betriebsstätte key is derived from the stored record, and the reset runs on
			// every save. Only its second flag depends on whether one of the eight compared fields
			// changed.
			eBetrstBean.resetPruefstatus(ebetrstKey, false, resetPruefstatusL, userObject, sess, false);
        }
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
        }
        catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		log.debug("Methodenende");
	}	

	/**
	 * Es wird ein neuer Eintrag aufgebaut 
	 * @param item ist der Datensatz
	 * @param refkey ist der Fremdschl&uuml;ssel des Objektes
	 * @param userObject ist das aktuelle Nutzerobjekt
	 * @param rechteBean ist das aktuelle Rechteobjekt
	 * @param checkRechte legt die Wertepr&uuml;fungen fest
	 * @param saveDisableFields sperrt zus&auml;tzliche Felder
	 * @param calcGhs legt die Aktualisierung der GHS-Daten fest
	 * @param sess ist das aktuelle Session-Objekt
	 * @return Long key
     * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 * @see de.renrorel.bube.util.Constants#CONFIG_SETSYSTEMAENDDAT
	 */
	public Long addEintrag(EBrennObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean calcGhs, Session sess)
		throws ParameterException, HibernateException, Exception 
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> calcGhs: " + calcGhs);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (((item == null) || (refkey == null) || (refkey < 0l) || (userObject == null) || (rechteBean == null) || (sess == null))) 
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}

		EBrennObject itemValue = new EBrennObject();
		EBetrstBean eBetrstBean = new EBetrstBean();
		EGhsBean eGhsBean = new EGhsBean();
	
		Long intkey = null;
	
		Long eAnlageIntkey = null;
		Long eBetrstIntkey = null;
	
		EGhsObject eGhsObject = null;
	
		Date datum = new Date();
	
		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");

			// Feldinhalte übernehmen
			itemValue.setRefkey(refkey);
			// Unlike in saveEintrag, refkata, datenhht and ejahr are always taken over here,
			// regardless of saveDisableFields. Only the value fields depend on the rights check.
			itemValue.setRefkata(item.getRefkata());
			if ((checkRechte == false) || ("RW".equals(rechteBean.getRechtBySeite("e_brenn_weiss", false, null)))) {
				itemValue.setStoffnr(item.getStoffnr());
				itemValue.setPhase(item.getPhase());
				itemValue.setMenge(item.getMenge());
				itemValue.setHeizwert(item.getHeizwert());
				itemValue.setDichte(item.getDichte());
				itemValue.setGj(item.getGj());
				itemValue.setSgehalt(item.getSgehalt());
				itemValue.setKgehalt(item.getKgehalt());
			}
			itemValue.setDatenhht(item.getDatenhht());
			itemValue.setEjahr(item.getEjahr());
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			}
			else {
				itemValue.setAenddat(datum);
			}

			// Save
			sess.save(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();

			// save assigns the identifier to itemValue, and it stays set even after a configured
			// clear.
			intkey = itemValue.getIntkey();

			log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");

			// Refkey aus Tabelle e_ghs ermitteln
			eAnlageIntkey = (Long)SQLBasicFunktionBean.findDBValue("refkey", "e_ghs", "intkey=" + refkey, Hibernate.LONG, sess);
			if ((eAnlageIntkey != null) && (eAnlageIntkey > 0l)) {
				// Refkey aus Tabelle e_anlage ermitteln
				eBetrstIntkey = (Long)SQLBasicFunktionBean.findDBValue("refkey", "e_anlage", "intkey=" + eAnlageIntkey, Hibernate.LONG, sess);
			}

			// On insert, the Prüfstatus is reset with both flags set. This happens only when the
			// Betriebsstätte key was found through e_ghs and e_anlage.
			if ((eBetrstIntkey != null) && (eBetrstIntkey > 0l)) {
				// Änderungsdatum der Betriebsstätte speichern
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, item.getAenddat(), userObject, saveDisableFields, sess);
				}
				else {
					eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, datum, userObject, saveDisableFields, sess);
				}
				// Prüfstatus zurücksetzen
				eBetrstBean.resetPruefstatus(eBetrstIntkey, true, true, userObject, sess, false);
			}

			// Berechnung der GHS-Daten
			if (calcGhs) this.calcGhs(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess); 

			// GHS-Daten zurückschreiben
			if ((eAnlageIntkey != null) && (eAnlageIntkey > 0l)) {
				eGhsObject = new EGhsObject();
				eGhsObject.setIntkey(refkey);
				eGhsObject.setRefkey(eAnlageIntkey);
				eGhsObject.setGeheim(item.getGhsGeheim ());
				eGhsObject.setGeheimb(item.getGhsGeheimb());
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					eGhsObject.setAenddat(item.getAenddat());
				}
				else {
					eGhsObject.setAenddat(datum);
				}

				// Aufruf Methode
				eGhsBean.saveGeheimEintrag(eGhsObject, eAnlageIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
			}
        }
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
        }
        catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		log.debug("Rückgabeparameter <- " + intkey);
		
    	return intkey;
	}	

	/**
	 * Es wird das entsprechende Objekt gel&ouml;scht
	 * @param intkey ist der Schl&uuml;ssel des Objektes
	 * @param refkey ist der Fremdschl&uuml;ssel des Objektes
	 * @param userObject ist das aktuelle Nutzerobjekt
	 * @param sess ist das aktuelle Session-Objekt
	 * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 */
	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject, Session sess) 
		throws ParameterException, ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (((intkey == null) || (intkey < 0l)) || 
			((refkey == null) || (refkey < 0l)) || 
			(sess == null)) 
		{
			log.warn("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}  	

		EBetrstBean eBetrstBean = new EBetrstBean();

		EBrennObject itemValue = null;
	
		try {
			// loadEintrag throws when the row does not exist under this refkey. So delete never
			// receives null, and a wrong parent key aborts the delete.
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden gelöscht");
		
			// Ermittle aktuelles Objekt
			itemValue = this.loadEintrag(intkey, refkey, sess);
			
			// Delete
			sess.delete(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();

			// Prüfstatus zurücksetzen
			Long ebetrstKey = eBetrstBean.getBetrstKeyOf(itemValue, sess);
			// The deleted object is still held in memory, so its keys can still lead to the
			// Betriebsstätte after the delete.
			eBetrstBean.resetPruefstatus(ebetrstKey, false, true, userObject, sess, true);

			log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich gelöscht");        	
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
	
		log.debug("Methodenende");
	}	

	/**
	 * Es wird der entsprechende Bereich geladen
	 * @param refkey ist der Fremdschl&uuml;ssel des Objektes
	 * @param sess ist das aktuelle Session-Objekt
     * @return EBrennObject[]
     * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 */
	public EBrennObject[] loadEintraege(Long refkey, Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception 
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);
		
   		if (((refkey == null) || (refkey < 0l)) || 
			(sess == null)) 
	   	{
			log.warn("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}
	
		Criteria criteria = null;

		List<EBrennObject> result = null;
	
		EBrennObject[] list = null;
	
		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " werden geladen");

			// Criteria bauen
			criteria = sess.createCriteria(EBrennObject.class);
			criteria.add(Restrictions.eq("refkey", refkey));
			// Without CONFIG_HIBERNATE_ORDER_LIST, the rows come in whatever order the database
			// returns them.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) criteria.addOrder(Order.asc("intkey"));
			result = criteria.list();

			// When no rows match, the result is an empty array rather than null.
			if (result != null) {
				list = result.toArray(new EBrennObject[result.size()]);
			}
		
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " erfolgreich geladen");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		log.debug("Rückgabeparameter <- " + list);
		
		return list;
	}
	
	/**
	 * Es werden die entsprechenden Objekte gel&ouml;scht
	 * @param intkeys sind die Schl&uuml;ssel der Objekte
	 * @param refkey ist der Fremdschl&uuml;ssel des Objektes
	 * @param userObject ist das aktuelle Nutzerobjekt
	 * @param sess ist das aktuelle Session-Objekt
     * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 */
	public void deleteEintraege(Long[] intkeys, Long refkey, UserObject userObject, Session sess) 
		throws ParameterException, ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (((intkeys == null)) || 
			((refkey == null) || (refkey < 0l)) || 
			(sess == null)) 
		{
			log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}  	
	
		try {
			for (int i = 0; i < intkeys.length; i++) {
				// Null and non-positive keys are skipped without error. A key given twice fails on
				// its second pass because the row is already gone. The wrapper without a Session
				// then rolls back the whole batch.
				if (intkeys[i] != null && intkeys[i] > 0) {
					log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " werden gelöscht");
			
					// Aufruf der Delete-Routine
					this.deleteEintrag(intkeys[i], refkey, userObject, sess);

					log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " erfolgreich gelöscht");
				}
			}
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
	
		log.debug("Methodenende");
	}	

	/**
	 * Es werden die Objekte kopiert
	 * @param intkeys sind die Schl&uuml;ssel der Objekte
	 * @param refkey ist der Fremdschl&uuml;ssel des Objektes
	 * @param newRefkey ist der neue Fremdschl&uuml;ssel des Objektes
	 * @param newJahr ist das neue Berichtsjahr der Quelle
	 * @param userObject ist das aktuelle Nutzerobjekt
	 * @param rechteBean ist das aktuelle Rechteobjekt
	 * @param checkRechte ist die Rechtepr&uuml;fung
	 * @param saveDisableFields sperrt zus&auml;tzliche Felder
	 * @param setUnique erzwingt eindeutige Werte
	 * @param calcGhs legt die Aktualisierung der GHS-Daten fest
	 * @param sess ist das aktuelle Session-Objekt
	 * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 */
	public void copyEintraege(Long[] intkeys, Long refkey, Long newRefkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setUnique, boolean calcGhs, Session sess) 
		throws ParameterException, ApplicationException, HibernateException, Exception
	{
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
		
    	if ((intkeys == null) || 
			((refkey == null) || (refkey < 0l)) || 
			((newRefkey == null) || (newRefkey < 0l)) || 
			(userObject == null) || 
			(rechteBean == null) || 
			(sess == null)) 
   		{
			log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}  
  	
		EBrennObject itemValue = null;
		EBrennObject itemCloneValue = null;
	
		Long newIntkey = null;
	
		try {
			// Bereich kopieren
			for (int i = 0; i < intkeys.length; i++) {
				// Keys are filtered as in deleteEintraege. Each remaining key must exist under
				// refkey, or the copy stops with an exception.
				if (intkeys[i] != null && intkeys[i] > 0) {
					log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " werden kopiert");

					// Aktuellen Datensatz ermitteln
					itemValue = this.loadEintrag(intkeys[i], refkey, sess);
					
					// Datensatz klonen
					itemCloneValue = itemValue.cloning();
					
					// The clone serves only as input. addEintrag builds a new record under
					// newRefkey, so the copy gets its own key and passes the same rights check and
					// GHS calculation as a normal insert. An empty newJahr keeps the reporting
					// year of the source record.
					if (BasicFunktionBean.isNotEmpty(newJahr)) {
						itemCloneValue.setEjahr(newJahr);
					}

					// Datensatz hinzufügen
					newIntkey = this.addEintrag(itemCloneValue, newRefkey, userObject, rechteBean, checkRechte, saveDisableFields, calcGhs, sess);
					
					log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " erfolgreich kopiert");
				}
			}
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		log.debug("Methodenende");
	}
	
	/**
	 * Es wird der entsprechende Bereich gepr&uuml;ft
	 * @param intkey ist der Fremdschl&uuml;ssel der zu pr&uuml;fenden Eintr&auml;ge
	 * @param bland ist das Bundesland
	 * @param jahr ist das aktuelle Berichtsjahr
	 * @param oPruef ist das Ergebnisobjekt
	 * @param userObject ist das aktuelle Nutzerobjekt
	 * @param sess ist das aktuelle Session-Objekt
     * @return PruefObject
     * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 */
	public PruefObject pruefeEintraege(Long intkey, String bland, String jahr, PruefObject oPruef, UserObject userObject, Session sess) 
		throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// Here intkey is the parent key shared by the e_brenn rows to check. Unlike in the load
		// and save methods, 0 is rejected.
		if (((intkey == null) || (intkey <= 0l)) || 
			BasicFunktionBean.isEmpty(bland) || 
			BasicFunktionBean.isEmpty(jahr) || 
			(userObject == null) ||
			(sess == null)) 
		{
	   		log.warn("Methodenparameter intkey (" + intkey + "), bland (" + bland + "), jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
	   		throw new ParameterException("Methodenparameter intkey (" + intkey + "), bland (" + bland + "), jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}  

		// The criteria are read once for this module, bland and jahr and then applied to every
		// row.
		ZPruefBean zPruefBean = new ZPruefBean();

		EBrennObject[] list = null;
		
		ZPruefObject[] qry = null;
		
		// Ermittle die Pruefkriterien
		qry = zPruefBean.modulKriterien(DATATABLE, bland, jahr, userObject, sess);
	
		// Ermittle die zu pruefenden Bereiche
		list = this.loadEintraege(intkey, sess);	
	
		// Pruefe die Bereiche ...
		if (list != null) {
			for (int i = 0; i < list.length; i++) {
				// oPruef is passed through every call and collects the text and counters of all
				// rows.
				oPruef = this.pruefeEintrag(list[i], qry, oPruef, userObject, sess);
			}
		}
	
		log.debug("Rückgabeparameter <- " + oPruef);
		
		return oPruef;
	}
	
	/**
	 * Es wird der entsprechende Bereich gepr&uuml;ft
	 * @param item ist der Datensatz
	 * @param qry enth&auml;lt die Pruefkriterien
	 * @param oPruef ist das Ergebnisobjekt
	 * @param userObject ist das aktuelle Nutzerobjekt
	 * @param sess ist das aktuelle Session-Objekt
     * @return PruefObject
     * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 */
	public PruefObject pruefeEintrag(EBrennObject item, ZPruefObject[] qry, PruefObject oPruef, UserObject userObject, Session sess)
		throws ParameterException, HibernateException, Exception 
	{
		// Applies every criterion in qry to one row and adds the messages and counters to oPruef.
		// Only the module name of the first criterion is printed, so qry is expected to hold the
		// criteria of one module. With an empty qry, oPruef stays unchanged.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> qry: " + qry);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (((item == null) || (qry == null)) || 
			(userObject == null) || 
			(sess == null)) 
		{
			log.warn("Methodenparameter item (" + item + "), qry (" + qry + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), qry (" + qry + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}  
  	
		// Felddeklaration
		ZPruefObject zpruef = null;
		
		// Hilfsfelder
		String modulWhere	= "";
		String modulJoin	= "";
		String modulFields	= "";
		String text			= "";
		int iAnf			= 0;
		int iEnd			= 0;
	
		// Ermittle Eintraege mit uebergebener intkey
		// (Objekte aus der Tabelle e_brenn)
		Long intkey = null;
		Long refkey = null;
	
		// Setze Rahmenbedingungen
		int ebene   = 18;
		int i       = 0;
		int errors  = 0;
		int warns   = 0;
		
		String sField 	= "";
		String sVal		= "";
	
		// Initialisierung des Datensatzschlüssels
		intkey = item.getIntkey();
		
		try {
			log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");

			// Suche Datensaetze (min. ein Satz muss verhanden sein) ...
			if (qry != null && qry.length > 0) {
				// Bereichstext ausgeben ...
				text = text + "\n" + BasicFunktionBean.replicate(" ", ebene-2);
				text = text + "+++ ";
				text = text + "Modul: " + qry[0].getModul();
	
	        	// Messages are indented by 20 spaces, two more than the starting ebene of 18. The
	        	// module header above uses ebene-2, which is 16 spaces.
	        	ebene += 2;
	        	// Ausgabe der Daten ...
	        	text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
	        	text = text + "Brennstoff: = " + item.getStoffnr();
	        	
	        	for (int j = 0; j < qry.length; j++) {
	    			i++;
	    			zpruef = qry[j];
					// val1 is reset for every criterion, so a message built by pruefeSpecial for
					// an earlier criterion cannot suppress the generic message of a later one.
					oPruef.setVal1("");
					
	    			// Bedingungen zusammenbauen ...
	    			if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere())) {
	    				// The row's own intkey is put in front of every criterion condition, so a
	    				// criterion can only ever match the row under test, even when a join adds
	    				// more tables.
	    				modulWhere = " e_brenn.intkey = " + intkey + " AND " + zpruef.getXwhere();
	    			}
	    			else modulWhere = " e_brenn.intkey = " + intkey;
	    			// Join an Bedingungen zusammenbauen ...
	    	        if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin())) {
	    	        	modulJoin = " " + zpruef.getXjoin();
	    	        }
	    	        else {
	    	        	modulJoin = "";
	    	        }
	    					
					// Pruefe ...
					if ("$".equals(zpruef.getXwhere())) {
						// A where clause of exactly "$" marks a criterion whose test is coded in
						// pruefeSpecial instead of being read from the criterion table. On a hit,
						// its message is taken from val1 as already built there.
						refkey = this.pruefeSpecial(intkey, oPruef, zpruef, ebene, userObject, sess);
						text = text + oPruef.getVal1();
					}
					else {
						// A criterion counts as a hit when its where clause finds the row. refkey
						// then holds this row's intkey; otherwise it holds null.
						refkey = (Long)SQLBasicFunktionBean.findDBValue("distinct e_brenn.intkey", DATATABLE + modulJoin, modulWhere, Hibernate.LONG, sess);
					}
					
					// Ausgabe Text, Schritt 1
					if (refkey != null && BasicFunktionBean.isEmpty(oPruef.getVal1())) {
						// The generic message is written only on a hit for which pruefeSpecial has
						// not already built one. This keeps a "$" criterion from appearing twice
						// in the text.
						text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
						text = text + ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
						text = text + " " + zpruef.getNr();
						text = text + " - " + zpruef.getBeschreibung();
						
						// xfields is a semicolon-separated list of qualified columns. Each value
						// replaces the placeholder "$" plus the column name without its table
						// prefix. For "e_brenn.menge;e_brenn.gj", the placeholders $menge and $gj
						// are filled from the current row.
						modulFields = zpruef.getXfields();
						while (!BasicFunktionBean.isEmpty(modulFields)) {
							sField		= "";
							iAnf		= 0;
							// iAnf stays 0 because the part of modulFields already read is cut off
							// after each field.
							iEnd		= modulFields.indexOf(";", iAnf);

							if (iEnd == -1) {
								sField = modulFields.substring(iAnf);
								modulFields = "";
							}
							else {
								sField = modulFields.substring(iAnf, iEnd);
								modulFields = modulFields.substring(iEnd + 1);
							}
							
							if (BasicFunktionBean.isNotEmpty(sField)) {
								sVal = (String)SQLBasicFunktionBean.findDBValue("distinct " + sField, DATATABLE + modulJoin, modulWhere, Hibernate.STRING, sess);
								if (BasicFunktionBean.isEmpty(sVal)) {
									sVal = BasicFunktionBean.defaultString(sVal);
								}
								
								sField = sField.substring(sField.indexOf(".") + 1);
								// The replacement runs over the whole text collected so far in
								// this call, not only over the message just appended.
								text = BasicFunktionBean.replaceAll(text, "$" + sField, BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(sVal)));
							}
						}
					}
					// Ausgabe Zaehler, Schritt 2
					if (refkey != null) {
						// Type "e" counts as an error and type "w" as a warning. Any other type is
						// written as "Hinweis" but counted in neither.
						if ("e".equals(zpruef.getTyp())) {
							errors++;
						}	
						else if ("w".equals(zpruef.getTyp())) {
							warns++;
						}
					}
	        	}
	        	// Ausgabe Bereichsende ...
	        	if (errors + warns > 0) {
	        		// The module header and the messages reach oPruef only when at least one error
	        		// or warning was counted. Otherwise the collected text is dropped.
	        		text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
	        		text = text + "++++++++++ ";
		        	oPruef.setText(oPruef.getText() + text);
		        	text = "";
	        	}

	        	// Ausgabe Zaehler, Schritt 3
	            oPruef.setErrors(oPruef.getErrors() + errors);
	            oPruef.setWarns(oPruef.getWarns() + warns);
	            // records grows by the number of criteria evaluated for this row, not by the
	            // number of hits.
	            oPruef.setRecords(oPruef.getRecords() + i);
	    	}
	
			log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + modulJoin + " WHERE " + modulWhere + " - " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
	
		log.debug("Rückgabeparameter <- " + oPruef);

		return oPruef;
	}
	
	/**
	 * Spezielle Pr&uuml;fermethode
	 * @param intkey ist der Schl&uuml;ssel des Objektes
	 * @param oPruef ist das Ergebnisobjekt
	 * @param zpruef ist das Pr&uuml;fkriterienobjekt
	 * @param ebene ist die Ausgabeebene
	 * @param userObject ist das aktuelle Nutzerobjekt
	 * @param sess ist das aktuelle Session-Objekt
     * @return Long key
     * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 */
	public Long pruefeSpecial(Long intkey, PruefObject oPruef, ZPruefObject zpruef, int ebene, UserObject userObject, Session sess) 
		throws ParameterException, HibernateException, Exception
	{
		// Runs the check coded for the criterion's number against one e_brenn row. It returns
		// intkey on a hit and null otherwise, and leaves the message in oPruef's val1.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (((intkey == null) || (intkey <= 0l)) || 
			(oPruef == null) ||
			(userObject == null) ||
			(sess == null) )
		{
			log.warn("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ")  nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}  

		Query qry = null;
		Object obj[] = null;
		String query = "";
		String text	= "";
		Long lRet = null;
		int iCnt = 0;
	
		// val1 is cleared before any check. A special criterion with a number other than 40 or 50
		// therefore returns null with an empty val1 and adds nothing to the report.
		oPruef.setVal1("");
		
		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden gespeichert");

			// 1. Uberpruefung
			if (DATATABLE.equals(zpruef.getModul()) && zpruef.getNr().intValue() == 40) {
				// Check 40 flags a solid-phase row ('s') whose stored gj deviates from menge *
				// heizwert by more than 0.01 percent. The term (menge * heizwert) / (10 * gj) is
				// the computed energy as a percentage of gj. With menge 200, heizwert 5000 and gj
				// 1000 it is 1000000 / 10000 = 100, so there is no hit. With gj 990 it is about
				// 101.01; the deviation of 1.01 exceeds 0.01 and the row is returned. The second
				// column, here 200 * 5000 / 1000 = 1000, fills the $energiemenge placeholder. A
				// row with heizwert, menge or gj at zero or null is never selected, which also
				// keeps gj away from the divisor as zero. This branch and the one for check 50
				// test the number of the same criterion, so at most one of them runs per call.
				query =
					"SELECT DISTINCT e_brenn.intkey, (e_brenn.menge * e_brenn.heizwert / 1000) AS energiemenge " +
					"FROM e_brenn " +
					"WHERE e_brenn.intkey = " + intkey + " AND " +
					"(e_brenn.phase = 's' AND e_brenn.heizwert > 0 AND e_brenn.menge > 0" +
					" AND e_brenn.gj > 0" + 
					" AND\tABS(100 - (e_brenn.menge * e_brenn.heizwert) / (10 * e_brenn.gj)) > 0.01)";
				
				qry = sess.createSQLQuery(query);
				iCnt = qry.list().size();

				// The select is bound to one intkey, so a hit yields exactly one row. An empty
				// list means the check passed, and lRet stays null.
				if (iCnt == 1) {
					obj = (Object[])qry.list().get(0);
					
					text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
			        text = text + ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
			        text = text + " " + zpruef.getNr();
			        text = text + " - " + zpruef.getBeschreibung();

					// Only the $energiemenge placeholder is replaced here, and a null computed
					// value becomes an empty string. Any other placeholder in the description
					// stays as written.
					text = BasicFunktionBean.replaceAll(text, "$energiemenge", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((obj[1] != null ? obj[1].toString() : ""))));
					
					// val1 carries the finished message to pruefeEintrag, which appends it and
					// also takes a filled val1 as the sign not to build the generic message.
					oPruef.setVal1(text);
					lRet = intkey;
				}
			}

			// 2. Uberpruefung
			if (DATATABLE.equals(zpruef.getModul()) && zpruef.getNr().intValue() == 50) {
				// Check 50 applies the same test to liquid and gaseous rows ('l', 'g'), with
				// dichte as an extra factor. With dichte 0.8, menge 100 and heizwert 40000 the
				// energy is 0.8 * 100 * 40000 / 1000 = 3200. A gj of 3200 gives exactly 100
				// percent and no hit, while a gj of 3000 gives about 106.67 and a hit. A missing
				// or zero dichte excludes the row from this check.
				query =
					"SELECT DISTINCT e_brenn.intkey, (e_brenn.dichte * e_brenn.menge * e_brenn.heizwert / 1000) AS energiemenge " +
					"FROM e_brenn " +
					"WHERE e_brenn.intkey = " + intkey + " AND " +
					"(e_brenn.phase IN ('l','g')" + 
					" AND e_brenn.dichte > 0" + 
					" AND e_brenn.heizwert > 0" + 
					" AND e_brenn.menge > 0" + 
					" AND e_brenn.gj > 0" +
					" AND\tABS(100 - (e_brenn.menge * e_brenn.dichte  *e_brenn.heizwert) / (10 * e_brenn.gj)) > 0.01)";

				qry = sess.createSQLQuery(query);
				iCnt = qry.list().size();

				if (iCnt == 1) {
					obj = (Object[])qry.list().get(0);
					
					text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
			        text = text + ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
			        text = text + " " + zpruef.getNr();
			        text = text + " - " + zpruef.getBeschreibung();

					text = BasicFunktionBean.replaceAll(text, "$energiemenge", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((obj[1] != null ? obj[1].toString() : ""))));

					oPruef.setVal1(text);
					lRet = intkey;
				}
			}
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
	
		log.debug("Rückgabeparameter <- " + lRet);
		
		return lRet;
	}
	
	/**
	 * Es wird das entsprechende Objekt mit GHS-Daten modifiziert
	 * @param item ist der Datensatz
	 * @param refkey ist der Fremdschl&uuml;ssel des Objektes
	 * @param jahr ist das Berichtsjahr fuer Referenztabellen
	 * @param land ist die Bundesland fuer Referenztabellen
	 * @param userObject ist das aktuelle Nutzerobjekt
	 * @param rechteBean ist das aktuelle Rechteobjekt
	 * @param checkRechte legt die Wertepr&uuml;fungen fest
	 * @param saveDisableFields sperrt zus&auml;tzliche Felder
	 * @param calcGhs legt die Aktualisierung der GHS-Daten fest
	 * @param sess ist das aktuelle Session-Objekt
	 * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 */
	public void saveGhsEintrag(EBrennObject item, Long refkey, String jahr, String land, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean calcGhs, Session sess)
		throws ParameterException, HibernateException, Exception 
	{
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
		
		if (((item == null) || (refkey == null) || (refkey < 0l) || (userObject == null) || (rechteBean == null) || (jahr == null) || (land == null))) 
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), jahr (" + jahr + "), land (" + land + "), userObject (" + userObject + "), oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), jahr (" + jahr + "), land (" + land + "), userObject (" + userObject + "), oder rechteBean (" + rechteBean + ") nicht korrekt");
		}

		EGhsObject itemValue = new EGhsObject();
	
		EGhsBean eGhsBean = new EGhsBean();
		
		Long eAnlageIntkey = null;
		
		try {
			// The e_ghs record is changed first and the e_brenn record afterwards. The e_brenn
			// save always runs with rights checking on, saveDisableFields off and the calculation
			// on, whatever flags were passed in. The flags passed in apply only to the e_ghs save.
			log.info("Daten in Tabelle '" + DATATABLE + "' werden geändert");
			// Refkey aus Tabelle e_ghs ermitteln
			eAnlageIntkey = (Long)SQLBasicFunktionBean.findDBValue("refkey", "e_ghs", "intkey=" + refkey, Hibernate.LONG, sess);
			
			// Aktuelles Objekt laden 
	    	itemValue = eGhsBean.loadEintrag(refkey, eAnlageIntkey, sess);
	    	
	    	// Daten aktualisieren
			itemValue.setStoffnr(item.getStoffnr());
			itemValue.setStoffbez(item.getGhsStoffbez());
			// The GHS heizwert is stored as an integer, and intValue drops the fraction, so 9876.5
			// becomes 9876.
			if (item.getHeizwert() != null) itemValue.setHeizwert(new Integer(item.getHeizwert().intValue()));
			else itemValue.setHeizwert(null);
			itemValue.setGeheim(item.getGhsGeheim());
			// geheimb is kept only when geheim is "J". Any other value, including null, clears it.
			if ("J".equals(item.getGhsGeheim())) {
				itemValue.setGeheimb(item.getGhsGeheimb());
			}
			else {
				itemValue.setGeheimb(null);
			}
			
			// GHS-Daten zurückschreiben
			eGhsBean.saveEintrag(itemValue, eAnlageIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
			
			// E_BRENN-Daten zurückschreiben und Berechnung durchführen
			this.saveEintrag(item, refkey, userObject, rechteBean, true, false, true, sess);
			
			log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich geändert");
        }
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
        }
        catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
	}
	
	/**
	 * Es wird ein neuer Eintrag aufgebaut mit GHS-Daten
	 * @param item ist der Datensatz
	 * @param refkey ist der Fremdschl&uuml;ssel des Objektes
	 * @param refan ist der Fremdschl&uuml;ssel der Anlage
	 * @param jahr ist das Berichtsjahr fuer Referenztabellen
	 * @param land ist die Bundesland fuer Referenztabellen
	 * @param userObject ist das aktuelle Nutzerobjekt
	 * @param rechteBean ist das aktuelle Rechteobjekt
	 * @param checkRechte legt die Wertepr&uuml;fungen fest
	 * @param saveDisableFields sperrt zus&auml;tzliche Felder
	 * @param calcGhs legt die Aktualisierung der GHS-Daten fest
	 * @param sess ist das aktuelle Session-Objekt
     * @return Map keys
     * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 */
	public Map addGhsEintrag(EBrennObject item, Long refkey, Long refan, String jahr, String land, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean calcGhs, Session sess) 
		throws ParameterException, HibernateException, Exception 
	{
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
		
		if (((item == null) || (refkey == null) || (refkey < 0l) || (userObject == null) || (rechteBean == null) || (jahr == null) || (land == null))) 
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), jahr (" + jahr + "), land (" + land + "), userObject (" + userObject + "), oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), jahr (" + jahr + "), land (" + land + "), userObject (" + userObject + "), oder rechteBean (" + rechteBean + ") nicht korrekt");
		}  	

		EGhsObject itemValue = new EGhsObject();
	
		EGhsBean eGhsBean = new EGhsBean();
	
		Long intkey = null;
		
		String where = "";
		
		// The result holds "eGhsKey" for the new e_ghs row and "eBrennKey" for the new e_brenn
		// row.
		Map keys = new HashMap();
		
		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
			// Here refkey is the parent of the new e_ghs record, not an e_ghs key as in the other
			// methods.
			itemValue.setRefkey(refkey);
			itemValue.setRefan(refan);
			itemValue.setStoffnr(item.getStoffnr());
			itemValue.setStoffbez(item.getGhsStoffbez());

			where = "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getStoffnr())) + "'";
			where = SQLBerechtigungBean.whereReferenzDefault(where, "r3005", jahr, land, userObject);
			// The substance number passes through changeStringNull and maskInstrSQL before it is
			// quoted into the clause, and whereReferenzDefault narrows the r3005 lookup to jahr
			// and land. The result replaces the stoffbez taken from item just above.
			itemValue.setStoffbez((String)SQLBasicFunktionBean.findDBValue("ktext", "r3005", where, Hibernate.STRING, sess));

			// New GHS records from this module always get verwend "05".
			itemValue.setVerwend("05");
			if (item.getHeizwert() != null) itemValue.setHeizwert(new Integer(item.getHeizwert().intValue()));
			else itemValue.setHeizwert(null);
			itemValue.setEjahr(item.getEjahr());
			itemValue.setGeheim(item.getGhsGeheim());
			itemValue.setGeheimb(item.getGhsGeheimb());
			
			// GHS-Daten hinzufügen
			intkey = eGhsBean.addEintrag(itemValue, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
			// The new e_ghs key becomes the refkey of the new e_brenn row, so the two inserts must
			// stay in this order. As in saveGhsEintrag, the e_brenn insert always runs with rights
			// checking on, saveDisableFields off and the calculation on.
			keys.put("eGhsKey", intkey);

			// E_BRENN-Daten hinzufügen und Berechnung durchführen
			intkey = this.addEintrag(item, intkey, userObject, rechteBean, true, false, true, sess);
			keys.put("eBrennKey", intkey);
			
			log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
        }
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
        }
        catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		
		log.debug("Rückgabeparameter <- " + intkey);
		
    	return keys;
	}
	
	/**
	 * Es werden die Berechnungen im Modul vorgenommen
	 * @param item ist der Datensatz
	 * @param refkey ist der Fremdschl&uuml;ssel des Objektes
	 * @param userObject ist das aktuelle Nutzerobjekt
	 * @param rechteBean ist das aktuelle Rechteobjekt
	 * @param checkRechte legt die Wertepr&uuml;fungen fest
	 * @param saveDisableFields sperrt zus&auml;tzliche Felder
	 * @param sess ist das aktuelle Session-Objekt
	 * @throws ParameterException 
     * @throws HibernateException 
     * @throws Exception
	 * @see de.renrorel.bube.util.Constants#CONFIG_BIGDECIMAL_EXPONENT
	 * @see de.renrorel.bube.util.Constants#CONFIG_SETSYSTEMAENDDAT
	 */
	public void calcGhs(EBrennObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) 
		throws ParameterException, HibernateException, Exception
	{
		// Recomputes the Einsatz of the linked GHS record from the submitted values of item and
		// saves it together with a change date.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (((item == null) || (refkey == null) || (refkey < 0l) || (userObject == null) || (rechteBean == null) || (sess == null))) 
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
		
		EGhsBean eGhsBean = new EGhsBean();

		Long eAnlageIntkey = null;
	
		EGhsObject eGhsItem = null;
		
		// The is-flags tell calc03Einsatzmenge whether menge and gj were given, because a missing
		// value and zero both arrive as 0.0. dichte and heizwert have no such flag and default to
		// 0.
		boolean isMenge = false;
		double calcMenge = 0.0;
		boolean isEnergiemenge = false;
		double calcEnergiemenge = 0.0;
		double calcDichte = 0.0;
		int calcHeizwert = 0;
		String phase = null;
		Date datum = new Date();
		
		try {
			log.info("Daten werden berechnet");

			// Refkey ermitteln
			eAnlageIntkey = (Long)SQLBasicFunktionBean.findDBValue("refkey", "e_ghs", "intkey=" + refkey, Hibernate.LONG, sess);
			
			// Daten ermitteln
			if ((eAnlageIntkey != null) && (eAnlageIntkey > 0l)) {
				// GHS-Daten einlesen
				eGhsItem = eGhsBean.loadEintrag(refkey, eAnlageIntkey, sess);

				// When e_ghs has no positive refkey or the GHS record cannot be loaded, nothing is
				// calculated and no error is raised.
				if (eGhsItem != null) {
					// Daten zuweisen
					if (item.getMenge() != null) {
						calcMenge = item.getMenge().doubleValue();
						isMenge = true;
					}
					if (item.getGj() != null) {
						calcEnergiemenge = item.getGj().doubleValue();
						isEnergiemenge = true;
					}
					if (item.getDichte() != null) calcDichte = item.getDichte().doubleValue();
					// heizwert is truncated to int for the calculation, so 9876.5 becomes 9876.
					if (item.getHeizwert() != null) calcHeizwert = item.getHeizwert().intValue();
					if (BasicFunktionBean.isNotEmpty(item.getPhase())) phase = item.getPhase();

					// Setze Daten
					if (Constants.CONFIG_BIGDECIMAL_EXPONENT) { 
						// With CONFIG_BIGDECIMAL_EXPONENT the result is converted unrounded;
						// otherwise it is first passed through roundDouble with 10.
						eGhsItem.setEinsatz(BasicFunktionBean.convertDoubleToBigDecimal(CalcBean.calc03Einsatzmenge(calcMenge, isMenge, calcEnergiemenge, isEnergiemenge, calcDichte, calcHeizwert, phase)));
					}
					else {
						eGhsItem.setEinsatz(BasicFunktionBean.convertDoubleToBigDecimal(BasicFunktionBean.roundDouble(CalcBean.calc03Einsatzmenge(calcMenge, isMenge, calcEnergiemenge, isEnergiemenge, calcDichte, calcHeizwert, phase), 10)));
					}
					if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
						eGhsItem.setAenddat(item.getAenddat());
					}
					else {
						eGhsItem.setAenddat(datum);
					}
					
					// Daten zurueckschreiben (neu ermitteln und abspeichern)
					eGhsBean.saveEBerechnungEintrag(eGhsItem, eAnlageIntkey, userObject, rechteBean, checkRechte, saveDisableFields ,sess);
				}
			}
			
			log.info("Daten erfolgreich berechnet");
        }
        catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
        }
        catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		log.debug("Methodenende");
	}
}
