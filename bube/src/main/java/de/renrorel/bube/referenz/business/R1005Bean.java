/*
 * Reads and writes rows of table r1005, mapped to R1005Object with the composite key
 * R1005IdObject, through Hibernate Criteria queries. Each public operation comes in two forms. The
 * form without a Session opens its own session from HibernateSessionFactory and begins a
 * transaction, then delegates to the overload that takes a Session. It then commits, or rolls back
 * and rethrows, and finally closes the session. The Session overloads work inside a caller's
 * transaction, so several can share one commit, as deleteEintraege does with loadEintraege and
 * deleteEintrag. Every query first passes its Criteria through
 * SQLBerechtigungBean.whereReferenzDaten with the user, while filterEintraege picks a matching row
 * from an array already loaded, without any session.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1005IdObject;
import de.renrorel.bube.referenz.object.R1005Object;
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
 * Bean r1005Bean
 */
public class R1005Bean implements Serializable {

	/**
	 * The class has only static fields, so a serialized instance carries no state; the fixed value
	 * keeps such instances readable after rebuilds.
	 */
	private static final long serialVersionUID = 4700748533897094548L;

	/**
	 * Trace logger for method entry, parameters, return values and errors that are not Hibernate
	 * errors.
	 */
	private static final Logger log = Logger.getLogger(R1005Bean.class);
	
	/**
	 * Separate logger named "database" that records transaction begin, commit, rollback, close
	 * failures and Hibernate errors, so these can be routed apart from the class log.
	 */
	private static final Logger database = Logger.getLogger("database");
	
	/** Referenz auf die Datentabelle in der Datenbank */
	public static final String DATATABLE = "r1005";
	
