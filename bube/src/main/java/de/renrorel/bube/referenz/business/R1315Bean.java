/*
 * Reads and writes rows of the 'r1315' reference table through Hibernate, with every query scoped
 * to the calling user. Most operations come in two forms. The form without a Session opens its own
 * session and transaction, delegates to the overload that takes a Session, and then commits, or
 * rolls back and rethrows, and always closes the session. The Session overloads never commit or
 * close, so a caller can combine several of them in one transaction of its own. Save and delete
 * first reload the row by id and then change or remove that managed copy. filterEintraege does not
 * touch the database and picks one entry from an array that is already loaded.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1315IdObject;
import de.renrorel.bube.referenz.object.R1315Object;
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
 * Holds no instance state, since all fields are static, so one instance can serve any number of
 * calls.
 */
public class R1315Bean implements Serializable {

	private static final long serialVersionUID = 6043551385759961455L;

	/**
	 * Logs method entry, parameters and results, and also errors that occur before a transaction
	 * has begun.
	 */
	private static final Logger log = Logger.getLogger(R1315Bean.class);
	/**
	 * Named logger for transaction begin, commit, rollback, session closing and Hibernate errors,
	 * so these can be routed apart from the class log.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Equals the table name that the log and exception texts in this class spell out literally.
	 */
	public static final String DATATABLE = "r1315";
	
	/**
	 * Runs the Session overload of loadEintrag in a transaction of its own. A missing id or user
	 * is rejected with ParameterException before any session is opened.
	 */
	public R1315Object loadEintrag(R1315IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}
		
		Session sess = null;	
		Transaction trx = null;
		
		R1315Object item = null;
		
		// A failure here happens before any transaction exists, so it is only logged and rethrown,
		// with no rollback. This is also why sess can still be null in the rollback and finally
		// code below.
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
			// Commit happens only after the load succeeded. The flag chooses between committing
			// the session's current transaction and committing the handle kept from
			// beginTransaction.
			item = loadEintrag(id, userObject, sess);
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
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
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
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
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
		
		log.debug("Rückgabeparameter <- " + item);
		
