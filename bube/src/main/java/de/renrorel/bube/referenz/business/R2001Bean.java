/*
 * Reads, updates, inserts and deletes rows of the r2001 reference table through Hibernate, and
 * picks a matching row out of an array that is already loaded. Each public method without a
 * Session parameter checks its arguments and opens its own session and transaction. It then calls
 * the overload of the same name that takes a Session, commits, or rolls back on any exception, and
 * closes the session. The Session overloads can also be chained inside a caller's transaction:
 * save and delete reload the row through loadEintrag first, and deleteEintraege loads a list and
 * deletes it row by row. Flags in Constants choose the commit path, flushing, clearing, ordering
 * and how the change date is set.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R2001IdObject;
import de.renrorel.bube.referenz.object.R2001Object;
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
 * Has no instance fields, only static loggers and constants, so each call depends only on its
 * arguments, the Constants flags and the session it uses.
 */
public class R2001Bean implements Serializable
{
	private static final long serialVersionUID = 7927460609221033109L;

	/** log */
	private static final Logger log = Logger.getLogger(R2001Bean.class);

	/** database-log */
	private static final Logger database = Logger.getLogger("database");

	public static final String DATATABLE = "r2001";

	public static final String NO_DATA_AVAILABLE_ID = "4";
	
    

    /**
     * Lädt einen Eintrag aus der Tabelle 'r2001'.
     *
     *   @param id ID Objekt
     *   @param userObject Userobjekt
     *   @return R2001Object Object
     *   @exception ParameterException
     *   @exception HibernateException
     */
     
	public R2001Object loadEintrag (R2001IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		// Runs the session overload in a transaction of its own. It never returns null: a missing
		// row, or one that the criteria from SQLBerechtigungBean.whereReferenzDaten exclude,
		// surfaces as an ApplicationException from the inner call, which is rolled back and
		// rethrown.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
    	// The arguments are checked before any session is opened, so a ParameterException here
    	// needs no cleanup.
    	if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
    	}
		
		// These start as null so that the rollback code and the finally block can tell whether a
		// session and a transaction were ever obtained.
		Session sess = null;
		Transaction trx = null;
		R2001Object item = null;
		
