package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R3005IdObject;
import de.renrorel.bube.referenz.object.R3005Object;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 *
 * Laed und bearbeitet die Daten der Tabelle r3005
 *
 * @see de.renrorel.bube.util.Constants
 */
public class R3005Bean implements Serializable {

	/**
	 * The bean holds no instance fields besides this id. Every call works only on its parameters
	 * and on the session it opens or receives.
	 */
	private static final long serialVersionUID = -1341556126655355731L;

	/**
	 * der Logger
	 */
	private static final Logger log = Logger.getLogger(R3005Bean.class);

	/**
	 * der Logger fuer die Datenbank
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * der Name der Tabelle in der Datenbank
	 */
	public static final String DATATABLE = "r3005";

	/**
	 * Methode 'loadEintrag' fuer Ebene Business
	 * @param id (R3005IdObject) - der Schluessel fuer die Datenbankabfrage
	 * @param userObject (UserObject) - das eingeloggte Benutzerobjekt
	 * @return Referenztabelle
	 * @throws ParameterException - Parameterübergabe nicht korrekt
	 * @throws HibernateException - Fehler mit Hibernate
	 * @throws Exception - normale Exception
	 */
	public R3005Object loadEintrag(R3005IdObject id, UserObject userObject)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Parameters are checked before a session is opened, so wrong arguments never start a
		// transaction.
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}

		// Each of these two-argument methods opens, commits and closes its own session. To combine
		// several operations in one transaction, call the variants that take a Session.
		Session sess = null;
		Transaction trx = null;
		R3005Object item = null;

		// Starten der Session mit Transaktion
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

		// Aufruf der Methode in 'Business' mit Uebergabe der Session
		try {
			// The session variant runs inside the transaction started above. Commit happens only
			// after it returns without an exception.
			item = this.loadEintrag(id, userObject, sess);

			// CONFIG_HIBERNATE_SESSION_GETTRANSACTION picks whether to commit the session's
			// current transaction or the handle returned by beginTransaction. With the flag on,
			// trx is not used.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// Rollback und anschliessend throw exception
			try {
			// The null checks allow a rollback attempt even when the session or transaction was
			// never obtained.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				if (sess != null && sess.getTransaction() != null)
					sess.getTransaction().rollback();
			}
			else {
				if (trx != null)
					trx.rollback();
			}
			}
			catch (Exception exc) {
				// An exception from rollback is rethrown in place of the original error, which
				// then exists only in the log above.
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			// The original exception is rethrown after a successful rollback, so the caller sees
			// the failure and not a null result.
			throw e;
		}
		catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			// Rollback und anschliessend throw exception
			try {
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				if (sess != null && sess.getTransaction() != null)
					sess.getTransaction().rollback();
			}
			else {
				if (trx != null)
					trx.rollback();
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
			// Schliessen der Session
			if (sess != null) {
				try {
					// The session is closed on every path. An exception from close replaces
					// whatever the try threw or would have returned.
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		// item can only be null here if the session variant returned null. A missing row already
		// ends in ApplicationException.
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * Methode 'saveEintrag' fuer Ebene Business
	 * @param item (R3005Object) - aktualisiertes Object
	 * @param userObject (UserObject) - das eingeloggte Benutzerobjekt
	 * @throws ParameterException - Parameterübergabe nicht korrekt
	 * @throws HibernateException - Fehler mit Hibernate
	 * @throws Exception - normale Exception
	 */
	public void saveEintrag (R3005Object item, UserObject userObject)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		// Starten der Session mit Transaktion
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

		// Aufruf der Methode in 'Business' mit Uebergabe der Session
		try {
			// Runs in the new transaction. A missing or invisible row throws and triggers the
			// rollback below.
			this.saveEintrag(item, userObject, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// Rollback und anschliessend throw exception
			try {
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				if (sess != null && sess.getTransaction() != null)
					sess.getTransaction().rollback();
			}
			else {
				if (trx != null)
					trx.rollback();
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
			// Rollback und anschliessend throw exception
			try {
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				if (sess != null && sess.getTransaction() != null)
					sess.getTransaction().rollback();
			}
			else {
				if (trx != null)
					trx.rollback();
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
			// Schliessen der Session
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
	}

	/**
	 * Methode 'addEintrag' fuer Ebene Business
	 * @param item (R3005Object) - neues Object
	 * @param userObject (UserObject) - das eingeloggte Benutzerobjekt
	 * @throws ParameterException - Parameterübergabe nicht korrekt
	 * @throws HibernateException - Fehler mit Hibernate
	 * @throws Exception - normale Exception
	 */
	public void addEintrag(R3005Object item, UserObject userObject)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		// Starten der Session mit Transaktion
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

		// Aufruf der Methode in 'Business' mit Uebergabe der Session
		try {
			// A duplicate key may only surface at commit, which lies inside this try and is rolled
			// back as well.
			this.addEintrag(item, userObject, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// Rollback und anschliessend throw exception
			try {
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				if (sess != null && sess.getTransaction() != null)
					sess.getTransaction().rollback();
			}
			else {
				if (trx != null)
					trx.rollback();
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
			// Rollback und anschliessend throw exception
			try {
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				if (sess != null && sess.getTransaction() != null)
					sess.getTransaction().rollback();
			}
			else {
				if (trx != null)
					trx.rollback();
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
			// Schliessen der Session
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
	}

	/**
	 * Methode 'deleteEintrag' fuer Ebene Business
	 * @param id (R3005IdObject) - der Schluessel fuer die Datenbankabfrage
	 * @param userObject (UserObject) - das eingeloggte Benutzerobjekt
	 * @throws ParameterException - Parameterübergabe nicht korrekt
	 * @throws HibernateException - Fehler mit Hibernate
	 * @throws Exception - normale Exception
	 */
	public void deleteEintrag (R3005IdObject id, UserObject userObject)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		// Starten der Session mit Transaktion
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

		// Aufruf der Methode in 'Business' mit Uebergabe der Session
		try {
			// A row that is not visible to the user throws ApplicationException, and the
			// transaction is rolled back.
			this.deleteEintrag(id, userObject, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// Rollback und anschliessend throw exception
			try {
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				if (sess != null && sess.getTransaction() != null)
					sess.getTransaction().rollback();
			}
			else {
				if (trx != null)
					trx.rollback();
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
			// Rollback und anschliessend throw exception
			try {
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				if (sess != null && sess.getTransaction() != null)
					sess.getTransaction().rollback();
			}
			else {
				if (trx != null)
					trx.rollback();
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
			// Schliessen der Session
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
	}

	/**
	 * Methode 'loadEintraege' fuer Ebene Business
	 * @param bland00 (boolean)  - Werte fuer Bundeslaender mit Schlüssel 00 im Array
	 * @param blandUser (boolean) - Werte fuer Bundesland des Datenlieferanten im Array
	 * @param userObject (UserObject) - das eingeloggte Benutzerobjekt
	 * @return Referenztabelle Liste fuer alle Daten
	 * @throws ParameterException - Parameterübergabe nicht korrekt
	 * @throws HibernateException - Fehler mit Hibernate
	 * @throws Exception - normale Exception
	 */
	@SuppressWarnings("unchecked")
	public R3005Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		R3005Object[] list = null;

		// Starten der Session mit Transaktion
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

		// Aufruf der Methode in 'Business' mit Uebergabe der Session
		try {
			// Read-only, but still wrapped in a transaction that is committed so the session ends
			// cleanly.
			list = loadEintraege(bland00, blandUser, userObject, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// Rollback und anschliessend throw exception
			try {
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				if (sess != null && sess.getTransaction() != null)
					sess.getTransaction().rollback();
			}
			else {
				if (trx != null)
					trx.rollback();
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
			// Rollback und anschliessend throw exception
			try {
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				if (sess != null && sess.getTransaction() != null)
					sess.getTransaction().rollback();
			}
			else {
				if (trx != null)
					trx.rollback();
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
			// Schliessen der Session
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * Methode 'deleteEintraege' fuer Ebene Business
	 * @param bland00 (boolean) - Werte fuer Bundesland mit Schlüssel 00 loeschen
	 * @param blandUser (boolean) - Werte fuer Bundesland des Datenlieferanten loeschen
	 * @param userObject (UserObject) - das eingeloggte Benutzerobjekt
	 * @throws ParameterException - Parameterübergabe nicht korrekt
	 * @throws HibernateException - Fehler mit Hibernate
	 * @throws Exception - normale Exception
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		// Starten der Session mit Transaktion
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

		// Aufruf der Methode in 'Business' mit Uebergabe der Session
		try {
			// All matching rows are deleted in this one transaction. One failure rolls back every
			// deletion.
			this.deleteEintraege(bland00, blandUser, userObject, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// Rollback und anschliessend throw exception
			try {
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				if (sess != null && sess.getTransaction() != null)
					sess.getTransaction().rollback();
			}
			else {
				if (trx != null)
					trx.rollback();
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
			// Rollback und anschliessend throw exception
			try {
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				if (sess != null && sess.getTransaction() != null)
					sess.getTransaction().rollback();
			}
			else {
				if (trx != null)
					trx.rollback();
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
			// Schliessen der Session
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
	}

	/**
	 * Methode 'loadEintraege' fuer Ebene Business
	 * @param schl (String) - Schlüssel fuer die Datenbankabfrage
	 * @param jahr (String) - Jahr muss zwischen 'von' und 'bis' stehen
	 * @param bland (String) - Bundesland fuer Abfrage
	 * @param userObject (UserObject) - das eingeloggte Benutzerobjekt
	 * @return Referenztabelle Liste fuer alle Daten
	 * @throws ParameterException - Parameterübergabe nicht korrekt
	 * @throws HibernateException - Fehler mit Hibernate
	 * @throws Exception - normale Exception
	 */
	public R3005Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		R3005Object[] list = null;

		// Starten der Session mit Transaktion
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

		// Aufruf der Methode in 'Business' mit Uebergabe der Session
		try {
			// bland may be empty. Rows with bland "00" or null are then returned only because no
			// land filter applies.
			list = loadEintraege(schl, jahr, bland, userObject, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// Rollback und anschliessend throw exception
			try {
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				if (sess != null && sess.getTransaction() != null)
					sess.getTransaction().rollback();
			}
			else {
				if (trx != null)
					trx.rollback();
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
			// Rollback und anschliessend throw exception
			try {
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				if (sess != null && sess.getTransaction() != null)
					sess.getTransaction().rollback();
			}
			else {
				if (trx != null)
					trx.rollback();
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
			// Schliessen der Session
			if (sess != null) {
				try {
					sess.close();
				}
				catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * Methode 'loadEintrag' fuer Ebene Business
	 * @param id (R3005IdObject) - der Schluessel fuer die Datenbankabfrage
	 * @param userObject (UserObject) - das eingeloggte Benutzerobjekt
	 * @param sess (Session) - laufende Session
	 * @return Referenztabelle
	 * @throws ParameterException - Parameterübergabe nicht korrekt
	 * @throws ApplicationException - Daten in der Datenbank nicht oder nicht mehr vorhanden
	 * @throws HibernateException - Fehler mit Hibernate
	 * @throws Exception - normale Exception
	 */
	public R3005Object loadEintrag(R3005IdObject id, UserObject userObject, Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;
		R3005Object item = null;

		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");

			// Das Laden der Daten zur uebergebenen ID aus der Datenbanktabelle 'r3005'
			criteria = sess.createCriteria(R3005Object.class);
			// whereReferenzDaten limits the query to rows the user may see. A row outside that
			// scope is reported like a missing row.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			// idEq on the composite id matches at most one row. uniqueResult would throw if
			// several were returned.
			criteria.add(Restrictions.idEq(id));
			item = (R3005Object) criteria.uniqueResult();

			// Wenn diese Daten nicht vorhanden, dann Fehlermeldung
			if (item == null || !id.equals(item.getId())) {
				log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
			}

			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	* Methode 'saveEintrag' fuer Ebene Business
	 * @param item (R3005Object) - aktualisiertes Object
	 * @param userObject (UserObject) - das eingeloggte Benutzerobjekt
	 * @param sess (Session) - laufende Session
	 * @throws ParameterException - Parameterübergabe nicht korrekt
	 * @throws ApplicationException - Daten in der Datenbank nicht mehr vorhanden
	 * @throws HibernateException - Fehler mit Hibernate
	 * @throws Exception - normale Exception
	 */
	public void saveEintrag(R3005Object item, UserObject userObject, Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		R3005Object itemValue = null;

		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");

			// loadEintrag throws ApplicationException itself when the row is missing or not
			// visible. An update therefore only reaches rows the user may read.
			itemValue = this.loadEintrag(item.getId(), userObject, sess);

			// Wenn diese Daten nicht vorhanden, dann Fehlermeldung
			if (itemValue == null) {
				log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
			}

			// Setzen der uebergebenen Daten
			itemValue.setSortier(item.getSortier());
			// Values are copied onto the instance loaded in this session, not onto the caller's
			// object. The id is not copied, so schl, jahrvon and bland cannot be changed here;
			// that needs deleteEintrag followed by addEintrag.
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setPhase(item.getPhase());
			itemValue.setHeizwert(item.getHeizwert());
			itemValue.setDichte(item.getDichte());
			itemValue.setSgehalt(item.getSgehalt());
			itemValue.setKgehalt(item.getKgehalt());
			itemValue.setJahrbis(item.getJahrbis());

			// The caller's Aenddat is kept only when CONFIG_SETSYSTEMAENDDAT is off and a value
			// was passed. Otherwise the server's current time is stored.
			if(!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null)
				itemValue.setAenddat(item.getAenddat());
			else
				itemValue.setAenddat(new Date());

			// Aktualisieren von 'Item' mit den uebergebenen Daten
			sess.update(itemValue);
			// Flushing here makes the SQL run inside this try, so constraint errors are logged
			// here and not only at commit.
			if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				sess.flush();
			// clear discards changes not yet flushed. With CLEAR on, the change only survives if
			// FLUSH is also on. After clear, every object loaded in this session is detached.
			if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				sess.clear();

			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");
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
	 * Methode 'addEintrag' fuer Ebene Business
	 * @param item (R3005Object) - neues Object
	 * @param userObject (UserObject) - das eingeloggte Benutzerobjekt
	 * @param sess (Session) - laufende Session
	 * @throws ParameterException - Parameterübergabe nicht korrekt
	 * @throws HibernateException - Fehler mit Hibernate
	 * @throws Exception - normale Exception
	 */
	public void addEintrag(R3005Object item, UserObject userObject, Session sess)
		throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		// A fresh instance is saved, so the caller's object never becomes attached to the session
		// and can be reused.
		R3005Object itemValue = new R3005Object();

		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");

			// Setzen der uebergebenen Daten
			itemValue.setId(item.getId());
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setPhase(item.getPhase());
			itemValue.setHeizwert(item.getHeizwert());
			itemValue.setDichte(item.getDichte());
			itemValue.setSgehalt(item.getSgehalt());
			itemValue.setKgehalt(item.getKgehalt());
			itemValue.setJahrbis(item.getJahrbis());

			// Same rule as in saveEintrag: the client date is used only when
			// CONFIG_SETSYSTEMAENDDAT is off and a value is present.
			if(!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null)
				itemValue.setAenddat(item.getAenddat());
			else
				itemValue.setAenddat(new Date());

			// Speichern der neuen Daten in der Datenbanktabelle
			sess.save(itemValue);
			// A duplicate id fails at the latest at flush or commit with a HibernateException,
			// which the outer addEintrag answers with a rollback.
			if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				sess.flush();
			if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				sess.clear();

			log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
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
	 * Methode 'deleteEintrag' fuer Ebene Business
	 * @param id (R3005IdObject) - der Schluessel fuer die Datenbankabfrage
	 * @param userObject (UserObject) - das eingeloggte Benutzerobjekt
	 * @param sess (Session) - laufende Session
	 * @throws ParameterException - Parameterübergabe nicht korrekt
	 * @throws ApplicationException - nicht vorhandene id
	 * @throws HibernateException - Fehler mit Hibernate
	 * @throws Exception - normale Exception
	 */
	public void deleteEintrag(R3005IdObject id, UserObject userObject, Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		R3005Object itemValue = null;

		try {
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");

			// loadEintrag throws for a missing or invisible row, so delete never receives null.
			// Rows outside whereReferenzDaten cannot be deleted.
			itemValue = loadEintrag(id, userObject, sess);

			// Loeschen von 'item'
			sess.delete(itemValue);
			if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				sess.flush();
			if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				sess.clear();

			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich gelöscht");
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
	 * Methode zum Abrufen einer Liste nach boolean fuer alle Eintraege entsprechend der Logik Bundesland
	 * Bundesland mit Schlüssel 00 soll als lokal gelten
	 * Bundesland, von dem die Datenmeldung stammt, soll als lokal gelten.
	 * @param bland00 (boolean)  - Werte fuer Bundesland mit Schlüssel 00
	 * @param blandUser (boolean) - Bundesland des Datenlieferanten
	 * @param userObject (UserObject) - das eingeloggte Benutzerobjekt
	 * @param sess (Session) - laufende Session
	 * @return Referenztabelle
	 * @throws ParameterException - Parameterübergabe nicht korrekt
	 * @throws ApplicationException - Fehler der Anwendung
	 * @throws HibernateException - Fehler mit Hibernate
	 * @throws Exception - normale Exception
	 */
	@SuppressWarnings("unchecked")
	public R3005Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;
		List result = null;
		R3005Object[] list = null;

		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");

			// Setzen der Kriterien fuer die Abfrage
			criteria = sess.createCriteria(R3005Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			Disjunction blandOr = Restrictions.disjunction();
			// LIKE never matches NULL, so isNull is added to count rows without bland together
			// with the "00" rows.
			if (bland00)
				blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));

			// When bland00 and blandUser are both set, the two restrictions are ORed, so the rows
			// of both are returned.
			if (blandUser) {
				// Restrictions.like without % or _ acts as equality. A land value containing those
				// characters is matched as a pattern.
				if (BasicFunktionBean.isNotEmpty(userObject.getLand()))
					blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
				else
					blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")),
												  Restrictions.isNotNull("id.bland")));
			}
			if (bland00 || blandUser) criteria.add(blandOr);

			// Sorting by id.schl is optional. filterEintraege returns the first match, so its
			// result depends on this setting.
			if(Constants.CONFIG_HIBERNATE_ORDER_LIST)
				criteria.addOrder(Order.asc("id.schl"));

			// Das Lesen der Daten zum uebergebenen Kriterien aus der Datenbanktabelle 'r3005'
			result = criteria.list();

			// toArray receives an array of exactly result.size() elements, so the same array is
			// filled and returned. An empty result gives an empty array.
			if (result != null)
				list = (R3005Object[]) result.toArray(new R3005Object[result.size()]);

			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
		}
		catch (HibernateException e) {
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
	 * Methode zum Loeschen aller anhand der boolean uebergebenen Eintrage der Tabelle r3005
	 * Bundesland mit Schlüssel 00 soll als lokal gelten
	 * Bundesland, von dem die Datenmeldung stammt, soll als lokal gelten.
	 * @param bland00 (boolean) - Werte fuer Bundesland mit Schlüssel 00 loeschen
	 * @param blandUser (boolean) - Werte fuer Bundesland des Datenlieferanten loeschen
	 * @param userObject (UserObject) - das eingeloggte Benutzerobjekt
	 * @param sess (Session) - laufende Session
	 * @throws ParameterException - Parameterübergabe nicht korrekt
	 * @throws ApplicationException - nicht vorhandene id
	 * @throws HibernateException - Fehler mit Hibernate
	 * @throws Exception - normale Exception
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		R3005Object[] list = null;

		try {
			// Lesen der Daten zu den uebergebenen Kriterien aus der Datenbanktabelle 'r3005'
			list = this.loadEintraege(bland00, blandUser, userObject, sess);

			// Wenn Eintraege vorhanden, dann loeschen
			if (list != null) {
				// Rows are deleted one at a time through deleteEintrag, which reloads each row by
				// id. A row that has vanished or is no longer visible throws ApplicationException
				// and stops the loop. All deletions share the caller's session, so the outer
				// wrapper rolls them back together.
				for (int i = 0; i < list.length; i++) {
					// Entries without an id are skipped, because deleteEintrag refuses a null id.
					if (list[i] != null && list[i].getId() != null) {
						log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gelöscht");

						// Aufruf der delete-Methode
						this.deleteEintrag(list[i].getId(), userObject, sess);

						log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " erfolgreich gelöscht");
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

		log.debug("Methodenende");
	}

	/**
	 * Methode zum Abrufen einer Liste nach Kriterien, je nach Konfiguration aufsteigend sortiert
	 * @param schl (String) - Schlüssel fuer die Datenbankabfrage
	 * @param jahr (String) - Jahr muss zwischen 'von' und 'bis' stehen
	 * @param bland (String) - Bundesland kann null sein
	 * @param userObject (UserObject) - das eingeloggte Benutzerobjekt
	 * @param sess (Session) - laufende Session
	 * @return R3005Object [] - Liste
	 * @throws ParameterException - Parameterübergabe nicht korrekt
	 * @throws ApplicationException - Fehler der Anwendung
	 * @throws HibernateException - Fehler mit Hibernate
	 * @throws Exception - normale Exception
	 */
	@SuppressWarnings("unchecked")
	public R3005Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;
		List result = null;
		R3005Object[] list = null;

		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");

			// Setzen der Kriterien fuer die Abfrage
			criteria = sess.createCriteria(R3005Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

			// Empty criteria are skipped rather than matched against empty columns, so passing
			// nothing returns all rows visible to the user.
			if (BasicFunktionBean.isNotEmpty(schl))
				criteria.add(Restrictions.like("id.schl", schl));

			// A null jahrvon or jahrbis counts as an open bound, so rows without a start or end
			// year match every jahr. jahrvon belongs to the composite id, while jahrbis is a plain
			// property. An empty string is not treated as null here.
			if (BasicFunktionBean.isNotEmpty(jahr))
				criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")),
							 Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));

			// Besides the requested land, rows with bland "00" or null are always included.
			// Without bland no land restriction is applied.
			if(BasicFunktionBean.isNotEmpty(bland))
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland),
															 Restrictions.like("id.bland", "00")),
															 Restrictions.isNull("id.bland")));

			if(Constants.CONFIG_HIBERNATE_ORDER_LIST)
				criteria.addOrder(Order.asc("id.schl"));

			// Das Lesen der Daten zum uebergebenen Kriterien aus der Datenbanktabelle 'r3005' und fuellen des Arrays
			result = criteria.list();

			if (result != null)
				list = (R3005Object[]) result.toArray(new R3005Object[result.size()]);

			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
		}
		catch (HibernateException e) {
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
	 * gibt das erste Element der gegebenen Liste zurueck, das zu den Kriterien passt
	 * grundlage bei der Tabelle r3005 sind die Kriterien bland, schl und jahr
	 * @param list - R3005Object[]
	 * @param schl - String
	 * @param jahr - String
	 * @param bland - String
	 * @return R3005Object - das gefundene Element
	 * @throws Exception
	 */
	public R3005Object filterEintraege(R3005Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);

		// Only a null array is refused. An empty array, or one holding only null entries, returns
		// null.
		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}

		R3005Object item = null;
		// Starts false so that an empty list or a list without matches returns null.
		boolean isCorrect = false; // soll das jeweilige element benutzt werden

		// wenn Kriterien kommen..
		for (int i=0; i < list.length; i++) {

			// A row is only considered when at least one of schl, jahr and bland is filled. With
			// all three empty, no element qualifies and null is returned, not the first element.
			if (list[i] != null && list[i].getId() != null
			&&(BasicFunktionBean.isNotEmpty(schl)
				|| BasicFunktionBean.isNotEmpty(jahr)
				|| BasicFunktionBean.isNotEmpty(bland))){

				// isCorrect is reset to true for every candidate. Each later block only runs while
				// the row is still accepted, so the first failing criterion decides.
				isCorrect = true;

				// Ab jetzt ist jede Bedingung nur noch um so stärker
				// weil so viele Bedingungen zusammen kommen können.

				if(isCorrect) {
					if(BasicFunktionBean.isNotEmpty(schl))
						// und das Schlüssel-Feld hat einen Inhalt?
						if(!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl()))
							// dann darf es aber nicht stimmen?
							isCorrect = false;
				}

				if(isCorrect) {
					// A row is rejected when jahr lies below a filled jahrvon or above a filled
					// jahrbis, so an empty bound counts as open. Both sides go through convertInt
					// and compare as numbers: jahr "9" against jahrvon "10" is rejected because 9
					// < 10. If the mapped columns are strings, the le/ge restrictions in the query
					// compare as text, where "9" sorts after "10".
					if(BasicFunktionBean.isNotEmpty(jahr))
						// und das Jahr-Feld hat einen Inhalt?
						if(	((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || (BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())))
							&& !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()))
						||
							((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || (BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())))
							&& !BasicFunktionBean.isEmpty(list[i].getJahrbis())) )
							// dann darf es aber nicht stimmen?
							isCorrect = false;
				}

				if(isCorrect) {
					// A row passes when its bland equals the requested bland or is "00". A row
					// with an empty bland also passes. This matches the query in the five-argument
					// loadEintraege, so "00" and empty rows serve every Bundesland.
					if(BasicFunktionBean.isNotEmpty(bland))
						// und das Bland-Feld hat einen Inhalt?
						if(	(!BasicFunktionBean.isNotEmpty(list[i].getId().getBland())
							|| (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland())))
							// und das Feld ist nicht leer?
						   && !BasicFunktionBean.isEmpty(list[i].getId().getBland()))
							// dann darf es aber nicht stimmen?
							isCorrect = false;
				}

				// jetzt sind alle Bedingungen komplett erfuellt (wenn auch mehr als noetig)
				// oder das Element passt noch nicht rein
				if (isCorrect) {
					// The first match in array order wins. When CONFIG_HIBERNATE_ORDER_LIST is off
					// the order is whatever the query returned, so with several matching rows the
					// result may vary.
					item = list[i];
					break;
				}
			}
		}

		log.debug("Rückgabeparameter <- " + item);
		return item;
	}
}
