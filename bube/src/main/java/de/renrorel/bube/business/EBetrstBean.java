package de.renrorel.bube.business;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import java.util.Date;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.SQLBerechtigungBean;
import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EAnlageObject;
import de.renrorel.bube.object.EQuelleObject;
import org.hibernate.Hibernate;
import de.renrorel.bube.object.SArbObject;
import java.util.List;
import java.util.Vector;
import org.hibernate.Query;
import org.hibernate.criterion.Order;
import de.renrorel.bube.commons.util.MailBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import java.util.ArrayList;
import org.apache.commons.lang.StringUtils;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.object.EAnObject;
import de.renrorel.bube.object.EBrennObject;
import de.renrorel.bube.object.EEmisObject;
import de.renrorel.bube.object.EEvObject;
import de.renrorel.bube.object.ETierObject;
import java.text.SimpleDateFormat;
import org.apache.commons.lang.ArrayUtils;
import org.apache.struts.util.MessageResources;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;

/**
 * Die Klasse bietet Methoden zum Laden, Anlegen, Aendern und Loeschen der
 * Daten der Tabelle E_BETRST. Dabei koennen die Methoden samt Paremetern mit
 * einer Hibernate-Session oder ohne aufgerufen werden.
 * Als Parameter ist ein Klassenobjekt mit diversen Datenbanktabellenattributen
 * erforderlich, welches Objekt vom Typ EBetrstObject sein muss.
 */
public class EBetrstBean extends AbstractBean<EBetrstObject,Long> implements Serializable{
	
	/**
	 * Each public method follows the same pattern. It validates its arguments, opens its own
	 * session and transaction, and delegates to the same-named overload that takes the session. It
	 * then commits, or rolls back on any exception, and closes the session in finally.
	 */
	private static final long serialVersionUID = 9202655409135820995L;
	private static final Logger log = Logger.getLogger(EBetrstBean.class);
	/**
	 * Transaction and Hibernate messages go to the separate "database" logger, so they can be
	 * routed apart from this class's debug output.
	 */
	private static final Logger database = Logger.getLogger("database");
	/**
	 * Name der zugehoerigen Tabelle in der Datenbank.
	 */
	public static final String DATATABLE = "e_betrst";
	/**
	 * Name des Objektes fuer Rollen-Objekt-Beziehungen.
	 */
	private static final String ROLEOBJECTNAME = "e_betrst";
	
