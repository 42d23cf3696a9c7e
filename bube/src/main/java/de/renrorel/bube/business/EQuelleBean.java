/*
 * Reads, writes and checks rows of the e_quelle table through Hibernate. Most methods without a
 * Session argument open a session from HibernateSessionFactory and begin a transaction. They then
 * delegate to the same-named Session overload and commit, or roll back and rethrow, and close the
 * session. The Session overloads never commit, so callers can chain several of them in one
 * transaction. Add and save copy only the fields that page rights and, on save, the
 * saveDisableFields flag allow. They then update the change date through EBetrstBean and may reset
 * its check status or run the SArbBean master-data match. Copy, move and the SQue import build on
 * add and save, while the pruefe methods fold ZPruefBean rules into a shared PruefObject.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.EQuelleObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.SQueObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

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
 * Holds no per-instance state, only static loggers and constants, so one instance can serve any
 * number of calls; every database effect goes through the Session that a method opens itself or
 * receives from its caller.
 */
public class EQuelleBean implements Serializable {
	
	private static final long serialVersionUID = -6460641317026713561L;
	
	/**
	 * General logger for method entry, parameters, return values and non-Hibernate errors;
	 * transaction boundaries, rollbacks and Hibernate errors go to the separate logger named
	 * database below, so log4j configuration can route the two streams apart.
	 */
	private static final Logger log = Logger.getLogger(EQuelleBean.class);
	private static final Logger database = Logger.getLogger("database");
	
