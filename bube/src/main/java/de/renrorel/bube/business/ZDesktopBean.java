/*
 * Reads and writes rows of the z_desktop table through Hibernate as ZDesktopObject entities,
 * scoped by an owner key called refibenkey. Each public method without a Session argument checks
 * its parameters, opens a session and a transaction, and hands the work to the overload of the
 * same name that takes a Session. It then commits, or on any exception rolls back and rethrows,
 * and closes the session in a finally block. The Session overloads neither commit nor close, so
 * they can be chained inside one caller-owned transaction: addEintraege deletes the entries of a
 * module and year through deleteEintraege, which loads through loadEintraege and removes each row
 * via deleteEintrag and loadEintrag, and then inserts one entry per positive id through
 * loadEintraege and addEintrag. When the user object carries a key, reads and deletes reach only
 * rows whose refibenkey equals it, while deleteEintraegeOfUser filters by an explicit owner key
 * instead.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.DesktopObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZDesktopObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Holds no instance fields, so its methods work only on their arguments, the static loggers and
 * the session they open or receive.
 */
public class ZDesktopBean implements Serializable
{
    private static final long serialVersionUID = -8425301898467609409L;

    /**
     * The two loggers are used differently: log takes method tracing and parameter errors, and
     * database takes transaction begin, commit, rollback and Hibernate errors, so the log4j
     * configuration can route the two streams apart.
     */
    private static final Logger log = Logger.getLogger(ZDesktopBean.class);
    private static final Logger database = Logger.getLogger("database");    
    
    /**
     * Table name used in log and exception texts. Queries address the mapped ZDesktopObject class,
     * not this string.
     */
    public static final String DATATABLE = "z_desktop";


    /**
     * Daten aus Tabelle mit intkey laden
     *
     * @param intkey Schlüssel des Eintrages
     * @param userObject Informationen zum aktuellen User
     * @return Daten in z_desktopObject
     * @throws ParameterException Parameter unzulässig
     * @throws HibernateException HibernateException
     * @throws Exception Exception
     */
public ZDesktopObject loadEintrag(Long intkey, UserObject userObject) throws ParameterException, HibernateException, Exception
{
    ZDesktopObject item;
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkey: " + intkey);
    log.debug("Methodenparameter -> userObject: " + userObject);
		
    // Parameters are checked before any session is opened, so a ParameterException leaves nothing
    // to clean up. A key of 0 passes, and only negative keys are refused.
    if ((intkey == null) ||
        (intkey  < 0) ||
        (userObject == null)) 
    {
        log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
    	throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
    }
    
    // Declared outside the try blocks so the catch and finally blocks of the second try can reach
    // the same session and transaction handles.
    Session sess  = null;
    Transaction trx = null;
    
    item  = null;
    
    // This first try only opens the session and starts the transaction. A failure here is logged
    // and rethrown before the second try, whose finally block is the only place where the session
    // is closed.
    try 
    {
    	database.info("Beginn der Datenbank-Transaktion");
    	sess = HibernateSessionFactory.getSession();
		// The transaction is started before the inner call, so everything the inner overload does
		// is committed or rolled back as one unit.
		trx = sess.beginTransaction();
    }
    catch (HibernateException e)
    {
    	// Hibernate failures go to the database logger and other exceptions to the class logger.
    	// Both are rethrown unchanged.
    	database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		throw e;
    }
    catch (Exception ex)
    {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
    }
    try
    {
		// The inner overload throws instead of returning null when no row matches, so the commit
		// below is reached only when a row was found.
		item = loadEintrag(intkey, userObject, sess);

        // The CONFIG_HIBERNATE_SESSION_GETTRANSACTION flag chooses whether the commit goes through
        // the session's current transaction or through the trx handle kept from beginTransaction.
        // The rollback branches below test the same flag, so commit and rollback use the same kind
        // of handle.
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
        else													 trx.commit();
        
        database.info("Ende der Datenbank-Transaktion");
    }
    catch (HibernateException e)
    {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		// Rollback uses the same flag choice as the commit and guards each handle against null. An
		// exception from the rollback itself is logged and rethrown in place of the original
		// Hibernate error.
		try
	    {
	         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
			 {
				 if (sess != null)
				 {
					 if (sess.getTransaction() != null)
					 { 
 					    sess.getTransaction().rollback();
					 }
				 }
			 } 
			 else 
		     {
				  if (trx != null) trx.rollback();
	         }  
	    }
	    catch (Exception exc)
	    {
	        database.error("Rollbackfehler (" + exc + ")");
			throw exc;
	    }
	    // Reached only when the rollback returned normally or no handle was present. The original
	    // exception is then rethrown unwrapped, so callers see its real type.
	    database.info("Rollback der Datenbank-Transaktion");
	    throw e;
    }
    catch (Exception ex)
    {
        // Any other exception takes the same rollback path as a Hibernate error, including the
        // ApplicationException and ParameterException thrown by the inner method.
        database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    	try
	    {
	         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
		     {
				 if (sess != null)
				 {
					 if (sess.getTransaction() != null)
					 { 
 					    sess.getTransaction().rollback();
					 }
				 }
	         }
			 else
		     {
				  if (trx != null) trx.rollback();
		     }
	    }
	    catch (Exception exc)
	    {
	        database.error("Rollbackfehler (" + exc + ")");
			throw exc;
	    }
	    database.info("Rollback der Datenbank-Transaktion");	        	    	
		throw ex;
    }
    finally
    {
        // Runs on success and on every rethrow from the second try, so the session is closed
        // whether or not the transaction committed.
        if (sess != null) 
		{
			try 
			{
				sess.close();
			}
			catch (Exception e)
			{
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				// By the Java rule for finally blocks, an exception thrown here replaces any
				// exception already propagating from the try.
				throw e;
			}
		}
    }

    // item is never null at this point, because the inner method throws rather than return null.
    log.debug("Rückgabeparameter <- " + item);
    return(item);
}

