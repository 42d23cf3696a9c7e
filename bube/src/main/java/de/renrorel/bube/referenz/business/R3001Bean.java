/*
 * Reads and writes rows of table r3001, held as R3001Object entities keyed by an R3001IdObject
 * (whose parts schl, jahrvon and bland are used in queries), through Hibernate. Each public method
 * without a Session parameter opens its own session and transaction and delegates to the overload
 * of the same name that takes a Session. It then commits, or rolls back on any exception, and
 * closes the session in every case. The Session overloads do the actual work and leave commit and
 * rollback to the caller, so several of them can share one transaction. Every database query is
 * first narrowed by SQLBerechtigungBean.whereReferenzDaten for the given user, and update and
 * delete first read their row through the load by key. filterEintraege applies schl, year and
 * bland rules to an already loaded array in memory.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.business.AbstractBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R3001IdObject;
import de.renrorel.bube.referenz.object.R3001Object;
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
 * Declares no instance fields of its own; every call brings its user and, for the lower layer, its
 * session, so the methods share no state beyond the static loggers.
 */
public class R3001Bean extends AbstractBean<R3001Object, Long> implements Serializable {

	private static final long serialVersionUID = -5757454634124416209L;
	/**
	 * Receives parameter tracing, progress messages and non-Hibernate failures, while the
	 * "database" logger below gets transaction begin, end and rollback and Hibernate errors, so
	 * the two can be routed and levelled separately.
	 */
	private static final Logger log = Logger.getLogger(R3001Bean.class);
	private static final Logger database = Logger.getLogger("database");
	public static final String DATATABLE = "r3001";

