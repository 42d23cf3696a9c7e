/*
 * Reads, inserts, updates and deletes rows of the r1313 table through Hibernate criteria, with
 * every query narrowed by SQLBerechtigungBean.whereReferenzDaten for the given user object. Each
 * public method without a Session parameter opens a session, begins a transaction and calls the
 * overload of the same name that takes the Session. It then commits, or rolls back and rethrows on
 * failure, and closes the session in a finally block. The Session overloads build on each other:
 * saving and deleting first load the row through the permission-filtered loadEintrag, and
 * deleteEintraege loads rows by land flags and deletes them one at a time. filterEintraege picks a
 * matching element from an already loaded array without touching the database. Flags in Constants
 * decide whether commit and rollback go through sess.getTransaction() or the stored Transaction,
 * whether writes are flushed and the session cleared, and whether lists are sorted by schl.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1313IdObject;
import de.renrorel.bube.referenz.object.R1313Object;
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
 *
 * An bean class for referenz 1313 data
 * 
 */
public class R1313Bean implements Serializable {
	
	private static final long serialVersionUID = 1920565722503785794L;
	
	// logger
	private static final Logger log = Logger.getLogger(R1313Bean.class);
	/**
	 * Second logger under the fixed name "database": transaction begin, end and rollback messages
	 * and Hibernate errors go here, while parameter and progress messages use the class logger.
	 */
	private static final Logger database = Logger.getLogger("database");
	
	public static final String DATATABLE = "r1313";
	
