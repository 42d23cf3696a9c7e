/*
 * Reads, writes, copies, deletes, recalculates and checks emission rows of table e_emis, each of
 * which hangs under one e_ev row through its refkey. Every public operation comes twice: an entry
 * point without a Session opens a session and transaction, delegates to the overload that takes a
 * Session, then commits, or rolls back and rethrows, and closes the session. The Session overloads
 * do the work and can be chained inside a caller's transaction. Writes copy fields only where
 * RechteBean grants "RW", can run calcEmis to derive concentration, mass flow, total and
 * particulate shares from the parent e_ev row and reference tables, and then follow e_ev to
 * e_anlage to e_betrst to stamp the site's change date. pruefeEintraege, pruefeEintrag and
 * pruefeSpecial apply the configured check rules per row and add counts and report text to a
 * shared PruefObject.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EBerechnungListObject;
import de.renrorel.bube.object.EBerechnungObject;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.EEmisObject;
import de.renrorel.bube.object.EEvObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.CalcBean;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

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
 * Instances hold no state of their own; every field is static. That is why other beans here, such
 * as EBetrstBean in the write methods, are simply created per call. The type arguments name
 * EEmisObject as the entity and Long as its key type.
 */
public class EEmisBean extends AbstractBean<EEmisObject, Long> implements Serializable  {

	private static final long serialVersionUID = 9052529881086848455L;

	/**
	 * Two loggers are used: log takes method traces, parameter dumps and general errors, while
	 * database takes the transaction begin, end and rollback messages and Hibernate errors, so the
	 * database logger can be enabled separately to follow only transaction flow.
	 */
	private static final Logger log = Logger.getLogger(EEmisBean.class);

	/** der logger für Informationen zur Datenbankinteraktion */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Serves three roles at once: the table name placed into native SQL and findDBValue calls, the
	 * module name passed to ZPruefBean.modulKriterien for rule selection, and the value
	 * pruefeSpecial compares with zpruef.getModul() before running a special rule. Changing it
	 * changes all three.
	 */
	public static final String DATATABLE = "e_emis";
	/**
	 * Base name for the rights lookups; the write methods append "_weiss" for the group holding
	 * substance, mass flow, total and particulate fields and "_blau" for concentration and the
	 * secret flags, and copy a group only when getRechtBySeite returns exactly "RW".
	 */
	private static final String ROLEOBJECTNAME = "e_emis";
	/**
	 * Same suffix scheme as ROLEOBJECTNAME, but only addEBerechnungEintrag uses it, and only when
	 * Constants.CONFIG_EEV_EDIT_EBERECHNUNG is on and checkRechte is true.
	 */
	private static final String ROLEOBJECTNAME_BERECHNUNG = "e_berechnung";
	
	/**
	 * Shared by every instance and every thread. pruefeEintraege keeps the rules it loads in a
	 * local variable and does not write this field.
	 */
	private static ZPruefObject[] qry = null;