	/**
	 * Reads one row by its full key in a transaction of its own and never returns null: a row that
	 * is missing or outside the user's scope comes back as the ApplicationException from the
	 * Session overload, thrown after rollback.
	 */
	public R3001Object loadEintrag(R3001IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// The argument check runs before any session exists, so a ParameterException here needs no
		// rollback or close.
		if(id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		} // if

		
		Session sess = null;
		Transaction trx = null;
		
		R3001Object item = null;

		// Opening happens in its own try, outside the rollback and close handling below; a failure
		// here is logged and rethrown without a commit or rollback attempt.
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // try-catch

		
		// From here on, whatever the delegate throws leads to a rollback and is rethrown, and the
		// finally block closes the session on every path.
		try {
			item = loadEintrag(id, userObject, sess);

			// Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION chooses whether the commit goes
			// through sess.getTransaction() or through the trx reference kept from
			// beginTransaction; both rollback branches below make the same choice.
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			} // if
			database.info("Ende der Datenbank-Transaktion");

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null  &&  sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					} // if
				} else {
					if(trx != null) {
						trx.rollback();
					} // if
				} // if
			} catch(Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			} // try-catch
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null  &&  sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					} // if
				} else {
					if(trx != null) {
						trx.rollback();
					} // if
				} // if
			} catch(Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			} // try-catch
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			if(sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				} // try-catch
			} // if
		} // try-catch-finally

		// The entity is returned after its session has been closed, so it is detached when the
		// caller receives it.
		log.debug("Rückgabeparameter <- " + item);
		return item;
	} // loadEintrag

	/**
	 * Updates one existing row in a transaction of its own; the key of item selects the row and
	 * every rule of the Session overload applies.
	 */
	public void saveEintrag(R3001Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if(item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		} // if

		
		Session sess = null;
		Transaction trx = null;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // try-catch

		
		try {
			// Update and commit share this one transaction, so if the update or the flush fails
			// nothing is written.
			saveEintrag(item, userObject, sess);

			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			} // if
			database.info("Ende der Datenbank-Transaktion");

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null  &&  sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					} // if
				} else {
					if(trx != null) {
						trx.rollback();
					} // if
				} // if
			} catch(Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			} // try-catch
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null  &&  sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					} // if
				} else {
					if(trx != null) {
						trx.rollback();
					} // if
				} // if
			} catch(Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			} // try-catch
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			if(sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				} // try-catch
			} // if
		} // try-catch-finally

		log.debug("Methodenende");
	} // saveEintrag

	/**
	 * Inserts one new row in a transaction of its own; with the flush flag off, a duplicate key or
	 * database constraint error surfaces at the commit below and is then rolled back.
	 */
	public void addEintrag(R3001Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if(item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		} // if

		
		Session sess = null;
		Transaction trx = null;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // try-catch

		
		try {
			addEintrag(item, userObject, sess);

			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			} // if
			database.info("Ende der Datenbank-Transaktion");

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null  &&  sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					} // if
				} else {
					if(trx != null) {
						trx.rollback();
					} // if
				} // if
			} catch(Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			} // try-catch
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null  &&  sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					} // if
				} else {
					if(trx != null) {
						trx.rollback();
					} // if
				} // if
			} catch(Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			} // try-catch
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			if(sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				} // try-catch
			} // if
		} // try-catch-finally

		log.debug("Methodenende");
	} // addEintrag

	/**
	 * Deletes one row by its full key in a transaction of its own; a row that is missing or
	 * outside the user's scope raises ApplicationException and nothing is deleted.
	 */
	public void deleteEintrag(R3001IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if(id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		} // if

		
		Session sess = null;
		Transaction trx = null;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // try-catch

		
		try {
			deleteEintrag(id, userObject, sess);

			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			} // if
			database.info("Ende der Datenbank-Transaktion");

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null  &&  sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					} // if
				} else {
					if(trx != null) {
						trx.rollback();
					} // if
				} // if
			} catch(Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			} // try-catch
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null  &&  sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					} // if
				} else {
					if(trx != null) {
						trx.rollback();
					} // if
				} // if
			} catch(Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			} // try-catch
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			if(sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				} // try-catch
			} // if
		} // try-catch-finally

		log.debug("Methodenende");
	} // deleteEintrag

	/**
	 * Loads the rows selected by the two bland flags in a read transaction that is committed
	 * afterwards; the returned entities are detached once the session is closed.
	 */
	public R3001Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if(userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		} // if

		
		Session sess = null;
		Transaction trx = null;
		
		R3001Object[] list = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // try-catch

		
		try {
			list = loadEintraege(bland00, blandUser, userObject, sess);

			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			} // if
			database.info("Ende der Datenbank-Transaktion");

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null  &&  sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					} // if
				} else {
					if(trx != null) {
						trx.rollback();
					} // if
				} // if
			} catch(Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			} // try-catch
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null  &&  sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					} // if
				} else {
					if(trx != null) {
						trx.rollback();
					} // if
				} // if
			} catch(Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			} // try-catch
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			if(sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				} // try-catch
			} // if
		} // try-catch-finally

		log.debug("Rückgabeparameter <- " + list);
		return list;
	} // loadEintraege

	/**
	 * Runs the bulk delete in a single transaction, so if any one row fails every deletion already
	 * made by this call is rolled back.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if(userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		} // if

		
		Session sess = null;
		Transaction trx = null;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // try-catch

		
		try {
			// The Session overload deletes row by row; the commit below makes all of those
			// deletions visible at once.
			deleteEintraege(bland00, blandUser, userObject, sess);

			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			} // if
			database.info("Ende der Datenbank-Transaktion");

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null  &&  sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					} // if
				} else {
					if(trx != null) {
						trx.rollback();
					} // if
				} // if
			} catch(Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			} // try-catch
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null  &&  sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					} // if
				} else {
					if(trx != null) {
						trx.rollback();
					} // if
				} // if
			} catch(Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			} // try-catch
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			if(sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				} // try-catch
			} // if
		} // try-catch-finally

		log.debug("Methodenende");
	} // deleteEintraege

	/**
	 * Loads the rows matching the optional schl, year and bland filters in a transaction of its
	 * own; empty filters are ignored, as described on the Session overload.
	 */
	public R3001Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if(userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		} // if

		
		Session sess = null;
		Transaction trx = null;
		
		R3001Object[] list = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // try-catch

		
		try {
			list = loadEintraege(schl, jahr, bland, userObject, sess);

			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			} // if
			database.info("Ende der Datenbank-Transaktion");

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null  &&  sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					} // if
				} else {
					if(trx != null) {
						trx.rollback();
					} // if
				} // if
			} catch(Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			} // try-catch
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception e) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess != null  &&  sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					} // if
				} else {
					if(trx != null) {
						trx.rollback();
					} // if
				} // if
			} catch(Exception ex) {
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			} // try-catch
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} finally {
			if(sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				} // try-catch
			} // if
		} // try-catch-finally

		log.debug("Rückgabeparameter <- " + list);
		return list;
	} // loadEintraege

	/**
	 * Builds a Criteria query that combines the user's reference-data restriction with an exact
	 * key match, and asks Hibernate for at most one row. If more than one row matched,
	 * uniqueResult would throw a HibernateException; a null result throws ApplicationException, so
	 * a non-null entity is the only normal outcome.
	 */
	public R3001Object loadEintrag(R3001IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if(id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		} // if

		
		Criteria criteria = null;

		R3001Object item = null;

		try {
			log.debug("Daten aus Tabelle 'r3001' mit id " + id + " werden geladen");
			criteria = sess.createCriteria(R3001Object.class);
			// The scope restriction is added before the key condition, so a row that exists but
			// lies outside the user's scope looks exactly like a missing row.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			criteria.add(Restrictions.idEq(id));
			item = (R3001Object) criteria.uniqueResult();
			// The second test compares the stored key with the requested one through
			// R3001IdObject.equals; either failing test gives the same ApplicationException.
			if(item == null || !id.equals(item.getId())) {
				log.warn("Keine Daten in Tabelle 'r3001' zur id " + id + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle 'r3001' zur id " + id + " vorhanden");
			} // if
			log.debug("Daten aus Tabelle 'r3001' mit id " + id + " erfolgreich geladen");

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // try-catch

		log.debug("Rückgabeparameter <- " + item);
		return item;
	} // loadEintrag

	/**
	 * Loads the stored row through loadEintrag, so a missing or out-of-scope row fails with
	 * ApplicationException before anything changes. It then copies the non-key values of item onto
	 * that managed entity and updates it. The key is taken from item only to find the row and is
	 * never written, so a key cannot be changed here; that would take a delete and an add.
	 */
	public void saveEintrag(R3001Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if(item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		} // if

		
		R3001Object itemValue = null;

		try {
			log.info("Daten in Tabelle 'r3001' mit id " + item.getId() + " werden gespeichert");
			itemValue = loadEintrag(item.getId(), userObject, sess);
			if(itemValue == null) {
				log.warn("Daten in Tabelle 'r3001' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'r3001' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
			} // if

			// Each value from item replaces the stored one, nulls included; an item with an empty
			// text field therefore clears that column.
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setSuformel(item.getSuformel());
			itemValue.setCasnr(item.getCasnr());
			itemValue.setSynonym(item.getSynonym());
			itemValue.setVerw01(item.getVerw01());
			itemValue.setVerw02(item.getVerw02());
			itemValue.setVerw03(item.getVerw03());
			itemValue.setVerw04(item.getVerw04());
			itemValue.setVerw05(item.getVerw05());
			itemValue.setVerw06(item.getVerw06());
			itemValue.setVerw07(item.getVerw07());
			itemValue.setVerw08(item.getVerw08());
			itemValue.setVerw09(item.getVerw09());
			itemValue.setVerw10(item.getVerw10());
			itemValue.setVerw11(item.getVerw11());
			itemValue.setVerw12(item.getVerw12());
			itemValue.setVerw13(item.getVerw13());
			itemValue.setVerw14(item.getVerw14());
			itemValue.setVerw15(item.getVerw15());
			itemValue.setVerw16(item.getVerw16());
			itemValue.setPhase(item.getPhase());
			itemValue.setKonz(item.getKonz());
			itemValue.setGenau(item.getGenau());
			itemValue.setJahrbis(item.getJahrbis());
			// Example: with CONFIG_SETSYSTEMAENDDAT false and a date set on item, that date is
			// stored; with the flag true, or with item.getAenddat() null, the current time is
			// stored instead.
			if(!Constants.CONFIG_SETSYSTEMAENDDAT  &&  item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			} // if

			// CONFIG_HIBERNATE_SESSION_FLUSH sends the UPDATE now, so database errors are raised
			// inside this method rather than at commit. CONFIG_HIBERNATE_SESSION_CLEAR then
			// detaches every entity in the session, including ones the caller loaded through the
			// same session earlier.
			sess.update(itemValue);
			if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			} // if
			if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			} // if

			log.info("Daten in Tabelle 'r3001' mit id " + item.getId() + " erfolgreich gespeichert");

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // try-catch

		log.debug("Methodenende");
	} // saveEintrag

	/**
	 * Builds a new entity from every field of item, key included, and saves it. Unlike save and
	 * delete, it does not read the table first, so no whereReferenzDaten restriction is involved;
	 * an existing key is reported by Hibernate or the database when the insert runs, at the flush
	 * below or at commit.
	 */
	public void addEintrag(R3001Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if(item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		} // if

		
		// A new instance is filled and saved, so the caller's item object itself is not passed to
		// sess.save.
		R3001Object itemValue = new R3001Object();

		try {
			log.info("Daten in Tabelle 'r3001' werden hinzugefügt");
			itemValue.setId(item.getId());
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setSuformel(item.getSuformel());
			itemValue.setCasnr(item.getCasnr());
			itemValue.setSynonym(item.getSynonym());
			itemValue.setVerw01(item.getVerw01());
			itemValue.setVerw02(item.getVerw02());
			itemValue.setVerw03(item.getVerw03());
			itemValue.setVerw04(item.getVerw04());
			itemValue.setVerw05(item.getVerw05());
			itemValue.setVerw06(item.getVerw06());
			itemValue.setVerw07(item.getVerw07());
			itemValue.setVerw08(item.getVerw08());
			itemValue.setVerw09(item.getVerw09());
			itemValue.setVerw10(item.getVerw10());
			itemValue.setVerw11(item.getVerw11());
			itemValue.setVerw12(item.getVerw12());
			itemValue.setVerw13(item.getVerw13());
			itemValue.setVerw14(item.getVerw14());
			itemValue.setVerw15(item.getVerw15());
			itemValue.setVerw16(item.getVerw16());
			itemValue.setPhase(item.getPhase());
			itemValue.setKonz(item.getKonz());
			itemValue.setGenau(item.getGenau());
			itemValue.setJahrbis(item.getJahrbis());
			// Same date rule as in saveEintrag: the caller's date is kept only when system dating
			// is off and a date is present.
			if(!Constants.CONFIG_SETSYSTEMAENDDAT  &&  item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			} // if

			// With the flush flag off, save only schedules the INSERT and the SQL runs when the
			// caller commits.
			sess.save(itemValue);
			if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			} // if
			if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			} // if

			log.info("Daten in Tabelle 'r3001' erfolgreich hinzugefügt");

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // try-catch

		log.debug("Methodenende");
	} // addEintrag

	/**
	 * Reading the row through loadEintrag first applies the user's scope and key checks; only the
	 * entity found that way is handed to sess.delete.
	 */
	public void deleteEintrag(R3001IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if(id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		} // if

		
		R3001Object itemValue = null;

		try {
			log.info("Daten aus Tabelle 'r3001' mit id " + id + " werden gelöscht");
			itemValue = loadEintrag(id, userObject, sess);
			sess.delete(itemValue);
			if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			} // if
			if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			} // if

			log.info("Daten aus Tabelle 'r3001' mit id " + id + " erfolgreich gelöscht");

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // try-catch

		log.debug("Methodenende");
	} // deleteEintrag

	/**
	 * Returns the visible rows whose bland matches the chosen flags, as an array ordered by schl
	 * when CONFIG_HIBERNATE_ORDER_LIST is set. No matching row gives an empty array. Example: with
	 * both flags set and user land "05", the condition is (bland like '00' or bland is null) or
	 * bland like '05'. With only blandUser set and an empty user land, it selects the rows whose
	 * bland is set and is not "00".
	 */
	public R3001Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if(userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		} // if

		
		Criteria criteria = null;

		List result = null;

		R3001Object[] list = null;

		try {
			log.debug("Daten aus Tabelle 'r3001' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
			criteria = sess.createCriteria(R3001Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			Disjunction blandOr = Restrictions.disjunction();
			// Both flags add alternatives joined by OR. With both set, the rows of both are
			// returned. With neither flag set, every row passing whereReferenzDaten is returned.
			if(bland00) {
				blandOr.add(
						Restrictions.or(
								Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")
						)
				);
			} // if
			if(blandUser) {
				// Without % or _ in the value, like compares for equality; if the user's land
				// contains either character, the database treats it as a wildcard.
				if(BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
				} else {
					blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
				} // if
			} // if
			// The OR group is attached only when at least one flag added an alternative to it.
			if (bland00 || blandUser) criteria.add(blandOr);
			// Without this ordering the rows come back in whatever order the database chooses,
			// which decides which element filterEintraege picks when several pass.
			if(Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			} // if
			// The list is copied into a typed array of exactly its size; list stays null only if
			// Hibernate returned no list at all.
			result = criteria.list();
			if(result != null) {
				list = (R3001Object[]) result.toArray(new R3001Object[result.size()]);
			} // if
			log.debug("Daten aus Tabelle 'r3001' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // try-catch

		log.debug("Rückgabeparameter <- " + list);
		return list;
	} // loadEintraege

	/**
	 * Deletes every row that loadEintraege with the same flags selects, one at a time through
	 * deleteEintrag, all in the caller's session. Each call reloads its row by key and checks
	 * scope again, so three rows cause one list query, three reloads and three deletes. The first
	 * failure stops the loop and propagates; rows already deleted are only undone if the caller
	 * rolls back.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if(userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		} // if

		
		R3001Object[] list = null;

		try {
			list = loadEintraege(bland00, blandUser, userObject, sess);
			if(list != null) {
				for(int i=0; i < list.length; i++) {
					// Null elements and elements without a key are skipped silently, since
					// deleteEintrag would reject a null key.
					if(list[i] != null  &&  list[i].getId() != null) {
						log.info("Daten aus Tabelle 'r3001' mit id " + list[i].getId() + " werden gelöscht");
						deleteEintrag(list[i].getId(), userObject, sess);
						log.info("Daten aus Tabelle 'r3001' mit id " + list[i].getId() + " erfolgreich gelöscht");
					} // if
				} // for i
			} // if

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // try-catch

		log.debug("Methodenende");
	} // deleteEintraege

	/**
	 * Each non-empty argument adds one AND condition, and empty or null ones add none, so with all
	 * three empty every row visible to the user is returned. schl is matched with like, so % and _
	 * in it act as wildcards.
	 */
	public R3001Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if(userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		} // if

		
		Criteria criteria = null;

		List result = null;

		R3001Object[] list = null;

		try {
			log.debug("Daten aus Tabelle 'r3001' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
			criteria = sess.createCriteria(R3001Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			if(BasicFunktionBean.isNotEmpty(schl)) {
				criteria.add(Restrictions.like("id.schl", schl));
			} // if
			// Year window with open ends: jahr must lie between id.jahrvon and jahrbis, and a null
			// bound does not limit. Example: jahr "2015" matches jahrvon "2010" with jahrbis null,
			// but not jahrvon "2016".
			if(BasicFunktionBean.isNotEmpty(jahr)) {
				criteria.add(Restrictions.and(
								Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")),
								Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))
				));
			} // if
			// Example: bland "05" returns rows with bland "05", rows with "00" and rows with no
			// bland, so several rows for one schl can come back and the caller has to choose, for
			// example through filterEintraege.
			if(BasicFunktionBean.isNotEmpty(bland)) {
				criteria.add(Restrictions.or(
								Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")),
								Restrictions.isNull("id.bland")
				));
			} // if
			if(Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			} // if
			result = criteria.list();
			if(result != null) {
				list = (R3001Object[]) result.toArray(new R3001Object[result.size()]);
			} // if
			log.debug("Daten aus Tabelle 'r3001' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");

		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // try-catch

		log.debug("Rückgabeparameter <- " + list);
		return list;
	} // loadEintraege

	/**
	 * Returns the first element of list that passes every non-empty filter, or null if none does.
	 * When all three filters are empty, no element qualifies and the result is null, unlike the
	 * database query, which then returns every row. Only a null list raises ParameterException;
	 * null elements and elements without a key are skipped.
	 */
	public R3001Object filterEintraege(R3001Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);

		if(list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		} // if

		
		R3001Object item = null;

		boolean isCorrect = false;

		for(int i=0; i < list.length; i++) {
			// An element is tested only when it has a key and at least one filter is given;
			// isCorrect starts true for each such element and any failed test below turns it off.
			if(list[i] != null  &&  list[i].getId() != null
					&&
					(BasicFunktionBean.isNotEmpty(schl)  ||
							BasicFunktionBean.isNotEmpty(jahr)  ||
							BasicFunktionBean.isNotEmpty(bland))) {
				isCorrect = true;
				// Here schl is compared with String.equals, not with the pattern matching the
				// query uses, and a row without schl fails whenever schl is given.
				if(isCorrect  &&  BasicFunktionBean.isNotEmpty(schl) && (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl()))) {
					isCorrect = false;
				} // if
				// Both sides go through convertInt. A row is dropped when its jahrvon is set and
				// jahr is below it, or its jahrbis is set and jahr is above it; empty bounds are
				// open. Example: jahr "2010" against jahrvon "2012" is dropped because 2010 <
				// 2012; jahr "2015" with jahrvon "2012" and jahrbis "2014" is dropped because 2015
				// > 2014.
				if(isCorrect
						&&  BasicFunktionBean.isNotEmpty(jahr)
						&&
						(
						(
								(!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon()))  &&
										!BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())
						)
						||
						(
								(!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis()))  &&
										!BasicFunktionBean.isEmpty(list[i].getJahrbis()))
						)
						) {
					isCorrect = false;
				} // if
				// A row passes when its bland equals bland, is "00", or is empty. Example with
				// bland "05": rows "05", "00" and empty pass, row "07" is dropped. Since the
				// earliest passing element wins, a "00" or empty-bland row placed before the exact
				// "05" row is the one returned.
				if(isCorrect && BasicFunktionBean.isNotEmpty(bland) && (!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()))) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
					isCorrect = false;
				} // if
				// The loop stops at the first element that passes, so later matches are never
				// looked at and the order of list decides the result.
				if(isCorrect) {
					item = list[i];
					break;
				} // if
			} // if
		} // for i

		log.debug("Rückgabeparameter <- " + item);
		return item;
	} // filterEintraege

} // R3001Bean