	/**
	 * Diese Methode ist fuer das Laden einer bestimmten Betriebsstaette (Datensatz) gedacht.
	 * Das Laden erfolgt mittels einer Hibernate-Session, welche die Methode selbst erzeugt
	 * und am Ende wieder schliesst.
	 * Als Parameter ist jeweils der Primaerschluessel des gesuchten Datensatzes 
	 * sowie ein Objekt hinsichtlich des aufrufenden Nutzers
	 * erforderlich. 
	 * Nachdem der Datensatz geladen wurde wird
	 * dieser als Ausgangsparameter zurueck gegeben.
	 * @param intkey der Primaerschluessel des zu ladenen Datensatzes.
	 * @param userObject das User-Objekt des aufrufenden Nutzers.
	 * @return ein Betriebsstaettenobjekt mit den gesuchten Datensatzinformationen.
	 * @throws ParameterException im Falle falscher Aufrufparameter.
	 * @throws HibernateException im Fehlerfall bei der Hibernate-Session.
	 * @throws Exception im Fehlerfall.
	 */
	public EBetrstObject loadEintrag(Long intkey, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// A key of 0 passes this check. Only a null or negative key or a null user is rejected,
		// and this happens before any session is opened.
		if(intkey==null || intkey<0 || userObject==null) {
			log.warn("Methodenparameter intkey ("+intkey+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+") oder userObject ("+userObject+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		EBetrstObject item = null;

		// Opening the session and beginning the transaction sit outside the main try. Failures
		// here are logged and rethrown without a rollback, since no transaction has begun, and the
		// finally that closes the session covers only the work after this block.
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		// Reads also run inside a transaction and commit it, so a load goes through the same
		// commit and rollback path as the writing methods.
		try {
			item = loadEintrag(intkey, userObject, sess);

			// The flag decides which handle commits: either the session's current transaction or
			// the local trx. The rollback branches below test the same flag, so commit and
			// rollback must be changed together.
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					// The null checks cover the case where no session or transaction was obtained.
					// With the other flag value, only the local handle is checked.
					if(sess!=null && sess.getTransaction()!=null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if(trx!=null) {
						trx.rollback();
					}
				}
			}
			catch(Exception exc) {
				// A failing rollback rethrows its own exception. The caller then sees the rollback
				// error, and the original Hibernate error survives only in the database log.
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			// This message is logged only after a rollback that succeeded, because a failed
			// rollback has already thrown.
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch(Exception ex) {
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess!=null && sess.getTransaction()!=null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if(trx!=null) {
						trx.rollback();
					}
				}
			}
			catch(Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally {
			// sess is non-null here whenever this finally runs, since it follows a successful
			// getSession. The check mirrors the other null guards.
			if(sess!=null) {
				try {
					// An exception from close() thrown inside finally replaces whatever was
					// pending. A rethrown load error is then lost, and a loaded item is never
					// returned.
					sess.close();
				}
				catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}

		// This is reached only when commit and close both succeeded. item may still be null if the
		// session overload returned none.
		log.debug("Rückgabeparameter <- "+item);
		return item;
	}
	
	/**
	 * Diese Methode ist fuer das Laden eines Datensatzes anhand seines Referenzschluessels gedacht.
	 * Das Laden erfolgt mittels einer Hibernate-Session, welche die Methode selbst erzeugt
	 * und am Ende wieder schliesst.
	 * Als Parameter ist jeweils der Referenzschluessel des gesuchten Datensatzes 
	 * sowie ein Objekt hinsichtlich des aufrufenden Nutzers
	 * erforderlich. 
	 * Nachdem der Datensatz geladen wurde wird
	 * dieser als Ausgangsparameter zurueck gegeben.
	 * @param refkey der Referenzschluessel des zu ladenen Datensatzes.
	 * @param userObject das User-Objekt des aufrufenden Nutzers.
	 * @return ein Betriebsstaettenobjekt mit den gesuchten Datensatzinformationen.
	 * @throws ParameterException im Falle falscher Aufrufparameter.
	 * @throws HibernateException im Fehlerfall bei der Hibernate-Session.
	 * @throws Exception im Fehlerfall.
	 */
	public EBetrstObject loadSArbRefEintrag(Long refkey, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Same rule as for the primary key: 0 is accepted, while null or negative reference keys
		// and a null user are rejected before a session exists.
		if(refkey==null || refkey<0 || userObject==null) {
			log.warn("Methodenparameter refkey ("+refkey+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey ("+refkey+") oder userObject ("+userObject+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		EBetrstObject item = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			// Loads by reference key rather than primary key, but the transaction handling is
			// identical to loadEintrag.
			item = loadSArbRefEintrag(refkey, userObject, sess);

			// The same commit switch as in loadEintrag. Keep it in step with the rollback branches
			// below.
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess!=null && sess.getTransaction()!=null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if(trx!=null) {
						trx.rollback();
					}
				}
			}
			catch(Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch(Exception ex) {
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess!=null && sess.getTransaction()!=null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if(trx!=null) {
						trx.rollback();
					}
				}
			}
			catch(Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally {
			if(sess!=null) {
				try {
					sess.close();
				}
				catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}

		log.debug("Rückgabeparameter <- "+item);
		return item;
	}
	
	
	/**
	 * Diese Methode ist fuer das Speichern eines Datensatzes (Betriebsstaette) gedacht.
	 * Das Speichern erfolgt mittels einer Hibernate-Session, welche die Methode selbst erzeugt
	 * und am Ende wieder schliesst.
	 * Als Parameter ist jeweils ein Objekt mit den Informationen des zu speichernden Datensatzes,
	 * ein Objekt hinsichtlich des aufrufenden Nutzers ein Rechteobjekt hinsichtlich des 
	 * aufrufenden Nutzers und zwei Boolesche Parameter erforderlich.
	 * Ist checkRechte auf true gesetzt, so wird ueberprueft, ob der Nutzer das Recht besitzt,
	 * den Datensatz zu aendern.
	 * Ist saveDisableFields auf true gesetzt, so werden auch Felder, welche im Programm disabled
	 * waren gespeichert. 
	 * @param item ein Objekt mit den Informationen des zu speichernden Datensatzes.
	 * @param userObject das User-Objekt des aufrufenden Nutzers.
	 * @param rechteBean das Rechte-Objekt fuer den ausfuehrenden Nutzer.
	 * @param checkRechte soll hinsichtlich des Nutzers die Schreibberechtigung geprueft werden.
	 * @param saveDisableFields sollen auch disabled Felder gespeichert werden.
	 * @throws ParameterException im Falle falscher Aufrufparameter.
	 * @throws HibernateException im Fehlerfall bei der Hibernate-Session.
	 * @throws Exception im Fehlerfall.
	 */
	public void saveEintrag(EBetrstObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> rechteBean: "+rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);

		// Only null item, user or rechteBean are rejected. rechteBean is required even when
		// checkRechte is false.
		if(item==null || userObject==null || rechteBean==null) {
			log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			// The session overload takes an extra flag in the sixth position, which is always
			// passed as false here.
			saveEintrag(item, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);

			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				// The commit follows the save immediately, so the saved data is written only if
				// the session overload returned normally.
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess!=null && sess.getTransaction()!=null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if(trx!=null) {
						trx.rollback();
					}
				}
			}
			catch(Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch(Exception ex) {
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess!=null && sess.getTransaction()!=null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if(trx!=null) {
						trx.rollback();
					}
				}
			}
			catch(Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally {
			if(sess!=null) {
				try {
					sess.close();
				}
				catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
	}
	
	/**
	 * Diese Methode ist fuer das Anlegen eines neuen Datensatzes (Betriebsstaette) gedacht.
	 * Das Speichern erfolgt mittels einer Hibernate-Session, welche die Methode selbst erzeugt
	 * und am Ende wieder schliesst.
	 * Als Parameter ist jeweils ein Objekt mit den Informationen des zu speichernden Datensatzes,
	 * ein Objekt hinsichtlich des aufrufenden Nutzers ein Rechteobjekt hinsichtlich des 
	 * aufrufenden Nutzers und drei Boolesche Parameter erforderlich.
	 * Ist checkRechte auf true gesetzt, so wird ueberprueft, ob der Nutzer das Recht besitzt,
	 * den Datensatz zu aendern.
	 * Ist saveDisableFields auf true gesetzt, so werden auch Felder, welche im Programm disabled
	 * waren gespeichert. 
	 * @param item ein Objekt mit den Informationen des zu speichernden Datensatzes.
	 * @param userObject das User-Objekt des aufrufenden Nutzers.
	 * @param rechteBean das Rechte-Objekt fuer den ausfuehrenden Nutzer.
	 * @param checkRechte soll hinsichtlich des Nutzers die Schreibberechtigung geprueft werden.
	 * @param saveDisableFields sollen auch disabled Felder gespeichert werden.
	 * @param setDefaultBearb soll der Standardbearbeiter gesetzt werden.
	 * @return der Primaerschluessel des angelegten Datensatzes.
	 * @throws ParameterException im Falle falscher Aufrufparameter.
	 * @throws HibernateException im Fehlerfall bei der Hibernate-Session.
	 * @throws Exception im Fehlerfall.
	 */
	public Long addEintrag(EBetrstObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setDefaultBearb) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> rechteBean: "+rechteBean);
		log.debug("Methodenparameter -> checkRechte: "+checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
		log.debug("Methodenparameter -> setDefaultBearb: "+setDefaultBearb);

		if(item==null || userObject==null || rechteBean==null) {
			log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		Long intkey = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			// As in saveEintrag, the extra flag before setDefaultBearb is passed as false. intkey
			// is assigned only if the overload returns normally.
			intkey = addEintrag(item, userObject, rechteBean, checkRechte, saveDisableFields, false, setDefaultBearb, sess);

			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				// The new record is committed only after the overload has produced its key, so a
				// failing commit discards both the record and the key.
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess!=null && sess.getTransaction()!=null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if(trx!=null) {
						trx.rollback();
					}
				}
			}
			catch(Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch(Exception ex) {
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess!=null && sess.getTransaction()!=null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if(trx!=null) {
						trx.rollback();
					}
				}
			}
			catch(Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally {
			if(sess!=null) {
				try {
					sess.close();
				}
				catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}

		// The key is returned only after a successful commit. Any failure leaves the method by an
		// exception instead of returning null.
		log.debug("Rückgabeparameter <- "+intkey);
		return intkey;
	}

	
	/**
	 * Diese Methode ist fuer das Loeschen eines Datensatzes (Betriebsstaette) gedacht.
	 * Das Loeschen erfolgt mittels einer Hibernate-Session, welche die Methode selbst erzeugt
	 * und am Ende wieder schliesst.
	 * Als Parameter ist jeweils der Primaerschluessel des zu loeschenden Datensatzes 
	 * sowie ein Objekt hinsichtlich des aufrufenden Nutzers erforderlich.
	 * @param intkey der Primaerschluessel des zu loehenden Datensatzes.
	 * @param userObject das User-Objekt des aufrufenden Nutzers.
	 * @throws ParameterException im Falle falscher Aufrufparameter.
	 * @throws HibernateException im Fehlerfall bei der Hibernate-Session.
	 * @throws Exception im Fehlerfall.
	 */
	public void deleteEintrag(Long intkey, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey "+intkey);
		log.debug("Methodenparameter -> userObject: "+userObject);

		// Deletion applies the same key rule as loading: 0 passes, null or negative does not.
		if(intkey==null || intkey<0 || userObject==null) {
			log.warn("Methodenparameter intkey ("+intkey+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+") oder userObject ("+userObject+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			// If the delete or its commit fails, the whole transaction is rolled back and the
			// exception is rethrown.
			deleteEintrag(intkey, userObject, sess);

			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess!=null && sess.getTransaction()!=null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if(trx!=null) {
						trx.rollback();
					}
				}
			}
			catch(Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch(Exception ex) {
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess!=null && sess.getTransaction()!=null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if(trx!=null) {
						trx.rollback();
					}
				}
			}
			catch(Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally {
			if(sess!=null) {
				try {
					sess.close();
				}
				catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
	}

	
	/**
	 * Diese Methode ist dafuer gedacht in der Datenbank nach allen Betriebsstaetten-Datensaetzen 
	 * zu einem bestimmten Jahr zu suchen, diese zu laden und zurueckzugeben.
	 * Das Laden erfolgt mittels einer Hibernate-Session, welche die Methode selbst erzeugt
	 * und am Ende wieder schliesst.
	 * Als Parameter werden der einzuschraenkende Jahrgang und ein Objekt mit den Informationen
	 * des aufrufenden Users uebermittelt.
	 * @param jahr der gesuchte Emissionsjahrgang.
	 * @param userObject das User-Objekt des aufrufenden Nutzers.
	 * @return ein Betriebsstaettenobjektfeld mit den gesuchten Datensatzinformationen.
	 * @throws ParameterException im Falle falscher Aufrufparameter.
	 * @throws HibernateException im Fehlerfall bei der Hibernate-Session.
	 * @throws Exception im Fehlerfall.
	 */
	public EBetrstObject[] loadEintraege(String jahr, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> userObject: "+userObject);

		// jahr is a String and is checked here only with BasicFunktionBean.isEmpty. Its format as
		// a year is not validated in this method.
		if(BasicFunktionBean.isEmpty(jahr) || userObject==null) {
			log.warn("Methodenparameter jahr ("+jahr+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr ("+jahr+") oder userObject ("+userObject+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		EBetrstObject[] list = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			// The array comes from the session overload and is returned as given, after the
			// commit.
			list = loadEintraege(jahr, userObject, sess);

			// A read-only query still commits, keeping the transaction state of the session
			// consistent before it is closed.
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			}
			else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess!=null && sess.getTransaction()!=null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if(trx!=null) {
						trx.rollback();
					}
				}
			}
			catch(Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch(Exception ex) {
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if(sess!=null && sess.getTransaction()!=null) {
						sess.getTransaction().rollback();
					}
				}
				else {
					if(trx!=null) {
						trx.rollback();
					}
				}
			}
			catch(Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally {
			if(sess!=null) {
				try {
					sess.close();
				}
				catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}

		// Concatenating an array uses Object.toString, so this logs the array reference, not its
		// elements.
		log.debug("Rückgabeparameter <- "+list);
		return list;
	}



  /**
   * Methode zum Loeschen von Eintraegen in einer eigenen Datenbank-Transaktion
   * 
   * @param intkeys
   *            Array, welches die INTKEY Werte der zu loeschenden Daten beinhaltet.
   * @param userObject
   *            Objekt mit den Details zum aktuellen Anwender
   * @throws ParameterException
   * @throws HibernateException
   */
  public void deleteEintraege(Long[] intkeys, UserObject userObject) throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkeys " + intkeys);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // A null for either argument opens no session and ends in a ParameterException. An empty array
    // passes this check and is handed to the session overload.
    if (intkeys != null && userObject != null) {
      Session sess = null;
      Transaction trx = null;
      // Opening the session and transaction sits outside the main try. A failure here is logged
      // and rethrown without entering the rollback branches below.
      try {
        database.info("Beginn der Datenbank-Transaktion");
        sess = HibernateSessionFactory.getSession();
        trx = sess.beginTransaction();
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        throw e;
      } catch (Exception ex) {
        // Non-Hibernate failures while opening are logged through the method logger, not the
        // database logger.
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        throw ex;
      }
      try {
        // The overload taking a Session does the deletion. This method only supplies the
        // transaction around it.
        deleteEintraege(intkeys, userObject, sess);

        // Commits through the session's current transaction when
        // CONFIG_HIBERNATE_SESSION_GETTRANSACTION is set, otherwise through the handle returned by
        // beginTransaction above. The rollback branches test the same switch, so commit and
        // rollback address the same object.
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          sess.getTransaction().commit();
        else
          trx.commit();
        // Logged only after the commit has returned.
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        try {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
        } catch (Exception exc) {
          database.error("Rollbackfehler (" + exc + ")");
          // Rethrowing here replaces the original exception, so the caller gets the rollback error
          // instead. The "Rollback" info line below is then not written.
          throw exc;
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw e;
      } catch (Exception ex) {
        database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        try {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
            // An exception thrown from this finally block replaces any exception already
            // propagating from the try or catch blocks. It also turns an already committed run
            // into a failure for the caller.
            throw e;
          }
        }
      }
      log.debug("Methodenende");
    } else {
      // The message shows both values so the log reveals which argument was null.
      log.warn("Methodenparameter intkeys (" + intkeys + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter intkeys (" + intkeys + ") oder userObject (" + userObject + ") nicht korrekt");
    }
  }

  /**
   * Methode zum Loeschen aller Eintraege eines bestimmten Jahres in einer eigenen Datenbank-Transaktion.
   * 
   * @param jahr
   *            Jahr, dessen Eintraege geloescht werden
   * @param userObject
   *            Userobject
   * @throws ParameterException
   * @throws HibernateException
   */
  public void deleteEintraege(String jahr, UserObject userObject) throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> jahr " + jahr);
    log.debug("Methodenparameter -> userObject: " + userObject);

    // jahr must not be empty according to BasicFunktionBean.isEmpty. Its format is not checked
    // here, and the value is passed on as given.
    if (!BasicFunktionBean.isEmpty(jahr) && userObject != null) {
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
        // All entries of jahr are removed by the session overload inside this one transaction, so
        // a failure leaves none of them deleted.
        deleteEintraege(jahr, userObject, sess);

        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          sess.getTransaction().commit();
        else
          trx.commit();
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        try {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
      log.warn("Methodenparameter jahr (" + jahr + ") oder userObject (" + userObject + ") nicht korrekt");
      throw new ParameterException("Methodenparameter jahr (" + jahr + ") oder userObject (" + userObject + ") nicht korrekt");
    }
  }

  /**
   * Methode fuer das Kopieren von einzelnen Eintraegen in einer eigenen Datenbank-Transaktion
   * 
   * @param intkeys
   *            Array mit den INTKEY Werten der zu kopierenden Eintraege
   * @param newJahr
   *            Jahr des neuen Eintrags
   * @param userObject
   *            Objekt mit den Details zum aktuellen Anwender
   * @param rechteBean
   *            Objekt mit Zugriffsrechten des Benutzers
   * @param checkRechte
   *            Sollen die Zugriffsrechte geprueft werden?
   * @param saveDisableFields
   * @param setDefaultBearb
   * @param setSpecialBearb
   * @param setUnique
   * @param isCopyYear
   *            Handelt es sich um eine Kopie eines kompletten Jahres?
   * @throws ParameterException
   * @throws HibernateException
   */
  public void copyEintraege(Long[] intkeys, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setDefaultBearb, boolean setSpecialBearb, boolean setUnique, boolean isCopyYear) throws ParameterException,
      HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkeys " + intkeys);
    log.debug("Methodenparameter -> newJahr " + newJahr);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> rechteBean: " + rechteBean);
    log.debug("Methodenparameter -> checkRechte: " + checkRechte);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
    log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
    log.debug("Methodenparameter -> setSpecialBearb: " + setSpecialBearb);
    log.debug("Methodenparameter -> setUnique: " + setUnique);
    log.debug("Methodenparameter -> isCopyYear: " + isCopyYear);

    // newJahr is not checked here and reaches the delegate as given, even when null. Only intkeys,
    // userObject and rechteBean are required.
    if (intkeys != null && userObject != null && rechteBean != null) {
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
        // The five flags are passed through unchanged, and their effect lies in the session
        // overload. isCopyYear only tells the overload that a whole year is being copied.
        copyEintraege(intkeys, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, setDefaultBearb, setSpecialBearb, setUnique, isCopyYear, sess);

        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          sess.getTransaction().commit();
        else
          trx.commit();
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        try {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
      log.warn("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
      throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
    }
  }

  /**
   * Zusammenfassen und Speichern von Eintraegen in einer eigenen Datenbank-Transaktion.
   * Ohne Auswahl (wahlLong == null) werden alle Eintraege des Jahres verarbeitet.
   * 
   * @param wahlLong
   * @param jahr
   * @param userObject
   * @param rechteBean
   * @param checkRechte
   * @param saveDisableFields
   * @return Status der Verarbeitung
   * @throws ParameterException
   * @throws HibernateException
   */
  public int addSaveSArbEintraege(Long[] wahlLong, String jahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> wahlLong " + wahlLong);
    log.debug("Methodenparameter -> jahr " + jahr);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> rechteBean: " + rechteBean);
    log.debug("Methodenparameter -> checkRechte: " + checkRechte);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

    // Unlike the key arrays of the other methods, wahlLong may be null. Only jahr, userObject and
    // rechteBean are required.
    if (!BasicFunktionBean.isEmpty(jahr) && userObject != null && rechteBean != null) {
      Session sess = null;
      Transaction trx = null;
      // Declared before the try so the delegate's result can be returned after commit and close.
      // If either of them fails, an exception is thrown and no status is returned.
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
        // null means no selection, so the year overload processes every entry of jahr. A non-null
        // array, even an empty one, selects the keyed overload.
        if (wahlLong == null) {
          iStatus = addSaveSArbEintraege(jahr, userObject, rechteBean, checkRechte, saveDisableFields, sess);
        } else {
          iStatus = addSaveSArbEintraege(wahlLong, jahr, userObject, rechteBean, checkRechte, saveDisableFields, sess);
        }

        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          sess.getTransaction().commit();
        else
          trx.commit();
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        try {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
      // Logged and returned only after commit and close have both succeeded.
      log.debug("R\u00fcckgabeparameter <- " + iStatus);
      return iStatus;
    } else {
      log.warn("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
      throw new ParameterException("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
    }
  }

  /**
   * Methode speichert den Bearbeiterzustand eines E-Betrst-Eintrags
   * 
   * @param intkey
   *            Identifikator des E-Betrst-Eintrags
   * @param bearb
   *            Text des Bearbeiters
   * @param userObject
   *            UserObject
   * @param rechteBean
   *            Objekt mit Zugriffsrechten des Benutzers
   * @param checkRechte
   *            soll das Rechte-Bit geprueft werden?
   * @param saveDisableFields
   * @throws ParameterException
   */
  public void saveBearbEintrag(Long intkey, String bearb, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkey: " + intkey);
    log.debug("Methodenparameter -> bearb: " + bearb);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> rechteBean: " + rechteBean);
    log.debug("Methodenparameter -> checkRechte: " + checkRechte);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

    // intkey 0 is accepted and negative keys are rejected. bearb must not be empty, so a blank
    // editor text cannot be stored through this method.
    if (intkey != null && intkey >= 0 && !BasicFunktionBean.isEmpty(bearb) && userObject != null && rechteBean != null) {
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
        // The rights check controlled by checkRechte is done in the session overload, inside this
        // transaction. A refusal thrown there is rolled back like any other failure.
        saveBearbEintrag(intkey, bearb, userObject, rechteBean, checkRechte, saveDisableFields, sess);

        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          sess.getTransaction().commit();
        else
          trx.commit();
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        try {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
      log.warn("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
      throw new ParameterException("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
    }
  }

  /**
   * Methode speichert den AKZ-Zustand eines E-Betrst-Eintrags
   * 
   * @param intkey
   *            Identifikator des E-Betrst-Eintrags
   * @param akz
   * @param userObject
   *            UserObject
   * @param saveDisableFields
   * @throws ParameterException
   */
  public void saveAkzEintrag(Long intkey, String akz, UserObject userObject, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkey: " + intkey);
    log.debug("Methodenparameter -> akz: " + akz);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

    // Unlike saveBearbEintrag, akz is not checked and may be null or empty. No RechteBean is
    // taken, so no rights check is passed on.
    if (intkey != null && intkey >= 0 && userObject != null) {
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
        // saveDisableFields is passed through unchanged to the session overload.
        saveAkzEintrag(intkey, akz, userObject, saveDisableFields, sess);

        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          sess.getTransaction().commit();
        else
          trx.commit();
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        try {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
            if (sess != null && sess.getTransaction() != null)
              sess.getTransaction().rollback();
          } else if (trx != null)
            trx.rollback();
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
	 * Saves a check entry of the given type in its own transaction. item, userObject and
	 * rechteBean must be present and typ must be non-empty, otherwise ParameterException is
	 * thrown. rechteBean is required even when checkRechte is false.
	 */
	public void savePruefEintrag(EBetrstObject item, UserObject userObject, 
			RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, String typ)
	throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> typ: " + typ);
		
		// The check runs before any session exists, so a rejected call opens no transaction and
		// touches no database state.
		if((item != null) && (userObject != null) &&
				(rechteBean != null) &&	(!BasicFunktionBean.isEmpty(typ))){
			
			Session sess = null;
			Transaction trx = null;
			
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			try {
				// The overload receives this session, so all of its writes share the one
				// transaction committed below.
				savePruefEintrag(item,userObject,
						rechteBean, checkRechte, saveDisableFields, typ, sess);
				// Commit
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					// The flag decides whether the transaction is reached through the session or
					// through the handle kept from beginTransaction. The rollback branches below
					// follow the same flag, so commit and rollback always act on the same object.
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// Rollback
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc) {
					// If the rollback itself fails, its exception is thrown instead of the
					// original error. The original error then survives only in the log line above.
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				// Rethrown after the rollback so the caller sees the original exception type.
				throw e;
			} catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				// Rollback
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {		
				if(sess != null) {
					try {
						sess.close();
					} catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						// In Java an exception thrown here replaces whatever was already
						// propagating. A failing close therefore hides a commit or rollback error,
						// and on the success path it turns an already committed transaction into a
						// thrown exception.
						throw e;
					}
				}
			}		
			
			log.debug("Methodenende");
			return;
		} else {
			// The argument values reach both the log and the exception message through their
			// toString.
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder typ (" + typ + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder typ (" + typ + ") nicht korrekt");
		}
	}

	/**
	 * Verändert den Eintrag Bearbeitungs-Datum.
	 * 
	 * @param intkey Identifikation der Emittenten
	 * @param laenddat Das neue Bearbeitungs-Datum
	 * @param userObject Das aktuelle Benutzer-Objekt
	 * @throws ParameterException Falls ein Methodenparemeter nicht korrekt ist
	 * @throws HibernateException Es ist ein Hibernate-Fehler aufgetreten
	 * @throws Exception Es ist ein Fehler aufgetreten
	 */
	public void saveLAenddatEintrag(Long intkey, Date laenddat,
			UserObject userObject, boolean saveDisableFields) throws ParameterException,
	HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> laenddat: " + laenddat);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		
		// A key of zero is accepted; only a null or negative key is rejected. laenddat and
		// userObject must be present as well.
		if((intkey != null) && (intkey >= 0) && (laenddat != null) && (userObject != null)) {
			
			Session sess = null;
			Transaction trx = null;
			
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			try {
				// Same transaction frame as in savePruefEintrag; only the delegated overload
				// differs.
				saveLAenddatEintrag(intkey,laenddat,
						userObject, saveDisableFields, sess);
				
				// Commit
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				
				// Rollback
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				
				// Rollback
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {		
				if(sess != null) {
					try {
						sess.close();
					} catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}	

			log.debug("Methodenende");
			return;
		} else {
			log.warn("Methodenparameter intkey (" + intkey + "), laenddat (" + laenddat + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), laenddat (" + laenddat + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}
	
	/**
	 * Kopiert die Einträge eines Berichts-Jahres in ein neues Berichts-Jahr.
	 * 
	 * @param jahr Das alte Berichts-Jahr
	 * @param newJahr Das neue Berichts-Jahr
	 * @param userObject Das aktuelle Benutzer-Objekt
	 * @return Das Ergebnis des Kopiervorgangs
	 * @throws ParameterException Falls ein Methodenparemeter nicht korrekt ist
	 * @throws ApplicationException Es ist ein Anwendungsfehler aufgetreten
	 * @throws HibernateException Es ist ein Hibernate-Fehler aufgetreten
	 * @throws Exception Es ist ein Fehler aufgetreten
	 */
	public int copyJahrEintraege(String jahr, String newJahr,
			UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields,
			boolean setDefaultBearb, boolean setSpecialBearb) 
	throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr "  + jahr);
		log.debug("Methodenparameter -> newJahr "  + newJahr);
		log.debug("Methodenparameter -> userObject: "  + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
		log.debug("Methodenparameter -> setSpecialBearb: " + setSpecialBearb);
		
		// Both years only need to be non-empty strings. Their format and their order relative to
		// each other are not checked here.
		if((!BasicFunktionBean.isEmpty(jahr)) && (!BasicFunktionBean.isEmpty(newJahr)) 
				&& (userObject != null) && (rechteBean != null)) {
			Session sess = null;
			Transaction trx = null;
			// Stays 0 until the copy returns. It is handed back only after a successful commit;
			// any failure ends in an exception instead.
			int iStatus = 0;
			
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			try {
				iStatus = copyJahrEintraege(jahr,newJahr,
						userObject, rechteBean, checkRechte, saveDisableFields, setDefaultBearb, setSpecialBearb, sess);
				// Commit
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// Rollback
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				// Rollback
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {		
				if(sess != null) {
					try {
						sess.close();
					} catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}		
			
			log.debug("Rückgabeparameter <- " + iStatus);
			return iStatus;
		} else {
			log.warn("Methodenparameter jahr (" + jahr + "), newJahr (" + newJahr + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr + "), newJahr (" + newJahr + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
	}
	
	/**
	 * Abgabe des Eintrags.
	 * 
	 * @param intkey Identifikation der Emittenten
	 * @param berichtsjahr Das aktuelle Berichtsjahr
	 * @param bearb Der gewünschte Bearbeiter
	 * @param xmlConfigBean Der XML-Konfigurationsbean
	 * @param eMailHeader Der Mail-Header
	 * @param eMailBody Der Mail-Body
	 * @param userObject Das aktuelle Benutzer-Objekt
	 * @return Die gewünschte Meldung
	 * @throws ParameterException Falls ein Methodenparemeter nicht korrekt ist
	 * @throws HibernateException Es ist ein Hibernate-Fehler aufgetreten
	 * @throws Exception Es ist ein Fehler aufgetreten
	 */
	public String saveAbgabe(Long intkey, Integer berichtsjahr, String bearb,
			XMLConfigBean xmlConfigBean, String eMailHeader,
			String eMailBody, UserObject userObject, 
			RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) 
	throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "  + intkey);
		log.debug("Methodenparameter -> berichtsjahr: " + berichtsjahr);
		log.debug("Methodenparameter -> bearb: " + bearb);
		log.debug("Methodenparameter -> xmlConfigBean: " + xmlConfigBean);
		log.debug("Methodenparameter -> eMailHeader: " + eMailHeader);
		log.debug("Methodenparameter -> eMailBody: "  + eMailBody);
		log.debug("Methodenparameter -> userObject: "  + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		
		// bearb must be non-empty. berichtsjahr, eMailHeader and eMailBody are not checked and may
		// be null when passed on.
		if((intkey != null) && (intkey >= 0) && (!BasicFunktionBean.isEmpty(bearb)) 
				&& (xmlConfigBean != null) && (userObject != null) && (rechteBean != null)) {

			Session sess = null;
			Transaction trx = null;
			// Returned only after the commit has succeeded; on failure the caller gets an
			// exception, never this empty default.
			String text = "";
			
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			try {
				text = saveAbgabe(intkey,berichtsjahr,bearb,
						xmlConfigBean,eMailHeader,eMailBody,userObject, rechteBean, checkRechte, saveDisableFields, sess);
				// Commit
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// Rollback
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				// Rollback
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}	 finally {		
				if(sess != null) {
					try {
						sess.close();
					} catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}	
			
			log.debug("Rückgabeparameter <- " + text);
			return text;
		} else {
			log.warn("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), xmlConfigBean (" + xmlConfigBean + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), xmlConfigBean (" + xmlConfigBean + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
	}
	
	/**
	 * Generiert Default-Text für E-Mail.
	 * 
	 * @param intkey Identifikation der Emittenten
	 * @param msgText Der jeweilige Text der E-Mail
	 * @param userObject Das aktuelle Benutzer-Objekt
	 * @return Default-Text für E-Mail
	 * @throws ParameterException Falls ein Methodenparemeter nicht korrekt ist
	 * @throws HibernateException Es ist ein Hibernate-Fehler aufgetreten
	 * @throws Exception Es ist ein Fehler aufgetreten
	 */
	public String generateAbgabe(Long intkey, String msgText, UserObject userObject)
	throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "  + intkey);
		log.debug("Methodenparameter -> msgText: "  + msgText);
		log.debug("Methodenparameter -> userObject: "  + userObject);
		
		// Only the key and the user are required. msgText is not checked and may be null or empty.
		if((intkey != null) && (intkey >= 0) && (userObject != null)) {

			Session sess = null;
			Transaction trx = null;
			String text = "";
			
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			try {
				// Runs in its own transaction and is committed and rolled back exactly like the
				// writing methods.
				text = generateAbgabe(intkey,msgText,userObject, sess);
				// Commit
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// Rollback
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				// Rollback
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}	 finally {		
				if(sess != null) {
					try {
						sess.close();
					} catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}	
			
			log.debug("Rückgabeparameter <- " + text);
			return text;
		} else {
			log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}





  /**
   * Geheimhaltung setzen
   * @param intkey Intkey
   * @param userObject UserObject
   * @throws ParameterException Parameterfehler
   * @throws HibernateException Hibernate Fehler
   * @throws Exception Fehler
   */
  public void setGeheimk(Long intkey, UserObject userObject) throws ParameterException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkey: " + intkey);
    log.debug("Methodenparameter -> userObject: " + userObject);
    // A null or negative intkey or a null user is rejected before any session is opened.
    if (intkey!=null && intkey>=0 && userObject!=null) {
      Session sess = null;
      Transaction trx = null;
      // Failures while opening are only logged and rethrown. No rollback is tried, since no
      // transaction may exist yet.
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
        setGeheimk(intkey,userObject,sess);
        // Both branches commit the transaction begun above; the config flag only selects how it is
        // reached.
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
        // A rollback failure is thrown in place of the original exception, which then survives
        // only in the log.
        try {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if (sess!=null && sess.getTransaction()!=null) {
              sess.getTransaction().rollback();
            }
          }
          else {
            if (trx!=null) {
              trx.rollback();
            }
          }
        }
        catch (Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw exc;
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw e;
      }
      catch (Exception ex) {
        database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        try {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            if (sess!=null && sess.getTransaction()!=null) {
              sess.getTransaction().rollback();
            }
          }
          else {
            if (trx!=null) {
              trx.rollback();
            }
          }
        }
        catch (Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw exc;
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw ex;
      }
      finally {
        // The session is closed on every path after the transaction began. An exception from close
        // replaces any exception already on its way out.
        if (sess!=null) {
          try {
            sess.close();
          }
          catch (Exception e) {
            database.error("Session konnte nicht geschlossen werden ("+e+")");
            throw e;
          }
        }
      }
      log.debug("Methodenende");
    }
    else {
      log.warn("Methodenparameter intkey ("+intkey+") oder userObject ("+userObject+") nicht korrekt");
      throw new ParameterException("Methodenparameter intkey ("+intkey+") oder userObject ("+userObject+") nicht korrekt");
    }
  }

  /**
   * Daten aus E_BETRST laden
   * @param intkey Intkey
   * @param userObject UserObject
   * @param sess Session
   * @return Geladener Eintrag
   * @throws ParameterException Parameterfehler
   * @throws ApplicationException Applikationsfehler
   * @throws HibernateException Hibernate Fehler
   * @throws Exception Fehler
   */
  @SuppressWarnings("unchecked")
  public EBetrstObject loadEintrag(Long intkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkey: " + intkey);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);
    if (intkey!=null && intkey>=0 && userObject!=null && sess!=null) {
      Criteria criteria = null;
      EBetrstObject item = null;
      try {
        log.debug("Daten aus Tabelle 'e_betrst' mit intkey "+intkey+" werden geladen");
        criteria = sess.createCriteria(EBetrstObject.class);
        // Permission restrictions go on before the id restriction. A row outside the user's rights
        // looks exactly like a missing row.
        criteria = SQLBerechtigungBean.whereE_BetrstDaten(criteria, userObject);
        criteria.add(Restrictions.idEq(intkey));
        item = (EBetrstObject)criteria.uniqueResult();
        // No match, including one hidden by permissions, ends in ApplicationException, so this
        // method never returns null.
        if (item!=null && intkey.equals(item.getIntkey())) {
          log.debug("Daten aus Tabelle 'e_betrst' mit intkey "+intkey+" erfolgreich geladen");
        }
        else {
          log.warn("Keine Daten in Tabelle 'e_betrst' zur intkey "+intkey+" vorhanden");
          throw new ApplicationException("Keine Daten in Tabelle 'e_betrst' zur intkey "+intkey+" vorhanden");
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
      log.debug("Rückgabeparameter <- "+item);
      return item;
    }
    else {
      log.warn("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    }
  }

  /**
   * Daten mittels RefKey aus E_BETRST laden
   * @param refkey Key
   * @param userObject UserObject
   * @param sess Session
   * @return Geladener Eintrag
   * @throws ParameterException Parameterfehler
   * @throws ApplicationException Applikationsfehler
   * @throws HibernateException Hibernate Fehler
   * @throws Exception Fehler
   */
  @SuppressWarnings("unchecked")
  public EBetrstObject loadSArbRefEintrag(Long refkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> sess: " + sess);
    if (refkey!=null && refkey>=0 && userObject!=null && sess!=null) {
      Criteria criteria = null;
      EBetrstObject item = null;
      try {
        log.debug("Daten aus Tabelle 'e_betrst' mit refkey "+refkey+" werden geladen");
        criteria = sess.createCriteria(EBetrstObject.class);
        criteria = SQLBerechtigungBean.whereE_BetrstDaten(criteria, userObject);
        criteria.add(Restrictions.eq("refkey", refkey));
        // Unlike loadEintrag, no match returns null instead of throwing. Several rows with the
        // same refkey make uniqueResult throw a HibernateException.
        item = (EBetrstObject)criteria.uniqueResult();
        // A mismatch only skips the debug line; the item is still returned.
        if (item!=null && refkey.equals(item.getRefkey())) {
          log.debug("Daten aus Tabelle 'e_betrst' mit refkey "+refkey+" erfolgreich geladen");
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
      log.debug("Rückgabeparameter <- "+item);
      return item;
    }
    else {
      log.warn("Methodenparameter refkey ("+refkey+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter refkey ("+refkey+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    }
  }

  /**
   * Daten in E_BETRST speichern
   * @param item Eintrag
   * @param userObject UserObject
   * @param rechteBean RechteBean
   * @param checkRechte Rechte prüfen
   * @param saveDisableFields Daten der Sperrfelder speichern
   * @param isImport Import?
   * @param sess Session
   * @throws ParameterException Parameterfehler
   * @throws ApplicationException Applikationsfehler
   * @throws HibernateException Hibernate Fehler
   * @throws Exception Fehler
   */
  public void saveEintrag(EBetrstObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean isImport, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> rechteBean: " + rechteBean);
    log.debug("Methodenparameter -> checkRechte: " + checkRechte);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
    log.debug("Methodenparameter -> isImport: " + isImport);
    log.debug("Methodenparameter -> sess: " + sess);
    if (item!=null && userObject!=null && rechteBean!=null && sess!=null) {
      SArbBean sArbBean = new SArbBean();
      EBetrstObject itemValue = null;
      // Taken once, so Aenddat and Laenddat get the same instant within one save.
      Date datum = new Date();
      PruefObject oPruef = new PruefObject();
      try {
        log.info("Daten in Tabelle 'e_betrst' mit intkey "+item.getIntkey()+" werden gespeichert");
        // The stored row is loaded under the user's visibility rules and then modified. Fields not
        // set below keep their stored values. A row the user may not see fails here with
        // ApplicationException.
        itemValue = loadEintrag(item.getIntkey(), userObject, sess);
        if (itemValue==null) {
          log.warn("Daten in Tabelle 'e_betrst' mit intkey "+item.getIntkey()+" nicht oder nicht mehr vorhanden");
          throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey "+item.getIntkey()+" nicht oder nicht mehr vorhanden");
        }
        // Both reset flags compare stored against incoming values before any setter runs, so they
        // must stay ahead of the copying below. They depend on what was sent, not on whether the
        // rights checks later let the group be written.
        boolean resetPruefstatusG = false;
        if (CommonUtils.isNotEqual(itemValue.getGeheimpd(), item.getGeheimpd()) || 
          CommonUtils.isNotEqual(itemValue.getGeheimpdz(), item.getGeheimpdz()))  
        {
          resetPruefstatusG = true;
        }
        boolean resetPruefstatusL = false;
        if (CommonUtils.isNotEqual(itemValue.getBname1(), item.getBname1()) || 
          CommonUtils.isNotEqual(itemValue.getBname2(), item.getBname2()) || 
          CommonUtils.isNotEqual(itemValue.getBstrasse(), item.getBstrasse()) || 
          CommonUtils.isNotEqual(itemValue.getBnr(), item.getBnr()) || 
          CommonUtils.isNotEqual(itemValue.getBplzstr(), item.getBplzstr()) || 
          CommonUtils.isNotEqual(itemValue.getBort(), item.getBort()) || 
          CommonUtils.isNotEqual(itemValue.getBortstl(), item.getBortstl()) || 
          CommonUtils.isNotEqual(itemValue.getBpfach(), item.getBpfach()) || 
          CommonUtils.isNotEqual(itemValue.getBplzf(), item.getBplzf()) || 
          CommonUtils.isNotEqual(itemValue.getName1(), item.getName1()) || 
          CommonUtils.isNotEqual(itemValue.getName2(), item.getName2()) || 
          CommonUtils.isNotEqual(itemValue.getStrasse(), item.getStrasse()) || 
          CommonUtils.isNotEqual(itemValue.getNr(), item.getNr()) || 
          CommonUtils.isNotEqual(itemValue.getPlzstr(), item.getPlzstr()) || 
          CommonUtils.isNotEqual(itemValue.getOrt(), item.getOrt()) || 
          CommonUtils.isNotEqual(itemValue.getGemde(), item.getGemde()) || 
          CommonUtils.isNotEqual(itemValue.getOrtstl(), item.getOrtstl()) || 
          CommonUtils.isNotEqual(itemValue.getPlzf(), item.getPlzf()) || 
          CommonUtils.isNotEqual(itemValue.getPfach(), item.getPfach()) || 
          CommonUtils.isNotEqual(itemValue.getNace(), item.getNace()) || 
          CommonUtils.isNotEqual(itemValue.getEmail(), item.getEmail()) || 
          CommonUtils.isNotEqual(itemValue.getSname(), item.getSname()) || 
          CommonUtils.isNotEqual(itemValue.getStelefon(), item.getStelefon()) || 
          CommonUtils.isNotEqual(itemValue.getSfax(), item.getSfax()) || 
          CommonUtils.isNotEqual(itemValue.getSemail(), item.getSemail()) || 
          CommonUtils.isNotEqual(itemValue.getBemerk(), item.getBemerk()))   
        {
          resetPruefstatusL = true;
        }
        if (saveDisableFields) {
          itemValue.setRefkey(item.getRefkey());
          itemValue.setAkz(item.getAkz());
          itemValue.setEjahr(item.getEjahr());
          itemValue.setAstnr(item.getAstnr());
          itemValue.setJahr(item.getJahr());
          itemValue.setBehnr(item.getBehnr());
          itemValue.setLand(item.getLand());
          itemValue.setAbgabe(item.getAbgabe());
          itemValue.setAbgabel(item.getAbgabel());
          // Both Bearb values empty gives "00". A non-empty incoming value wins. An empty incoming
          // value keeps a non-empty stored one.
          if (BasicFunktionBean.isEmpty(itemValue.getBearb()) && BasicFunktionBean.isEmpty(item.getBearb())) {
            itemValue.setBearb("00");
          }
          else {
            if (BasicFunktionBean.isNotEmpty(item.getBearb())) {
              itemValue.setBearb(item.getBearb());
            }
          }
          itemValue.setPruefdb(item.getPruefdb());
          itemValue.setFreigabe(item.getFreigabe());
        }
        else {
          itemValue.setPruefdb(null);
          if ("01".equals(item.getBearb())) {
            itemValue.setFreigabe(null);
          }
        }
        // The caller's Aenddat is used only when system dates are switched off and one was sent.
        // Otherwise the shared timestamp from the start of the method is used.
        if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat()!=null) {
          itemValue.setAenddat(item.getAenddat());
        }
        else {
          itemValue.setAenddat(datum);
        }        
        // This reads Bearb after the locked-field handling above, so it sees the value about to be
        // stored. Laenddat is touched only for "01".
        if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()) && "01".equals(itemValue.getBearb())) {
          if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getLaenddat()!=null) {
            itemValue.setLaenddat(item.getLaenddat());
          }
          else {
            itemValue.setLaenddat(datum);
          }
        }
        if (saveDisableFields) {
          itemValue.setRefkatbt(item.getRefkatbt());
          itemValue.setRefkatbs(item.getRefkatbs());
          itemValue.setDatenhht(item.getDatenhht());
        }
        // Each colour group is copied from item only when rights are not checked or the page right
        // is "RW". Otherwise the stored values stay, so a missing right silently keeps the old
        // data.
        if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_betrst_orange", false, null))) {
          itemValue.setGemde(item.getGemde());
          itemValue.setBname1(item.getBname1());
          itemValue.setBname2(item.getBname2());
          itemValue.setBstrasse(item.getBstrasse());
          itemValue.setBnr(item.getBnr());
          itemValue.setBplzstr(item.getBplzstr());
          itemValue.setBort(item.getBort());
          itemValue.setBortstl(item.getBortstl());
          itemValue.setBplzf(item.getBplzf());
          itemValue.setBpfach(item.getBpfach());
          itemValue.setName1(item.getName1());
          itemValue.setName2(item.getName2());
          itemValue.setStrasse(item.getStrasse());
          itemValue.setNr(item.getNr());
          itemValue.setPlzstr(item.getPlzstr());
          itemValue.setOrt(item.getOrt());
          itemValue.setOrtstl(item.getOrtstl());
          itemValue.setPlzf(item.getPlzf());
          itemValue.setPfach(item.getPfach());
          itemValue.setNace(item.getNace());
          itemValue.setGeheimpd(item.getGeheimpd());
          itemValue.setGeheimpdz(item.getGeheimpdz());
          itemValue.setEmail(item.getEmail());
        }
        if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_betrst_weiss", false, null))) {
          itemValue.setSname(item.getSname());
          itemValue.setSemail(item.getSemail());
          itemValue.setStelefon(item.getStelefon());
          itemValue.setSfax(item.getSfax());
        }
        if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_betrst_blau", false, null))) {
          itemValue.setBemerk(item.getBemerk());
        }
        if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_betrst_gruen", false, null))) {
          itemValue.setPruefg(item.getPruefg());
          itemValue.setPruefl(item.getPruefl());
          itemValue.setBbemerk(item.getBbemerk());
        }
        // These resets run after the green group copy and override any Pruefg/Pruefl sent by the
        // caller. They apply only when isBetrieb is true for the user.
        if (resetPruefstatusG && isBetrieb(userObject)) {
          itemValue.setPruefg("02");
        }
        if (resetPruefstatusL && isBetrieb(userObject)) {
          itemValue.setPruefl("01");
        }
        // This method never commits or closes the session; the caller owns both. After a clear,
        // itemValue is detached.
        sess.update(itemValue);
        if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
          sess.flush();
        }
        if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
          sess.clear();
        }
        log.info("Daten in Tabelle 'e_betrst' mit intkey "+item.getIntkey()+" erfolgreich gespeichert");
        // Master data matching runs after the update, in the same session and transaction. It is
        // skipped for imports and for rows without refkey. A failure here propagates to the
        // caller.
        if (Constants.CONFIG_STAMMDATENABGLEICH && !isImport && itemValue.getRefkey()!=null) {
          oPruef = sArbBean.matchMasterDatum(itemValue.getRefkey(), oPruef, userObject, sess);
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
      log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+") nicht korrekt");
    }
  }




	public void saveJahrEintrag(EBetrstObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item == null || userObject == null || rechteBean == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean ("
					+ rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}

		EBetrstObject itemValue = null;
		// One timestamp is shared so that aenddat and laenddat get the same value when both fall
		// back to now.
		Date datum = new Date();

		try {

			log.info("Daten in Tabelle 'e_betrst' mit intkey " + item.getIntkey() + " werden gespeichert");

			// The stored row is loaded and only chosen fields are copied onto it, so any field not
			// set below keeps its database value.
			itemValue = loadEintrag(item.getIntkey(), userObject, sess);

			if (itemValue == null) {
				log.warn("Daten in Tabelle 'e_betrst' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + item.getIntkey()
						+ " nicht oder nicht mehr vorhanden");
			}

			if (saveDisableFields) {
				itemValue.setRefkey(item.getRefkey());
				itemValue.setAkz(item.getAkz());
				itemValue.setEjahr(item.getEjahr());
				itemValue.setAstnr(item.getAstnr());
				itemValue.setJahr(item.getJahr());
				itemValue.setBehnr(item.getBehnr());
				itemValue.setLand(item.getLand());
				itemValue.setAbgabe(item.getAbgabe());
				itemValue.setAbgabel(item.getAbgabel());
				itemValue.setPruefdb(item.getPruefdb());
				itemValue.setFreigabe(item.getFreigabe());
			} else {
				// Without saveDisableFields, bearb is forced to "01" and pruefdb and freigabe are
				// cleared, so the laenddat block below always runs in this case.
				itemValue.setBearb("01");
				itemValue.setPruefdb(null);
				itemValue.setFreigabe(null);
			}

			// aenddat
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(datum);
			}

			// laenddat
			if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()) && "01".equals(itemValue.getBearb())) {
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getLaenddat() != null) {
					itemValue.setLaenddat(item.getLaenddat());
				} else {
					itemValue.setLaenddat(datum);
				}
			}

			// refkatbt
			// refkatbs
			// datenhht
			if (saveDisableFields) {
				itemValue.setRefkatbt(item.getRefkatbt());
				itemValue.setRefkatbs(item.getRefkatbs());
				itemValue.setDatenhht(item.getDatenhht());
			}

			// sname
			// semail
			// stelefon
			// sfax
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_betrst_weiss", false, null))) {
				itemValue.setSname(item.getSname());
				itemValue.setSemail(item.getSemail());
				itemValue.setStelefon(item.getStelefon());
				itemValue.setSfax(item.getSfax());
			}

			// pruefg
			// pruefl
			// bbemerk
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_betrst_gruen", false, null))) {
				itemValue.setPruefg("02");
				itemValue.setPruefl("01");
				itemValue.setBbemerk(null);
			}

			// update only schedules the write. Unless the flush flag is on, database errors
			// surface later at flush or commit rather than here.
			sess.update(itemValue);

			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			// After clear, itemValue and every other object loaded in this session are detached.
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten in Tabelle 'e_betrst' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");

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
	 * Resets the check status of one row. resetPruefG and resetPruefL select which of the two
	 * fields are touched.
	 */
	public void resetPruefstatus(Long intkey, boolean resetPruefG, boolean resetPruefL, UserObject userObject, Session sess,
			boolean isDeletionMode) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> resetPruefG: " + resetPruefG);
		log.debug("Methodenparameter -> resetPruefL: " + resetPruefL);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// An intkey of 0 passes this check, only negative values are rejected.
		if (intkey == null || intkey < 0 || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
		}

		EBetrstObject itemValue = null;

		try {

			// Users outside groups 9 and 10 get no load, no update and no error, so the call
			// silently does nothing.
			if (isBetrieb(userObject)) {

				log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " werden gespeichert");

				itemValue = loadEintrag(intkey, userObject, sess);

				if (itemValue == null) {
					log.warn("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + intkey
							+ " nicht oder nicht mehr vorhanden");
				}

				if (resetPruefG) {
					resetPruefstatusG(itemValue, userObject, isDeletionMode);
				}

				if (resetPruefL) {
					itemValue.setPruefl("01");
				}

				sess.update(itemValue);

				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}

				log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich gespeichert");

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

	private void resetPruefstatusG(EBetrstObject itemValue, UserObject userObject, boolean isDeletionMode) {

		// This check makes the method a no-op for other user groups even when called with
		// resetPruefG set.
		if (isBetrieb(userObject)) {
			// In deletion mode, pruefg becomes "02" only if it is set and not "01". A null or "01"
			// value is kept. Outside deletion mode it always becomes "02".
			if (isDeletionMode) {
				if (itemValue.getPruefg() != null && !"01".equals(itemValue.getPruefg())) {
					itemValue.setPruefg("02");
				}
			} else {
				itemValue.setPruefg("02");
			}
		}
	}

	// Benutzergruppen 9 und 10 sind Betriebe
	private boolean isBetrieb(UserObject userObject) {
		// A null Benutzgr counts as not a Betrieb.
		return userObject.getBenutzgr() != null
				&& (9 == userObject.getBenutzgr().intValue() || 10 == userObject.getBenutzgr().intValue());
	}

	/**
	 * Builds a new row from item, field group by field group, with the same right checks as
	 * saveJahrEintrag, and returns the new intkey.
	 */
	public Long addEintrag(EBetrstObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields, boolean isImport, boolean setDefaultBearb, Session sess) throws ParameterException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> isImport: " + isImport);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item == null || userObject == null || rechteBean == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean ("
					+ rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}

		EBetrstObject itemValue = new EBetrstObject();
		Long intkey = null;
		String where = null;
		Long sArbIntkey = null;

		Date datum = new Date();

		try {

			log.info("Daten in Tabelle 'e_betrst' werden hinzugefügt");

			if (saveDisableFields) {
				// refkey wird aus s_arb ermittelt, falls nicht gesetzt

				if (item.getRefkey() == null) {
					where = "astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getAstnr()))
							+ "' AND " + "behnr='"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getBehnr()))
							+ "' AND " + "jahr='"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getJahr()))
							+ "' AND " + "land='"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getLand())) + "'";
					where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);
					sArbIntkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "s_arb", where, Hibernate.LONG, sess);

					itemValue.setRefkey(sArbIntkey);
				} else {
					itemValue.setRefkey(item.getRefkey());
				}

			}
			itemValue.setAkz(item.getAkz());
			itemValue.setEjahr(item.getEjahr());
			itemValue.setAstnr(item.getAstnr());
			itemValue.setJahr(item.getJahr());
			itemValue.setBehnr(item.getBehnr());
			itemValue.setLand(item.getLand());
			if (saveDisableFields) {
				itemValue.setAbgabe(item.getAbgabe());
				itemValue.setAbgabel(item.getAbgabel());
				itemValue.setFreigabe(item.getFreigabe());
			}

			// bearb
			if (!BasicFunktionBean.isEmpty(item.getBearb()) && !setDefaultBearb) {
				itemValue.setBearb(item.getBearb());
			} else {
				itemValue.setBearb("00");
			}

			// pruefdb
			if (saveDisableFields) {
				itemValue.setPruefdb(item.getPruefdb());
			}

			// aenddat
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(datum);
			}

			// laenddat
			if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()) && "01".equals(itemValue.getBearb())) {
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getLaenddat() != null) {
					itemValue.setLaenddat(item.getLaenddat());
				} else {
					itemValue.setLaenddat(datum);
				}
			}

			// refkatbt
			itemValue.setRefkatbt(item.getRefkatbt());

			// refkatbs
			itemValue.setRefkatbs(item.getRefkatbs());

			// datenhht
			itemValue.setDatenhht(item.getDatenhht());

			// gemde
			// bname1
			// bname2
			// bstrasse
			// bnr
			// bplzstr
			// bort
			// bortstl
			// bplzf
			// bpfach
			// name1
			// name2
			// strasse
			// nr
			// plzstr
			// ort
			// ortstl
			// plzf
			// pfach
			// nace
			// email
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_betrst_orange", false, null))) {
				itemValue.setGemde(item.getGemde());
				itemValue.setBname1(item.getBname1());
				itemValue.setBname2(item.getBname2());
				itemValue.setBstrasse(item.getBstrasse());
				itemValue.setBnr(item.getBnr());
				itemValue.setBplzstr(item.getBplzstr());
				itemValue.setBort(item.getBort());
				itemValue.setBortstl(item.getBortstl());
				itemValue.setBplzf(item.getBplzf());
				itemValue.setBpfach(item.getBpfach());
				itemValue.setName1(item.getName1());
				itemValue.setName2(item.getName2());
				itemValue.setStrasse(item.getStrasse());
				itemValue.setNr(item.getNr());
				itemValue.setPlzstr(item.getPlzstr());
				itemValue.setOrt(item.getOrt());
				itemValue.setOrtstl(item.getOrtstl());
				itemValue.setPlzf(item.getPlzf());
				itemValue.setPfach(item.getPfach());
				itemValue.setNace(item.getNace());
				itemValue.setEmail(item.getEmail());
			}

			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_betrst_weiss", false, null))) {
				itemValue.setSname(item.getSname());
				itemValue.setSemail(item.getSemail());
				itemValue.setStelefon(item.getStelefon());
				itemValue.setSfax(item.getSfax());
			}

			// bemerk
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_betrst_blau", false, null))) {
				itemValue.setBemerk(item.getBemerk());
			}

			// pruefg
			// pruefl
			// bbemerk
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_betrst_gruen", false, null))) {
				itemValue.setPruefg(item.getPruefg());
				itemValue.setPruefl(item.getPruefl());
				itemValue.setBbemerk(item.getBbemerk());
			}

			sess.save(itemValue);

			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			// The key is read from the object after save, and it is still there after a session
			// clear.
			intkey = itemValue.getIntkey();
			log.info("Daten in Tabelle 'e_betrst' erfolgreich hinzugefügt");

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + intkey);
		return intkey;
	}

	/**
	 * Deletes the row with all dependent Anlagen, Quellen and texts inside the caller's session.
	 */
	public void deleteEintrag(Long intkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey == null || intkey < 0 || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
		}

		EBetrstObject itemValue = null;
		Long[] eAnlageIntkeys = null;
		Long[] eQuelleIntkeys = null;
		EAnlageObject[] eAnlageObjectList = null;
		EQuelleObject[] eQuelleObjectList = null;

		EAnlageBean eAnlageBean = new EAnlageBean();
		EQuelleBean eQuelleBean = new EQuelleBean();
		ZTexteBean zTexteBean = new ZTexteBean();

		try {

			// abhängige Anlagen, Quellen und Texte werden gelöscht
			eAnlageObjectList = eAnlageBean.loadEintraege(intkey, sess);
			eAnlageIntkeys = null;
			if (eAnlageObjectList != null) {
				// The key array has the list's length. A null list entry leaves a null slot at the
				// same index.
				eAnlageIntkeys = new Long[eAnlageObjectList.length];
				for (int j = 0; j < eAnlageObjectList.length; j++) {
					if (eAnlageObjectList[j] != null) {
						eAnlageIntkeys[j] = eAnlageObjectList[j].getIntkey();
					}
				}
			}
			if (eAnlageIntkeys != null) {
				eAnlageBean.deleteEintraege(eAnlageIntkeys, intkey, userObject, sess);
			}

			eQuelleObjectList = eQuelleBean.loadEintraege(intkey, true, null, sess);
			eQuelleIntkeys = null;
			if (eQuelleObjectList != null) {
				eQuelleIntkeys = new Long[eQuelleObjectList.length];
				for (int j = 0; j < eQuelleObjectList.length; j++) {
					if (eQuelleObjectList[j] != null) {
						eQuelleIntkeys[j] = eQuelleObjectList[j].getIntkey();
					}
				}
			}
			if (eQuelleIntkeys != null) {
				eQuelleBean.deleteEintraege(eQuelleIntkeys, intkey, userObject, sess);
			}

			zTexteBean.deleteEintraege("e_betrst", intkey, sess);

			log.info("Daten aus Tabelle 'e_betrst' mit intkey " + intkey + " werden gelöscht");

			itemValue = loadEintrag(intkey, userObject, sess);
			// Daten werden aus Tabelle e_betrst gelöscht
			sess.delete(itemValue);

			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten aus Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich gelöscht");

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
	 * Methode zum Laden der jeweiligen Eintraege in der Datenbanktabelle 'e_betrst'.
	 * 
	 * @param Parameter
	 *              jahr [String] Jahr, in dem die Daten geladen werden sollen
	 * @param Parameter
	 *              userObject [UserObject] BUBE Userobjekt des angemeldeten Benutzers
	 * @param Parameter
	 *              sess [Session] Hibernate Session zum laden der Objekte
	 * 
	 * @return [de.renrorel.bube.object.EBetrstObject[]] Entities aus der Tabelle 'e_betrst'
	 * 
	 * @throws ParameterException
	 *             Es wurde mindestens ein Methodenparameter nicht korrekt uebergeben
	 * @throws ApplicationException
	 *             Anwendungsfehler
	 * @throws HibernateException
	 *             Fehler bei einer Hibernate-Operation
	 * @throws Exception
	 *             Unbekannter Fehler
	 */
	public EBetrstObject[] loadEintraege(String jahr, UserObject userObject, Session sess)
																						throws ParameterException,
																						ApplicationException,
																						HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (BasicFunktionBean.isEmpty(jahr) || userObject == null || sess == null) {
			log.warn("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ")"
						+ " nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr + "), userObject (" + userObject
											+ ") oder sess (" + sess + ")" + " nicht korrekt");
		}

		// Hibernate Criteria und Liste, um die E_BetrstObjectn zu laden
		Criteria criteria = null;
		List result = null;

		// Array von E_BetrstOjectn, welches aus der Liste gefuellt wird und als
		// Rueckgabeparameter der Methode dient
		EBetrstObject[] list = null;

		try {
			// The permission restriction is added before the year filter, so only rows the user
			// may see are returned. like without wildcards matches the year exactly unless jahr
			// itself contains % or _.
			log
				.debug("Daten aus Tabelle 'e_betrst' mit jahr " + jahr
						+ " " + "werden geladen");
			// Ermitteln von E_BetrstOjectn
			criteria = sess.createCriteria(EBetrstObject.class);

			// Beruecksichtigung der Berechtigung
			criteria = SQLBerechtigungBean.whereE_BetrstDaten(criteria,
					userObject);
			// Kriterium jahr => Eintraege mit dem uebergebenen Jahr werden geladen
			criteria.add(Restrictions.like("jahr", jahr));
			// Ordnungskriterium der Objektliste [intkey]
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				// Without CONFIG_HIBERNATE_ORDER_LIST the order is whatever the database returns.
				criteria.addOrder(Order.asc("intkey"));
			}
			// Ermittlung der Objektliste
			result = criteria.list();

			// An empty result gives a zero-length array, not null.
			if (result != null) {
				// Die Liste wird in ein Array von Objekten konvertiert
				list = (EBetrstObject[]) result.toArray(new EBetrstObject[result
						.size()]);
			}
			log
				.debug("Daten aus Tabelle 'e_betrst' mit jahr " + jahr
						+ " "
						+ "erfolgreich geladen");
		}
		catch (HibernateException e) {
			// Hibernate errors go to the "database" logger and all others to the class logger.
			// Both are rethrown unchanged, so the caller sees the original exception.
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

	/**
	 * Loeschen der Datensaetze aus der Tabelle 'e_betrst'.<br>
	 * Das Loeschen der einzelnen Eintraege wird mit deleteEintrag
	 * realisiert.<br>
	 * 
	 * @param Parameter
	 *              intkeys [Long[]] Array von Long-Values -> Liste der zu
	 *              loeschenden Objekte
	 * @param Parameter
	 *              userObject [UserObject] BUBE Userobjekt des angemeldeten
	 *              Benutzers
	 * @param Parameter
	 *              sess [Session] Hibernate Session zum laden der Objekte
	 * 
	 * @throws ParameterException
	 *             Es wurde mindestens ein Methodenparameter nicht korrekt
	 *             uebergeben
	 * @throws ApplicationException
	 *             Anwendungsfehler
	 * @throws HibernateException
	 *             Fehler bei einer Hibernate-Operation
	 * @throws Exception
	 *             Unbekannter Fehler
	 */
	public void deleteEintraege(Long[] intkeys, UserObject userObject,
			Session sess)
			throws ParameterException, ApplicationException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Pruefung der Methodenparameter
		if (intkeys == null || userObject == null || sess == null) {
			log.warn("Methodenparameter intkeys (" + intkeys
					+ "), userObject (" + userObject + ") " + "oder sess ("
					+ sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("
					+ intkeys + "), userObject ("
					+ userObject + ") " + "oder sess (" + sess
					+ ") nicht korrekt");
		}

		// Null and non-positive keys are skipped, and an empty array deletes nothing. An exception
		// from deleteEintrag stops the loop, and entries deleted before it are not restored here.
		try {
			// Iteration ueber Keys, welche geloescht werden sollen
			for (int i = 0; i < intkeys.length; i++) {
				// Ueberpruefung, ob der Key nicht Null oder negativ ist
				if (intkeys[i] == null || intkeys[i] <= 0) {
					continue;
				}
				log
					.info("Daten aus Tabelle 'e_betrst' mit intkey " + intkeys[i] + " "
							+ "werden gelöscht");
				deleteEintrag(intkeys[i], userObject, sess);
				
				log
					.info("Daten aus Tabelle 'e_betrst' mit intkey " + intkeys[i] + " "
							+ "erfolgreich gelöscht");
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

	/**
	 * Loeschen der Datensaetze eines Jahres aus der Tabelle 'e_betrst'.<br>
	 * Das Loeschen der einzelnen Eintraege wird mit deleteEintrag
	 * realisiert.<br>
	 * 
	 * @param Parameter
	 *              jahr [String] Jahr, in dem die Daten geloescht werden sollen
	 * @param Parameter
	 *              userObject [UserObject] BUBE Userobjekt des angemeldeten
	 *              Benutzers
	 * @param Parameter
	 *              sess [Session] Hibernate Session zum laden der Objekte
	 * 
	 * @throws ParameterException
	 *             Es wurde mindestens ein Methodenparameter nicht korrekt
	 *             uebergeben
	 * @throws ApplicationException
	 *             Anwendungsfehler
	 * @throws HibernateException
	 *             Fehler bei einer Hibernate-Operation
	 * @throws Exception
	 *             Unbekannter Fehler
	 */
	public void deleteEintraege(String jahr, UserObject userObject,
			Session sess)
			throws ParameterException, ApplicationException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Pruefung der Methodenparameter
		if (BasicFunktionBean.isEmpty(jahr) || userObject == null || sess == null) {
			log.warn("Methodenparameter jahr (" + jahr + "), userObject "
					+ "(" + userObject + ") oder sess ("
					+ sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr
					+ "), userObject " + "(" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
		}

		// Collects the non-null keys of the loaded entries. Capacity starts at 1 and grows by 1.
		Vector<Long> vec = new Vector<Long>(1, 1);
		EBetrstObject[] list = null;
		Long[] intkeys = null;

		try {
			// Only entries returned by loadEintraege are deleted, that is, the year's entries
			// within the user's permissions. A year without such entries leaves intkeys null and
			// deletes nothing.
			list = loadEintraege(jahr, userObject, sess);

			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					if (list[i] != null && list[i].getIntkey() != null) {
						vec.add(list[i].getIntkey());
					}
				}
				if (vec != null && vec.size() > 0) {
					intkeys = vec.toArray(new Long[vec.size()]);
				}
				else {
					intkeys = null;
				}
			}

			// The same skip rule as the key-based delete applies, so non-positive keys from the
			// loaded entries are ignored.
			if (intkeys != null) {
				// Iteration ueber Keys, welche geloescht werden sollen
				for (int i = 0; i < intkeys.length; i++) {
					// Ueberpruefung, ob der Key nicht Null oder negativ ist
					if (intkeys[i] == null || intkeys[i] <= 0) {
						continue;
					}
					log
						.info("Daten aus Tabelle 'e_betrst' mit intkey " + intkeys[i] + " "
								+ "werden gelöscht");
					deleteEintrag(intkeys[i], userObject, sess);
					
					log
						.info("Daten aus Tabelle 'e_betrst' mit intkey " + intkeys[i] + " "
								+ "erfolgreich gelöscht");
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

	/**
	 * Diese Funktion dient dem Kopieren von Betriebsstätten in ein anderes Jahr.
	 * 
	 * @param Parameter
	 *              intkeys [Long[]] Array von Long-Values -> Liste der zu
	 *              kopierenden Objekte
	 * @param Parameter
	 *              newJahr [String] Jahr, in welches die Daten kopiert werden
	 *              sollen
	 * @param Parameter
	 *              userObject [UserObject] BUBE Userobjekt des angemeldeten
	 *              Benutzers
	 * @param Parameter
	 *              rechteBean [RechteBean] Rechtebean-Objekt
	 * @param Parameter
	 *              checkRechte [boolean] Flag, das ueber den Aufruf der
	 *              Rechtebeanobjekte entscheidet
	 * @param Parameter
	 *              saveDisableFields [boolean] Flag, ob Felder unberuecksichtigt
	 *              bleiben sollen (enabled/disabled) oder nicht
	 * @param Parameter
	 *              setDefaultBearb [boolean] Flag, ob die Bearbeiterfelder gesetzt
	 *              werden sollen falls diese leer sind
	 * @param Parameter
	 *              setSpecialBearb [boolean] Flag, ob die Bearbeiterfelder explizit
	 *              gesetzt werden sollen
	 * @param Parameter
	 *              setUnique [boolean] Flag, ob bereits existierende Eintrage nicht
	 *              erneut kopiert werden sollen
	 * @param Parameter
	 * 					isCopyYear [boolean] Flag, ob die Daten in ein anderes Jahr kopiert werden sollen
	 * @param Parameter
	 * 					sess [Session] Hibernate Session zum laden der Objekte
	 * 
	 * @return [int] 1, wenn mindestens ein Datensatz kopiert wurde, -2 wenn der
	 *         letzte Datensatz nicht kopiert werden konnte, sonst 0
	 *         
	 * @throws ParameterException
	 * 					Es wurde mindestens ein Methodenparameter nicht korrekt uebergeben
	 * @throws ApplicationException
	 * 					Anwendungsfehler
	 * @throws HibernateException
	 * 					Fehler bei einer Hibernate-Operation
	 * @throws Exception
	 * 					Unbekannter Fehler
	 */
	public int copyEintraege(Long[] intkeys, String newJahr, UserObject userObject, RechteBean rechteBean,
								boolean checkRechte, boolean saveDisableFields, boolean setDefaultBearb, boolean setSpecialBearb,
								boolean setUnique, boolean isCopyYear, Session sess)
		throws ParameterException,
		ApplicationException,
		HibernateException,
		Exception {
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

		// Prüfung der Methodenparameter
		if (intkeys == null || userObject == null || rechteBean == null || sess == null) {
			log.warn("Methodenparameter intkeys (" + intkeys + "), userObject " + "("
						+ userObject + "), rechteBean (" + rechteBean + ")" +
						" oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), userObject "
											+ "(" + userObject + "), rechteBean (" + rechteBean + ")" +
											" oder sess (" + sess + ") nicht korrekt");
		}

		// Datencontainer für das Laden von Entities
		EBetrstObject itemValue = null;
		EBetrstObject itemCloneValue = null;

		// Schlüssel zum ausgewählten EBetrstObject
		Long eBetrstIntkey = null;

		// Liste der intkeys der ausgewählten EAnlageObjects
		Long[] eAnlageIntkeys = null;

		// Liste der intkeys der ausgewählten EQuelleObjects
		Long[] eQuelleIntkeys = null;

		// Liste der passenden EAnlageObjects zum ausgewählten EBetrstIntKey
		EAnlageObject[] eAnlageObjectList = null;

		// Liste der passenden EQuelleObjects zum ausgewählten EBetrstIntKey
		EQuelleObject[] eQuelleObjectList = null;

		// Instanz des EAnlageBean-Object für den Methodenaufruf
		EAnlageBean eAnlageBean = new EAnlageBean();

		// Instanz des EQuelleBean-Object für den Methodenaufruf
		EQuelleBean eQuelleBean = new EQuelleBean();

		// Instanz des EEvBean-Object für den Methodenaufruf
		EEvBean eEvBean = new EEvBean();

		// Basis-Where-Klausel (astnr, behnr, jahr, land)
		String xWhere = null;

		// Where-Klausel fuer Ladeoperationen
		String where = null;

		// refkey fuer den SArb-Eintrag des Einrichtungs-Objekts
		Long sArbIntkey = null;

		// intkey fuer die Quelle
		Long eQuelleIntkey = null;

		// Rueckgabestatus
		// 1 => OK
		// -2 => Unique-Fehler
		int iStatus = 0;

		Boolean isStammdatum = false;

		try {
			// Iteration über gewählte Elemente
			for (int i = 0; i < intkeys.length; i++) {

				// Wenn der Key ungültig ist, überspringen
				if (intkeys[i] == null || intkeys[i] <= 0) {
					// Null and non-positive keys are skipped and do not affect iStatus.
					continue;
				}

				// Informationen aus Datensatz laden
				log
					.info("Daten aus Tabelle 'e_betrst' mit intkey " + intkeys[i] + " "
							+ "werden kopiert");
				itemValue = loadEintrag(intkeys[i], userObject, sess);
				// Year, refkey and intkey are set only on the clone, so the loaded entry keeps its
				// values for the source year.
				itemCloneValue = itemValue.cloning();

				// With an empty newJahr the clone keeps the source year, while the lookups below
				// still filter on newJahr.
				if (BasicFunktionBean.isNotEmpty(newJahr)) {
					itemCloneValue.setJahr(newJahr);
					itemCloneValue.setEjahr(newJahr);
				}

				if (!setSpecialBearb) {
					itemCloneValue.setBearb("01");
				}

				// The values are escaped with maskInstrSQL before being placed between quotes. The
				// clause selects the establishment by astnr, behnr and land in the target year. It
				// is reused for both the s_arb and the e_betrst lookup, each narrowed by the
				// user's permissions.
				xWhere = "astnr='"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
								.changeStringNull(itemCloneValue.getAstnr())) + "'" +
						" AND behnr='"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
								.changeStringNull(itemCloneValue.getBehnr())) + "'" +
						" AND jahr='"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
								.changeStringNull(newJahr)) + "'" +
						" AND land='"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
								.changeStringNull(itemCloneValue.getLand())) + "'";

				// S_ArbIntKey ermitteln
				where = SQLBerechtigungBean.whereS_ArbDatenList(xWhere, "s_arb", userObject);
				// The key is skipped without changing iStatus if there is no s_arb entry for the
				// same establishment in the target year, or if checkDaten refuses the clone's
				// land, behnr, akz and astnr.
				sArbIntkey = (Long) SQLBasicFunktionBean
					.findDBValue("intkey",
									"s_arb",
									where,
									Hibernate.LONG,
									sess);

				// refkey auf den S_Arb-Eintrag setzen
				itemCloneValue.setRefkey(sArbIntkey);
				where = SQLBerechtigungBean.whereE_BetrstDatenList(xWhere, "e_betrst", userObject);
				// Pruefung der Berechtigung
				if (sArbIntkey != null &&
						SQLBerechtigungBean.checkDaten(itemCloneValue.getLand(), itemCloneValue.getBehnr(),
								itemCloneValue.getAkz(), itemCloneValue.getAstnr(), userObject)) {
									
					eBetrstIntkey = (Long) SQLBasicFunktionBean
						.findDBValue("intkey",
										"e_betrst",
										where,
										Hibernate.LONG,
										sess);

					// Each key has one of three outcomes. If no e_betrst exists for astnr, behnr,
					// land and the target year and this is not a year copy, a new entry is added.
					// If one exists, this is a year copy and the rights bean returns "RW" for the
					// existing entry's bearb, that entry is overwritten. Every other case ends in
					// the else branch: a duplicate on a plain copy, a missing target on a year
					// copy, or missing write rights.
					if (eBetrstIntkey == null && !isCopyYear) {
						eBetrstIntkey = addEintrag(itemCloneValue, userObject, rechteBean, checkRechte,
								saveDisableFields, false, setDefaultBearb, sess);
						log
							.info("Daten aus Tabelle 'e_betrst' mit intkey " + intkeys[i] + " "
									+ "erfolgreich kopiert");
					}
					else if (eBetrstIntkey != null && isCopyYear &&
							"RW"
								.equals(rechteBean.getRechtBySeite("e_betrst",
																	true,
																	(String) SQLBasicFunktionBean
																		.findDBValue("bearb",
																						"e_betrst",
																						where,
																						Hibernate.STRING,
																						sess)))) {
						
						
						// The clone takes the existing key so saveJahrEintrag writes onto the
						// target year's row instead of creating a second one.
						itemCloneValue.setIntkey(eBetrstIntkey);
						
						saveJahrEintrag(itemCloneValue, userObject, rechteBean, checkRechte, false, sess);
						log
							.info("Daten aus Tabelle 'e_betrst' mit intkey " + intkeys[i] + " "
									+ "erfolgreich aktualisiert");
					}
					else {
						// Clearing the key stops the block below from copying sources and
						// installations under an entry that was neither added nor updated.
						eBetrstIntkey = null;
						// iStatus is overwritten for each key that passes the s_arb and permission
						// check, so it reports the last such key. For keys a and b, if a fails and
						// b is copied the result is 1. If a is copied and b fails it is -2.
						iStatus = -2;
					}

					// Sources and installations are always loaded from the source entry
					// intkeys[i]. eBetrstIntkey only names the parent they are copied under.
					if (eBetrstIntkey != null) {

						// Bei Daten aus Stammdaten Quellen NICHT löschen
						isStammdatum = BasicFunktionBean
							.booleanValueDB((String) SQLBasicFunktionBean
								.findDBValue("f2",
												"r1001",
												"schl = '" +
												SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
													.changeStringNull(userObject.getLand())) +
												"'",
												Hibernate.STRING,
												sess));

						// E_Quelle-Eintrag kopieren
						// alle zugehörigen QuelleObjects laden => Liste
						eQuelleObjectList = eQuelleBean.loadEintraege(intkeys[i], false, null, sess);

						// QuelleIntKeys-Liste erstellen
						eQuelleIntkeys = null;
						if (eQuelleObjectList != null && eQuelleObjectList.length > 0) {
							eQuelleIntkeys = new Long[eQuelleObjectList.length];
							// Liste mit den QuelleObejctn in eine Liste mit den QuelleIntKeys umwandeln
							for (int j = 0; j < eQuelleObjectList.length; j++) {
								if (eQuelleObjectList[j] != null) {
									// Vorhandenen EQuelle-Eintrag loeschen => neuer Eintrag
									eQuelleIntkey = null;
									/**
									 * Befueltung von eQuelleIntKey nur beim YearCopy
									 * Ansonsten wird ein neuer Eintrag Addiert
									 */
									if (isCopyYear) {
										where = "refanl IS NULL AND refkey=" + eBetrstIntkey
													+ " AND quellnr='" + SQLBasicFunktionBean
														.maskInstrSQL(BasicFunktionBean.changeStringNull(eQuelleObjectList[j].getQuellnr())) + "'";
										// On a year copy this looks for a source with the same
										// quellnr directly under the target entry (refanl IS
										// NULL). If the land is not marked as master data, that
										// source is deleted with its Ev entries and then copied
										// again. If it is master data, the existing source is kept
										// and its slot below stays null, so it is not copied.
										eQuelleIntkey = (Long) SQLBasicFunktionBean
											.findDBValue("intkey",
															"e_quelle",
															where,
															Hibernate.LONG,
															sess);
										
										if (eQuelleIntkey != null && !isStammdatum) {

											if (isCopyYear) {
												eEvBean.deleteQuelleEv(eQuelleIntkey, true, null,
														userObject, sess);
											}

											eQuelleBean.deleteEintrag(eQuelleIntkey, eBetrstIntkey, userObject, sess);
											eQuelleIntkey = null;
										}
									}
									
									// Slots for null list elements and for kept master-data
									// sources stay null. The array keeps the length of the loaded
									// list.
									if (!isCopyYear || eQuelleIntkey == null) {
										eQuelleIntkeys[j] = eQuelleObjectList[j].getIntkey();
									}
								}
							}
						}

						// Kopieren
						// Key-Liste und neues BetrstObject benötigt
						if (eQuelleIntkeys != null) {
							// Sources are copied before installations, in both plain and year
							// copies.
							eQuelleBean.copyEintraege(eQuelleIntkeys, intkeys[i], eBetrstIntkey,
														null, newJahr, userObject, rechteBean,
														checkRechte, saveDisableFields, false, isCopyYear,
														sess);
						}

						// E_Anlage-Einträge kopieren
						// alle zugehörigen AnlageObjects laden => Liste
						eAnlageObjectList = eAnlageBean.loadEintraege(intkeys[i], sess);

						// AnlageIntKeys-Liste erstellen
						eAnlageIntkeys = null;
						if (eAnlageObjectList != null && eAnlageObjectList.length > 0) {
							eAnlageIntkeys = new Long[eAnlageObjectList.length];
							// Liste mit den AnlageObjectn in eine Liste mit den AnlageIntKeys
							for (int j = 0; j < eAnlageObjectList.length; j++) {
								if (eAnlageObjectList[j] != null) {
									eAnlageIntkeys[j] = eAnlageObjectList[j].getIntkey();
								}
							}
						}

						// Kopieren
						// Key-Liste und neues BetrstObject benötigt
						if (eAnlageIntkeys != null) {
							eAnlageBean.copyEintraege(eAnlageIntkeys, intkeys[i], eBetrstIntkey,
														newJahr, userObject, rechteBean,
														checkRechte, saveDisableFields, setUnique,
														isCopyYear, sess);
						}

						iStatus = 1;
						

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

		log.debug("Rückgabeparameter <- " + iStatus);
		return iStatus;
	}

	/**
	 * Methode legt zu den S_Arb-Datensaetzen eines Jahres E_Anlage-Eintraege an.<br>
	 * Dabei wird fuer alle S_Arb-Eintraege im jeweiligen Jahr, die einen
	 * S_Anl- oder S_An-Untereintrag mit u11bv = 'J' besitzen und eine
	 * Astnummer haben, addSAnlEintraege aufgerufen.<br>
	 * 
	 * @param Parameter
	 *              jahr [String] Jahr, in dem die Daten angelegt werden sollen
	 * @param Parameter
	 *              userObject [UserObject] BUBE Userobjekt des angemeldeten
	 *              Benutzers
	 * @param Parameter
	 *              rechteBean [RechteBean] Rechtebean-Objekt
	 * @param Parameter
	 *              checkRechte [boolean] Flag, das ueber den Aufruf der
	 *              Rechtebeanobjekte entscheidet
	 * @param Parameter
	 *              saveDisableFields [boolean] Flag, ob Felder unberuecksichtigt
	 *              bleiben sollen (enabled/disabled) oder nicht
	 * @param Parameter
	 *              sess [Session] Hibernate Session zum laden der Objekte
	 * 
	 * @return [Integer] Summe der Rueckgabewerte von addSAnlEintraege
	 * 
	 * @throws ParameterException
	 *             Es wurde mindestens ein Methodenparameter nicht korrekt
	 *             uebergeben
	 * @throws ApplicationException
	 *             Anwendungsfehler
	 * @throws HibernateException
	 *             Fehler bei einer Hibernate-Operation
	 * @throws Exception
	 *             Unbekannter Fehler
	 */
	public int addSaveSArbEintraege(String jahr, UserObject userObject,
			RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields, Session sess)
			throws ParameterException, ApplicationException,
					HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);

		if (BasicFunktionBean.isEmpty(jahr) || userObject == null
				|| rechteBean == null || sess == null) {
			log.warn("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + "), rechteBean (" + rechteBean
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException(
					"Methodenparameter jahr (" + jahr +
					"), userObject (" + userObject + "), " +
					"rechteBean (" + rechteBean + ") oder sess (" + sess + ")" +
					" nicht korrekt");
		}

		// Instanz des S_ArbBean-Object für den Methodenaufruf
		SArbBean sArbBean = new SArbBean();

		// Instanz des EAnlageBean-Object für den Methodenaufruf
		EAnlageBean eAnlageBean = new EAnlageBean();

		// Liste der S_ArbObjects des Jahres
		SArbObject[] sArbObject = null;

		// Astnummer des aktuellen Elements aus sArbObject
		String astnr = null;

		// Teile des SQL-Statements
		String select = "";
		String from = "";
		String join = "";
		String where = "";

		// SQL-Statement-String
		String query = null;

		// Query-Objekt fuer das Ausfuehren nativer SQL-Statements
		Query qry = null;

		// Rueckgabestatus
		// > 0 => OK
		int iStatus = 0;

		try {
			// Liste aller S_ArbEintraege laden
			sArbObject = sArbBean.loadEintraege(jahr, userObject, sess);

			if (sArbObject != null) {
				for (int i = 0; i < sArbObject.length; i++) {
					// Null entries and entries with a missing or non-positive key are skipped.
					if (sArbObject[i] == null || sArbObject[i].getIntkey() == null
							|| sArbObject[i].getIntkey() <= 0) {
						continue;
					}
					// Pruefen, ob ein S_Anl- oder S_An-Eintrag mit u11bv = 'J' existiert

					// Nativer SQLQuery-String
					select = " s_arb.intkey";
					from = " s_arb";
					// The outer joins reach every s_anl under the s_arb and every s_an under
					// those. The WHERE clause then keeps only rows where either level has u11bv =
					// 'J', so one match anywhere is enough.
					join = " LEFT OUTER JOIN s_anl ON s_arb.intkey = s_anl.refkey" +
						   " LEFT OUTER JOIN s_an ON s_anl.intkey = s_an.refkey";

					where = " s_arb.intkey = " + sArbObject[i].getIntkey() +
							" AND (s_anl.u11bv = 'J'" +
							" OR s_an.u11bv = 'J')";
					// The key is a Long and is concatenated without quotes. The query returns one
					// row per matching child, and only whether any row exists is used.
					query = "SELECT " + select +
						" FROM " + from + join +
						" WHERE " + where;
					database.debug("SQL-Query: \"" + query + "\"");
					log.debug("Gesamt-Eintragsmenge aus Tabelle " + "'" + from + "' "
								+ "wird geladen");
					qry = sess.createSQLQuery(query);
					if (qry.list().size() > 0) {
						astnr = sArbObject[i].getAstnr();

						// Entries without an astnr are skipped even when a 'J' child exists. The
						// return values of addSAnlEintraege are added up: returns of 2, 0 and 3
						// give 5.
						if (BasicFunktionBean.isNotEmpty(astnr)) {
							// Anlageneintraege zum S_Arb-Eintrag erstellen
							iStatus += eAnlageBean.addSAnlEintraege(sArbObject[i], userObject,
									rechteBean, checkRechte, saveDisableFields, sess);

						}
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

		log.debug("Rückgabeparameter <- " + iStatus);
		return iStatus;
	}


	/**
	 * Methode zum Speichern eines oder mehrerer Datensätze aus der Arbeitstabelle s_arb
	 * 
	 * @param wahlLong Liste der zu übernehmenden SArbObject-Identifier
	 * @param jahr --> e_arb -> jahr
	 * @param userObject Informationen zum angemeldeten User
	 * @param rechteBean entsprechende Berechtigungsklasse des Benutzers -> rechteBean
	 * @param checkRechte Felder innerhalb der POs auf disabled setzen bzw. auswerten (true = Berechtigung wird ausgewertet)
	 * @param saveDisableFields Felder auf der PO unveränderbar (z.B.: bei setzen der Historienfelder "Aufsuchseite")
	 * @param sess Hibernate-Session
	 * @return Statusvariable (übernommene Datensätze)
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public int addSaveSArbEintraege(Long[] wahlLong, String jahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Returnwert
		int iStatus = 0;
		// Loggen des Bean-Codes
		// ----------------------------------------------------------
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> wahlLong " + wahlLong);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		// Pflichtfelder holen und Pflichtfelder prüfen
		if ((BasicFunktionBean.isEmpty(jahr)) || (userObject == null) || (rechteBean == null) || (sess == null)) {
			log.warn("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
		// Membervariablen
		SArbBean sArbBean = new SArbBean();
		SArbObject sArbObject = null;
		EAnlageBean eAnlageBean = new EAnlageBean();
		String astnr = null;
		// Valuemember <i_select>
		String select = "";
		// Valuemember <i_from>
		String from = "";
		// Valuemember <i_join>
		String join = "";
		// Valuemember <i_where>;
		String where = "";
		// Querymember
		String query = null;
		Query qry = null;
		try {
			// A null or empty selection returns 0 without touching the session.
			if ((wahlLong != null) && (wahlLong.length > 0)) {
				for (int i = 0; i < wahlLong.length; i++) {
					sArbObject = sArbBean.loadEintrag(wahlLong[i], userObject, sess);
					// Ids that load nothing or have no positive intkey are skipped without error.
					// Duplicate ids in wahlLong are processed once per occurrence.
					if ((sArbObject != null) && (sArbObject.getIntkey() != null) && (sArbObject.getIntkey() > 0)) {
						// Vorabbestimmung ob in s_anl oder s_an u11bv = 'J' vorliegt
						// SQL-Statement intern (Query setzen)
						select = " s_arb.intkey";
						from = " s_arb";
						join = " LEFT OUTER JOIN s_anl ON s_arb.intkey = s_anl.refkey LEFT OUTER JOIN s_an ON s_anl.intkey = s_an.refkey";
						where = " s_arb.intkey = " + sArbObject.getIntkey() + " AND (s_anl.u11bv = 'J' OR s_an.u11bv = 'J')";
						query = "SELECT " + select + " FROM " + from + join + " WHERE " + where;
						database.debug("SQL-Query: \"" + query + "\"");
						log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
						qry = sess.createSQLQuery(query);
						// Only existence matters here. The outer joins plus the u11bv condition in
						// WHERE leave a row only when at least one s_anl or s_an row under this
						// entry has u11bv = 'J'.
						if (qry.list().size() > 0) {
							// Daten der Anlagen hinzufügen
							astnr = sArbObject.getAstnr();
							if (BasicFunktionBean.isNotEmpty(astnr)) {
								// The total is the sum of the counts returned per entry; entries
								// without astnr add nothing even when the u11bv test matched.
								iStatus = iStatus + eAnlageBean.addSAnlEintraege(sArbObject, userObject, rechteBean, checkRechte, saveDisableFields, sess);
							}
						}
					}
				}
			}
			// end if (wahlLong != null &&..
		}
		catch (HibernateException e) {
			// Loggen der Datenbank-Code <database>
			// ----------------------------------------------------------
			// Hibernate-Exception
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// HibernateException is caught before Exception because it is the narrower type; both
			// handlers log and rethrow unchanged.
			throw e;
		} // end catch (HibernateException
		catch (Exception ex) {
			// Loggen des Bean-Code
			// ----------------------------------------------------------
			// Sonstige Exceptions
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}// end catch (Exception ex)
		// Loggen des Bean-Codes
		// ----------------------------------------------------------
		log.debug("Rückgabeparameter <- " + iStatus);
		return iStatus;
	} // end public int addSaveSArbEintraege(...

	/**
	 * Methode zum Speichern eines Datensatzes in der Tabelle e_betrst aus der Arbeitstabelle s_arb
	 * 
	 * @param item --> e_betrst (s_arb.intkey -> e_betrst -> refkey)
	 * @param userObject Informationen zum angemeldeten User
	 * @param rechteBean entsprechende Berechtigungsklasse des Benutzers -> rechteBean
	 * @param checkRechte Felder innerhalb der POs auf disabled setzen bzw. auswerten (true = Berechtigung wird ausgewertet)
	 * @param saveDisableFields Felder auf der PO unveränderbar (z.B.: bei setzen der Historienfelder "Aufsuchseite")
	 * @param sess Hibernate-Session
	 * @return Primary-Key für Tabelle e_betrst (e_betrst -> intkey)
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public Long addSaveSArbEintrag(SArbObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Returnwert
		Long intkey = null;
		// Loggen des Bean-Codes
		// ----------------------------------------------------------
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		// Pflichtfelder holen und Pflichtfelder prüfen
		if ((userObject == null) || (rechteBean == null) || (sess == null)) {
			log.warn("Methodenparameter " + " userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter " + " userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
		// Membervariablen
		SArbBean sArbBean = new SArbBean();
		EBetrstObject itemValue = null;
		// Allgemeine Hilfsvariable
		Vector<Long> vec = new Vector<Long>(1, 1);
		Long[] intkeys = null;
		Object[] intkeysObject = null;
		String astnr = null;
		String where = null;
		int iStatus = 0;
		// One timestamp for the whole call, so aenddat and laenddat written together are
		// identical.
		Date datum = new Date();
		PruefObject oPruef = new PruefObject();
		try {
			// Items without a positive intkey are ignored, and null is returned rather than an
			// exception.
			if ((item != null) && (item.getIntkey() != null) && (item.getIntkey() > 0)) {
				// Allgemeine Daten des Betreibers übernehmen
					// Pflichtfeld (einziges) prüfen
					astnr = item.getAstnr();
					// Astnr is the only field required for the takeover; without it nothing is
					// written.
					if (BasicFunktionBean.isNotEmpty(astnr)) {
						// Abfrage in der e_betrst-Tabelle ob vorhanden
						where = "refkey=" + item.getIntkey();
						where = SQLBerechtigungBean.whereE_BetrstDatenList(where, "e_betrst", userObject);
						// The lookup goes through SQLBerechtigungBean, so only e_betrst rows
						// visible to this user count. When none refers to this s_arb entry, a new
						// row is inserted; otherwise every visible matching row is updated.
						if (!SQLBasicFunktionBean.checkDataset("intkey", "e_betrst", where, Hibernate.LONG, sess)) {
							log.info("Daten in Tabelle 'e_betrst' werden hinzugefügt");
							iStatus++;
							// Befüllen von EBetrstObject
							itemValue = new EBetrstObject();
							// Linknummer
							itemValue.setRefkey(item.getIntkey());
							// Ejahr
							itemValue.setEjahr(item.getJahr());
							// Kennnummer
							itemValue.setAstnr(astnr);
							// Meldejahr
							itemValue.setJahr(item.getJahr());
							// Land
							itemValue.setLand(item.getLand());
							// Behördennummer
							itemValue.setBehnr(item.getBehnr());
							// Kennnummer
							itemValue.setAstnr(item.getAstnr());
							// Akz
							itemValue.setAkz(item.getAkz());
							// Bearbeitungsstatus
							itemValue.setBearb("01");
							// Aenddat
							itemValue.setAenddat(datum);
							// Laenddat
							if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()) && ("01".equals(itemValue.getBearb()))) {
								// The status was set to "01" just above, so a new row always gets
								// laenddat equal to aenddat.
								itemValue.setLaenddat(datum);
							}
							// Update nur durchführen, wenn RW für <e_betrst_orange>
							if ((!checkRechte) || ("RW".equals(rechteBean.getRechtBySeite("e_betrst_orange", false, null)))) {
								// Gemeinde
								itemValue.setGemde(item.getGemde());
								// Firmenbezeichnung
								itemValue.setBname1(item.getBname1());
								itemValue.setBname2(item.getBname2());
								// Betreibersitz Straße
								itemValue.setBstrasse(item.getBstrasse());
								// Betreibersitz Hausnummer
								itemValue.setBnr(item.getBnr());
								// Betreibersitz Postleitzahl Straße
								itemValue.setBplzstr(item.getBplzstr());
								// Betreibersitz Ort
								itemValue.setBort(item.getBort());
								// Betreibersitz Ortsteil
								itemValue.setBortstl(item.getBortst());
								// Betreibersitz Postfach Postleitzahl
								itemValue.setBplzf(item.getBplzf());
								// Betreibersitz Postfach
								itemValue.setBpfach(item.getBpfach());
								// Firmensitz
								itemValue.setName1(item.getName1());
								itemValue.setName2(item.getName2());
								// Verwaltungssitz Straße
								itemValue.setStrasse(item.getStrasse());
								// Verwaltungssitz Hausnummer
								itemValue.setNr(item.getNr());
								// Verwaltungssitz Postleitzahl Straße
								itemValue.setPlzstr(item.getPlzstr());
								// Verwaltungssitz Ort
								itemValue.setOrt(item.getOrt());
								// Verwaltungssitz Ortsteil
								itemValue.setOrtstl(item.getOrtst());
								// Verwaltungssitz Postfach Postleitzahl
								itemValue.setPlzf(item.getPlzf());
								// Verwaltungssitz Postfach
								itemValue.setPfach(item.getPfach());
								// Nace
								itemValue.setNace(item.getNace());
								// E-Mail
								itemValue.setEmail(item.getEmail());
							} // end if ("RW"...
							// Without checkRechte == false or RW on e_betrst_orange, the new row
							// carries only keys, akz, status and dates. Name, address, nace and
							// email stay unset.
							sess.save(itemValue);
							if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
								// Clear only after flush. Session.clear() drops changes that have
								// not been flushed yet, so with CONFIG_HIBERNATE_SESSION_CLEAR on
								// and CONFIG_HIBERNATE_SESSION_FLUSH off, the queued insert would
								// be lost. Clearing also detaches every object the caller loaded
								// through this session.
								sess.flush();
							}
							if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
								sess.clear();
							}
							// Hibernate assigns the generated identifier to itemValue on save, so
							// the key can still be read here after the object has been detached by
							// clear().
							intkey = itemValue.getIntkey();
						}
						else {
							// Vorhandene Datensätze in der Tabelle e_betrst aktualisieren
							// Laden der Datensätze aus der Tabelle e_betrst
							where = "refkey=" + item.getIntkey();
							where = SQLBerechtigungBean.whereE_BetrstDatenList(where, "e_betrst", userObject);
							// Null keys are dropped; intkeys stays null when nothing usable is
							// found, and the update loop is skipped.
							intkeysObject = SQLBasicFunktionBean.findDBValues("intkey", "e_betrst", where, Hibernate.LONG, sess);
							vec = new Vector<Long>(1, 1);
							if (intkeysObject != null) {
								for (int j = 0; j < intkeysObject.length; j++) {
									if (intkeysObject[j] != null) {
										vec.add((Long) intkeysObject[j]);
									}
								}
							}
							if ((vec != null) && (vec.size() > 0)) {
								intkeys = vec.toArray(new Long[vec.size()]);
							}
							else {
								intkeys = null;
							}
							// Alle Datensätze aus der Tabelle e_betrst aktualisieren
							if (intkeys != null) {
								for (int j = 0; j < intkeys.length; j++) {
									if (intkeys[j] != null) {
										itemValue = this.loadEintrag(intkeys[j], userObject, sess);
										// Akz is copied before the rights checks. sess.update is
										// called only when the user has RW on e_betrst_ugsave for
										// this row's current bearb value. Rows without that right
										// are skipped and do not change the returned intkey.
										if (itemValue != null) {
											// Akz
											itemValue.setAkz(item.getAkz());
											// Update nur durchführen, wenn RW für <e_betrst_ugsave>
											if ("RW".equals(rechteBean.getRechtBySeite("e_betrst_ugsave", true, itemValue.getBearb()))) {
												// Update nur durchführen, wenn RW für <e_betrst_orange>
												if ((!checkRechte) || ("RW".equals(rechteBean.getRechtBySeite("e_betrst_orange", false, null)))) {
													// iStatus counts only rows whose address fields were
													// copied. It is only logged; the method returns
													// intkey.
													iStatus++;
													// Gemeinde
													itemValue.setGemde(item.getGemde());
													// Firmenbezeichnung
													itemValue.setBname1(item.getBname1());
													itemValue.setBname2(item.getBname2());
													// Betreibersitz Straße
													itemValue.setBstrasse(item.getBstrasse());
													// Betreibersitz Hausnummer
													itemValue.setBnr(item.getBnr());
													// Betreibersitz Postleitzahl Straße
													itemValue.setBplzstr(item.getBplzstr());
													// Betreibersitz Ort
													itemValue.setBort(item.getBort());
													// Betreibersitz Ortsteil
													itemValue.setBortstl(item.getBortst());
													// Betreibersitz Postfach Postleitzahl
													itemValue.setBplzf(item.getBplzf());
													// Betreibersitz Postfach
													itemValue.setBpfach(item.getBpfach());
													// Firmensitz
													itemValue.setName1(item.getName1());
													itemValue.setName2(item.getName2());
													// Verwaltungssitz Straße
													itemValue.setStrasse(item.getStrasse());
													// Verwaltungssitz Hausnummer
													itemValue.setNr(item.getNr());
													// Verwaltungssitz Postleitzahl Straße
													itemValue.setPlzstr(item.getPlzstr());
													// Verwaltungssitz Ort
													itemValue.setOrt(item.getOrt());
													// Verwaltungssitz Ortsteil
													itemValue.setOrtstl(item.getOrtst());
													// Verwaltungssitz Postfach Postleitzahl
													itemValue.setPlzf(item.getPlzf());
													// Verwaltungssitz Postfach
													itemValue.setPfach(item.getPfach());
													// Nace
													itemValue.setNace(item.getNace());
													// E-Mail
													itemValue.setEmail(item.getEmail());
												} // end if ("RW"...
												sess.update(itemValue);
												if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
													sess.flush();
												}
												if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
													// Clear inside the loop detaches each row once it
													// has been flushed, before the next one is loaded.
													sess.clear();
												}
												intkey = itemValue.getIntkey();
											} // end if (RW ug save...
										} // end if (this.loadEintrag...
									} // end if(intkeys[j] != null)
								} // end for (int j = 0; j < intkeys.leng...
							} // end if (intkeys != null)
						} // end if (!SQLBasicFunktionBean.checkDataset... else
						// Runs after both the insert and the update branch. It uses the e_betrst
						// object handled last, whose refkey is always item.getIntkey(): it was set
						// that way on insert and used as the filter on update.
						if (Constants.CONFIG_STAMMDATENABGLEICH && (itemValue.getRefkey() != null)) {
							// The result is kept in oPruef only for this call.
							oPruef = sArbBean.matchMasterDatum(itemValue.getRefkey(), oPruef, userObject, sess);
						}
					} // end if (BasicFunktionBean.isNotEmpty(astnr))
			} // end if ((item != null..
		}
		catch (HibernateException e) {
			// Loggen der Datenbank-Code <database>
			// ----------------------------------------------------------
			// Hibernate-Exception
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // end catch (HibernateException
		catch (Exception ex) {
			// Loggen des Bean-Code
			// ----------------------------------------------------------
			// Sonstige Exceptions
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}// end catch (Exception ex)
		// Loggen des Bean-Codes
		// ----------------------------------------------------------
		log.debug("Rückgabeparameter <- " + iStatus);
		// Returns the intkey of the inserted row or of the last updated row. It returns null when
		// item is invalid, astnr is empty, or no existing row passed the ugsave check.
		return (intkey);
	} // end public Long addSaveSArbEintrag(...

	/**
	 * Methode zum Speichern des Bearbeitungsstatus eines Datensatzes (Tabelle: e_betrst)
	 * 
	 * @param intkey --> e_betrst (intkey)
	 * @param bearb --> e_betrst -> bearb
	 * @param userObject Informationen zum angemeldeten User
	 * @param rechteBean entsprechende Berechtigungsklasse des Benutzers -> rechteBean
	 * @param checkRechte Felder innerhalb der POs auf disabled setzen bzw. auswerten (true = Berechtigung wird ausgewertet)
	 * @param saveDisableFields Felder auf der PO unveränderbar (z.B.: bei setzen der Historienfelder "Aufsuchseite")
	 * @param sess Hibernate-Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveBearbEintrag(Long intkey, String bearb, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Loggen des Bean-Codes
		// ----------------------------------------------------------
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> bearb: " + bearb);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		// Pflichtfelder holen und Pflichtfelder prüfen
		if ((intkey == null) || (intkey < 0) || (BasicFunktionBean.isEmpty(bearb)) || (userObject == null) || (rechteBean == null) || (sess == null)) {
			// Unzulaessige Daten => nicht speichern
			log.warn("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
		// Membervariablen
		EBetrstObject itemValue = null;
		Date datum = new Date();
		String sLastBearb = null;
		try {
			// Datensatz aus e_betrst laden
			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " werden gespeichert");
			// LoadEintrag receives the user, and a null result is treated as a missing row.
			itemValue = this.loadEintrag(intkey, userObject, sess);
			if (itemValue != null) {
				// Statusfeld sLastBearb für spätere Bedingungen sichern
				sLastBearb = itemValue.getBearb();
				itemValue.setBearb(bearb);
				itemValue.setAenddat(datum);
				// Uses the status from before the change. Laenddat moves only when the row was in
				// "01", whatever the new bearb is.
				if (BasicFunktionBean.isNotEmpty(sLastBearb) && ("01".equals(sLastBearb))) {
					itemValue.setLaenddat(datum);
				}
				// Aenddat is always set to now, whatever the old or new status.
				sess.update(itemValue);
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich gespeichert");
			}
			else {
				// intkey nicht gefunden
				log.warn("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
				// A key that passes the check but no longer loads is reported as
				// ApplicationException, not ParameterException.
				throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
			}// end if (itemValue != null)
		}
		catch (HibernateException e) {
			// Loggen der Datenbank-Code <database>
			// ----------------------------------------------------------
			// Hibernate-Exception
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // end catch (HibernateException
		catch (Exception ex) {
			// Loggen des Bean-Code
			// ----------------------------------------------------------
			// Sonstige Exceptions
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}// end catch (Exception ex)
		// Loggen des Bean-Codes
		// ----------------------------------------------------------
		log.debug("Methodenende");
	} // end public void saveBearbEintrag(...

	/**
	 * Methode zum Speichern des Feldes akz eines Datensatzes (Tabelle: e_betrst)
	 * 
	 * @param intkey --> e_betrst (intkey)
	 * @param akz --> e_betrst -> akz
	 * @param userObject Informationen zum angemeldeten User
	 * @param saveDisableFields Felder auf der PO unveränderbar (z.B.: bei setzen der Historienfelder "Aufsuchseite")
	 * @param sess Hibernate-Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveAkzEintrag(Long intkey, String akz, UserObject userObject, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Loggen des Bean-Codes
		// ----------------------------------------------------------
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> akz: " + akz);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		// Pflichtfelder holen und Pflichtfelder prüfen
		if ((intkey == null) || (intkey < 0) || (userObject == null) || (sess == null)) {
			// Unzulaessige Daten => nicht speichern
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		// Membervariablen
		EBetrstObject itemValue = null;
		try {
			// Datensatz aus e_betrst laden
			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " werden gespeichert");
			itemValue = this.loadEintrag(intkey, userObject, sess);
			if (itemValue != null) {
				// akz nur setzen, wenn saveDisableFields gesetzt ist
				if (saveDisableFields) {
					// Without saveDisableFields the row is still passed to sess.update but akz
					// stays as loaded. A null akz clears the field when the flag is set.
					itemValue.setAkz(akz);
				}
				sess.update(itemValue);
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich gespeichert");
			}
			else {
				// intkey nicht gefunden
				log.warn("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
			}
			// end if (itemValue != null) else
		}
		catch (HibernateException e) {
			// Loggen der Datenbank-Code <database>
			// ----------------------------------------------------------
			// Hibernate-Exception
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // end catch (HibernateException
		catch (Exception ex) {
			// Loggen des Bean-Codes
			// ----------------------------------------------------------
			// Sonstige Exceptions
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}// end catch (Exception ex)
		// Loggen des Bean-Codes
		// ----------------------------------------------------------
		log.debug("Methodenende");
	} // end public void saveAkzEintrag(...

	/**
	 * Methode zum Speichern des Änderungsdatums (-> laenddat) eines Datensatzes in der Tabelle e_betrst
	 * 
	 * @param intkey -> e_betrst -> intkey
	 * @param laenddat zu speichernde Daten in die Spalte laenddat der Tabelle e_betrst
	 * @param userObject Informationen zum angemeldeten User
	 * @param saveDisableFields Felder auf der PO unveränderbar (z.B.: bei setzen der Historienfelder "Aufsuchseite")
	 * @param sess Hibernate-Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveLAenddatEintrag(Long intkey, Date laenddat, UserObject userObject, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Loggen des Bean-Codes
		// ----------------------------------------------------------
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> laenddat: " + laenddat);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		// Pflichtfelder holen und Pflichtfelder prüfen
		if ((intkey == null) || (intkey < 0) || (laenddat == null) || (userObject == null) || (sess == null)) {
			// Unzulaessige Daten => nicht speichern
			log.warn("Methodenparameter intkey (" + intkey + "), laenddat (" + laenddat + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), laenddat (" + laenddat + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		// Membervariablen
		EBetrstObject itemValue = null;
		try {
			// Datensatz aus e_betrst laden
			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " werden gespeichert");
			itemValue = this.loadEintrag(intkey, userObject, sess);
			if (itemValue != null) {
				// Bearb = 01 ?
				if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()) && ("01".equals(itemValue.getBearb()))) {
					// LAendDat leer oder älter ?
					if ((itemValue.getLaenddat() == null) || ((itemValue.getLaenddat() != null) && (itemValue.getLaenddat().before(laenddat)))) {
						itemValue.setLaenddat(laenddat);
					}
				}
				// end if (BasicFunktionBean.isNotEmpty(itemValue...
				sess.update(itemValue);
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich gespeichert");
			}
			else {
				// intkey nicht gefunden
				log.warn("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
			}
			// end if (itemValue != null) else
		}
		catch (HibernateException e) {
			// Loggen der Datenbank-Code <database>
			// ----------------------------------------------------------
			// Hibernate-Exception
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // end catch (HibernateException
		catch (Exception ex) {
			// Loggen des Bean-Codes
			// ----------------------------------------------------------
			// Sonstige Exceptions
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}// end catch (Exception ex)
		// Loggen des Bean-Codes
		// ----------------------------------------------------------
		log.debug("Methodenende");
	} // end public void saveLAenddatEintrag(...




	/**
	 * Stamps the record as submitted, updates it in the given session and sends a notification
	 * mail built from the header and body templates. Mail failures are logged but do not abort the
	 * save. Returns the body with its placeholders replaced.
	 */
	public String saveAbgabe(final Long intkey, Integer berichtsjahr, String bearb, XMLConfigBean xmlConfigBean, String eMailHeader,
			String eMailBody, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields,
			Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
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

		// intkey 0 is accepted, only negative or null keys are rejected. The parameters not listed
		// here may be null.
		if (intkey == null || intkey < 0 || BasicFunktionBean.isEmpty(bearb) || xmlConfigBean == null || userObject == null
				|| rechteBean == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), xmlConfigBean (" + xmlConfigBean
					+ "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), xmlConfigBean ("
					+ xmlConfigBean + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess
					+ ") nicht korrekt");
		}

		MailBean mailBean = new MailBean();
		EBetrstObject itemValue = null;
		String where = "";
		String absender = null;
		String[] empfaengerCC = null;
		String empfaengerCC1 = null;
		String empfaengerCC2 = null;

		// One timestamp is shared by abgabe, abgabel and aenddat, so a first submission stores
		// identical values in all three.
		Date datum = new Date();

		try {

			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " werden gespeichert");

			itemValue = loadEintrag(intkey, userObject, sess);

			// A null result means the row is missing or was removed in the meantime, which aborts
			// before any field is changed.
			if (itemValue == null) {
				log.warn("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
			}

			itemValue.setBearb(bearb);
			// abgabe keeps the time of the first submission and is never overwritten. abgabel is
			// refreshed on every save.
			if (itemValue.getAbgabe() == null) {
				itemValue.setAbgabe(datum);
				itemValue.setAbgabel(datum);
			} else {
				itemValue.setAbgabel(datum);
			}
			itemValue.setAenddat(datum);
			sess.update(itemValue);

			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}

			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				// After clear, itemValue is detached. The mail texts below are built from its
				// in-memory values, not reloaded.
				sess.clear();
			}

			// generate emails
			try {
				// generate email's header
				if (BasicFunktionBean.isNotEmpty(eMailHeader)) {
					// The header supports only ejahr, name1, name2 and astnr. Other <e_betrst.*>
					// placeholders stay in the text.
					eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<e_betrst.ejahr>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getEjahr())));
					eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<e_betrst.name1>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName1())));
					eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<e_betrst.name2>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName2())));
					eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<e_betrst.astnr>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getAstnr())));
				}

				// generate email's body
				if (BasicFunktionBean.isNotEmpty(eMailBody)) {
					eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<e_betrst.name1>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName1())));
					eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<e_betrst.name2>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName2())));
					eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<e_betrst.strasse>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getStrasse())));
					eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<e_betrst.nr>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getNr())));
					eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<e_betrst.plzstr>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getPlzstr())));
					eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<e_betrst.ort>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getOrt())));
					eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<e_betrst.astnr>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getAstnr())));
					// abgabel is inserted as day.month.year with 24-hour time and seconds,
					// matching the pattern dd.MM.yyyy HH:mm:ss.
					eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<e_betrst.abgabel>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(
									BasicFunktionBean.datetoStringformat(itemValue.getAbgabel(), "dd.MM.yyyy HH:mm:ss"))));
					eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<e_betrst.ejahr>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getEjahr())));

					// For land "08" the authority data is read from the "l…" columns of r1001
					// under the fixed key '08'. It is still filled into the <r1002.*>
					// placeholders, so one template serves both branches.
					if ("08".equals(userObject.getLand())) {
						where = "r1001.schl = '08'";
						where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1001",
								BasicFunktionBean.changeStringNull(itemValue.getJahr()),
								BasicFunktionBean.changeStringNull(itemValue.getLand()), userObject);

						String rTable = "r1001";
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.ltext>",
								BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean
										.findDBValue("lbehname", rTable, where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behstr>",
								BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean
										.findDBValue("lbehstr", rTable, where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behnr>",
								BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean
										.findDBValue("lbehnr", rTable, where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behplz>",
								BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean
										.findDBValue("lbehplz", rTable, where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behort>",
								BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean
										.findDBValue("lbehort", rTable, where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behtel>",
								BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean
										.findDBValue("lbehtel", rTable, where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behfax>",
								BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean
										.findDBValue("lbehfax", rTable, where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behemail>",
								BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean
										.findDBValue("lbehemail", rTable, where, Hibernate.STRING, sess))));
					} else {
						where = "r1002.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getBehnr())) + "'";
						where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1002", BasicFunktionBean.changeStringNull(itemValue.getJahr()),
								BasicFunktionBean.changeStringNull(itemValue.getLand()), userObject);
						// behnr is concatenated into the where clause, so it is masked first. The
						// '08' branch uses a literal key and needs no masking.
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.ltext>", BasicFunktionBean.defaultString(BasicFunktionBean
								.changeStringNull((String) SQLBasicFunktionBean.findDBValue("ltext", "r1002", where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behstr>", BasicFunktionBean.defaultString(BasicFunktionBean
								.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behstr", "r1002", where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behnr>", BasicFunktionBean.defaultString(BasicFunktionBean
								.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behnr", "r1002", where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behplz>", BasicFunktionBean.defaultString(BasicFunktionBean
								.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behplz", "r1002", where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behort>", BasicFunktionBean.defaultString(BasicFunktionBean
								.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behort", "r1002", where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behtel>", BasicFunktionBean.defaultString(BasicFunktionBean
								.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behtel", "r1002", where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behfax>", BasicFunktionBean.defaultString(BasicFunktionBean
								.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behfax", "r1002", where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behemail>", BasicFunktionBean.defaultString(BasicFunktionBean
								.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behemail", "r1002", where, Hibernate.STRING, sess))));
					}
				}

				// E-Mail-Versand für Onlineversion oder Offlineversion only if
				// Offline and CONFIG_OFFLINE_SENDEMAILS = true
				if (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail())
						&& BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost())
						&& (!xmlConfigBean.getOfflineVersion()
								|| xmlConfigBean.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS)) {
					if (BasicFunktionBean.isNotEmpty(itemValue.getEmail())) {
						absender = itemValue.getEmail();
					}

					where = "r1002.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getBehnr())) + "'";
					where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1002", BasicFunktionBean.changeStringNull(itemValue.getJahr()),
							BasicFunktionBean.changeStringNull(itemValue.getLand()), userObject);
					// The authority email is looked up under the same behnr key and year/land
					// restriction as the body placeholders in the non-"08" branch.
					empfaengerCC1 = BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behemail", "r1002", where,
							Hibernate.STRING, sess));

					// With no email on the record, the authority address becomes the sender. It is
					// cleared as CC so it is not addressed twice.
					if (BasicFunktionBean.isEmpty(absender)) {
						absender = empfaengerCC1;
						empfaengerCC1 = null;
					}

					// No mail is sent when neither the record nor the authority has an address.
					if (BasicFunktionBean.isNotEmpty(absender)) {
						where = "r1001.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getLand())) + "'";

						where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1001",
								BasicFunktionBean.changeStringNull(itemValue.getJahr()),
								BasicFunktionBean.changeStringNull(itemValue.getLand()), userObject);

						empfaengerCC2 = BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("lbehemail", "r1001", where,
								Hibernate.STRING, sess));

						// Only non-empty addresses go into the CC list. If both are empty,
						// empfaengerCC stays null.
						if (BasicFunktionBean.isNotEmpty(empfaengerCC1) && BasicFunktionBean.isNotEmpty(empfaengerCC2)) {
							empfaengerCC = new String[] { empfaengerCC1, empfaengerCC2 };
						} else if (BasicFunktionBean.isNotEmpty(empfaengerCC1) && BasicFunktionBean.isEmpty(empfaengerCC2)) {
							empfaengerCC = new String[] { empfaengerCC1 };
						} else if (BasicFunktionBean.isEmpty(empfaengerCC1) && BasicFunktionBean.isNotEmpty(empfaengerCC2)) {
							empfaengerCC = new String[] { empfaengerCC2 };
						}
						// The record's own address (or the authority address that replaced it)
						// goes into the recipient list, not the From field. The From address
						// always comes from the configured sender email, and semail is added as a
						// second recipient when present.
						final ArrayList<String> empfaenger = new ArrayList<String>(2);
						empfaenger.add(absender);
						final String semail = itemValue.getSemail();
						if (StringUtils.isNotEmpty(semail)) {
							empfaenger.add(semail);
						}
						// The body and header are sent in UTF-8. Retry count and wait between
						// attempts come from the XML configuration.
						mailBean.sendMail(empfaenger.toArray(new String[empfaenger.size()]), empfaengerCC, null,
								BasicFunktionBean.defaultString(eMailHeader), BasicFunktionBean.defaultString(eMailBody),
								xmlConfigBean.getEMailConfigSenderEmail(), xmlConfigBean.getEMailConfigSMTPHost(),
								xmlConfigBean.getEMailConfigAuthActive(), xmlConfigBean.getEMailConfigAuthUsername(),
								xmlConfigBean.getEMailConfigAuthPassword(), xmlConfigBean.getEMailConfigMaxSendCount(),
								xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", null);
					}
				}

			} catch (Exception ex) {
				// Fehler beim Mailversand brechen die Speicherung nicht ab
				log.error("Beim Versenden der Email ist ein Fehler aufgetreten (" + ex + ")");
			}

			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich gespeichert");
		} catch (HibernateException e) {
			// Hibernate failures go to the separate "database" logger, everything else to the
			// class logger. Both are rethrown unchanged. Mail errors never reach here, because
			// they are caught above.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		// The filled body is returned even when sending failed or was skipped. An empty or null
		// eMailBody is returned as given.
		log.debug("Rückgabeparameter <- " + eMailBody);
		return eMailBody;
	}



	/**
	 * Ersetzt in msgText die Platzhalter der Abgabe-Benachrichtigungsmail durch die Daten aus e_betrst und r1002
	 * 
	 * @param intkey
	 *            ID des zu verarbeitenden Eintrags
	 * @param msgText
	 *            Der Text, in welchem die Datenfelder ersetzt werden sollen
	 * @param userObject
	 *            Benutzerdaten
	 * @param sess
	 *            Datenbanksession
	 * @return Der Text der Abgabe-Benachrichtigungsmail mit ersetzten Datenfeldern
	 * @throws ParameterException
	 *             Bei fehlerhaften Übergabeparametern
	 * @throws ApplicationException
	 *             Wenn der Eintrag nicht oder nicht mehr existiert
	 * @throws HibernateException
	 *             Bei Datenbankfehlern
	 * @throws Exception
	 *             Bei sonstigen Fehlern
	 */
	public String generateAbgabe(Long intkey, String msgText, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> msgText: " + msgText);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// A negative intkey is rejected, but zero passes this check.
		if (intkey == null || intkey < 0L || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		EBetrstObject itemValue = null;
		String where = "";

		try {
			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " werden verarbeitet");

			// A null result is treated as missing or deleted. The entry is loaded before msgText
			// is looked at, so a missing entry fails even when there is no text to fill in.
			itemValue = loadEintrag(intkey, userObject, sess);

			if (itemValue == null) {
				log.warn("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
			}

			// An empty msgText is returned as it came, with no lookup in r1002.
			if (BasicFunktionBean.isNotEmpty(msgText)) {

				// Replacement runs in sequence on the growing text, so a field value that itself
				// contains a later placeholder token is replaced as well.
				msgText = BasicFunktionBean.replaceAll(msgText, "<e_betrst.name1>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName1())));
				msgText = BasicFunktionBean.replaceAll(msgText, "<e_betrst.name2>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName2())));
				msgText = BasicFunktionBean.replaceAll(msgText, "<e_betrst.strasse>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getStrasse())));
				msgText = BasicFunktionBean.replaceAll(msgText, "<e_betrst.nr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getNr())));
				msgText = BasicFunktionBean.replaceAll(msgText, "<e_betrst.plzstr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getPlzstr())));
				msgText = BasicFunktionBean.replaceAll(msgText, "<e_betrst.ort>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getOrt())));
				msgText = BasicFunktionBean.replaceAll(msgText, "<e_betrst.astnr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getAstnr())));
				// The submission time is written in 24-hour form with seconds, day first,
				// dot-separated.
				msgText = BasicFunktionBean.replaceAll(msgText, "<e_betrst.abgabel>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(itemValue.getAbgabel(), "dd.MM.yyyy HH:mm:ss"))));
				msgText = BasicFunktionBean.replaceAll(msgText, "<e_betrst.ejahr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getEjahr())));

				where = "r1002.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getBehnr())) + "'";
				where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1002", BasicFunktionBean.changeStringNull(itemValue.getJahr()), BasicFunktionBean.changeStringNull(itemValue.getLand()), userObject);

				// The r1002 row is selected by the entry's behnr, restricted through
				// whereReferenzDefaultListbox to the entry's jahr, land and the user. All eight
				// lookups share this where clause, and each is its own query on sess.
				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.ltext>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("ltext", "r1002", where, Hibernate.STRING, sess))));
				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behstr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behstr", "r1002", where, Hibernate.STRING, sess))));
				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behnr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behnr", "r1002", where, Hibernate.STRING, sess))));
				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behplz>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behplz", "r1002", where, Hibernate.STRING, sess))));
				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behort>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behort", "r1002", where, Hibernate.STRING, sess))));
				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behtel>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behtel", "r1002", where, Hibernate.STRING, sess))));
				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behfax>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behfax", "r1002", where, Hibernate.STRING, sess))));
				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behemail>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behemail", "r1002", where, Hibernate.STRING, sess))));
			}

			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich verarbeitet");

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		log.debug("Rückgabeparameter <- " + msgText);

		return msgText;
	}

	/**
	 * Speichert das Freigabedatum der ausgewählten Betriebsstätte
	 *
	 * @param intkey
	 *            ID des zu bearbeitenden Eintrags / Betriebsstätte
	 * @param set
	 *            true - Wenn die Freigabe gesetzt werden soll
	 * @param userObject
	 *            Benutzerdaten
	 * @param rechteBean
	 *            Rechteverwaltung
	 * @param sess
	 *            Datenbanksession
	 * @throws ParameterException
	 *             Bei fehlerhaften Übergabeparametern
	 * @throws ApplicationException
	 *             Wenn der Eintrag nicht oder nicht mehr existiert
	 * @throws HibernateException
	 *             Bei Datenbankfehlern
	 * @throws Exception
	 *             Bei sonstigen Fehlern
	 */
	public void saveFreigabeEintrag(Long intkey, boolean set, UserObject userObject, RechteBean rechteBean, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> set: " + set);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> set: " + set);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey == null || intkey < 0L || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		EBetrstObject itemValue = null;
		// One timestamp for the whole call, taken before loading.
		Date datum = new Date();

		try {
			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " werden gespeichert");

			itemValue = loadEintrag(intkey, userObject, sess);

			if (itemValue == null) {
				log.warn("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
			}

			// Setzen nur mit Schreibrecht auf Seite 01 und Bearbeitungsstand 01
			if (set && "RW".equals(rechteBean.getRechtBySeite("e_betrst", true, "01")) && itemValue.getBearb().equals("01")) {

				// Without write right on page 01 or with bearb other than 01, set=true changes
				// nothing and raises no error.
				itemValue.setFreigabe(datum);

			} else if (!set) {
				// Clearing needs neither a right nor a particular bearb.
				itemValue.setFreigabe(null);
			}

			// Runs in every branch, including a refused set. In that case the entry is written
			// back unchanged, and the caller cannot tell from the outcome.
			sess.update(itemValue);

			// Flush must come before clear. Session.clear discards changes not yet flushed, so
			// with CLEAR on and FLUSH off the update above would be lost.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}

			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				// Detaches all objects of sess, including ones the caller loaded earlier.
				sess.clear();
			}

			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich gespeichert");

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		log.debug("Methodenende");
	}

	/**
	 * Speichert das Prüfdatum der ausgewählten Betriebsstätte
	 *
	 * @param intkey
	 *            ID des zu bearbeitenden Eintrags / Betriebsstätte
	 * @param set
	 *            true - Wenn das Prüfdatum gesetzt werden soll
	 * @param userObject
	 *            Benutzerdaten
	 * @param rechteBean
	 *            Rechteverwaltung
	 * @param sess
	 *            Datenbanksession
	 * @throws ParameterException
	 *             Bei fehlerhaften Übergabeparametern
	 * @throws ApplicationException
	 *             Wenn der Eintrag nicht oder nicht mehr existiert
	 * @throws HibernateException
	 *             Bei Datenbankfehlern
	 * @throws Exception
	 *             Bei sonstigen Fehlern
	 */
	public void savePruefDatum(Long intkey, boolean set, UserObject userObject, RechteBean rechteBean, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> set: " + set);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> set: " + set);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey == null || intkey < 0L || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		EBetrstObject itemValue = null;
		// One timestamp for the whole call, taken before loading.
		Date datum = new Date();

		try {

			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " werden gespeichert");

			itemValue = loadEintrag(intkey, userObject, sess);

			if (itemValue == null) {
				log.warn("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
			}

			// The group check below compares this number as it stands with 4, 6 and 8.
			int benutzGr = userObject.getBenutzgr();

			// Setzen nur mit Schreibrecht auf Seite 03, Bearbeitungsstand 03 und Benutzergruppe 4, 6 oder 8
			if (set && "RW".equals(rechteBean.getRechtBySeite("e_betrst", true, "03")) && itemValue.getBearb().equals("03") && (4 == benutzGr || 6 == benutzGr || 8 == benutzGr)) {

				// Needs all of these at once: set=true, write right on page 03, bearb 03 and one
				// of the three groups. Any other combination with set=true leaves pruefdb as it
				// was and raises no error.
				itemValue.setPruefdb(datum);

			} else if (!set) {
				// Clearing needs no right, state or group.
				itemValue.setPruefdb(null);
			}

			// Also runs when a set was refused, then writing the entry back unchanged.
			sess.update(itemValue);

			// Flush must come before clear, or the pending update is dropped by Session.clear.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}

			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich gespeichert");

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		log.debug("Methodenende");
	}

	/**
	 * Speichert für eine bestehende Betriebsstätte die Prüfdaten nachträglich
	 *
	 * @param item
	 *            Das Datenobjekt
	 * @param userObject
	 *            Benutzerdaten
	 * @param rechteBean
	 *            Rechteverwaltung
	 * @param checkRechte
	 *            wird in dieser Methode nicht ausgewertet
	 * @param saveDisableFields
	 *            true - Das Prüfdatum aus item wird übernommen
	 * @param typ
	 *            Der Typ der zu speichernden Daten, darf nicht leer sein
	 * @param sess
	 *            Datenbanksession
	 * @throws ParameterException
	 *             Bei fehlerhaften Übergabeparametern
	 * @throws ApplicationException
	 *             Wenn der Eintrag nicht oder nicht mehr existiert
	 * @throws HibernateException
	 *             Bei Datenbankfehlern
	 * @throws Exception
	 *             Bei sonstigen Fehlern
	 */
	public void savePruefEintrag(EBetrstObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, String typ, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> typ: " + typ);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item == null || userObject == null || rechteBean == null || BasicFunktionBean.isEmpty(typ) || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean + "), typ (" + typ + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean + "), typ (" + typ + ") oder sess (" + sess + ") nicht korrekt");
		}

		EBetrstObject itemValue = null;
		// One timestamp for the whole call.
		Date datum = new Date();

		try {

			log.info("Daten in Tabelle 'e_betrst' mit intkey " + item.getIntkey() + " werden gespeichert");

			// The entry is reloaded by the intkey of item. Only the fields copied below come from
			// item; all other changes in item are ignored.
			itemValue = loadEintrag(item.getIntkey(), userObject, sess);

			if (itemValue == null) {
				log.warn("Daten in Tabelle 'e_betrst' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
			}

			// Nur die folgenden Daten werden verändert

			if (saveDisableFields) {
				// With saveDisableFields false, pruefdb keeps its stored value. A null pruefdb in
				// item clears the stored date.
				itemValue.setPruefdb(item.getPruefdb());
			}

			// Set in every case, so even a call that copies nothing still updates aenddat.
			itemValue.setAenddat(datum);

			sess.update(itemValue);

			// Flush must come before clear, or the pending update is dropped by Session.clear.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}

			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten in Tabelle 'e_betrst' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		log.debug("Methodenende");
	}

	/**
	 * Kopiert alle Einträge eines Berichtsjahres in ein neues Berichtsjahr
	 *
	 * @param jahr
	 *            Zu kopierendes Berichtsjahr
	 * @param newJahr
	 *            Neues Berichtsjahr
	 * @param userObject
	 *            Benutzerdaten
	 * @param rechteBean
	 *            Rechteverwaltung
	 * @param checkRechte
	 *            wird an copyEintraege weitergegeben
	 * @param saveDisableFields
	 *            wird an copyEintraege weitergegeben
	 * @param setDefaultBearb
	 *            wird an copyEintraege weitergegeben
	 * @param setSpecialBearb
	 *            wird an copyEintraege weitergegeben
	 * @param sess
	 *            Datenbanksession
	 * @return Ergebnis von copyEintraege, 0 wenn keine Einträge vorhanden sind
	 * @throws ParameterException
	 *             Bei fehlerhaften Übergabeparametern
	 * @throws ApplicationException
	 *             Bei Anwendungsfehlern
	 * @throws HibernateException
	 *             Bei Datenbankfehlern
	 * @throws Exception
	 *             Bei sonstigen Fehlern
	 */
	public int copyJahrEintraege(String jahr, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setDefaultBearb, boolean setSpecialBearb, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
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

		if (BasicFunktionBean.isEmpty(jahr) || BasicFunktionBean.isEmpty(newJahr) || userObject == null || rechteBean == null || sess == null) {
			log.warn("Methodenparameter jahr (" + jahr + "), newJahr (" + newJahr + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr + "), newJahr (" + newJahr + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}

		// Starts with capacity 1 and grows by one per added key.
		Vector<Long> vec = new Vector<Long>(1, 1);
		EBetrstObject[] item = null;
		Long[] intkeys = null;
		int iStatus = 0;

		try {

			// Entries are read for the source year; newJahr only reaches copyEintraege.
			item = loadEintraege(jahr, userObject, sess);

			if (item != null) {

				for (int i = 0; i < item.length; i++) {
					// Null entries and entries without intkey are skipped, so the copy may cover
					// fewer rows than were loaded.
					if (item[i] != null && item[i].getIntkey() != null) {
						vec.add(item[i].getIntkey());
					}
				}

				// No usable key leaves intkeys null, so copyEintraege is not called and 0 is
				// returned.
				if (vec != null && vec.size() > 0) {
					intkeys = vec.toArray(new Long[vec.size()]);
				} else {
					intkeys = null;
				}
			}

			if (intkeys != null) {
				// The result of copyEintraege is returned as it is.
				iStatus = copyEintraege(intkeys, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, setDefaultBearb, setSpecialBearb, true, true, sess);
			}

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		log.debug("Rückgabeparameter <- " + iStatus);

		return iStatus;

	}



    /** 
     * Methode zum Kopieren eines Eintrags von einem Jahr ins nächste
     * 
     * @param jahr String; (Referenz auf) bisheriges Berichtsjahr
     * @param newJahr String; (Referenz auf) neues Berichtsjahr
     * @param userObject UserObject; (Referenz auf) Benutzerobjekt
     * @param rechteBean RechteBean; (Referenz auf) Rechteobjekt
     * @param checkRechte boolean; Prüfung der read-only Attribute, ob vorhanden ?
     * @param saveDisableFields boolean; Prüfung der disable-Felder in der Tabelle auf einen Wert
     * @param setDefaultBearb boolean; Gesamt-Status auf 'default' setzen (num undef) ?
     * @param setSpecialBearb boolean; Gesamt-Status auf einen speziellen Wert in Abhängigkeit vom User setzen (str)  
     * @return iStatus int; Status
     * @exception ParameterException; falsche Methodenparameter  
     * @exception ApplicationException; Anwendungsfehler
     * @exception HibernateException; Probleme mit einem Hibernate-Update/einer Hibernate-Deklaration 
     * @exception Exception; Fehler bei der Abfrage 
     */
    public int copyJahrEintrag(String jahr, String newJahr, Long eBetrstIntkey, UserObject userObject, 
                               RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, 
                               boolean setDefaultBearb, boolean setSpecialBearb) 
                               throws ParameterException, ApplicationException, HibernateException, Exception {
        /*
        prüfen, ob Parameter korrekt sind
        Datenbank-Verbindung "sess" erzeugen
        Datenbank-Transaktion "trx" starten
        copyJahrEintrag(jahr, newJahr, eBetrstIntkey, userObject, rechteBean, checkRechte, saveDisableFields, 
                        setDefaultBearb, setSpecialBearb, sess) aufrufen, 
        Datenbank-Transaktion "trx" beenden (bei Fehlern Rollback)
        Datenbank-Verbindung "sess" schliessen
        iStatus zurückgeben 
         */

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> jahr "+jahr);
        log.debug("Methodenparameter -> newJahr "+newJahr);
        log.debug("Methodenparameter -> eBetrstIntkey: "+eBetrstIntkey);
        log.debug("Methodenparameter -> userObject: "+userObject);               
        log.debug("Methodenparameter -> rechteBean: "+rechteBean);
        log.debug("Methodenparameter -> checkRechte: "+checkRechte);
        log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
        log.debug("Methodenparameter -> setDefaultBearb: "+setDefaultBearb);
        log.debug("Methodenparameter -> setSpecialBearb: "+setSpecialBearb);
        
        // eBetrstIntkey is not checked here. A null key is only rejected by the session-based
        // overload, after the transaction is open, so it ends in a rollback and the
        // ParameterException is passed on.
        if (!BasicFunktionBean.isEmpty(jahr) && 
            !BasicFunktionBean.isEmpty(newJahr) && 
            userObject != null && rechteBean != null) {
            // Dateneobjekte
            Session sess = null;
            Transaction trx = null;
            // Parameter
            int iStatus = 0;
            
            // Datenbank-Session aufbauen
            try {
                database.info("Beginn der Datenbank-Transaktion");
                // Session and transaction are opened before the work starts, so every exit after
                // this point must close the session in the finally block.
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
                // All database work runs in this one transaction. The overload throws on any
                // failure, so a commit is only reached if the whole copy succeeded.
                iStatus = copyJahrEintrag(jahr, newJahr, eBetrstIntkey, userObject, rechteBean, 
                          checkRechte, saveDisableFields, setDefaultBearb, setSpecialBearb, sess);
                // Erfolgreicher Abschluss der Transaktion
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    // CONFIG_HIBERNATE_SESSION_GETTRANSACTION decides whether the session's
                    // current transaction or the handle kept from beginTransaction is committed.
                    // The rollback branches use the same switch, so commit and rollback always go
                    // through the same handle.
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }
                database.info("Ende der Datenbank-Transaktion");
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                // Ausführen eines Roolback der Transaktion
                try {
                    // The session or transaction can be null only if the failure happened before
                    // they were assigned, so the rollback is guarded instead of assumed.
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
                    database.error("Rollbackfehler ("+exc+")");
                    // If the rollback itself fails, its exception is thrown in place of the
                    // original one, and the original failure is then only visible in the log line
                    // above.
                    throw exc;
                }
                database.info("Rollback der Datenbank-Transaktion");
                // Weiterreichen der Exception
                throw e;
            } catch (Exception ex) {
                database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                // Ausführen eines Roolback der Transaktion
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
                    database.error("Rollbackfehler ("+exc+")");
                    throw exc;
                }
                database.info("Rollback der Datenbank-Transaktion");
                // Weiterreichen der Exception
                throw ex;
            } finally {
                // Schliessen der Session
                if (sess != null) {
                    // An exception thrown while closing leaves the finally block and replaces both
                    // a pending exception and the normal return value.
                    try {
                        sess.close();
                    } catch (Exception e) {
                        database.error("Session konnte nicht geschlossen werden ("+e+")");
                        throw e;
                    }
                }
            }
            // Rückgabe
            log.debug("Rückgabeparameter <- " + iStatus);
            // The value is the status from the overload. It is 0 when no entry from an earlier
            // year was found.
            return iStatus;
        } else {
            log.warn("Methodenparameter jahr ("+jahr+"), newJahr ("+newJahr+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
            throw new ParameterException("Methodenparameter jahr ("+jahr+"), newJahr ("+newJahr+"), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
        }
    }

    /** 
     * Methode zum Kopieren eines Eintrags von einem Jahr ins nächste
     * 
     * @param jahr String; (Referenz auf) bisheriges Berichtsjahr
     * @param newJahr String; (Referenz auf) neues Berichtsjahr
     * @param userObject UserObject; (Referenz auf) Benutzerobjekt
     * @param rechteBean RechteBean; (Referenz auf) Rechteobjekt
     * @param checkRechte boolean; Prüfung der read-only Attribute, ob vorhanden ?
     * @param saveDisableFields boolean; Prüfung der disable-Felder in der Tabelle auf einen Wert
     * @param setDefaultBearb boolean; Gesamt-Status auf 'default' setzen (num undef) ?
     * @param setSpecialBearb boolean; Gesamt-Status auf einen speziellen Wert in Abhängigkeit vom User setzen (str)  
     * @param sess Session; (Referenz auf) Datenbank-Session
     * @return iStatus int; Status
     * @exception ParameterException; falsche Methodenparameter  
     * @exception ApplicationException; Anwendungsfehler
     * @exception HibernateException; Probleme mit einem Hibernate-Update/einer Hibernate-Deklaration 
     * @exception Exception; Fehler bei der Abfrage 
     */
    public int copyJahrEintrag(String jahr, String newJahr, Long eBetrstIntkey, UserObject userObject, 
                               RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, 
                               boolean setDefaultBearb, boolean setSpecialBearb, Session sess) 
                               throws ParameterException, ApplicationException, HibernateException, Exception {
        /*
        falsche Parameter -> Abbruch
        Eintrag zu eBetrstIntkey laden und Filter-Werte
        neuesten Eintrag aus einem früheren Jahr in das neue Jahr kopieren
         */
        
        // Log-Variablen
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> jahr: "+jahr);
        log.debug("Methodenparameter -> newJahr: "+newJahr);
        log.debug("Methodenparameter -> eBetrstIntkey: "+eBetrstIntkey);
        log.debug("Methodenparameter -> userObject: "+userObject);               
        log.debug("Methodenparameter -> rechteBean: "+rechteBean);
        log.debug("Methodenparameter -> checkRechte: "+checkRechte);
        log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
        log.debug("Methodenparameter -> setDefaultBearb: "+setDefaultBearb);
        log.debug("Methodenparameter -> setSpecialBearb: "+setSpecialBearb);
        log.debug("Methodenparameter -> sess: "+sess);
        String sLog = "";
        
        // Query-Variablen
        String where = "";

        // Unlike the outer method, this overload requires eBetrstIntkey and a session that is
        // already open. The caller owns the session and transaction, and nothing is committed or
        // closed here.
        if (!BasicFunktionBean.isEmpty(jahr) && 
            !BasicFunktionBean.isEmpty(newJahr) && 
            eBetrstIntkey != null && userObject != null && rechteBean != null && sess != null) {
            // Dateneobjekte
            EBetrstObject itemValue = null;
            // The vector holds at most one key: the most recent earlier-year entry.
            Vector<Long> vec = new Vector<Long>(1, 1);
            Object[] intkeysObject = null;
            Long[] intkeys = null;
            // Parameter
            int iStatus = 0;
            
            // The source entry is found by the same astnr, behnr and land as the loaded entry, in
            // any year before jahr. The comparison is on strings, so "2019" < "2020" holds only
            // while years have the same number of digits. The permission filter is appended before
            // ORDER BY, so it stays part of the WHERE clause.
            try  {
                // Eintrag zu eBetrstIntkey laden
                itemValue = loadEintrag(eBetrstIntkey, userObject, sess);
                // Filter-Werte
                where = "astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getAstnr()))+"'" +
                        " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getBehnr()))+"'" +
                        " AND jahr<'" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr))+"'" +
                        " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getLand()))+"'";
                where = SQLBerechtigungBean.whereS_ArbDatenList(where, "e_betrst", userObject);
                // Reihenfolge
                where = where + " ORDER BY jahr DESC";

                // nur den neuesten Eintrag aus einem früheren Jahr übernehmen
                intkeysObject = SQLBasicFunktionBean.findDBValues("intkey", "e_betrst", where, Hibernate.LONG, sess);
                // Because of ORDER BY jahr DESC, the first key belongs to the latest earlier year.
                // All other rows are ignored.
                if (intkeysObject != null && intkeysObject.length > 0) {
                    vec.add((Long) intkeysObject[0]);
                }
                // vec is never null here, so intkeys is null only when no matching earlier entry
                // exists.
                if (vec != null && vec.size() > 0) {
                    intkeys = vec.toArray(new Long[vec.size()]);
                } else {
                    intkeys = null;
                }
                // gefundenen Eintrag in das neue Jahr kopieren
                if (intkeys != null) {
                    // copyEintraege is called with an array of exactly one key. If no entry
                    // matched, nothing is copied and iStatus stays 0.
                    iStatus = copyEintraege(intkeys, newJahr, userObject, rechteBean, 
                                            checkRechte, saveDisableFields, setDefaultBearb, 
                                            setSpecialBearb, true, true, sess);
                }
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            // Rückgabe
            log.debug("Rückgabeparameter <- " + iStatus);
            return iStatus;
        } else {
            sLog = "Methodenparameter jahr ("+jahr+"), newJahr ("+newJahr+"), eBetrstIntkey ("+eBetrstIntkey+"), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess ("+sess+")";
            sLog += " nicht korrekt";
            log.warn(sLog);
            throw new ParameterException(sLog);
        }
    }


    /**
      * Methode zum Prüfen eines einzelnen Eintrags auf Berechtigung und fachlich
      * 
      * @param intkey Long; Schlüssel des Datensatzes
      * @param userObject object UserObject; (Referenz auf) Benutzerobjekt
      * @param rechteBean object RechteBean; (Referenz auf) Rechteobjekt
      * @param sess object Session; (Referenz auf) Datenbank-Session
      * @return PruefObject obj; (Referenz auf) Objekt mit allen Informationen
      * @exception ParameterException; falsche Methodenparameter 
      * @exception HibernateException; Probleme mit einem Hibernate-Update/einer Hibernate-Deklaration
      * @exception Exception; Fehler bei der Abfrage
      */
     public PruefObject pruefeEintrag(Long intkey, PruefObject oPruef, UserObject userObject, 
                                      RechteBean rechteBean, Session sess) throws ParameterException,
                                                                    HibernateException, Exception {
         /*
         falsche Parameter -> Abbruch
         Objekt der referenzierten Klasse anlegen
         Hauptobjekt anlegen, Eintrag zu intkey laden und Filter-Werte
         alle zum aktuellen Land und Jahr existierenden Prüfkriterien laden

         Pruefliste bestimmen und Pruefungen durchfuehren

         Fehler/Hinweise zählen, referenzierte Module prüfen, Freigabe und Prüfdatum speichern
          */
         
         // Log-Variablen
         log.debug("Methodenbeginn");
         log.debug("Methodenparameter -> intkey: "+intkey);
         log.debug("Methodenparameter -> oPruef: "+oPruef);
         log.debug("Methodenparameter -> userObject: "+userObject);
         log.debug("Methodenparameter -> sess: "+sess);
        
         if (intkey != null && intkey > 0 && oPruef != null && 
             userObject != null && sess != null) {
             // Referenzierte Klassen
             EAnlageBean eAnlageBean = new EAnlageBean();
             EQuelleBean eQuelleBean = new EQuelleBean();
             ZPruefBean zPruefBean = new ZPruefBean();
             // Hilfsobjekte
             ZPruefObject zpruef = null;
             // Dateneobjekte
             EBetrstObject item = null;
             // Query-Variablen
             String modulWhere = "";
             String modulJoin = "";
             String modulFields = "";
             String text = "";
             String sLandname = "";
             String sBehname = "";
             String table = "";
             String where = "";
             // Parameter
             int iAnf = 0;
             int iEnd = 0;
             Long refkey = null;
             int ebene = 0;
             int i = 0;
             int errors = 0;
             int warns = 0;
             // sonstige Variablen
             String sField = "";
             String sVal = "";
             
             try {
                 log.debug("Gesamt-Eintragsmenge aus Tabelle 'e_betrst' wird geladen");
                // gewuenschten Eintrag suchen und laden
                item = loadEintrag(intkey, userObject, sess);
                // For user groups 9 and 10, an entry whose bearb is above 1 is not checked. errors
                // is set to -1 and oPruef is returned without adding text, records or a check
                // date.
                if ((userObject.getBenutzgr().intValue() == 9 || userObject.getBenutzgr().intValue() == 10) && BasicFunktionBean.convertInt(item.getBearb()) > 1) {
                    oPruef.setErrors(-1);
                    return oPruef;
                }
                oPruef.setLand(item.getLand());
                oPruef.setJahr(item.getJahr());

                // Modulliste fuer Land und Jahr bestimmen
                ZPruefObject qry[] = zPruefBean.modulKriterien("e_betrst", item.getLand(), item.getJahr(), 
                        userObject, sess);
                //  falls Prüfmodule für das Berichtsjahr existieren:
                if (qry != null && qry.length > 0) {
                    // The land name comes from r1001 and the authority name from r1002. Both are
                    // looked up by key, restricted by whereReferenzDefaultListbox to the entry's
                    // year and land.
                    table = "r1001";
                    // Filter-Werte                                
                    where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, table,
                            BasicFunktionBean.changeStringNull(item.getJahr()),
                            BasicFunktionBean.changeStringNull(item.getLand()), userObject);
                    if (BasicFunktionBean.isNotEmpty(where)) {
                        where = where + " AND ";
                    }
                    where = where + table+".schl = '" + 
                            SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getLand())) +  "'";
                    sLandname = (String) SQLBasicFunktionBean.findDBValue("ktext", 
                            table, where, Hibernate.STRING, sess);
                    
                    // where is reset because whereReferenzDefaultListbox extends the string it is
                    // given. Without the reset, the r1001 condition would end up in the r1002
                    // query.
                    table = "r1002";
                    where = "";
                    // Filter-Werte                                
                    where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, table,
                            BasicFunktionBean.changeStringNull(item.getJahr()),
                            BasicFunktionBean.changeStringNull(item.getLand()), userObject);
                    if (BasicFunktionBean.isNotEmpty(where)) {
                        where = where + " AND ";
                    }
                    where = where + table+".schl = '" + 
                            SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getBehnr())) +  "'";
                    sBehname = (String) SQLBasicFunktionBean.findDBValue("ltext", 
                                    table, where, Hibernate.STRING, sess);
                    
                    // Formatierung
                    String header = "";
                    
                    // ebene is never changed in this method, so every line is indented with the
                    // same replicate(" ", 0).
                    header += "\n" + ""+ BasicFunktionBean.replicate(" ", ebene);
                    header += "Berichtsjahr: " + item.getJahr();
                    header += "\n" + ""+ BasicFunktionBean.replicate(" ", ebene);
                    header += "Land: " + sLandname;
                    header += "\n" + ""+ BasicFunktionBean.replicate(" ", ebene);
                    header += "Behörde: " + item.getBehnr() + " - " + sBehname;
                    header += "\n" + ""+ BasicFunktionBean.replicate(" ", ebene);
                    header += "Arbeitsstätten-Nr.: " + item.getAstnr();
                    header += "\n" + ""+ BasicFunktionBean.replicate(" ", ebene);
                    header += "Name:";
                    header += " " + BasicFunktionBean.changeStringEmpty(item.getName1());
                    header += " " + BasicFunktionBean.changeStringEmpty(item.getName2());
                    header += "\n" + ""+ BasicFunktionBean.replicate(" ", ebene);
                    // Formatierung
                    text += "\n" + ""+ BasicFunktionBean.replicate(" ", ebene);
                    // Only the module name of the first criterion is written, although the loop
                    // covers all criteria in qry.
                    text += "Modul: " + qry[0].getModul();

                    // i counts every criterion evaluated, hits or not, and is added to the record
                    // count at the end.
                    for (int j = 0; j < qry.length; j++) {
                        i++;
                        // Referenz auf Hilfs-Objekt
                        zpruef = qry[j];
                        // Auswertung der Beziehung zwischen where und join
                        oPruef.setVal1("");
                        // falls xwhere belegt:
                        if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere())) {
                            // The query returns this entry's key only if the criterion's condition
                            // holds for it. A non-null refkey therefore means the defect is
                            // present.
                            modulWhere = " e_betrst.intkey = " + intkey + " AND " + zpruef.getXwhere();
                        // sonst Where nur mit intkey
                        } else {
                            modulWhere = " e_betrst.intkey = " + intkey;
                        }
                        // falls xjoin belegt:
                        if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin())) {
                            modulJoin = " " + zpruef.getXjoin();
                        // sonst Join leer
                        } else {
                            modulJoin = "";
                        }
                                            
                        // falls zpruef.getXwhere() == "$":
                        if ("$".equals(zpruef.getXwhere())) {
                                // A criterion whose xwhere is exactly "$" runs no query. refkey
                                // stays null, so it is neither reported nor counted.
                                refkey = null;
                                text += oPruef.getVal1();
                        // falls xwhere nicht "$":                             
                        } else {  
                            // Eintrag suchen
                            refkey = (Long) SQLBasicFunktionBean.findDBValue("distinct e_betrst.intkey", 
                                                     "e_betrst"+modulJoin, modulWhere, Hibernate.LONG, sess);                   
                        }
                        // The "Modul:" line and every defect line go into text, which is only
                        // appended to the result when at least one error or warning was found.
                        if (refkey != null && BasicFunktionBean.isEmpty(oPruef.getVal1())) {
                            // Formatierung des Defekts
                            text += "\n" +  ""+ BasicFunktionBean.replicate(" ", ebene);
                            text += ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
                            text += " " + zpruef.getNr();
                            text += " - " + zpruef.getBeschreibung();
                            // fuer alle definierten Felder
                                modulFields = zpruef.getXfields();
                                while (!BasicFunktionBean.isEmpty(modulFields)) {
                                    sField = "";
                                    // Feld-Name trennen
                                    iAnf = 0;
                                    // xfields is a semicolon-separated list. For example,
                                    // "e_betrst.name1;e_betrst.ort" is split into two queries.
                                    // Empty segments such as in "a;;b", or after a trailing ";",
                                    // are skipped.
                                    iEnd = modulFields.indexOf(";", iAnf);
                                    if (iEnd == -1) {
                                        sField = modulFields.substring(iAnf);
                                        modulFields = "";
                                    } else {
                                        sField = modulFields.substring(iAnf, iEnd);
                                        modulFields = modulFields.substring(iEnd + 1);
                                    }
                                    if (BasicFunktionBean.isNotEmpty(sField)) {
                                         sVal = (String) SQLBasicFunktionBean.findDBValue("distinct "+sField, 
                                                 "e_betrst"+modulJoin, modulWhere, Hibernate.STRING, sess);
                                         if (BasicFunktionBean.isEmpty(sVal)) {
                                             sVal = BasicFunktionBean.defaultString(sVal);
                                         }
                                         // aus Feld-Namen prefix abtrennen
                                         sField = sField.substring(sField.indexOf(".")+1);
                                         // The table prefix is cut at the first dot
                                         // ("e_betrst.name1" becomes "name1"). A name without a
                                         // dot stays whole, since indexOf gives -1 and -1+1 = 0.
                                         // "$name1" is then replaced in the whole accumulated
                                         // text, not only in this criterion's description.
                                         text = BasicFunktionBean.replaceAll(text, "$"+sField, BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(sVal)));
                                    }
                                }
                        }
                        // Only type "e" counts as an error and "w" as a warning. Any other type is
                        // still printed as "Hinweis" but is not counted.
                        if (refkey != null) {
                            // Feststellen des Fehler-Typs
                            if ("e".equals(zpruef.getTyp())) {
                                errors++;
                            } else if ("w".equals(zpruef.getTyp())) {
                                warns++;
                            }
                        }
                    }
                    // The header is written for every checked entry, whether defects were found or
                    // not.
                    oPruef.setText(oPruef.getText() + header);
                    if ((errors + warns) > 0) {
                        oPruef.setText(oPruef.getText() + text);
                    }
                        
                    // referenzierte Module pruefen (Quellen)
                    oPruef = eQuelleBean.pruefeEintraege(item.getIntkey(), null, item.getLand(), 
                            item.getJahr(), oPruef, userObject, sess);
                    // referenzierte Module pruefen (Anlagen)
                    oPruef = eAnlageBean.pruefeEintraege(item.getIntkey(), item.getLand(), 
                            item.getJahr(), oPruef, userObject, sess);
                        
                    text =  "\n";
                    text +=  "++++++++++ ";
                    text +=  "\n";
                    oPruef.setText(oPruef.getText() + text);

                    // The errors and warnings counted here are added on top of those already in
                    // oPruef, including the ones from the source and plant checks just run and
                    // from earlier calls that shared this oPruef.
                    oPruef.setErrors(oPruef.getErrors() + errors);
                    oPruef.setWarns(oPruef.getWarns() + warns);
                    oPruef.setRecords(oPruef.getRecords() + i);
                        
                    // setzen der Freigabe wenn keine Fehler vorhanden sind
                    if (oPruef.getErrors() == 0) {
                        // The release is saved only when the accumulated total in oPruef is 0. An
                        // error from an earlier record sharing the same oPruef therefore also
                        // blocks the release of this one.
                        saveFreigabeEintrag(intkey, true, userObject, rechteBean, sess);
                     }
                     // akt. Datum fuer letzte Pruefung setzen
                    savePruefDatum(intkey, true, userObject, rechteBean, sess);
                }
                log.debug("Gesamt-Eintragsmenge aus Tabelle 'e_betrst' erfolgreich geladen");
              } catch (HibernateException e) {
                // modulJoin and modulWhere hold the join and condition of the last criterion
                // reached, which ties a Hibernate error to its query.
                database.error("Hibernate-Fehler: " + modulJoin + " WHERE " + modulWhere + " - " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            // Rückgabe
            log.debug("Rückgabeparameter <- " + oPruef);
            return oPruef;
        } else {
            log.warn("Methodenparameter intkey ("+intkey+"), oPruef ("+oPruef+"), userObject ("+userObject+") oder sess ("+sess+") "+" nicht korrekt");
            throw new ParameterException("Methodenparameter intkey ("+intkey+"), oPruef ("+oPruef+"), userObject ("+userObject+") oder sess ("+sess+") "+" nicht korrekt");
        }
    }



	/**
	 * Marks the entry as changed (pruefg "N", aenddat now) and then passes the same session on to
	 * the Quelle and Anlage beans. No transaction is opened or committed here, so the caller owns
	 * both the session and the commit. Throws ApplicationException if no e_betrst row exists for
	 * intkey.
	 */
	public void setGeheimk(Long intkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(intkey == null || intkey < 0 || userObject == null || sess == null)
		{
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		else
		{
			EQuelleBean eQuelleBean = new EQuelleBean();
				EAnlageBean eAnlageBean = new EAnlageBean();
		
			EBetrstObject itemValue = null;
			Date datum = new Date();
			
			try
			{
				// Daten in Tabelle speichern
				log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " werden gespeichert");
				itemValue = this.loadEintrag(intkey, userObject, sess);
				if(itemValue != null)
				{
					// aenddat is always set, but laenddat only when bearb is exactly "01". A null
					// or empty bearb leaves laenddat untouched.
					itemValue.setPruefg("N");
					// Aenderungsdatum
					itemValue.setAenddat(datum);
					
					if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()))
					{
						if ("01".equals(itemValue.getBearb()))
						{
							itemValue.setLaenddat(datum);
						}
					}
					
					sess.update(itemValue);
	
					// Session verwalten
					if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
						sess.flush();
					if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
						sess.clear();
					
					log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich gespeichert");
					
					// These calls run after a possible sess.clear(), so itemValue is detached by
					// then. The dependent beans must load their own rows through the session.
					eQuelleBean.setGeheimks(intkey, userObject, sess);
					eAnlageBean.setGeheimks(intkey, userObject, sess);
				}
				else
				{
					log.warn("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");				
				}
			}
			catch(HibernateException e)
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception e)
			{
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			
			log.debug("Methodenende");
		}
	}
	
	/**
	 * Opens its own session and transaction around the session-taking variant below. It commits on
	 * success and rolls back on any exception before rethrowing it. The session is always closed.
	 */
	public void saveUmschluesseln(Long intkey, String astnr, String behnr, UserObject userObject, 
			boolean saveDisableFields) throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> astnr: " + astnr);
		log.debug("Methodenparameter -> behnr: " + behnr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		
		if(intkey == null || intkey < 0 || userObject == null)
		{
			log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
		}
		else
		{
			Session sess = null;
			Transaction trx = null;
			
			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch(HibernateException e)
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				
				throw e;
			}
			catch(Exception e)
			{
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

				throw e;
			}
			
			try
			{
				this.saveUmschluesseln(intkey, astnr, behnr, userObject, saveDisableFields, sess);
				
				// The configuration flag decides whether the commit goes through the session's
				// current transaction or the trx handle begun above. Both paths must stay in step
				// with the rollback branches below.
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e)
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if(sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else
					{
						if(trx != null)
							trx.rollback();
					}
				}
				catch(Exception e1)
				{
					// If the rollback itself fails, that exception is thrown instead of the
					// original error. The original then survives only in the log entry above.
					database.error("Rollbackfehler (" + e1 + ")");
					
					throw e1;
				}
				
				database.info("Rollback der Datenbank-Transaktion");

				throw e;
			}
			catch(Exception e)
			{
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
				
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if(sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else
					{
						if(trx != null)
							trx.rollback();
					}
				}
				catch(Exception e1)
				{
					database.error("Rollbackfehler (" + e1 + ")");

					throw e1;
				}
				
				database.info("Rollback der Datenbank-Transaktion");
				
				throw e;
			}
			finally
			{
				// An exception from close() is thrown from the finally block and replaces any
				// exception already on its way out.
				if(sess != null)
				{
					try
					{
						sess.close();
					}
					catch(Exception e2)
					{
						database.error("Session konnte nicht geschlossen werden (" + e2 + ")");
						
						throw e2;
					}
				}
			}
			
			log.debug("Methodenende");
		}
	}
	
	/**
	 * Writes astnr and behnr only when saveDisableFields is true. Passing null values with the
	 * flag set overwrites the stored values with null. The entry is updated in either case.
	 */
	public void saveUmschluesseln(Long intkey, String astnr, String behnr, UserObject userObject,  boolean saveDisableFields, Session sess) 
		throws ParameterException, ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> astnr: " + astnr);
		log.debug("Methodenparameter -> behnr: " + behnr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(intkey == null || intkey < 0 || userObject == null || sess == null)
		{
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		else
		{
			EBetrstObject itemValue = null;
			
			try
			{
				// *** EBetrstObject-Eintrag speichern ***
				log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " werden gespeichert");
				itemValue = this.loadEintrag(intkey, userObject, sess);
				
				if(itemValue != null)
				{
					if (saveDisableFields)
					{
						itemValue.setAstnr(astnr);
						itemValue.setBehnr(behnr);
					}
	
					sess.update(itemValue);
	
					// Session verwalten
					if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
						sess.flush();
					if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
						sess.clear();
	
					log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich gespeichert");
				}
				else
				{
					log.warn("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");				
				}
			}
			catch(HibernateException e)
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				throw e;
			}
			catch(Exception e)
			{
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

				throw e;
			}
	
			log.debug("Methodenende");
		}
	}
	
	/**
	 * Transactional wrapper around the session-taking variant. It returns that variant's count
	 * after commit, with the same rollback and close rules as saveUmschluesseln.
	 */
	public int saveSArbEintrag(Long intkey, UserObject userObject, RechteBean rechteBean, 
			boolean checkRechte, boolean saveDisableFields) throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		
		if(intkey == null || intkey < 0 || userObject == null || rechteBean == null)
		{
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
		else
		{
			Session sess = null;
			Transaction trx = null;
			int iStatus = 0;

			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch(HibernateException e)
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				
				throw e;
			}
			catch(Exception e)
			{
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

				throw e;
			}

			try
			{
				iStatus = this.saveSArbEintrag(intkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
				
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e)
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if(sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else
					{
						if(trx != null)
							trx.rollback();
					}
				}
				catch(Exception e1)
				{
					database.error("Rollbackfehler (" + e1 + ")");
					
					throw e1;
				}
				
				database.info("Rollback der Datenbank-Transaktion");

				throw e;
			}
			catch(Exception e)
			{
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
				
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if(sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else
					{
						if(trx != null)
							trx.rollback();
					}
				}
				catch(Exception e1)
				{
					database.error("Rollbackfehler (" + e1 + ")");

					throw e1;
				}
				
				database.info("Rollback der Datenbank-Transaktion");
				
				throw e;
			}
			finally
			{
				if(sess != null)
				{
					try
					{
						sess.close();
					}
					catch(Exception e2)
					{
						database.error("Session konnte nicht geschlossen werden (" + e2 + ")");
						
						throw e2;
					}
				}
			}

			log.debug("Rückgabeparameter <- " + iStatus);
			
			return iStatus;
		}
	}
	
	/**
	 * Adds s_anl entries for the s_arb row that the entry's refkey points to. This happens only if
	 * that row has at least one s_anl or s_an child with u11bv = 'J' and a non-empty astnr.
	 * Returns the count reported by EAnlageBean, or 0 when any condition fails.
	 */
	public int saveSArbEintrag(Long intkey, UserObject userObject, RechteBean rechteBean, 
			boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(intkey == null || intkey < 0 || userObject == null || rechteBean == null || sess == null)
		{
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
		else
		{
			SArbBean sArbBean = new SArbBean();
			EAnlageBean eAnlageBean = new EAnlageBean();
			
			EBetrstObject itemValue = null;
			SArbObject sArbObject = null;
			String astnr = null;
			String select = "";
			String from = "";
			String join = "";
			String where = "";
			String query = null;
			Query qry = null;
			Long sArbIntkey = null;
			int iStatus = 0;

			try
			{
				itemValue = this.loadEintrag(intkey, userObject, sess);
				sArbIntkey = itemValue.getRefkey();
				
				// A null or non-positive refkey means there is no s_arb link, so nothing is added
				// and 0 is returned.
				if(sArbIntkey != null && sArbIntkey > 0)
				{
					sArbObject = sArbBean.loadEintrag(sArbIntkey, userObject, sess);

					if(sArbObject != null && sArbObject != null && sArbObject.getIntkey() != null && sArbObject.getIntkey() > 0)
					{
						// SQL-Statement erstellen
						select = " s_arb.intkey";
						from = " s_arb";
						// Outer joins keep the s_arb row even without children. The OR in the
						// where clause lets a match at either child level count, for example an
						// s_an flag 'J' under an s_anl flag that is not 'J'.
						join = " LEFT OUTER JOIN s_anl ON s_arb.intkey = s_anl.refkey" 
							 + " LEFT OUTER JOIN s_an ON s_anl.intkey = s_an.refkey";
						where = " s_arb.intkey = " + sArbObject.getIntkey() 
								  + " AND (s_anl.u11bv = 'J' OR s_an.u11bv = 'J')";
						
						query = "SELECT " + select + " FROM " + from + join + " WHERE " + where;
						database.debug("SQL-Query: \"" + query + "\"");
						log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
						
						// Query prüfen
						qry = sess.createSQLQuery(query);
						
						// Only the existence of a matching row matters here; the selected intkeys
						// are not used.
						if(qry.list().size() > 0)
						{
							astnr = sArbObject.getAstnr();
							// Stammdaten vorhanden
							if(BasicFunktionBean.isNotEmpty(astnr))
								iStatus += eAnlageBean.addSAnlEintraege(sArbObject, userObject, rechteBean, checkRechte, saveDisableFields, sess);
						}
					}
				}
			}
			catch(HibernateException e)
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				throw e;
			}
			catch(Exception e)
			{
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

				throw e;
			}
			
			log.debug("Rückgabeparameter <- " + iStatus);
			return iStatus;
		}
	}
	
	/**
	 * Resolves the s_arb row for the entry. It first tries refkey, then the combination astnr,
	 * behnr, land and jahr. Returns the found s_arb intkey. When neither lookup matches, refkey is
	 * cleared and the entry's own intkey is returned instead. When testAll is true, the Anlage
	 * references are then checked with that returned key.
	 */
	public Long testRef(EBetrstObject itemValue, Boolean testAll, UserObject userObject, Session sess) 
		throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> EBetrstobject: " + itemValue);
		log.debug("Methodenparameter -> Testall: " + testAll);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		EAnlageBean eAnlageBean = new EAnlageBean();
		
		Long intkey = null;
		String where = "";
		
		// intkey
		where = "intkey = " + itemValue.getRefkey();
		// The refkey is concatenated directly as a number. A null refkey yields "intkey = null",
		// which matches no row, so the second lookup runs.
		intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "s_arb", where, Hibernate.LONG, sess);

		// The string fields are escaped with maskInstrSQL before being quoted into the where
		// clause.
		if(intkey == null)
		{
			// astnr, behnr, land, jahr
			where = "astnr = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getAstnr())) + "'" 
						+ " AND behnr = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getBehnr())) + "'" 
	    				+ " AND land = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getLand())) + "'" 
	    				+ " AND jahr = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getJahr())) + "'";
			intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "s_arb", where, Hibernate.LONG, sess);
			
			// A match found by the second lookup is returned but not written back into refkey.
			// Only the no-match case updates the entry.
			if(intkey == null)
			{
				// *** Daten in Tabelle speichern ***
				if(intkey != null)
				{
					itemValue.setRefkey(intkey);
				}
				else
				{
					itemValue.setRefkey(null);
				}
		
				sess.update(itemValue);

				// Sessionverwalten
				if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
					sess.flush();
				if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
					sess.clear();

				// itemValue is still readable after sess.clear(), because clearing only detaches
				// it from the session.
				intkey = itemValue.getIntkey();
	
				log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " mit " + itemValue.getRefkey() + " referenziert");
			}
		}
		// Tabelle EAnl
		if(testAll)
			eAnlageBean.testRefs(itemValue, intkey, userObject, sess);
		
		log.debug("Rückgabeparameter <- " + itemValue.getIntkey());
		
		return intkey;
	}




	/**
	 * Ermittelt offene Vorgänge aus der Tabelle e_betrst
	 * 
	 * @param jahr
	 *            Berichtsjahr der Vorgänge
	 * @param userObject
	 *            UserObject des angemeldeten Benutzers, der die Liste der
	 *            offenen Vorgänge anfordert
	 * 
	 * @return Array der offenen Vorgänge
	 * 
	 * @throws ParameterException
	 * 
	 * @throws ApplicationException
	 * 
	 * @throws Exception
	 *             Bei allen anderen Fehlern
	 */
	public String[] ermittleOffeneVorgaenge(String jahr, UserObject userObject)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Both a missing year and a missing user are rejected before any session is opened.
		if (BasicFunktionBean.isEmpty(jahr) || userObject == null) {
			log.warn("Methodenparameter jahr (" + jahr + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		String[] result = null;

		// Errors while opening the session or starting the transaction are logged and rethrown
		// here, before the second try. No rollback is attempted for them.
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
			result = ermittleOffeneVorgaenge(jahr, userObject, sess);

			// Both branches commit the transaction begun above. The config flag only decides
			// whether it is reached through the session or through the local trx reference.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();

			database.info("Ende der Datenbank-Transaktion");

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));

			// If the rollback itself fails, that rollback exception is thrown and the original
			// HibernateException e is not rethrown.
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null)
						sess.getTransaction().rollback();
				} else {
					if (trx != null)
						trx.rollback();
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");

				throw exc;
			}

			database.info("Rollback der Datenbank-Transaktion");

			throw e;
		} catch (Exception ex) {
			database.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));

			// Same rollback rule as above. A failing rollback replaces ex as the exception seen by
			// the caller.
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null)
						sess.getTransaction().rollback();
				} else {
					if (trx != null)
						trx.rollback();
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");

				throw exc;
			}

			database.info("Rollback der Datenbank-Transaktion");

			throw ex;

		} finally {
			// Session schließen
			if (sess != null) {
				// An exception from close() is thrown out of finally. It replaces both a normal
				// return and any exception already on its way out.
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("
							+ e + ")");

					throw e;
				}
			}
		}

		log.debug("Rückgabeparameter <- " + result);
		return result;
	}

	// *************************************************************************

	/**
	 * Ermittelt offene Vorgänge aus der Tabelle e_betrst (innerhalb einer
	 * Datenbank-Transaktion)
	 * 
	 * @param jahr
	 *            Berichtjahr
	 * @param userObject
	 *            UserObject des angemeldeten Benutzers
	 * @param sess
	 *            Hibernate-Session
	 * 
	 * @return Array der offenen Vorgänge
	 * 
	 * @throws ParameterException
	 * 
	 * @throws ApplicationException
	 * 
	 * @throws HibernateException
	 *             Bei Fehlern bezüglich des Datenbankzugriffs
	 * 
	 * @throws Exception
	 *             Bei allen anderen Fehlern
	 */
	public String[] ermittleOffeneVorgaenge(String jahr, UserObject userObject,
			Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// A session is required here because this variant runs inside the caller's transaction and
		// neither commits nor closes it.
		if (BasicFunktionBean.isEmpty(jahr) || userObject == null || sess == null) {
			log.warn("Methodenparameter jahr (" + jahr + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}

		Criteria criteria = null;

		String[] result = null;

		try {
			log.debug("Daten aus Tabelle 'e_betrst' mit jahr " + jahr
					+ " werden geladen");

			criteria = sess.createCriteria(EBetrstObject.class);

			// Berechtigungen für Criteria setzen
			criteria = SQLBerechtigungBean.whereE_BetrstDaten(criteria,
					userObject);

			// e_betrst-Daten bis einschließlich zum Berichtsjahr und mit
			// Status 01 berücksichtigen
			criteria.add(Restrictions.le("jahr", jahr));
			// jahr is a String, so le compares text in the database, not numbers. For four-digit
			// years such as "2009" <= "2010" the text order matches the numeric order. Only rows
			// whose bearb equals "01" are counted.
			criteria.add(Restrictions.eq("bearb", "01"));

			// ProjectionList für die zurückzuliefernden Daten setzen
			ProjectionList projList = Projections.projectionList();

			// Two projections are set, so every row comes back as an Object[] rather than a bare
			// value. The year read below is element 0, which holds the distinct jahr.
			projList.add(Projections.distinct(Projections.property("jahr")));

			projList.add(Projections.property("jahr"));

			criteria.setProjection(projList);

			List list = criteria.list();

			// The array is sized to the full row count. A null or empty row is skipped without
			// advancing index, so its slot stays null at the end of the array.
			result = new String[list.size()];
			int index = 0;
			for (Object queryResult : list) {
				if (queryResult != null) {
					Object[] currentRow = (Object[]) queryResult;
					if (!ArrayUtils.isEmpty(currentRow)) {
						result[index++] = (String) currentRow[0];
					}
				}
			}
		} catch (HibernateException e) {

			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));

			throw e;
		} catch (Exception ex) {

			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			throw ex;
		}

		log.debug("Rückgabeparameter <- " + result);
		return result;
	}
	
	/**
	 * Kennzeichnet die Anlagendaten des Vorgangs als Ausnahme Par. 6
	 * 
	 * @param refkey
	 *            				INTKEY des Datensatzes
	 * @param userObject
	 *            				UserObject des angemeldeten Benutzers
	 * @param messages			MessageResources für den Bemerkungstext
	 * 
	 * @throws HibernateException
	 *             				Bei Fehlern bezüglich des Datenbankzugriffs
	 * @throws ParameterException
	 * @throws Exception
	 * 
	 */
	public void kennzeichneAusnahmeParagraph6 (Long refkey, UserObject userObject, MessageResources messages)
			throws HibernateException, ParameterException, Exception {

		// Betriebsdaten holen
		EBetrstObject ebetrieb = loadEintrag(refkey, userObject);
		
		// Nothing is changed when no e_betrst row is loaded for refkey. The installations are
		// marked before the status is set and the record is saved.
		if (ebetrieb != null) {
			EAnlageBean eAnlageBean = new EAnlageBean();

			// Anlagen holen
			EAnlageObject[] anlagen = eAnlageBean.loadEintraege(refkey);

			// Anlagen des Vorgangs als 'Ausnahme Par. 6' kennzeichnen
			eAnlageBean.kennzeichneAusnahmeParagraph6(anlagen, userObject);
			
			// Status des Betriebs auf '04' setzen
			ebetrieb.setBearb("04");
			
			// Abgabedaten zurücksetzen und Bemerkung mit dem aktuellen Datum ergänzen
			ebetrieb.setAbgabe(null);
			ebetrieb.setAbgabel(null);
			// New remark text is appended to any existing remark, separated by a CRLF line break.
			// An empty remark starts fresh.
			String bbemerk = ebetrieb.getBbemerk();
			if (BasicFunktionBean.isEmpty(bbemerk))
				bbemerk = "";
			else 
				bbemerk += "\r\n";
			// The date is formatted as two-digit day, two-digit month and four-digit year,
			// separated by dots. It is passed as the argument of the message text.
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
			String date = sdf.format(new Date());
			// Bemerkungstext aus den MessageResources
			bbemerk += messages.getMessage("status.bemerk.kennzeichneParagraph6", date);
			ebetrieb.setBbemerk(bbemerk);
			
			//  Speichern der Betriebsdaten
			saveEintrag(ebetrieb, userObject, new RechteBean(), false, true);
		}
	}
	
	/**
	 * Kennzeichnet die Anlagendaten des Vorgangs als außer Betrieb
	 * 
	 * @param refkey
	 *            				INTKEY des Datensatzes
	 * @param userObject
	 *            				UserObject des angemeldeten Benutzers
	 * @param messages			MessageResources für den Bemerkungstext
	 * 
	 * @throws HibernateException
	 *             				Bei Fehlern bezüglich des Datenbankzugriffs
	 * @throws ParameterException
	 * @throws Exception
	 * 
	 */
	public void kennzeichneAusserBetrieb (Long refkey, UserObject userObject, MessageResources messages)
			throws HibernateException, ParameterException, Exception {

		// Betriebsdaten holen
		EBetrstObject ebetrieb = loadEintrag(refkey, userObject);
		
		// Same sequence as kennzeichneAusnahmeParagraph6, using the 'außer Betrieb' marking and
		// its own message key.
		if (ebetrieb != null) {
			EAnlageBean eAnlageBean = new EAnlageBean();

			// Anlagen holen
			EAnlageObject[] anlagen = eAnlageBean.loadEintraege(refkey);

			// Anlagen des Vorgangs als 'außer Betrieb' kennzeichnen
			eAnlageBean.kennzeichneAusserBetrieb(anlagen, userObject);
			
			// Status des Betriebs auf '04' setzen
			ebetrieb.setBearb("04");
			
			// Abgabedaten zurücksetzen und Bemerkung mit dem aktuellen Datum ergänzen
			ebetrieb.setAbgabe(null);
			ebetrieb.setAbgabel(null);
			// Remark handling matches kennzeichneAusnahmeParagraph6: append with CRLF, or start
			// fresh when empty.
			String bbemerk = ebetrieb.getBbemerk();
			if (BasicFunktionBean.isEmpty(bbemerk))
				bbemerk = "";
			else 
				bbemerk += "\r\n";
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
			String date = sdf.format(new Date());
			// Bemerkungstext aus den MessageResources
			bbemerk += messages.getMessage("status.bemerk.kennzeichneAusserBetrieb", date);
			ebetrieb.setBbemerk(bbemerk);
			
			//  Speichern der Betriebsdaten
			saveEintrag(ebetrieb, userObject, new RechteBean(), false, true);
		}
	}

	// *************************************************************************

	public EBetrstObject loadTestRef(SArbObject item, UserObject userObject,
			Session sess) throws ParameterException, HibernateException,
			Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> SArbObject: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		EAnlageBean eAnlageBean = new EAnlageBean();

		EBetrstObject itemValue = null;

		Long intkey = null;

		String where = "";

		// Nach Referenz-INTKEY suchen
		where = "refkey = " + item.getIntkey();
		// First lookup is by back-reference: an e_betrst row whose refkey already holds the intkey
		// of the s_arb item. item must not be null, since it is dereferenced here.
		intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "e_betrst",
				where, Hibernate.LONG, sess);

		// Without a back-reference, the row is matched by astnr, behnr, land and jahr instead.
		// Each value passes through changeStringNull and maskInstrSQL before it is placed inside
		// the quoted literals.
		if (intkey == null) {
			// Nach Eigenschaften der Referenz-Daten suchen
			where = "astnr = '"
					+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
							.changeStringNull(item.getAstnr())) + "'"
					+ " AND behnr = '"
					+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
							.changeStringNull(item.getBehnr())) + "'"
					+ " AND land = '"
					+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
							.changeStringNull(item.getLand())) + "'"
					+ " AND jahr = '"
					+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
							.changeStringNull(item.getJahr())) + "'";

			intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey",
					"e_betrst", where, Hibernate.LONG, sess);

			// A row found by its properties gets refkey set to the item's intkey. Later calls then
			// take the faster refkey branch.
			if (intkey != null) {
				// EBetrstObject holen
				itemValue = loadEintrag(intkey, userObject, sess);

				// Referenz-INTKEY setzen
				itemValue.setRefkey(item.getIntkey());

				// EBetrstObject updaten
				sess.update(itemValue);

				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
					sess.flush();
				// When the session is cleared, itemValue is detached. Only fields already loaded
				// on it are read afterwards.
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
					sess.clear();

				// intkey now holds the linked row's key, for the log line only.
				intkey = itemValue.getIntkey();

				log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey
						+ " mit " + itemValue.getRefkey() + " referenziert");
			}
		} else {
			// EBetrstObject anhand des ermittelten INTKEYS laden
			itemValue = loadEintrag(intkey, userObject, sess);
		}

		// Dependent references are checked only when an e_betrst row was found. With no match the
		// method returns null and touches nothing else.
		if (itemValue != null)
			eAnlageBean.testRefs(itemValue, item.getIntkey(), userObject, sess);

		if (itemValue != null)
			log.debug("Rückgabeparameter <- " + itemValue.getIntkey());
		else
			log.debug("Rückgabeparameter <- NULL");

		return itemValue;
	}

	public EBetrstObject setSArbRef(EBetrstObject itemValue,
			UserObject userObject, Session sess) throws ParameterException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> EBetrstObject: " + itemValue);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		Long intkey = null;

		String where = "";

		try {
			if (itemValue != null) {
				// Nach Referenz-INTKEY suchen
				where = "intkey = " + itemValue.getRefkey();
				// The existing refkey is kept as long as an s_arb row with that intkey exists.
				// Only when none is found is the reference rebuilt from the row's properties. A
				// null refkey yields the condition "intkey = null", which no SQL row can match.
				intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey",
						"s_arb", where, Hibernate.LONG, sess);

				if (intkey == null) {
					// Nach Eigenschaften der Referenz-Daten suchen
					where = "astnr = '"
							+ SQLBasicFunktionBean
									.maskInstrSQL(BasicFunktionBean
											.changeStringNull(itemValue
													.getAstnr())) + "'"
							+ " AND behnr = '"
							+ SQLBasicFunktionBean
									.maskInstrSQL(BasicFunktionBean
											.changeStringNull(itemValue
													.getBehnr())) + "'"
							+ " AND land = '"
							+ SQLBasicFunktionBean
									.maskInstrSQL(BasicFunktionBean
											.changeStringNull(itemValue
													.getLand())) + "'"
							+ " AND jahr = '"
							+ SQLBasicFunktionBean
									.maskInstrSQL(BasicFunktionBean
											.changeStringNull(itemValue
													.getJahr())) + "'";

					intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey",
							"s_arb", where, Hibernate.LONG, sess);

					// If no matching s_arb row exists, refkey is set to null. The row is updated
					// in both cases.
					if (intkey != null) {
						// EBetrstObject mit Referenz-INTKEY verknüpfen
						itemValue.setRefkey(intkey);
					} else {
						// Ansonsten Referenz-INTKEY auf NULL setzen
						itemValue.setRefkey(null);
					}

					// EBetrstObject updaten
					sess.update(itemValue);

					if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
						sess.flush();
					if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
						sess.clear();

					// The key is reread from the updated object so the log names the e_betrst row,
					// not the s_arb key.
					intkey = itemValue.getIntkey();

					log.info("Daten in Tabelle 'e_betrst' mit intkey "
							+ intkey + " mit " + itemValue.getRefkey()
							+ " referenziert");
				}
			}
		} catch (HibernateException e) {

			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));

			throw e;
		} catch (Exception ex) {

			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			throw ex;
		}

		if (itemValue != null)
			log.debug("Rückgabeparameter <- " + itemValue.getIntkey());
		else
			log.debug("Rückgabeparameter <- NULL");

		return itemValue;
	}
	
	// ************************************************************************

	/**
	 * Ermittelt den übergeordneten Datensatz (e_betrst) zu den Emissionen
	 * 
	 * @param itemValue
	 *            EEmisObject mit den zugehörigen Daten
	 * 
	 * @param sess
	 *            Hibernate-Session
	 * 
	 * @return INTKEY des übergeordneten Datensatzes
	 * 
	 * @throws HibernateException
	 *             Bei Fehlern bezüglich des Datenbankzugriffs
	 * 
	 * @throws ParameterException
	 * 
	 * @throws Exception
	 */
	public Long getBetrstKeyOf(EEmisObject itemValue, Session sess)
			throws HibernateException, ParameterException, Exception {
		// Path up the hierarchy: the emission's refkey points to e_ev, e_ev.refkey points to
		// e_anlage, and e_anlage.refkey is the e_betrst intkey. A null or non-positive key at any
		// step gives null.
		Long eevKey = itemValue.getRefkey();
		Long eAnlageIntkey = null;
		if (eevKey != null && eevKey > 0) {
			// E_EV ermitteln
			eAnlageIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey",
					"e_ev", "intkey=" + eevKey, Hibernate.LONG, sess);

			if (eAnlageIntkey != null && eAnlageIntkey > 0) {
				// E_Anlage ermitteln
				return (Long) SQLBasicFunktionBean.findDBValue("refkey",
						"e_anlage", "intkey=" + eAnlageIntkey, Hibernate.LONG,
						sess);
			}
		}
		return null;
	}

	// ************************************************************************

	/**
	 * Ermittelt den übergeordneten Datensatz (e_betrst) zu einem EAnObject
	 * 
	 * @param itemValue
	 *            EAnObject mit den zugehörigen Daten
	 * 
	 * @param sess
	 *            Hibernate-Session
	 * 
	 * @return INTKEY des übergeordneten Datensatzes
	 * 
	 * @throws HibernateException
	 *             Bei Fehlern bezüglich des Datenbankzugriffs
	 * 
	 * @throws ParameterException
	 * 
	 * @throws Exception
	 */
	public Long getBetrstKeyOf(EAnObject itemValue, Session sess)
			throws HibernateException, ParameterException, Exception {
		// The refkey of an EAnObject is an e_anlage intkey, so one lookup reaches e_betrst. A null
		// or non-positive key gives null.
		Long eAnlageIntkey = itemValue.getRefkey();
		if (eAnlageIntkey != null && eAnlageIntkey > 0) {
			return (Long) SQLBasicFunktionBean.findDBValue("refkey",
					"e_anlage", "intkey=" + eAnlageIntkey, Hibernate.LONG, sess);
		}
		return null;
	}

	// ************************************************************************

	/**
	 * Ermittelt den übergeordneten Datensatz (e_betrst) zu einem EBrennObject
	 * (über e_ghs und e_anlage)
	 * 
	 * @param itemValue
	 *            EBrennObject mit den zugehörigen Daten
	 * 
	 * @param sess
	 *            Hibernate-Session
	 * 
	 * @return INTKEY des übergeordneten Datensatzes
	 * 
	 * @throws HibernateException
	 *             Bei Fehlern bezüglich des Datenbankzugriffs
	 * 
	 * @throws ParameterException
	 * 
	 * @throws Exception
	 */
	public Long getBetrstKeyOf(EBrennObject itemValue, Session sess)
			throws HibernateException, ParameterException, Exception {
		// eghsKey is not checked before the query. A null value produces the condition
		// "intkey=null". A missing e_ghs parent or a non-positive e_anlage key gives null.
		Long eghsKey = itemValue.getRefkey();
		Long eAnlageIntkey = null;
		eAnlageIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey",
				"e_ghs", "intkey=" + eghsKey, Hibernate.LONG, sess);

		if (eAnlageIntkey != null && eAnlageIntkey > 0) {
			// E_Anlage ermitteln
			return (Long) SQLBasicFunktionBean.findDBValue("refkey",
					"e_anlage", "intkey=" + eAnlageIntkey, Hibernate.LONG,
					sess);
		}
		return null;
	}

	// ************************************************************************

	/**
	 * Ermittelt den übergeordneten Datensatz (e_betrst) zu einem ETierObject
	 * (über e_ghs und e_anlage)
	 * 
	 * @param itemValue
	 *            ETierObject mit den zugehörigen Daten
	 * 
	 * @param sess
	 *            Hibernate-Session         
	 * 
	 * @return INTKEY des übergeordneten Datensatzes
	 * 
	 * @throws HibernateException
	 *             Bei Fehlern bezüglich des Datenbankzugriffs
	 * 
	 * @throws ParameterException
	 * 
	 * @throws Exception
	 */
	public Long getBetrstKeyOf(ETierObject itemValue, Session sess)
			throws HibernateException, ParameterException, Exception {
		// Same e_ghs → e_anlage → e_betrst path as for EBrennObject.
		Long eghsKey = itemValue.getRefkey();
		Long eAnlageIntkey = null;
		eAnlageIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey",
				"e_ghs", "intkey=" + eghsKey, Hibernate.LONG, sess);

		if (eAnlageIntkey != null && eAnlageIntkey > 0) {
			// E_Anlage ermitteln
			return (Long) SQLBasicFunktionBean.findDBValue("refkey",
					"e_anlage", "intkey=" + eAnlageIntkey, Hibernate.LONG,
					sess);
		}
		return null;
	}

	// ************************************************************************

	/**
	 * Ermittelt den übergeordneten Datensatz (e_betrst) zu den EVs
	 * 
	 * @param itemValue
	 *            EEvObject mit den zugehörigen Daten
	 * 
	 * @param sess
	 *            Hibernate-Session
	 * 
	 * @return INTKEY des übergeordneten Datensatzes
	 * 
	 * @throws HibernateException
	 *             Bei Fehlern bezüglich des Datenbankzugriffs
	 * 
	 * @throws ParameterException
	 * 
	 * @throws Exception
	 */
	public Long getBetrstKeyOf(EEvObject itemValue, Session sess)
			throws HibernateException, ParameterException, Exception {
		// The refkey of an EEvObject is an e_anlage intkey, so one lookup of e_anlage.refkey gives
		// the e_betrst key.
		Long eAnlageIntkey = itemValue.getRefkey();
		if (eAnlageIntkey != null && eAnlageIntkey > 0) {
			return (Long) SQLBasicFunktionBean.findDBValue("refkey",
					"e_anlage", "intkey=" + eAnlageIntkey, Hibernate.LONG, sess);
		}
		return null;
	}
}