    /**
     * Daten in Tabelle hinzufügen
     *
     * @param item neue Daten
     * @param userObject Informationen zum aktuellen User
     * @return Schlüssel des neuen Objektes
     * @throws ParameterException Parameter unzulässig
     * @throws HibernateException HibernateException
     * @throws Exception Exception
     */
public Long addEintrag(ZDesktopObject item, UserObject userObject) throws ParameterException, HibernateException, Exception
{
    Long intkey = null;
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);
		
    // No field of item is checked here. The inner method copies modul, refibenkey, refkey and jahr
    // as given, so a null module or year reaches the database unchanged.
    if ((item == null) ||
        (userObject == null)) 
    {
        log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
    	throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
    }
    
    Session  sess  = null;
    Transaction trx = null;

    try 
    {
    	database.info("Beginn der Datenbank-Transaktion");
    	sess = HibernateSessionFactory.getSession();
		trx = sess.beginTransaction();
    }
    catch (HibernateException e)
    {
    	database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		throw e;
    }
    catch (Exception ex)
    {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
    }
    try
    {
		// The key is read from the inner call before the commit. If the commit then fails, the
		// rollback path rethrows and the key never reaches the caller.
		intkey = addEintrag(item, userObject, sess);

        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
        else													 trx.commit();
        
        database.info("Ende der Datenbank-Transaktion");
    }
    catch (HibernateException e)
    {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		try
	    {
	         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
			 {
				 if (sess != null)
				 {
					 if (sess.getTransaction() != null)
					 { 
 					    // Same rollback choice as in loadEintrag: the flag decides between the
 					    // session's current transaction and the trx handle.
 					    sess.getTransaction().rollback();
					 }
				 }
			 } 
			 else 
		     {
				  if (trx != null) trx.rollback();
	         }  
	    }
	    catch (Exception exc)
	    {
	        database.error("Rollbackfehler (" + exc + ")");
			throw exc;
	    }
	    database.info("Rollback der Datenbank-Transaktion");
	    throw e;
    }
    catch (Exception ex)
    {
        database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    	try
	    {
	         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
		     {
				 if (sess != null)
				 {
					 if (sess.getTransaction() != null)
					 { 
 					    sess.getTransaction().rollback();
					 }
				 }
	         }
			 else
		     {
				  if (trx != null) trx.rollback();
		     }
	    }
	    catch (Exception exc)
	    {
	        database.error("Rollbackfehler (" + exc + ")");
			throw exc;
	    }
	    database.info("Rollback der Datenbank-Transaktion");	        	    	
		throw ex;
    }
    finally
    {
        if (sess != null) 
		{
			try 
			{
				// The session is closed here after both commit and rollback, so the caller never
				// receives an open session from this method.
				sess.close();
			}
			catch (Exception e)
			{
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}
    }

    log.debug("Rückgabeparameter <- " + intkey);
    return(intkey);
}