	/**
	 * Table name spliced into the raw SQL fragments handed to SQLBasicFunktionBean for duplicate
	 * checks and key lookups, and used as the column prefix in the rule queries of pruefeEintrag;
	 * it must name the same table the Criteria queries on EQuelleObject read, or those checks
	 * would look at other rows.
	 */
	public static final String DATATABLE = "e_quelle";
	private static final String ROLEOBJECTNAME = "e_quelle";
	
	
	/**
	 * Transaction wrapper around loadEintrag(intkey, refkey, sess): the row is read in its own
	 * short transaction and the session is closed before returning, so the returned entity is
	 * detached and lazy associations on it, if any, can no longer be loaded.
	 */
	public EQuelleObject loadEintrag(Long intkey, Long refkey)
	throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		
		// Both keys must be non-null and not negative; zero passes here and is handed on to the
		// Session overload, which applies the same test. Example: intkey 12 with refkey -1 throws
		// ParameterException before any session is opened.
		if (intkey == null || intkey < 0 || refkey == null || refkey < 0) {
			log.warn("Methodenparameter intkey (" + intkey + ") oder refkey ("
					+ refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("
					+ intkey + ") oder refkey (" + refkey + ") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		EQuelleObject item = null;
		
		// Opening the session and beginning the transaction sit in their own try block: if either
		// fails there is nothing to roll back or close yet, so the exception is only logged and
		// rethrown, non-Hibernate errors going to log rather than database.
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
		
		try {
			
			// All reading happens in the Session overload; this wrapper only owns the transaction
			// around it.
			item = loadEintrag(intkey, refkey, sess);
			
			// The configuration flag chooses whether to commit through the session's current
			// transaction or through the trx handle returned by beginTransaction; both branches
			// must stay in step with the rollback branches below, which make the same choice.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}
			
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx != null) {
						trx.rollback();
					}
				}
			}
			catch (Exception exc) {
				database.error("Rollbackfehler (" + exc
						+ ")");
				throw exc;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
		}
		catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx != null) {
						trx.rollback();
					}
				}
			}
			catch (Exception exc) {
				database.error("Rollbackfehler (" + exc
						+ ")");
				throw exc;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw ex;
		}
		finally {
			// The session is closed whether the work committed or failed; an exception from close
			// is thrown out of finally, which in Java replaces any exception already propagating
			// and also cancels the normal return of item.
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("
							+ e + ")");
					throw e;
				}
			}
		}
		
		log.debug("Rückgabeparameter <- " + item);
		
		return item;
	}
	
	
	/**
	 * Transaction wrapper for saveEintrag; it passes isImport false, so the SArbBean master-data
	 * match runs when configured, and the save, the e_betrst change date and any check status
	 * reset commit or roll back together.
	 */
	public void saveEintrag(EQuelleObject item, Long refkey,
			UserObject userObject, RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "
				+ saveDisableFields);
		
		// item, userObject and rechteBean must be present and refkey non-negative; item's own
		// intkey is tested later, in loadEintrag, which throws ParameterException if it is null
		// and ApplicationException if it belongs to another refkey.
		if (item == null || refkey == null || refkey < 0 || userObject == null
				|| rechteBean == null) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey
					+ "), userObject (" + userObject + ") oder rechteBean ("
					+ rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ "), refkey (" + refkey + "), userObject (" + userObject
					+ ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		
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
		
		try {
			// checkRechte and saveDisableFields are passed through unchanged; together with the
			// page rights they decide which fields of item reach the stored row.
			saveEintrag(item, refkey, userObject, rechteBean, checkRechte,
					saveDisableFields, false, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}
			
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx != null) {
						trx.rollback();
					}
				}
			}
			catch (Exception exc) {
				database.error("Rollbackfehler (" + exc
						+ ")");
				throw exc;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
		}
		catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx != null) {
						trx.rollback();
					}
				}
			}
			catch (Exception exc) {
				database.error("Rollbackfehler (" + exc
						+ ")");
				throw exc;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw ex;
		}
		finally {
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("
							+ e + ")");
					throw e;
				}
			}
		}
		
		log.debug("Methodenende");
		
	}
	
	
	/**
	 * Transaction wrapper for addEintrag; it returns the key Hibernate generated for the new row,
	 * and any failure is rethrown after rollback instead of returning a value.
	 */
	public Long addEintrag(EQuelleObject item, Long refkey,
			UserObject userObject, RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "
				+ saveDisableFields);
		
		if (item == null || refkey == null || refkey < 0 || userObject == null
				|| rechteBean == null) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey
					+ "), userObject (" + userObject + ") oder rechteBean ("
					+ rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ "), refkey (" + refkey + "), userObject (" + userObject
					+ ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		Long intkey = null;
		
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
		
		try {
			// isImport is fixed to false so a configured master-data match runs; the new key is
			// kept in intkey and only returned once the commit has succeeded.
			intkey = addEintrag(item, refkey, userObject, rechteBean,
					checkRechte, saveDisableFields, false, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}
			
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx != null) {
						trx.rollback();
					}
				}
			}
			catch (Exception exc) {
				database.error("Rollbackfehler (" + exc
						+ ")");
				throw exc;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
		}
		catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx != null) {
						trx.rollback();
					}
				}
			}
			catch (Exception exc) {
				database.error("Rollbackfehler (" + exc
						+ ")");
				throw exc;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw ex;
		}
		finally {
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("
							+ e + ")");
					throw e;
				}
			}
		}
		
		log.debug("Rückgabeparameter <- " + intkey);
		
		return intkey;
	}
	
	
	/**
	 * Transaction wrapper for deleting one row; the delete and the check status reset it may
	 * trigger commit together.
	 */
	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject)
	throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		
		
		// Zero passes this test and the Session overload tests the same way, so with intkey 0 the
		// outcome depends only on whether such a row exists under refkey.
		if (intkey == null || intkey < 0 || refkey == null || refkey < 0) {
			log.warn("Methodenparameter intkey (" + intkey + ") oder refkey ("
					+ refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("
					+ intkey + ") oder refkey (" + refkey + ") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		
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
		
		try {
			// If the row does not exist under refkey, the Session overload throws
			// ApplicationException through loadEintrag and the transaction is rolled back with
			// nothing deleted.
			deleteEintrag(intkey, refkey, userObject, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}
			
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx != null) {
						trx.rollback();
					}
				}
			}
			catch (Exception exc) {
				database.error("Rollbackfehler (" + exc
						+ ")");
				throw exc;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
		}
		catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx != null) {
						trx.rollback();
					}
				}
			}
			catch (Exception exc) {
				database.error("Rollbackfehler (" + exc
						+ ")");
				throw exc;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw ex;
		}
		finally {
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("
							+ e + ")");
					throw e;
				}
			}
		}
		
		log.debug("Methodenende");
		
	}
	
	
	/**
	* deleteEintraege löscht die ausgewählten Datensätze
	* 
	* @param intkeys Felder mit den intkeys der zu löschenden Datensätze
	* @param refkey Referenzschlüssel (obligatorisch für Schreibzugriff)
	*/
	public void deleteEintraege(Long[] intkeys, Long refkey,
			UserObject userObject) throws ParameterException,
			HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		
		
		// An empty intkeys array passes validation; the transaction then opens and commits with no
		// deletes. The elements are not tested here, the Session overload skips null and
		// non-positive ones.
		if (intkeys == null || refkey == null || refkey < 0) {
			log.warn("Methodenparameter intkeys (" + intkeys + ") oder refkey ("
					+ refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("
					+ intkeys + ") oder refkey (" + refkey + ") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		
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
		
		try {
			// All rows are deleted in this one transaction, so if the third of five deletes fails,
			// the first two are rolled back as well.
			deleteEintraege(intkeys, refkey, userObject, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}
			
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx != null) {
						trx.rollback();
					}
				}
			}
			catch (Exception exc) {
				database.error("Rollbackfehler (" + exc
						+ ")");
				throw exc;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
		}
		catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx != null) {
						trx.rollback();
					}
				}
			}
			catch (Exception exc) {
				database.error("Rollbackfehler (" + exc
						+ ")");
				throw exc;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw ex;
		}
		finally {
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("
							+ e + ")");
					throw e;
				}
			}
		}
		
		log.debug("Methodenende");
		
	}
	
	
	/**
	 * Transaction wrapper for copyEintraege: every selected row is copied under newRefkey in one
	 * transaction, so a failure on any copy leaves none of the copies stored.
	 */
	public void copyEintraege(Long[] intkeys, Long refkey, Long newRefkey,
			Long newRefanl, String newJahr, UserObject userObject,
			RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields, boolean setUnique, boolean isCopyYear) 
			throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> newRefkey: " + newRefkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "
				+ saveDisableFields);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		log.debug("Methodenparameter -> isCopyYear: " + isCopyYear);
		
		// newRefanl and newJahr may be null; an empty intkeys array leads to a transaction that
		// copies nothing.
		if (intkeys == null || refkey == null || refkey < 0 || newRefkey == null
				|| newRefkey < 0 || userObject == null || rechteBean == null) {
			log.warn("Methodenparameter intkeys (" + intkeys
					+ "), refkey (" + refkey + "), newRefkey (" + newRefkey
					+ "), userObject (" + userObject + ") oder rechteBean ("
					+ rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("
					+ intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey
					+ "), userObject (" + userObject + ") oder rechteBean ("
					+ rechteBean + ") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		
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
		
		try {
			// All eleven options go to the Session overload in the same order; swapping two
			// adjacent boolean arguments would still compile and quietly change which fields are
			// written or renumbered.
			copyEintraege(intkeys, refkey, newRefkey, newRefanl, newJahr,
					userObject, rechteBean, checkRechte, saveDisableFields,
					setUnique, isCopyYear, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}
			
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx != null) {
						trx.rollback();
					}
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
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx != null) {
						trx.rollback();
					}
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
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("
							+ e + ")");
					throw e;
				}
			}
		}
		
		log.debug("Methodenende");
		
	}
	
	
	/**
	 * Transaction wrapper for loadEintraege: the query runs inside a begun and committed
	 * transaction, and the returned array holds entities detached by the session close.
	 */
	public EQuelleObject [] loadEintraege(Long refkey, boolean loadAll, Long refanl)
	throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> loadAll: " + loadAll);
		log.debug("Methodenparameter -> refanl: " + refanl);
		
		// Only refkey is validated; refanl is interpreted by the Session overload and ignored
		// there when loadAll is true.
		if (refkey == null || refkey < 0) {
			log.warn("Methodenparameter refkey (" + refkey
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey ("
					+ refkey + ") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		EQuelleObject [] list = null;
		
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
		
		try {
			
			list = loadEintraege(refkey, loadAll, refanl, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}
			
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx != null) {
						trx.rollback();
					}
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
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx != null) {
						trx.rollback();
					}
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
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("
							+ e + ")");
					throw e;
				}
			}
		}
		
		log.debug("Rückgabeparameter <- " + list);
		
		return list;
	}
	
	
	/**
	 * Passes the check straight to EEvBean.checkEv without opening a session or transaction here
	 * and returns its text unchanged; sText starts empty but is either overwritten by the result
	 * or an exception propagates.
	 */
	public String checkEv(Long refque) throws ParameterException,
	HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refque: " + refque);
		
		// refque must be non-null and non-negative; the test runs before EEvBean is created.
		if (refque == null || refque < 0) {
			log.warn("Methodenparameter refque (" + refque + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refque ("
					+ refque + ") nicht korrekt");
		}
		
		EEvBean eEvBean = new EEvBean();
		String sText = "";
		
		try {
			sText = eEvBean.checkEv(refque);
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			
			throw e;
		}
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			throw ex;
		}
		
		log.debug("Rückgabeparameter <- " + sText);
		
		return sText;
	}
	
	
	/**
	 * Transaction wrapper for importing the SQue entries of one SArbObject: every insert and
	 * update for its source numbers happens in one transaction.
	 */
	public void addSQueEintraege(SArbObject sArbObject, Long refkey,
			Long sAnlIntkey, Long refanl, 
			UserObject userObject, RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> sArbObject: " + sArbObject);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sAnlIntkey: " + sAnlIntkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "
				+ saveDisableFields);
		
		// sAnlIntkey and refanl may be null; the Session overload then works with entries and rows
		// that have no anlage.
		if (sArbObject == null || refkey == null || refkey < 0
				|| userObject == null || rechteBean == null) {
			log.warn("Methodenparameter sArbObject (" + sArbObject 
					+ "), refkey (" + refkey + "), userObject ("
					+ userObject + "), rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter sArbObject (" + sArbObject
					+ "), refkey (" + refkey + "), userObject ("
					+ userObject + "), rechteBean (" + rechteBean + ") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		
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
		
		try {
			addSQueEintraege(sArbObject, refkey, sAnlIntkey, refanl, userObject, rechteBean,
					checkRechte, saveDisableFields, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}
			
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx != null) {
						trx.rollback();
					}
				}
			}
			catch (Exception exc) {
				database.error("Rollbackfehler (" + exc
						+ ")");
				throw exc;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw e;
		}
		catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx != null) {
						trx.rollback();
					}
				}
			}
			catch (Exception exc) {
				database.error("Rollbackfehler (" + exc
						+ ")");
				throw exc;
			}
			
			database.info("Rollback der Datenbank-Transaktion");
			
			throw ex;
		}
		finally {
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("
							+ e + ")");
					throw e;
				}
			}
		}
		
		log.debug("Methodenende");
		
	}
	
	
	/**
	 * Transaction wrapper for copyEintrag; returns the intkey of the newly added row after the
	 * commit.
	 */
	public Long copyEintrag(EQuelleObject item, Long refkey, Long oldkey,
			String newJahr, UserObject userObject, RechteBean rechteBean,
			boolean checkRechte, boolean saveDisableFields, boolean setUnique) 
			throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> oldkey: " + oldkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "
				+ saveDisableFields);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		
		// oldkey and newJahr may be null; only the clone, the target refkey and the user and
		// rights objects are required.
		if (item == null || refkey == null || refkey < 0 || userObject == null
				|| rechteBean == null) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey
					+ "), userObject (" + userObject + ") oder rechteBean ("
					+ rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ "), refkey (" + refkey + "), userObject (" + userObject
					+ ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		Long intkey = null;
		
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
		
		try {
			intkey = copyEintrag(item, refkey, oldkey, newJahr, userObject,
					rechteBean, checkRechte, saveDisableFields, setUnique, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}
			
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx != null) {
						trx.rollback();
					}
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
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx != null) {
						trx.rollback();
					}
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
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("
							+ e + ")");
					throw e;
				}
			}
		}
		
		log.debug("Rückgabeparameter <- " + intkey);
		
		return intkey;
	}

	
	/**
	 * Transaction wrapper for moveEintrag: the save under the row's current owner runs in its own
	 * transaction, and the row's intkey is returned after the commit.
	 */
	public Long moveEintrag(EQuelleObject item, Long refkey, Long oldkey,
			String newJahr, UserObject userObject, RechteBean rechteBean,
			boolean checkRechte, boolean saveDisableFields) 
			throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> oldkey: " + oldkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "
				+ saveDisableFields);
		
		if (item == null || refkey == null || refkey < 0 || userObject == null
				|| rechteBean == null) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey
					+ "), userObject (" + userObject + ") oder rechteBean ("
					+ rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ "), refkey (" + refkey + "), userObject (" + userObject
					+ ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		Long intkey = null;
		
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
		
		try {
			intkey = moveEintrag(item, refkey, oldkey, newJahr, userObject,
					rechteBean, checkRechte, saveDisableFields, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}
			
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx != null) {
						trx.rollback();
					}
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
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx != null) {
						trx.rollback();
					}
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
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("
							+ e + ")");
					throw e;
				}
			}
		}
		
		log.debug("Rückgabeparameter <- " + intkey);
		
		return intkey;
	}
	
	/**
	* Lädt einen Eintrag
	* 
	* @param intkey Schlüssel der Quelle
	* @param refkey refkey Referenzschlüssel (obligatorisch für Schreibzugriff)
	* @param sess Session
	* @return informationen zum geladenen Eintrag
	* @throws ParameterException
	* @throws ApplicationException
	* @throws HibernateException
	* @throws Exception
	*/
	public EQuelleObject loadEintrag(Long intkey, Long refkey, Session sess)
	throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// Unlike the wrapper, sess must also be given; the key tests are the same, so a null or
		// negative key fails before any query.
		if (intkey == null || intkey < 0 || refkey == null || refkey < 0 ||
				sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), refkey ("
					+ refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("
					+ intkey + "), refkey (" + refkey + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
		
		Criteria criteria = null;
		EQuelleObject item = null;
		
		try {
			
			log.debug("Daten aus Tabelle 'e_quelle' mit intkey " + intkey + " werden geladen");
			// The Criteria filters on both refkey and the primary key, so a row only comes back
			// when it belongs to refkey. Example: intkey 42 is stored with refkey 7; asking with
			// refkey 8 yields no result and the ApplicationException below.
			criteria = sess.createCriteria(EQuelleObject.class);
			criteria.add(Restrictions.eq("refkey", refkey));
			criteria.add(Restrictions.idEq(intkey));
			// uniqueResult throws a HibernateException when more than one row matches, which the
			// id restriction rules out here, since it selects at most one row.
			item = (EQuelleObject)criteria.uniqueResult();
			
			// The missing-row case becomes an ApplicationException, so a call that returns always
			// returns an entity whose intkey equals the one requested.
			if (item == null || !intkey.equals(item.getIntkey())) {
				log.warn("Keine Daten in Tabelle 'e_quelle' zur intkey "
						+ intkey + " vorhanden");
				throw new ApplicationException(
						"Keine Daten in Tabelle 'e_quelle' zur intkey " + intkey + " vorhanden");
			}
			
			log.debug("Daten aus Tabelle 'e_quelle' mit intkey " + intkey + " erfolgreich geladen");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Rückgabeparameter <- " + item);
		
		return item;
	}
	
	/**
	* Speichert die Daten des gewünschten Eintrages
	* 
	* @param rechteBean Rechte des Nutzers
	* @param checkRechte gibt an, ob die Rechte des Nutzers für die betreffende
	*        Seite geprüft werden sollen
	* @param saveDisableFields gibt an, ob auch die gesperrten Felder
	*        gespeichert werden sollen
	* @param isImport gibt an, ob ein Import vorliegt (dann keine Matchprüfung)
	* @param sess Session
	*/
	public void saveEintrag(EQuelleObject item, Long refkey, UserObject userObject,
			RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields, boolean isImport, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "
				+ saveDisableFields);
		log.debug("Methodenparameter -> isImport: " + isImport);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// Every argument used below must be present; the boolean flags have no null state.
		// Example: a null sess throws ParameterException before any lookup.
		if (item == null || refkey == null || refkey < 0 || userObject == null
				|| rechteBean == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey
					+ "), userObject (" + userObject + "), rechteBean ("
					+ rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("
					+ item + "), refkey (" + refkey + "), userObject (" + userObject
					+ "), rechteBean (" + rechteBean + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
		
		// Helper beans are created per call; they carry the change-date update, the check status
		// reset and the master-data match.
		SArbBean sArbBean = new SArbBean();
		EBetrstBean eBetrstBean = new EBetrstBean();
		
		EQuelleObject itemValue = null;
		// One timestamp is taken up front and used both for the row's aenddat and for the e_betrst
		// change date, so the two agree exactly when the system date is used.
		Date datum = new Date();
		Long sArbIntkey = null;
		PruefObject oPruef = new PruefObject();
		
		try {
			
			log.info("Daten in Tabelle 'e_quelle' mit intkey " + item.getIntkey() + " werden gespeichert");
			
			// Changes are applied to the loaded persistent entity, not to item, so any field the
			// rules below do not copy keeps its stored value; the load also enforces that item's
			// intkey belongs to refkey.
			itemValue = loadEintrag(item.getIntkey(), refkey, sess);
			
			if (itemValue == null) {
				log.warn("Daten in Tabelle 'e_quelle' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException(
						"Daten in Tabelle 'e_quelle' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
			}
			
			// Both reset flags compare stored values with item before any setter runs; computed
			// after the copies below, they would always find no difference.
			boolean resetPruefstatusG = false;
			if (CommonUtils.isNotEqual(itemValue.getGeheim(), item.getGeheim())
					|| CommonUtils.isNotEqual(itemValue.getGeheimb(), item.getGeheimb())) {
				resetPruefstatusG = true;
			}
			
			// Position and naming fields decide the second flag; flaeche and geomhoeh are compared
			// with isNotEqualBigDecimal, the others with isNotEqual. The flags look at item even
			// for fields the rights checks below may leave unwritten.
			boolean resetPruefstatusL = false;
			if (CommonUtils.isNotEqual(itemValue.getAuslnr(), item.getAuslnr())
					|| CommonUtils.isNotEqual(itemValue.getQuellbez(), item.getQuellbez())
					|| CommonUtils.isNotEqual(itemValue.getRechts(), item.getRechts())
					|| CommonUtils.isNotEqual(itemValue.getHoch(), item.getHoch())
					|| CommonUtils.isNotEqual(itemValue.getGrefsys(), item.getGrefsys())
					|| CommonUtils.isNotEqualBigDecimal(itemValue.getFlaeche(), item.getFlaeche())
					|| CommonUtils.isNotEqualBigDecimal(itemValue.getGeomhoeh(), item.getGeomhoeh())) {
				resetPruefstatusL = true;
			}
			
			// Only with saveDisableFields are refkata, refkey and refanl taken from item; this is
			// how a row changes owner, since a save changes refkey nowhere else.
			if (saveDisableFields) {
				itemValue.setRefkata(item.getRefkata());
				itemValue.setRefkey(item.getRefkey());
				itemValue.setRefanl(item.getRefanl());
			}
			
			// Fields of the page e_quelle_orange are written only when rights are not checked or
			// the user holds exactly RW on that page. Example: checkRechte true and the page
			// yields R, then quellbez, rechts, hoch, flaeche and geomhoeh keep their stored
			// values.
			if (!checkRechte || 
					"RW".equals(rechteBean.getRechtBySeite("e_quelle_orange", false, null))) {
				
				// quellnr needs both the page right and saveDisableFields, so it is the most
				// restricted field of this group.
				if (saveDisableFields) {
					itemValue.setQuellnr(item.getQuellnr());
				}
				
				itemValue.setQuellbez(item.getQuellbez());
				itemValue.setRechts(item.getRechts());
				itemValue.setHoch(item.getHoch());
				itemValue.setFlaeche(item.getFlaeche());
				itemValue.setGeomhoeh(item.getGeomhoeh());
			}
			
			// grefsys depends only on saveDisableFields, independently of any page right.
			if (saveDisableFields) {
				itemValue.setGrefsys(item.getGrefsys());
			}
			
			// Fields of the page e_quelle_blau follow the same RW rule as the orange block.
			if (!checkRechte || 
					"RW".equals(rechteBean.getRechtBySeite("e_quelle_blau", false, null))) {
				itemValue.setAuslnr(item.getAuslnr());
				
				itemValue.setGeheim(item.getGeheim());
				// geheimb is kept only when geheim is J; any other value, null included, clears
				// it. Example: geheim N with geheimb filled stores geheimb as null.
				if ("J".equals(item.getGeheim())) {
					itemValue.setGeheimb(item.getGeheimb());
				}
				else {
					itemValue.setGeheimb(null);
				}
			}
			
			// datenhht and ejahr are written only with saveDisableFields.
			if (saveDisableFields) {
				itemValue.setDatenhht(item.getDatenhht());
				itemValue.setEjahr(item.getEjahr());
			}
			
			// A caller-supplied aenddat is kept only when CONFIG_SETSYSTEMAENDDAT is off and item
			// carries one; otherwise the timestamp taken at the start is stored.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT
					&& item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			}
			else {
				itemValue.setAenddat(datum);
			}

			// update schedules the row's UPDATE in this session; the commit is left to the
			// caller's transaction.
			sess.update(itemValue);
			
			// With the flush flag on, the UPDATE is sent now, so later SQL lookups in this
			// transaction, here and in the helper beans, can see the new values; otherwise
			// Hibernate sends it at the latest on commit.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			
			// With the clear flag on, every entity in the session is detached, including any the
			// caller loaded earlier in the same session; itemValue is afterwards only read as a
			// plain object.
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			
			log.info("Daten in Tabelle 'e_quelle' mit intkey " + item.getIntkey()
					+ " erfolgreich gespeichert");
			
			// The same choice of date as above is repeated for the change date kept through
			// EBetrstBean for refkey.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT
					&& item.getAenddat() != null) {
				eBetrstBean.saveLAenddatEintrag(refkey, item.getAenddat(),
						userObject, saveDisableFields, sess);
			}
			else {
				eBetrstBean.saveLAenddatEintrag(refkey, datum, userObject,
						saveDisableFields, sess);
			}
			
			// With master-data matching configured, the refkey column of the e_betrst row whose
			// intkey equals the source's refkey is read and handed to matchMasterDatum; imports
			// skip the match, and a missing e_betrst value skips it too.
			if (Constants.CONFIG_STAMMDATENABGLEICH) {
				
				sArbIntkey = (Long) SQLBasicFunktionBean.findDBValue(
						"refkey", "e_betrst",
						"intkey = " + itemValue.getRefkey(), Hibernate.LONG, sess);
				
				if (!isImport && sArbIntkey != null) {
					// Stammdatenänderung
					oPruef = sArbBean.matchMasterDatum(
							sArbIntkey, oPruef, userObject, sess);
				}
			}
			
			// The check status is reset only when one of the compared groups changed; the two
			// flags are passed separately so the reset can cover only the changed group.
			if (resetPruefstatusG || resetPruefstatusL) {
				eBetrstBean.resetPruefstatus(
						refkey, resetPruefstatusG, resetPruefstatusL, userObject, sess, false);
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
	* Fügt einen Eintrag hinzu
	* 
	* @param item zu speichernder Eintrag
	* @param refkey refkey Referenzschlüssel (obligatorisch für Schreibzugriff)
	* @param userObject aktuelles Nutzerobjekt
	* @param isImport gibt an, ob ein Import vorliegt (dann keine Matchprüfung)
	* @param sess Session
	* @return eindeutiger Schlüssel des neu hinzugefügten Eintrages
	*/
	public Long addEintrag(EQuelleObject item, Long refkey, UserObject userObject,
			RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields, boolean isImport, Session sess)
	throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: "
				+ checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "
				+ saveDisableFields);
		log.debug("Methodenparameter -> isImport: " + isImport);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (item == null || refkey == null || refkey < 0 || userObject == null
				|| rechteBean == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey
					+ "), userObject (" + userObject + "), rechteBean ("
					+ rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("
					+ item + "), refkey (" + refkey + "), userObject (" + userObject
					+ "), rechteBean (" + rechteBean + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
		
		SArbBean sArbBean = new SArbBean();
		// A fresh entity is built and item itself is never saved, so a field of item reaches the
		// new row only if it is copied below.
		EQuelleObject itemValue = new EQuelleObject();
		EBetrstBean eBetrstBean = new EBetrstBean();
		
		Long intkey = null;
		Date datum = new Date();
		Long sArbIntkey = null;
		PruefObject oPruef = new PruefObject();
		
		try {
			
			log.info("Daten in Tabelle 'e_quelle' werden hinzugefügt");
			
			// refkey comes from the parameter, not from item, which lets copy operations put a
			// clone under another owner just by passing another refkey; refkata and refanl are
			// copied without any condition on add.
			itemValue.setRefkey(refkey);
			itemValue.setRefkata(item.getRefkata());
			itemValue.setRefanl(item.getRefanl());
			
			// On add, quellnr belongs to the orange block and needs only the page right, whereas a
			// save also requires saveDisableFields. Example: checkRechte true without RW leaves
			// the new row without quellnr, quellbez or coordinates.
			if (!checkRechte || 
					"RW".equals(rechteBean.getRechtBySeite("e_quelle_orange", false, null))) {
				itemValue.setQuellnr(item.getQuellnr());
				itemValue.setQuellbez(item.getQuellbez());
				itemValue.setRechts(item.getRechts());
				itemValue.setHoch(item.getHoch());
				itemValue.setFlaeche(item.getFlaeche());
				itemValue.setGeomhoeh(item.getGeomhoeh());
			}
			
			// grefsys is always copied on add, whatever saveDisableFields says.
			itemValue.setGrefsys(item.getGrefsys());
			
			// Unlike save, geheimb is copied as given, even when geheim is not J.
			if (!checkRechte || 
					"RW".equals(rechteBean.getRechtBySeite("e_quelle_blau", false, null))) {
				itemValue.setAuslnr(item.getAuslnr());
				itemValue.setGeheim(item.getGeheim());
				itemValue.setGeheimb(item.getGeheimb());
			}
			
			// datenhht and ejahr are also copied unconditionally on add; saveDisableFields only
			// reaches the change-date update below.
			itemValue.setDatenhht(item.getDatenhht());
			itemValue.setEjahr(item.getEjahr());
			
			// Same date rule as in saveEintrag: the caller's aenddat only with
			// CONFIG_SETSYSTEMAENDDAT off, otherwise the timestamp taken at the start.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT
					&& item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			}
			else {
				itemValue.setAenddat(datum);
			}
			
			// save assigns the generated key to itemValue, where it is read back below; the key
			// stays readable even if the following clear detaches the entity.
			sess.save(itemValue);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			
			intkey = itemValue.getIntkey();
			
			log.info("Daten in Tabelle 'e_quelle' erfolgreich hinzugefügt");
			
			if (!Constants.CONFIG_SETSYSTEMAENDDAT
					&& item.getAenddat() != null) {
				eBetrstBean.saveLAenddatEintrag(refkey, item.getAenddat(),
						userObject, saveDisableFields, sess);
			}
			else {
				eBetrstBean.saveLAenddatEintrag(refkey, datum, userObject,
						saveDisableFields, sess);
			}
			
			// Both reset flags are always true on add, unlike save, which resets only the groups
			// that changed.
			eBetrstBean.resetPruefstatus(refkey, true, true, userObject, sess, false);
			
			// Master-data matching uses the same e_betrst lookup as saveEintrag, but here it runs
			// after the reset, whereas save matches first and resets afterwards.
			if (Constants.CONFIG_STAMMDATENABGLEICH) {
				
				sArbIntkey = (Long) SQLBasicFunktionBean.findDBValue(
						"refkey", "e_betrst",
						"intkey = " + itemValue.getRefkey(), Hibernate.LONG, sess);
				
				// Stammdatenänderung
				if (!isImport && sArbIntkey != null) {
					oPruef = sArbBean.matchMasterDatum(
							sArbIntkey, oPruef, userObject, sess);
				}
			}
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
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
	* Übernimmt die Quellen der Arbeitsstätte als Einträge (neu oder aktualisiert)
	* 
	* @param sArbObject Objekt, aus dem die Daten übernommen werden sollen
	* @param rechteBean Rechte des Nutzers
	* @param checkRechte gibt an, ob die Rechte des Nutzers für die betreffende
	*        Seite geprüft werden sollen
	* @param saveDisableFields gibt an, ob auch die gesperrten Felder
	*        gespeichert werden sollen
	* @param sess Session
	*/
	public void addSQueEintraege(SArbObject sArbObject, Long refkey,
			Long sAnlIntkey, Long refanl,
			UserObject userObject, RechteBean rechteBean, boolean checkRechte, 
			boolean saveDisableFields, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> sArbObject " + sArbObject);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sAnlIntkey: " + sAnlIntkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "
				+ saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (sArbObject == null || refkey == null || refkey < 0
				|| userObject == null || rechteBean == null || sess == null) {
			log.warn("Methodenparameter sArbObject (" + sArbObject + "), refkey (" + refkey
					+ "), userObject (" + userObject + "), rechteBean ("
					+ rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter sArbObject ("
					+ sArbObject + "), refkey (" + refkey + "), userObject (" + userObject
					+ "), rechteBean (" + rechteBean + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
		
		SQueBean sQueBean = new SQueBean();
		
		EQuelleObject itemValue = null;
		SQueObject[] sQueObject = null;
		
		Long intkey = null;
		
		String where = null;
		
		try {
			
			// Entries are first loaded for the SArb intkey and sAnlIntkey; if none come back,
			// entries without anlage are loaded and refanl is set to null, so the imported rows
			// are stored without anlage. Example: sAnlIntkey 3 has no entries, so the unassigned
			// ones are imported with refanl null.
			sQueObject = sQueBean.loadEintraege(sArbObject.getIntkey(), false, sAnlIntkey, sess);
			if (sQueObject == null || sQueObject.length == 0) {
				sQueObject = sQueBean.loadEintraege(sArbObject.getIntkey(), false, null, sess);
				refanl = null;
			}
			
			// Entries without a positive intkey or with an empty quellnr are skipped, because
			// quellnr is the value used to find an existing e_quelle row.
			if (sQueObject != null) {
				for (int j=0; j<sQueObject.length; j++) {
					if (sQueObject[j] != null && sQueObject[j].getIntkey() != null && sQueObject[j].getIntkey() > 0
							&& BasicFunktionBean.isNotEmpty(sQueObject[j].getQuellnr())) {
						
						// The lookup condition is refkey, then refanl or refanl IS NULL, then
						// quellnr; quellnr passes through maskInstrSQL before it is placed inside
						// the quotes of the raw SQL text.
						if (refanl != null) {
							where = "refkey=" + refkey
							+ " AND refanl = " + refanl;
							where += " AND quellnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sQueObject[j].getQuellnr()))
							+ "'";
						}
						else {
							where = "refkey=" + refkey
							+ " AND refanl IS NULL ";
							where += " AND quellnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sQueObject[j].getQuellnr()))
							+ "'";
						}
						
						// Upsert on that condition: no matching row means a new one is added,
						// otherwise the existing row is updated with the SQue values. Example: Q1
						// already stored under refkey 5 without anlage is updated, while a missing
						// Q2 is inserted.
						if (!SQLBasicFunktionBean.checkDataset("intkey", DATATABLE,
								where, Hibernate.LONG, sess)) {
							// The new entity is filled from the SQue entry, refkat going to
							// refkata and jahr to ejahr; addEintrag still applies the rights
							// rules, so with checkRechte true the fields of a page without RW stay
							// empty.
							itemValue = new EQuelleObject();
							
							itemValue.setRefkey(refkey);
							itemValue.setRefkata(sQueObject[j].getRefkat());
							itemValue.setRefanl(refanl);
							itemValue.setQuellnr(sQueObject[j].getQuellnr());
							itemValue.setQuellbez(sQueObject[j].getQuellbez());
							itemValue.setRechts(sQueObject[j].getRechts());
							itemValue.setHoch(sQueObject[j].getHoch());
							itemValue.setGrefsys(sQueObject[j].getGrefsys());
							itemValue.setFlaeche(sQueObject[j].getFlaeche());
							itemValue.setGeomhoeh(sQueObject[j].getGeomhoeh());
							itemValue.setEjahr(sQueObject[j].getJahr());
							
							intkey = addEintrag(
									itemValue, refkey, userObject, rechteBean,
									checkRechte, saveDisableFields, false, sess);
						}
						else {
							// The key of the existing row is read with the same condition used for
							// the existence check just before.
							intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey",
									DATATABLE, where, Hibernate.LONG, sess);
							
							if (intkey != null) {
								// The loaded entity is cloned before editing: the session can hand
								// the same managed instance to saveEintrag's own load, so editing
								// it in place would make the old-versus-new comparison find no
								// change and skip the check status reset.
								itemValue = loadEintrag(intkey, refkey, sess).cloning();
								if (itemValue != null) {
									itemValue.setRefkata(sQueObject[j].getRefkat());
									itemValue.setQuellnr(sQueObject[j].getQuellnr());
									itemValue.setQuellbez(sQueObject[j].getQuellbez());
									itemValue.setRechts(sQueObject[j].getRechts());
									itemValue.setHoch(sQueObject[j].getHoch());
									itemValue.setGrefsys(sQueObject[j].getGrefsys());
									itemValue.setFlaeche(sQueObject[j].getFlaeche());
									itemValue.setGeomhoeh(sQueObject[j].getGeomhoeh());
									itemValue.setEjahr(sQueObject[j].getJahr());
								}
								
								// The update goes through saveEintrag with isImport false, so
								// rights, change date and master-data match apply as for an
								// interactive save; refkata, quellnr, grefsys and ejahr only reach
								// the row when saveDisableFields is true.
								saveEintrag(
										itemValue, refkey, userObject, rechteBean,
										checkRechte, saveDisableFields, false, sess);
							}
						}
					}
				}
			}
			
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Methodenende");
		
	}
	
	
	/**
	* Löscht den betreffenden Eintrag
	* 
	* @param intkey Schlüssel der zu löschenden Quelle
	* @param refkey Referenzschlüssel (obligatorisch für Schreibzugriff)
	* @param sess Session
	* @throws ParameterException
	* @throws ApplicationException
	* @throws HibernateException
	* @throws Exception
	*/
	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject,
			Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (intkey == null || intkey < 0 || refkey == null
				|| refkey < 0 || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), refkey ("
					+ refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("
					+ intkey + "), refkey (" + refkey + ") oder sess ("
					+ sess + ") nicht korrekt");
		}
		
		EBetrstBean eBetrstBean = new EBetrstBean();
		EQuelleObject itemValue = null;
		
		try {
			
			log.info("Daten aus Tabelle 'e_quelle' mit intkey " + intkey + " werden gelöscht");
			
			// Loading first enforces that the row belongs to refkey; a foreign or missing key ends
			// in ApplicationException before anything is deleted.
			itemValue = loadEintrag(intkey, refkey, sess);
			// delete schedules the DELETE; the entity object stays readable afterwards, which the
			// reset decision below relies on.
			sess.delete(itemValue);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			
			// A reset follows only when the deleted row had geheim J; it then passes true for both
			// groups and true as last argument, where save and add pass false. Deleting a row
			// without geheim J leaves the check status alone.
			boolean resetPruefstatusG = CommonUtils.isEqual(itemValue.getGeheim(), "J");
			
			if (resetPruefstatusG) {
				eBetrstBean.resetPruefstatus(refkey, resetPruefstatusG, true, userObject, sess, true);
			}
			
			log.info("Daten aus Tabelle 'e_quelle' mit intkey " + intkey + " erfolgreich gelöscht");
			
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
	* Löscht alle Einträge zur betreffenden Referenz
	* 
	* @param refkey Referenzschlüssel (obligatorisch für Schreibzugriff)
	* @param loadAll Gesamt-Eintragsmenge laden
	* @param refanl Referenzschlüssel der ggf. betreffenden Anlage (optional;
	*        nur für loadAll=false)
	* @param sess Session
	* @throws ParameterException
	* @throws ApplicationException
	* @throws HibernateException
	* @throws Exception
	*/
	public void deleteQuelle(Long refkey, boolean loadAll, Long refanl,
			UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> loadAll: " + loadAll);
		log.debug("Methodenparameter -> refanl: " + refanl);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// refanl may be null; with loadAll true it plays no part at all.
		if (refkey == null || refkey < 0 ||
				sess == null) {
			log.warn("Methodenparameter refkey (" + refkey + "), refanl ("
					+ refanl + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey ("
					+ refkey + "), refanl (" + refanl + ") oder sess ("
					+ sess + ") nicht korrekt");
		}
		
		EQuelleObject [] objectList = null;
		Long[] intkeys = null;
		
		try {
			// Rows are selected with the refkey, loadAll and refanl rules of loadEintraege and
			// then deleted one by one through deleteEintraege, so each deletion applies its own
			// geheim-based reset.
			objectList = loadEintraege(refkey, loadAll, refanl, sess);
			
			intkeys = null;
			if (objectList != null) {
				intkeys = new Long[objectList.length];
				// A null element of the loaded array leaves a null key, which deleteEintraege
				// skips; an empty result gives an empty key array and no deletes.
				for (int j=0; j<objectList.length; j++) {
					if (objectList[j] != null) {
						intkeys[j] = objectList[j].getIntkey();
					}
				}
			}
			
			if (intkeys != null) {
				deleteEintraege(intkeys, refkey, userObject, sess);
			}
			
			log.info("Daten aus Tabelle 'e_quelle' mit refkey " + refkey + " erfolgreich gelöscht");
			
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
	* Lädt das Feld mit allen Datensätzen zur betreffenden Referenz
	* 
	* @param refkey Referenzschlüssel (obligatorisch für Schreibzugriff)
	* @param loadAll Gesamt-Eintragsmenge laden
	* @param refanl Referenzschlüssel der ggf. betreffenden Anlage (optional;
	*        nur für loadAll=false)
	* @param sess Session
	* @return Informationen der betrachteten Quellen-Einträge
	* @throws ParameterException
	* @throws ApplicationException
	* @throws HibernateException
	* @throws Exception
	*/
	public EQuelleObject [] loadEintraege(Long refkey, boolean loadAll, Long refanl, Session sess)
	throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> loadAll: " + loadAll);
		log.debug("Methodenparameter -> refanl: " + refanl);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (refkey == null || refkey < 0 || sess == null) {
			log.warn("Methodenparameter refkey (" + refkey + ") oder sess ("
					+ sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey ("
					+ refkey + ") oder sess (" + sess + ") nicht korrekt");
		}
		
		Criteria criteria = null;
		List result = null;
		EQuelleObject [] list = null;
		
		try {
			
			log.debug("Daten aus Tabelle 'e_quelle' mit refkey " + refkey + " werden geladen");
			criteria = sess.createCriteria(EQuelleObject.class);
			// refkey always filters; with loadAll true, refanl is ignored and rows of every anlage
			// are returned.
			criteria.add(Restrictions.eq("refkey", refkey));
			
			// With loadAll false, a positive refanl selects that anlage's rows, while null or a
			// non-positive refanl selects rows without anlage. Example: refanl 0 behaves like null
			// and yields the rows with refanl IS NULL.
			if (!loadAll) {
				if (refanl != null && refanl > 0) {
					criteria.add(Restrictions.eq("refanl", refanl));
				}
				else {
					criteria.add(Restrictions.isNull("refanl"));
				}
			}
			
			// Ordering by intkey is applied only when configured; otherwise the order is whatever
			// the database returns.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("intkey"));
			}
			
			result = criteria.list();
			
			// An empty result becomes a zero-length array, so callers can loop over it without a
			// special case.
			if (result != null) {
				list = (EQuelleObject [])result.toArray(new EQuelleObject [result.size()]);
			}
			
			log.debug("Daten aus Tabelle 'e_quelle' mit refkey " + refkey + " erfolgreich geladen");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Rückgabeparameter <- " + list);
		
		return list;
	}
	
	/**
	* Löscht die betreffenden Datensätze
	* 
	* @param intkeys Liste von Schlüssel betroffener Emissionsquellen
	* @param refkey Referenzschlüssel (obligatorisch für Schreibzugriff)
	* @param sess Session
	* @throws ParameterException
	* @throws ApplicationException
	* @throws HibernateException
	* @throws Exception
	*/
	public void deleteEintraege(Long [] intkeys, Long refkey,
			UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (intkeys == null || refkey == null || refkey < 0 ||
				sess == null) {
			log.warn("Methodenparameter intkeys (" + intkeys + "), refkey ("
					+ refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("
					+ intkeys + "), refkey (" + refkey + ") oder sess ("
					+ sess + ") nicht korrekt");
		}
		
		try {
			
			// Null and non-positive keys are skipped; each remaining key is deleted through
			// deleteEintrag, and the first failure stops the loop and propagates, leaving earlier
			// deletes to the caller's rollback.
			for (int i=0; i<intkeys.length; i++) {
				if (intkeys[i] != null && intkeys[i] > 0) {
					log.info("Daten aus Tabelle 'e_quelle' mit intkey " + intkeys[i] + " werden gelöscht");
					deleteEintrag(intkeys[i], refkey, userObject, sess);
					log.info("Daten aus Tabelle 'e_quelle' mit intkey " + intkeys[i] + " erfolgreich gelöscht");
				}
			}
			
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Methodenende");
		
	}
	
	/**
	* Kopiert die betreffenden Datensätze
	* 
	* @param intkeys Liste von Schlüssel betroffener Emissionsquellen
	* @param refkey Referenzschlüssel der Quelle
	* @param newRefkey Referenzschlüssel der Betriebsstätte
	* @param newRefanl Referenzschlüssel der Anlage
	* @param newJahr ggf. neuer Jahrgang
	* @param isCopyYear gibt an, ob die Geheimhaltungsangaben verworfen werden sollen
	* @param sess Session
	* @throws ParameterException
	* @throws ApplicationException
	* @throws HibernateException
	* @throws Exception
	*/
	public void copyEintraege(Long [] intkeys, Long refkey, Long newRefkey, Long newRefanl,
			String newJahr, UserObject userObject, RechteBean rechteBean,
			boolean checkRechte, boolean saveDisableFields, boolean setUnique, boolean isCopyYear,
			Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> newRefkey: " + newRefkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "
				+ saveDisableFields);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		log.debug("Methodenparameter -> isCopyYear: " + isCopyYear);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (intkeys == null || refkey == null || refkey < 0 || newRefkey == null
				|| newRefkey < 0 || userObject == null || rechteBean == null
				|| sess == null) {
			log.warn("Methodenparameter intkeys (" + intkeys + "), refkey ("
					+ refkey + "), newRefkey (" + newRefkey + "), userObject ("
					+ userObject + "), rechteBean (" + rechteBean
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("
					+ intkeys + "), refkey (" + refkey + "), newRefkey ("
					+ newRefkey + "), userObject (" + userObject + "), rechteBean ("
					+ rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
		
		EQuelleObject itemValue = null;
		EQuelleObject itemCloneValue = null;
		Long newIntkey = null;
		Long eAnlageIntkey = null;
		Long copyRefanl = null;
		String eAnlageNr = null;
		String where = null;
		String sNr = "";
		
		try {
			
			// Each positive key is copied independently; null and non-positive entries are
			// skipped.
			for (int i=0; i<intkeys.length; i++) {
				if (intkeys[i] != null && intkeys[i] > 0) {
					
					log.info("Daten aus Tabelle 'e_quelle' mit intkey " + intkeys[i] + " werden kopiert");
					
					// The source is loaded under the old refkey, which enforces ownership, and
					// cloned so the changes below never touch the managed source row.
					itemValue = loadEintrag(intkeys[i], refkey, sess);
					
					itemCloneValue = itemValue.cloning();
					
					// A null or empty newJahr keeps the source's ejahr.
					if (BasicFunktionBean.isNotEmpty(newJahr)) {
						itemCloneValue.setEjahr(newJahr);
					}
					
					// With setUnique, quellnr is advanced by CommonUtils.inkrement until no row
					// with that number exists under newRefkey and newRefanl, for at most 1000
					// attempts; if every attempt finds a row, setQuellnr is never called and the
					// copy keeps the source number.
					if (setUnique) {
						
						sNr = itemCloneValue.getQuellnr();
						for (int ii=0; ii<1000; ii++) {
							// Bedingung mit der aktuell geprüften Quellnummer
							where = "quellnr='";
							where += SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sNr))
							+ "' AND refkey=" + newRefkey;
							
							if (newRefanl != null) {
								where += " AND refanl=" + newRefanl;
							}
							else {
								where += " AND refanl IS NULL";
							}
							
					 		if (!SQLBasicFunktionBean.checkDataset("intkey", DATATABLE,
									where, Hibernate.LONG, sess)) {
								itemCloneValue.setQuellnr(sNr);
								break;
							}
							else {
								// A taken number yields the next candidate, which the next pass
								// checks against the table again.
								sNr = CommonUtils.inkrement(sNr);
							}
						}
						
					}
					
					// Whether copies keep an anlage depends on column f2 of the r1001 row for the
					// user's land, passed through booleanValueDB; any result other than J drops
					// the anlage reference.
					if (!"J".equals(BasicFunktionBean.booleanValueDB(
							(String) SQLBasicFunktionBean.findDBValue("f2", "r1001",
							"schl = '"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(userObject.getLand()))
							+ "'", Hibernate.STRING, sess)))) {
						copyRefanl = null;
					}
					else {
						// Otherwise newRefanl is used; when it is null, the anlage is mapped by
						// number from the source owner to the target owner.
						copyRefanl = newRefanl;
						if (newRefanl == null) {
						
							eAnlageIntkey = null;
							// The source row's anlage number is read from e_anlage, then the
							// e_anlage row with the same nr under newRefkey supplies the new key.
							// Example: source anlage nr A-01 and target owner also has A-01, so
							// the copy points to that anlage; no match leaves refanl null.
							if (itemCloneValue.getRefanl() != null
									&& itemCloneValue.getRefkey() != null) {
								where = "intkey=" + itemCloneValue.getRefanl()
								+ " AND refkey=" + itemCloneValue.getRefkey();
								eAnlageNr = (String) SQLBasicFunktionBean
								.findDBValue("nr", "e_anlage", where, Hibernate.STRING, sess);
								if (BasicFunktionBean.isNotEmpty(eAnlageNr)) {
									where = "nr='"
										+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnlageNr))
										+ "' AND refkey=" + newRefkey;
									eAnlageIntkey = (Long) SQLBasicFunktionBean
											.findDBValue("intkey", "e_anlage", where, Hibernate.LONG, sess);
								}
							}
							
							copyRefanl = eAnlageIntkey;
						}
					}
					
					itemCloneValue.setRefanl(copyRefanl);
					// aenddat is cleared so that addEintrag, finding no date on the clone, stamps
					// the copy with the current date.
					itemCloneValue.setAenddat(null);
					// isCopyYear also drops both secrecy fields, so the copy starts without geheim
					// and geheimb.
					if (isCopyYear) {
						itemCloneValue.setGeheim(null);
						itemCloneValue.setGeheimb(null);
					}
					
					// addEintrag takes the owner from newRefkey, not from the clone, and applies
					// rights, the full reset and the master-data match to the copy.
					newIntkey = addEintrag(itemCloneValue, newRefkey, userObject, rechteBean,
							checkRechte, saveDisableFields, false, sess);
					
					log.info("Daten aus Tabelle 'e_quelle' mit intkey " + intkeys[i] + " erfolgreich kopiert");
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
	* Prüft alle Einträge des angegebenen Referenzschlüssels
	* 
	* @param refkey Referenzschlüssel (obligatorisch für Schreibzugriff)
	* @param refanl Referenzschlüssel der ggf. betreffenden Anlage (optional)
	* @param bland Bundesland
	* @param jahr Jahresbezug
	* @param oPruef Objekt zur Speicherung von Prüfstatistiken
	* @param sess Session
	*/
	public PruefObject pruefeEintraege(Long refkey, Long refanl,
			String bland, String jahr, PruefObject oPruef,
			UserObject userObject, Session sess)
	throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> refanl: " + refanl);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// Stricter than the other methods: refkey must be positive, and bland and jahr non-empty,
		// because they select the rule set.
		if (refkey == null || refkey <= 0 || BasicFunktionBean.isEmpty(bland) ||
				BasicFunktionBean.isEmpty(jahr) || userObject == null || sess == null) {
			
			log.warn("Methodenparameter refkey (" + refkey + "), bland ("
					+ bland + "), jahr (" + jahr + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			
			throw new ParameterException(
					"Methodenparameter refkey (" + refkey + "), bland (" + bland + "), jahr ("
					+ jahr + "), userObject (" + userObject + ") oder sess ("
					+ sess + ") nicht korrekt");
		}
		
		ZPruefBean zPruefBean = new ZPruefBean();
		EQuelleObject [] list = null;
		ZPruefObject [] qry = null;
		
		// ebene is the indentation level for the report text: 6 when all rows of an owner are
		// checked, 10 for the rows of one anlage.
		int ebene = 0;
		int e2 = 6;
		int e3 = 10;
		
		// The rule set for module e_quelle is loaded once for bland and jahr and reused for every
		// row.
		qry = zPruefBean.modulKriterien("e_quelle", bland, jahr, userObject, sess);
		
		// Without refanl, every row of refkey is checked; with refanl, only rows of that anlage,
		// and by loadEintraege's rule a non-positive refanl selects rows without anlage.
		if (refanl == null) {
			ebene = e2;
			list = loadEintraege(refkey, true, null, sess);
		}
		else {
			ebene = e3;
			list = loadEintraege(refkey, false, refanl, sess);
		}
		
		if (list != null) {
			// oPruef is threaded through each call and reassigned, so counts and texts accumulate
			// over all rows; a null rule set makes pruefeEintrag throw ParameterException on the
			// first row.
			for (int i=0; i<list.length; i++) {
				oPruef = pruefeEintrag(list[i], qry, ebene, oPruef, userObject, sess);
			}
		}
		
		log.debug("Rückgabeparameter <- " + oPruef);
		
		return oPruef;
		
	}
	
	/**
	* Prüft einen Eintrag zur betreffenden intkey
	* 
	* @param item zu prüfender Eintrag
	* @param qry Prüfroutinen
	* @param ebene Ebene im Hierarchiebaum (1-x)
	* @param oPruef Objekt zur Speicherung von Prüfstatistiken
	* @param sess Session
	*/
	public PruefObject pruefeEintrag(EQuelleObject item, ZPruefObject[] qry, int ebene,
			PruefObject oPruef, UserObject userObject, Session sess)
	throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> qry: " + qry);
		log.debug("Methodenparameter -> ebene: " + ebene);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (item == null || qry == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), qry (" + qry
					+ "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException(
					"Methodenparameter item (" + item + "), qry (" + qry + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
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
		Long eBetrstKey = null;
		
		int i = 0;
		int errors = 0;
		int warns = 0;
		
		String sField = "";
		String sVal = "";
		
		// The row's own key filters every rule query, and its refkey is the owner key that special
		// checks load.
		intkey = item.getIntkey();
		eBetrstKey = item.getRefkey();
		
		try {
			
			log.debug("Gesamt-Eintragsmenge aus Tabelle 'e_quelle' wird geladen");
			
			// An empty rule set adds no text and leaves every counter unchanged.
			if (qry != null && qry.length > 0) {
				text += "\n" + BasicFunktionBean.replicate(" ", ebene - 2);
				text += "+++ ";
				text += "Modul: " + qry[0].getModul();
				
				ebene += 2;
				text += "\n" + BasicFunktionBean.replicate(" ", ebene);
				text += "Quelle: = " + item.getQuellnr();
				text += " " + item.getQuellbez();
				
				// i counts evaluated rules, and records grows by that count, not by rows. Example:
				// 3 rules over 2 rows add 6 to records.
				for (int j=0; j<qry.length; j++) {
					i++;
					zpruef = qry[j];
					
					// val1 is cleared before each rule so text left by an earlier special check
					// does not suppress this rule's message.
					oPruef.setVal1("");
					
					// The rule condition is ANDed to a filter on this row's intkey, so an ordinary
					// rule fires for this row exactly when the query finds it.
					if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere())) {
						modulWhere = " " + DATATABLE + ".intkey = " + intkey
						+ " AND " + zpruef.getXwhere();
					}
					else {
						modulWhere = " " + DATATABLE + ".intkey = " + intkey;
					}
					
					// A rule may add a join; the table list then becomes e_quelle followed by that
					// join text.
					if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin())) {
						modulJoin = " " + zpruef.getXjoin();
					}
					else {
						modulJoin = "";
					}
					
					
					// An xwhere of exactly $ marks a rule evaluated in Java; its non-null return
					// counts as fired, and any text it left in val1 is appended at once.
					if ("$".equals(zpruef.getXwhere())) {
						refkey = pruefeSpecial(intkey, eBetrstKey, oPruef, zpruef, ebene, userObject, sess);
						text += oPruef.getVal1();
					}
					else {
						// For ordinary rules, the fired state is whether any row matches; the
						// returned distinct intkey is only tested for null.
						refkey = (Long) SQLBasicFunktionBean.findDBValue(
								"distinct " + DATATABLE + ".intkey",
								DATATABLE + modulJoin, modulWhere, Hibernate.LONG, sess);
					}
					
					// A standard message line is written only when the rule fired and no special
					// text was produced; typ e is labelled Fehler, any other typ Hinweis.
					if (refkey != null && BasicFunktionBean.isEmpty(oPruef.getVal1())) {
						text += "\n" + BasicFunktionBean.replicate(" ", ebene);
						
						text += ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
						text += " " + zpruef.getNr();
						text += " - " + zpruef.getBeschreibung();
						
						modulFields = zpruef.getXfields();
						
						// xfields is a semicolon-separated list: each entry is looked up with the
						// rule's join and filter, and the placeholder $ plus the part after the
						// first dot is replaced in the text. Example:
						// e_quelle.quellnr;e_quelle.hoch replaces $quellnr and $hoch.
						while (!BasicFunktionBean.isEmpty(modulFields)) {
							sField = "";
							iAnf = 0;
							iEnd = modulFields.indexOf(";", iAnf);
							if (iEnd == -1) {
								sField = modulFields.substring(iAnf);
								modulFields = "";
							}
							else {
								sField = modulFields.substring(iAnf, iEnd);
								modulFields = modulFields.substring(iEnd + 1);
							}
							
							if (BasicFunktionBean.isNotEmpty(sField)) {
								sVal = (String) SQLBasicFunktionBean.findDBValue(
										"distinct " + sField, DATATABLE + modulJoin, modulWhere, Hibernate.STRING, sess);
								
								// An empty result is normalized with defaultString, and again with
								// changeStringNull and defaultString, before it replaces the
								// placeholder.
								if (BasicFunktionBean.isEmpty(sVal)) {
									sVal = BasicFunktionBean.defaultString(sVal);
								}
								
								// Only the part after the first dot names the placeholder; a field
								// without a dot keeps its whole text, since indexOf returns -1 and
								// substring then starts at 0.
								sField = sField.substring(sField.indexOf(".") + 1);
								
								text = BasicFunktionBean.replaceAll(text, "$" + sField, 
										BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(sVal)));
							}
						}
					}
					
					// Only typ e and w are counted; a fired rule of another type still writes its
					// Hinweis line but changes neither errors nor warns.
					if (refkey != null) {
						if ("e".equals(zpruef.getTyp())) {
							errors++;
						}
						else if ("w".equals(zpruef.getTyp())) {
							warns++;
						}
					}
				}
				
				// The collected text reaches oPruef only when at least one error or warning fired;
				// otherwise the header, and any special text appended earlier, is dropped.
				if (errors+warns > 0) {
					text += "\n" + BasicFunktionBean.replicate(" ", ebene);
					
					text += "++++++++++ ";
					
					oPruef.setText(oPruef.getText() + text);
					text = "";
				}
				
				// Counters are added to, never replaced, so one PruefObject can collect results
				// across rows and modules.
				oPruef.setErrors(oPruef.getErrors() + errors);
				oPruef.setWarns(oPruef.getWarns() + warns);
				oPruef.setRecords(oPruef.getRecords() + i);
			}
			
			log.debug("Gesamt-Eintragsmenge aus Tabelle 'e_quelle' erfolgreich geladen");
		}
		catch (HibernateException e) {
			// The Hibernate error log includes the last join and filter, so the failing rule's SQL
			// can be traced.
			database.error("Hibernate-Fehler: " + modulJoin + " WHERE " + modulWhere + " - " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Rückgabeparameter <- " + oPruef);
		
		return oPruef;
	}
	
	public Long pruefeSpecial(Long intkey, Long eBetrstKey, PruefObject oPruef, ZPruefObject zpruef, int ebene,
			UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// intkey must be positive and oPruef present, since it is handed on to the position test;
		// the rule itself is read without a null test.
		if (intkey == null || intkey <= 0 || oPruef == null || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef
					+ "), userObject (" + userObject + ") oder sess (" + sess + ")  nicht korrekt");
			throw new ParameterException(
					"Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		
		Query qry = null;
		EQuelleObject oEQuelle = null; 
		EBetrstObject oEBetrst = null; 
		
		EBetrstBean eBetrstBean = new EBetrstBean();
		SArbBean sArbBean = new SArbBean();
		
		String query = "";
		String where = "";
		String table = "";
		Long lRet = null;
		int iCnt = 0;

		BigDecimal pPoly = null;
		BigDecimal pMitte = null;	
		
		int x = 0;
		int y = 0;
		float fpPoly = 0;
		float fpMitte = 0;
		
		try {
			
			log.info("Daten in Tabelle 'e_quelle' mit intkey " + intkey + " werden gespeichert");
			
			// Only rules of module e_quelle with one of the three position check numbers are
			// evaluated; every other rule returns null and so counts as not fired.
			if ("e_quelle".equals(zpruef.getModul())) {
				
				int pruefNr = zpruef.getNr();
				
				if ((pruefNr == ZPruefBean.RECHTECKPRUEFUNG) ||
					(pruefNr == ZPruefBean.MITTELPUNKTPRUEFUNG) ||
					(pruefNr == ZPruefBean.GEMEINDEPOLYGONPRUEFUNG)) {
					
					// The owner's e_betrst row supplies land, jahr and municipality fields; the
					// source supplies its coordinates, truncated to int by intValue, with a
					// missing coordinate taken as 0.
					oEBetrst = eBetrstBean.loadEintrag(eBetrstKey, userObject, sess);
					
					oEQuelle = loadEintrag(intkey, eBetrstKey, sess);
					x = oEQuelle.getRechts() == null ? 0 : oEQuelle.getRechts().intValue();
					y = oEQuelle.getHoch() == null ? 0 : oEQuelle.getHoch().intValue();
					
					// The r1001 row for the owner's land, restricted by the reference filter for
					// jahr and land, gives the two tolerances pruefpoly and pruefmitte; a missing
					// value becomes 0.
					table = "r1001";
					where = SQLBerechtigungBean.whereReferenzDefaultListbox(
			        		where, table, BasicFunktionBean.changeStringNull(oEBetrst.getJahr()), BasicFunktionBean.changeStringNull(oEBetrst.getLand()), userObject);
			    	// AND is inserted only when the reference filter produced a condition, so the
			    	// land condition also works on its own.
			    	if (BasicFunktionBean.isNotEmpty(where)){
			    		where += " AND ";
			    	}
			    	where += table + ".schl = '"
			    	+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(oEBetrst.getLand())) + "'";
					
			    	pPoly = (BigDecimal) SQLBasicFunktionBean.findDBValue("pruefpoly", table, where, Hibernate.BIG_DECIMAL, sess);
	    			fpPoly = (pPoly == null ? 0 : pPoly.floatValue());

					pMitte = (BigDecimal) SQLBasicFunktionBean.findDBValue("pruefmitte", table, where, Hibernate.BIG_DECIMAL, sess);
	    			fpMitte = (pMitte == null ? 0 : pMitte.floatValue());
					
					List listItemsTemp = new ArrayList();
					
					Object [] obj = null;
					
					// All municipality codes belonging to the owner are collected, and each is
					// tested in turn.
					Set<String> gkzSet = sArbBean.getAlleGemeindekennziffern(
							oEBetrst.getGemde(), oEBetrst.getBehnr(), oEBetrst.getAstnr(), oEBetrst.getJahr(), oEBetrst.getLand(), userObject, sess);
					
					Iterator<String> gkzIterator = gkzSet.iterator();
		    		// The loop body runs at least once and repeats only while the last test
		    		// returned non-null and codes remain, so it stops at the first code whose test
		    		// returns null; a code without an r1003 row skips the test and leaves lRet at
		    		// its previous value.
		    		do {
		    			
		    			String gkz = gkzIterator.next();
		    			obj = null;
						
		    			// (Alle Stadt-/Gemeindekennziffern durchlaufen)
				    	
				    	// lade die Lagekoordinaten der jeweiligen Gemeinde
				    	table = "r1003";
				    	
				    	where = "";
				    	where = SQLBerechtigungBean.whereReferenzDefaultListbox(
				    			where, table, BasicFunktionBean.changeStringNull(oEBetrst.getJahr()), BasicFunktionBean.changeStringNull(oEBetrst.getLand()), userObject);
				        
				        // The raw SQL reads the coordinate columns of r1003 for this code, masked
				        // by maskInstrSQL; the reference filter is always appended after AND, so
				        // the filter built just above must not be empty.
				        query = "SELECT schl, rechtsol, hochol, rechtsur, hochur, rechtsol1, hochol1, rechtsur1, hochur1,"
				            + " rechtsm, hochm, rechtsm1, hochm1, ktext"
				            + " FROM r1003"
				            + " WHERE r1003.schl = '"
				            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(gkz))
				            + "'"
				            + " AND " + where;

				        // createSQLQuery runs the text as native SQL, so each result row comes
				        // back as an Object array in the column order of the SELECT.
				        qry = sess.createSQLQuery(query);				        
				        listItemsTemp = qry.list();
						
						iCnt = listItemsTemp.size();
						
						if (listItemsTemp != null) {
							Iterator iter = listItemsTemp.iterator();
							// Only the last returned row is kept in obj; when one code has several
							// rows, the earlier ones are not tested.
							while (iter.hasNext()) {
								obj = (Object []) iter.next();
							}  
						}
						
						if (obj != null) {				
							// testLageGmd receives the coordinates, the r1003 row, both tolerances
							// and the rule number; its return value becomes the result of this
							// check.
							lRet = sArbBean.
								testLageGmd(intkey, oPruef, zpruef, pruefNr, x, y, obj, fpPoly, fpMitte, gkz, oEBetrst.getJahr(), oEBetrst.getLand(),  userObject, sess);
						}
						
		    		} while( lRet != null && gkzIterator.hasNext());	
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
		
		log.debug("Rückgabeparameter <- " + lRet);
		
		// A non-null result means the check fired for this source; pruefeEintrag counts it and
		// appends whatever text val1 now holds.
		return lRet;
	}
	
	
	public void setGeheimks(Long intkey, UserObject userObject, Session sess)
			throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (intkey == null || intkey <= 0 || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + ")"
					+ ", userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ")"
					+ ", userObject (" + userObject + ") oder sess (" + sess + ")  nicht korrekt");
		}
		
		EQuelleObject [] list = null;
		
		
		try {
			
			log.info("Daten in Tabelle 'e_quelle' mit intkey " + intkey + " werden geladen");
			
			// The intkey argument is used as the refkey filter with loadAll true, so every
			// e_quelle row whose refkey equals it is processed, whatever its anlage.
			list = loadEintraege(intkey, true, null, sess);
			if (list != null) {
				for (int i=0; i<list.length; i++) {
					// Each row is updated separately through setGeheimk inside the caller's
					// session and transaction.
					setGeheimk(list[i], userObject, sess);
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
	
	
	public void setGeheimk(EQuelleObject item, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + ")"
					+ ", userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ")"
					+ ", userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		
		EQuelleObject itemValue = null;
		Date datum = new Date();

		try {
			
			log.info("Daten in Tabelle 'e_quelle' mit intkey " + item.getIntkey() + " werden gespeichert");
			
			// The row is reloaded with item's own intkey and refkey, which enforces that the pair
			// matches a stored row.
			itemValue = loadEintrag(item.getIntkey(), item.getRefkey(), sess);
			
			if (itemValue == null) {
				log.warn("Daten in Tabelle 'e_quelle' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException(
						"Daten in Tabelle 'e_quelle' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
			}
			
			// geheim is forced to N, geheimb cleared and aenddat set to now; unlike saveEintrag,
			// there is no rights check, no e_betrst change date and no check status reset.
			itemValue.setGeheim("N");
			itemValue.setGeheimb(null);
			itemValue.setAenddat(datum);
			
			sess.update(itemValue);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			
			log.info("Daten in Tabelle 'e_quelle' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
			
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
	* Fügt einen Eintrag hinzu (mitsamt Kopie als Vorlage, falls gewünscht)
	* 
	* @param itemClone zu speichernder Eintrag
	* @param refkey refkey Referenzschlüssel (obligatorisch für Schreibzugriff)
	* @param oldkey intkey der Vorlage (optional)
	* @param newJahr ggf. neuer Jahrgang
	* @param userObject aktuelles Nutzerobjekt
	* @param sess Session
	* @return eindeutiger Schlüssel des neu hinzugefügten Eintrages
	*/
	public Long copyEintrag(EQuelleObject itemClone, Long refkey, 
			Long oldkey,
			String newJahr,
			UserObject userObject, RechteBean rechteBean,
			boolean checkRechte, boolean saveDisableFields, boolean setUnique, Session sess)
	throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> itemClone: " + itemClone);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> oldkey: " + oldkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "
				+ saveDisableFields);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (itemClone == null || refkey == null || refkey < 0 || userObject == null
				|| rechteBean == null) {
			log.warn("Methodenparameter itemClone (" + itemClone + "), refkey (" + refkey
					+ "), userObject (" + userObject + ") oder rechteBean ("
					+ rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter itemClone (" + itemClone
					+ "), refkey (" + refkey + "), userObject (" + userObject
					+ ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
		
		String where = "";
		String sNr = "";
		Long intkey = null;
		Long newRefanl = null;
		
		try {
			
			// The uniqueness check uses the clone's own refanl under the target refkey.
			newRefanl = itemClone.getRefanl();
			
			// Same numbering rule as copyEintraege: quellnr is advanced until free, for at most
			// 1000 attempts, and stays unchanged if no free number is found.
			if (setUnique) {
				
				sNr = itemClone.getQuellnr();
				for (int ii=0; ii<1000; ii++) {
					// Bedingung mit der aktuell geprüften Quellnummer
					where = "quellnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sNr))
					+ "' AND refkey=" + refkey;
					
					if (newRefanl != null) {
						where += " AND refanl = " + newRefanl;
					}
					else {
						where += " AND refanl IS NULL";
					}
					
			 		if (!SQLBasicFunktionBean.checkDataset("intkey", DATATABLE,
							where, Hibernate.LONG, sess)) {
						itemClone.setQuellnr(sNr);
						break;
					}
					else {
						sNr = CommonUtils.inkrement(sNr);
					}
				}
			}
			
			// The clone is stored through addEintrag under refkey, so rights, the full reset and
			// the master-data match apply to it.
			intkey = addEintrag(itemClone, refkey, userObject,
					rechteBean, checkRechte, saveDisableFields, false, sess);
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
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
	* Speichert einen verschobenen Eintrag unter der bisherigen Betriebsstätte
	* 
	* @param item zu speichernder Eintrag
	* @param refkey refkey Referenzschlüssel (obligatorisch für Schreibzugriff)
	* @param oldkey intkey des bisherigen Eintrages
	* @param newJahr ggf. neuer Jahrgang
	* @param userObject aktuelles Nutzerobjekt
	* @param sess Session
	* @return Schlüssel des gespeicherten Eintrages
	*/
	public Long moveEintrag(
			EQuelleObject item, Long refkey, 
			Long oldkey,
			String newJahr,
			UserObject userObject, RechteBean rechteBean,
			boolean checkRechte, boolean saveDisableFields, Session sess)
			throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> oldkey: " + oldkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "
				+ saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (item == null || refkey == null || refkey < 0 || userObject == null
				|| rechteBean == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey
					+ "), userObject (" + userObject + "), rechteBean ("
					+ rechteBean + ") oder Session (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ "), refkey (" + refkey + "), userObject (" + userObject
					+ "), rechteBean (" + rechteBean + ") oder Session (" + sess
					+ ") nicht korrekt");
		}
		
		Long intkey = null;
		Long eBetrstOldkey = null;
		
		try {
			
			// Betriebsstättenschlüssel laden
			eBetrstOldkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_quelle", "intkey = "
					+ oldkey, Hibernate.LONG, sess);
			
			// Quelle speichern
			saveEintrag(item, eBetrstOldkey, userObject,
					rechteBean, checkRechte, saveDisableFields, false, sess);
			
			// The returned key is item's own intkey, which the move does not change.
			intkey = item.getIntkey();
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
	
}
