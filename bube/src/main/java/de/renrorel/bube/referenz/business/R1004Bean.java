/*
 * Reads, updates, inserts and deletes R1004Object rows of table r1004 through Hibernate Criteria
 * and Session calls. Each public method without a Session parameter opens its own session and
 * transaction, hands off to the same-named overload that takes a Session, then commits, rolls back
 * on any exception, and closes the session in finally. The Session overloads do the actual work
 * inside whatever transaction the caller supplies, so several of them can share one unit of work.
 * Every Criteria query passes through SQLBerechtigungBean.whereReferenzDaten with the user object.
 * Flags in Constants choose the commit handle, flushing, clearing and sorting. The class holds no
 * instance state, and filterEintraege only scans an array that was already loaded.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1004IdObject;
import de.renrorel.bube.referenz.object.R1004Object;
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
 * Klasse R1004Bean
 * Verwaltet die Tabelle 'r1004' zwecks Lesen, Speichern, Einfügen und Löschen von R1004Object-Objekten
 */
public class R1004Bean implements Serializable 
{

	// Version für Serialisierung
	private static final long serialVersionUID = -4798308777785421367L;

	// Logger für diese Klasse
	private static final Logger log = Logger.getLogger(R1004Bean.class);
	/**
	 * Transaction begin, end and rollback messages and Hibernate errors go to this separately
	 * named logger, while parameter and general errors go to the class logger.
	 */
	private static final Logger database = Logger.getLogger("database");

	// Konstante für Tabelle
	public static final String DATATABLE = "r1004";