	/**
	 * Bezieht einen bestimmten Datensatz der Tabelle r1005.
	 * 
	 * @param id 
	 * 			   Key
	 * @param userObject
	 * 
	 * @return Der Datensatz
	 * 
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1005Object loadEintrag(R1005IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Opens its own session and transaction around loadEintrag(id, userObject, sess); even
		// this read commits, so the transaction is ended before the session is closed. A missing
		// row, or one not admitted for the user, reaches the caller as the ApplicationException
		// from the inner method, after a rollback.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: "+id);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		// Checked before any session is opened, so invalid arguments never touch the database.
		if ((id == null) || (userObject == null)) {
			log.warn("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		//erzeuge Session und Transaction
		R1005Object item = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// If getSession or beginTransaction fails, the exception is logged and rethrown here,
			// before the main try, so no rollback is attempted for a transaction that was never
			// started.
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
			// All database work happens in the Session overload; anything it throws is caught
			// below and leads to a rollback.
			item = loadEintrag(id,userObject,sess);
			
			//commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				// CONFIG_HIBERNATE_SESSION_GETTRANSACTION selects whether to commit through the
				// session's current transaction or through the trx handle kept from
				// beginTransaction; the rollback branches below follow the same switch, so both
				// paths end the same transaction.
				sess.getTransaction().commit();
			}
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}//end try
		
		catch (HibernateException e) {
			// HibernateException is unchecked, so it must be caught before the generic Exception
			// branch to be logged as a Hibernate error; both branches roll back in the same way.
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			//rollback
			try {
				// If the rollback itself throws, that exception is rethrown in place of e, so the
				// caller sees the rollback failure and the original cause is only in the database
				// log above.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess!=null) && (sess.getTransaction()!=null))
						sess.getTransaction().rollback();
				}
				else
				if (trx!=null)
					trx.rollback();
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			// After a successful rollback the original exception is rethrown unchanged, keeping
			// its type for the caller.
			throw e;
		} 
		
		catch (Exception ex) {
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			//rollback
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess!=null) && (sess.getTransaction()!=null))
						sess.getTransaction().rollback();
				}
				else
				if (trx!=null)
					trx.rollback();
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}//end try-catch
		finally{
			// Runs on success and failure alike; an exception from close is thrown out of finally
			// and replaces any exception or return value already in flight.
			if (sess!=null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}//end try-finally
		
		log.debug("Rückgabeparameter <- "+item);
		// item is never null here, because the inner loadEintrag throws instead of returning null.
		return item;
	}
	
	/**
	 * Aktualisiert/speichert einen bestimmten Datensatz der Tabelle r1005.
	 * 
	 * @param item 
	 *             Datensatz
	 * @param userObject
	 * 
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(R1005Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Same session, commit, rollback and close handling as loadEintrag(id, userObject), around
		// saveEintrag(item, userObject, sess); on failure the whole transaction is rolled back, so
		// the row keeps its old values.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		if ((item == null) || (userObject == null)) {
			log.warn("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		//erzeuge Session und Transaction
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
			// With CONFIG_HIBERNATE_SESSION_FLUSH off, the UPDATE may first be sent at the commit
			// below, so database errors can come from commit instead of from this call; they are
			// caught and rolled back the same way.
			saveEintrag(item,userObject,sess);
			
			//commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}//end try
		
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			//rollback
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess!=null) && (sess.getTransaction()!=null))
						sess.getTransaction().rollback();
				}
				else
				if (trx!=null)
					trx.rollback();
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} 
		
		catch (Exception ex) {
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			//rollback
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess!=null) && (sess.getTransaction()!=null))
						sess.getTransaction().rollback();
				}
				else
				if (trx!=null)
					trx.rollback();
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}//end try-catch
		finally{
			if (sess!=null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}//end try-finally
		
		log.debug("Methodenende");
	}
	
	/**
	 * Hinzugefügt bzw. speichert einen bestimmten Datensatz der Tabelle r1005.
	 * 
	 * @param item 
	 *             Datensatz
	 * @param userObject
	 * 
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void addEintrag(R1005Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Wraps addEintrag(item, userObject, sess) in its own transaction; an insert whose key
		// already exists fails at the latest at the commit, which then leads to a rollback.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		if ((item == null) || (userObject == null)) {
			log.warn("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		//erzeuge Session und Transaction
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
			// The inner method builds a new object from item, so item itself stays unattached
			// after this call.
			addEintrag(item,userObject,sess);
			
			//commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}//end try
		
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			//rollback
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess!=null) && (sess.getTransaction()!=null))
						sess.getTransaction().rollback();
				}
				else
				if (trx!=null)
					trx.rollback();
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} 
		
		catch (Exception ex) {
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			//rollback
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess!=null) && (sess.getTransaction()!=null))
						sess.getTransaction().rollback();
				}
				else
				if (trx!=null)
					trx.rollback();
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}//end try-catch
		finally{
			if (sess!=null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}//end try-finally
		
		log.debug("Methodenende");
	}
	
	/**
	 * Löscht einen bestimmten Datensatz der Tabelle r1005.
	 * 
	 * @param id 
	 * 			 Key
	 * @param userObject
	 * 
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(R1005IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Wraps deleteEintrag(id, userObject, sess); an id that does not exist, or that
		// whereReferenzDaten does not admit for the user, ends in an ApplicationException and a
		// rollback, not in a silent no-op.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id "+id);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		if ((id == null) || (userObject == null)) {
			log.warn("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		//erzeuge Session und Transaction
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
			deleteEintrag(id,userObject,sess);
			
			//commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}//end try
		
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			//rollback
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess!=null) && (sess.getTransaction()!=null))
						sess.getTransaction().rollback();
				}
				else
				if (trx!=null)
					trx.rollback();
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} 
		
		catch (Exception ex) {
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			//rollback
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess!=null) && (sess.getTransaction()!=null))
						sess.getTransaction().rollback();
				}
				else
				if (trx!=null)
					trx.rollback();
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}//end try-catch
		finally{
			if (sess!=null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}//end try-finally
		
		log.debug("Methodenende");
	}
	
	/**
	 * Bezieht ein Array von allen r1005-Objekten, die im entsprechenden land-Allgemeinfeld oder das Setup-Land gebraucht werden.
	 * 
	 * @param bland00 
	 *                gibt an, ob auf die Allgemeineinträge angefragt wird
	 * @param blandUser
	 *                gibt an, ob auf die Länder des Nutzers angefragt wird
	 * @param userObject
	 * 
	 * @return Das Array von r1005-Objekten
	 * 
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1005Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Wraps loadEintraege(bland00, blandUser, userObject, sess); the session is closed in
		// finally, so the returned entities are detached when the caller receives them.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		if (userObject == null) {
			log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		//erzeuge Session und Transaction
		R1005Object[] list = null;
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
			list = loadEintraege(bland00,blandUser,userObject,sess);
			
			//commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}//end try
		
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			//rollback
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess!=null) && (sess.getTransaction()!=null))
						sess.getTransaction().rollback();
				}
				else
				if (trx!=null)
					trx.rollback();
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} 
		
		catch (Exception ex) {
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			//rollback
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess!=null) && (sess.getTransaction()!=null))
						sess.getTransaction().rollback();
				}
				else
				if (trx!=null)
					trx.rollback();
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}//end try-catch
		finally{
			if (sess!=null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}//end try-finally
		
		log.debug("Rückgabeparameter <- "+list);
		// An empty array when no row matches; null only if criteria.list() returned null.
		return list;
	}
	
	/**
	 * Löscht von allen r1005-Objekten, die im entsprechenden land-Allgemeinfeld oder das Setup-Land gebraucht werden.
	 * 
	 * @param bland00 
	 *                gibt an, ob die Allgemeineinträge gelöscht werden sollen
	 * @param blandUser
	 *                gibt an, ob die Länder des Nutzers gelöscht werden sollen
	 * @param userObject
	 * 
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Runs the bulk delete in one transaction, so either all selected rows are removed at
		// commit or, on any failure, the rollback keeps them all. With both flags false it removes
		// every row the user's criteria admit.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		if (userObject == null) {
			log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		//erzeuge Session und Transaction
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
			// Every row deletion happens inside this one call, so no partial result is committed
			// before the commit below.
			deleteEintraege(bland00,blandUser,userObject,sess);
			
			//commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}//end try
		
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			//rollback
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess!=null) && (sess.getTransaction()!=null))
						sess.getTransaction().rollback();
				}
				else
				if (trx!=null)
					trx.rollback();
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} 
		
		catch (Exception ex) {
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			//rollback
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess!=null) && (sess.getTransaction()!=null))
						sess.getTransaction().rollback();
				}
				else
				if (trx!=null)
					trx.rollback();
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}//end try-catch
		finally{
			if (sess!=null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}//end try-finally
		
		log.debug("Methodenende");
	}
	
	/**
	 * Bezieht von allen r1005-Objekten eine Liste, die bei der dedizierten schlüssel-Endziffer, Jahr und Stelle in Frage kommen.
	 * 
	 * @param schl 
	 *             der Schlüssel; als Platzhalter steht % oder _ ; wenn der schl null ist, generell alle Objekte
	 * @param jahr
	 * @param bland
	 * @param userObject
	 * 
	 * @return Das Array von möglichen r1005-Objekten
	 * 
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1005Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Wraps loadEintraege(schl, jahr, bland, userObject, sess); an argument for which
		// BasicFunktionBean.isNotEmpty is false leaves its filter out, so with all three left out
		// every row the user's criteria admit is returned.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: "+schl);
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> bland: "+bland);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		if (userObject == null) {
			log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		//erzeuge Session und Transaction
		R1005Object[] list = null;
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
			list = loadEintraege(schl,jahr,bland,userObject,sess);
			
			//commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}//end try
		
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			//rollback
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess!=null) && (sess.getTransaction()!=null))
						sess.getTransaction().rollback();
				}
				else
				if (trx!=null)
					trx.rollback();
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} 
		
		catch (Exception ex) {
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			//rollback
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess!=null) && (sess.getTransaction()!=null))
						sess.getTransaction().rollback();
				}
				else
				if (trx!=null)
					trx.rollback();
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}//end try-catch
		finally{
			if (sess!=null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}//end try-finally
		
		log.debug("Rückgabeparameter <- "+list);
		return list;
	}	
	
	/** ***************************************************************************************************************************************************************************************************************
	 *** INTERNE METHODEN                                                                                                                                                                                                  ***
	 *** ***************************************************************************************************************************************************************************************************************/
	
