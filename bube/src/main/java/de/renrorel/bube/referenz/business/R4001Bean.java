/*
 * Reads and writes rows of the r4001 reference table through Hibernate, as R4001Object entities
 * keyed by R4001IdObject. Each operation comes in two forms. One form opens its own session,
 * begins a transaction, calls the session-taking form, commits, rolls back on any exception and
 * closes the session in a finally block. The other form works inside a session supplied by the
 * caller and leaves commit and rollback to that caller. Every query starts from
 * SQLBerechtigungBean.whereReferenzDaten for the given user, so loads, updates and deletes only
 * reach rows that restriction lets through; batch deletion reuses the flag-filtered list load and
 * the single delete, and filterEintraege repeats a schl/jahr/bland match in memory on an array
 * already loaded. Flags in Constants decide whether commit and rollback use sess.getTransaction()
 * or the local Transaction, whether writes flush and clear the session, whether lists are sorted
 * by id.schl, and whether the change date is always the system time.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R4001IdObject;
import de.renrorel.bube.referenz.object.R4001Object;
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
 * Has no instance fields; every method works only on its arguments and a session that is local or
 * passed in, so instances are interchangeable.
 */
public class R4001Bean implements Serializable {
	
	private static final long serialVersionUID = 2307627815998510920L;
	/**
	 * Class logger for method entry, parameters, results, parameter warnings and errors that are
	 * not about the database.
	 */
	private static final Logger log = Logger.getLogger(R4001Bean.class);
	/**
	 * Separate log4j logger named database that receives transaction begin and end, Hibernate
	 * errors, rollback and session-close messages, so these can be configured apart from the class
	 * logger.
	 */
	private static final Logger database = Logger.getLogger("database");
	
	/**
	 * In this class the name only appears inside log and exception texts.
	 */
	public static final String DATATABLE = "r4001";
	
	// -> *****************************************
	// -> loadEintrag ... Session wird in der Methode erzeugt
	// -> *****************************************
	public R4001Object loadEintrag(R4001IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		
		log.debug("Methodenparameter -> id: "+id);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		// Both arguments must be non-null; otherwise the else branch logs a warning and throws
		// ParameterException without touching the database.
		if (id!=null && userObject!=null) {
			
			Session sess = null;
			Transaction trx = null;
			R4001Object item = null;
			
			try {
				
				database.info("Beginn der Datenbank-Transaktion");
				
				// The session comes from HibernateSessionFactory and belongs to this method; the
				// finally block after the work step closes it.
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch (HibernateException e) {
				// Failures while opening the session or starting the transaction are logged and
				// rethrown; no commit or rollback is attempted because no work has been done yet.
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} 
			catch (Exception ex) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			try {
				
				// The session-taking overload throws ApplicationException when no permitted row
				// has this id, so item is never null when the commit below is reached.
				item = loadEintrag(id, userObject, sess);
				
				// The flag picks which handle commits: the session's current transaction or the
				// trx returned by beginTransaction. The rollback paths check the same flag, so
				// commit and rollback always use the same handle.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();		
				}
				else {
					trx.commit();
				}
				
				database.info("Ende der Datenbank-Transaktion");
				
			}
			catch (HibernateException e) {
				
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				// Rollback runs before the rethrow so the transaction is not left open; if
				// rollback itself throws, that exception is thrown instead and the original one
				// only survives in the log.
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler ("+exc+")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
				
			} 
			catch (Exception ex) {
				
				// Failures that are not Hibernate exceptions, such as ApplicationException for a
				// missing row or ParameterException from the inner call, take the same rollback
				// path and are rethrown unchanged.
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler ("+exc+")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
				
			} 
			finally {
				
				// Runs after the commit as well as after a rethrow; an exception from close is
				// rethrown and takes the place of any exception already propagating.
				if (sess!=null) {
					try {
						sess.close();
					}
					catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden ("+e+")");
						throw e;
					}
				}
			}
			
			log.debug("Rückgabeparameter <- "+item);
			
			// Only reached after a successful commit and close.
			return item;
		}
		else {
			log.warn("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
			// Thrown outside every try block, so no session is opened and the database logger
			// records nothing for this case.
			throw new ParameterException("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
		}
	}
	
	
	// -> *****************************************
	// -> saveEintrag ... Session wird in der Methode erzeugt
	// -> *****************************************
	public void saveEintrag(R4001Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		// A null item fails here before a session is opened; the inner overload checks again, this
		// time including the session.
		if (item!=null && userObject!=null) {
			
			Session sess = null;
			Transaction trx = null;
			
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} 
			catch (Exception ex) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			try {
				
				// The inner call loads the row first, so saving an id that does not exist or is
				// excluded for this user fails with ApplicationException and takes the rollback
				// path below.
				saveEintrag(item, userObject, sess);
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();		
				}
				else {
					trx.commit();
				}
				
				database.info("Ende der Datenbank-Transaktion");
				
			}
			catch (HibernateException e) {
				
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler ("+exc+")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
				
			} 
			catch (Exception ex) {
				
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler ("+exc+")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
				
			} 
			finally {
				
				if (sess!=null) {
					try {
						sess.close();
					}
					catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden ("+e+")");
						throw e;
					}
				}
			}
			