	/**
	 * Lesemethode, die einen Eintrag anhand eines Schlüssels lädt
	 * 
	 * @param id Pk-Schlüssel
	 * @param userObject userObject
	 * 
	 * @return R1004Object
	 * 
	 * @throws ParameterException, HibernateException, Exception
	 */
	public R1004Object loadEintrag(R1004IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception 
	{

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: "+id);
		log.debug("Methodenparameter -> userObject: "+userObject);

		// A null id or userObject skips all database work and ends in the ParameterException at
		// the end of the method, so no session is ever opened for bad input.
		if (id!=null && userObject!=null)
		{
			// These are declared outside both try blocks so the catch blocks and the finally of
			// the second try can still reach them for rollback and close.
			Session sess = null; 
			Transaction trx = null;
			R1004Object item = null;

			// Failures while getting the session or starting the transaction are logged and
			// rethrown straight away; the rollback and close logic below belongs only to the
			// second try, so it does not run for them.
			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch(HibernateException e)
			{
				// HibernateException is caught before Exception because it is the more specific
				// type; the order decides which logger records the failure.
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex)
			{
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			// The Session overload does the read. The ApplicationException it throws for a missing
			// or non-permitted row lands in the generic catch, which rolls back and rethrows it.
			// With CONFIG_HIBERNATE_SESSION_GETTRANSACTION true, commit goes through
			// sess.getTransaction(); otherwise it goes through the trx handle returned by
			// beginTransaction.
			try
			{
				// Datensatz aus Datenbank laden
				item = loadEintrag(id, userObject, sess);
				// Transaktionsabschluss
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e)
			{
				// Fehlerausgabe
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));

				// Datenbankzugriffe rückgängig machen
				try
				{ 
					// Rollback picks the same handle as the commit branch above, so both paths act
					// on one transaction object.
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess!=null && sess.getTransaction()!=null)
							sess.getTransaction().rollback();
					}
					else
					{ 
						if (trx!=null)
							trx.rollback(); 
					}
				}
				catch (Exception exc)
				{ 
					// If the rollback itself throws, that exception is rethrown and the original
					// failure e is not, so the caller only sees the rollback error; the original
					// is still in the database log above.
					database.error("Rollbackfehler ("+exc+")"); throw exc; 
				}
				database.info("Rollback der Datenbank-Transaktion");
				// The original exception is rethrown after the rollback so the caller gets the
				// real cause and this method returns no result.
				throw e;
			}
			catch (Exception ex)
			{
				// Fehlerausgabe
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));

				// Datenbankzugriffe rückgängig machen
				try 
				{ 
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess!=null && sess.getTransaction()!=null)
							sess.getTransaction().rollback();
					}
					else 
					{ 
						if (trx!=null)
							trx.rollback(); 
					}
				}
				catch (Exception exc) 
				{ 
					database.error("Rollbackfehler ("+exc+")"); throw exc; 
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally
			{
				// Session schließen
				if(sess != null)
				{
					// Close runs on success and failure alike. An exception thrown by close is
					// rethrown from finally and replaces any exception already on its way out, and
					// it also replaces the return value.
					try 
					{
						sess.close();
					} 
					catch (Exception e) 
					{
						database.error("Session konnte nicht geschlossen werden ("+e+")");
						throw e;
					}
				}
			}

			// Reached only after a successful commit and close, so item is the row found by the
			// Session overload and never null here.
			log.debug("Rückgabeparameter <- "+item);    
			return item;
		}

		// Reached only when the guard above fails.
		log.warn("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
		throw new ParameterException("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");		
	}


	/**
	 * Speichermethode, die einen Eintrag anhand eines Schlüssels in der Datenbank speichert
	 * 
	 * @param item R1004Object
	 * @param userObject userObject
	 * 
	 * @throws ParameterException, HibernateException, Exception
	 */
	public void saveEintrag(R1004Object item, UserObject userObject) throws ParameterException, HibernateException, Exception 
	{

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);

		// Same guard and session/transaction pattern as loadEintrag; a null item or userObject
		// throws ParameterException without touching the database.
		if (item!=null && userObject!=null)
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
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex)
			{
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			// The Session overload first reloads the stored row with the user's restrictions, so
			// saving a row that is missing or outside the user's permitted data raises
			// ApplicationException and rolls the whole transaction back.
			try
			{
				// Datensatz in Datenbank speichern
				saveEintrag(item, userObject, sess);
				// Transaktionsabschluss
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e)
			{
				// Fehlerausgabe
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));

				// Datenbankzugriffe rückgängig machen
				try
				{ 
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess!=null && sess.getTransaction()!=null)
							sess.getTransaction().rollback();
					}
					else
					{ 
						if (trx!=null)
							trx.rollback(); 
					}
				}
				catch (Exception exc)
				{ 
					database.error("Rollbackfehler ("+exc+")"); throw exc; 
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch (Exception ex)
			{
				// Fehlerausgabe
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));

				// Datenbankzugriffe rückgängig machen
				try 
				{ 
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess!=null && sess.getTransaction()!=null)
							sess.getTransaction().rollback();
					}
					else 
					{ 
						if (trx!=null)
							trx.rollback(); 
					}
				}
				catch (Exception exc) 
				{ 
					database.error("Rollbackfehler ("+exc+")"); throw exc; 
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally
			{
				// Session schließen
				if(sess != null)
				{
					try 
					{
						sess.close();
					} 
					catch (Exception e) 
					{
						database.error("Session konnte nicht geschlossen werden ("+e+")");
						throw e;
					}
				}
			}

			log.debug("Methodenende");    
			return;
		}

		log.warn("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
		throw new ParameterException("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");		

	}


	/**
	 * Einfügemethode, die einen Eintrag anhand eines Schlüssels in der Datenbank einfügt
	 * 
	 * @param item R1004Object
	 * @param userObject userObject
	 * 
	 * @throws ParameterException, HibernateException, Exception
	 */
	public void addEintrag(R1004Object item, UserObject userObject) throws ParameterException, HibernateException, Exception 
	{

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);

		// Same guard and transaction handling as the other wrappers; only item and userObject are
		// checked here, and the Session overload checks sess.
		if (item!=null && userObject!=null)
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
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex)
			{
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			// With CONFIG_HIBERNATE_SESSION_FLUSH off, Hibernate may send the INSERT only at
			// commit, so a constraint error such as a duplicate key can come from the commit call.
			// That call is still inside this try, so it is rolled back like any other failure.
			try
			{
				// Datensatz in Datenbank speichern
				addEintrag(item, userObject, sess);
				// Transaktionsabschluss
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e)
			{
				// Fehlerausgabe
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));

				// Datenbankzugriffe rückgängig machen
				try
				{ 
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess!=null && sess.getTransaction()!=null)
							sess.getTransaction().rollback();
					}
					else
					{ 
						if (trx!=null)
							trx.rollback(); 
					}
				}
				catch (Exception exc)
				{ 
					database.error("Rollbackfehler ("+exc+")"); throw exc; 
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch (Exception ex)
			{
				// Fehlerausgabe
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));

				// Datenbankzugriffe rückgängig machen
				try 
				{ 
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess!=null && sess.getTransaction()!=null)
							sess.getTransaction().rollback();
					}
					else 
					{ 
						if (trx!=null)
							trx.rollback(); 
					}
				}
				catch (Exception exc) 
				{ 
					database.error("Rollbackfehler ("+exc+")"); throw exc; 
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally
			{
				// Session schließen
				if(sess != null)
				{
					try 
					{
						sess.close();
					} 
					catch (Exception e) 
					{
						database.error("Session konnte nicht geschlossen werden ("+e+")");
						throw e;
					}
				}
			}

			log.debug("Methodenende");    
			return;
		}

		log.warn("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
		throw new ParameterException("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");		

	}


	/**
	 * Löschmethode, die einen Eintrag anhand eines Schlüssels in der Datenbank löscht
	 * 
	 * @param id Pk-Schlüssel
	 * @param userObject userObject
	 * 
	 * @throws ParameterException, HibernateException, Exception
	 */
	public void deleteEintrag(R1004IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception 
	{

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id "+id);
		log.debug("Methodenparameter -> userObject: "+userObject);

		// Null id or userObject is rejected before a session is opened, exactly as in loadEintrag.
		if (id!=null && userObject!=null)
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
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex)
			{
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			// The Session overload loads the row through the permission Criteria before deleting,
			// so an id the user may not see is reported as not found rather than deleted.
			try
			{
				// Datensatz aus Datenbank löschen
				deleteEintrag(id, userObject, sess);
				// Transaktionsabschluss
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e)
			{
				// Fehlerausgabe
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));

				// Datenbankzugriffe rückgängig machen
				try
				{ 
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess!=null && sess.getTransaction()!=null)
							sess.getTransaction().rollback();
					}
					else
					{ 
						if (trx!=null)
							trx.rollback(); 
					}
				}
				catch (Exception exc)
				{ 
					database.error("Rollbackfehler ("+exc+")"); throw exc; 
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch (Exception ex)
			{
				// Fehlerausgabe
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));

				// Datenbankzugriffe rückgängig machen
				try 
				{ 
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess!=null && sess.getTransaction()!=null)
							sess.getTransaction().rollback();
					}
					else 
					{ 
						if (trx!=null)
							trx.rollback(); 
					}
				}
				catch (Exception exc) 
				{ 
					database.error("Rollbackfehler ("+exc+")"); throw exc; 
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally
			{
				// Session schließen
				if(sess != null)
				{
					try 
					{
						sess.close();
					} 
					catch (Exception e) 
					{
						database.error("Session konnte nicht geschlossen werden ("+e+")");
						throw e;
					}
				}
			}

			log.debug("Methodenende");    
			return;
		}

		log.warn("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
		throw new ParameterException("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");		
	}


	/**
	 * Lesemethode, die mehrere Einträge anhand mehrerer Schlüssel lädt
	 * 
	 * @param bland00 BLAND 00 anzeigen Ja / Nein
	 * @param blandUser User-BLAND anzeigen Ja / Nein
	 * @param userObject User-Berechtigung 
	 * 
	 * @return Objekt - Liste (R1004Object)
	 * 
	 * @throws ParameterException, HibernateException, Exception
	 */
	public R1004Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception 
	{

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: "+userObject);

		// Only userObject is required; the two flags are primitives and cannot be null.
		if (userObject!=null)
		{

			Session sess = null; 
			Transaction trx = null;
			R1004Object[] list = null;

			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch(HibernateException e)
			{
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex)
			{
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			// A read that runs in its own transaction; the commit ends it even though nothing was
			// written.
			try
			{
				// Datensatz aus Datenbank laden
				list = loadEintraege(bland00, blandUser, userObject, sess);
				// Transaktionsabschluss
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e)
			{
				// Fehlerausgabe
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));

				// Datenbankzugriffe rückgängig machen
				try
				{ 
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess!=null && sess.getTransaction()!=null)
							sess.getTransaction().rollback();
					}
					else
					{ 
						if (trx!=null)
							trx.rollback(); 
					}
				}
				catch (Exception exc)
				{ 
					database.error("Rollbackfehler ("+exc+")"); throw exc; 
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch (Exception ex)
			{
				// Fehlerausgabe
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));

				// Datenbankzugriffe rückgängig machen
				try 
				{ 
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess!=null && sess.getTransaction()!=null)
							sess.getTransaction().rollback();
					}
					else 
					{ 
						if (trx!=null)
							trx.rollback(); 
					}
				}
				catch (Exception exc) 
				{ 
					database.error("Rollbackfehler ("+exc+")"); throw exc; 
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally
			{
				// Session schließen
				if(sess != null)
				{
					try 
					{
						sess.close();
					} 
					catch (Exception e) 
					{
						database.error("Session konnte nicht geschlossen werden ("+e+")");
						throw e;
					}
				}
			}

			log.debug("Rückgabeparameter <- "+list);
			return list;

		}

		log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
		throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");

	}


	/**
	 * Löschmethode, die mehrere Einträge löscht
	 * 
	 * @param bland00 BLAND 00 anzeigen Ja / Nein
	 * @param blandUser User-BLAND anzeigen Ja / Nein
	 * @param userObject User-Berechtigung 
	 * 
	 * @throws ParameterException, HibernateException, Exception
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception 
	{

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: "+userObject);

		// Only userObject is checked; the selection flags are passed on unchanged.
		if (userObject!=null)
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
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex)
			{
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			// All rows chosen by the flags are deleted inside this one transaction. If any single
			// delete fails, the rollback below undoes the deletes already done in it.
			try
			{
				// Datensätze aus Datenbank löschen
				deleteEintraege(bland00, blandUser, userObject, sess);
				// Transaktionsabschluss
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e)
			{
				// Fehlerausgabe
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));

				// Datenbankzugriffe rückgängig machen
				try
				{ 
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess!=null && sess.getTransaction()!=null)
							sess.getTransaction().rollback();
					}
					else
					{ 
						if (trx!=null)
							trx.rollback(); 
					}
				}
				catch (Exception exc)
				{ 
					database.error("Rollbackfehler ("+exc+")"); throw exc; 
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch (Exception ex)
			{
				// Fehlerausgabe
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));

				// Datenbankzugriffe rückgängig machen
				try 
				{ 
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess!=null && sess.getTransaction()!=null)
							sess.getTransaction().rollback();
					}
					else 
					{ 
						if (trx!=null)
							trx.rollback(); 
					}
				}
				catch (Exception exc) 
				{ 
					database.error("Rollbackfehler ("+exc+")"); throw exc; 
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally
			{
				// Session schließen
				if(sess != null)
				{
					try 
					{
						sess.close();
					} 
					catch (Exception e) 
					{
						database.error("Session konnte nicht geschlossen werden ("+e+")");
						throw e;
					}
				}
			}
			log.debug("Methodenende");    
			return;
		}

		log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
		throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");

	}

	/**
	 * Lesemethode, die mehrere Einträge anhand mehrerer Schlüssel lädt
	 * 
	 * @param schl Schlüssel
	 * @param jahr Jahr
	 * @param bland Bland
	 * @param userObject User-Berechtigung 
	 * 
	 * @return Objekt - Liste (R1004Object)
	 * 
	 * @throws ParameterException, HibernateException, Exception
	 */
	public R1004Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception 
	{

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: "+schl);
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> bland: "+bland);
		log.debug("Methodenparameter -> userObject: "+userObject);

		// schl, jahr and bland may be null or empty; the Session overload then simply leaves out
		// the matching filter.
		if (userObject!=null)
		{

			Session sess = null; 
			Transaction trx = null;
			R1004Object[] list = null;

			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch(HibernateException e)
			{
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex)
			{
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			// Delegates to the string-filter overload and returns its array unchanged, including
			// an empty array when no rows match.
			try
			{
				// Datensatz aus Datenbank laden
				list = loadEintraege(schl, jahr, bland, userObject, sess);
				// Transaktionsabschluss
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e)
			{
				// Fehlerausgabe
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));

				// Datenbankzugriffe rückgängig machen
				try
				{ 
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess!=null && sess.getTransaction()!=null)
							sess.getTransaction().rollback();
					}
					else
					{ 
						if (trx!=null)
							trx.rollback(); 
					}
				}
				catch (Exception exc)
				{ 
					database.error("Rollbackfehler ("+exc+")"); throw exc; 
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch (Exception ex)
			{
				// Fehlerausgabe
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));

				// Datenbankzugriffe rückgängig machen
				try 
				{ 
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess!=null && sess.getTransaction()!=null)
							sess.getTransaction().rollback();
					}
					else 
					{ 
						if (trx!=null)
							trx.rollback(); 
					}
				}
				catch (Exception exc) 
				{ 
					database.error("Rollbackfehler ("+exc+")"); throw exc; 
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally
			{
				// Session schließen
				if(sess != null)
				{
					try 
					{
						sess.close();
					} 
					catch (Exception e) 
					{
						database.error("Session konnte nicht geschlossen werden ("+e+")");
						throw e;
					}
				}
			}

			log.debug("Rückgabeparameter <- "+list);
			return list;

		}

		log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
		throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");

	}


	//--------------------------------------------------------------------------------------
	// Folgend Methoden, die an den o.a. Transaktionen teilnehmen können

	/**
	 * Lesemethode, die einen Eintrag anhand eines Schlüssels lädt
	 * 
	 * @param id Pk-Schlüssel
	 * @param userObject userObject
	 * @param sess Sessionobjekt
	 * 
	 * @return R1004Object
	 * 
	 * @throws ParameterException, ApplicationException, HibernateException, Exception
	 */
	public R1004Object loadEintrag(R1004IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception 
	{

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: "+id);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);

		// Unlike the wrapper, this overload also needs the caller's session, since it neither
		// opens nor commits one.
		if (id!=null && userObject!=null && sess!=null)
		{
			Criteria criteria = null;
			R1004Object item = null;
			try
			{
				log.debug("Daten aus Tabelle '"+DATATABLE+"' mit id "+id+" werden geladen");

				// Daten aus DB lesen
				criteria = sess.createCriteria(R1004Object.class);
				// The permission restrictions are applied before the key restriction. A row that
				// exists but falls outside what whereReferenzDaten admits therefore comes back as
				// null and is reported as missing.
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				criteria.add(Restrictions.idEq(id));
				// idEq matches the full composite key, so at most one row is expected. Hibernate's
				// uniqueResult would throw if several rows came back, and returns null if none
				// did.
				item = (R1004Object)criteria.uniqueResult();

				// Nichts gefunden? Fehler.
				if (item==null || !id.equals(item.getId()))
				{
					// Both a null result and a row whose key differs from the requested one
					// (compared with R1004IdObject.equals) count as missing. The
					// ApplicationException passes through the generic catch below, which logs it
					// and rethrows it.
					log.warn("Keine Daten in Tabelle '"+DATATABLE+"' zur id "+id+" vorhanden");
					throw new ApplicationException("Keine Daten in Tabelle '"+DATATABLE+"' zur id "+id+" vorhanden");
				}

				log.debug("Daten aus Tabelle '"+DATATABLE+"' mit id "+id+" erfolgreich geladen");   	
			}
			catch(HibernateException e) 
			{
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex)
			{
				// ApplicationException also passes through this generic catch, so a plain
				// not-found case is logged at error level before it propagates.
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Rückgabeparameter <- "+item);    
			return item;
		}

		log.warn("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		throw new ParameterException("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");

	}


	/**
	 * Speichermethode, die einen Eintrag anhand eines Schlüssels in der Datenbank speichert
	 * 
	 * @param item R1004Object
	 * @param userObject userObject
	 * @param sess Sessionobjekt
	 * 
	 * @throws ParameterException, ApplicationException, HibernateException, Exception
	 */
	public void saveEintrag(R1004Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception 
	{

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);

		if (item!=null && userObject!=null && sess!=null)
		{
			// Vor-Objekt
			R1004Object itemValue = null;

			try
			{
				// The load below both confirms that the row exists for this user and gives the
				// persistent instance that update is called on.
				log.info("Daten in Tabelle '"+DATATABLE+"' mit id "+item.getId()+" werden gespeichert");

				// Aktuellen Eintrag laden
				itemValue = loadEintrag(item.getId(), userObject, sess);

				// Ergebnis vorhanden
				if (itemValue==null)
				{
					// loadEintrag throws rather than returning null for a missing row, so the
					// not-found case normally surfaces as that method's ApplicationException.
					log.warn("Daten in Tabelle '"+DATATABLE+"' mit id "+item.getId()+" nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle '"+DATATABLE+"' mit id "+item.getId()+" nicht oder nicht mehr vorhanden");
				}

				// Werte in zu bearbeitendes Objekt übertragen
				itemValue.setSortier(item.getSortier());
				// Together with Sortier, only these text and Jahrbis fields move from item onto
				// the loaded instance. The composite id and any other column keep their stored
				// values, so saveEintrag can never change a row's key.
				itemValue.setKtext(item.getKtext());
				itemValue.setLtext(item.getLtext());
				itemValue.setJahrbis(item.getJahrbis());

				// falls Systemdatum nicht erzwungen wird und Daten mit Änderungsdatum vorhanden, dann Änderungsdatum des Objekts übernehmen, sonst Systemdatum verwenden
				if (Constants.CONFIG_SETSYSTEMAENDDAT == false && item.getAenddat() != null)
					itemValue.setAenddat(item.getAenddat());
				else
					// Änderungsdatum setzen
					itemValue.setAenddat(new Date());

				// Speichervorgang
				sess.update(itemValue);

				// Flushing sends the UPDATE now, so database errors come up inside this method's
				// try instead of later at the caller's commit.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
					sess.flush();

				// Clearing detaches every object in the session, including itemValue and any
				// entities the caller loaded earlier in the same session.
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
					sess.clear();

				log.info("Daten in Tabelle '"+DATATABLE+"' mit id "+item.getId()+" erfolgreich gespeichert");

			}
			catch (HibernateException e) 
			{
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} 
			catch (Exception ex) 
			{
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Methodenende");    
			return;
		}

		log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");

	}


	/**
	 * Einfügemethode, die einen Eintrag anhand eines Schlüssels in der Datenbank einfügt
	 * 
	 * @param item R1004Object
	 * @param userObject userObject
	 * @param sess Sessionobjekt
	 * 
	 * @throws ParameterException, HibernateException, Exception
	 */
	public void addEintrag(R1004Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception 
	{

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);

		// userObject is only checked for null here. Unlike save and delete, an insert runs no
		// whereReferenzDaten Criteria and does not check whether the key already exists.
		if (item!=null && userObject!=null && sess!=null)
		{
			// Neues Objekt
			R1004Object itemValue = new R1004Object();
			// A fresh R1004Object receives copies of item's fields and is the one passed to save,
			// so the caller's item object is not itself handed to the session.
			try
			{
				log.info("Daten in Tabelle '"+DATATABLE+"' werden hinzugefügt");

				// Werte in einzufügendes Objekt übertragen
				itemValue.setId(item.getId());
				itemValue.setSortier(item.getSortier());
				itemValue.setKtext(item.getKtext());
				itemValue.setLtext(item.getLtext());
				itemValue.setJahrbis(item.getJahrbis());


				// falls Systemdatum nicht erzwungen wird und Daten mit Änderungsdatum vorhanden, dann Änderungsdatum des Objekts übernehmen, sonst Systemdatum verwenden
				if (Constants.CONFIG_SETSYSTEMAENDDAT == false && item.getAenddat() != null)
					itemValue.setAenddat(item.getAenddat());
				else
					itemValue.setAenddat(new Date());

				// Einfügevorgang
				sess.save(itemValue);

				// Without this flush, the INSERT and any key-conflict error may only appear when
				// the transaction commits.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
					sess.flush();

				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
					sess.clear();

				log.info("Daten in Tabelle '"+DATATABLE+"' erfolgreich hinzugefügt");
			}
			catch (HibernateException e) 
			{
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} 
			catch (Exception ex) 
			{
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Methodenende");    
			return;
		}

		log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");

	}


	/**
	 * Löschmethode, die einen Eintrag anhand eines Schlüssels in der Datenbank löscht
	 * 
	 * @param id Pk-Schlüssel
	 * @param userObject User-Berechtigung 
	 * @param sess Sessionobjekt
	 * 
	 * @throws ParameterException, ApplicationException, HibernateException, Exception
	 */
	public void deleteEintrag(R1004IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception 
	{

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: "+id);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);

		if (id!=null && userObject!=null && sess!=null)
		{
			// Vor-Objekt
			R1004Object itemValue = null;

			try
			{

				// loadEintrag throws ApplicationException for a missing or non-permitted id before
				// delete is reached, so sess.delete only ever gets an instance loaded in this
				// session.
				log.info("Daten aus Tabelle '"+DATATABLE+"' mit id "+id+" werden gelöscht");

				// Eintrag laden
				itemValue = loadEintrag(id, userObject, sess);

				// Löschen
				sess.delete(itemValue);

				// The flush runs the DELETE immediately; if clearing is also enabled, the deleted
				// instance is then detached from the session.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
					sess.flush();

				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
					sess.clear();

				log.info("Daten aus Tabelle '"+DATATABLE+"' mit id "+id+" erfolgreich gelöscht");      
			}
			catch (HibernateException e) 
			{
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} 
			catch (Exception ex) 
			{
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Methodenende");    
			return;
		}

		log.warn("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		throw new ParameterException("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");

	}


	/**
	 * Lesemethode, die mehrere Einträge anhand mehrerer Schlüssel lädt
	 * 
	 * @param bland00 BLAND 00 anzeigen Ja / Nein
	 * @param blandUser User-BLAND anzeigen Ja / Nein
	 * @param userObject User-Berechtigung 
	 * @param sess Sessionobjekt
	 * 
	 * @return Objekt - Liste (R1004Object)
	 * 
	 * @throws ParameterException, ApplicationException, HibernateException, Exception
	 */
	public R1004Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception 
	{

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);

		// The flags need no check. With both false, the query is filtered only by
		// whereReferenzDaten and the optional sort.
		if (userObject!=null && sess!=null)
		{
			Criteria criteria = null;
			List result = null; 
			R1004Object[] list = null;

			try
			{


				log.debug("Daten aus Tabelle '"+DATATABLE+"' mit Bland00 "+bland00+" bzw. BlandUser "+blandUser+" werden geladen");

				// Daten aus DB lesen
				criteria = sess.createCriteria(R1004Object.class);
				// The bland00 and blandUser conditions are ORed, and ANDed with the rest of the
				// Criteria. With both true, a row must satisfy one of them. With both false, only
				// the restrictions from whereReferenzDaten apply and every row they admit is
				// returned.
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

				// The disjunction collects one or two alternative bland conditions. Example with
				// both flags true and user land "05": bland like '00' OR bland null OR bland like
				// '05'. With an empty user land, the second branch admits every non-null bland
				// other than '00', so both flags together admit every row that whereReferenzDaten
				// allows.
				Disjunction blandOr = Restrictions.disjunction();
				// Auswahlkriterium - BLAND="00"
				if (bland00 == true)
					blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));

				// Auswahlkriterium  - BLAND="User"
				// → falls angemeldeter User eine Landesberechtigung besitzt, werden die Daten mit BLAND = USERBLAND angezeigt 
				// → falls angemeldeter User keine Landesberechtigung besitzt, werden alle Daten mit gesetztem BLAND ungleich "00" angezeigt 
				if (blandUser == true)
				{
					// With a land set, rows are matched by like on that value. Without one, any
					// non-null bland other than "00" matches instead, as the comment above
					// describes.
					if (BasicFunktionBean.isNotEmpty(userObject.getLand()))
						blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
					else
						blandOr.add(Restrictions.and(
								Restrictions.not(Restrictions.like("id.bland", "00")), 
								Restrictions.isNotNull("id.bland")));
				}
				// The disjunction is attached only when at least one flag added a condition to it,
				// so an empty disjunction never reaches the query.
				if (bland00 || blandUser) criteria.add(blandOr);

				// Sortierung
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
					criteria.addOrder(Order.asc("id.schl"));

				// The sort by id.schl above is applied only when CONFIG_HIBERNATE_ORDER_LIST is
				// set; otherwise the row order is whatever the database returns.
				result = criteria.list();

				// toArray with a presized array gives a typed R1004Object[]; an empty result
				// becomes a zero-length array, and list stays null only if list() itself returned
				// null.
				if (result != null)
					list = (R1004Object[])result.toArray(new R1004Object[result.size()]);			      

				log.debug("Daten aus Tabelle '"+DATATABLE+"' mit Bland00 "+bland00+" bzw. BlandUser "+blandUser+" erfolgreich geladen");
			}
			catch(HibernateException e) 
			{
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} 
			catch (Exception ex) 
			{
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Rückgabeparameter <- "+list);
			return list;
		}

		log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");

	}


	/**
	 * Löschmethode, die mehrere Einträge anhand der Auswahlkriterien löscht
	 * 
	 * @param bland00 BLAND 00 anzeigen Ja / Nein
	 * @param blandUser User-BLAND anzeigen Ja / Nein
	 * @param userObject User-Berechtigung 
	 * @param sess Sessionobjekt
	 * 
	 * @throws ParameterException, ApplicationException, HibernateException, Exception
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception 
	{

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);

		// Selection and deletion share the caller's session, so the caller's transaction decides
		// whether the deletes are kept.
		if (userObject!=null && sess!=null)
		{
			R1004Object[] list = null;

			try
			{

				// Objektliste anhand Auswahlkriterium laden
				list = loadEintraege(bland00, blandUser, userObject, sess);

				// Objekte einzeln löschen
				if (list!=null)
				{
					// The loop goes through every loaded entry and skips null entries or entries
					// without an id. Each delete goes through deleteEintrag, which reloads the row
					// by id with the user's restrictions. This is why the loop works even when
					// CONFIG_HIBERNATE_SESSION_CLEAR detaches the remaining list entries after
					// each delete.
					for (int i=0; i<list.length; i++)
					{
						if (list[i]!=null && list[i].getId()!=null)
						{
							log.info("Daten aus Tabelle '"+DATATABLE+"' mit id "+list[i].getId()+" werden gelöscht");

							// An exception from any single delete leaves the loop and propagates.
							// Rows deleted before it stay pending in the session until the caller
							// commits or rolls back.
							deleteEintrag(list[i].getId(), userObject, sess);

							log.info("Daten aus Tabelle '"+DATATABLE+"' mit id "+list[i].getId()+" erfolgreich gelöscht");      
						}
					}
				}

			}
			catch (HibernateException e) 
			{
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} 
			catch (Exception ex) 
			{
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Methodenende");    
			return;
		}

		log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");

	}


	/**
	 * Lesemethode, die mehrere Einträge anhand mehrerer Schlüssel lädt
	 * 
	 * @param schl Schlüssel
	 * @param jahr Jahr
	 * @param bland Bland
	 * @param userObject User-Berechtigung 
	 * @param sess Sessionobjekt
	 * 
	 * @return Objekt - Liste (R1004Object)
	 * 
	 * @throws ParameterException, ApplicationException, HibernateException, Exception
	 */
	public R1004Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception 
	{

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: "+schl);
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> bland: "+bland);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);

		// Only userObject and sess must be non-null; each string filter is optional.
		if (userObject!=null && sess!=null)
		{

			Criteria criteria = null;
			List result = null; 
			R1004Object[] list = null;

			try
			{


				log.debug("Daten aus Tabelle '"+DATATABLE+"' mit Schl "+schl+" bzw. Jahr "+jahr+" bzw. Bland "+bland+" werden geladen");

				// Daten aus DB lesen
				criteria = sess.createCriteria(R1004Object.class);
				// Each filter below is added only for a non-empty argument, so passing all three
				// as null or empty returns every row that whereReferenzDaten admits.
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

				// Auswahlkriterium - Schl
				if (BasicFunktionBean.isNotEmpty(schl))
					criteria.add(Restrictions.like("id.schl", schl));

				// Auswahlkriterium  - Jahr 
				if (BasicFunktionBean.isNotEmpty(jahr))
					criteria.add(Restrictions.and(
							Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")),
							Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));

				// Auswahlkriterium  - Bland 
				if (BasicFunktionBean.isNotEmpty(bland))
					criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));

				// Sortierung
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
					criteria.addOrder(Order.asc("id.schl"));

				// For a non-empty jahr, a row is kept when id.jahrvon is at most jahr or null, and
				// jahrbis is at least jahr or null. Example: jahr "2010" keeps a row with jahrvon
				// "2005" and jahrbis "2012", as well as a row with both null. A non-empty bland
				// keeps rows with that bland, with "00", or with null.
				result = criteria.list();

				// As in the flag-based overload, an empty result gives a zero-length array, not
				// null.
				if (result != null)
					list = (R1004Object[])result.toArray(new R1004Object[result.size()]);			      

				log.debug("Daten aus Tabelle '"+DATATABLE+"' mit Schl "+schl+" bzw. Jahr "+jahr+" bzw. Bland "+bland+" erfolgreich geladen");
			}
			catch(HibernateException e) 
			{
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} 
			catch (Exception ex) 
			{
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Rückgabeparameter <- "+list);
			return list;
		}

		log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");

	}


	/**
	 * Filter der Objektliste nach einem bestimmten Auswahlkriterium und liefert einen Eintrag zurück
	 * 
	 * @param list - Objektliste (R1004Object)
	 * @param schl Schlüssel
	 * @param jahr Jahr
	 * @param bland Bland
	 * @return R1004Object - gefiltertes Objekt
	 * 
	 * @throws ParameterException, ApplicationException, Exception
	 */
	public R1004Object filterEintraege(R1004Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception 
	{

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: "+list);
		log.debug("Methodenparameter -> schl: "+schl);
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> bland: "+bland);

		// Only a null array is rejected. An empty array skips the loop and returns null.
		if(list == null)
		{
			log.warn("Methodenparameter list ("+list+") nicht korrekt");
			throw new ParameterException("Methodenparameter list ("+list+") nicht korrekt");
		}

		// item stays null when no entry passes every filter that was given.
		R1004Object item = null;

		// Ergebniscontainer durchsuchen
		boolean isCorrect = false;
		// The first matching entry in array order is returned, so the caller's ordering, for
		// example the optional sort by schl, decides which of several matches wins.
		for (int i=0; i<list.length; i++)
		{
			// An entry is examined only if it and its id are non-null and at least one filter
			// string is non-empty. When all three filters are empty, no entry qualifies and the
			// method returns null.
			if (list[i]!=null && list[i].getId()!=null && (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland)))
			{
				// isCorrect starts true for each entry. Each of the three following checks can
				// only turn it false and runs only while it is still true and its filter is
				// non-empty. The schl check compares with equals, so unlike the database query's
				// like, the key must match exactly, and an entry with an empty schl is rejected.
				isCorrect = true;

				// Filterkriterium auf Schl prüfen
				if (isCorrect && BasicFunktionBean.isNotEmpty(schl) && (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !(schl.equals(list[i].getId().getSchl()))))
					isCorrect = false;

				// Filterkriterium auf Jahr prüfen
				if (isCorrect && BasicFunktionBean.isNotEmpty(jahr) && 
						(((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()))
								|| (!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis())))
					isCorrect = false;


				// Filterkriterium auf Bland prüfen			
				if (isCorrect && BasicFunktionBean.isNotEmpty(bland) && 
						((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()))) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())))
					isCorrect = false;

				// Year example with jahrvon "2005" and jahrbis "2012": jahr "2010" passes, jahr
				// "2003" fails because 2003 < 2005, and jahr "2013" fails because 2013 > 2012.
				// These comparisons use convertInt, so they are numeric. Bland example with filter
				// "05": entries with "05" or "00" pass, and one with "07" is rejected.
				if (isCorrect)
				{
					item = list[i];
					// Stopping at the first entry that passes means later entries that would also
					// match are never looked at.
					break;                    
				}
			}

		}

		log.debug("Rückgabeparameter <- "+item);    
		return item;
	}


}
