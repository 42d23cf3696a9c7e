package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1105IdObject;
import de.renrorel.bube.referenz.object.R1105Object;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Each public method without a Session parameter opens its own session and transaction, commits,
 * rolls back on failure and closes the session. The overloads that take a Session do none of this.
 * They join the caller's transaction and leave commit, rollback and close to the caller, who can
 * combine several calls in one transaction.
 */
public class R1105Bean implements Serializable {

	private static final long serialVersionUID = -3555632138961622158L;

	private static final Logger log = Logger.getLogger(R1105Bean.class);
	/**
	 * Session, transaction and Hibernate events are logged to the logger named "database".
	 * Everything else goes to the class logger.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Within this class, this name appears only in log and exception texts.
	 */
	public static final String DATATABLE = "r1105";

	/**
	 * Schnittstelle zum Laden eines Eintrags aus der Tabelle R1105
	 * 
	 * @param id id zum Eintrag
	 * @param userObject Benutzerobjekt des eingeloggten Nutzers
	 * 
	 * @return Objekt mit geladenenen Daten aus der Tabelle R1105
	 * 
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException HibernateFehler
	 * @throws Exception Sonstiger Fehler
	 */
	public R1105Object loadEintrag(R1105IdObject id, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// This wraps the session overload of loadEintrag in its own session and transaction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Only null is rejected here, before any session is opened.
		if (id != null && userObject != null) {

			Session sess = null;
			Transaction trx = null;
			R1105Object item = null;

			// If getSession or beginTransaction fails, the exception is rethrown at once. The
			// second block, with its rollback and close, never runs.
			try {
				database.info("Beginn der Datenbank-Transaktion");

				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			} // end of catch Exception

			// Reads also run inside a transaction and commit it. Here the commit only ends the
			// transaction.
			try {
				item = loadEintrag(id, userObject, sess);

				// Both branches end the transaction begun above. The flag only chooses whether it
				// is reached through the session or through the kept handle.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				} // end of else

				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
				// HibernateException has to be caught before Exception, since it is a subclass.
				// Both paths roll back and rethrow the original exception unchanged.
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				// If the rollback itself throws, that exception is rethrown in place of the
				// original, which then survives only in the log.
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					} // end of else
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				} // end of catch Exception
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex) {
				database.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					} // end of else
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				} // end of catch Exception
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				// The session is closed on success and on failure. An exception from close
				// replaces whatever the method was returning or throwing.
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden ("
								+ e + ")");
						throw e;
					} // end of catch Exception
				} // end of if
			} // end of finally

			log.debug("Rückgabeparameter <- " + item);
			return item;

		} else {
			log.warn("Methodenparameter id (" + id + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		} // end of else
	}

	/**
	 * Schnittstelle zum Speichern eines Eintrags in der Tabelle R1105
	 * 
	 * @param item Objekt mit den Daten, das gespeichert wird
	 * @param userObject Benutzerobjekt des eingeloggten Nutzers
	 * 
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException HibernateFehler
	 * @throws Exception Sonstiger Fehler
	 */
	public void saveEintrag(R1105Object item, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// The same session, transaction and rollback handling as in loadEintrag applies. The
		// update becomes visible only with the commit here.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (item != null && userObject != null) {

			Session sess = null;
			Transaction trx = null;

			try {
				database.info("Beginn der Datenbank-Transaktion");

				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			} // end of catch Exception

			try {
				saveEintrag(item, userObject, sess);

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				} // end of else

				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					} // end of else
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				} // end of catch Exception
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex) {
				database.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					} // end of else
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				} // end of catch Exception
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
					} // end of catch Exception
				} // end of if
			} // end of finally

			log.debug("Methodenende");
			return;

		} else {
			log.warn("Methodenparameter item (" + item + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		} // end of else
	}

	/**
	 * Schnittstelle zum Hinzufügen eines neuen Eintrags in der Tabelle R1105
	 * 
	 * @param item neu zu hinzufügender Eintrag
	 * @param userObject Benutzerobjekt des eingeloggten Nutzers
	 * 
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException HibernateFehler
	 * @throws Exception Sonstiger Fehler
	 */
	public void addEintrag(R1105Object item, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// The same session, transaction and rollback handling as in loadEintrag applies. A
		// duplicate key may surface only at the commit here.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (item != null && userObject != null) {

			Session sess = null;
			Transaction trx = null;

			try {
				database.info("Beginn der Datenbank-Transaktion");

				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			} // end of catch Exception

			try {
				addEintrag(item, userObject, sess);

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				} // end of else

				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					} // end of else
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				} // end of catch Exception
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex) {
				database.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					} // end of else
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				} // end of catch Exception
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
					} // end of catch Exception
				} // end of if
			} // end of finally

			log.debug("Methodenende");
			return;

		} else {
			log.warn("Methodenparameter item (" + item + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		} // end of else
	}

	/**
	 * Schnittstelle zum Löschen eines Eintrags in der Tabelle R1105
	 * 
	 * @param id id zum Eintrag
	 * @param userObject Benutzerobjekt des eingeloggten Nutzers
	 * 
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException HibernateFehler
	 * @throws Exception Sonstiger Fehler
	 */
	public void deleteEintrag(R1105IdObject id, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// The same session, transaction and rollback handling as in loadEintrag applies. A missing
		// row ends in ApplicationException and a rollback.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (id != null && userObject != null) {

			Session sess = null;
			Transaction trx = null;

			try {
				database.info("Beginn der Datenbank-Transaktion");

				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			} // end of catch Exception

			try {
				deleteEintrag(id, userObject, sess);

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				} // end of else

				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					} // end of else
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				} // end of catch Exception
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex) {
				database.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					} // end of else
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				} // end of catch Exception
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
					} // end of catch Exception
				} // end of if
			} // end of finally

			log.debug("Methodenende");
			return;

		} else {
			log.warn("Methodenparameter id (" + id + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		} // end of else
	}

	/**
	 * Schnittstelle zum Laden mehrerer Einträge aus der Tabelle R1105
	 * 
	 * @param bland00 true: nur Einträge mit Bland '00' oder ohne Bland werden geladen
	 * @param blandUser true: bei Benutzern mit Bland werden nur die Einträge mit
	 * diesem Bland geladen, bei Benutzern ohne Bland nur die Einträge mit einem
	 * Bland ungleich '00'
	 * @param userObject Benutzerobjekt des eingeloggten Nutzers
	 * 
	 * @return Liste von R1105Object zu den Datenbankeinträgen
	 * 
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException HibernateFehler
	 * @throws Exception Sonstiger Fehler
	 */
	public R1105Object[] loadEintraege(boolean bland00, boolean blandUser,
			UserObject userObject) throws ParameterException,
			HibernateException, Exception {
		// The same session, transaction and rollback handling as in loadEintrag applies. The
		// returned objects come from a closed session.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject != null) {

			Session sess = null;
			Transaction trx = null;
			R1105Object[] list = null;

			try {
				database.info("Beginn der Datenbank-Transaktion");

				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			} // end of catch Exception

			try {
				list = loadEintraege(bland00, blandUser, userObject, sess);

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				} // end of else

				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					} // end of else
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				} // end of catch Exception
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex) {
				database.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					} // end of else
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				} // end of catch Exception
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
					} // end of catch Exception
				} // end of if
			} // end of finally

			log.debug("Rückgabeparameter <- " + list);
			return list;

		} else {
			log.warn("Methodenparameter userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") nicht korrekt");
		} // end of else
	}

	/**
	 * Schnittstelle zum Löschen mehrerer Einträge aus der Tabelle R1105
	 * 
	 * @param bland00 true: nur Einträge mit Bland '00' oder ohne Bland werden gelöscht
	 * @param blandUser true: bei Benutzern mit Bland werden nur die Einträge mit
	 * diesem Bland gelöscht, bei Benutzern ohne Bland nur die Einträge mit einem
	 * Bland ungleich '00'
	 * @param userObject Benutzerobjekt des eingeloggten Nutzers
	 * 
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException HibernateFehler
	 * @throws Exception Sonstiger Fehler
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser,
			UserObject userObject) throws ParameterException,
			HibernateException, Exception {
		// The same session, transaction and rollback handling as in loadEintrag applies. All
		// selected rows are deleted in one transaction, so either all deletes are committed or a
		// failure rolls back every one of them.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject != null) {

			Session sess = null;
			Transaction trx = null;

			try {
				database.info("Beginn der Datenbank-Transaktion");

				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			} // end of catch Exception

			try {
				deleteEintraege(bland00, blandUser, userObject, sess);

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				} // end of else

				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					} // end of else
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				} // end of catch Exception
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex) {
				database.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					} // end of else
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				} // end of catch Exception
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
					} // end of catch Exception
				} // end of if
			} // end of finally

			log.debug("Methodenende");
			return;

		} else {
			log.warn("Methodenparameter userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") nicht korrekt");
		} // end of else
	}

	/**
	 * Schnittstelle zum Laden mehrerer Einträge aus der Tabelle R1105
	 * 
	 * @param schl Schlüssel
	 * @param jahr Jahr
	 * @param bland Bundesland
	 * @param userObject Benutzerobjekt des eingeloggten Nutzers
	 * 
	 * @return Liste von R1105Object zu den Datenbankeinträgen
	 * 
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException HibernateFehler
	 * @throws Exception Sonstiger Fehler
	 */
	public R1105Object[] loadEintraege(String schl, String jahr, String bland,
			UserObject userObject) throws ParameterException,
			HibernateException, Exception {
		// The same session, transaction and rollback handling as in loadEintrag applies. Empty
		// filter strings widen the result rather than failing.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject != null) {

			Session sess = null;
			Transaction trx = null;
			R1105Object[] list = null;

			try {
				database.info("Beginn der Datenbank-Transaktion");

				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			} // end of catch Exception

			try {
				list = loadEintraege(schl, jahr, bland, userObject, sess);

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				} // end of else

				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					} // end of else
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				} // end of catch Exception
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex) {
				database.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else {
						if (trx != null)
							trx.rollback();
					} // end of else
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				} // end of catch Exception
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
					} // end of catch Exception
				} // end of if
			} // end of finally

			log.debug("Rückgabeparameter <- " + list);
			return list;

		} else {
			log.warn("Methodenparameter userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") nicht korrekt");
		} // end of else
	}

	/**
	 * Lädt einen Eintrag aus der Tabelle R1105
	 * 
	 * @param id id zum Eintrag
	 * @param userObject Benutzerobjekt des eingeloggten Nutzers
	 * @param sess Datenbanksession
	 * 
	 * @return Objekt mit geladenenen Daten aus der Tabelle R1105
	 * 
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException HibernateFehler
	 * @throws Exception Sonstiger Fehler
	 */
	public R1105Object loadEintrag(R1105IdObject id, UserObject userObject,
			Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (id != null && userObject != null && sess != null) {

			Criteria criteria = null;
			R1105Object item = null;

			try {

				log.debug("Daten aus Tabelle '"
						+ de.renrorel.bube.referenz.business.R1105Bean.DATATABLE
						+ "' mit id " + id + " werden geladen");

				// The SQLBerechtigungBean restriction is added before the id. A row it filters out
				// therefore fails below in the same way as a missing row.
				criteria = sess.createCriteria(R1105Object.class);
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria,
						userObject);
				criteria.add(Restrictions.idEq(id));
				// uniqueResult throws a HibernateException if more than one row matches.
				item = (R1105Object) criteria.uniqueResult();
				// Callers never receive null. No row, or a row with a different id, ends in
				// ApplicationException. saveEintrag and deleteEintrag get their row through this
				// method.
				if (item == null || (!id.equals(item.getId()))) {
					log.warn("Keine Daten in Tabelle '"
							+ de.renrorel.bube.referenz.business.R1105Bean.DATATABLE
							+ "' zur id " + id + " vorhanden");
					throw new ApplicationException("Keine Daten in Tabelle '"
							+ de.renrorel.bube.referenz.business.R1105Bean.DATATABLE
							+ "' zur id " + id + " vorhanden");
				} // end of if
				log.debug("Daten aus Tabelle '"
						+ de.renrorel.bube.referenz.business.R1105Bean.DATATABLE
						+ "' mit id " + id + " erfolgreich geladen");

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			} // end of catch Exception

			log.debug("Rückgabeparameter <- " + item);
			return item;

		} else {
			log.warn("Methodenparameter id (" + id + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		} // end of else
	}

	/**
	 * Speichert einen Eintrag in der Tabelle R1105
	 * 
	 * @param item Objekt mit den Daten, das gespeichert wird
	 * @param userObject Benutzerobjekt des eingeloggten Nutzers
	 * @param sess Datenbanksession
	 * 
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException HibernateFehler
	 * @throws Exception Sonstiger Fehler
	 */
	public void saveEintrag(R1105Object item, UserObject userObject,
			Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item != null && userObject != null && sess != null) {

			R1105Object itemValue = null;

			try {

				log.info("Daten in Tabelle '"
						+ de.renrorel.bube.referenz.business.R1105Bean.DATATABLE
						+ "' mit id " + item.getId() + " werden gespeichert");

				// The row is reloaded in this session under the user's restriction. The update
				// therefore goes to the persistent instance, and item itself is never attached to
				// the session.
				itemValue = loadEintrag(item.getId(), userObject, sess);
				if (itemValue == null) {
					log.warn("Daten in Tabelle '"
							+ de.renrorel.bube.referenz.business.R1105Bean.DATATABLE
							+ "' mit id " + item.getId()
							+ " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle '"
							+ de.renrorel.bube.referenz.business.R1105Bean.DATATABLE
							+ "' mit id " + item.getId()
							+ " nicht oder nicht mehr vorhanden");
				} // end of if

				// Only sortier, ktext, ltext, jahrbis and aenddat are copied. schl, jahrvon and
				// bland belong to the id, which is only used for lookup, so the key cannot change
				// through this method.
				itemValue.setSortier(item.getSortier());

				itemValue.setKtext(item.getKtext());

				itemValue.setLtext(item.getLtext());

				itemValue.setJahrbis(item.getJahrbis());

				// The caller's aenddat is kept only when CONFIG_SETSYSTEMAENDDAT is off and the
				// value is non-null. Otherwise the current system time is stored.
				if (!Constants.CONFIG_SETSYSTEMAENDDAT
						&& (item.getAenddat() != null))
					itemValue.setAenddat(item.getAenddat());
				else
					itemValue.setAenddat(new java.util.Date());

				sess.update(itemValue);

				// When this flag is set, errors from writing the row surface inside this method's
				// catch blocks instead of at commit.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
					sess.flush();

				// clear detaches every object in the session, including ones the caller loaded
				// earlier. Code after this must reload by id rather than reuse them.
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
					sess.clear();

				log.info("Daten in Tabelle '"
						+ de.renrorel.bube.referenz.business.R1105Bean.DATATABLE
						+ "' mit id " + item.getId() + " erfolgreich gespeichert");

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			} // end of catch Exception

			log.debug("Methodenende");
			return;

		} else {
			log.warn("Methodenparameter item (" + item
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("
					+ item + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		} // end of else
	}

	/**
	 * Fügt einen neuen Eintrag in der Tabelle R1105 hinzu
	 * 
	 * @param item neu zu hinzufügender Eintrag
	 * @param userObject Benutzerobjekt des eingeloggten Nutzers
	 * @param sess Datenbanksession
	 * 
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException HibernateFehler
	 * @throws Exception Sonstiger Fehler
	 */
	public void addEintrag(R1105Object item, UserObject userObject, Session sess)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item != null && userObject != null && sess != null) {

			// A new instance is filled and saved, so the caller's item is never attached to the
			// session. Later changes to item do not reach the database.
			R1105Object itemValue = new R1105Object();

			try {

				log
						.info("Daten in Tabelle '"
								+ de.renrorel.bube.referenz.business.R1105Bean.DATATABLE
								+ "' werden hinzugefügt");

				// The key is taken exactly as given. Unlike load, save and delete, no
				// SQLBerechtigungBean restriction is applied and no existing row is looked up. A
				// duplicate key therefore shows up as a Hibernate error from save, flush or
				// commit.
				itemValue.setId(item.getId());

				itemValue.setSortier(item.getSortier());

				itemValue.setKtext(item.getKtext());

				itemValue.setLtext(item.getLtext());

				itemValue.setJahrbis(item.getJahrbis());

				// This is the same aenddat rule as in saveEintrag: the system time is used unless
				// CONFIG_SETSYSTEMAENDDAT is off and a value is given.
				if (!Constants.CONFIG_SETSYSTEMAENDDAT
						&& (item.getAenddat() != null))
					itemValue.setAenddat(item.getAenddat());
				else
					itemValue.setAenddat(new java.util.Date());

				sess.save(itemValue);

				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
					sess.flush();

				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
					sess.clear();

				log.info("Daten in Tabelle '"
						+ de.renrorel.bube.referenz.business.R1105Bean.DATATABLE + "' erfolgreich hinzugefügt");

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			} // end of catch Exception

			log.debug("Methodenende");
			return;

		} else {
			log.warn("Methodenparameter item (" + item + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		} // end of else
	}

	/**
	 * Löscht einen Eintrag in der Tabelle R1105
	 * 
	 * @param id id zum Eintrag
	 * @param userObject Benutzerobjekt des eingeloggten Nutzers
	 * @param sess Datenbanksession
	 * 
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException HibernateFehler
	 * @throws Exception Sonstiger Fehler
	 */
	public void deleteEintrag(R1105IdObject id, UserObject userObject,
			Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (id != null && userObject != null && sess != null) {

			R1105Object itemValue = null;

			try {

				log.info("Daten aus Tabelle '"
						+ de.renrorel.bube.referenz.business.R1105Bean.DATATABLE
						+ "' mit id " + id + " werden gelöscht");

				// loadEintrag throws if the row is missing or outside the user's restriction, so
				// delete is never called with null.
				itemValue = loadEintrag(id, userObject, sess);

				sess.delete(itemValue);

				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
					sess.flush();

				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
					sess.clear();

				log.info("Daten aus Tabelle '"
						+ de.renrorel.bube.referenz.business.R1105Bean.DATATABLE
						+ "' mit id " + id + " erfolgreich gelöscht");

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			} // end of catch Exception

			log.debug("Methodenende");
			return;

		} else {
			log.warn("Methodenparameter id (" + id + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		} // end of else
	}

	/**
	 * Lädt mehrere Einträge in der Tabelle R1105
	 * 
	 * @param bland00 true: nur Einträge mit Bland '00' oder ohne Bland werden geladen
	 * @param blandUser true: bei Benutzern mit Bland werden nur die Einträge mit
	 * diesem Bland geladen, bei Benutzern ohne Bland nur die Einträge mit einem
	 * Bland ungleich '00'
	 * @param userObject Benutzerobjekt des eingeloggten Nutzers
	 * @param sess Datenbanksession
	 * 
	 * @return Liste von R1105Object zu den Datenbankeinträgen
	 * 
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException HibernateFehler
	 * @throws Exception Sonstiger Fehler
	 */
	public R1105Object[] loadEintraege(boolean bland00, boolean blandUser,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (userObject != null && sess != null) {

			Criteria criteria = null;
			java.util.List result = null;
			R1105Object[] list = null;

			try {

				log
						.debug("Daten aus Tabelle '"
								+ de.renrorel.bube.referenz.business.R1105Bean.DATATABLE
								+ "' mit Bland00 " + bland00
								+ " bzw. BlandUser " + blandUser
								+ " werden geladen");

				criteria = sess.createCriteria(R1105Object.class);
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria,
						userObject);
				Disjunction blandOr = Restrictions.disjunction();
				// like with "00" and no wildcard matches exactly "00". Rows with a null bland are
				// added explicitly, because like never matches null.
				if (bland00)
					// die Daten mit Bundesland '00' oder ohne Bundesland
					blandOr.add(Restrictions.or((Restrictions.like("id.bland",
							"00")), (Restrictions.isNull("id.bland"))));
				// This restriction is joined with OR to the bland00 restriction. With both flags
				// true, the "00"/null rows and the user's rows are returned. With both flags false,
				// only the SQLBerechtigungBean restriction applies.
				if (blandUser) {
					// like with a value free of % and _ matches the exact text. A wildcard
					// character in the user's Land would widen the match.
					if (BasicFunktionBean.isNotEmpty(userObject.getLand()))
						// die Daten mit dem eigenen Bundesland
						blandOr.add(Restrictions.like("id.bland", userObject
								.getLand()));
					else
						// die Daten mit Bundesland ungleich '00'
						blandOr
								.add(Restrictions
										.and(
												(Restrictions.not(Restrictions
														.like("id.bland", "00"))),
												(Restrictions
														.isNotNull("id.bland"))));
				} // end of if
				if (bland00 || blandUser) criteria.add(blandOr);
				// Without CONFIG_HIBERNATE_ORDER_LIST, the order is whatever the database returns.
				// Sorting is by schl only, so rows that share a schl keep no defined order among
				// themselves.
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
					criteria.addOrder(Order.asc("id.schl"));

				// criteria.list returns an empty list, not null, when nothing matches. The result
				// is then a zero-length array.
				result = criteria.list();
				if (result != null)
					list = (R1105Object[]) (result
							.toArray(new R1105Object[result.size()]));
				log.debug("Daten aus Tabelle '"
						+ de.renrorel.bube.referenz.business.R1105Bean.DATATABLE
						+ "' mit Bland00 " + bland00
						+ " bzw. BlandUser " + blandUser
						+ " erfolgreich geladen");

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			} // end of catch Exception

			log.debug("Rückgabeparameter <- " + list);
			return list;

		} else {
			log.warn("Methodenparameter userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		} // end of else
	}

	/**
	 * Löscht mehrere Einträge in der Tabelle R1105
	 * 
	 * @param bland00 true: nur Einträge mit Bland '00' oder ohne Bland werden gelöscht
	 * @param blandUser true: bei Benutzern mit Bland werden nur die Einträge mit
	 * diesem Bland gelöscht, bei Benutzern ohne Bland nur die Einträge mit einem
	 * Bland ungleich '00'
	 * @param userObject Benutzerobjekt des eingeloggten Nutzers
	 * @param sess Datenbanksession
	 * 
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException HibernateFehler
	 * @throws Exception Sonstiger Fehler
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (userObject != null && sess != null) {

			R1105Object[] list = null;

			try {

				// The rows to delete are chosen with exactly the same filter that loadEintraege
				// uses for these flags, and with the same user restriction.
				list = loadEintraege(bland00, blandUser, userObject, sess);

				if (list != null)
					for (int i = 0; i < list.length; i++)
						// alle finden
						if ((list[i] != null) && (list[i].getId() != null)) {

							log.info("Daten aus Tabelle '"
									+ de.renrorel.bube.referenz.business.R1105Bean.DATATABLE
									+ "' mit id " + list[i].getId()
									+ " werden gelöscht");

							// Each row is reloaded by id instead of deleting list[i] directly.
							// That way, a session clear inside deleteEintrag does not leave the
							// remaining entries detached, at the cost of one query per row. If one
							// delete fails, the rest are skipped. The earlier deletes stay pending
							// until the caller rolls back or commits.
							deleteEintrag(list[i].getId(), userObject, sess);

							log.info("Daten aus Tabelle '"
									+ de.renrorel.bube.referenz.business.R1105Bean.DATATABLE
									+ "' mit id " + list[i].getId()
									+ " erfolgreich gelöscht");

						} // end of if

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			} // end of catch Exception

			log.debug("Methodenende");
			return;

		} else {
			log.warn("Methodenparameter userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		} // end of else
	}

	/**
	 * Lädt mehrere Einträge in der Tabelle R1105
	 * 
	 * @param schl Schlüssel
	 * @param jahr Jahr
	 * @param bland Bundesland
	 * @param userObject Benutzerobjekt des eingeloggten Nutzers
	 * @param sess Datenbanksession
	 * 
	 * @return Liste von R1105Object zu den Datenbankeinträgen
	 * 
	 * @throws ParameterException Parameterfehler
	 * @throws HibernateException HibernateFehler
	 * @throws Exception Sonstiger Fehler
	 */
	public R1105Object[] loadEintraege(String schl, String jahr, String bland,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (userObject != null && sess != null) {

			Criteria criteria = null;
			java.util.List result = null;
			R1105Object[] list = null;

			try {

				log
						.debug("Daten aus Tabelle '"
								+ de.renrorel.bube.referenz.business.R1105Bean.DATATABLE
								+ "' mit Schl " + schl + " bzw. Jahr " + jahr
								+ " bzw. Bland " + bland + " werden geladen");

				criteria = sess.createCriteria(R1105Object.class);
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria,
						userObject);
				// Each filter is applied only when its value is non-empty. With all three values
				// empty, every row allowed by SQLBerechtigungBean is returned.
				if (BasicFunktionBean.isNotEmpty(schl))
					criteria.add(Restrictions.like("id.schl", schl));
				// The validity range is jahrvon <= jahr <= jahrbis, with both ends inclusive and a
				// null bound left open. jahrvon is part of the id, while jahrbis is a plain
				// property. jahr is bound as a String, unlike the numeric check in
				// filterEintraege. If the columns are text, years compare character by character
				// and need equal width.
				if (BasicFunktionBean.isNotEmpty(jahr)) {
					criteria
							.add(Restrictions
									.or((Restrictions.le("id.jahrvon", jahr)),
											(Restrictions.isNull("id.jahrvon"))));
					criteria.add(Restrictions.or((Restrictions.ge("jahrbis",
							jahr)), (Restrictions.isNull("jahrbis"))));
				} // end of if
				// Rows for the given bland, rows with "00" and rows without bland all match.
				// Example: bland "05" returns rows with "05", "00" and null. Unlike
				// filterEintraege, an empty-string bland in a row does not count as "no bland"
				// here.
				if (BasicFunktionBean.isNotEmpty(bland)) {
					criteria
							.add(Restrictions
									.or(
											Restrictions
													.or(
															(Restrictions
																	.like(
																			"id.bland",
																			bland)),
															(Restrictions
																	.like(
																			"id.bland",
																			"00"))),
											(Restrictions
													.isNull("id.bland"))));
				} // end of if

				// This is the same ordering rule as in the flag-based loadEintraege.
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
					criteria.addOrder(Order.asc("id.schl"));

				result = criteria.list();
				if (result != null)
					list = (R1105Object[]) (result
							.toArray(new R1105Object[result.size()]));
				log.debug("Daten aus Tabelle '"
						+ de.renrorel.bube.referenz.business.R1105Bean.DATATABLE
						+ "' mit Schl " + schl + " bzw. Jahr " + jahr
						+ " bzw. Bland " + bland + " erfolgreich geladen");

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			} // end of catch Exception

			log.debug("Rückgabeparameter <- " + list);
			return list;

		} else {
			log.warn("Methodenparameter userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		} // end of else
	}

	/**
	 * Sucht den ersten zu Schlüssel, Jahr und Bundesland passenden Eintrag
	 * aus der übergebenen Liste
	 * 
	 * @param list Datenbankeintraege
	 * @param schl Schlüssel
	 * @param jahr Jahr
	 * @param bland Bundesland
	 * 
	 * @return passender Eintrag oder null
	 * 
	 * @throws ParameterException Parameterfehler
	 * @throws Exception Sonstiger Fehler
	 */
	public R1105Object filterEintraege(R1105Object[] list, String schl,
			String jahr, String bland) throws ParameterException,
			ApplicationException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);

		// Only a null list is rejected. An empty array simply returns null.
		if (list != null) {

			R1105Object item = null;
			boolean isCorrect = false;

			// The first entry in array order that passes all three checks is returned. With
			// several matches, the order of the list decides which one is returned. Lists from
			// loadEintraege are sorted by schl only when CONFIG_HIBERNATE_ORDER_LIST is set.
			for (int i = 0; i < list.length; i++)
				// alle finden
				if ((list[i] != null) && (list[i].getId() != null)) {
					// einschraenken auf einen Eintrag
					if ((!BasicFunktionBean.isNotEmpty(schl))
							&& (!BasicFunktionBean.isNotEmpty(jahr))
							&& (!BasicFunktionBean.isNotEmpty(bland)))
						continue;

					// This is reset for every entry. Each check below can only clear it, never set
					// it again, so an entry must pass all of them.
					isCorrect = true;

					// wenn schlNr gefuellt und verschieden zum Eintrag, nicht
					// nehmen
					if (isCorrect
							&& (BasicFunktionBean.isNotEmpty(schl))
							&& ((!BasicFunktionBean.isNotEmpty(list[i].getId()
									.getSchl())) || (!schl.equals(list[i]
									.getId().getSchl())))) {
						isCorrect = false;
					} // end of if

					// wenn jahr gefuellt und ausserhalb von jahrvon bis
					// jahrbis des Eintrags, nicht nehmen
					if (isCorrect
							&& (BasicFunktionBean.isNotEmpty(jahr))
							&& ((((!BasicFunktionBean.isNotEmpty(list[i].getId()
									.getJahrvon()))
									|| (BasicFunktionBean.convertInt(jahr) < BasicFunktionBean
											.convertInt(list[i].getId()
													.getJahrvon()))) && (!BasicFunktionBean
									.isEmpty(list[i].getId().getJahrvon())))
									|| (((!BasicFunktionBean
											.isNotEmpty(list[i].getJahrbis())) || (BasicFunktionBean
											.convertInt(jahr) > BasicFunktionBean
											.convertInt(list[i].getJahrbis())))
											&& (!BasicFunktionBean.isEmpty(list[i]
													.getJahrbis()))))) {
						isCorrect = false;
					} // end of if

					// wenn blandNr gefuellt und verschieden zum Eintrag, nicht
					// nehmen; Eintraege ohne Bland oder mit '00' immer nehmen
					if (isCorrect
							&& (BasicFunktionBean.isNotEmpty(bland))
							&& ((!BasicFunktionBean.isNotEmpty(list[i].getId()
									.getBland()))
									|| ((!bland
											.equals(list[i].getId().getBland())) && (!"00"
											.equals(list[i].getId().getBland()))))
							&& (!BasicFunktionBean.isEmpty(list[i].getId()
									.getBland()))) {
						isCorrect = false;
					} // end of if

					if (isCorrect) {
						item = list[i];
						break;
					} // end of if
				} // end of if

			log.debug("Rückgabeparameter <- " + item);
			return item;

		} else {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list
					+ ") nicht korrekt");
		} // end of else
	}
}
