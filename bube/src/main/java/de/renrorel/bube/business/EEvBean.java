package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.EBerechnungObject;
import de.renrorel.bube.object.EEmisObject;
import de.renrorel.bube.object.EEvObject;
import de.renrorel.bube.object.EQuelleObject;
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
import org.apache.struts.util.ResponseUtils;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Data access for e_ev rows. Most operations come twice. The variant without a Session opens a
 * session and transaction, delegates, and then commits or rolls back. The variant taking a Session
 * runs inside the caller's transaction and never commits. e_ev.refkey holds an e_anlage key,
 * e_anlage.refkey holds an e_betrst key, and e_emis rows are loaded by the e_ev intkey. The class
 * keeps no instance state.
 */
public class EEvBean implements Serializable {

	/** Serial Version UID */
	private static final long serialVersionUID = 208472302357960084L;

	/** Logger */
	private static final Logger log = Logger.getLogger(EEvBean.class);

	/** Datenbanklogger */
	private static final Logger database = Logger.getLogger("database");

	/** Datentabelle */
	public static final String DATATABLE = "e_ev";

	/** Rollen-ObjektName */
	private static final String ROLEOBJECTNAME = "e_ev";

	/** Rollen-ObjektName */
	private static final String ROLEOBJECTNAME_BERECHNUNG = "e_berechung";



