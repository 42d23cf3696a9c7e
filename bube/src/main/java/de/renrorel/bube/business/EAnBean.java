/*
 * Loads, saves, inserts, deletes, copies, moves and re-links rows of the e_an table through
 * Hibernate, and runs the configured checks over them. Each public method without a Session
 * parameter validates its arguments, opens its own session and transaction, delegates to the
 * Session overload of the same name, commits, and on failure rolls back and rethrows; the session
 * is closed in every case. The Session overloads do the work inside the caller's transaction, so
 * they can be chained (copyEintraege to copyEintrag to addEintrag) and committed together. Writes
 * spread to other beans: EBetrstBean stamps the parent record's change date and resets its
 * Pruefstatus, EGhsBean and EEvBean delete or copy the dependent rows, and
 * SArbBean.matchMasterDatum may run. Flags in Constants decide whether commit and rollback go
 * through sess.getTransaction(), whether flush and clear follow each write, and whether lists are
 * ordered.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EAnObject;
import de.renrorel.bube.object.EAnlageObject;
import de.renrorel.bube.object.EBrennObject;
import de.renrorel.bube.object.EEmisObject;
import de.renrorel.bube.object.EEvObject;
import de.renrorel.bube.object.EGhsObject;
import de.renrorel.bube.object.ETierObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.SAnObject;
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
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Holds no per-call state: apart from the loggers and constants, every method works only on its
 * arguments and on the Session it opens or receives. That is why kennzeichneAusserBetrieb can
 * create a second instance and call saveEintrag on it with the same effect as calling it on this
 * one.
 */
public class EAnBean implements Serializable {


	private static final long serialVersionUID = 697219369745800998L;

	/**
	 * Receives the method trace (entry, parameters, return values) and the non-Hibernate errors
	 * logged by the session-level methods.
	 */
	private static final Logger log = Logger.getLogger(EAnBean.class);

	/**
	 * Separate named logger for transaction begin, commit, rollback and close events and for
	 * Hibernate errors, so database activity can be routed apart from the method trace.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Table name spliced into the native SQL and where-strings built below. It qualifies columns,
	 * as in 'e_an.intkey = ...', and names the table checked by checkDataset; being public, other
	 * beans can reference it as well.
	 */
	public static final String DATATABLE = "e_an";

	private static final String ROLEOBJECTNAME = "e_an";