	/**
	 * Bezieht einen bestimmten Datensatz der Tabelle r1005.
	 * 
	 * @param id 
	 * 			   Key
	 * @param userObject
	 * @param sess Session
	 * 
	 * @return Der Datensatz
	 * 
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1005Object loadEintrag(R1005IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Looks up one row by its complete key within the caller's session. The Criteria is handed
		// to SQLBerechtigungBean.whereReferenzDaten with the user, and the Criteria it returns is
		// used, so the key match is combined with whatever that method adds.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: "+id);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		// Unlike the public wrappers, the Session overloads need the caller's open session and
		// never begin, commit, roll back or close it.
		if ((id == null) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		Criteria criteria = null;
		R1005Object item = null;
		try {
			//1. Daten aus r1005 beziehen
			log.debug("Daten aus Tabelle 'r1005' mit id "+id+" werden geladen");
			criteria = sess.createCriteria(R1005Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria,userObject);
			// idEq matches the whole R1005IdObject key, so at most one row is expected; if several
			// come back, uniqueResult throws a HibernateException.
			criteria.add(Restrictions.idEq(id));
			
			item = (R1005Object)criteria.uniqueResult();
			// The equals check also rejects a result whose id differs from the requested one; a
			// row filtered out by whereReferenzDaten is reported exactly like a missing row.
			if ((item==null) || (!id.equals(item.getId()))) {
				//hier raus geht es nur ohne weitere Änderung an der Datenbank
				log.warn("Keine Daten in Tabelle 'r1005' zur id "+id+" vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle 'r1005' zur id "+id+" vorhanden");
			}
			log.debug("Daten aus Tabelle 'r1005' mit id "+id+" erfolgreich geladen");
		} 
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		} 
		catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
				
		log.debug("Rückgabeparameter <- "+item);
		return item;
	}
	
	/**
	 * Aktualisiert/speichert einen bestimmten Datensatz der Tabelle r1005.
	 * 
	 * @param item 
	 *             Datensatz
	 * @param userObject
	 * @param sess Session
	 * 
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(R1005Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Updates an existing row by loading its persistent copy with item.getId() and copying the
		// editable fields onto it, so the caller's item is never attached to the session itself.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		if ((item == null) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		R1005Object itemValue = null;
		try {
			// Schreibe Daten in r1005
			log.info("Daten in Tabelle 'r1005' mit id "+item.getId()+" werden gespeichert");
			// A missing or non-admitted row makes loadEintrag throw ApplicationException, which
			// passes through the catch below to the caller.
			if ((itemValue=loadEintrag(item.getId(), userObject, sess))==null) {
				log.warn("Daten in Tabelle 'r1005' mit id "+item.getId()+" nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'r1005' mit id "+item.getId()+" nicht oder nicht mehr vorhanden");
			}
			// Only sortier, ktext, ltext, jahrbis and aenddat are copied; the key parts inside the
			// id such as schl, jahrvon and bland are never changed by a save, so moving a row to
			// another key needs deleteEintrag followed by addEintrag.
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());
			// With CONFIG_SETSYSTEMAENDDAT set, the stored change date is always the current time;
			// otherwise the caller's aenddat is kept and the current time is used only when it is
			// null. Example: setting off and item.getAenddat() null stores new Date(); setting off
			// and a value given stores that value.
			if (Constants.CONFIG_SETSYSTEMAENDDAT || (item.getAenddat()==null)) {
				itemValue.setAenddat(new Date());
			}
			else {
				itemValue.setAenddat(item.getAenddat());
			}
			
			// Updates the object that loadEintrag attached to this session; without a flush here
			// the UPDATE is sent at the latest when the caller commits.
			sess.update(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				sess.flush();
			// clear detaches every entity of this session, including objects the caller loaded
			// earlier in it; later changes to those objects are not written unless they are
			// attached again.
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				sess.clear();
			
			log.info("Daten in Tabelle 'r1005' mit id "+item.getId()+" erfolgreich gespeichert");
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
	
	/**
	 * Hinzugefügt bzw. speichert einen bestimmten Datensatz der Tabelle r1005.
	 * 
	 * @param item 
	 *             Datensatz
	 * @param userObject
	 * @param sess Session
	 * 
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void addEintrag(R1005Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		// Inserts a new row from a fresh R1005Object that receives the id and the editable fields,
		// so the caller's item is not attached to the session. No lookup is made first; a key
		// already present is not detected here and fails when the insert reaches the database.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		if ((item == null) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		R1005Object itemValue = new R1005Object();
		try {
			// Schreibe Daten in r1005
			log.info("Daten in Tabelle 'r1005' werden hinzugefügt");
			// The composite key is copied from the caller and becomes the row's key, so it must be
			// complete before this call.
			itemValue.setId(item.getId());
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());
			// Same change-date rule as in saveEintrag: the current time when
			// CONFIG_SETSYSTEMAENDDAT is set or no aenddat is given, otherwise the given value.
			if (Constants.CONFIG_SETSYSTEMAENDDAT || (item.getAenddat()==null)) {
				itemValue.setAenddat(new Date());
			}
			else {
				itemValue.setAenddat(item.getAenddat());
			}
			
			// save schedules the INSERT; with CONFIG_HIBERNATE_SESSION_FLUSH off it runs at the
			// latest when the caller's transaction commits.
			sess.save(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				sess.clear();
			
			log.info("Daten in Tabelle 'r1005' erfolgreich hinzugefügt");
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
	
	/**
	 * Löscht einen bestimmten Datensatz der Tabelle r1005.
	 * 
	 * @param id 
	 * 			 Key
	 * @param userObject
	 * @param sess Session
	 * 
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(R1005IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Deletes one row by its key in the caller's session; the change becomes permanent only
		// when the caller commits.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: "+id);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		if ((id == null) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		R1005Object itemValue = null;
		try {
			//1. Daten aus r1005 löschen
			log.info("Daten aus Tabelle 'r1005' mit id "+id+" werden gelöscht");
			// Loading first through loadEintrag means only a row admitted by whereReferenzDaten
			// for this user can be deleted, and a missing id ends in ApplicationException before
			// delete is reached.
			itemValue = loadEintrag(id,userObject,sess);
			
			// Deletes the instance just attached by the load, so this also works after an earlier
			// sess.clear has detached other objects.
			sess.delete(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				sess.clear();
			
			log.info("Daten aus Tabelle 'r1005' mit id "+id+" erfolgreich gelöscht");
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
	
	/**
	 * Bezieht ein Array von allen r1005-Objekten, die im entsprechenden land-Allgemeinfeld oder das Setup-Land gebraucht werden.
	 * 
	 * @param bland00 
	 *                gibt an, ob auf die Allgemeineinträge angefragt wird
	 * @param blandUser
	 *                gibt an, ob auf die Länder des Nutzers angefragt wird
	 * @param userObject
	 * @param sess Session
	 * 
	 * @return Das Array von r1005-Objekten
	 * 
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1005Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Selects rows by the bland part of their key, on top of the user's criteria from
		// whereReferenzDaten, within the caller's session.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		if ((userObject == null) || (sess == null)) {
			log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		Criteria criteria = null;
		List result = null;
		R1005Object[] list = null;
		try {
			//1. Daten aus r1005 beziehen
			log.debug("Daten aus Tabelle 'r1005' mit Bland00 "+bland00+" bzw. BlandUser "+blandUser+" werden geladen");
			criteria = sess.createCriteria(R1005Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria,userObject);
			// Each enabled flag adds one alternative to this disjunction. Example: both flags true
			// and user land "05" select rows whose id.bland is like "00", is null, or is like
			// "05".
			Disjunction blandOr = Restrictions.disjunction();
			// When both bland00 and blandUser are set, their restrictions are combined with OR.
			// When neither is set, no bland restriction is added.
			if (bland00) {
				// für die Einträge von der 00-Bland:
				blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
			}
			// When the user has no land, the user alternative matches every row with a non-null
			// bland other than "00", so blandUser alone then selects all such rows instead of
			// none.
			if (blandUser) {
				// für die Einträge der Nutzerbland:
				if (BasicFunktionBean.isNotEmpty(userObject.getLand()))
					blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
				else
					blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
			}
			if (bland00 || blandUser) criteria.add(blandOr);
			
			// Ordering by id.schl is optional; without CONFIG_HIBERNATE_ORDER_LIST the database
			// decides the order, which matters to filterEintraege because it returns the first
			// match.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
				criteria.addOrder(Order.asc("id.schl"));
			
			// Runs the query; each row is an R1005Object because the Criteria was created for that
			// class.
			result = criteria.list();
			if (result != null) {
				// Copies the raw List into a typed array of exactly its size, so an empty result
				// gives an empty array, not null.
				list = (R1005Object[])result.toArray(new R1005Object[result.size()]);
			}
			
			log.debug("Daten aus Tabelle 'r1005' mit Bland00 "+bland00+" bzw. BlandUser "+blandUser+" erfolgreich geladen");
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
	
	/**
	 * Löscht von allen r1005-Objekten, die im entsprechenden land-Allgemeinfeld oder das Setup-Land gebraucht werden.
	 * 
	 * @param bland00 
	 *                gibt an, ob die Allgemeineinträge gelöscht werden sollen
	 * @param blandUser
	 *                gibt an, ob die Länder des Nutzers gelöscht werden sollen
	 * @param userObject
	 * @param sess Session
	 * 
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Deletes every row that loadEintraege(bland00, blandUser, userObject, sess) returns, one
		// at a time in the caller's session; nothing is committed here.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		if ((userObject == null) || (sess == null)) {
			log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		R1005Object[] list = null;
		try {
			//1. Objekte aus r1005 beziehen
			list = loadEintraege(bland00, blandUser, userObject, sess);
			
			//2. Bezogene Objekte löschen
			if (list != null) {
				// Each row is deleted through deleteEintrag by its key, which reloads it first;
				// this keeps working when CONFIG_HIBERNATE_SESSION_CLEAR clears the session after
				// each delete and detaches the remaining array elements.
				for (int i = 0; i < list.length; i++) {
					// Elements without a key are skipped instead of failing the whole batch.
					if ((list[i] != null) && (list[i].getId() != null)) {
						log.info("Daten aus Tabelle 'r1005' mit id "+list[i].getId()+" werden gelöscht");
						// If a single delete throws, the loop stops and the exception goes to the
						// caller; rows already deleted stay pending in the transaction until the
						// caller commits or rolls back.
						deleteEintrag(list[i].getId(),userObject,sess);
						log.info("Daten aus Tabelle 'r1005' mit id "+list[i].getId()+" erfolgreich gelöscht");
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
	
	/**
	 * Bezieht von allen r1005-Objekten eine Liste, die bei der dedizierten schlüssel-Endziffer, Jahr und Stelle in Frage kommen.
	 * 
	 * @param schl 
	 *             der Schlüssel; als Platzhalter steht % oder _ ; wenn der schl null ist, generell alle Objekte
	 * @param jahr
	 * @param bland
	 * @param userObject
	 * @param sess Session
	 * 
	 * @return Das Array von möglichen r1005-Objekten
	 * 
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1005Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Builds a query from up to three optional filters, each added only when
		// BasicFunktionBean.isNotEmpty holds for its argument, and all combined with AND together
		// with the user's criteria.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: "+schl);
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> bland: "+bland);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		if ((userObject == null) || (sess == null)) {
			log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		Criteria criteria = null;
		List result = null;
		R1005Object[] list = null;
		try {
			//1. Daten aus r1005 beziehen
			log.debug("Daten aus Tabelle 'r1005' mit Schl "+schl+" bzw. Jahr "+jahr+" bzw. Bland "+bland+" werden geladen");
			criteria = sess.createCriteria(R1005Object.class);
			// The filters that follow work this way. schl uses like, so % and _ in it act as SQL
			// wildcards. jahr keeps rows whose id.jahrvon is at most jahr and whose jahrbis is at
			// least jahr, a null bound counting as open. bland keeps rows whose id.bland is like
			// bland, like "00", or null. Example: jahr "12" keeps a row with jahrvon "10" and
			// jahrbis null.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria,userObject);
			// schl
			if (BasicFunktionBean.isNotEmpty(schl))
				criteria.add(Restrictions.like("id.schl", schl));
			// jahr
			if (BasicFunktionBean.isNotEmpty(jahr))
				criteria.add(Restrictions.and(
						Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")),
						Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))
						));
			// bland
			if (BasicFunktionBean.isNotEmpty(bland))
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));

			// Same optional ordering as the flag-based overload; the order decides which row
			// filterEintraege picks when several match.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
				criteria.addOrder(Order.asc("id.schl"));
			
			result = criteria.list();
			if (result != null) {
				list = (R1005Object[])result.toArray(new R1005Object[result.size()]);
			}
			
			log.debug("Daten aus Tabelle 'r1005' mit Schl "+schl+" bzw. Jahr "+jahr+" bzw. Bland "+bland+" erfolgreich geladen");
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
	
	/**
	 * Filtert das erste Datenobjekt aus dem r1005-Array heraus, das eindeutig dem Schlüssel und dem Jahr in der richtigen Landesdaten entspricht.
	 * 
	 * @param list
	 *             Array der r1005-Objekten
	 * @param schl 
	 *             der Schlüssel
	 * @param jahr
	 * @param bland
	 * 
	 * @return Das möglichen r1005-Objekt
	 * 
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws Exception
	 */
	public R1005Object filterEintraege(R1005Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {
		// Picks, in memory, the first element of list that matches schl, jahr and bland, and can
		// narrow an array loaded by loadEintraege(schl, jahr, bland, ...) to one row. Unlike that
		// query, schl is compared with equals, so % and _ count as plain characters here.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: "+list);
		log.debug("Methodenparameter -> schl: "+schl);
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> bland: "+bland);
		
		if (list == null) {
			log.warn("Methodenparameter list ("+list+") nicht korrekt");
			throw new ParameterException("Methodenparameter list ("+list+") nicht korrekt");
		}
		
		R1005Object item = null;
		// isCorrect becomes true for an element only when at least one of schl, jahr and bland is
		// non-empty, so with all three empty no element is ever chosen and null is returned.
		boolean isCorrect = false;
		for (int i = 0; i < list.length; i++) {
			// Null elements and elements without a key are skipped, because every test below reads
			// the key.
			if ((list[i] == null) || (list[i].getId() == null))
				continue;
			
			if (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))
				isCorrect = true;
			// When a schl is given, an element whose own schl is empty or different is rejected.
			if (isCorrect && BasicFunktionBean.isNotEmpty(schl) && (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl())))
				isCorrect = false;
			// Rejects the element when jahr, read with convertInt, lies before its jahrvon or
			// after its jahrbis; each side also needs its bound not to be isEmpty, so an empty
			// bound rejects nothing. Example: jahr "11" with jahrvon "10" and jahrbis "12" passes,
			// while jahr "13" with the same bounds is rejected by jahrbis.
			if (isCorrect && BasicFunktionBean.isNotEmpty(jahr) && 
					(((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())) 
					|| ((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis())) ))
				isCorrect = false;
			// Keeps elements whose bland equals the argument or is "00"; an element whose bland is
			// isEmpty also passes, since the last term then makes the condition false. Example:
			// bland "05" keeps "05" and "00" and rejects "07".
			if (isCorrect && BasicFunktionBean.isNotEmpty(bland) && 
					(!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()) ))
					&& !BasicFunktionBean.isEmpty(list[i].getId().getBland()))
				isCorrect = false;
			
			// The loop stops at the first element that passes every given test; later matches are
			// ignored.
			if (isCorrect) {
				item = list[i];
				break;
			}
		}
		log.debug("Rückgabeparameter <- "+item);
		// null when the array is empty, when all filter arguments are empty, or when no element
		// passes.
		return item;
	}
}