    /**
     * Daten in Tabelle mit intkey löschen
     *
     * @param intkey Schlüssel des Eintrages
     * @param userObject Informationen zum aktuellen User
     * @throws ParameterException Parameter unzulässig
     * @throws HibernateException HibernateException
     * @throws Exception Exception
     */
public void deleteEintrag(Long intkey, UserObject userObject) throws ParameterException, HibernateException, Exception
{
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkey " + intkey);
    log.debug("Methodenparameter -> userObject: " + userObject);
		
    // Same key rule as loadEintrag: null or negative keys are refused before any session opens,
    // and 0 is accepted.
    if ((intkey == null) ||
        (intkey  < 0) ||
        (userObject == null)) 
    {
        log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
    	throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
    }

    Session  sess  = null;
    Transaction trx = null;

    try 
    {
    	database.info("Beginn der Datenbank-Transaktion");
    	sess = HibernateSessionFactory.getSession();
		trx = sess.beginTransaction();
    }
    catch (HibernateException e)
    {
    	database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		throw e;
    }
    catch (Exception ex)
    {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
    }
    try
    {
		// All loading and deleting of the row happen inside the transaction opened above. With the
		// flush flag set, the DELETE statement is already sent here but only becomes permanent at
		// the commit.
		deleteEintrag(intkey, userObject, sess);

        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
        else													 trx.commit();
        
        database.info("Ende der Datenbank-Transaktion");
    }
    catch (HibernateException e)
    {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		try
	    {
	         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
			 {
				 if (sess != null)
				 {
					 if (sess.getTransaction() != null)
					 { 
 					    sess.getTransaction().rollback();
					 }
				 }
			 } 
			 else 
		     {
				  if (trx != null) trx.rollback();
	         }  
	    }
	    catch (Exception exc)
	    {
	        database.error("Rollbackfehler (" + exc + ")");
			throw exc;
	    }
	    database.info("Rollback der Datenbank-Transaktion");
	    throw e;
    }
    catch (Exception ex)
    {
        database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    	try
	    {
	         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
		     {
				 if (sess != null)
				 {
					 if (sess.getTransaction() != null)
					 { 
 					    sess.getTransaction().rollback();
					 }
				 }
	         }
			 else
		     {
				  if (trx != null) trx.rollback();
		     }
	    }
	    catch (Exception exc)
	    {
	        database.error("Rollbackfehler (" + exc + ")");
			throw exc;
	    }
	    database.info("Rollback der Datenbank-Transaktion");	        	    	
		throw ex;
    }
    finally
    {
        if (sess != null) 
		{
			try 
			{
				// Closed after the commit or rollback above, so a later call always works on a
				// fresh session from HibernateSessionFactory.
				sess.close();
			}
			catch (Exception e)
			{
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}
    }

    log.debug("Methodenende");
}

    /**
     * Liste von Einträgen aus Tabelle zu Modul und Jahr laden
     *
     * @param modul Modul
     * @param jahr  Jahr
     * @param userObject Informationen zum aktuellen User
     * @return Array mit Einträgen
     * @throws ParameterException Parameter unzulässig
     * @throws HibernateException HibernateException
     * @throws Exception Exception
     */
public ZDesktopObject[] loadEintraege(String modul, String jahr, UserObject userObject) throws ParameterException, HibernateException, Exception
{
    ZDesktopObject[] list;
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> modul: " + modul);
    log.debug("Methodenparameter -> jahr: "  + jahr);
    log.debug("Methodenparameter -> userObject: "  + userObject);
				
    // BasicFunktionBean.isEmpty decides which module and year strings count as missing. A
    // userObject without a key passes, which removes the owner filter in the inner query.
    if ((BasicFunktionBean.isEmpty(modul)) ||
        (BasicFunktionBean.isEmpty(jahr))  ||
        (userObject == null)) 
    {
        log.warn("Methodenparameter modul (" + modul + "), jahr (" + jahr + ") oder userObject (" + userObject + ") nicht korrekt");
    	throw new ParameterException("Methodenparameter modul (" + modul + "), jahr (" + jahr + ") oder userObject (" + userObject + ") nicht korrekt");
    }
       
    Session  sess  = null;
    Transaction trx = null;

    list  = null;
    
    try 
    {
    	database.info("Beginn der Datenbank-Transaktion");
    	sess = HibernateSessionFactory.getSession();
		trx = sess.beginTransaction();
    }
    catch (HibernateException e)
    {
    	database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		throw e;
    }
    catch (Exception ex)
    {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
    }
    try
    {
		// The array is empty when nothing matches. It is null only if the criteria query itself
		// returned no list object.
		list = loadEintraege(modul, jahr, userObject, sess);

        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
        else													 trx.commit();
        
        database.info("Ende der Datenbank-Transaktion");
    }
    catch (HibernateException e)
    {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		try
	    {
	         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
			 {
				 if (sess != null)
				 {
					 if (sess.getTransaction() != null)
					 { 
 					    sess.getTransaction().rollback();
					 }
				 }
			 } 
			 else 
		     {
				  if (trx != null) trx.rollback();
	         }  
	    }
	    catch (Exception exc)
	    {
	        database.error("Rollbackfehler (" + exc + ")");
			throw exc;
	    }
	    database.info("Rollback der Datenbank-Transaktion");
	    throw e;
    }
    catch (Exception ex)
    {
        database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    	try
	    {
	         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
		     {
				 if (sess != null)
				 {
					 if (sess.getTransaction() != null)
					 { 
 					    sess.getTransaction().rollback();
					 }
				 }
	         }
			 else
		     {
				  if (trx != null) trx.rollback();
		     }
	    }
	    catch (Exception exc)
	    {
	        database.error("Rollbackfehler (" + exc + ")");
			throw exc;
	    }
	    database.info("Rollback der Datenbank-Transaktion");	        	    	
		throw ex;
    }
    finally
    {
        if (sess != null) 
		{
			try 
			{
				sess.close();
			}
			catch (Exception e)
			{
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}
    }

    log.debug("Rückgabeparameter <- " + list);

    return(list);
}

    /**
     * Liste von Einträgen aus Tabelle zu Modul, Jahr und refkey laden
     *
     * @param modul Modul
     * @param jahr  Jahr
     * @param refkey Schlüssel
     * @param userObject Informationen zum aktuellen User
     * @return Array mit Einträgen
     * @throws ParameterException Parameter unzulässig
     * @throws HibernateException HibernateException
     * @throws Exception Exception
     */
public ZDesktopObject[] loadEintraege(String modul, String jahr, Long refkey, UserObject userObject) throws ParameterException, HibernateException, Exception
{
    ZDesktopObject[] list;
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> modul: " + modul);
    log.debug("Methodenparameter -> jahr: "  + jahr);
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> userObject: "  + userObject);
				
    // refkey must be non-null, but unlike intkey elsewhere its sign is not checked.
    if ((BasicFunktionBean.isEmpty(modul)) ||
        (BasicFunktionBean.isEmpty(jahr))  ||
        (refkey == null) ||
        (userObject == null)) 
    {
        log.warn("Methodenparameter modul (" + modul + "), jahr (" + jahr + "), refkey (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt");
    	throw new ParameterException("Methodenparameter modul (" + modul + "), jahr (" + jahr + "), refkey (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt");
    }
       
    Session  sess  = null;
    Transaction trx = null;

    list  = null;
    
    try 
    {
    	database.info("Beginn der Datenbank-Transaktion");
    	sess = HibernateSessionFactory.getSession();
		trx = sess.beginTransaction();
    }
    catch (HibernateException e)
    {
    	database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		throw e;
    }
    catch (Exception ex)
    {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
    }
    try
    {
		// The five-argument overload performs the query. This method adds only the transaction and
		// the closing of the session around it.
		list = loadEintraege(modul, jahr, refkey, userObject, sess);

        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
        else													 trx.commit();
        
        database.info("Ende der Datenbank-Transaktion");
    }
    catch (HibernateException e)
    {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		try
	    {
	         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
			 {
				 if (sess != null)
				 {
					 if (sess.getTransaction() != null)
					 { 
 					    sess.getTransaction().rollback();
					 }
				 }
			 } 
			 else 
		     {
				  if (trx != null) trx.rollback();
	         }  
	    }
	    catch (Exception exc)
	    {
	        database.error("Rollbackfehler (" + exc + ")");
			throw exc;
	    }
	    database.info("Rollback der Datenbank-Transaktion");
	    throw e;
    }
    catch (Exception ex)
    {
        database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    	try
	    {
	         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
		     {
				 if (sess != null)
				 {
					 if (sess.getTransaction() != null)
					 { 
 					    sess.getTransaction().rollback();
					 }
				 }
	         }
			 else
		     {
				  if (trx != null) trx.rollback();
		     }
	    }
	    catch (Exception exc)
	    {
	        database.error("Rollbackfehler (" + exc + ")");
			throw exc;
	    }
	    database.info("Rollback der Datenbank-Transaktion");	        	    	
		throw ex;
    }
    finally
    {
        if (sess != null) 
		{
			try 
			{
				sess.close();
			}
			catch (Exception e)
			{
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}
    }

    log.debug("Rückgabeparameter <- " + list);

    return(list);
}

    /**
     * Z_desktop auf Basis von desktopObject aktualisieren
     *
     * @param desktopObject Desktop
     * @param userObject Informationen zum aktuellen User
     * @throws ParameterException Parameter unzulässig
     * @throws HibernateException HibernateException
     * @throws Exception Exception
     */
public void addEintraege(DesktopObject desktopObject, UserObject userObject) throws ParameterException, HibernateException, Exception
{
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> desktopObject: " + desktopObject);
    log.debug("Methodenparameter -> userObject: " + userObject);
		
    if ((desktopObject == null) ||
        (userObject    == null)) 
    {
        log.warn("Methodenparameter desktopObject (" + desktopObject + ") oder userObject (" + userObject + ") nicht korrekt");
    	throw new ParameterException("Methodenparameter desktopObject (" + desktopObject + ") oder userObject (" + userObject + ") nicht korrekt");
    }

    Session  sess  = null;
    Transaction trx = null;

    try 
    {
    	database.info("Beginn der Datenbank-Transaktion");
    	sess = HibernateSessionFactory.getSession();
		trx = sess.beginTransaction();
    }
    catch (HibernateException e)
    {
    	database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		throw e;
    }
    catch (Exception ex)
    {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
    }
    try
    {
		// The inner method deletes and then inserts within this transaction, and the commit below
		// makes both visible together.
		addEintraege(desktopObject, userObject, sess);

        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
        else													 trx.commit();
        
        database.info("Ende der Datenbank-Transaktion");
    }
    catch (HibernateException e)
    {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		try
	    {
	         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
			 {
				 if (sess != null)
				 {
					 if (sess.getTransaction() != null)
					 { 
 					    sess.getTransaction().rollback();
					 }
				 }
			 } 
			 else 
		     {
				  if (trx != null) trx.rollback();
	         }  
	    }
	    catch (Exception exc)
	    {
	        database.error("Rollbackfehler (" + exc + ")");
			throw exc;
	    }
	    database.info("Rollback der Datenbank-Transaktion");
	    throw e;
    }
    catch (Exception ex)
    {
        database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    	try
	    {
	         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
		     {
				 if (sess != null)
				 {
					 if (sess.getTransaction() != null)
					 { 
 					    sess.getTransaction().rollback();
					 }
				 }
	         }
			 else
		     {
				  if (trx != null) trx.rollback();
		     }
	    }
	    catch (Exception exc)
	    {
	        database.error("Rollbackfehler (" + exc + ")");
			throw exc;
	    }
	    database.info("Rollback der Datenbank-Transaktion");	        	    	
		throw ex;
    }
    finally
    {
        if (sess != null) 
		{
			try 
			{
				sess.close();
			}
			catch (Exception e)
			{
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}
    }

    log.debug("Methodenende");
}

    /**
     * Daten in Tabelle zum modul und jahr löschen
     *
     * @param modul Modul
     * @param jahr Jahr
     * @param userObject Informationen zum aktuellen User
     * @throws ParameterException Parameter unzulässig
     * @throws HibernateException HibernateException
     * @throws Exception Exception
     */
public void deleteEintraege(String modul, String jahr, UserObject userObject) throws ParameterException, HibernateException, Exception
{
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> modul " + modul);
    log.debug("Methodenparameter -> jahr " + jahr);
    log.debug("Methodenparameter -> userObject: " + userObject);
		
    if ((BasicFunktionBean.isEmpty(modul)) ||
        (BasicFunktionBean.isEmpty(jahr)) ||
        (userObject == null))
    {
        log.warn("Methodenparameter modul (" + modul + "), jahr (" + jahr + ") oder userObject (" + userObject + ") nicht korrekt");
    	throw new ParameterException("Methodenparameter modul (" + modul + "), jahr (" + jahr + ") oder userObject (" + userObject + ") nicht korrekt");
    }
      
    Session  sess  = null;
    Transaction trx = null;
   
    try 
    {
    	database.info("Beginn der Datenbank-Transaktion");
    	sess = HibernateSessionFactory.getSession();
		trx = sess.beginTransaction();
    }
    catch (HibernateException e)
    {
    	database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		throw e;
    }
    catch (Exception ex)
    {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
    }
    try
    {
		// Deletion runs row by row inside the inner method, and this single commit covers all of
		// them.
		deleteEintraege(modul, jahr, userObject, sess);

        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
        else													 trx.commit();
        
        database.info("Ende der Datenbank-Transaktion");
    }
    catch (HibernateException e)
    {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		try
	    {
	         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
			 {
				 if (sess != null)
				 {
					 if (sess.getTransaction() != null)
					 { 
 					    sess.getTransaction().rollback();
					 }
				 }
			 } 
			 else 
		     {
				  if (trx != null) trx.rollback();
	         }  
	    }
	    catch (Exception exc)
	    {
	        database.error("Rollbackfehler (" + exc + ")");
			throw exc;
	    }
	    database.info("Rollback der Datenbank-Transaktion");
	    throw e;
    }
    catch (Exception ex)
    {
        database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    	try
	    {
	         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
		     {
				 if (sess != null)
				 {
					 if (sess.getTransaction() != null)
					 { 
 					    sess.getTransaction().rollback();
					 }
				 }
	         }
			 else
		     {
				  if (trx != null) trx.rollback();
		     }
	    }
	    catch (Exception exc)
	    {
	        database.error("Rollbackfehler (" + exc + ")");
			throw exc;
	    }
	    database.info("Rollback der Datenbank-Transaktion");	        	    	
		throw ex;
    }
    finally
    {
        if (sess != null) 
		{
			try 
			{
				sess.close();
			}
			catch (Exception e)
			{
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}
    }

    log.debug("Methodenende");
}


    /**
     * Daten aus Tabelle mit intkey laden
     *
     * @param intkey Schlüssel des Eintrages
     * @param userObject Informationen zum aktuellen User
     * @param sess Session
     * @return Daten in z_desktopObject
     * @throws ParameterException Parameter unzulässig
     * @throws ApplicationException ApplicationException
     * @throws HibernateException HibernateException
     * @throws Exception Exception
     */
public ZDesktopObject loadEintrag(Long intkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
{
    Criteria criteria;
    
    ZDesktopObject item;
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkey: " + intkey);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);
		
    if ((intkey == null) ||
        (intkey  < 0) ||
        (userObject == null) ||
        (sess == null)) 
    {
        log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }
       
    criteria  = null;
    
    item  = null;
    
    try 
    {
    	log.debug("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden geladen");
    	criteria = sess.createCriteria(ZDesktopObject.class);
        // With a null user key no owner filter is added, so any row with the given key is found.
        if (userObject.getIntkey() != null) criteria.add(Restrictions.eq("refibenkey", userObject.getIntkey()));
      	// idEq compares with the mapped identifier, which this class reads back through getIntkey.
      	criteria.add(Restrictions.idEq(intkey));
		// uniqueResult returns null when no row matches. An id restriction lets at most one row
		// match.
		item = (ZDesktopObject) criteria.uniqueResult();

        // A null result and a key mismatch both end in ApplicationException, so callers of this
        // method never receive null.
        if ((item == null) || (!intkey.equals(item.getIntkey())))
		{
		    log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey + " vorhanden");
		    throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey + " vorhanden");
		}
    	log.debug("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich geladen");
    }
    catch (HibernateException e)
    {
    	database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		throw e;
    }
    catch (Exception ex)
    {
        // The ApplicationException thrown above is caught here as well, logged as an error and
        // rethrown unchanged.
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
    }

    log.debug("Rückgabeparameter <- " + item);
    return(item);
}

    /**
     * Daten in Tabelle hinzufügen
     *
     * @param item neue Daten
     * @param userObject Informationen zum aktuellen User
     * @param sess Session
     * @return Schlüssel des neuen Objektes
     * @throws ParameterException Parameter unzulässig
     * @throws HibernateException HibernateException
     * @throws Exception Exception
     */
public Long addEintrag(ZDesktopObject item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception
{
    ZDesktopObject itemValue;
    
    Long intkey;
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);
		
    if ((item == null) ||
        (userObject == null) ||
        (sess == null)) 
    {
        log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }
       
    // A new instance keeps item itself out of the session, so only the copied fields reach the
    // table.
    itemValue = new ZDesktopObject();
    
    intkey = null;
    
    try 
    {
    	log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
        itemValue.setModul(item.getModul());
		// The owner is taken from item, not from userObject, so the row belongs to whatever key
		// the caller set. Here userObject only has to be non-null.
		itemValue.setRefibenkey(item.getRefibenkey());
		itemValue.setRefkey(item.getRefkey());
        itemValue.setJahr(item.getJahr());
        // save assigns the identifier to itemValue. The two flags below decide whether the insert
        // is sent to the database at once and whether the session cache is emptied right after.
        sess.save(itemValue);
		if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
		if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
        // itemValue is detached by now if the clear flag is set, but it still holds the identifier
        // that save gave it.
        intkey = itemValue.getIntkey();
    	log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
    }
    catch (HibernateException e)
    {
    	database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		throw e;
    }
    catch (Exception ex)
    {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
    }

    log.debug("Rückgabeparameter <- " + intkey);
    return(intkey);
}


    /**
     * Daten in Tabelle mit intkey löschen
     *
     * @param intkey Schlüssel des Eintrages
     * @param userObject Informationen zum aktuellen User
     * @param sess Session
     * @throws ParameterException Parameter unzulässig
     * @throws ApplicationException ApplicationException
     * @throws HibernateException HibernateException
     * @throws Exception Exception
     */
public void deleteEintrag(Long intkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
{
    ZDesktopObject itemValue;
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkey: " + intkey);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);
		
    if ((intkey == null) ||
        (intkey  < 0) ||
        (userObject == null) ||
        (sess == null)) 
    {
        log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }

    itemValue = null;
    
    try 
    {
    	log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden gelöscht");
		// The instance returned here is attached to this session, which is what sess.delete then
		// removes. A delete by key alone would skip the owner check done in loadEintrag.
		itemValue = loadEintrag(intkey, userObject, sess);
		sess.delete(itemValue);
		// With the flush flag set, the delete goes to the database at once. With the clear flag
		// set, every object loaded in this session is detached afterwards, including objects the
		// caller still holds.
		if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
		if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
    	log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich gelöscht");
    }
    catch (HibernateException e)
    {
    	database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		throw e;
    }
    catch (Exception ex)
    {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
    }

   log.debug("Methodenende");
}

    /**
     * Liste von Einträgen aus Tabelle zu Modul und Jahr laden
     *
     * @param modul Modul
     * @param jahr  Jahr
     * @param userObject Informationen zum aktuellen User
     * @param sess Session
     * @return Array mit Einträgen
     * @throws ParameterException Parameter unzulässig
     * @throws ApplicationException ApplicationException
     * @throws HibernateException HibernateException
     * @throws Exception Exception
     */
public ZDesktopObject[] loadEintraege(String modul, String jahr, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
{
    Criteria criteria;
    List result;
    
    ZDesktopObject[] list;
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> modul: " + modul);
    log.debug("Methodenparameter -> jahr: "  + jahr);
    log.debug("Methodenparameter -> userObject: "  + userObject);
    log.debug("Methodenparameter -> sess: " + sess);
				
    if ((BasicFunktionBean.isEmpty(modul)) ||
        (BasicFunktionBean.isEmpty(jahr))  ||
        (userObject == null) ||
        (sess == null)) 
    {
        log.warn("Methodenparameter modul (" + modul + "), jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	throw new ParameterException("Methodenparameter modul (" + modul + "), jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }
       
    criteria = null;
    result   = null;
    list     = null;
    
    try 
    {
    	log.debug("Daten aus Tabelle '" + DATATABLE + "' mit modul " + modul + " und jahr " + jahr + " werden geladen");
		criteria = sess.createCriteria(ZDesktopObject.class);
		if (userObject.getIntkey() != null) criteria.add(Restrictions.eq("refibenkey", userObject.getIntkey()));
		// like is given the values without added wildcards, so it matches the exact text unless
		// modul or jahr themselves contain the % or _ characters.
		criteria.add(Restrictions.like("modul", modul));
		criteria.add(Restrictions.like("jahr", jahr));
	    // Ascending order by intkey applies only when CONFIG_HIBERNATE_ORDER_LIST is set.
	    // Otherwise the database decides the order.
	    if (Constants.CONFIG_HIBERNATE_ORDER_LIST) criteria.addOrder(Order.asc("intkey"));
		result = criteria.list(); 
		// toArray fills the presized array. list stays null only if criteria.list() returned null.
		if (result != null) list = (ZDesktopObject[]) result.toArray(new ZDesktopObject[result.size()]);
		log.debug("Daten aus Tabelle '" + DATATABLE + "' mit modul " + modul + " und jahr " + jahr + " erfolgreich geladen");
    }
    catch (HibernateException e)
    {
    	database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		throw e;
    }
    catch (Exception ex)
    {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
    }

    log.debug("Rückgabeparameter <- " + list);

    return(list);
}

    /**
     * Liste von Einträgen aus Tabelle zu Modul, Jahr und refkey laden
     *
     * @param modul Modul
     * @param jahr  Jahr
     * @param refkey Schlüssel
     * @param userObject Informationen zum aktuellen User
     * @param sess Session
     * @return Array mit Einträgen
     * @throws ParameterException Parameter unzulässig
     * @throws ApplicationException ApplicationException
     * @throws HibernateException HibernateException
     * @throws Exception Exception
     */
public ZDesktopObject[] loadEintraege(String modul, String jahr, Long refkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
{
    Criteria criteria;
    List result;
    
    ZDesktopObject[] list;
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> modul: " + modul);
    log.debug("Methodenparameter -> jahr: "  + jahr);
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> userObject: "  + userObject);
    log.debug("Methodenparameter -> sess: " + sess);
				
    if ((BasicFunktionBean.isEmpty(modul)) ||
        (BasicFunktionBean.isEmpty(jahr))  ||
        (refkey == null) ||
        (userObject == null) ||
        (sess == null))
    {
        log.warn("Methodenparameter modul (" + modul + "), jahr (" + jahr + "), refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	throw new ParameterException("Methodenparameter modul (" + modul + "), jahr (" + jahr + "), refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }
       
    criteria = null;
    result   = null;
    list     = null;
    
    try 
    {
    	log.debug("Daten aus Tabelle '" + DATATABLE + "' mit modul " + modul + ", jahr " + jahr + " und refkey " + refkey + " werden geladen");
		criteria = sess.createCriteria(ZDesktopObject.class);
		if (userObject.getIntkey() != null) criteria.add(Restrictions.eq("refibenkey", userObject.getIntkey()));
		criteria.add(Restrictions.like("modul", modul));
		criteria.add(Restrictions.like("jahr", jahr));
		// refkey is compared with eq, unlike modul and jahr, so no wildcard matching applies to
		// it.
		criteria.add(Restrictions.eq("refkey", refkey));
	    if (Constants.CONFIG_HIBERNATE_ORDER_LIST) criteria.addOrder(Order.asc("intkey"));
		result = criteria.list(); 
		if (result != null) list = (ZDesktopObject[]) result.toArray(new ZDesktopObject[result.size()]);
		log.debug("Daten aus Tabelle '" + DATATABLE + "' mit modul " + modul + ", jahr " + jahr + " und refkey " + refkey + " erfolgreich geladen");
    }
    catch (HibernateException e)
    {
    	database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		throw e;
    }
    catch (Exception ex)
    {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
    }

    log.debug("Rückgabeparameter <- " + list);

    return(list);
}

    /**
     * Z_desktop auf Basis von desktopObject aktualisieren
     *
     * @param desktopObject Desktop
     * @param userObject Informationen zum aktuellen User
     * @param sess Session
     * @throws ParameterException Parameter unzulässig
     * @throws HibernateException HibernateException
     * @throws Exception Exception
     */
public void addEintraege(DesktopObject desktopObject, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception
{
    ZDesktopObject itemValue;
    ZDesktopObject[] list;
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> desktopObject: " + desktopObject);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);
		
    if ((desktopObject == null) ||
        (userObject    == null) ||
        (sess    == null))
    {
        log.warn("Methodenparameter desktopObject (" + desktopObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	throw new ParameterException("Methodenparameter desktopObject (" + desktopObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }
       
    itemValue = null;
    list      = null;
    
    try 
    {
        // The delete runs first, so afterwards only rows added later in this loop can match the
        // existence check below. An empty module or year in desktopObject makes this call throw
        // ParameterException before anything is written.
        deleteEintraege(desktopObject.getModul(), desktopObject.getJahr(), userObject, sess);
        // A null id array adds nothing, which leaves the module and year with no entries after the
        // delete.
        if (desktopObject.getAllLevel0ID() != null)
        {
            for (int i=0; i<desktopObject.getAllLevel0ID().length; i++)
            {
                if (desktopObject.getAllLevel0ID()[i] != null)
                {
                    // Null and non-positive ids are skipped. For example, ids {4, null, 0, 4, 9}
                    // give entries for 4 and 9, and the second 4 is skipped when the query finds
                    // the entry just added for the first one.
                    if (desktopObject.getAllLevel0ID()[i] > 0)
                    {
                        list = loadEintraege(desktopObject.getModul(), desktopObject.getJahr(), desktopObject.getAllLevel0ID()[i], userObject, sess);
                        // An entry is added only when no row for this module, year and id is
                        // found.
                        if ((list == null) || (list.length <= 0))
						{
						    itemValue = new ZDesktopObject();
							itemValue.setModul(desktopObject.getModul());
							// The owner of the new row is the user's key, which may be null when
							// userObject carries none.
							itemValue.setRefibenkey(userObject.getIntkey());
							itemValue.setRefkey(desktopObject.getAllLevel0ID()[i]);
							itemValue.setJahr(desktopObject.getJahr());
							// The returned key is not needed here. addEintrag stores only the four
							// fields set above.
							addEintrag(itemValue, userObject, sess);
						}
                    }
                }
            }
        }
    }
    catch (HibernateException e)
    {
    	database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		throw e;
    }
    catch (Exception ex)
    {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
    }

    log.debug("Methodenende");
}

    /**
     * Daten in Tabelle zum modul und jahr löschen
     *
     * @param modul Modul
     * @param jahr Jahr
     * @param userObject Informationen zum aktuellen User
     * @param sess Session
     * @throws ParameterException Parameter unzulässig
     * @throws ApplicationException ApplicationException
     * @throws HibernateException HibernateException
     * @throws Exception Exception
     */
public void deleteEintraege(String modul, String jahr, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
{
	Vector vec;
	
    ZDesktopObject[] list;
    Long[] intkeys;
    
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> modul: " + modul);
    log.debug("Methodenparameter -> jahr: "  + jahr);
    log.debug("Methodenparameter -> userObject: "  + userObject);
    log.debug("Methodenparameter -> sess: " + sess);
				
    if ((BasicFunktionBean.isEmpty(modul)) ||
        (BasicFunktionBean.isEmpty(jahr))  ||
        (userObject == null)               ||
        (sess == null)) 
    {
        log.warn("Methodenparameter modul (" + modul + "), jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	throw new ParameterException("Methodenparameter modul (" + modul + "), jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    }

    // Vector with an initial capacity of 1 that grows by 1 per element. It gathers only non-null
    // keys.
    vec     = new Vector(1, 1);
    list    = null;
    intkeys = null;
    try 
    {
        // Uses the same owner filter as loadEintraege. With a user key only that user's rows are
        // removed, and without one every row of the module and year is removed.
        list = loadEintraege(modul, jahr, userObject, sess);
    	if (list != null)
		{
		    for (int i=0; i<list.length; i++)
			{
			    if (list[i] != null)
				{
				    if (list[i].getIntkey() != null) vec.add(list[i].getIntkey());
				}
			}    
			if ((vec != null) && (vec.size() > 0))
			{
			    // intkeys stays null when the list is null or holds no keys, and the loop below is
			    // then skipped.
			    intkeys = (Long[])vec.toArray(new Long[vec.size()]);
			}
			else intkeys = null;
		}

		if (intkeys != null)
		{
		    for (int i=0; i<intkeys.length; i++)
			{
			    if (intkeys[i] != null)
				{
				    // Keys of 0 or below are skipped here, although deleteEintrag would accept 0.
				    if (intkeys[i] > 0)
					{
		    	        log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " werden gelöscht");
				    	// Each deletion reloads its row, so it still works after the clear flag
				    	// has detached the objects from the first pass. A row missing at that
				    	// point raises ApplicationException and stops the remaining deletions.
				    	deleteEintrag(intkeys[i], userObject, sess);
    	                log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " erfolgreich gelöscht");
					}
				}
			}
		}
    }
    catch (HibernateException e)
    {
    	database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		throw e;
    }
    catch (Exception ex)
    {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
    }

    log.debug("Methodenende");
}

    /**
     * Daten in Tabelle zum User löschen
     *
     * @param ibenKey User-Schlüssel
     * @param sess Session
     * @throws Exception Exception
     */
public void deleteEintraegeOfUser(Long ibenKey, Session sess) throws Exception
{
    ZDesktopObject[] list;
    
    // Only null is refused. Any other owner key, including 0 or a negative value, is used as given
    // in the query.
    if ((ibenKey  == null) ||
        (sess    == null))
    {
        log.warn("Methodenparameter ibenKey (" + ibenKey + ") oder sess (" + sess + ") nicht korrekt");
    	throw new ParameterException("Methodenparameter ibenKey (" + ibenKey + ") oder sess (" + sess + ") nicht korrekt");
    }

    list    = null;
    
    try 
    {
    	log.info("Daten aus Tabelle '" + DATATABLE + "' mit ibenKey " + ibenKey + " werden gelöscht");
        list = loadEintraegeOfUser(ibenKey, sess);
    	if (list != null)
		{
		    for (int i=0; i<list.length; i++)
			{
			    if (list[i] != null)
				{
				    // Deletes the loaded instance directly. With the clear flag set, later list
				    // elements are already detached when their turn comes, and sess.delete accepts
				    // detached instances that still carry their identifier.
				    sess.delete(list[i]);
					if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
					if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
				}
			}
		}
    }
    catch (HibernateException e)
    {
    	database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		throw e;
    }
    catch (Exception ex)
    {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
    }
}

    /**
     * Liste von Einträgen aus Tabelle zum User laden
     *
     * @param ibenKey User-Schlüssel
     * @param sess Session
     * @return Array mit Einträgen
     * @throws Exception Exception
     */
private ZDesktopObject[] loadEintraegeOfUser(Long ibenKey, Session sess) throws Exception
{
    log.debug("Loading iben_list of ibenKey " + ibenKey + " with Session" + sess);

    Criteria criteria   = null;
    List<ZDesktopObject> result = null;
    ZDesktopObject[] list = null;
    try
    {
        criteria = sess.createCriteria(ZDesktopObject.class);
        // The owner key is never null here, because the only caller refuses a null ibenKey.
        criteria.add(Restrictions.eq("refibenkey", ibenKey));
        result = criteria.list();

        // The typed list needs no cast on toArray. list stays null only if criteria.list()
        // returned null, and deleteEintraegeOfUser then deletes nothing.
        if (result != null) list = result.toArray(new ZDesktopObject[result.size()]);
    }
	catch (Exception ex)
    {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    	throw ex;
    }
    return(list);
}
}
