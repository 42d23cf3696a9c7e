package de.renrorel.bube.business;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Bean für Tabelle P_BETRIEB
 */
public class PBetriebBean extends AbstractBean<PBetriebObject, Long> implements Serializable {

	/** Serialisierungs-Id */
	private static final long serialVersionUID = 7338749851425963290L;

	/** Logger */
	private static final Logger log = Logger.getLogger(PBetriebBean.class);

	/** Datenbank-Logger */
	private static final Logger database = Logger.getLogger("database");

	/** Tabellenname */
	public static final String DATATABLE = "p_betrieb";

	/** Objektname im Rollenkonzept */
	private static final String ROLEOBJECTNAME = "p_betrieb";

	/**
	 * Liest Eintrag mit intkey.
	 *
     * @param      intkey        Referenzschlüssel des Eintrags
	 * @param      userObject    Session-Informationen
     * @return     einzelner Eintrag
	 * @exception  ParameterException  Parameter nicht korrekt
	 * @exception  HibernateException  Hibernatefehler
	 * @exception  Exception  Allgemeiner Fehler
	 */
	public PBetriebObject loadEintrag(Long intkey, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// loadEintrag opens its own session and transaction around loadEintrag(intkey, userObject,
		// sess), commits even though it only reads, and closes the session in every case. Work
		// that must share a transaction with other steps goes through the overload with a session
		// instead.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Zero is accepted. Only a null or negative key or a missing userObject is rejected,
		// before any session is opened.
		if  ((intkey == null) || (intkey < 0) || (userObject == null)) {
			log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject
	                   + ") nicht korrekt");
		}

		Session sess     = null;
		Transaction trx  = null;
		PBetriebObject item = null;
		
		// Session holen bzw. neu erzeugen inklusive Debugausgabe
		try {
			// If getSession or beginTransaction fails, the exception is rethrown at once. No
			// rollback is tried because the overload has not run yet.
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			// trx is kept so that the commit and rollback branches have a handle when the switch
			// is off.
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		// Eigentlicher Methodencode
		// inklusive Debugausgabe, Commit und Verarbeitung von Fehlern
		try {
			// Aufruf der Session-Methode
			item = loadEintrag(intkey, userObject, sess);
	
			// Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				// Commit and rollback must follow the same switch. When
				// CONFIG_HIBERNATE_SESSION_GETTRANSACTION is set, the session's current
				// transaction is used; otherwise the trx returned by beginTransaction is used.
				// Keep the commit and both rollback branches in step when changing either one.
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
			// HibernateException has to be caught before the general Exception. Java rejects a
			// catch for a subtype placed after its supertype, so this order must stay. Both
			// branches roll back the same way and differ only in the log text and the type
			// rethrown.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
				database.error("Rollbackfehler (" + exc + ")");
				// A failed rollback is rethrown in place of the original exception e. The original
				// then survives only in the log entry written above.
				throw exc;
			}

			// Rollback erfolgreich...
			database.info("Rollback der Datenbank-Transaktion");
			// ...Exception weiterreichen
			throw e;
		} catch (Exception ex) {
			// Any non-Hibernate exception from the overload or from the commit is rolled back the
			// same way and rethrown unchanged.
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}

			// Rollback erfolgreich...
			database.info("Rollback der Datenbank-Transaktion");

