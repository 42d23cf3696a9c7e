/*
 * Reads and writes p_freis rows through Hibernate for a parent refkey, keeps each row's SGeheimk
 * list in step through ZGeheimkBean, and reports changes to the parent through PBetriebBean. Many
 * operations come in two forms. A public method validates input, opens its own session and
 * transaction, calls the overload that takes a Session, then commits or rolls back and rethrows.
 * The Session overloads do the actual work, so they can be chained inside one caller-owned
 * transaction, as copy, bulk delete and report import do with the single-row load, add and delete
 * methods. The check methods match rows against ZPruefBean criteria and add counts and text to a
 * PruefObject.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PBerechListObject;
import de.renrorel.bube.object.PBerechObject;
import de.renrorel.bube.object.PFreisObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Bean für Freisetzungen (Tabelle p_freis).
 */
public class PFreisBean extends AbstractBean<PFreisObject, Long> implements Serializable {
	private static final long serialVersionUID = 473481208199675884L;

	/**
	 * log4j Logger
	 */
	private static final Logger log = Logger.getLogger(PFreisBean.class);

	/**
	 * log4j Logger database
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Standard-Konstruktor
	 */
	public PFreisBean() {

	}

	/**
	 * Name der Tabelle
	 */
	public static final String DATATABLE = "p_freis";

	/**
	 * Name des Rollenobjekts
	 */
	private static final String ROLEOBJECTNAME = "p_freis";