			// Reached only when the update has been committed and the session closed.
			log.debug("Methodenende");
		}
		else {
			log.warn("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
		}
	}
	
	
	// -> *****************************************
	// -> addEintrag ... Session wird in der Methode erzeugt
	// -> *****************************************
	public void addEintrag(R4001Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		if (item!=null && userObject!=null) {
			
			Session sess = null;
			Transaction trx = null;
			
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} 
			catch (Exception ex) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			try {
				
				// Inserts a new row. A duplicate key is not checked in this class; it comes from
				// Hibernate at flush or at the commit below and then goes down the
				// HibernateException rollback path.
				addEintrag(item, userObject, sess);
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();		
				}
				else {
					trx.commit();
				}
				
				database.info("Ende der Datenbank-Transaktion");
				
			}
			catch (HibernateException e) {
				
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler ("+exc+")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
				
			} 
			catch (Exception ex) {
				
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler ("+exc+")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
				
			} 
			finally {
				
				if (sess!=null) {
					try {
						sess.close();
					}
					catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden ("+e+")");
						throw e;
					}
				}
			}
			
			log.debug("Methodenende");
		}
		else {
			log.warn("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
		}
	}
	
	
	// -> *****************************************
	// -> deleteEintrag ... Session wird in der Methode erzeugt
	// -> *****************************************
	public void deleteEintrag(R4001IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		
		log.debug("Methodenparameter -> id "+id);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		if (id!=null && userObject!=null) {
			
			Session sess = null;
			Transaction trx = null;
			
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} 
			catch (Exception ex) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			try {
				
				// Deletes at most the one row with this id; a missing or excluded row raises
				// ApplicationException from the load inside, and nothing is deleted.
				deleteEintrag(id, userObject, sess);
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();		
				}
				else {
					trx.commit();
				}
				
				database.info("Ende der Datenbank-Transaktion");
				
			}
			catch (HibernateException e) {
				
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler ("+exc+")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
				
			} 
			catch (Exception ex) {
				
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler ("+exc+")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
				
			} 
			finally {
				
				if (sess!=null) {
					try {
						sess.close();
					}
					catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden ("+e+")");
						throw e;
					}
				}
			}
			
			log.debug("Methodenende");
		}
		else {
			log.warn("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
		}
	}
	
	
	// -> *****************************************
	// -> loadEintraege ... mit Filterung nach bland00 oder blandUser
	// -> Session wird in der Methode erzeugt
	// -> *****************************************
	public R4001Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		// Unlike the single-row wrappers, only userObject is checked; the two flags have no
		// invalid values.
		if (userObject==null) {
			log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		R4001Object[] list = null;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
			
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		} 
		catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		try {
			
			// The array is fully built before commit and close, so the entities it holds are
			// detached from a closed session when returned.
			list = loadEintraege(bland00, blandUser, userObject, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();		
			}
			else {
				trx.commit();
			}
			
			database.info("Ende der Datenbank-Transaktion");
			
		}
		catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess!=null && sess.getTransaction()!=null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx!=null) {
						trx.rollback();
					}
				}
			}
			catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
			
		} 
		catch (Exception ex) {
			
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess!=null && sess.getTransaction()!=null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx!=null) {
						trx.rollback();
					}
				}
			}
			catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
			
		} 
		finally {
			
			if (sess!=null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}
		
		log.debug("Rückgabeparameter <- "+list);
		
		return list;
	}
	
	
	// -> *****************************************
	// -> deleteEintraege ... Session wird in der Methode erzeugt
	// -> *****************************************
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		if (userObject==null) {
			log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		} 
		catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		try {
			
			// All deletions of the batch run in this one transaction; if any single delete fails,
			// the rollback below also undoes the ones already done.
			deleteEintraege(bland00, blandUser, userObject, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();		
			}
			else {
				trx.commit();
			}
			
			database.info("Ende der Datenbank-Transaktion");
			
		}
		catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess!=null && sess.getTransaction()!=null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx!=null) {
						trx.rollback();
					}
				}
			}
			catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
			
		} 
		catch (Exception ex) {
			
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess!=null && sess.getTransaction()!=null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx!=null) {
						trx.rollback();
					}
				}
			}
			catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
			
		} 
		finally {
			
			if (sess!=null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}
		
		log.debug("Methodenende");
	}
	
	
	// -> *****************************************
	// -> loadEintraege ... mit Filterung nach schl, jahr und bland
	// -> Session wird in der Methode erzeugt
	// -> *****************************************
	public R4001Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		
		log.debug("Methodenparameter -> schl: "+schl);
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> bland: "+bland);
		log.debug("Methodenparameter -> userObject: "+userObject);

		// schl, jahr and bland may be null or empty; each empty one simply adds no restriction in
		// the inner query.
		if (userObject==null) {
			log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		R4001Object[] list = null;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		} 
		catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		try {
			
			list = loadEintraege(schl, jahr, bland, userObject, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();		
			}
			else {
				trx.commit();
			}
			
			database.info("Ende der Datenbank-Transaktion");
			
		}
		catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess!=null && sess.getTransaction()!=null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx!=null) {
						trx.rollback();
					}
				}
			}
			catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
			
		} 
		catch (Exception ex) {
			
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess!=null && sess.getTransaction()!=null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if (trx!=null) {
						trx.rollback();
					}
				}
			}
			catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
			
		} 
		finally {
			
			if (sess!=null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}
		
		log.debug("Rückgabeparameter <- "+list);
		
		return list;
	}
	
	
	// -> *****************************************
	// -> loadEintrag ... Session wird als Parameter übergeben
	// -> *****************************************
	public R4001Object loadEintrag(R4001IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		
		log.debug("Methodenparameter -> id: "+id);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		// Only the else branch does anything: any null argument ends the call with
		// ParameterException before a query is built.
		if (id!=null && userObject!=null && sess!=null) {
		}
		else {
			log.warn("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		Criteria criteria = null;
		R4001Object item = null;
		
		try {
			
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit id "+id+" werden geladen");
			
			criteria = sess.createCriteria(R4001Object.class);
			// The user restriction is applied before the id condition, so a row that exists but is
			// excluded for this user looks the same as a missing row.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			// idEq matches the whole composite id; uniqueResult returns null when no row matches
			// and throws a Hibernate exception when more than one does.
			criteria.add(Restrictions.idEq(id));		
			item = (R4001Object)criteria.uniqueResult();
			
			// Gives callers a non-null result whose id equals the requested one; an empty result
			// and a mismatching id both end in ApplicationException.
			if (item==null || !id.equals(item.getId())) {
				log.warn("Keine Daten in Tabelle '"+DATATABLE+"' zur id "+id+" vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '"+DATATABLE+"' zur id "+id+" vorhanden");
			}
			
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit id "+id+" erfolgreich geladen");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex) {
			// ApplicationException from the check above also passes through here, so a missing row
			// is logged once as a warning and once as an error before being rethrown.
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Rückgabeparameter <- "+item);
		
		return item;
	}
	
	
	// -> *****************************************
	// -> saveEintrag ... Session wird als Parameter übergeben
	// -> *****************************************
	public void saveEintrag(R4001Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		if (item!=null && userObject!=null && sess!=null) {
		}
		else {
			log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		R4001Object itemValue = null;
		
		try {
			
			log.info("Daten in Tabelle '"+DATATABLE+"' mit id "+item.getId()+" werden gespeichert");
			
			// Loads the persistent copy inside the caller's session, under the same user
			// restriction, and changes that copy; the incoming item is only read and never
			// attached.
			itemValue = loadEintrag(item.getId(), userObject, sess);
			if (itemValue==null) {
				log.warn("Daten in Tabelle '"+DATATABLE+"' mit id "+item.getId()+" nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '"+DATATABLE+"' mit id "+item.getId()+" nicht oder nicht mehr vorhanden");
			}
			// Only sortier, ktext, ltext, jahrbis and bv are copied; the id fields, including
			// schl, jahrvon and bland, stay as stored, and so do any other properties.
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());
			itemValue.setBv(item.getBv());
			// The caller's change date is used only when CONFIG_SETSYSTEMAENDDAT is false and item
			// carries a date. Otherwise the current system time is stored: for example when the
			// flag is false and item.getAenddat() is null, or whenever the flag is true.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat()!=null) {
				itemValue.setAenddat(item.getAenddat());
			}
			else {
				itemValue.setAenddat(new Date());
			}
			
			// update is called on an object already loaded in this session. The SQL is only sent
			// at flush, so with CONFIG_HIBERNATE_SESSION_FLUSH off, database errors appear later,
			// at the caller's flush or commit.
			sess.update(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
			// clear detaches every object in the caller's session, not only this one, so entities
			// the caller loaded earlier in the same session are no longer tracked afterwards.
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
			
			log.info("Daten in Tabelle '"+DATATABLE+"' mit id "+item.getId()+" erfolgreich gespeichert");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Methodenende");
	}
	
	
	// -> *****************************************
	// -> addEintrag ... Session wird als Parameter übergeben
	// -> *****************************************
	public void addEintrag(R4001Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		if (item!=null && userObject!=null && sess!=null) {
		}
		else {
			log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		// A fresh object is filled from item and saved, so the caller's item itself never becomes
		// part of the session.
		R4001Object itemValue = new R4001Object();
		
		try {
			
			log.info("Daten in Tabelle '"+DATATABLE+"' werden hinzugefügt");
			
			// The id is taken over as given, so the caller supplies the complete key; no key is
			// built in this method.
			itemValue.setId(item.getId());
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());
			itemValue.setBv(item.getBv());
			// Same change-date rule as in saveEintrag.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat()!=null) {
				itemValue.setAenddat(item.getAenddat());
			}
			else {
				itemValue.setAenddat(new Date());
			}
			
			// save registers the insert; with flush configured it is executed here, otherwise at
			// the caller's flush or commit.
			sess.save(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
			
			log.info("Daten in Tabelle '"+DATATABLE+"' erfolgreich hinzugefügt");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Methodenende");
	}
	
	
	// -> *****************************************
	// -> deleteEintrag ... Session wird als Parameter übergeben
	// -> *****************************************
	public void deleteEintrag(R4001IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		
		log.debug("Methodenparameter -> id: "+id);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		if (id!=null && userObject!=null && sess!=null) {
		}
		else {
			log.warn("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		R4001Object itemValue = null;
		
		try {
			
			log.info("Daten aus Tabelle '"+DATATABLE+"' mit id "+id+" werden gelöscht");
						
			// Loading first applies the user restriction and turns a missing row into
			// ApplicationException; the delete then acts on the managed instance.
			itemValue = loadEintrag(id, userObject, sess);
			sess.delete(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
			
			log.info("Daten aus Tabelle '"+DATATABLE+"' mit id "+id+" erfolgreich gelöscht");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Methodenende");
	}
	
	
	// -> *****************************************
	// -> loadEintraege ... mit Filterung nach bland00 oder blandUser
	// -> Session wird als Parameter übergeben
	// -> *****************************************
	@SuppressWarnings("unchecked")
	public R4001Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		if (userObject!=null && sess!=null) {
		}
		else {
			log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		Criteria criteria = null;
		List result = null;
		R4001Object[] list = null;
		
		try {
			
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit Bland00 "+bland00+" bzw. BlandUser "+blandUser+" werden geladen");
			
			criteria = sess.createCriteria(R4001Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			// Filled by the flag blocks below and added to the criteria at the end only when at
			// least one flag is set.
			Disjunction blandOr = Restrictions.disjunction();
			// The flag restrictions are combined with OR. Setting both flags therefore widens the
			// result. With both flags false, only the permission filter applies.
			if (bland00) {
				// bland00 accepts rows whose bland is "00" or NULL.
				blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
			}
			if (blandUser) {
				// With a user land such as "09", only rows with that bland match. The value goes
				// to like as it is, so a % or _ inside it would act as a wildcard.
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
				}
				else {
					// Without a user land, blandUser matches every row whose bland is set and is
					// not "00". Together with bland00, this covers every row the user restriction
					// permits.
					blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
				}
			}
			if (bland00 || blandUser) criteria.add(blandOr);
			// Sorting is only by id.schl, so rows with the same schl come back in database order.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}			
			result = criteria.list();
			
			if (result!=null) {
				// toArray with an array sized from the list copies all rows; no matching rows
				// gives an empty array, and an empty result is not an error here, unlike the
				// single-row load.
				list = (R4001Object[])result.toArray(new R4001Object[result.size()]);
			}
			
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit Bland00 "+bland00+" bzw. BlandUser "+blandUser+" erfolgreich geladen");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Rückgabeparameter <- "+list);
		
		return list;
	}
	
	
	// -> *****************************************
	// -> deleteEintraege ... Session wird als Parameter übergeben
	// -> *****************************************
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		if (userObject!=null && sess!=null) {
		}
		else {
			log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		R4001Object[] list = null;
		
		try {
			
			// Uses exactly the flag filter of loadEintraege, so with both flags false this deletes
			// every row the user restriction permits.
			list = loadEintraege(bland00, blandUser, userObject, sess);
			if (list!=null) {
				for (int i=0; i<list.length; i++) {
					// Entries without an id are skipped rather than passed to deleteEintrag, whose
					// null check would throw.
					if (list[i]!=null && list[i].getId()!=null) {
						log.info("Daten aus Tabelle '"+DATATABLE+"' mit id "+list[i].getId()+" werden gelöscht");
						// Each entry is deleted through deleteEintrag, which reloads it by id in
						// the same session. One failing row stops the loop with an exception, and
						// the caller's transaction decides what is kept.
						deleteEintrag(list[i].getId(), userObject, sess);
						log.info("Daten aus Tabelle '"+DATATABLE+"' mit id "+list[i].getId()+" erfolgreich gelöscht");
					}
				}
			}
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Methodenende");
	}
	
	
	// -> *****************************************
	// -> loadEintraege ... mit Filterung nach schl, jahr und bland
	// -> Session wird als Parameter übergeben
	// -> *****************************************
	@SuppressWarnings("unchecked")
	public R4001Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		
		log.debug("Methodenparameter -> schl: "+schl);
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> bland: "+bland);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		if (userObject!=null && sess!=null) {
		}
		else {
			log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		Criteria criteria = null;
		List result = null;
		R4001Object[] list = null;
		
		try {
			
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit Schl "+schl+" bzw. Jahr "+jahr+" bzw. Bland "+bland+" werden geladen");
			
			criteria = sess.createCriteria(R4001Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			// schl is compared with like and no wildcards are added, so "AB" matches only the key
			// AB unless the caller puts % or _ into it.
			if (BasicFunktionBean.isNotEmpty(schl)) {
				criteria.add(Restrictions.like("id.schl", schl));
			}
			if (BasicFunktionBean.isNotEmpty(jahr)) {
				// A year matches when it lies inside the row's range, with a NULL jahrvon or
				// jahrbis treated as open. For example, jahr "2010" matches jahrvon "2005" with
				// jahrbis NULL, but not jahrvon "2005" with jahrbis "2008". jahrvon belongs to the
				// id, while jahrbis is a plain property.
				criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")),
					Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
			}
			if (BasicFunktionBean.isNotEmpty(bland)) {
				// A bland filter also lets through rows with bland "00" or NULL; for example,
				// bland "09" returns rows with 09, 00 or NULL.
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland),
																			Restrictions.like("id.bland", "00")),
																			Restrictions.isNull("id.bland")));
			}
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			result = criteria.list();
			
			if (result!=null) {
				// Same conversion as in the flag variant: no matching rows gives an empty array.
				list = (R4001Object[])result.toArray(new R4001Object[result.size()]);
			}
			
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit Schl "+schl+" bzw. Jahr "+jahr+" bzw. Bland "+bland+" erfolgreich geladen");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Rückgabeparameter <- "+list);
		
		return list;
	}
	
	
	// -> *****************************************
	// -> filterEintraege ... liefert den ersten Eintrag, der zu schl, jahr und bland passt
	// -> *****************************************
	public R4001Object filterEintraege(R4001Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {
		
		log.debug("Methodenbeginn");
		
		log.debug("Methodenparameter -> list: "+list);
		log.debug("Methodenparameter -> schl: "+schl);
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> bland: "+bland);
		
		// Only a null array is rejected; an empty array or null elements just lead to a null
		// result.
		if (list==null) {
			log.warn("Methodenparameter list ("+list+") nicht korrekt");
			throw new ParameterException("Methodenparameter list ("+list+") nicht korrekt");
		}
		
		R4001Object item = null;
		// Set to true for each candidate and cleared by the first failing check, so the checks
		// below run in order and later ones are skipped once one has failed.
		boolean isCorrect = false;
		
		for (int i=0; i<list.length; i++) {
			// A row is only considered when at least one criterion is given. With schl, jahr and
			// bland all empty, nothing matches and null is returned, whereas the database query
			// would then return every permitted row.
			if (list[i]!=null && list[i].getId()!=null && (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
				
				isCorrect = true;			
				
				// schl must equal the row's schl exactly (equals, not like); a row without schl is
				// rejected whenever schl is given.
				if (isCorrect && BasicFunktionBean.isNotEmpty(schl) && (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl()))) {
					isCorrect = false;
				}
				// If isEmpty is read as the opposite of isNotEmpty, a row is rejected when its
				// jahrvon is set and jahr is below it, or when its jahrbis is set and jahr is
				// above it, both compared after convertInt. For example, jahr "2010" fails for
				// jahrbis "2008" and passes when jahrbis is empty.
				if (isCorrect && BasicFunktionBean.isNotEmpty(jahr) && 
					((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr)<BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()) ||
					 (!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr)>BasicFunktionBean.convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis()))) {
					isCorrect = false;
				}
				// Under the same reading, a row with a set bland is rejected unless it equals
				// bland or is "00", and rows without bland pass; for bland "09", rows with 09, 00
				// and empty bland pass, while 05 is rejected.
				if (isCorrect && BasicFunktionBean.isNotEmpty(bland) && 
					(!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland())))
					&& !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
					isCorrect = false;
				}
				
				// The first passing row wins, so the result depends on the array order, for
				// example the id.schl order produced by loadEintraege when
				// CONFIG_HIBERNATE_ORDER_LIST is set.
				if (isCorrect){
					item = list[i];
					break;
				}
			}
		}
		
		log.debug("Rückgabeparameter <- "+item);
		
		// null when no row passes.
		return item;
	}
	
}
