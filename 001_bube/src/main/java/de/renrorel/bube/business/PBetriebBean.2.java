package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.util.Date;
import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Transactional entry points for PBetriebObject entries. Each public method checks its arguments,
 * opens its own session and transaction, and delegates to the overload that takes the Session. It
 * commits on success, rolls back and rethrows on any exception, and always closes the session.
 */
public class PBetriebBean extends AbstractBean<PBetriebObject, Long> implements Serializable {

	private static final Logger log = Logger.getLogger(PBetriebBean.class);
	/**
	 * Separate log category for transaction begin, end, rollback and close events.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Deletes the entries for the given year in one transaction. An empty jahr or a missing
	 * userObject is rejected before any session is opened.
	 */
	public void deleteEintraege(final String jahr, final UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr "+ jahr);
		log.debug("Methodenparameter -> userObject: "+ userObject);
		
		if (BasicFunktionBean.isEmpty(jahr) || (userObject == null)) {
			log.warn("Methodenparameter jahr ("+ jahr +") oder userObject ("+ userObject +") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr ("+ jahr +") oder userObject ("+ userObject +") nicht korrekt");
		}
	
		Session sess = null;
		Transaction trx = null;
		
		// A failure while opening the session or starting the transaction is logged and rethrown.
		// No rollback is tried at this point.
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			// This error goes to the general logger, while the other transaction events go to the
			// "database" logger.
			log.error("Fehler: "+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
	
		try {
			this.deleteEintraege(jahr, userObject, sess);
		
			// The flag decides whether the commit goes through the session's current transaction
			// or through the trx handle started above. The rollback paths below follow the same
			// flag, so commit and rollback always use the same handle.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+ BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+ exc +")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: "+ BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+ exc +")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+ e +")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}

	/**
	 * Copies the entries with the given keys in one transaction. A null intkeys array is rejected,
	 * but an empty array is passed on. newJahr is not checked here. All boolean flags are
	 * forwarded unchanged.
	 */
	public void copyEintraege(final Long[] intkeys, final String newJahr, final UserObject userObject, final RechteBean rechteBean,
			final boolean checkRechte, final boolean saveDisableFields, boolean setDefaultBearb, boolean setSpecialBearb, boolean setUnique, boolean isCopyYear) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys "+ intkeys);
		log.debug("Methodenparameter -> newJahr "+ newJahr);
		log.debug("Methodenparameter -> userObject: "+ userObject);
		log.debug("Methodenparameter -> rechteBean: "+ rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+ checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+ saveDisableFields);
		log.debug("Methodenparameter -> setDefaultBearb: "+ setDefaultBearb);
		log.debug("Methodenparameter -> setSpecialBearb: "+ setSpecialBearb);
		log.debug("Methodenparameter -> setUnique: "+ setUnique);
		log.debug("Methodenparameter -> isCopyYear: "+ isCopyYear);
		
		if ((intkeys == null) || (userObject == null) || (rechteBean == null)) {
			log.warn("Methodenparameter intkeys ("+ intkeys +"), userObject ("+ userObject +") oder rechteBean ("+ rechteBean +") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("+ intkeys +"), userObject ("+ userObject +") oder rechteBean ("+ rechteBean +") nicht korrekt");
		}
	
		Session sess = null;
		Transaction trx = null;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: "+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
	
		try {
			this.copyEintraege(intkeys, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, setDefaultBearb, setSpecialBearb, setUnique, isCopyYear, sess);
		
			// Same commit and rollback handling as in deleteEintraege.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+ BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+ exc +")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: "+ BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+ exc +")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+ e +")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}

	/**
	 * Adds or saves entries for a year in one transaction and returns the status from the
	 * delegate. wahlLong may be null; it only selects which overload runs.
	 */
	public int addSaveSArbEintraege(final Long[] wahlLong, final String jahr, final UserObject userObject, final RechteBean rechteBean,
			final boolean checkRechte, final boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> wahlLong "+ wahlLong);
		log.debug("Methodenparameter -> jahr "+ jahr);
		log.debug("Methodenparameter -> userObject: "+ userObject);
		log.debug("Methodenparameter -> rechteBean: "+ rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+ checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+ saveDisableFields);
		
		if (BasicFunktionBean.isEmpty(jahr) || (userObject == null) || (rechteBean == null)) {
			log.warn("Methodenparameter jahr ("+ jahr +"), userObject ("+ userObject +") oder rechteBean ("+ rechteBean +") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr ("+ jahr +"), userObject ("+ userObject +") oder rechteBean ("+ rechteBean +") nicht korrekt");
		}
	
		Session sess = null;
		Transaction trx = null;
		// This 0 is never returned when something fails, because every failure path throws. A
		// returned value always comes from the delegate after a successful commit.
		int iStatus = 0;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: "+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
	
		try {
			// Without a key list, the overload without wahlLong is used.
			if (wahlLong == null) {
				iStatus = this.addSaveSArbEintraege(jahr, userObject, rechteBean, checkRechte, saveDisableFields, sess);
			} else {
				iStatus = this.addSaveSArbEintraege(wahlLong, jahr, userObject, rechteBean, checkRechte, saveDisableFields, sess);
			}
		
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+ BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+ exc +")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: "+ BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+ exc +")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+ e +")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- "+ iStatus);
		return iStatus;
	}

	/**
	 * Saves bearb for one entry in one transaction. intkey must be non-null and not negative, so 0
	 * is accepted. bearb must not be empty.
	 */
	public void saveBearbEintrag(final Long intkey, final String bearb, final UserObject userObject, final RechteBean rechteBean,
			final boolean checkRechte, final boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "+ intkey);
		log.debug("Methodenparameter -> bearb: "+ bearb);
		log.debug("Methodenparameter -> userObject: "+ userObject);
		log.debug("Methodenparameter -> rechteBean: "+ rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+ checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+ saveDisableFields);
		
		if ((intkey == null) || (intkey.longValue() < 0) || BasicFunktionBean.isEmpty(bearb) || (userObject == null) || (rechteBean == null)) {
			log.warn("Methodenparameter intkey ("+ intkey +"), bearb ("+ bearb +"), userObject ("+ userObject +") oder rechteBean ("+ rechteBean +") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+ intkey +"), bearb ("+ bearb +"), userObject ("+ userObject +") oder rechteBean ("+ rechteBean +") nicht korrekt");
		}
	
		Session sess = null;
		Transaction trx = null;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: "+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
	
		try {
			this.saveBearbEintrag(intkey, bearb, userObject, rechteBean, checkRechte, saveDisableFields, sess);
		
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+ BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+ exc +")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: "+ BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+ exc +")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+ e +")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}

	/**
	 * Saves one entry for the given typ in one transaction. typ must not be empty, and item must
	 * not be null.
	 */
	public void savePruefEintrag(final PBetriebObject item, final UserObject userObject, final RechteBean rechteBean, final boolean checkRechte,
									final boolean saveDisableFields, final String typ) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+ item);
		log.debug("Methodenparameter -> userObject: "+ userObject);
		log.debug("Methodenparameter -> rechteBean: "+ rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+ checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+ saveDisableFields);
		log.debug("Methodenparameter -> typ: "+ typ);
		
		if ((item == null) || (userObject == null) || (rechteBean == null) || BasicFunktionBean.isEmpty(typ)) {
			log.warn("Methodenparameter item ("+ item +"), userObject ("+ userObject +"), rechteBean ("+ rechteBean +") oder typ ("+ typ +") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+ item +"), userObject ("+ userObject +"), rechteBean ("+ rechteBean +") oder typ ("+ typ +") nicht korrekt");
		}
	
		Session sess = null;
		Transaction trx = null;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: "+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
	
		try {
			this.savePruefEintrag(item, userObject, rechteBean, checkRechte, saveDisableFields, typ, sess);
		
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+ BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+ exc +")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: "+ BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+ exc +")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+ e +")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}

	/**
	 * Saves lAenddat for one entry in one transaction. Unlike the other methods, it takes no
	 * rechteBean and no checkRechte flag. Only intkey (non-null, not negative), lAenddat and
	 * userObject are checked.
	 */
	public void saveLAenddatEintrag(final Long intkey, final Date lAenddat, final UserObject userObject, final boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "+ intkey);
		log.debug("Methodenparameter -> laenddat: "+ lAenddat);
		log.debug("Methodenparameter -> userObject: "+ userObject);
		log.debug("Methodenparameter -> saveDisableFields: "+ saveDisableFields);
		
		if ((intkey == null) || (intkey.longValue() < 0) || (lAenddat == null) || (userObject == null)) {
			log.warn("Methodenparameter intkey ("+ intkey +"), laenddat ("+ lAenddat +") oder userObject ("+ userObject +") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+ intkey +"), laenddat ("+ lAenddat +") oder userObject ("+ userObject +") nicht korrekt");
		}
	
		Session sess = null;
		Transaction trx = null;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: "+ BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
	
		try {
			this.saveLAenddatEintrag(intkey, lAenddat, userObject, saveDisableFields, sess);
		
			// Same commit and rollback handling as in deleteEintraege. The session is closed in
			// the finally block whatever the outcome.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+ BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+ exc +")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: "+ BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+ exc +")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+ e +")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}

}