	/**
	 * Reads one e_an row by its key and the parent key it must belong to, in a transaction of its
	 * own. The row returned here comes from a session that is already closed by the time the
	 * caller receives it.
	 */
	public EAnObject loadEintrag(Long intkey, Long refkey)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);

		// Zero passes this check; negative and null keys do not. Invalid keys are rejected before
		// any session is opened, so nothing needs closing on that path.
		if (intkey != null && intkey >= 0 && refkey != null && refkey >= 0) {

			Session sess = null;
			Transaction trx = null;
			EAnObject item = null;

			// Opening is kept apart from the work block: a failure in getSession or
			// beginTransaction is logged and rethrown at once, with no rollback attempted because
			// no work has been done yet.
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

				// A missing row surfaces here as ApplicationException from the Session overload
				// and lands in the generic catch below, so even a pure read ends with a rollback
				// in that case.
				item = loadEintrag(intkey, refkey, sess);

				// Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION selects whether commit and
				// rollback go through the transaction currently bound to the session or through
				// the handle returned by beginTransaction. Every catch block below follows the
				// same choice.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
				// HibernateException is caught ahead of the general Exception because it is a
				// subtype. Both branches roll back the same way and differ only in the log text.
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// If the rollback itself fails, that exception is thrown instead of the original
				// one, which then survives only in the log line above.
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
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

				// Runs after a commit as well as after a rethrow. An exception from close
				// propagates and replaces both the return value and any exception already on its
				// way out.
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}

			log.debug("Rückgabeparameter <- " + item);
			return item;

		} else {
			// Null or negative keys are logged as a warning and reported to the caller as
			// ParameterException.
			log.warn(
				"Methodenparameter intkey ("
					+ intkey
					+ ") oder refkey ("
					+ refkey
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter intkey ("
					+ intkey
					+ ") oder refkey ("
					+ refkey
					+ ") nicht korrekt");
		}
	}

	/**
	 * Writes the fields of item into the stored row it identifies, in its own transaction; the
	 * Session overload decides which fields are copied under which flags. isImport is passed as
	 * false, so the SArbBean.matchMasterDatum step may run when it is configured.
	 */
	public void saveEintrag(
		EAnObject item,
		Long refkey,
		UserObject userObject,
		RechteBean rechteBean,
		boolean checkRechte,
		boolean saveDisableFields)
		throws ParameterException, ApplicationException, HibernateException, Exception {


		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		// checkRechte and saveDisableFields are only forwarded, not validated. item's own intkey
		// is checked later, when the Session overload loads the stored row.
		if (item != null
			&& refkey != null
			&& refkey >= 0
			&& userObject != null
			&& rechteBean != null) {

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
				// The literal false here is the isImport argument.
				saveEintrag(
					item,
					refkey,
					userObject,
					rechteBean,
					checkRechte,
					saveDisableFields,
					false,
					sess);

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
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

		} else {
			log.warn(
				"Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ ") oder rechteBean ("
					+ rechteBean
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ ") oder rechteBean ("
					+ rechteBean
					+ ") nicht korrekt");
		}
	}

	/**
	 * Inserts item as a new row under refkey in its own transaction. It returns the key generated
	 * by the Session overload, which is handed out only after the commit has succeeded.
	 */
	public Long addEintrag(
		EAnObject item,
		Long refkey,
		UserObject userObject,
		RechteBean rechteBean,
		boolean checkRechte,
		boolean saveDisableFields)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		if (item != null
			&& refkey != null
			&& refkey >= 0
			&& userObject != null
			&& rechteBean != null) {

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

				// As in saveEintrag, isImport is passed as false, so the matchMasterDatum step is
				// not suppressed.
				intkey =
					addEintrag(
						item,
						refkey,
						userObject,
						rechteBean,
						checkRechte,
						saveDisableFields,
						false,
						sess);

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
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

			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;

		} else {
			log.warn(
				"Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ ") oder rechteBean ("
					+ rechteBean
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ ") oder rechteBean ("
					+ rechteBean
					+ ") nicht korrekt");
		}
	}

	/**
	 * Deletes one row together with its dependent e_ev and e_ghs rows in a single transaction, so
	 * a failure in any of those deletes leaves all of them in place.
	 */
	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);

		// userObject is not among the checked parameters; it is forwarded unchanged to the Session
		// overload and to the dependent beans.
		if (intkey != null && intkey >= 0 && refkey != null && refkey >= 0) {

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

				deleteEintrag(intkey, refkey, userObject, sess);

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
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

		} else {
			log.warn(
				"Methodenparameter intkey ("
					+ intkey
					+ ") oder refkey ("
					+ refkey
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter intkey ("
					+ intkey
					+ ") oder refkey ("
					+ refkey
					+ ") nicht korrekt");
		}
	}

	/**
	 * Returns every row under refkey as an array. The Session overload yields an empty array, not
	 * null, when nothing matches.
	 */
	public EAnObject[] loadEintraege(Long refkey)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);

		if (refkey != null && refkey >= 0) {


			Session sess = null;
			Transaction trx = null;
			EAnObject[] list = null;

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

				list = loadEintraege(refkey, sess);

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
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

			log.debug("Rückgabeparameter <- " + list);
			return list;

		} else {
			log.warn("Methodenparameter refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ") nicht korrekt");
		}
	}

	/**
	 * Deletes several rows in one transaction. A null array is rejected, while an empty array
	 * passes, deletes nothing and still commits.
	 */
	public void deleteEintraege(Long[] intkeys, Long refkey, UserObject userObject)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);

		if (intkeys != null && refkey != null && refkey >= 0) {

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

				// If deleting one key fails, the rollback below also undoes the keys deleted
				// earlier in the same call.
				deleteEintraege(intkeys, refkey, userObject, sess);

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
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

		} else {
			log.warn(
				"Methodenparameter intkeys ("
					+ intkeys
					+ ") oder refkey ("
					+ refkey
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter intkeys ("
					+ intkeys
					+ ") oder refkey ("
					+ refkey
					+ ") nicht korrekt");
		}
	}

	/**
	 * Copies several rows from refkey to newRefkey inside one transaction, so the whole list,
	 * including dependent rows, either commits as a unit or is rolled back as a unit.
	 */
	public void copyEintraege(
		Long[] intkeys,
		Long refkey,
		Long newRefkey,
		String newJahr,
		UserObject userObject,
		RechteBean rechteBean,
		boolean checkRechte,
		boolean saveDisableFields,
		boolean setUnique,
		boolean isCopyYear)
		throws ParameterException, HibernateException, Exception {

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

		// newJahr is not checked. A blank value makes the Session overload keep each source row's
		// year.
		if (intkeys != null
			&& refkey != null
			&& refkey >= 0
			&& newRefkey != null
			&& newRefkey >= 0
			&& userObject != null
			&& rechteBean != null) {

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

				copyEintraege(
					intkeys,
					refkey,
					newRefkey,
					newJahr,
					userObject,
					rechteBean,
					checkRechte,
					saveDisableFields,
					setUnique,
					isCopyYear,
					sess);

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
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

		} else {
			log.warn(
				"Methodenparameter intkeys ("
					+ intkeys
					+ "), refkey ("
					+ refkey
					+ "), newRefkey ("
					+ newRefkey
					+ "), userObject ("
					+ userObject
					+ ") oder rechteBean ("
					+ rechteBean
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter intkeys ("
					+ intkeys
					+ "), refkey ("
					+ refkey
					+ "), newRefkey ("
					+ newRefkey
					+ "), userObject ("
					+ userObject
					+ ") oder rechteBean ("
					+ rechteBean
					+ ") nicht korrekt");
		}
	}

	/**
	 * Brings the s_an rows below sAnlObject into e_an rows under refkey within one transaction.
	 * The key array returned by the Session overload is not passed on to the caller.
	 */
	public void addSAnEintraege(
		SAnlObject sAnlObject,
		SArbObject sArbObject,
		Long refkey,
		Long eBetrstIntkey,
		UserObject userObject,
		RechteBean rechteBean,
		boolean checkRechte,
		boolean saveDisableFields)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> sAnlObject " + sAnlObject);
		log.debug("Methodenparameter -> sArbObject " + sArbObject);
		log.debug("Methodenparameter -> refkey " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		// eBetrstIntkey is not part of the check; it only feeds the rights lookup for rows that
		// already exist.
		if (sAnlObject != null
			&& sArbObject != null
			&& refkey != null
			&& refkey >= 0
			&& userObject != null
			&& rechteBean != null) {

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

				addSAnEintraege(
					sAnlObject,
					sArbObject,
					refkey,
					eBetrstIntkey,
					userObject,
					rechteBean,
					checkRechte,
					saveDisableFields,
					sess);

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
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

		} else {
			log.warn(
				"Methodenparameter sAnlObject ("
					+ sAnlObject
					+ "), sArbObject ("
					+ sArbObject
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ "), rechteBean ("
					+ rechteBean
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter sAnlObject ("
					+ sAnlObject
					+ "), sArbObject ("
					+ sArbObject
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ "), rechteBean ("
					+ rechteBean
					+ ") nicht korrekt");
		}
	}

	/**
	 * Copies one row and its dependent rows into refkey within one transaction and returns the key
	 * of the target row. In year-copy mode that key is null when no target row with the same nr
	 * exists.
	 */
	public Long copyEintrag(
		EAnObject item,
		Long refkey,
		Long oldkey,
		String newJahr,
		UserObject userObject,
		RechteBean rechteBean,
		boolean checkRechte,
		boolean saveDisableFields,
		boolean addQuelle,
		boolean setUnique,
		boolean isCopyYear)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> oldkey: " + oldkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> addQuelle: " + addQuelle);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		log.debug("Methodenparameter -> isCopyYear: " + isCopyYear);

		// oldkey is not checked here. The Session overload rejects a null or negative oldkey with
		// ParameterException, which then triggers the rollback below.
		if (item != null
			&& refkey != null
			&& refkey >= 0
			&& userObject != null
			&& rechteBean != null) {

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

				intkey =
					copyEintrag(
						item,
						refkey,
						oldkey,
						newJahr,
						userObject,
						rechteBean,
						checkRechte,
						saveDisableFields,
						addQuelle,
						setUnique,
						isCopyYear,
						sess);

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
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

			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;

		} else {
			log.warn(
				"Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ ") oder rechteBean ("
					+ rechteBean
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ ") oder rechteBean ("
					+ rechteBean
					+ ") nicht korrekt");
		}
	}

	/**
	 * Moves a row by copying it under refkey and deleting the source, both in this one
	 * transaction, so a failed delete also discards the copy.
	 */
	public Long moveEintrag(
		EAnObject item,
		Long refkey,
		Long oldkey,
		String newJahr,
		UserObject userObject,
		RechteBean rechteBean,
		boolean checkRechte,
		boolean saveDisableFields,
		boolean addQuelle)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> oldkey: " + oldkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		if (item != null
			&& refkey != null
			&& refkey >= 0
			&& userObject != null
			&& rechteBean != null) {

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

				intkey =
					moveEintrag(
						item,
						refkey,
						oldkey,
						newJahr,
						userObject,
						rechteBean,
						checkRechte,
						saveDisableFields,
						addQuelle,
						sess);

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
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

			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;

		} else {
			log.warn(
				"Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ ") oder rechteBean ("
					+ rechteBean
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ ") oder rechteBean ("
					+ rechteBean
					+ ") nicht korrekt");
		}
	}

	/**
	 * Re-links one row to another s_an row through refan and stamps its change date, in its own
	 * transaction. Unlike saveEintrag it needs no RechteBean.
	 */
	public void setSArbRefEintrag(
		EAnObject item,
		Long refkey,
		UserObject userObject,
		boolean saveDisableFields)
		throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		if (item != null && refkey != null && refkey >= 0 && userObject != null) {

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

				setSArbRefEintrag(item, refkey, userObject, saveDisableFields, sess);

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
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

		} else {
			log.warn(
				"Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ ") oder userObject ("
					+ userObject
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ ") oder userObject ("
					+ userObject
					+ ") nicht korrekt");
		}
	}

	/**
	 * Loads all rows whose refan points at the given key, that is the e_an rows linked to one s_an
	 * row, in their own transaction.
	 */
	public EAnObject[] loadRefanEintraege(Long refan)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refan: " + refan);

		if (refan != null && refan >= 0) {

			Session sess = null;
			Transaction trx = null;
			EAnObject[] list = null;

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

				list = loadRefanEintraege(refan, sess);

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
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
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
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

			log.debug("Rückgabeparameter <- " + list);
			return list;

		} else {
			log.warn("Methodenparameter refan (" + refan + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refan (" + refan + ") nicht korrekt");
		}
	}


	/**
	 * Session-level read used by most other methods here. It returns the row only if both its key
	 * and its refkey match and throws ApplicationException otherwise, so callers never receive
	 * null from it.
	 */
	public EAnObject loadEintrag(Long intkey, Long refkey, Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);

		// Same rule as the wrapper (null or negative keys rejected), plus a non-null session.
		if (intkey != null && intkey >= 0 && refkey != null && refkey >= 0 && sess != null) {

			Criteria criteria = null;
			EAnObject item = null;

			try {

				log.debug(
					"Daten aus Tabelle 'e_an' mit intkey " + intkey + " werden geladen");

				// Combines a Criteria restriction on the refkey property with idEq on the
				// identifier, so a row that exists but belongs to another parent is not found.
				// Example: intkey 42 stored under refkey 8 and requested with refkey 7 yields no
				// result and the exception below.
				criteria = sess.createCriteria(EAnObject.class);
				criteria.add(Restrictions.eq("refkey", refkey));
				criteria.add(Restrictions.idEq(intkey));

				item = (EAnObject) criteria.uniqueResult();

				// The key comparison checks the result a second time. Any miss becomes
				// ApplicationException, which callers such as saveEintrag and deleteEintrag let
				// propagate.
				if (item == null || !intkey.equals(item.getIntkey())) {
					log.warn("Keine Daten in Tabelle 'e_an' zur intkey " + intkey + " vorhanden");
					throw new ApplicationException(
						"Keine Daten in Tabelle 'e_an' zur intkey "
							+ intkey
							+ " vorhanden");

				} else {
					log.debug("Daten aus Tabelle 'e_an' mit intkey " + intkey + " erfolgreich geladen");
				}


			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Rückgabeparameter <- " + item);

			return item;
		} else {
			log.warn(
				"Methodenparameter intkey ("
					+ intkey
					+ "), refkey ("
					+ refkey
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter intkey ("
					+ intkey
					+ "), refkey ("
					+ refkey
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Merges item into the stored row within the caller's transaction. It loads the stored row and
	 * compares old and new values to decide which Pruefstatus parts need a reset. It copies the
	 * field groups allowed by the flags and rights, sets the change date and updates. It then
	 * stamps the parent e_betrst record, runs the optional matchMasterDatum step, and last resets
	 * Pruefstatus when needed.
	 */
	public void saveEintrag(
		EAnObject item,
		Long refkey,
		UserObject userObject,
		RechteBean rechteBean,
		boolean checkRechte,
		boolean saveDisableFields,
		boolean isImport,
		Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> isImport: " + isImport);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item != null
			&& refkey != null
			&& refkey >= 0
			&& userObject != null
			&& rechteBean != null
			&& sess != null) {

			// Helper beans for the matchMasterDatum step and for the parent record updates below.
			SArbBean sArbBean = new SArbBean();
			EBetrstBean eBetrstBean = new EBetrstBean();
			EAnObject itemValue = null;
			Long eBetrstIntkey = null;
			Long sArbIntkey = null;
			// One timestamp for the whole call, so the row and its parent get the same change date
			// when the system date is used.
			Date datum = new Date();
			PruefObject oPruef = new PruefObject();

			try {

				log.info(
					"Daten in Tabelle 'e_an' mit intkey "
						+ item.getIntkey()
						+ " werden gespeichert");

				// The stored row is the object that gets updated. Fields not copied from item
				// below keep their stored values, so the caller's item never replaces the row
				// wholesale.
				itemValue = loadEintrag(item.getIntkey(), refkey, sess);
				if (itemValue == null) {
					log.warn(
						"Daten in Tabelle 'e_an' mit intkey "
							+ item.getIntkey()
							+ " nicht oder nicht mehr vorhanden");
					throw new ApplicationException(
						"Daten in Tabelle 'e_an' mit intkey "
							+ item.getIntkey()
							+ " nicht oder nicht mehr vorhanden");
				}

				// The comparison is made against item before any rights check. A changed geheim or
				// geheimb therefore sets this flag even when the e_an_blau group is later not
				// copied.
				boolean resetPruefstatusG = false;
				if (CommonUtils.isNotEqual(itemValue.getGeheim(), item.getGeheim())
					|| CommonUtils.isNotEqual(itemValue.getGeheimb(), item.getGeheimb())) {
					resetPruefstatusG = true;
				}

				// A difference in any of the ten listed fields sets the L flag used for
				// resetPruefstatus at the end. The fields are name, nr4bv, nrivu, nrprtr, htprtr,
				// epflicht, erklart, leistung, leistein and leistbez.
				boolean resetPruefstatusL = false;
				if (CommonUtils.isNotEqual(itemValue.getName(), item.getName())
					|| CommonUtils.isNotEqual(itemValue.getNr4bv(), item.getNr4bv())
					|| CommonUtils.isNotEqual(itemValue.getNrivu(), item.getNrivu())
					|| CommonUtils.isNotEqual(itemValue.getNrprtr(), item.getNrprtr())
					|| CommonUtils.isNotEqual(itemValue.getHtprtr(), item.getHtprtr())
					|| CommonUtils.isNotEqual(itemValue.getEpflicht(), item.getEpflicht())
					|| CommonUtils.isNotEqual(itemValue.getErklart(), item.getErklart())
					|| CommonUtils.isNotEqual(itemValue.getLeistung(), item.getLeistung())
					|| CommonUtils.isNotEqual(itemValue.getLeistein(), item.getLeistein())
					|| CommonUtils.isNotEqual(itemValue.getLeistbez(), item.getLeistbez())) {
					resetPruefstatusL = true;
				}


				// saveDisableFields gates refkata, refan and nr. With false the stored values
				// stay, even if item carries others.
				if (saveDisableFields) {
					itemValue.setRefkata(item.getRefkata());
					itemValue.setRefan(item.getRefan());
					itemValue.setNr(item.getNr());
				}

				// With checkRechte false every group is written. Otherwise each group needs 'RW'
				// for its page key (e_an_orange, e_an_weiss, e_an_blau). Example: e_an_orange 'RW'
				// and e_an_weiss 'R' copies name, the number fields and the leist fields but keeps
				// the stored epflicht and erklart.
				if (!checkRechte
					|| "RW".equals(rechteBean.getRechtBySeite("e_an_orange", false, null))) {
					itemValue.setName(item.getName());
					itemValue.setNr4bv(item.getNr4bv());
					itemValue.setNrivu(item.getNrivu());
					itemValue.setNrprtr(item.getNrprtr());
					itemValue.setHtprtr(item.getHtprtr());
					itemValue.setLeistung(item.getLeistung());
					itemValue.setLeistein(item.getLeistein());
					itemValue.setLeistbez(item.getLeistbez());
				}
				if (!checkRechte
					|| "RW".equals(rechteBean.getRechtBySeite("e_an_weiss", false, null))) {
					itemValue.setEpflicht(item.getEpflicht());
					itemValue.setErklart(item.getErklart());
				}
				if (!checkRechte
					|| "RW".equals(rechteBean.getRechtBySeite("e_an_blau", false, null))) {
					itemValue.setGeheim(item.getGeheim());

					// geheimb is kept only while geheim is 'J'. Any other value, including null,
					// clears it, so a stored geheimb never remains next to a geheim other than
					// 'J'.
					if ("J".equals(item.getGeheim())) {
						itemValue.setGeheimb(item.getGeheimb());
					} else {
						itemValue.setGeheimb(null);
					}

				}

				// datenhht and ejahr are also gated by saveDisableFields, unlike addEintrag, which
				// always copies them.
				if (saveDisableFields) {
					itemValue.setDatenhht(item.getDatenhht());
					itemValue.setEjahr(item.getEjahr());
				}

				// The caller's aenddat is used only when CONFIG_SETSYSTEMAENDDAT is false and item
				// has a date. In every other case the timestamp taken at method start is used.
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					itemValue.setAenddat(item.getAenddat());
				} else {
					itemValue.setAenddat(datum);
				}


				// The optional flush writes the change at once, and the optional clear detaches
				// everything, so after a clear itemValue is no longer tracked by the session.
				sess.update(itemValue);

				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}

				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}

				log.info(
					"Daten in Tabelle 'e_an' mit intkey "
						+ item.getIntkey()
						+ " erfolgreich gespeichert");


				// Reads the refkey column of the e_anlage row whose intkey equals refkey. That
				// value is the key of the EBetrstBean record whose change date is updated next.
				eBetrstIntkey =
					(Long) SQLBasicFunktionBean
						.findDBValue("refkey", "e_anlage", "intkey=" + refkey, Hibernate.LONG, sess);
				// Same date choice as for the row itself, so the parent and the row carry equal
				// dates.
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					eBetrstBean.saveLAenddatEintrag(
						eBetrstIntkey,
						item.getAenddat(),
						userObject,
						saveDisableFields,
						sess);
				} else {
					eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, datum, userObject, saveDisableFields, sess);
				}

				if (Constants.CONFIG_STAMMDATENABGLEICH) {

					// The e_betrst row's refkey is the SArbBean key used for matching. The
					// PruefObject it returns stays local and is not passed to the caller.
					sArbIntkey =
						(Long) SQLBasicFunktionBean.findDBValue(
							"refkey",
							"e_betrst",
							"intkey = " + eBetrstIntkey,
							Hibernate.LONG,
							sess);

					// Skipped during import and when the e_betrst row has no such key.
					if (!isImport && sArbIntkey != null) {
						oPruef = sArbBean.matchMasterDatum(sArbIntkey, oPruef, userObject, sess);
					}
				}

				// Runs last, after the row and parent are written, and only when a compared field
				// changed. The G and L flags are passed separately, so only the affected part is
				// reset.
				if (resetPruefstatusG || resetPruefstatusL) {
					eBetrstBean.resetPruefstatus(
						eBetrstIntkey,
						resetPruefstatusG,
						resetPruefstatusL,
						userObject,
						sess,
						false);
				}

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Methodenende");

		} else {
			log.warn(
				"Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ "), rechteBean ("
					+ rechteBean
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ "), rechteBean ("
					+ rechteBean
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Inserts a new row built from item in the caller's transaction and returns its generated key.
	 * After the insert it stamps the parent e_betrst change date, resets both Pruefstatus parts of
	 * that parent and may run the matchMasterDatum step.
	 */
	public Long addEintrag(
		EAnObject item,
		Long refkey,
		UserObject userObject,
		RechteBean rechteBean,
		boolean checkRechte,
		boolean saveDisableFields,
		boolean isImport,
		Session sess)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> isImport: " + isImport);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item != null
			&& refkey != null
			&& refkey >= 0
			&& userObject != null
			&& rechteBean != null
			&& sess != null) {

			SArbBean sArbBean = new SArbBean();
			// A fresh object is filled field by field, so only permitted values reach the new row.
			// Fields of a group the user may not write stay null.
			EAnObject itemValue = new EAnObject();
			EBetrstBean eBetrstBean = new EBetrstBean();
			Long intkey = null;
			Long eBetrstIntkey = null;
			Date datum = new Date();
			Long sArbIntkey = null;
			PruefObject oPruef = new PruefObject();

			try {

				log.info("Daten in Tabelle 'e_an' werden hinzugefügt");

				// The refkey parameter, not item's own refkey, decides the parent. refkata, refan
				// and nr are copied whatever saveDisableFields says; that flag is only forwarded
				// to saveLAenddatEintrag here.
				itemValue.setRefkey(refkey);
				itemValue.setRefkata(item.getRefkata());
				itemValue.setRefan(item.getRefan());
				itemValue.setNr(item.getNr());

				if (!checkRechte
					|| "RW".equals(rechteBean.getRechtBySeite("e_an_orange", false, null))) {
					itemValue.setName(item.getName());
					itemValue.setNr4bv(item.getNr4bv());
					itemValue.setNrivu(item.getNrivu());
					itemValue.setNrprtr(item.getNrprtr());
					itemValue.setHtprtr(item.getHtprtr());
					itemValue.setLeistung(item.getLeistung());
					itemValue.setLeistein(item.getLeistein());
					itemValue.setLeistbez(item.getLeistbez());
				}
				if (!checkRechte
					|| "RW".equals(rechteBean.getRechtBySeite("e_an_weiss", false, null))) {
					itemValue.setEpflicht(item.getEpflicht());
					itemValue.setErklart(item.getErklart());
				}
				// Unlike saveEintrag, geheimb is taken as given even when geheim is not 'J'.
				if (!checkRechte
					|| "RW".equals(rechteBean.getRechtBySeite("e_an_blau", false, null))) {
					itemValue.setGeheim(item.getGeheim());
					itemValue.setGeheimb(item.getGeheimb());
				}

				// Always copied on insert, whereas saveEintrag copies these two only with
				// saveDisableFields.
				itemValue.setDatenhht(item.getDatenhht());
				itemValue.setEjahr(item.getEjahr());

				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					itemValue.setAenddat(item.getAenddat());
				} else {
					itemValue.setAenddat(datum);
				}

				// save assigns the identifier to itemValue, so intkey can be read from the same
				// object even after the optional flush and clear.
				sess.save(itemValue);

				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}

				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}

				intkey = itemValue.getIntkey();

				log.info("Daten in Tabelle 'e_an' erfolgreich hinzugefügt");


				eBetrstIntkey =
					(Long) SQLBasicFunktionBean
						.findDBValue("refkey", "e_anlage", "intkey=" + refkey, Hibernate.LONG, sess);
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					eBetrstBean.saveLAenddatEintrag(
						eBetrstIntkey,
						item.getAenddat(),
						userObject,
						saveDisableFields,
						sess);
				} else {
					eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, datum, userObject, saveDisableFields, sess);
				}

				// A new row always resets both the G and the L part of the parent's Pruefstatus,
				// unlike saveEintrag, which resets only what changed.
				eBetrstBean.resetPruefstatus(eBetrstIntkey, true, true, userObject, sess, false);

				if (Constants.CONFIG_STAMMDATENABGLEICH) {

					sArbIntkey =
						(Long) SQLBasicFunktionBean.findDBValue(
							"refkey",
							"e_betrst",
							"intkey = " + eBetrstIntkey,
							Hibernate.LONG,
							sess);

					if (!isImport && sArbIntkey != null) {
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

			log.debug("Rückgabeparameter <- " + intkey);

			return intkey;

		} else {
			log.warn(
				"Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ "), rechteBean ("
					+ rechteBean
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ "), rechteBean ("
					+ rechteBean
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Brings e_an rows under refkey in line with the s_an rows of sAnlObject, matching by number.
	 * An s_an number with no e_an row of that nr under refkey is inserted. An existing row is
	 * updated with the s_an values when the user has write rights. Everything runs in the caller's
	 * session.
	 */
	public Long[] addSAnEintraege(
		SAnlObject sAnlObject,
		SArbObject sArbObject,
		Long refkey,
		Long eBetrstIntkey,
		UserObject userObject,
		RechteBean rechteBean,
		boolean checkRechte,
		boolean saveDisableFields,
		Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> sAnlObject: " + sAnlObject);
		log.debug("Methodenparameter -> sArbObject " + sArbObject);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);

		// refkey is not validated here and goes straight into the where-strings; sArbObject is
		// only required to be non-null.
		if (sAnlObject != null
			&& sArbObject != null
			&& userObject != null
			&& rechteBean != null
			&& sess != null) {

			SAnBean sAnBean = new SAnBean();
			EAnObject itemValue = null;
			SAnObject[] sAnObject = null;
			Long[] lObj = new Long[2];
			Long intkey = null;
			String where = "";
			// Default epflicht, recomputed for each inserted row below.
			String sEpflicht = "0";

			try {

				// The null second argument is passed to SAnBean.loadEintraege as it stands. A null
				// result skips the loop entirely.
				sAnObject = sAnBean.loadEintraege(sAnlObject.getIntkey(), null, sess);

				if (sAnObject != null) {

					for (int j = 0; j < sAnObject.length; j++) {

						// Entries without a positive key or with a blank annr are skipped, because
						// the number is the match key between s_an and e_an.
						if (sAnObject[j] != null
							&& sAnObject[j].getIntkey() != null
							&& sAnObject[j].getIntkey() > 0
							&& BasicFunktionBean.isNotEmpty(sAnObject[j].getAnnr())) {

							where =
								"refkey="
									+ refkey
									+ " AND nr='"
									+ SQLBasicFunktionBean.maskInstrSQL(
										BasicFunktionBean.changeStringNull(sAnObject[j].getAnnr()))
									+ "'";

							// The number is escaped with maskInstrSQL before it is quoted into the
							// where-string. Example: refkey 7 and annr 'A1' give refkey=7 AND
							// nr='A1'; when no e_an row matches, the branch below inserts one.
							if (!SQLBasicFunktionBean.checkDataset(
								"intkey",
								EAnBean.DATATABLE,
								where,
								Hibernate.LONG,
								sess)) {
								// Example: u11bv 'J' gives epflicht '1', while 'N' or null gives
								// '0'. New rows always get erklart 'V'.
								if ("J".equals(sAnObject[j].getU11bv())) {
									sEpflicht = "1";
								} else {
									sEpflicht = "0";
								}

								itemValue = new EAnObject();
								itemValue.setRefkey(refkey);
								itemValue.setRefan(sAnObject[j].getIntkey());
								itemValue.setNr(sAnObject[j].getAnnr());
								itemValue.setName(sAnObject[j].getAnbez());
								itemValue.setNr4bv(sAnObject[j].getNr4bv());
								itemValue.setNrivu(sAnObject[j].getNrivu());
								itemValue.setNrprtr(sAnObject[j].getNrprtr());
								itemValue.setHtprtr(sAnObject[j].getHtprtr());
								itemValue.setEpflicht(sEpflicht);
								itemValue.setErklart("V");
								itemValue.setLeistung(sAnObject[j].getLeistung());
								itemValue.setLeistein(sAnObject[j].getLeistein());
								itemValue.setLeistbez(sAnObject[j].getLeistbez());
								itemValue.setEjahr(sAnObject[j].getJahr());
								// Goes through addEintrag with isImport false. Each insert
								// therefore also stamps the parent, resets its Pruefstatus and may
								// trigger the matchMasterDatum step.
								intkey =
									addEintrag(
										itemValue,
										refkey,
										userObject,
										rechteBean,
										checkRechte,
										saveDisableFields,
										false,
										sess);

							} else {

								// For an existing row, its key is fetched with the same
								// where-string used by the existence check.
								intkey =
									(Long) SQLBasicFunktionBean
										.findDBValue("intkey", "e_an", where, Hibernate.LONG, sess);

								// Rights are checked against page 'e_an', with the bearb value of
								// the e_betrst row eBetrstIntkey as context. Rows the user may not
								// write are left unchanged, without an error.
								if (intkey != null
									&& "RW".equals(
										rechteBean.getRechtBySeite(
											"e_an",
											true,
											(String) SQLBasicFunktionBean.findDBValue(
												"bearb",
												"e_betrst",
												"intkey = " + eBetrstIntkey,
												Hibernate.STRING,
												sess)))) {

									// The clone is modified instead of the loaded entity;
									// saveEintrag then reloads the stored row and merges. Only the
									// s_an-derived fields are set, so epflicht, erklart and geheim
									// keep their current values.
									itemValue = loadEintrag(intkey, refkey, sess).cloning();

									if (itemValue != null) {
										itemValue.setNr(sAnObject[j].getAnnr());
										itemValue.setName(sAnObject[j].getAnbez());
										itemValue.setNr4bv(sAnObject[j].getNr4bv());
										itemValue.setNrivu(sAnObject[j].getNrivu());
										itemValue.setNrprtr(sAnObject[j].getNrprtr());
										itemValue.setHtprtr(sAnObject[j].getHtprtr());
										itemValue.setLeistung(sAnObject[j].getLeistung());
										itemValue.setLeistein(sAnObject[j].getLeistein());
										itemValue.setLeistbez(sAnObject[j].getLeistbez());
										itemValue.setEjahr(sAnObject[j].getJahr());
										saveEintrag(
											itemValue,
											refkey,
											userObject,
											rechteBean,
											checkRechte,
											saveDisableFields,
											false,
											sess);
									}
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

			log.debug("Rückgabeparameter <- " + refkey);

			return lObj;

		} else {
			log.warn(
				"Methodenparameter sAnlObject ("
					+ sAnlObject
					+ "), sArbObject ("
					+ sArbObject
					+ "), userObject ("
					+ userObject
					+ "), rechteBean ("
					+ rechteBean
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter sAnlObject ("
					+ sAnlObject
					+ "), sArbObject ("
					+ sArbObject
					+ "), userObject ("
					+ userObject
					+ "), rechteBean ("
					+ rechteBean
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Deletes one row and its dependents within the caller's transaction. It removes the e_ev rows
	 * first, then the e_ghs rows tied to this row, then the row itself, and finally resets the
	 * parent's Pruefstatus.
	 */
	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject, Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey != null && intkey >= 0 && refkey != null && refkey >= 0 && sess != null) {

			EAnObject itemValue = null;
			Long[] eGhsIntkeys = null;
			Long[] eEvIntkeys = null;
			EGhsObject[] eGhsObjectList = null;
			EEvObject[] eEvObjectList = null;
			EGhsBean eGhsBean = new EGhsBean();
			EEvBean eEvBean = new EEvBean();
			EBetrstBean eBetrstBean = new EBetrstBean();

			try {


				// e_ev rows can reference e_ghs rows through refghs (see the queries in
				// pruefeSpecial), so they are removed before the e_ghs rows.
				eEvObjectList = eEvBean.loadEintraege(refkey, false, intkey, sess);
				eEvIntkeys = null;
				if (eEvObjectList != null) {
					// Keys are collected position by position; a null entry in the loaded array
					// leaves a null slot.
					eEvIntkeys = new Long[eEvObjectList.length];
					for (int j = 0; j < eEvObjectList.length; j++) {
						if (eEvObjectList[j] != null) {
							eEvIntkeys[j] = eEvObjectList[j].getIntkey();
						}
					}
				}
				if (eEvIntkeys != null) {
					eEvBean.deleteEintraege(eEvIntkeys, refkey, userObject, sess);
				}


				eGhsObjectList = eGhsBean.loadEintraege(refkey, false, intkey, sess);
				eGhsIntkeys = null;
				if (eGhsObjectList != null) {
					eGhsIntkeys = new Long[eGhsObjectList.length];
					for (int j = 0; j < eGhsObjectList.length; j++) {
						if (eGhsObjectList[j] != null) {
							eGhsIntkeys[j] = eGhsObjectList[j].getIntkey();
						}
					}
				}
				if (eGhsIntkeys != null) {
					eGhsBean.deleteEintraege(eGhsIntkeys, refkey, userObject, sess);
				}

				log.info(
					"Daten aus Tabelle 'e_an' mit intkey " + intkey + " werden gelöscht");


				// Loaded only after the children are gone. A missing row raises
				// ApplicationException, and the caller rolls everything back.
				itemValue = loadEintrag(intkey, refkey, sess);

				sess.delete(itemValue);

				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}

				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}


				// The deleted object's fields stay readable in memory. geheim 'J' decides whether
				// the G part is also reset, while L is always reset. The final true differs from
				// the false passed by saveEintrag and addEintrag.
				boolean resetPruefstatusG = CommonUtils.isEqual(itemValue.getGeheim(), "J");
				Long betrstKey = eBetrstBean.getBetrstKeyOf(itemValue, sess);
				eBetrstBean.resetPruefstatus(betrstKey, resetPruefstatusG, true, userObject, sess, true);

				log.info(
					"Daten aus Tabelle 'e_an' mit intkey "
						+ intkey
						+ " erfolgreich gelöscht");

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Methodenende");

		} else {
			log.warn(
				"Methodenparameter intkey ("
					+ intkey
					+ "), refkey ("
					+ refkey
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter intkey ("
					+ intkey
					+ "), refkey ("
					+ refkey
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Lists all rows whose refkey equals the given key, in the caller's session.
	 */
	public EAnObject[] loadEintraege(Long refkey, Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);

		if (refkey != null && refkey >= 0 && sess != null) {

			Criteria criteria = null;
			List result = null;
			EAnObject[] list = null;

			try {

				log.debug(
					"Daten aus Tabelle 'e_an' mit refkey " + refkey + " werden geladen");

				criteria = sess.createCriteria(EAnObject.class);
				criteria.add(Restrictions.eq("refkey", refkey));

				// Orders by intkey only when configured; otherwise the database decides the order.
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("intkey"));
				}

				result = criteria.list();

				if (result != null) {
					// criteria.list() returns an empty list when nothing matches, which gives an
					// empty array rather than null.
					list = (EAnObject[]) result.toArray(new EAnObject[result.size()]);
				}
				log.debug(
					"Daten aus Tabelle 'e_an' mit refkey "
						+ refkey
						+ " erfolgreich geladen");


			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Rückgabeparameter <- " + list);

			return list;
		} else {
			log.warn(
				"Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter refkey ("
					+ refkey
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Deletes each listed key through deleteEintrag, so dependent rows and Pruefstatus resets are
	 * handled per key.
	 */
	public void deleteEintraege(Long[] intkeys, Long refkey, UserObject userObject, Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkeys != null && refkey != null && refkey >= 0 && sess != null) {


			try {
				for (int i = 0; i < intkeys.length; i++) {
					// Null keys and keys not above zero are skipped silently. This is stricter
					// than deleteEintrag's own check, which lets zero through.
					if (intkeys[i] != null && intkeys[i] > 0) {
						log.info(
							"Daten aus Tabelle 'e_an' mit intkey " + intkeys[i] + " werden gelöscht");
						// A failure stops the loop. Keys deleted before it stay deleted in the
						// session until the caller rolls back.
						deleteEintrag(intkeys[i], refkey, userObject, sess);
						log.info(
							"Daten aus Tabelle 'e_an' mit intkey "
								+ intkeys[i]
								+ " erfolgreich gelöscht");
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

		} else {
			log.warn(
				"Methodenparameter intkeys ("
					+ intkeys
					+ "), refkey ("
					+ refkey
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter intkeys ("
					+ intkeys
					+ "), refkey ("
					+ refkey
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Copies each listed row from refkey to newRefkey within the caller's session. For each key it
	 * loads and clones the source and optionally replaces its year. It then resolves refan anew
	 * through the e_anlage, e_betrst and s_an chain and hands the clone to copyEintrag, which also
	 * copies the dependents.
	 */
	public void copyEintraege(
		Long[] intkeys,
		Long refkey,
		Long newRefkey,
		String newJahr,
		UserObject userObject,
		RechteBean rechteBean,
		boolean checkRechte,
		boolean saveDisableFields,
		boolean setUnique,
		boolean isCopyYear,
		Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {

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

		if (intkeys != null
			&& refkey != null
			&& refkey >= 0
			&& newRefkey != null
			&& newRefkey >= 0
			&& userObject != null
			&& rechteBean != null
			&& sess != null) {

			EAnObject itemValue = null;
			EAnObject itemCloneValue = null;

			String where = null;
			Long sAnIntkey = null;
			Long sArbIntkey = null;
			Long eBetrstIntkey = null;
			Long oldEAnKey = null;

			try {
				for (int i = 0; i < intkeys.length; i++) {

					if (intkeys[i] != null && intkeys[i] > 0) {

						log.info(
							"Daten aus Tabelle 'e_an' mit intkey "
								+ intkeys[i]
								+ " werden kopiert");

						// Kept as the source key so copyEintrag can find the source's dependents.
						oldEAnKey = intkeys[i];

						itemValue = loadEintrag(intkeys[i], refkey, sess);
						// The clone is edited so the loaded entity, still attached to the session,
						// stays unchanged.
						itemCloneValue = itemValue.cloning();

						// A blank newJahr keeps the source year.
						if (BasicFunktionBean.isNotEmpty(newJahr)) {
							itemCloneValue.setEjahr(newJahr);
						}


						// Reset for every key, so a failed lookup leaves refan null instead of
						// carrying over the value of the previous row.
						sAnIntkey = null;
						where = "intkey=" + itemCloneValue.getRefkey();
						// The source row's e_anlage row supplies, through its refkey, the e_betrst
						// row to look at.
						eBetrstIntkey =
							(Long) SQLBasicFunktionBean
								.findDBValue("refkey", "e_anlage", where, Hibernate.LONG, sess);
						// whereE_BetrstDatenList extends the where-string for this user. If the
						// e_betrst row is filtered out, sArbIntkey is null and refan ends up null.
						if (eBetrstIntkey != null) {
							where = "intkey=" + eBetrstIntkey;
							where =
								SQLBerechtigungBean.whereE_BetrstDatenList(
									where,
									"e_betrst",
									userObject);
							sArbIntkey =
								(Long) SQLBasicFunktionBean
									.findDBValue("refkey", "e_betrst", where, Hibernate.LONG, sess);
							// With an s_arb key, the s_an row with the same annr under it becomes
							// the new refan.
							if (sArbIntkey != null) {
								where =
									"annr='"
										+ SQLBasicFunktionBean.maskInstrSQL(
											BasicFunktionBean.changeStringNull(itemCloneValue.getNr()))
										+ "' AND refkey="
										+ sArbIntkey;
								sAnIntkey =
									(Long) SQLBasicFunktionBean
										.findDBValue("intkey", "s_an", where, Hibernate.LONG, sess);
							}
						}
						itemCloneValue.setRefan(sAnIntkey);
						// addQuelle is passed as true, and oldEAnKey lets copyEintrag find the
						// source's e_ghs and e_ev rows.
						copyEintrag(
							itemCloneValue,
							newRefkey,
							oldEAnKey,
							newJahr,
							userObject,
							rechteBean,
							checkRechte,
							saveDisableFields,
							true,
							setUnique,
							isCopyYear,
							sess);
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

		} else {
			log.warn(
				"Methodenparameter intkeys ("
					+ intkeys
					+ "), refkey ("
					+ refkey
					+ "), newRefkey ("
					+ newRefkey
					+ "), userObject ("
					+ userObject
					+ "), rechteBean ("
					+ rechteBean
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter intkeys ("
					+ intkeys
					+ "), refkey ("
					+ refkey
					+ "), newRefkey ("
					+ newRefkey
					+ "), userObject ("
					+ userObject
					+ "), rechteBean ("
					+ rechteBean
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Runs the configured checks over all rows below one parent. intkey is used as the refkey for
	 * loadEintraege, and oPruef is passed through pruefeEintrag for each row, collecting text and
	 * counts.
	 */
	public PruefObject pruefeEintraege(
		Long intkey,
		String bland,
		String jahr,
		PruefObject oPruef,
		UserObject userObject,
		Session sess)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Unlike most methods here, the key must be strictly positive, and bland and jahr must be
		// non-empty. oPruef itself is not checked.
		if (intkey != null
			&& intkey > 0
			&& !BasicFunktionBean.isEmpty(bland)
			&& !BasicFunktionBean.isEmpty(jahr)
			&& userObject != null
			&& sess != null) {

			ZPruefBean zPruefBean = new ZPruefBean();
			EAnObject[] list = null;
			ZPruefObject[] qry = null;

			// The criteria for this table, bland and jahr are loaded once and reused for every
			// row.
			qry = zPruefBean.modulKriterien(EAnBean.DATATABLE, bland, jahr, userObject, sess);
			list = this.loadEintraege(intkey, sess);

			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					oPruef = pruefeEintrag(list[i], qry, oPruef, userObject, sess);
				}
			}

			log.debug("Rückgabeparameter <- " + oPruef);

			return oPruef;

		} else {
			log.warn(
				"Methodenparameter intkey ("
					+ intkey
					+ "), bland ("
					+ bland
					+ "), jahr ("
					+ jahr
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter intkey ("
					+ intkey
					+ "), bland ("
					+ bland
					+ "), jahr ("
					+ jahr
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Builds the report block for one row. For each criterion it decides whether the row matches,
	 * through pruefeSpecial when xwhere is '$' or through a generic SELECT built from xjoin and
	 * xwhere. It writes a Fehler or Hinweis line with $placeholders filled in and counts errors
	 * and warnings. It then appends the e_ghs and e_ev checks and adds its counts to oPruef.
	 */
	public PruefObject pruefeEintrag(
		EAnObject item,
		ZPruefObject[] qry,
		PruefObject oPruef,
		UserObject userObject,
		Session sess)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> qry: " + qry);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item != null && qry != null && userObject != null && sess != null) {

			EGhsBean eGhsBean = new EGhsBean();
			EEvBean eEvBean = new EEvBean();
			ZPruefObject zpruef = null;
			String modulWhere = "";
			String modulJoin = "";
			String modulFields = "";
			String text = "";
			int iAnf = 0;
			int iEnd = 0;
			Long intkey = null;
			Long refkey = null;
			// Indentation depth: the header line is indented ebene - 2 = 8 spaces; after the += 2
			// below, every entry line is indented 12 spaces.
			int ebene = 10;
			int i = 0;
			int errors = 0;
			int warns = 0;
			String sField = "";
			String sVal = "";

			intkey = item.getIntkey();

			try {
				log.debug(
					"Gesamt-Eintragsmenge aus Tabelle 'e_an' wird geladen");

				// An empty criteria array appends nothing and also skips the e_ghs and e_ev checks
				// and all counters.
				if (qry != null && qry.length > 0) {

					text = text + "\n" + BasicFunktionBean.replicate(" ", ebene - 2);
					text = text + "+++ ";
					text = text + "Modul: " + qry[0].getModul();
					ebene += 2;

					text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
					text = text + "Anlagenteil/Nebeneinrichtung: = " + item.getNr() + " " + item.getName();

					for (int j = 0; j < qry.length; j++) {
						// i counts the evaluated criteria and is added to the record count at the
						// end; three criteria add 3 for this row.
						i++;
						zpruef = qry[j];
						// Cleared for every criterion so that text left by an earlier special
						// check does not suppress the generic message below.
						oPruef.setVal1("");

						if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere())) {
							// The row restriction always comes first, with xwhere ANDed to it.
							// Example: intkey 42 and xwhere 'e_an.nr IS NULL' give ' e_an.intkey =
							// 42 AND e_an.nr IS NULL'.
							modulWhere = " " + EAnBean.DATATABLE + ".intkey = " + intkey + " AND " + zpruef.getXwhere();
						} else {
							modulWhere = " " + EAnBean.DATATABLE + ".intkey = " + intkey;
						}

						if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin())) {
							modulJoin = " " + zpruef.getXjoin();
						} else {
							modulJoin = "";
						}

						// "$" marks checks evaluated by pruefeSpecial
						if ("$".equals(zpruef.getXwhere())) {
							// pruefeSpecial returns this row's key on a hit and may leave finished
							// text in val1, which is appended here.
							refkey = this.pruefeSpecial(intkey, oPruef, zpruef, ebene, userObject, sess);
							text = text + oPruef.getVal1();
						} else {
							// Generic check: a non-null result means the row satisfies the
							// criterion's SQL, so the criterion applies to it.
							refkey =
								(Long) SQLBasicFunktionBean.findDBValue(
									"distinct " + EAnBean.DATATABLE + ".intkey",
									EAnBean.DATATABLE + modulJoin,
									modulWhere,
									Hibernate.LONG,
									sess);
						}

						// The generic text is written only when a hit has no special text yet.
						// Special checks that leave val1 empty (numbers 5 and 15) therefore get
						// their message here too.
						if (refkey != null && BasicFunktionBean.isEmpty(oPruef.getVal1())) {
							text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
							// typ 'e' is labelled Fehler and any other typ Hinweis, although only
							// 'e' and 'w' are counted below.
							text = text + (("e".equals(zpruef.getTyp())) ? "Fehler" : "Hinweis");
							text = text + " " + zpruef.getNr();
							text = text + " - " + zpruef.getBeschreibung();

							modulFields = zpruef.getXfields();

							// xfields is a semicolon-separated list consumed from the front.
							// Example: 'e_an.name;e_an.nr' yields 'e_an.name' first and leaves
							// 'e_an.nr'; the next pass finds no ';' and takes the rest. Empty
							// segments from ';;' are skipped.
							while (!BasicFunktionBean.isEmpty(modulFields)) {
								sField = "";
								iAnf = 0;
								iEnd = modulFields.indexOf(";", iAnf);

								if (iEnd == -1) {
									sField = modulFields.substring(iAnf);
									modulFields = "";
								} else {
									sField = modulFields.substring(iAnf, iEnd);
									modulFields = modulFields.substring(iEnd + 1);
								}

								if (BasicFunktionBean.isNotEmpty(sField)) {
									// Each field is read with the same join and where as the
									// check, so its value comes from the matched row.
									sVal =
										(String) SQLBasicFunktionBean.findDBValue(
											"distinct " + sField,
											EAnBean.DATATABLE + modulJoin,
											modulWhere,
											Hibernate.STRING,
											sess);

									if (BasicFunktionBean.isEmpty(sVal)) {
										sVal = BasicFunktionBean.defaultString(sVal);
									}

									// Drops everything up to the first dot, so 'e_an.name' fills
									// '$name'. A field without a dot is used whole, because
									// indexOf returns -1 and the substring starts at 0.
									sField = sField.substring(sField.indexOf(".") + 1);

									// The replacement runs over the whole text gathered for this
									// row so far, not only the line just added.
									text =
										BasicFunktionBean.replaceAll(
											text,
											"$" + sField,
											BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(sVal)));
								}
							}
						}

						// A hit counts as an error for typ 'e' and as a warning for 'w'; other
						// types add to neither.
						if (refkey != null) {
							if ("e".equals(zpruef.getTyp())) {
								errors++;
							} else if ("w".equals(zpruef.getTyp())) {
								warns++;
							}
						}
					}

					// This row's lines are added before the child checks, so their output follows
					// it.
					oPruef.setText(oPruef.getText() + text);

					text = "";

					// The child checks receive land and jahr from oPruef, not the bland and jahr
					// given to pruefeEintraege, and return the updated oPruef.
					oPruef = eGhsBean.pruefeEintraege(
						item.getRefkey(),
						item.getIntkey(),
						oPruef.getLand(),
						oPruef.getJahr(),
						oPruef,
						userObject,
						sess);

					oPruef = eEvBean.pruefeEintraege(
						item.getRefkey(),
						item.getIntkey(),
						oPruef.getLand(),
						oPruef.getJahr(),
						oPruef,
						userObject,
						sess);

					text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
					text = text + "++++++++++ ";

					oPruef.setText(oPruef.getText() + text);

					// This row's own counts are added after the child checks have run.
					oPruef.setErrors(oPruef.getErrors() + errors);
					oPruef.setWarns(oPruef.getWarns() + warns);
					oPruef.setRecords(oPruef.getRecords() + i);
				}

				log.debug(
					"Gesamt-Eintragsmenge aus Tabelle 'e_an' erfolgreich geladen");

			} catch (HibernateException e) {
				// Logs the join and where of the failing criterion, which points to the xjoin or
				// xwhere that produced the bad SQL.
				database.error(
					"Hibernate-Fehler: "
						+ modulJoin
						+ " WHERE "
						+ modulWhere
						+ " - "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Rückgabeparameter <- " + oPruef);

			return oPruef;

		} else {
			log.warn(
				"Methodenparameter item ("
					+ item
					+ "), qry ("
					+ qry
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter item ("
					+ item
					+ "), qry ("
					+ qry
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Evaluates the criteria that need more than one SQL condition, chosen by module 'e_an' and
	 * the criterion numbers 5, 15, 130, 140 and 150. It returns intkey when the check applies and
	 * null otherwise. For 130, 140 and 150 it also writes the finished message into val1.
	 */
	public Long pruefeSpecial(
		Long intkey,
		PruefObject oPruef,
		ZPruefObject zpruef,
		int ebene,
		UserObject userObject,
		Session sess)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Requires a strictly positive key and a non-null oPruef; zpruef is not checked.
		if (intkey != null && intkey > 0 && oPruef != null && userObject != null && sess != null) {

			Query qry = null;
			Object[] obj = null;
			String query = "";
			String text = "";

			String anlNrprtr = "";
			String anNrprtr = "";

			Long lRet = null;
			int iCnt = 0;
			int jCnt = 0;

			// Cleared on entry, so for checks 5 and 15, which never set it, the caller falls back
			// to its generic message.
			oPruef.setVal1("");

			try {

				log.info(
					"Daten in Tabelle 'e_an' mit intkey "
						+ intkey
						+ " werden gespeichert");

				// Check 5 looks at the e_an rows under every e_anlage row that shares this row's
				// e_anlage parent. It counts distinct nrprtr values that are non-blank and not
				// '999'. The check applies when no e_an row in that group has such a value with
				// htprtr 'J', and the group's e_anlage rows have such values but none with htprtr
				// 'J'.
				if ("e_an".equals(zpruef.getModul()) && zpruef.getNr().intValue() == 5) {

					query =
						"SELECT DISTINCT nrprtr FROM e_an"
							+ " WHERE refkey IN (SELECT intkey FROM e_anlage"
							+ " WHERE refkey = "
							+ " (SELECT e_anlage.refkey FROM e_an, e_anlage"
							+ " WHERE e_an.intkey = "
							+ intkey
							+ " AND e_anlage.intkey = e_an.refkey))"
							+ " AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '999')";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();

					// The count is narrowed to htprtr 'J' only when the group has nrprtr values at
					// all; zero in either case moves on to the e_anlage level.
					if (iCnt > 0) {
						query =
							"SELECT DISTINCT nrprtr FROM e_an"
								+ " WHERE refkey IN (SELECT intkey FROM e_anlage"
								+ " WHERE refkey = "
								+ " (SELECT e_anlage.refkey FROM e_an,e_anlage"
								+ " WHERE e_an.intkey = "
								+ intkey
								+ " AND e_anlage.intkey = e_an.refkey))"
								+ " AND htprtr = '"
								+ "J"
								+ "'"
								+ " AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '999')";
						qry = sess.createSQLQuery(query);
						iCnt = qry.list().size();
					}
					// Reached when no e_an value with htprtr 'J' exists. Example: the group's
					// e_anlage rows carry nrprtr '123', but none has htprtr 'J'; the last count is
					// then 0 and the row is returned as a hit.
					if (iCnt == 0) {
						query =
							"SELECT DISTINCT e_anlage.nrprtr FROM e_anlage"
								+ " WHERE refkey IN (SELECT refkey FROM e_anlage"
								+ " WHERE refkey = "
								+ "   \t (SELECT e_anlage.refkey FROM e_an, e_anlage"
								+ " WHERE e_an.intkey = "
								+ intkey
								+ " AND e_anlage.intkey = e_an.refkey))"
								+ " AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '999')";
						qry = sess.createSQLQuery(query);
						iCnt = qry.list().size();

						if (iCnt > 0) {
							query =
								"SELECT DISTINCT e_anlage.nrprtr FROM e_anlage"
									+ " WHERE refkey IN (SELECT refkey FROM e_anlage"
									+ " WHERE refkey = "
									+ " (SELECT e_anlage.refkey FROM e_an, e_anlage"
									+ " WHERE e_an.intkey = "
									+ intkey
									+ " AND e_anlage.intkey = e_an.refkey)"
									+ " )"
									+ " AND htprtr = '"
									+ "J"
									+ "'"
									+ " AND (NOT(nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '999')";
							qry = sess.createSQLQuery(query);
							iCnt = qry.list().size();

							if (iCnt == 0) {
								lRet = intkey;
							}
						}

					}
				}

				// Check 15 compares the nrprtr marked htprtr 'J' at the e_anlage level of this
				// row's group with the one marked at the e_an level. Example: one e_anlage value
				// 'A' and one e_an value 'B' is a hit, while 'A' on both sides is not.
				if ("e_an".equals(zpruef.getModul()) && zpruef.getNr().intValue() == 15) {

					query =
						"SELECT DISTINCT nrprtr FROM e_anlage"
							+ " WHERE refkey = "
							+ " (SELECT e_anlage.refkey FROM e_an, e_anlage"
							+ " WHERE e_an.intkey = "
							+ intkey
							+ " AND e_anlage.intkey = e_an.refkey)"
							+ " AND htprtr = '"
							+ "J"
							+ "'"
							+ " AND (NOT (nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '999')";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();

					// The e_an level is examined only when the e_anlage level has at most one
					// marked value; otherwise jCnt stays 0.
					if (iCnt < 2) {

						if (iCnt == 1) {
							// list() runs the native query again to fetch the single value.
							anlNrprtr = qry.list().get(0).toString();
						}

						// The e_an level counts only when this row itself has htprtr 'J'.
						if ("J".equals(
							SQLBasicFunktionBean.findDBValue(
								"htprtr",
								EAnBean.DATATABLE,
								"intkey=" + intkey,
								Hibernate.STRING,
								sess))) {
							query =
								"SELECT DISTINCT e_an.nrprtr FROM e_an"
									+ " WHERE refkey IN (SELECT intkey from e_anlage"
									+ " WHERE refkey = "
									+ " (SELECT e_anlage.refkey FROM e_an, e_anlage"
									+ " WHERE e_an.intkey = "
									+ intkey
									+ " AND e_an.htprtr = '"
									+ "J"
									+ "'"
									+ " AND e_anlage.intkey = e_an.refkey))"
									+ " AND htprtr = '"
									+ "J"
									+ "'"
									+ " AND (NOT (nrprtr IS NULL OR LENGTH(TRIM(nrprtr)) = 0) AND nrprtr <> '999')";
							qry = sess.createSQLQuery(query);
							jCnt = qry.list().size();

							if (jCnt == 1) {
								anNrprtr = qry.list().get(0).toString();
							}
						}
					}

					// A hit occurs when both levels have exactly one value and the two differ, or
					// when the e_an level has more than one value.
					if (iCnt == 1 && jCnt == 1 && !anlNrprtr.equals(anNrprtr)) {
						lRet = intkey;
					} else if (jCnt > 1) {
						lRet = intkey;
					} else if (jCnt > 0 && iCnt > 1) {
						lRet = intkey;
					}
				}

				// Check 130 covers rows with leistein 'MW'. It applies when the sum of einsatz *
				// heizwert / 1000 over the row's e_ghs rows with verwend '05' exceeds leistung *
				// 8784 * 3.6. Example: leistung 2 gives 63244.8, so a sum of 70000 is a hit. The
				// energiemenge shown in the message sums all the row's e_ghs rows, without the
				// verwend filter.
				if ("e_an".equals(zpruef.getModul()) && zpruef.getNr().intValue() == 130) {

					query =
						"SELECT DISTINCT e_an.intkey, ("
							+ "SELECT SUM(e_ghs.einsatz * e_ghs.heizwert / 1000) FROM e_ghs"
							+ " where e_ghs.refan = e_an.intkey"
							+ ") AS energiemenge, e_an.leistung, (e_an.leistung * "
							+ "8784"
							+ " * 3.6)"
							+ " AS energieleist"
							+ " FROM e_an"
							+ " WHERE e_an.intkey = "
							+ intkey
							+ " AND e_an.leistein = 'MW'"
							+ " AND (("
							+ "SELECT SUM(e_ghs.einsatz*e_ghs.heizwert/1000) FROM e_ghs"
							+ " WHERE e_ghs.refan = e_an.intkey AND e_ghs.verwend = '05'"
							+ ") > (e_an.leistung * "
							+ "8784"
							+ " * 3.6"
							+ "))";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();

					// The row key and DISTINCT limit the result to at most one row. Its columns
					// fill $energiemenge (index 1), $leistung (2) and $energieleist (3).
					if (iCnt == 1) {
						obj = (Object[]) qry.list().get(0);
						text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
						text = text + (("e".equals(zpruef.getTyp())) ? "Fehler" : "Hinweis");
						text = text + " " + zpruef.getNr();
						text = text + " - " + zpruef.getBeschreibung();

						// Numeric values are turned into BigDecimal from their text and then
						// formatted with convertPointToCommaExponent. A null column becomes an
						// empty string first.
						text =
							BasicFunktionBean.replaceAll(
								text,
								"$energiemenge",
								CommonUtils.convertPointToCommaExponent(
									BasicFunktionBean.convertBigDecimalObject(obj[1] != null ? obj[1].toString() : ""),
									true));
						text =
							BasicFunktionBean.replaceAll(
								text,
								"$leistung",
								BasicFunktionBean.defaultString(
									BasicFunktionBean.changeStringNull(obj[2] != null ? obj[2].toString() : "")));
						text =
							BasicFunktionBean.replaceAll(
								text,
								"$energieleist",
								CommonUtils.convertPointToCommaExponent(
									BasicFunktionBean.convertBigDecimalObject(obj[3] != null ? obj[3].toString() : ""),
									true));

						oPruef.setVal1(text);
						lRet = intkey;
					}
				}


				// Check 140 applies when some e_ev row of this row with istgen 'J' has a stoffnr
				// that none of the row's e_ghs rows has. The condition on e_ev.istgen in WHERE
				// keeps only joined e_ev rows. The first hit fills $stoffnr.
				if ("e_an".equals(zpruef.getModul()) && zpruef.getNr().intValue() == 140) {

					query =
						"SELECT DISTINCT e_an.intkey, e_ev.stoffnr"
							+ " FROM e_an"
							+ " LEFT OUTER"
							+ " JOIN e_ev ON e_ev.refan = e_an.intkey"
							+ " WHERE e_an.intkey = "
							+ intkey
							+ " AND e_ev.istgen = '"
							+ "J"
							+ "'"
							+ " AND ("
							+ "SELECT COUNT(intkey) FROM e_ghs"
							+ " WHERE e_ghs.refan = e_an.intkey AND e_ghs.stoffnr = e_ev.stoffnr) = 0";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();

					if (iCnt > 0) {
						obj = (Object[]) qry.list().get(0);
						text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
						text = text + (("e".equals(zpruef.getTyp())) ? "Fehler" : "Hinweis");
						text = text + " " + zpruef.getNr();
						text = text + " - " + zpruef.getBeschreibung();

						text =
							BasicFunktionBean.replaceAll(
								text,
								"$stoffnr",
								BasicFunktionBean.defaultString(
									BasicFunktionBean.changeStringNull(obj[1] != null ? obj[1].toString() : "")));

						oPruef.setVal1(text);
						lRet = intkey;
					}
				}

				// Check 150 applies when, for some e_ghs row of this row, the tmenge of its e_ev
				// rows with istgen 'J' sums to more than its einsatz. Example: einsatz 100 against
				// tmenge 60 and 50 gives 110, a hit. The first result row fills $stoffnr,
				// $verwend, $einsatz and $tmengen.
				if ("e_an".equals(zpruef.getModul()) && zpruef.getNr().intValue() == 150) {

					query =
						"SELECT DISTINCT e_an.intkey, e_ghs.intkey, e_ghs.stoffnr, e_ghs.verwend, e_ghs.einsatz "
							+ ", ("
							+ "SELECT SUM(tmenge) FROM e_ev"
							+ " WHERE e_ev.refghs = e_ghs.intkey AND istgen = 'J') AS tmengen"
							+ " FROM e_an"
							+ " LEFT"
							+ " OUTER JOIN e_ghs ON e_ghs.refan = e_an.intkey"
							+ " WHERE e_an.intkey = "
							+ intkey
							+ " AND ("
							+ "SELECT SUM(tmenge) FROM e_ev"
							+ " WHERE e_ev.refghs = e_ghs.intkey AND istgen = '"
							+ "J"
							+ "') > "
							+ " "
							+ "e_ghs.einsatz";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();

					if (iCnt > 0) {
						// Columns by position: 2 is stoffnr, 3 verwend, 4 einsatz and 5 the summed
						// tmengen.
						obj = (Object[]) qry.list().get(0);
						text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
						text = text + (("e".equals(zpruef.getTyp())) ? "Fehler" : "Hinweis");
						text = text + " " + zpruef.getNr();
						text = text + " - " + zpruef.getBeschreibung();

						text =
							BasicFunktionBean.replaceAll(
								text,
								"$stoffnr",
								BasicFunktionBean.defaultString(
									BasicFunktionBean.changeStringNull(obj[2] != null ? obj[2].toString() : "")));
						text =
							BasicFunktionBean.replaceAll(
								text,
								"$einsatz",
								BasicFunktionBean.defaultString(
									BasicFunktionBean.changeStringNull(obj[4] != null ? obj[4].toString() : "")));
						text =
							BasicFunktionBean.replaceAll(
								text,
								"$verwend",
								BasicFunktionBean.defaultString(
									BasicFunktionBean.changeStringNull(obj[3] != null ? obj[3].toString() : "")));
						text =
							BasicFunktionBean.replaceAll(
								text,
								"$tmengen",
								BasicFunktionBean.defaultString(
									BasicFunktionBean.changeStringNull(obj[5] != null ? obj[5].toString() : "")));

						oPruef.setVal1(text);
						lRet = intkey;
					}
				}

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Rückgabeparameter <- " + lRet);

			return lRet;

		} else {
			log.warn(
				"Methodenparameter intkey ("
					+ intkey
					+ "), oPruef ("
					+ oPruef
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ")  nicht korrekt");
			throw new ParameterException(
				"Methodenparameter intkey ("
					+ intkey
					+ "), oPruef ("
					+ oPruef
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Resets geheim on every row below one parent. intkey is used as the refkey for loadEintraege,
	 * and each row goes through setGeheimk.
	 */
	public void setGeheimks(Long intkey, UserObject userObject, Session sess)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey != null && intkey > 0 && userObject != null && sess != null) {

			EAnObject[] list = null;

			try {
				log.info(
					"Daten in Tabelle 'e_an' mit intkey " + intkey + " werden geladen");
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

		} else {
			log.warn(
				"Methodenparameter intkey ("
					+ intkey
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter intkey ("
					+ intkey
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ")  nicht korrekt");
		}
	}

	/**
	 * Sets geheim to 'N' and clears geheimb on the stored row identified by item's intkey and
	 * refkey. Unlike saveEintrag, it uses the current time regardless of CONFIG_SETSYSTEMAENDDAT,
	 * touches no parent record and resets no Pruefstatus.
	 */
	public void setGeheimk(EAnObject item, UserObject userObject, Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item != null && userObject != null && sess != null) {

			EAnObject itemValue = null;
			Date datum = new Date();

			try {

				log.info(
					"Daten in Tabelle 'e_an' mit intkey "
						+ item.getIntkey()
						+ " werden gespeichert");

				// Only the two keys of item are used; its other fields are ignored.
				itemValue = loadEintrag(item.getIntkey(), item.getRefkey(), sess);
				if (itemValue == null) {
					log.warn(
						"Daten in Tabelle 'e_an' mit intkey "
							+ item.getIntkey()
							+ " nicht oder nicht mehr vorhanden");
					throw new ApplicationException(
						"Daten in Tabelle 'e_an' mit intkey "
							+ item.getIntkey()
							+ " nicht oder nicht mehr vorhanden");
				}


				// geheim and geheimb change together, which keeps the rule from saveEintrag that
				// geheimb only stays next to geheim 'J'.
				itemValue.setGeheim("N");
				itemValue.setGeheimb(null);

				itemValue.setAenddat(datum);


				sess.update(itemValue);

				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}

				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}

				log.info(
					"Daten in Tabelle 'e_an' mit intkey "
						+ item.getIntkey()
						+ " erfolgreich gespeichert");

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Methodenende");

		} else {
			log.warn(
				"Methodenparameter item ("
					+ item
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter item ("
					+ item
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Puts a copy of one row under refkey and copies its e_ghs and e_ev rows. Normal mode inserts
	 * item as a new row. Year-copy mode reuses the row already present under refkey with the same
	 * nr and clears its dependents before copying. It returns the target key; when year-copy mode
	 * finds no target row, it returns null and does nothing else.
	 */
	@SuppressWarnings("unchecked")
	public Long copyEintrag(
		EAnObject item,
		Long refkey,
		Long oldkey,
		String newJahr,
		UserObject userObject,
		RechteBean rechteBean,
		boolean checkRechte,
		boolean saveDisableFields,
		boolean addQuelle,
		boolean setUnique,
		boolean isCopyYear,
		Session sess)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> oldkey: " + oldkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> addQuelle: " + addQuelle);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		log.debug("Methodenparameter -> isCopyYear: " + isCopyYear);
		log.debug("Methodenparameter -> sess: " + sess);

		// Unlike the wrapper, this overload requires oldkey to be present and not negative.
		if (item != null
			&& refkey != null
			&& refkey >= 0
			&& oldkey != null
			&& oldkey >= 0
			&& userObject != null
			&& rechteBean != null
			&& sess != null) {

			Vector<Long> vec = null;
			Object[] intkeysObject = null;
			EEvBean eEvBean = new EEvBean();
			Long[] eEvIntkeys = null;
			EGhsObject[] eGhsObjectList = null;
			EGhsBean eGhsBean = new EGhsBean();
			String where = null;
			Long[] eGhsIntkeys = null;
			Long eAnIntkey = null;
			Long oldEAnKey = null;
			Long oldEAnlageKey = null;

			try {

				oldEAnKey = oldkey;

				if (!isCopyYear) {

					// Normal mode: item becomes a new row through addEintrag, together with the
					// parent stamp and Pruefstatus reset that come with it.
					eAnIntkey =
						addEintrag(
							item,
							refkey,
							userObject,
							rechteBean,
							checkRechte,
							saveDisableFields,
							false,
							sess);

				} else {

					where =
						"refkey="
							+ refkey
							+ " AND nr='"
							+ SQLBasicFunktionBean.maskInstrSQL(
								BasicFunktionBean.changeStringNull(item.getNr()))
							+ "'";

					// Year-copy mode: the target is the row with the same escaped nr under refkey;
					// no match leaves eAnIntkey null.
					eAnIntkey =
						(Long) SQLBasicFunktionBean
							.findDBValue("intkey", EAnBean.DATATABLE, where, Hibernate.LONG, sess);

				}


				if (eAnIntkey != null) {

					// The source row's own parent key, needed because the dependent beans load and
					// copy by parent and row.
					oldEAnlageKey =
						(Long) SQLBasicFunktionBean
							.findDBValue("refkey", EAnBean.DATATABLE, "intkey=" + oldEAnKey, Hibernate.LONG, sess);


					// Loads the source row's e_ghs rows, with the same argument shape as in
					// deleteEintrag.
					eGhsObjectList = eGhsBean.loadEintraege(oldEAnlageKey, false, oldEAnKey, sess);

					eGhsIntkeys = null;

					if (eGhsObjectList != null) {
						eGhsIntkeys = new Long[eGhsObjectList.length];
						for (int j = 0; j < eGhsObjectList.length; j++) {
							if (eGhsObjectList[j] != null) {
								eGhsIntkeys[j] = eGhsObjectList[j].getIntkey();
							}
						}
					}

					if (eGhsIntkeys != null) {

						// In year-copy mode the target's existing e_ghs rows are deleted before
						// the copy, but only when the source has some to copy.
						if (isCopyYear) {
							eGhsBean.deleteGhs(refkey, false, eAnIntkey, userObject, sess);
						}

						eGhsBean.copyEintraege(
							eGhsIntkeys,
							oldEAnlageKey,
							refkey,
							eAnIntkey,
							newJahr,
							userObject,
							rechteBean,
							checkRechte,
							saveDisableFields,
							setUnique,
							isCopyYear,
							sess);

					}

					// Selects only e_ev rows attached directly to the source row (refghs IS NULL);
					// rows with refghs set are not selected here.
					intkeysObject =
						SQLBasicFunktionBean.findDBValues(
							"intkey",
							"e_ev",
							"refghs IS NULL AND refkey = " + oldEAnlageKey + " AND refan = " + oldEAnKey,
							Hibernate.LONG,
							sess);

					// Null entries are dropped. An empty result makes eEvIntkeys null and skips
					// the e_ev copy.
					vec = new Vector<Long>(1, 1);
					if (intkeysObject != null) {
						for (int j = 0; j < intkeysObject.length; j++) {
							if (intkeysObject[j] != null) {
								vec.add((Long) intkeysObject[j]);
							}
						}
					}

					if (vec != null && vec.size() > 0) {
						eEvIntkeys = vec.toArray(new Long[vec.size()]);
					} else {
						eEvIntkeys = null;
					}

					if (eEvIntkeys != null) {

						// As with e_ghs, the target's direct e_ev rows are cleared first in
						// year-copy mode.
						if (isCopyYear) {
							eEvBean.deleteAnlEv(refkey, false, eAnIntkey, null, userObject, sess);
						}

						// The null argument and the literal true are passed to
						// EEvBean.copyEintraege as they stand.
						eEvBean.copyEintraege(
							eEvIntkeys,
							oldEAnlageKey,
							refkey,
							eAnIntkey,
							null,
							newJahr,
							userObject,
							rechteBean,
							checkRechte,
							saveDisableFields,
							true,
							setUnique,
							isCopyYear,
							sess);

					}

				}

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Rückgabeparameter <- " + eAnIntkey);

			return eAnIntkey;

		} else {
			log.warn(
				"Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ "), oldkey ("
					+ oldkey
					+ "), userObject ("
					+ userObject
					+ "), rechteBean ("
					+ rechteBean
					+ ") oder Session ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ "), oldkey ("
					+ oldkey
					+ "), userObject ("
					+ userObject
					+ "), rechteBean ("
					+ rechteBean
					+ ") oder Session ("
					+ sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Moves one row: it copies the row with its dependents under refkey (normal mode, setUnique
	 * false), then deletes the source with its dependents. Both steps share the caller's session.
	 */
	public Long moveEintrag(
		EAnObject item,
		Long refkey,
		Long oldkey,
		String newJahr,
		UserObject userObject,
		RechteBean rechteBean,
		boolean checkRechte,
		boolean saveDisableFields,
		boolean addQuelle,
		Session sess)
		throws ParameterException, HibernateException, Exception {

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

		if (item != null
			&& refkey != null
			&& refkey >= 0
			&& userObject != null
			&& rechteBean != null
			&& sess != null) {

			Long intkey = null;
			Long oldEAnlageKey = null;

			try {
				intkey =
					copyEintrag(
						item,
						refkey,
						oldkey,
						newJahr,
						userObject,
						rechteBean,
						checkRechte,
						saveDisableFields,
						addQuelle,
						false,
						false,
						sess);

				// The source row's refkey is looked up so that deleteEintrag, which needs key and
				// parent to match, finds the row.
				oldEAnlageKey =
					(Long) SQLBasicFunktionBean
						.findDBValue("refkey", EAnBean.DATATABLE, "intkey=" + oldkey, Hibernate.LONG, sess);

				// The delete also removes the source's e_ev and e_ghs rows and resets the source
				// parent's Pruefstatus.
				this.deleteEintrag(oldkey, oldEAnlageKey, userObject, sess);

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Rückgabeparameter <- " + intkey);

			return intkey;

		} else {

			log.warn(
				"Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ "), rechteBean ("
					+ rechteBean
					+ ") oder Session ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ "), rechteBean ("
					+ rechteBean
					+ ") oder Session ("
					+ sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Stores a new refan and the change date on the stored row; every other field of item is
	 * ignored. With saveDisableFields false only aenddat changes. No parent record is stamped.
	 */
	public void setSArbRefEintrag(
		EAnObject item,
		Long refkey,
		UserObject userObject,
		boolean saveDisableFields,
		Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item != null && refkey != null && refkey >= 0 && userObject != null && sess != null) {

			EAnObject itemValue = null;
			Date datum = new Date();

			try {

				log.info(
					"Daten in Tabelle 'e_an' mit intkey "
						+ item.getIntkey()
						+ " werden gespeichert");

				itemValue = loadEintrag(item.getIntkey(), refkey, sess);
				if (itemValue == null) {
					log.warn(
						"Daten in Tabelle 'e_an' mit intkey "
							+ item.getIntkey()
							+ " nicht oder nicht mehr vorhanden");
					throw new ApplicationException(
						"Daten in Tabelle 'e_an' mit intkey "
							+ item.getIntkey()
							+ " nicht oder nicht mehr vorhanden");
				}

				if (saveDisableFields) {
					itemValue.setRefan(item.getRefan());
				}

				// Same date rule as in saveEintrag: the caller's date only when
				// CONFIG_SETSYSTEMAENDDAT is false and item has one.
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					itemValue.setAenddat(item.getAenddat());
				} else {
					itemValue.setAenddat(datum);
				}

				sess.update(itemValue);

				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}

				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}

				log.info(
					"Daten in Tabelle 'e_an' mit intkey "
						+ item.getIntkey()
						+ " erfolgreich gespeichert");

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Methodenende");

		} else {
			log.warn(
				"Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter item ("
					+ item
					+ "), refkey ("
					+ refkey
					+ "), userObject ("
					+ userObject
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Lists all rows whose refan equals the given key, in the caller's session.
	 */
	public EAnObject[] loadRefanEintraege(Long refan, Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refan: " + refan);
		log.debug("Methodenparameter -> sess: " + sess);

		if (refan != null && refan >= 0 && sess != null) {

			Criteria criteria = null;
			List<EAnObject[]> result = null;
			EAnObject[] list = null;

			try {

				log.debug(
					"Daten aus Tabelle 'e_an' mit refan " + refan + " werden geladen");

				criteria = sess.createCriteria(EAnObject.class);
				// Same optional intkey ordering as loadEintraege; an empty result gives an empty
				// array.
				criteria.add(Restrictions.eq("refan", refan));

				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("intkey"));
				}

				result = criteria.list();

				if (result != null) {
					list = result.toArray(new EAnObject[result.size()]);
				}

				log.debug(
					"Daten aus Tabelle 'e_an' mit refan " + refan + " erfolgreich geladen");


			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Rückgabeparameter <- " + list);
			return list;

		} else {
			log.warn(
				"Methodenparameter refan (" + refan + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException(
				"Methodenparameter refan ("
					+ refan
					+ ") oder sess ("
					+ sess
					+ ") nicht korrekt");
		}
	}

	/**
	 * Re-checks, through testRef, the refan link of each row under one e_anlage row against the
	 * s_an rows of sAnlIntkey. An ApplicationException while loading is only logged, and the
	 * return value is always 0.
	 */
	public Long testRefs(EAnlageObject itemValue, Long sAnlIntkey, UserObject userObject, Session sess)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> itemValue: " + itemValue);
		log.debug("Methodenparameter -> sAnlIntkey: " + sAnlIntkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		EAnObject[] oEAn = null;

		try {
			// The e_anlage row's intkey is the refkey of its e_an rows.
			oEAn = this.loadEintraege(itemValue.getIntkey(), sess);
		} catch (ApplicationException ex) {
			log.warn(ex);
		}

		if (oEAn != null) {
			for (int i = 0; i < oEAn.length; i++) {
				testRef(oEAn[i], sAnlIntkey, userObject, sess);
			}
		}

		log.debug("Rückgabeparameter <- 0");

		return Long.valueOf(0L);
	}

	/**
	 * Keeps refan valid for a given s_an parent. If refan already names an s_an row under
	 * sAnlIntkey, that key is returned unchanged. Otherwise the s_an row with the same annr is
	 * looked up and stored as refan (null if none), and the row is updated. Returns the s_an key
	 * or null.
	 */
	public Long testRef(EAnObject itemValue, Long sAnlIntkey, UserObject userObject, Session sess)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");

		log.debug("Methodenparameter -> itemValue: " + itemValue);
		log.debug("Methodenparameter -> sAnlIntkey: " + sAnlIntkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		Long intkey = null;
		String where = "";


		where = "intkey = " + itemValue.getRefan() + " AND refkey = " + sAnlIntkey;

		// When refan is null, the where-string holds 'intkey = null', which SQL never matches, so
		// the row falls through to the number lookup below. With sAnlIntkey null nothing matches,
		// and no update happens.
		intkey =
			(Long) SQLBasicFunktionBean.findDBValue(
				"intkey",
				"s_an",
				where,
				Hibernate.LONG,
				sess);

		// Only a missing or broken link leads to a write; a valid link returns without touching
		// the row.
		if (intkey == null && sAnlIntkey != null) {

			where =
				"annr = '"
					+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getNr()))
					+ "' AND refkey = "
					+ sAnlIntkey;

			intkey =
				(Long) SQLBasicFunktionBean
					.findDBValue("intkey", "s_an", where, Hibernate.LONG, sess);

			if (intkey != null) {
				itemValue.setRefan(intkey);
			} else {
				itemValue.setRefan(null);
			}

			// itemValue is updated directly, so it must be an e_an entity that carries its key.
			sess.update(itemValue);

			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}

			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			// From here on intkey holds the s_an key found above, or null when none was found.
			intkey = itemValue.getRefan();

			log.info(
				"Daten in Tabelle 'e_an' mit intkey "
					+ itemValue.getIntkey()
					+ " mit "
					+ itemValue.getRefan()
					+ " referenziert");
		}

		if (intkey != null) {
			log.debug("Rückgabeparameter <- " + intkey);
		} else {
			log.debug("Rückgabeparameter <- NULL");
		}

		return intkey;
	}

	/**
	 * Single-row form, handled like one entry of the array form.
	 */
	public void kennzeichneAusserBetrieb(EAnObject eAnObject, UserObject userObject)
		throws HibernateException, ParameterException, Exception {
		kennzeichneAusserBetrieb(new EAnObject[]{ eAnObject }, userObject);
	}

	/**
	 * Runs the array form in its own session and transaction. Unlike the other wrappers, it
	 * commits and rolls back through the beginTransaction handle regardless of
	 * CONFIG_HIBERNATE_SESSION_GETTRANSACTION, and catches every exception in one block.
	 */
	public void kennzeichneAusserBetrieb(EAnObject[] an, UserObject userObject)
		throws HibernateException, ParameterException, Exception {
		Session sess = null;
		Transaction trx = null;


		try {
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();

			kennzeichneAusserBetrieb(an, userObject, sess);

			trx.commit();
		} catch (Exception e) {
			try {
				trx.rollback();
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}

			throw e;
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
	}

	/**
	 * Single-row form of the array variant below.
	 */
	public void kennzeichneAusnahmeParagraph6(EAnObject eAnObject, UserObject userObject)
		throws ParameterException, ApplicationException, Exception {
		kennzeichneAusnahmeParagraph6(new EAnObject[]{ eAnObject }, userObject);
	}

	/**
	 * Own session and transaction around the Session variant, with the same commit, rollback and
	 * close handling as the kennzeichneAusserBetrieb wrapper.
	 */
	public void kennzeichneAusnahmeParagraph6(EAnObject[] an, UserObject userObject)
		throws ParameterException, Exception, ApplicationException {

		Session sess = null;
		Transaction trx = null;

		try {
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();

			kennzeichneAusnahmeParagraph6(an, userObject, sess);

			trx.commit();
		} catch (Exception e) {
			try {
				trx.rollback();
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}

			throw e;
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
	}

	/**
	 * For each row it clears the measured values of its e_ghs, ETier and EBrenn entries and clears
	 * or deletes its e_ev and EEmis entries. It then changes epflicht from '1' or '5' to '2'. Rows
	 * with any other epflicht still get their dependents reset but are not saved here.
	 */
	public void kennzeichneAusnahmeParagraph6(EAnObject[] an, UserObject userObject, Session sess)
		throws ParameterException, Exception, ApplicationException {

		// A fresh RechteBean is enough because every save below passes checkRechte false, so
		// saveEintrag never queries its rights.
		RechteBean rechteBean = new RechteBean();
		for (EAnObject eAnObject : an) {
			this.resetGhsForAnlage(eAnObject, userObject, rechteBean, sess);
			this.resetEvsForAnlage(eAnObject, userObject, rechteBean, sess);

			if ("1".equals(eAnObject.getEpflicht()) || "5".equals(eAnObject.getEpflicht())) {
				eAnObject.setEpflicht("2");
				eAnObject.setAenddat(new Date());

				// saveEintrag reloads the stored row and copies from eAnObject. With
				// saveDisableFields false, refkata, refan, nr, datenhht and ejahr keep their
				// stored values. The new aenddat is used only when CONFIG_SETSYSTEMAENDDAT is
				// false.
				saveEintrag(eAnObject, eAnObject.getRefkey(), userObject, rechteBean, false, false, false, sess);
			}
		}
	}

	/**
	 * Resets each row's dependents the same way, sets erklart to 'A' and saves every row, whatever
	 * its previous values.
	 */
	public void kennzeichneAusserBetrieb(EAnObject[] an, UserObject userObject, Session sess)
		throws HibernateException, ParameterException, Exception {
		EAnBean eAnBean = new EAnBean();
		RechteBean rechteBean = new RechteBean();
		for (EAnObject anObject : an) {
			this.resetGhsForAnlage(anObject, userObject, rechteBean, sess);
			this.resetEvsForAnlage(anObject, userObject, rechteBean, sess);
			anObject.setErklart("A");
			anObject.setAenddat(new Date());

			eAnBean.saveEintrag(anObject, anObject.getRefkey(), userObject, rechteBean, false, false, false, sess);
		}
	}

	/**
	 * Clears heizwert and einsatz on each e_ghs row of the row and saves it. It then clears
	 * tierzahl, von, bis and masse on the ETier entries, and menge, dichte, gj, sgehalt and
	 * kgehalt on the EBrenn entries, of that e_ghs row.
	 */
	private void resetGhsForAnlage(EAnObject anObject, UserObject userObject, RechteBean rechteBean, Session sess)
		throws ParameterException, Exception, ApplicationException {
		EGhsBean eGhsBean = new EGhsBean();
		ETierBean eTierBean = new ETierBean();
		EBrennBean eBrennBean = new EBrennBean();

		// Loaded by the row's parent and the row's own key, the same call shape used in
		// deleteEintrag.
		EGhsObject[] eghsObjects = eGhsBean.loadEintraege(anObject.getRefkey(), false, anObject.getIntkey(), sess);

		for (EGhsObject eGhsObject : eghsObjects) {
			eGhsObject.setHeizwert(null);
			eGhsObject.setEinsatz(null);

			// Each e_ghs row is saved before its children are touched; the children are loaded by
			// the e_ghs key.
			eGhsBean.saveEintrag(eGhsObject, anObject.getRefkey(), userObject, rechteBean, false, false, sess);

			Long ghsIntkey = eGhsObject.getIntkey();

			ETierObject[] eTierObjects = eTierBean.loadEintraege(ghsIntkey, sess);

			for (ETierObject eTierObject : eTierObjects) {
				eTierObject.setTierzahl(null);
				eTierObject.setVon(null);
				eTierObject.setBis(null);
				eTierObject.setMasse(null);
				eTierBean.saveEintrag(eTierObject, ghsIntkey, userObject, rechteBean, false, false, false, sess);
			}

			EBrennObject[] brennObjects = eBrennBean.loadEintraege(ghsIntkey, sess);

			for (EBrennObject eBrennObject : brennObjects) {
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
	 * Clears gdauer, abgasvol, feuchte and temp on each e_ev row of the row, saves it, and then
	 * handles its EEmis entries. For e_ev rows with istgen '1' or 'J', the EEmis entries and then
	 * the e_ev row itself are deleted. For the others, the EEmis values are nulled and saved.
	 */
	private void resetEvsForAnlage(EAnObject anObject, UserObject userObject, RechteBean rechteBean, Session sess)
		throws ParameterException, ApplicationException, Exception {

		EEvBean eEvBean = new EEvBean();

		EEvObject[] eEvObjects = eEvBean.loadEintraege(anObject.getRefkey(), false, anObject.getIntkey(), sess);

		for (EEvObject eEvObject : eEvObjects) {
			eEvObject.setGdauer(null);
			eEvObject.setAbgasvol(null);
			eEvObject.setFeuchte(null);
			eEvObject.setTemp(null);

			eEvBean.saveEintrag(eEvObject, anObject.getRefkey(), userObject, rechteBean, false, false, false, false,
				false, sess);

			EEmisBean eEmisBean = new EEmisBean();
			EEmisObject[] eemisObjects = eEmisBean.loadEintraege(eEvObject.getIntkey(), sess);
			for (EEmisObject eEmisObject : eemisObjects) {

				// istgen is read from the e_ev row, so all of its EEmis entries take the same
				// branch.
				if ("1".equals(eEvObject.getIstgen()) || "J".equals(eEvObject.getIstgen())) {
					eEmisBean.deleteEintrag(eEmisObject.getIntkey(), eEmisObject.getRefkey(), userObject, sess);
				} else {
					eEmisObject.setKonz(null);
					eEmisObject.setMstrom(null);
					eEmisObject.setGesamt(null);
					eEmisObject.setPm01ant(null);
					eEmisObject.setPm25ant(null);
					eEmisObject.setPm10ant(null);
					eEmisObject.setBiofracht(null);
					eEmisBean.saveEintrag(eEmisObject, eEvObject.getIntkey(), userObject, rechteBean, false, false,
						false, sess);
				}
			}

			// The e_ev row is deleted only after its EEmis entries are gone; the save above still
			// runs first.
			if ("1".equals(eEvObject.getIstgen()) || "J".equals(eEvObject.getIstgen())) {
				eEvBean.deleteEintrag(eEvObject.getIntkey(), eEvObject.getRefkey(), userObject, sess);
			}
		}
	}
}
