package de.renrorel.bube.business;

import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.business.R2001Bean;
import de.renrorel.bube.referenz.object.R2001Object;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;

import org.apache.commons.lang.ArrayUtils;
import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

/**
 * Transactional entry points for operating-site records: copying yearly
 * entries, saving and generating reports, updating threshold and Geheimk
 * values, and loading a record with its looked-up texts.
 */
public class PBetriebBean extends AbstractBean<PBetriebObject, Long> implements
	Serializable {
    private static final Logger log;
    private static final Logger database;
    static {
	// Transaction begin, end, rollback and Hibernate errors go to the separate "database" logger.
	// The class logger carries parameters, return values and other errors.
	log = Logger.getLogger(PBetriebBean.class);
	database = Logger.getLogger("database");
    }

    /**
     * The method creates a session and transaction to copy the year entries in
     * caller method.
     * 
     * @param jahr
     *            String; year
     * @param newJahr
     *            String; new year
     * @param userObject
     *            UserObject object
     * @param rechteBean
     *            RechteBean object
     * @param checkRechte
     *            boolean
     * @param saveDisableFields
     *            boolean
     * @param setDefaultBearb
     *            boolean
     * @param setSpecialBearb
     *            boolean
     * @throws ParameterException
     *             / ApplicationException / HibernateException / Exception
     * @return int: status of the copy
     */
    public int copyJahrEintraege(String jahr, String newJahr,
	    UserObject userObject, RechteBean rechteBean, boolean checkRechte,
	    boolean saveDisableFields, boolean setDefaultBearb,
	    boolean setSpecialBearb) throws ParameterException,
	    ApplicationException, HibernateException, Exception {
	log.debug("Methodenbeginn");
	log.debug("Methodenparameter -> jahr " + jahr);
	log.debug("Methodenparameter -> newJahr " + newJahr);
	log.debug("Methodenparameter -> userObject: " + userObject);
	log.debug("Methodenparameter -> rechteBean: " + rechteBean);
	log.debug("Methodenparameter -> checkRechte: " + checkRechte);
	log.debug("Methodenparameter -> saveDisableFields: "
		+ saveDisableFields);
	log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
	log.debug("Methodenparameter -> setSpecialBearb: " + setSpecialBearb);
	int iStatus = 0;
	Session sess = null;
	Transaction trx = null;
	// All four arguments are required. If any is null or empty, no session is opened and a
	// ParameterException is thrown.
	if (!BasicFunktionBean.isEmpty(jahr)
		&& !BasicFunktionBean.isEmpty(newJahr) && userObject != null
		&& rechteBean != null) {
	    // Opening the session and starting the transaction sit in their own try block. A failure
	    // here is logged and rethrown without any rollback, and the finally block below does not
	    // run for it.
	    try {
		database.info("Beginn der Datenbank-Transaktion");
		sess = HibernateSessionFactory.getSession();
		trx = sess.beginTransaction();
	    } catch (HibernateException e) {
		database.error("Hibernate-Fehler: "
			+ BasicFunktionBean.getExceptionString(e));
		throw e;
	    } catch (Exception ex) {
		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		throw ex;
	    }
	    try {
		// The session-taking overload does the work inside the transaction opened here. Commit,
		// rollback and closing the session stay with this method.
		iStatus = copyJahrEintraege(jahr, newJahr, userObject,
			rechteBean, checkRechte, saveDisableFields,
			setDefaultBearb, setSpecialBearb, sess);
		// The flag selects whether the transaction is reached through the session or through the
		// handle returned by beginTransaction. The rollback branches test the same flag, so commit
		// and rollback always use the same choice of handle.
		if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    sess.getTransaction().commit();
		} else {
		    trx.commit();
		}
		database.info("Ende der Datenbank-Transaktion");
	    } catch (HibernateException e) {
		database.error("Hibernate-Fehler: "
			+ BasicFunktionBean.getExceptionString(e));
		// If the rollback itself fails, that exception is thrown instead of e. The caller then
		// sees the rollback error, and the original cause survives only in the "database" log.
		try {
		    // rollback the database update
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
		    // rollback the database update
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
		// Close runs after commit or rollback on every path. An exception from close replaces
		// whatever was propagating. After a successful commit it still reaches the caller,
		// although the changes are already stored.
		if (sess != null) {
		    try {
			sess.close();
		    } catch (Exception e) {
			database.error("Session konnte nicht geschlossen werden ("
				+ e + ")");
			throw e;
		    }
		}
	    }
	    // Only reached after a successful commit and close, so a returned status always belongs to
	    // committed data.
	    log.debug("Rückgabeparameter <- " + iStatus);
	    return iStatus;
	} else {
	    log.warn("Methodenparameter jahr (" + jahr
		    + "), newJahr (" + newJahr + "), userObject ("
		    + userObject + ") oder rechteBean (" + rechteBean
		    + ") nicht korrekt");
	    // The message repeats all four checked values, so the failing argument can be read from
	    // the exception alone.
	    throw new ParameterException("Methodenparameter jahr ("
		    + jahr + "), newJahr (" + newJahr + "), userObject ("
		    + userObject + ") oder rechteBean (" + rechteBean
		    + ") nicht korrekt");
	}
    }

    /**
     * The method creates a session and transaction to save the yearly report
     * for a operating site in caller method.
     * 
     * @param intkey
     *            Long; key of the operating site data record
     * @param berichtsjahr
     *            Integer; Reference year
     * @param bearb
     *            String; new report status
     * @param xmlConfigBean
     *            XMLConfigBean
     * @param eMailHeader
     *            String E-Mail title
     * @param eMailBody
     *            String E-Mail content text
     * @param userObject
     *            UserObject object
     * @param rechteBean
     *            RechteBean object
     * @param checkRechte
     *            boolean
     * @param saveDisableFields
     *            boolean
     * @throws ParameterException
     *             / HibernateException / Exception
     * @return String: Return message for the report procession
     */
    public String saveAbgabe(Long intkey, Integer berichtsjahr,
	    String bearb, XMLConfigBean xmlConfigBean, String eMailHeader,
	    String eMailBody, UserObject userObject, RechteBean rechteBean,
	    boolean checkRechte, boolean saveDisableFields)
	    throws ParameterException,
	    HibernateException, Exception {
	log.debug("Methodenbeginn");
	log.debug("Methodenparameter -> intkey: " + intkey);
	log.debug("Methodenparameter -> berichtsjahr: " + berichtsjahr);
	log.debug("Methodenparameter -> bearb: " + bearb);
	log.debug("Methodenparameter -> xmlConfigBean: " + xmlConfigBean);
	log.debug("Methodenparameter -> eMailHeader: " + eMailHeader);
	log.debug("Methodenparameter -> eMailBody: " + eMailBody);
	log.debug("Methodenparameter -> userObject: " + userObject);
	log.debug("Methodenparameter -> rechteBean: " + rechteBean);
	log.debug("Methodenparameter -> checkRechte: " + checkRechte);
	log.debug("Methodenparameter -> saveDisableFields: "
		+ saveDisableFields);
	String text = "";
	Session sess = null;
	Transaction trx = null;
	// An intkey of 0 passes the check. berichtsjahr, eMailHeader and eMailBody are not checked and
	// are passed on even when null.
	if (intkey != null && intkey >= 0 && !BasicFunktionBean.isEmpty(bearb)
		&& xmlConfigBean != null && userObject != null
		&& rechteBean != null) {
	    try {
		database.info("Beginn der Datenbank-Transaktion");
		sess = HibernateSessionFactory.getSession();
		trx = sess.beginTransaction();
	    } catch (HibernateException e) {
		database.error("Hibernate-Fehler: "
			+ BasicFunktionBean.getExceptionString(e));
		throw e;
	    } catch (Exception ex) {
		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		throw ex;
	    }
	    try {
		text = saveAbgabe(intkey, berichtsjahr, bearb, xmlConfigBean,
			eMailHeader, eMailBody, userObject, rechteBean,
			checkRechte, saveDisableFields, sess);
		if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    sess.getTransaction().commit();
		} else {
		    trx.commit();
		}
		database.info("Ende der Datenbank-Transaktion");
	    } catch (HibernateException e) {
		database.error("Hibernate-Fehler: "
			+ BasicFunktionBean.getExceptionString(e));
		try {
		    // rollback the database update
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
		    // rollback the database update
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
			database.error("Session konnte nicht geschlossen werden ("
				+ e + ")");
			throw e;
		    }
		}
	    }
	    log.debug("Rückgabeparameter <- " + text);
	    return text;
	} else {
	    log.warn("Methodenparameter intkey (" + intkey + "), bearb ("
		    + bearb + "), xmlConfigBean (" + xmlConfigBean
		    + "), userObject (" + userObject + ") oder rechteBean ("
		    + rechteBean + ") nicht korrekt");
	    throw new ParameterException("Methodenparameter intkey ("
		    + intkey + "), bearb (" + bearb + "), xmlConfigBean ("
		    + xmlConfigBean + "), userObject (" + userObject
		    + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
	}
    }

    /**
     * The method creates a session and transaction to generate yearly
     * declarations for a operating site in caller method.
     * 
     * @param intkey
     *            Long; key of the operating site data record
     * @param msgText
     *            String; message text
     * @param userObject
     *            UserObject object
     * @throws ParameterException
     *             / HibernateException / Exception
     * @return String: Return message for the report generation
     */
    public String generateAbgabe(Long intkey, String msgText,
	    UserObject userObject) throws ParameterException,
	    HibernateException, Exception {
	log.debug("Methodenbeginn");
	log.debug("Methodenparameter -> intkey: " + intkey);
	log.debug("Methodenparameter -> msgText: " + msgText);
	log.debug("Methodenparameter -> userObject: " + userObject);
	String text = "";
	Session sess = null;
	Transaction trx = null;
	// msgText is not checked and may be passed on as null.
	if (intkey != null && intkey >= 0 && userObject != null) {
	    try {
		database.info("Beginn der Datenbank-Transaktion");
		sess = HibernateSessionFactory.getSession();
		trx = sess.beginTransaction();
	    } catch (HibernateException e) {
		database.error("Hibernate-Fehler: "
			+ BasicFunktionBean.getExceptionString(e));
		throw e;
	    } catch (Exception ex) {
		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		throw ex;
	    }
	    try {
		text = generateAbgabe(intkey, msgText, userObject, sess);
		if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    sess.getTransaction().commit();
		} else {
		    trx.commit();
		}
		database.info("Ende der Datenbank-Transaktion");
	    } catch (HibernateException e) {
		database.error("Hibernate-Fehler: "
			+ BasicFunktionBean.getExceptionString(e));
		try {
		    // rollback the database update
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
		    // rollback the database update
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
			database.error("Session konnte nicht geschlossen werden ("
				+ e + ")");
			throw e;
		    }
		}
	    }
	    log.debug("Rückgabeparameter <- " + text);
	    return text;
	} else {
	    log.warn("Methodenparameter intkey (" + intkey + ") oder userObject ("
		    + userObject + ") nicht korrekt");
	    throw new ParameterException("Methodenparameter intkey ("
		    + intkey + ") oder userObject (" + userObject
		    + ") nicht korrekt");
	}
    }

    /**
     * The method creates a session and transaction to update the threshold
     * values for a operating site in caller method.
     * 
     * @param intkey
     *            Long; key of the operating site data record
     * @param status
     *            String; status
     * @param userObject
     *            UserObject object
     * @throws ParameterException
     *             / HibernateException / Exception
     */
    public void saveSchwellw(Long intkey, String status,
	    UserObject userObject) throws ParameterException, HibernateException, Exception {
	log.debug("Methodenbeginn");
	log.debug("Methodenparameter -> intkey: " + intkey);
	log.debug("Methodenparameter -> status: " + status);
	log.debug("Methodenparameter -> userObject: " + userObject);
	Session sess = null;
	Transaction trx = null;
	// The status must not be empty; otherwise no session is opened and a ParameterException is
	// thrown.
	if (intkey != null && intkey >= 0 && !BasicFunktionBean.isEmpty(status)
		&& userObject != null) {
	    try {
		database.info("Beginn der Datenbank-Transaktion");
		sess = HibernateSessionFactory.getSession();
		trx = sess.beginTransaction();
	    } catch (HibernateException e) {
		database.error("Hibernate-Fehler: "
			+ BasicFunktionBean.getExceptionString(e));
		throw e;
	    } catch (Exception ex) {
		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		throw ex;
	    }
	    try {
		saveSchwellw(intkey, status, userObject, sess);
		if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    sess.getTransaction().commit();
		} else {
		    trx.commit();
		}
		database.info("Ende der Datenbank-Transaktion");
	    } catch (HibernateException e) {
		database.error("Hibernate-Fehler: "
			+ BasicFunktionBean.getExceptionString(e));
		try {
		    // rollback the database update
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
		    // rollback the database update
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
			database.error("Session konnte nicht geschlossen werden ("
				+ e + ")");
			throw e;
		    }
		}
	    }
	} else {
	    log.warn("Methodenparameter intkey (" + intkey + "), status ("
		    + status + ") oder userObject (" + userObject
		    + ") nicht korrekt");
	    throw new ParameterException("Methodenparameter intkey ("
		    + intkey + "), status (" + status + ") oder userObject ("
		    + userObject + ") nicht korrekt");
	}
    }

    /**
     * The method creates a session and transaction to set the Geheimk values
     * of the operating site data in caller method.
     * 
     * @param intkey
     *            Long; key of the operating site data record
     * @param userObject
     *            UserObject object
     * @throws ParameterException
     *             / HibernateException / Exception
     */
    public void setGeheimk(Long intkey, UserObject userObject)
	    throws ParameterException, HibernateException, Exception {
	log.debug("Methodenbeginn");
	log.debug("Methodenparameter -> intkey: " + intkey);
	log.debug("Methodenparameter -> userObject: " + userObject);
	Session sess = null;
	Transaction trx = null;
	// Only intkey (zero or greater) and userObject are required here.
	if (intkey != null && intkey >= 0 && userObject != null) {
	    try {
		database.info("Beginn der Datenbank-Transaktion");
		sess = HibernateSessionFactory.getSession();
		trx = sess.beginTransaction();
	    } catch (HibernateException e) {
		database.error("Hibernate-Fehler: "
			+ BasicFunktionBean.getExceptionString(e));
		throw e;
	    } catch (Exception ex) {
		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		throw ex;
	    }
	    try {
		setGeheimk(intkey, userObject, sess);
		if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    sess.getTransaction().commit();
		} else {
		    trx.commit();
		}
		database.info("Ende der Datenbank-Transaktion");
	    } catch (HibernateException e) {
		database.error("Hibernate-Fehler: "
			+ BasicFunktionBean.getExceptionString(e));
		try {
		    // rollback the database update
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
		    // rollback the database update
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
			database.error("Session konnte nicht geschlossen werden ("
				+ e + ")");
			throw e;
		    }
		}
	    }
	    log.debug("Methodenende");
	} else {
	    log.warn("Methodenparameter intkey (" + intkey + ") oder userObject ("
		    + userObject + ") nicht korrekt");
	    throw new ParameterException("Methodenparameter intkey ("
		    + intkey + ") oder userObject (" + userObject
		    + ") nicht korrekt");
	}
    }

    /**
     * The method loads a PBetriebObject object using an existing session in
     * caller method.
     * 
     * @param intkey
     *            Long; key of the operating site data record
     * @param userObject
     *            UserObject object
     * @param sess
     *            Session
     * @throws ParameterException
     *             / ApplicationException / HibernateException / Exception
     * @return PBetriebObject object
     */
    public PBetriebObject loadEintrag(Long intkey, UserObject userObject,
	    Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
	log.debug("Methodenbeginn");
	log.debug("Methodenparameter -> intkey: " + intkey);
	log.debug("Methodenparameter -> userObject: " + userObject);
	log.debug("Methodenparameter -> sess: " + sess);
	PBetriebObject item = null;
	String[] sGeheimk = null;
	// Runs in the caller's session and opens no transaction of its own. The caller keeps ownership
	// of the session and must close it.
	if (intkey != null && intkey >= 0 && userObject != null && sess != null) {
	    Criteria criteria = null;
	    ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
	    try {
		log.debug("Daten aus Tabelle 'p_betrieb' mit intkey "
			+ intkey + " werden geladen");
		criteria = sess.createCriteria(PBetriebObject.class);
		// The permission filter is applied before the key restriction. A record that exists but
		// falls outside what userObject may see therefore comes back as null and is reported as
		// missing, the same as an unknown intkey.
		criteria = SQLBerechtigungBean.whereP_BetriebDaten(criteria,
			userObject);
		criteria.add(Restrictions.idEq(intkey));
		// uniqueResult throws a HibernateException if the criteria match more than one row. Zero
		// rows give null, which the next check turns into an ApplicationException.
		item = (PBetriebObject) criteria.uniqueResult();
		// A row is accepted only if it carries the requested key; anything else counts as missing.
		if (item != null && intkey.equals(item.getIntkey())) {
		    log.debug("Daten aus Tabelle 'p_betrieb' mit intkey "
			    + intkey + " erfolgreich geladen");
		} else {
		    log.warn("Keine Daten in Tabelle 'p_betrieb' zur intkey "
			    + intkey + " vorhanden");
		    throw new ApplicationException("Keine Daten in Tabelle 'p_betrieb' zur intkey "
			    + intkey + " vorhanden");
		}
		if (item != null) {
		    // The Geheimk list is looked up by the table name "p_betrieb" and the same intkey,
		    // within the caller's session.
		    sGeheimk = zgeheimkBean.loadListe("p_betrieb", intkey, sess);
		    item.setSGeheimk(sGeheimk);
		}
		// Each of the six texts is a separate reference lookup in the same session. A null code
		// falls back to the default key "4" inside getR2001Text.
		item.setFreislText(getR2001Text(userObject, sess, item, item.getFreisl()));
		item.setFreisbText(getR2001Text(userObject, sess, item, item.getFreisb()));
		item.setFreiswText(getR2001Text(userObject, sess, item, item.getFreisw()));
		item.setVerbwText(getR2001Text(userObject, sess, item, item.getVerbw()));
		item.setVerbaText(getR2001Text(userObject, sess, item, item.getVerba()));
		item.setVerbangText(getR2001Text(userObject, sess, item, item.getVerbang()));
	    } catch (HibernateException e) {
		database.error("Hibernate-Fehler: "
			+ BasicFunktionBean.getExceptionString(e));
		// No rollback happens here because this method opened no transaction. Failures are only
		// logged and passed on, and the caller decides about its own transaction.
		throw e;
	    } catch (Exception ex) {
		log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		throw ex;
	    }
	    log.debug("Rückgabeparameter <- " + item);
	    return item;
	} else {
	    log.warn("Methodenparameter intkey (" + intkey + "), userObject ("
		    + userObject + ") oder sess (" + sess + ") nicht korrekt");
	    throw new ParameterException("Methodenparameter intkey ("
		    + intkey + "), userObject (" + userObject
		    + ") oder sess (" + sess + ") nicht korrekt");
	}
    }

    /**
     * Looks up the short text of the R2001 reference entry for the given key
     * (default "4") in the record's year and Land.
     */
    private String getR2001Text(UserObject userObject, Session sess,
	    PBetriebObject item, String r2001Key) throws Exception {
	// A new R2001Bean is created for every lookup, so loading one record creates six of them.
	R2001Bean r2001 = new R2001Bean();
	// Reassigning the parameter changes only the local copy; the null code stored on item stays
	// null.
	r2001Key = r2001Key == null ? "4" : r2001Key;
	R2001Object[] r2001Objects = r2001.loadEintraege(r2001Key, item.getJahr(),
		item.getLand(), userObject, sess);
	// ArrayUtils.isEmpty treats null and a zero-length array alike, and both give the placeholder
	// text. When several entries match, only the first entry's short text is used.
	String result = ArrayUtils.isEmpty(r2001Objects) ? "Keine Daten vorhanden" : r2001Objects[0]
		.getKtext();
	return result;
    }
}
