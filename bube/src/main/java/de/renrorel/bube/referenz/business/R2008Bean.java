/*
 * Reads and writes R2008Object rows through Hibernate Criteria queries and session operations.
 * Most operations come in two forms. The first opens a session from HibernateSessionFactory,
 * begins a transaction, and delegates to the overload that takes a Session. It then commits or
 * rolls back, and closes the session in a finally block. The Session overload does the actual work
 * inside a transaction owned by the caller, so several calls can share one unit of work. Every
 * query passes through SQLBerechtigungBean.whereReferenzDaten with the given userObject before its
 * own restrictions are added, and filterEintraege works purely in memory on an already loaded
 * array.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R2008IdObject;
import de.renrorel.bube.referenz.object.R2008Object;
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
 * Holds no instance fields, so calls on one instance do not affect each other; per-call state
 * lives in the Session that is either passed in or opened by the wrapper method.
 */
public class R2008Bean implements Serializable {
	
	private static final long serialVersionUID = -5169627114270467462L;
	
	/**
	 * Receives parameter traces, warnings for rejected arguments and errors that occur outside the
	 * transaction handling.
	 */
	private static final Logger log = Logger.getLogger(R2008Bean.class);
	/**
	 * Named logger rather than class-based, so transaction begin, commit, rollback, close failures
	 * and Hibernate errors can be routed apart from the class log.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Within this class the table name appears only in log and exception texts; the queries
	 * themselves target the mapped R2008Object class.
	 */
	public static final String DATATABLE = "r2008";
	
  
  
  
	/**
	 * Loads one row by its composite id in its own transaction. It returns the loaded row or
	 * throws; an absent row arrives as the ApplicationException from the Session overload, after a
	 * rollback, never as a null result.
	 */
	public R2008Object loadEintrag(R2008IdObject id, UserObject userObject) throws ParameterException,
                                                                                 HibernateException,
                                                                                 Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: "+id);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		// Checked before any session is requested, so invalid arguments fail without touching the
		// database.
		if ((id == null) || (userObject == null))
		{
			log.warn("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter id ("+id+") oder "+
					   "userObject ("+userObject+") nicht korrekt");
		}
		
		Session sess = null;
    Transaction trx = null;
		R2008Object item = null;
		
		// Opening is kept in its own try because no transaction exists yet to roll back; a failure
		// here is rethrown directly and the finally block further down is never reached.
		try
		{
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}		
		
