/*
 * Reads, updates, inserts and deletes rows of the r2014 reference table through Hibernate, and
 * offers each operation in two forms. The forms without a Session first check their arguments.
 * They then open a session and transaction from HibernateSessionFactory and call the overload of
 * the same name that takes a Session. On success they commit; on any exception they roll back and
 * rethrow, and in every case they close the session. The Session overloads do the work inside the
 * caller's transaction and restrict each Criteria query with
 * SQLBerechtigungBean.whereReferenzDaten for the given user. Update, single delete and bulk delete
 * find their rows through loadEintrag or loadEintraege, while filterEintraege repeats the key,
 * year and land matching in memory on an array already loaded.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R2014IdObject;
import de.renrorel.bube.referenz.object.R2014Object;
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
 * Holds no instance fields, so each call depends only on its arguments, the static loggers and the
 * session it opens or is handed. A Session passed to an overload stays with the caller, which
 * commits and closes it.
 */
public class R2014Bean implements Serializable {

	private static final long serialVersionUID = -449604978506692601L;
	
	/**
	 * Receives method tracing at debug level, parameter warnings and errors that arise outside the
	 * Hibernate calls.
	 */
	private static final Logger log = Logger.getLogger(R2014Bean.class);
	/**
	 * Named logger "database" that gets transaction begin, end and rollback events and Hibernate
	 * errors, which log4j configuration can route apart from the class logger.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Name of the table that R2014Object rows live in, public for callers; the log texts in this
	 * class write the name out directly.
	 */
	public static final String DATATABLE = "r2014";

	/**
	 * Loads one row by its composite id in its own transaction. A null id or userObject raises
	 * ParameterException before any session is opened. When no row with that id passes the user's
	 * access restriction, the Session overload throws ApplicationException, so this method never
	 * returns null.
	 */
	public R2014Object loadEintrag(R2014IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if ((id != null) && (userObject != null)) {
			Session sess = null;
			Transaction trx = null;
			R2014Object item = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				// A failure while getting the session or beginning the transaction is logged and
				// rethrown at once, with no rollback attempted because no transaction has started
				// yet.
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				// The read runs inside a transaction and is committed like a write, so a read-only
				// call still follows the same begin, commit and close sequence.
				item = loadEintrag(id, userObject, sess);
				// CONFIG_HIBERNATE_SESSION_GETTRANSACTION chooses whether the commit goes through
				// the session's current transaction or through the Transaction reference kept from
				// beginTransaction. The rollback branches below read the same switch.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				}
				else {
	                trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// The rollback runs before the error is rethrown to the caller, so nothing the
				// Session overload changed is committed.
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					}
	                else {
	                	if (trx != null) {
	                		trx.rollback();
	                	}
	                }
				}
				catch(Exception exc) {
					// If the rollback itself fails, that rollback exception is thrown and the
					// original error survives only in the log line above.
					database.error("Rollbackfehler (" + exc + ")");
					throw(exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch(Exception ex) {
				// This branch also receives the ParameterException and ApplicationException of the
				// Session overload, for example when the id is not found, and rolls back the same
				// way.
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					}
	                else {
	                	if (trx != null) {
	                		trx.rollback();
	                	}
	                }
				}
				catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw(exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw(ex);
			}
			finally {
				// The session is closed on success and failure alike. Because this sits in
				// finally, an exception from close() propagates in place of any exception already
				// leaving the try block.
				if (sess != null) {
					try {
						sess.close();
					}
					catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw(e);
					}
				}
			}
			log.debug("Rückgabeparameter <- " + item);
			// The object is returned after its session has closed, so it is no longer attached to
			// any session. Later changes to it are stored only by handing it to saveEintrag, which
			// copies its fields.
			return item;
		}
		log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		throw(new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt"));
	}