	/**
	 *
	 * Loads a data set with a given id 
	 * 
	 * @param id a object with primary key objects 
	 * @param userObject a user object
	 * @return data object
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception	
	 */
    public R1313Object loadEintrag(R1313IdObject id, UserObject userObject ) throws ParameterException, HibernateException, Exception {
						
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
		
		// Arguments are checked before any session is opened, so a ParameterException leaves
		// nothing to roll back or close.
		if(id==null || userObject==null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
        }         		
		
        //Aufbau Session und Transaktion
		Session sess = null;		  
        // Kept so that, when CONFIG_HIBERNATE_SESSION_GETTRANSACTION is false, commit and rollback
        // act on the very transaction begun below.
        Transaction trx = null;	      
        // Stays null until the Session overload returns; that overload throws rather than
        // returning null, so a normal return always carries a loaded row.
        R1313Object item = null;
        // Opening is guarded separately from the work below: an exception here is logged and
        // rethrown at once with no rollback attempt, and the closing finally block belongs only to
        // the second try.
        try {
            database.info("Beginn der Datenbank-Transaktion");            
            sess =  HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        } 
        //Aufbau Session und Transaktion
        //eigentlicher Aufruf der Methode
        try {      		
            // The same session is passed on so the permission-filtered query runs inside the
            // transaction begun above.
            item = loadEintrag(id, userObject, sess);
            //Commit
            if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                // Mode 1 commits whatever transaction the session reports as current; mode 2
                // commits the handle returned by beginTransaction.
                sess.getTransaction().commit();    				
            } else {
                trx.commit();    				
            }		
            database.info("Ende der Datenbank-Transaktion"); 	
        } catch (HibernateException e) {
            // Rolls back and then rethrows the original HibernateException, so callers see the
            // query failure; if the rollback itself fails, that error is thrown instead and the
            // original survives only in the log.
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            //Rollback
            try {
                //Modus 1
                if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if(sess!=null && sess.getTransaction()!=null) sess.getTransaction().rollback(); 
				} else {
                    //Modus 2
				    if(trx!=null) {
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
            // Every other exception, including the ApplicationException the Session overload
            // throws for a missing or hidden row, takes the same rollback-and-rethrow path.
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            //Rollback
            try {
                //Modus 1
                if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if(sess!=null && sess.getTransaction()!=null) sess.getTransaction().rollback(); 
                } else {
                    //Modus 2
                    if(trx!=null) {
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
	        //Schließen der Session
			if(sess!=null) {
                // Runs after success and failure alike; an exception from close is rethrown and,
                // on a failure path, replaces the exception already on its way out.
                try {
                    sess.close();				
                } catch (Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }			
            //Schließen der Session
        }			
        //eigentlicher Aufruf der Methode
	     		
        log.debug("Rückgabeparameter <- " + item);
        return item;
    }
	
	/**
	 *
	 * Saves a data set 
	 * 
	 * @param item a data object
	 * @param userObject a user object
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception	
	 */
    public void saveEintrag(R1313Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
						
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
		
		if(item==null || userObject==null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
        }         		
		
        //Aufbau Session und Transaktion
		Session sess = null;		  
        Transaction trx = null;	      
        try {
            database.info("Beginn der Datenbank-Transaktion");            
            sess =  HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        } 
        //Aufbau Session und Transaktion
        //eigentlicher Aufruf der Methode
        try {      		
            // The Session overload reloads the row through the permission filter and copies item's
            // fields onto it, so a row that is missing or outside the user's restriction ends in
            // ApplicationException and a rollback here.
            saveEintrag(item, userObject, sess);
            //Commit
            if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                // If CONFIG_HIBERNATE_SESSION_FLUSH is off, the update is still pending in the
                // session and Hibernate's default flush mode writes it as part of this commit, so
                // database errors may surface here rather than inside the Session overload.
                sess.getTransaction().commit();    				
            } else {
                trx.commit();    				
            }		
            database.info("Ende der Datenbank-Transaktion"); 	
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            //Rollback
            try {
                //Modus 1
                if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if(sess!=null && sess.getTransaction()!=null) sess.getTransaction().rollback(); 
				} else {
                    //Modus 2
				    if(trx!=null) {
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
            // Rollback also undoes an update that was already flushed inside the Session overload,
            // since flushing does not end the transaction.
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            //Rollback
            try {
                //Modus 1
                if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if(sess!=null && sess.getTransaction()!=null) sess.getTransaction().rollback(); 
                } else {
                    //Modus 2
                    if(trx!=null) {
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
	        //Schließen der Session
			if(sess!=null) {
                try {
                    sess.close();				
                } catch (Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }			
            //Schließen der Session
        }			
        //eigentlicher Aufruf der Methode
	     		
        log.debug("Methodenende");
    }
	
	/**
	 *
	 * Adds a data set 
	 * 
	 * @param item a data object
	 * @param userObject a user object
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception	
	 */
    public void addEintrag(R1313Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
						
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
		
		if(item==null || userObject==null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
        }         		
		
        //Aufbau Session und Transaktion
		Session sess = null;		  
        Transaction trx = null;	      
        try {
            database.info("Beginn der Datenbank-Transaktion");            
            sess =  HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        } 
        //Aufbau Session und Transaktion
        //eigentlicher Aufruf der Methode
        try {      		
            // The Session overload inserts a new object built from item; a key clash reported by
            // the database arrives as a HibernateException from its flush or from this commit and
            // is rolled back by the first handler below.
            addEintrag(item, userObject, sess);
            //Commit
            if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();    				
            } else {
                trx.commit();    				
            }		
            database.info("Ende der Datenbank-Transaktion"); 	
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            //Rollback
            try {
                //Modus 1
                if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if(sess!=null && sess.getTransaction()!=null) sess.getTransaction().rollback(); 
				} else {
                    //Modus 2
				    if(trx!=null) {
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
            //Rollback
            try {
                //Modus 1
                if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if(sess!=null && sess.getTransaction()!=null) sess.getTransaction().rollback(); 
                } else {
                    //Modus 2
                    if(trx!=null) {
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
	        //Schließen der Session
			if(sess!=null) {
                try {
                    sess.close();				
                } catch (Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }			
            //Schließen der Session
        }			
        //eigentlicher Aufruf der Methode
	     		
        log.debug("Methodenende");
    }
	
	/**
	 *
	 * Deletes a data set with a given id 
	 * 
	 * @param id a object with primary key objects 
	 * @param userObject a user object
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception	
	 */
    public void deleteEintrag(R1313IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
						
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id " + id);log.debug("Methodenparameter -> userObject: " + userObject);
		
		if(id==null || userObject==null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
        }         		
		
        //Aufbau Session und Transaktion
		Session sess = null;		  
        Transaction trx = null;	      
        try {
            database.info("Beginn der Datenbank-Transaktion");            
            sess =  HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        } 
        //Aufbau Session und Transaktion
        //eigentlicher Aufruf der Methode
        try {      		
            // Deletion goes through a permission-filtered load first, so an id the user cannot see
            // fails with ApplicationException and nothing is deleted.
            deleteEintrag(id, userObject, sess);
            //Commit
            if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();    				
            } else {
                trx.commit();    				
            }		
            database.info("Ende der Datenbank-Transaktion"); 	
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            //Rollback
            try {
                //Modus 1
                if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if(sess!=null && sess.getTransaction()!=null) sess.getTransaction().rollback(); 
				} else {
                    //Modus 2
				    if(trx!=null) {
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
            //Rollback
            try {
                //Modus 1
                if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if(sess!=null && sess.getTransaction()!=null) sess.getTransaction().rollback(); 
                } else {
                    //Modus 2
                    if(trx!=null) {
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
	        //Schließen der Session
			if(sess!=null) {
                try {
                    sess.close();				
                } catch (Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }			
            //Schließen der Session
        }			
        //eigentlicher Aufruf der Methode
	     		
        log.debug("Methodenende");
    }
	
	/**
	 *
	 * Loads data sets with given bs and bls flags 
	 * 
	 * @param bland00 bs flag  
	 * @param blandUser bls flag 	 
	 * @param userObject a user object
	 * @return data objects
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception	
	 */
    public R1313Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
						
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
		
		if(userObject==null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }         		
		
        //Aufbau Session und Transaktion
		Session sess = null;		  
        Transaction trx = null;	      
        // Stays null only if the Session overload got a null result from Hibernate; a query
        // without matches yields an empty array.
        R1313Object[] list = null;
        try {
            database.info("Beginn der Datenbank-Transaktion");            
            sess =  HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        } 
        //Aufbau Session und Transaktion
        //eigentlicher Aufruf der Methode
        try {      		
            // A read-only call still commits, which ends the transaction begun above before the
            // session closes.
            list = loadEintraege(bland00, blandUser, userObject, sess);
            //Commit
            if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();    				
            } else {
                trx.commit();    				
            }		
            database.info("Ende der Datenbank-Transaktion"); 	
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            //Rollback
            try {
                //Modus 1
                if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if(sess!=null && sess.getTransaction()!=null) sess.getTransaction().rollback(); 
				} else {
                    //Modus 2
				    if(trx!=null) {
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
            //Rollback
            try {
                //Modus 1
                if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if(sess!=null && sess.getTransaction()!=null) sess.getTransaction().rollback(); 
                } else {
                    //Modus 2
                    if(trx!=null) {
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
	        //Schließen der Session
			if(sess!=null) {
                try {
                    sess.close();				
                } catch (Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }			
            //Schließen der Session
        }			
        //eigentlicher Aufruf der Methode
	     		
        log.debug("Rückgabeparameter <- " + list);
        return list;
    }
	
	/**
	 *
	 * Deletes data sets with given bs and bls flags 
	 * 
	 * @param bland00 bs flag  
	 * @param blandUser bls flag 	 
	 * @param userObject a user object
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception	
	 */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
						
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
		
		if(userObject==null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }         		
		
        //Aufbau Session und Transaktion
		Session sess = null;		  
        Transaction trx = null;	      
        try {
            database.info("Beginn der Datenbank-Transaktion");            
            sess =  HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        } 
        //Aufbau Session und Transaktion
        //eigentlicher Aufruf der Methode
        try {      		
            // All rows selected by the flags are deleted within this one transaction; if any
            // single deletion throws, the rollback below undoes the rows already deleted earlier
            // in the loop.
            deleteEintraege(bland00, blandUser, userObject, sess);
            //Commit
            if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();    				
            } else {
                trx.commit();    				
            }		
            database.info("Ende der Datenbank-Transaktion"); 	
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            //Rollback
            try {
                //Modus 1
                if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if(sess!=null && sess.getTransaction()!=null) sess.getTransaction().rollback(); 
				} else {
                    //Modus 2
				    if(trx!=null) {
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
            //Rollback
            try {
                //Modus 1
                if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if(sess!=null && sess.getTransaction()!=null) sess.getTransaction().rollback(); 
                } else {
                    //Modus 2
                    if(trx!=null) {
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
	        //Schließen der Session
			if(sess!=null) {
                try {
                    sess.close();				
                } catch (Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }			
            //Schließen der Session
        }			
        //eigentlicher Aufruf der Methode
	     		
        log.debug("Methodenende");
    }
	
	/**
	 *
	 * Loads data sets with given search criteria 
	 * 
	 * @param schl search criteria  
	 * @param jahr search criteria  
	 * @param bland search criteria  
	 * @param userObject a user object
	 * @return data objects	
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception	
	 */
    public R1313Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {
						
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);
		
		if(userObject==null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }         		
		
        //Aufbau Session und Transaktion
		Session sess = null;		  
        Transaction trx = null;	      
        R1313Object[] list = null;
        try {
            database.info("Beginn der Datenbank-Transaktion");            
            sess =  HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        } 
        //Aufbau Session und Transaktion
        //eigentlicher Aufruf der Methode
        try {      		
            // schl, jahr and bland may each be null or empty; empty criteria add no restriction in
            // the Session overload, so three empty criteria return every row the permission filter
            // admits.
            list = loadEintraege(schl, jahr, bland, userObject, sess);
            //Commit
            if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();    				
            } else {
                trx.commit();    				
            }		
            database.info("Ende der Datenbank-Transaktion"); 	
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            //Rollback
            try {
                //Modus 1
                if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if(sess!=null && sess.getTransaction()!=null) sess.getTransaction().rollback(); 
				} else {
                    //Modus 2
				    if(trx!=null) {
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
            //Rollback
            try {
                //Modus 1
                if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if(sess!=null && sess.getTransaction()!=null) sess.getTransaction().rollback(); 
                } else {
                    //Modus 2
                    if(trx!=null) {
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
	        //Schließen der Session
			if(sess!=null) {
                try {
                    sess.close();				
                } catch (Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }			
            //Schließen der Session
        }			
        //eigentlicher Aufruf der Methode
	     		
        log.debug("Rückgabeparameter <- " + list);
        return list;
    }
	
	/**
	 *
	 * Finds a data object with given search criteria and a list of data objects. 
	 * If there is one, return value else return null.
	 * 
	 * @param list a list of data objects
	 * @param schl search criteria  
	 * @param jahr search criteria  
	 * @param bland search criteria  	
	 * @return data object	
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws Exception	
	 */	
    public R1313Object filterEintraege(R1313Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {
						
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
		
		// Only a null array is rejected; null elements and elements without an id are skipped, and
		// an empty array returns null.
		if(list==null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
        }         				
	 
        // Holds the first element that passes all given criteria, or null.
        R1313Object item = null;
		boolean isCorrect = false;
		
		for(int i=0; i<list.length; i++) {
		    if(list[i]!=null && list[i].getId()!=null) {
				// When schl, jahr and bland are all empty no element is examined further, so the
				// method returns null even for a non-empty list; missing criteria are never
				// treated as match-all.
				if(BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland)) {
				    // Each element starts as a match and each supplied criterion can only turn
				    // that off; a false value also skips the checks that follow.
				    isCorrect = true;
					
					// schl must be present on the element and equal the criterion exactly;
					// String.equals knows no wildcards, unlike the like restriction in the
					// database query.
					if(isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
						if(!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl())) {
						    isCorrect = false;							
						}						
					}
					
					// jahr is compared as a whole number, via convertInt, with jahrvon from the
					// element's id and with its jahrbis; the element is rejected when jahr lies
					// below jahrvon or above jahrbis, while a bound that isEmpty reports as empty
					// rejects nothing because of the trailing !isEmpty test. Example: jahrvon
					// "2000", jahrbis "2010" and jahr "2005" pass; jahr "2015" fails since 2015 >
					// 2010.
					if(isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
						if(((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr)<BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()))
								|| ((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr)>BasicFunktionBean.convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis()))) {
						    isCorrect = false;							
						}
					}
					
					// An element passes when its bland equals the criterion or is "00", and also
					// when isEmpty reports its bland as empty. Example with bland "05": elements
					// with "05" or "00" pass, one with "07" is rejected.
					if(isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
						if((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()))) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
						    isCorrect = false;							
						}						
					}
					
					// Array order decides ties: the first element to pass is returned and the rest
					// are not examined, so with input sorted by schl the lowest schl wins.
					if(isCorrect) {
					    item = list[i];
						break;
					}				
				}
			}
		}
		
        log.debug("Rückgabeparameter <- " + item);
        return item;
    }	
	
	/**
	 *
     * Loads a data set with a given id 
     * with existing session and within transaction
	 * 
	 * @param id a object with primary key objects 
	 * @param userObject a user object
	 * @return data object
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception	
	 */
    public R1313Object loadEintrag(R1313IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
						
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// Unlike the wrappers, the Session overloads also require sess, and they neither begin,
		// commit nor close it; the caller owns the transaction.
		if(id==null || userObject==null || sess==null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }                         
        
        //eigentlicher Aufruf der Methode
	    Criteria criteria = null;				
        R1313Object item = null;
        try {
            log.debug("Daten aus Tabelle 'r1313' mit id " + id + " werden geladen");
            criteria = sess.createCriteria(R1313Object.class);
            //objektabhängige Bbeschränkungen!!!!!!!!!!!!!!!!!!!!!
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			// Matches the composite id as a whole, so the query yields at most the single row with
			// that key, which uniqueResult returns, or null.
			criteria.add(Restrictions.idEq(id));
            item = (R1313Object) criteria.uniqueResult();
            // A row that does not exist and a row excluded by the permission restriction are
            // indistinguishable here: both lead to ApplicationException. The id comparison uses
            // R1313IdObject.equals on the loaded entity.
            if(item==null || !id.equals(item.getId())) {
                log.warn("Keine Daten in Tabelle 'r1313' zur id " + id + " vorhanden");
				// Caught by the generic handler below, logged and rethrown unchanged, so callers
				// receive the ApplicationException as is.
				throw new ApplicationException("Keine Daten in Tabelle 'r1313' zur id " + id + " vorhanden");
            }
            log.debug("Daten aus Tabelle 'r1313' mit id " + id + " erfolgreich geladen");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }                 
        //eigentlicher Aufruf der Methode
	     		
        log.debug("Rückgabeparameter <- " + item);
        return item;
    }	

	/**
	 *
     * Saves a data set 
     * with existing session and within transaction
	 * 
	 * @param item a data object
	 * @param userObject a user object
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception	
	 */
    public void saveEintrag(R1313Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
						
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(item==null || userObject==null || sess==null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }                         
        
        //eigentlicher Aufruf der Methode
		R1313Object itemValue = null;
        try {      		
            log.info("Daten in Tabelle 'r1313' mit id " + item.getId() + " werden gespeichert");
			// The row is loaded into this session and the caller's values are copied onto that
			// persistent instance instead of handing item to Hibernate; this reapplies the
			// permission restriction and fails with ApplicationException for a missing or hidden
			// row.
			itemValue = loadEintrag(item.getId(), userObject, sess);
			if(itemValue==null) {
                log.warn("Daten in Tabelle 'r1313' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'r1313' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
            }
						// Only stoffnr, aggrnr, agrnr, abgrad and jahrbis are taken from item,
						// plus aenddat below; the id, which includes schl, jahrvon and bland, is
						// not changed, so changing a key part takes deleteEintrag followed by
						// addEintrag.
						itemValue.setStoffnr(item.getStoffnr()); 

						itemValue.setAggrnr(item.getAggrnr()); 

						itemValue.setAgrnr(item.getAgrnr()); 

						itemValue.setAbgrad(item.getAbgrad()); 

						itemValue.setJahrbis(item.getJahrbis()); 

			// aenddat becomes the current system time when CONFIG_SETSYSTEMAENDDAT is set or item
			// carries none; otherwise the caller's timestamp is stored unchanged.
			itemValue.setAenddat(Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat()==null ? new Date() : item.getAenddat());
            // itemValue is already persistent in this session, so the UPDATE statement itself is
            // issued at flush or commit.
            sess.update(itemValue);
            if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                // Flushing here sends the pending SQL now, so constraint or connection errors are
                // thrown inside this method's handlers instead of at the caller's commit.
                sess.flush();
            }
            if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                // Clearing detaches every instance in the session, including ones the caller
                // loaded earlier in the same session; it also discards unflushed changes, which is
                // why the flush step comes first.
                sess.clear();
            }
            log.info("Daten in Tabelle 'r1313' mit id " + item.getId() + " erfolgreich gespeichert");	
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }                 
        //eigentlicher Aufruf der Methode
	     		
        log.debug("Methodenende");
    }	

	/**
	 *
     * Adds a data set 
     * with existing session and within transaction
	 * 
	 * @param item a data object
	 * @param userObject a user object
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception	
	 */
    public void addEintrag(R1313Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
						
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(item==null || userObject==null || sess==null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }                         
        
        //eigentlicher Aufruf der Methode
		R1313Object itemValue = new R1313Object();
        try {      		
            log.info("Daten in Tabelle 'r1313' werden hinzugefügt");
			// The id is taken over as given; no existence check and no permission-filtered query
			// run before the insert, so userObject is only checked for null here.
			itemValue.setId(item.getId()); 

						// The copied properties match those of saveEintrag, so both paths write
						// the same non-key values.
						itemValue.setStoffnr(item.getStoffnr()); 

						itemValue.setAggrnr(item.getAggrnr()); 

						itemValue.setAgrnr(item.getAgrnr()); 

						itemValue.setAbgrad(item.getAbgrad()); 

						itemValue.setJahrbis(item.getJahrbis()); 

			// Same timestamp rule as in saveEintrag: system time when configured or when item has
			// no aenddat.
			itemValue.setAenddat(Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat()==null ? new Date() : item.getAenddat());
            // Schedules the insert; unless flushed below, the INSERT and any duplicate-key error
            // happen at the caller's commit.
            sess.save(itemValue);
            if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                // Clearing after the flush detaches itemValue; clearing an unflushed session would
                // discard the pending insert.
                sess.clear();
            }
            log.info("Daten in Tabelle 'r1313' erfolgreich hinzugefügt");		
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }                 
        //eigentlicher Aufruf der Methode
	     		
        log.debug("Methodenende");
    }	
	
	/**
	 *
     * Deletes a data set with a given id 
     * with existing session and within transaction
	 * 
	 * @param id a object with primary key objects 
	 * @param userObject a user object
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception	
	 */
    public void deleteEintrag(R1313IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
						
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(id==null || userObject==null || sess==null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }                            
        
        //eigentlicher Aufruf der Methode
	    R1313Object itemValue = null;
        try {
            log.info("Daten aus Tabelle 'r1313' mit id " + id + " werden gelöscht");
            // Loading first applies the permission restriction and turns a missing or hidden id
            // into an ApplicationException, so delete always receives a persistent instance from
            // this session.
            itemValue = loadEintrag(id, userObject, sess);
            
			// Marks the row for removal; the DELETE statement runs at the flush below or at the
			// caller's commit.
			sess.delete(itemValue);
            if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                // When deleteEintraege calls this in a loop, each call may clear the session; that
                // loop only reads ids from its own array, so its detached entries do not matter
                // there.
                sess.clear();
            }
            log.info("Daten aus Tabelle 'r1313' mit id " + id + " erfolgreich gelöscht");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }                 
        //eigentlicher Aufruf der Methode
	     		
        log.debug("Methodenende");
    }

	/**
	 *
     * Loads data sets with given bs and bls flags 
     * with existing session and within transaction
	 * 
	 * @param bland00 bs flag  
	 * @param blandUser bls flag 	 
	 * @param userObject a user object
     * @return data objects
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception	
	 */
    public R1313Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
						
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(userObject==null || sess==null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }                            
        
        //eigentlicher Aufruf der Methode
	    Criteria criteria = null;
	    List result = null;
		R1313Object[] list = null;
        try {
            log.debug("Daten aus Tabelle 'r1313' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
            criteria = sess.createCriteria(R1313Object.class);
            //objektabhängige Bbeschränkungen!!!!!!!!!!!!!!!!!!!!!
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			// Alternatives collect in one disjunction so that the chosen flags widen the selection
			// rather than narrow it; the permission restriction added above still applies to all
			// of them, since criteria.add combines with AND.
			Disjunction blandOr = Restrictions.disjunction();
			// bland00 and blandUser are combined with OR. With both true and a user land of "05",
			// rows with a bland of "00", null or "05" are returned. With both false, no bland
			// restriction is added and every row the permission filter admits is returned.
			if(bland00) blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
			if(blandUser) {
				// With a user land set, blandUser adds rows whose bland matches that land; like
				// without % or _ in the value compares for equality.
				if(BasicFunktionBean.isNotEmpty(userObject.getLand())) {
				    blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
				} else {
					// Without a user land, blandUser admits every row whose bland is set and
					// differs from "00"; together with bland00 the two branches cover all rows,
					// e.g. both flags true and an empty land return "00", null and every other
					// bland alike.
					blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));					
				}	
			}
			if (bland00 || blandUser) criteria.add(blandOr);
			//Sortierkriterien!!!!!!!!!!!!!!!!!!!!!
			if(Constants.CONFIG_HIBERNATE_ORDER_LIST) {
			    // Sorting by schl ascending happens only when CONFIG_HIBERNATE_ORDER_LIST is set;
			    // otherwise the database decides the order, on which filterEintraege's first-match
			    // rule then depends.
			    criteria.addOrder(Order.asc("id.schl")); 
			}			
            result = criteria.list();
	        if(result!=null) {
		        // Converts the result list into a typed array of the same size; an empty list
		        // gives a zero-length array.
		        list =(R1313Object[])result.toArray(new R1313Object[result.size()]); 
	        }						 		
            log.debug("Daten aus Tabelle 'r1313' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }                 
        //eigentlicher Aufruf der Methode
	     		
        log.debug("Rückgabeparameter <- " + list);
        return list;
    }
	
	/**
	 *
     * Deletes data sets with given bs and bls flags 
     * with existing session and within transaction
	 * 
	 * @param bland00 bs flag  
	 * @param blandUser bls flag 
	 * @param userObject a user object	 
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception	
	 */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
						
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(userObject==null || sess==null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }                            
        
        //eigentlicher Aufruf der Methode
	    R1313Object[] list = null;		
        try {
            // Uses exactly the selection of loadEintraege, so with both flags false every row the
            // permission restriction admits is deleted.
            list = loadEintraege(bland00, blandUser, userObject, sess);
			if(list!=null) {
				for(int i=0; i<list.length; i++) {
				    // Null entries and entries without an id are skipped rather than aborting the
				    // batch.
				    if(list[i]!=null && list[i].getId()!=null) {
					    log.info("Daten aus Tabelle 'r1313' mit id " + list[i].getId() + " werden gelöscht");
				        // Each row is reloaded by id and deleted through deleteEintrag, one query
				        // and one delete per row; the first failure stops the loop and propagates,
				        // leaving earlier deletions to the caller's rollback.
				        deleteEintrag(list[i].getId(), userObject, sess);
						log.info("Daten aus Tabelle 'r1313' mit id " + list[i].getId() + " erfolgreich gelöscht");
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
        //eigentlicher Aufruf der Methode
	     		
        log.debug("Methodenende");
    }
	
	/**
	 *
     * Loads data sets with given search criteria 
     * with existing session and within transaction
	 * 
	 * @param schl search criteria  
	 * @param jahr search criteria  
	 * @param bland search criteria  
	 * @param userObject a user object
     * @return data objects
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception	
	 */
    public R1313Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
						
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(userObject==null || sess==null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }                            
        
        //eigentlicher Aufruf der Methode
	    Criteria criteria = null;
	    List result = null;
		R1313Object[] list = null;
        try {
            log.debug("Daten aus Tabelle 'r1313' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
            criteria = sess.createCriteria(R1313Object.class);
            //objektabhängige Bbeschränkungen!!!!!!!!!!!!!!!!!!!!!
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			// schl is used as a like pattern, so % and _ in it act as wildcards; without them only
			// equal keys match.
			if(BasicFunktionBean.isNotEmpty(schl)) {
			    criteria.add(Restrictions.like("id.schl", schl));
			}
			if(BasicFunktionBean.isNotEmpty(jahr)) {
			    // A row qualifies when jahr lies within jahrvon and jahrbis, a null bound counting
			    // as open. Example: jahrvon "2000" and jahrbis "2010" include jahr "2005" and
			    // exclude "2011".
			    criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")), Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
			}
			if(BasicFunktionBean.isNotEmpty(bland)) {
				// Rows of the given land, rows with "00" and rows with no bland all qualify.
				// Example: bland "05" returns "05", "00" and null rows, but not "07".
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
			}
			//Sortierkriterien!!!!!!!!!!!!!!!!!!!!!
			if(Constants.CONFIG_HIBERNATE_ORDER_LIST) {
			    criteria.addOrder(Order.asc("id.schl")); 
			}			
            result = criteria.list();
	        if(result!=null) {
		        list =(R1313Object[])result.toArray(new R1313Object[result.size()]); 
	        }						 		
            log.debug("Daten aus Tabelle 'r1313' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }                 
        //eigentlicher Aufruf der Methode
	     		
        log.debug("Rückgabeparameter <- " + list);
        return list;
    }	
    
}