		return item;
	}

	/**
	 * The reload, the field copy and the update all run in one transaction, so they commit or roll
	 * back together. Error handling matches loadEintrag(id, userObject).
	 */
	public void saveEintrag(R1315Object item,UserObject userObject) throws ParameterException, HibernateException, Exception {
		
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
			// Any exception from the save, including a missing row, skips the commit and ends in
			// the rollback branches below.
			saveEintrag(item,userObject, sess);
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
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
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
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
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
	 * Inserts through the Session overload in a transaction of its own. A failed insert is rolled
	 * back and the exception is rethrown.
	 */
	public void addEintrag(R1315Object item,UserObject userObject) throws ParameterException, HibernateException, Exception {
		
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
			addEintrag(item,userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				// With flushing disabled, the insert may only reach the database at this commit,
				// so a constraint error can surface here rather than inside addEintrag.
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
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
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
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
	 * Deletes one row in its own transaction. An id that the user cannot load ends as an
	 * ApplicationException after a rollback.
	 */
	public void deleteEintrag(R1315IdObject id,UserObject userObject) throws ParameterException, HibernateException, Exception {
		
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
			deleteEintrag(id,userObject, sess);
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
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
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
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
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
	 * A read-only query that still commits, so the session ends the same way on every path. The
	 * array is returned only after the session has been closed.
	 */
	public R1315Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		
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
		
		R1315Object[] list = null;
		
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
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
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
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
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
		
		log.debug("Rückgabeparameter <- " + list);
		
		return list;
	}
	
	/**
	 * All deletions share this single transaction. If the delete of any row fails, every deletion
	 * made so far in the call is rolled back too.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		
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
			// Commit follows only after the loop in the Session overload has finished for every
			// row.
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
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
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
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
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
	 * Runs the key, year and state search in a transaction of its own. Any of the three strings
	 * may be null or empty, and only userObject is required.
	 */
	public R1315Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {
		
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
		
		R1315Object[] list = null;
		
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
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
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
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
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
		
		log.debug("Rückgabeparameter <- " + list);
		
		return list;
	}
	
	/**
	 * Works inside the caller's session and transaction and never commits or closes them. Both
	 * save and delete reuse it to fetch the managed instance they then change.
	 */
	public R1315Object loadEintrag(R1315IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		
		Criteria criteria = null;		
		R1315Object item = null;
		
		try {
			log.debug("Daten aus Tabelle 'r1315' mit id " + id + " werden geladen");
			criteria = sess.createCriteria(R1315Object.class);
			// Each query in this class is passed through whereReferenzDaten with the user before
			// its own restrictions are added, and it continues with the criteria object that call
			// returns.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			criteria.add(Restrictions.idEq(id));
			// uniqueResult returns null for no row, and Hibernate throws if the restricted query
			// matches more than one row.
			item = (R1315Object) criteria.uniqueResult();
			// Also rejects a result whose id does not equal the requested one, so any non-null
			// return carries exactly the requested id.
			if (item == null || !id.equals(item.getId())) {
				log.warn("Keine Daten in Tabelle 'r1315' zur id " + id + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle 'r1315' zur id " + id + " vorhanden");
			}
			log.debug("Daten aus Tabelle 'r1315' mit id " + id + " erfolgreich geladen");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
	 * Updates the managed copy that loadEintrag returns, not the caller's object, so rows the user
	 * cannot load cannot be updated. No commit happens here.
	 */
	public void saveEintrag(R1315Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
				
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		
		R1315Object itemValue = null;
		
		try {
			log.info("Daten in Tabelle 'r1315' mit id " + item.getId() + " werden gespeichert");
			// Throws ApplicationException when the row is missing or outside what the user may
			// load.
			itemValue = loadEintrag(item.getId(), userObject, sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle 'r1315' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'r1315' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
			}
			
			// Only these four fields and aenddat are copied. The key fields of item are never
			// changed by a save.
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());
			// The change date is set to the current time when the global flag demands it or when
			// item has none. Only with the flag off and a date present is the caller's date kept.
			// For example, flag off and item.getAenddat() null gives new Date().
			if (Constants.CONFIG_SETSYSTEMAENDDAT || (item.getAenddat() == null)) {
				itemValue.setAenddat(new Date());
			}
			else {
				itemValue.setAenddat(item.getAenddat());
			}
			
			// itemValue already belongs to this session, so the update works on that instance and
			// adds no second copy.
			sess.update(itemValue);
			// Flushing sends the SQL now, so database errors surface inside this try and are
			// logged here rather than at commit.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			// Clearing detaches every entity in the session, including ones the caller loaded
			// earlier through the same session.
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten in Tabelle 'r1315' mit id " + item.getId() + " erfolgreich gespeichert");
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
	 * Builds a new object from the caller's values, so the caller's item itself is never attached
	 * to the session. The key is taken from item as it stands.
	 */
	public void addEintrag(R1315Object item,UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
				
		R1315Object itemValue = new R1315Object();
		
		try {
			log.info("Daten in Tabelle 'r1315' werden hinzugefügt");
			itemValue.setId(item.getId());
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());
			// Uses the same change-date rule as saveEintrag, with the current time unless the flag
			// is off and item has a date.
			if (Constants.CONFIG_SETSYSTEMAENDDAT || (item.getAenddat() == null)) {
				itemValue.setAenddat(new Date());
			}
			else {
				itemValue.setAenddat(item.getAenddat());
			}
			
			// The insert joins the caller's transaction. Without the flush flag, constraint errors
			// such as a duplicate key may appear only at flush or commit.
			sess.save(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten in Tabelle 'r1315' erfolgreich hinzugefügt");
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
	 * Loads before it deletes, so a missing id, or one the user cannot load, raises
	 * ApplicationException and nothing is deleted.
	 */
	public void deleteEintrag(R1315IdObject id,UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		
		R1315Object itemValue = null;
		
		try {
			log.info("Daten aus Tabelle 'r1315' mit id " + id + " werden gelöscht");
			itemValue = loadEintrag(id, userObject, sess);
			
			// Deletes the managed instance from loadEintrag, which is never null at this point
			// because loadEintrag throws instead.
			sess.delete(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten aus Tabelle 'r1315' mit id " + id + " erfolgreich gelöscht");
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
	 * Returns the rows the user may load, narrowed by state code through the two flags. When both
	 * flags are false, no state restriction is added at all.
	 */
	public R1315Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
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
		
		R1315Object[] list = null;
		
		try {
			log.debug("Daten aus Tabelle 'r1315' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
			criteria = sess.createCriteria(R1315Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			Disjunction blandOr = Restrictions.disjunction();
			// bland00 and blandUser are ORed into one restriction. With both true the rows of both
			// are returned.
			if (bland00) {
				// Matches the shared rows, meaning state "00" or no state. With bland00 and
				// blandUser both true and the user's land "05", the rows with "00", null or "05"
				// are returned.
				blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
			}
			if (blandUser) {
				// When the user has a land, only that state matches. When the land is empty, the
				// fallback matches every row with a state other than "00", which means every
				// state-specific row.
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
				}
				else {					
					blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")),Restrictions.isNotNull("id.bland")));
				}
			}
			// The disjunction is only added when it holds at least one branch. With both flags
			// false, only the user scope from whereReferenzDaten limits the result.
			if (bland00 || blandUser) criteria.add(blandOr);
			// Without the flag, the order of the rows is whatever the database returns.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			result = criteria.list();
			if (result != null) {
				// An empty result gives a zero-length array. The list stays null only when
				// criteria.list() itself returns null.
				list = (R1315Object[]) result.toArray(new R1315Object[result.size()]);
			}
			log.debug("Daten aus Tabelle 'r1315' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
	 * Removes every row that the matching loadEintraege call returns. With both flags false, that
	 * is every row visible to the user. It runs in the caller's transaction and does not commit.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		
		R1315Object[] list = null;
		
		try {
			// The rows are read before any deletion, so deleting within the loop does not change
			// which rows are visited.
			list = loadEintraege(bland00, blandUser, userObject, sess);
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					// Entries that are null or have no id are skipped rather than failing the
					// loop.
					if (list[i] != null && list[i].getId() != null) {
						log.info("Daten aus Tabelle 'r1315' mit id " + list[i].getId() + " werden gelöscht");
						// Each row is reloaded by id in deleteEintrag, so a session clear after an
						// earlier deletion does not affect the later ones.
						deleteEintrag(list[i].getId(), userObject, sess);
						log.info("Daten aus Tabelle 'r1315' mit id " + list[i].getId() + " erfolgreich gelöscht");
					}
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
	 * Search where each empty parameter adds no restriction. With schl, jahr and bland all empty,
	 * it returns every row visible to the user.
	 */
	public R1315Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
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
		
		R1315Object[] list = null;
		
		try {
			log.debug("Daten aus Tabelle 'r1315' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
			criteria = sess.createCriteria(R1315Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			if (BasicFunktionBean.isNotEmpty(schl)) {
				// Without wildcard characters in schl this behaves as an exact match, while a
				// value containing % or _ is treated as a pattern.
				criteria.add(Restrictions.like("id.schl", schl));
			}
			if (BasicFunktionBean.isNotEmpty(jahr)) {
				// Keeps rows whose range covers the year, meaning jahrvon is null or not greater
				// than jahr, and jahrbis is null or not less than jahr. A null bound is open. The
				// comparison is done on the stored string values.
				criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon",jahr),Restrictions.isNull("id.jahrvon")),Restrictions.or(Restrictions.ge("jahrbis",jahr),Restrictions.isNull("jahrbis"))));
			}
			if (BasicFunktionBean.isNotEmpty(bland)) {
				// Keeps rows for the given state together with the shared rows, meaning state "00"
				// or no state. For bland "05", rows with "05", "00" or null all match.
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland",bland),Restrictions.like("id.bland","00")),Restrictions.isNull("id.bland")));
			}
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			result = criteria.list();
			if (result != null) {
				list = (R1315Object[]) result.toArray(new R1315Object[result.size()]);
			}
			log.debug("Daten aus Tabelle 'r1315' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
	 * Selects, in memory, the first entry that passes every non-empty criterion, so the array's
	 * order decides which entry wins among several. It returns null when nothing matches or when
	 * all three criteria are empty.
	 */
	public R1315Object filterEintraege(R1315Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		
		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}
		
		R1315Object item = null;
		boolean isCorrect = false;
		
		for (int i = 0; i < list.length; i++) {
			// Entries that are null or have no id are never candidates.
			if (list[i] != null && list[i].getId() != null) {
				// Without any criterion, no entry is ever selected. isCorrect restarts at true for
				// each entry, and each check below only runs while the earlier ones still pass.
				if (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland)) {
					isCorrect = true;
					if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
						// The key must equal schl exactly. An entry with an empty key is rejected.
						if (BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) && schl.equals(list[i].getId().getSchl())) {
							isCorrect = true;
						}
						else {
							isCorrect = false;
						}
					}
					if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
						// Since && binds before ||, the entry is rejected when jahr is below a
						// non-empty jahrvon or above a non-empty jahrbis, compared through
						// convertInt. For example, jahr "7" with jahrvon "5" and jahrbis "9"
						// passes, while jahr "10" fails on the upper bound.
						if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || (BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon()))) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()) || (!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || (BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis()))) && !BasicFunktionBean.isEmpty(list[i].getJahrbis())) {
							isCorrect = false;
						}
						else {
							isCorrect = true;
						}
					}
					if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
						// Since && binds before ||, the entry passes when its state equals bland,
						// when its state is "00", or when its state is empty. For bland "05", an
						// entry with "03" is rejected.
						if (BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) && (bland.equals(list[i].getId().getBland()) || "00".equals(list[i].getId().getBland())) || BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
							isCorrect = true;
						}
						else {
							isCorrect = false;
						}
					}
					// Stops at the first entry that passes, so any later matches are ignored.
					if (isCorrect) {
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
