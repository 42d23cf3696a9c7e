package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1312IdObject;
import de.renrorel.bube.referenz.object.R1312Object;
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
 * <p>
 * Anwendungslogik der Entitaet <code>R1312</code> und Abbildung auf die
 * Datenbanktabelle.
 * 
 */
public class R1312Bean implements Serializable
{
	/**
	 * <p>
	 * Ordnungszahl
	 */
	private static final long serialVersionUID = 7234392456633470410L;

	/**
	 * <p>
	 * Log
	 */
	private static final Logger log = Logger.getLogger(R1312Bean.class);

	/**
	 * <p>
	 * Datenbank-Log
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * <p>
	 * Name der Datenbanktabelle
	 */
	public static final String DATATABLE = "r1312";

	/**
	 * <p>
	 * Kontruktor
	 */
	public R1312Bean()
	{
		//do nothing
	}
	
	/**
	 * <p>
	 * Verwalter: <code>R1312</code>; Funktion: Methode laedt ein bestimmtes
	 * Schluessel-Eintrag aus dem Referenzkatalog r1312, Schluessel
	 * Effizienzspektren.
	 * 
	 * @param id
	 *            Primaerschluessel der Referenzkatalogdaten
	 * @param userObject
	 *            der Bezirk, Benutzer und Benutzergruppe, Rolle und das
	 *            Bundesland des aktuell eingeloggten Benutzers
	 * @return das geladene Referenzkatalogobjekt
	 * @throws ParameterException
	 * @throws HibernateException
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 * @throws Exception
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 */
	public R1312Object loadEintrag(R1312IdObject id, UserObject userObject)
		throws ParameterException, HibernateException, Exception
	{
		// Opens its own session and transaction, runs the session variant, commits, and always
		// closes the session. The returned object is detached once the session is closed. A null
		// id or userObject raises ParameterException before the database is touched.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		Session sess = null;
		Transaction trx = null;
		R1312Object item = null;
		if (id != null && userObject != null)
		{
            // Beginn der Transaktion
            try
            {
				database.info("Beginn der Datenbank-Transaktion");
				// Session and transaction are opened in their own try, so the rollback blocks
				// below are entered only once both exist.
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
            } catch (HibernateException e)
            {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex)
            {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }

			try
			{
				// Work and commit share one try, so a failure in either leads to rollback. The
				// commit path chosen by CONFIG_HIBERNATE_SESSION_GETTRANSACTION must match the
				// rollback path below.
				item = loadEintrag(id, userObject, sess);
				// Commit
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e)
			{
				// Rollback
				database.error("Hibernate-Fehler: " + 
						BasicFunktionBean.getExceptionString(e));
                try
				{
					// If the rollback itself fails, its exception is thrown instead. The original
					// error then survives only in the log.
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex)
			{
				// Rollback
				database.error("Fehler: " + 
						BasicFunktionBean.getExceptionString(ex));
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally
			{
                // This runs after the rethrows above as well. An exception thrown by close
                // replaces any exception already on its way out.
                if (sess != null) {
                    try {
                        sess.close();
                    } catch (Exception e) {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")");
                        throw e;
                    }
                }
			}
		} else
		{
			log.warn("Methodenparameter id (" + id + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		}
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * <p>
	 * Verwalter: <code>R1312</code>; Funktion: Methode speichert die
	 * Referenzkatalogdaten aus Tabelle r1312, Schluessel Effizienzspektra ab.
	 * 
	 * @param item
	 *            Instanz eines Referenzkatalogobjektes
	 * @param userObject
	 *            der Bezirk, Benutzer und Benutzergruppe, Rolle und das
	 *            Bundesland des aktuell eingeloggten Benutzers
	 * @throws ParameterException
	 * @throws HibernateException
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 * @throws Exception
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 */
	public void saveEintrag(R1312Object item, UserObject userObject)
		throws ParameterException, HibernateException, Exception
	{
		// Same transaction frame as loadEintrag. The update becomes durable only at this commit.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		Session sess = null;
		Transaction trx = null;
		if (item != null && userObject != null)
		{

            // Beginn der Transaktion
            try
            {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
            } catch (HibernateException e)
            {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex)
            {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }

			try
			{
				saveEintrag(item, userObject, sess);
				// Commit
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e)
			{
				// Rollback
				database.error("Hibernate-Fehler: " + 
						BasicFunktionBean.getExceptionString(e));
                try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex)
			{
				// Rollback
				database.error("Fehler: " + 
						BasicFunktionBean.getExceptionString(ex));
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally
			{
                if (sess != null) {
                    try {
                        sess.close();
                    } catch (Exception e) {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")");
                        throw e;
                    }
                }
			}
		} else
		{
			log.warn("Methodenparameter item (" + item + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		}
		log.debug("Methodenende");
	}

	/**
	 * <p>
	 * Verwalter: <code>R1312</code>; Funktion: Methode speichert die
	 * Referenzkatalogdaten aus Schluessel Effizienzspektra ab.
	 * 
	 * @param item
	 *            Instanz eines Referenzkatalogobjektes
	 * @param userObject
	 *            der Bezirk, Benutzer und Benutzergruppe, Rolle und das
	 *            Bundesland des aktuell eingeloggten Benutzers
	 * @throws ParameterException
	 * @throws HibernateException
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 * @throws Exception
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 */
	public void addEintrag(R1312Object item, UserObject userObject)
		throws ParameterException, HibernateException, Exception
	{
		// Same transaction frame as loadEintrag. A duplicate key may first surface at this commit,
		// which then rolls back.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		Session sess = null;
		Transaction trx = null;
		if (item != null && userObject != null)
		{

            // Beginn der Transaktion
            try
            {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
            } catch (HibernateException e)
            {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex)
            {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }

			try
			{
				addEintrag(item, userObject, sess);
				// Commit
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e)
			{
				// Rollback
				database.error("Hibernate-Fehler: " + 
						BasicFunktionBean.getExceptionString(e));
                try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex)
			{
				// Rollback
				database.error("Fehler: " + 
						BasicFunktionBean.getExceptionString(ex));
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally
			{
                if (sess != null) {
                    try {
                        sess.close();
                    } catch (Exception e) {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")");
                        throw e;
                    }
                }
			}
		} else
		{
			log.warn("Methodenparameter item (" + item + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		}
		log.debug("Methodenende");
	}

	/**
	 * <p>
	 * Verwalter: <code>R1312</code>; Funktion: Methode loescht die
	 * Referenzkatalogdaten aus der Tabelle r1312.
	 * 
	 * @param id
	 *            Primaerschluessel der Referenzkatalogdaten
	 * @param userObject
	 *            der Bezirk, Benutzer und Benutzergruppe, Rolle und das
	 *            Bundesland des aktuell eingeloggten Benutzers
	 * @throws ParameterException
	 * @throws HibernateException
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 * @throws Exception
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 */
	public void deleteEintrag(R1312IdObject id, UserObject userObject)
		throws ParameterException, HibernateException, Exception
	{
		// Same transaction frame as loadEintrag. A row missing or hidden by the permission filter
		// raises ApplicationException and rolls back.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		Session sess = null;
		Transaction trx = null;
		if (id != null && userObject != null)
		{
            // Beginn der Transaktion
            try
            {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
            } catch (HibernateException e)
            {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex)
            {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }

			try
			{
				deleteEintrag(id, userObject, sess);
				// Commit
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e)
			{
				// Rollback
				database.error("Hibernate-Fehler: " +
						BasicFunktionBean.getExceptionString(e));
                try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex)
			{
				// Rollback
				database.error("Fehler: " +
						BasicFunktionBean.getExceptionString(ex));
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally
			{
                if (sess != null) {
                    try {
                        sess.close();
                    } catch (Exception e) {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")");
                        throw e;
                    }
                }
			}
		} else
		{
			log.warn("Methodenparameter id (" + id + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ ") oder userObject (" + userObject + ") nicht korrekt");    
		}
		log.debug("Methodenende");
	}

	/**
	 * <p>
	 * Verwalter: <code>R1312</code>; Funktion: Methode ruft alle
	 * Referenzkatalogdaten aus der Tabelle r1312, Schluessel Effizienzspektra
	 * auf.
	 * 
	 * @param bland00
	 *            Bundesland 00 (Dummyschluessel fuer unabhaengig von Bland zu
	 *            lesen) sollen mit ausgelesen werden
	 * @param blandUser
	 *            Bundesland des Benutzers (muss keine spezielle Berechtigung
	 *            vorliegen) sollen mit ausgelesen werden
	 * @param userObject
	 *            der Bezirk, Benutzer und Benutzergruppe, Rolle und das
	 *            Bundesland des aktuell eingeloggten Benutzers
	 * @return ein Array mit den geladenen Referenzkatalogobjekten
	 * @throws ParameterException
	 * @throws HibernateException
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 * @throws Exception
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 */
	public R1312Object[] loadEintraege(boolean bland00, boolean blandUser,
			UserObject userObject) throws ParameterException,
			HibernateException, Exception
	{
		// Same transaction frame as loadEintrag. The read is committed as well, and the returned
		// objects are detached after close.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		Session sess = null;
		Transaction trx = null;
		R1312Object[] list = null;
		if (userObject != null)
		{
            // Beginn der Transaktion
            try
            {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
            } catch (HibernateException e)
            {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex)
            {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }

			try
			{
				list = loadEintraege(bland00, blandUser, userObject, sess);
				// Commit
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e)
			{
				// Rollback
				database.error("Hibernate-Fehler: " +
						BasicFunktionBean.getExceptionString(e));
                try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex)
			{
				// Rollback
				database.error("Fehler: " +
						BasicFunktionBean.getExceptionString(ex));
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally
			{
                if (sess != null) {
                    try {
                        sess.close();
                    } catch (Exception e) {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")");
                        throw e;
                    }
                }
			}
		} else
		{
			log.warn("Methodenparameter userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") nicht korrekt");
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * <p>
	 * Verwalter: <code>R1312</code>; Funktion: Methode loescht alle
	 * Referenzkatalogdaten aus der Tabelle r1312, Schluessel Effizienzspektra
	 * auf.
	 * 
	 * @param bland00
	 *            Bundesland 00 (Dummyschluessel fuer unabhaengig von Bland zu
	 *            lesen) sollen mit ausgelesen werden
	 * @param blandUser
	 *            Bundesland des Benutzers (muss keine spezielle Berechtigung
	 *            vorliegen) sollen mit ausgelesen werden
	 * @param userObject
	 *            der Bezirk, Benutzer und Benutzergruppe, Rolle und das
	 *            Bundesland des aktuell eingeloggten Benutzers
	 * @throws ParameterException
	 * @throws HibernateException
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 * @throws Exception
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser,
			UserObject userObject) throws ParameterException,
			HibernateException, Exception
	{
		// Same transaction frame as loadEintrag, wrapped around the whole batch deletion.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		Session sess = null;
		Transaction trx = null;
		if (userObject != null)
		{
            // Beginn der Transaktion
            try
            {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
            } catch (HibernateException e)
            {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex)
            {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }

			try
			{
				// Every deletion of the batch runs in this one transaction. Any failure rolls back
				// all rows deleted so far.
				deleteEintraege(bland00, blandUser, userObject, sess);
				// Commit
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e)
			{
				// Rollback
				database.error("Hibernate-Fehler: " +
						BasicFunktionBean.getExceptionString(e));
                try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex)
			{
				// Rollback
				database.error("Fehler: " +
						BasicFunktionBean.getExceptionString(ex));
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally
			{
                if (sess != null) {
                    try {
                        sess.close();
                    } catch (Exception e) {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")");
                        throw e;
                    }
                }
			}
		} else
		{
			log.warn("Methodenparameter userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") nicht korrekt");
		}
		log.debug("Methodenende");
	}
	
	/**
	 * <p>
	 * Verwalter: <code>R1312</code>; Funktion: Methode laedt alle
	 * Referenzkatalogdaten aus der Tabelle r1312, Schluessel Effizienzspektra 
	 * auf, die gesetzte Attribute aufweisen.
	 * 
	 * @param schl
	 *            Schluessel
	 * @param jahr
	 *            Jahr
	 * @param bland
	 *            Bundesland
	 * @param userObject
	 *            der Bezirk, Benutzer und Benutzergruppe, Rolle und das
	 *            Bundesland des aktuell eingeloggten Benutzers
	 * @return ein Array mit den geladenen Referenzkatalogobjekten
	 * @throws ParameterException
	 * @throws HibernateException
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 * @throws Exception
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 */
	public R1312Object[] loadEintraege(String schl, String jahr, String bland,
			UserObject userObject) throws ParameterException,
			HibernateException, Exception
	{
		// Same transaction frame as loadEintrag. Only userObject is required; empty filter values
		// add no restriction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		Session sess = null;
		Transaction trx = null;
		R1312Object[] list = null;
		if (userObject != null)
		{
            // Beginn der Transaktion
            try
            {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
            } catch (HibernateException e)
            {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex)
            {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }

			try
			{
				list = loadEintraege(schl, jahr, bland, userObject,
						sess);
				// Commit
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e)
			{
				// Rollback
				database.error("Hibernate-Fehler: " +
						BasicFunktionBean.getExceptionString(e));
                try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex)
			{
				// Rollback
				database.error("Fehler: " +
						BasicFunktionBean.getExceptionString(ex));
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					} else if (trx != null)
						trx.rollback();
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally
			{
                if (sess != null) {
                    try {
                        sess.close();
                    } catch (Exception e) {
                        database.error("Session konnte nicht geschlossen werden (" + e + ")");
                        throw e;
                    }
                }
			}
		} else
		{
			log.warn("Methodenparameter userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") nicht korrekt");
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * <p>
	 * Verwalter: <code>R1312</code>; Funktion: Methode laedt ein bestimmtes
	 * Schluessel-Eintrag aus dem Referenzkatalog r1312, Schluessel
	 * Effizienzspektra.
	 * 
	 * @param id
	 *            Primaerschluessel der Referenzkatalogdaten
	 * @param userObject
	 *            der Bezirk, Benutzer und Benutzergruppe, Rolle und das
	 *            Bundesland des aktuell eingeloggten Benutzers
	 * @param sess
	 *            Sessionobjekt des Hibernate (Datenbankverbindung)
	 * @return das geladene Referenzkatalogobjekt
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 * @throws Exception
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 */
	public R1312Object loadEintrag(R1312IdObject id,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception
	{
		// The session variants join the caller's session and transaction. They never commit, roll
		// back or close; that stays with whoever opened the session.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		Criteria criteria = null;
		R1312Object item = null;
		if (id != null && userObject != null && sess != null)
		{
            try
            {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id
						+ " werden geladen");
				// The Criteria returned by whereReferenzDaten is the one every later restriction
				// is added to, so the permission filter is always part of the query.
				criteria = sess.createCriteria(R1312Object.class);
				// Berechtigung innerhalb der Abfragen beruecksichtigen
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria,
						userObject);
				// A row hidden by the permission filter is reported exactly like a missing row.
				criteria.add(Restrictions.idEq(id));
				item = (R1312Object) criteria
						.uniqueResult();
				// So this method never returns null. Callers get ApplicationException instead.
				if (item == null || !id.equals(item.getId()))
				{
					log.warn("Keine Daten in Tabelle '" + DATATABLE
							+ "' zur id " + id + " vorhanden");
					throw new ApplicationException("Keine Daten in Tabelle '"
							+ DATATABLE + "' zur id " + id + " vorhanden");
				}
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id
						+ " erfolgreich geladen");
            } catch (HibernateException e)
            {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex)
            {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
		} else
		{
			log.warn("Methodenparameter id (" + id + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * <p>
	 * Verwalter: <code>R1312</code>; Funktion: Methode speichert die
	 * Referenzkatalogdaten aus Tabelle r1312, Schluessel Effizienzspektra ab.
	 * 
	 * @param item
	 *            Instanz eines Referenzkatalogobjektes
	 * @param userObject
	 *            der Bezirk, Benutzer und Benutzergruppe, Rolle und das
	 *            Bundesland des aktuell eingeloggten Benutzers
	 * @param sess
	 *            Sessionobjekt des Hibernate (Datenbankverbindung)
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 * @throws Exception
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 */
	public void saveEintrag(R1312Object item,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		R1312Object itemValue = null;
		if (item != null && userObject != null && sess != null)
		{
            try
            {
				log.info("Daten in Tabelle '" + DATATABLE + "' mit id "
						+ item.getId() + " werden gespeichert");
				// Reloading through loadEintrag applies the permission filter. It throws
				// ApplicationException when the row is missing or not visible, so only an
				// existing, permitted row is updated. The changes go onto this loaded instance,
				// not onto the passed item.
				itemValue = loadEintrag(item.getId(), userObject, sess);
				if (itemValue == null)
				{
					log.warn("Daten in Tabelle '" + DATATABLE + "' mit id "
							+ item.getId() + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle '"
							+ DATATABLE + "' mit id " + item.getId()
							+ " nicht oder nicht mehr vorhanden");
				} else
				{
					// Only these fields are copied. The id stays as loaded, and anything not set
					// here keeps its stored value.
					itemValue.setEfspektr(item.getEfspektr());
					itemValue.setStoffnr(item.getStoffnr());
					itemValue.setAggrnr(item.getAggrnr());
					itemValue.setEfaktor(item.getEfaktor());
					itemValue.setErmartkm(item.getErmartkm());
					itemValue.setJahrbis(item.getJahrbis());

					// Aenderungsdatum setzen
					if (!Constants.CONFIG_SETSYSTEMAENDDAT
							&& item.getAenddat() != null)
						itemValue.setAenddat(item.getAenddat());
					else
						itemValue.setAenddat(new Date());

					// aenddat above keeps the caller's value only when CONFIG_SETSYSTEMAENDDAT is
					// false and item carries one. Otherwise it is set to the current time.
					sess.update(itemValue);

					// Flush must stay before clear. Clear evicts every instance and cancels
					// pending saves, updates and deletions. With CONFIG_HIBERNATE_SESSION_CLEAR
					// set and CONFIG_HIBERNATE_SESSION_FLUSH unset, the update would never reach
					// the commit.
					if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
						sess.flush();

					// After clear, every object loaded in this session is detached, including
					// objects the caller still holds.
					if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
						sess.clear();

					log.info("Daten in Tabelle '" + DATATABLE + "' mit id "
							+ item.getId() + " erfolgreich gespeichert");
				}
            } catch (HibernateException e)
            {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex)
            {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
		} else
		{
			log.warn("Methodenparameter item (" + item + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
		log.debug("Methodenende");
	}

	/**
	 * <p>
	 * Verwalter: <code>R1312</code>; Funktion: Methode speichert die
	 * Referenzkatalogdaten aus Schluessel Effizienzspektra ab.
	 * 
	 * @param item
	 *            Instanz eines Referenzkatalogobjektes
	 * @param userObject
	 *            der Bezirk, Benutzer und Benutzergruppe, Rolle und das
	 *            Bundesland des aktuell eingeloggten Benutzers
	 * @param sess
	 *            Sessionobjekt des Hibernate (Datenbankverbindung)
	 * @throws ParameterException
	 * @throws HibernateException
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 * @throws Exception
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 */
	public void addEintrag(R1312Object item, UserObject userObject,
			Session sess) throws ParameterException, HibernateException,
			Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// A fresh object is built so that the passed item itself is never attached to the session.
		R1312Object itemValue = new R1312Object();
		if (item != null && userObject != null && sess != null)
		{
            try
            {
				log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
				// Unlike the update and delete paths, nothing is loaded first. The key is taken as
				// given in item.
				itemValue.setId(item.getId());
				itemValue.setEfspektr(item.getEfspektr());
				itemValue.setStoffnr(item.getStoffnr());
				itemValue.setAggrnr(item.getAggrnr());
				itemValue.setEfaktor(item.getEfaktor());
				itemValue.setErmartkm(item.getErmartkm());
				itemValue.setJahrbis(item.getJahrbis());

				// Aenderungsdatum setzen
				if (!Constants.CONFIG_SETSYSTEMAENDDAT
						&& item.getAenddat() != null)
					itemValue.setAenddat(item.getAenddat());
				else
					itemValue.setAenddat(new Date());

				// A duplicate key is reported once the insert reaches the database, that is at the
				// flush below or at the caller's commit.
				sess.save(itemValue);

				// Flush before clear; clear alone would cancel the pending insert.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
					sess.flush();

				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
					sess.clear();

				log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
            } catch (HibernateException e)
            {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex)
            {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
		} else
		{
			log.warn("Methodenparameter item (" + item + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
		log.debug("Methodenende");
	}

	/**
	 * <p>
	 * Verwalter: <code>R1312</code>; Funktion: Methode loescht die
	 * Referenzkatalogdaten aus der Tabelle r1312.
	 * 
	 * @param id
	 *            Primaerschluessel der Referenzkatalogdaten
	 * @param userObject
	 *            der Bezirk, Benutzer und Benutzergruppe, Rolle und das
	 *            Bundesland des aktuell eingeloggten Benutzers
	 * @param sess
	 *            Sessionobjekt des Hibernate (Datenbankverbindung)
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 * @throws Exception
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 */
	public void deleteEintrag(R1312IdObject id, UserObject userObject,
			Session sess) throws ParameterException, 
			ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		R1312Object itemValue = null;
		if (id != null && userObject != null && sess != null)
		{
            try
            {
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id
						+ " werden gelöscht");
				// Loading first enforces the permission filter and turns a missing row into
				// ApplicationException. sess.delete then receives the persistent instance.
				itemValue = loadEintrag(id, userObject, sess);
				sess.delete(itemValue);

				// Flush before clear; clear alone would cancel the pending deletion.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
					sess.flush();

				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
					sess.clear();

				log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id
						+ " erfolgreich gelöscht");
            } catch (HibernateException e)
            {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex)
            {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
		} else
		{
			log.warn("Methodenparameter id (" + id + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}
		log.debug("Methodenende");
	}

	/**
	 * <p>
	 * Verwalter: <code>R1312</code>; Funktion: Methode ruft alle
	 * Referenzkatalogdaten aus der Tabelle r1312, Schluessel Effizienzspektra
	 * auf.
	 * 
	 * @param bland00
	 *            Bundesland 00 (Dummyschluessel fuer unabhaengig von Bland zu
	 *            lesen) sollen mit ausgelesen werden
	 * @param blandUser
	 *            Bundesland des Benutzers (muss keine spezielle Berechtigung
	 *            vorliegen) sollen mit ausgelesen werden
	 * @param userObject
	 *            der Bezirk, Benutzer und Benutzergruppe, Rolle und das
	 *            Bundesland des aktuell eingeloggten Benutzers
	 * @param sess
	 *            Sessionobjekt des Hibernate (Datenbankverbindung)
	 * @return ein Array mit den geladenen Referenzkatalogobjekten
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 * @throws Exception
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 */
	public R1312Object[] loadEintraege(boolean bland00, boolean blandUser,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		Criteria criteria = null;
		List result = null;
		R1312Object[] list = null;
		if (userObject != null && sess != null)
		{
            try
            {
				log.debug("Daten aus Tabelle '"
						+ DATATABLE
						+ "' mit Bland00 "
						+ bland00
						+ " bzw. BlandUser "
						+ blandUser
						+ " werden geladen");
				criteria = sess.createCriteria(R1312Object.class);
				// Berechtigung innerhalb der Abfragen beruecksichtigen
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria,
						userObject);
				Disjunction blandOr = Restrictions.disjunction();
				// Generic rows are those with bland "00" or with no bland at all.
				if (bland00)
					blandOr.add(Restrictions.or(Restrictions.like("id.bland",
							"00"), Restrictions.isNull("id.bland")));

				// This restriction is ORed with the bland00 one. With both flags set, rows meeting
				// either remain. Example: user land "05" together with bland00 gives the "00", null
				// and "05" rows.
				if (blandUser)
				{
					// like without % or _ matches exactly, and a land value containing either
					// character would act as a pattern. Without a user land, every concrete land
					// except "00" is taken.
					if (BasicFunktionBean.isNotEmpty(userObject.getLand()))
						blandOr.add(Restrictions.like("id.bland", userObject
								.getLand()));
					else
						blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland",
								"00")), Restrictions.isNotNull("id.bland")));
				}
				if (bland00 || blandUser) criteria.add(blandOr);

				// Without CONFIG_HIBERNATE_ORDER_LIST the row order is whatever the database
				// returns.
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
					criteria.addOrder(Order.asc("id.schl"));

				result = criteria.list();
				// An empty result gives an empty array. list stays null only when result itself is
				// null.
				if (result != null)
					list = (R1312Object[]) result
							.toArray(new R1312Object[result.size()]);
				log
						.debug("Daten aus Tabelle '"
								+ DATATABLE
								+ "' mit Bland00 "
								+ bland00
								+ " bzw. BlandUser "
								+ blandUser
								+ " erfolgreich geladen");
            } catch (HibernateException e)
            {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex)
            {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
		} else
		{
			log.warn("Methodenparameter userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * <p>
	 * Verwalter: <code>R1312</code>; Funktion: Methode loescht alle
	 * Referenzkatalogdaten aus der Tabelle r1312, Schluessel Effizienzspektra
	 * auf.
	 * 
	 * @param bland00
	 *            Bundesland 00 (Dummyschluessel fuer unabhaengig von Bland zu
	 *            lesen) sollen mit ausgelesen werden
	 * @param blandUser
	 *            Bundesland des Benutzers (muss keine spezielle Berechtigung
	 *            vorliegen) sollen mit ausgelesen werden
	 * @param userObject
	 *            der Bezirk, Benutzer und Benutzergruppe, Rolle und das
	 *            Bundesland des aktuell eingeloggten Benutzers
	 * @param sess
	 *            Sessionobjekt des Hibernate (Datenbankverbindung)
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 * @throws Exception
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		R1312Object[] list = null;
		int i = 0;
		if (userObject != null && sess != null)
		{
            try
            {
				// Uses the same selection as loadEintraege. With bland00 and blandUser both false,
				// no land restriction is added, so every row the user is permitted to see is
				// deleted.
				list = loadEintraege(bland00, blandUser, userObject, sess);
				if (list != null)
				{
					for (i = 0; i < list.length; i++)
					{
						// Rows without an id are skipped rather than raising an error.
						if (list[i] != null && list[i].getId() != null)
						{
							log.info("Daten aus Tabelle '" + DATATABLE
									+ "' mit id " + list[i].getId()
									+ " werden gelöscht");
							// deleteEintrag reloads each row by id, so a session cleared in an
							// earlier iteration does no harm. The first failure ends the loop.
							// Rows already deleted are undone only if the caller rolls back.
							deleteEintrag(list[i].getId(), userObject, sess);
							log.info("Daten aus Tabelle '" + DATATABLE
									+ "' mit id " + list[i].getId()
									+ " erfolgreich gelöscht");
						}
					}
				}
            } catch (HibernateException e)
            {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex)
            {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
		} else
		{
			log.warn("Methodenparameter userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		log.debug("Methodenende");
	}
	
	/**
	 * <p>
	 * Verwalter: <code>R1312</code>; Funktion: Methode laedt alle
	 * Referenzkatalogdaten aus der Tabelle r1312, Schluessel Effizienzspektra 
	 * auf, die gesetzte Attribute aufweisen.
	 * 
	 * @param schl
	 *            Schluessel
	 * @param jahr
	 *            Jahr
	 * @param bland
	 *            Bundesland
	 * @param userObject
	 *            der Bezirk, Benutzer und Benutzergruppe, Rolle und das
	 *            Bundesland des aktuell eingeloggten Benutzers
	 * @param sess
	 *            Sessionobjekt des Hibernate (Datenbankverbindung)
	 * @return ein Array mit den geladenen Referenzkatalogobjekten
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 * @throws Exception
	 *             Exception-Wurf der SessionFactory und danach an die Actions
	 */
	public R1312Object[] loadEintraege(String schl, String jahr, String bland,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		Criteria criteria = null;
		List result = null;
		R1312Object[] list = null;
		if (userObject != null && sess != null)
		{
            try
            {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl "
						+ schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland
						+ " werden geladen");
				criteria = sess.createCriteria(R1312Object.class);
				// Berechtigung innerhalb der Abfragen beruecksichtigen
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria,
						userObject);

				// like on schl, which is exact unless schl contains % or _.
				if (BasicFunktionBean.isNotEmpty(schl))
					criteria.add(Restrictions.like("id.schl", schl));

				// A row matches when jahr lies between jahrvon and jahrbis, both inclusive, and a
				// null bound is open. jahrvon is read from the id, jahrbis from the object itself.
				// jahr is passed as a String, unlike the integer comparison in filterEintraege.
				if (BasicFunktionBean.isNotEmpty(jahr))
					criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon",
								jahr), Restrictions.isNull("id.jahrvon")), Restrictions.or(Restrictions.ge("jahrbis",
									jahr), Restrictions.isNull("jahrbis"))));

				// Generic rows (bland "00" or null) are always returned alongside the requested
				// land, so the result can hold both kinds for one schl.
				if (BasicFunktionBean.isNotEmpty(bland))
				{
					criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland",
								bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
				}

				// Without CONFIG_HIBERNATE_ORDER_LIST the row order is whatever the database
				// returns, and filterEintraege depends on that order.
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
					criteria.addOrder(Order.asc("id.schl"));

				result = criteria.list();
				if (result != null)
					list = (R1312Object[]) result
							.toArray(new R1312Object[result.size()]);
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl "
						+ schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland
						+ " erfolgreich geladen");
            } catch (HibernateException e)
            {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex)
            {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
		} else
		{
			log.warn("Methodenparameter userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * <p>
	 * Verwalter: <code>R1312</code>; Funktion: Methode gibt den ersten Eintrag
	 * im Array r1312, Schluessel Effizienzspektra mit gesetzten Attributen
	 * zurueck.
	 * 
	 * @param list
	 *            ein Array mit den geladenen Referenzkatalogobjekten
	 * @param schl
	 *            Schluessel
	 * @param jahr
	 *            Jahr
	 * @param bland
	 *            Bundesland
	 * @return Instanz eines Referenzkatalogobjektes
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws Exception
	 */
	public R1312Object filterEintraege(R1312Object[] list, String schl,
			String jahr, String bland) throws ParameterException,
			ApplicationException, Exception
	{
		// Filters an already loaded array in memory, without a session. Years are compared as
		// integers here, while the query variant with the same parameters passes them as strings.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		R1312Object item = null;
		boolean isCorrect = false;
		int i = 0;
		// A null array is a parameter error. An empty array simply yields null.
		if (list == null)
		{
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list
					+ ") nicht korrekt");
		} else
		{
			for (i = 0; i < list.length; i++)
			{
				// Entries without an id are skipped, because every criterion reads from the id.
				if (list[i] != null && list[i].getId() != null)
				{
					// If schl, jahr and bland are all empty, no entry is ever accepted. The method
					// then returns null, not the first element.
					if (BasicFunktionBean.isNotEmpty(schl)
							|| BasicFunktionBean.isNotEmpty(jahr)
							|| BasicFunktionBean.isNotEmpty(bland))
					{
						// Reset for each entry. The checks below can only clear it, so an entry
						// must pass every criterion that was given.
						isCorrect = true;

						// Schluessel
						if (isCorrect && BasicFunktionBean.isNotEmpty(schl)
								&& (!BasicFunktionBean.isNotEmpty(list[i]
										.getId().getSchl()) || 
										!schl.equals(list[i].getId().getSchl())))
						{
							// schl must match exactly (equals, not like). An entry with an empty
							// schl is dropped whenever schl is given.
							isCorrect = false;
						}

						// Jahr
						if (isCorrect  
								&& BasicFunktionBean.isNotEmpty(jahr) 
								&& ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon())
										|| BasicFunktionBean.convertInt(jahr) < BasicFunktionBean
												.convertInt(list[i].getId()
														.getJahrvon()))
								&& !BasicFunktionBean.isEmpty(list[i].getId()
										.getJahrvon()) || (!BasicFunktionBean
										.isNotEmpty(list[i].getJahrbis())
										|| BasicFunktionBean.convertInt(jahr) > BasicFunktionBean
												.convertInt(list[i].getJahrbis())) && !BasicFunktionBean
										.isEmpty(list[i].getJahrbis())))
						{
							// Reached when jahr is given and the entry's range excludes it: jahr
							// lies before jahrvon or after jahrbis. Both sides go through
							// convertInt, so they are compared as integers, not as text. Because
							// && binds tighter than ||, each bound is tested on its own. A bound
							// only excludes when isEmpty reports it as filled. Example: with
							// jahrvon "3" and jahrbis "7", jahr "8" is rejected and "5" passes.
							// With jahrbis empty, "8" passes as well.
							isCorrect = false;
						}

						// Bland
						if (isCorrect && BasicFunktionBean.isNotEmpty(bland))
						{
							// An entry whose bland is filled is rejected when that bland differs
							// from the requested one and is not "00". Entries with bland "00", or
							// with no bland, stay candidates for every requested land.
							if ((!BasicFunktionBean.isNotEmpty(list[i]
									.getId().getBland()) || 
									(!bland
									.equals(list[i]
															.getId().getBland()) && 
																!"00".equals(list[i].getId()
																	.getBland())))
								&& !BasicFunktionBean.isEmpty(list[i]
										.getId().getBland()))
								isCorrect = false;
						}

						// The first passing entry in array order wins. That order comes from
						// loadEintraege, which sorts by id.schl only when
						// CONFIG_HIBERNATE_ORDER_LIST is set. A generic "00" row and a
						// land-specific row can both pass, and whichever comes first is returned.
						if (isCorrect)
						{
							item = list[i];
							break;
						}
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}
}
