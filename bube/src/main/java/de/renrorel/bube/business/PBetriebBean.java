/*
 * Reads and writes rows of the p_betrieb table through Hibernate, together with the dependent
 * tables p_taet, p_freis, p_vabw and p_vabf and the secrecy list kept by ZGeheimkBean. Many
 * operations come in two forms. The form without a Session opens a session, begins a transaction,
 * calls the same-named method that takes a Session, commits, rolls back on any exception and
 * closes the session. The Session form does the actual work, so copy, delete and check routines
 * can chain several of them inside one transaction. Field writes are gated per page right
 * (p_betrieb_weiss, _orange, _blau, _gruen) unless checkRechte is false, and by saveDisableFields
 * for protected fields. Loads go through SQLBerechtigungBean so that only records in the user's
 * data scope are seen.
 */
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
import java.util.Date;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.referenz.business.R2001Bean;
import de.renrorel.bube.referenz.object.R2001Object;
import de.renrorel.bube.util.SQLBerechtigungBean;
import org.apache.commons.lang.ArrayUtils;
import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PFreisObject;
import de.renrorel.bube.object.PTaetObject;
import de.renrorel.bube.object.PVabfObject;
import de.renrorel.bube.object.PVabwObject;
import java.util.List;
import java.util.Vector;
import org.hibernate.Hibernate;
import org.hibernate.criterion.Order;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.commons.util.MailBean;
import java.util.ArrayList;
import org.apache.commons.lang.StringUtils;
import org.hibernate.Query;
import de.renrorel.bube.object.ZPruefObject;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;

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
		// Transactional entry point for reading one record by primary key. It validates the
		// arguments, opens a session and transaction, delegates to loadEintrag with a Session,
		// commits and returns the object. The Session form throws ApplicationException when the
		// key is missing or outside the user's data scope, so a caller never receives null for a
		// missing row; it receives that exception after the rollback.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Negative keys are rejected but zero passes. A null userObject is rejected here before
		// any session is opened, so nothing needs closing on this path.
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
			database.info("Beginn der Datenbank-Transaktion");
			// A failure while getting the session or beginning the transaction leaves the method
			// before the main try block. Its rollback and close logic therefore only runs once a
			// transaction exists.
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
			item = loadEintrag(intkey, userObject, sess);
	
			// Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				// CONFIG_HIBERNATE_SESSION_GETTRANSACTION chooses between committing through
				// sess.getTransaction() and through the trx handle kept from beginTransaction. The
				// rollback branches below make the same choice, so commit and rollback use the
				// same handle.
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// Rollback is attempted after a Hibernate failure. If the rollback itself throws, the
			// rollback exception is rethrown in place of the original one, which then survives
			// only in the log line above.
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
			// This branch also catches ApplicationException and ParameterException raised by the
			// delegate. A missing record or a bad argument inside the transaction therefore rolls
			// back exactly like a database error.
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
					// Closing runs in finally on success and on every failure after the session
					// was opened. An exception from close is rethrown from finally, and in Java
					// that replaces whatever the try block was returning or throwing.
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
		// Transactional form of the lookup by refkey, the key a p_betrieb row keeps for its s_arb
		// counterpart. Unlike loadEintrag, the Session form returns null when no visible record
		// carries this refkey, so null is a normal result here and reaches the caller after the
		// commit.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// A refkey of 0 is accepted; only null or negative values and a missing userObject are
		// rejected.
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
		// Transactional form of saveEintrag, which updates an existing record from the values in
		// item. isImport is passed as false, so after the update the Session form may run the
		// master data match against s_arb when CONFIG_STAMMDATENABGLEICH is on and the record has
		// a refkey.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		// item.getIntkey() is not checked here. A null or unknown key is detected only inside the
		// Session form when it loads the stored record, which then throws and rolls the whole
		// transaction back.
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
			// All writes made by the delegate share this one transaction: the record update, the
			// secrecy list entries and any master data match. A failure in a later step therefore
			// also undoes the record update.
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
		// Transactional form of addEintrag, which inserts a new record and returns the key
		// Hibernate assigned to it. isImport is passed as false. setDefaultBearb forces the new
		// record's bearb to 00 whatever item holds.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);

		// item.getIntkey() is not checked. The Session form fills a fresh object, so any key
		// already present in item is not carried over.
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
				// The new key is already known at this point but is only returned after the commit
				// succeeds. On a failed commit the exception propagates, and the caller gets no
				// key for a row that was rolled back.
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
		// Transactional delete of one record with everything depending on it. The Session form
		// removes the p_taet, p_freis, p_vabw and p_vabf rows and the secrecy and text entries,
		// and then the record itself, all inside this single transaction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Zero passes this check. The bulk deleteEintraege skips keys that are not greater than
		// zero, so key 0 can only be deleted through this method.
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
			// If the record is missing or outside the user's scope, the final load inside the
			// delegate throws after the children were already deleted in this session. This
			// rollback restores those child rows.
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
		// Transactional read of all records of one reporting year that the user can see, each with
		// its secrecy list attached. When nothing matches, the result is an empty array rather
		// than null.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// BasicFunktionBean.isEmpty decides what counts as a missing year. The Session form
		// repeats the same check on its own.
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
		// Transactional bulk delete. All keys are processed in one transaction, so if any single
		// delete fails, every record deleted earlier in the same call is restored by the rollback.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// An empty array passes and leads to a commit with no changes. Null entries inside the
		// array are skipped by the Session form.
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

	



	/**
	 * Transactional delete of every record of a reporting year that the user can see, together
	 * with their child rows. The records are loaded first and then removed one by one through
	 * deleteEintrag in the same session, so the operation succeeds or fails as a whole.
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
			// The String type of jahr together with the session argument selects the Session
			// overload, which does both the loading and the deleting.
			this.deleteEintraege(jahr, userObject, sess);
		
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
	 * Transactional form of copyEintraege. This method returns nothing, so the status the Session
	 * form computes (1, -2 or 0) is not passed on; only exceptions reach the caller.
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
		
		// newJahr is not checked here. When it is empty, the Session form keeps each clone's own
		// year, but the lookup for an existing target is still built from the empty value.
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
	 * Transactional entry for creating or refreshing p_betrieb records from s_arb master data. The
	 * returned int comes from the Session form. It counts newly created records, but refreshing an
	 * existing record assigns that refresh's own result to the same variable.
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
		
		// wahlLong may be null. jahr must be non-empty even on the selection path, where each
		// s_arb entry is read by key.
		if (BasicFunktionBean.isEmpty(jahr) || (userObject == null) || (rechteBean == null)) {
			log.warn("Methodenparameter jahr ("+ jahr +"), userObject ("+ userObject +") oder rechteBean ("+ rechteBean +") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr ("+ jahr +"), userObject ("+ userObject +") oder rechteBean ("+ rechteBean +") nicht korrekt");
		}
	
		Session sess = null;
		Transaction trx = null;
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
			// A null selection means the whole year: the overload without wahlLong loads all s_arb
			// entries of jahr. A non-null array, even an empty one, takes the selection path,
			// which does nothing for an empty array and returns 0.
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
	 * Transactional change of the processing status bearb of one record. checkRechte and
	 * saveDisableFields are passed through, but the Session form does not consult them. It sets
	 * bearb and the change date, and also the last-change date when the previous status was 01.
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
		
		// An empty bearb is rejected here, so through this method the status can only be replaced,
		// never cleared.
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
	 * Transactional save of check results for one record. typ selects which result field is taken
	 * from item, subject to the green page right: 04 copies pruefw and 03 copies pruefa. Any other
	 * non-empty typ only refreshes the change date and, with saveDisableFields, pruefdb.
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
	 * Transactional update of laenddat. The Session form only moves the stored date forward, and
	 * only while the record has status 01. Calling this with an earlier date, or on a record in
	 * another status, leaves the date unchanged but still writes the row.
	 */
	public void saveLAenddatEintrag(final Long intkey, final Date lAenddat, final UserObject userObject, final boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "+ intkey);
		log.debug("Methodenparameter -> laenddat: "+ lAenddat);
		log.debug("Methodenparameter -> userObject: "+ userObject);
		log.debug("Methodenparameter -> saveDisableFields: "+ saveDisableFields);
		
		// A null date is rejected here because the Session form compares it with the stored value
		// using before().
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
	// Transactional copy of all records of jahr that the user can see into newJahr. The Session
	// form passes isCopyYear=true, which only overwrites records that already exist in newJahr.
	// Records without a counterpart there are not created and lead to status -2.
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
	// Both year strings must be non-empty. Their order is not checked, so newJahr may lie before
	// jahr.
	if (!BasicFunktionBean.isEmpty(jahr)
		&& !BasicFunktionBean.isEmpty(newJahr) && userObject != null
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
		iStatus = copyJahrEintraege(jahr, newJahr, userObject,
			rechteBean, checkRechte, saveDisableFields,
			setDefaultBearb, setSpecialBearb, sess);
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
	    log.debug("Rückgabeparameter <- " + iStatus);
	    return iStatus;
	} else {
	    log.warn("Methodenparameter jahr (" + jahr
		    + "), newJahr (" + newJahr + "), userObject ("
		    + userObject + ") oder rechteBean (" + rechteBean
		    + ") nicht korrekt");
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
	// Transactional submission. The Session form sets the new status and submission dates and then
	// tries to send a notification mail. The mail goes out before this method commits, and mail
	// errors are only logged: a failed mail never blocks the save, and a mail may already be sent
	// when a later commit failure rolls back the change.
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
	// eMailHeader and eMailBody may be null or empty. Only the key, status, configuration, user
	// and rights objects are required.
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
		// text receives the mail body returned by the Session form after placeholder replacement.
		// A null body comes back as null, not as the empty string text starts with.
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
	// Transactional wrapper that fills placeholders in msgText from one record and from its
	// authority entry in r1002. The Session form writes nothing; the transaction only frames the
	// reads.
	log.debug("Methodenbeginn");
	log.debug("Methodenparameter -> intkey: " + intkey);
	log.debug("Methodenparameter -> msgText: " + msgText);
	log.debug("Methodenparameter -> userObject: " + userObject);
	String text = "";
	Session sess = null;
	Transaction trx = null;
	// msgText is not required. An empty or null text is returned unchanged, but the record is
	// still loaded first, so a missing or out-of-scope record raises an error even then.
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
	// Transactional recalculation of the six threshold flags freisb, freisl, freisw, verbw, verba
	// and verbang. Status 5 only fills empty flags with 5. Any other non-empty status recalculates
	// all six flags from the child tables.
	log.debug("Methodenbeginn");
	log.debug("Methodenparameter -> intkey: " + intkey);
	log.debug("Methodenparameter -> status: " + status);
	log.debug("Methodenparameter -> userObject: " + userObject);
	Session sess = null;
	Transaction trx = null;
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
		// All threshold queries of the Session form run inside this transaction, so the flags are
		// computed from the child rows as this session sees them.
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
	// Transactional reset of the secrecy markers on the record and, through each child bean's
	// setGeheimks, on its p_freis, p_taet, p_vabf and p_vabw rows. The record's secrecy list
	// entries are removed afterwards.
	log.debug("Methodenbeginn");
	log.debug("Methodenparameter -> intkey: " + intkey);
	log.debug("Methodenparameter -> userObject: " + userObject);
	Session sess = null;
	Transaction trx = null;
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
		// The four child updates, the record update and the removal of the secrecy list are
		// committed together or rolled back together.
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
	// Loads one record inside the caller's session. The criteria start from whereP_BetriebDaten,
	// which limits them to rows in the user's data scope, and then add the primary key. A record
	// outside that scope is therefore treated exactly like a missing one and raises
	// ApplicationException instead of returning null. After loading, the secrecy list and six
	// display texts are attached.
	log.debug("Methodenbeginn");
	log.debug("Methodenparameter -> intkey: " + intkey);
	log.debug("Methodenparameter -> userObject: " + userObject);
	log.debug("Methodenparameter -> sess: " + sess);
	PBetriebObject item = null;
	String[] sGeheimk = null;
	if (intkey != null && intkey >= 0 && userObject != null && sess != null) {
	    Criteria criteria = null;
	    ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
	    try {
		log.debug("Daten aus Tabelle 'p_betrieb' mit intkey "
			+ intkey + " werden geladen");
		criteria = sess.createCriteria(PBetriebObject.class);
		criteria = SQLBerechtigungBean.whereP_BetriebDaten(criteria,
			userObject);
		// uniqueResult returns null when no row matches. With idEq on the primary key, at most one
		// row can match.
		criteria.add(Restrictions.idEq(intkey));
		item = (PBetriebObject) criteria.uniqueResult();
		// The key comparison confirms that the loaded object carries the requested key. Any other
		// outcome, including null, ends in ApplicationException, so callers in this class that
		// pass a session can rely on a non-null result.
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
		    // The secrecy list is loaded separately by table name and key and set on sGeheimk. The
		    // save methods later compare it with the list stored in the database.
		    sGeheimk = zgeheimkBean.loadListe("p_betrieb", intkey, sess);
		    item.setSGeheimk(sGeheimk);
		}
		// Each of the six threshold flags is translated into its short text from reference table
		// r2001 for the record's year and Land. This means six separate reference loads on every
		// call.
		item.setFreislText(getR2001Text(userObject, sess, item, item.getFreisl()));
		item.setFreisbText(getR2001Text(userObject, sess, item, item.getFreisb()));
		item.setFreiswText(getR2001Text(userObject, sess, item, item.getFreisw()));
		item.setVerbwText(getR2001Text(userObject, sess, item, item.getVerbw()));
		item.setVerbaText(getR2001Text(userObject, sess, item, item.getVerba()));
		item.setVerbangText(getR2001Text(userObject, sess, item, item.getVerbang()));
	    } catch (HibernateException e) {
		database.error("Hibernate-Fehler: "
			+ BasicFunktionBean.getExceptionString(e));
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
	// r2001Key is reassigned locally, so the caller's value is not affected. ArrayUtils.isEmpty
	// covers both a null and an empty array, and either yields the fixed text Keine Daten
	// vorhanden. When several entries match, only element 0 supplies ktext.
	R2001Bean r2001 = new R2001Bean();
	r2001Key = r2001Key == null ? "4" : r2001Key;
	R2001Object[] r2001Objects = r2001.loadEintraege(r2001Key, item.getJahr(),
		item.getLand(), userObject, sess);
	String result = ArrayUtils.isEmpty(r2001Objects) ? "Keine Daten vorhanden" : r2001Objects[0]
		.getKtext();
	return result;
    }




    /**
     * @param refkey
     * @param userObject
     * @param sess
     * @return
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public PBetriebObject loadSArbRefEintrag(
        final Long refkey,
        final UserObject userObject,
        final Session sess
    ) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Finds the record whose refkey equals the given s_arb key, limited to the user's data
        // scope. A miss returns null instead of throwing, which is what sets this method apart
        // from loadEintrag.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> refkey: " + refkey);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if ((refkey != null) && (refkey >= 0) && (userObject != null) && (sess != null)) {
            Criteria criteria = null;
            PBetriebObject item = null;
            String[] sGeheimk = null;
            ZGeheimkBean zgeheimkBean = new ZGeheimkBean();

            try {
                log.debug("Daten aus Tabelle 'p_betrieb' mit refkey " + refkey + " werden geladen");
                criteria = sess.createCriteria(PBetriebObject.class);
                criteria = SQLBerechtigungBean.whereP_BetriebDaten(criteria, userObject);
                criteria.add(Restrictions.eq("refkey", refkey));
                // uniqueResult throws a Hibernate exception if more than one visible record
                // carries the same refkey. The catch below logs that exception and rethrows it.
                item = (PBetriebObject)criteria.uniqueResult();
                // This equality test only controls the success log message; the item is returned
                // whether or not the message is written.
                if ((item != null) && (refkey.equals(item.getRefkey()))) {
                    log.debug("Daten aus Tabelle 'p_betrieb' mit refkey " + refkey + " erfolgreich geladen");
                }

                // The secrecy list is read under the record's own intkey and table name p_betrieb,
                // not under refkey, because that is how the other methods here store it.
                if (item != null) {
                    // Geheimkz. for side 'p_betrieb_blau'
                    sGeheimk = zgeheimkBean.loadListe("p_betrieb", item.getIntkey(), sess);
                    item.setSGeheimk(sGeheimk);
                }
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }

            log.debug("R\u00fcckgabeparameter <- " + item);
            return item;
        } else {
            log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
    }

    /**
     * 
     * @param item
     * @param userObject
     * @param rechteBean
     * @param checkRechte
     * @param saveDisableFields
     * @param isImport
     * @param sess
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public void saveEintrag(
        final PBetriebObject item,
        final UserObject userObject,
        final RechteBean rechteBean,
        final boolean checkRechte,
        final boolean saveDisableFields,
        final boolean isImport,
        final Session sess
    ) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Updates a stored record from item inside the caller's session. The stored version is
        // loaded first, which throws if it is missing or out of scope. Fields are then copied onto
        // it group by group: protected fields only with saveDisableFields, page fields only with
        // the matching RW right unless checkRechte is false. Fields in groups that are not copied
        // keep their stored values.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> rechteBean: " + rechteBean);
        log.debug("Methodenparameter -> checkRechte: " + checkRechte);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> isImport: " + isImport);
        log.debug("Methodenparameter -> sess: " + sess);

        if ((item != null) && (userObject != null) && (rechteBean != null) && (sess != null)) {
            PBetriebObject itemValue = null;
            ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
            SArbBean sArbBean = new SArbBean();
            Date datum = new Date();
            PruefObject oPruef = new PruefObject();
            
            try {
                log.info("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey() + " werden gespeichert");
                itemValue = loadEintrag(item.getIntkey(), userObject, sess);

                if (itemValue != null) {
                    // geheimk is N when item carries a secrecy list and J when it carries none.
                    // bgeheim below uses the opposite mapping, J with a list. addEintrag,
                    // saveJahrEintrag and setGeheimk follow the same convention, and setGeheimk
                    // writes J together with deleting the list.
                    String geheimk = item.getSGeheimk() != null ? "N" : "J";
                    // Geheimkz. from table:
                    String[] sgeheimk = zgeheimkBean.loadListe("p_betrieb", item.getIntkey(), sess);
                    // The list read just above is the database state before this save. Comparing
                    // it with item's list, together with geheimk and the four geheim fields,
                    // detects any change to the secrecy settings.
                    boolean resetPruefstatusG = false;
                    // Any single difference marks the group check status for reset. For example, a
                    // stored geheimpd of N against J from item is enough, as is a stored list that
                    // differs from item's list.
                    if (CommonUtils.isNotEqual(itemValue.getGeheimk(), geheimk) ||
                        CommonUtils.isNotEqual(itemValue.getGeheimpd(), item.getGeheimpd()) ||
                        CommonUtils.isNotEqual(itemValue.getGeheimge(), item.getGeheimge()) ||
                        CommonUtils.isNotEqual(itemValue.getGeheimbg(), item.getGeheimbg()) ||
                        CommonUtils.isNotEqual(itemValue.getGeheimd(), item.getGeheimd()) ||
                        CommonUtils.isNotEqualList(sgeheimk, item.getSGeheimk())
                    ) {
                        resetPruefstatusG = true;
                    }
                    
                    // Protected fields are taken from item only when saveDisableFields is true;
                    // otherwise the stored values stay. They include the identifying keys refkey,
                    // kennnr, jahr and land and the six threshold flags.
                    if (saveDisableFields) {
                        // Orange or White Field
                        itemValue.setRefkey(item.getRefkey());
                        itemValue.setKennnr(item.getKennnr());
                        itemValue.setJahr(item.getJahr());
                        itemValue.setLand(item.getLand());
                        itemValue.setBehnr(item.getBehnr());
                        itemValue.setAstnr(item.getAstnr());
                        itemValue.setAkz(item.getAkz());
                        itemValue.setEinleitnr(item.getEinleitnr());
                        itemValue.setErzeuger(item.getErzeuger());
                        itemValue.setGrefsys(item.getGrefsys());
                        // Emissionsdeckel
                        itemValue.setFreisl(item.getFreisl());
                        itemValue.setVerbw(item.getVerbw());
                        itemValue.setFreisw(item.getFreisw());
                        itemValue.setVerba(item.getVerba());
                        itemValue.setFreisb(item.getFreisb());
                        itemValue.setVerbang(item.getVerbang());
                        itemValue.setAbgabeer(item.getAbgabeer());
                        itemValue.setAbgabele(item.getAbgabele());

                        // bearb becomes 00 only when both the stored and the incoming value are
                        // empty. A non-empty incoming value always wins, and an empty incoming
                        // value keeps a non-empty stored one.
                        if (BasicFunktionBean.isEmpty(itemValue.getBearb()) && BasicFunktionBean.isEmpty(item.getBearb())) {
                            itemValue.setBearb("00");
                        } else if (BasicFunktionBean.isNotEmpty(item.getBearb())) {
                            itemValue.setBearb(item.getBearb());
                        }

                        itemValue.setPruefdb(item.getPruefdb());
                        itemValue.setFreigabe(item.getFreigabe());
                    } else {
                        // darf ohnehin nicht gefüllt sein!!!
                        itemValue.setPruefdb(null);

                        // Without saveDisableFields, pruefdb is cleared on every save. freigabe is
                        // cleared as well when the incoming status is 01, so a record saved at
                        // status 01 on this path loses its release date.
                        if ("01".equals(item.getBearb())) {
                            itemValue.setFreigabe(null);
                        }
                    }
                    
                    // With CONFIG_SETSYSTEMAENDDAT set, the change date is always the current
                    // time. Otherwise item's aenddat is kept when present, and the current time is
                    // used only when item has none.
                    if (Constants.CONFIG_SETSYSTEMAENDDAT || (item.getAenddat() == null)) {
                        itemValue.setAenddat(datum);
                    } else {
                        itemValue.setAenddat(item.getAenddat());
                    }
                    
                    // laenddat is only touched when the resulting status is 01. That status is
                    // decided by the bearb logic above, and the date follows the same choice
                    // between the current time and item's date.
                    if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()) && ("01".equals(itemValue.getBearb()))) {
                        if (Constants.CONFIG_SETSYSTEMAENDDAT || (item.getLaenddat() == null)) {
                            itemValue.setLaenddat(datum);
                        } else {
                            itemValue.setLaenddat(item.getLaenddat());
                        }
                    }
                    // refkatbt and refkatbs count as protected on this path, whereas addEintrag
                    // copies them unconditionally.
                    if (saveDisableFields) {
                        itemValue.setRefkatbt(item.getRefkatbt());
                        itemValue.setRefkatbs(item.getRefkatbs());
                    }

                    // White Field
                    if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_weiss", false, null))) {
                        // getRechtBySeite is asked for the page right with false and null, that is
                        // without a status argument. Only the exact string RW grants the white
                        // page fields; any other value, including null, skips them.
                        itemValue.setBetname(item.getBetname());
                        itemValue.setEigname(item.getEigname());
                        itemValue.setSname(item.getSname());
                        itemValue.setStelefon(item.getStelefon());
                        itemValue.setSemail(item.getSemail());
                    }

                    // Orange or White Field
                    if (saveDisableFields) {
                        // gemde can be written twice: here when saveDisableFields is true, and
                        // again in the orange block when the user holds RW there. Both writes copy
                        // the same value from item.
                        itemValue.setGemde(item.getGemde());
                    }
                    
                    // Orange Field
                    if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_orange", false, null))) {
                        itemValue.setGemde(item.getGemde());
                        itemValue.setBname1(item.getBname1());
                        itemValue.setBname2(item.getBname2());
                        itemValue.setName1(item.getName1());
                        itemValue.setName2(item.getName2());
                        itemValue.setStrasse(item.getStrasse());
                        itemValue.setNr(item.getNr());
                        itemValue.setPlzstr(item.getPlzstr());
                        itemValue.setOrt(item.getOrt());
                        itemValue.setRechtsw(item.getRechtsw());
                        itemValue.setHochw(item.getHochw());
                        itemValue.setFlezgeb(item.getFlezgeb());
                        itemValue.setNace(item.getNace());
                        itemValue.setEmail(item.getEmail());
                    }

                    // Blue Field
                    if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_blau", false, null))) {
                        // The blue page holds the secrecy flags and the production figures.
                        // geheimk, computed at the start, is only stored when this right is
                        // present, although the reset decision above was made regardless of the
                        // right.
                        itemValue.setBgeheim((item.getSGeheimk() == null) ? "N" : "J");
                        itemValue.setGeheimpd(item.getGeheimpd());
                        itemValue.setGeheimge(item.getGeheimge());
                        itemValue.setGeheimbg(item.getGeheimbg());
                        itemValue.setProdvol(item.getProdvol());
                        itemValue.setVprodvol(item.getVprodvol());
                        itemValue.setAnlzahl(item.getAnlzahl());
                        itemValue.setVanlzahl(item.getVanlzahl());
                        itemValue.setBetriebh(item.getBetriebh());
                        itemValue.setVbetriebh(item.getVbetriebh());
                        itemValue.setBeszahl(item.getBeszahl());
                        itemValue.setVbeszahl(item.getVbeszahl());
                        itemValue.setBemerk(item.getBemerk());
                        itemValue.setPrtrinfo(item.getPrtrinfo());
                        itemValue.setGeheimk(geheimk);
                        itemValue.setGeheimd(item.getGeheimd());
                    }

                    // Green Field
                    if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_gruen", false, null))) {
                        // pruefg is part of the green page fields. When resetPruefstatusG is set,
                        // the call below runs after this copy and can overwrite pruefg with 02.
                        itemValue.setPruefg(item.getPruefg());
                        itemValue.setBgeheimb(item.getBgeheimb());
                        itemValue.setBbemerk(item.getBbemerk());
                        itemValue.setPruefl(item.getPruefl());
                        itemValue.setPruefb(item.getPruefb());
                        itemValue.setPruefw(item.getPruefw());
                        itemValue.setPruefa(item.getPruefa());
                    }

                    // The reset runs before update, so the changed pruefg becomes part of the same
                    // write. resetPruefstatusG only acts for users of group 9 or 10, and with
                    // isDeletionMode false it sets pruefg to 02 unconditionally.
                    if (resetPruefstatusG) {
                        // reset pruefstatus (group)
                        resetPruefstatusG(itemValue, userObject, false);
                    }

                    // update schedules the write of itemValue. The optional flush sends it to the
                    // database at once, and the optional clear detaches every object of the
                    // session, so the steps below only use item's key and itemValue's refkey.
                    sess.update(itemValue);
                    if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                        sess.flush();
                    }
                    if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                        sess.clear();
                    }
                    log.info("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");

                    // Geheimkz. of Blue Field
                    if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_blau", false, null))) {
                        // The secrecy list entries are written only with the blue right, matching
                        // the blue block above. saveDisableFields is forwarded to ZGeheimkBean.
                        zgeheimkBean.addEintraege("p_betrieb", item.getIntkey(), item.getSGeheimk(), saveDisableFields, sess);
                    }
                    if (Constants.CONFIG_STAMMDATENABGLEICH) {
                    	// The master data match runs only for saves that are not imports and only
                    	// for records linked to s_arb. The returned PruefObject is assigned to the
                    	// local oPruef.
                    	if (!isImport && (itemValue.getRefkey() != null)) {
	                    oPruef = sArbBean.matchMasterDatum(itemValue.getRefkey(),oPruef,userObject,sess);
                    	}
                    }
                } else {
                    log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
                    throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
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
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean ("
                + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean ("
                + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
        }
    }

	/**
     * 
     * @param item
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
    public void saveJahrEintrag(
        final PBetriebObject item,
        final UserObject userObject,
        final RechteBean rechteBean,
        final boolean checkRechte,
        final boolean saveDisableFields,
        final Session sess
    ) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Overwrites an existing record during a year copy. It follows saveEintrag's field groups
        // with these differences: grefsys is not copied, orange page fields are never written, and
        // pruefg is forced to 02 when the green right applies. There is no reset of the group
        // check status and no master data match.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> rechteBean: " + rechteBean);
        log.debug("Methodenparameter -> checkRechte: " + checkRechte);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> sess: " + sess);

        if ((item != null) && (userObject != null) && (rechteBean != null) && (sess != null)) {
            PBetriebObject itemValue = null;
            ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
            Date datum = new Date();

            try {
                log.info("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey() + " werden gespeichert");
                itemValue = loadEintrag(item.getIntkey(), userObject, sess);

                if (itemValue != null) {
                    // copyEintraege calls this with saveDisableFields false. In that use the
                    // target record keeps its identifying keys, threshold flags and bearb; pruefdb
                    // is cleared, and because the clone's bearb is 01, freigabe is cleared too.
                    if (saveDisableFields) {
                        // Orange or White Field
                        itemValue.setRefkey(item.getRefkey());
                        itemValue.setKennnr(item.getKennnr());
                        itemValue.setJahr(item.getJahr());
                        itemValue.setLand(item.getLand());
                        itemValue.setBehnr(item.getBehnr());
                        itemValue.setAstnr(item.getAstnr());
                        itemValue.setAkz(item.getAkz());
                        itemValue.setEinleitnr(item.getEinleitnr());
                        itemValue.setErzeuger(item.getErzeuger());
                        // Emissionsdeckel
                        itemValue.setFreisl(item.getFreisl());
                        itemValue.setVerbw(item.getVerbw());
                        itemValue.setFreisw(item.getFreisw());
                        itemValue.setVerba(item.getVerba());
                        itemValue.setFreisb(item.getFreisb());
                        itemValue.setVerbang(item.getVerbang());
                        itemValue.setAbgabeer(item.getAbgabeer());
                        itemValue.setAbgabele(item.getAbgabele());

                        if (BasicFunktionBean.isEmpty(itemValue.getBearb()) && BasicFunktionBean.isEmpty(item.getBearb())) {
                            itemValue.setBearb("00");
                        } else if (BasicFunktionBean.isNotEmpty(item.getBearb())) {
                            itemValue.setBearb(item.getBearb());
                        }

                        itemValue.setPruefdb(item.getPruefdb());
                        itemValue.setFreigabe(item.getFreigabe());
                    } else {
                        // darf ohnehin nicht gefüllt sein!!!
                        itemValue.setPruefdb(null);

                        if ("01".equals(item.getBearb())) {
                            itemValue.setFreigabe(null);
                        }
                    }
                    
                    if (Constants.CONFIG_SETSYSTEMAENDDAT || (item.getAenddat() == null)) {
                        itemValue.setAenddat(datum);
                    } else {
                        itemValue.setAenddat(item.getAenddat());
                    }
                    
                    if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()) && ("01".equals(itemValue.getBearb()))) {
                        if (Constants.CONFIG_SETSYSTEMAENDDAT || (item.getLaenddat() == null)) {
                            itemValue.setLaenddat(datum);
                        } else {
                            itemValue.setLaenddat(item.getLaenddat());
                        }
                    }

                    if (saveDisableFields) {
                        itemValue.setRefkatbt(item.getRefkatbt());
                        itemValue.setRefkatbs(item.getRefkatbs());
                    }

                    // White Field
                    if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_weiss", false, null))) {
                        itemValue.setBetname(item.getBetname());
                        itemValue.setEigname(item.getEigname());
                        itemValue.setSname(item.getSname());
                        itemValue.setStelefon(item.getStelefon());
                        itemValue.setSemail(item.getSemail());
                    }

                    // Orange or White Field
                    if (saveDisableFields) {
                        itemValue.setGemde(item.getGemde());
                    }

                    // Orange Field: not saved for year entries
                    if (checkRechte) {
                        // The orange right is queried but its branch is empty, so the target
                        // record's orange address data stays as stored whatever the right.
                        if ("RW".equals(rechteBean.getRechtBySeite("p_betrieb_orange", false, null))) {
                        }
                    }

                    // Blue Field
                    if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_blau", false, null))) {
                        itemValue.setBgeheim((item.getSGeheimk() == null) ? "N" : "J");
                        itemValue.setGeheimpd(item.getGeheimpd());
                        itemValue.setGeheimge(item.getGeheimge());
                        itemValue.setGeheimbg(item.getGeheimbg());
                        itemValue.setProdvol(item.getProdvol());
                        itemValue.setVprodvol(item.getVprodvol());
                        itemValue.setAnlzahl(item.getAnlzahl());
                        itemValue.setVanlzahl(item.getVanlzahl());
                        itemValue.setBetriebh(item.getBetriebh());
                        itemValue.setVbetriebh(item.getVbetriebh());
                        itemValue.setBeszahl(item.getBeszahl());
                        itemValue.setVbeszahl(item.getVbeszahl());
                        itemValue.setBemerk(item.getBemerk());
                        itemValue.setPrtrinfo(item.getPrtrinfo());
                        // geheimk comes straight from item's list with the same N/J convention as
                        // saveEintrag. In a year copy the clone's list was set to null, so geheimk
                        // becomes J and bgeheim N.
                        itemValue.setGeheimk((item.getSGeheimk() != null) ? "N" : "J");
                        itemValue.setGeheimd(item.getGeheimd());
                    }

                    // Green Field
                    if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_gruen", false, null))) {
                        // With the green right, pruefg is set to 02 instead of item's value. The
                        // other check fields still come from item, and in a year copy they were
                        // cleared to null.
                        itemValue.setPruefg("02");
                        itemValue.setBgeheimb(item.getBgeheimb());
                        itemValue.setBbemerk(item.getBbemerk());
                        itemValue.setPruefl(item.getPruefl());
                        itemValue.setPruefb(item.getPruefb());
                        itemValue.setPruefw(item.getPruefw());
                        itemValue.setPruefa(item.getPruefa());
                    }

                    sess.update(itemValue);
                    if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                        sess.flush();
                    }
                    if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                        sess.clear();
                    }
                    log.info("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");

                    // Geheimkz. of Blue Field
                    if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_blau", false, null))) {
                        // In a year copy this call receives null as the secrecy list for the
                        // target key, because the clone's list was cleared.
                        zgeheimkBean.addEintraege("p_betrieb", item.getIntkey(), item.getSGeheimk(), saveDisableFields, sess);
                    }
                } else {
                    log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
                    throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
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
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean ("
                + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean ("
                + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
        }
    }





	/**
	 * Inserts a new record built from item inside the caller's session and returns its generated
	 * key. A fresh PBetriebObject is filled instead of saving item itself, so only the fields
	 * copied here reach the database. Identifiers are always copied, protected fields only with
	 * saveDisableFields, and page fields only with the matching right. isImport is only logged.
	 */
	public Long addEintrag(PBetriebObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean isImport, boolean setDefaultBearb, Session sess)
		throws ParameterException, HibernateException, Exception
	{
		Long intkey = null;
		String where = null;
		Long sArbIntkey = null;
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
		Date datum = new Date();

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> isImport: " + isImport);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
		log.debug("Methodenparameter -> sess: " + sess);
		if (item != null && userObject != null && rechteBean != null && sess != null)
		{
			PBetriebObject itemValue = new PBetriebObject();

			try
			{
				log.info("Daten in Tabelle 'p_betrieb' werden hinzugefügt");
				if (saveDisableFields)
				{
					// Without a refkey in item, the s_arb entry is looked up by kennnr, astnr,
					// behnr, jahr and land. Each value is escaped with maskInstrSQL and quoted,
					// and the condition is narrowed to the user's s_arb scope. If findDBValue
					// finds nothing, refkey stays null.
					if (item.getRefkey() == null)
					{
						where = "kennnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getKennnr())) + "' " + "AND astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getAstnr())) + "' " + "AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getBehnr())) + "' " + "AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getJahr())) + "' " + "AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getLand()))
								+ "'";
						where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);
						sArbIntkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "s_arb", where, Hibernate.LONG, sess);
						itemValue.setRefkey(sArbIntkey);
					}
					else
					{
						itemValue.setRefkey(item.getRefkey());
					}
				}
				// The identifying fields are copied even without saveDisableFields, unlike in
				// saveEintrag where they are protected. refkey, however, is only set on the
				// saveDisableFields path.
				itemValue.setKennnr(item.getKennnr());
				itemValue.setJahr(item.getJahr());
				itemValue.setLand(item.getLand());
				itemValue.setBehnr(item.getBehnr());
				itemValue.setAstnr(item.getAstnr());
				itemValue.setAkz(item.getAkz());
				itemValue.setEinleitnr(item.getEinleitnr());
				itemValue.setErzeuger(item.getErzeuger());
				if (saveDisableFields)
				{
					itemValue.setGrefsys(item.getGrefsys());
					itemValue.setFreisl(item.getFreisl());
					itemValue.setVerbw(item.getVerbw());
					itemValue.setFreisw(item.getFreisw());
					itemValue.setVerba(item.getVerba());
					itemValue.setFreisb(item.getFreisb());
					itemValue.setVerbang(item.getVerbang());
					itemValue.setFreigabe(item.getFreigabe());
					itemValue.setAbgabeer(item.getAbgabeer());
					itemValue.setAbgabele(item.getAbgabele());
				}
				// Example: item bearb 01 with setDefaultBearb false keeps 01, while an empty bearb
				// or setDefaultBearb true yields 00. The laenddat branch below therefore only runs
				// for new records that keep status 01.
				if ((BasicFunktionBean.isEmpty(item.getBearb()) || setDefaultBearb))
				{
					itemValue.setBearb("00");
				}
				else
				{
					itemValue.setBearb(item.getBearb());
				}
				if (saveDisableFields)
				{
					itemValue.setPruefdb(item.getPruefdb());
				}

				// The same aenddat rule as in the save methods, written with the condition
				// inverted: item's date is used only when system dates are off and item has a
				// date.
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null)
				{
					itemValue.setAenddat(item.getAenddat());
				}
				else
				{
					itemValue.setAenddat(datum);
				}

				if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()) && "01".equals(itemValue.getBearb()))
				{
					if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getLaenddat() != null)
					{
						itemValue.setLaenddat(item.getLaenddat());
					}
					else
					{
						itemValue.setLaenddat(datum);
					}
				}

				// refkatbt and refkatbs are copied on every insert, without the saveDisableFields
				// gate that saveEintrag uses.
				itemValue.setRefkatbt(item.getRefkatbt());
				itemValue.setRefkatbs(item.getRefkatbs());

				/*
				 * Speichere nur die Eingabefelder, deren Rechte der Benutzer besitzt.
				 */
				// Eingabefelder für die Seite p_betrieb_weiss
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_weiss", false, null)))
				{
					itemValue.setBetname(item.getBetname());
					itemValue.setEigname(item.getEigname());
					itemValue.setSname(item.getSname());
					itemValue.setStelefon(item.getStelefon());
					itemValue.setSemail(item.getSemail());
				}

				// Eingabefelder für die Seite p_betrieb_orange
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_orange", false, null)))
				{
					itemValue.setGemde(item.getGemde());
					itemValue.setBname1(item.getBname1());
					itemValue.setBname2(item.getBname2());
					itemValue.setName1(item.getName1());
					itemValue.setName2(item.getName2());
					itemValue.setStrasse(item.getStrasse());
					itemValue.setNr(item.getNr());
					itemValue.setPlzstr(item.getPlzstr());
					itemValue.setOrt(item.getOrt());
					itemValue.setRechtsw(item.getRechtsw());
					itemValue.setHochw(item.getHochw());
					itemValue.setFlezgeb(item.getFlezgeb());
					itemValue.setNace(item.getNace());
					itemValue.setEmail(item.getEmail());
				}

				// Eingabefelder für die Seite p_betrieb_blau
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_blau", false, null)))
				{
					itemValue.setBgeheim((item.getSGeheimk() == null) ? "N" : "J");
					itemValue.setGeheimpd(item.getGeheimpd());
					itemValue.setGeheimge(item.getGeheimge());
					itemValue.setGeheimbg(item.getGeheimbg());
					itemValue.setProdvol(item.getProdvol());
					itemValue.setVprodvol(item.getVprodvol());
					itemValue.setAnlzahl(item.getAnlzahl());
					itemValue.setVanlzahl(item.getVanlzahl());
					itemValue.setBetriebh(item.getBetriebh());
					itemValue.setVbetriebh(item.getVbetriebh());
					itemValue.setBeszahl(item.getBeszahl());
					itemValue.setVbeszahl(item.getVbeszahl());
					itemValue.setBemerk(item.getBemerk());
					itemValue.setPrtrinfo(item.getPrtrinfo());
					itemValue.setGeheimk((item.getSGeheimk() != null) ? "N" : "J");
					itemValue.setGeheimd(item.getGeheimd());
				}

				// Eingabefelder für die Seite p_betrieb_gruen
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_gruen", false, null)))
				{
					itemValue.setPruefg(item.getPruefg());
					itemValue.setBgeheimb(item.getBgeheimb());
					itemValue.setBbemerk(item.getBbemerk());
					itemValue.setPruefl(item.getPruefl());
					itemValue.setPruefb(item.getPruefb());
					itemValue.setPruefw(item.getPruefw());
					itemValue.setPruefa(item.getPruefa());
				}

				// Schreibe in die Datenbank
				sess.save(itemValue);
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				{
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				{
					sess.clear();
				}
				// save assigns the identifier to itemValue, so reading it here still yields the
				// new key even after the optional clear has detached the object.
				intkey = itemValue.getIntkey();
				log.info("Daten in Tabelle 'p_betrieb' erfolgreich hinzugefügt");

				// Neue Geheimkennungen in der Datenbank speichern
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_blau", false, null)))
				{
					// The secrecy entries are created under the new key only with the blue right,
					// mirroring the blue block that set bgeheim and geheimk.
					zgeheimkBean.addEintraege("p_betrieb", intkey, item.getSGeheimk(), saveDisableFields, sess);
				}
			}
			catch (HibernateException e) // HibernateExceptions weiterleiten
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex) // Andere Exceptions weiterleiten
			{
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;
		}
		else
		{
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Deletes one record and everything depending on it inside the caller's session. The p_taet,
	 * p_freis, p_vabw and p_vabf rows are loaded by parent key and passed to their beans'
	 * deleteEintraege. The secrecy and text entries follow, and only then is the record itself
	 * loaded and deleted.
	 */
	public void deleteEintrag(Long intkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		PBetriebObject itemValue = null;
		Long[] pTaetIntkeys = null;
		Long[] pFreisIntkeys = null;
		Long[] pVabwIntkeys = null;
		Long[] pVabfIntkeys = null;
		PTaetObject[] pTaetObjectList = null;
		PFreisObject[] pFreisObjectList = null;
		PVabwObject[] pVabwObjectList = null;
		PVabfObject[] pVabfObjectList = null;
		PTaetBean pTaetBean = new PTaetBean();
		PFreisBean pFreisBean = new PFreisBean();
		PVabwBean pVabwBean = new PVabwBean();
		PVabfBean pVabfBean = new PVabfBean();
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
		ZTexteBean zTexteBean = new ZTexteBean();

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (intkey != null && intkey >= 0 && userObject != null && sess != null)
		{
			try
			{
				// Abhängige Datensätze zuerst löschen
				pTaetObjectList = pTaetBean.loadEintraege(intkey, sess);
				pTaetIntkeys = null;
				// A null element in the child list leaves a null slot in the key array. The array
				// keeps the full list length, and the child bean receives those slots.
				if (pTaetObjectList != null)
				{
					pTaetIntkeys = new Long[pTaetObjectList.length];
					for (int j = 0; j < pTaetObjectList.length; j++)
					{
						if (pTaetObjectList[j] != null)
						{
							pTaetIntkeys[j] = pTaetObjectList[j].getIntkey();
						}
					}
				}
				// A null list skips the child delete entirely. An empty list produces an empty key
				// array, which is still passed on.
				if (pTaetIntkeys != null)
				{
					pTaetBean.deleteEintraege(pTaetIntkeys, intkey, userObject, sess);
				}

				pFreisObjectList = pFreisBean.loadEintraege(intkey, sess);
				pFreisIntkeys = null;
				if (pFreisObjectList != null)
				{
					pFreisIntkeys = new Long[pFreisObjectList.length];
					for (int j = 0; j < pFreisObjectList.length; j++)
					{
						if (pFreisObjectList[j] != null)
						{
							pFreisIntkeys[j] = pFreisObjectList[j].getIntkey();
						}
					}
				}
				if (pFreisIntkeys != null)
				{
					pFreisBean.deleteEintraege(pFreisIntkeys, intkey, userObject, false, sess);
				}

				pVabwObjectList = pVabwBean.loadEintraege(intkey, sess);
				pVabwIntkeys = null;
				if (pVabwObjectList != null)
				{
					pVabwIntkeys = new Long[pVabwObjectList.length];
					for (int j = 0; j < pVabwObjectList.length; j++)
					{
						if (pVabwObjectList[j] != null)
						{
							pVabwIntkeys[j] = pVabwObjectList[j].getIntkey();
						}
					}
				}
				if (pVabwIntkeys != null)
				{
					pVabwBean.deleteEintraege(pVabwIntkeys, intkey, userObject, false, sess);
				}

				pVabfObjectList = pVabfBean.loadEintraege(intkey, sess);
				pVabfIntkeys = null;
				if (pVabfObjectList != null)
				{
					pVabfIntkeys = new Long[pVabfObjectList.length];
					for (int j = 0; j < pVabfObjectList.length; j++)
					{
						if (pVabfObjectList[j] != null)
						{
							pVabfIntkeys[j] = pVabfObjectList[j].getIntkey();
						}
					}
				}
				if (pVabfIntkeys != null)
				{
					pVabfBean.deleteEintraege(pVabfIntkeys, intkey, userObject, false, sess);
				}

				// Secrecy and text entries are removed by table name p_betrieb and this key,
				// before the parent row itself.
				zgeheimkBean.deleteEintraege("p_betrieb", intkey, sess);
				zTexteBean.deleteEintraege("p_betrieb", intkey, sess);

				log.info("Daten aus Tabelle 'p_betrieb' mit intkey " + intkey + " werden gelöscht");
				// The parent is loaded through loadEintrag only after all dependants are gone. A
				// missing or out-of-scope parent throws here, and the enclosing transaction's
				// rollback then restores the dependants.
				itemValue = loadEintrag(intkey, userObject, sess);
				// delete works on the instance returned by loadEintrag, which is attached to this
				// session. The optional flush and clear follow the same configuration as the
				// writes.
				sess.delete(itemValue);
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				{
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				{
					sess.clear();
				}
				log.info("Daten aus Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gelöscht");
			}
			catch (HibernateException e) // HibernateExceptions weiterleiten
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex) // Andere Exceptions weiterleiten
			{
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		}
		else
		{
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		log.debug("Methodenende");
	}

	/**
	 * Loads all visible records of a year in the caller's session. Restrictions.like receives jahr
	 * as given, so a value without wildcards behaves as equality, while % or _ in jahr widen the
	 * match. Ordering by intkey is added only when CONFIG_HIBERNATE_ORDER_LIST is on; otherwise
	 * the database's order applies.
	 */
	public PBetriebObject[] loadEintraege(String jahr, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
		Criteria criteria = null;
		List result = null;
		PBetriebObject[] list = null;
		String[] sGeheimk = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (!BasicFunktionBean.isEmpty(jahr) && userObject != null && sess != null)
		{
			try
			{
				log.debug("Daten aus Tabelle 'p_betrieb' mit jahr " + jahr + " werden geladen");

				// Lese aus der Datenbank
				criteria = sess.createCriteria(PBetriebObject.class);
				criteria = SQLBerechtigungBean.whereP_BetriebDaten(criteria, userObject);
				criteria.add(Restrictions.like("jahr", jahr));
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
				{
					criteria.addOrder(Order.asc("intkey"));
				}
				result = criteria.list();
				if (result != null)
				{
					// The typed array is sized from the list, so an empty result becomes an array
					// of length zero rather than null.
					list = (PBetriebObject[]) result.toArray(new PBetriebObject[result.size()]);
				}

				log.debug("Daten aus Tabelle 'p_betrieb' mit jahr " + jahr + " erfolgreich geladen");

				// Geheimkennungen mit dazu lesen
				if (list != null)
				{
					// The secrecy list is read with one extra query per record, so a year with n
					// records costs n+1 queries in this method.
					for (int i = 0; i < list.length; i++)
					{
						if (list[i] != null)
						{
							sGeheimk = zgeheimkBean.loadListe("p_betrieb", list[i].getIntkey(), sess);
							list[i].setSGeheimk(sGeheimk);
						}
					}
				}
			}
			catch (HibernateException e) // HibernateExceptions weiterleiten
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex) // Andere Exceptions weiterleiten
			{
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		}
		else
		{
			log.warn("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * Deletes each listed record with its dependants inside the caller's session, in array order.
	 * Keys that are null, zero or negative are skipped silently. The first delete that fails stops
	 * the loop and propagates, leaving the earlier deletions to the caller's transaction.
	 */
	public void deleteEintraege(Long[] intkeys, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (intkeys != null && userObject != null && sess != null)
		{
			try
			{
				for (int i = 0; i < intkeys.length; i++)
				{
					if (intkeys[i] != null && intkeys[i] > 0)
					{
						log.info("Daten aus Tabelle 'p_betrieb' mit intkey " + intkeys[i] + " werden gelöscht");
						deleteEintrag(intkeys[i], userObject, sess);
						log.info("Daten aus Tabelle 'p_betrieb' mit intkey " + intkeys[i] + " erfolgreich gelöscht");
					}
				}
			}
			catch (HibernateException e) // HibernateExceptions weiterleiten
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex) // Andere Exceptions weiterleiten
			{
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		}
		else
		{
			log.warn("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		log.debug("Methodenende");
	}

	/**
	 * Deletes all records of a year that the user can see. Keys are gathered from loadEintraege
	 * into a Vector and then deleted one at a time through deleteEintrag, which loads each record
	 * again. Null keys are dropped while gathering and non-positive ones while deleting.
	 */
	public void deleteEintraege(String jahr, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		Vector<Long> vec = new Vector<Long>(1, 1);
		PBetriebObject[] list = null;
		Long[] intkeys = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (!BasicFunktionBean.isEmpty(jahr) && userObject != null && sess != null)
		{
			try
			{
				list = loadEintraege(jahr, userObject, sess);
				if (list != null)
				{
					for (int i = 0; i < list.length; i++)
					{
						if (list[i] != null && list[i].getIntkey() != null)
						{
							vec.add(list[i].getIntkey());
						}
					}
					// When no usable key is found, intkeys stays null and nothing is deleted; this
					// is not treated as an error.
					if (vec != null && vec.size() > 0)
					{
						intkeys = vec.toArray(new Long[vec.size()]);
					}
					else
					{
						intkeys = null;
					}
				}

				if (intkeys != null)
				{
					for (int i = 0; i < intkeys.length; i++)
					{
						if (intkeys[i] != null && intkeys[i] > 0)
						{
							log.info("Daten aus Tabelle 'p_betrieb' mit intkey " + intkeys[i] + " werden gelöscht");
							deleteEintrag(intkeys[i], userObject, sess);
							log.info("Daten aus Tabelle 'p_betrieb' mit intkey " + intkeys[i] + " erfolgreich gelöscht");
						}
					}
				}
			}
			catch (HibernateException e) // HibernateExceptions weiterleiten
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex) // Andere Exceptions weiterleiten
			{
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		}
		else
		{
			log.warn("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		log.debug("Methodenende");
	}




    /**
     * Methode zum Kopieren von Datensätzen
     *
     * @param intkeys
     * @param newJahr
     * @param userObject
     * @param rechteBean
     * @param checkRechte
     * @param saveDisableFields
     * @param setDefaultBearb
     * @param setSpecialBearb
     * @param setUnique
     * @param isCopyYear
     * @param sess
     * @return int
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public int copyEintraege(Long[] intkeys, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setDefaultBearb, boolean setSpecialBearb, boolean setUnique, boolean isCopyYear, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Copies records into another year inside the caller's session. Each source record is
        // loaded and cloned, its status and check data are reset, and the target year's s_arb
        // entry is located. Then either a new record is inserted (isCopyYear false) or an existing
        // target record in that year is overwritten (isCopyYear true). The child rows of p_taet,
        // p_freis, p_vabw and p_vabf follow the parent copy.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkeys: " + intkeys);
        log.debug("Methodenparameter -> newJahr: " + newJahr);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> rechteBean: " + rechteBean);
        log.debug("Methodenparameter -> checkRechte: " + checkRechte);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
        log.debug("Methodenparameter -> setSpecialBearb: " + setSpecialBearb);
        log.debug("Methodenparameter -> setUnique: " + setUnique);
        log.debug("Methodenparameter -> isCopyYear: " + isCopyYear);
        log.debug("Methodenparameter -> sess: " + sess);

        // The return value is the status of the last source key that reached a decision: 1 after a
        // copy, -2 when the target case did not fit, and 0 when no key got that far. Example: A
        // copied then B rejected returns -2; A rejected then B copied returns 1.
        if (intkeys != null && userObject != null && rechteBean != null && sess != null)
        {
            // requirements ok
            // definition and declaration of local vars
            PBetriebObject itemValue = null;
            PBetriebObject itemCloneValue = null;
            Long[] pTaetIntkeys = null;
            Long[] pFreisIntkeys = null;
            Long[] pVabwIntkeys = null;
            Long[] pVabfIntkeys = null;
            PTaetObject[] pTaetObjectList = null;
            PFreisObject[] pFreisObjectList = null;
            PVabwObject[] pVabwObjectList = null;
            PVabfObject[] pVabfObjectList = null;

            PTaetBean pTaetBean = new PTaetBean();
            PFreisBean pFreisBean = new PFreisBean();
            PVabwBean pVabwBean = new PVabwBean();
            PVabfBean pVabfBean = new PVabfBean();

            String xWhere = null;
            String where = null;
            Long sArbIntkey = null;
            Long pBetriebIntkey = null;
            int iStatus = 0;

            try
            {
                for (int i = 0; i < intkeys.length; i++)
                {
                    if (intkeys[i] != null && intkeys[i] > 0)
                    {
                        log.info("Daten aus Tabelle 'p_betrieb' mit intkey " +
                            intkeys[i] + " werden kopiert");

                        // loadEintrag throws for a key outside the user's scope, which aborts the
                        // whole copy instead of skipping that key.
                        itemValue = loadEintrag(intkeys[i], userObject, sess);

                        itemCloneValue = itemValue.cloning();

                        // An empty newJahr keeps the source year on the clone, while every lookup
                        // below still uses newJahr itself.
                        if (BasicFunktionBean.isNotEmpty(newJahr))
                            itemCloneValue.setJahr(newJahr);
                        if (!setSpecialBearb)
                            itemCloneValue.setBearb("01");
                        itemCloneValue.setBearb("01");
                        // When this block ends, the clone's status is 01. Submission dates,
                        // release date, check results and all secrecy settings are cleared so that
                        // the copy starts unchecked.
                        itemCloneValue.setAbgabeer(null);
                        itemCloneValue.setAbgabele(null);
                        itemCloneValue.setFreigabe(null);
                        itemCloneValue.setPruefa(null);
                        itemCloneValue.setPruefb(null);
                        itemCloneValue.setPruefdb(null);
                        itemCloneValue.setPruefg(null);
                        itemCloneValue.setPruefl(null);
                        itemCloneValue.setPruefw(null);
                        itemCloneValue.setBbemerk(null);
                        itemCloneValue.setBgeheim(null);
                        itemCloneValue.setBgeheimb(null);
                        itemCloneValue.setGeheimbg(null);
                        itemCloneValue.setGeheimd(null);
                        itemCloneValue.setGeheimge(null);
                        itemCloneValue.setGeheimk(null);
                        itemCloneValue.setSGeheimk(null);
                        itemCloneValue.setGeheimpd(null);
                        if (setUnique)
                            itemCloneValue.setKennnr(BasicFunktionBean.cutLongString(BasicFunktionBean.datetoStringformat(new Date(), "ddMMyyHHmmssSSSZ") + "_" + intkeys[i], 30));

                        // With setUnique, kennnr was replaced just above by a timestamp in pattern
                        // ddMMyyHHmmssSSSZ, an underscore and the source key. The pattern yields
                        // 20 characters, 15 digits plus a zone offset such as +0100, so with the
                        // limit 30 a key of up to nine digits fits in full. xWhere then looks for
                        // the s_arb entry with the clone's kennnr, astnr, behnr and land in the
                        // new year, each value escaped and quoted.
                        xWhere = "kennnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemCloneValue.getKennnr())) + "'" +
                                 " AND astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemCloneValue.getAstnr())) + "'" +
                                 " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemCloneValue.getBehnr())) + "'" +
                                 " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(newJahr)) + "'" +
                                 " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemCloneValue.getLand())) + "'";

                        where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);

                        // findDBValue runs on xWhere as built above. Its result becomes the
                        // clone's refkey, which is null when the new year has no matching s_arb
                        // entry.
                        sArbIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_arb", xWhere, Hibernate.LONG, sess);

                        itemCloneValue.setRefkey(sArbIntkey);

                        where = SQLBerechtigungBean.whereP_BetriebDatenList(xWhere, "p_betrieb", userObject);

                        // A copy needs both a master entry in the target year and checkDaten's
                        // approval of land, behnr, akz and astnr for this user. Otherwise the key
                        // is skipped and the status stays as it was.
                        if (sArbIntkey != null && SQLBerechtigungBean.checkDaten(itemCloneValue.getLand(), itemCloneValue.getBehnr(), itemCloneValue.getAkz(), itemCloneValue.getAstnr(), userObject))
                        {
                            // The existing target is searched with the same key fields plus the
                            // user's p_betrieb scope, so a target the user cannot see counts as
                            // absent.
                            pBetriebIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "p_betrieb", where, Hibernate.LONG, sess);

                            // Case table: no target and isCopyYear false inserts a new record. A
                            // target and isCopyYear true, with RW for that target's bearb,
                            // overwrites it. Every other combination sets the status to -2 and
                            // clears pBetriebIntkey, so no children are copied.
                            if (pBetriebIntkey == null && !isCopyYear)
                            {
                                // addEintrag is called with isImport false and the caller's
                                // setDefaultBearb, which can turn the clone's 01 into 00. The new
                                // key becomes the target for the child copies.
                                pBetriebIntkey = addEintrag(itemCloneValue, userObject, rechteBean, checkRechte, saveDisableFields, false, setDefaultBearb, sess);
                                log.info("Daten aus Tabelle 'p_betrieb' mit intkey " +
                                    intkeys[i] + " erfolgreich kopiert");
                            }
                            else if (pBetriebIntkey != null && isCopyYear && "RW".equals(rechteBean.getRechtBySeite("p_betrieb", true, (String)SQLBasicFunktionBean.findDBValue("bearb", "p_betrieb", where, Hibernate.STRING, sess))))
                            {
                                // The clone takes the target's key, so saveJahrEintrag loads and
                                // overwrites that record. saveDisableFields is passed as false
                                // there, which keeps the target's identifying keys and threshold
                                // flags.
                                itemCloneValue.setIntkey(pBetriebIntkey);

                                saveJahrEintrag(itemCloneValue, userObject, rechteBean, checkRechte, false, sess);
                            }
                            else
                            {
                                pBetriebIntkey = null;
                                iStatus = -2;
                            }

                            if (pBetriebIntkey != null)
                            {
                                // Children are always read from the source key intkeys[i] and
                                // written under pBetriebIntkey, the inserted or overwritten
                                // target.
                                pTaetObjectList = pTaetBean.loadEintraege(intkeys[i], sess);

                                pTaetIntkeys = null;
                                if (pTaetObjectList != null)
                                {
                                    pTaetIntkeys = new Long[pTaetObjectList.length];

                                    for (int j = 0; j < pTaetObjectList.length; j++)
                                    {
                                        // PTaet-Einträge bearbeiten
                                        if (pTaetObjectList[j] != null)
                                            pTaetIntkeys[j] = pTaetObjectList[j].getIntkey();
                                    }
                                }

                                if (pTaetIntkeys != null)
                                {
                                    // p_taet gets isCopyYear passed to its own copy method. For
                                    // p_freis, p_vabw and p_vabf, this method itself deletes the
                                    // target's rows before copying when isCopyYear is true.
                                    pTaetBean.copyEintraege(pTaetIntkeys, intkeys[i], pBetriebIntkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, false, isCopyYear, sess);
                                }

                                pFreisObjectList = pFreisBean.loadEintraege(intkeys[i], sess);

                                pFreisIntkeys = null;
                                if (pFreisObjectList != null)
                                {
                                    pFreisIntkeys = new Long[pFreisObjectList.length];

                                    for (int j = 0; j < pFreisObjectList.length; j++)
                                    {
                                        // pFreisObject-Einträge bearbeiten
                                        if (pFreisObjectList[j] != null)
                                            pFreisIntkeys[j] = pFreisObjectList[j].getIntkey();
                                    }
                                }

                                if (pFreisIntkeys != null)
                                {
                                    // The target's rows are only deleted when the source has a
                                    // non-null child list. With a null list, the target keeps its
                                    // old p_freis rows; the same holds for p_vabw and p_vabf
                                    // below.
                                    if (isCopyYear)
                                        pFreisBean.deletePFreis(pBetriebIntkey, userObject, false, sess);

                                    pFreisBean.copyEintraege(pFreisIntkeys, intkeys[i], pBetriebIntkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);
                                }

                                pVabwObjectList = pVabwBean.loadEintraege(intkeys[i], sess);

                                pVabwIntkeys = null;
                                if (pVabwObjectList != null)
                                {
                                    pVabwIntkeys = new Long[pVabwObjectList.length];

                                    for (int j = 0; j < pVabwObjectList.length; j++)
                                    {
                                        // PVabw-Einträge bearbeiten
                                        if (pVabwObjectList[j] != null)
                                            pVabwIntkeys[j] = pVabwObjectList[j].getIntkey();
                                    }
                                }

                                if (pVabwIntkeys != null)
                                {
                                    if (isCopyYear)
                                        pVabwBean.deletePVabw(pBetriebIntkey, userObject, false, sess);

                                    pVabwBean.copyEintraege(pVabwIntkeys, intkeys[i], pBetriebIntkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);
                                }

                                pVabfObjectList = pVabfBean.loadEintraege(intkeys[i], sess);

                                pVabfIntkeys = null;
                                if (pVabfObjectList != null)
                                {
                                    pVabfIntkeys = new Long[pVabfObjectList.length];

                                    for (int j = 0; j < pVabfObjectList.length; j++)
                                    {
                                        // PVabf-Einträge bearbeiten
                                        if (pVabfObjectList[j] != null)
                                            pVabfIntkeys[j] = pVabfObjectList[j].getIntkey();
                                    }
                                }

                                if (pVabfIntkeys != null)
                                {
                                    if (isCopyYear)
                                        pVabfBean.deletePVabf(pBetriebIntkey, userObject, false, sess);

                                    pVabfBean.copyEintraege(pVabfIntkeys, intkeys[i], pBetriebIntkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);
                                }

                                // Status 1 is set once all four child groups were handled for this
                                // key; a later key can still change it.
                                iStatus = 1;
                            }
                        }
                    }
                }
            }
            catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
            catch (Exception ex)
            {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
            }

            log.debug("R\u00fcckgabeparameter <- " + iStatus);
            return iStatus;
        }
        else
        {
            // initial requirements not ok -> throw ParameterException
            log.warn("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
        }
    }


    /**
     * Methode zum Hinzufügen von Einträgen (+Taetigkeitenmerkmale) aus s_arb mit Hibernate-Session
     *
     * @param jahr
     * @param userObject
     * @param rechteBean
     * @param checkRechte
     * @param saveDisableFields
     * @param sess
     * @return int
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public int addSaveSArbEintraege(String jahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Creates or refreshes p_betrieb records for every s_arb entry of a year. Each s_arb entry
        // with a positive key and a non-empty kennnr either yields a new record, when no visible
        // p_betrieb row refers to it through refkey, or refreshes every visible row that does, via
        // saveSArbEintrag.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> rechteBean: " + rechteBean);
        log.debug("Methodenparameter -> checkRechte: " + checkRechte);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> sess: " + sess);

        if (!BasicFunktionBean.isEmpty(jahr) && userObject != null && rechteBean != null && sess != null)
        {
            // requirements ok
            // definition and declaration of local vars
            SArbBean sArbBean = new SArbBean();
            PTaetBean pTaetBean = new PTaetBean();
            Vector<Long> vec = new Vector<Long>(1, 1);
            PBetriebObject itemValue = null;
            SArbObject[] sArbObject = null;
            Long intkey = null;
            Long[] intkeys = null;
            Object[] intkeysObject = null;
            String kennnr = null;
            String where = null;
            int iStatus = 0;
            Date datum = new Date();

            try
            {
                sArbObject = sArbBean.loadEintraege(jahr, userObject, sess);

                if (sArbObject != null)
                {
                    for (int i = 0; i < sArbObject.length; i++)
                    {
                        if (sArbObject[i] != null && sArbObject[i].getIntkey() != null && sArbObject[i].getIntkey() > 0)
                        {
                            kennnr = sArbObject[i].getKennnr();

                            // Entries without kennnr are skipped entirely; they are neither
                            // created nor refreshed.
                            if (BasicFunktionBean.isNotEmpty(kennnr))
                            {
                                where = "refkey=" + sArbObject[i].getIntkey();

                                where = SQLBerechtigungBean.whereP_BetriebDatenList(where, "p_betrieb", userObject);

                                // checkDataset reports whether any visible p_betrieb row has
                                // refkey equal to this s_arb key. The condition is a plain numeric
                                // comparison because the key is a Long.
                                if (!SQLBasicFunktionBean.checkDataset("intkey", "p_betrieb", where, Hibernate.LONG, sess))
                                {
                                    log.info("Daten in Tabelle 'p_betrieb' werden hinzugef\u00fcgt");

                                    // iStatus counts created records. In the refresh branch it is
                                    // instead assigned the result of saveSArbEintrag, so a refresh
                                    // after earlier creations replaces the count with 0 or 1.
                                    iStatus++;

                                    itemValue = new PBetriebObject();

                                    itemValue.setRefkey(sArbObject[i].getIntkey());
                                    itemValue.setKennnr(kennnr);
                                    itemValue.setJahr(sArbObject[i].getJahr());
                                    itemValue.setLand(sArbObject[i].getLand());
                                    itemValue.setBehnr(sArbObject[i].getBehnr());
                                    itemValue.setAstnr(sArbObject[i].getAstnr());
                                    itemValue.setAkz(sArbObject[i].getAkz());
                                    itemValue.setEinleitnr(sArbObject[i].getEinleitnr());
                                    itemValue.setErzeuger(sArbObject[i].getErzeugnr());
                                    itemValue.setGrefsys(sArbObject[i].getGrefsys());
                                    // New records start at status 01 with aenddat set to the
                                    // current moment, so laenddat is set to the same moment just
                                    // below.
                                    itemValue.setBearb("01");
                                    itemValue.setAenddat(datum);

                                    if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()) && "01".equals(itemValue.getBearb()))
                                        itemValue.setLaenddat(datum);

                                    // Only the orange address fields come from s_arb, and only
                                    // with the orange right. The identifiers above are copied
                                    // unconditionally.
                                    if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_orange", false, null)))
                                    {
                                        itemValue.setGemde(sArbObject[i].getGemde());
                                        itemValue.setBname1(sArbObject[i].getBname1());
                                        itemValue.setBname2(sArbObject[i].getBname2());
                                        itemValue.setName1(sArbObject[i].getName1());
                                        itemValue.setName2(sArbObject[i].getName2());
                                        itemValue.setStrasse(sArbObject[i].getStrasse());
                                        itemValue.setNr(sArbObject[i].getNr());
                                        itemValue.setPlzstr(sArbObject[i].getPlzstr());
                                        itemValue.setOrt(sArbObject[i].getOrt());
                                        itemValue.setRechtsw(sArbObject[i].getRechtsw());
                                        itemValue.setHochw(sArbObject[i].getHochw());
                                        itemValue.setFlezgeb(sArbObject[i].getFlezgeb());
                                        itemValue.setNace(sArbObject[i].getNace());
                                        itemValue.setEmail(sArbObject[i].getEmail());
                                    }

                                    sess.save(itemValue);
                                    if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
                                        sess.flush();
                                    if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
                                        sess.clear();

                                    intkey = itemValue.getIntkey();

                                    // After the insert, the s_arb activity entries are turned into
                                    // p_taet rows under the new key, with the same rights flags.
                                    pTaetBean.addSArbEintraege(sArbObject[i].getIntkey(), intkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
                                }
                                else
                                {
                                    where = "refkey=" + sArbObject[i].getIntkey();

                                    where = SQLBerechtigungBean.whereP_BetriebDatenList(where, "p_betrieb", userObject);

                                    // findDBValues returns every matching key. Null elements are
                                    // not added to the fresh Vector, so the array holds only
                                    // usable keys.
                                    intkeysObject = SQLBasicFunktionBean.findDBValues("intkey", "p_betrieb", where, Hibernate.LONG, sess);

                                    vec = new Vector<Long>(1, 1);

                                    if (intkeysObject != null)
                                    {
                                        for (int j = 0; j < intkeysObject.length; j++)
                                        {
                                            if (intkeysObject[j] != null)
                                                vec.add((Long)intkeysObject[j]);
                                        }
                                    }

                                    if (vec != null && vec.size() > 0)
                                        intkeys = vec.toArray(new Long[vec.size()]);
                                    else
                                        intkeys = null;

                                    if (intkeys != null)
                                    {
                                        for (int j = 0; j < intkeys.length; j++)
                                        {
                                            if (intkeys[j] != null)
                                            {
                                                itemValue = loadEintrag(intkeys[j], userObject, sess);

                                                // saveSArbEintrag is called with checkRechte false
                                                // and saveDisableFields true. Orange fields are
                                                // therefore taken over whenever the user has RW for
                                                // the record's status, whatever checkRechte was
                                                // given here.
                                                iStatus = saveSArbEintrag(sArbObject[i], itemValue, userObject, rechteBean, false, true, sess);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
            catch (Exception ex)
            {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
            }

            log.debug("R\u00fcckgabeparameter <- " + iStatus);
            return iStatus;
        }
        else
        {
            // initial requirements not ok -> throw ParameterException
            log.warn("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
        }
    }




    /**
     * Fügt Einträge bzw. Aktualisiert Einträge in Tabelle 'p_betrieb' und ihre
     * Unterelemente - mit neuen Daten aus Tabelle 's_arb'
     * 
     * @param wahlLong
     *            Array mit den ausgewählten s_arb-Daten
     * @param jahr
     *            Ausgewähltes Projektjahr
     * @param userObject
     *            Benutzer
     * @param rechteBean
     *            Klasse, die die Rechteverwaltung abwickelt
     * @param checkRechte
     *            Flag, das bestimmt, ob Rechte beachtet werden sollen
     * @param saveDisableFields
     *            Flag, das bestimmt, ob disabled Felder mit speichern
     * @param sess
     *            Session, in der gearbeitet wird
     * 
     * @throws ParameterException
     *             Fehlerhafter Parameter
     * @throws ApplicationException
     *             Fehler in der Methodenlogik
     * @throws HibernateException
     *             Fehler im Hibernate-Framework
     * @throws Exception
     *             BasisException, alle Unterklassen bzw. Hibernate-Exceptions
     * 
     * @return Status
     */
    public int addSaveSArbEintraege(
    		final Long[]               wahlLong, 
    		final String               jahr, 
    		final UserObject           userObject, 
    		final RechteBean           rechteBean, 
    		final boolean              checkRechte, 
    		final boolean              saveDisableFields, 
    		final Session              sess) 
    throws ParameterException, ApplicationException, HibernateException, Exception {
        // Same create-or-refresh logic as the year variant, but limited to the s_arb keys in
        // wahlLong, each read through sArbBean.loadEintrag. jahr is only validated and not used as
        // a filter. A refresh additionally requires RW on page p_betrieb_ugsave for the record's
        // current status.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> wahlLong " + wahlLong);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> rechteBean: " + rechteBean);
        log.debug("Methodenparameter -> checkRechte: " + checkRechte);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> sess: " + sess);
        if (   !BasicFunktionBean.isEmpty(jahr) 
        		&& userObject != null 
        		&& rechteBean != null 
        		&& sess != null) {
            SArbBean sArbBean = new SArbBean();
            PTaetBean pTaetBean = new PTaetBean();
            Vector<Long> vec = new Vector<Long>(1, 1);
            PBetriebObject itemValue = null;
            SArbObject sArbObject = null;
            Long intkey = null;
            Long[] intkeys = null;
            Object[] intkeysObject = null;
            String kennnr = null;
            String where = null;
            int iStatus = 0;
            Date datum = new Date();
            try {
                if (wahlLong != null
                        && wahlLong.length > 0) {
                    for (int i = 0; i < wahlLong.length; i++) {
                        // Entries that come back null, or with a missing or non-positive key, are
                        // skipped without affecting the status.
                        sArbObject = sArbBean.loadEintrag(wahlLong[i], userObject, sess);
                        if (sArbObject != null
                                && sArbObject.getIntkey() != null
                                && sArbObject.getIntkey().longValue() > 0){
                            kennnr = sArbObject.getKennnr();
                            if (BasicFunktionBean.isNotEmpty(kennnr)) {
                                where = "refkey=" + sArbObject.getIntkey();
                                where = SQLBerechtigungBean.whereP_BetriebDatenList(where, "p_betrieb", userObject);
                                if (!SQLBasicFunktionBean.checkDataset("intkey", "p_betrieb", where, Hibernate.LONG, sess)) {
                                    log.info("Daten in Tabelle 'p_betrieb' werden hinzugefügt");
                                    iStatus++;
                                    itemValue = new PBetriebObject();
                                    itemValue.setRefkey(sArbObject.getIntkey());
                                    itemValue.setKennnr(kennnr);
                                    itemValue.setJahr(sArbObject.getJahr());
                                    itemValue.setLand(sArbObject.getLand());
                                    itemValue.setBehnr(sArbObject.getBehnr());
                                    itemValue.setAstnr(sArbObject.getAstnr());
                                    itemValue.setAkz(sArbObject.getAkz());
                                    itemValue.setEinleitnr(sArbObject.getEinleitnr());
                                    itemValue.setErzeuger(sArbObject.getErzeugnr());
                                    itemValue.setGrefsys(sArbObject.getGrefsys());
                                    itemValue.setBearb("01");
                                    itemValue.setAenddat(datum);
                                    if (BasicFunktionBean.isNotEmpty(itemValue.getBearb())
                                    		&& "01".equals(itemValue.getBearb())) {
                                        itemValue.setLaenddat(datum);
                                    }
                                    if (   !checkRechte
                                    		|| "RW".equals(rechteBean.getRechtBySeite("p_betrieb_orange", false, null))) {
                                    	itemValue.setGemde(sArbObject.getGemde());
                                    	itemValue.setBname1(sArbObject.getBname1());
                                    	itemValue.setBname2(sArbObject.getBname2());
                                    	itemValue.setName1(sArbObject.getName1());
                                    	itemValue.setName2(sArbObject.getName2());
                                    	itemValue.setStrasse(sArbObject.getStrasse());
                                    	itemValue.setNr(sArbObject.getNr());
                                    	itemValue.setPlzstr(sArbObject.getPlzstr());
                                    	itemValue.setOrt(sArbObject.getOrt());
                                    	itemValue.setRechtsw(sArbObject.getRechtsw());
                                    	itemValue.setHochw(sArbObject.getHochw());
                                    	itemValue.setFlezgeb(sArbObject.getFlezgeb());
                                    	itemValue.setNace(sArbObject.getNace());
                                    	itemValue.setEmail(sArbObject.getEmail());
                                    }
                                    sess.save(itemValue);
                                    if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                                        sess.flush();
                                    }
                                    if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                                        sess.clear();
                                    }
                                    intkey = itemValue.getIntkey();
                                    pTaetBean.addSArbEintraege(sArbObject.getIntkey(), intkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
                                } else {
                                    where = "refkey=" + sArbObject.getIntkey();
                                    where = SQLBerechtigungBean.whereP_BetriebDatenList(where, "p_betrieb", userObject);
                                    intkeysObject = SQLBasicFunktionBean.findDBValues("intkey", "p_betrieb", where, Hibernate.LONG, sess);
                                    vec = new Vector<Long>(1, 1);
                                    if (intkeysObject != null) {
                                        for (int j = 0; j < intkeysObject.length; j++) {
                                            if (intkeysObject[j] != null) {
                                                vec.add((Long)intkeysObject[j]);
                                            }
                                        }
                                    }
                                    if (vec != null
                                            && vec.size() > 0) {
                                        intkeys = vec.toArray(new Long[vec.size()]);
                                    } else {
                                    	intkeys = null;
                                    }
                                    if (intkeys != null) {
                                        for (int j = 0; j < intkeys.length; j++) {
                                            if (intkeys[j] != null) {
                                                itemValue = loadEintrag(intkeys[j], userObject, sess);
                                                // Without the p_betrieb_ugsave right, the existing
                                                // record is left as it is and iStatus keeps its
                                                // previous value.
                                                if ("RW".equals(rechteBean.getRechtBySeite("p_betrieb_ugsave", true, itemValue.getBearb()))) {
                                                    iStatus = saveSArbEintrag(sArbObject, itemValue, userObject, rechteBean, false, true, sess);
                                                }
                                            }
                                        }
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
            log.debug("Rückgabeparameter <- " + iStatus);
            return iStatus;
        } else {
        	log.warn("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
        }
    }

    /**
     * Bearbeitungsstatus eines Eintrages in Tabelle 'p_betrieb' aktualisieren
     * 
     * @param intkey
     *            Schlüssel des Eintrags, der gespeichert werden soll
     * @param bearb
     *            Wert für das Property bearb
     * @param userObject
     *            Benutzer
     * @param rechteBean
     *            Klasse, die die Rechteverwaltung abwickelt
     * @param checkRechte
     *            Flag, das bestimmt, ob Rechte beachtet werden sollen
     * @param saveDisableFields
     *            Flag, das bestimmt, ob disabled Felder mit speichern
     * @param sess
     *            Session, in der gearbeitet wird
     * 
     * @throws ParameterException
     *             Fehlerhafter Parameter
     * @throws ApplicationException
     *             Fehler in der Methodenlogik
     * @throws HibernateException
     *             Fehler im Hibernate-Framework
     * @throws Exception
     *             BasisException, alle Unterklassen bzw. Hibernate-Exceptions
     */
    public void saveBearbEintrag(
    		final Long                 intkey, 
    		final String               bearb, 
    		final UserObject           userObject, 
    		final RechteBean           rechteBean, 
    		final boolean              checkRechte, 
    		final boolean              saveDisableFields, 
    		final Session              sess) 
    throws ParameterException, ApplicationException, HibernateException, Exception {
        // Sets the status of one record. laenddat is refreshed when the status before the change
        // was 01. Example: changing 01 to 02 sets laenddat to the current time, while changing 02
        // to 01 leaves it untouched; aenddat is refreshed in both cases.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> bearb: " + bearb);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> rechteBean: " + rechteBean);
        log.debug("Methodenparameter -> checkRechte: " + checkRechte);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> sess: " + sess);
        if (   intkey != null
        		&& intkey >= 0
        		&& !BasicFunktionBean.isEmpty(bearb)
        		&& userObject != null 
        		&& rechteBean != null 
        		&& sess != null) {
            PBetriebObject itemValue = null;
            Date datum = new Date();
            String sLastBearb = null;
            try {
                log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");
                itemValue = loadEintrag(intkey, userObject, sess);
                if (itemValue != null) {
                    sLastBearb = itemValue.getBearb();
                    itemValue.setBearb(bearb);
                    itemValue.setAenddat(datum);
                    if (BasicFunktionBean.isNotEmpty(sLastBearb)
                    		&& "01".equals(sLastBearb)) {
                        itemValue.setLaenddat(datum);
                    }
                    sess.update(itemValue);
                    if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                        sess.flush();
                    }
                    if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                        sess.clear();
                    }
                    log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gespeichert");
                } else {
                    log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
                    throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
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
        	log.warn("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
        }
    }

    /**
     * Akz eines Eintrags in Tabelle 'p_betrieb' aktualisieren
     * 
     * @param intkey
     *            Schlüssel des Eintrags, der gespeichert werden soll
     * @param akz
     *            Wert für das Property akz
     * @param userObject
     *            Benutzer
     * @param saveDisableFields
     *            Flag, das bestimmt, ob disabled Felder mit speichern
     * 
     * @throws ParameterException
     *             Fehlerhafter Parameter
     * @throws HibernateException
     *             Fehler im Hibernate-Framework
     * @throws Exception
     *             BasisException, alle Unterklassen bzw. Hibernate-Exceptions
     */
    public void saveAkzEintrag(
    		final Long                 intkey, 
    		final String               akz, 
    		final UserObject           userObject,
    		final boolean              saveDisableFields)
    throws ParameterException, HibernateException, Exception {
        // Transactional update of akz. The value is only applied with saveDisableFields; without
        // it the record is still loaded and written back unchanged. akz itself is not checked and
        // may be null, which clears the stored value.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> akz: " + akz);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        if (   intkey != null
        		&& intkey >= 0
        		&& userObject != null) {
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
                saveAkzEintrag(intkey, akz, userObject, saveDisableFields, sess);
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
                        if (   sess != null
                        		&& sess.getTransaction() != null) {
                            sess.getTransaction().rollback();
                        }
                    } else if (trx != null) {
                        trx.rollback();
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
                        if (   sess != null
                        		&& sess.getTransaction() != null) {
                            sess.getTransaction().rollback();
                        }
                    } else if (trx != null) {
                        trx.rollback();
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
        	log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
        }
    }

    /**
     * Akz eines Eintrags in Tabelle 'p_betrieb' aktualisieren
     * 
     * @param intkey
     *            Schlüssel des Eintrags, der gespeichert werden soll
     * @param akz
     *            Wert für das Property akz
     * @param userObject
     *            Benutzer
     * @param saveDisableFields
     *            Flag, das bestimmt, ob disabled Felder mit speichern
     * @param sess
     *            Session, in der gearbeitet wird
     * 
     * @throws ParameterException
     *             Fehlerhafter Parameter
     * @throws ApplicationException
     *             Fehler in der Methodenlogik
     * @throws HibernateException
     *             Fehler im Hibernate-Framework
     * @throws Exception
     *             BasisException, alle Unterklassen bzw. Hibernate-Exceptions
     */
    public void saveAkzEintrag(
    		final Long                 intkey, 
    		final String               akz, 
    		final UserObject           userObject,
    		final boolean              saveDisableFields, 
    		final Session              sess)
    throws ParameterException, ApplicationException, HibernateException, Exception {
        // intkey 0 is accepted here, matching the limits of loadEintrag. That load raises
        // ApplicationException for a record outside the user's scope before anything is changed.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> akz: " + akz);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> sess: " + sess);
        if (   intkey != null
        		&& intkey >= 0L
        		&& userObject != null
        		&& sess != null) {
            PBetriebObject itemValue = null;
            try {
                log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");
                itemValue = loadEintrag(intkey, userObject, sess);
                if (itemValue != null) {
                    if (saveDisableFields) {
                        itemValue.setAkz(akz);
                    }
                    sess.update(itemValue);
                    if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                        sess.flush();
                    }
                    if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                        sess.clear();
                    }
                    log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gespeichert");
                } else {
                    log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
                    throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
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
        	log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
    }

	/**
	 * Speichert die Umschlüsselung nach der Vorlage
	 * des Metadatenteils eines pbetriebobject per primary key (intkey)
	 * 
     * @param intkey
     *            Schlüssel des Eintrags, der gespeichert werden soll
     * @param astnr
     *            Wert für das Property astnr
     * @param behnr
     *            Wert für das Property behnr
     * @param kennnr
     *            Wert für das Property kennnr
	 * @param userObject
	 *            Benutzer
	 * @param saveDisableFields
	 *            Flag, das bestimmt, ob disabled Felder mit speichern
	 * 
	 * @throws ParameterException
	 *             Fehlerhafter Parameter
	 * @throws HibernateException
	 *             Fehler im Hibernate-Framework
	 * @throws Exception
	 *             BasisException, alle Unterklassen bzw. Hibernate-Exceptions
	 */
    public void saveUmschluesseln(
    		final Long                 intkey, 
    		final String               astnr, 
    		final String               behnr, 
    		final String               kennnr, 
    		final UserObject           userObject,
    		final boolean              saveDisableFields)
    throws ParameterException, HibernateException, Exception {
        // Transactional re-keying of one record: astnr, behnr and kennnr are replaced together,
        // and only when saveDisableFields is true. The three new values are not validated and may
        // be null.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> astnr: " + astnr);
        log.debug("Methodenparameter -> behnr: " + behnr);
        log.debug("Methodenparameter -> kennnr: " + kennnr);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        if (   intkey != null
        		&& intkey >= 0
        		&& userObject != null) {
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
                saveUmschluesseln(intkey, astnr, behnr, kennnr, userObject, saveDisableFields, sess);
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
                        if (   sess != null
                        		&& sess.getTransaction() != null) {
                            sess.getTransaction().rollback();
                        }
                    } else if (trx != null) {
                        trx.rollback();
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
                        if (   sess != null
                        		&& sess.getTransaction() != null) {
                            sess.getTransaction().rollback();
                        }
                    } else if (trx != null) {
                        trx.rollback();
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
        	log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
        }
    }

	/**
	 * Speichert die Umschlüsselung in das pbetriebobject nach Vorlage des 
	 * Metadatenteiles des pbetriebobjects per primary key (intkey)
	 * 
     * @param intkey
     *            Schlüssel des Eintrags, der gespeichert werden soll
     * @param astnr
     *            Wert für das Property astnr
     * @param behnr
     *            Wert für das Property behnr
     * @param kennnr
     *            Wert für das Property kennnr
	 * @param userObject
	 *            Benutzer
	 * @param saveDisableFields
	 *            Flag, das bestimmt, ob disabled Felder mit speichern
	 * @param sess
	 *            Session, in der gearbeitet wird
	 * 
	 * @throws ParameterException
	 *             Fehlerhafter Parameter
	 * @throws ApplicationException
	 *             Fehler in der Methodenlogik
	 * @throws HibernateException
	 *             Fehler im Hibernate-Framework
	 * @throws Exception
	 *             BasisException, alle Unterklassen bzw. Hibernate-Exceptions
	 */
    public void saveUmschluesseln(
    		final Long                 intkey, 
    		final String               astnr, 
    		final String               behnr, 
    		final String               kennnr, 
    		final UserObject           userObject,
    		final boolean              saveDisableFields, 
    		final Session              sess)
    throws ParameterException, ApplicationException, HibernateException, Exception {
        // The three identifiers change together in one update. Child rows and the s_arb entry
        // referenced through refkey are not adjusted by this method.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> astnr: " + astnr);
        log.debug("Methodenparameter -> behnr: " + behnr);
        log.debug("Methodenparameter -> kennnr: " + kennnr);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> sess: " + sess);
        if (   intkey != null
        		&& intkey >= 0L
        		&& userObject != null
        		&& sess != null) {
            PBetriebObject itemValue = null;
            try {
                log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");
                itemValue = loadEintrag(intkey, userObject, sess);
                if (itemValue != null) {
                    if (saveDisableFields) {
						itemValue.setAstnr(astnr);
						itemValue.setBehnr(behnr);
						itemValue.setKennnr(kennnr);
                    }
                    sess.update(itemValue);
                    if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                        sess.flush();
                    }
                    if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                        sess.clear();
                    }
                    log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gespeichert");
                } else {
                    log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
                    throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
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
        	log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
    }




    public void saveLAenddatEintrag(Long intkey, final Date laenddat, final UserObject userObject, final boolean saveDisableFields, final Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> laenddat: " + laenddat);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> sess: " + sess);

        if ((intkey != null && (intkey >= 0)) && (laenddat != null) && (userObject != null) && (sess != null)) {
            PBetriebObject itemValue = null;

            try {
                log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");

                // die Daten werden zuerst geladen, damit sichergestellt
                // werden kann, dass die Daten auch noch existieren und
                // geändert werden können
                itemValue = this.loadEintrag(intkey, userObject, sess);
                if (itemValue == null) {
                    log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
                    throw new ApplicationException(
                            "Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
                }

                // The date only moves forward. With status 01, a missing laenddat is set, and an
                // existing one is replaced only when it lies before the new value. Example: stored
                // 10:00 and given 09:00 keeps 10:00, while given 11:00 stores 11:00.
                if ((BasicFunktionBean.isNotEmpty(itemValue.getBearb())
                        && ("01".equals(itemValue.getBearb())
                                && ((itemValue.getLaenddat() == null)
                                        || ((itemValue.getLaenddat() != null) && itemValue.getLaenddat().before(laenddat)
                                        )
                                )
                        )
                )) {
                    itemValue.setLaenddat(laenddat);
                }

                // update runs even when nothing changed, so the row is written on every call.
                sess.update(itemValue);

                if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                    sess.flush();
                }
                if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                    sess.clear();
                }

                log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gespeichert");
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

                throw ex;
            }

            log.debug("Methodenende");
        } else {
            log.warn("Methodenparameter intkey (" + intkey + "), laenddat (" + laenddat + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + "), laenddat (" + laenddat + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
    }

    
    /**
     * Speichert ein Objekt in der Datenbank und versendet eine Rückmeldung an
     * den Abgebende.
     * 
     * @param intkey der Primärschlüssel des Datenbanksatzes für den der
     *            Rückmeldungsversand geschehen soll.
     * @param berichtsjahr das Berichtsjahr (wird nur protokolliert).
     * @param bearb der Status, auf den es gesetzt werden soll.
     * @param xmlConfigBean die Konfigurationsdaten, die für das Senden einer Mail
     *            benötigt werden
     * @param eMailHeader der Betreff der E-Mail.
     * @param eMailBody der Bodyteil der E-Mail.
     * @param userObject das aktuelle Benutzerobjekt
     * @param rechteBean das aktuelle Rechteobjekt
     * @param checkRechte wird nur protokolliert.
     * @param saveDisableFields wird nur protokolliert.
     * @param sess die Hibernate-Session für die Verbindung zur Datenbank.
     * 
     * @return der ursprüngliche EMail-Body, in dem die Feldnamen durch die
     *         Daten ersetzt wurden
     * 
     * @throws ParameterException Wenn der Primärschlüssel, der Status, die
     *             Mailkonfiguration, das Benutzerobjekt, das Rechteobjekt oder
     *             die Session nicht korrekt sind
     * @throws ApplicationException Wenn die Daten nicht oder nicht mehr
     *             vorhanden sind
     * @throws HibernateException Tritt etwas nicht richtig bei der
     *             Datenbankoperation auf
     * @throws Exception Alle anderen Fehler
     */
    public String saveAbgabe(Long intkey, final Integer berichtsjahr, final String bearb, final XMLConfigBean xmlConfigBean, String eMailHeader, String eMailBody, final UserObject userObject, final RechteBean rechteBean, final boolean checkRechte, final boolean saveDisableFields, final Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Marks a record as submitted and sends a notification mail. The record's status becomes
        // bearb; abgabeer keeps the first submission time and abgabele the latest, and aenddat is
        // refreshed. After the update, placeholders in header and body are filled from the record
        // and its authority entry in r1002, and a mail is sent when configured. berichtsjahr,
        // checkRechte and saveDisableFields are only logged.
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
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> sess: " + sess);

        if ((intkey != null && (intkey >= 0)) && !BasicFunktionBean.isEmpty(bearb) && (xmlConfigBean != null) && (userObject != null) && (rechteBean != null) && (sess != null)) {
            final MailBean mailBean = new MailBean();
            PBetriebObject itemValue = null;
            String where = "";
            String absender = null;
            String[] empfaengerCC = null;
            String empfaengerCC1 = null;
            String empfaengerCC2 = null;
            final Date datum = new Date();

            try {
                log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");

                itemValue = this.loadEintrag(intkey, userObject, sess);
                if (itemValue == null) {
                    log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
                    throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
                }

                itemValue.setBearb(bearb);
                // Example: the first call sets abgabeer and abgabele to the same moment; a later
                // call only moves abgabele.
                if (itemValue.getAbgabeer() == null) {
                    itemValue.setAbgabeer(datum);
                    itemValue.setAbgabele(datum);
                } else {
                    itemValue.setAbgabele(datum);
                }
                itemValue.setAenddat(datum);

                sess.update(itemValue);
                if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                    sess.flush();
                }
                if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                    sess.clear();
                }

                // Everything from placeholder filling to sending sits in its own try. Any
                // exception there, including a failed reference lookup, is logged and not
                // rethrown, so the status change above stays in the transaction.
                try {
                    if (BasicFunktionBean.isNotEmpty(eMailHeader)) {
                        // The header knows four placeholders, the body more. Literal tags such as
                        // <p_betrieb.jahr> are replaced by the field value, and a missing value is
                        // passed through changeStringNull and defaultString before insertion.
                        eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<p_betrieb.jahr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getJahr())));
                        eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<p_betrieb.name1>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName1())));
                        eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<p_betrieb.name2>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName2())));
                        eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<p_betrieb.kennnr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getKennnr())));
                    }

                    if (BasicFunktionBean.isNotEmpty(eMailBody)) {
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.name1>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName1())));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.name2>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName2())));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.strasse>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getStrasse())));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.nr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getNr())));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.plzstr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getPlzstr())));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.ort>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getOrt())));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.kennnr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getKennnr())));
                        // abgabele is formatted as dd.MM.yyyy HH:mm:ss. It was set just above, so
                        // it shows the submission time of this call.
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.abgabele>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(itemValue.getAbgabele(), "dd.MM.yyyy HH:mm:ss"))));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.jahr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getJahr())));

                        where = "r1002.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getBehnr())) + "'";
                        where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1002", BasicFunktionBean.changeStringNull(itemValue.getJahr()), BasicFunktionBean.changeStringNull(itemValue.getLand()), userObject);

                        // The authority row is found by r1002.schl equal to the record's behnr,
                        // narrowed to the year and Land through whereReferenzDefaultListbox. Each
                        // r1002 placeholder runs its own query on that condition, eight in total.
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.ltext>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("ltext", "r1002", where, Hibernate.STRING, sess))));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behstr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behstr", "r1002", where, Hibernate.STRING, sess))));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behnr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behnr", "r1002", where, Hibernate.STRING, sess))));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behplz>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behplz", "r1002", where, Hibernate.STRING, sess))));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behort>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behort", "r1002", where, Hibernate.STRING, sess))));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behtel>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behtel", "r1002", where, Hibernate.STRING, sess))));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behfax>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behfax", "r1002", where, Hibernate.STRING, sess))));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behemail>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behemail", "r1002", where, Hibernate.STRING, sess))));
                    }

                    // A mail is attempted only when a sender address and an SMTP host are
                    // configured, and in the offline version only when CONFIG_OFFLINE_SENDEMAILS
                    // also allows it.
                    if (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail())
                        && BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost()) && ( ! xmlConfigBean.getOfflineVersion() || (
                        xmlConfigBean.getOfflineVersion()
                        && Constants.CONFIG_OFFLINE_SENDEMAILS))) {

                        // The record's email is the main recipient. If it is empty, the
                        // authority's behemail takes its place and is then no longer used as a
                        // copy. Example: record email empty and authority email set gives the
                        // authority as main recipient and no first copy address.
                        if (BasicFunktionBean.isNotEmpty(itemValue.getEmail())) {
                            absender = itemValue.getEmail();
                        }

                        where = "r1002.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getBehnr())) + "'";
                        where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1002", BasicFunktionBean.changeStringNull(itemValue.getJahr()), BasicFunktionBean.changeStringNull(itemValue.getLand()), userObject);

                        empfaengerCC1 = BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behemail", "r1002", where, Hibernate.STRING, sess));

                        if (BasicFunktionBean.isEmpty(absender)) {
                            absender = empfaengerCC1;
                            empfaengerCC1 = null;
                        }

                        // Without any main address no mail is sent at all, even when a Land
                        // address exists.
                        if (BasicFunktionBean.isNotEmpty(absender)) {

                            where = "r1001.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getLand())) + "'";
                            where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1001", BasicFunktionBean.changeStringNull(itemValue.getJahr()), BasicFunktionBean.changeStringNull(itemValue.getLand()), userObject);

                            // The second copy address is the Land authority email lbehemail from
                            // r1001, selected by the record's Land.
                            empfaengerCC2 = BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("lbehemail", "r1001", where, Hibernate.STRING, sess));

                            // The copy array holds only the non-empty addresses, authority first
                            // and Land second. With neither, it stays null.
                            if (BasicFunktionBean.isNotEmpty(empfaengerCC1) && BasicFunktionBean.isNotEmpty(empfaengerCC2)) {
                                empfaengerCC = new String[] { empfaengerCC1, empfaengerCC2};
                            } else if (BasicFunktionBean.isNotEmpty(empfaengerCC1) && BasicFunktionBean.isEmpty(empfaengerCC2)) {
                                empfaengerCC = new String[] { empfaengerCC1};
                            } else if (BasicFunktionBean.isEmpty(empfaengerCC1) && BasicFunktionBean.isNotEmpty(empfaengerCC2)) {
                                empfaengerCC = new String[] { empfaengerCC2};
                            }

                            // semail, when present, is added as a second direct recipient after
                            // the main address.
                            ArrayList<String> empfaenger = new ArrayList<>(2);
                            empfaenger.add(absender);
                            String semail = itemValue.getSemail();
                            if (StringUtils.isNotEmpty(semail))
                                empfaenger.add(semail);

                            // Sender, SMTP host, authentication and the send-count and wait limits
                            // come from xmlConfigBean. Header and body go through defaultString,
                            // and the text is sent as UTF-8.
                            mailBean.sendMail(empfaenger.toArray(new String[empfaenger.size()]), empfaengerCC, null, BasicFunktionBean.defaultString(eMailHeader), BasicFunktionBean.defaultString(eMailBody), xmlConfigBean.getEMailConfigSenderEmail(), xmlConfigBean.getEMailConfigSMTPHost(), xmlConfigBean.getEMailConfigAuthActive(), xmlConfigBean.getEMailConfigAuthUsername(), xmlConfigBean.getEMailConfigAuthPassword(), xmlConfigBean.getEMailConfigMaxSendCount(), xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", null);
                        }
                    }
                } catch (Exception ex) {
                    // Fehler beim Mailversand brechen das Speichern nicht ab
                    log.error("Beim Versenden der Email ist ein Fehler aufgetreten (" + ex + ")");
                }

                log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gespeichert");
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

                throw ex;
            }

            log.debug("Rückgabeparameter <- " + eMailBody);
            // The body returned is the one after replacement, whether or not a mail was sent.
            return eMailBody;
        } else {
            log.warn("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), xmlConfigBean (" + xmlConfigBean + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), xmlConfigBean (" + xmlConfigBean + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
        }
    }



	/**
	 * generateAbgabe - Methode zum Ersetzen von Platzhaltern in einem String durch echte Daten
	 * 
	 * Parameter:
	 * intkey - Technischer Schlüssel des zu bearbeitenden Datensatzes
	 * msgText - String mit dem Fließtext, welcher die Platzhalter enthalten kann
	 * userObject - Referenz auf das Objekt mit den Authentifizierungsdaten
	 * sess - Referenz auf die allgemeine Hibernate-Session
	 * 
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public String generateAbgabe(
	Long intkey,
	String msgText,
	UserObject userObject,
	Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		 
		// Loggen der Methodenparameter
		log.debug("Methodenbeginn");
		// Fills placeholders in msgText with data of one record and its authority without writing
		// anything. The body placeholders match those of saveAbgabe. The record is loaded before
		// msgText is checked, so a key outside the user's scope fails even when msgText is empty.
		log.debug("Methodenparameter -> intkey: "+intkey);
		log.debug("Methodenparameter -> msgText: "+msgText);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		// Prüfen, ob die Parameter korrekt sind
		if (intkey == null || intkey < 0L || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}

		PBetriebObject itemValue = null;
		String where = "";
		
		try {

			log.info("Daten in Tabelle 'p_betrieb' mit intkey "+intkey+" werden verarbeitet");
			
			// Bestehenden Datensatz anhand des technischen Schlüssels laden
			itemValue = loadEintrag(intkey, userObject, sess);
			
			// Prüfen, ob der Datensatz vorhanden ist
			if (itemValue == null) {
				log.warn("Daten in Tabelle 'p_betrieb' mit intkey "+intkey+" nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey "+intkey+" nicht oder nicht mehr vorhanden");
			}
			
			// Prüfen, ob der Fliesstext vorhanden ist
			if (BasicFunktionBean.isNotEmpty(msgText)) {
				
				// Umwandeln der Daten des definierten Eintrages mit den Platzhaltern für den übergebenen Fliesstext
				msgText = BasicFunktionBean.replaceAll(msgText, "<p_betrieb.name1>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName1())));

				msgText = BasicFunktionBean.replaceAll(msgText, "<p_betrieb.name2>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName2())));

				msgText = BasicFunktionBean.replaceAll(msgText, "<p_betrieb.strasse>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getStrasse())));

				msgText = BasicFunktionBean.replaceAll(msgText, "<p_betrieb.nr>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getNr())));

				msgText = BasicFunktionBean.replaceAll(msgText, "<p_betrieb.plzstr>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getPlzstr())));

				msgText = BasicFunktionBean.replaceAll(msgText, "<p_betrieb.ort>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getOrt())));

				msgText = BasicFunktionBean.replaceAll(msgText, "<p_betrieb.kennnr>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getKennnr())));

				msgText = BasicFunktionBean.replaceAll(msgText, "<p_betrieb.abgabele>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(
								BasicFunktionBean.datetoStringformat(itemValue.getAbgabele(), "dd.MM.yyyy HH:mm:ss"))));

				msgText = BasicFunktionBean.replaceAll(msgText, "<p_betrieb.jahr>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getJahr())));

				// Bedingung für die Referenz-Tabelle "Behörde" (r1002) aufbauen
				where = "r1002.schl = '"+SQLBasicFunktionBean.maskInstrSQL(
						BasicFunktionBean.changeStringNull(itemValue.getBehnr()))+"'";

				// Zusätzliche Bedingungen aus dem Zeitabschnitt und dem Berechtigungskonzept
				where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1002", 
						BasicFunktionBean.changeStringNull(itemValue.getJahr()), 
						BasicFunktionBean.changeStringNull(itemValue.getLand()), 
						userObject);

				// Each r1002 field is fetched with its own query on the same condition, so every
				// query runs even for placeholders that msgText does not contain.
				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.ltext>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(
								(String)SQLBasicFunktionBean.findDBValue("ltext", "r1002", where, Hibernate.STRING, sess))));

				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behstr>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(
								(String)SQLBasicFunktionBean.findDBValue("behstr", "r1002", where, Hibernate.STRING, sess))));

				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behnr>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(
								(String)SQLBasicFunktionBean.findDBValue("behnr", "r1002", where, Hibernate.STRING, sess))));

				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behplz>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(
								(String)SQLBasicFunktionBean.findDBValue("behplz", "r1002", where, Hibernate.STRING, sess))));

				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behort>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(
								(String)SQLBasicFunktionBean.findDBValue("behort", "r1002", where, Hibernate.STRING, sess))));

				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behtel>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(
								(String)SQLBasicFunktionBean.findDBValue("behtel", "r1002", where, Hibernate.STRING, sess))));

				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behfax>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(
								(String)SQLBasicFunktionBean.findDBValue("behfax", "r1002", where, Hibernate.STRING, sess))));

				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behemail>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(
								(String)SQLBasicFunktionBean.findDBValue("behemail", "r1002", where, Hibernate.STRING, sess))));
			}

			log.info("Daten in Tabelle 'p_betrieb' mit intkey "+intkey+" erfolgreich verarbeitet");
			
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
		    throw e;
		} catch (Exception e) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
		    throw e;
		}
		
		log.debug("Rückgabeparameter <- "+msgText);
		
		// Übergeben des Textes
		return msgText;
	}



	
	/**
	 * F&uuml;r einen Datensatz in der Tabelle 'p_betrieb' mit dem &uuml;bergebenen Prim&auml;rschl&uuml;ssel 'intkey'
	 * die Schwellwert-Kennzeichen neu berechnen (Status-Parameter ungleich "5") oder leere Kennzeichen
	 * auf "5" setzen (Status-Parameter = "5") und dann speichern.
	 * @param intkey
	 * @param status
	 * @param userObject
	 * @param sess
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveSchwellw(Long intkey, String status, UserObject userObject, org.hibernate.Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Recomputes one record's six threshold flags from its emission and transfer rows, or with
		// status 5 fills only empty flags with 5. Computed flags are 1 when all values are at or
		// below the limit, 2 when all are above, 3 when both occur, and null when nothing can be
		// judged. aenddat is refreshed and the record updated in either mode.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> status: " + status);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
        if (intkey == null || intkey < 0 || BasicFunktionBean.isEmpty(status) || userObject == null || sess == null) {
        	log.warn("Methodenparameter intkey (" + intkey + "), status (" + status + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        	throw new ParameterException("Methodenparameter intkey (" + intkey + "), status (" + status + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        PBetriebObject itemValue = null;
        Query qry = null;
        String query = "";
        int iCnt = 0;
        Date datum = new Date();
        try {
            log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");
            itemValue = loadEintrag(intkey, userObject, sess);
            if (itemValue == null) {
            	log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
            	throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
            }
			// Any status other than 5 triggers the recalculation and is then replaced by 9, which
			// skips the fill step below.
			if (!"5".equals(status)) {
				// Freisetzung Boden
				query = "SELECT * FROM p_freis WHERE refkey = " + intkey + " AND p_freis.medium = 'B'";
				qry = sess.createSQLQuery(query);
				// With no soil rows in p_freis the flag is cleared unless it already holds 5, so a
				// 5 survives for a medium without rows.
				if (qry.list().size() == 0) {
					if (!"5".equals(itemValue.getFreisb())) itemValue.setFreisb(null);
				} else {
					// Summe der Stoffe 062, 065, 073, 078 <= 200
					query = "SELECT * FROM (SELECT SUM(jfracht) AS ssum FROM p_freis WHERE refkey = " + intkey + " AND p_freis.medium = 'B' AND p_freis.stoffnr IN ('062','065','073','078')) a WHERE a.ssum <= 200";
					qry = sess.createSQLQuery(query);
					// First soil pass: the sum of jfracht over substances 062, 065, 073 and 078.
					// The inner SUM yields one row, which the outer WHERE keeps only if the sum is
					// at most 200. Without any of these substances the sum is NULL, so this query
					// and the next return nothing.
					iCnt = qry.list().size();
					if (iCnt == 0) itemValue.setFreisb(null);
					else if (iCnt > 0) itemValue.setFreisb("1");
					query = "SELECT * FROM (SELECT SUM(jfracht) AS ssum FROM p_freis WHERE refkey = " + intkey + " AND p_freis.medium = 'B' AND p_freis.stoffnr IN ('062','065','073','078')) a WHERE a.ssum > 200";
					qry = sess.createSQLQuery(query);
					// Above 200, an empty flag becomes 2 and 1 becomes 3. Example: a sum of 150
					// gives 1 and stays 1; a sum of 250 gives null first and then 2.
					iCnt = qry.list().size();
					if (iCnt == 0 && BasicFunktionBean.isEmpty(itemValue.getFreisb())) itemValue.setFreisb(null);
					else if (iCnt > 0 && BasicFunktionBean.isEmpty(itemValue.getFreisb())) itemValue.setFreisb("2");
					else if (iCnt > 0 && BasicFunktionBean.isNotEmpty(itemValue.getFreisb()) && "1".equals(itemValue.getFreisb())) itemValue.setFreisb("3");
					// <= Schwellwert
					query = "SELECT * FROM p_freis LEFT OUTER JOIN r2005 ON " +
							SQLBerechtigungBean.whereReferenzDefault("r2005.refpstf = p_freis.stoffnr AND r2005.refmed = p_freis.medium", "r2005", itemValue.getJahr(), itemValue.getLand(), userObject) +
							" WHERE refkey = " + intkey + " AND p_freis.stoffnr NOT IN ('062','065','073','078') AND p_freis.medium = 'B' AND p_freis.jfracht <= r2005.schwellw";
					qry = sess.createSQLQuery(query);
					// Second soil pass: every other substance is joined to its r2005 limit for the
					// record's year and Land. Rows without a limit have a NULL schwellw and fail
					// both comparisons, so they count toward neither result. One row at or below
					// the limit turns an empty flag into 1 and 2 into 3.
					iCnt = qry.list().size();
					if (iCnt == 0 && BasicFunktionBean.isEmpty(itemValue.getFreisb())) itemValue.setFreisb(null);
					else if (iCnt > 0 && BasicFunktionBean.isEmpty(itemValue.getFreisb())) itemValue.setFreisb("1");
					else if (iCnt > 0 && BasicFunktionBean.isNotEmpty(itemValue.getFreisb()) && "2".equals(itemValue.getFreisb())) itemValue.setFreisb("3");
					// > Schwellwert
					query = "SELECT * FROM p_freis LEFT OUTER JOIN r2005 ON " +
							SQLBerechtigungBean.whereReferenzDefault("r2005.refpstf = p_freis.stoffnr AND r2005.refmed = p_freis.medium", "r2005", itemValue.getJahr(), itemValue.getLand(), userObject) +
							" WHERE refkey = " + intkey + " AND p_freis.stoffnr NOT IN ('062','065','073','078') AND p_freis.medium = 'B' AND p_freis.jfracht > r2005.schwellw";
					qry = sess.createSQLQuery(query);
					// One row above the limit turns an empty flag into 2 and 1 into 3. Example: a
					// sum of 150 gives 1, and one other substance above its limit then turns it
					// into 3.
					iCnt = qry.list().size();
					if (iCnt == 0 && BasicFunktionBean.isEmpty(itemValue.getFreisb())) itemValue.setFreisb(null);
					else if (iCnt > 0 && BasicFunktionBean.isEmpty(itemValue.getFreisb())) itemValue.setFreisb("2");
					else if (iCnt > 0 && BasicFunktionBean.isNotEmpty(itemValue.getFreisb()) && "1".equals(itemValue.getFreisb())) itemValue.setFreisb("3");
				}
				// Freisetzung Luft
				query = "SELECT * FROM p_freis WHERE refkey = " + intkey + " AND p_freis.medium = 'L'";
				qry = sess.createSQLQuery(query);
				if (qry.list().size() == 0) {
					if (!"5".equals(itemValue.getFreisl())) itemValue.setFreisl(null);
				} else {
					// <= Schwellwert
					query = "SELECT * FROM p_freis LEFT OUTER JOIN r2005 ON " +
							SQLBerechtigungBean.whereReferenzDefault("r2005.refpstf = p_freis.stoffnr AND r2005.refmed = p_freis.medium", "r2005", itemValue.getJahr(), itemValue.getLand(), userObject) +
							" WHERE refkey = " + intkey + " AND p_freis.medium = 'L' AND p_freis.jfracht <= r2005.schwellw";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					// Air has no summed substance group. The at-or-below pass sets the flag
					// outright to 1 or null, overwriting any earlier value including 5.
					if (iCnt == 0) itemValue.setFreisl(null);
					else if (iCnt > 0) itemValue.setFreisl("1");
					// > Schwellwert
					query = "SELECT * FROM p_freis LEFT OUTER JOIN r2005 ON " +
							SQLBerechtigungBean.whereReferenzDefault("r2005.refpstf = p_freis.stoffnr AND r2005.refmed = p_freis.medium", "r2005", itemValue.getJahr(), itemValue.getLand(), userObject) +
							" WHERE refkey = " + intkey + " AND p_freis.medium = 'L' AND p_freis.jfracht > r2005.schwellw";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt == 0 && BasicFunktionBean.isEmpty(itemValue.getFreisl())) itemValue.setFreisl(null);
					else if (iCnt > 0 && BasicFunktionBean.isEmpty(itemValue.getFreisl())) itemValue.setFreisl("2");
					else if (iCnt > 0 && BasicFunktionBean.isNotEmpty(itemValue.getFreisl()) && "1".equals(itemValue.getFreisl())) itemValue.setFreisl("3");
				}
				// Freisetzung Wasser
				query = "SELECT * FROM p_freis WHERE refkey = " + intkey + " AND p_freis.medium = 'W'";
				qry = sess.createSQLQuery(query);
				if (qry.list().size() == 0) {
					if (!"5".equals(itemValue.getFreisw())) itemValue.setFreisw(null);
				} else {
					// Summe der Stoffe 062, 065, 073, 078 <= 200
					query = "SELECT * FROM (SELECT SUM(jfracht) AS ssum FROM p_freis WHERE refkey = " + intkey + " AND p_freis.medium = 'W' AND p_freis.stoffnr IN ('062','065','073','078')) a WHERE a.ssum <= 200";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					// Water follows the soil scheme step for step, with medium W.
					if (iCnt == 0) itemValue.setFreisw(null);
					else if (iCnt > 0) itemValue.setFreisw("1");
					query = "SELECT * FROM (SELECT SUM(jfracht) AS ssum FROM p_freis WHERE refkey = " + intkey + " AND p_freis.medium = 'W' AND p_freis.stoffnr IN ('062','065','073','078')) a WHERE a.ssum > 200";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt == 0 && BasicFunktionBean.isEmpty(itemValue.getFreisw())) itemValue.setFreisw(null);
					else if (iCnt > 0 && BasicFunktionBean.isEmpty(itemValue.getFreisw())) itemValue.setFreisw("2");
					else if (iCnt > 0 && BasicFunktionBean.isNotEmpty(itemValue.getFreisw()) && "1".equals(itemValue.getFreisw())) itemValue.setFreisw("3");
					// <= Schwellwert
					query = "SELECT * FROM p_freis LEFT OUTER JOIN r2005 ON " +
							SQLBerechtigungBean.whereReferenzDefault("r2005.refpstf = p_freis.stoffnr AND r2005.refmed = p_freis.medium", "r2005", itemValue.getJahr(), itemValue.getLand(), userObject) +
							" WHERE refkey = " + intkey + " AND p_freis.stoffnr NOT IN ('062','065','073','078') AND p_freis.medium = 'W' AND p_freis.jfracht <= r2005.schwellw";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt == 0 && BasicFunktionBean.isEmpty(itemValue.getFreisw())) itemValue.setFreisw(null);
					else if (iCnt > 0 && BasicFunktionBean.isEmpty(itemValue.getFreisw())) itemValue.setFreisw("1");
					else if (iCnt > 0 && BasicFunktionBean.isNotEmpty(itemValue.getFreisw()) && "2".equals(itemValue.getFreisw())) itemValue.setFreisw("3");
					// > Schwellwert
					query = "SELECT * FROM p_freis LEFT OUTER JOIN r2005 ON " +
							SQLBerechtigungBean.whereReferenzDefault("r2005.refpstf = p_freis.stoffnr AND r2005.refmed = p_freis.medium", "r2005", itemValue.getJahr(), itemValue.getLand(), userObject) +
							" WHERE refkey = " + intkey + " AND p_freis.stoffnr NOT IN ('062','065','073','078') AND p_freis.medium = 'W' AND p_freis.jfracht > r2005.schwellw";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt == 0 && BasicFunktionBean.isEmpty(itemValue.getFreisw())) itemValue.setFreisw(null);
					else if (iCnt > 0 && BasicFunktionBean.isEmpty(itemValue.getFreisw())) itemValue.setFreisw("2");
					else if (iCnt > 0 && BasicFunktionBean.isNotEmpty(itemValue.getFreisw()) && "1".equals(itemValue.getFreisw())) itemValue.setFreisw("3");
				}
				// Verbringung in Wasser
				query = "SELECT * FROM p_vabw WHERE refkey = " + intkey;
				qry = sess.createSQLQuery(query);
				if (qry.list().size() == 0) {
					if (!"5".equals(itemValue.getVerbw())) itemValue.setVerbw(null);
				} else {
					// Summe der Stoffe 062, 065, 073, 078 <= 200
					query = "SELECT * FROM (SELECT SUM(jfracht) AS ssum FROM p_vabw WHERE refkey = " + intkey + " AND p_vabw.stoffnr IN ('062','065','073','078')) a WHERE a.ssum <= 200";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					// Transfers to water come from p_vabw and are matched to r2005 with refmed
					// fixed to W; the same passes as for soil apply.
					if (iCnt == 0) itemValue.setVerbw(null);
					else if (iCnt > 0) itemValue.setVerbw("1");
					query = "SELECT * FROM (SELECT SUM(jfracht) AS ssum FROM p_vabw WHERE refkey = " + intkey + " AND p_vabw.stoffnr IN ('062','065','073','078')) a WHERE a.ssum > 200";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt == 0 && BasicFunktionBean.isEmpty(itemValue.getVerbw())) itemValue.setVerbw(null);
					else if (iCnt > 0 && BasicFunktionBean.isEmpty(itemValue.getVerbw())) itemValue.setVerbw("2");
					else if (iCnt > 0 && BasicFunktionBean.isNotEmpty(itemValue.getVerbw()) && "1".equals(itemValue.getVerbw())) itemValue.setVerbw("3");
					// <= Schwellwert
					query = "SELECT * FROM p_vabw LEFT OUTER JOIN r2005 ON " +
							SQLBerechtigungBean.whereReferenzDefault("r2005.refpstf = p_vabw.stoffnr AND r2005.refmed = 'W'", "r2005", itemValue.getJahr(), itemValue.getLand(), userObject) +
							" WHERE refkey = " + intkey + " AND p_vabw.stoffnr NOT IN ('062','065','073','078') AND p_vabw.jfracht <= r2005.schwellw";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt == 0 && BasicFunktionBean.isEmpty(itemValue.getVerbw())) itemValue.setVerbw(null);
					else if (iCnt > 0 && BasicFunktionBean.isEmpty(itemValue.getVerbw())) itemValue.setVerbw("1");
					else if (iCnt > 0 && BasicFunktionBean.isNotEmpty(itemValue.getVerbw()) && "2".equals(itemValue.getVerbw())) itemValue.setVerbw("3");
					// > Schwellwert
					query = "SELECT * FROM p_vabw LEFT OUTER JOIN r2005 ON " +
							SQLBerechtigungBean.whereReferenzDefault("r2005.refpstf = p_vabw.stoffnr AND r2005.refmed = 'W'", "r2005", itemValue.getJahr(), itemValue.getLand(), userObject) +
							" WHERE refkey = " + intkey + " AND p_vabw.stoffnr NOT IN ('062','065','073','078') AND p_vabw.jfracht > r2005.schwellw";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt == 0 && BasicFunktionBean.isEmpty(itemValue.getVerbw())) itemValue.setVerbw(null);
					else if (iCnt > 0 && BasicFunktionBean.isEmpty(itemValue.getVerbw())) itemValue.setVerbw("2");
					else if (iCnt > 0 && BasicFunktionBean.isNotEmpty(itemValue.getVerbw()) && "1".equals(itemValue.getVerbw())) itemValue.setVerbw("3");
				}
				// Verbringung von Abfällen, abfart '1'
				// <= 2
				query = "SELECT * FROM p_vabf WHERE refkey = " + intkey + " AND abfart = '1'";
				qry = sess.createSQLQuery(query);
				if (qry.list().size() == 0) {
					if (!"5".equals(itemValue.getVerba())) itemValue.setVerba(null);
				} else {
					query = " SELECT * FROM (SELECT SUM(menge) AS ssum FROM p_vabf WHERE refkey = " + intkey + " AND abfart = '1'" +
							" ) a WHERE a.ssum <= 2";
					qry = sess.createSQLQuery(query);
					// Waste of abfart 1 is judged only on its total amount: up to 2 gives 1, above
					// 2 gives 2. When the total is at most 2, the second query is not run. A NULL
					// total, when all amounts are missing, leaves the flag null.
					iCnt = qry.list().size();
					if (iCnt > 0) itemValue.setVerba("1");
					else if (iCnt == 0) {
						// > 2
						query = " SELECT * FROM (SELECT SUM(menge) AS ssum FROM p_vabf WHERE refkey = " + intkey + " AND abfart = '1'" +
								" ) a WHERE a.ssum > 2";
						qry = sess.createSQLQuery(query);
						iCnt = qry.list().size();
						if (iCnt == 0) itemValue.setVerba(null);
						else if (iCnt > 0) itemValue.setVerba("2");
					}
				}
				// Verbringung von Abfällen, abfart '2'
				// <= 2000
				query = "SELECT * FROM p_vabf WHERE refkey = " + intkey + " AND abfart = '2'";
				qry = sess.createSQLQuery(query);
				if (qry.list().size() == 0) {
					if (!"5".equals(itemValue.getVerbang())) itemValue.setVerbang(null);
				} else {
					query = " SELECT * FROM (SELECT SUM(menge) AS ssum FROM p_vabf WHERE refkey = " + intkey + " AND abfart = '2'" +
							") a WHERE a.ssum <= 2000";
					qry = sess.createSQLQuery(query);
					// Waste of abfart 2 uses the limit 2000 in the same way. Example: a total of
					// 1500 gives 1, a total of 2500 gives 2.
					iCnt = qry.list().size();
					if (iCnt > 0) itemValue.setVerbang("1");
					else if (iCnt == 0) {
						// > 2000
						query = " SELECT * FROM (SELECT SUM(menge) AS ssum FROM p_vabf WHERE refkey = " + intkey + " AND abfart = '2'" +
								") a WHERE a.ssum > 2000";
						qry = sess.createSQLQuery(query);
						iCnt = qry.list().size();
						if (iCnt == 0) itemValue.setVerbang(null);
						else if (iCnt > 0) itemValue.setVerbang("2");
					}
				}
				status = "9";
			}
			// Fill mode: only empty flags become 5, and existing values are kept. A later
			// recalculation replaces 5 wherever rows exist for that medium.
			if ("5".equals(status)) {
				if (BasicFunktionBean.isEmpty(itemValue.getFreisb())) itemValue.setFreisb(status);
				if (BasicFunktionBean.isEmpty(itemValue.getFreisl())) itemValue.setFreisl(status);
				if (BasicFunktionBean.isEmpty(itemValue.getFreisw())) itemValue.setFreisw(status);
				if (BasicFunktionBean.isEmpty(itemValue.getVerbw())) itemValue.setVerbw(status);
				if (BasicFunktionBean.isEmpty(itemValue.getVerba())) itemValue.setVerba(status);
				if (BasicFunktionBean.isEmpty(itemValue.getVerbang())) itemValue.setVerbang(status);
			}
			itemValue.setAenddat(datum);
			// Daten in Tabelle 'p_betrieb' mit übergebenem primary key speichern
			sess.update(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
			log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gespeichert");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        	throw e; // Fehler weiterwerfen
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        	throw ex; // Fehler weiterwerfen
        }
	}

	/**
	 * Einen Datensatz in der Tabelle 'p_betrieb' mit dem übergebenen Prim&auml;rschl&uuml;ssel 'intkey'
	 * als zur Freigabe oder Freigabezur&uuml;cknahme markieren.
	 * @param intkey
	 * @param set
	 * @param userObject
	 * @param rechteBean
	 * @param sess
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveFreigabeEintrag(Long intkey, boolean set, UserObject userObject, RechteBean rechteBean, org.hibernate.Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Sets or clears the release date freigabe. Setting requires RW on p_betrieb for status 01
		// and the record itself at status 01; if either condition fails, the date keeps its value
		// and the record is still written back. Clearing has no rights condition.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> set: " + set);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> sess: " + sess);
        if (intkey == null || intkey < 0 || userObject == null || rechteBean == null || sess == null) {
        	log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
        	throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
        }
        PBetriebObject itemValue = null;
        Date datum = new Date();
        try {
            log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");
            itemValue = loadEintrag(intkey, userObject, sess);
            if (itemValue == null) {
            	log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
            	throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
            }
            if (set && "RW".equals(rechteBean.getRechtBySeite("p_betrieb", true, "01")) && itemValue.getBearb().equals("01")) { // nur Landesdaten können freigegeben werden und Datensatz auf Landesebene angelegt
    			itemValue.setFreigabe(datum);
            } else if (!set) {
    			itemValue.setFreigabe(null);
            }
			// Daten in Tabelle 'p_betrieb' mit übergebenem primary key speichern
			sess.update(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
			log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gespeichert");
        	
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        	throw e; // Fehler weiterwerfen
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        	throw ex; // Fehler weiterwerfen
        }
		log.debug("Methodenende");
	}









	/**
	 * Sets or clears the check date pruefdb. Setting needs RW on p_betrieb for status 03, the
	 * record at status 03 and a user in group 4, 6 or 8; clearing needs nothing. Example: a user
	 * of group 9 with set true leaves pruefdb as it was. The user's group must be present, because
	 * intValue is called on it.
	 */
	public void savePruefDatum(final Long intkey, final boolean set, final UserObject userObject, final RechteBean rechteBean, final Session sess) throws ParameterException,
																			ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> set: " + set);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey != null && intkey.longValue() >= 0 && userObject != null && rechteBean != null && sess != null) {
			PBetriebObject itemValue = null;
			final Date datum = new Date();
			try {
				log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");

				itemValue = loadEintrag(intkey, userObject, sess);
				if (itemValue == null) {
					log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + intkey
							+ " nicht oder nicht mehr vorhanden");
				}

				final int benutzGr = userObject.getBenutzgr().intValue();

				if (set && "RW".equals(rechteBean.getRechtBySeite("p_betrieb", true, "03")) && itemValue.getBearb().equals("03")
						&& (4 == benutzGr || 6 == benutzGr || 8 == benutzGr)) {
					itemValue.setPruefdb(datum);
				} else if (!set) {
					itemValue.setPruefdb(null);
				}

				sess.update(itemValue);

				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}

				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}

				log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gespeichert");
			} catch (final HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (final Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

				throw ex;
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + "), rechteBean ("
					+ rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
	}




	public void setGeheimk(final Long intkey, final UserObject userObject, final Session sess) throws ParameterException,
																			ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey != null && intkey.longValue() >= 0 && userObject != null && sess != null) {
			final ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
			final PTaetBean pTaetBean = new PTaetBean();
			final PFreisBean pFreisBean = new PFreisBean();
			final PVabfBean pVabfBean = new PVabfBean();
			final PVabwBean pVabwBean = new PVabwBean();
			PBetriebObject itemValue = null;
			final Date datum = new Date();

			try {
				log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");

				itemValue = loadEintrag(intkey, userObject, sess);
				// The child beans' setGeheimks calls run right after the load. loadEintrag throws
				// for a missing record, so they are only reached for a record that exists.
				pFreisBean.setGeheimks(intkey, userObject, sess);
				pTaetBean.setGeheimks(intkey, userObject, sess);
				pVabfBean.setGeheimks(intkey, userObject, sess);
				pVabwBean.setGeheimks(intkey, userObject, sess);

				if (itemValue == null) {
					log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + intkey
							+ " nicht oder nicht mehr vorhanden");
				}

				// The values written follow saveEintrag's convention for a record without a
				// secrecy list: bgeheim N, geheimk J and the three detail flags N, with geheimd
				// cleared.
				itemValue.setBgeheim("N");
				itemValue.setGeheimk("J");
				itemValue.setGeheimpd("N");
				itemValue.setGeheimge("N");
				itemValue.setGeheimbg("N");
				itemValue.setGeheimd(null);

				itemValue.setAenddat(datum);

				if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()) && "01".equals(itemValue.getBearb())) {
					itemValue.setLaenddat(datum);
				}

				sess.update(itemValue);

				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}

				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}

				// The secrecy list rows are deleted after the update, which completes the switch
				// to no secrecy.
				zgeheimkBean.deleteEintraege("p_betrieb", intkey, sess);

				log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gespeichert");
			} catch (final HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (final Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

				throw ex;
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess ("
					+ sess + ") nicht korrekt");
		}
	}




	public void savePruefEintrag(final PBetriebObject item, final UserObject userObject, final RechteBean rechteBean, final boolean checkRechte, final boolean saveDisableFields, final String typ, final Session sess)
																			throws ParameterException, ApplicationException,
																			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> typ: " + typ);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item != null && userObject != null && rechteBean != null
				&& !BasicFunktionBean.isEmpty(typ) && sess != null) {
			PBetriebObject itemValue = null;
			final Date datum = new Date();
			try {
				log.info("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey() + " werden gespeichert");

				itemValue = loadEintrag(item.getIntkey(), userObject, sess);
				if (itemValue == null) {
					log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey()
							+ " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey()
							+ " nicht oder nicht mehr vorhanden");
				}

				// pruefdb is taken from item only with saveDisableFields, while aenddat is
				// refreshed on every call.
				if (saveDisableFields) {
					itemValue.setPruefdb(item.getPruefdb());
				}
				itemValue.setAenddat(datum);

				// The condition reduces to checkRechte false or a green RW right. Only one of the
				// two result fields changes per call, and the record is written even when only the
				// date changed.
				if (!checkRechte || (checkRechte  && "RW".equals(rechteBean.getRechtBySeite("p_betrieb_gruen", false, null)))) {
					if ("04".equals(typ)) {
						itemValue.setPruefw(item.getPruefw());
					}
					if ("03".equals(typ)) {
						itemValue.setPruefa(item.getPruefa());
					}
				}

				sess.update(itemValue);

				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}

				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}

				log.info("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
			} catch (final HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (final Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

				throw ex;
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean
					+ "), typ (" + typ + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean ("
					+ rechteBean + "), typ (" + typ + ") oder sess (" + sess + ") nicht korrekt");
		}
	}




	/**
	 * Resets selected check flags of one record to 01, and optionally the group flag pruefg.
	 * Everything, including the load, is skipped unless the user belongs to group 9 or 10. For
	 * other users the call has no effect and raises no error, even for a missing record.
	 */
	public void resetPruefstatus(final Long intkey, final boolean resetPruefG, final boolean resetPruefL, final boolean resetPruefB, final boolean resetPruefW, final boolean resetPruefA, final UserObject userObject, final Session sess, final boolean isDeletionMode) throws ParameterException,
																			ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);

		log.debug("Methodenparameter -> resetPruefG: " + resetPruefG);
		log.debug("Methodenparameter -> resetPruefL: " + resetPruefL);
		log.debug("Methodenparameter -> resetPruefB: " + resetPruefB);
		log.debug("Methodenparameter -> resetPruefW: " + resetPruefW);
		log.debug("Methodenparameter -> resetPruefA: " + resetPruefA);

		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		log.debug("Methodenparameter -> isDeletionMode: " + isDeletionMode);

		if (intkey != null && intkey.longValue() >= 0 && userObject != null && sess != null) {
			PBetriebObject itemValue = null;
			try {

				if (isBetrieb(userObject)) {
					log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");

					itemValue = loadEintrag(intkey, userObject, sess);
					if (itemValue == null) {
						log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
						throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + intkey
								+ " nicht oder nicht mehr vorhanden");
					}

					// The group flag goes through resetPruefstatusG, which applies isDeletionMode.
					if (resetPruefG) {
						resetPruefstatusG(itemValue, userObject, isDeletionMode);
					}

					if (resetPruefL) {
						itemValue.setPruefl("01");
					}

					if (resetPruefB) {
						itemValue.setPruefb("01");
					}

					if (resetPruefW) {
						itemValue.setPruefw("01");
					}

					if (resetPruefA) {
						itemValue.setPruefa("01");
					}

					sess.update(itemValue);

					if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
						sess.flush();
					}

					if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
						sess.clear();
					}

					log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gespeichert");
				}
			} catch (final HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (final Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

				throw ex;
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess ("
					+ sess + ") nicht korrekt");
		}
	}

	/**
	 * 
	 * G zurücksetzen
	 * @param itemValue
	 * @param userObject
	 * @param isDeletionMode
	 */
	private void resetPruefstatusG(final PBetriebObject itemValue, final UserObject userObject, final boolean isDeletionMode) {
		// Example: in deletion mode a pruefg of 03 becomes 02, while null or 01 stay as they are;
		// outside deletion mode pruefg becomes 02 whatever it was. Users outside groups 9 and 10
		// never change it.
		if (!isBetrieb(userObject)) {
			return;
		}

		if (isDeletionMode) {
			if (itemValue.getPruefg() != null && !"01".equals(itemValue.getPruefg())) {
				itemValue.setPruefg("02");
			}
		} else {
			itemValue.setPruefg("02");
		}
	}


	/**
	 * Prüft, ob der Benutzer der Benutzergruppe 9 oder 10 angehört.
	 *
	 * @param userObject
	 * @return true für Benutzergruppe 9 oder 10
	 */
	private boolean isBetrieb(final UserObject userObject) {
		// A null group counts as not belonging to either group.
		return userObject.getBenutzgr() != null
				&& (9 == userObject.getBenutzgr().intValue() || 10 == userObject.getBenutzgr().intValue());
	}




	/**
	 * Collects the keys of all visible records of jahr and hands them to copyEintraege with
	 * setUnique false and isCopyYear true. The result is copyEintraege's status, or 0 when jahr
	 * has no records.
	 */
	public int copyJahrEintraege(final String jahr, final String newJahr, final UserObject userObject,
			final RechteBean rechteBean,
			final boolean checkRechte, final boolean saveDisableFields, final boolean setDefaultBearb,
			final boolean setSpecialBearb, final Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
		log.debug("Methodenparameter -> setSpecialBearb: " + setSpecialBearb);
		log.debug("Methodenparameter -> sess: " + sess);

		if (!BasicFunktionBean.isEmpty(jahr) && !BasicFunktionBean.isEmpty(newJahr) && userObject != null
				&& rechteBean != null && sess != null) {
			final Vector<Long> vec = new Vector<Long>(1, 1);
			PBetriebObject[] item = null;
			Long[] intkeys = null;
			int iStatus = 0;
			try {
				item = loadEintraege(jahr, userObject, sess);

				if (item != null) {
					for (int i = 0; i < item.length; i++) {
						if (item[i] != null && item[i].getIntkey() != null) {
							vec.add(item[i].getIntkey());
						}
					}

					if (vec != null && vec.size() > 0) {
						intkeys = vec.toArray(new Long[vec.size()]);
					} else {
						intkeys = null;
					}
				}

				if (intkeys != null) {
					iStatus = copyEintraege(intkeys, newJahr, userObject, rechteBean,
							checkRechte,
							saveDisableFields, setDefaultBearb, setSpecialBearb, false, true, sess);
				}
			} catch (final HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (final Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

				throw ex;
			}
			log.debug("Rückgabeparameter <- " + iStatus);
			return iStatus;
		} else {
			log.warn("Methodenparameter jahr (" + jahr + "), newJahr (" + newJahr + "), userObject (" + userObject
					+ "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr + "), newJahr (" + newJahr + "), userObject ("
					+ userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
	}




	/**
	 * Transactional copy for a single target record. pBetriebIntkey is not checked here; a null
	 * key is rejected by the Session form after the session was opened, and that leads to a
	 * rollback.
	 */
	public int copyJahrEintrag(final String jahr, final String newJahr, final Long pBetriebIntkey, final UserObject userObject,
			final RechteBean rechteBean,
			final boolean checkRechte, final boolean saveDisableFields, final boolean setDefaultBearb,
			final boolean setSpecialBearb) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr " + jahr);
		log.debug("Methodenparameter -> newJahr " + newJahr);
		log.debug("Methodenparameter -> pBetriebIntkey: " + pBetriebIntkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
		log.debug("Methodenparameter -> setSpecialBearb: " + setSpecialBearb);

		if (!BasicFunktionBean.isEmpty(jahr) && !BasicFunktionBean.isEmpty(newJahr) && userObject != null
				&& rechteBean != null) {
			Session sess = null;
			Transaction trx = null;
			int iStatus = 0;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();

				trx = sess.beginTransaction();
			} catch (final HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (final Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				// The status is 0 when the Session form finds no earlier year for the site.
				iStatus = copyJahrEintrag(jahr, newJahr, pBetriebIntkey, userObject, rechteBean,
						checkRechte, saveDisableFields, setDefaultBearb, setSpecialBearb, sess);

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}

				database.info("Ende der Datenbank-Transaktion");
			} catch (final HibernateException e) {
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
				} catch (final Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (final Exception ex) {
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
				} catch (final Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				if (sess != null) {
					try {
						sess.close();
					} catch (final Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			log.debug("Rückgabeparameter <- " + iStatus);
			return iStatus;
		} else {
			log.warn("Methodenparameter jahr (" + jahr + "), newJahr (" + newJahr + "), userObject (" + userObject
					+ ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr + "), newJahr (" + newJahr + "), userObject ("
					+ userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
	}




	/**
	 * Refills one record from the most recent earlier year of the same site. It looks for
	 * p_betrieb keys with the same astnr, behnr and Land and a jahr below the given one, copies
	 * the first of them into newJahr with isCopyYear true, and then recalculates the threshold
	 * flags of pBetriebIntkey.
	 */
	public int copyJahrEintrag(String jahr, String newJahr, Long pBetriebIntkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields,
							   boolean setDefaultBearb, boolean setSpecialBearb, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> pBetriebIntkey: " + pBetriebIntkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);		
		log.debug("Methodenparameter -> setSpecialBearb: " + setSpecialBearb);		
		log.debug("Methodenparameter -> sess: " + sess);

		String sLog = "";
		String where = "";		

		if (BasicFunktionBean.isEmpty(jahr) || BasicFunktionBean.isEmpty(newJahr) || 
			pBetriebIntkey == null || userObject == null || rechteBean == null || sess == null) {
			sLog = "Methodenparameter jahr (" + jahr + "), newJahr (" + newJahr + "), pBetriebIntkey (" + pBetriebIntkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt";
			log.warn(sLog);
			throw new ParameterException(sLog);
		}

		PBetriebObject itemValue = null;
		Object[] intkeysObject = null;
		Vector<Long> vec = new Vector<Long>(1,1);
		Long[] intkeys = null;
		int iStatus = 0;
		try {				
			itemValue = loadEintrag(pBetriebIntkey, userObject, sess);
			
			//where: Eintraege derselben Arbeitsstaette aus frueheren Jahren
			where = "astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getAstnr())) + "'" +
					" AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getBehnr())) + "'" +
					" AND jahr<'" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'" +
					" AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getLand())) + "'";
			where = SQLBerechtigungBean.whereS_ArbDatenList(where, "p_betrieb", userObject);
			//juengster Eintrag zuerst
			where += " ORDER BY jahr DESC";
			// jahr is compared as a string with <, and ORDER BY jahr DESC is appended to the
			// condition text, so the first key returned belongs to the latest earlier year. For
			// year strings of equal length, string order matches numeric order. Only that one key
			// is copied.
			intkeysObject = SQLBasicFunktionBean.findDBValues("intkey", "p_betrieb", where, Hibernate.LONG, sess);
			if (intkeysObject != null && intkeysObject.length > 0) {
				vec.add((Long) intkeysObject[0]);
			}

			//konvertieren
			if (vec != null && vec.size() > 0) {
				intkeys = vec.toArray(new Long[vec.size()]);
			} else {
				intkeys = null;
			}
			if (intkeys != null) {				
				iStatus = copyEintraege(intkeys, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, setDefaultBearb, setSpecialBearb, false, true,sess);
				// saveSchwellw with status 0 runs the full recalculation for pBetriebIntkey, and
				// only when a source year was found.
				saveSchwellw(pBetriebIntkey, "0", userObject, sess);
			}
					
		} catch (HibernateException e) {					
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;						
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;			
		}
		
		log.debug("Rückgabeparameter <- " + iStatus);
		return iStatus;
	}

	/**
	 * Runs the configured checks for one record and its children and collects the findings in
	 * oPruef. Each criterion from ZPruefBean is a query on p_betrieb restricted to this key, and a
	 * matching row means the criterion fired. Findings become text lines with number and
	 * description. The child tables are checked next, the counters are added, and the release and
	 * check dates are set.
	 */
	public PruefObject pruefeEintrag(Long intkey, PruefObject oPruef, UserObject userObject, RechteBean rechteBean, Session sess) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Unlike most methods in this class, a key of 0 is rejected here.
		if (intkey == null || intkey <= 0 || oPruef == null || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ")  nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ")  nicht korrekt");
		}

		PTaetBean pTaetBean = new PTaetBean();
		PFreisBean pFreisBean = new PFreisBean();
		PVabfBean pVabfBean = new PVabfBean();
		PVabwBean pVabwBean = new PVabwBean();
		ZPruefBean zPruefBean = new ZPruefBean();
		ZPruefObject zpruef = null;
		PBetriebObject item = null;
		String modulWhere = "";
		String modulJoin = "";
		String modulFields = "";
		String text = "";
		String sLandname = "";
		String sBehname = "";
		String table = "";
		String where = "";
		int iAnf = 0;
		int iEnd = 0;
		Long refkey = null;
		int ebene = 0;
		int i = 0;
		int errors = 0;
		int warns = 0;
		String sField = "";
		String sVal = "";

		try {

			//p_betrieb
			log.debug("Gesamt-Eintragsmenge aus Tabelle 'p_betrieb' wird geladen");
			item = loadEintrag(intkey, userObject, sess);

			// Users of group 9 or 10 cannot check a record whose status, converted by convertInt,
			// is above 1. The result is marked with errors -1 and returned without any check or
			// write.
			if ((userObject.getBenutzgr().intValue() == 9 || userObject.getBenutzgr().intValue() == 10)  
					&& (BasicFunktionBean.convertInt(item.getBearb()) > 1)) {
				oPruef.setErrors(-1);
				return oPruef;
			}

			//Pruefkriterien fuer p_betrieb
			ZPruefObject[] qry = zPruefBean.modulKriterien("p_betrieb", item.getLand(), item.getJahr(), userObject, sess);
			// Without criteria for this Land and year, nothing happens at all: no header, no child
			// checks and no dates.
			if (qry != null && qry.length > 0) {
				//Länderspezifische Tabelle
				table = "r1001";
				where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
						table, BasicFunktionBean.changeStringNull(item.getJahr()), BasicFunktionBean.changeStringNull(item.getLand()), userObject);
				if (BasicFunktionBean.isNotEmpty(where))
					where += " AND ";
				where += table + ".schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getLand())) + "'";
				// The Land name is ktext from r1001 and the authority name ltext from r1002, each
				// limited to the record's year and Land. The key test is joined with AND only when
				// whereReferenzDefaultListbox returned a non-empty condition.
				sLandname = (String) SQLBasicFunktionBean.findDBValue("ktext", table, where, Hibernate.STRING,sess);

				//Behördentabelle je nach Land
				table = "r1002";
				where = "";
				where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
						table, BasicFunktionBean.changeStringNull(item.getJahr()), BasicFunktionBean.changeStringNull(item.getLand()), userObject);
				if (BasicFunktionBean.isNotEmpty(where))
					where += " AND ";
				where += table + ".schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getBehnr())) + "'";
				sBehname = (String) SQLBasicFunktionBean.findDBValue("ltext", table, where, Hibernate.STRING,sess);

				//header
				String header = "";
				// ebene stays 0, so replicate adds no indentation. The header lists year, Land,
				// authority, kennnr and both names.
				header += "\n" + "" + BasicFunktionBean.replicate(" ", ebene);
				header += "Berichtsjahr: " + item.getJahr();
				header += "\n" + "" + BasicFunktionBean.replicate(" ", ebene);
				header += "Land: " + sLandname;
				header += "\n" + "" + BasicFunktionBean.replicate(" ", ebene);
				header += "Behörde: " + item.getBehnr() + " - " + sBehname;
				header += "\n" + "" + BasicFunktionBean.replicate(" ", ebene);				
				header += "Kenn-Nr.: " + item.getKennnr();
				header += "\n" + "" + BasicFunktionBean.replicate(" ", ebene);
				header += "Name:";
				header += " " + BasicFunktionBean.changeStringEmpty(item.getName1());
				header += " " + BasicFunktionBean.changeStringEmpty(item.getName2());
				header += "\n" + "" + BasicFunktionBean.replicate(" ", ebene);				

				text += "\n" + "" + BasicFunktionBean.replicate(" ", ebene);				

				// The module label is taken from the first criterion only.
				text += "Modul: " + qry[0].getModul();

				for (int j=0; j<qry.length ;j++) {
					// i counts every evaluated criterion, whether it fired or not, and is added to
					// the record count at the end.
					i++;
					zpruef = qry[j];

					//zusaetzliche where-Bedingungen in der Tabelle zpruef werden mit p_betrieb.intkey = intkey kombiniert
					if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere())) {
						// Example: intkey 17 with xwhere p_betrieb.bearb = '01' gives
						// p_betrieb.intkey = 17 AND p_betrieb.bearb = '01'. The xjoin text extends
						// the FROM part.
						modulWhere = " p_betrieb.intkey = " + intkey + " AND " + zpruef.getXwhere();
					} else {
						modulWhere = " p_betrieb.intkey = " + intkey;
					}

					//zusaetzliche join-Bedingungen in der Tabelle zpruef
					if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin())) {
						modulJoin = " " + zpruef.getXjoin();
					} else {
						modulJoin = "";
					}

					//Eintrag pruefen mit Kriterien
					oPruef.setVal1(null);

					// val1 is reset before each criterion so that a value set by a special check
					// does not carry over to the next one. An xwhere of exactly $ marks a
					// criterion computed in Java by pruefeSpecial instead of a query.
					if ("$".equals(zpruef.getXwhere())) {
						refkey = pruefeSpecial(intkey, oPruef, zpruef, userObject, sess);										
					} else {
						refkey = (Long) SQLBasicFunktionBean.findDBValue("distinct p_betrieb.intkey", "p_betrieb" + modulJoin, modulWhere, Hibernate.LONG,sess);
					}

					// A non-null refkey means the criterion fired. Type e is labelled Fehler and
					// every other type Hinweis, but only types e and w are counted.
					if (refkey != null) {
						text += "\n" + BasicFunktionBean.replicate(" ", ebene);
						text += ("e".equals(zpruef.getTyp())?"Fehler":"Hinweis");
						text += " " + zpruef.getNr();
						text += " - " + zpruef.getBeschreibung();
						//Parameter fuer Text
						modulFields = zpruef.getXfields();

						// xfields is a semicolon-separated list of column names. Example:
						// p_betrieb.kennnr;p_betrieb.ort first reads kennnr to fill $kennnr, then
						// ort to fill $ort; the part after the first dot names the placeholder.
						while (!BasicFunktionBean.isEmpty(modulFields)) {
							sField = "";
							iAnf = 0;
							iEnd = modulFields.indexOf(";",iAnf);
							if (iEnd == -1) {
								sField = modulFields.substring(iAnf);
								modulFields = "";
							} else {
								sField = modulFields.substring(iAnf, iEnd);
								modulFields = modulFields.substring(iEnd + 1);
							}

							//ist val1 gesetzt, wird der Platzhalter 'abstand' ersetzt
							if (!BasicFunktionBean.isEmpty(oPruef.getVal1()))
								sField = "abstand";

							// If the special check supplied val1, every field is renamed to
							// abstand and val1 becomes its value. abstand has no dot, so indexOf
							// gives -1 and the whole name is kept, filling $abstand.
							if (BasicFunktionBean.isNotEmpty(sField)) {
								if (BasicFunktionBean.isEmpty(oPruef.getVal1()) ) {
									//Wert aus der Datenbank
									sVal = (String) SQLBasicFunktionBean.findDBValue("distinct " + sField, "p_betrieb" + modulJoin, modulWhere, Hibernate.STRING,sess);										
								} else {
									//Wert aus der Sonderpruefung
									sVal = oPruef.getVal1();									
								}
								if (BasicFunktionBean.isEmpty(sVal)) {
									sVal = BasicFunktionBean.defaultString(sVal);
								}


								sField = sField.substring(sField.indexOf(".") + 1);
								// The replacement runs over the whole text built so far, not only
								// over the current finding's line.
								text = BasicFunktionBean.replaceAll(text, "$" + sField, BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(sVal)));
							}
						}

						if ("e".equals(zpruef.getTyp())) {
							errors++;
						} else if ("w".equals(zpruef.getTyp())) {
							warns++;
						}
					}
				}

				// The header is always appended, the findings text only when at least one error or
				// warning fired. Fired criteria of other types therefore appear in neither.
				oPruef.setText(oPruef.getText() + header);
				if (errors + warns > 0) {
					oPruef.setText(oPruef.getText() + text);
				}

				//pruefe p_taet, p_freis, p_vabf, p_vabw

				//p_taet
				oPruef = pTaetBean.pruefeEintraege(item.getIntkey(), item.getLand(), item.getJahr(), oPruef, userObject, sess);

				//p_freis
				oPruef = pFreisBean.pruefeEintraege(item.getIntkey(), item.getLand(), item.getJahr(), oPruef, userObject, sess);

				//p_vabf
				oPruef = pVabfBean.pruefeEintraege(item.getIntkey(), item.getLand(), item.getJahr(), oPruef, userObject, sess);

				//p_vabw
				oPruef = pVabwBean.pruefeEintraege(item.getIntkey(), item.getLand(), item.getJahr(), oPruef, userObject, sess);			

				// Each child bean receives oPruef, adds its own findings and returns it, before
				// this method adds its own error, warning and criteria counts.
				text = "\n";
				text += "++++++++++ ";
				text += "\n";
								
				oPruef.setText(oPruef.getText() + text);
				oPruef.setErrors(oPruef.getErrors() + errors);
				oPruef.setWarns(oPruef.getWarns() + warns);
				oPruef.setRecords(oPruef.getRecords() + i);
				
				//save
				if (oPruef.getErrors() == 0) {
					// getErrors here includes whatever count oPruef held on entry and the errors
					// of the child checks, so any error anywhere prevents the release. The check
					// date is set in any case.
					saveFreigabeEintrag(intkey, true, userObject, rechteBean, sess);
				}
				savePruefDatum(intkey, true, userObject, rechteBean, sess);				
			}

			log.debug("Gesamt-Eintragsmenge aus Tabelle 'p_betrieb' erfolgreich geladen");

		} catch (HibernateException e) {					
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;						
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;			
		}

		log.debug("Rückgabeparameter <- " + oPruef);
		return oPruef;
	}

	/**
	 * Evaluates criteria that cannot be written as a query. It returns the record key when the
	 * check fires and null when it passes. The location checks compare the site's coordinates with
	 * municipality data in r1003 through SArbBean.testLageGmd; checks 310 and 320 inspect the
	 * p_taet rows.
	 */
	public Long pruefeSpecial(Long intkey, PruefObject oPruef, ZPruefObject zpruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey == null || intkey <= 0 || oPruef == null || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ")  nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		Query qry = null;
		PBetriebObject oPBetrieb = null;
		SArbBean sArbBean = new SArbBean();
		String query = "";
		String where = "";
		String table = "";

		Long lRet = null;
		int iCnt = 0;
		BigDecimal pPoly = null;
		BigDecimal pMitte = null;
		int x = 0;
		int y = 0;
		float fpPoly = 0.0f;
		float fpMitte = 0.0f;

		try {			

			log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");

			if ("p_betrieb".equals(zpruef.getModul())) {
				int pruefNr = zpruef.getNr();
				// The three location checks share the same data gathering and differ only in the
				// pruefNr passed on.
				if (pruefNr == ZPruefBean.RECHTECKPRUEFUNG || pruefNr == ZPruefBean.MITTELPUNKTPRUEFUNG || pruefNr == ZPruefBean.GEMEINDEPOLYGONPRUEFUNG) {
					oPBetrieb = loadEintrag(intkey, userObject, sess);

					// Missing coordinates count as 0. The tolerances pruefpoly and pruefmitte from
					// r1001 also default to 0 when absent.
					x = oPBetrieb.getRechtsw() == null ? 0 : oPBetrieb.getRechtsw().intValue();  
					y = oPBetrieb.getHochw()   == null ? 0 : oPBetrieb.getHochw().intValue();

					//Länderspezifische Tabelle
					table = "r1001";
					where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
							table, BasicFunktionBean.changeStringNull(oPBetrieb.getJahr()),
							BasicFunktionBean.changeStringNull(oPBetrieb.getLand()), userObject);
					if (BasicFunktionBean.isNotEmpty(where))
						where += " AND ";
					where += table + ".schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(oPBetrieb.getLand())) + "'";
					pPoly = (BigDecimal) SQLBasicFunktionBean.findDBValue("pruefpoly", table, where, Hibernate.BIG_DECIMAL, sess);
					fpPoly = (pPoly == null ? 0 : pPoly.floatValue());

					pMitte = (BigDecimal) SQLBasicFunktionBean.findDBValue("pruefmitte", table, where, Hibernate.BIG_DECIMAL, sess);
					fpMitte = (pMitte == null ? 0 : pMitte.floatValue());

					//es kann mehrere Gemeindeschluessel geben
					List listItemsTemp = new ArrayList<>();
					Object [] obj = null;

					//Liste der Gemeindschluessel
					Set<String> gkzSet = sArbBean.getAlleGemeindekennziffern(oPBetrieb.getGemde(), oPBetrieb.getBehnr(), oPBetrieb.getAstnr(), oPBetrieb.getJahr(), oPBetrieb.getLand(), userObject, sess);
					// The do-while takes the first key before testing hasNext, so the set must
					// hold at least one key. It moves on only while the current municipality
					// fired, so the check passes as soon as one municipality fits. A key without
					// an r1003 row leaves lRet unchanged, holding the previous key's result, or
					// null on the first key.
					Iterator<String> gkzIterator = gkzSet.iterator();
					//weiter mit dem naechsten Gemeindeschluessel, solange die Pruefung anschlaegt
					do {
						String gkz = gkzIterator.next();
						obj = null;
						//r1003
						table = "r1003";
						where = "";
						where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, 
								table, BasicFunktionBean.changeStringNull(oPBetrieb.getJahr()), 
								BasicFunktionBean.changeStringNull(oPBetrieb.getLand()), userObject);
						query = "SELECT schl, rechtsol, hochol, rechtsur, hochur, rechtsol1, hochol1, rechtsur1, hochur1, rechtsm, hochm, rechtsm1, hochm1, ktext " +
								"FROM r1003 " + 
								"WHERE r1003.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(gkz)) + "'" +
								" AND " + where;

						qry = sess.createSQLQuery(query);

						// obj ends up as the last row returned. With several r1003 rows for one
						// key, only the last one is tested.
						listItemsTemp = qry.list();
						iCnt = listItemsTemp.size();
						if (listItemsTemp != null) {
							Iterator iter = listItemsTemp.iterator();
							while (iter.hasNext()) {																
								obj = (Object[]) iter.next();									
							}
						}
						if (obj != null) 									
							lRet = sArbBean.testLageGmd(intkey, oPruef, zpruef, pruefNr,x, y, obj, fpPoly, fpMitte,
									gkz, oPBetrieb.getJahr(), oPBetrieb.getLand(), userObject, sess);

					} while (lRet != null && gkzIterator.hasNext());
				}
				// Check 310 fires when no p_taet row of this record has htprtr J.
				if ("p_betrieb".equals(zpruef.getModul()) && pruefNr == 310) {
					//mindestens ein Eintrag in p_taet mit htprtr = 'J' erforderlich
					query = "select intkey from p_taet where refkey = " + intkey + " and htprtr = '" + "J" + "'";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt == 0) {
						lRet = intkey;
					}
				}
				// Check 320 fires when the rows with htprtr J carry more than one distinct nrprtr.
				// Example: nrprtr values 1, 1 and 2 give two distinct values, so the check fires.
				if ("p_betrieb".equals(zpruef.getModul()) && pruefNr == 320) {
					//die Eintraege in p_taet mit htprtr = 'J' duerfen nur eine nrprtr haben
					query = "select distinct nrprtr from p_taet where refkey = " + intkey + " and htprtr = '" + "J" + "'";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					if (iCnt > 1) {
						lRet = intkey;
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

		log.debug("Rückgabeparameter <- " + lRet);
		return lRet;
	}




   /**
    * Speichert die Daten-ETs aus der Tabelle "s_arb" uber das dazu
    * korrespondierende Objekt aus der Tabelle "p_betrieb".
    *
    * @param intkey
    *            Primarschlussel des Objekts in der Tabelle "p_betrieb"
    * @param userObject
    *            Informationen des Benutzers
    * @param rechteBean
    *            Seitenbezogene Benutzerrechte
    * @param checkRechte
    *            {@link boolean}-Flag, ob die Rechte gepruft werden sollen oder nicht
    * @param saveDisableFields
    *            {@link boolean}-Flag, ob deaktivierte Felder gespeichert werden sollen
    * @return Anzahl der gespeicherten Datensatze
    * @throws ParameterException
    * @throws HibernateException
    * @throws Exception
    */
   public int saveSArbEintrag(Long intkey, UserObject userObject,
      RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields)
      throws ParameterException, HibernateException, Exception {

      // Transactional refresh of one record from the s_arb entry its refkey points to. The
      // returned int is 1 when the orange fields were taken over and 0 otherwise.
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> intkey " + intkey);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> rechteBean: " + rechteBean);
      log.debug("Methodenparameter -> checkRechte: " + checkRechte);
      log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

      if (intkey == null || intkey.longValue() < 0 || userObject == null
         || rechteBean == null) {

         log.warn("Methodenparameter intkey (" + intkey + "), "
            + "userObject (" + userObject + ") oder " + "rechteBean ("
            + rechteBean + ") nicht korrekt");
         throw new ParameterException("Methodenparameter intkey (" + intkey
            + "), userObject (" + userObject + ") oder " + "rechteBean ("
            + rechteBean + ") nicht korrekt");
      }

      Session sess = null;

      Transaction trx = null;

      int iStatus = 0;

      try {
         database.info("Beginn der Datenbank-Transaktion");

         sess = HibernateSessionFactory.getSession();
         trx = sess.beginTransaction();

      }

      catch (HibernateException e) {
         database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));
         throw e;
      }

      catch (Exception ex) {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      try {
         iStatus = saveSArbEintrag(intkey, userObject, rechteBean,
            checkRechte, saveDisableFields, sess);

         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            sess.getTransaction().commit();
         }

         else {
            trx.commit();
         }

         database.info("Ende der Datenbank-Transaktion");
      }

      catch (HibernateException e) {
         database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));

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
               database
                  .error("Session konnte nicht geschlossen werden (" + e + ")");
               throw e;
            }
         }
      }

      log.debug("R\u00fcckgabeparameter <- " + iStatus);
      return iStatus;
   }

   /**
    * Speichert die Daten-ETs aus der Tabelle "s_arb" uber das dazu
    * korrespondierende Objekt aus der Tabelle "p_betrieb".
    *
    * @param intkey
    *            Primarschlussel des Objekts in der Tabelle "p_betrieb"
    * @param userObject
    *            Informationen des Benutzers
    * @param rechteBean
    *            Seitenbezogene Benutzerrechte
    * @param checkRechte
    *            {@link boolean}-Flag, ob die Rechte gepruft werden sollen oder nicht
    * @param saveDisableFields
    *            {@link boolean}-Flag, ob deaktivierte Felder gespeichert werden sollen
    * @param sess
    *            Hibernate-Session
    * @return Anzahl der gespeicherten Datensatze
    * @throws ParameterException
    * @throws ApplicationException
    * @throws HibernateException
    * @throws Exception
    */
   public int saveSArbEintrag(Long intkey, UserObject userObject,
      RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields,
      Session sess) throws ParameterException, ApplicationException,
      HibernateException, Exception {

      // Reads the record, follows its refkey to s_arb and delegates to the object form with
      // checkRechte false and saveDisableFields true. A record without a positive refkey, or whose
      // s_arb entry loads as null, returns 0 without writing.
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> intkey: " + intkey);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> rechteBean: " + rechteBean);
      log.debug("Methodenparameter -> checkRechte: " + checkRechte);
      log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
      log.debug("Methodenparameter -> sess: " + sess);

      if (intkey == null || intkey.longValue() < 0 || userObject == null
         || rechteBean == null || sess == null) {

         log.warn("Methodenparameter intkey (" + intkey + "), "
            + "userObject (" + userObject + "), " + "rechteBean ("
            + rechteBean + ") oder " + "sess (" + sess + ") nicht korrekt");
         throw new ParameterException("Methodenparameter intkey (" + intkey
            + "), userObject (" + userObject + "), " + "rechteBean ("
            + rechteBean + ") oder " + "sess (" + sess + ") nicht korrekt");
      }

      PBetriebObject itemValue = null;

      SArbBean sArbBean = new SArbBean();

      SArbObject sArbObject = null;

      int iStatus = 0;

      Long sArbIntkey = null;

      try {
         itemValue = loadEintrag(intkey, userObject, sess);
         sArbIntkey = itemValue.getRefkey();

         if (sArbIntkey != null && sArbIntkey.longValue() > 0) {
            sArbObject = sArbBean.loadEintrag(sArbIntkey, userObject, sess);

            if (sArbObject != null && intkey != null) {
               iStatus = saveSArbEintrag(sArbObject, itemValue, userObject,
                  rechteBean, false, true, sess);
            }
         }
      }

      catch (HibernateException e) {
         database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));
         throw e;
      }

      catch (Exception ex) {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("R\u00fcckgabeparameter <- " + iStatus);
      return iStatus;
   }

   /**
    * Speichert die Daten-ETs aus der Tabelle "s_arb" uber das dazu
    * korrespondierende Objekt aus der Tabelle "p_betrieb".
    *
    * @param sArbObject
    *            Objekt aus der Tabelle "s_arb"
    * @param itemValue
    *            Objekt aus der Tabelle "p_betrieb"
    * @param userObject
    *            Informationen des Benutzers
    * @param rechteBean
    *            Seitenbezogene Benutzerrechte
    * @param checkRechte
    *            {@link boolean}-Flag, ob die Rechte gepruft werden sollen oder nicht
    * @param saveDisableFields
    *            {@link boolean}-Flag, ob deaktivierte Felder gespeichert werden sollen
    * @param sess
    *            Hibernate-Session
    * @return Anzahl der gespeicherten Datensatze
    * @throws ParameterException
    * @throws ApplicationException
    * @throws HibernateException
    * @throws Exception
    */
   public int saveSArbEintrag(SArbObject sArbObject,
      PBetriebObject itemValue, UserObject userObject, RechteBean rechteBean,
      boolean checkRechte, boolean saveDisableFields, Session sess)
      throws ParameterException, ApplicationException, HibernateException,
      Exception {

      // Copies master data from an s_arb entry onto a loaded record. einleitnr, erzeuger and akz
      // are set on the object first. The write only happens with RW on p_betrieb for the record's
      // status, and the orange fields are added when checkRechte is false or the orange right is
      // RW, which also sets the result to 1.
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> sArbObject: " + sArbObject);
      log.debug("Methodenparameter -> itemValue: " + itemValue);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> rechteBean: " + rechteBean);
      log.debug("Methodenparameter -> checkRechte: " + checkRechte);
      log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
      log.debug("Methodenparameter -> sess: " + sess);

      if (userObject == null || rechteBean == null || sess == null) {
         log.warn("Methodenparameter userObject (" + userObject + "), "
            + "rechteBean (" + rechteBean + ") oder " + "sess (" + sess
            + ") nicht korrekt");
         throw new ParameterException("Methodenparameter userObject ("
            + userObject + "), " + "rechteBean (" + rechteBean + ") oder "
            + "sess (" + sess + ") nicht korrekt");
      }

      SArbBean sArbBean = new SArbBean();

      int iStatus = 0;

      PruefObject oPruef = null;

      try {

         if (sArbObject != null) {

            if (itemValue != null) {
               itemValue.setEinleitnr(sArbObject.getEinleitnr());
               itemValue.setErzeuger(sArbObject.getErzeugnr());
               itemValue.setAkz(sArbObject.getAkz());
               
               if ("RW".equals(rechteBean.getRechtBySeite(
                  "p_betrieb", true, itemValue.getBearb()))) {

                  if (!checkRechte
                     || "RW".equals(rechteBean.getRechtBySeite(
                        "p_betrieb_orange", false, null))) {
                     iStatus++;
                     itemValue.setGemde(sArbObject.getGemde());
                     itemValue.setBname1(sArbObject.getBname1());
                     itemValue.setBname2(sArbObject.getBname2());
                     itemValue.setName1(sArbObject.getName1());
                     itemValue.setName2(sArbObject.getName2());
                     itemValue.setStrasse(sArbObject.getStrasse());
                     itemValue.setNr(sArbObject.getNr());
                     itemValue.setPlzstr(sArbObject.getPlzstr());
                     itemValue.setOrt(sArbObject.getOrt());
                     itemValue.setRechtsw(sArbObject.getRechtsw());
                     itemValue.setHochw(sArbObject.getHochw());
                     itemValue.setFlezgeb(sArbObject.getFlezgeb());
                     itemValue.setNace(sArbObject.getNace());
                     itemValue.setEmail(sArbObject.getEmail());
                  }
                  
                  sess.update(itemValue);
                  
                  if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                     sess.flush();
                  }

                  if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                     sess.clear();
                  }
               }
            }

            // The master data match runs whenever it is configured and the record has a refkey,
            // even when the rights check above prevented the update.
            if (Constants.CONFIG_STAMMDATENABGLEICH && itemValue != null
               && itemValue.getRefkey() != null) {
               oPruef = new PruefObject();
               oPruef = sArbBean.matchMasterDatum(itemValue.getRefkey(),
                  oPruef, userObject, sess);
            }
         }
      }

      catch (HibernateException e) {
         database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));
         throw e;
      }

      catch (Exception ex) {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("R\u00fcckgabeparameter <- " + iStatus);
      return iStatus;
   }

   /**
    * Ermittelt in der Tabelle "p_betrieb" den Datensatz, der zu dem
    * angegebenen Objakt den ID-Bezug Verweis eintragen hat.
    *
    * @param item
    *            {@link SArbObject} Referenzobjekt
    *
    * @param userObject
    *            Informationen des Benutzers
    *
    * @param sess
    *            Hibernate-Session
    *
    * @return {@link PBetriebObject} p_betrieb Objekt
    *
    * @throws HibernateException
    *             Wird geworfen, wenn Datenbankfehler auftreten
    * @throws ParameterException
    *             Wird geworfen, wenn kein Betrieb geladen werden kann
    * @throws Exception
    *             Wird geworfen, wenn sonstige Fehler auftreten
    */
   public PBetriebObject loadTestRef(SArbObject item,
      UserObject userObject, Session sess) throws ParameterException,
      HibernateException, Exception {

      // Finds the record linked to an s_arb entry and links one if needed. First a row with refkey
      // equal to the entry's key is searched. If none exists, a row with the same astnr, behnr,
      // Land and year gets the refkey and is updated. Returns null when neither search finds a
      // row. item must not be null, because its key is read before anything else.
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> SArbObject: " + item);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> sess: " + sess);

      PBetriebObject itemValue = null;

      Long intkey = null;

      String where = "";

      where = "refkey = " + item.getIntkey();

      // gibt es bereits einen Verweis auf das s_arb Objekt?
      intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "p_betrieb",
         where, Hibernate.LONG, sess);

      // wenn nein
      if (intkey == null) {
         // dann Daten uberprufen

         where = "astnr = '"
            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
               .changeStringNull(item.getAstnr()))
            + "'"
            + " AND behnr = '"
            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
               .changeStringNull(item.getBehnr()))
            + "'"
            + " AND land = '"
            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
               .changeStringNull(item.getLand()))
            + "'"
            + " AND jahr = '"
            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
               .changeStringNull(item.getJahr())) + "'";

         // These lookups use plain conditions without the user's scope. Only the following
         // loadEintrag applies the scope, and it throws if the row found lies outside it.
         intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "p_betrieb",
            where, Hibernate.LONG, sess);

         if (intkey != null) {

            itemValue = loadEintrag(intkey, userObject, sess);
            itemValue.setRefkey(item.getIntkey());
            sess.update(itemValue);

            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
               sess.flush();
            }

            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
               sess.clear();
            }

            intkey = itemValue.getIntkey();
            log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey
               + " mit " + itemValue.getRefkey() + " referenziert");
         }
      }

      else {
         itemValue = loadEintrag(intkey, userObject, sess);
      }

      if (itemValue != null) {
         log.debug("R\u00fcckgabeparameter <- " + itemValue.getIntkey());
      }

      else {
         log.debug("R\u00fcckgabeparameter <- " + "NULL");
      }

      return itemValue;
   }

   /**
    * Setzt den Verweis auf einen Betrieb in der Tabelle "s_arb" zum
    * "p_betrieb" Objekt.
    *
    * @param itemValue
    *            {@link PBetriebObject} p_betrieb Objekt
    *
    * @param userObject
    *            Informationen des Benutzers
    *
    * @param sess
    *            Hibernate-Session
    *
    * @return {@link PBetriebObject} bearbeitetes p_betrieb Objekt
    *
    * @throws HibernateException
    *             Wird geworfen, wenn Datenbankfehler auftreten
    * @throws ParameterException
    *             Wird geworfen, wenn kein Betrieb geladen werden kann
    * @throws Exception
    *             Wird geworfen, wenn sonstige Fehler auftreten
    */
   public PBetriebObject setSArbRef(PBetriebObject itemValue,
      UserObject userObject, Session sess) throws ParameterException,
      HibernateException, Exception {

      // Checks that a record's refkey still points to an existing s_arb row and repairs it
      // otherwise. With a null refkey the condition reads intkey = null, which matches nothing in
      // SQL, so the record is linked again by astnr, behnr, Land and year. If that also fails,
      // refkey becomes null. The record is only written when the link was not valid.
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> EBetrstObject: " + itemValue);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> sess: " + sess);

      Long intkey = null;

      String where = "";

      try {

         if (itemValue != null) {
            where = "intkey = " + itemValue.getRefkey();

            // Uberpruefung, ob der Verweis weiter Gultigkeit hat
            intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "s_arb",
               where, Hibernate.LONG, sess);

            // ist der Verweis nicht mehr aktuell
            if (intkey == null) {
               // Daten uberprufen
               where = "astnr = '"
                  + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                     .changeStringNull(itemValue.getAstnr()))
                  + "'"
                  + " AND behnr = '"
                  + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                     .changeStringNull(itemValue.getBehnr()))
                  + "'"
                  + " AND land = '"
                  + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                     .changeStringNull(itemValue.getLand()))
                  + "'"
                  + " AND jahr = '"
                  + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                     .changeStringNull(itemValue.getJahr())) + "'";

               intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey",
                  "s_arb", where, Hibernate.LONG, sess);

               if (intkey != null) {
                  itemValue.setRefkey(intkey);
               }

               else {
                  itemValue.setRefkey(null);
               }

               sess.update(itemValue);

               if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                  sess.flush();
               }

               if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                  sess.clear();
               }

               intkey = itemValue.getIntkey();
               log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey
                  + " mit " + itemValue.getRefkey() + " referenziert");
            }
         }
      }

      catch (HibernateException e) {
         database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));
         throw e;
      }

      catch (Exception ex) {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      if (itemValue != null) {
         log.debug("R\u00fcckgabeparameter <- " + itemValue.getIntkey());
      }

      else {
         log.debug("R\u00fcckgabeparameter <- " + "NULL");
      }

      return itemValue;
   }

   /**
    * Ermittelt aus der Tabelle "p_betrieb" die Jahre bis einschliesslich des
    * angegebenen Jahres, zu denen offene Vorgange vorliegen.
    *
    * @param jahr
    *            Jahr, bis zu dem gesucht wird
    *
    * @param userObject
    *            Informationen des Benutzers
    *
    * @return String-Array mit den Jahren
    * @throws ParameterException
    * @throws HibernateException
    * @throws Exception
    */
   public String[] ermittleOffeneVorgaenge(String jahr,
      UserObject userObject) throws ParameterException, HibernateException,
      Exception {

      // Transactional list of the years up to jahr that have records still at status 01. Only
      // userObject is checked here; a null jahr is rejected by the Session form inside the
      // transaction and then rolled back.
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> jahr: " + jahr);
      log.debug("Methodenparameter -> userObject: " + userObject);

      if (userObject == null) {
         log.warn("jahr (" + jahr + "), userObject ("
            + userObject + ") nicht korrekt");
         throw new ParameterException("Methodenparameter jahr (" + jahr
            + ") oder userObject (" + userObject + ") nicht korrekt");
      }

      Session sess = null;

      Transaction trx = null;

      String[] result = null;

      try {
         database.info("Beginn der Datenbank-Transaktion");

         sess = HibernateSessionFactory.getSession();
         trx = sess.beginTransaction();

      }

      catch (HibernateException e) {
         database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));
         throw e;
      }

      catch (Exception ex) {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      try {
         result = ermittleOffeneVorgaenge(jahr, userObject, sess);

         if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            sess.getTransaction().commit();
         }

         else {
            trx.commit();
         }

         database.info("Ende der Datenbank-Transaktion");
      }

      catch (HibernateException e) {
         database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));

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
               database
                  .error("Session konnte nicht geschlossen werden (" + e + ")");
               throw e;
            }
         }
      }

      log.debug("R\u00fcckgabeparameter <- " + result);
      return result;
   }

   /**
    * Ermittelt aus der Tabelle "p_betrieb" die Jahre bis einschliesslich des
    * angegebenen Jahres, zu denen offene Vorgange vorliegen.
    *
    * @param jahr
    *            Jahr, bis zu dem gesucht wird
    *
    * @param userObject
    *            Informationen des Benutzers
    *
    * @param sess
    *            Hibernate-Session
    *
    * @return String-Array mit den Jahren
    * @throws ParameterException
    * @throws ApplicationException
    * @throws HibernateException
    * @throws Exception
    */
   public String[] ermittleOffeneVorgaenge(String jahr,
      UserObject userObject, Session sess) throws ParameterException,
      ApplicationException, HibernateException, Exception {

      // Projects the distinct jahr values of visible records with bearb 01 and a jahr not greater
      // than the given one, compared as strings.
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> jahr: " + jahr);
      log.debug("Methodenparameter -> userObject: " + userObject);
      log.debug("Methodenparameter -> sess: " + sess);

      if (jahr == null || userObject == null || sess == null) {
         log.warn("jahr (" + jahr + "), userObject (" + userObject + ") oder "
            + "sess (" + sess + ") nicht korrekt");
         throw new ParameterException("Methodenparameter jahr (" + jahr
            + "), userObject (" + userObject + ") oder " + "sess (" + sess
            + ") nicht korrekt");
      }

      Criteria criteria = null;

      String[] result = null;

      try {
         log.debug("Daten aus Tabelle 'p_betrieb' mit jahr " + jahr
            + " werden geladen");

         // Holen der Daten aus der Tabelle "p_betrieb"
         criteria = sess.createCriteria(PBetriebObject.class);

         criteria = SQLBerechtigungBean.whereP_BetriebDaten(criteria,
            userObject);

         criteria.add(Restrictions.le("jahr", jahr));
         criteria.add(Restrictions.eq("bearb", "01"));

         // The projection list holds the distinct jahr and jahr once more, so each row is an
         // Object array whose first element is read.
         ProjectionList projList = Projections.projectionList();
         projList.add(Projections.distinct(Projections.property("jahr")));
         projList.add(Projections.property("jahr"));
         criteria.setProjection(projList);

         @SuppressWarnings("rawtypes")
		List rows = criteria.list();
         // The array is sized to the row count but filled only from non-null, non-empty rows, so
         // skipped rows leave null entries at the end. The criteria set no order for the years.
         result = new String[rows.size()];
         int index = 0;

         for (Object queryResult : rows) {
            if (queryResult != null)
            {
               Object[] currentRow = (Object[])queryResult;
               if(!ArrayUtils.isEmpty(currentRow))
               {
                  result[index++] =(String)currentRow[0];
               }
            }
         }
      }

      catch (HibernateException e) {
         database.error("Hibernate-Fehler: "
            + BasicFunktionBean.getExceptionString(e));
         throw e;
      }

      catch (Exception ex) {
         log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
         throw ex;
      }

      log.debug("R\u00fcckgabeparameter <- " + result);
      return result;
   }
}
