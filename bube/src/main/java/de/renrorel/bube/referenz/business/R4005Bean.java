/*
 * Reads, updates, inserts and deletes rows of table r4005 through Hibernate, mapped as R4005Object
 * with a composite id holding schl, jahrvon and bland. Most operations come in pairs: a variant
 * without a Session opens one through HibernateSessionFactory, begins a transaction, hands the
 * work to the variant that takes a Session, commits, rolls back and rethrows on any exception, and
 * closes the session in finally. The Session-taking variants run inside the caller's transaction,
 * so they can be combined: saveEintrag and deleteEintrag first call loadEintrag, and
 * deleteEintraege loads with loadEintraege and then calls deleteEintrag per row. Each Criteria
 * query first passes through SQLBerechtigungBean.whereReferenzDaten with the user, and
 * filterEintraege works on an array already in memory.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R4005IdObject;
import de.renrorel.bube.referenz.object.R4005Object;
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
 * Keeps no instance fields; every call works only on the Session it opens or is given, so state
 * never carries over between calls.
 */
public class R4005Bean implements Serializable 
{
	private static final long serialVersionUID = 3306297082920908691L;
	
	/**
	 * General method tracing, parameter warnings and non-Hibernate errors go here.
	 */
	private static final Logger log = Logger.getLogger(R4005Bean.class);
	/**
	 * Separate logger named "database" for transaction begin, end and rollback messages and for
	 * Hibernate errors, so these can be routed apart from the general log.
	 */
	private static final Logger database = Logger.getLogger("database");
	
	/**
	 * Used only to build log and ApplicationException texts; the queries select by mapped class,
	 * not by this name.
	 */
	public static final String DATATABLE = "r4005";
	
	/**
	 * Loads one row by its full composite id in its own transaction; a missing row or one the user
	 * may not see ends in ApplicationException from the session variant, followed by a rollback.
	 */
	public R4005Object loadEintrag(R4005IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: "         + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Parameters are checked before a session exists, so invalid input never opens a session
		// or a transaction.
		if (id == null || userObject == null)
		{
			log.warn("Methodenparameter id ("         + id + ") " + 
					 "oder userObject ("              + 
					 userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") " + 
					                     "oder userObject (" + userObject + ") nicht korrekt"); 
		}
		
		Session     	sess = null;
		Transaction 	trx  = null;

		R4005Object 	item = null;  
		
		try
		{
			database.info("Beginn der Datenbank-Transaktion");
		    // If opening the session or beginning the transaction fails, the exception is logged
		    // and rethrown here and the commit block below is never entered.
		    sess = HibernateSessionFactory.getSession();
		    
		    trx = sess.beginTransaction();
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		try
		{	
			// Runs the actual query in this session and transaction; its exceptions reach the
			// catch blocks below and cause a rollback.
			item = loadEintrag(id, userObject, sess);

			// With CONFIG_HIBERNATE_SESSION_GETTRANSACTION set, the commit goes to the transaction
			// the session currently reports instead of the local trx reference; the same switch
			// picks the rollback target below.
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) 
			{
				sess.getTransaction().commit();
			}
			else
			{
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			
			// If the rollback itself throws, that exception is rethrown and the original Hibernate
			// error is only logged.
			try
			{
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					 if(sess != null && sess.getTransaction() != null)
					 {
						 sess.getTransaction().rollback();
					 }
				}
				else
				{
					if(trx != null) trx.rollback();
				}
			 }
			 catch(Exception exc)
			 {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			 }
			database.info("Rollback der Datenbank-Transaktion");
			// After a successful rollback the original exception is rethrown unchanged, so callers
			// see the real cause.
			throw e;
		}
		catch(Exception ex)
		{
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			try
			{
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if(sess != null && sess.getTransaction() != null)
					{
						 sess.getTransaction().rollback();
					}
				}
				else
				{
					if(trx != null) trx.rollback();
				}
			 }
			 catch(Exception exc)
			 {
				 database.error("Rollbackfehler (" + exc + ")");
				 throw exc;
			 }
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally
		{
			// Runs on success and on failure; by Java finally semantics an exception thrown from
			// close replaces any exception already on its way out of the method.
			if(sess != null)
			{
				 try
				 {
				    sess.close();
				 }
				 catch(Exception e)
				 {
					 database.error("Session konnte nicht geschlossen werden (" + e + ")");
					 throw e;
				 }
			}
		}

		// Reached only after a commit; on any failure the method has already thrown.
		log.debug("Rückgabeparameter <- " + item);
		
		return item;		
	}
	