		try
		{	
			// Runs the query inside the transaction just begun; the Session overload neither
			// commits nor closes anything.
			item = loadEintrag(id, userObject, sess);
		
			// The flag chooses between committing the session's current transaction and the
			// Transaction object returned by beginTransaction; the rollback branches below test
			// the same flag, so commit and rollback act on the same kind of handle.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			// If the rollback itself fails, that exception is thrown instead of e, and the
			// original error then survives only in the log line above.
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{ if ((sess != null) && (sess.getTransaction() != null))
					sess.getTransaction().rollback(); }
				else
				{ if (trx != null)
					trx.rollback(); }
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception ex)
		{
			// Non-Hibernate failures also roll back here, including the ApplicationException for a
			// missing row; note that this path logs to the database logger, while the opening
			// block logs to the class logger.
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			try
			{
    		if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
    		{ if ((sess != null) && (sess.getTransaction() != null))
        	sess.getTransaction().rollback(); }
    		else
    		{ if (trx != null)
        	trx.rollback(); }
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally
		{
			// Runs on success and failure alike; a close failure is rethrown from finally and
			// therefore replaces any exception or result already in flight.
			if (sess != null)
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
		}		
			
		log.debug("Rückgabeparameter <- "+item);
		return item;
	}
  
	/**
	 * Same open, delegate, commit-or-rollback and close sequence as loadEintrag above, wrapped
	 * around the Session form of saveEintrag.
	 */
	public void saveEintrag(R2008Object item, UserObject userObject) throws ParameterException,
                                                                          HibernateException, 
                                                                          Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		if ((item == null) || (userObject == null))
		{
			log.warn("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+") oder "+
					                         "userObject ("+userObject+") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		
		try
		{
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}		
		
		try
		{	
			// Any exception from the reload or the update leads to the rollback below, so a failed
			// save leaves the stored row as it was.
			saveEintrag(item, userObject, sess);
		
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{ if ((sess != null) && (sess.getTransaction() != null))
					sess.getTransaction().rollback(); }
				else
				{ if (trx != null)
					trx.rollback(); }
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception ex)
		{
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			try
			{
    		if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
    		{ if ((sess != null) && (sess.getTransaction() != null))
        	sess.getTransaction().rollback(); }
    		else
    		{ if (trx != null)
        	trx.rollback(); }
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally
		{
			if (sess != null)
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
		}		
			
		log.debug("Methodenende");
	}

	/**
	 * Same transactional wrapper around the Session form of addEintrag; errors raised by save,
	 * flush or commit, such as a rejected insert, roll the transaction back and are rethrown.
	 */
	public void addEintrag(R2008Object item, UserObject userObject) throws ParameterException,
                                                                         HibernateException,
                                                                         Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		if ((item == null) || (userObject == null))
		{
			log.warn("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+") oder "+
					                         "userObject ("+userObject+") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		
		try
		{
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}		
		
		try
		{	
			addEintrag(item, userObject, sess);
		
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{ if ((sess != null) && (sess.getTransaction() != null))
					sess.getTransaction().rollback(); }
				else
				{ if (trx != null)
					trx.rollback(); }
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception ex)
		{
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			try
			{
    		if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
    		{ if ((sess != null) && (sess.getTransaction() != null))
        	sess.getTransaction().rollback(); }
    		else
    		{ if (trx != null)
        	trx.rollback(); }
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally
		{
			if (sess != null)
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
		}		
			
		log.debug("Methodenende");
	}

	/**
	 * Same wrapper around a single-row delete; an id that the restricted query cannot find throws
	 * ApplicationException, and the transaction is rolled back.
	 */
	public void deleteEintrag(R2008IdObject id, UserObject userObject) throws ParameterException,
                                                                            HibernateException,
                                                                            Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id "+id);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		if ((id == null) || (userObject == null))
		{
			log.warn("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter id ("+id+") oder "+
					                         "userObject ("+userObject+") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		
		try
		{
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}		
		
		try
		{	
			deleteEintrag(id, userObject, sess);
		
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{ if ((sess != null) && (sess.getTransaction() != null))
					sess.getTransaction().rollback(); }
				else
				{ if (trx != null)
					trx.rollback(); }
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception ex)
		{
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			try
			{
    		if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
    		{ if ((sess != null) && (sess.getTransaction() != null))
        	sess.getTransaction().rollback(); }
    		else
    		{ if (trx != null)
        	trx.rollback(); }
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally
		{
			if (sess != null)
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
		}		
			
		log.debug("Methodenende");
	}

	/**
	 * Transactional wrapper for the bland flag query. Commit happens after the query has run, so a
	 * commit failure discards the result and rethrows.
	 */
	public R2008Object[] loadEintraege(boolean bland00, boolean blandUser, 
					                           UserObject userObject) throws ParameterException,
                                                                         HibernateException,
                                                                         Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		// Unlike the single-row methods, only userObject is required here, because the two flags
		// are primitives and cannot be null.
		if (userObject == null)
		{
			log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		R2008Object[] list = null;
		
		try
		{
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}		
		
		try
		{
			list = loadEintraege(bland00, blandUser, userObject, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{ if ((sess != null) && (sess.getTransaction() != null))
					sess.getTransaction().rollback(); }
				else
				{ if (trx != null)
					trx.rollback(); }
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception ex)
		{
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			try
			{
    		if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
    		{ if ((sess != null) && (sess.getTransaction() != null))
        	sess.getTransaction().rollback(); }
    		else
    		{ if (trx != null)
        	trx.rollback(); }
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally
		{
			if (sess != null)
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
		}		
			
		log.debug("Rückgabeparameter <- "+list);
		return list;
	}

	/**
	 * Runs the load-then-delete loop in a single transaction, so if any row's delete fails, the
	 * rollback also undoes the deletes already made for earlier rows in this call.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, 
					                    UserObject userObject) throws ParameterException,
                                                                HibernateException,
                                                                Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		if (userObject == null)
		{
			log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		
		try
		{
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}		
		
		try
		{	
		  deleteEintraege(bland00, blandUser, userObject, sess);
		
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{ if ((sess != null) && (sess.getTransaction() != null))
					sess.getTransaction().rollback(); }
				else
				{ if (trx != null)
					trx.rollback(); }
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception ex)
		{
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			try
			{
    		if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
    		{ if ((sess != null) && (sess.getTransaction() != null))
        	sess.getTransaction().rollback(); }
    		else
    		{ if (trx != null)
        	trx.rollback(); }
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally
		{
			if (sess != null)
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
		}		
			
		log.debug("Methodenende");
	}

	/**
	 * Transactional wrapper for the key, year and bland search; any of the three that
	 * BasicFunktionBean.isNotEmpty rejects adds no restriction in the Session overload.
	 */
	public R2008Object[] loadEintraege(String schl, String jahr, 
					                           String bland,
					                           UserObject userObject) throws ParameterException,
                                                                       HibernateException,
                                                                       Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: "+schl);
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> bland: "+bland);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		if (userObject == null)
		{
			log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		R2008Object[] list = null;
		
		try
		{
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}		
		
		try
		{
		  list = loadEintraege(schl, jahr, bland, userObject, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{ if ((sess != null) && (sess.getTransaction() != null))
					sess.getTransaction().rollback(); }
				else
				{ if (trx != null)
					trx.rollback(); }
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception ex)
		{
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			try
			{
    		if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
    		{ if ((sess != null) && (sess.getTransaction() != null))
        	sess.getTransaction().rollback(); }
    		else
    		{ if (trx != null)
        	trx.rollback(); }
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally
		{
			if (sess != null)
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
		}		
			
		log.debug("Rückgabeparameter <- "+list);
		return list;
	}
  
 
	/**
	 * Builds a Criteria on R2008Object and narrows it first with the user-dependent
	 * whereReferenzDaten restriction, then by id. A row excluded by that restriction is therefore
	 * reported as missing, exactly like an absent row.
	 */
	public R2008Object loadEintrag(R2008IdObject id, UserObject userObject, 
                                    Session sess) throws ParameterException,
                                                         ApplicationException,
                                                         HibernateException,
                                                         Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: "+id);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		// Unlike the wrapper, sess is required too, since this overload works in the caller's
		// session and transaction without opening one.
		if ((id == null) || (userObject == null) || (sess == null))
		{
			log.warn("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		Criteria criteria = null;
		R2008Object item = null;
		
		try
		{
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit id "+id+" werden geladen");
				
			criteria = sess.createCriteria(R2008Object.class);

			// Reassigned from the return value, so the id restriction is added to whatever
			// Criteria whereReferenzDaten hands back.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			
			criteria.add(Restrictions.idEq(id));
	                              		
			// uniqueResult yields null when nothing matches and throws a HibernateException if
			// more than one row matches.
			item = (R2008Object)criteria.uniqueResult();
			// The equals check rejects a returned row whose id differs from the requested one.
			// Both this case and the null case become ApplicationException, so callers never
			// receive null from this method.
			if ((item == null) || (!id.equals(item.getId())))
			{
				log.warn("Keine Daten in Tabelle '"+DATATABLE+"' zur id "+id+" vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '"+DATATABLE+"' zur id "+id+" vorhanden");
			}
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit id "+id+" erfolgreich geladen");
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
			
		log.debug("Rückgabeparameter <- "+item);
		return item;
	}
  
	/**
	 * Updates an existing row by loading it first and copying the editable fields onto the loaded
	 * instance, rather than passing item to update. The id comes from the loaded row and is never
	 * changed, so changing a key takes a delete followed by an add.
	 */
	public void saveEintrag(R2008Object item, UserObject userObject, 
                         Session sess) throws ParameterException,
                                              ApplicationException,
                                              HibernateException,
                                              Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		if ((item == null) || (userObject == null) || (sess == null))
		{
			log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		R2008Object itemValue = null;
		
		try
		{
			log.info("Daten in Tabelle '"+DATATABLE+"' mit id "+item.getId()+" werden gespeichert");
			
			// Throws ApplicationException before any field is touched when the row is absent or
			// excluded by whereReferenzDaten.
			itemValue = loadEintrag(item.getId(), userObject, sess);
			
			if (itemValue == null)
			{
				log.warn("Daten in Tabelle '"+DATATABLE+"' mit id "+item.getId()+" nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '"+DATATABLE+"' mit id "+item.getId()+" nicht oder nicht mehr vorhanden");
			}
      
			// Only sortier, ktext, ltext, jahrbis and aenddat are taken from item; item's id
			// serves only to find the row.
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());
			// With CONFIG_SETSYSTEMAENDDAT set, the change date is always the current time;
			// otherwise the caller's aenddat is kept, with the current time as fallback. Example:
			// flag off and aenddat null gives new Date(); flag off and aenddat set keeps that
			// value.
			if ((Constants.CONFIG_SETSYSTEMAENDDAT) || (item.getAenddat() == null))
        itemValue.setAenddat(new Date());
      else
			  itemValue.setAenddat(item.getAenddat());
			
  		// The instance was loaded in this same session; the actual UPDATE statement is issued at
  		// flush or at commit.
  		sess.update(itemValue);
  		// The optional flush sends the SQL now, so database errors are raised and logged inside
  		// this try rather than at commit. The optional clear then detaches every object in the
  		// session, including objects the caller loaded earlier.
  		if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
  		  sess.flush();
  		if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
  		  sess.clear();
			
			log.info("Daten in Tabelle '"+DATATABLE+"' mit id "+item.getId()+" erfolgreich gespeichert");
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
			
		log.debug("Methodenende");
	}

	/**
	 * Inserts a new R2008Object built from item's id and editable fields, so item itself is never
	 * handed to save. No existence check or whereReferenzDaten restriction is applied before the
	 * insert, unlike saveEintrag and deleteEintrag.
	 */
	public void addEintrag(R2008Object item, UserObject userObject, 
                  Session sess) throws ParameterException,
                                       HibernateException,
                                       Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		if ((item == null) || (userObject == null) || (sess == null))
		{
			log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}

		R2008Object itemValue = new R2008Object();
		
		try
		{
			log.info("Daten in Tabelle '"+DATATABLE+"' werden hinzugefügt");
			
			itemValue.setId(item.getId());
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());
			// Same change-date rule as in saveEintrag: current time when the flag is set or item
			// has no aenddat.
			if ((Constants.CONFIG_SETSYSTEMAENDDAT) || (item.getAenddat() == null))
        itemValue.setAenddat(new Date());
      else
			  itemValue.setAenddat(item.getAenddat());
  		
		  // save schedules the insert; without the flush flag, the INSERT and any key conflict
		  // surface only at the caller's commit.
		  sess.save(itemValue);
  		if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
  		  sess.flush();
  		if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
  		  sess.clear();
  		
			log.info("Daten in Tabelle '"+DATATABLE+"' erfolgreich hinzugefügt");
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
			
		log.debug("Methodenende");
	}
  
	/**
	 * Deletes by reloading the row through loadEintrag, so the delete is subject to
	 * whereReferenzDaten, and a missing or excluded row throws ApplicationException instead of
	 * reaching delete.
	 */
	public void deleteEintrag(R2008IdObject id, UserObject userObject, 
                   Session sess) throws ParameterException,
                                        ApplicationException,
                                        HibernateException,
                                        Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: "+id);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		if ((id == null) || (userObject == null) || (sess == null))
		{
			log.warn("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		R2008Object itemValue = null;
		
		try
		{
			log.info("Daten aus Tabelle '"+DATATABLE+"' mit id "+id+" werden gelöscht");
			
			itemValue = loadEintrag(id, userObject, sess);
			
  		// With the clear flag set, every instance in the session is detached after each delete,
  		// which also affects deleteEintraege calling this method repeatedly.
  		sess.delete(itemValue);
  		if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
  		  sess.flush();
  		if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
  		  sess.clear();
			
			log.info("Daten aus Tabelle '"+DATATABLE+"' mit id "+id+" erfolgreich gelöscht");
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
			
		log.debug("Methodenende");
	}

	/**
	 * Returns, as an array in query order, every row admitted by whereReferenzDaten and the
	 * optional bland disjunction built below.
	 */
	public R2008Object[] loadEintraege(boolean bland00, boolean blandUser, 
					UserObject userObject, Session sess) throws ParameterException,
                                                              ApplicationException,
                                                              HibernateException,
                                                              Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		if ((userObject == null) || (sess == null))
		{
			log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		Criteria criteria = null;
		List result = null;
		R2008Object[] list = null;
		
		try
		{
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit Bland00 "+bland00+" bzw. BlandUser "+blandUser+" werden geladen");
				
			criteria = sess.createCriteria(R2008Object.class);

			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			
			Disjunction blandOr = Restrictions.disjunction();
			// bland00 and blandUser are collected in one disjunction, so they combine with OR. With
			// both true, the "00"/null rows and the user's rows are returned. With both false, only
			// the whereReferenzDaten restriction applies.
			if (bland00)
				blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"),
                                         Restrictions.isNull("id.bland")));
			// When the user has a land, only rows whose bland matches it are added. Without one,
			// every row with a specific bland, neither "00" nor null, is added instead. Example:
			// blandUser true, bland00 false and an empty user land returns all specific blands but
			// no "00" rows.
			if (blandUser)
			{
			  if (BasicFunktionBean.isNotEmpty(userObject.getLand()))
			  	blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
			  else
			  	blandOr.add(Restrictions.and(
			  	             Restrictions.not(
			  							       Restrictions.like("id.bland", "00")),
			  							     Restrictions.isNotNull("id.bland")));
			}
			// Added only when at least one flag is set, so with both false the empty disjunction
			// is left out of the query entirely.
			if (bland00 || blandUser) criteria.add(blandOr);
	                              		
			// Sorting by id.schl is a configuration choice; without it, row order is whatever the
			// database returns.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
			  criteria.addOrder(Order.asc("id.schl"));
			
			// toArray with a presized array copies the list into a typed R2008Object array; an
			// empty result gives an empty array rather than null.
			result = criteria.list();
			if (result != null)
				list = (R2008Object[])result.toArray(new R2008Object[result.size()]);
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit Bland00 "+bland00+" bzw. BlandUser "+blandUser+" erfolgreich geladen");
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
			
		log.debug("Rückgabeparameter <- "+list);
		return list;
	}
  
	/**
	 * Deletes row by row. It reuses the bland flag query to find candidates, then calls
	 * deleteEintrag for each id, which reloads and deletes that row in the same session.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, 
                         UserObject userObject, 
                         Session sess) throws ParameterException,
                                              ApplicationException,
                                              HibernateException,
                                              Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		if ((userObject == null) || (sess == null))
		{
			log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		R2008Object[] list = null;
		
		try
		{
		  // With both flags false this selects every row whereReferenzDaten admits, so all of
		  // those rows are deleted.
		  list = loadEintraege(bland00, blandUser, userObject, sess);
			
			if (list != null)
			{
			  for (int i=0; i < list.length; i++)
			  {
			  	// Entries without an id are skipped, because deleteEintrag would reject a null id
			  	// with ParameterException.
			  	if ((list[i] != null) && (list[i].getId() != null))
			  	{
			    	log.info("Daten aus Tabelle '"+DATATABLE+"' mit id "+list[i].getId()+" werden gelöscht");
						
			    	// Because deleteEintrag reloads by id, each delete uses a freshly loaded
			    	// instance even after an earlier delete cleared the session; the first failure
			    	// stops the loop and propagates.
			    	deleteEintrag(list[i].getId(), userObject, sess);
			      
						log.info("Daten aus Tabelle '"+DATATABLE+"' mit id "+list[i].getId()+" erfolgreich gelöscht");
			    }
			  }
			}
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
			
		log.debug("Methodenende");
	}

  /**
   * Each non-empty argument adds one restriction, and the restrictions combine with AND on top of
   * whereReferenzDaten. With all three empty, the query returns everything that restriction
   * admits.
   */
  public R2008Object[] loadEintraege(String schl, String jahr, 
                              String bland, 
                              UserObject userObject, Session sess) throws ParameterException,
                                                                          ApplicationException,
                                                                          HibernateException,
                                                                          Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: "+schl);
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> bland: "+bland);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		if ((userObject == null) || (sess == null))
		{
			log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		Criteria criteria = null;
		List result = null;
		R2008Object[] list = null;
		
		try
		{
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit Schl "+schl+
					      " bzw. Jahr "+jahr+" bzw. Bland "+bland+" werden geladen");
				
			criteria = sess.createCriteria(R2008Object.class);

			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			
			// like with a value containing no wildcard characters matches the key exactly; any %
			// or _ inside schl act as SQL wildcards.
			if (BasicFunktionBean.isNotEmpty(schl))
				criteria.add(Restrictions.like("id.schl", schl));
			// A row matches when jahr lies between id.jahrvon and jahrbis inclusive, with a null
			// bound treated as open. Example: jahr "12" matches jahrvon "10" with jahrbis null,
			// but not a row with jahrvon "13".
			if (BasicFunktionBean.isNotEmpty(jahr))
				criteria.add(Restrictions.and(
						         Restrictions.or(Restrictions.le("id.jahrvon", jahr),
                                 Restrictions.isNull("id.jahrvon")),
                         Restrictions.or(Restrictions.ge("jahrbis", jahr),
                                 Restrictions.isNull("jahrbis"))));
			// A bland filter also admits rows marked "00" and rows without a bland, so the result
			// can mix specific and general entries for the same key.
			if (BasicFunktionBean.isNotEmpty(bland))
				criteria.add(Restrictions.or(
						         Restrictions.or(Restrictions.like("id.bland", bland),
                                                 Restrictions.like("id.bland", "00")),
                                                 Restrictions.isNull("id.bland")));
	                              		
			// The optional ascending sort by key also fixes the array order that filterEintraege
			// later scans.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
			  criteria.addOrder(Order.asc("id.schl"));
			
			// As in the flag query, the list is copied into a typed array in query order, which is
			// empty when nothing matches.
			result = criteria.list();
			if (result != null)
				list = (R2008Object[])result.toArray(new R2008Object[result.size()]);
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit Schl "+schl+
		            " bzw. Jahr "+jahr+" bzw. Bland "+bland+" erfolgreich geladen");
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
			
		log.debug("Rückgabeparameter <- "+list);
		return list;
	}
	
	/**
	 * Liefert den ersten Eintrag der Liste, der zu Schluessel, Jahr und Bundesland passt
	 * (leere Vergleichswerte im Eintrag gelten als passend).
	 */
	public R2008Object filterEintraege(R2008Object[] list, 
                                     String schl, String jahr, 
					                           String bland) throws ParameterException,
                                                                 ApplicationException,
                                                                 Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: "+list);
		log.debug("Methodenparameter -> schl: "+schl);
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> bland: "+bland);
		
		// Only list is checked; null or empty search values are handled inside the loop.
		if (list == null)
		{
			log.warn("Methodenparameter list ("+list+") nicht korrekt");
      throw new ParameterException("Methodenparameter list ("+list+") nicht korrekt");
		}
		
		R2008Object item = null;
		boolean isCorrect = false;
		
    // The result stays null for an empty array or when no entry matches.
    for (int i=0; i < list.length; i++)
    {
    	// An entry is tested only when at least one search value is non-empty, so with schl, jahr
    	// and bland all empty, no entry qualifies and the method returns null.
    	if ((list[i] != null) && (list[i].getId() != null) &&
                                  (BasicFunktionBean.isNotEmpty(schl) ||
                                   BasicFunktionBean.isNotEmpty(jahr) ||
                                   BasicFunktionBean.isNotEmpty(bland)))
    	{
    		// Starts as a match, and each non-empty search value can only turn it false; once it
    		// is false, the later checks are skipped.
    		isCorrect = true;
    		
    		// Unlike jahr and bland, an empty schl in the entry does not match a non-empty search
    		// key; the two must be equal exactly, case included.
    		if ((isCorrect) && (BasicFunktionBean.isNotEmpty(schl)))
    			isCorrect = ((BasicFunktionBean.isNotEmpty(list[i].getId().getSchl())) &&
    					         (schl.equals(list[i].getId().getSchl())));
    		// Year bounds are compared as the values BasicFunktionBean.convertInt returns, both
    		// inclusive, with an empty jahrvon or jahrbis counted as open. Example: jahr "12"
    		// matches jahrvon "10" with jahrbis "12", but fails against jahrbis "11".
    		if ((isCorrect) && (BasicFunktionBean.isNotEmpty(jahr)))
    			isCorrect = (((BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon())) &&
    			  						  (BasicFunktionBean.convertInt(jahr) >= BasicFunktionBean.convertInt(list[i].getId().getJahrvon()))) ||
    			  						 (BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()))) &&
    						         ((BasicFunktionBean.isNotEmpty(list[i].getJahrbis())) &&
    				             (BasicFunktionBean.convertInt(jahr) <= BasicFunktionBean.convertInt(list[i].getJahrbis())) ||
    				             (BasicFunktionBean.isEmpty(list[i].getJahrbis())));
    		// The entry's bland matches when it equals the search value, is "00", or is empty.
    		// Example: bland "X" accepts entries with "X", "00" or no bland, but not "Y".
    		if ((isCorrect) && (BasicFunktionBean.isNotEmpty(bland)))
    			isCorrect = ((BasicFunktionBean.isNotEmpty(list[i].getId().getBland())) &&
    					        ((bland.equals(list[i].getId().getBland())) ||
    					        ("00".equals(list[i].getId().getBland()))) ||
    					         (BasicFunktionBean.isEmpty(list[i].getId().getBland())));

    		// The first match in array order wins. If entries for "00" and for the specific bland
    		// are both present, whichever comes first is returned, so the array order decides
    		// between them.
    		if (isCorrect)
    		{
    			item = list[i];
    			break;
    		}
    	}
    }
			
		log.debug("Rückgabeparameter <- "+item);
		return item;
	}
  
}
