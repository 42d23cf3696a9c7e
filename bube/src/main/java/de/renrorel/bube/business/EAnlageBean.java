/*
 * Provides Hibernate data access for the e_anlage table. It loads, saves, adds, deletes, copies
 * and moves single rows and lists, runs plausibility checks, adopts rows from s_anl master data,
 * and filters Struts form listboxes. Most public operations come in pairs. The variant without a
 * Session opens a session, begins a transaction, delegates to the same-named variant that takes a
 * Session, then commits, or rolls back and rethrows on any exception, and closes the session in
 * finally. The Session variants do the work and call each other and companion beans (EBetrstBean,
 * EAnBean, EQuelleBean, EGhsBean, EEvBean and others) inside the caller's transaction, so a whole
 * cascade commits or fails together. Writes follow flags in Constants that decide whether the
 * session is flushed or cleared after each change and whether aenddat comes from the caller or the
 * system clock.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.EAnObject;
import de.renrorel.bube.object.EAnlageObject;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.EBrennObject;
import de.renrorel.bube.object.EEmisObject;
import de.renrorel.bube.object.EEvObject;
import de.renrorel.bube.object.EGhsObject;
import de.renrorel.bube.object.EQuelleObject;
import de.renrorel.bube.object.ETierObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.SAnlObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;
import org.apache.struts.validator.DynaValidatorForm;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Holds no instance fields, only static loggers and constants. Every method creates the helper
 * beans it uses, so an instance carries no state from one call to the next.
 */
public class EAnlageBean implements Serializable {
	
	private static final long serialVersionUID = -8065066801999525115L;

	/**
	 * General logger for method tracing, parameter dumps and validation warnings.
	 */
	private static final Logger log = Logger.getLogger(EAnlageBean.class);
	
	/**
	 * Separate logger named "database". It receives transaction begin, end and rollback messages
	 * and Hibernate errors, so log4j configuration can route them apart from the general log.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Table name as a public constant. ROLEOBJECTNAME below is set from it.
	 */
	public static final String DATATABLE = "e_anlage";
	
	private static final String ROLEOBJECTNAME = DATATABLE;

	/**
	 * Die Methode liest einen einzelnen Datensatz aus der Datenbank.
	 * 
	 * @param   intkey
	 *          Wert des Schlüssels
	 * @param   refkey
	 *          Wert der Referenz
	 * @return  die Daten zur gesuchten Referenz
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public EAnlageObject loadEintrag(Long intkey, Long refkey) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);

		// Null and negative keys are rejected, but zero passes. The session variant repeats this
		// check and also requires a non-null session.
		if ((intkey == null) || (intkey < 0) || (refkey == null) || (refkey < 0)) {
			log.warn("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		EAnlageObject item = null;

		try {
			database.info("Beginn der Datenbank-Transaktion"); 
			
			// The session obtained here is closed in the finally block further down, so the caller
			// receives the item only after its session has been closed.
			sess = HibernateSessionFactory.getSession();
			// A failure while opening the session or starting the transaction is logged and
			// rethrown from this first block. No rollback is attempted for it, because the
			// rollback logic sits in the second try block.
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			// Delegates to the session variant. It throws ApplicationException when no row matches
			// both intkey and refkey. That exception lands in the generic catch below, which rolls
			// back and rethrows it.
			item = loadEintrag(intkey, refkey, sess);

			// Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION chooses between committing through
			// the session's current transaction and committing the trx handle returned by
			// beginTransaction. Both rollback branches below use the same switch, so commit and
			// rollback always address the same transaction object.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion"); 
		} catch (HibernateException e) {
			// HibernateException is caught before the generic Exception so it is logged as a
			// Hibernate error. Both branches run identical rollback code and then rethrow the
			// original exception unchanged.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					// The null checks keep the rollback from dereferencing a missing session or
					// transaction.
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {
				// If the rollback itself fails, that exception is thrown in place of the original
				// one, and only the rollback failure is logged here.
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}

			database.info("Rollback der Datenbank-Transaktion"); 
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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
			// Closing runs on success and on failure. An exception from close() is logged and then
			// thrown, replacing any exception already propagating from the try block.
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("R\u00fcckgabeparameter <- " + item);

		// The item returned is the one found by the session variant, which never returns null.
		return item;
	}

	/**
	 * Die Methode speichert einen einzelnen Datensatz in die Datenbank.
	 * 
	 * @param   item
	 *          geladener Datensatz
	 * @param   refkey
	 *          Wert der Referenz
	 * @param   userObject
	 *          Object des Benutzers
	 * @param   rechteBean
	 *          Object der Rollenrechte
	 * @param   checkRechte
	 *          Rechte prüfen
	 * @param   saveDisableFields
	 *          deaktivierte Felder speichern
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  ApplicationException
	 * 			falsche oder fehlende Daten
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public void saveEintrag(EAnlageObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		// Only the arguments this method passes on are checked. item's own intkey is validated
		// later, when the session variant reloads the stored row with loadEintrag.
		if ((item == null) || (refkey == null) || (refkey < 0) || (userObject == null) || (rechteBean == null)) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion"); 
			
			// Same session and transaction setup as loadEintrag(Long, Long): errors here are
			// logged and rethrown without rollback.
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		try {
			// isImport is passed as false. The master-data comparison in the session variant
			// therefore runs whenever CONFIG_STAMMDATENABGLEICH is set and a parent s_arb key is
			// found.
			saveEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				// The update of this row, the parent's aenddat and any check-status reset done by
				// the session variant are committed together here.
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion"); 
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// Any failure in the save cascade, including an ApplicationException for a row missing
			// under refkey, is rolled back, so no partial update of the row or its parent remains.
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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

			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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
			if (sess != null) {
				try {
					// The session is closed whether the save succeeded or not.
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
	}

	/**
	 * Die Methode speichert einen einzelnen Datensatz in die Datenbank.
	 * 
	 * @param   item
	 *          geladener Datensatz
	 * @param   refkey
	 *          Wert der Referenz
	 * @param   userObject
	 *          Object des Benutzers
	 * @param   rechteBean
	 *          Object der Rollenrechte
	 * @param   checkRechte
	 *          Rechte prüfen
	 * @param   saveDisableFields
	 *          deaktivierte Felder speichern
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public Long addEintrag(EAnlageObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		// The same checks as in saveEintrag. item needs no intkey here, because the session
		// variant creates a new object and lets Hibernate assign the key.
		if ((item == null) || (refkey == null) || (refkey < 0) || (userObject == null) || (rechteBean == null)) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		Long intkey = null;

		try {
			database.info("Beginn der Datenbank-Transaktion"); 
			
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			// Receives the generated intkey of the new row. If the session variant throws, intkey
			// stays null, the exception propagates and nothing is returned.
			intkey = addEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				// Insert, parent timestamp, status reset and optional master-data comparison
				// become visible only with this commit.
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion"); 
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// On failure the insert is rolled back as well, so the key that may already have been
			// assigned in intkey is never returned.
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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

			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("R\u00fcckgabeparameter <- " + intkey);

		// The key of the inserted row, as read from the saved object after the optional flush and
		// clear.
		return intkey;
	}

	/**
	 * Die Methode löscht einen einzelnen Datensatz aus der Datenbank.
	 * 
	 * @param   intkey
	 *          Wert des Schlüssels
	 * @param   refkey
	 *          Wert der Referenz
	 * @param   userObject
	 *          Object des Benutzers
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);

		// Only the two keys are checked. userObject is passed through unchanged to the delete
		// cascade and is not inspected here.
		if ((intkey == null) || (intkey < 0) || (refkey == null) || (refkey < 0)) {
			log.warn("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion"); 
			
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			// The session variant deletes the dependent e_ev, e_ghs, e_an and e_quelle rows before
			// the e_anlage row. The whole cascade commits or rolls back as one unit here.
			deleteEintrag(intkey, refkey, userObject, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion"); 
		} catch (HibernateException e) {
			// If any child deletion or the final delete fails, the rollback also restores the
			// children already removed in this transaction.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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

			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		// Reached only after a successful commit and close.
		log.debug("Methodenende");
	}

	/**
	 * Die Methode liest eine Liste von Datensätzen aus der Datenbank.
	 * 
	 * @param   refkey
	 *          Wert der Referenz
	 * @return  eine Liste von Datensätzen
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public EAnlageObject[] loadEintraege(Long refkey) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);

		// refkey is the parent key shared by the e_anlage rows to be listed. Zero is accepted.
		if ((refkey == null) || (refkey < 0)) {
			log.warn("Methodenparameter refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		EAnlageObject[] list = null;

		try {
			database.info("Beginn der Datenbank-Transaktion"); 
			
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			// The session variant builds the array from Criteria.list(), so it is empty rather
			// than null when no rows match.
			list = loadEintraege(refkey, sess);

			// The transaction is committed even though the call only reads, so it is ended cleanly
			// before the session closes.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion"); 
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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

			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("R\u00fcckgabeparameter <- " + list);

		// The array may be empty. Its order follows intkey only when CONFIG_HIBERNATE_ORDER_LIST
		// is set.
		return list;
	}

	/**
	 * Die Methode löscht eine Liste von Datensätzen aus der Datenbank.
	 * 
	 * @param   intkeys  
	 *          Array von Dateschlüsseln
	 * @param   refkey
	 *          Wert der Referenz
	 * @param   userObject
	 *          Object des Benutzers
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public void deleteEintraege(Long[] intkeys, Long refkey, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);

		// Only a null array is rejected. An empty array, or entries that are null, zero or
		// negative, pass here and are skipped one by one by the session variant.
		if ((intkeys == null) || (refkey == null) || (refkey < 0)) {
			log.warn("Methodenparameter intkeys (" + intkeys + ") oder refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + ") oder refkey (" + refkey + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion"); 
			
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			// All listed rows are deleted in one transaction. If one deletion fails, the rollback
			// also undoes the deletions that came before it in the array.
			deleteEintraege(intkeys, refkey, userObject, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion"); 
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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

			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		// Reached only when every listed key was either deleted or skipped.
		log.debug("Methodenende");
	}

	/**
	 * Die Methode kopiert eine Liste von Datensätzen aus der Datenbank.
	 * 
	 * @param   intkeys  
	 *          Array von Dateschlüsseln
	 * @param   refkey
	 *          Wert der Referenz
	 * @param   newRefkey
	 *          Wert der neuen Referenz
	 * @param   newJahr
	 *          Wert des neuen Jahres
	 * @param   userObject
	 *          Object des Benutzers
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public void copyEintraege(Long[] intkeys, Long refkey, Long newRefkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setUnique, boolean isCopyYear) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> newRefkey: " + newRefkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		log.debug("Methodenparameter -> isCopyYear: " + isCopyYear);

		// newJahr is not checked. When it is empty the session variant keeps each source row's
		// ejahr.
		if ((intkeys == null) || (refkey == null) || (refkey < 0) || (newRefkey == null) || (newRefkey < 0) || (userObject == null) || (rechteBean == null)) {
			log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion"); 
			
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			// All copies, including the child records copied by copyEintrag, commit together.
			copyEintraege(intkeys, refkey, newRefkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, setUnique, isCopyYear, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion"); 
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// A failure while copying any key rolls back every copy made for the earlier keys in
			// this call.
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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

			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		// No count of copied rows is returned. In year-copy mode, keys without a matching target
		// row are skipped silently.
		log.debug("Methodenende");
	}

	/**
	 * Die Methode schreibt die SAnl-Einträge einer Arbeitsstätte in die Datenbank.
	 * 
	 * @param   sArbObject
	 *          SArb-Datensatz
	 * @param   userObject
	 *          Objekt des Benutzers
	 * @return  Anzahl der übernommenen Anlagen
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */

	public int addSAnlEintraege(SArbObject sArbObject, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");

		log.debug("Methodenparameter -> sArbObject " + sArbObject);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		// sArbObject identifies the s_arb whose s_anl rows are adopted. Its key is read by the
		// session variant.
		if ((sArbObject == null) || (userObject == null) || (rechteBean == null)) {
			log.warn("Methodenparameter sArbObject (" + sArbObject + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter sArbObject (" + sArbObject + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		int iStatus = 0;

		try {
			database.info("Beginn der Datenbank-Transaktion"); 
			
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			// Receives how many s_anl entries produced an e_anlage row together with its e_an and
			// e_quelle children.
			iStatus = addSAnlEintraege(sArbObject, userObject, rechteBean, checkRechte, saveDisableFields, sess);

			// The e_betrst row created or updated for the s_arb is committed together with all
			// adopted e_anlage, e_an and e_quelle rows.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion"); 
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// If adoption fails for any entry, the rollback removes the entries adopted before it
			// and the parent row written for this call.
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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

			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("R\u00fcckgabeparameter <- " + iStatus);

		// Zero when the s_arb has no usable s_anl entries, or when the transaction never got past
		// its start.
		return iStatus;
	}

	/**
	 * Die Methode kopiert einen Eintrag aus der Datenbank.
	 * 
	 * @param   item
	 *          geladener Datensatz
	 * @param   refkey
	 *          Wert der Referenz
	 * @param   newJahr
	 *          Wert des neuen Jahres
	 * @param   userObject
	 *          Object des Benutzers
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public Long copyEintrag(EAnlageObject item, Long refkey, Long oldkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setUnique, boolean isCopyYear) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");

		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> oldkey: " + oldkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		log.debug("Methodenparameter -> isCopyYear: " + isCopyYear);

		// oldkey is not checked here. The session variant rejects a null or negative oldkey with
		// ParameterException, which this method then rolls back and rethrows.
		if ((item == null) || (refkey == null) || (refkey < 0) || (userObject == null) || (rechteBean == null)) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		Long intkey = null;

		try {
			database.info("Beginn der Datenbank-Transaktion"); 
			
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			// Receives the key of the e_anlage row that received the copy. That is a new row for a
			// plain copy, or the existing target row found by nr in year-copy mode.
			intkey = copyEintrag(item, refkey, oldkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, setUnique, isCopyYear, sess);
			
			// The new or reused row and every child copied into it commit in one step.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion"); 
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// A failure in any child copy also removes the new e_anlage row inserted in this
			// transaction.
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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

			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("R\u00fcckgabeparameter <- " + intkey);
		// Null when the copy was rolled back, because the exception propagates before this line.
		return intkey;
	}

	/**
	 * Die Methode verschiebt einen Eintrag aus der Datenbank.
	 * 
	 * @param   item
	 *          geladener Datensatz
	 * @param   refkey
	 *          Wert der Referenz
	 * @param   newJahr
	 *          Wert des neuen Jahres
	 * @param   userObject
	 *          Object des Benutzers
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public Long moveEintrag(EAnlageObject item, Long refkey, Long oldkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");

		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> oldkey: " + oldkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);


		// oldkey and newJahr are only logged here and passed on. The session variant performs a
		// saveEintrag of item under refkey.
		if ((item == null) || (refkey == null) || (refkey < 0) || (userObject == null) || (rechteBean == null)) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		Long intkey = null;

		try {
			database.info("Beginn der Datenbank-Transaktion"); 
			
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			// The session variant's result is not assigned, so intkey keeps its initial null and
			// this method returns null.
			moveEintrag(item, refkey, oldkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, sess);

			// Commit covers the row update plus the parent timestamp and status effects of
			// saveEintrag.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion"); 
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// Same rollback scheme as the other wrappers: the transaction object chosen by the
			// configuration flag is rolled back, then the original exception is rethrown.
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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

			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("R\u00fcckgabeparameter <- " + intkey);
		// Null on every successful path, since intkey is never assigned in this method.
		return intkey;
	}

	/**
	 * Die Methode speichert die Anlagen-Referenz eines einzelnen Datensatzes in die Datenbank.
	 * 
	 * @param   item
	 *          geladener Datensatz
	 * @param   refkey
	 *          Wert der Referenz
	 * @param   userObject
	 *          Object des Benutzers
	 * @param   saveDisableFields
	 *          deaktivierte Felder speichern
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  ApplicationException
	 * 			falsche oder fehlende Daten
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public void setSArbRefEintrag(EAnlageObject item, Long refkey, UserObject userObject, boolean saveDisableFields) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		// No rechteBean is needed. The session variant writes only refanl and aenddat and checks
		// no page rights.
		if ((item == null) || (refkey == null) || (refkey < 0) || (userObject == null)) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion"); 
			
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			// Only refanl (when saveDisableFields is set) and aenddat change. No parent timestamp
			// or status reset is triggered, unlike saveEintrag.
			setSArbRefEintrag(item, refkey, userObject, saveDisableFields, sess);
			
			// The single-row update is committed here.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion"); 
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// A missing row makes the session variant throw ApplicationException, which is rolled
			// back and rethrown like any other failure.
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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

			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
	}

	/**
	 * Die Methode liest eine Liste von Datensätzen aus der Datenbank.
	 * 
	 * @param   refanl
	 *          Wert der Referenz
	 * @return  eine Liste von Datensätzen
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public EAnlageObject[] loadRefanlEintraege(Long refanl) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refanl: " + refanl);

		// refanl is the key of an s_anl row that e_anlage rows point to, not a parent e_betrst
		// key. Zero is accepted.
		if ((refanl == null) || (refanl < 0)) {
			log.warn("Methodenparameter refanl (" + refanl + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refanl (" + refanl + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		EAnlageObject[] list = null;
			
		try {
			database.info("Beginn der Datenbank-Transaktion"); 
			
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			// Selects rows by refanl, so rows under different parents can appear in one result.
			list = loadRefanlEintraege(refanl, sess);
			
			// The read-only transaction is committed before the session closes.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}
			
			database.info("Ende der Datenbank-Transaktion"); 
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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

			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if ((trx != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("R\u00fcckgabeparameter <- " + list);

		// Empty array when no e_anlage row references the given s_anl key.
		return list;
	}

	// Session Operations

	/**
	 * Die Methode liest einen einzelnen datensatz aus der Datenbank.
	 * 
	 * @param   intkey
	 *          Wert des Schlüssels
	 * @param   refkey
	 *          Wert der Referenz
	 * @param   sess
	 *          Hibernate-Session
	 * @return  der gesuchte Datensatz
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  ApplicationException
	 * 			falsche oder fehlende Daten
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public EAnlageObject loadEintrag(Long intkey, Long refkey, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);

		// The same checks as the wrapper, plus the session, which callers from other beans supply.
		if ((intkey == null) || (intkey < 0) || (refkey == null) || (refkey < 0)  || (sess == null)) {
			log.warn("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;
		EAnlageObject item = null;

		try {
			log.debug("Daten aus Tabelle 'e_anlage' mit intkey " + intkey + " werden geladen");

			// The criteria combine the parent refkey with the primary key. A row that exists under
			// a different refkey is therefore not found, and every access stays bound to its
			// parent record.
			criteria = sess.createCriteria(EAnlageObject.class);
			criteria.add(Restrictions.eq("refkey", refkey));
			criteria.add(Restrictions.idEq(intkey));

			// uniqueResult returns null when nothing matches. With an idEq restriction at most one
			// row can match, so it cannot fail for several results.
			item = (EAnlageObject)criteria.uniqueResult();

			// Both the null case and a key mismatch end in ApplicationException, so callers never
			// get null from this method. Example: intkey 7 stored under refkey 3 but requested
			// with refkey 4 throws.
			if ((item == null) || (!intkey.equals(item.getIntkey()))) {
				log.warn("Keine Daten in Tabelle 'e_anlage' zur intkey " + intkey + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle 'e_anlage' zur intkey " + intkey + " vorhanden");
			}

			log.debug("Daten aus Tabelle 'e_anlage' mit intkey " + intkey + " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("R\u00fcckgabeparameter <- " + item);
		// The object is attached to the caller's session, so changes to it are written at the next
		// flush of that session.
		return item;
	}

	/**
	 * Die Methode speichert einen einzelnen Datensatz in die Datenbank.
	 * 
	 * @param   item
	 *          geladener Datensatz
	 * @param   refkey
	 *          Wert der Referenz
	 * @param   userObject
	 *          Object des Benutzers
	 * @param   rechteBean
	 *          Object der Rollenrechte
	 * @param   checkRechte
	 *          Rechte prüfen
	 * @param   saveDisableFields
	 *          deaktivierte Felder speichern
	 * @param   isImport
	 *          Aufruf beim Import (kein Stammdaten-Abgleich)
	 * @param   sess
	 *          Hibernate-Session
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public void saveEintrag(EAnlageObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean isImport, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> isImport: " + isImport);
		log.debug("Methodenparameter -> sess: " + sess);

		// Every argument is required. The rights checks below need rechteBean even when
		// checkRechte is false, because the parameter check rejects null first.
		if ((item == null) || (refkey == null) || (refkey < 0) || (userObject == null) || (rechteBean == null) || (sess == null)) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}

		SArbBean sArbBean = new SArbBean();
		EBetrstBean eBetrstBean = new EBetrstBean();
		EAnlageObject itemValue = null;
		// One timestamp captured here serves both this row and the parent update, unless the
		// caller's aenddat is used instead.
		Date datum = new Date();

		Long sArbIntkey = null;
		// Fresh check object handed to SArbBean.matchMasterDatum when the master-data comparison
		// runs.
		PruefObject oPruef = new PruefObject();
		
		try {
			log.info("Daten in Tabelle 'e_anlage' mit intkey " + item.getIntkey() + " werden gespeichert");
			
			// Reloads the stored row in this session and copies the permitted fields onto it.
			// Fields the user may not change keep their stored values instead of being overwritten
			// by item.
			itemValue = loadEintrag(item.getIntkey(), refkey, sess);

			if (itemValue == null) {
				log.warn("Daten in Tabelle 'e_anlage' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_anlage' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
			}

			// The change flags are computed before any field is copied, comparing stored values
			// with incoming ones. A change to geheim or geheimb requests a reset of the G check
			// status on the parent.
			boolean resetPruefstatusG = false;
			if ((CommonUtils.isNotEqual(itemValue.getGeheim(), item.getGeheim())) || (CommonUtils.isNotEqual(itemValue.getGeheimb(), item.getGeheimb()))) {
				resetPruefstatusG = true;
			}
			
			boolean resetPruefstatusL = false;
			// Any difference in name, nr4bv, nrivu, nrprtr, htprtr, epflicht, erklart, leistung,
			// leistein or leistbez requests a reset of the L status. leistung is compared through
			// isNotEqualBigDecimal. The flags reflect item's values even where a rights check
			// below leaves the stored value unchanged.
			if ((CommonUtils.isNotEqual(itemValue.getName(), item.getName())) || (CommonUtils.isNotEqual(itemValue.getNr4bv(), item.getNr4bv())) 
					|| (CommonUtils.isNotEqual(itemValue.getNrivu(), item.getNrivu())) || (CommonUtils.isNotEqual(itemValue.getNrprtr(), item.getNrprtr())) 
					|| (CommonUtils.isNotEqual(itemValue.getHtprtr(), item.getHtprtr())) || (CommonUtils.isNotEqual(itemValue.getEpflicht(), item.getEpflicht())) 
					|| (CommonUtils.isNotEqual(itemValue.getErklart(), item.getErklart())) || (CommonUtils.isNotEqualBigDecimal(itemValue.getLeistung(), item.getLeistung()))
					|| (CommonUtils.isNotEqual(itemValue.getLeistein(), item.getLeistein())) || (CommonUtils.isNotEqual(itemValue.getLeistbez(), item.getLeistbez()))) {
				resetPruefstatusL = true;
			}
			
			// refkata, refanl and nr are written only when saveDisableFields is set. Otherwise the
			// stored values stay whatever item contains.
			if (saveDisableFields) {
				itemValue.setRefkata(item.getRefkata());
				itemValue.setRefanl(item.getRefanl());
				itemValue.setNr(item.getNr());
			}

			// Field groups are gated by page rights. With checkRechte false every group is
			// written. Otherwise a group is written only when rechteBean.getRechtBySeite returns
			// "RW" for its page. Example: checkRechte true and any other value for
			// "e_anlage_orange" leaves name, the numbering fields and the leistung fields as
			// stored.
			if ((!checkRechte) || ("RW".equals(rechteBean.getRechtBySeite("e_anlage_orange", false, null)))) {
				itemValue.setName(item.getName());
				itemValue.setNr4bv(item.getNr4bv());
				itemValue.setNrivu(item.getNrivu());
				itemValue.setNrprtr(item.getNrprtr());
				itemValue.setHtprtr(item.getHtprtr());
				itemValue.setLeistung(item.getLeistung());
				itemValue.setLeistein(item.getLeistein());
				itemValue.setLeistbez(item.getLeistbez());
			}

			// epflicht and erklart form their own group, gated by page "e_anlage_weiss".
			if ((!checkRechte) || ("RW".equals(rechteBean.getRechtBySeite("e_anlage_weiss", false, null)))) {
				itemValue.setEpflicht(item.getEpflicht());
				itemValue.setErklart(item.getErklart());
			}

			// geheimb is kept only while geheim is "J". For any other geheim value, including
			// null, geheimb is cleared, so the stored row never has geheimb without geheim "J".
			if ((!checkRechte) || ("RW".equals(rechteBean.getRechtBySeite("e_anlage_blau", false, null)))) {
				itemValue.setGeheim(item.getGeheim());
				if ("J".equals(item.getGeheim())) {
					itemValue.setGeheimb(item.getGeheimb());
				}
				else {
					itemValue.setGeheimb(null);
				}
			}

			// datenhht and ejahr, like the key fields above, are written only when
			// saveDisableFields is set.
			if (saveDisableFields) {
				itemValue.setDatenhht(item.getDatenhht());
				itemValue.setEjahr(item.getEjahr());
			}

			// aenddat comes from item only when CONFIG_SETSYSTEMAENDDAT is false and item has a
			// value. Otherwise the time captured in datum is stored.
			if ((!Constants.CONFIG_SETSYSTEMAENDDAT) && (item.getAenddat() != null)) {
				itemValue.setAenddat(item.getAenddat());
			}
			else {
				itemValue.setAenddat(datum);
			}

			// The reloaded row is already persistent in this session. update() marks it for
			// writing, and with CONFIG_HIBERNATE_SESSION_FLUSH the SQL is sent right away, so
			// later queries in the same transaction see the new values.
			sess.update(itemValue);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			
			// clear() detaches every object in the session, including itemValue and anything
			// loaded by earlier calls in the same transaction. Code after this point must reload
			// rather than rely on those objects being tracked.
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
				
			log.info("Daten in Tabelle 'e_anlage' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");

			// The same rule as above picks the timestamp handed to EBetrstBean.saveLAenddatEintrag
			// for the parent refkey, so row and parent receive the same value.
			if ((!Constants.CONFIG_SETSYSTEMAENDDAT) && (item.getAenddat() != null)) {
				eBetrstBean.saveLAenddatEintrag(refkey, item.getAenddat(), userObject, saveDisableFields, sess);
			}
			else {
				eBetrstBean.saveLAenddatEintrag(refkey, datum, userObject, saveDisableFields, sess);
			}
			
			if (Constants.CONFIG_STAMMDATENABGLEICH) {
				// With CONFIG_STAMMDATENABGLEICH, the refkey column of the parent e_betrst row is
				// read as sArbIntkey. The concatenated where clause uses itemValue's refkey, which
				// equals the refkey the row was loaded with.
				sArbIntkey = (Long)SQLBasicFunktionBean.findDBValue("refkey", "e_betrst", "intkey = " + itemValue.getRefkey(), Hibernate.LONG, sess);
				
				// Imports skip the comparison. A parent without refkey also skips it, because the
				// lookup yields null.
				if ((!isImport) && (sArbIntkey != null)) {
					oPruef = sArbBean.matchMasterDatum(sArbIntkey, oPruef, userObject, sess);
				}
			}
			
			// The reset runs only when one of the flags computed before copying is set, and G and
			// L are reset independently according to those flags. Example: only geheim changed, so
			// the call asks for G but not L.
			if (resetPruefstatusG || resetPruefstatusL) {
				eBetrstBean.resetPruefstatus(refkey, resetPruefstatusG, resetPruefstatusL, userObject, sess, false);
			}
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Die Methode speichert einen einzelnen Datensatz in die Datenbank.
	 * 
	 * @param   item
	 *          geladener Datensatz
	 * @param   refkey
	 *          Wert der Referenz
	 * @param   userObject
	 *          Object des Benutzers
	 * @param   rechteBean
	 *          Object der Rollenrechte
	 * @param   checkRechte
	 *          Rechte prüfen
	 * @param   saveDisableFields
	 *          deaktivierte Felder speichern
	 * @param   isImport
	 *          Aufruf beim Import (kein Stammdaten-Abgleich)
	 * @param   sess
	 *          Hibernate-Session
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public Long addEintrag(EAnlageObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean isImport, Session sess) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> isImport: " + isImport);
		log.debug("Methodenparameter -> sess: " + sess);

		// Same checks as saveEintrag. item needs no intkey, because its key is not copied to the
		// new object.
		if ((item == null) || (refkey == null) || (refkey < 0) || (userObject == null) || (rechteBean == null) || (sess == null)) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}

		SArbBean sArbBean = new SArbBean();
		// New transient object. Only the fields copied below are set, so any intkey carried by
		// item is ignored and the key comes from Hibernate on save.
		EAnlageObject itemValue = new EAnlageObject();
		EBetrstBean eBetrstBean = new EBetrstBean();
		Long intkey = null;

		Long sArbIntkey = null;
		Date datum = new Date();
		PruefObject oPruef = new PruefObject();

		try {
			log.info("Daten in Tabelle 'e_anlage' werden hinzugef\u00fcgt");
			
			// refkey comes from the parameter, not from item, so the new row is attached to the
			// given parent regardless of item's own refkey.
			itemValue.setRefkey(refkey);
			// Unlike saveEintrag, refkata, refanl and nr are copied unconditionally, as are
			// datenhht and ejahr below. Here saveDisableFields affects only the parent timestamp
			// call.
			itemValue.setRefkata(item.getRefkata());
			itemValue.setRefanl(item.getRefanl());
			itemValue.setNr(item.getNr());

			// The same page-rights gating as in saveEintrag. A group the user may not write stays
			// null on the new row instead of keeping a stored value.
			if ((!checkRechte) || ("RW".equals(rechteBean.getRechtBySeite("e_anlage_orange", false, null)))) {
				itemValue.setName(item.getName());
				itemValue.setNr4bv(item.getNr4bv());
				itemValue.setNrivu(item.getNrivu());
				itemValue.setNrprtr(item.getNrprtr());
				itemValue.setHtprtr(item.getHtprtr());
				itemValue.setLeistung(item.getLeistung());
				itemValue.setLeistein(item.getLeistein());
				itemValue.setLeistbez(item.getLeistbez());
			}

			if ((!checkRechte) || ("RW".equals(rechteBean.getRechtBySeite("e_anlage_weiss", false, null)))) {
				itemValue.setEpflicht(item.getEpflicht());
				itemValue.setErklart(item.getErklart());
			}

			// geheimb is copied as given, without the "J" check that saveEintrag applies to it.
			if ((!checkRechte) ||("RW".equals(rechteBean.getRechtBySeite("e_anlage_blau", false, null)))) {
				itemValue.setGeheim(item.getGeheim());
				itemValue.setGeheimb(item.getGeheimb());
			}

			itemValue.setDatenhht(item.getDatenhht());
			itemValue.setEjahr(item.getEjahr());

			// Same aenddat rule as saveEintrag: the caller's value only when
			// CONFIG_SETSYSTEMAENDDAT is false and a value is present.
			if ((!Constants.CONFIG_SETSYSTEMAENDDAT) && (item.getAenddat() != null)) {
				itemValue.setAenddat(item.getAenddat());
			}
			else {
				itemValue.setAenddat(datum);
			}
			
			// save() assigns the identifier to itemValue. It is read after the optional flush and
			// clear, which detaches the object but leaves its fields, including the key, in place.
			sess.save(itemValue);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
				
			intkey = itemValue.getIntkey();

			log.info("Daten in Tabelle 'e_anlage' erfolgreich hinzugef\u00fcgt");

			// The parent receives the same timestamp that was stored on the new row.
			if ((!Constants.CONFIG_SETSYSTEMAENDDAT) && (item.getAenddat() != null)) {
				eBetrstBean.saveLAenddatEintrag(refkey, item.getAenddat(), userObject, saveDisableFields, sess);
			}
			else {
				eBetrstBean.saveLAenddatEintrag(refkey, datum, userObject, saveDisableFields, sess);
			}

			// A new row resets both G and L status of the parent unconditionally, whereas
			// saveEintrag resets only what its change flags detected.
			eBetrstBean.resetPruefstatus(refkey, true, true, userObject, sess, false);
			
			if (Constants.CONFIG_STAMMDATENABGLEICH) {
				// Same master-data comparison as in saveEintrag. It runs after the status reset
				// here, whereas saveEintrag runs it before.
				sArbIntkey = (Long)SQLBasicFunktionBean.findDBValue("refkey", "e_betrst", "intkey = " + itemValue.getRefkey(), Hibernate.LONG, sess);
				
				if ((!isImport) && (sArbIntkey != null)) {
					oPruef = sArbBean.matchMasterDatum(sArbIntkey, oPruef, userObject, sess);
				}
			}
			
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("R\u00fcckgabeparameter <- " + intkey);

		// Null only if the method left through an exception, which then propagates instead.
		return intkey;
	}

	/**
	 * Die Methode löscht einen einzelnen Datensatz aus der Datenbank.
	 * 
	 * @param   intkey
	 *          Wert des Schlüssels
	 * @param   refkey
	 *          Wert der Referenz
	 * @param   userObject
	 *          Object des Benutzers
	 * @param   sess
	 *          Hibernate-Session
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  ApplicationException
	 * 			falsche oder fehlende Daten
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);

		// userObject is not part of the check. It is only handed on to the child beans.
		if ((intkey == null) || (intkey < 0) || (refkey == null) || (refkey < 0)  || (sess == null)) {
			log.warn("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}

		EAnlageObject itemValue = null;
		Long[] eAnIntkeys = null;
		Long[] eQuelleIntkeys = null;
		Long[] eGhsIntkeys = null;
		Long[] eEvIntkeys = null;
		EAnObject[] eAnObjectList = null;
		EQuelleObject[] eQuelleObjectList = null;
		EGhsObject[] eGhsObjectList = null;
		EEvObject[] eEvObjectList = null;
		EAnBean eAnBean = new EAnBean();
		EQuelleBean eQuelleBean = new EQuelleBean();
		EGhsBean eGhsBean = new EGhsBean();
		EEvBean eEvBean = new EEvBean();
		EBetrstBean eBetrstBean = new EBetrstBean();

		try {
			// Children of this row are deleted before the row itself, in the order e_ev, e_ghs,
			// e_an, e_quelle. Each list is loaded through its bean, turned into a key array and
			// passed to that bean's deleteEintraege.
			eEvObjectList = eEvBean.loadEintraege(intkey, false, null, sess);
			eEvIntkeys = null;
			if (eEvObjectList != null) {
				// The key array has the list's length. A null list entry leaves a null key, and an
				// empty list gives an empty array that is still passed on.
				eEvIntkeys = new Long[eEvObjectList.length];
				for (int j=0; j < eEvObjectList.length; j++) {
					if (eEvObjectList[j] != null) {
						eEvIntkeys[j] = eEvObjectList[j].getIntkey();
					}
				}
			}
			if (eEvIntkeys != null) {
				eEvBean.deleteEintraege(eEvIntkeys, intkey, userObject, sess);
			}

			eGhsObjectList = eGhsBean.loadEintraege(intkey, false, null, sess);
			eGhsIntkeys = null;
			if (eGhsObjectList != null) {
				eGhsIntkeys = new Long[eGhsObjectList.length];
				for (int j=0; j < eGhsObjectList.length; j++) {
					if (eGhsObjectList[j] != null) {
						eGhsIntkeys[j] = eGhsObjectList[j].getIntkey();
					}
				}
			}
			if (eGhsIntkeys != null) {
				eGhsBean.deleteEintraege(eGhsIntkeys, intkey, userObject, sess);
			}

			// e_an rows are loaded by this row's intkey alone.
			eAnObjectList = eAnBean.loadEintraege(intkey, sess);
			eAnIntkeys = null;
			if (eAnObjectList != null) {
				eAnIntkeys = new Long[eAnObjectList.length];
				for (int j=0; j < eAnObjectList.length; j++) {
					if (eAnObjectList[j] != null) {
						eAnIntkeys[j] = eAnObjectList[j].getIntkey();
					}
				}
			}
			if (eAnIntkeys != null) {
				eAnBean.deleteEintraege(eAnIntkeys, intkey, userObject, sess);
			}

			// e_quelle rows are looked up by the parent refkey plus this intkey and deleted under
			// the parent refkey. The other child lists use this intkey as their reference.
			eQuelleObjectList = eQuelleBean.loadEintraege(refkey, false, intkey, sess);
			eQuelleIntkeys = null;
			if (eQuelleObjectList != null) {
				eQuelleIntkeys = new Long[eQuelleObjectList.length];
				for (int j=0; j < eQuelleObjectList.length; j++) {
					if (eQuelleObjectList[j] != null) {
						eQuelleIntkeys[j] = eQuelleObjectList[j].getIntkey();
					}
				}
			}
			if (eQuelleIntkeys != null) {
				eQuelleBean.deleteEintraege(eQuelleIntkeys, refkey, userObject, sess);
			}

			log.info("Daten aus Tabelle 'e_anlage' mit intkey " + intkey + " werden gel\u00f6scht");

			// The row is loaded only after the child deletions. loadEintrag throws when it is
			// missing under this refkey, which aborts the whole delete and leads to rollback in
			// the wrapper.
			itemValue = loadEintrag(intkey, refkey, sess);

			// Deleting through the loaded persistent object lets Hibernate remove exactly this
			// row.
			sess.delete(itemValue);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			// geheim is read from the deleted object, which still holds its values in memory. Only
			// a row with geheim "J" triggers the parent status reset, and then both G and L are
			// reset, with true as the last argument.
			boolean resetPruefstatusG = CommonUtils.isEqual(itemValue.getGeheim(), "J");
			if (resetPruefstatusG) {
				eBetrstBean.resetPruefstatus(refkey, resetPruefstatusG, true, userObject, sess, true);
			}
				
			log.info("Daten aus Tabelle 'e_anlage' mit intkey " + intkey + " erfolgreich gel\u00f6scht");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Die Methode liest eine Liste von Datensätzen aus der Datenbank.
	 * 
	 * @param   refkey
	 *          Wert der Referenz
	 * @param   sess
	 *          Hibernate-Session
	 * @return  eine Liste von Datensätzen
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  ApplicationException
	 * 			falsche oder fehlende Daten
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public EAnlageObject[] loadEintraege(Long refkey, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);

		// Zero is accepted as refkey, unlike pruefeEintraege and setGeheimks, which require a
		// positive key before calling this.
		if ((refkey == null) || (refkey < 0) || (sess == null)) {
			log.warn("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;
		List result = null;
		EAnlageObject[] list = null;

		try {
			log.debug("Daten aus Tabelle 'e_anlage' mit refkey " + refkey + " werden geladen");

			criteria = sess.createCriteria(EAnlageObject.class);
			// Restricting only by refkey returns every e_anlage row of one parent.
			criteria.add(Restrictions.eq("refkey", refkey));
			
			// intkey ordering is added only with CONFIG_HIBERNATE_ORDER_LIST. Without it SQL gives
			// no guaranteed order.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("intkey"));
			}

			result = criteria.list();

			// Criteria.list() returns an empty list when nothing matches, so the array then has
			// length zero.
			if (result != null) {
				list = (EAnlageObject[])result.toArray(new EAnlageObject[result.size()]);
			}
		
			log.debug("Daten aus Tabelle 'e_anlage' mit refkey " + refkey + " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("R\u00fcckgabeparameter <- " + list);
		return list;
	}

	/**
	 * Die Methode löscht eine Liste von Datensätzen aus der Datenbank.
	 * 
	 * @param   intkeys  
	 *          Array von Dateschlüsseln
	 * @param   refkey
	 *          Wert der Referenz
	 * @param   userObject
	 *          Object des Benutzers
	 * @param   sess
	 *          Hibernate-Session
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  ApplicationException
	 * 			falsche oder fehlende Daten
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public void deleteEintraege(Long[] intkeys, Long refkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);

		// Only a null array is refused. Individual entries are filtered in the loop.
		if ((intkeys == null) || (refkey == null) || (refkey < 0)  || (sess == null)) {
			log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}

		try {
			for (int i = 0; i < intkeys.length; i++) {
				// Null, zero and negative keys are skipped without error. Each remaining key runs
				// the full single-row delete cascade in this session.
				if ((intkeys[i] != null) && (intkeys[i] > 0)) {
					log.info("Daten aus Tabelle 'e_anlage' mit intkey " + intkeys[i] + " werden gel\u00f6scht");
					deleteEintrag(intkeys[i], refkey, userObject, sess);
					log.info("Daten aus Tabelle 'e_anlage' mit intkey " + intkeys[i] + " erfolgreich gel\u00f6scht");
				}
			}
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Die Methode kopiert eine Liste von Datensätzen in der Datenbank.
	 * 
	 * @param   intkeys
	 *          Array von Dateschlüsseln
	 * @param   refkey
	 *          Wert der Referenz
	 * @param   newRefkey
	 *          Wert der neuen Referenz
	 * @param   newJahr
	 *          Wert des neuen Jahres
	 * @param   userObject
	 *          Object des Benutzers
	 * @param   sess
	 *          Hibernate-Session
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  ApplicationException
	 * 			falsche oder fehlende Daten
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public void copyEintraege(Long[] intkeys, Long refkey, Long newRefkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setUnique, boolean isCopyYear, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> newRefkey: " + newRefkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		log.debug("Methodenparameter -> isCopyYear: " + isCopyYear);
		log.debug("Methodenparameter -> sess: " + sess);

		// Both parent keys are required, and newRefkey names the parent that receives the copies.
		if ((intkeys == null) || (refkey == null) || (refkey < 0) || (newRefkey == null) || (newRefkey < 0)  || (userObject == null) || (rechteBean == null) || (sess == null)) {
			log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}

		EAnlageObject itemValue = null;
		EAnlageObject itemCloneValue = null;
		String where = null;
		Long sAnlIntkey = null;
		Long sArbIntkey = null;
		Long oldEAnlageKey = null;
		
		try {
			for (int i = 0; i < intkeys.length; i++) {
				// Keys that are null, zero or negative are skipped.
				if ((intkeys[i] != null) && (intkeys[i] > 0)) {
					oldEAnlageKey = intkeys[i];
					
					log.info("Daten aus Tabelle 'e_anlage' mit intkey " + intkeys[i] + " werden kopiert");
					// Loads the source row under the old refkey and passes it through cloning().
					// The result is modified below and handed to copyEintrag.
					itemValue = loadEintrag(oldEAnlageKey, refkey, sess);
					itemCloneValue = itemValue.cloning();

					// An empty newJahr keeps the clone's ejahr.
					if (BasicFunktionBean.isNotEmpty(newJahr)) {
						itemCloneValue.setEjahr(newJahr);
					}
					
					// sAnlIntkey is reset per key so the previous iteration's value is never
					// reused.
					sAnlIntkey = null;
					where = "intkey=" + itemCloneValue.getRefkey();
					where = SQLBerechtigungBean.whereE_BetrstDatenList(where, "e_betrst", userObject);
					// The parent e_betrst row is looked up with the condition added by
					// SQLBerechtigungBean.whereE_BetrstDatenList for this user. Its refkey column
					// yields sArbIntkey, which is null when no row satisfies the combined
					// condition.
					sArbIntkey = (Long)SQLBasicFunktionBean.findDBValue("refkey", "e_betrst", where, Hibernate.LONG, sess);
					
					// The matching s_anl row has anlnr equal to the copy's nr within that s_arb
					// key. nr goes through changeStringNull and maskInstrSQL before being quoted
					// into the SQL.
					if (sArbIntkey != null) {
						where = "anlnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemCloneValue.getNr())) + "' AND refkey=" + sArbIntkey; 
						sAnlIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_anl", where, Hibernate.LONG, sess);						
					}
					
					// The copy's refanl is replaced by the lookup result, or set to null when no
					// parent or no matching s_anl row is found.
					itemCloneValue.setRefanl(sAnlIntkey);
					
					where = "refkey=" + newRefkey + " AND nr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getNr())) + "'";
					// Outside a year copy every key is copied. In a year copy, copyEintrag runs
					// only if checkDataset finds an e_anlage row with the source's nr under
					// newRefkey, so children are copied into that existing row. Example: source nr
					// "A1" with no "A1" row under newRefkey means the key is skipped.
					if ((!isCopyYear) || (SQLBasicFunktionBean.checkDataset("intkey", "e_anlage", where, Hibernate.LONG, sess))) {
						copyEintrag(itemCloneValue, newRefkey, oldEAnlageKey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, setUnique, isCopyYear, sess);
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

		log.debug("Methodenende");
	}

	/**
	 * Die Methode prüft die e_anlage Datensätze zu einem e_betrst Datensatz.
	 * 
	 * @param   intkey
	 *          Wert des Schlüssels
	 * @param   bland
	 *          Wert des Bundeslandes
	 * @param   jahr
	 *          Wert des Jahres
	 * @param   oPruef
	 *          PruefObject
	 * @param   userObject
	 *          Object des Benutzers
	 * @param   sess
	 *          Hibernate-Session
	 * @return  Objekt mit Prüfungsergebnis
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public PruefObject pruefeEintraege(Long intkey, String bland, String jahr, PruefObject oPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// intkey is the refkey shared by the e_anlage rows to check and must be positive. bland
		// and jahr must be non-empty.
		if ((intkey == null) || (intkey <= 0) || (BasicFunktionBean.isEmpty(bland)) || (BasicFunktionBean.isEmpty(jahr)) || (oPruef == null) || (userObject == null) || (sess==null)) {
			log.warn("Methodenparameter intkey (" + intkey + "), bland (" + bland + "), jahr (" + jahr + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), bland (" + bland + "), jahr (" + jahr + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		EAnBean eAnBean = new EAnBean();
		ZPruefBean zPruefBean = new ZPruefBean();

		EAnlageObject[] list = null;
		ZPruefObject[] qry = null;

		// The check criteria for module e_anlage are fetched once for this land and year and
		// reused for every row.
		qry = zPruefBean.modulKriterien("e_anlage", bland, jahr, userObject, sess);
		// Rows of the given parent, in intkey order only when CONFIG_HIBERNATE_ORDER_LIST is set.
		list = loadEintraege(intkey, sess);
		
		// When loadEintraege yields no rows, oPruef is returned as received.
		if (list != null) {
			for (int i = 0; i < list.length; i++) {
				// Each row is checked by pruefeEintrag, then its e_an rows by
				// EAnBean.pruefeEintraege. oPruef is threaded through both calls, so texts and
				// counters accumulate in one object in row order.
				oPruef = pruefeEintrag(list[i], qry, oPruef, userObject, sess);
				oPruef = eAnBean.pruefeEintraege(list[i].getIntkey(), bland, jahr, oPruef, userObject, sess);
			}
		}

		log.debug("R\u00fcckgabeparameter <- " + oPruef);
		return oPruef;
	}

	/**
	 * Die Methode prüft einen einzelnen Datensatz der e_anlage Daten.
	 * 
	 * @param   item
	 *          geladener Datensatz
	 * @param   qry
	 *          Array von ZPrueObjects
	 * @param   oPruef
	 *          PruefObject
	 * @param   userObject
	 *          Object des Benutzers
	 * @param   sess
	 *          Hibernate-Session
	 * @return  Objekt mit Prüfungsergebnis
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public PruefObject pruefeEintrag(EAnlageObject item, ZPruefObject[] qry, PruefObject oPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> qry: " + qry);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// qry must not be null. An empty array passes this check but leaves oPruef unchanged,
		// because all work happens inside the length test below.
		if ((item == null) || (qry == null) || (oPruef == null) || (userObject == null) || (sess==null)) {
			log.warn("Methodenparameter item (" + item + "), qry (" + qry + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), qry (" + qry + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		EGhsBean eGhsBean = new EGhsBean();
		EEvBean eEvBean = new EEvBean();

		ZPruefObject zpruef = null;

		String modulWhere = "";
		String modulJoin = "";
		String modulFields = "";
		String text = "";
		int iAnf = 0;
		int iEnd = 0;
		// Indentation width of the report lines. The module header uses ebene - 2 = 4 spaces;
		// after ebene becomes 8, the row line and each finding are indented by 8.
		int ebene = 6;
		Long intkey = null;
		Long refkey = null;
		// i counts the criteria evaluated and is added to records. errors and warns count findings
		// of type "e" and "w".
		int i = 0;
		int errors = 0;
		int warns = 0;

		intkey = item.getIntkey();

		try {
			log.debug("Gesamt-Eintragsmenge aus Tabelle 'e_anlage' wird geladen");

			// Only a non-empty criteria array produces a header. The module name is taken from the
			// first criterion.
			if ((qry != null) && (qry.length > 0)) {
				text += "\n" + BasicFunktionBean.replicate(" ", ebene - 2);
				text += "+++ ";
				text += "Modul: " + qry[0].getModul();

				ebene += 2;
				text += "\n" + BasicFunktionBean.replicate(" ", ebene);
				text += "Anlage: = " + item.getNr();
				text += " " + item.getName();

				String sField = "";
				String sVal = "";

				for (int j = 0; j < qry.length; j++) {
					i++;
					zpruef = qry[j];

					// val1 is cleared before each criterion, so text left by a previous special
					// check is not taken for this one's result.
					oPruef.setVal1("");

					// Each criterion's where clause is the row key ANDed with its xwhere. Example:
					// intkey 42 and xwhere "leistung IS NULL" give " e_anlage.intkey = 42 AND
					// leistung IS NULL".
					if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere())) {
						modulWhere =  " e_anlage.intkey = " + intkey + " AND " + zpruef.getXwhere();
					}
					else {
						modulWhere = " e_anlage.intkey = " + intkey;
					}

					// xjoin is appended to the table name for both the check query and the field
					// lookups below.
					if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin())) {
						modulJoin = " " + zpruef.getXjoin();
					}
					else {
						modulJoin = "";
					}

					// An xwhere of "$" marks a special check. pruefeSpecial decides the result and
					// may put a ready-made finding text into val1, which is appended to the text
					// at once.
					if ("$".equals(zpruef.getXwhere())) {
						refkey = pruefeSpecial(intkey, oPruef, zpruef, ebene, userObject, sess);
						text += oPruef.getVal1();
					}
					else {
						// A non-null result means the criterion's condition holds for this row,
						// and the value is kept in refkey as the finding marker.
						refkey = (Long)SQLBasicFunktionBean.findDBValue("distinct e_anlage.intkey", "e_anlage" + modulJoin, modulWhere, Hibernate.LONG, sess);
					}

					// A generic finding line is written only when no special text was supplied in
					// val1. The prefix is "Fehler" for type "e" and "Hinweis" for every other
					// type.
					if ((refkey != null) && (BasicFunktionBean.isEmpty(oPruef.getVal1()))) {
						text += "\n" + BasicFunktionBean.replicate(" ", ebene);
						text += ("e".equals(zpruef.getTyp())) ? "Fehler" : "Hinweis";
						text += " " + zpruef.getNr();
						text += " - " + zpruef.getBeschreibung();

						// xfields is a semicolon-separated list of column expressions. Each is
						// queried with the same join and where, and its value replaces "$" plus
						// the name after the first dot. The replacement applies to the whole text
						// gathered so far for this row. Example: "e_anlage.leistung;e_anlage.name"
						// fills $leistung and $name.
						modulFields = zpruef.getXfields();
						while (!BasicFunktionBean.isEmpty(modulFields)) {
							sField = "";
							iAnf = 0;
							// Searching always starts at 0 because the consumed part is cut off
							// below.
							iEnd = modulFields.indexOf(";", iAnf);

							// The last field has no trailing semicolon, so the rest of the string
							// is taken and the loop ends.
							if (iEnd == -1) {
								sField = modulFields.substring(iAnf);
								modulFields = "";
							}
							else {
								sField = modulFields.substring(iAnf, iEnd);
								modulFields = modulFields.substring(iEnd + 1);
							}

							if (BasicFunktionBean.isNotEmpty(sField)) {
								sVal = (String)SQLBasicFunktionBean.findDBValue("distinct " + sField, "e_anlage" + modulJoin, modulWhere, Hibernate.STRING, sess);
								// An empty lookup result is normalised through defaultString
								// before substitution.
								if (BasicFunktionBean.isEmpty(sVal)) {
									sVal = BasicFunktionBean.defaultString(sVal);
								}
								// Without a dot, indexOf returns -1, so the whole expression is
								// used as the placeholder name.
								sField = sField.substring(sField.indexOf(".") + 1);
								text = BasicFunktionBean.replaceAll(text, "$" + sField, BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(sVal)));
							}
						}
					}

					// Counting is separate from the text. A finding counts even when a special
					// check wrote the text, and types other than "e" and "w" are reported but not
					// counted.
					if (refkey != null) {
						if ("e".equals(zpruef.getTyp())) {
							errors++;
						}
						else if ("w".equals(zpruef.getTyp())) {
							warns++;
						}
					}
				}

				// The row's text is appended to oPruef before the e_ghs and e_ev checks, so their
				// output follows it. text is then reset to hold only the closing marker.
				oPruef.setText(oPruef.getText() + text);

				text = "";

				// The child checks take land and year from oPruef, not from the parameters of
				// pruefeEintraege.
				oPruef = eGhsBean.pruefeEintraege(item.getIntkey(), null, oPruef.getLand(), oPruef.getJahr(), oPruef, userObject, sess);
				oPruef = eEvBean.pruefeEintraege(item.getIntkey(), null, oPruef.getLand(), oPruef.getJahr(), oPruef, userObject, sess);

				text += "\n" + BasicFunktionBean.replicate(" ", ebene);
				text += "++++++++++ ";

				oPruef.setText(oPruef.getText() + text);
				// Counters are added to the totals already in oPruef, so checking several rows
				// adds up their errors, warnings and records.
				oPruef.setErrors(oPruef.getErrors() + errors);
				oPruef.setWarns(oPruef.getWarns() + warns);
				oPruef.setRecords(oPruef.getRecords() + i);
			}

			log.debug("Gesamt-Eintragsmenge aus Tabelle 'e_anlage' erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + modulJoin + " WHERE " + modulWhere + " - " + BasicFunktionBean.getExceptionString(e));
			throw  e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw  ex;
		}

		log.debug("R\u00fcckgabeparameter <- " + oPruef);

		return oPruef;
	}

	/**
	 * Die Methode prüft Sonderfälle der e_anlage Daten.
	 * 
	 * @param   intkey
	 *          Wert des Schlüssels
	 * @param   oPruef
	 *          PruefObject
	 * @param   userObject
	 *          Object des Benutzers
	 * @param   sess
	 *          Hibernate-Session
	 * @return  intkey im Fehlerfall
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public Long pruefeSpecial(Long intkey, PruefObject oPruef, ZPruefObject zpruef, int ebene, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// zpruef is not part of the check but is dereferenced in every branch below.
		if ((intkey == null) || (intkey <= 0) || (oPruef == null) || (userObject == null) || (sess==null)) {
			log.warn("Methodenparameter intkey (" + intkey + "), oPruef ("+ oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ")  nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		Query qry = null;
		Object[] obj = null;

		String query = "";
		String text = "";
		String anlNrprtr = "";
		String anNrprtr = "";

		Long lRet = null;

		int iCnt = 0;
		int jCnt = 0;

		// val1 is cleared at the start. Only checks 130, 140 and 150 set it to their own finding
		// text, while checks 5 and 15 report through the return value alone.
		oPruef.setVal1("");

		try {
			log.info("Daten in Tabelle 'e_anlage' mit intkey " + intkey + " werden gespeichert");

			// 5 - Kontrolle, ob eine Haupt-Nr. PRTR an einer Anlage oder BVT-Anlage gekennzeichnet wurde
			if (("e_anlage".equals(zpruef.getModul())) && (zpruef.getNr() == 5)) {
				// Anlagen mit Nr. PRTR
				query = "SELECT intkey FROM e_anlage WHERE refkey = (SELECT refkey FROM e_anlage WHERE intkey = " + intkey + ")" + " AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '999')";

				qry = sess.createSQLQuery(query);
				// Counts rows with a usable nrprtr, meaning non-empty after trimming and not
				// '999', among all e_anlage rows sharing this row's parent.
				iCnt = qry.list().size();

				// If any such rows exist, iCnt becomes the number of them that are also marked
				// htprtr 'J'. Only a result of zero leads on to the e_an check.
				if (iCnt > 0) {
					query = "SELECT intkey FROM e_anlage WHERE refkey = (SELECT refkey FROM e_anlage WHERE intkey = " + intkey + ")" + " AND htprtr = '" + "J" + "'" + " AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '999')";

					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
				}

				// Ohne Haupt-Nr. PRTR an den Anlagen zusätzlich die BVT-Anlagen kontrollieren
				if (iCnt == 0) {
					// Es wurde eine Nr. PRTR am BVT hinterlegt?
					query = "SELECT DISTINCT nrprtr FROM e_an WHERE refkey IN (SELECT intkey FROM e_anlage WHERE refkey = (SELECT refkey FROM e_anlage WHERE intkey = " + intkey + "))" + " AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '999')";

					qry = sess.createSQLQuery(query);
					// Counts the distinct usable nrprtr values on the e_an rows of all e_anlage
					// rows under the same parent.
					iCnt = qry.list().size();

					if (iCnt > 0) {
						query = "SELECT DISTINCT nrprtr FROM e_an WHERE refkey IN (SELECT intkey FROM e_anlage WHERE refkey = (SELECT refkey FROM e_anlage WHERE intkey = " + intkey + "))" + " AND htprtr = '" + "J" + "'" + " AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '999')";

						qry = sess.createSQLQuery(query);
						iCnt = qry.list().size();

						// A finding arises only when e_an rows carry usable numbers but none is
						// marked 'J'. Example: e_anlage rows with nrprtr but no 'J', and e_an rows
						// with nrprtr but no 'J', return intkey. If neither level has a usable
						// nrprtr there is no finding.
						if (iCnt == 0) {
							lRet = intkey;
						}
					}
				}
			}

			// 15 - Haupt-Nr. PRTR der Anlagen lässt sich im Bereich der BVT-Anlagen wiederfinden
			if (("e_anlage".equals(zpruef.getModul())) && (zpruef.getNr() == 15)) {
				// Haupt-Nr. PRTR der Anlagen
				query = "SELECT DISTINCT nrprtr FROM e_anlage WHERE refkey = (SELECT refkey FROM e_anlage WHERE intkey = " + intkey + " AND htprtr = '" + "J" + "')" + " AND htprtr = '" + "J" + "'" + " AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '999')";

				// The inner select returns this row's parent only if this row itself has htprtr
				// 'J'. For any other row the parent comparison matches nothing and iCnt is 0.
				qry = sess.createSQLQuery(query);
				iCnt = qry.list().size();

				// Bei höchstens einer Haupt-Nr. PRTR an den Anlagen die Haupt-Nr. PRTR der BVT-Anlagen ermitteln
				if (iCnt < 2) {
					// The query is executed again to read the single distinct main number as a
					// string.
					if (iCnt == 1) {
						anlNrprtr = qry.list().get(0).toString();
					}

					query = "SELECT DISTINCT nrprtr FROM e_an WHERE refkey IN (SELECT intkey FROM e_anlage WHERE refkey =  (SELECT refkey FROM e_anlage WHERE intkey = " + intkey + "))" + " AND htprtr = '" + "J" + "'" + " AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '999')";

					qry = sess.createSQLQuery(query);
					// Distinct main numbers marked 'J' on the e_an rows of every e_anlage under
					// the same parent.
					jCnt = qry.list().size();

					if (jCnt == 1) {
						anNrprtr = qry.list().get(0).toString();
					}
				}

				// PRTR an der Anlage wurde NICHT im Bereich der BVT-Anlagen wiedergefunden (= Differenz zwischen PRTR an Anlage und BVT-Anlage) oder die Bedingungen treffen aufgrund von Mehrfacheintragungen nicht zu
				if (((iCnt == 1) && (jCnt == 1) && (!anlNrprtr.equals(anNrprtr))) || (iCnt > 1) || ((iCnt > 0) && (jCnt > 1))) {
					// A finding arises when one main number on each side differs, when the
					// e_anlage rows carry several distinct main numbers, or when one e_anlage
					// number faces several e_an numbers. Example: "A" against "B" is a finding;
					// iCnt 1 with jCnt 0, or iCnt 0, is not.
					lRet = intkey;
				}
			}

			// 130 - Eingesetzte Energiemenge (Verwendung 05) ist größer als die aus der Leistung berechnete Jahresenergie
			if (("e_anlage".equals(zpruef.getModul())) && (zpruef.getNr() == 130)) {

				// Returns this row only if leistein is 'MW' and the e_ghs energy for verwend '05'
				// (sum of einsatz * heizwert / 1000 over rows without refan) exceeds leistung *
				// 8784 * 3.6. Example: leistung 2 gives 63244.8, and einsatz 50000 with heizwert
				// 1500 gives 75000, a finding. The energiemenge column sums all such e_ghs rows
				// regardless of verwend.
				query = "SELECT DISTINCT e_anlage.intkey, (SELECT SUM(e_ghs.einsatz * e_ghs.heizwert / 1000) FROM e_ghs WHERE e_ghs.refkey = e_anlage.intkey AND e_ghs.refan IS NULL) AS energiemenge, e_anlage.leistung, (e_anlage.leistung * 8784 * 3.6) AS energieleist " +
				"FROM e_anlage " +
				"LEFT OUTER JOIN e_ev ON e_ev.refkey = e_anlage.intkey AND e_ev.refan IS NULL " +
				"WHERE e_anlage.intkey = "	+ intkey + " AND e_anlage.leistein = 'MW'" +
				" AND ((SELECT SUM(e_ghs.einsatz * e_ghs.heizwert / 1000) FROM e_ghs WHERE e_ghs.refkey = e_anlage.intkey AND e_ghs.refan IS NULL AND e_ghs.verwend = '05')" +
				" > (e_anlage.leistung * 8784 * 3.6))";

				qry = sess.createSQLQuery(query);

				iCnt = qry.list().size();

				// DISTINCT over columns that depend only on e_anlage keeps the e_ev join from
				// repeating the row, so exactly one row means a finding.
				if (iCnt == 1) {
					obj = (Object[])qry.list().get(0);

					text += "\n" + BasicFunktionBean.replicate(" ", ebene);
					text += ("e".equals(zpruef.getTyp())) ? "Fehler" : "Hinweis";
					text += " " + zpruef.getNr();
					text += " - " + zpruef.getBeschreibung();

					// $energiemenge and $energieleist are shown through convertBigDecimalObject
					// and convertPointToCommaExponent, while $leistung is inserted as its raw
					// string.
					text = BasicFunktionBean.replaceAll(text, "$energiemenge", CommonUtils.convertPointToCommaExponent(BasicFunktionBean.convertBigDecimalObject((obj[1] != null) ? obj[1].toString() : ""), true));
	
					text = BasicFunktionBean.replaceAll(text, "$leistung", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((obj[2] != null) ? obj[2].toString() : "")));
	
					text = BasicFunktionBean.replaceAll(text, "$energieleist", CommonUtils.convertPointToCommaExponent(BasicFunktionBean.convertBigDecimalObject((obj[3] != null) ? obj[3].toString() : ""), true));

					oPruef.setVal1(text);

					lRet = intkey;
				}
			}

			// 140 - Erzeugter Stoff (istgen = J) an der Anlage ohne entsprechenden Einsatzstoff
			if (("e_anlage".equals(zpruef.getModul())) && (zpruef.getNr() == 140)) {

				// Returns e_ev rows without refan marked istgen 'J' whose stoffnr has no e_ghs row
				// without refan under the same e_anlage.
				query = "SELECT DISTINCT e_anlage.intkey, e_ev.stoffnr " +
				"FROM e_anlage " +
				"LEFT OUTER JOIN e_ev ON e_ev.refkey = e_anlage.intkey and e_ev.refan IS NULL " +
				"WHERE e_anlage.intkey = " + intkey + " AND e_ev.istgen = '" + "J" + "'" +
				" AND (SELECT COUNT(intkey) FROM e_ghs WHERE e_ghs.refkey = e_anlage.intkey AND e_ghs.refan IS NULL AND e_ghs.stoffnr = e_ev.stoffnr) = 0";

				qry = sess.createSQLQuery(query);

				iCnt = qry.list().size();

				if (iCnt > 0) {
					// Only the first match's stoffnr goes into the text, even when several
					// substances qualify.
					obj = (Object[])qry.list().get(0);

					text += "\n" + BasicFunktionBean.replicate(" ", ebene);
					text += ("e".equals(zpruef.getTyp())) ? "Fehler" : "Hinweis";
					text += " " + zpruef.getNr();
					text += " - " + zpruef.getBeschreibung();

					text = BasicFunktionBean.replaceAll(text, "$stoffnr", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((obj[1] != null) ? obj[1].toString() : "")));

					oPruef.setVal1(text);

					lRet = intkey;
				}
			}

			// 150 - Summe der erzeugten Mengen zu einem Einsatzstoff ist größer als dessen Einsatzmenge
			if (("e_anlage".equals(zpruef.getModul())) && (zpruef.getNr() == 150)) {

				// For each e_ghs row without refan, sums tmenge of the e_ev rows that reference it
				// through refghs with istgen 'J'. Rows whose sum exceeds einsatz are returned.
				// Example: einsatz 100 with generated amounts 60 and 50 gives 110, a finding.
				query = "SELECT DISTINCT e_anlage.intkey, e_ghs.intkey, e_ghs.stoffnr, e_ghs.verwend, e_ghs.einsatz, (SELECT SUM(tmenge) FROM e_ev WHERE e_ev.refghs = e_ghs.intkey AND istgen = 'J') AS tmengen " +
				"FROM e_anlage " +
				"LEFT OUTER JOIN e_ghs ON e_ghs.refkey = e_anlage.intkey AND e_ghs.refan IS NULL " +
				"WHERE e_anlage.intkey = " + intkey +
				" AND (SELECT SUM(tmenge) FROM e_ev WHERE e_ev.refghs = e_ghs.intkey AND istgen = '"+ "J" + "')" +
				" > e_ghs.einsatz";

				qry = sess.createSQLQuery(query);

				iCnt = qry.list().size();

				if (iCnt > 0) {
					// Only the first qualifying e_ghs row fills the placeholders: obj[2] stoffnr,
					// obj[4] einsatz, obj[3] verwend and obj[5] the tmengen sum.
					obj = (Object[])qry.list().get(0);

					text += "\n" + BasicFunktionBean.replicate(" ", ebene);
					text += ("e".equals(zpruef.getTyp())) ? "Fehler" : "Hinweis";
					text += " " + zpruef.getNr();
					text += " - " + zpruef.getBeschreibung();

					text = BasicFunktionBean.replaceAll(text, "$stoffnr", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((obj[2] != null) ? obj[2].toString() : "")));

					text = BasicFunktionBean.replaceAll(text, "$einsatz", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((obj[4] != null) ? obj[4].toString() : "")));

					text = BasicFunktionBean.replaceAll(text, "$verwend", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((obj[3] != null) ? obj[3].toString() : "")));

					text = BasicFunktionBean.replaceAll(text, "$tmengen", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((obj[5] != null) ? obj[5].toString() : "")));

					oPruef.setVal1(text);

					lRet = intkey;
				}
			}
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw  ex;
		}

		log.debug("R\u00fcckgabeparameter <- " + lRet);

		// Returns intkey when the selected check found a problem, otherwise null. A module other
		// than e_anlage, or a number outside 5, 15, 130, 140 and 150, gives null.
		return lRet;
	}

	/**
	 * Die Methode schreibt die Datensätze aus den SAnl-Datensätzen einer Arbeitsstätte in die Datenbank.
	 * 
	 * @param   sArbObject
	 *          SArb-Datensatz
	 * @param   userObject
	 *          Object des Benutzers
	 * @param   rechteBean
	 *          Object der Rollenrechte
	 * @param   checkRechte
	 *          Rechte prüfen
	 * @param   saveDisableFields
	 *          deaktivierte Felder speichern
	 * @param   sess
	 *          Hibernate-Session
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  ApplicationException
	 * 			falsche oder fehlende Daten
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public int addSAnlEintraege(SArbObject sArbObject, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> sArbObject: " + sArbObject);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);


		// The key is read before validation, so the null guard avoids dereferencing a missing
		// sArbObject.
		Long sArbIntkey = (sArbObject != null) ? sArbObject.getIntkey() : null;
		int iStatus = 0;

		if ((sArbObject == null) || (userObject == null) || (rechteBean == null) || (sess == null)) {
			log.warn("Methodenparameter sArbObject (" + sArbObject + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter sArbObject (" + sArbObject + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}

		SAnlBean sAnlBean = new SAnlBean();
		EAnBean eAnBean = new EAnBean();
		EBetrstBean eBetrstBean = new EBetrstBean();
		EQuelleBean eQuelleBean = new EQuelleBean();

		SAnlObject[] sAnlObject = null;

		Long eBetrstIntkey = null;
		Long eAnlageIntkey = null;

		try {
			// Loads every s_anl row of this s_arb. The second argument is passed as null.
			sAnlObject = sAnlBean.loadEintraege(sArbIntkey, null, sess);

			if (sAnlObject != null) {
				for (int i = 0; i < sAnlObject.length; i++) {
					// Entries without a positive key are skipped and not counted.
					if ((sAnlObject[i] != null) && (sAnlObject[i].getIntkey() != null) && (sAnlObject[i].getIntkey() > 0)) {
						// The e_betrst row is obtained from addSaveSArbEintrag only once, at the
						// first usable s_anl entry, and its key is reused for every later entry.
						// An s_arb without usable entries causes no e_betrst write.
						if (eBetrstIntkey == null) {
							eBetrstIntkey = eBetrstBean.addSaveSArbEintrag(sArbObject, userObject, rechteBean, checkRechte, saveDisableFields, sess);
						}

						if (eBetrstIntkey != null) {
							// eAnlageIntkey is replaced on each pass. addSAnlEintrag returns null
							// for an entry without anlnr, and such an entry gets no children and
							// is not counted.
							eAnlageIntkey = addSAnlEintrag(sAnlObject[i], eBetrstIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
						}

						if ((eAnlageIntkey != null) && (eBetrstIntkey != null)) {
							// The entry's e_an and e_quelle rows are adopted under the e_anlage
							// key just obtained and the shared e_betrst key.
							eAnBean.addSAnEintraege(sAnlObject[i], sArbObject, eAnlageIntkey, eBetrstIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
							eQuelleBean.addSQueEintraege(sArbObject, eBetrstIntkey, sAnlObject[i].getIntkey(), eAnlageIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
							// Counts entries processed, not rows created. An existing e_anlage row
							// that was found again also counts.
							iStatus++;
						}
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

		log.debug("R\u00fcckgabeparameter <- " + iStatus);

		return iStatus;
	}

	/**
	 * Die Methode schreibt einen einzelnen Datensatz aus dem SAnl-Datensatz in die Datenbank.
	 * 
	 * @param   sAnlObject
	 *          SAnl-Datensatz aus SArb
	 * @param   refkey
	 *          Referenz zu EBetrstObject
	 * @param   userObject
	 *          Object des Benutzers
	 * @param   rechteBean
	 *          Object der Rollenrechte
	 * @param   checkRechte
	 *          Rechte prüfen
	 * @param   saveDisableFields
	 *          deaktivierte Felder speichern
	 * @param   sess
	 *          Hibernate-Session
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  ApplicationException
	 * 			falsche oder fehlende Daten
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public Long addSAnlEintrag(SAnlObject sAnlObject, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> sAnlObject: " + sAnlObject);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);


		// sAnlObject may be null. The guard below then skips all work and null is returned.
		if ((refkey == null) || (refkey < 0) || (userObject == null) || (rechteBean == null)  || (sess == null)) {
			log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}

		EAnlageObject itemValue = null;
		Long intkey = null;
		String where = null;
		// Default epflicht for new rows, used unless the s_anl entry has u11bv "J".
		String sEpflicht = "0";

		try {
			if ((sAnlObject != null) && (sAnlObject.getIntkey() != null) && (sAnlObject.getIntkey() > 0) && (BasicFunktionBean.isNotEmpty(sAnlObject.getAnlnr()))) {
				// u11bv "J" maps to epflicht "1", and any other value, including null, keeps "0".
				if ("J".equals(sAnlObject.getU11bv())) {
					sEpflicht = "1";
				}

				where = "refkey=" + refkey + " AND nr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sAnlObject.getAnlnr())) + "'";

				// The presence of a row with this nr under refkey decides between insert and
				// update.
				if (!(SQLBasicFunktionBean.checkDataset("intkey", "e_anlage", where, Hibernate.LONG, sess))) {
					// The new row takes its values from the s_anl entry, with erklart fixed to
					// "V". addEintrag then applies the rights checks, so with checkRechte some
					// groups may stay empty.
					itemValue = new EAnlageObject();
					itemValue.setRefkey(refkey);
					itemValue.setRefanl(sAnlObject.getIntkey());
					itemValue.setNr(sAnlObject.getAnlnr());
					itemValue.setName(sAnlObject.getAnlbez());
					itemValue.setNr4bv(sAnlObject.getNr4bv());
					itemValue.setNrivu(sAnlObject.getNrivu());
					itemValue.setNrprtr(sAnlObject.getNrprtr());
					itemValue.setHtprtr(sAnlObject.getHtprtr());
					itemValue.setEpflicht(sEpflicht);
					itemValue.setErklart("V");
					itemValue.setLeistung(sAnlObject.getLeistung());
					itemValue.setLeistein(sAnlObject.getLeistein());
					itemValue.setLeistbez(sAnlObject.getLeistbez());
					itemValue.setEjahr(sAnlObject.getJahr());
					
					// isImport false lets the master-data comparison in addEintrag run when it is
					// configured.
					intkey = addEintrag(itemValue, refkey, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);
				}
				else {
					// The existing row's key is taken from the same where clause and returned even
					// when the rights check below prevents the update.
					intkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "e_anlage", where, Hibernate.LONG, sess);
					if (intkey != null) {
						// Updating needs "RW" for page e_anlage, evaluated by getRechtBySeite with
						// true and the bearb value of the parent e_betrst row.
						if ("RW".equals(rechteBean.getRechtBySeite("e_anlage", true, (String)SQLBasicFunktionBean.findDBValue("bearb", "e_betrst", "intkey = " + refkey, Hibernate.STRING, sess)))) {
							// The stored row is loaded and passed through cloning(). Fields from
							// s_anl are set on the result, and saveEintrag then reloads the stored
							// row and copies from it under its own rights rules.
							itemValue = loadEintrag(intkey, refkey, sess).cloning();
							if (itemValue != null) {
								itemValue.setNr(sAnlObject.getAnlnr());
								itemValue.setName(sAnlObject.getAnlbez());
								itemValue.setNr4bv(sAnlObject.getNr4bv());
								itemValue.setNrivu(sAnlObject.getNrivu());
								itemValue.setNrprtr(sAnlObject.getNrprtr());
								itemValue.setHtprtr(sAnlObject.getHtprtr());
								itemValue.setLeistung(sAnlObject.getLeistung());
								itemValue.setLeistein(sAnlObject.getLeistein());
								itemValue.setLeistbez(sAnlObject.getLeistbez());
								itemValue.setEjahr(sAnlObject.getJahr());

								// epflicht and erklart are not taken from s_anl on update, so
								// existing rows keep their values for these two fields.
								saveEintrag(itemValue, refkey, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);
							}
						}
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

		log.debug("R\u00fcckgabeparameter <- " + intkey);

		return intkey;
	}

	/**
	 * Die Methode setzt alle Datensätze zur Referenz als nicht mehr geheim.
	 * 
	 * @param   intkey
	 *          Wert der Referenz
	 * @param   userObject
	 *          Objekt des Benutzers
	 * @param   sess
	 *          Hibernate-Session
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */

	public void setGeheimks(Long intkey, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Requires a positive key, so zero is refused here even though loadEintraege would accept
		// it.
		if ((intkey == null) || (intkey <= 0) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ")  nicht korrekt");
		}

		EAnlageObject[] list = null;

		try {
			log.info("Daten in Tabelle 'e_anlage' mit intkey " + intkey + " werden geladen");

			// intkey is used as the refkey of e_anlage rows, so every row under that parent is
			// processed in turn.
			list = loadEintraege(intkey, sess);

			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					setGeheimk(list[i], userObject, sess);
				}
			}
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Die Methode setzt einen einzelnen Datensatz und die zugeordneten Datensätze als nicht mehr geheim.
	 * 
	 * @param   item
	 *          geladener Datensatz
	 * @param   userObject
	 *          Objekt des Benutzers
	 * @param   sess
	 *          Hibernate-Session
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  ApplicationException
	 * 			falsche oder fehlende Daten
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public void setGeheimk(EAnlageObject item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);


		// item must carry both intkey and refkey, because the row is reloaded with them.
		if ((item == null) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		EAnBean eAnBean = new EAnBean();
		EEvBean eEvBean = new EEvBean();
		EGhsBean eGhsBean = new EGhsBean();

		EAnlageObject itemValue = null;
		Date datum = new Date();

		try {
			log.info("Daten in Tabelle 'e_anlage' mit intkey " + item.getIntkey() + " werden gespeichert");

			// The row is reloaded using item's own refkey. A missing row throws
			// ApplicationException from loadEintrag.
			itemValue = loadEintrag(item.getIntkey(), item.getRefkey(), sess);

			if (itemValue == null) {
				log.warn("Daten in Tabelle 'e_anlage' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_anlage' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
			}

			// geheim becomes "N" and geheimb null, with the current time as aenddat regardless of
			// CONFIG_SETSYSTEMAENDDAT. No rights are checked and no parent status reset is
			// requested.
			itemValue.setGeheim("N");
			itemValue.setGeheimb(null);
			itemValue.setAenddat(datum);

			// Written through the reloaded persistent object, not through the caller's item.
			sess.update(itemValue);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten in Tabelle 'e_anlage' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");

			// The same reset then goes down to the e_an, e_ghs and e_ev rows under this e_anlage
			// key, in that order.
			eAnBean.setGeheimks(item.getIntkey(), userObject, sess);
			eGhsBean.setGeheimks(item.getIntkey(), userObject, sess);
			eEvBean.setGeheimks(item.getIntkey(), userObject, sess);
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Die Methode kopiert einen Eintrag in der Datenbank.
	 * 
	 * @param   item
	 *          geladener Datensatz
	 * @param   refkey
	 *          Wert der neuen Referenz
	 * @param   oldkey
	 *          Schlüssel des kopierten Datensatzes
	 * @param   newJahr
	 *          Wert des neuen Jahres
	 * @param   userObject
	 *          Object des Benutzers
	 * @param   sess
	 *          Hibernate-Session
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public Long copyEintrag(EAnlageObject item, Long refkey, Long oldkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setUnique, boolean isCopyYear, Session sess) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");

		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> oldkey: " + oldkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		log.debug("Methodenparameter -> isCopyYear: " + isCopyYear);
		log.debug("Methodenparameter -> sess: " + sess);

		// Unlike the wrapper, oldkey is required here, because all child lookups below start from
		// it.
		if ((item == null) || (refkey == null) || (refkey < 0) || (oldkey == null) || (oldkey < 0)  || (userObject == null) || (rechteBean == null) || (sess == null)) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), oldkey (" + oldkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder Session (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), oldkey (" + oldkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder Session (" + sess + ") nicht korrekt");
		}

		Vector<Long> vec = null;
		Object[] intkeysObject = null;
		String where = "";
		EAnObject[] eAnObjectList = null;
		EAnBean eAnBean = new EAnBean();
		Long[] eAnIntkeys = null;
		EQuelleObject[] eQuelleObjectList = null;
		EQuelleBean eQuelleBean = new EQuelleBean();
		Long[] eQuelleIntkeys = null;
		EEvBean eEvBean = new EEvBean();
		Long[] eEvIntkeys = null;
		EGhsObject[] eGhsObjectList = null;
		EGhsBean eGhsBean = new EGhsBean();
		Long[] eGhsIntkeys = null;
		Long eQuelleIntkey = null;
		Long eAnlageIntkey = null;
		Long oldEAnKey = null;
		Long oldEAnlageKey = null;
		// Set from r1001 below. It decides whether e_quelle rows are handled at all.
		Boolean isStammdatum = false;
		
		
		try {
			// oldEAnlageKey names the source row whose children are copied. refkey is the target
			// parent, while item.getRefkey() is used below as the source parent.
			oldEAnlageKey = oldkey;

			// Outside a year copy a new row is inserted from item under refkey. addEintrag builds
			// its own object and leaves item's refkey unchanged for the e_quelle lookup below.
			if (!isCopyYear) {
				eAnlageIntkey = addEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);
			}
			else {
				where = "refkey=" + refkey + " AND nr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getNr())) + "'";
				// In a year copy the existing target row with the same nr is looked up instead.
				// copyEintraege calls this only after confirming that such a row exists.
				eAnlageIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "e_anlage", where, Hibernate.LONG, sess);
			}
			
			// In a year copy the target's existing e_ev rows are removed first through
			// deleteAnlEv. The arguments false, null and 0L are passed as they stand.
			if (isCopyYear) {
				// Vorhandene e_ev-Einträge der Anlage löschen
				eEvBean.deleteAnlEv(eAnlageIntkey, false, null, 0L, userObject, sess);
			}

			// isStammdatum comes from column f2 of r1001 for the user's land, converted by
			// booleanValueDB. When it is true, e_quelle rows are neither deleted nor copied.
			isStammdatum = BasicFunktionBean.booleanValueDB((String)SQLBasicFunktionBean.findDBValue("f2", "r1001", "schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(userObject.getLand())) + "'", Hibernate.STRING, sess));		

			// Source e_quelle rows are selected by the source parent key and the old e_anlage key.
			eQuelleObjectList = eQuelleBean.loadEintraege(item.getRefkey(), false, oldEAnlageKey, sess);
			eQuelleIntkeys = null;
			if ((eQuelleObjectList != null) && (eQuelleObjectList.length > 0)) {
				eQuelleIntkeys = new Long[eQuelleObjectList.length];

				for (int j=0; j < eQuelleObjectList.length; j++) {
					if (eQuelleObjectList[j] != null) {
						// Reset per entry so a match from the previous source row is not carried
						// over.
						eQuelleIntkey = null; 
						// In a year copy each source e_quelle is matched in the target by refkey,
						// refanl (the target e_anlage key) and quellnr. A match is deleted and its
						// key cleared, so the source row is copied afresh, unless isStammdatum is
						// true.
						if (isCopyYear) {
							where = "refkey = " + refkey + " AND refanl = " + eAnlageIntkey + " AND quellnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eQuelleObjectList[j].getQuellnr())) + "'";
							eQuelleIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "e_quelle", where, Hibernate.LONG, sess);
							
							if (eQuelleIntkey != null && !isStammdatum) {
								eQuelleBean.deleteEintrag(eQuelleIntkey, refkey, userObject, sess);
								eQuelleIntkey = null;
							}
						}
						
						// A source key is collected unless, in a year copy, a kept target match
						// exists. Entries not collected stay null in the array, which is passed
						// with its full length.
						if ((!isCopyYear) || (eQuelleIntkey == null)) {
							eQuelleIntkeys[j] = eQuelleObjectList[j].getIntkey();
						}
					}
				}
			}
			
			if ((eQuelleIntkeys != null) && (!isStammdatum)) {
				// setUnique is passed as false for e_quelle. eAnlageIntkey tells the copies which
				// e_anlage row they belong to.
				eQuelleBean.copyEintraege(eQuelleIntkeys, item.getRefkey(), refkey, eAnlageIntkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, false, isCopyYear, sess);
			}

			// e_an rows of the source e_anlage are copied next.
			eAnObjectList = eAnBean.loadEintraege(oldEAnlageKey, sess);
			eAnIntkeys = null;
			Long eAnIntkey = null; 
			if ((eAnObjectList != null) && (eAnObjectList.length > 0)) {
				eAnIntkeys = new Long[eAnObjectList.length];

				for (int j=0; j < eAnObjectList.length; j++) {
					if (eAnObjectList[j] != null) {
						eAnIntkey = null;
						
						// In a year copy only e_an rows that already exist in the target, with the
						// same nr under the target e_anlage key, are collected. A plain copy
						// collects them all.
						if (isCopyYear) {
							where = "refkey=" + eAnlageIntkey + " AND nr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnObjectList[j].getNr())) + "'";
							eAnIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "e_an", where, Hibernate.LONG, sess);
						}

						if ((!isCopyYear) || (eAnIntkey != null)) {
							eAnIntkeys[j] = eAnObjectList[j].getIntkey();
						}
					}
				}
			}

			if (eAnIntkeys != null) {
				// The caller's setUnique is passed on only here, for e_an.
				eAnBean.copyEintraege(eAnIntkeys, oldEAnlageKey, eAnlageIntkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, setUnique, isCopyYear, sess);
			}

			// oldEAnKey is never assigned in this method and stays null, so e_ghs rows are loaded
			// with a null e_an reference.
			eGhsObjectList = eGhsBean.loadEintraege(oldEAnlageKey, false, oldEAnKey, sess);
			eGhsIntkeys = null;
			if ((eGhsObjectList != null) && (eGhsObjectList.length > 0)) {
				eGhsIntkeys = new Long[eGhsObjectList.length];
				
				for (int j=0; j < eGhsObjectList.length; j++) {
					if (eGhsObjectList[j] != null) {
						eGhsIntkeys[j] = eGhsObjectList[j].getIntkey();
					}
				}
			}

			if (eGhsIntkeys != null) {
				if (isCopyYear) {
					// In a year copy the target's e_ghs rows are deleted before copying, but only
					// when the source has e_ghs rows.
					eGhsBean.deleteGhs(eAnlageIntkey, false, null, userObject, sess);
				}
				
				// The e_ghs copies reference the target e_anlage key. The e_an argument is null,
				// and false is passed for setUnique.
				eGhsBean.copyEintraege(eGhsIntkeys, oldEAnlageKey, eAnlageIntkey, null, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, false, isCopyYear, sess);
			}

			// Source e_ev rows that hang directly on the e_anlage, with refghs and refan both
			// null, are collected by a native lookup.
			intkeysObject = SQLBasicFunktionBean.findDBValues("intkey", "e_ev", "refghs IS NULL AND refkey = " + oldEAnlageKey + " AND refan IS NULL ", Hibernate.LONG, sess);

			// Null entries in the lookup result are skipped, so the array contains only real keys.
			vec = new Vector<Long>(1, 1);
			
			if (intkeysObject != null) {
				for (int j = 0; j < intkeysObject.length; j++) {
					if (intkeysObject[j] != null) {
						vec.add((Long)intkeysObject[j]);
					}
				}
			}

			if ((vec != null) && (vec.size()>0)) {
				eEvIntkeys = vec.toArray(new Long[vec.size()]);
			} else {
				eEvIntkeys = null;
			}

			if (eEvIntkeys != null) {
				// A second deleteAnlEv call, this time with null as the fourth argument, clears
				// the target's e_ev rows before these copies are made.
				if (isCopyYear) {
					eEvBean.deleteAnlEv(eAnlageIntkey, false, null, null, userObject, sess);
				}
				
				// The two true flags are passed to EEvBean.copyEintraege as they stand.
				eEvBean.copyEintraege(eEvIntkeys, oldEAnlageKey, eAnlageIntkey, oldEAnKey, null, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, true, true, isCopyYear, sess);
			}
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("R\u00fcckgabeparameter <- " + eAnlageIntkey);
		// The new row's key for a plain copy, or the existing target key in a year copy.
		return eAnlageIntkey;
	}

	/**
	 * Die Methode verschiebt einen Eintrag in der Datenbank.
	 * 
	 * @param   item
	 *          geladener Datensatz
	 * @param   refkey
	 *          Wert der Referenz
	 * @param   newJahr
	 *          Wert des neuen Jahres
	 * @param   userObject
	 *          Object des Benutzers
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */

	public Long moveEintrag(EAnlageObject item, Long refkey, Long oldkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");

		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> oldkey: " + oldkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// oldkey and newJahr are not part of the check. Only the arguments of the saveEintrag call
		// below are validated.
		if ((item == null) || (refkey == null) || (refkey < 0) || (userObject == null) || (rechteBean == null) || (sess == null)) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder Session (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder Session (" + sess + ") nicht korrekt");
		}
		
		Long intkey = null;

		try {
			// The move is a saveEintrag of item under refkey with isImport false, so it follows
			// the same rights and saveDisableFields rules. refanl, refkata and nr change only when
			// saveDisableFields is true.
			saveEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("R\u00fcckgabeparameter <- " + intkey);
		// intkey is never assigned, so null is returned.
		return intkey;
	}

	/**
	 * Die Methode speichert die Anlagen-Referenz eines einzelnen Datensatzes in die Datenbank.
	 * 
	 * @param   item
	 *          geladener Datensatz
	 * @param   refkey
	 *          Wert der Referenz
	 * @param   userObject
	 *          Object des Benutzers
	 * @param   saveDisableFields
	 *          deaktivierte Felder speichern
	 * @param   sess
	 *          Hibernate-Session
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  ApplicationException
	 * 			falsche oder fehlende Daten
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public void setSArbRefEintrag(EAnlageObject item, Long refkey, UserObject userObject, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);

		// No rechteBean is taken, and the update below is not gated by page rights.
		if ((item == null) || (refkey == null) || (refkey < 0) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		EAnlageObject itemValue = null;
		Date datum = new Date();

		try {
			log.info("Daten in Tabelle 'e_anlage' mit intkey " + item.getIntkey() + " werden gespeichert");

			// Reloaded under the given refkey. A row stored under another parent throws
			// ApplicationException.
			itemValue = loadEintrag(item.getIntkey(), refkey, sess);

			if (itemValue == null) {
				log.warn("Daten in Tabelle 'e_anlage' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_anlage' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
			}

			// Only refanl is copied, and only when saveDisableFields is true. With false the call
			// just refreshes aenddat.
			if (saveDisableFields) {
				itemValue.setRefanl(item.getRefanl());
			}

			// Same aenddat rule as saveEintrag.
			if ((!Constants.CONFIG_SETSYSTEMAENDDAT) && (item.getAenddat() != null)) {
				itemValue.setAenddat(item.getAenddat());
			}
			else {
				itemValue.setAenddat(datum);
			}

			// No parent timestamp update and no status reset follow, unlike saveEintrag.
			sess.update(itemValue);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten in Tabelle 'e_anlage' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Die Methode liest eine Liste von Datensätzen aus der Datenbank.
	 * 
	 * @param   refanl
	 *          Wert der Referenz
	 * @param   sess
	 *          Hibernate-Session
	 * @return  eine Liste von Datensätzen
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  ApplicationException
	 * 			falsche oder fehlende Daten
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public EAnlageObject[] loadRefanlEintraege(Long refanl, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refanl: " + refanl);
		log.debug("Methodenparameter -> sess: " + sess);

		// Zero is accepted as refanl.
		if ((refanl == null) || (refanl < 0)  || (sess == null)) {
			log.warn("Methodenparameter refanl (" + refanl + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refanl (" + refanl + ") oder sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;
		List result = null;
		EAnlageObject[] list = null;

		try {
			log.debug("Daten aus Tabelle 'e_anlage' mit refanl " + refanl + " werden geladen");

			criteria = sess.createCriteria(EAnlageObject.class);
			// The only restriction is refanl, so matches may belong to different parents.
			criteria.add(Restrictions.eq("refanl", refanl));
			
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("intkey"));
			}

			result = criteria.list();

			if (result != null) {
				// An empty array results when no e_anlage row references the s_anl key.
				list = (EAnlageObject[])result.toArray(new EAnlageObject[result.size()]);
			}

			log.debug("Daten aus Tabelle 'e_anlage' mit refanl " + refanl + " erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("R\u00fcckgabeparameter <- " + list);

		return list;
	}

	/**
	 * Wraps a single row in an array and uses the transactional array variant.
	 */
	public void kennzeichneAusserBetrieb(EAnlageObject eAnlageObject, UserObject userObject) throws HibernateException, ParameterException, Exception {
		kennzeichneAusserBetrieb(new EAnlageObject[]{eAnlageObject}, userObject);
	}
	
	/**
	 * Marks all given rows in one transaction. It commits through trx directly, without the
	 * CONFIG_HIBERNATE_SESSION_GETTRANSACTION switch the other wrappers use.
	 */
	public void kennzeichneAusserBetrieb(EAnlageObject[] anlagen, UserObject userObject) throws HibernateException, ParameterException, Exception {

		// Session operation
		Session sess = null;
		Transaction trx = null;

		try {
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
			// Each row runs the full session variant, which clears quantities, updates the row and
			// processes its e_an rows.
			for (EAnlageObject anlageObject : anlagen) {
				kennzeichneAusserBetrieb(anlageObject, userObject, sess);
			}
			trx.commit();
		}
		catch (Exception e) {
			try {
				// Any exception from any row rolls back all rows processed so far, and the
				// original exception is then rethrown.
				trx.rollback();
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			throw e;
		}
		finally {
			// The session is closed whether the transaction committed or rolled back.
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
	}
	
	/**
	 * Die Methode markiert eine einzelne Anlage und zugeordnete Datensätze als außer Betrieb
	 * 
	 * @param   eAnlageObject
	 *          A EAnlageObject
	 * @param   userObject
	 *          Objekt des Benutzers
	 * @throws  ParameterException
	 * 			falsche oder fehlende Parameter
	 * @throws  HibernateException
	 * 			Hibernate-Fehler
	 * @throws  Exception
	 * 			Fehler
	 */
	public void kennzeichneAusserBetrieb(EAnlageObject eAnlageObject, UserObject userObject, Session sess) throws HibernateException, ParameterException, Exception {
		EAnBean eAnBean = new EAnBean();
		// A fresh RechteBean is created, but every save below passes checkRechte false, so no page
		// rights are evaluated.
		RechteBean rechteBean = new RechteBean();

		Long anlageIntKey = eAnlageObject.getIntkey();

		// Quantities under the e_anlage are cleared first: e_ghs with their e_tier and e_brenn
		// rows, then e_ev with their e_emis rows. Only then is the row itself marked.
		resetGhsForAnlage(anlageIntKey, userObject, rechteBean, sess);

		resetEvsForAnlage(anlageIntKey, userObject, rechteBean, sess);

		// erklart "A" is set on the caller's object, which is then saved through saveEintrag with
		// saveDisableFields false. The aenddat set here is used only when CONFIG_SETSYSTEMAENDDAT
		// is false.
		eAnlageObject.setErklart("A");
		eAnlageObject.setAenddat(new Date());
		saveEintrag(eAnlageObject, eAnlageObject.getRefkey(), userObject, rechteBean, false, false, false, sess);
		//an
		EAnObject[] anObjects = eAnBean.loadEintraege(anlageIntKey, sess);
		// The e_an rows of this e_anlage are then marked through EAnBean in the same session.
		eAnBean.kennzeichneAusserBetrieb(anObjects, userObject, sess);
	}

	/**
	 * Same single-transaction scheme as kennzeichneAusserBetrieb(EAnlageObject[], UserObject),
	 * applied to the paragraph 6 marking.
	 */
	public void kennzeichneAusnahmeParagraph6(EAnlageObject[] anlageObjectArray, UserObject userObject) throws ParameterException, Exception, ApplicationException {
		Session sess = null;
		Transaction trx = null;

		try {
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
			for (EAnlageObject anlageObject : anlageObjectArray) {
				// One failing row rolls back the marking of every row in the array.
				kennzeichneAusnahmeParagraph6(anlageObject, userObject, sess);
			}
			trx.commit();
		}
		catch (Exception e) {
			try {
				// Rollback failures are logged and thrown in place of the original exception.
				trx.rollback();
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			throw e;
		}
		finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
	}
	
	/**
	 * Single-row entry point that wraps the object in an array.
	 */
	public void kennzeichneAusnahmeParagraph6(EAnlageObject eAnlageObject, UserObject userObject) throws ParameterException, Exception, ApplicationException {
		kennzeichneAusnahmeParagraph6(new EAnlageObject[]{eAnlageObject}, userObject);
	}
	
	public void kennzeichneAusnahmeParagraph6(EAnlageObject eAnlageObject, UserObject userObject, Session sess) throws ParameterException, Exception, ApplicationException {
		EAnBean eAnBean = new EAnBean();
		// As in kennzeichneAusserBetrieb, rights are not checked, because every save passes
		// checkRechte false.
		RechteBean rechteBean = new RechteBean();

		Long anlageIntKey = eAnlageObject.getIntkey();

		// Quantities are cleared for every row passed in, whatever its epflicht.
		resetGhsForAnlage(anlageIntKey, userObject, rechteBean, sess);

		resetEvsForAnlage(anlageIntKey, userObject, rechteBean, sess);

		// epflicht changes to "2" only when it is "1" or "5". Otherwise the row itself is not
		// saved, but its quantities are still cleared above and its e_an rows are still processed
		// below.
		if ("1".equals(eAnlageObject.getEpflicht()) || "5".equals(eAnlageObject.getEpflicht())) {
			eAnlageObject.setEpflicht("2");
			eAnlageObject.setAenddat(new Date());
			saveEintrag(eAnlageObject, eAnlageObject.getRefkey(), userObject, rechteBean, false, false, false, sess);
		}
		//an
		EAnObject[] anObjects = eAnBean.loadEintraege(anlageIntKey, sess);
		// The e_an rows get the same marking through EAnBean within this session.
		eAnBean.kennzeichneAusnahmeParagraph6(anObjects, userObject, sess);
	}

	/**
	 * Clears the quantity fields of every e_ghs row under the e_anlage and of the e_tier and
	 * e_brenn rows below each of them. Each object is saved through its own bean with rights
	 * checks off.
	 */
	private void resetGhsForAnlage(Long anlageIntKey, UserObject userObject, RechteBean rechteBean, Session sess) throws ParameterException, Exception, ApplicationException {
		EGhsBean eGhsBean = new EGhsBean();
		ETierBean eTierBean = new ETierBean();
		EBrennBean eBrennBean = new EBrennBean();

		//ghs
		EGhsObject[] eghsObjects = eGhsBean.loadEintraege(anlageIntKey, true, null, sess);
		// The second argument true is passed to EGhsBean.loadEintraege as it stands, and every
		// returned row is cleared.
		for (EGhsObject eGhsObject : eghsObjects) {
			// heizwert and einsatz are nulled, and the object is saved under the e_anlage key with
			// checkRechte and saveDisableFields false.
			eGhsObject.setHeizwert(null);
			eGhsObject.setEinsatz(null);
			eGhsBean.saveEintrag(eGhsObject, anlageIntKey, userObject, rechteBean, false, false, sess);
			
			// The e_ghs key becomes the parent key for its e_tier and e_brenn rows.
			Long ghsIntkey = eGhsObject.getIntkey();
			
			ETierObject[] eTierObjects = eTierBean.loadEintraege(ghsIntkey, sess);
			for (ETierObject eTierObject : eTierObjects) {
				// tierzahl, von, bis and masse are nulled on every e_tier row of this e_ghs.
				eTierObject.setTierzahl(null);
				eTierObject.setVon(null);
				eTierObject.setBis(null);
				eTierObject.setMasse(null);
				eTierBean.saveEintrag(eTierObject, ghsIntkey, userObject, rechteBean, false, false, false, sess);
			}
			
			EBrennObject[] brennObjects = eBrennBean.loadEintraege(ghsIntkey, sess);
			for (EBrennObject eBrennObject : brennObjects) {
				// menge, dichte, gj, sgehalt and kgehalt are nulled on every e_brenn row of this
				// e_ghs.
				eBrennObject.setMenge(null);
				eBrennObject.setDichte(null);
				eBrennObject.setGj(null);
				eBrennObject.setSgehalt(null);
				eBrennObject.setKgehalt(null);
				eBrennBean.saveEintrag(eBrennObject, ghsIntkey, userObject, rechteBean, false, false, false, sess);
			}
		}
	}

	/**
	 * Clears e_ev values under the e_anlage and handles each e_ev's e_emis rows according to
	 * istgen. For istgen other than "1" or "J" the e_emis values are nulled and saved; for "1" or
	 * "J" the e_emis rows are deleted, followed by the e_ev row itself.
	 */
	private void resetEvsForAnlage(Long anlageIntKey, UserObject userObject, RechteBean rechteBean, Session sess) throws ParameterException, ApplicationException, Exception {
		EEvBean eEvBean = new EEvBean();
		//anlage ev
		EEvObject[] eEvObjects = eEvBean.loadEintraege(anlageIntKey, true, null, sess);
		for (EEvObject eEvObject : eEvObjects) {
			// gdauer, abgasvol, feuchte and temp are nulled and every e_ev is saved, including one
			// that is deleted a few steps later.
			eEvObject.setGdauer(null);
			eEvObject.setAbgasvol(null);
			eEvObject.setFeuchte(null);
			eEvObject.setTemp(null);
			eEvBean.saveEintrag(eEvObject, anlageIntKey, userObject, rechteBean, false, false, false, false, false, sess);
			
			EEmisBean eEmisBean = new EEmisBean();
			EEmisObject[] eemisObjects = eEmisBean.loadEintraege(eEvObject.getIntkey(), sess);
			for (EEmisObject eEmisObject: eemisObjects) {
				// The test reads only the e_ev's istgen, so all e_emis rows of one e_ev take the
				// same branch.
				if (!"1".equals(eEvObject.getIstgen()) && !"J".equals(eEvObject.getIstgen())) {
					// konz, mstrom, gesamt, the three PM shares and biofracht are nulled on this
					// branch.
					eEmisObject.setKonz(null);
					eEmisObject.setMstrom(null);
					eEmisObject.setGesamt(null);
					eEmisObject.setPm01ant(null);
					eEmisObject.setPm25ant(null);
					eEmisObject.setPm10ant(null);
					eEmisObject.setBiofracht(null);
					eEmisBean.saveEintrag(eEmisObject, eEvObject.getIntkey(), userObject, rechteBean, false, false, false, sess);
				} else {
					// Deleted under its own refkey as read from the object.
					eEmisBean.deleteEintrag(eEmisObject.getIntkey(), eEmisObject.getRefkey(), userObject, sess);
				}
			}
			
			// The e_ev row is deleted after its e_emis rows have been removed in the loop above.
			if ("1".equals(eEvObject.getIstgen()) || "J".equals(eEvObject.getIstgen())) {
				eEvBean.deleteEintrag(eEvObject.getIntkey(), eEvObject.getRefkey(), userObject, sess);
			}
		}
	}

	/**
	 * Refills the epflicht listbox (r3002) through listboxBean. When an nr4bv is selected, the
	 * list is narrowed to the eepflich value of that key in r1101.
	 */
	public void filterEpflicht(DynaValidatorForm dForm, String jahr, String land, UserObject userObject,
			ListboxBean listboxBean) throws Exception {
		// set EpflichtValue
		String value = "";

		// The form values are typed as String by this cast.
		String sNr4bv = BasicFunktionBean.changeStringNull((String)dForm.get("s_nr4bv"));

		// The year, land and user condition for r1101 is prepared once and applied in the eepflich
		// lookup.
		String whereR1101 = SQLBerechtigungBean.whereReferenzDefault("", "r1101", jahr, land, userObject);
		String where = "1=1";
		String wEpflicht = "1=1";

		// Without an nr4bv the unfiltered list is requested, with where "1=1".
		if (BasicFunktionBean.isEmpty(sNr4bv)) {
			listboxBean.getR3002Options(userObject, jahr, land, null, where);
		} else {
			where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sNr4bv)) + "'";
			// Looks up r1101.eepflich for schl equal to the selected nr4bv, restricted by
			// whereR1101. The value is masked here and again when it is quoted into wEpflicht.
			value = SQLBasicFunktionBean.maskInstrSQL((String)SQLHibernateFunktionBean.findDBValue("eepflich", "r1101", where + " AND " + whereR1101, Hibernate.STRING));
			wEpflicht = "eepflich = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(value)) + "'";
			// Only r3002 entries with the same eepflich are offered.
			listboxBean.getR3002Options(userObject, jahr, land, "", wEpflicht);
		}
	}

	/**
	 * Refills the nr4bv listbox (r1101) from the other three selections on the form. It marks an
	 * invalid current selection, or preselects the only remaining option.
	 */
	public void filterNr4bv(DynaValidatorForm dForm, String jahr, String land, UserObject userObject,
			ListboxBean listboxBean) throws Exception {
		String sNrivu = BasicFunktionBean.changeStringNull((String)dForm.get("s_nrivu"));
		String sNr4bv = BasicFunktionBean.changeStringNull((String)dForm.get("s_nr4bv"));
		String sNrprtr = BasicFunktionBean.changeStringNull((String)dForm.get("s_nrprtr"));
		String sEpflicht = BasicFunktionBean.changeStringNull((String)dForm.get("s_epflicht"));

		String where = "1=1";

		String wNrivu = "1=1";
		String wNrprtr = "1=1";
		String wEpflicht = "1=1";
		// A selected nrivu narrows the r1104 join only when isItemInList confirms it in r1102 for
		// this year and land. An unknown value is ignored as a filter.
		if (BasicFunktionBean.isNotEmpty(sNrivu) && listboxBean.isItemInList("r1102", sNrivu, jahr, land, userObject)) {
			wNrivu = "r1104.nrivu = '" + SQLBasicFunktionBean.maskInstrSQL(sNrivu) + "'";
		}
		if (BasicFunktionBean.isNotEmpty(sNrprtr) && listboxBean.isItemInList("r1103", sNrprtr, jahr, land, userObject)) {
			wNrprtr = "r1104.nrprtr = '" + SQLBasicFunktionBean.maskInstrSQL(sNrprtr) + "'";
		}
		// A selected epflicht keeps only r1101 rows whose eepflich matches the r3002 entry joined
		// on that key.
		if (BasicFunktionBean.isNotEmpty(sEpflicht)) {
			wEpflicht = "r3002.eepflich = r1101.eepflich";
		}
		List<LabelValueBean> list = null;
		// With no other selection the plain r1101 list is used.
		if (BasicFunktionBean.isEmpty(sNrivu) && BasicFunktionBean.isEmpty(sNrprtr) && BasicFunktionBean.isEmpty(sEpflicht)) {
			list = listboxBean.getR1101Options(userObject, jahr, land, null, where);
		} else {
			list = listboxBean.getR1101Options(userObject, jahr, land,
					" LEFT OUTER JOIN r1104 ON "+ SQLBerechtigungBean.whereReferenzDefaultListbox("r1101.schl = r1104.nr4bv", "r1104", jahr, land, userObject) +
												" LEFT OUTER JOIN r3002 ON " + SQLBerechtigungBean.whereReferenzDefaultListbox("r3002.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull( sEpflicht)) + "'", "r3002", jahr, land, userObject),
					where + " AND " + wNrivu + " AND " + wNrprtr + " AND " + wEpflicht);
		}
		// If an nr4bv is selected but missing from the filtered list, an entry labelled invalid
		// for the current reporting year, with a null value, is inserted at the top and the form
		// field is cleared.
		if (sNr4bv != null) {
			boolean elementFound = false;
			for (LabelValueBean item : list) {
				if (sNr4bv.equals(item.getValue())) {
					elementFound = true;
					break;
				}
			}
			if (!elementFound) {
				list.add(0, new LabelValueBean(sNr4bv + " - Ung\u00fcltiger Wert f\u00fcr das aktuelle Berichtsjahr", null));
				dForm.set("s_nr4bv", null);
			}
		} else {
			// With nothing selected and exactly two entries, the value at index 1 is written to
			// s_nr4bv, so the single choice after the first entry is preselected.
			if (list.size() == 2) {
				dForm.set("s_nr4bv", list.get(1).getValue());
			}
		}
	}

	/**
	 * Refills the nrivu listbox (r1102), filtered through r1104 by the selected nr4bv and nrprtr
	 * when they exist for this year and land.
	 */
	public void filterNrivu(DynaValidatorForm dForm, String jahr, String land, UserObject userObject,
			ListboxBean listboxBean) throws Exception {
		String sNrivu = BasicFunktionBean.changeStringNull((String)dForm.get("s_nrivu"));
		String sNr4bv = BasicFunktionBean.changeStringNull((String)dForm.get("s_nr4bv"));
		String sNrprtr = BasicFunktionBean.changeStringNull((String)dForm.get("s_nrprtr"));


		// The r1104 defaults for year, land and user are appended to the join condition below.
		String whereR1104 = SQLBerechtigungBean.whereReferenzDefaultListbox("", "r1104", jahr, land, userObject);

		String wNr4bv = "1=1";
		String wNrprtr = "1=1";

		// Each filter is used only after isItemInList confirms the value. Otherwise it stays
		// "1=1".
		if (BasicFunktionBean.isNotEmpty(sNr4bv) && listboxBean.isItemInList("r1101", sNr4bv, jahr, land, userObject)) {
			wNr4bv = "r1104.nr4bv = '" + SQLBasicFunktionBean.maskInstrSQL(sNr4bv) + "'";
		}

		if (BasicFunktionBean.isNotEmpty(sNrprtr) && listboxBean.isItemInList("r1103", sNrprtr, jahr, land, userObject)) {
			wNrprtr = "r1104.nrprtr = '" + SQLBasicFunktionBean.maskInstrSQL(sNrprtr) + "'";
		}
		List<LabelValueBean> list = null;
		if (BasicFunktionBean.isEmpty(sNrprtr) && BasicFunktionBean.isEmpty(sNr4bv)) {
			// Without nr4bv and nrprtr the unfiltered r1102 list is used.
			list = listboxBean.getR1102Options(userObject, jahr, land);
		} else {
			list = listboxBean.getR1102Options(userObject, jahr, land,
					" LEFT OUTER JOIN r1104 ON " + SQLBerechtigungBean.whereReferenzDefaultListbox("r1102.schl = r1104.nrivu", "r1104", jahr, land, userObject) + " AND " + whereR1104,
					wNr4bv + " AND " + wNrprtr);
		}
		if (sNrivu != null) {
			boolean elementFound = false;
			for (LabelValueBean item : list) {
				if (sNrivu.equals(item.getValue())) {
					elementFound = true;
					break;
				}
			}
			if (!elementFound) {
				String text = "";
				// The label separates a value unknown for the year (not in r1102) from a valid
				// value that does not fit the selected combination.
				if (!listboxBean.isItemInList("r1102", sNrivu, jahr, land, userObject)) {
					text = sNrivu + " - Ung\u00fcltiger Wert f\u00fcr das aktuelle Berichtsjahr";
				} else {
					text = sNrivu + " - Ung\u00fcltige Kombination (Nr. PRTR/Nr. IVU zu Nr. 4. BImSchV) f\u00fcr das aktuelle Berichtsjahr";
				}
				list.add(0, new LabelValueBean(text, null));
				dForm.set("s_nrivu", null);
			}
		} else {
			// As in filterNr4bv, a two-entry list with nothing selected preselects the entry at
			// index 1.
			if (list.size() == 2) {
				dForm.set("s_nrivu", list.get(1).getValue());
			}
		}
	}

	/**
	 * Refills the nrprtr listbox (r1103), filtered through r1104 by the selected nrivu and nr4bv
	 * when they exist for this year and land.
	 */
	public void filterNrprtr(DynaValidatorForm dForm, String jahr, String land, UserObject userObject,
			ListboxBean listboxBean) throws Exception {
		String sNrivu = BasicFunktionBean.changeStringNull((String)dForm.get("s_nrivu"));
		String sNr4bv = BasicFunktionBean.changeStringNull((String)dForm.get("s_nr4bv"));
		String sNrprtr = BasicFunktionBean.changeStringNull((String)dForm.get("s_nrprtr"));

		String whereR1104 = SQLBerechtigungBean.whereReferenzDefaultListbox("", "r1104", jahr, land, userObject);

		String wNr4bv = "1=1";
		String wNrivu = "1=1";

		// An unconfirmed nrivu or nr4bv is ignored as a filter rather than emptying the list.
		if (BasicFunktionBean.isNotEmpty(sNrivu) && listboxBean.isItemInList("r1102", sNrivu, jahr, land, userObject)) {
			wNrivu = "r1104.nrivu = '" + SQLBasicFunktionBean.maskInstrSQL(sNrivu) + "'";
		}

		if (BasicFunktionBean.isNotEmpty(sNr4bv) && listboxBean.isItemInList("r1101", sNr4bv, jahr, land, userObject)) {
			wNr4bv = "r1104.nr4bv = '" + SQLBasicFunktionBean.maskInstrSQL(sNr4bv) + "'";
		}

		List<LabelValueBean> list = null;
		if (BasicFunktionBean.isEmpty(sNrivu) && BasicFunktionBean.isEmpty(sNr4bv)) {
			// Without nrivu and nr4bv the unfiltered r1103 list is used.
			list = listboxBean.getR1103Options(userObject, jahr, land);
		} else {
			list = listboxBean.getR1103Options(userObject, jahr, land, " LEFT OUTER JOIN r1104 ON " + SQLBerechtigungBean.whereReferenzDefaultListbox("r1103.schl = r1104.nrprtr", "r1104", jahr, land, userObject)
					+ " AND " + whereR1104, wNrivu + " AND " + wNr4bv);
		}
		if (sNrprtr != null) {
			boolean elementFound = false;
			for (LabelValueBean item : list) {
				if (sNrprtr.equals(item.getValue())) {
					elementFound = true;
					break;
				}
			}
			if (!elementFound) {
				String text = "";
				// The invalid label distinguishes a value unknown in r1103 from a valid value in
				// an unsuitable combination.
				if (!listboxBean.isItemInList("r1103", sNrprtr, jahr, land, userObject)) {
					text = sNrprtr + " - Ung\u00fcltiger Wert f\u00fcr das aktuelle Berichtsjahr";
				} else {
					text = sNrprtr + " - Ung\u00fcltige Kombination (Nr. PRTR/Nr. IVU zu Nr. 4. BImSchV) f\u00fcr das aktuelle Berichtsjahr";
				}
				list.add(0, new LabelValueBean(text, null));
				dForm.set("s_nrprtr", null);
			}
		} else {
			// A two-entry list with no selection preselects the entry at index 1.
			if (list.size() == 2) {
				dForm.set("s_nrprtr", list.get(1).getValue());
			}
		}
	}
	
	/**
	 * Runs testRef with testAll true on each e_anlage row under itemValue's key and returns 0 on
	 * every normal exit.
	 */
	public Long testRefs(EBetrstObject itemValue, Long sArbIntkey, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> EBetrstObject: " + itemValue);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		EAnlageObject[] oEAnlage = null;
		//e_anlage
		try {
			// An ApplicationException while loading is only logged as a warning, and the loop is
			// then skipped.
			oEAnlage = loadEintraege(itemValue.getIntkey(), sess);
		} catch (ApplicationException ex) {
			log.warn(ex);
		}
		if (oEAnlage != null) {
			for (int i = 0; i < oEAnlage.length; i++) {
				//e_an
				testRef(oEAnlage[i], sArbIntkey, true, userObject, sess);
			}
		}
		
		log.debug("R\u00fcckgabeparameter <- 0");
		return 0L;
	}

	public Long testRef(EAnlageObject itemValue, Long sArbIntkey, Boolean testAll, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> EAnlageObject: " + itemValue);
		log.debug("Methodenparameter -> Testall: " + testAll);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		EAnBean eAnBean = new EAnBean();
		//e_anlage
		Long intkey = null;
		String where = "";

		where = "intkey = " + itemValue.getRefanl() + " AND refkey = " + sArbIntkey;
		// First checks whether refanl still points to an s_anl row of this s_arb. If it does,
		// intkey is that key and nothing is written.
		intkey =  (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_anl", where, Hibernate.LONG, sess);
		// Referenz neu setzen, weil die referenzierte Anlage in s_anl nicht gefunden wurde
		if (intkey == null && sArbIntkey != null) {
			where = "anlnr = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getNr())) + "'" + " AND refkey = " + sArbIntkey;
			// Otherwise, and only with a non-null sArbIntkey, the s_anl row is searched by anlnr
			// equal to this row's nr, and refanl is set to the found key or to null.
			intkey =  (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_anl", where, Hibernate.LONG, sess);
			if (intkey != null) {
				itemValue.setRefanl(intkey);
			} else {
				itemValue.setRefanl(null);
			}
			// The caller's object is modified and written through update() in the caller's
			// session.
			sess.update(itemValue);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			
			// After relinking, intkey holds the s_anl key found above, or null when none was found;
			// this is the value passed on and returned.
			intkey = itemValue.getRefanl();

			log.info("Daten in Tabelle 'e_anlage' mit intkey " + itemValue.getIntkey() + " mit " + itemValue.getRefanl() + " referenziert");
		}

		// With testAll, the e_an rows are checked against the resolved s_anl key, which may be
		// null.
		if (testAll) {
			//e_an
			eAnBean.testRefs(itemValue, intkey, userObject, sess);
		}
		
		log.debug("R\u00fcckgabeparameter <- " + intkey);
		// Returns the s_anl key that refanl resolves to, or null. With a null sArbIntkey the first
		// lookup compares refkey with null, finds nothing, and the method returns null without
		// writing.
		return intkey;
	}
}