	/**
	 * Updates an existing row in its own transaction. If the row does not exist or lies outside
	 * the user's access restriction, the resulting ApplicationException rolls the transaction
	 * back.
	 */
	public void saveEintrag(R2014Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if ((item != null) && (userObject != null)) {
			Session sess = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				// Lookup, field copy and update all run in this one transaction, so the commit
				// below writes the change or the catch blocks discard it.
				saveEintrag(item, userObject, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				}
				else {
	                trx.commit();
				}
				// Logged only after the commit has returned without error.
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					}
	                else {
	                	if (trx != null) {
	                		trx.rollback();
	                	}
	                }
				}
				catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw(exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					}
	                else {
	                	if (trx != null) {
	                		trx.rollback();
	                	}
	                }
				}
				catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw(exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw(ex);
			}
			finally {
				if (sess != null) {
					try {
						sess.close();
					}
					catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw(e);
					}
				}
			}
			log.debug("Methodenende");
		}
		else {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw(new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt"));
		}
	}

	/**
	 * Inserts a new row in its own transaction. Unlike saveEintrag, it neither looks the row up
	 * first nor applies the user's access restriction.
	 */
	public void addEintrag(R2014Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if ((item != null) && (userObject != null)) {
			Session sess = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				// With CONFIG_HIBERNATE_SESSION_FLUSH off, the insert reaches the database only at
				// this commit. A database constraint error therefore surfaces here and takes the
				// rollback branches below.
				addEintrag(item, userObject, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				}
				else {
	                trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					}
	                else {
	                	if (trx != null) {
	                		trx.rollback();
	                	}
	                }
				}
				catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw(exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					}
	                else {
	                	if (trx != null) {
	                		trx.rollback();
	                	}
	                }
				}
				catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw(exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw(ex);
			}
			finally {
				if (sess != null) {
					try {
						sess.close();
					}
					catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw(e);
					}
				}
			}
			log.debug("Methodenende");
		}
		else {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw(new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt"));
		}
	}

	/**
	 * Deletes one row by id in its own transaction. The row must first be found under the user's
	 * access restriction; otherwise ApplicationException rolls back and nothing is deleted.
	 */
	public void deleteEintrag(R2014IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if ((id != null) && (userObject != null)) {
			Session sess = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				// Lookup and delete share this transaction, so the row cannot be committed as
				// deleted unless the lookup succeeded.
				deleteEintrag(id, userObject, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				}
				else {
	                trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					}
	                else {
	                	if (trx != null) {
	                		trx.rollback();
	                	}
	                }
				}
				catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw(exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					}
	                else {
	                	if (trx != null) {
	                		trx.rollback();
	                	}
	                }
				}
				catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw(exc);
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw(ex);
			}
			finally {
				if (sess != null) {
					try {
						sess.close();
					}
					catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw(e);
					}
				}
			}
			log.debug("Methodenende");
		}
		else {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw(new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt"));
		}
	}

	/**
	 * Loads all rows selected by the two land flags in one transaction. Only userObject is checked
	 * here because the flags are primitives. With both flags false, every row the user may see is
	 * returned.
	 */
	public R2014Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw(new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt"));
		}
		Session sess = null;
		Transaction trx = null;
		R2014Object[] list = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// The array comes back as built by the Session overload and stays valid after the
			// session closes.
			list = loadEintraege(bland00, blandUser, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
                trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
                else {
                	if (trx != null) {
                		trx.rollback();
                	}
                }
			}
			catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw(exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch(Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
                else {
                	if (trx != null) {
                		trx.rollback();
                	}
                }
			}
			catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw(exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw(ex);
		}
		finally {
			if (sess != null) {
				try {
					sess.close();
				}
				catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw(e);
				}
			}
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * Deletes every row the same flags select, all inside one transaction. If any single deletion
	 * fails, the rollback undoes the ones already done in this call.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw(new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt"));
		}
		Session sess = null;
		Transaction trx = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// With both flags false the selection has no land condition, so every row visible to
			// the user is deleted.
			deleteEintraege(bland00, blandUser, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
                trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
                else {
                	if (trx != null) {
                		trx.rollback();
                	}
                }
			}
			catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw(exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch(Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
                else {
                	if (trx != null) {
                		trx.rollback();
                	}
                }
			}
			catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw(exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw(ex);
		}
		finally {
			if (sess != null) {
				try {
					sess.close();
				}
				catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw(e);
				}
			}
		}
		log.debug("Methodenende");
	}

	/**
	 * Loads rows filtered by key, year and land in one transaction. A filter string that
	 * BasicFunktionBean.isNotEmpty rejects adds no condition in the Session overload.
	 */
	public R2014Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw(new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt"));
		}
		Session sess = null;
		Transaction trx = null;
		R2014Object[] list = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// Any of the three filters may be null here; only userObject is required.
			list = loadEintraege(schl, jahr, bland, userObject, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
                trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
                else {
                	if (trx != null) {
                		trx.rollback();
                	}
                }
			}
			catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw(exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch(Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
                else {
                	if (trx != null) {
                		trx.rollback();
                	}
                }
			}
			catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw(exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw(ex);
		}
		finally {
			if (sess != null) {
				try {
					sess.close();
				}
				catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw(e);
				}
			}
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * Looks up one row inside the caller's session. The query starts from the access restriction
	 * that SQLBerechtigungBean.whereReferenzDaten builds for the user and adds an id match. A row
	 * that exists but is not visible to that user is therefore reported exactly like a missing
	 * one.
	 */
	public R2014Object loadEintrag(R2014IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((id != null) && (userObject != null) && (sess != null)) {
			Criteria criteria = null;
			R2014Object item = null;
			try {
				log.debug("Daten aus Tabelle 'r2014' mit id " + id + " werden geladen");
				criteria = sess.createCriteria(R2014Object.class);
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				criteria.add(Restrictions.idEq(id));
				// uniqueResult returns null when no row is found and throws a Hibernate exception
				// if the restricted query yields more than one.
				item = (R2014Object)criteria.uniqueResult();
				// Besides the null case, the returned id is compared with the requested one.
				// Either failure becomes ApplicationException, so callers such as saveEintrag and
				// deleteEintrag never receive null from here.
				if ((item == null) || (!id.equals(item.getId()))) {
					log.warn("Keine Daten in Tabelle 'r2014' zur id " + id + " vorhanden");
					throw(new ApplicationException("Keine Daten in Tabelle 'r2014' zur id " + id + " vorhanden"));
				}
				log.debug("Daten aus Tabelle 'r2014' mit id " + id + " erfolgreich geladen");
			}
			catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			log.debug("Rückgabeparameter <- " + item);
			return item;
		}
		log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		throw(new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt"));
	}

	/**
	 * Applies the editable fields of item to the stored row inside the caller's session. The
	 * stored row is fetched through loadEintrag, so the same access restriction applies and a
	 * missing row raises ApplicationException there.
	 */
	public void saveEintrag(R2014Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((item != null) && (userObject != null) && (sess != null)) {
			R2014Object itemValue = null;
			try {
				log.info("Daten in Tabelle 'r2014' mit id " + item.getId() + " werden gespeichert");
				// The stored row is loaded into this session, so the setters below change a
				// persistent object and not the caller's item.
				itemValue = loadEintrag(item.getId(), userObject, sess);
				if (itemValue == null) {
					log.warn("Daten in Tabelle 'r2014' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
					throw(new ApplicationException("Daten in Tabelle 'r2014' mit id " + item.getId() + " nicht oder nicht mehr vorhanden"));
				}
				// Only these fields and aenddat are copied. The id of the stored row stays as
				// loaded, so this method cannot move a row to another key.
				itemValue.setSortier(item.getSortier());
				itemValue.setKtext(item.getKtext());
				itemValue.setLtext(item.getLtext());
				itemValue.setRefbstv(item.getRefbstv());
				itemValue.setRefpstf(item.getRefpstf());
				itemValue.setRefmed(item.getRefmed());
				itemValue.setJahrbis(item.getJahrbis());
				// The caller's aenddat is kept only when CONFIG_SETSYSTEMAENDDAT is false and item
				// carries a date; in every other case the current time is stored. For example,
				// with the switch false and aenddat null, the row gets new Date().
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && (item.getAenddat() != null)) {
					itemValue.setAenddat(item.getAenddat());
				}
                else {
                	itemValue.setAenddat(new Date());
                }
				// The object came from this same session, so update keeps it attached and the
				// changes are written at the next flush or commit.
				sess.update(itemValue);
				// An explicit flush sends the SQL now, so database errors appear inside this try
				// block rather than at the caller's commit.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				// clear() evicts every object from the session, including ones the caller loaded
				// earlier. With the flush switch off, Hibernate's clear() would also drop the
				// pending update before it is written.
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten in Tabelle 'r2014' mit id " + item.getId() + " erfolgreich gespeichert");
			}
			catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			log.debug("Methodenende");
		}
		else {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw(new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt"));
		}
	}

	/**
	 * Builds a fresh R2014Object from item and saves it in the caller's session, with no access
	 * restriction and no lookup of an existing row.
	 */
	public void addEintrag(R2014Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((item != null) && (userObject != null) && (sess != null)) {
			// A new object is filled instead of saving item itself, so the caller's object never
			// becomes attached to the session.
			R2014Object itemValue = new R2014Object();
			try {
				log.info("Daten in Tabelle 'r2014' werden hinzugefügt");
				// The id is copied whole, so the composite key comes entirely from the caller.
				itemValue.setId(item.getId());
				itemValue.setSortier(item.getSortier());
				itemValue.setKtext(item.getKtext());
				itemValue.setLtext(item.getLtext());
				itemValue.setRefbstv(item.getRefbstv());
				itemValue.setRefpstf(item.getRefpstf());
				itemValue.setRefmed(item.getRefmed());
				itemValue.setJahrbis(item.getJahrbis());
				// The aenddat rule is the same as in saveEintrag: the caller's date survives only
				// when CONFIG_SETSYSTEMAENDDAT is false and the date is set.
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && (item.getAenddat() != null)) {
					itemValue.setAenddat(item.getAenddat());
				}
                else {
                	itemValue.setAenddat(new Date());
                }
				// save schedules the insert. The row is written at the flush below when that is
				// enabled, and otherwise at the caller's commit.
				sess.save(itemValue);
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten in Tabelle 'r2014' erfolgreich hinzugefügt");
			}
			catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			log.debug("Methodenende");
		}
		else {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw(new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt"));
		}
	}

	/**
	 * Removes one row inside the caller's session after fetching it with loadEintrag. Deleting a
	 * row that is missing or outside the user's restriction fails with ApplicationException and
	 * deletes nothing.
	 */
	public void deleteEintrag(R2014IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((id != null) && (userObject != null) && (sess != null)) {
			R2014Object itemValue = null;
			try {
				log.info("Daten aus Tabelle 'r2014' mit id " + id + " werden gelöscht");
				itemValue = loadEintrag(id, userObject, sess);
				// delete receives the object that loadEintrag has just attached to this session.
				sess.delete(itemValue);
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten aus Tabelle 'r2014' mit id " + id + " erfolgreich gelöscht");
			}
			catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			log.debug("Methodenende");
		}
		else {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw(new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt"));
		}
	}

	/**
	 * Selects rows by land using two flags whose conditions are OR-ed, on top of the user's access
	 * restriction. The rows come back as an array, in id.schl order when
	 * CONFIG_HIBERNATE_ORDER_LIST is set.
	 */
	public R2014Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((userObject != null) && (sess != null)) {
			Criteria criteria = null;
			List result = null;
			R2014Object[] list = null;
			try {
				log.debug("Daten aus Tabelle 'r2014' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
				criteria = sess.createCriteria(R2014Object.class);
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				// The disjunction collects the land alternatives and reaches the query only when
				// at least one flag is set.
				Disjunction blandOr = Restrictions.disjunction();
				if (bland00) {
					// bland00 accepts rows whose land is "00" or null. Since like has no wildcard
					// here, it matches the exact value.
					blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
				}
				// Both flags add conditions that are joined by OR. With bland00 and a user land of
				// "05", rows with "00", null or "05" are returned.
				if (blandUser) {
					// With a user land set, blandUser accepts rows of exactly that land.
					if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
						blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
					}
	                else {
	                	// Without a user land, blandUser instead accepts every row with a specific
	                	// land, that is neither null nor "00". Together with bland00 the two
	                	// alternatives then cover every row.
	                	blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
	                }
				}
				// With both flags false the disjunction is left out, so the query returns every
				// row the restriction allows.
				if (bland00 || blandUser) criteria.add(blandOr);
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}
				// criteria.list() gives an empty list when nothing matches, which becomes an empty
				// array rather than null.
				result = criteria.list();
				if (result != null) {
					list = (R2014Object[])result.toArray(new R2014Object[result.size()]);
				}
				log.debug("Daten aus Tabelle 'r2014' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
			}
			catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			log.debug("Rückgabeparameter <- " + list);
			return list;
		}
		log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		throw(new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt"));
	}

	/**
	 * Deletes the rows that loadEintraege selects for the same flags, one at a time through
	 * deleteEintrag inside the caller's session. A failure part way leaves the earlier deletions
	 * pending in the caller's transaction.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((userObject != null) && (sess != null)) {
			R2014Object[] list = null;
			try {
				list = loadEintraege(bland00, blandUser, userObject, sess);

				if (list != null) {
					for (int i=0; i<list.length; i++) {
						// Entries without an id are skipped rather than deleted.
						if ((list[i] != null) && (list[i].getId() != null)) {
							log.info("Daten aus Tabelle 'r2014' mit id " + list[i].getId() + " werden gelöscht");
							// Each deletion looks the row up again by id under the access
							// restriction. This works even after the optional session clear in
							// deleteEintrag has detached the objects in list, because only the id
							// is passed.
							deleteEintrag(list[i].getId(), userObject, sess);
							log.info("Daten aus Tabelle 'r2014' mit id " + list[i].getId() + " erfolgreich gelöscht");
						}
					}
				}
			}
			catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			log.debug("Methodenende");
		}
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw(new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt"));
		}
	}

	/**
	 * Selects rows by optional key, year and land filters, each added only when its argument
	 * passes BasicFunktionBean.isNotEmpty, on top of the user's access restriction.
	 */
	public R2014Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((userObject != null) && (sess != null)) {
			Criteria criteria = null;
			List result = null;
			R2014Object[] list = null;
			try {
				log.debug("Daten aus Tabelle 'r2014' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
				criteria = sess.createCriteria(R2014Object.class);
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				if (BasicFunktionBean.isNotEmpty(schl)) {
					// like without wildcards matches the key exactly, while a key containing % or
					// _ is matched as a pattern.
					criteria.add(Restrictions.like("id.schl", schl));
				}
				if (BasicFunktionBean.isNotEmpty(jahr)) {
					// The year must lie between id.jahrvon and jahrbis, where a null bound is
					// open. The bounds are compared as strings, so years need the same length,
					// such as four digits, to order like numbers. For example, jahr "2015" matches
					// jahrvon "2014" with jahrbis null.
					criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")), Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
				}
				if (BasicFunktionBean.isNotEmpty(bland)) {
					// A land filter also keeps rows whose land is "00" or null. For bland "05",
					// rows with "05", "00" and null land are returned, and "07" rows are not.
					criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
				}
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}
				result = criteria.list();
				if (result != null) {
					list = (R2014Object[])result.toArray(new R2014Object[result.size()]);
				}
				log.debug("Daten aus Tabelle 'r2014' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
			}
			catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			log.debug("Rückgabeparameter <- " + list);
			return list;
		}
		log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		throw(new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt"));
	}

	// Returns the first entry matching key, year range and state ("00" matches every state)
	public R2014Object filterEintraege(R2014Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {
		// Works without a session on an array already loaded and mirrors the string query above.
		// Keys, however, are compared exactly and years numerically through convertInt.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		// Only a null array is rejected; an empty array simply yields null.
		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw(new ParameterException("Methodenparameter list (" + list + ") nicht korrekt"));
		}
		R2014Object item = null;
		boolean isCorrect = false;
		for (int i=0; i<list.length; i++) {
			if ((list[i] != null) && (list[i].getId() != null)) {
				// When schl, jahr and bland are all empty, this branch is skipped for every entry,
				// so the method returns null rather than the first element.
				if (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland)) {
					// isCorrect is reset for each entry and every check below can only clear it,
					// so an entry survives only if it passes each filter that was given.
					isCorrect = true;
					// The key must be non-empty and equal to schl, with no pattern matching as the
					// query's like would allow.
					if (isCorrect && BasicFunktionBean.isNotEmpty(schl) && !(BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) && schl.equals(list[i].getId().getSchl()))) {
						isCorrect = false;
					}
					if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
						// A row is dropped when jahr is below a non-empty jahrvon or above a
						// non-empty jahrbis; empty bounds are open. For jahr "2015", jahrvon
						// "2014" with an empty jahrbis keeps the row, while jahrvon "2016" drops
						// it.
						if (((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || (BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon()))) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())) || ((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || (BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis()))) && !BasicFunktionBean.isEmpty(list[i].getJahrbis()))) {
							isCorrect = false;
						}
					}
					if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
						// The land rule matches the query: a row passes if its land is empty,
						// equals bland, or is "00". For bland "05", "05" and "00" rows pass and
						// "07" rows are dropped.
						if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()))) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
							isCorrect = false;
						}
					}
					// The first surviving entry wins, so with several matches the result depends
					// on array order, such as id.schl order when the array came from loadEintraege
					// with CONFIG_HIBERNATE_ORDER_LIST set.
					if (isCorrect) {
						item = list[i];
						break;
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- " + item);
		// null here means either that no entry matched or that no filter was given.
		return item;
	}
}