	/** Loads data from the database table e_ev with the specified intkey reference.
	 * Gets the transaction from the session factory.
	 *
	 * @param intkey the intkey reference as java.lang.Long value
	 * @param refkey the refkey as java.lang.Long value
	 * @return serialized java.lang.Object (EEvObject)
	 * @see java.lang.Long
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category GetMethode
	 */
	public EEvObject loadEintrag(Long intkey, Long refkey) throws ParameterException, HibernateException, Exception {
		// Runs the session variant in a transaction of its own, and even pure reads are committed.
		// Unlike the session variant, refkey is required here.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(intkey != null && intkey >= 0
		&& refkey != null && refkey >= 0) {
			// Ausgabeparameter definieren
			EEvObject item = null;
			// Session und Transaction ermitteln
			Session sess    = null;
			// A failure while opening is logged and rethrown; nothing has been written yet that
			// would need a rollback.
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				// Open Session
				sess = HibernateSessionFactory.getSession();
				// Open Transaction (nur bei Verwendung der Standard-Session)
				trx = sess.beginTransaction();
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			// CONFIG_HIBERNATE_SESSION_GETTRANSACTION decides whether the session's current
			// transaction or the handle kept in trx is committed. The rollback below follows the
			// same choice.
			try {
				// Ausführen der Aktion
				item = loadEintrag(intkey, refkey, sess);
				// Commit Transaction (nur bei Verwendung der Standard-Session)
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
				else trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// A failing rollback is thrown in place of the original error, which then survives
				// only in the log.
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally {
				// Close Session
				if(sess != null) {
					// An exception from close, thrown in finally, replaces any exception already
					// on its way as well as the return value.
					try {
						sess.close();
					}
					catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			log.debug("Rückgabeparameter <- " + item);
			return item;
		}
		else {
			log.warn("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey
					                   + ") oder refkey (" + refkey
					                   + ") nicht korrekt");
		}
	}

	/** Saves the changed dataset of the database table e_ev.
	 * Gets the transaction from the session factory.
	 *
	 * @param item the serialized java.lang.Object (EEvObject) to be saved
	 * @param refkey the refkey (identification) as java.lang.Long value
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @param rechteBean the special user rights as java.lang.Object (RechteBean)
	 * @param checkRechte the setting, if the user datarelated rights are to check as java.lang.boolean value
	 * @param saveDisableFields the setting, if also fields, which are not editable, are to save as java.lang.boolean value
	 * @param calcEmis the setting, if the emissions are to recalculate
	 * @param calcBasisKonzentration the setting, if the calculation is based on the concentration
	 * @param calcBasisMassenstrom the setting, if the calculation is based on the mass flow
	 * @see de.renrorel.bube.object.EEvObject
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category SaveMethode
	 */
	public void saveEintrag(EEvObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean calcEmis, boolean calcBasisKonzentration, boolean calcBasisMassenstrom) throws ParameterException, ApplicationException, HibernateException, Exception {
		// The save, the e_betrst date, the emission recalculation and the status resets commit or
		// roll back together.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> calcEmis: " + calcEmis);
		log.debug("Methodenparameter -> calcBasisKonzentration: " + calcBasisKonzentration);
		log.debug("Methodenparameter -> calcBasisMassenstrom: " + calcBasisMassenstrom);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(item != null
		&& refkey != null && refkey >= 0
		&& userObject != null
		&& rechteBean != null) {
			// Session und Transaction ermitteln
			Session sess    = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				// Open Session
				sess = HibernateSessionFactory.getSession();
				// Open Transaction (nur bei Verwendung der Standard-Session)
				trx = sess.beginTransaction();
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				// Ausführen der Savemethode
				saveEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, calcEmis, calcBasisKonzentration, calcBasisMassenstrom, sess);
				// Commit Transaction (nur bei Verwendung der Standard-Session)
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
				else trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally {
				// Close Session
				if(sess != null) {
					try {
						sess.close();
					}
					catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			log.debug("Methodenende");
		}
		else {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject +
					") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item +
										 "), refkey (" + refkey +
					                     "), userObject (" + userObject +
					                     ") oder rechteBean (" + rechteBean +  ") nicht korrekt");
		}
	}

	/** Adds a dataset to the database table e_ev.
	 * Gets the transaction from the session factory.
	 *
	 * @param item the serialized java.lang.Object (EEvObject) to be added
	 * @param refkey the refkey as java.lang.Long value
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @param rechteBean the special user rights as java.lang.Object (RechteBean)
	 * @param checkRechte the setting, if the user datarelated rights are to check as java.lang.boolean value
	 * @param saveDisableFields the setting, if also fields, which are not editable, are to save as java.lang.boolean value
	 * @return the new intkey reference as java.lang.Long value
	 * @see de.renrorel.bube.object.EEvObject
	 * @see java.lang.Long
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category InsertMethode
	 */
	public Long addEintrag(EEvObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
		// Same transaction pattern as loadEintrag, and it returns the generated intkey.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(item != null
		&& refkey != null && refkey >= 0
		&& userObject != null
		&& rechteBean != null) {
			// Ausgabeparameter definieren
			Long intkey = null;
			// Session und Transaction ermitteln
			Session sess    = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				// Open Session
				sess = HibernateSessionFactory.getSession();
				// Open Transaction (nur bei Verwendung der Standard-Session)
				trx = sess.beginTransaction();
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				// Ausführen der Savemethode
				intkey = addEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
				// Commit Transaction (nur bei Verwendung der Standard-Session)
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
				else trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally {
				// Close Session
				if(sess != null) {
					try {
						sess.close();
					}
					catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;
		}
		else {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject +
					") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item +
										 "), refkey (" + refkey +
					                     "), userObject (" + userObject +
					                     ") oder rechteBean (" + rechteBean +  ") nicht korrekt");
		}
	}

	/** Deletes a dataset of the database table e_ev.
	 * Gets the transaction from the session factory.
	 *
	 * @param intkey the intkey reference as java.lang.Long value
	 * @param refkey the refkey as java.lang.Long value
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @see java.lang.Long
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category DeleteMethode
	 */
	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// The row, its emissions and the status reset share one transaction. refkey is required
		// here, but it may be null in the session variant.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(intkey != null && intkey >= 0
		&& refkey != null && refkey >= 0) {
			// Session und Transaction ermitteln
			Session sess    = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				// Open Session
				sess = HibernateSessionFactory.getSession();
				// Open Transaction (nur bei Verwendung der Standard-Session)
				trx = sess.beginTransaction();
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				// Ausführen der Loeschmethode
				deleteEintrag(intkey, refkey, userObject, sess);
				// Commit Transaction (nur bei Verwendung der Standard-Session)
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
				else trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally {
				// Close Session
				if(sess != null) {
					try {
						sess.close();
					}
					catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			log.debug("Methodenende");
		}
		else {
			log.warn("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey
					+ ") oder refkey (" + refkey + ") nicht korrekt");
		}
	}

	/** Loads data from the database table e_ev for the specified refkey reference.
	 * Gets the transaction from the session factory.
	 *
	 * @param refkey the refkey reference as java.lang.Long value
	 * @param loadAll the setting, if all data are to load as java.lang.boolean value
	 * @param refan the refan reference as java.lang.Long value
	 * @return array of java.lang.Object (EEvObject)
	 * @see java.lang.Long
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category GetRefkeyMethode
	 */
	public EEvObject[] loadEintraege(Long refkey, boolean loadAll, Long refan) throws ParameterException, HibernateException, Exception {
		// Same transaction pattern. refan may be null.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> loadAll: " + loadAll);
		log.debug("Methodenparameter -> refan: " + refan);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(refkey != null && refkey >= 0) {
			// Ausgabeparameter definieren
			EEvObject[] list = null;
			// Session und Transaction ermitteln
			Session sess    = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				// Open Session
				sess = HibernateSessionFactory.getSession();
				// Open Transaction (nur bei Verwendung der Standard-Session)
				trx = sess.beginTransaction();
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				// Ausführen der Aktion
				list = loadEintraege(refkey, loadAll, refan, sess);
				// Commit Transaction (nur bei Verwendung der Standard-Session)
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
				else trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally {
				// Close Session
				if(sess != null) {
					try {
						sess.close();
					}
					catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			log.debug("Rückgabeparameter <- " + list);
			return list;
		}
		else {
			log.warn("Methodenparameter refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey +
										  ") nicht korrekt");
		}
	}

	/** Deletes datasets of the database table e_ev.
	 * Gets the transaction from the session factory.
	 *
	 * @param intkeys the intkey references as java.lang.Long array
	 * @param refkey the refkey as java.lang.Long value
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @see java.lang.Long
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category DeleteIntkeysMethode
	 */
	public void deleteEintraege(Long[] intkeys, Long refkey, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// An empty intkeys array commits an empty transaction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(intkeys != null
		&& refkey != null && refkey >= 0) {
			// Session und Transaction ermitteln
			Session sess    = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				// Open Session
				sess = HibernateSessionFactory.getSession();
				// Open Transaction (nur bei Verwendung der Standard-Session)
				trx = sess.beginTransaction();
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				// Deleting the Data
				deleteEintraege(intkeys, refkey, userObject, sess);
				// Commit Transaction (nur bei Verwendung der Standard-Session)
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
				else trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally {
				// Close Session
				if(sess != null) {
					try {
						sess.close();
					}
					catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			log.debug("Methodenende");
		}
		else {
			log.warn("Methodenparameter intkeys (" + intkeys +
					") oder refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys +
					                     ") oder refkey (" + refkey + ") nicht korrekt");
		}
	}

	/** Copies datasets of the database table e_ev.
	 * Gets the transaction from the session factory.
	 *
	 * @param intkeys the intkey references of the datasets to be copied as java.lang.Long array
	 * @param refkey the refkey as java.lang.Long value
	 * @param newRefkey the new refkey as java.lang.Long value
	 * @param newRefan the new refan as java.lang.Long value
	 * @param eGhsIntkey the new refghs reference as java.lang.Long value
	 * @param newJahr the new year as java.lang.String value
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @param rechteBean the special user rights as java.lang.Object (RechteBean)
	 * @param checkRechte the setting, if the user datarelated rights are to check as java.lang.boolean value
	 * @param saveDisableFields the setting, if also fields, which are not editable, are to save as java.lang.boolean value
	 * @param setUnique the setting, if a free ebvnr is to be searched
	 * @param isCopyYear the setting, if the copy is a transfer of the previous year
	 * @see java.lang.Long
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category CopyListMethode
	 */
	public void copyEintraege(Long[] intkeys, Long refkey, Long newRefkey, Long newRefan, Long eGhsIntkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setUnique, boolean isCopyYear) throws ParameterException, HibernateException, Exception {
		// addQuelle is fixed to true, so missing target sources are created unless a master-data
		// year transfer drops the entry. A null newRefan or eGhsIntkey sets that field to null on
		// every copy.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> newRefkey: " + newRefkey);
		log.debug("Methodenparameter -> newRefkey: " + newRefkey);
		log.debug("Methodenparameter -> newRefkey: " + newRefkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		log.debug("Methodenparameter -> isCopyYear: " + isCopyYear);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(intkeys != null
		&& refkey != null && refkey >= 0
		&& newRefkey != null && newRefkey >= 0
		&& userObject != null
		&& rechteBean != null) {
			// Session und Transaction ermitteln
			Session sess    = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				// Open Session
				sess = HibernateSessionFactory.getSession();
				// Open Transaction (nur bei Verwendung der Standard-Session)
				trx = sess.beginTransaction();
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				// Ausführen der Aktion
				copyEintraege(intkeys, refkey, newRefkey, newRefan, eGhsIntkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, true, setUnique, isCopyYear, sess);
				// Commit Transaction (nur bei Verwendung der Standard-Session)
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
				else trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally {
				// Close Session
				if(sess != null) {
					try {
						sess.close();
					}
					catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			log.debug("Methodenende");
		}
		else {
			log.warn("Methodenparameter intkeys (" + intkeys +
					  "), refkey (" + refkey +
					  "), newRefkey (" + newRefkey +
					  "), userObject (" + userObject +
					  ") oder rechteBean (" + rechteBean + ") nicht korrekt");

			throw new ParameterException("Methodenparameter intkeys (" + intkeys +
					  "), refkey (" + refkey +
					  "), newRefkey (" + newRefkey +
					  "), userObject (" + userObject +
					  ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
	}

	/** Saves the changed calculation dataset of the database table e_ev.
	 * Gets the transaction from the session factory.
	 *
	 * @param refkey the refkey (identifikation) as java.lang.Long value
	 * @param item the serialized java.lang.Object (EBerechnungObject) to be saved
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @param rechteBean the special user rights as java.lang.Object (RechteBean)
	 * @param checkRechte the setting, if the user datarelated rights are to check as java.lang.boolean value
	 * @param saveDisableFields the setting, if also fields, which are not editable, are to save as java.lang.boolean value
	 * @see java.lang.Long
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category SaveMethode
	 */
	public void saveEBerechnungEintrag(Long refkey, EBerechnungObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
		// Same transaction pattern around the calculation save, including the rebuild of all
		// emissions.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(refkey != null && refkey >= 0
			&& refkey != null && refkey >= 0
			&& item != null
		 	&& userObject != null
		 	&& rechteBean != null) {
			// Session und Transaction ermitteln
			Session sess    = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				// Open Session
				sess = HibernateSessionFactory.getSession();
				// Open Transaction (nur bei Verwendung der Standard-Session)
				trx = sess.beginTransaction();
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				// Ausführen der Aktion
				saveEBerechnungEintrag(refkey, item, userObject, rechteBean, checkRechte, saveDisableFields, sess);
				// Commit Transaction (nur bei Verwendung der Standard-Session)
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
				else trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally {
				// Close Session
				if(sess != null) {
					try {
						sess.close();
					}
					catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			log.debug("Methodenende");
		}
		else {
			log.warn("Methodenparameter refkey (" + refkey + "), item (" + item + "), userObject (" + userObject +
					") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), item (" + item +
					                     "), userObject (" + userObject +
					                     ") oder rechteBean (" + rechteBean +  ") nicht korrekt");
		}
	}

	/** Adds a calculation dataset to the database table e_ev.
	 * Gets the transaction from the session factory.
	 *
	 * @param refkey the refkey as java.lang.Long value
	 * @param item the serialized java.lang.Object (EBerechnungObject) to be added
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @param rechteBean the special user rights as java.lang.Object (RechteBean)
	 * @param checkRechte the setting, if the user datarelated rights are to check as java.lang.boolean value
	 * @param saveDisableFields the setting, if also fields, which are not editable, are to save as java.lang.boolean value
	 * @return the new intkey reference as java.lang.Long value
	 * @see de.renrorel.bube.object.EEvObject
	 * @see java.lang.Long
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category InsertMethode
	 */
	public Long addEBerechnungEintrag(Long refkey, EBerechnungObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
		// Same transaction pattern, and it returns the intkey of the new row.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(refkey != null && refkey >= 0
			&& refkey != null && refkey >= 0
			&& item != null
		 	&& userObject != null
		 	&& rechteBean != null) {
			// Ausgabeparameter definieren
			Long intkey = null;
			// Session und Transaction ermitteln
			Session sess    = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				// Open Session
				sess = HibernateSessionFactory.getSession();
				// Open Transaction (nur bei Verwendung der Standard-Session)
				trx = sess.beginTransaction();
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				// Ausführen der Aktion
				intkey = addEBerechnungEintrag(refkey, item, userObject, rechteBean, checkRechte, saveDisableFields, sess);
				// Commit Transaction (nur bei Verwendung der Standard-Session)
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
				else trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally {
				// Close Session
				if(sess != null) {
					try {
						sess.close();
					}
					catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;
		}
		else {
			log.warn("Methodenparameter refkey (" + refkey + "), item (" + item + "), userObject (" + userObject +
					") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), item (" + item +
					                     "), userObject (" + userObject +
					                     ") oder rechteBean (" + rechteBean +  ") nicht korrekt");
		}
	}

	/** Loads data from the database table e_ev for the specified refque reference.
	 * Gets the transaction from the session factory.
	 *
	 * @param refque the refque reference as java.lang.Long value
	 * @return array of java.lang.Object (EEvObject)
	 * @see java.lang.Long
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category GetQuelleMethode
	 */
	public EEvObject[] loadQuelleEintraege(Long refque) throws ParameterException, HibernateException, Exception {
		// Same transaction pattern. refque 0 is accepted.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refque: " + refque);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(refque != null && refque >= 0) {
			// Ausgabeparameter definieren
			EEvObject[] list = null;
			// Session und Transaction ermitteln
			Session sess    = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				// Open Session
				sess = HibernateSessionFactory.getSession();
				// Open Transaction (nur bei Verwendung der Standard-Session)
				trx = sess.beginTransaction();
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				// Ausführen der Aktion
				list = loadQuelleEintraege(refque, sess);
				// Commit Transaction (nur bei Verwendung der Standard-Session)
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
				else trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally {
				// Close Session
				if(sess != null) {
					try {
						sess.close();
					}
					catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			log.debug("Rückgabeparameter <- " + list);
			return list;
		}
		else {
			log.warn("Methodenparameter refque (" + refque + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refque (" + refque +
										  ") nicht korrekt");
		}
	}

	/** Loads data from the database table e_ev for the specified refkey, refan and refghs references.
	 * Gets the transaction from the session factory.
	 *
	 * @param refkey the refkey reference as java.lang.Long value
	 * @param refan the refan reference as java.lang.Long value
	 * @param refghs the refghs reference as java.lang.Long value
	 * @return array of java.lang.Object (EEvObject)
	 * @see java.lang.Long
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category GetGhsMethode
	 */
	public EEvObject[] loadGhsEintraege(Long refkey, Long refan, Long refghs) throws ParameterException, HibernateException, Exception {
		// Only refkey is validated. refan and refghs may be null and then select rows where the
		// column is null.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> refan: " + refan);
		log.debug("Methodenparameter -> refghs: " + refghs);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(refkey != null && refkey >= 0) {
			// Ausgabeparameter definieren
			EEvObject[] list = null;
			// Session und Transaction ermitteln
			Session sess    = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				// Open Session
				sess = HibernateSessionFactory.getSession();
				// Open Transaction (nur bei Verwendung der Standard-Session)
				trx = sess.beginTransaction();
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				// Ausführen der Aktion
				list = loadGhsEintraege(refkey, refan, refghs, sess);
				// Commit Transaction (nur bei Verwendung der Standard-Session)
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
				else trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally {
				// Close Session
				if(sess != null) {
					try {
						sess.close();
					}
					catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			log.debug("Rückgabeparameter <- " + list);
			return list;
		}
		else {
			log.warn("Methodenparameter refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey +
										  ") nicht korrekt");
		}
	}

	/** Copies a dataset of the database table e_ev including its emissions.
	 * Gets the transaction from the session factory.
	 *
	 * @param item the serialized java.lang.Object (EEvObject) to be added
	 * @param refkey the refkey as java.lang.Long value
	 * @param oldkey the intkey of the copied dateset
	 * @param newJahr the new year as java.lang.String value
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @param rechteBean the special user rights as java.lang.Object (RechteBean)
	 * @param checkRechte the setting, if the user datarelated rights are to check as java.lang.boolean value
	 * @param saveDisableFields the setting, if also fields, which are not editable, are to save as java.lang.boolean value
	 * @param isCopyYear the setting, if the copy is a transfer of the previous year
	 * @return the new intkey reference as java.lang.Long value
	 * @see de.renrorel.bube.object.EEvObject
	 * @see java.lang.Long
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category CopyEintragMethode
	 */
	public Long copyEintrag(EEvObject item, Long refkey, Long oldkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean isCopyYear) throws ParameterException, HibernateException, Exception {
		// The new row and its copied emissions commit or roll back together.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> oldkey: " + oldkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> isCopyYear: " + isCopyYear);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(item != null
		&& refkey != null && refkey >= 0
		&& userObject != null
		&& rechteBean != null) {
			// Ausgabeparameter definieren
			Long intkey = null;
			// Session und Transaction ermitteln
			Session sess    = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				// Open Session
				sess = HibernateSessionFactory.getSession();
				// Open Transaction (nur bei Verwendung der Standard-Session)
				trx = sess.beginTransaction();
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				// Ausführen der Kopiermethode
				intkey = copyEintrag(item, refkey, oldkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, isCopyYear, sess);
				// Commit Transaction (nur bei Verwendung der Standard-Session)
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
				else trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally {
				// Close Session
				if(sess != null) {
					try {
						sess.close();
					}
					catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;
		}
		else {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject +
					") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item +
										 "), refkey (" + refkey +
					                     "), userObject (" + userObject +
					                     ") oder rechteBean (" + rechteBean +  ") nicht korrekt");
		}
	}

	/** Moves a dataset of the database table e_ev.
	 * Gets the transaction from the session factory.
	 *
	 * @param item the serialized java.lang.Object (EEvObject) to be moved
	 * @param refkey the refkey as java.lang.Long value
	 * @param oldkey the intkey of the moved dataset
	 * @param newJahr the new year as java.lang.String value
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @param rechteBean the special user rights as java.lang.Object (RechteBean)
	 * @param checkRechte the setting, if the user datarelated rights are to check as java.lang.boolean value
	 * @param saveDisableFields the setting, if also fields, which are not editable, are to save as java.lang.boolean value
	 * @return the intkey reference as java.lang.Long value
	 * @see de.renrorel.bube.object.EEvObject
	 * @see java.lang.Long
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category MoveEintragMethode
	 */
	public Long moveEintrag(EEvObject item, Long refkey, Long oldkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
		// The save and the PM recalculation of the moved row share one transaction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> oldkey: " + oldkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(item != null
		&& refkey != null && refkey >= 0
		&& userObject != null
		&& rechteBean != null) {
			// Ausgabeparameter definieren
			Long intkey = null;
			// Session und Transaction ermitteln
			Session sess    = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				// Open Session
				sess = HibernateSessionFactory.getSession();
				// Open Transaction (nur bei Verwendung der Standard-Session)
				trx = sess.beginTransaction();
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				// Ausführen der Aktion
				intkey = moveEintrag(item, refkey, oldkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, sess);
				// Commit Transaction (nur bei Verwendung der Standard-Session)
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
				else trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e) {
				// Fehlermeldung
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					// Rollback Transaction (nur bei Verwendung der Standard-Session)
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else {
						if(trx != null) trx.rollback();
					}
				}
				catch(Exception exc) {
					// Rollbackfehler in Verbindung mit einer instabilen Datenbankverbindung der Fall sein
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally {
				// Close Session
				if(sess != null) {
					try {
						sess.close();
					}
					catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;
		}
		else {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject +
					") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item +
										 "), refkey (" + refkey +
					                     "), userObject (" + userObject +
					                     ") oder rechteBean (" + rechteBean +  ") nicht korrekt");
		}
	}

	/** Loads data from the database table e_ev with the specified intkey reference within the specified hibernate session.
	 *
	 * @param intkey the intkey reference as java.lang.Long value
	 * @param refkey the refkey as java.lang.Long value
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @return serialized java.lang.Object (EEvObject)
	 * @see java.lang.Long
	 * @see org.hibernate.Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category GetMethode
	 */
	public EEvObject loadEintrag(Long intkey, Long refkey, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// refkey is optional here: null loads by intkey alone, otherwise the row must also belong
		// to refkey. A miss throws ApplicationException, so the method never returns null.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(intkey != null && intkey >= 0
		&& sess != null) {
			// Instantiate hibernate query object
			Criteria criteria = null;
			// Ausgabeparameter definieren
			EEvObject item = null;
			
			try {
				// Retrieving Data
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden geladen");
				// initialize query
				criteria = sess.createCriteria(EEvObject.class);
				if(refkey != null) {
					// Setting the where criteria
					criteria.add(Restrictions.eq("refkey", refkey));
				}
				// Setting the where criteria
				criteria.add(Restrictions.idEq(intkey));
				// idEq matches the primary key, so at most one row can come back.
				item = (EEvObject) criteria.uniqueResult();
				// Checking Data
				if(item == null || !intkey.equals(item.getIntkey())) {
					log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey + " vorhanden");
					throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey + " vorhanden");
				}
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich geladen");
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
		else {
			log.warn("Methodenparameter intkey (" + intkey +
					  "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey +
					  "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/** Saves the changed dataset of the database table e_ev within the specified hibernate session.
	 *
	 * @param item the serialized java.lang.Object (EEvObject) to be saved
	 * @param refkey the refkey (identification) as java.lang.Long value
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @param rechteBean the special user rights as java.lang.Object (rechteBean)
	 * @param checkRechte the setting, if the user datarelated rights are to check as java.lang.boolean value
	 * @param saveDisableFields the setting, if also fields, which are not editable, are to save as java.lang.boolean value
	 * @param calcEmis the setting, if the emissions are to recalculate
	 * @param calcBasisKonzentration the setting, if the calculation is based on the concentration
	 * @param calcBasisMassenstrom the setting, if the calculation is based on the mass flow
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @see de.renrorel.bube.object.EEvObject
	 * @see java.lang.Long
	 * @see org.hibernate.Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category SaveMethode
	 */
	public void saveEintrag(EEvObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean calcEmis, boolean calcBasisKonzentration, boolean calcBasisMassenstrom, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Writes the submitted item onto the stored row in three groups. Grey fields are written
		// only with saveDisableFields. White fields need RW on e_ev_weiss, and blue (geheim)
		// fields need RW on e_ev_blau; checkRechte false grants both. Afterwards the e_betrst
		// change date is updated, emissions are optionally recalculated, and the check status is
		// reset where relevant.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> calcEmis: " + calcEmis);
		log.debug("Methodenparameter -> calcBasisKonzentration: " + calcBasisKonzentration);
		log.debug("Methodenparameter -> calcBasisMassenstrom: " + calcBasisMassenstrom);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(item != null
		&& refkey != null && refkey >= 0
		&& userObject != null
		&& rechteBean != null
		&& sess != null) {
			// Class Objekte definieren
			EBetrstBean eBetrstBean = new EBetrstBean();
			EEvObject itemValue = null;
			Long eBetrstIntkey = null;
			Date datum = new Date();
			
			try {
				// Saving the Data
				log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " werden gespeichert");
				// The stored row is loaded with the refkey filter, so item must belong to refkey.
				// It is also the baseline for the change detection: a changed geheim or geheimb
				// resets the G status, and a change in any listed content field resets the L
				// status.
				itemValue = loadEintrag(item.getIntkey(), refkey, sess);
				if(itemValue == null) {
					log.warn("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				}
				
				// Soll eine neue Freigabe zur Pruefung erfolgen?
				boolean resetPruefstatusG = false;
				// wurden geheimkritische Daten geaendert?
				if(	CommonUtils.isNotEqual(itemValue.getGeheim(), item.getGeheim()) ||
					CommonUtils.isNotEqual(itemValue.getGeheimb(), item.getGeheimb())) resetPruefstatusG = true;
				// Soll eine neue Freigabe zur Pruefung erfolgen?
				boolean resetPruefstatusL = false;
				// wurden pruefrelevante Daten geaendert?
				if(	CommonUtils.isNotEqual(itemValue.getEbvnr(), item.getEbvnr()) ||
					CommonUtils.isNotEqual(itemValue.getEbvart(), item.getEbvart()) ||
					CommonUtils.isNotEqual(itemValue.getEbvbez(), item.getEbvbez()) ||
					CommonUtils.isNotEqualBigDecimal(itemValue.getGdauer(), item.getGdauer()) ||
					CommonUtils.isNotEqualBigDecimal(itemValue.getAbgasvol(), item.getAbgasvol()) ||
					CommonUtils.isNotEqual(itemValue.getFeuchte(), item.getFeuchte()) ||
					CommonUtils.isNotEqual(itemValue.getTemp(), item.getTemp()) ||
					CommonUtils.isNotEqual(itemValue.getAgrnr1(), item.getAgrnr1()) ||
					CommonUtils.isNotEqual(itemValue.getAgrnr2(), item.getAgrnr2()) ||
					CommonUtils.isNotEqual(itemValue.getAgrnr3(), item.getAgrnr3()) ||
					CommonUtils.isNotEqual(itemValue.getAgrz(), item.getAgrz()) ||
					CommonUtils.isNotEqualBigDecimal(itemValue.getTmenge(), item.getTmenge()) ||
					CommonUtils.isNotEqual(itemValue.getNrbeart(), item.getNrbeart()) ||
					CommonUtils.isNotEqual(itemValue.getNrbetyp(), item.getNrbetyp()) ||
					CommonUtils.isNotEqual(itemValue.getHeizwert(), item.getHeizwert()) ||
					CommonUtils.isNotEqualBigDecimal(itemValue.getSgehalt(), item.getSgehalt()) ||
					CommonUtils.isNotEqualBigDecimal(itemValue.getKgehalt(), item.getKgehalt())) resetPruefstatusL = true;
					
				// Setzen von grau eingegebenen Daten
				if(saveDisableFields) {
					// nicht beschreibbare Felder
					itemValue.setRefkata(item.getRefkata());
					// refkey and refan are grey fields, so a row can move to another e_anlage only
					// with saveDisableFields. moveEintrag relies on this.
					itemValue.setRefkey(item.getRefkey());
					itemValue.setRefan(item.getRefan());
				}
				// Pruefen der Zugriffsberechtigung
				if(!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_ev_weiss", false, null))) {
					// Setzen von weiss eingegebenen Daten
					itemValue.setRefque(item.getRefque());
					itemValue.setEbvnr(item.getEbvnr());
					itemValue.setEbvart(item.getEbvart());
					itemValue.setEbvbez(item.getEbvbez());
					itemValue.setGdauer(item.getGdauer());
					itemValue.setAbgasvol(item.getAbgasvol());
					itemValue.setFeuchte(item.getFeuchte());
					itemValue.setTemp(item.getTemp());
					itemValue.setAgrnr1(item.getAgrnr1());
					itemValue.setAgrnr2(item.getAgrnr2());
					itemValue.setAgrnr3(item.getAgrnr3());
					itemValue.setAgrz(item.getAgrz());
				}
				// Setzen von grau eingegebenen Daten
				if(saveDisableFields) {
					// nicht beschreibbare Felder
					itemValue.setIstgen(item.getIstgen());
					itemValue.setZustand(item.getZustand());
					itemValue.setRefghs(item.getRefghs());
					itemValue.setStoffnr(item.getStoffnr());
					itemValue.setTmenge(item.getTmenge());
					itemValue.setNrbeart(item.getNrbeart());
					itemValue.setNrbetyp(item.getNrbetyp());
				}
				// Pruefen der Zugriffsberechtigung
				if(!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_ev_blau", false, null))) {
					// Setzen von blau eingegebenen Daten (geheimkritisch)
					itemValue.setGeheim(item.getGeheim());
					// geheimb is kept only while geheim is "J"; any other value clears it.
					if("J".equals(item.getGeheim())) itemValue.setGeheimb(item.getGeheimb());
					else itemValue.setGeheimb(null);
				}
				// Setzen von grau eingegebenen Daten
				if(saveDisableFields) {
					// nicht beschreibbare Felder
					itemValue.setHeizwert(item.getHeizwert());
					itemValue.setSgehalt(item.getSgehalt());
					itemValue.setKgehalt(item.getKgehalt());
					itemValue.setDatenhht(item.getDatenhht());
					itemValue.setEjahr(item.getEjahr());
				}
				// Standard-Setzen von Systemaenderungsdatum
				if(!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					// The client's aenddat is kept only when CONFIG_SETSYSTEMAENDDAT is off and a
					// date was sent. Otherwise the current time is stored. The same date goes to
					// e_betrst below.
					itemValue.setAenddat(item.getAenddat());
				}
				else {
					itemValue.setAenddat(datum);
				}
				// Update item
				sess.update(itemValue);
				// With CONFIG_HIBERNATE_SESSION_CLEAR the session is emptied and itemValue becomes
				// detached, so later steps must reload anything they need.
				if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
				if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
				
				log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
				
				// e_betrst Aenderungsdatum speichern
				eBetrstIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_anlage", "intkey=" + refkey,
						Hibernate.LONG, sess);
				// e_ev.refkey is an e_anlage key. That row's refkey is the e_betrst whose change
				// date is written.
				if(!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, item.getAenddat(), userObject, saveDisableFields, sess);
				}
				else {
					eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, datum, userObject, saveDisableFields, sess);
				}
				
				// calcEmis receives item, so the recalculation uses the submitted abgasvol and
				// gdauer.
				if(calcEmis) {
					// Daten berechnen
					calcEmis(item, userObject, rechteBean, checkRechte, saveDisableFields, calcBasisKonzentration, calcBasisMassenstrom, sess);
				}				
				
				// Einsendungsstand
				if(resetPruefstatusG || resetPruefstatusL) {
					// Only the groups whose fields changed are reset. A save that changes none of
					// them leaves the check status as it was.
					eBetrstBean.resetPruefstatus(eBetrstIntkey, resetPruefstatusG, resetPruefstatusL, userObject, sess, false);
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
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey +
				"), userObject (" + userObject + "), rechteBean (" + rechteBean +
				") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey +
					"), userObject (" + userObject + "), rechteBean (" + rechteBean +
					") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/** Adds a dataset to the database table e_ev within the specified hibernate session.
	 *
	 * @param item the serialized java.lang.Object (EEvObject) to be added
	 * @param refkey the refkey as java.lang.Long value
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @param rechteBean the special user rights as java.lang.Object (rechteBean)
	 * @param checkRechte the setting, if the user datarelated rights are to check as java.lang.boolean value
	 * @param saveDisableFields the setting, if also fields, which are not editable, are to save as java.lang.boolean value
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @return the new intkey reference as java.lang.Long value
	 * @see de.renrorel.bube.object.EEvObject
	 * @see java.lang.Long
	 * @see org.hibernate.Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category InsertMethode
	 */
	public Long addEintrag(EEvObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, HibernateException, Exception {
		// Builds a new row from item. refkey comes from the parameter, not from item. Grey fields
		// are always taken, while white and blue fields are taken only with the rights and
		// otherwise stay unset. Unlike saveEintrag, geheimb is taken even when geheim is not "J".
		// Every new row resets both the G and L check status.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(item != null
		&& refkey != null && refkey >= 0
		&& userObject != null
		&& rechteBean != null
		&& sess != null) {
			// Class Objekte definieren
			EEvObject itemValue = new EEvObject();
			EBetrstBean eBetrstBean = new EBetrstBean();
			// Ausgabeparameter definieren
			Long intkey = null;
			// Definieren
			Long eBetrstIntkey = null;
			Date datum = new Date();
			
			try {
				// Adding the Data
				log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
				
				// Setzen von grau eingegebenen Daten
				itemValue.setRefkey(refkey);
				itemValue.setRefkata(item.getRefkata());
				itemValue.setRefan(item.getRefan());
				// Pruefen der Zugriffsberechtigung
				if(!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_ev_weiss", false, null))) {
					// Setzen von weiss eingegebenen Daten
					itemValue.setRefque(item.getRefque());
					itemValue.setEbvnr(item.getEbvnr());
					itemValue.setEbvart(item.getEbvart());
					itemValue.setEbvbez(item.getEbvbez());
					itemValue.setGdauer(item.getGdauer());
					itemValue.setAbgasvol(item.getAbgasvol());
					itemValue.setFeuchte(item.getFeuchte());
					itemValue.setTemp(item.getTemp());
					itemValue.setAgrnr1(item.getAgrnr1());
					itemValue.setAgrnr2(item.getAgrnr2());
					itemValue.setAgrnr3(item.getAgrnr3());
					itemValue.setAgrz(item.getAgrz());
				}
				// Setzen von grau eingegebenen Daten
				itemValue.setIstgen(item.getIstgen());
				itemValue.setZustand(item.getZustand());
				itemValue.setRefghs(item.getRefghs());
				itemValue.setStoffnr(item.getStoffnr());
				itemValue.setTmenge(item.getTmenge());
				itemValue.setNrbeart(item.getNrbeart());
				itemValue.setNrbetyp(item.getNrbetyp());
				// Pruefen der Zugriffsberechtigung
				if(!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_ev_blau", false, null))) {
					// Setzen von blau eingegebenen Daten (geheimkritisch)
					itemValue.setGeheim(item.getGeheim());
					itemValue.setGeheimb(item.getGeheimb());
				}
				// Setzen von grau eingegebenen Daten
				itemValue.setHeizwert(item.getHeizwert());
				itemValue.setSgehalt(item.getSgehalt());
				itemValue.setKgehalt(item.getKgehalt());
				itemValue.setDatenhht(item.getDatenhht());
				itemValue.setEjahr(item.getEjahr());
				// Standard-Setzen von Systemaenderungsdatum
				if(!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					itemValue.setAenddat(item.getAenddat());
				}
				else {
					itemValue.setAenddat(datum);
				}
				// Adding item
				sess.save(itemValue);
				if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
				if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
				// The generated intkey is set on the object by save, and clear does not remove it
				// from the object.
				intkey = itemValue.getIntkey();
				
				log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
				
				// e_betrst Aenderungsdatum speichern
				eBetrstIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_anlage", "intkey=" + refkey,
						Hibernate.LONG, sess);
				if(!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, item.getAenddat(), userObject, saveDisableFields, sess);
				}
				else {
					eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, datum, userObject, saveDisableFields, sess);
				}
				// Einsendungsstand
				eBetrstBean.resetPruefstatus(eBetrstIntkey, true, true, userObject, sess, false);				
			}
			catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;
		}
		else {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey +
				"), userObject (" + userObject + "), rechteBean (" + rechteBean +
				") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey +
					"), userObject (" + userObject + "), rechteBean (" + rechteBean +
					") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/** Deletes a dataset of the database table e_ev within the specified hibernate session.
	 *
	 * @param intkey the intkey reference as java.lang.Long value
	 * @param refkey the refkey reference as java.lang.Long value
	 * @param userObject the user, logged into the web application as java.lang.Object (UserObject)
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @see java.lang.Long
	 * @see org.hibernate.Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category DeleteMethode
	 */
	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Deletes the emissions of the e_ev first, then the e_ev itself, then resets the check
		// status of its e_betrst. The G flag is reset only if the row had geheim "J". With a
		// non-null refkey the row must belong to it. Otherwise ApplicationException is thrown
		// after the emissions were already removed, which a rollback of the surrounding
		// transaction undoes.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(intkey != null && intkey >= 0
		&& sess != null) {
			// Ausgabeparameter definieren
			EEvObject itemValue = null;
			// Ausgabeparameter definieren
			Long[] eEmisIntkeys = null;
			EEmisObject[] eEmisObjectList = null;
			// Class Objekte definieren
			EEmisBean eEmisBean = new EEmisBean();
			EBetrstBean eBetrstBean = new EBetrstBean();
			
			try {
				// Retrieving Data
				eEmisObjectList = eEmisBean.loadEintraege(intkey, sess);
				eEmisIntkeys = null;
				if(eEmisObjectList != null) {
					eEmisIntkeys = new Long[eEmisObjectList.length];
					for(int j=0; j<eEmisObjectList.length; j++) {
						if(eEmisObjectList[j] != null) eEmisIntkeys[j] = eEmisObjectList[j].getIntkey();
					}
				}
				// Deleting Data
				if(eEmisIntkeys != null) {
					eEmisBean.deleteEintraege(eEmisIntkeys, intkey, userObject, sess);
				}
					
				// Deleting the Data
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden gelöscht");
				itemValue = loadEintrag(intkey, refkey, sess);
				// After flush and clear only the in-memory values of itemValue are read.
				sess.delete(itemValue);
				
				if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
				if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
				
				// Einsendungsstand
				boolean resetPruefstatusG = CommonUtils.isEqual(itemValue.getGeheim(), "J");
				Long ebetrstKey = eBetrstBean.getBetrstKeyOf(itemValue, sess);
				eBetrstBean.resetPruefstatus(ebetrstKey, resetPruefstatusG, true, userObject, sess, false);
				
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich gelöscht");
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
			log.warn("Methodenparameter intkey (" + intkey +
					  "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey +
					  "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/** Deletes the datasets of the database table e_ev for the specified reference refkey within the specified hibernate session.
	 *
	 * @param refkey the refkey reference as java.lang.Long value
	 * @param loadAll the setting, if all data are to load as java.lang.boolean value
	 * @param refan the refan reference as java.lang.Long value
	 * @param refghs the refghs reference as java.lang.Long value
	 * @param userObject the user, logged into the web application as java.lang.Object (UserObject)
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @see java.lang.Long
	 * @see org.hibernate.Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category DeleteAnlEvMethode
	 */
	public void deleteAnlEv(Long refkey, boolean loadAll, Long refan, Long refghs, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Deletes the e_ev selected as in loadEintraege(refkey, loadAll, refan, refghs). With
		// loadAll that is every row of refkey. Otherwise rows are filtered by refan and, for a
		// null refghs, limited to rows without refghs.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> loadAll: " + loadAll);
		log.debug("Methodenparameter -> refan: " + refan);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(refkey != null && refkey >= 0
		&& sess != null) {
			// Ausgabeparameter definieren
			EEvObject[] objectList = null;
			Long[] intkeys = null;
			
			try {
				// Retrieving Data
				objectList = loadEintraege(refkey, loadAll, refan, refghs, sess);
				intkeys = null;
				if(objectList != null) {
					// Null slots left by null entries are skipped by deleteEintraege.
					intkeys = new Long[objectList.length];
					for(int j=0; j<objectList.length; j++) {
						if(objectList[j] != null) intkeys[j] = objectList[j].getIntkey();
					}
				}
				// Deleting Data
				if(intkeys != null) {
					deleteEintraege(intkeys, refkey, userObject, sess);
				}
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey +
						 " erfolgreich gelöscht");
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
			log.warn("Methodenparameter intkey (" + refkey +
					  "), refan (" + refan + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + refkey +
					  "), refan (" + refan + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/** Deletes the datasets of the database table e_ev for the specified reference refque within the specified hibernate session.
	 *
	 * @param refkey the refque reference as java.lang.Long value
	 * @param loadAll the setting, if all data are to load as java.lang.boolean value
	 * @param refan the refan reference as java.lang.Long value
	 * @param userObject the user, logged into the web application as java.lang.Object (UserObject)
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @see java.lang.Long
	 * @see org.hibernate.Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category DeleteQuelleEvMethode
	 */
	public void deleteQuelleEv(Long refkey, boolean loadAll, Long refan, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// refkey is matched against e_ev.refque here, not e_ev.refkey.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> loadAll: " + loadAll);
		log.debug("Methodenparameter -> refan: " + refan);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(refkey != null && refkey >= 0
		&& sess != null) {
			// Ausgabeparameter definieren
			EEvObject[] objectList = null;
			Long[] intkeys = null;
			
			try {
				// Retrieving Data
				objectList = loadQuelleEintraege(refkey, sess);
				intkeys = null;
				if(objectList != null) {
					intkeys = new Long[objectList.length];
					for(int j=0; j<objectList.length; j++) {
						if(objectList[j] != null) intkeys[j] = objectList[j].getIntkey();
					}
				}
				// Deleting Data
				if(intkeys != null) {
					// With a null refkey, rows are deleted whichever e_anlage they belong to.
					deleteEintraege(intkeys, null, userObject, sess);
				}
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey +
						 " erfolgreich gelöscht");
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
			log.warn("Methodenparameter intkey (" + refkey +
					  "), refan (" + refan + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + refkey +
					  "), refan (" + refan + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/** Loads list of data from the database table e_ev with the specified refkey reference within the specified hibernate session.
	 *
	 * @param refkey the refkey reference as java.lang.Long value
	 * @param loadAll the setting, if all data are to load as java.lang.boolean value
	 * @param refan the refan reference as java.lang.Long value
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @return array of java.lang.Object (EEvObject)
	 * @see java.lang.Long
	 * @see org.hibernate.Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category GetRefkeyMethode
	 */
	public EEvObject[] loadEintraege(Long refkey, boolean loadAll, Long refan, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// With loadAll every row of refkey is returned. Otherwise only rows with the given refan
		// are returned, and a null, zero or negative refan selects rows without refan. The result
		// is an empty array when nothing matches.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> loadAll: " + loadAll);
		log.debug("Methodenparameter -> refan: " + refan);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(refkey != null && refkey >= 0
		&& sess != null) {
			// Instantiate hibernate query object
			Criteria criteria = null;
			// Ausgabeparameter definieren
			List result = null;
			EEvObject[] list = null;
			
			try {
				// Retrieving Data
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " werden geladen");
				// initialize query
				criteria = sess.createCriteria(EEvObject.class);
				// Setting the where criteria
				criteria.add(Restrictions.eq("refkey", refkey));
				// refan 0 is treated like null and selects rows whose refan is null.
				if(!loadAll) {
					if(refan != null && refan > 0) criteria.add(Restrictions.eq("refan", refan));
					else criteria.add(Restrictions.isNull("refan"));
				}
				// Setting the order criteria
				if(Constants.CONFIG_HIBERNATE_ORDER_LIST) criteria.addOrder(Order.asc("intkey"));
				// executing query
				result = criteria.list();
				// Checking Data
				if(result != null) list = (EEvObject[]) result.toArray(new EEvObject[result.size()]);
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " erfolgreich geladen");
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
		else {
			log.warn("Methodenparameter refkey (" + refkey +
					 ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey +
					") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/** Loads list of data from the database table e_ev with the specified refkey reference within the specified hibernate session.
	 *
	 * @param refkey the refkey reference as java.lang.Long value
	 * @param loadAll the setting, if all data are to load as java.lang.boolean value
	 * @param refan the refan reference as java.lang.Long value
	 * @param refghs the refghs reference as java.lang.Long value
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @return array of java.lang.Object (EEvObject)
	 * @see java.lang.Long
	 * @see org.hibernate.Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category GetRefkeyMethode
	 */
	public EEvObject[] loadEintraege(Long refkey, boolean loadAll, Long refan, Long refghs, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Works like the four-argument form, but without loadAll a null refghs also requires rows
		// without refghs. A non-null refghs adds no condition, so the rows are not filtered by its
		// value.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> loadAll: " + loadAll);
		log.debug("Methodenparameter -> refan: " + refan);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(refkey != null && refkey >= 0
		&& sess != null) {
			// Instantiate hibernate query object
			Criteria criteria = null;
			// Ausgabeparameter definieren
			List result = null;
			EEvObject[] list = null;
			
			try {
				// Retrieving Data
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " werden geladen");
				// initialize query
				criteria = sess.createCriteria(EEvObject.class);
				// Setting the where criteria
				criteria.add(Restrictions.eq("refkey", refkey));
				if(!loadAll) {
					if(refan != null && refan > 0) {
						criteria.add(Restrictions.eq("refan", refan));
					}
					else {
						criteria.add(Restrictions.isNull("refan"));
					}				
					// Setting the where criteria
					if(refghs==null) {
						criteria.add(Restrictions.isNull("refghs"));
					}
				}
				// Setting the order criteria
				if(Constants.CONFIG_HIBERNATE_ORDER_LIST) criteria.addOrder(Order.asc("intkey"));
				// executing query
				result = criteria.list();
				// Checking Data
				if(result != null) list = (EEvObject[]) result.toArray(new EEvObject[result.size()]);
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " erfolgreich geladen");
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
		else {
			log.warn("Methodenparameter refkey (" + refkey +
					 ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey +
					") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/** Deletes data objects from database as long as an appropriate entry is available within the database table.
	 * The deletion is made via the property intkey.
	 *
	 * @param intkeys the intkey references as java.lang.Long array
	 * @param refkey the refkey reference as java.lang.Long value
	 * @param userObject the logged-in User as java.lang.Object (UserObject)
	 * @param sess the Hibernate-Session as org.hibernate.Session value
	 * @see java.lang.Long
	 * @see org.hibernate.Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category DeleteIntkeysMethode
	 */
	public void deleteEintraege(Long[] intkeys, Long refkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Null or non-positive keys are skipped silently, and an empty array does nothing. Each
		// delete goes through deleteEintrag, including its emissions and status reset, and the
		// first failure ends the loop.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(intkeys != null
		&& sess != null) {
			
			try {
				// Deleting the Data
				for(int i=0; i<intkeys.length; i++) {
					if(intkeys[i] != null && intkeys[i] > 0) {
						log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " werden gelöscht");
						deleteEintrag(intkeys[i], refkey, userObject, sess);
						log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] +
								 " erfolgreich gelöscht");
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
			log.warn("Methodenparameter intkeys (" + intkeys +
					"), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys +
					                     "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/** Copies the data objects within the database table e_ev including their emissions.
	 *
	 * @param intkeys the intkey references of the datasets to be copied as java.lang.Long array
	 * @param refkey the refkey as java.lang.Long value
	 * @param newRefkey the new refkey as java.lang.Long value
	 * @param newRefan the new refan as java.lang.Long value
	 * @param eGhsIntkey the new refghs reference as java.lang.Long value
	 * @param newJahr the new year as java.lang.String value
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @param rechteBean the special user rights as java.lang.Object (rechteBean)
	 * @param checkRechte the setting, if the user datarelated rights are to check as java.lang.boolean value
	 * @param saveDisableFields the setting, if also fields, which are not editable, are to save as java.lang.boolean value
	 * @param addQuelle the setting, if a missing source is to be created
	 * @param setUnique the setting, if a free ebvnr is to be searched
	 * @param isCopyYear the setting, if the copy is a transfer of the previous year
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @see java.lang.Long
	 * @see org.hibernate.Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category CopyListMethode
	 */
	public void copyEintraege(Long[] intkeys, Long refkey, Long newRefkey, Long newRefan, Long eGhsIntkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean addQuelle, boolean setUnique, boolean isCopyYear, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Copies each listed e_ev of refkey to newRefkey together with its emissions. The copy's
		// source (e_quelle) is mapped onto the e_betrst of the new e_anlage. Null or non-positive
		// keys are skipped. A key that does not belong to refkey makes loadEintrag throw
		// ApplicationException, which stops the whole copy. In a year transfer with master-data
		// sources, an e_ev whose target source is missing is not copied at all. This includes an
		// e_ev that had no source.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> newRefkey: " + newRefkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> addQuelle: " + addQuelle);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		log.debug("Methodenparameter -> isCopyYear: " + isCopyYear);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(intkeys != null
		&& refkey != null && refkey >= 0
		&& newRefkey != null && newRefkey >= 0
		&& userObject != null
		&& rechteBean != null	
		&& sess != null){
			// Ausgabeparameter definieren
			EEvObject itemValue = null;
			EEvObject itemCloneValue = null;
			Long newIntkey = null;
			Long[] eEmisIntkeys = null;
			EEmisObject[] eEmisObjectList = null;
			// Class Objekte definieren
			EEmisBean eEmisBean = new EEmisBean();
			EQuelleObject oEQuelle = null;
			EQuelleObject oEQuelleClone = null;
			EQuelleBean eQuelleBean = new EQuelleBean();
			Long eQuelleIntkey = null;
			Long eBetrstIntkey = null;
			Long newEBetrstIntkey = null;
			Long oldEQuelleRefanl = null;
			Long oldEAnlageKey = null;
			Long oldEAnKey = null;
			String sNr = null;
			String eQuelleQuellnr = null;
			String where = null;
			Boolean isStammdatum = false;
		
			// f2 of the r1001 row for the user's land decides whether sources count as master
			// data. In a year transfer this makes a missing target source drop the entry instead
			// of creating it.
			try {
				// Pruefen, ob es die Quellen Stammdaten gibt
				isStammdatum = BasicFunktionBean.booleanValueDB((String)SQLBasicFunktionBean.findDBValue("f2", "r1001",
						"schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(userObject.getLand()))
						+ "'", Hibernate.STRING, sess));
				
				// Kopie der Daten
				for(int i=0; i<intkeys.length; i++) {
					if(intkeys[i] != null && intkeys[i] > 0) {
						log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " werden kopiert");
						
						// Einlesen der Daten von intkey
						itemValue = loadEintrag(intkeys[i], refkey, sess);
						// All changes below go to itemCloneValue, and addEintrag writes it as a
						// new row under newRefkey.
						itemCloneValue = itemValue.cloning();
						
						// Vorbereitung fuer Quellenlogik (von alten auf neuen Key)
						oldEAnlageKey = refkey;
						oldEAnKey = itemCloneValue.getRefan();
						
						// Setzen des neuen Jahres
						if(BasicFunktionBean.isNotEmpty(newJahr)) {
							itemCloneValue.setEjahr(newJahr);
						}
						// Eindeutige Nummer vergeben?
						if(setUnique && !isCopyYear) {
							// Pruefen, ob Daten schon mit der gleichen Nummer angelegt wurden
							where  = "' AND refkey=" + newRefkey;
							// where opens with the closing quote of the ebvnr literal built in the
							// loop, giving for example ebvnr='A1' AND refkey=7 AND refan IS NULL.
							// A null newRefan matches rows without refan.
							if(newRefan != null) where += " AND refan=" + newRefan;
							else where += " AND refan IS NULL";
							// Suchen einer freien NR
							sNr = itemCloneValue.getEbvnr();
							// Up to 1000 numbers are tried, each derived from the previous one by
							// CommonUtils.inkrement, and the first free one is taken. If all are
							// in use the clone keeps its original ebvnr. Year transfers skip this
							// search and keep their number.
							for(int ii=0; ii<1000; ii++) {
								if(!SQLBasicFunktionBean.checkDataset("intkey", DATATABLE,
										"ebvnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sNr)) + where,
										Hibernate.LONG, sess)) {
									// Nummer geben!
									itemCloneValue.setEbvnr(sNr);
									break;
								}
								sNr = CommonUtils.inkrement(sNr);
							}
						}
						
						// Setzen des neuen An Keys
						itemCloneValue.setRefan(newRefan);
						// Setzen des neuen ghs Keys
						itemCloneValue.setRefghs(eGhsIntkey);
						
						// Default-Quellen suchen
						eQuelleIntkey = null;
						// Es gibt auch eine Quellreferenz!
						if(itemCloneValue.getRefque()!=null) {
							// Suchen der Quellenreferenz
							where = "intkey="+itemCloneValue.getRefque();
							// Quelle von Betrst suchen
							eBetrstIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_quelle", where,
									Hibernate.LONG, sess);
							
							// Suchen des Betriebsstandorts der neuen Anlage in e_anlage
							where = "intkey="+newRefkey;
							newEBetrstIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_anlage", where,
									Hibernate.LONG, sess);
									
							// A target source is searched only when both e_betrst keys are known.
							// Otherwise eQuelleIntkey stays null, and the copy gets no source or,
							// in a master-data year transfer, is dropped.
							if(eBetrstIntkey!=null && newEBetrstIntkey!=null) {
								// Suchen der Quellenreferenz
								where  = "intkey="+itemCloneValue.getRefque()+" AND refkey="+eBetrstIntkey;
								// Quellnr von Quelle suchen
								eQuelleQuellnr = (String) SQLBasicFunktionBean.findDBValue("quellnr", "e_quelle", where,
										Hibernate.STRING, sess);
								// RefAnl von Quelle suchen
								oldEQuelleRefanl = (Long) SQLBasicFunktionBean.findDBValue("refanl", "e_quelle", where,
										Hibernate.LONG, sess);
								
								// Default-Quelle Suchen mit quellnr und neuem Betriebsstandort
								if(BasicFunktionBean.isNotEmpty(eQuelleQuellnr)) {
									// Suchen der Quelle mit quellnr und neuem Betriebsstandort
									where  = "quellnr='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eQuelleQuellnr))
											+"' AND refkey="+newEBetrstIntkey;
									// If the old source was bound to an e_anlage, the target must
									// be bound to newRefkey. An unbound old source matches only
									// unbound targets. newRefkey is never null here, because the
									// guard requires it.
									if(newRefkey!=null && oldEQuelleRefanl!=null)	where += " AND refanl=" + newRefkey;				
									else where += " AND refanl IS NULL";	
											
									// When no target source exists, a master-data year transfer
									// leaves it out. Otherwise, with addQuelle, the old source is
									// copied to the new site and bound to newRefkey, without its
									// dependent data.
									eQuelleIntkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "e_quelle", where,
											Hibernate.LONG, sess);
									
									// Vorjahresuebernahme der Quellen in Stammdaten zulaessig?
									if(isCopyYear && isStammdatum && eQuelleIntkey==null) {
										// Nicht vorhanden, Quelle wird weggelassen
									}							
									else if(eQuelleIntkey==null && addQuelle) {							
										// Quelle nicht vorhanden soll angelegt werden (ohne abhaengige Daten)
										// Zuerst einlesen der alten Quelle
										oEQuelle = eQuelleBean.loadEintrag(itemCloneValue.getRefque(), eBetrstIntkey, sess);
										// Kopieren Quelle
										oEQuelleClone = oEQuelle.cloning();
													
										// Zurueckverweisen auf zu setzenden Anlage-Key
										if(oEQuelleClone!=null) {
											// Anlagenverweis
											oEQuelleClone.setRefanl(newRefkey);
											// Kopieren Quelle
											eQuelleIntkey = eQuelleBean.copyEintrag(oEQuelleClone,
															newEBetrstIntkey, eBetrstIntkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);
										}		
									}	
								}
							}
						}
						
						// Vorjahresuebernahme in die Stammdaten zulaessig?
						if(isCopyYear && isStammdatum && eQuelleIntkey==null) {
							// Nicht vorhanden, Emissionsvorgang wird weggelassen
						}
						else {
							// Neue referenz der Quelle setzen
							itemCloneValue.setRefque(eQuelleIntkey);	
							// Vorjahresuebernahme? Wenn ja, dann Geheimstatus loeschen
							if(isCopyYear) {
								// A year transfer clears geheim and geheimb on the copy.
								itemCloneValue.setGeheim(null);
								itemCloneValue.setGeheimb(null);
							}
							// Adding Copy of the Data
							newIntkey = addEintrag(itemCloneValue, newRefkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
									
							log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] +
									 " erfolgreich kopiert");
							
							// Emissionen kopieren
								
							// Retrieving e_emis list of data
							eEmisObjectList = eEmisBean.loadEintraege(intkeys[i], sess);
							eEmisIntkeys = null;
							if(eEmisObjectList != null) {
								eEmisIntkeys = new Long[eEmisObjectList.length];
								for(int j=0; j<eEmisObjectList.length; j++) {
									if(eEmisObjectList[j] != null) eEmisIntkeys[j] = eEmisObjectList[j].getIntkey();
								}
							}
							// Copying the Data
							if(eEmisIntkeys != null) {
								// Emissions are read from the original intkeys[i] and attached to
								// the new intkey.
								eEmisBean.copyEintraege(eEmisIntkeys, intkeys[i], newIntkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, false, isCopyYear, false, sess);
							}																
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
			log.warn("Methodenparameter intkeys (" + intkeys +
					"), refkey (" + refkey +
					"), newRefkey (" + newRefkey +
					"), userObject (" + userObject +
					"), rechteBean (" + rechteBean +
					") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys +
					"), refkey (" + refkey +
					"), newRefkey (" + newRefkey +
					"), userObject (" + userObject +
					"), rechteBean (" + rechteBean +
					") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/** Saves the changed calculation dataset of the database table e_ev within the specified hibernate session.
	 *
	 * @param refkey the refkey (identification) as java.lang.Long value
	 * @param item the serialized java.lang.Object (EBerechnungObject) to be saved
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @param rechteBean the special user rights as java.lang.Object (rechteBean)
	 * @param checkRechte the setting, if the user datarelated rights are to check as java.lang.boolean value
	 * @param saveDisableFields the setting, if also fields, which are not editable, are to save as java.lang.boolean value
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @see java.lang.Long
	 * @see org.hibernate.Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category SaveMethode
	 */
	public void saveEBerechnungEintrag(Long refkey, EBerechnungObject item, UserObject userObject, RechteBean rechteBean, 
		   boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Saves a row edited in the calculation form. With CONFIG_EEV_EDIT_EBERECHNUNG off, white
		// fields are always written and blue fields never. With it on, both need checkRechte false
		// or RW on the pages "e_berechung_weiss" and "e_berechung_blau". tmenge, heizwert, sgehalt
		// and kgehalt are always written, agrz is not taken over, and aenddat is always the
		// current time. This path does not reset the check status.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(refkey != null && refkey >= 0
		&& item != null
		&& userObject != null
		&& rechteBean != null	
		&& sess != null){
			// Class Objekte definieren
			EEvObject itemValue = new EEvObject();
			EBetrstBean eBetrstBean = new EBetrstBean();
			EEmisBean eEmisBean = new EEmisBean();
			Long eBetrstIntkey = null;
			Long[] eEmisIntkeys = null;
			EEmisObject[] eEmisObjectList = null;
			Date datum = new Date();
			
			
			try {
				// Saving the Data
				log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " werden gespeichert");
				itemValue = loadEintrag(item.getIntkey(), refkey, sess);
				if(itemValue == null) {
					log.warn("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				}
				
				// Setzen von grau eingegebenen Daten
				if(saveDisableFields) {
					// nicht beschreibbare Felder
					itemValue.setRefan(item.getRefan());
				}
				// Pruefen der Zugriffsberechtigung weiss
				if(!Constants.CONFIG_EEV_EDIT_EBERECHNUNG || (Constants.CONFIG_EEV_EDIT_EBERECHNUNG && !checkRechte) ||
						"RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME_BERECHNUNG + "_weiss", false, null))) {
					// Setzen von weiss eingegebenen Daten
					itemValue.setRefque(item.getRefque());
					itemValue.setEbvnr(item.getEbvnr());
					itemValue.setEbvart(item.getEbvart());
					itemValue.setEbvbez(item.getEbvbez());
					itemValue.setGdauer(item.getGdauer());
					itemValue.setAbgasvol(item.getAbgasvol());
					itemValue.setFeuchte(item.getFeuchte());
					itemValue.setTemp(item.getTemp());
					itemValue.setAgrnr1(item.getAgrnr1());
					itemValue.setAgrnr2(item.getAgrnr2());
					itemValue.setAgrnr3(item.getAgrnr3());
				}
				// Setzen von grau eingegebenen Daten
				if(saveDisableFields) {
					// nicht beschreibbare Felder
					itemValue.setIstgen(item.getIstgen());
					itemValue.setZustand(item.getZustand());
					itemValue.setRefghs(item.getRefghs());
					itemValue.setStoffnr(item.getStoffnr());
				}
				// Setzen von weiss eingegebenen Daten
				itemValue.setTmenge(item.getTmenge());
				// Setzen von grau eingegebenen Daten
				if(saveDisableFields) {
					// nicht beschreibbare Felder
					itemValue.setNrbeart(item.getNrbeart());
					itemValue.setNrbetyp(item.getNrbetyp());
				}				
				// Pruefen der Zugriffsberechtigung blau
				if(Constants.CONFIG_EEV_EDIT_EBERECHNUNG && (!checkRechte ||
						"RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME_BERECHNUNG + "_blau", false, null)))) {
					// Setzen von blau eingegebenen Daten (geheimkritisch)
					itemValue.setGeheim(item.getGeheim());
					if("J".equals(item.getGeheim())) itemValue.setGeheimb(item.getGeheimb());
					else itemValue.setGeheimb(null);
				}
				// Setzen von grau eingegebenen Daten
				itemValue.setHeizwert(item.getHeizwert());
				itemValue.setSgehalt(item.getSgehalt());
				itemValue.setKgehalt(item.getKgehalt());
				// nicht beschreibbare Felder
				if(saveDisableFields) {
					itemValue.setEjahr(item.getEjahr());
				}				
				itemValue.setAenddat(datum);				
				// Update item
				sess.update(itemValue);
				if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
				if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();				
				log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
				// e_betrst Aenderungsdatum speichern
				eBetrstIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_anlage", "intkey=" + refkey,
						Hibernate.LONG, sess);		
				eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, datum, userObject, saveDisableFields, sess);				
				// Ermitteln der alten e_emis-Saetze	
				eEmisObjectList = eEmisBean.loadEintraege(item.getIntkey(), sess);				
				// All existing emissions of the row are deleted and then rebuilt from the
				// calculation list. Entries that are null or have an empty stoffnr are dropped, so
				// removing a substance from the list removes its emission.
				eEmisIntkeys = null;
				if(eEmisObjectList != null) {
					eEmisIntkeys = new Long[eEmisObjectList.length];
					for(int j=0; j<eEmisObjectList.length; j++) {
						if(eEmisObjectList[j] != null) eEmisIntkeys[j] = eEmisObjectList[j].getIntkey();
					}
				}			
				// Loeschen der bisherigen e_emis zu e_ev - Satz
				if(eEmisIntkeys != null) {
					eEmisBean.deleteEintraege(eEmisIntkeys, item.getIntkey(), userObject, sess);					
				}						
				// Uebernehmen der Stoffwerte in e_emis
				if(item.getEBerechnungListObject() != null) {
					for(int i=0; i<item.getEBerechnungListObject().length; i++) {
						// Pruefen ob es EBerechnungObject gibt
						if(item.getEBerechnungListObject()[i] != null && BasicFunktionBean.isNotEmpty(item.getEBerechnungListObject()[i].getStoffnr()))
							// Neuanlage e_emis
							eEmisBean.addEBerechnungEintrag(item.getIntkey(), item, item.getEBerechnungListObject()[i],	userObject, rechteBean, checkRechte, saveDisableFields, sess);							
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
			log.warn("Methodenparameter refkey (" + refkey +
					"), item (" + item +
					"), userObject (" + userObject +
					"), rechteBean (" + rechteBean +
					") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + 
										 "), item (" + item +
					                     "), userObject (" + userObject +
					                     "), rechteBean (" + rechteBean +
					     		  		 ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/** Adds a calculation dataset to the database table e_ev within the specified hibernate session.
	 *
	 * @param refkey the refkey as java.lang.Long value
	 * @param item the serialized java.lang.Object (EBerechnungObject) to be added
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @param rechteBean the special user rights as java.lang.Object (rechteBean)
	 * @param checkRechte the setting, if the user datarelated rights are to check as java.lang.boolean value
	 * @param saveDisableFields the setting, if also fields, which are not editable, are to save as java.lang.boolean value
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @return the new intkey reference as java.lang.Long value
	 * @see de.renrorel.bube.object.EEvObject
	 * @see java.lang.Long
	 * @see org.hibernate.Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category InsertMethode
	 */
	public Long addEBerechnungEintrag(Long refkey, EBerechnungObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Creates the row under the same calculation-rights rules as saveEBerechnungEintrag. Then
		// it adds one e_emis per list entry with a stoffnr, attached to the new intkey. The check
		// status is not reset.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(refkey != null && refkey >= 0
		&& item != null
		&& userObject != null
		&& rechteBean != null	
		&& sess != null){
			// Class Objekte definieren
			EEvObject itemValue = new EEvObject();
			EBetrstBean eBetrstBean = new EBetrstBean();
			EEmisBean eEmisBean = new EEmisBean();
			// Ausgabeparameter definieren
			Long intkey = null;
			// Ausgabeparameter definieren
			Long eBetrstIntkey = null;
			Date datum = new Date();		
			
			try {
				// Adding the Data
				log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
				
				// Setzen von grau eingegebenen Daten
				itemValue.setRefkey(refkey);
				itemValue.setRefan(item.getRefan());
				// Pruefen der Zugriffsberechtigung weiss
				if(!Constants.CONFIG_EEV_EDIT_EBERECHNUNG || (Constants.CONFIG_EEV_EDIT_EBERECHNUNG && !checkRechte) ||
						"RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME_BERECHNUNG + "_weiss", false, null))) {
					// Setzen von weiss eingegebenen Daten
					itemValue.setRefque(item.getRefque());
					itemValue.setEbvnr(item.getEbvnr());
					itemValue.setEbvart(item.getEbvart());
					itemValue.setEbvbez(item.getEbvbez());
					itemValue.setGdauer(item.getGdauer());
					itemValue.setAbgasvol(item.getAbgasvol());
					itemValue.setFeuchte(item.getFeuchte());
					itemValue.setTemp(item.getTemp());
					itemValue.setAgrnr1(item.getAgrnr1());
					itemValue.setAgrnr2(item.getAgrnr2());
					itemValue.setAgrnr3(item.getAgrnr3());
				}				
				// Setzen von grau eingegebenen Daten
				itemValue.setIstgen(item.getIstgen());
				itemValue.setZustand(item.getZustand());
				itemValue.setRefghs(item.getRefghs());
				itemValue.setStoffnr(item.getStoffnr());
				// Setzen von weiss eingegebenen Daten
				itemValue.setTmenge(item.getTmenge());
				// Setzen von grau eingegebenen Daten
				itemValue.setNrbeart(item.getNrbeart());
				itemValue.setNrbetyp(item.getNrbetyp());
				// Pruefen der Zugriffsberechtigung
				if(Constants.CONFIG_EEV_EDIT_EBERECHNUNG && (!checkRechte ||
						"RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME_BERECHNUNG + "_blau", false, null)))) {
					// Setzen von blau eingegebenen Daten (geheimkritisch)
					itemValue.setGeheim(item.getGeheim());
					itemValue.setGeheimb(item.getGeheimb());
				}
				// Setzen von grau eingegebenen Daten
				itemValue.setHeizwert(item.getHeizwert());
				itemValue.setSgehalt(item.getSgehalt());
				itemValue.setKgehalt(item.getKgehalt());
				// Setzen von grau eingegebenen Daten
				itemValue.setEjahr(item.getEjahr());
				// Aenderungsdatum setzen
				itemValue.setAenddat(datum);	
				// Adding item
				sess.save(itemValue);
				if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
				if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
				// key auslesen
				intkey = itemValue.getIntkey();				
				log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
				// e_betrst Aenderungsdatum speichern
				eBetrstIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_anlage", "intkey=" + refkey,
						Hibernate.LONG, sess);		
				eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, datum, userObject, saveDisableFields, sess);
				// Uebernehmen der Stoffwerte in e_emis
				if(item.getEBerechnungListObject() != null) {
					for(int i=0; i<item.getEBerechnungListObject().length; i++) {
						// Pruefen ob es EBerechnungObject gibt
						if(item.getEBerechnungListObject()[i] != null && BasicFunktionBean.isNotEmpty(item.getEBerechnungListObject()[i].getStoffnr()))							
							// Neuanlage e_emis
							eEmisBean.addEBerechnungEintrag(intkey, item, item.getEBerechnungListObject()[i], userObject, rechteBean, checkRechte, saveDisableFields, sess);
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
			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;
		}
		else {
			log.warn("Methodenparameter refkey (" + refkey + 
					"), item (" + item + "), userObject (" + userObject +
					"), rechteBean (" + rechteBean +
					") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey +
										 "), item (" + item + "), userObject (" + userObject +
					                     "), rechteBean (" + rechteBean +
					                     ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/** Loads data from the database table e_ev for the specified refque reference within the specified hibernate session.
	 *
	 * @param refque the refque reference as java.lang.Long value
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @return array of java.lang.Object (EEvObject)
	 * @see java.lang.Long
	 * @see org.hibernate.Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category GetQuelleIntkeyMethode
	 */
	public EEvObject[] loadQuelleEintraege(Long refque, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refque: " + refque);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(refque != null && refque >= 0
		&& sess != null) {
			// Instantiate hibernate query object
			Criteria criteria = null;
			// Ausgabeparameter definieren
			List result = null;
			EEvObject[] list = null;
			
			try {
				// Retrieving Data
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refque " + refque + " werden geladen");
				// initialize query
				criteria = sess.createCriteria(EEvObject.class);
				// Setting the where criteria
				criteria.add(Restrictions.eq("refque", refque));
				// Setting the order criteria
				if(Constants.CONFIG_HIBERNATE_ORDER_LIST) criteria.addOrder(Order.asc("intkey"));
				// executing query
				result = criteria.list();
				// Checking Data
				if(result != null) list = (EEvObject[]) result.toArray(new EEvObject[result.size()]);
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refque " + refque + " erfolgreich geladen");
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
		else {
			log.warn("Methodenparameter refque (" + refque +
					 ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refque (" + refque +
					") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/** Loads data from the database table e_ev for the specified refkey, refan and refghs references within the specified hibernate session.
	 *
	 * @param refkey the refkey reference as java.lang.Long value
	 * @param refan the refan reference as java.lang.Long value
	 * @param refghs the refghs reference as java.lang.Long value
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @return array of java.lang.Object (EEvObject)
	 * @see java.lang.Long
	 * @see org.hibernate.Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category GetGhsReferenceMethode
	 */
	public EEvObject[] loadGhsEintraege(Long refkey, Long refan, Long refghs, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Unlike loadEintraege, refan and refghs are always applied. A positive value must match,
		// and a null or non-positive value selects rows where the column is null.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> refan: " + refan);
		log.debug("Methodenparameter -> refghs: " + refghs);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(refkey != null && refkey >= 0
		&& sess != null) {
			// Instantiate hibernate query object
			Criteria criteria = null;
			// Ausgabeparameter definieren
			List result = null;
			EEvObject[] list = null;
			
			try {
				// Retrieving Data
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refghs " + refghs + " werden geladen");
				// initialize query
				criteria = sess.createCriteria(EEvObject.class);
				// Setting the where criteria
				criteria.add(Restrictions.eq("refkey", refkey));
				if(refan != null && refan > 0) criteria.add(Restrictions.eq("refan", refan));
				else criteria.add(Restrictions.isNull("refan"));
				// Setting the where criteria
				if(refghs != null && refghs > 0) criteria.add(Restrictions.eq("refghs", refghs));
				else criteria.add(Restrictions.isNull("refghs"));
				// Setting the order criteria
				if(Constants.CONFIG_HIBERNATE_ORDER_LIST) criteria.addOrder(Order.asc("intkey"));
				// executing query
				result = criteria.list();
				// Checking Data
				if(result != null) list = (EEvObject[]) result.toArray(new EEvObject[result.size()]);
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refghs " + refghs + " erfolgreich geladen");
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
		else {
			log.warn("Methodenparameter refkey (" + refkey +
					 ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey +
					") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/** Checks datasets of the database table e_ev with the specified restriction within the specified hibernate session.
	 *
	 * @param refkey the refkey (identification) as java.lang.Long value
	 * @param refan the refan (identification) as java.lang.Long value
	 * @param bland the state as java.lang.String
	 * @param jahr the year as java.lang.String
	 * @param oPruef the serialized java.lang.Object (PruefObject) to be added
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @return the result of the checking operation as java.lang.Object (PruefObject)
	 * @see java.lang.Long
	 * @see java.lang.String
	 * @see org.hibernate.Session
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 * @category PruefMethode
	 */
	public PruefObject pruefeEintraege(Long refkey, Long refan, String bland, String jahr, PruefObject oPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		// Checks every e_ev of refkey that has the given refan (or none, when refan is null or not
		// positive) against the e_ev criteria for bland and jahr. oPruef is passed through each
		// call, so counters and text accumulate. refkey must be strictly positive here. If
		// modulKriterien yields null, the first record makes pruefeEintrag throw
		// ParameterException.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + refkey);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(refkey != null && refkey > 0
			&& !BasicFunktionBean.isEmpty(bland)
			&& !BasicFunktionBean.isEmpty(jahr)
			&& userObject != null
			&& sess != null) {
			
			// Beans definieren
			ZPruefBean zPruefBean = new ZPruefBean();
			EEvObject[] list = null;
			ZPruefObject[] qry = null;
			
			// Kriterien fuer die Pruefmodule definieren
			qry = zPruefBean.modulKriterien(DATATABLE, bland, jahr, userObject, sess);
			
			// Pruefen der Daten
			list = loadEintraege(refkey, false, refan, sess);
			if(list!=null){
				for(int i=0; i<list.length; i++) {
					oPruef = pruefeEintrag(list[i], qry, oPruef, userObject, sess);
				}
			}
			
			// Verlassen der Methode
			log.debug("Rückgabeparameter <- " + oPruef);
			return oPruef;
		}
		else {
			log.warn("Methodenparameter refkey (" + refkey + "), bland (" + bland + "), jahr (" + jahr + "), userObject (" + userObject +
					") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), bland (" + bland + "), jahr (" + jahr + "), userObject (" + userObject +
					") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/** Checks a dataset of the database table e_ev with the specified restriction within the specified hibernate session.
	 *
	 * @param item the serialized java.lang.Object (EEvObject) to be checked
	 * @param qry the check criteria as java.lang.Object array (ZPruefObject)
	 * @param oPruef the serialized java.lang.Object (PruefObject) to be added
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @return the result of the checking operation as java.lang.Object (PruefObject)
	 * @see org.hibernate.Session
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 * @category PruefEintragMethode
	 */
	public PruefObject pruefeEintrag(EEvObject item, ZPruefObject[] qry, PruefObject oPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		// Appends one block for this e_ev to oPruef's text: a module header, a line naming the
		// record, one line per matching criterion, then the messages of its emissions. The block
		// stays only if the record or its emissions produced a finding. oPruef must not be null,
		// since it is dereferenced without a check. An empty qry appends nothing and changes no
		// counter.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> qry: " + qry);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(item != null
			&& qry != null
			&& userObject != null
			&& sess != null) {
			
			// Beans definieren
			EEmisBean eEmisBean = new EEmisBean();
			
			// Definieren
			ZPruefObject zpruef = null;
			String modulWhere = "";
			String modulJoin  = "";
			String modulFields = "";  // hier stehen die Feldnamen drin, die mit angezeigt werden sollen, er wird immer soweit gekuerzt, bis alle weg sind
			String text = "";         // Anzuzeigender Text
			int iAnf = 0;
			int iEnd = 0;
			Long intkey = null;
			Long refkey = null;
			// Header lines are indented by ebene - 2 = 12 spaces. After the increase below, the
			// record line and message lines are indented by 16.
			int ebene   = 14; // Einrueckung der Ebene
			int i=0;
			int errors = 0;
			int warns = 0;
			int err_warns = 0;
			String sField = "";
			String sVal = "";

			// Key des aktuellen Emissionsvorgangs
			intkey = item.getIntkey();
			
			try {
				// Retrieving Data
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");
				
				if(qry != null && qry.length > 0) {
					// The module name of the first criterion titles the whole block.
					text += "\n" + BasicFunktionBean.replicate(" ", ebene - 2);
					text += "+++ ";
					text += "Modul: " + qry[0].getModul();
					ebene += 2;
					
					// Pflichtangaben
					text += "\n" + BasicFunktionBean.replicate(" ", ebene);
					text += "Emissionsvorgang: = " + item.getEbvnr() + " " + item.getEbvbez();
					
					// Definierte Pruefungen abarbeiten
					for(int j=0; j<qry.length; j++) {
						i++;
						zpruef = qry[j];
						// val1 is reset for every criterion. Otherwise a message left by
						// pruefeSpecial for an earlier criterion would suppress the generic
						// message line of this one.
						oPruef.setVal1("");
						
						// Aktuelle Kriterien-Struktur holen
						// -----------------------------------------------------
						if(BasicFunktionBean.isNotEmpty(zpruef.getXwhere())) {
							// Every criterion is confined to this record by its intkey. xwhere
							// adds the condition that marks a finding, so a non-null result means
							// the record fails that criterion.
							modulWhere = " " + DATATABLE + ".intkey = " + intkey + " AND " + zpruef.getXwhere();
						}
						else {
							modulWhere = " " + DATATABLE + ".intkey = " + intkey;
						}
						if(BasicFunktionBean.isNotEmpty(zpruef.getXjoin())) {
							modulJoin = " " + zpruef.getXjoin();
						}
						else {
							modulJoin = "";
						}
						
						// Ermittle Moeglichkeit, ob Text zu erstellen ist
						// -----------------------------------------------------
						// Moegliche Sonderfelder
						if("$".equals(zpruef.getXwhere())) {
							// An xwhere of exactly "$" marks a check coded in pruefeSpecial. That
							// method writes its own message line into val1, and the line is
							// appended as it stands.
							refkey = pruefeSpecial(intkey, oPruef, zpruef, ebene, userObject, sess);
							text += oPruef.getVal1();
						}
						else {
							refkey = (Long) SQLBasicFunktionBean.findDBValue(
									"distinct " + DATATABLE + ".intkey", DATATABLE + modulJoin,
									modulWhere, Hibernate.LONG, sess);
						}
						
						// The generic message line is built only when a row matched and
						// pruefeSpecial has not already supplied the text.
						if(refkey != null && BasicFunktionBean.isEmpty(oPruef.getVal1())) {
							// Meldungszeile
							text += "\n" + BasicFunktionBean.replicate(" ", ebene);
							text += ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
							text += " " + zpruef.getNr();
							text += " - " + zpruef.getBeschreibung();
							// Definierte Felder aus der DB holen, wenn es sie gibt
							modulFields = zpruef.getXfields();
							// xfields is a semicolon-separated list of qualified columns, consumed
							// from the front until it is empty. "e_ev.ebvnr;e_ev.ebvbez" fills
							// $ebvnr and $ebvbez with the values of the matching row. Empty
							// entries, as from ";;", are skipped.
							while(!BasicFunktionBean.isEmpty(modulFields)) {
								sField = "";
								iAnf = 0;
								iEnd = modulFields.indexOf(";", iAnf);
								if(iEnd == -1) {
									sField = modulFields.substring(iAnf);
									modulFields = "";
								}
								else {
									sField = modulFields.substring(iAnf, iEnd);
									modulFields = modulFields.substring(iEnd + 1);
								}
								if(BasicFunktionBean.isNotEmpty(sField)) {
									// Feldinhalt holen, danach Feldnamen nach "." kuerzen und anzeigen
									// Beispiel:
									//   Feldangabe: e_ev.ebvnr
									//   Platzhalter im Text: "$ebvnr"
									sVal = (String) SQLBasicFunktionBean.findDBValue(
											"distinct " + sField, DATATABLE + modulJoin,
											modulWhere, Hibernate.STRING, sess);
									if(BasicFunktionBean.isEmpty(sVal)) sVal = BasicFunktionBean.defaultString(sVal);
					
									// Only the part after the first dot names the placeholder. A
									// field without a dot is used whole, because indexOf returns
									// -1 and substring(0) keeps everything. The replacement runs
									// over all text gathered for this record so far, not just the
									// line just added.
									sField = sField.substring(sField.indexOf(".") + 1);
									text = BasicFunktionBean.replaceAll(text, "$" + sField,
											BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(sVal)));
								}
							}
						}
						// Only types "e" and "w" are counted. A criterion of any other type still
						// gets a "Hinweis" line but adds to neither counter.
						if(refkey != null) {
							if("e".equals(zpruef.getTyp())) errors++;
							else if("w".equals(zpruef.getTyp())) warns++;
						}
					}
					// Text aus den Emissionen holen
					err_warns = oPruef.getErrors() + oPruef.getWarns();
					// $text$ marks where this record's block belongs, so that the emission
					// messages appended by eEmisBean.pruefeEintraege land after it. The marker is
					// replaced by the block when this record or its emissions produced a finding,
					// and removed otherwise. Every occurrence of $text$ in the whole text is
					// replaced.
					oPruef.setText(oPruef.getText() + "$text$");
					oPruef = eEmisBean.pruefeEintraege(item.getIntkey(), oPruef.getLand(), oPruef.getJahr(), oPruef, userObject, sess);
					if(oPruef.getErrors() + oPruef.getWarns() > err_warns ||
						errors + warns > 0) {
						// Originaltext austauschen
						oPruef.setText(BasicFunktionBean.replaceAll(oPruef.getText(), "$text$", text));
						text = "";
						// Trennzeile des letzten Eintrags
						text += "\n" + BasicFunktionBean.replicate(" ", ebene);
						text += "++++++++++ ";
						oPruef.setText(oPruef.getText() + text);
					}
					else {
						// Platzhalter "$text$" gegen nichts aus dem Text austauschen
						oPruef.setText(BasicFunktionBean.replaceAll(oPruef.getText(), "$text$", ""));
					}
					// Zaehler uebertragen
					oPruef.setErrors(oPruef.getErrors() + errors);
					oPruef.setWarns(oPruef.getWarns() + warns);
					// records grows by the number of criteria evaluated for this record, not by
					// one per record.
					oPruef.setRecords(oPruef.getRecords() + i);
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
			}
			catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + modulJoin + " WHERE " + modulWhere + " - " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			// Rueckgabewert
			log.debug("Rückgabeparameter <- " + oPruef);
			return oPruef;
		}
		else {
			log.warn("Methodenparameter item (" + item + "), qry (" + qry + "), userObject (" + userObject +
					") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), qry (" + qry + "), userObject (" + userObject +
					") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/** Checks a dataset of the database table e_ev for special problems within the specified hibernate session.
	 *
	 * @param intkey the intkey reference as java.lang.Long value
	 * @param oPruef the serialized java.lang.Object (PruefObject) which receives the message text
	 * @param zpruef the check criterion as java.lang.Object (ZPruefObject)
	 * @param ebene the indentation of the message text
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @return the intkey, if the check found a problem, otherwise null
	 * @see java.lang.Long
	 * @see org.hibernate.Session
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 * @category PruefSpecialMethode
	 */
	public Long pruefeSpecial(Long intkey, PruefObject oPruef, ZPruefObject zpruef, int ebene, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		// Runs the checks that cannot be expressed as a plain xwhere condition. On a finding it
		// returns intkey, and val1 holds the finished message line with $abgasg and $pruefabgg
		// filled in. Otherwise it returns null and leaves val1 empty.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);


		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(intkey != null && intkey > 0
			&& oPruef != null
			&& userObject != null
			&& sess != null) {
			// Definieren
			Query qry = null;
			Object[] obj = null;
			String query = "";
			String text  = "";
			Long lRet = null;
			int iCnt=0;

			// val1 is cleared first because pruefeEintrag reads a non-empty val1 as "message line
			// already written", and a leftover text would suppress its own line.
			oPruef.setVal1("");

			try {
				// Retrieving Data
				log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden gespeichert");
				// Nur pruefen, wenn das die aktuelle Tabelle ist
				if(DATATABLE.equals(zpruef.getModul()) && zpruef.getNr().intValue() == 40) {
					// The computed abgasg is abgasvol * ((temper + 273) / 273) / (e_quelle.flaeche
					// * 3600). For example, abgasvol 36000, temper 0 and flaeche 2 give 36000 * 1
					// / 7200 = 5. The WHERE clause keeps only rows with abgasvol and flaeche above
					// zero, which also keeps the divisor away from zero. A row is returned only
					// when abgasg exceeds r1001.pruefabgg. The r1001 row is picked by the e_betrst
					// year, where a null jahrvon or jahrbis leaves that side of the range open.
					// Its bland must equal the e_betrst land, be '00', or be null.
					query = "SELECT DISTINCT e_ev.intkey, (abgasvol * ((temper + 273) / 273) / (e_quelle.flaeche * 3600)) AS abgasg, r1001.pruefabgg FROM e_ev LEFT OUTER JOIN e_quelle ON e_quelle.intkey = e_ev.refque LEFT OUTER JOIN e_betrst ON e_betrst.intkey = e_quelle.refkey LEFT OUTER JOIN r1001 ON (r1001.jahrvon <= e_betrst.jahr OR r1001.jahrvon IS NULL) AND (r1001.jahrbis >= e_betrst.jahr OR r1001.jahrbis IS NULL) AND (r1001.bland = e_betrst.land OR r1001.bland = '00' OR r1001.bland IS NULL) WHERE e_ev.intkey = " + intkey + " AND (abgasvol > 0 AND e_quelle.flaeche > 0 AND (abgasvol * ((temper + 273) / 273) / (e_quelle.flaeche * 3600)) > r1001.pruefabgg)";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					// Exactly one result row is required. If several r1001 rows match the year and
					// land, several rows come back and no message is produced, just as when the
					// limit is not exceeded. qry.list() runs the query a second time to read the
					// row.
					if(iCnt == 1) {
						obj = (Object[]) qry.list().get(0);
						text += "\n" + BasicFunktionBean.replicate(" ", ebene);
						text += ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
						text += " " + zpruef.getNr();
						text += " - " + zpruef.getBeschreibung();
						// abgasg is rounded to two places by roundDouble before it goes through
						// convertPointToComma. A null column turns into an empty placeholder
						// value.
						text = BasicFunktionBean.replaceAll(text,
							"$abgasg",
							BasicFunktionBean.defaultString(BasicFunktionBean.convertPointToComma(BasicFunktionBean.roundDouble(BasicFunktionBean.convertDouble(obj[1] != null ? obj[1].toString() : ""),2)))
							);
						text = BasicFunktionBean.replaceAll(text,
							"$pruefabgg",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(obj[2] != null ? obj[2].toString() : ""))
							);
						oPruef.setVal1(text);
						lRet = intkey;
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

			// Verlassen der Methode
			log.debug("Rückgabeparameter <- " + lRet);
			return lRet;
		}
		else {
			log.warn("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject +
					") oder sess (" + sess + ")  nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject +
					") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/** Calculates the emission data (e_emis) of the specified e_ev dataset and saves them within the specified hibernate session.
	 *
	 * @param item the serialized java.lang.Object (EEvObject) whose emissions are to be calculated
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @param rechteBean the special user rights as java.lang.Object (rechteBean)
	 * @param checkRechte the setting, if the user datarelated rights are to check as java.lang.boolean value
	 * @param saveDisableFields the setting, if also fields, which are not editable, are to save as java.lang.boolean value
	 * @param calcBasisKonzentration the setting, if the calculation is based on the concentration
	 * @param calcBasisMassenstrom the setting, if the calculation is based on the mass flow
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @see de.renrorel.bube.object.EEvObject
	 * @see org.hibernate.Session
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 * @category SaveMethode
	 */
	public void calcEmis(EEvObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean calcBasisKonzentration, boolean calcBasisMassenstrom, Session sess) throws ParameterException, HibernateException, Exception {
		// Recalculates every e_emis of item and saves each one. With calcBasisKonzentration the
		// concentration is the input, and mass flow and total follow from it. With
		// calcBasisMassenstrom the mass flow is the input instead. With neither flag only the PM
		// fields are rewritten. Volume and duration come from the item passed in, not from the
		// stored row.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> calcBasisKonzentration: " + calcBasisKonzentration);
		log.debug("Methodenparameter -> calcBasisMassenstrom: " + calcBasisMassenstrom);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(item != null
			&& userObject != null
			&& rechteBean != null
			&& sess != null) {
			// Class Objekte definieren
			EEmisBean eEmisBean = new EEmisBean();
			// Ausgabeparameter definieren
			EEmisObject[] eEmisObject = null;
			// Definieren
			double calcAbgasvol = 0;
			double calcGdauer = 0;
			double calcKonz = 0;
			double calcMstrom = 0;
			BigDecimal calcPm10ant = null;
			BigDecimal calcPm25ant = null;
			BigDecimal calcPm01ant = null;
			String calcPm10ea = null;
			String calcPm25ea = null;
			String calcPm01ea = null;
			BigDecimal value = null;
			String where = null;
			String whereFilter = null;
			Long eBetrstIntkey = null;
			String jahr = null;
			String land = null;
			
			try {
				// Berechnen der Daten
				log.info("Daten werden berechnet");						
				
				// Hole die Emissionsdaten
				eEmisObject = eEmisBean.loadEintraege(item.getIntkey(), sess);
				
				// Berechnen
				if(eEmisObject != null) {
					
					// Daten fuer die Berechnung vorbereiten: Betriebsstandort, Jahr und Land bestimmen
					eBetrstIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_anlage", "intkey=" + item.getRefkey(),
							Hibernate.LONG, sess);	
					// e_ev.refkey is an e_anlage key, and e_anlage.refkey is the e_betrst whose
					// jahr and land narrow the r3008 lookups through whereFilter. Without an
					// e_betrst both stay null and are handed to whereReferenzDefault as null.
					if(eBetrstIntkey!=null) {
						jahr = (String) SQLBasicFunktionBean.findDBValue("jahr", "e_betrst", "intkey=" + eBetrstIntkey,
								Hibernate.STRING, sess);	
						land = (String) SQLBasicFunktionBean.findDBValue("land", "e_betrst", "intkey=" + eBetrstIntkey,
								Hibernate.STRING, sess);
					}
					
					// Eingrenzung der Selects bei Verwitterung					
					whereFilter = SQLBerechtigungBean.whereReferenzDefault(null, "r3008", jahr, land, userObject);
					
					// Berechnen der Daten
					for(int i=0; i<eEmisObject.length; i++) {						
						// Ausgangdaten setzen
						calcAbgasvol = 0;
						calcGdauer   = 0;
						calcKonz     = 0;
						calcMstrom   = 0;
						
						// Ausgangsdaten PM-Werte!
						calcPm10ant = null;
						calcPm25ant = null;
						calcPm01ant = null;
						calcPm10ea = null;
						calcPm25ea = null;
						calcPm01ea = null;

						// The working values above were reset for each emission, so nothing
						// carries over from the previous one. Null entries are skipped and not
						// saved.
						if(eEmisObject[i] != null) {
							// Abgasvol
							if(item.getAbgasvol()!=null) calcAbgasvol = item.getAbgasvol().doubleValue();
							// Gdauer
							if(item.getGdauer()!=null) calcGdauer   = item.getGdauer().doubleValue();
								
							// Eingabewerte sind Massenstrom oder Konzentration
							if(calcBasisKonzentration) {
								// Without a volume the concentration is forced to 0. The mass flow
								// is forced to 0 when the duration is 0, even though its formula
								// uses only concentration and volume. The total is computed last,
								// from the mass flow as just stored, so these steps must stay in
								// this order.
								if(calcAbgasvol == 0) eEmisObject[i].setKonz(new BigDecimal(0));								
								// Konzentration
								if(eEmisObject[i].getKonz()!=null) calcKonz = eEmisObject[i].getKonz().doubleValue();								
								// Massenstrom (0, wenn nicht weiter berechnet werden kann)
								if(calcGdauer == 0) eEmisObject[i].setMstrom(new BigDecimal(0));
								else eEmisObject[i].setMstrom(BasicFunktionBean.convertDoubleToBigDecimal(CalcBean.calc06MassentromKonzentration(calcKonz, calcAbgasvol)));								
								// Gesamt
								if(eEmisObject[i].getMstrom()!=null) calcMstrom = eEmisObject[i].getMstrom().doubleValue();
								eEmisObject[i].setGesamt(BasicFunktionBean.convertDoubleToBigDecimal(CalcBean.calc06Gesamt(calcMstrom,  calcGdauer)));
							}								
							else if(calcBasisMassenstrom) {
								// These are the same rules with the roles swapped. A zero duration
								// forces the mass flow to 0, and a zero volume forces the
								// concentration to 0. The total again uses the mass flow as
								// stored, and a null mass flow counts as 0.
								if(calcGdauer == 0) eEmisObject[i].setMstrom(new BigDecimal(0));								
								// Massenstrom
								if(eEmisObject[i].getMstrom()!=null) calcMstrom = eEmisObject[i].getMstrom().doubleValue();								
								// Konzentration (0, wenn nicht weiter berechnet werden kann)
								if(calcAbgasvol == 0) eEmisObject[i].setKonz(new BigDecimal(0));
								else eEmisObject[i].setKonz(BasicFunktionBean.convertDoubleToBigDecimal(CalcBean.calc06Konzentration(calcMstrom, calcAbgasvol)));								
								// Gesamt
								eEmisObject[i].setGesamt(BasicFunktionBean.convertDoubleToBigDecimal(CalcBean.calc06Gesamt(calcMstrom,  calcGdauer)));
							}	
							
							// Verwitterung der PM-Daten?
							if(BasicFunktionBean.isNotEmpty(eEmisObject[i].getAggrnr()) && "1".equals(eEmisObject[i].getAggrnr())) {	
								// Grundlage zur Verwitterung sind die e_ev Daten
								// -----------------------------------------------
								// suchen des PM10-Werts (groesster Anteil der Aggregate)
								// -----------------------------------------------
								if(BasicFunktionBean.isNotEmpty(whereFilter)) {
									where = " AND ";																
								}
								else {
									where = ""; 															
								}
								where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(item.getAgrnr1()) + "'";
								// PM shares are looked up only when the emission's aggrnr is "1".
								// For each PM class the largest share among the r3008 rows for
								// agrnr1, agrnr2 and agrnr3 wins and is marked "01". For example,
								// shares of 20 and 40 plus no row for agrnr3 give 40. A non-empty
								// whereFilter is joined to the key condition with AND.
								value = (BigDecimal)SQLBasicFunktionBean.findDBValue("fpm10", "r3008", where, Hibernate.BIG_DECIMAL, sess);
								// pruefen, ob gefunden
								if(value!=null && (calcPm10ant==null || calcPm10ant.doubleValue() < value.doubleValue())) {
									calcPm10ant = value;
									calcPm10ea  = "01";
								}
								if(BasicFunktionBean.isNotEmpty(whereFilter)) {
									where = " AND ";																
								}
								else {
									where = ""; 															
								}
								where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(item.getAgrnr2()) + "'";
								value = (BigDecimal)SQLBasicFunktionBean.findDBValue("fpm10", "r3008", where, Hibernate.BIG_DECIMAL, sess);
								// pruefen, ob gefunden
								if(value!=null && (calcPm10ant==null || calcPm10ant.doubleValue() < value.doubleValue())) {
									calcPm10ant = value;
									calcPm10ea = "01";
								}
								if(BasicFunktionBean.isNotEmpty(whereFilter)) {
									where = " AND ";																
								}
								else {
									where = ""; 															
								}
								where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(item.getAgrnr3()) + "'";
								value = (BigDecimal)SQLBasicFunktionBean.findDBValue("fpm10", "r3008", where, Hibernate.BIG_DECIMAL, sess);
								// pruefen, ob gefunden
								if(value!=null && (calcPm10ant==null || calcPm10ant.doubleValue() < value.doubleValue())) {
									calcPm10ant = value;
									calcPm10ea  = "01";
								}
								// -----------------------------------------------
								// suchen des PM25-Werts (groesster Anteil der Aggregate)
								// -----------------------------------------------
								if(BasicFunktionBean.isNotEmpty(whereFilter)) {
									where = " AND ";																
								}
								else {
									where = ""; 															
								}
								where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(item.getAgrnr1()) + "'";
								value = (BigDecimal)SQLBasicFunktionBean.findDBValue("fpm25", "r3008", where, Hibernate.BIG_DECIMAL, sess);
								// pruefen, ob gefunden
								if(value!=null && (calcPm25ant==null || calcPm25ant.doubleValue() < value.doubleValue())) {
									calcPm25ant = value;
									calcPm25ea  = "01";
								}
								if(BasicFunktionBean.isNotEmpty(whereFilter)) {
									where = " AND ";																
								}
								else {
									where = ""; 															
								}
								where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(item.getAgrnr2()) + "'";
								value = (BigDecimal)SQLBasicFunktionBean.findDBValue("fpm25", "r3008", where, Hibernate.BIG_DECIMAL, sess);
								// pruefen, ob gefunden
								if(value!=null && (calcPm25ant==null || calcPm25ant.doubleValue() < value.doubleValue())) {
									calcPm25ant = value;
									calcPm25ea  = "01";
								}
								if(BasicFunktionBean.isNotEmpty(whereFilter)) {
									where = " AND ";																
								}
								else {
									where = ""; 															
								}
								where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(item.getAgrnr3()) + "'";
								value = (BigDecimal)SQLBasicFunktionBean.findDBValue("fpm25", "r3008", where, Hibernate.BIG_DECIMAL, sess);
								// pruefen, ob gefunden
								if(value!=null && (calcPm25ant==null || calcPm25ant.doubleValue() < value.doubleValue())) {
									calcPm25ant = value;
									calcPm25ea  = "01";
								}							
								// -----------------------------------------------
								// suchen des PM01-Werts (groesster Anteil der Aggregate)
								// -----------------------------------------------
								if(BasicFunktionBean.isNotEmpty(whereFilter)) {
									where = " AND ";																
								}
								else {
									where = ""; 															
								}
								where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(item.getAgrnr1()) + "'";
								value = (BigDecimal)SQLBasicFunktionBean.findDBValue("fpm01", "r3008", where, Hibernate.BIG_DECIMAL, sess);
								// pruefen, ob gefunden
								if(value!=null && (calcPm01ant==null || calcPm01ant.doubleValue() < value.doubleValue())) {
									calcPm01ant = value;
									calcPm01ea  = "01";
								}
								if(BasicFunktionBean.isNotEmpty(whereFilter)) {
									where = " AND ";																
								}
								else {
									where = ""; 															
								}
								where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(item.getAgrnr2()) + "'";
								value = (BigDecimal)SQLBasicFunktionBean.findDBValue("fpm01", "r3008", where, Hibernate.BIG_DECIMAL, sess);
								// pruefen, ob gefunden
								if(value!=null && (calcPm01ant==null || calcPm01ant.doubleValue() < value.doubleValue())) {
									calcPm01ant = value;
									calcPm01ea  = "01";
								}
								if(BasicFunktionBean.isNotEmpty(whereFilter)) {
									where = " AND ";																
								}
								else {
									where = ""; 															
								}
								where = whereFilter + where + "schl='" + SQLBasicFunktionBean.maskInstrSQL(item.getAgrnr3()) + "'";
								value = (BigDecimal)SQLBasicFunktionBean.findDBValue("fpm01", "r3008", where, Hibernate.BIG_DECIMAL, sess);
								// pruefen, ob gefunden
								if(value!=null && (calcPm01ant==null || calcPm01ant.doubleValue() < value.doubleValue())) {
									calcPm01ant = value;
									calcPm01ea  = "01";
								}
								
								// Default anwenden, falls Verwitterungs-Schluessel nicht gefunden wurden, oder Anteil < 0!
								if(calcPm10ant==null || calcPm10ant.doubleValue() < 0) {
									// Without a share, or with a negative one, PM10 defaults to 35
									// and PM2.5 to 10, both marked "02". PM1 has no default and
									// stays null when no key matched.
									calcPm10ant = new BigDecimal(35);
									calcPm10ea  = "02";
								}
								if(calcPm25ant==null || calcPm25ant.doubleValue() < 0) {
									calcPm25ant = new BigDecimal(10);
									calcPm25ea  = "02";
								}
								if(calcPm01ant!=null && calcPm01ant.doubleValue() < 0) {
								}
							}													
							
							// Saving the Data
							eEmisObject[i].setPm10ant(calcPm10ant);
							eEmisObject[i].setPm25ant(calcPm25ant);
							eEmisObject[i].setPm01ant(calcPm01ant);
							eEmisObject[i].setPm10ea(calcPm10ea);
							eEmisObject[i].setPm25ea(calcPm25ea);				
							eEmisObject[i].setPm01ea(calcPm01ea);								eEmisBean.saveEmisEintrag(eEmisObject[i], item.getIntkey(), userObject, rechteBean, checkRechte, saveDisableFields, sess);
						}
					}
				}
				log.info("Daten erfolgreich berechnet");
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
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean +
				") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean +
					") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/** Builds a text listing the e_ev datasets which refer to the specified source.
	 *
	 * @param refque the refque as java.lang.Long value
	 * @return the text as java.lang.String value
	 * @see java.lang.Long
	 * @see java.lang.String
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 * @category CheckAnlageMethode
	 */
	public String checkEv(Long refque) throws ParameterException, HibernateException, Exception {
		// Ausgabe
		log.debug("Methodenbeginn");
		
		// Uebergabeparameter auf NULL pruefen
		log.debug("Methodenparameter -> refque: " + refque);
		// Returns an HTML fragment with one "<br>"-terminated line per e_ev that uses the source
		// refque. The AN part is left out when the e_an number is empty. An empty string means no
		// e_ev uses the source. refque 0 passes the check.
		if(refque==null || refque < 0) {
			log.warn("Methodenparameter refque (" + refque + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refque (" + refque +
					  ") nicht korrekt");
		}
		
		// Definitionen
		EEvObject[] eEvObjectList = null;
		String sText = "";
		String anlnr  = "";
		String anlbez = "";
		String annr   = "";
		String anbez  = "";
		Long intkey = null;
		
		try {
			// Aufruf Liste
			eEvObjectList = loadQuelleEintraege(refque);
			
			// Durchgang und aufbauen des Strings
			for(int i=0; i<eEvObjectList.length; i++) {
				intkey = eEvObjectList[i].getIntkey();
				if(intkey!=null && intkey>0) {
					// Anlagennr,Anlagenbezeichnung, An-Nr, AN-Bezeichnung holen
					anlnr   = BasicFunktionBean.defaultString((String)SQLHibernateFunktionBean.findDBValue("nr", "e_anlage", "intkey=" + eEvObjectList[i].getRefkey(), Hibernate.STRING));
					anlbez  = BasicFunktionBean.defaultString((String)SQLHibernateFunktionBean.findDBValue("name", "e_anlage", "intkey=" + eEvObjectList[i].getRefkey(), Hibernate.STRING));
					annr   = BasicFunktionBean.defaultString((String)SQLHibernateFunktionBean.findDBValue("nr", "e_an", "intkey=" + eEvObjectList[i].getRefan(), Hibernate.STRING));
					anbez  = BasicFunktionBean.defaultString((String)SQLHibernateFunktionBean.findDBValue("name", "e_an", "intkey=" + eEvObjectList[i].getRefan(), Hibernate.STRING));				
					// Zusammenbau des Texts: Bsp.: - EV: 1001 - Test1 - Anlage: 100 Test2 - AN: 200 Test3
					sText += "- EV: " + ResponseUtils.filter(eEvObjectList[i].getEbvnr()) + " - " + ResponseUtils.filter(eEvObjectList[i].getEbvbez()) + " - Anlage: " + ResponseUtils.filter(anlnr) + " " + ResponseUtils.filter(anlbez);
					if(BasicFunktionBean.isNotEmpty(annr)) {
						sText += " - AN: " + ResponseUtils.filter(annr) + " " + ResponseUtils.filter(anbez);						
					}				
					// Zeilenumbruch
					sText += "<br>";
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
				
		// Liste verlassen
		log.debug("Rückgabeparameter <- " + sText);
		return sText;
	}

	/** ResetGeheimK : Setzen des Geheimstatus aller e_ev-Saetze zum angegebenen refkey auf 'N'
	 * ResetGeheimK : Set the privacy of all e_ev datasets of the specified refkey to 'N'
	 *
	 * @param intkey the refkey of the datasets as java.lang.Long value
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 * @category ResetGeheimK
	 */
	public void setGeheimks(Long intkey, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		// Ausgabe
		log.debug("Methodenbeginn");
			
		// Uebergabeparameter auf NULL pruefen
		log.debug("Methodenparameter -> intkey: " + intkey);
		// intkey is matched as e_ev.refkey, so every row of that e_anlage is reset regardless of
		// refan.
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(intkey != null && intkey > 0
		&& userObject != null
		&& sess != null) {
			// Ausgabeparameter definieren
			EEvObject[] list = null;
			
			try {
				// Retrieving Data
				log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden geladen");						
				// Pruefen der Daten
				list = loadEintraege(intkey, true, null, sess);
				if(list != null) {
					for(int i=0; i<list.length; i++) {
						setGeheimk(list[i], userObject, sess);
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
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject +
				") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject +
					") oder sess (" + sess + ")  nicht korrekt");
		}
	}

	/** ResetGeheimK : Zurueck setzen der Geheimhaltungsstufe oder direkt erstes mal Setzen
	 * ResetGeheimK : Set the privacy to 'N' or set the first time 'N'
	 *
	 * @param item the serialized java.lang.Object (EEvObject)
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 * @category ResetGeheimMethode
	 */
	public void setGeheimk(EEvObject item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Ausgabe
		log.debug("Methodenbeginn");
		
		// Uebergabeparameter auf NULL pruefen
		log.debug("Methodenbeginn");
		// Sets geheim to "N", clears geheimb and always stamps the current time, then resets the
		// row's emissions the same way. The row is reloaded by item's intkey and refkey, so other
		// values in item are not written back.
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(item != null
			&& userObject != null
			&& sess != null) {
			
			// Beans definieren
			EEmisBean eEmisBean = new EEmisBean();
						
			// Definieren
			EEvObject itemValue = null;
			Long intkey = null;
			Date datum = new Date();
			
			// Key des aktuellen Datensatzes
			intkey = item.getIntkey();
			
			try {
				// Saving the Data
				log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden gespeichert");
				itemValue = loadEintrag(item.getIntkey(), item.getRefkey(), sess);
				if(itemValue == null) {
					log.warn("Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
				}
				
				// Setzen des Geheimstatus auf nein
				itemValue.setGeheim("N");
				itemValue.setGeheimb(null);
				// Standard Setzen von Systemaenderungsdatum
				itemValue.setAenddat(datum);	
				// Update item
				sess.update(itemValue);
				if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
				if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
				// Geheimstatus der Emissionen zuruecksetzen
				eEmisBean.setGeheimks(intkey, userObject, sess);	
				
				log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich gespeichert");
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
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject +
				") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject +
					") oder sess (" + sess + ") nicht korrekt");
		}		
	}

	/** Copies a dataset of the database table e_ev including its emissions within the specified hibernate session.
	 *
	 * @param item the serialized java.lang.Object (EEvObject) to be added
	 * @param refkey the refkey as java.lang.Long value
	 * @param oldkey the intkey of the copied dateset
	 * @param newJahr the new year as java.lang.String value
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @param rechteBean the special user rights as java.lang.Object (RechteBean)
	 * @param checkRechte the setting, if the user datarelated rights are to check as java.lang.boolean value
	 * @param saveDisableFields the setting, if also fields, which are not editable, are to save as java.lang.boolean value
	 * @param isCopyYear the setting, if the copy is a transfer of the previous year
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @return the new intkey reference as java.lang.Long value
	 * @see de.renrorel.bube.object.EEvObject
	 * @see java.lang.Long
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 * @category CopyEintragMethode
	 */
	public Long copyEintrag(EEvObject item, Long refkey, Long oldkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean isCopyYear, Session sess) throws ParameterException, HibernateException, Exception {
		// item already carries the data of the copy and is inserted under refkey. oldkey only
		// names the row whose emissions are copied onto the new intkey. newJahr goes to the
		// emission copy only, and the e_ev keeps item's ejahr.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> oldkey: " + oldkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> isCopyYear: " + isCopyYear);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(item != null
		&& refkey != null && refkey >= 0
		&& userObject != null
		&& rechteBean != null	
		&& sess != null){
			// Class Objekte definieren
			EEmisObject[] eEmisObjectList = null;
			EEmisBean eEmisBean = new EEmisBean();
			// Ausgabeparameter definieren
			Long intkey = null;
			Long[] eEmisIntkeys = null;
			
			try {
				// Adding the Copied Data
				intkey = addEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);					
				// Retrieving e_emis list of data
				eEmisObjectList = eEmisBean.loadEintraege(oldkey, sess);
				eEmisIntkeys = null;
				if(eEmisObjectList != null) {
					eEmisIntkeys = new Long[eEmisObjectList.length];
					for(int j=0; j<eEmisObjectList.length; j++) {
						if(eEmisObjectList[j] != null) eEmisIntkeys[j] = eEmisObjectList[j].getIntkey();
					}
				}
				// Copying the Data
				if(eEmisIntkeys != null) {
					eEmisBean.copyEintraege(eEmisIntkeys, oldkey, intkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, false, isCopyYear, false, sess);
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
				
			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;
		}
		else {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject +
					"), rechteBean (" + rechteBean + ") oder sess (" + sess +
					") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey +
					 					 "), userObject (" + userObject + "), rechteBean (" + rechteBean +
					 					 ") oder sess (" + sess + ")  nicht korrekt");
		}
	}

	/** Moves a dataset of the database table e_ev within the specified hibernate session.
	 *
	 * @param item the serialized java.lang.Object (EEvObject) to be moved
	 * @param refkey the refkey as java.lang.Long value
	 * @param oldkey the intkey of the moved dataset
	 * @param newJahr the new year as java.lang.String value
	 * @param userObject the logged user as java.lang.Object (UserObject)
	 * @param rechteBean the special user rights as java.lang.Object (RechteBean)
	 * @param checkRechte the setting, if the user datarelated rights are to check as java.lang.boolean value
	 * @param saveDisableFields the setting, if also fields, which are not editable, are to save as java.lang.boolean value
	 * @param sess the hibernate session as org.hibernate.Session value
	 * @return the intkey reference as java.lang.Long value
	 * @see de.renrorel.bube.object.EEvObject
	 * @see java.lang.Long
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 * @category MoveEintragMethode
	 */
	public Long moveEintrag(EEvObject item, Long refkey, Long oldkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, HibernateException, Exception {
		// The current e_anlage of oldkey is read from the database and handed to saveEintrag, so
		// the row of item.getIntkey() must belong to that e_anlage. The new e_anlage comes from
		// item.getRefkey() and is written only when saveDisableFields is true. The refkey
		// parameter is only validated. Emissions are recalculated with neither basis flag, so only
		// their PM fields change.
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

		// Prüfen, ob alle Eingabeparameter korrekt befüllt sind
		if(item != null
		&& refkey != null && refkey >= 0
		&& userObject != null
		&& rechteBean != null	
		&& sess != null){
			// Ausgabeparameter definieren
			Long intkey = null;
			Long eAnlageOldkey = null;
			
			try {
				// Moving item: Speichern mit der bisherigen Anlage als Referenz
				eAnlageOldkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_ev", "intkey = " + oldkey,
						Hibernate.LONG, sess);
				// The returned key is item's own intkey; a move creates no new row.
				saveEintrag(item, eAnlageOldkey, userObject, rechteBean, checkRechte, saveDisableFields, true, false, false, sess);
				intkey = item.getIntkey();
			}
			catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}		
				
			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;
		}
		else {
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject +
					"), rechteBean (" + rechteBean + ") oder Session (" + sess +
					") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey +
					 					 "), userObject (" + userObject + "), rechteBean (" + rechteBean +
					 					 ") oder Session (" + sess + ") nicht korrekt");
		}
	}
}