	/**
	 * Methode liest Daten aus der Tabelle p_freis anhand der übergebenen intkey und refkey.
	 * 
	 * @param intkey
	 *            (Long)
	 * @param refkey
	 *            (Long)
	 * @return PFreisObject
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public PFreisObject loadEintrag(final Long intkey, final Long refkey) throws ParameterException, HibernateException, Exception {
		// Reads one row in a short transaction of its own and returns it after the session has
		// been closed, so the returned object is detached from any Hibernate session by the time
		// the caller sees it.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		// Null or negative keys are rejected before any session is opened, so bad input costs no
		// database work; zero passes this check and is looked up like any other key.
		if ((intkey == null) || (intkey < 0) || (refkey == null) || (refkey < 0)) {
			log.warn("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		PFreisObject item = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// The session is obtained and the transaction started in a separate try, so a failure
			// here is logged and rethrown without any rollback attempt, because no work has been
			// done yet.
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// The Session overload throws ApplicationException when no row matches both keys; that
			// exception lands in the generic catch below and triggers a rollback before it reaches
			// the caller.
			item = loadEintrag(intkey, refkey, sess);
			// Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION chooses between committing through
			// the session's current transaction and committing through the handle kept from
			// beginTransaction; the rollback code below follows the same switch, so commit and
			// rollback act on the same transaction either way.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {// 4
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 5
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {// 6
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 7
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {// 8
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {// 9
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		// item is never null here, because the Session overload throws instead of returning null
		// when the row is missing.
		log.debug("Rückgabeparameter <- " + item);// 10
		return item;
	}

	/**
	 * Methode speichert Daten in die Tabelle p_freis.
	 * 
	 * @param item
	 *            (PFreisObject)
	 * @param refkey
	 *            (Long)
	 * @param userObject
	 *            (UserObject)
	 * @param rechteBean
	 *            (RechteBean)
	 * @param checkRechte
	 *            (boolean)
	 * @param saveDisableFields
	 *            (boolean)
	 * @param setSchwellw
	 *            (boolean)
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception ApplicationException
	 *                (Anwendungsfehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public void saveEintrag(final PFreisObject item, final Long refkey, final UserObject userObject, final RechteBean rechteBean,
			final boolean checkRechte, final boolean saveDisableFields, final boolean setSchwellw) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		// Saves changes to an existing row in one transaction; everything the Session overload
		// triggers, including the SGeheimk list, the PBetriebBean updates and the status resets,
		// commits or rolls back together.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setSchwellw: " + setSchwellw);
		// userObject and rechteBean must be present even when checkRechte is false, because the
		// Session overload repeats this check; item's own intkey is not checked here and is only
		// validated when the stored row is loaded.
		if ((item == null) || (refkey == null) || (refkey < 0) || (userObject == null) || (rechteBean == null)) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean ("
					+ rechteBean + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// An exception from any follow-up call inside the overload, such as
			// saveFreigabeEintrag or resetPruefstatus, also undoes the row update through the
			// rollback below.
			saveEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, setSchwellw, sess);
			// Committing also flushes whatever the delegate left unflushed when
			// Constants.CONFIG_HIBERNATE_SESSION_FLUSH is off, so database constraint errors may
			// first appear here and then take the rollback path.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {// 4
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 5
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {// 6
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 7
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {// 8
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {// 9
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");// 10
	}

	/**
	 * Methode fügt Daten in die Tabelle p_freis ein.
	 * 
	 * @param item
	 *            (PFreisObject)
	 * @param refkey
	 *            (Long)
	 * @param userObject
	 *            (UserObject)
	 * @param rechteBean
	 *            (RechteBean)
	 * @param checkRechte
	 *            (boolean)
	 * @param saveDisableFields
	 *            (boolean)
	 * @param setSchwellw
	 *            (boolean)
	 * @return Long
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public Long addEintrag(final PFreisObject item, final Long refkey, final UserObject userObject, final RechteBean rechteBean, final boolean checkRechte,
			final boolean saveDisableFields, final boolean setSchwellw) throws ParameterException, HibernateException, Exception {
		// Inserts one row in its own transaction and returns the key read back after save; when
		// the transaction rolls back, the exception propagates and no key is returned.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setSchwellw: " + setSchwellw);
		if ((item == null) || (refkey == null) || (refkey < 0) || (userObject == null) || (rechteBean == null)) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean ("
					+ rechteBean + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		Long intkey = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// intkey keeps its initial null unless the delegate returns normally; on any failure
			// the method throws instead of returning.
			intkey = addEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, setSchwellw, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {// 4
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 5
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {// 6
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 7
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {// 8
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {// 9
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + intkey);// 10
		return intkey;
	}

	/**
	 * Methode löscht Daten aus der Tabelle p_freis anhand der übergebenen intkey.
	 * 
	 * @param intkey
	 *            (Long)
	 * @param refkey
	 *            (Long)
	 * @param userObject
	 *            (UserObject)
	 * @param setSchwellw
	 *            (boolean)
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public void deleteEintrag(final Long intkey, final Long refkey, final UserObject userObject, final boolean setSchwellw) throws ParameterException,
			HibernateException, Exception {
		// Deletes one row in its own transaction. The delegate removes the SGeheimk entries before
		// it loads the row, so if the row is missing the error still propagates and the rollback
		// restores those entries.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> intkey " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> setSchwellw: " + setSchwellw);
		// Unlike the load method, delete also requires a userObject, which the Session overload
		// passes on to PBetriebBean for saveSchwellw and resetPruefstatus.
		if ((intkey == null) || (intkey < 0) || (refkey == null) || (refkey < 0) || (userObject == null)) {
			log.warn("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder userObject (" + userObject
					+ ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// The delegate may also delete the PBerech entry linked through refberech; that
			// deletion belongs to this same transaction and is undone with it.
			deleteEintrag(intkey, refkey, userObject, setSchwellw, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {// 4
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 5
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {// 6
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 7
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {// 8
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {// 9
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");// 10
	}

	/**
	 * Methode liest Daten aus der Tabelle p_freis anhand der übergebenen refkey.
	 * 
	 * @param refkey
	 *            (Long)
	 * @return PFreisObject[]
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public PFreisObject[] loadEintraege(final Long refkey) throws ParameterException, HibernateException, Exception {
		// Returns every row of one refkey with its SGeheimk list attached; a refkey without rows
		// yields a zero-length array and not null.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> refkey: " + refkey);
		if ((refkey == null) || (refkey < 0)) {
			log.warn("Methodenparameter refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		PFreisObject[] list = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			list = loadEintraege(refkey, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {// 4
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 5
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {// 6
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 7
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {// 8
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {// 9
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + list);// 10
		return list;
	}

	/**
	 * Methode liest Daten aus der Tabelle p_freis anhand der übergebenen refkey und medium.
	 * 
	 * @param refkey
	 *            (Long)
	 * @param medium
	 *            (String)
	 * @return PFreisObject[]
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public PFreisObject[] loadEintraege(final Long refkey, final String medium) throws ParameterException, HibernateException, Exception {
		// Works like the refkey-only read, narrowed to one medium by exact match; a medium that
		// fails BasicFunktionBean.isEmpty is rejected up front instead of matching nothing.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> medium: " + medium);
		if ((refkey == null) || (refkey < 0) || BasicFunktionBean.isEmpty(medium)) {
			log.warn("Methodenparameter refkey (" + refkey + ") oder medium (" + medium + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ") oder medium (" + medium + ")  nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		PFreisObject[] list = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			list = loadEintraege(refkey, medium, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {// 4
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 5
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {// 6
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 7
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {// 8
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {// 9
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + list);// 10
		return list;
	}

	/**
	 * Methode liest Daten aus der Tabelle p_freis anhand der übergebenen refkey, medium und stoffnr.
	 * 
	 * @param refkey
	 *            (Long)
	 * @param medium
	 *            (String)
	 * @param stoffnr
	 *            (String)
	 * @return PFreisObject[]
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public PFreisObject[] loadPBerechEintraege(final Long refkey, final String medium, final String stoffnr) throws ParameterException, HibernateException,
			Exception {
		// Reads the rows of a refkey filtered by medium and stoffnr in its own transaction; the
		// Session overload compares both with SQL LIKE, so wildcard characters in the arguments
		// widen the match.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> medium: " + medium);
		log.debug("Methodenparameter -> stoffnr: " + stoffnr);
		if ((refkey == null) || (refkey < 0) || BasicFunktionBean.isEmpty(medium) || BasicFunktionBean.isEmpty(stoffnr)) {
			log.warn("Methodenparameter refkey (" + refkey + "), medium (" + medium + ") oder stoffnr (" + stoffnr + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), medium (" + medium + ") oder stoffnr (" + stoffnr + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		PFreisObject[] list = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			list = loadPBerechEintraege(refkey, medium, stoffnr, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {// 4
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 5
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {// 6
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 7
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {// 8
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {// 9
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + list);// 10
		return list;
	}

	/**
	 * Methode speichert einen PBerechListEintrag in der Tabelle p_freis.
	 * 
	 * @param intkey
	 *            (Long)
	 * @param refkey
	 *            (Long)
	 * @param refberech
	 *            (Long)
	 * @param pBerechListObject
	 *            (PBerechListObject)
	 * @param pBerechObject
	 *            (PBerechObject)
	 * @param userObject
	 *            (UserObject)
	 * @param rechteBean
	 *            (RechteBean)
	 * @param checkRechte
	 *            (boolean)
	 * @param saveDisableFields
	 *            (boolean)
	 * @param addition
	 *            (boolean)
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public void savePBerechEintrag(final Long intkey, final Long refkey, final Long refberech, final PBerechObject pBerechObject,
			final PBerechListObject pBerechListObject, final UserObject userObject, final RechteBean rechteBean, final boolean checkRechte,
			final boolean addition, final boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
		// Merges one calculated value from a PBerechListObject into an existing row, in a
		// transaction shared with the PBetriebBean updates and any PBerech cleanup that the
		// Session overload performs.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> refberech: " + refberech);
		log.debug("Methodenparameter -> pBerechObject: " + pBerechObject);
		log.debug("Methodenparameter -> pBerechListObject: " + pBerechListObject);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> addition: " + addition);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		// All three keys must be non-negative and all four objects present; zero is accepted for
		// each key and is passed on to the Session overload as it is.
		if ((intkey == null) || (intkey < 0) || (refkey == null) || (refkey < 0) || (refberech == null) || (refberech < 0) || (pBerechObject == null)
				|| (pBerechListObject == null) || (userObject == null) || (rechteBean == null)) {
			log.warn("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + "), refberech (" + refberech + "), pBerechObject (" + pBerechObject
					+ "), pBerechListObject (" + pBerechListObject + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + "), refberech (" + refberech + "), pBerechObject ("
					+ pBerechObject + "), pBerechListObject (" + pBerechListObject + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean
					+ ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// The delegate may delete the row's previous PBerech entry before relinking the row to
			// refberech; that deletion commits or rolls back together with the update.
			savePBerechEintrag(intkey, refkey, refberech, pBerechObject, pBerechListObject, userObject, rechteBean, checkRechte, addition, saveDisableFields,
					sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {// 4
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 5
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {// 6
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 7
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {// 8
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {// 9
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");// 10
	}

	/**
	 * Methode fügt einen PBerechListEintrag in die Tabelle p_freis ein.
	 * 
	 * @param refkey
	 *            (Long)
	 * @param refberech
	 *            (Long)
	 * @param pBerechObject
	 *            (PBerechObject)
	 * @param pBerechListObject
	 *            (PBerechListObject)
	 * @param userObject
	 *            (UserObject)
	 * @param rechteBean
	 *            (RechteBean)
	 * @param checkRechte
	 *            (boolean)
	 * @param saveDisableFields
	 *            (boolean)
	 * @return Long
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public Long addPBerechEintrag(final Long refkey, final Long refberech, final PBerechObject pBerechObject, final PBerechListObject pBerechListObject,
			final UserObject userObject, final RechteBean rechteBean, final boolean checkRechte, final boolean saveDisableFields)
			throws ParameterException, HibernateException, Exception {
		// Inserts a row built from a calculation entry and returns its new key, in one transaction
		// together with the saveSchwellw and saveLAenddatEintrag calls that the delegate makes.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> refberech: " + refberech);
		log.debug("Methodenparameter -> pBerechObject: " + pBerechObject);
		log.debug("Methodenparameter -> pBerechListObject: " + pBerechListObject);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		if ((refkey == null) || (refkey < 0) || (refberech == null) || (refberech < 0) || (pBerechObject == null) || (pBerechListObject == null)
				|| (userObject == null) || (rechteBean == null)) {
			log.warn("Methodenparameter refkey (" + refkey + "), refberech (" + refberech + "), pBerechObject (" + pBerechObject + "), pBerechListObject ("
					+ pBerechListObject + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), refberech (" + refberech + "), pBerechObject (" + pBerechObject
					+ "), pBerechListObject (" + pBerechListObject + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean
					+ ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		Long intkey = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// The returned key refers to a row that exists for other sessions only after the
			// commit below succeeds.
			intkey = addPBerechEintrag(refkey, refberech, pBerechObject, pBerechListObject, userObject, rechteBean, checkRechte, saveDisableFields, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {// 4
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 5
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {// 6
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 7
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {// 8
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {// 9
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + intkey);// 10
		return intkey;
	}

	/**
	 * Methode fügt Daten in die Tabelle p_freis ein.
	 * 
	 * @param list
	 *            (PFreisObject[])
	 * @param refkey
	 *            (Long)
	 * @param medium
	 *            (String)
	 * @param userObject
	 *            (UserObject)
	 * @param rechteBean
	 *            (RechteBean)
	 * @param checkRechte
	 *            (boolean)
	 * @param saveDisableFields
	 *            (boolean)
	 * @param setSchwellw
	 *            (boolean)
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public void addE11PRTRReportEintraege(final PFreisObject[] list, final Long refkey, final String medium, final UserObject userObject,
			final RechteBean rechteBean, final boolean checkRechte, final boolean saveDisableFields, final boolean setSchwellw) throws ParameterException,
			HibernateException, Exception {
		// Replaces all rows of one refkey and medium with the given list inside a single
		// transaction, so other sessions see the deletions and insertions together or not at all.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> medium: " + medium);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setSchwellw: " + setSchwellw);
		// An empty list passes this check; the call then only deletes the existing rows of that
		// medium.
		if ((list == null) || (refkey == null) || (refkey < 0) || BasicFunktionBean.isEmpty(medium) || (userObject == null) || (rechteBean == null)) {
			log.warn("Methodenparameter list (" + list + "), refkey (" + refkey + "), medium (" + medium + "), userObject (" + userObject + ") oder rechteBean ("
					+ rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + "), refkey (" + refkey + "), medium (" + medium + "), userObject (" + userObject
					+ ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// Deletions and insertions share this one session, so each insert runs after all
			// earlier deletions have been applied in the session.
			addE11PRTRReportEintraege(list, refkey, medium, userObject, rechteBean, checkRechte, saveDisableFields, setSchwellw, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {// 4
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 5
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {// 6
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 7
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {// 8
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {// 9
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");// 10
	}

	/**
	 * Methode löscht Daten aus der Tabelle p_freis anhand der übergebenen intkeys.
	 * 
	 * @param intkeys
	 *            (Long[])
	 * @param refkey
	 *            (Long)
	 * @param userObject
	 *            (UserObject)
	 * @param setSchwellw
	 *            (boolean)
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public void deleteEintraege(final Long[] intkeys, final Long refkey, final UserObject userObject, final boolean setSchwellw) throws ParameterException,
			HibernateException, Exception {
		// Deletes several rows in one transaction; if any single deletion fails, the rollback
		// restores every row deleted earlier in this call.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> setSchwellw: " + setSchwellw);
		// An empty intkeys array passes this check and leads to an empty transaction that commits
		// without changes.
		if ((intkeys == null) || (refkey == null) || (refkey < 0) || (userObject == null)) {
			log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + ") oder userObject (" + userObject
					+ ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// Keys are processed in array order; the first failing key stops the loop and sends
			// the whole call into the rollback path.
			deleteEintraege(intkeys, refkey, userObject, setSchwellw, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {// 4
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 5
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {// 6
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 7
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {// 8
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {// 9
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");// 10
	}

	/**
	 * Methode kopiert Daten aus der Tabelle p_freis anhand der übergebenen intkeys.
	 * 
	 * @param intkeys
	 *            (Long[])
	 * @param refkey
	 *            (Long)
	 * @param newRefkey
	 *            (Long)
	 * @param newJahr
	 *            (String)
	 * @param userObject
	 *            (UserObject)
	 * @param rechteBean
	 *            (RechteBean)
	 * @param checkRechte
	 *            (boolean)
	 * @param saveDisableFields
	 *            (boolean)
	 * @param setUnique
	 *            (boolean)
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public void copyEintraege(final Long[] intkeys, final Long refkey, final Long newRefkey, final String newJahr, final UserObject userObject,
			final RechteBean rechteBean, final boolean checkRechte, final boolean saveDisableFields, final boolean setUnique) throws ParameterException,
			HibernateException, Exception {
		// Copies rows from refkey to newRefkey in one transaction, so a failure on any row leaves
		// no partial copy behind.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> newRefkey: " + newRefkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		// newJahr is not validated; an empty value just keeps each copied row's stored jahr.
		if ((intkeys == null) || (refkey == null) || (refkey < 0) || (newRefkey == null) || (newRefkey < 0) || (userObject == null) || (rechteBean == null)) {
			log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject (" + userObject
					+ ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject ("
					+ userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			// All copies are inserted through this one session, and each insert also updates
			// PBetriebBean for newRefkey inside the same transaction.
			copyEintraege(intkeys, refkey, newRefkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, setUnique, sess);
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {// 4
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 5
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {// 6
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {// 7
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {// 8
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {// 9
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");// 10
	}

	/**
	 * Methode liest Daten aus der Tabelle p_freis anhand der übergebenen intkey und refkey.
	 * 
	 * @param intkey
	 *            (Long)
	 * @param refkey
	 *            (Long)
	 * @param sess
	 *            (Session)
	 * @return PFreisObject
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception ApplicationException
	 *                (Anwendungsfehler)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public PFreisObject loadEintrag(final Long intkey, final Long refkey, final Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		// Looks up the row by primary key and refkey together, so a key that exists under another
		// refkey is reported as missing instead of being returned.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);
		// The session comes from the caller, who owns its transaction and closes it; this method
		// only reads through it.
		if ((intkey == null) || (intkey < 0) || (refkey == null) || (refkey < 0) || (sess == null)) {
			log.warn("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
		Criteria criteria = null;
		PFreisObject item = null;
		String[] sGeheimk = null;
		try {
			log.debug("Daten aus Tabelle 'p_freis' mit intkey " + intkey + " werden geladen");
			criteria = sess.createCriteria(PFreisObject.class);
			criteria.add(Restrictions.eq("refkey", refkey));
			criteria.add(Restrictions.idEq(intkey));
			// uniqueResult returns null when nothing matches; with idEq on the primary key at most
			// one row can match, so a non-unique result cannot occur.
			item = (PFreisObject) criteria.uniqueResult();
			// Both a missing row and a row whose key differs end in ApplicationException, so
			// callers of this overload never receive null.
			if ((item == null) || !item.getIntkey().equals(intkey)) {
				log.warn("Keine Daten in Tabelle 'p_freis' zur intkey " + intkey + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle 'p_freis' zur intkey " + intkey + " vorhanden");
			}
			log.debug("Daten aus Tabelle 'p_freis' mit intkey " + intkey + " erfolgreich geladen");
			if (item != null) {
				// The SGeheimk list is stored outside the row; one extra lookup keyed by table
				// name 'p_freis' and intkey loads it and sets it on the entity.
				sGeheimk = zgeheimkBean.loadListe("p_freis", intkey, sess);
				item.setSGeheimk(sGeheimk);
			}
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Rückgabeparameter <- " + item);// 10
		return item;
	}

	/**
	 * Methode speichert Daten in die Tabelle p_freis.
	 * 
	 * @param item
	 *            (PFreisObject)
	 * @param refkey
	 *            (Long)
	 * @param userObject
	 *            (UserObject)
	 * @param rechteBean
	 *            (RechteBean)
	 * @param checkRechte
	 *            (boolean)
	 * @param saveDisableFields
	 *            (boolean)
	 * @param setSchwellw
	 *            (boolean)
	 * @param sess
	 *            (Session)
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception ApplicationException
	 *                (Anwendungsfehler)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public void saveEintrag(final PFreisObject item, final Long refkey, final UserObject userObject, final RechteBean rechteBean, final boolean checkRechte,
			final boolean saveDisableFields, final boolean setSchwellw, final Session sess) throws ParameterException, ApplicationException, HibernateException,
			Exception {
		// Updates an existing row from the edited item. Fields are copied onto the stored row in
		// permission groups, then the SGeheimk list, saveFreigabeEintrag, saveSchwellw and the
		// change date are written, and the status groups whose inputs changed are reset. The
		// comparisons against the stored row must run before any copying, because the copy
		// overwrites the values they need.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setSchwellw: " + setSchwellw);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((item == null) || (refkey == null) || (refkey < 0) || (userObject == null) || (rechteBean == null) || (sess == null)) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean ("
					+ rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
		PBetriebBean pBetriebBean = new PBetriebBean();
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
		PFreisObject itemValue = null;
		// One timestamp is taken at the start and used for both the row and PBetriebBean, so both
		// carry the same change time when the system date is used.
		Date datum = new Date();
		try {
			log.info("Daten in Tabelle 'p_freis' mit intkey " + item.getIntkey() + " werden gespeichert");
			// Loading also checks that item's intkey belongs to refkey; the loaded row is the one
			// updated, so fields not copied below keep their stored values.
			itemValue = loadEintrag(item.getIntkey(), refkey, sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle 'p_freis' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'p_freis' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
			}
			// geheim and geheimk depend only on whether item carries an SGeheimk array, and they
			// are always opposites: a non-null array, even an empty one, gives geheim J and
			// geheimk N, while a null array gives N and J.
			String geheim = (item.getSGeheimk() == null) ? "N" : "J";
			String geheimk = (item.getSGeheimk() != null) ? "N" : "J";
			// The stored list loaded here is what isNotEqualList compares against item's new list
			// in the next test.
			String[] sgeheimk = zgeheimkBean.loadListe("p_freis", item.getIntkey(), sess);
			// resetPruefstatusG becomes true when geheim, geheimk, geheimd or the SGeheimk list
			// differ from the stored state; for example, giving a row saved with no list a list of
			// one entry changes geheim from N to J and sets the flag.
			boolean resetPruefstatusG = false;
			if (CommonUtils.isNotEqual(itemValue.getGeheim(), geheim) || CommonUtils.isNotEqual(itemValue.getGeheimk(), geheimk)
					|| CommonUtils.isNotEqual(itemValue.getGeheimd(), item.getGeheimd()) || CommonUtils.isNotEqualList(sgeheimk, item.getSGeheimk())) {
				resetPruefstatusG = true;
			}
			// The L group is tested only when the stored medium is L; it compares stoffnr,
			// jfracht, vfracht, bestim, bvcode, bvmet, biofracht and messverf. medium itself is
			// not compared, so changing only the medium sets none of the L, B or W flags, and
			// jfracht is compared as passed in, before the null-to-zero default below.
			boolean resetPruefstatusL = false;
			if ((CommonUtils.isEqual("L", itemValue.getMedium())) && (CommonUtils.isNotEqual(itemValue.getStoffnr(), item.getStoffnr())
					|| CommonUtils.isNotEqual(itemValue.getJfracht(), item.getJfracht()) || CommonUtils.isNotEqual(itemValue.getVfracht(), item.getVfracht())
					|| CommonUtils.isNotEqual(itemValue.getBestim(), item.getBestim()) || CommonUtils.isNotEqual(itemValue.getBvcode(), item.getBvcode())
					|| CommonUtils.isNotEqual(itemValue.getBvmet(), item.getBvmet()) || CommonUtils.isNotEqual(itemValue.getBiofracht(), item.getBiofracht()) || CommonUtils
					.isNotEqual(itemValue.getMessverf(), item.getMessverf()))) {
				resetPruefstatusL = true;
			}
			// The B group uses the same fields as the L group except biofracht, and it applies
			// only when the stored medium is B.
			boolean resetPruefstatusB = false;
			if ((CommonUtils.isEqual("B", itemValue.getMedium())) && (CommonUtils.isNotEqual(itemValue.getStoffnr(), item.getStoffnr())
					|| CommonUtils.isNotEqual(itemValue.getJfracht(), item.getJfracht()) || CommonUtils.isNotEqual(itemValue.getVfracht(), item.getVfracht())
					|| CommonUtils.isNotEqual(itemValue.getBestim(), item.getBestim()) || CommonUtils.isNotEqual(itemValue.getBvcode(), item.getBvcode())
					|| CommonUtils.isNotEqual(itemValue.getBvmet(), item.getBvmet()) || CommonUtils.isNotEqual(itemValue.getMessverf(), item.getMessverf()))) {
				resetPruefstatusB = true;
			}
			// The W group swaps vfracht and biofracht for bamenge; for example, a stored W row
			// whose bamenge changes from 10 to 12 sets only resetPruefstatusW among the medium
			// flags.
			boolean resetPruefstatusW = false;
			if ((CommonUtils.isEqual("W", itemValue.getMedium())) && (CommonUtils.isNotEqual(itemValue.getStoffnr(), item.getStoffnr())
					|| CommonUtils.isNotEqual(itemValue.getJfracht(), item.getJfracht()) || CommonUtils.isNotEqual(itemValue.getBamenge(), item.getBamenge())
					|| CommonUtils.isNotEqual(itemValue.getBestim(), item.getBestim()) || CommonUtils.isNotEqual(itemValue.getBvcode(), item.getBvcode())
					|| CommonUtils.isNotEqual(itemValue.getBvmet(), item.getBvmet()) || CommonUtils.isNotEqual(itemValue.getMessverf(), item.getMessverf()))) {
				resetPruefstatusW = true;
			}
			// refkat is taken from item only when saveDisableFields is set; otherwise the stored
			// refkat is kept.
			if (saveDisableFields) {
				itemValue.setRefkat(item.getRefkat());
			}
			// When checkRechte is true, each group below is copied only if RechteBean reports RW
			// for its page name; when it is false, every group is copied. A skipped group keeps
			// the stored values, not item's.
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_freis_weiss", false, null))) {
				BigDecimal jfrachtValue = item.getJfracht();
				// A missing jfracht is replaced by zero on the caller's own item before copying,
				// so this group never writes a null jfracht, and the caller's object shows the
				// zero afterwards.
				if (jfrachtValue == null) {
					item.setJfracht(BigDecimal.ZERO);
				}
				itemValue.setMedium(item.getMedium());
				itemValue.setStoffnr(item.getStoffnr());
				itemValue.setJfracht(item.getJfracht());
				itemValue.setVfracht(item.getVfracht());
				itemValue.setBiofracht(item.getBiofracht());
				itemValue.setVbiofracht(item.getVbiofracht());
				itemValue.setBestim(item.getBestim());
				itemValue.setBvcode(item.getBvcode());
				itemValue.setMessverf(item.getMessverf());
				itemValue.setBvmet(item.getBvmet());
			}
			// The p_freis_blau group carries the derived geheim and geheimk flags, bamenge and
			// geheimd. The same right later gates writing the SGeheimk list, so the flags and the
			// list are written together or not at all.
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_freis_blau", false, null))) {
				itemValue.setGeheim(geheim);
				itemValue.setBamenge(item.getBamenge());
				itemValue.setGeheimk(geheimk);
				itemValue.setGeheimd(item.getGeheimd());
			}
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_freis_gruen", false, null))) {
				itemValue.setBgeheimb(item.getBgeheimb());
			}
			// jahr, like refkat, only changes when saveDisableFields is set.
			if (saveDisableFields) {
				itemValue.setJahr(item.getJahr());
			}
			// The caller's aenddat is kept only when Constants.CONFIG_SETSYSTEMAENDDAT is off and
			// item has one; otherwise the time taken at method start is used.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && (item.getAenddat() != null)) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(datum);
			}
			// update writes onto the row loaded in this session. The optional flush sends the SQL
			// at once, so database errors surface inside this try; the optional clear detaches all
			// entities, so later code must not expect earlier loaded objects to stay attached.
			sess.update(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten in Tabelle 'p_freis' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_freis_blau", false, null))) {
				// item's SGeheimk list is written under table name 'p_freis' after the row update,
				// with saveDisableFields passed through to ZGeheimkBean.
				zgeheimkBean.addEintraege("p_freis", item.getIntkey(), item.getSGeheimk(), saveDisableFields, sess);
			}
			// saveFreigabeEintrag with false is called only for ordinary saves; when
			// saveDisableFields is set this step is skipped.
			if (!saveDisableFields) {
				pBetriebBean.saveFreigabeEintrag(refkey, false, userObject, rechteBean, sess);
			}
			// saveSchwellw stores the value '0' for the parent refkey only when the caller asks
			// for it through setSchwellw.
			if (setSchwellw) {
				pBetriebBean.saveSchwellw(refkey, "0", userObject, sess);
			}
			// The parent's change date receives the same date that was written to the row just
			// above.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && (item.getAenddat() != null)) {
				pBetriebBean.saveLAenddatEintrag(refkey, item.getAenddat(), userObject, saveDisableFields, sess);
			} else {
				pBetriebBean.saveLAenddatEintrag(refkey, datum, userObject, saveDisableFields, sess);
			}
			// resetPruefstatus is called only if at least one group flag is set; here the trailing
			// arguments are false, while deleteEintrag passes true as the last one.
			if (resetPruefstatusG || resetPruefstatusL || resetPruefstatusB || resetPruefstatusW) {
				pBetriebBean.resetPruefstatus(refkey, resetPruefstatusG, resetPruefstatusL, resetPruefstatusB, resetPruefstatusW, false, userObject, sess, false);
			}
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");// 10
	}

	/**
	 * Methode fügt Daten in die Tabelle p_freis ein.
	 * 
	 * @param item
	 *            (PFreisObject)
	 * @param refkey
	 *            (Long)
	 * @param userObject
	 *            (UserObject)
	 * @param rechteBean
	 *            (RechteBean)
	 * @param checkRechte
	 *            (boolean)
	 * @param saveDisableFields
	 *            (boolean)
	 * @param setSchwellw
	 *            (boolean)
	 * @param sess
	 *            (Session)
	 * @return Long
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public Long addEintrag(final PFreisObject item, final Long refkey, final UserObject userObject, final RechteBean rechteBean, final boolean checkRechte,
			final boolean saveDisableFields, final boolean setSchwellw, final Session sess) throws ParameterException, HibernateException, Exception {
		// Builds a fresh row instead of saving item directly, so only refkey, refkat, jahr,
		// aenddat, refberech and the groups that pass the permission checks reach the database;
		// item's own intkey is not copied, and the key is read back from itemValue after save.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setSchwellw: " + setSchwellw);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((item == null) || (refkey == null) || (refkey < 0) || (userObject == null) || (rechteBean == null) || (sess == null)) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean ("
					+ rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
		PBetriebBean pBetriebBean = new PBetriebBean();
		PFreisObject itemValue = new PFreisObject();
		Long intkey = null;
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
		Date datum = new Date();
		try {
			log.info("Daten in Tabelle 'p_freis' werden hinzugefügt");
			// refkey comes from the parameter and not from item, so an item taken from another
			// parent is attached to the given refkey; copyEintraege uses this to move clones to
			// newRefkey.
			itemValue.setRefkey(refkey);
			// refkat is copied unconditionally on insert, whereas saveEintrag copies it only with
			// saveDisableFields.
			itemValue.setRefkat(item.getRefkat());
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_freis_weiss", false, null))) {
				BigDecimal jfrachtValue = item.getJfracht();
				if (jfrachtValue == null) {
					item.setJfracht(BigDecimal.ZERO);
				}
				itemValue.setMedium(item.getMedium());
				itemValue.setStoffnr(item.getStoffnr());
				itemValue.setJfracht(item.getJfracht());
				itemValue.setVfracht(item.getVfracht());
				itemValue.setBiofracht(item.getBiofracht());
				itemValue.setVbiofracht(item.getVbiofracht());
				itemValue.setBestim(item.getBestim());
				itemValue.setBvcode(item.getBvcode());
				itemValue.setMessverf(item.getMessverf());
				itemValue.setBvmet(item.getBvmet());
			}
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_freis_blau", false, null))) {
				// Same derivation as in saveEintrag: a non-null SGeheimk array yields geheim J and
				// geheimk N, a null array N and J. Without the blau right both flags stay unset on
				// the new row.
				itemValue.setGeheim((item.getSGeheimk() == null) ? "N" : "J");
				itemValue.setGeheimk((item.getSGeheimk() != null) ? "N" : "J");
				itemValue.setBamenge(item.getBamenge());
				itemValue.setGeheimd(item.getGeheimd());
			}
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_freis_gruen", false, null))) {
				itemValue.setBgeheimb(item.getBgeheimb());
			}
			// jahr is always taken from item on insert, regardless of saveDisableFields.
			itemValue.setJahr(item.getJahr());
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && (item.getAenddat() != null)) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(datum);
			}
			// refberech links the new row to a PBerech entry when item carries one; copyEintraege
			// passes null here.
			itemValue.setRefberech(item.getRefberech());
			// save makes itemValue persistent and Hibernate sets its identifier on the object,
			// which is why intkey can still be read from it after the optional clear.
			sess.save(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			intkey = itemValue.getIntkey();
			log.info("Daten in Tabelle 'p_freis' erfolgreich hinzugefügt");
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_freis_blau", false, null))) {
				// The list is written under the new key, so this step has to follow save.
				zgeheimkBean.addEintraege("p_freis", intkey, item.getSGeheimk(), saveDisableFields, sess);
			}
			if (setSchwellw) {
				pBetriebBean.saveSchwellw(refkey, "0", userObject, sess);
			}
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && (item.getAenddat() != null)) {
				pBetriebBean.saveLAenddatEintrag(refkey, item.getAenddat(), userObject, saveDisableFields, sess);
			} else {
				pBetriebBean.saveLAenddatEintrag(refkey, datum, userObject, saveDisableFields, sess);
			}
			// Every insert resets the G group plus the group of the new medium; for example, a new
			// row with medium B calls resetPruefstatus with true, false, true, false, and a medium
			// other than L, B or W resets only G.
			boolean resetPruefstatusL = "L".equals(itemValue.getMedium());
			boolean resetPruefstatusB = "B".equals(itemValue.getMedium());
			boolean resetPruefstatusW = "W".equals(itemValue.getMedium());
			pBetriebBean.resetPruefstatus(refkey, true, resetPruefstatusL, resetPruefstatusB, resetPruefstatusW, false, userObject, sess, false);
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Rückgabeparameter <- " + intkey);// 10
		return intkey;
	}

	/**
	 * Methode löscht Daten aus der Tabelle p_freis anhand der übergebenen intkey.
	 * 
	 * @param intkey
	 *            (Long)
	 * @param refkey
	 *            (Long)
	 * @param userObject
	 *            (UserObject)
	 * @param setSchwellw
	 *            (boolean)
	 * @param sess
	 *            (Session)
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception ApplicationException
	 *                (Anwendung Fehler)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public void deleteEintrag(final Long intkey, final Long refkey, final UserObject userObject, final boolean setSchwellw, final Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		// Deletes one row together with its SGeheimk entries, removes the linked PBerech entry
		// when no other row still refers to it, and then updates PBetriebBean for the parent.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> setSchwellw: " + setSchwellw);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((intkey == null) || (intkey < 0) || (refkey == null) || (refkey < 0) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + "), userObject (" + userObject + ") oder sess ("
					+ sess + ") nicht korrekt");
		}
		PBetriebBean pBetriebBean = new PBetriebBean();
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
		PBerechBean pBerechBean = new PBerechBean();
		PFreisObject itemValue = null;
		try {
			log.info("Daten aus Tabelle 'p_freis' mit intkey " + intkey + " werden gelöscht");
			// The SGeheimk entries are removed before the row is even loaded; if the load then
			// fails, only a rollback of the surrounding transaction restores them.
			zgeheimkBean.deleteEintraege("p_freis", intkey, sess);
			// Loading also confirms that intkey belongs to refkey; loadEintrag throws instead of
			// returning null, so itemValue is used without a null check.
			itemValue = loadEintrag(intkey, refkey, sess);
			// The PBerech entry is deleted only when refberech is positive and checkDataset
			// returns false for p_freis rows with that refberech and a different intkey. With rows
			// 10 and 11 on refberech 7, deleting 10 queries refberech=7 AND intkey!=10, which
			// covers row 11, so entry 7 is kept while row 11 remains.
			if ((itemValue.getRefberech() != null) && (itemValue.getRefberech() > 0)
					&& !SQLBasicFunktionBean.checkDataset("intkey", "p_freis", "refberech=" + itemValue.getRefberech() + " AND intkey!=" + intkey,
							Hibernate.LONG, sess)) {
				pBerechBean.deleteEintrag(itemValue.getRefberech(), sess);
			}
			// itemValue is still the entity loaded in this session, so delete acts on a persistent
			// object; its field values stay readable afterwards and feed the status flags below.
			sess.delete(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten aus Tabelle 'p_freis' mit intkey " + intkey + " erfolgreich gelöscht");
			if (setSchwellw) {
				pBetriebBean.saveSchwellw(refkey, "0", userObject, sess);
			}
			// The flags come from the deleted row's stored values: G only if it was marked geheim
			// J, plus the group of its medium. The final true argument sets the delete call apart
			// from the save and insert calls, which pass false.
			boolean resetPruefstatusG = CommonUtils.isEqual(itemValue.getGeheim(), "J");
			boolean resetPruefstatusL = "L".equals(itemValue.getMedium());
			boolean resetPruefstatusB = "B".equals(itemValue.getMedium());
			boolean resetPruefstatusW = "W".equals(itemValue.getMedium());
			pBetriebBean.resetPruefstatus(refkey, resetPruefstatusG, resetPruefstatusL, resetPruefstatusB, resetPruefstatusW, false, userObject, sess, true);
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");// 10
	}

	/**
	 * Methode löscht Daten aus der Tabelle p_freis anhand der übergebenen refkey.
	 * 
	 * @param refkey
	 *            (Long)
	 * @param userObject
	 *            (UserObject)
	 * @param setSchwellw
	 *            (boolean)
	 * @param sess
	 *            (Session)
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception ApplicationException
	 *                (Anwendungsfehler)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public void deletePFreis(final Long refkey, final UserObject userObject, final boolean setSchwellw, final Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		// Deletes every row of one refkey by collecting their keys and passing them to
		// deleteEintraege, so each row goes through the full single-row delete with its PBerech
		// cleanup and PBetriebBean calls.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> setSchwellw: " + setSchwellw);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((refkey == null) || (refkey < 0) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter intkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		PFreisObject[] objectList = null;
		Long[] intkeys = null;
		try {
			objectList = loadEintraege(refkey, sess);
			intkeys = null;
			if (objectList != null) {
				// A null entry leaves a null slot in intkeys, which deleteEintraege skips.
				intkeys = new Long[objectList.length];
				for (int j = 0; j < objectList.length; j++) {
					if (objectList[j] != null) {
						intkeys[j] = objectList[j].getIntkey();
					}
				}
			}
			// For a refkey with no rows, intkeys is a zero-length array and the loop in
			// deleteEintraege does nothing.
			if (intkeys != null) {
				deleteEintraege(intkeys, refkey, userObject, setSchwellw, sess);
			}
			log.info("Daten aus Tabelle 'p_freis' mit refkey " + refkey + " erfolgreich gelöscht");
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");// 10
	}

	/**
	 * Methode liest Daten aus der Tabelle p_freis anhand der übergebenen refkey.
	 * 
	 * @param refkey
	 *            (Long)
	 * @param sess
	 *            (Session)
	 * @return PFreisObject[]
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception ApplicationException
	 *                (Anwendungsfehler)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public PFreisObject[] loadEintraege(final Long refkey, final Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Loads all rows of one refkey, optionally ordered by intkey, and attaches each row's
		// SGeheimk list with one extra lookup per row, so the cost grows with the number of rows.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((refkey == null) || (refkey < 0) || (sess == null)) {
			log.warn("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
		Criteria criteria = null;
		List result = null;
		PFreisObject[] list = null;
		String[] sGeheimk = null;
		try {
			log.debug("Daten aus Tabelle 'p_freis' mit refkey " + refkey + " werden geladen");
			criteria = sess.createCriteria(PFreisObject.class);
			criteria.add(Restrictions.eq("refkey", refkey));
			// Without Constants.CONFIG_HIBERNATE_ORDER_LIST no order is requested and the database
			// decides it, so callers must not rely on any particular order.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("intkey"));
			}
			result = criteria.list();
			if (result != null) {
				// toArray with a presized array returns that array filled in; a result with zero
				// rows gives a zero-length array.
				list = (PFreisObject[]) result.toArray(new PFreisObject[result.size()]);
			}
			log.debug("Daten aus Tabelle 'p_freis' mit refkey " + refkey + " erfolgreich geladen");
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					if (list[i] != null) {
						sGeheimk = zgeheimkBean.loadListe("p_freis", list[i].getIntkey(), sess);
						list[i].setSGeheimk(sGeheimk);
					}
				}
			}
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Rückgabeparameter <- " + list);// 10
		return list;
	}

	/**
	 * Methode liest Daten aus der Tabelle p_freis anhand der übergebenen refkey und medium.
	 * 
	 * @param refkey
	 *            (Long)
	 * @param medium
	 *            (String)
	 * @param sess
	 *            (Session)
	 * @return PFreisObject[]
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception ApplicationException
	 *                (Anwendungsfehler)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public PFreisObject[] loadEintraege(final Long refkey, final String medium, final Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		// Same read as the refkey-only overload with an added exact match on medium;
		// addE11PRTRReportEintraege uses it to find the rows it replaces.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> medium: " + medium);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((refkey == null) || (refkey < 0) || BasicFunktionBean.isEmpty(medium) || (sess == null)) {
			log.warn("Methodenparameter refkey (" + refkey + "), medium (" + medium + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), medium (" + medium + ") oder sess (" + sess + ") nicht korrekt");
		}
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
		Criteria criteria = null;
		List result = null;
		PFreisObject[] list = null;
		String[] sGeheimk = null;
		try {
			log.debug("Daten aus Tabelle 'p_freis' mit refkey " + refkey + " werden geladen");
			criteria = sess.createCriteria(PFreisObject.class);
			criteria.add(Restrictions.eq("refkey", refkey));
			// eq compares medium exactly, unlike the LIKE comparison used in loadPBerechEintraege.
			criteria.add(Restrictions.eq("medium", medium));
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("intkey"));
			}
			result = criteria.list();
			if (result != null) {
				list = (PFreisObject[]) result.toArray(new PFreisObject[result.size()]);
			}
			log.debug("Daten aus Tabelle 'p_freis' mit refkey " + refkey + " erfolgreich geladen");
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					if (list[i] != null) {
						sGeheimk = zgeheimkBean.loadListe("p_freis", list[i].getIntkey(), sess);
						list[i].setSGeheimk(sGeheimk);
					}
				}
			}
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Rückgabeparameter <- " + list);// 10
		return list;
	}

	/**
	 * Methode liest Daten aus der Tabelle p_freis anhand der übergebenen refkey, medium und stoffnr.
	 * 
	 * @param refkey
	 *            (Long)
	 * @param medium
	 *            (String)
	 * @param stoffnr
	 *            (String)
	 * @param sess
	 *            (Session)
	 * @return PFreisObject[]
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception ApplicationException
	 *                (Anwendungsfehler)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public PFreisObject[] loadPBerechEintraege(final Long refkey, final String medium, final String stoffnr, final Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		// Same read as the medium overload, but medium and stoffnr are matched as LIKE patterns
		// instead of exact values.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> medium: " + medium);
		log.debug("Methodenparameter -> stoffnr: " + stoffnr);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((refkey == null) || (refkey < 0) || BasicFunktionBean.isEmpty(medium) || BasicFunktionBean.isEmpty(stoffnr) || (sess == null)) {
			log.warn("Methodenparameter refkey (" + refkey + "), medium (" + medium + "), stoffnr (" + stoffnr + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), medium (" + medium + "), stoffnr (" + stoffnr + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
		Criteria criteria = null;
		List result = null;
		PFreisObject[] list = null;
		String[] sGeheimk = null;
		try {
			log.debug("Daten aus Tabelle 'p_freis' mit refkey " + refkey + " werden geladen");
			criteria = sess.createCriteria(PFreisObject.class);
			criteria.add(Restrictions.eq("refkey", refkey));
			// Restrictions.like without a MatchMode uses the argument as the whole pattern, so an
			// argument without % or _ matches only the literal value.
			criteria.add(Restrictions.like("medium", medium));
			criteria.add(Restrictions.like("stoffnr", stoffnr));
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("intkey"));
			}
			result = criteria.list();
			if (result != null) {
				list = (PFreisObject[]) result.toArray(new PFreisObject[result.size()]);
			}
			log.debug("Daten aus Tabelle 'p_freis' mit refkey " + refkey + " erfolgreich geladen");
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					if (list[i] != null) {
						sGeheimk = zgeheimkBean.loadListe("p_freis", list[i].getIntkey(), sess);
						list[i].setSGeheimk(sGeheimk);
					}
				}
			}
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Rückgabeparameter <- " + list);// 10
		return list;
	}

	/**
	 * Methode liest Daten aus der Tabelle p_freis anhand der übergebenen Referenz auf die Berechnung (refberech).
	 * 
	 * @param refkey
	 *            (Long)
	 * @param sess
	 *            (Session)
	 * @return PFreisObject[]
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception ApplicationException
	 *                (Anwendungsfehler)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public PFreisObject[] loadPBerechEintraege(final Long refkey, final Session sess) throws ParameterException, ApplicationException, HibernateException,
			Exception {
		// Although the parameter is named refkey, it filters the refberech column, so this returns
		// all rows linked to one PBerech entry, whatever parent they belong to.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);
		// Only null is rejected here; a negative value is queried like any other.
		if ((refkey == null) || (sess == null)) {
			log.warn("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
		Criteria criteria = null;
		List result = null;
		PFreisObject[] list = null;
		String[] sGeheimk = null;
		try {
			log.debug("Daten aus Tabelle 'p_freis' mit refkey " + refkey + " werden geladen");
			criteria = sess.createCriteria(PFreisObject.class);
			criteria.add(Restrictions.eq("refberech", refkey));
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("intkey"));
			}
			result = criteria.list();
			if (result != null) {
				list = (PFreisObject[]) result.toArray(new PFreisObject[result.size()]);
			}
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					if (list[i] != null) {
						sGeheimk = zgeheimkBean.loadListe("p_freis", list[i].getIntkey(), sess);
						list[i].setSGeheimk(sGeheimk);
					}
				}
			}
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Rückgabeparameter <- " + list);// 10
		return list;
	}

	/**
	 * Methode speichert einen PBerechListEintrag in der Tabelle p_freis.
	 * 
	 * @param intkey
	 *            (Long)
	 * @param refkey
	 *            (Long)
	 * @param refberech
	 *            (Long)
	 * @param pBerechListObject
	 *            (PBerechListObject)
	 * @param pBerechObject
	 *            (PBerechObject)
	 * @param userObject
	 *            (UserObject)
	 * @param rechteBean
	 *            (RechteBean)
	 * @param checkRechte
	 *            (boolean)
	 * @param saveDisableFields
	 *            (boolean)
	 * @param sess
	 *            (Session)
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception ApplicationException
	 *                (Anwendungsfehler)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public void savePBerechEintrag(final Long intkey, final Long refkey, final Long refberech, final PBerechObject pBerechObject,
			final PBerechListObject pBerechListObject, final UserObject userObject, final RechteBean rechteBean, final boolean checkRechte,
			final boolean addition, final boolean saveDisableFields, final Session sess) throws ParameterException, ApplicationException, HibernateException,
			Exception {
		// Merges a PBerechListObject value into an existing row: it replaces jfracht or, with
		// addition, adds to it, derives biofracht for stoffnr 003, may take bestim and bvcode from
		// the calculation, links refberech and calls saveSchwellw and saveLAenddatEintrag for the
		// parent. Neither resetPruefstatus nor the SGeheimk list is touched here.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> refberech: " + refberech);
		log.debug("Methodenparameter -> pBerechObject: " + pBerechObject);
		log.debug("Methodenparameter -> pBerechListObject: " + pBerechListObject);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> addition: " + addition);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((intkey == null) || (intkey < 0) || (refkey == null) || (refkey < 0) || (refberech == null) || (refberech < 0) || (pBerechObject == null)
				|| (pBerechListObject == null) || (userObject == null) || (rechteBean == null) || (sess == null)) {
			log.warn("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + "), refberech (" + refberech + "), pBerechObject (" + pBerechObject
					+ "), pBerechListObject (" + pBerechListObject + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + "), refberech (" + refberech + "), pBerechObject ("
					+ pBerechObject + "), pBerechListObject (" + pBerechListObject + "), userObject (" + userObject + "), rechteBean (" + rechteBean
					+ ") oder sess (" + sess + ") nicht korrekt");
		}
		PBetriebBean pBetriebBean = new PBetriebBean();
		PBerechBean pBerechBean = new PBerechBean();
		PFreisObject itemValue = null;
		Date datum = new Date();
		// setBerechBestimmung decides whether bestim and bvcode are taken over from the
		// calculation entry.
		boolean setBerechBestimmung = false;
		// Stored and incoming jfracht are compared as doubles, with a null value counted as 0.0.
		double jfrachtOrg = 0.0;
		double jfrachtBerech = 0.0;
		BigDecimal biofracht = null;
		BigDecimal jfracht = null;
		try {
			log.info("Daten in Tabelle 'p_freis' mit intkey " + intkey + " werden gespeichert");
			itemValue = loadEintrag(intkey, refkey, sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle 'p_freis' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'p_freis' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
			}
			// Before relinking, the row's previous PBerech entry is deleted when refberech is
			// positive and checkDataset returns false for other p_freis rows with the same
			// refberech.
			if ((itemValue.getRefberech() != null) && (itemValue.getRefberech() > 0)
					&& !SQLBasicFunktionBean.checkDataset("intkey", "p_freis", "refberech=" + itemValue.getRefberech() + " AND intkey!=" + intkey,
							Hibernate.LONG, sess)) {
				pBerechBean.deleteEintrag(itemValue.getRefberech(), sess);
			}
			// With addition, the calculation's bestim and bvcode win only if its jfracht is larger
			// than the stored one: stored 2.5 with incoming 4.0 switches them, stored 5.0 with
			// incoming 4.0 keeps the stored ones. Without addition they are always taken.
			if (addition) {
				if (itemValue.getJfracht() != null) {
					jfrachtOrg = itemValue.getJfracht().doubleValue();
				}
				if (pBerechListObject.getJfracht() != null) {
					jfrachtBerech = pBerechListObject.getJfracht().doubleValue();
				}
				if (jfrachtOrg < jfrachtBerech) {
					setBerechBestimmung = true;
				}
			} else {
				setBerechBestimmung = true;
			}
			// The local jfracht holds the incoming value, or the raised minimum below, so that a
			// biofracht derived from it matches what was added.
			jfracht = pBerechListObject.getJfracht();
			// The sum is formed only if both values exist. A null incoming value with addition
			// leaves the stored jfracht unchanged, and a null stored value falls through to the
			// else branch, which copies the incoming value as it is.
			if (addition && (itemValue.getJfracht() != null)) {
				if (pBerechListObject.getJfracht() != null) {
					// Constants.CONFIG_BIGDECIMAL_CALC adds exactly in BigDecimal; the other paths
					// add doubles and convert the result back through convertDoubleToBigDecimal,
					// so binary rounding of the double sum can reach the stored value. For
					// example, stored 3.0 plus incoming 0.5 gives 3.5 on every path.
					if (Constants.CONFIG_BIGDECIMAL_CALC) {
						itemValue.setJfracht(itemValue.getJfracht().add(pBerechListObject.getJfracht()));
					} else {
						if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
							itemValue.setJfracht(BasicFunktionBean.convertDoubleToBigDecimal(itemValue.getJfracht().doubleValue()
									+ pBerechListObject.getJfracht().doubleValue()));
						} else {
							// sehr kleine positive Frachten werden auf 1e-10 angehoben
							if ((pBerechListObject.getJfracht().doubleValue() > 0)
									&& (pBerechListObject.getJfracht().doubleValue() < Constants.CHECK_MIN_SCALE_10_VALUE)) {
								// Here the stored value grows by the minimum constant instead of
								// by the incoming value, and the local jfracht is set to the same
								// minimum so that biofracht stays consistent with it.
								itemValue.setJfracht(BasicFunktionBean.convertDoubleToBigDecimal(itemValue.getJfracht().doubleValue()
										+ Constants.CHECK_MIN_SCALE_10_VALUE));
								jfracht = BasicFunktionBean.convertDoubleToBigDecimal(Constants.CHECK_MIN_SCALE_10_VALUE);
							} else {
								itemValue.setJfracht(BasicFunktionBean.convertDoubleToBigDecimal(itemValue.getJfracht().doubleValue()
										+ pBerechListObject.getJfracht().doubleValue()));
							}
						}
					}
				}
			} else {
				// Without addition, or when there is no stored value, jfracht is simply replaced,
				// even by null.
				itemValue.setJfracht(pBerechListObject.getJfracht());
			}
			// biofracht is only touched for stoffnr 003; for any other stoffnr the stored
			// biofracht stays as it is.
			if (BasicFunktionBean.isNotEmpty(pBerechListObject.getStoffnr()) && "003".equals(pBerechListObject.getStoffnr())) {
				// With addition and a stored biofracht, the increment is the local jfracht for one
				// of the three listed eingstoff codes when
				// Constants.CONFIG_PBERECH_AUSNAHMEBRENNSTOFFE is on, and zero otherwise; if the
				// incoming jfracht was null the increment is null and biofracht is left alone.
				if (addition && (itemValue.getBiofracht() != null)) {
					if (Constants.CONFIG_PBERECH_AUSNAHMEBRENNSTOFFE && BasicFunktionBean.isNotEmpty(pBerechObject.getEingstoff())) {
						if (("00080080".equals(pBerechObject.getEingstoff())) || ("00097040".equals(pBerechObject.getEingstoff()))
								|| ("00097010".equals(pBerechObject.getEingstoff()))) {
							biofracht = jfracht;
						} else {
							biofracht = new BigDecimal(0);
						}
					} else {
						biofracht = new BigDecimal(0);
					}
					if (biofracht != null) {
						if (Constants.CONFIG_BIGDECIMAL_CALC) {
							itemValue.setBiofracht(itemValue.getBiofracht().add(biofracht));
						} else {
							itemValue.setBiofracht(BasicFunktionBean.convertDoubleToBigDecimal(itemValue.getBiofracht().doubleValue() + biofracht.doubleValue()));
						}
					}
				} else {
					// Otherwise biofracht is set outright, to the row's jfracht as already updated
					// above or to zero. With addition but no stored biofracht, it therefore equals
					// the new total and not just the added part.
					if (Constants.CONFIG_PBERECH_AUSNAHMEBRENNSTOFFE && BasicFunktionBean.isNotEmpty(pBerechObject.getEingstoff())) {
						if (("00080080".equals(pBerechObject.getEingstoff())) || ("00097040".equals(pBerechObject.getEingstoff()))
								|| ("00097010".equals(pBerechObject.getEingstoff()))) {
							itemValue.setBiofracht(itemValue.getJfracht());
						} else {
							itemValue.setBiofracht(new BigDecimal(0));
						}
					} else {
						itemValue.setBiofracht(new BigDecimal(0));
					}
				}
			}
			if (setBerechBestimmung) {
				itemValue.setBestim(BasicFunktionBean.changeStringNull(pBerechListObject.getBestim()));
				itemValue.setBvcode(BasicFunktionBean.changeStringNull(pBerechListObject.getBvcode()));
			}
			// refberech is always replaced by the given calculation key, which links the row to
			// that PBerech entry.
			itemValue.setRefberech(refberech);
			if (saveDisableFields) {
				itemValue.setJahr(pBerechObject.getJahr());
			}
			// The change date is always the current time on this path;
			// Constants.CONFIG_SETSYSTEMAENDDAT is not consulted.
			itemValue.setAenddat(datum);
			sess.update(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten in Tabelle 'p_freis' mit intkey " + intkey + " erfolgreich gespeichert");
			// saveSchwellw with '0' runs for every calculation save, unlike saveEintrag, where it
			// depends on setSchwellw.
			pBetriebBean.saveSchwellw(refkey, "0", userObject, sess);
			pBetriebBean.saveLAenddatEintrag(refkey, datum, userObject, saveDisableFields, sess);
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");// 10
	}

	/**
	 * Methode fügt einen PBerechListEintrag in die Tabelle p_freis ein.
	 * 
	 * @param refkey
	 *            (Long)
	 * @param refberech
	 *            (Long)
	 * @param pBerechObject
	 *            (PBerechObject)
	 * @param pBerechListObject
	 *            (PBerechListObject)
	 * @param userObject
	 *            (UserObject)
	 * @param rechteBean
	 *            (RechteBean)
	 * @param checkRechte
	 *            (boolean)
	 * @param saveDisableFields
	 *            (boolean)
	 * @param sess
	 *            (Session)
	 * @return Long
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception ApplicationException
	 *                (Anwendungsfehler)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public Long addPBerechEintrag(final Long refkey, final Long refberech, final PBerechObject pBerechObject, final PBerechListObject pBerechListObject,
			final UserObject userObject, final RechteBean rechteBean, final boolean checkRechte, final boolean saveDisableFields, final Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		// Creates a new row from a calculation: medium and jahr come from pBerechObject, stoffnr,
		// jfracht, bestim and bvcode from pBerechListObject, geheim is fixed to N and refberech
		// links back to the calculation; the new intkey is returned.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> refberech: " + refberech);
		log.debug("Methodenparameter -> pBerechObject: " + pBerechObject);
		log.debug("Methodenparameter -> pBerechListObject: " + pBerechListObject);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((refkey == null) || (refkey < 0) || (refberech == null) || (refberech < 0) || (pBerechObject == null) || (pBerechListObject == null)
				|| (userObject == null) || (rechteBean == null) || (sess == null)) {
			log.warn("Methodenparameter refkey (" + refkey + "), refberech (" + refberech + "), pBerechObject (" + pBerechObject + "), pBerechListObject ("
					+ pBerechListObject + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), refberech (" + refberech + "), pBerechObject (" + pBerechObject
					+ "), pBerechListObject (" + pBerechListObject + "), userObject (" + userObject + "), rechteBean (" + rechteBean
					+ ") oder sess (" + sess + ") nicht korrekt");
		}
		PBetriebBean pBetriebBean = new PBetriebBean();
		PFreisObject itemValue = new PFreisObject();
		Long intkey = null;
		Date datum = new Date();
		BigDecimal jfracht = null;
		try {
			log.info("Daten in Tabelle 'p_freis' werden hinzugefügt");
			itemValue.setRefkey(refkey);
			itemValue.setMedium(pBerechObject.getMedium());
			itemValue.setStoffnr(pBerechListObject.getStoffnr());
			// jfracht keeps the value that is finally stored, so that biofracht below matches it;
			// for example, a positive incoming value smaller than the minimum constant is stored
			// as that constant and also used as biofracht.
			jfracht = pBerechListObject.getJfracht();
			if (pBerechListObject.getJfracht() != null) {
				// With Constants.CONFIG_BIGDECIMAL_EXPONENT on, the incoming value is stored
				// unchanged, however small it is.
				if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
					itemValue.setJfracht(pBerechListObject.getJfracht());
				} else {
					// sehr kleine positive Frachten werden auf 1e-10 angehoben
					if ((pBerechListObject.getJfracht().doubleValue() > 0)
							&& (pBerechListObject.getJfracht().doubleValue() < Constants.CHECK_MIN_SCALE_10_VALUE)) {
						itemValue.setJfracht(BasicFunktionBean.convertDoubleToBigDecimal(Constants.CHECK_MIN_SCALE_10_VALUE));
						jfracht = BasicFunktionBean.convertDoubleToBigDecimal(Constants.CHECK_MIN_SCALE_10_VALUE);
					} else {
						itemValue.setJfracht(pBerechListObject.getJfracht());
					}
				}
			} else {
				itemValue.setJfracht(pBerechListObject.getJfracht());
			}
			// For stoffnr 003, biofracht equals jfracht only for the three listed eingstoff codes
			// and only with Constants.CONFIG_PBERECH_AUSNAHMEBRENNSTOFFE on; otherwise it is zero.
			// Other stoffnr values leave biofracht unset.
			if (BasicFunktionBean.isNotEmpty(pBerechListObject.getStoffnr()) && "003".equals(pBerechListObject.getStoffnr())) {
				if (Constants.CONFIG_PBERECH_AUSNAHMEBRENNSTOFFE && BasicFunktionBean.isNotEmpty(pBerechObject.getEingstoff())) {
					if (("00080080".equals(pBerechObject.getEingstoff())) || ("00097040".equals(pBerechObject.getEingstoff()))
							|| ("00097010".equals(pBerechObject.getEingstoff()))) {
						itemValue.setBiofracht(jfracht);
					} else {
						itemValue.setBiofracht(new BigDecimal(0));
					}
				} else {
					itemValue.setBiofracht(new BigDecimal(0));
				}
			}
			itemValue.setBestim(BasicFunktionBean.changeStringNull(pBerechListObject.getBestim()));
			itemValue.setBvcode(BasicFunktionBean.changeStringNull(pBerechListObject.getBvcode()));
			// Only geheim is set here; geheimk, geheimd and the SGeheimk list are not written on
			// this path, and no status reset follows the insert.
			itemValue.setGeheim("N");
			itemValue.setRefberech(refberech);
			itemValue.setJahr(pBerechObject.getJahr());
			itemValue.setAenddat(datum);
			// The new key is read back from itemValue after save and returned to the caller.
			sess.save(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			intkey = itemValue.getIntkey();
			log.info("Daten in Tabelle 'p_freis' erfolgreich hinzugefügt");
			pBetriebBean.saveSchwellw(refkey, "0", userObject, sess);
			pBetriebBean.saveLAenddatEintrag(refkey, datum, userObject, saveDisableFields, sess);
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Rückgabeparameter <- " + intkey);// 10
		return intkey;
	}

	/**
	 * Methode fügt Daten in die Tabelle p_freis ein.
	 * 
	 * @param list
	 *            (PFreisObject[])
	 * @param refkey
	 *            (Long)
	 * @param medium
	 *            (String)
	 * @param userObject
	 *            (UserObject)
	 * @param rechteBean
	 *            (RechteBean)
	 * @param checkRechte
	 *            (boolean)
	 * @param saveDisableFields
	 *            (boolean)
	 * @param setSchwellw
	 *            (boolean)
	 * @param sess
	 *            (Session)
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public void addE11PRTRReportEintraege(final PFreisObject[] list, final Long refkey, final String medium, final UserObject userObject,
			final RechteBean rechteBean, final boolean checkRechte, final boolean saveDisableFields, final boolean setSchwellw, final Session sess)
			throws ParameterException, HibernateException, Exception {
		// Replaces the rows of one refkey and medium: it collects the keys of the existing rows
		// first, deletes them one by one through deleteEintrag, then inserts every non-null list
		// entry through addEintrag. The keys are collected before any deletion, so the deletion
		// loop does not depend on the session state that each delete changes.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> medium: " + medium);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setSchwellw: " + setSchwellw);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((list == null) || (refkey == null) || (refkey < 0) || BasicFunktionBean.isEmpty(medium) || (userObject == null) || (rechteBean == null)
				|| (sess == null)) {
			log.warn("Methodenparameter list (" + list + "), refkey (" + refkey + "), medium (" + medium + "), userObject (" + userObject + "), rechteBean ("
					+ rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + "), refkey (" + refkey + "), medium (" + medium + "), userObject (" + userObject
					+ "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
		// The Vector starts with capacity 1, grows by 1 and holds only the non-null keys.
		Vector vec = new Vector(1, 1);
		PFreisObject[] listTemp = null;
		Long[] intkeys = null;
		try {
			listTemp = loadEintraege(refkey, medium, sess);
			if (listTemp != null) {
				for (int i = 0; i < listTemp.length; i++) {
					if ((listTemp[i] != null) && (listTemp[i].getIntkey() != null)) {
						vec.add(listTemp[i].getIntkey());
					}
				}
				// An empty key list becomes null, so the deletion loop below is skipped.
				if ((vec != null) && (vec.size() > 0)) {
					intkeys = (Long[]) vec.toArray(new Long[vec.size()]);
				} else {
					intkeys = null;
				}
			}
			if (intkeys != null) {
				for (int i = 0; i < intkeys.length; i++) {
					if ((intkeys[i] != null) && (intkeys[i] > 0)) {
						log.info("Daten aus Tabelle 'p_freis' mit intkey " + intkeys[i] + " werden gelöscht");
						// Each deletion runs its own saveSchwellw, when requested, and its own
						// resetPruefstatus, so a medium with n rows triggers n status resets
						// before the first insert.
						deleteEintrag(intkeys[i], refkey, userObject, setSchwellw, sess);
						log.info("Daten aus Tabelle 'p_freis' mit intkey " + intkeys[i] + " erfolgreich gelöscht");
					}
				}
			}
			// Inserted rows take their medium from each list entry, not from the medium parameter,
			// so an entry with another medium is inserted under that medium. For example, with
			// medium L, rows 21 and 22 are removed first, then three list entries produce three
			// new keys.
			for (int i = 0; i < list.length; i++) {
				if (list[i] != null) {
					log.info("Daten in Tabelle 'p_freis' werden hinzugefügt");
					addEintrag(list[i], refkey, userObject, rechteBean, checkRechte, saveDisableFields, setSchwellw, sess);
					log.info("Daten in Tabelle 'p_freis' erfolgreich hinzugefügt");
				}
			}
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");// 10
	}

	/**
	 * Methode löscht Daten aus der Tabelle p_freis anhand der übergebenen intkeys.
	 * 
	 * @param intkeys
	 *            (Long[])
	 * @param refkey
	 *            (Long)
	 * @param userObject
	 *            (UserObject)
	 * @param setSchwellw
	 *            (boolean)
	 * @param sess
	 *            (Session)
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception ApplicationException
	 *                (Anwendung Fehler)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public void deleteEintraege(final Long[] intkeys, final Long refkey, final UserObject userObject, final boolean setSchwellw, final Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		// Deletes each positive key in order through deleteEintrag; null, zero and negative keys
		// are skipped without error, while a key that does not belong to refkey stops the loop
		// with the exception from loadEintrag.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> setSchwellw: " + setSchwellw);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((intkeys == null) || (refkey == null) || (refkey < 0) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), userObject (" + userObject + ") oder sess ("
					+ sess + ") nicht korrekt");
		}
		try {
			// Earlier deletions stay applied in the session when a later one fails; only the
			// caller's rollback undoes them.
			for (int i = 0; i < intkeys.length; i++) {
				if ((intkeys[i] != null) && (intkeys[i] > 0)) {
					log.info("Daten aus Tabelle 'p_freis' mit intkey " + intkeys[i] + " werden gelöscht");
					deleteEintrag(intkeys[i], refkey, userObject, setSchwellw, sess);
					log.info("Daten aus Tabelle 'p_freis' mit intkey " + intkeys[i] + " erfolgreich gelöscht");
				}
			}
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");// 10
	}

	/**
	 * Methode kopiert Daten der Tabelle p_freis anhand der übergebenen intkeys.
	 * 
	 * @param intkeys
	 *            (Long[])
	 * @param refkey
	 *            (Long)
	 * @param newRefkey
	 *            (Long)
	 * @param newJahr
	 *            (String)
	 * @param userObject
	 *            (UserObject)
	 * @param rechteBean
	 *            (RechteBean)
	 * @param checkRechte
	 *            (boolean)
	 * @param saveDisableFields
	 *            (boolean)
	 * @param setUnique
	 *            (boolean)
	 * @param sess
	 *            (Session)
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception ApplicationException
	 *                (Anwendungsfehler)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public void copyEintraege(final Long[] intkeys, final Long refkey, final Long newRefkey, final String newJahr, final UserObject userObject,
			final RechteBean rechteBean, final boolean checkRechte, final boolean saveDisableFields, final boolean setUnique, final Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		// For each positive key, loads the row under refkey, clones it, and inserts the clone
		// under newRefkey through addEintrag with setSchwellw false. On the clone, bgeheimb,
		// geheim, geheimd, geheimk and the SGeheimk list are cleared, and refberech is unlinked.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> newRefkey: " + newRefkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((intkeys == null) || (refkey == null) || (refkey < 0) || (newRefkey == null) || (newRefkey < 0) || (userObject == null) || (rechteBean == null)
				|| (sess == null)) {
			log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject (" + userObject
					+ "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject ("
					+ userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
		PFreisObject itemValue = null;
		PFreisObject itemCloneValue = null;
		Long newIntkey = null;
		try {
			for (int i = 0; i < intkeys.length; i++) {
				if ((intkeys[i] != null) && (intkeys[i] > 0)) {
					log.info("Daten aus Tabelle 'p_freis' mit intkey " + intkeys[i] + " werden kopiert");
					// A key that does not belong to refkey throws and stops the copy; clones of
					// earlier keys have already been inserted in this session.
					itemValue = loadEintrag(intkeys[i], refkey, sess);
					// The clone, not the loaded row, is modified and inserted; itemValue is still
					// read for stoffnr and biofracht below.
					itemCloneValue = itemValue.cloning();
					if (BasicFunktionBean.isNotEmpty(newJahr)) {
						itemCloneValue.setJahr(newJahr);
					}
					// With the SGeheimk list null, addEintrag derives geheim N and geheimk J for
					// the copy when the blau right allows, so copies do not carry over the
					// source's SGeheimk state.
					itemCloneValue.setBgeheimb(null);
					itemCloneValue.setGeheim(null);
					itemCloneValue.setGeheimd(null);
					itemCloneValue.setGeheimk(null);
					itemCloneValue.setSGeheimk(null);
					// For stoffnr 003, a missing biofracht is set to zero on the copy, judged by
					// the source row's values.
					if ("003".equals(itemValue.getStoffnr()) && (itemValue.getBiofracht() == null)) {
						itemCloneValue.setBiofracht(BasicFunktionBean.convertBigDecimalObject("0"));
					}
					// With setUnique, stoffnr and medium are built from a timestamp in the pattern
					// ddMMyyHHmmssSSSZ plus '_' and the source key, cut by cutLongString to
					// lengths 3 and 1; each of the two calls takes its own new Date.
					if (setUnique) {
						itemCloneValue.setStoffnr(BasicFunktionBean.cutLongString(BasicFunktionBean.datetoStringformat(new Date(), "ddMMyyHHmmssSSSZ")
								+ "_" + intkeys[i], 3));
						itemCloneValue.setMedium(BasicFunktionBean.cutLongString(BasicFunktionBean.datetoStringformat(new Date(), "ddMMyyHHmmssSSSZ") + "_"
								+ intkeys[i], 1));
					}
					// refberech is cleared, so the copy is not linked to the source row's PBerech
					// entry.
					itemCloneValue.setRefberech(null);
					// addEintrag also resets status groups for newRefkey and writes its change
					// date; setSchwellw is fixed to false for copies.
					newIntkey = addEintrag(itemCloneValue, newRefkey, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);
					log.info("Daten aus Tabelle 'p_freis' mit intkey " + intkeys[i] + " erfolgreich kopiert");
				}
			}
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");// 10
	}

	/**
	 * Methode prüft die Einträge der Tabelle p_freis zur übergebenen intkey anhand der Prüfkriterien für bland und jahr.
	 * 
	 * @param intkey
	 *            (Long)
	 * @param bland
	 *            (String)
	 * @param jahr
	 *            (String)
	 * @param oPruef
	 *            (PruefObject)
	 * @param userObject
	 *            (UserObject)
	 * @param sess
	 *            (Session)
	 * @return PruefObject
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public PruefObject pruefeEintraege(final Long intkey, final String bland, final String jahr, PruefObject oPruef, final UserObject userObject,
			final Session sess) throws ParameterException, HibernateException, Exception {
		// Checks every row of one parent against the ZPruefBean criteria for bland and jahr,
		// passing the same PruefObject through pruefeEintrag so that counts and text accumulate
		// across rows.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Unlike the load methods, zero is rejected for intkey here.
		if ((intkey == null) || (intkey <= 0) || BasicFunktionBean.isEmpty(bland) || BasicFunktionBean.isEmpty(jahr) || (oPruef == null) || (userObject == null)
				|| (sess == null)) {
			log.warn("Methodenparameter intkey (" + intkey + "), bland (" + bland + "), jahr (" + jahr + "), oPruef (" + oPruef + "), userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), bland (" + bland + "), jahr (" + jahr + "), oPruef (" + oPruef
					+ "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		ZPruefBean zPruefBean = new ZPruefBean();
		PFreisObject[] list = null;
		ZPruefObject[] qry = null;
		// The criteria are loaded once and reused for every row.
		qry = zPruefBean.modulKriterien("p_freis", bland, jahr, userObject, sess);
		// The intkey parameter is passed as the refkey filter, so it selects all rows whose refkey
		// equals it and not a single row.
		list = loadEintraege(intkey, sess);
		// If modulKriterien returns null while rows exist, pruefeEintrag throws ParameterException
		// for the null criteria; with no rows, oPruef comes back unchanged. This method has no try
		// block, so exceptions pass through without a log entry from it.
		if (list != null) {
			for (int i = 0; i < list.length; i++) {
				oPruef = pruefeEintrag(list[i], qry, oPruef, userObject, sess);
			}
		}
		log.debug("Rückgabeparameter <- " + oPruef);// 10
		return oPruef;
	}

	/**
	 * Methode prüft einen Eintrag der Tabelle p_freis anhand der übergebenen Prüfkriterien.
	 * 
	 * @param item
	 *            (PFreisObject)
	 * @param qry
	 *            (ZPruefObject[])
	 * @param oPruef
	 *            (PruefObject)
	 * @param userObject
	 *            (UserObject)
	 * @param sess
	 *            (Session)
	 * @return PruefObject
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public PruefObject pruefeEintrag(final PFreisObject item, final ZPruefObject[] qry, final PruefObject oPruef, final UserObject userObject,
			final Session sess) throws ParameterException, HibernateException, Exception {
		// Evaluates each criterion against one row by running its SQL condition restricted to the
		// row's intkey; the code treats a non-null result as a match. Matches add an error or hint
		// line with $field placeholders filled from the row, and the block is appended to oPruef
		// only if it holds at least one counted error or warning.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> qry: " + qry);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((item == null) || (qry == null) || (oPruef == null) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter item (" + item + "), qry (" + qry + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), qry (" + qry + "), oPruef (" + oPruef + "), userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
		}
		ZPruefObject zpruef = null;
		String modulWhere = "";
		String modulJoin = "";
		String modulFields = "";
		String text = "";
		int iAnf = 0;
		int iEnd = 0;
		// ebene is the indent width: the module header is indented ebene-2 = 7 spaces, then ebene
		// rises to 14 for the row line and the message lines.
		int ebene = 9;
		Long intkey = null;
		Long refkey = null;
		// i counts criteria evaluated, not matches, and is added to the records total; a row
		// checked against 12 criteria adds 12.
		int i = 0;
		int errors = 0;
		int warns = 0;
		String sField = "";
		String sVal = "";
		intkey = item.getIntkey();
		try {
			log.debug("Gesamt-Eintragsmenge aus Tabelle 'p_freis' wird geladen");
			// qry was checked for null above; an empty array skips straight to the counters and
			// adds nothing.
			if ((qry != null) && (qry.length > 0)) {
				text = text + "\n" + BasicFunktionBean.replicate(" ", ebene - 2);
				text = text + "+++ ";
				// The header uses the module name of the first criterion for the whole block.
				text = text + "Modul: " + qry[0].getModul();
				ebene += 5;
				text += "\n" + BasicFunktionBean.replicate(" ", ebene);
				text += "Freisetzung: = " + item.getStoffnr();
				text += " / " + item.getMedium();
				for (int j = 0; j < qry.length; j++) {
					i++;
					zpruef = qry[j];
					// modulWhere always pins the query to this row's intkey and appends the
					// criterion's own condition with AND; xjoin adds joined tables after p_freis
					// in the FROM part.
					if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere())) {
						modulWhere = " p_freis.intkey = " + intkey + " AND " + zpruef.getXwhere();
					} else {
						modulWhere = " p_freis.intkey = " + intkey;
					}
					if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin())) {
						modulJoin = " " + zpruef.getXjoin();
					} else {
						modulJoin = "";
					}
					// "$" als Bedingung kennzeichnet eine Sonderprüfung
					if ("$".equals(zpruef.getXwhere())) {
						// pruefeSpecial returns null in every case, so a criterion whose condition
						// is '$' is treated as not matched.
						refkey = pruefeSpecial(intkey, oPruef, zpruef, userObject, sess);
					} else {
						// findDBValue selects distinct p_freis.intkey over p_freis plus the join
						// under modulWhere; a non-null result is taken as a match, so a condition
						// that holds for this row yields an entry in the text.
						refkey = (Long) SQLBasicFunktionBean.findDBValue("distinct p_freis.intkey", "p_freis" + modulJoin, modulWhere, Hibernate.LONG, sess);
					}
					if (refkey != null) {
						text += "\n" + BasicFunktionBean.replicate(" ", ebene);
						// typ e is labelled Fehler; any other typ, including w, is labelled
						// Hinweis.
						text = text + ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
						text = text + " " + zpruef.getNr();
						text = text + " - " + zpruef.getBeschreibung();
						// xfields lists column expressions separated by ';'. Each one is queried
						// for this row and replaces the placeholder made of '$' plus the text
						// after the first dot, so p_freis.stoffnr fills $stoffnr.
						modulFields = zpruef.getXfields();
						// Platzhalter $feld im Text durch die Feldwerte ersetzen (Felder durch ";" getrennt)
						while (!BasicFunktionBean.isEmpty(modulFields)) {
							sField = "";
							iAnf = 0;
							// iAnf is always 0, so each pass reads from the start of the remaining
							// string; the loop ends after the last piece without ';' has been
							// taken.
							iEnd = modulFields.indexOf(";", iAnf);
							if (iEnd == -1) {
								sField = modulFields.substring(iAnf);
								modulFields = "";
							} else {
								sField = modulFields.substring(iAnf, iEnd);
								modulFields = modulFields.substring(iEnd + 1);
							}
							if (BasicFunktionBean.isNotEmpty(sField)) {
								sVal = (String) SQLBasicFunktionBean.findDBValue("distinct " + sField, "p_freis" + modulJoin, modulWhere, Hibernate.STRING,
										sess);
								if (BasicFunktionBean.isEmpty(sVal)) {
									sVal = BasicFunktionBean.defaultString(sVal);
								}
								// An expression without a dot gives indexOf -1, so substring(0)
								// keeps the whole expression as the placeholder name.
								sField = sField.substring(sField.indexOf(".") + 1);
								// replaceAll runs on the whole accumulated text, so the
								// placeholder is also filled in earlier lines of this row's block.
								text = BasicFunktionBean.replaceAll(text, "$" + sField, BasicFunktionBean.defaultString(BasicFunktionBean
										.changeStringNull(sVal)));
							}
						}
						// Only typ e and w are counted; a match of another typ adds a line to text
						// but no count, and if nothing is counted the text is dropped.
						if ("e".equals(zpruef.getTyp())) {
							errors++;
						} else if ("w".equals(zpruef.getTyp())) {
							warns++;
						}
					}
				}
			}
			// Text is added only when this row produced a counted match, so rows without findings
			// leave oPruef's text unchanged.
			if ((errors + warns) > 0) {
				oPruef.setText(oPruef.getText() + text);
			}
			log.debug("Gesamt-Eintragsmenge aus Tabelle 'p_freis' erfolgreich geladen");
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		// The counters are updated after the try, so they are only reached when no exception was
		// thrown.
		oPruef.setErrors(oPruef.getErrors() + errors);
		oPruef.setWarns(oPruef.getWarns() + warns);
		oPruef.setRecords(oPruef.getRecords() + i);
		log.debug("Rückgabeparameter <- " + oPruef);// 10
		return oPruef;
	}

	/**
	 * Methode prüft Daten aus der Tabelle p_freis anhand von speziellen Kriterien
	 * 
	 * @param intkey
	 *            (Long)
	 * @param oPruef
	 *            (PruefObject)
	 * @param zpruef
	 *            (ZPruefObject)
	 * @param userObject
	 *            (UserObject)
	 * @param sess
	 *            (Session)
	 * @return Long
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public Long pruefeSpecial(final Long intkey, final PruefObject oPruef, final ZPruefObject zpruef, final UserObject userObject, final Session sess)
			throws ParameterException, HibernateException, Exception {
		// Validates its arguments, rejecting intkey of zero or below, and returns null in every
		// other case; pruefeEintrag treats that null as no match.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((intkey == null) || (intkey <= 0) || (oPruef == null) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess
					+ ")  nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess ("
					+ sess + ") nicht korrekt");
		}
		try {
			log.info("Daten in Tabelle 'p_freis' mit intkey " + intkey + " werden gespeichert");
			if (("p_freis".equals(zpruef.getModul())) && ("212".equals(zpruef.getNr()))) {
			}
			if (("p_freis".equals(zpruef.getModul())) && ("213".equals(zpruef.getNr()))) {
			}
			if (("p_freis".equals(zpruef.getModul())) && ("214".equals(zpruef.getNr()))) {
			}
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		return null;
	}

	/**
	 * Methode setzt Geheimhaltungsgründe der Einträge aus der Tabelle p_freis auf geheim (K).
	 * 
	 * @param intkey
	 *            (Long)
	 * @param userObject
	 *            (UserObject)
	 * @param sess
	 *            (Session)
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public void setGeheimks(final Long intkey, final UserObject userObject, final Session sess) throws ParameterException, HibernateException, Exception {
		// Applies setGeheimk to every row loaded for the given key; as in pruefeEintraege, the
		// intkey parameter is used as the refkey filter, so all rows of that parent are changed.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((intkey == null) || (intkey <= 0) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess
					+ ")  nicht korrekt");
		}
		PFreisObject[] list = null;
		try {
			log.info("Daten in Tabelle 'p_freis' mit intkey " + intkey + " werden geladen");
			list = loadEintraege(intkey, sess);
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					// Each row is loaded again inside setGeheimk by its own intkey and refkey, so
					// the array here serves only as the source of those key pairs.
					setGeheimk(list[i], userObject, sess);
				}
			}
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");// 10
	}

	/**
	 * Methode setzt Geheimhaltungsgründe auf geheim (K).
	 * 
	 * @param item
	 *            (PFreisObject)
	 * @param userObject
	 *            (UserObject)
	 * @param sess
	 *            (Session)
	 * @exception ParameterException
	 *                (Eingabeparameter nicht korrekt)
	 * @exception ApplicationException
	 *                (Anwendungsfehler)
	 * @exception HibernateException
	 *                (Hibernate Fehler)
	 * @exception Exception
	 *                (sonstige Fehler)
	 */
	public void setGeheimk(final PFreisObject item, final UserObject userObject, final Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		// Sets one row to geheimk J, geheim N and no geheimd, stamps the current time, deletes its
		// SGeheimk entries and updates the parent's change date.
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenbeginn");// 1
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((item == null) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
		PBetriebBean pBetriebBean = new PBetriebBean();
		PFreisObject itemValue = null;
		Long intkey = null;
		Date datum = new Date();
		intkey = item.getIntkey();
		try {
			log.info("Daten in Tabelle 'p_freis' mit intkey " + intkey + " werden gespeichert");
			// The row is loaded again from the key pair in item rather than saved from item, so
			// other fields of item have no effect.
			itemValue = loadEintrag(item.getIntkey(), item.getRefkey(), sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle 'p_freis' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'p_freis' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
			}
			// These values match what saveEintrag and addEintrag derive for a null SGeheimk list,
			// which keeps the flags in line with the entries deleted below.
			itemValue.setGeheimk("J");
			itemValue.setGeheim("N");
			itemValue.setGeheimd(null);
			// The current time is always used here; Constants.CONFIG_SETSYSTEMAENDDAT is not
			// consulted.
			itemValue.setAenddat(datum);
			sess.update(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			log.info("Daten in Tabelle 'p_freis' mit intkey " + intkey + " erfolgreich gespeichert");
			zgeheimkBean.deleteEintraege("p_freis", intkey, sess);
			// saveDisableFields is passed as false for this change-date update of the parent
			// refkey.
			pBetriebBean.saveLAenddatEintrag(item.getRefkey(), datum, userObject, false, sess);
		} catch (HibernateException e) {// 2
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {// 3
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");// 10
	}
}