		// Opening is kept outside the main try: if getSession or beginTransaction fails, no
		// transaction is running yet, so the exception is only logged and rethrown.
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// The session opened here belongs to this method and is closed in the finally block
			// further down.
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
			item = loadEintrag(id, userObject, sess);
			// The flag selects which handle commits: the session's current transaction or trx from
			// beginTransaction above. Either way, everything the inner call did on sess is
			// committed together.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
    		// The rollback has its own try. If rollback itself fails, that exception is logged and
    		// thrown instead of e, and the rollback message below is not written.
    		try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
	    				sess.getTransaction().rollback();
					}
				}  else {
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
			// Any other exception, including ParameterException and ApplicationException from the
			// inner call, is logged to database and rolled back the same way before it is
			// rethrown.
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    		try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
	    				sess.getTransaction().rollback();
					}
				}  else {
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
			// Closes the session on success and on failure. Because it throws from inside finally,
			// an exception from close replaces one that is already propagating, and after a
			// successful commit it makes the call fail without returning item.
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
     * Speichert einen Eintrag in der Tabelle 'r2001'.
     *
     *   @param item Datenobjekt
     *   @param userObject Userobjekt
     *   @exception ParameterException
     *   @exception HibernateException
     */    
    
     public void saveEintrag (R2001Object item, UserObject userObject) throws ParameterException, HibernateException, Exception
    {
		// Same open, delegate, commit or roll back, close sequence as loadEintrag, here around the
		// session overload of saveEintrag. The inner call changes only the non-key fields of an
		// existing row, and the update and its change date become permanent only when the commit
		// below succeeds.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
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
			// An ApplicationException for a missing row, or a Hibernate error during update or
			// flush, goes to the catch blocks below, which roll the transaction back.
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
				}  else {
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
				}  else {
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
     * Fügt einen Eintrag in der Tabelle 'r2001' hinzu.
     *
     *   @param item Datenobjekt
     *   @param userObject Userobjekt
     *   @exception ParameterException
     *   @exception HibernateException
     */    
    
     public void addEintrag (R2001Object item, UserObject userObject) throws ParameterException, HibernateException, Exception
    {
		// Inserts item in its own transaction. Depending on CONFIG_HIBERNATE_SESSION_FLUSH, the
		// INSERT is sent during the inner call or only at commit, so database errors for it can
		// come from either step; both lead to the rollback branches.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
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
				}  else {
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
				}  else {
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
     *  Löscht einen Eintrag aus der Tabelle 'r2001'.
     *
     *   @param id ID Objekt
     *   @param userObject Userobjekt
     *   @exception ParameterException
     *   @exception HibernateException
     */
     
	public void deleteEintrag (R2001IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		// Deletes one row in its own transaction. The inner call loads the row first, so a key
		// that does not exist or is excluded by whereReferenzDaten fails with ApplicationException
		// and nothing is deleted.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

    	if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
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
				}  else {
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
				}  else {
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
     * Lädt Eintraege aus der Tabelle 'r2001'.
     *
     *   @param bland00 Lädt Eintraege mit Blandnull
     *   @param blandUser Lädt Eintraege mit dem Bland des Users
     *   @param userObject Userobjekt
     *   @return R2001Object[] Object
     *   @exception ParameterException
     *   @exception HibernateException
     */
     
	public R2001Object[] loadEintraege (boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		// A read-only query, wrapped in a transaction that is committed like the writing methods.
		// The returned array can be empty; it is null only if the criteria list came back null.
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
		R2001Object[] list = null;
		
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
			// The array is built before the commit and the session close; once the session is
			// closed, the objects in it are detached from Hibernate.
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
				}  else {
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
				}  else {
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
     *  Löscht Eintraege aus der Tabelle 'r2001'.
     *
     *   @param bland00 Löscht Eintraege mit Blandnull
     *   @param blandUser Löscht Eintraege mit dem Bland des Users
     *   @param userObject Userobjekt
     *   @exception ParameterException
     *   @exception HibernateException
     */
     
	public void deleteEintraege (boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		// Deletes every matching row in one transaction, so if any single deletion fails, the
		// rollback also undoes the rows already deleted in this call.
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
				}  else {
					if (trx != null)  {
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
				}  else {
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
     * Lädt Eintraege aus der Tabelle 'r2001'.
     *
     *   @param schl Schlüssel
     *   @param jahr Jahr
     *   @param bland Bland
     *   @param userObject Userobjekt
     *   @return R2001Object[] Object
     *   @exception ParameterException
     *   @exception HibernateException
     */
     
	public R2001Object[] loadEintraege (String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		// A filtered query by key, year and land in its own transaction; the session overload
		// decides how empty arguments are treated.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);

    	if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    	}
    	
    	Session sess = null;
		Transaction trx = null;
		R2001Object[] list = null;
		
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
				}  else {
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
				}  else {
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
     * Lädt einen Eintrag aus der Tabelle 'r2001'.
     *
     *   @param id ID Objekt
     *   @param userObject Userobjekt
     *   @param sess Session
     *   @return R2001Object Object
     *   @exception ParameterException
     *   @exception HibernateException
     */
     
	public R2001Object loadEintrag (R2001IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// Builds one criteria query from the restriction of SQLBerechtigungBean.whereReferenzDaten
		// plus equality on the composite id, so a row outside that restriction counts as not
		// found. The result is never null; absence is always reported by exception.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

    	if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	}
    	
    	Criteria criteria = null;
		R2001Object item = null;

		try {
			log.debug("Daten aus Tabelle 'r2001' mit id " + id + " werden geladen");
			criteria = sess.createCriteria(R2001Object.class);
			// whereReferenzDaten returns the criteria to use from here on, so its result replaces
			// the variable before any further restriction is added.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

	        criteria.add(Restrictions.idEq(id)); 
			// uniqueResult returns null when no row matches and throws a HibernateException when
			// more than one row matches.
			item = (R2001Object)criteria.uniqueResult();
			// The id comparison uses R2001IdObject.equals. A null result and an unequal id both
			// raise ApplicationException, which the Exception branch below logs and rethrows.
			if (item == null || !id.equals(item.getId())) {
				log.warn("Keine Daten in Tabelle 'r2001' zur id " + id + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle 'r2001' zur id " + id + " vorhanden");
			}
			log.debug("Daten aus Tabelle 'r2001' mit id " + id + " erfolgreich geladen");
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
     * Speichert einen Eintrag in der Tabelle 'r2001'.
     *
     *   @param item Datenobjekt
     *   @param userObject Userobjekt
     *   @param sess Session
     *   @exception ParameterException
     *   @exception HibernateException
     */
     
     public void saveEintrag (R2001Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// Updates an existing row in the caller's session. The key never changes: the row is
		// looked up by item.getId(), and only sortier, ktext, ltext, jahrbis and aenddat are
		// copied onto the loaded object before it is updated.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
    	if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	}
		
		R2001Object itemValue = null;

		try {
			log.info("Daten in Tabelle 'r2001' mit id " + item.getId() + " werden gespeichert");
            // Loading through loadEintrag applies the same restriction and the same not-found
            // rule, so a row that loadEintrag cannot find cannot be saved either, and
            // ApplicationException is thrown from there.
            itemValue = loadEintrag(item.getId(), userObject, sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle 'r2001' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'r2001' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
			}
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());
			// The caller's date is kept only when CONFIG_SETSYSTEMAENDDAT is false and item
			// carries a date; otherwise the current system time is set. For example, flag false
			// with aenddat null gives the current time, and flag true always gives the current
			// time.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new java.util.Date()); 
			}
			// itemValue is already attached to sess from the load, so update schedules the changed
			// fields to be written at the next flush or commit.
			sess.update(itemValue);
			// The flush has to come before the clear, because clearing a Hibernate session drops
			// pending changes that were not flushed; the two flags are checked in this order.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			// After clear, itemValue and every other object loaded in this session are detached,
			// and later changes to them are not tracked.
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten in Tabelle 'r2001' mit id " + item.getId() + " erfolgreich gespeichert");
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
     * Fügt einen Eintrag in der Tabelle 'r2001' hinzu.
     *
     *   @param item Datenobjekt
     *   @param userObject Userobjekt
     *   @param sess Session
     *   @exception ParameterException
     *   @exception HibernateException
     */
     
	public void addEintrag (R2001Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception
	{
		// Inserts a new row built from item. Unlike save and delete, it neither looks for an
		// existing row nor applies whereReferenzDaten; the composite key is taken from item as
		// given.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
    	if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	}
		
		// A fresh object is saved instead of item itself, so item is not attached to the session
		// and only the fields copied below are persisted.
		R2001Object itemValue = new R2001Object();

		try {
			log.info("Daten in Tabelle 'r2001' werden hinzugefügt");
			itemValue.setId(item.getId());
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());
			// Same change-date rule as in saveEintrag: the system time unless the flag is false
			// and item supplies a date.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new java.util.Date()); 
			}
            // save makes itemValue persistent; the INSERT is sent at the flush below or at the
            // caller's commit.
            sess.save(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten in Tabelle 'r2001' erfolgreich hinzugefügt");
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
     *  Löscht einen Eintrag aus der Tabelle 'r2001'.
     *
     *   @param id ID Objekt
     *   @param userObject Userobjekt
     *   @param sess Session
     *   @exception ParameterException
     *   @exception HibernateException
     */
     
	public void deleteEintrag (R2001IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// Deletes one row in the caller's session. It loads the row first, so a key that
		// loadEintrag cannot find raises ApplicationException before any delete is issued.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
    	if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	}
		
		R2001Object itemValue = null;

		try {
			log.info("Daten aus Tabelle 'r2001' mit id " + id + " werden gelöscht");
            itemValue = loadEintrag(id, userObject, sess);
            // itemValue is not null here, because loadEintrag throws instead of returning null.
            sess.delete(itemValue);
			// With flushing on, the DELETE is sent now, inside the caller's transaction; it still
			// becomes permanent only on commit.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten aus Tabelle 'r2001' mit id " + id + " erfolgreich gelöscht");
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
     * Lädt Eintraege aus der Tabelle 'r2001'.
     *
     *   @param bland00 Lädt Eintraege mit Blandnull
     *   @param blandUser Lädt Eintraege mit dem Bland des Users
     *   @param userObject Userobjekt
     *   @param sess Session
     *   @return R2001Object[] Object
     *   @exception ParameterException
     *   @exception HibernateException
     */
     
	public R2001Object[] loadEintraege (boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// Lists rows under the whereReferenzDaten restriction, optionally narrowed by land through
		// bland00 and blandUser as explained below.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
    	if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	}

    	Criteria criteria = null;
		List result = null;
		R2001Object[] list = null;
		
		try {
			log.debug("Daten aus Tabelle 'r2001' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
			criteria = sess.createCriteria(R2001Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

			Disjunction blandOr = Restrictions.disjunction();
			// bland00 and blandUser add alternative conditions that are ORed. With both set and the
			// user's land "05", rows with bland "00", NULL or "05" are returned. With both false,
			// only the restriction from whereReferenzDaten applies.
			if (bland00) { 
				// like with "00" and no wildcard matches exactly "00"; rows whose bland is NULL
				// are included in the same alternative.
				blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
			}
			if (blandUser) { 
				// If the user has no land, blandUser matches every row whose bland is set and is
				// not "00". So with an empty land and both flags set, the two alternatives
				// together cover every row the base restriction allows.
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
				} else {
					blandOr.add(
						Restrictions.and(
							Restrictions.not(Restrictions.like("id.bland", "00")),
							Restrictions.isNotNull("id.bland")
								));
				}
			}
			// The disjunction is added only when a flag has put an alternative into it, so with
			// both flags false the list is not filtered by land.
			if (bland00 || blandUser) criteria.add(blandOr);
			// Rows are sorted by id.schl ascending only when the flag is set; otherwise the order
			// is whatever the database returns.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			result = criteria.list();
            // The list is copied into a typed array of exactly its size; an empty result gives an
            // empty array, not null.
            if (result != null) {
            	list = (R2001Object[])result.toArray(new R2001Object[result.size()]);
            }
			log.debug("Daten aus Tabelle 'r2001' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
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
     *  Löscht Eintraege aus der Tabelle 'r2001'.
     *
     *   @param bland00 Löscht Eintraege mit Blandnull
     *   @param blandUser Löscht Eintraege mit dem Bland des Users
     *   @param userObject Userobjekt
     *   @param sess Session
     *   @exception ParameterException
     *   @exception HibernateException
     */
     
	public void deleteEintraege (boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// Deletes the rows that loadEintraege would list for the same flags and user, all inside
		// the caller's session.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

    	if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	}
		
    	R2001Object[] list = null;

		try {
        	// Each entry is deleted through deleteEintrag, which reloads it by id, so one extra
        	// query runs per row. The listed objects therefore need not stay attached, which
        	// matters when CONFIG_HIBERNATE_SESSION_CLEAR clears the session after each delete.
        	list = loadEintraege(bland00, blandUser, userObject, sess);
            if (list != null) {
	        	for (int i = 0; i < list.length; i++) {
					// Entries that are null or have no id are skipped. The first delete that fails
					// ends the loop, and the earlier deletions are left to the caller's rollback
					// or commit.
					if (list[i] != null && list[i].getId() != null) {
						log.info("Daten aus Tabelle 'r2001' mit id " + list[i].getId() + " werden gelöscht");
						deleteEintrag(list[i].getId(), userObject, sess);
						log.info("Daten aus Tabelle 'r2001' mit id " + list[i].getId() + " erfolgreich gelöscht");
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
     * Lädt Eintraege aus der Tabelle 'r2001'.
     *
     *   @param schl Schlüssel
     *   @param jahr Jahr
     *   @param bland Bland
     *   @param userObject Userobjekt
     *   @param sess Session
     *   @return R2001Object[] Object
     *   @exception ParameterException
     *   @exception HibernateException
     */
     
	public R2001Object[] loadEintraege (String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// Lists rows under the whereReferenzDaten restriction and adds one condition for each
		// argument that BasicFunktionBean.isNotEmpty accepts; every added condition must hold.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
    	if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	}

    	Criteria criteria = null;
		List result = null;
		R2001Object[] list = null;
		
		try {
			log.debug("Daten aus Tabelle 'r2001' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
			criteria = sess.createCriteria(R2001Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

			// like without wildcards compares for equality; a schl that contains SQL LIKE
			// wildcards such as % matches as a pattern instead.
			if (BasicFunktionBean.isNotEmpty(schl)) { 
				criteria.add(Restrictions.like("id.schl", schl));
			}
			// A year condition on the validity range, open at either end where the bound is NULL.
			// For example, jahr "2015" keeps a row with jahrvon "2010" and jahrbis NULL, and drops
			// a row with jahrbis "2014".
			if (BasicFunktionBean.isNotEmpty(jahr)) { 
				criteria.add(
					Restrictions.and(
						Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")),
						Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))
							));
			}
			// The given bland, "00" and NULL all match. For example, bland "05" keeps rows with
			// "05", "00" or NULL and drops rows with "07".
			if (BasicFunktionBean.isNotEmpty(bland)) { 
				criteria.add(
					Restrictions.or(
						Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")),
						Restrictions.isNull("id.bland")
							));
			}
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			
			result = criteria.list();
            if (result != null) {
            	list = (R2001Object[])result.toArray(new R2001Object[result.size()]);
            }
			log.debug("Daten aus Tabelle 'r2001' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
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
     *  Filtern von r2001objekten.
     *
     *   @param list Liste
     *   @param schl Schlüssel
     *   @param jahr Jahr
     *   @param bland Bland
     *   @exception ParameterException
     *   @exception ApplicationException
     */
     
	public R2001Object filterEintraege (R2001Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception
	{
		// Returns the first element of list that meets every non-empty criterion among schl, jahr
		// and bland, or null if none does. It works in memory only. Unlike the session query, schl
		// must match exactly here, while the years and the land still accept missing values.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		
    	// Only a null array is rejected; an empty array simply leads to a null result.
    	if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
    	}

		R2001Object item = null;
		boolean isCorrect = false;
		
		for (int i = 0; i < list.length; i++) 
		{
			// Elements that are null or have no id are skipped. If schl, jahr and bland are all
			// empty, no element qualifies, so the method returns null for any list.
			if (list[i] != null && list[i].getId() != null && (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {

				// isCorrect starts as true for each candidate, and each active criterion can only
				// turn it to false.
				isCorrect = true;
				
				if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) { 
					// schl needs a non-empty key part that equals schl by String.equals, with no
					// wildcard handling.
					if (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl())) {
						isCorrect = false;
					}
				}
				
				if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) { 
					// Since && binds tighter than ||, this reads as (jahrvon missing or jahr <
					// jahrvon) and jahrvon not empty, or the same for jahrbis with >. If isEmpty
					// is the opposite of isNotEmpty, a row is dropped only when a bound that is
					// present excludes jahr, with the years compared after convertInt. For
					// example, jahr "2015" is dropped by jahrvon "2016", and kept by jahrvon
					// "2010" with jahrbis empty.
					if (
						(!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())
					 	||
						(!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis())

							) {
						isCorrect = false;
					}
				}
				
				if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) { 
					// Read with && before ||, this says: the row's bland is missing, or it differs
					// from bland and is not "00", and it is not empty. Under the same reading as
					// the year check, only a present bland other than bland and "00" drops the
					// row. For example, bland "05" keeps "05", "00" and empty values, and drops
					// "07".
					if (
						(!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || !bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland())) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())
				 		
							) {
						isCorrect = false;
					}
				}
				
				// The first qualifying element wins and later matches are ignored, so the order of
				// the array decides the result.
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
