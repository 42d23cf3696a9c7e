/*
 * Reads and writes R1003Object rows of the r1003 table through Hibernate Criteria queries, and
 * every query is narrowed by SQLBerechtigungBean.whereReferenzDaten for the given user. Each
 * database operation exists twice. A public overload without a Session opens one from
 * HibernateSessionFactory, begins a transaction, delegates to the overload that takes a Session,
 * commits, rolls back on any exception and closes the session. The Session overloads do the actual
 * work inside the caller's transaction and call each other: saving and deleting reuse loadEintrag
 * to find the row, and deleteEintraege loads a list and deletes it entry by entry. filterEintraege
 * searches an already loaded array without touching the database.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1003IdObject;
import de.renrorel.bube.referenz.object.R1003Object;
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
 * Has no instance fields, only the static loggers and constant below, so an instance carries no
 * state between calls and each call works with its own Session.
 */
public class R1003Bean implements Serializable {

	/**
	 * serialVersionUID ist die Nummer der Versionskompatibilität für Serializable
	 */

	private static final long serialVersionUID = -6177011475045044569L;

	/**
	 * Receives method tracing, parameter warnings and errors that are not Hibernate errors;
	 * Hibernate failures and transaction begin, end and rollback go to the separate logger below.
	 */
	private static final Logger log = Logger.getLogger(R1003Bean.class);

	/**
	 * Looked up by the fixed name "database" instead of this class, so its output can be
	 * configured apart from log.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Name 'Datenbanktabelle'
	 */
	public static final String DATATABLE = "r1003"; 

	
	/*
	 * Transaktionsmethoden
	 */
	
	public R1003Object loadEintrag(R1003IdObject id, UserObject userObject)
		throws ParameterException
		,HibernateException
		,Exception {
		// Opens its own session and transaction; code already inside a transaction should call the
		// overload taking a Session instead. If the id is unknown or hidden by the user's
		// restriction, the delegate throws, the transaction is rolled back and that exception
		// reaches the caller.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// The Session overload repeats these checks; failing here avoids opening a session for a
		// call that cannot succeed.
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException ("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
		}
		// Declared before the try blocks so that the commit, rollback and finally code can reach
		// them; they stay null if getSession fails.
		Session sess = null;
		Transaction trx = null;
		R1003Object item = null;
		try { 
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			// A failure while obtaining the session or beginning the transaction is rethrown at
			// once, without any rollback attempt, since no work has run yet.
			trx =  sess.beginTransaction();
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
			// The delegate runs inside the transaction begun above; any exception it throws,
			// including ParameterException and ApplicationException, lands in the catch blocks
			// below and triggers a rollback.
			item = loadEintrag(id, userObject, sess);
			// The flag chooses between committing through the session's current transaction and
			// committing through the trx reference returned by beginTransaction; the rollback
			// branches below follow the same flag.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
			else trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			// HibernateException is caught first only so that it is logged as a Hibernate error;
			// both catch blocks then roll back the same way and rethrow the original exception.
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					// The null checks let the rollback be skipped when there is no session or no
					// transaction to roll back.
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else if (trx != null) trx.rollback();
			}
			catch (Exception exc) {
				// If the rollback itself fails, that exception is thrown in place of the original
				// error, which then survives only in the log line written above.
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
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else if (trx != null) trx.rollback();
			}
			catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally {
			// Runs on success and on failure. An exception thrown by close replaces whatever was
			// being thrown or returned, because a throw inside finally overrides it.
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}
		// item cannot be null here, because the delegate throws instead of returning nothing.
		log.debug("Rückgabeparameter <- "+item);
		return item;
	}
			 
