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

}
