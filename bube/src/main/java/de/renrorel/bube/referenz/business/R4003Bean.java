/*
 * Gives read, insert, update, delete and list access to R4003Object rows through Hibernate
 * Criteria, and every query is first narrowed by SQLBerechtigungBean.whereReferenzDaten for the
 * given UserObject. Most operations exist twice. The variant without a Session opens one from
 * HibernateSessionFactory, begins a transaction, calls the Session variant, then commits, or rolls
 * back on an exception, and closes the session in a finally block. The Session variant runs inside
 * a transaction the caller owns. Updates and deletes reload the row through loadEintrag, so the
 * same access filter and missing-row check apply to them. filterEintraege picks one entry from an
 * already loaded array in memory.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R4003IdObject;
import de.renrorel.bube.referenz.object.R4003Object;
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
 * Business Logik für Tabelle 'r4003'
 * 
 */
public class R4003Bean implements Serializable { 
	
	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -2216172522597637558L;

	/**
	 * Logger für die Klasse
	 */
	private static final Logger log = Logger.getLogger(R4003Bean.class);

	/**
	 * Datenbank Logger für die Klasse
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Konstante Name der Hibernate Tabelle
	 */
	public static final String DATATABLE = "r4003";    

	/**
	 * Lädt R4003Object anhand der Primärschlüsselparameter
	 * 
	 * @param id Objekt mit den Identifizierungsparametern
	 * @param userObject UserObject
	 * @return R4003Object
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R4003Object loadEintrag(R4003IdObject id, UserObject userObject) throws ParameterException, 
	HibernateException, Exception {
		// Opens its own session and transaction around loadEintrag(id, userObject, sess), so the
		// row is read and the transaction ended before the session closes. id and userObject must
		// be non-null; otherwise ParameterException is thrown before any session is opened.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (id != null && userObject != null) {
			Session sess = null;
			Transaction trx = null;
			R4003Object item = null;
			try {
				// Session and transaction are obtained in a separate try, so a failure here is
				// only logged and rethrown. No rollback is attempted, because the second try,
				// which owns rollback and close, has not started yet.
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
				item = this.loadEintrag(id, userObject, sess);
				// CONFIG_HIBERNATE_SESSION_GETTRANSACTION chooses between committing the session's
				// current transaction and the trx handle returned by beginTransaction. The
				// rollback branches below follow the same switch, so both paths act on the
				// transaction begun above.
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
				// The rollback runs before the original exception is rethrown. If the rollback
				// itself throws, that exception propagates instead, while the original one has
				// already been logged on the line above.
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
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
				// Any exception that is not a HibernateException takes the same rollback path and
				// is rethrown unchanged after the rollback.
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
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
				// Runs on success and on failure alike. An exception from close is logged and
				// thrown, and on the failure path it replaces the exception already propagating.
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
			// item is non-null here, since the Session variant throws ApplicationException instead
			// of returning null when no matching row is found.
			log.debug("Rückgabeparameter <- " + item);
			return item;
		}
		else {
			// A null id or userObject ends here. The message embeds both values, so the log shows
			// which one was missing.
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + 
			") nicht korrekt");
		}
	}

	/**
	 * Speichert R4003Object
	 * 
	 * @param item R4003Object
	 * @param userObject UserObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(R4003Object item, UserObject userObject) throws ParameterException, 
	HibernateException, Exception {
		// Runs saveEintrag(item, userObject, sess) in a transaction of its own. The reload of the
		// current row, the field copy and the UPDATE therefore either commit together or are
		// rolled back together.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (item != null && userObject != null) {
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
				// The delegate reloads the row in this same session. A row that is missing or
				// hidden by the access filter raises an exception there and reaches the rollback
				// branch below before any field has been changed.
				this.saveEintrag(item, userObject, sess);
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				// After a successful rollback the original HibernateException is rethrown, so the
				// caller sees the failure even though the transaction was undone.
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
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
						// Closing ends the session in which the reloaded copy lived; the item
						// passed in by the caller is never attached to it by this method.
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
		else {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + 
			") nicht korrekt");
		}
	}

	/**
	 * Fügt R4003Object hinzu
	 * 
	 * @param item R4003Object
	 * @param userObject UserObject
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void addEintrag(R4003Object item, UserObject userObject) throws ParameterException, 
	HibernateException, Exception {
		// Inserts one row in its own transaction via addEintrag(item, userObject, sess). item and
		// userObject must be non-null, and unlike saveEintrag no existing row is read first.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (item != null && userObject != null) {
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
				// The delegate may leave the INSERT pending until flush. A database failure such
				// as a key conflict can therefore surface at the commit below and still reach the
				// rollback branches.
				this.addEintrag(item, userObject, sess);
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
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
				// Rolling back here discards the insert if it was already flushed, leaving the
				// table as it was before the call.
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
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
		else {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + 
			") nicht korrekt");
		}
	}

	/**
	 * Löscht R4003Object mit den Identifizierungsparametern
	 * 
	 * @param id Objekt mit den Identifizierungsparametern
	 * @param userObject UserObject
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(R4003IdObject id, UserObject userObject) throws ParameterException, 
	HibernateException, Exception {
		// Deletes one row by primary key in its own transaction via deleteEintrag(id, userObject,
		// sess). A key with no visible row ends in a rollback and the delegate's exception, not in
		// a silent no-op.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (id != null && userObject != null) {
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
				// The delegate loads the row before deleting it, so both the SELECT and the DELETE
				// run within the transaction begun above.
				this.deleteEintrag(id, userObject, sess);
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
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
		else {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + 
			") nicht korrekt");
		}
	}

	/**
	 * Lädt R4003Objects
	 * 
	 * @param bland00 Prüft ob Bundesland den Wert '00' hat
	 * @param blandUser Prüft ob Bundesland des Benutzers verwendet wird
	 * @param userObject UserObject
	 * @return R4003Object[]
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R4003Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, 
	HibernateException, Exception {
		// Reads the bland-filtered list in a short transaction that is committed before the
		// session closes. userObject must be non-null, while the two flags may take any
		// combination.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (userObject != null) {
			Session sess = null;
			Transaction trx = null;
			R4003Object[] list = null;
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
				// The returned array holds entities from a session that the finally block closes.
				// Callers therefore receive detached objects whose lazy associations, if any, can
				// no longer be loaded.
				list = this.loadEintraege(bland00, blandUser, userObject, sess);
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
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
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Löscht R4003Objects
	 * 
	 * @param bland00 Prüft ob Bundesland den Wert '00' hat
	 * @param blandUser Prüft ob Bundesland des Benutzers verwendet wird
	 * @param userObject UserObject
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, 
	HibernateException, Exception {
		// Deletes every row matching the bland flags in one transaction. With both flags false,
		// that is every row the access filter lets the user see.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (userObject != null) {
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
				// All per-row deletes share this transaction, so an exception on any row also
				// rolls back the deletions already made for earlier rows.
				this.deleteEintraege(bland00, blandUser, userObject, sess);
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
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
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Lädt R4003Objects
	 * 
	 * @param schl Schlüssel
	 * @param jahr Jahr
	 * @param bland Bundesland
	 * @param userObject UserObject
	 * @return R4003Object[]
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R4003Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) 
	throws ParameterException, HibernateException, Exception {
		// Reads rows matching the optional key, year and land filters in a transaction of its own.
		// Only userObject is required; filter strings that BasicFunktionBean.isNotEmpty rejects
		// are ignored by the delegate.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (userObject != null) {
			Session sess = null;
			Transaction trx = null;
			R4003Object[] list = null;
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
				// The three filter strings are passed through unchanged; the delegate decides
				// which of them add a restriction.
				list = this.loadEintraege(schl, jahr, bland, userObject, sess);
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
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
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Lädt R4003Object anhand der Primärschlüsselparameter
	 * 
	 * @param id Objekt mit den Identifizierungsparametern
	 * @param userObject UserObject
	 * @param sess Session
	 * @return R4003Object
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public R4003Object loadEintrag(R4003IdObject id, UserObject userObject, Session sess) throws ParameterException,
	ApplicationException, HibernateException, Exception {
		// Looks up one row by its composite key inside the caller's session. The result is
		// attached to sess, so later changes to it in the same session are tracked. id, userObject
		// and sess must all be non-null.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (id != null && userObject != null && sess != null) {
			Criteria criteria = null; 
			R4003Object item = null;
			try {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");
				// The Criteria starts unrestricted. whereReferenzDaten adds the user's access
				// conditions, and its returned Criteria replaces the local one, so the key
				// restriction below is added on top of them.
				criteria = sess.createCriteria(R4003Object.class);   
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				// idEq restricts on the mapped identifier, i.e. on all parts of the composite key
				// at once.
				criteria.add(Restrictions.idEq(id));
				// uniqueResult yields null when no row passes both the access conditions and the
				// key match. An identifier restriction matches at most one row, so the
				// multiple-result case does not arise here.
				item = (R4003Object) criteria.uniqueResult();
				// A missing row and a row excluded by the access filter cannot be told apart here;
				// both end in ApplicationException. The extra check compares the requested and the
				// loaded key with R4003IdObject.equals.
				if (item == null || !id.equals(item.getId())) {
					log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
					throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + 
					" vorhanden");
				}
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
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
		else {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + 
			") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + 
			") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Speichert R4003Object
	 * 
	 * @param item R4003Object
	 * @param userObject UserObject
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(R4003Object item, UserObject userObject, Session sess) throws ParameterException, 
	ApplicationException, HibernateException, Exception {
		// Updates an existing row inside the caller's session. The current row is reloaded through
		// loadEintrag, selected fields are copied from item onto it, and the result is written
		// with update. item itself is never attached to sess; item, userObject and sess must be
		// non-null.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (item != null && userObject != null && sess != null) {
			R4003Object itemValue = null;
			try {
				log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");
				// Reloading enforces the access filter and raises ApplicationException for a
				// missing row before any field is touched.
				itemValue = this.loadEintrag(item.getId(), userObject, sess);
				if (itemValue == null) {
					log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht " +
					"mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + 
					" nicht oder nicht mehr vorhanden");
				}
				// Only sortier, ktext, ltext and jahrbis are taken from item; the key parts (schl,
				// jahrvon, bland) stay as loaded. A changed key in item therefore selects a
				// different row to update rather than renaming one.
				itemValue.setSortier(item.getSortier());
				itemValue.setKtext(item.getKtext());
				itemValue.setLtext(item.getLtext());
				itemValue.setJahrbis(item.getJahrbis());
				// item's aenddat survives only when CONFIG_SETSYSTEMAENDDAT is false and item
				// carries a date; otherwise the current time is stamped. For example, flag false
				// with item.aenddat null gives new Date(), and flag true gives new Date() whatever
				// item holds.
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					itemValue.setAenddat(item.getAenddat());
				}
				else {
					itemValue.setAenddat(new Date());
				}
				// itemValue is already attached to sess from the reload. The changes are written
				// when the session flushes: here under CONFIG_HIBERNATE_SESSION_FLUSH, or else at
				// the caller's commit.
				sess.update(itemValue);
				// Flushing now makes constraint or SQL errors surface inside this method's catch
				// blocks instead of at the later commit.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				// Clear detaches every entity in sess, including ones the caller loaded earlier in
				// a shared session. Changes not flushed before it are dropped, so the update
				// reaches the database only when the flush above ran.
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");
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
		else {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + 
			") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + 
			") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Fügt R4003Object hinzu
	 * 
	 * @param item R4003Object
	 * @param userObject UserObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void addEintrag(R4003Object item, UserObject userObject, Session sess) throws ParameterException, 
	HibernateException, Exception {
		// Inserts a new row inside the caller's session by copying the key and the same four data
		// fields as saveEintrag from item onto a fresh R4003Object, so item itself is never
		// attached to sess. No existing row is read first; item, userObject and sess must be
		// non-null.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (item != null && userObject != null && sess != null) {
			R4003Object itemValue = new R4003Object();
			try {
				log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
				itemValue.setId(item.getId());
				itemValue.setSortier(item.getSortier());
				itemValue.setKtext(item.getKtext());
				itemValue.setLtext(item.getLtext());
				itemValue.setJahrbis(item.getJahrbis());
				// Same aenddat rule as in saveEintrag: the caller's date is kept only with
				// CONFIG_SETSYSTEMAENDDAT false and a non-null item.getAenddat().
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					itemValue.setAenddat(item.getAenddat());
				}
				else {
					itemValue.setAenddat(new Date());
				}
				// save registers the new instance under the key copied from item. Without the
				// optional flush, the INSERT is sent at the caller's commit, which is then where a
				// failing insert is reported.
				sess.save(itemValue);
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					// As in saveEintrag, clearing without a prior flush discards the pending
					// INSERT.
					sess.clear();
				}
				log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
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
		else {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + 
			") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + 
			") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Löscht R4003Object mit den Identifizierungsparametern
	 * 
	 * @param id Objekt mit den Identifizierungsparametern
	 * @param userObject UserObject
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(R4003IdObject id, UserObject userObject, Session sess) throws ParameterException,
	ApplicationException, HibernateException, Exception {
		// Deletes one row inside the caller's session after reloading it through loadEintrag. The
		// access filter thus decides what may be deleted, and a missing or hidden row raises
		// ApplicationException before anything is removed.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (id != null && userObject != null && sess != null) {
			R4003Object itemValue = null;
			try {
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");
				itemValue = this.loadEintrag(id, userObject, sess);
				// Session.delete takes the entity instance, so the attached object from the reload
				// is passed. The DELETE statement is sent at flush, either here or at the caller's
				// commit.
				sess.delete(itemValue);
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					// Clearing after the delete empties the session; deleteEintraege only reuses
					// ids afterwards, not the entities it loaded.
					sess.clear();
				}
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich gelöscht");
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
		else {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + 
			") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + 
			") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Lädt R4003Objects
	 * 
	 * @param bland00 Prüft ob Bundesland den Wert '00' hat
	 * @param blandUser Prüft ob Bundesland des Benutzers verwendet wird
	 * @param userObject UserObject
	 * @param sess Session
	 * @return R4003Object[]
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public R4003Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) 
	throws ParameterException, ApplicationException, HibernateException, Exception {
		// Lists rows inside the caller's session, restricted by the access filter and optionally
		// by land. Each flag that is set contributes one alternative to an OR group on id.bland.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (userObject != null && sess != null) {
			Criteria criteria = null; 
			List result = null;
			R4003Object[] list = null;
			try {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + 
				blandUser + " werden geladen");
				criteria = sess.createCriteria(R4003Object.class);
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				// The OR group is attached only when a flag is set, so with both flags false the
				// query returns every row the access filter allows.
				Disjunction blandOr = Restrictions.disjunction();
				if (bland00) {
					// like without % or _ behaves as equality, so this alternative accepts rows
					// whose bland is exactly "00" or null.
					blandOr.add(Restrictions.or(
							Restrictions.like("id.bland", "00"),
							Restrictions.isNull("id.bland")
							));
				}
				// blandUser keeps the user's own land when one is set, otherwise every row with a
				// real bland other than "00". Setting both flags combines both restrictions with
				// OR.
				if (blandUser) {
					// The user's land goes to like unchanged, so any % or _ in it acts as a
					// wildcard; without them only that exact land matches.
					if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
						blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
					}
					else {
						blandOr.add(Restrictions.and(
								Restrictions.not(Restrictions.like("id.bland", "00")),
								Restrictions.isNotNull("id.bland")
								));
					}
				}
				// Example: bland00 and blandUser true with land "05" gives (bland like '00' or
				// bland is null) or bland like '05'. With an empty land, the second part becomes
				// bland not like '00' and not null, which together with the first admits every
				// row.
				if (bland00 || blandUser) criteria.add(blandOr);
				// Ordering by id.schl is optional; without CONFIG_HIBERNATE_ORDER_LIST the row
				// order is whatever the database returns.
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}
				result = criteria.list();
				if (result != null) {
					// A query with no hits produces an empty list and so a zero-length array; list
					// stays null only if result is null.
					list = (R4003Object[]) result.toArray(new R4003Object[result.size()]);
				}
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + 
				blandUser + " erfolgreich geladen");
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
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + 
			") nicht korrekt");
		}
	}

	/**
	 * Löscht R4003Objects
	 * 
	 * @param bland00 Prüft ob Bundesland den Wert '00' hat
	 * @param blandUser Prüft ob Bundesland des Benutzers verwendet wird
	 * @param userObject UserObject
	 * @param sess Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) 
	throws ParameterException, ApplicationException, HibernateException, Exception {
		// Selects rows with the same flags as loadEintraege and deletes them one by one through
		// deleteEintrag inside the caller's session. Each row is therefore reloaded under the
		// access filter before its delete.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (userObject != null && sess != null) {
			R4003Object[] list = null;
			try {
				// The set of rows to delete is computed once, up front, in the same session, so
				// rows that would match only after the loop starts are not touched.
				list = this.loadEintraege(bland00, blandUser, userObject, sess);
				if (list != null) {
					for(int i = 0; i < list.length; i++) {
						// Entries without an id are skipped instead of failing the whole run.
						if (list[i] != null && list[i].getId() != null) {
							log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden " +
							"gelöscht");
							// deleteEintrag reloads by id, so the array only supplies keys; this
							// keeps the loop working when CONFIG_HIBERNATE_SESSION_CLEAR empties
							// the session after each delete. An exception from any row stops the
							// loop, leaving earlier deletions pending in the caller's transaction.
							this.deleteEintrag(list[i].getId(), userObject, sess);
							log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " erfolgreich " +
							"gelöscht");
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
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + 
			") nicht korrekt");
		}
	}

	/**
	 * Lädt R4003Objects
	 * 
	 * @param schl Schlüssel
	 * @param jahr Jahr
	 * @param bland Bundesland
	 * @param userObject UserObject
	 * @param sess Session
	 * @return R4003Object[]
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public R4003Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) 
	throws ParameterException, ApplicationException, HibernateException, Exception {
		// Lists rows inside the caller's session. Each of schl, jahr and bland adds its
		// restriction only when BasicFunktionBean.isNotEmpty accepts it, so with all three empty
		// the result is every row the access filter allows.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (userObject != null && sess != null) {
			Criteria criteria = null; 
			List result = null;
			R4003Object[] list = null;
			try {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. " +
				"Bland " + bland + " werden geladen");
				criteria = sess.createCriteria(R4003Object.class);
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				if (BasicFunktionBean.isNotEmpty(schl)) {
					// like lets a caller pass % or _ in schl as wildcards; a plain value matches
					// the key exactly.
					criteria.add(Restrictions.like("id.schl", schl));
				}
				if (BasicFunktionBean.isNotEmpty(jahr)) {
					// Keeps rows whose validity range contains jahr, with a null jahrvon or
					// jahrbis counting as open and both bounds inclusive. For example, jahr "2010"
					// matches jahrvon "2005" with jahrbis null, but not a row with jahrbis "2009".
					criteria.add(Restrictions.and(
							Restrictions.or(
									Restrictions.le("id.jahrvon", jahr),
									Restrictions.isNull("id.jahrvon")
									),
									Restrictions.or(
											Restrictions.ge("jahrbis", jahr),
											Restrictions.isNull("jahrbis")
											)
							));
				}
				if (BasicFunktionBean.isNotEmpty(bland)) {
					// Rows for the requested land, rows with bland "00" and rows without bland all
					// pass. For example, bland "05" keeps '05', '00' and null rows and drops '07'.
					criteria.add(Restrictions.or(
							Restrictions.or(
									Restrictions.like("id.bland", bland),
									Restrictions.like("id.bland", "00")
									),
									Restrictions.isNull("id.bland")
							));
				}
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					// Same optional ordering as the other list query, applied after all filters.
					criteria.addOrder(Order.asc("id.schl"));
				}
				result = criteria.list();
				if (result != null) {
					list = (R4003Object[]) result.toArray(new R4003Object[result.size()]);
				}
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. " +
				"Bland " + bland + " erfolgreich geladen");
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
		else {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + 
			") nicht korrekt");
		}
	}

	/**
	 * Filtert R4003Objects
	 * 
	 * @param list Array von R4003Objects
	 * @param schl Schlüssel
	 * @param jahr Jahr
	 * @param bland Bundesland
	 * @return R4003Object
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws Exception
	 */
	public R4003Object filterEintraege(R4003Object[] list, String schl, String jahr, String bland) 
	throws ParameterException, ApplicationException, Exception {
		// Returns the first element of list, in array order, that passes every given filter, or
		// null when none does. With schl, jahr and bland all empty, no element qualifies and null
		// is returned; a null list raises ParameterException, and an empty one gives null.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		if (list != null) {
			R4003Object item = null;
			boolean isCorrect = false;
			for(int i = 0; i < list.length; i++) {
				// The filter-presence test does not change between iterations; it is repeated per
				// element together with the null checks on the element and its id.
				if (list[i] != null && list[i].getId() != null &&
						(BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
					// Each element starts as a candidate, and each of the three checks below can
					// only turn it false, so a later check never revives an element.
					isCorrect = true;
					// Unlike the query's like, this is an exact, case-sensitive String.equals, so
					// an element with an empty schl fails whenever schl is given.
					if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
						if (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || 
								!schl.equals(list[i].getId().getSchl())) {
							isCorrect = false;
						}
					}	
					if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
						// Years are compared as numbers after convertInt, with inclusive bounds
						// and an empty bound treated as open. An element is dropped when jahr is
						// below a non-empty jahrvon or above a non-empty jahrbis. For example,
						// jahr "2010" passes jahrvon "2010" with jahrbis "2010", and fails jahrvon
						// "2012".
						if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon())|| 
								BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && 
								!BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()) ||
								(!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || 
										BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) &&
								!BasicFunktionBean.isEmpty(list[i].getJahrbis())) {
							isCorrect = false;
						}
					}
					if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
						// Mirrors the query's land rule: an element passes when its bland equals
						// the requested one, is "00" or is empty. For example, bland "05" accepts
						// "05", "00" and an empty bland but rejects "07".
						if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) ||
								!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland())) &&
								!BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
							isCorrect = false;
						}
					}
					if (isCorrect) {
						// The loop stops at the first match, so with several matching elements the
						// array order decides. From the list queries, that order is by id.schl
						// when CONFIG_HIBERNATE_ORDER_LIST is set.
						item = list[i];
						break;
					}				
				}
			} 
			log.debug("Rückgabeparameter <- " + item);
			return item;
		}
		else {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}
	}

}