	public void saveEintrag(R1003Object item, UserObject userObject)
		throws ParameterException
		,HibernateException
		,Exception {
		// Same session and transaction frame as loadEintrag. Reading the existing row and writing
		// the changes happen in one transaction, so they commit or roll back together.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (item == null || userObject == null) {
			log.warn("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException ("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		try { 
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx =  sess.beginTransaction();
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
			// An ApplicationException from the delegate, for example when the row is not visible
			// to this user, is rolled back before it reaches the caller.
			saveEintrag(item, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
			else trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else if (trx != null) trx.rollback();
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
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else if (trx != null) trx.rollback();
			}
			catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally {
			if (sess != null) {
				try { sess.close(); }
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}

	public void addEintrag(R1003Object item, UserObject userObject)
		throws ParameterException
		,HibernateException
		,Exception  {
		// Wraps the insert in its own transaction; any exception from the insert or from the
		// commit rolls the transaction back before it is rethrown.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (item == null || userObject == null) {
			log.warn("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException ("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		try { 
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx =  sess.beginTransaction();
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
			// Unless CONFIG_HIBERNATE_SESSION_FLUSH makes the delegate flush, Hibernate may hold
			// back the INSERT until commit, so database errors such as a duplicate key can come
			// from the commit line; both cases end in the catch blocks below.
			addEintrag(item, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
			else trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else if (trx != null) trx.rollback();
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
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else if (trx != null) trx.rollback();
			}
			catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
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
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}

	public void deleteEintrag(R1003IdObject id, UserObject userObject)
		throws ParameterException
		,HibernateException
		,Exception {
		// Deletes one row in its own transaction; an id that does not load under the user's
		// restriction makes the delegate throw, so nothing is deleted and the transaction is
		// rolled back.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id "+id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException ("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		try { 
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx =  sess.beginTransaction();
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
			deleteEintrag(id, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
			else trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else if (trx != null) trx.rollback();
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
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else if (trx != null) trx.rollback();
			}
			catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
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
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}

	public R1003Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject)
		throws ParameterException
		,HibernateException
		,Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: "+userObject);
		// Unlike the single-row methods, only userObject is required here; the two boolean flags
		// have no null case.
		if (userObject == null) {
			log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
			throw new ParameterException ("Methodenparameter userObject ("+userObject+") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		R1003Object list[] = null; 
		try { 
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx =  sess.beginTransaction();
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
			// The query runs inside a transaction even though it only reads, and that transaction
			// is committed like the write operations.
			list = loadEintraege(bland00, blandUser, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
			else trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else if (trx != null) trx.rollback();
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
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else if (trx != null) trx.rollback();
			}
			catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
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
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- "+list);
		return list;
	} 
		
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject)
		throws ParameterException
		,HibernateException
		,Exception {
		// The listing and every single delete share this one transaction, so a failure on any row
		// also rolls back the rows already deleted in this call.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (userObject == null) {
			log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
			throw new ParameterException ("Methodenparameter userObject ("+userObject+") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx =  sess.beginTransaction();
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
			deleteEintraege(bland00, blandUser, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
			else trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else if (trx != null) trx.rollback();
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
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else if (trx != null) trx.rollback();
			}
			catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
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
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}

	public R1003Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject)
		throws ParameterException
		,HibernateException
		,Exception {
		// schl, jahr and bland may be null or empty, and each empty one simply drops its filter in
		// the delegate; only userObject must be set.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: "+schl);
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> bland: "+bland);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (userObject == null) {
			log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
			throw new ParameterException ("Methodenparameter userObject ("+userObject+") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		R1003Object list[] = null; 
		try { 
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx =  sess.beginTransaction();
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
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
			else trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else if (trx != null) trx.rollback();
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
					if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
				}
				else if (trx != null) trx.rollback();
			}
			catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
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
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- "+list);
		return list;
	} 
		

	/*
	 * Normale Methoden
	 */
	
	public R1003Object loadEintrag(R1003IdObject id, UserObject userObject, Session sess)
		throws ParameterException
		,ApplicationException
		,HibernateException
		,Exception {
		// Works inside the caller's session and transaction and neither commits nor closes them;
		// saveEintrag and deleteEintrag use it as their lookup.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException ("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		Criteria criteria = null;
		R1003Object item = null;
		try {
			log.debug("Daten aus Tabelle '"+R1003Bean.DATATABLE+"' mit id "+id+" werden geladen");
			criteria = sess.createCriteria(R1003Object.class);
			// The restriction is applied before the id condition and the returned Criteria is used
			// from here on, so an id that exists but is excluded for this user is treated exactly
			// like a missing one.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			criteria.add(Restrictions.idEq(id));
			// uniqueResult returns null when no row matches and throws a HibernateException when
			// more than one row matches.
			item = (R1003Object)criteria.uniqueResult();
			// The equals check on the returned id is a second guard on top of idEq. Either failure
			// becomes an ApplicationException, so this method never returns null.
			if (item == null || !id.equals(item.getId())) {
				log.warn("Keine Daten in Tabelle '"+R1003Bean.DATATABLE+"' zur id "+id+" vorhanden");
				throw new ApplicationException ("Keine Daten in Tabelle '"+R1003Bean.DATATABLE+"' zur id "+id+" vorhanden");
			}
			log.debug("Daten aus Tabelle '"+R1003Bean.DATATABLE+"' mit id "+id+" erfolgreich geladen");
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
			 
	public void saveEintrag(R1003Object item, UserObject userObject, Session sess)
		throws ParameterException
		,ApplicationException
		,HibernateException
		,Exception {
		// Updates an existing row: the id of item selects it, and only the fields copied below
		// change on the loaded instance; the id itself is never overwritten.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException ("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		R1003Object itemValue = null;
		try {
			log.info("Daten in Tabelle '"+R1003Bean.DATATABLE+"' mit id "+item.getId()+" werden gespeichert");
			
			// Loading through loadEintrag applies the user's restriction to updates as well, and
			// makes an unknown id fail before anything is written.
			itemValue = loadEintrag(item.getId(), userObject, sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle '"+R1003Bean.DATATABLE+"' mit id "+item.getId()+" nicht oder nicht mehr vorhanden");
				throw new ApplicationException ("Daten in Tabelle '"+R1003Bean.DATATABLE+"' mit id "+item.getId()+" nicht oder nicht mehr vorhanden");
			}
			// The values are copied onto the session's own instance instead of handing item to the
			// session, so the caller's object stays unattached and unchanged.
			itemValue.setSortier(item.getSortier());
			itemValue.setLtext(item.getLtext());
			itemValue.setRechtsol(item.getRechtsol());
			itemValue.setHochol(item.getHochol());
			itemValue.setRechtsur(item.getRechtsur());
			itemValue.setHochur(item.getHochur());
			itemValue.setRechtsol1(item.getRechtsol1());
			itemValue.setHochol1(item.getHochol1());
			itemValue.setRechtsur1(item.getRechtsur1());
			itemValue.setHochur1(item.getHochur1());
			itemValue.setRechtsm(item.getRechtsm());
			itemValue.setHochm(item.getHochm());
			itemValue.setRechtsm1(item.getRechtsm1());
			itemValue.setHochm1(item.getHochm1());
			itemValue.setPlz(item.getPlz());
			itemValue.setJahrbis(item.getJahrbis());
			// With CONFIG_SETSYSTEMAENDDAT set, the server clock always wins. Otherwise the
			// caller's aenddat is kept, and the current time is used only when it is null.
			// Example: flag false and aenddat set to an earlier date, so that date is stored
			// unchanged.
			if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
				itemValue.setAenddat(new Date());
			}
			else {
				itemValue.setAenddat(item.getAenddat());
			}
			// itemValue is already attached to sess through the load, and Hibernate writes its
			// changed fields when the session is flushed or the transaction commits.
			sess.update(itemValue);
			// The flush must come before the clear, because clear detaches every entity in the
			// session and drops changes that were not yet flushed; after the clear, objects the
			// caller loaded earlier through this session are detached too.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
			log.info("Daten in Tabelle '"+R1003Bean.DATATABLE+"' mit id "+item.getId()+" erfolgreich gespeichert");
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

	public void addEintrag(R1003Object item, UserObject userObject, Session sess)
		throws ParameterException
		,HibernateException
		,Exception  {
		// Builds a fresh R1003Object from item instead of saving item itself, so the caller's
		// instance never becomes attached to sess. userObject is only checked for null; inserts
		// run no restriction query.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException ("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		R1003Object itemValue = new R1003Object();
		try {
			log.info("Daten in Tabelle '"+R1003Bean.DATATABLE+"' werden hinzugefügt");
			
			// The key is copied from the caller as well. Whether it clashes with an existing row
			// is left to Hibernate and the database, which report it as an exception.
			itemValue.setId(item.getId());
			itemValue.setSortier(item.getSortier());
			itemValue.setLtext(item.getLtext());
			itemValue.setRechtsol(item.getRechtsol());
			itemValue.setHochol(item.getHochol());
			itemValue.setRechtsur(item.getRechtsur());
			itemValue.setHochur(item.getHochur());
			itemValue.setRechtsol1(item.getRechtsol1());
			itemValue.setHochol1(item.getHochol1());
			itemValue.setRechtsur1(item.getRechtsur1());
			itemValue.setHochur1(item.getHochur1());
			itemValue.setRechtsm(item.getRechtsm());
			itemValue.setHochm(item.getHochm());
			itemValue.setRechtsm1(item.getRechtsm1());
			itemValue.setHochm1(item.getHochm1());
			itemValue.setPlz(item.getPlz());
			itemValue.setJahrbis(item.getJahrbis());
			// Same aenddat rule as in saveEintrag: the current time when the flag is set or no
			// date was supplied, otherwise the supplied date.
			if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
				itemValue.setAenddat(new Date());
			}
			else {
				itemValue.setAenddat(item.getAenddat());
			}
			sess.save(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
			log.info("Daten in Tabelle '"+R1003Bean.DATATABLE+"' erfolgreich hinzugefügt");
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

	public void deleteEintrag(R1003IdObject id, UserObject userObject, Session sess)
		throws ParameterException
		,ApplicationException
		,HibernateException
		,Exception {
		// Removes a single row identified by id, within the caller's session and transaction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException ("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		R1003Object itemValue = null;
		try { 
			log.info("Daten aus Tabelle '"+R1003Bean.DATATABLE+"' mit id "+id+" werden gelöscht");
	
			// The lookup limits deletes to rows this user may see; an unknown id ends in the
			// ApplicationException from loadEintrag, and sess.delete is never reached.
			itemValue = loadEintrag(id, userObject, sess);
			// delete receives the persistent instance returned by the lookup, not a new object
			// holding only the id.
			sess.delete(itemValue);
			// Same order as in saveEintrag: flushing first keeps the pending DELETE from being
			// dropped by clear.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
			log.info("Daten aus Tabelle '"+R1003Bean.DATATABLE+"' mit id "+id+" erfolgreich gelöscht");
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

	public R1003Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
		throws ParameterException
		,ApplicationException
		,HibernateException
		,Exception {
		// Returns every row visible to the user, further narrowed by land according to the two
		// flags; when nothing matches, the result is an empty array.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException ("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		Criteria criteria = null;
		List result = null;
		R1003Object list[] = null; 
		try {
			log.debug("Daten aus Tabelle '"+R1003Bean.DATATABLE+"' mit Bland00 "+bland00+" bzw. BlandUser "+blandUser+" werden geladen");
			criteria = sess.createCriteria(R1003Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			Disjunction blandOr = Restrictions.disjunction();
			// bland00 selects the rows whose id.bland is "00" or null.
			if (bland00) blandOr.add(Restrictions.or(Restrictions.like("id.bland","00"), Restrictions.isNull("id.bland")));
			// blandUser selects the user's land when one is set, otherwise every row whose bland is
			// neither "00" nor null. The conditions of both flags are ORed. With neither flag set,
			// only whereReferenzDaten restricts.
			if (blandUser) {
				// like without % or _ in the land value matches it exactly. Example: land "05"
				// with both flags set gives bland like '00' or bland is null or bland like '05'.
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) blandOr.add(Restrictions.like("id.bland",userObject.getLand()));
				else blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland","00")), Restrictions.isNotNull("id.bland")));
			}
			// The disjunction is added only when at least one flag is set, which is exactly when
			// it holds at least one term.
			if (bland00 || blandUser) criteria.add(blandOr);
	   		// Sorted ascending by id.schl only when the flag is set; otherwise the database
	   		// decides the order.
	   		if (Constants.CONFIG_HIBERNATE_ORDER_LIST) criteria.addOrder(Order.asc("id.schl"));
			result = criteria.list();
			// Hibernate's list returns an empty list when no rows match, which gives an empty
			// array here; the null check only guards the conversion.
			if (result != null)	list = (R1003Object[])result.toArray(new R1003Object[result.size()]);
			log.debug("Daten aus Tabelle '"+R1003Bean.DATATABLE+"' mit Bland00 "+bland00+" bzw. BlandUser "+blandUser+" erfolgreich geladen");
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

	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
		throws ParameterException
		,ApplicationException
		,HibernateException
		,Exception {
		// Deletes every row that the matching loadEintraege call would return. With both flags
		// false, that is every row whereReferenzDaten lets this user see.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException ("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		R1003Object list[] = null; 
		try {
			list = loadEintraege(bland00, blandUser, userObject, sess);
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					// Entries without an id are skipped instead of being passed on, since
					// deleteEintrag would reject a null id with a ParameterException.
					if (list[i] != null && list[i].getId() != null) {
						log.info("Daten aus Tabelle '"+R1003Bean.DATATABLE+"' mit id "+list[i].getId()+" werden gelöscht");
						// Each delete reloads its row by id, so a clear inside deleteEintrag that
						// detaches the array's objects does not disturb the next iteration. The
						// first failure stops the loop and propagates.
						deleteEintrag(list[i].getId(), userObject, sess);
						log.info("Daten aus Tabelle '"+R1003Bean.DATATABLE+"' mit id "+list[i].getId()+" erfolgreich gelöscht");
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

	public R1003Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess)
		throws ParameterException
		,ApplicationException
		,HibernateException
		,Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: "+schl);
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> bland: "+bland);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException ("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		Criteria criteria = null;
		List result = null;
		R1003Object list[] = null; 
		try {
			log.debug("Daten aus Tabelle '"+R1003Bean.DATATABLE+"' mit Schl "+schl+" bzw. Jahr "+jahr+" bzw. Bland "+bland+" werden geladen");
			// Parts of the composite key are addressed as id.schl, id.jahrvon and id.bland, while
			// the plain column jahrbis has no prefix.
			criteria = sess.createCriteria(R1003Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			// schl goes through like, so a value containing % or _ acts as a pattern; without them
			// it is an exact match.
			if (BasicFunktionBean.isNotEmpty(schl)) criteria.add(Restrictions.like("id.schl",schl));
			if (BasicFunktionBean.isNotEmpty(jahr)) {
				// A row is kept when jahr lies inside its validity range, with both ends inclusive
				// and a null end counting as open. Example: jahr "2015" keeps jahrvon "2010" with
				// jahrbis "2020" and jahrvon "2010" with jahrbis null, but drops jahrbis "2014".
				criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr),Restrictions.isNull("id.jahrvon")),Restrictions.or(Restrictions.ge("jahrbis",jahr),Restrictions.isNull("jahrbis"))));
			}
			if (BasicFunktionBean.isNotEmpty(bland)) {
				// Rows for the given land, for "00" and for no land all pass, so general entries
				// come back alongside land-specific ones. Example: bland "05" keeps "05", "00" and
				// null but drops "07".
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
			}
	   		if (Constants.CONFIG_HIBERNATE_ORDER_LIST) criteria.addOrder(Order.asc("id.schl"));
			result = criteria.list();
			// As in the other query, no match gives an empty array.
			if (result != null)	list = (R1003Object[])result.toArray(new R1003Object[result.size()]);
			log.debug("Daten aus Tabelle '"+R1003Bean.DATATABLE+"' mit Schl "+schl+" bzw. Jahr "+jahr+" bzw. Bland "+bland+" erfolgreich geladen");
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
		
	public R1003Object filterEintraege(R1003Object list[], String schl, String jahr, String bland)
		throws ParameterException
		,ApplicationException
		,Exception {
		// Searches an already loaded array in memory and returns the first entry that passes every
		// non-empty filter, or null when none does.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: "+list);
		log.debug("Methodenparameter -> schl: "+schl);
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> bland: "+bland);
		// A null array is rejected, but an empty array simply gives null.
		if (list == null) {
			log.warn("Methodenparameter list ("+list+") nicht korrekt");
			throw new ParameterException ("Methodenparameter list ("+list+") nicht korrekt");
		}
		R1003Object item = null;
		boolean isCorrect = false;
		for (int i = 0; i < list.length; i++) {
			// When schl, jahr and bland are all empty, no entry qualifies, so the result is null
			// rather than the first element. Null entries and entries with a null id are skipped.
			if (list[i] != null && list[i].getId() != null && (	BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
				// Each entry starts as a match; the following checks can only clear the flag, and
				// once it is cleared the later checks short-circuit.
				isCorrect = true;
				// Unlike the like in the query, schl must equal the entry's schl exactly, which is
				// case-sensitive with String.equals; an entry with an empty schl fails.
				if (isCorrect && BasicFunktionBean.isNotEmpty(schl) && (!(BasicFunktionBean.isNotEmpty(list[i].getId().getSchl())) || !(schl.equals(list[i].getId().getSchl())))) isCorrect = false;
				// Because && binds tighter than ||, this reads as a jahrvon test OR a jahrbis
				// test. The entry is rejected when its jahrvon is set and jahr, converted with
				// convertInt, is below it, or when its jahrbis is set and jahr is above it; an
				// unset bound is open. Example: jahr "2015" with jahrvon "2010" and jahrbis "2014"
				// is rejected, and with jahrbis "2015" it passes.
				if (isCorrect && BasicFunktionBean.isNotEmpty(jahr) && ((!(BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon())) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !(BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())) || ((!(BasicFunktionBean.isNotEmpty(list[i].getJahrbis())) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) && !(BasicFunktionBean.isEmpty(list[i].getJahrbis()))))) isCorrect = false;
				// With the same grouping, the entry is rejected only when its bland is set and
				// differs from both bland and "00", so "00" and empty lands count as valid
				// everywhere, as in the query. Example: bland "05" rejects "07" but keeps "05",
				// "00" and an empty value.
				if (isCorrect && BasicFunktionBean.isNotEmpty(bland) && ((!(BasicFunktionBean.isNotEmpty(list[i].getId().getBland())) || !(bland.equals(list[i].getId().getBland())) && !("00".equals(list[i].getId().getBland()))) && !(BasicFunktionBean.isEmpty(list[i].getId().getBland())))) isCorrect = false;
				if (isCorrect)	{
					// break keeps the first match in array order, which is id.schl order when the
					// array was loaded with CONFIG_HIBERNATE_ORDER_LIST set.
					item = list[i];
					break;
				}
			}
		}
		log.debug("Rückgabeparameter <- "+item);
		return item;
	} 
		
}