			// ...Exception weiterreichen
			throw ex;
		} finally {
			// Session freigeben
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					// An exception from close here leaves the finally block and takes the place of
					// whatever is in flight. The rollback or original exception is then dropped,
					// and on the success path the method throws instead of returning item. The
					// same holds in every method of this class.
					throw e;
				}
			}
		}

		log.debug("R\u00fcckgabeparameter <- " + item);
		return item;
	}

	/**
	 * Liest Eintrag mit dem angegebenen Referenzschlüssel.
	 *
     * @param      refkey        Referenzschlüssel des Eintrags
	 * @param      userObject    Session-Informationen
     * @return     einzelner Eintrag
	 * @exception  ParameterException  Parameter nicht korrekt
	 * @exception  HibernateException  Hibernatefehler
	 * @exception  Exception  Allgemeiner Fehler
	 */
	public PBetriebObject loadSArbRefEintrag(Long refkey, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// loadSArbRefEintrag uses the same transaction wrapper as loadEintrag. The key given is a
		// reference key, and the lookup by it takes place in loadSArbRefEintrag(refkey,
		// userObject, sess).
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// The same range rule as for intkey applies: a null or negative refkey is rejected and
		// zero passes.
		if  ((refkey == null) || (refkey < 0) || (userObject == null)) {
			log.warn("Methodenparameter refkey (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ") oder userObject (" + userObject
	                   + ") nicht korrekt");
		}

		Session sess     = null;
		Transaction trx  = null;
		PBetriebObject item = null;
		
		// Session holen bzw. neu erzeugen inklusive Debugausgabe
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

		// Eigentlicher Methodencode
		// inklusive Debugausgabe, Commit und Verarbeitung von Fehlern
		try {
			// Aufruf der Session-Methode
			item = loadSArbRefEintrag(refkey, userObject, sess);
	
			// Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}

			// Rollback erfolgreich...
			database.info("Rollback der Datenbank-Transaktion");
			// ...Exception weiterreichen
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}

			// Rollback erfolgreich...
			database.info("Rollback der Datenbank-Transaktion");

			// ...Exception weiterreichen
			throw ex;
		} finally {
			// Session freigeben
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
		return item;
	}

	/**
	 * Speichert P_BETRIEB-Eintrag.
	 *
	 * @param      item          Datenobjekt
	 * @param      userObject    Session-Informationen
	 * @param      rechteBean    Rechtebasisobjekt
	 * @param      checkRechte   Rechteprüfung durchführen
	 * @param      saveDisableFields  Disabled-Felder auch speichern
	 * @exception  ParameterException  Parameter nicht korrekt
	 * @exception  HibernateException  Hibernatefehler
	 * @exception  Exception  Allgemeiner Fehler
	 */
	public void saveEintrag(PBetriebObject item, UserObject userObject, RechteBean rechteBean,
			boolean checkRechte, boolean saveDisableFields)
			throws ParameterException, HibernateException, Exception {
		// saveEintrag persists the item in a transaction of its own, so a failure in the overload
		// or the commit rolls back the whole save. The sixth argument of the overload is always
		// false from here, so callers of this method cannot set it.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		// rechteBean is required even when checkRechte is false, because the check does not depend
		// on the flag.
		if  ((item == null) || (userObject == null) || (rechteBean == null)) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder rechteBean ("
					+ rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject
		                   + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}

		Session sess     = null;
		Transaction trx  = null;
		
		// Session holen bzw. neu erzeugen inklusive Debugausgabe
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

		// Eigentlicher Methodencode
		// inklusive Debugausgabe, Commit und Verarbeitung von Fehlern
		try {
			// Aufruf der datenbankändernden Session-Methode
			saveEintrag(item, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);
	
			// Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}

			// Rollback erfolgreich...
			database.info("Rollback der Datenbank-Transaktion");
			// ...Exception weiterreichen
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}

			// Rollback erfolgreich...
			database.info("Rollback der Datenbank-Transaktion");

			// ...Exception weiterreichen
			throw ex;
		} finally {
			// Session freigeben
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
	 * Eintrag mit neuem intkey anlegen.
	 *
	 * @param      item              Eintrag
	 * @param      userObject        Session-Informationen
	 * @param      rechteBean        Rechtebasisobjekt
     * @param      checkRechte       Rechteprüfung durchführen
     * @param      saveDisableFields Disabled-Felder auch speichern
     * @param      setDefaultBearb   bearb-Standardeinstellung vornehmen
	 * @return     intkey des neuen Eintrags
	 * @exception  ParameterException  Parameter nicht korrekt
	 * @exception  HibernateException  Hibernatefehler
	 * @exception  Exception  Allgemeiner Fehler
	 */
	public Long addEintrag(PBetriebObject item, UserObject userObject,
			RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setDefaultBearb)
			throws ParameterException, HibernateException, Exception {
		// addEintrag wraps addEintrag(..., sess) in its own transaction. The new intkey is
		// whatever the overload returns, and it is handed back only after the commit succeeds.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);

		// These are the same checks as in saveEintrag. setDefaultBearb is passed through without
		// being checked.
		if  ((item == null) || (userObject == null) || (rechteBean == null)) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder rechteBean ("
					+ rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject
		                   + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}

		Session sess      = null;
		Transaction trx   = null;
		Long intkey       = null;
		
		// Session holen bzw. neu erzeugen inklusive Debugausgabe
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

		// Eigentlicher Methodencode
		// inklusive Debugausgabe, Commit und Verarbeitung von Fehlern
		try {
			// Aufruf der datenbankändernden Session-Methode
			intkey = addEintrag(item, userObject, rechteBean, checkRechte, saveDisableFields, false,
					setDefaultBearb, sess);

			//Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}

			// Rollback erfolgreich...
			database.info("Rollback der Datenbank-Transaktion");
			// ...Exception weiterreichen
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}

			// Rollback erfolgreich...
			database.info("Rollback der Datenbank-Transaktion");

			// ...Exception weiterreichen
			throw ex;
		} finally {
			// Session freigeben
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		// This line is reached only after a successful commit. A key from a rolled-back insert
		// therefore never reaches the caller, because the method throws instead.
		log.debug("R\u00fcckgabeparameter <- " + intkey);
		return intkey;
	}

	/**
	 * Löscht Eintrag mit intkey.
	 *
     * @param      intkey        Referenzschlüssel des Eintrags
	 * @param      userObject    Session-Informationen
	 * @exception  ParameterException  Parameter nicht korrekt
	 * @exception  HibernateException  Hibernatefehler
	 * @exception  Exception  Allgemeiner Fehler
	 */
	public void deleteEintrag(Long intkey, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// deleteEintrag removes one entry under its own transaction, and any failure rolls the
		// deletion back before the exception is rethrown.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// The same rule as in loadEintrag applies: a null or negative intkey or a missing
		// userObject is rejected, and zero passes.
		if  ((intkey == null) || (intkey < 0) || (userObject == null)) {
			log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject
	                   + ") nicht korrekt");
		}

		Session sess      = null;
		Transaction trx   = null;
		
		// Session holen bzw. neu erzeugen inklusive Debugausgabe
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

		// Eigentlicher Methodencode
		// inklusive Debugausgabe, Commit und Verarbeitung von Fehlern
		try {
			// Aufruf der datenbankändernden Session-Methode
			deleteEintrag(intkey, userObject, sess);
	
			// Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}

			// Rollback erfolgreich...
			database.info("Rollback der Datenbank-Transaktion");
			// ...Exception weiterreichen
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}

			// Rollback erfolgreich...
			database.info("Rollback der Datenbank-Transaktion");

			// ...Exception weiterreichen
			throw ex;
		} finally {
			// Session freigeben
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
	 * Liest alle Einträge eines Berichtsjahres.
	 *
	 * @param      jahr          Berichtsjahr
     * @param      userObject    Session-Informationen
     * @return     Liste der Einträge
	 * @exception  ParameterException  Parameter nicht korrekt
	 * @exception  HibernateException  Hibernatefehler
	 * @exception  Exception  Allgemeiner Fehler
	 */
	public PBetriebObject[] loadEintraege(String jahr, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// loadEintraege reads all entries for one reporting year inside a transaction that is
		// committed even though nothing is changed.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// jahr is rejected only when BasicFunktionBean.isEmpty reports it empty. Its format is not
		// checked here.
		if  ((BasicFunktionBean.isEmpty(jahr)) || (userObject == null)) {
			log.warn("Methodenparameter jahr (" + jahr + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr + ") oder userObject (" + userObject
	                   + ") nicht korrekt");
		}

		Session sess     = null;
		Transaction trx  = null;
		PBetriebObject[] list = null;
		
		// Session holen bzw. neu erzeugen inklusive Debugausgabe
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

		// Eigentlicher Methodencode
		// inklusive Debugausgabe, Commit und Verarbeitung von Fehlern
		try {
			// Aufruf der Session-Methode
			list = loadEintraege(jahr, userObject, sess);
	
			// Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}

			// Rollback erfolgreich...
			database.info("Rollback der Datenbank-Transaktion");
			// ...Exception weiterreichen
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}

			// Rollback erfolgreich...
			database.info("Rollback der Datenbank-Transaktion");

			// ...Exception weiterreichen
			throw ex;
		} finally {
			// Session freigeben
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		// list is whatever the session overload returned. It is handed back only after the commit
		// and the session close have succeeded.
		log.debug("R\u00fcckgabeparameter <- " + list);
		return list;
	}

	/**
	 * Einträge mit intkeys löschen.
	 *
     * @param      intkeys       Referenzschlüssel der Einträge
	 * @param      userObject    Session-Informationen
	 * @exception  ParameterException  Parameter nicht korrekt
	 * @exception  HibernateException  Hibernatefehler
	 * @exception  Exception  Allgemeiner Fehler
	 */
	public void deleteEintraege(Long[] intkeys, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// deleteEintraege runs all deletions in one transaction. If any key fails, the deletions
		// already made for the other keys in this call are rolled back too.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Only the array and userObject are checked. An empty array passes, and null or negative
		// elements are not rejected here, unlike in deleteEintrag.
		if  ((intkeys == null) || (userObject == null)) {
			log.warn("Methodenparameter intkeys (" + intkeys + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + ") oder userObject (" + userObject
	                   + ") nicht korrekt");
		}

		Session sess      = null;
		Transaction trx   = null;
		
		// Session holen bzw. neu erzeugen inklusive Debugausgabe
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

		// Eigentlicher Methodencode
		// inklusive Debugausgabe, Commit und Verarbeitung von Fehlern
		try {
			// Aufruf der datenbankändernden Session-Methode
			deleteEintraege(intkeys, userObject, sess);
	
			// Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}

			// Rollback erfolgreich...
			database.info("Rollback der Datenbank-Transaktion");
			// ...Exception weiterreichen
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}

			// Rollback erfolgreich...
			database.info("Rollback der Datenbank-Transaktion");

			// ...Exception weiterreichen
			throw ex;
		} finally {
			// Session freigeben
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

	
}