	/**
	 * Updates an existing row in its own transaction; the session variant loads the row first, so
	 * updating a row that is absent or not visible to the user fails and is rolled back.
	 */
	public void saveEintrag(R4005Object item, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "         + item);
		log.debug("Methodenparameter -> userObject: "   + userObject);
		
		if (item == null || userObject == null)
		{
			log.warn("Methodenparameter item ("         + item + ") " + 
					 "oder userObject ("             + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") " + 
					                     "oder userObject (" + userObject + ") nicht korrekt"); 
		}
		
		Session     	sess      = null;
		Transaction 	trx       = null;
		
		try
		{
			database.info("Beginn der Datenbank-Transaktion");
		    sess = HibernateSessionFactory.getSession();
		    
		    trx = sess.beginTransaction();
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		try
		{		
			// Copies the editable fields onto the loaded entity; the commit below writes them if
			// flushing was not already enabled.
			saveEintrag(item, userObject, sess);
			
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) 
			{
				sess.getTransaction().commit();
			}
			else
			{
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			 
			try
			{
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					 if(sess != null && sess.getTransaction() != null)
					 {
					 	sess.getTransaction().rollback();
					 }
				}
				else
				{
					if(trx != null) trx.rollback();
				}
			 }
			 catch(Exception exc)
			 {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			 }
			 database.info("Rollback der Datenbank-Transaktion");
			 throw e;
		}
		catch(Exception ex)
		{
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			try
			{
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if(sess != null && sess.getTransaction() != null)
					{
						 sess.getTransaction().rollback();
					}
				}
				else
				{
					if(trx != null) trx.rollback();
				}
			}
			catch(Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally
		{
			if(sess != null)
			{
				try
				{
					sess.close();
				}
				catch(Exception e)
				{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		
		log.debug("Methodenende");			
	}

	/**
	 * Inserts a new row in its own transaction using the id carried by item; any failure in the
	 * insert or at commit rolls the transaction back.
	 */
	public void addEintrag(R4005Object item, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "         + item);
		log.debug("Methodenparameter -> userObject: "   + userObject);
		
		if (item == null || userObject == null)
		{
			log.warn("Methodenparameter item ("         + item + ") " + 
					 "oder userObject ("             + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") " + 
					                     "oder userObject (" + userObject + ") nicht korrekt"); 
		}
		
		Session     	sess      = null;
		Transaction 	trx       = null;
		
		try
		{
			database.info("Beginn der Datenbank-Transaktion");
		    sess = HibernateSessionFactory.getSession();
		    
		    trx = sess.beginTransaction();
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		try
		{		
			addEintrag(item, userObject, sess);
			
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) 
			{
				sess.getTransaction().commit();
			}
			else
			{
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			 
			try
			{
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					 if(sess != null && sess.getTransaction() != null)
					 {
					 	sess.getTransaction().rollback();
					 }
				}
				else
				{
					if(trx != null) trx.rollback();
				}
			 }
			 catch(Exception exc)
			 {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			 }
			 database.info("Rollback der Datenbank-Transaktion");
			 throw e;
		}
		catch(Exception ex)
		{
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			try
			{
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if(sess != null && sess.getTransaction() != null)
					{
						 sess.getTransaction().rollback();
					}
				}
				else
				{
					if(trx != null) trx.rollback();
				}
			}
			catch(Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally
		{
			if(sess != null)
			{
				try
				{
					sess.close();
				}
				catch(Exception e)
				{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		
		log.debug("Methodenende");			
	}

	/**
	 * Deletes one row by id in its own transaction; the session variant loads it through the
	 * permission filter first, so a row the user cannot see is reported as missing instead of
	 * being deleted.
	 */
	public void deleteEintrag(R4005IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id "          + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
	
		if (id == null || userObject == null)
		{
			log.warn("Methodenparameter id ("         + id + ") " + 
					 "oder userObject ("              + 
					 userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") " + 
					                     "oder userObject (" + userObject + ") nicht korrekt"); 
		}
		
		Session     	sess      = null;
		Transaction 	trx       = null;
		
		try
		{
			database.info("Beginn der Datenbank-Transaktion");
		    sess = HibernateSessionFactory.getSession();
		    
		    trx = sess.beginTransaction();
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		try
		{	
			// Load and delete share this session, so the row removed is exactly the instance the
			// permission-filtered load returned.
			deleteEintrag(id, userObject, sess);
			
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) 
			{
				sess.getTransaction().commit();
			}
			else
			{
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			 
			try
			{
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					 if(sess != null && sess.getTransaction() != null)
					 {
					 	sess.getTransaction().rollback();
					 }
			    }
				else
				{
					if(trx != null) trx.rollback();
				}
			}
			catch(Exception exc)
			{	
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch(Exception ex)
		{
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			try
			{
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if(sess != null && sess.getTransaction() != null)
					{
						 sess.getTransaction().rollback();
					}
				}
				else
				{
					if(trx != null) trx.rollback();
				}
			}
			catch(Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally
		{
			if(sess != null)
			{
				try
				{
					sess.close();
				}
				catch(Exception e)
				{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		
		log.debug("Methodenende");
	}
	
	/**
	 * Transaction wrapper around the flag-based loadEintraege; the read also ends with a commit,
	 * and the result array is returned only after the session has closed.
	 */
	public R4005Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "    + bland00);
		log.debug("Methodenparameter -> blandUser: "  + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject == null)
		{
			log.warn("Methodenparameter userObject ("     + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt"); 
		}

		Session     	sess      = null;
		Transaction 	trx       = null;
		
		R4005Object[] list = null;
	
		try
		{
			database.info("Beginn der Datenbank-Transaktion");
		    sess = HibernateSessionFactory.getSession();
		    
		    trx = sess.beginTransaction();
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		try
		{	
			// The returned objects come from a session that the finally block closes, so callers
			// get detached instances.
			list = loadEintraege(bland00, blandUser, userObject, sess);
			
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) 
			{
				sess.getTransaction().commit();
			}
			else
			{
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			
			try
			{
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					 if(sess != null && sess.getTransaction() != null)
					 {
						 sess.getTransaction().rollback();
					 }
				}
				else
				{
					if(trx != null) trx.rollback();
				}
			 }
			 catch(Exception exc)
			 {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			 }
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch(Exception ex)
		{
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			try
			{
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if(sess != null && sess.getTransaction() != null)
					{
						 sess.getTransaction().rollback();
					}
				}
				else
				{
					if(trx != null) trx.rollback();
				}
			 }
			 catch(Exception exc)
			 {
				 database.error("Rollbackfehler (" + exc + ")");
				 throw exc;
			 }
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally
		{
			if(sess != null)
			{
				 try
				 {
				    sess.close();
				 }
				 catch(Exception e)
				 {
					 database.error("Session konnte nicht geschlossen werden (" + e + ")");
					 throw e;
				 }
			}
		}

		log.debug("Rückgabeparameter <- " + list);
		
		return list;			
	}
	
	/**
	 * Deletes every row the flag-based filter selects within one transaction, so a failure on any
	 * row rolls back all deletions done so far in this call.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "    + bland00);
		log.debug("Methodenparameter -> blandUser: "  + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject == null)
		{
			log.warn("Methodenparameter userObject ("     + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt"); 
		}

		Session     	sess      = null;
		Transaction 	trx       = null;

		try
		{
			database.info("Beginn der Datenbank-Transaktion");
		    sess = HibernateSessionFactory.getSession();
		    
		    trx = sess.beginTransaction();
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		try
		{			
			// The session variant loads and deletes row by row; nothing is committed until every
			// row has been processed.
			deleteEintraege(bland00, blandUser, userObject, sess);
			
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) 
			{
				sess.getTransaction().commit();
			}
			else
			{
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			
			try
			{
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					 if(sess != null && sess.getTransaction() != null)
					 {
						 sess.getTransaction().rollback();
					 }
				}
				else
				{
					if(trx != null) trx.rollback();
				}
			 }
			 catch(Exception exc)
			 {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			 }
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch(Exception ex)
		{
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			try
			{
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if(sess != null && sess.getTransaction() != null)
					{
						 sess.getTransaction().rollback();
					}
				}
				else
				{
					if(trx != null) trx.rollback();
				}
			 }
			 catch(Exception exc)
			 {
				 database.error("Rollbackfehler (" + exc + ")");
				 throw exc;
			 }
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally
		{
			if(sess != null)
			{
				 try
				 {
				    sess.close();
				 }
				 catch(Exception e)
				 {
					 database.error("Session konnte nicht geschlossen werden (" + e + ")");
					 throw e;
				 }
			}
		}

		log.debug("Methodenende");			
	}
	
	/**
	 * Transaction wrapper around the search by schl, jahr and bland; empty arguments add no
	 * restriction, so all-empty arguments return every row the permission filter allows.
	 */
	public R4005Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: "       + schl);
		log.debug("Methodenparameter -> jahr: "  	  + jahr);
		log.debug("Methodenparameter -> bland: "      + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject == null)
		{
			log.warn("Methodenparameter userObject ("     + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt"); 
		}

		Session     	sess      = null;
		Transaction 	trx       = null;
		
		R4005Object[] list = null;
	
		try
		{
			database.info("Beginn der Datenbank-Transaktion");
		    sess = HibernateSessionFactory.getSession();
		    
		    trx = sess.beginTransaction();
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		try
		{	
			list = loadEintraege(schl, jahr, bland, userObject, sess);
			
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) 
			{
				sess.getTransaction().commit();
			}
			else
			{
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			 
			try
			{
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					 if(sess != null && sess.getTransaction() != null)
					 {
					 	sess.getTransaction().rollback();
					 }
				}
				else
				{
					if(trx != null) trx.rollback();
				}
			 }
			 catch(Exception exc)
			 {
				 database.error("Rollbackfehler (" + exc + ")");
				 throw exc;
			 }
			 database.info("Rollback der Datenbank-Transaktion");
			 throw e;
		}
		catch(Exception ex)
		{
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			try
			{
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if(sess != null && sess.getTransaction() != null)
					{
					  sess.getTransaction().rollback();
					}
				}
				else
				{
					if(trx != null) trx.rollback();
				}
			 }
			 catch(Exception exc)
			 {
				 database.error("Rollbackfehler (" + exc + ")");
				 throw exc;
			 }
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally
		{
			if(sess != null)
			{
				try
				{
				  sess.close();
				}
				catch(Exception e)
				{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Rückgabeparameter <- " + list);
		
		return list;			
	}
	
	/**
	 * Session-bound load used directly and by saveEintrag and deleteEintrag; it never returns
	 * null, because a missing match is turned into ApplicationException.
	 */
	public R4005Object loadEintrag(R4005IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: "         + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: "       + sess);

		// Unlike the wrapper, this variant also requires a session, because it does not open one
		// itself.
		if(id == null || userObject == null || sess == null)
		{
			log.warn("Methodenparameter id (" + id + "), " + 
					 "userObject (" + userObject + ") oder " + 
					 "sess ("+ sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), " + 
					                     "userObject (" + userObject + ") oder " + 
					                     "sess (" + sess + ") nicht korrekt");
		}
				
		Criteria criteria = null;

		R4005Object item = null;
		
		try
		{
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");

			// Criteria on the mapped class; the table name constant plays no part in the query.
			criteria = sess.createCriteria(R4005Object.class);
			
			// Adds the user-dependent permission restrictions and returns the criteria to keep
			// building on; restrictions added afterwards are ANDed with them.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				
			// Matches the whole composite id, so schl, jahrvon and bland must all be equal to the
			// requested values.
			criteria.add(Restrictions.idEq(id));
			
			// uniqueResult yields null when nothing matches and throws a Hibernate exception when
			// more than one row matches, which the catch below logs and rethrows.
			item = (R4005Object)criteria.uniqueResult();
			
			// A null result, whether the row is absent or filtered out by permissions, and a
			// result whose id does not equal the requested one are both reported the same way.
			if(item == null || !id.equals(item.getId()))
			{
				log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex)
		{
			 log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			 throw ex;
		}
		
		log.debug("Rückgabeparameter <- " + item);
		
		return item;		
	}
	
	/**
	 * Updates an existing row in the caller's session by loading it first and copying the editable
	 * fields onto the loaded instance instead of attaching the passed object.
	 */
	public void saveEintrag(R4005Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "       + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: "       + sess);

		if(item == null || userObject == null || sess == null)
		{
			log.warn("Methodenparameter item (" + item + "), " + 
					 "userObject (" + userObject + ") oder " + 
					 "sess ("+ sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), " + 
					                     "userObject (" + userObject + ") oder " + 
					                     "sess (" + sess + ") nicht korrekt");
		}
		
		R4005Object itemValue = null;
		
		try
		{
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");

			// Throws ApplicationException when the row is absent or hidden by permissions, so only
			// rows the user may see are updated.
			itemValue = loadEintrag(item.getId(), userObject, sess);

			if(itemValue == null)
			{
				 log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				 throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
			}
			
			// Only these fields and aenddat are copied; the id comes from the loaded row, so key
			// fields of item are used for lookup and never changed.
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setRefbericht(item.getRefbericht());
			itemValue.setJahrbis(item.getJahrbis());

			// The change date is the current system time when CONFIG_SETSYSTEMAENDDAT is set or
			// the caller gave none; otherwise the caller's date is kept. Example: flag off and
			// item date set keeps that date; flag on always stamps now.
			if(Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null)
			{
				itemValue.setAenddat(new Date());
			}
			else
			{
				itemValue.setAenddat(item.getAenddat());
			}

			// itemValue is already attached to this session, so update only marks it; the SQL is
			// issued at flush or commit.
			sess.update(itemValue);
			// Optional flush sends the SQL now, so database errors surface inside this try and are
			// logged here instead of at commit.
			if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
			// Optional clear detaches every object the session holds, including instances loaded
			// earlier by the same caller in this session.
			if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
			
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex)
		{
			 log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			 throw ex;
		}
		
		log.debug("Methodenende");
	}
	
	/**
	 * Inserts a new row in the caller's session from a fresh object filled from item; no
	 * permission filter or existence check runs before the insert.
	 */
	public void addEintrag(R4005Object item,  UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "       + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: "       + sess);

		if(item == null || userObject == null || sess == null)
		{
			log.warn("Methodenparameter item (" + item + "), " + 
					 "userObject (" + userObject + ") oder " + 
					 "sess ("+ sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), " + 
					                     "userObject (" + userObject + ") oder " + 
					                     "sess (" + sess + ") nicht korrekt");
		}
		
		// A new instance is filled instead of saving item itself, so the caller's object is never
		// attached to the session.
		R4005Object itemValue = new R4005Object();
		
		try
		{
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");

			// The whole composite id is taken over, so the key of the new row is exactly the one
			// the caller supplied.
			itemValue.setId(item.getId());
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setRefbericht(item.getRefbericht());
			itemValue.setJahrbis(item.getJahrbis());

			// Same change-date rule as in saveEintrag: system time when forced by config or when
			// item has no date.
			if(Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null)
			{
				itemValue.setAenddat(new Date());
			}
			else
			{
				itemValue.setAenddat(item.getAenddat());
			}
			
			// save makes the new instance persistent; the insert is issued at flush or at commit.
			sess.save(itemValue);
			if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
			if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
			
			log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex)
		{
			 log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			 throw ex;
		}
		
		log.debug("Methodenende");
	}
	
	
	/**
	 * Deletes one row in the caller's session after loading it through the permission filter.
	 */
	public void deleteEintrag(R4005IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: "         + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: "       + sess);

		if(id == null || userObject == null || sess == null)
		{
			log.warn("Methodenparameter id (" + id + "), " + 
					 "userObject (" + userObject + ") oder " + 
					 "sess ("+ sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), " + 
					                     "userObject (" + userObject + ") oder " + 
					                     "sess (" + sess + ") nicht korrekt");
		}
		
		R4005Object itemValue = null;
		
		try
		{
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");

		    // loadEintrag throws when the row is missing or not visible, so delete only ever
		    // receives a loaded, attached instance.
		    itemValue = loadEintrag(id, userObject, sess);

		    sess.delete(itemValue);
			// With flushing enabled the DELETE runs now, so errors such as constraint violations
			// surface inside this method.
			if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
			if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
			
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich gelöscht");
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex)
		{
			 log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			 throw ex;
		}
		
		log.debug("Methodenende");
	}
	
	/**
	 * bland00 keeps rows whose bland is "00" or null. blandUser keeps the user's land, or, when
	 * the user has none, rows with a concrete bland other than "00". The two flags are ORed, so
	 * with both true the rows of both are returned. Example: land "05" gives the rows with bland
	 * "05", "00" or null. With both flags false, everything the permission filter allows is
	 * returned.
	 */
	public R4005Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "    + bland00);
		log.debug("Methodenparameter -> blandUser: "  + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: "       + sess);

		if(userObject == null || sess == null)
		{
			log.warn("Methodenparameter userObject (" + userObject + ") " + 
					 "oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") " + 
					                     "oder sess (" + sess + ") nicht korrekt");
		}
		
		Criteria criteria = null;
		
		List result = null;
		
		R4005Object[] list = null;
		
		try
		{
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");

			criteria = sess.createCriteria(R4005Object.class);
			
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			
			// Terms from the two flags are collected in one OR group, which is then ANDed with the
			// permission restrictions.
			Disjunction blandOr = Restrictions.disjunction();
			if(bland00)
			{
			    // like without wildcards only matches the exact value "00"; the null test is
			    // needed because SQL LIKE never matches NULL.
			    blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));			
			}

			if(blandUser)
			{
			    if(BasicFunktionBean.isNotEmpty(userObject.getLand()))
			    {
				    // The user's land is used as a LIKE pattern, so any % or _ characters in it
				    // would act as wildcards.
				    blandOr.add(Restrictions.like("id.bland", userObject.getLand()));			
				}
			    else
			    {
			    	// Without a user land, this selects every row whose bland is set and is not
			    	// "00".
			    	blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));						
			    }
			}
			// The group is added only when at least one flag contributed a term.
			if (bland00 || blandUser) criteria.add(blandOr);
			
			// Ordering by schl is optional; without CONFIG_HIBERNATE_ORDER_LIST the order is
			// whatever the database returns.
			if(Constants.CONFIG_HIBERNATE_ORDER_LIST) criteria.addOrder(Order.asc("id.schl"));
			
			result = criteria.list();
			
			// An empty result gives an empty array, not null; list stays null only if
			// criteria.list returns null.
			if(result != null)
			{
				list = (R4005Object[]) result.toArray(new R4005Object[result.size()]);
			}

			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex)
		{
			 log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			 throw ex;
		}
		
		log.debug("Rückgabeparameter <- " + list);
		
		return list;			
	}
	
	/**
	 * Deletes all rows selected by the flag-based filter inside the caller's session, one
	 * deleteEintrag call per row.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "    + bland00);
		log.debug("Methodenparameter -> blandUser: "  + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: "       + sess);

		if(userObject == null || sess == null)
		{
			log.warn("Methodenparameter userObject (" + userObject + ") " + 
					 "oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") " + 
					                     "oder sess (" + sess + ") nicht korrekt");
		}
		
		R4005Object[] list = null;
		
		try
		{
			// Same selection as the flag-based load, including the permission filter, so only rows
			// visible to the user are deleted.
			list = loadEintraege(bland00, blandUser, userObject, sess);
			
			if(list != null)
			{
				for(int i = 0; i < list.length; i++)
				{
					// Entries without an id are skipped because deleteEintrag needs an id to
					// reload the row.
					if(list[i] != null && list[i].getId() != null)
					{
						 log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gelöscht");
						 
						 // Each row is reloaded by id before deletion, so the array elements do
						 // not need to stay attached even when a session clear after each delete
						 // detaches them; the first failure stops the loop and propagates.
						 deleteEintrag(list[i].getId(), userObject, sess);
		
						 log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " erfolgreich gelöscht");
					}
				}
			}
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex)
		{
			 log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			 throw ex;
		}
		
		log.debug("Methodenende");			
	}
	
	/**
	 * Search by up to three criteria in the caller's session; each non-empty argument adds one
	 * restriction ANDed with the others and with the permission filter.
	 */
	public R4005Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: "       + schl);
		log.debug("Methodenparameter -> jahr: "       + jahr);
		log.debug("Methodenparameter -> bland: "      + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: "       + sess);

		if(userObject == null || sess == null)
		{
			log.warn("Methodenparameter userObject (" + userObject + ") " + 
					 "oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") " + 
					                     "oder sess (" + sess + ") nicht korrekt");
		}
		
		Criteria criteria = null;
		
		List result = null;
		
		R4005Object[] list = null;
		
		try
		{
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");

			criteria = sess.createCriteria(R4005Object.class);
			
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			
			if(BasicFunktionBean.isNotEmpty(schl)) 
			{
				// like with the given text; without wildcards in schl this matches that key
				// exactly.
				criteria.add(Restrictions.like("id.schl", schl));
			}
			
			if(BasicFunktionBean.isNotEmpty(jahr))
			{
			  	// Selects rows valid in the given year: jahrvon empty or not after it, and jahrbis
			  	// empty or not before it. jahrvon is part of the id, while jahrbis is a plain
			  	// property. The comparison is on strings in the database, so four-digit years
			  	// compare correctly; example jahr "2010" matches jahrvon "2005" with jahrbis null
			  	// but not jahrvon "2012".
			  	criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")), Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
		
			}
	
			if(BasicFunktionBean.isNotEmpty(bland))
			{
			    // Returns rows for the given land plus the general rows with bland "00" or null;
			    // example bland "05" yields rows with "05", "00" or null, but not "07".
			    criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
			}
			
			if(Constants.CONFIG_HIBERNATE_ORDER_LIST) criteria.addOrder(Order.asc("id.schl"));
			
			result = criteria.list();
			
			if(result != null)
			{
				// toArray with a correctly sized typed array gives an R4005Object[] without
				// copying element by element.
				list = (R4005Object[]) result.toArray(new R4005Object[result.size()]);
			}

			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
		}
		catch(HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex)
		{
			 log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			 throw ex;
		}
		
		log.debug("Rückgabeparameter <- " + list);
		
		return list;			
	}
	
	/**
	 * In-memory counterpart of the search above: returns the first array entry that passes every
	 * non-empty criterion, or null when none does. When schl, jahr and bland are all empty, no
	 * entry is examined and null is returned.
	 */
	public R4005Object filterEintraege(R4005Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: "      + list);
		log.debug("Methodenparameter -> schl: "      + schl);
		log.debug("Methodenparameter -> jahr: " 	 + jahr);
		log.debug("Methodenparameter -> bland: "     + bland);

		if(list == null)
		{
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}
		
		R4005Object item = null;
		
		boolean isCorrect = false;
	
		for(int i = 0; i < list.length; i++)
		{
		  // Null entries and entries without an id are skipped, because every test reads fields of
		  // the id.
		  if(list[i] != null && list[i].getId() != null)
		  {
			if(BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))
			{
			  	// Reset for each entry, because a rejected earlier entry leaves the flag false.
			  	isCorrect = true;
			
				
				if(isCorrect && BasicFunktionBean.isNotEmpty(schl)) 
				{
					
					// schl must match exactly and be non-empty on the entry; unlike the query
					// variant, no LIKE pattern is applied.
					if(!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl())) 
					{
						isCorrect = false;
					}
				}
				
				if(isCorrect && BasicFunktionBean.isNotEmpty(jahr)) 
				{
					// Rejects the entry when jahr lies before a set jahrvon or after a set
					// jahrbis, comparing values converted by convertInt as numbers; an empty bound
					// does not reject. Example: jahr "2010" with jahrvon "2012" is rejected, while
					// jahrvon "2005" with empty jahrbis passes.
					if((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) <  BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()) ||
						(!BasicFunktionBean.isNotEmpty(list[i].getJahrbis())          || BasicFunktionBean.convertInt(jahr) >  BasicFunktionBean.convertInt(list[i].getJahrbis()))          && !BasicFunktionBean.isEmpty(list[i].getJahrbis()))
					{
					   isCorrect = false;
					}
				}
				
				if(isCorrect && BasicFunktionBean.isNotEmpty(bland)) 
				{
					// An entry passes when its bland equals the requested one, is "00", or is
					// empty; example bland "05" accepts "05", "00" and empty, and rejects "07".
					if((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()))) && !BasicFunktionBean.isEmpty(list[i].getId().getBland()))
					{
						isCorrect = false;
					}
				}
							
				// The first entry passing all active tests wins, so the order of the array decides
				// which match is returned.
				if(isCorrect)
				{				
					item = list[i];
					break;
				}
			  }
		  }
		}
	
		log.debug("Rückgabeparameter <- " + item);
		
		return item;
	}
}