	/**
	 * Laden eines Eintrages
	 * 
	 * @param intkey
	 * @param refkey
	 * @return item
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public EEmisObject loadEintrag(Long intkey, Long refkey) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "+intkey);
		log.debug("Methodenparameter -> refkey: "+refkey);

		// Zero passes this check; only null or negative keys are rejected, and that happens before
		// any session is opened, so a ParameterException here never needs a rollback.
		if(intkey==null || intkey<0L || refkey==null || refkey<0L)
		{
			log.warn("Methodenparameter intkey ("+intkey+") oder refkey ("+refkey+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+") oder refkey ("+refkey+") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		EEmisObject item = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");

			// If obtaining the session or beginning the transaction fails, the exception is logged
			// and rethrown from this first block, before the guarded block with its rollback and
			// finally clause is entered.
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
			// Delegates to the Session overload, which also requires a session and throws
			// ApplicationException when no row matches both intkey and refkey; that exception
			// lands in the generic catch below and rolls back this read-only transaction before
			// propagating.
			item = this.loadEintrag(intkey, refkey, sess);

			// Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION decides whether the commit goes
			// through the session's current transaction or through the Transaction object kept
			// from beginTransaction; the rollback branches test the same flag, so commit and
			// rollback address the same kind of handle.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} 
		catch (HibernateException e) 
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

		// The Hibernate catch differs from the generic one only in its log label; both roll back
		// under the same flag and rethrow the caught exception, except that an exception thrown by
		// the rollback itself is rethrown in its place.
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
		// Runs after success and after every failure in the guarded block, so the session is
		// closed once per call; an exception from close is logged and thrown, replacing any
		// exception already propagating.
		try {
			if (sess != null) {
				sess.close();
			}
		} catch (Exception e) {
			database.error("Session konnte nicht geschlossen werden (" + e + ")");
			throw e;
		}
	}

		log.debug("R\u00FCckgabeparameter <- "+item);
		return item;
	}

	/**
	 * Speichern eines Eintrages
	 * 
	 * @param item
	 * @param refkey
	 * @param userObject
	 * @param rechteBean
	 * @param checkRechte
	 * @param saveDisableFields
 	 * @param calcEmis
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(EEmisObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean calcEmis) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> rechteBean: "+rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
		log.debug("Methodenparameter -> calcEmis: "+calcEmis);
		// userObject and rechteBean are required here even when checkRechte is false, so callers
		// without rights context must still pass objects; refkey zero is allowed, negative is not.
		if (item == null || refkey==null || refkey<0L || userObject == null || rechteBean == null) {
			log.warn("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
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
			// Field copying, optional recalculation, the site change-date update and the site
			// check-status reset all run inside this one transaction, so a failure in any of them
			// also undoes the emission update.
			this.saveEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, calcEmis, sess);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} 
		catch (HibernateException e) 
		{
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
		try {
			if (sess != null) {
				sess.close();
			}
		} catch (Exception e) {
			database.error("Session konnte nicht geschlossen werden (" + e + ")");
			throw e;
		}
	}

		log.debug("Methodenende");
	}
	
	/**
	 * Hinzufügen eines Eintrages
	 * 
	 * @param item
	 * @param refkey
	 * @param userObject
	 * @param rechteBean
	 * @param checkRechte
	 * @param saveDisableFields
	 * @param calcEmis 
	 * @return intkey
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public Long addEintrag(EEmisObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean calcEmis) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> rechteBean: "+rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
		log.debug("Methodenparameter -> calcEmis: "+calcEmis);
		// Validation mirrors saveEintrag; item.getIntkey() is not looked at, because the Session
		// overload builds a fresh object and never copies the incoming key.
		if (item == null || refkey==null || refkey<0L || userObject == null || rechteBean == null) {
			log.warn("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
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
			// The generated key is returned only after the commit succeeds; if the commit or
			// anything earlier fails, the method throws and the key read inside the Session
			// overload is discarded with the rolled-back row.
			intkey = this.addEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, calcEmis, sess);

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
			try {
				if (sess != null) {
					sess.close();
				}
			} catch (Exception e) {
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}

		log.debug("R\u00FCckgabeparameter <- "+intkey);
		return intkey;
	}

	/**
	 * Löschen eines Eintrages
	 * 
	 * @param intkey
	 * @param refkey
	 * @param userObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey "+intkey);
		log.debug("Methodenparameter -> refkey: "+refkey);
		// userObject is not validated here; it is passed on unchecked to the site check-status
		// reset that runs after the delete.
		if (intkey==null || intkey<0L || refkey==null || refkey<0L) {
			log.warn("Methodenparameter intkey ("+intkey+") oder refkey ("+refkey+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+") oder refkey ("+refkey+") nicht korrekt");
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
			// The row delete and the reset of the owning site's check status commit or roll back
			// together.
			this.deleteEintrag(intkey, refkey, userObject, sess);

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
			try {
				if (sess != null) {
					sess.close();
				}
			} catch (Exception e) {
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}

		log.debug("Methodenende");
	}
	
	/**
	 * Löschen von mehreren Einträgen
	 * 
	 * @param intkeys
	 * @param userObject
	 * @param refkey
	 * @throws ParameterException 
	 * @throws HibernateException 
	 * @throws Exception 
	 */
	public void deleteEintraege(Long[] intkeys, UserObject userObject, Long refkey) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys "+intkeys);
		log.debug("Methodenparameter -> refkey: "+refkey);
		// An empty array passes and simply commits an empty transaction. The parameter order here
		// is intkeys, userObject, refkey, while the Session overload below takes intkeys, refkey,
		// userObject.
		if (intkeys==null || refkey==null || refkey<0L) {
			log.warn("Methodenparameter intkeys ("+intkeys+") oder refkey ("+refkey+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("+intkeys+") oder refkey ("+refkey+") nicht korrekt");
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
			// All deletions share one transaction, so if any key in the array is not found under
			// refkey, the rows already deleted earlier in this call are rolled back as well.
			this.deleteEintraege(intkeys, refkey, userObject, sess);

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
			try {
				if (sess != null) {
					sess.close();
				}
			} catch (Exception e) {
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}

		log.debug("Methodenende");
	}
	
	/**
	 * Kopieren von mehreren Einträgen
	 * 
	 * @param intkeys
	 * @param refkey
	 * @param newRefkey
	 * @param newJahr
	 * @param userObject
	 * @param rechteBean
	 * @param checkRechte
	 * @param saveDisableFields
	 * @param setUnique
	 * @param isCopyYear
	 * @param calcEmis 
	 * @throws ParameterException 
	 * @throws HibernateException 
	 * @throws Exception 
	 */
	public void copyEintraege(Long[] intkeys, Long refkey, Long newRefkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setUnique, boolean isCopyYear, boolean calcEmis) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys "+intkeys);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> newRefkey: "+newRefkey);
		log.debug("Methodenparameter -> newJahr: "+newJahr);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> rechteBean: "+rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
		log.debug("Methodenparameter -> setUnique: "+setUnique);
		log.debug("Methodenparameter -> isCopyYear: "+isCopyYear);
		log.debug("Methodenparameter -> calcEmis: "+calcEmis);
		// newJahr is not validated; a null or empty value means the copies keep the year stored in
		// each source row.
		if (intkeys==null || refkey==null || refkey<0L || newRefkey==null || newRefkey<0L || userObject==null || rechteBean==null) {
			log.warn("Methodenparameter intkeys ("+intkeys+"), refkey ("+refkey+"), newRefkey ("+newRefkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("+intkeys+"), refkey ("+refkey+"), newRefkey ("+newRefkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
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
			// Every copy of the batch is written in one transaction; a missing source key aborts
			// the whole batch and none of the copies persists.
			this.copyEintraege(intkeys, refkey, newRefkey, newJahr, userObject,  rechteBean, checkRechte, saveDisableFields, setUnique, isCopyYear, calcEmis, sess);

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
			try {
				if (sess != null) {
					sess.close();
				}
			} catch (Exception e) {
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}

		log.debug("Methodenende");
	}
	
	/**
	 * Speichern der Emissionswerte eines Eintrages
	 * 
	 * @param item
	 * @param refkey
	 * @param userObject
	 * @param rechteBean
	 * @param checkRechte
	 * @param saveDisableFields
	 * @throws ParameterException 
	 * @throws ApplicationException 
	 * @throws HibernateException 
	 * @throws Exception 
	 */
	public void saveEmisEintrag(EEmisObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> rechteBean: "+rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
		// Same required arguments as saveEintrag; there is no calcEmis flag, so values are stored
		// exactly as submitted without any derivation.
		if (item == null || refkey==null || refkey<0L || userObject == null || rechteBean == null) {
			log.warn("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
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
			// The partial field update and the site change-date stamp commit together.
			this.saveEmisEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);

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
			try {
				if (sess != null) {
					sess.close();
				}
			} catch (Exception e) {
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}

		log.debug("Methodenende");
	}
	
	/**
	 * Erstellen eines neuen Eintrags basierend auf einem Eintrag aus der Emissionsberechnungsliste
	 * 
	 * @param refkey
	 * @param eBerechnungObject
	 * @param eBerechnungListObject
	 * @param userObject
	 * @param rechteBean
	 * @param checkRechte
	 * @param saveDisableFields
	 * @return intkey
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public Long addEBerechnungEintrag(Long refkey, EBerechnungObject eBerechnungObject, EBerechnungListObject eBerechnungListObject, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> eBerechnungObject: "+eBerechnungObject);
		log.debug("Methodenparameter -> eBerechnungListObject: "+eBerechnungListObject);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> rechteBean: "+rechteBean);
		log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
		// Both calculation objects are required: eBerechnungObject supplies state, year and the
		// substance tested against the biomass list, eBerechnungListObject supplies the emission
		// values.
		if (refkey==null || refkey<0L || eBerechnungObject == null || eBerechnungListObject == null || userObject == null || rechteBean == null) {
			log.warn("Methodenparameter refkey ("+refkey+"), eBerechnungObject ("+eBerechnungObject+"), eBerechnungListObject ("+eBerechnungListObject+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey ("+refkey+"), eBerechnungObject ("+eBerechnungObject+"), eBerechnungListObject ("+eBerechnungListObject+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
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
			// The new row and the site change-date stamp share this transaction; the key comes
			// back only after the commit.
			intkey = this.addEBerechnungEintrag(refkey, eBerechnungObject, eBerechnungListObject, userObject, rechteBean, checkRechte, saveDisableFields, sess);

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
			try {
				if (sess != null) {
					sess.close();
				}
			} catch (Exception e) {
				database.error("Session konnte nicht geschlossen werden (" + e + ")");
				throw e;
			}
		}

		log.debug("R\u00FCckgabeparameter <- "+intkey);
		return intkey;
	}

	/**
	 * Laden eines Eintrages
	 * 
	 * @param intkey
	 * @param refkey
	 * @param sess
	 * @return item
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException 
	 * @throws Exception 
	 */
	public EEmisObject loadEintrag(Long intkey, Long refkey, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "+intkey);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> sess: "+sess);
		// Unlike the check methods, which demand a positive key, zero is accepted as intkey and
		// refkey here.
		if (intkey==null || intkey<0L || refkey==null || refkey<0L || sess==null) {
			log.warn("Methodenparameter intkey ("+intkey+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
		}

		Criteria criteria = null;
		EEmisObject item = null;

		try {
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit intkey "+intkey+" werden geladen");

			// Restricting on refkey as well as the id scopes every load to the caller's e_ev row:
			// a row that exists under a different parent is reported as missing, the same as a row
			// that does not exist.
			criteria = sess.createCriteria(EEmisObject.class);
			criteria.add(Restrictions.eq("refkey", refkey));
			criteria.add(Restrictions.idEq(intkey));
			// With an id restriction at most one row can match, so uniqueResult returns either
			// that row or null; null leads to the ApplicationException below.
			item = (EEmisObject) criteria.uniqueResult();

			if (item != null) {
				// The returned key is compared again with the requested one; a mismatch is
				// reported with the same message as an absent row.
				if (!intkey.equals(item.getIntkey())) {
					log.warn("Keine Daten in Tabelle '"+DATATABLE+"' zur intkey "+intkey+" vorhanden");
					throw new ApplicationException("Keine Daten in Tabelle '"+DATATABLE+"' zur intkey "+intkey+" vorhanden");
				}
			}
			else
			{
				log.warn("Keine Daten in Tabelle '"+DATATABLE+"' zur intkey "+intkey+" vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '"+DATATABLE+"' zur intkey "+intkey+" vorhanden");
			}

			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit intkey "+intkey+" erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("R\u00FCckgabeparameter <- "+item);
		return item;
	}

	/**
	 * Speichern eines Eintrages
	 * 
	 * @param item
	 * @param refkey
	 * @param userObject
	 * @param rechteBean
	 * @param checkRechte
	 * @param saveDisableFields
	 * @param calcEmis
	 * @param sess 
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException 
	 * @throws Exception 
	 */
	public void saveEintrag(EEmisObject item, Long refkey, UserObject userObject, RechteBean rechteBean,
			boolean checkRechte, boolean saveDisableFields, boolean calcEmis, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> calcEmis: " + calcEmis);
		log.debug("Methodenparameter -> sess: " + sess);
		if (item == null || refkey == null || refkey < 0L || userObject == null || rechteBean == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject
					+ "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("
					+ userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}

		EBetrstBean eBetrstBean = new EBetrstBean();
		EEmisObject itemValue = null;
		Long eAnlageIntkey = null;
		Long eBetrstIntkey = null;
		// One timestamp is taken per call and reused for the row's change date and for the site's
		// change date, so both carry the identical value when the system date is used.
		Date datum = new Date();

		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey "+item.getIntkey()+" werden gespeichert");

			// The loaded object is attached to sess, so every setter below changes the persistent
			// row; the submitted item itself is never saved, only copied field by field.
			// loadEintrag throws when the row is missing under refkey.
			itemValue = this.loadEintrag(item.getIntkey(), refkey, sess);

			if (calcEmis) {
				// calcEmis mutates and returns the submitted item, comparing it against the stored
				// values in itemValue. It runs before the reset flags are computed, so
				// concentration, mass flow, total or particulate shares that it derives also count
				// as changes below.
				item = this.calcEmis(item, refkey, itemValue, userObject, sess);
			}

			if (itemValue == null) {
				log.warn("Daten in Tabelle '" + DATATABLE + "' mit intkey "+item.getIntkey()+" nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit intkey "+item.getIntkey()+" nicht oder nicht mehr vorhanden");
			} 
			else 
			{
				// Prüfe ob der Prüfstatus der Betriebsstätte zurückgesetzt werden muss
				boolean resetPruefstatusG = false;
				// Any difference in either secret flag resets the G part of the site's check
				// status; CommonUtils.isNotEqual does the comparison, so its handling of null
				// decides whether null against a value counts as a change.
				if (CommonUtils.isNotEqual(itemValue.getGeheim(), item.getGeheim())
						|| CommonUtils.isNotEqual(itemValue.getGeheimb(), item.getGeheimb())) 
				{
					resetPruefstatusG = true;
				}

				boolean resetPruefstatusL = false;
				// These substance, aggregate, concentration, flow, total, method, PM2.5, PM10 and
				// biomass fields drive the L reset; PM1 share and PM1 method are not in the list,
				// so a change to them alone resets nothing. BigDecimal values go through
				// isNotEqualBigDecimal.
				if (CommonUtils.isNotEqual(itemValue.getStoffnr(), item.getStoffnr())
						|| CommonUtils.isNotEqual(itemValue.getAggrnr(), item.getAggrnr())
						|| CommonUtils.isNotEqualBigDecimal(itemValue.getKonz(), item.getKonz())
						|| CommonUtils.isNotEqualBigDecimal(itemValue.getMstrom(), item.getMstrom())
						|| CommonUtils.isNotEqualBigDecimal(itemValue.getGesamt(), item.getGesamt())
						|| CommonUtils.isNotEqual(itemValue.getErmartkm(), item.getErmartkm())
						|| CommonUtils.isNotEqualBigDecimal(itemValue.getPm25ant(), item.getPm25ant())
						|| CommonUtils.isNotEqual(itemValue.getPm25ea(), item.getPm25ea())
						|| CommonUtils.isNotEqualBigDecimal(itemValue.getPm10ant(), item.getPm10ant())
						|| CommonUtils.isNotEqual(itemValue.getPm10ea(), item.getPm10ea())
						|| CommonUtils.isNotEqualBigDecimal(itemValue.getBiofracht(), item.getBiofracht()) ) 
				{
					resetPruefstatusL = true;
				}

				//Aktualisiere die gespeicherten Werte nur, wenn das Flag gesetzt wurde
				if (saveDisableFields) {
					// refkata, like state, emission factor, degree, secret flags, data holder and
					// year further down, is only overwritten when saveDisableFields is set;
					// otherwise the stored value stays.
					itemValue.setRefkata(item.getRefkata());
				}
				// With checkRechte false the rights lookups are skipped and all groups are copied;
				// otherwise any return value other than exactly "RW", including null, leaves this
				// group unchanged and the submitted values are dropped without an error.
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME + "_weiss", false, null))) {
					itemValue.setStoffnr(item.getStoffnr());
					itemValue.setAggrnr(item.getAggrnr());
					itemValue.setMstrom(item.getMstrom());
					itemValue.setGesamt(item.getGesamt());
					itemValue.setErmartkm(item.getErmartkm());
					itemValue.setPm01ant(item.getPm01ant());
					itemValue.setPm10ant(item.getPm10ant());
					itemValue.setPm25ant(item.getPm25ant());
					itemValue.setPm01ea(item.getPm01ea());
					itemValue.setPm10ea(item.getPm10ea());
					itemValue.setPm25ea(item.getPm25ea());
					itemValue.setBiofracht(item.getBiofracht());
				}
				// Concentration has its own group, so a user with "RW" on _weiss but not on _blau
				// can change mass flow and total while concentration keeps its stored value, even
				// if calcEmis derived a new one.
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME + "_blau", false, null))) {
					itemValue.setKonz(item.getKonz());
				}
				// The secret flags need both saveDisableFields and "RW" on the _blau group;
				// without saveDisableFields they are never taken, although a difference in them
				// still sets resetPruefstatusG above.
				if (saveDisableFields) {
					itemValue.setZustand(item.getZustand());
					itemValue.setEfaktor(item.getEfaktor());
					itemValue.setAbgrad(item.getAbgrad());

					if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME + "_blau", false, null))) {
						itemValue.setGeheim(item.getGeheim());
						itemValue.setGeheimb(item.getGeheimb());
					}
				}
				else
				{
					// Without saveDisableFields, state and emission factor are still taken when
					// calcEmis ran, because calcEmis may have cleared the factor and moved state
					// from "2" to "3"; abgrad is not taken on this path.
					if (calcEmis)
					{
						itemValue.setZustand(item.getZustand());
						itemValue.setEfaktor(item.getEfaktor());
					}
				}
				if (saveDisableFields) {
					itemValue.setDatenhht(item.getDatenhht());
					itemValue.setEjahr(item.getEjahr());
				}

				// With Constants.CONFIG_SETSYSTEMAENDDAT on, or when the item has no change date,
				// the current time is stored; otherwise the submitted date is kept. Example: flag
				// off and item date set gives that date; flag off and item date null gives datum.
				if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
					itemValue.setAenddat(datum);
				} else {
					itemValue.setAenddat(item.getAenddat());
				}

				// Writes the attached row; flush and clear are optional per configuration, and
				// after clear itemValue is detached, which is why the lookups that follow go
				// through SQL queries on the session instead of the object.
				sess.update(itemValue);

				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey "+item.getIntkey()+" erfolgreich gespeichert");

				// Walks upward in two lookups: the refkey of the e_ev row with intkey = refkey,
				// then the refkey of that e_anlage row. Example: refkey 42 leads to e_ev 42 with
				// refkey 7, e_anlage 7 with refkey 3, so site 3 gets the stamp. A null or
				// non-positive step stops the walk.
				eAnlageIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_ev", "intkey=" + refkey,
						Hibernate.LONG, sess);
				if (eAnlageIntkey != null && eAnlageIntkey > 0) {
					eBetrstIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_anlage", "intkey="
							+ eAnlageIntkey, Hibernate.LONG, sess);
				}

				if (eBetrstIntkey != null && eBetrstIntkey > 0) {
					// The site's change date follows the same rule as the row's, so both receive
					// either datum or the submitted date.
					if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
						eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, datum, userObject, saveDisableFields, sess);
					} else {
						eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, item.getAenddat(), userObject,
								saveDisableFields, sess);
					}
				}

				// Setze den Prüfstatus der Betriebsstätte zurück, wenn sich geheim-Flag oder Länderfelder geändert haben
				if (resetPruefstatusG || resetPruefstatusL) {
					// Receives eBetrstIntkey as resolved by the chain above, which is null when a
					// lookup found nothing, together with which of the two parts of the check
					// status to reset.
					eBetrstBean.resetPruefstatus(eBetrstIntkey, resetPruefstatusG, resetPruefstatusL, userObject, sess, false);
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
	 * Hinzufügen eines Eintrages
	 * 
	 * @param item
	 * @param refkey
	 * @param userObject
	 * @param rechteBean
	 * @param checkRechte
	 * @param saveDisableFields
	 * @param calcEmis 
	 * @param sess 
	 * @return intkey
	 * @throws ParameterException
	 * @throws HibernateException 
	 * @throws Exception 
	 */
	public Long addEintrag(EEmisObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean calcEmis, Session sess) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> rechteBean: "+rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
		log.debug("Methodenparameter -> calcEmis: "+calcEmis);
		log.debug("Methodenparameter -> sess: "+sess);
		if (item == null || refkey==null || refkey<0L || userObject == null || rechteBean == null || sess==null) {
			log.warn("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
		}

		// A fresh object is filled instead of saving the submitted item, so only the fields copied
		// below, subject to rights, reach the new row; the submitted key is never used.
		EEmisObject itemValue = new EEmisObject();
		EBetrstBean eBetrstBean = new EBetrstBean();
		Long intkey = null;
		Long eAnlageIntkey = null;
		Long eBetrstIntkey = null;
		Date datum = new Date();

		try {
			log.info("Daten in Tabelle '"+DATATABLE+"' werden hinzugef\u00FCgt");

			if (calcEmis) {
				// Passing null as the stored row makes calcEmis treat this as a new record: the
				// first positive of concentration, mass flow and total drives the derivation, and
				// particulate shares given by the caller are marked with method "03".
				item = this.calcEmis(item, refkey, null, userObject, sess);
			}
			
			itemValue.setRefkey(refkey);
			
			// refkey and refkata are set before the site key is derived, because getBetrstKeyOf
			// receives this still mostly empty object.
			itemValue.setRefkata(item.getRefkata());
			
			// Prüfstatus Betriebsstätte zurücksetzen
			Long ebestrkey = eBetrstBean.getBetrstKeyOf(itemValue, sess);
			// A new row always resets both parts of the site's check status, whatever its content;
			// this happens before the row is saved, inside the same transaction.
			eBetrstBean.resetPruefstatus(ebestrkey, true, true, userObject, sess, false);

			// Same group rule as in saveEintrag: checkRechte false copies everything, otherwise
			// only an exact "RW" for _weiss copies substance, aggregate, flow, total, biomass,
			// method and the three particulate shares and methods.
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME+"_weiss", false, null))) {
				itemValue.setStoffnr(item.getStoffnr());
				itemValue.setAggrnr(item.getAggrnr());
				itemValue.setMstrom(item.getMstrom());
				itemValue.setGesamt(item.getGesamt());
				itemValue.setBiofracht(item.getBiofracht());
				itemValue.setErmartkm(item.getErmartkm());
				itemValue.setPm01ant(item.getPm01ant());
				itemValue.setPm10ant(item.getPm10ant());
				itemValue.setPm25ant(item.getPm25ant());
				itemValue.setPm01ea(item.getPm01ea());
				itemValue.setPm10ea(item.getPm10ea());
				itemValue.setPm25ea(item.getPm25ea());
			}
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME+"_blau", false, null))) {
				itemValue.setKonz(item.getKonz());
			}
			// Unlike saveEintrag, state, emission factor, degree, data holder and year are copied
			// without any saveDisableFields gate, since a new row has no stored values to protect.
			itemValue.setZustand(item.getZustand());
			itemValue.setEfaktor(item.getEfaktor());
			itemValue.setAbgrad(item.getAbgrad());
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME+"_blau", false, null))) {
				itemValue.setGeheim(item.getGeheim());
				itemValue.setGeheimb(item.getGeheimb());
			}
			itemValue.setDatenhht(item.getDatenhht());
			itemValue.setEjahr(item.getEjahr());
			if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
				itemValue.setAenddat(datum);
			} else {
				itemValue.setAenddat(item.getAenddat());
			}

			// save assigns the generated identifier to itemValue, which is why the key can be read
			// from the object below even after an optional clear.
			sess.save(itemValue);

			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
			    sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
			    sess.clear();
			}
			
			intkey = itemValue.getIntkey();
			
			log.info("Daten in Tabelle '"+DATATABLE+"' erfolgreich hinzugef\u00FCgt");

			// Same two-step walk to the site as in saveEintrag; the new row's own refkey is the
			// e_ev key the walk starts from.
			eAnlageIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_ev", "intkey=" + refkey,
					Hibernate.LONG, sess);
			if (eAnlageIntkey != null && eAnlageIntkey > 0) {
				eBetrstIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_anlage", "intkey="
						+ eAnlageIntkey, Hibernate.LONG, sess);
			}

			if (eBetrstIntkey != null && eBetrstIntkey > 0) {
				if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
					eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, datum, userObject, saveDisableFields, sess);
				} else {
					eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, item.getAenddat(), userObject, saveDisableFields, sess);
				}
			}
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("R\u00FCckgabeparameter <- "+intkey);
		return intkey;
	}

	/**
	 * Löschen eines Eintrages
	 * 
	 * @param intkey
	 * @param refkey
	 * @param userObject
	 * @param sess 
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException 
	 * @throws Exception 
	 */
	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "+intkey);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> sess: "+sess);
		if (intkey==null || intkey<0L || refkey==null || refkey<0L || sess==null) {
			log.warn("Methodenparameter intkey ("+intkey+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
		}

		EEmisObject itemValue = null;
		EBetrstBean eBetrstBean = new EBetrstBean();
			
		try {
			log.info("Daten aus Tabelle '"+DATATABLE+"' mit intkey "+intkey+" werden gel\u00F6scht");

			// loadEintrag throws when the row is not under refkey, so the delete only ever sees an
			// existing row of that parent.
			itemValue = this.loadEintrag(intkey, refkey, sess);

				sess.delete(itemValue);

				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				
				// Prüfstatus Betriebsstätte zurücksetzen
				Long ebestrkey = eBetrstBean.getBetrstKeyOf(itemValue, sess);
				// The site key is derived from the object just deleted, whose fields are still in
				// memory after delete and an optional clear; the reset clears both parts of the
				// site's check status.
				eBetrstBean.resetPruefstatus(ebestrkey, true, true, userObject, sess, false);

				log.info("Daten aus Tabelle '"+DATATABLE+"' mit intkey "+intkey+" erfolgreich gel\u00F6scht");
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
	 * Laden aller Einträge
	 * 
	 * @param refkey
	 * @param sess 
	 * @return list
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException 
	 * @throws Exception 
	 */
	public EEmisObject[] loadEintraege(Long refkey, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> sess: "+sess);
		if (refkey==null || refkey<0L || sess==null) {
			log.warn("Methodenparameter refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
		}

		Criteria criteria = null;
		List result = null;
		EEmisObject[] list = null;

		try {
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit refkey "+refkey+" werden geladen");

			// Loads all rows of one e_ev parent; refkey zero is accepted here, unlike in the check
			// entry points.
			criteria = sess.createCriteria(EEmisObject.class);
			criteria.add(Restrictions.eq("refkey", refkey));
			// Ordering by intkey is applied only when Constants.CONFIG_HIBERNATE_ORDER_LIST is on;
			// otherwise the database order is returned, which also decides the order of check
			// output in pruefeEintraege.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("intkey"));
			}
			result = criteria.list();
			if (result != null) {
				// Criteria.list returns a list, so an empty result gives an empty array; the null
				// branch only keeps list null if no list comes back.
				list = (EEmisObject[]) result.toArray(new EEmisObject[result.size()]);
			}

			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit refkey "+refkey+" erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("R\u00FCckgabeparameter <- "+list);
		return list;
	}
	
	/**
	 * Löschen von mehreren Einträgen
	 * 
	 * @param intkeys
	 * @param refkey
	 * @param userObject
	 * @param sess 
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException 
	 * @throws Exception 
	 */
	public void deleteEintraege(Long[] intkeys, Long refkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: "+intkeys);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> sess: "+sess);
		if (intkeys==null || refkey==null || refkey<0L || sess==null) {
			log.warn("Methodenparameter intkeys ("+intkeys+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("+intkeys+"), refkey ("+refkey+") oder sess ("+sess+") nicht korrekt");
		}
		
		try {
			for (int i=0;i<intkeys.length;i++) {
				// Null and non-positive entries are skipped silently, so zero is ignored here
				// although deleteEintrag on its own would accept it.
				if (intkeys[i]!=null && intkeys[i]>0) {
					log.info("Daten aus Tabelle '"+DATATABLE+"' mit intkey "+intkeys[i]+" werden gel\u00F6scht");

					// Each key goes through the full single delete including its site check-status
					// reset; the first key not found under refkey throws and ends the loop.
					this.deleteEintrag(intkeys[i], refkey, userObject, sess);
					
					log.info("Daten aus Tabelle '"+DATATABLE+"' mit intkey "+intkeys[i]+" erfolgreich gel\u00F6scht");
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
	 * Kopieren von mehreren Einträgen
	 * 
	 * @param intkeys
	 * @param refkey
	 * @param newRefkey
	 * @param newJahr
	 * @param userObject
	 * @param rechteBean
	 * @param checkRechte
	 * @param saveDisableFields
	 * @param setUnique
	 * @param isCopyYear
	 * @param calcEmis 
	 * @param sess 
	 * @throws ParameterException 
	 * @throws ApplicationException
	 * @throws HibernateException 
	 * @throws Exception 
	 */
	public void copyEintraege(Long[] intkeys, Long refkey, Long newRefkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setUnique, boolean isCopyYear, boolean calcEmis, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: "+intkeys);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> newRefkey: "+newRefkey);
		log.debug("Methodenparameter -> newJahr: "+newJahr);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> rechteBean: "+rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
		log.debug("Methodenparameter -> setUnique: "+setUnique);
		log.debug("Methodenparameter -> isCopyYear: "+isCopyYear);
		log.debug("Methodenparameter -> calcEmis: "+calcEmis);
		log.debug("Methodenparameter -> sess: "+sess);
		if (intkeys==null || refkey==null || refkey<0L || newRefkey==null || newRefkey<0L || userObject==null || rechteBean==null || sess==null) {
			log.warn("Methodenparameter intkeys ("+intkeys+"), refkey ("+refkey+"), newRefkey ("+newRefkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("+intkeys+"), refkey ("+refkey+"), newRefkey ("+newRefkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
		}
		
		EEmisObject itemValue = null;
		EEmisObject itemCloneValue = null;
		Long newIntkey = null;
		
		try {
			for (int i=0;i<intkeys.length;i++) {
				if (intkeys[i]!=null && intkeys[i]>0) {
					log.info("Daten aus Tabelle '"+DATATABLE+"' mit intkey "+intkeys[i]+" werden kopiert");
			
					// Each source row is loaded under the old refkey; a key that belongs to
					// another parent throws and ends the batch.
					itemValue = this.loadEintrag(intkeys[i], refkey, sess);
					
					// The clone is only a carrier of values: addEintrag copies its fields into a
					// new object, so whatever key the clone holds is not saved.
					itemCloneValue = itemValue.cloning();
					
					// Setze neues Jahr
					if (BasicFunktionBean.isNotEmpty(newJahr)) {
						// A non-empty newJahr overrides the year of every copy; an empty one keeps
						// the source year.
						itemCloneValue.setEjahr(newJahr);
					}
					
					// nur für Jahr kopieren
					if (isCopyYear) {
						// Year copies drop both secret flags and switch recalculation off;
						// calcEmis is reassigned for this and all later iterations of the loop.
						itemCloneValue.setGeheim(null);
						itemCloneValue.setGeheimb(null);
						calcEmis = false;
					}

					// The copy is added under newRefkey, so the target site gets its check status
					// reset and its change date stamped once per copied row; the source site is
					// not touched.
					newIntkey = this.addEintrag(itemCloneValue, newRefkey, userObject, rechteBean, checkRechte, saveDisableFields, calcEmis, sess);

					log.info("Daten aus Tabelle '"+DATATABLE+"' mit intkey "+intkeys[i]+" erfolgreich kopiert");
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
	 * Speichern der Emissionswerte eines Eintrages
	 * 
	 * @param item
	 * @param refkey
	 * @param userObject
	 * @param rechteBean
	 * @param checkRechte
	 * @param saveDisableFields
	 * @param sess 
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException 
	 * @throws Exception 
	 */
	public void saveEmisEintrag(EEmisObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> rechteBean: "+rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
		log.debug("Methodenparameter -> sess: "+sess);
		if (item == null || refkey==null || refkey<0L || userObject==null || rechteBean==null || sess==null) {
			log.warn("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
		}
		
		EBetrstBean eBetrstBean = new EBetrstBean();
		EEmisObject itemValue = null;
		Long eAnlageIntkey = null;
		Long eBetrstIntkey = null;
		Date datum = new Date();

		try {
			log.info("Daten in Tabelle '"+DATATABLE+"' mit intkey "+item.getIntkey()+" werden gespeichert");

			itemValue = this.loadEintrag(item.getIntkey(), refkey, sess);

			if (itemValue == null) {
				log.warn("Daten in Tabelle '"+DATATABLE+"' mit intkey "+item.getIntkey()+" nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '"+DATATABLE+"' mit intkey "+item.getIntkey()+" nicht oder nicht mehr vorhanden");
			} 
			else {
				// Aktualisiere die gespeicherten Werte nur bei entsprechender Berechtigung
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME + "_weiss", false, null))) {
					// Only mass flow, total and the particulate shares and methods are taken from
					// this group; substance, aggregate, method of determination and biomass keep
					// their stored values, and no check-status reset follows.
					itemValue.setMstrom(item.getMstrom());
					itemValue.setGesamt(item.getGesamt());
					itemValue.setPm01ant(item.getPm01ant());
					itemValue.setPm10ant(item.getPm10ant());
					itemValue.setPm25ant(item.getPm25ant());
					itemValue.setPm01ea(item.getPm01ea());
					itemValue.setPm10ea(item.getPm10ea());
					itemValue.setPm25ea(item.getPm25ea());
				}
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME + "_blau", false, null))) {
					// Concentration again requires its own _blau right; no recalculation ties it
					// to the mass flow stored above.
					itemValue.setKonz(item.getKonz());
				}

				// The change-date rule matches saveEintrag: system time when
				// CONFIG_SETSYSTEMAENDDAT is on or the item has no date, the submitted date
				// otherwise.
				if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
					itemValue.setAenddat(datum);
				} else {
					itemValue.setAenddat(item.getAenddat());
				}

				sess.update(itemValue);

				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten in Tabelle '"+DATATABLE+"' mit intkey "+item.getIntkey()+" erfolgreich gespeichert");

				// The site date is stamped after the row update through the same two-step walk;
				// saveDisableFields is used here only as an argument to saveLAenddatEintrag.
				eAnlageIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_ev", "intkey=" + refkey,
						Hibernate.LONG, sess);
				if (eAnlageIntkey != null && eAnlageIntkey > 0) {
					eBetrstIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_anlage", "intkey="
							+ eAnlageIntkey, Hibernate.LONG, sess);
				}

				if (eBetrstIntkey != null && eBetrstIntkey > 0) {
					if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
						eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, datum, userObject, saveDisableFields, sess);
					} else {
						eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, item.getAenddat(), userObject, saveDisableFields, sess);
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
	 * Erstellen eines neuen Eintrags basierend auf einem Eintrag aus der Emissionsberechnungsliste
	 * 
	 * @param refkey
	 * @param eBerechnungObject
	 * @param eBerechnungListObject
	 * @param userObject
	 * @param rechteBean
	 * @param checkRechte
	 * @param saveDisableFields
	 * @param sess
	 * @return intkey
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public Long addEBerechnungEintrag(Long refkey, EBerechnungObject eBerechnungObject, EBerechnungListObject eBerechnungListObject, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> eBerechnungObject: "+eBerechnungObject);
		log.debug("Methodenparameter -> eBerechnungListObject: "+eBerechnungListObject);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> rechteBean: "+rechteBean);
		log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
		log.debug("Methodenparameter -> sess: "+sess);
		if (refkey==null || refkey<0L || eBerechnungObject == null || eBerechnungListObject == null || userObject == null || rechteBean == null || sess==null) {
			log.warn("Methodenparameter refkey ("+refkey+"), eBerechnungObject ("+eBerechnungObject+"), eBerechnungListObject ("+eBerechnungListObject+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey ("+refkey+"), eBerechnungObject ("+eBerechnungObject+"), eBerechnungListObject ("+eBerechnungListObject+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
		}

		EEmisObject itemValue = new EEmisObject();
		EBetrstBean eBetrstBean = new EBetrstBean();
		Long intkey = null;
		Long eAnlageIntkey = null;
		Long eBetrstIntkey = null;
		Date datum = new Date();

		try {
			log.info("Daten in Tabelle '"+DATATABLE+"' werden hinzugef\u00FCgt");

			itemValue.setRefkey(refkey);

			// The value group is copied when the edit option is off, when it is on but checkRechte
			// is false, or when the user has "RW" on e_berechnung_weiss. Example: option on,
			// checkRechte true and right "R" leaves substance, flows and shares unset.
			if (!Constants.CONFIG_EEV_EDIT_EBERECHNUNG || (Constants.CONFIG_EEV_EDIT_EBERECHNUNG && !checkRechte) || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME_BERECHNUNG+"_weiss", false, null))) {
				itemValue.setStoffnr(eBerechnungListObject.getStoffnr());
				itemValue.setAggrnr(eBerechnungListObject.getAggrnr());
				itemValue.setMstrom(eBerechnungListObject.getMstrom());
				itemValue.setGesamt(eBerechnungListObject.getGesamt());
				itemValue.setErmartkm(eBerechnungListObject.getErmartkm());
				itemValue.setPm01ant(eBerechnungListObject.getPm01ant());
				itemValue.setPm10ant(eBerechnungListObject.getPm10ant());
				itemValue.setPm25ant(eBerechnungListObject.getPm25ant());
				itemValue.setPm01ea(eBerechnungListObject.getPm01ea());
				itemValue.setPm10ea(eBerechnungListObject.getPm10ea());
				itemValue.setPm25ea(eBerechnungListObject.getPm25ea());
				
				// Biomass is only set when the list entry's substance number equals the single
				// code tested next: it takes the total when CONFIG_EBERECH_AUSNAHMEBRENNSTOFFE is
				// on and the calculation object's substance is one of these five codes, and zero
				// otherwise. Any other list substance leaves biomass unset.
				String[] validGehStoffeList = new String[] {"00080080", "00097040", "00097010", "00080081", "00097020"};
				if (BasicFunktionBean.isNotEmpty(eBerechnungListObject.getStoffnr()) && "00001120".equals(eBerechnungListObject.getStoffnr()))
				{
					if (Constants.CONFIG_EBERECH_AUSNAHMEBRENNSTOFFE && 
							BasicFunktionBean.contains(validGehStoffeList, eBerechnungObject.getStoffnr()))
					{
						itemValue.setBiofracht(eBerechnungListObject.getGesamt());
					}
					else
					{
						itemValue.setBiofracht(new BigDecimal(0));
					}
				}
			}
			// Concentration uses the parallel _blau rule of the calculation rights.
			if (!Constants.CONFIG_EEV_EDIT_EBERECHNUNG || (Constants.CONFIG_EEV_EDIT_EBERECHNUNG && !checkRechte) || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME_BERECHNUNG+"_blau", false, null))) {
				itemValue.setKonz(eBerechnungListObject.getKonz());
			}
			// State and year come from the calculation object, while emission factor and degree
			// come from the list entry, the factor in its adjusted form; secret flags, refkata and
			// data holder are never set by this path.
			itemValue.setZustand(eBerechnungObject.getZustand());
			itemValue.setEfaktor(eBerechnungListObject.getEfaktorAngepasst());
			itemValue.setAbgrad(eBerechnungListObject.getAbgrad());
			itemValue.setEjahr(eBerechnungObject.getEjahr());
			
			// The system time is stored unconditionally here, without the CONFIG_SETSYSTEMAENDDAT
			// choice the other write methods make, and the site gets the same value below.
			itemValue.setAenddat(datum);

			sess.save(itemValue);

			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			
			// The key was assigned by save; unlike addEintrag, no check-status reset is done for
			// rows created this way.
			intkey = itemValue.getIntkey();
			
			log.info("Daten in Tabelle '"+DATATABLE+"' erfolgreich hinzugef\u00FCgt");

			eAnlageIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_ev", "intkey=" + refkey,
					Hibernate.LONG, sess);
			if (eAnlageIntkey != null && eAnlageIntkey > 0) {
				eBetrstIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_anlage", "intkey="
						+ eAnlageIntkey, Hibernate.LONG, sess);
			}

			if (eBetrstIntkey != null && eBetrstIntkey > 0) {
				// saveDisableFields is used by this method only as an argument of the site stamp.
				eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, datum, userObject, saveDisableFields, sess);
			}
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("R\u00FCckgabeparameter <- "+intkey);
		return intkey;
	}
	
	/**
	 * Emissionen berechnen
	 * 
	 * @param item
	 * @param refkey 
	 * @param itemValue 
	 * @param userObject
	 * @param sess 
	 * @return item
	 * @throws ParameterException
	 * @throws HibernateException 
	 * @throws Exception 
	 */
	public EEmisObject calcEmis(EEmisObject item, Long refkey, EEmisObject itemValue, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> refkey: "+refkey);
		log.debug("Methodenparameter -> itemValue: "+itemValue);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		if (item==null || refkey==null || refkey<0L || userObject==null || sess==null) {
			log.warn("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), refkey ("+refkey+"), userObject ("+userObject+")  oder sess ("+sess+") nicht korrekt");
		}

		EBetrstBean eBetrstBean = new EBetrstBean();
		EEvBean eEvBean = new EEvBean();
		EEvObject eEvObject = null;
		EBetrstObject eBetrstObject = null;
		Long eBetrstIntkey = null;
		Long eAnlageIntkey = null;
		double calcAbgasvol = 0;
		double calcGdauer = 0;
		double calcKonz = 0;
		double calcMstrom = 0;
		double calcGesamt = 0;
		boolean changeKonz = false;
		boolean changeMstrom = false;
		boolean changeGesamt = false;
		String where = null;
		String whereFilter = null;
		BigDecimal pm10Agrnr1 = null;
		BigDecimal pm10Agrnr2 = null;
		BigDecimal pm10Agrnr3 = null;
		BigDecimal pm25Agrnr1 = null;
		BigDecimal pm25Agrnr2 = null;
		BigDecimal pm25Agrnr3 = null;
		BigDecimal pm01Agrnr1 = null;
		BigDecimal pm01Agrnr2 = null;
		BigDecimal pm01Agrnr3 = null;
		BigDecimal calcPm10ant = null;
		BigDecimal calcPm25ant = null;
		BigDecimal calcPm01ant = null;
		String calcPm10ea = null;
		String calcPm25ea = null;
		String calcPm01ea = null;
		boolean calcPm10 = false;
		boolean calcPm25 = false;
		boolean calcPm01 = false;
		
		try {
			log.info("Daten werden berechnet");

			// The derivation needs the parent e_ev row: its refkey is looked up first and, if
			// positive, the row is loaded with refkey and that key; without it concentration, flow
			// and total pass through unchanged.
			eAnlageIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_ev", "intkey=" + refkey,
					Hibernate.LONG, sess);
			if (eAnlageIntkey != null && eAnlageIntkey > 0) {
				eEvObject = eEvBean.loadEintrag(refkey, eAnlageIntkey, sess);
				if (eEvObject != null)
				{

					// Missing values become zero first, so every null test on these three fields
					// below is false from here on and only the numeric comparisons decide.
					if (item.getKonz() == null) {
						item.setKonz(new BigDecimal(0));
					}
					if (item.getMstrom() == null) {
						item.setMstrom(new BigDecimal(0));
					}
					if (item.getGesamt() == null) {
						item.setGesamt(new BigDecimal(0));
					}

					// Prüfe welcher Wert sich geändert hat
					
					// Alter Wert vorhanden, sonst neuer Datensatz
					if (itemValue != null) 
					{
						// For an existing row only the first changed value in the order
						// concentration, mass flow, total drives the result. Example: stored konz
						// 50 and mstrom 2, submitted konz 60 and mstrom 3 selects concentration,
						// and the submitted mass flow 3 is then overwritten by the derived one.
						if ((item.getKonz() == null && itemValue.getKonz() != null) || (item.getKonz() != null && itemValue.getKonz() == null && item.getKonz().doubleValue() != 0) || (item.getKonz() != null && itemValue.getKonz() != null && item.getKonz().doubleValue() != itemValue.getKonz().doubleValue())) {
							// Konzentration hat sich geändert
							changeKonz = true;
							changeMstrom = false;
							changeGesamt = false;
						} 
						else if ((item.getMstrom() == null && itemValue.getMstrom() != null) || (item.getMstrom() != null && itemValue.getMstrom() == null && item.getMstrom().doubleValue() != 0) || (item.getMstrom() != null && itemValue.getMstrom() != null && item.getMstrom().doubleValue() != itemValue.getMstrom().doubleValue())) {
							// Massenstrom hat sich geändert
							changeKonz = false;
							changeMstrom = true;
							changeGesamt = false;
						} 
						else if ((item.getGesamt() == null && itemValue.getGesamt() != null) || (item.getGesamt() != null && itemValue.getGesamt() == null && item.getGesamt().doubleValue() != 0) || (item.getGesamt() != null && itemValue.getGesamt() != null && item.getGesamt().doubleValue() != itemValue.getGesamt().doubleValue())) {
							// Gesamt hat sich geändert
							changeKonz = false;
							changeMstrom = false;
							changeGesamt = true;
						}
					}
					else
					{
						// For a new row the first positive value wins in the same order. Example:
						// konz 0, mstrom 4, gesamt 9 selects mass flow, so the total 9 is
						// recomputed. If all three are zero, all flags stay true and the
						// concentration branch runs with zeros.
						changeKonz = true;
						changeMstrom = true;
						changeGesamt = true;

						if (item.getKonz() != null && item.getKonz().doubleValue() > 0) {
							// Für die Konzentration ist ein Wert eingetragen worden
							changeKonz = true;
							changeMstrom = false;
							changeGesamt = false;
						} 
						else if (item.getMstrom() != null && item.getMstrom().doubleValue() > 0) {
							// Für den Massenstrom ist ein Wert eingetragen worden
							changeKonz = false;
							changeMstrom = true;
							changeGesamt = false;
						} 
						else if (item.getGesamt() != null && item.getGesamt().doubleValue() > 0) {
							// Für Gesamt ist ein Wert eingetragen worden
							changeKonz = false;
							changeMstrom = false;
							changeGesamt = true;
						}						
					}

					// Missing exhaust volume or operating time on the parent count as zero, which
					// forces the dependent values to zero in the branches below instead of
					// dividing.
					if (eEvObject.getAbgasvol() != null) {
						calcAbgasvol = eEvObject.getAbgasvol().doubleValue();
					}
					if (eEvObject.getGdauer() != null) {
						calcGdauer = eEvObject.getGdauer().doubleValue();
					}

					// Concentration branch: with no exhaust volume the concentration itself
					// becomes 0, with no operating time the mass flow becomes 0, otherwise mass
					// flow comes from concentration and volume via CalcBean; the total always
					// comes from mass flow and operating time.
					if (changeKonz && (item.getKonz() != null && item.getKonz().doubleValue() >= 0)) {
						if (calcAbgasvol == 0) {
							item.setKonz(new BigDecimal(0));
						}
						if (item.getKonz() != null) {
							calcKonz = item.getKonz().doubleValue();
						}

						if (calcGdauer == 0) {
							item.setMstrom(new BigDecimal(0));
						} else {
							item.setMstrom(BasicFunktionBean.convertDoubleToBigDecimal(CalcBean.calc06MassentromKonzentration(calcKonz, calcAbgasvol)));
						}
						if (item.getMstrom() != null) {
							calcMstrom = item.getMstrom().doubleValue();
						}
						item.setGesamt(BasicFunktionBean.convertDoubleToBigDecimal(CalcBean
								.calc06Gesamt(calcMstrom, calcGdauer)));
					}
					else if (changeMstrom && (item.getMstrom() != null && item.getMstrom().doubleValue() >= 0)) {
						// Mass-flow branch: no operating time zeroes the flow itself, then
						// concentration is derived from flow and volume, or 0 without volume, and
						// the total from flow and time. A negative submitted value fails the >= 0
						// guard and skips all derivation.
						if (calcGdauer == 0) {
							item.setMstrom(new BigDecimal(0));
						}
						if (item.getMstrom() != null) {
							calcMstrom = item.getMstrom().doubleValue();
						}
						if (calcAbgasvol == 0) {
							item.setKonz(new BigDecimal(0));
						} else {
							item.setKonz(BasicFunktionBean.convertDoubleToBigDecimal(CalcBean
									.calc06Konzentration(calcMstrom, calcAbgasvol)));
						}
						item.setGesamt(BasicFunktionBean.convertDoubleToBigDecimal(CalcBean
								.calc06Gesamt(calcMstrom, calcGdauer)));
					}
					else if (changeGesamt && (item.getGesamt() != null && item.getGesamt().doubleValue() >= 0)) {
						// Total branch: the submitted total is kept, mass flow is derived from
						// total and time, or 0 without time, and concentration from that flow and
						// the volume, or 0 without volume.
						if (item.getGesamt() != null) {
							calcGesamt = item.getGesamt().doubleValue();
						}

						if (calcGdauer == 0) {
							item.setMstrom(new BigDecimal(0));
						} else {
							item.setMstrom(BasicFunktionBean.convertDoubleToBigDecimal(CalcBean.calc06Massentrom(calcGesamt, calcGdauer)));
						}
						if (item.getMstrom() != null) {
							calcMstrom = item.getMstrom().doubleValue();
						}
						if (calcAbgasvol == 0) {
							item.setKonz(new BigDecimal(0));
						} else {
							item.setKonz(BasicFunktionBean.convertDoubleToBigDecimal(CalcBean
									.calc06Konzentration(calcMstrom, calcAbgasvol)));
						}
					}
					// Only an existing row with a detected change clears the emission factor and
					// moves state "2" to "3"; a new row, or an existing row where none of the
					// three values changed, keeps both as submitted.
					if (itemValue != null && (changeKonz || changeMstrom || changeGesamt)) {
						item.setEfaktor(BasicFunktionBean.convertBigDecimalObject(null));
						if (BasicFunktionBean.isNotEmpty(itemValue.getZustand())
								&& "2".equals(itemValue.getZustand())) {
							item.setZustand(BasicFunktionBean.changeStringNull("3"));
						}
					}
				}
				
			}

			// Particulate shares are handled only for aggregate "1"; every other value, including
			// null, goes to the else branch at the end, which clears all shares and methods.
			if (BasicFunktionBean.isNotEmpty(item.getAggrnr()) && "1".equals(item.getAggrnr())) {

				// Wenn es keinen alten Wert gibt (sprich neuer Datensatz)
				if (itemValue == null) {
					// For a new row each missing share is scheduled for lookup, and each share the
					// caller supplied is marked with method "03".
					if (item.getPm01ant() == null) {
						calcPm01 = true;
					} else {
						item.setPm01ea(BasicFunktionBean.changeStringNull("03"));
					}

					if (item.getPm10ant() == null) {
						calcPm10 = true;
					} else {
						item.setPm10ea(BasicFunktionBean.changeStringNull("03"));
					}

					if (item.getPm25ant() == null) {
						calcPm25 = true;
					} else {
						item.setPm25ea(BasicFunktionBean.changeStringNull("03"));
					}
				} else {
					// For an existing row a share counts as changed only when both old and new are
					// present and differ, which marks it "03". Example: stored PM10 40, submitted
					// 45 gives "03"; submitted 40 leaves the method as it is; submitted null
					// schedules a lookup; stored null and submitted 30 changes nothing.
					if (itemValue != null && itemValue.getPm01ant() != null && item.getPm01ant() != null
							&& itemValue.getPm01ant().doubleValue() != item.getPm01ant().doubleValue()) {
						item.setPm01ea(BasicFunktionBean.changeStringNull("03"));
					} else if (item.getPm01ant() == null) {
						calcPm01 = true;
					}
					
					if (itemValue != null && itemValue.getPm10ant() != null && item.getPm10ant() != null
							&& itemValue.getPm10ant().doubleValue() != item.getPm10ant().doubleValue()) {
						item.setPm10ea(BasicFunktionBean.changeStringNull("03"));
					} else if (item.getPm10ant() == null) {
						calcPm10 = true;
					}

					if (itemValue != null && itemValue.getPm25ant() != null && item.getPm25ant() != null
							&& itemValue.getPm25ant().doubleValue() != item.getPm25ant().doubleValue()) {
						item.setPm25ea(BasicFunktionBean.changeStringNull("03"));
					} else if (item.getPm25ant() == null) {
						calcPm25 = true;
					}
				}

				// The chain is walked again and both the site and the e_ev row are loaded, because
				// the site's year and land select the reference rows and the e_ev row supplies the
				// three aggregate keys.
				if (calcPm10 || calcPm25 || calcPm01) {
					eAnlageIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_ev", "intkey=" + refkey,
							Hibernate.LONG, sess);
					if (eAnlageIntkey != null && eAnlageIntkey > 0) {
						eBetrstIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_anlage", "intkey="
								+ eAnlageIntkey, Hibernate.LONG, sess);
					}

					if (eBetrstIntkey != null && eBetrstIntkey > 0) {
						eBetrstObject = eBetrstBean.loadEintrag(eBetrstIntkey, userObject, sess);
					}
					if (eAnlageIntkey != null && eAnlageIntkey > 0) {
						eEvObject = eEvBean.loadEintrag(refkey, eAnlageIntkey, sess);
					}

					// Without both objects nothing is looked up, so shares scheduled for
					// calculation stay null.
					if (eBetrstObject != null && eEvObject != null) {
						// The filter is built once from the site's year and land and reused for
						// every lookup; where is still null when it is passed here, and every
						// query below rebuilds where from it.
						whereFilter = SQLBerechtigungBean.whereReferenzDefault(where, "r3008", eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject);
						// Each of the three lookups reads fpm10 from r3008 for one aggregate key,
						// joining the filter and the key condition with " AND " only when the
						// filter is non-empty.
						if (calcPm10)
						{
							if (BasicFunktionBean.isNotEmpty(whereFilter)) {
								where = " AND ";
							} else {
								where = "";
							}
							where = whereFilter + where + "schl = '"+SQLBasicFunktionBean.maskInstrSQL(eEvObject.getAgrnr1())+"'";
							pm10Agrnr1 = (BigDecimal) SQLBasicFunktionBean.findDBValue("fpm10", "r3008", where, Hibernate.BIG_DECIMAL, sess);
							if (BasicFunktionBean.isNotEmpty(whereFilter)) {
								where = " AND ";
							} else {
								where = "";
							}
							where = whereFilter + where + "schl = '"+SQLBasicFunktionBean.maskInstrSQL(eEvObject.getAgrnr2())+"'";
							pm10Agrnr2 = (BigDecimal) SQLBasicFunktionBean.findDBValue("fpm10", "r3008", where, Hibernate.BIG_DECIMAL, sess);
							if (BasicFunktionBean.isNotEmpty(whereFilter)) {
								where = " AND ";
							} else {
								where = "";
							}
							where = whereFilter + where + "schl = '"+SQLBasicFunktionBean.maskInstrSQL(eEvObject.getAgrnr3())+"'";
							pm10Agrnr3 = (BigDecimal) SQLBasicFunktionBean.findDBValue("fpm10", "r3008", where, Hibernate.BIG_DECIMAL, sess);

							// The largest value found among the three keys wins and method "01" is
							// set. Example: 20, null and 45 give 45; three nulls leave the share
							// null for the default below.
							if (pm10Agrnr1 != null
									&& (calcPm10ant == null || calcPm10ant.doubleValue() < pm10Agrnr1.doubleValue())) {
								calcPm10ant = pm10Agrnr1;
								calcPm10ea = "01";
							}
							if (pm10Agrnr2 != null
									&& (calcPm10ant == null || calcPm10ant.doubleValue() < pm10Agrnr2.doubleValue())) {
								calcPm10ant = pm10Agrnr2;
								calcPm10ea = "01";
							}
							if (pm10Agrnr3 != null
									&& (calcPm10ant == null || calcPm10ant.doubleValue() < pm10Agrnr3.doubleValue())) {
								calcPm10ant = pm10Agrnr3;
								calcPm10ea = "01";
							}
						    
							// Defaultsetzung
							if (calcPm10ant == null || calcPm10ant.doubleValue() < 0) {
								// When no reference value exists, or the winner is negative, PM10
								// falls back to 35 with method "02".
								calcPm10ant = new BigDecimal(35);
								calcPm10ea = "02";
							}

							// The share is written to item only; it reaches the database through
							// the caller's field copy, which in saveEintrag still depends on the
							// _weiss right.
							item.setPm10ant(calcPm10ant);
							item.setPm10ea(BasicFunktionBean.changeStringNull(calcPm10ea));
						}

						// PM2.5 follows the same lookup and maximum rule using column fpm25.
						if (calcPm25)
						{
							if (BasicFunktionBean.isNotEmpty(whereFilter)) {
								where = " AND ";
							} else {
								where = "";
							}
							where = whereFilter + where + "schl = '"+SQLBasicFunktionBean.maskInstrSQL(eEvObject.getAgrnr1())+"'";
							pm25Agrnr1 = (BigDecimal) SQLBasicFunktionBean.findDBValue("fpm25", "r3008", where, Hibernate.BIG_DECIMAL, sess);
							if (BasicFunktionBean.isNotEmpty(whereFilter)) {
								where = " AND ";
							} else {
								where = "";
							}
							where = whereFilter + where + "schl = '"+SQLBasicFunktionBean.maskInstrSQL(eEvObject.getAgrnr2())+"'";
							pm25Agrnr2 = (BigDecimal) SQLBasicFunktionBean.findDBValue("fpm25", "r3008", where, Hibernate.BIG_DECIMAL, sess);
							if (BasicFunktionBean.isNotEmpty(whereFilter)) {
								where = " AND ";
							} else {
								where = "";
							}
							where = whereFilter + where + "schl = '"+SQLBasicFunktionBean.maskInstrSQL(eEvObject.getAgrnr3())+"'";
							pm25Agrnr3 = (BigDecimal) SQLBasicFunktionBean.findDBValue("fpm25", "r3008", where, Hibernate.BIG_DECIMAL, sess);

							if (pm25Agrnr1 != null
									&& (calcPm25ant == null || calcPm25ant.doubleValue() < pm25Agrnr1.doubleValue())) {
								calcPm25ant = pm25Agrnr1;
								calcPm25ea = "01";
							}
							if (pm25Agrnr2 != null
									&& (calcPm25ant == null || calcPm25ant.doubleValue() < pm25Agrnr2.doubleValue())) {
								calcPm25ant = pm25Agrnr2;
								calcPm25ea = "01";
							}
							if (pm25Agrnr3 != null
									&& (calcPm25ant == null || calcPm25ant.doubleValue() < pm25Agrnr3.doubleValue())) {
								calcPm25ant = pm25Agrnr3;
								calcPm25ea = "01";
							}
						    
							// Defaultsetzung
							if (calcPm25ant == null || calcPm25ant.doubleValue() < 0) {
								// The PM2.5 fallback is 10 with method "02".
								calcPm25ant = new BigDecimal(10);
								calcPm25ea = "02";
							}

							item.setPm25ant(calcPm25ant);
							item.setPm25ea(BasicFunktionBean.changeStringNull(calcPm25ea));
						}

						// PM1 uses column fpm01 with the same three lookups and maximum rule.
						if (calcPm01)
						{
							if (BasicFunktionBean.isNotEmpty(whereFilter)) {
								where = " AND ";
							} else {
								where = "";
							}
							where = whereFilter + where + "schl = '"+SQLBasicFunktionBean.maskInstrSQL(eEvObject.getAgrnr1())+"'";
							pm01Agrnr1 = (BigDecimal) SQLBasicFunktionBean.findDBValue("fpm01", "r3008", where, Hibernate.BIG_DECIMAL, sess);
							if (BasicFunktionBean.isNotEmpty(whereFilter)) {
								where = " AND ";
							} else {
								where = "";
							}
							where = whereFilter + where + "schl = '"+SQLBasicFunktionBean.maskInstrSQL(eEvObject.getAgrnr2())+"'";
							pm01Agrnr2 = (BigDecimal) SQLBasicFunktionBean.findDBValue("fpm01", "r3008", where, Hibernate.BIG_DECIMAL, sess);
							if (BasicFunktionBean.isNotEmpty(whereFilter)) {
								where = " AND ";
							} else {
								where = "";
							}
							where = whereFilter + where + "schl = '"+SQLBasicFunktionBean.maskInstrSQL(eEvObject.getAgrnr3())+"'";
							pm01Agrnr3 = (BigDecimal) SQLBasicFunktionBean.findDBValue("fpm01", "r3008", where, Hibernate.BIG_DECIMAL, sess);

							if (pm01Agrnr1 != null
									&& (calcPm01ant == null || calcPm01ant.doubleValue() < pm01Agrnr1.doubleValue())) {
								calcPm01ant = pm01Agrnr1;
								calcPm01ea = "01";
							}
							if (pm01Agrnr2 != null
									&& (calcPm01ant == null || calcPm01ant.doubleValue() < pm01Agrnr2.doubleValue())) {
								calcPm01ant = pm01Agrnr2;
								calcPm01ea = "01";
							}
							if (pm01Agrnr3 != null
									&& (calcPm01ant == null || calcPm01ant.doubleValue() < pm01Agrnr3.doubleValue())) {
								calcPm01ant = pm01Agrnr3;
								calcPm01ea = "01";
							}
						    
							if (calcPm01ant != null && calcPm01ant.doubleValue() < 0) {
							}

							// PM1 has no fallback value, so when none of the three lookups returns
							// a value the share stays null and the method is set from null as
							// well.
							item.setPm01ant(calcPm01ant);
							item.setPm01ea(BasicFunktionBean.changeStringNull(calcPm01ea));
						}
					}
				}
			} else {
				// PM-Anteile und Ermittlungsarten werden zurückgesetzt
				item.setPm01ant(BasicFunktionBean.convertBigDecimalObject(null));
				// Any aggregate other than "1" clears all three particulate shares and methods,
				// whether or not values were submitted.
				item.setPm01ea(BasicFunktionBean.changeStringNull(null));
				item.setPm10ant(BasicFunktionBean.convertBigDecimalObject(null));
				item.setPm10ea(BasicFunktionBean.changeStringNull(null));
				item.setPm25ant(BasicFunktionBean.convertBigDecimalObject(null));
				item.setPm25ea(BasicFunktionBean.changeStringNull(null));
			}
			 
			log.info("Daten erfolgreich berechnet");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("R\u00FCckgabeparameter <- "+item);
		return item;
	}
	
	/**
	 * Test ob Listenelemente in Tabelle 'e_emis' den Kriterien zum Modul 'E_Emis' entsprechen
	 * 
	 * @param intkey
	 * @param bland
	 * @param jahr
	 * @param oPruef
	 * @param userObject
	 * @param sess 
	 * @return oPruef
	 * @throws ParameterException
	 * @throws HibernateException 
	 * @throws Exception 
	 */
	public PruefObject pruefeEintraege(Long intkey, String bland, String jahr, PruefObject oPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		
		// intkey is passed on as refkey, so every emission row under that e_ev row is checked. The
		// loaded rules are kept in a local variable for this call.
		log.debug("Methodenbeginn");
		// The loaded rule array is shared by every row of this parent, and one PruefObject
		// collects the results of all of them.
		log.debug("Methodenparameter -> intkey: "+intkey);
		log.debug("Methodenparameter -> bland: "+bland);
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> oPruef: "+oPruef);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		// A positive key and non-empty land and year are required, because rule selection depends
		// on land and year; zero is rejected here, unlike in the load methods.
		if (intkey==null || intkey<=0L || BasicFunktionBean.isEmpty(bland) || BasicFunktionBean.isEmpty(jahr) || userObject==null || sess==null) {
			log.warn("Methodenparameter intkey ("+intkey+"), bland ("+bland+"), jahr ("+jahr+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+"), bland ("+bland+"), jahr ("+jahr+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		ZPruefBean zPruefBean = new ZPruefBean();
		EEmisObject[] list = null;
		
		// Laden der Prüflogiken
		// Speichern lokal für diesen Aufruf
		ZPruefObject[] qry = zPruefBean.modulKriterien(DATATABLE, bland, jahr, userObject, sess);
		
		// Laden der Einträge
		list = this.loadEintraege(intkey, sess);
		// Each row is checked against the same rules and the returned PruefObject is fed into the
		// next call, so errors, warnings, record counts and text accumulate across rows.
		if (list!=null) {
			for (int i=0;i<list.length;i++) {
				oPruef = this.pruefeEintrag(list[i], qry, oPruef, userObject, sess);
			}
		}
		
		log.debug("R\u00FCckgabeparameter <- "+oPruef);
		return oPruef;
	}

	/**
	 * Test ob Element in Tabelle 'e_ev' und der Emission in Tabelle 'e_emis' den Kriterien zum Modul 'E_Emis' entsprechen
	 * 
	 * @param item
	 * @param qry
	 * @param oPruef
	 * @param userObject
	 * @param sess
	 * @return oPruef
	 * @throws ParameterException
	 * @throws HibernateException 
	 * @throws Exception 
	 */
	public PruefObject pruefeEintrag(EEmisObject item, ZPruefObject[] qry, PruefObject oPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> qry: "+qry);
		log.debug("Methodenparameter -> oPruef: "+oPruef);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		// A non-null but empty rule array passes this check and leaves oPruef unchanged.
		if (item==null || qry==null || userObject==null || sess==null) {
			log.warn("Methodenparameter item ("+item+"), qry ("+qry+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), qry ("+qry+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		ZPruefObject zpruef = null;
		String modulWhere = "";
		String modulJoin = "";
		String modulFields = "";
		String text = "";
		BigDecimal bdVal = null;
		int iAnf = 0;
		int iEnd = 0;
		int iRepl = 0;
		Long intkey = null;
		Long refkey = null;
		// Indentation level for the report text: the module header is indented by ebene-2, here 16
		// spaces, and the substance line and every finding by 20 after the increase below.
		int ebene = 18;
		int i = 0;
		int errors = 0;
		int warns = 0;
		String sField = "";
		String sRepl = "";
		String sVal = "";
		String sStoff = "";
		
		intkey = item.getIntkey();
		
		try {
			log.debug("Gesamt-Eintragsmenge aus Tabelle '"+DATATABLE+"' wird geladen");

			// Prüflogiken durchlaufen
			if (qry!=null && qry.length>0) {
				// Text ausgeben
				text = text + "\n" + BasicFunktionBean.replicate(" ", ebene-2);
				text = text + "+++ ";
				// The module label is taken from the first rule; the array is assumed to hold
				// rules of one module, as modulKriterien returns them for DATATABLE.
				text = text + "Modul: " + qry[0].getModul();
				
				// Einrückung erhöhen
				ebene = ebene + 2;

				// Stoffspezifischen Text vorbereiten
				text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
				text = text + "Emission: = "+item.getStoffnr();

				// Ermittle den Stofftext
				String jahr = SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(oPruef.getJahr()));
				// The substance text is sought first for the user's land and the check year, then
				// for land "00", and finally the raw substance number is shown.
				sStoff = (String)SQLBasicFunktionBean.findDBValue("ktext", "r3001", "bland = '"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(userObject.getLand()))+"' AND schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getStoffnr()))+"' AND jahrvon <= '" + jahr + "' AND jahrbis >= '" + jahr + "'", Hibernate.STRING, sess);
				if (sStoff == null)
				{
					sStoff = (String)SQLBasicFunktionBean.findDBValue("ktext", "r3001", "bland = '00' AND schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getStoffnr()))+"' AND jahrvon <= '" + jahr + "' AND jahrbis >= '" + jahr + "'", Hibernate.STRING, sess);
					if (sStoff == null)
					{
						sStoff = item.getStoffnr();
					}
				}
				text = text +  " " + sStoff;
				
				for (int j=0;j<qry.length;j++) {
					// i counts rules evaluated for this row, not hits; it is added to the record
					// count at the end, so a row checked against 12 rules adds 12.
					i++;
					zpruef = qry[j];
					// val1 is cleared before each rule, so the test further down can tell whether
					// a special rule already wrote its own finding text.
					oPruef.setVal1("");
					
					// Every generic rule is scoped to this row through DATATABLE.intkey; the
					// rule's own condition is appended with AND, and its join text is placed after
					// the table name.
					if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere())) {
						modulWhere = " " + DATATABLE+".intkey = " + intkey + " AND "
								+ zpruef.getXwhere();
					} else {
						modulWhere = " " + DATATABLE+".intkey = " + intkey;
					}
					if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin())) {
						modulJoin = " " + zpruef.getXjoin();
					} else {
						modulJoin = "";
					}
				
					// A condition consisting only of "$" hands the rule to pruefeSpecial, whose
					// text (empty when nothing was found) is appended at once.
					if ("$".equals(zpruef.getXwhere())) {
						
						refkey = this.pruefeSpecial(intkey, oPruef, zpruef, ebene, userObject, sess);
						text = text + oPruef.getVal1();
					} else {
						// Wenn refkey nicht leer ist, dann wert gefunden
						refkey = (Long) SQLBasicFunktionBean.findDBValue("distinct "+DATATABLE+".intkey", DATATABLE
								+ modulJoin, modulWhere, Hibernate.LONG, sess);
					}
					
					// Only a generic hit builds text here; a special hit has already filled val1
					// and skips this block but is still counted below.
					if (refkey != null && BasicFunktionBean.isEmpty(oPruef.getVal1())) {
						
						// Text ausgeben
						text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
						// Type "e" is labelled as an error; any other type is labelled as a hint,
						// but only "e" and "w" are counted below.
						text = text
								+ ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
						text = text + " " + zpruef.getNr();
						text = text + " - " + zpruef.getBeschreibung();
						
						// Daten auslesen
						modulFields = zpruef.getXfields();
						// xfields is a list separated by semicolons; each part names a column,
						// optionally "as" a placeholder name, and a leading "#" marks a numeric
						// column. Example "e_emis.konz as k;#e_emis.mstrom" fills "$k" with the
						// text value and "$mstrom" with the formatted number.
						while (!BasicFunktionBean.isEmpty(modulFields)) {
							sRepl = "";
							sField = "";
							// Suche bis zum Feldende ";"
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
								// Prüfe, ob " as " vorhanden
								iRepl = sField.indexOf(" as ", 0);
								// The alias after " as " becomes the placeholder name; the part
								// before it is the column used in the query.
								if (iRepl > -1) {
									sRepl = sField
											.substring(sField.indexOf(" as ") + 4);
									sField = sField.substring(0, iRepl);
								}
								// Numeric columns are read as BigDecimal and formatted through
								// convertPointToCommaExponent; all others are read as strings.
								if ('#' == sField.charAt(0)) {
									sField = sField.substring(1);
									bdVal = (BigDecimal) SQLBasicFunktionBean
											.findDBValue("distinct " + sField, DATATABLE
													+ modulJoin, modulWhere,
													Hibernate.BIG_DECIMAL, sess);
									sVal = CommonUtils.convertPointToCommaExponent(
											bdVal, true);
								} else {
									sVal = (String) SQLBasicFunktionBean
											.findDBValue("distinct " + sField, DATATABLE
													+ modulJoin, modulWhere,
													Hibernate.STRING, sess);
								}
								
								// An empty value is passed through defaultString before
								// substitution.
								if (BasicFunktionBean.isEmpty(sVal)) {
									sVal = BasicFunktionBean.defaultString(sVal);
								}
								// Without an alias the placeholder is the column name after the
								// first dot, so "e_emis.stoffnr" fills "$stoffnr".
								if (BasicFunktionBean.isEmpty(sRepl)) {
									sRepl = sField.substring(sField.indexOf(".") + 1);
								}
								// Each value replaces every occurrence of its placeholder in the
								// text built so far for this row, including earlier findings.
								text = BasicFunktionBean.replaceAll(text, "$" + sRepl, BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(sVal)));
							}
						}
					}

					// A hit of type "e" adds an error and one of type "w" a warning; other types
					// are shown but counted as neither.
					if (refkey != null) {
						if ("e".equals(zpruef.getTyp())) {
							errors = errors + 1;
						} else if ("w".equals(zpruef.getTyp())) {
							warns = warns + 1;
						}
					}
				}

				// Ausgabe der Prüfzeile
				if (errors + warns > 0) {
					// Text reaches oPruef only when the row had at least one finding; a clean row
					// leaves the report untouched.
					text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
					text = text + "++++++++++ ";
					oPruef.setText(oPruef.getText() + text);
					text = "";
				}
				
				// Counts are added even without findings, so the records total grows by the rule
				// count for every checked row.
				oPruef.setErrors(oPruef.getErrors()+errors);
				oPruef.setWarns(oPruef.getWarns()+warns);
				oPruef.setRecords(oPruef.getRecords()+i);
			}
			
			log.debug("Gesamt-Eintragsmenge aus Tabelle '"+DATATABLE+"' erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + modulJoin + " WHERE "
					+ modulWhere + " - " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("R\u00FCckgabeparameter <- "+oPruef);
		return oPruef;
	}
	
	/**
	 * Spezialprüfungen für Tabelle 'e_emis'
	 * 
	 * @param intkey
	 * @param oPruef
	 * @param zpruef
	 * @param ebene
	 * @param userObject
	 * @param sess
	 * @return intkey bei gefundenem Treffer, sonst null
	 * @throws ParameterException
	 * @throws HibernateException 
	 * @throws Exception 
	 */
	public Long pruefeSpecial(Long intkey, PruefObject oPruef, ZPruefObject zpruef, int ebene, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "+intkey);
		log.debug("Methodenparameter -> oPruef: "+oPruef);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		// Unlike pruefeEintrag, zpruef is not validated; it is dereferenced for every special rule
		// below.
		if (intkey==null || intkey<=0L || oPruef==null || userObject==null || sess==null) {
			log.warn("Methodenparameter intkey ("+intkey+"), oPruef ("+oPruef+"), userObject ("+userObject+") oder sess ("+sess+")  nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+"), oPruef ("+oPruef+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		Object[] obj = null;
		Query qry = null;
		String query = "";
		String text = "";
		Long lRet = null;
		int iCnt = 0;

		// val1 is cleared on entry, so a rule number without a matching branch here leaves it
		// empty and returns null, which the caller treats as no finding.
		oPruef.setVal1("");
		
		try {
			log.info("Daten in Tabelle '"+DATATABLE+"' mit intkey "+intkey+" werden gespeichert");

			// ID 10 - Stoff ist in r3001 mit Verwendung 'F' gekennzeichnet
			if (DATATABLE.equals(zpruef.getModul()) && zpruef.getNr().intValue()==10) {

				// Joins the row through e_ev, e_anlage and e_betrst to r3001 on substance, the
				// site's year range and its land or "00", and flags when the usage column for the
				// checking land, named verw plus oPruef.getLand(), is "F". A row with an empty
				// substance number never matches.
				query = "SELECT "+DATATABLE+".intkey, "+DATATABLE+".stoffnr FROM "+DATATABLE+" LEFT OUTER JOIN e_ev ON e_ev.intkey = "+DATATABLE+".refkey LEFT OUTER JOIN e_anlage ON e_anlage.intkey = e_ev.refkey LEFT OUTER JOIN e_betrst ON e_betrst.intkey = e_anlage.refkey LEFT OUTER JOIN r3001 ON r3001.schl = "+DATATABLE+".stoffnr AND (r3001.jahrvon <= e_betrst.ejahr OR r3001.jahrvon IS NULL) AND (r3001.jahrbis >= e_betrst.ejahr OR r3001.jahrbis IS NULL) AND (r3001.bland = e_betrst.land OR r3001.bland = '00' OR r3001.bland IS NULL) WHERE "+DATATABLE+".intkey = "+intkey+" AND (NOT("+DATATABLE+".stoffnr IS NULL OR LENGTH(TRIM("+DATATABLE+".stoffnr)) = 0) AND r3001.schl IS NOT NULL AND r3001.verw"+oPruef.getLand()+" = 'F')";
				
				qry = sess.createSQLQuery(query);
				// A finding is recorded only when the query yields exactly one row; zero rows or
				// several matching r3001 rows leave val1 empty and return null.
				iCnt = qry.list().size();
				if (iCnt == 1)
				{
					obj = (Object[]) qry.list().get(0);
					
					// Beschreibung belegen
					text = text + "\n"+ BasicFunktionBean.replicate(" ", ebene);

					// verschärfen wenn kritisch
					text = text + ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
					
					text = text + " "+zpruef.getNr();
					text = text + " - "+zpruef.getBeschreibung();

					oPruef.setVal1(text);
					lRet = intkey;
				}
			}

			// ID 20 - Stoff ist in r3001 mit Verwendung 'I' oder 'G' gekennzeichnet
			if (DATATABLE.equals(zpruef.getModul()) && zpruef.getNr().intValue()==20) {

				// Same query shape as rule 10, flagging usage values "I" or "G" instead.
				query = "SELECT "+DATATABLE+".intkey, "+DATATABLE+".stoffnr FROM "+DATATABLE+" LEFT OUTER JOIN e_ev ON e_ev.intkey = "+DATATABLE+".refkey LEFT OUTER JOIN e_anlage ON e_anlage.intkey = e_ev.refkey LEFT OUTER JOIN e_betrst ON e_betrst.intkey = e_anlage.refkey LEFT OUTER JOIN r3001 ON r3001.schl = "+DATATABLE+".stoffnr AND (r3001.jahrvon <= e_betrst.ejahr OR r3001.jahrvon IS NULL) AND (r3001.jahrbis >= e_betrst.ejahr OR r3001.jahrbis IS NULL) AND (r3001.bland = e_betrst.land OR r3001.bland = '00' OR r3001.bland IS NULL) WHERE "+DATATABLE+".intkey = "+intkey+" AND (NOT("+DATATABLE+".stoffnr IS NULL OR LENGTH(TRIM("+DATATABLE+".stoffnr)) = 0) AND r3001.schl IS NOT NULL AND r3001.verw"+oPruef.getLand()+" IN ('I','G'))";
				
				qry = sess.createSQLQuery(query);
				iCnt = qry.list().size();
				if (iCnt == 1)
				{
					obj = (Object[]) qry.list().get(0);
					
					// Beschreibung belegen
					text = text + "\n"+ BasicFunktionBean.replicate(" ", ebene);

					// verschärfen wenn kritisch
					text = text + ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
					
					text = text + " "+zpruef.getNr();
					text = text + " - "+zpruef.getBeschreibung();

					oPruef.setVal1(text);
					lRet = intkey;
				}
			}

			// ID 110 - Konzentration (Aggregatzustand 3) größer als die Stoffdichte aus r3001 zuzüglich Genauigkeit
			if (DATATABLE.equals(zpruef.getModul()) && zpruef.getNr().intValue()==110) {

				// Aggregate "3" rows are flagged when konz exceeds r3001.konz times (1 +
				// genau/100) times 1000000. Example with genau 0 and r3001.konz 0.8: the threshold
				// is 800000, so konz 900000 is flagged and $stoffdichte shows 800000.
				query = "SELECT "+DATATABLE+".intkey, "+DATATABLE+".konz, (r3001.konz * 1000000) AS stoffdichte FROM "+DATATABLE+", e_ev, e_anlage, e_betrst, r3001 WHERE "+DATATABLE+".intkey = "+intkey+" AND "+DATATABLE+".aggrnr = '3'";
				query = query + " AND "+DATATABLE+".konz > (r3001.konz * (1 + r3001.genau / 100) * 1000000)";
				query = query + " AND e_ev.intkey = e_emis.refkey";
				query = query + " AND e_anlage.intkey = e_ev.refkey";
				query = query + " AND e_betrst.intkey = e_anlage.refkey";
				query = query + " AND r3001.schl IS NOT NULL";
				query = query + " AND r3001.schl = "+DATATABLE+".stoffnr AND (r3001.jahrvon <= e_betrst.ejahr OR r3001.jahrvon IS NULL) AND (r3001.jahrbis >= e_betrst.ejahr OR r3001.jahrbis IS NULL) AND (r3001.bland = e_betrst.land OR r3001.bland = '00' OR r3001.bland IS NULL)" ; 
				
				qry = sess.createSQLQuery(query);
				iCnt = qry.list().size();
				if (iCnt == 1)
				{
					obj = (Object[]) qry.list().get(0);
					
					// Beschreibung belegen
					text = text + "\n"+ BasicFunktionBean.replicate(" ", ebene);

					// verschärfen wenn kritisch
					text = text + ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
					
					text = text + " "+zpruef.getNr();
					text = text + " - "+zpruef.getBeschreibung();

					// $konz / $stoffdichte
					text = BasicFunktionBean.replaceAll(text, "$konz",CommonUtils.convertPointToCommaExponent(BasicFunktionBean.convertBigDecimalObject(obj[1]!=null?obj[1].toString():""), true));
					// Values are read by position from the select list and formatted with
					// convertPointToCommaExponent; a null column is passed in as an empty string.
					text = BasicFunktionBean.replaceAll(text, "$stoffdichte",CommonUtils.convertPointToCommaExponent(BasicFunktionBean.convertBigDecimalObject(obj[2]!=null?obj[2].toString():""), true));
					
					oPruef.setVal1(text);
					lRet = intkey;
				}
			}
			
			// ID 130 - Massenstrom stimmt nicht mit Abgasvolumen und Konzentration überein
			if (DATATABLE.equals(zpruef.getModul()) && zpruef.getNr().intValue()==130) {
				// Flags rows where exhaust volume times concentration divided by 10000 times mass
				// flow lies more than 1 away from 100. Example: volume 2000, konz 500, mstrom 1
				// gives 1000000/10000 = 100 and passes; mstrom 1.05 gives 95.24 and is flagged.
				query = "SELECT "+DATATABLE+".intkey, e_ev.abgasvol, "+DATATABLE
						+".konz, "+DATATABLE+".mstrom, (e_ev.abgasvol * "+DATATABLE+".konz / 1000000) AS abgas FROM "
						+DATATABLE+" LEFT OUTER JOIN e_ev ON e_ev.intkey = "+DATATABLE+".refkey WHERE "
						+DATATABLE+".intkey = "+intkey+" AND e_ev.abgasvol > 0 AND "+DATATABLE+".konz > 0 AND "
						+DATATABLE+".mstrom > 0";
						query = query
						+ " AND ABS(100 - ((e_ev.abgasvol * "+DATATABLE+".konz) / (10000 * "+DATATABLE
						+".mstrom))) > 1";
				qry = sess.createSQLQuery(query);
				iCnt = qry.list().size();
				if (iCnt == 1)
				{
					obj = (Object[]) qry.list().get(0);
					
					// Beschreibung belegen
					text = text + "\n"+ BasicFunktionBean.replicate(" ", ebene);

					// verschärfen wenn kritisch
					text = text + ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");

					text = text + " "+zpruef.getNr();
					text = text + " - "+zpruef.getBeschreibung();

					// $abgasvol / $konz / $mstrom / $abgas
					text = BasicFunktionBean.replaceAll(text, "$abgasvol",CommonUtils.convertPointToCommaExponent(BasicFunktionBean.convertBigDecimalObject(obj[1]!=null?obj[1].toString():""), true));
					text = BasicFunktionBean.replaceAll(text, "$konz",CommonUtils.convertPointToCommaExponent(BasicFunktionBean.convertBigDecimalObject(obj[2]!=null?obj[2].toString():""), true));
					text = BasicFunktionBean.replaceAll(text, "$mstrom",CommonUtils.convertPointToCommaExponent(BasicFunktionBean.convertBigDecimalObject(obj[3]!=null?obj[3].toString():""), true));
					// $abgas is a prefix of $abgasvol, so the longer placeholder is handled first,
					// above; a substring replacement of $abgas done earlier would also hit
					// $abgasvol.
					text = BasicFunktionBean.replaceAll(text, "$abgas",CommonUtils.convertPointToCommaExponent(BasicFunktionBean.convertBigDecimalObject(obj[4]!=null?obj[4].toString():""), true));

					oPruef.setVal1(text);
					lRet = intkey;
				}
			}

			// ID 170 - Produkt aus Gesamtdauer und Massenstrom stimmt nicht mit der Gesamtemission überein
			if (DATATABLE.equals(zpruef.getModul()) && zpruef.getNr().intValue()==170) {
				// Flags rows where operating time times mass flow times 100 divided by the total
				// lies more than 0.1 away from 100. Example: gdauer 8000, mstrom 2, gesamt 16000
				// gives exactly 100 and passes; gesamt 16100 gives 99.38 and is flagged.
				query = "SELECT "+DATATABLE+".intkey, e_ev.gdauer, "+DATATABLE+".mstrom, "+DATATABLE+".gesamt, (e_ev.gdauer * "+DATATABLE+".mstrom) AS produkt";
						query = query + " FROM "+DATATABLE+" LEFT OUTER JOIN e_ev ON e_ev.intkey = "+DATATABLE+".refkey WHERE "+DATATABLE+".intkey = "+intkey+" AND e_ev.gdauer > 0 AND "+DATATABLE+".mstrom > 0 AND "+DATATABLE+".gesamt > 0";
						query = query + " AND ABS(100 - (e_ev.gdauer * "+DATATABLE+".mstrom * 100) / ("+DATATABLE+".gesamt)) > 0.1";

				qry = sess.createSQLQuery(query);
				iCnt = qry.list().size();
				if (iCnt == 1)
				{
					obj = (Object[]) qry.list().get(0);
					
					// Beschreibung belegen
					text = text + "\n"+ BasicFunktionBean.replicate(" ", ebene);

					// verschärfen wenn kritisch
					text = text + ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");

					text = text + " "+zpruef.getNr();
					text = text + " - "+zpruef.getBeschreibung();

					// $gdauer / $mstrom / $gesamt / $produkt
					text = BasicFunktionBean.replaceAll(text, "$gdauer",CommonUtils.convertPointToCommaExponent(BasicFunktionBean.convertBigDecimalObject(obj[1]!=null?obj[1].toString():""), true));
					text = BasicFunktionBean.replaceAll(text, "$mstrom",CommonUtils.convertPointToCommaExponent(BasicFunktionBean.convertBigDecimalObject(obj[2]!=null?obj[2].toString():""), true));
					text = BasicFunktionBean.replaceAll(text, "$gesamt",CommonUtils.convertPointToCommaExponent(BasicFunktionBean.convertBigDecimalObject(obj[3]!=null?obj[3].toString():""), true));
					text = BasicFunktionBean.replaceAll(text, "$produkt",CommonUtils.convertPointToCommaExponent(BasicFunktionBean.convertBigDecimalObject(obj[4]!=null?obj[4].toString():""), true));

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
		
		log.debug("R\u00FCckgabeparameter <- "+lRet);
		return lRet;
	}
	
	
	/**
	 * Das Flag 'Geheim' der Listenelemente zum refkey auf 'Nein' setzen
	 * 
	 * @param intkey
	 * @param userObject
	 * @param sess
	 * @throws ParameterException
	 * @throws HibernateException 
	 * @throws Exception 
	 */
	public void setGeheimks(Long intkey, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "+intkey);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		// intkey is the e_ev key and is used as refkey for the row load, so every emission row of
		// that parent is set to not secret.
		if (intkey==null || intkey<=0L || userObject==null || sess==null) {
			log.warn("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+") oder sess ("+sess+")  nicht korrekt");
		}
		
		EEmisObject[] list = null;
		
		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey "+intkey+" werden geladen");

			// Every row of the parent goes through setGeheimk, which reloads it under the same
			// session; an empty parent changes nothing.
			list = this.loadEintraege(intkey, sess);

			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					this.setGeheimk(list[i], userObject, sess);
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
	 * Reloads the row by its own key and refkey, sets the secret flag to "N", clears the second
	 * flag and stamps the system time regardless of CONFIG_SETSYSTEMAENDDAT. The site's change
	 * date and check status are not touched.
	 */
	public void setGeheimk(EEmisObject item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}

		EEmisObject itemValue = null;
		Date datum = new Date();
		
		try {
			log.info("Daten in Tabelle '"+DATATABLE+"' mit intkey "+item.getIntkey()+" werden gespeichert");

			// The passed item only supplies the keys; the row is loaded fresh, so other field
			// values in the item are ignored.
			itemValue = this.loadEintrag(item.getIntkey(), item.getRefkey(), sess);

			if (itemValue == null) {
				log.warn("Daten in Tabelle '"+DATATABLE+"' mit intkey "+item.getIntkey()+" nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '"+DATATABLE+"' mit intkey "+item.getIntkey()+" nicht oder nicht mehr vorhanden");
			} 
			else 
			{
				// "N" is stored explicitly instead of null, and the second flag is cleared
				// together with it.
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
				log.info("Daten in Tabelle '"+DATATABLE+"' mit intkey "+item.getIntkey()+" erfolgreich gespeichert");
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
}
